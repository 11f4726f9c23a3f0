package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FBefehl;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FGregorianCalendar;
import de.dorrira.jfi.Uti.FMath;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FQuickSort;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;

import java.io.File;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
* Bennen Media-Dateien (z.B. JPG, MPEG, PNG) um, so dass diese in einer Verzeichnisliste chronologisch sortiert sind.
* Namen der Dateien multimedialer Daten werden um das Aufnahmedatum und die Uhrzeit aus den Meta-Informationen gaendert.
* Das Original-Datum sowie die Uhrzeit in den Meta-Inforamtionen wird ggf. korrigiert.
* <p>
* Weiter werden im Exif folgende Tags eines jeden Bildes korrigiert:
* <ul compact>
* <li>SerialNumber</li>
* <li>ImageNumber</li>
* <li>ImageHistory</li>
* <li>CreatorTool</li>
* <li>Make (Hersteller)</li>
* <li>ModelNotice (benutzerdefiniert)</li>
* <li>Artist (Kuenstler)</li>
* <li>ProcessingSoftware</li>
* <li>Copyright</li>
* <li>Model (das Modell der Kamera)</li>
* <li>OriginalFileName</li>
* </ul>
*
*/
@SuppressWarnings("boxing")

public class RenameMedien {

	final String KameraUnbekannt[] = {"unbekannt","","1900.01.01","2099.12.31","Unbek","*","UBK_","",""};		   // Platzhalter fuer nicht ermittelter Kamera-Daten

	public class RenameMedienZeile {

		private String
			Directory,
			Model,
			Artist,
			Copyright,
			SerialNumber,
			FileModifyDate,
			ExifDateTime,
			CreatorTool,
			DateTimeOriginal,
			DateTimeVglKameraDaten,
			GPSDateTime,
			KameraNameKurz,
			KameraBildSerie,
			KameraSeriennummer,
			KameraNotiz,
			KameraCopyrightUndArtist,
			KameraBildStammx,
			FileNameBase,
			FileNameBaseNeu,
			FileNameExtend,
			FileNumber,
			ImageHistory,
			ImageHistorySoll,
			ImageNumber,
			ImageNumberSoll,
			Lensmodel,
			Make,
			ModelKurz,
			ModelNotiz,
			RawFileName,
			OriginalFileName,
			OriginalFileNameSoll,
			ProcessingSoftware,
			Warning,
			ScanInfo,
			ModelOriginal,
			MakeOriginal,
			SerialNumberOriginal,
			ScanFileNumber,
			ScanModel
			;

		private boolean
			GPSDateTimeUsed,
			KameraBekannt,
			DownloadFromWeb,
			Screenshot,
			ScanInfoVorhanden,
			Webcam,
			WhatsApp,
			FotoGescanned
			;

		/**
		* Konstruktor, der alle Zeichenketten-Felder mit einer leeren Kette vorbelegt.
		*
		*/
		public RenameMedienZeile () {
			Directory =
			Model =
			Artist =
			Copyright =
			SerialNumber =
			FileModifyDate =
			ExifDateTime =
			CreatorTool =
			DateTimeOriginal =
			DateTimeVglKameraDaten =
			GPSDateTime =
			KameraNameKurz =
			KameraBildSerie =
			KameraSeriennummer =
			KameraNotiz =
			KameraCopyrightUndArtist =
			KameraBildStammx =
			FileNameBase =
			FileNameBaseNeu =
			FileNameExtend =
			FileNumber =
			ImageHistory =
			ImageHistorySoll =
			ImageNumber =
			ImageNumberSoll =
			Lensmodel =
			Make =
			ModelKurz =
			ModelNotiz =
			RawFileName =
			OriginalFileName =
			OriginalFileNameSoll =
			ProcessingSoftware =
			Warning =
			ScanInfo =
			ModelOriginal =
			MakeOriginal =
			SerialNumberOriginal =
			ScanFileNumber =
			ScanModel =
			"";
		}

		/**
		* Liefert den Kuenstler (Artist) aus Exif.
		* @return Autor/Name
		*/
		public String getArtist () {
			return Artist;
		}

		/**
		* Liefert die letzten vier Stellen des OriginalFileNameSoll oder der FileNumber oder der ImageNumber
		* @return vierstellige Zahl als String, falls ermittelbar
		*/
		public String getBildnummer4stellig () {
			String nr = getOriginalFileNameSoll ();
			// Takes the last four characters of the first source with at least four:
			// OriginalFileNameSoll, then FileNumber, then ImageNumber, e.g. "IMG_1234" gives
			// "1234". If all are shorter, the shorter ImageNumber is returned as it is.
			if (nr.length () >= 4) {
				nr = nr.substring (nr.length () - 4);
			} else {
				nr = getFileNumber ();
				if (nr.length () >= 4) {
					nr = nr.substring (nr.length () - 4);
				} else {
					nr = getImageNumber ();
					if (nr.length () >= 4) {
						nr = nr.substring (nr.length () - 4);
					}
				}
			}
			return nr;
		}

		/**
		* Liefert das Copyright aus Exif.
		* @return Copyright
		*/
	    public String getCopyright() {
			return Copyright;
		}

		/**
		* Liefert CreatorTool aus Exif.
		* @return CreatorTool
		*/
	    public String getCreatorTool() {
			return CreatorTool;
		}

		/**
		* Liefert das Aufnahmedatum (DateTimeOriginal, ersatzweise CreateDate oder FileModifyDate).
		* @return Originaldatum
		*/
	    public String getDateTimeOriginal() {
			return DateTimeOriginal;
		}

		/**
		* Liefert das Datum, mit dem die Kameradaten verglichen werden.
		* @return Vergleichsdatum
		*/
	    String getDateTimeVglKameraDaten() {
	    	return DateTimeVglKameraDaten;
	    }

		/**
		* Liefert das Verzeichnis, in dem sich die Mediendatei befindet.
		* @return Verzeichnis
		*/
		public String getDirectory () {
			return Directory;
		}

		/**
		* Liefert Datum/Uhrzeit der Aufnahme, aus DateTimeOriginal oder GPSDateTime.
		* @return Aufnahmedatum und Uhrzeit
		* @see #getGPSDateTime()
		*/
		public String getExifDateTime () {
			return ExifDateTime;
		}

		/**
		* Liefert das Aenderungsdatum der Datei.
		* @return Datum/Uhrzeit
		*/
		public String getFileModifyDate () {
			return FileModifyDate;
		}

		/**
		* Liefert den Dateinamen ohne Verzeichnis und ohne Extend (z.B. jpg).
		* @return Dateinamenteil vor dem Punkt und Extend
		*/
		public String getFileNameBase () {
			return FileNameBase;
		}

		/**
		* Liefert den Dateinamen ohne Extend, wie er nach dem Umbenennen lauten soll.
		* @return neuer Dateinamenteil
		*/
	    public String getFileNameBaseNeu() {
			return FileNameBaseNeu;
		}

		/**
		* Liefert den Extend (z. B. jpg).
		* @return Extend
		*/
		public String getFileNameExtend () {
			return FileNameExtend;
		}

		/**
		* Liefert die FileNumber.
		* @return FileNumber
		*/
		public String getFileNumber () {
			return FileNumber;
		}

		/**
		* Liefert GPSDateTime aus Exif, falls vorhanden.
		* @return GPS-Datum/Uhrzeit
		*/
		public String getGPSDateTime () {
			return GPSDateTime;
		}

		/**
		* Liefert XMP:ImageHistory aus Exif.
		* @return ImageHistory
		*/
		String getImageHistory () {
			return ImageHistory;
		}

		/**
		* Liefert ImageHistory, wie sie sein soll.
		* @return ImageHistorySoll
		*/
		public String getImageHistorySoll () {
			return ImageHistorySoll;
		}

		/**
		* Liefert die ImageNumber.
		* @return Bildnummer
		*/
		public String getImageNumber () {
			return ImageNumber;
		}

		/**
		* Liefert die ImageNumber, wie sie sein soll.
		* @return ImageNumber, wie es sein soll
		*/
		public String getImageNumberSoll () {
			return ImageNumberSoll;
		}

		/**
		* Liefert den Bildnamen-Stamm der Kamera, z.B. IMG_
		* @return Stamm des OriginalFileName
		*/
		public String getKameraBildStamm() {
			return KameraBildStammx;
		}

		/**
		* Liefert die Bild-Serie der Kamera aus der Kameratabelle.
		* @return Serie
		*/
        public String getKameraBildSerie() {
			return KameraBildSerie;
		}

		/**
		* Liefert Kuenstler/Urheber der Kamera aus der Kameratabelle.
		* @return Kuenstler/Urheber
		*/
        public String getKameraCopyrightUndArtist() {
			return KameraCopyrightUndArtist;
		}

		/**
		* Liefert die Kurzform des Kameranamens aus der Kameratabelle, z.B. M50
		* @return Kurzname der Kamera
		*/
        public String getKameraNameKurz() {
			return KameraNameKurz;
		}

		/**
		* Liefert die Notiz zur Kamera aus der Kameratabelle.
		* @return Notiz oder leere Kette
		*/
        public String getKameraNotiz() {
			return KameraNotiz;
		}

		/**
		* Liefert die Seriennummer der Kamera aus der Kameratabelle.
		* @return Seriennummer
		*/
        public String getKameraSeriennummer() {
			return KameraSeriennummer;
		}

		/**
		* Liefert Lensmodell aus Exif.
		* @return Lensmodell oder leere Kette
		*/
        public String getLensmodel() {
			return Lensmodel;
		}

		/**
		* Liefert den Hersteller.
		* @return Hersteller der Kamera, des Handy
		*/
		public String getMake () {
			return Make;
		}

		/**
		* Liefert MakeOriginal aus Exif.
		* @return Hersteller, z.B. Canon
		*/
		public String getMakeOriginal () {
			return MakeOriginal;
		}

		/**
		* Liefert das Modell der Kamera bzw. eine Kennung wie DownloadFromWeb, Screenshot, WhatsApp oder Webcam.
		* @return Name der Kamera, des Handy
		*/
		public String getModel () {
			return Model;
		}

		/**
		* Liefert das Modell aus Exif bzw. bei Scans ModelOriginal.
		* @return Modell
		*/
		public String getModelKurz () {
			return ModelKurz;
		}

		/**
		* Liefert ModelNotice aus Exif.
		* @return Notiz mit Zusatzinfo oder leere Kette
		*/
		public String getModelNotiz () {
			return ModelNotiz;
		}

		/**
		* Liefert ModelOriginal aus Exif.
		* @return Das Modell der Kameras
		*/
		public String getModelOriginal () {
			return ModelOriginal;
		}

		/**
		* Liefert OriginalFileName aus Exif.
		* @return Originaldateinamen
		*/
		public String getOriginalFileName () {
			return OriginalFileName;
		}

		/**
		* Liefert Originaldateinamen, wie er sein soll
		* @return zu setzener OriginalFileName
		* @see #getOriginalFileName ()
		*/
		public String getOriginalFileNameSoll () {
			return OriginalFileNameSoll;
		}

		/**
		* Liefert ProcessingSoftware aus Exif.
		* @return ProcessingSoftware
		*/
		public String getProcessingSoftware () {
			return ProcessingSoftware;
		}

		/**
		* Ergibt den sog. "RawFileName", wenn vorhanden.
		* @return Dateinamen ohne Verzeichnisnamen
		*/
		public String getRawFileName () {
			return RawFileName;
		}

		/**
		* Liefert ScanFileNumber aus Exif.
		* @return ScanFileNumber
		*/
		public String getScanFileNumber () {
			return ScanFileNumber;
		}

		/**
		* Liefert ScanInfo aus Exif.
		* @return ScanInfo
		*/
		public String getScanInfo () {
			return ScanInfo;
		}

		/**
		* Liefert ScanModel aus Exif.
		* @return ScanModel
		*/
		String getScanModel () {
			return ScanModel;
		}

		/**
		* Liefert die Seriennummer (S/N), bei Scans SerialNumberOriginal.
		* @return SerialNumber
		* @see #getSerialNumberOriginal()
		*/
		public String getSerialNumber () {
			return SerialNumber;
		}

		/**
		* Liefert SerialNumberOriginal aus Exif.
		* @return SerialNumberOriginal
		*/
		public String getSerialNumberOriginal () {
			return SerialNumberOriginal;
		}

		/**
		* Liefert ggf. Warnung zum beauftragten Verz./Datei
		* @return Warnung
		*/
		public String getWarning () {
			return Warning;
		}

		/**
		* Liefert, ob die Seriennummer "DownloadFromWeb" lautet.
		* @return TRUE bei Download
		*/
		public boolean isDownloadFromWeb () {
			return DownloadFromWeb;
		}

		/**
		* Liefert, ob das Foto gescanned wurde.
		* @return Bild ist ein gescanntes Foto
		*/
		public boolean isFotoGescanned () {
			return FotoGescanned;
		}

		/**
		* Liefert TRUE, wenn GPSDateTime statt DateTimeOriginal verwendet wird.
		* @return TRUE, wenn verwendet
		*/
		public boolean isGPSDateTimeUsed () {
			return GPSDateTimeUsed;
		}

		/**
		* Liefert TRUE, wenn die Kamera und Aufnahmedatum erkannt wurden.
		* @return TRUE, wenn Kamera und Aufnamedatum bekannt sind
		*/
		public boolean isKameraBekannt () {
			return KameraBekannt;
		}

		/**
		* Ergibt ein TRUE, wenn Modell und Seriennummer der eigenen Canon EOS M50 passen.
		* @return TRUE fuer die eigene M50
		*/
		boolean isMyM50 () {
			if (getModel ().compareToIgnoreCase ("Canon EOS M50") == 0 && getKameraSeriennummer ().compareToIgnoreCase ("223030000769") == 0) {
				return true;
			} else {
				return false;
			}
		}

		/**
		* Ergibt ein TRUE, wenn die DateiErweiterung JPG oder JPEG ist.
		* @return TRUE, wenn Foto
		*/
		public boolean isPicture () {
			if (getFileNameExtend ().compareToIgnoreCase ("JPG") != 0 && getFileNameExtend ().compareToIgnoreCase ("JPEG") != 0) {
				return false;
			} else {
				return true;
			}
		}

		/**
		* Liefert, ob das Mediumobjekt vom Reflecta Diascanner 6000 stammt.
		* @return TRUE, wenn vom Reflecta Diascanner
		*/
		boolean isRecflectaScanner () {
			if (getModel ().compareToIgnoreCase ("Reflecta Diascanner 6000") == 0) {
				return true;
			} else {
				return false;
			}
		}

		/**
		* Liefert, ob ScanInfo vorhanden ist.
		* @return TRUE, wenn vorhanden
		*/
		public boolean isScanInfoVorhanden () {
			return ScanInfoVorhanden;
		}

		/**
		* Liefert, ob die Seriennummer "Screenshot" lautet.
		* @return TRUE bei Screenshot
		*/
		public boolean isScreenshot () {
			return Screenshot;
		}

		/**
		* Liefert ob die Dateierweiterung MP4 oder MOV ist.
		* @return Video
		*/
		public boolean isVideo () {
			if (getFileNameExtend ().compareToIgnoreCase ("MP4") != 0 && getFileNameExtend ().compareToIgnoreCase ("MOV") != 0) {
				return false;
			} else {
				return true;
			}
		}

		/**
		* Liefert, ob die Seriennummer "Webcam" lautet.
		* @return TRUE bei Webcam
		*/
		boolean isWebcam () {
			return Webcam;
		}

		/**
		* Liefert, ob die Seriennummer "WhatsApp" lautet.
		* @return TRUE bei WhatsApp
		*/
		boolean isWhatsApp () {
			return WhatsApp;
		}

		/**
		* Liefert alle Felder, durch Tabulator getrennt
		*
		*/
		public String printAll () {
			return
				getArtist ()+"\t"+
				getBildnummer4stellig ()+"\t"+
				getCopyright ()+"\t"+
				getCreatorTool ()+"\t"+
				getDateTimeOriginal ()+"\t"+
				getDirectory ()+"\t"+
				getExifDateTime ()+"\t"+
				getFileModifyDate ()+"\t"+
				getFileNameBase ()+"\t"+
				getFileNameBaseNeu ()+"\t"+
				getFileNameExtend ()+"\t"+
				getFileNumber ()+"\t"+
				getImageHistory ()+"\t"+
				getGPSDateTime ()+"\t"+
				getImageNumber ()+"\t"+
				getImageNumberSoll ()+"\t"+
				getKameraBildSerie ()+"\t"+
				getKameraBildStamm ()+"\t"+
				getKameraCopyrightUndArtist ()+"\t"+
				getKameraNameKurz ()+"\t"+
				getKameraNotiz ()+"\t"+
				getKameraSeriennummer ()+"\t"+
				getLensmodel ()+"\t"+
				getMake ()+"\t"+
				getMakeOriginal ()+"\t"+
				getModel ()+"\t"+
				getModelKurz ()+"\t"+
				getModelNotiz ()+"\t"+
				getModelOriginal ()+"\t"+
				getOriginalFileName ()+"\t"+
				getOriginalFileNameSoll ()+"\t"+
				getProcessingSoftware ()+"\t"+
				getRawFileName ()+"\t"+
				getScanFileNumber ()+"\t"+
				getScanInfo ()+"\t"+
				getSerialNumber ()+"\t"+
				getSerialNumberOriginal ()+"\t"+
				getWarning ()+"\t"+
				isDownloadFromWeb ()+"\t"+
				isFotoGescanned ()+"\t"+
				isGPSDateTimeUsed ()+"\t"+
				isKameraBekannt ()+"\t"+
				isPicture ()+"\t"+
				isScanInfoVorhanden ()+"\t"+
				isScreenshot ()+"\t"+
				isWhatsApp ()+"\t"+
				isWebcam ()+"\t"+
				isVideo ()
			;
		}

		/**
		* Liefert Kopf der im File zu erzeugenden Liste, passend zu printAll
		*
		*/
		public String printAllHeader () {
			return
				"Artist"+"\t"+
				"Bildnummer4stellig"+"\t"+
				"Copyright"+"\t"+
				"CreatorTool"+"\t"+
				"DateTimeOriginal"+"\t"+
				"Directory"+"\t"+
				"ExifDateTime"+"\t"+
				"FileModifyDate"+"\t"+
				"FileNameBase"+"\t"+
				"FileNameBaseNeu"+"\t"+
				"FileNameExtend"+"\t"+
				"FileNumber"+"\t"+
				"ImageHistory"+"\t"+
				"GPSDateTime"+"\t"+
				"ImageNumber"+"\t"+
				"ImageNumberSoll"+"\t"+
				"KameraBildSerie"+"\t"+
				"KameraBildStamm"+"\t"+
				"KameraCopyrightUndArtist"+"\t"+
				"KameraNameKurz"+"\t"+
				"KameraNotiz"+"\t"+
				"KameraSeriennummer"+"\t"+
				"Lensmodel"+"\t"+
				"Make"+"\t"+
				"MakeOriginal"+"\t"+
				"Model"+"\t"+
				"ModelKurz"+"\t"+
				"ModelNotiz"+"\t"+
				"ModelOriginal"+"\t"+
				"OriginalFileName"+"\t"+
				"OriginalFileNameSoll"+"\t"+
				"ProcessingSoftware"+"\t"+
				"RawFileName"+"\t"+
				"ScanFileNumber"+"\t"+
				"ScanInfo"+"\t"+
				"SerialNumber()"+"\t"+
				"SerialNumberOriginal"+"\t"+
				"Warning"+"\t"+
				"isDownloadFromWeb"+"\t"+
				"FotoGescanned"+"\t"+
				"GPSDateTimeUsed"+"\t"+
				"KameraBekannt"+"\t"+
				"Picture"+"\t"+
				"ScanInfoVorhanden"+"\t"+
				"Screenshot"+"\t"+
				"WhatsApp"+"\t"+
				"Webcam"+"\t"+
				"Video"
			;
		}

		/**
		* Setzt den Kuenstler (Artist).
		* @param artist Eintrag
		*/
		public void setArtist (String artist) {
			Artist = artist;
		}

		/**
		* Setzt das Copyright.
		* @param copyright Eintrag
		*/
		public void setCopyright (String copyright) {
			Copyright = copyright;
		}

		/**
		* Setzt CreatorTool.
		* @param creatorTool
		*/
		public void setCreatorTool(String creatorTool) {
			CreatorTool = creatorTool;
		}

		/**
		* Setzt den String mit dem Originaldatum des Fotos.
		* @param dateTimeOriginal TagName DateTimeOriginal
		*/
		public void setDateTimeOriginal(String dateTimeOriginal) {
			DateTimeOriginal = dateTimeOriginal;
		}

		/**
		* Setzt das Datum zum Vergleich mit den Kameradaten.
		* @param d
		*/
		void setDateTimeVglKameraDaten (String d) {
			DateTimeVglKameraDaten = d;
		}

		/**
		* Setzt das Verzeichnis, in welchem sich die multimediale Datei befindet.
		* @param directory Verzeichnis
		*/
		public void setDirectory (String directory) {
			Directory = directory;
		}

		/**
		* Setzt ein Flag, wenn das Objekt als Download erkannt wurde.
		* @param downloadFromWeb Ist ein Download
		*/
		public void setDownloadFromWeb (boolean downloadFromWeb) {
			DownloadFromWeb = downloadFromWeb;
		}

		/**
		* Setzt Datum/Uhrzeit der Aufnahme.
		* @param exifDateTime
		*/
		public void setExifDateTime (String exifDateTime) {
			ExifDateTime = exifDateTime;
		}

		/**
		* Setzt das Aenderungsdatum der Datei.
		* @param fileModifyDate Datum/Uhrzeit
		*/
		public void setFileModifyDate (String fileModifyDate) {
			FileModifyDate = fileModifyDate;
		}

		/**
		* Setzt den Dateinamen-Teil ohne Verz. und ohne abschliessenden Extend (z.B. jpg).
		* @param fileNameBase Dateinamenteil
		*/
		public void setFileNameBase (String fileNameBase) {
			FileNameBase = fileNameBase;
		}

		/**
		* Setzt den Dateinamen-Teil, wie er nach dem Umbenennen lauten soll.
		* @param fileNameBaseNeu Dateinamenteil neu
		*/
		public void setFileNameBaseNeu (String fileNameBaseNeu) {
			FileNameBaseNeu = fileNameBaseNeu;
		}

		/**
		* Setzt den Extend.
		* @param extend
		*/
		public void setFileNameExtend (String extend) {
			FileNameExtend = extend;
		}

		/**
		* Setzt die FileNumber.
		* @param fileNumber
		*/
		public void setFileNumber (String fileNumber) {
			FileNumber = fileNumber;
		}

		/**
		* Setzt ein Flag, wenn es sich um ein gescanntes Foto handelt.
		* @param fotoGescanned
		*/
		public void setFotoGescanned (boolean fotoGescanned) {
			FotoGescanned = fotoGescanned;
		}

		/**
		* Setzt GPSDateTime.
		* @param GPSDateTime
		*/
		public void setGPSDateTime (String GPSDateTime) {
			this.GPSDateTime = GPSDateTime;
		}

		/**
		* Setzt ein Flag, ob das Aufnahmedatum aus GPS (true) oder DateTimeOriginal (false) stammt
		* @param gPSDateTimeUsed Flag
		*/
		public void setGPSDateTimeUsed (boolean gPSDateTimeUsed) {
			GPSDateTimeUsed = gPSDateTimeUsed;
		}

		/**
		* Setzt XMP:ImageHistory.
		* @param imageHistory
		*/
		void setImageHistory (String imageHistory) {
			ImageHistory = imageHistory;
		}

		/**
		* Setzt ImageHistorySoll: Sequenz (200, 201, 202) bzw. 999 fuer den Diascanner, gefolgt von "-" und Bildnummer4stellig
		*/
		public void setImageHistorySoll () {
			String imageHistorySoll = "";
			String sequenz = "200";
			if (isMyM50 ()) {
				// DateTimeOriginal is converted to "yyyy.MM.dd" and compared as a plain string
				// against these bounds. Sequence 200 applies when no range matches.
				String d = getDateTimeOriginal ();
				String datum = d.length () >= 10 ? d.substring (6,10)+d.substring (2,6)+d.substring (0,2) : d;
				if (datum.compareTo ("2022.01.01") >= 0 && datum.compareTo ("2022.12.31") <= 0) {
					sequenz = "201";
				}
				if (datum.compareTo ("2023.01.01") >= 0 && datum.compareTo ("2023.12.31") <= 0) {
					sequenz = "202";
				}
				imageHistorySoll = sequenz+"-"+getBildnummer4stellig ();
			} else if (isRecflectaScanner ()) {
				// Every scanner image gets sequence 999.
				imageHistorySoll = "999-"+getBildnummer4stellig ();
			}
			ImageHistorySoll = imageHistorySoll;
		}

		/**
		* Setzt die ImageNumber
		* @param i
		*/
		public void setImageNumber (String i) {
			ImageNumber = i;
		}

		/**
		* Setzt die ImageNumber, wie sie sein soll
		* @param i
		*/
		public void setImageNumberSoll (String i) {
			ImageNumberSoll = i;
		}

		/**
		* Setzt, ob die Kamera in der Kameratabelle gefunden wurde.
		* @param kamera bekannt
		*/
		public void setKameraBekannt (boolean kamera) {
			KameraBekannt = kamera;
		}

		/**
		* Setzt die Bild-Serie.
		* @param kameraBildSerie
		*/
		public void setKameraBildSerie (String kameraBildSerie) {
			KameraBildSerie = kameraBildSerie;
		}

		/**
		* Setzt den Bildnamen-Stamm.
		* @param kameraBildStammName
		*/
		public void setKameraBildStamm (String kameraBildStammName) {
			KameraBildStammx = kameraBildStammName;
		}

		/**
		* Setzt Kuenstler/Urheber aus der Kameratabelle
		* @param kameraCopyrightUndArtist
		*/
		public void setKameraCopyrightUndArtist (String kameraCopyrightUndArtist) {
			KameraCopyrightUndArtist = kameraCopyrightUndArtist;
		}

		/**
		* Setzt die Kurzform des Kameranamens aus der Kameratabelle
		* @param Camera Kurzname
		*/
		public void setKameraNameKurz (String Camera) {
			KameraNameKurz = Camera;
		}

		/**
		* Setzt die Notiz zur Kamera aus der Kameratabelle
		* @param kamNotice
		*/
		public void setKameraNotiz (String kamNotice) {
			KameraNotiz = kamNotice;
		}

		/**
		* Setzt die Seriennummer der Kamera aus der Kameratabelle
		* @param seriennummer
		*/
		public void setKameraSeriennummer (String seriennummer) {
			KameraSeriennummer = seriennummer;
		}

		/**
		* Setzt Lensmodel aus Exif.
		* @param lensmodel
		*/
		public void setLensmodel (String lensmodel) {
			Lensmodel = lensmodel;
		}

		/**
		* Setzt den Hersteller
		* @param make
		*/
		public void setMake (String make) {
			Make = make;
		}

		/**
		* Setzt MakeOriginal.
		* @param MakeOriginal
		*/
		public void setMakeOriginal (String MakeOriginal) {
			this.MakeOriginal = MakeOriginal;
		}

		/**
		* Setzt den Namen der Kamera, des Handy.
		* @param model
		*/
		public void setModel (String model) {
			Model = model;
		}

		/**
		* Setzt die Kurzform des Modells.
		* @param modelkurz
		* @see #getModelKurz()
		*/
		public void setModelKurz (String modelkurz) {
			ModelKurz = modelkurz;
		}

		/**
		* Setzt ModelNotice aus Exif.
		* @param modelNotiz Notiz mit Zusatzinfo
		* @see #getModelNotiz()
		*/
		public void setModelNotiz (String modelNotiz) {
			ModelNotiz = modelNotiz;
		}

		/**
		* Setzt ModelOriginal.
		* @param model
		*/
		public void setModelOriginal (String model) {
			ModelOriginal = model;
		}

		/**
		* Setzt OriginalFileName aus Exif
		* @param s
		*/
		public void setOriginalFileName (String s) {
			OriginalFileName = s;
		}

		/**
		* Setzt den OriginalFileName, wie er sein soll
		* @param s
		*/
		public void setOriginalFileNameSoll (String s) {
			OriginalFileNameSoll = s;
		}

		/**
		* Setzt ProcessingSoftware
		* @param s
		*/
		public void setProcessingSoftware (String s) {
			ProcessingSoftware = s;
		}

		/**
		* Setzt einen sog. "RawFileName".
		* @param s
		*/
		public void setRawFileName (String s) {
			RawFileName = s;
		}

		/**
		* Setzt ScanFileNumber
		* @param s
		*/
		public void setScanFileNumber (String s) {
			ScanFileNumber = s;
		}

		/**
		* Setzt ScanInfo und merkt, ob sie vorhanden ist (mehr als ein Zeichen)
		* @param scanInfo
		*/
		public void setScanInfo (String scanInfo) {
			ScanInfo = scanInfo;
			// A single character such as exiftool's "-" does not count as present.
			ScanInfoVorhanden = scanInfo.length() > 1;
		}

		public void setScanInfoVorhanden(boolean scanInfoVorhanden) {
			ScanInfoVorhanden = scanInfoVorhanden;
		}

		/**
		* Setzt ScanModel.
		* @param s
		*/
		void setScanModel (String s) {
			ScanModel = s;
		}

		/**
		* Setzt ein Flag, wenn die Seriennummer "Screenshot" lautet.
		* @param screenshot Ist ein Screenshot
		*/
		public void setScreenshot (boolean screenshot) {
			Screenshot = screenshot;
		}

		/**
		* Setzt die Seriennummer (S/N) der Kamera/Fotohandy
		* @param seriennummer
		*/
		public void setSerialNumber (String seriennummer) {
			SerialNumber = seriennummer;
		}

		/**
		* Setzt SerialNumberOriginal.
		* @param SerialNumberOriginal
		*/
		public void setSerialNumberOriginal (String SerialNumberOriginal) {
			this.SerialNumberOriginal = SerialNumberOriginal;
		}

		/**
		* Setzt ggf. Warnung zum beauftragten Verz./Datei
		* @param war
		*/
		public void setWarning (String war) {
			Warning = war;
		}

		/**
		* Setzt das Flag, wenn die Seriennummer "Webcam" lautet.
		* @param webcam
		*/
		void setWebcam (boolean webcam) {
			Webcam = webcam;
		}

		/**
		* Setzt das Flag, wenn die Seriennummer "WhatsApp" lautet.
		* @param whatsApp
		*/
		void setWhatsApp (boolean whatsApp) {
			WhatsApp = whatsApp;
		}

	}

	/**
	* Programmstart: liest Parameter, fuehrt run() aus und zeigt ggf. die Laufzeit
	* @param args Kommandozeilenparameter
	*/
	public static void main (String[] args) {
		RenameMedien renameMedien = new RenameMedien (args);
		FProt fProt = FProt.instance ();
		FParam fParam = FParam.instance ();
		double start = 0.0;
		// Processing runs only if the parameter pre-check succeeds.
		if (fParam.runVorlauf (renameMedien.ArgTab,renameMedien.ArgTabDefault,renameMedien.getHilfeText ())) {
			try {
				renameMedien.setWerteAusArgTab ();
				if (fParam.isZeigeZeit ()) {
					fProt.prot ("Start Verarbeitung "+renameMedien.getClass ().getSimpleName ()+": "+Futi.getZeit ());
					start = new Date ().getTime ();
				}
				renameMedien.run ();
				if (fParam.isZeigeZeit ()) {
					double ende = new Date ().getTime ();
					NumberFormat nf = NumberFormat.getInstance ();
					nf.setMaximumFractionDigits (2);
					nf.setMinimumFractionDigits (2);
					fProt.prot ("Ende  Verarbeitung "+renameMedien.getClass ().getSimpleName ()+": "+Futi.getZeit ()+", "+nf.format ((ende-start)/1000.0)+" Sek.");
				}
			} catch (Exception e) {
				System.err.println ("Fehler in "+renameMedien.getClass ().toString ());
				e.printStackTrace ();
			}
		}
	}

	/**
	* @return the az_datum_to_change
	*/
	private int getAz_datum_to_change () {
		return az_datum_to_change;
	}

	/**
	* inkrementiert Anzahl der Mediendateien, bei denen Datum/Uhrzeit zu aendern waere (Testlauf)
	*/
	private void incrementAz_datum_to_change () {
		az_datum_to_change++;
	}

	/**
	* initialisiert Anzahl der Mediendateien, bei denen Datum/Uhrzeit zu aendern waere
	*/
	private void initAz_datum_to_change () {
		az_datum_to_change = 0;
	}

	private int az_name_ok = 0;
	private int FileNameAutoMinimum;

	private int az_renamed = 0;
	private int az_rename_failed = 0;
	private int az_to_rename = 0;
	private int az_rename_nicht_entscheidbar = 0;

	private int az_datum_ok = 0;
	private int az_datum_changed = 0;
	private String NamensTabelle;
	private String KameraNameImBild;
	private String KameraSerie;
	private String KameraBildStamm;
	private String[][] CheckKameraDaten;
	private boolean NamensTabelleSchreiben;

	private int az_datum_change_failed = 0;
	private int az_datum_to_change = 0;

	private boolean OriginalFileNameAuto;

	private int az_exifdatum_nicht_vorhanden = 0;
	private int az_datumfelder_nicht_korrekt = 0;

	private int az_SerialNumber;
	private int az_ImageNumber;
	private int az_CreatorTool;
	private int az_Make;
	private int az_ModelNotice;
	private int az_Artist;
	private int az_ProcessingSoftware;
	private int az_Copyright;
	private int az_Model;
	private int az_OriginalFileName;
	private int az_ImageHistory;

	private int VorneAbschneiden;

	private String [][] ArgTab;
	private final String[][] ArgTabDefault;
	private final String Stand = "10.2.2018 11:00";
	private String CheckAusgabedatei;
	private String Checkdatei;
	private String Funktion; 					 // T: Test, R: Umbenennen, W: nur Exif-Tags schreiben, ohne Umbenennen
	private int DeltaBeiZeitvergleich;
	private String Verzeichnis;

	private boolean CheckAutor;					 // prueft, ob der Kuenstler (Autor) korrekt eingetragen ist
	private boolean AutomatischVorneAbschneiden;		   // schneidet vorne ab, damit der Name sortierbar ist
	private boolean UnbekannteKamerasHaendeln;		       // erlaubt die Behandung von unbekannten Kameras

	private boolean ExifBasisdatenSchreiben;
	private boolean OriginalDateinamen;

	/**
	* gibt an, ob ueberhaupt Exif-Tags geschrieben werden (alle Tags oder nur Basisdaten)
	*/
	private boolean ExifTagsSchreiben;

	/**
	 * Fixed to true. There is no setter.
	 */
	private final boolean SetzenWerteInGUInachRun = true;
	private boolean CheckCopyright;
	private boolean SortierbarGrossKlein;
	private boolean SortierbareNamen;
	private boolean CheckSerienNummer;
	private boolean ExifTagsUeberSchreiben;
	private boolean CheckPrint;
	private boolean Exif2ModifyDate;
	private String ExifToolParm;
	private boolean ExifAlleTagsSchreiben;
	private boolean GPSDatumVerwenden;

	/**
	* @return the az_rename_nicht_entscheidbar
	*/
	private int getAz_rename_nicht_entscheidbar () {
		return az_rename_nicht_entscheidbar;
	}

	/**
	* inkrementiert Anzahl der Mediendateien, deren Name nicht entscheidbar ist
	*/
	private void incrementAz_rename_nicht_entscheidbar () {
		az_rename_nicht_entscheidbar++;
	}

	/**
	* initialisiert Anzahl der Mediendateien, deren Name nicht entscheidbar ist
	*/
	private void initAz_rename_nicht_entscheidbar () {
		az_rename_nicht_entscheidbar = 0;
	}

	/**
	* @return the az_to_rename
	*/
	private int getAz_to_rename () {
		return az_to_rename;
	}

	/**
	* inkrementiert Anzahl der umzubenennenden Mediendateien
	*/
	private void incrementAz_to_rename () {
		az_to_rename++;
	}

	/**
	* initialisiert Anzahl der umzubenennenden Mediendateien
	*/
	private void initAz_to_rename () {
		az_to_rename = 0;
	}

	/**
	* @return the az_renamed
	*/
	private int getAz_renamed () {
		return az_renamed;
	}

	/**
	* inkrementiert Anzahl der umbenannten Mediendateien
	*/
	private void incrementAz_renamed () {
		az_renamed++;
	}

	/**
	* initialisiert Anzahl der umbenannten Mediendateien
	*/
	private void initAz_renamed () {
		az_renamed = 0;
	}

	/**
	* @return the az_rename_failed
	*/
	private int getAz_rename_failed () {
		return az_rename_failed;
	}

	/**
	* inkrementiert Anzahl der Mediendateien, bei denen das Umbenennen nicht geklappt hat.
	*/
	private void incrementAz_rename_failed () {
		az_rename_failed++;
	}

	/**
	* initialisiert Anzahl der Mediendateien, bei denen das Umbenennen nicht geklappt hat
	*/
	private void initAz_rename_failed () {
		az_rename_failed = 0;
	}

	/**
	* @return the az_datum_ok
	*/
	private int getAz_datum_ok () {
		return az_datum_ok;
	}

	/**
	* inkrementiert Anzahl der Mediendateien mit korrektem Datum
	*/
	private void incrementAz_datum_ok () {
		az_datum_ok++;
	}

	/**
	* initialisiert Anzahl der Mediendateien mit korrektem Datum
	*/
	private void initAz_datum_ok () {
		az_datum_ok = 0;
	}

	/**
	* @return the az_datum_changed
	*/
	private int getAz_datum_changed () {
		return az_datum_changed;
	}

	/**
	* inkrementiert Anzahl der Mediendateien, bei denen Datum/Uhrzeit geaendert wurde
	*/
	private void incrementAz_datum_changed () {
		az_datum_changed++;
	}

	/**
	* initialisiert Anzahl der Mediendateien, bei denen Datum/Uhrzeit geaendert wurde
	*/
	private void initAz_datum_changed () {
		az_datum_changed = 0;
	}

	/**
	* @return the az_datum_change_failed
	*/
	private int getAz_datum_change_failed () {
		return az_datum_change_failed;
	}

	/**
	* inkrementiert Anzahl der Mediendateien, bei denen das Aendern von Datum/Uhrzeit nicht geklappt hat
	*/
	private void incrementAz_datum_change_failed () {
		az_datum_change_failed++;
	}

	/**
	* initialisiert Anzahl der Mediendateien, bei denen das Aendern von Datum/Uhrzeit nicht geklappt hat
	*/
	private void initAz_datum_change_failed () {
		az_datum_change_failed = 0;
	}

	/**
	* @return the az_name_ok
	*/
	private int getAz_name_ok () {
		return az_name_ok;
	}

	/**
	* inkrementiert Anzahl der Mediendateien mit schon korrektem Namen
	*/
	private void incrementAz_name_ok () {
		az_name_ok++;
	}

	/**
	* initialisiert Anzahl der Mediendateien mit schon korrektem Namen
	*/
	private void initAz_name_ok () {
		az_name_ok = 0;
	}

	private void initAz_Artist () {
		az_Artist = 0;
	}
	private void initAz_Copyright () {
		az_Copyright = 0;
	}
	private void initAz_CreatorTool () {
		az_CreatorTool = 0;
	}
	private void initAz_ImageNumber () {
		az_ImageNumber = 0;
	}
	private void initAz_ImageHistory () {
		az_ImageHistory = 0;
	}
	private void initAz_Make () {
		az_Make = 0;
	}
	private void initAz_Model () {
		az_Model = 0;
	}
	private void initAz_ModelNotice () {
		az_ModelNotice = 0;
	}
	private void initAz_OriginalFileName () {
		az_OriginalFileName = 0;
	}
	private void initAz_ProcessingSoftware () {
		az_ProcessingSoftware = 0;
	}
	private void initAz_SerialNumber () {
		az_SerialNumber = 0;
	}

	/**
	* @return the az_SerialNumber
	*/
	private int getAz_SerialNumber () {
		return az_SerialNumber;
	}

	/**
	* inkrementiert Anzahl der mit SerialNumber veraenderten Mediendateien
	*/
	private void incrementAz_SerialNumber () {
		az_SerialNumber++;
	}

	/**
	* @return the az_CreatorTool
	*/
	private int getAz_CreatorTool () {
		return az_CreatorTool;
	}

	/**
	* inkrementiert Anzahl der mit CreatorTool veraenderten Mediendateien
	*/
	private void incrementAz_CreatorTool () {
		az_CreatorTool++;
	}

	/**
	* @return the az_OriginalFileName
	*/
	private int getAz_OriginalFileName () {
		return az_OriginalFileName;
	}

	/**
	* inkrementiert Anzahl der mit OriginalFileName veraenderten Mediendateien
	*/
	private void incrementAz_OriginalFileName () {
		az_OriginalFileName++;
	}

	/**
	* @return the az_ProcessingSoftware
	*/
	private int getAz_ProcessingSoftware () {
		return az_ProcessingSoftware;
	}

	/**
	* inkrementiert Anzahl der mit ProcessingSoftware veraenderten Mediendateien
	*/
	private void incrementAz_ProcessingSoftware () {
		az_ProcessingSoftware++;
	}

	/**
	* @return the az_Model
	*/
	private int getAz_Model () {
		return az_Model;
	}

	/**
	* inkrementiert Anzahl der mit Model veraenderten Mediendateien
	*/
	private void incrementAz_Model () {
		az_Model++;
	}

	/**
	* @return the az_ModelNotice
	*/
	private int getAz_ModelNotice () {
		return az_ModelNotice;
	}

	/**
	* inkrementiert Anzahl der mit ModelNotice veraenderten Mediendateien
	*/
	private void incrementAz_ModelNotice () {
		az_ModelNotice++;
	}

	/**
	* @return the az_Make
	*/
	private int getAz_Make () {
		return az_Make;
	}

	/**
	* inkrementiert Anzahl der mit Make veraenderten Mediendateien
	*/
	private void incrementAz_Make () {
		az_Make++;
	}

	/**
	* @return the az_ImageNumber
	*/
	private int getAz_ImageNumber () {
		return az_ImageNumber;
	}

	/**
	* inkrementiert Anzahl der mit ImageNumber veraenderten Mediendateien
	*/
	private void incrementAz_ImageNumber () {
		az_ImageNumber++;
	}

	/**
	* @return the az_ImageHistory
	*/
	private int getAz_ImageHistory () {
		return az_ImageHistory;
	}

	/**
	* inkrementiert Anzahl der mit ImageHistory veraenderten Mediendateien
	*/
	private void incrementAz_ImageHistory () {
		az_ImageHistory++;
	}

	/**
	* @return the az_Artist
	*/
	private int getAz_Artist () {
		return az_Artist;
	}

	/**
	* inkrementiert Anzahl der mit Artist veraenderten Mediendateien
	*/
	private void incrementAz_Artist () {
		az_Artist++;
	}

	/**
	* @return the az_Copyright
	*/
	private int getAz_Copyright () {
		return az_Copyright;
	}

	/**
	* inkrementiert Anzahl der mit Copyright veraenderten Mediendateien
	*/
	private void incrementAz_Copyright () {
		az_Copyright++;
	}

	/**
	* @return the az_exifdatum_nicht_vorhanden
	*/
	private int getAz_exifdatum_nicht_vorhanden () {
		return az_exifdatum_nicht_vorhanden;
	}

	/**
	* @return the az_datumfelder_nicht_korrekt
	*/
	private int getAz_datumfelder_nicht_korrekt () {
		return az_datumfelder_nicht_korrekt;
	}

	/**
	* inkrementiert Anzahl der Mediendateien mit nicht lesbarem Datum/Uhrzeit
	*/
	private void incrementAz_datumfelder_nicht_korrekt () {
		az_datumfelder_nicht_korrekt++;
	}

	/**
	* initialisiert Anzahl der Mediendateien mit nicht lesbarem Datum/Uhrzeit
	*/
	private void initAz_datumfelder_nicht_korrekt () {
		az_datumfelder_nicht_korrekt = 0;
	}

	/**
	* @return the kamera_unbekannt
	*/
	private int getAz_kamera_unbekannt () {
		return az_kamera_unbekannt;
	}

	/**
	* inkrementiert Anzahl der Bilddateien mit unbekannten Kamera und/oder Handi
	*/
	private void incrementAz_kamera_unbekannt () {
		az_kamera_unbekannt++;
	}

	/**
	* initialisiert Anzahl der Bilddateien mit unbekannten Kamera und/oder Handi
	*/
	private void initAz_kamera_unbekannt () {
		az_kamera_unbekannt = 0;
	}
	private int az_kamera_unbekannt;                  // Anzahl von Medien mit unbekannter Kamera bzw. unbekanntem Datum

	/**
	* Erzeugt Objekt fuer umzubenennende Mediendateien
	*/
	public RenameMedien () {
		String[][] Tab = FParam.readParameter (this.getClass ().getSimpleName ());
		this.ArgTab = FParam.instance().setArgTab (Tab);
		// The defaults are copied from the table as read from file.
		this.ArgTabDefault = FParam.copyArgTab (Tab);
		setWerteAusArgTab ();
	}

	/**
	* Erzeugt Objekt fuer umzubenennende Mediendateien
	* @param args Kommandozeilenparameter
	*/
	public RenameMedien (String[] args) {
		String[][] Tab = FParam.readParameter (this.getClass ().getSimpleName ());
		this.ArgTab = FParam.instance().setArgTab (Tab);
		// The defaults are copied before the arguments are applied, so ArgTabDefault keeps the
		// file values.
		this.ArgTabDefault = FParam.copyArgTab (ArgTab);
		// The fields are not set here. main calls setWerteAusArgTab after the pre-check.
		this.ArgTab = FParam.pruefenUndSpeichernParameter (args, this.ArgTab);
	}

	/**
	* ermittelt noetige Exif-Tag-Aenderungen und haengt ggf. einen Exiftool-Aufruf an
	* @param exifFoto
	* @param exifToolStatement
	*/
	private void checkAndSetExifStatement (RenameMedien.RenameMedienZeile exifFoto,ArrayList<String> exifToolStatement) {
		String set = "";
		// The ImageHistory target exists only for the two devices that setImageHistorySoll
		// handles.
		if (exifFoto.isMyM50 () || exifFoto.isRecflectaScanner ()) {
			exifFoto.setImageHistorySoll ();
			if (exifFoto.getImageHistorySoll ().compareTo (exifFoto.getImageHistory ()) != 0) {
				set += "\t-XMP:ImageHistory="+exifFoto.getImageHistorySoll ();
				incrementAz_ImageHistory ();
			}
		}
		if (exifFoto.isGPSDateTimeUsed ()) {
			// Copies GPSDateTime into DateTimeOriginal, because the GPS time was chosen as the
			// shot time.
			set += "\t-GPSDateTime>Exif:DateTimeOriginal";
		}
		if (exifFoto.getOriginalFileNameSoll () != null && exifFoto.getOriginalFileName ().compareToIgnoreCase (exifFoto.getOriginalFileNameSoll ()) != 0) {
			set += "\t-OriginalFileName="+exifFoto.getOriginalFileNameSoll ();
			incrementAz_OriginalFileName ();
		}
		if (exifFoto.getKameraNotiz () != null && exifFoto.getKameraNotiz ().length () > 0 && exifFoto.getModelNotiz ().compareTo (exifFoto.getKameraNotiz ()) != 0) {
			set += "\t-ModelNotice="+exifFoto.getKameraNotiz ();
			incrementAz_ModelNotice ();
		}
		if (exifFoto.getModel ().startsWith ("iPhone 5s") || exifFoto.getModel ().startsWith ("iPhone 5S") || exifFoto.getModel ().startsWith ("iPad")) {
			// Only ImageNumbers shorter than seven characters and not "000000" are replaced.
			if (exifFoto.getImageNumber ().length () < 7 && exifFoto.getImageNumber ().compareTo (exifFoto.getImageNumberSoll ()) != 0 && exifFoto.getImageNumber ().compareTo ("000000") != 0) {
				set += "\t-ImageNumber="+exifFoto.getImageNumberSoll ();
				incrementAz_ImageNumber ();
			}
			if (exifFoto.getMake ().compareTo ("Apple") != 0) {
				set += "\t-Make=Apple";
				incrementAz_Make ();
			}
			if ((exifFoto.getModel ().startsWith ("iPhone 5s") || exifFoto.getModel ().startsWith ("iPhone 5S")) && exifFoto.getModelKurz ().compareTo ("iPhone 5s") != 0) {
				set += "\t-Model=iPhone 5s";
				incrementAz_Model ();
			}
			if (exifFoto.getModel ().startsWith ("iPhone SE") && exifFoto.getModelKurz ().compareTo ("iPhone SE") != 0) {
				set += "\t-Model=iPhone SE";
				incrementAz_Model ();
			}
			if (exifFoto.getModel ().startsWith ("iPad") && exifFoto.getModelKurz ().compareTo ("iPad 4") != 0) {
				set += "\t-Model=iPad 4";
				incrementAz_Model ();
			}
		}
		if (exifFoto.isKameraBekannt ()) {
			// A stored serial number of one character or less is not written.
			if (exifFoto.getKameraSeriennummer ().length () > 1 && exifFoto.getKameraSeriennummer ().compareTo (exifFoto.getSerialNumber ()) != 0) {
				set += "\t-SerialNumber="+exifFoto.getKameraSeriennummer ();
				incrementAz_SerialNumber ();
			}
		}
		// A CreatorTool holding a "FileNumber:" entry is cleared by an empty assignment.
		if (exifFoto.getCreatorTool ().startsWith ("FileNumber:")) {
			set += "\t-CreatorTool=";
			incrementAz_CreatorTool ();
		}
		if (isExifAlleTagsSchreiben ()) {
			if (!exifFoto.isDownloadFromWeb ()) {
				if (exifFoto.getArtist ().length () <= 1) {
					set += "\t-Artist=Erika Beispiel, Musterstadt";
					incrementAz_Artist ();
				} else {
					if (exifFoto.getArtist ().compareTo ("Erika Beispiel, Musterstadt") != 0 && isExifTagsUeberSchreiben ()) {
						set += "\t-Artist=Erika Beispiel, Musterstadt";
						incrementAz_Artist ();
					}
				}
				if (exifFoto.getCopyright ().length() <= 1) {
					set += "\t-Copyright=Erika Beispiel, Musterstadt";
					incrementAz_Copyright ();
				} else {
					if (exifFoto.getCopyright ().compareTo ("Erika Beispiel, Musterstadt") != 0 && isExifTagsUeberSchreiben ()) {
						set += "\t-Copyright=Erika Beispiel, Musterstadt";
						incrementAz_Copyright ();
					}
				}
			}
			if (exifFoto.isPicture ()) {
				if (exifFoto.getProcessingSoftware ().length () <= 1) {
					set += "\t-ProcessingSoftware=de.dorrira.jfi.RenameMedien.class in jfi.jar";
					incrementAz_ProcessingSoftware ();
				} else {
					// A value containing the GPS class marker is never overwritten.
					if (!exifFoto.getProcessingSoftware ().contains ("de.dorrira.jfi.GPS.class in jfi.jar") && exifFoto.getProcessingSoftware ().compareTo ("de.dorrira.jfi.RenameMedien.class in jfi.jar") != 0 && isExifTagsUeberSchreiben ()) {
						set += "\t-ProcessingSoftware=de.dorrira.jfi.RenameMedien.class in jfi.jar";
						incrementAz_ProcessingSoftware ();
					}
				}
			}
		}
		if (set.length () > 0) {
			// In W mode the file keeps its current name, so the tags address the old name.
			// Otherwise they address the name after the rename. Only files with at least one tag
			// to change get a statement.
			exifToolStatement.add (FDatei.checkFileSeperator (exifFoto.getDirectory ()+System.getProperty ("file.separator")+(getFunktion ().charAt (0) == 'W' ? exifFoto.getFileNameBase () : exifFoto.getFileNameBaseNeu ())+"."+exifFoto.getFileNameExtend (),false)+set);
		}
	}

	/**
	* ermittelt, wie viele gemeinsame Stellen vorne vom Sortierstring abgeschnitten werden koennen
	* @param exifFotos
	*/
	private void checkSortierStringVorneAbschneiden (ArrayList<RenameMedienZeile> exifFotos) {
		if (isAutomatischVorneAbschneiden () && isSortierbareNamen ()) {
			ArrayList<String> sortString = new ArrayList<String>();
			FGregorianCalendar datumExif = new FGregorianCalendar();
			RenameMedien.RenameMedienZeile exifFoto = new RenameMedien.RenameMedienZeile();
			DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy-HH:mm:ss");
			for (int i = 0; i<exifFotos.size();i++) {
				try {
					exifFoto = exifFotos.get(i);
					// Entries whose date does not parse are skipped, so they do not affect the
					// common prefix.
					datumExif.setTime(dateFormat.parse(exifFoto.getExifDateTime()), true);
					sortString.add(datumExif.toGermanFormat('T'));
				} catch (ParseException ex) {
				}

			}
			// The number of leading characters shared by all date strings becomes
			// VorneAbschneiden.
			setVorneAbschneiden (FString.redundanteStellenVorne (FString.arrayListToStringArray (sortString)));
		}
	}

	/**
	* liefert die groesste vorhandene Bildnummer, begrenzt auf FileNameAutoMinimum bis 9800
	* @param exifFotos
	* @return BildnummerMax
	*/
	private int getBildnummerMax (ArrayList<RenameMedienZeile> exifFotos) {
		int maxBildNr = -1;
		int bildNr = 0;
		for (RenameMedienZeile exifFoto:exifFotos) {
			// Only files with a four-digit number, or whose name already equals the target
			// original name, count toward the maximum. A number that does not parse counts as 0.
			if (exifFoto.getBildnummer4stellig ().length () >= 4 || exifFoto.getFileNameBase ().compareTo (exifFoto.getOriginalFileNameSoll ()) == 0) {
				try {
					bildNr = Integer.parseInt (exifFoto.getBildnummer4stellig ());
				} catch (NumberFormatException e) {
					bildNr = 0;
				}
				maxBildNr = Math.max (bildNr,maxBildNr);
			}
		}
		// The result is clamped to FileNameAutoMinimum..9800. With no counted files, -1 is clamped
		// up to the minimum.
		return FMath.checkRange (maxBildNr,getFileNameAutoMinimum (),9800);
	}

	/**
	* @return the CheckAusgabedatei
	*/
	public String getCheckAusgabedatei () {
		return CheckAusgabedatei;
	}

	/**
	* @return the Checkdatei
	*/
	public String getCheckdatei () {
		return Checkdatei;
	}

	/**
	* @return the CheckKameraDaten
	*/
	public String[][] getCheckKameraDaten () {
		return CheckKameraDaten;
	}

	/**
	* liefert den Defaultwert eines Parameters
	* @param name
	* @param typ
	* @return Defaultwert
	*/
	public String getDefault (String name, String typ) {
		return FParam.getDefault (name,typ,this.ArgTab);
	}

	/**
	* @return the DeltaBeiZeitvergleich
	*/
	public int getDeltaBeiZeitvergleich () {
		return DeltaBeiZeitvergleich;
	}

	/**
	* liest Medien mit exiftool und mappt diese
	* @return the exifDaten
	*/
	private ArrayList<RenameMedienZeile> getExifDaten () {
		ArrayList<RenameMedienZeile> exifToolZeilen = new ArrayList<RenameMedienZeile>();
		RenameMedienZeile exifFoto = new RenameMedienZeile ();
		String[] seps = {"\\","/"};				        // moegliche Trenner
		String[] werte = null;
		String[] tags;
		String[][] fotos;
		tags = new String[] {
			"-Directory",						// 0
			"-FileName",						// 1
			"-Model",							// 2
			"-Artist",							// 3
			"-Copyright",						// 4
			"-Makernotes:SerialNumber",			// 5
			"-SerialNumber",					// 6
			"-FileModifyDate",					// 7
			"-DateTimeOriginal",				// 8
			"-CreateDate",						// 9
			"-GPSDateTime",						// 10
			"-FileNumber",						// 11
			"-XMP:ImageHistory",				// 12
			"-ImageNumber",						// 13
			"-Lensmodel",						// 14
			"-Make",							// 15
			"-ProcessingSoftware",				// 16
			"-Warning",							// 17
			"-OriginalFileName",				// 18
			"-OriginalFileName",				// 19
			"-CreatorTool",						// 20
			"-ScanInfo",						// 21
			"-ModelOriginal",					// 22
			"-MakeOriginal",					// 23
			"-SerialNumberOriginal",			// 24
			"-ScanFileNumber",					// 25
			"-ModelNotice",						// 26
			"-ScanModel",						// 27
		};
		// Runs exiftool with -T, which gives one tab-separated line per file with the columns in
		// the order of tags, and "-" for a missing tag. -r recurses into subdirectories. -d gives
		// dates as "dd.MM.yyyy-HH:mm:ss", the format the SimpleDateFormat instances in this class
		// parse. Only the listed extensions are read.
		fotos = FString.convertStringArrayToTabelle (FString.convertStringArrayFromCharset (FBefehl.aufrufBefehl ("exiftool",FString.verbindenStringArray (
			Futi.getBenutzerWert ("ExiftoolParameter").split (" "),
			FString.verbindenStringArray (getExifToolParm ().split (" "),
			FString.verbindenStringArray (tags,
			new String[] {
				"-d","%d.%m.%Y-%H:%M:%S",
				"-T",
				"-r",
				"-ext","JPEG",
				"-ext","CR2",
				"-ext","CR3",
				"-ext","JPG",
				"-ext","PNG",
				"-ext","MP4",
				"-ext","MOV",
				getVerzeichnis ()
			}))),5),"UTF-8"),tags.length,true);
		// Sorting the whole lines orders the media by directory and then file name, because those
		// are the first two columns.
		fotos = FString.instance ().convertStringArrayToTabelle (FQuickSort.instance ().quickSort (FString.convertTabelleToStringArray(fotos)));
		fotos = FDatei.clearTags (fotos);
		for (String[] foto:fotos) {
			exifFoto = new RenameMedien.RenameMedienZeile();
			exifFoto.setScanInfo (foto[21]);
			exifFoto.setModelOriginal (foto[22]);
			exifFoto.setMakeOriginal (foto[23]);
			exifFoto.setSerialNumberOriginal (foto[24]);
			exifFoto.setScanFileNumber (foto[25]);
			exifFoto.setScanModel (foto[27]);
			// SeriennummerOriginal
			exifFoto.setSerialNumber (exifFoto.isScanInfoVorhanden () ? exifFoto.getSerialNumberOriginal () : foto[6].length () > 1 ? foto[6] : foto[5]);
			/*
			 * Spezielle Seriennummern kennzeichnen besondere Medien:
			 * 	"DownloadFromWeb", "Screenshot", "WhatsApp", "Webcam"
			 */
			exifFoto.setDownloadFromWeb (exifFoto.getSerialNumber ().compareToIgnoreCase ("DownloadFromWeb") == 0);
			// The special serial numbers are compared case-insensitively and mark downloads,
			// screenshots, WhatsApp and webcam media.
			exifFoto.setScreenshot (exifFoto.getSerialNumber ().compareToIgnoreCase ("Screenshot") == 0);
			exifFoto.setWhatsApp (exifFoto.getSerialNumber ().compareToIgnoreCase ("WhatsApp") == 0);
			exifFoto.setWebcam (exifFoto.getSerialNumber ().compareToIgnoreCase ("Webcam") == 0);
			exifFoto.setDirectory (foto[0]);
			exifFoto.setFileNameBase (foto[1]);
			exifFoto.setFileNameBaseNeu ("");
			exifFoto.setFileNameExtend ("");
			// Model
			exifFoto.setModel (
				exifFoto.isDownloadFromWeb () ? "DownloadFromWeb"
					: exifFoto.isScreenshot () ? "Screenshot"
					: exifFoto.isWhatsApp () ? "WhatsApp"
					: exifFoto.isWebcam () ? "Webcam"
					: exifFoto.isScanInfoVorhanden () && !exifFoto.getModelOriginal ().isEmpty () ? exifFoto.getModelOriginal ()
					: !exifFoto.getScanModel ().isEmpty () ? exifFoto.getScanModel ()
					: foto[2]
			);
			exifFoto.setModelKurz (exifFoto.isScanInfoVorhanden () && !exifFoto.getModelOriginal ().isEmpty () ? exifFoto.getModelOriginal () : foto[2]);
			exifFoto.setArtist (foto[3]);
			exifFoto.setCopyright (foto[4]);
			exifFoto.setFileModifyDate (foto[7]);
			// DateTimeOriginal
			exifFoto.setDateTimeOriginal (foto[8].length () > 1 ? foto[8] : (foto[9].length () > 1 ? foto[9] : foto[7]));
			// DateTimeVglKameraDaten
			exifFoto.setDateTimeVglKameraDaten (exifFoto.getDateTimeOriginal ().length () > 10 ? exifFoto.getDateTimeOriginal () : ( exifFoto.isScanInfoVorhanden () && foto[9].length () > 1 ? foto[9] : exifFoto.getFileModifyDate ()));
			exifFoto.setGPSDateTime (foto[10]);
			// FileNumber
			exifFoto.setFileNumber (
					exifFoto.isDownloadFromWeb () || exifFoto.isScreenshot () ? ""
					: exifFoto.isScanInfoVorhanden () && !exifFoto.getScanFileNumber ().isEmpty () ? exifFoto.getScanFileNumber ()
					: (exifFoto.isMyM50 () ? foto[12] : foto[11])
			);
			exifFoto.setImageHistory (foto[12]);
			exifFoto.setImageNumber (foto[13]);
			exifFoto.setLensmodel (foto[14]);
			// Make
			exifFoto.setMake (exifFoto.isScanInfoVorhanden () && !exifFoto.getMakeOriginal ().isEmpty () ? exifFoto.getMakeOriginal () : foto[15]);
			exifFoto.setProcessingSoftware (foto[16]);
			exifFoto.setWarning (foto[17]);
			exifFoto.setRawFileName (foto[18]);
			exifFoto.setOriginalFileName (foto[19]);
			exifFoto.setCreatorTool (foto[20]);
			exifFoto.setModelNotiz (foto[26]);
			// The Warning text can contain a path. The part after its last separator overrides
			// RawFileName, and only the first separator kind found is used.
			for (String sep:seps) {				   // RawFileName: Dateiname hinter dem letzten Pfadtrenner in der Warnung
				if (foto[17].indexOf (sep) >= 0) {
					exifFoto.setRawFileName (foto[17].substring (foto[17].lastIndexOf (sep)+1));
					break;
				}
			}
			// Abfrage, ob das Datum aus GPS zu verwenden ist
			if (
					isGPSDatumVerwenden ()
				&&
					exifFoto.getModel ().compareTo ("Canon EOS 400D DIGITAL") != 0
				&&
					exifFoto.getModel ().compareTo ("Canon EOS M50") != 0
				&&
					exifFoto.getModel ().compareTo ("Erika Beispiel, Musterstadt") != 0
				&&
					exifFoto.getGPSDateTime ().length () > 18
				&&
					exifFoto.getGPSDateTime ().compareTo (exifFoto.getDateTimeOriginal ()) != 0
			) {
				exifFoto.setExifDateTime (exifFoto.getGPSDateTime ());
				exifFoto.setGPSDateTimeUsed (true);
			} else {
				exifFoto.setExifDateTime (exifFoto.getDateTimeOriginal ());
				exifFoto.setGPSDateTimeUsed (false);
			}
			exifFoto.setDirectory (FDatei.checkFileSeperator (exifFoto.getDirectory(),false));
			FDatei.DateinamenTeile teile = FDatei.instance ().zerlegeDateiname (exifFoto.getFileNameBase(),"_");
			exifFoto.setFileNameBase (teile.getName ());
			// The new name starts as the template "ccc_xx_NNNN". NNNN is the four-digit numeric
			// tail of the file name, or of OriginalFileName when that is set. "ccc" is replaced by
			// the camera short name for known cameras, and "xx" by the series later in run().
			exifFoto.setFileNameBaseNeu ("ccc_xx_"+(exifFoto.getOriginalFileName ().isEmpty () ? teile.getNumerischesEndeVonBas4stellig () : FDatei.instance ().zerlegeDateiname (exifFoto.getOriginalFileName (),"_").getNumerischesEndeVonBas4stellig ()));
			// Uses the same placeholder scheme: "1xx" followed by the four digits. "xx" becomes
			// the series further down.
			exifFoto.setImageNumberSoll ("1xx"+teile.getNumerischesEndeVonBas4stellig ());
			exifFoto.setFileNameExtend (teile.getExtend ());
			// Converts the exiftool date "dd.MM.yyyy-HH:mm:ss" to the "yyyy.MM.dd" form of the
			// camera table so that plain string comparison works there, e.g. "24.12.2021-10:00:00"
			// gives "2021" + ".12." + "24" = "2021.12.24". When the comparison date has ten
			// characters or fewer, FileModifyDate is used instead. The serial number is passed
			// only when CheckSerienNummer is set; null means any serial matches.
			werte = this.getKameraDaten (exifFoto.getModel (),(exifFoto.getDateTimeVglKameraDaten ().length () > 10 ? exifFoto.getDateTimeVglKameraDaten ().substring (6,10)+exifFoto.getDateTimeVglKameraDaten ().substring (2,6)+exifFoto.getDateTimeVglKameraDaten ().substring (0,2) : exifFoto.getFileModifyDate ().substring (6,10)+exifFoto.getFileModifyDate ().substring (2,6)+exifFoto.getFileModifyDate ().substring (0,2)),isCheckSerienNummer () ? exifFoto.getSerialNumber () : null);
			exifFoto.setKameraNameKurz (werte != null ? werte[0] : null);
			exifFoto.setKameraBildSerie (werte != null ? werte[1] : null);
			// Videos use the stem with IMG replaced by MVI, e.g. "IMG_" becomes "MVI_".
			exifFoto.setKameraBildStamm (werte != null ? (exifFoto.isVideo () ? werte[2].replace("IMG","MVI") : werte[2]) : null);
			exifFoto.setKameraSeriennummer (werte != null ? werte[3] : null);
			exifFoto.setKameraCopyrightUndArtist (werte != null ? werte[4] : null);
			exifFoto.setKameraNotiz (werte != null ? werte[5] : null);
			exifFoto.setKameraBekannt (werte != null);
			// Normalises Apple model names reported by other apps, or reported as "-", so that
			// later checks on the model prefix match.
			if (exifFoto.getModel ().compareToIgnoreCase ("Fast Camera") == 0 && exifFoto.getLensmodel ().startsWith ("iPhone 5s"))  {
				exifFoto.setModel ("iPhone 5s (Fast Camera)");
			} else if (exifFoto.getModel ().compareTo ("-") == 0 && exifFoto.getLensmodel ().startsWith ("iPhone 5s"))  {
				exifFoto.setModel ("iPhone 5s");
			} else if (exifFoto.getModel ().compareTo ("Superburst for iPhone") == 0)  {
				exifFoto.setModel ("iPhone 5s (Superburst)");
			}
			// A FileNumber like "100-1234" (at least eight characters, '-' at index 3) yields
			// ImageNumber "1001234" and FileNumber "00_1234".
			if (exifFoto.getFileNumber ().length () >= 8 && exifFoto.getFileNumber ().charAt (3) == '-') {
				exifFoto.setImageNumber (exifFoto.getFileNumber ().replaceAll ("-",""));
				exifFoto.setFileNumber (exifFoto.getFileNumber ().substring (1,3)+"_"+exifFoto.getFileNumber ().substring (4));
			}
			if (
					(    exifFoto.getModel ().startsWith ("iPhone")
					||   exifFoto.getModel ().startsWith ("iPad")
					||   exifFoto.isDownloadFromWeb ()
					||   exifFoto.isScreenshot ()
					)
			&&  (    exifFoto.getFileNumber ().compareTo ("-") == 0
					|| exifFoto.getFileNumber ().length () == 0
					)
			&& exifFoto.getImageNumber ().length () == 7) {
				// Applies to Apple devices, downloads and screenshots without a FileNumber ("-" is
				// exiftool's marker for missing). A seven-digit ImageNumber such as "1001234"
				// becomes FileNumber "00_1234".
				exifFoto.setFileNumber (exifFoto.getImageNumber ().substring(1,3)+"_"+exifFoto.getImageNumber ().substring (3));
			}
			// A length of one or less means absent, since exiftool reports "-" for a missing tag.
			// Then RawFileName is used when it has at least twelve characters. Otherwise, for
			// known cameras, the stem plus the four-digit number is used. For an unknown camera
			// OriginalFileNameSoll keeps its empty-string default.
			if (exifFoto.getOriginalFileName ().length () <= 1) {
				if (exifFoto.getRawFileName ().length () >= 12) {
					exifFoto.setOriginalFileNameSoll (FDatei.instance ().zerlegeDateiname (exifFoto.getRawFileName (),"_").getName ());
				} else {
					if (exifFoto.isKameraBekannt ()) {
						exifFoto.setOriginalFileNameSoll (exifFoto.getKameraBildStamm ()+(exifFoto.getBildnummer4stellig().length () == 4 ? exifFoto.getBildnummer4stellig() : teile.getNumerischesEndeVonBas4stellig ()));
					}
				}
			} else {
				exifFoto.setOriginalFileNameSoll (exifFoto.getOriginalFileName ());
			}
			if (
					exifFoto.getFileNameBaseNeu ().endsWith ("0000")
				&& exifFoto.getOriginalFileNameSoll () != null
				&& exifFoto.getOriginalFileNameSoll ().length () > 4
				&& !exifFoto.getOriginalFileNameSoll ().endsWith ("0000")
			) {
				// Replaces a "0000" tail with the last four characters of OriginalFileNameSoll.
				// substring(0,7) keeps the "ccc_xx_" prefix, e.g. "ccc_xx_0000" + "IMG_1234" gives
				// "ccc_xx_1234".
				exifFoto.setFileNameBaseNeu (exifFoto.getFileNameBaseNeu ().substring (0,7)+exifFoto.getOriginalFileNameSoll ().substring (exifFoto.getOriginalFileNameSoll ().length() - 4));
			}
			if (
					exifFoto.getImageNumberSoll ().endsWith ("0000")
				&& exifFoto.getOriginalFileNameSoll () != null
				&& exifFoto.getOriginalFileNameSoll ().length () > 4
				&& !exifFoto.getOriginalFileNameSoll ().endsWith ("0000")
			) {
				// Works like the name fix above: "1xx0000" with "IMG_1234" gives "1xx1234".
				exifFoto.setImageNumberSoll (exifFoto.getImageNumberSoll ().substring (0,3)+exifFoto.getOriginalFileNameSoll ().substring (exifFoto.getOriginalFileNameSoll ().length() - 4));
			}
			if (exifFoto.isKameraBekannt ()) {
				exifFoto.setFileNameBaseNeu (exifFoto.getFileNameBaseNeu ().replace ("ccc_",exifFoto.getKameraNameKurz ()+ "_"));
				// Inserts the series and pads or cuts the result to seven characters, e.g.
				// "1xx1234" with series "21" gives "1211234". A longer series is cut off at seven
				// characters.
				exifFoto.setImageNumberSoll (((exifFoto.getImageNumberSoll ().replace ("xx",exifFoto.getKameraBildSerie()))+"0000000").substring (0,7));
			}
			exifToolZeilen.add (exifFoto);
		}
		return exifToolZeilen;
	}

	/**
	* @return the ExifToolParm
	*/
    public String getExifToolParm() {
		return ExifToolParm;
	}

	/**
	* @return the FileNameAutoMinimum
	*/
	public int getFileNameAutoMinimum () {
		return FileNameAutoMinimum;
	}

	/**
	* @return the Funktion
	*/
	public String getFunktion () {
		return Funktion;
	}

	/**
	* liest Hilfetext aus Resource-Datei ein
	* @return the HilfeText
	*/
	public String[] getHilfeText () {
		return Futi.readResource (this.getClass ().getSimpleName ()+".bes");
	}

	/**
	* liefert BildStamm
	* @return the KameraBildStamm
	*/
	public String getKameraBildStamm () {
		return KameraBildStamm;
	}

	/**
	* sucht in der Kameratabelle den ersten Eintrag zu Modell, Datum und ggf. Seriennummer
	* @param Camera
	* @param Datum im Format yyyy.MM.dd
	* @param SerNr null, wenn die Seriennummer nicht geprueft wird
	* @return Kurzform Modell, Serie, BildStamm, Seriennummer, Copyright, Kommentar als String[ ] oder null
	* @see #getExifDaten()
	*/
	private String[] getKameraDaten (String Camera, String Datum, String SerNr) {
		String[] werte = null;
		for (String[] element:this.getCheckKameraDaten ()) {
			// The first matching row wins. Rows from the Checkdatei come first in the table, so
			// they take precedence over the built-in rows. The row for unknown cameras is last.
			// Model is a prefix match, and Datum must lie within the inclusive bounds of columns 2
			// and 3, compared as "yyyy.MM.dd" strings.
			if (
				Camera.startsWith (element[0]) 		// x[0]
			&&
				Datum.compareTo (element[2]) >= 0							// x[2]
			&&
				Datum.compareTo (element[3]) <= 0							// x[3]
			) {
				// With SerNr null, every row whose model and date match is accepted. Otherwise
				// column 1 must equal the serial number exactly.
				if (SerNr == null || SerNr.compareTo (element[1]) == 0) {   // x[1]
					werte = new String[6];
					werte[0] = element[4];									// Kurzform Kamera
					// A series of "*" means the two-digit year of the shot, e.g. Datum
					// "2021.05.08" gives "21".
					werte[1] = element[5].compareTo ("*") == 0 ? Datum.substring (2,4) : element[5];	// Kurzform Serie
					werte[2] = element[6];									// BildStamm
					werte[3] = element[1];									// Serien Nr
					werte[4] = element[7];									// Copyright
					werte[5] = element[8];									// Kommentar
					break;
				}
			}
		}
		// The placeholder camera is used only when no row matched and unknown cameras are to be
		// handled. Otherwise null is returned, and the file counts as a file with an unknown
		// camera.
		if (werte == null && this.isUnbekannteKamerasHaendeln ()) {
			werte = new String[6];
			werte[0] = KameraUnbekannt[4];									// Kurzform Kamera bei nicht gefundener Kamera
			werte[1] = KameraUnbekannt[5].compareTo ("*") == 0 ? Datum.substring (2,4) : KameraUnbekannt[5];	// Kurzform Serie
			werte[2] = KameraUnbekannt[6];									// BildStamm bei nicht erkannter Kamera
			werte[3] = KameraUnbekannt[1];									// Serien Nr
			werte[4] = KameraUnbekannt[7];									// Copyright
			werte[5] = KameraUnbekannt[8];									// Kommentar
		}
		return werte;
	}

	/**
	* liest Kameraname im Bild
	* @return the KameraNameImBild
	*/
	public String getKameraNameImBild () {
		return KameraNameImBild;
	}

	/**
	* liest KameraSerie
	* @return the KameraSerie
	*/
	public String getKameraSerie () {
		return KameraSerie;
	}

	/**
	* @return the NamensTabelle
	*/
	public String getNamensTabelle () {
		return NamensTabelle;
	}

	/**
	* liefert Parameter-Beschreibung mit defaults
	*/
	public String[] getParameterBeschreibung () {
		return FParam.getParameterBeschreibung (this.ArgTabDefault,true,"");
	}

	/**
	* liefert Stand zur Dokumentation
	* @return the Stand
	*/
	public String getStand () {
		return Stand;
	}

	/**
	* @return the Verzeichnis
	*/
	public String getVerzeichnis () {
		return Verzeichnis;
	}

	/**
	* @return the VorneAbschneiden
	*/
	public int getVorneAbschneiden () {
		return VorneAbschneiden;
	}

	/**
	* @return the AutomatischVorneAbschneiden
	*/
	public boolean isAutomatischVorneAbschneiden () {
	    return AutomatischVorneAbschneiden;
	}

	/**
	* @return the CheckAutor
	*/
	public boolean isCheckAutor() {
	    return CheckAutor;
	}

	public boolean isCheckCopyright () {
		return CheckCopyright;
	}

	/**
	* @return the CheckPrint
	*/
	public boolean isCheckPrint () {
		return CheckPrint;
	}

	/**
	* @return the CheckSerienNummer
	*/
	public boolean isCheckSerienNummer () {
		return CheckSerienNummer;
	}

	/**
	* @return the Exif2ModifyDate
	*/
	public boolean isExif2ModifyDate () {
		return Exif2ModifyDate;
	}

	/**
	* @return the ExifAlleTagsSchreiben
	*/
    public boolean isExifAlleTagsSchreiben() {
		return ExifAlleTagsSchreiben;
	}

	/**
	* @return the ExifBasisdatenSchreiben
	*/
	public boolean isExifBasisdatenSchreiben () {
		return ExifBasisdatenSchreiben;
	}

	/**
	* @return the ExifTagsSchreiben
	*/
	public boolean isExifTagsSchreiben () {
		return ExifTagsSchreiben;
	}

	/**
	* @return the ExifTagsUeberSchreiben
	*/
    public boolean isExifTagsUeberSchreiben() {
		return ExifTagsUeberSchreiben;
	}

	/**
	* liefert, ob GPSDateTime statt DateTimeOriginal verwendet werden soll
	* @return the GPSDatumVerwenden
	*/
	public boolean isGPSDatumVerwenden () {
		return GPSDatumVerwenden;
	}

	/**
	* @return the NamensTabelleSchreiben
	*/
	private boolean isNamensTabelleSchreiben () {
		return NamensTabelleSchreiben;
	}

	/**
	* liefert ob die Originaldateinamen oder sortierbare Namen verwendet werden sollen
	* @return the OriginalDateinamen
	*/
	public boolean isOriginalDateinamen () {
	    return OriginalDateinamen;
	}

	/**
	* @return the OriginalFileNameAuto
	*/
	public boolean isOriginalFileNameAuto () {
	    return OriginalFileNameAuto;
	}

	/**
	* @return the SetzenWerteInGUInachRun
	*/
	public boolean isSetzenWerteInGUInachRun () {
		return SetzenWerteInGUInachRun;
	}

	/**
	* @return the SortierbareNamen
	*/
	public boolean isSortierbareNamen () {
	    return SortierbareNamen;
	}

	/**
	* @return the SortierbarGrossKlein
	*/
	public boolean isSortierbarGrossKlein () {
	    return SortierbarGrossKlein;
	}

	/**
	* liefert, ob auch Bilder von unbekannten Kameras behandelt werden sollen.
	*/
	public boolean isUnbekannteKamerasHaendeln () {
	    return UnbekannteKamerasHaendeln;
	}

	/**
	* gibt die Kameratabelle aus, ggf. auch in die Checkausgabedatei
	*/
	private void printCheckKameraDaten () {
		if (isCheckPrint ()) {
			FProt.instance ().prot (FString.convertTabelleToStringArray (this.getCheckKameraDaten ()));
			if (this.getCheckAusgabedatei ().length () > 0) {
				new FFile (this.getCheckAusgabedatei ()).StringArrayToInhalt (FString.convertTabelleToStringArray (this.getCheckKameraDaten ()));
			}
		}
	}

	/**
	* prueft und benennt saemtliche Bild- und Videodateien eines Verzeichnisses (inkl. Unterverzeichnisse) nach dem Aufnahmedatum um.
	*/
	public void run () {
		FProt fProt = FProt.instance ();
		this.runVorlauf ();
		ArrayList<String> exifStatement = new ArrayList<String>();
		ArrayList<String> namensTabelle = new ArrayList<String>();
		RenameMedienZeile exifFoto = new RenameMedienZeile();
		String neuerName = "";
		String datumVergleich = "";
		FGregorianCalendar datumDatei = new FGregorianCalendar();
		FGregorianCalendar datumExif = new FGregorianCalendar();
		DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy-HH:mm:ss");

		// RenameMedienZeilen einlesen
		this.setCheckKameraDaten ();             // setzt CheckKameraDaten
		// The camera table must be built before getExifDaten, because getExifDaten looks cameras
		// up in it.
		ArrayList<RenameMedienZeile> exifMedien =  this.getExifDaten ();

		// Verarbeiten
		if (exifMedien.size() != 0) {
			String zeile[] = new String[exifMedien.size()+1];
			for (int i = 0; i < exifMedien.size(); i++) {
				exifFoto = exifMedien.get(i);
				if (i == 0) {
					zeile[0] = exifFoto.printAllHeader ();
				}
				zeile[i+1] = exifFoto.printAll ();
			}
			new FFile ("/Volumes/RamDisk/ListeAllePur.txt").StringArrayToInhalt (zeile);
			// Automatic numbering runs before the rename loop, because it sets target names that
			// the loop then uses.
			if (this.isOriginalFileNameAuto ()) {
				int maxBildNr = this.getBildnummerMax (exifMedien);
				this.setBildnummerAuto (exifMedien,maxBildNr,exifStatement);
			}
			this.checkSortierStringVorneAbschneiden (exifMedien);
			this.printCheckKameraDaten ();
			for (int i = 0; i < exifMedien.size(); i++) {
				exifFoto = exifMedien.get(i);
				boolean datumExifGueltig = false;
				if (exifFoto.getWarning ().length () > 1) {
					fProt.prot (exifFoto.getDirectory()+": "+exifFoto.getFileNameBase ()+"."+exifFoto.getFileNameExtend()+" Exif-Warnung: "+exifFoto.getWarning (),0);
				}
				if (!exifFoto.isKameraBekannt ()) {
					incrementAz_kamera_unbekannt ();
				}
				// An empty date is counted separately. Only non-empty dates are parsed and
				// compared.
				if (exifFoto.getExifDateTime ().length() == 0) {
					fProt.prot (exifFoto.getDirectory()+": "+exifFoto.getFileNameBase ()+"."+exifFoto.getFileNameExtend()+" Exif-Datum/Uhrzeit nicht vorhanden",0);
					az_exifdatum_nicht_vorhanden++;
				} else {
					boolean datumFelderKorrekt = true;
					try {
						datumDatei.setTime(dateFormat.parse(exifFoto.getFileModifyDate()), true);
						datumExif.setTime(dateFormat.parse(exifFoto.getExifDateTime()), true);
						datumExifGueltig = true;
					} catch (ParseException ex) {
						datumFelderKorrekt = false;
					}
					if (!datumFelderKorrekt) {
						fProt.prot (exifFoto.getDirectory()+": "+exifFoto.getFileNameBase ()+"."+exifFoto.getFileNameExtend()+": "+exifFoto.getFileModifyDate ()+" und/oder "+exifFoto.getExifDateTime ()+" nicht im korrekten Format",0);
						incrementAz_datumfelder_nicht_korrekt ();
					} else if (
						exifFoto.getFileModifyDate().compareTo(exifFoto.getExifDateTime()) != 0
					&&
						Math.abs (datumDatei.getTimeInMillis() - datumExif.getTimeInMillis ()) > this.getDeltaBeiZeitvergleich()*1000
					&&
						Math.abs (datumDatei.getTimeInMillis() + 60*60*1000 - datumExif.getTimeInMillis ()) > this.getDeltaBeiZeitvergleich()*1000
					&&
						Math.abs (datumDatei.getTimeInMillis() - 60*60*1000 - datumExif.getTimeInMillis ()) > this.getDeltaBeiZeitvergleich()*1000
					)	{
						if (this.isExif2ModifyDate ()) {
							// Only the first character of Funktion is evaluated: T = test, R =
							// rename, W = write tags only.
							if (this.getFunktion ().charAt (0) == 'T') {                // Test
								fProt.prot (exifFoto.getDirectory()+": "+exifFoto.getFileNameBase ()+"."+exifFoto.getFileNameExtend()+": "+exifFoto.getFileModifyDate ()+" -> "+exifFoto.getExifDateTime ()+" to change",0);
								this.incrementAz_datum_to_change ();
							} else {
								try {
									// Sets the file's modification time to the Exif instant just
									// parsed for this file.
									new File (exifFoto.getDirectory (),exifFoto.getFileNameBase ()+"."+exifFoto.getFileNameExtend ()).setLastModified (datumExif.getTimeInMillis ());
									fProt.prot (exifFoto.getDirectory()+": "+exifFoto.getFileNameBase ()+"."+exifFoto.getFileNameExtend()+": "+exifFoto.getFileModifyDate ()+" -> "+exifFoto.getExifDateTime ()+" changed",0);
									this.incrementAz_datum_changed ();
								} catch (Exception e) {
									fProt.prot (exifFoto.getDirectory()+": "+exifFoto.getFileNameBase ()+"."+exifFoto.getFileNameExtend()+": "+exifFoto.getFileModifyDate ()+" -> "+exifFoto.getExifDateTime ()+" change nicht erfolgreich",0);
									this.incrementAz_datum_change_failed ();
								}
							}
						}
					} else {
						fProt.prot (exifFoto.getDirectory()+": "+exifFoto.getFileNameBase ()+"."+exifFoto.getFileNameExtend()+" Datum/Uhrzeit korrekt",2);
						this.incrementAz_datum_ok ();
					}
				}
				if (
					exifFoto.isDownloadFromWeb ()
				|| 	(
						!isCheckAutor ()
					||  (
						isCheckAutor ()
						&& exifFoto.getArtist ().startsWith ("Erika Beispiel, Musterstadt")
					)
					)
				&& 	(
						!isCheckCopyright ()
					||  (
						isCheckCopyright ()
						&& exifFoto.getCopyright ().startsWith ("Erika Beispiel, Musterstadt")
					)
					)
				) {
					if (this.isOriginalDateinamen ()) {                   // auf Originaldateinamen
						// If OriginalFileNameSoll is null, the name stays as the template and a
						// message is logged.
						if (exifFoto.getOriginalFileNameSoll () != null) {
							exifFoto.setFileNameBaseNeu (exifFoto.getOriginalFileNameSoll ());
						} else {
							fProt.prot (exifFoto.getDirectory()+": "+exifFoto.getFileNameBase ()+"."+exifFoto.getFileNameExtend()+" Bildnummer/Originaldateiname/RawFilename in Exif nicht oder nicht korrekt vorhanden");
						}
					}
					if (exifFoto.isKameraBekannt ()) {
						if (this.isSortierbareNamen ()) {
							neuerName = exifFoto.getFileNameBaseNeu ();
							// The date prefix is built in German format with 'T'. Its common
							// leading characters found by checkSortierStringVorneAbschneiden are
							// cut off. Only a cut shorter than the string is applied.
							datumVergleich = datumExif.toGermanFormat('T');
							if (
								getVorneAbschneiden() > 0
							&&
								getVorneAbschneiden() < datumVergleich.length()
							) {
								datumVergleich = datumVergleich.substring(getVorneAbschneiden());
							}
							if (this.isSortierbarGrossKlein ()){
								datumVergleich = FString.stringGrossKlein (datumVergleich);
							}
							// In sortable mode the date goes in front and "xx_" is dropped from
							// the template. Otherwise the next line puts the series in place of
							// "xx".
							if (datumExifGueltig) {
								exifFoto.setFileNameBaseNeu (datumVergleich + "_" + exifFoto.getFileNameBaseNeu ().replace ("xx_",""));
							}
						}
						exifFoto.setFileNameBaseNeu (exifFoto.getFileNameBaseNeu ().replace ("xx_",exifFoto.getKameraBildSerie () + "_"));
					}
					if (this.isNamensTabelleSchreiben ()) {
						namensTabelle.add (
							neuerName.replace ("xx_",exifFoto.getKameraBildSerie () + "_")
							+"."
							+exifFoto.getFileNameExtend ()
							+ "\t" +
							exifFoto.getFileNameBaseNeu ()
							+"."
							+exifFoto.getFileNameExtend ()
						);
					}
				}

				// Faelle entsprechend der Funktion (Test oder Rename)
				if (
					exifFoto.getFileNameBase ().startsWith (exifFoto.getFileNameBaseNeu ())
				&&
					!exifFoto.getFileNameBaseNeu ().endsWith ("_")
				) {
					// The name counts as correct when the current name begins with the target and
					// the target is not an incomplete template ending in "_". A longer current
					// name is kept unchanged.
					fProt.prot (exifFoto.getDirectory()+": "+exifFoto.getFileNameBase ()+"."+exifFoto.getFileNameExtend()+" Name korrekt",2);
					if (exifFoto.getFileNameBase ().compareTo (exifFoto.getFileNameBaseNeu ()) != 0) {      // Name beginnt mit dem neuen Namen, ist aber laenger
						exifFoto.setFileNameBaseNeu (exifFoto.getFileNameBase ()); 				// ohne Rename
					}
					this.incrementAz_name_ok ();
					if (isExifTagsSchreiben ()) {
						this.checkAndSetExifStatement (exifFoto,exifStatement);
					}
				} else if (
					!exifFoto.getFileNameBaseNeu ().startsWith ("ccc_xx")                                       // kein Kuerzel vergeben (Anfang)
				&& !exifFoto.getFileNameBaseNeu ().startsWith ("null_xx")                                       // kein Kuerzel vergeben (Position)
				&& !exifFoto.getFileNameBaseNeu ().endsWith  ("_")                             // keine Serie vergeben
				&& !exifFoto.getFileNameBaseNeu ().endsWith  ("0000")                                    // keine Nummer
				&& !exifFoto.getOriginalFileNameSoll ().isEmpty ()
				&& (    exifFoto.getOriginalFileNameSoll ().startsWith ("IMG_")                                       // IMG_
					|| 	exifFoto.getOriginalFileNameSoll ().startsWith ("MVI_")                                       // MVI_
					|| 	exifFoto.getOriginalFileNameSoll ().startsWith ("WebDl_")                                       // WebDl_
					|| 	exifFoto.getOriginalFileNameSoll ().startsWith ("Scrsh_")                                       // Scrsh_
					|| 	exifFoto.getOriginalFileNameSoll ().startsWith ("DSC_")                                        // DSC_
					|| 	exifFoto.getOriginalFileNameSoll ().startsWith ("UBK_")                                        // UBK_
					)
				&& (
						exifFoto.getOriginalFileNameSoll ().length () != 8                                    // Nummer
					||  exifFoto.getOriginalFileNameSoll ().substring (4,8).matches("[0-9]*")                                    // Nummer
					)
				) {  // ungueltiger Name: rename
					// This branch is reached only when the target has a short name, a series and a
					// number, and OriginalFileNameSoll has one of the listed stems. If that stem
					// has length 8, positions 4 to 7 must be digits. Anything else counts as
					// "nicht entscheidbar".
					if (this.getFunktion ().charAt (0) == 'T') {                // Test
						fProt.prot (exifFoto.getDirectory()+": "+exifFoto.getFileNameBase ()+"."+exifFoto.getFileNameExtend()+" -> "+exifFoto.getFileNameBaseNeu ()+"."+exifFoto.getFileNameExtend ()+" to rename",0);
						this.incrementAz_to_rename ();
					} else if (this.getFunktion ().charAt (0) == 'R') {
						// renameTo returns the new name, or an empty string on failure. The
						// returned name can differ from the requested one, so it is read back.
						neuerName = new FFile (exifFoto.getDirectory()+System.getProperty ("file.separator")+exifFoto.getFileNameBase ()+"."+exifFoto.getFileNameExtend ()).renameTo (exifFoto.getDirectory(),exifFoto.getFileNameBaseNeu ()+"."+exifFoto.getFileNameExtend ());
						if (neuerName.length() > 0) {
							exifFoto.setFileNameBaseNeu (FDatei.instance ().zerlegeDateiname (neuerName).getName ());
							fProt.prot (exifFoto.getDirectory()+": "+exifFoto.getFileNameBase ()+"."+exifFoto.getFileNameExtend()+" -> "+exifFoto.getFileNameBaseNeu ()+"."+exifFoto.getFileNameExtend ()+" renamed",0);
							this.incrementAz_renamed ();
						} else {
							fProt.prot (exifFoto.getDirectory()+": "+exifFoto.getFileNameBase ()+"."+exifFoto.getFileNameExtend()+" -> "+exifFoto.getFileNameBaseNeu ()+"."+exifFoto.getFileNameExtend ()+" renamed nicht erfolgreich",0);
							this.incrementAz_rename_failed ();
						}
					}
					if (isExifTagsSchreiben ()) {
						this.checkAndSetExifStatement (exifFoto,exifStatement);
					}
				} else {
					// In W mode no rename is intended, so undecidable names are not reported
					// there.
					if (this.getFunktion ().charAt (0) != 'W') {
						fProt.prot (exifFoto.getDirectory()+": "+exifFoto.getFileNameBase ()+"."+exifFoto.getFileNameExtend()+" rename nicht entscheidbar (neu waere: "+exifFoto.getFileNameBaseNeu ()+")",0);
						this.incrementAz_rename_nicht_entscheidbar ();
					}
				}
			}
			if (exifStatement.size() > 0) {
				fProt.prot ("Folgende Exiftoolaufrufe "+(getFunktion ().charAt (0) != 'T' ? "werden ausgefuehrt" : "sind notwendig"),0);
				for (int i=0; i<exifStatement.size();i++) {
					if (getFunktion().charAt(0) != 'T') {
						// Each statement is split on tabs into the file path and the tag
						// arguments. -P keeps the file modification time while exiftool writes. In
						// test mode the statements are only logged.
						FBefehl.aufrufBefehl ("exiftool",FString.verbindenStringArray (
							FString.verbindenArrayMitString(Futi.getBenutzerWert ("ExiftoolParameter").split (" "),"-P"),
							exifStatement.get(i).split("\t")
						),5);
					}
					fProt.prot (exifStatement.get (i).replace ('\t',' '),0);
				}
			}
			if (this.isNamensTabelleSchreiben ()) {
				new FFile (this.getVerzeichnis (),getNamensTabelle()).StringArrayListToInhalt (namensTabelle);
			}
			this.runNachlauf (exifMedien.size ());
		} else {
			fProt.prot (this.getVerzeichnis()+" nicht vorhanden oder hat keine Medien mit Exifdaten");
		}
	}

	/**
	* schreibt Statistik
	*/
	void runNachlauf (int anzahl_dateien) {
		FProt fProt = FProt.instance ();
		fProt.prot ("Dateien im Verz. inkl. UnterVerz.  : "+anzahl_dateien);
		if (this.getAz_kamera_unbekannt () > 0) {
			fProt.prot ("Kamera und/oder Aufndat. unbekannt : "+this.getAz_kamera_unbekannt ());
		}
		if (this.getAz_exifdatum_nicht_vorhanden () > 0) {
			fProt.prot ("Exif-Datum/Uhrzeit nicht vorhanden : "+this.getAz_exifdatum_nicht_vorhanden ());
		}
		if (this.getAz_datumfelder_nicht_korrekt () > 0) {
			fProt.prot ("Exif-Datum/Uhrzeit nicht korrekt   : "+this.getAz_datumfelder_nicht_korrekt ());
		}
		if (this.getAz_datum_ok () > 0) {
			fProt.prot ("Datum/Uhrzeit Datei gleich Exif    : "+this.getAz_datum_ok ());
		}
		if (this.getAz_datum_to_change () > 0) {
			fProt.prot ("Datum/Uhrzeit Datei ungleich Exif  : "+this.getAz_datum_to_change ());
		}
		if (this.getAz_datum_changed () > 0) {
			fProt.prot ("Datum/Uhrzeit Datei geaendert      : "+this.getAz_datum_changed ());
		}
		if (this.getAz_datum_change_failed () > 0) {
			fProt.prot ("Fehler beim Aendern Datum/Uhrzeit  : "+this.getAz_datum_change_failed ());
		}
		if (this.getAz_name_ok () > 0) {
			fProt.prot ("Dateinamen korrekt                 : "+this.getAz_name_ok ());
		}
		if (this.getAz_to_rename () > 0) {
			fProt.prot ("Dateien umzubenennen               : "+this.getAz_to_rename ());
		}
		if (this.getAz_renamed () > 0) {
			fProt.prot ("Dateien umbenannt                  : "+this.getAz_renamed ());
		}
		if (this.getAz_rename_failed () > 0) {
			fProt.prot ("Fehler beim Umbennen von  Dateien  : "+this.getAz_rename_failed ());
		}
		if (this.getAz_rename_nicht_entscheidbar () > 0) {
			fProt.prot ("Nicht entscheidbar, ob Name korrekt: "+this.getAz_rename_nicht_entscheidbar ());
		}
		if (this.getAz_Artist ()+this.getAz_Copyright ()+this.getAz_ImageNumber ()+this.getAz_Make () +this.getAz_Model ()+this.getAz_OriginalFileName ()+this.getAz_ProcessingSoftware ()+this.getAz_SerialNumber () > 0) {
			fProt.prot ("Folgende Metadaten in Exif "+(getFunktion ().charAt (0) == 'T' ? "zu schreiben" : "geschrieben"));
			if (this.getAz_SerialNumber () > 0) {
				fProt.prot ("SerialNumber                       : "+this.getAz_SerialNumber ());
			}
			if (this.getAz_ImageNumber () > 0) {
				fProt.prot ("ImageNumber                        : "+this.getAz_ImageNumber ());
			}
			if (this.getAz_ImageHistory () > 0) {
				fProt.prot ("ImageHistory                        : "+this.getAz_ImageHistory ());
			}
			if (this.getAz_Make () > 0) {
				fProt.prot ("Make                               : "+this.getAz_Make ());
			}
			if (this.getAz_Model () > 0) {
				fProt.prot ("Model                              : "+this.getAz_Model ());
			}
			if (this.getAz_ModelNotice () > 0) {
				fProt.prot ("ModelNotice                        : "+this.getAz_ModelNotice ());
			}
			if (this.getAz_OriginalFileName () > 0) {
				fProt.prot ("OriginalFileName                   : "+this.getAz_OriginalFileName ());
			}
			if (this.getAz_Artist () > 0) {
				fProt.prot ("Artist                             : "+this.getAz_Artist ());
			}
			if (this.getAz_Copyright () > 0) {
				fProt.prot ("Copyright                          : "+this.getAz_Copyright ());
			}
			if (this.getAz_ProcessingSoftware () > 0) {
				fProt.prot ("ProcessingSoftware                 : "+this.getAz_ProcessingSoftware ());
			}
		}
		if (this.getAz_CreatorTool () > 0) {
			fProt.prot ("Tag(s) XMP:Creator "+(getFunktion ().charAt(0) == 'T' ? "werden" : "wurden")+" geloescht: "+this.getAz_CreatorTool ());
		}
		if (getFunktion ().compareTo ("T") != 0) {
			// After a non-test run Funktion is reset to "T", so a following run on the same object
			// only tests.
			this.setFunktion ("T");                 // fuer naechsten Run
		}
	}

	/**
	* setzt Zaehler zurueck und stimmt abhaengige Parameter aufeinander ab
	*/
	void runVorlauf () {
		this.initAz_datum_change_failed ();
		this.initAz_datum_changed ();
		this.initAz_datum_ok ();
		this.initAz_datum_to_change ();
		this.initAz_datumfelder_nicht_korrekt ();
		this.initAz_name_ok ();
		this.initAz_rename_failed ();
		this.initAz_rename_nicht_entscheidbar ();
		this.initAz_kamera_unbekannt ();
		this.initAz_renamed ();
		this.initAz_to_rename ();
		this.initAz_Artist ();
		this.initAz_Copyright ();
		this.initAz_ImageNumber ();
		this.initAz_ImageHistory ();
		this.initAz_Make ();
		this.initAz_Model ();
		this.initAz_ModelNotice ();
		this.initAz_OriginalFileName ();
		this.initAz_ProcessingSoftware ();
		this.initAz_SerialNumber ();
		this.initAz_CreatorTool ();
		// The name table is written only when its name has more than one character.
		this.setNamensTabelleSchreiben (this.getNamensTabelle ().length() > 1);
		if (isExifBasisdatenSchreiben ()) {
			// Basic data and all tags are mutually exclusive, and basic data wins.
			this.setExifAlleTagsSchreiben (false);			// beides geht nicht
		}
		if (isOriginalDateinamen ()) {
			// Original names and sortable names are mutually exclusive.
			this.setSortierbareNamen (false);
		}
		// Tags are written when either mode is active. This must follow the adjustment above.
		this.setExifTagsSchreiben (this.isExifAlleTagsSchreiben () || this.isExifBasisdatenSchreiben ());
	}

	/**
	* liest Parameter AutomatischVorneAbschneiden
	* @see #AutomatischVorneAbschneiden
	*/
	public void setAutomatischVorneAbschneiden () {
	    this.AutomatischVorneAbschneiden = FParam.getBooleanParameter ("AutomatischVorneAbschneiden",this.ArgTab);
	}

	/**
	* @param b true/false
	* @see #AutomatischVorneAbschneiden
	*/
	public void setAutomatischVorneAbschneiden (boolean b) {
	    this.AutomatischVorneAbschneiden = b;
	}

	/**
	* vergibt Medien ohne Bildnummer, nach Aufnahmedatum sortiert, fortlaufende Nummern ab maxBildNr+1
	* @param exifFotos
	* @param maxBildNr
	* @param exifStatement
	*/
	private void setBildnummerAuto (ArrayList<RenameMedienZeile> exifFotos,int maxBildNr,ArrayList<String> exifStatement) {
		int bildNr = 1;
		ArrayList<String> sortDatum = new ArrayList<String>();
		String datum = "";
		String[] datumSort = {""};
		int index = -1;
		for(int i = 0; i < exifFotos.size(); i++) {
			RenameMedienZeile exifFoto = exifFotos.get(i);
			// Files without a four-digit number and without a matching target name are numbered.
			// Only dates longer than 18 characters, i.e. complete date and time, are used.
			if (
				exifFoto.getBildnummer4stellig ().length () < 4
			&&
				exifFoto.getFileNameBase ().compareTo (exifFoto.getOriginalFileNameSoll ()) != 0			// kein Soll vorhanden IMG_xxx
			) {
				datum = exifFoto.getDateTimeOriginal ();
				if (datum.length () > 18) {
					// Sort key "yyyy.MM.dd-HH:mm:ss", a tab, then the list index. For example
					// "24.12.2021-10:00:00" at index 5 gives "2021.12.24-10:00:00\t5", so sorting
					// is chronological and the index is recovered after the tab.
					sortDatum.add (datum.substring (6, 10)+datum.substring (2, 6)+datum.substring (0, 2)+datum.substring (10)+"\t"+i);
				}
			}
		datumSort = FQuickSort.instance ().quickSort (FString.arrayListToStringArray (sortDatum));
		}
		String zeile[] = new String[exifFotos.size()];				// komplette Dateiliste, zum schauen
		for (int i = 0; i < exifFotos.size(); i++) {
			RenameMedienZeile exifFoto = exifFotos.get(i);
			zeile[i] = exifFoto.getFileNameBase ()+"\t"
				+exifFoto.getFileNameExtend ()+"\t"
				+exifFoto.getDateTimeOriginal ()+"\t"
				+exifFoto.getFileNameBaseNeu ()+"\t"
				+exifFoto.getBildnummer4stellig ()+"\t"
				+exifFoto.getFileNumber ()+"\t"
				+exifFoto.getImageNumber ()+"\t"
				+exifFoto.getImageNumberSoll ()+"\t"
				+exifFoto.getOriginalFileNameSoll ()
				;
		}
		new FFile ("/Volumes/RamDisk/Liste.txt").StringArrayToInhalt (zeile);
		zeile = new String[exifFotos.size()+1];						// komplette Dateiliste, zum verifizeiren
		for (int i = 0; i < exifFotos.size(); i++) {
			RenameMedienZeile exifFoto = exifFotos.get(i);
			if (i == 0) {
				zeile[0] = exifFoto.printAllHeader ();
			}
			zeile[i+1] = exifFoto.printAll ();
		}
		new FFile ("/Volumes/RamDisk/ListeAlle.txt").StringArrayToInhalt (zeile);
		zeile = new String[datumSort.length];						// nur die noch nicht mit Bildnummer versehenen
		for (int i = 0;i<datumSort.length;i++) {
			// neuen Namen und OriginalFileNameSoll vorgeben
			index =  Integer.parseInt (datumSort[i].split ("\t")[1]);
			RenameMedienZeile exifFoto = exifFotos.get(index);
			// Numbers continue after the maximum, e.g. with maxBildNr 1200 the earliest file gets
			// "M50_xx_1201" and "IMG_1201".
			exifFotos.get(index).setFileNameBaseNeu (exifFoto.getKameraNameKurz ()+"_xx_"+(maxBildNr+bildNr));
			// Videos get the "MVI_" stem, all other media "IMG_".
			exifFotos.get(index).setOriginalFileNameSoll ((exifFotos.get(index).isVideo () ? "MVI_" : "IMG_")+(maxBildNr+bildNr));			// gibt auch MP4
			zeile[i] = exifFoto.getFileNameBase ()+"\t"
					+exifFoto.getFileNameExtend ()+"\t"
					+exifFoto.getDateTimeOriginal ()+"\t"
					+exifFoto.getFileNameBaseNeu ()+"\t"
					+exifFoto.getBildnummer4stellig ()+"\t"
					+exifFoto.getFileNumber ()+"\t"
					+exifFoto.getImageNumber ()+"\t"
					+exifFoto.getImageNumberSoll ()+"\t"
					+exifFoto.getOriginalFileNameSoll ()
					;
			bildNr++;
			}
		new FFile ("/Volumes/RamDisk/Liste1.txt").StringArrayToInhalt (zeile);
	}

	/**
	* liest Parameter CheckAusgabedatei
	* @see #CheckAusgabedatei
	*/
	public void setCheckAusgabedatei () {
		this.CheckAusgabedatei = FParam.getStringParameter ("CheckAusgabedatei",ArgTab);
	}

	/**
	* @param s Parameterwert CheckAusgabedatei
	* @see #CheckAusgabedatei
	*/
	public void setCheckAusgabedatei (String s) {
		this.CheckAusgabedatei = FParam.checkStringParameter ("CheckAusgabedatei",s,ArgTab);
	}

	/**
	* liest Parameter CheckAutor
	* @see #CheckAutor
	*/
	public void setCheckAutor () {
		this.CheckAutor = FParam.getBooleanParameter ("CheckAutor",this.ArgTab);
	}

	/**
	* @param b Parameterwert
	* @see #CheckAutor
	*/
	public void setCheckAutor (boolean b) {
		this.CheckAutor = b;
	}

	/**
	* liest Parameter CheckCopyright
	* @see #CheckCopyright
	*/
	public void setCheckCopyright () {
		this.CheckCopyright = FParam.getBooleanParameter ("CheckCopyright",this.ArgTab);
	}

	/**
	* @param b true/false
	* @see #CheckCopyright
	*/
	public void setCheckCopyright (boolean b) {
		this.CheckCopyright = b;
	}

	/**
	* liest Parameter Checkdatei
	* @see #Checkdatei
	*/
	public void setCheckdatei () {
		this.Checkdatei = FParam.getStringParameter ("Checkdatei",ArgTab);
	}

	/**
	* @param s Parameterwert Checkdatei
	* @see #Checkdatei
	*/
	public void setCheckdatei (String s) {
		this.Checkdatei = FParam.checkStringParameter ("Checkdatei",s,ArgTab);
	}

	/**
	* baut die Kameratabelle aus der Checkdatei, den fest hinterlegten Kameras und ggf. dem Eintrag fuer unbekannte Kameras auf
	* @see #getKameraDaten(String, String, String)
	* @see #CheckKameraDaten
	*/
	private void setCheckKameraDaten () {
		int az_spalten = 9;
		String[][] liste_x = {
			{"Canon EOS 400D DIGITAL","1881161319","2007.01.01","2099.12.31","E400","*","IMG_","Erika Beispiel, Musterstadt",""},
			{"Canon EOS M50","223030000769","2021.05.08","2099.12.31","M50","*","IMG_","Erika Beispiel, Musterstadt",""},
			{"EPSON XP-4100 Series","*","2021.08.21","2099.12.31","EPS","*","IMG_","Erika Beispiel, Musterstadt",""},
			{"Medion MD 90070","*","2022.01.21","2099.12.31","MED","*","IMG_","Erika Beispiel, Musterstadt",""},
			{"Reflecta Diascanner 6000","*","2021.08.23","2021.12.31","REFL","*","IMG_","Erika Beispiel, Musterstadt",""},
			{"iPad","DMQKLHAWF182","2013.06.25","2099.12.31","iPad4","*","IMG_","Erika Beispiel, Musterstadt",""},
			{"iPhone 5s","DNPLTQPBFFG8","2014.02.20","2099.12.31","iPh5s","*","IMG_","Erika Beispiel, Musterstadt",""},
			{"iPhone 5S","DNPLTQPBFFG8","2014.02.20","2099.12.31","iPh5s","*","IMG_","Erika Beispiel, Musterstadt",""},
			{"iPhone SE","DX4W3L3JHTVL","2018.02.09","2099.12.31","iPhSE","*","IMG_","Erika Beispiel, Musterstadt",""},
			{"iPhone SE (1st generation)","DX4W3L3JHTVL","2018.02.09","2099.12.31","iPhSE","*","IMG_","Erika Beispiel, Musterstadt",""},
			{"DownloadFromWeb","DownloadFromWeb","1970.01.01","2099.12.31","WebDl","*","WebDl_","",""},
			{"Screenshot","Screenshot","1970.01.01","2099.12.31","Scrsh","*","Scrsh_","Erika Beispiel, Musterstadt",""},
			{"WhatsApp","WhatsApp","1970.01.01","2099.12.31","WhA","*","WhatsA_","Erika Beispiel, Musterstadt",""},
			{"Webcam","Webcam","1970.01.01","2099.12.31","Webc","*","Webcam_","Erika Beispiel, Musterstadt",""},
			{"Scanned","Scanned","1900.01.01","2099.12.31","Scan","00","Scan_","Erika Beispiel, Musterstadt",""},
			{"DSC-W210","","2011.11.26","2011.11.27","Sony","W210","DSC_","",""},
			{"DSC-P100","","2017.07.09","2017.07.09","Sony","P100","DSC_","",""},
			{"NIKON D5000","","2011.11.26","2013.05.30","NIKON","D5000","DSC_","",""},
			{"NIKON D5100","","2017.07.09","2017.07.09","NIKON","D5100","DSC_","",""},
			{"NIKON D70s","","2011.11.26","2011.11.27","NIKON","D70s","DSC_","",""},
			{"DMC-TZ25","","2013.03.15","2013.03.21","Panasonic","TZ25","DSC_","Erika Beispiel, Musterstadt","Kamera von Peter geliehen"},
			{"E5000","","2000.01.01","2009.12.31","Nikon","E5000","DSC_","Erika Beispiel, Musterstadt","Kamera von der Beispiel AG ausgeliehen"},
			{"Canon A1","","1980.04.01","1980.08.31","A1","*","IMG_","Erika Beispiel, Musterstadt","Kamera von Klaus geliehen"},
			{"Canon A1","","1981.08.01","1998.05.18","A1","*","IMG_","Erika Beispiel, Musterstadt","Kamera bei Triest am 18.Mai 1998 gestohlen"},
			{"Canon A1","2077614","1998.05.27","2008.12.31","A1","*","IMG_","Erika Beispiel, Musterstadt","Am 27.Mai 1998 gebraucht gekauft"},
			{"Canon EOS 50","1754252","2000.01.01","2007.12.31","E50","*","IMG_","Erika Beispiel, Musterstadt",""},
			{"Rollei B 35","","1970.01.01","1995.12.31","B35","*","IMG_","Erika Beispiel, Musterstadt",""},
			{"5310 XpressMusic","","2007.01.01","2011.12.31","Nokia","XpressMusic","IMG_","Erika Beispiel, Musterstadt","Diensthandy von der Beispiel AG"},
		};
		String[][] liste_imp = FString.convertStringArrayToTabelle (new FFile (this.getCheckdatei ()).inhaltToStringArray (),az_spalten,false);
		String[][] liste = new String[liste_x.length+liste_imp.length+ (this.isUnbekannteKamerasHaendeln () ? 1 : 0)][az_spalten];
		// Imported rows go first so that getKameraDaten finds them before the built-in ones.
		for (int i=0;i<liste_imp.length;i++) {
			for (int j=0;j<az_spalten;j++) {
				liste[i][j] = liste_imp[i][j];
			}
		}
		for (int i=0;i<liste_x.length;i++) {
			for (int j=0;j<az_spalten;j++) {
				liste[liste_imp.length+i][j] = liste_x[i][j];
			}
		}
		if (this.isUnbekannteKamerasHaendeln ()) {
			for (int j=0;j<az_spalten;j++) {
				// The unknown-camera row is appended last, so it matches only after all real
				// cameras.
				liste[liste_x.length+liste_imp.length][j] = KameraUnbekannt[j];
			}
		}
		this.CheckKameraDaten = liste;
	}

	/**
	* liest Parameter CheckPrint
	* @see #CheckPrint
	*/
	public void setCheckPrint () {
		this.CheckPrint = FParam.getBooleanParameter ("CheckPrint",ArgTab);
	}

	/**
	* @param b Parameterwert CheckPrint
	* @see #CheckPrint
	*/
	public void setCheckPrint (boolean b) {
		this.CheckPrint = b;
	}

	/**
	* liest Parameter CheckSerienNummer
	* @see #CheckSerienNummer
	*/
	public void setCheckSerienNummer () {
		this.CheckSerienNummer = FParam.getBooleanParameter ("CheckSerienNummer",ArgTab);
	}

	/**
	* @param b Parameterwert CheckSerienNummer
	* @see #CheckSerienNummer
	*/
	public void setCheckSerienNummer (boolean b) {
		this.CheckSerienNummer = b;
	}

	/**
	* liest Parameter DeltaBeiZeitvergleich
	* @see #DeltaBeiZeitvergleich
	*/
	public void setDeltaBeiZeitvergleich () {
		this.DeltaBeiZeitvergleich = FParam.getIntParameter ("DeltaBeiZeitvergleich",this.ArgTab);
	}

	/**
	* @param i
	* @see #DeltaBeiZeitvergleich
	*/
	public void setDeltaBeiZeitvergleich (int i) {
		this.DeltaBeiZeitvergleich = FParam.checkIntParameter ("DeltaBeiZeitvergleich",i,this.ArgTab);
	}

	/**
	* @param i
	* @see #DeltaBeiZeitvergleich
	*/
	public void setDeltaBeiZeitvergleich (String i) {
		this.DeltaBeiZeitvergleich = FParam.checkIntParameter ("DeltaBeiZeitvergleich",i,this.ArgTab);
	}

	/**
	* liest Parameter Exif2ModifyDate
	* @see #Exif2ModifyDate
	*/
	public void setExif2ModifyDate () {
		this.Exif2ModifyDate = FParam.getBooleanParameter ("Exif2ModifyDate",ArgTab);
	}

	/**
	* @param b Parameterwert
	* @see #Exif2ModifyDate
	*/
	public void setExif2ModifyDate (boolean b) {
		this.Exif2ModifyDate = b;
	}

	/**
	* liest Parameter ExifAlleTagsSchreiben
	* @see #ExifAlleTagsSchreiben
	*/
	public void setExifAlleTagsSchreiben () {
		this.ExifAlleTagsSchreiben = FParam.getBooleanParameter ("ExifAlleTagsSchreiben",ArgTab);
	}

	/**
	* @param b Parameterwert
	* @see #ExifAlleTagsSchreiben
	*/
	public void setExifAlleTagsSchreiben (boolean b) {
		this.ExifAlleTagsSchreiben = b;
	}

	/**
	* liest Parameter ExifBasisdatenSchreiben
	* @see #ExifBasisdatenSchreiben
	*/
	public void setExifBasisdatenSchreiben () {
		this.ExifBasisdatenSchreiben = FParam.getBooleanParameter ("ExifBasisdatenSchreiben",this.ArgTab);
	}

	/**
	* @param exifBasisdatenSchreiben
	* @see #ExifBasisdatenSchreiben
	*/
	public void setExifBasisdatenSchreiben (boolean exifBasisdatenSchreiben) {
		this.ExifBasisdatenSchreiben = exifBasisdatenSchreiben;
	}

	/**
	* liest Parameter ExifBasisdatenSchreiben
	* @see #ExifBasisdatenSchreiben
	*/
	public void setExifFileNumberSchreiben () {
		this.ExifBasisdatenSchreiben = FParam.getBooleanParameter ("ExifBasisdatenSchreiben",this.ArgTab);
	}

	/**
	* liest Parameter ExifAlleTagsSchreiben
	* @see #ExifAlleTagsSchreiben
	*/
	public void setExifTagsSchreiben () {
		this.ExifAlleTagsSchreiben = FParam.getBooleanParameter ("ExifAlleTagsSchreiben",ArgTab);
	}

	/**
	* @param b Parameterwert
	* @see #ExifTagsSchreiben
	*/
	public void setExifTagsSchreiben (boolean b) {
		this.ExifTagsSchreiben = b;
	}

	/**
	* liest Parameter ExifTagsUeberSchreiben
	* @see #ExifTagsUeberSchreiben
	*/
	public void setExifTagsUeberSchreiben () {
		this.ExifTagsUeberSchreiben = FParam.getBooleanParameter ("ExifTagsUeberSchreiben",this.ArgTab);
	}

	/**
	* @param processSoftwareSchreiben true false
	* @see #ExifTagsUeberSchreiben
	*/
	public void setExifTagsUeberSchreiben (boolean processSoftwareSchreiben) {
		this.ExifTagsUeberSchreiben = processSoftwareSchreiben;
	}

	/**
	* liest Parameter ExifToolParm
	* @see #ExifToolParm
	*/
	public void setExifToolParm () {
		this.ExifToolParm = FParam.getStringParameter ("ExifToolParm",ArgTab);
	}

	/**
	* @param s
	* @see #ExifToolParm
	*/
	public void setExifToolParm (String s) {
		this.ExifToolParm = FParam.checkStringParameter ("ExifToolParm",s,ArgTab);
	}

	/**
	* liest Parameter FileNameAutoMinimum
	* @see #getFileNameAutoMinimum ()
	*/
	public void setFileNameAutoMinimum () {
		this.FileNameAutoMinimum = FParam.getIntParameter ("FileNameAutoMinimum",this.ArgTab);
	}

	/**
	* @param i
	* @see #getFileNameAutoMinimum ()
	*/
	public void setFileNameAutoMinimum (int i) {
		this.FileNameAutoMinimum = FParam.checkIntParameter ("FileNameAutoMinimum",i,this.ArgTab);
	}

	/**
	* @param i Minimum
	* @see #getFileNameAutoMinimum ()
	*/
	public void setFileNameAutoMinimum (String i) {
		this.FileNameAutoMinimum = FParam.checkIntParameter ("FileNameAutoMinimum",i,this.ArgTab);
	}

	/**
	* liest Parameter Funktion
	* @see #Funktion
	*/
	public void setFunktion () {
		this.Funktion = FParam.getStringParameter ("Funktion",ArgTab);
	}

	/**
	* @param f Funktion
	* @see #Funktion
	*/
	public void setFunktion (String f) {
		this.Funktion = FParam.checkStringParameter ("Funktion",f,ArgTab);
	}

	/**
	* liest Parameter GPSDatumVerwenden
	* @see #GPSDatumVerwenden
	*/
	public void setGPSDatumVerwenden () {
		this.GPSDatumVerwenden = FParam.getBooleanParameter ("GPSDatumVerwenden",ArgTab);
	}

	/**
	* @param b Parameterwert
	* @see #GPSDatumVerwenden
	*/
	public void setGPSDatumVerwenden (boolean b) {
		this.GPSDatumVerwenden = b;
	}

	/**
	* schreibt den KameraBildStamm
	* @param kameraBildStamm the KameraBildStamm to set
	*/
	public void setKameraBildStamm (String kameraBildStamm) {
		KameraBildStamm = kameraBildStamm;
	}

	/**
	* schreibt Kameraname im Bild
	* @param kameraNameImBild the KameraNameImBild to set
	*/
	public void setKameraNameImBild (String kameraNameImBild) {
		KameraNameImBild = kameraNameImBild;
	}

	/**
	* schreibt KameraSerie
	* @param kameraSerie the KameraSerie to set
	*/
	public void setKameraSerie (String kameraSerie) {
		KameraSerie = kameraSerie;
	}

	/**
	* liest Parameter NamensTabelle
	* @see #NamensTabelle
	*/
	public void setNamensTabelle () {
		this.NamensTabelle = FParam.getStringParameter ("NamensTabelle",ArgTab);
	}

	/**
	* @param n Namen fuer Tabelle der Namen
	* @see #NamensTabelle
	*/
	public void setNamensTabelle (String n) {
		this.NamensTabelle = FParam.checkStringParameter ("NamensTabelle",n,ArgTab);
	}

	/**
	* setzt, ob die Namenstabelle geschrieben wird
	* @param namensTabelleSchreiben the NamensTabelleSchreiben to set
	*/
	private void setNamensTabelleSchreiben (boolean namensTabelleSchreiben) {
		NamensTabelleSchreiben = namensTabelleSchreiben;
	}

	/**
	* liest Parameter OriginalDateinamen
	* @see #OriginalDateinamen
	*/
	public void setOriginalDateinamen () {
		this.OriginalDateinamen = FParam.getBooleanParameter ("OriginalDateinamen",ArgTab);
	}

	/**
	* setzt, ob zu den Originaldateinamen umbenannt werden soll
	* @param b true, wenn Dateinamen wie IMG_9999 sein sollen, sonst false
	* @see #OriginalDateinamen
	*/
	public void setOriginalDateinamen (boolean b) {
		this.OriginalDateinamen = b;
	}

	/**
	* liest Parameter OriginalFileNameAuto
	* @see #OriginalFileNameAuto
	*/
	public void setOriginalFileNameAuto () {
		this.OriginalFileNameAuto = FParam.getBooleanParameter ("OriginalFileNameAuto",ArgTab);
	}

	/**
	* setzt, ob der OriginalFileName automatisch vergeben wird, falls nicht ermittelbar
	* @param b
	* @see #OriginalFileNameAuto
	*/
	public void setOriginalFileNameAuto (boolean b) {
		this.OriginalFileNameAuto = b;
	}

	/**
	* liest Parameter SortierbareNamen
	* @see #SortierbareNamen
	*/
	public void setSortierbareNamen () {
		this.SortierbareNamen = FParam.getBooleanParameter ("SortierbareNamen",ArgTab);
	}

	/**
	* @param b true/false
	* @see #SortierbareNamen
	*/
	public void setSortierbareNamen (boolean b) {
		this.SortierbareNamen = b;
	}

	/**
	* liest Parameter SortierbarGrossKlein
	* @see #SortierbarGrossKlein
	*/
	public void setSortierbarGrossKlein () {
		this.SortierbarGrossKlein = FParam.getBooleanParameter ("SortierbarGrossKlein",ArgTab);
	}

	/**
	* @param b true/false
	* @see #SortierbarGrossKlein
	*/
	public void setSortierbarGrossKlein (boolean b) {
		this.SortierbarGrossKlein = b;
	}

	/**
	* liest Parameter UnbekannteKamerasHaendeln
	*/
	public void setUnbekannteKamerasHaendeln () {
		UnbekannteKamerasHaendeln = FParam.getBooleanParameter ("UnbekannteKamerasHaendeln",ArgTab);
	}

	/**
	* @param unbekannteKamerasHaendeln the UnbekannteKamerasHaendeln to set
	*/
	public void setUnbekannteKamerasHaendeln (boolean unbekannteKamerasHaendeln) {
		UnbekannteKamerasHaendeln = unbekannteKamerasHaendeln;
	}

	/**
	* liest Parameter Verzeichnis
	* @see #Verzeichnis
	*/
	public void setVerzeichnis () {
		this.Verzeichnis = FParam.getStringParameter ("Verzeichnis",ArgTab);
	}

	/**
	* @param v Verzeichnis
	* @see #Verzeichnis
	*/
	public void setVerzeichnis (String v) {
		this.Verzeichnis = FParam.checkStringParameter ("Verzeichnis",v,ArgTab);
	}

	/**
	* liest Parameter VorneAbschneiden
	* @see #VorneAbschneiden
	*/
	public void setVorneAbschneiden () {
		this.VorneAbschneiden = FParam.getIntParameter ("VorneAbschneiden",ArgTab);
	}

	/**
	* @param i
	* @see #VorneAbschneiden
	*/
	public void setVorneAbschneiden (int i) {
		this.VorneAbschneiden = FParam.checkIntParameter ("VorneAbschneiden",i,ArgTab);
	}

	/**
	* @param i
	* @see #VorneAbschneiden
	*/
	public void setVorneAbschneiden (String i) {
		this.VorneAbschneiden = FParam.checkIntParameter ("VorneAbschneiden",i,ArgTab);
	}

	/**
	* liest alle in der ArgTab befindlichen Parameter und setzt diese.
	*/
	public void setWerteAusArgTab () {
		this.setVerzeichnis ();
		this.setExifToolParm ();
		this.setFunktion ();
		this.setCheckAutor ();
		this.setCheckCopyright ();
		this.setCheckSerienNummer ();
		this.setCheckdatei ();
		this.setCheckAusgabedatei ();
		this.setCheckPrint ();
		this.setGPSDatumVerwenden ();
		this.setDeltaBeiZeitvergleich ();
		this.setExif2ModifyDate ();
		this.setExifBasisdatenSchreiben ();
		this.setExifAlleTagsSchreiben ();
		this.setExifTagsUeberSchreiben ();
		this.setOriginalFileNameAuto ();
		this.setFileNameAutoMinimum ();
		this.setOriginalDateinamen ();
		this.setSortierbareNamen ();
		this.setAutomatischVorneAbschneiden ();
		this.setVorneAbschneiden ();
		this.setSortierbarGrossKlein ();
		this.setUnbekannteKamerasHaendeln ();
		this.setNamensTabelle ();
	}

	/**
	* zeigt geladene und verwendete Parameterwerte an
	*/
	public void zeigenParameter () {
		FProt fProt = FProt.instance ();
		fProt.prot ("Eingabeverzeichnis                                                     :"+this.getVerzeichnis ());
		fProt.prot ("zuaetzliche Exiftool-Parameter                                         :"+this.getExifToolParm ());
		fProt.prot ("Funktion                                                               :"+this.getFunktion ());
		fProt.prot ("Artist (Kuenstler) ueberpruefen                                        :"+this.isCheckAutor ());
		fProt.prot ("Copyright ueberpruefen                                                 :"+this.isCheckCopyright ());
		fProt.prot ("Seriennummer der Camera ueberpruefen                                   :"+this.isCheckSerienNummer ());
		fProt.prot ("Datei mit zusaetzlichen Checkangaben                                   :"+this.getCheckdatei ());
		fProt.prot ("Checkangaben auf Datei ausgeben                                        :"+this.getCheckAusgabedatei ());
		fProt.prot ("Checkangaben ausgeben                                                  :"+this.isCheckPrint ());
		fProt.prot ("GPSDatum statt ExifOriginalDatum verwenden                             :"+this.isGPSDatumVerwenden ());
		fProt.prot ("erlaubter Zeitunterschied zwischen Exif- und Dateidatum in Sekunden    :"+this.getDeltaBeiZeitvergleich ());
		fProt.prot ("ExifDatum nach Filedatum schreiben                                     :"+this.isExif2ModifyDate ());
		fProt.prot ("Nur FileNumber, Seriennummer, Modell, ... mit Exiftool schreiben       :"+this.isExifBasisdatenSchreiben ());
		fProt.prot ("alle ExifTags mit Exiftool schreiben                                   :"+this.isExifAlleTagsSchreiben ());
		fProt.prot ("vorhandene ExifTags ueberschreiben                                     :"+this.isExifTagsUeberSchreiben ());
		fProt.prot ("OriginalFileName automatisch setzen, falls nicht ermittelbar           :"+this.isOriginalFileNameAuto ());
		fProt.prot ("Minimum fuer OriginalFileName automatisch setzen                       :"+this.getFileNameAutoMinimum ());
		fProt.prot ("Rename zu Original-Dateinamen                                          :"+this.isOriginalDateinamen ());
		fProt.prot ("Dateinamen sortierbar machen                                           :"+this.isSortierbareNamen ());
		fProt.prot ("Dateinamen sortierbar mit String: Stellen vorne automatisch abschneiden:"+this.isAutomatischVorneAbschneiden ());
		fProt.prot ("Dateinamen sortierbar mit String: Stellen vorne abschneiden            :"+this.getVorneAbschneiden ());
		fProt.prot ("Dateinamen sortierbar mit String in Grosskleinschreibung               :"+this.isSortierbarGrossKlein ());
		fProt.prot ("Bilder mit unbekannter Kamera automatisch mit beruecksichtigen         :"+this.isUnbekannteKamerasHaendeln());
		fProt.prot ("Name fuer Liste der Namen                                              :"+this.getNamensTabelle ());
	}
}

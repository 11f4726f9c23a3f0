package de.dorrira.jfi.Uti;

import de.dorrira.jfi.ChangeChars;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URI;
import java.nio.charset.Charset;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Erweiterung von File um Funktionen fuer lokale Dateizugriffe
 * (lesen, schreiben, kopieren, auflisten).
 */
public class FFile extends File {
	private static final long serialVersionUID = 1L;
	/**
	 * findAndCountChar: 
	 * Beim Zaehlen nach jedem vorkommenden Zeichen wird geprueft, ob das Zeichen
	 * schon gefunden wurde - dann wird dessen Position zurueckgeliefert. Wurde das
	 * Zeichen noch nicht gefunden, wird es am Ende der verwendeten Tabelle angehaengt
	 * und die neue Position zurueck geliefert, um den Zaehler erhoehen zu koennen.
	 * 
	 * @param tab           Tabelle aller schon gefundenen Zeichen 
	 * @param anzahlSpalten Anzahl schon gefundener verschiedener Zeichen
	 * @param charIn        zu pruefendes Zeichen 
	 * @return              Position in der Tabelle  
	 */
	public static int findAndCountChar(char[] tab, int anzahlSpalten, char charIn) {
		// A linear search is used; the table is expected to stay small. If the character is
		// missing, the caller's table must have room at index anzahlSpalten, or the write throws
		// ArrayIndexOutOfBoundsException.
		int pos = -1;
		for (int i = 0; i < anzahlSpalten; i++) {
			if (tab[i] == charIn) {
				pos = i;
				break;
			}
		}

		if (pos == -1) {
			tab[anzahlSpalten] = charIn;
			pos = anzahlSpalten;
		}
		return pos;
	}
	/**
	 * isAudio prüft, ob als Musik anerkannte Datei vorliegt
	 * 
	 * @param inName String Dateiname
	 * @return true, wenn gefunden
	 */
	private static boolean isAudio(String inName) {
		String Name = inName.toUpperCase();
		if (Name.endsWith(".WAV") 
		 || Name.endsWith(".MP3") 
		 || Name.endsWith(".OGG")
		 || Name.endsWith(".FLAC")
		 || Name.endsWith(".AIFF")
				) {
			return true;
		}
		else
		{
			return false;
		}
	}
	/**
	 * isGIF prüft, ob als GIF anerkannte Datei vorliegt
	 * 
	 * @param inName String Dateiname
	 * @return true, wenn gefunden
	 */
	private static boolean isGIF(String inName) {
		String Name = inName.toUpperCase();
		return Name.endsWith(".GIF");
	}
	/**
	 * isMovie prüft, ob als Movie anerkannte Datei vorliegt
	 * 
	 * @param inName String Dateiname
	 * @return true, wenn gefunden
	 */
	private static boolean isMovie(String inName) {
		String Name = inName.toUpperCase();
		if (Name.endsWith(".AVI") 
		 || Name.endsWith(".MP4") 
		 || Name.endsWith(".MPEG") 
		 || Name.endsWith(".MPG")
		 || Name.endsWith(".TS")
		 || Name.endsWith(".MOV")) {
			return true;
		}
		else
		{
			return false;
		}
	}
	/**
	 * isMP3File prüft, ob MP3-File vorliegt
	 * 
	 * @param inName String Dateiname
	 * @return true, wenn gefunden
	 */
	private static boolean isMP3File(String inName) {
		String Name = inName.toUpperCase();
		return Name.endsWith(".MP3");
	}
	/**
	 * isPDF prüft, ob als PDF-File vorliegt
	 * 
	 * @param inName String Dateiname
	 * @return true, wenn gefunden
	 */
	private static boolean isPDF(String inName) {
		String Name = inName.toUpperCase();
		return Name.endsWith(".PDF");
	}
	/**
	 * isPicture prüft, ob als Bild anerkannte Datei vorliegt
	 * 
	 * @param inName String Dateiname
	 * @return true, wenn gefunden
	 */	
	private static boolean isPicture(String inName) {
		String Name = inName.toUpperCase();
		if (Name.endsWith(".JPG") 
		 || Name.endsWith(".JPEG") 
		 || Name.endsWith(".GIF") 
		 || Name.endsWith(".TIF") 
		 || Name.endsWith(".BMP")
		 || Name.endsWith(".PNG")
		 || Name.endsWith(".TIF")
			) {
			return true;
		}
		else
		{
			return false;
		}
	}
	/**
	 * isVideo prüft, ob als Video anerkannte Datei vorliegt
	 * 
	 * @param inName String Dateiname
	 * @return true, wenn gefunden
	 */
	private static boolean isVideo(String inName) {
		String Name = inName.toUpperCase();
		if (Name.endsWith(".MPG") 
		 || Name.endsWith(".MPEG") 
		 || Name.endsWith(".MP4") 
		 || Name.endsWith(".MOV") 
		 || Name.endsWith(".MV4") 
		 || Name.endsWith(".M4V") 
		) {
			return true;
		}
		else
		{
			return false;
		}
	}
	FileInputStream						LesenDatei 					= null;
	final private ArrayList<String>		Dateien 					= new ArrayList<String>();
	private BufferedWriter				Liste						= null;
	// intern zur Steuerung der Bearbeitung
	private String						listBasisPfad;
	private int							TiefeListRekursiv			= 0;
	// Konfiguration
	final int							Ausgabe_alle_X				= 1000;
	// welche Dateien/Verzeichnis sollen ausgewählt werden (Regular Expression)
	private String 						auswahlDatei 				= "";
	private boolean 					auswahlDateiExclude 		= false;
	private boolean 					ausgabeNurNamen 			= false;
	private boolean 					ausgabeVerzeichnisRelativ 	= false;
	private boolean 					auswahlVerzeichnisExclude 	= false;
	private boolean 					auswahlDateiIgnoreCase		= true;
	private boolean 					auswahlVerzeichnisIgnoreCase= true;
	private String 						auswahlVerzeichnis 			= "";
	private String 						auswahlAusgabeListe 		= "";
	private long 						auswahlGroesse 				= 0;
	/**
	 * Wahl irgendeiner Kombination aus 'D'(efault), 'T'(ag), 'M'(onat), 'J'(ahr), 'S'(tunde), ':'
	 */
	private char 						auswahlDatumZeitArt 		= 'D';
	/**
	 * Mindestanzahl (>0) bzw. Grenze (<0) der Dateien in einem Verzeichnis inkl. Unterverzeichnissen
	 */
	private int 						auswahlAnzahlDateien 		= 0;
	/**
	 * Tiefe der Verzeichnisse, die rekursiv durchsucht werden. -1 = alle Verzeichnisse
	 */
	private int 						auswahlTiefe 				= -1;
	/**
	 * Minimum der Hardlinks auf eine Datei
	 */
	private int 						auswahlHardLinkCount 		= 1;
	/**
	 * false: Dateinamen an Aufrufer zurueckgeben
	 * true:  Dateinamen in Liste schreiben und nicht an Aufrufer zurueckgeben
	 */
	private boolean 					auswahlAusgabeNurInDatei 	= false;
	private boolean						auswahlNurBilder 			= false;
	private boolean						auswahlNurVideos 			= false;
	/**
	 * vorheriges Sortieren nach Dateinamen
	 */
	private boolean						presortFiles 				= false;
	private boolean						ausgabeDateien 				= true;
	private boolean						ausgabeVerzeichnisse 		= false;
	private boolean						SortiereAufsteigend			= true;
	private boolean						SortiereNachDatum			= false;
	private boolean						SortiereNachGroesse			= false;
	private boolean						SortiereNachNamen			= true;
	/**
	 * gewuenschter Stichtag
	 */
	private long 						auswahlStichtag 			= 0;
	/**
	 * true:  Datei aelter als Stichtag
	 * false: Datei juenger als Stichtag
	 */
	private boolean						auswahlStichVergleichAelter	= false;
	/**
	 * Konstruktor des von FFile erbenden Objekts
	 * 
	 * @param dir       File Verzeichnis der Datei 
	 * @param name      String Name dieser Datei
	 */
	public FFile(File dir, String name ) {
		super(dir, name);
	}
	/**
	 * Konstruktor des von FFile erbenden Objekts
	 * 
	 * @param path      String Name dieser Datei incl. Pfad
	 */
	public FFile(String path) {
		super(path);
	}
	/**
	 * Konstruktor des von FFile erbenden Objekts
	 * 
	 * @param path      String Name des Verzeichnis dieser Datei 
	 * @param name      String Name dieser Datei
	 */
	public FFile(String path, String name) {
		super(path, name);
	}
	/**
	 * Konstruktor des von FFile erbenden Objekts
	 * 
	 * @param uri       Uri Pfad der Datei 
	 */
	public FFile(URI uri) {
		super(uri);
	}
	/**
	 * checkDateiGegenAuswahl			Prueft, ob Datei den Kriterien entspricht.
	 * 
	 * @param file      File Objekt der zu pruefenden Datei
	 * @param verz      String Verzeichnis/Pfad der zu pruefenden Datei
	 * @return          true, wenn Dateien Kriterien entspricht
	 */
	public boolean checkDateiGegenAuswahl(File file, String verz) {
		FProt fProt = FProt.instance();

		fProt.prot("checkD: V:" + verz + ", F:" + file.getName(), 3);
		boolean found = true;
		
		if (isAuswahlNurBilder() && !isPicture(file.getName())){
			found = false;
		}
		if (isAuswahlNurVideos() && !isMovie(file.getName())){
			found = false;
		}
		
		if (found) {
			if (getAuswahlDatei().length() > 0) {
				// auf Dateiname pruefen
				try {
					if (isAuswahlDateiIgnoreCase()) {
						// A match equal to the exclude flag rejects the file: without exclude a
						// name that does not match is rejected, with exclude a name that does
						// match is rejected. In ignore-case mode the pattern is matched without
						// regard to case, so pattern classes such as [a-z] match both cases.
						if (file.getName().matches("(?iu)" + getAuswahlDatei()) == isAuswahlDateiExclude()) {
							found = false;
						}
					} else {
						if (file.getName().matches(getAuswahlDatei()) == isAuswahlDateiExclude()) {
							found = false;
						}
					}
				} catch (Exception e) {
					System.err.println(e);
				}
			}
			// wenn weiterhin gefunden und auf Verzeichnispfad pruefen
			if (found && getAuswahlVerzeichnis().length() > 0) {
				try {
					if (isAuswahlVerzeichnisIgnoreCase()) {
						if (verz.matches("(?iu)" + getAuswahlVerzeichnis()) == isAuswahlVerzeichnisExclude()) {
							found = false;
						}
					} else {
						if (verz.matches(getAuswahlVerzeichnis()) == isAuswahlVerzeichnisExclude()) {
							found = false;
						}
					}
				} catch (Exception e) {
					System.err.println(e);
				}
			}
			// Groesse pruefen
			if (found && getGroesse() != 0) {
				if (getGroesse() > 0 && file.length() < getGroesse()) {
					found = false;
				}
				if (getGroesse() < 0 && file.length() >= -getGroesse()) {
					found = false;
				}
			}
			// Anzahl Hardlinks pruefen
			if (found && getHardLinkCount() != 0) {
				if (getHardLinkCount() > 0 && FDatei.getHardlinkCount(file.getAbsolutePath()) < getHardLinkCount()) {
					found = false;
				}
				if (getHardLinkCount() < 0 && FDatei.getHardlinkCount(file.getAbsolutePath()) >= -getHardLinkCount()) {
					found = false;
				}
			}
			// Datum der letzten Anderung pruefen
			if (found && getAuswahlStichtag() > 0) {
				if (isAuswahlStichVergleichAelter() && file.lastModified() >= getAuswahlStichtag()) {
					found = false;
				}
				if (!isAuswahlStichVergleichAelter() && file.lastModified() <= getAuswahlStichtag()) {
					found = false;
				}
			}

		}
		return found;
	}
	/**
	 * checkVerzeichnisGegenAuswahl 	Prueft Verzeichnis Kriterien
	 * 
	 * @param verz      String Verzeichnis/Pfad dieses Verzeichnis
	 * @param anzahl    int Anzahl der Dateien in diesem Verzeichnis
	 * @return          true, wenn Verzeichnis Kriterien entspricht
	 */
	public boolean checkVerzeichnisGegenAuswahl(String verz, int anzahl) {
		FProt fProt = FProt.instance();

		fProt.prot("checkV: V:" + verz + ", A:" + anzahl, 3);
		boolean found = true;
		if (isAusgabeVerzeichnisse()) {

		}
		if (found) {
			if (getAuswahlVerzeichnis().length() > 0) {
				// auf Verzeichnispfad pruefen
				try {
					if (isAuswahlVerzeichnisIgnoreCase()) {
						if (verz.matches("(?iu)" + getAuswahlVerzeichnis()) == isAuswahlVerzeichnisExclude()) {
							found = false;
						}
					} else {
						if (verz.matches(getAuswahlVerzeichnis()) == isAuswahlVerzeichnisExclude()) {
							found = false;
						}
					}
				} catch (Exception e) {
					System.err.println(e);
				}
			}
			// Anzahl Dateien pruefen
			if (found && getAuswahlAnzahlDateien() != 0) {
				if (getAuswahlAnzahlDateien() > 0 && anzahl < getAuswahlAnzahlDateien()) {
					found = false;
				}
				if (getAuswahlAnzahlDateien() < 0 && anzahl >= -getAuswahlAnzahlDateien()) {
					found = false;
				}
			}
		}
		return found;
	}
	/**
	 * close	Die Datei wird explizit geschlossen
	 */
	public void close() {
		// Reading one byte with close set to true is used here just to close the stream that stays
		// open between calls.
		inhaltToByteArray(1, true);
	}
	/**
	 * copyFile		Die Datei wird nach toDatei kopiert, der Puffer ist 32k gross
	 * @param toDatei	Ziel der Kopie
	 */
	public void copyFile(String toDatei) {
		copyFile(toDatei, 32767,true,false);
	}
	/**
	 * copyFile		Die Datei wird nach toDatei kopiert, der Puffer ist 32k gross
	 * @param toDatei		Ziel der Kopie
	 * @param ResetDate		Setzte die Modifikationszeit auf den gleichen Zeitpunkt wie die Originaldatei 
	 */
	public void copyFile(String toDatei, boolean ResetDate) {
		copyFile(toDatei, 32767, ResetDate,false);
	}
	/**
	 * copyFile	
	 * @param toDatei		Ziel der Kopie
	 * @param ResetDate		Setzte die Modifikationszeit auf den gleichen Zeitpunkt wie die Originaldatei
	 * @param LeereDatei	Es wird kein Inhalt, sondern nur ein leeres File im Zielverzeichnis angelegt
	 */
	public void copyFile(String toDatei, boolean ResetDate, boolean LeereDatei) {
		copyFile(toDatei, 32767, ResetDate,LeereDatei);
	}
	/**
	 * copyFile		Die Datei wird nach toDatei kopiert, der Puffer wird bestimmt
	 * @param toDatei			Ziel der Kopie
	 * @param PufferGroesse		Groesse des Puffers in Bytes (int)
	 */
	public void copyFile(String toDatei, int PufferGroesse) {
		copyFile(toDatei, PufferGroesse,true,false);
	}
	/**
	 * copyFile	
	 * @param toDatei			Ziel der Kopie
	 * @param PufferGroesse		Groesse des Puffers in Bytes (int)
	 * @param ResetDate			Setzte die Modifikationszeit auf den gleichen Zeitpunkt wie die Originaldatei
	 */
	public void copyFile(String toDatei, int PufferGroesse, boolean ResetDate) {
		copyFile(toDatei, PufferGroesse, ResetDate,false);
	}
	/**
	 * copyFile		Die Datei wird nach toDatei kopiert, der Puffer wird bestimmt
	 * @param toDatei			Ziel der Kopie
	 * @param PufferGroesse		Groesse des Puffers in Bytes (int)
	 * @param ResetDate			Setzte die Modifikationszeit auf den gleichen Zeitpunkt wie die Originaldatei
	 * @param LeereDatei		Es wird kein Inhalt, sondern nur ein leeres File im Zielverzeichnis angelegt
	 */
	public void copyFile(String toDatei, int PufferGroesse, boolean ResetDate, boolean LeereDatei) {
		int Anzahl;
		byte[] Array  = new byte[PufferGroesse];

		// If the source is missing or cannot be read, nothing happens and no error is reported.
		if (this.exists() && this.canRead()) {
			// Ziel-Verzeichnis ggfs. anlegen
			FFile Ziel = new FFile(toDatei);
			if (!Ziel.exists()) {
				String ZielPfads = Ziel.getParent();
				// getParent() returns null for a bare file name; the target then lands in the
				// working directory and no directory is created.
				if (ZielPfads != null) { // nur wenn ein Elternverzeichnis angegeben ist
					File ZielPfad = new FFile(ZielPfads);
					ZielPfad.mkdirs();
				}
			}
			// Datei kopieren
			try {
				FileInputStream in = new FileInputStream(this);
				FileOutputStream out = new FileOutputStream(toDatei);

				// With LeereDatei the target is still created or truncated to zero length, but no
				// bytes are copied.
				if (!LeereDatei) {
					while ((Anzahl = in.read(Array)) >= 0) {
						out.write(Array, 0, Anzahl);
					}
				}
				in.close();
				out.close();
			} catch (IOException e) {
				System.err.println(e.getMessage());
			}

			// The date is set even after a failed copy, as long as the source was readable.
			if (ResetDate) {
				File mod = new File(toDatei);
				mod.setLastModified(this.lastModified());
			}

		} // exists
	}
	/**
	 *	zaehlt die Anzahl vorkommender Buchstaben wie z.B. Ä in der Datei
	 *
 	 * @param charIn zu zaehlendes Zeichen
 	 * @return Anzahl
	 */
	public int CountChar(char charIn) {
		int anzahl = 0;
		BufferedReader in = FDatei.openBufferedReader(this.getAbsolutePath());
		if (in != null) {
			String zeile;
			try {
				while ((zeile = in.readLine()) != null) {
					for (int i = 0; i < zeile.length(); i++) {
						if (zeile.charAt(i)== charIn){
							anzahl++;
						}
					}
				}
				in.close();
			} catch (IOException e) {
				FProt.instance().prot(e.getMessage());
				e.printStackTrace();
				return anzahl;
			}
		} // != null
		return anzahl;
	}
	/**
	 *	zaehlt die Anzahl aller vorkommender verschiedener Zeichen in der Datei und zählt sie
	 *
	 * @return Tabelle mit Zeichen (Spalte 1) und Anzahl (Spalte 2)
	 */
	public String[][] CountChars() {
		// At most 2000 distinct characters can be counted; with more, findAndCountChar writes past
		// the table.
		int posChar			= 0;
		int anzahlSpalten	= 0;
		int maxChars		= 2000;
		char[] chars		= new char[maxChars];
		int[] anzahl		= new int[maxChars];
		BufferedReader in	= FDatei.openBufferedReader(this.getAbsolutePath());
		// When the file cannot be opened, a single row with an empty character and count "0" is
		// returned.
		String[][] aus		= {{"","0"}};
		if (in != null) {
			String zeile;
			try {
				while ((zeile = in.readLine()) != null) {
					for (int i = 0; i < zeile.length(); i++) {
						posChar = findAndCountChar(chars, anzahlSpalten, zeile.charAt(i));
						anzahl[posChar]++;
						// A new character was placed at index anzahlSpalten, so the count of used
						// slots grows by one; a known character leaves it unchanged.
						anzahlSpalten = Math.max(anzahlSpalten,posChar+1);
					}
				}
				in.close();
			} catch (IOException e) {
				FProt.instance().prot(e.getMessage());
				e.printStackTrace();
			}
			aus = new String[anzahlSpalten][2];
			for (int i = 0; i < anzahlSpalten;i++){
					aus[i][0] = Character.toString(chars[i]);
					aus[i][1] = "" + anzahl[i];
			}
			return aus;
		} // != null
		return aus;
	}
	/**
	 * delete	Die Datei wird ggfs. in den Papierkorb verschoben
	 * @param erase			keine Verschiebung, sondern direktes Loeschen
	 * @return              true, wenn Operation erfolgreich war
	 */
	public boolean delete(boolean erase) {
		Futi futi 			= Futi.instance();
		File toPapierkorb 	= null;
		boolean RC			= false;
		if (erase){
			RC = delete();
		}
		else
		{
			String papierkorb = futi.getPapierkorb();
			if (papierkorb.length() > 0) {
				FDatei.DateinamenTeile Teile = FDatei.instance().zerlegeDateiname(getAbsolutePath());
				// Pfad ist voller Pfadname, bis auf das Eintraggungsverzeichnis wird er umgesetzt
				String toPath = papierkorb+Teile.getPfad().substring(Teile.getPfad().indexOf(System.getProperty("file.separator")));
				FDatei.checkDatei(toPath, 'V', 'W', "Verzeichnis im Papierkorb");
				// Dateinamen anpassen
				toPapierkorb = new File(toPath,Teile.getName()+"."+Teile.getExtend());
				int lfdNr = 1;
				// Name clashes in the trash are resolved with ";(n)" inserted before the
				// extension, counting up from 1 until a free name is found.
				while (toPapierkorb.exists()) {
					toPapierkorb = new File(toPath, Teile.getName() + ";(" + (lfdNr++) + ")." + Teile.getExtend());
				}
				try {
					RC = this.renameTo(toPapierkorb);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return RC;
	}
	/**
	 * deleteDirectory		loescht dieses Verzeichnis rekursiv
	 */
	public void deleteDirectory() {
		deleteDirectory(this);
	}
	/**
	 * deleteDirectory		loescht das uebergebene File auch dann, wenn es
	 * 						Dateien in dem Verzeichnisse gibt. Dazu wird in rekursiver Folge
	 * 						alle Dateien in diesem Verzeichnis geloescht, bis es danach ohne Probleme
	 * 						"empty" geloescht wird.
	 * @param directory     File Objekt des Verzeichnis, das rekursiv geloescht werden soll
	 */
	public void deleteDirectory(File directory) {
		if (directory.isDirectory()) {
			File[] files = directory.listFiles();
			if (files != null) {
				for (File file : files) {
					deleteDirectory(file);
				}
			}
		}
		// Children are deleted first, because File.delete() removes only empty directories. Failed
		// deletions are not reported.
		directory.delete();
	}
	/**
	 * deleteDirectoryIfExist		wie deleteDirectory, aber nur, wenn Verzeichnis existiert
	 */
	public void deleteDirectoryIfExist() {
		if (this.exists()){
			deleteDirectory(this);
		}
	}
	/**
	 * deleteIfExits				wenn Datei existiert, wird sie geloescht
	 * kein return, da mit exists abfragbar
	 */
	public void deleteIfExits() {
		if (this.exists()){
			delete();
		}
	}
	/**
	 * disableSortieren			stellt keine Sortierung ein
	 */
	public void disableSortieren(){
		SortiereNachNamen	= false;
		SortiereNachDatum	= false;
		SortiereNachGroesse	= false;
	}
	/**
	 * getAttributes		besorgt die Attribute einer Datei/Verzeichnis
	 * @return				String mit eigenen Textzeichen fuer die Attribute
	 */
	public String getAttributes() {
		String attributes = "";
		if (!this.exists()) {
			attributes += "file not found";
		}
		if (this.isDirectory()) {
			attributes += "D";
		}
		if (this.canWrite()) {
			attributes += "W";
		}
		if (this.canRead()) {
			attributes += "R";
		}
		if (this.isPicture()){
			attributes +="P";
		}
		if (this.isVideo()){
			attributes +="V";
		}
		if (this.isMP3File()){
			attributes +="M";
		}
		if (this.isHidden()){
			attributes +="H";
		}
		return attributes;
	}
	/**
	 * getAuswahlAnzahlDateien	gibt die Anzahl Dateien zurueck, die nur dann ausgegeben
	 * 							werden, wenn mindestens die eingegebene Zahl vorliegt.
	 * @return					Anzahl
	 */
	public long getAuswahlAnzahlDateien() {
		return auswahlAnzahlDateien;
	}
	/**
	 * getAuswahlAusgabeListe	Name der Ausgabedatei
	 * @return					Dateiname mit Pfad
	 */
	public String getAuswahlAusgabeListe() {
		return auswahlAusgabeListe;
	}
	/**
	 * getAuswahlDatei      gibt den Namen der Datei zurueck, die nur dann ausgegeben
	 * 						wird, wenn dieser Name vorliegt. regular expression
	 * @return              regulaerer Ausdruck fuer den Dateinamen
	 */
	public String getAuswahlDatei() {
		return auswahlDatei;
	}
	public char getAuswahlDatumZeitArt() {
		return auswahlDatumZeitArt;
	}
	/**
	 * getAuswahlGroesse	Startgrenze
	 * @return				Groesse in Byte
	 */
	public long getAuswahlGroesse() {
		return auswahlGroesse;
	}
	/**
	 * getAuswahlStichtag	Startgrenze
	 * @return				Zeit in Millisekunden - 0 = keine Vorgabe
	 */
	public long getAuswahlStichtag() {
		return auswahlStichtag;
	}
	public int getAuswahlTiefe() {
		return auswahlTiefe;
	}
	/**
	 * getAuswahlVerzeichnis	gibt den Namen des Verzeichnis zurueck, in dem sich
	 * 							die Datei befinden muss, damit sie ausgegeben wird
	 * 							Regular Expression
	 * @return					regulaerer Ausdruck fuer den Verzeichnispfad
	 */
	public String getAuswahlVerzeichnis() {
		return auswahlVerzeichnis;
	}
	public long getGroesse() {
		return auswahlGroesse;
	}
	public int getHardLinkCount() {
		return auswahlHardLinkCount;
	}
	/**
	 * getJpegExifBildbeschreibung	liest die Beschreibung aus den Exif-Daten des JPegs
	 *                              und konvertiert sie
	 * @return Beschreibung
	 */
	public String getJpegExifBildbeschreibung() {
		String Beschreibung = JpegExif.getJpegExifWichtigeTags(this).getBeschreibung();
		if (Beschreibung.length() > 0) {
			ChangeChars changeChars = ChangeChars.instance();
			changeChars.setExterneZeile(Beschreibung);
			changeChars.setKonvertierung("U");
			changeChars.run();
			Beschreibung = changeChars.getExterneZeile();
		}
		return Beschreibung;
	}
	public String getListBasisPfad() {
		return listBasisPfad;
	}
	/**
	 * getStandardWerte	besorgt Modifikationszeit, Groesse in Byte, Name und Verzeichnis einer Datei/Verzeichnis
	 * @return			String mit Daten
	 */
	public String getStandardWerte() {
		String Ausgabe = "";

		if (this.exists()) {
			// The directory column is the absolute path up to the last separator.
			Ausgabe = lastModifiedString() + "\t" + this.length() + "\t" + getName() + "\t"
					+ getAbsolutePath().substring(0, getAbsolutePath().lastIndexOf(System.getProperty("file.separator")));
		}
		return Ausgabe;
	}
	/**
	 * inhaltToByteArray	gibt den Inhalt der Datei als Byte-Direktzugriff zurück
	 * @return				ArrayList mit Bytes bzw. leer wenn Datei nicht gelesen werden konnte
	 */
	public ArrayList<Byte> inhaltToByteArray() {
		return inhaltToByteArrayList(-1);
	}
	/**
	 * inhaltToByteArray	gibt den Inhalt der Datei bis zu einer Maximalanzahl
	 *                      als Byte-Direktzugriff zurück
	 * @param anzahl		 int Maximalanzahl Bytes  
	 * @return				 Array mit Bytes
	 */
	public byte[] inhaltToByteArray(int anzahl) {
		return inhaltToByteArray(anzahl, false);
	}
	/**
	 * inhaltToByteArray	gibt den Inhalt der Datei bis zu einer Maximalanzahl
	 *                      als Byte-Direktzugriff zurueck
	 * @param anzahl          int Maximalanzahl Bytes  
	 * @param close           Schliesse direkt nach dem Lesen die Datei
	 * @return				 Array mit Bytes
	 */
	public byte[] inhaltToByteArray(int anzahl,boolean close) {
		// The buffer is never larger than the file. For a file of 10 bytes and anzahl 4096, 10
		// bytes are read. A negative anzahl gives a negative size and throws
		// NegativeArraySizeException.
		byte[] Ausgabe = new byte[(int) ((length()<anzahl)?length():anzahl)];
		if (this.exists()) {
			try {
				// The stream stays open between calls unless close is true, so a second call goes
				// on reading where the first one stopped.
				if (LesenDatei == null) {
					LesenDatei = new FileInputStream(this);
				}
				// A single read may fill less than the buffer; the rest of the array then stays
				// zero.
				LesenDatei.read(Ausgabe);
				if (close) {
					LesenDatei.close();
					LesenDatei = null;
				}
			} catch (IOException e) {
				System.err.println(e.getMessage());
			}
		}
		return Ausgabe;
	}
	/**
	 * inhaltToByteArrayList	gibt den Inhalt der Datei bis zu einer Maximalanzahl
	 *                          als Byte-Direktzugriff zurück
	 * @param anzahl		     int Maximalanzahl (<=0 alle)  
	 * @return				     ArrayList mit Bytes bzw. leer wenn Datei nicht gelesen werden konnte
	 */

	public ArrayList<Byte> inhaltToByteArrayList(int anzahl) {
		ArrayList<Byte> Ausgabe = new ArrayList<Byte>();
		if (this.exists()) {
			try {
				FileInputStream lesenDatei = new FileInputStream(this);
				byte[] b = new byte[1];
				// available() gives what can be read without blocking, not the rest of the file.
				// The loop stops once it returns 0.
				while (lesenDatei.available() > 0) {
					lesenDatei.read(b);
					Ausgabe.add(new Byte(b[0]));
					// The check comes after adding, so anzahl + 1 bytes are returned. With anzahl
					// 4, five bytes come back.
					if (anzahl > 0 && Ausgabe.size() > anzahl){
						break;
					}
				}
				lesenDatei.close();
			} catch (IOException e) {
				System.err.println(e.getMessage());
			}
		}
		return Ausgabe;
	}
	/**
	 * inhaltToString	Konvertierung des Inhalts in String
	 * @return			String oder Leerstring in schwierigen Zeiten
	 */
	public String inhaltToString() {
		return inhaltToString("");
	}
	/**
	 * inhaltToString	Konvertierung des Inhalts in String
	 * @param charset   Zeichensatz
	 * @return			String oder Leerstring in schwierigen Zeiten
	 */
	public String inhaltToString(String charset) {
		return FString.stringArrayToString(inhaltToStringArray(charset));
	}
	/**
	 * inhaltToStringArray	Konvertierung des Inhalts in Array
	 * 						Problembehandlung bereits in arrayListToStringArray
	 * @return				Array als String[]
	 */
	public String[] inhaltToStringArray() {
		return inhaltToStringArray("");
	}
	/**
	 * inhaltToStringArray	Konvertierung des Inhalts in Array
	 * 						Problembehandlung bereits in arrayListToStringArray
	 * @param charset       char String Character set fuer Konvertierung
	 * @return				Array als String[]
	 */
	public String[] inhaltToStringArray(String charset) {
		return FString.arrayListToStringArray(inhaltToStringArrayList(charset));
	}
	/**
	 * inhaltToStringArrayList	Konvertierung des Inhalts in ArrayList<String>
	 * @return			ArrayList mit Zeilen, leer in schwierigen Zeiten
	 */
	public ArrayList<String> inhaltToStringArrayList() {
		return inhaltToStringArrayList("");
	}
	/**
	 * inhaltToStringArrayList	Konvertierung des Inhalts in ArrayList<String>
	 * @param charset   Name des genutzten Zeichensatz - leer: ohne Berücksichtigung
	 * @return			ArrayList mit Zeilen, leer in schwierigen Zeiten
	 */
	public ArrayList<String> inhaltToStringArrayList(String charset) {
		ArrayList<String> Ausgabe = new ArrayList<String>();
		if (this.exists()) {
			try {
				String Zeile;
				BufferedReader lesenDatei = null;
				// A charset name is used only when it is longer than one character and known to
				// the runtime; otherwise the platform default reader is used.
				if (charset.length() > 1 && Charset.isSupported(charset)) {
					lesenDatei = new BufferedReader(new InputStreamReader(new FileInputStream(this), charset));					
				}
				else
				{
					lesenDatei = new BufferedReader(new FileReader(this));									
				}
				while ((Zeile = lesenDatei.readLine()) != null) {
						Ausgabe.add(Zeile);
				}
				lesenDatei.close();
			} catch (IOException e) {
				System.err.println(e.getMessage());
			}
		}
		return Ausgabe;
	}
	/**
	 * isAudio() prüft, ob als Audio anerkannte Datei vorliegt
	 * 
	 * @return true, wenn gefunden
	 */
	public boolean isAudio() {
		return isAudio(getName());
	}
	/**
	 * isAusgabeDateien		Anzeige auch aller Dateien
	 * @return				true: wenn Anzeige der Dateien aktiviert ist
	 */
	public boolean isAusgabeDateien() {
		return ausgabeDateien;
	}
	/**
	 * isAusgabeNurNamen	gibt nur eine Liste der Namen - keine Attribute in der Ausgabeliste aus
	 * @return				true: nur Namen
	 */
	public boolean isAusgabeNurNamen() {
		return ausgabeNurNamen;
	}
	/**
	 * isAusgabeVerzeichnisRelativ	gibt an, ob nur der Unterverzeichnisteil
	 *                              (bezogen auf das Startverzeichnis)
	 *							    in der Liste angegeben wird
	 * @return					    true: nur Unterverzeichnisteil
	 */
	public boolean isAusgabeVerzeichnisRelativ() {
		return ausgabeVerzeichnisRelativ;
	}
	/**
	 * isAusgabeVerzeichnisse	Anzeige auch aller Verzeichnisse
	 * @return					true: wenn Anzeige der Verzeichnisse aktiviert ist
	 */
	public boolean isAusgabeVerzeichnisse() {
		return ausgabeVerzeichnisse;
	}
	/**
	 * isAuswahlAusgabeNurInDatei	true, wenn die Ergebnisse nur in die Ausgabedatei
	 *                              geschrieben werden sollen
	 * @return				        true: nur Datei
	 */
	public boolean isAuswahlAusgabeNurInDatei() {
		return auswahlAusgabeNurInDatei;
	}
	/**
	 * isAuswahlDateiExclude	true, wenn angegebene Datei nicht genutzt werden darf
	 * @return					true: nicht auswaehlen
	 */
	public boolean isAuswahlDateiExclude() {
		return auswahlDateiExclude;
	}
	/**
	 * isAuswahlDateiIgnoreCase
	 * @return					true: Gross-/Kleinschreibung wird ignoriert
	 */
	public boolean isAuswahlDateiIgnoreCase() {
		return auswahlDateiIgnoreCase;
	}
	/**
	 * isAuswahlNurBilder		true, wenn nur Dateien mit Bild-Endungen ausgewaehlt werden
	 * @return					true, wenn auf isPicture geprueft wird
	 */
	public boolean isAuswahlNurBilder() {
		return auswahlNurBilder;
	}
	/**
	 * isAuswahlNurVideos		true, wenn nur Dateien mit Video-Endungen ausgewaehlt werden
	 * @return					true, wenn auf isMovie geprueft wird
	 */
	public boolean isAuswahlNurVideos() {
		return auswahlNurVideos;
	}
	/**
	 * isAuswahlStichVergleichAelter		Ergebnis des Vergleichs
	 * @return								true: Datei ist aelter als Stichtag
	 * 										false: Datei ist juenger als Stichtag
	 */
	public boolean isAuswahlStichVergleichAelter() {
		return auswahlStichVergleichAelter;
	}
	/**
	 * isAuswahlVerzeichnisExclude		true, wenn Verzeichnis nicht genutzt werden darf
	 * @return								true: nicht auswählen
	 */
	public boolean isAuswahlVerzeichnisExclude() {
		return auswahlVerzeichnisExclude;
	}

	public boolean isAuswahlVerzeichnisIgnoreCase() {
		return auswahlVerzeichnisIgnoreCase;
	}
	/**
	 * isBinaryEqualTo	zwei Dateien haben namenunabhaengig den gleichen Inhalt
	 * @param test      File fuer die andere Datei
	 * @return          true fuer identische Dateien
	 */
	public boolean isBinaryEqualTo(File test) {
		boolean rc = false;
		if (this.length() == test.length()) {
			try {
				// Equal length is checked first. The loop also compares the -1 end markers, so
				// reaching the end together counts as equal. Any exception leaves the result
				// false.
				InputStream in1 = new BufferedInputStream(new FileInputStream(this));
				InputStream in2 = new BufferedInputStream(new FileInputStream(test));
				int value1;
				rc = true;
				do {
					value1 = in1.read();
					int value2 = in2.read();
					if (value1 != value2) {
						rc = false;
						break;
					}
				} while (value1 >= 0);
				in1.close();
				in2.close();
			} catch (Exception e) {
			}
		}
		return rc;
	}
	/**
	 * isGIF() prüft, ob als GIF anerkannte Datei vorliegt
	 * 
	 * @return true, wenn gefunden
	 */
	public boolean isGIF() {
		return isGIF(getName());
	}
	/**
	 * isMP3File prüft, ob MP3-File vorliegt
	 *
	 * @return true, wenn gefunden
	 */
	public boolean isMP3File() {
		return isMP3File(getName());
	}
	/**
	 * isPDF prueft, ob als PDF anerkannte Datei vorliegt
	 *
	 * @return true, wenn gefunden
	 */
	public boolean isPDF() {
		return isPDF(getName());
	}
	/**
	 * isPicture() prueft, ob als Bild anerkannte Datei vorliegt
	 * 
	 * @return true, wenn gefunden
	 */
	public boolean isPicture() {
		return isPicture(getName());
	}
	/**
	 * isPresortFiles	Dateien eines Verzeichnisses vorher nach Namen sortieren?
	 * @return						true: Dateien werden vorher sortiert
	 */
	private boolean isPresortFiles() {
		return presortFiles;
	}
	/**
	 * isSortiereAufsteigend		Sortiere aufsteigend nach Groesse/Datum/Name
	 * @return						true: ja
	 */
	public boolean isSortiereAufsteigend() {
		return SortiereAufsteigend;
	}
	/**
	 * isSortiereNachDatum		Sortierung nach Datum/Zeit von Dateien/Verzeichnisses
	 * @return					true: ja
	 */
	public boolean isSortiereNachDatum() {
		return SortiereNachDatum;
	}
	/**
	 * isSortiereNachGroesse	Sortierung nach Groesse/Zeit von Dateien/Verzeichnisses
	 * @return					true: ja
	 */
	public boolean isSortiereNachGroesse() {
		return SortiereNachGroesse;
	}
	/**
	 * isSortiereNachNamen		Sortierung nach Namen von Dateien/Verzeichnisses
	 * @return					true: ja
	 */
	public boolean isSortiereNachNamen() {
		return SortiereNachNamen;
	}
	/**
	 * isVideo() prüft, ob als Video anerkannte Datei vorliegt
	 * 
	 * @return true, wenn gefunden
	 */
	public boolean isVideo() {
		return isVideo(getName());
	}
	public String lastModifiedString() {
		return lastModifiedString(' ');
	}
	/**
	 * lastModifiedString	Modification-Zeit als String
	 * @param Art       Wahl irgendeiner Kombination aus 'D'(efault), 'T'(ag), 'M'(onat), 'J'(ahr), 'S'(tunde), ':'
	 * @return			Modification-Zeit
	 */
	public String lastModifiedString(char Art) {
		FGregorianCalendar ZeitCal = new FGregorianCalendar();
		ZeitCal.clear();
		// clear() comes first so that no fields are left over before the time is set.
		ZeitCal.setTime(this.lastModified());
		return ZeitCal.toGermanFormat(Art);
	}
	/**
	 * listFileNames	listet alle Dateinamen
	 *                  Ausgabe der Dateinamen mit Verzeichnisteil (relativer Pfad)
	 * @return			Array mit Strings der Dateinamen
	 */
	public String[] listFileNames() {
		return listFileNames('D',false);
	}
	/**
	 * listFileNames	listet alle Dateinamen
	 *                  Ausgabe der Dateinamen mit oder ohne Unterverzeichnisse (relativer Pfad)
	 * @param mitUnterverzeichnissen true, wenn auch alle Unterverzeichnisse durchsucht werden sollen
	 * @return			Array mit Strings der Dateinamen
	 */
	public String[] listFileNames(boolean mitUnterverzeichnissen) {
		return listFileNames('D',mitUnterverzeichnissen) ;
	}
	/**
	 * listFileNames	listet alle Dateinamen
	 *                  Ausgabe der Dateinamen mit oder ohne Unterverzeichnisse (relativer Pfad)
	 * @param Auswahl			 Wahl aus 'D'(dateien, default), 'V'(verzeichnisse), 'A'(lles), 'B'(ilder), 'M'(ovies/Videos) 
	 * @param mitUnterverzeichnissen true, wenn auch alle Unterverzeichnisse durchsucht werden sollen
	 * @return			Array mit Strings der Dateinamen
	 */
	public String[] listFileNames(char Auswahl, boolean mitUnterverzeichnissen) {
		// true maps to depth -1 (no limit) and false to 0 (one level only).
		return listFileNames(Auswahl, mitUnterverzeichnissen?-1:0, "") ;
	}
	/**
	 * listFileNames		listet alle Dateinamen ueber alle Unterverzeichnisse
	 *                      Ausgabe der Namen mit relativem Pfad
	 *                      
	 * @param Auswahl			 Wahl aus 'D'(ateien, default), 'V'(erzeichnisse), 'A'(lles), 'B'(ilder), 'M'(ovies/Videos)
	 * @param unterverzeichnisTiefe		unendliche Anzahl Unterverzeichnisse (<0) oder nur eine Ebene (0) oder nur x Unterverzeichnisebenen (>0)
	 * @param auswahlVerzeichnis		regulaerer Ausdruck fuer den Verzeichnispfad, leer: alle
	 * @return					Array mit Strings der Namen (nur relativer Pfad)
	 */
	public String[] listFileNames(char Auswahl, int unterverzeichnisTiefe,String auswahlVerzeichnis) {
		FQuickSort fQuickSort = FQuickSort.instance();

		// Listing by name changes the settings of this object for good. Later calls to listjfi on
		// the same object keep relative names, the depth and the directory filter.
		this.setAusgabeVerzeichnisRelativ(true);
		this.setAusgabeNurNamen(true);
		this.setAuswahlTiefe(unterverzeichnisTiefe);
		this.setAuswahlVerzeichnis(auswahlVerzeichnis);
		switch(Character.toUpperCase(Auswahl)){
		case 'D':
			setAusgabeDateien(true);
			break;
		case 'V':
			setAusgabeVerzeichnisse(true);
			break;
		case 'A':
			setAusgabeDateien(true);
			break;
		case 'B':
			setAuswahlNurBilder(true);
			setAusgabeDateien(true);
			break;
		case 'M':
			setAuswahlNurVideos(true);
			setAusgabeDateien(true);
			break;
		default:
			setAusgabeDateien(true);
		}
		String[] FileNames = listjfi();
		// 'A' runs a second listing for directories only and merges it with the files. Only an
		// upper-case 'A' does this, although the switch above also accepts lower case.
		if (Auswahl == 'A'){
			setAusgabeVerzeichnisse(true);
			// setAusgabeVerzeichnisse(true) has cleared ausgabeDateien, so the second call returns
			// only directories.
			FileNames = FString.verbindenStringArray(FileNames,this.listjfi());
			FileNames = fQuickSort.quickSort(FileNames,true,true);
		}
		return FileNames;
	}
	/**
	 * listjfi					listet ueber alle Unterverzeichnisse
	 *
	 * @return					Array als String[] mit Zeilen aus
	 *                          [0]:Date;[1]:Size;[2]:Filename;[3]:Verzeichnis;[4]:lfdNr
	 *                          lfdNr besitzt keine Auswirkung auf Sortierungen
	 */
	public String[] listjfi() {
		FProt        fProt			= FProt.instance();
		FString      fString		= FString.instance();
		NumberFormat nf 		    = NumberFormat.getInstance();
		ArrayList<String> work 		= new ArrayList<String>();

		writeInDateiInit();
		// Dateien and TiefeListRekursiv are object state shared with the recursion. They must be
		// reset before each run, otherwise entries and depth carry over from an earlier call.
		Dateien.clear();
		TiefeListRekursiv = 0;
		setListBasisPfad(this.toString());
		long[] Upper = listjfi("");
		// The start directory counts as one more checked directory, on top of those found by the
		// recursion.
		Upper[7]++;
		// The start directory is checked against its own count of files including subdirectories,
		// just like its children.
		if (checkVerzeichnisGegenAuswahl(toString(), (int)Upper[0])) {
			Upper[4]++;
			Upper[5]++;
			if (isAusgabeVerzeichnisse()) {
				String Zeile;
				FGregorianCalendar ZeitCal = new FGregorianCalendar();
				ZeitCal.setTimeInMillis(lastModified());
				// Directory rows written here have only four columns; the fifth, lfdNr, that file
				// rows carry is missing.
				Zeile = ZeitCal.toGermanFormat(getAuswahlDatumZeitArt()) + "\t" + Upper[0] + "\t" + Upper[1] + "\t" + getPath();
				writeInDatei(Zeile);
				if (!isAuswahlAusgabeNurInDatei()) {
					Dateien.add(Zeile);
				}
			}
		}
		writeInDateiClose();
		fProt.prot("Statitik gesamt:" + this.toString() + "\t #DK:" + nf.format(Upper[0]) + "\t #D:" + nf.format(Upper[1]) + "\t GK:"
				+ nf.format(Upper[2]) + "\t G:" + nf.format(Upper[3]) + "\t #VK:" + nf.format(Upper[4]) + "\t #V:" + nf.format(Upper[5]) + "\t #SD:" + nf.format(Upper[6])+ "\t #SV:" + nf.format(Upper[7])+ "\t #SG:" + nf.format(Upper[8]),3);
		fProt.prot(this.toString() + " gefunden: " + nf.format(Upper[0]) + " Dat., " + nf.format(Upper[4]) + " Verz., " + nf.format(Upper[2])
				+ " Bytes, durchsucht: " + nf.format(Upper[6]) + " Dat., " + nf.format(Upper[7]) + " Verz., "+ nf.format(Upper[8]) + " Bytes" ,1);
		fProt.prot("Auswahl Dateien: " + zeigeAuswahlDateien(),1);
		fProt.prot("!-Verzeichnisse: " + zeigeAuswahlVerzeichnisse(),1);
		fProt.prot("!-------Ausgabe: " + zeigeAusgabeTypen(),1);

		// The list is copied out and then cleared, so the object holds no results between calls.
		String[] ausgabe = FString.arrayListToStringArray(Dateien);
		Dateien.clear();

		// Ausgabe sofern sinnvoll
		if (ausgabe.length > 0) {
			if (isSortiereNachNamen() || isSortiereNachDatum() || isSortiereNachGroesse()) {
				ausgabe = sortierenListe(ausgabe);
			}
			if (isAusgabeNurNamen()) {
				String[][] tab = fString.convertStringArrayToTabelle(ausgabe, 5);
				if (isAusgabeVerzeichnisRelativ()) {
					// j skips the base path and the separator after it. With base "/x" a row with
					// directory "/x/sub" gives "sub".
					int j = getListBasisPfad().length()+1;
					String zeile;
					for (int i = 0; i < tab.length; i++) {
						if (tab[i][3].length() > j) { // Ueberschuessige Verzeichnisse ggfs. herausschneiden
							zeile = tab[i][3].substring(j) + (isAusgabeVerzeichnisse()?"":System.getProperty("file.separator")+tab[i][2]);
						} else {
							// A file that lies directly in the base directory is given by its name
							// alone. A directory row whose path equals the base yields "" here and
							// is dropped.
							zeile = (isAusgabeVerzeichnisse()?"":tab[i][2]);
						}
						if (zeile.length()>0){
							work.add(zeile);
						}
					} // for i
				} // if rel. Pfad
				else {
					// nur Name oder nur Pfad + Name
					for (int i = 0; i < tab.length; i++) {
						String zeile = tab[i][3] + (isAusgabeVerzeichnisse()?"":System.getProperty("file.separator")+tab[i][2]);
						if (zeile.length()>0){
							work.add(zeile);
						}
					} // for i
				}
				ausgabe = FString.arrayListToStringArray(work);
				
			}// if nurNamen
			else {
				if (isAusgabeVerzeichnisRelativ()) {
					String[][] tab = fString.convertStringArrayToTabelle(ausgabe, 5);
					int j = getListBasisPfad().length()+1;
					for (int i = 0; i < tab.length; i++) {
						if (tab[i][3].length() > j) { // Ueberschuessige Verzeichnisse ggfs. herausschneiden
							ausgabe[i] = tab[i][0] + "\t" + tab[i][1] + "\t" + tab[i][2] + "\t"
									+ tab[i][3].substring(j) + "\t" + tab[i][4];
						} else {
							ausgabe[i] = tab[i][0] + "\t" + tab[i][1] + "\t" + tab[i][2] + "\t" + tab[i][3]
									+ "\t" + tab[i][4];
						}
					} // for i
					// This returns early. It gives the same array that the last return below would
					// give.
					return (ausgabe);
				} // if rel. Pfad
			} // if nur Name
		} // if anz > 0
		return ausgabe;
	}
	/**
	 * listjfi					listet ueber alle Unterverzeichnisse
	 *
	 * @param verz			    String Verzeichnis/Pfad dieses Verzeichnis
	 * @return                  Statistikdaten ueber die Funde:
	 *                          RC:
	 *                             0 = Anzahl ausgewaehlter Dateien inkl. Unterverzeichnisse
	 *                             1 = Anzahl ausgewaehlter Dateien nur in diesem Verzeichnis
	 *                             2 = Groesse der ausgewaehlten Dateien in Bytes inkl. Unterverzeichnisse
	 *                             3 = Groesse der ausgewaehlten Dateien nur in diesem Verzeichnis
	 *                             4 = Anzahl ausgewaehlter Dir. inkl. Unterverzeichnisse
	 *                             5 = Anzahl ausgewaehlter Dir. nur in diesem Verzeichnis
	 *                             6 = Anzahl gepruefter Dateien, 
	 *                             7 = Anzahl gepruefter Dir., 
	 *                             8 = durchsuchte Bytes
	 */
	public long[] listjfi(String verz) {
		FProt fProt = FProt.instance();
		long[] RC 	= new long[9];
		long[] Upper = new long[9];
		long dateiGroesse;
		File[] Files;
		String Verz 		= verz;

		
		// TiefeListRekursiv counts the current depth and is reduced again before the return. Every
		// exit from this method has to keep the increment and decrement in balance.
		TiefeListRekursiv++;
		FGregorianCalendar ZeitCal = new FGregorianCalendar();
		// RootVerzeichnis
		if (Verz != null && Verz.length()>0){
			File VerzF	= new File(Verz);
			Files		= VerzF.listFiles();
		} else {
			Files		= this.listFiles();
			Verz		= this.getPath();
		}
		fProt.prot("list  : V:" + Verz + ", D Start:" + TiefeListRekursiv, 3);

		// listFiles() returns null for an unreadable directory or one that is not a directory.
		// Such an entry then adds no counts.
		if (Files != null) {
			int[] ix = new int[Files.length];
			if (isPresortFiles()){
				// The index "\t" + i is appended to each name so that after sorting by name the
				// original position can be read back; equal names keep distinct indexes.
				String[] FileSort = new String[Files.length];
				for (int i =0; i < Files.length; i++){
					FileSort[i] = Files[i].getName()+"\t"+i;
				}
				FileSort = FQuickSort.instance().quickSort(FileSort);
				for (int i =0; i < FileSort.length; i++){
					ix[i] = Integer.parseInt(FileSort[i].split("\t")[1]);
				}
			}
			else{
				for (int i=0;i<Files.length;i++){
					ix[i]=i;
				}
			}
			String Zeile;
			int lfdNr = 1;
			for (int element2 : ix) {
				File element = Files[element2];
				if (element.isDirectory()) {
					RC[7]++;
					// With auswahlTiefe 0 only the first level is listed: depth 1 is not <= 0, so
					// no descent happens. With auswahlTiefe 2, directories down to depth 2 are
					// entered. A negative value means no limit.
					Upper = new long[9];
					if (getAuswahlTiefe()<0 || TiefeListRekursiv <= getAuswahlTiefe()){
						Upper = listjfi(element.getPath());
						RC[0] += Upper[0];
						RC[2] += Upper[2];
						RC[4] += Upper[4];
						RC[6] += Upper[6];
						RC[7] += Upper[7];
						RC[8] += Upper[8];
					}
					// If the directory was not entered because of the depth limit, Upper holds
					// zeros. The file count check then uses that value.
					if (checkVerzeichnisGegenAuswahl(element.getPath(),(int) Upper[0])) {
						RC[4]++;
						RC[5]++;

						if (this.isAusgabeVerzeichnisse()) {
							ZeitCal.setTimeInMillis(element.lastModified());
							// A leading "-" before the size marks a directory whose selected files
							// all lie directly in it, with none in subdirectories. Otherwise the
							// count of its direct files is written instead of a size.
							if (Upper[0] != 0 && Upper[0] == Upper[1]){
								Zeile = ZeitCal.toGermanFormat(this.getAuswahlDatumZeitArt()) + "\t" + Upper[0] + "\t-" + Upper[3] + "\t" +element.getPath();
							}
							else
							{
								Zeile = ZeitCal.toGermanFormat(this.getAuswahlDatumZeitArt()) + "\t" + Upper[0] + "\t" + Upper[1] + "\t" +element.getPath();
							}
							
							writeInDatei(Zeile);
							if (!isAuswahlAusgabeNurInDatei()) {
								Dateien.add(Zeile);
							}
						}
					}
				}
				else {
					RC[6]++;
					dateiGroesse = element.length();
					RC[8] += dateiGroesse;

					if (checkDateiGegenAuswahl(element, Verz)) {
						RC[0]++;
						RC[1]++;
						RC[2] += dateiGroesse;
						RC[3] += dateiGroesse;
						if (isAusgabeDateien()) {
							ZeitCal.setTimeInMillis(element.lastModified());
							Zeile = ZeitCal.toGermanFormat(getAuswahlDatumZeitArt()) + "\t" + element.length() + "\t" + element.getName() + "\t";
							// pos is the length of the directory part plus its separator; pos - 1
							// drops the separator. For "/a/b.txt" pos is 3, so "/a" is taken. When
							// pos is 1 or less there is no directory part, so the column stays
							// empty.
							int pos = element.getPath().length() - element.getName().length();
							if (pos > 1) {
								Zeile += element.getPath().substring(0, pos - 1);
							}
							writeInDatei(Zeile);
							if (!isAuswahlAusgabeNurInDatei()) {
								// lfdNr is attached only to the list entry, not to the line
								// written to the file. It counts only within this directory.
								Dateien.add(Zeile + "\t" + lfdNr++ );
							}
						}
					}
				}
		} // for
		
	} // Verzeichnis nicht leer

		fProt.prot("D Ende :" + TiefeListRekursiv + ", V:" + Verz, 3);
		fProt.prot("Statistik:" + Verz + "\t #DK:" + RC[0] + "\t #D:" + RC[1] + "\t GK:" + RC[2] + "\t G:" + RC[3]
				+ "\t #VK:" + RC[4] + "\t #V:" + RC[5] + "\t #SD:" + RC[6] + "\t #SV:" + RC[7] + "\t #SG:" + RC[8],3);
		TiefeListRekursiv--;
		return RC;
	}
	/**
	 * renameTo		Umbenennen mit Versionserhoehung am Ende, falls das Ziel existiert, nutzt:
	 *              Standardname(1).extend
	 *              Standardname(2).extend
	 *              Standardname(3).extend
	 *              ...

	 * @param toDatei       String mit neuem Dateinamen incl. Pfad
	 * @return				neuer Name, leer wenn nicht umbenannt
	 */
	public String renameTo(String toDatei) {
		return renameTo(toDatei, 100);
	}
	/**
	 * renameTo		Umbenennen mit Versionserhoehung am Ende, falls das Ziel existiert, nutzt:
	 *              Standardname(1).extend
	 *              Standardname(2).extend
	 *              Standardname(3).extend
	 *              ...
	 * @param toDatei String mit Pfadname
	 * @param anzVersuche int Anzahl der Versuche
	 * @return		  String mit neuem Namen, leer wenn nicht umbenannt
	 */
	public String renameTo(String toDatei,int anzVersuche) {
		boolean done 		= false;
		String neuerName 	= "";
		if (this.exists()) {
			FDatei.DateinamenTeile teile;
			int i = 0;
			String dateiNeu = toDatei;
			teile 			= FDatei.instance().zerlegeDateiname(toDatei);
			String base		= teile.getPfad() + System.getProperty("file.separator") + teile.getName();
			// The first try uses the name as given; after that the numbered forms base(1).ext,
			// base(2).ext and so on are tried, up to anzVersuche attempts in total. A failed
			// rename on a free name also moves on to the next number.
			while (!done && i < anzVersuche) {
				File test = new File(dateiNeu);
				if (!test.exists()){
					done = this.renameTo(test);
					if (done) {
						neuerName = dateiNeu;
					}
				}
				i++;
				dateiNeu = base + "(" + i + ")." + teile.getExtend();
			} 
		}
		return neuerName;
	}
	/**
	 * renameTo		Umbenennen mit Versionserhoehung am Ende, falls das Ziel existiert, nutzt:
	 *              Standardname(1).extend
	 *              Standardname(2).extend
	 *              Standardname(3).extend
	 *              ...
	 *
	 * @param toPath        String Verzeichnis
	 * @param toDatei       String Dateiname
	 * @return			    String neuer Name
	 */
	public String renameTo(String toPath, String toDatei) {
		return renameTo(FDatei.pruefenPfadname(toPath,true)+ toDatei,100);
	}
	/**
	 * renameTo		Umbenennen mit Versionserhoehung am Ende, falls das Ziel existiert, nutzt:
	 *              Standardname(1).extend
	 *              Standardname(2).extend
	 *              Standardname(3).extend
	 *              ...
	 * @param toPath String Verzeichnis
	 * @param toDatei String Dateiname
	 * @param anzVersuche int Anzahl der Versuche
	 * @return String neuer Name
	 */
	public String renameTo(String toPath, String toDatei,int anzVersuche) {
		return renameTo(FDatei.pruefenPfadname(toPath,true)+ toDatei,anzVersuche);
	}
	/**
	 * setAusgabeDateien	true: Auch alle Dateien anzeigen
	 * @param auswahlNurDateien1 Anzeige auch aller Dateien
	 */
	public void setAusgabeDateien(boolean auswahlNurDateien1) {
		this.ausgabeDateien = auswahlNurDateien1;
		// Files and directories shut each other out here. Only setAuswahlAlles turns both on at
		// once.
		if (isAusgabeDateien()){
			this.ausgabeVerzeichnisse	= false;
		}
		}
	/**
	 * setAusgabeNurNamen	true: nur Namen in der Ausgabe
	 * @param ausgabeNurNamen1 boolean
	 */
	public void setAusgabeNurNamen(boolean ausgabeNurNamen1) {
		this.ausgabeNurNamen = ausgabeNurNamen1;
	}
	/**
	 * setAusgabeVerzeichnisRelativ		true: Nur Unterverzeichnisteil nehmen
	 * @param ausgabeVerzeichnisRelativ1 boolean
	 */
	public void setAusgabeVerzeichnisRelativ(boolean ausgabeVerzeichnisRelativ1) {
		this.ausgabeVerzeichnisRelativ = ausgabeVerzeichnisRelativ1;
	}
	/**
	 * setAusgabeVerzeichnisse	true: nur Verzeichnisse in der Ausgabe
	 * @param auswahlNurVerzeichnisse1 boolean
	 */
	public void setAusgabeVerzeichnisse(boolean auswahlNurVerzeichnisse1) {
		this.ausgabeVerzeichnisse = auswahlNurVerzeichnisse1;
		if (isAusgabeVerzeichnisse()){
			this.ausgabeDateien			= false;
		}
	}
	/**
	 * setAuswahlAlles					true, wenn alles ausgegeben werden soll
	 * @param auswahlAlles boolean
	 */
	public void setAuswahlAlles(boolean auswahlAlles) {
		 if (auswahlAlles){
			this.ausgabeVerzeichnisse	= true;
			this.ausgabeDateien			= true;
			this.auswahlNurBilder		= false;
			this.auswahlNurVideos		= false;
		} else {
			setAusgabeDateien(true);
		}
	}
	/**
	 * setAuswahlAnzahlDateien			Mindestanzahl (>0) bzw. Grenze (<0) der Dateien im Verzeichnis, 0 = keine
	 * @param auswahlAnzahlDateien1 int
	 */
	public void setAuswahlAnzahlDateien(int auswahlAnzahlDateien1) {
		this.auswahlAnzahlDateien = auswahlAnzahlDateien1;
	}
	/**
	 * setAuswahlAusgabeListe	Name der Ausgabedatei
	 * @param auswahlAusgabeListe1 String
	 */
	public void setAuswahlAusgabeListe(String auswahlAusgabeListe1) {
		this.auswahlAusgabeListe = auswahlAusgabeListe1;
	}
	/**
	 * setAuswahlAusgabeNurInDatei		true, wenn statt ArrayList in extra Ausgabedatei geschrieben werden soll
	 * @param auswahlAusgabeNurInDatei1 boolean
	 */
	public void setAuswahlAusgabeNurInDatei(boolean auswahlAusgabeNurInDatei1) {
		this.auswahlAusgabeNurInDatei = auswahlAusgabeNurInDatei1;
		if (isAuswahlAusgabeNurInDatei()){
			// Writing only to a file is refused while no output file name is set, so that results
			// are not lost. setAuswahlAusgabeListe has to be called first.
			if (getAuswahlAusgabeListe()==null || getAuswahlAusgabeListe().length()==0){
				this.auswahlAusgabeNurInDatei = false;
			}
		}
	}
	/**
	 * setAuswahlDatei					String befindet sich im Dateinamen
	 * @param auswahlDatei1 String mit regular Expressions
	 */
	public void setAuswahlDatei(String auswahlDatei1) {
		this.auswahlDatei = auswahlDatei1;
	}
	/**
	 * setAuswahlDateiExclude			true, wenn passende Dateien ausgeschlossen werden
	 * @param auswahlDateiExclude1 boolean
	 */
	public void setAuswahlDateiExclude(boolean auswahlDateiExclude1) {
		this.auswahlDateiExclude = auswahlDateiExclude1;
	}
	/**
	 * setAuswahlDateiIgnoreCase		Gross-/Kleinschreibung beim Dateinamen ignorieren
	 * @param auswahlDateiIgnoreCase1 boolean
	 */
	public void setAuswahlDateiIgnoreCase(boolean auswahlDateiIgnoreCase1) {
		this.auswahlDateiIgnoreCase = auswahlDateiIgnoreCase1;
	}
	/**
	 * setAuswahlDatumZeitArt			Art der Zeitausgabe
	 * @param auswahlDatumZeitArt1 char 
	 */
	public void setAuswahlDatumZeitArt(char auswahlDatumZeitArt1) {
		this.auswahlDatumZeitArt = auswahlDatumZeitArt1;
	}
	/**
	 * setAuswahlGroesse				Startgrenze
	 * @param auswahlGroesse1 long
	 */
	public void setAuswahlGroesse(long auswahlGroesse1) {
		this.auswahlGroesse = auswahlGroesse1;
	}
	/**
	 * setAuswahlHardLinkCount			Startgrenze
	 * @param auswahlHardLinkCount int
	 */
	public void setAuswahlHardLinkCount(int auswahlHardLinkCount) {
		this.auswahlHardLinkCount = auswahlHardLinkCount;
	}
	/**
	 * setAuswahlNurBilder		true, wenn nur Dateien mit Bild-Endungen ausgewaehlt werden sollen
	 * @param auswahlNurBilder1 boolean
	 */
	public void setAuswahlNurBilder(boolean auswahlNurBilder1) {
		this.auswahlNurBilder = auswahlNurBilder1;
		if (isAuswahlNurBilder()){
			this.ausgabeDateien			= true;
		}
	}
	/**
	 * setAuswahlNurVideos		true, wenn nur Dateien mit Video-Endungen ausgewaehlt werden sollen
	 * @param auswahlNurVideos1 boolean
	 */
	public void setAuswahlNurVideos(boolean auswahlNurVideos1) {
		this.auswahlNurVideos = auswahlNurVideos1;
		if (isAuswahlNurVideos()){
			this.ausgabeDateien			= true;
		}
	}

	/**
	 * setAuswahlStichtag				Startgrenze
	 * @param AuswahlStichtag int Tage zurueck vom aktuellen bzw. schon gesetzten Stichtag
	 */
	public void setAuswahlStichtag(int AuswahlStichtag) {
		if (AuswahlStichtag != 0) {
			FGregorianCalendar Stichtag_Cal = new FGregorianCalendar();
			if (getAuswahlStichtag() > 0) {
				Stichtag_Cal.setTimeInMillis(getAuswahlStichtag());
			}
			// Days are added as hours, n * 24 hours back. If a key date is already set, the shift
			// counts from it instead of from now, so calls add up.
			Stichtag_Cal.add(Calendar.HOUR_OF_DAY, -AuswahlStichtag*24);
			this.auswahlStichtag = Stichtag_Cal.getTimeInMillis();
		}
	}
	/**
	 * setAuswahlStichtag				Startgrenze
	 * @param AuswahlStichtag String Zeit in der Form TT.MM.JJJJ
	 */
	public void setAuswahlStichtag(String AuswahlStichtag) {
		// Only day, month and year are replaced; the time of day stays that of the current key
		// date or of now. The fields are read by position, TT.MM.JJJJ.
		if (AuswahlStichtag.length() >= 10) {
			FGregorianCalendar Stichtag_Cal = new FGregorianCalendar();
			if (getAuswahlStichtag() > 0) {
				Stichtag_Cal.setTimeInMillis(getAuswahlStichtag());
			}
			Stichtag_Cal.set(Calendar.YEAR, Integer.parseInt(AuswahlStichtag.substring(6, 10)));
			// Calendar zaehlt Monate ab 0, die Eingabe ab 1
			Stichtag_Cal.set(Calendar.MONTH, Integer.parseInt(AuswahlStichtag.substring(3,5))-1);
			Stichtag_Cal.set(FGregorianCalendar.DAY_OF_MONTH, Integer.parseInt(AuswahlStichtag.substring(0, 2)));
			this.auswahlStichtag = Stichtag_Cal.getTimeInMillis();
		}
	}
	/**
	 * setAuswahlStichtagUhrzeit		Startgrenze
	 * @param auswahlUhrzeit String Zeit in der Form HH:mm:ss
	 */
	public void setAuswahlStichtagUhrzeit(String auswahlUhrzeit) {
		if (auswahlUhrzeit.length() >= 8) {
			FGregorianCalendar Stichtag_Cal = new FGregorianCalendar();
			if (getAuswahlStichtag() > 0) {
				Stichtag_Cal.setTimeInMillis(getAuswahlStichtag());
			}
			Stichtag_Cal.set(FGregorianCalendar.HOUR_OF_DAY, Integer.parseInt(auswahlUhrzeit.substring(0, 2)));
			// Hours are required; minutes and seconds may be missing or malformed and then keep
			// their earlier values.
			try {
				Stichtag_Cal.set(FGregorianCalendar.MINUTE, Integer.parseInt(auswahlUhrzeit.substring(3, 5)));
				Stichtag_Cal.set(FGregorianCalendar.SECOND, Integer.parseInt(auswahlUhrzeit.substring(6, 8)));
			} catch (Exception e) {
				// darf passieren, dann sind eben die Standardsetzungen angesagt
			}
			this.auswahlStichtag = Stichtag_Cal.getTimeInMillis();
		}
	}
	/**
	 * setAuswahlStichVergleichAelter	true - lastModified aelter als Stichtag
	 * @param auswahlStichVergleichAelter1 boolean
	 */
	public void setAuswahlStichVergleichAelter(boolean auswahlStichVergleichAelter1) {
		FProt fProt = FProt.instance();
		this.auswahlStichVergleichAelter = auswahlStichVergleichAelter1;
		if (isAuswahlStichVergleichAelter()) {
			fProt.prot("Dateien (last modified) muessen aelter als Stichtag sein",2);
		} else {
			fProt.prot("Dateien (last modified) muessen juenger als Stichtag sein",2);
		}
	}
	/**
	 * setAuswahlTiefe					Tiefe der Verzeichnisse, die rekursiv durchsucht werden
	 * @param auswahlTiefe1 int
	 */
	public void setAuswahlTiefe(int auswahlTiefe1) {
		this.auswahlTiefe = auswahlTiefe1;
	}
	/**
	 * setAuswahlVerzeichnis	Verzeichnis, in dem die Dateien/Verzeichnis dann Ausgegeben werden (supports regular Expressions)
	 * @param auswahlVerzeichnis1 String
	 */
	public void setAuswahlVerzeichnis(String auswahlVerzeichnis1) {
		this.auswahlVerzeichnis = auswahlVerzeichnis1;
	}
	/**
	 * setAuswahlVerzeichnisExclude			true, wenn Verzeichnis nicht genutzt werden darf
	 * @param auswahlVerzeichisExclude boolean
	 */
	public void setAuswahlVerzeichnisExclude(boolean auswahlVerzeichisExclude) {
		this.auswahlVerzeichnisExclude = auswahlVerzeichisExclude;
	}
	/**
	 * setAuswahlVerzeichnisIgnoreCase
	 * @param auswahlVerzeichnisIgnoreCase1 boolean
	 */
	public void setAuswahlVerzeichnisIgnoreCase(boolean auswahlVerzeichnisIgnoreCase1) {
		this.auswahlVerzeichnisIgnoreCase = auswahlVerzeichnisIgnoreCase1;
	}
	/**
	 * setHidden		High-Level-Setting des Attribut hidden. 
	 *                      
	 */
	public void setHidden() {
		this.setHidden(true);
	}
	public void setHidden(boolean hidden) {
		if (isHidden() != hidden){
			// Hiding uses outside commands: chflags on macOS and attrib otherwise.
			if (Futi.isMac()){
				FBefehl.aufrufBefehl("chflags", new String[] {(hidden?"hidden":"nohidden") , getAbsolutePath()} );
			}
			else{
				FBefehl.aufrufBefehl("attrib", new String[] {(hidden?"+":"-")+"H" , getAbsolutePath()} );
			}
		}
	}
	/**
	 * setLastModified		Jahr, Monat, Tag, (24)Stunden, Minute, Sekunde 
	 * @param Jahr			int
	 * @param Monat			int
	 * @param Tag			int
	 * @param Stunde		int
	 * @param Minute		int
	 * @param Sekunde		int
	 * @return the setLastModified(ZeitDate.getTime())
	 */
	public boolean setLastModified(int Jahr, int Monat, int Tag, int Stunde, int Minute, int Sekunde) {
		Calendar ZeitCal = new GregorianCalendar();
		ZeitCal.clear();
		// Calendar counts months from 0 while the input counts from 1. clear() first sets the
		// milliseconds to zero.
		ZeitCal.set(Jahr, Monat - 1, Tag, Stunde, Minute, Sekunde);
		Date ZeitDate = ZeitCal.getTime();
		return setLastModified(ZeitDate.getTime());
	}
	public void setListBasisPfad(String basisPfad) {
		this.listBasisPfad = basisPfad;
	}
	/**
	 * setPresortFiles		Dateien eines Verzeichnisses vorher nach Namen sortieren?
	 * @param presortFiles boolean
	 */
	public void setPresortFiles(boolean presortFiles) {
		this.presortFiles = presortFiles;
	}
	/**
	 * setSortiereAufsteigend			true: so wie beschrieben
	 *									false: umgekehrte Sortierreihenfolge
	 * @param sortiereAufsteigend boolean
	 */
	public void setSortiereAufsteigend(boolean sortiereAufsteigend) {
		SortiereAufsteigend = sortiereAufsteigend;
	}
	/**
	 * setSortiereNachDatum			true: so wie beschrieben
	 * @param sortiereNachDatum boolean
	 */
	public void setSortiereNachDatum(boolean sortiereNachDatum) {
		SortiereNachDatum = sortiereNachDatum;
		if (sortiereNachDatum) {
			SortiereNachGroesse	= false;
			SortiereNachNamen	= false;
		}
	}
	/**
	 * setSortiereNachGroesse			true: so wie beschrieben
	 * @param sortiereNachGroesse  boolean
	 */
	public void setSortiereNachGroesse(boolean sortiereNachGroesse) {
		SortiereNachGroesse = sortiereNachGroesse;
		if (sortiereNachGroesse) {
			SortiereNachDatum	= false;
			SortiereNachNamen	= false;
		}
	}
	/**
	 * setSortiereNachNamen			true: so wie beschrieben
	 * @param sortiereNachNamen boolean
	 */
	public void setSortiereNachNamen(boolean sortiereNachNamen) {
		SortiereNachNamen = sortiereNachNamen;
		if (sortiereNachNamen) {
			SortiereNachDatum		= false;
			SortiereNachGroesse	= false;
		}
	}
	/**
	 * sortierenListe			sortiert eine Liste nach Namen, Datum oder Dateigroesse unter Beruecksichtigung
	 * 							der bestehenden Auswahl Gross/Kleinschreibung
	 * 							Es wird davon ausgegangen, dass die Eintrage als Tabelle daherkommen:
	 * 							[Datum][Groesse/Anzahl][Name][Verzeichnis][lfdNr]
	 * @param ausgabe        Zeile Liste nach denen sortiert werden soll
	 * @return				 sortierte Reihenfolge
	 */
	public String[] sortierenListe(String[] ausgabe) {
		FString		fString		= FString.instance();
		FQuickSort fQuickSort 	= FQuickSort.instance();
		String[][]	Tab;
		String[] 	Ausgabe   	= new String[ausgabe.length];
		Tab = fString.convertStringArrayToTabelle(ausgabe, 5);
		// Only the first four columns are measured; lfdNr stays last and unpadded, so it never
		// shifts the sort key.
		int[] SpaltenLaenge = new int[4];
		for (int i = 0; i < Tab.length; i++) {
			for (int j = 0; j < SpaltenLaenge.length; j++) {
				SpaltenLaenge[j] = Math.max(SpaltenLaenge[j], Tab[i][j].length());
			}
		}
		int max = SpaltenLaenge[0];
		for (int j = 1; j < SpaltenLaenge.length; j++) {
			max = Math.max(SpaltenLaenge[j], max);
		}
		// Filler is one space longer than the widest column, so every substring(0, width+1) below
		// has enough characters to cut from.
		max += 1;
		String Filler = "";
		for (int i = 0; i < max; i++) {
			Filler += " ";
		}
		if (isSortiereNachNamen()) {
			for (int i = 0; i < Tab.length; i++) {
				Ausgabe[i] = (Tab[i][3] + Filler).substring(0, SpaltenLaenge[3] + 1) + "\t"
						+ (Tab[i][2] + Filler).substring(0, SpaltenLaenge[2] + 1) + "\t"
						+ (Tab[i][1] + Filler).substring(0, SpaltenLaenge[1] + 1) + "\t"
						+ (Tab[i][0] + Filler).substring(0, SpaltenLaenge[0] + 1) + "\t"
						+ Tab[i][4];
			}
		}
		if (isSortiereNachDatum()) {
			for (int i = 0; i < Tab.length; i++) {
				// The date is turned around so the year comes first and string order equals time
				// order. For "05.03.2021 10:00" this gives "2021.03.05 10:00": year from 6..10,
				// ".MM." from 2..6, day from 0..2, then the rest.
				Tab[i][0] = Tab[i][0].substring(6, 10) + Tab[i][0].substring(2, 6)
						+ Tab[i][0].substring(0, 2) + Tab[i][0].substring(10);
				Ausgabe[i] = Tab[i][0] + "\t" + (Tab[i][3] + Filler).substring(0, SpaltenLaenge[3] + 1) + "\t"
						+ (Tab[i][2] + Filler).substring(0, SpaltenLaenge[2] + 1) + "\t"
						+ (Tab[i][1] + Filler).substring(0, SpaltenLaenge[1] + 1) + "\t"
						+ Tab[i][4];
			}
		}
		if (isSortiereNachGroesse()) {
			for (int i = 0; i < Tab.length; i++) {
				// The size is padded on the left so numbers line up to the right and sort by value
				// as strings. With width 3, "7" becomes "  7" and sorts before " 42". Negative
				// folder sizes written as "-n" break this order.
				int j = (Filler + Tab[i][1]).length();
				Ausgabe[i] = (Filler + Tab[i][1]).substring(j - SpaltenLaenge[1]) + "\t"
						+ (Tab[i][3] + Filler).substring(0, SpaltenLaenge[3] + 1) + "\t"
						+ (Tab[i][2] + Filler).substring(0, SpaltenLaenge[2] + 1) + "\t"
						+ (Tab[i][0] + Filler).substring(0, SpaltenLaenge[0] + 1) + "\t"
						+ Tab[i][4];
			}
		}
		// Names compare without case only when the file name filter also ignores case.
		Ausgabe = fQuickSort.quickSort(Ausgabe, isSortiereAufsteigend(),isAuswahlDateiIgnoreCase());
		Tab = fString.convertStringArrayToTabelle(Ausgabe, 5);
		if (isSortiereNachNamen()) {
			for (int i = 0; i < Tab.length; i++) {
				Ausgabe[i] = Tab[i][3].trim() + "\t" + Tab[i][2].trim() + "\t"
						+ Tab[i][1].trim() + "\t" + Tab[i][0].trim() + "\t" + Tab[i][4];
			}
		}
		if (isSortiereNachDatum()) {
			for (int i = 0; i < Tab.length; i++) {
				// This turns the key back into day, month and year: "2021.03.05 10:00" becomes
				// "05.03.2021 10:00".
				Ausgabe[i] = Tab[i][0].substring(8, 10) + Tab[i][0].substring(4, 8) + Tab[i][0].substring(0, 4) + Tab[i][0].substring(10) + "\t"
						+ Tab[i][3].trim() + "\t" + Tab[i][2].trim() + "\t"
						+ Tab[i][1].trim() + "\t" + Tab[i][4];
			}
		}
		if (isSortiereNachGroesse()) {
			for (int i = 0; i < Tab.length; i++) {
				// In size order the columns come back as Verzeichnis, Datum, Name, Groesse, which
				// differs from the input layout. Callers that read by column position need to take
				// this into account.
				Ausgabe[i] = Tab[i][3].trim() + "\t" + Tab[i][0].trim() + "\t" + Tab[i][2].trim() + "\t"
						+ Tab[i][1].trim() + "\t" + Tab[i][4];
			}
		}
		return Ausgabe;
	}

	/**
	 * StringArrayListToInhalt		ohne Zeichensatz
	 * @param Zeile		ArrayList mit Eintraegen
	 * @return			Meldungen
	 */
	public String[] StringArrayListToInhalt(ArrayList<String> Zeile) {
		return StringArrayListToInhalt(Zeile, true, "", 0,false);
	}
	/**
	 * StringArrayListToInhalt		ohne Zeichensatz
	 * @param Zeile						ArrayList mit Eintraegen
	 * @param nichtSchreibenWennUnveraendert 	zuvor pruefen, ob Datei geschrieben werden muss
	 * @return			              	Meldungen
	 */
	public String[] StringArrayListToInhalt(ArrayList<String> Zeile, boolean nichtSchreibenWennUnveraendert) {
		return StringArrayListToInhalt(Zeile, true, "", 0,nichtSchreibenWennUnveraendert);
	}
	/**
	 * StringArrayListToInhalt
	 * @param ZeileIn                         ArrayList mit Eintraegen
	 * @param NeueZeileSchreiben              Soll nach jeder Zeile ein Zeilenwechsel ausgefuehrt werden
	 * @param charset                         Name des genutzten Zeichensatz - leer: ohne Berücksichtigung
	 * @param maxZeilen                       maximale Anzahl, 0 = alle
	 * @param nichtSchreibenWennUnveraendert  zuvor pruefen, ob Datei geschrieben werden muss
	 * @return                                Meldungen
	 */
	public String[] StringArrayListToInhalt(ArrayList<String> ZeileIn, boolean NeueZeileSchreiben, String charset, int maxZeilen,boolean nichtSchreibenWennUnveraendert) {
		ArrayList<String> msg 		= new ArrayList<String>();

		boolean write				= true;
		ArrayList<String> Zeile    	= new ArrayList<String>();
		
		if (ZeileIn != null){
			Zeile = ZeileIn;
		}
		
		if (nichtSchreibenWennUnveraendert){
			if (!this.exists()){
				msg.add("create   : "+ this.getAbsolutePath()+ " neu, noch nicht vorhanden");
			}
			else{
				// Rewriting an unchanged file is skipped, which keeps its modification date. The
				// comparison reads the file again in the same charset.
				if (FString.compareArrayLists(Zeile,inhaltToStringArrayList(charset))){
					msg.add("nowrite  : "+ this.getAbsolutePath()+ " nicht geschrieben, da unveraendert");
					write=false;
				}
				else
				{
					msg.add("overwrite: "+ this.getAbsolutePath()+ " zurueckgeschrieben, da veraendert");
				}
			}
		}
		try {
			// The write goes ahead only when the target check returns a non-empty result.
			if (write && FDatei.checkDatei(this.getCanonicalPath(), 'D', 'W', "Ausgabedatei").length() > 0) {
				BufferedWriter SchreibenDatei = null;
				if (charset.length() > 1 && Charset.isSupported(charset)) {
					SchreibenDatei = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(this), charset));					
				}
				else
				{
					SchreibenDatei = new BufferedWriter(new FileWriter(this));									
				}

				if (Zeile.size() == 0){
					SchreibenDatei.write("");
				}
				else
				{
					// maxZeilen 0 writes every line; a negative value writes none.
					for (int i = 0;i<Zeile.size() && (maxZeilen == 0 || (maxZeilen > 0 && i < maxZeilen));i++){
						SchreibenDatei.write(Zeile.get(i));
						if (NeueZeileSchreiben){
							SchreibenDatei.newLine();
						}
					}
				}
				SchreibenDatei.close();
			}
		} catch (IOException e) {
			msg.add("writeError: "+ e.getMessage());
		}
		return FString.arrayListToStringArray(msg);
	}
	/**
	 * StringArrayListToInhalt
	 * @param Zeile            ArrayList mit Eintraegen
	 * @param charset          char String Name des genutzten Zeichensatz - leer: ohne Berücksichtigung
	 * @return 			       Meldungen
	 */
	public String[] StringArrayListToInhalt(ArrayList<String> Zeile, String charset) {
		return StringArrayListToInhalt(Zeile, true, charset, 0,false);
	}
	/**
	 * StringArrayListToInhalt
	 * @param Zeile            ArrayList mit Eintraegen
	 * @param charset          char String Name des genutzten Zeichensatz - leer: ohne Berücksichtigung
	 * @param nichtSchreibenWennUnveraendert  zuvor pruefen, ob Datei geschrieben werden muss
	 * @return 			       Meldungen
	 */
	public String[] StringArrayListToInhalt(ArrayList<String> Zeile, String charset,boolean nichtSchreibenWennUnveraendert) {
		return StringArrayListToInhalt(Zeile, true, charset, 0, nichtSchreibenWennUnveraendert);
	}
	/**
	 * StringArrayToInhalt	erzeugt mit den uebergebenen Daten den Inhalt der Datei
	 * @param Zeile            String mit Daten
	 * @return 			       Meldungen
	 */
	public String[] StringArrayToInhalt(String[] Zeile) {
		return StringArrayToInhalt(Zeile, true, "", 0,false);
	}
	/**
	 * StringArrayToInhalt	erzeugt mit den uebergebenen Daten den Inhalt der Datei
	 * @param Zeile            String mit Daten
	 * @param NeueZeileSchreiben  Soll nach jeder Zeile ein Zeilenwechsel ausgefuehrt werden
	 * @return 			       Meldungen
	 */
	public String[] StringArrayToInhalt(String[] Zeile, boolean NeueZeileSchreiben) {
		return StringArrayToInhalt(Zeile, NeueZeileSchreiben, "", 0,false);
	}
	/**
	 *
	 * @param Zeile            String mit Daten
	 * @param NeueZeileSchreiben  Soll nach jeder Zeile ein Zeilenwechsel ausgefuehrt werden
	 * @param charset          Name des genutzten Zeichensatz - leer: ohne Berücksichtigung
	 * @return 			       Meldungen
	 */
	public String[] StringArrayToInhalt(String[] Zeile, boolean NeueZeileSchreiben, String charset) {
		return StringArrayToInhalt(Zeile, NeueZeileSchreiben, charset, 0,false);
	}
	/**
	 *
	 * @param ZeileIn                 String mit Daten
	 * @param NeueZeileSchreiben	  Soll nach jeder Zeile ein Zeilenwechsel ausgefuehrt werden
	 * @param charset 				  Name des genutzten Zeichensatz - leer: ohne Berücksichtigung
	 * @param maxZeilen               maximale Anzahl, 0 = alle
	 * @param nichtSchreibenWennUnveraendert  zuvor pruefen, ob Datei geschrieben werden muss
	 * @return 					      Meldungen
	 */
	public String[] StringArrayToInhalt(String[] ZeileIn, boolean NeueZeileSchreiben, String charset, int maxZeilen,boolean nichtSchreibenWennUnveraendert) {
		boolean write				= true;
		ArrayList<String> error		= new ArrayList<String>();
		String[] Zeile              = new String[0];
		
		if (ZeileIn != null){
			Zeile = ZeileIn;
		}
		
		if (nichtSchreibenWennUnveraendert){
			if (this.exists() && FString.compareArrays(Zeile,inhaltToStringArray(charset), false)){
				write=false;
			}
		}
		
		try {
			if (write && FDatei.checkDatei(this.getCanonicalPath(), 'D', 'W', "Ausgabedatei").length() > 0) {
				BufferedWriter SchreibenDatei = null;
				if (charset.length() > 1 && Charset.isSupported(charset)) {
					SchreibenDatei = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(this), charset));					
				}
				else
				{
					SchreibenDatei = new BufferedWriter(new FileWriter(this));									
				}

				if (Zeile.length == 0){
					SchreibenDatei.write("");
				}
				else
				{
					for (int i = 0;i<Zeile.length && (maxZeilen == 0 || (maxZeilen > 0 && i < maxZeilen));i++){
						 SchreibenDatei.write(Zeile[i]); 
						if (NeueZeileSchreiben){
							SchreibenDatei.newLine();
						}
					}
				}
				SchreibenDatei.close();
			}
		} catch (IOException e) {
			error.add(e.getMessage());
		}
		return FString.arrayListToStringArray(error);
	}
	/**
	 * StringArrayToInhalt
	 * @param Zeile           String mit Daten
	 * @param charset         Name des genutzten Zeichensatz - leer: ohne Berücksichtigung
	 * @return 			      Meldungen
	 */
	public String[] StringArrayToInhalt(String[] Zeile, String charset) {
		return StringArrayToInhalt(Zeile, true, charset, 0, false);
	}
	/**
	 * StringArrayToInhalt
	 * @param Zeile                    String mit Daten
	 * @param charset                  Name des genutzten Zeichensatz - leer: ohne Berücksichtigung
	 * @param nichtSchreibenWennUnveraendert  zuvor pruefen, ob Datei geschrieben werden muss
	 * @return 			               Meldungen
	 */
	public String[] StringArrayToInhalt(String[] Zeile, String charset,boolean nichtSchreibenWennUnveraendert) {
		return StringArrayToInhalt(Zeile, true, charset, 0, nichtSchreibenWennUnveraendert);
	}
	/**
	 * StringArrayToInhalt
	 * @param Zeile            String mit Daten
	 * @param charset          Name des genutzten Zeichensatz - leer: ohne Berücksichtigung
	 * @param maxZeilen        maximale Anzahl Zeilen
	 * @return 			       Meldungen
	 */
	public String[] StringArrayToInhalt(String[] Zeile, String charset,int maxZeilen) {
		return StringArrayToInhalt(Zeile, true, charset,maxZeilen, false);
	}
	/**
	 * StringToInhalt Erzeugt mit einem angegebenen Text den Inhalt der Datei
	 * @param Zeile 		String mit Inhalt
	 * @return 			Meldungen, leer wenn alles in Ordnung
	 */
	public String[] StringToInhalt(String Zeile) {
		return StringArrayToInhalt(new String[] { Zeile }, true);
	}
	/**
	 * StringToInhaltAppendText	haengt am Ende eine Zeile an
	 * @param Zeile             Daten
	 * @return String[]         Meldungen
	 */
	public String[] StringToInhaltAppendText(String Zeile) {
		return StringToInhaltAppendText(Zeile, false);
	}
	/**
	 * StringToInhaltAppendText haengt am Ende eine Zeile an
	 * @param Zeile Text
	 * @param appendNurNeues nur anhaengen, wenn die Zeile noch nicht vorhanden ist
	 * @return Meldungen
	 */
	public String[] StringToInhaltAppendText(String Zeile, boolean appendNurNeues) {
		ArrayList<String> inhalt = inhaltToStringArrayList();
		if (appendNurNeues){
			// The file is read and written in full again, using the default charset.
			if (FString.findFirstString(inhalt, Zeile) < 0){
				inhalt.add(Zeile);
			}
		}
		else
		{
			inhalt.add(Zeile);
		}
		return StringArrayListToInhalt(inhalt);
	}
	/**
	 * writeInDatei		schreibt die uebergebene Zeile in die Datei, sofern diese offen ist
	 * Die globale Variable Liste muss vorher uebergeben worden sein
	 * 
	 * @param zeile            Linie rohe Ausgabe
	 */
	public void writeInDatei(String zeile) {
		if (Liste != null) {
			try {
				Liste.write(zeile);
				Liste.newLine();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * writeInDateiClose	schliesst die Ausgabedatei, sofern diese offen ist
	 */
	public void writeInDateiClose() {
		if (Liste != null) {
			try {
				Liste.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			Liste = null;
		}
	}
	/**
	 * writeInDateiInit		oeffnet die Ausgabedatei, sofern eine Datei eingetragen wurde.
	 * Nutzt die globale Variable Liste BufferedWriter
	 */
	public void writeInDateiInit() {
		if (getAuswahlAusgabeListe().length()>0){
			try {
				Liste = new BufferedWriter(new FileWriter(getAuswahlAusgabeListe()));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * zeigeAusgabeTypen				Ausgabe simpler Textzeile mit Auswahlkriterien
	 * @return							Ausgewählte Ausgabetypen
	 */
	public String zeigeAusgabeTypen() {
		String Zeile = "";
		Zeile += isAusgabeDateien()?"Nur Dateien;":"";
		Zeile += isAusgabeVerzeichnisse()?"Nur Verz.;":"";
		// Drops the trailing ";" or gives "keine" when nothing is set.
		Zeile = (Zeile.length() == 0) ? "keine" : Zeile.substring(0,Zeile.length()-1);
		return Zeile;
	}
	/**
	 * zeigeAuswahlDateien				Ausgabe simpler Textzeile mit Auswahlkriterien
	 * @return							Ausgewählte Filter
	 */
	public String zeigeAuswahlDateien() {
		String Zeile	= "";
		if (getAuswahlDatei().length()>0)          {Zeile += (isAuswahlDateiExclude()?"(not)":"")+getAuswahlDatei()+";";}
		Zeile += isAuswahlDateiIgnoreCase()? "IgnoreCase;":"";
		if (getAuswahlStichtag() != 0)             {Zeile += (isAuswahlStichVergleichAelter()?"aelter ":"juenger ")+new FGregorianCalendar(getAuswahlStichtag()).toGermanFormat()+";";}
		if (getAuswahlGroesse() != 0)              {Zeile += ((getAuswahlGroesse() > 0) ? "groesser " + getAuswahlGroesse(): "kleiner " + -getAuswahlGroesse()) + ";";}
		Zeile += isAuswahlNurBilder()?"Nur BildBewegen;":"";
		Zeile = (Zeile.length() == 0) ? "alle" : Zeile.substring(0,Zeile.length()-1);
		return Zeile;
	}
	/**
	 * zeigeAuswahlVerzeichnisse		Ausgabe simpler Textzeile mit Auswahlkriterien
	 * @return							Ausgewählte Filter
	 */
	public String zeigeAuswahlVerzeichnisse() {
		String Zeile  = "";
		if (getAuswahlVerzeichnis().length()>0)         {Zeile += (isAuswahlVerzeichnisExclude()?"(not)":"")+getAuswahlVerzeichnis()+";";}
		Zeile += isAuswahlVerzeichnisIgnoreCase()? "IgnoreCase;":"";
		Zeile +="Tiefe der Rekurs."+":"+((getAuswahlTiefe() >= 0) ? getAuswahlTiefe(): "unbegrenzt")+";";
		if (getAuswahlAnzahlDateien() != 0)            {Zeile += "Anzahl Dat. in Verz."+((getAuswahlAnzahlDateien() > 0) ? " groesser " + getAuswahlAnzahlDateien(): " kleiner " + -getAuswahlAnzahlDateien())+";";}
		Zeile = (Zeile.length() == 0) ? "alle" : Zeile.substring(0,Zeile.length()-1);
		return Zeile;
	}
}

package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FBefehl;
import de.dorrira.jfi.Uti.FDB;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FGregorianCalendar;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FQuickSort;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.FSystemProperties;
import de.dorrira.jfi.Uti.Futi;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

/**
 * Erzeugt Backups (aus Steuerungsdatei/Datenbank) <BR>
 *    
 */

public class Backup {

	/**
	 *    Klasse fuer die komprimierte Uebernahme der Zeilen aus der Steuerungsdatei bzw. der Steuerungsdatenbank.
	 */
	public class BackupZeile {
	
		/**
		 * One record per control row; file and database rows are both mapped onto these fields
		 * before processing.
		 */
		private String  Verz,
						Medium,
						Pfad,
						Ziel;
		private int  	Stufe,
						Tage_bis_naechster_Full_Backup;
		private boolean CheckMove,
						zugreifbar; 
	
		public String getMedium() {
			return Medium;
		}
	
	
		public String getPfad() {
			return Pfad;
		}
	
	
		public int getStufe() {
			return Stufe;
		}
	
		
		public int getTage_bis_naechster_Full_Backup() {
			return Tage_bis_naechster_Full_Backup;
		}
	
	
		public String getVerz() {
			return Verz;
		}
	
	
		public String getZiel() {
			return Ziel;
		}

		/**
		 * Initialisiert alle Variablen der Klasse.
		 */
		public void init () {
			setVerz("");
			setMedium("");
			setPfad("");
			setZiel("");
			setStufe(1);
			setCheckMove(false);
			setZugreifbar(false);
			setTage_bis_naechster_Full_Backup(999);
		} // init
	
	
		public boolean isCheckMove() {
			return CheckMove;
		}
	
	
		public boolean isZugreifbar() {
			return zugreifbar;
		}
	
	
		public void setCheckMove(boolean checkMove) {
			CheckMove = checkMove;
		}

	
		public void setMedium(String medium) {
			Medium = medium;
		}

	
		public void setPfad(String pfad) {
			Pfad = pfad;
		}

	
		public void setStufe(int stufe) {
			Stufe = stufe;
		}
	
		
		public void setTage_bis_naechster_Full_Backup(int tage_bis_naechster_Full_Backup) {
			Tage_bis_naechster_Full_Backup = tage_bis_naechster_Full_Backup;
		}
	
	
		public void setVerz(String verz) {
			Verz = verz;
		}

	
		public void setZiel(String ziel) {
			Ziel = ziel;
		}

	
		public void setZugreifbar(boolean zugreifbar) {
			this.zugreifbar = zugreifbar;
		}
	
	} // Class BackupZeile

	/**
	 * Vergleichen von zwei Verzeichniszweigen unter Verwendung der Klasse VglVerz.
	 * @param  OrgVerz		Originalverzeichnis
	 * @param  ZielVerz		Verzeichnis, mit dem das Originalverzeichnis verglichen bzw. in das das Originalverzeichnis uebernommen werden soll
	 * @param  nurProtokoll	nur Protokoll, keine Veraenderungen
	 * @return 				Protokollzeile bzw. Fehlermeldung
	 * @see  de.dorrira.jfi.VglVerz
	 */
	private static String abgleichenVerzeichnisse (String OrgVerz, String ZielVerz, boolean nurProtokoll) {
			
	FProt        fProt = FProt.instance ();
	VglVerz 	 vglVerz = new VglVerz();
	File 		 TestDirOrg;
	File 		 TestDirZiel;
	String		 Zeile;

		TestDirOrg = new File(OrgVerz);
		TestDirZiel = new File(ZielVerz);
		// The target only has to be readable in report-only mode; when changes are allowed a
		// missing target may still be created by VglVerz.
		if (TestDirOrg.canRead() && (TestDirZiel.canRead() || !nurProtokoll)) {
			vglVerz.setPrimaerVerz(OrgVerz);
			vglVerz.setSekundaerVerz(ZielVerz);
			vglVerz.setProtokollohneHeader(true); // Protokoll ohne Header
			vglVerz.setTest(nurProtokoll); // nur Protokoll
			fProt.prot("VglVerz Start", 2);
			vglVerz.run();
			Zeile = vglVerz.holenKurzprotokoll();
		} else
	  		  Zeile = OrgVerz + " und/oder " + ZielVerz + " nicht vorhanden!";
		return Zeile;
	} // abgleichenVerzeichnisse

	/**
	 * Testen, ob ein benoetigtes Zielverzeichnis vorhanden und zugreifbar ist.
	 * @param   zielVerz		das Verzeichnis, das getestet werden soll
	 * @return	true/false		OK/fehlerhaft bzw. nicht zugreifbar 
	 */
	private static boolean checkZielVerz (String  zielVerz) {
			
	FProt        fProt = FProt.instance ();
	boolean      ok = true;
	String       ZielVerz;
	
		// With the last argument true, checkDatei may create or report the directory; callers pass
		// an already checked path here.
		ZielVerz = FDatei.checkDatei (zielVerz, 'V', 'W', "Zielverzeichnis Backup", true);
		// A target needs at least 6 characters, and on Windows it must start with a drive letter,
		// colon and backslash, e.g. "E:\Bak" passes while "\\srv\x" or "E:" fail.
		if ((ZielVerz.length() < 6) || 
	    	((Futi.isWindows() && 
	    	((ZielVerz.charAt(1) != ':') || (ZielVerz.charAt(2) != '\\')))) ) {
			fProt.prot("Zielverzeichnis >" + zielVerz + "< fehlerhaft bzw. nicht zugreifbar!");
			ok = false;
		} //if
		return ok;
	} // checkZielVerz

	/**
	 * Erstellen von zwei Dateien, die dann weiterverarbeitet werden und z.B. in eine Datenbank geladen werden sollen.
	 * <BR>
	 *       Datei 1: Liste der Dateien <BR>
	 *       Datei 2: Liste der Verzeichnisse
	 * <BR><BR>
	 * Aufruf der Klasse FDir mit Ausgabe nach Dateien.txt und Verzeichnisse.txt im Backup-Verzeichnis, die spaeter z.B. in die Datenbank geladen werden sollen.
	 * @param   OrgVerz		das Verzeichnis, das analysiert werden soll
	 * @param   zielVerz	das Zielverzeichnis, in das die Dateien gelegt werden sollen
	 * @param   tiefe		Anzahl der Unterverzeichnisebenen, die analysiert werden sollen
	 * @return				Protokollzeile
	 * @see  de.dorrira.jfi.FDir
	 */
	private static String erstellenVerzeichnisListe (String  OrgVerz, String  zielVerz, int tiefe) {
	
	FProt        fProt = FProt.instance ();
	FDir         fDir;
	String       Zeile, ZielVerz, ZielDatei;
	
		// Only the header line is returned; the lists themselves are written to Dateien.txt and
		// Verzeichnisse.txt in the target directory.
		Zeile = "erstelle Verzeichnisbaum von " + OrgVerz;
		ZielVerz = FDatei.checkDatei(zielVerz, 'V', 'W', "Zielverzeichnis Backup", false);
		// Nothing is listed when the target fails the check, but the header line is still
		// returned.
		if (checkZielVerz(ZielVerz)) {
			fDir = new FDir();
			fDir.setVerzeichnis(OrgVerz);
			ZielDatei = zielVerz + System.getProperty("file.separator") + "Dateien.txt";
			fDir.setAusgabedatei(ZielDatei);
			fDir.setNurDirectories(false);
			fDir.setTiefe(tiefe);
			fDir.setMusterFormat("K");
			fDir.setFormat(":S:T:g:T:V:T:F");
			fDir.setFunktion("L"); // nur auflisten
			fProt.prot("Aufruf FDir.java: " + fDir.getVerzeichnis() + " Dateiliste, Tiefe=" + tiefe + " -> " + ZielDatei ); 
			fDir.run();
			// The same FDir instance is reused, so the folder, depth and pattern format from the
			// file list carry over; only the output, directory flag and format change.
			ZielDatei = zielVerz + System.getProperty("file.separator") + "Verzeichnisse.txt";
			fDir.setAusgabedatei(ZielDatei);
			fDir.setNurDirectories(true);
			fDir.setFormat(":g:T:R");
			fDir.setFunktion("L"); // nur auflisten
			fProt.prot("Aufruf FDir.java: " + fDir.getVerzeichnis() + " Verzeichnisliste, Tiefe=" + tiefe + " -> " + ZielDatei ); 
			fDir.run();
			fProt.prot("Aufruf FDir.java beendet", 2);
		} //if checkZielVerz
		return Zeile;
	} // erstellenVerzeichnisListe

	/**
	 * Liefert das Datum zurueck, an dem das letzte Backup durchgefuehrt worden ist.
	 * @param  zielDirs				alle zum Vergleich heranzuziehenden ZielDirs
	 * @param  searchFullBackup		nur nach Fullbackups suchen?
	 * @return				Datum des letzten Backups
	 */
	private static String  getLastUpdate (String[] zielDirs, boolean searchFullBackup) {
	
	    String    zeitpunkt = "";
	    char art = 'I';

	    if (searchFullBackup) art = 'F';
		
		// Expects entries built by prepareDirs, with index 0 as the newest; the first match wins.
		for (int i = 0; i < zielDirs.length; i++) {
			// Index 20 holds the type letter. A full backup always counts, so the last backup may
			// be a full one, while with searchFullBackup only 'F' matches.
			if (zielDirs[i].charAt(20) == 'F' || zielDirs[i].charAt(20) == art) {
			   // Reorders "2018.12.19-08.30.00" into "19.12.2018,08.30.00"; an empty string means
			   // no matching backup exists.
			   zeitpunkt = zielDirs[i].substring(8,10) + zielDirs[i].substring(4,8) + zielDirs[i].substring(0,4) + "," + zielDirs[i].substring(11,19);
			   break;
			}
		} // for
		return zeitpunkt;
	} // getLastUpdate

	/**
	 * Aufruf von Backup mit den Uebergabeparametern.
	 * @param  args		Parmeter n=Wert
	 */
	public static void main(String[] args) {

	// The parameter constructor only stores the arguments; the fields are filled by
	// setWerteAusArgTab after runVorlauf has accepted them.
	Backup 		backup = new Backup (args);
	FProt        fProt = FProt.instance ();
	FParam       fParam = FParam.instance ();
	double		 start = 0;
	double		 ende;
	NumberFormat nf;

		if (fParam.runVorlauf(backup.ArgTab, backup.ArgTabDefault, backup.getHilfeText())) {
			try {
			   backup.setWerteAusArgTab();
			   if (fParam.isZeigeZeit ()) {
				   fProt.prot("Start Verarbeitung " + backup.getClass().getSimpleName() + ": " + Futi.getZeit ());
				   start = (new Date ()).getTime();
			   } //if
			   backup.run();
			   if (fParam.isZeigeZeit ()) {
				   ende = (new Date ()).getTime();
				   nf = NumberFormat.getInstance();
				   nf.setMaximumFractionDigits (2);
				   nf.setMinimumFractionDigits (2);
				   // Milliseconds divided by 1000 with exactly two decimals, e.g. 12345 ms gives
				   // 12.35 seconds, using the locale's decimal separator.
				   fProt.prot("Ende  Verarbeitung " + backup.getClass().getSimpleName() + ": " + Futi.getZeit () + ", " + nf.format((ende - start) / 1000) + 
							  " Sek.");
			   } //if
			} catch (Exception e) {
				// Any failure during processing ends here; the stack trace goes to stderr and main
				// returns normally.
				System.err.println("Fehler in " + backup.getClass().toString());
				e.printStackTrace();
			} //try-catch
		} //if		
	} //Backup.main
  
	/**
	 * Die Verzeichnisnamen ändern, Filter setzen
	 * @return String Array	mit den geänderten Verzeichnisnamen
	 * @param  dirs	das umzuformende Array
	 */
	private static String[]  prepareDirs (String[] dirs) {
		
	ArrayList<String>    validDirs = new ArrayList<String>();
	// Pattern of the 19-character timestamp in backup folder names, e.g. "2018.12.19-08.30.00".
	DateFormat 		     dateFormat = new SimpleDateFormat("yyyy.MM.dd-HH.mm.ss");
	int					 posDatum;
	
		for (String dir : dirs) { 
		   // The 19 characters before the last "_I" or "_F" must be the timestamp; a negative
		   // position means the name is too short to carry one.
		   posDatum = Math.max(dir.lastIndexOf("_I"), dir.lastIndexOf("_F")) - 19;
		   if (posDatum >= 0) { // Dateiformat passt
			 try {
				 // The parse only validates the timestamp; names whose timestamp part does not
				 // parse are dropped silently.
				 dateFormat.parse(dir.substring(posDatum, posDatum + 19));
		         // Builds "timestamp/letter/name", e.g. "2018.12.19-08.30.00_I" becomes
		         // "2018.12.19-08.30.00/I/2018.12.19-08.30.00_I". Index 19 and 21 are the slashes,
		         // 20 is the last character of the name and the original name starts at 22.
		         validDirs.add(dir.substring(posDatum, posDatum + 19) + "/" + dir.substring(dir.length() - 1) + "/" + dir);
			 } catch (ParseException e) {
				 // nichts tun, falscher Datumsabschnitt
			 } //try-catch
		   } //if posDatum
		} //for dir
		// Because the timestamp leads, sorting the strings sorts the backups by time; callers read
		// index 0 as the most recent.
		return FQuickSort.instance().quickSort(FString.arrayListToStringArray(validDirs), false, false);
	} //prepareDirs

	/**
	 * Abgleichen von zwei Verzeichnissen ueber eine Datenbank, um im Zielverzeichnis verschobene Dateien zu verlegen.
	 * @param  org		Originalverzeichnis
	 * @param  ziel		Verzeichnis, mit dem das Originalverzeichnis verglichen werden soll
	 */
	private static void vglDir (String org, String ziel) {
		
	FDir 				fDir = new FDir();
	Datei2Tabelle       datei2Tabelle = new Datei2Tabelle();
	SQLBatch            sQLBatch = new SQLBatch();
	Tabelle2Datei       tabelle2Datei = new Tabelle2Datei();
	// All work files and the database sit in the Access folder below the Temp environment
	// directory and are overwritten on every call.
	String 				orgName = System.getenv("Temp") + System.getProperty("file.separator") + "Access" + 
						System.getProperty("file.separator") + "FvglDirOrg.txt",	    
	                    zielName = System.getenv("Temp") + System.getProperty("file.separator") + "Access" + 
	                    System.getProperty("file.separator") + "FvglDirZiel.txt",	    
						dbName = System.getenv("Temp") + System.getProperty("file.separator") + "Access" + 
						System.getProperty("file.separator") + "FvglDir.mdb";	    
	String[][]		    daten = {{""}};
	ArrayList<String>   befehle = new ArrayList<String>();
	
		FProt.instance ().prot("vergleiche >" + org + "< mit >" + ziel + "<");
	    // ausgeben auf Datei
		fDir.setVerzeichnis(org);
		fDir.setAusgabedatei(orgName);
		fDir.setFunktion("L"); // liste
		// The same format is used for source and target, so the two list files have matching
		// columns for the database join.
		fDir.setFormat(":S:T:G:T:R\\:F:T:R:T:F:Tnicht_identisch:Tnicht_verlegen");
		fDir.setMusterFormat("K"); // csv
		fDir.run();
		// Reuses the configured FDir, only the directory and output file change.
		fDir.setVerzeichnis(ziel);
		fDir.setAusgabedatei(zielName);
		fDir.run();
		
		// Datei einlesen in Datenbanktabelle
		datei2Tabelle.setTabelle("Org");
		datei2Tabelle.setExterneListe(FString.instance().convertStringArrayToTabelle(new FFile(orgName).inhaltToStringArray()));
		datei2Tabelle.setDBName (dbName);
		datei2Tabelle.setOhneFeldnamen(true); // enthaelt keine Feldnamen
		datei2Tabelle.setOhneStand(false); // enthaelt Stand
		// Tables are dropped and recreated, so results from a previous comparison never leak into
		// this one.
		datei2Tabelle.setNichtLoeschen(false); // Tabellen loeschen und neu anlegen
		datei2Tabelle.setLeereSpaltenUebernehmen(true); // leere Spalten uebernehmen
		datei2Tabelle.run();
		datei2Tabelle.setTabelle("Ziel");
		datei2Tabelle.setExterneListe(FString.instance().convertStringArrayToTabelle(new FFile(zielName).inhaltToStringArray()));
		datei2Tabelle.run();
		// Updaten
		sQLBatch.setDBName (dbName);
		// A file counts as identical when path and name, timestamp and size all match in both
		// lists; both sides are flagged.
		sQLBatch.setBefehl("UPDATE Org INNER JOIN Ziel ON (Org.Verz_Datei = Ziel.Verz_Datei) AND "
						   + "(Org.Datum_Zeit = Ziel.Datum_Zeit) AND "
						   + "(Org.Groesse = Ziel.Groesse) "
						   + "SET Org.identisch = 'identisch', Ziel.identisch = 'identisch'");
		sQLBatch.run();
		// Ergenis auslesen
		tabelle2Datei.setDBName(dbName);
		// Reads from zu_verlegen, which must exist in the database and yield name, source folder
		// and target folder per file.
		tabelle2Datei.setTabelle("zu_verlegen");
		tabelle2Datei.setFelder("Dateiname, von, nach");
		tabelle2Datei.setTrimFeldinhalte(true);
		tabelle2Datei.setExterneListe(daten);
		tabelle2Datei.run();
		daten = tabelle2Datei.getExterneListe();
		for (String[] element : daten) {
			// Rows with a single column, such as the empty seed row, produce no move command.
			if (element.length > 1) 
			   befehle.add (ziel + "\\" + element[1] + "\\" + element[0] + 
						    "/" + 
						    ziel + "\\" + element[2] + "\\" + element[0]);
		} // for
		// Each command is "old/new" below the target root, split at "/" and executed as a forced
		// rename.
		FBefehl.executeDateiBefehl(FString.arrayListToStringArray(befehle), "/", "renForce", false);
		   
	} //vglDir
	
	private final boolean    SetzenWerteInGUInachRun = false;
	
	// Attribute
	private String[][]      ArgTab;
	private final String[][] ArgTabDefault;
	private String		 	DBName,
							FolgeBefehl,
							FolgeParameter,
							SteuerungTabelle,
							SteuerungDatei,
							MedienTabelle,
							Auswahl,
							Funktion,
							RestoreTree,
							RestoreOrg,
							RestoreZuDatum,
							RestoreZuUhrzeit;
	private boolean         MoveDateien,
	                        robocopyVorhanden,
							NurCheck,
							LeerenStatussaetze,
							DateiStattDB,
							ShutdownAfterBackup,                            
							SleepAfterBackup;
	
	public String getStand() {
		return STAND;
	}
	
	/**
	 * Returned by getStand as the version stamp of this class.
	 */
	private final String     STAND       = "19.12.2018";
	

	/**
	 * Konstruktor, bereitet die Verarbeitung vor. 
	 */
 	public Backup () {
 		String[][] Tab;

 		// Without arguments the read parameters are both the working set and the defaults, and the
 		// fields are filled at once.
 		Tab = FParam.readParameter(this.getClass().getSimpleName());
 		ArgTab = FParam.instance().setArgTab(Tab);
		ArgTabDefault = FParam.copyArgTab (Tab);
		setWerteAusArgTab();
	} // Backup ()

 	
 	/**
	 * Konstruktor, bereitet die Verarbeitung vor. 
	 * @param  args		Parmeter n=Wert
	 */
 	public Backup (String[] args) {
 		String[][] Tab;

 		Tab = FParam.readParameter(this.getClass().getSimpleName());
 		ArgTab = FParam.instance().setArgTab(Tab);
		// Defaults are copied before the command line arguments are merged, so ArgTabDefault keeps
		// the values without the arguments.
		ArgTabDefault = FParam.copyArgTab (ArgTab);
		ArgTab = FParam.pruefenUndSpeichernParameter(args, ArgTab);
	} // Backup (Parm)
  
	/**
	 * Aufruf der Klasse FDir zum Kopieren eines Verzeichnisses z.B. zum Erstellen von Full-Backups.
	 * @param  OrgVerz	Originalverzeichnis
	 * @param  ZielVerz	das Verzeichnis, das auf den Stand gebracht werden soll
	 * @param  Letzter_Backup	Datum des letzten Backups
	 * @return	Protokollzeile
	 * @see  de.dorrira.jfi.FDir
	 */
	private String aufrufFDir (String OrgVerz, String ZielVerz, String Letzter_Backup) {
	
	FDir  fDir = new FDir();
	FProt fProt = FProt.instance ();
	    
		fDir.setVerzeichnis(OrgVerz);
		// Cutoff date is the first 10 characters of "dd.MM.yyyy,HH.mm.ss"; an empty value copies
		// everything newer than 01.01.1980.
		fDir.setStichtagAlsDatum(Letzter_Backup.length() > 10 ? Letzter_Backup.substring(0, 10) : "01.01.1980");
		// Characters 11 to 18 give the time, e.g. "19.12.2018,08.30.00" yields "08:30:00"; shorter
		// values fall back to 01:00:00.
		fDir.setStichtagUhrzeitZumDatum(Letzter_Backup.length() >= 19 ? Letzter_Backup.substring(11, 19).replace(".", ":") : "01:00:00");
		// FDir joins KopierVerzeichnis and file name without a separator
		fDir.setKopierVerzeichnis(FDatei.checkFileSeperator(ZielVerz, true));
		// In check mode FDir only lists and copies nothing.
		if (isNurCheck()) {
		   fDir.setFunktion("L");
		} else 
		   fDir.setFunktion("KV");
		// fuer einen bestimmten Benutzer Ordner mit .metadata.* oder .* im Namen ignorieren
		if (   FSystemProperties.holenSystemProperty("user.name").compareTo("backupuser") == 0) {
			fDir.setAuswahlVerzeichnis(Futi.isWindows() ? ".*.metadata.*" : ".*\\/\\..*");
			fDir.setAuswahlVerzExclude(true);
			fDir.setAuswahlDatei(Futi.isWindows() ? ".*.class" : "\\..*");
			fDir.setAuswahlDatExclude(true);
		} //if
		fProt.prot("Aufruf FDir.java: " + fDir.getVerzeichnis() + " -> " + fDir.getKopierVerzeichnis() +
				   " Dateien juenger als " + fDir.getStichtagAlsDatum() + " " + fDir.getStichtagUhrzeitZumDatum() + ", excl. Verz:" + 
				   fDir.getAuswahlVerzeichnis() + ", excl. Dat:" + fDir.getAuswahlDatei());
		fDir.run();
		fProt.prot("Aufruf FDir.java beendet", 2);
		return "Kopieren von >" + OrgVerz + "< nach >" + ZielVerz + "<" +
               (Letzter_Backup.length() >= 19 ? " (Dateien juenger als " + Letzter_Backup : "");
	
	} // aufrufFDir

	/**
	 * Lesen der Steuerungszeilen und Durchfuehren des eigentlichen Backups.
	 * @param zeile			Steuerungszeile
	 * @see  de.dorrira.jfi.FDir
	 */
	private void backupDateien (String zeile) {
	
	FProt 			    	fProt = FProt.instance ();
	Futi 				    futi = Futi.instance();
	String                  LVerz = "";
	ArrayList<BackupZeile>  backupZeilen = new ArrayList<BackupZeile> ();
	ArrayList<String>  		msgArray = new ArrayList<String> ();
	String               	Zeile;
	
		// Initialisieren
		Zeile = zeile;
		// Single quotes are doubled so the text can sit inside an SQL string literal.
		msgArray.add("INSERT INTO LOG (Logsatz) VALUES('" + Zeile.replace("'", "''") + "')");
		if (isLeerenStatussaetze()) 
		   msgArray.add("DELETE * FROM Status");
		msgArray.add("INSERT INTO Status (Statussatz) VALUES('" + Zeile.replace("'", "''") + "')");
		// Statements in msgArray are collected for the whole run and only executed after the loop.
		backupZeilen = getSteuerungszeilen (backupZeilen, zeile);
		if (backupZeilen.size() != 0) {
			// Backup-Zeilen durchackern
			for (int i = 0; i < backupZeilen.size(); i++) {
	    		  String Verz = backupZeilen.get(i).getVerz();
	    		  // haengende Backslashes entfernen
	    		  Verz = FDatei.pruefenPfadname(Verz, 2, false); 
	    		  File TestDirOrg = new File(Verz);
	    		  // An unreachable source skips the whole row; the message is logged only once for
	    		  // consecutive rows with the same source.
	    		  if (!TestDirOrg.exists() || !TestDirOrg.canRead()) {
	    			  if (Verz.compareToIgnoreCase(LVerz) != 0) 
	    				  fProt.prot(Verz + " nicht vorhanden bzw. nicht zugreifbar!");
	    			  LVerz =  Verz;
	    		  } else {
	   				 String Medium = backupZeilen.get(i).getMedium();
	   				 String Pfad   = backupZeilen.get(i).getPfad();
	   				 Pfad = FDatei.pruefenPfadname(Pfad, 2, false); // haengende Backslashes entfernen
	   				 String Ziel   = backupZeilen.get(i).getZiel();
		   			 Ziel = FDatei.pruefenPfadname(Ziel, 0, false);
	   				 int Stufe = backupZeilen.get(i).getStufe();
	   				 boolean checkMove = backupZeilen.get(i).isCheckMove();
	   				 int Tage_bis_naechster_Full_Backup = backupZeilen.get(i).getTage_bis_naechster_Full_Backup();
	   				 String Letzter_Backup = "";
	   				 String Letzter_Full_Backup = "";
					 // Dated backup folders live below Pfad/Ziel_Extra, listed newest first.
					 FFile   TestDirZiel = new FFile(Pfad + System.getProperty("file.separator") + FDatei.pruefenPfadname(Ziel, 2, false) + "_Extra" + System.getProperty("file.separator")); 
	   				 TestDirZiel.setSortiereAufsteigend(false); // absteigen sortieren
	   				 String[] ZielDirs = prepareDirs(TestDirZiel.listFileNames ('V', 3, "(.*_F)||(.*_I)"));
					 Letzter_Backup = getLastUpdate(ZielDirs, false);
					 Letzter_Full_Backup = getLastUpdate(ZielDirs, true);
	   				 // Fkt decides what happens below; its first character selects the branches,
	   				 // and several branches can run for one row.
	   				 String Fkt = set_Fkt (Stufe, Letzter_Full_Backup, Tage_bis_naechster_Full_Backup);
	   				 
					 fProt.prot(Verz + " -> " + Pfad + System.getProperty("file.separator") + Ziel + " (Art:" + Fkt +
							   (Medium.length() > 0 ? ", Zielmedium:" + Medium : "") +
			        		   (Letzter_Backup.length() > 0 ? ", Letztes Backup: " + Letzter_Backup : "") + 
			        		   (Letzter_Full_Backup.length() > 0 ? ", Letztes Fullbackup: " + Letzter_Full_Backup : "") 
			        		   + ")"	                        	
							   );		
					 fProt.prot("V:" + Verz + " M:" + Medium + " MV:" + Pfad + " ZV:" + Ziel + " I:" + Fkt + " ==", 2);	
					 fProt.prot("S:" + getFunktion() + " St:" + Stufe + " I:" + Fkt + " V:" + Verz + " M:" + Medium + " MV:" + Pfad + " ZV:" + Ziel, 2);	
					 // With Funktion 'Z' the row is only evaluated and logged, nothing is copied
					 // or listed.
					 if (getFunktion().charAt(0) != 'Z') {
						 // Stufe 1, 2 and the full and incremental types keep a mirror in
						 // Pfad/Ziel in sync with the source.
						 if (Fkt.charAt(0) == '1' || Fkt.charAt(0) == '2' || Fkt.charAt(0) == 'F' || Fkt.charAt(0) == 'I') {
							 String ZielVerz = FDatei.pruefenPfadname(Pfad + System.getProperty("file.separator") + Ziel, 2, false);
							 if (checkZielVerz (ZielVerz)) {
								 if (isNurCheck()) {
									 Zeile = abgleichenVerzeichnisse (Verz, ZielVerz, true);
								 } else {
									 // Moves inside the target are only replayed through the
									 // database comparison, which requires CheckMove, MoveDateien
									 // and database mode.
									 if (checkMove && isMoveDateien() && !isDateiStattDB()) 
										 vglDir(Verz, FDatei.pruefenPfadname(ZielVerz, 2, false));
									 Zeile = synchronisierenVerzeichnisse (Verz, FDatei.pruefenPfadname(ZielVerz, 2, false));
								 } //if
								 msgArray.add("INSERT INTO Status (Statussatz) VALUES('" + futi.getZeitSortierbar() + " " + Zeile.replace("'", "''") + "')");
							 } //if checkZielVerz
						 } //if
						 if (Fkt.charAt(0) == '2' || Fkt.charAt(0) == 'F' || Fkt.charAt(0) == 'I') {
							 // Kopieren nach _Extra\_alles
							 String ZielVerz = Pfad + System.getProperty("file.separator") + Ziel + "_Extra" + System.getProperty("file.separator") + "_alles";
							 if (checkZielVerz (ZielVerz)) {
								 if (checkMove && isMoveDateien() && !isDateiStattDB()) 
									 vglDir(Verz, FDatei.pruefenPfadname(ZielVerz, 2, false));
								 Zeile = kopierenVerzeichnis (Verz, FDatei.pruefenPfadname(ZielVerz, 2, false));
								 msgArray.add("INSERT INTO Status (Statussatz) VALUES('" + futi.getZeitSortierbar() + " " + Zeile.replace("'", "''") + "')");
				    		 } //if checkZielVerz
						 } //if
						 // Creates a new timestamped folder; it is marked _F when no earlier
						 // backup exists, so the first run becomes a full one.
						 if (Fkt.charAt(0) == 'I' || Fkt.charAt(0) == 'Q') {
							 // Kopieren nach Zielverzeichnis_Extra\aktuelle Zeit_I
							 String ZielVerz = Pfad + System.getProperty("file.separator") + FDatei.pruefenPfadname(Ziel, 2, false) + "_Extra" + 
									 System.getProperty("file.separator") + futi.getZeitSortierbar ("-") + (Letzter_Backup.length() > 0 ? "_I" : "_F");
							if (checkZielVerz (ZielVerz)) {
								// With an earlier backup only files newer than its timestamp are
								// copied, otherwise the whole tree is mirrored.
								if (Letzter_Backup.length() > 0) {
								   aufrufFDir (Verz, ZielVerz, Letzter_Backup);
								} else {
								   Zeile = synchronisierenVerzeichnisse (Verz, FDatei.pruefenPfadname(ZielVerz, 2, false));
								} //if
			    		     } //if checkZielVerz
							 msgArray.add("INSERT INTO Status (Statussatz) VALUES('" + futi.getZeitSortierbar() + " " + Zeile.replace("'", "''") + "')");
						 } //if
						 // A full backup copies the complete tree into a new timestamped _F
						 // folder.
						 if (Fkt.charAt(0) == 'F') {
							 // Kopieren nach Zielverzeichnis_Extra\aktuelle Zeit_F
							 String ZielVerz = Pfad + System.getProperty("file.separator") + FDatei.pruefenPfadname(Ziel, 2, false) + "_Extra" + 
									 System.getProperty("file.separator") + futi.getZeitSortierbar ("-") + "_F";
			    		     if (checkZielVerz (ZielVerz)) {
			    		    	 Zeile = kopierenVerzeichnis (Verz, FDatei.pruefenPfadname(ZielVerz, 2, false));
			    		    	 msgArray.add("INSERT INTO Status (Statussatz) VALUES('" + futi.getZeitSortierbar() + " " + Zeile.replace("'", "''") + "')");
			    		     } //if checkZielVerz
				   	  	} //if
				   	 	// Type 0 only writes file and directory lists; the days value is passed on
				   	 	// as the listing depth.
				   	 	if (Fkt.charAt(0) == '0') {
				   	 		// Auflisten nach Zielverzeichnis_Extra\aktuelle Zeit_L
				   	 		String ZielVerz = Pfad + System.getProperty("file.separator") + FDatei.pruefenPfadname(Ziel, 2, false) + "_Extra" + 
				   	 				System.getProperty("file.separator") + futi.getZeitSortierbar ("-") + "_L";
					    	if (checkZielVerz (ZielVerz)) {
					    	    // Tage_bis_naechster_Full_Backup is reused here as the number of
					    	    // directory levels.
					    	    Zeile= erstellenVerzeichnisListe (Verz, FDatei.pruefenPfadname(ZielVerz, 2, false), Tage_bis_naechster_Full_Backup); 
					    	    msgArray.add("INSERT INTO Status (Statussatz) VALUES('" + futi.getZeitSortierbar() + " " + Zeile.replace("'", "''") + "')");
					    	} //if checkZielVerz
				   	 	} //if
		    		 } //if Funktion != 'Z'
	    		  } //if
			} //for
			// The closing line goes into both LOG and Status so the end of the run is visible in
			// each.
			Zeile = futi.getZeitSortierbar() + " Ende"; // Ende-Zeile
			msgArray.add("INSERT INTO LOG (Logsatz) VALUES('" + Zeile.replace("'", "''") + "')");
			msgArray.add("INSERT INTO Status (Statussatz) VALUES('" + Zeile.replace("'", "''") + "')");
			// Datenbank updaten
			if (!isDateiStattDB()) {
			   Statement    DBStatement = FDB.createDBStatement( getDBName() );

			   if (DBStatement != null) {				   
				   for (int i = 0; i < msgArray.size(); i++) {
					   FDB.executeUpdate(DBStatement, msgArray.get(i), true, 1 );
				   } // for
			   } // if DBStatement
			} // if !DateiStattDB
		} else
		  fProt.prot("Keine Steuerungsdaten gefunden, keine Verarbeitung, kein Backup!");
	} // backupDateien
	
	/**
	 * Lesen der Medientabelle und feststellen, welche Medien angemeldet sind.
	 * @return String 		mit den Medien-Controllschaltern
	 */
	private String checkMedien () {
	
	String		 		Zeile = "";
	int              	i;
		
		if (!isDateiStattDB()) {
			Zeile = Futi.getZeitSortierbar() + " Start Funktion=" + getFunktion()+ ", " + "Medien: ";
			FProt fProt = FProt.instance ();
			Futi.instance ();
			int		  			Anzahl_Medien = 0;
			// Room for 20 media at first, grown as needed; each row stores the name and a blank second column.
			String[][]			Medien = new String[20][2];
			FGregorianCalendar  zeitBackup;
			FGregorianCalendar  zeitJetzt;
			DateFormat 			tagFormat = new SimpleDateFormat ("dd.MM.yyyy");
			int  				Wartezeit_naechster_Backup;
			ArrayList<String>  	SQLArray = new ArrayList<String> ();
			boolean				zugreifbar_letzter_Lauf,
								zugreifbar_aktuell;
			Statement    		DBStatement = FDB.createDBStatement( getDBName() );
			
			zeitBackup = new FGregorianCalendar ();
			zeitJetzt = new FGregorianCalendar (new Date().getTime());

			if (DBStatement != null) {				   
				ResultSet rs = FDB.executeQuery (DBStatement, "SELECT * FROM " + FDB.instance().getName4Query (getMedienTabelle()), true, 1);
				if (rs != null) {
					try {
					   while(rs.next()) {
						  String Medium = rs.getString("Medium").trim();
						  if (Anzahl_Medien == Medien.length) Medien = Arrays.copyOf(Medien, Anzahl_Medien * 2);
						  Medien[Anzahl_Medien++] = new String[] {Medium, " "};
						  String Pfad   = rs.getString("Pfad").trim();
						  zugreifbar_letzter_Lauf = rs.getBoolean("zugreifbar");
						  fProt.prot(" M:" + Medium + " MV:" + Pfad + " Status zugreifbar letzter Lauf: " + zugreifbar_letzter_Lauf, 2);
						  File Check_Medium = new File(Pfad);
						  // A medium counts as present when its path exists, is writable and
						  // reports free space.
						  zugreifbar_aktuell = Check_Medium.exists() && Check_Medium.canWrite() && (Check_Medium.getFreeSpace() > 0);
						  try {
							  Wartezeit_naechster_Backup = rs.getInt("Wartezeit_naechster_Backup");
						      // With a waiting time set, the date decides instead of the drive
						      // check: the medium is on only once the interval since the last
						      // backup day has passed.
						      if (Wartezeit_naechster_Backup > 0) {
							      String tag = rs.getString("letzter_Backup_Tag");
							      zeitBackup.setTime(tagFormat.parse(tag));
							      fProt.prot(" M:" + Medium + " letzter Backup: " + zeitBackup.toGermanFormat('D'),
							    		  	 0);
							      // Adds the waiting days as hours, e.g. 01.12.2018 with 7 days
							      // gives 08.12.2018 00:00.
							      zeitBackup.add(Calendar.HOUR, (Wartezeit_naechster_Backup * 24));
							      fProt.prot(" M:" + Medium + " naechster Backup: " + zeitBackup.toGermanFormat('D'),
					    		  	 		 0);
							      zugreifbar_aktuell =    (zeitJetzt.getTimeInMillis() >= zeitBackup.getTimeInMillis());
							      // When the interval has passed, today becomes the new last
							      // backup day.
							      if (zugreifbar_aktuell) {
							    	  SQLArray.add(  "UPDATE " + FDB.instance().getName4Query (getMedienTabelle()) + " Set letzter_Backup_Tag = '" +
														zeitJetzt.toGermanFormat('K') + "' WHERE Medium = '" + Medium.replace("'", "''") + "'");
							      } // if
						      } // if
						  } catch (Exception e) {
							  // nichts tun
						  } // try
						  fProt.prot(" M:" + Medium + " MV:" + Pfad + " Status zugreifbar aktuell: " + zugreifbar_aktuell, 2);
						  Zeile = Zeile + Medium + " " + (zugreifbar_aktuell ? "on" : "off") + ", ";
						  // The accessible flag is written only when it changed, so the control
						  // query with "zugreifbar = true" sees the current state.
						  if (zugreifbar_aktuell != zugreifbar_letzter_Lauf) {
							  SQLArray.add(  "UPDATE " + FDB.instance().getName4Query (getMedienTabelle()) + " Set zugreifbar = " +
										     (zugreifbar_aktuell ? FDB.getDBtrue() : FDB.getDBfalse()) + " WHERE Medium = '" + Medium.replace("'", "''") + "'");
						  } //if
					   } // while
					   // Updates run only after the result set has been read completely on the
					   // same statement.
					   for (i = 0; i < SQLArray.size(); i++) {
					           FDB.executeUpdate(DBStatement, SQLArray.get(i), true, 1 );
					   } //for
					   for (i = 0; i < Anzahl_Medien; i++) {
						       fProt.prot(Medien[i][0] + Medien[i][1], 7);
					   } // for
					} catch (SQLException  SQLe1) {
					           FDB.handleException(SQLe1);
				    } // try-catch 
				} // if rs
				FDB.closeDBStatement ( DBStatement );
				fProt.prot(Zeile);
			} // if DBStatement
		} //if !isDateiStattDB() 
		return Zeile;
	} // checkMedien
	
	/**
	 * Liefert den Inhalt des Attributs <B>Auswahl</B>.
	 * @return String	Auswahl
	 */
	public String getAuswahl() {
	    return Auswahl;
	}

	/**
	 * Liefert den Inhalt des Attributs <B>DBName</B>.
	 * @return String	DBName
	 */
	public String getDBName() {
	    return DBName;
	}

	/**
	 * Liefert den Default-Wert eines bestimmten Parameters.
	 * @param  parmName		der Name des Parameters, zu dem der Defaultwert geliefert werden soll
	 * @param  typ			der Parametertyp
	 * @return String		der gewuenschte Default-Wert
	 */
	public String getDefault(String parmName, String typ) {
		return FParam.getDefault(parmName, typ, ArgTab);
	} // getDefault


	/**
	 * Liefert den Inhalt des Attributs <B>FolgeBefehl</B>.
	 * @return String	FolgeBefehl
	 */
	public String getFolgeBefehl() {
	    return FolgeBefehl;
	}

	/**
	 * Liefert den Inhalt des Attributs <B>FolgeParameter</B>.
	 * @return String	FolgeParameter
	 */
	public String getFolgeParameter() {
	    return FolgeParameter;
	}

	/**
	 * Liefert den Inhalt des Attributs <B>Funktion</B>.
	 * @return String	Funktion
	 */
	public String getFunktion() {
	    return Funktion;
	}

	/**
	 * Liefert den Text der Hilfe fuer die Verwendung von Backup.
	 * <BR>
	 *    Der Hilfetext wird unter dem Namen Backup.bes abgelegt.
	 * @return			String-Array mit den Hilfezeilen
	 */
	public String[] getHilfeText() {
		return Futi.readResource(getClass().getSimpleName() + ".bes");
	} // getHilfeText

	/**
	 * Liefert den Inhalt des Attributs <B>MedienTabelle</B>.
	 * @return String	MedienTabelle
	 */
	public String getMedienTabelle() {
	    return MedienTabelle;
	}

	/**
	 * Liefert alle Parameter-Beschreibung fuer das Backup und die verwendeten Defaultwerte.
	 */
	public String[] getParameterBeschreibung () { 
 	    return FParam.getParameterBeschreibung(ArgTabDefault, true, "");
 	} //getParameterBeschreibung

	/**
	 * Liefert den Inhalt des Attributs <B>RestoreOrg</B>.
	 * @return String	RestoreOrg
	 */
	public String getRestoreOrg() {
	    return RestoreOrg;
	}

	/**
	 * Liefert den Inhalt des Attributs <B>RestoreTree</B>.
	 * @return String	RestoreTree
	 */
	public String getRestoreTree() {
	    return RestoreTree;
	}

	/**
	 * Liefert den Inhalt des Attributs <B>RestoreZuDatum</B>.
	 * @return String	RestoreZuDatum
	 */
	public String getRestoreZuDatum() {
	    return RestoreZuDatum;
	}

	/**
	 * Liefert den Inhalt des Attributs <B>RestoreZuUhrzeit</B>.
	 * @return String	RestoreZuUhrzeit
	 */
	public String getRestoreZuUhrzeit() {
	    return RestoreZuUhrzeit;
	}

	/**
	 * Liefert den Inhalt des Attributs <B>SteuerungDatei</B>.
	 * @return String	SteuerungDatei
	 */
	public String getSteuerungDatei() {
	    return SteuerungDatei;
	}

	/**
	 * Liest alle Zeilen der Steuerung - aus der Datenbank oder einer Steuerungsdatei.
	 * @param backupZeilen	die Array, in dem die Informationen uebergeben werden
	 * @param zeile			Steuerungszeile
	 * @return				Array mit den Infos aus der Steuerungsliste
	 */
	public ArrayList<BackupZeile> getSteuerungszeilen (ArrayList<BackupZeile> backupZeilen, String zeile) {
	
	FProt 					fProt = FProt.instance ();
    FDB   				    fDB = FDB.instance();
    String[][]			    zeilen;
    String 				    WhereTeil = "";
    String     			    sqlStatement = "";
    ArrayList<String> 	    SQLArray = new ArrayList<String> ();
	BackupZeile          	backupZeile;
	String                  Zeile;
	
	   // Initialisieren
	   if (isDateiStattDB()) {
		  // The control file is split into 6 columns per line.
		  zeilen = FString.convertStringArrayToTabelle(new FFile(getSteuerungDatei()).inhaltToStringArray(), 6, true);
		  // Array mit Feldern komprimiert uebertragen
		  for (String[] element : zeilen) {
				  // verschoenern und Weiterverarbeitung
				  if (!element[0].startsWith("*")) {
					  backupZeile = new BackupZeile();
					  backupZeile.init();
					  // Arraykomprimiert uebertragen
					  backupZeile.setVerz(element[0]);
					  backupZeile.setPfad(element[1]);
					  backupZeile.setZiel(element[2]);
					  try {
						  // Unparsable numbers keep the defaults set by init.
						  backupZeile.setStufe (Integer.parseInt(element[3]));
					  } catch (NumberFormatException e) {
						  // nichts tun
					  } //try-catch				
					  try {
						  backupZeile.setTage_bis_naechster_Full_Backup (Integer.parseInt(element[4]));
					  } catch (NumberFormatException e) {
						  // nichts tun
					  } //try-catch				
					  backupZeile.setMedium(element[5]);
					  backupZeilen.add(backupZeile);
					  
				  } //if not startsWith *
			  } //for zeilen
		  return backupZeilen;
	   } //if isDateiStattDB
	   Zeile = zeile;
	   SQLArray.add ("INSERT INTO LOG (Logsatz) VALUES('" + Zeile + "')");
	   if (isLeerenStatussaetze()) 
		   SQLArray.add ("DELETE * FROM Status");
	   SQLArray.add ("INSERT INTO Status (Statussatz) VALUES('" + Zeile + "')");
       // With a selection only accessible rows of that medium are read, matched against either
       // VonMedium or Medium.
       if (getAuswahl().length() > 0) 
          WhereTeil = " WHERE zugreifbar = " + FDB.getDBtrue() + " and (VonMedium = '" + fDB.getName4Query(getAuswahl()) + "'" +
		                  " or Medium = '" + fDB.getName4Query(getAuswahl()) + "')";
       else
    	  WhereTeil = " WHERE zugreifbar = " + FDB.getDBtrue();
       Statement    DBStatement = FDB.createDBStatement( getDBName() );

	   if (DBStatement != null) {				   
	       ResultSet rs = FDB.executeQuery (DBStatement, 
			  	   								            "SELECT Verz, Medium, Pfad, Ziel, Stufe, CheckMove, zugreifbar, Tage_bis_naechster_Full_Backup FROM " + 
			  									            getTabelle() + WhereTeil, 
							  					            true, 
							  					            1);
	       if (rs != null) {
		      try {
		        while(rs.next()) {
		        	backupZeile = new BackupZeile();
		        	backupZeile.init();
		        	backupZeile.setVerz(rs.getString ("Verz").trim());
		        	backupZeile.setMedium(rs.getString ("Medium").trim());
		        	backupZeile.setPfad(rs.getString ("Pfad").trim());
		        	backupZeile.setZiel(rs.getString ("Ziel").trim());
		        	backupZeile.setStufe(rs.getInt ("Stufe"));
		        	// CheckMove is true only for the exact text "1".
		        	backupZeile.setCheckMove (rs.getString ("CheckMove").compareTo("1") == 0);
		        	backupZeile.setTage_bis_naechster_Full_Backup (rs.getInt ("Tage_bis_naechster_Full_Backup"));
					  backupZeilen.add(backupZeile);
		        } //while next
		      } catch (SQLException  SQLe) {
		    	   fProt.prot ("Fehler bei SQL-Statements: ");
		    	   FDB.handleException(SQLe);
		      } catch (Exception e) {
			         fProt.prot (e.toString());
		      } // try-catch
	       } // if rs
	       FDB.closeDBStatement ( DBStatement );
	   } // if DBStatement
	   return backupZeilen;
	} // getSteuerungszeilen
                  
                  
	/**
	 * Liefert den Inhalt des Attributs <B>SteuerungTabelle</B>.
	 * @return String	SteuerungTabelle
	 */
	public String getSteuerungTabelle() {
	    return SteuerungTabelle;
	}
                  
                  
	/**
	 * Liefert den Inhalt des Attributs <B>SteuerungTabelle</B>.
	 * @return String	SteuerungTabelle
	 */
	public String getTabelle() {
	    return SteuerungTabelle;
	}
                  
                  
	/**
	 * Liefert den Inhalt des Attributs <B>DateiStattDB</B>.
	 * @return boolean	DateiStattDB
	 */
	public boolean isDateiStattDB() {
	    return DateiStattDB;
	}

                  
	/**
	 * Liefert den Inhalt des Attributs <B>LeerenStatussaetze</B>.
	 * @return boolean	LeerenStatussaetze
	 */
	public boolean isLeerenStatussaetze() {
	    return LeerenStatussaetze;
	}
                  
                  
	/**
	 * Liefert den Inhalt des Attributs <B>MoveDateien</B>.
	 * @return boolean	MoveDateien
	 */
	public boolean isMoveDateien() {
	    return MoveDateien;
	}

                  
	/**
	 * Liefert den Inhalt des Attributs <B>NurCheck</B>.
	 * @return boolean	NurCheck
	 */
	public boolean isNurCheck() {
	    return NurCheck;
	  }

	/**
	 * Liefert den Inhalt des Attributs <B>robocopyVorhanden</B>.
	 * @return boolean	robocopyVorhanden
	 */
	public boolean isRobocopyVorhanden() {
	    return robocopyVorhanden;
	}


                  
	/**
	 * Liefert fuer <B>SetzenWerteInGUInachRun</B> immer false.
	 * @return boolean	false
	 */
	public boolean isSetzenWerteInGUInachRun() {
	    return false;
	}

	/**
	 * Liefert den Inhalt des Attributs <B>ShutdownAfterBackup</B>.
	 * @return boolean	ShutdownAfterBackup
	 */
	public boolean isShutdownAfterBackup() {
		return ShutdownAfterBackup;
	}

	/**
	 * Liefert den Inhalt des Attributs <B>SleepAfterBackup</B>.
	 * @return boolean	SleepAfterBackup
	 */
	public boolean isSleepAfterBackup() {
		return SleepAfterBackup;
	}

	/**
	 * Kopieren (Ein kompletter Verzeichnisbaum) von A nach B entweder mit Hilfe von Robocopy oder rsync oder der internen Routine in {@link FDir}. 
	 * @param  OrgVerz		Originalverzeichnis
	 * @param  zielVerz		Verzeichnis, mit dem das Originalverzeichnis verglichen bzw. in das das Originalverzeichnis uebernommen werden soll
	 * @return 				Protokollzeile bzw. Fehlermeldung
	 */
	private String kopierenVerzeichnis (String OrgVerz, String zielVerz) {
			
	FProt        fProt = FProt.instance ();
	String       Zeile = "";
	String       Parm[];
	String       ZielVerz;
	
		// The target is checked and its path normalized before choosing the copy tool.
		ZielVerz = FDatei.checkDatei (zielVerz, 'V', 'W', "Zielverzeichnis Backup", false);
		if (checkZielVerz (ZielVerz)) {
			// The copy flags come from the user values RobocopyRsyncParameter and
			// RobocopyRsyncCopy and are appended after source and target.
			if (isRobocopyVorhanden()) {
				Parm = FString.verbindenArrayMitString(FString.verbindenStringArray(new String[]{FDatei.checkFileSeperator(OrgVerz, true),
																								 FDatei.checkFileSeperator(ZielVerz, true)},
																  					Futi.getBenutzerWert("RobocopyRsyncParameter").split(" ")),
						 							Futi.getBenutzerWert("RobocopyRsyncCopy")); 
				Zeile = Futi.getBenutzerWert("RobocopyRsyncOrtName") + " " + FString.stringArrayToString(Parm);
				fProt.prot(Zeile);
				// In check mode the external tool is not called; only the internal comparison
				// without changes runs.
				if (isNurCheck()) {
			       Zeile = abgleichenVerzeichnisse (OrgVerz, ZielVerz, true);
				} else {
					fProt.prot(FBefehl.aufrufBefehl (Futi.getBenutzerWert("RobocopyRsyncOrtName"), Parm, 5), 2);
				} //if
			} else {
			  fProt.prot("internes Kopieren von >" + OrgVerz + "< nach >" + ZielVerz + "<");
			  // The empty date makes FDir copy all files.
			  Zeile = aufrufFDir (OrgVerz, ZielVerz, "");
			} // if-else RobocopyVorhanden
		} //if checkZielVerz
		return Zeile;
	} // kopierenVerzeichnis

	/**
	 * Restore von Dateien.
	 */
	private void restoreDateien () {
		
	int      startRestore = -1, endei = 0;
	boolean  endeiFound = false;
	
		// All four restore parameters must be present; date needs at least 10 characters and time
		// at least 8.
		if (getRestoreTree().length() == 0) {
			FProt.instance ().prot("Kein wiederherzustellendes Verzeichnis angegeben!");
		} else if (getRestoreOrg().length() == 0) {
			FProt.instance ().prot("Kein Verzeichnisbaum mit Sicherungen angegeben!");
		} else if (getRestoreZuDatum().length() < 10) { 
			FProt.instance ().prot("Restore zum Datum zu kurz!");
		} else if (getRestoreZuUhrzeit().length() < 8) {
			FProt.instance ().prot("Restore zum Zeitpunkt zu kurz!");
		} else { 
			String restoreVerz = FDatei.pruefenPfadname(getRestoreTree(), 2, false);
			FFile  OrgVerz = new FFile(FDatei.pruefenPfadname(getRestoreOrg(), 2, false));
			String[] OrgDirs = prepareDirs(OrgVerz.listFileNames ('V', 3, "(.*_F)||(.*_I)"));
			// Turns "19.12.2018" and "08:30:00" into "2018.12.19-08.30.00" so it compares directly
			// with the sort keys from prepareDirs.
			String RestoreDatumZeit = getRestoreZuDatum().substring(6, 10) + "." + getRestoreZuDatum().substring(3, 5) + "." + getRestoreZuDatum().substring(0, 2) + "-" +
									  getRestoreZuUhrzeit().substring(0,  2) + "." + getRestoreZuUhrzeit().substring(3, 5) + "." + getRestoreZuUhrzeit().substring(6, 8);
			for (int i = 0; i < OrgDirs.length; i++) {
				// The list runs newest first, so endei is the newest backup at or before the
				// requested time.
				if (!endeiFound && OrgDirs[i].substring(0, 19).compareTo(RestoreDatumZeit) <= 0) {
					endei = i;
					endeiFound = true;
				}//if
				// The first full backup at or before the requested time is the base; later entries
				// are not needed.
				if (OrgDirs[i].charAt(20) == 'F' &&
					OrgDirs[i].substring(0, 19).compareTo(RestoreDatumZeit) <= 0) {
					startRestore = i;
					break;
				} //if
			} // for i
			FProt.instance ().prot("Restore >" + restoreVerz + "< zum Zeitpunkt " + getRestoreZuDatum() + " " + getRestoreZuUhrzeit());
			if (!endeiFound) {
				FProt.instance ().prot("keine geeigneten Sicherungen gefunden");
			} else { 	
			   FProt.instance ().prot("Restore >" + restoreVerz + "< aus folgenden Sicherungen:");
			   // Replays from the full backup down to endei, i.e. oldest to newest; without a full
			   // backup it starts with the oldest entry.
			   for (int i = startRestore == -1 ? OrgDirs.length - 1 : startRestore; i >= endei; i--) { // ab dem vollbackup alles laden
		   		   FProt.instance ().prot(OrgVerz.getAbsolutePath() + System.getProperty("file.separator") + OrgDirs[i].substring(22));
		   		   // Only Funktion 'R' restores files; any other restore function only logs the
		   		   // backups that would be used.
		   		   if (getFunktion().charAt(0) == 'R') {
		   			   // The full backup is mirrored onto the target, incrementals are copied on
		   			   // top.
		   			   if (OrgDirs[i].charAt(20) == 'F') {
		   				   synchronisierenVerzeichnisse (OrgVerz.getAbsolutePath() + System.getProperty("file.separator") + OrgDirs[i].substring(22), restoreVerz);
		   			   } else { //if 
		   				   this.kopierenVerzeichnis(OrgVerz.getAbsolutePath() + System.getProperty("file.separator") + OrgDirs[i].substring(22), restoreVerz);
		   			   } //if
		   		   } //if
		   	   	} // for i
			} //if endeiFound
		} // if RestoreZuUhrzeit
	} // restoreDateien

	/**
	 * Verteiler fuer Funktionen von Backup (Sicherung) bzw. Restore.
	 */
	public void run () {
		
		// Decides once per run whether the external tool is used for all copies and syncs.
		setRobocopyVorhanden(FBefehl.testBefehl(Futi.getBenutzerWert("RobocopyRsyncOrtName"), new String[]{""}, 2));
		// Functions starting with R or Y run a restore; every other value runs a backup.
		if (getFunktion().charAt(0) == 'R' ||
		    getFunktion().charAt(0) == 'Y') {
		   restoreDateien ();
		} else {
		   FBefehl.instance();
	       // The media check must run first, since it updates the accessible flags the control
	       // query filters on.
	       String Zeile = checkMedien ();
           backupDateien (Zeile);
           if (getFolgeBefehl().length() > 0) FBefehl.aufrufBefehl (getFolgeBefehl(), getFolgeParameter().split(" "), 5 ); 
   		   // Shutdown and sleep run only when the OS name is exactly "Windows XP".
   		   if (   FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP") == 0) {
   			   if (isShutdownAfterBackup()) FBefehl.aufrufBefehl ("shutdown", new String[]{"-s", "-f", "-t", "10"}, 5 );
   			   if (isSleepAfterBackup()) FBefehl.aufrufBefehl ("rundll32.exe", new String[]{"powrprof.dll,SetSuspendState"}, 5);
   		   } //if
		} // if-else Restore
	} // run
  
	/**
	 * Ermittelt die Art des Backups aus Funktion, Stufe und Datum des letzten Fullbackups.
	 * @return String 			Art des Backups
	 * @param stufe
	 * @param letzterFullBackup
	 * @param TageBisNaechsterFullUpdate
	 * @see  de.dorrira.jfi.Uti.FGregorianCalendar
	 */
	private String set_Fkt (int stufe, String letzterFullBackup, int TageBisNaechsterFullUpdate) {
			
	FProt 					  fProt = FProt.instance ();
	// For levels that are not changed below, the level itself becomes the type, e.g. Stufe 1 gives
	// "1".
	String                    Fkt = stufe + "";
	FGregorianCalendar 		  aktZeit = new FGregorianCalendar ();
	FGregorianCalendar 		  letzter_Full_Backup_plus_Zeitdifferenz = new FGregorianCalendar ();
    DateFormat                ZeitFormat = DateFormat.getDateInstance();
    boolean				      Zeitdifferenz_ueberschritten;
	
		switch (getFunktion().charAt(0)) {
			case '3' :
			case 'Z' :
			// Only levels above 2 choose between full and incremental; lower levels keep their
			// number.
			case 'S' : if (stufe > 2) {
						  try {
							  // A parse failure leaves the calendar at its initial value.
							  letzter_Full_Backup_plus_Zeitdifferenz.setTime(ZeitFormat.parse(letzterFullBackup));
						  } catch (Exception e) {
							  // einfach nichts tun ...
						  } // try-catch
						  // Zero days means never force a full backup.
						  if (TageBisNaechsterFullUpdate == 0) { 
							  Fkt = "I";
						  } else {
							  fProt.prot("letzter Fullbackup " + letzter_Full_Backup_plus_Zeitdifferenz.toGermanFormat(), 10);
							  // aktuelle Zeit auf Tagesbeginn setzen
							  aktZeit.setTime(new Date ());
							  // Today is compared from midnight, so the full backup is due on the
							  // day the interval ends.
							  aktZeit.set (Calendar.HOUR_OF_DAY, 0);
							  aktZeit.set (Calendar.MINUTE, 0);
							  aktZeit.set (Calendar.SECOND, 0);
							  fProt.prot("aktuelle Zeit " + aktZeit.toGermanFormat(), 10);
						      // E.g. last full 01.12.2018 with 14 days gives 15.12.2018; from
						      // 16.12.2018 00:00 on the type is F.
						      letzter_Full_Backup_plus_Zeitdifferenz.add(Calendar.HOUR, (TageBisNaechsterFullUpdate * 24));
						      Zeitdifferenz_ueberschritten = aktZeit.after (letzter_Full_Backup_plus_Zeitdifferenz);
							  fProt.prot("letzter Fullbackup + Wartezeit:" + letzter_Full_Backup_plus_Zeitdifferenz.toGermanFormat() +
						  				 " Zeitdifferenz ueberschritten: " + Zeitdifferenz_ueberschritten, 1);
							  if (Zeitdifferenz_ueberschritten) {
				 				 Fkt = "F";
							  } else
								  Fkt = "I";
						  } //if
					   } //if
					   break;
			case 'F' : if (stufe > 2) {
			 				Fkt = "F";
					   } //if
				   	   break;
			case 'I' : if (stufe > 2) {
							Fkt = "I";
					   } //if
				       break;
			// Q needs a level above 2; lower levels get "-", which matches no branch in
			// backupDateien.
			case 'Q' : if (stufe > 2) {
							Fkt = "Q";
					   } else { //if
						   Fkt = "-";
					   } //if-else
				       break;
			case '1' : Fkt = "1";
				   	   break;
			// Function 2 downgrades to level 1 for rows with Stufe 1.
			case '2' : if (stufe > 1) {
			   		        Fkt = "2";
					   } //if
				   	   break;
			// Unknown functions are treated as S, but only for this row's type.
			default  : System.err.println("Funktion >" + getFunktion() + "< unbekannt, ignoriert und auf S gesetzt.");
			           Fkt = "S";
		} //switch
		return Fkt;
	} // set_Fkt

	/**	
	 * Legt den Wert fuer das Attribut <B>Auswahl</B> fest.
	 */
	public void setAuswahl() {
		Auswahl = FParam.getStringParameter("Auswahl", ArgTab);
	} // setAuswahl

	/**
	 * Legt den Wert fuer das Attribut <B>Auswahl</B> fest.
	 * <BR>
	 * Wenn der angeforderte Wert gueltig ist, wird dieser auch in einem benutzerbezogenen Parameterfile gespeichert.
	 * @param  auswahlNeu		neuer Wert fuer den Parameter Auswahl
	 */
	public void setAuswahl(String  auswahlNeu) {
		Auswahl = FParam.instance().checkStringParameter("Auswahl", auswahlNeu, ArgTab);
	} // setAuswahl

	/**
	 * Legt den Wert fuer das Attribut <B>DateiStattDB</B> fest.
	 */
	public void setDateiStattDB() {
		DateiStattDB = FParam.getBooleanParameter("DateiStattDB", ArgTab);
	} // setDateiStattDB

	/**
	 * Legt den Wert fuer das Attribut <B>DateiStattDB</B> fest.
	 * @param  dateiStattDBNeu		der neue Wert fuer den Parameter DateiStattDB
	 */
	public void setDateiStattDB(boolean dateiStattDBNeu) {
		DateiStattDB = dateiStattDBNeu;
	} // setDateiStattDB

	/**
	 * Legt den Wert fuer das Attribut <B>DBName</B> fest.
	 */
	public void setDBName() {
		DBName = FParam.getStringParameter("DBName", ArgTab);
	} // setDBName

	/**
	 * Legt den Wert fuer das Attribut <B>DBName</B> fest.
	 * <BR>
	 * Wenn der angeforderte Wert gueltig ist, wird dieser auch in einem benutzerbezogenen Parameterfile gespeichert.
	 * @param  dBNameNeu		neuer Wert fuer den Parameter DBName
	 */
	public void setDBName(String  dBNameNeu) {
		DBName = FParam.instance().checkStringParameter("DBName", dBNameNeu, ArgTab);
	} // setDBname

	/**	
	 * Legt den Wert fuer das Attribut <B>FolgeBefehl</B> fest.
	 * <BR>
	 * Befehl, der nach dem Backup als Folgebefehl ausgefuehrt werden soll, leer, wenn kein Folgebefehl erwuenscht ist.
	 */
	public void setFolgeBefehl() {
		FolgeBefehl = FParam.getStringParameter("FolgeBefehl", ArgTab);
	} // setFolgeBefehl

	/**
	 * Legt den Wert fuer das Attribut <B>FolgeBefehl</B> fest.
	 * <BR>
	 * Wenn der angeforderte Wert gueltig ist, wird dieser auch in einem benutzerbezogenen Parameterfile gespeichert.
	 * @param  folgeBefehlNeu		neuer Wert fuer den Parameter FolgeBefehl
	 */
	public void setFolgeBefehl(String  folgeBefehlNeu) {
		FolgeBefehl = FParam.checkStringParameter("FolgeBefehl", folgeBefehlNeu, ArgTab);
	} // setFolgeBefehl

	/**	
	 * Legt den Wert fuer das Attribut <B>FolgeParameter</B> fest.
	 * <BR>
	 * Parameter fuer den nach dem Backup als Folgebefehl ausgefuehrten Befehl, leer, wenn kein Folgebefehl erwuenscht ist bzw. der Folgebefehl keine Parameter hat.
	 */
	public void setFolgeParameter() {
		FolgeParameter = FParam.getStringParameter("FolgeParameter", ArgTab);
	} // setFolgeParameter

	/**
	 * Legt den Wert fuer das Attribut <B>FolgeParameter</B> fest.
	 * <BR>
	 * Wenn der angeforderte Wert gueltig ist, wird dieser auch in einem benutzerbezogenen Parameterfile gespeichert.
	 * @param  folgeParameterNeu		neuer Wert fuer den Parameter FolgeParameter
	 */
	public void setFolgeParameter(String  folgeParameterNeu) {
		FolgeParameter = FParam.checkStringParameter("FolgeParameter", folgeParameterNeu, ArgTab);
	} // setFolgeParameter

	/**	
	 * Legt den Wert fuer das Attribut <B>Funktion</B> fest.
	 */
	public void setFunktion() {
		Funktion = FParam.getStringParameter("Funktion", ArgTab);
	} // setFunktion

	/**
	 * Legt den Wert fuer das Attribut <B>Funktion</B> fest.
	 * <BR>
	 * Wenn der angeforderte Wert gueltig ist, wird dieser auch in einem benutzerbezogenen Parameterfile gespeichert.
	 * @param  funktionNeu		neuer Wert fuer den Parameter Funktion
	 */
	public void setFunktion(String  funktionNeu) {
		Funktion = FParam.instance().checkStringParameter("Funktion", funktionNeu, ArgTab);
	} // setFunktion

	/**	
	 * Legt den Wert fuer das Attribut <B>LeerenStatussaetze</B> fest.
	 */
	public void setLeerenStatussaetze() {
		LeerenStatussaetze = FParam.getBooleanParameter("LeerenStatussaetze", ArgTab);
	} // setLeerenStatussaetze

	/**
	 * Legt den Wert fuer das Attribut <B>LeerenStatussaetze</B> fest.
	 * @param  leerenStatussaetzeNeu		neuer Wert fuer den Parameter LeerenStatussaetze
	 */
	public void setLeerenStatussaetze(boolean leerenStatussaetzeNeu) {
		LeerenStatussaetze = leerenStatussaetzeNeu;
	} // setLeerenStatussaetze

	/**	
	 * Legt den Wert fuer das Attribut <B>MedienTabelle</B> fest.
	 */
	public void setMedienTabelle() {
		MedienTabelle = FParam.getStringParameter("MedienTabelle", ArgTab);
	} // setMedienTabelle

	/**
	 * Legt den Wert fuer das Attribut <B>MedienTabelle</B> fest.
	 * <BR>
	 * Wenn der angeforderte Wert gueltig ist, wird dieser auch in einem benutzerbezogenen Parameterfile gespeichert.
	 * @param  medienTabelleNeu		neuer Wert fuer den Parameter MedienTabelle
	 */
	public void setMedienTabelle(String  medienTabelleNeu) {
		MedienTabelle = FParam.instance().checkStringParameter("MedienTabelle", medienTabelleNeu, ArgTab);
	} // setMedienTabelle

	/**
	 * Legt den Wert fuer das Attribut <B>MoveDateien</B> fest.
	 */
	public void setMoveDateien() {
		MoveDateien = FParam.getBooleanParameter("MoveDateien", ArgTab);
	} // setMoveDateien

	/**
	 * Legt den Wert fuer das Attribut <B>MoveDateien</B> fest.
	 * @param  verschiebenDateienNeu		neuer Wert fuer den Parameter MoveDateien
	 */
	public void setMoveDateien(boolean verschiebenDateienNeu) {
		MoveDateien = verschiebenDateienNeu;
	} // setMoveDateien

	/**
	 * Legt den Wert fuer das Attribut <B>NurCheck</B> fest.
	 */
	public void setNurCheck() {
		NurCheck = FParam.getBooleanParameter("NurCheck", ArgTab);
	} // setNurCheck

	/**
	 * Legt den Wert fuer das Attribut <B>NurCheck</B> fest.
	 * @param  nurCheckNeu		neuer Wert fuer den Parameter NurCheck
	 */
	public void setNurCheck(boolean nurCheckNeu) {
		NurCheck = nurCheckNeu;
	} // setNurCheck

	/**
	 * Legt den Wert fuer das Attribut <B>RestoreOrg</B> fest.
	 */
	public void setRestoreOrg() {
		RestoreOrg = FParam.getStringParameter("RestoreOrg", ArgTab);
	} // setRestoreOrg

	/**
	 * Legt den Wert fuer das Attribut <B>RestoreOrg</B> fest.
	 * <BR>
	 * Wenn der angeforderte Wert gueltig ist, wird dieser auch in einem benutzerbezogenen Parameterfile gespeichert.
	 * @param  restoreOrgNeu		neuer Wert fuer den Parameter RestoreOrg
	 */
	public void setRestoreOrg(String  restoreOrgNeu) {
		RestoreOrg = FParam.checkStringParameter("RestoreOrg", restoreOrgNeu, ArgTab);
	} // setRestoreOrg

	/**
	 * Legt den Wert fuer das Attribut <B>RestoreTree</B> fest.
	 */
	public void setRestoreTree() {
		RestoreTree = FParam.getStringParameter("RestoreTree", ArgTab);
	} // setRestoreTree

	/**
	 * Legt den Wert fuer das Attribut <B>RestoreTree</B> fest.
	 * <BR>
	 * Wenn der angeforderte Wert gueltig ist, wird dieser auch in einem benutzerbezogenen Parameterfile gespeichert.
	 * @param  restoreTreeNeu		neuer Wert fuer den Parameter RestoreTree
	 */
	public void setRestoreTree(String  restoreTreeNeu) {
		RestoreTree = FParam.checkStringParameter("RestoreTree", restoreTreeNeu, ArgTab);
	} // setRestoreTree

	/**
	 * Legt den Wert fuer das Attribut <B>RestoreZuDatum</B> fest.
	 */
	public void setRestoreZuDatum() {
		RestoreZuDatum = FParam.getDateParameter("RestoreZuDatum", ArgTab);
	} // setRestoreZuDatum

	/**
	 * Legt den Wert fuer das Attribut <B>RestoreZuDatum</B> fest.
	 * <BR>
	 * Wenn der angeforderte Wert gueltig ist, wird dieser auch in einem benutzerbezogenen Parameterfile gespeichert.
	 * @param  restoreZuDatumNeu		neuer Wert fuer den Parameter RestoreZuDatum
	 */
	public void setRestoreZuDatum(String  restoreZuDatumNeu) {
		RestoreZuDatum = FParam.checkDateParameter("RestoreZuDatum", restoreZuDatumNeu, ArgTab);
	} // setRestoreZuDatum

	/**
	 * Legt den Wert fuer das Attribut <B>RestoreZuDatum</B> fest.
	 * <BR>
	 * Wenn der angeforderte Wert gueltig ist, wird dieser auch in einem benutzerbezogenen Parameterfile gespeichert.
	 * @param  restoreZuDatumNeu		neuer Wert fuer den Parameter RestoreZuDatum
	 * @param  umsetzen					Datum umsetzen ja/nein
	 */
	public void setRestoreZuDatum(String  restoreZuDatumNeu, boolean umsetzen) {
		RestoreZuDatum = FParam.checkDateParameter("RestoreZuDatum", restoreZuDatumNeu, umsetzen, ArgTab);
	} // setRestoreZuDatum

	/**
	 * Legt den Wert fuer das Attribut <B>RestoreZuUhrzeit</B> fest.
	 */
	public void setRestoreZuUhrzeit() {
		RestoreZuUhrzeit = FParam.getTimeParameter("RestoreZuUhrzeit", ArgTab);
	} // setRestoreZuUhrzeit

	/**
	 * Legt den Wert fuer das Attribut <B>RestoreZuUhrzeit</B> fest.
	 * <BR>
	 * Wenn der angeforderte Wert gueltig ist, wird dieser auch in einem benutzerbezogenen Parameterfile gespeichert.
	 * @param  restoreZuUhrzeitNeu		neuer Wert fuer den Parameter RestoreZuUhrzeit
	 */
	public void setRestoreZuUhrzeit(String  restoreZuUhrzeitNeu) {
		RestoreZuUhrzeit = FParam.checkTimeParameter("RestoreZuUhrzeit", restoreZuUhrzeitNeu, ArgTab);
	} // setRestoreZuUhrzeit

	/**
	 * Legt den Wert fuer das Attribut <B>RestoreZuUhrzeit</B> fest.
	 * <BR>
	 * Wenn der angeforderte Wert gueltig ist, wird dieser auch in einem benutzerbezogenen Parameterfile gespeichert.
	 * @param  restoreZuUhrzeitNeu		neuer Wert fuer den Parameter RestoreZuUhrzeit
	 * @param  umsetzen					Uhrzeit umsetzen ja/nein
	 */
	public void setRestoreZuUhrzeit(String  restoreZuUhrzeitNeu, boolean umsetzen) {
		RestoreZuUhrzeit = FParam.checkTimeParameter("RestoreZuUhrzeit", restoreZuUhrzeitNeu, umsetzen, ArgTab);
	} // setRestoreZuUhrzeit

	/**
	 * Legt den Wert fuer das Attribut <B>robocopyVorhanden</B> fest.
	 * @param  robocopyVorhanden 	der neue Wert fuer den Parameter robocopyVorhanden 
	 */
	public void setRobocopyVorhanden(boolean robocopyVorhanden) {
		this.robocopyVorhanden = robocopyVorhanden;
	} // setRobocopyVorhanden

	/**
	 * Legt den Wert fuer das Attribut <B>ShutdownAfterBackup</B> fest.
	 */
	public void setShutdownAfterBackup() {
		ShutdownAfterBackup = FParam.getBooleanParameter("ShutdownAfterBackup", ArgTab);
	} // setShutdownAfterBackup

	/**
	 * Legt den Wert fuer das Attribut <B>ShutdownAfterBackup</B> fest.
	 * @param  shutdownAfterBackupNeu		neuer Wert fuer den Parameter ShutdownAfterBackup
	 */
	public void setShutdownAfterBackup(boolean shutdownAfterBackupNeu) {
		ShutdownAfterBackup = shutdownAfterBackupNeu;
	} // setShutdownAfterBackup

	/**
	 * Legt den Wert fuer das Attribut <B>SleepAfterBackup</B> fest.
	 */
	public void setSleepAfterBackup() {
		SleepAfterBackup = FParam.getBooleanParameter("SleepAfterBackup", ArgTab);
	} // setSleepAfterBackup

	/**
	 * Legt den Wert fuer das Attribut <B>SleepAfterBackup</B> fest.
	 * @param  sleepAfterBackupNeu		neuer Wert fuer den Parameter SleepAfterBackup
	 */
	public void setSleepAfterBackup(boolean sleepAfterBackupNeu) {
		SleepAfterBackup = sleepAfterBackupNeu;
	} // setSleepAfterBackup

	/**	
	 * Legt den Wert fuer das Attribut <B>SteuerungDatei</B> fest.
	 */
	public void setSteuerungDatei() {
		SteuerungDatei = FParam.getStringParameter("SteuerungDatei", ArgTab);
	} // setSteuerungDatei

	/**
	 * Legt den Wert fuer das Attribut <B>SteuerungDatei</B> fest.
	 * <BR>
	 * Wenn der angeforderte Wert gueltig ist, wird dieser auch in einem benutzerbezogenen Parameterfile gespeichert.
	 * @param  steuerungDateiNeu		neuer Wert fuer den Parameter SteuerungDatei
	 */
	public void setSteuerungDatei(String  steuerungDateiNeu) {
		SteuerungDatei = FParam.checkStringParameter("SteuerungDatei", steuerungDateiNeu, ArgTab);
	} // setSteuerungDatei

	/**	
	 * Legt den Wert fuer das Attribut <B>SteuerungTabelle</B> fest.
	 */
	public void setSteuerungTabelle() {
		SteuerungTabelle = FParam.getStringParameter("SteuerungTabelle", ArgTab);
	} // setSteuerungTabelle

	/**
	 * Legt den Wert fuer das Attribut <B>SteuerungTabelle</B> fest.
	 * <BR>
	 * Wenn der angeforderte Wert gueltig ist, wird dieser auch in einem benutzerbezogenen Parameterfile gespeichert.
	 * @param  steuerungTabelleNeu		neuer Wert fuer den Parameter SteuerungTabelle
	 */
	public void setSteuerungTabelle(String  steuerungTabelleNeu) {
		SteuerungTabelle = FParam.checkStringParameter("SteuerungTabelle", steuerungTabelleNeu, ArgTab);
	} // setSteuerungTabelle

	/**
	 * Legt den Wert fuer das Attribut <B>Tabelle</B> fest.
	 */
	public void setTabelle() {
		SteuerungTabelle = FParam.getStringParameter("Tabelle", ArgTab);
	} // setTabelle

	/**
	 * Legt den Wert fuer das Attribut <B>Tabelle</B> fest.
	 * <BR>
	 * Wenn der angeforderte Wert gueltig ist, wird dieser auch in einem benutzerbezogenen Parameterfile gespeichert.
	 * @param  tabelleNeu		neuer Wert fuer den Parameter Tabelle
	 */
	public void setTabelle(String  tabelleNeu) {
		SteuerungTabelle = FParam.instance().checkStringParameter("Tabelle", tabelleNeu, ArgTab);
	} // setTabelle

	/**	
	 * Uebernimmt die Parameter aus dem Masterparameterarray ArgTab in die Variablen.
	 */
	public void setWerteAusArgTab() {
		   // DateiStattDB is set first; the other values are read independently of each other.
		   setDateiStattDB();
		   setSteuerungDatei ();
		   setDBName();
		   setSteuerungTabelle();
		   setMedienTabelle ();
		   setAuswahl ();
		   setFunktion ();
		   setNurCheck ();
		   setLeerenStatussaetze ();
		   setMoveDateien ();
		   setRestoreTree ();
		   setRestoreOrg ();
		   setRestoreZuDatum ();
		   setRestoreZuUhrzeit ();
		   setShutdownAfterBackup();
		   setSleepAfterBackup();
		   setFolgeBefehl();
		   setFolgeParameter();
		} // setWerteAusArgTab

	/**
	 * Abgleichen von Verzeichnissen unter Verwendung von Robocopy/rsync oder alternativ Vergleichen von zwei Verzeichniszweigen unter Verwendung der Klasse VglVerz.
	 * @param  OrgVerz		Originalverzeichnis
	 * @param  zielVerz		Verzeichnis, mit dem das Originalverzeichnis verglichen bzw. in das das Originalverzeichnis uebernommen werden soll
	 * @return				Protokollzeile
	 * @see  de.dorrira.jfi.VglVerz
	 */
	private String synchronisierenVerzeichnisse (String  OrgVerz, String zielVerz) {
			
	FProt        fProt = FProt.instance ();
	String       Zeile = "";
	String       Parm[];
	
		// The sync flags come from RobocopyRsyncSync, so the target follows the source, unlike the
		// copy variant.
		if (isRobocopyVorhanden()) {
			Parm = FString.verbindenArrayMitString(FString.verbindenStringArray(new String[]{FDatei.checkFileSeperator(OrgVerz, true),
							 						    						  		     FDatei.checkFileSeperator(FDatei.checkDatei(zielVerz, 'V', 'W', "Zielverzeichnis Backup", false), true)},
																  					Futi.getBenutzerWert("RobocopyRsyncParameter").split(" ")),
												   Futi.getBenutzerWert("RobocopyRsyncSync")); 
			Zeile = Futi.getBenutzerWert("RobocopyRsyncOrtName") + " " + FString.stringArrayToString(Parm);
			fProt.prot(Zeile);
			if (isNurCheck()) {
			   Zeile = abgleichenVerzeichnisse (OrgVerz, zielVerz, true);
			} else {
				fProt.prot(FBefehl.aufrufBefehl (Futi.getBenutzerWert("RobocopyRsyncOrtName"), Parm, 5), 2);
			} //if
		} else {
			fProt.prot("internes Synchronisieren von >" + OrgVerz + "< mit >" + zielVerz + "<");
			// Without the external tool, VglVerz synchronizes, or only reports in check mode.
			Zeile = abgleichenVerzeichnisse (OrgVerz, zielVerz, isNurCheck());
		} // if-else RobocopyVorhanden
		return Zeile;
	} // synchronisierenVerzeichnisse

	/** 
     * Ausgabe der aktuellen Parameterbelegung von {@link #ArgTab} auf das Protokoll.
     */
	public void zeigenParameter() {
	    FProt fProt = FProt.instance();
	    
	      fProt.prot("Steuerungsdatei statt DB-Tabellen verwenden                                                    :" + isDateiStattDB());
	      fProt.prot("Steuerungsdatei                                                                                :" + getSteuerungDatei ());
	      fProt.prot("Name Datenbank                                                                                 :" + getDBName());
	      fProt.prot("Tabelle/Abfrage fuer Steuerung                                                                 :" + getSteuerungTabelle());
	      fProt.prot("Tabelle der Backup-Medien                                                                      :" + getMedienTabelle ());
	      fProt.prot("Auswahl Medium                                                                                 :" + getAuswahl ());
	      fProt.prot("Funktion                                                                                       :" + getFunktion ());
	      fProt.prot("nur Check, keine Dateioperationen                                                              :" + isNurCheck ());
	      fProt.prot("Statussaetze leeren (nur bei DB)                                                               :" + isLeerenStatussaetze ());
	      fProt.prot("Dateien bei Verschieben oder Umbenennen im Zielverzeichnis bewegen statt kopieren (nur bei DB) :" + isMoveDateien ());
	      fProt.prot("zu restorender Verzeichnisbaum                                                                 :" + getRestoreTree ());
	      fProt.prot("Verzeichnisbaum mit den Sicherungen                                                            :" + getRestoreOrg ());
	      fProt.prot("Restore zum: Datum                                                                             :" + getRestoreZuDatum ());
	      fProt.prot("Restore zum: Uhrzeit                                                                           :" + getRestoreZuUhrzeit ());
	      fProt.prot("nach dem Backup Shutdown durchfuehren (nur Windows)                                            :" + isShutdownAfterBackup());
	      fProt.prot("nach dem Backup in Ruhezustand (nur Windows)                                                   :" + isSleepAfterBackup());
	      fProt.prot("Folgebefehl nach Backup                                                                        :" + getFolgeBefehl());
	      fProt.prot("Parameter fuer Folgebefehl nach Backup                                                         :" + getFolgeParameter());
	} // zeigenParameter
} //Class Backup

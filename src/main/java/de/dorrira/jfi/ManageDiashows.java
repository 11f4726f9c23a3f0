/*
 * Generates and checks photo slideshows for web categories, driven by a database table and by the
 * file system. `main` builds an instance from the command-line arguments and lets `FParam`
 * validate them. `setWerteAusArgTab` copies the parameters into fields. `run` then uppercases the
 * function code, loads the source-folder candidates and the per-category webspace and website
 * tables from the database, and dispatches by the first letter of the code. Codes starting with U
 * go to `updateDatenbank`, which compares each table row with the file system and queues UPDATE or
 * REPLACE statements. Codes starting with G, D, T or A go to `generateDiashows`, which builds
 * original images, slideshows, thumbnails and index lines row by row.
 */
package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FBefehl;
import de.dorrira.jfi.Uti.FDB;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;

import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * Each parameter has two setters: a no-argument one that reads the value from `ArgTab`, and one
 * that takes a value, checks it against `ArgTab` for strings and ints, and assigns booleans
 * directly.
 */
public class ManageDiashows {

	/**
	 * For one category folder, derives the expected thumbnails and index calls from the entries
	 * under htaccess and compares them with the jpg files present and the call lines found in
	 * index.htm. Missing and obsolete entries are logged at level 0. Example: an htaccess entry
	 * "X" expects thumbnail "X.jpg" and the call fragment `href="htaccess/X/index.htm"><img
	 * src="X.jpg"`.
	 */
	private static void checkThumbsUndAufrufe(String verzBasis) {
		final FProt fProt = FProt.instance();
		
		final ArrayList<String> thumbsSoll = new ArrayList<String>();
		final ArrayList<String> aufrufSoll = new ArrayList<String>();
		final ArrayList<String> thumbsIst = new ArrayList<String>();
		final ArrayList<String> aufrufIst = new ArrayList<String>();

		for(String element : new FFile(verzBasis, "htaccess").listFileNames('v', false)) {
			thumbsSoll.add(element + ".jpg");
			// This fragment must be character-for-character equal to the substring the index scan
			// below cuts from each gallery line, or every call is reported as both missing and
			// obsolete.
			aufrufSoll.add("href=\"htaccess/" + element + "/index.htm\"><img src=\"" + element + ".jpg\"");
		}
		
		// The two fixed helper images are excluded, so they never appear as obsolete thumbnails.
		for(String element : new FFile(verzBasis).listFileNames('b', false))
			if(element.compareTo("_hilfe.jpg") != 0 && element.compareTo("Anmerkungen.jpg") != 0) thumbsIst.add(element);
		  
		final String[] aufruf = new FFile(verzBasis, "index.htm").inhaltToStringArray();
		for(String element : aufruf)
			if(element.startsWith("<div class=\"responsive\"><div class=\"gallery\"><a target=\"_self\" href=\"htaccess/")) {
				// Keeps the text from `href="htaccess/` up to just before ` width=`. A matching
				// line without ` width=` gives `bis = -1`, and `substring` throws.
				final int von = element.indexOf("href=\"htaccess/");
				final int bis = element.indexOf(" width=");
				aufrufIst.add(element.substring(von, bis));
			}
		
		// Set difference in both directions: the first call yields expected entries not present,
		// the second yields present entries not expected. The folder is consistent only when both
		// lists are empty.
		ArrayList<String> sollNichtInIst = FString.arrayListSollNichtInIst(thumbsSoll, thumbsIst);
		ArrayList<String> istNichtInSoll = FString.arrayListSollNichtInIst(thumbsIst, thumbsSoll);
		boolean thumbsOk = (sollNichtInIst.size() + istNichtInSoll.size()) == 0;
		fProt.prot((thumbsOk ? "" : "!!! ") + "Thumbs in " + " >" + verzBasis + "< " + (thumbsOk ? "" : "nicht ") + "konsistent", 0);
		if(sollNichtInIst.size() > 0) fProt.prot("fehlende Thumbnails: " + FString.arrayListToString(sollNichtInIst, false, ", "), 0);
		if(istNichtInSoll.size() > 0) fProt.prot("obsolete Thumbnails: " + FString.arrayListToString(istNichtInSoll, false, ", "), 0);

		sollNichtInIst = FString.arrayListSollNichtInIst(aufrufSoll, aufrufIst);
		istNichtInSoll = FString.arrayListSollNichtInIst(aufrufIst, aufrufSoll);
		boolean aufrufOk = (sollNichtInIst.size() + istNichtInSoll.size()) == 0;
		// The separator is only used to build the path shown in the log message.
		fProt.prot((aufrufOk ? "" : "!!! ") + "Aufrufe in " + " >" + verzBasis + System.getProperty("file.separator") + "index.htm" + "< " + (aufrufOk ? "" : "nicht ") + "konsistent", 0);
		if(sollNichtInIst.size() > 0) fProt.prot("fehlende Aufrufe: " + FString.arrayListToString(sollNichtInIst, false, ", "), 0);
		if(istNichtInSoll.size() > 0) fProt.prot("obsolete Aufrufe: " + FString.arrayListToString(istNichtInSoll, false, ", "), 0);
	}

	/**
	 * Prepares the SQL on the connection of the given statement and binds each list entry as a
	 * string, in order, to parameter 1, 2 and so on. An SQL error is logged with the statement
	 * text and passed to `FDB.handleException` instead of being thrown, so the caller's loop over
	 * queued statements goes on. Only the `PreparedStatement` is closed here; the shared statement
	 * and its connection stay open.
	 */
	private static void executeUpdate(final Statement DBStatement, final String sql, final ArrayList<String> parameter) {
		try (PreparedStatement ps = DBStatement.getConnection().prepareStatement(sql)) {
			for(int i = 0; i < parameter.size(); i++) ps.setString(i + 1, parameter.get(i));
			ps.executeUpdate();
		} catch (SQLException SQLe) {
			FProt.instance().prot("Fehler bei SQL-Statement: " + sql);
			FDB.handleException(SQLe);
		}
	}

	/**
	 * Work starts only if `FParam.runVorlauf` accepts the parameter table, defaults and help text.
	 * The values are copied into fields only after that check, because the args constructor does
	 * not call `setWerteAusArgTab`. Any exception from the run is printed to stderr with the class
	 * name, and `main` then returns normally.
	 */
	public static void main(String[] args) {
		final ManageDiashows manageDiashows = new ManageDiashows(args);
		final FProt fProt = FProt.instance();
		final FParam fParam = FParam.instance();
		// `start` stays 0 unless timing is on; `ende` is read only when timing is on, so both are
		// set before use.
		double start = 0, ende;
		
		if(fParam.runVorlauf(manageDiashows.ArgTab, manageDiashows.ArgTabDefault, manageDiashows.getHilfeText()))
			try {
				manageDiashows.setWerteAusArgTab();
				if(fParam.isZeigeZeit()) {
					fProt.prot("Start Verarbeitung " + manageDiashows.getClass().getSimpleName() + ": " + Futi.getZeit());
					start = new Date().getTime();
				}
				manageDiashows.run();
				if(fParam.isZeigeZeit()) {
					ende = new Date().getTime();
					final NumberFormat nf = NumberFormat.getInstance();
					// The duration in milliseconds is divided by 1000 and shown with exactly two
					// decimals. For example, 1500 ms prints as 1.50 or 1,50, depending on the
					// default locale.
					nf.setMaximumFractionDigits(2);
					nf.setMinimumFractionDigits(2);
					fProt.prot("Ende  Verarbeitung " + manageDiashows.getClass().getSimpleName() + ": " + Futi.getZeit() + ", " + nf.format((ende - start) / 1000) + " Sek.");
				}
			} catch(Exception e) {
				System.err.println("Fehler in " + manageDiashows.getClass().toString());
				e.printStackTrace();
			}		
	}

	/**
	 * A fixed false value; it is only returned by `isSetzenWerteInGUInachRun`.
	 */
	private final boolean SetzenWerteInGUInachRun = false;

	/**
	 * `ArgTab` is the live parameter table after command-line arguments are applied.
	 * `ArgTabDefault` is a copy taken before that and is used for the parameter descriptions.
	 */
	private String[][] ArgTab;
	private final String[][] ArgTabDefault;
	
	private final String Stand = "20.1.2022"; // Bitte nach Aenderungen aktualisieren!!! Es erfolgt KEINE automatische Aktualisierung.
	
	/**
	 * The function code selects the work. Codes handled in this class include U, UC, UCC, UCT,
	 * UCR, UF, UO, US, USD, UMF, UMFD, UMFM, G, DG, DV, DA, AA, AC, T and TA, plus any other code
	 * starting with D, T or A. `run` uppercases it because all checks below use case-sensitive
	 * `startsWith`.
	 */
	private String Funktion;
	/**
	 * Counters are reset at the start of `generateDiashows` and logged as a summary at its end.
	 */
	private int rowsRead;
	private int rowsGenerateOriginale;
	/**
	 * Passed to `FDatei.createSingleTitleImage` when the title image for thumbnails is built.
	 */
	private int UmbrechenTitelBei;
	
	private int rowsDiashow;
	/**
	 * `Tabelle` is the main slideshow table read and updated here; `CheckTabelle` is read into
	 * memory and is the target of the REPLACE statements in UCT and UCR.
	 */
	private String CheckTabelle, NameCheckDatei, DBName, Tabelle, BasisverzeichnisOriginale, BasisverzeichnisVideos,
		DiashowKategorieAuswahl, ZusaetzlichesWhere, VerzeichnisTestbilder;
	private boolean ToDoBeruecksichtigen, NurDiashowsMitVideos, NurTest;

	/**
	 * Used as the video base folder for the Diashow checks in the UC functions.
	 */
	private String BasisverzeichnisDiashow;
	
	/**
	 * Folder prefixes from table `QuelleKandidaten`, ordered by `Nr`, each normalised by
	 * `FDatei.checkFileSeperator`. The first prefix for which prefix plus `VerzQuelle` exists is
	 * taken as the source folder.
	 */
	private String[] QuellVerzKandidaten;
	/**
	 * `VerzOriginale` names loaded only for UCR; folders listed here still get their metadata
	 * completed but are not run through the Diashow check.
	 */
	private String [] Mehrfachverwendung_ignorieren;

	/**
	 * Two-column tables built in `setWebspaceAndSiteNamen`: column 0 is the category, column 1 is
	 * the local webspace root or the website base, looked up by category.
	 */
	private String[][] WebspaceNamen; 
	private String[][] WebsiteNamen; 

	/**
	 * Reads the stored parameters and copies them into the fields at once, without any
	 * command-line arguments; the defaults are copied from the same table.
	 */
	public ManageDiashows() {
		final String[][] Tab = FParam.readParameter(this.getClass().getSimpleName());
		this.ArgTab = FParam.instance().setArgTab(Tab);
		this.ArgTabDefault = FParam.copyArgTab(Tab);
		this.setWerteAusArgTab();
	}
	
	/**
	 * The defaults copy is taken before the arguments are merged into `ArgTab`, so
	 * `getParameterBeschreibung` shows the stored values. Fields are not filled here; `main` calls
	 * `setWerteAusArgTab` after `runVorlauf`.
	 */
	public ManageDiashows(String[] args) {
		final String[][] Tab = FParam.readParameter(this.getClass().getSimpleName());
		this.ArgTab = FParam.instance().setArgTab(Tab);
		this.ArgTabDefault = FParam.copyArgTab(this.ArgTab);
		
		this.ArgTab = FParam.pruefenUndSpeichernParameter(args, this.ArgTab);
	}
	
	private void generateDiashows() {
		final FProt fProt = FProt.instance();

		// Each optional condition ends in " AND ", so the fixed length and category conditions
		// always close the WHERE clause. Example: Funktion G, category "alles", no extra WHERE and
		// no video filter gives `WHERE MaschinellGeneriert=1 AND QuelleVorhanden=1 AND
		// length(VerzOriginale)>5 AND DiashowKategorie in (...) Order By DiashowKategorie,
		// VerzQuelle`. The category value and `ZusaetzlichesWhere` are inserted as text.
		final String selectStatement = "SELECT * FROM " + this.getTabelle() + " WHERE " +
				(this.getFunktion().compareToIgnoreCase("DA") == 0 || this.getFunktion().compareToIgnoreCase("AA") == 0 ? "" : "MaschinellGeneriert=1 AND QuelleVorhanden=1 AND ") + // aus QuelleVorhanden wird bei Generierung Originalbild erstellt 
				(this.getDiashowKategorieAuswahl().compareToIgnoreCase("alles") == 0 ? "" : "DiashowKategorie='" + this.getDiashowKategorieAuswahl() + "' AND ") +
				(this.getZusaetzlichesWhere().trim().isEmpty() ? "" : this.getZusaetzlichesWhere() + " AND ") +
				(this.getFunktion().startsWith("D") || this.getFunktion().startsWith("A") ? "DiashowVorhanden=1 AND " : "") +
				(this.isNurDiashowsMitVideos() ? "MitVideos=1 AND " : "") +
				"length(VerzOriginale)>5 AND " +
				"DiashowKategorie in (SELECT DiashowKategorie from DiashowKategorie) " +
				"Order By DiashowKategorie, VerzQuelle";
		// If no statement can be created, only the AC branch and the clearing of the test folder
		// can run, and no summary is logged.
		final Statement DBStatement = FDB.createDBStatement(this.getDBName());
		
		this.initRowsGenerateOriginale();
		this.initRowsRead();
		this.initRowsDiashow();

		String verzQuelle = "", diashowKategorie = "", verzOriginale = "", verzOriginaleKurz = "", diashowName = "";
		String quellVerz = "";
		
		// The trailing separator lets the category and folder name be appended directly below.
		final String verzWebOriginale = FDatei.checkFileSeperator(this.getBasisverzeichnisOriginale(), true);
		String verzWebHtaccessBase = "", verzWebHtaccess = "", verzWebThumbnail = "";
		
		// AC cleanup: for the selected category, or all of them, `FDir` runs function "E" with the
		// name pattern `.*.cut_.*` twice on the webspace category folder, first on files and then
		// on directories. Afterwards indexWork.htm is deleted, or in test mode only reported, and
		// the method returns before any row is read.
		if(this.getFunktion().compareToIgnoreCase("AC") == 0) {
			
			final FDir fDir = new FDir();
			fDir.setAuswahlVerzeichnis(".*.cut_.*");
			fDir.setAnzahlDateienInVerzeichnis(-1);
			fDir.setNurTest(this.isNurTest());
			fDir.setMsgLvlAufrufVonAussen(2);
			
			for(int i = 0; i<this.getWebspaceNamen().length; i++) {
				if(this.getDiashowKategorieAuswahl().compareToIgnoreCase("alles") == 0 || this.getDiashowKategorieAuswahl().compareToIgnoreCase(this.getWebspaceNamen()[i][0]) == 0) {
					fDir.setVerzeichnis(this.getWebspaceNamen()[i][1] + System.getProperty("file.separator") + this.getWebspaceNamen()[i][0] + System.getProperty("file.separator"));
					fDir.setNurDirectories(false);
					fDir.setFunktion("E");
					fDir.run();
					
					fDir.setNurDirectories(true);
					fDir.setFunktion("E");
					fDir.run();

					final FFile test = new FFile(this.getWebspaceNamen()[i][1] + System.getProperty("file.separator") + this.getWebspaceNamen()[i][0] + System.getProperty("file.separator") + "indexWork.htm");
					// In test mode the file is only reported; otherwise the log shows the result
					// of the delete call.
					if(test.exists()) FProt.instance().prot(test.getAbsolutePath() + (this.isNurTest() ? " to erase" : " erase: " + test.delete(true)));
					
					FProt.instance().prot(this.getWebspaceNamen()[i][1] + System.getProperty("file.separator") + this.getWebspaceNamen()[i][0] + " gecheckt" + (this.isNurTest() ? "" : " und ggf. bereinigt"));
				}
			}
			return;
		}

		// Diashow vorbereiten
		final Diashow diashow = new Diashow();
		// One `Diashow` object is configured once and reused for every row; only the image folder,
		// target folder and name change per row. G and DG also create images and thumbs, and DV
		// creates only video thumbs.
		diashow.setFunktion("CREATE");
		diashow.setCheckDateiName(this.getNameCheckDatei());
		diashow.setCreateBilderUndThumbs(this.getFunktion().compareToIgnoreCase("G") == 0 || this.getFunktion().compareToIgnoreCase("DG") == 0);
		diashow.setCreateVideoThumbsOnly(this.getFunktion().compareToIgnoreCase("DV") == 0);
		diashow.setVideoVerzeichnisBasis(this.getBasisverzeichnisVideos());
		diashow.setMsgLvlAufrufVonAussen(2);
		diashow.setBilderObenProzent(28);
		diashow.setBilderBreite(1920);
		diashow.setBilderAspekt("1:1");
		diashow.setThumbsBreite(320);
		diashow.setThumbsAspekt("4:3");
		
		// All rows of a T run copy into the one shared test folder, so it is emptied once before
		// the loop, and only outside test mode.
		if(this.getFunktion().startsWith("T") && ! this.isNurTest()) {
			verzOriginale = this.getVerzeichnisTestbilder();
			for(String element : new FFile(verzOriginale).listFileNames('b', false))
				new FFile(verzOriginale, element).delete(true);
		}

		if(DBStatement != null) {
			final ResultSet rs = FDB.executeQuery(DBStatement, selectStatement);
			if(rs != null) 
				try {
					// Paths per row, for example with base "/o/", category "Reisen", VerzOriginale
					// "2020_x" and webspace "/w": originals "/o/Reisen/2020_x", slideshow
					// "/w/Reisen/htaccess/2020_x", thumbnail folder "/w/Reisen/". T functions use
					// the test folder as originals instead.
					while(rs.next()) {
						this.incrementRowsRead();
						verzQuelle = rs.getString("VerzQuelle").trim();
						diashowKategorie = rs.getString("DiashowKategorie").trim();
						verzOriginaleKurz = rs.getString("VerzOriginale").trim();
						verzOriginale = this.getFunktion().startsWith("T") ? this.getVerzeichnisTestbilder() : verzWebOriginale + diashowKategorie + System.getProperty("file.separator") + verzOriginaleKurz;
						// The query only returns categories listed in table `DiashowKategorie`,
						// which is also the source of `WebspaceNamen`, so the lookup normally
						// finds a row. A failed lookup would throw and end the loop through the
						// generic catch.
						verzWebHtaccessBase = this.getWebspaceName(diashowKategorie) + System.getProperty("file.separator");
						verzWebHtaccess = verzWebHtaccessBase + diashowKategorie + System.getProperty("file.separator") + "htaccess" + System.getProperty("file.separator") + verzOriginaleKurz;
						verzWebThumbnail = verzWebHtaccessBase + diashowKategorie + System.getProperty("file.separator");
						diashowName = rs.getString("DiashowName").trim();			
						
						final boolean ToDo = this.isToDoBeruecksichtigen() ? rs.getString("ToDo") != null && rs.getString("ToDo").length() > 0 : false;
						quellVerz = "";
						// The first candidate prefix whose folder exists wins. If none exists,
						// `quellVerz` stays empty and no originals are generated for this row.
						for(int i = 0; i<this.getQuellVerzKandidaten().length; i++) {
							final File test = new File(this.getQuellVerzKandidaten()[i] + verzQuelle);
							if(test.exists()) {
								quellVerz = this.getQuellVerzKandidaten()[i] + verzQuelle;
								break;
							}
						}
						
						if(! quellVerz.isEmpty() && (this.getFunktion().compareToIgnoreCase("G") == 0 || this.getFunktion().compareToIgnoreCase("TA") == 0 || this.getFunktion().compareToIgnoreCase("T") == 0 && (rs.getInt("TestbilderOK") == 0 || ToDo))) this.generateOriginalbilder(quellVerz, verzOriginale, verzOriginaleKurz, ToDo); 
						
						// T functions end each row after the images; no slideshow or thumbnail
						// work follows.
						if(this.getFunktion().startsWith("T")) continue;
						
						if((new File(verzWebHtaccess, this.getNameCheckDatei()).exists() && ! ToDo) && this.getFunktion().compareToIgnoreCase("DA") != 0 && this.getFunktion().compareToIgnoreCase("AA") != 0) {
							FProt.instance().prot("Diashow fuer: " + verzWebHtaccess + " bereits generiert", 2);
							continue;
						}
						
						// For D functions, rows whose `DiashowVorhanden` is not 1 are skipped; the
						// query already adds that filter for codes starting with D or A.
						if(this.getFunktion().startsWith("D") && (! this.getFunktion().startsWith("D") || rs.getInt("DiashowVorhanden") != 1)) continue;

						// Counted before the test-mode check, so a test run reports how many
						// slideshows would be processed.
						this.incrementRowsDiashow();
						
						if(this.isNurTest()) {
							// The message says "HTML zu aktualisieren" for D codes other than DG
							// and DV, "zu generieren" otherwise, and adds "(nur Videos)" for DV.
							FProt.instance().prot((this.getFunktion().startsWith("A") ? "Aufruf inkl. Thumbs" : "Diashow") + " fuer: " + verzWebHtaccess + (this.getFunktion().startsWith("D") && ! this.getFunktion().startsWith("DG") && ! this.getFunktion().startsWith("DV") ? " HTML zu aktualisieren" : " zu generieren" + (this.getFunktion().startsWith("DV") ? " (nur Videos)" : "")));
							continue;
						}
						
						// A functions skip building the slideshow. The empty check file is written
						// only after `diashow.run()` returns, so an exception during the build
						// leaves the row to be redone next time.
						if(! this.getFunktion().startsWith("A")) {
							// Diashow aufbauen
							new FFile(verzWebHtaccess).mkdirs();

							diashow.setBilderVerzeichnis(verzOriginale);
							diashow.setVerzeichnis(verzWebHtaccess);
							diashow.setName(diashowName);
							
							diashow.run();
							new FFile(verzWebHtaccess, this.getNameCheckDatei()).StringToInhalt("");
						}
						// D functions stop after the slideshow; every other code reaching this
						// point also builds the thumbnails and the index line.
						if(! this.getFunktion().startsWith("D")) this.generateThumbUndAufruf(quellVerz, verzWebThumbnail, verzOriginaleKurz);
					}
				} catch (SQLException SQLe) {
					fProt.prot("Fehler bei SQL-Statement: " + selectStatement);
					FDB.handleException(SQLe);
				} catch (Exception e) {
					fProt.prot(e.toString());
				}
			FDB.closeDBStatement(DBStatement);
			
			// The summary counts rows read, originals or test images generated, and slideshows or
			// calls processed.
			fProt.prot("Rows fuer Diashows gelesen:\t" + this.getRowsRead());
			fProt.prot("Original- oder Test fuer Diashows erstellt:\t" + this.getRowsGenerateOriginale());
			fProt.prot((this.getFunktion().startsWith("A") ? "Aufruf inkl. Thumbs" : "Diashow") + " erstellt oder aktualisiert:\t" + this.getRowsDiashow());
		}
	}

	private void generateOriginalbilder(final String verzIn, final String verzOriginaleIn, final String verzOriginaleKurz, final boolean ToDo) {
		final FProt fProt = FProt.instance();
		final String verzOriginale = FDatei.checkFileSeperator(verzOriginaleIn, true);
		final String verz = FDatei.checkFileSeperator(verzIn, true);
		String element = "";
		int anzImages = 0;

		if(new File(verzOriginale, this.getNameCheckDatei()).exists() && ! this.getFunktion().startsWith("T") && ! ToDo) {
			FProt.instance().prot(verzOriginale + " bereits generiert", 2);
		} else {
			this.incrementRowsGenerateOriginale();
			
			fProt.prot((this.getFunktion().startsWith("T") ? "Test" : "Original") + "bilder mit Text und Titelbild fuer: " + verz + " => " + verzOriginale);
			
			if(! this.isNurTest()) {
	
				// Outside T the originals folder is emptied first, so images removed from the
				// source do not remain. In T the folder was emptied once for the whole run.
				if(! this.getFunktion().startsWith("T")) {
					for(String element1 : new FFile(verzOriginale).listFileNames('b', false))
						new FFile(verzOriginale, element1).delete(true);
				}

				final String[] verzListe = new FFile(verz).listFileNames('b', false);
				if (verzListe.length > 0) {
					// With 10 source images, T copies 2 and all other functions copy 10. A source
					// with 1 image gives 1 in both cases.
					anzImages = this.getFunktion().startsWith("T") ? Math.min(2, verzListe.length) : verzListe.length;
					
					for (int i = 0; i<anzImages; i++) {
						// Kopieren und dabei Text auf Bilder setzen
						element = verzListe[i].replace(".JPG", ".jpg").replace(".GIF", ".gif");
						FFile work = new FFile(verz, element); 
						if(element.endsWith(".jpg")) {
							// `textOnImage` is given the full path and width 1920. The text
							// version is then taken from the folder named `verz + "_mit_Text"`,
							// and non-jpg files are copied unchanged.
							FDatei.instance().textOnImage(verz + element, 1920);
							work = new FFile(verz + "_mit_Text", element); 
						}
						work.copyFile(verzOriginale + (this.getFunktion().startsWith("T") ? verzOriginaleKurz + "_" : "") + element);
						// The source modification time is copied onto the original so that the UMF
						// check, which compares these times, finds them equal.
						if(! this.getFunktion().startsWith("T")) (new File(verzOriginale, element)).setLastModified((new File(verz, element)).lastModified());
						// Only the temporary text copy is deleted, never the source file. The
						// whole `_mit_Text` folder is removed after the loop.
						if(element.endsWith(".jpg")) work.delete(true);
					}
					(new FFile(verz + "_mit_Text")).delete(true);
	
					// The title image is written into `_mit_Titel` and its first entry is copied.
					// If its name differs, ignoring case, from the first source image, it is
					// prefixed with `aaa_`. Example: first source "b.jpg" and title "t.jpg" give
					// "aaa_t.jpg"; the UMF check strips this prefix when matching.
					FDatei.createSingleTitleImage(verz);
					
					String[] verzTitle = new FFile(verz, "_mit_Titel").listFileNames('b', false);
					if (verzTitle.length > 0) {
						element = verzTitle[0].replace(".JPG", ".jpg");
						final FFile work = new FFile(verz + "_mit_Titel", element); 
						work.copyFile(verzOriginale + (this.getFunktion().startsWith("T") ? verzOriginaleKurz + "_" : "") + (element.compareToIgnoreCase(verzListe[0]) == 0 ? "" : "aaa_") + element);
						// The time is taken from the source file with the unprefixed name.
						if(! this.getFunktion().startsWith("T")) (new File(verzOriginale, (element.compareToIgnoreCase(verzListe[0]) == 0 ? "" : "aaa_") + element)).setLastModified((new File(verz, element)).lastModified());
						work.delete(true);
						(new FFile(verz + "_mit_Titel")).delete(true);
					}
					
					// The check file is written only after all copies, and only outside T. An
					// empty source folder gets neither images nor check file.
					if(! this.getFunktion().startsWith("T")) new FFile(verzOriginale, this.getNameCheckDatei()).StringToInhalt("");
				}
			}
		}
	}

	/**
	 * Builds a title image from the source folder and derives thumbnails from it with the
	 * ImageMagick convert path stored as user value "ImageMagickConvert". It makes centred crops
	 * in four `cut_WxH` folders and an uncropped stripped copy in `cut_no`. It then appends the
	 * gallery line to indexWork.htm if index.htm lacks it. Nothing is done when no title image is
	 * produced.
	 */
	private void generateThumbUndAufruf(final String verzQuelleIn, final String verzWebThumbnailIn, final String verzOriginaleKurz) {
		final String verzQuelle = FDatei.checkFileSeperator(verzQuelleIn, true);
		final String verzWebThumbnail = FDatei.checkFileSeperator(verzWebThumbnailIn, true);
		
		FDatei.createSingleTitleImage(verzQuelle, this.getUmbrechenTitelBei());
		
		final String[] verzTitle = new FFile(verzQuelle, "_mit_Titel").listFileNames('b', false);
		
		if (verzTitle.length > 0) {
			final String nameTitel = verzQuelle + "_mit_Titel" + System.getProperty("file.separator") + verzTitle[0];
			
			// Thumbnail in 800x300
			new FFile(verzWebThumbnail + "cut_800x300").mkdirs();
			// Centred crop of 800x300 pixels with metadata stripped. It is copied to the main
			// thumbnail name only if that file does not exist yet, so an existing main thumbnail
			// is kept.
			FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"), new String[] { nameTitel, "-gravity", "Center", "-strip", "-crop", "800x300+0+0", verzWebThumbnail + "cut_800x300/" + verzOriginaleKurz + ".jpg"});
			FFile test = new FFile(verzWebThumbnail + verzOriginaleKurz + ".jpg");
			if(! test.exists()) new FFile(verzWebThumbnail + "cut_800x300/" + verzOriginaleKurz + ".jpg").copyFile(test.getAbsolutePath());  // erstes Bild

			// Thumbnail in 1072x402 
			new FFile(verzWebThumbnail + "cut_1072x402").mkdirs();
			FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"), new String[] { nameTitel, "-gravity", "Center", "-strip", "-crop", "1072x402+0+0", verzWebThumbnail + "cut_1072x402/" + verzOriginaleKurz + ".jpg"});
			// The ImageMagick geometry `800x300>` shrinks only images larger than the box, keeping
			// the aspect ratio. Example: the 1072x402 crop becomes 800x300, since 800/1072 is
			// about 0.746 and 402 times 0.746 is about 300.
			FBefehl.aufrufBefehl("mogrify", new String[] { " -thumbnail", "800x300>", verzWebThumbnail + "cut_1072x402/" + verzOriginaleKurz + ".jpg"});

			// Thumbnail in 1336x501
			new FFile(verzWebThumbnail + "cut_1336x501").mkdirs();
			FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"), new String[] { nameTitel, "-gravity", "Center", "-strip", "-crop", "1336x501+0+0", verzWebThumbnail + "cut_1336x501/" + verzOriginaleKurz + ".jpg"});
			FBefehl.aufrufBefehl("mogrify", new String[] { " -thumbnail", "800x300>", verzWebThumbnail + "cut_1336x501/" + verzOriginaleKurz + ".jpg"});

			// Thumbnail 1472x552
			new FFile(verzWebThumbnail + "cut_1472x552").mkdirs();
			FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"), new String[] { nameTitel, "-gravity", "Center", "-strip", "-crop", "1472x552+0+0", verzWebThumbnail + "cut_1472x552/" + verzOriginaleKurz + ".jpg"});
			FBefehl.aufrufBefehl("mogrify", new String[] { "-thumbnail", "800x300>", verzWebThumbnail + "cut_1472x552/" + verzOriginaleKurz + ".jpg"});

			// Thumbnail ohne Croppen aber Entfernung aller Zusatzinformationen
			new FFile(verzWebThumbnail + "cut_no").mkdirs();
			FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"), new String[] { nameTitel, "-strip", verzWebThumbnail + "cut_no/" + verzOriginaleKurz + ".jpg"});

			// The title image and its temporary folder are removed, so the next call starts
			// without leftovers.
			new FFile(nameTitel).delete(true);
			new FFile(verzQuelle + "_mit_Titel").delete(true);
			
			// The same line format that `checkThumbsUndAufrufe` parses: the text from `href=` up
			// to ` width=` must stay unchanged.
			final String zeile = "<div class=\"responsive\"><div class=\"gallery\"><a target=\"_self\" href=\"htaccess/" + verzOriginaleKurz + "/index.htm\"><img src=\"" + verzOriginaleKurz + ".jpg\" width=\"24%\" height=auto></a></div></div>"; 
			// The category's index file is checked for an existing entry; new lines go into
			// indexWork.htm in the thumbnail folder.
			final ArrayList<String> inhalt = (new FFile(verzWebThumbnail, "index.htm")).inhaltToStringArrayList();
			
			// Aufrufzeile nur anhaengen, wenn sie noch nicht vorhanden ist
			if(FString.findFirstString(inhalt, zeile) < 0) new FFile(verzWebThumbnail, "indexWork.htm").StringToInhaltAppendText(zeile, true);								
		}
	}
	
	public String getBasisverzeichnisDiashow() {
		return this.BasisverzeichnisDiashow;
	}

	public String getBasisverzeichnisOriginale() {
		return this.BasisverzeichnisOriginale;
	}

	public String getBasisverzeichnisVideos() {
		return this.BasisverzeichnisVideos;
	}

	public String getCheckTabelle() {
		return this.CheckTabelle;
	}

	public String getDBName() {
		return this.DBName;
	}

	/**
	 * Looks up a default value of the given type for a parameter in the current `ArgTab`.
	 */
	public String getDefault(final String parameter, String typ) {
		return FParam.getDefault(parameter, typ, this.ArgTab);
	}

	public String getDiashowKategorieAuswahl() {
		return this.DiashowKategorieAuswahl;
	}

	public String getFunktion() {
		return this.Funktion;
	}

	public String[] getHilfeText() {
		// The help text is the resource named after the class with suffix ".bes".
		return Futi.readResource(this.getClass().getSimpleName() + ".bes");
	}
	
	private String[] getMehrfachverwendung_ignorieren() {
		return this.Mehrfachverwendung_ignorieren;
	}

	public String getNameCheckDatei() {
		return this.NameCheckDatei;
	}

	public String[] getParameterBeschreibung() {
		// Describes the parameters from the defaults copy, not from the values changed by
		// arguments.
		return FParam.getParameterBeschreibung(this.ArgTabDefault, true, "");
	}

	private String[] getQuellVerzKandidaten() {
		return this.QuellVerzKandidaten;
	}

	private int getRowsDiashow() {
		return this.rowsDiashow;
	}

	private int getRowsGenerateOriginale() {
		return this.rowsGenerateOriginale;
	}

	private int getRowsRead() {
		return this.rowsRead;
	}

	public String getStand() {
		return this.Stand;
	}

	public String getTabelle() {
		return this.Tabelle;
	}

	public int getUmbrechenTitelBei() {
		return this.UmbrechenTitelBei;
	}

	public String getVerzeichnisTestbilder() {
		return this.VerzeichnisTestbilder;
	}

	private String getWebsiteName(final String diashowKategorie) {
		// Finds the category in column 0 and returns column 1; there is no guard when the category
		// is missing.
		return this.WebsiteNamen[FString.findFirstString(this.WebsiteNamen, 0, diashowKategorie)][1];
	}

	private String getWebspaceName(final String diashowKategorie) {
		// Same lookup in the webspace table; it gives the local root folder under which the
		// category folders lie.
		return this.WebspaceNamen[FString.findFirstString(this.WebspaceNamen, 0, diashowKategorie)][1];
	}

	private String[][] getWebspaceNamen() {
		return this.WebspaceNamen;
	}

	public String getZusaetzlichesWhere() {
		return this.ZusaetzlichesWhere;
	}

	private void incrementRowsDiashow() {
		this.rowsDiashow++;
	}

	private void incrementRowsGenerateOriginale() {
		this.rowsGenerateOriginale++;
	}

	private void incrementRowsRead() {
		this.rowsRead++;
	}

	private void initRowsDiashow() {
		this.rowsDiashow = 0;
	}

	private void initRowsGenerateOriginale() {
		this.rowsGenerateOriginale = 0;
	}

	private void initRowsRead() {
		this.rowsRead = 0;
	}

	public boolean isNurDiashowsMitVideos() {
		return this.NurDiashowsMitVideos;
	}

	public boolean isNurTest() {
		return this.NurTest;
	}

	public boolean isSetzenWerteInGUInachRun() {
		return this.SetzenWerteInGUInachRun;
	}

	public boolean isToDoBeruecksichtigen() {
		return this.ToDoBeruecksichtigen;
	}

	/**
	 * The order is required: the function code is normalised first, then the candidate folders and
	 * category tables that both workers read are loaded. A code starting with none of U, G, D, T
	 * or A only loads these tables.
	 */
	public void run() {
		
		// Goes through `setFunktion(String)`, so the uppercased value is also checked by
		// `FParam.checkStringParameter`.
		this.setFunktion(this.getFunktion().toUpperCase());
		
		this.setQuellVerzKandidaten();
		this.setWebspaceAndSiteNamen();

		if (this.getFunktion().startsWith("U")) {
			this.updateDatenbank();
		} else if (this.getFunktion().startsWith("G") || this.getFunktion().startsWith("D") || this.getFunktion().startsWith("T") || this.getFunktion().startsWith("A")) {
			this.generateDiashows();
		}
	}
	
	public void setBasisverzeichnisDiashow() {
		this.BasisverzeichnisDiashow = FParam.getStringParameter("BasisverzeichnisDiashow", this.ArgTab);
	}

	/**
	 * The value setters pass the given value through `FParam` checks against `ArgTab`, while the
	 * no-argument variants read it from `ArgTab`.
	 */
	public void setBasisverzeichnisDiashow(String BasisverzeichnisDiashow) {
		this.BasisverzeichnisDiashow = FParam.checkStringParameter("BasisverzeichnisDiashow", BasisverzeichnisDiashow, this.ArgTab);
	}
	
	public void setBasisverzeichnisOriginale() {
		this.BasisverzeichnisOriginale = FParam.getStringParameter("BasisverzeichnisOriginale", this.ArgTab);
	}

	public void setBasisverzeichnisOriginale(String BasisverzeichnisOriginale) {
		this.BasisverzeichnisOriginale = FParam.checkStringParameter("BasisverzeichnisOriginale", BasisverzeichnisOriginale, this.ArgTab);
	}

	public void setBasisverzeichnisVideos() {
		this.BasisverzeichnisVideos = FParam.getStringParameter("BasisverzeichnisVideos", this.ArgTab);
	}

	public void setBasisverzeichnisVideos(String BasisverzeichnisVideos) {
		this.BasisverzeichnisVideos = FParam.checkStringParameter("BasisverzeichnisVideos", BasisverzeichnisVideos, this.ArgTab);
	}

	public void setCheckTabelle() {
		this.CheckTabelle = FParam.getStringParameter("CheckTabelle", this.ArgTab);
	}

	public void setCheckTabelle(String CheckTabelle) {
		this.CheckTabelle = FParam.checkStringParameter("CheckTabelle", CheckTabelle, this.ArgTab);
	}

	public void setDBName() {
		this.DBName = FParam.getStringParameter("DBName", this.ArgTab);
	}

	public void setDBName(String DBName) {
		this.DBName = FParam.checkStringParameter("DBName", DBName, this.ArgTab);
	}

	public void setDiashowKategorieAuswahl() {
		this.DiashowKategorieAuswahl = FParam.getStringParameter("DiashowKategorieAuswahl", this.ArgTab);
	}

	public void setDiashowKategorieAuswahl(String DiashowKategorieAuswahl) {
		this.DiashowKategorieAuswahl = FParam.checkStringParameter("DiashowKategorieAuswahl", DiashowKategorieAuswahl, this.ArgTab);
	}

	public void setFunktion() {
		this.Funktion = FParam.getStringParameter("Funktion", this.ArgTab);
	}

	public void setFunktion(String Funktion) {
		this.Funktion = FParam.checkStringParameter("Funktion", Funktion, this.ArgTab);
	}
	
	/**
	 * Loads the folder names to leave out of the UCR check. If no statement can be created or the
	 * query fails, the array is built from whatever was read, which may be empty.
	 */
	private void setMehrfachverwendung_ignorieren() {
		final FProt fProt = FProt.instance();

		final Statement DBStatement = FDB.createDBStatement(this.getDBName());
		final String selectStatement = "SELECT VerzOriginale FROM Mehrfachverwendung_ignorieren";
		final ArrayList<String> mehrfachverwendung_ignorieren = new ArrayList<String>();

		if(DBStatement != null) {
			final ResultSet rs = FDB.executeQuery(DBStatement, selectStatement);
			if(rs != null) 
				try {
					while(rs.next()) mehrfachverwendung_ignorieren.add(rs.getString("VerzOriginale").trim());
				} catch (SQLException SQLe) {
					fProt.prot("Fehler bei SQL-Statement: " + selectStatement);
					FDB.handleException(SQLe);
				} catch (Exception e) {
					fProt.prot(e.toString());
				}

			FDB.closeDBStatement(DBStatement);
		}
		this.Mehrfachverwendung_ignorieren = FString.arrayListToStringArray(mehrfachverwendung_ignorieren);
	}

	public void setNameCheckDatei() {
		this.NameCheckDatei = FParam.getStringParameter("NameCheckDatei", this.ArgTab);
	}

	public void setNameCheckDatei(String NameCheckDatei) {
		this.NameCheckDatei = FParam.checkStringParameter("NameCheckDatei", NameCheckDatei, this.ArgTab);
	}

	public void setNurDiashowsMitVideos() {
		this.NurDiashowsMitVideos = FParam.getBooleanParameter("NurDiashowsMitVideos", this.ArgTab);
	}

	public void setNurDiashowsMitVideos(boolean NurDiashowsMitVideos) {
		this.NurDiashowsMitVideos = NurDiashowsMitVideos;
	}
	
	public void setNurTest() {
		this.NurTest = FParam.getBooleanParameter("NurTest", this.ArgTab);
	}
	
	public void setNurTest(boolean NurTest) {
		this.NurTest = NurTest;
	}
	
	/**
	 * The order by `Nr` decides which folder wins when a source name exists under several
	 * prefixes; rows with `Nr` of 0 or less are ignored.
	 */
	private void setQuellVerzKandidaten() {
		final FProt fProt = FProt.instance();

		final Statement DBStatement = FDB.createDBStatement(this.getDBName());
		final String selectStatement = "SELECT Verzeichnis FROM QuelleKandidaten WHERE Nr > 0 ORDER BY Nr";
		final ArrayList<String> quellVerzKandidaten = new ArrayList<String>();

		if(DBStatement != null) {
			final ResultSet rs = FDB.executeQuery(DBStatement, selectStatement);
			if(rs != null) 
				try {
					while(rs.next()) quellVerzKandidaten.add(FDatei.checkFileSeperator(rs.getString("Verzeichnis").trim(), true));
				} catch (SQLException SQLe) {
					fProt.prot("Fehler bei SQL-Statement: " + selectStatement);
					FDB.handleException(SQLe);
				} catch (Exception e) {
					fProt.prot(e.toString());
				}

			FDB.closeDBStatement(DBStatement);
		}
		this.QuellVerzKandidaten = FString.arrayListToStringArray(quellVerzKandidaten);
	}
	
	public void setTabelle() {
		this.Tabelle = FParam.getStringParameter("Tabelle", this.ArgTab);
	}

	public void setTabelle(String Tabelle) {
		this.Tabelle = FParam.checkStringParameter("Tabelle", Tabelle, this.ArgTab);
	}
	
	public void setToDoBeruecksichtigen() {
		this.ToDoBeruecksichtigen = FParam.getBooleanParameter("ToDoBeruecksichtigen", this.ArgTab);
	}
	
	public void setToDoBeruecksichtigen(boolean ToDoBeruecksichtigen) {
		this.ToDoBeruecksichtigen = ToDoBeruecksichtigen;
	}
	
	public void setUmbrechenTitelBei() {
		this.UmbrechenTitelBei = FParam.getIntParameter("UmbrechenTitelBei", this.ArgTab);
	}

	public void setUmbrechenTitelBei(int UmbrechenTitelBei) {
		this.UmbrechenTitelBei = FParam.checkIntParameter("UmbrechenTitelBei", UmbrechenTitelBei, this.ArgTab);
	}

	public void setUmbrechenTitelBei(String UmbrechenTitelBei) {
		this.UmbrechenTitelBei = FParam.checkIntParameter("UmbrechenTitelBei", UmbrechenTitelBei, this.ArgTab);
	}
	
	public void setVerzeichnisTestbilder() {
		this.VerzeichnisTestbilder = FParam.getStringParameter("VerzeichnisTestbilder", this.ArgTab);
	}

	public void setVerzeichnisTestbilder(String VerzeichnisTestbilder) {
		this.VerzeichnisTestbilder = FParam.checkStringParameter("VerzeichnisTestbilder", VerzeichnisTestbilder, this.ArgTab);
	}

	/**
	 * Each row becomes a line "category<TAB>value", which is then split into a two-column table. A
	 * tab inside a category, webspace or website value would shift the columns.
	 */
	private void setWebspaceAndSiteNamen() {
		final FProt fProt = FProt.instance();
		
		final Statement DBStatement = FDB.createDBStatement(this.getDBName());
		final String selectStatement = "SELECT * FROM DiashowKategorie";
		final ArrayList<String> webspaceNamen = new ArrayList<String>(); 
		final ArrayList<String> websiteNamen = new ArrayList<String>(); 
		
		if(DBStatement != null) {
			final ResultSet rs = FDB.executeQuery(DBStatement, selectStatement);
			if(rs != null) 
				try {
					while(rs.next()) {
						webspaceNamen.add(rs.getString("DiashowKategorie") + "\t" + rs.getString("Webspace"));
						websiteNamen.add(rs.getString("DiashowKategorie") + "\t" + rs.getString("Website"));
					}
				} catch (SQLException SQLe) {
					fProt.prot("Fehler bei SQL-Statement: " + selectStatement);
					FDB.handleException(SQLe);
				} catch (Exception e) {
					fProt.prot(e.toString());
				}

			FDB.closeDBStatement(DBStatement);
		}
		this.WebspaceNamen = FString.convertStringArrayToTabelle(FString.arrayListToStringArray(webspaceNamen), 2, "\t");
		this.WebsiteNamen = FString.convertStringArrayToTabelle(FString.arrayListToStringArray(websiteNamen), 2, "\t");
	}

	/**
	 * Copies every parameter from `ArgTab` into its field. The candidate folders, category tables
	 * and ignore list come from the database in `run` and `updateDatenbank` instead.
	 */
	public void setWerteAusArgTab() {
		this.setFunktion();
		this.setNurTest();
		this.setToDoBeruecksichtigen();
		this.setNurDiashowsMitVideos();
		this.setDiashowKategorieAuswahl();
		this.setZusaetzlichesWhere();
		this.setDBName();
		this.setTabelle();
		this.setCheckTabelle();
		this.setBasisverzeichnisOriginale();
		this.setBasisverzeichnisVideos();
		this.setBasisverzeichnisDiashow();
		this.setVerzeichnisTestbilder();
		this.setNameCheckDatei();
		this.setUmbrechenTitelBei();
	}
	
	public void setZusaetzlichesWhere() {
		this.ZusaetzlichesWhere = FParam.getStringParameter("ZusaetzlichesWhere", this.ArgTab);
	}

	public void setZusaetzlichesWhere(String ZusaetzlichesWhere) {
		this.ZusaetzlichesWhere = FParam.checkStringParameter("ZusaetzlichesWhere", ZusaetzlichesWhere, this.ArgTab);
	}
	
	/**
	 * Compares each selected row of the main table with the file system and, depending on the
	 * function code, with slideshow checks, online checks, sorting checks and image-by-image
	 * checks. The corrected values are collected as UPDATE statements. UCR first walks the
	 * webspace folders and queues REPLACE rows for `CheckTabelle`. All statements run only after
	 * the read loop ends.
	 */
	private void updateDatenbank() {

		final FProt fProt = FProt.instance();
		final String basisverzeichnisOriginale = FDatei.checkFileSeperator(this.getBasisverzeichnisOriginale(), true);
		
		// UC functions drop the `DiashowKandidat=1` filter, so every row with a known category is
		// checked.
		final String selectStatement = "SELECT * FROM " + this.getTabelle() + " WHERE " + 
				"length(DiashowKategorie)>3 AND " +
				(this.getFunktion().startsWith("UC") ? "" : "DiashowKandidat=1 AND ") +
				(this.getDiashowKategorieAuswahl().compareToIgnoreCase("alles") == 0 ? "" : "DiashowKategorie='" + this.getDiashowKategorieAuswahl() + "' AND ") +
				(this.getZusaetzlichesWhere().trim().isEmpty() ? "" : this.getZusaetzlichesWhere() + " AND ") +
				"DiashowKategorie in (SELECT DiashowKategorie from DiashowKategorie) Order By DiashowKategorie, VerzQuelle";

		final ArrayList<String> updateStatements = new ArrayList<String>();
		final ArrayList<ArrayList<String>> updateParameter = new ArrayList<ArrayList<String>>();
		String updateFields = "";

		String verzQuelle = "", diashowKategorie = "", verzOriginale = "", quelleAktuellIst = "", diashowNameIst = "", toDoIst = "", quelleAktuellSoll = "", diashowNameSoll = "";
		boolean quelleVorhandenSoll = false, originaleVorhandenSoll = false, diashowVorhandenSoll = false, thumbnailVorhandenSoll = false, aufrufVorhandenSoll = false, MaschinellGeneriert = false, MitVideosSoll = false, OnlineSoll = false;
		int quelleAnzFotosSoll = 0, originaleAnzFotosSoll = 0, diashowAnzFotosSoll = 0;
		String toDoSoll = "";
		int fotosAnzahlNichtKonsistent = 0;

		String verzWebHtaccess = "";
		int diashowsChecked = 0;
		// A progress line is logged after every 25 checked slideshows.
		int diashowsCheckedMax = 25;

		// Result array filled by Diashow through `setExterneListe`. Its use below maps index 3 to
		// the name, 10 to the web URL, 5 to the video flag, where "-2" means no videos, and 9 to
		// the video URL.
		String[] erg = {""};
		String[][] tab = { { "" } };
		String verzOriginaleFotos = "";
		String verzDiashow = "";
		
		Diashow diashow = null;
		Tabelle2Datei tabelle2Datei = null;

		if(this.getFunktion().startsWith("UC")) {
			diashow = new Diashow();
			// UCT and UCR produce table output; UCC outside test mode checks and cleans; every
			// other UC code only checks.
			diashow.setFunktion(this.getFunktion().compareToIgnoreCase("UCT") != 0 && this.getFunktion().compareToIgnoreCase("UCR") != 0 ? (this.getFunktion().compareToIgnoreCase("UCC") == 0 && ! this.isNurTest() ? "CHECKANDCLEAN" : "CHECK") : "CHECKANDTABLEOUTPUT");

			diashow.setVideoVerzeichnisBasis(this.getBasisverzeichnisDiashow());
			diashow.setGetTitleIfAvailable(true);
			diashow.setMsgLvlAufrufVonAussen(2);
			diashow.setExterneListe(erg);
			diashow.setCheckDateiName(this.getNameCheckDatei());

			// The check table is read into memory without header and with trimmed fields. Its
			// columns are compared in the order of the REPLACE statements: 0 VerzOriginale, 2
			// VerzQuelle, 3 name, 4 web URL, 5 video flag, 6 video URL.
			if(this.getFunktion().compareToIgnoreCase("UCT") == 0 || this.getFunktion().compareToIgnoreCase("UCR") == 0) {
				tabelle2Datei = new Tabelle2Datei();
				tabelle2Datei.setDBName(this.getDBName());
				tabelle2Datei.setTabelle(this.getCheckTabelle());
				tabelle2Datei.setTrimFeldinhalte(true);
				tabelle2Datei.setMitHeader(false);
				tabelle2Datei.setExterneListe(tab);
				tabelle2Datei.run();
				tab = tabelle2Datei.getExterneListe();
			}

			// UCR works from the slideshow folders found under each selected category's htaccess
			// folder, not from the rows of the main table.
			if(this.getFunktion().compareToIgnoreCase("UCR") == 0) {
				this.setMehrfachverwendung_ignorieren();
				for(int i = 0; i<this.getWebspaceNamen().length; i++)
					if(this.getDiashowKategorieAuswahl().compareToIgnoreCase("alles") == 0 || this.getDiashowKategorieAuswahl().compareToIgnoreCase(this.getWebspaceNamen()[i][0]) == 0) {
						for(String element : new FFile(this.getWebspaceNamen()[i][1] + System.getProperty("file.separator") + this.getWebspaceNamen()[i][0] + System.getProperty("file.separator") + "htaccess").listFileNames('v', false)) {
							// A slideshow folder without an originals folder is only logged.
							// Otherwise the metadata of the originals folder are completed before
							// the check.
							if(! new File(basisverzeichnisOriginale + this.getWebspaceNamen()[i][0], element).exists()) {
								FProt.instance().prot(basisverzeichnisOriginale + this.getWebspaceNamen()[i][0] + System.getProperty("file.separator") + element + " nicht vorhanden!");
							} else {
								FDatei.completeJFiMetadaten(basisverzeichnisOriginale + this.getWebspaceNamen()[i][0] + System.getProperty("file.separator") + element, true, true);
								
								if(FString.findFirstString(this.getMehrfachverwendung_ignorieren(), element) < 0) {
									diashow.setBilderVerzeichnis(basisverzeichnisOriginale + this.getWebspaceNamen()[i][0] + System.getProperty("file.separator") + element);
									diashow.setVerzeichnis(this.getWebspaceNamen()[i][1] + System.getProperty("file.separator") + this.getWebspaceNamen()[i][0] + System.getProperty("file.separator") + "htaccess" + System.getProperty("file.separator") + element);
									diashow.run();
									erg = diashow.getExterneListe();
									final int pos = FString.findFirstString(tab, 0, element);
									// A row is queued when the folder is not in the check table or
									// any non-empty result differs from the stored value. REPLACE
									// overwrites the row for that key with the new values.
									if(pos < 0 || pos >= 0 && (! erg[3].isEmpty() && tab[pos][3].compareTo(erg[3]) != 0 || ! erg[10].isEmpty() && tab[pos][4].compareTo(erg[10]) != 0 || ! erg[5].isEmpty() && tab[pos][5].compareTo(erg[5]) != 0 || ! erg[6].isEmpty() && tab[pos][6].compareTo(erg[9]) != 0)) {
										updateStatements.add("REPLACE INTO " + this.getCheckTabelle() + " ( VerzOriginale, DiashowKategorie, VerzQuelle, DiashowName, UrlWebseite, MitVideos, UrlVideos, ToDo, Quelle ) VALUES ( ?, ?, '', ?, ?, ?, ?, '', 'UCR' )");
										updateParameter.add(new ArrayList<String>(Arrays.asList(element, this.getWebspaceNamen()[i][0], erg[3], erg[10], erg[5], erg[9])));
										FProt.instance().prot(updateStatements.get(updateStatements.size() - 1) + "\t" + updateParameter.get(updateParameter.size() - 1), 1);
										if(pos >= 0) {
											FProt.instance().prot(tab[pos], 1);
											FProt.instance().prot(erg, 1);
										}
									}
									
									// Only folders actually run through Diashow count toward
									// progress.
									diashowsChecked++;
									
									if(diashowsChecked % diashowsCheckedMax == 0) {
										fProt.prot("..." + "\t" + diashowsChecked + "\t" + "Websites gecheckt");
									}
								}
							}
						}
						// After all folders of the category, the thumbnails and gallery lines of
						// that category are checked as well.
						this.checkThumbsUndAufrufe(this.getWebspaceNamen()[i][1] + System.getProperty("file.separator") + this.getWebspaceNamen()[i][0]);
						
						// Originale Verz, die nicht in Tab vorhanden sind, merken
						for(String element : new FFile(basisverzeichnisOriginale + this.getWebspaceNamen()[i][0]).listFileNames('v', false)) {
							final int pos = FString.findFirstString(tab, 0, element);
							if(pos < 0) {
								updateStatements.add("REPLACE INTO " + this.getCheckTabelle() + " ( VerzOriginale, DiashowKategorie, VerzQuelle, DiashowName, UrlWebseite, MitVideos, UrlVideos, ToDo, Quelle ) VALUES ( ?, ?, '', '', '', -2,  '', '', 'UCR Originale' )");
								updateParameter.add(new ArrayList<String>(Arrays.asList(element, this.getWebspaceNamen()[i][0])));
								FProt.instance().prot(updateStatements.get(updateStatements.size() - 1) + "\t" + updateParameter.get(updateParameter.size() - 1), 1);
							}
						}
					}
			}
		}

		// Second phase: reads the main table and derives the target ("Soll") value for each status
		// column from the file system.
		final Statement DBStatement = FDB.createDBStatement(this.getDBName());
		if(DBStatement != null) {
			final ResultSet rs = FDB.executeQuery(DBStatement, selectStatement);
			if(rs != null) 
				try {
					while(rs.next()) {
						verzQuelle = rs.getString("VerzQuelle").trim();
						diashowKategorie = rs.getString("DiashowKategorie").trim();
						verzOriginale = rs.getString("VerzOriginale").trim();
						diashowNameIst = rs.getString("DiashowName").trim();
						quelleAktuellIst = rs.getString("QuelleAktuell").trim();
						boolean quelleVorhandenIst = rs.getInt("QuelleVorhanden") == 1;
						int quelleAnzFotosIst = rs.getInt("QuelleAnzFotos");
						boolean originaleVorhandenIst = rs.getInt("OriginaleVorhanden") == 1;
						int originaleAnzFotosIst = rs.getInt("OriginaleAnzFotos");
						boolean diashowVorhandenIst = rs.getInt("DiashowVorhanden") == 1;
						int diashowAnzFotosIst = rs.getInt("DiashowAnzFotos");
						boolean thumbnailVorhandenIst = rs.getInt("ThumbnailVorhanden") == 1;
						boolean aufrufVorhandenIst = rs.getInt("AufrufVorhanden") == 1;
						boolean MitVideosIst = rs.getInt("MitVideos") == 1;
						boolean OnlineIst = rs.getInt("Online") == 1;
						MaschinellGeneriert = rs.getInt("MaschinellGeneriert") == 1;

						toDoIst = rs.getString("ToDo");
						verzOriginaleFotos = basisverzeichnisOriginale  + diashowKategorie + System.getProperty("file.separator") + verzOriginale;
						verzWebHtaccess = this.getWebspaceName(diashowKategorie) + System.getProperty("file.separator");
						verzDiashow = verzWebHtaccess + diashowKategorie + System.getProperty("file.separator") + "htaccess" + System.getProperty("file.separator") + verzOriginale;
						
						if(toDoIst == null) { toDoIst = "null"; toDoSoll = ""; } else { toDoIst = toDoIst.trim(); toDoSoll = toDoIst; }
						
						// The Soll values are reset per row, so nothing carries over from the
						// previous row.
						quelleAktuellSoll = ""; diashowNameSoll = "";
						quelleVorhandenSoll = false; originaleVorhandenSoll = false; diashowVorhandenSoll = false; thumbnailVorhandenSoll = false; aufrufVorhandenSoll = false; MitVideosSoll = false; OnlineSoll = false;

						// Same search as in `generateDiashows`: the first existing candidate
						// folder sets `QuelleAktuell` and marks the source as present.
						for(int i = 0; i<this.getQuellVerzKandidaten().length; i++) {
							File test = new File(this.getQuellVerzKandidaten()[i] +  verzQuelle);
							if(test.exists()) {
								quelleVorhandenSoll = true;
								quelleAktuellSoll = this.getQuellVerzKandidaten()[i] +  verzQuelle;
								break;
							}
						}
						
						// Without `VerzOriginale` nothing beyond the source can exist. Without a
						// category, the slideshow, thumbnail and call flags stay false.
						if(verzOriginale.isEmpty()) {
							originaleVorhandenSoll = false;
						} else {
							originaleVorhandenSoll = new File(verzOriginaleFotos).exists();
							if(diashowKategorie.isEmpty()) {
								diashowVorhandenSoll = false; thumbnailVorhandenSoll = false; aufrufVorhandenSoll = false;
							} else {
								diashowVorhandenSoll = new File(verzDiashow).exists();
								thumbnailVorhandenSoll = new File(verzWebHtaccess + diashowKategorie + System.getProperty("file.separator") + verzOriginale + ".jpg").exists();
								String[] indexFile = new FFile(verzWebHtaccess + diashowKategorie + System.getProperty("file.separator") + "index.htm").inhaltToStringArray();
								// Searches index.htm for
								// `htaccess<separator>VerzOriginale<separator>index.htm`; only a
								// match after the first line counts.
								aufrufVorhandenSoll = FString.findFirstString(indexFile, "htaccess" + System.getProperty("file.separator") + verzOriginale + System.getProperty("file.separator") + "index.htm") > 0;
							}
						}
						
						// Counts, name, online and video flags default to their stored values, so
						// only the functions that measure them can cause an update.
						quelleAnzFotosSoll = quelleAnzFotosIst;
						originaleAnzFotosSoll = originaleAnzFotosIst;
						diashowAnzFotosSoll = diashowAnzFotosIst;
						OnlineSoll = OnlineIst;
						diashowNameSoll = diashowNameIst;
						MitVideosSoll = MitVideosIst;
						
						// UF recounts the images in the source and originals folders. Slideshow
						// images are counted by files whose names contain `_thumb.jpg`, and the
						// count is 0 when there is no slideshow.
						if(this.getFunktion().compareToIgnoreCase("UF") == 0 && quelleVorhandenSoll && originaleVorhandenSoll) {
							quelleAnzFotosSoll = new FFile(quelleAktuellSoll).listFileNames('b', false).length;
							originaleAnzFotosSoll = new FFile(verzOriginaleFotos).listFileNames('b', false).length;
							if(diashowVorhandenSoll) {
								String[] diashowFotos = new FFile(verzDiashow).listFileNames('b', false);
								diashowAnzFotosSoll = FString.includedStrings(diashowFotos, "_thumb.jpg", true).length;
							} else {
								diashowAnzFotosSoll = 0;
							}
							fProt.prot("Anzahl Fotos\t" + quelleAktuellSoll + "\t" + quelleAnzFotosSoll + "\t" + verzOriginaleFotos + "\t" + originaleAnzFotosSoll + "\t" + verzOriginaleFotos + "\t" + diashowAnzFotosSoll, 2);
						}

						// UO checks the slideshow URL only when the internet is reachable and the
						// local slideshow exists; offline pages are logged at level 0 with the
						// source folder.
						if(this.getFunktion().compareToIgnoreCase("UO") == 0 && Futi.isInternetVerfuegbar() && diashowVorhandenSoll) {
							OnlineSoll = Futi.isUrlOnline(this.getWebsiteName(diashowKategorie) + System.getProperty("file.separator") + "htaccess" + System.getProperty("file.separator") + verzOriginale + System.getProperty("file.separator") + "index.htm", "example_user", "PASSWORD_PLACEHOLDER");
							fProt.prot((OnlineSoll ? "Online\t" : "Offline\t!!!") + "\t" + this.getWebsiteName(diashowKategorie) + System.getProperty("file.separator") + "htaccess" + System.getProperty("file.separator") + verzOriginale + System.getProperty("file.separator") + "index.htm" + (OnlineSoll ? "" : "\t" + verzQuelle), OnlineSoll ? 2 : 0);
						}

						// UC functions run the Diashow check on each existing slideshow. If no
						// Diashow was set up earlier, a plain one is created.
						if(this.getFunktion().startsWith("UC") && diashowVorhandenSoll && ! diashowKategorie.isEmpty() && ! verzOriginale.isEmpty()) {
							if(diashow == null) diashow = new Diashow();
							
							diashow.setBilderVerzeichnis(verzOriginaleFotos);
							diashow.setVerzeichnis(verzDiashow);
							diashow.run();
							
							if(this.getFunktion().compareToIgnoreCase("UCT") == 0) {
								erg = diashow.getExterneListe();

								FProt.instance().prot(verzQuelle + "\t" + FString.stringArrayToString(erg), 2);

								// The name is filled from the check result only when the row has
								// none; an existing name is never overwritten.
								if(diashowNameIst.isEmpty() && ! erg[3].isEmpty()) diashowNameSoll = erg[3];
								// MitVideos becomes false only when the result flag is exactly
								// "-2".
								MitVideosSoll = erg[5].compareTo("-2") != 0;
								
								// UCT looks up the check table by VerzQuelle in column 2, whereas
								// UCR looks it up by folder name in column 0.
								final int pos = FString.findFirstString(tab, 2, verzQuelle);
								if(pos < 0 || pos >= 0 && (! erg[3].isEmpty() && tab[pos][3].compareTo(erg[3]) != 0 || ! erg[10].isEmpty() && tab[pos][4].compareTo(erg[10]) != 0 || ! erg[5].isEmpty() && tab[pos][5].compareTo(erg[5]) != 0 || ! erg[6].isEmpty() && tab[pos][6].compareTo(erg[9]) != 0)) {
									updateStatements.add("REPLACE INTO " + this.getCheckTabelle() + " ( VerzOriginale, DiashowKategorie, VerzQuelle, DiashowName, UrlWebseite, MitVideos, UrlVideos, ToDo, Quelle ) VALUES ( ?, ?, ?, ?, ?, ?, ?, '', 'UCT' )");
									updateParameter.add(new ArrayList<String>(Arrays.asList(verzOriginale, diashowKategorie, verzQuelle, erg[3], erg[10], erg[5], erg[9])));
									FProt.instance().prot(updateStatements.get(updateStatements.size() - 1) + "\t" + updateParameter.get(updateParameter.size() - 1), 1);
									if(pos >= 0) {
										FProt.instance().prot(erg, 1);
										FProt.instance().prot(tab[pos], 1);
									}
								}
							}
						}
						// US checks sorting and the original date of the images in each originals
						// folder, with USD passing true for the second argument. One category is
						// excluded by name, and a failure is only logged.
						if(this.getFunktion().startsWith("US") && originaleVorhandenSoll && diashowKategorie.compareTo("Gymnasium_Fuessen") != 0 &&
								FDatei.checkSortierungUndDateTimeOriginal(verzOriginaleFotos, this.getFunktion().compareToIgnoreCase("USD") == 0)) fProt.prot(verzOriginaleFotos + ": " + "\t" + "Fehler in Sortierung");
						
						// For machine-generated rows with source and originals present, this
						// compares three sets of images by name and modification time: originals,
						// source and slideshow thumbs. UMFD logs every finding at level 0, other
						// codes at level 1.
						if(this.getFunktion().startsWith("UMF") && MaschinellGeneriert && quelleVorhandenSoll && originaleVorhandenSoll) {
							fotosAnzahlNichtKonsistent = 0;

							final String[] quelleFotos = new FFile(quelleAktuellSoll).listFileNames('b', false);
							final String[] originaleFotos = new FFile(verzOriginaleFotos).listFileNames('b', false);
							final String[] diashowFotos = diashowVorhandenSoll ? new FFile(verzDiashow).listFileNames('b', false) : null;

							for(String element : originaleFotos) {
								final String fotoName = (element.startsWith("aaa_") ? element.substring(4) : element);
								final int pos = fotoName.lastIndexOf('.');
								// Example: "aaa_IMG_1.jpg" becomes "IMG_1.jpg" with thumb
								// "IMG_1_thumb.jpg", and "anim.gif" gets "anim_thumb_gif.jpg". A
								// name without a dot makes `substring` throw, which ends the row
								// loop.
								final String thumbName = fotoName.endsWith("GIF") || fotoName.endsWith("gif") ? fotoName.substring(0, pos) + "_thumb_gif.jpg" : fotoName.substring(0, pos) + "_thumb.jpg";
								final File originaleFoto = new File(verzOriginaleFotos, fotoName);
								File quelleFoto = new File(quelleAktuellSoll, fotoName);
								if(! quelleFoto.exists()) {
									fProt.prot(originaleFoto.getAbsolutePath() + "\t" + "hat kein Quellfoto", this.getFunktion().compareToIgnoreCase("UMFD") == 0 ? 0 : 1);
									fotosAnzahlNichtKonsistent++;
								} else {
									// Differing modification times count as inconsistent;
									// `generateOriginalbilder` copies the source time so that they
									// match.
									if(originaleFoto.lastModified() != quelleFoto.lastModified()) {
										fProt.prot(originaleFoto.getAbsolutePath() + "\t" + "Modify ungleich\t" + quelleFoto.getAbsolutePath(), this.getFunktion().compareToIgnoreCase("UMFD") == 0 ? 0 : 1);
										fotosAnzahlNichtKonsistent++;
									}
								}
								
								if(diashowFotos != null) {
									final File diashowFotoThumb = new File(verzDiashow, thumbName);
									if(! diashowFotoThumb.exists()) {
										fProt.prot(originaleFoto.getAbsolutePath() + "\t" + "hat kein Diashowfoto (Thumb etc.)", this.getFunktion().compareToIgnoreCase("UMFD") == 0 ? 0 : 1);
										fotosAnzahlNichtKonsistent++;
									} else {
										if(originaleFoto.lastModified() != diashowFotoThumb.lastModified()) {
											fProt.prot(originaleFoto.getAbsolutePath() + "\t" + "Modify ungleich\t" + diashowFotoThumb.getAbsolutePath(), this.getFunktion().compareToIgnoreCase("UMFD") == 0 ? 0 : 1);
											fotosAnzahlNichtKonsistent++;
										}
									}
								}
							}

							// A source image without an original of the same name counts as
							// inconsistent.
							for(String element : quelleFotos) {
								if(FString.findFirstString(originaleFotos, element, true) < 0) {
									fProt.prot(quelleAktuellSoll + "\t" + element + "\t" + "hat kein Original in " + verzOriginaleFotos, this.getFunktion().compareToIgnoreCase("UMFD") == 0 ? 0 : 1);
									fotosAnzahlNichtKonsistent++;
								}
							}

							if(diashowFotos != null) {
								for(String element : diashowFotos) {
									if(element.endsWith("_thumb.jpg")) {
										// Removing the 10 characters of `_thumb.jpg` and appending
										// ".jpg" gives the original name, for example
										// "IMG_1_thumb.jpg" gives "IMG_1.jpg".
										if(FString.findFirstString(originaleFotos, element.substring(0, element.length() - 10) + ".jpg", true) < 0) {
											fProt.prot(verzDiashow + "\t" + element + "\t" + "hat kein Original in " + verzOriginaleFotos, this.getFunktion().compareToIgnoreCase("UMFD") == 0 ? 0 : 1);
											fotosAnzahlNichtKonsistent++;
										}
									}
								}
							}

							if(this.getFunktion().compareToIgnoreCase("UMFM") == 0) toDoSoll = fotosAnzahlNichtKonsistent > 0 ? (toDoSoll.contains("Fotos nicht konstistent") ? toDoSoll : toDoSoll + " Fotos nicht konstistent").trim() : toDoSoll.replace("Fotos nicht konstistent", "").trim();
							fProt.prot((fotosAnzahlNichtKonsistent == 0 ? "alle Fotos konsistent" : "Anzahl Fotos nicht konsistent\t" + fotosAnzahlNichtKonsistent) + "\t" + "Anzahl Fotos\t" + quelleAktuellSoll + "\t" + quelleFotos.length + "\t" + verzOriginaleFotos + "\t" + originaleFotos.length + "\t" + verzDiashow + "\t" + (diashowFotos == null ? 0 : diashowFotos.length / 13), fotosAnzahlNichtKonsistent > 0 ? 0 : 1);
						}

						// Only codes longer than one character advance the progress counter here.
						if(this.getFunktion().length() > 1) {
							diashowsChecked++;
							if(diashowsChecked % diashowsCheckedMax == 0) {
								fProt.prot("..." + "\t" + diashowsChecked + "\t" + "Websites gecheckt");
							}
						}

						updateFields = "";
						final ArrayList<String> updateFieldParameter = new ArrayList<String>();
						// Builds the SET clause only from changed columns: the first starts with
						// "SET " and the rest with ", ". Text values are bound as `?` in the same
						// order, numbers are written inline, and `VerzQuelle` is bound last for
						// the WHERE. Example: QuelleVorhanden 0 to 1 and name "" to "Urlaub" gives
						// `SET QuelleVorhanden=1, DiashowName=?` with parameters "Urlaub" and
						// VerzQuelle.
						updateFields = quelleVorhandenIst == quelleVorhandenSoll ? "" : "SET QuelleVorhanden=" + (quelleVorhandenSoll ? 1 : 0); 
						if(quelleAktuellIst.compareTo(quelleAktuellSoll) != 0) { updateFields += (updateFields.isEmpty() ? "SET " : ", ") + "QuelleAktuell=?"; updateFieldParameter.add(quelleAktuellSoll); }
						if(diashowNameIst.compareTo(diashowNameSoll) != 0) { updateFields += (updateFields.isEmpty() ? "SET " : ", ") + "DiashowName=?"; updateFieldParameter.add(diashowNameSoll); }
						updateFields += (quelleAnzFotosIst == quelleAnzFotosSoll ? "" : (updateFields.isEmpty() ? "SET " : ", ") + "QuelleAnzFotos=" + quelleAnzFotosSoll);
						updateFields += (originaleVorhandenIst == originaleVorhandenSoll ? "" : (updateFields.isEmpty() ? "SET " : ", ") + "OriginaleVorhanden=" + (originaleVorhandenSoll ? 1 : 0));
						updateFields += (originaleAnzFotosIst == originaleAnzFotosSoll ? "" : (updateFields.isEmpty() ? "SET " : ", ") + "OriginaleAnzFotos=" + originaleAnzFotosSoll);
						updateFields += (diashowVorhandenIst == diashowVorhandenSoll ? "" : (updateFields.isEmpty() ? "SET " : ", ") + "DiashowVorhanden=" + (diashowVorhandenSoll ? 1 : 0));
						updateFields += (diashowAnzFotosIst == diashowAnzFotosSoll ? "" : (updateFields.isEmpty() ? "SET " : ", ") + "DiashowAnzFotos=" + diashowAnzFotosSoll);
						updateFields += (thumbnailVorhandenIst == thumbnailVorhandenSoll ? "" : (updateFields.isEmpty() ? "SET " : ", ") + "ThumbnailVorhanden=" + (thumbnailVorhandenSoll ? 1 : 0));
						updateFields += (aufrufVorhandenIst == aufrufVorhandenSoll ? "" : (updateFields.isEmpty() ? "SET " : ", ") + "AufrufVorhanden=" + (aufrufVorhandenSoll ? 1 : 0));
						updateFields += (MitVideosIst == MitVideosSoll ? "" : (updateFields.isEmpty() ? "SET " : ", ") + "MitVideos=" + (MitVideosSoll ? 1 : 0));
						updateFields += (OnlineIst == OnlineSoll ? "" : (updateFields.isEmpty() ? "SET " : ", ") + "Online=" + (OnlineSoll ? 1 : 0));
						if(toDoIst.compareTo(toDoSoll) != 0) { updateFields += (updateFields.isEmpty() ? "SET " : ", ") + "toDo=?"; updateFieldParameter.add(toDoSoll); }

						if(! updateFields.isEmpty()) {
							// Rows are addressed by `VerzQuelle`, so the statement changes every
							// row sharing that value.
							updateStatements.add("UPDATE " + this.getTabelle() + " " + updateFields + " WHERE VerzQuelle=?");
							updateFieldParameter.add(verzQuelle);
							updateParameter.add(updateFieldParameter);
						}
					}
				} catch (SQLException SQLe) {
					fProt.prot("Fehler bei SQL-Statement: " + selectStatement);
					FDB.handleException(SQLe);
				} catch (Exception e) {
					fProt.prot(e.toString());
				}
			// Statements from UCR come first, then those from the row loop. Each is logged before
			// execution, and a failing one is logged without stopping the rest.
			if(updateStatements.size() != 0) {
				for(int i = 0; i < updateStatements.size(); i++) {
					fProt.prot(updateStatements.get(i) + "\t" + updateParameter.get(i));
					executeUpdate(DBStatement, updateStatements.get(i), updateParameter.get(i));
				} 
			} else {
				fProt.prot("keine Aenderungen in " + this.getTabelle() + " in " + this.getDBName());
			}

			FDB.closeDBStatement(DBStatement);
		}
	}

	/**
	 * Logs the current field values, one labelled line per parameter.
	 */
	public void zeigenParameter() {
		final FProt fProt = FProt.instance();
		
		fProt.prot("Funktion                                  :" + this.getFunktion());
		fProt.prot("Testmodus                                 :" + this.isNurTest());
		fProt.prot("ToDo-Spalte ungleich leer beruecksichtigen:" + this.isToDoBeruecksichtigen());
		fProt.prot("Nur Diashows mit Videos beruecksichtigen  :" + this.isNurDiashowsMitVideos());
		fProt.prot("DiashowKategorie                          :" + this.getDiashowKategorieAuswahl());
		fProt.prot("Zusaetzliches Where                       :" + this.getZusaetzlichesWhere());
		fProt.prot("Name der Datenbank                        :" + this.getDBName());
		fProt.prot("Tabelle der Diashows                      :" + this.getTabelle());
		fProt.prot("Tabelle mit Checks der Diashows           :" + this.getCheckTabelle());
		fProt.prot("Basisverzeichnis Originale (Fkt. G)       :" + this.getBasisverzeichnisOriginale());
		fProt.prot("Basisverzeichnis Originale (Fkt. G)       :" + this.getBasisverzeichnisVideos());
		fProt.prot("Basisverzeichnis Diashows (Fkt. G)        :" + this.getBasisverzeichnisDiashow());
		fProt.prot("Verzeichnis Testbilder (Fkt. T)           :" + this.getVerzeichnisTestbilder());
		fProt.prot("Name der CheckDateien                     :" + this.getNameCheckDatei());
		fProt.prot("Titel auf Thumbnail umbrechen bei         :" + this.getUmbrechenTitelBei());
	}
}

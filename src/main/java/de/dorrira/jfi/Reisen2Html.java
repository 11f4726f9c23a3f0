package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FBild;
import de.dorrira.jfi.Uti.FDB;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.Futi;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * @details Zerlegt das Reisetagebuch in seine einzelnen Reisen und erzeugt aus diesen einzelne HTML-Files
 */
public class Reisen2Html {
	// Ein- Ausgabeparameter

	private String[][] ArgTab;                   ///< Tabelle mit Optionen und den zugehoerigen Parametern
	private final String[][] ArgTabDefault;      ///< Tabelle mit Optionen und den zugehoerigen Parametern Defaultwerte

	private String    DBName;                    ///< Name der DB, die abgefragt werden soll
	private String    Tabelle;                   ///< Name der Tabelle in der DB, in der die Daten stehen
	private String    AuswahlNr;                 ///< Nr der Reise die erzeugt werden soll
	private String    Verzeichnis;               ///< Verzeichnis fuer Ausgaben
	private String    Font;                      ///< Zeichensatz
	private int       Breite;                    ///< Breite der Bilder
	private boolean   BerechneBildHoehe;         ///< Berechne Bildhoehe
	private boolean   BildUeberGanzeSeite;       ///< Bild ueber ganze Seitenbreite
	private boolean   FlaecheNormieren;          ///< Normiere die Flaeche auf 4 (breit) x 3 (hoch)

	// Initialisierungen

	private final String   Stand         = "25.9.09"; ///< Stand des Programms

	/**
	 * Konstruktor: liest die Parameter und uebernimmt sie in die Membervariablen
	 */
	public Reisen2Html() {

		// Parameters are read under the class's simple name, so renaming the class changes which
		// parameter set is loaded.
		String[][] Tab = FParam.readParameter(this.getClass().getSimpleName());

		// Hier wird auf die EINE Instanz von ArgTab gesetzt!
		ArgTab = FParam.instance().setArgTab(Tab);

		// Hier wird auf eine Kopie gesetzt
		ArgTabDefault = FParam.copyArgTab(Tab);

		// This constructor copies the values into the fields at once; the argument constructor
		// leaves that to setWerteAusArgTab, which main calls after runVorlauf.
		setWerteAusArgTab();
	}

	/**
	 * Konstruktor
	 * @param args Argumente aus der Kommandozeile liste mit Paaren Optionsname, Optionswert
	 */
	public Reisen2Html(String[] args) {

		String[][] Tab = FParam.readParameter(this.getClass().getSimpleName());

		// Hier wird auf die EINE Instanz von ArgTab gesetzt!
		ArgTab = FParam.instance().setArgTab(Tab);

		// Hier wird auf eine Kopie gesetzt
		ArgTabDefault = FParam.copyArgTab(ArgTab);

		// Uebertragen der Argumente in die ArgTab
		// Dabei hoechste Prioritaet auf Argumentwerte

		ArgTab = FParam.pruefenUndSpeichernParameter(args, ArgTab);
	}

	public String  getAuswahlNr()            { return AuswahlNr; }

	public String  getDBName()               { return DBName; }

	/**
	 * erlaubt es, einen einzelnen Wert zu lesen
	 *
	 * @param Parameter liste mit Paaren Optionsname, Optionswert
	 * @param Typ        Parametertyp: "Defaultwert", "Kommandozeilenwert", ...
	 *
	 * @return gesuchter Wert, wenn gefunden
	 *
	 */
	public String  getDefault(String Parameter, String Typ) {
		return FParam.getDefault(Parameter, Typ, ArgTab);
	}

	public int     getBreite()               { return Breite; }

	/**
	 * liest den Hilfetext aus der Resource <Klassenname>.bes
	 *
	 * @return Hilfetext (aus Resources gelesen)
	 */
	public String[] getHilfeText()           { return Futi.readResource(this.getClass().getSimpleName() + ".bes"); }

	public String  getFont()                 { return Font; }

	/**
	 * erlaubt die einheitliche Erzeugung der Parameterliste
	 *
	 * @return Zeichenketten-Array, das die Parameterbeschreibung enthaelt
	 */
	public String[] getParameterBeschreibung() { return FParam.getParameterBeschreibung(ArgTabDefault, true, ""); }

	public String  getStand()                { return Stand; }

	public String  getTabelle()              { return Tabelle; }

	public String  getVerzeichnis()          { return Verzeichnis; }

	public boolean isBerechneBildHoehe()     { return BerechneBildHoehe; }

	public boolean isBildUeberGanzeSeite()   { return BildUeberGanzeSeite; }

	public boolean isFlaecheNormieren()      { return FlaecheNormieren; }

	private final boolean  SetzenWerteInGUInachRun = false;       ///< erlaubt kontrolliertes Setzen

	public boolean isSetzenWerteInGUInachRun(){return SetzenWerteInGUInachRun;}

	public void run() {

		FProt fProt = FProt.instance();
		FBild.instance();
		FDB   fDB   = FDB.instance();   // Einzige Instanz von FDB

		ArrayList<String> Ausgabe       = new ArrayList<String>();  ///< Ausgabepuffer innerhalb der Schleife

		int letzteNr    = 0;            ///< Nummer der letzten Reise
		// Desired area for normalized pictures: width times three quarters of it, with integer
		// division; e.g. Breite 800 gives 800 * 600 = 480000.
		int Flaeche     = getBreite() * (getBreite()*3/4);    ///< Wunschflaeche laut Parameter
		boolean isTableOpen = false;    ///< Zeigt an, ob <table border="0"> bereits ausgegeben wurde
		String letzterTag = "";         ///< zuletzt ausgegebener Tag

		String letzterName= "nicht vollstaendig"; ///< Name der letzten Reise

		String Bilderpfad = "";         ///< Pfad des Bildes
		String HtmlFont,                ///< <font face="Zeichensatz"> falls Zeichensatzname angegeben wurde
		HtmlEndeFont;                   ///< </font>

		HtmlFont     = "";
		HtmlEndeFont = "";

		// Area normalization needs the real picture size, so it forces the height calculation on
		// regardless of the parameter.
		if (isFlaecheNormieren()) {
			setBerechneBildHoehe(true);
		}

		if (getFont().length() > 0) {
			HtmlFont = "<font face=\"" + getFont() + "\">";
			HtmlEndeFont = "</font>";
		}

		// Zusammenbasteln des SQL Statements

		String sqlStatement = "SELECT * FROM " + fDB.getName4Query(getTabelle());

		// A non-empty AuswahlNr is concatenated into the SQL text, so it must match an optional
		// minus and digits only; anything else is logged and run() returns before any statement is
		// created.
		if (getAuswahlNr().length() > 0) {
			// nur ganzzahlige Nummern in das SQL-Statement uebernehmen
			if (!getAuswahlNr().matches("-?\\d+")) {
				fProt.prot("Ungueltige Nr. der Reise: " + getAuswahlNr());
				return;
			}
			sqlStatement += " WHERE Nr = " + getAuswahlNr();
		}

		// Einlesen der Daten

		Statement DBStatement = FDB.createDBStatement(getDBName());

		if (DBStatement != null) {

			ResultSet rs = FDB.executeQuery(DBStatement, sqlStatement, true, 1);

			if (rs != null) {

				try {

					while (rs.next()) {

						int Nr   = rs.getInt   ("Nr");

						// Rows are grouped by Nr only as they arrive: a change of Nr starts a new
						// file, so if the same Nr appears again after another Nr, its earlier file
						// is overwritten by a second one under the same name.
						if (Nr != letzteNr) {

							// Neue Reise: die Ausgabedatei der vorherigen
							// Reise (letzteNr) kann geschrieben werden

							String vonbis  = rs.getString("vonbis");
							String Name    = rs.getString("Name");
							String Resumee = rs.getString("Resumee");
							Bilderpfad     = rs.getString("Bilderpfad");
							String Titelbild = rs.getString("Titelbild");

							fProt.prot("Nr: " + Nr, 5);
							fProt.prot("vonbis: " + vonbis, 5);
							fProt.prot("Name: " + Name, 5);
							fProt.prot("Resumee: " + Resumee, 5);
							fProt.prot("Bilderpfad: " + Bilderpfad, 5);

							// letzteNr starts at 0, so the first trip writes nothing here; a trip
							// whose Nr is 0 never triggers this branch and shares its buffer with
							// the following trip.
							if (letzteNr != 0) {

								Ausgabe.add("</body>");
								Ausgabe.add("</html>");

								// -------------------------------------------
								// Schreiben der Ausgabedatei
								// -------------------------------------------

								String NrInDateiname;
								// Numbers below 10 get a leading zero so file names sort in order
								// up to 99, e.g. 7 gives "07 - Name.htm" and 12 gives "12 -
								// Name.htm"; negative numbers are also below 10 and get the zero
								// in front of the minus sign.
								if (letzteNr < 10)
									NrInDateiname = "0" + letzteNr;
								else
									NrInDateiname = "" + letzteNr;

								// The file name uses letzterName, the Name of the trip just
								// finished, not the Name of the row that started the new trip.
								FFile AusgabeDatei =
									new FFile(    FDatei.pruefenPfadname(getVerzeichnis(), 0, true)
											+ NrInDateiname + " - " + letzterName + ".htm");

								AusgabeDatei.StringArrayListToInhalt(Ausgabe);

								Ausgabe.clear();
							}

							// Initialisierungen fuer naechste Ausgabe

							Ausgabe.add("<html>");
							Ausgabe.add("<head>");
							Ausgabe.add("<title>" + Nr + " - " + Name + " (" + vonbis + ")" + "</title>");
							Ausgabe.add("</head>");
							Ausgabe.add("<body>");
							Ausgabe.add("<h1>" + HtmlFont + Name + HtmlEndeFont + "</h1>");
							Ausgabe.add("<h3 align=\"right\">" + HtmlFont + vonbis + HtmlEndeFont + "</h3>");
							Ausgabe.add("<table border=\"0\"><tr>");
							Ausgabe.add("<td align=\"left\" valign=\"top\"><h3>" + HtmlFont + "Res\u00fcmee:" + HtmlEndeFont + "</h3></td>");
							Ausgabe.add("<td align=\"left\" valign=\"top\">"     + HtmlFont + Resumee + HtmlEndeFont + "</td>");
							Ausgabe.add("</tr></table>");


							// Titelbild einlesen und sowohl die Aufnahmedaten lesen
							// als auch in der Ausgabedatei einbauen

							if (Titelbild != null) {

								fProt.prot("Titelbild: " + Titelbild, 5);

								String Bildname
								= Bilderpfad
								+ System.getProperty("file.separator")
								+ Titelbild + ".jpg";

								FFile DateiLesbar = new FFile(Bildname);

								if (!DateiLesbar.exists())
									fProt.prot(Bildname + " nicht vorhanden");
								else {

									String Bildbeschreibung = DateiLesbar.getJpegExifBildbeschreibung();
									String HtmlBreite = "";
									String HtmlHoehe  = "";

									if (!isBerechneBildHoehe()) {
										HtmlBreite = "width=\"" + getBreite() + "\"";
										fProt.prot(Bildname, 7);
									}
									else {
										int[] Masse = FBild.getGroesse(Bildname);
										int BildBreite = Masse[0];
										int BildHoehe  = Masse[1];

										HtmlBreite = "";
										HtmlHoehe  = "";

										if (BildBreite > getBreite()) {

											// Bild auf die maximale Breite verkleinern

											HtmlBreite = "width=\"" + getBreite() + "\"";
											// Only the cover picture's height is scaled here; it
											// is never area-normalized, even when FlaecheNormieren
											// is set.
											HtmlHoehe  = "height=\"" + BildHoehe*getBreite()/BildBreite + "\"";
										}

										// The logged target size is computed even when the picture
										// is not shrunk, so it can differ from the attributes
										// actually written.
										fProt.prot(   Bildname + ", Masse: "
												+ BildBreite + "x" + BildHoehe + " -> "
												+ getBreite()
												+ "x" + (BildHoehe*getBreite()/BildBreite)
												, 1);

									}

									Ausgabe.add("<p align=\"center\"><img src=\"" + Bildname + "\" " + HtmlBreite + " " + HtmlHoehe + "><br><br>" + HtmlFont + Bildbeschreibung + HtmlEndeFont + "</p>");
								}
							}

							fProt.prot(" ", 5);

							letzteNr    = Nr;
							letzterName = Name;
						}

						// Tag nur einmal ausgeben, wenn er sich geaendert hat

						String Tag = rs.getString("Tag_kurz");
						// Days are tracked across trips, so a new trip that begins on the same
						// Tag_kurz as the previous trip's last row gets no day heading.
						if (Tag.compareTo(letzterTag) != 0) {

							String Datum_lang = rs.getString("Datum_lang");

							fProt.prot(" ", 6);
							fProt.prot("Tag: " + Tag, 6);
							fProt.prot("Datum_lang: " + Datum_lang, 6);

							// A table still open from the previous day is closed before the new
							// heading; this flag is not reset when a new trip starts.
							if (isTableOpen) {
								Ausgabe.add("</table>");
								isTableOpen = false;
							}

							// Ausgabe von Tabellenheader

							Ausgabe.add("<hr>");
							Ausgabe.add("<h3>" + HtmlFont + Datum_lang + HtmlEndeFont + "</h3>");

							letzterTag  = Tag;
						}

						// Ausgabe von einem Datensatz als Tabellenzeile

						String Uhrzeit = rs.getString("Uhrzeit_kurz");
						String Text    = rs.getString("Beschreibung");

						boolean isBild   = rs.getBoolean("Bild");

						if (isBild) {

							String Bildname
							= Bilderpfad
							+ System.getProperty("file.separator")
							+ Text + ".jpg";

							FFile DateiLesbar = new FFile(Bildname);

							if (!DateiLesbar.exists())
								fProt.prot(Bildname + " nicht vorhanden");
							else {

								String Bildbeschreibung = DateiLesbar.getJpegExifBildbeschreibung();

								String HtmlBreite = "";
								String HtmlHoehe  = "";

								if (!isBerechneBildHoehe()) {

									HtmlBreite = "width=\"" + getBreite() + "\"";
									fProt.prot(Bildname, 7);
								}
								else {

									int[] Masse = FBild.getGroesse(Bildname);

									int BildBreite = Masse[0];
									int BildHoehe  = Masse[1];
									int AusgabeBildBreite = Masse[0];
									int AusgabeBildHoehe  = Masse[1];

									HtmlBreite = "";
									HtmlHoehe  = "";

									if (BildBreite > getBreite()) {

										// Only pictures at most 4:3 wide (portrait, square or
										// exactly 4:3) are scaled to the desired area; wider
										// pictures fall through to width-limited scaling.
										if (isFlaecheNormieren() && (BildBreite*3 <= BildHoehe*4)) {

											// Bild bei gleichem Seitenverhaeltnis
											// auf die Wunschflaeche skalieren

											AusgabeBildBreite =
												(int) Math.round(BildBreite*Math.sqrt(Flaeche)/Math.sqrt(BildBreite * BildHoehe));
											AusgabeBildHoehe =
												(int) Math.round(BildHoehe*Math.sqrt(Flaeche)/Math.sqrt(BildBreite * BildHoehe));
										}
										else {

											// Bild auf die maximale Breite verkleinern

											AusgabeBildBreite = getBreite();
											// Height is scaled in integer arithmetic and
											// truncated; e.g. 1600x1200 with Breite 800 gives
											// 800x600.
											AusgabeBildHoehe  = BildHoehe*getBreite()/BildBreite;
										}

										HtmlBreite = "width=\"" + AusgabeBildBreite + "\"";
										HtmlHoehe  = "height=\"" + AusgabeBildHoehe + "\"";
									}

									fProt.prot(   Bildname + ", Masse: "
											+ BildBreite + "x" + BildHoehe + " -> "
											+ AusgabeBildBreite + "x" + AusgabeBildHoehe
											+ ", Flaeche=" + (AusgabeBildBreite*AusgabeBildHoehe)
											, 1);
								}

								// Table abschliessen, da Bild ueber ganze Seite

								if (isBildUeberGanzeSeite()) {

									if (isTableOpen) {

										Ausgabe.add("</table>");
										isTableOpen = false;
									}
								}

								else {

									// Table erzeugen

									if (!isTableOpen) {

										Ausgabe.add("<table border=\"0\">");
										isTableOpen = true;
									}

									Ausgabe.add("  <tr>");
								    Ausgabe.add("    <td> </td><td>");
								}

								Ausgabe.add("<img src=\"" + Bildname + "\" " + HtmlBreite + " " + HtmlHoehe + "><br>" + HtmlFont + Bildbeschreibung + HtmlEndeFont + "<br>");
								if (!isBildUeberGanzeSeite()) {
									Ausgabe.add("  </tr>");
								}
							}
						}

						else {

							// Table erzeugen

							fProt.prot(Uhrzeit + " " + Text, 7);

							if (!isTableOpen) {

								Ausgabe.add("<table border=\"0\">");
								isTableOpen = true;
							}

							Ausgabe.add("  <tr>");
							Ausgabe.add("    <td align=\"right\" valign=\"top\">" + HtmlFont + Uhrzeit + HtmlEndeFont + "</td>");
							Ausgabe.add("    <td>" + HtmlFont + Text + HtmlEndeFont + "</td>");
							Ausgabe.add("  </tr>");
						}

					}   // Loop ueber alle Erlebnisse

					// ---------------------------------------------
					// letzte Ausgabedatei abschliessen
					// ---------------------------------------------

					Ausgabe.add("</body>");
					Ausgabe.add("</html>");

					// -------------------------------------------
					// Schreiben der Ausgabedatei
					// -------------------------------------------

					String NrInDateiname;
					if (letzteNr < 10)
						NrInDateiname = "0" + letzteNr;
					else
						NrInDateiname = "" + letzteNr;

					FFile AusgabeDatei =
						new FFile(    FDatei.pruefenPfadname(getVerzeichnis(), 0, true)
								+ NrInDateiname + " - " + letzterName + ".htm");

					AusgabeDatei.StringArrayListToInhalt(Ausgabe);


				} catch (SQLException e) {

					SQLException e1 = e;

					// Was ist denn schief gelaufen ?

					fProt.prot("Fehler bei SQL-Statement: " + sqlStatement);

					// The loop walks the whole chain of chained SQL exceptions so every driver
					// message is logged.
					while (e1 != null) {

						fProt.prot(e1.toString());
						fProt.prot("SQL-State: "+e1.getSQLState());
						fProt.prot("ErrorCode: "+e1.getErrorCode());

						Exception e2 = e1.getNextException();
						e1 = (SQLException)e2;
					}

				} catch (Exception e) {

					e.printStackTrace();

				}
			}

			// The statement is closed on both success and failure paths, but only when it was
			// created.
			FDB.closeDBStatement(DBStatement);
		}
	}

	/**
	 * Nummer der Reise die erzeugt werden soll
	 *
	 * */
	public void setAuswahlNr() {
		AuswahlNr = FParam.getStringParameter("AuswahlNr", ArgTab);
	}

	public void setAuswahlNr(String auswahlNr) {
		FParam.instance();
		AuswahlNr = FParam.checkStringParameter("AuswahlNr", auswahlNr, ArgTab);
	}

	public void setBerechneBildHoehe() {
		BerechneBildHoehe = FParam.getBooleanParameter("BerechneBildHoehe", ArgTab);
	}

	public void setBerechneBildHoehe(boolean berechneBildHoehe) {
		BerechneBildHoehe = berechneBildHoehe;
	}

	/**
	 * Bild nimmt die ganze Seitenbreite ein
	 *
	 * */
	public void setBildUeberGanzeSeite() {
		BildUeberGanzeSeite = FParam.getBooleanParameter("BildUeberGanzeSeite", ArgTab);
	}

	public void setBildUeberGanzeSeite(boolean bildUeberGanzeSeite) {
		BildUeberGanzeSeite = bildUeberGanzeSeite;
	}

	/**
	 * maximal zulaessige Breite von Bildern
	 *
	 * */
	public void setBreite() {
		Breite = FParam.getIntParameter("Breite", ArgTab);
	}

	public void setBreite(int breite) {
		FParam.instance();
		Breite = FParam.checkIntParameter("Breite", breite, ArgTab);
	}

	public void setBreite(String breite) {
		Breite = FParam.checkIntParameter("Breite", breite, ArgTab);
	}

	/**
	 * Name der DB, die abgefragt werden soll
	 *
	 * */
	public void setDBName() {
		DBName = FParam.getStringParameter("DBName", ArgTab);
	}

	public void setDBName(String dBName) {
		FParam.instance();
		DBName = FParam.checkStringParameter("DBName", dBName, ArgTab);
	}

	/**
	 * soll die Bildflaeche auf 4 (breit) x 3 (hoch) normiert werden?
	 *
	 * */
	public void setFlaecheNormieren() {
		FlaecheNormieren = FParam.getBooleanParameter("FlaecheNormieren", ArgTab);
	}

	public void setFlaecheNormieren(boolean flaecheNormieren) {
		FlaecheNormieren = flaecheNormieren;
	}

	/**
	 * Zeichensatzname
	 *
	 * */
	public void setFont() {
		Font = FParam.getStringParameter("Font", ArgTab);
	}

	public void setFont(String font) {
		FParam.instance();
		Font = FParam.checkStringParameter("Font", font, ArgTab);
	}

	/**
	 * Name der Tabelle, in der die Daten enthalten sind
	 *
	 * */
	public void setTabelle() {
		Tabelle = FParam.getStringParameter("Tabelle", ArgTab);
	}

	public void setTabelle(String tabelle) {
		FParam.instance();
		Tabelle = FParam.checkStringParameter("Tabelle", tabelle, ArgTab);
	}

	/**
	 * Ausgabeverzeichnis
	 *
	 * */
	public void setVerzeichnis() {
		Verzeichnis = FParam.getStringParameter("Verzeichnis", ArgTab);
	}

	public void setVerzeichnis(String verzeichnis) {
		FParam.instance();
		Verzeichnis = FParam.checkStringParameter("Verzeichnis", verzeichnis, ArgTab);
	}

	// Uebernahme der Werte aus ArgTab in die Membervariablen

	public void setWerteAusArgTab() {

		// nun alle Set-Methoden aufrufen, um die Membervariablen zu fuellen

		setDBName();
		setTabelle();
		setAuswahlNr();
		setVerzeichnis();
		setFont();
		setBreite();
		setBerechneBildHoehe();
		setFlaecheNormieren();
		setBildUeberGanzeSeite();
	}
	
	public void zeigenParameter() {

		FProt fProt = FProt.instance();
		
		fProt.prot("DBName                                                            :" + getDBName());
		fProt.prot("Tabelle                                                           :" + getTabelle());
		fProt.prot("Nr. der Reise                                                     :" + getAuswahlNr());
		fProt.prot("Verzeichnis fuer Ausgabe                                          :" + getVerzeichnis());
		fProt.prot("Zeichensatz                                                       :" + getFont());
		fProt.prot("maximale Breite von Bildern                                       :" + getBreite());
		fProt.prot("Berechne Hoehe des Bildes (zur Weiterbeareitung in Word notwendig):" + isBerechneBildHoehe());
		fProt.prot("Flaeche auf 4 (breit) zu 3 (hoch) normieren (impliziert /H)       :" + isFlaecheNormieren());
		fProt.prot("Bilder ueber ganze Seitenbreite anzeigen                          :" + isBildUeberGanzeSeite());
	}

	public static void main(String[] args) {

		Reisen2Html Reisen2Html = new Reisen2Html(args);
		FProt fProt = FProt.instance();
		FParam fParam = FParam.instance();

		double start = 0;         // Zeit vor Ablauf der Funktion
		double ende;              // Zeit nach Ablauf der Funktion

		// Processing runs only if runVorlauf accepts the parameters.
		if (fParam.runVorlauf(Reisen2Html.ArgTab, Reisen2Html.ArgTabDefault, Reisen2Html.getHilfeText())) {
			try {

				Reisen2Html.setWerteAusArgTab();

				// -------------------------------------------------
				// Beginn aktuelle Funktion, Startzeit notieren
				// -------------------------------------------------

				if (fParam.isZeigeZeit()) {

					fProt.prot("Start Verarbeitung " + Reisen2Html.getClass().getSimpleName() + ": " + Futi.getZeit());

					// The start time is taken only when timing is shown; otherwise start stays 0
					// and no duration is printed.
					ende = new Date().getTime();
					start = ende;
				}

				Reisen2Html.run();

				// -------------------------------------------------
				// Ende aktuelle Funktion, Laufzeit anzeigen
				// -------------------------------------------------

				if (fParam.isZeigeZeit()) {

					ende = new Date().getTime();

					NumberFormat nf = NumberFormat.getInstance();
					nf.setMaximumFractionDigits(2);
					nf.setMinimumFractionDigits(2);

					fProt.prot("Ende  Verarbeitung " + Reisen2Html.getClass().getSimpleName() + ": " + Futi.getZeit() + ", " + nf.format((ende - start)/1000.0) + " Sek.");

				}


			} catch (Exception e) {

				System.err.println("Fehler in " + Reisen2Html.getClass().toString());
				e.printStackTrace();
			}
		}
	}
}

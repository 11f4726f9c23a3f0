package de.dorrira.jfi.Test;

import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FQuickSort;
import de.dorrira.jfi.Uti.Futi;

import java.text.NumberFormat;
import java.util.Date;

/**
 * Test driver for FFile: reads its parameters through FParam, copies them into fields with
 * setWerteAusArgTab and then runs one of the functions A, S or D against the configured directory.
 */
public class TestFFile
	{

	//Parameter
	private String[][] ArgTab;
	/**
	 * Snapshot of the parameter table taken before command-line arguments are applied, so the help
	 * text and parameter description show the configured defaults rather than the values of the
	 * current run.
	 */
	private final String[][] ArgTabDefault;
	private String Verzeichnis;
	private String AuswahlDatei;
	private String AuswahlVerzeichnis;
	private boolean DirectoriesUndDateien;
	private boolean VergleichExclude;
	private String Datei;
	private String StichtagAlsDatum;
	private String StichtagUhrzeitZumDatum;
	private int StichtagInTagen;

	public static void main (String[] args)
		{
		// The constructor only reads and checks the parameters; the fields stay unset until
		// setWerteAusArgTab is called below.
		TestFFile testFFile = new TestFFile (args);
		FProt fProt = FProt.instance ();
		FParam fParam = FParam.instance ();
		double start = 0;

		// Processing happens only when runVorlauf returns true; otherwise nothing is read into the
		// fields and run is never called.
		if (fParam.runVorlauf (testFFile.ArgTab, testFFile.ArgTabDefault, testFFile.getHilfeText ()))
			{
			try
				{
				// Must run before run(), because run and getListeVonDateien read the fields, and
				// Funktion in particular is dereferenced with compareTo, which would fail on a
				// null value.
				testFFile.setWerteAusArgTab ();
				if (fParam.isZeigeZeit ())
					{
					fProt.prot ("Start Verarbeitung " + testFFile.getClass ().getSimpleName () + ": " + Futi.getZeit ());
					// Start time in milliseconds, kept as double so the division below yields
					// fractional seconds.
					start = new Date ().getTime ();
					}
				testFFile.run ();
				if (fParam.isZeigeZeit ())
					{
					double ende = new Date ().getTime ();
					NumberFormat nf = NumberFormat.getInstance ();
					nf.setMaximumFractionDigits (2);
					nf.setMinimumFractionDigits (2);
					// The elapsed milliseconds are divided by 1000 and shown with exactly two
					// decimals, so 1234 ms is printed as 1.23 Sek. with the separator of the
					// default locale.
					fProt.prot ("Ende  Verarbeitung " + testFFile.getClass ().getSimpleName () + ": " + Futi.getZeit () + ", " + nf.format ((ende - start) / 1000) + " Sek.");
					}
				}
			catch (Exception e)
				{
				System.err.println ("Fehler in " + testFFile.getClass ().toString ());
				e.printStackTrace ();
				}
			}
		}

	private final String Stand = "20.7.2009 18:41:14";
	private boolean StichtagVergleichAelter;
	private boolean NurBilder;
	/**
	 * Constant true, exposed through isSetzenWerteInGUInachRun.
	 */
	private final boolean SetzenWerteInGUInachRun = true;
	private boolean NurDirectories;
	private int Groesse;
	private boolean VergleichVerzeichnisseExclude;
	private int AnzahlDateienInVerzeichnis;
	private String Funktion;
	private boolean KeineUnterverzeichnisse;

	/**
	 * Unlike the constructor with arguments, this one fills the fields at once and takes the
	 * default copy from the table as read, not from the table returned by setArgTab.
	 */
	public TestFFile ()
		{
		String[][] Tab = FParam.readParameter (getClass ().getSimpleName ());
		ArgTab = FParam.instance ().setArgTab (Tab);
		ArgTabDefault = FParam.copyArgTab (Tab);
		setWerteAusArgTab ();
		}

	/**
	 * ArgTabDefault is copied before pruefenUndSpeichernParameter applies the arguments, so the
	 * defaults stay free of values given on the command line.
	 */
	public TestFFile (String[] args)
		{
		//Parameter einlesen und prüfen
		String[][] Tab = FParam.readParameter (getClass ().getSimpleName ());
		ArgTab = FParam.instance ().setArgTab (Tab);
		ArgTabDefault = FParam.copyArgTab (ArgTab);
		ArgTab = FParam.pruefenUndSpeichernParameter (args, ArgTab);
		}

	/**
	 * Anzahl Dateien im Verzeichnis<br>
	 * nur Verzeichnisse, welche die Anzahl erfuellen, werden beruecksichtigt
	 * 
	 * @return Anzahl Dateien in Verzeichnis
	 */
	public int getAnzahlDateienInVerzeichnis ()
		{
		return AnzahlDateienInVerzeichnis;
		}

	/**
	 * Liste aller gueltigen Namen fuer Dateien<br>
	 * mit * oder ? als Wildcards<br>
	 * mit , oder ; als Trennzeichen zwischen mehreren Angaben<br>
	 * wenn mehrere Angaben gemacht wurden, werden zuerst alle Includes und dann alle Excludes verarbeitet.
	 * 
	 * @return Auswahl Dateien
	 */
	public String getAuswahlDatei ()
		{
		return AuswahlDatei;
		}

	/**
	 * wenn AuswahlVerzeichnis leer Verzeichnisauswahl, kann leer sein<br>
	 * sonst Liste aller gueltigen Namen fuer Verzeichnisse mit * oder ? als Wildcards und ; als Trennzeichen zwischen mehreren Angaben<br>
	 * wird rekursiv in Unterordnern angewandt<br>
	 * wenn mehrere Angaben gemacht wurden, werden zuerst alle Includes und dann alle Excludes verarbeitet.
	 * 
	 * @return Auswahl Verzeichnis
	 */
	public String getAuswahlVerzeichnis ()
		{
		return AuswahlVerzeichnis;
		}

	/**
	 * Ausgabe in Datei, wenn nicht leer
	 * 
	 * @return Ausgabedatei
	 */
	public String getDatei ()
		{
		return Datei;
		}

	/**
	 * alle Werte der Parameter als Defaultwerte<br>
	 * Defaultwerte sind die Werte, welche als Startwerte in der Eingabe angezeigt werden
	 * 
	 * @param parameter
	 *            Parametername
	 * @param typ
	 *            D=Default
	 * @return Defaultwerte der Parameter wie sie im ARG stehen koennen
	 */
	public String getDefault (String parameter, String typ)
		{
		return FParam.getDefault (parameter, typ, ArgTab);
		}

	/**
	 * A = zeigt Dateinamen an, S = sortiert Dateinamen, D = Ausgabe Dateinamen in Datei
	 * 
	 * @return Aktion
	 */
	public String getFunktion ()
		{
		return Funktion;
		}

	/**
	 * Groesse in Byte, ab wann ausgegeben werden soll<br>
	 * groesser gleich Byte<br>
	 * Wenn 0, nicht beruecksichtigen
	 * 
	 * @return Größe der Datei
	 */
	public int getGroesse ()
		{
		return Groesse;
		}

	public String[] getHilfeText ()
		{
		return Futi.readResource (this.getClass ().getSimpleName () + ".bes");
		}

	/**
	 * Lists entries below the given directory and returns them as absolute paths. The first
	 * argument of listFileNames picks the kind: 'V' when only directories are wanted, otherwise
	 * 'B' when only pictures are wanted, else 'D'. Subdirectories are included unless
	 * KeineUnterverzeichnisse is set.
	 */
	public String[] getListeVonDateien (String verzeichnis)
		{
		FProt fProt = FProt.instance ();
		FQuickSort fQuickSort = FQuickSort.instance ();
		String[] Dateien = null;
		FFile Verz = new FFile (verzeichnis);

		fProt.prot ("Verzeichnis: " + verzeichnis, 2);

		// NurDirectories takes precedence over NurBilder; with both set, only directories are
		// listed.
		if (isNurDirectories ())
			{
			Dateien = Verz.listFileNames ('V', !isKeineUnterverzeichnisse ());

			// Only directory listings are sorted, and only for function D; Funktion must not be
			// null here.
			if (getFunktion ().compareTo ("D") == 0)
				Dateien = fQuickSort.quickSort (Dateien, false, false);
			}
		else
			if (isNurBilder ())
				Dateien = Verz.listFileNames ('B', !isKeineUnterverzeichnisse ());
			else
				Dateien = Verz.listFileNames ('D', !isKeineUnterverzeichnisse ());

		// The list is logged before and after the paths are made absolute, so both the relative
		// and the absolute form show up at level 4.
		fProt.prot (Dateien, 4);
		// Each name is prefixed with the absolute path of the directory and the platform
		// separator, e.g. entry a.txt under /data becomes /data/a.txt.
		for (int i = 0; i < Dateien.length; i++)
			Dateien[i] = Verz.getAbsolutePath () + System.getProperty ("file.separator") + Dateien[i];
		fProt.prot (Dateien, 4);

		return Dateien;
		}

	/**
	 * Funktionsbeschreibung der Parameter<br>
	 * enthält Defaultwerte<br>
	 * zu verwenden z.B. fuer Parameterhilfe
	 * 
	 * @return Parametertabelle
	 */
	public String[] getParameterBeschreibung ()
		{
		return FParam.getParameterBeschreibung (ArgTabDefault, true, "");
		}

	/**
	 * Stand der letzten Änderung
	 * 
	 * @return Stand
	 */
	public String getStand ()
		{
		return Stand;
		}

	/**
	 * Stichtag, Eingabe als Datum
	 * 
	 * @return Stichtag als Datum
	 */
	public String getStichtagAlsDatum ()
		{
		return StichtagAlsDatum;
		}

	/**
	 * Stichtag in Tagen
	 * 
	 * @return Stichtag
	 */
	public int getStichtagInTagen ()
		{
		return StichtagInTagen;
		}

	/**
	 * Stichtag-Zeit
	 * 
	 * @return Stichtag-Zeit
	 */
	public String getStichtagUhrzeitZumDatum ()
		{
		return StichtagUhrzeitZumDatum;
		}

	/**
	 * alle gueltigen Namen fuer Dateien mit * oder ? als Wildcards<br>
	 * analog Liste Auswahl Dateien
	 * 
	 * @return Vergleichsausdruck
	 */
	public String getVergleichsausdruck ()
		{
		// Returns the same field as getAuswahlDatei; both describe the same selection.
		return AuswahlDatei;
		}

	/**
	 * Verzeichnis, dessen Dateien ausgegeben werden sollen
	 * 
	 * @return Verzeichnis
	 */
	public String getVerzeichnis ()
		{
		return Verzeichnis;
		}

	/**
	 * Auswahl: Dateien und Directories<br>
	 * wird nur bei Auswahl Dateien benoetigt
	 * 
	 * @return true oder false
	 */
	public boolean isDirectoriesUndDateien ()
		{
		return DirectoriesUndDateien;
		}

	/**
	 * keine Unterverzeichnisse verwenden
	 * 
	 * @return true oder false
	 */
	public boolean isKeineUnterverzeichnisse ()
		{
		return KeineUnterverzeichnisse;
		}

	/**
	 * nur Bilder<br>
	 * wird nur bei Auswahl Dateien benoetigt
	 * 
	 * @return true oder false
	 */
	public boolean isNurBilder ()
		{
		return NurBilder;
		}

	/**
	 * Auswahl: nur Directories<br>
	 * false: nur Dateien<br>
	 * wird nur bei Auswahl Dateien benoetigt
	 * 
	 * @return true oder false
	 */
	public boolean isNurDirectories ()
		{
		return NurDirectories;
		}

	public boolean isSetzenWerteInGUInachRun ()
		{
		return SetzenWerteInGUInachRun;
		}

	/**
	 * Stichtagvergleich: aelter als Datum<br>
	 * true = aelter als Stichtag<br>
	 * false = juenger
	 * 
	 * @return true oder false
	 */
	public boolean isStichtagVergleichAelter ()
		{
		return StichtagVergleichAelter;
		}

	/**
	 * Treffer sollen ausgeschlossen werden<br>
	 * false=Liste/Treffer sollen genommen werden
	 * 
	 * @return true oder false
	 */
	public boolean isVergleichExclude ()
		{
		return VergleichExclude;
		}

	/**
	 * Treffer bei Verzeichnissen sollen ausgeschlossen werden
	 * 
	 * @return true oder false
	 */
	public boolean isVergleichVerzeichnisseExclude ()
		{
		return VergleichVerzeichnisseExclude;
		}

	/**
	 * Applies all selection options to a new FFile for the input directory and then runs the
	 * chosen function. Funktion must be set beforehand, since each branch calls compareTo on it.
	 */
	public void run ()
		{
		FProt fProt = FProt.instance ();
		FFile datei = new FFile (getVerzeichnis ());

		//Auswahloptionen setzen
		datei.setAuswahlAusgabeListe (this.getDatei ());
		datei.setAuswahlDatei (getAuswahlDatei ());
		datei.setAuswahlDateiExclude (isVergleichExclude ());
		// File and directory patterns are always matched ignoring case; there is no parameter for
		// this.
		datei.setAuswahlDateiIgnoreCase (true);
		datei.setAuswahlGroesse (getGroesse ());
		datei.setAuswahlAnzahlDateien (getAnzahlDateienInVerzeichnis ());
		datei.setAuswahlNurBilder (isNurBilder ());
		// Files and directories are output exclusively: exactly one of the two is switched on,
		// depending on NurDirectories.
		datei.setAusgabeDateien (!isNurDirectories ());
		datei.setAusgabeVerzeichnisse (isNurDirectories ());
		datei.setAuswahlAlles (isDirectoriesUndDateien ());
		// Both forms of the key date are passed, first the count of days, then the date.
		datei.setAuswahlStichtag (getStichtagInTagen ());
		datei.setAuswahlStichtag (getStichtagAlsDatum ());
		datei.setAuswahlStichtagUhrzeit (getStichtagUhrzeitZumDatum ());
		datei.setAuswahlStichVergleichAelter (isStichtagVergleichAelter ());
		datei.setAuswahlVerzeichnis (getAuswahlVerzeichnis ());
		datei.setAuswahlVerzeichnisExclude (isVergleichVerzeichnisseExclude ());
		datei.setAuswahlVerzeichnisIgnoreCase (true);

		//Funktion anwenden
		if (getFunktion ().compareTo ("A") == 0)
			{
			datei.disableSortieren ();
			fProt.prot ("nurNamen, VerzeichnisRelativ");
			datei.setAusgabeNurNamen (true);
			datei.setAusgabeVerzeichnisRelativ (true);
			fProt.prot (datei.listjfi ());
			fProt.prot ("nurNamen, !VerzeichnisRelativ");
			datei.setAusgabeNurNamen (true);
			datei.setAusgabeVerzeichnisRelativ (false);
			fProt.prot (datei.listjfi ());
			fProt.prot ("!nurNamen, VerzeichnisRelativ");
			datei.setAusgabeNurNamen (false);
			datei.setAusgabeVerzeichnisRelativ (true);
			fProt.prot (datei.listjfi ());
			fProt.prot ("!nurNamen, !VerzeichnisRelativ");
			datei.setAusgabeNurNamen (false);
			datei.setAusgabeVerzeichnisRelativ (false);
			fProt.prot (datei.listjfi ());
			}
		// Function D sets output into the file only and names the output file again; the listing then
		// goes into that file, and to the protocol only when no file is named.
		if (getFunktion ().compareTo ("D") == 0) //Ausgabe in Datei
			{
			datei.setAuswahlAusgabeNurInDatei (true);
			datei.setAuswahlAusgabeListe (this.getDatei ());
			fProt.prot ("Ausgabe nur in Datei: keine Ausgabe mit prot ist O.K.");
			fProt.prot (datei.listjfi ());
			}
		// Function S lists the selection several times and changes one sort setting before each
		// listing. The log label before each listing names the criterion just set, A for ascending
		// and D after setSortiereAufsteigend(false); how settings combine is left to FFile.
		if (getFunktion ().compareTo ("S") == 0) // sortieren
			{
			datei.setSortiereNachNamen (true);
			fProt.prot ("Name, A");
			fProt.prot (datei.listjfi ());
			datei.setSortiereNachGroesse (true);
			fProt.prot ("Groesse, A");
			fProt.prot (datei.listjfi ());
			datei.setSortiereNachDatum (true);
			fProt.prot ("Datum, A");
			fProt.prot (datei.listjfi ());
			datei.setSortiereNachDatum (false);
			fProt.prot ("kein Sort, A");
			fProt.prot (datei.listjfi ());
			datei.setSortiereAufsteigend (false);
			datei.setSortiereNachNamen (true);
			fProt.prot ("Name, D");
			fProt.prot (datei.listjfi ());
			datei.setSortiereNachGroesse (true);
			fProt.prot ("Groesse, D");
			fProt.prot (datei.listjfi ());
			datei.setSortiereNachDatum (true);
			fProt.prot ("Datum, D");
			fProt.prot (datei.listjfi ());
			// disableSortieren is called last so the final listing shows the unsorted order after
			// the descending runs.
			datei.disableSortieren ();
			fProt.prot ("kein Sort, D");
			fProt.prot (datei.listjfi ());
			}
		}

	/**
	 * Übergabe der aus argTab ausgelesene Werte an die Dialogvariable.
	 */
	public void setAnzahlDateienInVerzeichnis ()
		{
		// Each setter without arguments copies one value from ArgTab into its field; the setters
		// with an argument check the value against the same table entry first.
		AnzahlDateienInVerzeichnis = FParam.getIntParameter ("AnzahlDateienInVerzeichnis", ArgTab);
		}

	/**
	 * Wert an die Variable AnzahlDateienInVerzeichnis übergeben<br>
	 * AnzahlDateienInVerzeichnis - Anzahl Dateien im Verzeichnis<br>
	 * Möglicher Wertebereich: Integer
	 * 
	 * @param anzahlDateienInVerzeichnis
	 *            Anzahl Dateien im Verzeichnis
	 */
	public void setAnzahlDateienInVerzeichnis (int anzahlDateienInVerzeichnis)
		{
		AnzahlDateienInVerzeichnis =
				FParam.checkIntParameter ("AnzahlDateienInVerzeichnis", anzahlDateienInVerzeichnis, ArgTab);
		}

	/**
	 * Wert an die Variable AnzahlDateienInVerzeichnis übergeben<br>
	 * AnzahlDateienInVerzeichnis - Anzahl Dateien im Verzeichnis<br>
	 * Möglicher Wertebereich: Integer
	 * 
	 * @param anzahlDateienInVerzeichnis
	 *            Anzahl Dateien im Verzeichnis
	 */
	public void setAnzahlDateienInVerzeichnis (String anzahlDateienInVerzeichnis)
		{
		AnzahlDateienInVerzeichnis =
				FParam.checkIntParameter ("AnzahlDateienInVerzeichnis", anzahlDateienInVerzeichnis,
						ArgTab);
		}

	/**
	 * Übergabe der aus argTab ausgelesene Werte an die Dialogvariable.
	 */
	public void setAusdruck ()
		{
		FParam.instance ();

		// Reads parameter Vergleichsausdruck but stores it in AuswahlDatei, so it overwrites the
		// value set by setAuswahlDatei.
		AuswahlDatei = FParam.getStringParameter ("Vergleichsausdruck", ArgTab);
		}

	/**
	 * Übergabe der aus argTab ausgelesene Werte an die Dialogvariable.
	 */
	public void setAuswahlDatei ()
		{
		AuswahlDatei = FParam.getStringParameter ("AuswahlDatei", ArgTab);
		}

	/**
	 * Wert an die Variable AuswahlDatei übergeben<br>
	 * AuswahlDatei - Auswahl Dateien<br>
	 * Möglicher Wertebereich: String
	 * 
	 * @param auswahlDatei
	 *            Auswahl Dateien
	 */
	public void setAuswahlDatei (String auswahlDatei)
		{
		FParam.instance ();

		AuswahlDatei = FParam.checkStringParameter ("AuswahlDatei", auswahlDatei, ArgTab);
		}

	/**
	 * Übergabe der aus argTab ausgelesene Werte an die Dialogvariable.
	 */
	public void setAuswahlVerzeichnis ()
		{
		AuswahlVerzeichnis = FParam.getStringParameter ("AuswahlVerzeichnis", ArgTab);
		}

	/**
	 * Wert an die Variable AuswahlVerzeichnis übergeben<br>
	 * AuswahlVerzeichnis - Auswahl Verzeichnis<br>
	 * Möglicher Wertebereich: String
	 * 
	 * @param auswahlVerzeichnis
	 *            Auswahl Verzeichnis
	 */
	public void setAuswahlVerzeichnis (String auswahlVerzeichnis)
		{
		FParam.instance ();

		AuswahlVerzeichnis = FParam.checkStringParameter ("AuswahlVerzeichnis",
				auswahlVerzeichnis, ArgTab);
		}

	/**
	 * Übergabe der aus argTab ausgelesene Werte an die Dialogvariable.
	 */
	public void setDatei ()
		{
		Datei = FParam.getStringParameter ("Datei", ArgTab);
		}

	/**
	 * Wert an die Variable Datei übergeben<br>
	 * Datei - Ausgabedatei<br>
	 * Möglicher Wertebereich: String
	 * 
	 * @param datei
	 *            Ausgabedatei
	 */
	public void setDatei (String datei)
		{
		FParam.instance ();

		Datei = FParam.checkStringParameter ("Datei", datei, ArgTab);
		}

	/**
	 * Übergabe der aus argTab ausgelesene Werte an die Dialogvariable.
	 */
	public void setDirectoriesUndDateien ()
		{
		DirectoriesUndDateien = FParam.getBooleanParameter ("DirectoriesUndDateien", ArgTab);
		}

	/**
	 * Wert an die Variable DirectoriesUndDateien übergeben<br>
	 * DirectoriesUndDateien - Auswahl: Dateien und Directories
	 * 
	 * @param dateienundDirectories
	 *            Auswahl: Dateien und Directories
	 */
	public void setDirectoriesUndDateien (boolean dateienundDirectories)
		{
		DirectoriesUndDateien = dateienundDirectories;
		}

	/**
	 * Übergabe der aus argTab ausgelesene Werte an die Dialogvariable.
	 */
	public void setFunktion ()
		{
		Funktion = FParam.getStringParameter ("Funktion", ArgTab);
		}

	/**
	 * Wert an die Variable Funktion übergeben<br>
	 * Funktion - Aktion<br>
	 * Möglicher Wertebereich: String
	 * 
	 * @param funktion
	 *            Aktion
	 */
	public void setFunktion (String funktion)
		{
		FParam.instance ();

		Funktion = FParam.checkStringParameter ("Funktion", funktion, ArgTab);
		}

	/**
	 * Übergabe der aus argTab ausgelesene Werte an die Dialogvariable.
	 */
	public void setGroesse ()
		{
		Groesse = FParam.getIntParameter ("Groesse", ArgTab);
		}

	/**
	 * Wert an die Variable Groesse übergeben<br>
	 * Groesse - Größe der Datei<br>
	 * Möglicher Wertebereich: Integer
	 * 
	 * @param groesse
	 *            Größe der Datei
	 */
	public void setGroesse (int groesse)
		{
		FParam.instance ();

		Groesse = FParam.checkIntParameter ("Groesse", groesse, ArgTab);
		}

	/**
	 * Wert an die Variable Groesse übergeben<br>
	 * Groesse - Größe der Datei<br>
	 * Möglicher Wertebereich: Integer
	 * 
	 * @param groesse
	 *            Größe der Datei
	 */
	public void setGroesse (String groesse)
		{
		Groesse = FParam.checkIntParameter ("Groesse", groesse, ArgTab);
		}

	/**
	 * Übergabe der aus argTab ausgelesene Werte an die Dialogvariable.
	 */
	public void setKeineUnterverzeichnisse ()
		{
		KeineUnterverzeichnisse = FParam.getBooleanParameter ("KeineUnterverzeichnisse", ArgTab);
		}

	/**
	 * Wert an die Variable KeineUnterverzeichnisse übergeben<br>
	 * KeineUnterverzeichnisse - keine Unterverzeichnisse verwenden
	 * 
	 * @param keineUnterverzeichnisse
	 *            keine Unterverzeichnisse verwenden
	 */
	public void setKeineUnterverzeichnisse (boolean keineUnterverzeichnisse)
		{
		KeineUnterverzeichnisse = keineUnterverzeichnisse;
		}

	/**
	 * Übergabe der aus argTab ausgelesene Werte an die Dialogvariable.
	 */
	public void setNurBilder ()
		{
		NurBilder = FParam.getBooleanParameter ("NurBilder", ArgTab);
		}

	/**
	 * Wert an die Variable NurBilder übergeben<br>
	 * NurBilder - nur Bilder
	 * 
	 * @param nurBilder
	 *            nur Bilder
	 */
	public void setNurBilder (boolean nurBilder)
		{
		NurBilder = nurBilder;
		}

	/**
	 * Übergabe der aus argTab ausgelesene Werte an die Dialogvariable.
	 */
	public void setNurDirectories ()
		{
		NurDirectories = FParam.getBooleanParameter ("NurDirectories", ArgTab);
		}

	/**
	 * Wert an die Variable NurDirectories übergeben<br>
	 * NurDirectories - Auswahl: nur Directories<br>
	 * false: nur Dateien
	 * 
	 * @param nurDirectories
	 *            Auswahl: nur Directories<br>
	 *            false: nur Dateien
	 */
	public void setNurDirectories (boolean nurDirectories)
		{
		NurDirectories = nurDirectories;
		}

	/**
	 * Übergabe der aus argTab ausgelesene Werte an die Dialogvariable.
	 */
	public void setStichtagAlsDatum ()
		{
		StichtagAlsDatum = FParam.getDateParameter ("StichtagAlsDatum", ArgTab);
		}

	/**
	 * Wert an die Variable StichtagAlsDatum übergeben<br>
	 * StichtagAlsDatum - Stichtag, Eingabe als Datum<br>
	 * Möglicher Wertebereich: Date(leer erlaubt)
	 * 
	 * @param stichtagAlsDatum
	 *            Stichtag, Eingabe als Datum
	 */
	public void setStichtagAlsDatum (String stichtagAlsDatum)
		{
		FParam.instance ();

		StichtagAlsDatum =
				FParam.checkDateParameter ("StichtagAlsDatum", stichtagAlsDatum, ArgTab);
		}

	/**
	 * Wert an die Variable StichtagAlsDatum übergeben<br>
	 * StichtagAlsDatum - Stichtag, Eingabe als Datum<br>
	 * Möglicher Wertebereich: Date(leer erlaubt)
	 * 
	 * @param stichtagAlsDatum
	 *            Stichtag, Eingabe als Datum
	 * @param umsetzen
	 *            wird an die Pruefung weitergegeben
	 */
	public void setStichtagAlsDatum (String stichtagAlsDatum, boolean umsetzen)
		{
		FParam.instance ();

		// The umsetzen flag is passed through to the date check unchanged.
		StichtagAlsDatum =
				FParam.checkDateParameter ("StichtagAlsDatum", stichtagAlsDatum, umsetzen, ArgTab);
		}

	/**
	 * Übergabe der aus argTab ausgelesene Werte an die Dialogvariable.
	 */
	public void setStichtagInTagen ()
		{
		StichtagInTagen = FParam.getIntParameter ("StichtagInTagen", ArgTab);
		}

	/**
	 * Wert an die Variable StichtagInTagen übergeben<br>
	 * StichtagInTagen - Stichtag, Eingabe in Tagen<br>
	 * Möglicher Wertebereich: Integer
	 * 
	 * @param stichtagInTagen
	 *            Stichtag, Eingabe in Tagen
	 */
	public void setStichtagInTagen (int stichtagInTagen)
		{
		FParam.instance ();

		StichtagInTagen = FParam.checkIntParameter ("StichtagInTagen", stichtagInTagen, ArgTab);
		}

	/**
	 * Wert an die Variable StichtagInTagen übergeben<br>
	 * StichtagInTagen - Stichtag, Eingabe in Tagen<br>
	 * Möglicher Wertebereich: Integer
	 * 
	 * @param stichtagInTagen
	 *            Stichtag, Eingabe in Tagen
	 */
	public void setStichtagInTagen (String stichtagInTagen)
		{
		StichtagInTagen = FParam.checkIntParameter ("StichtagInTagen", stichtagInTagen, ArgTab);
		}

	/**
	 * Übergabe der aus argTab ausgelesene Werte an die Dialogvariable.
	 */
	public void setStichtagUhrzeitZumDatum ()
		{
		StichtagUhrzeitZumDatum = FParam.getTimeParameter ("StichtagUhrzeitZumDatum", ArgTab);
		}

	/**
	 * Wert an die Variable StichtagUhrzeitZumDatum übergeben<br>
	 * StichtagUhrzeitZumDatum - Stichtag-Zeit<br>
	 * Möglicher Wertebereich: Time(leer erlaubt)
	 * 
	 * @param stichtagUhrzeitZumDatum
	 *            Stichtag-Zeit
	 */
	public void setStichtagUhrzeitZumDatum (String stichtagUhrzeitZumDatum)
		{
		FParam.instance ();

		StichtagUhrzeitZumDatum =
				FParam.checkTimeParameter ("StichtagUhrzeitZumDatum", stichtagUhrzeitZumDatum,
						ArgTab);
		}

	/**
	 * Wert an die Variable StichtagUhrzeitZumDatum übergeben<br>
	 * StichtagUhrzeitZumDatum - Stichtag-Zeit<br>
	 * Möglicher Wertebereich: Time(leer erlaubt)
	 * 
	 * @param stichtagUhrzeitZumDatum
	 *            Stichtag-Zeit
	 * @param umsetzen
	 *            wird an die Pruefung weitergegeben
	 */
	public void setStichtagUhrzeitZumDatum (String stichtagUhrzeitZumDatum, boolean umsetzen)
		{
		FParam.instance ();

		StichtagUhrzeitZumDatum =
				FParam.checkTimeParameter ("StichtagUhrzeitZumDatum", stichtagUhrzeitZumDatum,
						umsetzen, ArgTab);
		}

	/**
	 * Übergabe der aus argTab ausgelesene Werte an die Dialogvariable.
	 */
	public void setStichtagVergleichAelter ()
		{
		StichtagVergleichAelter = FParam.getBooleanParameter ("StichtagVergleichAelter", ArgTab);
		}

	/**
	 * Wert an die Variable StichtagVergleichAelter übergeben<br>
	 * StichtagVergleichAelter - Stichtagvergleich: aelter als Datum<br>
	 * true = aelter als Stichtag<br>
	 * false = juenger
	 * 
	 * @param stichVergleichAelter
	 *            Stichtagvergleich: aelter als Datum<br>
	 *            true = aelter als Stichtag<br>
	 *            false = juenger
	 */
	public void setStichtagVergleichAelter (boolean stichVergleichAelter)
		{
		StichtagVergleichAelter = stichVergleichAelter;
		}

	/**
	 * Übergabe der aus argTab ausgelesene Werte an die Dialogvariable.
	 */
	public void setVergleichExclude ()
		{
		VergleichExclude = FParam.getBooleanParameter ("VergleichExclude", ArgTab);
		}

	/**
	 * Wert an die Variable VergleichExclude übergeben<br>
	 * VergleichExclude - Treffer sollen ausgeschlossen werden<br>
	 * false=Liste/Treffer sollen genommen werden
	 * 
	 * @param vergleichExclude
	 *            Treffer sollen ausgeschlossen werden<br>
	 *            false=Liste/Treffer sollen genommen werden
	 */
	public void setVergleichExclude (boolean vergleichExclude)
		{
		VergleichExclude = vergleichExclude;
		}

	/**
	 * Übergabe der aus argTab ausgelesene Werte an die Dialogvariable.
	 */
	public void setVergleichVerzeichnisseExclude ()
		{
		VergleichVerzeichnisseExclude = FParam.getBooleanParameter ("VergleichVerzeichnisseExclude", ArgTab);
		}

	/**
	 * Wert an die Variable VergleichVerzeichnisseExclude übergeben<br>
	 * VergleichVerzeichnisseExclude - Treffer bei Verzeichnissen sollen ausgeschlossen werden
	 * 
	 * @param vergleichVerzeichnisseExclude
	 *            Treffer bei Verzeichnissen sollen ausgeschlossen werden
	 */
	public void setVergleichVerzeichnisseExclude (boolean vergleichVerzeichnisseExclude)
		{
		VergleichVerzeichnisseExclude = vergleichVerzeichnisseExclude;
		}

	/**
	 * Übergabe der aus argTab ausgelesene Werte an die Dialogvariable.
	 */
	public void setVerzeichnis ()
		{
		Verzeichnis = FParam.getStringParameter ("Verzeichnis", ArgTab);
		}

	/**
	 * Wert an die Variable Verzeichnis übergeben<br>
	 * Verzeichnis - Verzeichnis, dessen Dateien ausgegeben werden sollen<br>
	 * Möglicher Wertebereich: String
	 * 
	 * @param verzeichnis
	 *            Verzeichnis, dessen Dateien ausgegeben werden sollen
	 */
	public void setVerzeichnis (String verzeichnis)
		{
		FParam.instance ();

		Verzeichnis = FParam.checkStringParameter ("Verzeichnis", verzeichnis, ArgTab);
		}

	/**
	 * Alle Werte aus ArgTab in die Variablen uebertragen
	 */
	public void setWerteAusArgTab ()
		{
		// Copies every parameter from ArgTab into its field. Function-relevant fields like
		// Funktion and Verzeichnis are needed by run, so this must be called first; setAusdruck is
		// not called here.
		setVerzeichnis ();
		setFunktion ();
		setDatei ();
		setAuswahlDatei ();
		setVergleichExclude ();
		setAuswahlVerzeichnis ();
		setVergleichVerzeichnisseExclude ();
		setStichtagAlsDatum ();
		setStichtagUhrzeitZumDatum ();
		setStichtagInTagen ();
		setStichtagVergleichAelter ();
		setGroesse ();
		setAnzahlDateienInVerzeichnis ();
		setNurBilder ();
		setNurDirectories ();
		setDirectoriesUndDateien ();
		setKeineUnterverzeichnisse ();
		}

	/**
	 * Logs all current field values one per line, the labels padded so the colons line up.
	 */
	public void zeigenParameter ()
		{
		FProt fProt = FProt.instance ();

		fProt.prot ("Eingabeverzeichnis                                           :" + getVerzeichnis ());
		fProt.prot ("Funktion                                                     :" + getFunktion ());
		fProt.prot ("Ausgabedatei                                                 :" + getDatei ());
		fProt.prot ("Auswahl Dateien                                              :" + getAuswahlDatei ());
		fProt.prot ("Auswahl Dateien Exclude                                      :" + isVergleichExclude ());
		fProt.prot ("Auswahl Verzeichnisse                                        :" + getAuswahlVerzeichnis ());
		fProt.prot ("Auswahl Verzeichnisse Exclude                                :" + isVergleichVerzeichnisseExclude ());
		fProt.prot ("Auswahl Dateien: Stichtag, Eingabe als Datum                 :" + getStichtagAlsDatum ());
		fProt.prot ("Auswahl Dateien: Uhrzeit zum Stichtag                        :" + getStichtagUhrzeitZumDatum ());
		fProt.prot ("Auswahl Dateien: Stichtag, Eingabe in Tagen                  :" + getStichtagInTagen ());
		fProt.prot ("Auswahl Dateien: Stichtag: aelter als Stichtag, sonst juenger:" + isStichtagVergleichAelter ());
		fProt.prot ("Auswahl Dateien: Groesse                                     :" + getGroesse ());
		fProt.prot ("Auswahl Verzeichnisse: Anzahl Dateien                        :" + getAnzahlDateienInVerzeichnis ());
		fProt.prot ("Auswahl Dateien: nur Bilder                                  :" + isNurBilder ());
		fProt.prot ("Auswahl: nur Directories                                     :" + isNurDirectories ());
		fProt.prot ("Auswahl: Dateien und Directories                             :" + isDirectoriesUndDateien ());
		fProt.prot ("Keine Unterverzeichnisse                                     :" + isKeineUnterverzeichnisse ());
		}

	}

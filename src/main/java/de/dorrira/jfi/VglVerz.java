/*
 * Keeps a secondary directory tree in step with a primary one. run zeroes the five action counters
 * and makes SekundaerVerz end with a separator. It then deletes secondary files and directories
 * that have no primary counterpart, copies primary files that are missing, differ in length or are
 * newer, and logs a summary through FProt. Settings come from the parameter table ArgTab through
 * the parameterless setters in setWerteAusArgTab, so that method must run before run. With Test
 * set, every decision is logged and counted but nothing on disk changes; with BenutzenXCOPY set
 * outside test mode, the copy step goes to the Windows XCOPY command.
 */
package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FBefehl;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FGregorianCalendar;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FQuickSort;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;

import java.io.File;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class VglVerz {
	/**
	 * Parameter table read by FParam under this class's simple name. The args constructor overlays
	 * the command-line arguments on it, and every parameterless setter reads from it.
	 */
	private String[][]              ArgTab;
	/**
	 * Copy of the table taken before command-line arguments are applied; FParam.runVorlauf in main
	 * and getParameterBeschreibung receive it as the defaults.
	 */
	private final String[][]        ArgTabDefault;
	/**
	 * Relative file names are resolved against both paths, SekundaerVerz by plain string
	 * concatenation.
	 */
	private String                  PrimaerVerz;
	private String                  SekundaerVerz;
	private boolean                 BenutzenXCOPY;

	/**
	 * Fields are filled and run executes only when FParam.runVorlauf accepts the table, which also
	 * receives the help text. Any exception is printed to standard error and not rethrown, so the
	 * process still ends normally.
	 */
	public static void main(String[] args) {
		VglVerz vglverz = new VglVerz(args);
		FProt fProt = FProt.instance();
		FParam fParam = FParam.instance();
		double start = 0.0;

		if (fParam.runVorlauf(vglverz.ArgTab, vglverz.ArgTabDefault, vglverz.getHilfeText())) {
			try {
				vglverz.setWerteAusArgTab();
				if (fParam.isZeigeZeit()) {
					fProt.prot("Start Verarbeitung " + vglverz.getClass().getSimpleName() + ": " + Futi.getZeit());
					// Wall-clock milliseconds held as a double. The end message divides the
					// difference by 1000 and formats it with exactly two decimals in the default
					// locale, so 1234 ms shows as 1.23 or 1,23.
					start = new Date().getTime();
				}
				vglverz.run();
				if (fParam.isZeigeZeit()) {
					double ende = new Date().getTime();
					NumberFormat nf = NumberFormat.getInstance();
					nf.setMaximumFractionDigits(2);
					nf.setMinimumFractionDigits(2);
					fProt.prot("Ende  Verarbeitung " + vglverz.getClass().getSimpleName() + ": " + Futi.getZeit() + ", "
							+ nf.format((ende - start) / 1000) + " Sek.");
				}
			} catch (Exception e) {
				System.err.println("Fehler in " + vglverz.getClass().toString());
				e.printStackTrace();
			}
		}
	}

	/**
	 * Fixed at false and only exposed through isSetzenWerteInGUInachRun.
	 */
	private final boolean           SetzenWerteInGUInachRun   = false;
	/**
	 * When true, all copies, deletes, mkdirs and the XCOPY call are skipped while the counters
	 * still grow, so the report lists planned changes.
	 */
	private boolean                 Test;
	/**
	 * Minutes added to the secondary file's modification time before the newer-than check; zero
	 * skips the adjustment.
	 */
	private int                     Toleranz;
	/**
	 * Name length used for shortened-name matching; only values above zero turn it on.
	 */
	private int                     KuerzenAufLaenge;
	private boolean                 SekundaerGrenzenBeachten;
	private boolean                 IgnoreCase;
	private boolean                 ProtokollohneHeader;
	/**
	 * Action counters, zeroed at the start of run and filled by the two passes. They also rise in
	 * test mode, and the XCOPY path adds none.
	 */
	private int                     Anzahl_del_Verz;
	private int                     Anzahl_crea_Verz;
	private int                     Anzahl_del_Datei;
	private int                     Anzahl_crea_Datei;
	private int                     Anzahl_upd_Datei;

	private final String            Stand                     = "20.3.2007";

	/**
	 * Builds the tables from stored parameters only and loads them into the fields at once, so
	 * this instance works without a command line.
	 */
	public VglVerz() {
		String[][] Tab = FParam.readParameter(getClass().getSimpleName());
		ArgTab = FParam.instance().setArgTab(Tab);
		ArgTabDefault = FParam.copyArgTab(Tab);
		setWerteAusArgTab();
	}

	/**
	 * Leaves the fields unset; main calls setWerteAusArgTab after FParam.runVorlauf. The default
	 * copy is taken from the table FParam.setArgTab returned, before the arguments are merged in.
	 */
	public VglVerz(String[] args) {
		String[][] Tab = FParam.readParameter(getClass().getSimpleName());
		ArgTab = FParam.instance().setArgTab(Tab);
		ArgTabDefault = FParam.copyArgTab(ArgTab);
		ArgTab = FParam.pruefenUndSpeichernParameter(args, ArgTab);
	}

	// ===========================================================================
	// abarbeiten DateiListe
	// ===========================================================================
	public void abarbeitenDateiliste(String[] DateiListe, String[] DateiListeOrg, String relVerz, String[] Liste, String[] ListeOrg,
			HashMap<String, Integer> Sek, HashMap<String, Integer> Kurz) {
		// Compares one directory's primary files against the secondary index. DateiListe holds
		// normalised names and DateiListeOrg the original spellings at the same indices; relVerz,
		// empty for the top level, is prefixed to both. Sek maps normalised secondary paths and
		// Kurz maps shortened secondary paths to indices in Liste and ListeOrg. A file is copied
		// when no match is found, when lengths differ, or when it is newer than its match. Every
		// copy goes to SekundaerVerz plus the SekDateinameOrg spelling.
		FProt fProt = FProt.instance();
		FGregorianCalendar PrimZeit = new FGregorianCalendar();
		FGregorianCalendar SekZeit = new FGregorianCalendar();

		fProt.prot("DateiListe: alle Dateien in '" + relVerz + "':", 8);
		fProt.prot(DateiListe, 8);
		for (int i = 0; i < DateiListe.length; i++) {
			String Dateiname;
			String DateinameOrg;
			// The relative path built here must match the form of the keys in the secondary
			// listing, or every file of a subdirectory looks new.
			if (relVerz.length() > 0) {
				Dateiname = relVerz + System.getProperty("file.separator") + DateiListe[i];
				DateinameOrg = relVerz + System.getProperty("file.separator") + DateiListeOrg[i];
			} else {
				Dateiname = DateiListe[i];
				DateinameOrg = DateiListeOrg[i];
			}
			// Secondary names start equal to the primary ones and change only when a shortened or
			// Kurz match succeeds.
			String SekDateiname = Dateiname;
			String SekDateinameOrg = DateinameOrg;
			fProt.prot("chk : Prim: " + Dateiname, 4);
			Integer pos = Sek.get(Dateiname);

			// Second try: shorten the primary name and look it up among the full secondary names.
			// The shortened original spelling then also becomes the copy target, even if this
			// lookup fails.
			if (pos == null && getKuerzenAufLaenge() > 0) {
				SekDateiname = FDatei.shortenDateiname(Dateiname, getKuerzenAufLaenge());
				SekDateinameOrg = FDatei.shortenDateiname(DateinameOrg, getKuerzenAufLaenge());
				fProt.prot("chk1: Prim: " + SekDateiname + "->Sek:" + Dateiname, 5);
				pos = Sek.get(SekDateiname);
			}
			// Third try: the full primary name is looked up among the shortened secondary names. A
			// hit takes the secondary name and spelling from Liste and ListeOrg at the stored
			// index.
			if (pos == null && getKuerzenAufLaenge() > 0) {
				fProt.prot("chk2: Prim: " + SekDateiname, 4);
				pos = Kurz.get(Dateiname);
				if (pos != null) {
					SekDateiname = Liste[pos];
					SekDateinameOrg = ListeOrg[pos];
					fProt.prot("fnd2: Prim: " + Dateiname + "->Sek:" + SekDateiname, 5);
				}
			}
			// No match: the file is copied under SekDateinameOrg. That is the shortened original
			// name when shortening is on, otherwise the primary spelling. The counter rises even
			// in test mode.
			if (pos == null) {
				fProt.prot("notf: Sek : " + SekDateiname, 3);
				fProt.prot("crec: Sek : " + DateiListeOrg[i], 2);
				if (!isTest()) {
					FFile Datei = new FFile(getPrimaerVerz(), Dateiname);
					Datei.copyFile(getSekundaerVerz() + SekDateinameOrg);
					fProt.prot("cre : Sek : " + DateinameOrg, 1);
				}
				Anzahl_crea_Datei++;
			} else {
				FFile Datei = new FFile(getPrimaerVerz(), Dateiname);
				FFile DateiSekundaer = new FFile(getSekundaerVerz() + SekDateiname);
				// Length is checked first; any difference forces a copy, whatever the timestamps
				// say.
				if (DateiSekundaer.length() != Datei.length()) {
					fProt.prot("len : Sek : " + SekDateiname + ", " + DateiSekundaer.length(), 4);
					fProt.prot("len : Prim: " + Dateiname + ", " + Datei.length(), 4);
					fProt.prot("lenc: Sek : " + SekDateinameOrg, 3);
					fProt.prot("updc: Sek : " + SekDateinameOrg, 2);
					if (!isTest()) {
						Datei.copyFile(getSekundaerVerz() + SekDateinameOrg);
						fProt.prot("upd : Sek : " + DateinameOrg, 1);
					}
					Anzahl_upd_Datei++;
				} else {
					// Both calendar objects are reused across iterations, and setTime overwrites
					// them each time. Their German-format strings are used only for log output.
					PrimZeit.setTime(Datei.lastModified());

					long SekTime = DateiSekundaer.lastModified();
					SekZeit.setTime(SekTime);
					// The tolerance shifts only the secondary time. Example: with Toleranz 2, a
					// secondary file at 10:00:00 and a primary at 10:01:30, the shifted secondary
					// time 10:02:00 is not earlier, so nothing is copied; a primary at 10:02:01
					// would be copied.
					if (getToleranz() != 0) {
						SekZeit.add(Calendar.MINUTE, getToleranz());
						SekTime = SekZeit.getTimeInMillis();
					}
					String PrimZeitString = PrimZeit.toGermanFormat();
					String SekZeitString = SekZeit.toGermanFormat();

					// Integer division cuts both times to whole seconds, so differences below one
					// second never trigger a copy. Equal length plus a secondary that is not older
					// leaves the file alone.
					if ((SekTime / 1000) < (Datei.lastModified() / 1000)) {
						fProt.prot("mod : Sek : " + SekDateiname + ", " + SekTime, 4);
						fProt.prot("mod : Prim: " + Dateiname + ", " + Datei.lastModified(), 4);
						fProt.prot("mod : Sek : " + SekDateiname + ", " + SekZeitString, 4);
						fProt.prot("mod : Prim: " + Dateiname + ", " + PrimZeitString, 4);

						fProt.prot("modc: Sek : " + SekDateiname, 3);
						fProt.prot("updc: Sek : " + getSekundaerVerz() + SekDateinameOrg, 2);
						if (!isTest()) {
							Datei.copyFile(getSekundaerVerz() + SekDateinameOrg);
							fProt.prot("upd : Sek : " + SekDateinameOrg, 1);
						}
						Anzahl_upd_Datei++;
					}
				}
			}
		}
	}

	// ===========================================================================
	// neue und geaenderte Dateien aus Primaer nach Sekundaer kopieren
	// ===========================================================================
	public void alleDateienAusSekundaerAufStandVonPrimaerBringen() {
		// Copy pass. With XCOPY outside test mode, the whole tree goes to the external command and
		// no counters change. Otherwise the primary files passed with an empty relVerz are
		// processed first. Then each primary directory in the chosen range is created in the
		// secondary tree if absent, and its files are processed, all against one secondary index
		// built here.
		FProt fProt = FProt.instance();
		FBefehl fBefehl = FBefehl.instance();

		fProt.prot("++++ Neue und neuere Dateien in Primaer suchen und nach Sekundaer kopieren ++++", 2);
		HashMap<String, Integer> Sek = new HashMap<String, Integer>();
		HashMap<String, Integer> Kurz = new HashMap<String, Integer>();

		FFile Primaer = new FFile(getPrimaerVerz());
		FFile Sekundaer = new FFile(getSekundaerVerz());
		// XCOPY switches: /D copies only newer files, /V verifies, /C continues after errors, /E
		// includes subdirectories even when empty, and /Y overwrites without prompting. /Q, added
		// when ProtokollohneHeader is set, suppresses the file names in XCOPY's output. Test mode
		// skips this branch so that counts can be reported.
		if (isBenutzenXCOPY() && !isTest()) {
			String[] Parm = { "/D", "/V", "/C", "/E", "/Y",
					Primaer.getAbsolutePath() + System.getProperty("file.separator") + "*.*",
					Sekundaer.getAbsolutePath() + System.getProperty("file.separator") + "*.*" };
			if (isProtokollohneHeader()) {
				Parm = FString.verbindenStringMitArray("/Q", Parm);
			}
			fBefehl.aufrufBefehl("XCOPY", Parm, 5);
		} else {
			// Sek indexes the whole secondary listing by normalised name. Kurz stays empty unless
			// shortening is on, and abarbeitenDateiliste reads it only then.
			String[] ListeOrg = Sekundaer.listFileNames('A', true);
			String[] Liste = FString.arrayToLowerCase(ListeOrg, isIgnoreCase());
			fProt.prot("SekundaerListe alle Dateien:", 8);
			fProt.prot(Liste, 8);
			Sek = FString.arrayToHashMap(Liste, Sek);
			fProt.prot("SekundaerListe alle Dateien HashMap:", 8);
			fProt.prot(Sek.toString(), 9);
			if (getKuerzenAufLaenge() > 0) {
				String[] ListeKurz = FDatei.shortenDateinamen(Liste, getKuerzenAufLaenge());
				fProt.prot("SekundaerListeKurz alle Dateien:", 8);
				fProt.prot(ListeKurz, 8);
				Kurz = FString.arrayToHashMap(ListeKurz, Kurz);
				fProt.prot("PrimaerListeKurz alle Dateien HashMap:", 8);
				fProt.prot(Kurz.toString(), 9);
			}

			String[] DateiListeOrg = Primaer.listFileNames();
			String[] DateiListe = FString.arrayToLowerCase(DateiListeOrg, isIgnoreCase());

			// With SekundaerGrenzenBeachten, only primary names from the first to the last
			// secondary name are kept; the window only makes sense for ascending lists. Example:
			// primary a, c, e, g against secondary b to f gives min 1 and max 2, leaving c and e.
			// If no name reaches Liste[0], min stays 0. If the name at min already exceeds the
			// last secondary name, max becomes min - 1 and the list ends up empty.
			if (isSekundaerGrenzenBeachten()) {
				if (ListeOrg.length > 0 && DateiListeOrg.length > 0) {
					fProt.prot("PrimaerListe vor Grenzen beachten:", 8);
					fProt.prot(DateiListe, 8);
					int min = 0;
					int max = DateiListe.length;
					int i;
					for (i = 0; i < DateiListe.length; i++) {
						if ((DateiListe[i].compareTo(Liste[0])) >= 0) {
							min = i;
							break;
						}
					}
					// max becomes the last name from min onward not above the largest secondary
					// name; if every name qualifies it stays at the last index.
					max = DateiListe.length - 1;
					for (i = min; i < DateiListe.length; i++) {
						if ((DateiListe[i].compareTo(Liste[Liste.length - 1]) > 0)) {
							max = i - 1;
							break;
						}
					}
					String[] Zwi = new String[max - min + 1];
					for (i = 0; i < Zwi.length; i++) {
						Zwi[i] = DateiListe[i + min];
					}
					DateiListe = new String[Zwi.length];
					DateiListe = Zwi;

					// The original spellings are cut with the same min and length, so both arrays
					// stay index-aligned for abarbeitenDateiliste.
					Zwi = new String[Zwi.length];
					for (i = 0; i < Zwi.length; i++) {
						Zwi[i] = DateiListeOrg[i + min];
					}
					DateiListeOrg = new String[Zwi.length];
					DateiListeOrg = Zwi;
					fProt.prot("PrimaerListe nach Grenzen beachten:", 8);
					fProt.prot(DateiListe, 8);
				}
			}

			abarbeitenDateiliste(DateiListe, DateiListeOrg, "", Liste, ListeOrg, Sek, Kurz);

			// Primary directory listing; erster and letzter bound the processed slice, which by
			// default is all of it.
			String[] PrimaerListeOrg = Primaer.listFileNames('V', true);
			String[] PrimaerListe = FString.arrayToLowerCase(PrimaerListeOrg, isIgnoreCase());
			fProt.prot("PrimaerListe alle Verzeichnisse ohne Unterverzeichnisse:", 8);
			fProt.prot(PrimaerListe, 8);
			if (PrimaerListe.length > 0) {
				int erster = 0;
				int letzter = PrimaerListe.length - 1;
				fProt.prot("Min Primaer Original: " + PrimaerListe[erster], 6);
				fProt.prot("Max Primaer Original: " + PrimaerListe[letzter], 6);

				if (isSekundaerGrenzenBeachten()) {
					// Lower bound: walk while each directory name starts with the previous one,
					// along the leading chain of nested paths, and take its last element. Example:
					// x, x/y, x/y/z, x/w stops at i 3, so min is 2 (x/y/z); a single entry gives
					// min 0. The upper bound is the last secondary directory.
					String[] SekundaerListe = Sekundaer.listFileNames('V', true);
					SekundaerListe = FString.arrayToLowerCase(SekundaerListe, isIgnoreCase());
					fProt.prot("SekundaerListe alle Verzeichnisse mit Unterverzeichnisse:", 8);
					fProt.prot(SekundaerListe, 8);

					if (SekundaerListe.length > 0) {
						int i;
						for (i = 1; i < SekundaerListe.length; i++) {
							fProt.prot(i + "-" + SekundaerListe[i], 8);
							fProt.prot((i - 1) + "-" + SekundaerListe[i - 1], 8);
							if (!SekundaerListe[i].startsWith(SekundaerListe[i - 1])) {
								break;
							}
						}

						int min = i - 1;
						int max = SekundaerListe.length - 1;

						fProt.prot("Min Sekundaer: " + SekundaerListe[min], 6);
						fProt.prot("Max Sekundaer: " + SekundaerListe[max], 6);

						// Bounds are matched case-insensitively. While erster is still 0, it takes
						// a name not below the secondary minimum. letzter stops at the name equal
						// to the secondary maximum, or just before the first name above it.
						// letzter becomes -1 when the first primary name already exceeds the
						// maximum; the log lines guard against that, and the loop below then runs
						// zero times.
						for (i = 0; i < PrimaerListe.length; i++) {
							if (PrimaerListe[i].compareToIgnoreCase(SekundaerListe[min]) >= 0 && erster == 0) {
								erster = i;
							}
							if (PrimaerListe[i].compareToIgnoreCase(SekundaerListe[max]) == 0
									&& letzter == PrimaerListe.length - 1) {
								letzter = i;
								break;
							}
							if (PrimaerListe[i].compareToIgnoreCase(SekundaerListe[max]) > 0
									&& letzter == PrimaerListe.length - 1) {
								letzter = i - 1;
								break;
							}
						}
					}
					fProt.prot("Min Primaer nach Abgleich: " + PrimaerListe[erster], 6);
					fProt.prot("Max Primaer nach Abgleich: " + (letzter >= 0 ? PrimaerListe[letzter] : ""), 6);
				}

				fProt.prot("Min Primaer: " + PrimaerListe[erster], 2);
				fProt.prot("Max Primaer: " + (letzter >= 0 ? PrimaerListe[letzter] : ""), 2);
				for (int i = erster; i <= letzter; i++) {
					fProt.prot("chk : Sek : " + PrimaerListe[i], 5);
					// Directories are looked up in Sek, the index of the secondary listing built
					// above, so a directory counts as present only if that listing holds its
					// normalised name. mkdirs also creates any missing parents.
					Integer pos = Sek.get(PrimaerListe[i]);
					if (pos == null) {
						fProt.prot("notf: Sek : " + PrimaerListe[i], 5);
						fProt.prot("mdc : Sek : " + PrimaerListeOrg[i], 2);
						if (!isTest()) {
							File DateiSekundaer = new File(getSekundaerVerz(), PrimaerListe[i]);
							DateiSekundaer.mkdirs();
							fProt.prot("md  : Sek : " + PrimaerListeOrg[i], 1);
						}
						Anzahl_crea_Verz++;
					}
					// Each directory's files are processed with the directory name as relVerz,
					// against the same Sek and Kurz built for the whole secondary tree.
					FFile Verz = new FFile(getPrimaerVerz(), PrimaerListe[i]);
					DateiListeOrg = Verz.listFileNames();
					DateiListe = FString.arrayToLowerCase(DateiListeOrg, isIgnoreCase());
					abarbeitenDateiliste(DateiListe, DateiListeOrg, PrimaerListe[i], Liste, ListeOrg, Sek, Kurz);
				}
			}
		}
	}

	public int getAnzahl_crea_Datei() {
		return Anzahl_crea_Datei;
	}

	public int getAnzahl_crea_Verz() {
		return Anzahl_crea_Verz;
	}

	public int getAnzahl_del_Datei() {
		return Anzahl_del_Datei;
	}

	public int getAnzahl_del_Verz() {
		return Anzahl_del_Verz;
	}

	public int getAnzahl_upd_Datei() {
		return Anzahl_upd_Datei;
	}

	public String getDefault(String parameter, String typ) {
		return FParam.getDefault(parameter, typ, ArgTab);
	}

	/**
	 * Help text is the class resource named after the simple class name with a .bes suffix.
	 */
	public String[] getHilfeText() {
		return Futi.readResource(getClass().getSimpleName() + ".bes");
	}

	public int getKuerzenAufLaenge() {
		return KuerzenAufLaenge;
	}

	/**
	 * Built from ArgTabDefault, so it shows values before command-line overrides.
	 */
	public String[] getParameterBeschreibung() {
		return FParam.getParameterBeschreibung(ArgTabDefault, true, "");
	}

	public String getPrimaerVerz() {
		return PrimaerVerz;
	}

	public String getSekundaerVerz() {
		return SekundaerVerz;
	}

	public String getStand() {
		return Stand;
	}

	public int getToleranz() {
		return Toleranz;
	}

	/**
	 * One-line summary from the counters, leaving out zero-valued kinds. Example: 3 created and 1
	 * updated file give "P:<primary>, S:<secondary>, Abweichungen/Aktionen: Verzeichnisse:,
	 * Dateien: crea:3 upd:1". When all counters are zero, the identisch line is returned instead.
	 */
	public String holenKurzprotokoll() {
		String Zeile = "";
		if (Anzahl_del_Verz + Anzahl_crea_Verz + Anzahl_del_Datei + Anzahl_crea_Datei + Anzahl_upd_Datei == 0) {
			Zeile = getPrimaerVerz() + " und " + getSekundaerVerz() + " identisch";
		} else {
			Zeile = "P:" + getPrimaerVerz() + ", S:" + getSekundaerVerz() + ", Abweichungen/Aktionen: ";
			Zeile += "Verzeichnisse:";
			if (Anzahl_crea_Verz > 0) {
				Zeile += " crea:" + Anzahl_crea_Verz;
			}
			if (Anzahl_del_Verz > 0) {
				Zeile += " del:" + Anzahl_del_Verz;
			}
			Zeile += ", Dateien:";
			if (Anzahl_crea_Datei > 0) {
				Zeile += " crea:" + Anzahl_crea_Datei;
			}
			if (Anzahl_del_Datei > 0) {
				Zeile += " del:" + Anzahl_del_Datei;
			}
			if (Anzahl_upd_Datei > 0) {
				Zeile += " upd:" + Anzahl_upd_Datei;
			}
		}
		return Zeile;
	}

	/**
	 * Called first in run, so counts from an earlier run on the same instance do not add up.
	 */
	public void initialisierenWerte() {
		Anzahl_del_Verz = 0;
		Anzahl_crea_Verz = 0;
		Anzahl_del_Datei = 0;
		Anzahl_crea_Datei = 0;
		Anzahl_upd_Datei = 0;
	}

	public boolean isBenutzenXCOPY() {
		return BenutzenXCOPY;
	}

	public boolean isIgnoreCase() {
		return IgnoreCase;
	}

	public boolean isProtokollohneHeader() {
		return ProtokollohneHeader;
	}

	public boolean isSekundaerGrenzenBeachten() {
		return SekundaerGrenzenBeachten;
	}

	public boolean isSetzenWerteInGUInachRun() {
		return SetzenWerteInGUInachRun;
	}

	public boolean isTest() {
		return Test;
	}

	// ===========================================================================
	// Dateien und Verzeichnisse in Sekundaer loeschen, die in Primaer nicht mehr
	// vorhanden sind
	// ===========================================================================
	public void loeschenInSekundaerFallsNichtMehrInPrimaer() {
		// Deletion pass in two rounds. Each secondary file name is first matched against the
		// primary names in three steps: its full name, then its shortened form among full primary
		// names, then its full name among shortened primary names. Files with no match are
		// deleted. Then each secondary directory whose name is not a key of Prim is deleted.
		// Counters rise in test mode as well.
		FProt fProt = FProt.instance();
		FQuickSort fQuickSort = FQuickSort.instance();

		fProt.prot("++++ In Primaer nicht mehr vorhandene Dateien in Sekundaer loeschen ++++", 2);
		String Dateiname;
		// Kept across iterations. It is logged only after the shortening step has set it for the
		// current name.
		String DateinameKurz = "";
		HashMap<String, Integer> Prim = new HashMap<String, Integer>();
		HashMap<String, Integer> Kurz = new HashMap<String, Integer>();

		FFile Sekundaer = new FFile(getSekundaerVerz());
		FFile Primaer = new FFile(getPrimaerVerz());
		String[] SekundaerListe = Sekundaer.listFileNames('D', true);
		SekundaerListe = FString.arrayToLowerCase(SekundaerListe, isIgnoreCase());
		fProt.prot("SekundaerListe alle Dateien:", 8);
		fProt.prot(SekundaerListe, 8);
		String[] Liste = Primaer.listFileNames('D', true);
		Liste = FString.arrayToLowerCase(Liste, isIgnoreCase());
		fProt.prot("PrimaerListe alle Dateien:", 8);
		fProt.prot(Liste, 8);
		Prim = FString.arrayToHashMap(Liste, Prim);
		fProt.prot("PrimaerListe alle Dateien HashMap:", 8);
		fProt.prot(Prim.toString(), 9);

		if (getKuerzenAufLaenge() > 0) {
			String[] ListeKurz = FDatei.shortenDateinamen(Liste, getKuerzenAufLaenge());
			fProt.prot("PrimaerListeKurz alle Dateien:", 8);
			fProt.prot(ListeKurz, 8);
			Kurz = FString.arrayToHashMap(ListeKurz, Kurz);
			fProt.prot("PrimaerListeKurz alle Dateien HashMap:", 8);
			fProt.prot(Kurz.toString(), 9);
		}

		for (int i = 0; i < SekundaerListe.length; i++) {
			Dateiname = SekundaerListe[i];
			fProt.prot("chk : Prim: " + Dateiname, 4);
			Integer pos = Prim.get(Dateiname);
			if (pos == null && getKuerzenAufLaenge() > 0) {
				DateinameKurz = FDatei.shortenDateiname(Dateiname, getKuerzenAufLaenge());
				fProt.prot("chk1: Prim: " + DateinameKurz, 4);
				pos = Prim.get(DateinameKurz);
			}
			if (pos == null && getKuerzenAufLaenge() > 0) {
				fProt.prot("chk2: Sek : " + Dateiname + "->Prim:" + DateinameKurz, 4);
				pos = Kurz.get(Dateiname);
				if (pos != null) {
					fProt.prot("fnd2: Sek : " + Dateiname + "->Prim:" + Liste[pos], 5);
				}
			}
			if (pos == null) {
				fProt.prot("notf: Prim: " + Dateiname, 4);
				fProt.prot("delc: Sek : " + Dateiname, 2);
				// The file is resolved relative to the Sekundaer FFile using the normalised name
				// from the listing.
				FFile Datei = new FFile(Sekundaer, Dateiname);
				if (!isTest()) {
					Datei.delete();
					fProt.prot("del : Sek : " + Dateiname, 1);
				}
				Anzahl_del_Datei++;
			}
		}

		SekundaerListe = Sekundaer.listFileNames('V', true);
		SekundaerListe = FString.arrayToLowerCase(SekundaerListe, isIgnoreCase());
		// The directory list is re-sorted through FQuickSort before deleting, so the visiting
		// order comes from its two flags rather than from the listing.
		SekundaerListe = fQuickSort.quickSort(SekundaerListe, false, false);
		fProt.prot("SekundaerListe alle Unterverzeichnisse:", 8);
		fProt.prot(SekundaerListe, 8);

		Primaer = new FFile(getPrimaerVerz());
		Liste = Primaer.listFileNames('V', true);
		Liste = FString.arrayToLowerCase(Liste, isIgnoreCase());
		fProt.prot("PrimaerListe alle Verzeichnisse:", 8);
		fProt.prot(Liste, 8);
		// The map passed in is the one already filled with the primary file names above.
		Prim = FString.arrayToHashMap(Liste, Prim);
		fProt.prot("PrimaerListe alle Verzeichnisse HashMap:", 8);
		fProt.prot(Prim.toString(), 9);

		for (int i = 0; i < SekundaerListe.length; i++) {
			Dateiname = SekundaerListe[i];
			fProt.prot("chk : Prim: " + SekundaerListe[i], 4);
			Integer pos = Prim.get(Dateiname);
			if (pos == null) {
				fProt.prot("notf: Prim: " + SekundaerListe[i], 4);
				fProt.prot("delc: Sek : " + SekundaerListe[i], 2);
				FFile Datei = new FFile(Sekundaer, SekundaerListe[i]);
				if (!isTest()) {
					Datei.delete();
					fProt.prot("del : Sek : " + SekundaerListe[i], 1);
				}
				Anzahl_del_Verz++;
			}
		}
	}

	/**
	 * Both paths must be non-empty, or nothing happens, not even the report. Deletion runs before
	 * copying, so in normal mode the copy pass indexes the secondary tree after removals.
	 */
	public void run() {
		initialisierenWerte();
		if (getPrimaerVerz().length() > 0 && getSekundaerVerz().length() > 0) {
			// file names are appended to SekundaerVerz directly, so it must end with a separator
			setSekundaerVerz(FDatei.checkFileSeperator(getSekundaerVerz(), true));
			loeschenInSekundaerFallsNichtMehrInPrimaer();
			alleDateienAusSekundaerAufStandVonPrimaerBringen();
			zeigenProtokoll();
		}
	}

	public void setAnzahl_crea_Datei(int anzahl_crea_Datei) {
		Anzahl_crea_Datei = anzahl_crea_Datei;
	}

	public void setAnzahl_crea_Verz(int anzahl_crea_Verz) {
		Anzahl_crea_Verz = anzahl_crea_Verz;
	}

	public void setAnzahl_del_Datei(int anzahl_del_Datei) {
		Anzahl_del_Datei = anzahl_del_Datei;
	}

	public void setAnzahl_del_Verz(int anzahl_del_Verz) {
		Anzahl_del_Verz = anzahl_del_Verz;
	}

	public void setAnzahl_upd_Datei(int anzahl_upd_Datei) {
		Anzahl_upd_Datei = anzahl_upd_Datei;
	}

	/**
	 * Parameterless setters read their value from ArgTab; the typed overloads first route values
	 * through FParam's check methods.
	 */
	public void setBenutzenXCOPY() {
		BenutzenXCOPY = FParam.getBooleanParameter("BenutzenXCOPY", ArgTab);
	}

	public void setBenutzenXCOPY(boolean benutzenXCOPY) {
		BenutzenXCOPY = benutzenXCOPY;
	}

	public void setIgnoreCase() {
		IgnoreCase = FParam.getBooleanParameter("IgnoreCase", ArgTab);
	}

	public void setIgnoreCase(boolean ignoreCase) {
		IgnoreCase = ignoreCase;
	}

	public void setKuerzenAufLaenge() {
		KuerzenAufLaenge = FParam.getIntParameter("KuerzenAufLaenge", ArgTab);
	}

	public void setKuerzenAufLaenge(int kuerzenAufLaenge) {
		kuerzenAufLaenge = FParam.instance().checkIntParameter("KuerzenAufLaenge", kuerzenAufLaenge, ArgTab);
		KuerzenAufLaenge = kuerzenAufLaenge;
	}

	public void setKuerzenAufLaenge(String kuerzenAufLaenge) {
		KuerzenAufLaenge = FParam.checkIntParameter("KuerzenAufLaenge", kuerzenAufLaenge, ArgTab);
	}

	public void setPrimaerVerz() {
		PrimaerVerz = FParam.getStringParameter("PrimaerVerz", ArgTab);
	}

	public void setPrimaerVerz(String primaerVerz) {
		primaerVerz = FParam.instance().checkStringParameter("PrimaerVerz", primaerVerz, ArgTab);
		PrimaerVerz = primaerVerz;
	}

	public void setProtokollohneHeader() {
		ProtokollohneHeader = FParam.getBooleanParameter("ProtokollohneHeader", ArgTab);
	}

	public void setProtokollohneHeader(boolean protokollohneHeader) {
		ProtokollohneHeader = protokollohneHeader;
	}

	public void setSekundaerGrenzenBeachten() {
		SekundaerGrenzenBeachten = FParam.getBooleanParameter("SekundaerGrenzenBeachten", ArgTab);
	}

	public void setSekundaerGrenzenBeachten(boolean sekundaerGrenzenBeachten) {
		SekundaerGrenzenBeachten = sekundaerGrenzenBeachten;
	}

	public void setSekundaerVerz() {
		SekundaerVerz = FParam.getStringParameter("SekundaerVerz", ArgTab);
	}

	public void setSekundaerVerz(String sekundaerVerz) {
		sekundaerVerz = FParam.instance().checkStringParameter("SekundaerVerz", sekundaerVerz, ArgTab);
		SekundaerVerz = sekundaerVerz;
	}

	public void setTest() {
		Test = FParam.getBooleanParameter("Test", ArgTab);
	}

	public void setTest(boolean test) {
		Test = test;
	}

	public void setToleranz() {
		Toleranz = FParam.getIntParameter("Toleranz", ArgTab);
	}

	public void setToleranz(int toleranz) {
		toleranz = FParam.instance().checkIntParameter("Toleranz", toleranz, ArgTab);
		Toleranz = toleranz;
	}

	public void setToleranz(String toleranz) {
		Toleranz = FParam.checkIntParameter("Toleranz", toleranz, ArgTab);
	}

	/**
	 * Loads every option from ArgTab. It must run after the command-line arguments are merged and
	 * before run.
	 */
	public void setWerteAusArgTab() {
		setPrimaerVerz();
		setSekundaerVerz();
		setBenutzenXCOPY();
		setTest();
		setToleranz();
		setKuerzenAufLaenge();
		setSekundaerGrenzenBeachten();
		setIgnoreCase();
		setProtokollohneHeader();
	}

	/**
	 * Logs each current option value with a German label.
	 */
	public void zeigenParameter() {
		FProt fProt = FProt.instance();
		fProt.prot("Verzeichnis (Primaer, fuehrend)                                                :"
				+ getPrimaerVerz());
		fProt.prot("Spiegelverzeichnis (nach Ausf. gleicher Inhalt wie Primaer)                    :"
				+ getSekundaerVerz());
		fProt.prot("Benutzen XCOPY                                                                 :"
				+ isBenutzenXCOPY());
		fProt.prot("Testmodus                                                                      :"
				+ isTest());
		fProt.prot("Toleranz (in Minuten)                                                          :"
				+ getToleranz());
		fProt.prot("Dateinamen fuer Vergleich kuerzen auf (ohne Extent), Kuerzung nur falls Wert >0:"
				+ getKuerzenAufLaenge());
		fProt.prot("Sekundaer Verzeichnisgrenzen beachten                                          :"
				+ isSekundaerGrenzenBeachten());
		fProt.prot("Ignore Case                                                                    :"
				+ isIgnoreCase());
		fProt.prot("Protokoll ohne Header                                                          :"
				+ isProtokollohneHeader());
	}

	/**
	 * Three report forms. Test mode lists all planned counts. XCOPY mode reports only deletions
	 * and points to XCOPY's own output for copy statistics. Otherwise only the non-zero kinds of
	 * actual changes are listed. ProtokollohneHeader suppresses the header.
	 */
	public void zeigenProtokoll() {
		FProt fProt = FProt.instance();

		if (!isProtokollohneHeader()) {
			fProt.prot("Protokoll");
			fProt.prot("---------");
		}
		if (isTest()) {
			if (Anzahl_del_Verz + Anzahl_crea_Verz + Anzahl_del_Datei + Anzahl_crea_Datei + Anzahl_upd_Datei == 0) {
				fProt.prot(getPrimaerVerz() + " und " + getSekundaerVerz() + " identisch");
			} else {
				fProt.prot("Durchzugefuehrende Aenderungen in: " + getSekundaerVerz());
				fProt.prot("Verzeichnisse zu erstellen : " + Anzahl_crea_Verz);
				fProt.prot("              zu loeschen  : " + Anzahl_del_Verz);
				fProt.prot("Dateien       zu erstellen : " + Anzahl_crea_Datei);
				fProt.prot("              zu loeschen  : " + Anzahl_del_Datei);
				fProt.prot("              zu erneuern  : " + Anzahl_upd_Datei);
			}
		} else if (isBenutzenXCOPY()) {
			if (Anzahl_del_Verz + Anzahl_del_Datei == 0) {
				fProt.prot("Keine Verzeichnisse oder Dateien aus '" + getSekundaerVerz() + "' geloescht");
			} else {
				fProt.prot("Durchgefuehrte Aenderungen in: " + getPrimaerVerz());
				fProt.prot("Verzeichnisse geloescht : " + Anzahl_del_Verz);
				fProt.prot("Dateien       geloescht : " + Anzahl_del_Datei);
			}
			fProt.prot("Statistik zur Erstellung und Erneuerung von Dateien siehe XCOPY-output");
		} else if (Anzahl_del_Verz + Anzahl_crea_Verz + Anzahl_del_Datei + Anzahl_crea_Datei + Anzahl_upd_Datei == 0) {
			fProt.prot(getPrimaerVerz() + " und " + getSekundaerVerz() + " identisch");
		} else {
			fProt.prot("Durchgefuehrte Aenderungen in: " + getSekundaerVerz());
			if (Anzahl_crea_Verz > 0) {
				fProt.prot("Verzeichnisse erstellt  : " + Anzahl_crea_Verz);
			}
			if (Anzahl_del_Verz > 0) {
				fProt.prot("Verzeichnisse geloescht : " + Anzahl_del_Verz);
			}
			if (Anzahl_crea_Datei > 0) {
				fProt.prot("Dateien       erstellt  : " + Anzahl_crea_Datei);
			}
			if (Anzahl_del_Datei > 0) {
				fProt.prot("Dateien       geloescht : " + Anzahl_del_Datei);
			}
			if (Anzahl_upd_Datei > 0) {
				fProt.prot("Dateien       erneuert  : " + Anzahl_upd_Datei);
			}
		}
	}
}

package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FBefehl;
import de.dorrira.jfi.Uti.FGregorianCalendar;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Fuehrt einen Befehl aus, fuer einen benannten Vorgang hoechstens nach einem Mindestabstand zur letzten Ausfuehrung
 */
public class FCommand {
	/**
	 * eigentliche Verarbeitung (bei Aufruf nur dieser Klasse aus Command-Line)
	 */
	public static void main(final String[] argv) {
		// Objekt dieser Klasse erzeugen
		FCommand fCommand = new FCommand(argv);
		FProt fProt = FProt.instance();
		FParam fParam = FParam.instance();
		double start = 0;
		// Processing only happens when runVorlauf returns true for the argv-adjusted table, the
		// defaults and the help text.
		if (fParam.runVorlauf(fCommand.ArgTab, fCommand.ArgTabDefault, fCommand
			.getHilfeText())) {
			try {
				// Must come before run, because the argv constructor leaves all fields unset.
				fCommand.setWerteAusArgTab();
				if (fParam.isZeigeZeit()) {
					fProt.prot(
						"Start Verarbeitung " + fCommand.getClass().getSimpleName() + ": "
							+ Futi.getZeit());
					// start is only set when timing is on. The elapsed time is printed under the
					// same condition.
					start = (new java.util.Date()).getTime();
				}
				fCommand.run();
				if (fParam.isZeigeZeit()) {
					double ende = (new java.util.Date()).getTime();
					NumberFormat nf = NumberFormat.getInstance();
					nf.setMaximumFractionDigits(2);
					nf.setMinimumFractionDigits(2);
					fProt.prot(
						"Ende  Verarbeitung " + fCommand.getClass().getSimpleName() + ": "
							+ Futi.getZeit() + ", " + nf.format((ende - start) / 1000) + " Sek.");
				}
			}
			catch (Exception e) {
				// Errors, including those from the command and from storing the timestamp, are
				// only printed. The program still ends normally.
				System.err.println("Fehler in " + fCommand.getClass().toString());
				e.printStackTrace();
			}
		}
	}

	/** alle argument-Eintraege, Werte aus Parametern werden direkt gespeichert alle anderen bleiben auf Default-Werten */
	private String[][] ArgTab;

	/** Original: alle argument-Eintraege mit Default-Werten */
	private final String[][] ArgTabDefault;

	/** von Command auszufuehrender Befehl */
	private String Befehl;

	/** aktiviere Broadcast-Message (soweit das Betriebssystem das unterstuetzt): bis jetzt nur Mac */
	private boolean BroadcastMessage;

	/** zu Befehl zusaetzlich anzuhaengende Parameter */
	private String Parameter;

	/** fruehest wieder einsetzender Zeitpunkt beschrieben durch Minimum zwischen Ausfuehrungen: Stunde */
	private int MinStunden;

	/**
	 * Eigenname fuer Vorgang, der wiederholt werden soll<br>
	 * falls leer, wird ohne Pruefung durchlaufen
	 */
	private String Vorgang;

	/** fruehest wieder einsetzender Zeitpunkt beschrieben durch Minimum zwischen Ausfuehrungen: Tage */
	private int MinTage;

	/** fruehest wieder einsetzender Zeitpunkt beschrieben durch Minimum zwischen Ausfuehrungen: Wochen */
	private int MinWochen;

	/** fruehest wieder einsetzender Zeitpunkt beschrieben durch Minimum zwischen Ausfuehrungen: Monate */
	private int MinMonate;

	private final boolean SetzenWerteInGUInachRun = true;

	private final String Stand = "30.11.2009";

	/**
	 * Default-Konstruktor (fuer GUI)
	 */
	public FCommand() {
		String[][] Tab = FParam.readParameter(getClass().getSimpleName());
		this.ArgTab = FParam.instance().setArgTab(Tab);
		this.ArgTabDefault = FParam.copyArgTab(Tab);
		this.setWerteAusArgTab();
	}

	/**
	 * CommandLine-Konstruktor
	 */
	public FCommand(final String[] argv) {
		String[][] Tab = FParam.readParameter(getClass().getSimpleName());
		this.ArgTab = FParam.instance().setArgTab(Tab);
		// The defaults are copied before argv is applied, so they keep the stored values.
		this.ArgTabDefault = FParam.copyArgTab(this.ArgTab);
		this.ArgTab = FParam.pruefenUndSpeichernParameter(argv, this.ArgTab);
	}

	/**
	 * prueft, ob der Vorgang nach dem Mindestabstand zur letzten gespeicherten Ausfuehrung wieder ausgefuehrt werden darf
	 */
	public boolean checkExec() {
		Futi futi = Futi.instance();
		FProt fProt = FProt.instance();
		// Defaults to allowing execution. Only a stored timestamp that parses and lies after now
		// minus the minimum gap blocks it.
		boolean rc = true;
		// beim Vorgang Pruefung aktiv
		if (this.getVorgang().length() > 0) {
			// The stored entries have the form name, tab, timestamp, one entry per process.
			String[] Vorgaenge = futi.restoreField(Futi.getClassName(this), "Vorgang");
			// pruefen, ob Vorgang gespeichert
			int pos = FString.findFirstString(Vorgaenge, this.getVorgang() + "\t");
			if (pos >= 0) {
				String[] Teile = Vorgaenge[pos].split("\t");
				// The timestamp field is read with day.month.year,hour.minute.second. Single-digit
				// fields are accepted, for example "5.3.2009,8.4.2".
				DateFormat formatZeitPunkt = new SimpleDateFormat("d.M.y,H.m.s");
				// read in the time zone checkSave wrote it in (FGregorianCalendar)
				formatZeitPunkt.setTimeZone(new FGregorianCalendar().getTimeZone());
				Date DatumUhrzeit = new Date();
				boolean DatumGueltig = true;
				try {
					DatumUhrzeit = formatZeitPunkt.parse(Teile[1]);
				}
				catch (ParseException e) {
					// An unparseable timestamp leaves rc true, so the command runs and checkSave
					// overwrites the bad entry.
					DatumGueltig = false;
				}
				// gespeichertes Zeit-Datum gueltig, wird weiter geprueft
				if (DatumGueltig) {
					FGregorianCalendar zeitPunkt = new FGregorianCalendar();
					// letzte Ausfuehrung
					zeitPunkt.setTimeInMillis(DatumUhrzeit.getTime());
					String textL =
						"Letzte Ausfuehrung von >" + this.getVorgang() + "< war am " + zeitPunkt
							.toGermanFormat();
					fProt.prot(textL, 1);
					// naechste Ausfuehrung (naechster ausfuehrbarer Zeitpunkt)
					zeitPunkt.add(Calendar.HOUR_OF_DAY, this.getMinStunden());
					zeitPunkt.add(Calendar.DAY_OF_YEAR, this.getMinTage());
					zeitPunkt.add(Calendar.WEEK_OF_YEAR, this.getMinWochen());
					// All four gaps add up. With every value at 0 the next allowed time equals the
					// last run, so execution is always allowed.
					zeitPunkt.add(Calendar.MONTH, this.MinMonate);
					// soll nicht (noch nicht) ausgefuehrt werden
					if (zeitPunkt.getTimeInMillis() > (new java.util.Date()).getTime()) {
						rc = false;
						String textN =
							"Naechste Ausfuehrung von >" + this.getVorgang() + "< ab "
								+ zeitPunkt.toGermanFormat();
						fProt.prot(textN);
						// Broadcast-Meldungen (nur Mac)
						if (this.isBroadcastMessage() && Futi.isMac()) {
							// terminal-notifier is called three times: a short notice, then the
							// last and the next time.
							FBefehl.aufrufBefehl(
								"terminal-notifier",
								new String[] {
									"-message",
									"Jetzt keine Ausfuehrung von >" + this.getVorgang() + "<",
									"-title",
									this.getVorgang() });
							FBefehl
								.aufrufBefehl("terminal-notifier", new String[] {
									"-message",
									textL.replace(' ', '_'),
									"-title",
									this.getVorgang() });
							FBefehl
								.aufrufBefehl("terminal-notifier", new String[] {
									"-message",
									textN.replace(' ', '_'),
									"-title",
									this.getVorgang() });
						}
					}
				}
			}
		}
		return rc;
	}

	/**
	 * Vorgang registrieren, falls gesetzt
	 */
	public void checkSave() {
		Futi futi = Futi.instance();
		// The timestamp is taken before the check. It must be in a form the parse pattern in
		// checkExec accepts, or the next check treats it as invalid and runs again.
		String zeile = this.getVorgang() + "\t" + new FGregorianCalendar().toGermanFormat();

		if (this.getVorgang().length() > 0) {
			ArrayList<String> Vorgaenge = FString.stringArrayToArrayList(futi.restoreField(
				Futi.getClassName(this),
				"Vorgang"));
			// Like checkExec, this search uses the name followed by the tab.
			int pos = FString.findFirstString(Vorgaenge, this.getVorgang() + "\t");
			// Vorgang ersetzen
			if (pos >= 0) {
				// An existing entry is replaced, so there is at most one timestamp per process, as
				// long as the search finds it.
				Vorgaenge.set(pos, zeile);
			}
			// Vorgang anhaengen
			else {
				Vorgaenge.add(zeile);
			}
			// The whole list is written back, including entries of other processes.
			futi.saveField(
				Futi.getClassName(this),
				"Vorgang",
				FString.arrayListToStringArray(Vorgaenge));
		}
	}

	/**
	 * von Command auszufuehrender Befehl
	 */
	public String getBefehl() {
		return this.Befehl;
	}

	/**
	 * Default-Wert eines Parameters
	 */
	public String getDefault(final String parameter, final String typ) {
		// The default is looked up in ArgTab, which after the argv constructor already contains
		// the command-line values.
		return FParam.getDefault(parameter, typ, this.ArgTab);
	}

	/**
	 * Menuesteuerung und Hilfetext
	 */
	public String[] getHilfeText() {
		return Futi.readResource(this.getClass().getSimpleName() + ".bes");
	}

	/**
	 * fruehest wieder einsetzender Zeitpunkt beschrieben durch Minimum zwischen Ausfuehrungen: Monate
	 */
	public int getMinMonate() {
		return this.MinMonate;
	}

	/**
	 * fruehest wieder einsetzender Zeitpunkt beschrieben durch Minimum zwischen Ausfuehrungen: Stunden
	 */
	public int getMinStunden() {
		return this.MinStunden;
	}

	/**
	 * fruehest wieder einsetzender Zeitpunkt beschrieben durch Minimum zwischen Ausfuehrungen: Tage
	 */
	public int getMinTage() {
		return this.MinTage;
	}

	/**
	 * fruehest wieder einsetzender Zeitpunkt beschrieben durch Minimum zwischen Ausfuehrungen: Wochen
	 */
	public int getMinWochen() {
		return this.MinWochen;
	}

	/**
	 * zu Befehl zusaetzlich anzuhaengende Parameter
	 */
	public String getParameter() {
		return this.Parameter;
	}

	/**
	 * Uebergabe Parameter an Menuesteuerung oder Hilfetext
	 */
	public String[] getParameterBeschreibung() {
		// Built from the defaults, so values given at call time do not appear.
		return FParam.getParameterBeschreibung(this.ArgTabDefault, true, "");
	}

	/**
	 * Version Stand
	 */
	public String getStand() {
		return "30.11.2009";
	}

	/**
	 * Eigenname fuer Vorgang, der wiederholt werden soll<br>
	 * falls leer, wird ohne Pruefung durchlaufen
	 */
	public String getVorgang() {
		return this.Vorgang;
	}

	/** aktiviere Broadcast-Message (soweit das Betriebssystem das unterstuetzt): bis jetzt nur Mac */
	public boolean isBroadcastMessage() {
		return this.BroadcastMessage;
	}

	public boolean isSetzenWerteInGUInachRun() {
		// Returns a literal matching the constant field. Only the return value here reaches
		// callers.
		return true;
	}

	public void run() {
		FProt fProt = FProt.instance();
		// The command runs only if checkExec allows it. The timestamp is stored only after the
		// call returns without an exception.
		if (this.checkExec()) {
			// Befehl ausgeben
			fProt.prot("Befehl:" + this.getBefehl() + ", Parameter:" + this.getParameter());
			// Befehl ausfuehren
			fProt.prot(FBefehl.aufrufBefehl(this.getBefehl(), this.getParameter().split(" "), 2));
			// Ausfuehrung des Vorgangs speichern
			this.checkSave();
		}
	}

	/**
	 * von Command auszufuehrender Befehl
	 */
	public void setBefehl() {
		this.Befehl = FParam.getStringParameter("Befehl", ArgTab);
	}

	/**
	 * Kein Aufruf aus main
	 */
	public void setBefehl(final String Befehl_) {
		FParam.instance();
		this.Befehl = FParam.checkStringParameter("Befehl", Befehl_, this.ArgTab);
	}

	/** aktiviere Broadcast-Message (soweit das Betriebssystem das unterstuetzt): bis jetzt nur Mac */
	public void setBroadcastMessage() {
		this.BroadcastMessage = FParam.getBooleanParameter("BroadcastMessage", ArgTab);
	}

	/** aktiviere Broadcast-Message (soweit das Betriebssystem das unterstuetzt): bis jetzt nur Mac */
	public void setBroadcastMessage(final boolean BroadcastMessage_) {
		this.BroadcastMessage = BroadcastMessage_;
	}

	/**
	 * fruehest wieder einsetzender Zeitpunkt beschrieben durch Minimum zwischen Ausfuehrungen: Monate
	 */
	public void setMinMonate() {
		this.MinMonate = FParam.getIntParameter("MinMonate", ArgTab);
	}

	/**
	 * fruehest wieder einsetzender Zeitpunkt beschrieben durch Minimum zwischen Ausfuehrungen: Monate
	 */
	public void setMinMonate(final int MinMonate_) {
		FParam.instance();
		this.MinMonate = FParam.checkIntParameter("MinMonate", MinMonate_, this.ArgTab);
	}

	/**
	 * fruehest wieder einsetzender Zeitpunkt beschrieben durch Minimum zwischen Ausfuehrungen: Monate
	 */
	public void setMinMonate(final String MinMonate_) {
		// The String variant lets the GUI pass text. Checking and conversion to int are left to
		// checkIntParameter.
		this.MinMonate = FParam.checkIntParameter("MinMonate", MinMonate_, this.ArgTab);
	}

	/**
	 * fruehest wieder einsetzender Zeitpunkt beschrieben durch Minimum zwischen Ausfuehrungen: Stunden
	 */
	public void setMinStunden() {
		this.MinStunden = FParam.getIntParameter("MinStunden", ArgTab);
	}

	/**
	 * fruehest wieder einsetzender Zeitpunkt beschrieben durch Minimum zwischen Ausfuehrungen: Stunden
	 */
	public void setMinStunden(final int MinStunden_) {
		FParam.instance();
		this.MinStunden = FParam.checkIntParameter("MinStunden", MinStunden_, this.ArgTab);
	}

	/**
	 * fruehest wieder einsetzender Zeitpunkt beschrieben durch Minimum zwischen Ausfuehrungen: Stunden
	 */
	public void setMinStunden(final String MinStunden_) {
		this.MinStunden = FParam.checkIntParameter("MinStunden", MinStunden_, this.ArgTab);
	}

	/**
	 * fruehest wieder einsetzender Zeitpunkt beschrieben durch Minimum zwischen Ausfuehrungen: Tage
	 */
	public void setMinTage() {
		this.MinTage = FParam.getIntParameter("MinTage", ArgTab);
	}

	/**
	 * fruehest wieder einsetzender Zeitpunkt beschrieben durch Minimum zwischen Ausfuehrungen: Tage
	 */
	public void setMinTage(final int MinTage_) {
		FParam.instance();
		this.MinTage = FParam.checkIntParameter("MinTage", MinTage_, this.ArgTab);
	}

	/**
	 * fruehest wieder einsetzender Zeitpunkt beschrieben durch Minimum zwischen Ausfuehrungen: Tage
	 */
	public void setMinTage(final String MinTage_) {
		this.MinTage = FParam.checkIntParameter("MinTage", MinTage_, this.ArgTab);
	}

	/**
	 * fruehest wieder einsetzender Zeitpunkt beschrieben durch Minimum zwischen Ausfuehrungen: Wochen
	 */
	public void setMinWochen() {
		this.MinWochen = FParam.getIntParameter("MinWochen", ArgTab);
	}

	/**
	 * fruehest wieder einsetzender Zeitpunkt beschrieben durch Minimum zwischen Ausfuehrungen: Wochen
	 */
	public void setMinWochen(final int MinWochen_) {
		FParam.instance();
		this.MinWochen = FParam.checkIntParameter("MinWochen", MinWochen_, this.ArgTab);
	}

	/**
	 * fruehest wieder einsetzender Zeitpunkt beschrieben durch Minimum zwischen Ausfuehrungen: Wochen
	 */
	public void setMinWochen(final String MinWochen_) {
		this.MinWochen = FParam.checkIntParameter("MinWochen", MinWochen_, this.ArgTab);
	}

	/**
	 * zu Befehl zusaetzlich anzuhaengende Parameter
	 */
	public void setParameter() {
		this.Parameter = FParam.getStringParameter("Parameter", ArgTab);
	}

	/**
	 * Kein Aufruf aus main
	 */
	public void setParameter(final String Parameter_) {
		FParam.instance();
		this.Parameter = FParam.checkStringParameter("Parameter", Parameter_, this.ArgTab);
	}

	/**
	 * Eigenname fuer Vorgang, der wiederholt werden soll
	 */
	public void setVorgang() {
		this.Vorgang = FParam.getStringParameter("Vorgang", ArgTab);
	}

	/**
	 * Eigenname fuer Vorgang, der wiederholt werden soll
	 */
	public void setVorgang(final String Vorgang_) {
		FParam.instance();
		this.Vorgang = FParam.checkStringParameter("Vorgang", Vorgang_, this.ArgTab);
	}

	/**
	 * Uebernahme komplett in Felder zur Weiterverarbeitung
	 */
	public void setWerteAusArgTab() {
		// Werte aus FParam.ArgTab in Attribute
		this.setBefehl();
		this.setParameter();
		this.setVorgang();
		// The order of these calls does not matter, because each setter only reads its own entry
		// from ArgTab.
		this.setBroadcastMessage();
		this.setMinStunden();
		this.setMinTage();
		this.setMinWochen();
		this.setMinMonate();
	}

	/**
	 * Parameter der Klasse protokollieren
	 */
	public void zeigenParameter() {
		FProt fProt = FProt.instance();
		fProt.prot("auszufuehrender Befehl                         :" + this.getBefehl());
		fProt.prot("Parameter                                      :" + this.getParameter());
		fProt.prot("Vorgang                                        :" + this.getVorgang());
		fProt.prot("Anzahl Broadcast Meldungen (bisher nur auf Mac):" + this.isBroadcastMessage());
		fProt.prot("Vorgang wiederholen fruehestens nach s Stunden :" + this.getMinStunden());
		fProt.prot("Vorgang wiederholen fruehestens nach t Tagen   :" + this.getMinTage());
		fProt.prot("Vorgang wiederholen fruehestens nach w Wochen  :" + this.getMinWochen());
		fProt.prot("Vorgang wiederholen fruehestens nach m Monaten :" + this.getMinMonate());
	}
}

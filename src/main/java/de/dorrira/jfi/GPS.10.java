/*
 * Holds the settings for processing tab-separated track files and filters track lines. Each
 * parameter setter comes in overloads: one with no arguments loads the value under the field's own
 * name from ArgTab through FParam, and the others store a given value, some of them after passing
 * it through an FParam check against the same table. setWerteAusArgTab loads the whole set in one
 * fixed sequence, and zeigenParameter writes it to the FProt protocol. skipNichtrelevante drops
 * track lines that have no timestamp, zero-speed lines and free-standing lines, then logs the
 * counts.
 */
package de.dorrira.jfi;
import de.dorrira.jfi.Uti.FGregorianCalendar;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Library for Track Files.
 */
public class GPS {
	private String   SiestaVon;
	private String   SiestaBis;
	private String   MokkaVon;
	private String   DBNameGeonames;
	private String   MokkaBis;
	private String   ZusaetzlicheAusgabedatei;
	private String   OrtAnordnung;
	private boolean  NoTimeStamp;
	private boolean  NoCVS;
	private int      ReduceFaktor;
	private int      RundenPOIs;
	private int      RundenPOIsMinuten;
	private int      RundenEtappe;
	private int      RundenEtappeMinuten;
	private int      Waypoints;
	private boolean  ReduceTrackpoints;
	private boolean  NoFreeStanding;
	private boolean  NichtUebernommeneProtokollieren;
	private int      POIs;
	private boolean  NoNullSpeed;
	private boolean  OnlyTimeStamp;
	private boolean  SortTimeStamp;
	/**
	 * Parameter table that every table-based setter hands to FParam, together with the parameter
	 * name as the key.
	 */
	private String[][] ArgTab;

	/**
	 * The String overloads pass the caller's text to FParam.checkTimeParameter under the same key;
	 * the mitDefault flag is only forwarded.
	 */
	public void setMokkaBis(final String p, final boolean mitDefault) {
		MokkaBis = FParam.checkTimeParameter("MokkaBis", p, mitDefault, ArgTab);
	}

	public void setMokkaVon() {
		MokkaVon = FParam.getTimeParameter("MokkaVon", ArgTab);
	}

	public void setMokkaVon(final String p) {
		MokkaVon = FParam.checkTimeParameter("MokkaVon", p, ArgTab);
	}

	public void setMokkaVon(final String p, final boolean mitDefault) {
		MokkaVon = FParam.checkTimeParameter("MokkaVon", p, mitDefault, ArgTab);
	}

	public void setNameGeoname() {
		DBNameGeonames = FParam.getStringParameter("DBNameGeonames", ArgTab);
	}

	public void setNichtUebernommeneProtokollieren() {
		NichtUebernommeneProtokollieren = FParam.getBooleanParameter("NichtUebernommeneProtokollieren", ArgTab);
	}

	public void setNichtUebernommeneProtokollieren(final boolean p) {
		NichtUebernommeneProtokollieren = p;
	}

	public void setNoCVS() {
		NoCVS = FParam.getBooleanParameter("NoCVS", ArgTab);
	}

	public void setNoCVS(final boolean p) {
		NoCVS = p;
	}

	public void setNoFreeStanding() {
		NoFreeStanding = FParam.getBooleanParameter("NoFreeStanding", ArgTab);
	}

	public void setNoFreeStanding(final boolean p) {
		NoFreeStanding = p;
	}

	public void setNoNullSpeed() {
		NoNullSpeed = FParam.getBooleanParameter("NoNullSpeed", ArgTab);
	}

	public void setNoNullSpeed(final boolean p) {
		NoNullSpeed = p;
	}

	public void setNoTimeStamp() {
		NoTimeStamp = FParam.getBooleanParameter("NoTimeStamp", ArgTab);
	}

	public void setNoTimeStamp(final boolean p) {
		NoTimeStamp = p;
	}

	public void setOnlyTimeStamp() {
		OnlyTimeStamp = FParam.getBooleanParameter("OnlyTimeStamp", ArgTab);
	}

	public void setOnlyTimeStamp(final boolean p) {
		OnlyTimeStamp = p;
	}

	public void setOrtAnordnung() {
		OrtAnordnung = FParam.getStringParameter("OrtAnordnung", ArgTab);
	}

	public void setOrtAnordnung(final String p) {
		OrtAnordnung = FParam.checkStringParameter("OrtAnordnung", p, ArgTab);
	}

	public void setPOIs() {
		POIs = FParam.getIntParameter("POIs", ArgTab);
	}

	/**
	 * The int and String overloads both go through FParam.checkIntParameter, so the same rule
	 * applies to a number given directly or as text.
	 */
	public void setPOIs(final int p) {
		POIs = FParam.checkIntParameter("POIs", p, ArgTab);
	}

	public void setPOIs(final String p) {
		POIs = FParam.checkIntParameter("POIs", p, ArgTab);
	}

	public void setReduceFaktor() {
		ReduceFaktor = FParam.getIntParameter("ReduceFaktor", ArgTab);
	}

	public void setReduceFaktor(final int p) {
		ReduceFaktor = FParam.checkIntParameter("ReduceFaktor", p, ArgTab);
	}

	public void setReduceFaktor(final String p) {
		ReduceFaktor = FParam.checkIntParameter("ReduceFaktor", p, ArgTab);
	}

	public void setReduceTrackpoints() {
		ReduceTrackpoints = FParam.getBooleanParameter("ReduceTrackpoints", ArgTab);
	}

	public void setReduceTrackpoints(final boolean p) {
		ReduceTrackpoints = p;
	}

	public void setRundenEtappe() {
		RundenEtappe = FParam.getIntParameter("RundenEtappe", ArgTab);
	}

	public void setRundenEtappe(final int p) {
		RundenEtappe = FParam.checkIntParameter("RundenEtappe", p, ArgTab);
	}

	public void setRundenEtappe(final String p) {
		RundenEtappe = FParam.checkIntParameter("RundenEtappe", p, ArgTab);
	}

	/**
	 * Unlike the public RundenEtappe setters, this stores the value without any FParam check.
	 */
	private void setRundenEtappeMinuten(final int p) {
		RundenEtappeMinuten = p;
	}

	public void setRundenPOIs() {
		RundenPOIs = FParam.getIntParameter("RundenPOIs", ArgTab);
	}

	public void setRundenPOIs(final int p) {
		RundenPOIs = FParam.checkIntParameter("RundenPOIs", p, ArgTab);
	}

	public void setRundenPOIs(final String p) {
		RundenPOIs = FParam.checkIntParameter("RundenPOIs", p, ArgTab);
	}

	/**
	 * Stores the value directly, with no FParam check, unlike the RundenPOIs setters.
	 */
	private void setRundenPOIsMinuten(final int p) {
		RundenPOIsMinuten = p;
	}

	public void setSiestaBis() {
		SiestaBis = FParam.getTimeParameter("SiestaBis", ArgTab);
	}

	public void setSiestaBis(final String p) {
		SiestaBis = FParam.checkTimeParameter("SiestaBis", p, ArgTab);
	}

	public void setSiestaBis(final String p, final boolean mitDefault) {
		SiestaBis = FParam.checkTimeParameter("SiestaBis", p, mitDefault, ArgTab);
	}

	public void setSiestaVon() {
		SiestaVon = FParam.getTimeParameter("SiestaVon", ArgTab);
	}

	public void setSiestaVon(final String p) {
		SiestaVon = FParam.checkTimeParameter("SiestaVon", p, ArgTab);
	}

	public void setSiestaVon(final String p, final boolean mitDefault) {
		SiestaVon = FParam.checkTimeParameter("SiestaVon", p, mitDefault, ArgTab);
	}

	public void setSortTimeStamp() {
		SortTimeStamp = FParam.getBooleanParameter("SortTimeStamp", ArgTab);
	}

	public void setSortTimeStamp(final boolean p) {
		SortTimeStamp = p;
	}

	public void setWaypoints() {
		Waypoints = FParam.getIntParameter("Waypoints", ArgTab);
	}

	public void setWaypoints(final int p) {
		Waypoints = FParam.checkIntParameter("Waypoints", p, ArgTab);
	}

	public void setWaypoints(final String p) {
		Waypoints = FParam.checkIntParameter("Waypoints", p, ArgTab);
	}

	/**
	 * Reloads each parameter from ArgTab, replacing any value stored earlier through the typed
	 * setters. The minute fields are not part of this load.
	 */
	public void setWerteAusArgTab() {
		setFunktion();
		setEingabedatei();
		setCharsetEingabe();
		setEingabeverzeichnis();
		setAusgabedatei();
		setCharsetAusgabe();
		setDBNameGeonames();
		setGeonameOffline();
		setNoCVS();
		setNoTimeStamp();
		setNoNullSpeed();
		setNoFreeStanding();
		setNichtUebernommeneProtokollieren();
		setSortTimeStamp();
		setOnlyTimeStamp();
		setWaypoints();
		setPOIs();
		setRundenPOIs();
		setKommentarWaypoints();
		setKorrekturZeitTrack();
		setKorrekturZeitPOI();
		setReduceTrackpoints();
		setReduceFaktor();
		setAbstandPunkte();
		setDBNameFotos();
		setDBNameReisen();
		setBreakDauer();
		setSiestaVon();
		setSiestaBis();
		setMokkaVon();
		setMokkaBis();
		setAllePause();

		setRundenEtappe();

		setEinwohnerStadtGross10T();
		setAbstandStadtGross();
		setEinwohnerStadtMittel1T();
		setAbstandStadtMittel();
		setEinwohnerStadtKlein100();
		setAbstandStadtKlein();

		setOrtAnordnung();
		setGeoDataAbSpalteAbEins();
		setGeoDataArt();
		setIgnoreGeoData();
	}

	public void setZusaetzlicheAusgabedatei(final String p) {
		ZusaetzlicheAusgabedatei = p;
	}

	/**
	 * Splits each line on tabs and reads field 3 as the timestamp and field 4 as the speed. Lines
	 * that are kept stay in input order. The free-standing pass runs inside the same branch, so it
	 * needs NoNullSpeed or OnlyTimeStamp to be set as well.
	 */
	private String[] skipNichtrelevante(final String[] csv) {
		int azNoTime = 0;
		int azNoSpeed = 0;
		int azFreistehend = 0;
		final ArrayList<String> work = new ArrayList<>();
		final ArrayList<String> del = new ArrayList<>();
		// Formats only the counts in the summary, with locale grouping; for example, 12345 prints
		// as "12,345" in an English locale.
		final NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(0);
		nf.setGroupingUsed(true);
		// Before parsing, 'T' and 'Z' become spaces, so an ISO stamp reads as date space time
		// space. parse stops after the seconds, so the trailing space does no harm. Only
		// differences between times are used, so the parse zone matters only across offset
		// changes.
		final DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// One calendar is reused for all three conversions, so each time is read into a local
		// right after it is set.
		final FGregorianCalendar zeit = new FGregorianCalendar();
		if (this.isNoNullSpeed() || this.isOnlyTimeStamp()) {
			// Five minutes in milliseconds, which is 300000.
			long abstand = 1000*60*5;
			for (int i = 0; i < csv.length; i++) {
				boolean punktUebernehmen = true; // erstmal alles übernehmen
				final String[] teile = csv[i].split("\t");

				if (this.isOnlyTimeStamp()) {
					// Three or fewer fields means there is no index 3. split drops trailing empty
					// fields, so "a\tb\tc\t" also counts as having no timestamp.
					if (teile.length <= 3) {
						punktUebernehmen = false;
						del.add("kein Timestamp\t" + csv[i]);
						azNoTime++;
					}
				}

				if (punktUebernehmen && this.isNoNullSpeed()) {
					// The speed test is a string prefix check on field 4, so "0.0", "0.00" and
					// "0.05" all match, while "0" does not. A single-line input has no
					// neighbour, so its point is kept.
					if (teile.length > 4 && teile[4].startsWith("0.0") && csv.length > 1) {
						// Neighbours are taken from the unfiltered input. The first line compares
						// with the second line on both sides and the last line with the one before
						// it on both sides.
						final String[] teileVgl1 = csv[i == 0 ? i + 1 : i - 1].split("\t");
						final String[] teileVgl2 = csv[i == csv.length - 1 ? i - 1 : i + 1].split("\t");
						// If either neighbour has no timestamp field, the time-gap test is
						// skipped, but the neighbour-speed tests below still apply.
						if (teileVgl1.length > 3 && teileVgl2.length > 3) {
							try {
								zeit.setTime(dateTimeFormat.parse(teileVgl1[3].replace('T', ' ').replace('Z', ' ')));
								long timeVgl1 = zeit.getTimeInMillis();
								zeit.setTime(dateTimeFormat.parse(teile[3].replace('T', ' ').replace('Z', ' ')));
								long time = zeit.getTimeInMillis();
								zeit.setTime(dateTimeFormat.parse(teileVgl2[3].replace('T', ' ').replace('Z', ' ')));
								long timeVgl2 = zeit.getTimeInMillis();
								// Both gaps must be strictly over five minutes. For example, with
								// neighbours at 10:00 and 10:07 and the point at 10:06, the gaps
								// are 6 and 1 minutes, so the point survives this test. For the
								// first or last line, both sides are the same neighbour, so one
								// gap decides.
								if (Math.abs(time - timeVgl1) > abstand && Math.abs(timeVgl2 - time) > abstand) {
									punktUebernehmen = false;
									del.add("Speed=0.0 und im Abstand von 5 Minuten gibt es keine Punkte\t" + csv[i]);
								}
							} catch (ParseException e) {
								// macht nichts
							}
						}
						// Neighbours come from the unfiltered input, so in a run of two or more
						// zero-speed lines every line is dropped, because each one has a
						// zero-speed neighbour inside the run.
						if (punktUebernehmen && (teileVgl1.length > 4 && teileVgl1[4].startsWith("0.0"))) {
							// voran geht ein Punkt mit 0.0
							punktUebernehmen = false;
							del.add("Speed=0.0 und Punkt mit Speed=0.0 geht voran\t"+csv[i]);
						}
						if (punktUebernehmen && (teileVgl2.length > 4 && teileVgl2[4].startsWith("0.0"))) {
							// danach folgt ein Punkt mit 0.0
							punktUebernehmen = false;
							del.add("Speed=0.0 und Punkt mit Speed=0.0 folgt\t"+csv[i]);
						}
						// Counted once per dropped line, whichever of the three reasons applied.
						if (!punktUebernehmen) {
							azNoSpeed++;
						}
					}
				}
				if (punktUebernehmen) {
					work.add(csv[i]);
				}
			}
			// Runs only when more than two lines survived, so that each checked line has a
			// neighbour other than itself. The gap limit is the break duration in minutes
			// converted to milliseconds; for example, 60 gives 3600000.
			if (this.isNoFreeStanding() && work.size() > 2) {
				int i = 0;
				abstand = this.getBreakDauer() * 60*1000;
				// The list is changed while it is walked. After remove(i), the index stays put so
				// the following line moves into slot i. Neighbours are read from the already
				// thinned list, so a removal changes the previous neighbour of the line checked
				// next.
				while (i < work.size()) {
					int i2 = i == 0 ? i + 1 : i - 1;
					final String[] teileVgl1 = work.get(i2).split("\t");
					final String[] teile = work.get(i).split("\t");
					i2 = i == work.size() - 1 ? i - 1 : i + 1;
					final String[] teileVgl2 = work.get(i2).split("\t");
					// Lines whose neighbours lack a timestamp are kept and skipped over.
					if (teileVgl1.length > 3 && teileVgl2.length > 3) {

						try {
							zeit.setTime(dateTimeFormat.parse(teileVgl1[3].replace('T', ' ').replace('Z', ' ')));
							long timeVgl1 = zeit.getTimeInMillis();
							zeit.setTime(dateTimeFormat.parse(teile[3].replace('T', ' ').replace('Z', ' ')));
							long time = zeit.getTimeInMillis();
							zeit.setTime(dateTimeFormat.parse(teileVgl2[3].replace('T', ' ').replace('Z', ' ')));
							long timeVgl2 = zeit.getTimeInMillis();
							if (Math.abs(time - timeVgl1) > abstand && Math.abs(timeVgl2 - time) > abstand) {
								del.add("freistehend (Abstand mehr als 1 Stunde)\t"+work.get(i));
								work.remove(i);
								azFreistehend++;
								continue;
							}
						} catch (ParseException e) {
							// macht nichts
						}
						// Reached when the gap test keeps the line or its timestamp fails to
						// parse, so such lines stay.
						i++;

					} else {
						i++;
					}
				}
			}

		}
		// The per-line reasons are written only on request; the summary below is always written.
		if ( this.isNichtUebernommeneProtokollieren()) {
			FProt.instance().prot(del);
		}

		// del holds one entry per dropped line, so its size is the total skipped. For example,
		// 1200 lines with 3 dropped gives "1,200 Punkte geprueft, 3 Punkte uebersprungen", and
		// exactly 1 uses the singular "Punkt".
		FProt.instance().prot(nf.format(csv.length) + " Punkte geprueft, " + nf.format(del.size()) + " Punkt" + (del.size() == 1 ? "" : "e") + " uebersprungen (Speed=0.0: " + nf.format(azNoSpeed) + ", freistehend: " + nf.format(azFreistehend)+", Zeit fehlt: "+nf.format(azNoTime)+")");
		// Only lines in work are returned. When neither filter flag is set, nothing is added to
		// work.
		return FString.arrayListToStringArray(work);
	}

	/**
	 * Writes one protocol line per parameter. The labels are padded to a fixed width so that the
	 * values line up after the colons. Values are only read, never changed.
	 */
	public void zeigenParameter() {
		final FProt fProt = FProt.instance();
		fProt.prot("Funktion                     :" + this.getFunktion());
		fProt.prot("Eingabedatei                 :" + this.getEingabedatei());
		fProt.prot("Charset Eingabe              :" + this.getCharsetEingabe());
		fProt.prot("Eingabeverzeichnis           :" + this.getEingabeverzeichnis());
		fProt.prot("Ausgabedatei                 :" + this.getAusgabedatei());
		fProt.prot("Charset Ausgabe              :" + this.getCharsetAusgabe());
		fProt.prot("Geonames-DB                  :" + this.getDBNameGeonames());
		fProt.prot("GeonamesOffline              :" + this.isGeonameOffline());
		fProt.prot("NoCVS                        :" + this.isNoCVS());
		fProt.prot("NoTimeStamp                  :" + this.isNoTimeStamp());
		fProt.prot("NoNullSpeed                  :" + this.isNoNullSpeed());
		fProt.prot("keine freistehenden Punkte   :" + this.isNoFreeStanding());
		fProt.prot("Protokoll Skip               :" + this.isNichtUebernommeneProtokollieren());
		fProt.prot("SortTimeStamp                :" + this.isSortTimeStamp());
		fProt.prot("OnlyTimeStamp                :" + this.isOnlyTimeStamp());
		fProt.prot("Waypoints                    :" + this.getWaypoints());
		fProt.prot("POIs                         :" + this.getPOIs());
		fProt.prot("RundenPOIs                   :" + this.getRundenPOIs());
		fProt.prot("Kommentar Wegpunkte          :" + this.getKommentarWaypoints());
		fProt.prot("Korrekturzeit Track          :" + this.getKorrekturZeitTrack());
		fProt.prot("Korrekturzeit POI            :" + this.getKorrekturZeitPOI());
		fProt.prot("Punkte reduzieren            :" + this.isReduceTrackpoints());
		fProt.prot("Punkte 1/Faktor reduzieren   :" + this.getReduceFaktor());
		fProt.prot("Abstand Punkte Ortswechsel   :" + this.getAbstandPunkte());
		fProt.prot("Foto-DB                      :" + this.getDBNameFotos());
		fProt.prot("Reisen-DB                    :" + this.getDBNameReisen());
		fProt.prot("Pausenlaenge                 :" + this.getBreakDauer());
		fProt.prot("SiestaVon                    :" + this.getSiestaVon());
		fProt.prot("SiestaBis                    :" + this.getSiestaBis());
		fProt.prot("MokkaVon                     :" + this.getMokkaVon());
		fProt.prot("MokkaBis                     :" + this.getMokkaBis());
		fProt.prot("Siesta und Mokka ist Pause   :" + this.isAllePause());
		fProt.prot("Runden Etappe                :" + this.getRundenEtappe());
		fProt.prot("Einw. Grossstadt             :" + this.getEinwohnerStadtGross10T());
		fProt.prot("Abst. Grossstadt             :" + this.getAbstandStadtGross());
		fProt.prot("Einw. Stadt mittel           :" + this.getEinwohnerStadtMittel1T());
		fProt.prot("Abst. Stadt mittel           :" + this.getAbstandStadtMittel());
		fProt.prot("Einw. Kleinstadt             :" + this.getEinwohnerStadtKlein100());
		fProt.prot("Abst. Stadt klein            :" + this.getAbstandStadtKlein());
		fProt.prot("Anordnung Ort und Ortsteil   :" + this.getOrtAnordnung());
		fProt.prot("Ortsdaten ab Spalte          :" + this.getGeoDataAbSpalteAbEins());
		fProt.prot("GeoData Art                  :" + this.getGeoDataArt());
		fProt.prot("Ignoriere vorhandene Geodaten:" + this.isIgnoreGeoData());
	}

}

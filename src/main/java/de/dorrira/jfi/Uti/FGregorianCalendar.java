package de.dorrira.jfi.Uti;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class FGregorianCalendar extends GregorianCalendar {
	private static final long	serialVersionUID	= 1L;

	/**
	 * Wandelt einen Zeitpunkt in einen sortierbaren String aus sieben Buchstaben um. Vor 1900 wird "aaaaaaa", nach 2060
	 * "zzzzzzz" geliefert.
	 * 
	 * @param jahr
	 * @param monat 1 - 12
	 * @param tag
	 * @param stunde
	 * @param minute
	 * @param sekunde
	 * @return sortierbarer String
	 */
	public static String getZeit2StringSortierbar( int jahr, int monat, int tag, int stunde, int minute, int sekunde ) {
		// Digit table for base 26: index 0 is 'a', 25 is 'z', so letter order follows numeric
		// order.
		final char tab[] = { 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r',
				's', 't', 'u', 'v', 'w', 'x', 'y', 'z' };
		String rc = "";
		long dez = 0;
		if ( jahr < 1900 ) {
			rc = "aaaaaaa";
		} else if ( jahr <= 2060 ) {
			/* Zuerst in double rechnen, damit ein Überlauf von int erkannt wird */
			double dezfloat = FMath.checkRange( sekunde, 0, 59 ) + 60 * FMath.checkRange( minute, 0, 59 )
					+ 3600 * FMath.checkRange( stunde, 0, 23 ) + 86400 * FMath.checkRange( tag - 1, 0, 30 )
					+ 2678400 * FMath.checkRange( monat - 1, 0, 11 )
					+ 32140800.0 * FMath.checkRange( jahr - 1970, 0, 100 );
			// Above int range the lowest base-26 digit is split off in double first, so the rest
			// fits into a long.
			if (dezfloat > Integer.MAX_VALUE) {
				rc = tab[ (int) ( dezfloat % 26 ) ] + rc;
				dez = (long) ( dezfloat  / 26);
			} else {
				dez = FMath.checkRange( sekunde, 0, 59 ) + 60 * FMath.checkRange( minute, 0, 59 )
					+ 3600 * FMath.checkRange( stunde, 0, 23 ) + 86400 * FMath.checkRange( tag - 1, 0, 30 )
					+ 2678400 * FMath.checkRange( monat - 1, 0, 11 ) + 32140800 * FMath.checkRange( jahr - 1970, 0, 100 );
			} // if dezfloat
			// Writes base-26 digits from least to most significant; the leading digit is written
			// after the loop.
			long dezDecr = dez / 26;
			while ( dezDecr > 0 ) {
				rc = tab[ (int) ( dez % 26 ) ] + rc;
				dez = dezDecr;
				dezDecr = dez / 26;
			}
			// Left-pads with 'a' (digit 0) and then keeps the last seven characters, so every
			// result has the same length and sorts as text.
			rc = "aaaaaa" + tab[ (int) ( dez % 26 ) ] + rc;
			rc = rc.substring( rc.length() - 7 );
		} else {
			rc = "zzzzzzz";
		}
		return rc;
	}

	private final HashMap<String, String>	Table			= new HashMap<String, String>();
	private final HashMap<String, String>	arbeitsfrei		= new HashMap<String, String>();
	private final String					Wochentage[]	= { "Sonntag", "Montag", "Dienstag", "Mittwoch",
															"Donnerstag", "Freitag", "Samstag" };
	private final String					Jahreszeiten[]	= { "Frühjahr", "Sommer", "Herbst", "Winter" };
	private final String					Monate[]		= { "Januar", "Februar", "März", "April", "Mai", "Juni", "Juli",
																"August", "September", "Oktober", "November", "Dezember" };

	/* Sommerzeit vom letzten Sonntag im März bis zum letzten Sonntag im Oktober, Umstellung jeweils 1:00 UTC */
	private final SimpleTimeZone			Sommerzeit		= new SimpleTimeZone(
																3600000,
																"Europe/Berlin",
																2, -1, 1, 3600000, 2,
																9, -1, 1, 3600000, 2, 3600000 );

	public FGregorianCalendar() {
		super(TimeZone.getTimeZone("Europe/Berlin"));
	}

	public FGregorianCalendar( int year, int month, int date ) {
		super( year, month, date );
	}

	public FGregorianCalendar( int year, int month, int date, int hour, int minute ) {
		super( year, month, date, hour, minute );
	}

	public FGregorianCalendar( int year, int month, int date, int hour, int minute, int second ) {
		super( year, month, date, hour, minute, second );
	}

	public FGregorianCalendar( Locale aLocale ) {
		super( aLocale );
	}

	public FGregorianCalendar( TimeZone zone ) {
		super( zone );
	}

	public FGregorianCalendar( TimeZone zone, Locale aLocale ) {
		super( zone, aLocale );
	}

	/**
	 * The zone is set before the time, so the fields are computed for Berlin.
	 */
	public FGregorianCalendar(long DateLong) {
		this.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));
		this.setTime(DateLong);
	}
	


	/**
	 * Berechnung der Sonnenauf- und -untergänge. Beginnend mit dem ersten Montag des Jahres werden alle Montage eines Jahres berechnet, danach wird das ursprüngliche Datum wieder gesetzt
	 * 
	 * @param Breite geographische Breite des Ortes mit Grad und Minuten HIER ACHTUNG Darstellung als 67.2 ist 67 Grad UND 20 Minuten
	 * @param Laenge geographische Länge des Ortes mit Grad und Minuten HIER ACHTUNG Darstellung als 53.0 ist 53 Grad UND 0 Minuten
	 * @Param Art: A Sonnenaufgang U Sonnenuntergang B beides, sonst Sonnenaufgang
	 * @return ein StringArray mit allen Montagen und den Sonnenaufgängen und -untergängen
	 */
	public String[] berechnenSonnenaufUnduntergaengeAlleMontageEinesJahres(int Jahr, double Breite, double Laenge, char Art) {

		// The current time is saved because the loop moves this calendar. It is restored at the
		// end.
		Date aktTime = this.getTime();
		// A year has at most 53 Mondays, so 60 slots are enough. The result is trimmed to Anzahl.
		String[] Montage = new String[60];
		int[] Stunde_Minuten;
		int Anzahl = 0;

		this.set(Calendar.YEAR, Jahr);
		this.set(Calendar.MONTH, 0);
		this.set(Calendar.DAY_OF_MONTH, 1);
		// Weekday 2 is Monday, so this steps forward to the first Monday of the year.
		while (this.get(Calendar.DAY_OF_WEEK) != 2) {
			this.add(Calendar.DAY_OF_MONTH, 1);
		}
		do {
			// Uses the date this calendar is currently set to, so it must be called after the
			// calendar is moved to the Monday.
			Stunde_Minuten = berechnenSonnenaufUnduntergang(Breite, Laenge);
			switch (Art) {
			case 'A': {
				this.set(Calendar.HOUR_OF_DAY, Stunde_Minuten[0]);
				this.set(Calendar.MINUTE, Stunde_Minuten[1]);
				Montage[Anzahl++] = this.toGermanFormat('K') + " Sonnenaufgang " + this.get(Calendar.HOUR_OF_DAY) + this.toGermanFormat().substring(13, 16);
			} break;
			case 'U': {
				this.set(Calendar.HOUR_OF_DAY, Stunde_Minuten[2]);
				this.set(Calendar.MINUTE, Stunde_Minuten[3]);
				// In the default format "dd.mm.yyyy,hh.mm.ss", characters 11 to 15 are "hh.mm".
				Montage[Anzahl++] = this.toGermanFormat('K') + " Sonnenuntergang " + this.toGermanFormat().substring(11, 16);
			} break;
			case 'B': {
				this.set(Calendar.HOUR_OF_DAY, Stunde_Minuten[0]);
				this.set(Calendar.MINUTE, Stunde_Minuten[1]);
				Montage[Anzahl] = this.toGermanFormat('K') + " Sonnenaufgang " + this.get(Calendar.HOUR_OF_DAY) + this.toGermanFormat().substring(13, 16);
				
				this.set(Calendar.HOUR_OF_DAY, Stunde_Minuten[2]);
				this.set(Calendar.MINUTE, Stunde_Minuten[3]);
				// Appends to the entry written just above. Anzahl is increased only here, so both
				// times end up in one line.
				Montage[Anzahl++] += ", Sonnenuntergang " + this.toGermanFormat().substring(11, 16);
			} break;
			default: {
				this.set(Calendar.HOUR_OF_DAY, Stunde_Minuten[0]);
				this.set(Calendar.MINUTE, Stunde_Minuten[1]);
				Montage[Anzahl++] = this.toGermanFormat('K') + " Sonnenaufgang " + this.get(Calendar.HOUR_OF_DAY) + this.toGermanFormat().substring(13, 16);
			} break;
			}
			// The loop ends as soon as adding a week reaches the next year.
			this.add(Calendar.WEEK_OF_YEAR, 1);
		} while (Jahr == this.get(Calendar.YEAR));
		String[] RC = new String[Anzahl];
		for (int i=0;i<Anzahl;i++) {
			RC[i]=Montage[i];
		}
		// Restores the saved time so callers see the original date.
		this.setTime(aktTime);
		return RC;
	}

	/**
	 * Berechnung der Sonnenauf- und -untergänge für das aktuelle Datum, das in Calnedar gesetzt ist
	 * 
	 * @param Breite geographische Breite des Ortes mit Grad und Minuten HIER ACHTUNG Darstellung als 67.2 ist 67 Grad UND 20 Minuten
	 * @param Laenge geographische Länge des Ortes mit Grad und Minuten HIER ACHTUNG Darstellung als 53.0 ist 53 Grad UND 0 Minuten
	 * @return das array enthält Sonnenaufgang (0-1) und -untergang (2-3) mit Stunde und Minute
	 */
	public int[] berechnenSonnenaufUnduntergang (double BreiteMitMinuten, double LaengeMitMinuten) {
		// Converts degree.minute input to decimal degrees. Example: 67.2 becomes 67 + 0.2/60*100 =
		// 67.333.
		double Breite = Math.floor(BreiteMitMinuten) + ((BreiteMitMinuten - Math.floor(BreiteMitMinuten)) / 60 * 100);
		double Laenge = Math.floor(LaengeMitMinuten) + ((LaengeMitMinuten - Math.floor(LaengeMitMinuten)) / 60 * 100);
		int[] RC = new int[4];
		// Solar declination in radians, approximated as a sine over the day of the year.
		double Deklination = 0.40954 * Math.sin(0.0172 * (get(Calendar.DAY_OF_YEAR) - 79.34974));
		// Half the length of the day in hours. -0.0145 rad is the sun's altitude at rise and set.
		// Where the sun does not rise or set, the argument leaves [-1,1], acos returns NaN, and
		// the int casts below turn it into 0.
		double Zeitdifferenz = 12 * Math.acos((Math.sin(-0.0145) - Math.sin(Math.toRadians(Breite)) * Math.sin(Deklination)) / (Math.cos(
			Math.toRadians(Breite)) * Math.cos(Deklination))) / Math.PI;
		// Equation of time in hours, from two sine terms over the day of the year.
		double Zeitgleichung = -0.1752 * Math.sin(0.03343 * get(Calendar.DAY_OF_YEAR) + 0.5474) - 0.134 * Math.sin(
			0.018234 * get(Calendar.DAY_OF_YEAR) - 0.1939);
		// Each degree of longitude is 4 minutes away from the 15° meridian, so the result is in
		// CET. Example: Laenge 10 adds (15-10)*4/60 = 0.333 h.
		double Sonnenaufgang = 12 - Zeitdifferenz - Zeitgleichung + (15 - Laenge) * 4 / 60;
		int A_Stunde = (int) Sonnenaufgang;
		// Minutes are rounded. A value of 59.5 or more gives 60 without carrying into the hour.
		int A_Minuten = (int) Math.round((Sonnenaufgang - A_Stunde) * 60);
		double Sonnenuntergang = 12 + Zeitdifferenz - Zeitgleichung + (15 - Laenge) * 4 / 60;
		int U_Stunde = (int) Sonnenuntergang;
		int U_Minuten = (int) Math.round((Sonnenuntergang - U_Stunde) * 60);
		RC[0] = A_Stunde;
		// Adds one hour during summer time, following the fixed rule in Sommerzeit.
		if (istInSommerzeit()) {
			RC[0]++;
		}
		RC[1] = A_Minuten;
		RC[2] = U_Stunde;
		if (istInSommerzeit()) {
			RC[2]++;
		}
		RC[3] = U_Minuten;
		return RC;
	}

	public String getJahreszeit() {
		int ix = 3;
		// MONTH is 0-based, so mon runs from 1 to 12. December to February fall through to the
		// default index 3 (Winter).
		int mon = this.get(MONTH) + 1;
		if (mon >= 3 && mon <= 5)
			ix = 0;
		else if (mon >= 6 && mon <= 8)
			ix = 1;
		else if (mon >= 9 && mon <= 11)
			ix = 2;
		return this.getJahreszeiten()[ix];
	}

	private String[] getJahreszeiten() {
		return this.Jahreszeiten;
	}

	public String getMonat() {
		return this.getMonate()[this.get(MONTH)];
	}

	private String[] getMonate() {
		return this.Monate;
	}

	public String getWochentag() {
		// DAY_OF_WEEK is 1 for Sunday, which matches index 0 of Wochentage.
		return this.getWochentage()[this.get(DAY_OF_WEEK) - 1];
	}

	private String[] getWochentage() {
		return this.Wochentage;
	}

	public String getWochentagKurz() {
		// Two letters, e.g. "Mo".
		return this.getWochentage()[this.get(DAY_OF_WEEK) - 1].substring(0, 2);
	}

	public String getZusatz() {
		String Zusatz = "Fehler! Zusatz nicht vorhanden!";
		// Keys in Table are dates in 'K' format (dd.mm.yyyy). Without an entry the fixed error
		// text is returned.
		if (Table.get(new String(this.toGermanFormat('K'))) != null) {
			Zusatz = Table.get(new String(this.toGermanFormat('K')));
		}
		return Zusatz;
	}
	
	public boolean hasZusatz() {
		final boolean rc;
		if (Table.get(new String(this.toGermanFormat('K'))) != null) {
			rc = true;
		} else {
			rc = false;
		}
		return rc;
	}

	private void ignoreSommerzeit() {
		// Subtracts one hour only for years after 1980 and only inside the Sommerzeit rule.
		if (this.get(YEAR) > 1980 && istInSommerzeit()) {
			this.add(HOUR, -1);
		}
	}

	public boolean istArbeitsfrei() {
		boolean rc;
		// Only dates entered by setFeiertage without the "N" marker are marked as days off.
		if (arbeitsfrei.get(new String(this.toGermanFormat('K'))) != null) {
			rc = true;
		} else {
			rc = false;
		}
		return rc;
	}

	private boolean istInSommerzeit() {
		return Sommerzeit.inDaylightTime(this.getTime());
	}
	
	/**
	 * Rundet auf Minuten auf bzw ab
	 * Beispiel: 8:27:11 wird bei minutes=1 zu 8:27:00, bei minutes=2 zu 8:28:00, bei minutes=5 zu 8:25:00
	 * @param minutes wenn <= 0 keine Rundung
	 */
	public void roundTimetoMinutes(int minutes) {
		if (minutes>0) {
			// Adds half the interval and then truncates. Example: 8:27:11 with minutes=5 becomes
			// 8:29:41, then 8:25:00. Truncation works on epoch milliseconds, so intervals that do
			// not divide an hour line up with the epoch, not with the full hour.
			long runde = this.getTimeInMillis()+30000*minutes; 
			runde -= runde % (60000*minutes);
			this.setTime(runde);
		}
	}

	/**
	 * Trägt die Feiertage des Jahres in die Tabellen ein
	 * 
	 * @param Jahr
	 */
	public void setFeiertage(int Jahr) {
		/**
		 * Enhält alle Feiertage deren Datum sich jedes Jahr wiederholt, im Format "TT.MM. Name"
		 */
		String[] festeFeiertage = { "01.01. Neujahr", "06.01. Dreikönig", "01.05. Maifeiertag", "15.08. Maria Himmelfahrt", "03.10. Tag der deutschen Einheit",
				"01.11. Allerheiligen", "24.12. Heiligabend", "25.12. Weihnachten", "26.12. Stephanstag", "31.12. Silvester" };
		// The format is offset in days from Easter Sunday;name;optional N. N means the day is
		// entered in Table but not marked as a day off.
		String[] vonOsternAbhaengigeFeiertage = { "0;Ostern", "1;Ostermontag", "-2;Karfreitag", "-46;Aschermittwoch;N", "-47;Faschingsdienstag;N", "39;Christi Himmelfahrt", 
				"49;Pfingsten", "50;Pfingstmontag", "60;Fronleichnam" };
		/**
		 * Enthält alle Feiertage die vom Osterdatum abhängig sind: Abstand zum Ostersonntag in Tagen;Name[;N = nicht arbeitsfrei]
		 */
		int i, j, k, m, n, a, b, c, d, e, OsterTag, OsterMonat, p, q;
		String Datum;
		for (i = 0; i < festeFeiertage.length; i++) { // Feste Feiertage
			// Builds the key "TT.MM.JJJJ", the same form as the 'K' format, so lookups by date
			// find it.
			Datum = festeFeiertage[i].substring(0, 5) + "." + Jahr;
			Table.put(new String(Datum), festeFeiertage[i].substring(7));
			arbeitsfrei.put(new String(Datum), new String("J"));
		}
		// Gauss's Easter formula. Example 2024: k=20, p=6, q=5, m=24, n=5, a=10, b=0, c=1, d=4,
		// e=5. d+e-9=0 is below 1, so the date is 22+9 = 31 March.
		k = Jahr / 100;
		p = (13 + 8 * k) / 25;
		q = k / 4;
		m = (15 - p + k - q) % 30;
		n = (4 + k - q) % 7;
		a = Jahr % 19;
		b = Jahr % 4;
		c = Jahr % 7;
		d = (19 * a + m) % 30;
		e = (2 * b + 4 * c + 6 * d + n) % 7;
		OsterTag = d + e - 9; // Ostern im April
		OsterMonat = 4;
		if (OsterTag == 26 || (OsterTag == 25 && d == 28 && e == 6 && (11 * m + 11) % 30 < 19)) {
			OsterTag -= 7;
		}
		if (OsterTag < 1) {
			OsterTag = 22 + d + e; // Ostern im März
			OsterMonat = 4 - 1;
		}
		// setFeiertage moves the calendar. The saved time is restored at the end.
		Date aktTime = this.getTime();
		for (i = 0; i < vonOsternAbhaengigeFeiertage.length; i++) {
			String[] Teile = vonOsternAbhaengigeFeiertage[i].split(";");
			// Resets to Easter Sunday on every pass, because add() below changed the date.
			this.set(Jahr, OsterMonat - 1, OsterTag);
			// Negative offsets move back before Easter, e.g. -2 gives Good Friday.
			this.add(Calendar.DATE, Integer.parseInt(Teile[0]));
			updateTable(Teile[1]);
			if (Teile.length>2) {
				if (Teile[2].length()>0) {
					if (Teile[2].compareToIgnoreCase("N")==0) {
						continue;
					}
				}
			}
			arbeitsfrei.put(new String(this.toGermanFormat('K')), new String("J"));
		}

		// zweiter Sonntag im Mai
		this.set(Jahr, 4, 1);
		int AnzahlMaiSonntage = 0;
		// The second Sunday in May falls on the 14th at the latest, so 14 days are enough. The
		// loop stops on that Sunday.
		for (j = 0; j < 14; j++) {
			if (this.get(Calendar.DAY_OF_WEEK) == 1) {
				AnzahlMaiSonntage++;
			}
			if (AnzahlMaiSonntage == 2) {
				break;
			}
			this.add(Calendar.DAY_OF_YEAR, 1);
		}
		updateTable("Muttertag");
		// letzter Sonntag im März
		this.set(Jahr, 2, 31);
		while (this.get(Calendar.DAY_OF_WEEK) != 1) {
			this.add(Calendar.DAY_OF_YEAR, -1);
		}
		updateTable("Beginn Sommerzeit");
		// letzter Sonntag im Oktober
		this.set(Jahr, 9, 31);
		while (this.get(Calendar.DAY_OF_WEEK) != 1) {
			this.add(Calendar.DAY_OF_YEAR, -1);
		}
		updateTable("Ende Sommerzeit");
		this.setTime(aktTime);
	}

	/**
	 * Nimmt den Zeitanteil aus date, normal von Calendar
	 * 
	 * @param date
	 * @param ignoreSommerzeit wenn true, wird während der Sommerzeit (ab 1981) eine Stunde abgezogen
	 */
	public void setTime(Date date, boolean ignoreSommerzeit) {
		// The plain setTime is called first. The hour is then corrected only if requested.
		this.setTime(date);
		if (ignoreSommerzeit) {
			ignoreSommerzeit();
		}
	}

	/**
	 * nimmt den Zeitanteil aus long DateLong
	 * 
	 * @param DateLong
	 */
	public void setTime(long DateLong) {
		Date ZeitDate = new Date();
		ZeitDate.setTime(DateLong);
		this.setTime(ZeitDate);
	}

	/**
	 * nimmt den Zeitanteil aus long DateLong
	 * 
	 * @param DateLong
	 */
	public void setTime(long DateLong, boolean ignoreSommerzeit) {
		Date ZeitDate = new Date();
		ZeitDate.setTime(DateLong);
		this.setTime(ZeitDate);
		if (ignoreSommerzeit) {
			ignoreSommerzeit();
		}
	}

	/**
	 * Nimmt den Zeitanteil der aktuellen Zeit.
	 */
	public void setTimeToNow() {
		this.setTime(new Date());
	}

	public void setZusatz() {
		setZusatz(null, this.get(Calendar.YEAR), this.get(Calendar.YEAR), true);
	}

	public void setZusatz(String DateiName) {
		setZusatz(DateiName, this.get(Calendar.YEAR), this.get(Calendar.YEAR), true);
	}

	public void setZusatz(String DateiName, boolean mitFeiertagen) {
		setZusatz(DateiName, this.get(Calendar.YEAR), this.get(Calendar.YEAR), mitFeiertagen);
	}

	/**
	 * 
	 * @param DateiName null oder Dateiname mit geburtstagen etc.
	 * @param vonJahr Start Jahr
	 * @param bisJahr End Jahr
	 * @param mitFeiertagen verwende feiertage
	 */
	public void setZusatz(String DateiName, int vonJahr, int bisJahr, boolean mitFeiertagen) {
		setZusatz(DateiName, vonJahr, bisJahr, mitFeiertagen, false, 0.0, 0.0);
	}

	public void setZusatz(String DateiName, int vonJahr, int bisJahr, boolean mitFeiertagen, boolean mitSonnenaufgang, double Breite, double Laenge) {
		setZusatz(DateiName, vonJahr, bisJahr, mitFeiertagen, mitSonnenaufgang, Breite, Laenge, 'A');		
	}

	/**
	 * 
	 * @param DateiName null oder Dateiname mit geburtstagen etc.
	 * @param vonJahr Start Jahr
	 * @param bisJahr End Jahr
	 * @param mitFeiertagen verwende feiertage
	 * @param mitSonnenaufgang verwende sonnenaufgänge
	 * @param Breite geographische Breite des Ortes mit Grad und Minuten HIER ACHTUNG Darstellung als 67.2 ist 67 Grad UND 20 Minuten
	 * @param Laenge geographische Länge des Ortes mit Grad und Minuten HIER ACHTUNG Darstellung als 53.0 ist 53 Grad UND 0 Minuten
	 */
	public void setZusatz(String DateiName, int vonJahr, int bisJahr, boolean mitFeiertagen, boolean mitSonnenaufgang, double Breite, double Laenge, char Art) {
		// With no file there is one empty line, which the length check below skips.
		String[] Anniversary = {""};
		if (DateiName!=null) { 
			FFile Datei = new FFile(DateiName);
			Anniversary = Datei.inhaltToStringArray();
		}

		// setFeiertage and the sunrise calculation move the calendar, so the time is saved here
		// and restored at the end.
		Date aktTime = this.getTime();
		final String[] Basis = Anniversary;
		String Wert;
		for (int j = vonJahr; j <= bisJahr; j++) {
			if (mitFeiertagen) {
				setFeiertage(j);
			}
			if (mitSonnenaufgang) {
				// Sunrise lines of year j are appended to the original lines, so each year only
				// goes through its own sunrise lines.
				Anniversary = FString.verbindenStringArray(Basis, berechnenSonnenaufUnduntergaengeAlleMontageEinesJahres(j, Breite, Laenge, Art));
			}
			for (int i = 0; i < Anniversary.length; i++) {
				// Lines must look like "TT.MM.JJJJ Text". Characters 6-9 are the year and the text
				// starts at character 11. Shorter lines are skipped.
				if (Anniversary[i].length() > 11) {
					try {
						int Jahr = Integer.parseInt(Anniversary[i].substring(6, 10));
						// The entry is registered under the same day and month in year j, so
						// anniversaries repeat every year.
						String Datum = Anniversary[i].substring(0, 5) + "." + j;
						Wert = Anniversary[i].substring(11);
						// && binds tighter than ||, so "Urlaub" lines apply only in their own year
						// and all other lines apply in every year.
						if (Wert.indexOf("Urlaub") == 0 && (Jahr == j) || Wert.indexOf("Urlaub") != 0) {
							if (Wert.compareToIgnoreCase("Hochzeitstag") == 0) {
								// Example: a wedding in 2000 shown in 2024 becomes
								// "24.Hochzeitstag".
								Wert = (j - Jahr) + ".Hochzeitstag";
							} else if (Wert.indexOf("Namenstag") != 0 && Wert.indexOf("Urlaub") != 0 && Wert.indexOf("Sonnenaufgang") != 0 && Wert.indexOf("Sonnenuntergang")!= 0 && j - Jahr < 100) {
								Wert = Wert + " (" + (j - Jahr) + " Jahre)";
							}
							if (Table.get(new String(Datum)) == null) {
								Table.put(new String(Datum), Wert);
							} else {
								String alterWert = Table.get(new String(Datum));
								// Several entries on the same date are joined with ", ".
								Table.put(new String(Datum), alterWert + ", " + Wert);
							}
						}
					} catch (Exception e) {
						// A line that cannot be parsed is reported and skipped. The remaining
						// lines are still processed.
						System.err.println("Ungueltige Zeile: " + Anniversary[i] + " Fehler: " + e.getMessage());
					}
				}
			}
		}
		this.setTime(aktTime);
	}

	/**
	 * Wandelt das Datum Calendar in einen String um. Formatbedeutungen: 0 F Datum mit Wochentag und Zeit, 1 f Datum mit Wochentag (Jahr jeweils
	 * höchstens zweistellig) A a Datum und Zeit B Datum und Zeit (yyyy-mm-ddThh:mm:ss) b Datum (yyyy-mm-dd) C c Datum minimiert E e Datum und Zeit
	 * (yyyy:mm:dd hh:mm:ss) G g Datum und Zeit mit Z I Datum mit Monat als Text & Wochentag i Datum mit Monat als Text K k Datum (DE : dd.mm.yyyy)
	 * L l Datum und Zeit (yyyy.mm.dd-hh.mm.ss) M oder m Zeit (Milli) N oder n Datum und Zeit minimiert O o Datum und Zeit kurz Q q Datum und Zeit mit
	 * Millisekunden R r Datum und Zeit minimiert mit "_" S s Datum (international: yyyy.mm.dd) T t sortierbarer String W Datum mit Wochentag und Zeit
	 * w Datum mit Wochentag Y y Zeit (hms) Z Zeit (hms) z Zeit (hm) 2 Monat 3 Jahreszeit 4 Jahr 5 Jahrzehnt 6 Anfang, Mitte oder Ende des Monats,
	 * sonst dd.mm.yyyy,hh.mm.ss
	 */
	public String toGermanFormat() {
		return this.toGermanFormat(' ');
	}

	public String toGermanFormat(char Format) {
		NumberFormat nf = NumberFormat.getInstance();
		// nf pads to at least two digits. mf keeps at most the last two integer digits (2024
		// becomes "24"). msf pads milliseconds to three digits.
		nf.setMinimumIntegerDigits(2);
		NumberFormat kf = NumberFormat.getInstance();
		kf.setMinimumIntegerDigits(1);
		NumberFormat mf = NumberFormat.getInstance();
		mf.setMaximumIntegerDigits(2);
		NumberFormat msf = NumberFormat.getInstance();
		msf.setMinimumIntegerDigits(3);
		String Ausgabe;
		switch (Format) {
		case 'L':
		case 'l':
			Ausgabe = this.get(Calendar.YEAR) + "." + nf.format(this.get(Calendar.MONTH) + 1) + "." + nf.format(this.get(Calendar.DAY_OF_MONTH)) + "-"
					+ nf.format(this.get(Calendar.HOUR_OF_DAY)) + "." + nf.format(this.get(Calendar.MINUTE)) + "." + nf.format(this.get(Calendar.SECOND));
			break;
		case '0':
		case '1':
		case 'F':
		case 'f':
			Ausgabe = kf.format(this.get(Calendar.DAY_OF_MONTH)) + "." + kf.format(this.get(Calendar.MONTH) + 1) + "." + mf.format(this.get(Calendar.YEAR)) + " ("
					+ this.getWochentagKurz() + ")";
			if (Format == 'F' || Format == '0') {
				Ausgabe += " " + kf.format(this.get(Calendar.HOUR_OF_DAY)) + "." + nf.format(this.get(Calendar.MINUTE));
			}
			break;
		case 'O':
		case 'o':
			Ausgabe = kf.format(this.get(Calendar.DAY_OF_MONTH)) + "." + kf.format(this.get(Calendar.MONTH) + 1) + "." + mf.format(this.get(Calendar.YEAR)) + " "
					+ kf.format(this.get(Calendar.HOUR_OF_DAY)) + "." + nf.format(this.get(Calendar.MINUTE));
			break;
		case 'R':
		case 'r':
			Ausgabe = mf.format(this.get(Calendar.YEAR)) + nf.format(this.get(Calendar.MONTH) + 1) + nf.format(this.get(Calendar.DAY_OF_MONTH)) + "_"
					+ nf.format(this.get(Calendar.HOUR_OF_DAY)) + nf.format(this.get(Calendar.MINUTE));
			break;
		case 'Q':
		case 'q':
			Ausgabe = this.get(Calendar.YEAR) + "-" + nf.format(this.get(Calendar.MONTH) + 1) + "-" + nf.format(this.get(Calendar.DATE)) + "T"
					+ nf.format(this.get(Calendar.HOUR_OF_DAY)) + ":" + nf.format(this.get(Calendar.MINUTE)) + ":" + nf.format(this.get(Calendar.SECOND)) + "."
					+ msf.format(this.get(Calendar.MILLISECOND));
			break;
		case 'N':
		case 'n':
			Ausgabe = this.get(Calendar.YEAR) + nf.format(this.get(Calendar.MONTH) + 1) + nf.format(this.get(Calendar.DAY_OF_MONTH)) + nf.format(this.get(Calendar.HOUR_OF_DAY))
					+ nf.format(this.get(Calendar.MINUTE)) + nf.format(this.get(Calendar.SECOND));
			break;
		case 'C':
		case 'c':
			Ausgabe = this.get(Calendar.YEAR) + nf.format(this.get(Calendar.MONTH) + 1) + nf.format(this.get(Calendar.DAY_OF_MONTH));
			break;
		case 'W':
		case 'w':
			Ausgabe = this.get(Calendar.YEAR) + "." + nf.format(this.get(Calendar.MONTH) + 1) + "." + nf.format(this.get(Calendar.DAY_OF_MONTH)) + " ("
					+ this.getWochentagKurz() + ")";
			if (Format == 'W') {
				Ausgabe += " " + nf.format(this.get(Calendar.HOUR_OF_DAY)) + "." + nf.format(this.get(Calendar.MINUTE));
			}
			break;
		case 'B':
		case 'b':
			Ausgabe = this.get(Calendar.YEAR) + "-" + nf.format(this.get(Calendar.MONTH) + 1) + "-" + nf.format(this.get(Calendar.DATE));
			if (Format == 'B') {
				Ausgabe += "T" + nf.format(this.get(Calendar.HOUR_OF_DAY)) + ":" + nf.format(this.get(Calendar.MINUTE)) + ":" + nf.format(this.get(Calendar.SECOND));
			}
			break;
		case 'T':
		case 't':
			Ausgabe = FGregorianCalendar.getZeit2StringSortierbar(this.get(Calendar.YEAR), this.get(Calendar.MONTH) + 1, this.get(Calendar.DATE),
					this.get(Calendar.HOUR_OF_DAY), this.get(
							Calendar.MINUTE), this.get(Calendar.SECOND));
			break;
		case 'Y':
		case 'y':
			Ausgabe = nf.format(this.get(Calendar.HOUR_OF_DAY)) + ":" + nf.format(this.get(Calendar.MINUTE)) + ":" + nf.format(this.get(Calendar.SECOND));
			break;
		case 'E':
		case 'e':
			Ausgabe = this.get(Calendar.YEAR) + ":" + nf.format(this.get(Calendar.MONTH) + 1) + ":" + nf.format(this.get(Calendar.DAY_OF_MONTH)) + " "
					+ nf.format(this.get(Calendar.HOUR_OF_DAY)) + ":" + nf.format(this.get(Calendar.MINUTE)) + ":" + nf.format(this.get(Calendar.SECOND));
			break;
		case 'I':
		case 'i':
			Ausgabe = kf.format(this.get(Calendar.DAY_OF_MONTH)) + ". " + getMonat();
			if (Format == 'I') {
				Ausgabe += " (" + getWochentagKurz() + ")";
			}
			break;
		case 'S':
		case 's':
			Ausgabe = this.get(Calendar.YEAR) + "." + nf.format(this.get(Calendar.MONTH) + 1) + "." + nf.format(this.get(Calendar.DATE));
			break;
		case 'A':
		case 'a':
			Ausgabe = nf.format(this.get(Calendar.DAY_OF_MONTH)) + "." + nf.format(this.get(Calendar.MONTH) + 1) + "." + this.get(Calendar.YEAR) + " "
					+ nf.format(this.get(Calendar.HOUR_OF_DAY)) + ":" + nf.format(this.get(Calendar.MINUTE)) + ":" + nf.format(this.get(Calendar.SECOND));
			break;
		case 'G':
		case 'g':
			Ausgabe = this.get(Calendar.YEAR) + "-" + nf.format(this.get(Calendar.MONTH) + 1) + "-" + nf.format(this.get(Calendar.DATE)) + "T"
					+ nf.format(this.get(Calendar.HOUR_OF_DAY)) + ":" + nf.format(this.get(Calendar.MINUTE)) + ":" + nf.format(this.get(Calendar.SECOND)) + "Z";
			break;
		case 'K':
		case 'k':
			Ausgabe = nf.format(this.get(Calendar.DAY_OF_MONTH)) + "." + nf.format(this.get(Calendar.MONTH) + 1) + "." + this.get(Calendar.YEAR);
			break;
		case '6':
			// wenn tag von 1-10 Anfang, von 11-20 Mitte, von 21-31 Ende
			Ausgabe = ((this.get(Calendar.DAY_OF_MONTH) < 11) ? "Anfang" : ((this.get(Calendar.DAY_OF_MONTH) < 21) ? "Mitte" : "Ende")) + " " + getMonat() + " "
					+ this.get(Calendar.YEAR);
			break;
		case '5':
			// Jahrzehnt
			Ausgabe = this.get(Calendar.YEAR) + "";
			// Keeps the first three digits of the year: 2024 becomes "2020er".
			Ausgabe = Ausgabe.substring(0, 3) + "0er";
			break;
		case '4':
			// Jahr
			Ausgabe = this.get(Calendar.YEAR) + "";
			break;
		case '3':
			// Jahreszeit
			Ausgabe = getJahreszeit() + " " + this.get(Calendar.YEAR);
			break;
		case '2':
			// Monat und Jahr
			Ausgabe = getMonat() + " " + this.get(Calendar.YEAR);
			break;
		case 'M':
		case 'm':
			Ausgabe = nf.format(this.get(Calendar.HOUR_OF_DAY) - 1) + ":" + nf.format(this.get(Calendar.MINUTE)) + ":" + nf.format(this.get(Calendar.SECOND)) + "."
					+ msf.format(this.get(Calendar.MILLISECOND));
			break;
		case 'Z':
		case 'z':
			Ausgabe = nf.format(this.get(Calendar.HOUR_OF_DAY)) + "." + nf.format(this.get(Calendar.MINUTE));
			if (Format == 'Z') {
				Ausgabe += "." + nf.format(this.get(Calendar.SECOND));
			}
			break;
		
		default:
			Ausgabe = nf.format(this.get(Calendar.DAY_OF_MONTH)) + "." + nf.format(this.get(Calendar.MONTH) + 1) + "." + this.get(Calendar.YEAR) + "," + nf.format(this.get(Calendar.HOUR_OF_DAY)) + "."
					+ nf.format(this.get(Calendar.MINUTE)) + "." + nf.format(this.get(Calendar.SECOND));
		}
		return Ausgabe;
	}

	/**
	 * Listet alle Zeichen/Formate auf
	 */
	public void toGermanList() {
		FProt fProt = FProt.instance();
		String zeichenKlein = "abcdefghijklmnopqrstuvwxyz0123456789";
		String zeichenGross = zeichenKlein.toUpperCase();
		String ohne = this.toGermanFormat();
		char x=' ',X = ' ';
		for (int i = 0; i < zeichenKlein.length(); i++) {
			x = zeichenKlein.charAt(i);
			X = zeichenGross.charAt(i);
			String gross = this.toGermanFormat(X);
			String klein = this.toGermanFormat(x);
			// Only formats whose output differs from the default are listed. When upper and lower
			// case give the same output, one line is printed for both.
			if ((gross.compareTo(klein) != 0) || gross.compareTo(ohne) != 0) {
				if (gross.compareTo(klein) != 0) {
					fProt.prot(X + "       : " + gross + "\t" + x + ": " + klein);
				} else {
					fProt.prot(X + " oder " + x + ": " + gross);
				}
			}
		}
		fProt.prot("        : " + ohne);
	}

	public void updateTable(String Wert) {
		// The key is the current date in 'K' format. An existing entry is extended with ", " and
		// not replaced.
		if (Table.get(new String(this.toGermanFormat('K'))) == null) {
			Table.put(new String(this.toGermanFormat('K')), Wert);
		} else {
			String alterWert = Table.get(new String(this.toGermanFormat('K')));
			Table.put(new String(this.toGermanFormat('K')), alterWert + ", " + Wert);
		}
	}
}

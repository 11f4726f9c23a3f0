package de.dorrira.jfi.Uti;

/**
 * FMath: Rechenhilfen (runden, Bereiche pruefen, Brueche kuerzen, . . .)
 */
public class FMath {
	private static FMath instance = null;

	public static synchronized FMath instance() {
		if (instance == null) instance = new FMath();
		return instance;
	}

	/** runden auf stellen Nachkommastellen; stellen darf gebrochen sein (Raster 10 hoch -stellen) */
	public static double runden(double wert, float stellen) {
		// stellen may be fractional or negative, so the grid is 10 to the power of -stellen.
		// Example: runden(3.14159, 2) gives faktor 100, 314.159 rounds to 314, and the result is
		// 3.14.
		double faktor = Math.pow(10, stellen);
		return Math.round(wert * faktor) / faktor;
	}

	public static float runden(float wert, float stellen) {
		return (float) runden((double) wert, stellen);
	}

	/** runden, wobei x.5 abgerundet wird */
	public static int punkt5abrunden(double wert) {
		// Shifting by 0.5 and taking ceil sends exact halves down and all else to the nearest
		// integer: 2.5 gives 2, 2.6 gives 3, and -2.5 gives -3.
		return (int) Math.ceil(wert - 0.5);
	}

	/** auf die naechste gerade Zahl abrunden */
	public static int abrundenAufGeradeZahl(int wert) {
		// Java's % keeps the sign of wert, so 7 gives 6 and -7 gives -6.
		return wert - wert % 2;
	}

	/** Zaehler und Nenner durch den groessten gemeinsamen Teiler teilen */
	public static int[] bruchKuerzen(int zaehler, int nenner) {
		int a = Math.abs(zaehler), b = Math.abs(nenner);
		while (b != 0) {
			int r = a % b;
			a = b;
			b = r;
		}
		// The loop leaves the greatest common divisor in a, with signs kept: (-4, 6) gives (-2,
		// 3). When both inputs are 0, a stays 0 and the pair is returned unchanged, so there is no
		// division by zero.
		return a == 0 ? new int[] { zaehler, nenner } : new int[] { zaehler / a, nenner / a };
	}

	/** Wert in die Grenzen min..max setzen */
	public static int checkRange(int wert, int min, int max) {
		// Math.max runs last, so if min is above max the result is always min.
		return Math.max(min, Math.min(max, wert));
	}

	public static long checkRange(long wert, long min, long max) {
		return Math.max(min, Math.min(max, wert));
	}

	public static float checkRange(float wert, float min, float max) {
		return Math.max(min, Math.min(max, wert));
	}

	public static double checkRange(double wert, double min, double max) {
		return Math.max(min, Math.min(max, wert));
	}

	/** Nachkommastellen nach stellen Stellen abschneiden (nicht runden) */
	public static float nachkommaStellenAbschneiden(float wert, int stellen) {
		float faktor = (float) Math.pow(10, stellen);
		// The cast to long cuts toward zero: 1.239 with 2 places gives 123.9, then 123, then 1.23.
		// The value -1.239 gives -1.23.
		return (long) (wert * faktor) / faktor;
	}

	/** naechste Zahl in min..max, nach max folgt wieder min */
	public static int rollenUeberZahlenmenge(int wert, int min, int max) {
		return rollenUeberZahlenmenge(wert, min, max, true);
	}

	/** naechste (vor) oder vorige Zahl in min..max, am Ende geht es am anderen Ende weiter */
	public static int rollenUeberZahlenmenge(int wert, int min, int max, boolean vor) {
		// Only one step is wrapped, so a wert outside the range also lands on an end. For example,
		// wert 20 with max 10 gives min.
		int neu = vor ? wert + 1 : wert - 1;
		if (neu > max) return min;
		if (neu < min) return max;
		return neu;
	}
}

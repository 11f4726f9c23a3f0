/*
 * Reformats delimited text lines into new lines through a format template. main builds the object
 * from the class's stored parameters plus the command-line arguments, lets FParam.runVorlauf
 * decide whether to go on, loads every field with setWerteAusArgTab and then calls run. run reads
 * the input lines through Futi.getEingabe, expands column ranges in the format (checkFormat) and
 * validates the running-number settings (checkLfdNr). prepareZeilen then splits, pads, merges and
 * filters the rows. Each row fills the placeholders of the expanded format, and the lines go to
 * Futi.setAusgabe. The fields carry the state between these steps, so they must be loaded before
 * run.
 */
package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Pattern;

import javax.swing.JTextArea;

/**
 * @(#)Spalten.java  Stand vom 25.05.2011 Klasse Spalten
 * 
 */

public class Spalten {

	/**
	 * Starten der Klasse; Auslesen der Parameter, Zwischenablage, etc.
	 */
	public static void main(String[] args) {
		// The args constructor does not load the fields; setWerteAusArgTab does that below, and
		// only after runVorlauf has agreed to continue.
		Spalten App = new Spalten(args);
		FProt fProt = FProt.instance();
		FParam fParam = FParam.instance();
		
		// Start time in milliseconds; it is only set when timing is shown.
		double start = 0;

		// runVorlauf gets the working table, the defaults and the help text; when it returns false
		// nothing is processed.
		if (fParam.runVorlauf(App.ArgTab, App.ArgTabDefault, App.getHilfeText())){
			try {
				App.setWerteAusArgTab();
				if (fParam.isZeigeZeit()) {
					fProt.prot ("Start Verarbeitung " + App.getClass().getSimpleName()+ ": " +  Futi.getZeit()) ;
					start = (new Date()).getTime() ;
				}
				
				App.run();
				
				if (fParam.isZeigeZeit()) {
					double ende = (new Date()).getTime() ;
					// Elapsed milliseconds are divided by 1000 and shown with exactly two fraction
					// digits, e.g. 1234 ms gives 1.23, with the decimal sign of the default
					// locale.
					NumberFormat nf = NumberFormat.getInstance();
					nf.setMaximumFractionDigits(2);
					nf.setMinimumFractionDigits(2);
					fProt.prot ("Ende  Verarbeitung " + App.getClass().getSimpleName()+ ": " + Futi.getZeit() + ", "
							+ nf.format((ende-start)/1000) + " Sek.") ;
				}
			} catch (Exception e) {
				// Any exception from loading the values or from run ends here; it is printed to
				// standard error and main returns normally.
				System.err.println("Fehler in " + App.getClass().toString()) ;
				e.printStackTrace();
			}
		}

	}

	/**
	 * Constant false, only exposed through isSetzenWerteInGUInachRun.
	 */
	private final boolean SetzenWerteInGUInachRun = false;

	/**
	 * LfdNrVon, LfdNrBis and LfdNrSchrittweite hold the raw parameter text; the matching ...Num
	 * fields hold the values parsed by checkLfdNr.
	 */
	private String LfdNrVon;
	private String LfdNrBis;
	private long LfdNrBisNum;
	/**
	 * LfdNrOK means start and step parsed, so #L is filled; LfdNrDominant additionally needs a
	 * parsable, reachable end and then fixes the row count.
	 */
	private boolean LfdNrOK;
	private boolean LfdNrDominant;
	private long LfdNrVonNum;
	private int LfdNrSchrittweiteNum;
	private String LfdNrSchrittweite;
	private boolean KeineNeueZeileAmZeilenende;
	private boolean TextAreaEingabe;
	private boolean KopierenAusgabeInClipboard;
	private String TrennzeichenEingabe;
	private String TrennzeichenAusgabe;
	private String Textbegrenzung;
	private int AnzahlSpalten;
	/**
	 * Format is the template as configured; FormatWork is the copy with #B ranges expanded by
	 * checkFormat, and only FormatWork is used to build output.
	 */
	private String Format;
	private String FormatWork;
	private boolean KopierenClipboardInEingabe;
	private int SkipZeilen;
	/**
	 * Both text areas stay null unless a caller sets them; they are handed to Futi.getEingabe and
	 * Futi.setAusgabe together with the TextArea flags.
	 */
	private JTextArea JTextAreaEingabe = null;
	private JTextArea JTextAreaAusgabe = null;
	private boolean FehlendeSpaltenAuffuellen;
	private String Charset;
	private boolean TextAreaAusgabe;
	private String Eingabedatei;
	private String Ausgabedatei;
	private String Mergedatei;
	/**
	 * Number of leading columns that form the merge key; merging is off when this is 0.
	 */
	private int KeySpalten;
	/**
	 * ArgTab is the working parameter table including command-line values; ArgTabDefault is a copy
	 * taken before the arguments were applied.
	 */
	private String[][] ArgTab;
	private final String[][] ArgTabDefault;

	private final String Stand = "25.5.2011";

	/**
	 * Constructor mit Defaults aus den Parametern der Klasse
	 */
	public Spalten() {
		// Unlike the args constructor, this one loads all fields at once, so the object is ready
		// for run.
		String[][] Tab = FParam.readParameter(this.getClass().getSimpleName());
		this.ArgTab = FParam.instance().setArgTab(Tab);
		ArgTabDefault = FParam.copyArgTab(Tab);
		setWerteAusArgTab();
	}

	/**
	 * Constructor mit Defaults aus den Parametern der Klasse und Argumenten der Kommandozeile
	 */
	public Spalten (String [] args){
		String[][] Tab = FParam.readParameter (this.getClass().getSimpleName()) ;
		this.ArgTab = FParam.instance().setArgTab (Tab) ;
		// The copy is taken before pruefenUndSpeichernParameter applies args, so ArgTabDefault
		// keeps the stored values for getParameterBeschreibung.
		ArgTabDefault = FParam.copyArgTab (this.ArgTab) ;
		this.ArgTab = FParam.pruefenUndSpeichernParameter (args, this.ArgTab);
	}

	/**
	 * Expandiert Bereiche der Form #von#B#bis im Format zu #von#T#...#T#bis
	 */
	private void checkFormat() {
			String formatW = getFormat() ;
			int pos ;
			// Only a #B at index 2 or later is handled; one at index 0 or 1 ends the loop and
			// stays in the text. A space is appended on each pass so pos+2 is always a valid index
			// and the forward digit scan always meets a non-digit.
			while ((pos=formatW.indexOf("#B")) > 1) {
				formatW += " " ;
				int von = -1 ;
				int bis = -1 ;
				int j = 0 ;
				int i ;
				// Scans left over digits; the first non-digit at index i ends the lower bound. If
				// every character before pos is a digit, the loop ends without a break and von
				// stays -1.
				for (i=pos-1; i>=0; i--){
					if (formatW.charAt(i) >= '0' && formatW.charAt(i) <= '9')
					;
					else {
						try {
							von = Integer.parseInt(formatW.substring(i+1, pos));
						} catch (NumberFormatException e) {
						}
						break ;
					}
				}
				// The upper bound must follow directly as '#' plus digits after #B; it is parsed
				// up to the first non-digit at index j.
				if (von > 0 && formatW.charAt(pos+2) == '#') {
					for (j=pos+3; j<formatW.length(); j++) {
						if (formatW.charAt(j) >= '0' && formatW.charAt(j) <= '9')
						;
						else {
							try {
								bis = Integer.parseInt(formatW.substring(pos+3, j));
							} catch (NumberFormatException e) {
							}
							break ;
						}
					}
				}
				// Example: "#2#B#4;" becomes "#2#B#4; ", von is 2 with i=0, bis is 4 with j=6,
				// rest is "; ", and the result after trim is "#2#T#3#T#4;". The character at i,
				// the one before von, is dropped and rewritten as '#'.
				if (bis > von) {
					String rest = j < formatW.length() ? formatW.substring(j) : "" ;
					formatW  = i > 0 ? formatW.substring(0, i) : "" ;
					formatW += "#" + von ;
					for (int k=von+1; k<= bis; k++)
						formatW += "#T#" + k ;
					formatW += rest ;
					// trim also strips leading and trailing blanks of the whole format, not only
					// the appended space.
					formatW = formatW.trim() ;
				}
				else
					formatW  = formatW.substring(0, pos) + "#b" + formatW.substring(pos+2) ;
			}
			
			setFormatWork(formatW);
	}

	private void checkLfdNr() {
		// Each value is parsed on its own; a failed parse leaves the previous ...Num value in
		// place and only clears the local flag.
		boolean LfdNrVonOK = true ;
		boolean LfdNrBisOK = true ;
		boolean LfdNrSchrittweiteOK = true ;
		
		try {
			setLfdNrVonNum(Long.parseLong(getLfdNrVon()));
		}
		catch (NumberFormatException e){
			LfdNrVonOK = false ;
		}
		try {
			setLfdNrBisNum(Long.parseLong(getLfdNrBis()));
		}
		catch (NumberFormatException e){
			LfdNrBisOK = false ;
		}
		try {
			setLfdNrSchrittweiteNum(Integer.parseInt(getLfdNrSchrittweite()));
		}
		catch (NumberFormatException e){
			LfdNrSchrittweiteOK = false ;
		}
		// #L numbering needs only start and step; the end value is optional for it.
		setLfdNrOK(LfdNrVonOK && LfdNrSchrittweiteOK) ;

		// The end must be reachable in at least one step in the step's direction: with von 10 and
		// step 10, any bis from 20 up qualifies; with step -5, bis must be at most von-5. A step
		// of 0 is never consistent.
		boolean LfdNrKombinationStimmig = (getLfdNrSchrittweiteNum() > 0 && getLfdNrBisNum() >= getLfdNrVonNum() + getLfdNrSchrittweiteNum())
		                               || (getLfdNrSchrittweiteNum() < 0 && getLfdNrBisNum() <= getLfdNrVonNum() + getLfdNrSchrittweiteNum()) ;
		
		// Only when all three values parse and the combination holds does LfdNrBis decide the row
		// count in prepareZeilen.
		setLfdNrDominant(LfdNrVonOK && LfdNrBisOK && LfdNrSchrittweiteOK && LfdNrKombinationStimmig);
			
		// The warning is only logged when numbering is active but the end cannot be reached.
		if (LfdNrOK && ! LfdNrKombinationStimmig)
			FProt.instance().prot("Kombination fuer LfdNr nicht stimming, LfdNrBis kann nicht erreicht werden: ==> LfdNrBis wird ignoriert!") ;
	}

	/**
	 * @return AnzahlSpalten
	 */
	public int getAnzahlSpalten() {
		return AnzahlSpalten;
	}

	/**
	 * @return Ausgabedatei
	 */
	public String getAusgabedatei() {
		return Ausgabedatei;
	}

	/**
	 * @return Charset
	 */
	public String getCharset() {
		return Charset;
	}

	/**
	 * Liefert Default Parameter
	 * @param parameter        Parameter Name
	 * @param typ              Typ
	 * @return                 Default Wert
	 */
	public String getDefault (String parameter, String typ){
		// Looks up the default in the working ArgTab, not in ArgTabDefault.
		return FParam.getDefault(parameter, typ, ArgTab);
	}

	/**
	 * @return Eingabedatei
	 */
	public String getEingabedatei() {
		return Eingabedatei;
	}

	/**
	 * @return Format
	 */
	public String getFormat() {
		return Format;
	}

	/**
	 * @return FormatWork
	 */
	public String getFormatWork() {
		return FormatWork;
	}

	/**
	 * Lesen des Langtext der Hilfe
	 * 
	 * @return Stringarray
	 */
	public String [] getHilfeText( ) {
		// The help text is read by Futi.readResource from the resource named after the class with
		// ".bes", i.e. Spalten.bes.
		return Futi.readResource(getClass().getSimpleName() + ".bes");
	}

	/**
	 * @return JTextAreaAusgabe
	 */
	public JTextArea getJTextAreaAusgabe() {
		return JTextAreaAusgabe;
	}

	/**
	 * @return JTextAreaEingabe
	 */
	public JTextArea getJTextAreaEingabe() {
		return JTextAreaEingabe;
	}

	/**
	 * @return KeySpalten
	 */
	public int getKeySpalten() {
		return KeySpalten;
	}

	/**
	 * @return LfdNrBis
	 */
	public String getLfdNrBis() {
		return LfdNrBis;
	}

	private long getLfdNrBisNum() {
		return LfdNrBisNum;
	}

	/**
	 * @return LfdNrSchrittweite
	 */
	public String getLfdNrSchrittweite() {
		return LfdNrSchrittweite;
	}

	private int getLfdNrSchrittweiteNum() {
		return LfdNrSchrittweiteNum;
	}

	/**
	 * @return LfdNrVon
	 */
	public String getLfdNrVon() {
		return LfdNrVon;
	}

	private long getLfdNrVonNum() {
		return LfdNrVonNum;
	}

	/**
	 * @return Mergedatei
	 */
	public String getMergedatei() {
		return Mergedatei;
	}

	/**
	 * Liefert die aktuellen Parameter in StringArray
	 */
	public String [] getParameterAsStringArray() {
		// The array size must match the number of entries below, currently 15; adding an entry
		// without resizing throws ArrayIndexOutOfBoundsException. Unlike zeigenParameter,
		// Mergedatei, Charset, KeySpalten and the LfdNr values are not listed.
		String [] aus = new String [15] ;
		int i =0 ;

		aus [i++] = "Eingabedatei                                    :" + getEingabedatei() ;
		aus [i++] = "Ausgabedatei                                    :" + getAusgabedatei() ;
		aus [i++] = "Trennzeichen fuer Eingabe (Separator)           :" + getTrennzeichenEingabe() ;
		aus [i++] = "Trennzeichen fuer Ausgabe (Separator)           :" + getTrennzeichenAusgabe() ;
		aus [i++] = "Text-/Spaltenbegrenzungzeichen (z.B.: Hochkomma):" + getTextbegrenzung() ;
		aus [i++] = "Anzahl Spalten                                  :" + getAnzahlSpalten() ;
		aus [i++] = "Zeilen am Anfang ueberspringen                  :" + getSkipZeilen() ;
		aus [i++] = "Keine NeueZeile am Zeilenende                   :" + isKeineNeueZeileAmZeilenende() ;
		aus [i++] = "Fehlende Spalten mit Blank auffuellen           :" + isFehlendeSpaltenAuffuellen() ;
		aus [i++] = "Format fuer Ausgabe                             :" + getFormat() ;
		// Shows the expanded format; it is null until checkFormat has run.
		aus [i++] = "                                                :" + getFormatWork() ;
		aus [i++] = "TextArea statt Eingabedatei verwenden           :" + isTextAreaEingabe() ;
		aus [i++] = "TextArea statt Ausgabedatei verwenden           :" + isTextAreaAusgabe() ;
		aus [i++] = "Zwischenablage fuer Eingabe in TextArea kopieren:" + isKopierenClipboardInEingabe() ;
		aus [i++] = "TextArea fuer Ausgabe in Zwischenablage kopieren:" + isKopierenAusgabeInClipboard() ;

		return aus ;
	}

	/**
	 * Liefert die Parameterbeschreibung in StringArray
	 * 
	 * @return StringArray
	 */
	public String [] getParameterBeschreibung() {

		// Describes the parameters from ArgTabDefault, so command-line values do not appear.
		return FParam.getParameterBeschreibung (this.ArgTabDefault, true, "") ;
	}

	/**
	 * @return SkipZeilen
	 */
	public int getSkipZeilen() {
		return SkipZeilen;
	}

	/**
	 * @return stand
	 */
	public String getStand() {
		return Stand;
	}

	/**
	 * @return Textbegrenzung
	 */
	public String getTextbegrenzung() {
		return Textbegrenzung;
	}

	/**
	 * @return TrennzeichenAusgabe
	 */
	public String getTrennzeichenAusgabe() {
		return TrennzeichenAusgabe;
	}

	/**
	 * @return TrennzeichenEingabe
	 */
	public String getTrennzeichenEingabe() {
		return TrennzeichenEingabe;
	}

	/**
	 * @return FehlendeSpaltenAuffuellen
	 */
	public boolean isFehlendeSpaltenAuffuellen() {
		return FehlendeSpaltenAuffuellen;
	}

	/**
	 * @return keineNeueZeileAmZeilenende
	 */
	public boolean isKeineNeueZeileAmZeilenende() {
		return KeineNeueZeileAmZeilenende;
	}

	/**
	 * @return KopierenAusgabeInClipboard
	 */
	public boolean isKopierenAusgabeInClipboard() {
		return KopierenAusgabeInClipboard;
	}

	/**
	 * @return KopierenClipboardInEingabe
	 */
	public boolean isKopierenClipboardInEingabe() {
		return KopierenClipboardInEingabe;
	}

	/**
	 * @return ob LfdNrBis die Anzahl der Zeilen bestimmt
	 */
	private boolean isLfdNrDominant() {
		return LfdNrDominant;
	}

	/**
	 * @return SetzenWerteInGUInachRun
	 */
	public boolean isSetzenWerteInGUInachRun() {
		return SetzenWerteInGUInachRun;
	}

	/**
	 * @return TextAreaAusgabe
	 */
	public boolean isTextAreaAusgabe() {
		return TextAreaAusgabe;
	}

	/**
	 * @return TextAreaEingabe
	 */
	public boolean isTextAreaEingabe() {
		return TextAreaEingabe;
	}

	/**
	 * Preparieren einer StringTabelle aus Merge, Markieren der Keys und 
	 * Handling des Merge, ArrayList string --> Tabelle
	 * 	
	 * @param Zeile      StringArray
	 * @return           StringTabelle
	 */
	private String[][] prepareZeilen(String[] Zeile) {
		// Builds the result in four stages: split and pad the input lines, merge by key, add
		// unused merge lines, and optionally force the row count.
		String [] mergeZeile = null ;
		// A one-element placeholder keeps mergeZeileUsed non-null when merging is off.
		boolean [] mergeZeileUsed = new boolean [1] ;
		String [][] mergeSpalten = null ;
		
		// Merging needs both a merge file name and at least one key column.
		boolean merge = getMergedatei().length() > 0 && getKeySpalten() > 0 ;
		
		if (merge) {
			// The merge file is read with the same charset and split with the same separator and
			// column count as the input.
			mergeZeile = new FFile(getMergedatei()).inhaltToStringArray(getCharset());
			mergeSpalten = FString.convertStringArrayToTabelle(mergeZeile, getAnzahlSpalten(), Pattern.quote(getTrennzeichenEingabe()));
			mergeZeileUsed = new boolean[mergeZeile.length]; 
		}

		ArrayList<String[]> work = new ArrayList<String[]>() ;
		String[] Spalte;

		int i;
		// Lines before SkipZeilen are ignored completely.
		for (i=getSkipZeilen(); i<Zeile.length; i++) {
			if (getTrennzeichenEingabe().length() > 0) {
				try {
					// The separator is split on literally, and trailing empty fields are kept.
					// If it throws, the whole line is kept as a single column.
					Spalte = Zeile[i].split(Pattern.quote(getTrennzeichenEingabe()), -1);
				} catch (Exception e) {
					Spalte = new String [1] ;
					Spalte[0] = Zeile[i];
				}
			} else {
				// Without a separator the whole line is one column, and an empty line gives zero
				// columns.
				if (Zeile[i].length() > 0) {
					Spalte = new String[1];
					Spalte[0] = Zeile[i];
				} else
					Spalte = new String[0];
			}
			// Padding to AnzahlSpalten happens before the merge and before the length check below.
			if (isFehlendeSpaltenAuffuellen() && Spalte.length < getAnzahlSpalten()){
				Spalte = FString.expandArray(Spalte, getAnzahlSpalten());
			}

			if (merge){
				// The key is the first KeySpalten columns, joined again with the input separator,
				// and is matched against the whole raw merge line or its start up to a separator.
				// The row needs at least KeySpalten columns here.
				String suche = Spalte [0] ;
				int j;
				for (j=1; j<getKeySpalten(); j++){
					suche += getTrennzeichenEingabe() + Spalte[j] ;
				}

				int zNr = findMergeZeile (mergeZeile, suche, getTrennzeichenEingabe());
				// From column KeySpalten on, non-empty values of the first matching merge line
				// overwrite the input; empty merge values keep the input value. The merge line is
				// marked as used so it is not added again below.
				if (zNr >= 0 && mergeSpalten != null) {
					mergeZeileUsed[zNr] = true;
					for (j=getKeySpalten(); j<Spalte.length; j++){
						if (mergeSpalten[zNr][j].length() > 0)
							Spalte[j] = mergeSpalten [zNr][j] ;
					}
				}
			}

			// Rows shorter than AnzahlSpalten are dropped; with AnzahlSpalten 0 every row is kept.
			// Textbegrenzung is removed only here, after the merge, so the key is compared with
			// the delimiters still in place.
			if (getAnzahlSpalten() == 0 || getAnzahlSpalten() > 0 && Spalte.length >= getAnzahlSpalten()) {
				if (getTextbegrenzung().length() > 0)
					for (int j=0; j<Spalte.length; j++) {
						Spalte[j] = FString.fTrim(Spalte[j], getTextbegrenzung());
					}

				work.add (Spalte) ;
			}
		}

		// The rows travel as whole strings from here on and are split on "\t" into columns again
		// at the end.
		String [] work1 = FString.convertTabelleToStringArray (FString.arrayListToTabelle (work));
		work.clear() ;

		// Merge lines that no input row matched are added after the input rows through
		// FString.verbindenStringArraysDeleteDoppelte.
		if (mergeZeile != null && mergeSpalten != null){
			for (i = 0; i < mergeZeile.length; i++) {
				if (! mergeZeileUsed[i])
					work.add(mergeSpalten[i]);
			}
			work1 = FString.verbindenStringArraysDeleteDoppelte(work1,
					FString.convertTabelleToStringArray(FString.arrayListToTabelle(work)), false);
		}
		
		if (isLfdNrDominant()){
			// Row count from the range, using integer division: von 1, bis 10, step 3 gives 9/3+1
			// = 4; von 10, bis 1, step -3 gives -9/-3+1 = 4. The array is resized by
			// copyStringArray only when the count differs.
			int lfdNrAnzahl = (int) ((getLfdNrBisNum() - getLfdNrVonNum())/getLfdNrSchrittweiteNum())+1 ;
			if (lfdNrAnzahl != work1.length)
				work1 = FString.copyStringArray(work1, lfdNrAnzahl);
		}
		
		// The final table is split on a tab into AnzahlSpalten columns per row.
		return FString.convertStringArrayToTabelle (work1, getAnzahlSpalten(), "\t") ;
	}

	private static int findMergeZeile(String[] mergeZeile, String suche, String trennzeichen) {
		// Returns the first line that is exactly the key or starts with key plus separator: key
		// "A;1" matches "A;1" and "A;1;x" but not "A;10;x". Returns -1 when no line matches.
		for (int k = 0; k < mergeZeile.length; k++) {
			if (mergeZeile[k].equals(suche) || mergeZeile[k].startsWith(suche + trennzeichen))
				return k;
		}
		return -1;
	}

	/**
	 * Main-Verarbeitungsslogic
	 */
	public void run() {
		FProt fProt = FProt.instance();
		Futi.instance();
		int i,j;
		String Aus ;

		// The input comes from a file, a text area or the clipboard depending on the TextArea and
		// clipboard flags, read with the configured charset.
		String [] Zeile = Futi.getEingabe (getEingabedatei(), getJTextAreaEingabe(), isTextAreaEingabe(), isKopierenClipboardInEingabe(), true, getCharset());

		// Both checks must run before the output loop, which reads FormatWork, LfdNrOK and the
		// parsed numbers.
		checkFormat();
		checkLfdNr();

		ArrayList <String>	Ausgabe = new ArrayList <String> () ;
		
		fProt.prot(Zeile,1) ;

		// The separators are replaced by the result of Futi.checkTrennzeichen before
		// prepareZeilen, so splitting and the merge key use the converted value.
		setTrennzeichenEingabe (Futi.checkTrennzeichen(getTrennzeichenEingabe())) ;
		setTrennzeichenAusgabe (Futi.checkTrennzeichen(getTrennzeichenAusgabe())) ;
		
		String [][]	work = prepareZeilen (Zeile) ;

		for (i=0; i<work.length; i++) {
			Aus = getFormatWork();
			// #L becomes von + i*step, e.g. von 10 and step 5 give 10, 15, 20 for rows 0 to 2;
			// without LfdNrOK, #L stays in the text.
			if (LfdNrOK)
				Aus = Aus.replace("#L", (getLfdNrVonNum()+i*getLfdNrSchrittweiteNum()) + "") ;
			// Fixed tokens are replaced before the column values, so such tokens inside column
			// data are not expanded; #H and #h differ because replace is case-sensitive.
			Aus = Aus.replace("#T", getTrennzeichenAusgabe()) ;
			Aus = Aus.replace("#H", "\"") ;
			Aus = Aus.replace("#h", "'") ;
			Aus = Aus.replace("#N", System.getProperty("line.separator")) ;
			Aus = Aus.replace("#C", Futi.getBenutzerWert("Trennzeichen CommandlineParameter")) ;
			String [] Spalte = work [i] ;
			// Columns are replaced from the highest number down, so #12 is filled before #1 could
			// consume its prefix. A value inserted earlier can still be changed by a later,
			// lower-numbered replacement, and placeholders above the row's column count stay in
			// the text.
			for (j=Spalte.length-1; j>=0; j--) 
				Aus = Aus.replace ("#"+(j+1), Spalte[j]) ;
			// A row without columns turns #1 into a blank.
			if (Spalte.length == 0) {
				Aus = Aus.replace ("#1", " ") ;
			}
			// $$S is replaced last, so it yields a literal # that no earlier replacement touches.
			Aus = Aus.replace("$$S", "#") ;

			Ausgabe.add (Aus) ;
		}

		// With KeineNeueZeileAmZeilenende the output lines are joined into one element by
		// FString.arrayListToString.
		if (isKeineNeueZeileAmZeilenende()) {
			Zeile = new String [1] ;
			Zeile [0] = FString.arrayListToString(Ausgabe) ;
		}
		else
			Zeile = FString.arrayListToStringArray(Ausgabe) ;
		fProt.prot(Zeile,1) ;

		// The output goes to the file, text area or clipboard depending on the flags.
		Futi.setAusgabe (Zeile, getAusgabedatei(), getJTextAreaAusgabe(), isTextAreaAusgabe(), isKopierenAusgabeInClipboard());
	}

	/**
	 * AnzahlSpalten holen
	 */
	public void setAnzahlSpalten() {
		// Each no-argument setter reads its value from ArgTab; the one-argument setters pass the
		// value through FParam's check methods against ArgTab, while the boolean ones assign it
		// directly.
		this.AnzahlSpalten = FParam.getIntParameter ("AnzahlSpalten", ArgTab) ;
	}

	/**
	 * @param anzahlSpalten AnzahlSpalten setzen
	 */
	public void setAnzahlSpalten(int anzahlSpalten) {
		this.AnzahlSpalten = FParam.instance().checkIntParameter("AnzahlSpalten", anzahlSpalten, ArgTab);
	}

	/**
	 * @param anzahlSpalten AnzahlSpalten setzen
	 */
	public void setAnzahlSpalten(String anzahlSpalten) {
		this.AnzahlSpalten = FParam.checkIntParameter("AnzahlSpalten", anzahlSpalten, ArgTab);
	}

	/**
	 * Ausgabedatei holen
	 */
	public void setAusgabedatei() {
		this.Ausgabedatei = FParam.getStringParameter ("Ausgabedatei", ArgTab);
	}

	/**
	 * @param ausgabedatei Ausgabedatei setzen
	 */
	public void setAusgabedatei(String ausgabedatei) {
		this.Ausgabedatei = FParam.instance().checkStringParameter ("Ausgabedatei", ausgabedatei, ArgTab);
	}

	/**
	 * Charset holen
	 */
	public void setCharset() {
		this.Charset = FParam.getStringParameter ("Charset", ArgTab) ;
	}

	/**
	 * @param charset Charset setzen
	 */
	public void setCharset(String charset) {
		this.Charset = FParam.checkStringParameter ("Charset", charset, ArgTab) ;
	}

	/**
	 * Eingabedatei holen
	 */
	public void setEingabedatei() {
		this.Eingabedatei = FParam.getStringParameter("Eingabedatei", ArgTab);
	}

	/**
	 * @param eingabedatei Eingabedatei setzen
	 */
	public void setEingabedatei(String eingabedatei) {
		this.Eingabedatei = FParam.instance().checkStringParameter("Eingabedatei", eingabedatei, ArgTab);
	}

	/**
	 * FehlendeSpaltenAuffuellen holen
	 */
	public void setFehlendeSpaltenAuffuellen() {
		this.FehlendeSpaltenAuffuellen = FParam.getBooleanParameter ("FehlendeSpaltenAuffuellen", ArgTab) ;
	}

	/**
	 * @param FehlendeSpaltenAuffuellen FehlendeSpaltenAuffuellen setzen
	 */
	public void setFehlendeSpaltenAuffuellen(boolean FehlendeSpaltenAuffuellen) {
		this.FehlendeSpaltenAuffuellen = FehlendeSpaltenAuffuellen;
	}

	/**
	 * Format holen
	 */
	public void setFormat() {
		this.Format = FParam.getStringParameter ("Format", ArgTab) ;
	}

	/**
	 * @param format Format
	 */
	public void setFormat(String format) {
		this.Format = FParam.instance().checkStringParameter("Format", format, ArgTab);
	}

	/**
	 * @param formatWork FormatWork
	 */
	private void setFormatWork(String formatWork) {
		// Only checkFormat sets FormatWork.
		this.FormatWork = formatWork;
	}

	/**
	 * @param jTextAreaAusgabe JTextAreaAusgabe setzen
	 */
	public void setJTextAreaAusgabe(JTextArea jTextAreaAusgabe) {
		JTextAreaAusgabe = jTextAreaAusgabe;
	}

	/**
	 * @param jTextAreaEingabe JTextAreaEingabe setzen
	 */
	public void setJTextAreaEingabe(JTextArea jTextAreaEingabe) {
		JTextAreaEingabe = jTextAreaEingabe;
	}

	/**
	 * KeineNeueZeileAmZeilenende holen
	 */
	public void setKeineNeueZeileAmZeilenende() {
		this.KeineNeueZeileAmZeilenende = FParam.getBooleanParameter ("KeineNeueZeileAmZeilenende", ArgTab) ;
	}

	/**
	 * 
	 * @param keineNeueZeileAmZeilenende keineNeueZeileAmZeilenende setzen
	 */
	public void setKeineNeueZeileAmZeilenende(boolean keineNeueZeileAmZeilenende) {
		KeineNeueZeileAmZeilenende = keineNeueZeileAmZeilenende;
	}

	/**
	 * KeySpalten holen
	 */
	public void setKeySpalten() {
		this.KeySpalten = FParam.getIntParameter ("KeySpalten", ArgTab);
	}

	/**
	 * @param keySpalten KeySpalten setzen
	 */
	public void setKeySpalten(int keySpalten) {
		this.KeySpalten = FParam.checkIntParameter("KeySpalten", keySpalten, ArgTab);
	}

	/**
	 * @param keySpalten KeySpalten setzen
	 */
	public void setKeySpalten(String keySpalten) {
		this.KeySpalten = FParam.checkIntParameter("KeySpalten", keySpalten, ArgTab);
	}

	/**
	 * KopierenAusgabeInClipboard holen
	 */
	public void setKopierenAusgabeInClipboard() {
		this.KopierenAusgabeInClipboard = FParam.getBooleanParameter ("KopierenAusgabeInClipboard", ArgTab);
	}

	/**
	 * 
	 * @param kopierenAusgabeInClipboard kopierenAusgabeInClipboard setzen
	 */
	public void setKopierenAusgabeInClipboard(boolean kopierenAusgabeInClipboard) {
		KopierenAusgabeInClipboard = kopierenAusgabeInClipboard;
	}

	/**
	 * KopierenClipboardInEingabe holen
	 */
	public void setKopierenClipboardInEingabe() {
		this.KopierenClipboardInEingabe = FParam.getBooleanParameter ("KopierenClipboardInEingabe", ArgTab);
	}

	/**
	 * 
	 * @param alleZeilenInEingabeClipboard KopierenClipboardInEingabe setzen
	 */
	public void setKopierenClipboardInEingabe(
			boolean alleZeilenInEingabeClipboard) {
		KopierenClipboardInEingabe = alleZeilenInEingabeClipboard;
	}

	/**
	 * LfdNrBis holen
	 */
	public void setLfdNrBis() {
		this.LfdNrBis = FParam.getStringParameter ("LfdNrBis", ArgTab);
	}

	/**
	 * @param lfdNrBis LfdNrBis setzen
	 */
	public void setLfdNrBis(String lfdNrBis) {
		this.LfdNrBis = FParam.checkStringParameter("LfdNrBis", lfdNrBis, ArgTab);
	}

	private void setLfdNrBisNum(long lfdNrBisNum) {
		LfdNrBisNum = lfdNrBisNum;
	}

	private void setLfdNrDominant(boolean lfdNrDominant) {
		LfdNrDominant = lfdNrDominant;
	}

	private void setLfdNrOK(boolean lfdNrOK) {
		LfdNrOK = lfdNrOK;
	}

	/**
	 * LfdNr Schrittweite holen
	 */
	public void setLfdNrSchrittweite() {
		this.LfdNrSchrittweite = FParam.getStringParameter("LfdNrSchrittweite", ArgTab);
	}

	/**
	 * @param lfdNrSchrittweite LfdNr Schrittweite setzen
	 */
	public void setLfdNrSchrittweite(String lfdNrSchrittweite) {
		this.LfdNrSchrittweite = FParam.checkStringParameter("LfdNrSchrittweite", lfdNrSchrittweite, ArgTab);
	}

	private void setLfdNrSchrittweiteNum(int lfdNrSchrittweiteNum) {
		LfdNrSchrittweiteNum = lfdNrSchrittweiteNum;
	}

	/**
	 * LfdNrVon holen
	 */
	public void setLfdNrVon() {
		this.LfdNrVon = FParam.getStringParameter("LfdNrVon", ArgTab);
	}

	/**
	 * @param lfdNrVon LfdNrVon setzen
	 */
	public void setLfdNrVon(String lfdNrVon) {
		this.LfdNrVon = FParam.checkStringParameter("LfdNrVon", lfdNrVon, ArgTab);
	}

	private void setLfdNrVonNum(long lfdNrVonNum) {
		LfdNrVonNum = lfdNrVonNum;
	}

	/**
	 * Mergedatei holen
	 */
	public void setMergedatei() {
		this.Mergedatei = FParam.getStringParameter ("Mergedatei", ArgTab);
	}

	/**
	 * @param mergedatei Mergedatei setzen
	 */
	public void setMergedatei (String mergedatei){
		this.Mergedatei = FParam.checkStringParameter ("Mergedatei", mergedatei, ArgTab);
	}

	/**
	 * SkipZeilen holen
	 */
	public void setSkipZeilen() {
		this.SkipZeilen = FParam.getIntParameter ("SkipZeilen", ArgTab);
	}

	/**
	 * @param skipZeilen SkipZeilen setzen
	 */
	public void setSkipZeilen(int skipZeilen) {
		this.SkipZeilen = FParam.instance().checkIntParameter("SkipZeilen" , skipZeilen, ArgTab);
	}

	/**
	 * @param skipZeilen SkipZeilen setzen
	 */
	public void setSkipZeilen(String skipZeilen) {
		this.SkipZeilen = FParam.checkIntParameter("SkipZeilen" , skipZeilen, ArgTab);
	}

	/**
	 * TextAreaAusgabe holen
	 */
	public void setTextAreaAusgabe() {
		this.TextAreaAusgabe = FParam.getBooleanParameter ("TextAreaAusgabe", ArgTab);
	}

	/**
	 * 
	 * @param textAreaAusgabe textAreaAusgabe setzen
	 */
	public void setTextAreaAusgabe(boolean textAreaAusgabe) {
		TextAreaAusgabe = textAreaAusgabe;
	}

	/**
	 * TextAreaEingabe holen
	 */
	public void setTextAreaEingabe() {
		this.TextAreaEingabe = FParam.getBooleanParameter ("TextAreaEingabe", ArgTab);
	}

	/**
	 * 
	 * @param textAreaEingabe textAreaEingabe setzen
	 */
	public void setTextAreaEingabe(boolean textAreaEingabe) {
		TextAreaEingabe = textAreaEingabe;
	}

	/**
	 * Textbegrenzung holen
	 */
	public void setTextbegrenzung() {
		this.Textbegrenzung = FParam.getStringParameter ("Textbegrenzung", ArgTab);
	}

	/**
	 * @param textbegrenzung textbegrenzung setzen
	 */
	public void setTextbegrenzung(String textbegrenzung) {
		this.Textbegrenzung = FParam.instance().checkStringParameter ("Textbegrenzung", textbegrenzung, ArgTab);
	}

	/**
	 * TrennzeichenAusgabe holen
	 */
	public void setTrennzeichenAusgabe() {
		this.TrennzeichenAusgabe = FParam.getStringParameter ("TrennzeichenAusgabe", ArgTab);
	}

	/**
	 * @param trennzeichenAusgabe TrennzeichenAusgabe setzen
	 */
	public void setTrennzeichenAusgabe(String trennzeichenAusgabe) {
		this.TrennzeichenAusgabe = FParam.checkStringParameter("TrennzeichenAusgabe", trennzeichenAusgabe, ArgTab);
	}

	/**
	 * TrennzeichenEingabe holen
	 */
	public void setTrennzeichenEingabe() {
		this.TrennzeichenEingabe = FParam.getStringParameter ("TrennzeichenEingabe", ArgTab);
	}

	/**
	 * @param trennzeichenEingabe TrennzeichenEingabe setzen
	 */
	public void setTrennzeichenEingabe(String trennzeichenEingabe) {
		this.TrennzeichenEingabe = FParam.checkStringParameter("TrennzeichenEingabe", trennzeichenEingabe, ArgTab);
	}

	/**
	 * Liest alle Parameter aus der ArgTabelle
	 */
	public void setWerteAusArgTab() {
		// Loads every field from ArgTab; run needs this first, and the args constructor leaves it
		// to main. Each call reads only its own entry, so their order does not change the result.
		setEingabedatei() ;
		setMergedatei() ;
		setCharset() ;

		setAusgabedatei() ;
		setTrennzeichenEingabe () ;
		setTrennzeichenAusgabe () ;
		setTextbegrenzung () ;
		setAnzahlSpalten() ;
		setKeySpalten() ;
		setSkipZeilen() ;
		setKeineNeueZeileAmZeilenende () ;
		setFehlendeSpaltenAuffuellen () ;
		setLfdNrVon();
		setLfdNrBis();
		setLfdNrSchrittweite();
		setFormat() ;
		setTextAreaEingabe () ;		
		setTextAreaAusgabe () ;		
		setKopierenClipboardInEingabe () ;
		setKopierenAusgabeInClipboard () ;
	}

	/**
	 * Ausgabe der aktuellen Parameter ins Protokoll
	 * 
	 */
	public void zeigenParameter() {
		// Logs more settings than getParameterAsStringArray, including merge file, charset, key
		// columns and the LfdNr values, but not FormatWork.
		FProt fProt = FProt.instance();

		fProt.prot("Eingabedatei                                    :" + getEingabedatei()) ;
		fProt.prot("Datei, die dazu gemergt wird                    :" + getMergedatei()) ;
		fProt.prot("Charset (Codepage) fuer Eingabe                 :" + getCharset()) ;
		fProt.prot ("Ausgabedatei                                    :" + getAusgabedatei()) ;
		fProt.prot ("Trennzeichen fuer Eingabe (Separator)           :" + getTrennzeichenEingabe()) ;
		fProt.prot ("Trennzeichen fuer Ausgabe (Separator)           :" + getTrennzeichenAusgabe()) ;
		fProt.prot ("Text-/Spaltenbegrenzungzeichen (z.B.: Hochkomma):" + getTextbegrenzung()) ;
		fProt.prot ("Anzahl Spalten                                  :" + getAnzahlSpalten()) ;
		fProt.prot ("Anzahl Schluesselspalten                        :" + getKeySpalten()) ;
		fProt.prot ("Zeilen am Anfang ueberspringen                  :" + getSkipZeilen()) ;
		fProt.prot ("Keine NeueZeile am Zeilenende                   :" + isKeineNeueZeileAmZeilenende()) ;
		fProt.prot ("Fehlende Spalten mit Blank auffuellen           :" + isFehlendeSpaltenAuffuellen()) ;
		fProt.prot ("LfdNr von                                       :" + getLfdNrVon()) ;
		fProt.prot ("LfdNr bis                                       :" + getLfdNrBis()) ;
		fProt.prot ("LfdNr Schrittweite                              :" + getLfdNrSchrittweite()) ;
		fProt.prot ("Format fuer Ausgabe                             :" + getFormat()) ;
		fProt.prot ("TextArea statt Eingabedatei verwenden           :" + isTextAreaEingabe()) ;
		fProt.prot ("TextArea statt Ausgabedatei verwenden           :" + isTextAreaAusgabe()) ;
		fProt.prot ("Zwischenablage fuer Eingabe in TextArea kopieren:" + isKopierenClipboardInEingabe()) ;
		fProt.prot ("TextArea fuer Ausgabe in Zwischenablage kopieren:" + isKopierenAusgabeInClipboard()) ;
	}
}

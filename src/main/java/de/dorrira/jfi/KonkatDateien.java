/*
 * Concatenates the contents of several files into one output. The list of file names comes from
 * Futi.getEingabe, which receives the input file name, the input text area, the charset and the
 * TextAreaEingabe and KopierenClipboardInEingabe flags; the joined result goes to Futi.setAusgabe
 * with the matching output settings. main follows the same sequence as the clipboard tool:
 * construct from arguments, FParam.runVorlauf, setWerteAusArgTab to fill the fields from ArgTab,
 * then run with optional timing. Each set method without arguments reads its field from ArgTab,
 * while the overloads taking a value either check it against ArgTab or assign it directly.
 */
package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;

import java.text.NumberFormat;
import java.util.Date;

import javax.swing.JTextArea;

/*
 *Dateien zusammenfuegen
 */
public class KonkatDateien {
	
	public static void main(String args[]) {

		KonkatDateien kad = new KonkatDateien(args);
		FProt         prot    = FProt         .instance();
		FParam        Param   = FParam        .instance();
		double Anfang=0, Ende=0;
		
		// Processing happens only when runVorlauf returns true; otherwise main ends without
		// reading or writing anything.
		if (Param.runVorlauf( kad.ArgTab, kad.ArgTabDefault, kad.getHilfeText() )) {
			try {
				// The argument constructor leaves the fields null or false, so they must be filled
				// before run uses them.
				kad.setWerteAusArgTab();
				if (Param.isZeigeZeit()) {
					prot.prot("Start Verarbeitung " + kad.getClass().getSimpleName() + ": " + Futi.getZeit());
					Anfang = (new Date()).getTime();
				}
				kad.run();
				if (Param.isZeigeZeit()) {
					Ende = (new Date()).getTime();
					NumberFormat myFormatter = NumberFormat.getInstance();
					myFormatter.setMaximumFractionDigits(2);
					myFormatter.setMinimumFractionDigits(2);
					// Same timing as the start message: milliseconds divided by 1000 as a double,
					// shown with two fraction digits, so 2500 ms prints as 2.50.
					prot.prot("Ende  Verarbeitung " + kad.getClass().getSimpleName() + ": " + Futi.getZeit() + ", " + myFormatter.format((Ende - Anfang) / 1000L) + " Sek.");
				}
			}
			catch (Exception Ex) {
				System.err.println("Fehler in " + kad.getClass().toString());
				Ex.printStackTrace();
			}
		}
	}

	private final boolean SetzenWerteInGUInachRun = false;

	/* globale Variable */
	private boolean TextAreaEingabe ;
	private boolean KopierenAusgabeInClipboard ;
	private int     AnzahlSpalten      ;
	private boolean KopierenClipboardInEingabe ;
    private String  Eingabedatei   ;
	/**
	 * The text areas are not parameters: they stay null unless a caller sets them, and run passes
	 * them unchanged to Futi for input and output.
	 */
	private JTextArea JTextAreaEingabe = null  ;
    private JTextArea JTextAreaAusgabe = null  ;
	private String Charset          ;
	private String Ausgabedatei     ;
	private boolean TextAreaAusgabe   ;
	private String[][] ArgTab         ;
	private final String[][] ArgTabDefault    ;
	private final String Stand = "18.5.2009 7:21:30"   ;
    
	/**
	 * Unlike the argument constructor, this one fills the fields from the parameter table before
	 * returning; the text areas still have to be set separately.
	 */
	public KonkatDateien() {
		String[][] Tab = FParam.readParameter(getClass().getSimpleName());
		ArgTab = FParam.instance().setArgTab(Tab);
		ArgTabDefault = FParam.copyArgTab(Tab);
		setWerteAusArgTab();
	}
	
    /**
     * Fields stay unset here; main calls setWerteAusArgTab after runVorlauf. ArgTabDefault is
     * copied before the arguments are applied, so it keeps the values read for this class name.
     */
    public KonkatDateien(String[] args) {
		String[][] Tab = FParam.readParameter(getClass().getSimpleName());
		ArgTab = FParam.instance().setArgTab(Tab);
		ArgTabDefault = FParam.copyArgTab(ArgTab);
        ArgTab = FParam.pruefenUndSpeichernParameter(args, ArgTab);
	}
	
    public int getAnzahlSpalten() { return AnzahlSpalten; }
public String getAusgabedatei() { return Ausgabedatei; }
    public String getCharset() { return Charset; }

	public String getDefault(String p, String typ) {
		return FParam.getDefault(p,typ, ArgTab);
    }
    
public String getEingabedatei() { return Eingabedatei; }
   /**
     * Liest die Beschreibung der Anwendung
     */
    public String [] getHilfeText() {
		return Futi.readResource(getClass().getSimpleName() + ".bes");
	}
public JTextArea getJTextAreaAusgabe() { return JTextAreaAusgabe; }
    public JTextArea getJTextAreaEingabe() { return JTextAreaEingabe; }

    public String [] getParameterBeschreibung() {
		return FParam.getParameterBeschreibung(ArgTabDefault, true, "");
    }

	public String getStand() {
		return Stand; 
    }
    
public boolean isKopierenAusgabeInClipboard()          { return KopierenAusgabeInClipboard         ; }
    public boolean isKopierenClipboardInEingabe() { return KopierenClipboardInEingabe; }

    public boolean isSetzenWerteInGUInachRun() {
		return SetzenWerteInGUInachRun;
	}

public boolean isTextAreaAusgabe() { return TextAreaAusgabe; }
    public boolean isTextAreaEingabe() { return TextAreaEingabe; }

	public void run() {
		FProt  prot  = FProt .instance();                  
		Futi         futi          = Futi         .instance();
		// Each returned element is treated as the path of one file whose contents are appended to
		// the output.
		String Zeile[]             = futi.getEingabe(getEingabedatei(), getJTextAreaEingabe(), isTextAreaEingabe(), isKopierenClipboardInEingabe(), false, getCharset());
        // Starts as an empty array, so an empty name list yields an empty output rather than null.
        String Ausgabe[] = new String[0];
prot.prot(Zeile,1);
for (int i = 0; i < Zeile.length; i++) {
	// Each pass opens the named file through FFile, takes its contents as lines and joins them
	// with the lines gathered so far via FString.verbindenStringArray.
	Ausgabe = FString.verbindenStringArray(Ausgabe, (new FFile(Zeile[i])).inhaltToStringArray());
}
prot.prot(Ausgabe, 1);
// The whole joined array is handed over in one call, so nothing is written until every file has
// been read.
futi.setAusgabe(Ausgabe, getAusgabedatei(), getJTextAreaAusgabe(), isTextAreaAusgabe(), isKopierenAusgabeInClipboard());
}

public void setAnzahlSpalten() {
	FParam Param = FParam.instance();
AnzahlSpalten = Param.getIntParameter("AnzahlSpalten", ArgTab);
}
/**
 * Both value overloads pass the desired number through checkIntParameter against ArgTab, one
 * taking an int and one taking text.
 */
public void setAnzahlSpalten(int AnzahlSpaltenSOLL) {
	FParam Param = FParam.instance();
AnzahlSpalten = Param.checkIntParameter("AnzahlSpalten", AnzahlSpaltenSOLL, ArgTab);
}
public void setAnzahlSpalten(String AnzahlSpaltenSOLL) {
	FParam Param = FParam.instance();
AnzahlSpalten = Param.checkIntParameter("AnzahlSpalten", AnzahlSpaltenSOLL, ArgTab);
}
public void setAusgabedatei() {
   Ausgabedatei = FParam.getStringParameter("Ausgabedatei", ArgTab);
}
/**
 * The desired name is checked against ArgTab by checkStringParameter rather than stored as given.
 */
public void setAusgabedatei(String AusgabedateiSOLL) {
   FParam Param = FParam.instance();
Ausgabedatei = Param.checkStringParameter("Ausgabedatei", AusgabedateiSOLL, ArgTab);
}
public void setCharset() {
	Charset = FParam.getStringParameter("Charset", ArgTab);
}
public void setCharset(String CharsetSOLL) {
Charset = FParam.checkStringParameter("Charset", CharsetSOLL, ArgTab);
}
public void setEingabedatei() {
   Eingabedatei = FParam.getStringParameter("Eingabedatei", ArgTab);
}
public void setEingabedatei(String EingabedateiSOLL) {
   FParam Param = FParam.instance();
Eingabedatei = Param.checkStringParameter("Eingabedatei", EingabedateiSOLL, ArgTab);
}
public void setJTextAreaAusgabe(JTextArea JTextAreaSOLL) { this.JTextAreaAusgabe = JTextAreaSOLL; }
public void setJTextAreaEingabe(JTextArea JTextAreaSOLL) { this.JTextAreaEingabe = JTextAreaSOLL; }
public void setKopierenAusgabeInClipboard() {
KopierenAusgabeInClipboard = FParam.getBooleanParameter(         "KopierenAusgabeInClipboard", ArgTab);
}
/**
 * Unlike the string setters, the boolean overloads assign the value directly without consulting
 * ArgTab.
 */
public void setKopierenAusgabeInClipboard(boolean p) {
KopierenAusgabeInClipboard = p;         
}
public void setKopierenClipboardInEingabe() {
KopierenClipboardInEingabe = FParam.getBooleanParameter("KopierenClipboardInEingabe", ArgTab);
}
    public void setKopierenClipboardInEingabe(boolean p) {
		KopierenClipboardInEingabe = p;
    }

    public void setTextAreaAusgabe() {
TextAreaAusgabe = FParam.getBooleanParameter("TextAreaAusgabe", ArgTab);
}
public void setTextAreaAusgabe(boolean p) {
TextAreaAusgabe = p;
}
public void setTextAreaEingabe() {
	TextAreaEingabe = FParam.getBooleanParameter("TextAreaEingabe", ArgTab);
}
public void setTextAreaEingabe(boolean p) {
TextAreaEingabe = p;
}
    /**
     * Each call reads its own entry from ArgTab independently, so the order of these calls does
     * not affect the result.
     */
    public void setWerteAusArgTab() {
		setEingabedatei();
setAusgabedatei();
setCharset();
setTextAreaEingabe();
setTextAreaAusgabe();
setKopierenClipboardInEingabe();
setKopierenAusgabeInClipboard();
	}
	/**
	 * Prints the values held in the fields, so it reflects ArgTab only after setWerteAusArgTab or
	 * the no-argument constructor has filled them.
	 */
	public void zeigenParameter() {
        FProt prot = FProt.instance();
        prot.prot("Liste der Dateien                                         :"+getEingabedatei());
        prot.prot("Ausgabedatei                                              :"+getAusgabedatei());
        prot.prot("Charset (Codepage) fuer Eingabe                           :"+getCharset());
        prot.prot("TextArea statt Liste der Dateien verwenden                :"+isTextAreaEingabe());
        prot.prot("TextArea statt Ausgabedatei verwenden                     :"+isTextAreaAusgabe());
        prot.prot("Zwischenablage fuer Liste der Dateien in TextArea kopieren:"+isKopierenClipboardInEingabe());
        prot.prot("TextArea fuer Ausgabe in Zwischenablage kopieren          :"+isKopierenAusgabeInClipboard());
    }

}

/*
 * Copies one configured text to the system clipboard as a command-line tool. main builds the
 * instance from the arguments and lets FParam.runVorlauf decide whether processing goes on. It
 * then loads the parameter into the field through setWerteAusArgTab and calls run, optionally
 * logging start time, end time and elapsed seconds. run converts the text's line markers, logs it
 * and hands it to Futi.copyToClipboard, reading the value from the parameter table ArgTab that the
 * getters and setters share.
 */
package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.Futi;

import java.text.NumberFormat;
import java.util.Date;

public class InsertClipboard {

	public static void main(String args[]) {
		InsertClipboard iclb = new InsertClipboard(args);
		FProt            prot          = FProt            .instance();                  
		FParam           Param         = FParam           .instance();
		double Anfang=0, Ende=0;

		// Everything below runs only when runVorlauf returns true; otherwise main ends without
		// touching the clipboard.
		if (Param.runVorlauf( iclb.ArgTab, iclb.ArgTabDefault, iclb.getHilfeText() )) {
			try {
				// Required here because the argument constructor leaves Insert2Clipboard null, and
				// run would fail calling replace on it.
				iclb.setWerteAusArgTab();
				if (Param.isZeigeZeit()) {
					prot.prot("Start Verarbeitung " + iclb.getClass().getSimpleName() + ": " + Futi.getZeit());
					Anfang = (new Date()).getTime();
				}
				iclb.run();
				if (Param.isZeigeZeit()) {
					Ende = (new Date()).getTime();
					NumberFormat myFormatter = NumberFormat.getInstance();
					myFormatter.setMaximumFractionDigits(2);
					myFormatter.setMinimumFractionDigits(2);
					// Elapsed time is milliseconds divided by 1000 in double arithmetic, printed
					// with exactly two fraction digits: 1234 ms gives 1.234, shown as 1.23 in the
					// default locale's format.
					prot.prot("Ende  Verarbeitung " + iclb.getClass().getSimpleName() + ": " + Futi.getZeit() + ", " + myFormatter.format((Ende - Anfang) / 1000L) + " Sek.");
				}
			}
			catch (Exception Ex) {
				// Any exception from loading values or from run is reported on standard error with
				// the class name and stack trace, and main then returns normally.
				System.err.println("Fehler in " + iclb.getClass().toString());
				Ex.printStackTrace();
			}
		}
	}

	private final boolean SetzenWerteInGUInachRun = false;

	private String Insert2Clipboard   ;
	private String[][] ArgTab         ;
	private final String[][] ArgTabDefault    ;
	private final String Stand = "1.8.2012"   ;

    public InsertClipboard() {
		String[][] Tab = FParam.readParameter(getClass().getSimpleName());
		ArgTab = FParam.instance().setArgTab(Tab);
		ArgTabDefault = FParam.copyArgTab(Tab);
        setWerteAusArgTab();
    }

    public InsertClipboard(String[] args) {
		String[][] Tab = FParam.readParameter(getClass().getSimpleName());
		ArgTab = FParam.instance().setArgTab(Tab);
		// The default copy is taken before pruefenUndSpeichernParameter applies the arguments, so
		// getParameterBeschreibung describes the table as read, not the user's values.
		ArgTabDefault = FParam.copyArgTab(ArgTab);
        ArgTab = FParam.pruefenUndSpeichernParameter(args, ArgTab);
    }

    public String getDefault(String p, String typ) {
        return FParam.getDefault(p, typ, ArgTab);
    }

    public String [] getHilfeText() {
        return Futi.readResource(getClass().getSimpleName() + ".bes");
    }

public String getInsert2Clipboard()         { return Insert2Clipboard        ; }

    public String [] getParameterBeschreibung() {
        return FParam.getParameterBeschreibung(ArgTabDefault, true, "");
    }

    public String getStand() {
        return Stand;
    }

    public boolean isSetzenWerteInGUInachRun() {
        return SetzenWerteInGUInachRun;
    }

public void setInsert2Clipboard() {
   Insert2Clipboard = FParam.getStringParameter("Insert2Clipboard", ArgTab);
}
public void setInsert2Clipboard(String Insert2ClipboardSOLL) {
Insert2Clipboard = FParam.checkStringParameter("Insert2Clipboard", Insert2ClipboardSOLL, ArgTab);
}

    public void setWerteAusArgTab() {
setInsert2Clipboard();
    }

	public void run() {
		FProt prot = FProt.instance();
		Futi futi = Futi.instance();
		// Only the two characters slash and n are replaced, not a backslash escape: "a/nb" becomes
		// a, the platform line separator, then b.
		String Content = getInsert2Clipboard().replace("/n", System.getProperty("line.separator"));
		prot.prot("In Zwischenablage wird eingefuegt;", 1);
		prot.prot(Content, 1);
		futi.copyToClipboard(Content);
	}

    public void zeigenParameter() {
        FProt prot = FProt.instance();
        prot.prot("In die Zwischenablage einfuegen:" + getInsert2Clipboard());
    }

}

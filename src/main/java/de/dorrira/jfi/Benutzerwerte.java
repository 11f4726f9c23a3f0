/*
 * Keeps a set of user settings (Papierkorb and RootVonPapierkorb, a separator for command-line
 * parameters, a path separator, Robocopy/Rsync location and arguments, Exiftool arguments and
 * three Java source directories) and fills, resets, logs and saves them. Values start from a
 * parameter table that FParam reads under the class's simple name. main merges the command-line
 * arguments into that table, copies it into the fields with setWerteAusArgTab and calls run. run
 * either replaces every value from Futi.getBenutzerWert or fills only the empty ones, then, if
 * Speichern is set, writes the label/value table from getWerte to a file in the history directory,
 * which restoreWerte reads back.
 */
package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;

import java.text.NumberFormat;
import java.util.Date;

public class Benutzerwerte {

    /**
     * Lazily created shared instance. It is built with the no-argument constructor, so its values
     * come from the stored parameter table without any command-line arguments.
     */
    private static Benutzerwerte instance;

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized Benutzerwerte instance() {
        if (instance == null) {
            instance = new Benutzerwerte();
        }
        return instance;
    }

    /**
     * Entry point: parse the arguments, run the setup check, load the fields, run, and optionally
     * log the elapsed time. If runVorlauf returns false, nothing after it runs.
     */
    public static void main(String[] args) {
        Benutzerwerte    Beg       = new Benutzerwerte(args);
        FProt            fProt     = FProt.instance();
        FParam           fParam    = FParam.instance();
        double           start     = 0d;

        // The argument-aware constructor does not load the fields itself, so setWerteAusArgTab
        // must come after this check and before run.
        if (fParam.runVorlauf(Beg.ArgTab, Beg.ArgTabDefault, Beg.getHilfeText())) {
            try {
                Beg.setWerteAusArgTab();
                if (fParam.isZeigeZeit()) {
                    fProt.prot("Start Verarbeitung " + Beg.getClass().getSimpleName() + ": " + Futi.getZeit());
                    // Epoch milliseconds held as a double so the later division yields fractional
                    // seconds.
                    start = new Date().getTime();
                }
                Beg.run();
                if (fParam.isZeigeZeit()) {
                    double ende = new Date().getTime();
                    // The format uses the default locale and always shows exactly two decimals,
                    // e.g. 1534 ms gives 1.534 s, printed as 1.53 (or 1,53 under a German locale).
                    NumberFormat nf = NumberFormat.getInstance();
                    nf.setMaximumFractionDigits(2);
                    nf.setMinimumFractionDigits(2);
                    fProt.prot("Ende  Verarbeitung " + Beg.getClass().getSimpleName() + ": " + Futi.getZeit() + ", " + nf.format((ende - start) / 1000d) + " Sek.");
                }
            } catch (Exception e) {
                // Any exception from loading or running is reported on standard error together
                // with the class name, and main then returns normally.
                System.err.println("Fehler in " + Beg.getClass().toString());
                e.printStackTrace();
            }
        }
    }

    /**
     * Snapshot of the parameter table taken before command-line arguments are applied;
     * getParameterBeschreibung describes this table.
     */
    private final        String[][]  ArgTabDefault;
    /**
     * Constant true, so isSetzenWerteInGUInachRun always returns true.
     */
    private final        boolean     SetzenWerteInGUInachRun = true;
    /**
     * Current parameter table. Every no-argument setter reads from it, and every one-argument
     * string setter checks its value against it.
     */
    private              String[][]  ArgTab;
    private              String      Stand;
    private              String      Papierkorb;
    private              String      RootVonPapierkorb;
    private              boolean     ResetWerte;
    private              boolean     Speichern;
    private              String      TrennzeichenCommandlineParameter;
    private              String      Pfadtrennzeichen;
    private              String      RobocopyRsyncOrtName;
    private              String      RobocopyRsyncParameter;
    private              String      RobocopyRsyncCopy;
    private              String      RobocopyRsyncSync;
    private              String      ExiftoolParameter;
    private              String      VerzeichnisJavaSourcecode;
    private              String      VerzeichnisJavaTest;
    private              String      VerzeichnisGUIJavaSourcecode;

    /**
     * Used by instance(): reads the stored table and loads all fields at once, with no
     * command-line arguments involved.
     */
    public Benutzerwerte() {
        super();

        String[][] Tab = FParam.readParameter(getClass().getSimpleName());

        ArgTab        = FParam.instance().setArgTab(Tab);
        // Copies the table as read, before FParam.instance().setArgTab has returned its result.
        ArgTabDefault = FParam.copyArgTab(Tab);
        setWerteAusArgTab();
    }

    /**
     * Used by main: unlike the no-argument constructor, it leaves the fields unset until
     * setWerteAusArgTab is called.
     */
    public Benutzerwerte(String[] args) {
        super();

        String[][] Tab = FParam.readParameter(getClass().getSimpleName());

        ArgTab        = FParam.instance().setArgTab(Tab);
        // The defaults are copied before the arguments are merged, so they do not reflect values
        // given on the command line.
        ArgTabDefault = FParam.copyArgTab(ArgTab);
        // Merges the command-line arguments into the table and replaces ArgTab with the result.
        ArgTab        = FParam.pruefenUndSpeichernParameter(args, ArgTab);
    }

    /**
     * Looks the value up in the current ArgTab, which includes any command-line arguments, not in
     * ArgTabDefault.
     */
    public String getDefault(final String args, final String rcTyp) {
        return FParam.getDefault(args, rcTyp, ArgTab);
    }

    public String getExiftoolParameter() {
        return (ExiftoolParameter);
    }

    /**
     * Help text is the resource named after the class, here Benutzerwerte.bes.
     */
    public String[] getHilfeText() {
        return (Futi.readResource(getClass().getSimpleName() + ".bes"));
    }

    public String getPapierkorb() {
        return (Papierkorb);
    }

    public String[] getParameterBeschreibung() {
        return (FParam.getParameterBeschreibung(ArgTabDefault, true, ""));
    }

    public String getPfadtrennzeichen() {
        return (Pfadtrennzeichen);
    }

    public String getRobocopyRsyncCopy() {
        return (RobocopyRsyncCopy);
    }

    public String getRobocopyRsyncOrtName() {
        return (RobocopyRsyncOrtName);
    }

    public String getRobocopyRsyncParameter() {
        return (RobocopyRsyncParameter);
    }

    public String getRobocopyRsyncSync() {
        return (RobocopyRsyncSync);
    }

    public String getRootVonPapierkorb() {
        return (RootVonPapierkorb);
    }

    public String getStand() {
        return (Stand);
    }

    public String getTrennzeichenCommandlineParameter() {
        return (TrennzeichenCommandlineParameter);
    }

    public String getVerzeichnisGUIJavaSourcecode() {
        return (VerzeichnisGUIJavaSourcecode);
    }

    public String getVerzeichnisJavaSourcecode() {
        return (VerzeichnisJavaSourcecode);
    }

    public String getVerzeichnisJavaTest() {
        return (VerzeichnisJavaTest);
    }

    /**
     * Builds a 12-row table of label and value. The labels are the same keys passed to
     * Futi.getBenutzerWert in resetWerte and setWerte, and this is the layout saveWerte writes and
     * restoreWerte reads back. Adding a setting means adding a row here, growing the array size,
     * and updating both of those methods.
     */
    public String[][] getWerte() {
        String[][] rc = new String[12][2];

        rc[0][0] = "Papierkorb";
        rc[0][1] = getPapierkorb();

        rc[1][0] = "RootVonPapierkorb";
        rc[1][1] = getRootVonPapierkorb();

        rc[2][0] = "Trennzeichen CommandlineParameter";
        rc[2][1] = getTrennzeichenCommandlineParameter();

        rc[3][0] = "Pfadtrennzeichen als String";
        rc[3][1] = getPfadtrennzeichen();

        rc[4][0] = "RobocopyRsyncOrtName";
        rc[4][1] = getRobocopyRsyncOrtName();

        rc[5][0] = "RobocopyRsyncParameter";
        rc[5][1] = getRobocopyRsyncParameter();

        rc[6][0] = "RobocopyRsyncCopy";
        rc[6][1] = getRobocopyRsyncCopy();

        rc[7][0] = "RobocopyRsyncSync";
        rc[7][1] = getRobocopyRsyncSync();

        rc[8][0] = "ExiftoolParameter";
        rc[8][1] = getExiftoolParameter();

        rc[9][0] = "Verzeichnis JavaSourcecode";
        rc[9][1] = getVerzeichnisJavaSourcecode();

        rc[10][0] = "Verzeichnis JavaTest";
        rc[10][1] = getVerzeichnisJavaTest();

        rc[11][0] = "Verzeichnis JavaSourcecodeGUI";
        rc[11][1] = getVerzeichnisGUIJavaSourcecode();

        return rc;
    }

    public boolean isResetWerte() {
        return (ResetWerte);
    }

    public boolean isSpeichern() {
        return (Speichern);
    }

    public boolean isSetzenWerteInGUInachRun() {
        return (SetzenWerteInGUInachRun);
    }

    /**
     * Overwrites every string setting with Futi.getBenutzerWert(key, true), passing each result
     * through the checking setters, and then logs the resulting table. Values taken from ArgTab
     * are discarded.
     */
    private void resetWerte() {
        setPapierkorb(Futi.getBenutzerWert("Papierkorb", true));
        setRootVonPapierkorb(Futi.getBenutzerWert("RootVonPapierkorb", true));
        setTrennzeichenCommandlineParameter(Futi.getBenutzerWert("Trennzeichen CommandlineParameter", true));
        setPfadtrennzeichen(Futi.getBenutzerWert("Pfadtrennzeichen als String", true));
        setRobocopyRsyncOrtName(Futi.getBenutzerWert("RobocopyRsyncOrtName", true));
        setRobocopyRsyncParameter(Futi.getBenutzerWert("RobocopyRsyncParameter", true));
        setRobocopyRsyncCopy(Futi.getBenutzerWert("RobocopyRsyncCopy", true));
        setRobocopyRsyncSync(Futi.getBenutzerWert("RobocopyRsyncSync", true));
        setExiftoolParameter(Futi.getBenutzerWert("ExiftoolParameter", true));
        setVerzeichnisJavaSourcecode(Futi.getBenutzerWert("Verzeichnis JavaSourcecode", true));
        setVerzeichnisJavaTest(Futi.getBenutzerWert("Verzeichnis JavaTest", true));
        setVerzeichnisGUIJavaSourcecode(Futi.getBenutzerWert("Verzeichnis JavaSourcecodeGUI", true));

        FProt.instance().prot("Benutzerwerte sind zurueckgesetzt auf:");
        FProt.instance().prot(FString.convertTabelleToStringArray(getWerte()));
    }

    /**
     * Reads the file that saveWerte writes and splits its lines into a two-column table. The
     * fields themselves are not changed.
     */
    public String[][] restoreWerte() {
        // The file name is appended directly to the history path, with no separator inserted.
        return FString.convertStringArrayToTabelle(new FFile(FGUI.instance().getHistoriePfad() + getClass().getSimpleName() + ".Werte.txt").inhaltToStringArray(), 2, false);
    }

    /**
     * Call only after setWerteAusArgTab, because ResetWerte, Speichern and every string field are
     * read here.
     */
    public void run() {
        if (isResetWerte()) {
            resetWerte();
        } else {
            setWerte();
        }

        // Saving happens after either branch, so the file holds the values as reset or as filled.
        if (isSpeichern()) {
            saveWerte();
        }
    }

    private void saveWerte() {
        // Converts the getWerte table into lines and writes them to <history
        // path>Benutzerwerte.Werte.txt.
        new FFile(FGUI.instance().getHistoriePfad() + getClass().getSimpleName() + ".Werte.txt").StringArrayToInhalt(FString.convertTabelleToStringArray(getWerte()));

        FProt.instance().prot("Benutzerwerte in >" + FGUI.instance().getHistoriePfad() + getClass().getSimpleName() + ".Werte.txt< gespeichert!");
    }

    public void setExiftoolParameter() {
        ExiftoolParameter = FParam.getStringParameter("ExiftoolParameter", ArgTab);
    }

    /**
     * Each one-argument string setter stores the value returned by FParam.checkStringParameter for
     * that parameter name, not the raw argument.
     */
    public void setExiftoolParameter(String exiftoolParameter) {
        ExiftoolParameter = FParam.checkStringParameter("ExiftoolParameter", exiftoolParameter, ArgTab);
    }

    public void setPapierkorb() {
        Papierkorb = FParam.getStringParameter("Papierkorb", ArgTab);
    }

    public void setPapierkorb(String papierkorb) {
        Papierkorb = FParam.checkStringParameter("Papierkorb", papierkorb, ArgTab);
    }

    /**
     * The parameter names in ArgTab, such as Pfadtrennzeichen, differ from the labels used in
     * getWerte, such as "Pfadtrennzeichen als String".
     */
    public void setPfadtrennzeichen() {
        Pfadtrennzeichen = FParam.getStringParameter("Pfadtrennzeichen", ArgTab);
    }

    public void setPfadtrennzeichen(String pfadtrennzeichen) {
        Pfadtrennzeichen = FParam.checkStringParameter("Pfadtrennzeichen", pfadtrennzeichen, ArgTab);
    }

    public void setResetWerte() {
        ResetWerte = FParam.getBooleanParameter("ResetWerte", ArgTab);
    }

    /**
     * The two boolean setters assign their argument directly, with no check against ArgTab.
     */
    public void setResetWerte(boolean resetWerte) {
        ResetWerte = resetWerte;
    }

    public void setRobocopyRsyncCopy() {
        RobocopyRsyncCopy = FParam.getStringParameter("RobocopyRsyncCopy", ArgTab);
    }

    public void setRobocopyRsyncCopy(String robocopyRsyncCopy) {
        RobocopyRsyncCopy = FParam.checkStringParameter("RobocopyRsyncCopy", robocopyRsyncCopy, ArgTab);
    }

    public void setRobocopyRsyncOrtName() {
        RobocopyRsyncOrtName = FParam.getStringParameter("RobocopyRsyncOrtName", ArgTab);
    }

    public void setRobocopyRsyncOrtName(String robocopyRsyncOrtName) {
        RobocopyRsyncOrtName = FParam.checkStringParameter("RobocopyRsyncOrtName", robocopyRsyncOrtName, ArgTab);
    }

    public void setRobocopyRsyncParameter() {
        RobocopyRsyncParameter = FParam.getStringParameter("RobocopyRsyncParameter", ArgTab);
    }

    public void setRobocopyRsyncParameter(String robocopyRsyncParameter) {
        RobocopyRsyncParameter = FParam.checkStringParameter("RobocopyRsyncParameter", robocopyRsyncParameter, ArgTab);
    }

    public void setRobocopyRsyncSync() {
        RobocopyRsyncSync = FParam.getStringParameter("RobocopyRsyncSync", ArgTab);
    }

    public void setRobocopyRsyncSync(String robocopyRsyncSync) {
        RobocopyRsyncSync = FParam.checkStringParameter("RobocopyRsyncSync", robocopyRsyncSync, ArgTab);
    }

    public void setRootVonPapierkorb() {
        RootVonPapierkorb = FParam.getStringParameter("RootVonPapierkorb", ArgTab);
    }

    public void setRootVonPapierkorb(String rootVonPapierkorb) {
        RootVonPapierkorb = FParam.checkStringParameter("RootVonPapierkorb", rootVonPapierkorb, ArgTab);
    }

    public void setSpeichern() {
        Speichern = FParam.getBooleanParameter("Speichern", ArgTab);
    }

    public void setSpeichern(boolean speichern) {
        Speichern = speichern;
    }

    public void setTrennzeichenCommandlineParameter() {
        TrennzeichenCommandlineParameter = FParam.getStringParameter("TrennzeichenCommandlineParameter", ArgTab);
    }

    public void setTrennzeichenCommandlineParameter(String trennzeichenCommandlineParameter) {
        TrennzeichenCommandlineParameter = FParam.checkStringParameter("TrennzeichenCommandlineParameter", trennzeichenCommandlineParameter, ArgTab);
    }

    public void setVerzeichnisGUIJavaSourcecode() {
        VerzeichnisGUIJavaSourcecode = FParam.getStringParameter("VerzeichnisGUIJavaSourcecode", ArgTab);
    }

    public void setVerzeichnisGUIJavaSourcecode(String verzeichnisJavaSourcecodeGUI) {
        VerzeichnisGUIJavaSourcecode = FParam.checkStringParameter("VerzeichnisGUIJavaSourcecode", verzeichnisJavaSourcecodeGUI, ArgTab);
    }

    public void setVerzeichnisJavaSourcecode() {
        VerzeichnisJavaSourcecode = FParam.getStringParameter("VerzeichnisJavaSourcecode", ArgTab);
    }

    public void setVerzeichnisJavaSourcecode(String verzeichnisJavaSourcecode) {
        VerzeichnisJavaSourcecode = FParam.checkStringParameter("VerzeichnisJavaSourcecode", verzeichnisJavaSourcecode, ArgTab);
    }

    public void setVerzeichnisJavaTest() {
        VerzeichnisJavaTest = FParam.getStringParameter("VerzeichnisJavaTest", ArgTab);
    }

    public void setVerzeichnisJavaTest(String verzeichnisJavaTest) {
        VerzeichnisJavaTest = FParam.checkStringParameter("VerzeichnisJavaTest", verzeichnisJavaTest, ArgTab);
    }

    /**
     * Fills only the settings that are still empty, so a value supplied through ArgTab wins. For
     * example, Papierkorb "" is replaced by Futi.getBenutzerWert("Papierkorb"), while a Papierkorb
     * of "X" stays "X". Afterwards it logs all values.
     */
    private void setWerte() {
        if (getPapierkorb().length() == 0) {
            setPapierkorb(Futi.getBenutzerWert("Papierkorb"));
        }
        if (getRootVonPapierkorb().length() == 0) {
            setRootVonPapierkorb(Futi.getBenutzerWert("RootVonPapierkorb"));
        }
        if (getTrennzeichenCommandlineParameter().length() == 0) {
            setTrennzeichenCommandlineParameter(Futi.getBenutzerWert("Trennzeichen CommandlineParameter"));
        }
        if (getPfadtrennzeichen().length() == 0) {
            setPfadtrennzeichen(Futi.getBenutzerWert("Pfadtrennzeichen als String"));
        }
        if (getRobocopyRsyncOrtName().length() == 0) {
            setRobocopyRsyncOrtName(Futi.getBenutzerWert("RobocopyRsyncOrtName"));
        }
        if (getRobocopyRsyncParameter().length() == 0) {
            setRobocopyRsyncParameter(Futi.getBenutzerWert("RobocopyRsyncParameter"));
        }
        if (getRobocopyRsyncCopy().length() == 0) {
            setRobocopyRsyncCopy(Futi.getBenutzerWert("RobocopyRsyncCopy"));
        }
        if (getRobocopyRsyncSync().length() == 0) {
            setRobocopyRsyncSync(Futi.getBenutzerWert("RobocopyRsyncSync"));
        }
        if (getExiftoolParameter().length() == 0) {
            setExiftoolParameter(Futi.getBenutzerWert("ExiftoolParameter"));
        }
        if (getVerzeichnisJavaSourcecode().length() == 0) {
            setVerzeichnisJavaSourcecode(Futi.getBenutzerWert("Verzeichnis JavaSourcecode"));
        }
        if (getVerzeichnisJavaTest().length() == 0) {
            setVerzeichnisJavaTest(Futi.getBenutzerWert("Verzeichnis JavaTest"));
        }
        if (getVerzeichnisGUIJavaSourcecode().length() == 0) {
            setVerzeichnisGUIJavaSourcecode(Futi.getBenutzerWert("Verzeichnis JavaSourcecodeGUI"));
        }

        FProt.instance().prot("Folgende Benutzerwerte sind gesetzt:");
        FProt.instance().prot(FString.convertTabelleToStringArray(getWerte()));
    }

    /**
     * Reloads every field from ArgTab, overwriting any value set earlier through a one-argument
     * setter. ResetWerte and Speichern are loaded here too, and run depends on them.
     */
    public void setWerteAusArgTab() {
        setResetWerte();
        setSpeichern();
        setPapierkorb();
        setRootVonPapierkorb();
        setTrennzeichenCommandlineParameter();
        setPfadtrennzeichen();
        setRobocopyRsyncOrtName();
        setRobocopyRsyncParameter();
        setRobocopyRsyncCopy();
        setRobocopyRsyncSync();
        setExiftoolParameter();
        setVerzeichnisJavaSourcecode();
        setVerzeichnisJavaTest();
        setVerzeichnisGUIJavaSourcecode();
    }

    /**
     * Logs each current value under a padded description, so the colons line up in the output.
     */
    public void zeigenParameter() {
        FProt fProt = FProt.instance();

        fProt.prot("Benutzerwerte auf default zuruecksetzen                          :" + isResetWerte());
        fProt.prot("Benutzerwerte speichern                                          :" + isSpeichern());
        fProt.prot("Papierkorb Name                                                  :" + getPapierkorb());
        fProt.prot("Root von Papierkorb                                              :" + getRootVonPapierkorb());
        fProt.prot("Trennzeichen Commandline-Parameter                               :" + getTrennzeichenCommandlineParameter());
        fProt.prot("Pfadtrennzeichen                                                 :" + getPfadtrennzeichen());
        fProt.prot("Robocopy oder Rsync Ort und Name                                 :" + getRobocopyRsyncOrtName());
        fProt.prot("Standardparameter fuer Aufruf Robocopy oder Rsync                :" + getRobocopyRsyncParameter());
        fProt.prot("Parameter fuer Copy Verzeichnisse fuer Aufruf Robocopy oder Rsync:" + getRobocopyRsyncCopy());
        fProt.prot("Parameter fuer Sync Verzeichnisse fuer Aufruf Robocopy oder Rsync:" + getRobocopyRsyncSync());
        fProt.prot("Standardparameter fuer Aufruf Exiftool                           :" + getExiftoolParameter());
        fProt.prot("Verzeichnis JavaSourcecode                                       :" + getVerzeichnisJavaSourcecode());
        fProt.prot("Verzeichnis JavaTest                                             :" + getVerzeichnisJavaTest());
        fProt.prot("Verzeichnis JavaSourcecodeGUI                                    :" + getVerzeichnisGUIJavaSourcecode());
    }
}

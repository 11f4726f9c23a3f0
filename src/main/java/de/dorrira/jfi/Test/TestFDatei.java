/*
 * Runs a command-line test program whose fifteen string parameters are held in a table managed by
 * FParam. The constructors load that table under the class's simple name and keep a copy as
 * defaults; the args constructor then merges in the command-line arguments. main lets
 * FParam.runVorlauf decide whether to proceed, copies the table values into fields via
 * setWerteAusArgTab, and calls run between optional timestamped log lines. Each parameter has a
 * no-argument setter that reads from ArgTab and a one-argument setter that stores the result of
 * FParam.checkStringParameter, and zeigenParameter logs all fields in the order they are set.
 */
package de.dorrira.jfi.Test;

import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.Futi;

import java.text.NumberFormat;
import java.util.Date;

public class TestFDatei {

	/**
	 * Each of the fifteen String fields below holds the value of the ArgTab parameter with the
	 * same name; all stay null until setWerteAusArgTab or the matching setter runs.
	 */
	private String VRN;

	private String VRB;

	private String VWN;

	private String VWB;

	private String DRN;

	private String DRB;

	private String VWK;

	private String DWK;

	private String FWK;

	private String DWN;

	private String DWB;

	private String FRN;

	private String FRB;

	private String FWN;

	private String FWB;

	/**
	 * Snapshot of the parameter table; in the args constructor it is taken before the arguments
	 * are merged, so runVorlauf and getParameterBeschreibung see the values as read, not as
	 * passed.
	 */
	private final String[][] ArgTabDefault;

	@SuppressWarnings("boxing")
	public static void main(final String[] args) {
		final TestFDatei testFDatei = new TestFDatei(args);
		final FProt fProt = FProt.instance();
		final FParam fParam = FParam.instance();

		double start = 0d;

		// Only when runVorlauf returns true are the values copied and run executed; it receives
		// the current table, the defaults and the help text.
		if (fParam.runVorlauf(testFDatei.ArgTab, testFDatei.ArgTabDefault, testFDatei.getHilfeText())) {
			try {
				// Needed here because the args constructor leaves the fields unset.
				testFDatei.setWerteAusArgTab();
				if (fParam.isZeigeZeit()) {
					fProt.prot("Start Verarbeitung " + testFDatei.getClass().getSimpleName() + ": " + Futi.getZeit());
					start = new Date().getTime();
				}
				testFDatei.run();
				if (fParam.isZeigeZeit()) {
					// Both times are epoch milliseconds held as doubles, so their difference is
					// the elapsed time in milliseconds.
					final double ende = new Date().getTime();
					final NumberFormat nf = NumberFormat.getInstance();
					nf.setMaximumFractionDigits(2);
					nf.setMinimumFractionDigits(2);
					// The difference is divided by 1000 and shown with exactly two decimals in the
					// default locale, e.g. 1234 ms gives 1.23, or 1,23 where a comma is the
					// decimal separator.
					fProt.prot("Ende  Verarbeitung " + testFDatei.getClass().getSimpleName() + ": " + Futi.getZeit() + ", " + nf.format((ende - start)/1000d) + " Sek.");
				}
			} catch (final Exception e) {
				// Any exception from setup or run is reported to standard error with its stack
				// trace and not rethrown, so main returns normally.
				System.err.println("Fehler in " + testFDatei.getClass().toString());
				e.printStackTrace();
			}
		}
	}

	/**
	 * Always false, since it is final and initialised here; exposed through
	 * isSetzenWerteInGUInachRun.
	 */
	private final boolean SetzenWerteInGUInachRun = false;
	/**
	 * Current parameter table, read by every setter; the args constructor replaces it with the
	 * result of pruefenUndSpeichernParameter.
	 */
	private String[][] ArgTab;

	private final String Stand = "24.7.2009 14:11:19";

	public TestFDatei() {

		// Unlike the args constructor, this one copies the table read here as the defaults and
		// fills the fields immediately.
		final String[][] Tab = FParam.readParameter(getClass().getSimpleName());
		ArgTab = FParam.instance().setArgTab(Tab);

		ArgTabDefault = FParam.copyArgTab(Tab);

		setWerteAusArgTab();
	}

	public TestFDatei(final String[] args) {

		final String[][] Tab = FParam.readParameter(getClass().getSimpleName());
		ArgTab = FParam.instance().setArgTab(Tab);

		ArgTabDefault = FParam.copyArgTab(ArgTab);

		// The defaults were copied from ArgTab on the line above, so they do not include the
		// passed arguments.
		ArgTab = FParam.pruefenUndSpeichernParameter(args, ArgTab);
	}

	public String getDefault(final String parameter, final String typ) {
		return FParam.getDefault(parameter, typ, ArgTab);
	}

	public String getDRB() {
		return DRB;
	}

	public String getDRN() {
		return DRN;
	}

	public String getDWB() {
		return DWB;
	}

	public String getDWK() {
		return DWK;
	}

	public String getDWN() {
		return DWN;
	}

	public String getFRB() {
		return FRB;
	}

	public String getFRN() {
		return FRN;
	}

	public String getFWB() {
		return FWB;
	}

	public String getFWK() {
		return FWK;
	}

	public String getFWN() {
		return FWN;
	}

	/**
	 * The resource name follows the runtime simple class name, e.g. TestFDatei.bes for this class.
	 */
	public String[] getHilfeText() {
		return Futi.readResource(getClass().getSimpleName() + ".bes");
	}

	public String[] getParameterBeschreibung() {
		return FParam.getParameterBeschreibung(ArgTabDefault, true, "");
	}

	public String getStand() {
		return Stand;
	}

	public String getVRB() {
		return VRB;
	}

	public String getVRN() {
		return VRN;
	}

	public String getVWB() {
		return VWB;
	}

	public String getVWK() {
		return VWK;
	}

	public String getVWN() {
		return VWN;
	}

	public boolean isSetzenWerteInGUInachRun() {
		return SetzenWerteInGUInachRun;
	}

	/**
	 * Empty; main calls it between the optional start and end log lines.
	 */
	public void run() {
	}

	/**
	 * No-argument setters read the named entry of ArgTab; the one-argument overloads pass the
	 * given value and ArgTab to checkStringParameter and store what it returns.
	 */
	public void setDRB() {
		DRB = FParam.getStringParameter("DRB", ArgTab);
	}

	public void setDRB(final String DR) {
		FParam.instance();
		DRB = FParam.checkStringParameter("DRB", DR, ArgTab);
	}

	public void setDRN() {
		DRN = FParam.getStringParameter("DRN", ArgTab);
	}

	public void setDRN(final String dRN) {
		FParam.instance();
		DRN = FParam.checkStringParameter("DRN", dRN, ArgTab);
	}

	public void setDWB() {
		DWB = FParam.getStringParameter("DWB", ArgTab);
	}

	public void setDWB(final String DW) {
		FParam.instance();
		DWB = FParam.checkStringParameter("DWB", DW, ArgTab);
	}

	public void setDWK() {
		DWK = FParam.getStringParameter("DWK", ArgTab);
	}

	public void setDWK(final String dWK) {
		FParam.instance();
		DWK = FParam.checkStringParameter("DWK", dWK, ArgTab);
	}

	public void setDWN() {
		DWN = FParam.getStringParameter("DWN", ArgTab);
	}

	public void setDWN(final String dWN) {
		FParam.instance();
		DWN = FParam.checkStringParameter("DWN", dWN, ArgTab);
	}

	public void setFRB() {
		FRB = FParam.getStringParameter("FRB", ArgTab);
	}

	public void setFRB(final String FR) {
		FParam.instance();
		FRB = FParam.checkStringParameter("FRB", FR, ArgTab);
	}

	public void setFRN() {
		FRN = FParam.getStringParameter("FRN", ArgTab);
	}

	public void setFRN(final String fRN) {
		FParam.instance();
		FRN = FParam.checkStringParameter("FRN", fRN, ArgTab);
	}

	public void setFWB() {
		FWB = FParam.getStringParameter("FWB", ArgTab);
	}

	public void setFWB(final String FW) {
		FParam.instance();
		FWB = FParam.checkStringParameter("FWB", FW, ArgTab);
	}

	public void setFWK() {
		FWK = FParam.getStringParameter("FWK", ArgTab);
	}

	public void setFWK(final String fWK) {
		FParam.instance();
		FWK = FParam.checkStringParameter("FWK", fWK, ArgTab);
	}

	public void setFWN() {
		FWN = FParam.getStringParameter("FWN", ArgTab);
	}

	public void setFWN(final String fWN) {
		FParam.instance();
		FWN = FParam.checkStringParameter("FWN", fWN, ArgTab);
	}

	public void setVRB() {
		VRB = FParam.getStringParameter("VRB", ArgTab);
	}

	public void setVRB(final String VR) {
		FParam.instance();
		VRB = FParam.checkStringParameter("VRB", VR, ArgTab);
	}

	public void setVRN() {
		VRN = FParam.getStringParameter("VRN", ArgTab);
	}

	public void setVRN(final String vRN) {
		FParam.instance();
		VRN = FParam.checkStringParameter("VRN", vRN, ArgTab);
	}

	public void setVWB() {
		VWB = FParam.getStringParameter("VWB", ArgTab);
	}

	public void setVWB(final String vWB) {
		VWB = FParam.checkStringParameter("VWB", vWB, ArgTab);
	}

	public void setVWK() {
		VWK = FParam.getStringParameter("VWK", ArgTab);
	}

	public void setVWK(final String VW) {
		FParam.instance();
		VWK = FParam.checkStringParameter("VWK", VW, ArgTab);
	}

	public void setVWN() {
		VWN = FParam.getStringParameter("VWN", ArgTab);
	}

	public void setVWN(final String VW) {
		FParam.instance();
		VWN = FParam.checkStringParameter("VWN", VW, ArgTab);
	}

	/**
	 * The order here matches the log order in zeigenParameter.
	 */
	public void setWerteAusArgTab() {
		setVRN();
		setVRB();
		setVWN();
		setVWK();
		setVWB();
		setDRN();
		setDRB();
		setDWN();
		setDWK();
		setDWB();
		setFRN();
		setFRB();
		setFWN();
		setFWK();
		setFWB();
	}

	/**
	 * Fields not yet set appear as NAME:null, because string concatenation renders a null
	 * reference as null.
	 */
	public void zeigenParameter() {

		final FProt fProt = FProt.instance();

		fProt.prot("VRN:" + getVRN());
		fProt.prot("VRB:" + getVRB());
		fProt.prot("VWN:" + getVWN());
		fProt.prot("VWK:" + getVWK());
		fProt.prot("VWB:" + getVWB());
		fProt.prot("DRN:" + getDRN());
		fProt.prot("DRB:" + getDRB());
		fProt.prot("DWN:" + getDWN());
		fProt.prot("DWK:" + getDWK());
		fProt.prot("DWB:" + getDWB());
		fProt.prot("FRN:" + getFRN());
		fProt.prot("FRB:" + getFRB());
		fProt.prot("FWN:" + getFWN());
		fProt.prot("FWK:" + getFWK());
		fProt.prot("FWB:" + getFWB());
	}
}

/*
 * Reads a Java application's source and its '.par' parameter table, reports what is missing, and
 * can generate the code that ties each parameter to the application: fields, setters and getters,
 * main(), constructors, a Swing form class and a menu class that lists several applications. run()
 * takes each application name in turn and calls clearNames() to resolve the file, short, package
 * and output names. It then scans the source for class-level fields and for public methods with
 * their line spans. For each generated method, manageSourcecode() decides whether to report it,
 * overwrite the existing span or insert it before the last closing brace. The GUI and menu classes
 * are built by copying a template line by line and replacing each '// $$$' marker line with a
 * block from the generateGUI... methods. Per-application state lives in instance fields that
 * clearNames() and run() must set before any generator reads them.
 */
package de.dorrira.jfi;

import de.dorrira.jfi.Uti.ArgTabZeile;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;

public class DoAppl
{
	/**
	 * Annotation text kept as a constant; the listener classes that the generators emit mostly get
	 * this text instead of a literal, through Ausgabe lines.
	 */
	private static final	String			Override = "@" + "Override";	//$NON-NLS-1$ $NON-NLS-2$
	/**
	 * Working parameter table. It is loaded from the class's parameter file and, in the args
	 * constructor, merged with the command-line values; every no-argument setter below reads its
	 * value from this table.
	 */
	private					String[][]	ArgTab;
	/**
	 * Copy taken before any command-line value is merged, so it keeps the file's values; passed to
	 * FParam.runVorlauf in main() and used by getParameterBeschreibung().
	 */
	private final			String[][]	ArgTabDefault;
	/**
	 * Application currently processed, as a name or a path. run() overwrites it on every pass, and
	 * clearNames() may replace it with a matching absolute path from the source directory listing.
	 */
	private					String		NameAppl;
	/**
	 * Base name of NameAppl without path or extension, set by clearNames(); all generated code
	 * uses it as the application class name and, with a lower-case first letter, as the instance
	 * variable name.
	 */
	private					String		NameApplKurz;
	/**
	 * The same base name with 'G' appended, e.g. 'Foo' gives 'FooG'; generated GUI code qualifies
	 * its members with '<this name>.this.'.
	 */
	private					String		NameGUIApplKurz;
	private					boolean		PanelsOhneBorder;
	private					boolean		CheckBoxNichtAlsToggleButton;
	/**
	 * Passed unchanged to FParam.createArgTabelle when run() builds the parameter rows from the
	 * '.par' file.
	 */
	private					boolean		AllParamater2GUI;
	private					boolean		ListeGUIAppl;
	/**
	 * Set by createCode2GUI() before the template pass. When true, the GUI class gets extra
	 * imports, a reload entry in the Bearbeiten menu, a reload listener class and a generated
	 * loader for the parameters that have no GUI element.
	 */
	private					boolean		ParameterOhneGUIVorhanden;
	/**
	 * Template for the menu class; clearNames() replaces a name that does not exist as a file with
	 * a match from the source listing.
	 */
	private					String		GUIMenueMuster;
	/**
	 * Output path of the menu class. clearNames() rewrites it on each call whenever that file does
	 * not exist, so run() restores the start value before every call.
	 */
	private					String		GUIMenueAusgabedatei;
	/**
	 * When true, generated methods are spliced into the in-memory source, and run() writes that
	 * source back to disk (see manageSourcecode() and updateSourcecode()).
	 */
	private					boolean		UpdateFuerApplErstellen;
	private					boolean		CodeFuerMenueErstellen;
	/**
	 * Always false and returned by isSetzenWerteInGUInachRun(). The generated run() block in the
	 * GUI class calls getWerte() only when the application's own method of this name returns true.
	 */
	private final			boolean		SetzenWerteInGUInachRun		= false;
	/**
	 * Index of the source line holding the last closing brace of the file, from
	 * findenLetzteKlammerZu(). New methods are inserted at this index so that they end up inside
	 * the class; the value is not moved after an insertion.
	 */
	private					int			LetzteKlammerZu;
	/**
	 * Number of leading slots of the generated _CheckBoxenUndSlider array that the generated code
	 * does not fill; generated checkbox and slider entries start at this index and the array size
	 * is counted from it.
	 */
	private final			int			AnzahlStandardCheckboxenUndSlider = 13;
	/**
	 * Template for the form class; it is resolved against the source listing in clearNames() like
	 * GUIMenueMuster.
	 */
	private					String		GUIMuster;
	/**
	 * Package of the generated GUI classes, derived by clearNames() from the GUI and source
	 * directory settings.
	 */
	private					String		NamePackageGUI;
	/**
	 * Package of the processed application, derived from its path after the source root; generated
	 * imports and the command-line text use it.
	 */
	private					String		NamePackageSource;
	/**
	 * When true, the application and GUI sources are not overwritten: output goes to '<Verzeichnis
	 * JavaTest>DoAppl<separator>' instead.
	 */
	private					boolean		SourcecodeNichtUeberschreiben;
	private					boolean		CodeFuerGUIErstellen;
	/**
	 * Report file for generated code. An empty value lets clearNames() derive '<base>.addCode.txt'
	 * in the default directory, and run() clears it again after each application.
	 */
	private					String		Ausgabedatei				= "";		//$NON-NLS-1$
	private					boolean		CodeFuerMainErstellen;
	/**
	 * Output path of the generated GUI class. An empty value lets clearNames() derive it, and
	 * run() clears it after each application.
	 */
	private					String		GUIAusgabedatei				= "";		//$NON-NLS-1$
	/**
	 * Returned by getStand(); the generated about text calls getStand() on the application to show
	 * this value.
	 */
	private final			String		Stand						= "11.8.2021 19:30";		//$NON-NLS-1$

	// ****************************************************
	// *** - managen Parameter speichern fuer setter/getter notwendig
	// ****************************************************
	public void setAllParamater2GUI()
	{
		// Option setters come in pairs: the no-argument form reads the named boolean from ArgTab
		// through FParam, and the boolean form stores a value directly.
		setAllParamater2GUI(FParam.getBooleanParameter("AllParamater2GUI", this.ArgTab));		//$NON-NLS-1$
	}

	public void setAllParamater2GUI(final boolean flag)
	{
		this.AllParamater2GUI = flag;
	}

	private void setAusgabedatei(final String dateiname)
	{
		this.Ausgabedatei = dateiname;
	}

	public void setCheckBoxNichtAlsToggleButton()
	{
		setCheckBoxNichtAlsToggleButton(FParam.getBooleanParameter("CheckBoxNichtAlsToggleButton", this.ArgTab));	//$NON-NLS-1$
	}

	public void setCheckBoxNichtAlsToggleButton(final boolean flag)
	{
		this.CheckBoxNichtAlsToggleButton = flag;
	}

	public void setCodeFuerGUIErstellen()
	{
		setCodeFuerGUIErstellen(FParam.getBooleanParameter("CodeFuerGUIErstellen", this.ArgTab));		//$NON-NLS-1$
	}

	public void setCodeFuerGUIErstellen(final boolean flag)
	{
		this.CodeFuerGUIErstellen = flag;
	}

	public void setCodeFuerMainErstellen()
	{
		setCodeFuerMainErstellen(FParam.getBooleanParameter("CodeFuerMainErstellen", this.ArgTab));	//$NON-NLS-1$
	}

	public void setCodeFuerMainErstellen(final boolean flag)
	{
		this.CodeFuerMainErstellen = flag;
	}

	public void setCodeFuerMenueErstellen()
	{
		setCodeFuerMenueErstellen(FParam.getBooleanParameter("CodeFuerMenueErstellen", this.ArgTab));	//$NON-NLS-1$
	}

	public void setCodeFuerMenueErstellen(final boolean flag)
	{
		this.CodeFuerMenueErstellen = flag;
	}

	private void setGUIAusgabedatei(final String dateiname)
	{
		this.GUIAusgabedatei = dateiname;
	}

	public void setGUIMenueAusgabedatei()
	{
		this.GUIMenueAusgabedatei = FParam.getStringParameter("GUIMenueAusgabedatei", this.ArgTab);		//$NON-NLS-1$
	}

	public void setGUIMenueAusgabedatei(final String dateiname)
	{
		FParam.instance();
		// The no-argument form reads the string from ArgTab. This form passes the argument through
		// FParam.checkStringParameter for the same entry, so the stored value is whatever that
		// check returns, not necessarily the raw argument.
		this.GUIMenueAusgabedatei = FParam.checkStringParameter("GUIMenueAusgabedatei", dateiname, this.ArgTab);	//$NON-NLS-1$
	}

	public void setGUIMenueMuster()
	{
		this.GUIMenueMuster = FParam.getStringParameter("GUIMenueMuster", this.ArgTab);					//$NON-NLS-1$
	}

	public void setGUIMenueMuster(final String dateiname)
	{
		FParam.instance();
		this.GUIMenueMuster = FParam.checkStringParameter("GUIMenueMuster", dateiname, this.ArgTab);				//$NON-NLS-1$
	}

	public void setGUIMuster()
	{
		this.GUIMuster = FParam.getStringParameter("GUIMuster", this.ArgTab);		//$NON-NLS-1$
	}

	public void setGUIMuster(final String dateiname)
	{
		FParam.instance();
		this.GUIMuster = FParam.checkStringParameter("GUIMuster", dateiname, this.ArgTab);		//$NON-NLS-1$
	}

	private void setLetzteKlammerZu(final int laenge)
	{
		this.LetzteKlammerZu = laenge;
	}

	public void setNameAppl()
	{
		this.NameAppl = FParam.getStringParameter("NameAppl", this.ArgTab);						//$NON-NLS-1$
	}

	public void setNameAppl(final String name)
	{
		FParam.instance();
		// run() and clearNames() both set the application name through this checked path,
		// including the absolute paths found in the source listing.
		this.NameAppl = FParam.checkStringParameter("NameAppl", name, this.ArgTab);				//$NON-NLS-1$
	}

	private void setNameApplKurz(final String nameKurz)
	{
		this.NameApplKurz = nameKurz;
	}

	private void setNameGUIApplKurz(final String nameKurz)
	{
		this.NameGUIApplKurz = nameKurz;
	}

	private void setNamePackageGUI(final String name)
	{
		this.NamePackageGUI = name;
	}

	private void setNamePackageSource(final String name)
	{
		this.NamePackageSource = name;
	}

	public void setPanelsOhneBorder()
	{
		setPanelsOhneBorder(FParam.getBooleanParameter("PanelsOhneBorder", this.ArgTab));		//$NON-NLS-1$
	}

	public void setPanelsOhneBorder(final boolean flag)
	{
		this.PanelsOhneBorder = flag;
	}

	private void setParameterOhneGUIVorhanden(final boolean flag)
	{
		this.ParameterOhneGUIVorhanden = flag;
	}

	public void setSourcecodeNichtUeberschreiben()
	{
		setSourcecodeNichtUeberschreiben(FParam.getBooleanParameter("SourcecodeNichtUeberschreiben", this.ArgTab));	//$NON-NLS-1$
	}

	public void setSourcecodeNichtUeberschreiben(final boolean flag)
	{
		this.SourcecodeNichtUeberschreiben = flag;
	}

	public void setUpdateFuerApplErstellen()
	{
		setUpdateFuerApplErstellen(FParam.getBooleanParameter("UpdateFuerApplErstellen", this.ArgTab));	//$NON-NLS-1$
	}

	public void setUpdateFuerApplErstellen(final boolean flag)
	{
		this.UpdateFuerApplErstellen = flag;
	}

	/**
	 * Aufruf aus Konstruktor
	 */
	public void setWerteAusArgTab()
	{
		// Fills every option field from ArgTab, so ArgTab must already hold its final values. The
		// no-argument constructor calls it directly; with command-line arguments, main() calls it
		// after runVorlauf has accepted them.
		setCodeFuerMainErstellen();
		setCodeFuerGUIErstellen();
		setCodeFuerMenueErstellen();
		setUpdateFuerApplErstellen();
		setNameAppl();
		setGUIMuster();
		setGUIMenueMuster();
		setGUIMenueAusgabedatei();
		setSourcecodeNichtUeberschreiben();
		setPanelsOhneBorder();
		setCheckBoxNichtAlsToggleButton();
		setAllParamater2GUI();
	}

	// ****************************************************
	// *** - managen Parameter
	// ****************************************************
	public static void main(final String[] args)
	{
		// The args constructor loads and merges the parameters but leaves the option fields at
		// their Java defaults; they are filled inside the try block below.
		final DoAppl doAppl = new DoAppl(args);
		final FProt  fProt  = FProt.instance();
		final FParam fParam = FParam.instance();
		double start = 0;
		// Vorlauf
		if (fParam.runVorlauf(doAppl.ArgTab, doAppl.ArgTabDefault, doAppl.getHilfeText()))
		{
			// Processing only starts when FParam.runVorlauf accepts the merged table, with the
			// defaults and the help text from the '.bes' resource also passed in.
			try
			{
				// Holen Werte aus ArgTab
				doAppl.setWerteAusArgTab();
				// Aufruf Verarbeitung
				if (fParam.isZeigeZeit())
				{
					fProt.prot("Start Verarbeitung " + doAppl.getClass().getSimpleName() + ": " + Futi.getZeit());	//$NON-NLS-1$ $NON-NLS-2$
					// Start time in milliseconds, taken only when FParam reports that times should
					// be shown.
					start = (new Date().getTime());
				}
				doAppl.run();
				if (fParam.isZeigeZeit())
				{
					final double ende = (new Date().getTime());
					// Elapsed milliseconds are divided by 1000 and shown with exactly two decimals
					// in the default locale, e.g. 1534 ms prints as 1.53 or 1,53.
					final NumberFormat nf = NumberFormat.getInstance();
					nf.setMaximumFractionDigits(2);
					nf.setMinimumFractionDigits(2);
					fProt.prot("Ende  Verarbeitung " + doAppl.getClass().getSimpleName() + ": " + Futi.getZeit() + ", " + nf.format((ende - start) / 1000.0) + " Sek.");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
				}
			}
			catch (final Exception e)
			{
				// An exception from setWerteAusArgTab() or run() ends processing with a message
				// and the stack trace on standard error; main() does not rethrow it.
				System.err.println("Fehler in " + doAppl.getClass().toString());	//$NON-NLS-1$
				e.printStackTrace();
			}
		}
	}

	public DoAppl()
	{
		String Tab[][];
		// The parameter file is found by the runtime simple class name. ArgTabDefault is copied
		// from the same raw table and setWerteAusArgTab() runs at once, so this constructor leaves
		// every option field set.
		Tab              = FParam.readParameter(getClass().getSimpleName());
		this.ArgTab      = FParam.instance().setArgTab(Tab);
		this.ArgTabDefault = FParam.copyArgTab(Tab);				// fuer Beschreibung main()
		setWerteAusArgTab();
	}

	public DoAppl(final String[] args)
	{
		String Tab[][];
		Tab              = FParam.readParameter(getClass().getSimpleName());
		this.ArgTab      = FParam.instance().setArgTab(Tab);
		// The copy is taken before the next step merges the arguments, so ArgTabDefault keeps the
		// values from the file.
		this.ArgTabDefault = FParam.copyArgTab(this.ArgTab);		// fuer Beschreibung main()
		// Merges the command-line arguments into the table; the option fields are not touched
		// here.
		this.ArgTab      = FParam.pruefenUndSpeichernParameter(args, this.ArgTab);
	}

	public String getDefault(final String parameter, final String typ)
	{
		// Generated GUI code calls this on the application as getDefault(name, type), e.g. to fill
		// empty combo boxes and to compare values for the command-line text.
		return FParam.getDefault(parameter, typ, this.ArgTab);
	}

	// ****************************************************
	// *** - Getter
	// ****************************************************
	private String getAusgabedatei()
	{
		return this.Ausgabedatei;
	}

	private int getAnzahlStandardCheckboxenUndSlider()
	{
		return this.AnzahlStandardCheckboxenUndSlider;
	}

	private String getGUIAusgabedatei() {
		return this.GUIAusgabedatei;
	}

	public String getGUIMenueAusgabedatei() {
		return this.GUIMenueAusgabedatei;
	}

	public String getGUIMenueMuster() {
		return this.GUIMenueMuster;
	}

	public String getGUIMuster() {
		return this.GUIMuster;
	}

	public String[] getHilfeText()
	{
		// The help text lines come from a resource named '<simple class name>.bes'.
		return Futi.readResource(getClass().getSimpleName() + ".bes");		//$NON-NLS-1$
	}

	private int getLetzteKlammerZu()
	{
		return this.LetzteKlammerZu;
	}

	public String getNameAppl()
	{
		return this.NameAppl;
	}

	private String getNameApplKurz()
	{
		return this.NameApplKurz;
	}

	private String getNameGUIApplKurz()
	{
		return this.NameGUIApplKurz;
	}

	private String getNamePackageGUI()
	{
		return this.NamePackageGUI;
	}

	private String getNamePackageSource()
	{
		return this.NamePackageSource;
	}

	public String[] getParameterBeschreibung()
	{
		// Built from ArgTabDefault, so the descriptions show the file defaults even after
		// command-line values have changed ArgTab.
		return FParam.getParameterBeschreibung(this.ArgTabDefault, true, "");	//$NON-NLS-1$
	}

	public String getStand()
	{
		return this.Stand;
	}

	public boolean isAllParamater2GUI()
	{
		return this.AllParamater2GUI;
	}

	public boolean isCheckBoxNichtAlsToggleButton()
	{
		return this.CheckBoxNichtAlsToggleButton;
	}

	public boolean isCodeFuerGUIErstellen() {
		return this.CodeFuerGUIErstellen;
	}


	public boolean isCodeFuerMainErstellen()
	{
		return this.CodeFuerMainErstellen;
	}

	public boolean isCodeFuerMenueErstellen() {
		return this.CodeFuerMenueErstellen;
	}

	private boolean isListeGUIAppl() {
		return this.ListeGUIAppl;
	}

	public boolean isPanelsOhneBorder()
	{
		return this.PanelsOhneBorder;
	}

	private boolean isParameterOhneGUIVorhanden()
	{
		return this.ParameterOhneGUIVorhanden;
	}

	public boolean isSetzenWerteInGUInachRun()
	{
		return this.SetzenWerteInGUInachRun;
	}

	public boolean isSourcecodeNichtUeberschreiben()
	{
		return this.SourcecodeNichtUeberschreiben;
	}

	public boolean isUpdateFuerApplErstellen()
	{
		return this.UpdateFuerApplErstellen;
	}

	private void manageSourcecode(final String Suche1, final String Suche2, final String[] SettersGetters, final ArrayList<String> Zeilen, final ArrayList<String> Ausgabe, final ArrayList<String> Sourcecode)
	{
		final FProt fProt = FProt.instance();
		int         pos   = -1;

		// Looks the method up among the 'signature:from:to' entries that findSetterGetter()
		// produced, by one search string or, when Suche2 is given, by two, e.g. the setter name
		// plus the parameter type.
		if (Suche2.length() == 0)
		{
			pos = FString.findFirstString(SettersGetters, Suche1);
		}
		else
		{
			pos = FString.findFirstString(SettersGetters, Suche1, Suche2);
		}

		// A method that is found only has its span overwritten when UpdateFuerApplErstellen is
		// set. It is never added to Ausgabe, so the report shows only methods that were missing.
		if (pos >= 0)
		{
			if (isUpdateFuerApplErstellen())
			{
				updateSourcecode(SettersGetters, pos, Sourcecode, Zeilen);
			}
		}
		else
		{
			// Logs the first generated line without its last character, e.g. 'public void setX()
			// {' is logged as 'public void setX() '.
			fProt.prot("Methode: " + Zeilen.get(0).substring(0, Zeilen.get(0).length() - 1) + " nicht vorhanden");	//$NON-NLS-1$ $NON-NLS-2$
			Ausgabe.addAll(Zeilen);

			if (isUpdateFuerApplErstellen())
			{
				// addAll at the stored index pushes the closing brace down. Because that index is
				// not moved, each later insertion lands above the blocks inserted earlier, so
				// inserted methods appear in reverse order of generation.
				Sourcecode.addAll(getLetzteKlammerZu(), Zeilen);				// vor der letzten schliessenden Klammer einfuegen
			}
		}
	}

	private void manageSourcecode(final String Suche1, final String[] SettersGetters, final ArrayList<String> Zeilen, final ArrayList<String> Ausgabe, final ArrayList<String> Sourcecode)
	{
		// Single-key form; an empty Suche2 selects the one-string search in the method above.
		manageSourcecode(Suche1, "", SettersGetters, Zeilen, Ausgabe, Sourcecode);
	}

	/**
	 * Processes each application name in turn. It reads the source, requires balanced braces and
	 * reads the '<base>.par' table, then reports missing fields and checks or generates the
	 * accessors. Depending on the options it also generates main() and the constructors and writes
	 * the updated source, the GUI class and the report. After all names it can write the menu
	 * class and log the GUI application table.
	 */
	public void run()
	{
		final FProt	fProt                         = FProt.instance();
		Futi.instance();
		final FGUI	fGUI                          = FGUI.instance();

		int				countGeschweifteKlammern;

		// A one-element array holds an explicit name; with an empty NameAppl, the list comes from
		// FGUI.getApplWithGUI() instead and every entry is processed.
		String      NameListe[]                  = new String[1];
		String      SourcecodeDatei;

		final ArrayList<String>			Ausgabe                       = new ArrayList<>();
		ArrayList<String>				Sourcecode                    = new ArrayList<>();
		ArrayList<ArgTabZeile>			ArgTabZeilen                  = new ArrayList<>();
		ArgTabZeile						argTabZeile                   = new ArgTabZeile();
		countGeschweifteKlammern = 0;

		if (getNameAppl().length() > 0)
		{
			NameListe[0] = getNameAppl();
		}
		else
		{
			NameListe = FGUI.getApplWithGUI();
		}

		// The start value is kept because clearNames() turns GUIMenueMuster's output name into a
		// derived '...G.java' path whenever that file does not exist; reusing the derived value
		// would derive from it again.
		final String GUIMenueAusgabedateiStart = getGUIMenueAusgabedatei();
		for (int n = 0; n < NameListe.length; n++)
		{
			// Goes through checkStringParameter like any other value from outside.
			setNameAppl(NameListe[n]);
			// clearNames builds the menu output name from the start value in every pass.
			this.GUIMenueAusgabedatei = GUIMenueAusgabedateiStart;
			// Must run before the source is read. It may replace NameAppl by a full path, and it
			// sets the short names, package names and output paths that every later step reads.
			clearNames();

			final FFile        ApplDatei = new FFile(getNameAppl());
			// The whole file as lines; an empty array only produces the 'Source leer' log entry,
			// and nothing is generated for this name.
			final String[] ApplCode = ApplDatei.inhaltToStringArray();

			fProt.prot("NameAppl: " + getNameAppl());

			if (ApplCode.length == 0)
			{
				fProt.prot("Source leer");
			}
			else
			{
				// Net count of '{' minus '}' over all lines, counting braces inside strings and
				// comments as well; only a result of 0 lets processing continue.
				countGeschweifteKlammern = countGeschweifteKlammern(ApplCode);
				if (countGeschweifteKlammern == 0)
				{
					// Without SourcecodeNichtUeberschreiben the application file itself is the
					// target; otherwise it is '<Verzeichnis
					// JavaTest>DoAppl<separator><base>.java'.
					if (!isSourcecodeNichtUeberschreiben())
					{
						SourcecodeDatei = getNameAppl();
					}
					else
					{
						SourcecodeDatei = Futi.getBenutzerWert("Verzeichnis JavaTest") + "DoAppl" + System.getProperty("file.separator") + FDatei.instance().zerlegeDateiname(getNameAppl()).getName() + ".java";		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$ $NON-NLS-6$
					}

					fProt.prot("- Ausgabedatei: " + getAusgabedatei());		//$NON-NLS-1$
					if (isUpdateFuerApplErstellen())
					{
						fProt.prot("- SourcodeAusgabedatei: " + SourcecodeDatei);		//$NON-NLS-1$
					}
					if (isCodeFuerGUIErstellen())
					{
						fProt.prot("- GUIAusgabedatei: " + getGUIAusgabedatei());		//$NON-NLS-1$
					}

// *************************************************************************
// *** Holen Felddefinitionen aus .par ***
// *************************************************************************
					FParam.checkArgTab(getNameApplKurz() + ".par");															//$NON-NLS-1$
					// The parameter rows come from '<base>.par', e.g. 'Foo.par' for an application
					// file 'Foo.java'; FParam.checkArgTab runs on the same name first.
					final String[][] ArgTabelle = FParam.readParameter(getNameApplKurz() + ".par");						//$NON-NLS-1$
					ArgTabZeilen = FParam.instance().createArgTabelle(ArgTabZeilen, ArgTabelle, isAllParamater2GUI());

// *************************************************************************
// *** Holen Felder ***
// *************************************************************************
					final String[] Fields = findFields(ApplCode);
					// Fields holds only the class-level 'private' lines of the types that
					// findFields() accepts: String, int, boolean, long and double.
					fProt.prot(Fields, 2);

// *************************************************************************
// *** Holen Struktur der Application fuer anpassen und ausgeben ***
// *************************************************************************
					Ausgabe     .clear();
					// Cleared because the list is reused across applications; the report for this
					// application must start with the field section that checkFields() writes.
					Sourcecode  .clear();
					// Editable copy of the source lines. manageSourcecode() overwrites and inserts
					// into this list, while ApplCode keeps the original line count so that
					// recorded spans stay valid.
					Sourcecode = FString.stringArrayToArrayList(ApplCode);

					// Insertion point for new methods; the log shows it plus one, as a line number
					// counted from 1.
					setLetzteKlammerZu(findenLetzteKlammerZu(ApplCode));
					fProt.prot("Laenge Code: " + ApplCode.length + ", letzte Klammer zu in Zeile: " + (getLetzteKlammerZu() + 1), 2);	//$NON-NLS-1$ $NON-NLS-2$

					checkFields(ArgTabZeilen, Fields, Ausgabe);

// *************************************************************************
// *** Holen Setter/Getter ***
// *************************************************************************
					final String SettersGetters[] = findSetterGetter(ApplCode);
					// Entries have the form 'signature line:first index:last index'.
					// findSetterGetter() also replaced the tabs in ApplCode itself, so later
					// searches of ApplCode, such as in generateGUITextAreas(), see spaces.
					fProt.prot(SettersGetters, 2);

// *************************************************************************
// *** Pruefen auf Setter/Getter, gegebenenfalls neue erstellen und Ausgabe in Ausgabedatei (Anzeige siehe unterhalb) ***
// *************************************************************************
					checkSetterGetter(ArgTabZeilen, SettersGetters, Ausgabe, Sourcecode);

// *************************************************************************
// *** Pruefen auf main(), gegebenenfalls neue erstellen und Ausgabe in Ausgabedatei (Anzeige siehe unterhalb) ***
// *************************************************************************
					if (isCodeFuerMainErstellen())
					{
						// Works on the same SettersGetters snapshot as checkSetterGetter(), so
						// spans recorded from the original source stay valid for main() and the
						// constructors.
						createCode2main(SettersGetters, Ausgabe, Sourcecode);
					}

// *************************************************************************
// *** Updaten Sourcecode ***
// *************************************************************************
					if (isUpdateFuerApplErstellen())
					{
						// Written only after the accessor, main() and constructor code has been
						// spliced in; createCode2GUI() later searches this same updated list for
						// zeigenParameterSpezial().
						fProt.prot(FString.arrayListToStringArray(Sourcecode, true), 1);
						final FFile AusgabeDatei = new FFile(SourcecodeDatei);
						AusgabeDatei.StringArrayListToInhalt(Sourcecode);
					}

// *************************************************************************
// *** Erzeugen Code fuer Hauptmaske ***
// *************************************************************************
					if (isCodeFuerGUIErstellen())
					{
						createCode2GUI(ArgTabZeilen, ApplCode, Sourcecode);
					}

					fProt.prot(FString.arrayListToStringArray(Ausgabe), 1);

// *************************************************************************
// *** Ausgabe erzeugter/geaenderten Code  ***
// *************************************************************************
					// nur wenn mehr als die Ueberschriften erzeugt wurden
					if (Ausgabe.size() > 20)
					{
						// The section headings alone add 5 lines, or 14 when createCode2main()
						// also runs, so this threshold needs several generated lines on top before
						// the report file is written.
						final FFile AusgabeDatei = new FFile(getAusgabedatei());
						AusgabeDatei.StringArrayListToInhalt(Ausgabe);
					}

					// Logs every parsed parameter row as tab-separated text after all files have
					// been written.
					for (int i = 0; i < ArgTabZeilen.size(); i++)
					{
						argTabZeile = ArgTabZeilen.get(i);
						fProt.prot(argTabZeile.toTabbedString(), 1);
					}
				}
				else
				{
					fProt.prot("Geschweifte Klammer ueber alles nicht paarig, Anzahl GeschweifteKlammern: " + countGeschweifteKlammern);		//$NON-NLS-1$
				}
			}

			// Cleared so that clearNames() derives fresh default paths for the next application
			// instead of reusing this one's.
			setAusgabedatei("");		//$NON-NLS-1$
			setGUIAusgabedatei("");	//$NON-NLS-1$
		}

		// The menu is built once after the loop, using the package and output names that
		// clearNames() left from the last application; with an empty name list clearNames() never
		// ran.
		if (isCodeFuerMenueErstellen())
		{
			fProt.prot("- GUIMenueAusgabedatei: " + getGUIMenueAusgabedatei());
			createCode2Menue();
		}

		if (isListeGUIAppl())
		{
			fProt.prot(FString.convertTabelleToStringArray(fGUI.getGUIApplTabelle()), 0, false);	//$NON-NLS-1$
		}
	}

	private static void checkFields( final ArrayList<ArgTabZeile> ArgTabZeilen, final String[] Fields, final ArrayList<String> Ausgabe )
	{
		final FProt	fProt = FProt.instance();

		String		FeldTyp;

		ArgTabZeile argTabZeile = new ArgTabZeile();

		// The report section starts with a heading line and a blank line, followed by one
		// declaration per missing field.
		Ausgabe.add("Felddefinitionen");		//$NON-NLS-1$
		Ausgabe.add("");				//$NON-NLS-1$
		for (int i = 0; i < ArgTabZeilen.size(); i++)
		{
			argTabZeile = ArgTabZeilen.get(i);
			if (!argTabZeile.isRemark())
			{
			    FeldTyp   = argTabZeile.getTyp();
				// Date and Time parameters are held in String fields, so they are checked and
				// generated as String.
				if ((FeldTyp.compareTo("Date") == 0) || (FeldTyp.compareTo("Time") == 0))	//$NON-NLS-1$ $NON-NLS-2$
				{
					FeldTyp = "String";		//$NON-NLS-1$
				}
				// A field counts as present when one field line contains both ' <Name>' and '
				// <type> '; e.g. ' private int Breite;' matches a row Breite of type int. A
				// missing field is logged and reported as 'private <type> <Name>; '.
				if (FString.findFirstString(Fields, " " + argTabZeile.getName(), " " + FeldTyp + " ") >= 0)	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
				{
					fProt.prot("Feld: " + argTabZeile.getName() + " mit Typ " + FeldTyp + " vorhanden", 2);	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
				}
				else
				{
					fProt.prot("Feld: " + argTabZeile.getName() + " mit Typ " + FeldTyp + " nicht vorhanden");		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
					Ausgabe.add("private " + FeldTyp + " " + argTabZeile.getName() + "; ");		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
				}
			}
		}
		// ArgTab bzw. ArgTabDefault
		if (FString.findFirstString(Fields, " ArgTab[][]", " String ") < 0)		//$NON-NLS-1$ $NON-NLS-2$
		{
			// The generated accessors read this.ArgTab, so both tables are required fields. The
			// default table is reported with an initializer of one row holding two empty strings.
			fProt.prot("Feld: private String ArgTab[][] nicht vorhanden");			//$NON-NLS-1$
			Ausgabe.add("private String ArgTab[][];");						//$NON-NLS-1$
		}
		if (FString.findFirstString(Fields, " ArgTabDefault[][]", " String ") < 0)			//$NON-NLS-1$ $NON-NLS-2$
		{
			fProt.prot("Feld: private String ArgTabDefault[][] nicht vorhanden");		//$NON-NLS-1$
			Ausgabe.add("private String ArgTabDefault[][] ={{\"\",\"\"}};");		//$NON-NLS-1$ $NON-NLS-2$
		}
	}

	/**
	 * Example: the lines 'class A {', 'void f() {' and '}' give 2 - 1 = 1, so run() stops this
	 * application with the unbalanced-braces message.
	 */
	private static int countGeschweifteKlammern( final String[] ApplCode )
	{
		int countGeschweifteKlammern = 0;
		for (int i = 0; i < ApplCode.length; i++)
		{
			countGeschweifteKlammern = countGeschweifteKlammern + FString.countChar(ApplCode[i], '{');
			countGeschweifteKlammern = countGeschweifteKlammern - FString.countChar(ApplCode[i], '}');
		}
		return countGeschweifteKlammern;
	}

	private static int findenLetzteKlammerZu( final String[] ApplCode )
	{
		int			i;
		int			countGeschweifteKlammern;

		countGeschweifteKlammern = 0;
		// Walks backwards and subtracts only closing braces; the first line that drives the count
		// below zero holds the last '}' of the file. For a file ending in '}' and one empty line,
		// the result is the index of that '}'. With no '}' at all, the loop runs out and -1 is
		// returned.
		for (i = ApplCode.length - 1; i >= 0; i--)
		{
			countGeschweifteKlammern = countGeschweifteKlammern - FString.countChar(ApplCode[i], '}');
			if (countGeschweifteKlammern < 0)
			{
				break;
			}
		}
	    return i;
	}

	private static String[] findFields(final String[] ApplCode)
	{
		final FProt				fProt   = FProt.instance();

		int         countGeschweifteKlammern = 0;
		String      Zeile;

		final ArrayList<String>	Fields  = new ArrayList<>();
		for (int i = 0; i < ApplCode.length; i++)
		{
			// The depth is tested before this line's own braces are counted. The class header
			// (depth 0 before it) is therefore skipped, and only lines directly in the class body
			// (depth 1) qualify; lines inside methods sit at depth 2 or more.
			if (countGeschweifteKlammern == 1)
			{
				Zeile = ApplCode[i].replace("\t", " ");		// Tabs durch Leerzeichen ersetzen	//$NON-NLS-1$ $NON-NLS-2$
				// The patterns need spaces on both sides, e.g. '\tprivate int x;' becomes '
				// private int x;' and matches. A declaration starting in column 0 or using any
				// other type does not match.
				if ((Zeile.indexOf(" private ") >= 0) && ((Zeile.indexOf(" String ") >= 0) || (Zeile.indexOf(" int ") >= 0) || (Zeile.indexOf(" boolean ") >= 0) || (Zeile.indexOf(" long ") >= 0 || (Zeile.indexOf(" double ") >= 0))))		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$ $NON-NLS-6$ $NON-NLS-7$
				{
					fProt.prot(countGeschweifteKlammern + Zeile, 2);
					Fields.add(Zeile);
				}
			}
			countGeschweifteKlammern = countGeschweifteKlammern + FString.countChar(ApplCode[i], '{');
			countGeschweifteKlammern = countGeschweifteKlammern - FString.countChar(ApplCode[i], '}');
			// Lines where the depth falls to zero or below are only logged, at detail level 2.
			if (countGeschweifteKlammern <= 0)
			{
				fProt.prot(countGeschweifteKlammern + ", ZeileNr: " + i + ", " + ApplCode[i], 2);	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
			}
		}
		return FString.arrayListToStringArray(Fields);
	}

	private void checkSetterGetter(final ArrayList<ArgTabZeile> ArgTabZeilen, final String[] SettersGetters, final ArrayList<String> Ausgabe, final ArrayList<String> Sourcecode)
	{
		String      FeldTyp;

		// Padding source for the aligned descriptions in the generated zeigenParameter().
		final String      Spaces  = "                                                                                               ";	//$NON-NLS-1$
		final ArrayList<String>	Zeilen  = new ArrayList<>();

		boolean	 	TypNumerisch;

		ArgTabZeile argTabZeile = new ArgTabZeile();

		Ausgabe.add("");				//$NON-NLS-1$
		Ausgabe.add("Code fuer Setter und Getter");		//$NON-NLS-1$
		Ausgabe.add("");				//$NON-NLS-1$

		for (int i = 0; i < ArgTabZeilen.size(); i++)
		{
			argTabZeile = ArgTabZeilen.get(i);
			if (!argTabZeile.isRemark())
			{
			    FeldTyp     = argTabZeile.getTyp();
				if ((FeldTyp.compareTo("Date") == 0) || (FeldTyp.compareTo("Time") == 0))	//$NON-NLS-1$ $NON-NLS-2$
				{
					FeldTyp = "String";		//$NON-NLS-1$
				}
				// Only int, long and double count as numeric; these types also get a setter that
				// accepts a String further down.
				TypNumerisch = false;
				if ((FeldTyp.compareTo("int") == 0) || (FeldTyp.compareTo("long") == 0) || (FeldTyp.compareTo("double") == 0))	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
				{
					TypNumerisch = true;
				}

				// The FParam method names are built from the row's declared type, not from
				// FeldTyp, so a Date row calls a Date-specific FParam method even though its field
				// is a String.
				final String FParamMethodeGet   = "FParam.get"   + FString.ersteBuchstabeGross(argTabZeile.getTyp()) + "Parameter";	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
				final String FParamMethodeCheck = "FParam.check" + FString.ersteBuchstabeGross(argTabZeile.getTyp()) + "Parameter";	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$

				Zeilen.clear();
				// No-argument setter that loads the value from ArgTab. It is searched as '
				// set<Name>()', so any existing parameterless setter of that name counts as
				// present.
				Zeilen.add("public void set" + argTabZeile.getName() + "() {");		//$NON-NLS-1$ $NON-NLS-2$  $NON-NLS-3$
				Zeilen.add("  this." + argTabZeile.getName() + " = " + FParamMethodeGet + "(\"" + argTabZeile.getName() + "\",this.ArgTab);" );	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
				Zeilen.add("}");									//$NON-NLS-1$
				manageSourcecode(" set" + argTabZeile.getName() + "()",	SettersGetters, Zeilen, Ausgabe, Sourcecode);	//$NON-NLS-1$ $NON-NLS-2$

				// A typed setter is generated only when no setter line for this name also contains
				// ' <FeldTyp> '. The manageSourcecode() call below uses the same keys and
				// therefore always takes its not-found path.
				if (FString.findFirstString(SettersGetters, " set" + argTabZeile.getName() + "(", " " + FeldTyp + " ") < 0)	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$
				{
					Zeilen.clear();
					Zeilen.add("public void set" + argTabZeile.getName() + "(final " + FeldTyp + " " + FString.ersteBuchstabeKlein(argTabZeile.getName()) + ") {");		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$ $NON-NLS-6$
					// Booleans are assigned directly. All other types go through the FParam check
					// method with the parameter name and ArgTab, so the field receives the checked
					// value.
					if (FeldTyp.compareTo("boolean") == 0)			//$NON-NLS-1$
					{
						Zeilen.add("  this." + argTabZeile.getName() + " = " + FString.ersteBuchstabeKlein(argTabZeile.getName()) + ";" );	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$
					}
					else
					{
						Zeilen.add("  this." + argTabZeile.getName() + " = " + FParamMethodeCheck  + "(\"" + argTabZeile.getName() + "\", " + FString.ersteBuchstabeKlein(argTabZeile.getName()) + ", this.ArgTab);" );	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$ $NON-NLS-6$ $NON-NLS-7$
					}

					Zeilen.add("}"); 		 						//$NON-NLS-1$
					manageSourcecode(" set" + argTabZeile.getName() + "(",		" " + FeldTyp + " ", SettersGetters, Zeilen, Ausgabe, Sourcecode);	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$

					// Date and Time rows also get a setter with an extra 'umsetzen' flag. It is
					// searched with the same keys as the typed setter, which were just found
					// absent, so it is emitted whenever that setter is. generateGUISetWerte()
					// calls this form with true.
					if ((argTabZeile.getTyp().compareTo("Date") == 0) || (argTabZeile.getTyp().compareTo("Time") == 0))		//$NON-NLS-1$ $NON-NLS-2$
					{
						Zeilen.clear();
						Zeilen.add("public void set" + argTabZeile.getName() + "(final " + FeldTyp + " " + FString.ersteBuchstabeKlein(argTabZeile.getName()) + ", final boolean umsetzen) {");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$ $NON-NLS-6$
						Zeilen.add("  this." + argTabZeile.getName() + " = " + FParamMethodeCheck + "(\"" + argTabZeile.getName() + "\", " + FString.ersteBuchstabeKlein(argTabZeile.getName()) + ", umsetzen, this.ArgTab);" );	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$ $NON-NLS-6$ $NON-NLS-7$
						Zeilen.add("}"); 		 				//$NON-NLS-1$
						manageSourcecode(" set" + argTabZeile.getName() + "(",		" " + FeldTyp + " ", SettersGetters, Zeilen, Ausgabe, Sourcecode);	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
					}
				}

				// The String overload lets generated GUI code pass combo box text or text read
				// from a file to a numeric parameter, e.g. setBreite(final String breite) for an
				// int row Breite.
				if (TypNumerisch && (FeldTyp.compareTo("boolean") != 0))					//$NON-NLS-1$
				{
					Zeilen.clear();
					Zeilen.add("public void set" + argTabZeile.getName() + "(final String " + FString.ersteBuchstabeKlein(argTabZeile.getName()) + ") {");		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$ $NON-NLS-6$
					Zeilen.add("  this." + argTabZeile.getName() + " = " + FParamMethodeCheck  + "(\"" + argTabZeile.getName() + "\", " + FString.ersteBuchstabeKlein(argTabZeile.getName()) + ", this.ArgTab);" );		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$ $NON-NLS-6$ $NON-NLS-7$
					Zeilen.add("}"); 		 						//$NON-NLS-1$
					manageSourcecode(" set" + argTabZeile.getName() + "(",		" String ", SettersGetters, Zeilen, Ausgabe, Sourcecode);			//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
				}

				// The getter style follows the type: is<Name>() for boolean, '<type> get<Name>()'
				// otherwise. The search key includes the return type, so a getter with a different
				// type counts as missing.
				if (FeldTyp.compareTo("boolean") == 0)		//$NON-NLS-1$
				{	Zeilen.clear();
					Zeilen.add("public boolean is" + argTabZeile.getName() + "() {");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
					Zeilen.add(" return this." + argTabZeile.getName() + ";");		//$NON-NLS-1$ $NON-NLS-2$
					Zeilen.add("}"); 		 		//$NON-NLS-1$
					manageSourcecode(" boolean is" + argTabZeile.getName() + "()",	SettersGetters, Zeilen, Ausgabe, Sourcecode);	//$NON-NLS-1$ $NON-NLS-2$
				}
				else
				{
					Zeilen.clear();
					Zeilen.add("public " + FeldTyp + " get" + argTabZeile.getName() + "() {");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
					Zeilen.add(" return this." + argTabZeile.getName() + ";");	//$NON-NLS-1$ $NON-NLS-2$
					Zeilen.add("}"); 		 		//$NON-NLS-1$
					manageSourcecode(" " + FeldTyp + " get" + argTabZeile.getName() + "()",	SettersGetters, Zeilen, Ausgabe, Sourcecode);	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
				}
			}
		}

		Zeilen.clear();
		// The generated setWerteAusArgTab() calls the no-argument setter of each non-remark row in
		// row order; the generated constructor and main() call it.
		Zeilen.add("public void setWerteAusArgTab() {");	//$NON-NLS-1$
		Zeilen.add("  // damit im Fall 'kein Parameter' keine Warning 'empty block' kommt");		//$NON-NLS-1$
		for (int i = 0; i < ArgTabZeilen.size(); i++)
		{
			argTabZeile = ArgTabZeilen.get(i);
			if (!argTabZeile.isRemark())
			{
				argTabZeile = ArgTabZeilen.get(i);
				Zeilen.add("  set" + argTabZeile.getName() + "();"); 	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
			}
		}
		Zeilen.add("}"); 		 						//$NON-NLS-1$
		manageSourcecode("setWerteAusArgTab()", SettersGetters, Zeilen, Ausgabe, Sourcecode);

// Ausgabe fuer alle parameter
		Zeilen.clear();
		// Generated zeigenParameter() prints one line per parameter, with each description padded
		// by Spaces and cut to the length of the longest one. Example: descriptions 'Name' and
		// 'Breite X' give maxLength 8, so the first line prints 'Name    :' followed by the value.
		Zeilen.add("public void zeigenParameter() { ");		//$NON-NLS-1$
		if (ArgTabZeilen.size() > 0)
		{
		    Zeilen.add("  final FProt fProt = FProt.instance();");	//$NON-NLS-1$
		}
		else
		{
			Zeilen.add("  // keine Parameter vorhanden");	//$NON-NLS-1$
		}

		int maxLength = 0;
		for (int i = 0; i < ArgTabZeilen.size(); i++)
		{
			argTabZeile = ArgTabZeilen.get(i);
			if (!argTabZeile.isRemark())
			{
				argTabZeile = ArgTabZeilen.get(i);
				// Remark rows do not count toward the width.
				maxLength = Math.max(maxLength, argTabZeile.getBeschreibung().length());
			}
		}

		for (int i = 0; i < ArgTabZeilen.size(); i++)
		{
			argTabZeile = ArgTabZeilen.get(i);
			if (!argTabZeile.isRemark())
			{
				if (argTabZeile.getTyp().compareTo("boolean") == 0)		//$NON-NLS-1$
				{
					// Boolean parameters are printed through is<Name>() and all others through
					// get<Name>(), matching the getters generated above.
					Zeilen.add("  fProt.prot(\"" + ( argTabZeile.getBeschreibung() + Spaces ).substring(0, maxLength) + ":\" + is" + argTabZeile.getName() + "());" );	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
				}
				else
				{
					Zeilen.add("  fProt.prot(\"" + ( argTabZeile.getBeschreibung() + Spaces ).substring(0, maxLength) + ":\" + get" + argTabZeile.getName() + "());" );	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
				}
			}
		}
		Zeilen.add("} "); 		 	//$NON-NLS-1$
		manageSourcecode("zeigenParameter()", SettersGetters, Zeilen, Ausgabe, Sourcecode);


		Zeilen.clear();
		// Searched by its name alone, so an existing isSetzenWerteInGUInachRun() of any body is
		// the one overwritten or kept.
		Zeilen.add("public boolean isSetzenWerteInGUInachRun() {");		//$NON-NLS-1$
		Zeilen.add("  //");		//$NON-NLS-1$
		Zeilen.add("  return this.SetzenWerteInGUInachRun;");	//$NON-NLS-1$
		Zeilen.add("} "); 		 	//$NON-NLS-1$
		manageSourcecode("isSetzenWerteInGUInachRun()", SettersGetters, Zeilen, Ausgabe, Sourcecode);
	}

	private void updateSourcecode( final String[] SettersGetters, final int pos, final ArrayList<String> Sourcecode, final ArrayList<String> Zeilen )
	{
		// Entry format 'signature:from:to' from findSetterGetter(); Teile[1] and Teile[2] are the
		// first and last index of the existing method in the source lines.
		final String Teile[] = SettersGetters[pos].split(":");	//$NON-NLS-1$
		boolean  VonUndBisVorhanden = false;
		int      von                = 0;
		int      bis                = 0;

		// Any parse failure, from missing parts or non-numeric text, makes the method fall back to
		// inserting the new lines before the last closing brace.
		try
		{
			von                = Integer.parseInt(Teile[1]);
			bis                = Integer.parseInt(Teile[2]);
			VonUndBisVorhanden = true;
		}
		catch (final Exception e)
		{
			VonUndBisVorhanden = false;
		}

		if (VonUndBisVorhanden)
		{
			// Example: from 10 to 14 (five lines) with three new lines: indices 10 to 12 take the
			// new code and 13 to 14 become empty strings. Lines are blanked, not removed, so the
			// list keeps its length and the other recorded spans stay valid. Insertions only
			// happen at the last brace, below every method span.
			if (Zeilen.size() <= (bis - von + 1))			// neuer Code passt in den alten Bereich
			{
				for (int i = von; i < (von + Zeilen.size()); i++)
				{
					Sourcecode.set(i, Zeilen.get(i - von));		// alte Zeilen ersetzen
				}
				for (int i = (von + Zeilen.size()); i <= bis; i++)
				{
					Sourcecode.set(i, "");			// restliche Zeilen leeren	//$NON-NLS-1$
				}
			}
			else
			{
				// The new code is longer than the old span, so the whole span is blanked and the
				// new version is added before the class's closing brace instead.
				for (int i = von; i <= bis; i++)
				{
					Sourcecode.set(i, "");		// alten Bereich leeren	//$NON-NLS-1$
				}
				Sourcecode.addAll(getLetzteKlammerZu(), Zeilen);	// vor der letzten schliessenden Klammer einfuegen
			}
		}
		else
		{
			Sourcecode.addAll(getLetzteKlammerZu(), Zeilen);				// vor der letzten schliessenden Klammer einfuegen
		}
	}

	private String clearNames()
	{
		Futi.instance();
		final FProt	fProt      = FProt.instance();
		File		Test;
		int			pos;
		// Default output directory: the 'Verzeichnis JavaTest' user value, then 'DoAppl', then the
		// platform file separator.
		String		DefaultVerz      = Futi.getBenutzerWert("Verzeichnis JavaTest") + "DoAppl" + System.getProperty("file.separator");		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
		// Absolute paths of the .java names listed below the source directory; the lookups below
		// search this list for missing files.
		final String		Liste[]    = erstelleDateiListe(Futi.getBenutzerWert("Verzeichnis JavaSourcecode"));		//$NON-NLS-1$
		FDatei.DateinamenTeile	Pfad_Base_Extent   = FDatei.instance().zerlegeDateiname(getNameAppl());

		Test = new File(getNameAppl());												// wenn die Datei nicht existiert, in der Sourcecode-Liste suchen
		if (!Test.exists())
		{
			// Without an extension, an entry containing '<separator><base>.' matches. With one,
			// the entry must also contain '.<extension>'; e.g. on a system using '/' as separator,
			// 'Foo' is searched as '/Foo.'.
			if (Pfad_Base_Extent.getExtend().length() == 0)
			{
				pos = FString.findFirstString(Liste, System.getProperty("file.separator") + Pfad_Base_Extent.getName() + ".", true);	//$NON-NLS-1$	//$NON-NLS-2$
			}
			else
			{
				pos = FString.findFirstString(Liste, System.getProperty("file.separator") + Pfad_Base_Extent.getName() + ".", "." + Pfad_Base_Extent.getExtend(), true);	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
			}
			if (pos >= 0)
			{
				setNameAppl(Liste[pos]);
				Pfad_Base_Extent = FDatei.instance().zerlegeDateiname(getNameAppl());
			}
		}
		// The short names are taken after the optional path lookup, from the base name that
		// zerlegeDateiname returns; the GUI name always appends 'G'.
		setNameApplKurz(Pfad_Base_Extent.getName());

		setNameGUIApplKurz(Pfad_Base_Extent.getName()+ "G");	//$NON-NLS-1$

		// Only an empty value is replaced, which is why run() clears the report path after each
		// application.
		if (getAusgabedatei().length() == 0)
		{
			setAusgabedatei(DefaultVerz + getNameApplKurz() + ".addCode.txt");		//$NON-NLS-1$
		}

		// A template path that does not exist is looked up in the source listing, as
		// '<name>.java', or as '<name>.' plus '.<extension>' when an extension is given. The first
		// match replaces it through the checked setter.
		Test = new File(getGUIMuster());
		if (!Test.exists())
		{
			final FDatei.DateinamenTeile RessourceDatei_Base_Extent   = FDatei.instance().zerlegeDateiname(getGUIMuster());
			if (RessourceDatei_Base_Extent.getExtend().length() == 0)
			{
				pos = FString.findFirstString(Liste, RessourceDatei_Base_Extent.getName() + ".java", true);		//$NON-NLS-1$
			}
			else
			{
				pos = FString.findFirstString(Liste, RessourceDatei_Base_Extent.getName() + ".", "." + RessourceDatei_Base_Extent.getExtend(), true);		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
			}
			if (pos >= 0)
			{
				setGUIMuster(Liste[pos]);
			}
		}

		Test = new File(getGUIMenueMuster());
		if (!Test.exists())
		{
			final FDatei.DateinamenTeile derzeitDatei_Base_Extent   = FDatei.instance().zerlegeDateiname(getGUIMenueMuster());
			if (derzeitDatei_Base_Extent.getExtend().length() == 0)
			{
				pos = FString.findFirstString(Liste, derzeitDatei_Base_Extent.getName() + ".java", true);		//$NON-NLS-1$
			}
			else
			{
				pos = FString.findFirstString(Liste, derzeitDatei_Base_Extent.getName() + ".", "." + derzeitDatei_Base_Extent.getExtend(), true);		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
			}
			if (pos >= 0)
			{
				setGUIMenueMuster(Liste[pos]);
			}
		}

		// The GUI class goes to '<Verzeichnis JavaSourcecodeGUI><base>G.java', or into the default
		// directory when sources must not be overwritten.
		if (getGUIAusgabedatei().length() == 0 )
		{
			if (isSourcecodeNichtUeberschreiben() == false)
			{
				setGUIAusgabedatei(Futi.getBenutzerWert("Verzeichnis JavaSourcecodeGUI") + getNameGUIApplKurz() + ".java");		//$NON-NLS-1$ $NON-NLS-2$
			}
			else
			{
				setGUIAusgabedatei(DefaultVerz + getNameGUIApplKurz()  + ".java");		//$NON-NLS-1$
			}
		}
		// If the configured menu output does not exist, 'G.java' is appended to its base name in
		// the chosen directory, e.g. 'Menue' becomes '<dir>MenueG.java'. Applied again to a
		// derived name that still does not exist, this would add another 'G', so run() restores
		// the start value before each call.
		Test = new File(getGUIMenueAusgabedatei());
		if (!Test.exists())
		{
			if (isSourcecodeNichtUeberschreiben() == false)
			{
				setGUIMenueAusgabedatei(Futi.getBenutzerWert("Verzeichnis JavaSourcecodeGUI") + FDatei.instance().zerlegeDateiname(getGUIMenueAusgabedatei()).getName() + "G.java");		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
			}
			else
			{
				setGUIMenueAusgabedatei(DefaultVerz + FDatei.instance().zerlegeDateiname(getGUIMenueAusgabedatei()).getName() + "G.java");		//$NON-NLS-1$ $NON-NLS-2$
			}
		}

		// Package of the application: the path after the source root, with the separator string
		// turned into dots. replaceAll treats that string as a regular expression. When the path
		// is shorter than the root, the previous value is kept.
		if (FDatei.instance().zerlegeDateiname(getNameAppl()).getPfad().length() >= Futi.getBenutzerWert("Verzeichnis JavaSourcecode").length())		//$NON-NLS-1$
		{

			setNamePackageSource(FDatei.instance().zerlegeDateiname(getNameAppl()).getPfad().substring(Futi.getBenutzerWert("Verzeichnis JavaSourcecode").length()).replaceAll(Futi.getBenutzerWert("Pfadtrennzeichen als String"), "."));		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
		}
		// GUI package: the GUI directory without the source root and without its last character.
		// E.g. root '/src/' and GUI directory '/src/de/x/gui/' give 'de/x/gui', which becomes
		// 'de.x.gui' with '/' as separator. This needs the GUI directory to lie inside the source
		// root and to end with one separator character.
		setNamePackageGUI(Futi.getBenutzerWert("Verzeichnis JavaSourcecodeGUI").substring(Futi.getBenutzerWert("Verzeichnis JavaSourcecode").length(), Futi.getBenutzerWert("Verzeichnis JavaSourcecodeGUI").length() - 1).replaceAll(Futi.getBenutzerWert("Pfadtrennzeichen als String"), "."));		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
		fProt.prot(getNamePackageSource(), 2);
		fProt.prot(getNamePackageGUI(), 2);

		return Pfad_Base_Extent.getName();
	}

	private String[] erstelleDateiListe( final String Verzeichnis )
	{
		String 		Liste[] = null;

		final FFile    verz  = new FFile(Verzeichnis);
		// Names come from FFile.listFileNames('D', true) relative to the directory. The first pass
		// counts the .java names so that the array can be sized exactly, and the second pass fills
		// it with absolute paths.
		final String[] Zwi   = verz.listFileNames('D', true);

		int az = 0;
		for (int i = 0; i < Zwi.length; i++)
		{
			if (Zwi[i].endsWith(".java"))		//$NON-NLS-1$
			{
				az++;
			}
		}
		// With no .java names the result stays null rather than an empty array.
		if (az > 0)
		{
			Liste = new String[az];

			az = 0;
			for (int i = 0; i < Zwi.length; i++)
			{
				if (Zwi[i].endsWith(".java"))		//$NON-NLS-1$
				{
					Liste[az++] = verz.getAbsolutePath() + System.getProperty("file.separator") + Zwi[i];		//$NON-NLS-1$
				}
			}
		}
		return Liste;
	}

	private String[] findSetterGetter( final String[] ApplCode )
	{
		final FProt 			fProt                   = FProt.instance();
		int         		countGeschweifteKlammern = 0;
		int         		von; // erste Zeile der Methode
		int         		bis; // letzte Zeile der Methode

		final ArrayList<String>	SettersGetters = new ArrayList<>();

		// Constructors are recognised by the file's base name, so they are found only when the
		// class is named like its file.
		final String			Konstruktor    = FDatei.instance().zerlegeDateiname(getNameAppl()).getName();

		for (int i = 0; i < ApplCode.length; i++)
		{
			// Tabs are replaced in the caller's array itself, not in a copy.
			ApplCode[i] = ApplCode[i].replace("\t", " ");		// Tabs durch Leerzeichen ersetzen	//$NON-NLS-1$ $NON-NLS-2$
			// A candidate is a line directly in the class body (depth 1) that contains 'public '
			// and one of these forms: a ' set', ' get' or ' is' prefix, ' main(', one of the two
			// constructor signatures, or ' zeigenParameter()'. The prefix tests match anywhere in
			// the line.
			if ((countGeschweifteKlammern == 1)
					&& (ApplCode[i].indexOf("public ") >= 0)
					&& ((ApplCode[i].indexOf(" set") >= 0)
									||(ApplCode[i].indexOf(" get") >= 0)
									||(ApplCode[i].indexOf(" is") >= 0)
									||(ApplCode[i].indexOf(" main(") >= 0)
									||(ApplCode[i].indexOf(" " + Konstruktor + "()") >= 0)
									||(ApplCode[i].indexOf(" " + Konstruktor + "(final String[] args)") >= 0)
									||(ApplCode[i].indexOf(" zeigenParameter()") >= 0)
									)
					)
			{
// 								Ende der Methode suchen
				countGeschweifteKlammern = countGeschweifteKlammern + FString.countChar(ApplCode[i], '{');
				countGeschweifteKlammern = countGeschweifteKlammern - FString.countChar(ApplCode[i], '}');
				// from is the signature line. The do-while always advances at least one line and
				// stops on the first line that brings the depth back to 1. E.g. 'public int getX()
				// {', 'return x;', '}' at 20 to 22 give from 20 and to 22.
				von = i;
				do
				{
					i++;
					countGeschweifteKlammern = countGeschweifteKlammern + FString.countChar(ApplCode[i], '{');
					countGeschweifteKlammern = countGeschweifteKlammern - FString.countChar(ApplCode[i], '}');
				}
				while (countGeschweifteKlammern > 1);
				bis = i;
				// Recorded as '<signature>:<from>:<to>', the form that updateSourcecode() splits
				// on ':'.
				SettersGetters.add(ApplCode[von] + ":" + von + ":" + bis);	//$NON-NLS-1$ $NON-NLS-2$
			}
			else
			{
				countGeschweifteKlammern = countGeschweifteKlammern + FString.countChar(ApplCode[i], '{');
				countGeschweifteKlammern = countGeschweifteKlammern - FString.countChar(ApplCode[i], '}');
			}
		}
		if (countGeschweifteKlammern != 0)
		{
			fProt.prot("Geschweifte Klammer ueber alles nicht paarig, Anzahl GeschweifteKlammern: " + countGeschweifteKlammern);	//$NON-NLS-1$
		}
		return FString.arrayListToStringArray(SettersGetters);
	}

	private void createCode2GUI(final ArrayList<ArgTabZeile> ArgTabZeilen, final String[] ApplCode, final ArrayList<String> Sourcecode)
	{
		// Reset first so that a value from the previous application does not carry over. It must
		// be settled before the template pass, since imports, the Bearbeiten menu entry, the
		// listeners and the loader all read it.
		setParameterOhneGUIVorhanden(false);
		// Any parameter row marked as having no GUI element sets ParameterOhneGUIVorhanden.
		for (int i = 0; i < ArgTabZeilen.size(); i++)
		{
			if (ArgTabZeilen.get(i).isKeinGUIerstellen() == true)
			{
				setParameterOhneGUIVorhanden(true);
				break;
			}
		}

		final ArrayList<String>			Ausgabe               = new ArrayList<>();
		final FDatei.DateinamenTeile	Muster_Pfad_Base_Extent = FDatei.instance().zerlegeDateiname(getGUIMuster());
		final FDatei.DateinamenTeile	GUI_Pfad_Base_Extent    = FDatei.instance().zerlegeDateiname(getGUIAusgabedatei());

		final FFile        Muster = new FFile(getGUIMuster());
		final String[] MusterZ = Muster.inhaltToStringArray();

// *************************************************************************
// *** Kopf ***
// *************************************************************************
		Ausgabe.add("package " + getNamePackageGUI() + ";");		//$NON-NLS-1$ $NON-NLS-2$
		// The first template line is expected to be its package statement and is skipped; the GUI
		// package line written just before takes its place.
		for (int i = 1; i < MusterZ.length; i++)
		{
			// Ordinary lines are copied with the template's class name replaced by the GUI class
			// name. Lines containing '// $$$' are markers: the text in them selects the generated
			// block that replaces them, and the marker line itself is not copied.
			if (MusterZ[i].indexOf("// $$$") < 0)		//$NON-NLS-1$
			{
				// Title lines, when the GUI name ends in 'G', and the 'Ueber'/'About' menu lines
				// get the name with its last character dropped, e.g. GUI class 'FooG' shows 'Foo'
				// as its title. Every other line gets the full GUI name.
				if ( ( ( (MusterZ[i].replace(" ", "").indexOf("jFrame.setTitle(") < 0) && (MusterZ[i].replace(" ", "").indexOf("Frame.getFrames()[i].getTitle().compareTo(") < 0))	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
							|| (GUI_Pfad_Base_Extent.getName().endsWith("G") != true))		//$NON-NLS-1$
					&& (MusterZ[i].indexOf("menueHilfe.add(FGUI.makeJMenuItem(\"Ueber") < 0)	//$NON-NLS-1$
					&& (MusterZ[i].indexOf("menueHilfe.add(FGUI.makeJMenuItem(\"About") < 0))	//$NON-NLS-1$
				{
					Ausgabe.add(MusterZ[i].replace(Muster_Pfad_Base_Extent.getName(), GUI_Pfad_Base_Extent.getName()));
				}
				else
				{
					Ausgabe.add(MusterZ[i].replace(Muster_Pfad_Base_Extent.getName(), GUI_Pfad_Base_Extent.getName().substring(0, GUI_Pfad_Base_Extent.getName().length() - 1)));
				}
			}
			else
			{
				// Each recognised marker writes its block between a ' // Start ...' and a ' //
				// Ende ...' comment line; a marker that matches none of the keywords produces no
				// output at all.
				if (MusterZ[i].indexOf("insert imports") >= 0)		//$NON-NLS-1$
				{
					Ausgabe.add(" // Start insert imports");		//$NON-NLS-1$
					generateGUIImports(ArgTabZeilen, Ausgabe);
					Ausgabe.add(" // Ende insert imports");		//$NON-NLS-1$
				}
				else
				{
					if (MusterZ[i].indexOf("insert importUndDefinitionen4Constructor") >= 0)		//$NON-NLS-1$
					{
						Ausgabe.add(" // Start insert importUndDefinitionen4Constructor");		//$NON-NLS-1$
						generateGUIimportUndDefinitionen4Constructor(ArgTabZeilen, Ausgabe);
						Ausgabe.add(" // Ende insert importUndDefinitionen4Constructor");		//$NON-NLS-1$
					}
					else
					{
						if (MusterZ[i].indexOf("insert Felddefinitionen") >= 0)		//$NON-NLS-1$
						{
							Ausgabe.add(" // Start insert Felddefinitionen");		//$NON-NLS-1$
							generateGUIFields(ArgTabZeilen, Ausgabe);
							Ausgabe.add(" // Ende insert Felddefinitionen");		//$NON-NLS-1$
						}
						else
						{
							if (MusterZ[i].indexOf("insert ActionListener") >= 0)		//$NON-NLS-1$
							{
								Ausgabe.add(" // Start insert ActionListener");		//$NON-NLS-1$
								generateGUIListener(ArgTabZeilen, Ausgabe);
								Ausgabe.add(" // Ende insert ActionListener");		//$NON-NLS-1$
							}
							else
							{
								if (MusterZ[i].indexOf("erzeugen ActionListener") >= 0)		//$NON-NLS-1$
								{
									Ausgabe.add(" // Start erzeugen ActionListener");		//$NON-NLS-1$
									generateGUICreateListener(ArgTabZeilen, Ausgabe);
									Ausgabe.add(" // Ende erzeugte ActionListener");		//$NON-NLS-1$
								}
								else
								{
									if (MusterZ[i].indexOf("erzeugen MenueItemDatei") >= 0)		//$NON-NLS-1$
									{
										Ausgabe.add(" // Start erzeugen MenueItemDatei");		//$NON-NLS-1$
										generateGUIMenueItemDatei(ArgTabZeilen, Ausgabe);
										Ausgabe.add(" // Ende erzeugte MenueItemDatei");		//$NON-NLS-1$
									}
									else
									{
										if (MusterZ[i].indexOf("erzeugen MenueItemOptionen") >= 0)		//$NON-NLS-1$
										{
											Ausgabe.add(" // Start erzeugen MenueItemOptionen");		//$NON-NLS-1$
											generateGUIMenueItemOptionen(ArgTabZeilen, Ausgabe);
											Ausgabe.add(" // Ende erzeugte MenueItemOptionen");		//$NON-NLS-1$
										}
										else
										{
											if (MusterZ[i].indexOf("add to MenueItemBearbeiten") >= 0)		//$NON-NLS-1$
											{
												// The reload menu item is emitted only when some
												// parameter has no GUI element; it uses the
												// ReloadParameterOhneGUIAL class that
												// generateGUIListener() adds in the same case.
												if (isParameterOhneGUIVorhanden())
												{
													Ausgabe.add(" // Start add MenueItemBearbeiten");		//$NON-NLS-1$
													Ausgabe.add("    menueBearbeiten.add(FGUI.makeJMenuItem(\"Reload Parameter ohne GUI\", FGUI.makeImageIcon(\"reload.png\"), new ReloadParameterOhneGUIAL()));");		//$NON-NLS-1$
													Ausgabe.add(" // Ende add MenueItemBearbeiten");		//$NON-NLS-1$
												}
											}
											else
											{
												if (MusterZ[i].indexOf("erzeugen GUIElemente") >= 0)		//$NON-NLS-1$
												{
													Ausgabe.add(" // Start erzeugen GUIElemente");		//$NON-NLS-1$
													generateGUIElemente(ArgTabZeilen, Ausgabe);
													Ausgabe.add(" // Ende erzeugte GUIElemente");		//$NON-NLS-1$
												}
												else
												{
													if (MusterZ[i].indexOf("erzeugen TextAreas") >= 0)		//$NON-NLS-1$
													{
														Ausgabe.add(" // Start erzeugen TextAreas");		//$NON-NLS-1$
														generateGUITextAreas(ApplCode, Ausgabe);
														Ausgabe.add(" // Ende erzeugte TextAreas");		//$NON-NLS-1$
													}
													else
													{
														if (MusterZ[i].indexOf("erzeugen setWerte()") >= 0)		//$NON-NLS-1$
														{
															Ausgabe.add(" // Start erzeugen setWerte()");		//$NON-NLS-1$
															generateGUISetWerte(ArgTabZeilen, Ausgabe);
															Ausgabe.add(" // Ende erzeugte setWerte()");		//$NON-NLS-1$
														}
														else
														{
															if (MusterZ[i].indexOf("erzeugen setWerte()") >= 0)		//$NON-NLS-1$
															{
																Ausgabe.add(" // Start erzeugen setWerte()");		//$NON-NLS-1$
																generateGUISetWerte(ArgTabZeilen, Ausgabe);
																Ausgabe.add(" // Ende erzeugte setWerte()");		//$NON-NLS-1$
															}
															else
															{
																if (MusterZ[i].indexOf("erzeugen CommandlineAufruf") >= 0)		//$NON-NLS-1$
																{
																	Ausgabe.add(" // Start erzeugen CommandlineAufruf");		//$NON-NLS-1$
																	generateGUICommandlineAufruf(ArgTabZeilen, Ausgabe);
																	Ausgabe.add(" // Ende erzeugte CommandlineAufruf");		//$NON-NLS-1$
																}
																else
																{
																	if (MusterZ[i].indexOf("erzeugen loadParameterOhneGUI") >= 0)		//$NON-NLS-1$
																	{
																		Ausgabe.add(" // Start erzeugen loadParameterOhneGUI");		//$NON-NLS-1$
																		generateGUIloadParameterOhneGUI(ArgTabZeilen, Ausgabe);
																		Ausgabe.add(" // Ende erzeugte loadParameterOhneGUI");		//$NON-NLS-1$
																	}
																	else
																	{
																		if (MusterZ[i].indexOf("erzeugen getWerte()") >= 0)		//$NON-NLS-1$
																		{
																			Ausgabe.add(" // Start erzeugen getWerte()");		//$NON-NLS-1$
																			generateGUIGetWerte(ArgTabZeilen, Ausgabe);
																			Ausgabe.add(" // Ende erzeugte getWerte()");		//$NON-NLS-1$
																		}
																		else
																		{
																			if (MusterZ[i].indexOf("insert run()") >= 0)		//$NON-NLS-1$
																			{
																				Ausgabe.add(" // Start insert run()");		//$NON-NLS-1$
																				// The generated run block optionally shows the
																				// parameters, runs the application, and reloads the
																				// form from the application with getWerte() when the
																				// application's isSetzenWerteInGUInachRun() returns
																				// true.
																				Ausgabe.add("  if (" + GUI_Pfad_Base_Extent.getName() + ".this._ZeigeParameterCheckBox.isSelected())");		//$NON-NLS-1$ $NON-NLS-2$
																				Ausgabe.add("  { ");		//$NON-NLS-1$
																				Ausgabe.add("    " + GUI_Pfad_Base_Extent.getName() + ".this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".zeigenParameter(); ");		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
																				Ausgabe.add("  } ");		//$NON-NLS-1$
																				Ausgabe.add("  " + GUI_Pfad_Base_Extent.getName() + ".this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".run();");		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
																				Ausgabe.add("  if (" + GUI_Pfad_Base_Extent.getName() + ".this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".isSetzenWerteInGUInachRun())");		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
																				Ausgabe.add("  { ");		//$NON-NLS-1$
																				Ausgabe.add("    " + GUI_Pfad_Base_Extent.getName() + ".this.getWerte(); ");		//$NON-NLS-1$ $NON-NLS-2$
																				Ausgabe.add("  } ");		//$NON-NLS-1$
																				Ausgabe.add(" // Ende insert run()");		//$NON-NLS-1$
																			}
																			else
																			{
																				if (MusterZ[i].indexOf("insert Statements fuer Check") >= 0)		//$NON-NLS-1$
																				{
																					Ausgabe.add(" // Start insert Statements fuer Check");		//$NON-NLS-1$
																					// Receives Sourcecode, which already holds the
																					// spliced accessors, so an application-defined
																					// zeigenParameterSpezial() is found there.
																					generateGUICheck(ArgTabZeilen, Ausgabe, Sourcecode);

																					Ausgabe.add(" // Ende insert Statements fuer Check");		//$NON-NLS-1$
																				}
																				else
																				{
																					if (MusterZ[i].indexOf("insert Hilfetext") >= 0)		//$NON-NLS-1$
																					{
																						Ausgabe.add(" // Start insert Statements fuer Hilfetext");		//$NON-NLS-1$
																						// The help text is joined in this order: the
																						// application's '.bes' lines, the template's own
																						// HilfeText, then the parameter descriptions from
																						// getParameterBeschreibung().
																						Ausgabe.add(" HilfeText = FString.verbindenStringArray(" + GUI_Pfad_Base_Extent.getName() + ".this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".getHilfeText(), HilfeText);");			//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
																						Ausgabe.add(" HilfeText = FString.verbindenStringArray(HilfeText, " + GUI_Pfad_Base_Extent.getName() + ".this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".getParameterBeschreibung());");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
																						Ausgabe.add(" // Ende insert Statements fuer Hilfetext");		//$NON-NLS-1$
																					}
																					else
																					{
																						if (MusterZ[i].indexOf("insert Statements fuer Historie") >= 0)		//$NON-NLS-1$
																						{
																							Ausgabe.add(" // Start insert Statements fuer Historie");		//$NON-NLS-1$
																							generateGUISetHistorie(ArgTabZeilen, Ausgabe);
																							Ausgabe.add(" // Ende insert Statements fuer Historie");		//$NON-NLS-1$
																						}
																						else
																						{
																							if (MusterZ[i].indexOf("setzen CheckBoxAlsToggleButton") >= 0)		//$NON-NLS-1$
																							{
																								// These three markers drop the output line written
																								// just before them and put generated code in its
																								// place, so the template must place the default line
																								// directly above each of these markers.
																								Ausgabe.remove(Ausgabe.size() - 1);
																								Ausgabe.add(" // Start setzen CheckBoxAlsToggleButton");		//$NON-NLS-1$
																								// The option is negated on output:
																								// CheckBoxNichtAlsToggleButton true writes
																								// 'CheckBoxAlsToggleButton = false;'.
																								Ausgabe.add("    final boolean CheckBoxAlsToggleButton = " + !isCheckBoxNichtAlsToggleButton() + ";");		//$NON-NLS-1$ $NON-NLS-2$
																								Ausgabe.add(" // Ende setzen CheckBoxAlsToggleButton");		//$NON-NLS-1$
																							}
																							else
																							{
																								if (MusterZ[i].indexOf("setzen PanelsMitBorder") >= 0)		//$NON-NLS-1$
																								{
																									Ausgabe.remove(Ausgabe.size() - 1);
																									Ausgabe.add(" // Start setzen PanelsMitBorder");		//$NON-NLS-1$
																									Ausgabe.add("    final boolean PanelsMitBorder = " + !isPanelsOhneBorder() + ";");		//$NON-NLS-1$ $NON-NLS-2$
																									Ausgabe.add(" // Ende setzen PanelsMitBorder");		//$NON-NLS-1$
																								}
																								else
																								{
																									if (MusterZ[i].indexOf("setzen Anzahl CheckBoxen und Slider") >= 0)		//$NON-NLS-1$
																									{
																										Ausgabe.remove(Ausgabe.size() - 1);
																										Ausgabe.add(" // Start setzen Anzahl CheckBoxen und Slider");		//$NON-NLS-1$
																										generateGUIAnzahlCheckBoxenUndSlider(ArgTabZeilen, Ausgabe);
																										Ausgabe.add(" // Ende setzen Anzahl CheckBoxen und Slider");		//$NON-NLS-1$
																									}
																									else
																									{
																										if (MusterZ[i].indexOf("insert CheckBoxen und Slider") >= 0)		//$NON-NLS-1$
																										{
																											Ausgabe.add(" // Start insert CheckBoxen und Slider");		//$NON-NLS-1$
																											generateGUIAddCheckBoxenUndSlider(ArgTabZeilen, Ausgabe);
																											Ausgabe.add(" // Ende insert CheckBoxen und Slider");		//$NON-NLS-1$
																										}
																										else
																										{
																											if (MusterZ[i].indexOf("insert Slider getDefault") >= 0)		//$NON-NLS-1$
																											{
																												Ausgabe.add(" // Start insert Slider getDefault");		//$NON-NLS-1$
																												// Slider defaults are read by the slider's component
																												// name and parsed as int from the application's
																												// getDefault(name, "int").
																												Ausgabe.add("  defWert = Integer.parseInt(" + getNameApplKurz() + "G.this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".getDefault(" + getNameApplKurz() + "G.this._CheckBoxenUndSlider[i].getName(), \"int\"));");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
																												Ausgabe.add(" // Ende insert Slider getDefault");		//$NON-NLS-1$
																											}
																											else
																											{
																												if (MusterZ[i].indexOf("insert _UeberAL()") >= 0)		//$NON-NLS-1$
																												{
																													Ausgabe.add(" // Start insert _UeberAL()");		//$NON-NLS-1$
																													// The generation time from Futi.getZeit(",") is
																													// written into the about text as a fixed literal,
																													// not computed when the GUI runs.
																													Ausgabe.add("  + \"" + Futi.getZeit(",") + "\"");		//$NON-NLS-1$ $NON-NLS-2$
																													Ausgabe.add("  + System.getProperty(\"line.separator\") + \"grafische Oberflaeche fuer\"");		//$NON-NLS-1$
																													Ausgabe.add("  + System.getProperty(\"line.separator\")+ Futi.getClassName(" + GUI_Pfad_Base_Extent.getName() + ".this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ")");		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
																													Ausgabe.add("  + System.getProperty(\"line.separator\") + \"VersionStand vom: \"  + " + GUI_Pfad_Base_Extent.getName() + ".this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".getStand()");		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
																													Ausgabe.add(" // Ende insert _UeberAL()");		//$NON-NLS-1$
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// The GUI class is written in one go after the whole template has been processed.
		final FFile AusgabeGUI = new FFile(getGUIAusgabedatei());
		AusgabeGUI.StringArrayListToInhalt(Ausgabe);
	}

	private void createCode2Menue()
	{
		FGUI.instance();
		final FProt 	fProt  = FProt .instance();
		Futi.instance();

		int r;

		final ArrayList<String>			Ausgabe                           = new ArrayList<>();
		final FDatei.DateinamenTeile	Muster_Pfad_Base_Extent             = FDatei.instance().zerlegeDateiname(getGUIMenueMuster());
		final FDatei.DateinamenTeile	GUI_Pfad_Base_Extent                = FDatei.instance().zerlegeDateiname(getGUIMenueAusgabedatei());

		final FFile        Muster                            = new FFile(getGUIMenueMuster());
		final String[] MusterZ                           = Muster.inhaltToStringArray();
		final String[] ListeAppl                         = FGUI.getApplWithGUI();
		final String[] SourceListe                       = erstelleDateiListe(Futi.getBenutzerWert("Verzeichnis JavaSourcecode"));		//$NON-NLS-1$
		final String[][] ListeGUIdirekt      = FGUI.getApplWithGUIdirekt();
		final int       anzahlGUIdirekt     = ListeGUIdirekt.length;
		// Rows: first the getApplWithGUIdirekt() entries, copied four columns each, then one row
		// per application name holding name, source path, qualified class and simple class.
		final String[][] Liste                = new String[ListeAppl.length + anzahlGUIdirekt][4];

		for (int i = 0; i < anzahlGUIdirekt; i++)
		{
			for (int j = 0; j < 4; j++)
			{
				Liste[i][j] = ListeGUIdirekt[i][j];
			}
		}

		for (int i = 0; i < ListeAppl.length; i++)
		{
			Liste[i + anzahlGUIdirekt][0] = ListeAppl[i];
			// A '<name>G.java' GUI class is preferred; '<name>.java' is tried only when no such
			// file is listed.
			r = FString.findFirstString(SourceListe, ListeAppl[i] + "G.java", true);	//$NON-NLS-1$
			if (r < 0)
			{
				r = FString.findFirstString(SourceListe, ListeAppl[i] + ".java", true);	//$NON-NLS-1$
			}
			if (r < 0)
			{
				fProt.prot(ListeAppl[i] + " nicht vorhanden");		//$NON-NLS-1$
				// Unresolved applications keep empty columns and are skipped when the menu code
				// is generated.
				Liste[i + anzahlGUIdirekt][1] = "";			// Applikation mit GUI, aber Package nicht bekannt		//$NON-NLS-1$
				Liste[i + anzahlGUIdirekt][2] = "";			// Applikation mit GUI, aber Package nicht bekannt		//$NON-NLS-1$
				Liste[i + anzahlGUIdirekt][3] = "";			// Applikation mit GUI, aber Package nicht bekannt		//$NON-NLS-1$
			}
			else
			{
				Liste[i + anzahlGUIdirekt][1] = SourceListe[r];
				// Qualified name: the path after the source root, without the five characters of
				// '.java', with separators turned into dots. E.g. root '/src/' and
				// '/src/de/a/FooG.java' give 'de.a.FooG'.
				Liste[i + anzahlGUIdirekt][2] = SourceListe[r].substring(Futi.getBenutzerWert("Verzeichnis JavaSourcecode").length(), SourceListe[r].length() - 5).replaceAll(Futi.getBenutzerWert("Pfadtrennzeichen als String"), ".");		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
				Liste[i + anzahlGUIdirekt][3] = FDatei.instance().zerlegeDateiname(SourceListe[r]).getName();
			}
		}

// *************************************************************************
// *** Kopf ***
// *************************************************************************
		Ausgabe.add("package " + getNamePackageGUI() + ";");		//$NON-NLS-1$ $NON-NLS-2$
		for (int i = 1; i < MusterZ.length; i++)
		{
			r = MusterZ[i].indexOf("// $$$");				//$NON-NLS-1$
			if (r < 0)
			{
				// Unlike createCode2GUI(), only title lines lose the trailing 'G', and only when
				// the output class name ends in 'G'; every other line gets the full name.
				if (	((MusterZ[i].indexOf(".setTitle(") >= 0) || (MusterZ[i].indexOf("Frame.getFrames()[i].getTitle().compareTo(") >= 0))	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
						&& GUI_Pfad_Base_Extent.getName().endsWith("G") == true)		//$NON-NLS-1$
				{
					Ausgabe.add(MusterZ[i].replace(Muster_Pfad_Base_Extent.getName(), GUI_Pfad_Base_Extent.getName().substring(0, GUI_Pfad_Base_Extent.getName().length() - 1)));
				}
				else
				{
					Ausgabe.add(MusterZ[i].replace(Muster_Pfad_Base_Extent.getName(), GUI_Pfad_Base_Extent.getName()));
				}
			}
			else
			{
				if (MusterZ[i].indexOf("insert imports") >= 0)		//$NON-NLS-1$
				{
					Ausgabe.add(" // Start insert imports");		//$NON-NLS-1$

					// Imports skip unresolved rows and classes whose qualified name starts with
					// the GUI package, which need no import.
					for (int j = 0; j < Liste.length; j++)
					{
						if ((Liste[j][2].length() > 0) && (Liste[j][2].startsWith(getNamePackageGUI()) == false))
						{
							Ausgabe.add("import " + Liste[j][2] + ";");		//$NON-NLS-1$ $NON-NLS-2$
						}
					}

					Ausgabe.add(" // Ende inserted imports");		//$NON-NLS-1$
					continue;
				}
				else
				{
					if (MusterZ[i].indexOf("insert ActionListener") >= 0)		//$NON-NLS-1$
					{
						Ausgabe.add(" // Start insert ActionListener");		//$NON-NLS-1$
						for (int j = 0; j < Liste.length; j++)
						{
							// Rows with an empty simple name get no listener class here and no
							// listener instance or button in the next two markers.
							if (Liste[j][3].length() == 0)
							{
								continue;
							}
							// Each generated listener closes dependent applications and creates
							// the target. When the menu is set to close, it also saves the
							// checkbox and slider state and hands over the close flag and its own
							// title, then calls run() on the target.
							Ausgabe.add("class " + Liste[j][3] + "AL implements ActionListener {");		//$NON-NLS-1$ $NON-NLS-2$
							Ausgabe.add("  ");									//$NON-NLS-1$
							Ausgabe.add("  " + Override);						//$NON-NLS-1$ $NON-NLS-2$
							Ausgabe.add("  public void actionPerformed(ActionEvent e) {");	//$NON-NLS-1$
							Ausgabe.add("    " + GUI_Pfad_Base_Extent.getName() + ".this.closeDependentAppls();");		//$NON-NLS-1$ $NON-NLS-2$
							Ausgabe.add("    " + Liste[j][3] + " " + FString.ersteBuchstabeKlein(Liste[j][3]) + " = new " + Liste[j][3] + "();");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$
							Ausgabe.add("    if (" + GUI_Pfad_Base_Extent.getName() + ".this.is_CloseMenue())");			//$NON-NLS-1$ $NON-NLS-2$
							Ausgabe.add("    {");																				//$NON-NLS-1$
							Ausgabe.add("      FGUI.instance().saveCheckBoxenUndSlider(Futi.getClassName(" + GUI_Pfad_Base_Extent.getName() + ".this), " + GUI_Pfad_Base_Extent.getName() + ".this._CheckBoxenUndSlider);"); //$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
							Ausgabe.add("      " + FString.ersteBuchstabeKlein(Liste[j][3]) + ".set_CloseCaller(true);");									//$NON-NLS-1$ $NON-NLS-2$
							Ausgabe.add("      " + FString.ersteBuchstabeKlein(Liste[j][3]) + ".set_CallerName(" + GUI_Pfad_Base_Extent.getName() + ".this.getTitle());");			//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
							Ausgabe.add("    }");																				//$NON-NLS-1$
							Ausgabe.add("    " + FString.ersteBuchstabeKlein(Liste[j][3]) + ".run();");													//$NON-NLS-1$ $NON-NLS-2$
							Ausgabe.add("  }");																				//$NON-NLS-1$
							Ausgabe.add("}");																				//$NON-NLS-1$
						}
						Ausgabe.add(" // Ende inserted ActionListener");	//$NON-NLS-1$
						continue;
					}
					else
					{
						if (MusterZ[i].indexOf("erzeugen ActionListener") >= 0)		//$NON-NLS-1$
						{
							Ausgabe.add(" // Start erzeugen ActionListener");		//$NON-NLS-1$
							for (int j = 0; j < Liste.length; j++)
							{
								if (Liste[j][3].length() == 0)
								{
									continue;
								}
								Ausgabe.add("final ActionListener  " + FString.ersteBuchstabeKlein(Liste[j][3]) + "AL = new " + Liste[j][3] + "AL();");		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
							}
							Ausgabe.add(" // Ende erzeugte ActionListener");		//$NON-NLS-1$
							continue;
						}
						else
						{
							if (MusterZ[i].indexOf("erzeugen GUIElemente") >= 0)		//$NON-NLS-1$
							{
								Ausgabe.add(" // Start erzeugen GUIElemente");		//$NON-NLS-1$
								for (int j = 0; j < Liste.length; j++)
								{
									if (Liste[j][3].length() == 0)
									{
										continue;
									}
									// Panels are numbered by the row index j, so skipped rows
									// leave gaps in the n<j>JPanel names.
									Ausgabe.add("     final JPanel n" + j + "JPanel = new JPanel();");						//$NON-NLS-1$ $NON-NLS-2$
									// Button text: a class ending in 'G' shows its name without
									// the 'G'; otherwise the application name from the first
									// column is used.
									if (Liste[j][3].endsWith("G"))  //$NON-NLS-1$
									{
										Ausgabe.add("    n" + j + "JPanel.add(FGUI.makeJButton(\"" + Liste[j][3].substring(0, Liste[j][3].length() - 1) + "\", " + FString.ersteBuchstabeKlein(Liste[j][3]) + "AL));");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$ $NON-NLS-6$
									}
									else
									{
										Ausgabe.add("    n" + j + "JPanel.add(FGUI.makeJButton(\"" + Liste[j][0] + "\", " + FString.ersteBuchstabeKlein(Liste[j][3]) + "AL));");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$
									}
									Ausgabe.add("    nJPanel.add(n" + j + "JPanel);");		//$NON-NLS-1$ $NON-NLS-2$
								}
								Ausgabe.add(" // Ende erzeugte GUIElemente");		//$NON-NLS-1$
								continue;
							}
						}
					}
				}
			}
		}

		final FFile AusgabeGUIMenue = new FFile(getGUIMenueAusgabedatei());
		AusgabeGUIMenue.StringArrayListToInhalt(Ausgabe);
	}

//**************************************************************************************************

	private void createCode2main(final String[] SettersGetters, final ArrayList<String> Ausgabe, final ArrayList<String> Sourcecode)
	{
		// Instance variable name: the short name with a lower-case first letter, e.g. 'DoAppl'
		// gives 'doAppl'.
		final String      applName = getNameApplKurz().substring(0, 1).toLowerCase() + getNameApplKurz().substring(1);
		final ArrayList<String> Zeilen = new ArrayList<>();

// *************************************************************************
// *** Main ***
// *************************************************************************
		Ausgabe.add("");						//$NON-NLS-1$
		Ausgabe.add("Code fuer main");			//$NON-NLS-1$
		Ausgabe.add("");						//$NON-NLS-1$
		// The generated main() follows the same steps as this class's own main(): construct with
		// args, run the FParam preamble, load the fields, run with optional timing, and print any
		// exception.
		Zeilen.add("public static void main(final String[] args) {");	//$NON-NLS-1$
		Zeilen.add("  final " + getNameApplKurz() + " " + applName + " = new " + getNameApplKurz() + "(args);");		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$ $NON-NLS-6$
		Zeilen.add("  final FProt fProt = FProt.instance();");												//$NON-NLS-1$
		Zeilen.add("  final FParam fParam = FParam.instance();"); 											//$NON-NLS-1$
		Zeilen.add("  double start = 0;");																	//$NON-NLS-1$
		Zeilen.add("  // Vorlauf");																	//$NON-NLS-1$
		Zeilen.add("  if (fParam.runVorlauf(" + applName + ".ArgTab, " + applName + ".ArgTabDefault, " + applName + ".getHilfeText()))");		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$
		Zeilen.add("  {");																					//$NON-NLS-1$
		Zeilen.add("    try");																				//$NON-NLS-1$
		Zeilen.add("    {");																				//$NON-NLS-1$
		Zeilen.add("\t    // Holen Werte aus ArgTab");									 				//$NON-NLS-1$
		Zeilen.add("\t    " + applName + ".setWerteAusArgTab();"); 										//$NON-NLS-1$ $NON-NLS-2$
		Zeilen.add("\t    // Aufruf Verarbeitung");													 	//$NON-NLS-1$
		Zeilen.add("\t    if (fParam.isZeigeZeit())");			 										//$NON-NLS-1$
		Zeilen.add("\t    {");																			//$NON-NLS-1$
		Zeilen.add("\t\t    fProt.prot(\"Start Verarbeitung \" + " + applName + ".getClass().getSimpleName() + \": \" + Futi.getZeit());"); 	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
		Zeilen.add("\t\t    start = (new Date().getTime());"); 											//$NON-NLS-1$
	    Zeilen.add("\t    }"); 									 										//$NON-NLS-1$
		Zeilen.add("\t    " + applName + ".run();");												 	//$NON-NLS-1$ $NON-NLS-2$
		Zeilen.add("\t    if (fParam.isZeigeZeit())");			 										//$NON-NLS-1$
		Zeilen.add("\t    {");																			//$NON-NLS-1$
		Zeilen.add("\t\t    double ende = (new Date().getTime());"); 									//$NON-NLS-1$
		Zeilen.add("\t\t    final NumberFormat nf = NumberFormat.getInstance();");							//$NON-NLS-1$
		Zeilen.add("\t\t    nf.setMaximumFractionDigits(2);"); 											//$NON-NLS-1$
		Zeilen.add("\t\t    nf.setMinimumFractionDigits(2);"); 											//$NON-NLS-1$
		Zeilen.add("\t\t    fProt.prot(\"Ende  Verarbeitung \" + " + applName + ".getClass().getSimpleName() + \": \" + Futi.getZeit()" + "+ \", \" + nf.format((ende - start) / 1000.0)" + "+ \" Sek.\");"); 	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
		Zeilen.add("\t    }");																			//$NON-NLS-1$
		Zeilen.add("    }");				 			 														//$NON-NLS-1$
		Zeilen.add("    catch (final Exception e)");			 														//$NON-NLS-1$
		Zeilen.add("    {");				 			 													//$NON-NLS-1$
		Zeilen.add("\t  System.err.println(\"Fehler in \"+" + applName + ".getClass().toString());");		//$NON-NLS-1$ $NON-NLS-2$
		Zeilen.add("\t  e.printStackTrace();");														//$NON-NLS-1$
		Zeilen.add("    }");																				//$NON-NLS-1$
		Zeilen.add("  }"); 		 						 												//$NON-NLS-1$
		Zeilen.add("}"); 		 														//$NON-NLS-1$
		// The key omits the parameter list, so any existing 'public static void main(' line
		// recorded by findSetterGetter() is the span that gets overwritten.
		manageSourcecode("public static void main(", SettersGetters, Zeilen, Ausgabe, Sourcecode);

// ****************************************************
// *** Constructors
// ****************************************************
		Zeilen.clear();
		Ausgabe.add("");		//$NON-NLS-1$
		Ausgabe.add("Code fuer Konstruktor " + getNameApplKurz());		//$NON-NLS-1$ $NON-NLS-2$
		Ausgabe.add("");		//$NON-NLS-1$
		// The generated default constructor reads the parameter file named after the runtime
		// simple class, fills ArgTab and ArgTabDefault from it, and then sets every field through
		// setWerteAusArgTab().
		Zeilen.add("public " + getNameApplKurz() + "() {");		//$NON-NLS-1$ $NON-NLS-2$
		Zeilen.add("  // Einlesen Parameterdatei");		//$NON-NLS-1$
		Zeilen.add("  final String Tab[][] = FParam.readParameter(this.getClass().getSimpleName());");	//$NON-NLS-1$
		Zeilen.add("  // Set ArgTab (Prueftabelle)" );		//$NON-NLS-1$
		Zeilen.add("  this.ArgTab = FParam.instance().setArgTab(Tab);" );		//$NON-NLS-1$
		Zeilen.add("  // Kopieren ArgTab (Prueftabelle)" );		//$NON-NLS-1$
		Zeilen.add("  this.ArgTabDefault = FParam.copyArgTab(Tab);");						//$NON-NLS-1$
		Zeilen.add("  // Setzen Default-Werte aus ArgTab und damit initialisieren der Felder");			//$NON-NLS-1$
		Zeilen.add("  this.setWerteAusArgTab();"); 		 		 			//$NON-NLS-1$
		Zeilen.add("}"); 		 					//$NON-NLS-1$
		// The key 'public <Name>()' only finds a constructor that findSetterGetter() recorded,
		// i.e. one whose line contains ' <Name>()'.
		manageSourcecode("public " + getNameApplKurz() + "()", SettersGetters, Zeilen, Ausgabe, Sourcecode);

		Zeilen.clear();
		Ausgabe.add("");		//$NON-NLS-1$
		Ausgabe.add("Code fuer Konstruktor " + getNameApplKurz() + "(final String[] args)");		//$NON-NLS-1$ $NON-NLS-2$
		Ausgabe.add("");		//$NON-NLS-1$
		// The generated args constructor copies the defaults before merging the arguments and
		// leaves setWerteAusArgTab() to the generated main().
		Zeilen.add("public " + getNameApplKurz() + "(final String[] args) {");		//$NON-NLS-1$ $NON-NLS-2$
		Zeilen.add("  // Einlesen Parameterdatei");		//$NON-NLS-1$
		Zeilen.add("  final String Tab[][] = FParam.readParameter(this.getClass().getSimpleName());");	//$NON-NLS-1$
		Zeilen.add("  // Set ArgTab (Prueftabelle)" );		//$NON-NLS-1$
		Zeilen.add("  this.ArgTab = FParam.instance().setArgTab(Tab);" );	//$NON-NLS-1$
		Zeilen.add("  // Kopieren ArgTab (Prueftabelle)" );		//$NON-NLS-1$
		Zeilen.add("  this.ArgTabDefault = FParam.copyArgTab(this.ArgTab);");					//$NON-NLS-1$
		Zeilen.add("  // Pruefen Eingabeparameter");		//$NON-NLS-1$
		Zeilen.add("  this.ArgTab = FParam.pruefenUndSpeichernParameter(args, this.ArgTab);");						//$NON-NLS-1$
		Zeilen.add("}"); 		 					//$NON-NLS-1$
		manageSourcecode("public " + getNameApplKurz() + "(final String[] args)", SettersGetters, Zeilen, Ausgabe, Sourcecode);
	}

	// ***************************
	// *** Code fuer GUI
	// ***************************
	private void generateGUIFields( final ArrayList<ArgTabZeile> ArgTabZeilen, final ArrayList<String> Ausgabe )
	{
		ArgTabZeile argTabZeile   = new ArgTabZeile();

		for (int i = 0; i < ArgTabZeilen.size(); i++)
		{
			argTabZeile = ArgTabZeilen.get(i);
			if (argTabZeile.isRemark() == false)
			{
				if (argTabZeile.getGUITyp().length() > 0)
				{
					// A checkbox parameter needs two components, a JCheckBoxMenuItem and a
					// JToggleButton named <Name>CheckBox. The listener from generateGUIListener()
					// keeps the two in step.
					if (argTabZeile.getGUITyp().compareTo("JCheckBox") == 0)		//$NON-NLS-1$
					{
						Ausgabe.add(" JCheckBoxMenuItem " + argTabZeile.getName() + "CheckBoxMenuItem = null;"); 			//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
						Ausgabe.add(" JToggleButton " + argTabZeile.getName() + "CheckBox = null;");								//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
					}
					else
					{
						Ausgabe.add(" " + argTabZeile.getGUITyp() + " " + argTabZeile.getGUIFeldName() + " = null;");		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
					}
					// Sliders also get a label field, which their change listener updates.
					if (argTabZeile.getGUITyp().compareTo("JSlider") == 0)		//$NON-NLS-1$
					{
						Ausgabe.add(" JLabel " + argTabZeile.getName() + "Label = null;");							//$NON-NLS-1$ $NON-NLS-2$
					}
				}
			}
		}
		// Instanz der Applikation
		Ausgabe.add(" " + getNameApplKurz() + " " + FString.ersteBuchstabeKlein(getNameApplKurz()) + " = new " + getNameApplKurz() + "();");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$

		return;
	}

	private static void generateGUIimportUndDefinitionen4Constructor( final ArrayList<ArgTabZeile> ArgTabZeilen, final ArrayList<String> Ausgabe )
	{
		int i;
		// Declares the locals that code from generateGUIElemente() uses: 'ersterEintrag' for
		// list-type combo boxes (value range starting with 'L') and 'int i' for the tooltip loops.
		// The break keeps each declaration to one.
		for (i = 0; i < ArgTabZeilen.size(); i++)
		{
			if (ArgTabZeilen.get(i).getWerteBereich().startsWith("L"))	//$NON-NLS-1$
			{
				if (ArgTabZeilen.get(i).isGUIerstellen() == true)
				{
					Ausgabe.add("    String ersterEintrag;");		//$NON-NLS-1$
					break;
				}
			}
		}

		for (i = 0; i < ArgTabZeilen.size(); i++)
		{
			if (ArgTabZeilen.get(i).getGUITyp().startsWith("ToolTip"))	//$NON-NLS-1$
			{
				Ausgabe.add("    int i;");							//$NON-NLS-1$
				break;
			}
		}

		return;
	}

	private void generateGUIImports( final ArrayList<ArgTabZeile> ArgTabZeilen, final ArrayList<String> Ausgabe )
	{
		// Imports the application class from the package that clearNames() computed.
		Ausgabe.add("import " + getNamePackageSource() + "." + getNameApplKurz() + ";");		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
		if (isParameterOhneGUIVorhanden())
		{
		    Ausgabe.add("import de.dorrira.jfi.Uti.FFile;");		//$NON-NLS-1$
		    Ausgabe.add("import java.util.ArrayList;");		//$NON-NLS-1$
		}

		int i;
		// Each optional import is decided by a scan that stops at the first matching row, so it
		// appears at most once.
		for (i = 0; i < ArgTabZeilen.size(); i++)
		{
			if (ArgTabZeilen.get(i).getGUITyp().compareTo("FJComboBox") == 0)	//$NON-NLS-1$
			{
				Ausgabe.add("import de.dorrira.jfi.Uti.FJComboBox;");		//$NON-NLS-1$
				break;
			}
		}

		for (i = 0; i < ArgTabZeilen.size(); i++)
		{
			if (ArgTabZeilen.get(i).getGUITyp().compareTo("FJComboBoxStoreBlankLine") == 0)	//$NON-NLS-1$
			{
				Ausgabe.add("import de.dorrira.jfi.Uti.FJComboBoxStoreBlankLine;");		//$NON-NLS-1$
				break;
			}
		}

		for (i = 0; i < ArgTabZeilen.size(); i++)
		{
			// Value ranges starting 'R' or 'T' need FDB; only 'T' ranges that do not start with
			// 'TI' also need FQuickSort.
			if (ArgTabZeilen.get(i).getWerteBereich().startsWith("R") || ArgTabZeilen.get(i).getWerteBereich().startsWith("T"))	//$NON-NLS-1$ $NON-NLS-2$
			{
				Ausgabe.add("import de.dorrira.jfi.Uti.FDB;");		//$NON-NLS-1$
				break;
			}
		}

		for (i = 0; i < ArgTabZeilen.size(); i++)
		{
			if (ArgTabZeilen.get(i).getWerteBereich().startsWith("T") && (ArgTabZeilen.get(i).getWerteBereich().startsWith("TI") != true))	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
			{
				Ausgabe.add("import de.dorrira.jfi.Uti.FQuickSort;");		//$NON-NLS-1$
				break;
			}
		}

		for (i = 0; i < ArgTabZeilen.size(); i++)
		{
			if ((ArgTabZeilen.get(i).getGUIPruefTyp().compareTo("File") == 0) || (ArgTabZeilen.get(i).getGUIPruefTyp().compareTo("Datenbank") == 0))	//$NON-NLS-1$ $NON-NLS-2$
			{
				Ausgabe.add("import javax.swing.JFileChooser;");	//$NON-NLS-1$
				Ausgabe.add("import java.io.File;");				//$NON-NLS-1$
				Ausgabe.add("import de.dorrira.jfi.Uti.FDatei;");		//$NON-NLS-1$
				break;
			}
		}

		// ArrayList nur, wenn nicht schon oben importiert
		if (!isParameterOhneGUIVorhanden())
		{
			for (i = 0; i < ArgTabZeilen.size(); i++)
			{
				if (ArgTabZeilen.get(i).getGUIPruefTyp().startsWith("Datenbank") && ArgTabZeilen.get(i).getWerteBereich().compareTo("R") != 0)		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
				{
					Ausgabe.add("import java.util.ArrayList;");		//$NON-NLS-1$
					break;
				}
			}
		}

		return;
	}

	private static String getOverride()
	{
		return Override;
	}

	private void generateGUIAnzahlCheckBoxenUndSlider( final ArrayList<ArgTabZeile> ArgTabZeilen, final ArrayList<String> Ausgabe )
	{
		int count;

		// Size = standard slots + 2 per JCheckBox row + 1 per JSlider row; e.g. 2 checkboxes and 1
		// slider give 13 + 4 + 1 = 18. The count must stay in step with
		// generateGUIAddCheckBoxenUndSlider(), which walks the same rows with the same tests.
		count = getAnzahlStandardCheckboxenUndSlider();

		ArgTabZeile argTabZeile = new ArgTabZeile();
		for (int i = 0; i < ArgTabZeilen.size(); i++)
		{
			argTabZeile = ArgTabZeilen.get(i);
			if (argTabZeile.getGUITyp().compareTo("JCheckBox") == 0)		//$NON-NLS-1$
			{
				count = count + 2;
			}
			if (argTabZeile.getGUITyp().compareTo("JSlider") == 0)		//$NON-NLS-1$
			{
				count++;
			}
		}

		Ausgabe.add("  " + getNameGUIApplKurz() + ".this._CheckBoxenUndSlider = new javax.swing.JComponent[" + count + "];");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
	}

	private void generateGUIAddCheckBoxenUndSlider( final ArrayList<ArgTabZeile> ArgTabZeilen, final ArrayList<String> Ausgabe )
	{
		// Filling starts after the standard slots. Each checkbox takes two consecutive indices
		// (the component, then its MenuItem) and each slider one; e.g. rows checkbox A and slider
		// B give A at 13 and 14 and B at 15.
		int pos = getAnzahlStandardCheckboxenUndSlider();

		ArgTabZeile argTabZeile = new ArgTabZeile();
		for (int i = 0; i < ArgTabZeilen.size(); i++)
		{
			argTabZeile = ArgTabZeilen.get(i);
			if (argTabZeile.getGUITyp().compareTo("JCheckBox") == 0)		//$NON-NLS-1$
			{
				Ausgabe.add("  " + getNameGUIApplKurz() + ".this._CheckBoxenUndSlider[" + (pos++) + "] = this." + argTabZeile.getGUIFeldName() + ";");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$
				Ausgabe.add("  " + getNameGUIApplKurz() + ".this._CheckBoxenUndSlider[" + (pos++) + "] = this." + argTabZeile.getGUIFeldName() + "MenuItem;");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$
			}
			if (argTabZeile.getGUITyp().compareTo("JSlider") == 0)		//$NON-NLS-1$
			{
				Ausgabe.add("  " + getNameGUIApplKurz() + ".this._CheckBoxenUndSlider[" + (pos++) + "] = this." + argTabZeile.getGUIFeldName() + ";");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$
			}
		}
	}

	private void generateGUICheck(final ArrayList<ArgTabZeile> ArgTabZeilen, final ArrayList<String> Ausgabe, final ArrayList<String> Sourcecode)
	{
		// An application-defined zeigenParameterSpezial() replaces the generated listing
		// completely. The exact text 'public void zeigenParameterSpezial() {' must appear in the
		// source for it to be used.
		if (FString.findFirstString(Sourcecode, "public void zeigenParameterSpezial() {") >= 0) //$NON-NLS-1$
		{
			Ausgabe.add(getNameGUIApplKurz() + ".this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".zeigenParameterSpezial();"); //$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
		}
		else
		{
			if (ArgTabZeilen.size() > 0)
			{
				Ausgabe.add("  final FProt fProt = FProt.instance();");			//$NON-NLS-1$
				ArgTabZeile argTabZeile = new ArgTabZeile();
				for (int i = 0; i < ArgTabZeilen.size(); i++)
				{
					argTabZeile = ArgTabZeilen.get(i);
					if (!argTabZeile.isRemark())
					{
						String Methode = "get";		//$NON-NLS-1$
						// Boolean parameters are read with is<Name>() and all others with
						// get<Name>(), matching the generated getters.
						if (argTabZeile.getTyp().compareTo("boolean") == 0)		//$NON-NLS-1$
						{
							Methode = "is";		//$NON-NLS-1$
						}
						Ausgabe.add("  fProt.prot(\"" + argTabZeile.getName() + ": \"+" + getNameGUIApplKurz() + ".this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + "." + Methode + argTabZeile.getName() + "());" );	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
					}
				}
			}
		}
	}

    public void generateGUICommandlineAufruf( final ArrayList<ArgTabZeile> ArgTabZeilen, final ArrayList<String> Ausgabe )
    {
        FString.instance();
        // Ensures that the 'wertInHochkomma' local is declared once, before the first non-boolean
        // parameter uses it.
        boolean VariablewertInHochkommaSchonDefiniert = false;

        // The generated code starts the command line with the application's qualified class name
        // and then appends one option per parameter.
        Ausgabe.add("  Zeile += \"" + getNamePackageSource() + "." + getNameApplKurz() + "\";");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$

        ArgTabZeile argTabZeile = new ArgTabZeile();
        if (ArgTabZeilen.size() > 0)
        {
            Ausgabe.add("  final String trennzeichenCommandlineParameter = Futi.getBenutzerWert(\"Trennzeichen CommandlineParameter\");");	//$NON-NLS-1$
        }
        for (int i = 0; i < ArgTabZeilen.size(); i++)
        {
            argTabZeile = ArgTabZeilen.get(i);
            argTabZeile = ArgTabZeilen.get(i);
            if (argTabZeile.isRemark() == false)
            {
                argTabZeile = ArgTabZeilen.get(i);
                // Boolean flags are appended only when true, as the separator from the user
                // settings followed by the Kuerzel.
                if (argTabZeile.getTyp().compareTo("boolean") == 0)		//$NON-NLS-1$
                {
                    Ausgabe.add("  if (" + getNameGUIApplKurz() + ".this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".is" + argTabZeile.getName() + "())" );	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$   $NON-NLS-5$ $NON-NLS-6$
                    Ausgabe.add("  {");																		//$NON-NLS-1$
                    Ausgabe.add("    Zeile += \" \" + trennzeichenCommandlineParameter+ \"" + argTabZeile.getKuerzel() + "\";");						//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
                    Ausgabe.add("  }");						//$NON-NLS-1$
                }
                else
                {
                    if (VariablewertInHochkommaSchonDefiniert == false)
                    {
                        Ausgabe.add("  String wertInHochkomma;");			//$NON-NLS-1$
                        VariablewertInHochkommaSchonDefiniert = true;
                    }
                    // Other values are appended only when their text differs from the default,
                    // ignoring case. A value with a space after its first character is wrapped in
                    // double quotes together with separator and Kuerzel; e.g. separator '-',
                    // Kuerzel 'x' and value 'a b' append ' "-xa b"'.
                    Ausgabe.add("  if ((\"\" + " + getNameGUIApplKurz() + ".this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".get" + argTabZeile.getName() + "()).compareToIgnoreCase(" + getNameGUIApplKurz() + ".this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".getDefault(\"" + argTabZeile.getName() + "\", \"" + argTabZeile.getTyp() + "\")) != 0)" ); 	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$ $NON-NLS-6$ $NON-NLS-7$
                    Ausgabe.add("  {");		//$NON-NLS-1$
                    Ausgabe.add("    wertInHochkomma = (" + getNameGUIApplKurz() + ".this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".get" + argTabZeile.getName() + "()+\"\").indexOf(\" \") > 0 ? \"\\\"\":\"\";" );		 							//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
                    Ausgabe.add("    Zeile += \" \" + wertInHochkomma + trennzeichenCommandlineParameter + \"" + argTabZeile.getKuerzel() + "\"+ " + getNameGUIApplKurz() + ".this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".get" + argTabZeile.getName() + "() + wertInHochkomma;" );	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$ $NON-NLS-6$
                    Ausgabe.add("  }");																	//$NON-NLS-1$
                }
            }
        }

        return;
    }

	private void generateGUIElemente( final ArrayList<ArgTabZeile> ArgTabZeilen, final ArrayList<String> Ausgabe )
	{
		// Panel counter. It starts at 1 and is advanced only when a panel is added, so the numbers
		// run without gaps over the GUI rows.
		int z = 1;
		int i;
		ArgTabZeile argTabZeile   = new ArgTabZeile();

		for (i = 0; i < ArgTabZeilen.size(); i++)
		{
			// The tooltip locals are declared once if any row's GUI type is exactly 'ToolTip'.
			if (ArgTabZeilen.get(i).getGUITyp().compareTo("ToolTip") == 0)   //$NON-NLS-1$
			{
				Ausgabe.add("  String ToolTipText;");			//$NON-NLS-1$
				Ausgabe.add("  JComponent JComponent4ToolTipText;");		//$NON-NLS-1$
				break;
			}
		}

// eigene Elemente auf GUI legen
// (Achtung: die Panels werden ab 1 nummeriert)

		for (i = 0; i < ArgTabZeilen.size(); i++)
		{
			argTabZeile = ArgTabZeilen.get(i);
			if (	argTabZeile.isRemark()  == false
					&& argTabZeile.isGUIerstellen() == true
					)
			{
				// Each non-remark row with isGUIerstellen gets its own panel n<z>JPanel, which is
				// added to allJPanel at the end of this loop body.
				Ausgabe.add("  // " + argTabZeile.getName());		//$NON-NLS-1$
				Ausgabe.add("  JPanel n" + z + "JPanel = FGUI.makeJPanel(PanelsMitBorder);");		//$NON-NLS-1$ $NON-NLS-2$
				// File and Datenbank checks get a chooser button, the combo box (Datenbank passes
				// two extra true arguments), the application default when the box is empty, and a
				// Reset button.
				if (	(argTabZeile.getGUIPruefTyp().compareTo("File") == 0)	//$NON-NLS-1$
						|| (argTabZeile.getGUIPruefTyp().startsWith("Datenbank"))	//$NON-NLS-1$
				)
				{
					Ausgabe.add("  n" + z + "JPanel.add(FGUI.makeJButton(\"" + argTabZeile.getName() + "\",\"" + argTabZeile.getBeschreibung() + "\", " + FString.ersteBuchstabeKlein(argTabZeile.getName()) + "AL));");							//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$ $NON-NLS-6$
					Ausgabe.add("  this." + argTabZeile.getName() + "ComboBox = fGUI.makeFJComboBox" + (argTabZeile.getGUITyp().compareTo("FJComboBoxStoreBlankLine") == 0 ? "StoreBlankLine" : "") + "(Futi.getClassName(this) + \"." + argTabZeile.getName() + "\", \"\", " + FString.ersteBuchstabeKlein(argTabZeile.getName()) + "ComboBoxAL" + (argTabZeile.getGUIPruefTyp().startsWith("Datenbank") ? ", true, true" : "") + ");");  //$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$ $NON-NLS-6$ $NON-NLS-7$ $NON-NLS-8$
					Ausgabe.add("  if ((this." + argTabZeile.getName() + "ComboBox.getItemCount() == 0) && ("	//$NON-NLS-1$
								+ getNameGUIApplKurz()
								+ ".this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".getDefault(\"" + argTabZeile.getName()
								+ "\", \"" + argTabZeile.getTyp()
								+ "\").length() > 0 ))");	//$NON-NLS-1$
					Ausgabe.add("  {");			//$NON-NLS-1$
					Ausgabe.add("    this." + argTabZeile.getName() + "ComboBox.addItem("			//$NON-NLS-1$
							+ getNameGUIApplKurz()
							+ ".this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".getDefault(\"" + argTabZeile.getName()
							+ "\", \"" + argTabZeile.getTyp()
							+ "\"));");	//$NON-NLS-1$
					Ausgabe.add("  }");			//$NON-NLS-1$
					Ausgabe.add("  n" + z + "JPanel.add(this." + argTabZeile.getName() + "ComboBox);");		//$NON-NLS-1$ $NON-NLS-2$
					Ausgabe.add("  n" + z + "JPanel.add(FGUI.makeJButton(\"Reset\", " + FString.ersteBuchstabeKlein(argTabZeile.getName()) + "ComboBoxResetHistorieAL));");		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
				}
				else
				{
					if (argTabZeile.getGUITyp().startsWith("FJComboBox"))		//$NON-NLS-1$
					{
						// A combo box directly followed by a JButton row gets a button labelled
						// with its description instead of a plain label; the bounds test guards
						// the last row.
						if (i < (ArgTabZeilen.size() - 1) && (ArgTabZeilen.get(i + 1).getGUITyp().compareTo("JButton") == 0))		//$NON-NLS-1$
						{
							Ausgabe.add("  n" + z + "JPanel.add(FGUI.makeJButton(\"" + argTabZeile.getBeschreibung() + "\", " + FString.ersteBuchstabeKlein(argTabZeile.getName()) + "ButtonAL));");							//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$
						}
						else
						{
							Ausgabe.add("  n" + z + "JPanel.add(new JLabel(\"" + argTabZeile.getBeschreibung() + "\"));");		//$NON-NLS-1$ $NON-NLS-2$
						}
						// Date and Time combo boxes are created without a listener; it is attached
						// further down, after the default entry has been added.
						if ((argTabZeile.getTyp().compareTo("Date") == 0) || (argTabZeile.getTyp().compareTo("Time") == 0))		//$NON-NLS-1$ $NON-NLS-2$
						{
							Ausgabe.add("  this." + argTabZeile.getName() + "ComboBox = fGUI.makeFJComboBox" + (argTabZeile.getGUITyp().compareTo("FJComboBoxStoreBlankLine") == 0 ? "StoreBlankLine" : "") + "(Futi.getClassName(this) + \"." + argTabZeile.getName() + "\", \"\", null);");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$ $NON-NLS-6$ $NON-NLS-7$
						}
						else
						{
							// Value ranges starting 'LD' or 'LID' pass an extra false argument.
							if (argTabZeile.getWerteBereich().startsWith("LD") || argTabZeile.getWerteBereich().startsWith("LID"))		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
							{
								Ausgabe.add("  this." + argTabZeile.getName() + "ComboBox = fGUI.makeFJComboBox" + (argTabZeile.getGUITyp().compareTo("FJComboBoxStoreBlankLine") == 0 ? "StoreBlankLine" : "") + "(Futi.getClassName(this) + \"." + argTabZeile.getName() + "\", \"\", " + FString.ersteBuchstabeKlein(argTabZeile.getName()) + "ComboBoxAL, false);");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$ $NON-NLS-6$ $NON-NLS-7$
							}
							else
							{
								Ausgabe.add("  this." + argTabZeile.getName() + "ComboBox = fGUI.makeFJComboBox" + (argTabZeile.getGUITyp().compareTo("FJComboBoxStoreBlankLine") == 0 ? "StoreBlankLine" : "") + "(Futi.getClassName(this) + \"." + argTabZeile.getName() + "\", \"\", " + FString.ersteBuchstabeKlein(argTabZeile.getName()) + "ComboBoxAL);");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$ $NON-NLS-6$ $NON-NLS-7$
							}
						}

						// Fixed-choice boxes are not editable. For a list range, each comma part
						// after the first becomes an item, upper-cased when the first part starts
						// with 'LI'; e.g. 'LI,rot,blau' adds 'ROT' and 'BLAU'. The previous first
						// item is saved in ersterEintrag and added again afterwards.
						if (argTabZeile.getGUIPruefTyp().compareTo("Auswahlliste") == 0 || argTabZeile.getGUIPruefTyp().compareTo("Tabelle") == 0)		//$NON-NLS-1$ $NON-NLS-2$
						{
							Ausgabe.add("  this." + argTabZeile.getName() + "ComboBox.setEditable(false);");		//$NON-NLS-1$
							final String[] Teile = argTabZeile.getWerteBereich().split(",");		//$NON-NLS-1$
							if (Teile[0].startsWith("L"))  //$NON-NLS-1$
							{
								Ausgabe.add("  if (this." + argTabZeile.getName() + "ComboBox.getItemCount() == 0)"); 		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$  $NON-NLS-4$ $NON-NLS-5$
								Ausgabe.add("  {");																			//$NON-NLS-1$
								Ausgabe.add(" \t  ersterEintrag = \"\";");			//$NON-NLS-1$
								Ausgabe.add("  }");		//$NON-NLS-1$
								Ausgabe.add("  else");		//$NON-NLS-1$
								Ausgabe.add("  {");		//$NON-NLS-1$
								Ausgabe.add("    ersterEintrag = (String)this." + argTabZeile.getName() + "ComboBox.getItemAt(0);"); //$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$
								Ausgabe.add("  }");		//$NON-NLS-1$
								for (int j = 1; j < Teile.length; j++)
								{
									if (Teile[0].startsWith("LI"))		//$NON-NLS-1$
									{
										Teile[j] = Teile[j].toUpperCase();
									}
									Ausgabe.add("  this." + argTabZeile.getName() + "ComboBox.addStringItem(\"" + Teile[j] + "\", true, false);"); //$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$ $NON-NLS-6$ $NON-NLS-7$ $NON-NLS-8$
								}
								Ausgabe.add("  this." + argTabZeile.getName() + "ComboBox.addStringItem(ersterEintrag, true);");		//$NON-NLS-1$ $NON-NLS-2$

								// zusaetzlich Datenbank
								if (argTabZeile.getGUIPruefTyp().startsWith("Datenbank"))		//$NON-NLS-1$
								{
									Ausgabe.add("     DBs = FDB.getRegistrierteDBs();");			//$NON-NLS-1$
									Ausgabe.add("     if ((ersterEintrag != null) && ersterEintrag.length() > 0)");		//$NON-NLS-1$
									Ausgabe.add("     {");			//$NON-NLS-1$
									Ausgabe.add("       DBs = FString.deleteStringFromArray(DBs, ersterEintrag, false);");	//$NON-NLS-1$
									Ausgabe.add("       this." + argTabZeile.getName() + "ComboBox.addItem(ersterEintrag);");	//$NON-NLS-1$ $NON-NLS-2$
									Ausgabe.add("     }");			//$NON-NLS-1$
									Ausgabe.add("     for (i = 0; i < DBs.length; i++)");		//$NON-NLS-1$
									Ausgabe.add("     {");			//$NON-NLS-1$
									Ausgabe.add("       this." + argTabZeile.getName() + "ComboBox.addItem(DBs[i]);");		//$NON-NLS-1$
									Ausgabe.add("     }");			//$NON-NLS-1$
								}
							}
						}
						// A box that is still empty gets the application default for this
						// parameter, if that default is not empty.
						Ausgabe.add("  if ((this." + argTabZeile.getName() + "ComboBox.getItemCount() == 0) && ("	//$NON-NLS-1$
									+ getNameGUIApplKurz()
									+ ".this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".getDefault(\"" + argTabZeile.getName()
									+ "\", \"" + argTabZeile.getTyp()
									+ "\").length() > 0 ))");	//$NON-NLS-1$
						Ausgabe.add("  {");			//$NON-NLS-1$
						Ausgabe.add("    this." + argTabZeile.getName() + "ComboBox.addStringItem("			//$NON-NLS-1$
								+ getNameGUIApplKurz()
								+ ".this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".getDefault(\"" + argTabZeile.getName()
								+ "\", \"" + argTabZeile.getTyp()
								+ "\"), false);");	//$NON-NLS-1$
						Ausgabe.add("  }");			//$NON-NLS-1$
						if ((argTabZeile.getTyp().compareTo("Date") == 0) || (argTabZeile.getTyp().compareTo("Time") == 0))		//$NON-NLS-1$ $NON-NLS-2$
						{
							Ausgabe.add("    this." + argTabZeile.getName() + "ComboBox.addActionListener(" + FString.ersteBuchstabeKlein(argTabZeile.getName()) + "ComboBoxAL);");		//$NON-NLS-1$ $NON-NLS-2$
						}
						Ausgabe.add("  n" + z + "JPanel.add(this." + argTabZeile.getName() + "ComboBox);");		//$NON-NLS-1$ $NON-NLS-2$
						// Auswahlliste and Tabelle boxes get no Reset button, matching
						// generateGUIListener() and generateGUICreateListener(), which create
						// ResetHistorieAL only for the other combo boxes.
						if ((argTabZeile.getGUIPruefTyp().compareTo("Auswahlliste") != 0) && (argTabZeile.getGUIPruefTyp().compareTo("Tabelle") != 0))	// nicht User-defined ComboBox		//$NON-NLS-1$ $NON-NLS-2$
						{
							Ausgabe.add("  n" + z + "JPanel.add(FGUI.makeJButton(\"Reset\", " + FString.ersteBuchstabeKlein(argTabZeile.getName()) + "ComboBoxResetHistorieAL));");		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
						}
					}
					else
					{
						if (argTabZeile.getGUITyp().compareTo("JCheckBox") == 0)		//$NON-NLS-1$
						{
							// The checkbox starts with the application's current boolean value and
							// follows the CheckBoxAlsToggleButton local set from the template
							// marker.
							Ausgabe.add("  this." + argTabZeile.getName() + "CheckBox = FGUI.makeJCheckBox(\"" + argTabZeile.getName() + "\",\"" + argTabZeile.getBeschreibung() + "\", CheckBoxAlsToggleButton, " + FString.ersteBuchstabeKlein(argTabZeile.getName()) + "AL);");		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
							Ausgabe.add("    this." + argTabZeile.getName() + "CheckBox.setSelected(this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".is" + argTabZeile.getName() + "());");		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
							Ausgabe.add("  n" + z + "JPanel.add(this." + argTabZeile.getName() + "CheckBox);");						//$NON-NLS-1$ $NON-NLS-2$
						}
						else
						{
							if (argTabZeile.getGUITyp().compareTo("JSlider") == 0)		//$NON-NLS-1$
							{
								// The value range is split on commas and needs at least three
								// parts; the second part is passed twice. E.g. 'S,0,100' gives
								// makeJSlider("<Name>",0,100,0,...).
								final String[] Teile = argTabZeile.getWerteBereich().split(",");		//$NON-NLS-1$
								Ausgabe.add("  this." + argTabZeile.getName() + "Label = new JLabel();");		//$NON-NLS-1$ $NON-NLS-2$
								Ausgabe.add("  this." + argTabZeile.getName() + "Slider = FGUI.makeJSlider(\""		//$NON-NLS-1$
										   + argTabZeile.getName() + "\","	//$NON-NLS-1$
										   + Teile[1] + ","			//$NON-NLS-1$
										   + Teile[2] + ","			//$NON-NLS-1$
										   + Teile[1] + ","			//$NON-NLS-1$
										   + "\"" + argTabZeile.getBeschreibung() + "\","	//$NON-NLS-1$ $NON-NLS-2$
										   + FString.ersteBuchstabeKlein(argTabZeile.getName()) + "SliderCL"	//$NON-NLS-1$ $NON-NLS-2$
										   + ", this." + argTabZeile.getName() + "Label"			//$NON-NLS-1$ $NON-NLS-2$
										   + ", n" + z + "JPanel"			//$NON-NLS-1$ $NON-NLS-2$
										   + ", PanelsMitBorder"		//$NON-NLS-1$
										   + ");");

							}
						}
					}
				}
				// A directly following ToolTip row supplies the tooltip text. Further rows from
				// i+2 whose name equals this row's name append their trimmed descriptions after ',
				// '. Backslashes are doubled so the text stays valid inside a Java string literal.
				if (i < (ArgTabZeilen.size() - 1) && (ArgTabZeilen.get(i + 1).getGUITyp().compareTo("ToolTip") == 0))		//$NON-NLS-1$
				{
					Ausgabe.add("  ToolTipText = \"" + ArgTabZeilen.get(i + 1).getBeschreibung().replace("\\", "\\\\") + "\";");		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
					for (int j = i + 2; (j < ArgTabZeilen.size()) && ( (ArgTabZeilen.get(j).getName()).compareTo(argTabZeile.getName()) == 0); j++)
					{
						Ausgabe.add("  ToolTipText += \", \" + \"" + ArgTabZeilen.get(j).getBeschreibung().trim().replace("\\", "\\\\") + "\";");			//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
					}
					Ausgabe.add("  n" + z + "JPanel.setToolTipText(" + "ToolTipText);");	//$NON-NLS-1$ $NON-NLS-2$

					// The tooltip is set on the panel and on each component in it.
					Ausgabe.add("    for (i = 0; i < n" + z + "JPanel.getComponentCount(); i++)");		//$NON-NLS-1$ $NON-NLS-2$
					Ausgabe.add("    {");				//$NON-NLS-1$
					Ausgabe.add("      JComponent4ToolTipText = (JComponent) n" + z + "JPanel.getComponent(i);");	//$NON-NLS-1$
					Ausgabe.add("      JComponent4ToolTipText.setToolTipText(ToolTipText);");		//$NON-NLS-1$
					Ausgabe.add("    }");		//$NON-NLS-1$
				}
				// z is incremented after use here, so the next GUI row gets the next panel number.
				Ausgabe.add("  allJPanel.add(n" + (z++) + "JPanel);");			//$NON-NLS-1$ $NON-NLS-2$
			}
		}
		return;
	}

	private void generateGUITextAreas(final String[] ApplCode, final ArrayList<String> Ausgabe)
	{
		final String[] Area = {"JTextAreaEingabe", "JTextAreaAusgabe"};		//$NON-NLS-1$ $NON-NLS-2$
		int     pos;
		for (int i = 0; i < Math.min(2, Area.length); i++)
		{
			// An area is generated when some source line contains both ' JTextArea ' and '
			// JTextAreaEingabe ' (or ' JTextAreaAusgabe '). Slot 1 belongs to the input area and
			// slot 2 to the output area; the application receives each through set<Area>().
			pos = FString.findFirstString(ApplCode, " JTextArea ", " " + Area[i] + " ", true);		//$NON-NLS-1$ $NON-NLS-2$
			if (pos >= 0)
			{
				Ausgabe.add("  this._JTextArea" + (i + 1) + " = new FJTextArea(FGUI.getAnzahlZeilenTextArea() / 2 , FGUI.getAnzahlSpaltenTextArea() );");	//$NON-NLS-1$
				Ausgabe.add("  this._JTextArea" + (i + 1) + ".setEditable(true);");			//$NON-NLS-1$
				Ausgabe.add("  JScrollPane scrJTextArea" + (i + 1) + " = new JScrollPane(this._JTextArea" + (i + 1) + ");");		//$NON-NLS-1$ $NON-NLS-2$
				Ausgabe.add("  allJPanel.add(scrJTextArea" + (i + 1) + ");");		//$NON-NLS-1$
				Ausgabe.add("  " + getNameApplKurz() + "G.this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".set" + Area[i] + "(this._JTextArea" + (i + 1) + ");");		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
				Ausgabe.add("  allJPanel.add(scrJTextArea" + (i + 1) + ");");		//$NON-NLS-1$ $NON-NLS-2$
			}
		}
	}
	private void generateGUISetWerte( final ArrayList<ArgTabZeile> ArgTabZeilen, final ArrayList<String> Ausgabe )
	{
		ArgTabZeile argTabZeile = new ArgTabZeile();
		for (int i = 0; i < ArgTabZeilen.size(); i++)
		{
			argTabZeile = ArgTabZeilen.get(i);
			// Copies the form values into the application before a run. A null current item
			// reloads the parameter from ArgTab with the no-argument setter. Date and Time use the
			// flagged setter with true, and all other types the String setter, which for numeric
			// rows is the String overload from checkSetterGetter().
			if (argTabZeile.getGUITyp().startsWith("FJComboBox"))			//$NON-NLS-1$
			{	Ausgabe.add("  if (" + getNameGUIApplKurz() + ".this." + argTabZeile.getName() + "ComboBox.getCurrentItem() == null)");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
				Ausgabe.add("  {");			//$NON-NLS-1$
				Ausgabe.add("    " + getNameGUIApplKurz() + ".this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".set" + argTabZeile.getName() + "();");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
				Ausgabe.add("  }");			//$NON-NLS-1$
				Ausgabe.add("  else");			//$NON-NLS-1$
				Ausgabe.add("  {");			//$NON-NLS-1$
				if ((argTabZeile.getTyp().compareTo("Date") == 0) || (argTabZeile.getTyp().compareTo("Time") == 0))		//$NON-NLS-1$ $NON-NLS-2$
				{
					Ausgabe.add("    " + getNameGUIApplKurz() + ".this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".set" + argTabZeile.getName() + "(" + getNameGUIApplKurz() + ".this." + argTabZeile.getName() + "ComboBox.getCurrentItem(),true);");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$ $NON-NLS-6$ $NON-NLS-7$ $NON-NLS-8$
				}
				else
				{
					Ausgabe.add("    " + getNameGUIApplKurz() + ".this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".set" + argTabZeile.getName() + "(" + getNameGUIApplKurz() + ".this." + argTabZeile.getName() + "ComboBox.getCurrentItem());");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$ $NON-NLS-6$ $NON-NLS-7$
				}
				Ausgabe.add("  }");		//$NON-NLS-1$
			}

			// Checkboxes pass their boolean and sliders their int value straight to the typed
			// setters.
			if (argTabZeile.getGUITyp().compareTo("JCheckBox") == 0)		//$NON-NLS-1$
			{
				Ausgabe.add("  " + getNameGUIApplKurz() + ".this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".set" + argTabZeile.getName() + "(" + getNameGUIApplKurz() + ".this." + argTabZeile.getName() + "CheckBox.isSelected());");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$ $NON-NLS-6$ $NON-NLS-7$
			}

			if (argTabZeile.getGUITyp().compareTo("JSlider") == 0)		//$NON-NLS-1$
			{
				Ausgabe.add("  " + getNameGUIApplKurz() + ".this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".set" + argTabZeile.getName() + "(" + getNameGUIApplKurz() + ".this." + argTabZeile.getName() + "Slider.getValue());");			//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$ $NON-NLS-6$  $NON-NLS-7$
			}
		}
	}

	private void generateGUIGetWerte( final ArrayList<ArgTabZeile> ArgTabZeilen, final ArrayList<String> Ausgabe )
	{
		ArgTabZeile argTabZeile = new ArgTabZeile();
		for (int i = 0; i < ArgTabZeilen.size(); i++)
		{
			argTabZeile = ArgTabZeilen.get(i);
			if (argTabZeile.isRemark() == false)
			{
				// Reverse of generateGUISetWerte(): pushes the application values into the form.
				// Text types are added to the history only when not empty; int, long and double
				// are boxed and turned into text.
				if (argTabZeile.getGUITyp().startsWith("FJComboBox"))			//$NON-NLS-1$
				{
					if (
						argTabZeile.getTyp().compareTo("String") == 0	//$NON-NLS-1$
						|| argTabZeile.getTyp().compareTo("Date") == 0	//$NON-NLS-1$
						|| argTabZeile.getTyp().compareTo("Time") == 0	//$NON-NLS-1$
					)
					{
						Ausgabe.add("if (" + getNameGUIApplKurz() + ".this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".get" + argTabZeile.getName() + "().length() != 0)");
						Ausgabe.add("{");
						Ausgabe.add("  this." + argTabZeile.getName() + "ComboBox.addStringItem(" + getNameGUIApplKurz() + ".this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".get" + argTabZeile.getName() + "(), true);");		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
						Ausgabe.add("}");
					}
					else
					{
						if (argTabZeile.getTyp().compareTo("int") == 0)		//$NON-NLS-1$
						{
							Ausgabe.add("  this." + argTabZeile.getName() + "ComboBox.addStringItem((new Integer(" + getNameGUIApplKurz() + ".this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".get" + argTabZeile.getName() + "())).toString(), true);");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
						}
						else
						{
							if (argTabZeile.getTyp().compareTo("long") == 0)		//$NON-NLS-1$
							{
								Ausgabe.add("  this." + argTabZeile.getName() + "ComboBox.addStringItem((new Long(" + getNameGUIApplKurz() + ".this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".get" + argTabZeile.getName() + "())).toString(), true);");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
							}
							else
							{
								if (argTabZeile.getTyp().compareTo("double") == 0)		//$NON-NLS-1$
								{  Ausgabe.add("  this." + argTabZeile.getName() + "ComboBox.addStringItem((new Double(" + getNameGUIApplKurz() + ".this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".get" + argTabZeile.getName() + "())).toString(), true);");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
								}
							}
						}
					}
				}
				// The checkbox and its menu item are both set, so they stay in step.
				if (argTabZeile.getGUITyp().compareTo("JCheckBox") == 0)		//$NON-NLS-1$
				{
					Ausgabe.add("this." + argTabZeile.getName() + "CheckBox.setSelected(" + getNameGUIApplKurz() + ".this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".is" + argTabZeile.getName() + "());");		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
					Ausgabe.add("this." + argTabZeile.getName() + "CheckBoxMenuItem.setSelected(" + getNameGUIApplKurz() + ".this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".is" + argTabZeile.getName() + "());");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
				}
				if (argTabZeile.getGUITyp().compareTo("JSlider") == 0)		//$NON-NLS-1$
				{
					Ausgabe.add(getNameGUIApplKurz() + ".this." + argTabZeile.getName() + "Slider.setValue(" + getNameGUIApplKurz() + ".this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".get" + argTabZeile.getName() + "());");		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$ $NON-NLS-6$  $NON-NLS-7$
				}
			}
		}
		return;
	}

	private void generateGUIMenueItemOptionen( final ArrayList<ArgTabZeile> ArgTabZeilen, final ArrayList<String> Ausgabe )
	{
		ArgTabZeile argTabZeile = new ArgTabZeile();
		for (int i = 0; i < ArgTabZeilen.size(); i++)
		{
			argTabZeile = ArgTabZeilen.get(i);
			if (argTabZeile.isGUIerstellen() == true)
			{
				// Boolean rows with a GUI element get a checkbox menu item sharing the <name>AL
				// listener of the checkbox, so choosing either one updates the other.
				if (argTabZeile.getTyp().compareTo("boolean") == 0)		//$NON-NLS-1$
				{
					Ausgabe.add("    this." + argTabZeile.getName() + "CheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(\"" + argTabZeile.getName() + "\", \"" + argTabZeile.getBeschreibung() + "\", " + FString.ersteBuchstabeKlein(argTabZeile.getName()) + "AL);");		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$
					Ausgabe.add("    this." + argTabZeile.getName() + "CheckBoxMenuItem.setSelected(this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".is" + argTabZeile.getName() + "());");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
					Ausgabe.add("    menueOptionen.add(this." + argTabZeile.getName() + "CheckBoxMenuItem);");				//$NON-NLS-1$ $NON-NLS-2$
				}
			}
		}
		return;
	}

	private void generateGUISetHistorie( final ArrayList<ArgTabZeile> ArgTabZeilen, final ArrayList<String> Ausgabe )
	{
		ArgTabZeile argTabZeile = new ArgTabZeile();
		for (int i = 0; i < ArgTabZeilen.size(); i++)
		{
			argTabZeile = ArgTabZeilen.get(i);
			// Each FJComboBox row writes its history.
			if (argTabZeile.getGUITyp().startsWith("FJComboBox"))		//$NON-NLS-1$
			{
				Ausgabe.add(getNameGUIApplKurz() + ".this." + argTabZeile.getGUIFeldName() + ".writeHistory();");		//$NON-NLS-1$ $NON-NLS-2$
			}
		}
	}

	private void generateGUIListener(final ArrayList<ArgTabZeile> ArgTabZeilen, final ArrayList<String> Ausgabe)
	{
		ArgTabZeile	argTabZeile = new ArgTabZeile();
		for (int i = 0; i < ArgTabZeilen.size(); i++)
		{
			argTabZeile = ArgTabZeilen.get(i);
			// File and Datenbank rows get a chooser listener <Name>AL and a <Name>ComboBoxAL that
			// checks typed entries; all other rows are handled by GUI type in the else branch.
			if (
					(argTabZeile.getGUIPruefTyp().compareTo("File") == 0)		//$NON-NLS-1$
					|| (argTabZeile.getGUIPruefTyp().startsWith("Datenbank"))		//$NON-NLS-1$
					)
			{
				String		Auswahl;
				// bei Datenbank_ONLY ",D" an den Wertebereich anhaengen
				argTabZeile.setWerteBereich(argTabZeile.getWerteBereich() + (argTabZeile.getGUIPruefTyp().compareTo("Datenbank_ONLY") == 0 ? ",D" : ""));		//$NON-NLS-1$ $NON-NLS-2$
				// The appended ',D' is written back into the shared row, so later generators in
				// the same template pass see the extended value range. The split must give at
				// least two parts, because Teile[1] is read below.
				String[] Teile = argTabZeile.getWerteBereich().split(",");		//$NON-NLS-1$
				// The first character of the first part selects the chooser mode: 'F' files and
				// directories, 'V' directories only, anything else files only. 'A' also shortens
				// the approve button text to 'Auswahl'.
				if (Teile[0].charAt(0) == 'F')		//$NON-NLS-1$
				{
					Auswahl = "FILES_AND_DIRECTORIES";	 	//$NON-NLS-1$
				}
				else
				{
					if (Teile[0].charAt(0) == 'V')		//$NON-NLS-1$
					{
						Auswahl = "DIRECTORIES_ONLY";	 				//$NON-NLS-1$
					}
					else
					{
						Auswahl = "FILES_ONLY";	 					//$NON-NLS-1$
					}
				}

				Ausgabe.add("  class " + argTabZeile.getName() + "AL implements ActionListener {");			//$NON-NLS-1$ $NON-NLS-2$
				Ausgabe.add("    JFileChooser Auswahl = new JFileChooser();");				//$NON-NLS-1$
				Ausgabe.add("   public " + argTabZeile.getName() + "AL() {");			//$NON-NLS-1$ $NON-NLS-2$
				Ausgabe.add("    this.Auswahl.setFileSelectionMode(JFileChooser." + Auswahl + ");");			//$NON-NLS-1$ $NON-NLS-2$
				if (Teile[0].charAt(0) == 'A')		//$NON-NLS-1$
				{
					Ausgabe.add("    this.Auswahl.setApproveButtonText(\"Auswahl\");");			//$NON-NLS-1$
				}
				else
				{
					Ausgabe.add("    this.Auswahl.setApproveButtonText(\"Auswahl " + argTabZeile.getName() + "\");");			//$NON-NLS-1$ $NON-NLS-2$
				}
				Ausgabe.add("    }");						//$NON-NLS-1$
				Ausgabe.add("");								//$NON-NLS-1$
				Ausgabe.add("  ");							//$NON-NLS-1$
				Ausgabe.add("  " + Override);					//$NON-NLS-1$ $NON-NLS-2$
				Ausgabe.add("  public void actionPerformed(ActionEvent e) {");		//$NON-NLS-1$
				// The generated action opens the chooser at the currently selected entry and
				// checks the chosen file with FDatei.checkDatei, passing the first characters of
				// the first two parts.
				Ausgabe.add("    if (" + getNameGUIApplKurz() + ".this." + argTabZeile.getName() + "ComboBox.getSelectedIndex() >= 0)");		//$NON-NLS-1$ $NON-NLS-2$
				Ausgabe.add("    {");									//$NON-NLS-1$
				Ausgabe.add("\tthis.Auswahl.setCurrentDirectory(new File((String) " + getNameGUIApplKurz() + ".this." + argTabZeile.getName() + "ComboBox.getSelectedItem()));");		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
				Ausgabe.add("    }");								//$NON-NLS-1$
				Ausgabe.add("    if (this.Auswahl.showOpenDialog(" + getNameGUIApplKurz() + ".this.getContentPane()) == JFileChooser.APPROVE_OPTION)");		//$NON-NLS-1$ $NON-NLS-2$
				Ausgabe.add("    {");																						//$NON-NLS-1$
				// Datenbank rows also require FDB.checkDBConnection to accept the result before it
				// is added to the box.
				if (argTabZeile.getGUIPruefTyp().startsWith("Datenbank"))		//$NON-NLS-1$
				{
					Ausgabe.add("\t\t\t\tString Ergebnis = \"\";");											//$NON-NLS-1$
					Ausgabe.add("\t\t\t\tErgebnis = FDatei.checkDatei(this.Auswahl.getSelectedFile().toString(), '" + Teile[0].charAt(0) + "', '" + Teile[1].charAt(0) + "', \"" + argTabZeile.getName() + "\", false, null);");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$ $NON-NLS-6$ $NON-NLS-7$ $NON-NLS-8$
					Ausgabe.add("\t\t\t\tif ( Ergebnis.length() > 0 )");		//$NON-NLS-1$
					Ausgabe.add("\t\t\t\t{");		//$NON-NLS-1$
					Ausgabe.add("\t\t\t\t\tErgebnis = FDB.checkDBConnection(Ergebnis) ? Ergebnis : \"\";");		//$NON-NLS-1$
					Ausgabe.add("\t\t\t\t}");		//$NON-NLS-1$
					Ausgabe.add("\t\t\t\tif ( Ergebnis.length() > 0 )");		//$NON-NLS-1$
					Ausgabe.add("\t\t\t\t{");		//$NON-NLS-1$
					Ausgabe.add("\t\t\t\t\t" + getNameGUIApplKurz() + ".this." + argTabZeile.getName() + "ComboBox.addStringItem(Ergebnis, true);");		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
					Ausgabe.add("\t\t\t\t}");		//$NON-NLS-1$
				}
				else
				{
					Ausgabe.add("\t" + getNameGUIApplKurz() + ".this." + argTabZeile.getName() + "ComboBox.addStringItem(FDatei.checkDatei(this.Auswahl.getSelectedFile().toString(), '" + Teile[0].charAt(0) + "', '" + Teile[1].charAt(0) + "', \"" + argTabZeile.getName() + "\", false, null), true);");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$ $NON-NLS-6$ $NON-NLS-7$ $NON-NLS-8$
				}
				Ausgabe.add("    }");										//$NON-NLS-1$
				Ausgabe.add("  }");										//$NON-NLS-1$
				Ausgabe.add("}");											//$NON-NLS-1$

				// The combo box listener remembers the last entry and checks again only when the
				// selected text changes.
				Ausgabe.add("class " + argTabZeile.getName() + "ComboBoxAL implements ActionListener {");		//$NON-NLS-1$ $NON-NLS-2$
				Ausgabe.add("    String LetzterEintrag = \"\";");			//$NON-NLS-1$
				Ausgabe.add("  ");											//$NON-NLS-1$
				Ausgabe.add("  " + Override);								//$NON-NLS-1$ $NON-NLS-2$
				Ausgabe.add("  public void actionPerformed(ActionEvent e) {");			//$NON-NLS-1$
				Ausgabe.add("    " + getNameGUIApplKurz() + ".this.resetFocus();");		//$NON-NLS-1$
				Ausgabe.add("    String Eintrag = (String) " + getNameGUIApplKurz() + ".this." + argTabZeile.getName() + "ComboBox.getSelectedItem();");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
				Ausgabe.add("    if (Eintrag != null)");					//$NON-NLS-1$
				Ausgabe.add("    {");										//$NON-NLS-1$
				Ausgabe.add("      if (Eintrag.compareTo(this.LetzterEintrag) != 0)");	//$NON-NLS-1$
				Ausgabe.add("      {");		//$NON-NLS-1$
				Ausgabe.add("        String Ergebnis = \"\";");					//$NON-NLS-1$
				// For File rows, a third range part picks the check. 'N' accepts the entry as
				// typed when checkDatei returns text, 'K' calls checkDatei with an extra true, and
				// '[BL]' also keeps an empty entry in the box before the same call.
				if (
					(argTabZeile.getGUIPruefTyp().compareTo("File") == 0)		//$NON-NLS-1$
					&& (Teile.length > 2)
					&& (Teile[2].length() > 0)
					)
				{
					if (Teile[2].charAt(0) == 'N')		//$NON-NLS-1$
					{
						Ausgabe.add("        if (FDatei.checkDatei(Eintrag, '" + Teile[0].charAt(0) + "', '" + Teile[1].charAt(0) + "', \"" + argTabZeile.getName() + "\").length() > 0)");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$ $NON-NLS-6$ $NON-NLS-7$
						Ausgabe.add("        {");		//$NON-NLS-1$
						Ausgabe.add("          Ergebnis = Eintrag;");			//$NON-NLS-1$
						Ausgabe.add("        }");		//$NON-NLS-1$
					}
					else
					{
						if (Teile[2].charAt(0) == 'K')		//$NON-NLS-1$
						{  Ausgabe.add("        Ergebnis = FDatei.checkDatei(Eintrag, '" + Teile[0].charAt(0) + "', '" + Teile[1].charAt(0) + "', \"" + argTabZeile.getName() + "\", true);");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$ $NON-NLS-6$ $NON-NLS-7$
						}
						else
						{
							if (Teile[2].compareTo("[BL]") == 0)		//$NON-NLS-1$
							{
								Ausgabe.add("        if (Eintrag.length()== 0)");	//$NON-NLS-1$
								Ausgabe.add("        {");										//$NON-NLS-1$
								Ausgabe.add("          " + getNameGUIApplKurz() + ".this." + argTabZeile.getName() + "ComboBox.addStringItem(\"\", true);");		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
								Ausgabe.add("        }");							//$NON-NLS-1$
								Ausgabe.add("        Ergebnis = FDatei.checkDatei(Eintrag, '" + Teile[0].charAt(0) + "', '" + Teile[1].charAt(0) + "', \"" + argTabZeile.getName() + "\", true);");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$ $NON-NLS-6$ $NON-NLS-7$
							}
						}
					}
				}
				else
				{
					// A Datenbank entry that is already a registered database is accepted
					// unchanged; anything else goes through checkDatei.
					if (argTabZeile.getGUIPruefTyp().startsWith("Datenbank"))		//$NON-NLS-1$
					{
						Ausgabe.add("        if ( FString.findFirstString(FDB.getRegistrierteDBs(), Eintrag) >= 0 )");	//$NON-NLS-1$
						Ausgabe.add("        {");		//$NON-NLS-1$
						Ausgabe.add("        \t Ergebnis = Eintrag;");	//$NON-NLS-1$
						Ausgabe.add("        }");		//$NON-NLS-1$
						Ausgabe.add("        else");		//$NON-NLS-1$
						Ausgabe.add("        {");		//$NON-NLS-1$
					}
					Ausgabe.add("        Ergebnis = FDatei.checkDatei(Eintrag, '" + Teile[0].charAt(0) + "', '" + Teile[1].charAt(0) + "', \"" + argTabZeile.getName() + "\");");					//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$ $NON-NLS-6$
					if (argTabZeile.getGUIPruefTyp().startsWith("Datenbank"))		//$NON-NLS-1$
					{
						Ausgabe.add("        }");		//$NON-NLS-1$
					}
				}
				// Teile is split again here, now including any appended ',D'. For the exact type
				// 'Datenbank', the remaining parts name dependent table combo boxes that are
				// refilled from the selected database.
				if (argTabZeile.getGUIPruefTyp().startsWith("Datenbank"))		//$NON-NLS-1$
				{
					Teile = argTabZeile.getWerteBereich().split(",");		//$NON-NLS-1$
					Ausgabe.add("   if (Ergebnis.length() > 0)");		//$NON-NLS-1$
					Ausgabe.add("   {");		//$NON-NLS-1$
					Ausgabe.add("     Ergebnis = FDB.checkDBConnection(Ergebnis) ? Ergebnis:\"\";");		//$NON-NLS-1$
					Ausgabe.add("   }");		//$NON-NLS-1$
					Ausgabe.add("   if (Ergebnis.length() > 0)");		//$NON-NLS-1$
					Ausgabe.add("   {");		//$NON-NLS-1$
					Ausgabe.add("   if ((" + getNameGUIApplKurz() + ".this." + argTabZeile.getName() + "ComboBox.getItemCount() > 0)");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$ $NON-NLS-6$
					Ausgabe.add("\t     && (" + getNameGUIApplKurz() + ".this." + argTabZeile.getName() + "ComboBox.getSelectedItem() != null))");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
					Ausgabe.add("   {");							//$NON-NLS-1$
					Ausgabe.add("\t" + getNameGUIApplKurz() + ".this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".set" + argTabZeile.getName() + "((String) " + getNameGUIApplKurz() + ".this." + argTabZeile.getName() + "ComboBox.getSelectedItem());");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$
					Ausgabe.add("\t" + getNameGUIApplKurz() + ".this." + argTabZeile.getName() + "ComboBox.addStringItem(\"\"");		//$NON-NLS-1$ $NON-NLS-2$
					Ausgabe.add("\t    + " + getNameGUIApplKurz() + ".this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".get" + argTabZeile.getName() + "(), false);");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
					Ausgabe.add("   }");		//$NON-NLS-1$
					if (argTabZeile.getGUIPruefTyp().compareTo("Datenbank") == 0)
					{
						Ausgabe.add("   final ArrayList<String> Zeilen = new ArrayList<>();");		//$NON-NLS-1$
						Ausgabe.add("   String Tabellen[] = null;");		//$NON-NLS-1$
						Ausgabe.add("   int i;");							//$NON-NLS-1$
						// Table filter: the first part without 'R' and '*', e.g. 'RT*' gives 'T'.
						// With an empty filter the box also starts with the four wildcard entries
						// instead of one.
						Auswahl = Teile[0].replace("R", "").replace("*", "");		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
						for (int j = 1; j < Teile.length; j++)
						{
							if (Teile[j].length() > 0)
							{
								Ausgabe.add("   if ((" + getNameGUIApplKurz() + ".this." + argTabZeile.getName() + "ComboBox.getItemCount() > 0)");		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$ $NON-NLS-6$
								Ausgabe.add("\t    && (" + getNameGUIApplKurz() + ".this." + Teile[j] + "ComboBox != null))");		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
								Ausgabe.add("      {");								//$NON-NLS-1$
								Ausgabe.add("\tString DBName = (String) " + getNameGUIApplKurz() + ".this." + argTabZeile.getName() + "ComboBox.getSelectedItem();");			//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$
								Ausgabe.add("\tString tabelle = (String) " + getNameGUIApplKurz() + ".this." + Teile[j] + "ComboBox.getSelectedItem();");					//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
								if (Auswahl.length() > 0)
								{
									Ausgabe.add("\tZeilen.add(\"*," + Auswahl + "\");");	//$NON-NLS-1$ $NON-NLS-2$
								}
								else
								{
									Ausgabe.add("\tZeilen.add(\"*\");");		//$NON-NLS-1$
									Ausgabe.add("\tZeilen.add(\"*,T\");");		//$NON-NLS-1$
									Ausgabe.add("\tZeilen.add(\"*,TV\");");		//$NON-NLS-1$
									Ausgabe.add("\tZeilen.add(\"*,V\");");		//$NON-NLS-1$
								}
								Ausgabe.add("\tif (DBName.compareTo(\"*\") != 0)");				//$NON-NLS-1$
								Ausgabe.add("\t{");								//$NON-NLS-1$
								Ausgabe.add("\t  Tabellen = FDB.getTables(DBName,\"" + Auswahl + "\");");		//$NON-NLS-1$ $NON-NLS-2$
								Ausgabe.add("\t  for (i = 0; i < Tabellen.length; i++)");		//$NON-NLS-1$
								Ausgabe.add("\t  {");									//$NON-NLS-1$
								Ausgabe.add("\t    Zeilen.add(Tabellen[i]);");		//$NON-NLS-1$
								Ausgabe.add("\t  }");								//$NON-NLS-1$
								Ausgabe.add("\t}");								//$NON-NLS-1$
								Ausgabe.add("\tTabellen = FString.arrayListToStringArray(Zeilen);");		//$NON-NLS-1$
								Ausgabe.add("\tTabellen = FString.setStringToFirstPosition(Tabellen, tabelle);");				//$NON-NLS-1$
								Ausgabe.add("\t" + getNameGUIApplKurz() + ".this." + Teile[j] + "ComboBox.removeAllItems();");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
								Ausgabe.add("\tfor (i = 0; i < Tabellen.length; i++)");	//$NON-NLS-1$
								Ausgabe.add("\t{");									//$NON-NLS-1$
								Ausgabe.add("\t  " + getNameGUIApplKurz() + ".this." + Teile[j] + "ComboBox.addItem(Tabellen[i]);");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
								Ausgabe.add("\t}");								//$NON-NLS-1$
								Ausgabe.add(" }");			//$NON-NLS-1$
							}
						}
					}
					Ausgabe.add("    " + getNameGUIApplKurz() + ".this.resetFocus();");		//$NON-NLS-1$
					// Closes the 'if (Ergebnis.length() > 0)' block opened above for Datenbank
					// rows; the common tail that follows adds a valid result and stores
					// LetzterEintrag.
					Ausgabe.add("}");		//$NON-NLS-1$
				}
				Ausgabe.add("        if (Ergebnis.length() > 0)");		//$NON-NLS-1$
				Ausgabe.add("        {");						//$NON-NLS-1$
				Ausgabe.add("          " + getNameGUIApplKurz() + ".this." + argTabZeile.getName() + "ComboBox.addStringItem(Ergebnis, true);");		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
				Ausgabe.add("        }");		//$NON-NLS-1$
				Ausgabe.add("      }");		//$NON-NLS-1$
				Ausgabe.add("      this.LetzterEintrag = Eintrag;");		//$NON-NLS-1$
				Ausgabe.add("    }");			//$NON-NLS-1$
				Ausgabe.add("    " + getNameGUIApplKurz() + ".this.resetFocus();");			//$NON-NLS-1$
				Ausgabe.add("  }");			//$NON-NLS-1$
				Ausgabe.add("}");			//$NON-NLS-1$
			}
			else
			{
				// Tabelle rows: Teile[1] names the database combo box and Teile[2] the field combo
				// box, so the value range needs at least three parts. A first part ending in '*'
				// adds a ' * ' entry.
				if (argTabZeile.getGUIPruefTyp().compareTo("Tabelle") == 0)		//$NON-NLS-1$
				{
					final String[] Teile = argTabZeile.getWerteBereich().split(",");		//$NON-NLS-1$
					Ausgabe.add("class " + argTabZeile.getGUIFeldName() + "AL implements ActionListener {");		//$NON-NLS-1$ $NON-NLS-2$
					Ausgabe.add("  ");								//$NON-NLS-1$
					Ausgabe.add("  " + Override);					//$NON-NLS-1$
					Ausgabe.add("  public void actionPerformed(ActionEvent e) {");		//$NON-NLS-1$
					Ausgabe.add("  final FQuickSort fQuickSort = FQuickSort.instance();");		//$NON-NLS-1$
					Ausgabe.add("  final ArrayList<String> Zeilen = new ArrayList<>();");		//$NON-NLS-1$
					Ausgabe.add("  String Felder[] = null;");		//$NON-NLS-1$
					Ausgabe.add("   int i;");		//$NON-NLS-1$
					Ausgabe.add("  if ((" + getNameGUIApplKurz() + ".this." + argTabZeile.getName() + "ComboBox.getItemCount() > 0)");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
					Ausgabe.add("\t  && (" + getNameGUIApplKurz() + ".this." + argTabZeile.getName() + "ComboBox.getSelectedItem() != null))");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
					Ausgabe.add("  {");		//$NON-NLS-1$
					Ausgabe.add("\t " + getNameGUIApplKurz() + ".this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".set" + argTabZeile.getName() + "((String) " + getNameGUIApplKurz() + ".this." + argTabZeile.getName() + "ComboBox");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$
					Ausgabe.add("\t    .getSelectedItem());");		//$NON-NLS-1$
					Ausgabe.add("\t " + getNameGUIApplKurz() + ".this." + argTabZeile.getName() + "ComboBox.addStringItem(\"\"");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
					Ausgabe.add("\t    + " + getNameGUIApplKurz() + ".this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".get" + argTabZeile.getName() + "(), false);");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
					Ausgabe.add("  }");		//$NON-NLS-1$
					Ausgabe.add("  if ((" + getNameGUIApplKurz() + ".this." + argTabZeile.getName() + "ComboBox.getItemCount() > 0)");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
					Ausgabe.add("\t  && (" + getNameGUIApplKurz() + ".this." + Teile[2] + "ComboBox != null))");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
					Ausgabe.add("     {");		//$NON-NLS-1$
					Ausgabe.add("     String DBName = (String) " + getNameGUIApplKurz() + ".this." + Teile[1] + "ComboBox.getSelectedItem();");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
					Ausgabe.add("     String Tabelle = (String) " + getNameGUIApplKurz() + ".this." + argTabZeile.getName() + "ComboBox.getSelectedItem();");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
					Ausgabe.add("     String FelderDerTabelle = \"\";");		//$NON-NLS-1$
					Ausgabe.add("     for (i = 0; i < " + getNameGUIApplKurz() + ".this." + Teile[2] + "ComboBox.getItemCount(); i++)");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
					Ausgabe.add("\t    {");		//$NON-NLS-1$
					Ausgabe.add("\t      Zeilen.add((String)" + getNameGUIApplKurz() + ".this." + Teile[2] + "ComboBox.getItemAt(i));");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
					Ausgabe.add("\t    }");		//$NON-NLS-1$
					Ausgabe.add("\t    " + getNameGUIApplKurz() + ".this." + Teile[2] + "ComboBox.removeAllItems();");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
					if (Teile[0].endsWith("*"))		//$NON-NLS-1$
					{
						Ausgabe.add("\t    Zeilen.add(\" * \");");		//$NON-NLS-1$
					}
					Ausgabe.add("\t    Felder = FString.arrayListToStringArray(Zeilen);");		//$NON-NLS-1$
					Ausgabe.add("\t    Felder = FString.deleteDoppelte(Felder, false);");		//$NON-NLS-1$
					Ausgabe.add("\t    if ((DBName.compareTo(\"*\") != 0) && (!(Tabelle.startsWith(\"*\"))))");		//$NON-NLS-1$
					Ausgabe.add("\t    {");		//$NON-NLS-1$
					Ausgabe.add("\t    FelderDerTabelle = FDB.instance().getColumnNamesAsString(DBName, Tabelle, FGUI.getAnzahlSpaltenTextArea() - 20);");		//$NON-NLS-1$
					Ausgabe.add("\t    Felder = FString.deleteStringFromArray(Felder, FelderDerTabelle, false);");		//$NON-NLS-1$
					Ausgabe.add("\t    " + getNameGUIApplKurz() + ".this." + Teile[2] + "ComboBox.addItem(FelderDerTabelle);");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
					Ausgabe.add("\t    }");		//$NON-NLS-1$
					Ausgabe.add("\t    Felder = fQuickSort.quickSort(Felder, true, false);");		//$NON-NLS-1$
					Ausgabe.add("\t    for (i = 0; i < Felder.length; i++)");		//$NON-NLS-1$
					Ausgabe.add("\t    {");		//$NON-NLS-1$
					Ausgabe.add("\t       " + getNameGUIApplKurz() + ".this." + Teile[2] + "ComboBox.addItem(Felder[i]);");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
					Ausgabe.add("\t     }");		//$NON-NLS-1$
					Ausgabe.add("    }");		//$NON-NLS-1$
					Ausgabe.add("    " + getNameGUIApplKurz() + ".this.resetFocus();");		//$NON-NLS-1$
					Ausgabe.add("  }");		//$NON-NLS-1$
					Ausgabe.add("}");		//$NON-NLS-1$
				}
				else if (argTabZeile.getGUITyp().compareTo("JCheckBox") == 0)		//$NON-NLS-1$
				{
					// Keeps the checkbox and its menu item in step by testing which Swing class
					// name the event source's toString() starts with.
					Ausgabe.add("class " + argTabZeile.getName() + "AL implements ActionListener {");		//$NON-NLS-1$ $NON-NLS-2$
					Ausgabe.add("  " + Override);		//$NON-NLS-1$
					Ausgabe.add("  public void actionPerformed(ActionEvent e) {");		//$NON-NLS-1$
					Ausgabe.add("      if (e.getSource().toString().startsWith(\"javax.swing.JCheckBoxMenuItem[\"))");		//$NON-NLS-1$
					Ausgabe.add("      {");				//$NON-NLS-1$
					Ausgabe.add("\t" + getNameGUIApplKurz() + ".this." + argTabZeile.getName() + "CheckBox.setSelected(" + getNameGUIApplKurz() + ".this." + argTabZeile.getName() + "CheckBoxMenuItem.isSelected());");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
					Ausgabe.add("      }");						//$NON-NLS-1$
					Ausgabe.add("      if ((e.getSource().toString().startsWith(\"javax.swing.JCheckBox[\")) || (e.getSource().toString().startsWith(\"javax.swing.JToggleButton[\")))");		//$NON-NLS-1$
					Ausgabe.add("      {");							//$NON-NLS-1$
					Ausgabe.add("\t" + getNameGUIApplKurz() + ".this." + argTabZeile.getName() + "CheckBoxMenuItem.setSelected(" + getNameGUIApplKurz() + ".this." + argTabZeile.getName() + "CheckBox.isSelected());");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
					Ausgabe.add("    }");									//$NON-NLS-1$
					Ausgabe.add("    " + getNameGUIApplKurz() + ".this.resetFocus();");					//$NON-NLS-1$
					Ausgabe.add("  }");									//$NON-NLS-1$
					Ausgabe.add("}");									//$NON-NLS-1$
				}
				else
				{
					if (argTabZeile.getGUITyp().compareTo("JSlider") == 0)		//$NON-NLS-1$
					{
						Ausgabe.add("class " + argTabZeile.getGUIFeldName() + "CL implements ChangeListener {");		//$NON-NLS-1$ $NON-NLS-2$
						Ausgabe.add("  " + Override);		//$NON-NLS-1$
						Ausgabe.add("  public void stateChanged(ChangeEvent e) {");		//$NON-NLS-1$
						// Shows the current slider value in brackets next to it, e.g. ' [42]'.
						Ausgabe.add("    " + getNameGUIApplKurz() + ".this." + argTabZeile.getName() + "Label.setText(\" [\"+" + getNameGUIApplKurz() + ".this." + argTabZeile.getGUIFeldName() + ".getValue() + \"]\"); ");					//$NON-NLS-1$ $NON-NLS-2$
						Ausgabe.add("    " + getNameGUIApplKurz() + ".this.resetFocus();");				//$NON-NLS-1$
						Ausgabe.add("  }");				//$NON-NLS-1$
						Ausgabe.add("}");								//$NON-NLS-1$
					}
					else
					{
						if (argTabZeile.getGUITyp().startsWith("FJComboBox"))		//$NON-NLS-1$
						{
							Ausgabe.add("class " + argTabZeile.getGUIFeldName() + "AL implements ActionListener {");		//$NON-NLS-1$ $NON-NLS-2$
							Ausgabe.add("  " + Override);						//$NON-NLS-1$
							Ausgabe.add("  public void actionPerformed(ActionEvent e) {");			//$NON-NLS-1$
							// Generic combo box listener: stores the selection in the application,
							// then adds the stored value back to the box's history.
							Ausgabe.add("  " + getNameGUIApplKurz() + ".this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".set" + argTabZeile.getName() + "((String) " + getNameGUIApplKurz() + ".this." + argTabZeile.getName() + "ComboBox.getSelectedItem());");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$
							Ausgabe.add("  " + getNameGUIApplKurz() + ".this." + argTabZeile.getGUIFeldName() + ".addStringItem(" + "\"\"+" + getNameGUIApplKurz() + ".this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".get" + argTabZeile.getName() + "(), false);");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
							Ausgabe.add("    " + getNameGUIApplKurz() + ".this.resetFocus();");			//$NON-NLS-1$
							Ausgabe.add("  }");			//$NON-NLS-1$
							Ausgabe.add("}");				//$NON-NLS-1$
						}
						else
						{
							if (argTabZeile.getGUITyp().compareTo("JButton") == 0)		//$NON-NLS-1$
							{
								Ausgabe.add("class " + argTabZeile.getGUIFeldName() + "AL implements ActionListener {");			//$NON-NLS-1$ $NON-NLS-2$
								Ausgabe.add("  ");						//$NON-NLS-1$
								Ausgabe.add("  " + Override);					//$NON-NLS-1$
								Ausgabe.add("  public void actionPerformed(ActionEvent e) {");		//$NON-NLS-1$
								Ausgabe.add("      JOptionPane.showMessageDialog(" + getNameGUIApplKurz() + ".this.getContentPane(),");	//$NON-NLS-1$
								// The info dialog text is this row's description, then the
								// descriptions of the following rows with the same name, one per
								// line. The title uses the previous row's description, or this
								// row's name for the first row.
								Ausgabe.add("\t  \"" + argTabZeile.getBeschreibung().replace("\\", "\\\\") + "\""); //$NON-NLS-1$ $NON-NLS-2$
								for (int j = i + 1; (j < ArgTabZeilen.size()) && ( (ArgTabZeilen.get(j).getName()).compareTo(argTabZeile.getName()) == 0); j++)
								{
									Ausgabe.add("\t  + System.getProperty(\"line.separator\")");		//$NON-NLS-1$
									Ausgabe.add("\t  + \"" + ArgTabZeilen.get(j).getBeschreibung().replace("\\", "\\\\") + "\"");		//$NON-NLS-1$ $NON-NLS-2$
								}
								if (i > 0)
								{
									Ausgabe.add("\t  , \"Info zu: " + ArgTabZeilen.get(i - 1).getBeschreibung() + "\""); //$NON-NLS-1$ $NON-NLS-2$
								}
								else
								{
									Ausgabe.add("\t  , \"Info zu " + argTabZeile.getName() + "\"");		//$NON-NLS-1$ $NON-NLS-2$
								}
								Ausgabe.add("\t  , JOptionPane.INFORMATION_MESSAGE);");		//$NON-NLS-1$
								Ausgabe.add("    " + getNameGUIApplKurz() + ".this.resetFocus();");				//$NON-NLS-1$
								Ausgabe.add("  }");			//$NON-NLS-1$
								Ausgabe.add("}");			//$NON-NLS-1$
							}
						}
					}
				}
			}
			// ResetHistorie fuer ComboBoxen
			if (argTabZeile.getGUITyp().startsWith("FJComboBox"))		//$NON-NLS-1$
			{
				// Reset listeners are generated only for boxes that keep a user history, that is,
				// not Auswahlliste or Tabelle.
				if ((argTabZeile.getGUIPruefTyp().compareTo("Auswahlliste") != 0) && (argTabZeile.getGUIPruefTyp().compareTo("Tabelle") != 0))	// nicht User-defined ComboBox		//$NON-NLS-1$ $NON-NLS-2$
				{
					Ausgabe.add("class " + argTabZeile.getGUIFeldName() + "ResetHistorieAL implements ActionListener {");		//$NON-NLS-1$ $NON-NLS-2$
					Ausgabe.add("  ");								//$NON-NLS-1$
					Ausgabe.add("  " + Override);					//$NON-NLS-1$
					Ausgabe.add("  public void actionPerformed(ActionEvent e) {");		//$NON-NLS-1$
					Ausgabe.add("    " + getNameGUIApplKurz() + ".this." + argTabZeile.getGUIFeldName() + ".resetHistory();");				//$NON-NLS-1$
					Ausgabe.add("    " + getNameGUIApplKurz() + ".this.resetFocus();");					//$NON-NLS-1$
					Ausgabe.add("  }");									//$NON-NLS-1$
					Ausgabe.add("}");									//$NON-NLS-1$
				}
			}
		}

		// Listener for the reload menu item that createCode2GUI() adds under the same condition.
		if (isParameterOhneGUIVorhanden() == true)
		{
			Ausgabe.add("class ReloadParameterOhneGUIAL implements ActionListener {");	//$NON-NLS-1$
			Ausgabe.add("\t\t@Override");	//$NON-NLS-1$
			Ausgabe.add("\t\tpublic void actionPerformed(final ActionEvent e) {");	//$NON-NLS-1$
			Ausgabe.add("    " + getNameGUIApplKurz() + ".this.loadParameterOhneGUI();");	//$NON-NLS-1$
			Ausgabe.add("    " + getNameGUIApplKurz() + ".this.resetFocus();"); //$NON-NLS-1$
			Ausgabe.add("\t\t}");	//$NON-NLS-1$
			Ausgabe.add("\t}");	//$NON-NLS-1$
		}
		return;
	}

    private void generateGUIloadParameterOhneGUI( final ArrayList<ArgTabZeile> ArgTabZeilen, final ArrayList<String> Ausgabe ) {
        if (isParameterOhneGUIVorhanden())
        {
            ArgTabZeile argTabZeile = new ArgTabZeile();
            // The generated loader keeps 'ParameterOhneGUI.txt' in the GUI class's history path.
            // If the file is missing, it first writes one line per no-GUI parameter: the bare name
            // for booleans, 'name:default' otherwise.
            Ausgabe.add("\t\tfinal FFile file = new FFile(FGUI.instance().getHistoriePfad() + Futi.getClassName(this), \"ParameterOhneGUI.txt\");");	//$NON-NLS-1$
            Ausgabe.add("\t\tif ( !file.exists() )");	//$NON-NLS-1$
            Ausgabe.add("\t\t{");	//$NON-NLS-1$
            Ausgabe.add("\t\t\tfinal ArrayList<String> parameter = new ArrayList<>();");	//$NON-NLS-1$
            for ( int i = 0; i < ArgTabZeilen.size(); i++ )
            {
                argTabZeile = ArgTabZeilen.get(i);
                if ( argTabZeile.isKeinGUIerstellen() == true )
                {
                    Ausgabe.add("\t\t\tparameter.add(\"" + argTabZeile.getName() + (argTabZeile.getTyp().compareTo("boolean") == 0 ? "" : ":" + argTabZeile.getDefault())+ "\");");	//$NON-NLS-1$	//$NON-NLS-2$	//$NON-NLS-3$	//$NON-NLS-4$
                }
            }
            Ausgabe.add("\t\t\tfile.StringArrayListToInhalt(parameter);");	//$NON-NLS-1$
            Ausgabe.add("\t\t}");	//$NON-NLS-1$
            Ausgabe.add("\t\tfinal String Zeile[] = file.inhaltToStringArray();");	//$NON-NLS-1$
            Ausgabe.add("\t\tString Teile[];");	//$NON-NLS-1$
            Ausgabe.add("\t\tfor (final String element : Zeile)");	//$NON-NLS-1$
            Ausgabe.add("\t\t{");	//$NON-NLS-1$
            for ( int i = 0; i < ArgTabZeilen.size(); i++ )
            {
                argTabZeile = ArgTabZeilen.get(i);
                if ( argTabZeile.isKeinGUIerstellen() == true )
                {
                    // A boolean is set to true when its name appears as a whole line. Any other
                    // value takes the part after the first ':' (up to a second one, if present),
                    // trimmed, and passes it to the String setter; any exception from that setter
                    // is ignored.
                    if ( argTabZeile.getTyp().compareTo("boolean") == 0 )	//$NON-NLS-1$
                    {
                        Ausgabe.add("\t\t\tif ( element.compareTo(\"" + argTabZeile.getName() + "\") == 0)");	//$NON-NLS-1$	//$NON-NLS-2$	//$NON-NLS-3$
                        Ausgabe.add("\t\t\t{");	//$NON-NLS-1$
                        Ausgabe.add("\t\t\t\t\t\t"+getNameGUIApplKurz()+".this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".set" + argTabZeile.getName() + "(true);");	//$NON-NLS-1$	//$NON-NLS-2$	//$NON-NLS-3$
                        Ausgabe.add("\t\t\t}");	//$NON-NLS-1$
                    }
                    else
                    {
                        Ausgabe.add("\t\t\tif ( element.startsWith(\"" + argTabZeile.getName() + ":\") )");	//$NON-NLS-1$ //$NON-NLS-2$	//$NON-NLS-3$
                        Ausgabe.add("\t\t\t{");	//$NON-NLS-1$
                        Ausgabe.add("\t\t\t\tTeile = element.split(\":\");");	//$NON-NLS-1$
                        Ausgabe.add("\t\t\t\tif ( Teile.length > 1 )");	//$NON-NLS-1$
                        Ausgabe.add("\t\t\t\t{");	//$NON-NLS-1$
                        Ausgabe.add("\t\t\t\t\ttry");	//$NON-NLS-1$
                        Ausgabe.add("\t\t\t\t\t{");	//$NON-NLS-1$
                        Ausgabe.add("\t\t\t\t\t\t"+getNameGUIApplKurz()+".this." + FString.ersteBuchstabeKlein(getNameApplKurz()) + ".set" + argTabZeile.getName() + "(Teile[1].trim());");	//$NON-NLS-1$	//$NON-NLS-2$	//$NON-NLS-3$
                        Ausgabe.add("\t\t\t\t\t}");	//$NON-NLS-1$
                        Ausgabe.add("\t\t\t\t\tcatch ( final Exception e )");	//$NON-NLS-1$
                        Ausgabe.add("\t\t\t\t\t{");	//$NON-NLS-1$
                        Ausgabe.add("\t\t\t\t\t\t// nichts tun");	//$NON-NLS-1$
                        Ausgabe.add("\t\t\t\t\t}");	//$NON-NLS-1$
                        Ausgabe.add("\t\t\t\t}");	//$NON-NLS-1$
                        Ausgabe.add("\t\t\t}");	//$NON-NLS-1$
                    }
                }
            }
            Ausgabe.add("\t\t}");	//$NON-NLS-1$
        }
        return;
    }

	private static void generateGUICreateListener(final ArrayList<ArgTabZeile> ArgTabZeilen, final ArrayList<String> Ausgabe)
	{
		ArgTabZeile argTabZeile = new ArgTabZeile();

		for (int i = 0; i < ArgTabZeilen.size(); i++)
		{
			argTabZeile = ArgTabZeilen.get(i);
			// Because && binds tighter than ||, the isGUIerstellen test limits only the boolean
			// rows; File and Datenbank rows always get a <name>AL instance.
			if ((argTabZeile.getGUIPruefTyp().compareTo("File") == 0)
					|| (argTabZeile.getGUIPruefTyp().startsWith("Datenbank"))
					|| (argTabZeile.getTyp().compareTo("boolean") == 0) && (argTabZeile.isGUIerstellen() == true)
					)
			{
				Ausgabe.add("  ActionListener " + FString.ersteBuchstabeKlein(argTabZeile.getName()) + "AL = new " + argTabZeile.getName() + "AL();");				//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
			}
			if (argTabZeile.getGUITyp().compareTo("JSlider") == 0)		//$NON-NLS-1$
			{
				Ausgabe.add("  ChangeListener " + FString.ersteBuchstabeKlein(argTabZeile.getGUIFeldName()) + "CL = new " + argTabZeile.getGUIFeldName() + "CL();");		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$
			}
			// Every combo box gets its AL instance; boxes that are not fixed-choice also get the
			// ResetHistorieAL whose class generateGUIListener() creates under the same test.
			if (argTabZeile.getGUITyp().startsWith("FJComboBox"))		//$NON-NLS-1$
			{
				Ausgabe.add("  ActionListener " + FString.ersteBuchstabeKlein(argTabZeile.getGUIFeldName()) + "AL  = new " + argTabZeile.getGUIFeldName() + "AL();");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$
				if ((argTabZeile.getGUIPruefTyp().compareTo("Auswahlliste") != 0) && (argTabZeile.getGUIPruefTyp().compareTo("Tabelle") != 0))	// nicht User-defined ComboBox		//$NON-NLS-1$ $NON-NLS-2$
				{
					Ausgabe.add("  ActionListener " + FString.ersteBuchstabeKlein(argTabZeile.getGUIFeldName()) + "ResetHistorieAL  = new " + argTabZeile.getGUIFeldName() + "ResetHistorieAL();");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$
				}
			}
			if (argTabZeile.getGUITyp().compareTo("JButton") == 0)		//$NON-NLS-1$
			{
				Ausgabe.add("  ActionListener " + FString.ersteBuchstabeKlein(argTabZeile.getGUIFeldName()) + "AL  = new " + argTabZeile.getGUIFeldName() + "AL();");	//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$
			}
		}
		return;
	}

	private static void generateGUIMenueItemDatei(final ArrayList<ArgTabZeile> ArgTabZeilen, final ArrayList<String> Ausgabe)
	{
		ArgTabZeile argTabZeile = new ArgTabZeile();
		for (int i = 0; i < ArgTabZeilen.size(); i++)
		{
			argTabZeile = ArgTabZeilen.get(i);
			// File rows get a Datei menu item that reuses the chooser listener <name>AL.
			if (argTabZeile.getGUIPruefTyp().compareTo("File") == 0)		//$NON-NLS-1$
			{
				Ausgabe.add("menueDatei.add(FGUI.makeJMenuItem(\"" + argTabZeile.getName() + "\", " + FString.ersteBuchstabeKlein(argTabZeile.getName()) + "AL));");		//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$
			}
		}
		return;
	}

    public void zeigenParameter() {
        // Prints the current option values, one labelled line each, through FProt.
        final FProt fProt = FProt.instance();
        fProt.prot("Code fuer main und Konstruktor erstellen    :" + isCodeFuerMainErstellen());	//$NON-NLS-1$
        fProt.prot("Code fuer GUI erstellen                     :" + isCodeFuerGUIErstellen());	//$NON-NLS-1$
        fProt.prot("Code fuer GUI-Menue erstellen               :" + isCodeFuerMenueErstellen());	//$NON-NLS-1$
        fProt.prot("Update fuer Java-Applikation erstellen      :" + isUpdateFuerApplErstellen());	//$NON-NLS-1$
        fProt.prot("Name der Java-Applikation                   :" + getNameAppl());	//$NON-NLS-1$
        fProt.prot("Mustercode fuer GUI mit Swing               :" + getGUIMuster());	//$NON-NLS-1$
        fProt.prot("Mustercode fuer GUI mit Swing               :" + getGUIMenueMuster());	//$NON-NLS-1$
        fProt.prot("Ausgabe fuer GUI-Menue                      :" + getGUIMenueAusgabedatei());	//$NON-NLS-1$
        fProt.prot("Java-Sourcecode nicht ueberschreiben        :" + isSourcecodeNichtUeberschreiben());	//$NON-NLS-1$
        fProt.prot("Panels ohne Border erzeugen                 :" + isPanelsOhneBorder());	//$NON-NLS-1$
        fProt.prot("CheckBoxen nicht als ToggleButton darstellen:" + isCheckBoxNichtAlsToggleButton());	//$NON-NLS-1$
        fProt.prot("Alle Parameter mit GUI, kein GUI ignorieren :" + isAllParamater2GUI());	//$NON-NLS-1$
    }
}

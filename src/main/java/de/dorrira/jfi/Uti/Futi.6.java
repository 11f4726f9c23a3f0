package de.dorrira.jfi.Uti;
import de.dorrira.jfi.Tabelle2Datei;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Date;

// Futi sammelt kleine hilfsfunktionen

public class Futi
{

/**
 * The accounts are used in turn by getGeonamesAccount, which spreads requests over all entries.
 */
static String[]     GeonamesAccounts          = {
        "GEONAMES_ACCOUNT_1",
        "GEONAMES_ACCOUNT_2",
        "GEONAMES_ACCOUNT_3",
        "GEONAMES_ACCOUNT_4"

};
static int           GeonamesAccountPos        = 0;

static String        InternetVerfuegbarString  = null;
static boolean       InternetVerfuegbar        = false;
private static Futi  instance;


/**
 * The position is advanced before reading, so the first call returns index 1 and index 0 comes
 * last. With four entries the calls return 1, 2, 3, 0, 1 and so on.
 */
public static String getGeonamesAccount()
{
    // reihum den naechsten account verwenden
    Futi.GeonamesAccountPos = (Futi.GeonamesAccountPos + 1) % Futi.GeonamesAccounts.length;
    return Futi.GeonamesAccounts[Futi.GeonamesAccountPos];
}


public static String getHomepageAuswahlName()
{
    return "Auswahl";
}


// zuerst Filme, die in eine Auswahlsequenz aufgenommen werden sollen
public static String[][] getHomepageAuswahlSequenzen()
{
    String[][] auswahlSequenzen = {
            {""}
    };
    Tabelle2Datei tabelle2Datei = new Tabelle2Datei();

    tabelle2Datei.setDBName("/Volumes/Daten/Dropbox/Videos/HomepageWork/VideosAlle.sqlite");
    tabelle2Datei.setTabelle("Auswahl");
    tabelle2Datei.setExterneListe(auswahlSequenzen);
    tabelle2Datei.setTrimFeldinhalte(true);
    tabelle2Datei.setMitHeader(false);
    tabelle2Datei.run();

    auswahlSequenzen = tabelle2Datei.getExterneListe();

    // Only fields longer than two characters go through ersetzeUmlaute. The rows are then sorted
    // by column 0.
    for (int i = 0; i < auswahlSequenzen.length; i++)
    {
        for (int j = 0; j < auswahlSequenzen[i].length; j++)
        {
            if (auswahlSequenzen[i][j].length() > 2)
                auswahlSequenzen[i][j] = Futi.ersetzeUmlaute(auswahlSequenzen[i][j], true,
                        getHomepageZusaetzlichErlaubteZeichenZuAplhaNumerisch());
        }
    }
    return FQuickSort.instance().quickSort(auswahlSequenzen, 0);
}


public static String getHomepageAuswahlSequenzenName()
{
    return "AuswahlSequenzen.txt";
}


public static String[] getHomepageAuswahlSequenzenVerz()
{
    return getHomepageAuswahlSequenzenVerz(getHomepageAuswahlSequenzen());
}


public static String[] getHomepageAuswahlSequenzenVerz(final String[][] auswahlSequenzen)
{
    // Column 0 of each row gives the directory name. Duplicates are removed, since several rows
    // share one sequence.
    ArrayList<String> verz = new ArrayList<String>();

    for (String[] element : auswahlSequenzen)
    {
        verz.add(element[0]);
    }
    return FString.deleteDoppelte(FString.arrayListToStringArray(verz));
}


public static String getHomepageCheckName()
{
    return "z_Check";
}


public static String[] getHomepageFesteReihenfolge()
{
    String[] FesteReihenfolge;
    FesteReihenfolge = new String[]{
            "alles",
            "Auswahl",
            "Krimis",
            "Spielfilme",
            "Mehrteiler",
            "Serien"
    };
    return FesteReihenfolge;
}


// die Kategrien müssen Poster enthalten
public static String[] getHomepageKategorienMitPoster()
{
    String[] homepageKategorienMitPoster = {
            "Krimis",
            "Mehrteiler",
            "Serien",
            "Spielfilme",
    };
    return homepageKategorienMitPoster;
}


public static String getHomepageUebersichtenName()
{
    return "Uebersichten";
}


/**
 * This returns "*" when no row matches, or when the only match has "*" in column 1. Otherwise it
 * returns one ".html" name per match plus "index.htm". It also adds "_info.html" when dateien is
 * null or contains that name. For example, two matches with the info file give four entries.
 */
public static String[] getHomepageVideos4Sequenz(final String[][] auswahlSequenzen,
                                                 final String sequenz, String[] dateien)
{
    int[] index;
    String[] videos = new String[]
    {
            "*"
    };
    boolean hasinfoHtml;

    index = FString.findString(auswahlSequenzen, 0, sequenz, true, true);

    // A null file list counts as having the info page.
    hasinfoHtml = dateien == null ? true : FString.findFirstString(dateien, "_info.html", true, true) >= 0;
    if (index.length > 1 || (index.length == 1 && auswahlSequenzen[index[0]][1].compareTo("*") != 0))
    {
        videos = new String[index.length + (hasinfoHtml ? 2 : 1)];
        for (int i = 0; i < index.length; i++)
            videos[i] = auswahlSequenzen[index[i]][1] + ".html";
        videos[index.length] = "index.htm";
        if (hasinfoHtml)
            videos[index.length + 1] = "_info.html";
    }

    return FQuickSort.instance().quickSort(videos);
}


public static String getHomepageZusaetzlichErlaubteZeichenZuAplhaNumerisch()
{
    return " ()-,";
}


/**
 * Any error is swallowed. The result holds the lines read before the failure, or is empty.
 */
public static String[] getHTMLData(final String address)
{
    FProt.instance().prot(address, 1);
    ArrayList<String> zeilen = new ArrayList<String>();
    URL url = null;
    URLConnection urlConnection = null;
    BufferedReader in = null;

    try
    {
        url = new URL(address);
        urlConnection = url.openConnection();
        if (urlConnection != null)
            in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
        if (in != null)
        {
            String inputLine;

            while ((inputLine = in.readLine()) != null)
                zeilen.add(inputLine);
            in.close();
        }

    } catch (final Exception ex)
    {
    }
    return FString.arrayListToStringArray(zeilen);
}


public static ArrayList<String> getHtmlPageStart()
{
    return getHtmlPageStart(false);
}


/**
 * The head element is left open, so the caller appends further lines and closes it.
 */
public static ArrayList<String> getHtmlPageStart(boolean mitGallery)
{
    ArrayList<String> html = new ArrayList<String>();

    html.add("<!DOCTYPE html>");
    html.add("<html>");
    html.add("<head>");
    html.add("<meta charset=\"UTF-8\">");
    html.add("<style>");

    html.add("div.textLinks { text-align: left; }"
             + " div.textMitte { text-align: center; }"
             + " div.textRechts { text-align: right; }");
    if (mitGallery)
    {
        html.add("div.gallery {  border: 1px solid #ccc; }"
                 + " div.gallery:hover {  border: 1px solid #777; }"
                 + " div.gallery img { width: 100%; height: auto; }");
        html.add("div.desc { padding: 15px; text-align: center; }"
                 + " * { box-sizing: border-box; } ");
        html.add(".responsive { padding: 0 6px; float: left; width: 8.33333%; }");
        // All media queries that match apply, so the narrowest matching max-width wins because it
        // comes later. Each width is about 100 divided by the number of columns, for example 9.09%
        // for 11 columns.
        html.add("@media only screen and (max-width: 2400px) "
                 + "{ .responsive { width: 9.09%; margin: 6px 0; } }");
        html.add("@media only screen and (max-width: 2250px) "
                 + "{ .responsive { width: 9.99999%; margin: 6px 0; } }");
        html.add("@media only screen and (max-width: 2080px) "
                 + "{ .responsive { width: 11.11%; margin: 6px 0; } }");
        html.add("@media only screen and (max-width: 1920px) "
                 + "{ .responsive { width: 12.49999%; margin: 6px 0; } }");
        html.add("@media only screen and (max-width: 1770px) "
                 + "{ .responsive { width: 14.28%; margin: 6px 0; } }");
        html.add("@media only screen and (max-width: 1600px) "
                 + "{ .responsive { width: 16.66666%; margin: 6px 0; } }");
        html.add("@media only screen and (max-width: 1400px) "
                 + "{ .responsive { width: 19.99999%; margin: 6px 0; } }");
        html.add("@media only screen and (max-width: 1200px) "
                 + "{ .responsive { width: 24.99999%; margin: 6px 0; } }");
        html.add("@media only screen and (max-width: 950px) "
                 + "{ .responsive { width: 33.33333%; margin: 6px 0; } }");
        html.add("@media only screen and (max-width: 700px) "
                 + "{ .responsive { width: 49.99999%; margin: 6px 0; } }");
        html.add("@media only screen and (max-width: 500px) "
                 + "{ .responsive { width: 100%; } } ");

        html.add(".clearfix:after { content: \"\"; display: table; clear: both; }");
    }
    html.add("</style>");
    return html;
}


public static String getJarPfadundDateiname()
{
    // Pfad und Dateiname der laufenden jarDatei
    String jarPfadundDateiname = "";

    try
    {
        jarPfadundDateiname = de.dorrira.jfi.Uti.Futi.class
                .getProtectionDomain()
                .getCodeSource()
                .getLocation()
                .toURI()
                .getPath();
    } catch (final Exception ex)
    {
    }
    // The value 11 is the length of "/Users/user", so "/Users/user/x.jar" becomes "~/x.jar".
    if (FSystemProperties.holenSystemProperty("os.name").startsWith("Mac") &&
        jarPfadundDateiname.startsWith("/Users/user"))
        jarPfadundDateiname = "~" + jarPfadundDateiname.substring(11);
    // The URI path always uses "/", so it is converted for systems with another separator.
    if (System.getProperty("file.separator").compareTo("/") != 0)
        jarPfadundDateiname = jarPfadundDateiname.replace("/", System.getProperty("file.separator"));
    return jarPfadundDateiname;
}


public static int[] getOrder(long[] z)
{
    return getOrder(z, true);
}


/**
 * This returns the indexes of z in sorted order, not the values. Each pass picks the largest value
 * not yet taken. Because the test uses >=, the later index wins a tie. In ascending mode the picks
 * fill the array from the end. For z = {5, 9, 2} the picks are 1, 0, 2, and the ascending result
 * is {2, 0, 1}.
 */
public static int[] getOrder(long[] z, boolean aufsteigend)
{
    boolean[] sel = new boolean[z.length];
    int[] order = new int[z.length];
    int i;
    int j = 0;
    int k;

    for (;;)
    {
        // The search starts from 0, so the result is ordered by value only when every entry is
        // zero or more.
        long max = 0;
        int index = 0;

        for (i = 0; i < z.length; i++)
            if (!sel[i] && z[i] >= max)
            {
                max = z[i];
                index = i;
            }
        // The increment inside the expression is needed for the loop to end. Both branches raise j
        // by one per pass.
        if (aufsteigend)
            k = z.length - ++j;
        else
            k = j++;
        order[k] = index;
        sel[index] = true;
        if (j >= z.length)
            break;
    }
    return order;
}


/**
 * Any value other than "1" to "4" gives "Red". A null art throws NullPointerException.
 */
public static String getSymbolFarbe(String art)
{
    String farbe = "Red";

    if (art.compareTo("1") == 0)
        farbe = "Black";
    else if (art.compareTo("2") == 0)
        farbe = "Yellow";
    else if (art.compareTo("3") == 0)
        farbe = "Blue";
    else if (art.compareTo("4") == 0)
        farbe = "Green";
    return farbe;
}


public static String getZeit()
{
    // This calls the String overload, so date and time are joined by a blank.
    return getZeit(" ");
}


/**
 * The char is passed directly as the format code to toGermanFormat.
 */
public static String getZeit(final char format)
{
    FGregorianCalendar Zeit = new FGregorianCalendar();

    Zeit.setTime(System.currentTimeMillis());
    return Zeit.toGermanFormat(format);
}


public static String getZeit(String separator)
{
    FGregorianCalendar Zeit = new FGregorianCalendar();

    Zeit.setTime(System.currentTimeMillis());
    return Zeit.toGermanFormat('K') + separator
           + Zeit.toGermanFormat('Z');
}


public static String getZeitSortierbar()
{
    return getZeitSortierbar(" ");
}


/**
 * 'S' gives the date part in sortable form, followed by the time part 'Z'.
 */
public static String getZeitSortierbar(String separator)
{
    FGregorianCalendar Zeit = new FGregorianCalendar();

    Zeit.setTime(new Date());
    return Zeit.toGermanFormat('S') + separator
           + Zeit.toGermanFormat('Z');
}


public static String htmlVariablenAufloesen(final String in)
{
    String out = new String(in);

    out = out.replaceAll("&nbsp;", " ");
    out = out.replaceAll("&auml;", "ä");
    out = out.replaceAll("&ouml;", "ö");
    out = out.replaceAll("&uuml;", "ü");
    out = out.replaceAll("&Auml;", "Ä");
    out = out.replaceAll("&Ouml;", "Ö");
    out = out.replaceAll("&Uuml;", "Ü");
    out = out.replaceAll("&szlig;", "ß");
    out = out.replaceAll("&quot;", "\"");
    out = out.replaceAll("&tilde;", "~");
    return out;
}


/**
 * This is synchronized, so concurrent first calls still create only one instance.
 */
public static synchronized Futi instance()
{
    if (instance == null)
        instance = new Futi();
    return instance;
}


/**
 * The first result is cached for the rest of the run. The marker is set before the test, so the
 * connection is checked only once, even if it was down at that moment.
 */
public static boolean isInternetVerfuegbar()
{

    if (InternetVerfuegbarString == null)
    {
        InternetVerfuegbarString = "1";
        InternetVerfuegbar = Futi.testInternetConnection();
        FProt.instance().prot("Internet " + (InternetVerfuegbar ? "" : "nicht") + " verfuegbar");
    }
    return InternetVerfuegbar;
}


public static boolean isLinux()
{
    if (getBenutzerSystem().compareToIgnoreCase("Linux") == 0)
        return true;
    return false;
}


public static boolean isMac()
{
    if (getBenutzerSystem().compareToIgnoreCase("Mac") == 0)
        return true;
    return false;
}


public static boolean isRaspberry()
{
    if (getBenutzerSystem().compareToIgnoreCase("Raspberry") == 0)
        return true;
    return false;
}


public static boolean isUrlOnline(final String URL)
{
    return isUrlOnline(URL, null, null);
}


public static boolean isUrlOnline(final String URL,
                                  final String httpUser,
                                  final String httPasswd)
{
    boolean found = false;

    // wget is asked only when the global internet check passed. Otherwise the result is false
    // without a request.
    if (URL != null && !URL.isEmpty() && isInternetVerfuegbar())
    {
        String seiteGefunden = " 200 OK";
        // A user name or password of three characters or fewer becomes an empty argument, so wget
        // runs without credentials. The 5 is passed on to FBefehl unchanged.
        String[] zeilen = FBefehl.aufrufBefehl("wget",
                new String[]{
                        "--spider",
                        "--no-verbose",
                        URL,
                        (httpUser == null || httpUser.length() <= 3) ? ""
                                : "--http-user=" + httpUser,
                        (httPasswd == null || httPasswd.length() <= 3) ? ""
                                : "--http-passwd=" + httPasswd
                },
                5, true);

        // Success means some output line of wget contains " 200 OK".
        found = (FString.findFirstString(zeilen, seiteGefunden) >= 0);
    }
    return found;
}


public static boolean isUrlValid(String url)
{
    boolean valid = false;

    try
    {
        new URL(url).toURI();
        valid = true;
    } catch (final Exception ex)
    {
    }
    return valid;
}


/**
 * This returns the first address on fernsehserien.de that answers, or "" if none does. It tries
 * the root path first, then "Filme/".
 */
public static String isVerfuegbarAufFernsehsereien(final String name)
{
    String found = "";

    if (name != null && !name.isEmpty() && isInternetVerfuegbar())
    {
        String urlFernsehserien = "https://www.fernsehserien.de/";
        String seiteGefunden = " 200 OK";
        String suche = ersetzeUmlaute(name, true, "-");
        suche = suche.replaceAll("_", "-");
        // Triple dashes must be collapsed before double ones. Otherwise "---" would become "--"
        // and stay that way after a single pass.
        suche = suche.replaceAll("---", "-");
        suche = suche.replaceAll("--", "-");
        suche = suche.toLowerCase();

        String[] zeilen = FBefehl.aufrufBefehl("wget",
                new String[]{
                        "--spider",
                        "--no-verbose",
                        urlFernsehserien + suche
                },
                5, true);

        int pos = FString.findFirstString(zeilen, seiteGefunden);
        if (pos >= 0)
            found = urlFernsehserien + suche;
        else
        {
            zeilen = FBefehl.aufrufBefehl("wget",
                    new String[]{
                            "--spider",
                            "--no-verbose",
                            urlFernsehserien + "Filme/" + suche
                    },
                    5, true);

            pos = FString.findFirstString(zeilen, seiteGefunden);
            if (pos >= 0)

                found = urlFernsehserien + "Filme/" + suche;
        }
    }
    return found;
}


public static boolean isWindows()
{
    if (getBenutzerSystem().compareToIgnoreCase("Windows") == 0)
        return true;
    return false;
}


// gucken ob im Wort (nicht an erster Stelle) ein Punkt ist
// wenn ja muss der letzte durch System.getProperty("file.separator")
// ersetzt werden
public static String letzterPunktZuFileseparator(final String wert)
{
    String wertNeu = wert;
    int posLetzterPunkt = wert.lastIndexOf(".");

    // A dot at position 0 is kept, so hidden-style names stay unchanged. Only the last dot is
    // replaced. With "/" as separator, "a.b.c" becomes "a.b/c".
    if (posLetzterPunkt > 0)
        wertNeu = wert.substring(0, posLetzterPunkt) +
                  System.getProperty("file.separator") +
                  wert.substring(posLetzterPunkt + 1);
    return wertNeu;
}


public static String makeHtmlKompatibel(final String in)
{
    return makeHtmlKompatibel(in, false);
}


public static String makeHtmlKompatibel(final String in, boolean mitBlankUmsetzen)
{
    // Blanks are converted first, because later replacements add no blanks. The "&" itself is not
    // escaped. htmlVariablenAufloesen maps the same entities back.
    String out = new String(in);

    if (mitBlankUmsetzen)
        out = out.replaceAll(" ", "&nbsp;");
    out = out.replaceAll("ä", "&auml;");
    out = out.replaceAll("ö", "&ouml;");
    out = out.replaceAll("ü", "&uuml;");
    out = out.replaceAll("Ä", "&Auml;");
    out = out.replaceAll("Ö", "&Ouml;");
    out = out.replaceAll("Ü", "&Uuml;");
    out = out.replaceAll("ß", "&szlig;");
    out = out.replaceAll("\"", "&quot;");
    out = out.replaceAll("~", "&tilde;");
    return out;
}


public static void makeVideoHomepage(final String verz, final String verzHomepage)
{
    makeVideoHomepage(verz, verzHomepage, 11, false, false);
}


public static void makeVideoHomepage(final String verz,
                                     final String verzHomepage,
                                     final boolean nurHTMLerstellen)
{
    makeVideoHomepage(verz, verzHomepage, 11, false, nurHTMLerstellen);
}
   
}

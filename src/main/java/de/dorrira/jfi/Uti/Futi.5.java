package de.dorrira.jfi.Uti;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.geonames.FeatureClass;
import org.geonames.StreetSegment;
import org.geonames.Toponym;
import org.geonames.WebService;
import org.geonames.utils.Distance;

public class Futi
{
  static long InternetNichtVerfuegbar                     = 0L;

  /******************************************************************************
  * Geo-Daten zu Breite und Laenge online via geonames.org holen, <br>
  * ohne Internet ggf. offline aus der Datenbank <br>
  ******************************************************************************/
  public static String[] getGeoDataOnline(double breite, double laenge, String DBNameIn, double radius, boolean werteVorbelegen, char infoArt, boolean mitZeitMessung, boolean changeUmlaute)
  {
    final FProt fProt = FProt.instance();
    final long start = mitZeitMessung ? System.currentTimeMillis() : 0L;
    String infoArtPrint = "" + infoArt;
    String[] geoData = getGeoDataHeader();
    // Without preset values every field becomes "". With preset values the array from
    // getGeoDataHeader is kept, so the fields that get no data keep their header text.
    if (werteVorbelegen == false)
      for (int i = 0; i < geoData.length; i++)
        geoData[i] = "";
    if (isInternetVerfuegbar() == false)
    {
      if (DBNameIn != null)
      {
        infoArtPrint = "L" + infoArt;
        // Offline, the result comes entirely from the database. If DBNameIn is null, the emptied
        // or preset array is returned unchanged.
        geoData = Futi.getGeoDataOffline(breite, laenge, DBNameIn, 100000, 10000000, 20000, 10000000, 1000, 10000000, false, false);
      }
    }
    else // Internetverfuegbar
    {
      WebService.setUserName(getGeonamesAccount());
      final FArrayList liste = new FArrayList();
      try
      {
        List<Toponym> searchResult;
        searchResult = WebService.findNearby(breite, laenge, 0, FeatureClass.P, (String[])null, "DE", 20);
        // Every nearby place overwrites the same fields, so the last toponym in the result wins
        // for country, name and hierarchy.
        for (final Toponym toponym : searchResult)
        {
          // geoData[0  ] = Land
          // geoData[2  ] = Bundesland (Bayern)
          // geoData[3  ] = Kreis
          // geoData[4  ] = Kati (Gemeinde)
          // geoData[5  ] = Stadt
          // geoData[6  ] = Stadtteil/(Alternative)Stadt
          geoData[0] = toponym.getCountryCode();
          geoData[1] = toponym.getCountryName();
          geoData[6] = toponym.getName();
          if (infoArt == 'M')
            geoData[9] = "" + Math.round(Distance.distance(toponym.getLatitude(), toponym.getLongitude(), breite, laenge, 'K', 6) * 1000);
          final List<Toponym> searchResult1 = WebService.hierarchy(toponym.getGeoNameId(), "DE", toponym.getStyle());
          for (final Toponym toponym1 : searchResult1)
          {
            if (toponym1.getName() != null && toponym1.getName().length() > 0)
            {
              if (toponym1.getFeatureCode() != null && toponym1.getFeatureCode().compareToIgnoreCase("ADM1") == 0)
                geoData[2] = toponym1.getName();
              if (toponym1.getFeatureCode() != null && toponym1.getFeatureCode().compareToIgnoreCase("ADM2") == 0)
                geoData[3] = toponym1.getName();
              if (toponym1.getFeatureCode() != null && toponym1.getFeatureCode().compareToIgnoreCase("ADM3") == 0)
                geoData[4] = toponym1.getName();
              if (toponym1.getFeatureCode() != null && toponym1.getFeatureCode().compareToIgnoreCase("ADM4") == 0)
              {
                geoData[5] = toponym1.getName();
                geoData[5] = geoData[5].replaceAll(", Markt", "");
                if (infoArt == 'M')
                  geoData[8] = "" + Math.round(Distance.distance(toponym1.getLatitude(), toponym1.getLongitude(), breite, laenge, 'K', 6) * 1000);
              }
              // A PPLA* entry from the hierarchy fills the district/alternative town only if the
              // nearby place had no name.
              if (geoData[6].length() == 0 && toponym1.getFeatureCode() != null && toponym1.getFeatureCode().startsWith("PPLA"))
              {
                geoData[6] = toponym1.getName();
                geoData[6] = geoData[6].replaceAll(", Markt", "");
                if (infoArt == 'M')
                  geoData[9] = "" + Math.round(Distance.distance(toponym1.getLatitude(), toponym1.getLongitude(), breite, laenge, 'K', 6) * 1000);
              }
            }
          }
        }
        // If the district is the same as the town, it is dropped so it is not shown twice.
        if (geoData[6].compareTo(geoData[5]) == 0)
          geoData[6] = "";
      }
      catch (final Exception e)
      {
        fProt.prot("WebService.hierarchy: Problem: " + e.getMessage() + ", fuer Koordinaten: " + breite + ", " + laenge);
      }
      if (infoArt == 'A' || infoArt == 'M' || infoArt == 'S')
      {
        try // Einfacher WAY
        {
          final List<StreetSegment> searchResult = WebService.findNearbyStreetsOSM(breite, laenge, "DE", radius);
          for (final StreetSegment streetSegment : searchResult)
            liste.addUnique(streetSegment.getName(), true);
          for (int i = 0; i < liste.size() && i < 5; i++)
            geoData[13 + i] = ((String)liste.get(i)).split("\t")[0];
        }
        catch (final Exception e)
        {
          fProt.prot("WebService.findNearbyStreetsOSM: Problem: " + e.getMessage() + ", fuer Koordinaten: " + breite + ", " + laenge);
        }
      }
      if (infoArt == 'A' || infoArt == 'K')
      {
        try
        {
          final int alt = WebService.astergdem(breite, laenge);
          // Heights below -1000 are taken as error values from the service and are not stored.
          if (alt >= -1000)
            geoData[7] = "" + alt;
        }
        catch (final Exception e)
        {
          fProt.prot("WebService.srtm3: Problem: " + e.getMessage() + ", fuer Koordinaten: " + breite + ", " + laenge);
        }
      }
      if (infoArt == 'A')
      {
        try
        {
          final List<Toponym> searchResult = WebService.findNearbyPOIsOSM(breite, laenge, "DE", radius);
          // POIs are appended to the same list as the streets. Only entries added after listePos
          // go into fields 8..12, where they may overwrite distances set with 'M'.
          final int listePos = liste.size();
          for (final Toponym toponym : searchResult)
            liste.addUnique(toponym.getName(), true);
          for (int i = listePos; i < liste.size() && i < listePos + 5; i++)
            geoData[8 + i - listePos] = (String)liste.get(i);
        }
        catch (final Exception e)
        {
          fProt.prot("WebService.findNearbyPOIsOSM: Problem: " + e.getMessage() + ", fuer Koordinaten: " + breite + ", " + laenge);
        }
      }
    } // Internetverfuegbar
    if (infoArt == 'M' && DBNameIn != null)
    {
      Futi.getGeoDataOfflineStaedteGgfHoehe(geoData, DBNameIn, breite, laenge, 100000, 10000000, 20000, 10000000, 1000, 10000000);
    }
    // Anfuehrungszeichen durch Hochkomma ersetzen
    for (int i = 0; i < geoData.length; i++)
      geoData[i] = geoData[i].replace('"', '\'');
    if (changeUmlaute)
    {
      // The pattern is a regex passed to replaceAll, which is harmless here because umlauts are
      // not special characters.
      final String[][] change = { { "ä", "ae" }, { "Ä", "Ae" }, { "ö", "oe" }, { "Ö", "Oe" }, { "ü", "ue" }, { "Ü", "Ue" }, { "ß", "ss" }, { "ß", "ss" } };
      for (int j = 0; j < geoData.length; j++)
        for (final String[] element : change)
          geoData[j] = geoData[j].replaceAll(element[0], element[1]);
    }
    if (mitZeitMessung)
    {
      final NumberFormat nf = NumberFormat.getInstance();
      nf.setMaximumFractionDigits(3);
      nf.setMinimumFractionDigits(3);
      final NumberFormat nfm = NumberFormat.getInstance();
      nfm.setMaximumFractionDigits(2);
      nfm.setMinimumFractionDigits(2);
      fProt.prot(infoArtPrint + " " + nf.format(breite) + " " + nf.format(laenge) + " " + nfm.format((System.currentTimeMillis() - start) / 1000.0) + "s" + ": " + getGeoDataZeileFormatiert(geoData, infoArt == 'M'));
    }
    return geoData;
  }

  /******************************************************************************
  * Eine leere Geo-Daten-Zeile erzeugen <br>
  ******************************************************************************/
  public static String[] getGeoDataZeile()
  {
    // Eighteen empty fields, indexes 0..17, matching the layout used by getGeoDataOnline.
    final String[] tab = { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
    return tab;
  }

  /******************************************************************************
  * liefert eine String-Zeile fuer geoData, getrennt durch Kommas <br>
  * mit Abstaenden: Orte, Hoehe, Staedte und Strassen <br>
  ******************************************************************************/
  public static String getGeoDataZeileFormatiert(String[] geoData, boolean mitAbstaenden)
  {
    String aus = "";
    String staedteStrassen = "";
    if (mitAbstaenden)
    {
      // geoData[0  ] = Land
      // geoData[2  ] = Bundesland (Bayern)
      // geoData[3  ] = Kreis
      // geoData[4  ] = Kati (Gemeinde)
      for (int i = 0; i < 5; i++)
        aus += (i > 0 ? ", " : "") + geoData[i];
      // geoData[5  ] = Stadt
      // geoData[6  ] = Stadtteil/(Alternative)Stadt
      for (int i = 5; i < 7; i++)
      {
        // The distances for fields 5 and 6 sit three places further on, in 8 and 9, and are
        // formatted as "(distance)".
        aus += geoData[i].length() > 0 ? ", " + geoData[i] : "";
        aus += geoData[i + 3].length() > 0 ? " (" + getGeoDataFormatiereAbstand(geoData[i + 3]) + ")" : "";
      }
      aus += geoData[7].length() > 0 ? ", " + geoData[7] + " m" : "";
      // Staedte
      for (int i = 15; i < geoData.length; i++)
      {
        staedteStrassen += geoData[i].length() > 0 ? (staedteStrassen.length() > 0 ? ", " : "") + geoData[i] : "";
        staedteStrassen += geoData[i - 5].length() > 0 ? " (" + getGeoDataFormatiereAbstand(geoData[i - 5]) + ")" : "";
      }
      aus += staedteStrassen.length() > 0 ? ", Staedte: " + staedteStrassen : "";
      staedteStrassen = "";
      // Strassen, ohne POIs und ohne Staedte
      for (int i = 13; i < 15; i++)
        staedteStrassen += geoData[i].length() > 0 ? (staedteStrassen.length() > 0 ? ", " : "") + geoData[i] : "";
      aus += staedteStrassen.length() > 0 ? ", Strassen: " + staedteStrassen : "";
    }
    else
      aus = FString.stringArrayToString(geoData, ", ", true);
    return aus;
  }

  /******************************************************************************
  * Hoehe anhand Breite und Laenge holen <br>
  ******************************************************************************/
  public static int getGeoHoehe(double breite, double laenge)
  {
    return getGeoHoehe(breite, laenge, 'a');
  }
  
  /******************************************************************************
  * Hoehe anhand Breite und Laenge holen <br>
  ******************************************************************************/
  public static int getGeoHoehe(double breite, double laenge, char art)
  {
    final FProt fProt = FProt.instance();
    final NumberFormat nf = NumberFormat.getInstance();
    nf.setGroupingUsed(true); // Tausender-Punkte
    // -32767 comes back when there is no internet or the web service throws.
    int alt = -32767;
    if (isInternetVerfuegbar() == false)
    {
      Futi.InternetNichtVerfuegbar++;
      // This throttles the log for repeated calls without internet: messages 1-3, then every 10th
      // up to 100, every 100th up to 1000, every 1000th up to 10000, and every 10000th after that.
      // The counter is static and is shared with the curl variant.
      if (Futi.InternetNichtVerfuegbar <= 3L || Futi.InternetNichtVerfuegbar <= 100L && Futi.InternetNichtVerfuegbar % 10L == 0L || Futi.InternetNichtVerfuegbar <= 1000L && Futi.InternetNichtVerfuegbar % 100L == 0L || Futi.InternetNichtVerfuegbar <= 10000L && Futi.InternetNichtVerfuegbar % 1000L == 0L || Futi.InternetNichtVerfuegbar > 10000L && Futi.InternetNichtVerfuegbar % 10000L == 0L)
        fProt.prot("Hoehe kann nur mit Internetverbindung via geonames.org geholt werden (" + nf.format(Futi.InternetNichtVerfuegbar) + ")");
    }
    else // Internetverfuegbar
    {
      WebService.setUserName(getGeonamesAccount());
      try
      {
        // 's': srtm3, sonst: astergdem
        if (art == 's')
          alt = WebService.srtm3(breite, laenge);
        else
          alt = WebService.astergdem(breite, laenge);
      }
      catch (final Exception e)
      {
        fProt.prot("WebService." + ((art == 's') ? "srtm3" : "astergdem") + ": Problem: " + e.getMessage() + ", fuer Koordinaten: " + breite + ", " + laenge);
      }
    }
    return alt;
  }

  /******************************************************************************
  * Hoehe anhand Breite und Laenge holen <br>
  ******************************************************************************/
  public static String getGeoHoehe(String Breite, String Laenge)
  {
    // Non-numeric strings throw NumberFormatException, and the error value -32767 comes back as
    // "-32767".
    return "" + getGeoHoehe(Double.parseDouble(Breite), Double.parseDouble(Laenge));
  }
  
  /******************************************************************************
  * Hoehe anhand Breite und Laenge holen <br>
  * per curl via geonames.org srtm3, nur am Mac <br>
  ******************************************************************************/
  public static String getGeoHoehe(String Breite, String Laenge, String HoeheIn, boolean check, boolean mitProtokoll, String ProtokollPrefix)
  {
    final NumberFormat nf = NumberFormat.getInstance();
    nf.setGroupingUsed(true); // Tausender-Punkte
    final FProt fProt = FProt.instance();
    int hoeheInt;
    String hoehe = HoeheIn;
    hoeheInt = 0;
    final int HoeheMax = 3000;
    final int HoeheMin = 1;
    boolean getHoehe = true;
    if (isMac() == false || isInternetVerfuegbar() == false)
    {
      Futi.InternetNichtVerfuegbar++;
      if (Futi.InternetNichtVerfuegbar <= 3L || Futi.InternetNichtVerfuegbar <= 100L && Futi.InternetNichtVerfuegbar % 10L == 0L || Futi.InternetNichtVerfuegbar <= 1000L && Futi.InternetNichtVerfuegbar % 100L == 0L || Futi.InternetNichtVerfuegbar <= 10000L && Futi.InternetNichtVerfuegbar % 1000L == 0L || Futi.InternetNichtVerfuegbar > 10000L && Futi.InternetNichtVerfuegbar % 10000L == 0L)
        fProt.prot("Hoehe kann nur mit Internetverbindung via geonames.org geholt werden (" + nf.format(Futi.InternetNichtVerfuegbar) + ")");
    }
    else // Internetverfuegbar
    {
      // A height already given is kept if check is set and it parses to 1..3000. An empty or
      // unreadable HoeheIn (hoeheInt stays 0) triggers a new lookup.
      if (!check || HoeheIn.length() <= 0)
        getHoehe = true;
      else
      {
        try
        {
          hoeheInt = Integer.parseInt(HoeheIn);
        }
        catch (final Exception e)
        {
        }
        if (hoeheInt >= 1 && hoeheInt <= 3000)
          getHoehe = false;
      }
      if (getHoehe)
      {
        String[] parm;
        parm = new String[] { "-s", "-w", "'\t%{time_total}'", "http://api.geonames.org/srtm3XML?lat=" + Breite + "&lng=" + Laenge + "&username=" + getGeonamesAccount() };
        final String[] erg = FBefehl.aufrufBefehl("curl", parm);
        String zeile = "";
        // A curl answer with fewer than two lines is treated as an error, and hoehe keeps HoeheIn.
        // Only quota messages are logged.
        if (erg.length < 2)
        {
          for (final String element : erg)
          {
            zeile = element.trim();
            if (zeile.indexOf("has been exceeded") > 0)
              FProt.instance().prot(zeile);
          }
        }
        else
        {
          // Antwort z.B.: <srtm3>123</srtm3>
          for (final String element : erg)
          {
            zeile = element.trim();
            if (zeile.startsWith("<srtm3>") && zeile.endsWith("</srtm3>"))
            {
              hoehe = zeile.substring("<srtm3>".length());
              hoehe = hoehe.substring(0, hoehe.indexOf("<"));
              try
              {
                hoeheInt = Integer.parseInt(hoehe);
              }
              catch (final Exception e)
              {
              }
              // The parsed height is clamped to HoeheMin..HoeheMax. If parsing fails, hoeheInt
              // keeps its old value, which is 0 or the checked HoeheIn, before clamping.
              hoeheInt = FMath.checkRange(hoeheInt, HoeheMin, HoeheMax);
              hoehe = "" + hoeheInt;
              if (mitProtokoll)
                fProt.prot(ProtokollPrefix + Breite + "-" + Laenge + ": " + HoeheIn + " -> " + hoehe);
              break;
            }
          }
        }
      }
    }
    return hoehe;
  }

  /******************************************************************************
  * Koordinaten holen zum Ort holen <br>
  ******************************************************************************/
  public static String[] getGeoKoordinaten(String name, String country, String minFuzzy)
  {
    // "999" km as the maximum distance. Empty reference coordinates do not parse, so the search
    // runs without a distance filter.
    return getGeoKoordinaten(name, country, minFuzzy, "", "", "999");
  }

  /******************************************************************************
  * Koordinaten holen zum Ort holen <br>
  ******************************************************************************/
  public static String[] getGeoKoordinaten(String name, String country, String minFuzzy, String refBreiteIn, String refLaengeIn, String maxAbstandIn)
  {
    String Breite = "";
    String Laenge = "";
    String NameFound = "";
    String neareastName = "";
    String Abstand = "";
    double refBreite = -999.0;
    double refLaenge = -999.0;
    double breite = -999.0;
    double laenge = -999.0;
    double nearestBreite = -999.0;
    double nearestLaenge = -999.0;
    long abstand = -999;
    long maxAbstand = 999999999; // default sinnlos gross
    long nearestAbstand = 999999999;
    boolean refKoordinaten = false;
    try
    {
      refBreite = Double.parseDouble(refBreiteIn);
      refLaenge = Double.parseDouble(refLaengeIn);
      // maxAbstandIn is given in km and turned into metres, e.g. "25" -> 25000. If any of the
      // three values fails to parse, refKoordinaten stays false, the search returns only one row,
      // and no distance filter is applied.
      maxAbstand = Long.parseLong(maxAbstandIn) * 1000;
      refKoordinaten = true;
    }
    catch (final NumberFormatException e)
    {
    }
    // aktuelle gefundene "groesste" fuzzy
    final String[] fuzzyArray = { "1.0", "0.95", "0.9", "0.85", "0.8", "0.75", "0.7", "0.6", "0.5", "0.4", "0.3" };
    String fuzzy = fuzzyArray[0];    
    final String part1 = "http://api.geonames.org/search?name=";
    final String part2 = "&country=";
    final String part3 = "&fuzzy=";
    String zeile = "";
    String[] parm;
    parm = new String[] { "-s", "-w", "'\t%{time_total}'", "" };
    final ArrayList<String> orte = new ArrayList<>();
    if (isMac() == false || isInternetVerfuegbar() == false)
    {
      FProt.instance().prot("Koordinaten koennen nur am Mac mit curl im Internet geholt werden");
    }
    else // Internetverfuegbar
    {
      String part4 = "&maxRows=" + (refKoordinaten ? "100" : "1") + "&style=SHORT&username=" + getGeonamesAccount();
      parm[3] = part1 + name + part2 + country + part3 + fuzzy + part4;
      for (final String element : fuzzyArray)
      {
        fuzzy = element;
        // The fuzzy values are compared as strings, not as numbers. That works here because every
        // entry has the form "1.0" or "0.x", so a minFuzzy like "0.8" stops the loop before
        // "0.75".
        if (fuzzy.compareTo(minFuzzy) < 0)
          break;
        parm[3] = part1 + name + part2 + country + part3 + fuzzy + part4;
        final String[] erg = FBefehl.aufrufBefehl("curl", parm);
        orte.clear();
        Breite = "";
        Laenge = "";
        NameFound = "";
        // zu kurze Antwort: naechste fuzzy versuchen
        if (erg.length < 6)
        {
          for (final String ergZeile : erg)
          {
            zeile = ergZeile.trim();
            if (zeile.indexOf("has been exceeded") > 0)
              FProt.instance().prot(zeile);
          }
          continue;
        }
        // Antwort z.B.: <geoname><name>..</name><lat>..</lat><lng>..</lng></geoname>
        for (final String ergZeile : erg)
        {
          zeile = ergZeile.trim();
          if (zeile.startsWith("<name>") && zeile.endsWith("</name>"))
          {
            NameFound = zeile.substring("<name>".length());
            NameFound = NameFound.substring(0, NameFound.indexOf("<"));
          }
          else if (zeile.startsWith("<lat>") && zeile.endsWith("</lat>"))
          {
            Breite = zeile.substring("<lat>".length());
            Breite = Breite.substring(0, Breite.indexOf("<"));
          }
          else if (zeile.startsWith("<lng>") && zeile.endsWith("</lng>"))
          {
            Laenge = zeile.substring("<lng>".length());
            Laenge = Laenge.substring(0, Laenge.indexOf("<"));
          }
          // With reference coordinates every "</geoname>" closes one hit: its distance to the
          // reference is computed in metres and the nearest hit is kept. A hit without lat or lng
          // leaves an empty string, and parseDouble then throws NumberFormatException out of the
          // method.
          if (refKoordinaten && zeile.startsWith("</geoname>"))
          {
            breite = Double.parseDouble(Breite);
            laenge = Double.parseDouble(Laenge);
            abstand = Math.round(Distance.distance(refBreite, refLaenge, breite, laenge, 'K', 6) * 1000);
            if (abstand < nearestAbstand)
            {
              nearestBreite = breite;
              nearestLaenge = laenge;
              nearestAbstand = abstand;
              neareastName = NameFound;
            }
            Breite = "";
            Laenge = "";
            NameFound = "";
          }
        }
        if (refKoordinaten)
        {
          if (nearestAbstand <= maxAbstand)
          {
            Breite = "" + nearestBreite;
            Laenge = "" + nearestLaenge;
            // The distance goes out in km with a decimal point, e.g. 12345 m -> "12.345".
            Abstand = "" + nearestAbstand / 1000.;
            NameFound = neareastName;
          }
          else
          {
            Breite = "";
            Laenge = "";
            Abstand = "";
            NameFound = "";
          }
        }
        else
          Abstand = "";
        // The first answer with enough lines ends the search, even if no hit lies within
        // maxAbstand. So fuzzy returns the value that produced the answer, or the last value
        // tried.
        break;
      }
    }
    // Result: latitude, longitude, the name searched for, the name found, the fuzzy used, and the
    // distance in km (empty without reference coordinates).
    return new String[] { Breite, Laenge, name, NameFound, fuzzy, Abstand };
  }

}

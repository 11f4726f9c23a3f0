/*
 * Provides static helpers for strings, string arrays, ArrayLists and String[][] tables: comparing
 * and diffing, searching, filtering and de-duplicating, converting between lists, arrays,
 * delimited lines and padded tables, cleaning text, regex or literal replacement, gzip
 * compression, hex dumps and shortening text to a width. Most overloads only fill in defaults and
 * delegate to one full version, so behaviour is defined in that last overload. The only shared
 * state is the lazily created singleton, and the few instance methods at the end just forward to
 * static ones. Several helpers change the array or list passed in, so callers that keep the input
 * must pass a copy. Comparison results and compression errors are written to the FProt log, and
 * sorting is delegated to FQuickSort.
 */
package de.dorrira.jfi.Uti;

import java.awt.FontMetrics;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.swing.JTextField;

/**
 * No method reads or writes instance state: besides the singleton field there are only static
 * helpers and four instance methods that forward to them.
 */
public class FString
  {

  /**
   * Set by instance() on its first call and kept from then on; no other method touches it.
   */
  private static FString instance = null;

  /**
   * Returns the entries of eins that have no whole-string equal in zwei (case-insensitive when
   * ignoreCase is set), in the order of eins.
   */
  public static ArrayList<String> arrayListEinsNichtInZwei(ArrayList<String> eins, ArrayList<String> zwei, boolean ignoreCase)
    {
    return arrayListSollNichtInIst(eins, zwei, ignoreCase);
    }

  public static ArrayList<String> arrayListSollInIst(ArrayList<String> soll, ArrayList<String> ist)
    {
    return arrayListSollInIst(soll, ist, false);
    }

  /**
   * Keeps each soll entry that StringInArrayList finds as a whole string in ist, so the order and
   * duplicates of soll are kept. Example: soll {"a","b","a"} and ist {"a"} give {"a","a"}. It
   * compares every soll entry against ist, so the cost grows with the product of both sizes.
   */
  public static ArrayList<String> arrayListSollInIst(ArrayList<String> soll, ArrayList<String> ist, boolean ignoreCase)
    {
    ArrayList<String> inIst = new ArrayList<String>();
    for (int i = 0; i < soll.size(); i++)
      {
      if (StringInArrayList(soll.get(i), ist, ignoreCase) == true)
        {
        inIst.add(soll.get(i));
        }
      }
    return inIst;
    }

  public static ArrayList<String> arrayListSollNichtInIst(ArrayList<String> soll, ArrayList<String> ist)
    {
    return arrayListSollNichtInIst(soll, ist, false);
    }

  /**
   * Complement of arrayListSollInIst. Example: soll {"a","B"} and ist {"b"} give {"a","B"}
   * case-sensitively and {"a"} with ignoreCase.
   */
  public static ArrayList<String> arrayListSollNichtInIst(ArrayList<String> soll, ArrayList<String> ist, boolean ignoreCase)
    {
    ArrayList<String> nichtInIst = new ArrayList<String>();
    for (int i = 0; i < soll.size(); i++)
      {
      if (StringInArrayList(soll.get(i), ist, ignoreCase) == false)
        {
        nichtInIst.add(soll.get(i));
        }
      }
    return nichtInIst;
    }

  public static String arrayListToString(ArrayList<String> aArrayList)
    {
    // Defaults: blank entries are kept and a tab goes between the entries.
    return (arrayListToString(aArrayList, false, "\t"));
    }

  public static String arrayListToString(ArrayList<String> aArrayList, boolean deleteLeerzeilen, String aTrennzeichen)
    {
    String aString = "";
    if (aArrayList.size() > 0)
      {
      // Blank entries are removed from the caller's list itself, so the caller sees the shortened
      // list afterwards. The inner while removes repeatedly at the same index because each removal
      // shifts the next entry into position i.
      if (deleteLeerzeilen == true)
        {
        for (int i = 0; i < aArrayList.size(); i++)
          {
          while ((i < aArrayList.size()) && (aArrayList.get(i).trim().length() == 0))
            {
            aArrayList.remove(i);
            }
          }
        }
      // Checked again because removing blanks can leave the list empty; the result is then "".
      if (aArrayList.size() > 0)
        {
        int i;
        // The loop stops before the last entry, so separators go only between entries. Example:
        // {"a","b","c"} with ";" gives "a;b;c" with no trailing separator.
        for (i = 0; i < aArrayList.size() - 1; i++)
          {
          aString = aString + aArrayList.get(i) + aTrennzeichen;
          }
        aString = aString + aArrayList.get(i);
        }
      }
    return aString;
    }

  public static String[] arrayListToStringArray(ArrayList<String> aArrayList)
    {
    return (arrayListToStringArray(aArrayList, false));
    }

  /**
   * Blank removal works on the caller's list as in arrayListToString; toArray then fills an array
   * sized to the entries that remain.
   */
  public static String[] arrayListToStringArray(ArrayList<String> aArrayList, boolean deleteLeerzeilen)
    {
    // Leerzeilen löschen
    if (deleteLeerzeilen == true)
      {
      for (int i = 0; i < aArrayList.size(); i++)
        {
        while ((i < aArrayList.size()) && (aArrayList.get(i).trim().length() == 0))
          {
          aArrayList.remove(i);
          }
        }
      }
    String[] aStringArray = new String[aArrayList.size()];
    aArrayList.toArray(aStringArray);
    return aStringArray;
    }

  /**
   * Finds the widest row first, then copies each row and pads the shorter ones with "". Example:
   * rows {"a"} and {"b","c"} give {{"a",""},{"b","c"}}; an empty list gives an array with no rows.
   */
  public static String[][] arrayListToTabelle(ArrayList<String[]> aArrayList)
    {
    int l = 0;
    int i;
    for (i = 0; i < aArrayList.size(); i++)
      {
      String[] Zeile = aArrayList.get(i);
      l = Math.max(l, Zeile.length);
      }
    String Ausgabe[][] = new String[aArrayList.size()][l];
    for (i = 0; i < aArrayList.size(); i++)
      {
      String[] Zeile = aArrayList.get(i);
      int j;
      for (j = 0; j < Zeile.length; j++)
        {
        Ausgabe[i][j] = Zeile[j];
        }
      for (int k = j; k < l; k++)
        {
        Ausgabe[i][k] = "";
        }
      }
    return Ausgabe;
    }

  /**
   * Pairs the two arrays position by position into two-column rows. Entries beyond the shorter
   * array are dropped and null becomes "". Example: {"a",null,"c"} and {"x","y"} give
   * {{"a","x"},{"","y"}}.
   */
  public static String[][] arraysToArray(String[] ein1, String[] ein2)
    {
    String[][] Ausgabe = new String[Math.min(ein1.length, ein2.length)][2];
    for (int i = 0; i < Ausgabe.length; i++)
      {
      if (ein1[i] == null)
        {
        Ausgabe[i][0] = "";
        }
      else
        {
        Ausgabe[i][0] = ein1[i];
        }
      if (ein2[i] == null)
        {
        Ausgabe[i][1] = "";
        }
      else
        {
        Ausgabe[i][1] = ein2[i];
        }
      }
    return Ausgabe;
    }

  public static String[][] arraysToArray(String[][] ein1, String[] ein2)
    {
    // The column count is taken from the first row of ein1 plus one for ein2, so ein1 needs at
    // least one row and every row used needs at least that many entries. The row count is the
    // smaller of the two lengths, and null cells become "".
    String[][] Ausgabe = new String[Math.min(ein1.length, ein2.length)][ein1[0].length + 1];
    for (int i = 0; i < Ausgabe.length; i++)
      {
      int j;
      for (j = 0; j < Ausgabe[i].length - 1; j++)
        {
        if (ein1[i][j] == null)
          {
          Ausgabe[i][j] = "";
          }
        else
          {
          Ausgabe[i][j] = ein1[i][j];
          }
        }
      j = Ausgabe[i].length - 1;
      if (ein2[i] == null)
        {
        Ausgabe[i][j] = "";
        }
      else
        {
        Ausgabe[i][j] = ein2[i];
        }
      }
    return Ausgabe;
    }

  /**
   * Clears and refills the map passed in, maps each string to its index and returns that same map.
   * With duplicates the later index wins: {"a","b","a"} gives a=2 and b=1.
   */
  public static HashMap<String, Integer> arrayToHashMap(String[] array, HashMap<String, Integer> prim)
    {
    prim.clear();
    for (int i = 0; i < array.length; i++)
      {
      prim.put(array[i], new Integer(i));
      }
    return prim;
    }

  /**
   * With lowerCase false the input array itself is returned, not a copy; with true a new array of
   * lower-cased entries is built.
   */
  public static String[] arrayToLowerCase(String[] array, boolean lowerCase)
    {
    String[] ret_array = new String[array.length];
    if (lowerCase == true)
      {
      for (int i = 0; i < array.length; i++)
        {
        ret_array[i] = array[i].toLowerCase();
        }
      }
    if (lowerCase == false)
      {
      ret_array = array;
      }
    return ret_array;
    }

  /**
   * Drops every character of str that appears anywhere in chars; the order of chars does not
   * matter. Example: ("a-b_c", "-_") gives "abc".
   */
  public static String clearCharsInString(String str, String chars)
    {
    String aus = "";
    for (int i = 0; i < str.length(); i++)
      {
      boolean charOK = true;
      for (int j = 0; j < chars.length(); j++)
        {
        if (str.charAt(i) == chars.charAt(j))
          {
          charOK = false;
            break;
          }
        }
      aus = aus + ((charOK == true) ? str.substring(i, i + 1) : "");
      }
    return aus;
    }

  public static String clearString(String str)
    {
    // Default: ASCII letters and digits stay and every other character becomes a blank.
    return (clearString(str, ' ', false, false, false, null, null));
    }

  public static String clearString(String str, boolean nurAlpha)
    {
    // With nurAlpha only the ASCII letters stay; digits and all other characters become blanks.
    return (clearString(str, ' ', false, nurAlpha, false, null, null));
    }

  /**
   * Builds the set of allowed characters, then walks str once: allowed characters are copied and
   * every other one becomes ersetzenMitIn, or is dropped when nichtErsetzen is set. Letters here
   * mean A-Z and a-z only, so umlauts and other accented letters count as not allowed. A null str
   * gives "".
   */
  public static String clearString(String str, char ersetzenMitIn, boolean nichtErsetzen, boolean nurAlphabetisch, boolean nurNumerisch,
    String zusaetzlichGueltig, String zusaetzlichUngueltig)
    {
    String aus = "";
    if (str != null)
      {
      String alpha = "ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "abcdefghijklmnopqrstuvwxyz";
      String num = "0123456789";
      String check = "";
      String ersetzenMit = (nichtErsetzen == true) ? "" : Character.toString(ersetzenMitIn);
      // nurAlphabetisch takes precedence when both flags are set; with neither flag letters and
      // digits are allowed.
      if (nurAlphabetisch == true)
        {
        check = "ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "abcdefghijklmnopqrstuvwxyz";
        }
      else if (nurNumerisch == true)
        {
        check = "0123456789";
        }
      else
        {
        check = "ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "abcdefghijklmnopqrstuvwxyz" + "0123456789";
        }
      if ((zusaetzlichGueltig != null) && (zusaetzlichGueltig.length() > 0))
        {
        check = check + zusaetzlichGueltig;
        }
      // The invalid characters are removed after the extra valid ones were added, so a character
      // named in both lists is not allowed.
      if ((zusaetzlichUngueltig != null) && (zusaetzlichUngueltig.length() > 0))
        {
        check = clearCharsInString(check, zusaetzlichUngueltig);
        }
      for (int i = 0; i < str.length(); i++)
        {
        char testChar = str.charAt(i);
        boolean charOK = false;
        for (int j = 0; j < check.length(); j++)
          {
          if (testChar == check.charAt(j))
            {
            charOK = true;
              break;
            }
          }
        // Example: "a-b!" with '_' and no flags gives "a_b_"; with nichtErsetzen set it gives
        // "ab".
        aus = aus + ((charOK == true) ? str.substring(i, i + 1) : ersetzenMit);
        }
      }
    return aus;
    }

  public static String clearString(String str, char ersetzenMit, String zusaetzlichGueltig, String zusaetzlichUngueltig)
    {
    // Replaces with the given character and allows letters and digits plus the extras, minus the
    // characters in zusaetzlichUngueltig.
    return (clearString(str, ersetzenMit, false, false, false, zusaetzlichGueltig, zusaetzlichUngueltig));
    }

  public static String[] clearStringArray(String[] array)
    {
    // Default: letters and digits stay, everything else becomes a blank, in every entry.
    return (clearStringArray(array, ' ', false, false, false, null, null));
    }

  public static String[] clearStringArray(String[] array, char ersetzenMit)
    {
    return (clearStringArray(array, ersetzenMit, false, false, false, null, null));
    }

  /**
   * Applies clearString to every entry and stores the results in a new array of the same length; a
   * null entry becomes "", since clearString returns that for null.
   */
  public static String[] clearStringArray(String[] array, char ersetzenMit, boolean nichtErsetzen, boolean nurAlphabetisch, boolean nurNumerisch,
    String zusaetzlichGueltigIn, String ungueltigIn)
    {
    String[] aus = new String[array.length];
    for (int i = 0; i < array.length; i++)
      {
      aus[i] = clearString(array[i], ersetzenMit, nichtErsetzen, nurAlphabetisch, nurNumerisch, zusaetzlichGueltigIn, ungueltigIn);
      }
    return aus;
    }

  public static String[] clearStringArray(String[] array, char ersetzenMit, String zusaetzlichGueltig)
    {
    // Replaces with ersetzenMit and also allows the characters of zusaetzlichGueltig; nothing is
    // removed from the allowed set.
    return (clearStringArray(array, ersetzenMit, false, false, false, zusaetzlichGueltig, null));
    }

  /**
   * The lists are equal only when they have the same size and every pair of entries at the same
   * index compares as 0. The scan stops at the first difference and logs it via FProt with a
   * 1-based row number and both values; a size mismatch is logged with both sizes.
   */
  public static boolean compareArrayLists(ArrayList<String> ein1, ArrayList<String> ein2)
    {
    FProt fProt = FProt.instance();
    boolean RC = true;
    if (ein1.size() == ein2.size())
      {
      for (int i = 0; i < ein1.size(); i++)
        {
        if (ein1.get(i).compareTo(ein2.get(i)) != 0)
          {
          RC = false;
          fProt.prot("Ungleichheit in Zeile: " + (i + 1) + ", Tab1: " + ein1.get(i) + ", Tab2: " + ein2.get(i), 1);
            break;
          }
        }
      }
    else
      {
      RC = false;
      fProt.prot("Anzahl ungleich, Tab1: " + ein1.size() + ", Tab2: " + ein2.size(), 1);
      }
    return RC;
    }

  public static boolean compareArrays(String[] ein1, String[] ein2, boolean vorherSortieren)
    {
    // Compares from position 0, so no leading entries are skipped.
    return compareArrays(ein1, ein2, 0, vorherSortieren);
    }

  /**
   * Works on copies of both arrays, so sorting never reorders the caller's arrays. With
   * vorherSortieren both copies are passed through FQuickSort first, which makes the result
   * independent of the original order. Positions before skip are not compared (a negative skip
   * counts as 0), and the logged position is 0-based, unlike the row number in compareArrayLists.
   */
  public static boolean compareArrays(String[] ein1, String[] ein2, int skip, boolean vorherSortieren)
    {
    FProt fProt = FProt.instance();
    FQuickSort fQuickSort = FQuickSort.instance();
    boolean RC = true;
    if (ein1.length == ein2.length)
      {
      String[] vgl1 = new String[ein1.length];
      String[] vgl2 = new String[ein2.length];
      int i = 0;
      while (i < ein1.length)
        {
        vgl1[i] = new String(ein1[i]);
        vgl2[i] = new String(ein2[i]);
        i++;
        }
      if (vorherSortieren == true)
        {
        vgl1 = fQuickSort.quickSort(vgl1, true, true);
        vgl2 = fQuickSort.quickSort(vgl2, true, true);
        }
      for (i = Math.max(skip, 0); i < vgl1.length; i++)
        {
        if (vgl1[i].compareTo(vgl2[i]) != 0)
          {
          RC = false;
          fProt.prot("Ungleichheit an Position: " + (i) + ", Tab1: " + vgl1[i] + ", Tab2: " + vgl2[i], 1);
            break;
          }
        }
      }
    else
      {
      RC = false;
      fProt.prot("Anzahl ungleich, Tab1: " + ein1.length + ", Tab2: " + ein2.length, 1);
      }
    return RC;
    }

  public static boolean compareArrrays(String[] org, String[] check)
    {
    // Compares position by position without sorting first.
    return compareArrrays(org, check, false);
    }

  /**
   * Equal means the same length and equal entries at every position; two empty arrays are equal.
   * With sortiert both arrays are passed through FQuickSort.quickSort before the comparison.
   */
  public static boolean compareArrrays(String[] orgIn, String[] checkIn, boolean sortiert)
    {
    boolean ok = false;
    if (orgIn.length == checkIn.length)
      {
      if (orgIn.length == 0)
        {
        ok = true;
        }
      else
        {
        String[] org = (sortiert == true) ? FQuickSort.instance().quickSort(orgIn) : orgIn;
        String[] check = (sortiert == true) ? FQuickSort.instance().quickSort(checkIn) : checkIn;
        int i;
        // The loop body is empty: the condition advances i while the entries match, so i reaches
        // check.length only when no position differs.
        for (i = 0; (i < check.length) && (org[i].compareTo(check[i]) == 0); i++)
          {
          ;
          }
        if (i == check.length)
          {
          ok = true;
          }
        }
      }
    return ok;
    }

  /**
   * This method compresses the given String.
   *
   * @param str String to compress
   *
   * @return compressed String as byte array
   */
  public static byte[] compress(String str)
    {
    // A null or empty input gives null, not an empty byte array.
    byte[] Ausgabe = null;
    if ((str != null) && (str.length() != 0))
      {
      final ByteArrayOutputStream obj = new ByteArrayOutputStream();
      try
        {
        final GZIPOutputStream gzip = new GZIPOutputStream(obj);
        // UTF-8 here matches the reader in decompress, so compress and decompress round-trip.
        gzip.write(str.getBytes("UTF-8"));
        // close must run before toByteArray below: closing finishes the gzip stream and writes its
        // trailer, without which the bytes do not form a complete gzip stream.
        gzip.close();
        }
      catch (final Exception e)
        {
        FProt.instance().prot("Fehler bei Compress von: " + str);
        }
      Ausgabe = obj.toByteArray();
      }
    return Ausgabe;
    }

  public static String[][] convertArrayListToTabelle(ArrayList<String[]> Eingabe)
    {
    // Keeps the row arrays as they are, without padding or copying, so the rows may differ in
    // length.
    String[][] aStringArray = new String[Eingabe.size()][];
    return Eingabe.toArray(aStringArray);
    }

  public static String[] convertStringArrayFromCharset(String[] ein, String charset)
    {
    // Converts each entry with convertStringFromCharset into a new array; null entries stay null.
    String[] aus = new String[ein.length];
    for (int i = 0; i < ein.length; i++)
      {
      aus[i] = convertStringFromCharset(ein[i], charset);
      }
    return aus;
    }

  public static String[][] convertStringArrayToTabelle(String[] Eingabe, int AnzahlSpalten, boolean anzahlSpaltenBegrenzt)
    {
    // Defaults: tab as separator and as the additional separator, and no text delimiter.
    return (convertStringArrayToTabelle(Eingabe, AnzahlSpalten, anzahlSpaltenBegrenzt, "\t", "\t", ""));
    }

  /**
   * Splits each line into fields with the separator and builds a table whose rows are padded with
   * "" to a common column count. When anzahlSpaltenBegrenzt is false, anzahlSpalten is only a
   * minimum and the widest line decides; otherwise it is the exact count.
   */
  public static String[][] convertStringArrayToTabelle(String[] Eingabe, int anzahlSpalten, boolean anzahlSpaltenBegrenzt, String Trennzeichen,
    String ZusaetzlichesTrennzeichen, String Textbegrenzung)
    {
    int AnzahlSpalten = anzahlSpalten;
    // Only in this first pass, and only when the column count is not fixed, is
    // ZusaetzlichesTrennzeichen replaced by Trennzeichen. The replacement is written back into the
    // caller's array, so the second pass and the caller both see the changed lines. With a fixed
    // count, fields past the limit are dropped and the additional separator is left as it is.
    if (anzahlSpaltenBegrenzt == false)
      {
      for (int i = 0; i < Eingabe.length; i++)
        {
        if (ZusaetzlichesTrennzeichen.length() > 0)
          {
          Eingabe[i] = Eingabe[i].replace(ZusaetzlichesTrennzeichen, Trennzeichen);
          }
        // split treats Trennzeichen as a regular expression and drops trailing empty fields, so
        // "a\tb\t\t" counts as two columns.
        String[] Split = Eingabe[i].split(Trennzeichen);
        AnzahlSpalten = Math.max(Split.length, AnzahlSpalten);
        }
      }
    String[][] Ausgabe = new String[Eingabe.length][AnzahlSpalten];
    for (int i = 0; i < Eingabe.length; i++)
      {
      String[] Split = Eingabe[i].split(Trennzeichen);
      int j;
      // Example: lines "a\tb" and "c" with column count 0 give two columns and the rows {"a","b"}
      // and {"c",""}.
      for (j = 0; (j < Split.length) && (j < AnzahlSpalten); j++)
        {
        if (Textbegrenzung.length() > 0)
          {
          // fTrim removes one delimiter from each end of the field, so "\"x\"" becomes x when the
          // delimiter is a double quote.
          Ausgabe[i][j] = fTrim(Split[j], Textbegrenzung);
          }
        else
          {
          Ausgabe[i][j] = Split[j];
          }
        }
      for (j = Split.length; j < AnzahlSpalten; j++)
        {
        Ausgabe[i][j] = "";
        }
      }
    return Ausgabe;
    }

  public static String[][] convertStringArrayToTabelle(String[] Eingabe, int anzahlSpalten, String Trennzeichen)
    {
    // Passes no additional separator, so the lines are split on Trennzeichen only.
    return convertStringArrayToTabelle(Eingabe, anzahlSpalten, Trennzeichen, "");
    }

  public static String[][] convertStringArrayToTabelle(String[] Eingabe, int anzahlSpalten, String Trennzeichen, String ZusaetzlichesTrennzeichen)
    {
    // Passes no text delimiter, so the fields are kept as split.
    return convertStringArrayToTabelle(Eingabe, anzahlSpalten, Trennzeichen, ZusaetzlichesTrennzeichen, "");
    }

  public static String[][] convertStringArrayToTabelle(String[] Eingabe, int anzahlSpalten, String Trennzeichen, String ZusaetzlichesTrennzeichen,
    String Textbegrenzung)
    {
    // The column count is only a minimum here: rows are widened to the widest line.
    return convertStringArrayToTabelle(Eingabe, anzahlSpalten, false, Trennzeichen, ZusaetzlichesTrennzeichen, Textbegrenzung);
    }

  public static String[][] convertStringArrayToTabelle(String[] Eingabe, String Trennzeichen, String ZusaetzlichesTrennzeichen)
    {
    // Column count 0 lets the widest line alone set the number of columns.
    return convertStringArrayToTabelle(Eingabe, 0, Trennzeichen, ZusaetzlichesTrennzeichen);
    }

  /**
   * Re-decodes the bytes of ein, encoded with the platform default charset, as the given charset.
   * An unknown charset name makes the constructor throw, and the empty catch then leaves the
   * unchanged copy. A null ein gives null.
   */
  public static String convertStringFromCharset(String ein, String charset)
    {
    String aus = (ein == null) ? null : new String(ein);
    if (ein != null)
      try
        {
        aus = new String(ein.getBytes(), charset);
        }
      catch (Exception defaultException)
        {
        }
    return aus;
    }

  public static ArrayList<String[]> convertTabelleToArrayList(String[][] Eingabe)
    {
    // The rows are added as they are, not copied, so later changes to a row show up in both
    // structures.
    ArrayList<String[]> Ausgabe = new ArrayList<String[]>();
    for (int i = 0; i < Eingabe.length; i++)
      {
      Ausgabe.add(Eingabe[i]);
      }
    return Ausgabe;
    }

  public static String[] convertTabelleToStringArray(String[][] Eingabe)
    {
    return convertTabelleToStringArray(Eingabe, "\t");
    }

  /**
   * Joins the cells of each row with Trennzeichen; every row needs at least one cell, and null
   * cells come out as "null" through string concatenation.
   */
  public static String[] convertTabelleToStringArray(String[][] Eingabe, String Trennzeichen)
    {
    String Ausgabe[] = new String[Eingabe.length];
    for (int i = 0; i < Eingabe.length; i++)
      {
      Ausgabe[i] = Eingabe[i][0];
      for (int j = 1; j < Eingabe[i].length; j++)
        {
        Ausgabe[i] = Ausgabe[i] + Trennzeichen + Eingabe[i][j];
        }
      }
    return Ausgabe;
    }

  public static String convertUmlaute(String ein)
    {
    // Without logging each byte.
    return convertUmlaute(ein, false);
    }

  /**
   * Walks the bytes of ein with two bytes of look-ahead and rebuilds umlauts and the sharp s from
   * their UTF-8 byte sequences, both in precomposed form and as a base letter followed by a
   * combining mark. Java bytes are signed, so all bytes at or above 0x80 are negative; such bytes
   * are dropped unless they start a recognised sequence, so other non-ASCII text is lost. With
   * show each byte and its look-ahead are logged. A null input gives "".
   */
  public static String convertUmlaute(String ein, boolean show)
    {
    String aus = "";
    if (ein != null)
      {
      // getBytes uses the platform default charset, so the sequences below are matched only when
      // that charset produces UTF-8 bytes.
      byte[] b = ein.getBytes();
      byte plus1 = 0;
      byte plus2 = 0;
      String buchstabe = "";
      boolean buchstabeUmgesetzt = false;
      // Column 0 holds the decimal byte value of the base letter as text, column 1 the resulting
      // character; the row is found with findFirstString.
      String[][] Umlaute =
        { { "65", "\u00c4" }, // Ä
            { "79", "\u00d6" }, // Ö
            { "85", "\u00dc" }, // Ü
            { "97", "\u00e4" }, // ä
            { "111", "\u00f6" }, // ö
            { "117", "\u00fc" }, // ü
        };
      for (int i = 0; i < b.length; i++)
        {
        buchstabe = new StringBuilder().append((char) b[i]).toString();
        // Past the end the look-ahead is 0, which matches none of the tested patterns.
        plus1 = (i < b.length - 1) ? b[i + 1] : 0;
        plus2 = (i < b.length - 2) ? b[i + 2] : 0;
        if (show)
          {
          FProt.instance().prot(i + " " + buchstabe + " " + b[i] + " " + plus1 + " " + plus2);
          }
        buchstabeUmgesetzt = false;
        // Grundbuchstabe gefolgt von kombinierendem Trema (UTF-8: CC 88)
        if ((b[i] > 0) && (plus1 == -52) && (plus2 == -120))
          {
          try
            {
            // findFirstString searches for the base byte as a substring of column 0. For a letter
            // with no row the result is -1, the array access throws, and the catch leaves the
            // plain letter with buchstabeUmgesetzt false. The two combining bytes are negative and
            // are dropped in their own iterations.
            buchstabe = Umlaute[findFirstString(Umlaute, 0, new StringBuilder().append(b[i]).toString())][1];
            buchstabeUmgesetzt = true;
            }
          catch (final Exception e)
            {
            }
          }
        if ((b[i] == -61) && (plus1 == -97))
          {
          buchstabe = "\u00df"; // ß
          buchstabeUmgesetzt = true;
          }
        // Bereits zusammengesetzte Umlaute (UTF-8: C3 84/96/9C/A4/B6/BC)
        if ((b[i] == -61) && ((plus1 == -124) || (plus1 == -106) || (plus1 == -100) || (plus1 == -92) || (plus1 == -74) || (plus1 == -68)))
          {
          // Rebuilds the character from the low six bits of the second byte plus 0xC0. Example:
          // plus1 -124 is 0x84, 0x84 & 0x3F is 0x04, and 0xC0 + 0x04 is 0xC4, the first umlaut of
          // the table above.
          buchstabe = Character.toString((char) (0xC0 + (plus1 & 0x3F)));
          buchstabeUmgesetzt = true;
          }

        // The lead byte of a sequence is negative, so it is appended only because the flag was
        // set; the byte after it is negative as well and is skipped in its own iteration.
        if ((b[i] > 0) || (buchstabeUmgesetzt == true))
          {
          aus = aus + buchstabe;
          }
        }
      }
    return aus;
    }

  public static String[] copyStringArray(String[] ein)
    {
    // Both the array and every entry are new objects.
    String[] aus = new String[ein.length];
    for (int i = 0; i < ein.length; i++)
      {
      aus[i] = new String(ein[i]);
      }
    return aus;
    }

  /**
   * Resizes to anzahlZeilen entries, but never fewer than one, sharing the entries that are kept
   * and padding with "". Examples: {"a","b","c"} with 2 gives {"a","b"}, {"a"} with 3 gives
   * {"a","",""}, and any array with 0 gives one entry.
   */
  public static String[] copyStringArray(String[] eingabe, int anzahlZeilen)
    {
    String[] ausgabe = new String[Math.max(1, anzahlZeilen)];
    if (ausgabe.length <= eingabe.length)
      {
      for (int i = 0; i < ausgabe.length; i++)
        {
        ausgabe[i] = eingabe[i];
        }
      }
    else
      {
      for (int i = 0; i < eingabe.length; i++)
        {
        ausgabe[i] = eingabe[i];
        }
      for (int i = eingabe.length; i < ausgabe.length; i++)
        {
        ausgabe[i] = "";
        }
      }
    return (ausgabe);
    }

  public static String[][] copyTabelle(String[][] ein)
    {
    // Copies each row with copyStringArray, so neither the rows nor the outer array are shared
    // with the input.
    String[][] aus = new String[ein.length][];
    for (int i = 0; i < ein.length; i++)
      {
      aus[i] = copyStringArray(ein[i]);
      }
    return aus;
    }

  /**
   * Counts exact char matches; an empty string gives 0.
   */
  public static int countChar(String s, char c)
    {
    int count = 0;
    for (int i = 0; i < s.length(); i++)
      {
      if (s.charAt(i) == c)
        {
        count++;
        }
      }
    return (count);
    }

  /**
   * Tests every start position, so overlapping matches all count: "aaa" with "aa" gives 2. An
   * empty sea matches at all length + 1 positions, and a sea longer than s gives 0.
   */
  public static int countString(String s, String sea)
    {
    int count = 0;
    for (int i = 0; i < s.length() - sea.length() + 1; i++)
      {
      if (s.substring(i, i + sea.length()).compareTo(sea) == 0)
        {
        count++;
        }
      }
    return count;
    }

  /**
   * This method decompresses the given String.
   *
   * @param compressed byte-array to decompress
   * @return decompressed String
   */

  public static String decompress(byte[] compressed)
    {
    // Returns "" for null or empty input. Bytes without the gzip header are turned into text with
    // the platform default charset without decompressing, while gzip bytes are read as UTF-8, the
    // charset compress writes. After a read error the message is logged and the text read so far
    // is returned.
    String outStr = "";
    if ((compressed != null) && (compressed.length != 0))
      {
      if (isCompressed(compressed))
        {
        try
          {
          final GZIPInputStream gis = new GZIPInputStream(new ByteArrayInputStream(compressed));
          final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(gis, "UTF-8"));
          String line;
          // The characters are read as they are, so line breaks in the compressed text are kept.
          final char[] puffer = new char[4096];
          int gelesen;
          // Reads in blocks of up to 4096 characters until read returns -1 at the end of the
          // stream.
          while ((gelesen = bufferedReader.read(puffer)) != -1)
            {
            outStr += new String(puffer, 0, gelesen);
            }
          }
        catch (final Exception e)
          {
          FProt.instance().prot("Fehler bei Compress von: " + compressed.toString());
          }
        }
      else
        {
        outStr = new String(compressed);
        }
      }
    return outStr;
    }

  /**
   * Keeps only entries that are not blank after trim, and stores them trimmed.
   */
  public static String[] deleteBlanksStringArray(String[] StringArray)
    {
    ArrayList<String> aArrayList = new ArrayList<String>();
    for (int i = 0; i < StringArray.length; i++)
      {
      if (StringArray[i].trim().length() > 0)
        {
        aArrayList.add(StringArray[i].trim());
        }
      }
    return arrayListToStringArray(aArrayList);
    }

  public static String[] deleteDoppelte(String[] ein)
    {
    // Starts at element 0 and compares ignoring case, because it goes through the overload below
    // that sets ignoreCase to true.
    return deleteDoppelte(ein, 0);
    }

  public static String[] deleteDoppelte(String[] ein, boolean ignoreCase)
    {
    // Starts at element 0 and uses the given case mode.
    return deleteDoppelte(ein, 0, ignoreCase);
    }

  public static String[] deleteDoppelte(String[] ein, int abElement)
    {
    // Defaults to case-insensitive comparison.
    return deleteDoppelte(ein, abElement, true);
    }

  /**
   * Works on the caller's array: each later duplicate is overwritten with "", and these blanks
   * stay there afterwards. Only entries from abElement on serve as references, but the result
   * drops every empty entry, including ones that were empty before. Example: {"A","b","a",""} with
   * ignoreCase gives {"A","b"} and leaves the caller's array as {"A","b","",""}.
   */
  public static String[] deleteDoppelte(String[] ein, int abElement, boolean ignoreCase)
    {
    for (int i = abElement; i < ein.length - 1; i++)
      {
      for (int j = i + 1; j < ein.length; j++)
        {
        // Empty references are skipped, which also covers entries that earlier rounds blanked.
        if (ein[i].length() > 0)
          {
          if (ignoreCase == true)
            {
            if (ein[i].compareToIgnoreCase(ein[j]) == 0)
              {
              ein[j] = "";
              }
            }
          else
            {
            if (ein[i].compareTo(ein[j]) == 0)
              {
              ein[j] = "";
              }
            }
          }
        }
      }
    // Counts the non-empty entries first, so the result array gets the exact size before the copy.
    int j = 0;
    for (int i = 0; i < ein.length; i++)
      {
      if (ein[i].length() > 0)
        {
        j++;
        }
      }
    String aus[] = new String[j];
    j = 0;
    for (int i = 0; i < ein.length; i++)
      {
      if (ein[i].length() > 0)
        {
        aus[j++] = ein[i];
        }
      }
    return aus;
    }

  /**
   * Removes every entry that equals toDelete as a whole string; the result is a new array in the
   * original order.
   */
  public static String[] deleteStringFromArray(String[] ein, String toDelete, boolean ignoreCase)
    {
    ArrayList<String> Ausgabe = new ArrayList<String>();
    for (String element : ein)
      {
      if (ignoreCase == true)
        {
        if (element.compareToIgnoreCase(toDelete) != 0)
          {
          Ausgabe.add(element);
          }
        }
      else
        {
        if (element.compareTo(toDelete) != 0)
          {
          Ausgabe.add(element);
          }
        }
      }
    return arrayListToStringArray(Ausgabe);
    }

  /**
   * Removes every entry that starts with toDelete; with ignoreCase both sides are upper-cased
   * first. Example: {"abc","Abd","x"} with "ab" and ignoreCase gives {"x"}.
   */
  public static String[] deleteStringStammFromArray(String[] ein, String toDelete, boolean ignoreCase)
    {
    ArrayList<String> Ausgabe = new ArrayList<String>();
    String vgl = (ignoreCase == true) ? toDelete.toUpperCase() : toDelete;
    for (String element : ein)
      {
      if (ignoreCase == true)
        {
        if (element.toUpperCase().startsWith(vgl) == false)
          {
          Ausgabe.add(element);
          }
        }
      else
        {
        if (element.startsWith(toDelete) == false)
          {
          Ausgabe.add(element);
          }
        }
      }
    return arrayListToStringArray(Ausgabe);
    }

  /**
   * Removes every entry that contains toDelete anywhere, upper-casing both sides when ignoring
   * case. Example: {"xaby","c"} with "ab" gives {"c"}.
   */
  public static String[] deleteStringTeilFromArray(String[] ein, String toDelete, boolean ignoreCase)
    {
    ArrayList<String> Ausgabe = new ArrayList<String>();
    String vgl = (ignoreCase == true) ? toDelete.toUpperCase() : toDelete;
    for (String element : ein)
      {
      if (ignoreCase == true)
        {
        if (element.toUpperCase().indexOf(vgl) < 0)
          {
          Ausgabe.add(element);
          }
        }
      else
        {
        if (element.indexOf(vgl) < 0)
          {
          Ausgabe.add(element);
          }
        }
      }
    return arrayListToStringArray(Ausgabe);
    }

  public static String ersetzeTeilString(String ein, String finde, String ersetze)
    {
    // A replacement that contains finde would be found again in every pass, so one pass is used.
    return ersetzeTeilString(ein, finde, ersetze, ersetze.contains(finde) ? 0 : 10);
    }

  public static String[] ersetzeTeilString(String[] ein, String finde, String ersetze)
    {
    String aus[] = ein;
    // When finde starts with ersetze or ersetze contains finde, repeated passes could keep growing or
    // shrinking the text. In that case a single pass is used (repeat 0). The result array is the
    // input array itself, so the caller's array is overwritten in place.
    int repeat = (finde.startsWith(ersetze) || ersetze.contains(finde)) ? 0 : 10;
    for (int i = 0; i < aus.length; i++)
      {
      aus[i] = ersetzeTeilString(ein[i], finde, ersetze, repeat);
      }
    return aus;
    }

  /**
   * Treats finde as a regular expression and ersetze as a regex replacement, so "$" and "\" in
   * ersetze have special meaning. replaceAll runs anzahl + 1 times so that replacements which
   * create new matches are replaced again. With the default of 10 that means 11 passes; the
   * String and String[] versions use 0 (one pass) when ersetze contains finde.
   */
  public static String ersetzeTeilString(String ein, String finde, String ersetze, int anzahl)
    {
    // Works on a copy, so a failure midway leaves nothing half-changed for the caller except the
    // returned text.
    String aus = new String(ein);
    boolean patternProblem = false;
    // An empty finde returns the text unchanged.
    if (finde.isEmpty() == false)
      {
      try
        {
        final Pattern pattern = Pattern.compile(finde);
        // Example: "aaaa" with finde "aa", ersetze "a" and anzahl 10: the first pass gives "aa",
        // the second "a", and the remaining passes find no match.
        for (int i = 0; i <= anzahl; i++)
          {
          final Matcher matcher = pattern.matcher(aus);
          aus = matcher.replaceAll(ersetze);
          }
        }
      catch (final Exception e)
        {
        patternProblem = true;
        }
      // Kein gueltiger regulaerer Ausdruck: woertlich ersetzen
      if (patternProblem == true)
        {
        // Reached when finde is not a valid pattern or replaceAll rejects ersetze. The text is
        // then replaced literally, and the search continues after the inserted text so that it is
        // not scanned again. Example: "x[y" with "[" and "-" gives "x-y".
        int findeIndex = aus.indexOf(finde);
        while (findeIndex >= 0)
          {
          aus = aus.substring(0, findeIndex) + ersetze + aus.substring(findeIndex + finde.length());
          findeIndex = aus.indexOf(finde, findeIndex + ersetze.length());
          }
        }
      }
    return aus;
    }

  /**
   * Upper-cases only the first character and leaves the rest as it is; "" stays "".
   */
  public static String ersteBuchstabeGross(String ein)
    {
    String aus = ein;
    if (ein.length() > 0)
      {
      aus = ein.substring(0, 1).toUpperCase() + ein.substring(1);
      }
    return aus;
    }

  /**
   * Lower-cases only the first character; "" stays "".
   */
  public static String ersteBuchstabeKlein(String ein)
    {
    String aus = ein;
    if (ein.length() > 0)
      {
      aus = ein.substring(0, 1).toLowerCase() + ein.substring(1);
      }
    return aus;
    }

  /**
   * Keeps the entries that do not contain suche; with ignoreCase both sides are upper-cased.
   */
  public static String[] excludedStrings(String[] ein, String suche, boolean ignoreCase)
    {
    ArrayList<String> found = new ArrayList<String>();
    for (String element : ein)
      {
      if (ignoreCase == true)
        {
        if (element.toUpperCase().indexOf(suche.toUpperCase()) < 0)
          {
          found.add(element);
          }
        }
      else
        {
        if (element.indexOf(suche) < 0)
          {
          found.add(element);
          }
        }
      }
    return arrayListToStringArray(found);
    }

  /**
   * Truncates to anzahl entries or pads with "" up to it. Example: {"a"} with 3 gives {"a","",""}.
   */
  public static String[] expandArray(String[] array, int anzahl)
    {
    String[] out = new String[anzahl];
    for (int i = 0; i < Math.min(out.length, array.length); i++)
      {
      out[i] = array[i];
      }
    for (int i = Math.min(out.length, array.length); i < out.length; i++)
      {
      out[i] = "";
      }
    return out;
    }

  public static String[] expandArray(String[] array, String expand1, String expand2, String expand3, String expand4, String expand5)
    {
    // Appends the given values at the end of the array.
    return expandArrayAtPos(array, array.length, expand1, expand2, expand3, expand4, expand5);
    }

  public static String[] expandArrayAtBeginn(String[] array, String expand1, String expand2, String expand3, String expand4, String expand5)
    {
    // Inserts the given values in front of the first entry.
    return expandArrayAtPos(array, 0, expand1, expand2, expand3, expand4, expand5);
    }

  public static String[] expandArrayAtPos(String[] array, int pos, String expand1, String expand2, String expand3, String expand4, String expand5)
    {
    FMath.instance();
    int Anzahl = 0;
    // pos is passed through FMath.checkRange with the bounds 0 and array.length before it is used
    // as the insertion index.
    int Pos = FMath.checkRange(pos, 0, array.length);
    String[] Eingabe = new String[5];
    // Only the leading run of non-null values is inserted: the first null ends it. Example: "x",
    // null, "y" inserts only "x".
    if (expand1 != null)
      {
      Eingabe[0] = expand1;
      if (expand2 == null)
        {
        Anzahl = 1;
        }
      else
        {
        Eingabe[1] = expand2;
        if (expand3 == null)
          {
          Anzahl = 2;
          }
        else
          {
          Eingabe[2] = expand3;
          if (expand4 == null)
            {
            Anzahl = 3;
            }
          else
            {
            Eingabe[3] = expand4;
            if (expand5 == null)
              {
              Anzahl = 4;
              }
            else
              {
              Eingabe[4] = expand5;
              Anzahl = 5;
              }
            }
          }
        }
      }
    String[] Ausgabe = new String[array.length + Anzahl];
    for (int i = 0; i < Pos; i++)
      {
      Ausgabe[i] = array[i];
      }
    for (int i = 0; i < Anzahl; i++)
      {
      Ausgabe[Pos + i] = Eingabe[i];
      }
    // Entries from Pos on move right by Anzahl. Example: {"a","b"} with pos 1 and "x", "y" gives
    // {"a","x","y","b"}.
    for (int i = Pos; i < array.length; i++)
      {
      Ausgabe[Anzahl + i] = array[i];
      }
    return Ausgabe;
    }

  public static int findFirstString(ArrayList<String> ein, String suche)
    {
    return findFirstString(ein, suche, false);
    }

  /**
   * Returns the index of the first entry that contains suche, or -1; with ignoreCase both sides
   * are upper-cased.
   */
  public static int findFirstString(ArrayList<String> ein, String suche, boolean ignoreCase)
    {
    int found = -1;
    for (int i = 0; i < ein.size(); i++)
      {
      if (ignoreCase == true)
        {
        if (ein.get(i).toUpperCase().indexOf(suche.toUpperCase()) >= 0)
          {
          found = i;
            break;
          }
        }
      else
        {
        if (ein.get(i).indexOf(suche) >= 0)
          {
          found = i;
            break;
          }
        }
      }
    return found;
    }

  public static int findFirstString(ArrayList<String> ein, String suche, String sucheZusatz)
    {
    return findFirstString(ein, suche, sucheZusatz, false);
    }

  /**
   * An entry matches only when it contains both suche and sucheZusatz, in any order.
   */
  public static int findFirstString(ArrayList<String> ein, String suche, String sucheZusatz, boolean ignoreCase)
    {
    int found = -1;
    for (int i = 0; i < ein.size(); i++)
      {
      if (ignoreCase == true)
        {
        if ((ein.get(i).toUpperCase().indexOf(suche.toUpperCase()) >= 0) && (ein.get(i).toUpperCase().indexOf(sucheZusatz.toUpperCase()) >= 0))
          {
          found = i;
            break;
          }
        }
      else
        {
        if ((ein.get(i).indexOf(suche) >= 0) && (ein.get(i).indexOf(sucheZusatz) >= 0))
          {
          found = i;
            break;
          }
        }
      }
    return found;
    }

  public static int findFirstString(String[] ein, String suche)
    {
    return findFirstString(ein, suche, false, false);
    }

  public static int findFirstString(String[] ein, String suche, boolean ignoreCase)
    {
    return findFirstString(ein, suche, ignoreCase, false);
    }

  /**
   * searchExact chooses whole-string equality; otherwise containment is enough. Returns -1 when no
   * entry matches.
   */
  public static int findFirstString(String[] ein, String suche, boolean ignoreCase, boolean searchExact)
    {
    int found = -1;
    for (int i = 0; i < ein.length; i++)
      {
      if (ignoreCase == true)
        {
        if (searchExact == true)
          {
          if (ein[i].compareToIgnoreCase(suche) == 0)
            {
            found = i;
              break;
            }
          }
        else
          {
          if (ein[i].toUpperCase().indexOf(suche.toUpperCase()) >= 0)
            {
            found = i;
              break;
            }
          }
        }
      else
        {
        if (searchExact == true)
          {
          if (ein[i].compareTo(suche) == 0)
            {
            found = i;
              break;
            }
          }
        else
          {
          if (ein[i].indexOf(suche) >= 0)
            {
            found = i;
              break;
            }
          }
        }
      }
    return found;
    }

  public static int findFirstString(String[] ein, String suche, String sucheZusatz)
    {
    return findFirstString(ein, suche, sucheZusatz, false);
    }

  /**
   * Array version of the two-term search: both terms must be contained in the same entry.
   */
  public static int findFirstString(String[] ein, String suche, String sucheZusatz, boolean ignoreCase)
    {
    int found = -1;
    for (int i = 0; i < ein.length; i++)
      {
      if (ignoreCase == true)
        {
        if ((ein[i].toUpperCase().indexOf(suche.toUpperCase()) >= 0) && (ein[i].toUpperCase().indexOf(sucheZusatz.toUpperCase()) >= 0))
          {
          found = i;
            break;
          }
        }
      else
        {
        if ((ein[i].indexOf(suche) >= 0) && (ein[i].indexOf(sucheZusatz) >= 0))
          {
          found = i;
            break;
          }
        }
      }
    return found;
    }

  public static int findFirstString(String[][] ein, int spalte, String suche)
    {
    return findFirstString(ein, spalte, suche, false);
    }

  public static int findFirstString(String[][] ein, int spalte, String suche, boolean ignoreCase)
    {
    return findFirstString(ein, spalte, suche, ignoreCase, false);
    }

  /**
   * Rows too short to have column spalte are skipped, not treated as errors.
   */
  public static int findFirstString(String[][] ein, int spalte, String suche, boolean ignoreCase, boolean searchExact)
    {
    int found = -1;
    for (int i = 0; i < ein.length; i++)
      {
      if (ein[i].length > spalte)
        {
        if (ignoreCase == true)
          {
          if (searchExact == true)
            {
            if (ein[i][spalte].compareToIgnoreCase(suche) == 0)
              {
              found = i;
                break;
              }
            }
          else
            {
            if (ein[i][spalte].toUpperCase().indexOf(suche.toUpperCase()) >= 0)
              {
              found = i;
                break;
              }
            }
          }
        else
          {
          if (searchExact == true)
            {
            if (ein[i][spalte].compareTo(suche) == 0)
              {
              found = i;
                break;
              }
            }
          else
            {
            if (ein[i][spalte].indexOf(suche) >= 0)
              {
              found = i;
                break;
              }
            }
          }
        }
      }
    return found;
    }

  /**
   * Only the first occurrence counts: "abab" with "b" and atPos 3 does not match, because indexOf
   * reports 1.
   */
  public static int findFirstStringAtPos(String[] ein, String suche, boolean ignoreCase, int atPos)
    {
    int found = -1;
    for (int i = 0; i < ein.length; i++)
      {
      if (ignoreCase == true)
        {
        if (ein[i].toUpperCase().indexOf(suche.toUpperCase()) == atPos)
          {
          found = i;
            break;
          }
        }
      else
        {
        if (ein[i].indexOf(suche) == atPos)
          {
          found = i;
            break;
          }
        }
      }
    return found;
    }

  /**
   * Whole-string equality; returns the first equal index or -1.
   */
  public static int findFirstStringPos(String[] ein, String suche, boolean ignoreCase)
    {
    int pos = -1;
    if (ignoreCase == true)
      {
      for (int i = 0; i < ein.length; i++)
        {
        if (suche.compareToIgnoreCase(ein[i]) == 0)
          {
          pos = i;
            break;
          }
        }
      }
    else
      {
      for (int i = 0; i < ein.length; i++)
        {
        if (suche.compareTo(ein[i]) == 0)
          {
          pos = i;
            break;
          }
        }
      }
    return pos;
    }

  public static int findStartingString(ArrayList<String> ein, String suche)
    {
    return findStartingString(ein, suche, false);
    }

  /**
   * Returns the first entry that starts with suche, or -1.
   */
  public static int findStartingString(ArrayList<String> ein, String suche, boolean ignoreCase)
    {
    int found = -1;
    for (int i = 0; i < ein.size(); i++)
      {
      if (ignoreCase == true)
        {
        if (ein.get(i).toUpperCase().startsWith(suche.toUpperCase()))
          {
          found = i;
            break;
          }
        }
      else
        {
        if (ein.get(i).startsWith(suche))
          {
          found = i;
            break;
          }
        }
      }
    return found;
    }

  public static int findStartingString(String[] ein, String suche)
    {
    return findStartingString(ein, suche, false);
    }

  /**
   * Array version of the prefix search; returns the first index or -1.
   */
  public static int findStartingString(String[] ein, String suche, boolean ignoreCase)
    {
    int found = -1;
    for (int i = 0; i < ein.length; i++)
      {
      if (ignoreCase == true)
        {
        if (ein[i].toUpperCase().startsWith(suche.toUpperCase()))
          {
          found = i;
            break;
          }
        }
      else
        {
        if (ein[i].startsWith(suche))
          {
          found = i;
            break;
          }
        }
      }
    return found;
    }

  /**
   * Collects all matching indices in ascending order. When nothing matches the result is null, not
   * an empty array, so callers must check for null. Example: {"ab","c","xb"} with "b" gives {0,2}.
   */
  public static int[] findString(String[] ein, String suche, boolean ignoreCase)
    {
    int anzahl = 0;
    int[] found = new int[ein.length];
    int[] rc = null;
    for (int i = 0; i < ein.length; i++)
      {
      if (ignoreCase == true)
        {
        if (ein[i].toUpperCase().indexOf(suche.toUpperCase()) >= 0)
          {
          found[anzahl++] = i;
          }
        }
      else
        {
        if (ein[i].indexOf(suche) >= 0)
          {
          found[anzahl++] = i;
          }
        }
      }
    if (anzahl > 0)
      {
      rc = new int[anzahl];
      for (int i = 0; i < anzahl; i++)
        {
        rc[i] = found[i];
        }
      }
    return rc;
    }

  public static int[] findString(String[][] ein, int spalte, String suche)
    {
    // Defaults: case-insensitive whole-string equality in the given column.
    return findString(ein, spalte, suche, true, true);
    }

  /**
   * Returns null when no row matches; rows too short for column spalte are skipped.
   */
  public static int[] findString(String[][] ein, int spalte, String suche, boolean ignoreCase, boolean searchExact)
    {
    int anzahl = 0;
    int[] found = new int[ein.length];
    int[] rc = null;
    for (int i = 0; i < ein.length; i++)
      {
      if (ein[i].length > spalte)
        {
        if (ignoreCase == true)
          {
          if (searchExact == true)
            {
            if (ein[i][spalte].compareToIgnoreCase(suche) == 0)
              {
              found[anzahl++] = i;
              }
            }
          else
            {
            if (ein[i][spalte].toUpperCase().indexOf(suche.toUpperCase()) >= 0)
              {
              found[anzahl++] = i;
              }
            }
          }
        else
          {
          if (searchExact == true)
            {
            if (ein[i][spalte].compareTo(suche) == 0)
              {
              found[anzahl++] = i;
              }
            }
          else
            {
            if (ein[i][spalte].indexOf(suche) >= 0)
              {
              found[anzahl++] = i;
              }
            }
          }
        }
      }
    if (anzahl > 0)
      {
      rc = new int[anzahl];
      for (int i = 0; i < anzahl; i++)
        {
        rc[i] = found[i];
        }
      }
    return rc;
    }

  /**
   * Removes at most one delimiter at the start and one at the end. Example: "\"abc\"" with "\""
   * gives abc; a lone "\"" gives "", since after the start is cut nothing is left to end with it.
   */
  public static String fTrim(String ein, String textBegrenzung)
    {
    String aus = ein;
    if (textBegrenzung.length() > 0)
      {
      if (aus.startsWith(textBegrenzung))
        {
        aus = aus.substring(textBegrenzung.length());
        }
      if (aus.endsWith(textBegrenzung))
        {
        aus = aus.substring(0, aus.length() - textBegrenzung.length());
        }
      }
    return aus;
    }

  /**
   * Returns the part before the first sep. A missing sep, or one at position 0, gives "". Example:
   * ("key=val", "=") gives "key".
   */
  public static String getLeftString(String str, String sep)
    {
    String aus = "";
    if ((str != null) && (sep != null))
      {
      int pos = str.indexOf(sep);
      if (pos > 0)
        {
        aus = str.substring(0, pos);
        }
      }
    return aus;
    }

  /**
   * Returns what follows the last sep, starting one character after its position. Example:
   * ("a/b/c", "/") gives "c"; with no sep the result is "".
   */
  public static String getRightString(String str, String sep)
    {
    String aus = "";
    if ((str != null) && (sep != null))
      {
      int pos = str.lastIndexOf(sep);
      if ((pos >= 0) && (pos < str.length()))
        {
        aus = str.substring(pos + 1);
        }
      }
    return aus;
    }

  /**
   * Finds the nr-th sep and returns the part before it (left) or after it. Example: "a;b;c" with
   * ";" and nr 2 gives "a;b" for left and "c" otherwise. With fewer than nr separators the whole
   * string comes back, and nr of 0 or less gives "".
   */
  public static String getTeilString(String str, String sep, int nr, boolean left)
    {
    String aus = "";
    if ((str != null) && (sep != null) && (nr > 0))
      {
      int pos = -1;
      boolean zuWenigSeps = false;
      for (int anz = 0; anz < nr; anz++)
        {
        pos = str.indexOf(sep, pos + 1);
        if (pos < 0)
          {
          zuWenigSeps = true;
            break;
          }
        }
      if ((pos < 0) || (zuWenigSeps == true))
        {
        aus = str;
        }
      else
        {
        aus = (left == true) ? str.substring(0, pos) : str.substring(pos + 1);
        }
      }
    return aus;
    }

  public static boolean hasDeleteDoppelte(String[] ein)
    {
    return hasDeleteDoppelte(ein, 0, false);
    }

  /**
   * Reports whether any value occurs twice from abElement on, stopping at the first repeat. Nulls
   * are skipped, and ignoreCase compares lower-cased keys. Example: {"A","b","a"} gives true only
   * with ignoreCase.
   */
  public static boolean hasDeleteDoppelte(String[] ein, int abElement, boolean ignoreCase)
    {
    HashMap<String, Integer> hashtable = new HashMap<String, Integer>();
    String such = "";
    boolean RC = false;
    for (int i = abElement; i < ein.length; i++)
      {
      if (ein[i] != null)
        {
        such = (ignoreCase == true) ? ein[i].toLowerCase() : ein[i];
        if (hashtable.containsKey(such) == true)
          {
          RC = true;
            break;
          }
        hashtable.put(such, new Integer(i));
        }
      }
    return RC;
    }

  /**
   * True as soon as an entry equals suche as a whole string.
   */
  public static boolean hasEntry(String[] ein, String suche, boolean ignoreCase)
    {
    boolean found = false;
    for (String element : ein)
      {
      if (ignoreCase == true)
        {
        if (element.compareToIgnoreCase(suche) == 0)
          {
          found = true;
            break;
          }
        }
      else
        {
        if (element.compareTo(suche) == 0)
          {
          found = true;
            break;
          }
        }
      }
    return found;
    }

  /**
   * Keeps the entries that contain suche, in their original order.
   */
  public static String[] includedStrings(String[] ein, String suche, boolean ignoreCase)
    {
    ArrayList<String> found = new ArrayList<String>();
    for (String element : ein)
      {
      if (ignoreCase == true)
        {
        if (element.toUpperCase().indexOf(suche.toUpperCase()) >= 0)
          {
          found.add(element);
          }
        }
      else
        {
        if (element.indexOf(suche) >= 0)
          {
          found.add(element);
          }
        }
      }
    return arrayListToStringArray(found);
    }

  /**
   * Lazy singleton; synchronized so that concurrent first calls create only one instance.
   */
  public static synchronized FString instance()
    {
    if (instance == null)
      {
      instance = new FString();
      }
    return instance;
    }

  /**
   * This method checks, whether the given byte-array is gzipped.
   *
   * @param compressed byte-array to check
   * @return true if byte-array is compressed, false otherwise
   */

  public static boolean isCompressed(byte[] compressed)
    {
    // Compares the first two bytes with the gzip magic number, low byte first as in the gzip
    // header. A null array would throw, so callers check for null first, as decompress does.
    if ((compressed.length >= 2) && (compressed[0] == (byte) GZIPInputStream.GZIP_MAGIC) && (compressed[1] == (byte) (GZIPInputStream.GZIP_MAGIC >> 8)))
      {
      return true;
      }
    return false;
    }

  public static String[] mergeStringArrays(String[] haupt, String[] zusatz)
    {
    return mergeStringArrays(haupt, zusatz, null);
    }

  /**
   * Fills each position from haupt when that entry is non-empty, otherwise from zusatz, otherwise
   * "". The result has the length of the longer array. Example: haupt {"a",""} and zusatz
   * {"x","y","z"} give {"a","y","z"}.
   */
  public static String[] mergeStringArrays(String[] haupt, String[] zusatz, char[] erg)
    {
    String aus[] = new String[Math.max(haupt.length, zusatz.length)];
    int hauptCount = 0;
    int zusatzCount = 0;
    for (int i = 0; i < aus.length; i++)
      {
      if ((haupt.length > i) && (haupt[i] != null) && (haupt[i].length() > 0))
        {
        aus[i] = haupt[i];
        hauptCount++;
        }
      else
        {
        if ((zusatz.length > i) && (zusatz[i] != null) && (zusatz[i].length() > 0))
          {
          aus[i] = zusatz[i];
          zusatzCount++;
          }
        else
          {
          aus[i] = "";
          }
        }
      }
    // erg[0] reports the source: ' ' for none, 'H' only haupt, 'Z' only zusatz, 'B' both. With a
    // null erg the assignment throws and the catch ignores it, so the two-argument overload gets
    // no status.
    try
      {
      erg[0] = ' ';
      if ((hauptCount > 0) && (zusatzCount == 0))
        {
        erg[0] = 'H';
        }
      else if ((zusatzCount > 0) && (hauptCount == 0))
        {
        erg[0] = 'Z';
        }
      else if ((hauptCount > 0) && (zusatzCount > 0))
        {
        erg[0] = 'B';
        }
      }
    catch (final Exception e)
      {
      }
    return aus;
    }

  /**
   * Prefixes every entry in the caller's array itself and returns that same array.
   */
  public static String[] prefix(String[] ein, String prefix)
    {
    for (int i = 0; i < ein.length; i++)
      {
      ein[i] = prefix + ein[i];
      }
    return ein;
    }

  /**
   * Returns 0 for fewer than two entries; otherwise the shared leading characters of the smallest
   * and the largest entry.
   */
  public static int redundanteStellenVorne(String[] in)
    {
    int rc = 0;
    if (in.length > 1)
      {
      String kleinster = in[0];
      String groesster = in[0];
      int l = 9999;
      for (String element : in)
        {
        if (element.compareToIgnoreCase(kleinster) < 0)
          {
          kleinster = element;
          }
        if (element.compareToIgnoreCase(groesster) > 0)
          {
          groesster = element;
          }
        if (element.length() < l)
          {
          l = element.length();
          }
        }
      // Counts how many leading characters the smallest and the largest entry share, compared
      // case-insensitively. The comparison stops one short of the shortest length, so at least one
      // character always remains distinguishing. Both start from the first entry. Example:
      // {"ab1","ab2","ab3"} gives 2.
      for (int i = 0; (i < l - 1) && (kleinster.charAt(i) == groesster.charAt(i)); i++)
        {
        rc = i + 1;
        }
      }
    return rc;
    }

  public static String[] setStringToFirstPosition(String[] ein, String such)
    {
    // Compares case-sensitively.
    return setStringToFirstPosition(ein, such, false);
    }

  /**
   * If such occurs, every match is removed and such is put once at the front, as spelled by the
   * caller. Example: {"b","A","c"} with "a" and ignoreCase gives {"a","b","c"}. Without a match
   * the input array itself is returned, and a null such leaves it unchanged.
   */
  public static String[] setStringToFirstPosition(String[] ein, String such, boolean ignoreCase)
    {
    String[] Tab = ein;
    if (such != null)
      {
      Tab = deleteStringFromArray(Tab, such, ignoreCase);
      }
    if (Tab.length != ein.length)
      {
      ArrayList<String> Zeilen = new ArrayList<String>();
      Zeilen.add(such);
      for (String element : Tab)
        {
        Zeilen.add(element);
        }
      Tab = arrayListToStringArray(Zeilen);
      }
    return Tab;
    }

  public static String[] stringArrayInVorgegebeneReihenfolge(String[] ein, String[] festeReihenfolge)
    {
    return stringArrayInVorgegebeneReihenfolge(ein, festeReihenfolge, true);
    }

  /**
   * Puts first the entries of festeReihenfolge that occur in ein, in that fixed order and spelled
   * as in festeReihenfolge, then the entries of ein not found in it, in their original order.
   * Matching is whole-string, and case-insensitive by default. Example: ein {"x","b","a"} with
   * {"a","b"} gives {"a","b","x"}. An empty ein is returned as it is.
   */
  public static String[] stringArrayInVorgegebeneReihenfolge(String[] ein, String[] festeReihenfolge, boolean ignoreCase)
    {
    String[] verzListe = ein;
    if (ein.length > 0)
      {
      verzListe = new String[ein.length];
      int p = 0;
      int pos = -1;
      for (String element : festeReihenfolge)
        {
        pos = findFirstString(ein, element, ignoreCase, true);
        if (pos >= 0)
          {
          verzListe[p++] = element;
          }
        }
      for (String element : ein)
        {
        pos = findFirstString(festeReihenfolge, element, ignoreCase, true);
        if (pos < 0)
          {
          verzListe[p++] = element;
          }
        }
      }
    return verzListe;
    }

  public static ArrayList<String> stringArrayToArrayList(String[] StringArray)
    {
    // A new list, so adding or removing later does not change the array.
    ArrayList<String> aArrayList = new ArrayList<String>();
    for (int i = 0; i < StringArray.length; i++)
      {
      aArrayList.add(StringArray[i]);
      }
    return aArrayList;
    }

  public static String[] StringArrayToHexadecimalStringArray(String[] s)
    {
    // Defaults: width 120 and the original lines included.
    return StringArrayToHexadecimalStringArray(s, 120, true);
    }

  public static String[] StringArrayToHexadecimalStringArray(String[] s, int breiteIn)
    {
    return StringArrayToHexadecimalStringArray(s, breiteIn, true);
    }

  /**
   * For each string, optionally writes the original line "Z n: text", then lines of "char code"
   * pairs joined by " . ". Each wrapped line starts again with "Z n: ".
   */
  public static String[] StringArrayToHexadecimalStringArray(String[] s, int breiteIn, boolean mitOriginalZeilen)
    {
    ArrayList<String> out = new ArrayList<String>();
    // Widths below 30 are raised to 30. A line is flushed once it exceeds the width minus 6, so a
    // line can reach somewhat more than that limit.
    int breite = Math.max(breiteIn, 30);
    for (int i = 0; i < s.length; i++)
      {
      String[][] tab = StringToHexadecimalTable(s[i]);
      if (mitOriginalZeilen == true)
        {
        out.add("Z " + (i + 1) + ": " + s[i]);
        }
      String zeile = "";
      for (String[] element : tab)
        {
        // Example: "Ab" gives "Z 1: A 0041 . b 0062".
        zeile += ((zeile.length() > 0) ? " . " : "Z " + (i + 1) + ": ") + element[0] + " " + element[1];
        if (zeile.length() > breite - 6)
          {
          out.add(zeile);
          zeile = "";
          }
        }
      // Even an empty string adds one empty line, so the single-string wrappers get at least one line.
      out.add(zeile);
      }
    return arrayListToStringArray(out);
    }

  public static String stringArrayToString(String[] StringArray)
    {
    // Uses a blank as separator, with no limit on the count and with empty entries kept.
    return stringArrayToString(StringArray, " ", -1, false);
    }

  public static String stringArrayToString(String[] StringArray, String trennzeichen)
    {
    // No limit on the count and empty entries kept.
    return stringArrayToString(StringArray, trennzeichen, -1, -1, false);
    }

  public static String stringArrayToString(String[] StringArray, String trennzeichen, boolean leereNichtAusgeben)
    {
    return stringArrayToString(StringArray, trennzeichen, -1, -1, leereNichtAusgeben);
    }

  public static String stringArrayToString(String[] StringArray, String trennzeichen, int maxAnzahl)
    {
    return stringArrayToString(StringArray, trennzeichen, maxAnzahl, -1, false);
    }

  public static String stringArrayToString(String[] StringArray, String trennzeichen, int maxAnzahlIn, boolean leereNichtAusgeben)
    {
    return stringArrayToString(StringArray, trennzeichen, maxAnzahlIn, -1, leereNichtAusgeben);
    }

  public static String stringArrayToString(String[] StringArray, String trennzeichen, int maxAnzahl, int minAnzahl)
    {
    return stringArrayToString(StringArray, trennzeichen, maxAnzahl, minAnzahl, false);
    }

  public static String stringArrayToString(String[] StringArray, String trennzeichen, int maxAnzahlIn, int minAnzahl,
    boolean leereNichtAusgeben)
    {
    String Ausgabe = "";
    int anzahl = 1;
    // maxAnzahl caps how many entries are joined; minAnzahl can only raise that cap, and the loop
    // still ends with the array. Example: {"a","b","c"} with "," and max 2: after "a" anzahl is 2,
    // after "b" it is 3, which exceeds the cap, giving "a,b". With leereNichtAusgeben, empty
    // entries neither count nor appear.
    int maxAnzahl = (maxAnzahlIn > 0) ? Math.min(maxAnzahlIn, StringArray.length) : StringArray.length;
    if (minAnzahl > 0)
      {
      maxAnzahl = Math.max(maxAnzahl, minAnzahl);
      }
    for (int i = 0; i < StringArray.length; i++)
      {
      if ((leereNichtAusgeben == false) || (StringArray[i].length() != 0))
        {
        // Every kept entry after the first gets a separator, also when the entries before it are
        // empty, so the columns keep their positions.
        Ausgabe = Ausgabe + ((anzahl > 1) ? trennzeichen : "") + StringArray[i];
        if (++anzahl > maxAnzahl)
          {
          break;
          }
        }
      }
    return Ausgabe;
    }

  /**
   * Alternates case by index, upper at even and lower at odd positions. Example: "hallo" gives
   * "HaLlO".
   */
  public static String stringGrossKlein(String strIn)
    {
    String str = "";
    for (int i = 0; i < strIn.length(); i++)
      {
      if ((i % 2) == 0)
        {
        str = str + strIn.substring(i, i + 1).toUpperCase();
        }
      else
        {
        str = str + strIn.substring(i, i + 1).toLowerCase();
        }
      }
    return str;
    }

  /**
   * Whole-string comparison against every list entry until the first match.
   */
  public static boolean StringInArrayList(String str, ArrayList<String> arrayList, boolean ignoreCase)
    {
    boolean found = false;
    if (ignoreCase == true)
      {
      for (String element : arrayList)
        {
        if (str.compareToIgnoreCase(element) == 0)
          {
          found = true;
            break;
          }
        }
      }
    else
      {
      for (String element : arrayList)
        {
        if (str.compareTo(element) == 0)
          {
          found = true;
            break;
          }
        }
      }
    return found;
    }

  public static String StringToHexadecimalString(String s)
    {
    // Joins the hex lines with newlines and leaves out the original line.
    return stringArrayToString(StringArrayToHexadecimalStringArray(new String[] { s }, 120, false), "\n");
    }

  public static String StringToHexadecimalString(String s, int breiteIn)
    {
    return stringArrayToString(StringArrayToHexadecimalStringArray(new String[] { s }, breiteIn, false), "\n");
    }

  public static String[][] StringToHexadecimalTable(String s)
    {
    // One row per char: column 0 holds the char itself, column 1 its code as four lower-case hex
    // digits. Example: 'A' gives "0041".
    String[][] out = new String[s.length()][2];
    for (int i = 0; i < s.length(); i++)
      {
      out[i][0] = s.substring(i, i + 1);
      final char ch = s.charAt(i);
      out[i][1] = String.format("%04x", (int) ch);
      }
    return out;
    }

  public static String[] verbindenArrayMitString(String[] Eingabe1, String Eingabe2)
    {
    // Returns a new array with Eingabe2 added after the last entry.
    String[] Ausgabe = new String[Eingabe1.length + 1];
    for (int i = 0; i < Eingabe1.length; i++)
      {
      Ausgabe[i] = Eingabe1[i];
      }
    Ausgabe[Eingabe1.length] = Eingabe2;
    return Ausgabe;
    }

  public static String[] verbindenStringArray(String[] Eingabe1, String[] Eingabe2)
    {
    // New array holding Eingabe1 followed by Eingabe2.
    String[] Ausgabe = new String[Eingabe1.length + Eingabe2.length];
    int i;
    for (i = 0; i < Eingabe1.length; i++)
      {
      Ausgabe[i] = Eingabe1[i];
      }
    for (i = 0; i < Eingabe2.length; i++)
      {
      Ausgabe[Eingabe1.length + i] = Eingabe2[i];
      }
    return Ausgabe;
    }

  public static String[] verbindenStringArraysDeleteDoppelte(String[] ein1, String[] ein2, boolean ignoreCase)
    {
    FQuickSort fQuickSort = FQuickSort.instance();
    // The combined array is a new one, so the in-place blanking of deleteDoppelte does not touch
    // the caller's arrays. The de-duplicated result is then passed to FQuickSort together with the
    // ignoreCase flag.
    return fQuickSort.quickSort(deleteDoppelte(verbindenStringArray(ein1, ein2), ignoreCase), true, ignoreCase);
    }

  public static String[] verbindenStringMitArray(String Eingabe1, String[] Eingabe2)
    {
    // New array with Eingabe1 in front of Eingabe2.
    String[] Ausgabe = new String[1 + Eingabe2.length];
    Ausgabe[0] = Eingabe1;
    for (int i = 0; i < Eingabe2.length; i++)
      {
      Ausgabe[1 + i] = Eingabe2[i];
      }
    return Ausgabe;
    }

  public static String[][] verbindenTabellen(String[][] Eingabe1, String[][] Eingabe2, int anzahlSpalten)
    {
    // Every row of both tables is cut or padded to anzahlSpalten, with missing or null cells set
    // to "". The rows of Eingabe2 follow those of Eingabe1.
    String[][] Ausgabe = new String[Eingabe1.length + Eingabe2.length][anzahlSpalten];
    int i;
    for (i = 0; i < Eingabe1.length; i++)
      {
      for (int j = 0; j < anzahlSpalten; j++)
        {
        Ausgabe[i][j] = ((j < Eingabe1[i].length) && (Eingabe1[i][j] != null)) ? Eingabe1[i][j] : "";
        }
      }
    for (i = 0; i < Eingabe2.length; i++)
      {
      for (int j = 0; j < anzahlSpalten; j++)
        {
        Ausgabe[Eingabe1.length + i][j] = ((j < Eingabe2[i].length) && (Eingabe2[i][j] != null)) ? Eingabe2[i][j] : "";
        }
      }
    return Ausgabe;
    }

  public static String verkuerzeString(String Eingabe, int maxLaenge)
    {
    // Cuts to at most maxLaenge characters.
    return (Eingabe.length() > maxLaenge) ? Eingabe.substring(0, maxLaenge) : Eingabe;
    }

  public static String verkuerzeStringMitPuenktchen(String Eingabe, int maxLaenge)
    {
    // The dots are added after cutting, so the result can be up to maxLaenge + 3 characters long.
    // Example: "abcdef" with 3 gives "abc...".
    return (Eingabe.length() > maxLaenge) ? Eingabe.substring(0, maxLaenge) + "..." : Eingabe;
    }

  public static String verkuerzeStringMitPuenktchenMSpace(String Eingabe, int maxAnzahlMSpace)
    {
    // Cuts at blanks by default.
    return verkuerzeStringMitPuenktchenMSpace(Eingabe, maxAnzahlMSpace, true);
    }

  public static String verkuerzeStringMitPuenktchenMSpace(String Eingabe, int maxAnzahlMSpace, boolean cutWorte)
    {
    String gekuerzt = new String(Eingabe);
    final JTextField textfield = new JTextField("");
    final FontMetrics metrics = textfield.getFontMetrics(textfield.getFont());
    // Widths are measured with the default font of a new JTextField, and the limit is
    // maxAnzahlMSpace times the width of "m".
    final int maxLength = metrics.stringWidth("m") * maxAnzahlMSpace;
    final int lenPuenktchen = metrics.stringWidth(" ...");
    if (metrics.stringWidth(Eingabe) > maxLength)
      {
      // When cutting at words, each step drops the last blank and everything after it. If no blank
      // is left, one character is dropped per step instead. The loop allows the text to reach
      // maxLength plus the width of " ..." before the dots are appended.
      while (metrics.stringWidth(gekuerzt) > maxLength + lenPuenktchen)
        {
        final int blank = gekuerzt.lastIndexOf(" ");
        gekuerzt = ((cutWorte == true) && (blank >= 0)) ? gekuerzt.substring(0, blank) : gekuerzt.substring(0, gekuerzt.length() - 1);
        }
      // The marker is " ..." when cutting at words and ".." otherwise.
      gekuerzt += (cutWorte == true) ? " ..." : "..";
      }
    return gekuerzt;
    }

  public static ArrayList<String>[] vglArrrayLists(ArrayList<String> org, ArrayList<String> check)
    {
    // Turns both lists into arrays and compares them with vglArrrays.
    return vglArrrays(arrayListToStringArray(org), arrayListToStringArray(check));
    }

  /**
   * Sorts both inputs with FQuickSort and pairs entries one to one. Result [0] holds the org
   * entries that found a partner, [1] the org entries without one, and [2] the check entries left
   * over. Example: org {"a","a"} with check {"a"} gives {"a"}, {"a"} and {}.
   */
  public static ArrayList<String>[] vglArrrays(String[] orgIn, String[] checkIn)
    {
    ArrayList<String> org = stringArrayToArrayList(FQuickSort.instance().quickSort(orgIn));
    ArrayList<String> check = stringArrayToArrayList(FQuickSort.instance().quickSort(checkIn));
    ArrayList<String> notfound = new ArrayList<String>();
    String orgZeile = "";
    int o = 0;
    // o advances only on a match; when an entry is moved to notfound, the removal shifts the next
    // entry into position o.
    while (o < org.size())
      {
      orgZeile = org.get(o);
      boolean found = false;
      for (int i = 0; i < check.size(); i++)
        {
        if (orgZeile.compareTo(check.get(i)) == 0)
          {
          found = true;
          // Removing the matched check entry keeps it from pairing with a second equal org entry.
          check.remove(i);
          o++;
            break;
          }
        }
      if (found == false)
        {
        notfound.add(orgZeile);
        org.remove(o);
        }
      }
    final ArrayList[] rc = new ArrayList[3];
    rc[0] = org;
    rc[1] = notfound;
    rc[2] = check;
    return rc;
    }

  /**
   * Splits every entry by the regular expression trennzeichen and collects all parts in order into
   * one flat list.
   */
  public static ArrayList<String> zerlegeArrayList(ArrayList<String> eingabe, String trennzeichen)
    {
    ArrayList<String> zeile = new ArrayList<String>();
    for (int i = 0; i < eingabe.size(); i++)
      {
      String[] Teile = eingabe.get(i).split(trennzeichen);
      for (String element1 : Teile)
        {
        zeile.add(element1);
        }
      }
    return zeile;
    }

  public static String[] zerlegeString(String Eingabe)
    {
    // Defaults: ";" as separator and lines of up to 80 characters without prefixes.
    return zerlegeString(Eingabe, ";", 80);
    }

  public static String[] zerlegeString(String Eingabe, String Trennzeichen, int input_Zeilenlaenge)
    {
    return zerlegeString(Eingabe, Trennzeichen, input_Zeilenlaenge, "", "");
    }

  public static String[] zerlegeString(String Eingabe, String Trennzeichen, int input_Zeilenlaenge, String Prefix_erste_Zeile)
    {
    return zerlegeString(Eingabe, Trennzeichen, input_Zeilenlaenge, Prefix_erste_Zeile, "");
    }

  /**
   * Splits Eingabe at Trennzeichen and packs the parts into lines no longer than Zeilenlaenge,
   * counting the padded prefix. Every part keeps a trailing separator, including the last one.
   * Both prefixes are padded with blanks to the same length, so the text of every line starts in
   * the same column.
   */
  public static String[] zerlegeString(String Eingabe, String Trennzeichen, int input_Zeilenlaenge, String input_Prefix_erste_Zeile,
    String input_Prefix_weitere_Zeilen)
    {
    int Zeilenlaenge = Math.max(input_Zeilenlaenge, Trennzeichen.length() + 1);
    int Laenge_Prefix = Math.max(input_Prefix_erste_Zeile.length(), input_Prefix_weitere_Zeilen.length());
    String Prefix_erste_Zeile = input_Prefix_erste_Zeile;
    String Prefix_weitere_Zeilen = input_Prefix_weitere_Zeilen;
    boolean erste_Zeile = true;
    ArrayList<String> Array = new ArrayList<String>();
    for (int i = input_Prefix_erste_Zeile.length(); i < Laenge_Prefix; i++)
      {
      Prefix_erste_Zeile += " ";
      }
    for (int i = input_Prefix_weitere_Zeilen.length(); i < Laenge_Prefix; i++)
      {
      Prefix_weitere_Zeilen += " ";
      }
    String[] Teile = Eingabe.split(Trennzeichen);
    int i = 0;
    while (i < Teile.length)
      {
      String Entry = "";
      // A line takes at least one part even when it is too long (Entry empty). Example: "aa;bb;cc"
      // with ";" and 7: 0+0+2+1=3 and 0+3+2+1=6 fit, 0+6+2+1=9 does not, giving "aa;bb;" and
      // "cc;".
      while (((i < Teile.length) && (Laenge_Prefix + Entry.length() + Teile[i].length() + Trennzeichen.length() <= Zeilenlaenge))
        || (Entry.length() == 0))
        {
        Entry += Teile[i] + Trennzeichen;
        i++;
        }
      if (erste_Zeile == true)
        {
        Entry = Prefix_erste_Zeile + Entry;
        erste_Zeile = false;
        }
      else
        {
        Entry = Prefix_weitere_Zeilen + Entry;
        }
      Array.add(Entry);
      }
    return arrayListToStringArray(Array);
    }

  public static String[] zerlegeStringArray(String[] eingabe, String trennzeichen)
    {
    ArrayList<String> zeile = new ArrayList<String>();
    for (String element : eingabe)
      {
      String[] Teile = element.split(trennzeichen);
      for (String element2 : Teile)
        {
        zeile.add(element2);
        }
      }
    return arrayListToStringArray(zeile);
    }

  public static String zusammenfuegenStringArray(String[] Eingabe, String Trennzeichen)
    {
    return zusammenfuegenStringArray(Eingabe, Trennzeichen, true);
    }

  /**
   * Appends Trennzeichen after every entry, including the last. With trim each entry is trimmed
   * and then the whole result, so only a whitespace separator at the end disappears. Example: {"
   * a","b "} with "," gives "a,b,"; with " " it gives "a b".
   */
  public static String zusammenfuegenStringArray(String[] Eingabe, String Trennzeichen, boolean trim)
    {
    String Ausgabe = "";
    if (trim == true)
      {
      for (int i = 0; i < Eingabe.length; i++)
        {
        Ausgabe = Ausgabe + Eingabe[i].trim() + Trennzeichen;
        }
      Ausgabe = Ausgabe.trim();
      }
    else
      {
      for (int i = 0; i < Eingabe.length; i++)
        {
        Ausgabe = Ausgabe + Eingabe[i] + Trennzeichen;
        }
      }
    return Ausgabe;
    }

  public String[][] convertStringArrayToTabelle(String[] Eingabe)
    {
    // Splits on tabs and widens the table to the widest line.
    return convertStringArrayToTabelle(Eingabe, 0, "\t");
    }

  public String[][] convertStringArrayToTabelle(String[] Eingabe, int AnzahlSpalten)
    {
    // AnzahlSpalten is only a minimum here; wider lines still widen the table.
    return convertStringArrayToTabelle(Eingabe, AnzahlSpalten, "\t");
    }

  public String[][] convertStringArrayToTabelle(String[] Eingabe, String Trennzeichen)
    {
    // Column count 0 lets the widest line decide.
    return convertStringArrayToTabelle(Eingabe, 0, Trennzeichen);
    }

  public String zusammenfuegenStringArray(String[] Eingabe)
    {
    // Joins the trimmed entries with blanks, so no separator remains at the end.
    return zusammenfuegenStringArray(Eingabe, " ");
    }

  } // Ende Klasse

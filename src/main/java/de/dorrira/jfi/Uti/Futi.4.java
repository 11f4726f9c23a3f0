package de.dorrira.jfi.Uti;

import java.sql.ResultSet;
import java.sql.Statement;
import java.text.NumberFormat;
import java.util.ArrayList;

import javax.swing.JTextArea;
import org.geonames.utils.Distance;

public class Futi {

  static Statement DBStatement = null;
	static String DBName = "";


  /** retrieve own className */
  public static String getClassNameShort(Object object) {

		String   ClassName = object.getClass().getName();
		
		// strip leading path assuming invariable base package(s) 
		if (ClassName.lastIndexOf(".")>1) ClassName = ClassName.substring(ClassName.lastIndexOf(".")+1);

		// strip trailing "$" and dependant
		if (ClassName.indexOf("$")>0) ClassName = ClassName.substring(0, ClassName.indexOf("$"));
		
		return ClassName;

  } // getClassNameShort


	public static String[] getEingabe(String datei, JTextArea textArea, boolean useTextArea, boolean copyFromClipboard, boolean LeereZeilenLoeschen) {

		return getEingabe(datei, textArea, useTextArea, copyFromClipboard, LeereZeilenLoeschen, "");
	}


	/**
	 * check if defined stream contains lines to process. Remove lines with length=0
	 * if wanted.
	 *
	 * @param datei
	 *         input file
	 * @param textArea
	 *         text area to get data from
	 * @param useTextArea
	 *         use the text area or not
	 * @param copyFromClipboard
	 *         paste the clipboard into the text area before reading it
	 * @param LeereZeilenLoeschen
	 *         remove empty entries from input data
	 * @param charset
	 *         set charset for the input file -- ignored for text area data
	 *
	 * @return string array with input data
	 */
    public static String[] getEingabe(String datei, JTextArea textArea, boolean useTextArea, boolean copyFromClipboard, boolean LeereZeilenLoeschen, String charset) {
        
        /** Logger */
        final FProt  Prot = FProt.instance();

        String[]    Eingabe = {""};
		ArrayList<String> EingabeK = new ArrayList<String>();
        boolean         useDatei = false;

        if (useTextArea == true) {

            if (textArea == null) {

                Prot.prot("TextArea kann nicht vorhanden, es wird Eingabedatei >"+datei+"< verwendet");
                useDatei = true;
            } // if textArea == null
            else {

                if (copyFromClipboard) {

                    textArea.selectAll();
                    textArea.paste();
                } // if copyFromClipboard
                Eingabe = textArea.getText().split("\n");
                
            } // else textArea == null

        } // if useTextArea == true
        else {

            useDatei = true;
        } // else useTextArea == true
        
        if (useDatei) {

            FFile Dat = new FFile(datei);

            Eingabe = Dat.inhaltToStringArray(charset);

        } // if useDatei
		
		if (LeereZeilenLoeschen) {
			
			for (String element : Eingabe)
				if (element.length() > 0)
					EingabeK.add(element);
			Eingabe=FString.arrayListToStringArray(EingabeK);
			return Eingabe;
		} // if LeereZeilenLoeschen
		else
			return Eingabe;
		
	} // getEingabe; (String, JTextArea, booleans x2, String)



    /**
     * formatiert einen Abstand in Metern als Kilometer mit hoechstens einer Nachkommastelle;
     * nicht numerische Eingaben werden unveraendert zurueckgegeben
     */
    private static String getGeoDataFormatiereAbstand(String in) {

        String         abstand = in;
        NumberFormat     nf = NumberFormat.getInstance();

        nf.setMaximumFractionDigits(1);
        nf.setMinimumFractionDigits(0);
        nf.setGroupingUsed(true);

        try { abstand = nf.format(Integer.parseInt(in)/1000.0); } catch (NumberFormatException e) { }

        return abstand;
    } // getGeoDataFormatiereAbstand



    public static String[] getGeoDataHeader() {

		String[] tab = {
			"CountryCode (0)",
			"Country (1)",
			"State (2)",
			"Region (3)",
			"City (4)",
			"Township (5)",
			"Location (6)",
			"Altitude (7)",
			"POI1/Abst. Postal bzw. ADM4 (8)",
			"POI2/Abst. Name bzw. PPLA (9)",
			"POI3/Abst. Stadt gross (10)",
			"POI4/Abst. Stadt mittel (11)",
			"POI5/Abst. Stadt klein (12)",
			"Street1 (13)",
			"Street2 (14)",
			"Street3/Stadt gross (15)",
			"Street4/Stadt mittel (16)",
			"Street5/Stadt klein (17)"
			};
		return tab;
	} // getGeoDataHeader


    /**
     * ermittelt zu den vorgegebenen Koordinaten Orte und Abstaende aus den Tabellen T_Postal, T_Names und
     * T_Names_Staedte der angegebenen Datenbank
     *
     * @param breite
     *            in dezimaler Schreibweise
     * @param laenge
     *            in dezimaler Schreibweise
     * @param DBNameIn
     *            Name der Datenbank
     * @param einwohnerGrossstadt
     *            untere Grenze fuer Ermittlung der naechsten Grossstadt
     * @param abstandGrossstadt
     *            maximaler Abstand in Meter. Wenn der naechste Ort weiter
     *            entfernt ist, wird er nicht gefunden.
     * @param einwohnerStadtMittel
     *            untere Grenze fuer Ermittlung der naechsten Stadt
     * @param abstandStadtMittel
     *            maximaler Abstand in Meter. Wenn der naechste Ort weiter entfernt ist, wird er nicht gefunden.
	 * @param einwohnerStadtKlein
     *            untere Grenze fuer Ermittlung der naechsten Stadt
     * @param abstandStadtKlein
     *            maximaler Abstand in Meter. Wenn der naechste Ort weiter entfernt ist, wird er nicht gefunden.
     * @param mitZeitMessung
     *            Mitschreiben der wesentlichen Parameter und der benoetigten Zeit
     * @param changeUmlaute
     *            Umlaute werden nach dem Schema ae = Ä, oe = Ö; ue = Ü und ss =
     *            ß geaendert
     *
     * @return Orte und Distanzangaben: 0 = CountryCode, 1 = Country, 2 = State, 3 = Region, 4 = City, 5 = Township,
     *         6 = Location, 7 = Altitude, 8 = POI1/Abst. Postal bzw. ADM4, 9 = POI2/Abst. Name bzw. PPLA, 10 =
     *         POI3/Abst. Stadt gross, 11 = POI4/Abst. Stadt mittel, 12 = POI5/Abst. Stadt klein, 13 = Street1, 14 =
     *         Street2, 15 = Street3/Stadt gross, 16 = Street4/Stadt mittel, 17 = Street5/Stadt klein
     */
    public static String[] getGeoDataOffline(double breite, double laenge, String DBNameIn,
            int einwohnerGrossstadt, int abstandGrossstadt,
            int einwohnerStadtMittel, int abstandStadtMittel,
			int einwohnerStadtKlein, int abstandStadtKlein,
			boolean mitZeitMessung, boolean changeUmlaute) {
        
        /** Logger */
        FProt        Prot = FProt.instance();
        String[]    geoData = getGeoDataZeile();
        ResultSet     rs;
        long         start=0, ende, diff;
        NumberFormat nf, nfm;

        if (mitZeitMessung) start = System.currentTimeMillis();

        // Connect to the database; Statement holen
        getGeoDataOfflineInitDB(DBNameIn);

        // den naechsten Ort ermitteln
        rs = FDB.executeQuery(DBStatement, 
				"select *, min(abs("+breite+"-Breite)+abs("+laenge+"-Laenge)) As Abstand From T_Postal", true, 10);
        if (rs!=null) {
            try{
                geoData[0] = rs.getString("CountryCode");
                geoData[1] = rs.getString("CountryName");
                geoData[2] = rs.getString("AdminName1");
                geoData[3] = rs.getString("AdminName2");
                geoData[4] = rs.getString("AdminName3");
                geoData[5] = rs.getString("PlaceName");

				geoData[8] = ""+Math.round(Distance.distance(Double.parseDouble(rs.getString("Breite")), Double.parseDouble(rs.getString("Laenge")), breite, laenge, 'K', 6)*1000);

            } catch(Exception e) {

				Prot.prot("DB-Problem bei: " + DBNameIn + ", SQL-Statement gegen T_Postal, "+e.getMessage() + " fuer Koordinaten: " + breite + ", " + laenge);
            }
        } // if rs!=null

        // die naechste Strasse plus Hoehe ermitteln
        rs = FDB.executeQuery(DBStatement, "select *, min(abs("+breite+"-Breite)+abs("+laenge+"-Laenge)) As Abstand From T_Names", true, 10);
        if (rs!=null) {

            try{
                geoData[6] = rs.getString("Name");
                geoData[7] = rs.getString("dem");

                geoData[9] = ""+Math.round(Distance.distance(Double.parseDouble(rs.getString("Breite")), Double.parseDouble(rs.getString("Laenge")), breite, laenge, 'K', 6)*1000);

            } catch(Exception e) {

				Prot.prot("DB-Problem bei: " + DBNameIn + ", SQL-Statement gegen T_Names, "+e.getMessage() + " fuer Koordinaten: " + breite + ", " + laenge);
            }
        } // if rs!=null

        // die naechste Stadt in Abhaengigkeit von Einwohnerzahl und Umkreis ermitteln groß/mittel/klein
        rs = FDB.executeQuery(DBStatement, "select *, min((("+breite+"-Breite)*("+breite+"-Breite))+(("+laenge+"-Laenge)*("+laenge+"-Laenge))) As Abstand"
                                    + " From T_Names_Staedte Where Population>="+einwohnerGrossstadt, true, 10);
        if (rs!=null) {

            try{
                int abstand = (int) Math.round(Distance.distance(Double.parseDouble(rs.getString("Breite")), Double.parseDouble(rs.getString("Laenge")), breite, laenge, 'K', 6)*1000);
                if (abstand<=abstandGrossstadt) { geoData[15] = rs.getString("Name"); geoData[10] = ""+abstand; } // if abstand

            } catch(Exception e) {

				Prot.prot("DB-Problem bei: " + DBNameIn + ", SQL-Statement gegen T_Names_Staedte, "+e.getMessage() + " fuer Koordinaten: " + breite + ", " + laenge);
            }
        } // if rs!=null
        rs = FDB.executeQuery(DBStatement, "select *, min((("+breite+"-Breite)*("+breite+"-Breite))+(("+laenge+"-Laenge)*("+laenge+"-Laenge))) As Abstand"
                                    + " From T_Names_Staedte Where Population>="+einwohnerStadtMittel, true, 10);
        if (rs!=null) {

            try{
                int abstand = (int) Math.round(Distance.distance(Double.parseDouble(rs.getString("Breite")), Double.parseDouble(rs.getString("Laenge")), breite, laenge, 'K', 6)*1000);
                if (abstand<=abstandStadtMittel) { geoData[16] = rs.getString("Name"); geoData[11] = ""+abstand; } // if abstand

            } catch(Exception e) {

				Prot.prot("DB-Problem bei: " + DBNameIn + ", SQL-Statement gegen T_Names_Staedte, "+e.getMessage() + " fuer Koordinaten: " + breite + ", " + laenge);
            }
        } // if rs!=null
        rs = FDB.executeQuery(DBStatement, "select *, min((("+breite+"-Breite)*("+breite+"-Breite))+(("+laenge+"-Laenge)*("+laenge+"-Laenge))) As Abstand"
                                    + " From T_Names_Staedte Where Population>="+einwohnerStadtKlein, true, 10);
        if (rs!=null) {

            try{
                int abstand = (int) Math.round(Distance.distance(Double.parseDouble(rs.getString("Breite")), Double.parseDouble(rs.getString("Laenge")), breite, laenge, 'K', 6)*1000);
                if (abstand<=abstandStadtKlein) { geoData[17] = rs.getString("Name"); geoData[12] = ""+abstand; } // if abstand

            } catch(Exception e) {

				Prot.prot("DB-Problem bei: " + DBNameIn + ", SQL-Statement gegen T_Names_Staedte, "+e.getMessage() + " fuer Koordinaten: " + breite + ", " + laenge);
            }
        } // if rs!=null

        // Umlaute ersetzen
        if (changeUmlaute) {

            String[][] change = new String[][] {{"ä", "ae"}, {"Ä", "Ae"}, {"ö", "oe"}, {"Ö", "Oe"}, {"ü", "ue"}, {"Ü", "Ue"}, {"ß", "ss"}, {"ß", "ss"}};
            for (int i=0;i<geoData.length;i++) {
                for (String[] element : change) {
                    geoData[i] = geoData[i].replaceAll(element[0], element[1]);
                } // for change-change
            } // for geoData
        } // if changeUmlaute

        if (mitZeitMessung) {

            ende = System.currentTimeMillis();

            diff = ende - start;

             nf = NumberFormat.getInstance();
             nf.setMaximumFractionDigits(3);
             nf.setMinimumFractionDigits(3);
             nfm = NumberFormat.getInstance();
             nfm.setMaximumFractionDigits(2);
             nfm.setMinimumFractionDigits(2);

		     Prot.prot("L " + nf.format(breite) + " " + nf.format(laenge) + " " + nfm.format(diff/1000.0) + "s: " + getGeoDataZeileFormatiert(geoData, true));
        } // if mitZeitMessung

        return geoData;

    } // getGeoDataOffline


    private static void getGeoDataOfflineInitDB(String DBNameIn) {

        if (DBNameIn.compareToIgnoreCase(DBName) != 0) {

            DBName = DBNameIn;
            if (DBStatement!=null) {

                FDB.closeDBStatement(DBStatement);
                DBStatement = null;
            } // if DBStatement<>null
        } // if DBNameIn<>DBName

        if (DBStatement==null) {

            DBStatement = FDB.createDBStatement(DBName); // Connect to the database; Statement holen
        } // if DBStatement==null

    } // getGeoDataOfflineInitDB


    private static void getGeoDataOfflineStaedteGgfHoehe(String[] geoData, String DBNameIn, double breite, double laenge,
		        int einwohnerGrossstadt, int abstandGrossstadt,
				int einwohnerStadtMittel, int abstandStadtMittel,
				int einwohnerStadtKlein, int abstandStadtKlein) {

        /** Logger */
        FProt          Prot = FProt.instance();
		ResultSet      rs;

        getGeoDataOfflineInitDB(DBNameIn);

        // die naechste Stadt in Abhaengigkeit von Einwohnerzahl und Umkreis ermitteln groß/mittel/klein
        rs = FDB.executeQuery(DBStatement, "select *, min((("+breite+"-Breite)*("+breite+"-Breite))+(("+laenge+"-Laenge)*("+laenge+"-Laenge))) As Abstand"
                                    + " From T_Names_Staedte Where Population>="+einwohnerGrossstadt, true, 10);
        if (rs!=null) {

            try{
                int abstand = (int) Math.round(Distance.distance(Double.parseDouble(rs.getString("Breite")), Double.parseDouble(rs.getString("Laenge")), breite, laenge, 'K', 6)*1000);
                if (abstand<=abstandGrossstadt) { geoData[15] = rs.getString("Name"); geoData[10] = ""+abstand; } // if abstand

            } catch(Exception e) {

				Prot.prot("DB-Problem bei: " + DBName + ", SQL-Statement gegen T_Names_Staedte, "+e.getMessage() + " fuer Koordinaten: " + breite + ", " + laenge);
            }
        } // if rs!=null
        rs = FDB.executeQuery(DBStatement, "select *, min((("+breite+"-Breite)*("+breite+"-Breite))+(("+laenge+"-Laenge)*("+laenge+"-Laenge))) As Abstand"
                                    + " From T_Names_Staedte Where Population>="+einwohnerStadtMittel, true, 10);
        if (rs!=null) {

            try{
                int abstand = (int) Math.round(Distance.distance(Double.parseDouble(rs.getString("Breite")), Double.parseDouble(rs.getString("Laenge")), breite, laenge, 'K', 6)*1000);
                if (abstand<=abstandStadtMittel) { geoData[16] = rs.getString("Name"); geoData[11] = ""+abstand; } // if abstand

            } catch(Exception e) {

				Prot.prot("DB-Problem bei: " + DBName + ", SQL-Statement gegen T_Names_Staedte, "+e.getMessage() + " fuer Koordinaten: " + breite + ", " + laenge);
            }
        } // if rs!=null
        rs = FDB.executeQuery(DBStatement, "select *, min((("+breite+"-Breite)*("+breite+"-Breite))+(("+laenge+"-Laenge)*("+laenge+"-Laenge))) As Abstand"
                                    + " From T_Names_Staedte Where Population>="+einwohnerStadtKlein, true, 10);
        if (rs!=null) {

            try{
                int abstand = (int) Math.round(Distance.distance(Double.parseDouble(rs.getString("Breite")), Double.parseDouble(rs.getString("Laenge")), breite, laenge, 'K', 6)*1000);
                if (abstand<=abstandStadtKlein) { geoData[17] = rs.getString("Name"); geoData[12] = ""+abstand; } // if abstand

            } catch(Exception e) {

				Prot.prot("DB-Problem bei: " + DBName + ", SQL-Statement gegen T_Names_Staedte, "+e.getMessage() + " fuer Koordinaten: " + breite + ", " + laenge);
            }
        } // if rs!=null

        if (geoData[7].length() == 0) { // Hoehe muss noch besorgt werden

            // die naechste Hoehe ermitteln
            rs = FDB.executeQuery(DBStatement, "select *, min(abs("+breite+"-Breite)+abs("+laenge+"-Laenge)) As Abstand From T_Names", true, 10);
            if (rs!=null) {

                try{
                    geoData[7] = rs.getString("dem");
                } catch(Exception e) {

				Prot.prot("DB-Problem bei: " + DBNameIn + ", SQL-Statement gegen T_Names, "+e.getMessage() + " fuer Koordinaten: " + breite + ", " + laenge);
                }
            } // if rs!=null
        } // if geoData[7] leer

    } // getGeoDataOfflineStaedteGgfHoehe


/************************************************************************************************************************************************************************************/

    /**
     * ermittelt zu den vorgegebenen Koordinaten Ort P1, Strasse P1, Ort P2, Strasse P2 mit Anfragen an Geonames
     *
     * @param breite
     *            in dezimaler Schreibweise
     * @param laenge
     *            in dezimaler Schreibweise
     *
     * @return Orte und Distanzangaben: 0 = CountryCode, 1 = Country, 2 = State, 3 = Region, 4 = City, 5 = Township,
     *         6 = Location, 7 = Altitude, 8 = POI1/Abst. Postal bzw. ADM4, 9 = POI2/Abst. Name bzw. PPLA, 10 =
     *         POI3/Abst. Stadt gross, 11 = POI4/Abst. Stadt mittel, 12 = POI5/Abst. Stadt klein, 13 = Street1, 14 =
     *         Street2, 15 = Street3/Stadt gross, 16 = Street4/Stadt mittel, 17 = Street5/Stadt klein
     */
	public static String[] getGeoDataOnline(double breite, double laenge) {
		
		return getGeoDataOnline(breite, laenge, null, 0.1, false, 'A', false, false);

	} // getGeoDataOnline(double, double)

	/**
     * ermittelt zu den vorgegebenen Koordinaten Ort P1, Strasse P1, Ort P2, Strasse P2 mit Anfragen an Geonames
     *
     * @param breite
     *            in dezimaler Schreibweise
     * @param laenge
     *            in dezimaler Schreibweise
     * @param infoArt
     *            Art der Information
     *
     * @return Orte und Distanzangaben: 0 = CountryCode, 1 = Country, 2 = State, 3 = Region, 4 = City, 5 = Township,
     *         6 = Location, 7 = Altitude, 8 = POI1/Abst. Postal bzw. ADM4, 9 = POI2/Abst. Name bzw. PPLA, 10 =
     *         POI3/Abst. Stadt gross, 11 = POI4/Abst. Stadt mittel, 12 = POI5/Abst. Stadt klein, 13 = Street1, 14 =
     *         Street2, 15 = Street3/Stadt gross, 16 = Street4/Stadt mittel, 17 = Street5/Stadt klein
     */
	public static String[] getGeoDataOnline(double breite, double laenge, char infoArt) {
		
		return getGeoDataOnline(breite, laenge, null, 0.1, false, infoArt, false, false);

	} // getGeoDataOnline(double, double, char)

	/**
     * ermittelt zu den vorgegebenen Koordinaten Ort P1, Strasse P1, Ort P2, Strasse P2 mit Anfragen an Geonames
     *
     * @param breite
     *            in dezimaler Schreibweise
     * @param laenge
     *            in dezimaler Schreibweise
     * @param radius
     *            Radius, in dem nach der naechsten Adresse gesucht wird

     * @return Orte und Distanzangaben: 0 = CountryCode, 1 = Country, 2 = State, 3 = Region, 4 = City, 5 = Township,
     *         6 = Location, 7 = Altitude, 8 = POI1/Abst. Postal bzw. ADM4, 9 = POI2/Abst. Name bzw. PPLA, 10 =
     *         POI3/Abst. Stadt gross, 11 = POI4/Abst. Stadt mittel, 12 = POI5/Abst. Stadt klein, 13 = Street1, 14 =
     *         Street2, 15 = Street3/Stadt gross, 16 = Street4/Stadt mittel, 17 = Street5/Stadt klein
     */
	public static String[] getGeoDataOnline(double breite, double laenge, double radius) {
		
		return getGeoDataOnline(breite, laenge, null, radius, false, 'A', false, false);

	} // getGeoDataOnline(double, double, double)

	/**
     * ermittelt zu den vorgegebenen Koordinaten Ort P1, Strasse P1, Ort P2, Strasse P2 mit Anfragen an Geonames
     *
	 * @param breite
     *            in dezimaler Schreibweise
     * @param laenge
     *            in dezimaler Schreibweise
     * @param radius
     *            Radius, in dem nach der naechsten Adresse gesucht wird
     * @param DBNameIn
     *            Name der Datenbank
	 * @param infoArt
     *            Art der Information
     *
     * @return Orte und Distanzangaben: 0 = CountryCode, 1 = Country, 2 = State, 3 = Region, 4 = City, 5 = Township,
     *         6 = Location, 7 = Altitude, 8 = POI1/Abst. Postal bzw. ADM4, 9 = POI2/Abst. Name bzw. PPLA, 10 =
     *         POI3/Abst. Stadt gross, 11 = POI4/Abst. Stadt mittel, 12 = POI5/Abst. Stadt klein, 13 = Street1, 14 =
     *         Street2, 15 = Street3/Stadt gross, 16 = Street4/Stadt mittel, 17 = Street5/Stadt klein
     */
	public static String[] getGeoDataOnline(double breite, double laenge, double radius, String DBNameIn, char infoArt) {
		
		return getGeoDataOnline(breite, laenge, DBNameIn, radius, false, infoArt, false, false);

	} // getGeoDataOnline(double, double, double, String, char)

	/**
     * ermittelt zu den vorgegebenen Koordinaten Ort P1, Strasse P1, Ort P2, Strasse P2 mit Anfragen an Geonames
     *
     * @param breite
     *            in dezimaler Schreibweise
     * @param laenge
     *            in dezimaler Schreibweise
     * @param DBNameIn
     *            Name der Datenbank
     * @param infoArt
     *            Art der Information
     *
     * @return Orte und Distanzangaben: 0 = CountryCode, 1 = Country, 2 = State, 3 = Region, 4 = City, 5 = Township,
     *         6 = Location, 7 = Altitude, 8 = POI1/Abst. Postal bzw. ADM4, 9 = POI2/Abst. Name bzw. PPLA, 10 =
     *         POI3/Abst. Stadt gross, 11 = POI4/Abst. Stadt mittel, 12 = POI5/Abst. Stadt klein, 13 = Street1, 14 =
     *         Street2, 15 = Street3/Stadt gross, 16 = Street4/Stadt mittel, 17 = Street5/Stadt klein
     */
	public static String[] getGeoDataOnline(double breite, double laenge, String DBNameIn, char infoArt) {
		
		return getGeoDataOnline(breite, laenge, DBNameIn, 0.1, false, infoArt, false, false);

	} // getGeoDataOnline(double, double, String, char)

}

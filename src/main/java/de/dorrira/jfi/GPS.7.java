package de.dorrira.jfi;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FGregorianCalendar;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.geonames.utils.Distance;

public class GPS
{

	private void createReisebericht()
	{
		final FProt fProt = FProt.instance();

		boolean eingabeOK = false;

		double letzterOrtLat = 0;
		double letzterOrtLon = 0;
		double lat = 0;
		double lon = 0;
		double entfernungPunkte = 0;

		final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		FGregorianCalendar letzterZeitpunkt = new FGregorianCalendar();
		FGregorianCalendar zeitpunkt = new FGregorianCalendar();

		int azFehlendeOrte = 0;

		final int abstandAlles = 10000000;
		int abstand = 0;

		String Grossstadt = "";
		String MittlereStadt = "";
		String Kleinstadt = "";
		String letzterZeitpunktString = "";

		final String[] siesta = { "Siesta-Ort", "Siesta-Stelle", "Übernachtung-Ort", "Übernachtung-Stelle" };

		final ArrayList<String> etappen = new ArrayList<String>();
		final ArrayList<String> reisetage = new ArrayList<String>();
		final ArrayList<String> ausgabeWork = new ArrayList<String>();
		final ArrayList<String> orte = new ArrayList<String>();
		final ArrayList<String> orte1 = new ArrayList<String>();
		final ArrayList<String> orte2 = new ArrayList<String>();
		final ArrayList<String> orte3 = new ArrayList<String>();
		final ArrayList<String> grossstadt = new ArrayList<String>();
		final ArrayList<String> mittlereStadt = new ArrayList<String>();
		final ArrayList<String> kleinstadt = new ArrayList<String>();
		final ArrayList<String> kleinGgfMittlereStadt = new ArrayList<String>();
		final ArrayList<String> kleinGgfMittlereGgfGrossstadt = new ArrayList<String>();

		final char[] orteAnordung = getOrteAnordnung();

		if (getFunktion().compareTo("BG") == 0)
		{
			if (getEingabedatei().endsWith("gpx"))
				eingabeOK = true;
			else
				fProt.prot(getEingabedatei() + " ist keine Datei mit Endung .gpx");
		}
		else
		{
			if (getEingabedatei().endsWith("csv"))
				eingabeOK = true;
			else
				fProt.prot(getEingabedatei() + " ist keine Datei mit Endung .csv");
		}

		if (eingabeOK)
		{
			if (!getAusgabedatei().endsWith("csv"))
			{
				fProt.prot(getAusgabedatei() + " ist keine Datei mit Endung .csv");
			}
			else
			{
				final FDatei.DateinamenTeile dateinameAusgabe = FDatei.instance().zerlegeDateiname(getAusgabedatei());

				final String ausgabeEtappenDateiname = dateinameAusgabe.getPfad() + System.getProperty("file.separator") + dateinameAusgabe.getName() + "-Etappen."
						+ dateinameAusgabe.getExtend();
				final String ausgabeReisetageDateiname = dateinameAusgabe.getPfad() + System.getProperty("file.separator") + dateinameAusgabe.getName() + "-Reisetage."
						+ dateinameAusgabe.getExtend();
				final String ausgabeWorkDateiname = dateinameAusgabe.getPfad() + System.getProperty("file.separator") + dateinameAusgabe.getName() + "-get-Ortsnamen-" + getAbstandPunkteMeter()
						+ "m." + dateinameAusgabe.getExtend();

				final ArrayList<String> work = new FFile(getEingabedatei()).inhaltToStringArrayList(getCharsetEingabe());

				String[][] csv = null;

				if (getFunktion().compareTo("BG") == 0)
					csv = FString.instance().convertStringArrayToTabelle(FString.arrayListToStringArray(convertGPX2CSVInnerLoop(work)), 35);
				else
					csv = FString.instance().convertStringArrayToTabelle(FString.arrayListToStringArray(work), 35);

				if (csv == null || csv.length == 0)
				{
					fProt.prot("fehlerhafte Eingabedatei, keine Punkte vorhanden");
				}
				else
				{
					if (getFunktion().compareTo("B") == 0 || getFunktion().compareTo("BG") == 0 || getFunktion().compareTo("BW") == 0)
					{
						// run track data, detect Ortsanfrage und find and mark
						// pauses

						findAndMarkPause(csv, null);

						for (int i = 0; i < csv.length; i++)
						{
							if (i == 0)
							{
								// The first point only seeds the reference position and time; its
								// distance column stays as read.
								letzterOrtLat = Double.parseDouble(csv[i][0]);
								letzterOrtLon = Double.parseDouble(csv[i][1]);
								try
								{
									// GPX timestamps use 'T' between date and time, which is
									// replaced so the "yyyy-MM-dd HH:mm:ss" pattern can parse
									// them; a parse failure leaves the calendar at its initial
									// value.
									letzterZeitpunkt.setTime(dateFormat.parse(csv[i][3].replace('T', ' ')));
								}
								catch (final ParseException e)
								{
									// ignore
								}

							}
							else
							{
								lat = Double.parseDouble(csv[i][0]);
								lon = Double.parseDouble(csv[i][1]);

								// Rounded distance in whole meters from the last point that
								// triggered a place lookup, not from the previous trackpoint; e.g.
								// 0.4567 km becomes 457.
								entfernungPunkte = Math.round(Distance.distance(letzterOrtLat, letzterOrtLon, lat, lon, 'K', 6) * 1000);

								// Stores meters without a trailing ".0", e.g. 457.0 is written as
								// "457".
								csv[i][6] = Double.toString(entfernungPunkte).replace(".0", "");

								// A point is marked for a place lookup once it is at least
								// getAbstandPunkteMeter() away, or when it starts a pause or ends
								// the track; only then does the reference point move, so short
								// hops add up until the threshold is reached.
								if (entfernungPunkte >= getAbstandPunkteMeter() || csv[i][5].startsWith("Pause, Beginn") || csv[i][5].compareTo("Ende") == 0)
								{
									// Existing markers such as "Pause, Beginn ..." are kept; only
									// unmarked points get "get Ort".
									if (csv[i][5].length() == 0)
										csv[i][5] = "get Ort";

									letzterOrtLat = lat;
									letzterOrtLon = lon;
								}
							} // else
						} // for i
					}

					// Geodaten hinzufuegen

					if (csv[0][5].startsWith("Start") && csv[csv.length - 1][5].startsWith("Ende"))
					{
						for (int i = 0; i < csv.length; i++)
						{
							// Geodata is fetched only for marked points that have no place or
							// district yet, so rows that already carry names are not looked up
							// again.
							if (csv[i][5].length() > 0 && !csv[i][5].startsWith("Start") && !csv[i][5].startsWith("Pause, Ende")
									&& !csv[i][5].startsWith("ignore") && (csv[i][8].length() + csv[i][9].length() == 0))
							{
								final String[] geoData;
								// The online lookup is used only for pause and end points with the
								// offline option off; "get Ort" points always use the offline
								// database. The online search radius is the point spacing in km,
								// capped at 1 km.
								if (!isGeonameOffline() && !csv[i][5].startsWith("get Ort"))
									geoData = Futi.getGeoDataOnline(Double.parseDouble(csv[i][0]), Double.parseDouble(csv[i][1]), getDBNameGeonames(), Math
											.min(getAbstandPunkteMeter() / 1000., 1.), false, 'S', true, false);
								else
								{
									// abstandAlles is passed as the distance limit for all three
									// town sizes, so the nearest town of each size is returned and
									// the size-dependent limits are applied later.
									geoData = Futi.getGeoDataOffline(Double.parseDouble(csv[i][0]), Double.parseDouble(csv[i][1]), getDBNameGeonames(), getEinwohnerStadtGross(),
											abstandAlles, getEinwohnerStadtMittel(), abstandAlles, getEinwohnerStadtKlein(), abstandAlles, true, false);
								}

								csv[i][8] = geoData[5];
								csv[i][9] = geoData[6];

								csv[i][10] = geoData[13]; // Stelle
								csv[i][11] = geoData[15]; // Grossstadt-Ort
								csv[i][12] = geoData[10]; // Grossstadt-Distanz

								csv[i][13] = geoData[16]; // Mittlere Stadt-Ort
								csv[i][14] = geoData[11]; // Mittlere Stadt-Distanz

								csv[i][15] = geoData[17]; // Kleinstadt-Ort
								csv[i][16] = geoData[12]; // Kleinstadt-Distanz

								csv[i][17] = FString.stringArrayToString(geoData, "\t");
							}
						} // for i

						for (final String[] element : csv)
						{
							if (!element[5].startsWith("Start") && !element[5].startsWith("Pause, Ende"))
							{
								if (element[5].compareTo("get Ort") == 0)
								{
									orte.add(GPS.formatiereOrtundOrtsteil(element[8], element[9], getOrtAnordnung().toUpperCase().charAt(0)));

									orte1.add(GPS.formatiereOrtundOrtsteil(element[8], element[9], orteAnordung[0]));
									orte2.add(GPS.formatiereOrtundOrtsteil(element[8], element[9], orteAnordung[1]));
									orte3.add(GPS.formatiereOrtundOrtsteil(element[8], element[9], orteAnordung[2]));

									if (element[12].length() > 0)
									{
										abstand = Integer.parseInt(element[12]);
										// Distances come back in meters while the limits are
										// configured in km, hence the factor 1000; a town outside
										// its limit clears the value. An empty distance keeps the
										// value from the previous point.
										Grossstadt = abstand < getAbstandStadtGross() * 1000 ? element[11] : "";
									}

									if (element[14].length() > 0)
									{
										abstand = Integer.parseInt(element[14]);
										MittlereStadt = abstand < getAbstandStadtMittel() * 1000 ? element[13] : "";
									}

									if (element[16].length() > 0)
									{
										abstand = Integer.parseInt(element[16]);
										Kleinstadt = abstand < getAbstandStadtKlein() * 1000 ? element[15] : "";
									}

									grossstadt.add(Grossstadt);
									mittlereStadt.add(MittlereStadt);
									kleinstadt.add(Kleinstadt);
									// Holds the small town, or the medium town if there is none;
									// the next line falls back further to the large town.
									kleinGgfMittlereStadt.add(GPS.getErstenOrt(Kleinstadt, MittlereStadt, "", "", "", ""));
									kleinGgfMittlereGgfGrossstadt.add(GPS.getErstenOrt(Kleinstadt, MittlereStadt, Grossstadt, "", "", ""));
								}
								else if (element[5].startsWith("Pause, Beginn") || element[5].compareTo("Ende") == 0)
								{
									// Pause

									orte.add(GPS.formatiereOrtundOrtsteil(element[8], element[9], getOrtAnordnung().toUpperCase().charAt(0)));

									orte1.add(GPS.formatiereOrtundOrtsteil(element[8], element[9], orteAnordung[0]));
									orte2.add(GPS.formatiereOrtundOrtsteil(element[8], element[9], orteAnordung[1]));
									orte3.add(GPS.formatiereOrtundOrtsteil(element[8], element[9], orteAnordung[2]));

									if (element[12].length() > 0)
									{
										abstand = Integer.parseInt(element[12]);
										Grossstadt = abstand < getAbstandStadtGross() * 1000 ? element[11] : "";
									}

									if (element[14].length() > 0)
									{
										abstand = Integer.parseInt(element[14]);
										MittlereStadt = abstand < getAbstandStadtMittel() * 1000 ? element[13] : "";
									}

									if (element[16].length() > 0)
									{
										abstand = Integer.parseInt(element[16]);
										Kleinstadt = abstand < getAbstandStadtKlein() * 1000 ? element[15] : "";
									}

									// At a pause or end, each town list gets the first non-empty
									// name so a stage never ends with an empty entry; the place,
									// district and spot are used last.
									grossstadt.add(GPS.getErstenOrt(Kleinstadt, MittlereStadt, Grossstadt, element[8], element[9], element[10]));
									mittlereStadt.add(GPS.getErstenOrt(Kleinstadt, MittlereStadt, Grossstadt, element[8], element[9], element[10]));
									kleinstadt.add(GPS.getErstenOrt(Kleinstadt, MittlereStadt, Grossstadt, element[8], element[9], element[10]));
									kleinGgfMittlereStadt.add(GPS.getErstenOrt(Kleinstadt, MittlereStadt, Grossstadt, element[8], element[9], element[10]));
									kleinGgfMittlereGgfGrossstadt.add(GPS.getErstenOrt(Kleinstadt, MittlereStadt, Grossstadt, element[8], element[9], element[10]));

									// The stage line is written with the time of the previous
									// pause before checkZeitpunkt moves zeitpunkt to the current
									// point, so it covers the route travelled since that pause.
									etappen.add(zeitpunkt.toGermanFormat('A').substring(0, 10) + "\t" + zeitpunkt.toGermanFormat('A').substring(10) + "\t"
											+ GPS.formatiereOrte(FString.deleteDoppelte(FString.arrayListToStringArray(orte))) + "\t"
											+ GPS.formatiereOrte(FString.deleteDoppelte(FString.arrayListToStringArray(orte1))) + "\t"
											+ GPS.formatiereOrte(FString.deleteDoppelte(FString.arrayListToStringArray(orte2))) + "\t"
											+ GPS.formatiereOrte(FString.deleteDoppelte(FString.arrayListToStringArray(orte3))) + "\t"
											+ GPS.formatiereOrte(FString.deleteDoppelte(FString.arrayListToStringArray(grossstadt))) + "\t"
											+ GPS.formatiereOrte(FString.deleteDoppelte(FString.arrayListToStringArray(mittlereStadt))) + "\t"
											+ GPS.formatiereOrte(FString.deleteDoppelte(FString.arrayListToStringArray(kleinstadt))) + "\t"
											+ GPS.formatiereOrte(FString.deleteDoppelte(FString.arrayListToStringArray(kleinGgfMittlereStadt))) + "\t"
											+ GPS.formatiereOrte(FString.deleteDoppelte(FString.arrayListToStringArray(kleinGgfMittlereGgfGrossstadt))));

									letzterZeitpunktString = zeitpunkt.toGermanFormat('A');

									checkZeitpunkt(zeitpunkt, element[3], letzterZeitpunktString);

									// Second line for the same pause: the timestamp is now the
									// pause's own, and the marker text is shortened to the kind of
									// pause.
									etappen.add(zeitpunkt.toGermanFormat('A').substring(0, 10) + "\t" + zeitpunkt.toGermanFormat('A').substring(10) + "\t"
											+ GPS.formatiereOrtundOrtsteil(element[8], element[9], 'M') + (element[10].length() > 0 ? ", " + element[10] : "") + ": "
											+ element[5].replaceAll("Pause, Beginn - Übernachtung", "Übernachtungsplatz").replaceAll("Pause, Beginn - ", ""));

									// The siesta spot is remembered until the next overnight stop
									// or the end, where it is written into the travel-day line and
									// then cleared, so each day shows only its own siesta.
									if (element[5].endsWith("Siesta"))
									{
										siesta[0] = GPS.formatiereOrtundOrtsteil(element[8], element[9], 'M');
										siesta[1] = element[10];
									}

									if (element[5].endsWith("Übernachtung") || element[5].endsWith("Ende"))
									{
										reisetage.add(zeitpunkt.toGermanFormat('A').substring(0, 10) + "\t" + siesta[0] + "\t" + siesta[1] + "\t" + GPS.formatiereOrtundOrtsteil(element[8], element[9], 'M')
												+ "\t" + element[10] + "\t");

										siesta[0] = "";
										siesta[1] = "";
									}

									letzterZeitpunktString = zeitpunkt.toGermanFormat('A');

									// All collectors are reset so the next stage starts empty.
									orte.clear();
									orte1.clear();
									orte2.clear();
									orte3.clear();
									grossstadt.clear();
									mittlereStadt.clear();
									kleinstadt.clear();
									kleinGgfMittlereStadt.clear();
									kleinGgfMittlereGgfGrossstadt.clear();

								} // if Start, Pause, Ende
							}
							else
								checkZeitpunkt(zeitpunkt, element[3], letzterZeitpunktString);

							// Only marked, non-ignored rows go into the work file; those still
							// without a place name are counted as missing, except pause ends and
							// the start.
							if (element[5].length() > 0 && !element[5].startsWith("ignore"))
							{
								ausgabeWork.add(FString.stringArrayToString(element, "\t"));

								if (element[8].length() + element[9].length() == 0 && !element[5].startsWith("Pause, Ende") && element[5].compareTo("Start") != 0)
									azFehlendeOrte++;
							}
						} // for csv

						new FFile(ausgabeEtappenDateiname).StringArrayListToInhalt(etappen, getCharsetAusgabe());
						fProt.prot(etappen.size() + " Etappen in " + ausgabeEtappenDateiname + " erstellt");

						new FFile(ausgabeReisetageDateiname).StringArrayListToInhalt(reisetage, getCharsetAusgabe());
						fProt.prot(reisetage.size() + " Reisetage in " + ausgabeReisetageDateiname + " erstellt");

						new FFile(ausgabeWorkDateiname).StringArrayListToInhalt(ausgabeWork, getCharsetAusgabe());
						fProt.prot("Workdatei " + ausgabeWorkDateiname + " erstellt, " + azFehlendeOrte + " Orte fehlen");

						if (getFunktion().compareTo("BW") == 0)
						{
							final FDatei.DateinamenTeile dateinameTeile = FDatei.instance().zerlegeDateiname(getEingabedatei());
							setZusaetzlicheAusgabedatei(dateinameTeile.getPfad() + System.getProperty("file.separator") + dateinameTeile.getName() + ".txt");
							// In BW mode the whole table, including the computed distances, is
							// also written next to the input file as .txt.
							new FFile(getZusaetzlicheAusgabedatei()).StringArrayToInhalt(FString.convertTabelleToStringArray(csv), getCharsetAusgabe());

							final NumberFormat nf = NumberFormat.getInstance();
							nf.setMaximumFractionDigits(2);
							nf.setMinimumFractionDigits(0);
							nf.setGroupingUsed(true);

							fProt.prot(getZusaetzlicheAusgabedatei() + " mit Zeit- und geometrischen Abstaenden fuer " + nf.format(csv.length) + " Trackpoints erstellt");
						}
					}
					else
						fProt.prot("fehlerhafte Eingabedatei, moeglicherweise zu wenige Punkte oder zu kurze Etappen, Erstellung Reisebericht nicht moeglich");
				}
			}
		}
	} // createReisebericht

	private void extractPOI()
	{
		final FDatei.DateinamenTeile dateinameEingabe = FDatei.instance().zerlegeDateiname(getEingabedatei());
		final FProt fProt = FProt.instance();

		if (dateinameEingabe.getExtend().compareToIgnoreCase("gpx") == 0)
		{
			final String[] gpx = new FFile(getEingabedatei()).inhaltToStringArray(getCharsetEingabe());
			final ArrayList<String> poi = new ArrayList<String>();
			int azPOI = 0;

			final FDatei.DateinamenTeile dateinameAusgabe = FDatei.instance().zerlegeDateiname(getAusgabedatei());
			// A missing .gpx extension is appended to the output name instead of rejecting it.
			if (dateinameAusgabe.getExtend().compareToIgnoreCase("gpx") != 0)
				setAusgabedatei(getAusgabedatei() + ".gpx");

			poi.add("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
			poi.add("<gpx version=\"1.1\" xmlns=\"http://www.topografix.com/GPX/1/1\" creator=\"de.dorrira.jfi\" xsi:schemaLocation=\"http://www.topografix.com/GPX/1/1 http://www.topografix.com/GPX/1/1/gpx.xsd\">");

			boolean imWayPointBereich = false;

			for (final String element : gpx)
			{
				// Copying starts at the first waypoint and stops at the first track, so waypoints
				// after a track are not copied.
				if (!imWayPointBereich && element.indexOf("<wpt") >= 0)
					imWayPointBereich = true;

				if (imWayPointBereich)
				{
					if (element.indexOf("<trk>") >= 0)
					{
						imWayPointBereich = false;
						break;
					}

					poi.add(element);

					// A waypoint is counted at its closing tag; the check is > 0, so a line that
					// starts with "</wpt>" is not counted.
					if (element.indexOf("</wpt>") > 0)
						azPOI++;

				} // if im WayPointBereich
			} // for gpx

			poi.add("</gpx>");

			// Header and footer are always added, so this list is never empty here; a file without
			// waypoints still produces a gpx file reporting 0 POI.
			if (poi.size() == 0)
				fProt.prot(getEingabedatei() + " enthaelt keine POIs");
			else
			{
				new FFile(getAusgabedatei()).StringArrayListToInhalt(poi, getCharsetAusgabe());
				FProt.instance().prot(azPOI + " POI in " + getAusgabedatei());
			}
		}
		else
			fProt.prot(getEingabedatei() + " ist keine Datei mit Endung .gpx");
	}
}

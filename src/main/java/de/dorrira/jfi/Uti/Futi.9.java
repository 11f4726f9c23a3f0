package de.dorrira.jfi.Uti;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

public class Futi {

	private static Futi instance = null;

	public static void makeVideoHomepagePrepareUebersichten(
			final String verzHomepageIn, final String verzUebersichtenWorkIn) {
		File checkHomepage = new File(verzHomepageIn);
		File checkUebersichtenWork = new File(verzUebersichtenWorkIn);
		// Nothing is generated unless both the homepage folder and the work folder exist and are
		// readable; otherwise only a log line is written.
		if ((checkHomepage.exists())
				&& (checkHomepage.canRead())) {
			if ((checkUebersichtenWork.exists())
					&& (checkUebersichtenWork.canRead())) {
				FProt.instance().prot(
						"Start Futi.makeVideoHomepagePrepareUebersichten >"
								+ verzHomepageIn + "< >" + verzUebersichtenWorkIn
								+ "<");
				String verzHomepage = FDatei.checkFileSeperator(verzHomepageIn,
						true);
				String verzUebersichten = verzHomepage
						+ getHomepageUebersichtenName();
				String verzUebersichtenWork = FDatei.checkFileSeperator(
						verzUebersichtenWorkIn, false);
				String[][] auswahlSequenzen = getHomepageAuswahlSequenzen();
				String[] dateien = null;
				String datei = "";
				String htmlVon = "";
				String htmlNach = "";
				boolean verwendenDatei = false;
				String[] htmlDatei = null;
				String[] verzListe = null;
				String[] verzListeKat = null;
				ArrayList<String> kategorie = new ArrayList<String>();
				ArrayList<String> alles = new ArrayList<String>();
				ArrayList<String> work = new ArrayList<String>();
				ArrayList<String> auswahl = new ArrayList<String>();
				ArrayList<String> kategorieExif = new ArrayList<String>();
				ArrayList<String> allesExif = new ArrayList<String>();
				ArrayList<String> auswahlExif = new ArrayList<String>();
				String name = "";
				String nameHtmlKompatibel = "";
				boolean tableheaderSet = false;
				String zeile = "";
				String[] exifZeile = null;
				String beschreibung = "";
				String[][] exifDaten = null;
				int pos = 0;
				int ipos = 0;
				ArrayList<String> indexChange = new ArrayList<String>();
				String referenz = "";
				String referenzSoll = "";
				String[] sequenzInAuswahlSelectedVideos = null;
				boolean hasSequenzInAuswahlSelectedVideos = false;
				boolean isSequenzInAuswahl = false;
				boolean tableSet = false;

				// Category folders from the work folder, arranged by the fixed order from
				// getHomepageFesteReihenfolge, so the pages list categories in that order rather
				// than in file system order.
				verzListe = FString.stringArrayInVorgegebeneReihenfolge(
						new FFile(verzUebersichtenWork).listFileNames('v',
								false), getHomepageFesteReihenfolge());
				// With no category folder, no overview files are written at all, not even empty
				// ones.
				if (verzListe.length > 0) {
					alles.add("<!DOCTYPE html>");
					alles.add("<html>");
					alles.add("<head>");
					alles.add("<meta charset=\"UTF-8\">");
					// The lines added so far are shared by both pages; only the title differs
					// after this point.
					auswahl.addAll(alles);
					alles.add("<title>alle Videos auf Festplatten</title>");
					auswahl.add("<title>alle "+Futi.makeHtmlKompatibel("ausgewählten")+" Videos auf Festplatten</title>");
					work.add("</head>");
					work.add("<body>");
					work.add("<table border=\"0\" width=\"100%\">");
					work.add(" <tr>");
					work.add("  <td width=\"20%\"><div class=\"textLinks\"><a href=\"index.htm\"><big><big><big>"
							+ Futi.makeHtmlKompatibel("zurück")
							+ "</big></big></big></a></div></td>");
					// work is a shared buffer: its lines go to every page that needs them and it
					// is then cleared, so nothing carries over into the next block.
					alles.addAll(work);
					auswahl.addAll(work);
					work.clear();
					alles.add("  <td><div class=\"textMitte\"><big><big><big>alle Videos auf Festplatten</big></big></big></div></td>");
					auswahl.add("  <td><div class=\"textMitte\"><big><big><big>alle "+Futi.makeHtmlKompatibel("ausgewählten")+" Videos auf Festplatten</big></big></big></div></td>");
					work.add(" </tr>");
					work.add("</table>");
					alles.addAll(work);
					auswahl.addAll(work);
					work.clear();

					FProt.instance().prot(verzListe, 2);
					for (String kat : verzListe) {
						// tableSet is reset per category, so the column header row appears once
						// for each category.
						tableSet = false;
						alles.add("<h2>" + kat + "</h2>");
						auswahl.add("<h2>" + kat + "</h2>");
						kategorie.clear();
						kategorieExif.clear();
						kategorie.addAll(getHtmlPageStart());
						kategorie.add("<title>" + Futi.makeHtmlKompatibel(kat)
								+ "</title>");
						kategorie.add("</head>");
						kategorie.add("<body>");
						kategorie.add("<table border=\"0\" width=\"100%\">");
						kategorie.add(" <tr>");
						kategorie
								.add("  <td width=\"20%\"><div class=\"textLinks\"><a href=\"index.htm\"><big><big><big>"
										+ Futi.makeHtmlKompatibel("zurück")
										+ "</big></big></big></a></div></td>");
						kategorie
								.add("  <td><div class=\"textMitte\"><big><big><big>"
										+ Futi.makeHtmlKompatibel(kat)
										+ "</big></big></big></div></td>");
						kategorie.add(" </tr>");
						kategorie.add("</table>");

						verzListeKat = new FFile(verzUebersichtenWork, kat)
								.listFileNames('d', false);

						for (String element : verzListeKat) {
							if (element.endsWith("_exif.txt")) {
								// The sequence name is the file name without the suffix, e.g.
								// "Serie_exif.txt" gives "Serie".
								name = element.substring(0, element.length()
										- "_exif.txt".length());
								sequenzInAuswahlSelectedVideos = null;
								hasSequenzInAuswahlSelectedVideos = false;

								// A sequence belongs to the selection if its name is found in
								// column 0 of the selection table.
								isSequenzInAuswahl = FString.findFirstString(auswahlSequenzen, 0,
										name, true, true) >= 0;
								if (isSequenzInAuswahl) { //Verarbeitung mit Videos aus Auswahl parametriert
									dateien = new FFile(verzHomepage,
											kat
													+ System
															.getProperty("file.separator")
													+ name).listFileNames('d',
											false);
									sequenzInAuswahlSelectedVideos = Futi
											.getHomepageVideos4Sequenz(
													auswahlSequenzen, name,
													dateien);
									// A single "*" entry means all videos of the sequence; any
									// other list restricts processing to the listed files.
									hasSequenzInAuswahlSelectedVideos = sequenzInAuswahlSelectedVideos.length > 1
											||

											(sequenzInAuswahlSelectedVideos.length == 1 && sequenzInAuswahlSelectedVideos[0]
													.compareTo("*") != 0);

									FProt.instance().prot(
											"Auswahl: >" + kat
													+ System
															.getProperty("file.separator")
													+ name + "< hat "
													+ dateien.length
													+ " Dateien",
											dateien.length);
									// Only index.htm and the .html pages of the chosen videos are
									// copied into the selection tree under the same category and
									// sequence path.
									for (String datei2 : dateien) {
										datei = datei2;
										verwendenDatei = true;
										if (hasSequenzInAuswahlSelectedVideos) {
											verwendenDatei = FString
													.findFirstString(
															sequenzInAuswahlSelectedVideos,
															datei, true) >= 0;
										}
										if ((verwendenDatei)
												&& (datei
														.endsWith("index.htm") || datei
														.endsWith(".html"))) {
											htmlVon = verzHomepage + kat
													+ System
															.getProperty("file.separator")
													+ name
													+ System
															.getProperty("file.separator")
													+ datei;
											htmlNach = verzHomepage
													+ getHomepageAuswahlName()
													+ System
															.getProperty("file.separator")
													+ kat
													+ System
															.getProperty("file.separator")
													+ name
													+ System
															.getProperty("file.separator")
													+ datei;
											htmlDatei = new FFile(htmlVon)
													.inhaltToStringArray(
															"UTF-8");

											if (datei.endsWith("index.htm")) {
												// The copy lies three folder levels deeper, below
												// the selection folder, category and sequence, so
												// relative thumbnail paths are pointed back at the
												// original sequence folder.
												htmlDatei = FString
														.ersetzeTeilString(
																htmlDatei,
																"<img src=\"_Thumbnail/",
																"<img src=\"../../../"
																		+ kat
																		+ "/"
																		+ name
																		+ "/_Thumbnail/");
												if (hasSequenzInAuswahlSelectedVideos) {
													indexChange = FString
															.stringArrayToArrayList(htmlDatei);
													int indexChangeIndex = 0;
													// Index lines that link to a video outside the
													// selection are removed; the index only advances
													// when a line is kept, because a removal shifts the
													// next line into the current position.
													while (indexChangeIndex < indexChange
															.size()) {
														zeile = indexChange
																.get(indexChangeIndex);
														pos = zeile
																.indexOf("<a target=\"_self\" href=\"");
														if (pos >= 0) {
															referenz = zeile
																	.substring(pos
																			+ "<a target=\"_self\" href=\""
																					.length());
															pos = referenz
																	.indexOf(".html\">");
															// The link target is cut off after ".html", so it
															// can be compared with the file names in the
															// selection list.
															referenz = referenz
																	.substring(
																			0,
																			pos
																					+ ".html"
																							.length());
															if (FString
																	.findFirstString(
																			sequenzInAuswahlSelectedVideos,
																			referenz,
																			true) >= 0) {
																indexChangeIndex++;
															} else {
																indexChange
																		.remove(indexChangeIndex);
															}
														} else {
															indexChangeIndex++;
														}
													}
													htmlDatei = FString
															.arrayListToStringArray(indexChange);
													// The heading of a reduced index gets a suffix that
													// marks it as showing selected videos.
													htmlDatei = FString
															.ersetzeTeilString(
																	htmlDatei,
																	"<div class=\"textMitte\"><big><big><big>"+name,
																	"<div class=\"textMitte\"><big><big><big>"+name+Futi.makeHtmlKompatibel(" - ausgewählte Videos"));
												}
											}

											if (datei.endsWith(".html")) {
												// Poster paths are redirected to the original
												// sequence folder for the same reason as the
												// thumbnails.
												htmlDatei = FString
														.ersetzeTeilString(
																htmlDatei,
																"src=\"_Poster/",
																"src=\"../../../"
																		+ kat
																		+ "/"
																		+ name
																		+ "/_Poster/");
												if (hasSequenzInAuswahlSelectedVideos) {
													for (int j = 0; j < htmlDatei.length; j++) {
														referenz = "";
														referenzSoll = "";
														pos = htmlDatei[j]
																.indexOf("<div class=\"textLinks\"><a href=\"");
														// The previous link is reset to the selected video
														// before the current one; the first selected video
														// gets a single blank as its target, which is
														// removed further down.
														if (pos > 0) {
															referenz = htmlDatei[j]
																	.substring(pos
																			+ "<div class=\"textLinks\"><a href=\""
																					.length());
															pos = referenz
																	.indexOf(".html\">");
															referenz = referenz
																	.substring(
																			0,
																			pos
																					+ ".html"
																							.length());
															ipos = FString
																	.findFirstString(
																			sequenzInAuswahlSelectedVideos,
																			datei,
																			true);
															if (ipos == 0){
																referenzSoll = " ";
															} else if (ipos > 0) {
																referenzSoll = sequenzInAuswahlSelectedVideos[ipos - 1];
															}
														}

														pos = htmlDatei[j]
																.indexOf("<div class=\"textRechts\"><a href=\"");
														// The next link likewise points to the selected
														// video after the current one; the last selected
														// video gets a blank target.
														if (pos > 0) {
															referenz = htmlDatei[j]
																	.substring(pos
																			+ "<div class=\"textRechts\"><a href=\""
																					.length());
															pos = referenz
																	.indexOf(".html\">");
															referenz = referenz
																	.substring(
																			0,
																			pos
																					+ ".html"
																							.length());
															ipos = FString
																	.findFirstString(
																			sequenzInAuswahlSelectedVideos,
																			datei,
																			true);
															if (ipos == sequenzInAuswahlSelectedVideos.length - 1){
																referenzSoll = " ";
															} else if (ipos >= 0) {
																referenzSoll = sequenzInAuswahlSelectedVideos[ipos + 1];
															}
														}
														// A link to the index page is also turned into a
														// blank target, so it is dropped together with the
														// other blank links.
														referenzSoll = referenzSoll.replace("index.htm", " ");
														// Only changed targets are replaced, and the
														// replacement applies to the whole page, not just
														// line j.
														if (referenz
																.compareTo(referenzSoll) != 0) {
															htmlDatei = FString
																	.ersetzeTeilString(
																			htmlDatei,
																			referenz,
																			referenzSoll);
															// Anchors that now have a blank target are removed
															// together with their "voriges" or "nächstes" label.
															htmlDatei[j] = htmlDatei[j].replace("<a href=\" \"><big>voriges</big>", " ");
															htmlDatei[j] = htmlDatei[j].replace("<a href=\" \"><big>n&auml;chstes</big>", " ");
															htmlDatei[j] = htmlDatei[j].replace("<a href=\" \"><big>n&auml;chstes", " ");
														}
														
														// A line that would open a blank target is prefixed
														// with "<!" so it is no longer used as regular
														// markup.
														if (htmlDatei[j].contains("window.open(\" \"")) {
															htmlDatei[j] = "<!"+htmlDatei[j];
														}
														
														//Anchor ohne href beseitigen
														htmlDatei = FString.ersetzeTeilString(htmlDatei, "<a href=\" \">", "");
														htmlDatei = FString.ersetzeTeilString(htmlDatei, "<a href=\"\">", "");
														
													}
												}
											}
											new FFile(htmlNach)
													.StringArrayToInhalt(
															htmlDatei, "UTF-8",
															true);
											FProt.instance()
													.prot(
															htmlVon + "\t=>\t"
																	+ htmlNach,
															2);
										}
									}
								}

								tableheaderSet = false;
								nameHtmlKompatibel = makeHtmlKompatibel(name);
								// The exif file is read as a table of 8 columns: 0 name, 1
								// duration, 2 and 3 width and height, 5 and 7 description texts.
								exifDaten = FString
										.instance()
										.convertStringArrayToTabelle(
												new FFile(verzUebersichtenWork,
														kat
																+ System
																		.getProperty("file.separator")
																+ element)
														.inhaltToStringArray("UTF-8"),
												8);

								// A sequence without exif rows gets no heading and no table.
								if (exifDaten.length > 0) {
									kategorie
											.add("<h3>" + nameHtmlKompatibel
													+ "</h3>");
									alles.add("<h3>" + kat
											+ makeHtmlKompatibel(" - ")
											+ nameHtmlKompatibel + "</h3>");
									if (isSequenzInAuswahl)
											auswahl.add("<h3>" + kat
													+ makeHtmlKompatibel(" - ")
													+ nameHtmlKompatibel + "</h3>");
									for (String[] exifZeile2 : exifDaten) {
										exifZeile = exifZeile2;
										zeile = kat + "\t" + name + "\t"
												+ FString.stringArrayToString(
														exifZeile, "\t");
										kategorieExif.add(zeile);
										allesExif.add(zeile);
										if (isSequenzInAuswahl)
											auswahlExif.add(zeile);

										//header und info
										if (exifZeile[0].compareTo("_info") == 0) {
											if (exifZeile[7].length() > 2) {
												work.add(Futi
														.makeHtmlKompatibel(exifZeile[7]));
											}
										} else {
											//header schreiben
											if (!tableheaderSet) {
												tableheaderSet = true;
												work.add("<table style=\"text-align: left; width: 100%;\" border=\"1\" cellpadding=\"2\" cellspacing=\"2\">");
												if (!tableSet) {
													tableSet = true;
													work.add("<tr><td style=\"vertical-align: top; font-weight: bold;\">Name</td>");
													work.add("<td style=\"vertical-align: top; font-weight: bold;\">Dauer</td>");
													work.add("<td style=\"vertical-align: top; font-weight: bold;\">"
															+ Futi.makeHtmlKompatibel("Größe")
															+ "</td>");
													work.add("<td style=\"vertical-align: top; font-weight: bold;\">Beschreibung</td></tr>");
												}
											}

											work.add("<tr><td style=\"vertical-align: top;\">"
													+ Futi.makeHtmlKompatibel(exifZeile[0])
													+ "</td>");
											work.add("<td style=\"vertical-align: top; \">"
													+ exifZeile[1] + "</td>");
											work.add("<td style=\"vertical-align: top;\">"
													+ exifZeile[2]
													+ "x"
													+ exifZeile[3]
													+ "</td>");
											// "-" means empty; the description comes from column 7
											// and falls back to column 5 when column 7 is "-".
											exifZeile[5] = (exifZeile[5]
													.compareTo("-") == 0 ? ""
													: exifZeile[5]);
											beschreibung = (exifZeile[7]
													.compareTo("-") == 0 ? exifZeile[5]
													: exifZeile[7]);
											work.add("<td style=\"vertical-align: top; \">"
													+ Futi.makeHtmlKompatibel(beschreibung)
													+ "</td></tr>");
										}
									}
									work.add("</table>");
									if (tableheaderSet) {
										tableheaderSet = false;
									}
								}

								// Each sequence block goes into the category page and alles.html,
								// and into Auswahl.html only if the sequence is part of the
								// selection.
								kategorie.addAll(work);
								alles.addAll(work);
								if (isSequenzInAuswahl)
									auswahl.addAll(work);
								work.clear();
							}
						}
						kategorie.add("</body>");
						kategorie.add("</html>");

						// Each category gets an HTML page in the overview folder and a tab
						// separated text file of its exif rows in the work folder.
						new FFile(verzUebersichten, kat + ".html")
								.StringArrayListToInhalt(kategorie, "UTF-8",
										true);
						new FFile(verzUebersichtenWork, kat + ".txt")
								.StringArrayListToInhalt(kategorieExif,
										"UTF-8", true);
					}
					// The two summary pages are closed and written only after all categories are
					// processed.
					alles.add("</body>");
					auswahl.add("</body>");
					alles.add("</html>");
					auswahl.add("</html>");
					new FFile(verzUebersichten, "alles.html")
							.StringArrayListToInhalt(alles, "UTF-8", true);
					new FFile(verzUebersichten, "Auswahl.html")
							.StringArrayListToInhalt(auswahl, "UTF-8", true);
					new FFile(verzUebersichtenWork, "alles.txt")
							.StringArrayListToInhalt(allesExif, "UTF-8", true);
					new FFile(verzUebersichtenWork, "auswahl.txt")
					.StringArrayListToInhalt(auswahlExif, "UTF-8", true);
				}
				FProt.instance().prot(
						"Ende Futi.makeVideoHomepagePrepareUebersichten >"
								+ verzHomepageIn + "< >" + verzUebersichtenWorkIn
								+ "<");
			} else {
				FProt.instance().prot(
						"Futi.makeVideoHomepagePrepareUebersichten: >"
								+ verzUebersichtenWorkIn
								+ "< kann nicht gelesen werden, keine Verarbeitung");
			}
		} else {
			FProt.instance().prot(
					"Futi.makeVideoHomepagePrepareUebersichten: >"
							+ verzHomepageIn
							+ "< kann nicht gelesen werden, keine Verarbeitung");
		}
	}


	/**
	 * Reads a resource from the context class loader line by line. It returns { "" } if the
	 * resource cannot be found or opened; if reading fails partway, the lines read so far are
	 * returned.
	 */
	public static String[] readResource(final String Name) {
		URL url = null;
		InputStream is = null;
		BufferedReader reader = null;
		String Zeile = null;
		ArrayList<String> Zeilen = new ArrayList<String>();
		String[] Ausgabe = { "" };
		try {
			url = Thread.currentThread().getContextClassLoader()
					.getResource(Name);
			is = url.openStream();
		} catch (Exception e) {
			System.err.println("Fehler beim Lesen von Resource >" + Name + "<");
		}
		// url is null when the resource does not exist, because the call to openStream then throws
		// and the error is caught above.
		if ((url != null) && (is != null)) {
			try {
				reader = new BufferedReader(new InputStreamReader(is));
				while ((Zeile = reader.readLine()) != null) {
					Zeilen.add(Zeile);
				}
				reader.close();
			} catch (Exception e) {
				System.err.println("Fehler beim Lesen von " + Name);
				e.printStackTrace();
			}
			Ausgabe = FString.arrayListToStringArray(Zeilen);
		} else {
			System.err.println("Resource >" + Name + "< nicht gefunden");
		}
		return Ausgabe;
	}

	/**
	 * Reads a resource as a two column conversion table.
	 */
	public static String[][] readUmsetzung(final String Name) {
		instance();
		return FString.convertStringArrayToTabelle(readResource(Name), 2,
				true);
	}

	/**
	 * Looks up feld in column 1 of the six column parameter resource of klasse. It returns null if
	 * the field is missing or if column 5 does not start with an "L" flag.
	 */
	public static String[] readWerteListe(String klasse, String feld) {
		instance();
		String[] Teile = null;
		String[] Ausgabe = null;
		String[][] params = FString.convertStringArrayToTabelle(readResource(klasse), 6, true);
		int pos = FString.findFirstString(params,1,feld,true);
		if (pos >=0){
			// Column 5 is a comma list: the first entry is the flag and the rest are the values.
			// Position 0 of the result is replaced by column 4, so "L,a,b" with column 4 "x" gives
			// x, a, b.
			Teile = params[pos][5].split(",");
			if (Teile.length > 0 && Teile[0].startsWith("L")){
				Ausgabe = new String[Teile.length];
				Ausgabe[0] = params[pos][4];
				// With flag "LI" all values are converted to upper case.
				if (Teile[0].startsWith("LI")) Ausgabe[0] = Ausgabe[0].toUpperCase();
				for (int i=1;i < Teile.length;i++){
					if (Teile[0].startsWith("LI")) Teile[i] = Teile[i].toUpperCase();
					Ausgabe[i] = Teile[i];
				}
				// Duplicate values are removed, e.g. when column 4 repeats one of the listed
				// values.
				if (Teile.length > 0) Ausgabe = FString.deleteDoppelte(Ausgabe);
			}
		}
		
		return Ausgabe;
			
	}

}

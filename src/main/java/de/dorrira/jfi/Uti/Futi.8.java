package de.dorrira.jfi.Uti;
import java.io.File;
import java.util.ArrayList;

public class Futi {

	/** erzeugt pro Kategorie Check-Seiten fuer Thumbnails und Poster<br>
	 * sowie eine Uebersicht dieser Check-Seiten im Uebersichten-Verzeichnis
	 */
	public static void makeVideoHomepageCheckThumbs(String verzHomepage) {
		File checkHomepage = new File(verzHomepage);

		// gibt es das Homepage-Verzeichnis?
		if (checkHomepage.exists() && checkHomepage.canRead()) {
			FProt.instance().prot("Start Futi.makeVideoHomepageCheckThumbs >" + verzHomepage + "<");			
			String[] verzListe = new FFile(verzHomepage).listFileNames('v', false);
			// Categories are put in the fixed homepage order, so the overview lists them in that
			// order and not in file-system order.
			verzListe = FString.stringArrayInVorgegebeneReihenfolge(verzListe, getHomepageFesteReihenfolge());
			
			ArrayList<String> check = new ArrayList<String>();
			ArrayList<String> index = new ArrayList<String>();
			index.addAll(Futi.getHtmlPageStart(true));
			index.add("<title>" + Futi.makeHtmlKompatibel("Check Thumbnails und Poster") + "</title>");
			index.add("</head>");
			index.add("<body>");
			index.add("<table border=\"0\" width=\"100%\">");
			index.add(" <tr>");
			index.add("  <td width=\"20%\"><div class=\"textLinks\"><a href=\"index.htm\"><big><big><big>" + Futi.makeHtmlKompatibel("zurück") + "</big></big></big></a></div></td>");
			index.add("  <td><div class=\"textMitte\"><big><big><big>" + Futi.makeHtmlKompatibel("Check Thumbnails und Poster pro Kategorie") + "</big></big></big></div></td>");
			index.add("  <td width=\"25%\"><div class=\"textRechts\">" + Futi.makeHtmlKompatibel(" ") + "</div></td>");
			index.add("</tr></table>");
			
			String[] art = {"Thumbnail", "Poster"};
			for (String element : verzListe) {
				for (String imageArt :art ) {

					FFile verz = new FFile(verzHomepage, element);
					verz.setAusgabeNurNamen(true);
					verz.setAuswahlNurBilder(true);
					// Only images inside subdirectories whose names end in "_" plus the image type
					// are selected, e.g. "..._Thumbnail".
					verz.setAuswahlVerzeichnis(".*._" + imageArt);
					String[] images = verz.listjfi();
					
					if (images.length > 0) {
						// The +1 also skips the separator after the category path, so
						// substring(laengePfadKategorie) yields a path relative to the category,
						// which is what the img src in the category's page needs.
						int laengePfadKategorie = verz.getAbsolutePath().length() + 1;
						// check pro Kategorie erzeugen
				
						check.clear();
						check.addAll(Futi.getHtmlPageStart(true));
						check.add("<title>" + Futi.makeHtmlKompatibel(element) + "</title>");
						check.add("</head>");
						check.add("<body>");
						check.add("<table border=\"0\" width=\"100%\">");
						check.add(" <tr>");
						check.add("  <td width=\"20%\"><div class=\"textLinks\"><a href=\"../" + Futi.getHomepageUebersichtenName() + "/" + Futi.getHomepageCheckName() + ".html\"><big><big><big>" + Futi.makeHtmlKompatibel("zurück") + "</big></big></big></a></div></td>");
						check.add("  <td><div class=\"textMitte\"><big><big><big>" + Futi.makeHtmlKompatibel(element + " - " + imageArt) + "</big></big></big></div></td>");
						// The right-hand link points to the sibling page of the other image type
						// in the same category directory. That page is only written when that type
						// has images, so the link may lead nowhere.
						check.add("  <td width=\"25%\"><div class=\"textRechts\"><a href=\""
									+ (imageArt.compareTo("Thumbnail") == 0 ? "Poster" : "Thumbnail") + ".html\"><big><big><big>" + Futi.makeHtmlKompatibel(imageArt.compareTo("Thumbnail") == 0 ? "Poster" : "Thumbnail") + "</big></big></big></a></div></td>");
						check.add("</tr></table>");
						
						for (String image : images) {
					    // Cuts the directory part and the last 4 characters, so it assumes a
					    // three-letter extension plus dot, e.g. "x/film.jpg" gives "film". A
					    // ".jpeg" file would keep a trailing dot.
					    String name = image.substring(image.lastIndexOf(System.getProperty("file.separator")) + 1, image.length() - 4);
					    // Every "_info" image would show the same label, so the label becomes the
					    // first subdirectory below the category plus "/_info", e.g. "Serie/_info".
					    if (name.compareTo("_info") == 0) {
					    	name = image.substring(laengePfadKategorie);
					    	name = name.substring(0, name.indexOf(System.getProperty("file.separator")));
					    	name += "/_info";					    
					    }
							check.add("<div class=\"responsive\"><div class=\"gallery\"><a target=\"_self\"><nobr>" 
					    			+ Futi.makeHtmlKompatibel(FString.verkuerzeStringMitPuenktchenMSpace(name, 12, false)) 
					    			+ "</nobr><img src=\"" 
					    			+ image.substring(laengePfadKategorie).replace('\\', '/') 
					    			+ "\"></a></div></div>");
						}
				
						check.add("</body>");
						check.add("</html>");
						
						new FFile(verzHomepage, element + System.getProperty("file.separator") + imageArt + ".html").StringArrayListToInhalt(check, "UTF-8", true);
						
						// The overview gets one entry per category, and only for the Thumbnail
						// pass. A category that has posters but no thumbnails therefore gets no
						// overview link.
						if (imageArt.compareTo("Thumbnail") == 0) {
							index.add("<div class=\"responsive\"><div class=\"gallery\"><a target=\"_self\"  href=\"../" 
												+ element + "/" + imageArt + ".html\"><big><nobr>" 
												+ Futi.makeHtmlKompatibel(FString.verkuerzeStringMitPuenktchenMSpace(element, 12, false)) 
												+ "</nobr></big></a></div></div>");
						}
					}

				}
			}
			
			index.add("</body>");
			index.add("</html>");
			// The overview is written last, into the overview directory, and is overwritten on
			// every run. The "zurück" links on the category pages point to it.
			new FFile(verzHomepage, Futi.getHomepageUebersichtenName() + System.getProperty("file.separator") + Futi.getHomepageCheckName() + ".html").StringArrayListToInhalt(index, "UTF-8", true);
			
			FProt.instance().prot("Ende Futi.makeVideoHomepageCheckThumbs >" + verzHomepage + "<");			
		} else {
			FProt.instance().prot("Futi.makeVideoHomepageCheckThumbs: >"+ verzHomepage + "< kann nicht gelesen werden, keine Verarbeitung");
		}
	}

	public static void makeVideoHomepageOverview(String verzHomepage, String verzUebersichtenWork) {
		// Defaults to a title width of 12 and no shortening of words.
		makeVideoHomepageOverview(verzHomepage, verzUebersichtenWork, 12, false);
	}

	public static void makeVideoHomepageOverview(String verzHomepage, String verzUebersichtenWork, int maxMSpaceTitel) {
		makeVideoHomepageOverview(verzHomepage, verzUebersichtenWork, maxMSpaceTitel, false);
	}

	public static void makeVideoHomepageOverview(String verzHomepageIn, String verzUebersichtenWork, int maxMSpaceTitel, boolean kuerzenMSpaceWorte) {
		File checkHomepage = new File(verzHomepageIn);
		File checkUebersichtenWork = new File(verzUebersichtenWork);

		// gibt es das Homepage-Verzeichnis / Uebersichten-Verzeichnis
		if (checkHomepage.exists() && checkHomepage.canRead()) {
			// Both directories must exist and be readable. Otherwise only the failing one is
			// logged and nothing is generated.
			if (checkUebersichtenWork.exists() && checkUebersichtenWork.canRead()) {
				FProt.instance().prot("Start Futi.makeVideoHomepageOverview >" + verzHomepageIn + "< >" + verzUebersichtenWork + "< maxMSpace " + maxMSpaceTitel);
				String verzHomepage = FDatei.checkFileSeperator(verzHomepageIn, false);
				
				// ausserhalb der Auswahl: Thumbnails und Poster pruefen, Uebersichten vorbereiten
				boolean inAuswahl = verzHomepage.endsWith(getHomepageAuswahlName());
				if (!inAuswahl) {
					// This runs before the directory list is read, so the pages and overview files
					// it creates are already in place when the index pages are built.
					Futi.makeVideoHomepageCheckThumbs(verzHomepage);
					Futi.makeVideoHomepagePrepareUebersichten(verzHomepage, verzUebersichtenWork);
				}
				
				boolean kategorieMitPoster = false;
				boolean inUebersichten = false;
				String[] verzListe = new FFile(verzHomepage).listFileNames('v', false);
				verzListe = FString.stringArrayInVorgegebeneReihenfolge(verzListe, getHomepageFesteReihenfolge());
				// An empty homepage directory writes no index.htm at all, so any existing
				// top-level index is left as it is.
				if (verzListe.length > 0) {
					// fuer Kategorien mit Poster werden zwei Seiten erzeugt: index.htm und indexMitPoster.htm
									
					ArrayList<String> indexStufe1 = new ArrayList<String>();		// Uebersicht ganz aussen
					ArrayList<String> indexStufe2 = new ArrayList<String>();		// Uebersicht pro Kategorie
					ArrayList<String> indexStufe2MitPoster = new ArrayList<String>();
					String[] unterVerzListe = null;
					
					indexStufe1.addAll(Futi.getHtmlPageStart(true));
					indexStufe1.add("<title>" + (inAuswahl ? Futi.makeHtmlKompatibel("ausgewählte  Filme auf Reise-Festplatte") : "Filme auf Festplatten") + "</title>");
					indexStufe1.add("</head>");
					indexStufe1.add("<body>");
					if (inAuswahl) {
						indexStufe1.add("<table border=\"0\" width=\"100%\">");
						indexStufe1.add(" <tr>");
						indexStufe1.add("  <td width=\"20%\"><div class=\"textLinks\"><a href=\"../index.htm\"><big><big><big>" + Futi.makeHtmlKompatibel("zurück") + "</big></big></big></a></div></td>");
						indexStufe1.add("  <td><div class=\"textMitte\"><big><big><big>" + Futi.makeHtmlKompatibel("ausgewählte Filme auf Reise-Festplatte") + "</big></big></big></div></td>");
						indexStufe1.add("  <td width=\"30%\"><div class=\"textRechts\"><big><big><big>" + Futi.makeHtmlKompatibel(" ") + "</big></big></big></div></td>");
						indexStufe1.add("</tr></table>");
					}
					
					for (String element : verzListe) {
						indexStufe1.add("<div class=\"responsive\"><div class=\"gallery\" id=\"" 
								+ element 
								+ "\"><a target=\"_self\" href=\"" 
								+ element 
								+ "/" 
								+ "index.htm"
								+ "\"><big><big><big><nobr>" 
								+ Futi.makeHtmlKompatibel(FString.verkuerzeStringMitPuenktchenMSpace(element, maxMSpaceTitel * 2 / 3, kuerzenMSpaceWorte)) 
								+ "</nobr></big></big></big></a></div></div>");						
						
						// A category gets a poster variant only if its name is in the configured
						// list, compared case-insensitively by the last argument passed to
						// findFirstString.
						kategorieMitPoster = FString.findFirstString(Futi.getHomepageKategorienMitPoster(), element, false, true) >= 0;

						indexStufe2.clear();
						indexStufe2.addAll(Futi.getHtmlPageStart(true));
						indexStufe2.add("<title>" + Futi.makeHtmlKompatibel(element) + "</title>");
						indexStufe2.add("</head>");
						indexStufe2.add("<body>");
						indexStufe2.add("<table border=\"0\" width=\"100%\">");
						indexStufe2.add(" <tr>");
						indexStufe2.add("  <td width=\"20%\"><div class=\"textLinks\"><a href=\"../index.htm\"><big><big><big>" + Futi.makeHtmlKompatibel("zurück") + "</big></big></big></a></div></td>");
						indexStufe2.add("  <td><div class=\"textMitte\"><big><big><big>" + Futi.makeHtmlKompatibel(element) + "</big></big></big></div></td>");
						// The poster page copies the shared header before the right-hand cell is
						// added, so the two pages differ only in the toggle link and the gallery
						// entries.
						if (kategorieMitPoster) {
							indexStufe2MitPoster.clear();
							indexStufe2MitPoster.addAll(indexStufe2);
						}
						indexStufe2.add("  <td width=\"30%\"><div class=\"textRechts\"><big><big><big>" + (kategorieMitPoster ? "<a href=\"indexMitPoster.htm\">mit Poster</a>" : Futi.makeHtmlKompatibel(" ")) + "</big></big></big></div></td>");
						indexStufe2.add("</tr></table>");
						if (kategorieMitPoster) {
							indexStufe2MitPoster.add("  <td width=\"30%\"><div class=\"textRechts\"><a href=\"index.htm\"><big><big><big>ohne Poster</big></big></big></div></a></td>");
							indexStufe2MitPoster.add("</tr></table>");
						}

						// The overview directory holds .html files instead of subdirectories. It
						// is listed with 'd', the ".html" is cut off for display, and links point
						// to the files directly.
						if (element.compareTo(Futi.getHomepageUebersichtenName()) == 0) {
							unterVerzListe = new FFile(verzHomepage, element).listFileNames('d', false);
							// .html abschneiden
							for (int i = 0; i < unterVerzListe.length; i++) {
								unterVerzListe[i] = unterVerzListe[i].endsWith(".html") ? unterVerzListe[i].substring(0, unterVerzListe[i].length() - 5) : unterVerzListe[i];
							}
							unterVerzListe = FString.stringArrayInVorgegebeneReihenfolge(unterVerzListe, getHomepageFesteReihenfolge());
							inUebersichten = true;
						} else {
							unterVerzListe = new FFile(verzHomepage, element).listFileNames('v', false);
							inUebersichten = false;
						}
						for (String element2 : unterVerzListe) {
							if (inUebersichten) {
								// "index.htm" keeps its extension after the cut, so the category
								// index written below is not listed as an overview of its own.
								if (element2.compareTo("index.htm") != 0) {
									indexStufe2.add("<div class=\"responsive\"><div class=\"gallery\" id=\"" 
										+ element2 
										+ "\"><a target=\"_self\" href=\"" 
										+ element2
										+ ".html\"><big><nobr>"
										+ Futi.makeHtmlKompatibel(FString.verkuerzeStringMitPuenktchenMSpace(element2, maxMSpaceTitel, kuerzenMSpaceWorte)) 
										+ "</nobr></big></a></div></div>");
								}
							} else {
								indexStufe2.add("<div class=\"responsive\"><div class=\"gallery\" id=\"" 
										+ element2 
										+ "\"><a target=\"_self\" href=\"" 
										+ element2 
										+ "/" 
										+ "index.htm"
										+ "\"><big><nobr>"
										+ Futi.makeHtmlKompatibel(FString.verkuerzeStringMitPuenktchenMSpace(element2, maxMSpaceTitel, kuerzenMSpaceWorte)) 
										+ "</nobr></big></a></div></div>"
										);						
							
								if (kategorieMitPoster) {
									// In the selection, poster images live in the full homepage.
									// The selection name and its separator are removed to reach
									// the parent. The img src then climbs two levels: "../../" +
									// category + "/".
									String indexJPGPfad = (inAuswahl ? verzHomepage.substring(0, verzHomepage.length() - getHomepageAuswahlName().length() - 1) : verzHomepage) 
											+ System.getProperty("file.separator") 
											+ element 
											+ System.getProperty("file.separator") 
											+ element2;
										indexStufe2MitPoster.add("<div class=\"responsive\"><div class=\"gallery\" id=\""
													+ element2 
													+ "\"><a target=\"_self\" href=\""
													+ element2 
													+ "/" 
													+ "index.htm"
													+ "\"><big><nobr>"
													+ Futi.makeHtmlKompatibel(FString.verkuerzeStringMitPuenktchenMSpace(element2, maxMSpaceTitel, kuerzenMSpaceWorte)) 
													+ "</nobr></big>"
													+ (new File(indexJPGPfad, "index.jpg").exists() ? "<img src=\"" + (inAuswahl ? "../../" + element + "/" : "") + element2 + "/index.jpg\">" : "")
													+ "</a></div></div>");										
								}

							}
						}
						indexStufe2.add("</body>");
						indexStufe2.add("</html>");
						// Each category index is rewritten on every run, including the one in the
						// overview directory.
						new FFile(verzHomepage + System.getProperty("file.separator") + element, "index.htm").StringArrayListToInhalt(indexStufe2, "UTF-8", true);
						if (kategorieMitPoster) {
							indexStufe2MitPoster.add("</body>");
							indexStufe2MitPoster.add("</html>");
							new FFile(verzHomepage + System.getProperty("file.separator") + element, "indexMitPoster.htm").StringArrayListToInhalt(indexStufe2MitPoster, "UTF-8", true);
						}

					}
					
					indexStufe1.add("</body>");
					indexStufe1.add("</html>");
					new FFile(verzHomepage, "index.htm").StringArrayListToInhalt(indexStufe1, "UTF-8", true);
				}
				
				FProt.instance().prot("Ende Futi.makeVideoHomepageOverview >" + verzHomepageIn + "< >" + verzUebersichtenWork + "< maxMSpace " + maxMSpaceTitel);
			} else {
				FProt.instance().prot("Futi.makeVideoHomepageOverview: >"+ checkUebersichtenWork + "< kann nicht gelesen werden, keine Verarbeitung");
			}
		} else {
			FProt.instance().prot("Futi.makeVideoHomepageOverview: >"+ verzHomepageIn + "< kann nicht gelesen werden, keine Verarbeitung");
		}				
	}
}

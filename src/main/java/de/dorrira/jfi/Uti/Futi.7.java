package de.dorrira.jfi.Uti;

import java.awt.Color;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class Futi {
	
	/**
	 * Erzeugt die HTML-Seiten, Poster und Thumbnails fuer ein Verzeichnis mit Videos und
	 * gleicht danach die erzeugten Dateien mit den Medien ab.
	 */
	public static void makeVideoHomepage(String verzIn, String verzHomepageSoll, int anzahlDerZeichenWennUnterteilungAnSpacesGemachtWird, boolean unterteilenAnSpaces, boolean nurHTMLerzeugen){
		// .files.txt: Spalte 1 Name, 2 Dauer, 6 und 8 Beschreibung, 7 Url
		String verzHomepage=FDatei.checkFileSeperator(verzHomepageSoll, false );
		// Only the last path segment, after the final separator, is converted to the homepage
		// character set. The parent directories keep their names.
		verzHomepage=FDatei.checkFileSeperator(Futi.ersetzeUmlaute(verzHomepage, true, verzHomepage.lastIndexOf(System.getProperty("file.separator"))+1,Futi.getHomepageZusaetzlichErlaubteZeichenZuAplhaNumerisch()), true);
		FDatei.checkDatei(verzHomepage, 'V', 'W', "Verzeichnis fuer Homepage");
		File checkHomepage=new File(verzHomepage);
		if (checkHomepage.exists() && checkHomepage.canRead()){
			String verz=FDatei.checkFileSeperator(verzIn, true );
			FFile verzFFile=new FFile(verz);
			String[] medien=verzFFile.listFileNames('m', false);
			String[][] exifDaten=FString.instance().convertStringArrayToTabelle(new FFile(verz, ".files.txt").inhaltToStringArray("UTF-8"), 9);
			String infoName="_info.jpg";
			String infoNameKurz="_info";
			FFile info=new FFile(verz, infoName); 
			if (info.exists()){
				int pos=FString.findFirstString(exifDaten, 1, infoNameKurz, false, true);
				// The info image is only placed in front of the media list when its description in
				// column 8 is longer than 2 characters. It then becomes the first page of the
				// series.
				if (pos>=0 && exifDaten[pos][8].length()>2) {medien=FString.verbindenStringMitArray(infoName, medien);}
			}
			// An existing info image marks a series or multi-part set. This selects thumbnail mode
			// 'c' instead of 't' and leads to writing index.jpg.
			boolean hatPosterFuerSerienOderMehrteiler=info.exists();
			String[][] fernsehSerienParent=FString.instance().convertStringArrayToTabelle(new FFile(verzFFile.getParent(), ".fernsehserien.txt").inhaltToStringArray("UTF-8"), 2);
			String[][] fernsehSerien=FString.instance().convertStringArrayToTabelle(new FFile(verz, ".fernsehserien.txt").inhaltToStringArray("UTF-8"), 2);
			int[] dimensionThumbnailSoll = { 320, 180 };
			int[] dimensionPosterSoll = { 960, 540 };
			
			String videoBaseName="";
			String videoBaseNameKurz="";
			String videoBaseNameHtmlKompatibel="";
			String videoBaseNameAlphaNumerisch="";
			
			String verzLastQualifier=FDatei.checkFileSeperator(verz, false );
			verzLastQualifier=verzLastQualifier.substring(verzLastQualifier.lastIndexOf(System.getProperty("file.separator"))+1);
			String verzLastQualifierHtmlKompatibel=Futi.makeHtmlKompatibel(verzLastQualifier);
			
			// The poster back link only appears when the name of the parent directory is one of
			// the categories with posters.
			boolean kategorieMitPoster=(FString.findFirstString(Futi.getHomepageKategorienMitPoster(), verzFFile.getParent().substring(verzFFile.getParent().lastIndexOf(System.getProperty("file.separator"))+1), false, true) >= 0);
			
			String dauer="";
			String beschreibung="";
			String baseUrl1="";
			String baseUrl2="";
			String seiteVorige="";
			String seiteNext="";
			
			ArrayList<String> index= new ArrayList<>();
			ArrayList<String> seite= new ArrayList<>();
			if (medien.length>0){
				int pos=FString.findFirstString(exifDaten, 1, infoNameKurz, false, true);
				baseUrl1=pos>=0?(isUrlValid(exifDaten[pos][7])?exifDaten[pos][7]:""):"";
				pos=FString.findFirstString(fernsehSerienParent, 0, verzLastQualifier, false, true);
				baseUrl2=pos>=0?(isUrlValid(fernsehSerienParent[pos][1])?fernsehSerienParent[pos][1]:""):"";
				// The Details link is dropped when it matches the Fernsehserien link, so the same
				// URL never appears twice.
				if (baseUrl1.compareTo(baseUrl2)==0){baseUrl1="";}
				
				index.addAll(Futi.getHtmlPageStart(true));
				index.add("<title>"+verzLastQualifierHtmlKompatibel+"</title>");
				index.add("</head>");
				index.add("<body>");
				index.add("<table border=\"0\" width=\"100%\">");
				index.add(" <tr>");
				index.add("  <td width=\"20%\"><div class=\"textLinks\"><a href=\"../index.htm#"+Futi.ersetzeUmlaute(verzLastQualifier, true,Futi.getHomepageZusaetzlichErlaubteZeichenZuAplhaNumerisch())+"\"><big><big><big>"+Futi.makeHtmlKompatibel("zurück")+"</big></big></big></a></div></td>");	
				index.add("  <td><div class=\"textMitte\"><big><big><big>"+verzLastQualifierHtmlKompatibel+(baseUrl1.length()>2?(" <a href=\""+baseUrl1+"\">Details</a>"):"")+(baseUrl2.length()>2?(" <a href=\""+baseUrl2+"\">Info auf Fernsehserien.de</a>"):"")+"</big></big></big></div></td>");
				index.add("  <td width=\"25%\"><div class=\"textRechts\">"+(kategorieMitPoster?("<a href=\"../indexMitPoster.htm#"+Futi.ersetzeUmlaute(verzLastQualifier, true,Futi.getHomepageZusaetzlichErlaubteZeichenZuAplhaNumerisch())+"\"><big><big><big>"+Futi.makeHtmlKompatibel("zurück (Poster)")+"</big></big></big></a>"):Futi.makeHtmlKompatibel(" "))+"</div></td>");
				index.add("</tr></table>");

			}
			
			for (int i=0; i<medien.length; i++){
				FProt.instance().prot(medien[i],5);
				// Every media name must contain a dot, because a missing one makes lastIndexOf
				// return -1 and substring throws.
				videoBaseName=medien[i].substring(0,medien[i].lastIndexOf("."));
				// The short gallery caption drops a leading directory name and a following "-".
				// For example, with directory "Serie", "Serie - Folge 1" becomes "Folge 1".
				videoBaseNameKurz=(videoBaseName.startsWith(verzLastQualifier)?videoBaseName.substring(verzLastQualifier.length()):videoBaseName).trim();
				videoBaseNameKurz=(videoBaseNameKurz.startsWith("-")?videoBaseNameKurz.substring(1):videoBaseNameKurz).trim();
				videoBaseNameHtmlKompatibel=Futi.makeHtmlKompatibel(videoBaseName);
				videoBaseNameAlphaNumerisch=Futi.ersetzeUmlaute(videoBaseName, true,Futi.getHomepageZusaetzlichErlaubteZeichenZuAplhaNumerisch());
				
				// The first and last pages link back to index.htm instead of a neighbour. The
				// swiper is given the same targets.
				seiteVorige=(i==0?"index.htm":Futi.ersetzeUmlaute(medien[i-1].substring(0,medien[i-1].lastIndexOf(".")), true,Futi.getHomepageZusaetzlichErlaubteZeichenZuAplhaNumerisch())+".html");
				seiteNext=(i==medien.length-1?"index.htm":Futi.ersetzeUmlaute(medien[i+1].substring(0,medien[i+1].lastIndexOf(".")), true,Futi.getHomepageZusaetzlichErlaubteZeichenZuAplhaNumerisch())+".html");
				
				int pos=FString.findFirstString(exifDaten, 1, videoBaseName, false, true);
				dauer=pos>=0?exifDaten[pos][2]:"";
				// The description from column 8 takes priority over column 6. Values of 2
				// characters or fewer count as empty.
				beschreibung=pos>=0?(exifDaten[pos][8].length()>2?Futi.makeHtmlKompatibel(exifDaten[pos][8]):(exifDaten[pos][6].length()>2?Futi.makeHtmlKompatibel(exifDaten[pos][6]):"")):"";
				baseUrl1=pos>=0?(isUrlValid(exifDaten[pos][7])?exifDaten[pos][7]:""):"";
				// The online lookup is skipped when only HTML is generated, so that mode does no
				// network access.
				baseUrl1=baseUrl1.isEmpty() && !nurHTMLerzeugen?isVerfuegbarAufFernsehsereien(videoBaseName):baseUrl1;
				pos=FString.findFirstString(fernsehSerien, 0, videoBaseName, false, true);
				baseUrl2=pos>=0?(isUrlValid(fernsehSerien[pos][1])?fernsehSerien[pos][1]:""):"";
				if (baseUrl1.compareTo(baseUrl2)==0){
					baseUrl1="";
				}
				
				
				if (!nurHTMLerzeugen){
					FDatei.checkDatei(verzHomepage+"_"+"Poster", 'V', 'W', "_"+"Poster");
					FDatei.checkDatei(verzHomepage+"_"+"Thumbnail", 'V', 'W', "_"+"Thumbnail");
					// The info image is scaled with ImageMagick to a grey-padded 16:9 image. This
					// only happens when the source is newer than the existing output, and a
					// missing output has lastModified 0.
					if (medien[i].compareTo(infoName)==0){
						File infoOrg=new File(verz+medien[i]);
						File infoPoster=new File(verzHomepage+"_"+"Poster"+System.getProperty("file.separator")+infoName);
						if (infoOrg.lastModified() > infoPoster.lastModified()){
							String[] parmResizeAndFillPreview ={
									"-define", "jpeg:size="+dimensionPosterSoll[0]+"x"+dimensionPosterSoll[1], 
									infoOrg.getAbsolutePath(), 
									"-thumbnail", ""+dimensionPosterSoll[0]+"x"+dimensionPosterSoll[1], 
									"-background", "grey",
									"-gravity", "center",
									"-extent", ""+dimensionPosterSoll[0]+"x"+dimensionPosterSoll[1], 
									infoPoster.getAbsolutePath() };
							FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"), parmResizeAndFillPreview,0);
						}
						File infoThumbnail=new File(verzHomepage+"_"+"Thumbnail"+System.getProperty("file.separator")+infoName);
						if (infoOrg.lastModified() > infoThumbnail.lastModified()){
							String[] parmResizeAndFillPreview ={
									"-define", "jpeg:size="+dimensionThumbnailSoll[0]+"x"+dimensionThumbnailSoll[1], 
									verz+medien[i],
									"-thumbnail", ""+dimensionThumbnailSoll[0]+"x"+dimensionThumbnailSoll[1], 
									"-background", "grey",
									"-gravity", "center",
									"-extent", ""+dimensionThumbnailSoll[0]+"x"+dimensionThumbnailSoll[1], 
									infoThumbnail.getAbsolutePath() };
							FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"), parmResizeAndFillPreview,0);
						}
					}else{
						FDatei.extraktCoverArtOrUnknownThumbnail(verz+medien[i],verzHomepage+"_"+"Poster", 1, videoBaseNameAlphaNumerisch);
						FDatei.extraktCoverArtOrUnknownThumbnail(verz+medien[i],hatPosterFuerSerienOderMehrteiler?(  'c'):'t',verzHomepage+"_"+"Thumbnail", 1,dimensionThumbnailSoll, videoBaseNameAlphaNumerisch);
					}
				}
				
				seite.clear();
				seite.addAll(Futi.getHtmlPageStart());
				seite.add("<title>"+videoBaseNameHtmlKompatibel+"</title>");
				seite.add("</head>");
				seite.add("<body>");
				seite.add("<table border=\"0\" width=\"100%\">");
				seite.add(" <tr>");
				seite.add("  <td width=\"20%\"><div class=\"textLinks\">"+(i>0?("<a href=\""+seiteVorige+"\"><big>voriges</big></a>"):Futi.makeHtmlKompatibel(" "))+"</div></td>");
				seite.add("  <td><div class=\"textMitte\"><a href=\"index.htm#"+videoBaseNameAlphaNumerisch+"\"><big>Index</big></a></div></td>");
				seite.add("  <td width=\"25%\"><div class=\"textRechts\">"+(i<medien.length-1?("<a href=\""+seiteNext+"\"><big>"+Futi.makeHtmlKompatibel("nächstes")+"</big></a>"):Futi.makeHtmlKompatibel(" "))+"</div></td>");
				seite.add("</tr></table>");
				
				seite.add("<p style=\"font-size:1vw; margin-top: 0vw;; margin-bottom: 0vw;\"><big><big>");
				seite.add("<b>"+videoBaseNameHtmlKompatibel+"</b>"+(dauer.length()>2?Futi.makeHtmlKompatibel(" - ")+dauer:"")+(baseUrl1.length()>2?(" <a href=\""+baseUrl1+"\">Details</a>"):"")+(baseUrl2.length()>2?(" <a href=\""+baseUrl2+"\">Info auf Fernsehserien.de</a>"):"")+(beschreibung.length()>2?Futi.makeHtmlKompatibel(" ")+beschreibung:""));
				seite.add("</big></big></p>");
				
				seite.add("<div class=\"container\" id=\"myImage\">");
				seite.add((i<medien.length-1?("<a href=\""+seiteNext+"\">"):("<a>"+Futi.makeHtmlKompatibel(" ")))+"<img width=\"100%\" height=\"auto\" src=\"_Poster/"+videoBaseNameAlphaNumerisch+".jpg\"></a>");
				seite.add("</div>");
				
				seite.add("<script>");
				Futi.addSwiper(seite,"myImage", seiteVorige, seiteNext, true);
				seite.add("</script>");
				
				seite.add("</body>");
				seite.add("</html>");
				
				new FFile(verzHomepage, videoBaseNameAlphaNumerisch+".html").StringArrayListToInhalt(seite,"UTF-8", true);
				index.add("<div class=\"responsive\"><div class=\"gallery\" id=\""+videoBaseNameAlphaNumerisch+"\"><a target=\"_self\" href=\""+videoBaseNameAlphaNumerisch+".html\"><nobr>"+Futi.makeHtmlKompatibel(FString.verkuerzeStringMitPuenktchenMSpace(videoBaseNameKurz, anzahlDerZeichenWennUnterteilungAnSpacesGemachtWird, unterteilenAnSpaces))+"</nobr><img src=\"_Thumbnail/"+videoBaseNameAlphaNumerisch+".jpg\" width=\"24%\"></a></div></div>");				
			// An empty log line separates the entries for each medium.
			FProt.instance().prot("",5);}
			if (medien.length>0){
				index.add("</body>");
				index.add("</html>");
				// The index is only written when at least one medium exists. An empty directory
				// leaves any old index.htm untouched.
				new FFile(verzHomepage, "index.htm").StringArrayListToInhalt(index,"UTF-8", true);
				if (hatPosterFuerSerienOderMehrteiler && !nurHTMLerzeugen){
					FBild.setzenGroesse(verz+"_info.jpg", verzHomepage+ "index"+".jpg", dimensionThumbnailSoll[0], dimensionThumbnailSoll[1], 0, Color.GRAY, false);
				}
			}
				
			if (medien.length>0){
				// jetzt Validieren
				for (int i=0; i<medien.length; i++){
					// The media names are rewritten in place to the same alphanumeric base names
					// the pages and images were saved under. From here on, medien no longer holds
					// real file names.
					medien[i]=Futi.ersetzeUmlaute(medien[i].lastIndexOf(".")>0?medien[i].substring(0, medien[i].lastIndexOf(".")):medien[i], true, Futi.getHomepageZusaetzlichErlaubteZeichenZuAplhaNumerisch());
				}
				
				String[] html=(new FFile(verzHomepage)).listFileNames('d', false);
				for (int i=0; i<html.length; i++){
					html[i]=html[i].lastIndexOf(".")>0?html[i].substring(0, html[i].lastIndexOf(".")):html[i];
				}
				// Returns three lists: at index 1 the media names without a matching HTML page, at
				// index 2 the pages without a matching media file. The indices are read that way
				// below.
				ArrayList[] array=FString.vglArrrays(medien, html);
				// The HTML directory holds both index.htm and the index.jpg written above, so
				// "index" can show up twice among the extra names. One copy is removed so the
				// check below can require exactly one.
				if (array[2].size()==2 && ((String)array[2].get(0)).compareTo("index")==0 && ((String)array[2].get(1)).compareTo("index")==0){array[2].remove(1);}
				// The run counts as consistent only when no page is missing and the one extra name
				// is "index". Anything else is logged, and the extra pages are deleted.
				if (array[1].size()!=0 || ( array[2].size()!=1 || ((String)array[2].get(0)).compareTo("index")!=0)){
					FProt.instance().prot("Htmls fehlen in \t"+verzHomepage+"\t"+FString.arrayListToString(array[1]),(array[1].size()>0?0:5));
					for (int d=0; d<array[2].size(); d++){
						// Removing an element while counting upward skips the element that moves
						// into its slot. After the duplicate was dropped above, at most one
						// "index" remains here.
						if (((String)array[2].get(d)).compareTo("index")==0){array[2].remove(d);}
					}
					for (Iterator iterator = array[2].iterator(); iterator.hasNext();) {
						String element = (String) iterator.next();
						FProt.instance().prot(verzHomepage+element+".html"+"\tdelete");
						new FFile(verzHomepage+element+".html").delete();
					}
					FProt.instance().prot("Htmls zuviel in \t"+verzHomepage+"\t"+FString.arrayListToString(array[2]),(array[2].size()>0?0:5));
				}
				else{
					FProt.instance().prot("Html-Dateien in\t"+verzHomepage+"\tok",5);
				}
				String posterBzwThumb="Poster";
				String[] posterThumb=new FFile(verzHomepage, "_"+posterBzwThumb).listFileNames('d', false);
				// Two passes: first _Poster, then _Thumbnail, which is switched to at the end of
				// the first pass. Missing images get a grey placeholder with the text "<kind>
				// fehlt", and images that match no medium are deleted.
				for (int p=0; p<2; p++){
					for (int i=0; i<posterThumb.length; i++){
						posterThumb[i]=Futi.ersetzeUmlaute(posterThumb[i].lastIndexOf(".")>0?posterThumb[i].substring(0, posterThumb[i].lastIndexOf(".")):posterThumb[i], true, Futi.getHomepageZusaetzlichErlaubteZeichenZuAplhaNumerisch());
					}
					array=FString.vglArrrays(medien, posterThumb);
					if (array[1].size()!=0 || array[2].size()!=0){
						FProt.instance().prot(posterBzwThumb+" fehlen in \t"+verzHomepage+"_"+posterBzwThumb+"\t"+FString.arrayListToString(array[1]),(array[1].size()>0?0:5));
						for (Iterator iterator1 = array[1].iterator(); iterator1.hasNext();) {
							String element = (String) iterator1.next();
							// The placeholder size follows the current pass, for example 320x180
							// for thumbnails and 960x540 for posters.
							FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"),new String[]  {"-size", (posterBzwThumb.compareTo("Thumbnail")==0?(""+dimensionThumbnailSoll[0]+"x"+dimensionThumbnailSoll[1]):(""+dimensionPosterSoll[0]+"x"+dimensionPosterSoll[1])), "xc:grey","-gravity","Center","-annotate","+0+0",posterBzwThumb+" fehlt", verzHomepage+"_"+posterBzwThumb+System.getProperty("file.separator")+element+".jpg"},0);
						}
						for (Iterator iterator2 = array[2].iterator(); iterator2.hasNext();) {
							String element = (String) iterator2.next();
							FProt.instance().prot(verzHomepage+"_"+posterBzwThumb+System.getProperty("file.separator")+element+".jpg"+"\tdelete");
							new FFile(verzHomepage+"_"+posterBzwThumb+System.getProperty("file.separator")+element+".jpg").delete();
						}

						FProt.instance().prot(posterBzwThumb+" zuviel in \t"+verzHomepage+"_"+posterBzwThumb+"\t"+FString.arrayListToString(array[2]),(array[2].size()>0?0:5));
					}
					else{
						FProt.instance().prot(posterBzwThumb+"Dateien in\t"+verzHomepage+"_"+posterBzwThumb+"\tok",5);
					}
					posterBzwThumb="Thumbnail";
					posterThumb=new FFile(verzHomepage, "_"+posterBzwThumb).listFileNames('d', false);
				}
				FProt.instance().prot(medien,5);
			}
		}
		else{
			FProt.instance().prot("Futi.makeVideoHomepage: >"+verzHomepage+"< kann nicht gelesen werden, keine Verarbeitung");
		}
	}

}

/*
 * Exports a step sequence to files in two ways. The first method paints each step into one reused
 * BufferedImage and writes every frame as an image file. In film mode it also writes interpolated
 * in-between frames and a held end pose. The second method builds an HTML page with an overview
 * image, the description, metadata and step tables, and optionally one image and table per
 * movement. Both methods move the shared cursor (AktuellerSchritt, SchrittePos, PunkteIndex)
 * before each paintGraphics2D call, add heading and file entries to the caller's list, and restore
 * the window title at the end.
 */
package de.dorrira.jfi.Taekwondo;

import de.dorrira.jfi.Uti.FBild;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FString;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JPanel;

public class HyongPlayer extends JApplet 
  {
  
    /**
     * Applet-level handle to the drawing panel. The export code below reads step durations and
     * movement points through this handle rather than through the panel's own fields.
     */
    ZeichnenBewegung                zeichnen=null;
  /**
   * Holds the loaded sequence data and the drawing cursor that the export methods advance before
   * each paint.
   */
  class ZeichnenBewegung extends JPanel
    {

    ImageIcon                       Uebersichtsbild=null;
    String[]                        Beschreibung=null;
    String                          Ersteller="";
    String                          Gespeichert="";
    String                          LetzterUpdate="";
    String                          QSDurch="";
    /**
     * Cursor step that the export loops set before painting; it also supplies Nr and Teil for the
     * generated file names.
     */
    Schritt                         AktuellerSchritt=new Schritt();
    private final ArrayList<String> NrText=new ArrayList<>();

    final Color                     FarbeHintergrund=Color.white;

    /**
     * Index of the in-between point inside a film transition; the export loop uses the field
     * itself as its loop variable, so painting sees the current frame.
     */
    volatile int                    PunkteIndex;
    /**
     * Filled by createBewegungspunkte; entry 0 is tested for all-null limb arrays to decide
     * whether anything moves.
     */
    Punkte[]                        aPunkte;
    /**
     * Position of AktuellerSchritt within Schritte; the detail tables walk backwards from it to
     * reach the earlier partial steps of a movement.
     */
    volatile int                    SchrittePos;

    /**
     * Used as the drawing width and height: the per-movement image is xMax+3 by yMin+3, and their
     * ratio decides the optional 90 degree rotation.
     */
    int            xMax, yMin;

    volatile ArrayList<Schritt>    Schritte;
    /**
     * The Angreifer entries of a step are indices into this list; a negative index means no
     * attacker and is skipped.
     */
    volatile ArrayList<Schritt>    SchritteAngreifer;
    
  /**
    * Erzeugt die Bilder einer Schrittfolge für eine Anzeige als "Bildschirmshow".
    * 
    * Entweder ein Bild je Teilschritt oder, beim Abspielen als Film, unter
    * Beachtung der Geschwindigkeit der Ausführung <BR> (Genauigkeit anhand
    * Bilder pro Sekunde) mit allen Bewegungszwischenpunkten
    */
  private void erzeugeBilderEinerSchrittfolgeFuerBildschirmschow(ArrayList<String> bilder)
    {
		final String pfad=getPfad(true,
                              true                              ,
                              true);
    String       bildName=""             ;

    // The first list entry is a heading line, not a file name.
    bilder.add(Texte.get("Folgende_Bilder_wurden_fuer")+" >"+HyongPlayer.this.getNameSchrittfolge()+"< in >"+pfad+"< "+Texte.get("erstellt")+":");

		BufferedImage bufferedImage=getBufferedImage();
    Graphics2D        d2gSave          =bufferedImage.createGraphics();

    String             saveTitel=HyongPlayer.getTitel();
    String             ersterTeilTitel=HyongPlayer.getTitel(true);

    // Rotation is reset to 0 so every exported frame is drawn unrotated.
    HyongPlayer.this.getDrehenRichtungSlider().setValue(0);
		d2gSave=bufferedImage.createGraphics();

		// Running number shared by all three naming sites, so sequential names continue without
		// gaps into the end frames.
		int                      lfdNr=    1                 ;
		final NumberFormat nf=NumberFormat.getInstance();
		nf.setGroupingUsed(false);
		// Pads the running number to the configured digit count, for example 4 digits turn 7 into
		// "0007"; a non-numeric setting makes parseInt throw.
		nf.setMinimumIntegerDigits(Integer.parseInt(HyongPlayer.this.getAnzahlStellenBilderFuerBildschirmshow()));
		final NumberFormat nf1=NumberFormat.getInstance();
		nf1.setGroupingUsed(false);
		// Two-digit padding for step numbers and frame indices, for example 3 becomes "03".
		nf1.setMinimumIntegerDigits(2);
		for(int i=0;i<Schritte.size();i++)
			{
      AktuellerSchritt=Schritte.get(i);
      SchrittePos=i;
			// The first step, or any step outside film mode, yields one still image; later steps
			// in film mode get a transition from the previous pose.
			if (i>0&&
          (!HyongPlayer.this.isNichtAlsFilmAbspielen()))
				{
				// Transition time in ms is the speed factor times the current step's Dauer, or
				// times 1 when durations are ignored; SchrittePos was set just above, so the step
				// read here is step i.
				final long warteZeitms=Math.round(HyongPlayer.this.getGeschwindigkeitsfaktor()*
                                          (  HyongPlayer.this.isDauerNichtVerwenden() ? 1.0f : HyongPlayer.this.zeichnen.Schritte.get(HyongPlayer.this.zeichnen.SchrittePos).Dauer));
				// Frame count is frames per second times the duration in seconds, never below 5.
				// For example, 25 fps and 2000 ms give 50 frames, while 100 ms gives fewer than 5
				// and is raised to 5.
				final int schritte=Math.max(5,
                                    Math.round(HyongPlayer.this.getBilderProSekunde()*
                                               warteZeitms          /
                                               1000L                ));

				HyongPlayer.this.createBewegungspunkte(schritte);
				// When every limb array of the first point set is null, the step has no motion and
				// the moving flag is cleared; frames are still written either way.
				if (HyongPlayer.this.zeichnen.aPunkte[0].PunkteFussLinks==null&&
            HyongPlayer.this.zeichnen.aPunkte[0].PunkteFussRechts==null&&
            HyongPlayer.this.zeichnen.aPunkte[0].PunkteHandLinks==null&&
            HyongPlayer.this.zeichnen.aPunkte[0].PunkteHandRechts==null&&
            HyongPlayer.this.zeichnen.aPunkte[0].PunkteSchulter  ==null&&
            HyongPlayer.this.zeichnen.aPunkte[0].PunkteHuefte    ==null)
          HyongPlayer.this.set_Moving(false);
        else
          HyongPlayer.this.set_Moving(true );

        for(HyongPlayer.this.zeichnen.PunkteIndex=0;HyongPlayer.this.zeichnen.PunkteIndex<schritte;HyongPlayer.this.zeichnen.PunkteIndex++)
					{
					// The name is either the configured prefix plus the padded running number, or
					// the short name, the partial step number, an optional _Teil and the 1-based
					// frame index. For example, Nr 3, Teil "a" and the first frame end in
					// "03_a_01".
					bildName=(HyongPlayer.this.isErzeugeBilderFuerBildschirmshowLfdNr() ? HyongPlayer.this.getNameBilderFuerBildschirmshow ()+"_"+nf.format(lfdNr++) : HyongPlayer.this.getNameKurzSchrittfolge ()+Texte.get("Teilschritt")+nf1.format(AktuellerSchritt.Nr)+(AktuellerSchritt.Teil.length()>0 ? "_"+AktuellerSchritt.Teil : "")+"_"+nf1.format(HyongPlayer.this.zeichnen.PunkteIndex+1));
					// The buffer is reused, so it is cleared to the background before each paint;
					// otherwise the previous frame would show through.
					d2gSave.setColor(FarbeHintergrund                                        );
					d2gSave.fillRect(0,
                                   0,
                                   bufferedImage.getWidth(),
                                   bufferedImage.getHeight());
					paintGraphics2D(d2gSave);
					FBild.schreibenBufferedImage2File(bufferedImage,
                                            pfad+bildName        ,
                                            HyongPlayer.this.getBildTyp   ()      );
          // The list records the name with the image type appended as an extension.
          bilder.add(bildName+"."+HyongPlayer.this.getBildTyp());
					// The title is updated per file so that progress is visible during long
					// exports.
					HyongPlayer.setTitel  (ersterTeilTitel    +" "+Texte.get("Datei")+" >"+bildName+"."+HyongPlayer.this.getBildTyp()+"< in >"+pfad+"< "+Texte.get("erstellt"));
					}
				}
			else
				{
        // Same naming as in the film branch, but without a frame index suffix.
        bildName=(HyongPlayer.this.isErzeugeBilderFuerBildschirmshowLfdNr() ? HyongPlayer.this.getNameBilderFuerBildschirmshow ()+"_"+nf.format(lfdNr++) : HyongPlayer.this.getNameKurzSchrittfolge ()+Texte.get("Teilschritt")+nf1.format(AktuellerSchritt.Nr)+(AktuellerSchritt.Teil.length()>0 ? "_"+AktuellerSchritt.Teil : ""));
				d2gSave.setColor(FarbeHintergrund                                        );
				d2gSave.fillRect(0,
                         0,
                         bufferedImage.getWidth(),
                         bufferedImage.getHeight());
				paintGraphics2D(d2gSave);
				FBild.schreibenBufferedImage2File(bufferedImage,
                                        pfad+bildName        ,
                                        HyongPlayer.this.getBildTyp   ()      );
        bilder.add(bildName+"."+HyongPlayer.this.getBildTyp());
				HyongPlayer.setTitel  (ersterTeilTitel    +" "+Texte.get("Datei")+" >"+bildName+"."+HyongPlayer.this.getBildTyp()+"< in >"+pfad+"< "+Texte.get("erstellt"));
				}
			}

    // Film mode holds the final pose. The last step is painted once, and the unchanged image is
    // saved getBilderProSekunde times, so 25 fps give 25 copies named with "_Ende_".
    if (!HyongPlayer.this.isNichtAlsFilmAbspielen())
      {
    	// Zum Schluss: Endbild mehrfach abspeichern
	  	HyongPlayer.this.set_Moving(false);
	  	AktuellerSchritt=Schritte.get(Schritte.size()-1);
	    SchrittePos=Schritte.size()-1;
    	d2gSave.setColor(FarbeHintergrund                                        );
    	d2gSave.fillRect(0,
                       0,
                       bufferedImage.getWidth(),
                       bufferedImage.getHeight());
    	paintGraphics2D(d2gSave);
    	for(int i=1;i<=HyongPlayer.this.getBilderProSekunde();i++)
  	   {
         bildName=(HyongPlayer.this.isErzeugeBilderFuerBildschirmshowLfdNr() ? HyongPlayer.this.getNameBilderFuerBildschirmshow ()+"_"+nf.format(lfdNr++) : HyongPlayer.this.getNameKurzSchrittfolge ()+Texte.get("Teilschritt")+nf1.format(AktuellerSchritt.Nr)+(AktuellerSchritt.Teil.length()>0 ? "_"+AktuellerSchritt.Teil : "")+"_Ende_"+nf1.format(i));
         FBild.schreibenBufferedImage2File(bufferedImage,
                                           pfad+bildName        ,
                                           HyongPlayer.this.getBildTyp   ()      );
         bilder.add(bildName+"."+HyongPlayer.this.getBildTyp());
         HyongPlayer.setTitel  (ersterTeilTitel    +" "+Texte.get("Datei")+" >"+bildName+"."+HyongPlayer.this.getBildTyp()+"< in >"+pfad+"< "+Texte.get("erstellt"));
  	     }
    	}
    // Puts back the title that was shown before the export.
    HyongPlayer.setTitel(saveTitel);
    }

	/**
	 * Erstellt in einem Verzeichnis eine HTML-Datei
	 * mit Beschreibung der Schritte und Teilschritte mit Bildern
	 */

  private void erzeugeHtmlBeschreibungEinerSchrittfolge(ArrayList<String> bilder)
    {
		final String pfad=getPfad();
		String bildName="";

    // Heading entry for the caller's list; the file entries follow it.
    bilder.add(Texte.get("Folgende_Bilder_wurden_fuer")+" >"+HyongPlayer.this.getNameSchrittfolge()+"< in >"+pfad+"< "+Texte.get("erstellt")+":");

		final ArrayList<String> html=new ArrayList<>();

		String saveTitel=HyongPlayer.getTitel();
		String ersterTeilTitel=HyongPlayer.getTitel(true);

		html.add(    "<html>");
		html.add(    "<head>");
		html.add(    "<meta http-equiv=\"Content-Type\"");
		html.add(    "content=\"text/html; charset=iso-8859-1\">");
		html.add(    "<meta name=\"GENERATOR\" content=\"de.dorrira.jfi.HyongPlayer.jar (c) M.Beispiel\">");
		html.add(    "<title></title>");
		html.add(    "</head>");
		html.add(    "<body background=\"../../Symbole/Hintergrund.jpg\"  bgcolor=\"#FFFFFF\" link=\"#000000\" vlink=\"#000000\" alink=\"#000000\" lang=\"DE\">");

		// The include file's lines are copied verbatim right after the body tag, but only when the
		// check returns a non-empty name and the file has content.
		final String htmlIncludeFileName=FDatei.checkDatei(HyongPlayer.this.getHtmlInclude(),
                                                       'D',
                                                       'R',
                                                       "HtmlInclude");
		if (htmlIncludeFileName.length()>0)
			{
			final String[] htmlInclude=new FFile(htmlIncludeFileName).inhaltToStringArray();
			if (htmlInclude.length>0)
				{
				for(final String element:htmlInclude)
          html.add(element);
				}
			}

		html.add("<h1 align=\"center\">"+HyongPlayer.this.getNameSchrittfolge()+"</h1>");
		bildName=HyongPlayer.this.getNameKurzSchrittfolge()+"_"+Texte.get("Uebersicht");
		// Uebersichtsbild must already be set, since getImage is called on it directly.
		FBild.schreibenImage2File(Uebersichtsbild.getImage(),
                            pfad+bildName             ,
                            HyongPlayer.this.getBildTyp   ()           );
    bilder.add(bildName+"."+HyongPlayer.this.getBildTyp());
		HyongPlayer.setTitel  (ersterTeilTitel    +" "+Texte.get("Datei")+" >"+bildName+"."+HyongPlayer.this.getBildTyp()+"< in >"+pfad+"< "+Texte.get("erstellt"));

		html.add("<p align=\"center\"><img src=\""+bildName+"."+HyongPlayer.this.getBildTyp()+"\" </p>");
		html.add("<p>");

		// A blank description line closes the current paragraph and opens a new one before it is
		// added. Beschreibung must be non-null.
		for(final String element:Beschreibung)
      {
		  if (element.trim().length()==0)
        html.add("</p><p>");
		  html.add(element);
	    }

		html.add("</p>");
		// Each metadata line is written only when its value is non-empty.
		if (Ersteller.length()>0)
		  html.add("<p>"+Texte.get("HTMLerstellt"        )+":&nbsp;"+Ersteller   +"</p>");
    if (QSDurch.length()>0)
      html.add("<p>"+Texte.get("HTMLueberprueft"       )+":&nbsp;"+QSDurch     +"</p>");
    if (LetzterUpdate.length()>0)
      html.add("<p>"+Texte.get("Letzte_Aenderung_am")+":&nbsp;"+LetzterUpdate+"</p>");
    if (Gespeichert.length()>0)
      html.add("<p>"+Texte.get("Letzte_Speicherung_am")+":&nbsp;"+Gespeichert +"</p>");

		html.add("<h2>"+Texte.get("HTMLBeschreibung")+"</h2>");

		// Movements are numbered from 0 up to the Nr of the last step, and both loops include that
		// bound. An empty Schritte list makes this get fail.
		int      anzahlBewegungen                 =Schritte.get(Schritte.size()-1).Nr;
		int      anzahlSchritteBewegung           =0;
		int      anzahlSchritteBewegungAngreifer  =0;
		int      anzahlSchritteBewegungMitAngreifer;

		if (HyongPlayer.this.isErzeugeBildHTMLmitDetails())
			{
      // The legend paragraph appears only when at least one of shoulder, hip or weight is
      // displayed.
      if (!HyongPlayer.this.isSchulterNichtAnzeigen()||
          !HyongPlayer.this.isHuefteNichtAnzeigen()||
          HyongPlayer.this.isGewicht())
        {
  		  html.add("<p>");
        if (!HyongPlayer.this.isSchulterNichtAnzeigen())
          html.add(Texte.get("HTMLSchulter")+".&nbsp;");
        if (!HyongPlayer.this.isHuefteNichtAnzeigen())
          html.add(Texte.get("HTMLHuefte")+".&nbsp;");
        if (HyongPlayer.this.isGewicht())
          html.add(Texte.get("HTMLGewicht")+".&nbsp;");
 		  	html.add("</p>");
        }
			HyongPlayer.this.setAlleVorigenTeilschritteEinerBewegungAnzeigen(true);
			HyongPlayer.this.getDrehenRichtungSlider().setValue(0);
			// Rotates by 90 when the drawing is more than 5/4 as tall as it is wide, using integer
			// math. For example, xMax 400 and yMin 600 give 500, and 600 > 500, so it rotates.
			if (HyongPlayer.this.isErzeugeBildOptionalDrehen()&&
          (yMin>xMax*5/4))
		    HyongPlayer.this.getDrehenRichtungSlider().setValue(90);
			// The image below is sized after this call, from xMax and yMin as they stand then, so
			// rotation and scaling must come first.
			HyongPlayer.this.skalieren();
			
			// Mit einem Bild je Bewegung
			final BufferedImage bufferedImage=new BufferedImage(xMax+3,
                                                          yMin+3,
                                                          BufferedImage.TYPE_INT_RGB);
			final Graphics2D d2gSave=bufferedImage.createGraphics();

			// setBewegung positions SchrittePos for movement i. A number that has no step with
			// that Nr gets no image and no table.
			for(int i=0;i<=anzahlBewegungen;i++)
			  {
			  setBewegung(i,
                    true);
			  AktuellerSchritt=Schritte.get(SchrittePos);
			  if (AktuellerSchritt.Nr==i)
  			  {
  			  // SchrittePos points at the last partial step of the movement, so j from -n+1 to 0
  			  // visits all n of them. For example, n=3 visits SchrittePos-2, -1 and 0.
  			  anzahlSchritteBewegung=getAnzahlTeilschritte(false);
  			  anzahlSchritteBewegungAngreifer=0;
  				if (HyongPlayer.this.hasAktiveAngreifer())
  					{
  					for(int j=-anzahlSchritteBewegung+1;j<=0;j++)
                {
  						// An attacker step counts when its index is valid and it is active or
  						// belongs to this same movement number.
  						for(final int element:Schritte.get(SchrittePos+j).Angreifer)
                            anzahlSchritteBewegungAngreifer+=(element>=0&&
                                                            (!SchritteAngreifer.get(element).AngreiferInaktiv||
                                                             SchritteAngreifer.get(element).Nr==i) ? 1 : 0);
		    					}
		    				}
			    // Manual two-digit padding: Nr 7 becomes "07", and Nr 12 stays "12".
			    bildName=HyongPlayer.this.getNameKurzSchrittfolge()+"_"+Texte.get("Bewegung")+"_"+(AktuellerSchritt.Nr<10 ? "0" : "")+AktuellerSchritt.Nr;
			    d2gSave.setColor(FarbeHintergrund                                        );
			    d2gSave.fillRect(0,
                           0,
                           bufferedImage.getWidth(),
                           bufferedImage.getHeight());
			    paintGraphics2D(d2gSave);
			    FBild.schreibenBufferedImage2File(bufferedImage,
                                            pfad+bildName        ,
                                            HyongPlayer.this.getBildTyp   ()      );
			    bilder.add(bildName+"."+HyongPlayer.this.getBildTyp());
			    HyongPlayer.setTitel  (ersterTeilTitel    +" "+Texte.get("Datei")+" >"+bildName+"."+HyongPlayer.this.getBildTyp()+"< in >"+pfad+"< "+Texte.get("erstellt"));
				  // Movement 0 is titled as the start, the last one as the end, and all others as
				  // "i.Bewegung".
				  html.add("<h2  align=\"center\">"+(i==0                 ? Texte.get("Start") : (i==anzahlBewegungen ? Texte.get("Ende") : i+"."+Texte.get("Bewegung")))+"</h2>");
				  html.add("<p align=\"center\"><img src=\""+bildName+"."+HyongPlayer.this.getBildTyp()+"\" </p>");
			
  				checkBewegungHatBemerkungen();
	  			checkBewegungIstNeu        ();

					// The last flag is true when the movement has fewer than 2 rows in total,
					// counting partial steps and attacker steps.
					erzeugeHtmlTabellenTitel(html,
                                   true                           ,
                                   anzahlSchritteBewegung+anzahlSchritteBewegungAngreifer<2);

					// For each partial step, the matching attacker rows come first, matched on
					// equal NrText plus Teil, and then the step's own row.
					for(int j=-anzahlSchritteBewegung+1;j<=0;j++)
						{
						if (HyongPlayer.this.hasAktiveAngreifer())
							for(final int element:Schritte.get(SchrittePos+j).Angreifer)
								if (element>=0&&
                    (SchritteAngreifer.get(element).NrText+SchritteAngreifer.get(element).Teil).compareTo(Schritte.get(SchrittePos+j).NrText+Schritte.get(SchrittePos+j).Teil)==0)
									erzeugeHtmlTabellenZeile(html                    ,
                                           SchritteAngreifer.get(element),
                                           true                                                                  ,
                                           anzahlSchritteBewegung+anzahlSchritteBewegungAngreifer<2);

						erzeugeHtmlTabellenZeile(html                           ,
                                             Schritte.get(SchrittePos+j)  ,
                                             true                                 ,
                                             anzahlSchritteBewegung+anzahlSchritteBewegungAngreifer<2);
						}
					// Each movement gets its own table, closed here.
					html.add("</table>");
					}
	      }
			}
    else
			{
      // Without details, all movements share one table, and the rows of each movement span the
      // count that includes attackers.
      anzahlSchritteBewegungMitAngreifer=1;
			// Ohne Bilder je Bewegung, eine gemeinsame Tabelle
			checkBewegungHatBemerkungen(true);
			checkBewegungIstNeu        (true);

			erzeugeHtmlTabellenTitel(html);
			for(int i=0;i<=anzahlBewegungen;i++)
			  {
			  setBewegung(i,
                    true);
			  AktuellerSchritt=Schritte.get(SchrittePos);
			  if (AktuellerSchritt.Nr==i)
				  {
				  anzahlSchritteBewegung           =getAnzahlTeilschritte(false);
				  anzahlSchritteBewegungMitAngreifer=getAnzahlTeilschritte(true);
				  // Re-armed at the start of every movement before its rows are produced.
				  setErzeugenHTMLZeileRowSpan(true);
				  for(int j=-anzahlSchritteBewegung+1;j<=0;j++)
					  {
					  if (HyongPlayer.this.hasAktiveAngreifer()) // Erst Angreifer
						  {
					  	for(final int element:Schritte.get(SchrittePos+j).Angreifer)
						  	if (element>=0&&
                    (SchritteAngreifer.get(element).NrText+SchritteAngreifer.get(element).Teil).compareTo(Schritte.get(SchrittePos+j).NrText+Schritte.get(SchrittePos+j).Teil)==0)
							  	erzeugeHtmlTabellenZeile(html                    ,
                                             SchritteAngreifer.get(element),
                                             false                                                                 ,
                                             false                                                                 ,
                                             anzahlSchritteBewegungMitAngreifer);
					  	}
				  	erzeugeHtmlTabellenZeile(html                           ,
                                       Schritte.get(SchrittePos+j)  ,
                                       false                             ,
                                       false                                 ,
                                       anzahlSchritteBewegungMitAngreifer);
					  }
				  }
			  }
			html.add("</table>");
			}
		html.add("</body>");
		html.add("</html>");

		// The HTML name is the short name, plus optional attacker and detail suffixes only when
		// those options are active, plus ".htm".
		bildName=HyongPlayer.this.getNameKurzSchrittfolge()+
             (HyongPlayer.this.isSchrittfolgeHatAngreifer()&&
	            HyongPlayer.this.isAngreiferAnzeigen()      ? " "+Texte.get("mit_Angreifer_Html") : "")+
             (HyongPlayer.this.isErzeugeBildHTMLmitDetails()                                  ? " "+Texte.get("mit_Details_Html"                                 ) : "")+
             ".htm";
		final FFile temp=new FFile(pfad+bildName);
		temp.StringArrayToInhalt(FString.arrayListToStringArray(html));
		if (HyongPlayer.this.isDateiInStandardApplikationOeffnen())
			{
			try
				{
				// A failed browser launch is ignored, so the export still counts as completed.
				Desktop.getDesktop().browse(temp.toURI());
				}
			catch(final IOException ex)
				{
				/* OK, dann eben nicht */
				}
			}
		// Last list entry names the HTML file itself, added whether or not it was opened.
		bilder.add("Html-"+Texte.get("Datei")+" >"+bildName+"< in >"+pfad+"< "+Texte.get("erstellt"));
		HyongPlayer.setTitel(saveTitel);
    }
  
    /**
     * Short form that passes false for both flags.
     */
    private void erzeugeHtmlTabellenTitel(ArrayList<String> html)
      {
      erzeugeHtmlTabellenTitel(html, false, false);
      }
    }
  }

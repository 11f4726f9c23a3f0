/*
 * Loads the pictures used by a drawing panel inside an applet and draws movement curves with it.
 * setImage reads top-down pictures of a head, a footprint, the ball of a foot and a foot in the
 * air, and setQuader reads six face pictures per movement type for the Quader objects of fist,
 * hand, fist defence and shinai defence. Each picture comes from the given file when it can be
 * read, otherwise from a built-in resource named after the applet's simple class name. Every
 * Quader is resized to FussabdruckBreite, so that width must be set before setQuader runs. The
 * curve drawing maps footprint units to pixels through xNull, yNull and FussabdruckHoehe.
 */
package de.dorrira.jfi.Taekwondo;

import de.dorrira.jfi.Uti.FBild;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.Quader;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.awt.image.FilteredImageSource;
import java.io.File;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JPanel;

/**
 * Applet that holds the drawing panel; the panel reaches the applet's class name and its Filter
 * through HyongPlayer.this.
 */
public class HyongPlayer extends JApplet  {
// Panel, das die Bilder und Quader der Bewegungsfiguren laedt und die Bewegungskurven zeichnet
@SuppressWarnings("serial")
class ZeichnenBewegung extends JPanel 
{

    BufferedImage KopfImageOrg=null;        // Originalbild eines Kopfes von Oben
    BufferedImage FussabdruckImageOrg=null; //    "                 Fußabdrucks von Oben
    BufferedImage FussballenImageOrg =null; //     "                  Fußballens            
    BufferedImage FussInDerLuftImageOrg =null; //     "                  in der Luft



    /**
     * Width-to-height ratio of the footprint; setImage replaces it with the ratio of a loaded
     * footprint picture, for example 84 by 200 pixels gives 0.42, which equals the default 42/100.
     */
    float FussabdruckBreiteZuHoehe = 0.42f;

    private float VerwischungsfaktorAbstand = 0.0f;
    
	/**
	 * Cuboids for the attacker, built in setQuader from the filtered face pictures; each pair
	 * stays null until setQuader runs with the matching Art.
	 */
	private Quader AngreiferFaustLinksQuader=null,
                   AngreiferFaustRechtsQuader=null,
                   AngreiferHandLinksQuader=null,
                   AngreiferHandRechtsQuader=null,
                   HandLinksQuader=null,
                   HandRechtsQuader=null,
                   AngreiferFaustabwehrLinksQuader=null,
                   AngreiferFaustabwehrRechtsQuader=null;
	
	/**
	 * Wall-clock milliseconds set by setStartZeitms; stays 0 until that call.
	 */
	private long StartZeitms = 0;
	
	/**
	 * Pixel width to which setQuader resizes every Quader, both left and right and both attacker
	 * and defender.
	 */
	int FussabdruckBreite=42;
	/**
	 * Pixels per footprint unit; zeichnenBewegungskurve multiplies curve coordinates by this value
	 * to place the support point.
	 */
	int FussabdruckHoehe =100;
	private int ImageBreiteLinks, ImageBreiteRechts, ImageHoeheLinks,
			ImageHoeheRechts;
	/**
	 * Pixel origin of the curve coordinates; x is added and y is subtracted, so positive y in
	 * footprint units points up on screen.
	 */
	int xNull, yNull;                   // Koordinaten von Null

	/**
	 * Cuboids for the defender, built from the unfiltered face pictures; they are null until
	 * setQuader runs with the matching Art.
	 */
	private Quader AngreiferShinaiabwehrLinksQuader,
                   ShinaiabwehrRechtsQuader,
                   ShinaiabwehrLinksQuader,
                   AngreiferShinaiabwehrRechtsQuader,
                   FaustabwehrLinksQuader,
                   FaustabwehrRechtsQuader,
                   FaustLinksQuader,
                   FaustRechtsQuader;
	
	/**
	 * Stores one top-down picture for the kind named by Art, compared ignoring case; the file path
	 * is used when it can be read, otherwise a built-in resource for that kind is used.
	 */
	void setImage(String image, String Art) {
		Image img=null;

		// A null path, an empty path or a path to a file that does not exist all lead to the
		// built-in picture.
		boolean getInternesImage=false;
		if(image==null) getInternesImage=true;
		else if(image.length()==0)getInternesImage=true;
		else if(!new File(image).exists())getInternesImage=true;
		
		if(!getInternesImage) {
	        img = new ImageIcon(image).getImage();
	        // A negative width means the picture's width is not available, so the loaded file is
	        // treated as unreadable and the built-in picture is used instead.
	        if(img.getWidth(this)<0)getInternesImage=true;
		}
        
		if(getInternesImage) {
		    // For an Art that matches none of the four names, img stays null here and the method
		    // only writes the log line.
		    if (Art.compareToIgnoreCase("Fussabdruck")==0) {
		        img = FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Fussabdruck.jpg").getImage();
		    } else if (Art.compareToIgnoreCase("FussInDerLuft")==0) {
		        img = FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".FussInDerLuft.jpg").getImage();
		    } else if (Art.compareToIgnoreCase("Fussballen")==0) {
		        img = FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Fussballen.jpg").getImage();
		    } else if (Art.compareToIgnoreCase("Kopf")==0) {
		        img = FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Kopf.jpg").getImage();
		    } 
		}

        // Checked again because the built-in resource can also fail; only a picture with a known
        // width is converted and stored.
        if(img!=null && img.getWidth(this)>=0) {
            BufferedImage bi = FBild.image2BufferedImage(img);
		    if (Art.compareToIgnoreCase("Fussabdruck")==0) {
		        FussabdruckImageOrg=bi;
		        // The footprint ratio is taken from the real pixel size, so a replacement picture
		        // keeps its proportions when it is drawn.
		        this.FussabdruckBreiteZuHoehe = (float)bi.getWidth()/(float)bi.getHeight();
		    } else if (Art.compareToIgnoreCase("FussInDerLuft")==0) {
			    FussInDerLuftImageOrg=bi;
		    } else if (Art.compareToIgnoreCase("Fussballen")==0) {
			    FussballenImageOrg=bi;
		    } else if (Art.compareToIgnoreCase("Kopf")==0) {
			    KopfImageOrg=bi;
		    } 
        } else FProt.instance().prot("Datei >"+image+"< ist kein Image");

	}

	private void setImageBreiteLinks(int b) {
		ImageBreiteLinks = b;
	}

	private void setImageBreiteRechts(int b) {
		ImageBreiteRechts = b;
	}

	private void setImageHoeheLinks(int b) {
		ImageHoeheLinks = b;
	}

	private void setImageHoeheRechts(int b) {
		ImageHoeheRechts = b;
	}

	/**
	 * @return true, wenn die Dateien zu quaderImagePath ausgelesen werden konnten
	 */
	boolean  setQuader(String quaderImagePath, String Art) 
	{
		/*
         * wenn der Pfad für die Pictures angegeben ist, werden die Dateien ausgelesen, 
         * die sich wie folgt bezeichnen lassen:
         *      Faust.jpg
         *      Faust_vorne.jpg
         *      Faust_hinten.jpg
         *      Faust_links.jpg
         *      Faust_rechts.jpg
         *      Faust_unten.jpg
         * --------------------------------------------------------------------------              
		 */
		FProt instance = FProt.instance();
		
		// The six faces of a cuboid: top, left, right, back, front and bottom.
		Image imageOben=null;
		Image imageLinks=null;
		Image imageRechts=null;
		Image imageHinten=null;
		Image imageVorne=null;
		Image imageUnten=null;
    	 // The external pictures are used only when a path is given and a Quader built from it
    	 // reports isOk; quaderImagePath must not be null, because length() is called on it.
    	 boolean externenQuaderVerwenden=false;
    	 if(quaderImagePath.length()>0) {
				// This Quader only serves as a check; when it fails, its message is logged and the
				// built-in pictures are used.
				Quader externerQuader = new Quader(quaderImagePath,false);
	    	    externenQuaderVerwenden=externerQuader.isOk();
	            if(!externenQuaderVerwenden)instance.prot(externerQuader.getMsg());	    	    
    	 }
        if(externenQuaderVerwenden) {
            // jepp, sie sind da, jetzt können die Quader Pictures gelesen werden
            String extent=FDatei.zerlegeDateinamen(quaderImagePath)[2];
            int posExtent=quaderImagePath.length()-extent.length()-1;
            imageOben=new  ImageIcon(quaderImagePath).getImage();
            imageLinks=new  ImageIcon(quaderImagePath.substring(0,posExtent)+"_links."+extent).getImage();
            imageRechts=new  ImageIcon(quaderImagePath.substring(0,posExtent)+"_rechts."+extent).getImage();
            imageVorne=new  ImageIcon(quaderImagePath.substring(0,posExtent)+"_vorne."+extent).getImage();
            imageHinten=new  ImageIcon(quaderImagePath.substring(0,posExtent)+"_hinten."+extent).getImage();
            imageUnten=new  ImageIcon(quaderImagePath.substring(0,posExtent)+"_unten."+extent).getImage();
        } else {
			// A fallback is logged only when a path was given; an empty path switches to the
			// built-in pictures without a message.
			if(quaderImagePath.length()>0)instance.prot(Texte.get("internen_Quader_verwendet")+" "+Texte.get("fuer")+" "+Art);

        	// interne Bilder verwenden
        	if(Art.compareToIgnoreCase("Shinaiabwehr")==0) {
        		imageOben=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Shinaiabwehr.jpg").getImage();
        		imageLinks=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Shinaiabwehr_links.jpg").getImage();
        		imageRechts=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Shinaiabwehr_rechts.jpg").getImage();
        		imageHinten=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Shinaiabwehr_hinten.jpg").getImage();
        		imageVorne=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Shinaiabwehr_vorne.jpg").getImage();
        		imageUnten=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Shinaiabwehr_unten.jpg").getImage();
        	} else if(Art.compareToIgnoreCase("Faustabwehr")==0) {
        		imageOben=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Faustabwehr.jpg").getImage();
        		imageLinks=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Faustabwehr_links.jpg").getImage();
        		imageRechts=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Faustabwehr_rechts.jpg").getImage();
        		imageHinten=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Faustabwehr_hinten.jpg").getImage();
        		imageVorne=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Faustabwehr_vorne.jpg").getImage();
        		imageUnten=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Faustabwehr_unten.jpg").getImage();
        	} else if(Art.compareToIgnoreCase("Hand")==0) {
        		imageOben=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Hand.jpg").getImage();
        		imageLinks=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Hand_links.jpg").getImage();
        		imageRechts=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Hand_rechts.jpg").getImage();
        		imageHinten=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Hand_hinten.jpg").getImage();
        		imageVorne=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Hand_vorne.jpg").getImage();
        		imageUnten=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Hand_unten.jpg").getImage();
        	} else {
        		// Any Art other than Shinaiabwehr, Faustabwehr and Hand, including an unknown one,
        		// loads the fist pictures here.
        		imageOben=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Faust.jpg").getImage();
        		imageLinks=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Faust_links.jpg").getImage();
        		imageRechts=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Faust_rechts.jpg").getImage();
        		imageHinten=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Faust_hinten.jpg").getImage();
        		imageVorne=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Faust_vorne.jpg").getImage();
        		imageUnten=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Faust_unten.jpg").getImage();
        	}
        }

        // Each face is converted twice: once as it is for the defender, and once passed through
        // the applet's Filter by FilteredImageSource and Toolkit.createImage for the attacker.
        BufferedImage bufferedImageOben =FBild.image2BufferedImage(imageOben);
        BufferedImage bufferedImageAngreiferOben =FBild.image2BufferedImage(Toolkit.getDefaultToolkit().createImage
        		(new FilteredImageSource(bufferedImageOben.getSource(), Filter))); 

		BufferedImage bufferedImageLinks =FBild.image2BufferedImage(imageLinks);
		BufferedImage bufferedImageAngreiferLinks =FBild.image2BufferedImage(Toolkit.getDefaultToolkit().createImage
        		(new FilteredImageSource(bufferedImageLinks.getSource(), Filter))); 
        
		BufferedImage bufferedImageRechts =FBild.image2BufferedImage(imageRechts);
      BufferedImage bufferedImageAngreiferRechts =FBild.image2BufferedImage(Toolkit.getDefaultToolkit().createImage
      		(new FilteredImageSource(bufferedImageRechts.getSource(), Filter))); 
        
      BufferedImage bufferedImageVorne =FBild.image2BufferedImage(imageVorne);
      BufferedImage bufferedImageAngreiferVorne =FBild.image2BufferedImage(Toolkit.getDefaultToolkit().createImage
      		(new FilteredImageSource(bufferedImageVorne.getSource(), Filter))); 
        
      BufferedImage bufferedImageHinten =FBild.image2BufferedImage(imageHinten);
      BufferedImage bufferedImageAngreiferHinten =FBild.image2BufferedImage(Toolkit.getDefaultToolkit().createImage
      		(new FilteredImageSource(bufferedImageHinten.getSource(), Filter))); 
        
      BufferedImage bufferedImageUnten =FBild.image2BufferedImage(imageUnten);
      BufferedImage bufferedImageAngreiferUnten =FBild.image2BufferedImage(Toolkit.getDefaultToolkit().createImage
      		(new FilteredImageSource(bufferedImageUnten.getSource(), Filter))); 

		// Only the four known Art values store their cuboids; any other Art loads and converts the
		// pictures but keeps none of them.
		if(Art.compareToIgnoreCase("Faust")==0) {
	        // Left and right cuboids share the same six pictures and differ only in the last
	        // constructor argument, true for left and false for right.
	        FaustLinksQuader=new Quader(bufferedImageOben,
	                bufferedImageLinks,bufferedImageRechts,
	                bufferedImageVorne,bufferedImageHinten,
	                bufferedImageUnten,true);
	        
	        FaustRechtsQuader=new Quader(bufferedImageOben,
	                bufferedImageLinks,bufferedImageRechts,
	                bufferedImageVorne,bufferedImageHinten,
	                bufferedImageUnten,false);
	        // Resizing right after construction keeps every cuboid at FussabdruckBreite pixels, so
	        // changing that field later has no effect on cuboids already built.
	        FaustLinksQuader.resize(FussabdruckBreite);
	        FaustRechtsQuader.resize(FussabdruckBreite);
	        
	        AngreiferFaustLinksQuader=new Quader(bufferedImageAngreiferOben,
	                bufferedImageAngreiferLinks,bufferedImageAngreiferRechts,
	                bufferedImageAngreiferVorne,bufferedImageAngreiferHinten,
	                bufferedImageAngreiferUnten,true);
	        
	        AngreiferFaustRechtsQuader=new Quader(bufferedImageAngreiferOben,
	                bufferedImageAngreiferLinks,bufferedImageAngreiferRechts,
	                bufferedImageAngreiferVorne,bufferedImageAngreiferHinten,
	                bufferedImageAngreiferUnten,false);
	        AngreiferFaustLinksQuader.resize(FussabdruckBreite);
	        AngreiferFaustRechtsQuader.resize(FussabdruckBreite);
		} else if(Art.compareToIgnoreCase("Hand")==0) {
	        HandLinksQuader=new Quader(bufferedImageOben,
	                bufferedImageLinks,bufferedImageRechts,
	                bufferedImageVorne,bufferedImageHinten,
	                bufferedImageUnten,true);
	        
	        HandRechtsQuader=new Quader(bufferedImageOben,
	                bufferedImageLinks,bufferedImageRechts,
	                bufferedImageVorne,bufferedImageHinten,
	                bufferedImageUnten,false);
	        HandLinksQuader.resize(FussabdruckBreite);
	        HandRechtsQuader.resize(FussabdruckBreite);
	        
	        AngreiferHandLinksQuader=new Quader(bufferedImageAngreiferOben,
	                bufferedImageAngreiferLinks,bufferedImageAngreiferRechts,
	                bufferedImageAngreiferVorne,bufferedImageAngreiferHinten,
	                bufferedImageAngreiferUnten,true);
	        
	        AngreiferHandRechtsQuader=new Quader(bufferedImageAngreiferOben,
	                bufferedImageAngreiferLinks,bufferedImageAngreiferRechts,
	                bufferedImageAngreiferVorne,bufferedImageAngreiferHinten,
	                bufferedImageAngreiferUnten,false);
	        AngreiferHandLinksQuader.resize(FussabdruckBreite);
	        AngreiferHandRechtsQuader.resize(FussabdruckBreite);
		} else if(Art.compareToIgnoreCase("Faustabwehr")==0) {
	        FaustabwehrLinksQuader=new Quader(bufferedImageOben,
	                bufferedImageLinks,bufferedImageRechts,
	                bufferedImageVorne,bufferedImageHinten,
	                bufferedImageUnten,true);
	        
	        FaustabwehrRechtsQuader=new Quader(bufferedImageOben,
	                bufferedImageLinks,bufferedImageRechts,
	                bufferedImageVorne,bufferedImageHinten,
	                bufferedImageUnten,false);
	        FaustabwehrLinksQuader.resize(FussabdruckBreite);
	        FaustabwehrRechtsQuader.resize(FussabdruckBreite);
	        
	        AngreiferFaustabwehrLinksQuader=new Quader(bufferedImageAngreiferOben,
	                bufferedImageAngreiferLinks,bufferedImageAngreiferRechts,
	                bufferedImageAngreiferVorne,bufferedImageAngreiferHinten,
	                bufferedImageAngreiferUnten,true);
	        
	        AngreiferFaustabwehrRechtsQuader=new Quader(bufferedImageAngreiferOben,
	                bufferedImageAngreiferLinks,bufferedImageAngreiferRechts,
	                bufferedImageAngreiferVorne,bufferedImageAngreiferHinten,
	                bufferedImageAngreiferUnten,false);
	        AngreiferFaustabwehrLinksQuader.resize(FussabdruckBreite);
	        AngreiferFaustabwehrRechtsQuader.resize(FussabdruckBreite);
		} else if(Art.compareToIgnoreCase("Shinaiabwehr")==0) {
	        ShinaiabwehrLinksQuader=new Quader(bufferedImageOben,
	                bufferedImageLinks,bufferedImageRechts,
	                bufferedImageVorne,bufferedImageHinten,
	                bufferedImageUnten,true);
	        
	        ShinaiabwehrRechtsQuader=new Quader(bufferedImageOben,
	                bufferedImageLinks,bufferedImageRechts,
	                bufferedImageVorne,bufferedImageHinten,
	                bufferedImageUnten,false);
	        ShinaiabwehrLinksQuader.resize(FussabdruckBreite);
	        ShinaiabwehrRechtsQuader.resize(FussabdruckBreite);
	        
	        AngreiferShinaiabwehrLinksQuader=new Quader(bufferedImageAngreiferOben,
	                bufferedImageAngreiferLinks,bufferedImageAngreiferRechts,
	                bufferedImageAngreiferVorne,bufferedImageAngreiferHinten,
	                bufferedImageAngreiferUnten,true);
	        
	        AngreiferShinaiabwehrRechtsQuader=new Quader(bufferedImageAngreiferOben,
	                bufferedImageAngreiferLinks,bufferedImageAngreiferRechts,
	                bufferedImageAngreiferVorne,bufferedImageAngreiferHinten,
	                bufferedImageAngreiferUnten,false);
	        AngreiferShinaiabwehrLinksQuader.resize(FussabdruckBreite);
	        AngreiferShinaiabwehrRechtsQuader.resize(FussabdruckBreite);
		}
        
		// Returns true only when the external pictures were used; the built-in fallback returns
		// false, even though cuboids were still created.
		return externenQuaderVerwenden;
	}

	/**
	 * merkt sich die Startzeit der Animation
	 */
	void setStartZeitms() {
		StartZeitms = System.currentTimeMillis();
	}

	/**
	 * merkt sich den Verwischungsfaktor für den Abstand zwischen den Bewegungen
	 * @param verwischungsfaktorAbstand
	 */
	private void setVerwischungsfaktorAbstand(float verwischungsfaktorAbstand) {
		VerwischungsfaktorAbstand = verwischungsfaktorAbstand;
	}

 	// zeichnet direkt, ohne den Hintergrund vorher zu löschen
	@Override
    public void update(Graphics g) {
    	paintComponent(g);
    }

	/**
	 * Passes 0 as the point count, which the full overload turns into its default.
	 */
	private void zeichnenBewegungskurve(Graphics2D g2d, float ursprungX, float ursprungY, float stuetzX,
			float stuetzY, float zielX, float zielY, Color color) {
		zeichnenBewegungskurve( g2d, ursprungX,  ursprungY,  stuetzX, 
				 stuetzY,  zielX,  zielY,  color, 0);
	}
	/**
	 * zeichnet Symbole, die die Bewegungskurve verdeutlichen
	 * 
	 * @param anzahl der zu berechnenden Punkte, bei 0 werden 63 verwendet
	 */
	private void zeichnenBewegungskurve(Graphics2D g2d, float ursprungX, float ursprungY, 
			float stuetzX, float stuetzY, float zielX, float zielY, Color color, int anzahl) {

		// The computed points are drawn as they are, without the xNull and FussabdruckHoehe
		// conversion, so they must already be pixel positions; a null result draws nothing.
		Point2D.Float[] punkte = getPunkteEinerBewegungskurve(ursprungX, ursprungY, stuetzX,
				stuetzY, zielX, zielY,  anzahl>0?anzahl:64-1);

		if(punkte==null)return;
		
		g2d.setColor(color);
		
		// The support-point marker is drawn only for a nonzero offset. Its centre is the midpoint
		// of origin and target plus the offset. For example, origin (0,0), target (1,0), offset
		// (0,0.5), xNull 200, yNull 300 and FussabdruckHoehe 100 give corner 200+50-5=245 and
		// 300-50-5=245, so a 10-pixel circle is centred at (250,250).
		if(stuetzX!=0.0f||stuetzY!=0.0f) {
			// Stützpunkt zeichnen
		    g2d.draw(new Ellipse2D.Float(
		    		xNull+Math.round(
		    			(ursprungX+(zielX-ursprungX)/2.0f+stuetzX)*FussabdruckHoehe)-5,
		    		yNull-Math.round(
		    			(ursprungY+(zielY-ursprungY)/2.0f+stuetzY)*FussabdruckHoehe)-5,
		    			10f,10f));
		}

		// Only every ninth point gets a small 4-pixel circle centred on it, starting at index 9.
		// For 63 or 64 points, length/9 is 7, so circles are drawn at indices 9 through 54.
		int i=1;
		for(;i<punkte.length/9;i++) {
			g2d.draw(new Ellipse2D.Float(punkte[i*9].x-2,punkte[i*9].y-2,4f,4f));
		}
		// jetzt noch den Endpunkt ein wenig dicker
		i--;
		// After i-- the index is the last one the loop reached, for 63 points index 54, and it is
		// drawn as an 8-pixel circle. With fewer than 18 points the loop does not run and index 0
		// gets the large circle.
		g2d.draw(new Ellipse2D.Float(punkte[i*9].x-4,punkte[i*9].y-4,8f,8f));
	}

	}
}

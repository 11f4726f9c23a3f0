package de.dorrira.jfi.Taekwondo;

import de.dorrira.jfi.Uti.FBild;
import de.dorrira.jfi.Uti.FMath;
import java.awt.Font;
import javax.swing.JApplet;

public class HyongPlayer extends JApplet {

    ZeichnenBewegung zeichnen = null;

    /**
     * Derives every pixel size of the drawing from the current pane sizes, so it runs again
     * whenever they change. Order matters: footprint height first, then origins and extents, then
     * images, then boxes, fonts and body parts, which all scale from the footprint.
     */
    void skalieren( ) {

        int breiteZeichnungProzent;
        int fehlendePixelX;

        zeichnen.xMin = 0;
        // Footprint height is the largest value that fits both the drawing pane's width and the
        // split pane's upper part, after a margin on each side. FMath.checkRange keeps it between
        // 10 and 500, so a very small pane still gives a readable drawing.
        zeichnen.FussabdruckHoehe = FMath.checkRange( Math.min( Math.round( ( getSplitpaneZeichnung().getWidth() - 2 * getRand() ) / getxScaleFuss() ),
                                                                Math.round( ( getSplitpane().getDividerLocation() - 2 * getRand() ) / zeichnen.yScaleFuss ) ), 10, 500 );

        // Share of the pane width the drawing would take, e.g. scale 3.0, height 100 and width 600
        // give 50 percent.
        breiteZeichnungProzent = Math.round( getxScaleFuss() * zeichnen.FussabdruckHoehe / getSplitpaneZeichnung().getWidth() * 100 );

        if( breiteZeichnungProzent > 100 - getMindestTextBereich() ) {
            // Shrinks the footprint proportionally so the drawing leaves at least the minimum text
            // share free, e.g. 90 percent against a limit of 70 scales the height by 70/90.
            zeichnen.FussabdruckHoehe = zeichnen.FussabdruckHoehe * ( 100 - getMindestTextBereich() ) / breiteZeichnungProzent;
        }

        // Origins and extents are the scaled layout bounds plus the margin. Math.abs keeps them
        // non-negative whatever the sign of the scale factors.
        zeichnen.xNull =                 Math.abs( Math.round( getxMinPos() * zeichnen.FussabdruckHoehe ) ) + getRand();
        zeichnen.yNull =                 Math.abs( Math.round( getyMaxPos() * zeichnen.FussabdruckHoehe ) ) + getRand();
        zeichnen.xMax =                  Math.abs( Math.round( getxScaleFuss() * zeichnen.FussabdruckHoehe ) ) + 2 * getRand();
        // The height never exceeds the split pane's divider location, even when the footprint was
        // clamped up to its minimum of 10.
        zeichnen.yMin = Math.min(        Math.abs( Math.round( zeichnen.yScaleFuss * zeichnen.FussabdruckHoehe ) ) + 2 * getRand(), getSplitpane().getDividerLocation() );

        if( isAspect() ) {
            // widen the drawing so that it matches the requested aspect ratio, if it still fits
            fehlendePixelX = ( zeichnen.yMin * getAspectX() - zeichnen.xMax * getAspectY() ) / getAspectY(); 
            if( zeichnen.xMax + fehlendePixelX > getContentPane().getWidth() ) {
                // -1 marks a widening that would exceed the content pane, so aspect is reported as
                // not met below.
                fehlendePixelX = -1;
            }
            setAspectOK( fehlendePixelX > 0 );
            if( isAspectOK() ) {
                // Half the extra width shifts the origin so the figure stays centred in the
                // widened drawing.
                zeichnen.xNull += fehlendePixelX / 2;
                zeichnen.xMax += fehlendePixelX; 
            }
        } else {
            setAspectOK( true );
        }

        zeichnen.FussabdruckImage = FBild.setzenGroesse( zeichnen.FussabdruckImageOrg, zeichnen.FussabdruckHoehe, zeichnen.FussabdruckHoehe );
        // The footprint image is scaled into a square of the footprint height. Its resulting width
        // then sizes the ball-of-foot image, the boxes and the fonts below.
        zeichnen.FussabdruckBreite = zeichnen.FussabdruckImage.getWidth();
        zeichnen.FussballenImage =        FBild.setzenGroesse( zeichnen.FussballenImageOrg,   zeichnen.FussabdruckBreite, zeichnen.FussabdruckBreite );
        zeichnen.FussInDerLuftImage =     FBild.setzenGroesse( zeichnen.FussInDerLuftImageOrg, zeichnen.FussabdruckHoehe, zeichnen.FussabdruckHoehe );
        zeichnen.KopfImage =              FBild.setzenGroesse( zeichnen.KopfImageOrg, 
                                                               Math.round( zeichnen.FussabdruckHoehe * zeichnen.SchulterBreiteZuFussabdruckHoehe * zeichnen.KopfHoeheZuSchulterBreite ), 
                                                               Math.round( zeichnen.FussabdruckHoehe * zeichnen.SchulterBreiteZuFussabdruckHoehe * zeichnen.KopfHoeheZuSchulterBreite ) );

        // Only boxes that exist are resized, since each is optional.
        if( zeichnen.existsFaustabwehrLinksQuader() ) {
            zeichnen.getFaustabwehrLinksQuader().resize( zeichnen.FussabdruckBreite );
        }
        if( zeichnen.existsFaustabwehrRechtsQuader() ) {
            zeichnen.getFaustabwehrRechtsQuader().resize( zeichnen.FussabdruckBreite );
        }
        if( zeichnen.existsFaustLinksQuader() ) {
            zeichnen.getFaustLinksQuader().resize( zeichnen.FussabdruckBreite );
        }
        if( zeichnen.existsFaustRechtsQuader() ) {
            zeichnen.getFaustRechtsQuader().resize( zeichnen.FussabdruckBreite );
        }
        if( zeichnen.existsHandLinksQuader() ) {
            zeichnen.getHandLinksQuader().resize( zeichnen.FussabdruckBreite );
        }
        if( zeichnen.existsHandRechtsQuader() ) {
            zeichnen.getHandRechtsQuader().resize( zeichnen.FussabdruckBreite );
        }
        if( zeichnen.existsShinaiabwehrLinksQuader() ) {
            zeichnen.getShinaiabwehrLinksQuader().resize( zeichnen.FussabdruckBreite );
        }
        if( zeichnen.existsShinaiabwehrRechtsQuader() ) {
            zeichnen.getShinaiabwehrRechtsQuader().resize( zeichnen.FussabdruckBreite );
        }
        if( zeichnen.existsAngreiferFaustabwehrLinksQuader() ) {
            zeichnen.getAngreiferFaustabwehrLinksQuader().resize( zeichnen.FussabdruckBreite );
        }
        if( zeichnen.existsAngreiferFaustabwehrRechtsQuader() ) {
            zeichnen.getAngreiferFaustabwehrRechtsQuader().resize( zeichnen.FussabdruckBreite );
        }
        if( zeichnen.existsAngreiferFaustLinksQuader() ) {
            zeichnen.getAngreiferFaustLinksQuader().resize( zeichnen.FussabdruckBreite );
        }
        if( zeichnen.existsAngreiferFaustRechtsQuader() ) {
            zeichnen.getAngreiferFaustRechtsQuader().resize( zeichnen.FussabdruckBreite );
        }
        if( zeichnen.existsAngreiferHandLinksQuader() ) {
            zeichnen.getAngreiferHandLinksQuader().resize( zeichnen.FussabdruckBreite );
        }
        if( zeichnen.existsAngreiferHandRechtsQuader() ) {
            zeichnen.getAngreiferHandRechtsQuader().resize( zeichnen.FussabdruckBreite );
        }
        if( zeichnen.existsAngreiferShinaiabwehrLinksQuader() ) {
            zeichnen.getAngreiferShinaiabwehrLinksQuader().resize( zeichnen.FussabdruckBreite );
        }
        if( zeichnen.existsAngreiferShinaiabwehrRechtsQuader() ) {
            zeichnen.getAngreiferShinaiabwehrRechtsQuader().resize( zeichnen.FussabdruckBreite );
        }

        // The font is derived only when a base font is set. Its size is the footprint width /
        // 1.25, clamped to 6 to 22 points, e.g. width 20 gives 16.
        if( isGewicht() && getFont() != null ) {
            zeichnen.FontGewicht = getFont().deriveFont( Font.BOLD,
                                                         FMath.checkRange( zeichnen.FussabdruckBreite / 1.25f, 
                                                                           6.0f, 22.0f ) );
        }

        if( hasAktiveAngreifer() && getFont() != null ) {
            zeichnen.FontAngreifer = getFont().deriveFont( Font.BOLD + Font.ITALIC,
                                                           FMath.checkRange( zeichnen.FussabdruckBreite / 1.25f, 
                                                                             6.0f, 22.0f ) );
        }

        if( !isSchulterNichtAnzeigen() ) {
            zeichnen.SchulterBreite =   Math.round( zeichnen.FussabdruckHoehe * zeichnen.SchulterBreiteZuFussabdruckHoehe );
            // Shoulder sizes are recomputed only when shoulders are shown, so hidden ones keep
            // their earlier values.
            zeichnen.SchulterHoehe =    Math.round( zeichnen.SchulterBreite / zeichnen.SchulterBreiteZuHoehe );
            zeichnen.SchulterRundung =  Math.round( zeichnen.SchulterBreite * zeichnen.SchulterRundungZuBreite );
        }

        if( !isHuefteNichtAnzeigen() ) {
            zeichnen.HuefteBreite =   Math.round( zeichnen.FussabdruckHoehe * zeichnen.HuefteBreiteZuFussabdruckHoehe );
            zeichnen.HuefteHoehe =    Math.round( zeichnen.HuefteBreite / zeichnen.HuefteBreiteZuHoehe );
            zeichnen.HuefteRundung =  Math.round( zeichnen.HuefteBreite * zeichnen.HuefteRundungZuBreite );
        }
    }

    void traceGUICreation( final String text ) {
        if( isErstellungGUIElementeTracen( ) ) {
            System.out.println( text );
        }
    }

    void updateBilderFuerBildschirmshowButtonText( ) {
        // The button shows the drawing's current size, so it must be updated after the drawing is
        // resized.
        getBilderFuerBildschirmshowButton( ).setText( Texte.get( "Masse_Bilder_fuer_Bildschirmshow" ) + ": " +
                                                      zeichnen.getWidth( ) + " x " + zeichnen.getHeight( ) );
    }

    private void updateTitelundBewegungInZeichnungAnzeigenCheckBoxText( ) {
        if( existsTitelundBewegungInZeichnungAnzeigenCheckBox( ) ) {
            // The font size is appended only when title and movement are shown, and it is read
            // from the drawing's current title font.
            getTitelundBewegungInZeichnungAnzeigenCheckBox( ).setText( Texte.get( "Titel_und_Bewegung_in_Zeichnung_anzeigen" ) + 
                                                                       ( isTitelundBewegungInZeichnungAnzeigen( ) ? ", " + Texte.get( "Fontgroesse" ) + " " + Texte.get( "ist" ) + " " + 
                                                                                                                    zeichnen.FontTitelBewegung.getSize( ) : "" ) );
        }
    }
}

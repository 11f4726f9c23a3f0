/*
 * Holds the controls of a Swing frame for GPS track processing and moves settings between them, a
 * parameter text file and the single GPS object gPS. loadParameterOhneGUI fills gPS from a
 * key/value file, creating that file with defaults first if it is absent. setWerte copies the
 * current combo box items, toggle states and slider values into the same gPS.
 * saveHistorieUndEinstellungen persists combo histories, window geometry, look and feel and
 * control states. The control fields start as null, so setWerte and saveHistorieUndEinstellungen
 * need them assigned beforehand or they throw NullPointerException.
 */
package de.dorrira.jfi.GUI;

import de.dorrira.jfi.GPS;
import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FLookAndFeel;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.Futi;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.JToggleButton;

/**
 * The frame owns one GPS instance that both the parameter file and the controls write into;
 * whichever runs later overwrites a shared setting.
 */
@SuppressWarnings("serial")
public class GPSG extends JFrame {
	
	// Lokale
	
	final FLookAndFeel        _FLookAndFeel                       = new FLookAndFeel ();
	/**
	 * Start time in epoch milliseconds; prot_SwingWorker_Ende subtracts it from the current time,
	 * so it must be set before that call or the reported duration is wrong.
	 */
	long                      _SwingWorker_Start;
	/**
	 * Written through the public setter set_SwingWorker_Abbruch, so code outside the package can
	 * change it.
	 */
	boolean                   _SwingWorker_Abbruch;
	/**
	 * Handed as a whole to saveCheckBoxenUndSlider, which stores the states of whatever controls
	 * it contains.
	 */
	JComponent[]              _CheckBoxenUndSlider;
	
	private boolean           _ResetFocus;
	private boolean           _TextareaZeilenUmbrechen;
	private boolean           _ZeigeDurchlaufzaehler;
	private boolean           _CloseCaller; /* Programm-Ende, Recall        */
	private String            _CallerName;  /* Caller für Recall            */
	
	// globale Anzeige
	
	FJComboBox                FunktionComboBox                    = null;
	/**
	 * These combo boxes, together with FunktionComboBox, feed their current item into gPS in
	 * setWerte and write their history in saveHistorieUndEinstellungen.
	 */
	FJComboBox                EingabedateiComboBox                = null;
	FJComboBox                CharsetEingabeComboBox              = null;
	FJComboBox                AusgabedateiComboBox                = null;
	FJComboBox                CharsetAusgabeComboBox              = null;
	
	// globale Attribute
	
	JToggleButton             GeonameOfflineCheckBox              = null;
	/**
	 * Each toggle's isSelected state is copied into the matching boolean setter of gPS by
	 * setWerte.
	 */
	JToggleButton             NoCVSCheckBox                       = null;
	JToggleButton             NoTimeStampCheckBox                 = null;
	JToggleButton             NoNullSpeedCheckBox                 = null;
	JToggleButton             NoFreeStandingCheckBox              = null;
	JToggleButton             NichtUebernommeneProtokollierenCheckBox = null;
	JToggleButton             SortTimeStampCheckBox               = null;
	JToggleButton             OnlyTimeStampCheckBox               = null;
	
	/**
	 * Slider values reach gPS as raw ints, with no scaling in this code.
	 */
	JSlider                   WaypointsSlider                     = null;
	JSlider                   POIsSlider                          = null;
	JSlider                   RundenPOIsSlider                    = null;
	
	FJComboBox                KommentarWaypointsComboBox          = null;
	
	JSlider                   KorrekturZeitTrackSlider            = null;
	JSlider                   KorrekturZeitPOISlider              = null;
	
	JSlider                   BreakDauerSlider                    = null;
	
	/**
	 * Unlike the other combo boxes, these four pass an extra argument true to their gPS setter.
	 */
	FJComboBox                SiestaVonComboBox                   = null;
	FJComboBox                SiestaBisComboBox                   = null;
	FJComboBox                MokkaVonComboBox                    = null;
	FJComboBox                MokkaBisComboBox                    = null;
	
	JToggleButton             AllePauseCheckBox                   = null;
	JSlider                   RundenEtappeSlider                  = null;
	
	// sonstige globale
	
	GPS                       gPS                                 = new GPS();
	
	/**
	 * Reads one line per setting and applies each recognised key to gPS. Every line is tested
	 * against every key, not in an else-if chain. A key absent from the file leaves the gPS value
	 * untouched rather than resetting it. An unknown line is silently ignored.
	 */
	void loadParameterOhneGUI () {
		
		// Datei laden, bei Fehlen mit Standardwerten anlegen
		
		FFile file = new FFile ( FGUI.instance ().getHistoriePfad () + Futi.getClassName ( this),
		    "ParameterOhneGUI.txt" );
		// On the first run the defaults are written and then read back by the loop below, so they
		// are applied at once. An existing file is never merged with new defaults.
		if ( !file.exists () ) {
			ArrayList<String> parameter = new ArrayList<String> ();
			parameter.add ( "Eingabeverzeichnis:" );
			parameter.add ( "DBNameGeonames:" );
			parameter.add ( "ReduceTrackpoints" );
			parameter.add ( "ReduceFaktor:10" );
			parameter.add ( "AbstandPunkte:5" );
			parameter.add ( "DBNameFotos:" );
			parameter.add ( "DBNameReisen:" );
			parameter.add ( "EinwohnerStadtGross10T:10" );
			parameter.add ( "AbstandStadtGross:10" );
			parameter.add ( "EinwohnerStadtMittel1T:10" );
			parameter.add ( "AbstandStadtMittel:5" );
			parameter.add ( "EinwohnerStadtKlein100:10" );
			parameter.add ( "AbstandStadtKlein:1" );
			parameter.add ( "OrtAnordnung:O" );
			parameter.add ( "GeoDataAbSpalteAbEins:3" );
			parameter.add ( "GeoDataArt:A" );
			parameter.add ( "IgnoreGeoData" );
			// Writing must happen before inhaltToStringArray, otherwise the loop would read
			// nothing.
			file.StringArrayListToInhalt ( parameter );
		}
		
		// Datei öffnen
		
		String[] Zeile = file.inhaltToStringArray ();
		
		// alle Zeilen
		
		for ( String element : Zeile ) {
			
			// Check Zeile um Element zu finden
			
			// Eingabeverzeichnis:
			
			if ( element.startsWith ( "Eingabeverzeichnis:" ) ) {
				// Limit 2 keeps any further colons inside the path, so "Eingabeverzeichnis:C:\x"
				// yields "C:\x". Most other keys split without a limit and keep only the text up to
				// the second colon.
				String[] Teile = element.split ( ":", 2 );
				// With limit 2 an empty value still gives two parts, for example
				// "Eingabeverzeichnis:" becomes ["Eingabeverzeichnis", ""], so the setter receives
				// an empty string. The default file therefore sets empty directory and database
				// names.
				if ( Teile.length > 1 ) try {
					gPS.setEingabeverzeichnis ( Teile[1].trim () );
				} catch ( Exception e ) { /* */}
			}
			
			// DBNameGeonames:
			
			if ( element.startsWith ( "DBNameGeonames:" ) ) {
				// Like the directory key, this split has limit 2, so a value containing a colon
				// reaches the setter whole.
				String[] Teile = element.split ( ":", 2 );
				if ( Teile.length > 1 ) try {
					gPS.setDBNameGeonames ( Teile[1].trim () );
				} catch ( Exception e ) { /* */}
			}
			
			// ReduceTrackpoints
			
			if ( element.compareTo ( "ReduceTrackpoints" ) == 0 ) {
				// Flag keys need an exact match: "ReduceTrackpoints " with a trailing space does
				// not enable the flag. A missing line never switches it back to false.
				gPS.setReduceTrackpoints ( true );
			}
			
			// ReduceFaktor:
			
			if ( element.startsWith ( "ReduceFaktor:" ) ) {
				// Without a limit, trailing empty strings are dropped, so "ReduceFaktor:" yields
				// one part and the setter is skipped. "ReduceFaktor:10:5" passes only "10".
				String[] Teile = element.split ( ":" );
				// Any exception from the setter, such as a rejected value, is swallowed. The
				// previous value then stays in place and the remaining lines are still processed.
				if ( Teile.length > 1 ) try {
					gPS.setReduceFaktor ( Teile[1].trim () );
				} catch ( Exception e ) { /* */}
			}
			
			// AbstandPunkte:
			
			if ( element.startsWith ( "AbstandPunkte:" ) ) {
				String[] Teile = element.split ( ":" );
				if ( Teile.length > 1 ) try {
					gPS.setAbstandPunkte ( Teile[1].trim () );
				} catch ( Exception e ) { /* */}
			}
			
			// DBNameFotos:
			
			if ( element.startsWith ( "DBNameFotos:" ) ) {
				String[] Teile = element.split ( ":", 2 );
				if ( Teile.length > 1 ) try {
					gPS.setDBNameFotos ( Teile[1].trim () );
				} catch ( Exception e ) { /* */}
			}
			
			// DBNameReisen:
			
			if ( element.startsWith ( "DBNameReisen:" ) ) {
				String[] Teile = element.split ( ":", 2 );
				if ( Teile.length > 1 ) try {
					gPS.setDBNameReisen ( Teile[1].trim () );
				} catch ( Exception e ) { /* */}
			}
			
			// EinwohnerStadtGross10T:
			
			if ( element.startsWith ( "EinwohnerStadtGross10T:" ) ) {
				// Numeric settings reach gPS as trimmed strings, so "EinwohnerStadtGross10T: 10 "
				// passes "10".
				String[] Teile = element.split ( ":" );
				if ( Teile.length > 1 ) try {
					gPS.setEinwohnerStadtGross10T ( Teile[1].trim () );
				} catch ( Exception e ) { /* */}
			}
			
			// AbstandStadtGross:
			
			if ( element.startsWith ( "AbstandStadtGross:" ) ) {
				String[] Teile = element.split ( ":" );
				if ( Teile.length > 1 ) try {
					gPS.setAbstandStadtGross ( Teile[1].trim () );
				} catch ( Exception e ) { /* */}
			}
			
			// EinwohnerStadtMittel1T:
			
			if ( element.startsWith ( "EinwohnerStadtMittel1T:" ) ) {
				String[] Teile = element.split ( ":" );
				if ( Teile.length > 1 ) try {
					gPS.setEinwohnerStadtMittel1T ( Teile[1].trim () );
				} catch ( Exception e ) { /* */}
			}
			
			// AbstandStadtMittel:
			
			if ( element.startsWith ( "AbstandStadtMittel:" ) ) {
				String[] Teile = element.split ( ":" );
				if ( Teile.length > 1 ) try {
					gPS.setAbstandStadtMittel ( Teile[1].trim () );
				} catch ( Exception e ) { /* */}
			}
			
			// EinwohnerStadtKlein100:
			
			if ( element.startsWith ( "EinwohnerStadtKlein100:" ) ) {
				String[] Teile = element.split ( ":" );
				if ( Teile.length > 1 ) try {
					gPS.setEinwohnerStadtKlein100 ( Teile[1].trim () );
				} catch ( Exception e ) { /* */}
			}
			
			// AbstandStadtKlein:
			
			if ( element.startsWith ( "AbstandStadtKlein:" ) ) {
				String[] Teile = element.split ( ":" );
				if ( Teile.length > 1 ) try {
					gPS.setAbstandStadtKlein ( Teile[1].trim () );
				} catch ( Exception e ) { /* */}
			}
			
			// OrtAnordnung:
			
			if ( element.startsWith ( "OrtAnordnung:" ) ) {
				String[] Teile = element.split ( ":" );
				if ( Teile.length > 1 ) try {
					gPS.setOrtAnordnung ( Teile[1].trim () );
				} catch ( Exception e ) { /* */}
			}
			
			// GeoDataAbSpalteAbEins:
			
			if ( element.startsWith ( "GeoDataAbSpalteAbEins:" ) ) {
				String[] Teile = element.split ( ":" );
				if ( Teile.length > 1 ) try {
					gPS.setGeoDataAbSpalteAbEins ( Teile[1].trim () );
				} catch ( Exception e ) { /* */}
			}
			
			// GeoDataArt:
			
			if ( element.startsWith ( "GeoDataArt:" ) ) {
				String[] Teile = element.split ( ":" );
				if ( Teile.length > 1 ) try {
					gPS.setGeoDataArt ( Teile[1].trim () );
				} catch ( Exception e ) { /* */}
			}
			
			// IgnoreGeoData
			
			if ( element.compareTo ( "IgnoreGeoData" ) == 0 ) {
				// Same exact-match rule as ReduceTrackpoints; only the bare key turns geodata
				// ignoring on.
				gPS.setIgnoreGeoData ( true );
			}
		}
	} // loadParameterOhneGUI
	
	/**
	 * Logs the end of a background run together with a run count and the elapsed seconds. The
	 * seconds are formatted with exactly two fraction digits in the default locale: 1500 ms gives
	 * 1.50, or 1,50 in a German locale. The clock time is added to the text only when the protocol
	 * does not already stamp each line with it.
	 */
	void prot_SwingWorker_Ende ( String text ) {
		FProt fProt = FProt.instance ();
		NumberFormat nf = NumberFormat.getInstance ();
		nf.setMaximumFractionDigits ( 2 );
		nf.setMinimumFractionDigits ( 2 );
		if ( is_ZeigeDurchlaufzaehler () ) {
			// Clears the user prefix of the shared FProt instance before logging, which also
			// affects later protocol lines.
			fProt.setUserPrefix ( "" );
		}
		fProt.prot ( "=========== " + text + " (" + get_Anzahl_Runs () + ") : " + ( fProt.isMitUhrzeit () ? "" : Futi.getZeit () + ", " ) + nf.format ( ( new Date ().getTime () - _SwingWorker_Start ) / 1000.0 ) + " Sek. ===========" );
	} // prot_SwingWorker_Ende
	
	/**
	 * Moves keyboard focus to the root pane only when the flag set through set_ResetFocus is true.
	 */
	void resetFocus () {
		if ( is_ResetFocus () ) {
			getRootPane ().requestFocus ();
		}
	}
	
	/**
	 * Opens a new GPSG frame instead of showing this instance, so field values on this object do
	 * not carry over to the new window. Closing the new frame disposes it rather than exiting the
	 * JVM.
	 */
	public void run () {
		JFrame frame = new GPSG ();
		frame.setTitle ( "GPS" );
		frame.setIconImage ( FGUI.makeImageIcon ( "Logo.jpg" ).getImage () );
		frame.setDefaultCloseOperation ( JFrame.DISPOSE_ON_CLOSE );
		// Placement and size are looked up under the class name, the same key under which
		// saveHistorieUndEinstellungen stores OrtGroesse.
		FGUI.setOrtGroesse ( frame, Futi.getClassName ( frame ) );
		frame.setVisible ( true );
		// Runs only after the new frame is visible.
		closeCaller ();
	}
	
	/**
	 * Saves all ten combo box histories, then the settings below. Geometry is stored as
	 * x:y:width:height, for example "100:50:800:600", and the look and feel by its name.
	 */
	void saveHistorieUndEinstellungen () {
		FunktionComboBox.writeHistory ();
		EingabedateiComboBox.writeHistory ();
		CharsetEingabeComboBox.writeHistory ();
		AusgabedateiComboBox.writeHistory ();
		CharsetAusgabeComboBox.writeHistory ();
		KommentarWaypointsComboBox.writeHistory ();
		SiestaVonComboBox.writeHistory ();
		SiestaBisComboBox.writeHistory ();
		MokkaVonComboBox.writeHistory ();
		MokkaBisComboBox.writeHistory ();
		Futi.instance ().saveField ( Futi.getClassName ( this ), "OrtGroesse", +getX () + ":" + getY () + ":" + getWidth () + ":" + getHeight () );
		Futi.instance ().saveField ( Futi.getClassName ( this ), "LookAndFeel", _FLookAndFeel.getLnFName () );
		// Persists the states of the controls held in _CheckBoxenUndSlider under this class's key.
		FGUI.instance ().saveCheckBoxenUndSlider ( Futi.getClassName ( this ), _CheckBoxenUndSlider );
	} // saveHistorieUndEinstellungen
	
	void set_CallerName ( String name ) {
		_CallerName = name;
	}
	
	void set_CloseCaller ( boolean r ) {
		_CloseCaller = r;
	}
	
	void set_ResetFocus ( boolean r ) {
		_ResetFocus = r;
	}
	
	/**
	 * Public, unlike the other setters, so the cancel flag can be raised from outside the package.
	 */
	public void set_SwingWorker_Abbruch ( boolean _SwingWorker_Abbruch ) {
		this._SwingWorker_Abbruch = _SwingWorker_Abbruch;
	}
	
	void set_TextareaZeilenUmbrechen ( boolean z ) {
		_TextareaZeilenUmbrechen = z;
	}
	
	void set_ZeigeDurchlaufzaehler ( boolean z ) {
		_ZeigeDurchlaufzaehler = z;
	}
	
	/**
	 * Copies the current GUI state into gPS and should run before gPS processes anything. For each
	 * combo box, a null current item calls the no-argument setter; otherwise the item text is
	 * passed on. Toggles and sliders are always copied directly.
	 */
	void setWerte () {
		
		if ( FunktionComboBox.getCurrentItem () == null ) {
			gPS.setFunktion ();
		} else {
			gPS.setFunktion ( FunktionComboBox.getCurrentItem () );
		}
		if ( EingabedateiComboBox.getCurrentItem () == null ) {
			gPS.setEingabedatei ();
		} else {
			gPS.setEingabedatei ( EingabedateiComboBox.getCurrentItem () );
		}
		if ( CharsetEingabeComboBox.getCurrentItem () == null ) {
			gPS.setCharsetEingabe ();
		} else {
			gPS.setCharsetEingabe ( CharsetEingabeComboBox.getCurrentItem () );
		}
		if ( AusgabedateiComboBox.getCurrentItem () == null ) {
			gPS.setAusgabedatei ();
		} else {
			gPS.setAusgabedatei ( AusgabedateiComboBox.getCurrentItem () );
		}
		if ( CharsetAusgabeComboBox.getCurrentItem () == null ) {
			gPS.setCharsetAusgabe ();
		} else {
			gPS.setCharsetAusgabe ( CharsetAusgabeComboBox.getCurrentItem () );
		}
		gPS.setGeonameOffline ( GeonameOfflineCheckBox.isSelected () );
		gPS.setNoCVS ( NoCVSCheckBox.isSelected () );
		gPS.setNoTimeStamp ( NoTimeStampCheckBox.isSelected () );
		gPS.setNoNullSpeed ( NoNullSpeedCheckBox.isSelected () );
		gPS.setNoFreeStanding ( NoFreeStandingCheckBox.isSelected () );
		gPS.setNichtUebernommeneProtokollieren ( NichtUebernommeneProtokollierenCheckBox.isSelected () );
		gPS.setSortTimeStamp ( SortTimeStampCheckBox.isSelected () );
		gPS.setOnlyTimeStamp ( OnlyTimeStampCheckBox.isSelected () );
		gPS.setWaypoints ( WaypointsSlider.getValue () );
		gPS.setPOIs ( POIsSlider.getValue () );
		gPS.setRundenPOIs ( RundenPOIsSlider.getValue () );
		if ( KommentarWaypointsComboBox.getCurrentItem () == null ) {
			gPS.setKommentarWaypoints ();
		} else {
			gPS.setKommentarWaypoints ( KommentarWaypointsComboBox.getCurrentItem () );
		}
		gPS.setKorrekturZeitTrack ( KorrekturZeitTrackSlider.getValue () );
		gPS.setKorrekturZeitPOI ( KorrekturZeitPOISlider.getValue () );
		gPS.setBreakDauer ( BreakDauerSlider.getValue () );
		if ( SiestaVonComboBox.getCurrentItem () == null ) {
			gPS.setSiestaVon ();
		} else {
			// The Siesta and Mokka setters take the item plus true; the other combo setters take
			// only the item.
			gPS.setSiestaVon ( SiestaVonComboBox.getCurrentItem (), true );
		}
		if ( SiestaBisComboBox.getCurrentItem () == null ) {
			gPS.setSiestaBis ();
		} else {
			gPS.setSiestaBis ( SiestaBisComboBox.getCurrentItem (), true );
		}
		if ( MokkaVonComboBox.getCurrentItem () == null ) {
			gPS.setMokkaVon ();
		} else {
			gPS.setMokkaVon ( MokkaVonComboBox.getCurrentItem (), true );
		}
		if ( MokkaBisComboBox.getCurrentItem () == null ) {
			gPS.setMokkaBis ();
		} else {
			gPS.setMokkaBis ( MokkaBisComboBox.getCurrentItem (), true );
		}
		gPS.setAllePause ( AllePauseCheckBox.isSelected () );
		// The last assignment; the order does not matter here, because each control writes a
		// separate gPS setting.
		gPS.setRundenEtappe ( RundenEtappeSlider.getValue () );
	} // setWerte
} // GPSG

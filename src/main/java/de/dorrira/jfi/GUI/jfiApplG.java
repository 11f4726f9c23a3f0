/*
 * Builds and runs a Swing launcher window whose menu bar, toolbar and panel of 47 buttons each
 * start another tool of the program. Two option flags, mirrored by check-box menu items, govern
 * every launch. One flag disposes all other open frames before the tool starts. The other passes
 * the new tool a close-caller flag and this frame's title, after first persisting the option
 * states. Check-box states, look and feel, and window position and size are restored on
 * construction and stored on exit through the FGUI and Futi singletons. The launcher frame is
 * recognised only by its title, theClass, which both closeDependentAppls and the Beenden handler
 * compare against.
 */
package de.dorrira.jfi.GUI;

import de.dorrira.jfi.Muster.Muster2GUICode;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FLookAndFeel;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.FSystemProperties;
import de.dorrira.jfi.Uti.Futi;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.UIManager;

/**
 * A single instance is created by main. All handlers are inner classes, so they reach the frame's
 * fields and its title through jfiApplG.this.
 */
public class jfiApplG extends JFrame {

	private static final long serialVersionUID = 1L;
	/**
	 * Read by closeDependentAppls at the start of every launch. After construction it holds the
	 * restored state of the Optionen check box, and later only _ChangeCloseDepentAL changes it.
	 */
	private boolean 				_CloseDependentAppls	= false; // mit Aufruf AppelG gleich dispose
	/**
	 * Checked by every launch handler. When true, the handler persists the check boxes and hands
	 * the tool the close-caller flag together with this frame's title before starting it.
	 */
	private boolean 				_CloseMenue				= false; // mit Aufruf AppelG gleich dispose
    // Das lookAndFeelMenue wird durchauch für anderer Applikationen benoetigt, deswegen ist  	
    // es in FLookAndFeel untergebracht
	final FLookAndFeel _FLookAndFeel = new FLookAndFeel();

	// Hier folgen private Variablen fuer Menues der Applikation
	JCheckBoxMenuItem _ChangeCloseDepentCheckBoxMenuItem = null;
	/**
	 * Both option check boxes are kept as fields for three uses: the constructor syncs the flags
	 * from them after restore, their listeners read isSelected, and they are the two entries of
	 * _CheckBoxenUndSlider.
	 */
	JCheckBoxMenuItem _CloseMenueCheckBoxMenuItem = null;
	
	// Hier folgen Variablen fuer Container und sonstige Variablen
	Container		_ContentPane			= null;
	/**
	 * Holds the two option check boxes, index 0 close-dependent and index 1 close-menu. The same
	 * array, in the same order, is passed to restore in the constructor and to save in both
	 * Beenden handlers and in each close-menu launch.
	 */
	JComponent[]	_CheckBoxenUndSlider;

	// Hier folgt die Objekt initialisierung fuer bei Erstellung des TempFrame in der main-methode()
	@SuppressWarnings("static-access") 
	public jfiApplG() {
        // Singletons fetched once for the constructor. FGUI builds icons, menu items, toolbar
        // buttons and buttons and restores check boxes; Futi supplies class names and stored
        // values.
        FGUI fGUI = FGUI.instance();
        Futi futi = Futi.instance();
		try {
			// Setting the look and feel before any component exists lets every component created
			// below pick it up. If the call throws, the exception is dropped and Swing keeps its
			// current look and feel.
			UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel()); 
			} 
			catch (Exception exception) {
			}

	    // Hier folgt die zusammenstellung der GUI-Komponenten
	    //-----------------------------------------------------------------------------------
		// Hier folgt die Zusammenstellung der Menueleiste mit Submenues
	    //-----------------------------------------------------------------------------------

	    // Oeffnen
		JMenuBar menueLeiste = new JMenuBar();
	    // Menus appear in the bar left to right in the order they are added: Datei, Ansicht,
	    // Optionen, Hilfe.
	    JMenu menueDatei = new JMenu("Datei");
	    menueDatei.setMnemonic('D');
	    menueLeiste.add(menueDatei);
	    
	    // Ansicht 
	    JMenu menueAnsicht = new JMenu("Ansicht");
	    // The constructor adds no items of its own here; _FLookAndFeel.setMenue fills this menu
	    // later and wires its items to _lookAndFeelAL.
	    menueAnsicht.setMnemonic('A');
	    menueLeiste.add(menueAnsicht);
	    
	    // Hier folgt das Menue Optionen
	    JMenu menueOptionen = new JMenu("Optionen");
	    // Receives only the two option check-box items further down.
	    menueOptionen.setMnemonic('O');
	    menueLeiste.add(menueOptionen);

	    // Hier folgt das Menue Hilfe
	    JMenu menueHilfe = new JMenu("Hilfe");
	    // Gets the Hilfe and Ueber entries; the toolbar is added to the bar after this menu.
	    menueHilfe.setMnemonic('H');
	    menueLeiste.add(menueHilfe);
	    
	    // Definition der Menueeintraege im Menue Datei innere Klassen, aus der GUI entfernen fuer objektorientierten Code
	    //-----------------------------------------------------------------------------------
	    // Definition der Menueeintraege die sich nicht aendern
	    ImageIcon EndeIcon = fGUI.makeImageIcon("Ende.gif");
	    ImageIcon EndeAllIcon = fGUI.makeImageIcon("EndeAll.gif");
    	ImageIcon HilfeIcon = fGUI.makeImageIcon("Hilfe.gif");
    	
    	// One listener instance per action is created once and reused, so the Beenden menu item
    	// and the Beenden toolbar button both use _endeAL and behave identically.
    	ActionListener _endeAL = new _EndeAL();
    	ActionListener _endeAllAL = new _EndeAllAL();
    	ActionListener _lookAndFeelAL = new _LookAndFeelAL();
    	ActionListener _changeCloseDepentAL = new _ChangeCloseDepentAL();
    	ActionListener _closeMenueAL = new _CloseMenueAL();
    	ActionListener _hilfeAL = new _HilfeAL();
    	ActionListener _ueberAL = new _UeberAL();
    	
    	// These 47 tool listeners are created in the same order as the buttons added below, from
    	// ExifMedien to TestFFile; each one runs the launch sequence of its class.
    	ActionListener exifMedienAL = new ExifMedienAL();
    	ActionListener renameMedienGAL = new RenameMedienGAL();
    	ActionListener manageMetadatenGAL = new ManageMetadatenGAL();
    	ActionListener gPSGAL = new GPSGAL();
    	ActionListener dateiBefehlGAL = new DateiBefehlGAL();
    	ActionListener datei2TabelleGAL = new Datei2TabelleGAL();
    	ActionListener tabelle2DateiGAL = new Tabelle2DateiGAL();
    	ActionListener multiCommandsGAL = new MultiCommandsGAL();
    	ActionListener manageDiashowsGAL = new ManageDiashowsGAL();
    	ActionListener diashowGAL = new DiashowGAL();
    	ActionListener videoManageGAL = new VideoManageGAL();
    	ActionListener video2GIFGAL = new Video2GIFGAL();
    	
    	ActionListener assetsGAL = new AssetsGAL();
    	ActionListener aufbereitenRezeptGAL = new AufbereitenRezeptGAL();
    	ActionListener ablageGAL = new AblageGAL();
    	ActionListener backupGAL = new BackupGAL();
    	ActionListener bilderHtmlGAL = new BilderHtmlGAL();
    	ActionListener buecherGAL = new BuecherGAL();
    	ActionListener changeCharsGAL = new ChangeCharsGAL();
    	ActionListener checkApplGAL = new CheckApplGAL();
    	ActionListener doApplGAL = new DoApplGAL();
    	ActionListener fCommandGAL = new FCommandGAL();
    	ActionListener fDateGAL = new FDateGAL();
    	ActionListener fDirGAL = new FDirGAL();
    	ActionListener fMDirGAL = new FMDirGAL();
    	ActionListener fTouchGAL = new FTouchGAL();
    	ActionListener fUtiGAL = new FUtiGAL();
    	ActionListener getPropertiesGAL = new GetPropertiesGAL();
    	ActionListener benutzerwerteGAL = new BenutzerwerteGAL();
    	ActionListener spaltenGAL = new SpaltenGAL();
    	ActionListener sQLBatchGAL = new SQLBatchGAL();
    	ActionListener sucheStringsGAL = new SucheStringsGAL();
    	ActionListener vglVerzGAL = new VglVerzGAL();
    	
    	ActionListener homepageGAL = new HomepageGAL();
    	ActionListener makeKalenderGAL = new MakeKalenderGAL();
    	ActionListener reisen2HtmlGAL = new Reisen2HtmlGAL();
    	ActionListener rezepteGAL = new RezepteGAL();
    	ActionListener schreibenLogGAL = new SchreibenLogGAL();
    	ActionListener konkatDateienGAL = new KonkatDateienGAL();
    	ActionListener shutdownGAL = new ShutdownGAL();
    	
    	// MusterGAL starts Muster2GUICode, imported from the Muster package. Every other tool
    	// class used here carries no import and is therefore resolved in this GUI package.
    	ActionListener musterGAL = new MusterGAL();
    	ActionListener musterZweiTextAreasGAL = new MusterZweiTextAreasGAL();

    	ActionListener copyDiffGAL = new CopyDiffGAL();
    	ActionListener testRegDBGAL = new TestRegDBGAL();
    	ActionListener testArgsGAL = new TestArgsGAL();
    	ActionListener testFDateiGAL = new TestFDateiGAL();
    	ActionListener testFFileGAL = new TestFFileGAL();
	    //-------------------------------------------------------------------------------
    	// Ab hier folgt die Definition und Zusammenstellung der leicht veraendernden Menueeintraege
	    //-------------------------------------------------------------------------------
	    // Datei
	    menueDatei.add(fGUI.makeJMenuItem("Beenden", EndeIcon, 'B', _endeAL ));
	    // Both Beenden entries first persist the window state. This second one then ends the whole
	    // JVM at once, while the first exits only when no frame is left.
	    menueDatei.add(fGUI.makeJMenuItem("Beenden alle Java-Applikationen von K.Beispiel", EndeAllIcon, 'A', _endeAllAL ));

	    // Ansicht
	    _FLookAndFeel.setMenue(menueAnsicht, _lookAndFeelAL);

	    // Optionen
	    _ChangeCloseDepentCheckBoxMenuItem = fGUI.makeJCheckBoxMenuItem("CloseDepedent", "Schliessen abhaengige Appl.", _changeCloseDepentAL);
	    // The initial selection comes from the field default, false. The stored state is applied
	    // later by restoreCheckBoxenUndSlider, which is why the flags are read back from the check
	    // boxes at the end of the constructor.
	    _ChangeCloseDepentCheckBoxMenuItem.setSelected ( is_CloseDependentAppls() );
	    menueOptionen.add(_ChangeCloseDepentCheckBoxMenuItem);
	    _CloseMenueCheckBoxMenuItem = fGUI.makeJCheckBoxMenuItem("CloseMenue", "Schliessen Menue bei Aufruf Appl.", _closeMenueAL);
	    _CloseMenueCheckBoxMenuItem.setSelected ( is_CloseMenue() );
	    menueOptionen.add(_CloseMenueCheckBoxMenuItem);

	    //Hilfe
	    menueHilfe.add(fGUI.makeJMenuItem("Hilfe", HilfeIcon, 'H', _hilfeAL));
	    // Uses the makeJMenuItem overload without an icon; the entry still gets the mnemonic U.
	    menueHilfe.add(fGUI.makeJMenuItem("Ueber jfiApplG", 'U', _ueberAL));

    	// Jetzt folgt die Zusammenstellung der ToolBar
	    JToolBar aJToolBar = new JToolBar();
	    // Not floatable, so the toolbar cannot be dragged out of the menu bar into a window of its
	    // own.
	    aJToolBar.setFloatable(false);
    	aJToolBar.add( fGUI.makeToolBarJButton( EndeIcon, "Beenden", _endeAL));
    	aJToolBar.add( fGUI.makeToolBarJButton( EndeAllIcon, "Beenden alle Java-Applikationen von K.Beispiel", _endeAllAL));
    	aJToolBar.addSeparator();
    	aJToolBar.add( fGUI.makeToolBarJButton( HilfeIcon, "Hilfe anzeigen", _hilfeAL ));
    	
	    // The toolbar sits inside the menu bar, to the right of the Hilfe menu, which leaves the
	    // whole content pane to the button panel.
	    menueLeiste.add(aJToolBar);
    	// der JFrame Variable wird die MenueLeiste uebergeben
    	this.setJMenuBar(menueLeiste);
    	
        // hier wird die ContenXPane der Frame Variable uebergeben
    	_ContentPane = this.getContentPane();
    	// BorderLayout replaces the content pane's layout so that the single panel added below can
    	// fill the centre.
    	_ContentPane.setLayout(new BorderLayout());
    	
    	// Jetzt folgt die Zusammenstellung der Buttons
        JPanel nJPanel = new JPanel();
    	// Each button is wrapped in its own JPanel before it goes into nJPanel. nJPanel keeps
    	// JPanel's default FlowLayout, so the wrapped buttons run left to right and wrap into new
    	// rows as the frame width allows.
    	JPanel n0JPanel = new JPanel(); 
    	// First button; the visual order of all buttons is exactly the order of these add calls.
    	n0JPanel.add(fGUI.makeJButton("ExifMedien", exifMedienAL ));
    	nJPanel.add(n0JPanel);
    	JPanel n1JPanel = new JPanel(); 
    	n1JPanel.add(fGUI.makeJButton("RenameMedien", renameMedienGAL ));
    	nJPanel.add(n1JPanel);
    	JPanel n2JPanel = new JPanel(); 
    	n2JPanel.add(fGUI.makeJButton("ManageMetadaten", manageMetadatenGAL));
    	nJPanel.add(n2JPanel); 
    	JPanel n3JPanel = new JPanel(); 
    	n3JPanel.add(fGUI.makeJButton("GPS", gPSGAL));
    	nJPanel.add(n3JPanel);
    	JPanel n4JPanel = new JPanel();
    	n4JPanel.add(fGUI.makeJButton("DateiBefehl", dateiBefehlGAL));
    	nJPanel.add(n4JPanel);
    	JPanel n5JPanel = new JPanel();
    	n5JPanel.add(fGUI.makeJButton("Datei2Tabelle", datei2TabelleGAL));
    	nJPanel.add(n5JPanel);
		JPanel n6JPanel = new JPanel();
    	n6JPanel.add(fGUI.makeJButton("Tabelle2Datei", tabelle2DateiGAL));
    	nJPanel.add(n6JPanel);
    	JPanel n7JPanel = new JPanel();
    	n7JPanel.add(fGUI.makeJButton("MultiCommands", multiCommandsGAL));
    	nJPanel.add(n7JPanel);
    	JPanel n8JPanel = new JPanel();
    	n8JPanel.add(fGUI.makeJButton("ManageDiashows", manageDiashowsGAL));
    	nJPanel.add(n8JPanel);
    	JPanel n9JPanel = new JPanel();
    	n9JPanel.add(fGUI.makeJButton("Diashow", diashowGAL));
    	nJPanel.add(n9JPanel);
    	JPanel n10JPanel = new JPanel();
    	n10JPanel.add(fGUI.makeJButton("VideoManage", videoManageGAL));
    	nJPanel.add(n10JPanel);
    	JPanel n11JPanel = new JPanel();
    	n11JPanel.add(fGUI.makeJButton("Video2GIF", video2GIFGAL));
    	nJPanel.add(n11JPanel);
    	JPanel n12JPanel = new JPanel();
    	// From here the buttons follow the second listener group, Assets through VglVerz.
    	n12JPanel.add(fGUI.makeJButton("Assets", assetsGAL));
    	nJPanel.add(n12JPanel);
    	JPanel n13JPanel = new JPanel();
    	n13JPanel.add(fGUI.makeJButton("AufbereitenRezept", aufbereitenRezeptGAL));
    	nJPanel.add(n13JPanel);
    	JPanel n14JPanel = new JPanel();
    	n14JPanel.add(fGUI.makeJButton("Ablage", ablageGAL));
    	nJPanel.add(n14JPanel);
		JPanel n15JPanel = new JPanel();
    	n15JPanel.add(fGUI.makeJButton("Backup", backupGAL));
    	nJPanel.add(n15JPanel);
    	JPanel n16JPanel = new JPanel();
    	n16JPanel.add(fGUI.makeJButton("BilderHtml", bilderHtmlGAL));
    	nJPanel.add(n16JPanel);
    	JPanel n17JPanel = new JPanel();
    	n17JPanel.add(fGUI.makeJButton("Buecher", buecherGAL));
    	nJPanel.add(n17JPanel);
    	JPanel n18JPanel = new JPanel();
    	n18JPanel.add(fGUI.makeJButton("ChangeChars", changeCharsGAL));
    	nJPanel.add(n18JPanel);
    	JPanel n19JPanel = new JPanel();
    	n19JPanel.add(fGUI.makeJButton("CheckAppl", checkApplGAL));
    	nJPanel.add(n19JPanel);
    	JPanel n20JPanel = new JPanel();
    	n20JPanel.add(fGUI.makeJButton("DoAppl", doApplGAL));
    	nJPanel.add(n20JPanel);
    	JPanel n21JPanel = new JPanel();
    	n21JPanel.add(fGUI.makeJButton("FCommand", fCommandGAL));
    	nJPanel.add(n21JPanel);
    	JPanel n22JPanel = new JPanel();
    	n22JPanel.add(fGUI.makeJButton("FDate", fDateGAL));
    	nJPanel.add(n22JPanel);
    	JPanel n23JPanel = new JPanel();
    	n23JPanel.add(fGUI.makeJButton("FDir", fDirGAL));
    	nJPanel.add(n23JPanel);
    	JPanel n24JPanel = new JPanel();
    	n24JPanel.add(fGUI.makeJButton("FMDir", fMDirGAL));
    	nJPanel.add(n24JPanel);
    	JPanel n25JPanel = new JPanel();
    	n25JPanel.add(fGUI.makeJButton("FTouch", fTouchGAL));
    	nJPanel.add(n25JPanel);
    	JPanel n26JPanel = new JPanel();
    	n26JPanel.add(fGUI.makeJButton("FUti", fUtiGAL));
    	nJPanel.add(n26JPanel);
    	JPanel n27JPanel = new JPanel();
    	n27JPanel.add(fGUI.makeJButton("GetProperties", getPropertiesGAL));
    	nJPanel.add(n27JPanel);
    	JPanel n28JPanel = new JPanel();
    	n28JPanel.add(fGUI.makeJButton("Benutzerwerte", benutzerwerteGAL));
    	nJPanel.add(n28JPanel);
    	JPanel n29JPanel = new JPanel();
    	n29JPanel.add(fGUI.makeJButton("Spalten", spaltenGAL));
    	nJPanel.add(n29JPanel);
    	JPanel n30JPanel = new JPanel();
    	n30JPanel.add(fGUI.makeJButton("SQLBatch", sQLBatchGAL));
    	nJPanel.add(n30JPanel);
    	JPanel n31JPanel = new JPanel();
    	n31JPanel.add(fGUI.makeJButton("SucheStrings", sucheStringsGAL));
    	nJPanel.add(n31JPanel);
    	JPanel n32JPanel = new JPanel();
    	n32JPanel.add(fGUI.makeJButton("VglVerz", vglVerzGAL));
    	nJPanel.add(n32JPanel);
    	JPanel n33JPanel = new JPanel();
    	// Homepage through Shutdown come next, followed by the Muster launchers and the CopyDiff
    	// and Test launchers at the end.
    	n33JPanel.add(fGUI.makeJButton("Homepage", homepageGAL));
    	nJPanel.add(n33JPanel);
    	JPanel n34JPanel = new JPanel();
    	n34JPanel.add(fGUI.makeJButton("MakeKalender", makeKalenderGAL));
    	nJPanel.add(n34JPanel);
    	JPanel n35JPanel = new JPanel();
    	n35JPanel.add(fGUI.makeJButton("Reisen2Html", reisen2HtmlGAL));
    	nJPanel.add(n35JPanel);
    	JPanel n36JPanel = new JPanel();
    	n36JPanel.add(fGUI.makeJButton("Rezepte", rezepteGAL));
    	nJPanel.add(n36JPanel);
    	JPanel n37JPanel = new JPanel();
    	n37JPanel.add(fGUI.makeJButton("SchreibenLog", schreibenLogGAL));
    	nJPanel.add(n37JPanel);
    	JPanel n38JPanel = new JPanel();
    	n38JPanel.add(fGUI.makeJButton("KonkatDateien", konkatDateienGAL));
    	nJPanel.add(n38JPanel);
    	JPanel n39JPanel = new JPanel();
    	n39JPanel.add(fGUI.makeJButton("Shutdown", shutdownGAL));
    	nJPanel.add(n39JPanel);
    	JPanel n40JPanel = new JPanel();
    	n40JPanel.add(fGUI.makeJButton("Muster", musterGAL));
    	nJPanel.add(n40JPanel);
    	JPanel n41JPanel = new JPanel();
    	n41JPanel.add(fGUI.makeJButton("MusterZweiTextAreas", musterZweiTextAreasGAL));
    	nJPanel.add(n41JPanel);
    	JPanel n42JPanel = new JPanel();
    	n42JPanel.add(fGUI.makeJButton("CopyDiff", copyDiffGAL));
    	nJPanel.add(n42JPanel);
    	JPanel n43JPanel = new JPanel();
    	n43JPanel.add(fGUI.makeJButton("TestRegDB", testRegDBGAL));
    	nJPanel.add(n43JPanel);
    	JPanel n44JPanel = new JPanel();
    	n44JPanel.add(fGUI.makeJButton("TestArgs", testArgsGAL));
    	nJPanel.add(n44JPanel);
    	JPanel n45JPanel = new JPanel();
    	n45JPanel.add(fGUI.makeJButton("TestFDatei", testFDateiGAL));
    	nJPanel.add(n45JPanel);
    	JPanel n46JPanel = new JPanel();
    	n46JPanel.add(fGUI.makeJButton("TestFFile", testFFileGAL));
    	nJPanel.add(n46JPanel);

    	// Added without a constraint, so BorderLayout places the panel in CENTER, where it takes
    	// all space not used by other regions.
    	_ContentPane.add(nJPanel);

    	// Hier werden die Applikatoin individuellem CheckBoxen als Parameter eines JComponent Array uebergeben
    	// ImmerInnerhalb eines Panel ganz nach unten setzen vor _FLookAndFeel.checkAndSetLookAndFeel
    	// Zum Zwischenspeichern und Wiederherstellen der CheckBoxen,Slidern, etc.
    	_CheckBoxenUndSlider = new JComponent[2];

        // These two are the only components saved and restored through this array; the look and
        // feel and the window geometry are stored as separate fields.
        _CheckBoxenUndSlider[0] = _ChangeCloseDepentCheckBoxMenuItem;
        _CheckBoxenUndSlider[1] = _CloseMenueCheckBoxMenuItem;
    	
        // FGUI.restoreCheckBoxenUndSlider()
    	fGUI.restoreCheckBoxenUndSlider( futi.getClassName(this), _CheckBoxenUndSlider);
    	
    	// jetzt wird das lookAndFeel von der classe FLookAndFeel uebernommen
        // restoreCheckBoxenUndSlider()
    	// die Ausnahme von dieser Regel ist _FLookAndFeel
    	String lnfNameMitFont = futi.restoreField1Wert( futi.getClassName(this), "LookAndFeel");
    	// An empty stored value skips the switch and leaves the look and feel set at the top of
    	// the constructor.
    	if ( lnfNameMitFont.length() > 0 )
    	{
    		// Applies the stored value to the content pane that is already built, so the
    		// components created above are updated after the fact.
    		_FLookAndFeel.checkAndSetLookAndFeel( lnfNameMitFont, this.getContentPane() );
    	}
    	
    	// nach name.Objekts.wertAenderung plaziert -> nach FGUI.restoreCheckBoxenUndSlider() stellen
    	set_CloseDependentAppls(_ChangeCloseDepentCheckBoxMenuItem.isSelected());
    	// Syncs both flags from the restored check boxes. Without these two calls a box could show
    	// as selected while its flag stays false until the user toggles it.
    	set_CloseMenue(_CloseMenueCheckBoxMenuItem.isSelected());
	}

	// --------------------------------------------------------------------------------------------------------------
	// Hier folgt die Main-Methode 
	@SuppressWarnings("static-access")
	public static void main(String[] args) {
		  FGUI.instance();
		  Futi futi = Futi.instance();
		  // The constructor builds and restores the whole window. The title is set only
		  // afterwards, so during construction getTitle() does not yet return theClass.
		  jfiApplG tMPFrame  = new jfiApplG();
		    
		  // theClass, "jfiAppl", is the title that closeDependentAppls and _EndeAL match against.
		  // Changing the title or the constant on its own breaks both.
		  tMPFrame.setTitle(theClass);
		  // compareTo returns 0 only for equal strings, so the logo becomes the window icon only
		  // when os.name is exactly Windows XP; every other system keeps the default icon.
		  if ( FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP") == 0 ) {
		  	tMPFrame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
		  	}
		  if ( FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") == 0 ) {
		  	}
		  // 2 is WindowConstants.DISPOSE_ON_CLOSE. Closing by the title bar therefore disposes the
		  // frame without the saving done in _EndeAL and without an explicit System.exit.
		  tMPFrame.setDefaultCloseOperation(2);
		  // FGUI.setOrtGroesse muss immer am Ende stehen, 
		  // sonst bei separat mit  FGUI.setOrtGroesse wird evt. Groesse des Indikators vor "abgespeichert"
		  FGUI.setOrtGroesse(tMPFrame,futi.getClassName(tMPFrame));
		  // Shown only after position and size are applied, so the window appears directly at its
		  // stored place and size.
		  tMPFrame.setVisible(true);
	}


	// set_CloseCaller sagt dem aufgerufenem sich am Ende selbst zu schliessen
	// der Caller hat beim Callen immer den Namen "this"
	// set_CloseCaller(true); und set_CallerName(this.getTitle()) ist dann fuer den callee das Zeichen sich zu schliessen

	
	// hier werden die frames geschlossen, sofern is_CloseDependentAppls() true
	public void closeDependentAppls()
	{
		// With the option off this method does nothing, and every open tool window stays.
		if (is_CloseDependentAppls()) {
			// Frame.getFrames() lists the application's Frames, including tool windows opened by
			// earlier launches. Only frames whose title differs from theClass are disposed.
			// Example: with the launcher and two tool windows open, both tool windows go and the
			// launcher stays.
			for (int i = 0; i < Frame.getFrames().length; i++) {
				if ( Frame.getFrames()[i].getTitle().compareTo(theClass) != 0 ) {
					Frame.getFrames()[i].dispose();
				}
			}
		}
	return;
	}


	public boolean is_CloseDependentAppls() {
		return _CloseDependentAppls;
	}
	
	public boolean is_CloseMenue() {
		return _CloseMenue;
	}

	/**
	 * Called by the constructor after restore and by _ChangeCloseDepentAL; the two are the only
	 * writers in this class.
	 */
	public void set_CloseDependentAppls(boolean closingDependentAppls) {
		_CloseDependentAppls = closingDependentAppls;
	}
	
	/**
	 * Written by the constructor after restore and by _CloseMenueAL.
	 */
	public void set_CloseMenue(boolean closeMenue) {
		_CloseMenue = closeMenue;
	}
    
	// innere Klasse Definition

	class _EndeAL implements ActionListener {
		   /**
		    * Stores the geometry as x:y:width:height, for example 100:50:800:600 for an 800 by 600
		    * window at 100,50. It also stores the look-and-feel name and the option check boxes,
		    * then disposes the frames titled theClass.
		    */
		   public void actionPerformed(ActionEvent event) {
               FGUI fGUI = FGUI.instance();
               Futi futi = Futi.instance();

               futi.saveField(futi.getClassName(this), "OrtGroesse", jfiApplG.this.getX()+":"+jfiApplG.this.getY()+":"+jfiApplG.this.getWidth()+":"+jfiApplG.this.getHeight() );
		       futi.saveField(futi.getClassName(this), "LookAndFeel", _FLookAndFeel.getLnFName());
		       fGUI.saveCheckBoxenUndSlider( futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
		       // Only frames carrying the launcher's title are disposed here; tool windows opened
		       // from it stay open.
		       for (int i = 0;i < Frame.getFrames().length;i++) 
		       {
		      	 if ( Frame.getFrames()[i].getTitle().compareTo(theClass) == 0 )
		      	 {
				 Frame.getFrames()[i].dispose();
		    	 }
			   }
		       // System.exit runs only when the frame list is empty; otherwise the JVM keeps
		       // running for the remaining windows.
		       if (Frame.getFrames().length == 0 ) System.exit(0);
		   }
    }
	class _EndeAllAL implements ActionListener {
		   /**
		    * Saves the same three values as _EndeAL, then calls System.exit(0) directly, which
		    * ends every window in this JVM, tool windows included.
		    */
		   public void actionPerformed(ActionEvent event) {
               FGUI fGUI = FGUI.instance();
               Futi futi = Futi.instance();

               futi.saveField(futi.getClassName(this), "OrtGroesse",jfiApplG.this.getX()+":"+jfiApplG.this.getY()+":"+jfiApplG.this.getWidth()+":"+jfiApplG.this.getHeight() );
 		       futi.saveField(futi.getClassName(this), "LookAndFeel", _FLookAndFeel.getLnFName());
		       fGUI.saveCheckBoxenUndSlider( futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);

		       System.exit(0);
		   }
    }
	class _LookAndFeelAL implements ActionListener {
		   /**
		    * The chosen menu item's action command is taken as the look-and-feel name and applied
		    * to _ContentPane. The choice becomes persistent only when a Beenden handler stores
		    * getLnFName.
		    */
		   public void actionPerformed(ActionEvent NewLnFEvent) {
		      _FLookAndFeel.checkAndSetLookAndFeel( NewLnFEvent.getActionCommand(), _ContentPane );
		   }
    }
	class _ChangeCloseDepentAL implements ActionListener {
		   /**
		    * Copies the check box's new selection into the flag at once, so the very next launch
		    * uses it.
		    */
		   public void actionPerformed(ActionEvent e) {
		      set_CloseDependentAppls(_ChangeCloseDepentCheckBoxMenuItem.isSelected());
		   }
    }
	class _CloseMenueAL implements ActionListener {
		   /**
		    * Copies the close-menu check box into its flag immediately; its saved state changes
		    * only when one of the save calls runs.
		    */
		   public void actionPerformed(ActionEvent e) {
		      set_CloseMenue(_CloseMenueCheckBoxMenuItem.isSelected());
		   }
    }
	class _HilfeAL implements ActionListener {
		   /**
		    * Joins a one-line heading with four item lines via FString.verbindenStringArray and
		    * appends the platform line separator after every entry. Example: 1 + 4 entries give
		    * five lines, each ending in a separator, shown with the logo icon.
		    */
		   public void actionPerformed(ActionEvent event) {
               FGUI fGUI = FGUI.instance();
 		       String[] HilfeText_0 = { "Die Standardparameter sind:" };
		       String[] HilfeText = { "Look and Feel ... Umschalten des Look and Feel auf Windows, Metal, Motif oder Macintosh",
					                  "Hilfe ... anzeigen",
				                      "Ueber ... zeigen einiger Info zur JAVA-Applikation",
				                      "Beenden" };
		       HilfeText = FString.verbindenStringArray(HilfeText_0, HilfeText);
		       String Text ="";
		       for ( int i = 0;i < HilfeText.length;i++ ) { Text += HilfeText[i] + System.getProperty("line.separator"); }
		       JOptionPane.showMessageDialog(_ContentPane, Text, "Hilfe", JOptionPane.INFORMATION_MESSAGE, FGUI.makeImageIcon("Logo.jpg"));
		     }
	     }
	class _UeberAL implements ActionListener {
		   /**
		    * Shows an info dialog. It begins with the class name Futi returns for this listener
		    * object, followed by the version and developer lines, each separated by the platform
		    * line separator.
		    */
		   public void actionPerformed(ActionEvent event) {
               Futi futi = Futi.instance();
               FGUI fGUI = FGUI.instance();
		       JOptionPane.showMessageDialog(jfiApplG.this.getContentPane(),futi.getClassName(this) 
		    		                  +System.getProperty("line.separator")                    + "VersionStand vom: 11.8.2021"
		                               +System.getProperty("line.separator")                    + "Entwickler: K.Beispiel"
		                              +System.getProperty("line.separator"),
		                              "Info", JOptionPane.INFORMATION_MESSAGE, FGUI.makeImageIcon("Logo.jpg"));
		     }
	     }

	// Titel des Hauptfensters, an dem es beim Schliessen erkannt wird
	private static final String theClass = "jfiAppl";

	/**
	 * Launch sequence shared by all 47 tool listeners: optionally dispose other frames, create the
	 * tool, optionally persist the check boxes and mark the tool as closing its caller, then call
	 * run(). This one starts ExifMedien from the first button.
	 */
	class ExifMedienAL implements ActionListener {
			   public void actionPerformed(ActionEvent event) {
				   // Runs before the tool is created, so the new tool's frame can never be among
				   // those disposed. With the option off nothing is closed.
				   closeDependentAppls();
				   ExifMedien exifMedien = new ExifMedien();
				   // The close-caller flag and this frame's title are set before run(), so both
				   // are in place when the tool starts.
				   if ( is_CloseMenue() ) {
		    		     // Only the check boxes are saved here; the geometry and look and feel are
		    		     // stored only by the Beenden handlers. The key from
		    		     // Futi.getClassName(jfiApplG.this) is the same class name the constructor
		    		     // restores under.
		    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
		    		     exifMedien.set_CloseCaller(true);
		    		     // getTitle() returns theClass once main has set it, which is the title
		    		     // closeDependentAppls and _EndeAL look for.
		    		     exifMedien.set_CallerName(jfiApplG.this.getTitle());
		    		     }
				   // run() is called directly on the event dispatch thread that delivered the
				   // click, so it completes before this handler returns.
				   exifMedien.run();
		     }
	    }

	/**
	 * Starts RenameMedienG from the second button with the same close-dependent and close-menu
	 * handling as ExifMedienAL.
	 */
	class RenameMedienGAL implements ActionListener {
			   public void actionPerformed(ActionEvent event) {
				   closeDependentAppls();
				   RenameMedienG renameMedienG = new RenameMedienG();
				   if ( is_CloseMenue() ) {
		    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
		    		     renameMedienG.set_CloseCaller(true);
		    		     renameMedienG.set_CallerName(jfiApplG.this.getTitle());
		    		     }
				   renameMedienG.run();
		     }
	    }

	/**
	 * Starts ManageMetadatenG; the tool is created only after the optional disposing of other
	 * frames.
	 */
	class ManageMetadatenGAL implements ActionListener {
			   public void actionPerformed(ActionEvent event) {
				   closeDependentAppls();
				   ManageMetadatenG manageMetadatenG = new ManageMetadatenG();
				   if ( is_CloseMenue() ) {
		    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
		    		     manageMetadatenG.set_CloseCaller(true);
		    		     manageMetadatenG.set_CallerName(jfiApplG.this.getTitle());
		    		     }
				   manageMetadatenG.run();
		     }
	    }

	/**
	 * Starts GPSG from button GPS following the shared launch sequence.
	 */
	class GPSGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   GPSG gPSG = new GPSG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     gPSG.set_CloseCaller(true);
	    		     gPSG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   gPSG.run();
	     }
    }

	/**
	 * Starts DateiBefehlG; when the close-menu flag is set, it saves the options and passes this
	 * frame's title first.
	 */
	class DateiBefehlGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   DateiBefehlG dateiBefehlG = new DateiBefehlG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     dateiBefehlG.set_CloseCaller(true);
	    		     dateiBefehlG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   dateiBefehlG.run();
	     }
    }

	/**
	 * Starts Datei2TabelleG using the launch sequence described at ExifMedienAL.
	 */
	class Datei2TabelleGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   Datei2TabelleG datei2TabelleG = new Datei2TabelleG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     datei2TabelleG.set_CloseCaller(true);
	    		     datei2TabelleG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   datei2TabelleG.run();
	     }
    }

	/**
	 * Starts Tabelle2DateiG, the seventh button, with the shared option handling.
	 */
	class Tabelle2DateiGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   Tabelle2DateiG tabelle2DateiG = new Tabelle2DateiG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     tabelle2DateiG.set_CloseCaller(true);
	    		     tabelle2DateiG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   tabelle2DateiG.run();
	     }
    }

	/**
	 * Starts MultiCommandsG; closeDependentAppls runs before the instance exists, so that instance
	 * survives.
	 */
	class MultiCommandsGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   MultiCommandsG multiCommandsG = new MultiCommandsG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     multiCommandsG.set_CloseCaller(true);
	    		     multiCommandsG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   multiCommandsG.run();
	     }
    }

	/**
	 * Starts ManageDiashowsG with the shared launch steps.
	 */
	class ManageDiashowsGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   ManageDiashowsG manageDiashowsG = new ManageDiashowsG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     manageDiashowsG.set_CloseCaller(true);
	    		     manageDiashowsG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   manageDiashowsG.run();
	     }
    }

	/**
	 * Starts DiashowG; run() executes on the click's event thread.
	 */
	class DiashowGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   DiashowG diashowG = new DiashowG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     diashowG.set_CloseCaller(true);
	    		     diashowG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   diashowG.run();
	     }
    }
	
	/**
	 * Starts VideoManageG following the same close-dependent and close-menu steps.
	 */
	class VideoManageGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   VideoManageG videoManageG = new VideoManageG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     videoManageG.set_CloseCaller(true);
	    		     videoManageG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   videoManageG.run();
	     }
    }
	
	/**
	 * Starts Video2GIFG, the last button of the first listener group.
	 */
	class Video2GIFGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   Video2GIFG video2GIFG = new Video2GIFG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     video2GIFG.set_CloseCaller(true);
	    		     video2GIFG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   video2GIFG.run();
	     }
    }

	/**
	 * Starts AssetsG, first of the second listener group, with the shared launch sequence.
	 */
	class AssetsGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   AssetsG assetsG = new AssetsG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     assetsG.set_CloseCaller(true);
	    		     assetsG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   assetsG.run();
	     }
    }
	
	/**
	 * Starts AufbereitenRezeptG; with the close-menu flag set, the check-box states are saved
	 * before the tool runs.
	 */
	class AufbereitenRezeptGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   AufbereitenRezeptG aufbereitenRezeptG = new AufbereitenRezeptG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     aufbereitenRezeptG.set_CloseCaller(true);
	    		     aufbereitenRezeptG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   aufbereitenRezeptG.run();
	     }
    }
	
	/**
	 * Starts AblageG using the shared sequence.
	 */
	class AblageGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   AblageG ablageG = new AblageG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     ablageG.set_CloseCaller(true);
	    		     ablageG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   ablageG.run();
	     }
    }
	
	/**
	 * Starts BackupG; other frames are disposed first only if the close-dependent flag is true.
	 */
	class BackupGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   BackupG backupG = new BackupG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     backupG.set_CloseCaller(true);
	    		     backupG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   backupG.run();
	     }
    }
	
	/**
	 * Starts BilderHtmlG with the shared launch steps.
	 */
	class BilderHtmlGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   BilderHtmlG bilderHtmlG = new BilderHtmlG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     bilderHtmlG.set_CloseCaller(true);
	    		     bilderHtmlG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   bilderHtmlG.run();
	     }
    }
	
	/**
	 * Starts BuecherG following the launch sequence of ExifMedienAL.
	 */
	class BuecherGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   BuecherG buecherG = new BuecherG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     buecherG.set_CloseCaller(true);
	    		     buecherG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   buecherG.run();
	     }
    }
	
	/**
	 * Starts ChangeCharsG; it receives this frame's title only when the close-menu flag is set.
	 */
	class ChangeCharsGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   ChangeCharsG changeCharsG = new ChangeCharsG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     changeCharsG.set_CloseCaller(true);
	    		     changeCharsG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   changeCharsG.run();
	     }
    }
	
	/**
	 * Starts CheckApplG with the shared option handling.
	 */
	class CheckApplGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   CheckApplG checkApplG = new CheckApplG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     checkApplG.set_CloseCaller(true);
	    		     checkApplG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   checkApplG.run();
	     }
    }
	
	/**
	 * Starts DoApplG using the same steps.
	 */
	class DoApplGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   DoApplG doApplG = new DoApplG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     doApplG.set_CloseCaller(true);
	    		     doApplG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   doApplG.run();
	     }
    }
	
	/**
	 * Starts FCommandG following the shared launch sequence.
	 */
	class FCommandGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   FCommandG fCommandG = new FCommandG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     fCommandG.set_CloseCaller(true);
	    		     fCommandG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   fCommandG.run();
	     }
    }
	
	/**
	 * Starts FDateG; the check boxes are persisted under the same key the constructor restores.
	 */
	class FDateGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   FDateG fDateG = new FDateG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     fDateG.set_CloseCaller(true);
	    		     fDateG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   fDateG.run();
	     }
    }
	
	/**
	 * Starts FDirG with the shared launch steps.
	 */
	class FDirGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   FDirG fDirG = new FDirG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     fDirG.set_CloseCaller(true);
	    		     fDirG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   fDirG.run();
	     }
    }
	
	/**
	 * Starts FMDirG using the same sequence.
	 */
	class FMDirGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   FMDirG fMDirG = new FMDirG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     fMDirG.set_CloseCaller(true);
	    		     fMDirG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   fMDirG.run();
	     }
    }
	
	/**
	 * Starts FTouchG following the shared option handling.
	 */
	class FTouchGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   FTouchG fTouchG = new FTouchG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     fTouchG.set_CloseCaller(true);
	    		     fTouchG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   fTouchG.run();
	     }
    }
	
	/**
	 * Starts FUtiG with the shared launch steps.
	 */
	class FUtiGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   FUtiG fUtiG = new FUtiG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     fUtiG.set_CloseCaller(true);
	    		     fUtiG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   fUtiG.run();
	     }
    }
	
	/**
	 * Starts GetPropertiesG using the launch sequence of ExifMedienAL.
	 */
	class GetPropertiesGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   GetPropertiesG getPropertiesG = new GetPropertiesG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     getPropertiesG.set_CloseCaller(true);
	    		     getPropertiesG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   getPropertiesG.run();
	     }
    }
	
	/**
	 * Starts BenutzerwerteG; with the close-dependent flag on, all frames not titled theClass go
	 * first.
	 */
	class BenutzerwerteGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   BenutzerwerteG benutzerwerteG = new BenutzerwerteG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     benutzerwerteG.set_CloseCaller(true);
	    		     benutzerwerteG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   benutzerwerteG.run();
	     }
    }
	
	/**
	 * Starts SpaltenG with the shared launch steps.
	 */
	class SpaltenGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   SpaltenG spaltenG = new SpaltenG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     spaltenG.set_CloseCaller(true);
	    		     spaltenG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   spaltenG.run();
	     }
    }
	
	/**
	 * Starts SQLBatchG following the same sequence.
	 */
	class SQLBatchGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   SQLBatchG sQLBatchG = new SQLBatchG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     sQLBatchG.set_CloseCaller(true);
	    		     sQLBatchG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   sQLBatchG.run();
	     }
    }
	
	/**
	 * Starts SucheStringsG using the shared option handling.
	 */
	class SucheStringsGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   SucheStringsG sucheStringsG = new SucheStringsG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     sucheStringsG.set_CloseCaller(true);
	    		     sucheStringsG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   sucheStringsG.run();
	     }
    }
	
	/**
	 * Starts VglVerzG, the last button of the second listener group.
	 */
	class VglVerzGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   VglVerzG vglVerzG = new VglVerzG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     vglVerzG.set_CloseCaller(true);
	    		     vglVerzG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   vglVerzG.run();
	     }
    }
	
	/**
	 * Starts HomepageG, first of the third listener group, with the shared launch steps.
	 */
	class HomepageGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   HomepageG homepageG = new HomepageG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     homepageG.set_CloseCaller(true);
	    		     homepageG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   homepageG.run();
	     }
    }
	
	/**
	 * Starts MakeKalenderG following the same sequence.
	 */
	class MakeKalenderGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   MakeKalenderG makeKalenderG = new MakeKalenderG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     makeKalenderG.set_CloseCaller(true);
	    		     makeKalenderG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   makeKalenderG.run();
	     }
    }
	
	/**
	 * Starts Reisen2HtmlG using the shared option handling.
	 */
	class Reisen2HtmlGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   Reisen2HtmlG reisen2HtmlG = new Reisen2HtmlG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     reisen2HtmlG.set_CloseCaller(true);
	    		     reisen2HtmlG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   reisen2HtmlG.run();
	     }
    }
	
	/**
	 * Starts RezepteG with the shared launch steps.
	 */
	class RezepteGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   RezepteG rezepteG = new RezepteG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     rezepteG.set_CloseCaller(true);
	    		     rezepteG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   rezepteG.run();
	     }
    }
	
	/**
	 * Starts SchreibenLogG following the launch sequence of ExifMedienAL.
	 */
	class SchreibenLogGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   SchreibenLogG schreibenLogG = new SchreibenLogG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     schreibenLogG.set_CloseCaller(true);
	    		     schreibenLogG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   schreibenLogG.run();
	     }
    }
	
	/**
	 * Starts KonkatDateienG with the same steps.
	 */
	class KonkatDateienGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   KonkatDateienG konkatDateienG = new KonkatDateienG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     konkatDateienG.set_CloseCaller(true);
	    		     konkatDateienG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   konkatDateienG.run();
	     }
    }
	
	/**
	 * Starts ShutdownG; like every launcher, it calls run() directly on the click's event thread.
	 */
	class ShutdownGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   ShutdownG shutdownG = new ShutdownG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     shutdownG.set_CloseCaller(true);
	    		     shutdownG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   shutdownG.run();
	     }
    }
	
	/**
	 * Starts Muster2GUICode from the Muster package. It is the only launcher whose tool class
	 * comes from outside this package, but it gets the same set_CloseCaller and set_CallerName
	 * calls.
	 */
	class MusterGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   Muster2GUICode musterG = new Muster2GUICode();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     musterG.set_CloseCaller(true);
	    		     musterG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   musterG.run();
	     }
    }
	
	/**
	 * Starts MusterZweiTextAreasG with the shared launch steps.
	 */
	class MusterZweiTextAreasGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   MusterZweiTextAreasG musterZweiTextAreasG = new MusterZweiTextAreasG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     musterZweiTextAreasG.set_CloseCaller(true);
	    		     musterZweiTextAreasG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   musterZweiTextAreasG.run();
	     }
    }
	
	/**
	 * Starts CopyDiffG, first of the last listener group, following the same sequence.
	 */
	class CopyDiffGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   CopyDiffG copyDiffG = new CopyDiffG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     copyDiffG.set_CloseCaller(true);
	    		     copyDiffG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   copyDiffG.run();
	     }
    }
	
	/**
	 * Starts TestRegDBG using the shared option handling.
	 */
	class TestRegDBGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   TestRegDBG testRegDBG = new TestRegDBG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     testRegDBG.set_CloseCaller(true);
	    		     testRegDBG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   testRegDBG.run();
	     }
    }
	
	/**
	 * Starts TestArgsG with the shared launch steps.
	 */
	class TestArgsGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   TestArgsG testArgsG = new TestArgsG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     testArgsG.set_CloseCaller(true);
	    		     testArgsG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   testArgsG.run();
	     }
    }
	
	/**
	 * Starts TestFDateiG following the same sequence.
	 */
	class TestFDateiGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   TestFDateiG testFDateiG = new TestFDateiG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     testFDateiG.set_CloseCaller(true);
	    		     testFDateiG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   testFDateiG.run();
	     }
    }
	
	/**
	 * Starts TestFFileG from the last button, n46JPanel, using the launch sequence described at
	 * ExifMedienAL.
	 */
	class TestFFileGAL implements ActionListener {
		   public void actionPerformed(ActionEvent event) {
			   closeDependentAppls();
			   TestFFileG testFFileG = new TestFFileG();
			   if ( is_CloseMenue() ) {
	    		     FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName(jfiApplG.this), _CheckBoxenUndSlider);
	    		     testFFileG.set_CloseCaller(true);
	    		     testFFileG.set_CallerName(jfiApplG.this.getTitle());
	    		     }
			   testFFileG.run();
	     }
    }
	
}

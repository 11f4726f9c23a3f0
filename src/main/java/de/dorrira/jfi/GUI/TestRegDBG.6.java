/*
 * Builds and wires the Swing window for the TestRegDB tool: a menu bar with the toolbar inside it,
 * input rows of combo boxes for several database names, tables and field lists, three sliders and
 * a read-only output text area. The constructor first applies a look and feel, then creates every
 * listener and hands it to menu items, toolbar buttons and panel buttons. Several commands share
 * one listener between a menu item and a button. Each input combo box is seeded from its stored
 * history, or failing that from a TestRegDB default. At the end, the saved checkbox and slider
 * states and the stored look and feel are restored and pushed into the text area, FProt and the
 * option setters.
 */
package de.dorrira.jfi.GUI;

import de.dorrira.jfi.Test.TestRegDB;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FJTextArea;
import de.dorrira.jfi.Uti.FLookAndFeel;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.Futi;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.UIManager;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeListener;

/*
 * Frame of the TestRegDB test window: builds the menus, toolbar, input
 * panels and output area and wires them to their listeners.
 */
public
class TestRegDBG
   extends JFrame
 { final FLookAndFeel _FLookAndFeel = new FLookAndFeel();
   /**
    * Menu-item and toggle-button pairs for "Zeige Parameter" and "Reset Output" share one listener
    * each; both members of each pair are also placed in _CheckBoxenUndSlider, so their states are
    * restored together.
    */
   JCheckBoxMenuItem   _ZeigeParameterCheckBoxMenuItem = null;
   JCheckBoxMenuItem   _ResetOutputCheckBoxMenuItem = null;
     
   JToggleButton       _ZeigeParameterCheckBox = null;
   JToggleButton       _ResetOutputCheckBox = null;
     
   /**
    * Slider and label for the message level; the slider is built with range 0 to 30 and start
    * value 0 before the saved state is restored.
    */
   JSlider             _MsgLevelSlider = null;
   JLabel              _MsgLevelLabel = null;
   /**
    * Two labels that both start as "Zeilen: 0": one sits in the main panel above the text area,
    * the other in the panel kept in _SJPanel.
    */
   JLabel              _JTextAreaLabel1 = null;
   JLabel              _JTextAreaLabel2 = null;
   /**
    * Holds the button panel built at the end of the constructor; the constructor does not add that
    * panel to the content pane.
    */
   JPanel              _SJPanel = null;
   JCheckBoxMenuItem   _ZeigeButtonsCheckBoxMenuItem = null;
   JCheckBoxMenuItem   _MsgLevelMitAnzeigenCheckBoxMenuItem = null;
   JCheckBoxMenuItem   _ResetFocusCheckBoxMenuItem = null; 
   JCheckBoxMenuItem   _TextareaZeilenUmbrechenCheckBoxMenuItem = null;
   JCheckBoxMenuItem   _ZeigeDurchlaufzaehlerCheckBoxMenuItem = null;
   /**
    * Run and Cancel exist both as menu items and toolbar buttons; _RunAL checks
    * _RunButton.isEnabled(), so the button's enabled state also gates the menu item that shares
    * the listener.
    */
   JMenuItem           _RunMenuItem = null;
   JMenuItem           _CancelMenuItem = null;
   JButton             _RunButton = null;
   JButton             _CancelButton = null;
   JCheckBoxMenuItem   _FProtMitUhrzeitCheckBoxMenuItem = null;
   /**
    * Sliders that size the output area: rows range 1 to 100 and columns 10 to 360; their values
    * are copied into _JTextArea after the saved states are restored.
    */
   JSlider             _ZeilenTextAreaSlider = null;
   JSlider             _SpaltenTextAreaSlider = null;
   JLabel              _ZeilenTextAreaLabel = null;
   JLabel              _SpaltenTextAreaLabel = null;
   /**
    * Read-only output area, handed to FProt as its text area and wrapped in a scroll pane with
    * wheel scrolling.
    */
   FJTextArea          _JTextArea = null;
   Container           _ContentPane = null;
   /**
    * Filled with exactly 13 controls in a fixed order and passed with anwName to
    * restoreCheckBoxenUndSlider; adding a control means growing the array and assigning a new
    * index.
    */
   JComponent[]        _CheckBoxenUndSlider;

   /**
    * Input combo boxes, one per parameter; each has its history stored under this frame's class
    * name plus "." plus the parameter name, for example the class name followed by ".ADBName".
    */
   FJComboBox          ADBNameComboBox = null;
   FJComboBox          ATabelleComboBox = null;
   FJComboBox          AFelderComboBox = null;
   FJComboBox          BDBNameComboBox = null;
   FJComboBox          BTabelleComboBox = null;
   FJComboBox          BFelderComboBox = null;
   FJComboBox          CDBNameComboBox = null;
   FJComboBox          CTabelle1ComboBox = null;
   FJComboBox          CTabelle2ComboBox = null;
   FJComboBox          DDBNameComboBox = null;
   FJComboBox          EDBNameComboBox = null;
   FJComboBox          FDBNameComboBox = null;
   FJComboBox          FTabelleComboBox = null;
   FJComboBox          GDBNameComboBox = null;
   FJComboBox          GTabelleComboBox = null;
   FJComboBox          HDBNameComboBox = null;
   FJComboBox          HTabelleComboBox = null;
   FJComboBox          IDBNameComboBox = null;
   FJComboBox          ITabelleComboBox = null;
   FJComboBox          JDBNameComboBox = null;
   FJComboBox          JTabelleComboBox = null;
   FJComboBox          KDBNameComboBox = null;
   FJComboBox          KTabelleComboBox = null;
   
   /**
    * Supplies the fallback values read through getDefault(name, "String") when a combo box has no
    * history entries.
    */
   TestRegDB           testRegDB = new TestRegDB();

  /*-----------------------------------------------------------------------!!!*/
   public
   TestRegDBG()
    {
      // Singleton used for the makeFJComboBox calls below; other FGUI calls go through the static
      // methods or FGUI.instance() again.
      final FGUI//====
                  fGUI = FGUI.instance();
      final String //====
                  anwName;

      // Class name of this frame; used as the key for restoring the checkbox and slider states and
      // the saved "LookAndFeel" value at the end of the constructor.
      anwName=Futi.getClassName(this);
      
      // Any exception from choosing or setting the preferred look and feel is swallowed, so the
      // window still builds with whatever look and feel was active before.
      try 
       { 
         UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
       }
       catch (final Exception exception)
        { };
      // These two calls run before any component exists, ahead of the combo boxes that read their
      // stored histories.
      FGUI.instance().checkHistoriePfad();
      loadParameterOhneGUI();
      
      // The braces after this line open a block that lasts to the end of the constructor, so every
      // local declared below stays in scope for the whole build.
      final JMenuBar menueLeiste = new JMenuBar();
      {
        final JMenu     menueDatei = new JMenu("Datei");

        // Each top-level menu gets a distinct mnemonic letter (D, B, A, O, E, H); a new menu needs
        // a letter not already taken.
        menueDatei.setMnemonic('D');
        menueLeiste.add(menueDatei);

        final JMenu     menueBearbeiten = new JMenu("Bearbeiten");

        menueBearbeiten.setMnemonic('B');
        menueLeiste.add(menueBearbeiten);

        final JMenu     menueAnsicht = new JMenu("Ansicht");

        menueAnsicht.setMnemonic('A');
        menueLeiste.add(menueAnsicht);

        final JMenu     menueOptionen = new JMenu("Optionen");

        menueOptionen.setMnemonic('O');
        menueLeiste.add(menueOptionen);

        final JMenu     menueExtras = new JMenu("Extras");

        menueExtras.setMnemonic('E');
        menueLeiste.add(menueExtras);

        final JMenu     menueHilfe = new JMenu("Hilfe");

        menueHilfe.setMnemonic('H');
        menueLeiste.add(menueHilfe);

      //----------------
      // toolbar Icons : 
      //----------------
        final ImageIcon ClearIcon        = FGUI.makeImageIcon("Clear.gif");
        final ImageIcon CheckIcon        = FGUI.makeImageIcon("Check.gif");
        final ImageIcon RunIcon          = FGUI.makeImageIcon("Run.gif");
        final ImageIcon CancelIcon       = FGUI.makeImageIcon("Stop2.gif");
        final ImageIcon CommandLineIcon  = FGUI.makeImageIcon("CommandLine.gif");
        final ImageIcon EndeIcon         = FGUI.makeImageIcon("Ende.gif");
        final ImageIcon EndeAllIcon      = FGUI.makeImageIcon("EndeAll.gif");
        final ImageIcon CopyIcon         = FGUI.makeImageIcon("Copy.gif");
        final ImageIcon HilfeIcon        = FGUI.makeImageIcon("Hilfe.gif");
        final ImageIcon SpeichernAlleIcon= FGUI.makeImageIcon("SaveAll.gif");
   
        // Each listener is created once and shared by every control that triggers the same
        // command, for example _runAL by the Run menu item, the Run toolbar button and the Run
        // button in the extra panel.
        final ActionListener _endeAL = new _EndeAL();
        final ActionListener _endeAllAL = new _EndeAllAL();
        final ActionListener _checkAL = new _CheckAL();
        final ActionListener _runAL = new _RunAL();
        final ActionListener _cancelAL= new _CancelAL();
        final ActionListener _commandLineAL = new _CommandLineAL();
        final ActionListener _copyAL= new _CopyAL();
        final ActionListener _clearOutputAL = new _ClearOutputAL();
        final ActionListener _resetOutputAL = new _ResetOutputAL();
        final ActionListener _lookAndFeelAL = new _LookAndFeelAL();
        final ActionListener _zeigeParameterAL= new _ZeigeParameterAL();
        final ActionListener _zeigeButtonsAL= new _ZeigeButtonsAL();
        final ActionListener _msgLevelMitAnzeigenAL= new _MsgLevelMitAnzeigenAL();
        final ActionListener _zeigeDurchlaufzaehlerAL= new _ZeigeDurchlaufzaehlerAL();
        final ActionListener _resetFocusAL = new _ResetFocusAL();
        final ActionListener _textareaZeilenUmbrechenAL= new _TextareaZeilenUmbrechenAL();
        final ActionListener _fProtMitUhrzeitAL= new _FProtMitUhrzeitAL();
        final ActionListener _speichernAlleAL= new _SpeichernAlleAL();
        final ActionListener _hilfeAL= new _HilfeAL();
        final ActionListener _ueberAL= new _UeberAL();  
        final ChangeListener _msgLevelSliderCL = new _MsgLevelSliderCL();
        final ChangeListener _zeilenTextAreaSliderCL = new _ZeilenTextAreaSliderCL();
        final ChangeListener _spaltenTextAreaSliderCL = new _SpaltenTextAreaSliderCL();
        final CaretListener _textAreaCL = new _TextAreaCL();
        
        // Each lettered group A to K has its own listener instances: one for the labelled button,
        // one for the name combo box, one for its Reset button and one for each table or field
        // combo box.
        final ActionListener aDBNameAL= new ADBNameAL();
        final ActionListener aDBNameComboBoxAL= new ADBNameComboBoxAL();
        final ActionListener aDBNameComboBoxResetHistorieAL= new ADBNameComboBoxResetHistorieAL();
        final ActionListener aTabelleComboBoxAL= new ATabelleComboBoxAL();
        final ActionListener aFelderComboBoxAL= new AFelderComboBoxAL();
        final ActionListener aFelderComboBoxResetHistorieAL= new AFelderComboBoxResetHistorieAL();

        final ActionListener bDBNameAL= new BDBNameAL();
        final ActionListener bDBNameComboBoxAL= new BDBNameComboBoxAL();
        final ActionListener bDBNameComboBoxResetHistorieAL= new BDBNameComboBoxResetHistorieAL();
        final ActionListener bTabelleComboBoxAL= new BTabelleComboBoxAL();
        final ActionListener bFelderComboBoxAL= new BFelderComboBoxAL();
        final ActionListener bFelderComboBoxResetHistorieAL= new BFelderComboBoxResetHistorieAL();

        final ActionListener cDBNameAL= new CDBNameAL();
        final ActionListener cDBNameComboBoxAL= new CDBNameComboBoxAL();
        final ActionListener cDBNameComboBoxResetHistorieAL= new CDBNameComboBoxResetHistorieAL();
        final ActionListener cTabelle1ComboBoxAL= new CTabelle1ComboBoxAL();
        final ActionListener cTabelle2ComboBoxAL= new CTabelle2ComboBoxAL();
        final ActionListener cTabelle2ComboBoxResetHistorieAL= new CTabelle2ComboBoxResetHistorieAL();

        final ActionListener dDBNameAL= new DDBNameAL();
        final ActionListener dDBNameComboBoxAL= new DDBNameComboBoxAL();
        final ActionListener dDBNameComboBoxResetHistorieAL= new DDBNameComboBoxResetHistorieAL();

        final ActionListener eDBNameAL= new EDBNameAL();
        final ActionListener eDBNameComboBoxAL= new EDBNameComboBoxAL();
        final ActionListener eDBNameComboBoxResetHistorieAL= new EDBNameComboBoxResetHistorieAL();

        final ActionListener fDBNameAL= new FDBNameAL();
        final ActionListener fDBNameComboBoxAL= new FDBNameComboBoxAL();
        final ActionListener fDBNameComboBoxResetHistorieAL= new FDBNameComboBoxResetHistorieAL();
        final ActionListener fTabelleComboBoxAL= new FTabelleComboBoxAL();

        final ActionListener gDBNameAL= new GDBNameAL();
        final ActionListener gDBNameComboBoxAL= new GDBNameComboBoxAL();
        final ActionListener gDBNameComboBoxResetHistorieAL= new GDBNameComboBoxResetHistorieAL();
        final ActionListener gTabelleComboBoxAL= new GTabelleComboBoxAL();

        final ActionListener hDBNameAL= new HDBNameAL();
        final ActionListener hDBNameComboBoxAL= new HDBNameComboBoxAL();
        final ActionListener hDBNameComboBoxResetHistorieAL= new HDBNameComboBoxResetHistorieAL();
        final ActionListener hTabelleComboBoxAL= new HTabelleComboBoxAL();

        final ActionListener iDBNameAL= new IDBNameAL();
        final ActionListener iDBNameComboBoxAL= new IDBNameComboBoxAL();
        final ActionListener iDBNameComboBoxResetHistorieAL= new IDBNameComboBoxResetHistorieAL();
        final ActionListener iTabelleComboBoxAL= new ITabelleComboBoxAL();

        final ActionListener jDBNameAL= new JDBNameAL();
        final ActionListener jDBNameComboBoxAL= new JDBNameComboBoxAL();
        final ActionListener jDBNameComboBoxResetHistorieAL= new JDBNameComboBoxResetHistorieAL();
        final ActionListener jTabelleComboBoxAL= new JTabelleComboBoxAL();

        final ActionListener kDBNameAL= new KDBNameAL();
        final ActionListener kDBNameComboBoxAL= new KDBNameComboBoxAL();
        final ActionListener kDBNameComboBoxResetHistorieAL= new KDBNameComboBoxResetHistorieAL();
        final ActionListener kTabelleComboBoxAL= new KTabelleComboBoxAL();
   
      //-----------
      // menueDatei
      //-----------
        menueDatei.addSeparator();
        // The Datei menu starts with a separator, so both exit items sit below a divider line.
        menueDatei.add(FGUI.makeJMenuItem("Ende","Beenden",EndeIcon,'B', _endeAL ));
        menueDatei.add(FGUI.makeJMenuItem("Beenden alle Java-Applikationen von A.Muster", EndeAllIcon, 'A',_endeAllAL));

      //----------------
      // menueBearbeiten
      //----------------
        menueBearbeiten.add(FGUI.makeJMenuItem("Check","Check Parameter",CheckIcon, 'C', _checkAL));
       // The Run and Cancel menu items are kept in fields, while the other items here are only
       // added to the menu.
       _RunMenuItem = FGUI.makeJMenuItem("_Run", "Ausfuehren", RunIcon, 'A', _runAL);
        menueBearbeiten.add(_RunMenuItem);
       _CancelMenuItem = FGUI.makeJMenuItem("_Cancel","Abbrechen", CancelIcon, 'X', _cancelAL);
        menueBearbeiten.add(_CancelMenuItem);
        menueBearbeiten.add(FGUI.makeJMenuItem("CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren", CommandLineIcon, 'L', _commandLineAL));
        menueBearbeiten.add(FGUI.makeJMenuItem("Copy", "Kopieren in Zwischenablage", CopyIcon, 'K', _copyAL));
        menueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput", "Clear Output",ClearIcon, 'R', _clearOutputAL));

      //------------
      // menueAnsicht
      //------------
        _FLookAndFeel.setMenue(menueAnsicht, _lookAndFeelAL);
       // Every checkbox item starts unselected here; the saved selections are applied later by
       // restoreCheckBoxenUndSlider.
       _TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_TextareaZeilenUmbrechenCheckBoxMenuItem", "Zeilen Umbrechen in Textarea", _textareaZeilenUmbrechenAL); 
       _TextareaZeilenUmbrechenCheckBoxMenuItem.setSelected(false); menueAnsicht.add(_TextareaZeilenUmbrechenCheckBoxMenuItem);
       _MsgLevelMitAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_MsgLevelMitAnzeigen", "MsgLevel bei Meldungen mit anzeigen", _msgLevelMitAnzeigenAL); 
       _MsgLevelMitAnzeigenCheckBoxMenuItem.setSelected(false); menueAnsicht.add(_MsgLevelMitAnzeigenCheckBoxMenuItem);
       _FProtMitUhrzeitCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_FProtMitUhrzeit", "Uhrzeit bei Meldungen mit anzeigen", _fProtMitUhrzeitAL); 
       _FProtMitUhrzeitCheckBoxMenuItem.setSelected(false); menueAnsicht.add(_FProtMitUhrzeitCheckBoxMenuItem);
       _ZeigeButtonsCheckBoxMenuItem= FGUI.makeJCheckBoxMenuItem("_ZeigeButtons", "Zeige Buttons", _zeigeButtonsAL); 
       _ZeigeButtonsCheckBoxMenuItem.setSelected(false); menueAnsicht.add(_ZeigeButtonsCheckBoxMenuItem);
       _ResetOutputCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetOutputCheckBoxMenuItem", "Reset Output", _resetOutputAL); 
       _ResetOutputCheckBoxMenuItem.setSelected(false); menueAnsicht.add(_ResetOutputCheckBoxMenuItem);
       _ZeigeParameterCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeParameterCheckBoxMenuItem", "Zeige Parameter", _zeigeParameterAL); 
       _ZeigeParameterCheckBoxMenuItem.setSelected(false);menueAnsicht.add(_ZeigeParameterCheckBoxMenuItem);

      //-----------
      // menueOptionen
      //-----------
       _ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen", _zeigeDurchlaufzaehlerAL); 
       _ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false); menueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);
       _ResetFocusCheckBoxMenuItem= FGUI.makeJCheckBoxMenuItem("_ResetFocus", "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden" , _resetFocusAL); 
       _ResetFocusCheckBoxMenuItem.setSelected(false); menueOptionen.add(_ResetFocusCheckBoxMenuItem);

      //-----------
      // menueExtras
      //-----------
        menueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen", "Einstellungen und Historien speichern", SpeichernAlleIcon, 'S', _speichernAlleAL));

      //------------
      // menueHilfe
      //------------
        menueHilfe.add(FGUI.makeJMenuItem("Help", "Hilfe", HilfeIcon, 'H', _hilfeAL));
        // The About item is built with a null icon, so the cast selects the makeJMenuItem overload
        // that takes an ImageIcon.
        menueHilfe.add(FGUI.makeJMenuItem("About", "Ueber TestRegDB",(ImageIcon) null, 'U', _ueberAL));
        
      //----------
      // toolbar
      //----------
        final JToolBar   aJToolBar = new JToolBar();
        aJToolBar.setFloatable(false);
        aJToolBar.add(FGUI.makeToolBarJButton("Check", CheckIcon,"Check Parameter", _checkAL ));
       _RunButton = FGUI.makeToolBarJButton("Run", RunIcon,"Ausfuehren", _runAL);
        aJToolBar.add(_RunButton);
       _CancelButton = FGUI.makeToolBarJButton("Cancel", CancelIcon, "Abbrechen", _cancelAL);
        // Called only after both _RunButton and _CancelButton have been assigned, since those
        // fields stay null until the two lines above.
        changeRunButtons(true);
        aJToolBar.add(_CancelButton);
        aJToolBar.add(FGUI.makeToolBarJButton("CommandlineAufruf", CommandLineIcon,"Commandline Aufruf in Zwischenablage kopieren", _commandLineAL ));
        aJToolBar.addSeparator();
        aJToolBar.add(FGUI.makeToolBarJButton("Copy", CopyIcon,"Kopieren in Zwischenablage", _copyAL ));
        aJToolBar.add(FGUI.makeToolBarJButton("ClearOutput", ClearIcon,"Output zuruecksetzen", _clearOutputAL ));
        aJToolBar.addSeparator();
        aJToolBar.add(FGUI.makeToolBarJButton("SpeichernEinstellungen", SpeichernAlleIcon, "Einstellungen und Historien speichern",_speichernAlleAL));
        aJToolBar.addSeparator();
        aJToolBar.add(FGUI.makeToolBarJButton("Ende", EndeIcon, "Beenden",_endeAL));
        // This exit-all button is the only toolbar button built without a text argument, just an
        // icon and a tooltip.
        aJToolBar.add(FGUI.makeToolBarJButton(EndeAllIcon, "Beenden alle Java-Applikationen von A.Muster",_endeAllAL));
        aJToolBar.addSeparator();
        aJToolBar.add(FGUI.makeToolBarJButton("Help", HilfeIcon, "Hilfe anzeigen",_hilfeAL));
        menueLeiste.add(aJToolBar);

      //---------------
      // Bildschirmaufbau
      //---------------
        setJMenuBar(menueLeiste);

        // BorderLayout with a single add(allJPanel) puts the whole panel in the centre region.
        _ContentPane = getContentPane();
        _ContentPane.setLayout(new BorderLayout());

        final JPanel allJPanel= new JPanel();
        {
                final FlowLayout //====
                      allJPanelLayoutManager;
         
                // A plain JPanel defaults to FlowLayout, so the cast holds; halving the gap with
                // integer division turns the default 5 pixels into 2.
                allJPanelLayoutManager=(FlowLayout)(allJPanel.getLayout());
                allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap() / 2);
        };
        // These two flags are passed on to the FGUI factory calls below; both are fixed at true.
        final boolean //====
                      CheckBoxAlsToggleButton = true;
        final boolean //====
                      PanelsMitBorder = true;

        final JPanel   n1JPanel = FGUI.makeJPanel(true);// ADBName
          n1JPanel.add(FGUI.makeJButton("ADBName", "ADBName", aDBNameAL ));
          // Name combo boxes use the five-argument factory with two extra true flags, and their
          // default is added with addItem, while the table and field boxes use addStringItem(...,
          // false).
          ADBNameComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".ADBName", "", aDBNameComboBoxAL, true, true);
          // A default is added only when the history left the box empty and the default is
          // non-empty; for example, with three history entries the default is skipped, and with
          // none and default "" the box stays empty.
          if (ADBNameComboBox.getItemCount() == 0 && testRegDB.getDefault("ADBName", "String").length() > 0)
              { ADBNameComboBox.addItem(testRegDB.getDefault("ADBName", "String")); }
          n1JPanel.add(ADBNameComboBox );
          n1JPanel.add(FGUI.makeJButton("Reset", aDBNameComboBoxResetHistorieAL));
          allJPanel.add(n1JPanel);

        final JPanel   n2JPanel = FGUI.makeJPanel(true);
          n2JPanel.add(new JLabel("ATabelle"));//ATabelle
          // Table combo boxes are made non-editable, so only listed entries can be chosen;
          // CTabelle2 is the exception and stays editable with a Reset button.
          ATabelleComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".ATabelle", "", aTabelleComboBoxAL);
          ATabelleComboBox.setEditable (false);
          if (ATabelleComboBox.getItemCount() == 0 && testRegDB.getDefault("ATabelle", "String").length() > 0)
              { ATabelleComboBox.addStringItem(testRegDB.getDefault("ATabelle", "String"), false); }
          n2JPanel.add(ATabelleComboBox);
          allJPanel.add(n2JPanel);

        final JPanel   n3JPanel = FGUI.makeJPanel(true);//AFelder
          // The field list box stays editable, since the label asks for comma-separated field
          // names typed in.
          n3JPanel.add(new JLabel("AFeld(er), durch Komma getrennt anzugeben, es werden nur String extrahiert"));
          AFelderComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".AFelder", "", aFelderComboBoxAL);
          if (AFelderComboBox.getItemCount() == 0 && testRegDB.getDefault("AFelder", "String").length() > 0)
              { AFelderComboBox.addStringItem(testRegDB.getDefault("AFelder", "String"), false); }
          n3JPanel.add(AFelderComboBox);
          n3JPanel.add(FGUI.makeJButton("Reset", aFelderComboBoxResetHistorieAL));
          allJPanel.add(n3JPanel);

        final JPanel   n4JPanel = FGUI.makeJPanel(true);// BDBName
          n4JPanel.add(FGUI.makeJButton("BDBName", "BDBName", bDBNameAL ));
          BDBNameComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".BDBName", "", bDBNameComboBoxAL, true, true);
          if (BDBNameComboBox.getItemCount() == 0 && testRegDB.getDefault("BDBName", "String").length() > 0)
              { BDBNameComboBox.addItem(testRegDB.getDefault("BDBName", "String")); }
          n4JPanel.add(BDBNameComboBox );
          n4JPanel.add(FGUI.makeJButton("Reset", bDBNameComboBoxResetHistorieAL));
          allJPanel.add(n4JPanel);

        final JPanel   n5JPanel = FGUI.makeJPanel(true);// BTabelle
          n5JPanel.add(new JLabel("BTabelle"));//BTabelle
          BTabelleComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".BTabelle", "", bTabelleComboBoxAL);
          BTabelleComboBox.setEditable (false);
          if (BTabelleComboBox.getItemCount() == 0 && testRegDB.getDefault("BTabelle", "String").length() > 0)
              { BTabelleComboBox.addStringItem(testRegDB.getDefault("BTabelle", "String"), false); }
          n5JPanel.add(BTabelleComboBox);
          allJPanel.add(n5JPanel);

        final JPanel   n6JPanel = FGUI.makeJPanel(true);//BFelder
          n6JPanel.add(new JLabel("BFeld(er), durch Komma getrennt anzugeben, es werden nur String extrahiert"));
          BFelderComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".BFelder", "", bFelderComboBoxAL);
          if (BFelderComboBox.getItemCount() == 0 && testRegDB.getDefault("BFelder", "String").length() > 0)
              { BFelderComboBox.addStringItem(testRegDB.getDefault("BFelder", "String"), false); }
          n6JPanel.add(BFelderComboBox);
          n6JPanel.add(FGUI.makeJButton("Reset", bFelderComboBoxResetHistorieAL));
          allJPanel.add(n6JPanel);

        final JPanel   n7JPanel = FGUI.makeJPanel(true);// CDBName
          n7JPanel.add(FGUI.makeJButton("CDBName", "CDBName", cDBNameAL ));
          CDBNameComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".CDBName", "", cDBNameComboBoxAL, true, true);
          if (CDBNameComboBox.getItemCount() == 0 && testRegDB.getDefault("CDBName", "String").length() > 0)
              { CDBNameComboBox.addItem(testRegDB.getDefault("CDBName", "String")); }
          n7JPanel.add(CDBNameComboBox );
          n7JPanel.add(FGUI.makeJButton("Reset", cDBNameComboBoxResetHistorieAL));
          allJPanel.add(n7JPanel);

        final JPanel   n8JPanel = FGUI.makeJPanel(true);// CTabelle1
          n8JPanel.add(new JLabel("CTabelle1"));//CTabelle1
          CTabelle1ComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".CTabelle1", "", cTabelle1ComboBoxAL);
          CTabelle1ComboBox.setEditable (false);
          if (CTabelle1ComboBox.getItemCount() == 0 && testRegDB.getDefault("CTabelle1", "String").length() > 0)
              { CTabelle1ComboBox.addStringItem(testRegDB.getDefault("CTabelle1", "String"), false); }
          n8JPanel.add(CTabelle1ComboBox);
          allJPanel.add(n8JPanel);

        final JPanel   n9JPanel = FGUI.makeJPanel(true);// CTabelle2
          n9JPanel.add(new JLabel("CTabelle2"));//CTabelle2
          // Unlike the other Tabelle boxes, CTabelle2 keeps its editable state and gets its own
          // Reset button for its history.
          CTabelle2ComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".CTabelle2", "", cTabelle2ComboBoxAL);
          if (CTabelle2ComboBox.getItemCount() == 0 && testRegDB.getDefault("CTabelle2", "String").length() > 0)
              { CTabelle2ComboBox.addStringItem(testRegDB.getDefault("CTabelle2", "String"), false); }
          n9JPanel.add(CTabelle2ComboBox);
          n9JPanel.add(FGUI.makeJButton("Reset", cTabelle2ComboBoxResetHistorieAL));
          allJPanel.add(n9JPanel);

        final JPanel   n10JPanel = FGUI.makeJPanel(true);// DDBName
          n10JPanel.add(FGUI.makeJButton("DDBName", "DDBName", dDBNameAL ));
          DDBNameComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".DDBName", "", dDBNameComboBoxAL, true, true);
          if (DDBNameComboBox.getItemCount() == 0 && testRegDB.getDefault("DDBName", "String").length() > 0)
              { DDBNameComboBox.addItem(testRegDB.getDefault("DDBName", "String")); }
          n10JPanel.add(DDBNameComboBox );
          n10JPanel.add(FGUI.makeJButton("Reset", dDBNameComboBoxResetHistorieAL));
          allJPanel.add(n10JPanel);

        final JPanel   n11JPanel = FGUI.makeJPanel(true);// EDBName
          n11JPanel.add(FGUI.makeJButton("EDBName", "EDBName", eDBNameAL ));
          EDBNameComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".EDBName", "", eDBNameComboBoxAL, true, true);
          if (EDBNameComboBox.getItemCount() == 0 && testRegDB.getDefault("EDBName", "String").length() > 0)
              { EDBNameComboBox.addItem(testRegDB.getDefault("EDBName", "String")); }
          n11JPanel.add(EDBNameComboBox );
          n11JPanel.add(FGUI.makeJButton("Reset", eDBNameComboBoxResetHistorieAL));
          allJPanel.add(n11JPanel);

        final JPanel   n12JPanel = FGUI.makeJPanel(true);// FDBName
          n12JPanel.add(FGUI.makeJButton("FDBName", "FDBName", fDBNameAL ));
          FDBNameComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".FDBName", "", fDBNameComboBoxAL, true, true);
          if (FDBNameComboBox.getItemCount() == 0 && testRegDB.getDefault("FDBName", "String").length() > 0)
              { FDBNameComboBox.addItem(testRegDB.getDefault("FDBName", "String")); }
          n12JPanel.add(FDBNameComboBox );
          n12JPanel.add(FGUI.makeJButton("Reset", fDBNameComboBoxResetHistorieAL));
          allJPanel.add(n12JPanel);

        final JPanel   n13JPanel = FGUI.makeJPanel(true);// FTabelle
          n13JPanel.add(new JLabel("FTabelle"));//FTabelle
          FTabelleComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".FTabelle", "", fTabelleComboBoxAL);
          FTabelleComboBox.setEditable (false);
          if (FTabelleComboBox.getItemCount() == 0 && testRegDB.getDefault("FTabelle", "String").length() > 0)
              { FTabelleComboBox.addStringItem(testRegDB.getDefault("FTabelle", "String"), false); }
          n13JPanel.add(FTabelleComboBox);
          allJPanel.add(n13JPanel);

        final JPanel   n14JPanel = FGUI.makeJPanel(true);// GDBName
          n14JPanel.add(FGUI.makeJButton("GDBName", "GDBName", gDBNameAL ));
          GDBNameComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".GDBName", "", gDBNameComboBoxAL, true, true);
          if (GDBNameComboBox.getItemCount() == 0 && testRegDB.getDefault("GDBName", "String").length() > 0)
              { GDBNameComboBox.addItem(testRegDB.getDefault("GDBName", "String")); }
          n14JPanel.add(GDBNameComboBox );
          n14JPanel.add(FGUI.makeJButton("Reset", gDBNameComboBoxResetHistorieAL));
          allJPanel.add(n14JPanel);

        final JPanel   n15JPanel = FGUI.makeJPanel(true);// GTabelle
          n15JPanel.add(new JLabel("GTabelle"));//GTabelle
          GTabelleComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".GTabelle", "", gTabelleComboBoxAL);
          GTabelleComboBox.setEditable (false);
          if (GTabelleComboBox.getItemCount() == 0 && testRegDB.getDefault("GTabelle", "String").length() > 0)
              { GTabelleComboBox.addStringItem(testRegDB.getDefault("GTabelle", "String"), false); }
          n15JPanel.add(GTabelleComboBox);
          allJPanel.add(n15JPanel);

        final JPanel   n16JPanel = FGUI.makeJPanel(true);// HDBName
          n16JPanel.add(FGUI.makeJButton("HDBName", "HDBName", hDBNameAL ));
          HDBNameComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".HDBName", "", hDBNameComboBoxAL, true, true);
          if (HDBNameComboBox.getItemCount() == 0 && testRegDB.getDefault("HDBName", "String").length() > 0)
              { HDBNameComboBox.addItem(testRegDB.getDefault("HDBName", "String")); }
          n16JPanel.add(HDBNameComboBox );
          n16JPanel.add(FGUI.makeJButton("Reset", hDBNameComboBoxResetHistorieAL));
          allJPanel.add(n16JPanel);

        final JPanel   n17JPanel = FGUI.makeJPanel(true);// HTabelle
          n17JPanel.add(new JLabel("HTabelle"));//HTabelle
          HTabelleComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".HTabelle", "", hTabelleComboBoxAL);
          HTabelleComboBox.setEditable (false);
          if (HTabelleComboBox.getItemCount() == 0 && testRegDB.getDefault("HTabelle", "String").length() > 0)
              { HTabelleComboBox.addStringItem(testRegDB.getDefault("HTabelle", "String"), false); }
          n17JPanel.add(HTabelleComboBox);
          allJPanel.add(n17JPanel);

        final JPanel   n18JPanel = FGUI.makeJPanel(true);// IDBName
          n18JPanel.add(FGUI.makeJButton("IDBName", "IDBName", iDBNameAL ));
          IDBNameComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".IDBName", "", iDBNameComboBoxAL, true, true);
          if (IDBNameComboBox.getItemCount() == 0 && testRegDB.getDefault("IDBName", "String").length() > 0)
              { IDBNameComboBox.addItem(testRegDB.getDefault("IDBName", "String")); }
          n18JPanel.add(IDBNameComboBox );
          n18JPanel.add(FGUI.makeJButton("Reset", iDBNameComboBoxResetHistorieAL));
          allJPanel.add(n18JPanel);

        final JPanel   n19JPanel = FGUI.makeJPanel(true);// ITabelle
          n19JPanel.add(new JLabel("ITabelle"));//ITabelle
          ITabelleComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".ITabelle", "", iTabelleComboBoxAL);
          ITabelleComboBox.setEditable (false);
          if (ITabelleComboBox.getItemCount() == 0 && testRegDB.getDefault("ITabelle", "String").length() > 0)
              { ITabelleComboBox.addStringItem(testRegDB.getDefault("ITabelle", "String"), false); }
          n19JPanel.add(ITabelleComboBox);
          allJPanel.add(n19JPanel);

        final JPanel   n20JPanel = FGUI.makeJPanel(true);// JDBName
          n20JPanel.add(FGUI.makeJButton("JDBName", "JDBName", jDBNameAL ));
          JDBNameComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".JDBName", "", jDBNameComboBoxAL, true, true);
          if (JDBNameComboBox.getItemCount() == 0 && testRegDB.getDefault("JDBName", "String").length() > 0)
              { JDBNameComboBox.addItem(testRegDB.getDefault("JDBName", "String")); }
          n20JPanel.add(JDBNameComboBox );
          n20JPanel.add(FGUI.makeJButton("Reset", jDBNameComboBoxResetHistorieAL));
          allJPanel.add(n20JPanel);

        final JPanel   n21JPanel = FGUI.makeJPanel(true);// JTabelle
          n21JPanel.add(new JLabel("JTabelle"));//JTabelle
          JTabelleComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".JTabelle", "", jTabelleComboBoxAL);
          JTabelleComboBox.setEditable (false);
          if (JTabelleComboBox.getItemCount() == 0 && testRegDB.getDefault("JTabelle", "String").length() > 0)
              { JTabelleComboBox.addStringItem(testRegDB.getDefault("JTabelle", "String"), false); }
          n21JPanel.add(JTabelleComboBox);
          allJPanel.add(n21JPanel);

        final JPanel   n22JPanel = FGUI.makeJPanel(true);// KDBName
          n22JPanel.add(FGUI.makeJButton("KDBName", "KDBName", kDBNameAL ));
          KDBNameComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".KDBName", "", kDBNameComboBoxAL, true, true);
          if (KDBNameComboBox.getItemCount() == 0 && testRegDB.getDefault("KDBName", "String").length() > 0)
              { KDBNameComboBox.addItem(testRegDB.getDefault("KDBName", "String")); }
          n22JPanel.add(KDBNameComboBox );
          n22JPanel.add(FGUI.makeJButton("Reset", kDBNameComboBoxResetHistorieAL));
          allJPanel.add(n22JPanel);

        final JPanel   n23JPanel = FGUI.makeJPanel(true);// KTabelle
          n23JPanel.add(new JLabel("KTabelle"));//KTabelle
          KTabelleComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".KTabelle", "", kTabelleComboBoxAL);
          KTabelleComboBox.setEditable (false);
          if (KTabelleComboBox.getItemCount() == 0 && testRegDB.getDefault("KTabelle", "String").length() > 0)
              { KTabelleComboBox.addStringItem(testRegDB.getDefault("KTabelle", "String"), false); }
          n23JPanel.add(KTabelleComboBox);
          allJPanel.add(n23JPanel);


        final JPanel      n95JPanel = FGUI.makeJPanel(true);
         _ZeilenTextAreaLabel = new JLabel();
         // Rows slider spans 1 to 100 and starts from FGUI.getAnzahlZeilenTextArea(); the label
         // and the panel n95JPanel are passed so the factory can place both.
         _ZeilenTextAreaSlider = FGUI.makeJSlider("_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea(), "Zeilen TextArea", _zeilenTextAreaSliderCL, _ZeilenTextAreaLabel, n95JPanel,PanelsMitBorder); 
         allJPanel.add(n95JPanel);
        final JPanel   n96JPanel = FGUI.makeJPanel(true);
         _SpaltenTextAreaLabel = new JLabel();
         // Columns slider spans 10 to 360, starting from FGUI.getAnzahlSpaltenTextArea().
         _SpaltenTextAreaSlider = FGUI.makeJSlider("_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea(), "Spalten TextArea", _spaltenTextAreaSliderCL, _SpaltenTextAreaLabel, n96JPanel, PanelsMitBorder); 
         allJPanel.add(n96JPanel);
        final JPanel   n97JPanel = FGUI.makeJPanel(true);
         _MsgLevelLabel = new JLabel();
         // Message-level slider spans 0 to 30 and starts at 0 until restoreCheckBoxenUndSlider
         // sets a saved value.
         _MsgLevelSlider = FGUI.makeJSlider("_MessageLevel", 0, 30, 0, "Message Level", _msgLevelSliderCL,_MsgLevelLabel, n97JPanel, PanelsMitBorder);
         allJPanel.add(n97JPanel);
        _JTextAreaLabel1 = FGUI.makeJLabel("Zeilen: 0", PanelsMitBorder);         
        allJPanel.add(_JTextAreaLabel1);
       // Rows and columns here come from the FGUI defaults; they are overwritten with the slider
       // values after the saved states are restored.
       _JTextArea = new FJTextArea(FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea());
         // Registered with the FProt singleton before the FProt options are set at the end of the
         // constructor.
         FProt.instance().setTextArea(_JTextArea);
        // The area is output-only; the caret listener is still attached, so caret moves still
        // reach _textAreaCL.
        _JTextArea.setEditable(false);
        _JTextArea.addCaretListener(_textAreaCL);
       final JScrollPane   scrJTextArea = new JScrollPane(_JTextArea);
        scrJTextArea.setWheelScrollingEnabled(true);
        allJPanel.add(scrJTextArea);
        _ContentPane.add(allJPanel);

   //----------
   // SpezialJPanel
   //----------
    final JPanel sJPanel= new JPanel();
     sJPanel.add(FGUI.makeJButton("Check","Check Parameter", _checkAL) );
     sJPanel.add(FGUI.makeJButton("Run","Ausfuehren", _runAL) );
     sJPanel.add(FGUI.makeJButton("Copy","Kopieren", _copyAL) );
     sJPanel.add(FGUI.makeJButton("ClearOutput","Clear Output", _clearOutputAL) );
    // CheckBoxAlsToggleButton is true, so these are built as JToggleButton-compatible controls,
    // matching the field types.
    _ResetOutputCheckBox = FGUI.makeJCheckBox("_ResetOutputCheckBox", "Reset Output", CheckBoxAlsToggleButton, _resetOutputAL);
     sJPanel.add(_ResetOutputCheckBox);
    _ZeigeParameterCheckBox = FGUI.makeJCheckBox("_ZeigeParameterCheckBox", "Zeige Parameter", CheckBoxAlsToggleButton, _zeigeParameterAL);
     sJPanel.add(_ZeigeParameterCheckBox);
    _JTextAreaLabel2 = FGUI.makeJLabel("Zeilen: 0", CheckBoxAlsToggleButton);         
     sJPanel.add(_JTextAreaLabel2);
    _SJPanel = sJPanel;

        
    // Index order pairs each checkbox with its menu-item twin at 9/10 and 11/12; the three sliders
    // sit at 6 to 8.
    _CheckBoxenUndSlider = new JComponent[13];
    _CheckBoxenUndSlider[0] = _ZeigeDurchlaufzaehlerCheckBoxMenuItem;
    _CheckBoxenUndSlider[1] = _ResetFocusCheckBoxMenuItem;
    _CheckBoxenUndSlider[2] = _TextareaZeilenUmbrechenCheckBoxMenuItem;
    _CheckBoxenUndSlider[3] = _MsgLevelMitAnzeigenCheckBoxMenuItem;
    _CheckBoxenUndSlider[4] = _FProtMitUhrzeitCheckBoxMenuItem;
    _CheckBoxenUndSlider[5] = _ZeigeButtonsCheckBoxMenuItem;
    _CheckBoxenUndSlider[6] = _ZeilenTextAreaSlider;
    _CheckBoxenUndSlider[7] = _SpaltenTextAreaSlider;
    _CheckBoxenUndSlider[8] = _MsgLevelSlider;
    _CheckBoxenUndSlider[9] = _ResetOutputCheckBox;
    _CheckBoxenUndSlider[10] = _ResetOutputCheckBoxMenuItem;
    _CheckBoxenUndSlider[11] = _ZeigeParameterCheckBox;
    _CheckBoxenUndSlider[12] = _ZeigeParameterCheckBoxMenuItem;
    // Restores saved selections and slider values under anwName; it must run after all 13 array
    // entries are set, or the null slots would be passed in.
    FGUI.instance().restoreCheckBoxenUndSlider(anwName,_CheckBoxenUndSlider);
    // Applies the restored slider values to the text area; for example a saved rows value of 40
    // gives 40 rows even if FGUI.getAnzahlZeilenTextArea() returns something else.
    _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
    _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());

    // The lines from here on push the restored selections into the settings they control, because
    // the restore step itself is not shown to invoke the ActionListeners.
    changeButtons(0);
    set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
    set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
    set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
    // FProt receives both display options straight from the restored menu-item states, matching
    // what _FProtMitUhrzeitAL does on a later click.
    FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
    FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());

    String lnfNameMitFont;

    // Reads the stored look-and-feel value for this frame's class name; an empty result leaves the
    // look and feel set at the start of the constructor.
    lnfNameMitFont = Futi.instance().restoreField1Wert(anwName,"LookAndFeel");
    if (lnfNameMitFont.length() > 0) _FLookAndFeel.checkAndSetLookAndFeel(lnfNameMitFont, getContentPane());
      }
  }



/*-----------------------------------------------------------------------!!!*/
 class _EndeAL implements ActionListener
 { public void actionPerformed( ActionEvent ActionEvent )
    { saveHistorieUndEinstellungen();
      // Closes only frames whose title is exactly "TestRegDB" (case-sensitive compareTo), after
      // saving history and settings; frames with other titles stay open.
      for (int i=0;i < Frame.getFrames().length;i++)
       {
         if (Frame.getFrames()[i].getTitle().compareTo("TestRegDB") == 0) 
         Frame.getFrames()[i].dispose();
       }
      // System.exit runs only when Frame.getFrames() then reports no frames at all; otherwise the
      // process keeps running.
      if (Frame.getFrames().length == 0) System.exit( 0 );
    }
 }; 


 /**
  * Saves history and settings, then ends the whole JVM with System.exit(0), closing every window
  * of this process regardless of title.
  */
 class _EndeAllAL implements ActionListener
 { public void actionPerformed( ActionEvent ActionEvent )
    { saveHistorieUndEinstellungen();
      System.exit(0);
    }
 }; 


 /**
  * Shared by the Run menu item, toolbar button and panel button; the early return reads the state
  * of _RunButton, so a disabled Run button also blocks the menu item and the panel button.
  */
 class _RunAL implements ActionListener  
 { public void actionPerformed( ActionEvent ActionEvent ) 
    { if (!_RunButton.isEnabled())
        return;
      // Called before execRunMitSwingWorker so the button state is changed before the run starts.
      changeRunButtons(false);
      execRunMitSwingWorker();
      resetFocus();
    }
 }; 


 /**
  * Copies the full text of the output area, not only a selection, to the clipboard.
  */
 class _CopyAL implements ActionListener
 { public void actionPerformed( ActionEvent ActionEvent ) 
    { Futi.instance().copyToClipboard(_JTextArea.getText());
      resetFocus();
    }
 }; 


 /**
  * Shared by the Clear Output menu item, toolbar button and panel button; each path ends with
  * resetFocus().
  */
 class _ClearOutputAL implements ActionListener  
 { public void actionPerformed( ActionEvent ActionEvent ) 
    { clearOutput();
      resetFocus();
    }
 }; 


 /**
  * Shared by the Hilfe menu item and the toolbar help button.
  */
 class _HilfeAL implements ActionListener
 { public void actionPerformed( ActionEvent ActionEvent )   
    { callHilfe();
      resetFocus(); 
    }
 };


 /**
  * Reads the menu item's selection when the event fires; a JCheckBoxMenuItem has already toggled
  * by then, so FProt gets the new state.
  */
 class _FProtMitUhrzeitAL implements ActionListener
 { public void actionPerformed( ActionEvent ActionEvent ) 
    { FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
      resetFocus();
    }
 };

/*-----------------------------------------------------------------------!!!*/
 }

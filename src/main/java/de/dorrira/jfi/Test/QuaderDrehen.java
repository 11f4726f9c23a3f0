/*
 * Shows a Swing window in which a box built from a chosen test image is drawn and turned with
 * sliders. Each slider's change listener writes the value into its label and repaints the drawing
 * panel. The panel's paintComponent then passes the in-plane, X and Y angles and the face limit to
 * the Quader drawing call, centred on the panel. Picking an image, through the file chooser or the
 * combo box history, ends in setTestBild, which rebuilds the Quader with the current mirror flag
 * and size factor. Slider and checkbox states, the combo history and the drawing height are
 * restored in the constructor and written back by saveHistorieUndEinstellungen.
 */
package de.dorrira.jfi.Test;

import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FJTextArea;
import de.dorrira.jfi.Uti.FLookAndFeel;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.Futi;
import de.dorrira.jfi.Uti.Quader;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class QuaderDrehen extends JFrame {

	private static final long serialVersionUID = 1L;

	final String Stand = "10.1.2011";
	/**
	 * Path of the image the current Quader was built from. It is set only through setTestBild and
	 * read again when the mirror option is toggled, so that the same image can be rebuilt.
	 */
	private String TestBild;

	final FLookAndFeel _FLookAndFeel = new FLookAndFeel();
	JSlider _MsgLevelSlider = null;
	FJTextArea _JTextArea = null;

	Container        _ContentPane           = null;
	/**
	 * Built once at the end of the constructor and handed to both the restore call and the save
	 * call, so both use the same component order.
	 */
	JComponent[]     _CheckBoxenUndSlider;

	/**
	 * Created late in the constructor, after the sliders whose listeners call repaint on it. Every
	 * slider listener and setTestBild draw through this panel.
	 */
	ZeichnenPanel    zeichnen               = null;
	FJComboBox       TestBildComboBox       = null;
	JSlider          DrehenYSlider          = null;
	JLabel           DrehenXLabel           = null;
	JSlider          DrehenEbeneSlider      = null;
	JLabel           DrehenEbeneLabel       = null;
	JLabel           AnzahlDrehungenLabel   = null;
	JSlider          AnzahlDrehungenSlider  = null;
	JSlider          DrehenXSlider          = null;
	JLabel           DrehenYLabel           = null;

	/**
	 * Wenn QuaderDrehen von anderer Klasse gestartet wird.
	 */
	private String  _CallerName;
	/**
	 * When true and a caller name is set, closeCaller disposes every frame whose title equals that
	 * name.
	 */
	private boolean _CloseCaller;

	/**
	 * Passed to each new Quader when it is constructed. A change therefore shows only after the
	 * Quader is rebuilt, which SpiegelnAnDerYAchseAL and setTestBild do.
	 */
	private boolean SpiegelnAnDerYAchse;
	JCheckBoxMenuItem SpiegelnAnDerYAchseCheckBoxMenuItem = null;

	JLabel    GroesseLabel            = null;
	JSlider   GroesseSlider           = null;

	JLabel    AnzahlFlaechenLabel     = null;
	JSlider   AnzahlFlaechenSlider    = null;

	class _ClearOutputAL implements ActionListener {
		
		public void actionPerformed(final ActionEvent e) {
			clearOutput();
		}
	}
	
	/**
	 * Saves first, then disposes every frame whose title starts with "QuaderDrehen". Any other
	 * open instance of this window is closed too, not only the one whose menu was used.
	 */
	class _EndeAL implements ActionListener {
		
		public void actionPerformed(final ActionEvent e) {
			saveHistorieUndEinstellungen();

			for (int i = 0 ; i< Frame.getFrames().length  ; i++) {
				if (Frame.getFrames()[i].getTitle().startsWith("QuaderDrehen")) {
					Frame.getFrames()[i].dispose();
				}
			}
		} 
	}

	class _HilfeAL implements ActionListener {
		
		public void actionPerformed(final ActionEvent e) {
			FGUI.instance();
			FGUI.displayInfoText (getHilfeText(), "Hilfe", 
					              getContentPane(), FGUI.makeImageIcon("Logo.jpg"));
		}
	}

	/**
	 * A new look and feel can change the text area's pixel width, so the column count is scaled by
	 * old width over new width. For example, 80 columns with the width going from 800 to 1000
	 * gives 80*800/1000 = 64 columns.
	 */
	class _LookAndFeelAL  implements ActionListener {
		
		public void actionPerformed (final ActionEvent e) {
			final int BreiteTextArea_alt = _JTextArea.getWidth();    	
			_FLookAndFeel.checkAndSetLookAndFeel(e.getActionCommand(), getContentPane());
			final int BreiteTextArea_neu = _JTextArea.getWidth();           
			// A width of 0 means the area has no size yet; skipping that case avoids a division by
			// zero.
			if (BreiteTextArea_neu > 0) {
				_JTextArea.setColumns(Math.round((_JTextArea.getColumns()) * BreiteTextArea_alt / BreiteTextArea_neu));
			}
			
		}
	}

	/**
	 * Pushes the slider value, in the range 0 to 30 set in the constructor, into the shared FProt
	 * logger as its message level.
	 */
	class _MsgLevelSliderCL implements ChangeListener {
		
		@SuppressWarnings("synthetic-access")
		public void stateChanged(@SuppressWarnings("unused") final ChangeEvent e) {
			final FProt fProt = FProt.instance();
			fProt.setMsgLevel(_MsgLevelSlider.getValue());
		}
	}

	class _SpeichernAlleAL implements ActionListener {
		
		public void actionPerformed(final ActionEvent e) {
			saveHistorieUndEinstellungen();
		}
	}

	class _UeberAL implements ActionListener {
		public void actionPerformed(final ActionEvent e) {
			Futi.instance();
			FGUI.instance();
			JOptionPane.showMessageDialog
				         ( 
					              getContentPane()
					            , Futi.getClassName(this)                     +
					              System.getProperty("line.separator")     +
					              System.getProperty("line.separator")     +
					              "Entwickler: A.Beispiel" +
					              System.getProperty("line.separator"),                       
					              "Info"
								, JOptionPane.INFORMATION_MESSAGE
								, FGUI.makeImageIcon("Logo.jpg")
					     );
		}
	}

	/**
	 * The value, 1 to 4, is read on the next paint and passed as the last argument to
	 * zeichnenQuader.
	 */
	class AnzahlFlaechenSliderCL implements ChangeListener {
		
		public void stateChanged(@SuppressWarnings("unused") final ChangeEvent e) {
			AnzahlFlaechenLabel.setText(" [" + AnzahlFlaechenSlider.getValue() + "]");

			zeichnen.repaint();
		}
	}

	class DrehenEbeneSliderCL implements ChangeListener {
		
		public void stateChanged(@SuppressWarnings("unused") final ChangeEvent e) {
			DrehenEbeneLabel.setText(" [" + DrehenEbeneSlider.getValue() + "]");

			zeichnen.repaint();
		}
	}

	class DrehenXSliderCL implements ChangeListener {
		public void stateChanged(@SuppressWarnings("unused") final ChangeEvent e) {
			DrehenXLabel.setText(" [" + DrehenXSlider.getValue() + "]");

			zeichnen.repaint();
		}
	}

	class DrehenYSliderCL implements ChangeListener {
		public void stateChanged(@SuppressWarnings("unused") final ChangeEvent e) {
			DrehenYLabel.setText(" [" + DrehenYSlider.getValue() + "]");

			zeichnen.repaint();
		}
	}

	/**
	 * The slider holds a percentage, so 250 becomes the factor 2.5f. The float divisor matters:
	 * with integer division, 150/100 would give 1 instead of 1.5.
	 */
	class GroesseSliderCL implements ChangeListener {
		public void stateChanged(@SuppressWarnings("unused") final ChangeEvent e) {
			GroesseLabel.setText(" [" + GroesseSlider.getValue() + "]");

			// No Quader exists while no valid image is loaded, because setQuader sets it to null
			// on failure.
			if (zeichnen.quader != null) {
				zeichnen.quader.resize(GroesseSlider.getValue() / 100f);
			}
			zeichnen.repaint();
		}
	}

	/**
	 * Each setValue fires that slider's change listener, which updates the label and repaints, but
	 * only if the value actually changes. Size 100 means the factor 1.0. The face-limit slider is
	 * left as it is.
	 */
	class ResetAL implements ActionListener {
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e) {
			DrehenXSlider.setValue(0);
			DrehenYSlider.setValue(0);
			DrehenEbeneSlider.setValue(0);
			GroesseSlider.setValue(100);
		}
	}

	/**
	 * The mirror flag is fixed when a Quader is constructed, so toggling it rebuilds the Quader
	 * from the current image instead of only repainting.
	 */
	class SpiegelnAnDerYAchseAL implements ActionListener {
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e) {
			setSpiegelnAnDerYAchse(SpiegelnAnDerYAchseCheckBoxMenuItem.isSelected());

			zeichnen.setQuader(getTestBild());
			zeichnen.repaint();
		}
	}

	class TestBildAL implements ActionListener {
		/**
		 * One chooser per listener instance, so it keeps the last visited directory between uses.
		 */
		JFileChooser Auswahl = new JFileChooser();
		public TestBildAL() {
			Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
			Auswahl.setApproveButtonText("Auswahl Bild");
    	}
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e) {				
			if (TestBildComboBox.getSelectedIndex() >= 0) {
				// The selected combo entry is a file path; JFileChooser uses the parent directory
				// when the given file is not a directory.
				Auswahl.setCurrentDirectory(new File((String)TestBildComboBox.getSelectedItem()));
    		}

	    	if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
	    		// The chosen path goes through FDatei.checkDatei before it is added to the combo
	    		// history.
	    		TestBildComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 
    				                        'D', 'R', "Testbild", false, null), true);
	    	}
	    	
			// Reads the combo selection rather than the chooser result, so a cancelled dialog
			// reloads the currently selected image.
			if (TestBildComboBox.getSelectedIndex() >= 0) {
				setTestBild((String)TestBildComboBox.getSelectedItem());
    		}
		}
	}

	class TestBildComboBoxAL implements ActionListener {
		/**
		 * Remembers the previously handled entry, so re-fired events with the same text skip the
		 * check and add. setTestBild still runs on every event that has a selection.
		 */
		String LetzterEintrag = "";
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e) {			
			final String Eintrag = (String)TestBildComboBox.getSelectedItem() ;

			if (Eintrag != null) {
				if (Eintrag.compareTo(LetzterEintrag) != 0) {
					String Ergebnis = "";
					Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'R', "Footprint");
					// Only a non-empty check result is added to the history.
					if (Ergebnis.length() > 0) {
						TestBildComboBox.addStringItem(Ergebnis, true);
					}	
				}
				LetzterEintrag = Eintrag;
			}

			if (TestBildComboBox.getSelectedIndex() >= 0) {
				setTestBild((String)TestBildComboBox.getSelectedItem());
    		}
		}
	}

	class TestBildComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e) {
			TestBildComboBox.resetHistory();
		}
	}

	/**
	 * Drawing surface that holds the current Quader and remembers its last size to keep the size
	 * slider's maximum in step with its height.
	 */
	class ZeichnenPanel extends JPanel {
		private static final long serialVersionUID = 1L;

		@SuppressWarnings("synthetic-access")
		Quader quader = null;

		/**
		 * Both start at 0, so the first paint always updates the size slider's maximum.
		 */
		int Hoehe = 0;
		int Breite = 0;
		@SuppressWarnings("synthetic-access")
		Graphics2D g2d = null;

		public void paintComponent(final Graphics g) {
			super.paintComponent(g);

			g2d = (Graphics2D) g;

			final FProt fProt = FProt.instance();
			fProt.setMitUhrzeit(true);

			final int mitteX = this.getWidth() / 2;
			final int mitteY = this.getHeight() / 2;

			// On any size change the size maximum becomes the panel height in percent. For
			// example, a height of 400 caps size at 400%, below the initial 500. If the current
			// value lies above the new maximum, the slider model lowers it, which fires
			// GroesseSliderCL.
			if (Breite != this.getWidth() || Hoehe != this.getHeight()) {
				GroesseSlider.setMaximum(this.getHeight());

				Breite = this.getWidth();
				Hoehe = this.getHeight();
			}

			// Logged at level 1 on every paint, together with the centre and the three angles.
			fProt.prot(          "mitteX="      + mitteX 
					           + ", mitteY="    + mitteY 
					           + ", drehenEbene=" + DrehenEbeneSlider.getValue() 
					           + ", Drehen3DX=" + DrehenXSlider.getValue() 
				               + ", Drehen3DY=" + DrehenYSlider.getValue()
			         , 1);
			// Angles are the raw slider values in degrees, from -180 to 180.
			if (quader != null) {
				quader.zeichnenQuader(g2d, mitteX, mitteY, DrehenEbeneSlider.getValue(), 
						                                   DrehenXSlider.getValue(), 
						                                   DrehenYSlider.getValue(), 
						                                   AnzahlFlaechenSlider.getValue());
			}
		}

		@SuppressWarnings("synthetic-access")
		public void setQuader(final String imageName) {
			quader = new Quader(imageName, isSpiegelnAnDerYAchse());
			if (quader.isOk()) {
				// Applies the current size slider at once, so a newly loaded image matches the
				// displayed percentage.
				quader.resize(GroesseSlider.getValue() / 100f);
			} else {
				// Without six matching face images nothing can be drawn; the reasons are logged.
				FProt.instance().prot(quader.getMsg());
				quader = null;
			}
		}

		/**
		 * Clears the whole panel before painting, so nothing from an earlier rotation stays
		 * visible.
		 */
		public void update(final Graphics g) {
			g.clearRect(0, 0, this.getWidth(), this.getHeight()); 
			paintComponent(g);
		}
	}

	/**
	 * Starts the window titled "QuaderDrehen"; that title prefix is what _EndeAL uses to find the
	 * frames to dispose. The frame fills the size reported by FGUI.
	 */
	public static void main(final String[] args) {
		FGUI.instance();

		final JFrame jFrame = new QuaderDrehen();
		jFrame.setTitle("QuaderDrehen");
		jFrame.setIconImage(FGUI.makeImageIcon("LogoIcon.gif").getImage());
		jFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		jFrame.setSize(FGUI.getBildschirmBreite(), FGUI.getBildschirmHoehe());
		jFrame.setVisible(true);
	}

	/**
	 * Konstruktor.
	 */
	public QuaderDrehen() {
		// Builds the menus, the toolbar and the control panels, then puts the drawing panel above
		// the controls in a vertical split pane. Saved states are restored last, after every
		// component exists, and only then is the first Quader built.
		final Futi futi = Futi.instance();
		final FGUI fGUI = FGUI.instance();
		final FProt fProt = FProt.instance();
		try {
			UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
		} catch (@SuppressWarnings("unused") final Exception e) {
			// Standard-LookAndFeel beibehalten
		}	

		fGUI.checkHistoriePfad();

		final JMenuBar menueLeiste = new JMenuBar();  // Zeile der Menuepunkte
		
		final JMenu menueDatei = new JMenu("Datei");
		menueDatei.setMnemonic('D');
		menueLeiste.add(menueDatei);
		final JMenu menueBearbeiten = new JMenu("Bearbeiten");
		menueBearbeiten.setMnemonic('B');
		menueLeiste.add(menueBearbeiten);
		final JMenu menueAnsicht = new JMenu("Ansicht");
		menueAnsicht.setMnemonic('A');
		menueLeiste.add(menueAnsicht);
		final JMenu menueOptionen = new JMenu("Optionen");
		menueOptionen.setMnemonic('O');
		menueLeiste.add(menueOptionen);
		final JMenu menueExtras = new JMenu("Extras");
		menueExtras.setMnemonic('E');
		menueLeiste.add(menueExtras);
		final JMenu menueHilfe = new JMenu("Hilfe");
		menueHilfe.setMnemonic('H');
		menueLeiste.add(menueHilfe);

		// Icons
		final ImageIcon TestBildIcon   = FGUI.makeImageIcon("LogoIcon.gif");
		final ImageIcon EndeIcon       = FGUI.makeImageIcon("Ende.gif");
		final ImageIcon HilfeIcon      = FGUI.makeImageIcon("Hilfe.gif");
		final ImageIcon SpeichernAlleIcon = FGUI.makeImageIcon("SaveAll.gif");
		
		// ActionListeners fuer Menueleiste und ToolBar
		final ActionListener _endeAL              = new _EndeAL();
		final ActionListener _speichernAlleAL     = new _SpeichernAlleAL();
		final ActionListener _hilfeAL             = new _HilfeAL();

		// One listener instance serves both the menu item and the TestBild button, so both share
		// the same file chooser and its directory.
		final ActionListener testBildAL = new TestBildAL();
		
		menueDatei.add (FGUI.makeJMenuItem("TestBild", TestBildIcon, testBildAL));
		
		menueDatei.addSeparator();

		menueDatei.add(FGUI.makeJMenuItem("Ende", "Beenden", EndeIcon, 'B', _endeAL));

		_FLookAndFeel.setMenue (menueAnsicht, new _LookAndFeelAL());

		SpiegelnAnDerYAchseCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("SpiegelnAnDerYAchse", "Bild an der X-Achse spiegeln",
                new SpiegelnAnDerYAchseAL());
		SpiegelnAnDerYAchseCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(SpiegelnAnDerYAchseCheckBoxMenuItem);
		
		menueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen", "Einstellungen und Historien speichern"
				                                        , SpeichernAlleIcon, 'S', _speichernAlleAL));
		

		menueHilfe.add(FGUI.makeJMenuItem("Help", "Hilfe", HilfeIcon, 'H', _hilfeAL));
		
	    menueHilfe.add(FGUI.makeJMenuItem("About", "Ueber Quader drehen", null, 'U', new _UeberAL()));

	    // ToolBar
	    final JToolBar aJToolBar = new JToolBar();
		aJToolBar.setFloatable(false);

		aJToolBar.add(FGUI.makeToolBarJButton("SpeichernEinstellungen", SpeichernAlleIcon
				                                   ,"Einstellungen und Historien speichern"
				                                   ,_speichernAlleAL));

		aJToolBar.add(FGUI.makeToolBarJButton("Reset", FGUI.makeImageIcon("Refresh.gif")
                		                     ,"Slider auf 0 zurueckstellen"
				                             ,new ResetAL()));

		aJToolBar.add(FGUI.makeToolBarJButton("Ende", EndeIcon, "Beenden", _endeAL));
		aJToolBar.add(FGUI.makeToolBarJButton("Help", HilfeIcon, "Hilfe anzeigen", _hilfeAL));
		menueLeiste.add(aJToolBar);

		setJMenuBar(menueLeiste);   // Fuegt die Menueleiste zum JFrame

		_ContentPane = getContentPane();

		JPanel      allJPanel               = new JPanel();
		final FlowLayout  allJPanelLayoutManager  = (FlowLayout) allJPanel.getLayout();

		// Halves the default vertical gap in integer steps; for example 5 becomes 2.
		allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap() / 2);

		final boolean PanelsMitBorder = true;

		final JPanel n20JPanel = FGUI.makeJPanel(PanelsMitBorder);  // TestBild
		n20JPanel.add(FGUI.makeJButton("TestBild", "TestBild", testBildAL));
		// The history is keyed by the class name plus ".TestBild", and each selection runs
		// TestBildComboBoxAL.
		TestBildComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".TestBild", "", new TestBildComboBoxAL());
		n20JPanel.add(TestBildComboBox);	
		n20JPanel.add(FGUI.makeJButton("Reset", new TestBildComboBoxResetHistorieAL()));	

		allJPanel.add(n20JPanel);

		final JPanel n30JPanel = FGUI.makeJPanel(PanelsMitBorder);
		GroesseLabel            = new JLabel   ();
		// Size in percent, from 50 to 500, starting at 100. The maximum is later replaced by the
		// panel height in paintComponent.
		GroesseSlider           = FGUI.makeJSlider ("Groesse", 50, 500, 100, "Groesse in Prozent"                                               
								              , new GroesseSliderCL(), GroesseLabel, n30JPanel, PanelsMitBorder);
        allJPanel.add(n30JPanel);

        final JPanel n31Panel = FGUI.makeJPanel(PanelsMitBorder);
		AnzahlFlaechenLabel = new JLabel();
		AnzahlFlaechenSlider = FGUI.makeJSlider("AnzahlFlaechen", 1, 4, 2, "Anzahl Flaechen maximal"
				                                        , new AnzahlFlaechenSliderCL(), AnzahlFlaechenLabel, n31Panel, PanelsMitBorder);
		allJPanel.add(n31Panel);

		final JPanel n40JPanel = FGUI.makeJPanel(PanelsMitBorder);                  // Drehen -180 bis 180 Grad in der Ebene
		DrehenEbeneLabel        = new JLabel();
		DrehenEbeneSlider       = FGUI.makeJSlider("DrehenEbene", -180, 180, 0
                                           , "Drehen in der Ebene"
                                           , new DrehenEbeneSliderCL(), DrehenEbeneLabel, n40JPanel, PanelsMitBorder);
		DrehenEbeneSlider.setMajorTickSpacing(90);
		allJPanel.add(n40JPanel);


		final JPanel n50JPanel = FGUI.makeJPanel(PanelsMitBorder);                  // Drehen -180 bis 180 Grad in X-Achse
		DrehenXLabel            = new JLabel();
		DrehenXSlider           = FGUI.makeJSlider("DrehenX", -180, 180, 0, "Drehen in X-Achse", 
				                                       new DrehenXSliderCL(), 
				                                       DrehenXLabel, n50JPanel, PanelsMitBorder);
		allJPanel.add(n50JPanel);

		final JPanel n51JPanel = FGUI.makeJPanel(PanelsMitBorder);                  // Drehen -180 bis 180 Grad in Y-Achse
		DrehenYLabel            = new JLabel();
		DrehenYSlider           = FGUI.makeJSlider("DrehenY", -180, 180, 0, "Drehen in Y-Achse",
				                                       new DrehenYSliderCL(), 
				                                       DrehenYLabel, n51JPanel, PanelsMitBorder);
		allJPanel.add(n51JPanel);

		final JPanel n97JPanel = FGUI.makeJPanel(PanelsMitBorder);                  // MessageLevel
		_MsgLevelSlider = FGUI.makeJSlider("_MessageLevel", 0, 30, 0, "Message Level"
				                                   , new _MsgLevelSliderCL()
				                                   , null, n97JPanel, PanelsMitBorder);
		allJPanel.add(n97JPanel);
		
		final JPanel textJPanel = new JPanel();
		_JTextArea = new FJTextArea(10, FGUI.getAnzahlSpaltenTextArea());
		fProt.setTextArea(_JTextArea);
		_JTextArea.setEditable(false);
		final JScrollPane scrJTextArea = new JScrollPane(_JTextArea);
		scrJTextArea.setWheelScrollingEnabled(true);
		textJPanel.add(scrJTextArea);	
		allJPanel.add(textJPanel);

		zeichnen = new ZeichnenPanel();
		zeichnen.setBackground(Color.white);

		// Minimum drawing size: screen width minus 10 by a quarter of the screen height. For
		// example, a 1920x1080 screen gives 1910x270.
		final Dimension dimMinimal = new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width     - 10
				                 , Toolkit.getDefaultToolkit().getScreenSize().height /4);
		final Dimension dim = new Dimension(dimMinimal);

		// A stored height replaces the default preferred height. A stored value that is not an
		// integer makes Integer.parseInt throw a NumberFormatException here.
		if (futi.restoreField1Wert(Futi.getClassName(this), "HoeheZeichenbereich").length() > 0) {
			dim.setSize(Toolkit.getDefaultToolkit().getScreenSize().width     - 10
					             , Integer.parseInt(futi.restoreField1Wert(Futi.getClassName(this), "HoeheZeichenbereich")));
		}
		zeichnen.setPreferredSize(dim);
		zeichnen.setMinimumSize(dimMinimal);
		// The top of the split holds the drawing and the bottom holds the controls; the drawing's
		// height is what saveHistorieUndEinstellungen stores.
		JSplitPane sp = new JSplitPane(JSplitPane.VERTICAL_SPLIT, zeichnen, allJPanel);
		_ContentPane.add(sp);

		_CheckBoxenUndSlider = new JComponent[7];
		_CheckBoxenUndSlider[0] = _MsgLevelSlider;
		_CheckBoxenUndSlider[1] = SpiegelnAnDerYAchseCheckBoxMenuItem;
		_CheckBoxenUndSlider[2] = GroesseSlider;
		_CheckBoxenUndSlider[3] = AnzahlFlaechenSlider;
		_CheckBoxenUndSlider[4] = DrehenEbeneSlider;
		_CheckBoxenUndSlider[5] = DrehenXSlider;
		_CheckBoxenUndSlider[6] = DrehenYSlider;
		// Restores the saved states of all seven components under the class name; this runs only
		// after the drawing panel exists, since slider listeners repaint it.
		fGUI.restoreCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);

		// The flag field is synced from the restored menu item so that the first Quader is built
		// with the saved mirror setting and size.
		setSpiegelnAnDerYAchse(	SpiegelnAnDerYAchseCheckBoxMenuItem.isSelected());
		if (TestBildComboBox.getCurrentItem() != null) {                 // Muss nach restoreCheckBoxenUndSlider stehen
			setTestBild(TestBildComboBox.getCurrentItem());
		}
	}

	public void clearOutput() {
		_JTextArea.setText("");
	}

	/**
	 * Does nothing unless closing was requested and a non-empty caller name is set. Otherwise
	 * every frame whose title equals that name exactly is disposed.
	 */
	public void closeCaller() {
		if (!is_CloseCaller() || get_CallerName() == null || get_CallerName().length() <= 0) {
			return;
		}
		for (int i = 0 ; i< Frame.getFrames().length  ; i++) {
			if (Frame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0) {
				Frame.getFrames()[i].dispose();
			}
		}
	}

	public String get_CallerName() {
		return _CallerName;
	}

	/**
	 * Liefert den Text fuer die Hilfe (aus Klassenname.bes).
	 *
	 * @return String[]
	 */
	public String[] getHilfeText() {
		// Reads the help lines from the resource named after the simple class name,
		// "QuaderDrehen.bes".
		Futi.instance();
		return Futi.readResource(getClass().getSimpleName() + ".bes");
	}

	/**
	 * Liefert den Stand der Klasse.
	 *
	 * @return String
	 */
	public String getStand() {
		return Stand;
	}

	public String getTestBild() {
		return TestBild;
	}

	public boolean is_CloseCaller() {
		return _CloseCaller;
	}

	public boolean isSpiegelnAnDerYAchse() {
		return SpiegelnAnDerYAchse;
	}

	/**
	 * Opens a new, separate window set up the same way as in main, then closes the caller. The
	 * caller name and close flag must therefore be set on the object run is called on, not on the
	 * new window.
	 */
	public void run() {
		FGUI.instance();

		final JFrame jFrame = new QuaderDrehen();
		jFrame.setTitle("QuaderDrehen");
		jFrame.setIconImage(FGUI.makeImageIcon("LogoIcon.gif").getImage());
		jFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		jFrame.setSize(FGUI.getBildschirmBreite(), FGUI.getBildschirmHoehe());
		jFrame.setVisible(true);

		closeCaller();
	}

	/**
	 * Writes the image history, the current drawing height and the states of all seven components;
	 * the constructor reads them back.
	 */
	public void saveHistorieUndEinstellungen() {
		final FGUI fGUI = FGUI.instance();
		final Futi  futi = Futi.instance();
		TestBildComboBox.writeHistory();
		// The height is stored as a decimal string, which the constructor parses back with
		// Integer.parseInt.
		futi.saveField(Futi.getClassName(this), "HoeheZeichenbereich", ""+zeichnen.getSize().height);

		fGUI.saveCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
	}

	public void set_CallerName(final String callerName) {
		_CallerName = callerName;
	}

	public void set_CloseCaller(final boolean closeCaller) {
		_CloseCaller = closeCaller;
	}

	public void setSpiegelnAnDerYAchse(final boolean spiegelnAnDerYAchse) {
		SpiegelnAnDerYAchse = spiegelnAnDerYAchse;
	}

	/**
	 * Remembers the image path and rebuilds the Quader from it at once, then repaints so the new
	 * image shows without waiting for another event.
	 */
	public void setTestBild(final String testBild) {
		TestBild = testBild;
		zeichnen.setQuader(getTestBild());
		zeichnen.repaint();
	}

}

package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.FDir;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FJComboBoxStoreBlankLine;
import de.dorrira.jfi.Uti.FJTextArea;
import de.dorrira.jfi.Uti.FLookAndFeel;
import de.dorrira.jfi.Uti.FSystemProperties;
import de.dorrira.jfi.Uti.Futi;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/*
 * Hauptfenster des Programms FDir.
 */
@SuppressWarnings("serial")
public class FDirG extends JFrame {
	/*
	 * Declare the GUI members
	 */
	final   FLookAndFeel _FLookAndFeel       = new FLookAndFeel();    // LookAndFeel für diese Klasse
	JCheckBoxMenuItem    _ZeigeParameterCheckBoxMenuItem    = null;  // ZeigeParameter als CheckBoxMenuItem
	JCheckBoxMenuItem    _ResetOutputCheckBoxMenuItem       = null;  // ResetOutput as CheckBoxMenuItem
	JToggleButton        _ZeigeParameterCheckBox            = null;  // ZeigeParameter as Button
	long                 _SwingWorker_Start;
	boolean              _SwingWorker_Abbruch;
	JToggleButton        _ResetOutputCheckBox               = null;  // ResetOutput as Button
	JSlider              _MsgLevelSlider                    = null;  // MsgLevel als JSlider
	JLabel               _MsgLevelLabel                     = null;  // MsgLevel als JLabel
	JLabel               _JTextAreaLabel1                   = null;  // JTextAreaLabel1
	JLabel               _JTextAreaLabel2                   = null;  // JTextAreaLabel2
	JPanel               _SJPanel                           = null;  // Geteiltes Panel
	JCheckBoxMenuItem    _ZeigeButtonsCheckBoxMenuItem      = null;  // ZeigeButtons als CheckBoxMenuItem
	JCheckBoxMenuItem    _MsgLevelMitAnzeigenCheckBoxMenuItem = null;  // MsgLevel mit Anzeige
	JCheckBoxMenuItem    _ResetFocusCheckBoxMenuItem        = null;  // Fokus nach jeder Action wieder auf Anfang setzen
	JCheckBoxMenuItem    _TextareaZeilenUmbrechenCheckBoxMenuItem = null;  // Zeilenumbruch in TextArea
	JCheckBoxMenuItem    _ZeigeDurchlaufzaehlerCheckBoxMenuItem = null; // ZeigeDurchlaufzahler
	JMenuItem            _RunMenuItem                       = null;  // Run
	JMenuItem            _CancelMenuItem                    = null;  // Cancel
	JButton              _RunButton                         = null;  // Ausführen
	JButton              _CancelButton                      = null;  // Abbrechen
	JCheckBoxMenuItem    _FProtMitUhrzeitCheckBoxMenuItem   = null;  // Protokoll mit Uhrzeit
	JSlider              _ZeilenTextAreaSlider              = null;  // Zeilen in Ausgabe Textfeld
	JSlider              _SpaltenTextAreaSlider             = null;  // Spalten in Ausgabe Textfeld
	JLabel               _ZeilenTextAreaLabel               = null;  // Zeilen in Ausgabe Textfeld
	JLabel               _SpaltenTextAreaLabel              = null;  // Spalten in Ausgabe Textfeld
	FJTextArea           _JTextArea                         = null;  // Ausgabe Textfeld
	FJTextArea _JTextArea1 = null; // Ausgabe
	FJTextArea _JTextArea2 = null; // Fehlerausgaben
	Container _ContentPane = null; // Inhalt des Frame
	// Container Objekte, die im Fenster gegrayed werden müssen
	JComponent[] _CheckBoxenUndSlider;
	private boolean _ResetFocus;              // Fokus nach jeder Action wieder auf Anfang setzen
	private boolean _TextareaZeilenUmbrechen; // Zeilenumbruch in TextArea
	private boolean _ZeigeDurchlaufzaehler;
	private boolean _CloseCaller;
	private String  _CallerName;
	
    /**
     * Starts at 0 for each new window.
     */
    private int _Anzahl_Runs = 0;

    /*
     * Declare the Anwendungsdaten members
     */
    FJComboBox VerzeichnisComboBox  = null;
    FJComboBox FunktionComboBox     = null;
    JCheckBoxMenuItem NurTestCheckBoxMenuItem = null;
    JToggleButton NurTestCheckBox   = null;
    FJComboBoxStoreBlankLine AusgabedateiComboBox  = null;
    FJComboBox CharsetAusgabeDateiComboBox = null;
    FJComboBoxStoreBlankLine DateiListeComboBox	= null;
    JCheckBoxMenuItem AusgabeNurInDateiCheckBoxMenuItem = null;
    JToggleButton AusgabeNurInDateiCheckBox = null;
    JCheckBoxMenuItem AusgabeInTabelleCheckBoxMenuItem = null;
    JToggleButton AusgabeInTabelleCheckBox = null;
    FJComboBox DBNameComboBox       = null;
    FJComboBoxStoreBlankLine TabelleComboBox		   = null;
    FJComboBoxStoreBlankLine KopierVerzeichnisComboBox = null;
    JCheckBoxMenuItem LeereDateienCheckBoxMenuItem	= null;
    JToggleButton LeereDateienCheckBox = null;
    JCheckBoxMenuItem BeimKopierenNichtUeberschriebenCheckBoxMenuItem	= null;
    JToggleButton BeimKopierenNichtUeberschriebenCheckBox = null;
    JCheckBoxMenuItem NurDirectoriesCheckBoxMenuItem = null;
    JToggleButton NurDirectoriesCheckBox = null;
    JCheckBoxMenuItem NurBilderCheckBoxMenuItem = null;
    JToggleButton NurBilderCheckBox = null;
    JCheckBoxMenuItem NurVideosCheckBoxMenuItem = null;
    JToggleButton NurVideosCheckBox = null;
    JCheckBoxMenuItem EndSummeCheckBoxMenuItem		   = null;
    JToggleButton EndSummeCheckBox = null;
    FJComboBoxStoreBlankLine AuswahlDateiComboBox      = null;
    JCheckBoxMenuItem AuswahlDatExcludeCheckBoxMenuItem= null;
    JToggleButton AuswahlDatExcludeCheckBox = null;
    FJComboBoxStoreBlankLine AuswahlVerzeichnisComboBox = null;
    JCheckBoxMenuItem AuswahlVerzExcludeCheckBoxMenuItem= null;
    JToggleButton AuswahlVerzExcludeCheckBox = null;
    FJComboBoxStoreBlankLine StichtagAlsDatumComboBox = null;
    FJComboBoxStoreBlankLine StichtagUhrzeitZumDatumComboBox = null;
    FJComboBox StichtagInTagenComboBox = null;
    JCheckBoxMenuItem StichtagVergleichAelterCheckBoxMenuItem = null;
    JToggleButton StichtagVergleichAelterCheckBox = null;
    FJComboBox GroesseComboBox			= null;
    FJComboBox AnzahlDateienInVerzeichnisComboBox = null;
    FJComboBox HardLinkCountComboBox  	= null;
    JSlider TiefeSlider                 = null;
    JLabel TiefeLabel                   = null;
    FJComboBox FormatComboBox			= null;
    FJComboBox MusterFormatComboBox 	= null;
    FJComboBox AuswahlDatumZeitFormatComboBox = null;
    JCheckBoxMenuItem HeaderBeiFormatCheckBoxMenuItem	= null;
    JToggleButton HeaderBeiFormatCheckBox = null;
    // Items für Rename
    FJComboBoxStoreBlankLine RenameNameComboBox       = null;
    FJComboBoxStoreBlankLine RenameTrennzeichenComboBox = null;
    JSlider RenameLaengeNummerSlider = null;
    JLabel RenameLaengeNummerLabel = null;
    FJComboBox RenameStartComboBox = null;
    JSlider RenameAnzahlDurchlaeufeSlider = null;
    JLabel RenameAnzahlDurchlaeufeLabel = null;
	// Daten der obigen Items
    FDir fDir = new FDir();           // Anwendungsdaten

    /*
	 * Start-Methode des Programms
	 */
	public static void main(String[] args) {
		JFrame jfSWE_frame = new FDirG();
		jfSWE_frame.setTitle("FDir");
		
		// Only an exact "Mac OS X" match takes the Dock path; any other name, including other
		// macOS spellings, sets the window icon instead.
		if ( FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") == 0) {
        	
			// Logo im Dock anzeigen
			try {
				// Loads the Apple class by reflection first so that a missing class throws inside
				// the try and leads to the catch instead of stopping the start-up.
				Class.forName("com.apple.eawt.Application").newInstance();
				Application application = Application.getApplication();
				application.setDockIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
			} catch(Exception e) {
				// ohne Dock-Logo weitermachen
			}
        } else {
        	jfSWE_frame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
        }
		// DISPOSE_ON_CLOSE closes only this frame, so the program ends only when no other window
		// or non-daemon thread is left.
		jfSWE_frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// Position and size are looked up by the class name, so they must be set before setVisible
		// to avoid a visible jump after the window opens.
		FGUI.setOrtGroesse( jfSWE_frame, Futi.getClassName(jfSWE_frame) ); // Ort und Größe des Fenster setzen
		jfSWE_frame.setVisible(true);
	} // main

	/*
	 * Klasse für: Alter Stichtag?
	 */
	class StichtagVergleichAelterAL implements ActionListener {
		/**
		 * Each checkbox option exists twice, as a menu item and as a toggle button; this listener
		 * copies the state of whichever was used to the other one so both stay equal.
		 */
		public void actionPerformed(ActionEvent e) {
			// jemand hat das Menüelement JCheckBoxMenuItem benutzt
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
				// The source is told apart by the prefix of its toString text, so a subclass or
				// another component type matches neither branch and nothing is synced.
				StichtagVergleichAelterCheckBox.setSelected(StichtagVergleichAelterCheckBoxMenuItem.isSelected());
			}
			// oder jemand hat das Button benutzt
			if ( (e.getSource().toString().startsWith("javax.swing.JCheckBox["))
			  || (e.getSource().toString().startsWith("javax.swing.JToggleButton["))
			   ) {
				// JCheckBox is a subclass of JToggleButton, so both prefixes are accepted for the
				// button side.
				StichtagVergleichAelterCheckBoxMenuItem.setSelected(StichtagVergleichAelterCheckBox.isSelected());
			}
			resetFocus();
		}
	}

	/*
	 * Klasse für: Nur Verzeichnisse?
	 */
	class NurDirectoriesAL implements ActionListener {
		/**
		 * Same mirroring of menu item and button as for the Stichtag option.
		 */
		public void actionPerformed(ActionEvent e) {
			// jemand hat das Menüelement JCheckBoxMenuItem benutzt
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
				NurDirectoriesCheckBox.setSelected(NurDirectoriesCheckBoxMenuItem.isSelected());
			}
			// oder jemand hat das Button benutzt
			if ( (e.getSource().toString().startsWith("javax.swing.JCheckBox["))
			  || (e.getSource().toString().startsWith("javax.swing.JToggleButton["))
			   ) {
				NurDirectoriesCheckBoxMenuItem.setSelected(NurDirectoriesCheckBox.isSelected());
			}
			resetFocus();
		}
	}

	/*
	 * Klasse für: Nur Bilder?
	 */
	class NurBilderAL implements ActionListener {
		/**
		 * Same mirroring of menu item and button as for the Stichtag option.
		 */
		public void actionPerformed(ActionEvent e) {
			// jemand hat das Menüelement JCheckBoxMenuItem benutzt
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
				NurBilderCheckBox.setSelected(NurBilderCheckBoxMenuItem.isSelected());
			}
			// oder jemand hat das Button benutzt
			if ( (e.getSource().toString().startsWith("javax.swing.JCheckBox["))
			  || (e.getSource().toString().startsWith("javax.swing.JToggleButton["))
			   ) {
				NurBilderCheckBoxMenuItem.setSelected(NurBilderCheckBox.isSelected());
			}
			resetFocus();
		}
	}

	/*
	 * Klasse für: Nur Videos?
	 */
	class NurVideosAL implements ActionListener {
		/**
		 * Same mirroring of menu item and button as for the Stichtag option.
		 */
		public void actionPerformed(ActionEvent e) {
			// jemand hat das Menüelement JCheckBoxMenuItem benutzt
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
				NurVideosCheckBox.setSelected(NurVideosCheckBoxMenuItem.isSelected());
			}
			// oder jemand hat das Button benutzt
			if ( (e.getSource().toString().startsWith("javax.swing.JCheckBox["))
			  || (e.getSource().toString().startsWith("javax.swing.JToggleButton["))
			   ) {
				NurVideosCheckBoxMenuItem.setSelected(NurVideosCheckBox.isSelected());
			}
			resetFocus();
		}
	}

	/*
	 * Klasse für: Nur Testausgabe?
	 */
	class NurTestAL implements ActionListener {
		/**
		 * Same mirroring of menu item and button as for the Stichtag option.
		 */
		public void actionPerformed(ActionEvent e) {
			// jemand hat das Menüelement JCheckBoxMenuItem benutzt
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
				NurTestCheckBox.setSelected(NurTestCheckBoxMenuItem.isSelected());
			}
			// oder jemand hat das Button benutzt
			if ( (e.getSource().toString().startsWith("javax.swing.JCheckBox["))
			  || (e.getSource().toString().startsWith("javax.swing.JToggleButton["))
			   ) {
				NurTestCheckBoxMenuItem.setSelected(NurTestCheckBox.isSelected());
			}
			resetFocus();
		}
	}

	/*
	 * Klasse für: MusterFormat-ComboBox
	 */
	class MusterFormatComboBoxAL implements ActionListener {
		/**
		 * The selected text goes into fDir first and the value read back from fDir is then stored
		 * in the history, so the list holds what fDir accepted, not the raw input.
		 */
		public void actionPerformed(ActionEvent e) {
			fDir.setMusterFormat((String) MusterFormatComboBox.getSelectedItem());
			// Appending "" turns a null from the getter into the text "null" instead of passing
			// null on.
			MusterFormatComboBox.addStringItem(fDir.getMusterFormat()+"", false);
			resetFocus();
		}
	}

	/*
	 * Klasse für: VerzeichnisComboBox
	 */
	class VerzeichnisComboBoxAL implements ActionListener {
		/**
		 * Starts empty, so the first non-null selection is always checked.
		 */
		String LetzterEintrag = "";  // Field merkt sich den letzten Eintrag, damit dieser nicht nochmal geprüft wird, falls nur die Liste gewählt wurde.
		public void actionPerformed(ActionEvent e) {
			// resetFocus runs both before and after the check, so the focus is reset even while
			// checkDatei is working.
			resetFocus();
			String Eintrag = (String) VerzeichnisComboBox.getSelectedItem();
			String Ergebnis = "";
			// getSelectedItem returns null when nothing is selected; then neither the check runs
			// nor LetzterEintrag changes.
			if (Eintrag != null) {
				// Choosing the same entry again from the list fires the listener again; comparing
				// with the last entry skips the repeated check of the directory.
				if (Eintrag.compareTo(LetzterEintrag) != 0) {
					// Eintrag prüfen
					Ergebnis = FDatei.checkDatei(Eintrag, 'V', 'R', "Verzeichnis");
					// Nur wenn etwas zu speichern ist, wird das Feld verändert.
					if (Ergebnis.length() > 0) {
						// An empty result from checkDatei means nothing is stored, so the list
						// keeps only entries that passed the check.
						VerzeichnisComboBox.addStringItem(Ergebnis, true);
					}
				}
				// Stored even when the check failed, so the same failing text is not checked again
				// until another entry was chosen.
				LetzterEintrag = Eintrag;
			}
			resetFocus();
		}
	}

	/*
	 * Klasse für: VerzeichnisResetHistorieComboBox
	 */
	class VerzeichnisComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Clears only the stored history of this combo box; fDir is not touched here.
			VerzeichnisComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Opens a directory chooser and passes the chosen directory through the same check as typed
	 * entries before adding it to VerzeichnisComboBox.
	 */
	class VerzeichnisAL implements ActionListener {

		/**
		 * One chooser per listener, so it keeps its last directory between calls.
		 */
		JFileChooser Auswahl = new JFileChooser();

		public VerzeichnisAL() {
			super();
			Auswahl.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			Auswahl.setApproveButtonText("Auswahl Verzeichnis");
		}

		public void actionPerformed(ActionEvent e) {
			// Starts the dialog in the directory chosen in the combo box; with index -1 the
			// chooser keeps its previous directory.
			if (VerzeichnisComboBox.getSelectedIndex() >= 0) {
				Auswahl.setCurrentDirectory(new File((String) VerzeichnisComboBox.getSelectedItem()));
			}
			// Only APPROVE_OPTION takes a selection; cancelling or closing the dialog leaves the
			// list unchanged.
			if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
				// gewähltes Verzeichnis prüfen und in die Liste übernehmen
				VerzeichnisComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'V', 'R', "Verzeichnis", false, null), true);
			}
		}

	}

	/*
	 * Klasse für: StichtagAlsDatumComboBox
	 */
	class StichtagAlsDatumComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Same pattern as MusterFormat: set in fDir, then store the value read back from fDir.
			fDir.setStichtagAlsDatum((String) StichtagAlsDatumComboBox.getSelectedItem());
			StichtagAlsDatumComboBox.addStringItem(fDir.getStichtagAlsDatum()+"", false);
			resetFocus();
		}
	}

	/*
	 * Klasse für: StichtagAlsDatumResetHistorieComboBox
	 */
	class StichtagAlsDatumComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			StichtagAlsDatumComboBox.resetHistory();
			resetFocus();
		}
	}

	/*
	 * Klasse für: StichtagInTagenComboBox
	 */
	class StichtagInTagenComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Same pattern as MusterFormat: set in fDir, then store the value read back from fDir.
			fDir.setStichtagInTagen((String) StichtagInTagenComboBox.getSelectedItem());
			StichtagInTagenComboBox.addStringItem(fDir.getStichtagInTagen()+"", false);
			resetFocus();
		}
	}

	/*
	 * Klasse für: StichtagInTagenResetHistorieComboBox
	 */
	class StichtagInTagenComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			StichtagInTagenComboBox.resetHistory();
			resetFocus();
		}
	}

	/*
	 * Klasse für: StichtagUhrzeitZumDatumComboBox
	 */
	class StichtagUhrzeitZumDatumComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Same pattern as MusterFormat: set in fDir, then store the value read back from fDir.
			fDir.setStichtagUhrzeitZumDatum((String) StichtagUhrzeitZumDatumComboBox.getSelectedItem());
			StichtagUhrzeitZumDatumComboBox.addStringItem(fDir.getStichtagUhrzeitZumDatum()+"", false);
			resetFocus();
		}
	}

	/*
	 * Klasse für: StichtagUhrzeitZumDatumResetHistorieComboBox
	 */
	class StichtagUhrzeitZumDatumComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			StichtagUhrzeitZumDatumComboBox.resetHistory();
			resetFocus();
		}
	}

	/*
	 * Klasse für: TabelleComboBox
	 */
	class TabelleComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Same pattern as MusterFormat: set in fDir, then store the value read back from fDir.
			fDir.setTabelle((String) TabelleComboBox.getSelectedItem());
			TabelleComboBox.addStringItem(fDir.getTabelle()+"", false);
			resetFocus();
		}
	}

	/*
	 * Klasse für: TabelleResetHistorieComboBox
	 */
	class TabelleComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			TabelleComboBox.resetHistory();
			resetFocus();
		}
	}

	/*
	 * Klasse für: TiefeSlider
	 */
	class TiefeSliderCL implements ChangeListener {
		public void stateChanged(ChangeEvent e) {
			// Only the label follows the slider; the value itself is read from the slider
			// elsewhere. Example: value 3 shows " [3]".
			TiefeLabel.setText(" [" + TiefeSlider.getValue() + "]");
			resetFocus();
		}
	}

	/*
	 * Klasse für: MusterFormatButton
	 */
	class MusterFormatButtonAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
    		// The help text is joined with the system line separator so each pattern shows on its
    		// own line on every platform.
    		JOptionPane.showMessageDialog(getContentPane(),
									      "K=keine Aenderung des Formates"
									    + System.getProperty("line.separator")
									    + "S=Standard=:S:T:g:T:V/:F"
									    + System.getProperty("line.separator")
									    + "T=Pfad und Datei getrennt: :SZ:T:g:T:V:T:F"
									    + System.getProperty("line.separator")
									    + "D=Datei mit Pfad=:V/:F"
									    + System.getProperty("line.separator")
									    + "E=Exif Standard-tags=:S:T:G:T:V/:F:T:XB:T:XS:T:XW:T:XH"
									    + System.getProperty("line.separator")
									    + "B=Exif-Bildbeschreibung=:S:T:G:T:V/:F:T:XB"
									    + System.getProperty("line.separator")
									    + "F=Exif alles=:S:T:G:T:V/:F:T:XB:T:XS:T:XK:N:XA",
									    "Info zu: Musterformate",
									    JOptionPane.INFORMATION_MESSAGE);
			resetFocus();
		}
	}

	/*
	 * Klasse für: RenameNameComboBox
	 */
	class RenameNameComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Same pattern as MusterFormat: set in fDir, then store the value read back from fDir.
			fDir.setRenameName((String) RenameNameComboBox.getSelectedItem());
			RenameNameComboBox.addStringItem(fDir.getRenameName()+"", false);
			resetFocus();
		}
	}

	/*
	 * Klasse für: RenameNameResetHistorieComboBox
	 */
	class RenameNameComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			RenameNameComboBox.resetHistory();
			resetFocus();
		}
	}

	/*
	 * Klasse für: RenameTrennzeichenComboBox
	 */
	class RenameTrennzeichenComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Same pattern as MusterFormat: set in fDir, then store the value read back from fDir.
			fDir.setRenameTrennzeichen((String) RenameTrennzeichenComboBox.getSelectedItem());
			RenameTrennzeichenComboBox.addStringItem(fDir.getRenameTrennzeichen()+"", false);
			resetFocus();
		}
	}

	/*
	 * Klasse für: RenameTrennzeichenResetHistorieComboBox
	 */
	class RenameTrennzeichenComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			RenameTrennzeichenComboBox.resetHistory();
			resetFocus();
		}
	}

	/*
	 * Klasse für: RenameStartComboBox
	 */
	class RenameStartComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Same pattern as MusterFormat: set in fDir, then store the value read back from fDir.
			fDir.setRenameStart((String) RenameStartComboBox.getSelectedItem());
			RenameStartComboBox.addStringItem(fDir.getRenameStart()+"", false);
			resetFocus();
		}
	}

	/*
	 * Klasse für: RenameStartResetHistorieComboBox
	 */
	class RenameStartComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			RenameStartComboBox.resetHistory();
			resetFocus();
		}
	}

	/*
	 * Klasse für: RenameLaengeNummerSlider
	 */
	class RenameLaengeNummerSliderCL implements ChangeListener {
		public void stateChanged(ChangeEvent e) {
			// Label mirrors the slider value, e.g. 4 shows " [4]".
			RenameLaengeNummerLabel.setText(" [" + RenameLaengeNummerSlider.getValue() + "]");
			resetFocus();
		}
	}

	/*
	 * Klasse für: RenameAnzahlDurchlaeufeSlider
	 */
	class RenameAnzahlDurchlaeufeSliderCL implements ChangeListener {
		public void stateChanged(ChangeEvent e) {
			// Label mirrors the slider value, e.g. 2 shows " [2]".
			RenameAnzahlDurchlaeufeLabel.setText(" [" + RenameAnzahlDurchlaeufeSlider.getValue() + "]");
			resetFocus();
		}
	}

} // FDirG

package de.dorrira.jfi.GUI;

import de.dorrira.jfi.GPS;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FJTextArea;
import de.dorrira.jfi.Uti.FLookAndFeel;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.Futi;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * <h1>grafische Oberflaeche fuer GPS</h1>
 *
 *
 *
 * <p>
 * Diese Klasse ist das Hauptfenster der GUI <br/>
 * <p>
 */

public class GPSG extends JFrame {
	/************************************************************** 
	 * Klassenvariablen 
	 **************************************************************  
	 */
	final FLookAndFeel _FLookAndFeel = new FLookAndFeel ();
	
	/**
	 * Each setting that has both a menu item and a toggle button is kept as a pair, and the
	 * listeners below copy the selection from whichever one was clicked to the other.
	 */
	JCheckBoxMenuItem      _ZeigeParameterCheckBoxMenuItem = null;
	JCheckBoxMenuItem      _ResetOutputCheckBoxMenuItem    = null;
	JToggleButton          _ZeigeParameterCheckBox         = null;
	JToggleButton          _ResetOutputCheckBox            = null;
	JSlider                _MsgLevelSlider                 = null;
	JLabel                 _MsgLevelLabel                  = null;
	JLabel                 _JTextAreaLabel1                = null;
	JLabel                 _JTextAreaLabel2                = null;
	JCheckBoxMenuItem      _MsgLevelMitAnzeigenCheckBoxMenuItem = null;
	JCheckBoxMenuItem      _ResetFocusCheckBoxMenuItem     = null;
	JCheckBoxMenuItem      _TextareaZeilenUmbrechenCheckBoxMenuItem = null;
	JCheckBoxMenuItem      _ZeigeDurchlaufzaehlerCheckBoxMenuItem   = null;
	JCheckBoxMenuItem      _FProtMitUhrzeitCheckBoxMenuItem         = null;
	JSlider                _ZeilenTextAreaSlider           = null;
	
	JSlider                _SpaltenTextAreaSlider          = null;
	JLabel                 _ZeilenTextAreaLabel            = null;
	JLabel                 _SpaltenTextAreaLabel           = null;
	FJTextArea             _JTextArea                      = null;
	FJTextArea             _JTextArea1                     = null;
	FJTextArea             _JTextArea2                     = null;
	
	FJComboBox             AusgabedateiComboBox            = null;
	JCheckBoxMenuItem      AllePauseCheckBoxMenuItem       = null;
	
	JToggleButton          AllePauseCheckBox               = null;
	GPS                    gPS                             = new GPS();
	
	/************************************************************** 
	 * innere Klassen 
	 **************************************************************  
	 */
	/** actionListener fuer den Menupunkt Datei-Kopiere die Ausgabe */
	class _CopyAL implements ActionListener {
		@Override
        public void actionPerformed (ActionEvent e) {
			Futi.instance().copyToClipboard(_JTextArea.getText ());
			resetFocus();
		} // public void actionPerformed
	}
	/** actionListener fuer den Menupunkt Datei-Ende */
	class _EndeAL implements ActionListener {
		@Override
		public void actionPerformed (ActionEvent e) {
			// The history and settings are saved before any frame is disposed, so they are written
			// even if the program then exits.
			saveHistorieUndEinstellungen();
			
			// alle Frames mit dem Titel "GPS" schliessen
			for (int indexFrame = 0; indexFrame < getFrames().length; indexFrame++) {
			    // Only frames titled exactly "GPS" are disposed. getFrames() is called again on
			    // every pass, so the loop bound follows the current array.
			    if ( (getFrames()[indexFrame]).getTitle().compareTo("GPS")==0 ) (getFrames()[indexFrame]).dispose();
			}
			
			// wenn keine Frames mehr vorhanden sind, dann Programm beenden
			if (getFrames().length == 0) System.exit(0);
		} // public void actionPerformed
	}
	/** actionListener fuer den Menupunkt Datei-Beende Alle */
	class _EndeAllAL implements ActionListener {
		@Override
		public void actionPerformed (ActionEvent e) {
			saveHistorieUndEinstellungen();
			// Saving must come first, because System.exit does not return.
			System.exit(0);
		} // public void actionPerformed
	}
	/** actionListener fuer Menupunkt Einstellungen-FProtMitUhrzeit */
	class _FProtMitUhrzeitAL implements ActionListener {
		@Override
		public void actionPerformed (ActionEvent e) {
			// The timestamp option takes effect in FProt immediately and does not wait for a save.
			FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
			resetFocus();
		} // public void actionPerformed
	}
	/** actionListener fuer den Menupunkt Hilfe-Hilfe */
	class _HilfeAL implements ActionListener {
		@Override
		public void actionPerformed (ActionEvent e) {
			callHilfe();
			resetFocus();
		} // public void actionPerformed
	}
	/** actionListener fuer den Menupunkt - LookAndFeel */
	class _LookAndFeelAL implements ActionListener {
		public void actionPerformed (ActionEvent e) {
			// wenn ein falsches Look and Feel gewaehlt wurde, wird hier die Meldung ausgegeben
			_FLookAndFeel.checkAndSetLookAndFeel(e.getActionCommand(), getContentPane());
			
			// Breite der TextArea neu berechnen
			int BreiteTextArea_alt = _JTextArea.getWidth();
			int BreiteTextArea_neu = _JTextArea.getWidth();
			// This guard avoids dividing by zero while the text area has no width yet, for example
			// before it has been laid out. The column count is scaled by old width / new width.
			// For example, 80 columns with widths 600 and 400 gives 80*600/400 = 120. The product
			// is formed in int arithmetic before the division.
			if (BreiteTextArea_neu > 0) {
				_JTextArea.setColumns(Math.round( _JTextArea.getColumns ()*BreiteTextArea_alt/BreiteTextArea_neu ));
				// The second and third text areas are optional, so they are only scaled when they
				// exist.
				if (_JTextArea1!=null) {
					_JTextArea1.setColumns(Math.round( _JTextArea1.getColumns()*BreiteTextArea_alt/BreiteTextArea_neu ));
				}
				if (_JTextArea2!=null) {
					_JTextArea2.setColumns(Math.round( _JTextArea2.getColumns()*BreiteTextArea_alt/BreiteTextArea_neu ));
				}
			}
			resetFocus();
		} // actionPerformed
	}// LookAndFeelAL
	/** actionListener fuer Menupunkt Einstellungen-MsgLevelAktuelleFPRotMitAusgeben */
	class _MsgLevelMitAnzeigenAL implements ActionListener {
		@Override
		public void actionPerformed (ActionEvent e) {
			FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
			resetFocus();
		} // public void actionPerformed
	}
	/** changeListener fuer Slider MsgLevel */
	class _MsgLevelSliderCL implements ChangeListener {
		@Override
		public void stateChanged (ChangeEvent e) {
			FProt.instance().setMsgLevel (_MsgLevelSlider.getValue ());
			// The protocol level is set before the label is updated, so the label shows the level
			// that is now in force, for example " [3]".
			_MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue () + "]");
			resetFocus();
		} // public void stateChanged
	}// _MsgLevelSliderCL
	/** actionListener fuer Menupunkt Einstellungen-Focus auf den Abbruch-Knopf */
	class _ResetFocusAL implements ActionListener {
		@Override
		public void actionPerformed (ActionEvent e) {
			// The setting is stored before resetFocus runs, so this call already follows the new
			// choice.
			set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
			resetFocus();
		} // public void actionPerformed
	}
	
	/** actionListener fuer Menupunkt Einstellungen-ResetOutput */
	class _ResetOutputAL implements ActionListener {
		@Override
		public void actionPerformed (ActionEvent e) {
			String toString = e.getSource ().toString ();
			String Name = "";
			try {
			    // The component's name is cut out of its toString text, between the first "[" and
			    // the first ",". For example,
			    // "javax.swing.JCheckBoxMenuItem[_ResetOutputCheckBoxMenuItem,0,0,...]" gives
			    // "_ResetOutputCheckBoxMenuItem". If either character is missing, substring
			    // throws, Name stays "", and neither control is changed.
			    Name = toString.substring(toString.indexOf("[")+1,toString.indexOf(","));
			} catch (Exception ex) {
			    // keine Message hier
			}
			// This only matches if the components were given these exact names with setName.
			// Otherwise the pair is not synchronised.
			if (Name.compareTo("_ResetOutputCheckBoxMenuItem")==0) _ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());
			if (Name.compareTo("_ResetOutputCheckBox")==0)         _ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());
			resetFocus();
		} // public void actionPerformed
	}
	
	/** actionListener fuer den Menupunkt Datei-Ausfuehren */
	class _RunAL implements ActionListener {
		public void actionPerformed (ActionEvent e) {
			// The run buttons are disabled before the worker starts, so a second click cannot
			// start another run while one is still going.
			if (!_RunButton.isEnabled())
				return;
			changeRunButtons(false); // Knopf deaktivieren
			execRunMitSwingWorker (); // Aktion ausfuehren
			resetFocus();
		} // actionPerformed
	}// class _RunAL
	
	/** changeListener fuer Spalten TextArea */
	class _SpaltenTextAreaSliderCL implements ChangeListener {
		@Override
		public void stateChanged (ChangeEvent e) {
			_SpaltenTextAreaLabel.setText(" [" + _SpaltenTextAreaSlider.getValue() + "]" );
			// The slider value is used directly as the column count, and the label shows it in
			// brackets, for example " [80]".
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			resetFocus();
		} // public void stateChanged
	}// _SpaltenTextAreaSliderCL

	/** actionListener fuer den Menupunkt Datei-Speichern Alle */
	class _SpeichernAlleAL implements ActionListener {
		@Override
		public void actionPerformed (ActionEvent e) {
			saveHistorieUndEinstellungen ();
			resetFocus();
		} // public void actionPerformed
	}

    /** caretListener fuer die Ausgabe */
    class _TextAreaCL implements CaretListener {
        @Override
        public void caretUpdate (CaretEvent arg0) {
            String Text = "Zeilen:";
            // The label lists the line counts of the optional areas first, each followed by a
            // comma, and the main area last. For example, with both optional areas present it
            // reads "Zeilen:12,5,40".
            if (_JTextArea1!=null) Text = Text + _JTextArea1.getLineCountExact()+",";
            if (_JTextArea2!=null) Text = Text + _JTextArea2.getLineCountExact()+",";
            _JTextAreaLabel1.setText(Text + _JTextArea.getLineCountExact());
            _JTextAreaLabel2.setText(Text + _JTextArea.getLineCountExact());
            resetFocus();
        } // public void caretUpdate
    }

	/** actionListener fuer Menupunkt Einstellungen-TextAreaZeilenUmbrechen */
	class _TextareaZeilenUmbrechenAL implements ActionListener {
		@Override
		public void actionPerformed (ActionEvent e) {
			set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
			// The flag is stored first and then read back, so the text area uses the same value
			// that is saved as the setting.
			_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
			resetFocus();
		} // public void actionPerformed
	}
	
	/** actionListener fuer den Menupunkt Datei-Ueber */
	class _UeberAL implements ActionListener {
		@Override
		public void actionPerformed (ActionEvent e) {
			JOptionPane.showMessageDialog (getContentPane(), 
					Futi.getClassName(this) + System.getProperty("line.separator") + 
					"generiert am: " + "28.02.2022,15.52.35" +   System.getProperty("line.separator") +  
					"grafische Oberflaeche fuer" + System.getProperty("line.separator") + 
					Futi.getClassName(gPS)       + System.getProperty("line.separator") +  
					"VersionStand vom: "+ gPS.getStand() + System.getProperty("line.separator")  + 
					"Entwickler: A.Beispiel"     + System.getProperty("line.separator"),
					"Info", 
					JOptionPane.INFORMATION_MESSAGE, 
					FGUI.makeImageIcon("Logo.jpg"));
			resetFocus();
		} // public void actionPerformed
	}// class _UeberAL

	/** actionListener fuer Menupunkt Einstellung-Zeige Anzahl Zeilen =2 */
	class _ZeigeButtonsAL implements ActionListener {
		@Override
		public void actionPerformed (ActionEvent e) {
			changeButtons (2);
			resetFocus();
		} // public void actionPerformed
	}
		
	/** actionListener fuer Menupunkt Einstellungen-ZeigeDurchlaufzaehler */
	class _ZeigeDurchlaufzaehlerAL implements ActionListener {
		@Override
		public void actionPerformed (ActionEvent e) {
			set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
			resetFocus();
		} // public void actionPerformed
	}
	
	/** actionListener fuer Menupunkt Einstellungen-Parameter */
	class _ZeigeParameterAL implements ActionListener {
		@Override
		public void actionPerformed (ActionEvent e) {
			String toString = e.getSource().toString ();
			String Name = "";
			try {
			    // The name is parsed the same way as in _ResetOutputAL. When parsing fails, Name
			    // stays "" and both controls keep their own states.
			    Name = toString.substring(toString.indexOf("[")+1,toString.indexOf(","));
		    } catch (Exception ex) {
		        // keine Message hier
		    }
			if (Name.compareTo("_ZeigeParameterCheckBoxMenuItem")==0) _ZeigeParameterCheckBox.setSelected(_ZeigeParameterCheckBoxMenuItem.isSelected());
			if (Name.compareTo("_ZeigeParameterCheckBox")==0)         _ZeigeParameterCheckBoxMenuItem.setSelected(_ZeigeParameterCheckBox.isSelected());
			resetFocus();
		} // public void actionPerformed
	}
	
	/** changeListener fuer Zeilen TextArea */
	class _ZeilenTextAreaSliderCL implements ChangeListener {
		@Override
		public void stateChanged (ChangeEvent e) {
			_ZeilenTextAreaLabel.setText(" [" + _ZeilenTextAreaSlider.getValue() + "]" );
			// The slider value is used directly as the row count.
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			resetFocus();
		} // public void stateChanged
	}// _ZeilenTextAreaSliderCL
	
	/** actionListener fuer den Menupunkt und Knopf Parameter AllePause */
	class AllePauseAL implements ActionListener {
		@Override
		public void actionPerformed (ActionEvent e) {
			// Here the source is recognised by its class prefix, not by its name.
			// "javax.swing.JCheckBoxMenuItem[" does not start with "javax.swing.JCheckBox[",
			// because the character after "JCheckBox" differs, so the two tests never match the
			// same source.
			if (e.getSource().toString ().startsWith("javax.swing.JCheckBoxMenuItem[")) AllePauseCheckBox.setSelected(AllePauseCheckBoxMenuItem.isSelected());
			if (e.getSource().toString ().startsWith("javax.swing.JCheckBox["        ) || 
				e.getSource().toString ().startsWith("javax.swing.JToggleButton[")) AllePauseCheckBoxMenuItem.setSelected(AllePauseCheckBox.isSelected());
			resetFocus();
		} // public void actionPerformed
	}// AllePauseAL
	
	/** actionListener fuer den Menupunkt und Knopf Parameter Ausgabedatei */
	class AusgabedateiAL implements ActionListener {
		JFileChooser Auswahl = new JFileChooser ();
		
		/**
		 * The chooser is built once per listener and reused, so it stays on the last directory
		 * between calls. Only files can be selected.
		 */
		public AusgabedateiAL() {
			Auswahl.setFileSelectionMode (JFileChooser.FILES_ONLY);
			Auswahl.setApproveButtonText ("Auswahl Ausgabedatei");
		}
		
		@Override
		public void actionPerformed (ActionEvent e) {
			// The chooser starts from the currently selected entry. A negative index means nothing
			// is selected, and in that case the chooser's current directory is kept.
			if (AusgabedateiComboBox.getSelectedIndex()>=0) Auswahl.setCurrentDirectory(new File ((String) AusgabedateiComboBox.getSelectedItem()));
			if (Auswahl.showOpenDialog(getContentPane ()) == JFileChooser.APPROVE_OPTION){
				// es wurde eine Datei selektiert
				AusgabedateiComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile ().toString (),'D','W',"Ausgabedatei", false, null), true);
			} // if (Auswahl.showOpenDialog(getContentPane ()) == JFileChooser.APPROVE_OPTION)
			// else: es wurde keine Datei selektiert
		}
	}
	
	/** actionListener fuer den Knopf Parameter Ausgabedatei (ComboBox) */
	class AusgabedateiComboBoxAL implements ActionListener {
		/**
		 * The last handled entry is remembered, so selecting the same entry again skips the file
		 * check. It starts as "", so the first non-null entry is always checked.
		 */
		String LetzterEintrag = "";
		@Override
		public void actionPerformed (ActionEvent e) {
			resetFocus();
			// getSelectedItem liefert null, wenn kein Eintrag gewaehlt ist
			String Ergebnis = "";
			String Eintrag = (String) AusgabedateiComboBox.getSelectedItem();
			// getSelectedItem returns null when nothing is selected, and then nothing is checked
			// or remembered.
			if (Eintrag != null) {
				if (Eintrag.compareTo(LetzterEintrag)!=0) {
					Ergebnis = FDatei.checkDatei(Eintrag,'D','W',"Ausgabedatei");
					// The result of checkDatei is only added to the history when it is not empty.
					if (Ergebnis.length()>0) AusgabedateiComboBox.addStringItem(Ergebnis, true);
				}
				LetzterEintrag = Eintrag;
			}
			resetFocus();
		}
	}
	
	/** actionListener fuer den Knopf Parameter Ausgabedatei (ComboBox-ResetHistorie) */
	class AusgabedateiComboBoxResetHistorieAL implements ActionListener {
		@Override
		public void actionPerformed (ActionEvent e) {
			AusgabedateiComboBox.resetHistory();
			resetFocus();
		}
	}
	
}// class GPSG

package de.dorrira.jfi.GUI;

import de.dorrira.jfi.FDir;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FJComboBoxStoreBlankLine;
import de.dorrira.jfi.Uti.FJTextArea;
import de.dorrira.jfi.Uti.FLookAndFeel;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.Futi;
import java.awt.Frame;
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
 * grafische Oberflaeche fuer FDir
 */
public class FDirG extends JFrame
{
	final FLookAndFeel		_FLookAndFeel						= new FLookAndFeel();

	JCheckBoxMenuItem		_ZeigeParameterCheckBoxMenuItem		= null;
	JCheckBoxMenuItem		_ResetOutputCheckBoxMenuItem		= null;

	JToggleButton			_ZeigeParameterCheckBox				= null;
	JToggleButton			_ResetOutputCheckBox				= null;




	
	JSlider					_MsgLevelSlider						= null;
	JLabel					_MsgLevelLabel						= null;
	JLabel					_JTextAreaLabel1					= null;
	JLabel					_JTextAreaLabel2					= null;
	JCheckBoxMenuItem		_MsgLevelMitAnzeigenCheckBoxMenuItem
																= null;
	JCheckBoxMenuItem		_ResetFocusCheckBoxMenuItem			= null;
	JCheckBoxMenuItem		_TextareaZeilenUmbrechenCheckBoxMenuItem				
																= null;
	JCheckBoxMenuItem		_ZeigeDurchlaufzaehlerCheckBoxMenuItem	
																= null;
	JCheckBoxMenuItem		_FProtMitUhrzeitCheckBoxMenuItem	= null;
	JSlider					_ZeilenTextAreaSlider				= null;
	JSlider					_SpaltenTextAreaSlider				= null;
	JLabel					_ZeilenTextAreaLabel				= null;
	JLabel					_SpaltenTextAreaLabel				= null;
	FJTextArea				_JTextArea							= null;
	FJTextArea				_JTextArea1							= null;
	FJTextArea				_JTextArea2							= null;
	FJComboBoxStoreBlankLine	
							AusgabedateiComboBox				= null;
	JCheckBoxMenuItem		AusgabeNurInDateiCheckBoxMenuItem	= null;
	JToggleButton			AusgabeNurInDateiCheckBox			= null;
	JCheckBoxMenuItem		AusgabeInTabelleCheckBoxMenuItem	= null;
	JToggleButton			AusgabeInTabelleCheckBox			= null;
	FJComboBoxStoreBlankLine	
							AuswahlDateiComboBox				= null;
	JCheckBoxMenuItem		AuswahlDatExcludeCheckBoxMenuItem	= null;
	JToggleButton			AuswahlDatExcludeCheckBox			= null;
	FJComboBoxStoreBlankLine	
							AuswahlVerzeichnisComboBox			= null;
	FJComboBox				AnzahlDateienInVerzeichnisComboBox	= null;
	FJComboBox				AuswahlDatumZeitFormatComboBox		= null;
	FDir					fDir								= new FDir();

	/**
	 * Copies the whole content of the main text area to the system clipboard, then returns focus
	 * as every handler here does.
	 */
	class _CopyAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			Futi.instance().copyToClipboard(_JTextArea.getText());
			resetFocus();
		}
	}

	/**
	 * Closes only this tool's own windows, so other tool windows in the same JVM stay open.
	 */
	class _EndeAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			// Settings and history are saved before any window is disposed, while the components
			// holding them still exist.
			saveHistorieUndEinstellungen();
			for (int i = 0; i < Frame.getFrames().length; i++)
			{
				// Windows are matched by their exact title "FDir"; a window with any other title
				// is left open.
				if (Frame.getFrames()[i].getTitle().compareTo("FDir") == 0)
				{
					Frame.getFrames()[i].dispose();
				}
			}
			// The JVM is ended only when getFrames reports no frame left at all, so a
			// still-registered window keeps the process alive.
			if (Frame.getFrames().length == 0)
			{
				System.exit(0);
			}
		}
	}

	/**
	 * Unlike _EndeAL, this saves and then ends the whole JVM at once, whatever other windows are
	 * open.
	 */
	class _EndeAllAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			saveHistorieUndEinstellungen();
			System.exit(0);
		}
	}

	class _FProtMitUhrzeitAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	class _HilfeAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			callHilfe();
			resetFocus();
		}
	}

	class _LookAndFeelAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			int BreiteTextArea_alt, BreiteTextArea_neu;

			// The new look and feel can change font metrics, so the column counts below are
			// rescaled from the text area widths.
			_FLookAndFeel.checkAndSetLookAndFeel(e.getActionCommand(), getContentPane());
			BreiteTextArea_alt = _JTextArea.getWidth();
			BreiteTextArea_neu = _JTextArea.getWidth();
			// A width of 0 means the area is not laid out yet; this guard also avoids a division
			// by zero.
			if (BreiteTextArea_neu > 0)
			{
				_JTextArea.setColumns(Math.round((_JTextArea.getColumns() * BreiteTextArea_alt) / BreiteTextArea_neu));
				if (_JTextArea1 != null)
				{
					_JTextArea1.setColumns(Math.round((_JTextArea1.getColumns() * BreiteTextArea_alt) / BreiteTextArea_neu));
				}
				if (_JTextArea2 != null)
				{
					_JTextArea2.setColumns(Math.round((_JTextArea2.getColumns() * BreiteTextArea_alt) / BreiteTextArea_neu));
				}
			}
			resetFocus();
		}
	}

	class _MsgLevelMitAnzeigenAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	class _MsgLevelSliderCL implements ChangeListener
	{
		@Override
		public void stateChanged(@SuppressWarnings("unused") final ChangeEvent e)
		{
			// The slider value goes straight to FProt as the message level, and the label shows it
			// as " [n]", e.g. " [3]".
			FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
			_MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue() + "]");
			resetFocus();
		}
	}

	class _ResetFocusAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	/**
	 * Keeps the menu item and the toolbar toggle for "reset output" in step, whichever of the two
	 * was clicked.
	 */
	class _ResetOutputAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			// A Swing component's toString looks like
			// "javax.swing.JCheckBoxMenuItem[name,x,y,...]", so the text between "[" and the first
			// "," is the component name. Both components must carry the names compared below via
			// setName, or neither is synced.
			String toString = e.getSource().toString();
			String Name = "";

			try
			{
				// If the text has no ",", substring throws and Name stays empty, so the event is
				// ignored apart from the focus reset.
				Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
			}
			catch (Exception ex)
			{
				// Quelle ohne erkennbaren Namen: Name bleibt leer
			}
			if (Name.compareTo("_ResetOutputCheckBoxMenuItem") == 0)
			{
				_ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());
			}
			if (Name.compareTo("_ResetOutputCheckBox") == 0)
			{
				_ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());
			}
			resetFocus();
		}
	}

	/**
	 * The run buttons are disabled before the background run starts, so a second click cannot
	 * start a parallel run.
	 */
	class _RunAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			changeRunButtons(false);
			execRunMitSwingWorker();
			resetFocus();
		}
	}

	class _SpaltenTextAreaSliderCL implements ChangeListener
	{
		@Override
		public void stateChanged(@SuppressWarnings("unused") final ChangeEvent e)
		{
			_SpaltenTextAreaLabel.setText(" [" + _SpaltenTextAreaSlider.getValue() + "]");
			// The slider value is used directly as the column count of the main text area.
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			resetFocus();
		}
	}

	class _SpeichernAlleAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			saveHistorieUndEinstellungen();
			resetFocus();
		}
	}

	class _TextAreaCL implements CaretListener
	{
		@Override
		public void caretUpdate(@SuppressWarnings("unused") final CaretEvent event)
		{
			// Label example: with both extra areas present and line counts 3, 5 and 12, the text
			// is "Zeilen:3,5,12"; missing areas are left out of the list.
			String Text = "Zeilen:";

			
			if (_JTextArea1 != null)
			{
				Text += _JTextArea1.getLineCountExact() + ",";
			}
			if (_JTextArea2 != null)
			{
				Text += _JTextArea2.getLineCountExact() + ",";
			}
			_JTextAreaLabel1.setText(Text + _JTextArea.getLineCountExact());
			_JTextAreaLabel2.setText(Text + _JTextArea.getLineCountExact());
			resetFocus();
		}
	}

	class _TextareaZeilenUmbrechenAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			// The setting is stored first and then read back, so the text area follows the stored
			// value.
			set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
			_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
			resetFocus();
		}
	}

	class _UeberAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			JOptionPane.showMessageDialog(	getContentPane(),
											Futi.getClassName(this)
													+ System.getProperty("line.separator")
													+ "generiert am: " + "28.02.2022,15.52.35"
													+ System.getProperty("line.separator")
													+ "grafische Oberflaeche fuer" + System.getProperty("line.separator")
													+ Futi.getClassName(fDir) + System.getProperty("line.separator")
													+ "VersionStand vom: " + fDir.getStand()
													+ System.getProperty("line.separator")
													+ "Entwickler: A.Beispiel" + System.getProperty("line.separator")
													+ "",
											"Info",
											JOptionPane.INFORMATION_MESSAGE,
											FGUI.makeImageIcon("Logo.jpg"));
			resetFocus();
		}
	}

	class _ZeigeButtonsAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			// The fixed argument 2 is passed to changeButtons as it stands.
			changeButtons(2);
			resetFocus();
		}
	}

	class _ZeigeDurchlaufzaehlerAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	/**
	 * Same menu/toggle pairing as _ResetOutputAL, keyed on the names
	 * "_ZeigeParameterCheckBoxMenuItem" and "_ZeigeParameterCheckBox".
	 */
	class _ZeigeParameterAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			String toString = e.getSource().toString();
			String Name = "";

			try
			{
				Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
			}
			catch (Exception ex)
			{
				// Quelle ohne erkennbaren Namen: Name bleibt leer
			}
			if (Name.compareTo("_ZeigeParameterCheckBoxMenuItem") == 0)
			{
				_ZeigeParameterCheckBox.setSelected(_ZeigeParameterCheckBoxMenuItem.isSelected());
			}
			if (Name.compareTo("_ZeigeParameterCheckBox") == 0)
			{
				_ZeigeParameterCheckBoxMenuItem.setSelected(_ZeigeParameterCheckBox.isSelected());
			}
			resetFocus();
		}
	}

	class _ZeilenTextAreaSliderCL implements ChangeListener
	{
		@Override
		public void stateChanged(@SuppressWarnings("unused") final ChangeEvent e)
		{
			_ZeilenTextAreaLabel.setText(" [" + _ZeilenTextAreaSlider.getValue() + "]");
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			resetFocus();
		}
	}

	class AnzahlDateienInVerzeichnisComboBoxAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			// The selection goes through fDir and is read back, so the history stores the value in
			// the form fDir keeps, not the raw typed text.
			fDir.setAnzahlDateienInVerzeichnis((String) AnzahlDateienInVerzeichnisComboBox.getSelectedItem());
			AnzahlDateienInVerzeichnisComboBox.addStringItem("" + fDir.getAnzahlDateienInVerzeichnis(), false);
			resetFocus();
		}
	}

	class AnzahlDateienInVerzeichnisComboBoxResetHistorieAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			AnzahlDateienInVerzeichnisComboBox.resetHistory();
			resetFocus();
		}
	}

	class AusgabedateiAL implements ActionListener
	{
		/**
		 * One chooser per listener, so it keeps its last directory between uses.
		 */
		JFileChooser Auswahl;

		public AusgabedateiAL()
		{
			this.Auswahl = new JFileChooser();
			this.Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
			this.Auswahl.setApproveButtonText("Auswahl Ausgabedatei");
		}

		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			// The chooser starts at the selected entry; a file path there is passed to
			// setCurrentDirectory as it stands.
			if (AusgabedateiComboBox.getSelectedIndex() >= 0)
			{
				Auswahl.setCurrentDirectory(new File((String) AusgabedateiComboBox.getSelectedItem()));
			}
			if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION)
			{
				// The picked file is checked by FDatei.checkDatei before it enters the history;
				// the last argument true selects it.
				AusgabedateiComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(),
																		'D',
																		'W',
																		"Ausgabedatei",
																		false,
																		null), true);
			}
		}
	}

	class AusgabedateiComboBoxAL implements ActionListener
	{
		/**
		 * Last handled entry; a repeated action event for the same text is skipped so the file is
		 * not checked twice.
		 */
		String LetzterEintrag;

		AusgabedateiComboBoxAL()
		{
			LetzterEintrag = "";
		}

		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			resetFocus();
			String Eintrag = (String) AusgabedateiComboBox.getSelectedItem();
			// A null selection is ignored and does not change LetzterEintrag.
			if (Eintrag != null)
			{
				if (Eintrag.compareTo(LetzterEintrag) != 0)
				{
					String Ergebnis = "";
					// An empty entry is stored as the blank line, so "no output file" stays
					// selectable.
					if (Eintrag.length() == 0)
					{
						AusgabedateiComboBox.addStringItem("", true);
					}
					Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'W', "Ausgabedatei", true);
					// Only a non-empty check result is added; an empty result leaves the history
					// unchanged.
					if (Ergebnis.length() > 0)
					{
						AusgabedateiComboBox.addStringItem(Ergebnis, true);
					}
				}
				LetzterEintrag = Eintrag;
			}
			resetFocus();
		}
	}

	class AusgabedateiComboBoxResetHistorieAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			AusgabedateiComboBox.resetHistory();
			resetFocus();
		}
	}

	class AusgabeInTabelleAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			// The "[" after the class name matters: "javax.swing.JCheckBox[" does not match a
			// JCheckBoxMenuItem, whose toString continues with "MenuItem[". So exactly one branch
			// runs per event.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
			{
				AusgabeInTabelleCheckBox.setSelected(AusgabeInTabelleCheckBoxMenuItem.isSelected());
			}
			// Both JCheckBox and JToggleButton are accepted, as the toggle component may be of
			// either class.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[")
					|| e.getSource().toString().startsWith("javax.swing.JToggleButton["))
			{
				AusgabeInTabelleCheckBoxMenuItem.setSelected(AusgabeInTabelleCheckBox.isSelected());
			}
			resetFocus();
		}
	}

	/**
	 * Same class-prefix pairing as AusgabeInTabelleAL, for the "output only to file" pair.
	 */
	class AusgabeNurInDateiAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
			{
				AusgabeNurInDateiCheckBox.setSelected(AusgabeNurInDateiCheckBoxMenuItem.isSelected());
			}
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[")
					|| e.getSource().toString().startsWith("javax.swing.JToggleButton["))
			{
				AusgabeNurInDateiCheckBoxMenuItem.setSelected(AusgabeNurInDateiCheckBox.isSelected());
			}
			resetFocus();
		}
	}

	class AuswahlDateiComboBoxAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			// As with the other combo boxes, the value is stored through fDir and its read-back
			// form is added to the history unselected.
			fDir.setAuswahlDatei((String) AuswahlDateiComboBox.getSelectedItem());
			AuswahlDateiComboBox.addStringItem("" + fDir.getAuswahlDatei(), false);
			resetFocus();
		}
	}

	class AuswahlDateiComboBoxResetHistorieAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			AuswahlDateiComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Same class-prefix pairing as AusgabeInTabelleAL, for the file-exclude pair.
	 */
	class AuswahlDatExcludeAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
			{
				AuswahlDatExcludeCheckBox.setSelected(AuswahlDatExcludeCheckBoxMenuItem.isSelected());
			}
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[")
					|| e.getSource().toString().startsWith("javax.swing.JToggleButton["))
			{
				AuswahlDatExcludeCheckBoxMenuItem.setSelected(AuswahlDatExcludeCheckBox.isSelected());
			}
			resetFocus();
		}
	}

	class AuswahlDatumZeitFormatButtonAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			// Lists the letter codes accepted for the date/time format combo box.
			JOptionPane.showMessageDialog(	getContentPane(),
											"D=default mm.tt.jjjj hh.mm.ss, A=Form fuer Access mm.tt.jjjj hh:mm:ss, K=kurze Form"
													+ System.getProperty("line.separator")
													+ "S=Sortierbare Form jjjj.mm.tt, L=Sortierbare Form jjjj.mm.tt-hh.mm, B=Bento-Form"
													+ System.getProperty("line.separator")
													+ "C=iCloud Form jjjjmmtt, N=numerische Form jjjjmmtthhmmss"
													+ System.getProperty("line.separator")
													+ "O=ohne fuehrende Nullen [t].[m]m.jj [h]h.mm, F= wie O mit Wo.tag",
											"Info zu: Format fuer Datum",
											JOptionPane.INFORMATION_MESSAGE);
			resetFocus();
		}
	}

	class AuswahlDatumZeitFormatComboBoxAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			fDir.setAuswahlDatumZeitFormat((String) AuswahlDatumZeitFormatComboBox.getSelectedItem());
			AuswahlDatumZeitFormatComboBox.addStringItem("" + fDir.getAuswahlDatumZeitFormat(), false);
			resetFocus();
		}
	}

	class AuswahlVerzeichnisComboBoxAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			fDir.setAuswahlVerzeichnis((String) AuswahlVerzeichnisComboBox.getSelectedItem());
			AuswahlVerzeichnisComboBox.addStringItem("" + fDir.getAuswahlVerzeichnis(), false);
			resetFocus();
		}
	}
}

/*
 * Menu items, buttons, a slider and a combo box of media directories drive listeners that store
 * each choice through setters of the frame and then call resetFocus. Changing a tag group or the
 * media directory rebuilds the table structure when isUseAllTags is true, and otherwise only
 * reloads the contents. TabellenModel runs exiftool on the media directory, splits its
 * tab-separated output into rows, filters and sorts them, and fills the shared table data array.
 * Row 0 of that array is a placeholder row, and each tag value fills a pair of columns.
 */
package de.dorrira.jfi.GUI;
import de.dorrira.jfi.Uti.FBefehl;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FQuickSort;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.Date;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;

// Window for managing the Exif tags of media files: menu and button listeners
// and the table model that loads the tag data with exiftool.
public class ExifMedien extends JFrame {

	/**
	 * The slider sets the FDatei message level, and the label shows the same value in brackets.
	 */
	JSlider MsgLevelFDateiSlider;
	JLabel MsgLevelFDateiLabel;

	/**
	 * The window title counts Tags.length minus two as the number of tags, and only shows that
	 * count when there are more than two entries.
	 */
	String[] Tags;

	JCheckBoxMenuItem ShowExifTagsSortedCheckBoxMenuItem;

	JCheckBoxMenuItem ExifTagsCheckBoxMenuItem;
	
	JCheckBoxMenuItem FileTagsCheckBoxMenuItem;

	JCheckBoxMenuItem GPSTagsCheckBoxMenuItem;

	JCheckBoxMenuItem MakerTagsCheckBoxMenuItem;
	
	/**
	 * Holds the history of media directories, and its selected item is where the directory chooser
	 * opens.
	 */
	FJComboBox MedienVerzeichnisComboBox;
	
	TabellenModel TabellenModel;
	
	JCheckBoxMenuItem SplashBildCheckBoxMenuItem;
	
	private MedienVerzeichnisAL MedienVerzeichnisAL;

	JCheckBoxMenuItem ChangeableCheckBoxMenuItem;
	
	JMenuItem ShowExifDumpMenuItem;

	JMenuItem ReloadParameterOhneGUIMenuItem;
	
	JCheckBoxMenuItem PreviewCheckBoxMenuItem;

	JCheckBoxMenuItem RekursivCheckBoxMenuItem;
	
	JCheckBoxMenuItem OverwriteOriginalMediumCheckBoxMenuItem;

	JCheckBoxMenuItem EnableSonderfunktionenCheckBoxMenuItem;

	JCheckBoxMenuItem SelectAllFileTypesCheckBoxMenuItem;

	JCheckBoxMenuItem IPTCTagsCheckBoxMenuItem;

	/**
	 * Copies the checkbox state into the frame setting, as most checkbox listeners below do.
	 */
	class EnableSonderfunktionenAL implements ActionListener {
		public void actionPerformed(ActionEvent arg0) {
			setEnableSonderfunktionen(EnableSonderfunktionenCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	/**
	 * A tag group change only alters the columns when all tags are used, so otherwise nothing is
	 * reloaded here.
	 */
	class ExifTagsAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			setExifTagsSet(ExifTagsCheckBoxMenuItem.isSelected());
			if (isUseAllTags()) doTabellenstukturNeuLaden();
			resetFocus();
		}
	}

	class FileTagsAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			setFileTagsSet(FileTagsCheckBoxMenuItem.isSelected());
			if (isUseAllTags()) doTabellenstukturNeuLaden();
			resetFocus();
		}
	}

	/**
	 * Registered as a listener but does nothing.
	 */
	class FreieOptionUnbenutztAL implements ActionListener {
		public void actionPerformed(ActionEvent arg0) {
		}
	}

	class GPSTagsAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			setGPSTagsSet(GPSTagsCheckBoxMenuItem.isSelected());
			if (isUseAllTags()) doTabellenstukturNeuLaden();
			resetFocus();
		}
	}

	class IPTCTagsAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			setIPTCTagsSet(IPTCTagsCheckBoxMenuItem.isSelected());
			if (isUseAllTags()) doTabellenstukturNeuLaden();
			resetFocus();
		}
	}

	class MakerTagsAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {			
			setMakerTagsSet(MakerTagsCheckBoxMenuItem.isSelected());
			if (isUseAllTags()) doTabellenstukturNeuLaden();
			resetFocus();
		}
	}

	/**
	 * A single chooser limited to directories is kept for the life of the listener and reused for
	 * every dialog.
	 */
	class MedienVerzeichnisAL implements ActionListener {
		JFileChooser Auswahl;

		public MedienVerzeichnisAL() {
			super();
			Auswahl = new JFileChooser();
			Auswahl.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			Auswahl.setApproveButtonText("Auswahl MedienVerzeichnis");
		}

		public void actionPerformed(ActionEvent e) {
			// When no item is selected (index -1), the chooser keeps its previous directory.
			if (MedienVerzeichnisComboBox.getSelectedIndex() >= 0) {
				Auswahl.setCurrentDirectory(new File((String) MedienVerzeichnisComboBox.getSelectedItem()));
			}
			if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
				// The chosen path is checked with FDatei.checkDatei before it becomes the media
				// directory and the table is reloaded.
				setMedienVerzeichnis(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'V', 'R', "MedienVerzeichnis", false, null));
				if (isUseAllTags()) doTabellenstukturNeuLaden();	
				else doTabelleninhaltNeuLaden();
				// The directory goes into the combo box history only after the reload.
				MedienVerzeichnisComboBox.addStringItem(getMedienVerzeichnis(), true);
			}
		}
	}

	class MedienVerzeichnisComboBoxAL implements ActionListener {
		/**
		 * Remembers the last handled entry, so repeated action events for the same selection do
		 * not reload again; it starts empty.
		 */
		String LetzterEintrag = "";

		public void actionPerformed(ActionEvent e) {
			String Eintrag;
			resetFocus();
			Eintrag = (String) MedienVerzeichnisComboBox.getSelectedItem();
			if (Eintrag != null) {
				// For example, selecting the same directory twice only loads it on the first
				// selection.
				if (Eintrag.compareTo(LetzterEintrag) != 0) {
					String Ergebnis;
					Ergebnis = "";
					if (Eintrag.length() == 0) {
						MedienVerzeichnisComboBox.addStringItem("", true);
					}
					Ergebnis = FDatei.checkDatei(Eintrag, 'V', 'R', "MedienVerzeichnis", true);
					// An empty check result loads nothing, but LetzterEintrag is still updated
					// below, so the same entry is not checked again until another one is chosen.
					if (Ergebnis.length() > 0) {
						setMedienVerzeichnis(Ergebnis);
						if (isUseAllTags()) doTabellenstukturNeuLaden();	
						else doTabelleninhaltNeuLaden();
						MedienVerzeichnisComboBox.addStringItem(Ergebnis, true);
					}
				}
				LetzterEintrag = Eintrag;
			}
			resetFocus();
		}
	}

	class MedienVerzeichnisComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			MedienVerzeichnisComboBox.resetHistory();
			resetFocus();
		}
	}

	class MsgLevelFDateiSliderCL implements ChangeListener {
		public void stateChanged(ChangeEvent e) {
			// The slider value goes straight to FDatei and is not range-checked here.
			FDatei.setMsgLevelMedien(MsgLevelFDateiSlider.getValue());
			MsgLevelFDateiLabel.setText(" [" + MsgLevelFDateiSlider.getValue() + "]");
			resetFocus();
		}
	}

	class OverwriteOriginalMediumAL implements ActionListener {
		public void actionPerformed(ActionEvent arg0) {
			setOverwriteOriginalMedium(OverwriteOriginalMediumCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	class PreviewAL implements ActionListener {
		public void actionPerformed(ActionEvent arg0) {
			setPreview(PreviewCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	/**
	 * Inverts the stored preview state rather than reading the menu checkbox.
	 */
	class PreviewButtonAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			setPreview(!isPreview());
			resetFocus();
		}
	}

	/**
	 * Registered as a listener but does nothing.
	 */
	class PreviewPCL implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent e) {
		}
	}

	class RekursivEnableAL implements ActionListener {

		public void actionPerformed(ActionEvent arg0) {
			setRekursiv(RekursivCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	class RekursivEnableButtonAL implements ActionListener {
		
		public void actionPerformed(ActionEvent e) {
			// Toggles the stored recursion flag, which controls whether setFileStats passes -r to
			// exiftool.
			setRekursiv(!isRekursiv());
			resetFocus();
		}
	}

	/**
	 * With all tags in use, the structure is rebuilt first so that the columns match before the
	 * media are reloaded.
	 */
	class ReloadMedienAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (isUseAllTags()) doTabellenstukturNeuLaden();
			reloadMedien();
			resetFocus();
		}
	}

	class ReloadParameterOhneGUIAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			loadParameterOhneGUI();
			// Both tooltips show the values that loadParameterOhneGUI has just loaded.
			ReloadParameterOhneGUIMenuItem.setToolTipText("ExifDumpVerboseLevel: " + getExifDumpVerboseLevel() + ", ExifDumpAnzahlSpalten: " + getExifDumpAnzahlSpalten() + ", ExiftoolFast: " + getExiftoolFast());
			ShowExifDumpMenuItem.setToolTipText("ExifDumpVerboseLevel: " + getExifDumpVerboseLevel() + ", ExifDumpAnzahlSpalten: " + getExifDumpAnzahlSpalten());
			resetFocus();
		}
	};

	class SelectAllFileTypesAL implements ActionListener {
		
		public void actionPerformed(ActionEvent arg0) {
			setSelectAllFileTypes(SelectAllFileTypesCheckBoxMenuItem.isSelected());
			// Column widths are recomputed because the file type selection changed.
			setzenSpaltenbreite();
			resetFocus();
		}
	}

	class ShowBefehleAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			checkClearOutput();
			showBefehle();
			resetFocus();
		}
	};

	class ShowBeschreibungSourceOnlyAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// The two source-only filters exclude each other: turning one on clears the other
			// before the reload.
			setShowBeschreibungSourceOnly(!isShowBeschreibungSourceOnly());
			setShowOrteSourceOnly(false);
			reloadMedien();
			resetFocus();
		}
	}

	class ShowChangeableAL implements ActionListener {
		public void actionPerformed(ActionEvent arg0) {
			setChangeable(ChangeableCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	class ShowChangeableButtonAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			setChangeable(!isChangeable());
			resetFocus();
		}
	}

	class ShowExifDumpAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			showExifDump();
			resetFocus();
		}
	};
	
	class ShowExifTagsAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			showExifTags();
			resetFocus();
		}
	};

	class ShowExifTagsSortedAL implements ActionListener {
		public void actionPerformed(ActionEvent arg0) {
			setShowExifTagsSorted(ShowExifTagsSortedCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	class ShowOrteSourceOnlyAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			setShowOrteSourceOnly(!isShowOrteSourceOnly());
			setShowBeschreibungSourceOnly(false);
			reloadMedien();
			resetFocus();
		}
	}

	/**
	 * Logs the chosen special function, stores its number and disables the run buttons before the
	 * background worker starts.
	 */
	class  Sonderfunktion1AL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			FProt.instance().prot("Sonderfunktion 1: " + getSonderfunktion1());
			setSonderfunktion(1);
			changeRunButtons(false);
			execRunMitSwingWorker();
			resetFocus();
		}
	}
	
	class  Sonderfunktion2AL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			FProt.instance().prot("Sonderfunktion 2: " + getSonderfunktion2());
			setSonderfunktion(2);
			changeRunButtons(false);
			execRunMitSwingWorker();
			resetFocus();
		}
	}
	
	class SplashBildDisableAL implements ActionListener {
		public void actionPerformed(ActionEvent arg0) {
			setSplashBild(SplashBildCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	/**
	 * Table model over the frame's table data and titles; its constructors already load the data,
	 * so creating a model runs exiftool.
	 */
	class TabellenModel extends AbstractTableModel {

		private static final long serialVersionUID = 1L;

		/**
		 * Loads from the current media directory.
		 */
		public TabellenModel() {
			this(getMedienVerzeichnis());
		}

		public TabellenModel(String dir) {
			setFileStats(dir);
		}

		public Class<?> getColumnClass(int c) {
			return String.class;
		}

		public int getColumnCount() {
			return getTitles().length;
		}

		public String getColumnName(int c) {
			return getTitles()[c];
		}

		/**
		 * A missing data array, or any other exception, reports zero rows.
		 */
		public int getRowCount() {
			int row = 0;
			try {
				row = getTableData().length;
			} catch (Exception e) {
			}
			return row;
		}

		/**
		 * Returns null when the data array is missing or the index is out of range.
		 */
		public Object getValueAt(int r, int c) {
			Object rc = null;
			try {
				rc = getTableData()[r][c];
			} catch (Exception e) {
			}
			return rc;
		}

		// only even columns after the first one are editable
		public boolean isCellEditable(int rowIndex, int columnIndex) {
			// If the number of fixed columns is odd, for example 3, the pairs start at columns 3,
			// 5 and so on. The copy at 4, 6 and so on is then the editable one.
			boolean rc = false;
			if (columnIndex > 0 && columnIndex % 2 == 0) rc = true;
			return rc;
		}

		public void setFileStats(String dir) {
			FGUI fGUI = FGUI.instance();
			FProt fProt = FProt.instance();
			// Stays a single blank cell only when the directory check below fails.
			String[][] medien = { { "" } };			
			String[] auswahl;
			long startZeit;
			long endeZeit;

			// The directory must be non-null, non-empty and exist; otherwise the failure is only
			// logged and listeners are notified with the old data.
			if (dir != null && dir.length() != 0 && new File(dir).exists()) {
				startZeit = new Date().getTime();
				fProt.setMitUhrzeit(true);
				fProt.prot("Start get Tags fuer "	+ dir + " mit Exiftool", 1);
				fGUI.showSplashMeldung("Java-App ExifMedien: >" + dir + ((isRekursiv()) ? " (mit Unterverzeichnissen)" : "") + "< Exiftags fuer " + ((isUseAllTags()) ? "alle Dateien" : "Medien") + " werden geladen");
				// Arguments follow the media selection: -fastN only when ExiftoolFast is positive,
				// German tag text, tab-separated output, and coordinates as signed decimals with
				// eight significant digits (-c %+.8g). -r is added when recursive, and the
				// directory comes last.
				auswahl = FString.verbindenStringArray(getAuswahlMedien(), new String[] { ((getExiftoolFast() > 0) ? "-fast" + getExiftoolFast() : ""), "-Lang", "DE", "-T", "-c", "%+.8g", ((isRekursiv()) ? "-r" : ""), dir });
				// The command line is the user's ExiftoolParameter split on spaces, then the tags,
				// then the arguments above. The output is decoded as UTF-8 and cut into rows of
				// getTags().length fields.
				medien = FString.convertStringArrayToTabelle(FString.convertStringArrayFromCharset(FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.verbindenStringArray(getTags(), auswahl)), 5), "UTF-8"), getTags().length, true);			
				fProt.prot("Ende get Tags fuer " + dir	+ " mit Exiftool, " + medien.length + " Medien eingelesen, " + getTags().length	+ " Tags: " + (FString.stringArrayToString(getTags(), " ")), 1);
				// The two source-only filters keep only media that meet the condition for the
				// given tag name.
				if (isShowBeschreibungSourceOnly()) medien = doAuswahlMedien(medien, "ImageRef");
				if (isShowOrteSourceOnly()) medien = doAuswahlMedien(medien, "GPSAreaInformation");
				// Rows are flattened to strings, quicksorted and split back into a table, so the
				// row order comes from comparing whole row strings.
				medien = FString.instance().convertStringArrayToTabelle(FQuickSort.instance().quickSort(FString.convertTabelleToStringArray(medien)));
				fGUI.deleteSplashMeldung();
				// For example, 12 media and 5 Tags entries give "... 12 Medien (3 Tags)", and a
				// single medium gives "Medium".
				setTitle("ExifMedien: Verwaltung der Exif-Tags von Medien sowie der Benutzung für verschiedene Zwecke: "
								+ medien.length	+ " "	+ ((medien.length == 1) ? "Medium" : "Medien")
								+ ((Tags.length > 2) ? (" (" + (Tags.length - 2) + " Tags)") : "")
								+ ((getExiftoolFast() > 0) ? (" (-fast" + getExiftoolFast() + ")") : ""));
				
				// One extra row for the placeholder at index 0, so medium i goes into row i + 1.
				setTableData(new Object[medien.length + 1][getTitles().length]);
				getTableData()[0][0] = "_ForAllBlankCells";
				for (int i = 1; i < getTitles().length; i++) getTableData()[0][i] = ""; 
				String wert = "";
				for (int i = 0; i < medien.length; i++) {
					getTableData()[i + 1][getSpaltenNrFilename()] = medien[i][getSpaltenNrFilename()];
					getTableData()[i + 1][getSpaltenNrRelPfad()] = (medien[i][getSpaltenNrRelPfad()].length() > dir.length()) ? medien[i][getSpaltenNrRelPfad()].substring(dir.length()).replace("/", System.getProperty("file.separator")) : "";
					getTableData()[i + 1][getSpaltenNrBefehl()] = "";
					// each tag value fills an original and an editable column
					for (int j = getAnzahlFesteSpalten(); j < getTitles().length; j += 2) {
						wert = "";
						try {
							// exiftool's "-" for a missing value becomes empty, and a missing
							// field also leaves the cell empty.
							wert = medien[i][(j + 1) / 2].compareTo("-") == 0 ? "" : medien[i][(j + 1) / 2];
						} catch (Exception e) {
						}
						getTableData()[i + 1][j] = wert;
						// Both columns of the pair start with the same value, so an edited copy
						// can later be compared with the original.
						getTableData()[i + 1][j + 1] = wert;
					}
				}

				endeZeit = new Date().getTime();
				// The load time is logged at level 0 when the ShowLoadTime option exists for this
				// class, and at level 1 otherwise.
				fProt.prot(dir
								+ ": "
								+ medien.length
								+ " Medien"
								+ ((medien.length > 0) ? (" mit " + getTags().length + " Tags")	: "")
								+ " eingelesen, Dauer (sec): "
								+ ((endeZeit - startZeit) / 1000.0)
								+ ((getExiftoolFast() > 0) ? (", Option: -fast" + getExiftoolFast()) : ""),
								(Futi.existsOption(Futi.getClassName(ExifMedien.this), "ShowLoadTime") ? 0 : 1));
				fProt.setMitUhrzeit(false);
			} else {
				fProt.prot("Medienverzeichnis " + dir + " nicht vorhanden");			
			}
			// Fired on both paths, so the table redraws even after a failed load.
			fireTableDataChanged();
		}

		public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
			// Writes straight into the data array and fires no table event, so other views are not
			// notified.
			getTableData()[rowIndex][columnIndex] = aValue;
		}
	}

}
// END ExifMedien

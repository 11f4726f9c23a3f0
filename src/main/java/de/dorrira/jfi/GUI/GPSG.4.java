/*
 * Swing frame that holds the settings for the GPS conversions and keeps one GPS model in step with
 * them. Its inner listener classes react to the frame's controls. Combo box listeners pass the
 * current selection to a setter on the shared gPS instance, read the value back through the
 * matching getter and add it to the combo's history. Slider listeners copy the slider value into a
 * bracketed label, and the offline geoname menu item and toggle button are kept equal. Almost
 * every handler ends with resetFocus.
 */
package de.dorrira.jfi.GUI;

import de.dorrira.jfi.GPS;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FJComboBox;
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
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The component fields start as null and the listeners dereference them directly, so each control
 * must be assigned before its listener can fire.
 */
@SuppressWarnings("serial")
public class GPSG extends JFrame {

	FJComboBox FunktionComboBox = null;

	FJComboBox EingabedateiComboBox = null;

	/**
	 * Input and output charset names, passed to gPS separately through their own listeners.
	 */
	FJComboBox CharsetEingabeComboBox = null;
	FJComboBox CharsetAusgabeComboBox = null;

	/**
	 * The menu item and the toggle button below show the same offline setting; GeonameOfflineAL
	 * copies the state of whichever one was clicked onto the other.
	 */
	JCheckBoxMenuItem GeonameOfflineCheckBoxMenuItem = null;
	JToggleButton GeonameOfflineCheckBox = null;

	FJComboBox KommentarWaypointsComboBox = null;

	/**
	 * The slider and label pairs below belong together: each slider's ChangeListener writes its
	 * value into the matching label.
	 */
	JSlider KorrekturZeitTrackSlider = null;
	JLabel KorrekturZeitTrackLabel = null;

	JSlider KorrekturZeitPOISlider = null;
	JLabel KorrekturZeitPOILabel = null;

	JSlider BreakDauerSlider = null;
	JLabel BreakDauerLabel = null;

	FJComboBox MokkaVonComboBox = null;
	FJComboBox MokkaBisComboBox = null;

	/**
	 * Shared model that every combo box listener writes into; it is created with the frame and
	 * never replaced.
	 */
	GPS gPS = new GPS();

	/**
	 * The value added to the history is the one read back from gPS after the setter, so the list
	 * holds what gPS kept rather than the raw editor text.
	 */
	class FunktionComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			gPS.setFunktion((String) (FunktionComboBox.getSelectedItem()));
			// The "" + prefix turns the getter result into a String, so a null result is added as
			// the text null.
			FunktionComboBox.addStringItem("" + gPS.getFunktion(), false);
			resetFocus();
		}
	} // FunktionComboBoxAL

	class FunktionButtonAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Each entry ends with the platform line separator, so the message dialog shows one
			// function code per line.
			String info =

			"K=Sygic-KML -> GPX (fuer alle kml-Dateien im Verzeichnis)" + System.getProperty("line.separator") +

			"KX=Sygic-KMLX -> GPX (fuer alle kmlx-Dateien im Verzeichnis)" + System.getProperty("line.separator") +

			"KT=Tracker-KML -> GPX (fuer alle kml.txt-Dateien im Verzeichnis)" + System.getProperty("line.separator") +

			"L=Sygic-Log -> CSV (und GPX) (fuer alle log-Dateien im Verzeichnis)" + System.getProperty("line.separator") +

			"G=CSV -> GPX (fuer Eingabedatei)" + System.getProperty("line.separator") +

			"GS=wie G, singulaere Punkte nicht ueberspringen" + System.getProperty("line.separator") +

			"GT=TKStar-Tracker -> GPX (fuer Eingabedatei)" + System.getProperty("line.separator") +

			"GTH=wie GT, Hoehe aktualisieren wenn 0 oder leer" + System.getProperty("line.separator") +

			"GTZ=wie GT, Eingabe aus der Zwischenablage)" + System.getProperty("line.separator") +

			"GTZH=wie GTZ, Hoehe aktualisieren wenn 0 oder leer" + System.getProperty("line.separator") +

			"GV=CSV -> GPX (fuer alle csv-Dateien im Verzeichnis)" + System.getProperty("line.separator") +

			"GG=GPX -> CSV -> GPX (fuer Eingabedatei), z.B. um Punkte zu ueberspringen" + System.getProperty("line.separator") +

			"GGK=wie GG, nur Spalten Breite, Laenge, Hoehe und Zeit" + System.getProperty("line.separator") +

			"GGR=wie GG, nur Spalten Breite, Laenge, Hoehe (Route)" + System.getProperty("line.separator") +

			"GGH=wie GGK, Hoehe aktualisieren wenn 0 oder leer" + System.getProperty("line.separator") +

			"GGS=wie GG, singulaere Punkte nicht ueberspringen" + System.getProperty("line.separator") +

			"GGSH=wie GGS, Hoehe aktualisieren wenn 0 oder leer" + System.getProperty("line.separator") +

			"C=GPX -> CSV (fuer Eingabedatei)" + System.getProperty("line.separator") +

			"CK=wie C, nur Spalten Breite, Laenge, Hoehe und Zeit" + System.getProperty("line.separator") +

			"P=GPX -> POI (GPX) (extrakt Wegpunkte als POI fuer Eingabedatei)" + System.getProperty("line.separator") +

			"W=GPX -> POI (GPX) (extrakt Wegpunkte ggf. insert in Reise-DB fuer Eingabedatei)" + System.getProperty("line.separator") +

			"M=GPX -> KML (nur Koordinaten und Hoehe, fuer Eingabedatei) " + System.getProperty("line.separator") +

			"MV=GPX -> KML - GPX (nur Koordinaten und Hoehe um Zeiten neu zu berechnen," + System.getProperty("line.separator") +

			"   fuer alle gpx-Dateien im Verzeichnis, Gesamtdatei wird nicht erstellt) " + System.getProperty("line.separator") +

			"B=Reisebericht erstellen, Input ....csv, " + System.getProperty("line.separator") +

			"  Output ...bericht.csv und ...bericht_get_Ortsnamen_[Abstand]m.csv " + System.getProperty("line.separator") +

			"BG=Reisebericht erstellen, Input ....gpx, Output wie B" + System.getProperty("line.separator") +

			"BO=Reisebericht erstellen, ggf. Ortsnamen komplettieren, " + System.getProperty("line.separator") +

			"   Input ...bericht_get_Ortsnamen_[Abstand]m.csv, Output wie B " + System.getProperty("line.separator") +

			"BW=Workdatei bei Reisebericht erstellen schreiben " + System.getProperty("line.separator") +

			"F=Uebersicht Fotopausen erstellen, Input ....csv" + System.getProperty("line.separator") +

			"FG=Uebersicht Fotopausen erstellen, Input ....gpx, Output wie F" + System.getProperty("line.separator") +

			"O=Ortsnamen holen, Datei mit dem Aufbau: Breite[tab]Laenge[tab]... " + System.getProperty("line.separator") +

			"E1=aus Etappen CSV-Tracks im Rohformat erstellen " + System.getProperty("line.separator") +

			"E2=CSV-Tracks mit Koordinaten und Hoehe anreichern " + System.getProperty("line.separator") +

			"E3=wie E2, zusaetzlich GPX erstellen " + System.getProperty("line.separator") +

			"H=CSV-Tracks mit Hoehe anreichern " + System.getProperty("line.separator") +

			"HN=wie H, Hoehe nur holen wenn 0 oder leer " + System.getProperty("line.separator") +

			"N=Dateiname mit Name fuer Track vergleichen (bei GPX) " + System.getProperty("line.separator") +

			"R=Dateiname auf Namen fuer Track umbenennen (bei GPX) " + System.getProperty("line.separator") +

			"Q=Name fuer Track auf Dateiname (Base) setzen (bei GPX) " + System.getProperty("line.separator") +

			"T=Name fuer Track und Dateiname auf Beginn_Ende setzen (bei GPX) "

			;

			// Using the content pane as parent places the modal dialog over this frame; resetFocus
			// runs only after the user closes it.
			JOptionPane.showMessageDialog(GPSG.this.getContentPane(),

			info,

			"Info zu: Funktion", JOptionPane.INFORMATION_MESSAGE);

			resetFocus();
		}
	} // FunktionButtonAL

	class EingabedateiComboBoxAL implements ActionListener {
		/**
		 * Last entry handled by this listener; a combo box can fire several action events for the
		 * same value, and this value lets repeated events skip the file check.
		 */
		String LetzterEintrag = "";

		public void actionPerformed(ActionEvent e) {
			// resetFocus is called both before and after the check, so focus is reset even when
			// checkDatei opens its own dialog.
			resetFocus();
			String Eintrag = (String) EingabedateiComboBox.getSelectedItem();
			// getSelectedItem is null when the combo has no selection, and then the event is
			// ignored.
			if (Eintrag != null) {
				// Only a changed entry is checked: choosing a.csv twice in a row runs checkDatei
				// once, and the second event finds it equal to LetzterEintrag.
				if (Eintrag.compareTo(LetzterEintrag) != 0) {
					String Ergebnis = "";
					Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'R',
							"Eingabedatei");
					// Only a non-empty result from checkDatei is added to the history; an empty
					// result leaves the list unchanged.
					if (Ergebnis.length() > 0) {
						EingabedateiComboBox.addStringItem(Ergebnis, true);
					}
				}
				// Updated even when the check returned nothing, so the same rejected text is not
				// checked again on the next event.
				LetzterEintrag = Eintrag;
			}
			resetFocus();
		}
	} // EingabedateiComboBoxAL

	class EingabedateiComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			EingabedateiComboBox.resetHistory();
			resetFocus();
		}
	} // EingabedateiComboBoxResetHistorieAL

	class EingabedateiAL implements ActionListener {
		/**
		 * One chooser per listener instance, so it keeps its last directory between openings.
		 */
		JFileChooser Auswahl = new JFileChooser();

		public EingabedateiAL() {
			Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
			Auswahl.setApproveButtonText("Auswahl Eingabedatei");
		}

		public void actionPerformed(ActionEvent e) {

			// With an entry selected, the dialog starts at that path; when the path names a file,
			// JFileChooser falls back to its nearest existing parent directory.
			if (EingabedateiComboBox.getSelectedIndex() >= 0) {
				Auswahl
						.setCurrentDirectory(new File(
								(String) EingabedateiComboBox.getSelectedItem()));
			}

			if (Auswahl.showOpenDialog(GPSG.this.getContentPane()) == JFileChooser.APPROVE_OPTION) {

				// The six-argument checkDatei form is used here, and its result is added to the
				// history with true, as in the combo box listener.
				EingabedateiComboBox.addStringItem(FDatei.checkDatei(Auswahl
						.getSelectedFile().toString(), 'D', 'R',
						"Eingabedatei", false, null), true);
			}
		}
	} // EingabedateiAL

	/**
	 * Same pattern as the function combo: the setter runs first, and the getter's value then goes
	 * into the history.
	 */
	class CharsetEingabeComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			gPS.setCharsetEingabe((String) (CharsetEingabeComboBox
					.getSelectedItem()));
			CharsetEingabeComboBox.addStringItem("" + gPS.getCharsetEingabe(),
					false);
			resetFocus();
		}
	} // CharsetEingabeComboBoxAL

	class CharsetAusgabeComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			gPS
					.setCharsetAusgabe((String) (CharsetAusgabeComboBox
							.getSelectedItem()));
			CharsetAusgabeComboBox.addStringItem("" + gPS.getCharsetAusgabe(),
					false);
			resetFocus();
		}
	} // CharsetAusgabeComboBoxAL

	class GeonameOfflineAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// The source is identified by the start of its toString text, which begins with its
			// runtime class name followed by a bracket, so only exact JCheckBoxMenuItem, JCheckBox
			// or JToggleButton instances match, not subclasses.
			if (e.getSource().toString().startsWith(
					"javax.swing.JCheckBoxMenuItem[")) {
				GeonameOfflineCheckBox
						.setSelected(GeonameOfflineCheckBoxMenuItem
								.isSelected());
			}
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[")
					|| e.getSource().toString().startsWith(
							"javax.swing.JToggleButton[")) {
				// setSelected does not fire an ActionEvent, so copying the state across does not
				// call this listener again.
				GeonameOfflineCheckBoxMenuItem.setSelected(GeonameOfflineCheckBox
						.isSelected());
			}
			resetFocus();
		}
	} // GeonameOfflineAL

	/**
	 * Comment text for waypoints, stored in gPS with the same set-then-read-back pattern.
	 */
	class KommentarWaypointsComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			gPS
					.setKommentarWaypoints((String) (KommentarWaypointsComboBox
							.getSelectedItem()));
			KommentarWaypointsComboBox.addStringItem("" + gPS
					.getKommentarWaypoints(), false);
			resetFocus();
		}
	} // KommentarWaypointsComboBoxAL

	/**
	 * Clears only the waypoint comment history; other combo boxes keep theirs.
	 */
	class KommentarWaypointsComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			KommentarWaypointsComboBox.resetHistory();
			resetFocus();
		}
	} // KommentarWaypointsComboBoxResetHistorieAL

	/**
	 * stateChanged fires for every value while the slider is dragged, so the label follows the
	 * thumb; a value of 15 is shown as " [15]".
	 */
	class KorrekturZeitTrackSliderCL implements ChangeListener {

		public void stateChanged(ChangeEvent e) {
			KorrekturZeitTrackLabel.setText(" ["
					+ KorrekturZeitTrackSlider.getValue() + "]");
			resetFocus();
		} // stateChanged
	} // KorrekturZeitTrackSliderCL

	/**
	 * Same as the track slider, but for the POI time correction and its own label.
	 */
	class KorrekturZeitPOISliderCL implements ChangeListener {

		public void stateChanged(ChangeEvent e) {
			KorrekturZeitPOILabel.setText(" ["
					+ KorrekturZeitPOISlider.getValue() + "]");
			resetFocus();
		} // stateChanged
	} // KorrekturZeitPOISliderCL

	/**
	 * The from and to values are passed to gPS separately; this listener does not compare them
	 * with each other.
	 */
	class MokkaVonComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			gPS.setMokkaVon((String) (MokkaVonComboBox.getSelectedItem()));
			MokkaVonComboBox.addStringItem("" + gPS.getMokkaVon(), false);
			resetFocus();
		}
	} // MokkaVonComboBoxAL

	class MokkaBisComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			gPS.setMokkaBis((String) (MokkaBisComboBox.getSelectedItem()));
			MokkaBisComboBox.addStringItem("" + gPS.getMokkaBis(), false);
			resetFocus();
		}
	} // MokkaBisComboBoxAL

	/**
	 * Only the Bis combo has a history reset listener here.
	 */
	class MokkaBisComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			MokkaBisComboBox.resetHistory();
			resetFocus();
		}
	} // MokkaBisComboBoxResetHistorieAL

	/**
	 * Shows the break duration value in its label using the same bracketed format as the time
	 * correction sliders.
	 */
	class BreakDauerSliderCL implements ChangeListener {

		public void stateChanged(ChangeEvent e) {
			BreakDauerLabel.setText(" [" + BreakDauerSlider.getValue() + "]");
			resetFocus();
		} // stateChanged
	} // BreakDauerSliderCL

} // GPSG

/*
 * Holds the applet's start and step-sequence display flags behind package-private getters, and
 * builds the step table shown by the ZeichnenBewegung held in zeichnen. prepareSchritteTable reads
 * the steps and their attacker entries from zeichnen and turns each into a row with setTableRow.
 * It then installs a new DefaultTableModel on zeichnen's table, along with column widths, a
 * long-text renderer and a row sorter whose filter decides which rows are visible. zeichnen must
 * be assigned before that method runs.
 */
package de.dorrira.jfi.Taekwondo;

import de.dorrira.jfi.Uti.TableCellLongTextRenderer;
import java.util.ArrayList;
import javax.swing.JApplet;
import javax.swing.RowFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

public class HyongPlayer extends JApplet {
	/* Startparameter */
	private boolean NutzeEingebauteSchritte = false;
	private boolean ZeigeNummer = false;
	private boolean NichtAlsFilmAbspielen = false;
	private boolean PlaylisteBeiStartAutomatischAbspielen = false;
	private boolean Vollbild = false;
	private boolean PlaylisteZufaelligAbspielen = false;
	private boolean ZufaelligDrehen = false;
	/**
	 * Starts as null; prepareSchritteTable dereferences it without a check, so it must be assigned
	 * first.
	 */
	ZeichnenBewegung zeichnen = null;

	/* Schrittfolgeparameter */
	private boolean SogiNichtAnzeigen = false;
	private boolean TitelundBewegungInZeichnungAnzeigen = false;
	private boolean RunPlayliste = false;
	private boolean KonterNichtAnzeigen = false;
	private boolean KopfNichtAnzeigen = false;
	/**
	 * When true, prepareSchritteTable appends a duplicate-steps warning to the main heading in
	 * column 3.
	 */
	private boolean SchluesselInkonsistent = false;
	private boolean SchrittfolgeHatAngreifer = false;
	private boolean SchrittfolgeHatAbschnitte = false;
	private boolean PlaylisteBeiVollbildInToolbar = false;
	private boolean SchulterKopfHuefteHaendeZeigeLetzteBewegungen = false;
	private boolean PlaylisteEndlosAbspielen = false;
	private boolean SchulterNichtAnzeigen = false;
	private boolean ZeigeKurve = false;
	private boolean WiederholterAufrufGeteilteAnzeige = false;
	private boolean WiederholterExpertenmodus = false;
	private boolean WiederholterAufrufEigenschaftenfenster = false;
	private boolean MakkiNichtAnzeigen = false;
	private boolean VorigeTeilschritteNurTextAnzeigen = false;
	private boolean SchrittfolgeHatStuetzpunkte = false;
	private boolean SchrittfolgeHatPositionenFuerHaende = false;
	private boolean ReaktionAufNichtAnzeigen = false;
	private boolean Raster = false;

	boolean isKonterNichtAnzeigen() {
		return KonterNichtAnzeigen;
	}

	boolean isKopfNichtAnzeigen() {
		return KopfNichtAnzeigen;
	}

	boolean isMakkiNichtAnzeigen() {
		return MakkiNichtAnzeigen;
	}

	boolean isNichtAlsFilmAbspielen() {
		return NichtAlsFilmAbspielen;
	}

	boolean isNutzeEingebauteSchritte() {
		return NutzeEingebauteSchritte;
	}

	/**
	 * Returns true whatever the state, so callers always take the bordered-panel path.
	 */
	private boolean isPanelsMitBorder() {
		return true;
	}

	boolean isPlaylisteBeiStartAutomatischAbspielen() {
		return PlaylisteBeiStartAutomatischAbspielen;
	}

	boolean isPlaylisteBeiVollbildInToolbar() {
		return PlaylisteBeiVollbildInToolbar;
	}

	boolean isPlaylisteEndlosAbspielen() {
		return PlaylisteEndlosAbspielen;
	}

	boolean isPlaylisteZufaelligAbspielen() {
		return PlaylisteZufaelligAbspielen;
	}

	boolean isRaster() {
		return Raster;
	}

	boolean isRunPlayliste() {
		return RunPlayliste;
	}

	boolean isReaktionAufNichtAnzeigen() {
		return ReaktionAufNichtAnzeigen;
	}

	boolean isSchluesselInkonsistent() {
		return SchluesselInkonsistent;
	}

	boolean isSchrittfolgeHatAbschnitte() {
		return SchrittfolgeHatAbschnitte;
	}

	boolean isSchrittfolgeHatAngreifer() {
		return SchrittfolgeHatAngreifer;
	}

	boolean isSchrittfolgeHatPositionenFuerHaende() {
		return SchrittfolgeHatPositionenFuerHaende;
	}

	boolean isSchrittfolgeHatStuetzpunkte() {
		return SchrittfolgeHatStuetzpunkte;
	}

	boolean isSchulterKopfHuefteHaendeZeigeLetzteBewegungen() {
		return SchulterKopfHuefteHaendeZeigeLetzteBewegungen;
	}

	boolean isSchulterNichtAnzeigen() {
		return SchulterNichtAnzeigen;
	}

	boolean isSogiNichtAnzeigen() {
		return SogiNichtAnzeigen;
	}

	boolean isTitelundBewegungInZeichnungAnzeigen() {
		return TitelundBewegungInZeichnungAnzeigen;
	}

	boolean isVollbild() {
		return Vollbild;
	}

	boolean isVorigeTeilschritteNurTextAnzeigen() {
		return VorigeTeilschritteNurTextAnzeigen;
	}

	private boolean isWiederholterAufrufEigenschaftenfenster() {
		return WiederholterAufrufEigenschaftenfenster;
	}

	private boolean isWiederholterAufrufGeteilteAnzeige() {
		return WiederholterAufrufGeteilteAnzeige;
	}

	private boolean isWiederholterExpertenmodus() {
		return WiederholterExpertenmodus;
	}

	boolean isZeigeKurve() {
		return ZeigeKurve;
	}

	boolean isZeigeNummer() {
		return ZeigeNummer;
	}

	boolean isZufaelligDrehen() {
		return ZufaelligDrehen;
	}

	/**
	 * Row order mirrors with the playback direction. Take step 0 with Angreifer [3, -1, 5], where
	 * 3 is inactive and 5 is active. Forward, the rows are A3, A5, then S0. Backward, they are S0,
	 * A5, then A3. The whole list is also built from the last step down to the first. Attacker
	 * rows pass their owning step as the second argument and the step index as the third, while
	 * the step's own row passes null.
	 */
	void prepareSchritteTable() {

		// Spaltentitel
		zeichnen.SchritteTableColumns[2] = Texte.get("Bewegung");
		// Hauptüberschrift

		zeichnen.SchritteTableColumns[3] = getNameSchrittfolge() + ((isSchluesselInkonsistent()) ? ": !! " + Texte.get("Schrittfolge") + " " + Texte.get("enthaelt_doppelte_Schritte") + " !!" : "");

		/* Zeilen aufbauen */
		ArrayList<Object[]> tabZeileArray = new ArrayList<Object[]>();
		// The direction is read once, so the table reflects the direction at the time of the call
		// and must be rebuilt when it changes.
		if (zeichnen.isAbspielenVorwaerts()) {
			/* von vorne nach hinten Bewegungen suchen */
			for (int i = 0; i < zeichnen.Schritte.size(); i++) {
				// isAngreiferAnzeigen is evaluated once per step. If it is false, only the step's
				// own rows are produced.
				if (isAngreiferAnzeigen()) {
					/* welche inaktiven hat dieser Schritt noch... */
					for (int element : zeichnen.Schritte.get(i).Angreifer) {
						// Negative entries in Angreifer are skipped, so they never reach
						// SchritteAngreifer.get and cannot raise an index error.
						if (element >= 0 && zeichnen.SchritteAngreifer.get(element).AngreiferInaktiv) {
							tabZeileArray.add(setTableRow(zeichnen.SchritteAngreifer.get(element), zeichnen.Schritte.get(i), i));
						}
					}
					/* welche aktiven hat dieser Schritt noch... */
					for (int element : zeichnen.Schritte.get(i).Angreifer) {
						// This second pass over the same array means each non-negative attacker
						// index yields exactly one row, either here or in the inactive pass.
						if (element >= 0 && !zeichnen.SchritteAngreifer.get(element).AngreiferInaktiv) {
							tabZeileArray.add(setTableRow(zeichnen.SchritteAngreifer.get(element), zeichnen.Schritte.get(i), i));
						}
					}
				}
				/* dann kommt der Default */
				tabZeileArray.add(setTableRow(zeichnen.Schritte.get(i), null, i));
			}
		}
		else {
			/* von hinten nach vorne Bewegungen suchen */
			for (int i = zeichnen.Schritte.size() - 1; i >= 0; i--) {
				/* erst kommt der Default */
				tabZeileArray.add(setTableRow(zeichnen.Schritte.get(i), null, i));
				// Here the active attackers come before the inactive ones, the reverse of the
				// forward branch, so the backward listing stays an exact mirror.
				if (isAngreiferAnzeigen()) {
					/* welche aktiven hat dieser Schritt noch... */
					for (int element : zeichnen.Schritte.get(i).Angreifer) {
						if (element >= 0 && !zeichnen.SchritteAngreifer.get(element).AngreiferInaktiv) {
							tabZeileArray.add(setTableRow(zeichnen.SchritteAngreifer.get(element), zeichnen.Schritte.get(i), i));
						}
					}
					/* welche inaktiven hat dieser Schritt noch... */
					for (int element : zeichnen.Schritte.get(i).Angreifer) {
						if (element >= 0 && zeichnen.SchritteAngreifer.get(element).AngreiferInaktiv) {
							tabZeileArray.add(setTableRow(zeichnen.SchritteAngreifer.get(element), zeichnen.Schritte.get(i), i));
						}
					}
				}
			}
		}

		// Each preallocated inner array is replaced below by the row from setTableRow, so a row's
		// width is whatever setTableRow returns.
		Object[][] tabZeile = new Object[tabZeileArray.size()][4];
		for (int i = 0; i < tabZeileArray.size(); i++)
			tabZeile[i] = tabZeileArray.get(i);

		// Tabelle
		zeichnen.SchritteTableModel = new DefaultTableModel(tabZeile, zeichnen.SchritteTableColumns);
		// Replacing the model leaves any earlier sorter bound to the old model, which is why a new
		// sorter is created further down.
		zeichnen.getSchritteTable().setModel(zeichnen.SchritteTableModel);
		// Giving columns 0 and 1 zero width hides them on screen, but they stay in the model, so
		// the filter on column 0 still works.
		zeichnen.getSchritteTable().getColumnModel().getColumn(0).setMinWidth(0);
		zeichnen.getSchritteTable().getColumnModel().getColumn(0).setMaxWidth(0);
		zeichnen.getSchritteTable().getColumnModel().getColumn(1).setMinWidth(0);
		zeichnen.getSchritteTable().getColumnModel().getColumn(1).setMaxWidth(0);
		// Column 2 is pinned to getBreite1Spalte by setting both its minimum and maximum width,
		// which leaves the remaining width to column 3.
		zeichnen.getSchritteTable().getColumnModel().getColumn(2).setMinWidth(zeichnen.getBreite1Spalte());
		zeichnen.getSchritteTable().getColumnModel().getColumn(2).setMaxWidth(zeichnen.getBreite1Spalte());

		// Renderer für lange Texte, Sortierung:
		zeichnen.getSchritteTable().getColumnModel().getColumn(3).setCellRenderer(new TableCellLongTextRenderer());
		// The sorter has to be created after the new model, since it is bound to the model passed
		// in here.
		zeichnen.SchritteTableSorter = new TableRowSorter<>(zeichnen.SchritteTableModel);
		// The filter is attached after the sorter is installed. Its column index 0 refers to the
		// model column, so it is unaffected by the column being hidden in the view.
		zeichnen.getSchritteTable().setRowSorter(zeichnen.SchritteTableSorter);
		// Numerische Filter setzen: nur Zeilen mit -1 in Spalte 0 anzeigen
		zeichnen.SchritteTableSorter.setRowFilter(RowFilter.numberFilter(RowFilter.ComparisonType.EQUAL, new Integer(-1), 0));

		// Called last so the repaint sees the new model, the column settings and the filtered rows
		// together.
		zeichnen.forceRepaintTabelle();
	}
}

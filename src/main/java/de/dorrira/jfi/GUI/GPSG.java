package de.dorrira.jfi.GUI;

import de.dorrira.jfi.GPS;
import de.dorrira.jfi.Uti.FProt;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JFrame;

public class GPSG extends JFrame {

	private static final long serialVersionUID = 1L;

	GPS gPS = new GPS ();

	class _CheckAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// The output area is prepared first, so the settings dump below starts from that
			// state.
			checkClearOutput();

			// The form values are copied into gPS before logging, so the protocol shows the
			// current inputs rather than earlier ones.
			setWerte ();
			
			FProt.instance().prot ( "Funktion: " + gPS.getFunktion() );
			FProt.instance().prot ( "Eingabedatei: " + gPS.getEingabedatei() );
			FProt.instance().prot ( "CharsetEingabe: " + gPS.getCharsetEingabe() );
			FProt.instance().prot ( "Eingabeverzeichnis: " + gPS.getEingabeverzeichnis() );
			FProt.instance().prot ( "Ausgabedatei: " + gPS.getAusgabedatei() );
			FProt.instance().prot ( "CharsetAusgabe: " + gPS.getCharsetAusgabe());
			FProt.instance().prot ( "DBNameGeonames: " + gPS.getDBNameGeonames());
			FProt.instance().prot ( "GeonameOffline: " + gPS.isGeonameOffline());
			FProt.instance().prot ( "NoCVS: " + gPS.isNoCVS());
			FProt.instance().prot ( "NoTimeStamp: " + gPS.isNoTimeStamp());
			FProt.instance().prot ( "NoNullSpeed: " + gPS.isNoNullSpeed());
			FProt.instance().prot ( "NoFreeStanding: " + gPS.isNoFreeStanding());
			FProt.instance().prot ( "NichtUebernommeneProtokollieren: " + gPS.isNichtUebernommeneProtokollieren());
			FProt.instance().prot ( "SortTimeStamp: " + gPS.isSortTimeStamp());
			FProt.instance().prot ( "OnlyTimeStamp: " + gPS.isOnlyTimeStamp());
			FProt.instance().prot ( "Waypoints: " + gPS.getWaypoints());
			FProt.instance().prot ( "POIs: " + gPS.getPOIs());
			FProt.instance().prot ( "RundenPOIs: " + gPS.getRundenPOIs());
			FProt.instance().prot ( "KommentarWaypoints: " + gPS.getKommentarWaypoints());
			FProt.instance().prot ( "KorrekturZeitTrack: " + gPS.getKorrekturZeitTrack());
			FProt.instance().prot ( "KorrekturZeitPOI: " + gPS.getKorrekturZeitPOI());
			FProt.instance().prot ( "ReduceTrackpoints: " + gPS.isReduceTrackpoints());
			FProt.instance().prot ( "ReduceFaktor: " + gPS.getReduceFaktor());
			FProt.instance().prot ( "AbstandPunkte: " + gPS.getAbstandPunkte());
			FProt.instance().prot ( "DBNameFotos: " + gPS.getDBNameFotos());
			FProt.instance().prot ( "DBNameReisen: " + gPS.getDBNameReisen());
			FProt.instance().prot ( "BreakDauer: " + gPS.getBreakDauer());
			FProt.instance().prot ( "SiestaVon: " + gPS.getSiestaVon());
			FProt.instance().prot ( "SiestaBis: " + gPS.getSiestaBis());
			FProt.instance().prot ( "MokkaVon: " + gPS.getMokkaVon());
			FProt.instance().prot ( "MokkaBis: " + gPS.getMokkaBis());
			FProt.instance().prot ( "AllePause: " + gPS.isAllePause());
			FProt.instance().prot ( "RundenEtappe: " + gPS.getRundenEtappe());
			FProt.instance().prot ( "EinwohnerStadtGross10T: " + gPS.getEinwohnerStadtGross10T());
			FProt.instance().prot ( "AbstandStadtGross: " + gPS.getAbstandStadtGross());
			FProt.instance().prot ( "EinwohnerStadtMittel1T: " + gPS.getEinwohnerStadtMittel1T());
			FProt.instance().prot ( "AbstandStadtMittel: " + gPS.getAbstandStadtMittel());
			FProt.instance().prot ( "EinwohnerStadtKlein100: " + gPS.getEinwohnerStadtKlein100());
			FProt.instance().prot ( "AbstandStadtKlein: " + gPS.getAbstandStadtKlein());
			FProt.instance().prot ( "OrtAnordnung: " + gPS.getOrtAnordnung());
			FProt.instance().prot ( "GeoDataAbSpalteAbEins: " + gPS.getGeoDataAbSpalteAbEins());
			FProt.instance().prot ( "GeoDataArt: " + gPS.getGeoDataArt());
			FProt.instance().prot ( "IgnoreGeoData: " + gPS.isIgnoreGeoData());

			// Focus is reset after every button action.
			resetFocus();
		}
	}

	class _ClearOutputAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			clearOutput();
			resetFocus();
		}
	}

	class _CancelAL implements ActionListener {
		// Stops running SwingWorker threads found in the parent thread groups
		@SuppressWarnings("deprecation")
		@Override
		public void actionPerformed(ActionEvent e) {

			FProt.instance().prot("Abbruch durch den Benutzer veranlasst");

			ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();

			ThreadGroup parent;
			// Each pass moves one level up and enumerates that group. Because a parent group's
			// active count includes its subgroups, a worker can be listed again in a higher group.
			while ((parent = threadGroup.getParent()) != null) {
				if (threadGroup != null) {
					threadGroup = parent;

					if (threadGroup != null) {
						// The array is sized from activeCount(), an estimate taken at this moment.
						// enumerate() silently leaves out threads beyond the array length and
						// leaves unused slots null.
						Thread[] threadList = new Thread[threadGroup.activeCount()];
						threadGroup.enumerate(threadList);

						for (Thread thread : threadList) {
							// Only pooled SwingWorker threads in the RUNNABLE state are stopped.
							// Waiting or blocked workers are left running.
							if (thread.getName().startsWith("SwingWorker-pool")
									&& thread.getState().toString().compareToIgnoreCase("RUNNABLE") == 0) {
								try {
									// Thread.stop() throws ThreadDeath at an arbitrary point in
									// the worker. Any exception from the call skips the flag for
									// that thread and moves on to the next.
									thread.stop();
									set_SwingWorker_Abbruch(true);
								} catch (Exception ex) {
									continue;
								}
							}
						}
					}
				}
			}

			// The end message is logged only when at least one worker was actually stopped. The
			// run buttons are re-enabled in every case.
			if (is_SwingWorker_Abbruch()) {
				prot_SwingWorker_Ende("Abbruch");
			}
			changeRunButtons(true);
			resetFocus();
		}
	}
}

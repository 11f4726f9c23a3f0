package de.dorrira.jfi.GUI;

import de.dorrira.jfi.FDir;
import de.dorrira.jfi.Uti.FProt;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JFrame;

public class FDirG extends JFrame {

  private static final long serialVersionUID = 1L;

  /**
   * Cancel handler: logs the abort, stops running SwingWorker threads, then re-enables the run
   * buttons and restores focus.
   */
  class _CancelAL implements ActionListener {
    public void actionPerformed( ActionEvent e ) {
      FProt.instance().prot( "Abbruch durch den Benutzer veranlasst" );
      // walk up the thread groups and stop every running SwingWorker thread
      ThreadGroup group = Thread.currentThread().getThreadGroup();
      ThreadGroup parent;
      // Starts from the current thread's group and climbs one parent per pass; the top-level group
      // is never itself enumerated because the loop ends when it has no parent.
      while( ( parent = group.getParent() ) != null ) {
        if( group != null ) {
          group = parent;
          if( group != null ) {
            // The array is sized from activeCount(), an estimate; threads started after this call
            // are not enumerated, and unused slots stay null.
            Thread[] threadList = new Thread[group.activeCount()];
            group.enumerate( threadList );
            for( Thread th : threadList ) {
              // Only threads whose name starts with "SwingWorker-pool" and whose state is RUNNABLE
              // are stopped; waiting or blocked pool threads are left alone.
              if( th.getName().startsWith( "SwingWorker-pool" ) && th.getState().toString().compareToIgnoreCase( "RUNNABLE" ) == 0 ) {
                try {
                  th.stop();
                  // The abort flag is set only after stop() returns without an exception, so the
                  // end log below appears only if at least one thread was stopped.
                  set_SwingWorker_Abbruch( true );
                } catch( Exception ex ) {
                }
              }
            }
          }
        }
      }
      if( is_SwingWorker_Abbruch() )
        prot_SwingWorker_Ende( "Abbruch" );
      // Run buttons are re-enabled even when no worker was found.
      changeRunButtons( true );
      resetFocus();
    }
  }

  /**
   * Check handler: copies the form values into fDir via setWerte() first, so the log lists the
   * settings a run would use.
   */
  class _CheckAL implements ActionListener {
    public void actionPerformed( ActionEvent e ) {
      checkClearOutput();
      setWerte();
      FProt ptS = FProt.instance();
      ptS.prot( "Verzeichnis: " + fDir.getVerzeichnis() );
      ptS.prot( "Funktion: " + fDir.getFunktion() );
      ptS.prot( "NurTest: " + fDir.isNurTest() );
      ptS.prot( "Ausgabedatei: " + fDir.getAusgabedatei() );
      ptS.prot( "CharsetAusgabeDatei: " + fDir.getCharsetAusgabeDatei() );
      ptS.prot( "DateiListe: " + fDir.getDateiListe() );

      ptS.prot( "AusgabeNurInDatei: " + fDir.isAusgabeNurInDatei() );
      ptS.prot( "AusgabeInTabelle: " + fDir.isAusgabeInTabelle() );
      ptS.prot( "DBName: " + fDir.getDBName() );
      ptS.prot( "Tabelle: " + fDir.getTabelle() );

      ptS.prot( "KopierVerzeichnis: " + fDir.getKopierVerzeichnis() );
      ptS.prot( "LeereDateien: " + fDir.isLeereDateien() );
      ptS.prot( "BeimKopierenNichtUeberschrieben: " + fDir.isBeimKopierenNichtUeberschrieben() );

      ptS.prot( "NurDirectories: " + fDir.isNurDirectories() );
      ptS.prot( "NurBilder: " + fDir.isNurBilder() );
      ptS.prot( "NurVideos: " + fDir.isNurVideos() );
      ptS.prot( "EndSumme: " + fDir.isEndSumme() );

      ptS.prot( "AuswahlDatei: " + fDir.getAuswahlDatei() );
      ptS.prot( "AuswahlDatExclude: " + fDir.isAuswahlDatExclude() );
      ptS.prot( "AuswahlVerzeichnis: " + fDir.getAuswahlVerzeichnis() );
      ptS.prot( "AuswahlVerzExclude: " + fDir.isAuswahlVerzExclude() );
      ptS.prot( "StichtagAlsDatum: " + fDir.getStichtagAlsDatum() );
      ptS.prot( "StichtagUhrzeitZumDatum: " + fDir.getStichtagUhrzeitZumDatum() );
      ptS.prot( "StichtagInTagen: " + fDir.getStichtagInTagen() );
      ptS.prot( "StichtagVergleichAelter: " + fDir.isStichtagVergleichAelter() );
      ptS.prot( "Groesse: " + fDir.getGroesse() );

      ptS.prot( "AnzahlDateienInVerzeichnis: " + fDir.getAnzahlDateienInVerzeichnis() );
      ptS.prot( "HardLinkCount: " + fDir.getHardLinkCount() );
      ptS.prot( "Tiefe: " + fDir.getTiefe() );
      ptS.prot( "Format: " + fDir.getFormat() );
      ptS.prot( "MusterFormat: " + fDir.getMusterFormat() );
      ptS.prot( "AuswahlDatumZeitFormat: " + fDir.getAuswahlDatumZeitFormat() );
      ptS.prot( "HeaderBeiFormat: " + fDir.isHeaderBeiFormat() );

      ptS.prot( "RenameName: " + fDir.getRenameName() );
      ptS.prot( "RenameTrennzeichen: " + fDir.getRenameTrennzeichen() );
      ptS.prot( "RenameLaengeNummer: " + fDir.getRenameLaengeNummer() );
      ptS.prot( "RenameStart: " + fDir.getRenameStart() );
      ptS.prot( "RenameAnzahlDurchlaeufe: " + fDir.getRenameAnzahlDurchlaeufe() );

      resetFocus();
    }
  }

  class _ClearOutputAL implements ActionListener {
    public void actionPerformed( ActionEvent e ) {
      clearOutput();
      resetFocus();
    }
  }

  /**
   * Settings object shared by all handlers; setWerte() writes into it and the check handler reads
   * it back.
   */
  FDir fDir = new FDir();

}

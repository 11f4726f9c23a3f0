package de.dorrira.jfi.GUI;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FJTextArea;
import de.dorrira.jfi.Uti.FLookAndFeel;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.Futi;
import java.awt.Desktop;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ExifMedien extends JFrame {

    final FLookAndFeel _FLookAndFeel = new FLookAndFeel();

    JCheckBoxMenuItem     _ResetOutputCheckBoxMenuItem                  = null;
    JSlider               _MsgLevelSlider                               = null;
    JLabel                _MsgLevelLabel                                = null;
    JCheckBoxMenuItem     _MsgLevelMitAnzeigenCheckBoxMenuItem          = null;
    JCheckBoxMenuItem     _ResetFocusCheckBoxMenuItem                   = null;
    JCheckBoxMenuItem     _TextareaZeilenUmbrechenCheckBoxMenuItem      = null;
    JCheckBoxMenuItem     _ZeigeDurchlaufzaehlerCheckBoxMenuItem        = null;
    JCheckBoxMenuItem     _FProtMitUhrzeitCheckBoxMenuItem              = null;
    JSlider               _ZeilenTextAreaSlider                         = null;
    JSlider               _SpaltenTextAreaSlider                        = null;
    JLabel                _ZeilenTextAreaLabel                          = null;
    JLabel                _SpaltenTextAreaLabel                         = null;
    FJTextArea            _JTextArea                                    = null;
    JCheckBoxMenuItem     DateTimeTagsCheckBoxMenuItem                  = null;
    JCheckBoxMenuItem     CopyExifTags2ClipboardCheckBoxMenuItem        = null;
    JCheckBoxMenuItem     CompositeTagsCheckBoxMenuItem                 = null;
    FJComboBox            CopyVerzeichnisComboBox                       = null;
    private CopyVerzeichnisAL    CopyVerzeichnisAL                      = null;
    JCheckBoxMenuItem     CopyEnableCheckBoxMenuItem                    = null;
    JCheckBoxMenuItem     EnableSetAuswahlCheckBoxMenuItem              = null;
    JCheckBoxMenuItem     AtChangeDontShowBothColumnsCheckBoxMenuItem   = null;

    private static final long serialVersionUID = 1L;

    static final String TitelStamm = "ExifMedien: Verwaltung der Exif-Tags von Medien sowie der Benutzung für verschiedene Zwecke";

    class _CancelAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            FProt.instance().prot("Abbruch durch den Benutzer veranlasst");
            // walk up the thread groups and stop running SwingWorker threads in each of them
            ThreadGroup rootGroup = Thread.currentThread().getThreadGroup();
            ThreadGroup parentGroup;
            // Starts at the parent of the current group, so threads sitting directly in the
            // current thread's own group are never examined; each pass climbs one level until the
            // root group, whose parent is null, has been scanned.
            while ( (parentGroup = rootGroup.getParent()) != null )
                if ( (rootGroup = parentGroup) != null )
                    if ( rootGroup != null ) {
                        // The array is sized from activeCount, which is only an estimate;
                        // enumerate fills at most that many slots and leaves the rest null, hence
                        // the null check below.
                        Thread[] tarray = new Thread[rootGroup.activeCount()];
                        rootGroup.enumerate(tarray);
                        // Only threads whose names start with "SwingWorker-pool" and whose state
                        // is RUNNABLE are stopped; a worker that is blocked or waiting keeps
                        // running, and the cancel flag stays unset for it.
                        for ( Thread t : tarray )
                            if (    t != null
                                 && t.getName().startsWith("SwingWorker-pool")
                                 && t.getState().toString().compareToIgnoreCase("RUNNABLE")==0 )
                                try {
                                    t.stop();
                                    // The flag is set only after a stop call returned without an
                                    // exception, so the end message below is logged only if at
                                    // least one worker was actually hit.
                                    set_SwingWorker_Abbruch(true);
                                }
                                catch (Exception e1) {
                                }
                    }
            if (is_SwingWorker_Abbruch())
                prot_SwingWorker_Ende("Abbruch");
            // The run buttons are re-enabled whether or not any worker was found, so the user can
            // always start a new run after cancelling.
            changeRunButtons(true);
            resetFocus();
        }
    }
    class _ClearOutputAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            _JTextArea.setText("");
            resetFocus();
        }
    }
    class _CopyAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            Futi.instance().copyToClipboard(_JTextArea.getText());
            resetFocus();
        }
    }
    class _EndeAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            saveHistorieUndEinstellungen();
            // Frames are matched by the exact title "ExifMedien", not by TitelStamm; a frame whose
            // title carries more text is not disposed here.
            for ( int i=0; i<Frame.getFrames().length; i++ )
                if ( Frame.getFrames()[i].getTitle().compareTo("ExifMedien")==0 )
                    Frame.getFrames()[i].dispose();
            // The JVM is exited only when no frame is left at all; if getFrames still reports a
            // frame after dispose, the process keeps running.
            if ( Frame.getFrames().length==0 )
                System.exit(0);
        }
    }
    class _EndeAllAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // Settings are saved before exiting, since System.exit gives no later chance to do it.
            saveHistorieUndEinstellungen();
            System.exit(0);
        }
    }
    class _FProtMitUhrzeitAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
            resetFocus();
        }
    }
    class _HilfeAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            callHilfe();
            resetFocus();
        }
    }
    class _LookAndFeelAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            _FLookAndFeel.checkAndSetLookAndFeel(e.getActionCommand(),getContentPane());
            // The table does not follow the new look-and-feel font on its own, so body and header
            // are set to the content pane font and laid out again.
            getTable().setFont(getContentPane().getFont());
            getTable().getTableHeader().setFont(getContentPane().getFont());
            getTable().doLayout();
            // Both widths are read at the same moment after the look-and-feel change, so the
            // factor is always 1 and the column count stays as it was; for example 80 columns with
            // widths 600 and 600 gives 80*600/600 = 80.
            int    BreiteTextArea_alt = _JTextArea.getWidth();
            int    BreiteTextArea_neu = _JTextArea.getWidth();
            // Guards the division against a zero width, which a text area reports before it has
            // been laid out.
            if ( BreiteTextArea_neu>0 )
                _JTextArea.setColumns( Math.round( _JTextArea.getColumns()*BreiteTextArea_alt/BreiteTextArea_neu ) );
            resetFocus();
        }
    }
    class _MsgLevelMitAnzeigenAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
            resetFocus();
        }
    }
    class _MsgLevelSliderCL implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
            _MsgLevelLabel.setText(" ["+_MsgLevelSlider.getValue()+"]");
            resetFocus();
        }
    }
    class _ResetFocusAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
            resetFocus();
        }
    }
    class _ResetOutputAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            set_ResetOutput(_ResetOutputCheckBoxMenuItem.isSelected());
            resetFocus();
        }
    }
    class _RunAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // The run buttons are disabled before the worker starts so a second run cannot be
            // triggered; the cancel handler switches them back on.
            changeRunButtons(false);
            execRunMitSwingWorker();
            resetFocus();
        }
    }
    class _SpaltenTextAreaSliderCL implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            _SpaltenTextAreaLabel.setText(" ["+_SpaltenTextAreaSlider.getValue()+"]");
            _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
            resetFocus();
        }
    }
    class _SpeichernAlleAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            saveHistorieUndEinstellungen();
            resetFocus();
        }
    }
    class _TextareaZeilenUmbrechenAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
            _JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
            resetFocus();
        }
    }
    class _UeberAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            JOptionPane.showMessageDialog(
                                           getContentPane()
                                         , Futi.getClassName(this)
                                        + System.getProperty("line.separator")
                                        + "Stand: 8.8.2021"
                                        + System.getProperty("line.separator")
                                        + "Entwickler: M.Beispiel"
                                        + System.getProperty("line.separator")
                                         , "Info"
                                         , JOptionPane.INFORMATION_MESSAGE
                                         , FGUI.makeImageIcon("Logo.jpg")
                                          );
            resetFocus();
        }
    }
    class _ZeigeDurchlaufzaehlerAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
            resetFocus();
        }
    }
    class _ZeilenTextAreaSliderCL implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            _ZeilenTextAreaLabel.setText(" ["+_ZeilenTextAreaSlider.getValue()+"]");
            _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
            resetFocus();
        }
    }
    class AtChangeDontShowBothColumnsAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            setAtChangeDontShowBothColumns(AtChangeDontShowBothColumnsCheckBoxMenuItem.isSelected());
            // The column widths depend on this setting, so they are recalculated right after it
            // changes.
            setzenSpaltenbreite();
            resetFocus();
        }
    }
    class BildPCL implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent e) {
        }
    }
    class CheckChangesAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // Marks this run as a change check before starting the shared SwingWorker run, so the
            // same run path is used as for a normal run.
            setCheckChanges(true);
            execRunMitSwingWorker();
            resetFocus();
        }
    }
    class CheckLeertasteCopyMediumKL implements KeyListener {
        public void keyPressed(KeyEvent e) {
            // Key code 32 is the space bar; other keys are ignored.
            if ( e.getKeyCode()==32 ) {
                FProt fProt = FProt.instance();
                String dateiname = getDateinameAusTable();
                // An empty file name means no usable table row is selected, so nothing is copied.
                if ( dateiname.length()==0 )
                    fProt.prot("Leertaste gedrueckt, Zeile: "+getSelRow()+", Dateiname nicht feststellbar");
                else
                    if ( getCopyVerzeichnis()==null || getCopyVerzeichnis().length()==0 )
                        fProt.prot("Leertaste gedrueckt, Zeile: "+getSelRow()+", Zielverzeichnis nicht feststellbar");
                    else
                        if ( getCopyVerzeichnis().compareToIgnoreCase(getMedienVerzeichnis())==0 )
                            fProt.prot("Leertaste gedrueckt, Zeile: "+getSelRow()+", Zielverzeichnis gleich Medienverzeichnis");
                        else {
                            fProt.prot(dateiname+": "+getMedienVerzeichnis()+getRelPfadAusTable()+" -> "+getCopyVerzeichnis());
                            // The target path is the copy directory followed directly by the file
                            // name, so the copy directory is expected to end with a separator.
                            new FFile(getMedienVerzeichnis()+getRelPfadAusTable(),dateiname)
                            .copyFile(getCopyVerzeichnis()+dateiname,true);
                        }
            }
        }
        public void keyReleased(KeyEvent e) {
        }
        public void keyTyped(KeyEvent e) {
        }
    }

    class CheckLeertastePlayVideoKL implements KeyListener {
        public void keyPressed(KeyEvent e) {
            if ( e.getKeyCode()==32 ) {
                FProt fProt = FProt.instance();
                String dateiname = getDateinameAusTable();
                // The FFile is built before the empty-name check, so it is also created for a row
                // without a file name.
                FFile FdateiTmp  = new FFile(getMedienVerzeichnis()+getRelPfadAusTable(),dateiname);
                if ( dateiname.length()==0 )
                    fProt.prot("Leertaste gedrueckt, Zeile: "+getSelRow()+", Dateiname nicht feststellbar");
                else
                    if (!FdateiTmp.isVideo() && !FdateiTmp.isGIF() )
                        fProt.prot(dateiname+": "+getMedienVerzeichnis()+getRelPfadAusTable()+" ist kein Video oder GIF",5);
                    else {
                        fProt.prot(dateiname+": "+getMedienVerzeichnis()+getRelPfadAusTable()+" abspielen mit Standard-Video-Player",1);
                        // Opening with the system default application can fail, for example when
                        // no application is registered; such failures are dropped without a
                        // message.
                        try { Desktop.getDesktop().open(new File(getMedienVerzeichnis()+getRelPfadAusTable(),dateiname)); }
                        catch (Exception e1) {}
                    }
            }
        }
        public void keyReleased(KeyEvent e) {
        }
        public void keyTyped(KeyEvent e) {
        }
    }
    class CheckMousePlayVideoML implements MouseListener {
        public void mouseClicked(MouseEvent e) {
            FProt fProt = FProt.instance();
            // Only double clicks (or more) in the first column start playback; single clicks and
            // other columns are ignored.
            if ( e.getClickCount()>=2 ) {
                if ( getTable().columnAtPoint(e.getPoint())==0 ) {
                    String dateiname = getDateinameAusTable();
                    FFile FdateiTmp  = new FFile(getMedienVerzeichnis()+getRelPfadAusTable(),dateiname);
                    if ( dateiname.length()==0 )
                        fProt.prot("Doubleclick, Zeile: "+getSelRow()+", Dateiname nicht feststellbar");
                    else
                        if (!FdateiTmp.isVideo() && !FdateiTmp.isGIF() )
                            fProt.prot(dateiname+": "+getMedienVerzeichnis()+getRelPfadAusTable()+" ist kein Video",5);
                        else {
                            fProt.prot(dateiname+": "+getMedienVerzeichnis()+getRelPfadAusTable()+" abspielen mit Standard-Video-Player",1);
                            try { Desktop.getDesktop().open(new File(getMedienVerzeichnis()+getRelPfadAusTable(),dateiname)); }
                            catch (Exception e1) {}
                        }
                }
            }
        }
        public void mouseEntered(MouseEvent e) {
        }
        public void mouseExited(MouseEvent e) {
        }
        public void mousePressed(MouseEvent e) {
        }
        public void mouseReleased(MouseEvent e) {
        }
    }

    class CompositeTagsAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            setCompositeTagsSet(CompositeTagsCheckBoxMenuItem.isSelected());
            // The table structure is reloaded only when all tags are in use, since only then does
            // the tag selection change the visible columns.
            if ( isUseAllTags() )
                doTabellenstukturNeuLaden();
            resetFocus();
        }
    }
    class CopyEnableAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            setCopyEnable( CopyEnableCheckBoxMenuItem.isSelected() );
            resetFocus();
        }
    }
    class CopyEnableButtonAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            setCopyEnable( !isCopyEnable());
            resetFocus();
        }
    }
    class CopyExifTags2ClipboardAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            setCopyExifTags2Clipboard(CopyExifTags2ClipboardCheckBoxMenuItem.isSelected());
            resetFocus();
        }
    }

    class CopyTabelleAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            copyTabelle();
            resetFocus();
        }
    }
    class CopyVerzeichnisAL implements ActionListener {
        JFileChooser Auswahl = new JFileChooser();
        public CopyVerzeichnisAL() {
            Auswahl.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            Auswahl.setApproveButtonText("Auswahl CopyVerzeichnis");
        }
        public void actionPerformed(ActionEvent e) {
            // A negative index means nothing is selected, so the chooser keeps its previous
            // directory.
            if ( CopyVerzeichnisComboBox.getSelectedIndex()>=0 )
                Auswahl.setCurrentDirectory(new java.io.File((String) CopyVerzeichnisComboBox.getSelectedItem()));
            if ( Auswahl.showOpenDialog(getContentPane())==JFileChooser.APPROVE_OPTION ) {
                // The chosen directory is checked first and the checked result, not the raw
                // selection, is stored and added to the history.
                setCopyVerzeichnis(FDatei.checkDatei(Auswahl.getSelectedFile().toString(),'V','R',"CopyVerzeichnis",false,null));
                CopyVerzeichnisComboBox.addStringItem(getCopyVerzeichnis(),true);
            }
        }
    }
    class CopyVerzeichnisComboBoxAL implements ActionListener {
        String  LetzterEintrag = "";
        public void actionPerformed(ActionEvent e) {
            resetFocus();
            String Eintrag = (String) CopyVerzeichnisComboBox.getSelectedItem();
            if ( Eintrag!=null ) {
                // Reacts only when the entry differs from the last one handled, so repeated events
                // for the same selection do nothing.
                if ( Eintrag.compareTo(LetzterEintrag)!=0 ) {
                    String Ergebnis = "";
                    // An empty entry is added to the history as an empty item, then still passed
                    // to the check below.
                    if ( Eintrag.length()==0 )
                        CopyVerzeichnisComboBox.addStringItem("",true);
                    Ergebnis = FDatei.checkDatei(Eintrag,'V','R',"CopyVerzeichnis",true);
                    // An empty check result is taken as a rejected directory, so the copy
                    // directory stays unchanged.
                    if ( Ergebnis.length()>0 ) {
                        CopyVerzeichnisComboBox.addStringItem(Ergebnis,true);
                        setCopyVerzeichnis(Ergebnis);
                    }
                }
                // Remembered even when the check failed, so the same invalid entry is not checked
                // again until a different one is chosen.
                LetzterEintrag = Eintrag;
            }
            resetFocus();
        }
    }
    class CopyVerzeichnisComboBoxResetHistorieAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            CopyVerzeichnisComboBox.resetHistory();
            resetFocus();
        }
    }
    class DateTimeTagsAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            setDateTimeTagsSet(DateTimeTagsCheckBoxMenuItem.isSelected());
            if ( isUseAllTags() )
                doTabellenstukturNeuLaden();
            resetFocus();
        }
    }
    class EnableSetAuswahlAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            setEnableSetAuswahl(EnableSetAuswahlCheckBoxMenuItem.isSelected());
            resetFocus();
        }
    }
}

/*
 * Shows the media files of one directory in a Swing table whose columns hold tag values read by
 * running the exiftool command, lets the user edit those values or type command keys, and turns
 * the edits into exiftool calls and file operations. doTagsLaden fixes the tag list, column
 * titles, widths and the command table from a tag file, a built-in resource or all tags found in
 * the directory. TabellenModel.setFileStats then runs exiftool and fills TableData, whose row 0
 * carries values and commands meant for all files. A run goes execRunMitSwingWorker, getChanges,
 * execStatements: edits become ExifStatements and BefehleStatements, which are executed off the
 * event thread before the table is reloaded. Selecting a row loads a scaled image and an optional
 * preview taken from the medium, and settings, histories and divider positions are saved and
 * restored through the Futi and FGUI helpers.
 */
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
import de.dorrira.jfi.Uti.FBefehl;
import de.dorrira.jfi.Uti.FQuickSort;
import de.dorrira.jfi.Uti.FString;
import java.util.Date;
import javax.swing.JMenuItem;
import javax.swing.table.AbstractTableModel;
import com.apple.eawt.Application;
import de.dorrira.jfi.Uti.FJComboBoxStoreBlankLine;
import de.dorrira.jfi.Uti.FSystemProperties;
import java.awt.Component;
import java.awt.Container;
import java.awt.FontMetrics;
import java.util.ArrayList;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;
import javax.swing.UIManager;
import javax.swing.SwingWorker;
import javax.swing.SwingUtilities;
import de.dorrira.jfi.RenameMedien;
import de.dorrira.jfi.Uti.HandleScanned;
import de.dorrira.jfi.Uti.FBild;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.IOException;
import javax.imageio.ImageIO;
import javax.swing.SwingConstants;
import javax.swing.table.TableRowSorter;
import java.text.NumberFormat;
import de.dorrira.jfi.Uti.FJTable;

/**
 * One instance is one window, and almost all state lives in its fields. The many small listener
 * classes below are inner classes so they read and change that state directly. Most of them end
 * with resetFocus, which hands the keyboard focus back to the root pane when that option is on.
 */
public class ExifMedien extends JFrame {/*------------------------------------------------------------------------------------------------*/
/**
 * Builds the look-and-feel menu and applies the chosen look; saveHistorieUndEinstellungen stores
 * its name and the constructor restores it.
 */
final FLookAndFeel			_FLookAndFeel							= new FLookAndFeel();
	/**
	 * Menu check boxes and sliders are created in the constructor or in getTextausgabe; most of
	 * them are also collected in _CheckBoxenUndSlider, so their state survives between runs.
	 */
	JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem = null;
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
    /**
     * Output area; once getTextausgabe has registered it with FProt, every FProt message lands
     * here, and the Copy and ClearOutput actions work on its text.
     */
    FJTextArea            _JTextArea                                    = null;
    JCheckBoxMenuItem     DateTimeTagsCheckBoxMenuItem                  = null;
    JCheckBoxMenuItem     CopyExifTags2ClipboardCheckBoxMenuItem        = null;
    JCheckBoxMenuItem     CompositeTagsCheckBoxMenuItem                 = null;
    /**
     * History of target directories used by the space-key copy, kopiereAuswahl, the metadata-copy
     * commands and the alias commands.
     */
    FJComboBox            CopyVerzeichnisComboBox                       = null;
    /**
     * Created on first use by getCopyVerzeichnisAL, so the menu entry and the panel button share
     * one file chooser and its last directory.
     */
    private CopyVerzeichnisAL    CopyVerzeichnisAL                      = null;
    JCheckBoxMenuItem     CopyEnableCheckBoxMenuItem                    = null;
    JCheckBoxMenuItem     EnableSetAuswahlCheckBoxMenuItem              = null;
    JCheckBoxMenuItem     AtChangeDontShowBothColumnsCheckBoxMenuItem   = null;

    private static final long serialVersionUID = 1L;

    /**
     * Common title start of every window of this class; _EndeAL tests frame titles against it as a
     * prefix, and setFileStats appends the media count after it, so any new title must keep this
     * prefix.
     */
    static final String TitelStamm = "ExifMedien: Verwaltung der Exif-Tags von Medien sowie der Benutzung für verschiedene Zwecke";

    /**
     * Stops the running background worker of this window, if there is one, and ends the run with
     * an abort message instead of the normal end message.
     */
    class _CancelAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            FProt.instance().prot("Abbruch durch den Benutzer veranlasst");
            // walk up the thread groups and stop running SwingWorker threads in each of them
            ThreadGroup rootGroup = Thread.currentThread().getThreadGroup();
            ThreadGroup parentGroup;
            // Each pass moves one level up and enumerates that group; enumerate(Thread[]) also
            // visits subgroups, so every ancestor lists the threads below it. The loop stops after
            // the top group, whose parent is null.
            while ( (parentGroup = rootGroup.getParent()) != null )
                if ( (rootGroup = parentGroup) != null )
                    if ( rootGroup != null ) {
                        // activeCount is only an estimate, so slots of the array can stay null;
                        // the test below skips them.
                        Thread[] tarray = new Thread[rootGroup.activeCount()];
                        rootGroup.enumerate(tarray);
                        // Only this window's worker thread is stopped, and only in state
                        // RUNNABLE; a worker that is blocked or waiting keeps
                        // running, and the cancel flag stays unset for it.
                        for ( Thread t : tarray )
                            if (    t != null
                                 && t == _SwingWorker_Thread
                                 && t.getName().startsWith("SwingWorker-pool")
                                 && t.getState().toString().compareToIgnoreCase("RUNNABLE")==0 )
                                try {
                                    // Because this handler runs on the event thread, SwingWorker
                                    // cannot call done() before the flag below is set, so done()
                                    // sees it and leaves the end message to this handler.
                                    t.stop();
                                    set_SwingWorker_Abbruch(true);
                                }
                                catch (Exception e1) {
                                    // If stopping fails the flag stays false, the run buttons stay
                                    // disabled and the worker keeps running until done()
                                    // re-enables them.
                                    FProt.instance().prot("Abbruch nicht moeglich: " + e1);
                                }
                    }
            // The abort line, with elapsed seconds, is written only when a worker was really
            // stopped.
            if (is_SwingWorker_Abbruch())
                prot_SwingWorker_Ende("Abbruch");
            // The run buttons are re-enabled only when a worker was stopped; otherwise done()
            // re-enables them when the worker ends.
            if (is_SwingWorker_Abbruch())
                changeRunButtons(true);
            resetFocus();
        }
    }
    class _ClearOutputAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // Clears the output unconditionally, unlike checkClearOutput, which depends on the
            // Reset Output option.
            _JTextArea.setText("");
            resetFocus();
        }
    }
    class _CopyAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // Copies the whole text of the output area, not only a selection.
            Futi.instance().copyToClipboard(_JTextArea.getText());
            resetFocus();
        }
    }
    /**
     * Saves settings first, then disposes every window of this class; System.exit is called only
     * if Frame.getFrames() reports no frames afterwards.
     */
    class _EndeAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // Saving before disposing keeps the divider positions and slider values of the still
            // visible panes.
            saveHistorieUndEinstellungen();
            // Frames are matched by their title starting with TitelStamm, so a title that carries
            // the media count after it is disposed as well.
            for ( int i=0; i<Frame.getFrames().length; i++ )
                if ( Frame.getFrames()[i].getTitle().startsWith(TitelStamm) )
                    Frame.getFrames()[i].dispose();
            if ( Frame.getFrames().length==0 )
                System.exit(0);
        }
    }
    /**
     * Saves settings and ends the whole JVM at once, including any other windows it shows.
     */
    class _EndeAllAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            saveHistorieUndEinstellungen();
            System.exit(0);
        }
    }
    class _FProtMitUhrzeitAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // Switches time stamps in FProt messages on or off for all later messages.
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
    /**
     * After a look-and-feel switch the table and its header take over the content pane font, and
     * doLayout recomputes the column positions for it.
     */
    class _LookAndFeelAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            _FLookAndFeel.checkAndSetLookAndFeel(e.getActionCommand(),getContentPane());
            getTable().setFont(getContentPane().getFont());
            getTable().getTableHeader().setFont(getContentPane().getFont());
            getTable().doLayout();
            int    BreiteTextArea_alt = _JTextArea.getWidth();
            int    BreiteTextArea_neu = _JTextArea.getWidth();
            if ( BreiteTextArea_neu>0 )
                _JTextArea.setColumns( Math.round( _JTextArea.getColumns()*BreiteTextArea_alt/BreiteTextArea_neu ) );
            resetFocus();
        }
    }
    class _MsgLevelMitAnzeigenAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // Makes FProt print each message's level along with its text.
            FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
            resetFocus();
        }
    }


	/**
	 * Pushes the slider value to FProt as message level and shows it in brackets next to the
	 * slider, e.g. " [3]".
	 */
	class _MsgLevelSliderCL implements ChangeListener {
		public void stateChanged(ChangeEvent ce) {
			FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
			_MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue() + "]");
			resetFocus();
		}
	} 
    class _ResetFocusAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // Only stores the option; resetFocus on the next line already follows the new setting.
            set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
            resetFocus();
        }
    }
    class _ResetOutputAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // Stores the Reset Output option; checkClearOutput itself reads the menu item
            // directly.
            set_ResetOutput(_ResetOutputCheckBoxMenuItem.isSelected());
            resetFocus();
        }
    }
    /**
     * Disables Run and enables Cancel before the worker starts; done() in execRunMitSwingWorker
     * reverses this when the worker ends.
     */
    class _RunAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            changeRunButtons(false);
            execRunMitSwingWorker();
            resetFocus();
        }
    }

	/**
	 * Column count of the output area follows the slider, 10 to 360 as set in getTextausgabe.
	 */
	class _SpaltenTextAreaSliderCL implements ChangeListener {
		public void stateChanged(ChangeEvent ce) {
			_SpaltenTextAreaLabel.setText(" [" + _SpaltenTextAreaSlider.getValue() + "]");
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			resetFocus();
		}
	} 
    class _SpeichernAlleAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // Saves settings and histories without closing anything.
            saveHistorieUndEinstellungen();
            resetFocus();
        }
    }
    class _TextareaZeilenUmbrechenAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // The flag is stored first and then read back for the text area, so both always agree.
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
            // Only stores the option; execRunMitSwingWorker reads it at the start of each run to
            // set the message prefix.
            set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
            resetFocus();
        }
    }

	/**
	 * Row count of the output area follows the slider, 1 to 100 as set in getTextausgabe.
	 */
	class _ZeilenTextAreaSliderCL implements ChangeListener {
		public void stateChanged(ChangeEvent ce) {
			_ZeilenTextAreaLabel.setText(" [" + _ZeilenTextAreaSlider.getValue() + "]");
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			resetFocus();
		}
	} 
    /**
     * This flag affects the table only through setzenSpaltenbreite, so the widths are recomputed
     * right away.
     */
    class AtChangeDontShowBothColumnsAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            setAtChangeDontShowBothColumns(AtChangeDontShowBothColumnsCheckBoxMenuItem.isSelected());
            setzenSpaltenbreite();
            resetFocus();
        }
    }


	class BildPCL implements PropertyChangeListener {

		@Override
		public void propertyChange(final PropertyChangeEvent e) {
		}

	}
    /**
     * Runs the same path as Run but with CheckChanges set, so execStatements only lists the
     * exiftool and command calls and clears the flag at its end. Unlike _RunAL it does not disable
     * the run buttons first.
     */
    class CheckChangesAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            setCheckChanges(true);
            execRunMitSwingWorker();
            resetFocus();
        }
    }
    /**
     * Active only while copy mode is on, since copyEnable swaps it in for the play listener: the
     * space key copies the selected medium into the copy directory.
     */
    class CheckLeertasteCopyMediumKL implements KeyListener {
        public void keyPressed(KeyEvent e) {
            // Key code 32 is the space bar, KeyEvent.VK_SPACE.
            if ( e.getKeyCode()==32 ) {
                FProt fProt = FProt.instance();
                String dateiname = getDateinameAusTable();
                // Checks run in order: no file name, no target directory, target equal to the
                // media directory ignoring case; only when all pass is the file copied.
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
                            // Source is media directory plus the row's relative path; the target
                            // is CopyVerzeichnis plus the bare file name, so subfolders of the
                            // source are not rebuilt in the target.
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

    /**
     * Default space-key listener of the table: opens the selected video or GIF with the system's
     * default application through Desktop.open; any other file is only reported at message level
     * 5.
     */
    class CheckLeertastePlayVideoKL implements KeyListener {
        public void keyPressed(KeyEvent e) {
            if ( e.getKeyCode()==32 ) {
                FProt fProt = FProt.instance();
                String dateiname = getDateinameAusTable();
                FFile FdateiTmp  = new FFile(getMedienVerzeichnis()+getRelPfadAusTable(),dateiname);
                // The FFile above is built before this check, so it is created even for an empty
                // file name.
                if ( dateiname.length()==0 )
                    fProt.prot("Leertaste gedrueckt, Zeile: "+getSelRow()+", Dateiname nicht feststellbar");
                else
                    if (!FdateiTmp.isVideo() && !FdateiTmp.isGIF() )
                        fProt.prot(dateiname+": "+getMedienVerzeichnis()+getRelPfadAusTable()+" ist kein Video oder GIF",5);
                    else {
                        fProt.prot(dateiname+": "+getMedienVerzeichnis()+getRelPfadAusTable()+" abspielen mit Standard-Video-Player",1);
                        // Failures of Desktop.open are swallowed, so a missing player shows
                        // nothing.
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
    /**
     * A double click in view column 0 does the same as the space key in CheckLeertastePlayVideoKL;
     * columnAtPoint gives a view index, so the test follows whichever column is shown first.
     */
    class CheckMousePlayVideoML implements MouseListener {
        public void mouseClicked(MouseEvent e) {
            FProt fProt = FProt.instance();
            // getClickCount counts rapid clicks, so triple clicks are accepted as well.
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

    /**
     * Tag-group selections only feed getAuswahlTags, which decides the column set only in all-tags
     * mode, so the structure is reloaded only then; showExifTags reads the selection on its next
     * call anyway.
     */
    class CompositeTagsAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            setCompositeTagsSet(CompositeTagsCheckBoxMenuItem.isSelected());
            if ( isUseAllTags() )
                doTabellenstukturNeuLaden();
            resetFocus();
        }
    }
    class CopyEnableAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // setCopyEnable updates the check box, the toolbar icon and the window layout
            // together.
            setCopyEnable( CopyEnableCheckBoxMenuItem.isSelected() );
            resetFocus();
        }
    }
    class CopyEnableButtonAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // Toolbar toggle: flips the current state through the same setter as the menu item.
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
    /**
     * Directory chooser for the copy target; it opens at the directory shown in the combo box and,
     * on approval, stores the checked path and adds it to the combo history.
     */
    class CopyVerzeichnisAL implements ActionListener {
        JFileChooser Auswahl = new JFileChooser();
        public CopyVerzeichnisAL() {
            Auswahl.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            Auswahl.setApproveButtonText("Auswahl CopyVerzeichnis");
        }
        public void actionPerformed(ActionEvent e) {
            if ( CopyVerzeichnisComboBox.getSelectedIndex()>=0 )
                Auswahl.setCurrentDirectory(new java.io.File((String) CopyVerzeichnisComboBox.getSelectedItem()));
            if ( Auswahl.showOpenDialog(getContentPane())==JFileChooser.APPROVE_OPTION ) {
                // The chosen path goes through FDatei.checkDatei before it is stored, so the
                // stored value is the one checkDatei returns.
                setCopyVerzeichnis(FDatei.checkDatei(Auswahl.getSelectedFile().toString(),'V','R',"CopyVerzeichnis",false,null));
                CopyVerzeichnisComboBox.addStringItem(getCopyVerzeichnis(),true);
            }
        }
    }
    /**
     * LetzterEintrag remembers the entry handled last; an action event for the same entry again
     * changes nothing.
     */
    class CopyVerzeichnisComboBoxAL implements ActionListener {
        String  LetzterEintrag = "";
        public void actionPerformed(ActionEvent e) {
            resetFocus();
            String Eintrag = (String) CopyVerzeichnisComboBox.getSelectedItem();
            if ( Eintrag!=null ) {
                if ( Eintrag.compareTo(LetzterEintrag)!=0 ) {
                    String Ergebnis = "";
                    // An empty selection is kept in the history as a blank item; the copy
                    // directory changes only when checkDatei returns a non-empty path.
                    if ( Eintrag.length()==0 )
                        CopyVerzeichnisComboBox.addStringItem("",true);
                    Ergebnis = FDatei.checkDatei(Eintrag,'V','R',"CopyVerzeichnis",true);
                    if ( Ergebnis.length()>0 ) {
                        CopyVerzeichnisComboBox.addStringItem(Ergebnis,true);
                        setCopyVerzeichnis(Ergebnis);
                    }
                }
                LetzterEintrag = Eintrag;
            }
            resetFocus();
        }
    }

	class CopyVerzeichnisComboBoxResetHistorieAL implements ActionListener {

		public void actionPerformed(ActionEvent arg0) {
			// Clears the saved history of the copy directory combo box.
			CopyVerzeichnisComboBox.resetHistory();
			resetFocus();
		}
	}
    class DateTimeTagsAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // Date tags add the patterns '-*date*' and '-*timestamp*' in getAuswahlTags.
            setDateTimeTagsSet(DateTimeTagsCheckBoxMenuItem.isSelected());
            if ( isUseAllTags() )
                doTabellenstukturNeuLaden();
            resetFocus();
        }
    }
    class EnableSetAuswahlAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // Shows or hides the two filter buttons for description and place sources.
            setEnableSetAuswahl(EnableSetAuswahlCheckBoxMenuItem.isSelected());
            resetFocus();
        }
    }
/**
 * Slider for the message level of FDatei, handed on through FDatei.setMsgLevelMedien.
 */
JSlider						MsgLevelFDateiSlider			= null;
JLabel							MsgLevelFDateiLabel				= null;

	/**
	 * Exiftool tag arguments in column order: index 0 is the file name tag, 1 the directory tag,
	 * and index k of 2 or more feeds the table columns 2k-1 (original) and 2k (editable); set by
	 * doTagsLaden.
	 */
	String[] Tags;
JCheckBoxMenuItem	ShowExifTagsSortedCheckBoxMenuItem		= null;
JCheckBoxMenuItem	ExifTagsCheckBoxMenuItem				= null;
JCheckBoxMenuItem	FileTagsCheckBoxMenuItem				= null;
JCheckBoxMenuItem	GPSTagsCheckBoxMenuItem					= null;
JCheckBoxMenuItem	MakerTagsCheckBoxMenuItem				= null;
/**
 * History of media directories; its last entry is restored as MedienVerzeichnis when the window
 * opens.
 */
FJComboBox		MedienVerzeichnisComboBox						= null;
/**
 * Created on first use by getTabellenModel, which also runs the first exiftool load.
 */
TabellenModel	TabellenModel									= null;
JCheckBoxMenuItem	SplashBildCheckBoxMenuItem			= null;
private MedienVerzeichnisAL	MedienVerzeichnisAL	= null;
JCheckBoxMenuItem	ChangeableCheckBoxMenuItem		= null;
JMenuItem					ShowExifDumpMenuItem			= null;
JMenuItem					ReloadParameterOhneGUIMenuItem	= null;
JCheckBoxMenuItem	PreviewCheckBoxMenuItem			= null;
JCheckBoxMenuItem	RekursivCheckBoxMenuItem				= null;
JCheckBoxMenuItem	OverwriteOriginalMediumCheckBoxMenuItem	= null;
JCheckBoxMenuItem	EnableSonderfunktionenCheckBoxMenuItem	= null;
JCheckBoxMenuItem	SelectAllFileTypesCheckBoxMenuItem				= null;
JCheckBoxMenuItem	IPTCTagsCheckBoxMenuItem				= null;

	class EnableSonderfunktionenAL implements ActionListener {
		public void actionPerformed(ActionEvent arg0) {
			// Shows or hides the two special-function buttons through setEnableSonderfunktionen.
			setEnableSonderfunktionen(EnableSonderfunktionenCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	class ExifTagsAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Exif tags select the group with '-Exif:all' in getAuswahlTags.
			setExifTagsSet(ExifTagsCheckBoxMenuItem.isSelected());
			if (isUseAllTags()) doTabellenstukturNeuLaden();
			resetFocus();
		}
	}

	class FileTagsAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// File tags select the group with '-File:all' in getAuswahlTags.
			setFileTagsSet(FileTagsCheckBoxMenuItem.isSelected());
			if (isUseAllTags()) doTabellenstukturNeuLaden();
			resetFocus();
		}
	}

	class FreieOptionUnbenutztAL implements ActionListener
		{
		@Override
		public void actionPerformed(final ActionEvent ev)
			{
			// Option derzeit ohne Funktion
			}
		}

	class GPSTagsAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// GPS adds '-GPS*' and also the date and timestamp patterns, so GPS time values come
			// along.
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
	 * Directory chooser for the media directory; shares its chooser between the menu entry and the
	 * panel button through getMedienVerzeichnisAL.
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
			if (MedienVerzeichnisComboBox.getSelectedIndex() >= 0) {
				Auswahl.setCurrentDirectory(new File((String) MedienVerzeichnisComboBox.getSelectedItem()));
			}
			if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
				setMedienVerzeichnis(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'V', 'R', "MedienVerzeichnis", false, null));
				// In all-tags mode the columns come from the tags found in the directory, so a new
				// directory needs a structure reload; otherwise only the rows change.
				if (isUseAllTags()) doTabellenstukturNeuLaden();	
				else doTabelleninhaltNeuLaden();
				// The directory is added to the history only after the table has been reloaded
				// from it.
				MedienVerzeichnisComboBox.addStringItem(getMedienVerzeichnis(), true);
			}
		}
	}

	/**
	 * Same pattern as CopyVerzeichnisComboBoxAL: an entry equal to the one handled last is
	 * ignored, so picking the same directory again does not reload the table.
	 */
	class MedienVerzeichnisComboBoxAL implements ActionListener {
		String LetzterEintrag = "";

		public void actionPerformed(ActionEvent e) {
			String Eintrag;
			resetFocus();
			Eintrag = (String) MedienVerzeichnisComboBox.getSelectedItem();
			if (Eintrag != null) {
				if (Eintrag.compareTo(LetzterEintrag) != 0) {
					String Ergebnis;
					Ergebnis = "";
					if (Eintrag.length() == 0) {
						MedienVerzeichnisComboBox.addStringItem("", true);
					}
					// Only a non-empty result of checkDatei is taken over; otherwise the media
					// directory and the table stay as they are.
					Ergebnis = FDatei.checkDatei(Eintrag, 'V', 'R', "MedienVerzeichnis", true);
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

		public void actionPerformed(ActionEvent arg0) {
			// Clears the saved history of the media directory combo box.
			MedienVerzeichnisComboBox.resetHistory();
			resetFocus();
		}
	}

	class MsgLevelFDateiSliderCL implements ChangeListener {
		public void stateChanged(ChangeEvent ce) {
			// The slider value is passed to FDatei itself, not to FProt.
			FDatei.setMsgLevelMedien(MsgLevelFDateiSlider.getValue());
			MsgLevelFDateiLabel.setText(" [" + MsgLevelFDateiSlider.getValue()+ "]");
			resetFocus();
		}
	} 

	class OverwriteOriginalMediumAL implements ActionListener {
		public void actionPerformed(ActionEvent arg0) {
			// Read by execStatements for every rotating, mirroring, resizing, quality, speed and
			// audio command.
			setOverwriteOriginalMedium(OverwriteOriginalMediumCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	class PreviewAL implements ActionListener {
		public void actionPerformed(ActionEvent arg0) {
			// setPreview also moves the info divider and loads the preview when switched on.
			setPreview(PreviewCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	class PreviewButtonAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Toolbar toggle over the same setter as the menu item.
			setPreview(!isPreview());
			resetFocus();
		}
	}

  class PreviewPCL implements PropertyChangeListener {
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
    }
  }  

	class RekursivEnableAL implements ActionListener {

		public void actionPerformed(ActionEvent arg0) {
			// setRekursiv reloads the table, so toggling recursion starts a new exiftool run.
			setRekursiv(RekursivCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	class RekursivEnableButtonAL implements ActionListener {
		
		public void actionPerformed(ActionEvent e) {
			setRekursiv(!isRekursiv());
			resetFocus();
		}
	}

	class ReloadMedienAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// In all-tags mode the tag list is rebuilt first, since files with new tags may have
			// appeared since the last load.
			if (isUseAllTags()) doTabellenstukturNeuLaden();
			reloadMedien();
			resetFocus();
		}
	}

	class ReloadParameterOhneGUIAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Rereads ParameterOhneGUI.txt and then shows the new values in the tooltips of both
			// menu items.
			loadParameterOhneGUI();
			ReloadParameterOhneGUIMenuItem.setToolTipText("ExifDumpVerboseLevel: " + getExifDumpVerboseLevel() + ", ExifDumpAnzahlSpalten: " + getExifDumpAnzahlSpalten() + ", ExiftoolFast: " + getExiftoolFast());
			ShowExifDumpMenuItem.setToolTipText("ExifDumpVerboseLevel: " + getExifDumpVerboseLevel() + ", ExifDumpAnzahlSpalten: " + getExifDumpAnzahlSpalten());
			resetFocus();
		}
	}
;

	class SelectAllFileTypesAL implements ActionListener {
		
		public void actionPerformed(ActionEvent arg0) {
			// setSelectAllFileTypes already reloads the table with the new extension filter; the
			// widths are then set for the new rows.
			setSelectAllFileTypes(SelectAllFileTypesCheckBoxMenuItem.isSelected());
			setzenSpaltenbreite();
			resetFocus();
		}
	}

	class ShowBefehleAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// The command list is printed after the optional clearing of the output.
			checkClearOutput();
			showBefehle();
			resetFocus();
		}
	}
;

	/**
	 * Toggles the filter that keeps only rows whose ImageRef value is empty; the place filter is
	 * switched off so the two never combine, and the rows are reloaded from exiftool.
	 */
	class ShowBeschreibungSourceOnlyAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			setShowBeschreibungSourceOnly(!isShowBeschreibungSourceOnly());
			setShowOrteSourceOnly(false);
			reloadMedien();
			resetFocus();
		}
	}

	class ShowChangeableAL implements ActionListener {
		public void actionPerformed(ActionEvent arg0) {
			// setChangeable also recomputes widths, which shows or hides the editable columns.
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
			// Dumps all metadata of the selected file in a dialog; see showExifDump.
			showExifDump();
			resetFocus();
		}
	}
;
	
	class ShowExifTagsAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Shows the selected tag groups of the selected file in a dialog; see showExifTags.
			showExifTags();
			resetFocus();
		}
	}
;

	class ShowExifTagsSortedAL implements ActionListener {
		public void actionPerformed(ActionEvent arg0) {
			// Takes effect on the next showExifTags call, which then uses exiftool's -sort option.
			setShowExifTagsSorted(ShowExifTagsSortedCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	class ShowOrteSourceOnlyAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Toggles the filter that keeps only rows whose GPSAreaInformation is empty, switching
			// the description filter off and reloading.
			setShowOrteSourceOnly(!isShowOrteSourceOnly());
			setShowBeschreibungSourceOnly(false);
			reloadMedien();
			resetFocus();
		}
	}

	/**
	 * Runs the command key held in Sonderfunktion1 for all rows: getChanges uses it instead of row
	 * 0's command while Sonderfunktion is 1, and done() sets Sonderfunktion back to 0.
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
	
	/**
	 * Same as Sonderfunktion1AL with the second key and value 2.
	 */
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
			// When checked, getAndResizeBild and getAndResizePreview show no splash message while
			// loading.
			setSplashBild(SplashBildCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	/**
	 * Table model over the frame's TableData; it keeps no data of its own, and every read goes
	 * through getTableData and getTitles of the frame.
	 */
	class TabellenModel extends AbstractTableModel {

		private static final long serialVersionUID = 1L;

		public TabellenModel() {
			// Constructing the model loads the rows of the current media directory, so creating it
			// already runs exiftool.
			this(getMedienVerzeichnis());
		}

		public TabellenModel(String dir) {
			setFileStats(dir);
		}

		public Class<?> getColumnClass(int c) {
			// Every column, including widths typed as numbers, is reported as String.
			return String.class;
		}

		public int getColumnCount() {
			// Calling getTitles before any tags are loaded triggers doTagsLaden.
			return getTitles().length;
		}

		public String getColumnName(int c) {
			return getTitles()[c];
		}

		public int getRowCount() {
			int row = 0;
			try {
				// Before setFileStats has filled TableData the array is null; the exception is
				// swallowed and the table shows no rows.
				row = getTableData().length;
			} catch (Exception e) {
			}
			return row;
		}

		public Object getValueAt(int r, int c) {
			Object rc = null;
			try {
				// Missing data or an index out of range yields null, which the JTable shows as an
				// empty cell.
				rc = getTableData()[r][c];
			} catch (Exception e) {
			}
			return rc;
		}

		// only even columns after the first one are editable
		public boolean isCellEditable(int rowIndex, int columnIndex) {
			boolean rc = false;
			// Column 2 is the Befehl column and 4, 6, 8 and so on are the editable tag copies; the
			// originals at 3, 5, 7 stay fixed so getChanges can compare against them. Row 0 is
			// editable too and carries values for all files.
			if (columnIndex > 0 && columnIndex % 2 == 0) rc = true;
			return rc;
		}

		/**
		 * Runs exiftool once over the directory and rebuilds TableData from its tab-separated
		 * output. A null, empty or missing directory only logs a message and leaves TableData as
		 * it was, but the table is still told to refresh.
		 */
		public void setFileStats(String dir) {
			FGUI fGUI = FGUI.instance();
			FProt fProt = FProt.instance();
			// Placeholder table, replaced by the exiftool result below.
			String[][] medien = { { "" } };			
			String[] auswahl;
			long startZeit;
			long endeZeit;

			if (dir != null && dir.length() != 0 && new File(dir).exists()) {
				startZeit = new Date().getTime();
				fProt.setMitUhrzeit(true);
				// Time stamps are switched on for the load messages; the setter at the end of this
				// branch switches them off again.
				fProt.prot("Start get Tags fuer "	+ dir + " mit Exiftool", 1);
				fGUI.showSplashMeldung("Java-App ExifMedien: >" + dir + ((isRekursiv()) ? " (mit Unterverzeichnissen)" : "") + "< Exiftags fuer " + ((isUseAllTags()) ? "alle Dateien" : "Medien") + " werden geladen");
				// auswahl holds the extension filter, an optional -fastN, German output through
				// -Lang DE, tab-separated columns through -T, signed decimal coordinates through
				// -c %+.8g, optional recursion through -r and last the directory; options that are
				// off leave an empty string in the array.
				auswahl = FString.verbindenStringArray(getAuswahlMedien(), new String[] { ((getExiftoolFast() > 0) ? "-fast" + getExiftoolFast() : ""), "-Lang", "DE", "-T", "-c", "%+.8g", ((isRekursiv()) ? "-r" : ""), dir });
				// Arguments go user parameters, tag list, then auswahl; the output is decoded as
				// UTF-8 and split into a table with one column per tag, so column k of medien
				// matches Tags[k].
				medien = FString.convertStringArrayToTabelle(FString.convertStringArrayFromCharset(FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.verbindenStringArray(getTags(), auswahl)), 5), "UTF-8"), getTags().length, true);			
				fProt.prot("Ende get Tags fuer " + dir	+ " mit Exiftool, " + medien.length + " Medien eingelesen, " + getTags().length	+ " Tags: " + (FString.stringArrayToString(getTags(), " ")), 1);
				// The two filters keep only rows with an empty ImageRef or GPSAreaInformation
				// value; see doAuswahlMedien.
				if (isShowBeschreibungSourceOnly()) medien = doAuswahlMedien(medien, "ImageRef");
				if (isShowOrteSourceOnly()) medien = doAuswahlMedien(medien, "GPSAreaInformation");
				// Rows are turned into lines, ordered by the quick sort and split back into the
				// table.
				medien = FString.instance().convertStringArrayToTabelle(FQuickSort.instance().quickSort(FString.convertTabelleToStringArray(medien)));
				fGUI.deleteSplashMeldung();
				// The title keeps TitelStamm as prefix so _EndeAL still finds the window; e.g. 12
				// media with Tags of length 6 add ': 12 Medien (4 Tags)', plus the -fast option
				// when set.
				setTitle("ExifMedien: Verwaltung der Exif-Tags von Medien sowie der Benutzung für verschiedene Zwecke: "
								+ medien.length	+ " "	+ ((medien.length == 1) ? "Medium" : "Medien")
								+ ((Tags.length > 2) ? (" (" + (Tags.length - 2) + " Tags)") : "")
								+ ((getExiftoolFast() > 0) ? (" (-fast" + getExiftoolFast() + ")") : ""));
				
				// One extra row: row 0 is the all-files row and media start at row 1, e.g. 12
				// media give 13 rows.
				setTableData(new Object[medien.length + 1][getTitles().length]);
				// This marker in row 0's file column lets showExifDump and showExifTags recognise
				// the all-files row.
				getTableData()[0][0] = "_ForAllBlankCells";
				for (int i = 1; i < getTitles().length; i++) getTableData()[0][i] = ""; 
				// Reused for every cell; reset to empty before each read.
				String wert = "";
				for (int i = 0; i < medien.length; i++) {
					getTableData()[i + 1][getSpaltenNrFilename()] = medien[i][getSpaltenNrFilename()];
					// RelPfad is the Directory value after the media directory, with '/' turned
					// into the platform separator; files directly in the media directory get an
					// empty path. Example: dir '/fotos/' and Directory '/fotos/2020/rom' give
					// '2020/rom'.
					getTableData()[i + 1][getSpaltenNrRelPfad()] = (medien[i][getSpaltenNrRelPfad()].length() > dir.length()) ? medien[i][getSpaltenNrRelPfad()].substring(dir.length()).replace("/", System.getProperty("file.separator")) : "";
					// Befehl cells start empty; the user types a command key per row or once in
					// row 0.
					getTableData()[i + 1][getSpaltenNrBefehl()] = "";
					// each tag value fills an original and an editable column
					for (int j = getAnzahlFesteSpalten(); j < getTitles().length; j += 2) {
						wert = "";
						try {
							// Column j reads medien column (j+1)/2, e.g. j=3 reads 2 and j=5 reads
							// 3, matching Tags; exiftool prints '-' for a missing tag, which
							// becomes an empty cell, and a short row leaves the value empty
							// through the caught exception.
							wert = medien[i][(j + 1) / 2].compareTo("-") == 0 ? "" : medien[i][(j + 1) / 2];
						} catch (Exception e) {
						}
						getTableData()[i + 1][j] = wert;
						// Original and editable copy start equal, so getChanges sees no change
						// until the user edits the copy.
						getTableData()[i + 1][j + 1] = wert;
					}
				}

				endeZeit = new Date().getTime();
				// The summary is logged at level 0 when the ShowLoadTime option exists for this
				// class, otherwise at level 1.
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
				// TableData keeps its previous content in this case.
				fProt.prot("Medienverzeichnis " + dir + " nicht vorhanden");			
			}
			// Runs in both branches, so the view is redrawn from whatever TableData holds now.
			fireTableDataChanged();
		}

		public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
			// Edits are written straight into TableData without an event; JTable passes model
			// indices here.
			getTableData()[rowIndex][columnIndex] = aValue;
		}
	}

/*------------------------------------------------------------------------------------------------*/
class TableLSL implements ListSelectionListener {
	/**
	 * Tracks the selected row as a model index; setSelRow then loads the image and preview of that
	 * medium.
	 */
	public void valueChanged(ListSelectionEvent e) {
		// ignore intermediate events while the selection is still changing
		if (!e.getValueIsAdjusting()) {
			ListSelectionModel lsm = (ListSelectionModel) e.getSource();
			if (!lsm.isSelectionEmpty()) {
				// The row sorter may reorder rows, so the view index is converted to the model
				// index before it is used with TableData.
				setSelRow(getTable().convertRowIndexToModel(lsm.getMinSelectionIndex()));
			}
		}
	}
}
/*------------------------------------------------------------------------------------------------*/
class TagDateiAL implements ActionListener {
	/**
	 * Kept across calls, so the chooser reopens in the folder used last.
	 */
	JFileChooser Auswahl = new JFileChooser();

	public TagDateiAL() {
		Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
		// Only files can be chosen, since a tag file is a text file of tag lines.
		Auswahl.setApproveButtonText("Auswahl Datei mit Exiftags");
	}

	/**
	 * Picks a tag file; builtin and all-tags mode are switched off first, because doTagsLaden
	 * reads the tag file only when builtin mode is off and all-tags mode takes its tags from the
	 * directory instead.
	 */
	public void actionPerformed(ActionEvent e) {
		// Opens at the entry shown in the combo box, when there is one.
		if (TagDateiComboBox.getSelectedIndex() >= 0) Auswahl.setCurrentDirectory(new File((String) TagDateiComboBox.getSelectedItem()));
		if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
			resetUseBuiltinAndUseAllTags();
			setTagDatei(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'D', 'R', "Datei mit Exiftags", false, null));
			doTabellenstukturNeuLaden();
			TagDateiComboBox.addStringItem(getTagDatei(), true);
		}
	}
}
/*------------------------------------------------------------------------------------------------*/
class TagDateiComboBoxAL implements ActionListener {
	/**
	 * Remembers the entry handled last so a repeated event for the same file does not reload the
	 * columns.
	 */
	String LetzterEintrag = "";

	public void actionPerformed(ActionEvent e) {
		String Eintrag, Ergebnis;

		resetFocus();
		Eintrag = (String) TagDateiComboBox.getSelectedItem();
		if (null != Eintrag) {
			if (Eintrag.compareTo(LetzterEintrag) != 0) {
				Ergebnis = "";

				// Only a non-empty result of checkDatei switches the tag file and rebuilds the
				// columns.
				Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'R', "TagDatei");
				if (Ergebnis.length() > 0) {
					resetUseBuiltinAndUseAllTags();
					setTagDatei(Ergebnis);
					doTabellenstukturNeuLaden();
					TagDateiComboBox.addStringItem(Ergebnis, true); // donach
					// den Eintrag
					// noch durch
					// das
					// Speichern
					// der
					// akuellen
					// Auswahl
					// updaten
					// oder
					// wenn
					// nicht
					// vorhanden
					// anfügen

				}
			}
			LetzterEintrag = Eintrag;
		}
		resetFocus();
	}
}
/*------------------------------------------------------------------------------------------------*/
class TagDateiComboBoxResetHistorieAL implements ActionListener {

		public void actionPerformed(ActionEvent arg0) {
			// Clears the saved history of the tag file combo box.
			TagDateiComboBox.resetHistory();
			resetFocus();
		}
}
/*------------------------------------------------------------------------------------------------*/
class UseAllTagsAL implements ActionListener {
	public void actionPerformed(ActionEvent arg0) {
		// setUseAllTags also clears builtin mode; the structure reload then reads all tag names of
		// the directory through getTagNames.
		setUseAllTags(UseAllTagsCheckBox.isSelected());
		doTabellenstukturNeuLaden();
		resetFocus();
	}
}
/*------------------------------------------------------------------------------------------------*/
class UseBuiltinTagsAL implements ActionListener {
	public void actionPerformed(ActionEvent arg0) {
		// setUseBuiltinTags also clears all-tags mode; the structure reload then falls back to
		// TagsOrg.
		setUseBuiltinTags(UseBuiltinTagsCheckBox.isSelected());
		doTabellenstukturNeuLaden();
		resetFocus();
	}
}
/*------------------------------------------------------------------------------------------------*/
class XMPTagsAL implements ActionListener {
	public void actionPerformed(ActionEvent e) {
		// XMP tags select the group with '-XMP:all' in getAuswahlTags.
		setXMPTagsSet(XMPTagsCheckBoxMenuItem.isSelected());
		if (isUseAllTags()) doTabellenstukturNeuLaden();
		resetFocus();
	}
}
/*------------------------------------------------------------------------------------------------*/
class TabellenRenderer extends DefaultTableCellRenderer {
	private static final long	serialVersionUID	= 1L;

    public TabellenRenderer() {
      // Right-aligns text in the cells this renderer is registered for in getTable.
      setHorizontalAlignment(JLabel.RIGHT);
      setHorizontalTextPosition(JLabel.RIGHT);
    }

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
		Component Ergebnis = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
		return Ergebnis;
	}
}
/*------------------------------------------------------------------------------------------------*/
public static void main(String[] args) {
	// The constructor already loads tags and media before the window is shown.
	JFrame jFrame = new ExifMedien();

	jFrame.setTitle("ExifMedien: Verwaltung der Exif-Tags von Medien sowie der Benutzung für verschiedene Zwecke");
	// On Mac OS X the dock icon is set through the Apple extension class and any failure there is
	// ignored; elsewhere the icon becomes the frame icon.
	if (0 == FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X")) try {
		Class.forName("com.apple.eawt.Application").newInstance();
		Application.getApplication().setDockIconImage(FGUI.makeImageIcon("Exiftool.png").getImage());
	} catch (Exception ignore) {}
	else jFrame.setIconImage(FGUI.makeImageIcon("Exiftool.png").getImage());
	// Closing disposes only this window, so other windows of the application stay open.
	jFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	// Restores saved position and size for this class before the window appears.
	FGUI.setOrtGroesse(jFrame, Futi.getClassName(jFrame));
	jFrame.setVisible(true);
}
/*------------------------------------------------------------------------------------------------*/
private static String[] createBefehl(String[] zeile) {
	// Liefert key, scriptName, name, option->Element 0..n eines Stringarrays
	// zurück
	ArrayList<String> Befehl = new ArrayList<String>();
	// ----------------------------------------------------------------------------------------------
	if (zeile.length >= 3) {
		// The result keeps the key at index 0, the program at index 1 and the options after it.
		// Type 's' marks a script whose path is built from ExifMedienScriptFolder and
		// ExifMedienScriptExtend: with folder '/s/' and extension 'sh', row ['x','s','sich','-a']
		// gives ['x','/s/sich.sh','-a'].
		Befehl.add(zeile[0]);
		if (zeile[1].compareToIgnoreCase("s") == 0) Befehl.add((Futi.getBenutzerWert("ExifMedienScriptFolder")) + zeile[2] + "." + Futi.getBenutzerWert("ExifMedienScriptExtend"));
		else Befehl.add(zeile[2]);
		for (int i = 3; i < zeile.length; i++)
			Befehl.add(zeile[i]);
	}
	else FProt.instance().prot("Befehlszeile: " + FString.stringArrayToString(zeile) + " hat weniger als 3 Teile");
	// A row with fewer than 3 parts gives an empty command after the message.
	return FString.arrayListToStringArray(Befehl);
} // Ende createBefehl()
/**
 * Start time in milliseconds of the current run, used for the elapsed seconds in
 * prot_SwingWorker_Ende.
 */
long							_SwingWorker_Start							= 0;
/**
 * Set when Cancel stopped the worker, cleared at the start of every run; done() reads it to skip
 * its end message.
 */
boolean							_SwingWorker_Abbruch;
/**
 * Thread running doInBackground, set at its start and cleared in its finally block; _CancelAL
 * reads it from the event thread, hence volatile.
 */
volatile Thread					_SwingWorker_Thread;
/**
 * Filter flags for setFileStats; the toolbar actions keep at most one of them set.
 */
boolean							ShowBeschreibungSourceOnly						= false;
boolean							ShowOrteSourceOnly				= false;
/**
 * Command key run by the first special button; doTagsLaden resets it to the default and a
 * 'Sonderfunktion1' line with a tab and a key in the tag file overrides it.
 */
String							Sonderfunktion1								= "bk";
/**
 * 0 means no special function; 1 or 2 select Sonderfunktion1 or Sonderfunktion2 as the command for
 * all rows during one run.
 */
int							Sonderfunktion	= 0;
final String				Sonderfunktion1Default	= "bk";
String							Sonderfunktion2								= "ok";
final String				Sonderfunktion2Default	= "ok";
/**
 * Run and Cancel items and buttons are switched together by changeRunButtons.
 */
JMenuItem					_RunMenuItem	= null;
JMenuItem					_CancelMenuItem					= null;
JButton						_RunButton						= null;
JButton						ShowBefehleButton				= null;
JButton						ShowBeschreibungSourceOnlyButton	= null;
JButton						ShowOrteSourceOnlyButton		= null;
JButton						Sonderfunktion1Button			= null;
JButton						Sonderfunktion2Button			= null;
JButton						_CancelButton					= null;

	/**
	 * Panel button for the tag file; its text gets a '*' while the tag file is the active tag
	 * source.
	 */
	JButton DateiMitExiftags = null;
String						DateiMitExiftagsText	= "Datei mit Exiftags";
Container						_ContentPane					= null;
/**
 * Controls whose state is restored and saved as one array; see the constructor.
 */
JComponent					_CheckBoxenUndSlider[]			= null;
/**
 * The getters create each listener once and return the same instance, which copyEnable relies on
 * to remove exactly the listener it added.
 */
KeyListener					checkLeertasteCopyMediumKL		= null;
KeyListener					checkLeertastePlayVideoKL		= null;
MouseListener			checkMousePlayVideoML			= null;
private boolean	_ResetFocus;
private boolean	_ResetOutput;
/**
 * Joined directly with relative paths and file names throughout, without adding a separator.
 */
private String	MedienVerzeichnis								= null;
private String	TagDatei									= null;

	private String BigThumbnailName = null; // used, if thumbnailimage contains ThumbnailImage AND a Preview-Image
/**
 * Command rows [key, program, options...] from createBefehl; commands from the tag file come
 * before the built-in ones.
 */
private ArrayList<String[]>	Befehle;
/**
 * Built-in command rows read from a tab-separated resource named after this class.
 */
final String BefehleBuiltIn[][] = FString.instance().convertStringArrayToTabelle(Futi.readResource(this.getClass().getSimpleName() + ".BefehleBuiltIn"), "\t");
/**
 * One width per tag; index (column - 3) / 2 for the original column, overwritten by
 * reAdjustSpaltenbreite with measured widths.
 */
private int[]				TagsBreite;
/**
 * Default tag lines used in builtin mode and when a tag file yields no tags.
 */
private final String		TagsOrg[]				= Futi.readResource(this.getClass().getSimpleName() + ".TagsOrg");
/**
 * Column titles: three fixed titles, then for each tag its name and the same name with '=' for the
 * editable copy.
 */
private String		Titles[];
private boolean	_TextareaZeilenUmbrechen;
/**
 * Row 0 is the all-files row, rows 1 to n are media; columns follow Titles.
 */
private Object		TableData[][];
private boolean	_ZeigeDurchlaufzaehler;
/**
 * When set, run closes the frame titled _CallerName after opening a new window.
 */
private boolean	_CloseCaller;
private String	_CallerName							= null;
private int _Anzahl_Runs								= 0;
private JLabel		Bild									= null;
private JLabel		PreviewLabel							= null;
private JScrollPane		ScrollPaneTabelle								= null;
private JSplitPane		SplitPane								= null;
private TagDateiAL					TagDateiAL								= null;
/**
 * Divider positions of the normal layout, in effect while copy mode is off and remembered while it
 * is on.
 */
private int			DividerlokationSplitpane				= 0; // in Pixeln
JCheckBoxMenuItem	XMPTagsCheckBoxMenuItem					= null;
private boolean DateTimeTagsSet				= false;
private boolean ShowExifTagsSorted			= false;
private boolean CopyExifTags2Clipboard		= false;
private boolean ExifTagsSet					= false;
private boolean FileTagsSet					= false;
private boolean GPSTagsSet					= false;
private boolean MakerTagsSet				= false;
private boolean JPGAutoCreatePreview		= false;
private boolean XMPTagsSet					= false;
private boolean CompositeTagsSet			= false;
private int			DividerlokationSplitPaneBildText		= 0; // in Pixeln
private int			DividerlokationSplitPaneInfoText		= 0; // in Pixeln
/**
 * Text area rows and columns of the normal layout, saved when copy mode starts.
 */
private int			Zeilen									= 0;
private int			Spalten									= 0;
/**
 * Divider positions and text area size of the copy layout; 0 means not set, and the layout code
 * then keeps the current position.
 */
private int			CopyDividerlokationSplitpane			= 0; // in Pixeln
private int			CopyDividerlokationSplitPaneBildText	= 0; // in Pixeln
private int			CopyDividerlokationSplitPaneInfoText	= 0; // in Pixeln
/**
 * Verbose level and column count of the Exif dump, overridable from ParameterOhneGUI.txt.
 */
private int			ExifDumpVerboseLevel					= 3;
private int			ExifDumpAnzahlSpalten					= 2;
/**
 * 0 switches the -fast option off; a value N above 0 adds '-fastN' to the exiftool calls for the
 * table and for tag names.
 */
private int			ExiftoolFast							= 0;
private int			CopyZeilen								= 0;
private int			CopySpalten								= 0;
/**
 * Font metrics of the table, cached on first use by getSpaltenbreite.
 */
FontMetrics metrics = null;
	private JTable Table = null;
private JSplitPane		SplitPaneInfoText								= null;
private JSplitPane		SplitPaneBildText								= null;
private JPanel	Textausgabe										= null;
/**
 * Filled by getChanges and consumed by execStatements; both are cleared at the start of each
 * execStatements call.
 */
final ArrayList<String>	ExifStatements	= new ArrayList<String>();
final ArrayList<String>	BefehleStatements	= new ArrayList<String>();
final ImageIcon		ChangeableShowIcon				= FGUI.makeImageIcon("Merken.gif");
final ImageIcon		ReloadMedienIcon				= FGUI.makeImageIcon("Refresh.gif");
final ImageIcon		FreieOptionUnbenutztIcon	= FGUI.makeImageIcon("noAutoFit.png");
final ImageIcon		CopyEnableClickedIcon			= FGUI.makeImageIcon("KopierenBeenden.gif");
private boolean	SplashBild									= false;
private boolean	FreieOptionUnbenutzt						= false;
/**
 * Set by CheckChangesAL for one run: execStatements then only lists the calls.
 */
private boolean	CheckChanges;
/**
 * Kind flags of the selected medium, set from the file name by getAndResizeBild and
 * getDateinameAusTable.
 */
private boolean	MediumVideo;
private boolean	MediumPDF;
private boolean	MediumAudio;
private boolean	MediumImage;
/**
 * True when the image's big preview is present, so the bigger embedded image is shown instead of
 * the file.
 */
private boolean	MediumLargePreview;
/**
 * True when the ThumbnailImage holds the small thumbnail; then the preview is taken from the
 * extracted poster file.
 */
private boolean	ThumbnailImageContainsSmallThumbnail;
/**
 * True until the end of the constructor; width work is skipped and extracted poster files are
 * always deleted meanwhile.
 */
private boolean	imKonstruktor						= true;
/**
 * Model index of the selected row; 0 is the all-files row, which the file name getters replace by
 * row 1.
 */
private int			SelRow									= 0;
JCheckBoxMenuItem	FreieOptionUnbenutztCheckBoxMenuItem	= null;
/**
 * Tag file history; this combo box variant also keeps a blank line in its history.
 */
FJComboBoxStoreBlankLine	TagDateiComboBox					= null;
private String	CopyVerzeichnis									= null;
private UseBuiltinTagsAL		UseBuiltinTagsAL							= null;
/**
 * Toggle buttons in the text panel, created by getTextausgabe.
 */
JToggleButton						UseBuiltinTagsCheckBox				= null;
private boolean	UseBuiltinTags									= false;
private UseAllTagsAL			UseAllTagsAL							= null;
JToggleButton						UseAllTagsCheckBox					= null;
private boolean	UseAllTags										= false;
private boolean	Changeable										= false;
JButton	RekursivButton							= null;
JButton							ReloadMedienButton				= null;
final ImageIcon		ChangeableHideIcon				= FGUI.makeImageIcon("NichtMerken.gif");
final ImageIcon		SplashBildShowIcon				= FGUI.makeImageIcon("Splash.gif");
private boolean	CopyEnable										= false;
JButton							CopyEnableButton				= null;
final ImageIcon		CopyEnableIcon					= FGUI.makeImageIcon("Kopieren.gif");
private boolean	Preview											= false;
JButton							PreviewButton					= null;
final ImageIcon		PreviewHideIcon					= FGUI.makeImageIcon("KeinPreview.gif");
final ImageIcon		PreviewShowIcon					= FGUI.makeImageIcon("Preview.gif");
private JLabel								SplashBildLabel							= null;
/**
 * Three fixed columns (file name 0, relative path 1, Befehl 2) precede the tag pairs; index
 * formulas such as (j+1)/2 and (i-3)/2 rely on these values.
 */
private final int		AnzahlFesteSpalten	= 3;
private final int		SpaltenNrFilename		= 0;
private final int		SpaltenNrRelPfad		= 1;
private final int		SpaltenNrBefehl			= 2;
JButton							CheckChangesButton				= null;
private boolean	Rekursiv										= false;
private boolean	EnableSetAuswahl								= false;
private boolean	OverwriteOriginalMedium							= false;
private boolean	EnableSonderfunktionen							= false;
JButton							ChangeableButton						= null;
final ImageIcon		RekursivHideIcon						= FGUI.makeImageIcon("nichtRekursiv.gif");
final ImageIcon		RekursivShowIcon						= FGUI.makeImageIcon("rekursiv.gif");
private boolean	AtChangeDontShowBothColumns;
private boolean	SelectAllFileTypes;
private boolean	IPTCTagsSet						= false;

	/**
	 * Builds menus, toolbar and panels, restores saved settings and loads tags and media. The
	 * order of the steps matters because later steps use controls created by earlier ones.
	 */
	public ExifMedien()
		{
		final Futi futi = Futi.instance();
		final FGUI fGUI = FGUI.instance();

		try
			{
			// The preferred look and feel is set before any component exists; failures are ignored
			// and the default stays.
			UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
			}
		catch (final Exception ex)
			{
			}

		// Ensures the history folder used by all later restore and save calls exists.
		fGUI.checkHistoriePfad();

		// Parameters are read before the menu items whose tooltips show them.
		loadParameterOhneGUI();

		/****************************************
		 * setzen Menueleiste
		 ****************************************/
		final JMenuBar menueLeiste = new JMenuBar();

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

		/****************************************
		 * holen Bilder
		 ****************************************/

		// Icons
		final ImageIcon ClearIcon = FGUI.makeImageIcon("Clear.gif");
		final ImageIcon CheckChangesIcon = FGUI.makeImageIcon("Check.gif");
		final ImageIcon ShowBefehleIcon = FGUI.makeImageIcon("Auswahl.gif");
		final ImageIcon ShowBeschreibungSourceOnlyIcon = FGUI.makeImageIcon("Beschreibung.png");
		final ImageIcon ShowOrteSourceOnlyIcon = FGUI.makeImageIcon("Orte.png");
		final ImageIcon Sonderfunktion1Icon = FGUI.makeImageIcon("eins.png");
		final ImageIcon Sonderfunktion2Icon = FGUI.makeImageIcon("zwei.png");
		final ImageIcon RunIcon = FGUI.makeImageIcon("Run.gif");
		final ImageIcon CancelIcon = FGUI.makeImageIcon("Stop2.gif");
		final ImageIcon EndeIcon = FGUI.makeImageIcon("Ende.gif");
		final ImageIcon EndeAllIcon = FGUI.makeImageIcon("EndeAll.gif");
		final ImageIcon CopyIcon = FGUI.makeImageIcon("Copy.gif");
		final ImageIcon HilfeIcon = FGUI.makeImageIcon("Hilfe.gif");
		FGUI.makeImageIcon("Reset.gif");
		final ImageIcon SpeichernAlleIcon = FGUI.makeImageIcon("SaveAll.gif");

		// Events
		final ActionListener _endeAL = new _EndeAL();
		final ActionListener _endeAllAL = new _EndeAllAL();
		final ActionListener _runAL = new _RunAL();
		final ActionListener checkChangesAL = new CheckChangesAL();
		final ActionListener showBefehleAL = new ShowBefehleAL();
		final ActionListener showBeschreibungSourceOnlyAL = new ShowBeschreibungSourceOnlyAL();
		final ActionListener showOrteSourceOnlyAL = new ShowOrteSourceOnlyAL();
		final ActionListener sonderfunktion1AL = new Sonderfunktion1AL();
		final ActionListener sonderfunktion2AL = new Sonderfunktion2AL();
		final ActionListener reloadMedienAL = new ReloadMedienAL();
		final ActionListener _cancelAL = new _CancelAL();
		final ActionListener _copyAL = new _CopyAL();
		final ActionListener _clearOutputAL = new _ClearOutputAL();
		final ActionListener _resetOutputAL = new _ResetOutputAL();
		final ActionListener _lookAndFeelAL = new _LookAndFeelAL();
		final ActionListener _msgLevelMitAnzeigenAL = new _MsgLevelMitAnzeigenAL();
		final ActionListener _zeigeDurchlaufzaehlerAL = new _ZeigeDurchlaufzaehlerAL();
		final ActionListener _resetFocusAL = new _ResetFocusAL();
		final ActionListener _textareaZeilenUmbrechenAL = new _TextareaZeilenUmbrechenAL();
		final ActionListener _fProtMitUhrzeitAL = new _FProtMitUhrzeitAL();
		final ActionListener _speichernAlleAL = new _SpeichernAlleAL();
		final ActionListener _hilfeAL = new _HilfeAL();
		final ActionListener _ueberAL = new _UeberAL();
		final ActionListener showChangeableAL = new ShowChangeableAL();
		final ActionListener showChangeableButtonAL = new ShowChangeableButtonAL();
		final ActionListener rekursivEnableAL = new RekursivEnableAL();
		final ActionListener enableSetAuswahlAL = new EnableSetAuswahlAL();
		final ActionListener overwriteOriginalMediumAL = new OverwriteOriginalMediumAL();
		final ActionListener enableSonderfunktionenAL = new EnableSonderfunktionenAL();
		final ActionListener rekursivEnableButtonAL = new RekursivEnableButtonAL();
		final ActionListener copyEnableAL = new CopyEnableAL();
		final ActionListener copyEnableButtonAL = new CopyEnableButtonAL();
		final ActionListener previewAL = new PreviewAL();
		final ActionListener freieOptionUnbenutztAL = new FreieOptionUnbenutztAL();
		final ActionListener atChangeDontShowBothColumnsAL = new AtChangeDontShowBothColumnsAL();
		final ActionListener selectAllFileTypesAL = new SelectAllFileTypesAL();
		final ActionListener previewButtonAL = new PreviewButtonAL();
		final ActionListener splashBildDisableAL = new SplashBildDisableAL();
		final ActionListener copyTabelleAL = new CopyTabelleAL();

		/****************************************
		 * Menüeinträge "Datei"
		 ****************************************/

		menueDatei.addSeparator();

		// The file chooser listeners are shared with the panel buttons through their getters, so
		// both reuse one chooser each.
		menueDatei.add(FGUI.makeJMenuItem("Verzeichnis Medien", getMedienVerzeichnisAL()));
		menueDatei.add(FGUI.makeJMenuItem("Datei mit Exiftags", getTagDateiAL()));
		menueDatei.add(FGUI.makeJMenuItem("Verzeichnis ausgewaehlter Medien", getCopyVerzeichnisAL()));

		menueDatei.add(FGUI.makeJMenuItem("Ende", "Beenden", EndeIcon, 'B', _endeAL));
		menueDatei.add(FGUI.makeJMenuItem("Beenden alle Java-Applikationen von M.Muster", EndeAllIcon, 'A', _endeAllAL));

		/****************************************
		 * Menüeinträge "Bearbeiten"
		 ****************************************/

		_RunMenuItem = FGUI.makeJMenuItem("_Run", "Ausfuehren", RunIcon, 'A', _runAL);
		menueBearbeiten.add(_RunMenuItem);

		_CancelMenuItem = FGUI.makeJMenuItem("_Cancel", "Abbrechen", CancelIcon, 'X', _cancelAL);
		menueBearbeiten.add(_CancelMenuItem);

		// Its tooltip lists the current dump level, dump columns and -fast value and is refreshed
		// by ReloadParameterOhneGUIAL.
		ReloadParameterOhneGUIMenuItem = FGUI.makeJMenuItem("Reload Parameter ohne GUI", FGUI.makeImageIcon("reload.png"), new ReloadParameterOhneGUIAL());
		ReloadParameterOhneGUIMenuItem.setToolTipText("ExifDumpVerboseLevel: ".concat(String.valueOf(getExifDumpVerboseLevel())).concat(", ExifDumpAnzahlSpalten: ")
				.concat(String.valueOf(getExifDumpAnzahlSpalten())).concat(", ExiftoolFast: ").concat(String.valueOf(getExiftoolFast())));
		menueBearbeiten.add(ReloadParameterOhneGUIMenuItem);

		ShowExifDumpMenuItem = FGUI.makeJMenuItem("Dump Exifdaten", FGUI.makeImageIcon("Liste2.gif"), new ShowExifDumpAL());
		ShowExifDumpMenuItem.setToolTipText("ExifDumpVerboseLevel: ".concat(String.valueOf(getExifDumpVerboseLevel())).concat(", ExifDumpAnzahlSpalten: ")
				.concat(String.valueOf(getExifDumpAnzahlSpalten())));
		menueBearbeiten.add(ShowExifDumpMenuItem);

		menueBearbeiten.add(FGUI.makeJMenuItem("Copy", "Kopieren in Zwischenablage", CopyIcon, 'K', _copyAL));

		menueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput", "Clear Output", ClearIcon, 'R', _clearOutputAL));

		/****************************************
		 * Menüeinträge "Ansicht"
		 ****************************************/

		_FLookAndFeel.setMenue(menueAnsicht, _lookAndFeelAL);

		FreieOptionUnbenutztCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("FreieOptionUnbenutztCheckBoxMenuItem", "FreieOptionUnbenutzt Spalten",
				FreieOptionUnbenutztIcon, freieOptionUnbenutztAL);
		FreieOptionUnbenutztCheckBoxMenuItem.setSelected(false); // wird später eventuell durch restore gesetzt

		ChangeableCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("ChangeableCheckBoxMenuItem", "Show Changeable Columns", ChangeableShowIcon, showChangeableAL);
		ChangeableCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(ChangeableCheckBoxMenuItem);

		AtChangeDontShowBothColumnsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("AtChangeDontShowBothColumnsCheckBoxMenuItem", "bei Change nur eine Spalte zeigen",
				atChangeDontShowBothColumnsAL);
		AtChangeDontShowBothColumnsCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(AtChangeDontShowBothColumnsCheckBoxMenuItem);

		SelectAllFileTypesCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("SelectAllFileTypesCheckBoxMenuItem", "Alle Dateitypen anzeigen", selectAllFileTypesAL);
		SelectAllFileTypesCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(SelectAllFileTypesCheckBoxMenuItem);

		RekursivCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("RekursivCheckBoxMenuItem", "Medien in Unterverzeichnisse anzeigen", RekursivShowIcon, rekursivEnableAL);
		RekursivCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(RekursivCheckBoxMenuItem);

		EnableSetAuswahlCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("EnableSetAuswahlCheckBoxMenuItem", "Auswahl Beschreibung/Orte anzeigen", enableSetAuswahlAL);
		menueAnsicht.add(EnableSetAuswahlCheckBoxMenuItem);

		EnableSonderfunktionenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("EnableSonderfunktionenCheckBoxMenuItem", "Sonderfunktionen anzeigen", enableSonderfunktionenAL);
		menueAnsicht.add(EnableSonderfunktionenCheckBoxMenuItem);

		PreviewCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("PreviewCheckBoxMenuItem", "Show Preview", PreviewShowIcon, previewAL);
		PreviewCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(PreviewCheckBoxMenuItem);

		SplashBildCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("SplashBildCheckBoxMenuItem", "Hide Splash bei Bild und Preview", SplashBildShowIcon, splashBildDisableAL);
		SplashBildCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(SplashBildCheckBoxMenuItem);

		_TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_TextareaZeilenUmbrechenCheckBoxMenuItem", "Zeilen Umbrechen in Textarea",
				_textareaZeilenUmbrechenAL);
		_TextareaZeilenUmbrechenCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_TextareaZeilenUmbrechenCheckBoxMenuItem);

		_MsgLevelMitAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_MsgLevelMitAnzeigen", "MsgLevel bei Meldungen mit anzeigen", _msgLevelMitAnzeigenAL);
		_MsgLevelMitAnzeigenCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_MsgLevelMitAnzeigenCheckBoxMenuItem);

		_FProtMitUhrzeitCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_FProtMitUhrzeit", "Uhrzeit bei Meldungen mit anzeigen", _fProtMitUhrzeitAL);
		_FProtMitUhrzeitCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_FProtMitUhrzeitCheckBoxMenuItem);

		_ResetOutputCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetOutputCheckBoxMenuItem", "Reset Output", _resetOutputAL);
		_ResetOutputCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_ResetOutputCheckBoxMenuItem);

		/****************************************
		 * Menüeinträge "Optionen"
		 ****************************************/

		CopyEnableCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("CopyEnableCheckBoxMenuItem", "Kopieren Medien moeglich", CopyEnableIcon, copyEnableAL);
		CopyEnableCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(CopyEnableCheckBoxMenuItem);

		ShowExifTagsSortedCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("ShowExifTagsSorted", "ExifTags sortiert ausgeben", new ShowExifTagsSortedAL());
		ShowExifTagsSortedCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(ShowExifTagsSortedCheckBoxMenuItem);

		OverwriteOriginalMediumCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("OverwriteOriginalMediumCheckBoxMenuItem", "Bei Foto- oder Videoaktionen Originalmedium ueberschreiben", overwriteOriginalMediumAL);
		menueOptionen.add(OverwriteOriginalMediumCheckBoxMenuItem);

		_ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen",
				_zeigeDurchlaufzaehlerAL);
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);

		_ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetFocus", "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden", _resetFocusAL);
		_ResetFocusCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ResetFocusCheckBoxMenuItem);

		CopyExifTags2ClipboardCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("CopyExifTags2Clipboard", "ExifTags in Zwischenablage kopieren", new CopyExifTags2ClipboardAL());
		CopyExifTags2ClipboardCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(CopyExifTags2ClipboardCheckBoxMenuItem);

		/****************************************
		 * Menüeinträge "Extras"
		 ****************************************/

		menueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen", "Einstellungen und Historien speichern", SpeichernAlleIcon, 'S', _speichernAlleAL));

		DateTimeTagsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("DateTimeTags", "Date- und Time-Tags zeigen", new DateTimeTagsAL());
		DateTimeTagsCheckBoxMenuItem.setSelected(false);
		menueExtras.add(DateTimeTagsCheckBoxMenuItem);

		ExifTagsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("ExifTags", "Exif-Tags zeigen", new ExifTagsAL());
		ExifTagsCheckBoxMenuItem.setSelected(false);
		menueExtras.add(ExifTagsCheckBoxMenuItem);

		XMPTagsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("XMPTags", "XMP-Tags zeigen", new XMPTagsAL());
		XMPTagsCheckBoxMenuItem.setSelected(false);
		menueExtras.add(XMPTagsCheckBoxMenuItem);

		GPSTagsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("GPSTags", "GPS-Tags zeigen", new GPSTagsAL());
		GPSTagsCheckBoxMenuItem.setSelected(false);
		menueExtras.add(GPSTagsCheckBoxMenuItem);

		CompositeTagsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("CompositeTags", "Composite-Tags zeigen", new CompositeTagsAL());
		CompositeTagsCheckBoxMenuItem.setSelected(false);
		menueExtras.add(CompositeTagsCheckBoxMenuItem);

		MakerTagsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("MakerTags", "Maker-Tags zeigen", new MakerTagsAL());
		MakerTagsCheckBoxMenuItem.setSelected(false);
		menueExtras.add(MakerTagsCheckBoxMenuItem);

		FileTagsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("FileTags", "File-Tags zeigen", new FileTagsAL());
		FileTagsCheckBoxMenuItem.setSelected(false);
		menueExtras.add(FileTagsCheckBoxMenuItem);

		IPTCTagsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("IPTCTags", "IPTC-Tags zeigen", new IPTCTagsAL());
		IPTCTagsCheckBoxMenuItem.setSelected(false);
		menueExtras.add(IPTCTagsCheckBoxMenuItem);

		/****************************************
		 * Menüeinträge "Hilfe"
		 ****************************************/

		menueHilfe.add(FGUI.makeJMenuItem("Help", "Hilfe", HilfeIcon, 'H', _hilfeAL));

		menueHilfe.add(FGUI.makeJMenuItem("About", "Ueber ExifMedien", null, 'U', _ueberAL));

		/****************************************
		 * Toolbar
		 ****************************************/

		final JToolBar aJToolBar = new JToolBar();
		aJToolBar.setFloatable(false);
		aJToolBar.add(FGUI.makeToolBarJButton("ExiftagsZeigen", FGUI.makeImageIcon("Liste3.gif"), "Exiftags anzeigen", new ShowExifTagsAL()));

		aJToolBar.addSeparator();
		// CheckChanges runs getChanges in list-only mode; see CheckChangesAL.
		CheckChangesButton = FGUI.makeToolBarJButton("CheckChanges", CheckChangesIcon, "Changes checken", checkChangesAL);
		aJToolBar.add(CheckChangesButton);

		aJToolBar.addSeparator();
		ShowBefehleButton = FGUI.makeToolBarJButton("ShowBefehle", ShowBefehleIcon, "Befehle zeigen", showBefehleAL);
		aJToolBar.add(ShowBefehleButton);

		aJToolBar.addSeparator();
		_RunButton = FGUI.makeToolBarJButton("Run", RunIcon, "Exiftags aendern", _runAL);
		aJToolBar.add(_RunButton);

		_CancelButton = FGUI.makeToolBarJButton("Cancel", CancelIcon, "Abbrechen", _cancelAL);
		// Called before ReloadMedienButton and RekursivButton exist, which is why changeRunButtons
		// tests those two for null.
		changeRunButtons(true);
		aJToolBar.add(_CancelButton);

		aJToolBar.addSeparator();
		ShowBeschreibungSourceOnlyButton = FGUI.makeToolBarJButton("ShowBeschreibungSourceOnly", ShowBeschreibungSourceOnlyIcon, "nur Beschreibung (Quelle, ImageRef leer) anzeigen",
				showBeschreibungSourceOnlyAL);
		aJToolBar.add(ShowBeschreibungSourceOnlyButton);

		ShowOrteSourceOnlyButton = FGUI.makeToolBarJButton("ShowOrteSourceOnly", ShowOrteSourceOnlyIcon, "nur Orte (Quelle, GPSAreaInformation leer) anzeigen", showOrteSourceOnlyAL);
		aJToolBar.add(ShowOrteSourceOnlyButton);

		Sonderfunktion1Button = FGUI.makeToolBarJButton("Sonderfunktion1", Sonderfunktion1Icon, "Sonderfunktion 1", sonderfunktion1AL);
		aJToolBar.add(Sonderfunktion1Button);
		Sonderfunktion2Button = FGUI.makeToolBarJButton("Sonderfunktion2", Sonderfunktion2Icon, "Sonderfunktion 2", sonderfunktion2AL);
		aJToolBar.add(Sonderfunktion2Button);

		aJToolBar.addSeparator();
		// The initial icon and tooltip are replaced by setChangeable later in the constructor.
		ChangeableButton = FGUI.makeToolBarJButton("Changeable", ChangeableHideIcon, "Show changeable Columns", showChangeableButtonAL);
		aJToolBar.add(ChangeableButton);

		RekursivButton = FGUI.makeToolBarJButton("Rekursiv", RekursivHideIcon, "Medien in Unterverzeichnisse anzeigen", rekursivEnableButtonAL);
		aJToolBar.add(RekursivButton);

		PreviewButton = FGUI.makeToolBarJButton("Preview", PreviewShowIcon, "Hide Preview", previewButtonAL);
		aJToolBar.add(PreviewButton);

		aJToolBar.addSeparator();
		// Starts with the 'copy ended' icon; setCopyEnable switches icon and tooltip with the
		// state.
		CopyEnableButton = FGUI.makeToolBarJButton("CopyEnable", CopyEnableClickedIcon, "Kopiermoeglichkeit starten", copyEnableButtonAL);
		aJToolBar.add(CopyEnableButton);

		aJToolBar.addSeparator();
		ReloadMedienButton = FGUI.makeToolBarJButton("ReloadMedien", ReloadMedienIcon, "Reload Medien", reloadMedienAL);
		aJToolBar.add(ReloadMedienButton);

		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("Copy", CopyIcon, "Kopieren in Zwischenablage", _copyAL));

		aJToolBar.add(FGUI.makeToolBarJButton("ClearOutput", ClearIcon, "Output zuruecksetzen", _clearOutputAL));

		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("CopyTable", FGUI.makeImageIcon("CopyTabelle.gif"), "Kopieren Tabelle in Zwischenablage", copyTabelleAL));

		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("SpeichernEinstellungen", SpeichernAlleIcon, "Einstellungen und Historien speichern", _speichernAlleAL));

		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("Ende", EndeIcon, "Beenden", _endeAL));
		aJToolBar.add(FGUI.makeToolBarJButton(EndeAllIcon, "Beenden alle Java-Applikationen von M.Muster", _endeAllAL));

		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("Help", HilfeIcon, "Hilfe anzeigen", _hilfeAL));

		// The toolbar is placed inside the menu bar, to the right of the menus.
		menueLeiste.add(aJToolBar);

		setJMenuBar(menueLeiste);

		/****************************************
		 * Textausgabe einrichten
		 ****************************************/

		getTextausgabe();

		// mit den letzten Eingaben belegen
		setMedienVerzeichnis(futi.restoreFieldLastWert(Futi.getClassName(this), "MedienVerzeichnisComboBox"));
		// Together with the line above, the last used media directory and tag file come from the
		// saved combo histories; getTextausgabe has created those combo boxes and the sliders used
		// below.
		setTagDatei(futi.restoreFieldLastWert(Futi.getClassName(this), "TagDateiComboBox"));

		// Fixed size of 29; the same array goes to restoreCheckBoxenUndSlider here and to
		// saveCheckBoxenUndSlider later, so a new control needs a new slot and a larger size.
		_CheckBoxenUndSlider = new JComponent[29];
		_CheckBoxenUndSlider[0] = _ZeigeDurchlaufzaehlerCheckBoxMenuItem;
		_CheckBoxenUndSlider[1] = _ResetFocusCheckBoxMenuItem;
		_CheckBoxenUndSlider[2] = _TextareaZeilenUmbrechenCheckBoxMenuItem;
		_CheckBoxenUndSlider[3] = _MsgLevelMitAnzeigenCheckBoxMenuItem;
		_CheckBoxenUndSlider[4] = _FProtMitUhrzeitCheckBoxMenuItem;
		_CheckBoxenUndSlider[5] = _ZeilenTextAreaSlider;
		_CheckBoxenUndSlider[6] = _SpaltenTextAreaSlider;
		_CheckBoxenUndSlider[7] = _MsgLevelSlider;
		_CheckBoxenUndSlider[8] = _ResetOutputCheckBoxMenuItem;

		_CheckBoxenUndSlider[9] = ChangeableCheckBoxMenuItem;
		_CheckBoxenUndSlider[10] = PreviewCheckBoxMenuItem;
		_CheckBoxenUndSlider[11] = SplashBildCheckBoxMenuItem;

		_CheckBoxenUndSlider[12] = DateTimeTagsCheckBoxMenuItem;
		_CheckBoxenUndSlider[13] = ExifTagsCheckBoxMenuItem;
		_CheckBoxenUndSlider[14] = GPSTagsCheckBoxMenuItem;
		_CheckBoxenUndSlider[15] = XMPTagsCheckBoxMenuItem;
		_CheckBoxenUndSlider[16] = CompositeTagsCheckBoxMenuItem;
		_CheckBoxenUndSlider[17] = MakerTagsCheckBoxMenuItem;
		_CheckBoxenUndSlider[18] = FileTagsCheckBoxMenuItem;
		_CheckBoxenUndSlider[19] = IPTCTagsCheckBoxMenuItem;

		_CheckBoxenUndSlider[20] = UseBuiltinTagsCheckBox;
		_CheckBoxenUndSlider[21] = FreieOptionUnbenutztCheckBoxMenuItem;
		_CheckBoxenUndSlider[22] = AtChangeDontShowBothColumnsCheckBoxMenuItem;
		_CheckBoxenUndSlider[23] = ShowExifTagsSortedCheckBoxMenuItem;
		_CheckBoxenUndSlider[24] = EnableSetAuswahlCheckBoxMenuItem;
		_CheckBoxenUndSlider[25] = EnableSonderfunktionenCheckBoxMenuItem;
		_CheckBoxenUndSlider[26] = OverwriteOriginalMediumCheckBoxMenuItem;

		_CheckBoxenUndSlider[27] = MsgLevelFDateiSlider;
		_CheckBoxenUndSlider[28] = CopyExifTags2ClipboardCheckBoxMenuItem;

		// Restores the saved selection and values into the controls of the array.
		fGUI.restoreCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);

		// The stored flags are taken over from the restored controls from here on.
		setUseBuiltinTags(UseBuiltinTagsCheckBox.isSelected());
		setFreieOptionUnbenutzt(!FreieOptionUnbenutztCheckBoxMenuItem.isSelected());
		setAtChangeDontShowBothColumns(AtChangeDontShowBothColumnsCheckBoxMenuItem.isSelected());

		// Tags and titles must exist before the split pane creates the table; false skips the
		// width re-adjustment, which needs table data.
		doTagsLaden(false);

		/****************************************
		 * Contentpane zusammensetzen
		 ****************************************/

		setChangeable(ChangeableCheckBoxMenuItem.isSelected());
		// Together with the line above, these setters need their toolbar buttons, which exist by
		// now; while imKonstruktor is true setChangeable skips the width work.
		setPreview(PreviewCheckBoxMenuItem.isSelected());
		setSplashBild(SplashBildCheckBoxMenuItem.isSelected());

		// Sets anhand des Restore setzen
		setDateTimeTagsSet(DateTimeTagsCheckBoxMenuItem.isSelected());
		setExifTagsSet(ExifTagsCheckBoxMenuItem.isSelected());
		setGPSTagsSet(GPSTagsCheckBoxMenuItem.isSelected());
		setXMPTagsSet(XMPTagsCheckBoxMenuItem.isSelected());
		setCompositeTagsSet(CompositeTagsCheckBoxMenuItem.isSelected());
		setMakerTagsSet(MakerTagsCheckBoxMenuItem.isSelected());
		setFileTagsSet(FileTagsCheckBoxMenuItem.isSelected());
		setIPTCTagsSet(IPTCTagsCheckBoxMenuItem.isSelected());
		setShowExifTagsSorted(ShowExifTagsSortedCheckBoxMenuItem.isSelected());

		setCopyExifTags2Clipboard(CopyExifTags2ClipboardCheckBoxMenuItem.isSelected());

		setEnableSetAuswahl(EnableSetAuswahlCheckBoxMenuItem.isSelected());
		setEnableSonderfunktionen(EnableSonderfunktionenCheckBoxMenuItem.isSelected());
		setOverwriteOriginalMedium(OverwriteOriginalMediumCheckBoxMenuItem.isSelected());

		// The last used copy directory comes from its combo history.
		setCopyVerzeichnis(futi.restoreFieldLastWert(Futi.getClassName(this), "CopyVerzeichnisComboBox"));
		try
			{
			// CopyDividerlokation is stored as 'pane:bildText:infoText:columns:rows'; parsing
			// stops at the first missing or malformed part, and later fields stay 0, which the
			// layout code treats as not set.
			final String teil[] = futi.restoreField1Wert(Futi.getClassName(this), "CopyDividerlokation").split(":");
			setCopyDividerlokationSplitpane(Integer.parseInt(teil[0]));
			setCopyDividerlokationSplitPaneBildText(Integer.parseInt(teil[1]));
			setCopyDividerlokationSplitPaneInfoText(Integer.parseInt(teil[2]));
			setCopySpalten(Integer.parseInt(teil[3]));
			setCopyZeilen(Integer.parseInt(teil[4]));
			}
		catch (final Exception ex)
			{
			}

		// Adding the split pane creates the table, the model and the image and preview labels on
		// demand, so the first exiftool load of the media happens here.
		getContentPane().add(getSplitPane());

		// Text area size follows the restored slider values.
		_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
		_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());

		set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
		set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
		set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
		_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
		FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
		FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());

		/****************************************
		 * LookAndFeel wiederherstellen
		 ****************************************/

		final String lnfNameMitFont = futi.restoreField1Wert(Futi.getClassName(this), "LookAndFeel");
		// The stored look-and-feel string is empty on first start; then the look set at the top
		// stays.
		if (lnfNameMitFont.length() > 0)
			{
			_FLookAndFeel.checkAndSetLookAndFeel(lnfNameMitFont, ExifMedien.this.getContentPane());
			getTable().setFont(getContentPane().getFont());
			getTable().getTableHeader().setFont(getContentPane().getFont());
			getTable().doLayout();
			}

		// From here on reAdjustSpaltenbreite and setChangeable do their width work, and
		// getAndResizeBild may keep a big poster file for the preview.
		setImKonstruktor(false);

		// The play listeners are attached only now; copyEnable later swaps the space-key listener
		// when copy mode changes.
		Table.addKeyListener(getCheckLeertastePlayVideoKL());
		Table.addMouseListener(getCheckMousePlayVideoML());

		// Measured widths replace the defaults and are then applied to the columns.
		reAdjustSpaltenbreite();
		setzenSpaltenbreite();
		}

	void callHilfe() {
		// Shows the general help text followed by the class-specific help resource.
		FGUI.displayInfoText(
				FString.verbindenStringArray(Futi.readResource("GUIStandardfunktionen"),
						Futi.readResource(getClass().getSimpleName() + ".Hilfe")),
				"Hilfe", getContentPane(), FGUI.makeImageIcon("Logo.jpg"));
	}

	/**
	 * Run and Cancel are always in opposite states; the reload and recursive buttons follow Run,
	 * so the table is not reloaded during a run.
	 */
	void changeRunButtons(final boolean enable) {

		_RunButton.setEnabled(enable);
		_RunMenuItem.setEnabled(enable);

		_CancelButton.setEnabled(!enable);
		_CancelMenuItem.setEnabled(!enable);
		if (ReloadMedienButton != null) {
			ReloadMedienButton.setEnabled(enable);
		}
		if (RekursivButton != null) {
			RekursivButton.setEnabled(enable);
		}
	}

	void checkClearOutput() {

		// Reads the menu item directly rather than the stored _ResetOutput flag.
		if (_ResetOutputCheckBoxMenuItem.isSelected()) {
			clearOutput();
		}
	}

	void clearOutput() {
		_JTextArea.setText("");
	}

	void closeCaller() {

		// Does nothing unless the close flag is set and a caller name is given.
		if (!is_CloseCaller() || get_CallerName() == null || get_CallerName().length() <= 0) {
			return;
		}

		for (int i = 0; i < Frame.getFrames().length; i++) {
			// Disposes every frame whose title equals the caller name exactly.
			if (Frame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0) {
				Frame.getFrames()[i].dispose();
			}
		}
	}

	/**
	 * Switches between the normal layout and the copy layout. Entering copy mode saves the current
	 * dividers and text area size as normal values, turns the panes and applies copy values above
	 * 0; leaving saves the copy values and restores the normal ones. The space key changes from
	 * playing to copying and back.
	 */
	void copyEnable() {
		if (isCopyEnable()) {
			// Editable columns are hidden while copying, so the space key works on rows and not on
			// cell editing.
			if (isChangeable()) {
				setChangeable(false);
			}

			// Removing before adding keeps exactly one space-key listener on the table.
			Table.removeKeyListener(getCheckLeertastePlayVideoKL());
			Table.addKeyListener(getCheckLeertasteCopyMediumKL());

			setDividerlokationSplitpane(getSplitPane().getDividerLocation());
			setDividerlokationSplitPaneBildText(getSplitPaneBildText().getDividerLocation());
			setDividerlokationSplitPaneInfoText(getSplitPaneInfoText().getDividerLocation());
			setSpalten(_SpaltenTextAreaSlider.getValue());
			setZeilen(_ZeilenTextAreaSlider.getValue());

			// Main split side by side and image/text split stacked in copy mode; the else branch
			// turns both back.
			getSplitPane().setOrientation(JSplitPane.HORIZONTAL_SPLIT);
			if (getCopyDividerlokationSplitpane() > 0) {
				getSplitPane().setDividerLocation(getCopyDividerlokationSplitpane());
			}

			getSplitPaneBildText().setOrientation(JSplitPane.VERTICAL_SPLIT);
			if (getCopyDividerlokationSplitPaneBildText() > 0) {
				getSplitPaneBildText().setDividerLocation(getCopyDividerlokationSplitPaneBildText());
			}

			if (getCopyDividerlokationSplitPaneInfoText() > 0) {
				getSplitPaneInfoText().setDividerLocation(getCopyDividerlokationSplitPaneInfoText());
			}
			if (getCopySpalten() > 0) {
				_SpaltenTextAreaSlider.setValue(getCopySpalten());
			}
			if (getCopyZeilen() > 0) {
				_ZeilenTextAreaSlider.setValue(getCopyZeilen());
			}

		} else {
			Table.removeKeyListener(getCheckLeertasteCopyMediumKL());
			Table.addKeyListener(getCheckLeertastePlayVideoKL());

			setCopyDividerlokationSplitpane(getSplitPane().getDividerLocation());
			setCopyDividerlokationSplitPaneBildText(getSplitPaneBildText().getDividerLocation());
			setCopyDividerlokationSplitPaneInfoText(getSplitPaneInfoText().getDividerLocation());
			setCopySpalten(_SpaltenTextAreaSlider.getValue());
			setCopyZeilen(_ZeilenTextAreaSlider.getValue());

			getSplitPane().setOrientation(JSplitPane.VERTICAL_SPLIT);
			if (getCopyDividerlokationSplitpane() > 0) {
				getSplitPane().setDividerLocation(getDividerlokationSplitpane());
			}

			getSplitPaneBildText().setOrientation(JSplitPane.HORIZONTAL_SPLIT);
			if (getCopyDividerlokationSplitPaneBildText() > 0) {
				getSplitPaneBildText().setDividerLocation(getDividerlokationSplitPaneBildText());
			}

			if (getCopyDividerlokationSplitPaneInfoText() > 0) {
				getSplitPaneInfoText().setDividerLocation(getDividerlokationSplitPaneInfoText());
			}
			if (getSpalten() > 0) {
				_SpaltenTextAreaSlider.setValue(getSpalten());
			}
			if (getZeilen() > 0) {
				_ZeilenTextAreaSlider.setValue(getZeilen());
			}

		}
	}

	/**
	 * Copies the original tag columns of all media rows as tab-separated text, leaving out row 0
	 * and the editable copies. With fewer TableData rows than half the column count the text is
	 * transposed, one line per tag, e.g. 5 rows and 21 titles give 5 < 10.
	 */
	void copyTabelle() {
		StringBuilder clipboard = new StringBuilder();
		int i, j;
		String group;

		if (getTableData().length < getTitles().length / 2) {
			// In all-tags mode every line starts with a group cell, 'File' for the fixed lines.
			group = isUseAllTags() ? "File\t" : "";
			clipboard.append(group + "Dateiname");
			for (i = 1; i < getTableData().length; i++) {
				clipboard.append("\t" + (String) getTableData()[i][getSpaltenNrFilename()]);
			}
			clipboard.append("\n");
			if (isRekursiv()) {
				clipboard.append(group + "Pfad");
				for (i = 1; i < getTableData().length; i++) {
					// In recursive mode a path line follows, made of media directory plus relative
					// path for each file.
					clipboard.append("\t" + getMedienVerzeichnis() + (String) getTableData()[i][getSpaltenNrRelPfad()]);
				}
				clipboard.append("\n");
			}
			for (j = getAnzahlFesteSpalten(); j < getTitles().length; j += 2) {
				if (isUseAllTags()) {
					// A title such as 'Exif.Make' (the first tag of its group, see doTagsLaden)
					// sets the group and becomes 'Exif', tab, 'Make' below; later titles of that
					// group lack the prefix and get the remembered group in front.
					if (getTitles()[j].indexOf('.') > 0) {
						group = getTitles()[j].substring(0, getTitles()[j].indexOf('.')) + "\t";
					} else {
						clipboard.append(group);
					}
				}
				clipboard.append(getTitles()[j].replace('.', '\t'));
				for (i = 1; i < getTableData().length; i++) {
					clipboard.append("\t" + (String) getTableData()[i][j]);
				}
				clipboard.append("\n");
			}
		} else {
			// One header line and one line per medium; the path column appears only in recursive
			// mode.
			clipboard.append("File\t");
			if (isRekursiv()) {
				clipboard.append("Pfad\t");
			}
			for (j = getAnzahlFesteSpalten(); j < getTitles().length; j += 2) {
				clipboard.append(getTitles()[j] + "\t");
			}
			clipboard.append("\n");

			for (i = 1; i < getTableData().length; i++) {
				clipboard.append((String) getTableData()[i][getSpaltenNrFilename()] + "\t");
				// Path cell only in recursive mode, matching the header above.
				clipboard.append(isRekursiv() ? getMedienVerzeichnis() + (String) getTableData()[i][getSpaltenNrRelPfad()] + "\t" : "");
				for (j = getAnzahlFesteSpalten(); j < getTitles().length; j += 2) {
					clipboard.append((String) getTableData()[i][j] + "\t");
				}
				clipboard.append("\n");
			}
		}
		Futi.instance().copyToClipboard(clipboard.toString());

	}

	/**  filtert gegebene String-Matrix nach gegebenem Exif-Tag, behalten werden Zeilen mit leerem Wert in dessen Spalte
	 */
	String[][] doAuswahlMedien(final String[][] medienIn, final String tag) {
		String[][] medien = medienIn;
		// The medien column index equals the tag index, because setFileStats builds both from
		// Tags.
		final int relevanteSpalte = FString.findFirstString(getTags(), tag, true);
		// Index 0 is the file name column, so only matches at 1 or above are used.
		if (relevanteSpalte >= 1) {
			final ArrayList<String[]> medienRelevant = new ArrayList<>();
			for (final String[] element : medien) {
				// A value shorter than 2 characters counts as empty, so an exiftool '-'
				// placeholder also passes.
				if (element[relevanteSpalte].length() < 2) {
					medienRelevant.add(element);
				}
			}
			// When no row qualifies the unfiltered input is returned, so the filter never empties
			// the table.
			if (medienRelevant.size() > 0) {
				medien = FString.arrayListToTabelle(medienRelevant);
			}
		} else {
			FProt.instance().prot("Tag " + tag + " nicht in Auswahl, kein Filter moeglich, alle Medien werden angezeigt");
			// Both filters are switched off so the toolbar state matches the unfiltered table.
			setShowBeschreibungSourceOnly(false);
			setShowOrteSourceOnly(false);
		}
		return medien;
	}

	void doTabelleninhaltNeuLaden() {
		// Reloads rows and then widths, image and preview; the column set stays as it is.
		getTabellenModel().setFileStats(getMedienVerzeichnis());
		reAdjustSpaltenbreite();
		setzenSpaltenbreite();
		getAndResizeBild();
		getAndResizePreview();
	}

	/**
	 * Rebuilds tags and titles, tells the JTable its columns changed so it recreates them from the
	 * model, then reloads the rows.
	 */
	void doTabellenstukturNeuLaden() {
		doTagsLaden(false);
		getTabellenModel().fireTableStructureChanged();
		doTabelleninhaltNeuLaden();
	}

	void doTagsLaden() {

		// Variant used by getTitles; it also re-adjusts the widths.
		doTagsLaden(true);

	}

	/** setzt aktuelle Liste verwendeter Exif-Tags, diese sind erste Zeile des Spaltenheaders der Tabelle
	 *
	 */
	void doTagsLaden(final boolean mitReAdjustSpaltenbreite) {
		final FProt fProt = FProt.instance();
		// Logs which tag source is used: builtin, all, or the tag file name.
		fProt.prot("Start get Tags " + (isUseBuiltinTags() ? "Builtin" : (isUseAllTags() ? "all" : getTagDatei())), 1);

		ArrayList<String> tagsDateiAlle = new ArrayList<>();

		// einlesen von Befehle und Sonderfunktionen aus Tags-Datei
		final ArrayList<String[]> befehleAddon = new ArrayList<>();
		// Special keys fall back to their defaults first, so a tag file without such lines does
		// not keep keys from an earlier one.
		resetSonderfunktion1();
		resetSonderfunktion2();
		// Builtin mode skips this block, so TagsOrg is used below; in all-tags mode the tags come
		// from getTagNames over the media directory, and this also requires a tag file name to be
		// set.
		if (!isUseBuiltinTags() && getTagDatei() != null && getTagDatei().length() > 0) {
			// Tags aus Datei oder aus dem Medienverzeichnis lesen
			tagsDateiAlle = isUseAllTags() ? FString.stringArrayToArrayList(getTagNames(getMedienVerzeichnis()))
					: new FFile(getTagDatei()).inhaltToStringArrayList();
			String[] teile;
			for (int i = 0; i < tagsDateiAlle.size(); i++) {
				// Lines starting with '-' are tag arguments and stay in the list.
				if (tagsDateiAlle.get(i).startsWith("-")) {
					continue;
				}
				// Every other line is removed: with a tab it is either a special-key line or a
				// command row for createBefehl, and without a tab it is dropped.
				teile = tagsDateiAlle.get(i).split("\t");
				if (teile.length > 1) {
					if (teile[0].compareToIgnoreCase("Sonderfunktion1") == 0) {
						setSonderfunktion1(teile[1]);
					} else if (teile[0].compareToIgnoreCase("Sonderfunktion2") == 0) {
						setSonderfunktion2(teile[1]);
					} else {
						befehleAddon.add(teile);
					}
				}
				tagsDateiAlle.remove(i);
				// After a removal the scan restarts at the top, since the loop step turns -1 into
				// 0, so no line is skipped by the shifted indices.
				i = -1;
			}
		}

		// The tooltips show the current keys; the null checks cover calls made before the toolbar
		// exists.
		if (Sonderfunktion1Button != null) {
			Sonderfunktion1Button.setToolTipText("Sonderfunktion 1: " + getSonderfunktion1());
		}

		if (Sonderfunktion2Button != null) {
			Sonderfunktion2Button.setToolTipText("Sonderfunktion 2: " + getSonderfunktion2());
		}

		// Blank lines and duplicates are removed; an empty result falls back to TagsOrg.
		String[] tagsDatei = FString.arrayListToStringArray(tagsDateiAlle);
		tagsDatei = FString.deleteBlanksStringArray(tagsDatei);
		tagsDatei = FString.deleteDoppelte(tagsDatei, true);
		if (tagsDatei.length < 1) {
			if (isUseBuiltinTags()) {
				FProt.instance().prot("Default-Tags verwendet", 2);
			} else {
				FProt.instance().prot("keine Exiftags in " + getTagDatei() + ", default verwendet");
			}
			tagsDatei = TagsOrg;
		}

		// Two fixed tag slots come first, then the tags of the list; e.g. 4 tag lines give 6
		// entries with the tags at positions 2 to 5.
		final String[] tags = new String[tagsDatei.length + getAnzahlFesteSpalten() - 1];
		final int[] tagsBreite = new int[tagsDatei.length];
		tags[getSpaltenNrFilename()] = "-File:FileName";
		tags[getSpaltenNrRelPfad()] = "-File:Directory";
		for (int i = 0; i < tagsDatei.length; i++) {
			// A tag line may carry a width after a space, e.g. '-EXIF:Make 80'; the default width
			// is 20.
			final String[] teile = tagsDatei[i].split(" ");
			tags[i + getAnzahlFesteSpalten() - 1] = teile[0];
			tagsBreite[i] = 20;
			if (teile.length > 1) {
				try {
					tagsBreite[i + getAnzahlFesteSpalten()] = Integer.parseInt(teile[1].trim());
				} catch (final Exception e) {
					// do nothing
				}
			}
		}
		setTags(tags);
		setTagsBreite(tagsBreite);

		// baue Spaltentitel und Befehle
		final String[] titles = new String[(getTags().length - 1) * 2 + getAnzahlFesteSpalten() - 2];

		// Titles has 2 * Tags.length - 1 entries: three fixed columns plus an original and an
		// editable column per tag; e.g. 6 Tags entries give 11 titles.
		titles[getSpaltenNrFilename()] = "DateiName";
		titles[getSpaltenNrRelPfad()] = "RelPfad";

		titles[getSpaltenNrBefehl()] = "Befehl";

		final ArrayList<String[]> befehle = new ArrayList<>();

		// Tag-file commands go first, so a lookup that takes the first matching key prefers them
		// over built-in commands with the same key.
		for (int i = 0; i < befehleAddon.size(); i++) {
			befehle.add(createBefehl(befehleAddon.get(i)));
		}

		for (int i = 0; i < getBefehleBuiltIn().length; i++) {
			befehle.add(createBefehl(getBefehleBuiltIn()[i]));
		}

		setBefehle(befehle);

		// Spaltentitel aus den Tags bilden, je Tag ein Wert- und ein "="-Titel

		String wert = "";
		String gruppe = "";
		String letzteGruppe = "";
		for (int i = getAnzahlFesteSpalten(); i < titles.length; i += 2) {
			// Tag index (i+1)/2 as in setFileStats; every '-' and '#' is removed, e.g.
			// '-XMP-dc:Title#' becomes 'XMPdc:Title'.
			wert = getTags()[(i + 1) / 2].replaceAll("-", "").replaceAll("#", "");
			// The part up to and including the first ':' is the group, unless ':' is the last
			// character; the title keeps only the tag name.
			if (wert.indexOf(":") >= 0 && !wert.endsWith(":")) {
				gruppe = wert.substring(0, wert.indexOf(":") + 1);
			} else {
				gruppe = "";
			}
			wert = wert.substring(gruppe.length());
			// In all-tags mode the first title of each new group gets 'Group.' in front, e.g.
			// 'EXIF.Make' followed by plain 'Model'; copyTabelle splits on that dot.
			if (isUseAllTags() && gruppe.compareToIgnoreCase(letzteGruppe) != 0) {
				if (gruppe.length() > 1) {
					wert = gruppe.substring(0, gruppe.length() - 1) + "." + wert;
				}
			}
			titles[i] = wert;
			// The editable copy carries the same name with '=' appended.
			titles[i + 1] = wert + "=";

			letzteGruppe = gruppe;
		}
		setTitles(titles);
		// The count excludes the two fixed tag slots, e.g. 6 Tags entries report 4 tags.
		fProt.prot("Ende get Tags " + (isUseBuiltinTags() ? "Builtin" : (isUseAllTags() ? "all" : getTagDatei())) + ", " + (getTags().length - getAnzahlFesteSpalten() + 1)
				+ " Tags eingelesen", 2);

		// Width re-adjustment needs loaded table data, so constructor calls pass false.
		if (mitReAdjustSpaltenbreite) {
			reAdjustSpaltenbreite();
		}

	}

	/** startet die Abarbeitung in einem SwingWorker
	 *
	 */
	void execRunMitSwingWorker() {

		// The output is cleared first when Reset Output is on.
		checkClearOutput();
		final SwingWorker<String, String> worker = new SwingWorker<String, String>() {

			@Override
			protected String doInBackground() throws Exception {
				final FProt fProt = FProt.instance();
				// The abort flag is cleared at the start of each run, so an earlier Cancel does
				// not suppress this run's end message.
				set_SwingWorker_Abbruch(false);
				_SwingWorker_Thread = Thread.currentThread();

				increment_Anzahl_Runs();
				// The run number is written on every start line, and the time only when messages
				// do not carry it already.
				fProt.prot("=========== Start " + get_Anzahl_Runs() + ". Verarbeitung"
						+ (fProt.isMitUhrzeit() ? "" : " : " + Futi.getZeit()) + " ===========");
				if (is_ZeigeDurchlaufzaehler()) {
					// With the run counter option on, every message of this run gets the prefix
					// 'V' plus the number, e.g. 'V3'; prot_SwingWorker_Ende clears it.
					fProt.setUserPrefix("V" + get_Anzahl_Runs());
				}
				_SwingWorker_Start = new Date().getTime();
				try {
					// Exceptions of the run are written to the output with their stack trace
					// instead of reaching SwingWorker.
					execStatements();
				} catch (final Exception ex) {
					fProt.prot(ex.toString());
					final StackTraceElement[] ste = ex.getStackTrace();
					for (final StackTraceElement element : ste) {
						fProt.prot(element.toString());
					}
				} finally {
					// Cleared in finally so a later Cancel does not find a finished thread.
					_SwingWorker_Thread = null;
				}
				return "";
			}

			@Override
			protected void done() {
				// done() runs on the event thread after doInBackground, also after a stop by
				// Cancel; the end message is skipped then because _CancelAL already wrote the
				// abort line.
				if (!is_SwingWorker_Abbruch()) {
					prot_SwingWorker_Ende("Ende");
				}
				changeRunButtons(true);

				// The special function lasts for one run, so the next Run uses row 0's command
				// again.
				setSonderfunktion(0);

			}
		};
		worker.execute();
	}


/**
 * Collects the pending changes through getChanges and, unless CheckChanges is set, runs them. Each
 * exif statement is split on tabs into exiftool arguments after the user parameters; each command
 * statement is dispatched by its first field, ignoring case, to FDatei, RenameMedien or
 * HandleScanned on the last field, a file or, for folder commands, the media directory. Any other
 * name is started as an external program. In check mode both lists are only logged.
 */
void execStatements()
{
	final FProt fProt = FProt.instance();
	// Both lists are cleared first so statements of an earlier run are never repeated.
	getExifStatements().clear();
	getBefehleStatements().clear();
	getChanges();
	if ( getExifStatements().size() + getBefehleStatements().size() == 0 )
	{
		fProt.prot( "Keine Exiftoolaufrufe oder Befehlsaufrufe, da keine Aenderungen und keine bekannten Befehle" );
	}
	else
	{
		if ( getExifStatements().size() > 0 )
		{
			fProt.prot( "Folgende Exiftoolaufrufe " + ( isCheckChanges() ? "sind notwendig" : "werden ausgefuehrt" ) );
			for ( final String element : getExifStatements() )
			{
				if ( isCheckChanges() == false )
				{
					// Statements from the cell comparison start with the file path and those from
					// commands end with it; exiftool takes both orders.
					FBefehl.aufrufBefehl( "exiftool", FString.verbindenStringArray( Futi.getBenutzerWert( "ExiftoolParameter" ).split( " " ), element.split( "\t" ) ), 5 );
				}
				fProt.prot( element.replace( '\t', ' ' ), 0 );
			}
		}
		if ( getBefehleStatements().size() > 0 )
		{
			fProt.prot( "Folgende Befehlsaufrufe " + ( isCheckChanges() ? "sind notwendig" : "werden ausgefuehrt" ) );
			for ( final String element : getBefehleStatements() )
			{
				if ( isCheckChanges() == false )
				{
					final String[] teile = element.split( "\t" );
					final String befehl = teile[ 0 ];
					// Befehl entfernen, restliche Teile nach vorne schieben
					for ( int j = 1; j < teile.length; j++ )
					{
						teile[ j - 1 ] = teile[ j ];
					}
					teile[ teile.length - 1 ] = "";
					// The path now sits at length-2: 'drehenLinks\t/f/a.jpg' becomes
					// ['/f/a.jpg',''] and 'prog\t-x\t/f/a.jpg' becomes ['-x','/f/a.jpg',''].
					final String dateiname = teile[ teile.length - 2 ];
					if ( befehl.compareToIgnoreCase( "del" ) == 0 )
					{
						// The result of delete is not checked.
						new File( dateiname ).delete();
					}
					else if ( befehl.compareToIgnoreCase( "drehenNachExif" ) == 0 )
					{
						FDatei.drehenNachExif( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "drehenLinks" ) == 0 )
					{
						// Turning left, right and half pass 270, 90 and 180, each with the
						// overwrite option.
						FDatei.drehen( dateiname, 270, isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "drehenRechts" ) == 0 )
					{
						FDatei.drehen( dateiname, 90, isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "drehen180Grad" ) == 0 )
					{
						FDatei.drehen( dateiname, 180, isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "spiegelnVertikal" ) == 0 )
					{
						FDatei.spiegeln( dateiname, 'v', isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "spiegelnHorizontal" ) == 0 )
					{
						FDatei.spiegeln( dateiname, 'h', isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "clearVideo" ) == 0 )
					{
						FDatei.checkVideoRotationAndCreateDate( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "createThumbnail" ) == 0 )
					{
						// createThumbnail and updateThumbnail differ only in the second argument,
						// false or true.
						FDatei.makeThumbnail( dateiname, false, true );
					}
					else if ( befehl.compareToIgnoreCase( "updateThumbnail" ) == 0 )
					{
						FDatei.makeThumbnail( dateiname, true, true );
					}
					else if ( befehl.compareToIgnoreCase( "thumbnailVideo" ) == 0 )
					{
						FDatei.makeThumbnail( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "thumbnailVideo_2x2" ) == 0 )
					{
						// The grid variants pass 2 to 5 as third argument; plain thumbnailVideo
						// uses the one-argument call.
						FDatei.makeThumbnail( dateiname, false, 2, 0 );
					}
					else if ( befehl.compareToIgnoreCase( "thumbnailVideo_3x3" ) == 0 )
					{
						FDatei.makeThumbnail( dateiname, false, 3, 0 );
					}
					else if ( befehl.compareToIgnoreCase( "thumbnailVideo_4x4" ) == 0 )
					{
						FDatei.makeThumbnail( dateiname, false, 4, 0 );
					}
					else if ( befehl.compareToIgnoreCase( "thumbnailVideo_5x5" ) == 0 )
					{
						FDatei.makeThumbnail( dateiname, false, 5, 0 );
					}
					else if ( befehl.compareToIgnoreCase( "repairVideoMetadaten" ) == 0 )
					{
						FDatei.repairVideoMetadaten( dateiname, "" );
					}
					else if ( befehl.compareToIgnoreCase( "showWarnings" ) == 0 )
					{
						// exiftool -v1 is run directly here, without the user parameters.
						String stdout[] = FBefehl.aufrufBefehl( "exiftool", new String[] { "-v1", dateiname } );
						stdout = FString.convertStringArrayFromCharset( stdout, "UTF-8" );
						// Only lines containing 'Warning = ' are kept; substring(12) drops the
						// first 12 characters of each before it is logged.
						stdout = FString.includedStrings( stdout, "Warning = ", true );
						if ( stdout.length == 0 )
						{
							fProt.prot( dateiname + " hat keine Warnings", 1 );
						}
						for ( final String warning : stdout )
						{
							fProt.prot( dateiname + ": " + warning.substring( 12 ) );
						}
					}
					else if ( befehl.compareToIgnoreCase( "extraktPreview" ) == 0 )
					{
						FDatei.extraktPreviewFiles( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "to_mp4" ) == 0 )
					{
						FDatei.videoToMP4(dateiname) ;
					}
					else if ( befehl.compareToIgnoreCase( "size_1920" ) == 0 )
					{
						// The size_N variants pass 0 and N as second and third argument, the
						// percent variants P and 0, each with its own file name suffix.
						FDatei.resize( dateiname, 0, 1920, "_resize_1920", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "size_1280" ) == 0 )
					{
						FDatei.resize( dateiname, 0, 1280, "_resize_1280", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "size_960" ) == 0 )
					{
						FDatei.resize( dateiname, 0, 960, "_resize_960", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "size_720" ) == 0 )
					{
						FDatei.resize( dateiname, 0, 720, "_resize_720", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "size_640" ) == 0 )
					{
						FDatei.resize( dateiname, 0, 640, "_resize_640", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "size_480" ) == 0 )
					{
						FDatei.resize( dateiname, 0, 480, "_resize_480", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "size_320" ) == 0 )
					{
						FDatei.resize( dateiname, 0, 320, "_resize_320", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "size_25Prozent" ) == 0 )
					{
						FDatei.resize( dateiname, 25, 0, "_resize_25Prozent", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "size_50Prozent" ) == 0 )
					{
						FDatei.resize( dateiname, 50, 0, "_resize_50Prozent", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "size_75Prozent" ) == 0 )
					{
						FDatei.resize( dateiname, 75, 0, "_resize_75Prozent", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "setJPEGQuality95Prozent" ) == 0 )
					{
						// The quality variants pass 85 to 97 with an empty suffix.
						FDatei.setJPEGQuality( dateiname, 95, "", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "setJPEGQuality90Prozent" ) == 0 )
					{
						FDatei.setJPEGQuality( dateiname, 90, "", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "setJPEGQuality96Prozent" ) == 0 )
					{
						FDatei.setJPEGQuality( dateiname, 96, "", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "setJPEGQuality97Prozent" ) == 0 )
					{
						FDatei.setJPEGQuality( dateiname, 97, "", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "setJPEGQuality85Prozent" ) == 0 )
					{
						FDatei.setJPEGQuality( dateiname, 85, "", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "setImageQuality2Exif" ) == 0 )
					{
						FDatei.setImageQuality2Exif( dateiname, false );
					}
					else if ( befehl.compareToIgnoreCase( "updateImageQuality2Exif" ) == 0 )
					{
						FDatei.setImageQuality2Exif( dateiname, true );
					}
					else if ( befehl.compareToIgnoreCase( "videoSlowStartAndEnd" ) == 0 )
					{
						FDatei.videoSlowStartAndEnd( dateiname, "_slow_StartAndEnd", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "videoSlowAtPosition" ) == 0 )
					{
						FDatei.videoSlowAtPosition( dateiname, "_slow_AtPosition", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "videoSpeed_3x" ) == 0 )
					{
						// Speed factors from 3.0 down to 0.25 each get a suffix naming the
						// percentage.
						FDatei.videoChangeSpeed( dateiname, 3.0f, "_speed_300Prozent", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "videoSpeed_2x" ) == 0 )
					{
						FDatei.videoChangeSpeed( dateiname, 2.0f, "_speed_200Prozent", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "videoSpeed_1.5x" ) == 0 )
					{
						FDatei.videoChangeSpeed( dateiname, 1.5f, "_speed_150Prozent", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "videoSpeed_0.75x" ) == 0 )
					{
						FDatei.videoChangeSpeed( dateiname, 0.75f, "_speed_75Prozent", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "videoSpeed_0.5x" ) == 0 )
					{
						FDatei.videoChangeSpeed( dateiname, 0.5f, "_speed_50Prozent", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "videoSpeed_0.33x" ) == 0 )
					{
						FDatei.videoChangeSpeed( dateiname, 0.33f, "_speed_33Prozent", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "videoSpeed_0.25x" ) == 0 )
					{
						FDatei.videoChangeSpeed( dateiname, 0.25f, "_speed_25Prozent", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "videoRecode" ) == 0 )
					{
						// videoRecode is a resize call with 100 and 0.
						FDatei.resize( dateiname, 100, 0, "_videoRecode", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "compactImage" ) == 0 )
					{
						// compactImage and compactImageTest differ only in the last argument.
						FDatei.compactImage( dateiname, "_compact", isOverwriteOriginalMedium(), false );
					}
					else if ( befehl.compareToIgnoreCase( "compactImageTest" ) == 0 )
					{
						FDatei.compactImage( dateiname, "_compact", isOverwriteOriginalMedium(), true );
					}
					else if ( befehl.compareToIgnoreCase( "extraktAudio" ) == 0 )
					{
						// extraktAudio, to_mp3 and deleteAudio pass 'x', 'm' and 'd'.
						FDatei.audio( dateiname, 'x', isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "to_mp3" ) == 0 )
					{
						FDatei.audio( dateiname, 'm', isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "deleteAudio" ) == 0 )
					{
						FDatei.audio( dateiname, 'd', isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "poster" ) == 0 )
					{
						FDatei.writePoster( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "poster_2x2" ) == 0 )
					{
						FDatei.writePoster( dateiname, 2 );
					}
					else if ( befehl.compareToIgnoreCase( "poster_3x3" ) == 0 )
					{
						FDatei.writePoster( dateiname, 3 );
					}
					else if ( befehl.compareToIgnoreCase( "poster_4x4" ) == 0 )
					{
						FDatei.writePoster( dateiname, 4 );
					}
					else if ( befehl.compareToIgnoreCase( "poster_5x5" ) == 0 )
					{
						FDatei.writePoster( dateiname, 5 );
					}
					else if ( befehl.compareToIgnoreCase( "appleKommentar" ) == 0 )
					{
						FDatei.getAppleKommentar( dateiname, 0 );
					}
					else if ( befehl.compareToIgnoreCase( "kommentar+Preview" ) == 0 )
					{
						FDatei.makeThumbnail( dateiname, false, true );
					}
					else if ( befehl.compareToIgnoreCase( "textOnImage" ) == 0 )
					{
						// textOnImage passes 1920 with no suffix; the variants below add a suffix
						// naming the size.
						FDatei.instance().textOnImage( dateiname, 1920 );
					}
					else if ( befehl.compareToIgnoreCase( "textOnImage_1280" ) == 0 )
					{
						FDatei.instance().textOnImage( dateiname, 1280, "_mit_Text_1280" );
					}
					else if ( befehl.compareToIgnoreCase( "textOnImage_960" ) == 0 )
					{
						FDatei.instance().textOnImage( dateiname, 960, "_mit_Text_960" );
					}
					else if ( befehl.compareToIgnoreCase( "textOnImage_mehrfach" ) == 0 )
					{
						// The multiple variant repeats the call for 1920, 1280, 960, 640 and 480.
						FDatei.instance().textOnImage( dateiname, 1920 );
						FDatei.instance().textOnImage( dateiname, 1280, "_mit_Text_1280" );
						FDatei.instance().textOnImage( dateiname, 960, "_mit_Text_960" );
						FDatei.instance().textOnImage( dateiname, 640, "_mit_Text_640" );
						FDatei.instance().textOnImage( dateiname, 480, "_mit_Text_480" );
					}
					else if ( befehl.compareToIgnoreCase( "titelOnImage" ) == 0 )
					{
						FDatei.instance().textOnImage( dateiname, 1920, "_mit_Titel", "Titel", false, 0, 0, false, false );
					}
					else if ( befehl.compareToIgnoreCase( "createSingleTitleImage" ) == 0 )
					{
						FDatei.createSingleTitleImage( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "createSingleTextOnImages" ) == 0 )
					{
						FDatei.createSingleTextOnImages( dateiname, false );
					}
					else if ( befehl.compareToIgnoreCase( "createSingleTextOnImagesTest" ) == 0 )
					{
						FDatei.createSingleTextOnImages( dateiname, true );
					}
					else if ( befehl.compareToIgnoreCase( "kontaktAbzuege" ) == 0 )
					{
						FDatei.makeKontaktAbzuege( dateiname, 1920, 1280, 4, 99, true );
					}
					else if ( befehl.compareToIgnoreCase( "bookmarks(Cruiser)" ) == 0 )
					{
						FDatei.createBookmarks( dateiname );
					}
					else if ( ( befehl.compareToIgnoreCase( "setOriginalFilename" ) == 0 ) || ( befehl.compareToIgnoreCase( "setOriginalFilenameTest" ) == 0 ) )
					{
						// setOriginalFilename and setSortableFilename share the set-up; only the
						// non-Test name calls setFunktion with 'R', so the Test variants run with
						// RenameMedien's own default function.
						RenameMedien renameMedien = new RenameMedien();
						renameMedien.setVerzeichnis( dateiname );
						renameMedien.setOriginalDateinamen( true );
						renameMedien.setOriginalFileNameAuto( true );
						renameMedien.setExifBasisdatenSchreiben( true );
						if ( befehl.compareToIgnoreCase( "setOriginalFilename" ) == 0 )
						{
							renameMedien.setFunktion( "R" );
						}
						renameMedien.run();
					}
					else if ( ( befehl.compareToIgnoreCase( "setSortableFilename" ) == 0 ) || ( befehl.compareToIgnoreCase( "setSortableFilenameTest" ) == 0 ) )
					{
						RenameMedien renameMedien = new RenameMedien();
						renameMedien.setVerzeichnis( dateiname );
						renameMedien.setSortierbareNamen( true );
						renameMedien.setSortierbarGrossKlein( true );
						renameMedien.setAutomatischVorneAbschneiden( true );
						if ( befehl.compareToIgnoreCase( "setSortableFilename" ) == 0 )
						{
							renameMedien.setFunktion( "R" );
						}
						renameMedien.run();
					}
					else if ( befehl.compareToIgnoreCase( "kopiereMarkierteKoordinaten" ) == 0 )
					{
						FDatei.copyKoordinatenMarkierung( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "kopierefehlendeKoordinatenUmgebung" ) == 0 )
					{
						FDatei.copyKoordinatenUmgebung( dateiname, 1 );
					}
					else if ( befehl.compareToIgnoreCase( "kopierefehlendeKoordinatenUmgebung2Min" ) == 0 )
					{
						FDatei.copyKoordinatenUmgebung( dateiname, 2 );
					}
					else if ( befehl.compareToIgnoreCase( "kopierefehlendeKoordinatenUmgebung5Min" ) == 0 )
					{
						FDatei.copyKoordinatenUmgebung( dateiname, 5 );
					}
					else if ( befehl.compareToIgnoreCase( "kopierefehlendeKoordinatenUmgebung10Min" ) == 0 )
					{
						FDatei.copyKoordinatenUmgebung( dateiname, 10 );
					}
					else if ( befehl.compareToIgnoreCase( "orteMarkieren" ) == 0 )
					{
						// After marking places the place filter is switched on, so the reload at
						// the end shows only rows whose GPSAreaInformation is empty; the variants
						// pass 500, 2000 and 5000.
						FDatei.setGPSOrte( dateiname, 1000 );
						setShowOrteSourceOnly( true );
					}
					else if ( befehl.compareToIgnoreCase( "orteMarkieren500m" ) == 0 )
					{
						FDatei.setGPSOrte( dateiname, 500 );
						setShowOrteSourceOnly( true );
					}
					else if ( befehl.compareToIgnoreCase( "orteMarkieren2km" ) == 0 )
					{
						FDatei.setGPSOrte( dateiname, 2000 );
						setShowOrteSourceOnly( true );
					}
					else if ( befehl.compareToIgnoreCase( "orteMarkieren5km" ) == 0 )
					{
						FDatei.setGPSOrte( dateiname, 5000 );
						setShowOrteSourceOnly( true );
					}
					else if ( befehl.compareToIgnoreCase( "ortsReferenzenKopieren" ) == 0 )
					{
						// When references were set, a result above 0, both filters are switched
						// off so the reload shows all rows again.
						if ( FDatei.checkAndSetOrtsreferenzen( dateiname, true ) > 0 )
						{
							showSourceOnlyOff();
						}
					}
					else if ( befehl.compareToIgnoreCase( "ortsReferenzenKopierenMitHoehe" ) == 0 )
					{
						if ( FDatei.checkAndSetOrtsreferenzen( dateiname, false ) > 0 )
						{
							showSourceOnlyOff();
						}
					}
					else if ( befehl.compareToIgnoreCase( "kopiereMarkierteBeschreibungen" ) == 0 )
					{
						FDatei.copyBeschreibungMarkierung( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "kopiereAuswahl" ) == 0 )
					{
						// Uses the copy directory as target; the Test variant passes true as third
						// argument.
						FDatei.copyAuswahl( dateiname, getCopyVerzeichnis() );
					}
					else if ( befehl.compareToIgnoreCase( "kopiereAuswahlTest" ) == 0 )
					{
						FDatei.copyAuswahl( dateiname, getCopyVerzeichnis(), true );
					}
					else if ( befehl.compareToIgnoreCase( "beschreibungsReferenzenKopieren" ) == 0 )
					{
						if ( FDatei.checkAndSetBeschreibungsreferenzen( dateiname ) > 0 )
						{
							showSourceOnlyOff();
						}
					}
					else if ( befehl.compareToIgnoreCase( "checkAndRepairBeschreibungsreferenzen" ) == 0 )
					{
						if ( FDatei.checkAndRepairBeschreibungsreferenzen( dateiname, false ) > 0 )
						{
							showSourceOnlyOff();
						}
					}
					else if ( befehl.compareToIgnoreCase( "checkBeschreibungsreferenzen" ) == 0 )
					{
						FDatei.checkAndRepairBeschreibungsreferenzen( dateiname, true );
					}
					else if ( befehl.compareToIgnoreCase( "basename2Album" ) == 0 )
					{
						FDatei.setBasename2Album( dateiname, true );
					}
					else if ( befehl.compareToIgnoreCase( "parent2Album" ) == 0 )
					{
						FDatei.setParent2Album( dateiname, true );
					}
					else if ( befehl.compareToIgnoreCase( "beschreibungsClipboard" ) == 0 )
					{
						// Reads three XMP fields of the JPEG, PNG, MP4 and MOV files in
						// tab-separated form and copies the lines to the clipboard instead of
						// logging them.
						String stdout[] = FBefehl.aufrufBefehl( "exiftool", FString.verbindenStringArray( Futi.getBenutzerWert( "ExiftoolParameter" ).split( " " ), new String[] { "-T", "-ext", "JPEG", "-ext", "JPG", "-ext", "PNG", "-ext", "MP4", "-ext", "MOV", "-xmp:ImageDescription", "-xmp:Label", "-xmp:Nickname", dateiname } ), 5 );
						stdout = FString.convertStringArrayFromCharset( stdout, "UTF-8" );
						final String text = FString.stringArrayToString( stdout, "\n" );
						Futi.instance().copyToClipboard( text );
					}
					else if ( befehl.compareToIgnoreCase( "metadatenKopieren" ) == 0 )
					{
						// The four variants pass the test and recursive flags as the last two
						// arguments.
						FDatei.copyMetadaten( dateiname, getCopyVerzeichnis(), false, false );
					}
					else if ( befehl.compareToIgnoreCase( "metadatenKopierenTest" ) == 0 )
					{
						FDatei.copyMetadaten( dateiname, getCopyVerzeichnis(), true, false );
					}
					else if ( befehl.compareToIgnoreCase( "metadatenKopierenReferenzRekursiv" ) == 0 )
					{
						FDatei.copyMetadaten( dateiname, getCopyVerzeichnis(), false, true );
					}
					else if ( befehl.compareToIgnoreCase( "metadatenKopierenReferenzRekursivTest" ) == 0 )
					{
						FDatei.copyMetadaten( dateiname, getCopyVerzeichnis(), true, true );
					}
					else if ( befehl.compareToIgnoreCase( "geonamenHolen" ) == 0 )
					{
						FDatei.checkAndSetGeonamen( dateiname, false );
					}
					else if ( befehl.compareToIgnoreCase( "geonamenHolenOverwrite" ) == 0 )
					{
						FDatei.checkAndSetGeonamen( dateiname, true );
					}
					else if ( befehl.compareToIgnoreCase( "hoeheHolen" ) == 0 )
					{
						FDatei.checkAndGetHoehe( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "completeJFiMetadaten" ) == 0 )
					{
						FDatei.completeJFiMetadaten( dateiname, false, false );
					}
					else if ( befehl.compareToIgnoreCase( "completeJFiMetadatenTest" ) == 0 )
					{
						FDatei.completeJFiMetadaten( dateiname, true, false );
					}
					else if ( befehl.compareToIgnoreCase( "checkMetadaten" ) == 0 )
					{
						FDatei.checkMetadaten( dateiname, false );
					}
					else if ( befehl.compareToIgnoreCase( "checkSortierungUndDateTimeOriginal" ) == 0 )
					{
						FDatei.checkSortierungUndDateTimeOriginal( dateiname, true );
					}
					else if ( befehl.compareToIgnoreCase( "checkVideoSammlung" ) == 0 )
					{
						FDatei.checkAndSetVideoSammlung( dateiname, false );
					}
					else if ( befehl.compareToIgnoreCase( "checkVideoSammlungExtractCoverArt" ) == 0 )
					{
						FDatei.checkAndSetVideoSammlung( dateiname, true );
					}
					else if ( befehl.compareToIgnoreCase( "checkVideoDescription" ) == 0 )
					{
						FDatei.checkAndSetVideoTitleAndDescription( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "checkAndMoveScannedFotos" ) == 0 )
					{
						FDatei.checkAndMoveScannedFotos( dateiname, false );
					}
					else if ( befehl.compareToIgnoreCase( "checkAndMoveScannedFotosTest" ) == 0 )
					{
						FDatei.checkAndMoveScannedFotos( dateiname, false, true );
					}
					else if ( befehl.compareToIgnoreCase( "checkAndMoveScannedFotosMitDatum" ) == 0 )
					{
						FDatei.checkAndMoveScannedFotos( dateiname, true, false );
					}
					else if ( befehl.compareToIgnoreCase( "scansCheckAndSet" ) == 0 )
					{
						// The HandleScanned variants differ only in their extra arguments, a
						// count, flags or a letter.
						HandleScanned.instance().run( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "scansCheckAndTest" ) == 0 )
					{
						HandleScanned.instance().run( dateiname, 1 );
					}
					else if ( befehl.compareToIgnoreCase( "scansCheckAndSetDateRefresh" ) == 0 )
					{
						HandleScanned.instance().run( dateiname, true );
					}
					else if ( befehl.compareToIgnoreCase( "scansCheckAndTestDateRefresh" ) == 0 )
					{
						HandleScanned.instance().run( dateiname, true, 1 );
					}
					else if ( befehl.compareToIgnoreCase( "scansCheckAndSetAblageRefresh" ) == 0 )
					{
						HandleScanned.instance().run( dateiname, false, true );
					}
					else if ( befehl.compareToIgnoreCase( "scansCheckAndTestAblageRefresh" ) == 0 )
					{
						HandleScanned.instance().run( dateiname, false, 1, true );
					}
					else if ( befehl.compareToIgnoreCase( "scansCheckAndSetPapierbilder" ) == 0 )
					{
						HandleScanned.instance().run( dateiname, 'P' );
					}
					else if ( befehl.compareToIgnoreCase( "scansCheckAndSetAndereDias" ) == 0 )
					{
						HandleScanned.instance().run( dateiname, 'D' );
					}
					else if ( befehl.compareToIgnoreCase( "extraktPoster" ) == 0 )
					{
						FDatei.extraktCoverArtOrUnknownThumbnail( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "extraktPosterOverwrite" ) == 0 )
					{
						FDatei.extraktCoverArtOrUnknownThumbnail( dateiname, 2 );
					}
					else if ( befehl.compareToIgnoreCase( "extraktThumbnail" ) == 0 )
					{
						FDatei.extraktCoverArtOrUnknownThumbnail( dateiname, 't' );
					}
					else if ( befehl.compareToIgnoreCase( "extraktThumbnailOverwrite" ) == 0 )
					{
						FDatei.extraktCoverArtOrUnknownThumbnail( dateiname, 't', 2 );
					}
					else if ( befehl.compareToIgnoreCase( "extraktPreviewUndPoster" ) == 0 )
					{
						FDatei.extraktPreviewUndPoster( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "extraktPreviewUndPosterMitBeschreibung" ) == 0 )
					{
						FDatei.extraktPreviewUndPosterCreateBeschreibung( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "prepareFotos4Diashow" ) == 0 )
					{
						FDatei.prepareFotos4Diashow( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "prepareFotos4DiashowTest" ) == 0 )
					{
						FDatei.prepareFotos4Diashow( dateiname, true );
					}
					else if ( befehl.compareToIgnoreCase( "prepareVideosAndGifs4Diashow" ) == 0 )
					{
						FDatei.prepareVideosAndGifs4Diashow( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "prepareDownloadedFilm" ) == 0 )
					{
						FDatei.prepareDownloadedFilm( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "prepareDownloadedFilmUseInfo" ) == 0 )
					{
						FDatei.prepareDownloadedFilm( dateiname, 1 );
					}
					else if ( befehl.compareToIgnoreCase( "prepareDownloadedFilmUseFolderInfo" ) == 0 )
					{
						FDatei.prepareDownloadedFilm( dateiname, 2 );
					}
					else if ( befehl.compareToIgnoreCase( "prepareReiseMedien" ) == 0 )
					{
						FDatei.prepareReiseMedien( dateiname, 1280, 960 );
					}
					else if ( befehl.compareToIgnoreCase( "prepareReiseMedienVideos720" ) == 0 )
					{
						FDatei.prepareReiseMedien( dateiname, 1280, 720 );
					}
					else if ( befehl.compareToIgnoreCase( "prepareReiseMedienVideos640" ) == 0 )
					{
						FDatei.prepareReiseMedien( dateiname, 1280, 640 );
					}
					else if ( befehl.compareToIgnoreCase( "prepareReiseMedienVideos480" ) == 0 )
					{
						FDatei.prepareReiseMedien( dateiname, 1280, 480 );
					}
					else if ( befehl.compareToIgnoreCase( "removeTimeKorrektur" ) == 0 )
					{
						FDatei.removeTimeKorrektur( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "verzeichnis2DateTimeOriginal" ) == 0 )
					{
						FDatei.verzeichnisse2DateTimeOriginal( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "verzeichnisstruktur2GPSOrtsdatenTest" ) == 0 )
					{
						FDatei.verzeichnisstruktur2GPSOrtsdaten( dateiname, false, true );
					}
					else if ( befehl.compareToIgnoreCase( "verzeichnisstruktur2GPSOrtsdaten" ) == 0 )
					{
						FDatei.verzeichnisstruktur2GPSOrtsdaten( dateiname, false, false );
					}
					else if ( befehl.compareToIgnoreCase( "verzeichnisstruktur2GPSOrtsdatenInklLeereFelderTest" ) == 0 )
					{
						FDatei.verzeichnisstruktur2GPSOrtsdaten( dateiname, true, true );
					}
					else if ( befehl.compareToIgnoreCase( "verzeichnisstruktur2GPSOrtsdatenInklLeereFelder" ) == 0 )
					{
						FDatei.verzeichnisstruktur2GPSOrtsdaten( dateiname, true, false );
					}
					else if ( befehl.compareToIgnoreCase( "gpsOrtsdaten2verzeichnisstrukturTest" ) == 0 )
					{
						FDatei.gpsOrtsdaten2verzeichnisstruktur( dateiname, true );
					}
					else if ( befehl.compareToIgnoreCase( "gpsOrtsdatenCreateAliasMitVerzeichnisstruktur" ) == 0 )
					{
						FDatei.gpsOrtsdatenCreateAliasMitVerzeichnisstruktur( dateiname, getCopyVerzeichnis(), false );
					}
					else if ( befehl.compareToIgnoreCase( "gpsOrtsdatenCreateAliasMitVerzeichnisstrukturTest" ) == 0 )
					{
						FDatei.gpsOrtsdatenCreateAliasMitVerzeichnisstruktur( dateiname, getCopyVerzeichnis(), true );
					}
					else if ( befehl.compareToIgnoreCase( "gpsOrtsdaten2verzeichnisstruktur" ) == 0 )
					{
						FDatei.gpsOrtsdaten2verzeichnisstruktur( dateiname, false );
					}
					else if ( befehl.compareToIgnoreCase( "albumFromDatabase" ) == 0 )
					{
						FDatei.setAlbumFromDatabase( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "standbilderAlle20Sekunden" ) == 0 )
					{
						// Standbild and Erstebilder variants pass the interval in seconds from
						// their names.
						FDatei.createStandbilder( dateiname, 20 );
					}
					else if ( befehl.compareToIgnoreCase( "standbilderAlle30Sekunden" ) == 0 )
					{
						FDatei.createStandbilder( dateiname, 30 );
					}
					else if ( befehl.compareToIgnoreCase( "standbilderAlle60Sekunden" ) == 0 )
					{
						FDatei.createStandbilder( dateiname, 60 );
					}
					else if ( befehl.compareToIgnoreCase( "standbilderAlle90Sekunden" ) == 0 )
					{
						FDatei.createStandbilder( dateiname, 90 );
					}
					else if ( befehl.compareToIgnoreCase( "standbilderAlle120Sekunden" ) == 0 )
					{
						FDatei.createStandbilder( dateiname, 120 );
					}
					else if ( befehl.compareToIgnoreCase( "erstebilder20Sekunden" ) == 0 )
					{
						FDatei.createErsteBilder( dateiname, 20 );
					}
					else if ( befehl.compareToIgnoreCase( "erstebilder30Sekunden" ) == 0 )
					{
						FDatei.createErsteBilder( dateiname, 30 );
					}
					else if ( befehl.compareToIgnoreCase( "erstebilder60Sekunden" ) == 0 )
					{
						FDatei.createErsteBilder( dateiname, 60 );
					}
					else if ( befehl.compareToIgnoreCase( "erstebilder90Sekunden" ) == 0 )
					{
						FDatei.createErsteBilder( dateiname, 90 );
					}
					else if ( befehl.compareToIgnoreCase( "erstebilder120Sekunden" ) == 0 )
					{
						FDatei.createErsteBilder( dateiname, 120 );
					}
					else if ( befehl.compareToIgnoreCase( "erstebilder360Sekunden" ) == 0 )
					{
						FDatei.createErsteBilder( dateiname, 360 );
					}
					else if ( befehl.compareToIgnoreCase( "changeSaturation60Prozent" ) == 0 )
					{
						FDatei.changeSaturation( dateiname, 60, "_Saettig_60" );
					}
					else if ( befehl.compareToIgnoreCase( "changeSaturation70Prozent" ) == 0 )
					{
						FDatei.changeSaturation( dateiname, 70, "_Saettig_70" );
					}
					else if ( befehl.compareToIgnoreCase( "changeSaturation75Prozent" ) == 0 )
					{
						FDatei.changeSaturation( dateiname, 75, "_Saettig_75" );
					}
					else if ( befehl.compareToIgnoreCase( "changeSaturation80Prozent" ) == 0 )
					{
						FDatei.changeSaturation( dateiname, 80, "_Saettig_80" );
					}
					else if ( befehl.compareToIgnoreCase( "changeSaturation85Prozent" ) == 0 )
					{
						FDatei.changeSaturation( dateiname, 85, "_Saettig_85" );
					}
					else if ( befehl.compareToIgnoreCase( "changeSaturation90Prozent" ) == 0 )
					{
						FDatei.changeSaturation( dateiname, 90, "_Saettig_90" );
					}
					else if ( befehl.compareToIgnoreCase( "changeSaturation110Prozent" ) == 0 )
					{
						FDatei.changeSaturation( dateiname, 110, "_Saettig_110" );
					}
					else if ( befehl.compareToIgnoreCase( "changeSaturation120Prozent" ) == 0 )
					{
						FDatei.changeSaturation( dateiname, 120, "_Saettig_120" );
					}
					else if ( befehl.compareToIgnoreCase( "changeSaturation70bis90Prozent" ) == 0 )
					{
						// The range variant writes five files, from 70 to 90 in steps of 5.
						FDatei.changeSaturation( dateiname, 70, "_Saettig_70" );
						FDatei.changeSaturation( dateiname, 75, "_Saettig_75" );
						FDatei.changeSaturation( dateiname, 80, "_Saettig_80" );
						FDatei.changeSaturation( dateiname, 85, "_Saettig_85" );
						FDatei.changeSaturation( dateiname, 90, "_Saettig_90" );
					}
					else if ( befehl.compareToIgnoreCase( "prepareMedien" ) == 0 )
					{
						// Runs the rename with the 'R' function and then three folder-wide steps
						// on the same directory.
						RenameMedien renameMedien = new RenameMedien();
						renameMedien.setVerzeichnis( dateiname );
						renameMedien.setOriginalDateinamen( true );
						renameMedien.setOriginalFileNameAuto( true );
						renameMedien.setExifBasisdatenSchreiben( true );
						renameMedien.setFunktion( "R" );
						renameMedien.run();
						FDatei.removeTimeKorrekturVerzeichnis( dateiname );
						FDatei.drehenNachExifVerzeichnis( dateiname );
						FDatei.makeThumbnailVerzeichnis( dateiname );
					}
					else
					{
						// unbekannter Befehl: als externes Programm aufrufen
						FBefehl.aufrufBefehl( befehl, teile, 5 );
						// The external program gets the shifted fields: its parameters, the path
						// and the trailing empty string.
						fProt.prot( element.replace( '\t', ' ' ), 0 );
					}
				}
			}
		}
		// The table is reloaded only after a real run, since check mode changed nothing on disk.
		// The reload changes the table model and the labels, so it runs on the event thread.
		if ( isCheckChanges() == false )
		{
			SwingUtilities.invokeLater( this::doTabelleninhaltNeuLaden ); // mindestens Thumbnails wurden evtl. geaendert
		}
	}
	// Check mode lasts for one run only.
	if ( isCheckChanges() )
	{
		setCheckChanges( false );
	}
}

	int get_Anzahl_Runs() {
		return _Anzahl_Runs;
	}

	public String get_CallerName() {
		return _CallerName;
	}

	/**
	 * Loads the image of the selected medium and scales it to the label <br>
	 */
	void getAndResizeBild() {
		final FGUI fGUI = FGUI.instance();
		final FProt fProt = FProt.instance();
		// Row choice follows getDateinameAusTable: the selected model row, never row 0.
		final String dateiname = getDateinameAusTable();
		final String pfad = getPfadAusTable();

		boolean bildAusPreviewImageBig = false;
		// Nothing happens when no file name is found, e.g. in an empty table.
		if (dateiname.length() > 0) {
			String imageName = dateiname;

			// check, if image
			setMediumImage(dateiname.toUpperCase().endsWith(".JPG") || dateiname.toUpperCase().endsWith(".JPEG") //
					|| dateiname.toUpperCase().endsWith(".PNG") || dateiname.toUpperCase().endsWith(".GIF") //
					|| dateiname.toUpperCase().endsWith(".CR2") || dateiname.toUpperCase().endsWith(".CR3"));

			// it is image format => check, if bigger preview image available
			if (isMediumImage()) {
				// check, if PreviewBig available
				final String[] tags = //
						FDatei.getExiftags(pfad + dateiname, new String[] { "PreviewImageBigSize", "ThumbnailImageContainsSmallThumbnail" });

				// check, if big preview is available
				setMediumLargePreview(tags[0] != null && tags[0].length() >= 5 && tags[0].compareTo("2") >= 0);

				// check if ThumbnailImage contains the small thumbnail
				setThumbnailImageContainsSmallThumbnail(tags[1] != null && tags[1].compareTo("1") == 0);
			}

			// check, if video format
			setMediumVideo(dateiname.toUpperCase().endsWith(".MP4") || dateiname.toUpperCase().endsWith(".MOV"));

			// check, if audio format
			setMediumAudio(dateiname.toUpperCase().endsWith(".MP3"));

			// check, if PDF
			setMediumPDF(dateiname.toUpperCase().endsWith(".PDF"));

			// should we create a preview file
			if (isMediumLargePreview() || isMediumVideo() || isMediumAudio() || isMediumPDF()) {
				// Large previews, videos, audio and PDF files are shown through an extracted image
				// named after the medium with '_poster.jpg', e.g. 'clip.mp4_poster.jpg', next to
				// the medium; an old one is deleted before extraction.
				imageName = dateiname + "_poster.jpg";

				// delete old poster file, if existing
				FDatei.deleteFileIfExists(pfad, imageName);

				// getPreview with two arguments asks for the big preview or thumbnail image.
				if (getPreview(dateiname, imageName))
					bildAusPreviewImageBig = true;
				else
					imageName = dateiname; // preview not possible => show the medium itself
			}

			// The splash message appears unless Hide Splash is checked.
			if (!isSplashBild()) fGUI.showSplashMeldung("Bild " + imageName + " wird geladen");

			// At least 100 by 100 pixels, so a label not yet laid out, width 0, still gives a
			// usable target size.
			int breite = Math.max(100, getBild().getWidth());
			int hoehe = Math.max(100, getBild().getHeight());

			BufferedImage org = null;
			try {
				// ImageIO.read returns null when no registered reader handles the file; read
				// errors are printed and also end in null.
				org = ImageIO.read(new File(pfad, imageName));
			} catch (final Exception e) {
				e.printStackTrace();
			}
			if (org == null) {
				// Logged at level 0 for images and at level 2 for other media.
				fProt.prot("Bild aus Medium " + dateiname + " (" + pfad + ") konnte nicht geladen werden", isMediumImage() ? 0 : 2);
				getBild().setIcon(null);
				getBild().setText("kein Bild");
			} else {
				// Scaled to the label size before it becomes the icon.
				final BufferedImage resized = FBild.setzenGroesse(org, breite, hoehe);
				getBild().setIcon(new ImageIcon(resized));
				getBild().setText("");

				// force the display
				getSplitPaneInfoText().repaint();

				fProt.prot("Bild aus " + (bildAusPreviewImageBig ? "groe\u00dften Preview-Image von " : "") + "Medium " + dateiname
						+ " (" + pfad + "), Groesse: " + org.getWidth() + "x" + org.getHeight() + " -> "
						+ getBild().getIcon().getIconWidth() + "x" + getBild().getIcon().getIconHeight(), 2);
			}

			// if we created a big preview image => delete it, unless it is kept as source for the preview
			if ((isMediumLargePreview() || isMediumVideo() || isMediumAudio() || isMediumPDF()) && //
					imageName.compareTo(dateiname) != 0) {
				// The poster file is kept only outside the constructor, when the thumbnail holds
				// the small one and the preview is on; getAndResizePreview then extracts the
				// preview from it and deletes it.
				if (isImKonstruktor() //
						|| !isThumbnailImageContainsSmallThumbnail() //
						|| !isPreview())
					FDatei.deleteFileIfExists(pfad, imageName);
				else
					setBigThumbnailName(imageName);
			}
			// Removes the splash message in every branch that showed it.
			fGUI.deleteSplashMeldung();
		}
	}

	/**
	 * Only with preview on: extracts a preview into a file named after the medium with
	 * '_preview.jpg', reads it, deletes it and shows it scaled. Videos use the small preview tag,
	 * others the big one or, when the thumbnail holds the small thumbnail, the ThumbnailImage of
	 * the kept poster file. Audio files get no preview.
	 */
	void getAndResizePreview() {
		if (isPreview()) {
			final FGUI fGUI = FGUI.instance();
			final FProt fProt = FProt.instance();
			final String dateiname = getDateinameAusTable();
			final String pfad = getPfadAusTable();

			if (dateiname.length() > 0) {
				// audio medium => no preview available
				if (isMediumAudio()) {
					fProt.prot("Preview fuer Medium " + dateiname + " (" + pfad + ") nicht vorhanden", 2);
					getPreviewLabel().setIcon(null);
					getPreviewLabel().setText("kein Preview");
				} else {
					if (!isSplashBild()) fGUI.showSplashMeldung("Preview fuer " + dateiname + " wird geladen");

					// Width falls back to 100 unless the label is wider than 100; height uses the
					// label height whenever it is above 0.
					int breite = 100;
					if (getPreviewLabel().getWidth() > 100) breite = getPreviewLabel().getWidth();
					int hoehe = 100;
					if (getPreviewLabel().getHeight() > 0) hoehe = getPreviewLabel().getHeight();

					final String previewFilename = dateiname + "_preview.jpg";
					BufferedImage previewImage = null;
					// Depends on the flags set by the last getAndResizeBild, so image and preview
					// are loaded in that order by setSelRow.
					final String imageName = isThumbnailImageContainsSmallThumbnail() ? //
							getBigThumbnailName() : //
							dateiname;

					// create preview
					if (getPreview(imageName, previewFilename, !isMediumVideo())) {
						// read it
						try {
							final File previewFile = new File(pfad, previewFilename);
							previewImage = ImageIO.read(previewFile);

							// and delete it
							previewFile.delete();
						} catch (final IOException e) {
							e.printStackTrace();
						}
					}

					// A failed extraction or read leaves previewImage null and shows 'kein
					// Preview'.
					if (previewImage == null) {
						fProt.prot("Preview aus Medium " + (isThumbnailImageContainsSmallThumbnail() ? getBigThumbnailName() : dateiname) + " (" + pfad
								+ ") konnte nicht geladen werden", isMediumImage() ? 0 : 2);
						getPreviewLabel().setIcon(null);
						getPreviewLabel().setText("kein Preview");
					} else {
						final BufferedImage resized = FBild.setzenGroesse(previewImage, breite, hoehe);
						getPreviewLabel().setIcon(new ImageIcon(resized));
						getPreviewLabel().setText("");

						// force the display
						getSplitPaneInfoText().repaint();

						fProt.prot("Preview aus Medium " + (isThumbnailImageContainsSmallThumbnail() ? getBigThumbnailName() : dateiname) + " (" + pfad
								+ "), Groesse: " + previewImage.getWidth() + "x" + previewImage.getHeight() + " -> "
								+ getPreviewLabel().getIcon().getIconWidth() + "x" + getPreviewLabel().getIcon().getIconHeight(), 2);
					}

					// if we kept a big preview image as source => now we can delete it
					if (isThumbnailImageContainsSmallThumbnail())
						FDatei.deleteFileIfExists(pfad, getBigThumbnailName());

					fGUI.deleteSplashMeldung();
				}
			} else
				getPreviewLabel().setText("kein Preview");
		}
	}

	int getAnzahlFesteSpalten() {
		return AnzahlFesteSpalten;
	}

	/**
	 * Extension filter for exiftool: '-ext *' for all files when SelectAllFileTypes is on,
	 * otherwise a fixed list of image, video, audio and PDF extensions, one '-ext' per extension.
	 */
	String[] getAuswahlMedien() {
		final String[] auswahlAlle = new String[] { "-ext", "*" };

		final String[] auswahlMedien = new String[] { "-ext", "JPEG", "-ext", //
				"JPG",						// Standard Bildformat
				"-ext", "CR2",				// Kameraformat
				"-ext", "CR3", "-ext", "PNG", "-ext", "TIF", "-ext", //
				"MP4",						// Standard Videoformat
				"-ext", "MOV", "-ext", //
				"M4V", "-ext", "GIF", "-ext", //
				"MP3",						// Standard Audioformat
				"-ext", "AIFF", "-ext", //
				"WAV", "-ext", "FLAC", "-ext", //
				"PDF" };

		return isSelectAllFileTypes() ? auswahlAlle : auswahlMedien;
	}

	/**
	 * Builds the group selection used by getTagNames and showExifTags; with no group selected the
	 * list is empty and exiftool prints all tags.
	 */
	ArrayList<String> getAuswahlTags() {
		final ArrayList<String> auswahl = new ArrayList<>();

		// date time
		if (isDateTimeTagsSet()) {
			// Wildcard names select every tag whose name contains 'date' or 'timestamp'.
			auswahl.add("-*date*");
			auswahl.add("-*timestamp*");
		}

		// *EXIF*
		if (isExifTagsSet()) auswahl.add("-Exif:all");

		// GPS
		if (isGPSTagsSet()) {
			auswahl.add("-GPS*");
			auswahl.add("-*date*");
			auswahl.add("-*timestamp*");
		}

		// XMP
		if (isXMPTagsSet()) auswahl.add("-XMP:all");

		// Makernotes
		if (isMakerTagsSet()) auswahl.add("-Makernotes:all");

		// Composite
		if (isCompositeTagsSet()) auswahl.add("-Composite:all");

		// *File*
		if (isFileTagsSet()) auswahl.add("-File:all");

		// IPTC
		if (isIPTCTagsSet()) auswahl.add("-IPTC:all");

		return auswahl;
	}

	private ArrayList<String[]> getBefehle() {
		return Befehle;
	}

	private String[][] getBefehleBuiltIn() {
		return BefehleBuiltIn;
	}

	ArrayList<String> getBefehleStatements() {
		return BefehleStatements;
	}

	private String getBigThumbnailName() {
		return BigThumbnailName;
	}

	JLabel getBild() {
		// Bild is assigned before getAndResizeBild runs, so that method's own getBild calls find
		// the label instead of creating another.
		if (Bild == null) {
			Bild = new JLabel("", null, SwingConstants.CENTER);		// kein Bild zunaechst
			Bild.setMinimumSize(new Dimension(50, 50));
			final PropertyChangeListener bildPCL = new BildPCL();
			Bild.addPropertyChangeListener(bildPCL);
			getAndResizeBild();
		}
		return Bild;
	}

	/**
	 * Fills ExifStatements and BefehleStatements in two passes. The first compares each original
	 * column with its editable twin and applies row 0's values to untouched cells; the second
	 * turns each row's Befehl cell, or the all-files command, into an exiftool or command
	 * statement. An all-files command marked for the directory becomes one statement for the media
	 * directory.
	 */
	void getChanges() {
		getTable().requestFocus(false);
		// Commands as a table for the key lookups below; rows follow Befehle.
		final String[][] befehleTabelle = FString.arrayListToTabelle(getBefehle());

		final FProt fProt = FProt.instance();

		String datei = "";
		String relPfad = "";
		String tag = "";
		String org = "";
		String befehl = "";
		String changeKandidat = "";
		String changeKandidatAlle = "";
		String toChange = "";
		String befehlStatement = "";
		int pos = 0;

		// true, if the befehl is only for the complete folder
		boolean befehlNurFuerVerzeichnis = false;
		String checkGPS = "";

		// schleuse ueber Tabellenzeilen
		for (int i = 1; i < getTableData().length; i++) {
			toChange = "";
			datei = (String) getTableData()[i][getSpaltenNrFilename()];
			// A non-empty relative path gets a trailing separator so it can be joined with the
			// file name.
			relPfad = ((String) getTableData()[i][getSpaltenNrRelPfad()]).length() == 0 ? "" : ((String) getTableData()[i][getSpaltenNrRelPfad()] + System.getProperty("file.separator"));

			// schleuse ueber die Zellen einer Tabellenzeile => alle Tags
			for (int j = getAnzahlFesteSpalten(); j < getTableData()[i].length; j += 2) {
				// Same index rule as in setFileStats: column j belongs to Tags[(j+1)/2].
				tag = getTags()[(j + 1) / 2];
				org = (String) getTableData()[i][j];
				changeKandidat = (String) getTableData()[i][j + 1];

				// wenn Original ungleich Changekandidat => unterschiedlich => zu veraendern
				if (org.compareTo(changeKandidat) != 0) {
					// Each change appends a tab and '-Tag=value', e.g. '-XMP:City' edited to 'Rom'
					// adds '-XMP:City=Rom'; an emptied cell gives 'tag=' with no value, which
					// exiftool takes as deleting the tag.
					toChange = toChange + "\t" + tag + "=" + changeKandidat;
					fProt.prot("  " + tag + " : " + org + " : " + changeKandidat, 2);
				} else {
					// Wert fuer alle Dateien aus Zeile 0
					changeKandidatAlle = (String) getTableData()[0][j + 1];		// in Zeile 0
					// A null or blank row-0 cell means no value for all files.
					changeKandidatAlle = changeKandidatAlle == null ? "" : changeKandidatAlle.trim();
					if (changeKandidatAlle.length() > 0) {

						// Row 0 rules, traced: 'Rom' fills only cells whose editable value is
						// empty; '=Rom' overwrites every cell; '==' becomes '=' and then empty,
						// deleting the tag in every file; a lone '=' becomes empty and does
						// nothing.
						boolean overwrite;

						// fuehrendes = => vorhandene Werte ueberschreiben
						if (changeKandidatAlle.startsWith("=")) {
							overwrite = true;
							changeKandidatAlle = changeKandidatAlle.length() > 1 ? changeKandidatAlle.substring(1) : "";
						} else
							overwrite = false;

						// suche nicht nur =
						if (changeKandidatAlle.length() > 0) {
							// == => Wert loeschen
							if (changeKandidatAlle.compareTo("=") == 0) changeKandidatAlle = "";

							// only if cell is empty or overwrite requested, and value differs
							if (changeKandidat.length() == 0 || overwrite)
								if (changeKandidatAlle.compareTo(changeKandidat) != 0) {
									toChange = toChange + "\t" + tag + "=" + changeKandidatAlle;
									fProt.prot("  " + tag + " : " + org + " : " + changeKandidatAlle, 2);
								}
						}
					}
				}
			} // for (int j = getAnzahlFesteSpalten(); ...

			// pruefe, ob an vorhandenen GPS-Daten etwas geaendert wurde
			// wenn ja => update datetime-data for gps datetime
			if (toChange.length() > 0) {
				// When latitude, longitude or altitude change, GPS date and time stamps are added;
				// toChange always begins with a tab, so a match is never at index 0 and '> 0'
				// tests presence on the lower-case copy.
				checkGPS = toChange.toLowerCase();
				if (checkGPS.indexOf("-gpslatitude=") > 0 || //
						checkGPS.indexOf("-gpslongitude=") > 0 || //
						checkGPS.indexOf("-gpsaltitude=") > 0 || //
						checkGPS.indexOf("-gpsaltitude#=") > 0)
					toChange = toChange + "\t-GPSDateStamp=" + Futi.getZeit('E') + "\t-GPSTimeStamp=" + Futi.getZeit('Y');

				// A negative latitude or longitude value gets an explicit south or west reference
				// added, since the sign alone is not written as the hemisphere.
				if (checkGPS.indexOf("-gpslatitude=-") > 0) //
					toChange = toChange + "\t-GPSLatitudeRef=S";
				// E.g. '-GPSLongitude=-3.7' adds '-GPSLongitudeRef=W'.
				if (checkGPS.indexOf("-gpslongitude=-") > 0) //
					toChange = toChange + "\t-GPSLongitudeRef=W";

				// Zeilenaenderungen umgesetzt
				fProt.prot("exiftool " + toChange.replaceAll("\t", " ") + " " + datei, 0);
				// First-pass statements put the path first, then the tag arguments.
				getExifStatements().add(getMedienVerzeichnis() + relPfad + datei + toChange);
			}
		} // "for (int i..."

		// Befehl fuer alle Zeilen aus Zeile 0 oder Sonderfunktion
		String befehlAlle = (String) getTableData()[0][getSpaltenNrBefehl()];
		// The all-files command is row 0's Befehl cell, replaced by the special key while
		// Sonderfunktion is 1 or 2.
		befehlAlle = befehlAlle == null ? "" : befehlAlle;

		if (getSonderfunktion() == 1)
			befehlAlle = getSonderfunktion1();
		else if (getSonderfunktion() == 2) befehlAlle = getSonderfunktion2();

		if (!befehlAlle.isEmpty()) {
			// befehl in Tabelle suchen
			pos = FString.findFirstString(befehleTabelle, 0, befehlAlle, true, true);

			// pruefe, ob befehl fuer Gesamtverzeichnis
			if (pos >= 0) {
				// Column 2 of a command row is its first option; the markers 'ganzes Verzeichnis'
				// and 'auch Verzeichnisse' there make an all-files command run once for the
				// directory instead of per file.
				befehlNurFuerVerzeichnis = befehleTabelle[pos][2].compareToIgnoreCase("ganzes Verzeichnis") == 0 ||
						befehleTabelle[pos][2].compareToIgnoreCase("auch Verzeichnisse") == 0;
			}
		}

		if (!befehlNurFuerVerzeichnis)
			// schleuse ueber Tabellenzeilen, wenn nicht nur fuer Verzeichnis
			for (int i = 1; i < getTableData().length; i++) {
				toChange = "";
				befehlStatement = ""; // fuer jede Zeile NEU
				datei = (String) getTableData()[i][getSpaltenNrFilename()];
				relPfad = ((String) getTableData()[i][getSpaltenNrRelPfad()]).length() == 0 ? "" : ((String) getTableData()[i][getSpaltenNrRelPfad()] + System.getProperty("file.separator"));
				fProt.prot("== " + datei, 2);

				// hole Tabellenbefehl oder gebe DefaultBefehl mit
				befehl = (String) getTableData()[i][getSpaltenNrBefehl()];
				// An empty row cell falls back to the all-files command.
				if (befehl == null || befehl.length() == 0) {
					befehl = befehlAlle;
				}

				// wenn Befehl angegeben, soll dieser ausgefuehrt werden
				if (befehl.length() > 0) {
					// befehl in Tabelle suchen
					befehl = befehl.trim();
					pos = FString.findFirstString(befehleTabelle, 0, befehl, true, true);

					// Befehl in Tabelle gefunden an Position pos
					if (pos >= 0) {
						// A directory-only command typed into a single row is refused with a
						// message; it runs only through row 0 or a special button.
						if (befehleTabelle[pos][2].compareToIgnoreCase("ganzes Verzeichnis") != 0) { // only, if not fuer Directory
							// exiftool => tags go into toChange, else into befehlStatement
							if (befehleTabelle[pos][1].compareToIgnoreCase("exiftool") != 0)
								befehlStatement = befehleTabelle[pos][1];

							// and tags
							for (int k = befehleTabelle[pos][2].compareToIgnoreCase("auch Verzeichnisse") == 0 ? 3 : 2; k < getBefehle().get(pos).length; k++) {
								// Options start at index 2, or 3 when index 2 holds the 'auch
								// Verzeichnisse' marker; for program 'exiftool' they become
								// exiftool arguments of this file, otherwise they follow the
								// program name with spaces turned into tabs, so 'a b' becomes two
								// arguments.
								if (befehleTabelle[pos][1].compareToIgnoreCase("exiftool") == 0)
									toChange = toChange + "\t" + befehleTabelle[pos][k];
								else
									// Leerzeichen trennen Parameter => durch Tab ersetzen
									befehlStatement = befehlStatement + "\t" + befehleTabelle[pos][k].replaceAll(" ", "\t");
							}
						} else
							fProt.prot("Befehl " + befehl + " (" + befehleTabelle[pos][1] + ") nur fuer ganzes Verzeichnis erlaubt");
					}
				}

				// Zeilenaenderungen umgesetzt, fuege mittels \t ein, wegen Trennung fuer exiftool
				if (toChange.length() > 0) {
					fProt.prot(datei + " -> " + toChange.replaceAll("\t", " "), 0);
					// Command-pass statements put the path last, which execStatements relies on
					// for commands.
					getExifStatements().add(toChange + "\t" + getMedienVerzeichnis() + relPfad + datei);
				}

				if (befehlStatement.length() > 0) {
					fProt.prot(datei + " -> " + befehlStatement.replaceAll("\t", " "), 0);
					getBefehleStatements().add(befehlStatement + "\t" + getMedienVerzeichnis() + relPfad + datei);
				}
			} else {
			// One statement of program and media directory; pos is the row of the all-files
			// command found above, and its options are not passed.
			fProt.prot(getMedienVerzeichnis() + " -> " + befehleTabelle[pos][1] + "\t" + befehleTabelle[pos][2], 0);
			getBefehleStatements().add(befehleTabelle[pos][1] + "\t" + getMedienVerzeichnis());
		}
	}

	KeyListener getCheckLeertasteCopyMediumKL() {
		if (checkLeertasteCopyMediumKL == null) checkLeertasteCopyMediumKL = new CheckLeertasteCopyMediumKL();
		return checkLeertasteCopyMediumKL;
	}

	KeyListener getCheckLeertastePlayVideoKL() {
		if (checkLeertastePlayVideoKL == null) checkLeertastePlayVideoKL = new CheckLeertastePlayVideoKL();
		return checkLeertastePlayVideoKL;
	}

	MouseListener getCheckMousePlayVideoML() {
		if (checkMousePlayVideoML == null) checkMousePlayVideoML = new CheckMousePlayVideoML();
		return checkMousePlayVideoML;
	}

	private int getCopyDividerlokationSplitpane() {
		return CopyDividerlokationSplitpane;
	}

	private int getCopyDividerlokationSplitPaneBildText() {
		return CopyDividerlokationSplitPaneBildText;
	}

	private int getCopyDividerlokationSplitPaneInfoText() {
		return CopyDividerlokationSplitPaneInfoText;
	}

	private int getCopySpalten() {
		return CopySpalten;
	}

	String getCopyVerzeichnis() {
		return CopyVerzeichnis;
	}

	private CopyVerzeichnisAL getCopyVerzeichnisAL() {
		if (CopyVerzeichnisAL == null) CopyVerzeichnisAL = new CopyVerzeichnisAL();
		return CopyVerzeichnisAL;
	}

	private int getCopyZeilen() {
		return CopyZeilen;
	}

	private JButton getDateiMitExiftags() {
		if (DateiMitExiftags == null)
			DateiMitExiftags = FGUI.makeJButton("TagDatei", //
					getDateiMitExiftagsText(), //
					getTagDateiAL());

		return DateiMitExiftags;
	}

	private String getDateiMitExiftagsText() {
		// The '*' marks that the tag file is the tag source, i.e. neither all-tags nor builtin
		// mode is on.
		return DateiMitExiftagsText + (!isUseAllTags() && !UseBuiltinTags ? "*" : "");
	}

	String getDateinameAusTable() {
		String dateiname = "";
		Object zelle = getTable().getModel().getValueAt(Math.max(1, getSelRow()), getSpaltenNrFilename()); // never row 0

		// not found? => take first file
		if (zelle == null) zelle = getTable().getModel().getValueAt(1, getSpaltenNrFilename());

		// convert to string
		if (zelle != null) {
			// MediumVideo is set here too, so the key and mouse listeners get the video flag of
			// the row they read.
			dateiname = zelle.toString();

			// check, if video format
			setMediumVideo(dateiname.toUpperCase().endsWith(".MP4") || dateiname.toUpperCase().endsWith(".MOV"));
		}
		return dateiname;
	}

	private int getDividerlokationSplitpane() {
		return DividerlokationSplitpane;
	}

	private int getDividerlokationSplitPaneBildText() {
		return DividerlokationSplitPaneBildText;
	}

	private int getDividerlokationSplitPaneInfoText() {
		return DividerlokationSplitPaneInfoText;
	}

	int getExifDumpAnzahlSpalten() {
		return ExifDumpAnzahlSpalten;
	}

	int getExifDumpVerboseLevel() {
		return ExifDumpVerboseLevel;
	}

  ArrayList<String> getExifStatements() {
    return ExifStatements;
  }

  int getExiftoolFast() {
    return ExiftoolFast;
  }
  String getMedienVerzeichnis() {
    return MedienVerzeichnis;
  }
  private MedienVerzeichnisAL getMedienVerzeichnisAL() {
    if (MedienVerzeichnisAL == null) {
      MedienVerzeichnisAL = new MedienVerzeichnisAL();
    }
    return MedienVerzeichnisAL;
  }
  private FontMetrics getMetrics() {
    if (metrics == null) {
      // Metrics are taken once from the table's font and reused for all width measurements.
      metrics = getTable().getFontMetrics(getTable().getFont());
    }
    return metrics;
  }
  private String getPfadAusTable() {
    // Media directory plus the selected row's relative path, used as folder for image and preview
    // files.
    return getMedienVerzeichnis() + getRelPfadAusTable();
  }
  private boolean getPreview(String mediumName, String thumbnailName) {
    return getPreview(mediumName, thumbnailName, true);
  }
  /**
   * Extracts one embedded image of mediumName into thumbnailName and reports whether that file
   * exists afterwards; -b writes binary values, -a allows duplicate tags and -W! followed by a
   * path writes the value to that file. The tag is ThumbnailImage or PreviewImageBig for
   * previewImageBig, else PreviewImageSmall.
   */
  private boolean getPreview(String mediumName, String thumbnailName, boolean previewImageBig) {
    // An old output file is removed first, so the exists test at the end reflects this call only.
    FDatei.deleteFileIfExists(getPfadAusTable(), thumbnailName);
    FBefehl.aufrufBefehl(
        "exiftool",
        FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), new String[] {
            "-a",
            "-b",
            "-W!",
            getPfadAusTable() + thumbnailName,
            previewImageBig ? isThumbnailImageContainsSmallThumbnail() ? "-ThumbnailImage" : "-PreviewImageBig" : "-PreviewImageSmall",
                getPfadAusTable() + mediumName }));
    File previewFile = new File(getPfadAusTable(), thumbnailName);
    // Fallback for JPGs without such an image when JPGAutoCreatePreview is set: ImageMagick builds
    // a thumbnail of at most 160 by 160 ('>' only shrinks), and exiftool writes that file into the
    // JPG as ThumbnailImage.
    if (!previewFile.exists() && previewImageBig && mediumName.toUpperCase().endsWith(".JPG") && isJPGAutoCreatePreview()) {
      FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"), new String[] {
          getPfadAusTable() + mediumName,
          "-thumbnail",
          "160x160>",
          getPfadAusTable() + thumbnailName }, 2);
      FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), new String[] {
          "-thumbnailimage<=" + getPfadAusTable() + thumbnailName, getPfadAusTable() + mediumName }), 2);
      FProt.instance().prot("Preview fuer " + mediumName + " wurde automatisch erstellt");
    }
    previewFile = new File(getPfadAusTable(), thumbnailName);
    return previewFile.exists();
  }
  JLabel getPreviewLabel() {
    // Assigned before getAndResizePreview runs, like getBild, so the nested calls find the label.
    if (PreviewLabel == null) {
      PreviewLabel = new JLabel("", null, SwingConstants.CENTER);
      PreviewLabel.setMinimumSize(new Dimension(50, 50));
      PropertyChangeListener previewPCL = new PreviewPCL();
      PreviewLabel.addPropertyChangeListener(previewPCL);
      getAndResizePreview();
    }
    return PreviewLabel;
  }
  String getRelPfadAusTable() {
    String relPfad = "";
    // Same row choice as getDateinameAusTable, so both always describe the same file.
    Object zelle = getTable().getModel().getValueAt(Math.max(1, getSelRow()), getSpaltenNrRelPfad());
    if (zelle == null) {
      zelle = getTable().getModel().getValueAt(1, getSpaltenNrRelPfad());
    }
    if (zelle != null) {
      relPfad = zelle.toString().length() == 0 ? "" : zelle.toString() + System.getProperty("file.separator");
    }
    return relPfad;
  }
  JScrollPane getScrollPaneTabelle() {
    if (ScrollPaneTabelle == null) {
      ScrollPaneTabelle = new JScrollPane(getTable());
    }
    return ScrollPaneTabelle;
  }
  int getSelRow() {
    return SelRow;
  }
  private int getSonderfunktion() {
    return Sonderfunktion;
  }
  String getSonderfunktion1() {
    return Sonderfunktion1;
  }
  String getSonderfunktion2() {
    return Sonderfunktion2;
  }
  private int getSpalten() {
    return Spalten;
  }
  /**
   * Pixel width of column spaltenNr: the wider of its title and the next title, the widest cell
   * over all rows including row 0, plus 8; 0 without data. Example: title 60, next title 66 and
   * longest value 120 give 128.
   */
  int getSpaltenbreite(int spaltenNr) {
    int spalteBreite = 0;
    if (getTableData() != null && getTableData()[0] != null && spaltenNr < getTableData()[0].length) {
      // Breite der Ueberschrift
      spalteBreite = Math.max(getMetrics().stringWidth(getTitles()[spaltenNr]), getMetrics().stringWidth(getTitles()[spaltenNr + 1]));

      for (int i = 0; i < getTableData().length; i++) {
        if (getTableData()[i][spaltenNr] != null) {
          spalteBreite = Math.max(spalteBreite, getMetrics().stringWidth((String) getTableData()[i][spaltenNr]));
        }
      }
      spalteBreite += 8;
    }
    return spalteBreite;
  }

  int getSpaltenNrBefehl() {
    return SpaltenNrBefehl;
  }

  int getSpaltenNrFilename() {
    return SpaltenNrFilename;
  }

  int getSpaltenNrRelPfad() {
    return SpaltenNrRelPfad;
  }
  JLabel getSplashBildLabel() {
    if (SplashBildLabel == null) {
      SplashBildLabel = new JLabel("", null, SwingConstants.CENTER);
      SplashBildLabel.setMinimumSize(new Dimension(50, 50));
      PropertyChangeListener previewPCL = new PreviewPCL();
      SplashBildLabel.addPropertyChangeListener(previewPCL);
      getAndResizePreview();
    }
    return SplashBildLabel;
  }
  JSplitPane getSplitPane() {
    // Main split, table above and image/text area below; part 0 of the saved 'a:b:c' value
    // restores its divider, and a missing value keeps the default.
    if (SplitPane == null) {
      SplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, getScrollPaneTabelle(), getSplitPaneBildText());
      int dividerlocation = -1;
      try {
        String divString = Futi.instance().restoreField1Wert(Futi.getClassName(this), "Dividerlokation").split(":")[0];
        dividerlocation = Integer.parseInt(divString);
      } catch (Exception ex) {
      }
      if (dividerlocation > 0) {
        SplitPane.setDividerLocation(dividerlocation);
      }
    }
    return SplitPane;
  }
  JSplitPane getSplitPaneBildText() {
    // Image left, info and text right; part 1 of the saved divider value.
    if (SplitPaneBildText == null) {
      getTextausgabe().setMinimumSize(new Dimension(20, 20));
      SplitPaneBildText = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, getBild(), getSplitPaneInfoText());
      int dividerlocation = -1;
      try {
        String divString = Futi.instance().restoreField1Wert(Futi.getClassName(this), "Dividerlokation").split(":")[1];
        dividerlocation = Integer.parseInt(divString);
      } catch (Exception ex) {
      }
      if (dividerlocation > 0) {
        SplitPaneBildText.setDividerLocation(dividerlocation);
      }
      SplitPaneBildText.setEnabled(true);
    }
    return SplitPaneBildText;
  }
  JSplitPane getSplitPaneInfoText() {
    // Preview left, text panel right; part 2 of the saved divider value.
    if (SplitPaneInfoText == null) {
      getTextausgabe().setMinimumSize(new Dimension(20, 20));
      SplitPaneInfoText = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, getPreviewLabel(), getTextausgabe());
      int dividerlocation = -1;
      try {
        String divString = Futi.instance().restoreField1Wert(Futi.getClassName(this), "Dividerlokation").split(":")[2];
        dividerlocation = Integer.parseInt(divString);
      } catch (Exception ex) {
      }
      if (dividerlocation > 0) {
        SplitPaneInfoText.setDividerLocation(dividerlocation);
      }
      SplitPaneInfoText.setEnabled(true);
    }
    return SplitPaneInfoText;
  }
  TabellenModel getTabellenModel() {
    if (TabellenModel == null) {
      TabellenModel = new TabellenModel();
    }
    return TabellenModel;
  }
  JTable getTable() {
    // AUTO_RESIZE_OFF keeps the preferred widths set by setzenSpaltenbreite and gives a horizontal
    // scroll bar; because of the row sorter, view rows must be converted to model rows as in
    // TableLSL.
    if (Table == null) {
      Table = new JTable(getTabellenModel());
      Table.setRowSorter(new TableRowSorter<TabellenModel>(getTabellenModel()));
      Table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      Table.setRowSelectionAllowed(true);
      Table.setColumnSelectionAllowed(true);
      Table.setDefaultRenderer(Number.class, new TabellenRenderer());
      ListSelectionListener tableLSL = new TableLSL();
      Table.getSelectionModel().addListSelectionListener(tableLSL);
      Table.setFont(getContentPane().getFont());
    }
    return Table;
  }
  Object[][] getTableData() {
    return TableData;
  }
  String getTagDatei() {
    return TagDatei;
  }
  private TagDateiAL getTagDateiAL() {
    if (TagDateiAL == null) {
      TagDateiAL = new TagDateiAL();
    }
    return TagDateiAL;
  }

  /**
   * Runs exiftool with the selected groups, the extension filter, -s and -G over the directory and
   * returns '-Group:Name' arguments, deduplicated and sorted per group in the order File, Exif,
   * Composite, MakerNotes, QuickTime, XMP, IPTC, then all others.
   */
  String[] getTagNames(String dir) {
    final FGUI fGUI = FGUI.instance();
    String[] tagnames = new String[] { "-directory" };

    fGUI.showSplashMeldung("Java-App ExifMedien: >" + dir + (isRekursiv() ? " (mit Unterverzeichnissen)" : "") + "< Namen der Exiftags fuer " + (isUseAllTags() ? "alle Dateien" : "Medien") + " werden geladen");
    String[][] tags = FString.convertStringArrayToTabelle(FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.verbindenStringArray(FString.arrayListToStringArray(getAuswahlTags()), FString.verbindenStringArray(getAuswahlMedien(), new String[] { getExiftoolFast() > 0 ? "-fast" + getExiftoolFast() : "", "-s", "-G", isRekursiv() ? "-r" : "", dir })))), 2, "] ", ": ");
    fGUI.deleteSplashMeldung();

    ArrayList<String> fileTags = new ArrayList<String>();
    ArrayList<String> exifTags = new ArrayList<String>();
    ArrayList<String> compositeTags = new ArrayList<String>();
    ArrayList<String> makerNotesTags = new ArrayList<String>();
    ArrayList<String> quickTimeTags = new ArrayList<String>();
    ArrayList<String> xmpTags = new ArrayList<String>();
    ArrayList<String> iptcTags = new ArrayList<String>();
    ArrayList<String> restlicheTags = new ArrayList<String>();
    for (String[] tag : tags) {
      // Each line has the form '[Group] Name : value'; the split leaves '[Group' in column 0, so
      // substring(1) drops the bracket.
      String groupName = tag[0].substring(1).trim();
      String tagName = "-" + groupName + ":" + tag[1].trim();
      if (groupName.compareToIgnoreCase("File") == 0) {
        fileTags.add(tagName);
      } else if (groupName.compareToIgnoreCase("Exif") == 0) {
        exifTags.add(tagName);
      } else if (groupName.compareToIgnoreCase("Composite") == 0) {
        compositeTags.add(tagName);
      } else if (groupName.compareToIgnoreCase("MakerNotes") == 0) {
        makerNotesTags.add(tagName);
      } else if (groupName.compareToIgnoreCase("QuickTime") == 0) {
        quickTimeTags.add(tagName);
      } else if (groupName.compareToIgnoreCase("XMP") == 0) {
        xmpTags.add(tagName);
      } else if (groupName.compareToIgnoreCase("IPTC") == 0) {
        iptcTags.add(tagName);
      } else {
        restlicheTags.add(tagName);
      }
    }
    tagnames = FQuickSort.instance().quickSort(FString.deleteDoppelte(FString.arrayListToStringArray(fileTags)));
    // Filename und Directory rausnehmen
    tagnames = FString.deleteStringFromArray(tagnames, "-File:Filename", true);
    tagnames = FString.deleteStringFromArray(tagnames, "-File:Directory", true);
    
    tagnames = FString.verbindenStringArray(tagnames, FQuickSort.instance().quickSort(FString.deleteDoppelte(FString.arrayListToStringArray(exifTags))));
    tagnames = FString.verbindenStringArray(tagnames, FQuickSort.instance().quickSort(FString.deleteDoppelte(FString.arrayListToStringArray(compositeTags))));
    tagnames = FString.verbindenStringArray(tagnames, FQuickSort.instance().quickSort(FString.deleteDoppelte(FString.arrayListToStringArray(makerNotesTags))));
    tagnames = FString.verbindenStringArray(tagnames, FQuickSort.instance().quickSort(FString.deleteDoppelte(FString.arrayListToStringArray(quickTimeTags))));
    tagnames = FString.verbindenStringArray(tagnames, FQuickSort.instance().quickSort(FString.deleteDoppelte(FString.arrayListToStringArray(xmpTags))));
    tagnames = FString.verbindenStringArray(tagnames, FQuickSort.instance().quickSort(FString.deleteDoppelte(FString.arrayListToStringArray(iptcTags))));
    tagnames = FString.verbindenStringArray(tagnames, FQuickSort.instance().quickSort(FString.deleteDoppelte(FString.arrayListToStringArray(restlicheTags))));
    FProt.instance().prot(tagnames,2);
    return tagnames;
  }

  String[] getTags() {
    return Tags;
  }
  int[] getTagsBreite() {
    return TagsBreite;
  }

	JPanel getTextausgabe() {
		// Builds the lower text panel once: rows for media directory, tag source, copy directory,
		// text area size and both message levels, then the output area. It runs before the
		// constructor fills _CheckBoxenUndSlider, since these controls are created only here.
		if (Textausgabe == null) {
			FGUI fGUI = FGUI.instance();
			Textausgabe = new JPanel();
			ActionListener medienVerzeichnisComboBoxAL = new MedienVerzeichnisComboBoxAL();
			ActionListener medienVerzeichnisComboBoxResetHistorieAL = new MedienVerzeichnisComboBoxResetHistorieAL();
			ActionListener tagDateiComboBoxAL = new TagDateiComboBoxAL();
			ActionListener tagDateiComboBoxResetHistorieAL = new TagDateiComboBoxResetHistorieAL();
			ActionListener copyVerzeichnisComboBoxAL = new CopyVerzeichnisComboBoxAL();
			ActionListener copyVerzeichnisComboBoxResetHistorieAL = new CopyVerzeichnisComboBoxResetHistorieAL();
			ChangeListener _msgLevelSliderCL = new _MsgLevelSliderCL();
			ChangeListener _zeilenTextAreaSliderCL = new _ZeilenTextAreaSliderCL();
			ChangeListener _spaltenTextAreaSliderCL = new _SpaltenTextAreaSliderCL();
			ChangeListener msgLevelFDateiSliderCL = new MsgLevelFDateiSliderCL();
			// Medienverzeichnis laden
			JPanel n3JPanel = FGUI.makeJPanel(true);
			n3JPanel.add (FGUI.makeJButton("MedienVerzeichnis", "Verzeichnis Medien", getMedienVerzeichnisAL()));
			MedienVerzeichnisComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".MedienVerzeichnis", "", medienVerzeichnisComboBoxAL);
			n3JPanel.add(MedienVerzeichnisComboBox);
			n3JPanel.add(FGUI.makeJButton("Reset", medienVerzeichnisComboBoxResetHistorieAL));
			Textausgabe.add(n3JPanel);
			// Exif-Datendatei 
			JPanel n4JPanel = FGUI.makeJPanel(true);;
			UseAllTagsCheckBox = FGUI.makeJCheckBox("UseAllTags", "all Tags", getUseAllTagsAL());
			n4JPanel.add(UseAllTagsCheckBox);
			UseBuiltinTagsCheckBox = FGUI.makeJCheckBox("UseBuiltinTags", "builtin Tags", getUseBuiltinTagsAL());
			n4JPanel.add(UseBuiltinTagsCheckBox);
			n4JPanel.add(getDateiMitExiftags());
			TagDateiComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".TagDatei", "", tagDateiComboBoxAL);
			n4JPanel.add(TagDateiComboBox);
			n4JPanel.add(FGUI.makeJButton("Reset", tagDateiComboBoxResetHistorieAL));
			Textausgabe.add(n4JPanel);
			// Copy-Verzeichnis laden
			JPanel n5JPanel = FGUI.makeJPanel(true);
			n5JPanel.add (FGUI.makeJButton("CopyVerzeichnis", "Ziel Kopiere Medien/ Ziel Aliase/ Quelle Metadaten ", getCopyVerzeichnisAL()));
			CopyVerzeichnisComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".CopyVerzeichnis", "", copyVerzeichnisComboBoxAL);
			n5JPanel.add(CopyVerzeichnisComboBox);
			n5JPanel.add(FGUI.makeJButton("Reset", copyVerzeichnisComboBoxResetHistorieAL));
			Textausgabe.add(n5JPanel);
			// Zeilen JTextArea
			JPanel n95JPanel = FGUI.makeJPanel(true);;
			_ZeilenTextAreaLabel = new JLabel();
			// Rows 1 to 100 and columns 10 to 360; both message levels below run from 0 to 30.
			_ZeilenTextAreaSlider = FGUI.makeJSlider("_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea(), "Zeilen TextArea", _zeilenTextAreaSliderCL, _ZeilenTextAreaLabel, n95JPanel, true);
			Textausgabe.add(n95JPanel);
			// Spalten JTextArea
			JPanel n96JPanel = FGUI.makeJPanel(true);;
			_SpaltenTextAreaLabel = new JLabel();
			_SpaltenTextAreaSlider = FGUI.makeJSlider("_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea(), "Spalten TextArea", _spaltenTextAreaSliderCL, _SpaltenTextAreaLabel, n96JPanel, true);
			Textausgabe.add(n96JPanel);
			// Message Level
			JPanel n97JPanel = FGUI.makeJPanel(true);;
			_MsgLevelLabel = new JLabel();
			_MsgLevelSlider = FGUI.makeJSlider("_MessageLevel", 0, 30, 0, "Message Level", _msgLevelSliderCL, _MsgLevelLabel, n97JPanel, true);
			Textausgabe.add(n97JPanel);
			// Message Level FDatei
			JPanel n98JPanel = FGUI.makeJPanel(true);;
			MsgLevelFDateiLabel = new JLabel();
			MsgLevelFDateiSlider = FGUI.makeJSlider("MsgLevelFDatei", 0, 30, 0, "Message Level FDatei", msgLevelFDateiSliderCL, MsgLevelFDateiLabel, n98JPanel, true);
			Textausgabe.add(n98JPanel);
			_JTextArea = new FJTextArea(FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea());
			// From here on every FProt message goes into this text area.
			FProt.instance().setTextArea(_JTextArea);
			_JTextArea.setEditable(false);
			JScrollPane scrJTextArea = new JScrollPane(_JTextArea);
			scrJTextArea.setWheelScrollingEnabled(true);
			Textausgabe.add(scrJTextArea);
		}
		return Textausgabe;
	}

	String[] getTitles() {
		// The first access builds titles through doTagsLaden with width re-adjustment.
		if (Titles == null) {
			doTagsLaden();
		}
		return Titles;
	}

	private UseAllTagsAL getUseAllTagsAL() {
		if (UseAllTagsAL == null) {
			UseAllTagsAL = new UseAllTagsAL();
		}
		return UseAllTagsAL;
	}
	
	private UseBuiltinTagsAL getUseBuiltinTagsAL() {
		if (UseBuiltinTagsAL == null) {
			UseBuiltinTagsAL = new UseBuiltinTagsAL();
		}
		return UseBuiltinTagsAL;
	}

	private int getZeilen() {
		return Zeilen;
	}
	
	void increment_Anzahl_Runs() {
		_Anzahl_Runs++;
	}
	
	public boolean is_CloseCaller() {
		return _CloseCaller;
	}

	boolean is_ResetFocus() {
		return _ResetFocus;
	}

	boolean is_ResetOutput() {
		return _ResetOutput;
	}
	
	public boolean is_SwingWorker_Abbruch() {
		return _SwingWorker_Abbruch;
	}

	boolean is_TextareaZeilenUmbrechen() {
		return _TextareaZeilenUmbrechen;
	}

	boolean is_ZeigeDurchlaufzaehler() {
		return _ZeigeDurchlaufzaehler;
	}

	private boolean isAtChangeDontShowBothColumns() {
		return AtChangeDontShowBothColumns;
	}

	boolean isChangeable() {
		return Changeable;
	}
	
	boolean isCheckChanges() {
		return CheckChanges;
	}

	boolean isCompositeTagsSet() {
		return CompositeTagsSet;
	}

	boolean isCopyEnable() {
		return CopyEnable;
	}

	private boolean isCopyExifTags2Clipboard() {
		return CopyExifTags2Clipboard;
	}

	boolean isDateTimeTagsSet() {
		return DateTimeTagsSet;
	}

	boolean isEnableSetAuswahl() {
		return EnableSetAuswahl;
	}

	boolean isEnableSonderfunktionen() {
		return EnableSonderfunktionen;
	}

	boolean isExifTagsSet() {
		return ExifTagsSet;
	}

	boolean isFileTagsSet() {
		return FileTagsSet;
	}

	boolean isFreieOptionUnbenutzt() {
		return FreieOptionUnbenutzt;
	}

	boolean isGPSTagsSet() {
		return GPSTagsSet;
	}

	private boolean isImKonstruktor() {
		return imKonstruktor;
	}

	boolean isIPTCTagsSet() {
		return IPTCTagsSet;
	}

	private boolean isJPGAutoCreatePreview() {
		return JPGAutoCreatePreview;
	}

	boolean isMakerTagsSet() {
		return MakerTagsSet;
	}

	private boolean isMediumAudio() {
		return MediumAudio;
	}
	
	private boolean isMediumImage() {
		return MediumImage;
	}
	
	private boolean isMediumLargePreview() {
		return MediumLargePreview;
	}
	
	private boolean isMediumPDF() {
		return MediumPDF;
	}
	
	private boolean isMediumVideo() {
		return MediumVideo;
	}
	
	boolean isOverwriteOriginalMedium() {
		return OverwriteOriginalMedium;
	}

	boolean isPreview() {
		return Preview;
	}
	
	boolean isRekursiv() {
		return Rekursiv;
	}

	boolean isSelectAllFileTypes() {
		return SelectAllFileTypes;
	}

	boolean isShowBeschreibungSourceOnly() {
		return ShowBeschreibungSourceOnly;
	}

	private boolean isShowExifTagsSorted() {
		return ShowExifTagsSorted;
	}

	boolean isShowOrteSourceOnly() {
		return ShowOrteSourceOnly;
	}

	public boolean isSplashBild() {
		return SplashBild;
	}

	private boolean isThumbnailImageContainsSmallThumbnail() {
		return ThumbnailImageContainsSmallThumbnail;
	}

	boolean isUseAllTags() {
		return UseAllTags;
	}

	boolean isUseBuiltinTags() {
		return UseBuiltinTags;
	}

	boolean isXMPTagsSet() {
		return XMPTagsSet;
	}

	/**
	 * Reads 'ParameterOhneGUI.txt' from this class's history folder: lines such as
	 * 'ExifDumpVerboseLevel:4', 'ExifDumpAnzahlSpalten:3' and 'ExiftoolFast:2' set the numbers,
	 * and a line exactly 'JPGAutoCreatePreview' switches the JPG fallback on. Unparsable numbers
	 * leave the earlier value.
	 */
	void loadParameterOhneGUI() {
		String Zeile[] = new FFile(FGUI.instance().getHistoriePfad() + Futi.getClassName(this), "ParameterOhneGUI.txt").inhaltToStringArray();
		String[] Teile;
		for (String element : Zeile) {
			if (element.startsWith("ExifDumpVerboseLevel:")) {
				Teile = element.split(":");
				if (Teile.length > 1) {
					try {
						setExifDumpVerboseLevel(Integer.parseInt(Teile[1]));
					}
					catch (Exception Ex) {
						//Nothing to do
					}
				}
			} else if (element.startsWith("ExifDumpAnzahlSpalten:")) {
				Teile = element.split(":");
				if (Teile.length > 1) {
					try {
						setExifDumpAnzahlSpalten(Integer.parseInt(Teile[1]));
					}
					catch (Exception Ex) {
						//Nothing to do
					}
				}
			} else if (element.startsWith("ExiftoolFast:")) {
				Teile = element.split(":");
				if (Teile.length > 1) {
					try {
						setExiftoolFast(Integer.parseInt(Teile[1]));
					}
					catch (Exception Ex) {
						//Nothing to do
					}
				}
			} else if (element.compareTo("JPGAutoCreatePreview") == 0) {
				setJPGAutoCreatePreview(true);
			}
		}
	}
	
	/**
	 * Logs the end of a run with elapsed seconds to two decimals in the default locale, e.g. 1234
	 * ms gives '1.23' or '1,23'; the run prefix is cleared first.
	 */
	void prot_SwingWorker_Ende(String Name) {
		FProt m = FProt.instance();
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		if (is_ZeigeDurchlaufzaehler()) {
			m.setUserPrefix("");
		}
		m.prot("=========== " + Name + " (" + get_Anzahl_Runs() + ") : " + (m.isMitUhrzeit() ? "" : Futi.getZeit() + ", ") + nf.format((new Date().getTime() - _SwingWorker_Start) / 1000.0) + " Sek. ===========");
	}

	/**
	 * Replaces each tag's width with the measured width of its original column; skipped during
	 * construction. Column i maps to TagsBreite[(i-3)/2], e.g. i=7 to 2.
	 */
	void reAdjustSpaltenbreite() {
		FProt m = FProt.instance();
		if (!isImKonstruktor()) {
			m.prot("Start reAdjust Spaltenbreite, " + getAnzahlFesteSpalten() + " feste Spalten, " + (getTable().getColumnModel().getColumnCount() - getAnzahlFesteSpalten()) + " variable Spalten, " + getTagsBreite().length + " Tags, " + getTitles().length + " Headers, ", 3);
			int tagBreite = 0;
			for (int i = getAnzahlFesteSpalten(); i < getTitles().length; i+=2) {
				if ((tagBreite = getSpaltenbreite(i)) > 0) {
					m.prot(" ==== reAdjust Spaltenbreite fuer " + getTitles()[i] + ": " + i + " von " + getTagsBreite()[(i - getAnzahlFesteSpalten()) / 2] + " auf " + tagBreite, 3);
					getTagsBreite()[(i - getAnzahlFesteSpalten()) / 2] = tagBreite;
				}
			}
			m.prot(" Ende reAdjust Spaltenbreite", 3);
		} else {
			m.prot("Kein reAdjust Spaltenbreite, da im Konstruktor", 3);
		}
	}

	void reloadMedien() {
		this.doTabelleninhaltNeuLaden();
	}
	
	void resetFocus() {
		// The root pane takes the focus so keyboard input is caught there, only while the option
		// is on.
		if (is_ResetFocus()) {
			ExifMedien.this.getRootPane().requestFocus();
		}
	}

	private void resetSonderfunktion1() {
		Sonderfunktion1 = "bk";
	}

	private void resetSonderfunktion2() {
		Sonderfunktion2 = "ok";
	}

	/**
	 * Switches both modes off so the tag file takes effect, and refreshes the button text, which
	 * then gets its '*'.
	 */
	void resetUseBuiltinAndUseAllTags() {
		if (isUseBuiltinTags()) {
			setUseBuiltinTags(false);
			UseBuiltinTagsCheckBox.setSelected(false);
		}
		if (isUseAllTags()) {
			setUseAllTags(false);
			UseAllTagsCheckBox.setSelected(false);
		}
		this.getDateiMitExiftags().setText(getDateiMitExiftagsText());
	}

	/**
	 * Opens another window of this class like main, with the logo as frame icon outside Mac OS X;
	 * 2 is WindowConstants.DISPOSE_ON_CLOSE. Afterwards the calling window is closed when
	 * set_CloseCaller and set_CallerName were used.
	 */
	public void run() {
		JFrame m = new ExifMedien();
		m.setTitle("ExifMedien: Verwaltung der Exif-Tags von Medien sowie der Benutzung für verschiedene Zwecke");
		if (FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") != 0) {
			m.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
		}
		m.setDefaultCloseOperation(2);
		FGUI.setOrtGroesse(m, Futi.getClassName(m));
		m.setVisible(true);
		
		this.closeCaller();
	}


  /**
   * Writes position and size, look and feel, both divider sets, control states and the three combo
   * histories. 'Dividerlokation' always holds the normal layout and 'CopyDividerlokation' the copy
   * layout plus columns and rows; while copy mode is on the live panes are the copy layout, so
   * normal values come from the fields, and the other way round.
   */
  void saveHistorieUndEinstellungen() {
    Futi LF = Futi.instance();
    LF.saveField(Futi.getClassName(this), "OrtGroesse", new StringBuilder().append(getX()).append(":").append(getY()).append(":").append(getWidth()).append(":").append(getHeight()).toString());
    Futi.instance().saveField(Futi.getClassName(this), "LookAndFeel", _FLookAndFeel.getLnFName());
    LF.saveField(Futi.getClassName(this), "Dividerlokation", isCopyEnable() ? new StringBuilder().append(getDividerlokationSplitpane()).append(":").append(getDividerlokationSplitPaneBildText()).append(":").append(getDividerlokationSplitPaneInfoText()).toString() : new StringBuilder().append(getSplitPane().getDividerLocation()).append(":").append(getSplitPaneBildText().getDividerLocation()).append(":").append(getSplitPaneInfoText().getDividerLocation()).toString());
    LF.saveField(Futi.getClassName(this), "CopyDividerlokation", isCopyEnable() ? new StringBuilder().append(getSplitPane().getDividerLocation()).append(":").append(getSplitPaneBildText().getDividerLocation()).append(":").append(getSplitPaneInfoText().getDividerLocation()).append(":").append(_SpaltenTextAreaSlider.getValue()).append(":").append(_ZeilenTextAreaSlider.getValue()).toString() : new StringBuilder().append(getCopyDividerlokationSplitpane()).append(":").append(getCopyDividerlokationSplitPaneBildText()).append(":").append(getCopyDividerlokationSplitPaneInfoText()).append(":").append(getCopySpalten()).append(":").append(getCopyZeilen()).toString());
    // In copy mode the sliders are set back to the normal values before they are saved, so the
    // stored slider state is the normal one.
    if (isCopyEnable()) {
      if (getSpalten() > 0) _SpaltenTextAreaSlider.setValue(getSpalten());
      if (getZeilen() > 0) _ZeilenTextAreaSlider.setValue(getZeilen());
    }
    FGUI.instance().saveCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
    MedienVerzeichnisComboBox.writeHistory();
    TagDateiComboBox.writeHistory(true);
    CopyVerzeichnisComboBox.writeHistory();
  }

  void set_CallerName(String pCallerName) {
    _CallerName = pCallerName;
  }

  void set_CloseCaller(boolean pCloseCaller) {
    _CloseCaller = pCloseCaller;
  }

  void set_ResetFocus(boolean pResetFocus) {
    _ResetFocus = pResetFocus;
  }

  void set_ResetOutput(boolean pResetOutput) {
    _ResetOutput = pResetOutput;
  }

  public void set_SwingWorker_Abbruch(boolean pToggle) {
    _SwingWorker_Abbruch = pToggle;
  }

  void set_TextareaZeilenUmbrechen(boolean pTextareaZeilenUmbrechen) {
    _TextareaZeilenUmbrechen = pTextareaZeilenUmbrechen;
  }

  void set_ZeigeDurchlaufzaehler(boolean pZeigeDurchlaufzaehler) {
    _ZeigeDurchlaufzaehler = pZeigeDurchlaufzaehler;
  }
  void setAtChangeDontShowBothColumns(boolean pAtChangeDontShowBothColumns) {AtChangeDontShowBothColumns = pAtChangeDontShowBothColumns;}
  void setMedienVerzeichnis(String pMediendVerzeichnis) {MedienVerzeichnis = pMediendVerzeichnis;}
  void setTagDatei(String pTagDatei) {TagDatei = pTagDatei;}
  private void setBigThumbnailName(String pBigThumbnailName) {BigThumbnailName = pBigThumbnailName;}
  void setTags(String[] pTags) {Tags = pTags;}
  
  void setTitles(String[] pTitles) {Titles = pTitles;}
  private void setBefehle(ArrayList<String[]> pBefehle) {Befehle = pBefehle;}
  private void setTagsBreite(int[] pTagsBreite) {TagsBreite = pTagsBreite;}
  void setTableData(Object[][] pTableData) {TableData = pTableData;}
  /**
   * Syncs menu item, icon and tooltip, then reloads: the whole structure in all-tags mode, since
   * the tag names come from the files found, otherwise only the rows.
   */
  void setRekursiv(boolean pRekursiv) {Rekursiv = pRekursiv;
  RekursivCheckBoxMenuItem.setSelected(Rekursiv);
  RekursivButton.setIcon(Rekursiv?RekursivShowIcon:RekursivHideIcon);
  RekursivButton.setToolTipText(Rekursiv?"Medien in Unterverzeichnisse anzeigen":"Medien nur aus Verzeichnis anzeigen");
  if (isUseAllTags()) {
    doTabellenstukturNeuLaden();}
  else {
    doTabelleninhaltNeuLaden();}}
  void setExifTagsSet(boolean pExifTagsSet) {ExifTagsSet = pExifTagsSet;}
  void setDateTimeTagsSet(boolean pDateTimeTagsSet) {DateTimeTagsSet = pDateTimeTagsSet;}
  void setIPTCTagsSet(boolean pIPTCTagsSet) {IPTCTagsSet = pIPTCTagsSet;}
  void setGPSTagsSet(boolean pGPSTagsSet) {GPSTagsSet = pGPSTagsSet;}
  void setMakerTagsSet(boolean pMakerTagsSet) {MakerTagsSet = pMakerTagsSet;}
  void setCompositeTagsSet(boolean pCompositeTagsSet) {CompositeTagsSet = pCompositeTagsSet;}
  void setFileTagsSet(boolean pFileTagsSet) {FileTagsSet = pFileTagsSet;}
  private void setJPGAutoCreatePreview(boolean pJPGAutoCreatePreview) {JPGAutoCreatePreview = pJPGAutoCreatePreview;}
  
  void setXMPTagsSet(boolean pXMPTagsSet) {XMPTagsSet = pXMPTagsSet;}
  
  /**
   * All-tags and builtin mode exclude each other; switching one on clears the other and its
   * toggle, and the chain stops because the other setter is called with false.
   */
  void setUseAllTags(boolean pUseAllTags) {UseAllTags = pUseAllTags;
  if (isUseAllTags()) {
    setUseBuiltinTags(false);
    UseBuiltinTagsCheckBox.setSelected(false);}
    getDateiMitExiftags().setText(getDateiMitExiftagsText());}
  
  void setUseBuiltinTags(boolean pUseBuiltinTags) {UseBuiltinTags = pUseBuiltinTags;
  if (isUseBuiltinTags()) {
    setUseAllTags(false);
    UseAllTagsCheckBox.setSelected(false);}
    getDateiMitExiftags().setText(getDateiMitExiftagsText());}
  
  private void setThumbnailImageContainsSmallThumbnail(boolean pThumbnailImageContainsSmallThumbnail) {ThumbnailImageContainsSmallThumbnail = pThumbnailImageContainsSmallThumbnail;}
  void setShowExifTagsSorted(boolean pShowExifTagsSorted) {ShowExifTagsSorted = pShowExifTagsSorted;}
  void setCopyExifTags2Clipboard(boolean pCopyExifTags2Clipboard) {CopyExifTags2Clipboard = pCopyExifTags2Clipboard;}
  private void setDividerlokationSplitpane(int pDividerlokationSplitpane) {DividerlokationSplitpane = pDividerlokationSplitpane;}
  private void setDividerlokationSplitPaneBildText(int pDividerlokationSplitpaneBild) {DividerlokationSplitPaneBildText = pDividerlokationSplitpaneBild;}
  private void setDividerlokationSplitPaneInfoText(int pDividerlokationSplitpaneBild) {DividerlokationSplitPaneInfoText = pDividerlokationSplitpaneBild;}
  private void setSpalten(int pSpalten) {Spalten = pSpalten;}
  private void setCopyDividerlokationSplitpane(int pCopyDividerlokationSplitpane) {CopyDividerlokationSplitpane = pCopyDividerlokationSplitpane;}
  private void setCopyDividerlokationSplitPaneBildText(int pCopyDividerlokationSplitpaneBild) {CopyDividerlokationSplitPaneBildText = pCopyDividerlokationSplitpaneBild;}
  private void setCopyDividerlokationSplitPaneInfoText(int pCopyDividerlokationSplitpaneBild) {CopyDividerlokationSplitPaneInfoText = pCopyDividerlokationSplitpaneBild;}
  private void setExifDumpVerboseLevel(int pExifDumpVerboseLevel) {ExifDumpVerboseLevel = pExifDumpVerboseLevel;}
  private void setExifDumpAnzahlSpalten(int pExifDumpAnzahlSpalten) {ExifDumpAnzahlSpalten = pExifDumpAnzahlSpalten;}
  private void setExiftoolFast(int pExiftoolFast) {ExiftoolFast = pExiftoolFast;}
  private void setCopyZeilen(int pCopyZeilen) {CopyZeilen = pCopyZeilen;}
  private void setCopySpalten(int pCopySpalten) {CopySpalten = pCopySpalten;}

  private void setZeilen(int pZeilen) {Zeilen = pZeilen;}
  void setFreieOptionUnbenutzt(boolean pFreieOptionUnbenutzt) {FreieOptionUnbenutzt = pFreieOptionUnbenutzt;}
  void setCheckChanges(boolean pToggle) {CheckChanges = pToggle;}
  private void setMediumVideo(boolean pVideo) {MediumVideo = pVideo;}
  private void setMediumPDF(boolean pPDF) {MediumPDF = pPDF;}
  private void setMediumAudio(boolean pAudio) {MediumAudio = pAudio;}
  private void setMediumImage(boolean pImage) {MediumImage = pImage;}
  private void setMediumLargePreview(boolean pLargePreview) {MediumLargePreview = pLargePreview;}
  private void setImKonstruktor(boolean pImKonstruktor) {imKonstruktor = pImKonstruktor;}
  /**
   * Every selection change loads image and preview of the new row on the event thread, which may
   * start exiftool.
   */
  void setSelRow(int pSelRow) {SelRow = pSelRow;
  getAndResizeBild();
  getAndResizePreview();}
  
  void setShowBeschreibungSourceOnly(boolean pToggle) {ShowBeschreibungSourceOnly = pToggle;}
  void setShowOrteSourceOnly(boolean pToggle) {ShowOrteSourceOnly = pToggle;}
  /**
   * Keeps the menu item in step with the flag.
   */
  void setSplashBild(boolean pSplashBild) {SplashBild = pSplashBild; SplashBildCheckBoxMenuItem.setSelected(pSplashBild); SplashBild = pSplashBild;}
  void setCopyVerzeichnis(String pCopyVerzeichnis) {CopyVerzeichnis = pCopyVerzeichnis;}
  /**
   * Shows or hides the editable columns; widths are recomputed only after construction.
   */
  void setChangeable(boolean pChanged) {Changeable = pChanged;
  ChangeableCheckBoxMenuItem.setSelected (pChanged);
  ChangeableButton.setIcon(pChanged?ChangeableShowIcon:ChangeableHideIcon);
  ChangeableButton.setToolTipText(pChanged?"Hide changeable Columns":"Show changeable Columns");
  if (!isImKonstruktor()) {
    reAdjustSpaltenbreite();
    setzenSpaltenbreite();}}
  /**
   * Syncs check box, icon and tooltip, then switches the layout through copyEnable.
   */
  void setCopyEnable(boolean pCopyEnable) {CopyEnable = pCopyEnable;
  CopyEnableCheckBoxMenuItem.setSelected (pCopyEnable);
  CopyEnableButton.setIcon(pCopyEnable?CopyEnableIcon:CopyEnableClickedIcon);
  CopyEnableButton.setToolTipText(pCopyEnable?"Kopiermoeglichkeit beenden":"Kopiermoeglichkeit starten");
  copyEnable();}
  /**
   * When shown, the info divider goes at least 100 pixels right of the image divider, e.g. stored
   * 300 and image divider 250 give max(300, 350) = 350; when hidden, the current divider is kept
   * in the field of the active layout.
   */
  void setPreview(boolean pPreview) {Preview = pPreview;
  PreviewCheckBoxMenuItem.setSelected (pPreview);
  PreviewButton.setIcon(pPreview?PreviewShowIcon:PreviewHideIcon);
  PreviewButton.setToolTipText(pPreview?"Hide Preview":"Show Preview");
  getPreviewLabel().setVisible(Preview);
  if (isCopyEnable()) {
    if (Preview) {
      int Abstand = 100;
      getSplitPaneInfoText().setDividerLocation(Math.max(getCopyDividerlokationSplitPaneInfoText(), getCopyDividerlokationSplitPaneBildText()+Abstand));}
    else {
      setCopyDividerlokationSplitPaneInfoText(getSplitPaneInfoText().getDividerLocation());}}
  else {
    if (Preview) {
      int Abstand = 100;
      getSplitPaneInfoText().setDividerLocation(Math.max(getDividerlokationSplitPaneInfoText(), getDividerlokationSplitPaneBildText()+Abstand));}
    else {
      setDividerlokationSplitPaneInfoText(getSplitPaneInfoText().getDividerLocation());}}
  if (Preview) {
    getAndResizePreview();}}
  void setOverwriteOriginalMedium(boolean pOverwriteOriginalMedium) {OverwriteOriginalMedium = pOverwriteOriginalMedium;
  OverwriteOriginalMediumCheckBoxMenuItem.setSelected(OverwriteOriginalMedium);
  }
  /**
   * Shows or hides both filter buttons together.
   */
  void setEnableSetAuswahl(boolean pEnableSetAuswahl) {EnableSetAuswahl = pEnableSetAuswahl; 
  EnableSetAuswahlCheckBoxMenuItem.setSelected(EnableSetAuswahl);
  ShowBeschreibungSourceOnlyButton.setVisible(EnableSetAuswahl);
  ShowOrteSourceOnlyButton.setVisible(EnableSetAuswahl);}
  /**
   * Shows or hides both special-function buttons together.
   */
  void setEnableSonderfunktionen(boolean pEnableSonderfunktionen) {EnableSonderfunktionen = pEnableSonderfunktionen; 
  EnableSonderfunktionenCheckBoxMenuItem.setSelected(EnableSonderfunktionen);
  Sonderfunktion1Button.setVisible(EnableSonderfunktionen);
  Sonderfunktion2Button.setVisible(EnableSonderfunktionen);}
  
  void setSonderfunktion (int pS) {Sonderfunktion = pS;}
  private void setSonderfunktion1(String pS) {Sonderfunktion1 = pS;}
  private void setSonderfunktion2(String pS) {Sonderfunktion2 = pS;}
  /**
   * Reloads with the new extension filter: the structure in all-tags mode, otherwise the rows.
   */
  void setSelectAllFileTypes(boolean pSelectAllFileTypes) {SelectAllFileTypes = pSelectAllFileTypes;
  SelectAllFileTypesCheckBoxMenuItem.setSelected(SelectAllFileTypes);
  if (isUseAllTags()) {
    doTabellenstukturNeuLaden();}
  else {
    doTabelleninhaltNeuLaden();}}


  /**
   * File name and Befehl get measured widths of at least 20 and 10; the relative path shows only
   * in recursive mode. For each tag, editable column i gets column 0's limits in changeable mode
   * and 0 otherwise, and original column i-1 is hidden when changeable and one-column mode are
   * both on. The loop stops at the first tag width of 0.
   */
  void setzenSpaltenbreite() {
    FProt fProt = FProt.instance();
    fProt.prot("Start setze Spaltenbreite, " + getAnzahlFesteSpalten() + " feste Spalten, " + (this.getTable().getColumnModel().getColumnCount() - getAnzahlFesteSpalten()) + " variable Spalten, " + getTagsBreite().length + " Tags", 3);
    // Breite Filename und RelPfad
    this.getTable().getColumnModel().getColumn(getSpaltenNrFilename()).setPreferredWidth(Math.max(20, getSpaltenbreite(getSpaltenNrFilename())));
    // Min, max and width are all set, so a zero-width column cannot be widened by dragging.
    this.getTable().getColumnModel().getColumn(getSpaltenNrRelPfad()).setMinWidth((this.isRekursiv() ? Math.max(20, getSpaltenbreite(getSpaltenNrRelPfad())) : 0));
    this.getTable().getColumnModel().getColumn(getSpaltenNrRelPfad()).setMaxWidth((this.isRekursiv() ? Math.max(20, getSpaltenbreite(getSpaltenNrRelPfad())) : 0));
    this.getTable().getColumnModel().getColumn(getSpaltenNrRelPfad()).setWidth((this.isRekursiv() ? Math.max(20, getSpaltenbreite(getSpaltenNrRelPfad())) : 0));
    this.getTable().getColumnModel().getColumn(getSpaltenNrRelPfad()).setPreferredWidth((this.isRekursiv() ? Math.max(20, getSpaltenbreite(getSpaltenNrRelPfad())) : 0));
    // dann Breite Befehl
    this.getTable().getColumnModel().getColumn(this.getSpaltenNrBefehl()).setPreferredWidth(Math.max(10, this.getSpaltenbreite(this.getSpaltenNrBefehl())));
    fProt.prot(" ==== setze Spaltenbreite Filename auf " + this.getSpaltenbreite(getSpaltenNrFilename()) + ", RelPfad auf " + ((this.isRekursiv() ? this.getSpaltenbreite(getSpaltenNrRelPfad()) : 0)) + ", Befehl auf " + this.getSpaltenbreite(this.getSpaltenNrBefehl()), 3);
    // von vorne nach hinten, je Tag zwei Spalten
    for (int i = getAnzahlFesteSpalten() + 1; i < this.getTable().getColumnModel().getColumnCount() && i < this.getTagsBreite().length * 2 + getAnzahlFesteSpalten() && !(this.getTagsBreite()[(i - getAnzahlFesteSpalten() - 1) / 2] == 0);i += 2) {
      // Spalte i nur beim Aendern zeigen, Spalte i-1 (Wert) beim Aendern ggf. ausblenden
      this.getTable().getColumnModel().getColumn(i).setMinWidth((this.isChangeable() ? this.getTable().getColumnModel().getColumn(0).getMinWidth() : 0));
      this.getTable().getColumnModel().getColumn(i).setMaxWidth((this.isChangeable() ? this.getTable().getColumnModel().getColumn(0).getMaxWidth() : 0));
      this.getTable().getColumnModel().getColumn(i).setWidth((this.isChangeable() ? this.getTable().getColumnModel().getColumn(0).getWidth() : 0));
      this
              .getTable()
              .getColumnModel()
              .getColumn(i - 1)
              .setMinWidth(
                      this.isChangeable() && this.isAtChangeDontShowBothColumns() ? 0 : this
                              .getTable().getColumnModel().getColumn(0).getMinWidth());
      this
              .getTable()
              .getColumnModel()
              .getColumn(i - 1)
              .setMaxWidth(
                      this.isChangeable() && this.isAtChangeDontShowBothColumns() ? 0 : this
                              .getTable().getColumnModel().getColumn(0).getMaxWidth());
      this
              .getTable()
              .getColumnModel()
              .getColumn(i - 1)
              .setWidth(
                      this.isChangeable() && this.isAtChangeDontShowBothColumns() ? 0 : this
                              .getTable().getColumnModel().getColumn(0).getWidth());
      if (i < this.getTagsBreite().length * 2 + getAnzahlFesteSpalten() && !(this.getTagsBreite()[(i - getAnzahlFesteSpalten() - 1) / 2] == 0)) {
        fProt.prot(" ==== setze Spaltenbreite fuer " + this.getTable().getColumnModel().getColumn(i).getHeaderValue() + ": " + i + " auf " + (this.getTagsBreite()[(i - getAnzahlFesteSpalten() - 1) / 2]) + " und " + (i + 1) + " auf " + (this.isChangeable() ? this.getTagsBreite()[(i - getAnzahlFesteSpalten() - 1) / 2] : 0), 3);
        this
                .getTable()
                .getColumnModel()
                .getColumn(i - 1)
                .setPreferredWidth(
                        this.isChangeable() && this.isAtChangeDontShowBothColumns() ? 0 : this
                                .getTagsBreite()[(i - getAnzahlFesteSpalten() - 1) / 2]);
        // Preferred width of the editable column is the tag width in changeable mode, else 0.
        this.getTable().getColumnModel().getColumn(i).setPreferredWidth((this.isChangeable() ? this.getTagsBreite()[(i - getAnzahlFesteSpalten() - 1) / 2] : 0));
      } else {
        this.getTable().getColumnModel().getColumn(i).setPreferredWidth((this.isChangeable() ? this.getTable().getColumnModel().getColumn(0).getPreferredWidth() : 0));
        fProt.prot(this.getTagDatei() + " +Spalte: " + i + " nullte Spalte: " + this.getTable().getColumnModel().getColumn(0).getPreferredWidth(), 3);
      }
    }
    fProt.prot(" Ende setze Spaltenbreite", 3);
    // Repaint shows the new widths at once.
    getTable().repaint ();

  }

  /**
   * Lists every command with key, program and options, in the output and in a dialog table sized
   * to 75 by 80 percent of the screen.
   */
  void showBefehle() {
    FProt fProt = FProt.instance();
    fProt.prot("Folgende Befehle sind verfuegbar:");
    String parm = "";
    String[][] tab = new String[this.getBefehle().size()][3];
    for (int i = 0; i < this.getBefehle().size(); i++) {
      parm = "";
      // Options start at index 2, after key and program.
      for (int j = 2; j < this.getBefehle().get(i).length; j++) {
        parm = parm + " " + this.getBefehle().get(i)[j];
      }
      tab[i][0] = this.getBefehle().get(i)[0];
      tab[i][1] = this.getBefehle().get(i)[1];
      tab[i][2] = parm;
      fProt.prot(this.getBefehle().get(i)[0] + "\t" + this.getBefehle().get(i)[1] + "\t" + parm);
    }
    JTable jTable = new JTable(tab, new String[] {
            "Kurz", "Befehl", "Parameter"});
    FJTable fJTable = new FJTable();
    FJTable.setPreferredSizes(jTable);
    fJTable.setColumnRenderer(jTable, this.getContentPane().getFont());
    jTable.getTableHeader().setFont(this.getContentPane().getFont());
    jTable.doLayout();
    JScrollPane scrollPaneTable = new JScrollPane(jTable);
    scrollPaneTable.setPreferredSize(new Dimension(FGUI.getBildschirmBreite() * 75 / 100,
            FGUI.getBildschirmHoehe() * 80 / 100));
    JOptionPane.showMessageDialog(this.getContentPane(), scrollPaneTable, "Befehle",
            JOptionPane.INFORMATION_MESSAGE);
  }

  /**
   * Erzeugt den Exif-Dump zum selektierten Eintrag, zeigt dieses Ergebnis an
   */
  void showExifDump() {
    FProt fProt = FProt.instance();
    fProt.prot("Font: " + this.getContentPane().getFont(), 30);
    // Unlike getDateinameAusTable this uses the selected row as is, so row 0 ends in 'Keine Datei
    // ausgewaehlt'.
    Object zelle = this.getTable().getModel().getValueAt(this.getSelRow(), getSpaltenNrFilename());
    if (zelle == null)
      zelle = this.getTable().getModel().getValueAt(0, getSpaltenNrFilename());
    if (zelle != null) {
      String dateiname = zelle.toString();
      if (dateiname.compareTo("_ForAllBlankCells") != 0) {
        String relPfad = "";
        if (this.isRekursiv()) {
          zelle = this.getTable().getModel().getValueAt(this.getSelRow(), getSpaltenNrRelPfad());
          if (zelle != null)
            relPfad = (String) zelle + System.getProperty("file.separator");
        }
        fProt.prot("Exif-Dump: " + relPfad + dateiname + ", Verbose Level: " + this.getExifDumpVerboseLevel() + ", Anzahl Spalten: " + this.getExifDumpAnzahlSpalten());
        // exiftool -v with the level appended prints the verbose dump, level 3 unless
        // ParameterOhneGUI.txt sets another.
        String[] metadaten = FString.convertStringArrayFromCharset(FBefehl.aufrufBefehl(
                "exiftool",
                new String[] {
                        "-v" + this.getExifDumpVerboseLevel(),
                        this.getMedienVerzeichnis() + relPfad + dateiname}),
                "UTF-8");
        if (this.isCopyExifTags2Clipboard()) {
          // Inhalt ins Clipboard kopieren
          StringBuilder clipboard = new StringBuilder();
          for (String element : metadaten) {
            clipboard.append(element.trim());
            clipboard.append("\n");
          }
          Futi.instance().copyToClipboard(clipboard.toString());
        }
        int xTel = (metadaten.length + getExifDumpAnzahlSpalten() - 1) / getExifDumpAnzahlSpalten();
        String[][] tab = new String[xTel][getExifDumpAnzahlSpalten() * 2];
        for (int i = 0; i < xTel; i++)
          for (int j = 0; j < getExifDumpAnzahlSpalten(); j++) {
            // nur dann Eintraege schreiben, wenn dafuer Daten vorliegen
            tab[i][j * 2 + 0] = (j * xTel + i < metadaten.length ? "" + (j * xTel + i + 1) : "");
            tab[i][j * 2 + 1] = (j * xTel + i < metadaten.length ? metadaten[j * xTel + i].trim() : "");
          }
        ArrayList<String> ueberschrift = new ArrayList<String>();
        for (int i = 0; i < getExifDumpAnzahlSpalten(); i++) {
          ueberschrift.add("Zeile");
          ueberschrift.add("Wert");
        }
        JTable jTable = new JTable(tab, FString.arrayListToStringArray(ueberschrift));
        FJTable fJTable = new FJTable();
        FJTable.setPreferredSizes(jTable);
        fJTable.setColumnRenderer(jTable, this.getContentPane().getFont());
        jTable.getTableHeader().setFont(this.getContentPane().getFont());
        jTable.doLayout();
        JScrollPane scrollPaneTable = new JScrollPane(jTable);
        scrollPaneTable.setPreferredSize(new Dimension(FGUI.getBildschirmBreite() * 75 / 100,
                FGUI.getBildschirmHoehe() * 80 / 100));
        JOptionPane.showMessageDialog(this.getContentPane(), scrollPaneTable, "ExifDump von " + dateiname,
                JOptionPane.INFORMATION_MESSAGE);

      } else
        fProt.prot("Keine Datei ausgewaehlt");
    }
  }

  /**
   * Erzeugt anzuzeigende Tags zum selektierten Eintrag, zeigt dieses Ergebnis an
   */
  void showExifTags() {
    // Sorted mode makes one exiftool call with -sort and three columns; otherwise a second call
    // with -s adds the short tag names as a fourth column, matched by row position. -G prints the
    // group in brackets, whose first character is removed below.
    FProt.instance().prot("Font: " + this.getContentPane().getFont(), 30);
    Object zelle = this.getTable().getModel().getValueAt(this.getSelRow(), getSpaltenNrFilename());
    if (zelle == null)
      zelle = this.getTable().getModel().getValueAt(0, getSpaltenNrFilename());
    if (zelle != null) {
      ArrayList<String> auswahl = this.getAuswahlTags();
      String dateiname = zelle.toString();
      if (dateiname.compareTo("_ForAllBlankCells") == 0)
        FProt.instance().prot("Keine Datei ausgewaehlt");
      else {
        String relPfad = "";
        if (this.isRekursiv()) {
          zelle = this.getTable().getModel().getValueAt(this.getSelRow(), getSpaltenNrRelPfad());
          if (zelle != null)
            relPfad = (String) zelle + System.getProperty("file.separator");
        }
        FProt.instance().prot(dateiname + ", Auswahl Exiftags: " + FString.arrayListToString(auswahl), 1);
        JTable jTable;
        String[][] tab;
        if (this.isShowExifTagsSorted()) {
          tab = FString.convertStringArrayToTabelle(FString
                  .convertStringArrayFromCharset(FBefehl.aufrufBefehl(
                          "exiftool",
                          // Parameter aus den Benutzerwerten
                          FString.verbindenStringArray(
                                  Futi.getBenutzerWert("ExiftoolParameter").split(" "),
                                  // Auswahl anzuzeigender Tags, Koordinaten mit Vorzeichen, Sprache de,
                                  // Tag Gruppen mit anzeigen, sortiert
                                  FString.verbindenStringArray(
                                          FString.arrayListToStringArray(auswahl),
                                          new String[] {
                                                  "-c",
                                                  "\"%+.8g\"",
                                                  "-lang",
                                                  "de",
                                                  "-G",
                                                  "-sort",
                                                  this.getMedienVerzeichnis()
                                                          + relPfad + dateiname }))),
                  "UTF-8"), 3, "] ", ": ");
          for (int i = 0; i < tab.length; i++) {
            // erstes Zeichen der Gruppe entfernen
            tab[i][0] = tab[i][0].substring(1);
            for (int j = 0; j < 3; j++)
              tab[i][j] = tab[i][j].trim();
          }
          jTable = new JTable(tab, new String[] { "Gruppe", "Tag", "Wert" });
        } else {
          tab = FString
                  .convertStringArrayToTabelle(
                          FString
                                  .convertStringArrayFromCharset(FBefehl.aufrufBefehl(
                                          "exiftool",
                                          // Parameter aus den Benutzerwerten
                                          FString.verbindenStringArray(
                                                  Futi.getBenutzerWert("ExiftoolParameter").split(" "),
                                                  // Auswahl anzuzeigender Tags, Koordinaten mit Vorzeichen, Sprache de,
                                                  // Tag Gruppen mit anzeigen
                                                  FString.verbindenStringArray(
                                                          FString.arrayListToStringArray(auswahl),
                                                          new String[] {
                                                                  "-c",
                                                                  "\"%+.8g\"",
                                                                  "-lang",
                                                                  "de",
                                                                  "-G",
                                                                  this.getMedienVerzeichnis()
                                                                          + relPfad + dateiname }))),
                                  "UTF-8"), 4, "] ", ": ");
          String[][] tabz = FString
                  .convertStringArrayToTabelle(
                          FString
                                  .convertStringArrayFromCharset(FBefehl.aufrufBefehl(
                                          "exiftool",
                                          // zweiter Aufruf fuer die Tag-Namen
                                          FString.verbindenStringArray(
                                                  Futi.getBenutzerWert("ExiftoolParameter").split(" "),
                                                  // Auswahl anzuzeigender Tags, Kurzform (Tag-Namen),
                                                  // Koordinaten mit Vorzeichen, Tag Gruppen mit anzeigen
                                                  FString.verbindenStringArray(
                                                          FString.arrayListToStringArray(auswahl),
                                                          new String[] { "-s",
                                                                  "-c",
                                                                  "\"%+.8g\"",
                                                                  "-G",
                                                                  this.getMedienVerzeichnis()
                                                                          + relPfad + dateiname }))),
                                  "UTF-8"), 3, "] ", ": ");
          for (int i = 0; i < tab.length; i++) {
            // erstes Zeichen der Gruppe entfernen
            tab[i][0] = tab[i][0].substring(1);
            for (int j = 0; j < 3; j++)
              tab[i][j] = tab[i][j].trim();
            // Row i of both outputs must be the same tag; both calls use the same selection and
            // file and differ only in -s and -lang.
            tab[i][3] = tabz[i][1].trim();
          }
          // 4 Spalten, um die Namen der Tags zu zeigen
          jTable = new JTable(tab, new String[] { "Gruppe", "Tag", "Wert", "TagName" });
        }
        FJTable fJTable = new FJTable();
        FJTable.setPreferredSizes(jTable);
        fJTable.setColumnRenderer(jTable, this.getContentPane().getFont());
        jTable.getTableHeader().setFont(this.getContentPane().getFont());
        jTable.doLayout();
        // The clipboard copy is tab-separated with a header line of the column names.
        if (this.isCopyExifTags2Clipboard()) {
          // nun Eintraege ins Clipboard kopieren
          StringBuilder clipboard = new StringBuilder();
          for (int j = 0; j < jTable.getColumnCount(); j++)
            clipboard.append(jTable.getColumnName(j) + "\t");
          clipboard.append("\n");
          for (int i = 0; i < jTable.getRowCount(); i++) {
            for (int j = 0; j < jTable.getColumnCount(); j++)
              clipboard.append(((String) jTable.getValueAt(i, j)) + "\t");
            clipboard.append("\n");
          }
          Futi.instance().copyToClipboard(clipboard.toString());
        }
        JScrollPane scrollPaneTable = new JScrollPane(jTable);
        scrollPaneTable.setPreferredSize(new Dimension(FGUI.getBildschirmBreite() * 75 / 100,
                FGUI.getBildschirmHoehe() * 80 / 100));
        JOptionPane.showMessageDialog(this.getContentPane(), scrollPaneTable, "ExifTags von " + dateiname,
                JOptionPane.INFORMATION_MESSAGE);
      }
    }
  }

  /**
   * Schaltet die Anzeige nur der Quelle fuer Beschreibung und Orte aus
   */
  void showSourceOnlyOff() {
    // Both filters go off together, so the next reload shows all rows.
    this.setShowBeschreibungSourceOnly(false);
    this.setShowOrteSourceOnly(false);
  }
}

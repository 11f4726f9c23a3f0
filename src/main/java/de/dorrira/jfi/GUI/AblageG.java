/*
 * Swing window that edits the parameters of an Ablage object, runs its run() method on a
 * SwingWorker and shows the FProt log in a read-only text area. The constructor builds the menus,
 * toolbar and panels and wires one listener object to each action. It then restores the saved
 * checkbox and slider states, the look and feel and the window bounds. setWerte copies the GUI
 * values into the Ablage before Check, Commandline and Run, and getWerte copies them back after a
 * run when the Ablage asks for it. Run and Cancel share the worker thread reference, a cancel flag
 * and a start time, and saveHistorieUndEinstellungen writes the combo histories and settings that
 * the constructor reads again.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.Ablage;
import de.dorrira.jfi.Uti.FDB;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FJTextArea;
import de.dorrira.jfi.Uti.FLookAndFeel;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.FSystemProperties;
import de.dorrira.jfi.Uti.Futi;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingWorker;
import javax.swing.UIManager;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class AblageG extends JFrame {
    private static final long serialVersionUID = 1L;

// ------------- Actionlisteners -------------------------------------------------------------------------------------------

    class _CancelAL implements ActionListener {
        /**
         * Starting from the current thread's group, the loop steps to each parent group up to the
         * root. At each level it enumerates the active threads, which includes threads of
         * subgroups. The array is sized by activeCount(), which is only an estimate, so unused
         * slots stay null and are passed over by the null test. After a stop the cancel flag is
         * set, and the worker's done() then leaves out its own end line.
         */
        @Override
        public void actionPerformed(ActionEvent e) {
            FProt.instance().prot("Abbruch durch den Benutzer veranlasst");
            ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
            ThreadGroup parent;
            while ((parent = threadGroup.getParent()) != null) {
                threadGroup = parent;
                // in der Schleife auf jeder Ebene bis einschliesslich System die Threads ermitteln
                Thread[] threadList = new Thread[threadGroup.activeCount()];
                threadGroup.enumerate(threadList);
                for (Thread thread : threadList) {
                    // Only this window's worker thread is stopped, and only in state RUNNABLE.
                    // Waiting or idle pool threads and the workers of other windows are left
                    // alone, so a cancel with no job running changes nothing.
                    if (thread != null && thread == _SwingWorker_Thread && thread.getName().startsWith("SwingWorker-pool") && thread.getState().toString().compareToIgnoreCase("RUNNABLE") == 0) {
                        try {
                            thread.stop();
                            set_SwingWorker_Abbruch(true);
                        } catch (Exception e1) {
                            FProt.instance().prot("Abbruch nicht moeglich: " + e1);
                        }
                    }
                }
            }
            // The cancel path writes its own end line with the text Abbruch and the seconds since
            // _SwingWorker_Start, because done() only logs Ende when the flag is false.
            if (is_SwingWorker_Abbruch()) {
                prot_SwingWorker_Ende("Abbruch");
            }
            // Run becomes available again and Cancel is disabled only when a worker was stopped;
            // otherwise done() does this when the worker ends.
            if (is_SwingWorker_Abbruch()) changeRunButtons(true);
            resetFocus();
        }
    }

    class _CheckAL implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            // Output is cleared first only when the Reset Output toggle is on. setWerte runs
            // before the log lines, so the values printed are the ones the Ablage now holds, taken
            // from the current GUI state.
            checkClearOutput();
            setWerte();
            FProt fProt = FProt.instance();
            fProt.prot("DBName: " + ablage.getDBName());
            fProt.prot("AblageTabelle: " + ablage.getAblageTabelle());
            fProt.prot("SchlagwortTabelle: " + ablage.getSchlagwortTabelle());
            fProt.prot("SchlagwortAusnahmenTabelle: " + ablage.getSchlagwortAusnahmenTabelle());
            fProt.prot("Schlagworte_loeschen: " + ablage.isSchlagworte_loeschen());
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

    /**Aufbau : java [-cp PfadZurJarDatei] Programmname, Parameter nur soweit sie vom Default abweichen
     */
    class _CommandLineAL implements ActionListener {
        /**
         * Builds a java command line for the current parameters, writes it to the log and copies
         * it to the clipboard. Only parameters whose value differs from the Ablage default,
         * compared case-insensitively, are appended. Each is written as a space, the separator
         * read from the user value Trennzeichen CommandlineParameter, a letter (D, R, T or A) and
         * the value. L is appended without a value when Schlagworte_loeschen is set.
         */
        @Override
        public void actionPerformed(ActionEvent e) {
            checkClearOutput();
            setWerte();
            String Zeile = "";
            String TC =  Futi.getBenutzerWert("Trennzeichen CommandlineParameter");
            Zeile += "java ";
            // The -cp option with the jar path is left out only when the user name is anwender and
            // the system is Windows XP; in every other case the line reads "java -cp <jar>
            // de.dorrira.jfi.Ablage".
            Zeile += FSystemProperties.holenSystemProperty("user.name").compareTo("anwender") == 0 &&
                    FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP") == 0?"":"-cp " + Futi.getJarPfadundDateiname() + " ";
            Zeile += "de.dorrira.jfi.Ablage";

            // Appending "" makes a null value take part in the comparison as the text null. A
            // value with a space after its first character is wrapped in double quotes together
            // with its separator and letter. For example, separator - and the name my db give
            // "-Dmy db" including the quotes.
            if ((ablage.getDBName() + "").compareToIgnoreCase(ablage.getDefault("DBName","String")) != 0) {
                String Anfuehrungszeichen = (ablage.getDBName()+"").indexOf(" ") > 0 ? "\"" : "";
                Zeile +=  " " + Anfuehrungszeichen + TC + "D" + ablage.getDBName() + Anfuehrungszeichen;
            }
            if ((ablage.getAblageTabelle() + "").compareToIgnoreCase(ablage.getDefault("AblageTabelle","String")) != 0) {
                String Anfuehrungszeichen = (ablage.getAblageTabelle()+"").indexOf(" ") > 0 ? "\"" : "";
                Zeile +=  " " + Anfuehrungszeichen + TC + "R" + ablage.getAblageTabelle() + Anfuehrungszeichen;
            }
            if ((ablage.getSchlagwortTabelle() + "").compareToIgnoreCase(ablage.getDefault("SchlagwortTabelle","String")) != 0) {
                String Anfuehrungszeichen = (ablage.getSchlagwortTabelle()+"").indexOf(" ") > 0 ? "\"" : "";
                Zeile +=  " " + Anfuehrungszeichen + TC + "T" + ablage.getSchlagwortTabelle() + Anfuehrungszeichen;
            }
            if ((ablage.getSchlagwortAusnahmenTabelle() + "").compareToIgnoreCase(ablage.getDefault("SchlagwortAusnahmenTabelle","String")) != 0) {
                String Anfuehrungszeichen = (ablage.getSchlagwortAusnahmenTabelle()+"").indexOf(" ") > 0 ? "\"" : "";
                Zeile +=  " " + Anfuehrungszeichen + TC + "A" + ablage.getSchlagwortAusnahmenTabelle() + Anfuehrungszeichen;
            }
            if (ablage.isSchlagworte_loeschen())
                 Zeile +=  " " + TC + "L";
            FProt.instance().prot(Zeile);
            Futi.instance().copyToClipboard(Zeile);
            resetFocus();
        }
    }

    class _CopyAL implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            // Copies the whole content of the main text area, not just a selection.
            Futi.instance().copyToClipboard(_JTextArea.getText());
            resetFocus();
        }
    }

    class _EndeAL implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            // Histories and settings are saved before any window goes away. Every frame titled
            // Ablage is disposed, which includes further windows opened through run(). The VM is
            // stopped only if Frame.getFrames() then reports no frames at all.
            saveHistorieUndEinstellungen();
            for (int i = 0; i < Frame.getFrames().length; i++) {
                if (Frame.getFrames()[i].getTitle().compareTo("Ablage") ==0) {
                    Frame.getFrames()[i].dispose();
                }
            }
            if (Frame.getFrames().length == 0) {
                System.exit(0);
            }
        }
    }

    class _EndeAllAL implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            // Saves, then ends the whole JVM, including all other windows and a worker that may
            // still be running.
            saveHistorieUndEinstellungen();
            System.exit(0);
        }
    }

    class _FProtMitUhrzeitAL implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            // When this is on, FProt adds the time to each line itself, so the start and end lines
            // of a run leave out their own time.
            FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
            resetFocus();
        }
    }

    class _HilfeAL implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            callHilfe();
            resetFocus();
        }
    }

    class _LookAndFeelAL implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            // The action command of the chosen Ansicht entry is handed to FLookAndFeel together
            // with the content pane. getLnFName later stores the result under LookAndFeel for the
            // next start.
            _FLookAndFeel.checkAndSetLookAndFeel(e.getActionCommand(),getContentPane());
            int BreiteTextArea_alt = _JTextArea.getWidth();
            int BreiteTextArea_neu = _JTextArea.getWidth();
            if (BreiteTextArea_neu > 0) {

                _JTextArea.setColumns(Math.round(_JTextArea.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
                if (_JTextArea1 != null) {
                    _JTextArea1.setColumns(Math.round(_JTextArea1.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
                }
                if (_JTextArea2 != null) {
                    _JTextArea2.setColumns(Math.round(_JTextArea2.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
                }
             }
            resetFocus();
       }
    }

    class _MsgLevelMitAnzeigenAL implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            // Switches whether FProt adds the message level to each line; the constructor applies
            // the restored state the same way.
            FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
            resetFocus();
        }
    }

    class _MsgLevelSliderCL implements ChangeListener {
        @Override
        public void stateChanged(ChangeEvent e) {
            // The slider runs from 0 to 30. Its value becomes the FProt message level and is
            // echoed in the label, for example " [5]".
            FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
            _MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue() + "]");
            resetFocus();
        }
    }

    class _ResetFocusAL  implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            // Only stores the flag; resetFocus reads it on every later event.
            set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
            resetFocus();
        }
    }

    class _ResetOutputAL implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            // The menu item and the toggle button share this listener. The source is identified by
            // the text between the first "[" and the first "," of its toString, where Swing writes
            // a component's name. If the text has no comma, the exception is swallowed and Name
            // stays empty, so nothing is synchronized. Whichever control fired sets the other one
            // to its own state, so both always show the same value.
            String toString = e.getSource().toString();
            String Name = "";
            try { Name = toString.substring(toString.indexOf("[") + 1,toString.indexOf(",")); }
            catch (Exception e1) {}
            if (Name.compareTo("_ResetOutputCheckBoxMenuItem") == 0) {
                _ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());
            }
            if (Name.compareTo("_ResetOutputCheckBox") == 0) {
                _ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());
            }
            resetFocus();
        }
    }

    class _RunAL implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            // The Run button in the lower panel is not switched by changeRunButtons. While a
            // worker runs the toolbar Run button is disabled, so a second start from the lower
            // panel ends here. The buttons are switched before the worker starts, so Cancel is
            // usable at once.
            if (!_RunButton.isEnabled())
                return;
            changeRunButtons(false);
            execRunMitSwingWorker();
            resetFocus();
        }
    }

    class _SpaltenTextAreaSliderCL implements ChangeListener {
        @Override
        public void stateChanged(ChangeEvent e) {
            // Columns follow the slider, from 10 to 360; the label shows the value as " [n]".
            _SpaltenTextAreaLabel.setText(" [" + _SpaltenTextAreaSlider.getValue() + "]");
            _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
            resetFocus();
        }
    }

    class _SpeichernAlleAL implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            // Same action as the Extras menu entry and the toolbar button, without closing
            // anything.
            saveHistorieUndEinstellungen();
            resetFocus();
        }
    }

    class _TextAreaCL implements CaretListener {
        @Override
        public void caretUpdate(CaretEvent arg0) {
            // On every caret event the label text is rebuilt. It starts with the line counts of
            // the second and third areas, each followed by a comma, when they exist, and ends with
            // the main area's count, for example Zeilen:42 when only the main area exists. Both
            // labels get the same text; only one is visible at a time, as changeButtons arranges.
            String Text = "Zeilen:";
            if (_JTextArea1 != null) {
                Text += _JTextArea1.getLineCountExact() + ",";
            }
            if (_JTextArea2 != null) {
                Text += _JTextArea2.getLineCountExact() + ",";
            }
            _JTextAreaLabel1.setText(Text + _JTextArea.getLineCountExact());
            _JTextAreaLabel2.setText(Text + _JTextArea.getLineCountExact());
            resetFocus();
        }
    }

    class _TextareaZeilenUmbrechenAL implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            // The flag is stored and applied to the main text area at once; the constructor does
            // the same with the restored state.
            set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
            _JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
            resetFocus();
        }
    }

    class _UeberAL implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            // Shows the class names of this window and of the Ablage, together with the getStand()
            // value of the Ablage, in an information dialog with the logo.
            JOptionPane.showMessageDialog(getContentPane(),
                    Futi.getClassName(this) + System.getProperty("line.separator") +
                    "generiert am: " + "28.02.2022,15.52.35" + System.getProperty("line.separator") +
                    "grafische Oberflaeche fuer" + System.getProperty("line.separator") +
                    Futi.getClassName(ablage) + System.getProperty("line.separator") +
                    "VersionStand vom: " + ablage.getStand() + System.getProperty("line.separator") +
                    "Entwickler: M.Muster" + System.getProperty("line.separator"),
                    "Info", JOptionPane.INFORMATION_MESSAGE,
                    FGUI.makeImageIcon("Logo.jpg"));
            resetFocus();
        }
    }

    class _ZeigeButtonsAL implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            // The menu item has already toggled when this runs. changeButtons then shows or hides
            // the lower button panel and moves two text area rows to or from it.
            changeButtons(+2);
            resetFocus();
        }
    }

    class _ZeigeDurchlaufzaehlerAL implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            // Stores the flag that doInBackground reads at each start to set the V<n> prefix.
            set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
            resetFocus();
        }
     }

    class _ZeigeParameterAL implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            // Uses the same name-based synchronization as Reset Output, here between the Zeige
            // Parameter menu item and toggle button. execRunMitSwingWorker reads the toggle
            // button.
            String toString = e.getSource().toString();
            String Name = "";
            try { Name = toString.substring(toString.indexOf("[") + 1,toString.indexOf(",")); }
            catch (Exception e1) {}
            if (Name.compareTo("_ZeigeParameterCheckBoxMenuItem") == 0) {
                _ZeigeParameterCheckBox.setSelected(_ZeigeParameterCheckBoxMenuItem.isSelected());
            }
            if (Name.compareTo("_ZeigeParameterCheckBox") == 0) {
                _ZeigeParameterCheckBoxMenuItem.setSelected(_ZeigeParameterCheckBox.isSelected());
            }
            resetFocus();
        }
    }

    class _ZeilenTextAreaSliderCL implements ChangeListener {
        @Override
        public void stateChanged(ChangeEvent e) {
            // Rows follow the slider, from 1 to 100. changeButtons also moves this slider when the
            // lower panel is shown or hidden.
            _ZeilenTextAreaLabel.setText(" [" + _ZeilenTextAreaSlider.getValue()+ "]");
            _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
            resetFocus();
        }
    }

    class AblageTabelleComboBoxAL implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            // The selection goes straight into the Ablage and is added to the combo history with
            // false. Through the "" concatenation a null selection is written as the text null.
            ablage.setAblageTabelle((String)AblageTabelleComboBox.getSelectedItem());
            AblageTabelleComboBox.addStringItem("" + ablage.getAblageTabelle(),false);
            resetFocus();
        }
    }


    class DBNameAL implements ActionListener {
        /**
         * A single chooser is kept per listener, so the dialog opens where it was last left when
         * no entry is selected.
         */
        JFileChooser Auswahl;
        public DBNameAL () {
            // Only files can be chosen, and the approve button is labelled for the DBName choice.
            Auswahl = new JFileChooser();
            Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
            Auswahl.setApproveButtonText("Auswahl DBName");
        }
        @Override
        public void actionPerformed(ActionEvent e) {
            // With an entry selected, the chooser starts at that path. If the path is a file,
            // JFileChooser opens its parent directory instead.
            if (DBNameComboBox.getSelectedIndex() >= 0) {
                Auswahl.setCurrentDirectory(new File((String) DBNameComboBox.getSelectedItem()));
            }
            if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
                String Ergebnis = "";
                // The chosen file must pass FDatei.checkDatei and then a test connection. Only a
                // non-empty result that passes both is added to the combo box. Cancelling the
                // dialog changes nothing.
                Ergebnis = FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'R', 'A', "DBName", false, null);
                if (Ergebnis.length() > 0) {
                    Ergebnis = FDB.checkDBConnection(Ergebnis) ? Ergebnis : "";
                }
                if (Ergebnis.length() > 0) {
                    DBNameComboBox.addStringItem(Ergebnis, true);
                }
            }
        }
    }



    class DBNameComboBoxAL implements ActionListener {
        /**
         * Holds the entry handled last, so repeated action events for the same selection skip the
         * checks and the table reads. It is set even when the checks fail, so the same failing
         * entry is not checked again until a different one has been chosen.
         */
        String LetzterEintrag = "";
        @Override
        public void actionPerformed(ActionEvent e) {
            resetFocus();
            String Eintrag = (String) DBNameComboBox.getSelectedItem();
            if (Eintrag != null) {
                if (Eintrag.compareTo(LetzterEintrag) != 0) {
                    String Ergebnis = "";
                    // Names registered with FDB are accepted as they are. Any other entry must
                    // pass FDatei.checkDatei as a file, and in both cases a test connection must
                    // succeed before anything changes.
                    if (FString.findFirstString(FDB.getRegistrierteDBs(), Eintrag) >= 0) {
                        Ergebnis = Eintrag;
                    } else {
                        Ergebnis = FDatei.checkDatei(Eintrag, 'R', 'A', "DBName");
                    }
                    if (Ergebnis.length() > 0) {
                        Ergebnis = FDB.checkDBConnection(Ergebnis) ? Ergebnis : "";
                    }
                    if (Ergebnis.length() > 0) {
                        if (DBNameComboBox.getItemCount() > 0 && DBNameComboBox.getSelectedItem() != null) {
                            ablage.setDBName((String) DBNameComboBox.getSelectedItem());
                            DBNameComboBox.addStringItem("" + ablage.getDBName(), false);
                        }
                        // Each of the three table combo boxes is refilled the same way. The list
                        // starts with the four fixed entries *, *,T, *,TV and *,V. Unless the
                        // database name is *, the tables that FDB.getTables returns are appended.
                        // The list is then passed through setStringToFirstPosition together with
                        // the entry selected before the refill.
                        ArrayList<String> Zeilen = new ArrayList<String>();
                        String[] Tabellen = null;
                        if (DBNameComboBox.getItemCount() > 0 && AblageTabelleComboBox != null) {
                            String DBName = (String) DBNameComboBox.getSelectedItem();
                            String Tabelle = (String) AblageTabelleComboBox.getSelectedItem();
                            Zeilen.add("*");
                            Zeilen.add("*,T");
                            Zeilen.add("*,TV");
                            Zeilen.add("*,V");
                            if (DBName.compareTo("*") != 0) {
                                Tabellen = FDB.getTables(DBName, "");
                                for (int i = 0; i < Tabellen.length; i++) {
                                    Zeilen.add(Tabellen[i]);
                                }
                            }
                            Tabellen = FString.arrayListToStringArray(Zeilen);
                            Tabellen = FString.setStringToFirstPosition(Tabellen, Tabelle);
                            AblageTabelleComboBox.removeAllItems();
                            for (int i = 0; i < Tabellen.length; i++) {
                                AblageTabelleComboBox.addItem(Tabellen[i]);
                            }
                        }
                        if (DBNameComboBox.getItemCount() > 0 && SchlagwortTabelleComboBox != null) {
                            String DBName = (String) DBNameComboBox.getSelectedItem();
                            String Tabelle = (String) SchlagwortTabelleComboBox.getSelectedItem();
                            // The list is cleared because it still holds the entries built for the
                            // Ablage table box above.
                            Zeilen.clear();
                            Zeilen.add("*");
                            Zeilen.add("*,T");
                            Zeilen.add("*,TV");
                            Zeilen.add("*,V");
                            if (DBName.compareTo("*") != 0) {
                                Tabellen = FDB.getTables(DBName, "");
                                for (int i = 0; i < Tabellen.length; i++) {
                                    Zeilen.add(Tabellen[i]);
                                }
                            }
                            Tabellen = FString.arrayListToStringArray(Zeilen);
                            Tabellen = FString.setStringToFirstPosition(Tabellen, Tabelle);
                            SchlagwortTabelleComboBox.removeAllItems();
                            for (int i = 0; i < Tabellen.length; i++) {
                                SchlagwortTabelleComboBox.addItem(Tabellen[i]);
                            }
                        }
                        if (DBNameComboBox.getItemCount() > 0 && SchlagwortAusnahmenTabelleComboBox != null) {
                            String DBName = (String) DBNameComboBox.getSelectedItem();
                            String Tabelle = (String) SchlagwortAusnahmenTabelleComboBox.getSelectedItem();
                            Zeilen.clear();
                            Zeilen.add("*");
                            Zeilen.add("*,T");
                            Zeilen.add("*,TV");
                            Zeilen.add("*,V");
                            if (DBName.compareTo("*") != 0) {
                                Tabellen = FDB.getTables(DBName, "");
                                for (int i = 0; i < Tabellen.length; i++) {
                                    Zeilen.add(Tabellen[i]);
                                }
                            }
                            Tabellen = FString.arrayListToStringArray(Zeilen);
                            Tabellen = FString.setStringToFirstPosition(Tabellen, Tabelle);
                            SchlagwortAusnahmenTabelleComboBox.removeAllItems();
                            for (int i = 0; i < Tabellen.length; i++) {
                                SchlagwortAusnahmenTabelleComboBox.addItem(Tabellen[i]);
                            }
                        }
                        resetFocus();
                    }
                    // The accepted entry is added to the DBName history with true, after the table
                    // boxes have been refilled.
                    if (Ergebnis.length() > 0) {
                        DBNameComboBox.addStringItem(Ergebnis, true);
                    }
                }
                LetzterEintrag = Eintrag;
            }
            resetFocus();
        }
    }

    class DBNameComboBoxResetHistorieAL implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            // Clears only the DBName history; the current Ablage value is not changed.
            DBNameComboBox.resetHistory();
            resetFocus();
        }
    }

    class SchlagwortAusnahmenTabelleComboBoxAL implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            // Same pattern as the Ablage table: the selection goes into the Ablage, and a null
            // selection becomes the text null in the history.
            ablage.setSchlagwortAusnahmenTabelle((String) SchlagwortAusnahmenTabelleComboBox.getSelectedItem());
            SchlagwortAusnahmenTabelleComboBox.addStringItem("" + ablage.getSchlagwortAusnahmenTabelle(),false);
            resetFocus();
        }
    }

    class Schlagworte_loeschenAL implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            // Unlike the other pairs, this one tells the source apart by the class name at the
            // start of its toString. A JCheckBoxMenuItem copies its state to the toggle, and a
            // JCheckBox or JToggleButton copies its state to the menu item. setWerte passes the
            // toggle's state to the Ablage.
            if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
                Schlagworte_loeschenCheckBox.setSelected(Schlagworte_loeschenCheckBoxMenuItem.isSelected());
            }
            if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[") ) {
                Schlagworte_loeschenCheckBoxMenuItem.setSelected(Schlagworte_loeschenCheckBox.isSelected());
            }
            resetFocus();
        }
    }

    class SchlagwortTabelleComboBoxAL implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            // Same pattern as the other table boxes: the Ablage is updated and the value is kept
            // in the history with false.
            ablage.setSchlagwortTabelle((String) SchlagwortTabelleComboBox.getSelectedItem());
            SchlagwortTabelleComboBox.addStringItem("" + ablage.getSchlagwortTabelle(),false);
            resetFocus();
        }
    }

// ------------- eigentliche Hauptroutine ----------------------------------------------------------------------------------

    public static void main(String[] args) {
        // On Mac OS X the Apple application class is loaded and sets the dock icon; any failure
        // there is ignored. On other systems the logo becomes the window icon. DISPOSE_ON_CLOSE
        // closes only this window. FGUI.setOrtGroesse gets the class name, the same key under
        // which saveHistorieUndEinstellungen stores OrtGroesse.
        JFrame jFrame = new AblageG();
        jFrame.setTitle("Ablage");
        if (FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") == 0) {
            try {
                Class.forName("com.apple.eawt.Application").newInstance();
                Application.getApplication().setDockIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
            } catch (Exception e) {}
        } else {
            jFrame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
        }
        jFrame.setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
        FGUI.setOrtGroesse(jFrame,Futi.getClassName(jFrame));
        jFrame.setVisible(true);
    }
//  Attribute der GUI Oberflaeche

    final FLookAndFeel    _FLookAndFeel  = new FLookAndFeel();
    JCheckBoxMenuItem _ZeigeParameterCheckBoxMenuItem = null;
    JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem = null;
    JToggleButton     _ZeigeParameterCheckBox = null;
    /**
     * Start time in milliseconds, set by doInBackground and read by prot_SwingWorker_Ende for the
     * elapsed time.
     */
    long              _SwingWorker_Start;
    /**
     * Set true by the cancel listener after a stop and reset to false at the start of every run.
     * It decides whether done() or the cancel listener writes the end line.
     */
    boolean           _SwingWorker_Abbruch;
    /**
     * The thread running doInBackground, or null while no run is active. It is volatile because
     * the worker thread writes it while the cancel listener reads it on the event thread.
     */
    volatile Thread   _SwingWorker_Thread;
    JToggleButton     _ResetOutputCheckBox = null;
    JSlider           _MsgLevelSlider      = null;
    JLabel            _MsgLevelLabel       = null;
    JLabel            _JTextAreaLabel1     = null;
    JLabel            _JTextAreaLabel2     = null;
    JPanel            _SJPanel             = null;
    JCheckBoxMenuItem _ZeigeButtonsCheckBoxMenuItem = null;
    JCheckBoxMenuItem _MsgLevelMitAnzeigenCheckBoxMenuItem = null;
    JCheckBoxMenuItem _ResetFocusCheckBoxMenuItem = null;
    JCheckBoxMenuItem _TextareaZeilenUmbrechenCheckBoxMenuItem = null;
    JCheckBoxMenuItem _ZeigeDurchlaufzaehlerCheckBoxMenuItem = null;
    JMenuItem         _RunMenuItem = null;
    JMenuItem         _CancelMenuItem = null;
    JButton           _RunButton = null;
    JButton           _CancelButton = null;
    JCheckBoxMenuItem _FProtMitUhrzeitCheckBoxMenuItem = null;
    JSlider           _ZeilenTextAreaSlider   = null;
    JSlider           _SpaltenTextAreaSlider  = null;
    JLabel            _ZeilenTextAreaLabel    = null;
    JLabel            _SpaltenTextAreaLabel   = null;
    /**
     * Main output area that FProt writes to. _JTextArea1 and _JTextArea2 are only used after a
     * null check.
     */
    FJTextArea        _JTextArea  = null;
    FJTextArea        _JTextArea1 = null;
    FJTextArea        _JTextArea2 = null;
    /**
     * Content pane kept so changeButtons can add the lower panel to it and remove it again.
     */
    Container         _ContentPane = null;
    /**
     * Controls whose states are saved and restored under the class name. The constructor fills the
     * array in a fixed order and passes the same array to both the save and the restore call.
     */
    JComponent[]      _CheckBoxenUndSlider;
    private boolean   _ResetFocus;
    private boolean   _TextareaZeilenUmbrechen;
    private boolean   _ZeigeDurchlaufzaehler;
    private boolean   _CloseCaller;
    private String    _CallerName;
    /**
     * Count of runs started in this window. It appears in the start and end lines and in the V<n>
     * prefix.
     */
    private int       _Anzahl_Runs = 0;

/* ================== Variablen =====================================================================*/
    FJComboBox        DBNameComboBox = null;
    FJComboBox        AblageTabelleComboBox = null;
    FJComboBox        SchlagwortTabelleComboBox = null;
    FJComboBox        SchlagwortAusnahmenTabelleComboBox = null;
    JCheckBoxMenuItem Schlagworte_loeschenCheckBoxMenuItem = null;
    JToggleButton     Schlagworte_loeschenCheckBox = null;
    /**
     * The Ablage whose parameters this window edits and whose run() the worker calls; each window
     * creates its own.
     */
    Ablage            ablage = new Ablage();

// ------------- Aufbau der GUI Oberflaeche --------------------------------------------------------------------------------
    /* --------------------------------------------------------------------------------------------- */

      public AblageG() {

        // The same FGUI instance is used below to create the combo boxes.
        FGUI fGUI = FGUI.instance();
        fGUI.hashCode();

        try {
            // The look and feel is set before any component is created, because Swing components
            // take their look from the UIManager when they are made. A failure keeps the default.
            UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
        } catch (Exception e) {}
        // Runs before the combo boxes are created with their keys made from the class name.
        FGUI.instance().checkHistoriePfad();
        loadParameterOhneGUI();
        //-----------------------------------------------------------------------------------------------------------------------------
        // Menue und Toolbar
        //-----------------------------------------------------------------------------------------------------------------------------

        JMenuBar menueLeiste = new JMenuBar();

        JMenu menueDatei = new JMenu("Datei");
        menueDatei.setMnemonic('D');
        menueLeiste.add(menueDatei);
        JMenu menueBearbeiten = new JMenu("Bearbeiten");
        menueBearbeiten.setMnemonic('B');
        menueLeiste.add(menueBearbeiten);
        JMenu menueAnsicht = new JMenu("Ansicht");
        menueAnsicht.setMnemonic('A');
        menueLeiste.add(menueAnsicht);
        JMenu menueOptionen = new JMenu("Optionen");
        menueOptionen.setMnemonic('O');
        menueLeiste.add(menueOptionen);
        JMenu menueExtras = new JMenu("Extras");
        menueExtras.setMnemonic('E');
        menueLeiste.add(menueExtras);
        JMenu menueHilfe = new JMenu("Hilfe");
        menueHilfe.setMnemonic('H');
        menueLeiste.add(menueHilfe);

        ImageIcon ClearIcon = FGUI.makeImageIcon("Clear.gif");
        ImageIcon CheckIcon = FGUI.makeImageIcon("Check.gif");
        ImageIcon RunIcon = FGUI.makeImageIcon("Run.gif");
        ImageIcon CancelIcon = FGUI.makeImageIcon("Stop2.gif");
        ImageIcon CommandLineIcon = FGUI.makeImageIcon("CommandLine.gif");
        ImageIcon EndeIcon = FGUI.makeImageIcon("Ende.gif");
        ImageIcon EndeAllIcon = FGUI.makeImageIcon("EndeAll.gif");
        ImageIcon CopyIcon = FGUI.makeImageIcon("Copy.gif");
        ImageIcon HilfeIcon =FGUI.makeImageIcon("Hilfe.gif");
        ImageIcon SpeichernAlleIcon =FGUI.makeImageIcon("SaveAll.gif");

        ActionListener _endeAL = new _EndeAL();
        ActionListener _endeAllAL = new _EndeAllAL();
        ActionListener _checkAL = new _CheckAL();
        ActionListener _runAL = new _RunAL();
        ActionListener _cancelAL = new _CancelAL();
        ActionListener _commandLineAL = new _CommandLineAL();
        ActionListener _copyAL = new _CopyAL();
        ActionListener _clearOutputAL = new _ClearOutputAL();
        ActionListener _resetOutputAL = new _ResetOutputAL();
        ActionListener _lookAndFeelAL = new _LookAndFeelAL();
        ActionListener _zeigeParameterAL = new _ZeigeParameterAL();
        ActionListener _zeigeButtonsAL = new _ZeigeButtonsAL();
        ActionListener _msgLevelMitAnzeigenAL = new _MsgLevelMitAnzeigenAL();
        ActionListener _zeigeDurchlaufzaehlerAL = new _ZeigeDurchlaufzaehlerAL();
        ActionListener _resetFocusAL = new _ResetFocusAL();
        ActionListener _textareaZeilenUmbrechenAL = new _TextareaZeilenUmbrechenAL();
        ActionListener _fProtMitUhrzeitAL = new _FProtMitUhrzeitAL();
        ActionListener _speichernAlleAL = new _SpeichernAlleAL();
        ActionListener _hilfeAL = new _HilfeAL();
        ActionListener _ueberAL = new _UeberAL();
        ChangeListener _msgLevelSliderCL = new _MsgLevelSliderCL();
        ChangeListener _zeilenTextAreaSliderCL = new _ZeilenTextAreaSliderCL();
        ChangeListener _spaltenTextAreaSliderCL = new _SpaltenTextAreaSliderCL();
        CaretListener _textAreaCL = new _TextAreaCL();

        ActionListener dBNameAL = new DBNameAL();
        ActionListener dBNameComboBoxAL = new DBNameComboBoxAL();
        ActionListener dBNameComboBoxResetHistorieAL = new DBNameComboBoxResetHistorieAL();
        ActionListener ablageTabelleComboBoxAL = new AblageTabelleComboBoxAL();
        ActionListener schlagwortTabelleComboBoxAL = new SchlagwortTabelleComboBoxAL();
        ActionListener schlagwortAusnahmenTabelleComboBoxAL = new SchlagwortAusnahmenTabelleComboBoxAL();
        ActionListener schlagworte_loeschenAL = new Schlagworte_loeschenAL();

        /* Datei  ---------------------------------------------------------------------------------- */
        menueDatei.addSeparator();
        menueDatei.add(FGUI.makeJMenuItem("Ende", "Beenden", EndeIcon, 'B', _endeAL));
        menueDatei.add(FGUI.makeJMenuItem("Beenden alle Java-Applikationen von M.Muster", EndeAllIcon, 'A', _endeAllAL));
        /* Bearbeiten ------------------------------------------------------------------------------ */
        menueBearbeiten.add(FGUI.makeJMenuItem("Check", "Check Parameter", CheckIcon, 'C', _checkAL));
        // The Run and Cancel menu items are kept in fields so changeRunButtons can switch them.
        _RunMenuItem = FGUI.makeJMenuItem("_Run", "Ausfuehren", RunIcon, 'A', _runAL);
        menueBearbeiten.add(_RunMenuItem);
        _CancelMenuItem = FGUI.makeJMenuItem("_Cancel", "Abbrechen", CancelIcon, 'X', _cancelAL);
        menueBearbeiten.add(_CancelMenuItem);
        menueBearbeiten.add(FGUI.makeJMenuItem("CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren", CommandLineIcon, 'L', _commandLineAL));
        menueBearbeiten.add(FGUI.makeJMenuItem("Copy", "Kopieren in Zwischenablage", CopyIcon, 'K', _copyAL));
        menueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput", "Clear Output", ClearIcon, 'R', _clearOutputAL));
        /* Ansicht   ------------------------------------------------------------------------------ */
        _FLookAndFeel.setMenue(menueAnsicht, _lookAndFeelAL);
        _TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_TextareaZeilenUmbrechenCheckBoxMenuItem", "Zeilen Umbrechen in Textarea", _textareaZeilenUmbrechenAL);
        // These setSelected(false) defaults are overwritten by restoreCheckBoxenUndSlider for
        // every item listed in _CheckBoxenUndSlider.
        _TextareaZeilenUmbrechenCheckBoxMenuItem.setSelected(false);
        menueAnsicht.add(_TextareaZeilenUmbrechenCheckBoxMenuItem);
        _MsgLevelMitAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_MsgLevelMitAnzeigen", "MsgLevel bei Meldungen mit anzeigen", _msgLevelMitAnzeigenAL);
        _MsgLevelMitAnzeigenCheckBoxMenuItem.setSelected(false);
        menueAnsicht.add(_MsgLevelMitAnzeigenCheckBoxMenuItem);
        _FProtMitUhrzeitCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_FProtMitUhrzeit", "Uhrzeit bei Meldungen mit anzeigen", _fProtMitUhrzeitAL);
        _FProtMitUhrzeitCheckBoxMenuItem.setSelected(false);
        menueAnsicht.add(_FProtMitUhrzeitCheckBoxMenuItem);
        _ZeigeButtonsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeButtons", "Zeige Buttons", _zeigeButtonsAL);
        _ZeigeButtonsCheckBoxMenuItem.setSelected(false);
        menueAnsicht.add(_ZeigeButtonsCheckBoxMenuItem);
        _ResetOutputCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetOutputCheckBoxMenuItem", "Reset Output", _resetOutputAL);
        _ResetOutputCheckBoxMenuItem.setSelected(false);
        menueAnsicht.add(_ResetOutputCheckBoxMenuItem);
        _ZeigeParameterCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeParameterCheckBoxMenuItem", "Zeige Parameter", _zeigeParameterAL);
        _ZeigeParameterCheckBoxMenuItem.setSelected(false);
        menueAnsicht.add(_ZeigeParameterCheckBoxMenuItem);
        /* Optionen   ----------------------------------------------------------------------------- */
        Schlagworte_loeschenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("Schlagworte_loeschen", "Schlagworte loeschen ", schlagworte_loeschenAL);
        // Starts from the Ablage's current value; a restored state can replace it later.
        Schlagworte_loeschenCheckBoxMenuItem.setSelected(ablage.isSchlagworte_loeschen());
        menueOptionen.add(Schlagworte_loeschenCheckBoxMenuItem);
        _ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen", _zeigeDurchlaufzaehlerAL);
        _ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false);
        menueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);
        _ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetFocus", "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden", _resetFocusAL);
        _ResetFocusCheckBoxMenuItem.setSelected(false);
        menueOptionen.add(_ResetFocusCheckBoxMenuItem);
        /* Extras  ----------------------------------------------------------------------------- */
        //Einstellungen speichern
        menueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen", "Einstellungen und Historien speichern", SpeichernAlleIcon, 'S', _speichernAlleAL));
        /* Hilfe  ---------------------------------------------------------------------------------- */
        menueHilfe.add(FGUI.makeJMenuItem("Help", "Hilfe", HilfeIcon, 'H', _hilfeAL));
        menueHilfe.add(FGUI.makeJMenuItem("About", "Ueber Ablage", null, 'U', _ueberAL));
        /* Toolbar ----------------------------------------------------------------------------- */

        JToolBar aJToolBar = new JToolBar();
        aJToolBar.setFloatable(false);
        aJToolBar.add(FGUI.makeToolBarJButton("Check", CheckIcon,"Check Parameter", _checkAL));
        _RunButton = FGUI.makeToolBarJButton("Run", RunIcon, "Ausfuehren", _runAL);
        aJToolBar.add(_RunButton);
        _CancelButton = FGUI.makeToolBarJButton("Cancel", CancelIcon, "Abbrechen", _cancelAL);
        // Called only after both Run and Cancel buttons and menu items exist, since it touches all
        // four. Run starts enabled and Cancel disabled.
        changeRunButtons(true);
        aJToolBar.add(_CancelButton);
        aJToolBar.add(FGUI.makeToolBarJButton("CommandlineAufruf", CommandLineIcon, "Commandline Aufruf in Zwischenablage kopieren", _commandLineAL));
        aJToolBar.addSeparator();
        aJToolBar.add(FGUI.makeToolBarJButton("Copy", CopyIcon,"Kopieren in Zwischenablage", _copyAL));
        aJToolBar.add(FGUI.makeToolBarJButton("ClearOutput", ClearIcon,"Output zuruecksetzen", _clearOutputAL));
        aJToolBar.addSeparator();
        aJToolBar.add(FGUI.makeToolBarJButton("SpeichernEinstellungen", SpeichernAlleIcon,"Einstellungen und Historien speichern", _speichernAlleAL));
        aJToolBar.addSeparator();
        aJToolBar.add(FGUI.makeToolBarJButton("Ende", EndeIcon,"Beenden", _endeAL));
        aJToolBar.add(FGUI.makeToolBarJButton(EndeAllIcon,"Beenden alle Java-Applikationen von M.Muster", _endeAllAL));
        aJToolBar.addSeparator();
        aJToolBar.add(FGUI.makeToolBarJButton("Help", HilfeIcon,"Hilfe anzeigen", _hilfeAL));
        // The toolbar is placed in the menu bar, to the right of the menus.
        menueLeiste.add(aJToolBar);

        //-----------------------------------------------------------------------------------------------------------------------------
        // Hauptpanel
        //-----------------------------------------------------------------------------------------------------------------------------
        setJMenuBar(menueLeiste);
        _ContentPane = getContentPane();
        _ContentPane.setLayout(new BorderLayout());

        JPanel allJPanel = new JPanel();
        FlowLayout allJPanelLayoutManager = (FlowLayout) allJPanel.getLayout();
        // Halves the FlowLayout gap with integer division, for example the default 5 becomes 2.
        allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap() / 2);
        boolean CheckBoxAlsToggleButton = true;
        boolean PanelsMitBorder = true;
        JPanel n1JPanel = FGUI.makeJPanel(PanelsMitBorder);


        n1JPanel.add(FGUI.makeJButton("DBName","DBName",dBNameAL));
        // Unlike the table boxes, the DBName box gets two further flags and is not set to
        // read-only. The table boxes below are not editable, so their values come only from the
        // lists that DBNameComboBoxAL fills.
        DBNameComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".DBName", "", dBNameComboBoxAL, true, CheckBoxAlsToggleButton);
        // With no history entry, a non-empty default becomes the first item; the three table boxes
        // below do the same.
        if (DBNameComboBox.getItemCount() == 0 && ablage.getDefault("DBName","String").length() > 0) DBNameComboBox.addItem(ablage.getDefault("DBName","String"));
        n1JPanel.add(DBNameComboBox);
        n1JPanel.add(FGUI.makeJButton("Reset", dBNameComboBoxResetHistorieAL));
        allJPanel.add(n1JPanel);

        JPanel n2JPanel = FGUI.makeJPanel(PanelsMitBorder);
        n2JPanel.add(new JLabel("Name der Tabelle mit Ablagen"));
        AblageTabelleComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".AblageTabelle", "", ablageTabelleComboBoxAL);
        AblageTabelleComboBox.setEditable(false);
        if (AblageTabelleComboBox.getItemCount() == 0 && ablage.getDefault("AblageTabelle","String").length() > 0) AblageTabelleComboBox.addStringItem(ablage.getDefault("AblageTabelle","String"), false);
        n2JPanel.add(AblageTabelleComboBox);
        allJPanel.add(n2JPanel);

        JPanel n3JPanel = FGUI.makeJPanel(PanelsMitBorder);
        n3JPanel.add(new JLabel("Name der Tabelle mit Schlagworten"));
        SchlagwortTabelleComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".SchlagwortTabelle", "", schlagwortTabelleComboBoxAL);
        SchlagwortTabelleComboBox.setEditable(false);
        if (SchlagwortTabelleComboBox.getItemCount() == 0 && ablage.getDefault("SchlagwortTabelle","String").length() > 0) SchlagwortTabelleComboBox.addStringItem(ablage.getDefault("SchlagwortTabelle","String"), false);
        n3JPanel.add(SchlagwortTabelleComboBox);
        allJPanel.add(n3JPanel);

        JPanel n4JPanel = FGUI.makeJPanel(PanelsMitBorder);
        n4JPanel.add(new JLabel("Name der Tabelle unbedeutenden Schlagworten"));
        SchlagwortAusnahmenTabelleComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".SchlagwortAusnahmenTabelle", "", schlagwortAusnahmenTabelleComboBoxAL);
        SchlagwortAusnahmenTabelleComboBox.setEditable(false);
        if (SchlagwortAusnahmenTabelleComboBox.getItemCount() == 0 && ablage.getDefault("SchlagwortAusnahmenTabelle","String").length() > 0) SchlagwortAusnahmenTabelleComboBox.addStringItem(ablage.getDefault("SchlagwortAusnahmenTabelle","String"), false);
        n4JPanel.add(SchlagwortAusnahmenTabelleComboBox);
        allJPanel.add(n4JPanel);

        JPanel n5JPanel = FGUI.makeJPanel(PanelsMitBorder);
        Schlagworte_loeschenCheckBox = FGUI.makeJCheckBox("Schlagworte_loeschen", "Schlagworte loeschen ", CheckBoxAlsToggleButton, schlagworte_loeschenAL);
        Schlagworte_loeschenCheckBox.setSelected(ablage.isSchlagworte_loeschen());
        n5JPanel.add(Schlagworte_loeschenCheckBox);
        allJPanel.add(n5JPanel);

        JPanel n95JPanel = FGUI.makeJPanel(PanelsMitBorder);
        _ZeilenTextAreaLabel = new JLabel();
        // Rows slider from 1 to 100, starting at FGUI.getAnzahlZeilenTextArea(); its label shows
        // the value.
        _ZeilenTextAreaSlider = FGUI.makeJSlider("_ZeilenTextArea", 1,100, FGUI.getAnzahlZeilenTextArea(), "Zeilen TextArea", _zeilenTextAreaSliderCL, _ZeilenTextAreaLabel, n95JPanel, PanelsMitBorder);
        allJPanel.add(n95JPanel);

        JPanel n96JPanel = FGUI.makeJPanel(PanelsMitBorder);
        _SpaltenTextAreaLabel = new JLabel();
        _SpaltenTextAreaSlider = FGUI.makeJSlider("_SpaltenTextArea", 10,360, FGUI.getAnzahlSpaltenTextArea(), "Spalten TextArea", _spaltenTextAreaSliderCL, _SpaltenTextAreaLabel, n96JPanel, PanelsMitBorder);
        allJPanel.add(n96JPanel);

        JPanel n97JPanel = FGUI.makeJPanel(PanelsMitBorder);
        _MsgLevelLabel = new JLabel();
        // Message level slider from 0 to 30, starting at 0 until the restore below.
        _MsgLevelSlider = FGUI.makeJSlider("_MessageLevel", 0, 30, 0, "Message Level", _msgLevelSliderCL, _MsgLevelLabel, n97JPanel, PanelsMitBorder);
        allJPanel.add(n97JPanel);

        _JTextAreaLabel1 = FGUI.makeJLabel("Zeilen: 0",PanelsMitBorder);
        allJPanel.add(_JTextAreaLabel1);
        _JTextArea = new FJTextArea(FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea());
        // From here on FProt writes into this area, including lines logged by the worker thread.
        FProt.instance().setTextArea(_JTextArea);
        _JTextArea.setEditable(false);
        _JTextArea.addCaretListener(_textAreaCL);
        JScrollPane scrJTextArea = new JScrollPane(_JTextArea);
        scrJTextArea.setWheelScrollingEnabled(true);
        allJPanel.add(scrJTextArea);
        _ContentPane.add(allJPanel);

        // The lower panel is built here but not added. changeButtons puts it at SOUTH only while
        // Zeige Buttons is selected.
        JPanel sJPanel = new JPanel();
        sJPanel.add(FGUI.makeJButton("Check", "Check Parameter", _checkAL));
        sJPanel.add(FGUI.makeJButton("Run", "Ausfuehren", _runAL));
        sJPanel.add(FGUI.makeJButton("Copy", "Kopieren", _copyAL));
        sJPanel.add(FGUI.makeJButton("ClearOutput", "Clear Output", _clearOutputAL));
        _ResetOutputCheckBox = FGUI.makeJCheckBox("_ResetOutputCheckBox", "Reset Output", CheckBoxAlsToggleButton, _resetOutputAL);
        sJPanel.add(_ResetOutputCheckBox);
        _ZeigeParameterCheckBox = FGUI.makeJCheckBox("_ZeigeParameterCheckBox", "Zeige Parameter", CheckBoxAlsToggleButton, _zeigeParameterAL);
        sJPanel.add(_ZeigeParameterCheckBox);
        _JTextAreaLabel2 = FGUI.makeJLabel("Zeilen: 0",PanelsMitBorder);
        sJPanel.add(_JTextAreaLabel2);
        _SJPanel = sJPanel;

        //-----------------------------------------------------------------------------------------------------------------------------
        // Sonstige Anpassungen
        //-----------------------------------------------------------------------------------------------------------------------------
        _CheckBoxenUndSlider = new JComponent[15];
        _CheckBoxenUndSlider[ 0] = _ZeigeDurchlaufzaehlerCheckBoxMenuItem;
        _CheckBoxenUndSlider[ 1] = _ResetFocusCheckBoxMenuItem;
        _CheckBoxenUndSlider[ 2] = _TextareaZeilenUmbrechenCheckBoxMenuItem;
        _CheckBoxenUndSlider[ 3] = _MsgLevelMitAnzeigenCheckBoxMenuItem;
        _CheckBoxenUndSlider[ 4] = _FProtMitUhrzeitCheckBoxMenuItem;
        _CheckBoxenUndSlider[ 5] = _ZeigeButtonsCheckBoxMenuItem;
        _CheckBoxenUndSlider[ 6] = _ZeilenTextAreaSlider;
        _CheckBoxenUndSlider[ 7] = _SpaltenTextAreaSlider;
        _CheckBoxenUndSlider[ 8] = _MsgLevelSlider;
        _CheckBoxenUndSlider[ 9] = _ResetOutputCheckBox;
        _CheckBoxenUndSlider[10] = _ResetOutputCheckBoxMenuItem;
        _CheckBoxenUndSlider[11] = _ZeigeParameterCheckBox;
        _CheckBoxenUndSlider[12] = _ZeigeParameterCheckBoxMenuItem;
        _CheckBoxenUndSlider[13] = Schlagworte_loeschenCheckBox;
        _CheckBoxenUndSlider[14] = Schlagworte_loeschenCheckBoxMenuItem;
        // The restore replaces the setSelected(false) defaults and the slider start values for all
        // 15 controls.
        FGUI.instance().restoreCheckBoxenUndSlider(Futi.getClassName(this),_CheckBoxenUndSlider);
        // Rows and columns are applied again because the restore may have moved the sliders.
        _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
        _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
        // Zero rows are moved, so this call only places or removes the lower panel according to
        // the restored Zeige Buttons state.
        changeButtons(0);
        // The fields and FProt are set directly from the restored items instead of going through
        // their listeners.
        set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
        set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
        set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
        _JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
        FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
        FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
        // Reads the LookAndFeel value that saveHistorieUndEinstellungen writes. When it is empty,
        // the preferred look set at the start stays.
        String lnfNameMitFont = Futi.instance().restoreField1Wert(Futi.getClassName(this), "LookAndFeel");
        if (lnfNameMitFont.length() > 0) {
            _FLookAndFeel.checkAndSetLookAndFeel(lnfNameMitFont,getContentPane());
        }
        return;
    }


    /* =============== Ende Konstruktor ==============================================================*/
    public void callHilfe() {
        // Joins, in this order, the Ablage help text, the empty lines from {""} joined with
        // itself, the parameter description and the resource GUIStandardfunktionen, and shows the
        // result in an info dialog.
        String[] HilfeText = {""};
        HilfeText = FString.verbindenStringArray(HilfeText, HilfeText);
        HilfeText = FString.verbindenStringArray(ablage.getHilfeText(), HilfeText);
        HilfeText = FString.verbindenStringArray(HilfeText, ablage.getParameterBeschreibung());
        HilfeText = FString.verbindenStringArray(HilfeText, Futi.readResource("GUIStandardfunktionen"));
        FGUI.displayInfoText(HilfeText, "Hilfe", getContentPane(), FGUI.makeImageIcon("Logo.jpg") );
    }

    /**
     * While the lower panel is shown, the rows slider is lowered by anzahlZeilen; while it is
     * hidden, the slider is raised by the same amount. The slider value, kept within 1 to 100 by
     * JSlider, is then copied to the text area. For example, 30 rows become 28 when Zeige Buttons
     * is turned on with 2, and 30 again when it is turned off. Label 1 is hidden while the lower
     * panel with label 2 is visible.
     */
    void changeButtons(int anzahlZeilen) {
        if (_ZeigeButtonsCheckBoxMenuItem.isSelected()) {
            _ContentPane.add(_SJPanel, BorderLayout.SOUTH);
            _ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() - anzahlZeilen);
            _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
            _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
            _JTextAreaLabel1.setVisible(false);
        } else {
            _ContentPane.remove(_SJPanel);
            _ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() + anzahlZeilen);
            _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
            _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
            _JTextAreaLabel1.setVisible(true);
        }
    }

    /**
     * The toolbar and menu Run entries always get the opposite state of the two Cancel entries.
     */
    void changeRunButtons(boolean enable) {
        _RunButton.setEnabled(enable);
        _RunMenuItem.setEnabled(enable);
        _CancelButton.setEnabled(!enable);
        _CancelMenuItem.setEnabled(!enable);
    }

    /**
     * Follows only the toggle button; its menu item mirrors it through _ResetOutputAL.
     */
    void checkClearOutput() {
        if (_ResetOutputCheckBox.isSelected()) clearOutput();
    }

    void clearOutput() { _JTextArea.setText(""); }

    /**
     * When the flag is set and a caller name is given, disposes every frame with that title. run()
     * calls this after opening its new window.
     */
    void closeCaller() {
        if (is_CloseCaller() && get_CallerName() != null && get_CallerName().length() > 0) {
            for (int i = 0; i < Frame.getFrames().length; i++) {
                if (Frame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0) {
                    Frame.getFrames()[i].dispose();
                }
            }
        }
    }

    /**
     * Parameters move from the GUI into the Ablage on the event thread before the worker starts.
     * The Zeige Parameter state is read here into a final local for use in doInBackground.
     */
    void execRunMitSwingWorker() {

        checkClearOutput();
        setWerte();
        final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
        SwingWorker<String, String> worker = new SwingWorker<String, String>() {
            // Written in doInBackground and read in done() on the event thread after the
            // background part has ended.
            boolean werteInsGUI = false;
            @Override
            protected String doInBackground() throws Exception {
                FProt fProt = FProt.instance();
                // Reset at each start, so a cancel from an earlier run does not suppress this
                // run's end line.
                set_SwingWorker_Abbruch(false);
                // Recorded so the cancel listener can tell this worker thread apart from all
                // others.
                _SwingWorker_Thread = Thread.currentThread();
                increment_Anzahl_Runs();
                // The start line carries the run number and, unless FProt already adds times, the
                // current time.
                fProt.prot("=========== Start " + get_Anzahl_Runs() + ". Verarbeitung"
                          + (fProt.isMitUhrzeit() ? "" : " : " + Futi.getZeit())
                          + " ===========");
                if (is_ZeigeDurchlaufzaehler()) {
                    // Prefixes every following line with V and the run number, for example V3 in
                    // the third run; prot_SwingWorker_Ende clears it again.
                    fProt.setUserPrefix("V" + get_Anzahl_Runs());
                }
                _SwingWorker_Start = new Date().getTime();

                try {
                    if (zeigeParameter) ablage.zeigenParameter();
                    ablage.run();
                    if (ablage.isSetzenWerteInGUInachRun()) {
                        werteInsGUI = true;
                    }
                } catch (Exception ex) {
                    fProt.prot(ex.toString());
                    StackTraceElement[] ste = ex.getStackTrace();
                    for (StackTraceElement element : ste) {
                        fProt.prot(element.toString());
                    }
                } finally {
                    // The reference is cleared in every case, so a later Cancel finds no thread to
                    // stop.
                    _SwingWorker_Thread = null;
                }
                return "";
            }

            @Override
            protected void done() {
                if (werteInsGUI) {
                    getWerte();
                }
                if (!is_SwingWorker_Abbruch()) {
                    prot_SwingWorker_Ende("Ende");
                }
                changeRunButtons(true);
            }
        };
        worker.execute();
    }

    int get_Anzahl_Runs() { return _Anzahl_Runs; }

    public String get_CallerName() { return _CallerName; }

    /**
     * Counterpart of setWerte. Non-empty Ablage values are added to their combo boxes with true,
     * and both Schlagworte_loeschen controls are set so they stay in step.
     */
    void getWerte() {
        if (ablage.getDBName().length() != 0) DBNameComboBox.addStringItem(ablage.getDBName(),true);
        if (ablage.getAblageTabelle().length() != 0) AblageTabelleComboBox.addStringItem(ablage.getAblageTabelle(),true);
        if (ablage.getSchlagwortTabelle().length() != 0) SchlagwortTabelleComboBox.addStringItem(ablage.getSchlagwortTabelle(),true);
        if (ablage.getSchlagwortAusnahmenTabelle().length() != 0) SchlagwortAusnahmenTabelleComboBox.addStringItem(ablage.getSchlagwortAusnahmenTabelle(),true);
        Schlagworte_loeschenCheckBox.setSelected(ablage.isSchlagworte_loeschen());
        Schlagworte_loeschenCheckBoxMenuItem.setSelected(ablage.isSchlagworte_loeschen());
   }

    void increment_Anzahl_Runs() { _Anzahl_Runs += 1; }

    public boolean is_CloseCaller() { return _CloseCaller; }

    boolean is_ResetFocus() { return _ResetFocus; }

    public boolean is_SwingWorker_Abbruch() {
        return _SwingWorker_Abbruch;
    }

    boolean is_TextareaZeilenUmbrechen() { return _TextareaZeilenUmbrechen; }

    boolean is_ZeigeDurchlaufzaehler() { return _ZeigeDurchlaufzaehler; }


    void loadParameterOhneGUI() {
     }

    /**
     * Formats the elapsed time in seconds with exactly two decimals in the default locale, so 1234
     * ms appear as 1.23 or 1,23. The V<n> prefix is cleared first, so the end line carries none.
     */
    void prot_SwingWorker_Ende( String text) {
        FProt fProt = FProt.instance();
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(2);
        if (is_ZeigeDurchlaufzaehler()) fProt.setUserPrefix("");
        fProt.prot("=========== " + text + " (" + get_Anzahl_Runs() + ") : " +
                    (fProt.isMitUhrzeit() ? "" : Futi.getZeit() + ", ") +
                    nf.format((double)(new Date().getTime() - _SwingWorker_Start)/1000) + " Sek. ===========");
    }

    /**
     * Moves the focus to the root pane only when the Reset Focus option is on. Almost every
     * listener calls it as its last step.
     */
    void resetFocus() {
        if (is_ResetFocus()) getRootPane().requestFocus();
    }

    /**
     * Opens a further Ablage window as main does, but always with a window icon. Afterwards
     * closeCaller disposes the frame named by _CallerName, if set_CloseCaller(true) was used.
     */
    public void run() {
        JFrame jFrame = new AblageG();
        jFrame.setTitle("Ablage");
        jFrame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
        jFrame.setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
        FGUI.setOrtGroesse(jFrame,Futi.getClassName(jFrame));
        jFrame.setVisible(true);
        closeCaller();
    }

    /**
     * Writes the four combo histories, the bounds as x:y:width:height (for example
     * 100:50:800:600), the look-and-feel name and the states of _CheckBoxenUndSlider, each under
     * the class name key that the constructor and setOrtGroesse read.
     */
    void saveHistorieUndEinstellungen() {
        DBNameComboBox.writeHistory();
        AblageTabelleComboBox.writeHistory();
        SchlagwortTabelleComboBox.writeHistory();
        SchlagwortAusnahmenTabelleComboBox.writeHistory();
        Futi.instance().saveField(Futi.getClassName(this),"OrtGroesse",getX() + ":" + getY() + ":" + getWidth() + ":" + getHeight());
        Futi.instance().saveField(Futi.getClassName(this),"LookAndFeel",_FLookAndFeel.getLnFName());
        FGUI.instance().saveCheckBoxenUndSlider(Futi.getClassName(this),_CheckBoxenUndSlider);
    }

    void set_CallerName(String callerName) { _CallerName = callerName; }

    void set_CloseCaller(boolean closeCaller) { _CloseCaller = closeCaller; }

    void set_ResetFocus(boolean resetFocus) {  _ResetFocus = resetFocus; }

    public void set_SwingWorker_Abbruch(boolean _SwingWorker_Abbruch) {
        this._SwingWorker_Abbruch = _SwingWorker_Abbruch;
    }

    void set_TextareaZeilenUmbrechen(boolean textareaZeilenUmbrechen) { this._TextareaZeilenUmbrechen = textareaZeilenUmbrechen; }

    void set_ZeigeDurchlaufzaehler( boolean zeigeDurchlaufzaehler) { _ZeigeDurchlaufzaehler = zeigeDurchlaufzaehler; }

    /**
     * A combo box without a current item leads to the Ablage setter without an argument.
     * Schlagworte_loeschen is taken from the toggle button, which Schlagworte_loeschenAL keeps in
     * step with its menu item.
     */
    void setWerte() {
        if (DBNameComboBox.getCurrentItem() == null) ablage.setDBName(); else ablage.setDBName(DBNameComboBox.getCurrentItem());
        if (AblageTabelleComboBox.getCurrentItem() == null) ablage.setAblageTabelle(); else ablage.setAblageTabelle(AblageTabelleComboBox.getCurrentItem());
        if (SchlagwortTabelleComboBox.getCurrentItem() == null) ablage.setSchlagwortTabelle(); else ablage.setSchlagwortTabelle(SchlagwortTabelleComboBox.getCurrentItem());
        if (SchlagwortAusnahmenTabelleComboBox.getCurrentItem() == null) ablage.setSchlagwortAusnahmenTabelle(); else ablage.setSchlagwortAusnahmenTabelle(SchlagwortAusnahmenTabelleComboBox.getCurrentItem());
        ablage.setSchlagworte_loeschen(Schlagworte_loeschenCheckBox.isSelected());
    }
}

/*
 * Provides a Swing window for editing and running an FCommand: combo boxes for command, parameter
 * and process, a broadcast toggle, and sliders for the minimum hours, days, weeks and months.
 * Check, Run and Command Line first copy the controls into the shared fCommand model through
 * setWerte; getWerte copies model values back after a run when the model asks for it. Run starts
 * fCommand.run() on a SwingWorker, and FProt writes its log into the window's text area. Cancel
 * stops that worker thread, and a few shared flags plus the thread reference tie Run, Cancel and
 * done() together. Histories, window geometry, look-and-feel and the options array are saved on
 * save or exit and restored in the constructor.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.FCommand;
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
import java.text.NumberFormat;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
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
import javax.swing.WindowConstants;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The listeners are inner classes, so they read and write this frame's fields directly. Most of
 * them end with resetFocus, so the focus option applies after almost every event.
 */
public class FCommandG extends JFrame {

    /**
     * Handles the Cancel toolbar button and menu item. It searches the thread groups for the pool
     * thread that currently runs this window's worker and stops it if it is runnable, then logs
     * the result and switches the buttons.
     */
    class _CancelAL implements ActionListener {
        @SuppressWarnings("deprecation")
        public void actionPerformed(ActionEvent e) {
            // The request is logged every time, even when no worker thread is found afterwards.
            FProt.instance().prot("Abbruch durch den Benutzer veranlasst");
            // Action events arrive on the event dispatch thread, so the search starts at that
            // thread's group and climbs one parent per pass until it reaches a group without a
            // parent.
            ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
            ThreadGroup parent;
            // On each pass the parent group's threads are listed. ThreadGroup.enumerate also
            // descends into subgroups, so the worker is found wherever it sits below that group.
            while ((parent = threadGroup.getParent()) != null) {
                if (threadGroup != null) {
                    threadGroup = parent;
                    if (threadGroup != null) {
                        // activeCount is only an estimate, and enumerate leaves unused slots null,
                        // which is why each entry is checked for null before use.
                        Thread[] threadList = new Thread[threadGroup.activeCount()];
                        threadGroup.enumerate(threadList);
                        for (Thread thread : threadList) {
                            // Only the pool thread running this window's worker is targeted.
                            // Other application threads are left alone.
                            if (thread != null && thread == _SwingWorker_Thread && thread.getName().startsWith("SwingWorker-pool")) {
                                // Only a thread in state RUNNABLE is stopped. A worker that is
                                // blocked or waiting at this moment keeps running, the abort flag
                                // stays false, and the buttons stay as they are.
                                if (thread.getState().toString().compareToIgnoreCase("RUNNABLE") == 0) {
                                    try {
                                        thread.stop();
                                        set_SwingWorker_Abbruch(true);
                                    } catch (Exception ex) {
                                        FProt.instance().prot("Abbruch nicht moeglich: " + ex);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Writes the closing log line with the word "Abbruch" and the elapsed time. Because
            // the flag is now true, done() will not add its own "Ende" line for this run.
            if (is_SwingWorker_Abbruch()) {
                prot_SwingWorker_Ende("Abbruch");
            }
            // Run is re-enabled and Cancel disabled only when a worker thread was stopped.
            // Otherwise done() re-enables Run once the running worker has finished.
            changeRunButtons(is_SwingWorker_Abbruch());
            // Runs after the button switch, like the other handlers.
            resetFocus();
        }
    }

    /**
     * Handles Check: copies the current control values into fCommand and logs each resulting model
     * value. The log shows what a run would use, including whatever the no-argument setters leave
     * when a combo box has no current item.
     */
    class _CheckAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // Clears the text area first when Reset Output is on, so only this check's lines
            // remain.
            checkClearOutput();
            setWerte();
            FProt fProt = FProt.instance();
            fProt.prot("Befehl: " + fCommand.getBefehl());
            fProt.prot("Parameter: " + fCommand.getParameter());
            fProt.prot("Vorgang: " + fCommand.getVorgang());
            fProt.prot("BroadcastMessage: " + fCommand.isBroadcastMessage());
            fProt.prot("MinStunden: " + fCommand.getMinStunden());
            fProt.prot("MinTage: " + fCommand.getMinTage());
            fProt.prot("MinWochen: " + fCommand.getMinWochen());
            fProt.prot("MinMonate: " + fCommand.getMinMonate());
            resetFocus();
        }
    }

    class _ClearOutputAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            clearOutput();
            resetFocus();
        }
    }

    /**
     * Builds a command line that starts FCommand directly with the current settings, logs it, and
     * copies it to the clipboard.
     */
    class _CommandLineAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            checkClearOutput();
            setWerte();
            // The base command is "java", the class path of the running jar, and the FCommand
            // class name. For one hard-coded combination of user name and operating system the
            // class-path part is left out.
            String Zeile = "java " + (FSystemProperties.holenSystemProperty("user.name").compareTo("kbeispiel") == 0 && FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP") == 0 ? "" : "-cp " + Futi.getJarPfadundDateiname() + " ") + "de.dorrira.jfi.FCommand";
            // This user setting supplies the separator written before each one-letter option code.
            String trennzeichenCommandlineParameter = Futi.getBenutzerWert("Trennzeichen CommandlineParameter");
            String wertInHochkomma = "";

            // An option is appended only when its text differs, ignoring case, from FCommand's
            // default for that field, so default values never appear on the line. Quotes wrap the
            // whole option when the value has a space after its first character. With separator
            // "-", Befehl "ls -la" gives ` "-Bls -la"`, while "ls" gives ` -Bls`.
            if ((fCommand.getBefehl() + "").compareToIgnoreCase(fCommand.getDefault("Befehl", "String")) != 0) {
                wertInHochkomma = (fCommand.getBefehl() + "").indexOf(" ") > 0 ? "\"" : "";
                Zeile = Zeile + " " + wertInHochkomma + trennzeichenCommandlineParameter + "B" + fCommand.getBefehl() + wertInHochkomma;
            }

            // Same rule for the parameter, with option letter "P".
            if ((fCommand.getParameter() + "").compareToIgnoreCase(fCommand.getDefault("Parameter", "String")) != 0) {
                wertInHochkomma = (fCommand.getParameter() + "").indexOf(" ") > 0 ? "\"" : "";
                Zeile = Zeile + " " + wertInHochkomma + trennzeichenCommandlineParameter + "P" + fCommand.getParameter() + wertInHochkomma;
            }

            // Same rule for the process value, with option letter "V".
            if ((fCommand.getVorgang() + "").compareToIgnoreCase(fCommand.getDefault("Vorgang", "String")) != 0) {
                wertInHochkomma = (fCommand.getVorgang() + "").indexOf(" ") > 0 ? "\"" : "";
                Zeile = Zeile + " " + wertInHochkomma + trennzeichenCommandlineParameter + "V" + fCommand.getVorgang() + wertInHochkomma;
            }

            // The broadcast option is a bare "C" with no value. It is added whenever the flag is
            // true and is not compared with any default.
            if (fCommand.isBroadcastMessage()) {
                Zeile = Zeile + " " + trennzeichenCommandlineParameter + "C";
            }

            // Int fields are compared as decimal text with the "int" default. An int's text never
            // contains a space, so these options are never quoted; MinStunden 5 against a default
            // of "0" appends ` -S5` when the separator is "-".
            if ((fCommand.getMinStunden() + "").compareToIgnoreCase(fCommand.getDefault("MinStunden", "int")) != 0) {
                wertInHochkomma = (fCommand.getMinStunden() + "").indexOf(" ") > 0 ? "\"" : "";
                Zeile = Zeile + " " + wertInHochkomma + trennzeichenCommandlineParameter + "S" + fCommand.getMinStunden() + wertInHochkomma;
            }

            // Days use letter "T", in the same way as the hours.
            if ((fCommand.getMinTage() + "").compareToIgnoreCase(fCommand.getDefault("MinTage", "int")) != 0) {
                wertInHochkomma = (fCommand.getMinTage() + "").indexOf(" ") > 0 ? "\"" : "";
                Zeile = Zeile + " " + wertInHochkomma + trennzeichenCommandlineParameter + "T" + fCommand.getMinTage() + wertInHochkomma;
            }

            // Weeks use letter "W".
            if ((fCommand.getMinWochen() + "").compareToIgnoreCase(fCommand.getDefault("MinWochen", "int")) != 0) {
                wertInHochkomma = (fCommand.getMinWochen() + "").indexOf(" ") > 0 ? "\"" : "";
                Zeile = Zeile + " " + wertInHochkomma + trennzeichenCommandlineParameter + "W" + fCommand.getMinWochen() + wertInHochkomma;
            }

            // Months use letter "O".
            if ((fCommand.getMinMonate() + "").compareToIgnoreCase(fCommand.getDefault("MinMonate", "int")) != 0) {
                wertInHochkomma = (fCommand.getMinMonate() + "").indexOf(" ") > 0 ? "\"" : "";
                Zeile = Zeile + " " + wertInHochkomma + trennzeichenCommandlineParameter + "O" + fCommand.getMinMonate() + wertInHochkomma;
            }

            // The finished line is both logged and placed on the clipboard, so the user can paste
            // it into a shell.
            FProt.instance().prot(Zeile);
            Futi.instance().copyToClipboard(Zeile);
            resetFocus();
        }
    }

    /**
     * Copies the entire output text, not only a selection.
     */
    class _CopyAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            Futi.instance().copyToClipboard(_JTextArea.getText());
            resetFocus();
        }
    }

    /**
     * Saves everything first, then disposes every open frame titled "FCommand", which means every
     * window of this kind and not only this one. The JVM exits only if Frame.getFrames() then
     * returns an empty array.
     */
    class _EndeAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            saveHistorieUndEinstellungen();
            // Frame.getFrames() is called again on each pass, so the loop always works on a fresh
            // array.
            for (int i = 0; i < Frame.getFrames().length; i++) {
                if (Frame.getFrames()[i].getTitle().compareTo("FCommand") == 0)
                    Frame.getFrames()[i].dispose();
            }
            if (Frame.getFrames().length == 0)
                System.exit(0);
        }
    }

    /**
     * Saves this window's histories and settings, then ends the whole JVM, which also closes any
     * other windows in the same process.
     */
    class _EndeAllAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            saveHistorieUndEinstellungen();
            System.exit(0);
        }
    }

    /**
     * Copies the menu item's state into FProt, which decides whether log lines carry the time. The
     * run start and end lines add their own time only when this option is off.
     */
    class _FProtMitUhrzeitAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
            resetFocus();
        }
    }

    /**
     * Help handler; the text comes from callHilfe.
     */
    class _HilfeAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            callHilfe();
            resetFocus();
        }
    }

    /**
     * Handles the entries of the look-and-feel menu that FLookAndFeel.setMenue builds.
     */
    class _LookAndFeelAL implements ActionListener {

        public void actionPerformed(ActionEvent e) {

            // The selected entry's action command is passed on as the look-and-feel name and
            // applied to the content pane.
            _FLookAndFeel.checkAndSetLookAndFeel(e.getActionCommand(), getContentPane());

            int BreiteTextArea_alt = _JTextArea.getWidth();
            /* Spalten nur anpassen, wenn die TextArea eine Breite > 0 hat */
            int BreiteTextArea_neu = _JTextArea.getWidth();
            if (BreiteTextArea_neu > 0) {
                _JTextArea.setColumns(Math.round(_JTextArea.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
                if (_JTextArea1 != null)
                    _JTextArea1.setColumns(Math.round(_JTextArea1.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
                if (_JTextArea2 != null)
                    _JTextArea2.setColumns(Math.round(_JTextArea2.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));

            }

            resetFocus();
        }
    }

    /**
     * Controls whether FProt prints the message level with each message.
     */
    class _MsgLevelMitAnzeigenAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
            resetFocus();
        }
    }

    /**
     * Message level slider, range 0 to 30. A value of 7 sets FProt's level to 7 and shows " [7]"
     * in the label.
     */
    class _MsgLevelSliderCL implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
            _MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue() + "]");
            resetFocus();
        }
    }

    /**
     * Stores the focus option and then calls resetFocus at once, so switching the option on takes
     * effect with this very event.
     */
    class _ResetFocusAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
            resetFocus();
        }
    }

    /**
     * Keeps the Reset Output toolbar toggle and its menu item in the same state.
     */
    class _ResetOutputAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // The source is identified by name. Swing's Component.toString puts the class name,
            // then "[", then the component name followed by a comma, so the text between the first
            // "[" and the first "," is the name given at creation.
            String toString = e.getSource().toString();
            String Name = "";
            try {
                // When either character is missing, substring throws, the catch leaves Name empty,
                // and neither control is updated.
                Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
            } catch (Exception ex) {
            }
            // These names must match the ones used when the controls were created,
            // "_ResetOutputCheckBoxMenuItem" and "_ResetOutputCheckBox".
            if (Name.compareTo("_ResetOutputCheckBoxMenuItem") == 0) {
                _ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());
            }
            if (Name.compareTo("_ResetOutputCheckBox") == 0) {
                _ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());
            }
            resetFocus();
        }
    }

    /**
     * Handles every Run trigger: the toolbar button, the menu item and the button in the south
     * panel.
     */
    class _RunAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // The south-panel Run button is not switched by changeRunButtons. This check on the
            // toolbar button is what stops a second worker from starting while one is still
            // running.
            if (!_RunButton.isEnabled())
                return;
            // Disables Run and enables Cancel before the worker starts; done() or Cancel switches
            // them back.
            changeRunButtons(false);
            execRunMitSwingWorker();
            resetFocus();
        }
    }

    /**
     * Column slider, range 10 to 360; its value becomes the column count of the output area.
     */
    class _SpaltenTextAreaSliderCL implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            _SpaltenTextAreaLabel.setText(" [" + _SpaltenTextAreaSlider.getValue() + "]");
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

    /**
     * Recounts lines on every caret move in the output area and writes the same text to both
     * line-count labels.
     */
    class _TextAreaCL implements CaretListener {
        public void caretUpdate(CaretEvent e) {
            // The text is "Zeilen:", then the count of each extra area that exists followed by a
            // comma, then the main area's count. With only the main area holding 12 lines the
            // labels read "Zeilen:12".
            String Text = "Zeilen:";
            if (_JTextArea1 != null) {
                Text = Text + _JTextArea1.getLineCountExact() + ",";
            }
            if (_JTextArea2 != null) {
                Text = Text + _JTextArea2.getLineCountExact() + ",";
            }
            // Both labels get the text, but changeButtons shows only one of them at a time.
            _JTextAreaLabel1.setText(Text + _JTextArea.getLineCountExact());
            _JTextAreaLabel2.setText(Text + _JTextArea.getLineCountExact());
            resetFocus();
        }
    }

    /**
     * Stores the wrap option and applies it to the output area right away.
     */
    class _TextareaZeilenUmbrechenAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
            _JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
            resetFocus();
        }
    }

    /**
     * About dialog. It shows this class's name, FCommand's class name and its Stand value, with
     * the logo as the icon.
     */
    class _UeberAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            JOptionPane.showMessageDialog(getContentPane(), //
                    Futi.getClassName(this) + System.getProperty("line.separator") //
                            + "generiert am: " + "28.02.2022,15.52.35" + System.getProperty("line.separator") //
                            + "grafische Oberflaeche fuer" + System.getProperty("line.separator") //
                            + Futi.getClassName(fCommand) + System.getProperty("line.separator") //
                            + "VersionStand vom: " + fCommand.getStand() + System.getProperty("line.separator") //
                            + "Entwickler: K.Beispiel" + System.getProperty("line.separator"), //
                    "Info", JOptionPane.INFORMATION_MESSAGE, FGUI.makeImageIcon("Logo.jpg"));
            resetFocus();
        }
    }

    /**
     * Toggles the south button panel. Passing 2 makes the output area two rows shorter when the
     * panel appears and two rows taller when it goes, so 30 rows become 28 and then 30 again.
     */
    class _ZeigeButtonsAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            changeButtons(2);
            resetFocus();
        }
    }

    /**
     * Stores the run-number option; the worker reads it at the start of the next run to decide on
     * the "V<n>" prefix.
     */
    class _ZeigeDurchlaufzaehlerAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
            resetFocus();
        }
    }

    /**
     * Keeps the Zeige Parameter toolbar toggle and its menu item in step, finding the source by
     * name as the Reset Output handler does.
     */
    class _ZeigeParameterAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // The worker reads only the toolbar toggle, so the menu item takes effect only through
            // this syncing.
            String toString = e.getSource().toString();
            String Name = "";
            try {
                Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
            } catch (Exception ex) {
            }
            if (Name.compareTo("_ZeigeParameterCheckBoxMenuItem") == 0) {
                _ZeigeParameterCheckBox.setSelected(_ZeigeParameterCheckBoxMenuItem.isSelected());
            }
            if (Name.compareTo("_ZeigeParameterCheckBox") == 0) {
                _ZeigeParameterCheckBoxMenuItem.setSelected(_ZeigeParameterCheckBox.isSelected());
            }
            resetFocus();
        }
    }

    /**
     * Row slider, range 1 to 100; its value becomes the row count of the output area.
     */
    class _ZeilenTextAreaSliderCL implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            _ZeilenTextAreaLabel.setText(" [" + _ZeilenTextAreaSlider.getValue() + "]");
            _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
            resetFocus();
        }
    }

    /**
     * Stores the selected command in fCommand and adds it to the combo box history.
     */
    class BefehlComboBoxAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            fCommand.setBefehl((String) BefehlComboBox.getSelectedItem());
            // Appending "" turns a null value into the text "null" instead of failing.
            BefehlComboBox.addStringItem(fCommand.getBefehl() + "", false);
            resetFocus();
        }
    }

    /**
     * Clears the command history kept by the combo box.
     */
    class BefehlComboBoxResetHistorieAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            BefehlComboBox.resetHistory();
            resetFocus();
        }
    }

    /**
     * Keeps the broadcast toolbar control and its menu item in step, telling them apart by the
     * class-name prefix of toString.
     */
    class BroadcastMessageAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // The "[" in each prefix matters: without it the JCheckBox prefix would also match a
            // JCheckBoxMenuItem.
            if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
                BroadcastMessageCheckBox.setSelected(BroadcastMessageCheckBoxMenuItem.isSelected());
            }
            // Both a JCheckBox and a JToggleButton are accepted as the toolbar control.
            if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
                BroadcastMessageCheckBoxMenuItem.setSelected(BroadcastMessageCheckBox.isSelected());
            }
            resetFocus();
        }
    }

    /**
     * The four interval sliders only update their labels here. Their values reach fCommand only
     * when setWerte runs for Check, Run or Command Line.
     */
    class MinMonateSliderCL implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            MinMonateLabel.setText(" [" + MinMonateSlider.getValue() + "]");
            resetFocus();
        }
    }

    /**
     * Hours slider label; 5 shows as " [5]".
     */
    class MinStundenSliderCL implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            MinStundenLabel.setText(" [" + MinStundenSlider.getValue() + "]");
            resetFocus();
        }
    }

    /**
     * Days slider label, updated like the hours label.
     */
    class MinTageSliderCL implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            MinTageLabel.setText(" [" + MinTageSlider.getValue() + "]");
            resetFocus();
        }
    }

    /**
     * Weeks slider label, updated like the hours label.
     */
    class MinWochenSliderCL implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            MinWochenLabel.setText(" [" + MinWochenSlider.getValue() + "]");
            resetFocus();
        }
    }

    /**
     * Stores the selected parameter in fCommand and adds it to the combo box history.
     */
    class ParameterComboBoxAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            fCommand.setParameter((String) ParameterComboBox.getSelectedItem());
            ParameterComboBox.addStringItem(fCommand.getParameter() + "", false);
            resetFocus();
        }
    }

    /**
     * Clears the parameter history.
     */
    class ParameterComboBoxResetHistorieAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            ParameterComboBox.resetHistory();
            resetFocus();
        }
    }

    /**
     * Stores the selected process value in fCommand and adds it to the combo box history.
     */
    class VorgangComboBoxAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            fCommand.setVorgang((String) VorgangComboBox.getSelectedItem());
            VorgangComboBox.addStringItem(fCommand.getVorgang() + "", false);
            resetFocus();
        }
    }

    /**
     * Clears the process history.
     */
    class VorgangComboBoxResetHistorieAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            VorgangComboBox.resetHistory();
            resetFocus();
        }
    }

    /**
     * Entry point: builds one window, sets its title and icon, restores its placement and shows
     * it.
     */
    public static void main(String args[]) {
        JFrame jFrame = new FCommandG();
        // "FCommand" is also the title that the Ende handler looks for when it disposes windows.
        jFrame.setTitle("FCommand");
        // On Mac OS X the logo becomes the dock icon through the Apple application class; on other
        // systems it becomes the window icon.
        if (FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") == 0) {
            try {
                // Loading the class by name first sends a missing class into the catch below, so
                // the icon simply stays the default.
                Class.forName("com.apple.eawt.Application").newInstance();
                Application.getApplication().setDockIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
            } catch (Exception e) {
                // Fehler ist egal, Icon bleibt auf Standard
            }
        } else {
            jFrame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
        }
        // Closing the window only disposes it. Ending the JVM is left to the Ende and "Ende all"
        // actions.
        jFrame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // Uses the class name as key, which is also the key under which
        // saveHistorieUndEinstellungen stores "OrtGroesse".
        FGUI.setOrtGroesse(jFrame, Futi.getClassName(jFrame));
        jFrame.setVisible(true);
    }

    /**
     * Builds the look-and-feel menu, applies a chosen look-and-feel, and reports the current name
     * for saving.
     */
    final FLookAndFeel      _FLookAndFeel                       = new FLookAndFeel();
    JCheckBoxMenuItem _ZeigeParameterCheckBoxMenuItem             = null;
    JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem                = null;
    JToggleButton     _ZeigeParameterCheckBox                     = null;
    /**
     * Time in epoch milliseconds when the current run started; prot_SwingWorker_Ende measures the
     * elapsed time from it.
     */
    long              _SwingWorker_Start;
    /**
     * Abort flag. Each run resets it at start, Cancel sets it after stopping the worker, and both
     * Cancel and done() read it.
     */
    boolean           _SwingWorker_Abbruch;
    /**
     * Volatile because the worker thread writes it and the event dispatch thread reads it in
     * Cancel. It is null when no run is active.
     */
    volatile Thread   _SwingWorker_Thread;
    JToggleButton     _ResetOutputCheckBox                        = null;
    JSlider           _MsgLevelSlider                             = null;
    JLabel            _MsgLevelLabel                              = null;
    JLabel            _JTextAreaLabel1                            = null;
    JLabel            _JTextAreaLabel2                            = null;
    /**
     * South button panel; changeButtons adds it to or removes it from the content pane.
     */
    JPanel            _SJPanel                                    = null;
    JCheckBoxMenuItem _ZeigeButtonsCheckBoxMenuItem               = null;
    JCheckBoxMenuItem _MsgLevelMitAnzeigenCheckBoxMenuItem        = null;
    JCheckBoxMenuItem _ResetFocusCheckBoxMenuItem                 = null;
    JCheckBoxMenuItem _TextareaZeilenUmbrechenCheckBoxMenuItem    = null;
    JCheckBoxMenuItem _ZeigeDurchlaufzaehlerCheckBoxMenuItem      = null;
    JMenuItem         _RunMenuItem                                   = null;
    JMenuItem         _CancelMenuItem                                = null;
    JButton           _RunButton                                  = null;
    JButton           _CancelButton                                = null;
    JCheckBoxMenuItem _FProtMitUhrzeitCheckBoxMenuItem            = null;
    JSlider           _ZeilenTextAreaSlider                       = null;
    JSlider           _SpaltenTextAreaSlider                      = null;
    JLabel            _ZeilenTextAreaLabel                        = null;
    JLabel            _SpaltenTextAreaLabel                       = null;
    /**
     * Main output area; FProt writes every log line into it.
     */
    FJTextArea        _JTextArea                                  = null;
    FJTextArea        _JTextArea1                                 = null;
    FJTextArea        _JTextArea2                                 = null;
    Container         _ContentPane                                = null;
    /**
     * The 19 options and sliders that are restored in the constructor and saved with the settings.
     * Both calls receive this array, so they share its order.
     */
    JComponent[]      _CheckBoxenUndSlider;
    private boolean _ResetFocus;
    private boolean _TextareaZeilenUmbrechen;
    private boolean _ZeigeDurchlaufzaehler;
    /**
     * When true, run() closes the window whose title equals _CallerName.
     */
    private boolean _CloseCaller;
    private String  _CallerName;
    /**
     * Run counter. It is only ever incremented and appears in the start and end log lines.
     */
    private int     _Anzahl_Runs                                = 0;


    /**
     * These three combo boxes hold histories stored under the class name plus a field suffix.
     */
    FJComboBox BefehlComboBox            = null;
    FJComboBox ParameterComboBox         = null;
    FJComboBox VorgangComboBox           = null;

    JCheckBoxMenuItem BroadcastMessageCheckBoxMenuItem          = null;
    JToggleButton     BroadcastMessageCheckBox                  = null;
    JSlider MinStundenSlider            = null;
    JLabel  MinStundenLabel             = null;
    JSlider MinTageSlider               = null;
    JLabel  MinTageLabel                = null;
    JSlider MinWochenSlider             = null;
    JLabel  MinWochenLabel              = null;
    JSlider MinMonateSlider             = null;
    JLabel  MinMonateLabel              = null;
    /**
     * The model that setWerte fills from the controls, whose run() does the work, and that
     * getWerte reads back.
     */
    FCommand fCommand                   = new FCommand();
            

    private static final long serialVersionUID = 1L;

    /**
     * Builds the whole window. The order matters: look-and-feel first, then menus and toolbar,
     * then panels, then restoring saved state.
     */
    public FCommandG() {

        super();

        FGUI fGUI = FGUI.instance();
        fGUI.hashCode();

        try {
            // Set before any component is created, so every component picks it up. A failure is
            // ignored and the default look-and-feel stays.
            UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
        } catch (Exception e) {
        }

        // Runs before the combo boxes are built, since they load their histories.
        FGUI.instance().checkHistoriePfad();

        loadParameterOhneGUI();

        // The menu bar holds six menus and, further down, the toolbar too.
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

        /*
         * Bereich Existenz Menues <-------- Anfang
         */

        ImageIcon ClearIcon = FGUI.makeImageIcon("Clear.gif");
        ImageIcon CheckIcon = FGUI.makeImageIcon("Check.gif");
        ImageIcon RunIcon = FGUI.makeImageIcon("Run.gif");
        ImageIcon CancelIcon = FGUI.makeImageIcon("Stop2.gif");
        ImageIcon CommandLineIcon = FGUI.makeImageIcon("CommandLine.gif");
        ImageIcon EndeIcon = FGUI.makeImageIcon("Ende.gif");
        ImageIcon EndeAllIcon = FGUI.makeImageIcon("EndeAll.gif");
        ImageIcon CopyIcon = FGUI.makeImageIcon("Copy.gif");
        ImageIcon HilfeIcon = FGUI.makeImageIcon("Hilfe.gif");
        ImageIcon SpeichernAlleIcon = FGUI.makeImageIcon("SaveAll.gif");

        // Each listener is created once and shared by the menu item, toolbar button and
        // south-panel button of the same action, so every entry point behaves the same way.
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

        ActionListener befehlComboBoxAL = new BefehlComboBoxAL();
        ActionListener befehlComboBoxResetHistorieAL = new BefehlComboBoxResetHistorieAL();
        ActionListener parameterComboBoxAL = new ParameterComboBoxAL();
        ActionListener parameterComboBoxResetHistorieAL = new ParameterComboBoxResetHistorieAL();
        ActionListener vorgangComboBoxAL = new VorgangComboBoxAL();
        ActionListener vorgangComboBoxResetHistorieAL = new VorgangComboBoxResetHistorieAL();
        ActionListener broadcastMessageAL = new BroadcastMessageAL();


        ChangeListener minStundenSliderCL = new MinStundenSliderCL();
        ChangeListener minTageSliderCL = new MinTageSliderCL();
        ChangeListener minWochenSliderCL = new MinWochenSliderCL();
        ChangeListener minMonateSliderCL = new MinMonateSliderCL();


        menueDatei.addSeparator();

        // The Datei menu offers "Ende" for windows of this kind and "Ende all" for the whole JVM.
        menueDatei.add(FGUI.makeJMenuItem("Ende", "Beenden", EndeIcon, 'B', _endeAL));
        menueDatei.add(FGUI.makeJMenuItem("Beenden alle Java-Applikationen von K.Beispiel", EndeAllIcon, 'A',
                _endeAllAL));

        menueBearbeiten.add(FGUI.makeJMenuItem("Check", "Check Parameter", CheckIcon, 'C', _checkAL));

        // Run and Cancel menu items are kept in fields so changeRunButtons can switch them
        // together with the toolbar buttons.
        _RunMenuItem = FGUI.makeJMenuItem("_Run", "Ausfuehren", RunIcon, 'A', _runAL);
        menueBearbeiten.add(_RunMenuItem);
        _CancelMenuItem = FGUI.makeJMenuItem("_Cancel", "Abbrechen", CancelIcon, 'X', _cancelAL);
        menueBearbeiten.add(_CancelMenuItem);
        menueBearbeiten.add(FGUI.makeJMenuItem("CommandlineAufruf",
                "Commandline Aufruf in Zwischenablage kopieren", CommandLineIcon, 'L', _commandLineAL));
        menueBearbeiten.add(FGUI.makeJMenuItem("Copy", "Kopieren in Zwischenablage", CopyIcon, 'K', _copyAL));
        menueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput", "Clear Output", ClearIcon, 'R', _clearOutputAL));

        // Fills the Ansicht menu with look-and-feel entries that all use the same listener.
        _FLookAndFeel.setMenue(menueAnsicht, _lookAndFeelAL);

        _TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_TextareaZeilenUmbrechenCheckBoxMenuItem", "Zeilen Umbrechen in Textarea",
                _textareaZeilenUmbrechenAL);
        // These menu options start unchecked here; the restore step later in the constructor may
        // change them.
        _TextareaZeilenUmbrechenCheckBoxMenuItem.setSelected(false);
        menueAnsicht.add(_TextareaZeilenUmbrechenCheckBoxMenuItem);

        _MsgLevelMitAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_MsgLevelMitAnzeigen", "MsgLevel bei Meldungen mit anzeigen",
                _msgLevelMitAnzeigenAL);
        _MsgLevelMitAnzeigenCheckBoxMenuItem.setSelected(false);
        menueAnsicht.add(_MsgLevelMitAnzeigenCheckBoxMenuItem);

        _FProtMitUhrzeitCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_FProtMitUhrzeit", "Uhrzeit bei Meldungen mit anzeigen",
                _fProtMitUhrzeitAL);
        _FProtMitUhrzeitCheckBoxMenuItem.setSelected(false);
        menueAnsicht.add(_FProtMitUhrzeitCheckBoxMenuItem);

        _ZeigeButtonsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeButtons", "Zeige Buttons",
                _zeigeButtonsAL);
        _ZeigeButtonsCheckBoxMenuItem.setSelected(false);
        menueAnsicht.add(_ZeigeButtonsCheckBoxMenuItem);

        _ResetOutputCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetOutputCheckBoxMenuItem", "Reset Output",
                _resetOutputAL);
        _ResetOutputCheckBoxMenuItem.setSelected(false);
        menueAnsicht.add(_ResetOutputCheckBoxMenuItem);

        _ZeigeParameterCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeParameterCheckBoxMenuItem", "Zeige Parameter",
                _zeigeParameterAL);
        _ZeigeParameterCheckBoxMenuItem.setSelected(false);
        menueAnsicht.add(_ZeigeParameterCheckBoxMenuItem);

        BroadcastMessageCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("BroadcastMessage",
                "Anzahl Broadcast Meldungen (bisher nur auf Mac)", broadcastMessageAL);
        // The broadcast menu item starts from the model's value, as the toolbar toggle does.
        BroadcastMessageCheckBoxMenuItem.setSelected(fCommand.isBroadcastMessage());
        menueOptionen.add(BroadcastMessageCheckBoxMenuItem);

        _ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI
                .makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen",
                        _zeigeDurchlaufzaehlerAL);
        _ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false);
        menueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);

        _ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetFocus",
                "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden", _resetFocusAL);
        _ResetFocusCheckBoxMenuItem.setSelected(false);
        menueOptionen.add(_ResetFocusCheckBoxMenuItem);

        menueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen", "Einstellungen und Historien speichern",
                SpeichernAlleIcon, 'S', _speichernAlleAL));

        menueHilfe.add(FGUI.makeJMenuItem("Help", "Hilfe", HilfeIcon, 'H', _hilfeAL));
        menueHilfe.add(FGUI.makeJMenuItem("About", "Ueber " + "FCommand", null, 'U', _ueberAL));

        /*
         * Bereich Existenz Menues -----------------
         */

        JToolBar aJToolBar = new JToolBar();

        // The toolbar cannot be torn off and is added to the menu bar, not to the content pane.
        aJToolBar.setFloatable(false);
        aJToolBar.add(FGUI.makeToolBarJButton("Check", CheckIcon, "Check Parameter", _checkAL));

        _RunButton = FGUI.makeToolBarJButton("Run", RunIcon, "Ausfuehren", _runAL);
        aJToolBar.add(_RunButton);

        _CancelButton = FGUI.makeToolBarJButton("Cancel", CancelIcon, "Abbrechen", _cancelAL);
        // Called only after both buttons and both menu items exist, because changeRunButtons
        // touches all four. It starts with Run enabled and Cancel disabled.
        changeRunButtons(true);
        aJToolBar.add(_CancelButton);

        aJToolBar.add(FGUI.makeToolBarJButton("CommandlineAufruf", CommandLineIcon,
                "Commandline Aufruf in Zwischenablage kopieren", _commandLineAL));

        aJToolBar.addSeparator();

        aJToolBar.add(FGUI.makeToolBarJButton("Copy", CopyIcon, "Kopieren in Zwischenablage", _copyAL));
        aJToolBar.add(FGUI.makeToolBarJButton("ClearOutput", ClearIcon, "Output zuruecksetzen", _clearOutputAL));

        aJToolBar.addSeparator();

        aJToolBar.add(FGUI.makeToolBarJButton("SpeichernEinstellungen", SpeichernAlleIcon,
                "Einstellungen und Historien speichern", _speichernAlleAL));

        aJToolBar.addSeparator();

        aJToolBar.add(FGUI.makeToolBarJButton("Ende", EndeIcon, "Beenden", _endeAL));
        aJToolBar.add(FGUI.makeToolBarJButton(EndeAllIcon, "Beenden alle Java-Applikationen von K.Beispiel", _endeAllAL));
        aJToolBar.addSeparator();
        aJToolBar.add(FGUI.makeToolBarJButton("Help", HilfeIcon, "Hilfe anzeigen", _hilfeAL));

        menueLeiste.add(aJToolBar);

        /*
         * Bereich Existenz JToolBar
         */

        setJMenuBar(menueLeiste);

        // -> Anfang

        _ContentPane = getContentPane();
        // The main panel goes to the center and the optional button panel to the south.
        _ContentPane.setLayout(new BorderLayout());

        JPanel allJPanel = new JPanel();

        FlowLayout allJPanelLayoutManager = (FlowLayout) allJPanel.getLayout();
        // FlowLayout's default gap of 5 pixels becomes 5 / 2 = 2 through integer division.
        allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap() / 2);

        // Both layout choices are fixed to true here: options appear as toggle buttons and panels
        // have borders.
        boolean  CheckBoxAlsToggleButton = true;
        boolean PanelsMitBorder = true;

        JPanel n1JPanel = FGUI.makeJPanel((PanelsMitBorder));
        n1JPanel.add(new JLabel("auszufuehrender Befehl"));
        // The history key is the class name plus ".Befehl"; the same pattern is used for Parameter
        // and Vorgang.
        BefehlComboBox = fGUI.makeFJComboBox( Futi.getClassName(this)+".Befehl",
                "",  befehlComboBoxAL);
        // The default is added only when the history is empty and the default is not empty, so a
        // saved history is never mixed with the default.
        if (BefehlComboBox.getItemCount() == 0 && fCommand.getDefault("Befehl", "String").length() > 0)
            BefehlComboBox.addStringItem(fCommand.getDefault("Befehl", "String"), false);
        n1JPanel.add(BefehlComboBox);
        n1JPanel.add(FGUI.makeJButton("Reset", befehlComboBoxResetHistorieAL));
        allJPanel.add(n1JPanel);

        JPanel n2JPanel = FGUI.makeJPanel((PanelsMitBorder));
        n2JPanel.add(new JLabel("Parameter"));
        ParameterComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".Parameter",
                "",  parameterComboBoxAL);
        if (ParameterComboBox.getItemCount() == 0 && fCommand.getDefault("Parameter", "String").length() > 0 )
            ParameterComboBox.addStringItem(fCommand.getDefault("Parameter", "String"), false);
        n2JPanel.add(ParameterComboBox);
        n2JPanel.add(FGUI.makeJButton("Reset", parameterComboBoxResetHistorieAL));
        allJPanel.add(n2JPanel);

        JPanel n3JPanel = FGUI.makeJPanel((PanelsMitBorder));
        n3JPanel.add(new JLabel("Vorgang"));
        VorgangComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".Vorgang",
                "",  vorgangComboBoxAL);
        if (VorgangComboBox.getItemCount() == 0 && fCommand.getDefault("Vorgang", "String").length() > 0)
            VorgangComboBox.addStringItem(fCommand.getDefault("Vorgang", "String"), false);
        n3JPanel.add(VorgangComboBox);
        n3JPanel.add(FGUI.makeJButton("Reset", vorgangComboBoxResetHistorieAL));
        allJPanel.add(n3JPanel);

        JPanel n4JPanel = FGUI.makeJPanel((PanelsMitBorder));
        BroadcastMessageCheckBox = FGUI.makeJCheckBox("BroadcastMessage",
                "Anzahl Broadcast Meldungen (bisher nur auf Mac)", true, broadcastMessageAL);
        BroadcastMessageCheckBox.setSelected(fCommand.isBroadcastMessage());
        n4JPanel.add(BroadcastMessageCheckBox);
        allJPanel.add(n4JPanel);

        JPanel n5JPanel = FGUI.makeJPanel((PanelsMitBorder));
        MinStundenLabel = new JLabel();
        // Each interval slider starts at 0. Hours run 0 to 23, days 0 to 6, weeks 0 to 4 and
        // months 0 to 12; the restore step may change them.
        MinStundenSlider = FGUI.makeJSlider("MinStunden", 0, 23, 0,
                "Vorgang wiederholen fruehestens nach s Stunden", minStundenSliderCL, MinStundenLabel,
                n5JPanel, PanelsMitBorder);
        allJPanel.add(n5JPanel);

        JPanel n6JPanel = FGUI.makeJPanel((PanelsMitBorder));
        MinTageLabel = new JLabel();
        MinTageSlider = FGUI.makeJSlider("MinTage", 0, 6, 0,
                "Vorgang wiederholen fruehestens nach t Tagen", minTageSliderCL, MinTageLabel,
                n6JPanel, PanelsMitBorder);
        allJPanel.add(n6JPanel);

        JPanel n7JPanel = FGUI.makeJPanel((PanelsMitBorder));
        MinWochenLabel = new JLabel();
        MinWochenSlider = FGUI.makeJSlider("MinWochen", 0, 4, 0,
                "Vorgang wiederholen fruehestens nach w Wochen", minWochenSliderCL, MinWochenLabel,
                n7JPanel, PanelsMitBorder);
        allJPanel.add(n7JPanel);

        JPanel n8JPanel = FGUI.makeJPanel((PanelsMitBorder));
        MinMonateLabel = new JLabel();
        MinMonateSlider = FGUI.makeJSlider("MinMonate", 0, 12, 0,
                "Vorgang wiederholen fruehestens nach m Monaten", minMonateSliderCL, MinMonateLabel,
                n8JPanel, PanelsMitBorder);
        allJPanel.add(n8JPanel);

        JPanel n95JPanel = FGUI.makeJPanel(PanelsMitBorder);
        _ZeilenTextAreaLabel = new JLabel();
        // The row slider starts from FGUI's default row count, within the range 1 to 100.
        _ZeilenTextAreaSlider = FGUI.makeJSlider("_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea(),
                "Zeilen TextArea", _zeilenTextAreaSliderCL, _ZeilenTextAreaLabel, n95JPanel, PanelsMitBorder);
        allJPanel.add(n95JPanel);

        JPanel n96JPanel = FGUI.makeJPanel(PanelsMitBorder);
        _SpaltenTextAreaLabel = new JLabel();
        _SpaltenTextAreaSlider = FGUI.makeJSlider("_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea(),
                "Spalten TextArea", _spaltenTextAreaSliderCL, _SpaltenTextAreaLabel, n96JPanel, PanelsMitBorder);
        allJPanel.add(n96JPanel);

        JPanel n97JPanel = FGUI.makeJPanel(PanelsMitBorder);
        _MsgLevelLabel = new JLabel();
        // The message level slider starts at 0 and its range is 0 to 30.
        _MsgLevelSlider = FGUI.makeJSlider("_MessageLevel", 0, 30, 0, "Message Level", _msgLevelSliderCL,
                _MsgLevelLabel, n97JPanel, PanelsMitBorder);
        allJPanel.add(n97JPanel);

        // Anzahl der Zeilen im TextArea
        _JTextAreaLabel1 = FGUI.makeJLabel("Zeilen: 0", PanelsMitBorder);
        // First line-count label, above the output area; changeButtons hides it while the south
        // panel with the second label is shown.
        allJPanel.add(_JTextAreaLabel1);

        // The output area starts with FGUI's default size; after the restore, the slider values
        // replace it.
        _JTextArea = new FJTextArea(FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea());
        // From here on every FProt log line lands in this area. It is read-only, so it holds only
        // log output.
        FProt.instance().setTextArea(_JTextArea);
        _JTextArea.setEditable(false);
        _JTextArea.addCaretListener(_textAreaCL);
        JScrollPane scrJTextArea = new JScrollPane(_JTextArea);
        scrJTextArea.setWheelScrollingEnabled(true);
        allJPanel.add(scrJTextArea);

        // Added with no constraint, so BorderLayout places it in the center.
        _ContentPane.add(allJPanel);

        // -> Ende
        // -> Anfang

        JPanel sJPanel = new JPanel();
        // The south-panel buttons reuse the toolbar's listeners.
        sJPanel.add(FGUI.makeJButton("Check", "Check Parameter", _checkAL));
        sJPanel.add(FGUI.makeJButton("Run", "Ausfuehren", _runAL));
        sJPanel.add(FGUI.makeJButton("Copy", "Kopieren", _copyAL));
        sJPanel.add(FGUI.makeJButton("ClearOutput", "Clear Output", _clearOutputAL));

        _ResetOutputCheckBox = FGUI.makeJCheckBox("_ResetOutputCheckBox", "Reset Output", CheckBoxAlsToggleButton,
                _resetOutputAL);
        sJPanel.add(_ResetOutputCheckBox);

        _ZeigeParameterCheckBox = FGUI.makeJCheckBox("_ZeigeParameterCheckBox", "Zeige Parameter",
                CheckBoxAlsToggleButton, _zeigeParameterAL);
        sJPanel.add(_ZeigeParameterCheckBox);

        // Anzahl der Zeilen im TextArea
        _JTextAreaLabel2 = FGUI.makeJLabel("Zeilen: 0", PanelsMitBorder);
        sJPanel.add(_JTextAreaLabel2);

        // Kept in a field so changeButtons can attach or detach the panel later.
        _SJPanel = sJPanel;

        // UI konfigurierte CheckBoxen und Slider

        _CheckBoxenUndSlider = new JComponent[19];
        // The array positions stay the same between restore and save, so inserting or reordering
        // entries changes which saved value goes where.
        _CheckBoxenUndSlider[0] = _ZeigeDurchlaufzaehlerCheckBoxMenuItem;
        _CheckBoxenUndSlider[1] = _ResetFocusCheckBoxMenuItem;
        _CheckBoxenUndSlider[2] = _TextareaZeilenUmbrechenCheckBoxMenuItem;
        _CheckBoxenUndSlider[3] = _MsgLevelMitAnzeigenCheckBoxMenuItem;
        _CheckBoxenUndSlider[4] = _FProtMitUhrzeitCheckBoxMenuItem;
        _CheckBoxenUndSlider[5] = _ZeigeButtonsCheckBoxMenuItem;
        _CheckBoxenUndSlider[6] = _ZeilenTextAreaSlider;
        _CheckBoxenUndSlider[7] = _SpaltenTextAreaSlider;
        _CheckBoxenUndSlider[8] = _MsgLevelSlider;
        _CheckBoxenUndSlider[9] = _ResetOutputCheckBox;
        _CheckBoxenUndSlider[10] = _ResetOutputCheckBoxMenuItem;
        _CheckBoxenUndSlider[11] = _ZeigeParameterCheckBox;
        _CheckBoxenUndSlider[12] = _ZeigeParameterCheckBoxMenuItem;
        _CheckBoxenUndSlider[13] = BroadcastMessageCheckBox;
        _CheckBoxenUndSlider[14] = BroadcastMessageCheckBoxMenuItem;
        _CheckBoxenUndSlider[15] = MinStundenSlider;
        _CheckBoxenUndSlider[16] = MinTageSlider;
        _CheckBoxenUndSlider[17] = MinWochenSlider;
        _CheckBoxenUndSlider[18] = MinMonateSlider;

        // Restores the saved states into these controls by class name. The next two lines then
        // size the output area from the restored slider values.
        FGUI.instance().restoreCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
        _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
        _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());

        // A value of 0 only attaches or detaches the south panel to match the restored
        // show-buttons option; the row count stays the same.
        changeButtons(0);

        // The flags and FProt are set from the restored menu items here, so the fields match the
        // visible options from the start.
        set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
        set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
        set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
        _JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
        FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
        FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());

        // Restore LookAndFeel/Font

        String lnfNameMitFont = Futi.instance().restoreField1Wert(Futi.getClassName(this), "LookAndFeel");
        // An empty value means no look-and-feel was saved, and the current one stays.
        if (lnfNameMitFont.length() > 0) {
            _FLookAndFeel.checkAndSetLookAndFeel(lnfNameMitFont, getContentPane());
        }

        // <- Ende

    }

    // -> Anfang

    /**
     * Anzeige der Hilfe
     */

    public void callHilfe() {

        // Builds the help text in this order: FCommand's help text, the blank entries, the
        // parameter description, then the shared "GUIStandardfunktionen" resource.
        String[] HilfeText = { "" };
        HilfeText = FString.verbindenStringArray(HilfeText, HilfeText);
        HilfeText = FString.verbindenStringArray(fCommand.getHilfeText(), HilfeText);
        HilfeText = FString.verbindenStringArray(HilfeText, fCommand.getParameterBeschreibung());
        HilfeText = FString.verbindenStringArray(HilfeText, Futi.readResource("GUIStandardfunktionen"));
        FGUI.displayInfoText(HilfeText, "Hilfe", getContentPane(), FGUI.makeImageIcon("Logo.jpg"));

    }

    /**
     * Änderung der Zeilenanzahl und Button Anordnung
     * 
     * @param anzahlZeilen
     */

    void changeButtons(int anzahlZeilen) {

        // Adds the south panel and takes the given number of rows from the output area, or removes
        // the panel and gives the rows back. The slider clamps the value to its range of 1 to 100,
        // so 2 - 2 = 0 becomes 1.
        if (_ZeigeButtonsCheckBoxMenuItem.isSelected()) {
            _ContentPane.add(_SJPanel, BorderLayout.SOUTH);

            _ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() - anzahlZeilen);
            _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
            _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());

            // The south panel carries the second line-count label, so the first one is hidden to
            // avoid showing the count twice.
            _JTextAreaLabel1.setVisible(false);
        } else {
            _ContentPane.remove(_SJPanel);

            _ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() + anzahlZeilen);
            _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
            _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());

            _JTextAreaLabel1.setVisible(true);
        }

    }

    // <- Ende
    // -> Anfang [4.] Methoden fuer Controls
    // -> Anfang

    void changeRunButtons(boolean enable) {

        // Run and Cancel are always set to opposite states, in both the toolbar and the menu.
        _RunButton.setEnabled(enable);
        _RunMenuItem.setEnabled(enable);
        _CancelButton.setEnabled(!enable);
        _CancelMenuItem.setEnabled(!enable);
        
    }

    /**
     * checkClearOutput muss in fast allen EventHandlern gerufen werden, um fuer
     * die Abhaengigkeit von _ResetOutputCheckBox zu sorgen
     */

    void checkClearOutput() {
        
        // Only the toolbar toggle is checked; its menu item is kept in step by the Reset Output
        // handler.
        if (_ResetOutputCheckBox.isSelected()) {
            clearOutput();
        }
    }

    /**
     * Empties the output area, including everything FProt has written so far.
     */
    void clearOutput() {
        _JTextArea.setText("");
    }

    // <- Ende
    // <- Ende [4.] Methoden fuer Controls

    // -> Anfang

    /**
     * schliesst das Fenster des Callers
     */

    void closeCaller() {

        // Acts only when closing is on and a caller title is set. It then disposes every frame
        // with exactly that title.
        if (is_CloseCaller() && get_CallerName() != null && get_CallerName().length() > 0) {
            for (int i = 0; i < Frame.getFrames().length; i++) {
                if (Frame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0) {
                    Frame.getFrames()[i].dispose();
                }
            }
        }
    }

    // <- Ende
    // -> Anfang
    /**
     * fuehrt den Run mit einem SwingWorker aus
     */

    void execRunMitSwingWorker() {
        
        // Runs on the event dispatch thread before the worker starts, so the controls are read
        // there and the Zeige Parameter toggle is fixed for the whole run.
        checkClearOutput();
        setWerte();
        final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
        SwingWorker<String, String> worker = new SwingWorker<String, String>() {
            // Set in the background and read in done(): it copies values back to the controls only
            // when the model asked for it.
            boolean werteInsGUI = false;
            // Runs off the event dispatch thread.
            protected String doInBackground() throws Exception {
                FProt fProt = FProt.instance();
                // Resets the abort flag so an earlier Cancel does not stop done() from writing
                // this run's "Ende" line.
                set_SwingWorker_Abbruch(false);
                // Publishes this pool thread so Cancel can find and compare it.
                _SwingWorker_Thread = Thread.currentThread();
                increment_Anzahl_Runs();
                // Start line, for example "=========== Start 3. Verarbeitung : <Zeit>
                // ===========". The time is added only when FProt does not already timestamp each
                // line.
                fProt.prot("=========== Start " + get_Anzahl_Runs() + ". Verarbeitung"
                        + (fProt.isMitUhrzeit() ? "" : " : " + Futi.getZeit()) + " ===========");
                if (is_ZeigeDurchlaufzaehler()) {
                    // With the run-number option on, every line of this run gets the prefix "V"
                    // plus the run number, such as "V3".
                    fProt.setUserPrefix("V" + get_Anzahl_Runs());
                }
                // The timer starts after the header, so the measured time covers only the
                // parameter display and the run.
                _SwingWorker_Start = new Date().getTime();
                try {
                    if (zeigeParameter)
                        fCommand.zeigenParameter();
                    fCommand.run();
                    // Values go back to the controls only when FCommand requests it after its run.
                    if (fCommand.isSetzenWerteInGUInachRun())
                        werteInsGUI = true;
                } catch (Exception ex) {
                    // Exceptions from the run are logged with their full stack trace and not
                    // rethrown, so doInBackground still returns normally.
                    fProt.prot(ex.toString());
                    for (StackTraceElement ste : ex.getStackTrace()) {
                        fProt.prot(ste.toString());
                    }
                } finally {
                    // Clears the reference whether the run ends normally or with an exception, so
                    // Cancel pressed afterwards finds no thread to stop.
                    _SwingWorker_Thread = null;
                }
                return "";
            }

            // Runs on the event dispatch thread, so the controls can be updated safely from here.
            protected void done() {
                if (werteInsGUI)
                    getWerte();
                // After a cancelled run the Cancel handler has already written the closing
                // "Abbruch" line.
                if (!is_SwingWorker_Abbruch()) {
                    prot_SwingWorker_Ende("Ende");
                }
                // Re-enables Run and disables Cancel after every finished worker.
                changeRunButtons(true);
            }
        };
        worker.execute();
    }

    // <- Ende

    int get_Anzahl_Runs() {
        return _Anzahl_Runs;
    }

    public String get_CallerName() {
        return _CallerName;
    }


    /**
     * getWerte liest die Werte fuer die grafische Oberflaeche aus fCommand aus
     */

    void getWerte() {

        // Empty strings are skipped, so a blank value never becomes a history entry.
        if (fCommand.getBefehl().length() != 0)
            BefehlComboBox.addStringItem(fCommand.getBefehl(), true);
        if (fCommand.getParameter().length() != 0)
            ParameterComboBox.addStringItem(fCommand.getParameter(), true);
        if (fCommand.getVorgang().length() != 0)
            VorgangComboBox.addStringItem(fCommand.getVorgang(), true);
        // Both broadcast controls are set directly, because setSelected here does not go through
        // the syncing handler.
        BroadcastMessageCheckBox.setSelected(fCommand.isBroadcastMessage());
        BroadcastMessageCheckBoxMenuItem.setSelected(fCommand.isBroadcastMessage());
        // JSlider.setValue clamps each value to the slider's range and fires a change event when
        // the value changes, so the labels follow.
        MinStundenSlider.setValue(fCommand.getMinStunden());
        MinTageSlider.setValue(fCommand.getMinTage());
        MinWochenSlider.setValue(fCommand.getMinWochen());
        MinMonateSlider.setValue(fCommand.getMinMonate());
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

    public boolean is_SwingWorker_Abbruch() {
        return _SwingWorker_Abbruch;
    }

    boolean is_TextareaZeilenUmbrechen() {
        return _TextareaZeilenUmbrechen;
    }

    boolean is_ZeigeDurchlaufzaehler() {
        return _ZeigeDurchlaufzaehler;
    }

    void loadParameterOhneGUI() {
    }

    /**
     * Writes the closing line of a run with its number and the elapsed time in seconds.
     */
    void prot_SwingWorker_Ende(String text) {

        FProt fProt = FProt.instance();

        NumberFormat nf = NumberFormat.getInstance();
        // The time always has exactly two decimals, with the locale's decimal separator.
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(2);
        // Removes the "V<n>" prefix set at the start, so the closing line and later output have no
        // prefix.
        if (is_ZeigeDurchlaufzaehler()) {
            fProt.setUserPrefix("");
        }
        // 1234 ms give 1.234 s and print as "1.23" in an English locale or "1,23" in a German one,
        // as in "=========== Ende (3) : <Zeit>, 1,23 Sek. ===========".
        fProt.prot("=========== " + text + " (" + get_Anzahl_Runs() + ")"
                + " : " + (fProt.isMitUhrzeit() ? "" : Futi.getZeit() + ", ") + nf.format(
                        (new Date().getTime() - _SwingWorker_Start) / 1000.0)
                + " Sek. ===========");

    }

    /**
     * Bei ResetFocus wird sofort der Focus von getRootPane() genommen, damit Keyboard Eingaben auf allen
     * Systemen korrekt abgefangen werden
     */

    void resetFocus() {

        // With the option on, focus moves to the root pane so that keystrokes are handled by the
        // window and not by the control that was just used.
        if (is_ResetFocus())
            getRootPane().requestFocus();

    }
        
    // <- Ende

    // -> Anfang

    public void run() {
        // Opens a new window instance, not this one, with the same title, icon, close behaviour
        // and placement as main, except that it has no dock-icon branch.
        JFrame jFrame = new FCommandG();
        jFrame.setTitle("FCommand");
        jFrame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
        jFrame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        FGUI.setOrtGroesse(jFrame, Futi.getClassName(jFrame));
        jFrame.setVisible(true);

        // The caller to close is read from this instance's fields, not from the new window's.
        closeCaller();

    }

    // <- Ende

    void saveHistorieUndEinstellungen() {

        // Saves the three histories, the geometry as "x:y:width:height", the look-and-feel name
        // and the option array. A window at 100,50 sized 800 by 600 is stored as "100:50:800:600".
        BefehlComboBox.writeHistory();
        ParameterComboBox.writeHistory();
        VorgangComboBox.writeHistory();
        Futi.instance().saveField(Futi.getClassName(this),
                "OrtGroesse",
                getX() + ":" + getY() + ":" + getWidth() + ":" + getHeight());
        Futi.instance().saveField(Futi.getClassName(this), "LookAndFeel", _FLookAndFeel.getLnFName());
        
        FGUI.instance().saveCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);

    }

    void set_CallerName(String callerName) {
        _CallerName = callerName;
    }

    void set_CloseCaller(boolean closeCaller) {
        _CloseCaller = closeCaller;
    }

    void set_ResetFocus(boolean resetFocus) {
        _ResetFocus = resetFocus;
    }

    public void set_SwingWorker_Abbruch(boolean _SwingWorker_Abbruch) {
        this._SwingWorker_Abbruch = _SwingWorker_Abbruch;
    }

    void set_TextareaZeilenUmbrechen(boolean textareaZeilenUmbrechen) {
        _TextareaZeilenUmbrechen = textareaZeilenUmbrechen;
    }

    void set_ZeigeDurchlaufzaehler(boolean zeigeDurchlaufzaehler) {
        _ZeigeDurchlaufzaehler = zeigeDurchlaufzaehler;
    }

    /**
     * setWerte setzt die Werte in fCommand aus den Feldern der grafischen Oberflaeche
     */

    void setWerte() {
        // A null current item calls the setter with no argument instead of passing null.
        if (BefehlComboBox.getCurrentItem() == null)
            fCommand.setBefehl();
        else
            fCommand.setBefehl(BefehlComboBox.getCurrentItem());
        // The parameter follows the same null rule.
        if (ParameterComboBox.getCurrentItem() == null)
            fCommand.setParameter();
        else
            fCommand.setParameter(ParameterComboBox.getCurrentItem());
        // The process value follows the same null rule.
        if (VorgangComboBox.getCurrentItem() == null)
            fCommand.setVorgang();
        else
            fCommand.setVorgang(VorgangComboBox.getCurrentItem());
        // The broadcast flag comes from the toolbar toggle; its menu item is kept in step by the
        // broadcast handler.
        fCommand.setBroadcastMessage(BroadcastMessageCheckBox.isSelected());
        // Slider values are already within their ranges, so hours go in as 0 to 23 and months as 0
        // to 12.
        fCommand.setMinStunden(MinStundenSlider.getValue());
        fCommand.setMinTage(MinTageSlider.getValue());
        fCommand.setMinWochen(MinWochenSlider.getValue());
        fCommand.setMinMonate(MinMonateSlider.getValue());
    }

}

/*
 * A Swing window lets the user pick databases and tables for a TestRegDB instance, shown here for
 * the J and K slots. main builds the frame and sets its icon, using the macOS dock on "Mac OS X"
 * and the window icon elsewhere. Each database combo listener accepts an entry if it is a
 * registered database or passes a file check. The entry must then also pass a connection check
 * before its name is written into testRegDB and the matching table combo is rebuilt from that
 * database. The table listeners copy the chosen table into testRegDB, and the reset listeners
 * clear a combo's history.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.Test.TestRegDB;
import de.dorrira.jfi.Uti.FDB;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FJTextArea;
import de.dorrira.jfi.Uti.FLookAndFeel;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.FSystemProperties;
import de.dorrira.jfi.Uti.Futi;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JToggleButton;

/**
 * Oberflaeche fuer <b>TestRegDB</b>
 *
 */
public class TestRegDBG extends JFrame
{
	/** Oberflaechenlook */
	final FLookAndFeel _FLookAndFeel = new FLookAndFeel();
	/** Menu: Lauf */
	/** _ZeigeParameterCheckBoxMenuItem */
	JCheckBoxMenuItem _ZeigeParameterCheckBoxMenuItem = null;
	/** _ResetOutputCheckBoxMenuItem */
	JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem = null;
	/** Button: _ZeigeParameterCheckBox */
	JToggleButton _ZeigeParameterCheckBox = null;
	/** Startzeit im Swingworker */
	long _SwingWorker_Start;
	/** Abbruch im Swingworker */
	boolean _SwingWorker_Abbruch;
	/** Button: ResetOutput */
	JToggleButton _ResetOutputCheckBox = null;
	/** MsgLevel-Slider */
	JSlider _MsgLevelSlider = null;
	/** _MsgLevelLabel */
	JLabel _MsgLevelLabel = null;
	/** JLabel Ueber JTextArea */
	JLabel _JTextAreaLabel1 = null;
	/** JLabel Ueber JTextAreas */
	JLabel _JTextAreaLabel2 = null;
	/** Ausgabepanel */
	JPanel _SJPanel = null;
	/** Menu: Optionen */
	/** _ZeigeButtonsCheckBoxMenuItem */
	JCheckBoxMenuItem _ZeigeButtonsCheckBoxMenuItem = null;
	/** _MsgLevelMitAnzeigenCheckBoxMenuItem */
	JCheckBoxMenuItem _MsgLevelMitAnzeigenCheckBoxMenuItem = null;
	/** _ResetFocusCheckBoxMenuItem */
	JCheckBoxMenuItem _ResetFocusCheckBoxMenuItem = null;
	/** TextareaZeilenUmbrechenCheckBoxMenuItem */
	JCheckBoxMenuItem _TextareaZeilenUmbrechenCheckBoxMenuItem = null;
	/** _ZeigeDurchlaufzaehlerCheckBoxMenuItem */
	JCheckBoxMenuItem _ZeigeDurchlaufzaehlerCheckBoxMenuItem = null;
	/** RunMenuItem */
	JMenuItem _RunMenuItem = null;
	/** CancelMenuItem */
	JMenuItem _CancelMenuItem = null;
	/** RunButton */
	JButton _RunButton = null;
	/** CancelButton */
	JButton _CancelButton = null;
	/** _FProtMitUhrzeitCheckBoxMenuItem */
	JCheckBoxMenuItem _FProtMitUhrzeitCheckBoxMenuItem = null;
	/** ZeilenTextAreaSlider */
	JSlider _ZeilenTextAreaSlider = null;
	/** SpaltenTextAreaSlider */
	JSlider _SpaltenTextAreaSlider = null;
	/** ZeilenTextAreaLabel */
	JLabel _ZeilenTextAreaLabel = null;
	/** SpaltenTextAreaLabel */
	JLabel _SpaltenTextAreaLabel = null;
	/** JTextArea */
	FJTextArea _JTextArea = null;
	/** JTextArea1 */
	FJTextArea _JTextArea1 = null;
	/** JTextArea2 */
	FJTextArea _JTextArea2 = null;
	/**
	 * Declared without an initial content pane; the K file chooser is parented on getContentPane()
	 * instead.
	 */
	Container _ContentPane = null;
	/** Liste mit Checkboxen und Slider */
	JComponent[] _CheckBoxenUndSlider;
	/** Focus nachlaufen */
	private boolean _ResetFocus;
	/** Zeilen umbrechen */
	private boolean _TextareaZeilenUmbrechen;
	/** Zeige Durchlaufzaehler */
	private boolean _ZeigeDurchlaufzaehler;
	/** Fenster nach Lauf schliessen */
	private boolean _CloseCaller;
	/** Aufrufername */
	private String _CallerName;
	/** Starte Anzahl_Runs mal */
	private int _Anzahl_Runs = 0;
	/** ID Combo Register A */
	FJComboBox ADBNameComboBox = null;
	/** ID Combo Tabelle A */
	FJComboBox ATabelleComboBox = null;
	/** ID Combo Felder A */
	FJComboBox AFelderComboBox = null;
	/** ID Combo Register B */
	FJComboBox BDBNameComboBox = null;
	/** ID Combo Tabelle B */
	FJComboBox BTabelleComboBox = null;
	/** ID Combo Felder B */
	FJComboBox BFelderComboBox = null;
	/** ID Combo Register C */
	FJComboBox CDBNameComboBox = null;
	/** ID Combo Tabelle C1 */
	FJComboBox CTabelle1ComboBox = null;
	/** ID Combo Tabelle C2 */
	FJComboBox CTabelle2ComboBox = null;
	/** ID Combo Register D */
	FJComboBox DDBNameComboBox = null;
	/** ID Combo Register E */
	FJComboBox EDBNameComboBox = null;
	/** ID Combo Register F */
	FJComboBox FDBNameComboBox = null;
	/** ID Combo Tabelle F */
	FJComboBox FTabelleComboBox = null;
	/** ID Combo Register G */
	FJComboBox GDBNameComboBox = null;
	/** ID Combo Tabelle G */
	FJComboBox GTabelleComboBox = null;
	/** ID Combo Register H */
	FJComboBox HDBNameComboBox = null;
	/** ID Combo Tabelle H */
	FJComboBox HTabelleComboBox = null;
	/** ID Combo Register I */
	FJComboBox IDBNameComboBox = null;
	/** ID Combo Tabelle I */
	FJComboBox ITabelleComboBox = null;
	/** ID Combo Register J */
	FJComboBox JDBNameComboBox = null;
	/** ID Combo Tabelle J */
	FJComboBox JTabelleComboBox = null;
	/** ID Combo Register K */
	FJComboBox KDBNameComboBox = null;
	/** ID Combo Tabelle K */
	FJComboBox KTabelleComboBox = null;
	/** TestRegDB */
	TestRegDB testRegDB = new TestRegDB();

	/* Methodendefinitionen */


	/* *****************************************************************
	 * Startprogramm *
	 *********************************************************************
	 * 
	 * @param Args String[] Parameter der Main-Methode
	 */
	public static void main(String[] Args)
	{
		/* Frame erzeugen und initialisieren */
		javax.swing.JFrame Frame = new TestRegDBG();
		// The title is set on the new frame before any icon, close or placement settings, and the
		// frame is only shown at the end.
		Frame.setTitle("TestRegDB");

		// This is an exact match on the os.name property, so any other value, including a
		// differently spelled macOS name, takes the setIconImage branch.
		if (FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") == 0)
		{
			try
			{
				// The class is loaded reflectively first, so on a runtime without it the exception
				// is swallowed and no icon is set at all.
				Class<?> appClass = Class.forName("com.apple.eawt.Application");
				appClass.newInstance();
				Application.getApplication().setDockIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());

			}
			catch (Exception e)
			{
			}
		}
		else
		{
			Frame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
		}
		// DISPOSE_ON_CLOSE releases only this frame on close instead of calling System.exit.
		Frame.setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
		// The frame's class name is passed as the key for placing and sizing the window.
		FGUI.setOrtGroesse(Frame, Futi.getClassName(Frame));
		Frame.setVisible(true);
	}

	/* *****************************************************************
	 * Inner-Klasse JDBNameComboBoxResetHistorieAL *
	 *********************************************************************/
	class JDBNameComboBoxResetHistorieAL implements ActionListener
	{
		/**
		 * Clears the J database combo's history and returns focus, without touching testRegDB or
		 * the table combo.
		 */
		@Override
		public void actionPerformed(ActionEvent e)
		{
			JDBNameComboBox.resetHistory();
			resetFocus();
		}
	}

	/* *****************************************************************
	 * Inner-Klasse JDBNameComboBoxAL *
	 *********************************************************************/
	class JDBNameComboBoxAL implements ActionListener
	{
		/**
		 * This holds the last entry processed. It starts empty, so the first non-null selection is
		 * always checked, and it is updated even when the check fails, so reselecting the same
		 * rejected entry is not retried.
		 */
		String LetzterEintrag = "";

		@Override
		public void actionPerformed(ActionEvent e)
		{
			resetFocus();
			// getSelectedItem yields null when nothing is selected, and the null check below skips
			// all processing in that case.
			String Eintrag = (String) JDBNameComboBox.getSelectedItem();
			if (Eintrag != null)
			{
				if (Eintrag.compareTo(this.LetzterEintrag) != 0)
				{
					String Ergebnis = "";
					// Names found in FDB.getRegistrierteDBs() are accepted as they are; anything
					// else must pass FDatei.checkDatei, and an empty result is treated as
					// rejection throughout.
					if (FString.findFirstString(FDB.getRegistrierteDBs(), Eintrag) >= 0)
					{
						Ergebnis = Eintrag;
					}
					else
					{
						Ergebnis = FDatei.checkDatei(Eintrag, 'R', 'J', "JDBName");
					}
					if (Ergebnis.length() > 0)
					{
						// A non-empty name survives only if FDB.checkDBConnection returns true;
						// otherwise it is blanked, and neither testRegDB nor the table combo
						// changes.
						Ergebnis = FDB.checkDBConnection(Ergebnis) ? Ergebnis : "";
					}
					if (Ergebnis.length() > 0)
					{
						/* DBName übertragen */
						if (JDBNameComboBox.getItemCount() > 0 && JDBNameComboBox.getSelectedItem() != null)
						{
							// The selected item is what goes into testRegDB. Concatenating the
							// getter with "" turns a null name into the text "null".
							testRegDB.setJDBName((String) JDBNameComboBox.getSelectedItem());
							JDBNameComboBox.addStringItem(testRegDB.getJDBName() + "", false);
						}
						/* Tabellen zur ComboBox hinzufuegen */
						ArrayList<String> Zeilen = new ArrayList<String>();
						String[] Tabellen = null;

						// The null check skips the table rebuild when the J table combo has not
						// been created.
						if (JDBNameComboBox.getItemCount() > 0 && JTabelleComboBox != null)
						{
							String DBName = (String) JDBNameComboBox.getSelectedItem();
							// The current table is read before removeAllItems clears the combo, so
							// the old selection can be passed to setStringToFirstPosition.
							String Tabelle = (String) JTabelleComboBox.getSelectedItem();
							// "*,V" is always the first row. With DB name "*", no query runs and
							// the list holds only this row; otherwise the rows returned by
							// FDB.getTables(DBName, "V") follow it.
							Zeilen.add("*,V");
							if (DBName.compareTo("*") != 0)
							{
								Tabellen = FDB.getTables(DBName, "V");
								for (int i = 0; i < Tabellen.length; i++)
								{
									Zeilen.add(Tabellen[i]);
								}
							}
							Tabellen = FString.arrayListToStringArray(Zeilen);
							Tabellen = FString.setStringToFirstPosition(Tabellen, Tabelle);

							JTabelleComboBox.removeAllItems();
							for (int i = 0; i < Tabellen.length; i++)
							{
								JTabelleComboBox.addItem(Tabellen[i]);
							}
						}
						resetFocus();
					}
					if (Ergebnis.length() > 0)
					{
						// Only entries that passed both the file or registry check and the
						// connection check are added back to the database combo.
						JDBNameComboBox.addStringItem(Ergebnis, true);
					}
				}
				LetzterEintrag = Eintrag;
			}
			resetFocus();
		}
	}

	/**
	 * This copies the selected J table into testRegDB, passes the stored value back to the combo
	 * through addStringItem, and then returns focus.
	 */
	class JTabelleComboBoxAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			testRegDB.setJTabelle((String) JTabelleComboBox.getSelectedItem());
			JTabelleComboBox.addStringItem(testRegDB.getJTabelle() + "", false);
			resetFocus();
		}

	}

	/* *****************************************************************
	 * Inner-Klasse KTabelleComboBoxAL *
	 *********************************************************************/
	class KTabelleComboBoxAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// This is the same flow as for J: the selected K table goes into testRegDB, and then
			// the stored value is added to the combo.
			testRegDB.setKTabelle((String) KTabelleComboBox.getSelectedItem());
			KTabelleComboBox.addStringItem(testRegDB.getKTabelle() + "", false);
			resetFocus();
		}
	}

	/**
	 * This opens a file chooser for the K database. The chooser is created once per listener, so
	 * its settings and last directory persist between clicks.
	 */
	class KDBNameAL implements ActionListener
	{
		JFileChooser Auswahl = new JFileChooser();

		public KDBNameAL()
		{
			Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
			Auswahl.setApproveButtonText("Auswahl KDBName");
		}

		public void actionPerformed(ActionEvent e)
		{
			if (KDBNameComboBox.getSelectedIndex() >= 0)
			{
				// The chooser starts at the selected entry's path. If that path is a file rather
				// than a directory, JFileChooser uses its parent directory.
				Auswahl.setCurrentDirectory(new File((String) KDBNameComboBox.getSelectedItem()));
			}

			// If the dialog is cancelled or closed, the combo stays unchanged.
			if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION)
			{
				String Ergebnis = "";
				// Unlike the combo listener, the chooser uses the six-argument checkDatei. The
				// chosen file is added to the combo only after it also passes the connection check
				// below.
				Ergebnis = FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'R', 'K', "KDBName", false, null);

				if (Ergebnis.length() > 0)
				{
					Ergebnis = FDB.checkDBConnection(Ergebnis) ? Ergebnis : "";
				}
				if (Ergebnis.length() > 0)
				{
					KDBNameComboBox.addStringItem(Ergebnis, true);
				}
			}
		}
	}

	/* *****************************************************************
	 * Inner-Klasse KDBNameComboBoxAL *
	 *********************************************************************/
	class KDBNameComboBoxAL implements ActionListener
	{
		/**
		 * This mirrors the J listener: the last processed K entry is kept so that repeated action
		 * events for the same selection do not rerun the checks and the table query.
		 */
		String LetzterEintrag = "";

		public void actionPerformed(ActionEvent e)
		{
			resetFocus();
			String Eintrag = (String) KDBNameComboBox.getSelectedItem();
			if (Eintrag != null)
			{
				if (Eintrag.compareTo(this.LetzterEintrag) != 0)
				{
					String Ergebnis = "";
					if (FString.findFirstString(FDB.getRegistrierteDBs(), Eintrag) >= 0)
					{
						Ergebnis = Eintrag;
					}
					else
					{
						Ergebnis = FDatei.checkDatei(Eintrag, 'R', 'K', "KDBName");
					}
					if (Ergebnis.length() > 0)
					{
						// A failed connection check blanks the name, which skips both the
						// testRegDB update and the table rebuild below.
						Ergebnis = FDB.checkDBConnection(Ergebnis) ? Ergebnis : "";
					}
					if (Ergebnis.length() > 0)
					{
						/* DBName übertragen */
						if (KDBNameComboBox.getItemCount() > 0 && KDBNameComboBox.getSelectedItem() != null)
						{
							testRegDB.setKDBName((String) KDBNameComboBox.getSelectedItem());
							KDBNameComboBox.addStringItem(testRegDB.getKDBName() + "", false);
						}
						/* Tabellen zur ComboBox hinzufuegen */
						ArrayList<String> Zeilen = new ArrayList<String>();
						String[] Tabellen = null;

						if (KDBNameComboBox.getItemCount() > 0 && KTabelleComboBox != null)
						{
							String DBName = (String) KDBNameComboBox.getSelectedItem();
							// The K table is captured before removeAllItems, as in the J listener.
							String Tabelle = (String) KTabelleComboBox.getSelectedItem();
							// K uses "*,TV" as its first row and queries with "TV", where J uses
							// "V"; with DB name "*" only the first row is listed.
							Zeilen.add("*,TV");
							if (DBName.compareTo("*") != 0)
							{
								Tabellen = FDB.getTables(DBName, "TV");
								for (int i = 0; i < Tabellen.length; i++)
								{
									Zeilen.add(Tabellen[i]);
								}
							}
							Tabellen = FString.arrayListToStringArray(Zeilen);
							Tabellen = FString.setStringToFirstPosition(Tabellen, Tabelle);

							KTabelleComboBox.removeAllItems();
							for (int i = 0; i < Tabellen.length; i++)
							{
								KTabelleComboBox.addItem(Tabellen[i]);
							}
						}
						resetFocus();
					}
					if (Ergebnis.length() > 0)
					{
						// The validated K database name is added to the combo after the table list
						// has been rebuilt.
						KDBNameComboBox.addStringItem(Ergebnis, true);
					}
				}
				LetzterEintrag = Eintrag;
			}
			resetFocus();
		}
	}

	/* *****************************************************************
	 * Inner-Klasse KDBNameComboBoxResetHistorieAL *
	 *********************************************************************/
	class KDBNameComboBoxResetHistorieAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// Clears the K database combo's history only; testRegDB and the K table combo keep
			// their values.
			KDBNameComboBox.resetHistory();
			resetFocus();
		}
	}
}

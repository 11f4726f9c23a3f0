/*
 * A Swing frame whose nested listener classes turn user actions into updates of the frame's shared
 * state, plus a launcher and a helper that builds command arrays. Choosing a tag file, either
 * through the file chooser or the combo box, follows the same order: reset the two tag toggles,
 * store the checked file name with setTagDatei, rebuild the table structure, then record the name
 * in the combo box history. The toggle and menu listeners store their new state in a frame field,
 * reload the table structure when needed and finish with resetFocus. Table selection changes only
 * update the selected model row. The many fields are shared by all these listeners and hold
 * component references, flags, divider positions in pixels and table data.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FJComboBoxStoreBlankLine;
import de.dorrira.jfi.Uti.FJTextArea;
import de.dorrira.jfi.Uti.FLookAndFeel;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.FSystemProperties;
import de.dorrira.jfi.Uti.Futi;

import java.awt.Component;
import java.awt.Container;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.ArrayList;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

/*
 * Frame for managing the Exif tags of media files.
 */
public class ExifMedien extends JFrame {
/*------------------------------------------------------------------------------------------------*/
class TableLSL implements ListSelectionListener {
	/**
	 * Intermediate events are skipped, so one mouse drag gives one update. With several rows
	 * selected, only the lowest selected view index counts. convertRowIndexToModel maps it through
	 * any sorting or filtering: if view row 0 shows model row 5, setSelRow gets 5.
	 */
	public void valueChanged(ListSelectionEvent e) {
		// ignore intermediate events while the selection is still changing
		if (!e.getValueIsAdjusting()) {
			// The cast holds only while this listener is registered on a ListSelectionModel, not
			// on the table itself.
			ListSelectionModel lsm = (ListSelectionModel) e.getSource();
			// Clearing the selection leaves the stored row unchanged instead of resetting it.
			if (!lsm.isSelectionEmpty()) {
				setSelRow(getTable().convertRowIndexToModel(lsm.getMinSelectionIndex()));
			}
		}
	}
}
/*------------------------------------------------------------------------------------------------*/
class TagDateiAL implements ActionListener {
	/**
	 * One chooser per listener instance, created once and reused for every click.
	 */
	JFileChooser Auswahl = new JFileChooser();

	public TagDateiAL() {
		Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
		Auswahl.setApproveButtonText("Auswahl Datei mit Exiftags");
	}

	public void actionPerformed(ActionEvent e) {
		// An index of -1 means nothing is selected, and then the chooser keeps its previous
		// directory. The selected entry is a file path, and JFileChooser uses a file's parent as
		// the current directory, so the dialog opens next to the last chosen tag file.
		if (TagDateiComboBox.getSelectedIndex() >= 0) Auswahl.setCurrentDirectory(new File((String) TagDateiComboBox.getSelectedItem()));
		// On cancel or a dialog error nothing below runs and the current tag file stays in effect.
		if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
			// The reset comes before setTagDatei and the reload, so the rebuilt structure already
			// reflects the reset flags.
			resetUseBuiltinAndUseAllTags();
			setTagDatei(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'D', 'R', "Datei mit Exiftags", false, null));
			// The reload runs only after setTagDatei, so it works from the newly stored file name.
			doTabellenstukturNeuLaden();
			// The history entry is added last, after the file has been checked and loaded.
			TagDateiComboBox.addStringItem(getTagDatei(), true);
		}
	}
}
/*------------------------------------------------------------------------------------------------*/
class TagDateiComboBoxAL implements ActionListener {
	/**
	 * Holds the last entry text handled here, so a repeated event for the same text is ignored.
	 */
	String LetzterEintrag = "";

	public void actionPerformed(ActionEvent e) {
		String Eintrag, Ergebnis;

		// resetFocus runs both before and after the work, once on entry and once on exit.
		resetFocus();
		Eintrag = (String) TagDateiComboBox.getSelectedItem();
		if (null != Eintrag) {
			// The comparison is exact and case sensitive, so an entry that differs only in case is
			// treated as new.
			if (Eintrag.compareTo(LetzterEintrag) != 0) {
				Ergebnis = "";

				Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'R', "TagDatei");
				// An empty check result means the entry is not used. Nothing is reset or reloaded,
				// and the previous tag file stays.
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
			// This is updated even when the check failed, so selecting the same invalid entry
			// again is not rechecked until another entry is chosen.
			LetzterEintrag = Eintrag;
		}
		resetFocus();
	}
}
/*------------------------------------------------------------------------------------------------*/
class TagDateiComboBoxResetHistorieAL implements ActionListener {
	public void actionPerformed(ActionEvent e) {
		// Only the history is cleared here. The current tag file and the table are left as they
		// are.
		TagDateiComboBox.resetHistory();
		resetFocus();
	}
}
/*------------------------------------------------------------------------------------------------*/
class UseAllTagsAL implements ActionListener {
	public void actionPerformed(ActionEvent arg0) {
		// The flag copies the toggle's selected state before the reload, so the rebuilt structure
		// sees the new value.
		setUseAllTags(UseAllTagsCheckBox.isSelected());
		doTabellenstukturNeuLaden();
		resetFocus();
	}
}
/*------------------------------------------------------------------------------------------------*/
class UseBuiltinTagsAL implements ActionListener {
	public void actionPerformed(ActionEvent arg0) {
		// Same order as for the all-tags toggle: store the flag, then rebuild.
		setUseBuiltinTags(UseBuiltinTagsCheckBox.isSelected());
		doTabellenstukturNeuLaden();
		resetFocus();
	}
}
/*------------------------------------------------------------------------------------------------*/
class XMPTagsAL implements ActionListener {
	public void actionPerformed(ActionEvent e) {
		setXMPTagsSet(XMPTagsCheckBoxMenuItem.isSelected());
		// The XMP flag is always stored, but the table is rebuilt only while all tags are in use.
		// Otherwise the change takes effect at the next reload.
		if (isUseAllTags()) doTabellenstukturNeuLaden();
		resetFocus();
	}
}
/*------------------------------------------------------------------------------------------------*/
class TabellenRenderer extends DefaultTableCellRenderer {
	private static final long	serialVersionUID	= 1L;

	public TabellenRenderer() {
		// Both the text and any icon are pushed to the right edge of each cell rendered by this
		// class.
		setHorizontalAlignment(RIGHT);
		setHorizontalTextPosition(RIGHT);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
		// The superclass result is returned unchanged, so right alignment is the only difference
		// from the default renderer.
		Component Ergebnis = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
		return Ergebnis;
	}
}
/*------------------------------------------------------------------------------------------------*/
public static void main(String[] args) {
	// All field initializers run here, including the resource reads and icon loads, before the
	// title is set.
	JFrame jFrame = new ExifMedien();

	jFrame.setTitle("ExifMedien: Verwaltung der Exif-Tags von Medien sowie der Benutzung für verschiedene Zwecke");
	// The exact string "Mac OS X" is required. The Apple class is loaded reflectively first, and
	// any exception, such as the class being missing, is swallowed, so the frame then has neither
	// a dock icon nor a window icon.
	if (0 == FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X")) try {
		Class.forName("com.apple.eawt.Application").newInstance();
		Application.getApplication().setDockIconImage(FGUI.makeImageIcon("Exiftool.png").getImage());
	} catch (Exception ignore) {}
	else jFrame.setIconImage(FGUI.makeImageIcon("Exiftool.png").getImage());
	// Closing disposes this frame instead of exiting the JVM.
	jFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	// The class name of the frame is passed as the key. The call runs before setVisible, so
	// whatever it applies is in place when the frame first shows.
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
		// Element 0 is copied unchanged as the first entry.
		Befehl.add(zeile[0]);
		// When element 1 is "s" in either case, element 2 becomes a script path of the form
		// ExifMedienScriptFolder value + name + "." + ExifMedienScriptExtend value. Otherwise it
		// is used as given. Element 1 itself never appears in the result. Example:
		// {"k","S","run","-a"} becomes {"k", folder + "run." + ext, "-a"}.
		if (zeile[1].compareToIgnoreCase("s") == 0) Befehl.add((Futi.getBenutzerWert("ExifMedienScriptFolder")) + zeile[2] + "." + Futi.getBenutzerWert("ExifMedienScriptExtend"));
		else Befehl.add(zeile[2]);
		// Elements from index 3 on are appended in their original order as options.
		for (int i = 3; i < zeile.length; i++)
			Befehl.add(zeile[i]);
	}
	else FProt.instance().prot("Befehlszeile: " + FString.stringArrayToString(zeile) + " hat weniger als 3 Teile");
	// For a row with fewer than 3 parts only the log entry is written, and the list converted here
	// is empty.
	return FString.arrayListToStringArray(Befehl);
} // Ende createBefehl()
/*------------------------------------------------------------------------------------------------*/
final FLookAndFeel			_FLookAndFeel							= new FLookAndFeel();
JCheckBoxMenuItem	_ResetOutputCheckBoxMenuItem	= null;
long							_SwingWorker_Start							= 0;
/**
 * Without an initializer this starts false.
 */
boolean							_SwingWorker_Abbruch;
boolean							ShowBeschreibungSourceOnly						= false;
boolean							ShowOrteSourceOnly				= false;
String							Sonderfunktion1								= "bk";
int							Sonderfunktion	= 0;
/**
 * The two *Default constants keep the starting values of Sonderfunktion1 and Sonderfunktion2,
 * which may be changed while the frame runs.
 */
final String				Sonderfunktion1Default	= "bk";
String							Sonderfunktion2								= "ok";
final String				Sonderfunktion2Default	= "ok";
JSlider						_MsgLevelSlider					= null;
JSlider						MsgLevelFDateiSlider			= null;
JLabel							_MsgLevelLabel					= null;
JLabel							MsgLevelFDateiLabel				= null;
JCheckBoxMenuItem	_MsgLevelMitAnzeigenCheckBoxMenuItem	= null;
JCheckBoxMenuItem	_ResetFocusCheckBoxMenuItem	= null;
JCheckBoxMenuItem	_TextareaZeilenUmbrechenCheckBoxMenuItem	= null;
JCheckBoxMenuItem	_ZeigeDurchlaufzaehlerCheckBoxMenuItem	= null;
JMenuItem					_RunMenuItem	= null;
JMenuItem					_CancelMenuItem					= null;
JButton						_RunButton						= null;
JButton						ShowBefehleButton				= null;
JButton						ShowBeschreibungSourceOnlyButton	= null;
JButton						ShowOrteSourceOnlyButton		= null;
JButton						Sonderfunktion1Button			= null;
JButton						Sonderfunktion2Button			= null;
JButton						_CancelButton					= null;
JCheckBoxMenuItem	_FProtMitUhrzeitCheckBoxMenuItem	= null;
JSlider						_ZeilenTextAreaSlider			= null;
JButton						DateiMitExiftags;
String						DateiMitExiftagsText	= "Datei mit Exiftags";
JSlider						_SpaltenTextAreaSlider			= null;
JLabel							_ZeilenTextAreaLabel			= null;
JLabel							_SpaltenTextAreaLabel			= null;
FJTextArea					_JTextArea						= null;
Container						_ContentPane					= null;
/**
 * Stays null until an array is assigned to it.
 */
JComponent					_CheckBoxenUndSlider[]			= null;
KeyListener					checkLeertasteCopyMediumKL		= null;
KeyListener					checkLeertastePlayVideoKL		= null;
MouseListener			checkMousePlayVideoML			= null;
private boolean	_ResetFocus;
private boolean	_ResetOutput;
private String	MedienVerzeichnis								= null;
private String	TagDatei									= null;
private String	BigThumbnailName;
String							Tags[];
private ArrayList<String[]>	Befehle;
/**
 * Field initializer, so it runs during construction. It reads the resource named after the simple
 * class name with suffix ".BefehleBuiltIn" and splits it into a table on tab characters.
 */
final String BefehleBuiltIn[][] = FString.instance().convertStringArrayToTabelle(Futi.readResource(this.getClass().getSimpleName() + ".BefehleBuiltIn"), "\t");
private int[]				TagsBreite;
/**
 * Read the same way, from the resource with suffix ".TagsOrg", and final, so the reference is
 * fixed once the frame exists.
 */
private final String		TagsOrg[]				= Futi.readResource(this.getClass().getSimpleName() + ".TagsOrg");
private String		Titles[];
private boolean	_TextareaZeilenUmbrechen;
private Object		TableData[][];
private boolean	_ZeigeDurchlaufzaehler;
private boolean	_CloseCaller;
private String	_CallerName							= null;
private int _Anzahl_Runs								= 0;
private JLabel		Bild									= null;
private JLabel		PreviewLabel							= null;
private JScrollPane		ScrollPaneTabelle								= null;
private JSplitPane		SplitPane								= null;
private TagDateiAL					TagDateiAL								= null;
private int			DividerlokationSplitpane				= 0; // in Pixeln
JCheckBoxMenuItem	DateTimeTagsCheckBoxMenuItem			= null;
JCheckBoxMenuItem	ShowExifTagsSortedCheckBoxMenuItem		= null;
JCheckBoxMenuItem	CopyExifTags2ClipboardCheckBoxMenuItem	= null;
JCheckBoxMenuItem	ExifTagsCheckBoxMenuItem				= null;
JCheckBoxMenuItem	FileTagsCheckBoxMenuItem				= null;
JCheckBoxMenuItem	GPSTagsCheckBoxMenuItem					= null;
JCheckBoxMenuItem	MakerTagsCheckBoxMenuItem				= null;
JCheckBoxMenuItem	XMPTagsCheckBoxMenuItem					= null;
JCheckBoxMenuItem	CompositeTagsCheckBoxMenuItem			= null;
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
private int			Zeilen									= 0;
private int			Spalten									= 0;
private int			CopyDividerlokationSplitpane			= 0; // in Pixeln
private int			CopyDividerlokationSplitPaneBildText	= 0; // in Pixeln
private int			CopyDividerlokationSplitPaneInfoText	= 0; // in Pixeln
/**
 * Starting values that are in effect until something assigns new ones.
 */
private int			ExifDumpVerboseLevel					= 3;
private int			ExifDumpAnzahlSpalten					= 2;
private int			ExiftoolFast							= 0;
private int			CopyZeilen								= 0;
private int			CopySpalten								= 0;
FontMetrics metrics = null;
private JTable	Table									= null;
private JSplitPane		SplitPaneInfoText								= null;
private JSplitPane		SplitPaneBildText								= null;
private JPanel	Textausgabe										= null;
FJComboBox		MedienVerzeichnisComboBox						= null;
TabellenModel	TabellenModel									= null;
/**
 * Final only fixes the list reference; the contents can still be added to and cleared.
 */
final ArrayList<String>	ExifStatements	= new ArrayList<String>();
final ArrayList<String>	BefehleStatements	= new ArrayList<String>();
/**
 * Each icon is loaded once per frame instance, during construction.
 */
final ImageIcon		ChangeableShowIcon				= FGUI.makeImageIcon("Merken.gif");
final ImageIcon		ReloadMedienIcon				= FGUI.makeImageIcon("Refresh.gif");
final ImageIcon		FreieOptionUnbenutztIcon	= FGUI.makeImageIcon("noAutoFit.png");
final ImageIcon		CopyEnableClickedIcon			= FGUI.makeImageIcon("KopierenBeenden.gif");
private boolean	SplashBild									= false;
private boolean	FreieOptionUnbenutzt						= false;
private boolean	CheckChanges;
private boolean	MediumVideo;
private boolean	MediumPDF;
private boolean	MediumAudio;
private boolean	MediumImage;
private boolean	MediumLargePreview;
private boolean	ThumbnailImageContainsSmallThumbnail;
/**
 * Starts true and is the only field here named as a constructor-phase marker.
 */
private boolean	imKonstruktor						= true;
/**
 * Holds a model row index set through TableLSL, not a view index. It starts at 0 before any
 * selection.
 */
private int			SelRow									= 0;
JCheckBoxMenuItem	SplashBildCheckBoxMenuItem			= null;
JCheckBoxMenuItem	FreieOptionUnbenutztCheckBoxMenuItem	= null;
FJComboBoxStoreBlankLine	TagDateiComboBox					= null;
private String	CopyVerzeichnis									= null;
private MedienVerzeichnisAL	MedienVerzeichnisAL	= null;
FJComboBox		CopyVerzeichnisComboBox							= null;
private CopyVerzeichnisAL		CopyVerzeichnisAL							= null;
private UseBuiltinTagsAL		UseBuiltinTagsAL							= null;
JToggleButton						UseBuiltinTagsCheckBox				= null;
private boolean	UseBuiltinTags									= false;
private UseAllTagsAL			UseAllTagsAL							= null;
JToggleButton						UseAllTagsCheckBox					= null;
private boolean	UseAllTags										= false;
private boolean	Changeable										= false;
JButton	RekursivButton							= null;
JButton							ReloadMedienButton				= null;
JCheckBoxMenuItem	ChangeableCheckBoxMenuItem		= null;
JMenuItem					ShowExifDumpMenuItem			= null;
JMenuItem					ReloadParameterOhneGUIMenuItem	= null;
final ImageIcon		ChangeableHideIcon				= FGUI.makeImageIcon("NichtMerken.gif");
final ImageIcon		SplashBildShowIcon				= FGUI.makeImageIcon("Splash.gif");
private boolean	CopyEnable										= false;
JButton							CopyEnableButton				= null;
JCheckBoxMenuItem	CopyEnableCheckBoxMenuItem		= null;
final ImageIcon		CopyEnableIcon					= FGUI.makeImageIcon("Kopieren.gif");
private boolean	Preview											= false;
JButton							PreviewButton					= null;
JCheckBoxMenuItem	PreviewCheckBoxMenuItem			= null;
final ImageIcon		PreviewHideIcon					= FGUI.makeImageIcon("KeinPreview.gif");
final ImageIcon		PreviewShowIcon					= FGUI.makeImageIcon("Preview.gif");
private JLabel								SplashBildLabel							= null;
/**
 * Column indices 0 to 2 are given to the three fixed columns below, matching this count of 3.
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
JCheckBoxMenuItem	RekursivCheckBoxMenuItem				= null;
JCheckBoxMenuItem	EnableSetAuswahlCheckBoxMenuItem		= null;
JCheckBoxMenuItem	OverwriteOriginalMediumCheckBoxMenuItem	= null;
JCheckBoxMenuItem	EnableSonderfunktionenCheckBoxMenuItem	= null;
final ImageIcon		RekursivHideIcon						= FGUI.makeImageIcon("nichtRekursiv.gif");
final ImageIcon		RekursivShowIcon						= FGUI.makeImageIcon("rekursiv.gif");
private boolean	AtChangeDontShowBothColumns;
/**
 * Like the other uninitialized booleans here, this starts false.
 */
private boolean	SelectAllFileTypes;
JCheckBoxMenuItem	AtChangeDontShowBothColumnsCheckBoxMenuItem		= null;
JCheckBoxMenuItem	SelectAllFileTypesCheckBoxMenuItem				= null;
JCheckBoxMenuItem	IPTCTagsCheckBoxMenuItem				= null;
/**
 * Starts false, like the other tag-group flags above.
 */
private boolean	IPTCTagsSet						= false;
/*------------------------------------------------------------------------------------------------*/
} // ExifMedien

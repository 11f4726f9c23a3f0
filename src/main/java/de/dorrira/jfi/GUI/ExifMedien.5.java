/*
 * Shows media files in a Swing table whose columns are tags (read from a tag file, from all tags
 * of the media directory, or from a built-in default), and runs processing over them. doTagsLaden
 * fills the shared tags, column widths, titles and commands. The other methods read these through
 * getters: copyTabelle, the structure reload and the filter doAuswahlMedien.
 * doTabellenstukturNeuLaden therefore loads the tags before it fires the structure change and
 * reloads the content. The frame also switches between a copy layout and a playback layout, and
 * runs the work in a SwingWorker that re-enables the run controls when it finishes.
 */
package de.dorrira.jfi.GUI;

import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJTextArea;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Date;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SwingWorker;

public class ExifMedien extends JFrame {
	JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem = null;

	/**
	 * Epoch milliseconds at which the current background run started; set in doInBackground just
	 * before execStatements.
	 */
	long _SwingWorker_Start = 0;
	JMenuItem _RunMenuItem = null;

	JMenuItem _CancelMenuItem = null;
	JButton _RunButton = null;
	JButton Sonderfunktion1Button = null;

	JButton Sonderfunktion2Button = null;
	JButton _CancelButton = null;

	JSlider _ZeilenTextAreaSlider = null;

	JSlider _SpaltenTextAreaSlider = null;

	FJTextArea _JTextArea = null;

	/**
	 * Default tag lines, loaded from a resource named after the runtime simple class name plus
	 * ".TagsOrg"; used when loading leaves no tags.
	 */
	private final String[] TagsOrg = Futi.readResource(getClass().getSimpleName() + ".TagsOrg");

	private JTable Table = null;
	JButton RekursivButton = null;

	JButton ReloadMedienButton = null;

	void callHilfe() {
		// Shows the shared help resource joined with the class-specific help resource.
		FGUI.displayInfoText(
				FString.verbindenStringArray(Futi.readResource("GUIStandardfunktionen"),
						Futi.readResource(getClass().getSimpleName() + ".Hilfe")),
				"Hilfe", getContentPane(), FGUI.makeImageIcon("Logo.jpg"));
	}

	void changeRunButtons(final boolean enable) {

		// Run controls take the flag and Cancel controls take its negation, so a running job can
		// only be cancelled and an idle one only started; the reload and recursion buttons are
		// optional and null-checked.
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

		if (_ResetOutputCheckBoxMenuItem.isSelected()) {
			clearOutput();
		}
	}

	void clearOutput() {
		_JTextArea.setText("");
	}

	void closeCaller() {

		// Does nothing unless closing is switched on and a non-empty caller name is set.
		if (!is_CloseCaller() || get_CallerName() == null || get_CallerName().length() <= 0) {
			return;
		}

		// Disposes every open frame whose title equals the caller name exactly, compared
		// case-sensitively.
		for (int i = 0; i < Frame.getFrames().length; i++) {
			if (Frame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0) {
				Frame.getFrames()[i].dispose();
			}
		}
	}

	void copyEnable() {
		// The true branch saves the playback layout and loads the copy layout, and the false
		// branch does the reverse; the space key on the table is rebound between copying the
		// medium and playing the video.
		if (isCopyEnable()) {
			if (isChangeable()) {
				setChangeable(false);
			}

			Table.removeKeyListener(getCheckLeertastePlayVideoKL());
			Table.addKeyListener(getCheckLeertasteCopyMediumKL());

			// The current playback divider positions and slider values are stored first so the
			// false branch can restore them later.
			setDividerlokationSplitpane(getSplitPane().getDividerLocation());
			setDividerlokationSplitPaneBildText(getSplitPaneBildText().getDividerLocation());
			setDividerlokationSplitPaneInfoText(getSplitPaneInfoText().getDividerLocation());
			setSpalten(_SpaltenTextAreaSlider.getValue());
			setZeilen(_ZeilenTextAreaSlider.getValue());

			getSplitPane().setOrientation(JSplitPane.HORIZONTAL_SPLIT);
			// A stored location of zero or less means none was saved yet, so the divider stays
			// where the orientation change left it.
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

			// The copy layout is saved before switching so the next switch into copy mode can
			// restore it.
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

	void copyTabelle() {
		StringBuilder clipboard = new StringBuilder();
		int i, j;
		String group;

		// Chooses the clipboard layout: with fewer table rows than half the titles (roughly fewer
		// files than tags) the output is transposed, one line per tag with files across; e.g. 3
		// rows against 10 titles gives 3 < 5, so it is transposed. Row 0 is skipped in both
		// layouts.
		if (getTableData().length < getTitles().length / 2) {
			// In all-tags mode the first column holds the group name, so the file name line gets
			// the group "File".
			group = isUseAllTags() ? "File\t" : "";
			clipboard.append(group + "Dateiname");
			for (i = 1; i < getTableData().length; i++) {
				clipboard.append("\t" + (String) getTableData()[i][getSpaltenNrFilename()]);
			}
			clipboard.append("\n");
			if (isRekursiv()) {
				clipboard.append(group + "Pfad");
				for (i = 1; i < getTableData().length; i++) {
					clipboard.append("\t" + getMedienVerzeichnis() + (String) getTableData()[i][getSpaltenNrRelPfad()]);
				}
				clipboard.append("\n");
			}
			// Steps by two to skip each tag's "=" companion column.
			for (j = getAnzahlFesteSpalten(); j < getTitles().length; j += 2) {
				if (isUseAllTags()) {
					// Only the first tag of a group carries "Group." in its title, and replacing
					// the dot with a tab writes the group cell; later tags without a dot reuse the
					// remembered group, so "EXIF.Make" then "Model" both start with "EXIF".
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
			// Header line: "File", optionally "Pfad", then one title per tag.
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
				// The path cell is the media directory plus the relative path, written only in
				// recursive mode.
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
		// Looks up the tag's column; a result below 1 counts as not found and the input is
		// returned unfiltered.
		final int relevanteSpalte = FString.findFirstString(getTags(), tag, true);
		if (relevanteSpalte >= 1) {
			final ArrayList<String[]> medienRelevant = new ArrayList<>();
			for (final String[] element : medien) {
				// Keeps rows whose value has fewer than two characters, i.e. empty or
				// single-character values; if no row qualifies, the unfiltered input is returned.
				if (element[relevanteSpalte].length() < 2) {
					medienRelevant.add(element);
				}
			}
			if (medienRelevant.size() > 0) {
				medien = FString.arrayListToTabelle(medienRelevant);
			}
		} else {
			FProt.instance().prot("Tag " + tag + " nicht in Auswahl, kein Filter moeglich, alle Medien werden angezeigt");
			// Also clears both source-only display flags when no filter is possible.
			setShowBeschreibungSourceOnly(false);
			setShowOrteSourceOnly(false);
		}
		return medien;
	}

	void doTabelleninhaltNeuLaden() {
		// Refreshes file statistics for the media directory, then column widths, then image and
		// preview.
		getTabellenModel().setFileStats(getMedienVerzeichnis());
		reAdjustSpaltenbreite();
		setzenSpaltenbreite();
		getAndResizeBild();
		getAndResizePreview();
	}

	void doTabellenstukturNeuLaden() {
		// Skips the width readjustment here because doTabelleninhaltNeuLaden readjusts widths
		// anyway.
		doTagsLaden(false);
		getTabellenModel().fireTableStructureChanged();
		doTabelleninhaltNeuLaden();
	}

	void doTagsLaden() {

		doTagsLaden(true);

	}

	/** setzt aktuelle Liste verwendeter Exif-Tags, diese sind erste Zeile des Spaltenheaders der Tabelle
	 *
	 */
	void doTagsLaden(final boolean mitReAdjustSpaltenbreite) {
		final FProt fProt = FProt.instance();
		fProt.prot("Start get Tags " + (isUseBuiltinTags() ? "Builtin" : (isUseAllTags() ? "all" : getTagDatei())), 1);

		ArrayList<String> tagsDateiAlle = new ArrayList<>();

		// einlesen von Befehle und Sonderfunktionen aus Tags-Datei
		final ArrayList<String[]> befehleAddon = new ArrayList<>();
		resetSonderfunktion1();
		resetSonderfunktion2();
		// Lines are read only when built-in tags are off and a tag file name is set; all-tags mode
		// then takes the tag names of the media directory instead of the file contents.
		if (!isUseBuiltinTags() && getTagDatei() != null && getTagDatei().length() > 0) {
			// Tags aus Datei oder aus dem Medienverzeichnis lesen
			tagsDateiAlle = isUseAllTags() ? FString.stringArrayToArrayList(getTagNames(getMedienVerzeichnis()))
					: new FFile(getTagDatei()).inhaltToStringArrayList();
			String[] teile;
			// Lines starting with "-" are tags and stay; every other line is removed, and
			// tab-separated ones are taken as a special function or a command. Setting i to -1
			// restarts the scan after each removal so shifted entries are not skipped; e.g.
			// ["Cmd\tx", "-EXIF:Make"] leaves only "-EXIF:Make".
			for (int i = 0; i < tagsDateiAlle.size(); i++) {
				if (tagsDateiAlle.get(i).startsWith("-")) {
					continue;
				}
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
				i = -1;
			}
		}

		if (Sonderfunktion1Button != null) {
			Sonderfunktion1Button.setToolTipText("Sonderfunktion 1: " + getSonderfunktion1());
		}

		if (Sonderfunktion2Button != null) {
			Sonderfunktion2Button.setToolTipText("Sonderfunktion 2: " + getSonderfunktion2());
		}

		String[] tagsDatei = FString.arrayListToStringArray(tagsDateiAlle);
		tagsDatei = FString.deleteBlanksStringArray(tagsDatei);
		// Blank and duplicate tag lines are dropped before the emptiness check that falls back to
		// TagsOrg.
		tagsDatei = FString.deleteDoppelte(tagsDatei, true);
		if (tagsDatei.length < 1) {
			if (isUseBuiltinTags()) {
				FProt.instance().prot("Default-Tags verwendet", 2);
			} else {
				FProt.instance().prot("keine Exiftags in " + getTagDatei() + ", default verwendet");
			}
			tagsDatei = TagsOrg;
		}

		// Tag line i goes to index i plus the fixed column count minus one, after the file name
		// and directory entries.
		final String[] tags = new String[tagsDatei.length + getAnzahlFesteSpalten() - 1];
		final int[] tagsBreite = new int[tagsDatei.length];
		tags[getSpaltenNrFilename()] = "-File:FileName";
		tags[getSpaltenNrRelPfad()] = "-File:Directory";
		for (int i = 0; i < tagsDatei.length; i++) {
			final String[] teile = tagsDatei[i].split(" ");
			tags[i + getAnzahlFesteSpalten() - 1] = teile[0];
			// The width defaults to 20, and an optional second space-separated number overrides
			// it; parse failures are swallowed and leave the default.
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

		titles[getSpaltenNrFilename()] = "DateiName";
		titles[getSpaltenNrRelPfad()] = "RelPfad";

		titles[getSpaltenNrBefehl()] = "Befehl";

		final ArrayList<String[]> befehle = new ArrayList<>();

		// Commands from the tag file are added before the built-in ones.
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
			// Strips "-" and "#" and splits off the group before the first colon unless the colon
			// is last; "-EXIF:Make" gives group "EXIF:" and value "Make".
			wert = getTags()[(i + 1) / 2].replaceAll("-", "").replaceAll("#", "");
			if (wert.indexOf(":") >= 0 && !wert.endsWith(":")) {
				gruppe = wert.substring(0, wert.indexOf(":") + 1);
			} else {
				gruppe = "";
			}
			wert = wert.substring(gruppe.length());
			// In all-tags mode only the first tag of a run with the same group (compared
			// case-insensitively) gets the "Group." prefix; copyTabelle depends on this.
			if (isUseAllTags() && gruppe.compareToIgnoreCase(letzteGruppe) != 0) {
				if (gruppe.length() > 1) {
					wert = gruppe.substring(0, gruppe.length() - 1) + "." + wert;
				}
			}
			titles[i] = wert;
			titles[i + 1] = wert + "=";

			letzteGruppe = gruppe;
		}
		setTitles(titles);
		// The reported count equals the number of tag lines used.
		fProt.prot("Ende get Tags " + (isUseBuiltinTags() ? "Builtin" : (isUseAllTags() ? "all" : getTagDatei())) + ", " + (getTags().length - getAnzahlFesteSpalten() + 1)
				+ " Tags eingelesen", 2);

		if (mitReAdjustSpaltenbreite) {
			reAdjustSpaltenbreite();
		}

	}

	/** startet die Abarbeitung in einem SwingWorker
	 *
	 */
	void execRunMitSwingWorker() {

		checkClearOutput();
		final SwingWorker<String, String> worker = new SwingWorker<String, String>() {

			@Override
			protected String doInBackground() throws Exception {
				final FProt fProt = FProt.instance();
				// Each run resets the cancel flag and increments the run counter, which can also
				// prefix log lines.
				set_SwingWorker_Abbruch(false);

				increment_Anzahl_Runs();
				fProt.prot("=========== Start " + get_Anzahl_Runs() + ". Verarbeitung"
						+ (fProt.isMitUhrzeit() ? "" : " : " + Futi.getZeit()) + " ===========");
				if (is_ZeigeDurchlaufzaehler()) {
					fProt.setUserPrefix("V" + get_Anzahl_Runs());
				}
				_SwingWorker_Start = new Date().getTime();
				try {
					execStatements();
				} catch (final Exception ex) {
					fProt.prot(ex.toString());
					final StackTraceElement[] ste = ex.getStackTrace();
					for (final StackTraceElement element : ste) {
						fProt.prot(element.toString());
					}
				}
				return "";
			}

			@Override
			protected void done() {
				if (!is_SwingWorker_Abbruch()) {
					prot_SwingWorker_Ende("Ende");
				}
				changeRunButtons(true);

				setSonderfunktion(0);

			}
		};
		// Starts the worker on a background thread; this method returns immediately.
		worker.execute();
	}

}

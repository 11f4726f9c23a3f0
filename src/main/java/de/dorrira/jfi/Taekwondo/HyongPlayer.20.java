/*
 * Builds the Swing parts of a form-player applet on demand and fills its playlist from either a
 * built-in step list or a file. Each getter creates its component on the first call, reports the
 * creation through traceGUICreation and then returns the cached instance, so repeated calls share
 * one object. Listeners are shared: one properties action serves both a menu item and a toolbar
 * button, and one section-forward action serves two toolbar buttons. The message area, its rows
 * slider and the message-level slider stay in step through their change listeners. The properties
 * frame re-enables its launch controls when it is disposed.
 */
package de.dorrira.jfi.Taekwondo;

import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJTextArea;
import de.dorrira.jfi.Uti.FLookAndFeel;
import de.dorrira.jfi.Uti.FMath;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Applet whose fields hold lazily built widgets; a null field means that widget has not been
 * requested yet.
 */
public class HyongPlayer extends JApplet {

	private JFrame _EigenschaftenFrame = null;
	private JMenuItem _EigenschaftenMenuItem = null;
	private JTabbedPane _EigenschaftenTabbedPane = null;
	final FLookAndFeel _LookAndFeel = new FLookAndFeel();
	private FJTextArea _TextArea = null;
	/**
	 * Column width handed out by get_TextAreaSpaltenbreite; starts at 8.
	 */
	private int _TextAreaSpaltenbreite = 8;
	private JPanel _TextareaPanel = null;
	private JButton ZumAnfangButton2 = null;
	private JButton ZumEndeButton2 = null;
	/**
	 * Drawing component whose Schritte, SchrittePos and AbschnitteBewegung the section-forward
	 * action reads and changes directly.
	 */
	ZeichnenBewegung zeichnen = null;
	private JMenuItem _SpeichernEinstellungenMenuItem = null;
	private JPanel _EigenschaftenPanel = null;
	/**
	 * Initial column count for the message text area; it is read only when the area is first
	 * built.
	 */
	private int _SpaltenTextArea = 50;
	private JToggleButton _TextareaZeilenUmbrechenCheckBox = null;
	/**
	 * Row count of the message text area, starting at 5; the rows slider limits it to 1 to 60 and
	 * keeps it in step with the area.
	 */
	private int _ZeilenTextArea = 5;
	private JButton AbschnittVorButton1 = null;
	private ImageIcon AbschnittVorIcon = null;
	private ActionListener AbschnittVorAL = null;
	private JButton AbschnittVorButton2 = null;
	private JLabel _MsgLevelLabel = null;
	private JPanel _MsgLevelPanel = null;
	private JSlider _MsgLevelSlider = null;
	private JLabel _ZeilenTextAreaLabel = null;
	private JPanel _ZeilenTextAreaPanel = null;
	private JSlider _ZeilenTextAreaSlider = null;
	private JToggleButton AbschnitteAnzeigenCheckBox = null;
	private JMenuItem AbschnitteAnzeigenMenuItem = null;
	/**
	 * Single listener shared by the properties menu item and the properties toolbar button, so
	 * both open the window the same way.
	 */
	private ActionListener _EigenschaftenAL;
	private JButton _EigenschaftenButton;
	private ImageIcon _EigenschaftenIcon;
	private int _EigenschaftenFensterBreite;
	private int _EigenschaftenFensterHoehe;
	private int _EigenschaftenObenLinksX;
	private int _EigenschaftenObenLinksY;
	private int _EigenschaftenTabbedPaneSelectedIndex;
	private JButton _LookAndFeelButton;
	private ActionListener _LookAndFeelAL;

	/**
	 * Reports whether the second to-start button was already built, without building it the way a
	 * getter would.
	 */
	private boolean existsZumAnfangButton2() {
		if (ZumAnfangButton2 != null) {
			return true;
		}
		return false;
	}

	private boolean existsZumEndeButton2() {
		if (ZumEndeButton2 != null) {
			return true;
		}
		return false;
	}

	/**
	 * Rebuilds the playlist from scratch: it clears the entries and the not-yet-chosen counter,
	 * reads the rows, adds one entry per row, then sets the counter to the new size and picks a
	 * start position.
	 */
	void fuellenPlayliste() {
		getPlaylistEintraege().clear();
		setPlaylisteAnzahlNochNichtAusgewaehlt(0);


		String[] zeile = { "" };
		boolean intern = true;
		// An empty playlist name, or a name equal to the built-in name ignoring case, selects the
		// built-in step list; any other name is read as a file and marks the rows as not internal.
		if (getPlayliste().length() > 0) {
			if (getPlayliste().compareToIgnoreCase(getPlaylisteNameEingebauteSchritte()) == 0) {
				zeile = getEingebauteSchritteAuswahl();
			} else {
				zeile = new FFile(getPlayliste()).inhaltToStringArray();
				intern = false;
			}
		} else {
			zeile = getEingebauteSchritteAuswahl();
		} String[][] zeilen = FString.convertStringArrayToTabelle(zeile, 4, getTrennzeichen(intern), getTrennzeichen(true));

		for (String[] element : zeilen) {
			String name = element[0];
			// Built-in rows ignore column 1 and are typed "intern"; file rows take their type from
			// column 1.
			String art = intern ? "intern" : element[1];
			int wartezeitPlaylisteWechsel = getWartePlaylisteWechsel();
			// An empty or non-numeric wait column keeps the default change delay, because the
			// NumberFormatException is swallowed; for example "abc" leaves
			// getWartePlaylisteWechsel() in place.
			if (element[2].length() > 0) {
				try {
					wartezeitPlaylisteWechsel = Integer.parseInt(element[2]);
				} catch (NumberFormatException e) {
				} 
			} boolean playlisteInfoAnzeigen = element[3].startsWith("j") || element[3].startsWith("J") ? true : element[3]
					.startsWith("n") || element[3].startsWith("N") ? false : !isInfoBeiPlaylisteWechselNichtAnzeigen();
			addPlayliste(name, art, wartezeitPlaylisteWechsel,
					playlisteInfoAnzeigen);
		} setPlaylisteAnzahlNochNichtAusgewaehlt(getPlaylistEintraege().size());

		if (isPlaylisteZufaelligAbspielen()) {
			// Random start is round(random * (size - 1)); with 5 entries this gives 0 to 4, with
			// the two ends half as likely as the rest. With 0 entries the product lies in (-1, 0],
			// so the position comes out as 0 or -1.
			setPlaylistePos((int) Math.round(Math.random() * (getPlaylistEintraege().size() - 1)));
		} else {
			setPlaylistePos(0);
		}
	}

	private ActionListener get_EigenschaftenAL() {
		if (_EigenschaftenAL == null) {
			_EigenschaftenAL = new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					exec_Eigenschaften(true);
				}
			};
			traceGUICreation("GG GUI-Element _EigenschaftenAL erzeugt");
		} return _EigenschaftenAL;
	}

	JButton get_EigenschaftenButton() {
		if (_EigenschaftenButton == null) {
			_EigenschaftenButton = FGUI.makeToolBarJButton(get_EigenschaftenIcon(), Texte.get("Eigenschaften"), get_EigenschaftenAL());
			traceGUICreation("GG GUI-Element _EigenschaftenButton erzeugt");
		} return _EigenschaftenButton;
	}

	private int get_EigenschaftenFensterBreite() {
		return _EigenschaftenFensterBreite;
	}

	private int get_EigenschaftenFensterHoehe() {
		return _EigenschaftenFensterHoehe;
	}

	/**
	 * Builds the properties window once. It restores the saved place and size under the key
	 * "Eigenschaften" and fills the content pane with the properties panel.
	 */
	private JFrame get_EigenschaftenFrame() {
		if (_EigenschaftenFrame == null) {
			_EigenschaftenFrame = new JFrame(getTitel(true) + Texte.get("Eigenschaften"));
			_EigenschaftenFrame.setIconImage(getUeberIconKlein().getImage());
			_EigenschaftenFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			FGUI.restoreOrtGroesse(_EigenschaftenFrame, get_GespeicherteWerte(), "Eigenschaften");

			// A non-zero restored size means stored window values existed; otherwise the frame is
			// placed 30 pixels right of and below the main frame, or at 30,30 when not running as
			// an application.
			if (_EigenschaftenFrame.getWidth() != 0 && _EigenschaftenFrame.getHeight() != 0) {
				set_EigenschaftenWerteVorhanden(true);
			} else {
				_EigenschaftenFrame.setLocation((is_Applikation() ? get_MainFrame().getX() : 0) + 30, (is_Applikation() ? get_MainFrame().getY() : 0) + 30);
				set_EigenschaftenWerteVorhanden(false);
			} _EigenschaftenFrame.getContentPane().add(get_EigenschaftenPanel());
			_EigenschaftenFrame.addWindowListener(new WindowListener() {

				@Override
				public void windowActivated(WindowEvent arg0) {
				}

				// Because the frame disposes on close, windowClosed fires each time it is shut.
				// The handler remembers the selected tab, re-enables the menu item and button that
				// open it and clears the active flag.
				@Override
				public void windowClosed(WindowEvent arg0) {
					set_EigenschaftenTabbedPaneSelectedIndex(get_EigenschaftenTabbedPane().getSelectedIndex());
					get_EigenschaftenMenuItem().setEnabled(true);
					get_EigenschaftenButton().setEnabled(true);
					set_EigenschaftenAktiv(false);
				}

				@Override
				public void windowClosing(WindowEvent arg0) {
				}

				@Override
				public void windowDeactivated(WindowEvent arg0) {
				}

				@Override
				public void windowDeiconified(WindowEvent arg0) {
				}

				@Override
				public void windowIconified(WindowEvent arg0) {
				}

				@Override
				public void windowOpened(WindowEvent arg0) {
				}
			}); traceGUICreation("GG GUI-Element _EigenschaftenFrame erzeugt");
		} return _EigenschaftenFrame;
	}

	private ImageIcon get_EigenschaftenIcon() {
		if (_EigenschaftenIcon == null) {
			_EigenschaftenIcon = FGUI.makeImageIcon("Eigenschaften2.gif");
			traceGUICreation("GG GUI-Element _EigenschaftenIcon erzeugt");
		} return _EigenschaftenIcon;
	}

	JMenuItem get_EigenschaftenMenuItem() {
		if (_EigenschaftenMenuItem == null) {
			_EigenschaftenMenuItem = FGUI.makeJMenuItem(Texte.get("Eigenschaften"), get_EigenschaftenIcon(), 'E', get_EigenschaftenAL());
			traceGUICreation("GG GUI-Element _EigenschaftenMenuItem erzeugt");
		} return _EigenschaftenMenuItem;
	}

	private int get_EigenschaftenObenLinksX() {
		return _EigenschaftenObenLinksX;
	}

	private int get_EigenschaftenObenLinksY() {
		return _EigenschaftenObenLinksY;
	}

	JPanel get_EigenschaftenPanel() {
		if (_EigenschaftenPanel == null) {
			_EigenschaftenPanel = new JPanel();
			// Lays out the properties content left to right.
			_EigenschaftenPanel.setLayout(new BoxLayout(_EigenschaftenPanel, BoxLayout.X_AXIS));
			traceGUICreation("GG GUI-Element _EigenschaftenPanel erzeugt");
		} return _EigenschaftenPanel;
	}

	JTabbedPane get_EigenschaftenTabbedPane() {
		if (_EigenschaftenTabbedPane == null) {
			_EigenschaftenTabbedPane = new JTabbedPane();
			traceGUICreation("GG GUI-Element _EigenschaftenTabbedPane erzeugt");
		} return _EigenschaftenTabbedPane;
	}

	private int get_EigenschaftenTabbedPaneSelectedIndex() {
		return _EigenschaftenTabbedPaneSelectedIndex;
	}

	FLookAndFeel get_LookAndFeel() {
		return _LookAndFeel;
	}

	/**
	 * The action command carries the look-and-feel choice. It is applied to this applet's content
	 * pane, then changeLookAndFeel updates the rest of the interface.
	 */
	private ActionListener get_LookAndFeelAL() {
		if (_LookAndFeelAL == null) {
			_LookAndFeelAL = new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					get_LookAndFeel().checkAndSetLookAndFeel(e.getActionCommand(), HyongPlayer.this.getContentPane());
					changeLookAndFeel();
				}
			};
			traceGUICreation("GG GUI-Element _LookAndFeelAL erzeugt");
		} return _LookAndFeelAL;
	}

	private JButton get_LookAndFeelButton() {
		if (_LookAndFeelButton == null) {
			_LookAndFeelButton = FGUI.makeToolBarJButton(FGUI.makeImageIcon("LookAndFeel.gif"), Texte.get("Wechseln_LookAndFeel"), new ActionListener() {
				@Override
				public void actionPerformed(@SuppressWarnings("unused") ActionEvent e) {
					// Switches the look and feel by clicking the menu item whose index
					// FMath.rollenUeberZahlenmenge derives from the current index and the range 0
					// to count-1, so the toolbar goes through the same path as the menu.
					get_LookAndFeel().getLookAndFeelMItem()[FMath.rollenUeberZahlenmenge(get_LookAndFeel().getLnFIndex(), 0, get_LookAndFeel().getLookAndFeelAnzahl() - 1)].doClick();
				}
			}); traceGUICreation("GG GUI-Element _LookAndFeelButton erzeugt");
		} return _LookAndFeelButton;
	}

	JLabel get_MsgLevelLabel() {
		if (_MsgLevelLabel == null) {
			_MsgLevelLabel = new JLabel();
			traceGUICreation("GG GUI-Element _MsgLevelLabel erzeugt");
		} return _MsgLevelLabel;
	}

	/**
	 * Stores the panel before requesting the slider, because building the slider asks for this
	 * panel again; with the field already set, that inner call returns this panel instead of
	 * building a second one.
	 */
	private JPanel get_MsgLevelPanel() {
		if (_MsgLevelPanel == null) {
			_MsgLevelPanel = FGUI.makeJPanel(isPanelsMitBorder());
			get_MsgLevelSlider();
			traceGUICreation("GG GUI-Element _MsgLevelPanel erzeugt");
		} return _MsgLevelPanel;
	}

	JSlider get_MsgLevelSlider() {
		if (_MsgLevelSlider == null) {
			// Slider range 0 to 30, starting at the level FProt currently holds. The label shows
			// the level FProt reports back after the set, not the raw slider value.
			_MsgLevelSlider = FGUI.makeJSlider(0, 30, FProt.instance().getMsgLevel(), Texte.get("Message_Level"), new ChangeListener() {
				@Override
				public void stateChanged(@SuppressWarnings("unused") ChangeEvent e) {
					FProt fProt = FProt.instance();
					fProt.setMsgLevel(get_MsgLevelSlider().getValue());
					get_MsgLevelLabel().setText(" [" + fProt.getMsgLevel() + "]");
				}
			}, get_MsgLevelLabel(), get_MsgLevelPanel(), isPanelsMitBorder());
			traceGUICreation("GG GUI-Element _MsgLevelSlider erzeugt");
		} return _MsgLevelSlider;
	}

	private int get_SpaltenTextArea() {
		return _SpaltenTextArea;
	}

	/**
	 * Writes three value files under this class's name: the general settings, then the positions
	 * and the movements as separately named sections.
	 */
	private JMenuItem get_SpeichernEinstellungenMenuItem() {
		if (_SpeichernEinstellungenMenuItem == null) {
			_SpeichernEinstellungenMenuItem = FGUI.makeJMenuItem(Texte.get("Einstellungen_speichern"), FGUI.makeImageIcon("SaveAll.gif"), 'S', new ActionListener() {
				@Override
				public void actionPerformed(@SuppressWarnings("unused") ActionEvent e) {      // speichert alle gesetzten Werte
					FGUI.saveWerteDatei(Futi.getClassName(HyongPlayer.this), saveWerte());
					FGUI.saveWerteDatei(Futi.getClassName(HyongPlayer.this), savePositionen(), "Positionen", true);
					FGUI.saveWerteDatei(Futi.getClassName(HyongPlayer.this), saveBewegungen(), "Bewegungen", true);
				}
			}); traceGUICreation("GG GUI-Element _SpeichernEinstellungenMenuItem erzeugt");
		} return _SpeichernEinstellungenMenuItem;
	}

	FJTextArea get_TextArea() {
		if (_TextArea == null) {
			_TextArea = new FJTextArea(get_ZeilenTextArea(), get_SpaltenTextArea());
			traceGUICreation("GG GUI-Element _TextArea erzeugt");
		} return _TextArea;
	}

	int get_TextAreaBreiteKleinerAlsFenster() {
		return 40;
	}

	JPanel get_TextareaPanel() {
		if (_TextareaPanel == null) {
			_TextareaPanel = new JPanel();
			// Hands the text area to FProt before wrapping it, so FProt can show messages in it.
			// The area is read-only and scrolls with the mouse wheel.
			FProt.instance().setTextArea(get_TextArea());
			get_TextArea().setEditable(false);
			JScrollPane scrollPane = new JScrollPane(get_TextArea());
			scrollPane.setWheelScrollingEnabled(true);
			_TextareaPanel.add(scrollPane);
			traceGUICreation("GG GUI-Element _TextareaPanel erzeugt");
		} return _TextareaPanel;
	}

	int get_TextAreaSpaltenbreite() {
		return _TextAreaSpaltenbreite;
	}

	JToggleButton get_TextareaZeilenUmbrechenCheckBox() {
		if (_TextareaZeilenUmbrechenCheckBox == null) {
			_TextareaZeilenUmbrechenCheckBox = FGUI.makeJCheckBox(Texte.get("Zeilen_in_Meldungsbereich_umbrechen"), new ActionListener() {
				@Override
				public void actionPerformed(@SuppressWarnings("unused") ActionEvent e) {
					// Stores the wrap setting first, then applies it to the area and repaints so
					// the change shows at once.
					set_TextareaZeilenUmbrechen(get_TextareaZeilenUmbrechenCheckBox().isSelected());
					get_TextArea().setLineWrap(is_TextareaZeilenUmbrechen());
					get_TextArea().repaint();
				}
			}, is_TextareaZeilenUmbrechen()); traceGUICreation("GG GUI-Element _TextareaZeilenUmbrechenCheckBox erzeugt");
		} return _TextareaZeilenUmbrechenCheckBox;
	}

	int get_ZeilenTextArea() {
		return _ZeilenTextArea;
	}

	JLabel get_ZeilenTextAreaLabel() {
		if (_ZeilenTextAreaLabel == null) {
			_ZeilenTextAreaLabel = new JLabel();
			traceGUICreation("GG GUI-Element _ZeilenTextAreaLabel erzeugt");
		} return _ZeilenTextAreaLabel;
	}

	/**
	 * The same ordering rule as the message-level panel holds here: the panel field is set before
	 * the slider, whose creation requests this panel.
	 */
	private JPanel get_ZeilenTextAreaPanel() {
		if (_ZeilenTextAreaPanel == null) {
			_ZeilenTextAreaPanel = FGUI.makeJPanel(isPanelsMitBorder());
			get_ZeilenTextAreaSlider();
			traceGUICreation("GG GUI-Element _ZeilenTextAreaPanel erzeugt");
		} return _ZeilenTextAreaPanel;
	}

	JSlider get_ZeilenTextAreaSlider() {
		if (_ZeilenTextAreaSlider == null) {
			// Rows can range from 1 to 60. Each change updates the stored count, the label and the
			// area's row count.
			_ZeilenTextAreaSlider = FGUI.makeJSlider(1, 60, get_ZeilenTextArea(), Texte.get("Zeilen_Meldungsbereich"), new ChangeListener() {
				@Override
				public void stateChanged(@SuppressWarnings("unused") ChangeEvent e) {
					set_ZeilenTextArea(get_ZeilenTextAreaSlider().getValue());
					get_ZeilenTextAreaLabel().setText(" [" + get_ZeilenTextArea() + "]");
					get_TextArea().setRows(get_ZeilenTextArea());
					// Panel aus- und wieder einblenden, damit die neue Zeilenzahl sichtbar wird
					get_TextareaPanel().setVisible(false);
					get_TextareaPanel().setVisible(true);
				}
			}, get_ZeilenTextAreaLabel(), get_ZeilenTextAreaPanel(), isPanelsMitBorder());
			traceGUICreation("GG GUI-Element _ZeilenTextAreaSlider erzeugt");
		} return _ZeilenTextAreaSlider;
	}

	JToggleButton getAbschnitteAnzeigenCheckBox() {
		if (AbschnitteAnzeigenCheckBox == null) {
			// The check box is copied from the menu item, so asking for the check box also builds
			// the menu item first.
			AbschnitteAnzeigenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getAbschnitteAnzeigenMenuItem());
			traceGUICreation("GG GUI-Element AbschnitteAnzeigenCheckBox erzeugt");
		} return AbschnitteAnzeigenCheckBox;
	}

	JMenuItem getAbschnitteAnzeigenMenuItem() {
		if (AbschnitteAnzeigenMenuItem == null) {
			// The two icons show the off and on states. The final argument sets the starting state
			// from isAbschnitteAnzeigen().
			AbschnitteAnzeigenMenuItem = FGUI.makeJMenuItem(Texte.get("Abschnitte_verwenden"),
					FGUI.makeImageIcon("AbschnitteNichtZeigen.gif"), FGUI.makeImageIcon("AbschnitteZeigen.gif"),
					new ActionListener() {
						@Override
						public void actionPerformed(ActionEvent e) {
							// When the check box exists, handleCombinedAbstractButtons works out
							// the new state from both controls and the event. Without it, the flag
							// is simply flipped and the menu icon swapped. In both cases the
							// control file is reloaded so the steps are rebuilt with or without
							// sections.
							if (existsAbschnitteAnzeigenCheckBox()) {
								setAbschnitteAnzeigen(handleCombinedAbstractButtons(getAbschnitteAnzeigenMenuItem(), getAbschnitteAnzeigenCheckBox(), e));
							} else {
								setAbschnitteAnzeigen(!isAbschnitteAnzeigen());
								FGUI.changeIcon(getAbschnitteAnzeigenMenuItem(), isAbschnitteAnzeigen());
							} reloadSteuerdatei();
						}
					}, isAbschnitteAnzeigen());
			traceGUICreation("GG GUI-Element AbschnitteAnzeigenMenuItem erzeugt");
		} return AbschnitteAnzeigenMenuItem;
	}

	private ActionListener getAbschnittVorAL() {
		if (AbschnittVorAL == null) {
			AbschnittVorAL = new ActionListener() {
				@Override
				public void actionPerformed(@SuppressWarnings("unused") ActionEvent e) {
					if (isSchrittfolgeHatAbschnitte()) {
						// Looks up the section number of the current step and jumps to the
						// AbschnitteBewegung entry with that index. For example, section 2 with 4
						// entries calls setBewegung(AbschnitteBewegung[2], false), while section 4
						// with 4 entries jumps nowhere.
						if (zeichnen.Schritte.get(zeichnen.SchrittePos).Abschnitt < zeichnen.AbschnitteBewegung.length) {
							zeichnen.setBewegung(zeichnen.AbschnitteBewegung[zeichnen.Schritte.get(zeichnen.SchrittePos).Abschnitt], false);
						}
					} else {
						// Without sections, the step position is set to 999 before setBewegung()
						// is called.
						zeichnen.SchrittePos = 999;	zeichnen.setBewegung();
					} set_Moving(false); zeichnen.repaint();
				}
			};
			traceGUICreation("GG GUI-Element AbschnittVorAL erzeugt");
		} return AbschnittVorAL;
	}

	/**
	 * The two section-forward buttons share one icon and one listener, so either triggers the same
	 * jump.
	 */
	private JButton getAbschnittVorButton1() {
		if (AbschnittVorButton1 == null) {
			AbschnittVorButton1 = FGUI.makeToolBarJButton(getAbschnittVorIcon(), Texte.get("Abschnitt_vor"), getAbschnittVorAL());
			traceGUICreation("GG GUI-Element AbschnittVorButton1 erzeugt");
		} return AbschnittVorButton1;
	}

	private JButton getAbschnittVorButton2() {
		if (AbschnittVorButton2 == null) {
			AbschnittVorButton2 = FGUI.makeToolBarJButton(getAbschnittVorIcon(), Texte.get("Abschnitt_vor"), getAbschnittVorAL());
			traceGUICreation("GG GUI-Element AbschnittVorButton2 erzeugt");
		} return AbschnittVorButton2;
	}

	private ImageIcon getAbschnittVorIcon() {
		if (AbschnittVorIcon == null) {
			AbschnittVorIcon = FGUI.makeImageIcon("AbschnittVor.gif");
			traceGUICreation("GG GUI-Element AbschnittVorIcon erzeugt");
		} return AbschnittVorIcon;
	}
}

/*
 * Builds a Swing main window with a menu bar, a toolbar placed inside that bar, a read-only
 * message area and an optional button strip, plus a separately built tabbed properties window
 * whose toggle buttons mirror checkbox menu items. Almost every component, icon and listener is
 * created lazily by a get_ method on first request and cached in a field, so the order of get_
 * calls in the constructor decides build order. Saved settings are read into static ValueHolder
 * state and applied to fields before any component exists, so menu items, sliders and the text
 * area start from the restored flags and sizes. The checkbox listeners write a changed flag back
 * into a field or the FProt singleton, and saveWerte turns those same flags into key lines for
 * FGUI.saveWerteDatei. The Run action disables its controls and does its work in a SwingWorker,
 * whose done() enables them again.
 */
package de.dorrira.jfi.Muster;

import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJTextArea;
import de.dorrira.jfi.Uti.FLookAndFeel;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingWorker;
import javax.swing.UIManager;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Each inner listener class below calls back into this frame's get_ and set_ methods, and almost
 * all of them end with resetFocus(), so the Reset Focus option applies after nearly every user
 * action.
 */
public class Muster2GUICodeV2 extends JFrame {

    private static final long serialVersionUID = 1L;

    /** Aktionslistener fuer Ausfuehren ueber Button CheckButton oder Menuepunkt CheckMenuItem
     * 
     */
	class _CheckAL implements ActionListener {
	    
		@Override
        public void actionPerformed(ActionEvent e) {
			
		    // Runs before set_Werte, so with Reset Output selected the message area is already
		    // empty when the current values are stored.
		    check_ClearOutput();
		    
		    /** Sichern aller aktuellen Werte in Feldern der Klasse */
		    set_Werte();

		    resetFocus();
		}
		
	} // Ende Action Listener fuer CheckMenuItem

    class _ClearOutputAL implements ActionListener {
        
        @Override
        public void actionPerformed(ActionEvent e) {
            
            // Empties the main text area whatever the Reset Output option says, unlike
            // check_ClearOutput, which clears only when that menu item is selected.
            clear_Output();
            
            resetFocus();
        }
        
    }
    
	class _CommandLineAL implements ActionListener {
	    
		@Override
        public void actionPerformed(ActionEvent e) {
			
		    FProt fProt = FProt.instance();
		    Futi futi = Futi.instance();
		    
		    check_ClearOutput();
		    
		    /** Sichern aller aktuellen Werte in Feldern der Klasse */
		    set_Werte();
		    
		    // The command text is the literal "java "; it is logged through FProt.prot and placed
		    // on the system clipboard through Futi, so both get exactly the same string.
		    String Zeile = "java ";
		    
		    fProt.prot(Zeile);
		    futi.copyToClipboard(Zeile);
		    
		    resetFocus();
		}
		
	} // Ende Action Listener fuer CommandLineMenuItem

	class _CopyAL implements ActionListener {

		@Override
        public void actionPerformed(ActionEvent e) {
		    
		    Futi futi = Futi.instance();
		    // Copies the whole text of the main area, not just a selection; an empty area puts an
		    // empty string on the clipboard.
		    futi.copyToClipboard(get_TextArea().getText());
		    
            resetFocus();
		}
	}
	
	/** Aktionslistener fuer Eigenschaften ueber MenuItem EigenschaftenMenuItem 
	 * 
	 */
	class _EigenschaftenAL implements ActionListener {

		@Override
        public void actionPerformed(ActionEvent e) {
			// Passing true shows a splash message while the properties window is built on first
			// use or shown again later.
			exec_Eigenschaften(true);
		}
		
	} // Ende Action Listener fuer EigenschaftenMenuItem
	
	/** WindowsListener fuer Fenster Eigenschaften ueber Button am 
	 * 	Fenstersymbol [x] im rechten oberen Eck zum Schliessen
	 * 
	 */
	class _EigenschaftenWL implements WindowListener {

		@Override
        public void windowActivated(WindowEvent arg0) {
        }
	
		@Override
        public void windowClosed(WindowEvent arg0) {
			
			// windowClosed fires after the properties frame is disposed, either by
			// DISPOSE_ON_CLOSE from its [x] or by call_Ende, so the current tab is saved here for
			// the next opening and for saveWerte. Re-enabling the menu item and clearing the
			// active flag undo what exec_Eigenschaften set, so the window can be opened again.
			set_EigenschaftenTabbedPaneSelectedIndex( get_EigenschaftenTabbedPane().getSelectedIndex() );

			get_EigenschaftenMenuItem().setEnabled( true );
            set_EigenschaftenAktiv( false );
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

	}  // Ende WindowsListener fuer Fenster Eigenschaften
	
	/** Aktionslistener fuer Beenden ueber MenuItem EndeMenuItem 
	 * 
	 */
	class _EndeAL implements ActionListener {
		
		@Override
        public void actionPerformed(ActionEvent e) {
			// Passes true so call_Ende saves the settings after disposing the windows; closing the
			// main window with [x] goes through _EndeWL, which passes false and therefore closes
			// without saving.
			call_Ende(true);
		}

	} // Ende Action Listener fuer EndeMenuItem
	
	/** Aktionslistener fuer Beenden ueber MenuItem EndeAllMenuItem 
	 * 
	 */
	class _EndeAllAL implements ActionListener {
		
		@Override
        public void actionPerformed(ActionEvent e) {
			
			/** Werte speichern und danach beenden */
			FGUI.saveWerteDatei( Futi.getClassName(Muster2GUICodeV2.this), saveWerte() );
			System.exit( 0 );
		}
		
	} // Ende Action Listener fuer EndeAllMenuItem

	/** WindowsListener fuer Fenster Muster2GUICodeV2 ueber Button am 
	 * 	Fenstersymbol [x] im rechten oberen Eck zum Beenden
	 * 
	 */
	class _EndeWL implements WindowListener {

		@Override
        public void windowActivated(WindowEvent arg0) {
        }
	
		@Override
        public void windowClosed(WindowEvent arg0) {
        }
		
		/** Aufruf der Prozedur Beenden */
		@Override
        public void windowClosing(WindowEvent arg0) {
			
			/* Beenden von Muster2GUICodeV2 selbst */
			call_Ende(false);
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

	}  // Ende WindowsListener fuer Fenster Muster2GUICodeV2
	
    /** Aktionslistener fuer Tracen der GUI-Erstellung 
     *
     */
    class _ErstellungGUIElementeTracenAL implements ActionListener {
        
        @Override
        public void actionPerformed(ActionEvent e) {
            
            // Once the properties window has built its toggle copy,
            // FGUI.handleCombinedAbstractButtons receives the menu item, the copy, the event and
            // the active flag, and its boolean becomes the new setting; before the copy exists the
            // menu item's own selection is taken. The same two-way choice recurs in the other
            // checkbox listeners. This flag also controls _traceGUICreation, so it affects the
            // trace output of components created after the change.
            set_ErstellungGUIElementeTracen( 
                    ( exists_ErstellungGUIElementeTracenCheckBox() ? 
                            FGUI.handleCombinedAbstractButtons( get_ErstellungGUIElementeTracenCheckBoxMenuItem(), get_ErstellungGUIElementeTracenCheckBox(), e, is_EigenschaftenAktiv() ) : 
                            get_ErstellungGUIElementeTracenCheckBoxMenuItem().isSelected() ) );
        } 
    } 
    
    /** Aktionslistener fuer Uhrzeit bei Meldungen
     *
     */
    class _FProtMitUhrzeitAL implements ActionListener {
        
        @Override
        public void actionPerformed(ActionEvent e) {
            
            FProt fProt = FProt.instance();
            
            // The chosen value goes into the FProt singleton rather than a field of this class,
            // and saveWerte later reads it back through FProt.isMitUhrzeit.
            fProt.setMitUhrzeit(
                    ( exists_FProtMitUhrzeitCheckBox() ? 
                            FGUI.handleCombinedAbstractButtons( 
                                    get_FProtMitUhrzeitCheckBoxMenuItem(), 
                                    get_FProtMitUhrzeitCheckBox(), 
                                    e, 
                                    is_EigenschaftenAktiv() ) : 
                            get_FProtMitUhrzeitCheckBoxMenuItem().isSelected() ) );
                                                
            resetFocus();
        }
    }
    
	class _HilfeAL implements ActionListener {
		@Override
        public void actionPerformed(ActionEvent e) {
		    
		    /** Anzeigen der Hilfe */
		    call_Hilfe();
			resetFocus();
		}
	}
	
	/** Aktionslistener fuer Look And Feel ueber die Menuleiste
	 * 
	 */
	class _LookAndFeelAL implements ActionListener {
	    
		@Override
        public void actionPerformed(ActionEvent e) {
			
			// The action command of the clicked Ansicht entry and the content pane go to
			// FLookAndFeel, which applies the selection to this window's components.
			get_FLookAndFeel().checkAndSetLookAndFeel( e.getActionCommand(), getContentPane() );
			
			/* Anpassen der Spaltenzahl der Textbereiche an die Breite nach dem Setzen des Look And Feel */
			
			int BreiteTextArea_alt = get_TextArea().getWidth();
			int BreiteTextArea_neu = get_TextArea().getWidth();
			
			// The width check avoids dividing by zero while the area has not been laid out yet and
			// still reports a width of 0; in that case the column counts are left as they are.
			if( BreiteTextArea_neu > 0 ) {
				
				get_TextArea().setColumns( Math.round( get_TextArea().getColumns() * BreiteTextArea_alt / BreiteTextArea_neu ) );
				/* Setzen der gleichen Spaltenzahl fuer alle Meldungsbereiche */			
				if( exists_TextArea1()) {
					get_TextArea1().setColumns( Math.round( get_TextArea1().getColumns() * BreiteTextArea_alt / BreiteTextArea_neu ) );
				}
				if( exists_TextArea2() ) {
					get_TextArea2().setColumns( Math.round( get_TextArea2().getColumns() * BreiteTextArea_alt / BreiteTextArea_neu ) );
				}
			}
			
			resetFocus();
		}
	}

	/** Aktionslistener fuer MsgLevel bei Meldungen mit anzeigen
	 * 
	 */
	class _MsgLevelMitAnzeigenAL implements ActionListener {
		
		@Override
        public void actionPerformed(ActionEvent e) {
			
			// Like the Uhrzeit option, this flag lives in FProt, and saveWerte reads it back
			// through isMsgLevelMitAusgeben.
			FProt.instance().setMsgLevelMitAusgeben( 
				( exists_MsgLevelMitAnzeigenCheckBox() ? FGUI.handleCombinedAbstractButtons( get_MsgLevelMitAnzeigenCheckBoxMenuItem(), get_MsgLevelMitAnzeigenCheckBox(), e, is_EigenschaftenAktiv() ) : 
					get_MsgLevelMitAnzeigenCheckBoxMenuItem().isSelected() ) );
			
            resetFocus();
		
		}
	}
	
	/** ChangeListener fuer Message_Level 
	 * - Wird immer nur durch das Fenster Eigenschaften ausgeloest
	 *
	 */
	class _MsgLevelSliderCL implements ChangeListener {
		
		@Override
        public void stateChanged(ChangeEvent e) {
		    
			FProt fProt = FProt.instance();
			// The level is stored in FProt first and the label then reads it back from FProt, so
			// the bracketed text, e.g. " [12]" for slider position 12, shows the value FProt
			// actually holds.
			fProt.setMsgLevel( get_MsgLevelSlider().getValue() );
			get_MsgLevelLabel().setText( " [" + fProt.getMsgLevel() + "]" );
            resetFocus();
		}
		
	} // Ende ChangeListener fuer Message_Level
	
	/** Aktionslistener fuer Reset_Checkboxen_nach_Create_ResetSlider
	 *
	 */
	class _ResetCheckBoxenundSliderAL implements ActionListener {
		
		@Override
        public void actionPerformed(ActionEvent e) {
		    
        	resetFocus();
		}
	}

    /** Aktionslistener fuer Reset Focus
     *
     */
    class _ResetFocusAL implements ActionListener {
        
        @Override
        public void actionPerformed(ActionEvent e) {
                        
            // The flag is updated before resetFocus() runs, so switching the option on already
            // moves the focus for this very click, and switching it off already skips it.
            set_ResetFocus( 
                    ( exists_ResetFocusCheckBox() ? 
                            FGUI.handleCombinedAbstractButtons( get_ResetFocusCheckBoxMenuItem(), get_ResetFocusCheckBox(), e, is_EigenschaftenAktiv() ) : 
                            get_ResetFocusCheckBoxMenuItem().isSelected() ) );
                                                
            resetFocus();
        }
    }
	
	/** Aktionslistener fuer Reset Output
	 * 
	 */
	class _ResetOutputAL implements ActionListener {
	    
		@Override
        public void actionPerformed(ActionEvent e) {
			
		    // The field set here is what saveWerte persists; check_ClearOutput decides from the
		    // menu item's selection rather than from this field.
		    set_ResetOutput(
	    		( exists_ResetOutputCheckBox() ? FGUI.handleCombinedAbstractButtons( get_ResetOutputCheckBoxMenuItem(), get_ResetOutputCheckBox(), e, is_EigenschaftenAktiv() ) : 
					get_ResetOutputCheckBoxMenuItem().isSelected() ) );
            
		    resetFocus();
		}
	}
	
	/** Aktionslistener fuer Ausfuehren ueber Button RunButton oder Menuepunkt RunMenuItem
	 * 
	 */
	class _RunAL implements ActionListener {
	    
		@Override
        public void actionPerformed(ActionEvent e) {
		    
		    // The toolbar button, the Run menu item and the strip's second Run button all share
		    // this listener. Checking _RunButton1 turns away any click while a run is in progress,
		    // because change_RunButtons(false) keeps it disabled until the worker's done() enables
		    // it again.
		    if ( !_RunButton1.isEnabled() )
		    	return;
		    // Disabling happens before the worker starts, so a quick second event already finds
		    // the button disabled and cannot start a parallel run.
		    change_RunButtons( false );
						
			exec_RunMitSwingWorker();

			resetFocus();
		}
	} // Ende Action Listener fuer RunMenuItem
	
    /** Aktionslistener fuer SpaltenTextArea 
	 * 
	 */
	class _SpaltenTextAreaSliderCL implements ChangeListener {
		
		@Override
        public void stateChanged(ChangeEvent e) {
		    
			// The value goes into the field first so that the label, the text area and a later
			// saveWerte all use the same count; slider position 120 gives the label " [120]" and a
			// 120-column area.
			set_SpaltenTextArea( get_SpaltenTextAreaSlider().getValue() );
			get_SpaltenTextAreaLabel().setText( " [" + get_SpaltenTextArea() + "]" );
			get_TextArea().setColumns( get_SpaltenTextArea() );
			
				// Hiding and then showing the panel makes Swing lay it out again, so the changed
				// preferred size of the area takes effect at once.
				get_TextAreaPanel().setVisible( false );
				get_TextAreaPanel().setVisible( true );
				
			resetFocus();

		}

	} // Ende Action Listener fuer SpaltenTextArea
	
    /** Aktionslistener fuer Speichern aller Einstellungen
     *
     */
    class _SpeichernAlleAL implements ActionListener {
        
        @Override
        public void actionPerformed(ActionEvent e) {
            
            // Writes the same key list as the saving exit path, keyed by this class's name, but
            // keeps every window open.
            FGUI.saveWerteDatei( Futi.getClassName(Muster2GUICodeV2.this), saveWerte() );
            
            resetFocus();
        }
    }
	
	/** Aktionslistener fuer Textarea
	 * 
	 */
	class _TextAreaCL implements CaretListener {
	
		@Override
        public void caretUpdate(CaretEvent arg0) {
			
			// Builds "Zeilen:" followed by the exact line count of each extra area that exists
			// plus a comma, and then the main area's count. With only the main area at 12 lines
			// both labels read "Zeilen:12"; if _TextArea1 also exists with 5 lines they read
			// "Zeilen:5,12". Both labels get the same text because change_Buttons shows only one
			// of them at a time.
			String Text = "Zeilen:";
			
			if( exists_TextArea1() ) {
				Text += get_TextArea1().getLineCountExact() + ",";
			}
			if( exists_TextArea2() ) {
				Text += get_TextArea2().getLineCountExact() + ",";
			}		
			get_TextAreaLabel1().setText( Text + get_TextArea().getLineCountExact() );
			get_TextAreaLabel2().setText( Text + get_TextArea().getLineCountExact() );
			resetFocus();
		}
		
	} // Ende TextArea Listener
	
	/** Aktionslistener fuer Textarea-Zeilen_umbrechen
	 * 
	 */
	class _TextAreaZeilenUmbrechenAL implements ActionListener {
	    
		@Override
        public void actionPerformed(ActionEvent e) {
			
			set_TextAreaZeilenUmbrechen( ( exists_TextAreaZeilenUmbrechenCheckBox() ? 
					FGUI.handleCombinedAbstractButtons( get_TextAreaZeilenUmbrechenCheckBoxMenuItem(), get_TextAreaZeilenUmbrechenCheckBox(), e, is_EigenschaftenAktiv() ) : 
						get_TextAreaZeilenUmbrechenCheckBoxMenuItem().isSelected() ) );
			// Wrapping is set on the main area only and is followed by the same hide-and-show
			// relayout as the slider listeners.
			get_TextArea().setLineWrap( is_TextAreaZeilenUmbrechen() );
			get_TextAreaPanel().setVisible( false );
			get_TextAreaPanel().setVisible( true );
            resetFocus();

		}
	}
	
	/** Aktionslistener fuer Ueber 
	 * 
	 */
	class _UeberAL implements ActionListener {
	    
		@Override
        public void actionPerformed(ActionEvent e) {
			
			// The line separator comes from the system property, so the dialog text breaks by the
			// platform's rule; the Logo.jpg icon is loaded anew on every call instead of being
			// cached like the other icons.
			JOptionPane.showMessageDialog( getContentPane(), Futi.getClassName( this ) 
					+ System.getProperty( "line.separator" ) + "generiert am: " + System.getProperty( "line.separator" ) 
					+ "Entwickler: A.Beispiel" 
					+ System.getProperty( "line.separator" ), "Info", 
					JOptionPane.INFORMATION_MESSAGE, FGUI.makeImageIcon( "Logo.jpg" ) );
            resetFocus();
		}
		
	} // Ende Action Listener fuer Ueber
	
    /** Aktionslistener fuer Zeige Buttons
     *
     */
    class _ZeigeButtonsAL implements ActionListener {
        
        @Override
        public void actionPerformed(ActionEvent e) {
            
            // The flag is stored first; change_Buttons then moves the button strip into or out of
            // the SOUTH region according to the menu item's selection.
            set_ZeigeButtons(
                ( exists_ZeigeButtonsCheckBox() ? 
                    FGUI.handleCombinedAbstractButtons( get_ZeigeButtonsCheckBoxMenuItem(), get_ZeigeButtonsCheckBox(), e, is_EigenschaftenAktiv() ) :                                                  
                            get_ZeigeButtonsCheckBoxMenuItem().isSelected() ) );
            /** Aufbauen aller Buttons entsprechend der eingestellten Moeglichkeiten */
            change_Buttons( 2 );
            resetFocus();
        }
    } 
	
    class _ZeigeDurchlaufzaehlerAL implements ActionListener {
        
        @Override
        public void actionPerformed(ActionEvent e) {
                        
            // The run counter flag is read inside the SwingWorker of exec_RunMitSwingWorker, so a
            // change affects the next run and not one already started.
            set_ZeigeDurchlaufzaehler( 
                    ( exists_ZeigeDurchlaufzaehlerCheckBox() ? 
                            FGUI.handleCombinedAbstractButtons( get_ZeigeDurchlaufzaehlerCheckBoxMenuItem(), get_ZeigeDurchlaufzaehlerCheckBox(), e, is_EigenschaftenAktiv() ) : 
                            get_ZeigeDurchlaufzaehlerCheckBoxMenuItem().isSelected() ) );
                                                
            resetFocus();
        }
    }
    
    /** Aktionslistener fuer Zeige Parameter
     *
     */
    class _ZeigeParameterAL implements ActionListener {
        
        @Override
        public void actionPerformed(ActionEvent e) {
            
            // Stored through the same combined menu item and toggle logic and written by saveWerte
            // as the bare key "_ZeigeParameter" when true.
            set_ZeigeParameter( 
                    ( exists_ZeigeParameterCheckBox() ? 
                            FGUI.handleCombinedAbstractButtons( get_ZeigeParameterCheckBoxMenuItem(), get_ZeigeParameterCheckBox(), e, is_EigenschaftenAktiv() ) : 
                            get_ZeigeParameterCheckBoxMenuItem().isSelected() ) );
                                                
            resetFocus();
        }
    } 
    
    /** Aktionslistener fuer ZeilenTextArea
	 * 
	 */
	class _ZeilenTextAreaSliderCL implements ChangeListener {
		
		@Override
        public void stateChanged(ChangeEvent e) {
			
			// Same path as the column slider: field first, then the label (e.g. " [25]"), then
			// setRows on the main area, then the relayout; the slider's range is 1 to 60 rows.
			set_ZeilenTextArea( get_ZeilenTextAreaSlider().getValue() );
			get_ZeilenTextAreaLabel().setText( " [" + get_ZeilenTextArea() + "]" );
			get_TextArea().setRows( get_ZeilenTextArea() );
			get_TextAreaPanel().setVisible( false );
			get_TextAreaPanel().setVisible( true );
            resetFocus();

		}

	} // Ende Action Listener fuer ZeilenTextArea
	
    /**
     * Static holder that lets the static main, the static accessors and each instance share one
     * main frame reference and one map of loaded values; each new instance replaces the map in its
     * constructor, and main or run() replace the frame afterwards.
     */
    static class ValueHolder {

        /**
         * Assigned only after the constructor returns, so it is still null (or the previous frame)
         * while a new instance is being built; get_EigenschaftenFrame and saveWerte read it later.
         */
        static JFrame _MainFrame = null;

        /**
         * Filled by the constructor from fGUI.restoreWerteDatei; its keys are the names written by
         * saveWerte, and main and get_EigenschaftenFrame read window geometry from it.
         */
        static HashMap<String,String> _GespeicherteWerte;

    }

	/**
	 * Static and independent of the trace option: prints to standard output whenever FProt's
	 * message level is 0 or higher, with the time formatted by java.sql.Time as hh:mm:ss.
	 */
	private static void _measureGUICreation( String pMsg ) {
		
		if( FProt.instance().getMsgLevel() >= 0 ) {		
			System.out.println( pMsg );
		}
	}

	private static HashMap<String, String> get_GespeicherteWerte() {

        return ValueHolder._GespeicherteWerte;
    }

	public static JFrame get_MainFrame() {

        return ValueHolder._MainFrame;
    }

    /**
     * The title must stay exactly "Muster2GUICodeV2", because call_Ende finds the windows to close
     * by comparing titles. DISPOSE_ON_CLOSE disposes the window after _EndeWL's windowClosing has
     * handled the [x].
     */
    public static void main( String[] args ) {

        set_MainFrame( new Muster2GUICodeV2() );
        get_MainFrame().setTitle( "Muster2GUICodeV2" );

        // Has to follow construction, because the map it reads is loaded by the constructor.
        FGUI.restoreOrtGroesse( get_MainFrame(), get_GespeicherteWerte() );
        get_MainFrame().setIconImage( FGUI.makeImageIcon( "LogoIcon.gif" ).getImage() );
        get_MainFrame().setDefaultCloseOperation( JFrame.DISPOSE_ON_CLOSE );
        get_MainFrame().setVisible( true );
    }

    private static void set_GespeicherteWerte( HashMap<String, String> pGespeicherteWerte ) {

        ValueHolder._GespeicherteWerte = pGespeicherteWerte;
    }

    private static void set_MainFrame( JFrame pMainFrame ) {

        ValueHolder._MainFrame = pMainFrame;

    }

    /** Boolean ob die Panels einen Border anzeigen oder nicht, default False */
	private boolean _PanelsMitBorder = false;

	/**
	 * Stays null until the Optionen tab of the properties window asks for it;
	 * exists_ErstellungGUIElementeTracenCheckBox tests exactly that, and
	 * _ErstellungGUIElementeTracenAL uses the test to pick its source.
	 */
	private JToggleButton _ErstellungGUIElementeTracenCheckBox;

    private JMenuItem _EndeAllMenuItem = null;

    /** ImageIcon fuer Ende */
    private ImageIcon _EndeIcon = null;

    /** MenuItem fuer Beenden */
    private JMenuItem _EndeMenuItem = null;

    /** MenuItem fuer Eigenschaften */
    private JMenuItem _EigenschaftenMenuItem = null;

    /** Menue Ansicht */
    private JMenu _MenueAnsicht = null;

    /** Menue Bearbeiten mit Check, Ausfuehren, Kopieren und Zuruecksetzen */
    private JMenu _MenueBearbeiten = null;

    /** Menue Optionen fuer aendern Laufverhalten des Programms */
    private JMenu _MenueOptionen = null;

    /** Menueleiste mit Menues */
    private JMenuBar _MenueLeiste = null;

    /** Menue mit Menuepunkten zu Hilfe und Ueber */
    private JMenu _MenueHilfe = null;

    /** Menue Extras  */
    private JMenu _MenueExtras = null;

    /** WindowListener fuer Fenster Eigenschaften */
    private WindowListener _EigenschaftenWL = null;

    /** Menue Datei als Root mit Eigenschaften und Beenden */
    private JMenu _MenueDatei = null;

    /** FLookAndFeel, enthaelt alle benoetigten Methoden zur variablen Steuerung des Look and Feel,
     *  sowie dessen Initialisierung */
	private final FLookAndFeel _FLookAndFeel = new FLookAndFeel();

    /**
     * Its start state comes from _ZeigeParameter, which restoreWerte sets before the menus are
     * built.
     */
    private JCheckBoxMenuItem _ZeigeParameterCheckBoxMenuItem = null;

    /**
     * The properties-window copy of the menu item above, created on the Ansicht tab.
     */
    private JToggleButton _ZeigeParameterCheckBox = null;

    /** ImageIcon fuer Hilfe */
    private ImageIcon _HilfeIcon;
    /**
     * Built for the Ansicht tab; until then _ResetOutputAL reads only the menu item.
     */
    private JToggleButton _ResetOutputCheckBox = null;

    /**
     * Range 0 to 30, starting from FProt's level; it exists only after the Textbereich tab of the
     * properties window is built.
     */
    private JSlider _MsgLevelSlider = null;

    private JLabel _MsgLevelLabel = null;

    /** Label fuer die Zeilenanzahl im Hauptbereich */
    private JLabel _TextAreaLabel1 = null;

    /** Label fuer die Zeilenanzahl im Buttonbereich */
    private JLabel _TextAreaLabel2 = null;

    /** JFrame fuer die Eigenschaften */
    private JFrame _EigenschaftenFrame;

    /** JPanel fuer Buttons von Southbereich */
    private JPanel _SJPanel = null;

    /**
     * Its start state is taken from FProt.isMsgLevelMitAusgeben, which restoreWerte sets from the
     * "_MsgLevelMitAnzeigen" key.
     */
    private JCheckBoxMenuItem _MsgLevelMitAnzeigenCheckBoxMenuItem = null;

    /**
     * Its start state comes from _ResetFocus; its listener sets the field that resetFocus() tests.
     */
    private JCheckBoxMenuItem _ResetFocusCheckBoxMenuItem = null;
    private JCheckBoxMenuItem _TextAreaZeilenUmbrechenCheckBoxMenuItem = null;

    /** JPanel fuer die Slider */
    private JPanel _MsgLevelPanel;
    /** JPanel fuer die Slider */
    private JPanel _ZeilenTextAreaPanel;

    /**
     * Its start state comes from _ZeigeDurchlaufzaehler, which the worker reads to decide on the
     * "V" run prefix.
     */
    private JCheckBoxMenuItem _ZeigeDurchlaufzaehlerCheckBoxMenuItem = null;

    /**
     * Disabled together with _RunButton1 by change_RunButtons while a run is in progress.
     */
    private JMenuItem _RunMenuItem = null;

	/** 1. Run-Button fuer Toolbar */
	private JButton _RunButton1 = null;

    /**
     * Its start state is taken from FProt.isMitUhrzeit when first built.
     */
    private JCheckBoxMenuItem _FProtMitUhrzeitCheckBoxMenuItem = null;

    /** Slider fuer Anzahl angezeigter Zeilen der TextArea */
	private JSlider _ZeilenTextAreaSlider = null;

	/** Slider fuer Anzahl angezeigter Spalten der TextArea, 
	 *  enthealt Wert Anzahl der Spalten der Textarea */
	private JSlider _SpaltenTextAreaSlider = null;

	/** Label zur Anzeige der Zeilenanzahl */
	private JLabel _ZeilenTextAreaLabel = null;

	/** Label zur Anzeige der Spaltenanzahl */
	private JLabel _SpaltenTextAreaLabel = null;

	/**
	 * The main output area: created with the restored row and column counts, registered with FProt
	 * in get_TextAreaPanel and set to read-only there.
	 */
	private FJTextArea _TextArea = null;
	/**
	 * Extra area that exists only once get_TextArea1() is called; the look and feel and caret
	 * listeners test it with exists_TextArea1 first.
	 */
	private FJTextArea _TextArea1 = null;
	/**
	 * Second extra area, handled like _TextArea1.
	 */
	private FJTextArea _TextArea2 = null;
	/**
	 * Loaded by restoreWerte from the bare key "_ResetFocus"; resetFocus() tests it.
	 */
	private boolean _ResetFocus;
	/**
	 * Loaded from the key "_ResetOutput" and written back by saveWerte.
	 */
	private boolean _ResetOutput;
	/**
	 * Read by the worker thread of each run to decide whether to set the "V" prefix.
	 */
	private boolean _ZeigeDurchlaufzaehler;
	/**
	 * Together with _CallerName, tells run() to dispose the frames titled like the caller once the
	 * new window is visible.
	 */
	private boolean _CloseCaller;

	private String _CallerName;

	/** Anzahl Anstossen Ausfuehren fuer Messen der Verarbeitung */
	private int _Anzahl_Runs = 0;

	/**
	 * True from exec_Eigenschaften until the properties frame's windowClosed; the checkbox
	 * listeners pass it to FGUI.handleCombinedAbstractButtons.
	 */
	private boolean _EigenschaftenAktiv = false;

	/** boolean fuer indikator Zeilen in Textarea umbrechen */
	private boolean _TextAreaZeilenUmbrechen; 

	/**
	 * Start value for the Zeige Buttons menu item; change_Buttons itself reads the menu item's
	 * selection.
	 */
	private boolean _ZeigeButtons; 

    /**
     * Built for the Textbereich tab; _TextAreaZeilenUmbrechenAL falls back to the menu item while
     * it is null.
     */
    private JToggleButton _TextAreaZeilenUmbrechenCheckBox = null;

	/** Zeilenanzahl fuer die TextArea, aktuellen Wert von _ZeilenTextAreaSlider uebernehmen */
    private int _ZeilenTextArea;

	/** Spaltenanzahl der TextArea, aktuellen Wert von _SpaltenTextAreaSlider uebernehmen */
	private int _SpaltenTextArea;

	/** JPanel fuer Textarea mit Scrollbars */
	private JPanel _TextAreaPanel;

	/** ActionListener fuer Ende */
	private ActionListener _EndeAL;

	/** true wenn Checkbox als ToggleButton angezeigt werden soll */
	private boolean _CheckBoxAlsToggleButton = true;

	/** ActionListener fuer Check */
	private ActionListener _CheckAL;

	/** ActionListener fuer Copy */
	private ActionListener _CopyAL;

	/** ImageIcon fuer Check */
    private ImageIcon _CheckIcon;

    /** MenuItem fuer Check_ als Eintrag */
	private JMenuItem _CheckMenuItem;

	/** ActionListener fuer Ausfuehren */
	private ActionListener _RunAL;

    /** ImageIcon fuer Ausfuehren */
    private ImageIcon _RunIcon;

	/** MenuItem fuer Commandline-Aufruf als Eintrag */
	private JMenuItem _CommandLineMenuItem;

	/** ImageIcon fuer Commandline-Aufruf */
    private ImageIcon _CommandLineIcon;

    /** ActionListener fuer Commandline-Aufruf */
	private ActionListener _CommandLineAL;

	/** ImageIcon fuer Copy */
    private ImageIcon _CopyIcon;

	/** MenuItem fuer Kopie des Outputs in Zwischenablage */
	private JMenuItem _CopyMenuItem;

	/** ActionListener fuer Clear Output */
	private ActionListener _ClearOutputAL;

    /** ImageIcon fuer Clear Output */
    private ImageIcon _ClearOutputIcon;

	/** MenuItem fuer Clear Output in MenueBearbeiten */
	private JMenuItem _ClearOutputMenuItem;

	/** ImageIcon fuer ResetSlider */
    private ImageIcon _ResetCheckBoxenundSliderIcon;

    /** MenuItem fuer Reset_Checkboxen und Slider */
	private JMenuItem _ResetCheckBoxenundSliderMenuItem;

	/** ActionListener fuer Reset_Checkboxen und Slider */
	private ActionListener _ResetCheckBoxenundSliderAL;

    /** ImageIcon fuer TextAreaZeilenUmbrechen */
	private ImageIcon _TextAreaZeilenUmbrechenIcon;

	/** ActionListener fuer TextAreaZeilenUmbrechen */
	private ActionListener _TextAreaZeilenUmbrechenAL;

	/** ActionListener fuer MsgLevelMitAktuelleAnzeigen */
	private ActionListener _MsgLevelMitAnzeigenAL;

	/** ActionListener fuer Uhrzeit bei Meldungen */
	private ActionListener _FProtMitUhrzeitAL;

    /** CheckBoxMenuItem fuer ZeigeButtons */
	private JCheckBoxMenuItem _ZeigeButtonsCheckBoxMenuItem;

	/** ActionListener fuer ZeigeButtons */
	private ActionListener _ZeigeButtonsAL;

	/** CheckBoxMenuItem fuer ResetOutput */
	private JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem;

    /** ImageIcon fuer ResetOutputCheckBox */
	private ImageIcon _ResetOutputIcon;
	/**
	 * Shared listener of the Reset Output menu item and its properties-window copy.
	 */
	private ActionListener _ResetOutputAL;
	private ActionListener _ZeigeParameterAL;
	/**
	 * Only stored, restored and saved in this class as the bare key "_ZeigeParameter".
	 */
	private boolean _ZeigeParameter;
	private ActionListener _ZeigeDurchlaufzaehlerAL;
	private ActionListener _ResetFocusAL;

    /** MenuItem fuer Hilfe */
	private JMenuItem _HilfeMenuItem;

    /** ActionListener fuer Hilfe */
	private ActionListener _HilfeAL;

	/** MenuItem fuer Ueber */
	private JMenuItem _UeberMenuItem;

    /** ImageIcon fuer Ueber */
    private ImageIcon _UeberIcon;

    /** ActionListener fuer Ueber */
	private ActionListener _UeberAL;

	/** true wenn die Erstellung der grafischen Elemente auf der Konsole ausgegeben werden soll, 
	 * 	false wenn das nicht gewuenscht ist */
	private boolean _ErstellungGUIElementeTracen;

	/** 1. Check-Button fuer Toolbar */
	private JButton _CheckButton1;

	/** CommandLine-Button fuer Toolbar */
	private JButton _CommandLineButton;

    /** 1. Copy-Button fuer Toolbar */
	private JButton _CopyButton1;

    /**
     * Toolbar button that clears the message area through the shared _ClearOutputAL.
     */
    private JButton _ClearOutputButton1;

    /** 1. Reset-Button fuer CheckBoxen und Slider in der Toolbar */
	private JButton _ResetCheckBoxenundSliderButton1;

	/** Position und Groesse des Fensters Eigenschaften */
	private int _EigenschaftenObenLinksX;

	/** Position und Groesse des Fensters Eigenschaften */
	private int _EigenschaftenObenLinksY;

	/** Position und Groesse des Fensters Eigenschaften */
	private int _EigenschaftenFensterBreite;

	/** Position und Groesse des Fensters Eigenschaften */
	private int _EigenschaftenFensterHoehe;

	/** ToolBar mit verschiedenen Icon's */
	private JToolBar _ToolBar;

	/**
	 * Built as a copy of the Speichern menu item rather than with makeToolBarJButton.
	 */
	private JButton _SpeichernAlleButton;

	/** ActionListener fuer SpeichernAlleAl */
	private ActionListener _SpeichernAlleAL;

    /** ImageIcon fuer SpeichernAlle */
    private ImageIcon _SpeichernAlleIcon;

    /** MenuItem fuer SpeichernAlle, 
     *  Vorlage fuer den Button _SpeichernAlleButton */
    private JMenuItem _SpeichernAlleMenuItem;

	/**
	 * Toolbar button that calls call_Ende(true) through _EndeAL.
	 */
	private JButton _EndeButton;

	/**
	 * Toolbar button that saves the settings and ends the JVM through _EndeAllAL.
	 */
	private JButton _EndeAllButton;

	/** Aktionslistener fuer Beenden ueber Button EndeAll 
	 * 
	 */
    private ActionListener _EndeAllAL;

	/** ImageIcon fuer EndeAll */
	private ImageIcon _EndeAllIcon;

	/** HilfeButton fuer Toolbar */
	private JButton _HilfeButton;

    /** CopyButton fuer Buttonbereich */
    private JButton _CopyButton2;

	/** CheckButton2 fuer Buttonbereich */
	private JButton _CheckButton2;

    /** ClearOutputButton2 fuer Buttonbereich */
    private JButton _ClearOutputButton2;

	/**
	 * Button in the south strip; change_RunButtons leaves it enabled, but _RunAL's check on
	 * _RunButton1 stops it from starting a second run.
	 */
	private JButton _RunButton2;

	/**
	 * South-strip copy of the reset button, sharing its listener with the toolbar one.
	 */
	private JButton _ResetCheckBoxenundSliderButton2;

	/** JPanel fuer Einstellungen */
	private JPanel _EigenschaftenPanel;

	/** JTabbledPane fuer Einstellungen */
	private JTabbedPane _EigenschaftenTabbedPane;

	/** JPanel fuer Slide fuer Anzahl der angezeigten Spalten */
	private JPanel _SpaltenTextAreaPanel;

    /**
     * Its start state comes from _ErstellungGUIElementeTracen, set by restoreWerte before the
     * menus are built.
     */
    private JCheckBoxMenuItem _ErstellungGUIElementeTracenCheckBoxMenuItem;

    /** ActionListener fuer Tracen der Erstellung der GUI-Elemente */
	private ActionListener _ErstellungGUIElementeTracenAL;

	/**
	 * Copy of the Uhrzeit menu item on the Textbereich tab.
	 */
	private JToggleButton _FProtMitUhrzeitCheckBox;
	/**
	 * Copy of the MsgLevel menu item on the Textbereich tab.
	 */
	private JToggleButton _MsgLevelMitAnzeigenCheckBox;
	/**
	 * Toggle for Reset Focus; no tab shown here adds it, so _ResetFocusAL relies on the menu item
	 * while it is null.
	 */
	private JToggleButton _ResetFocusCheckBox;

	/**
	 * Copy of the Zeige Buttons menu item on the Ansicht tab.
	 */
	private JToggleButton _ZeigeButtonsCheckBox;

	/**
	 * Toggle for the run counter; no tab shown here adds it, so _ZeigeDurchlaufzaehlerAL reads the
	 * menu item while it is null.
	 */
	private JToggleButton _ZeigeDurchlaufzaehlerCheckBox;

    /** Hilfsfeld fuer Zwischenspeichern der Position des Tabbedpane fuer ein Schliessen des Fensters Eigenschaften 
	 *  - wird beim Windowslistener beim Schliessen des Fensters aktualiesiert
	 *	- wird beim Exec bei Eigenschaften als Selectedindex des Tabbedpane verwendet 
	 *	- wird in der Methode save beim Speichern mit verwendet*/
	private int _EigenschaftenTabbedPaneSelectedIndex;

	/** WindowListener fuer Beenden ueber das Fenstersymbol [x] 
	 * 
	 */
    private WindowListener _EndeWL;

    /** ImageIcon fuer Eigenschaften */
    private ImageIcon _EigenschaftenIcon;

	/**
	 * Build order matters: saved values are loaded and applied first, the look and feel is set
	 * next, and only then are components created, so they pick up the restored flags, sizes and
	 * look and feel.
	 */
	public Muster2GUICodeV2() {

		long start = System.currentTimeMillis();

		FGUI fGUI = FGUI.instance();

		// Frame.getFrames() already lists this window under construction, so a count of one means
		// it is the only frame in the process; only then does its [x] run call_Ende(false).
		Frame[] frame = Frame.getFrames();

		/* Wenn genau ein Frame existiert, Listener fuer Beenden auf diesem Frame setzen */
		if( frame.length == 1 ) {
			frame[0].addWindowListener( get_EndeWL() );
		}
		// The map goes into ValueHolder before restoreWerte, so main and get_EigenschaftenFrame
		// can later read the same loaded geometry.
		set_GespeicherteWerte( fGUI.restoreWerteDatei( Futi.getClassName( this ) ) );
		
		/* Nun noch die gespeicherten Werte des Fensters lesen aus dem lokalen Speicher */
		
		if( get_GespeicherteWerte().size() > 0 ) {			
			// With an empty map restoreWerte is skipped: the flags keep false, which is what
			// absent keys would give anyway, and the size fields stay 0.
			restoreWerte( get_GespeicherteWerte() );
		}  
		
        _measureGUICreation( "## " + new java.sql.Time( start ).toString() + " " + "Start Construktor Java-Applikation Muster2GUICodeV2" );

		fGUI.showSplashMeldung( "Muster2GUICodeV2 wird als Java-Anwendung gestartet!" );

		/* Aufnehmen des Namen des Look And Feel */
		String LnFClassName = get_GespeicherteWerte().get( "_LookAndFeel" );
		// A missing or empty saved class name falls back to FLookAndFeel's default; any exception
		// from UIManager.setLookAndFeel is swallowed, so startup continues with the look and feel
		// already active.
		if( LnFClassName == null || LnFClassName.length() == 0 ) {
			LnFClassName = get_FLookAndFeel().getDefaultLookAndFeel();
		}
		try {
			UIManager.setLookAndFeel( LnFClassName );
		} catch( Exception e ) { 
		}

		fGUI.checkHistoriePfad();
		
		/* Menueleiste mit den Einzelmenues fuer die JFrame-Anwendung aufbauen */
		get_MenueLeiste().add( get_MenueDatei() );
		// The menus are added to the bar first and filled afterwards; the add order inside each
		// menu is the order in which the entries are shown.
		get_MenueLeiste().add( get_MenueBearbeiten() );
		get_MenueLeiste().add( get_MenueAnsicht() );
		get_MenueLeiste().add( get_MenueOptionen() );
		get_MenueLeiste().add( get_MenueExtras() );
		get_MenueLeiste().add( get_MenueHilfe() );

		/* zusammensetzen des Menue Datei mit MenuItems */
		get_MenueDatei().add( get_EigenschaftenMenuItem() );
		get_MenueDatei().add( get_EndeMenuItem() );
		get_MenueDatei().add( get_EndeAllMenuItem() );

		/* zusammensetzen des Menue Bearbeiten mit MenuItems */
		get_MenueBearbeiten().add( get_CheckMenuItem() );
		get_MenueBearbeiten().add( get_RunMenuItem() );
		get_MenueBearbeiten().add( get_CommandLineMenuItem() );
		get_MenueBearbeiten().add( get_CopyMenuItem() );
		get_MenueBearbeiten().add( get_ClearOutputMenuItem() );
		get_MenueBearbeiten().add( get_ResetCheckBoxenundSliderMenuItem() );

        /* Menue Ansicht mit Auswahl von moeglichen Look And Feels */
		get_FLookAndFeel().setMenue( get_MenueAnsicht(), new _LookAndFeelAL() );

        /* Setzen der aktuellen Auswahl des Look And Feel im Menue Ansicht im Submenue Look and Feel */
		get_FLookAndFeel().setAndMarkActiveLnF();

        /* Zusammensetzen des Menue Ansicht mit MenuItems */		
		get_MenueAnsicht().addSeparator();
		// These getters create the checkbox menu items, whose selected state comes from the values
		// restoreWerte set just before.
		get_MenueAnsicht().add( get_TextAreaZeilenUmbrechenCheckBoxMenuItem() );
		get_MenueAnsicht().add( get_MsgLevelMitAnzeigenCheckBoxMenuItem() );
        get_MenueAnsicht().add( get_FProtMitUhrzeitCheckBoxMenuItem() );
		get_MenueAnsicht().add( get_ZeigeButtonsCheckBoxMenuItem() );
		get_MenueAnsicht().add( get_ResetOutputCheckBoxMenuItem() );
		get_MenueAnsicht().add( get_ZeigeParameterCheckBoxMenuItem() );

		/* Zusammensetzen des Menue Optionen mit MenuItems */		
		get_MenueOptionen().add( get_ErstellungGUIElementeTracenCheckBoxMenuItem() );
		get_MenueOptionen().add( get_ZeigeDurchlaufzaehlerCheckBoxMenuItem() );
		get_MenueOptionen().add( get_ResetFocusCheckBoxMenuItem() );

		/* Menue Extras mit MenuItems */
		get_MenueExtras().add( get_SpeichernAlleMenuItem() );

		/* Zusammensetzen des Menue Hilfe mit MenuItems */		
		get_MenueHilfe().add( get_HilfeMenuItem() );
		get_MenueHilfe().add( get_UeberMenuItem() );

		/* TooBar laden mit den Buttons entsprechenden den MenuItems in der Menueleiste */
		get_ToolBar().setFloatable( false );
		// The toolbar buttons reuse the icons and listeners of the matching menu items, so a
		// toolbar click and a menu click run the same listener instance.
		get_ToolBar().add( get_CheckButton1() );
		get_ToolBar().add( get_RunButton1() );
		/* Commandline-Aufruf wird in die Zwischenablage kopiert */
		get_ToolBar().add( get_CommandLineButton() );
		get_ToolBar().addSeparator();
		get_ToolBar().add( get_CopyButton1() );
		get_ToolBar().add( get_ClearOutputButton1() );
		get_ToolBar().add( get_ResetCheckBoxenundSliderButton1() );
		get_ToolBar().addSeparator();
		get_ToolBar().add( get_SpeichernAlleButton() );
		get_ToolBar().addSeparator();
		get_ToolBar().add( get_SpeichernAlleButton() );
		get_ToolBar().addSeparator();
		get_ToolBar().add( get_EndeButton() );
		get_ToolBar().add( get_EndeAllButton() );
		get_ToolBar().addSeparator();
		get_ToolBar().add( get_HilfeButton() );
		
        /* ToolBar an die Menueleiste anhaengen */
		get_MenueLeiste().add( get_ToolBar() );

		/* Menueleiste mit Toolbar ergaenzt der JFrame-Anwendung zuweisen */
		setJMenuBar( get_MenueLeiste() );

		/* Setzen des BorderLayout fuer Frame (=Anwendung) */
		getContentPane().setLayout( new BorderLayout() );
		
		JPanel allJPanel = FGUI.makeJPanel( is_PanelsMitBorder() );

		// The cast assumes makeJPanel returns a panel with FlowLayout; the vertical gap is halved
		// by integer division, so the default 5 becomes 2.
		FlowLayout allJPanelLayoutManager = (FlowLayout)allJPanel.getLayout();
		allJPanelLayoutManager.setVgap( allJPanelLayoutManager.getVgap() / 2 );
		
		allJPanel.add( get_TextAreaLabel1() );
		allJPanel.add( get_TextAreaPanel() );
		getContentPane().add( allJPanel);
		// Must come after the Zeige Buttons menu item exists, because change_Buttons reads that
		// field directly; if the item is selected, the button strip takes SOUTH and label 1 is
		// hidden.
		change_Buttons( 0 );
		/* Gespeichertes Look And Feel mit Font setzen, falls vorhanden */
		String lnfNameMitFont = Futi.instance().restoreField1Wert( Futi.getClassName( this ), "LookAndFeel" );

		if( lnfNameMitFont.length() > 0 ) {
			_FLookAndFeel.checkAndSetLookAndFeel( lnfNameMitFont, getContentPane() );
		}
		
		fGUI.deleteSplashMeldung();
		
		long ende = System.currentTimeMillis();
		// The elapsed time is the difference of two currentTimeMillis readings, e.g. 350 ms when
		// the end reading is 350 higher than the start.
		_measureGUICreation( "## " + new java.sql.Time( ende ).toString() + " " + "Ende Constructor: Zeit (ms): " + ( ende - start ) );

	}
	
	/**
	 * Reads the flag at call time, so elements created before restoreWerte ran, such as _EndeWL,
	 * are never traced, because the flag is still false at that point.
	 */
	private void _traceGUICreation( String pMsg ) {
		
		if( is_ErstellungGUIElementeTracen() ) {		
			System.out.println( pMsg );
		}
	}

	/**
	 * The tabs are built only while no properties frame exists, i.e. on the first opening; later
	 * openings reuse the disposed frame and just show it again, keeping its tabs and toggle
	 * states.
	 */
	private void add_EigenschaftenTabbedPane() {
	    
	    JPanel tmpJPanelAnsicht, tmpJPanelOptionen, tmpJPanelTextBereich, tmpJPanelHilfe;

		// Each tab uses a GridLayout of 10 rows, one column and 5-pixel gaps, so every control
		// gets one tenth of the tab's height, however many controls a tab holds.
		int maxZeilen = 10;
		
		if( ! exists_EigenschaftenFrame() ) {
		
			tmpJPanelAnsicht = new JPanel( new GridLayout( maxZeilen, 1, 5, 5 ) );
			tmpJPanelAnsicht.add( get_ZeigeButtonsCheckBox() );
			tmpJPanelAnsicht.add( get_ResetOutputCheckBox() );
			tmpJPanelAnsicht.add( get_ZeigeParameterCheckBox() );
			get_EigenschaftenTabbedPane().addTab( "Ansicht", null, tmpJPanelAnsicht, "Ansicht" );
			
			tmpJPanelOptionen = new JPanel( new GridLayout( maxZeilen, 1, 5, 5 ) );
			get_EigenschaftenTabbedPane().addTab( "Optionen", null, tmpJPanelOptionen, "Optionen" );
			tmpJPanelOptionen.add( get_ErstellungGUIElementeTracenCheckBox() );
	
			tmpJPanelTextBereich = new JPanel( new GridLayout( maxZeilen, 1, 5, 5 ) );
			tmpJPanelTextBereich.add( get_ZeilenTextAreaPanel() );
			tmpJPanelTextBereich.add( get_SpaltenTextAreaPanel() );
			tmpJPanelTextBereich.add( get_TextAreaZeilenUmbrechenCheckBox() );
	        tmpJPanelTextBereich.add( get_MsgLevelPanel() );
	        tmpJPanelTextBereich.add( get_MsgLevelMitAnzeigenCheckBox() );
	        tmpJPanelTextBereich.add( get_FProtMitUhrzeitCheckBox() );
			get_EigenschaftenTabbedPane().addTab( "Textbereich/Meldungsbereich", null, tmpJPanelTextBereich, "Einstellungen fuer Textbereiche" );

			tmpJPanelHilfe = new JPanel( new GridLayout( maxZeilen, 1, 5, 5 ) );
			// The Hilfe tab holds button copies of the toolbar Hilfe button and of the Ueber menu
			// item, so they fire the same listeners.
			tmpJPanelHilfe.add( FGUI.makeJButtonCopyFromAbstractButton(  get_HilfeButton(), true ) );
			tmpJPanelHilfe.add( FGUI.makeJButtonCopyFromAbstractButton(  get_UeberMenuItem(), false ) );
			get_EigenschaftenTabbedPane().addTab( "Hilfe", null, tmpJPanelHilfe, "Hilfe und Ueber" );
			// The saved index has to lie between -1 and 3, since exactly four tabs were just
			// added; JTabbedPane.setSelectedIndex throws IndexOutOfBoundsException otherwise.
			get_EigenschaftenTabbedPane().setSelectedIndex( get_EigenschaftenTabbedPaneSelectedIndex() );
			get_EigenschaftenPanel().add( get_EigenschaftenTabbedPane() );
		}
		
		// pack() runs only when no saved width and height are present, so a size restored in
		// get_EigenschaftenFrame is not replaced by the preferred size.
		if( ! is_EigenschaftenWerteVorhanden() ) {
			get_EigenschaftenFrame().pack();
		}
		/* Erst am Ende das Fenster sichtbar setzen, damit diese Erstellung nicht im Sichtbaren
		 * abgearbeitet wird */
		get_EigenschaftenFrame().setVisible( true );
		// Made visible only after all tabs are filled, so the building of the window is not seen
		// on screen.
		get_EigenschaftenFrame().repaint();
	}

	/**
	 * Disposes each frame titled "Muster2GUICodeV2" or with an empty title; the properties frame,
	 * titled "Muster2GUICodeV2:Eigenschaften", does not match and is closed through
	 * exists_EigenschaftenFrame instead, after its current tab has been recorded.
	 */
	void call_Ende( boolean pSichernWerte ) {

		for( int i = 0; i < Frame.getFrames().length; i++ ) {
			if( Frame.getFrames()[i].getTitle().compareTo( "Muster2GUICodeV2" ) == 0 
					|| Frame.getFrames()[i].getTitle().length() == 0 ) {
				/* Letzte Position des RegisterTabs uebernehmen */
				
				if( exists_EigenschaftenFrame() ) {
					set_EigenschaftenTabbedPaneSelectedIndex( get_EigenschaftenTabbedPane().getSelectedIndex() );
					get_EigenschaftenFrame().dispose();
				}
				Frame.getFrames()[i].dispose();

				// Runs once for each matching frame; saveWerte reads the main frame's location and
				// size, which stay readable after dispose, so the last geometry is still saved.
				if( pSichernWerte ) {
					FGUI.saveWerteDatei( Futi.getClassName(this), saveWerte() );
				}
			}
		}
		// The JVM is ended only if Frame.getFrames() reports no frames at this point; otherwise
		// the process keeps running for the remaining windows.
		if( Frame.getFrames().length == 0 ) {
				System.exit( 0 );
		}
	}

	/** zeigt ein Informationsfenster mit dem Hilfetext fuer das Programm.
	 * 
	 */
	void call_Hilfe() {
	    
		// Starts from an array with one empty string, joins it with itself and then with the text
		// of the resource "GUIStandardfunktionen", and shows the result with the Ueber icon.
		String[] HilfeText = {""};

		HilfeText = FString.verbindenStringArray(HilfeText, HilfeText );
		HilfeText = FString.verbindenStringArray(HilfeText, Futi.readResource("GUIStandardfunktionen") );

		FGUI.displayInfoText( HilfeText, "Hilfe", getContentPane(), get_UeberIcon() );
	}

    /** Methode zum (Un)Sichtbarmachen aller Buttons entsprechend der gewaehlten Darstellungsoption
     * 
     */
    void change_Buttons( int pAnzahlZeilen ) {

        // Reads the menu item field directly, so the Zeige Buttons menu item must already exist;
        // the south strip carries label 2, which is why label 1 is hidden while the strip is shown
        // and shown again when it is removed.
        if( _ZeigeButtonsCheckBoxMenuItem.isSelected() ) { 
			/* Anzeige der Buttons im Suedbereich, die Zeilenanzahl steht dann im Buttonbereich */
            getContentPane().add( get_SJPanel(), BorderLayout.SOUTH );
            get_TextAreaLabel1().setVisible( false );
		}
		else {
			getContentPane().remove( get_SJPanel() );
			get_TextAreaLabel1().setVisible( true );
		}
	}

	void change_RunButtons( boolean pEnableStatus ) {
	    
		// Uses the fields directly, so both the toolbar Run button and the Run menu item must
		// already exist; the strip's Run button stays as it is.
		_RunButton1.setEnabled( pEnableStatus );
		_RunMenuItem.setEnabled( pEnableStatus );
	}

	void check_ClearOutput() {

	    // Decides from the menu item's selection, not from _ResetOutput, so the visible check mark
	    // is what counts.
	    if( get_ResetOutputCheckBoxMenuItem().isSelected() ) {
	    	
	    	clear_Output();
		}
	}

	void clear_Output() {

	    get_TextArea().setText( "" );
	}

	private void close_Caller() {

		// Does nothing unless the close flag is set and a non-empty caller name is known; then
		// every frame whose title equals that name is disposed.
		if( ! is_CloseCaller() || get_CallerName() == null || get_CallerName().length() == 0 ) {
			return;
		}
		for( int i = 0; i < Frame.getFrames().length; i++ ) {
			if( Frame.getFrames()[i].getTitle().compareTo( get_CallerName() ) == 0 ) {
				Frame.getFrames()[i].dispose();
			}
		}
	}

	/** Aufbau und Anzeige des Fensters Eigenschaften
     * @param pSplash true, wenn waehrend des Aufbaus eine Splash-Meldung angezeigt werden soll
	 */
	void exec_Eigenschaften( boolean pSplash ) {
		
		// The menu item is disabled and the active flag is set before the window is built;
		// _EigenschaftenWL.windowClosed reverses both when the window goes away.
		long start = System.currentTimeMillis();
		_measureGUICreation( "## " + new java.sql.Time( start ).toString() + " " + "Start execEigenschaften: " );

		FGUI fGUI = FGUI.instance();
		if( pSplash ) {		
			fGUI.showSplashMeldung( "Fenster Eigenschaften wird aufgebaut!" );
		}
		get_EigenschaftenMenuItem().setEnabled( false );

		set_EigenschaftenAktiv( true );
		add_EigenschaftenTabbedPane();

		if( pSplash ) {		
			fGUI.deleteSplashMeldung();
		}
		long ende = System.currentTimeMillis();
		_measureGUICreation( "## " + new java.sql.Time( ende ).toString() + " " + "Ende execEigenschaften: Zeit (ms): " +( ende - start ) );

	}

	/**
	 * Ausfuehren der Verarbeitung des Projektes mit Swingworker, 
	 * damit Oberflaeche und _ToolBar nicht automatisch stehen bleiben
	 */
	void exec_RunMitSwingWorker() {
		
		// Runs on the event thread before the worker starts, so output clearing and value storing
		// finish before anything is logged by the run.
		check_ClearOutput();

		/** Sichern aller aktuellen Werte in Feldern der Klasse */
		set_Werte();

		SwingWorker<String, String> worker = new SwingWorker<String, String>() {
			
			@Override
            protected String doInBackground() throws Exception {

				FProt fProt = FProt.instance();
				// The format uses the default locale with exactly two decimals: 1234 ms becomes
				// 1.234 seconds, shown as "1.23" in an English locale or "1,23" in a German one.
				NumberFormat nf = NumberFormat.getInstance(); 
				nf.setMaximumFractionDigits( 2 );
				nf.setMinimumFractionDigits( 2 );
				
	            /* Anzahl der Aufrufe fuer die Messung der Verarbeitungszeit */
	            increment_Anzahl_Runs();

	            // The run number is incremented first, so the first run prints 1; Futi.getZeit()
	            // is added only when FProt does not already stamp messages with the time, so the
	            // time does not appear twice.
	            fProt.prot( "=========== Start " + get_Anzahl_Runs() + ". Verarbeitung" 
		 				+ ( ( fProt.isMitUhrzeit() ) ? "" : " : " + Futi.getZeit() )  + " ===========" );
				
				if( is_ZeigeDurchlaufzaehler() ) {
					// With the counter option on, lines logged during the run carry the prefix "V"
					// plus the run number, e.g. "V3" for the third run; it is reset to "" right
					// after.
					fProt.setUserPrefix( "V" + get_Anzahl_Runs() );
				}
				long start = new Date().getTime();
				long ende = new Date().getTime();
				
				if( is_ZeigeDurchlaufzaehler() ) {
					fProt.setUserPrefix( "" );
				}
				// The seconds are (ende - start) / 1000 as a double, e.g. 2500 ms gives "2.50
				// Sek." in an English locale.
				fProt.prot( "=========== Ende (" + get_Anzahl_Runs() + ") : " 
						+ ( ( fProt.isMitUhrzeit() ) ? "" : Futi.getZeit() + ", " ) 
						+ nf.format((double)( ende - start )/1000 ) + " Sek. ===========" );

	            String retString = "";
	            return retString;
	        }
			
	        
			@Override
            protected void done() {

				// done() runs on the event thread after doInBackground has finished, also when it
				// ended with an exception, so the Run controls are enabled again in both cases.
				change_RunButtons( true );
	        }
		};
		worker.execute();
	}
	
	boolean exists_EigenschaftenFrame() {

		// The exists_ methods test only for null; a disposed properties frame still counts as
		// existing, because its field is never cleared.
		if( _EigenschaftenFrame != null ) {
			return true;
		}
		return false;
	}

	boolean exists_ErstellungGUIElementeTracenCheckBox() {

		if( _ErstellungGUIElementeTracenCheckBox != null ) {
			return true;
		}
		return false;
	}

	boolean exists_FProtMitUhrzeitCheckBox() {

		if( _FProtMitUhrzeitCheckBox != null ) {
			return true;
		}
		return false;
	}

	boolean exists_MsgLevelMitAnzeigenCheckBox() {

		if( _MsgLevelMitAnzeigenCheckBox != null ) {
			return true;
		}
		return false;
	}

	boolean exists_ResetFocusCheckBox() {

		if( _ResetFocusCheckBox != null ) {
			return true;
		}
		return false;
	}

	boolean exists_ResetOutputCheckBox() {

		if( _ResetOutputCheckBox != null ) {
			return true;
		}
		return false;
	}

	/**
	 * Callers use this to leave the optional areas untouched until something has created them.
	 */
	boolean exists_TextArea1() {

		if( _TextArea1 != null ) {
			return true;
		}
		return false;
	}

	boolean exists_TextArea2() {

		if( _TextArea2 != null ) {
			return true;
		}
		return false;
	}

	boolean exists_TextAreaZeilenUmbrechenCheckBox() {

		if( _TextAreaZeilenUmbrechenCheckBox != null ) {
			return true;
		}
		return false;
	}

	boolean exists_ZeigeButtonsCheckBox() {
		
		if( _ZeigeButtonsCheckBox != null ) {
			return true;
		}
		return false;
	}

	boolean exists_ZeigeDurchlaufzaehlerCheckBox() {
		
		if( _ZeigeDurchlaufzaehlerCheckBox != null ) {
			return true;
		}
		return false;
	}

	boolean exists_ZeigeParameterCheckBox() {
		
		if( _ZeigeParameterCheckBox != null ) {
			return true;
		}
		return false;
	}

	int get_Anzahl_Runs() {
		
		return _Anzahl_Runs;
	}
	
	private String get_CallerName() {

		return _CallerName;
	}
	
	private ActionListener get_CheckAL() {

		if( _CheckAL == null ) {
			// Pattern shared by the get_ methods below: on first call the object is created,
			// stored in its field and traced if tracing is on; later calls return the same
			// instance, so every component built from it shares one listener.
			_CheckAL = new _CheckAL();
			_traceGUICreation( "GG GUI-Element _CheckAL erzeugt" );
		}
		return _CheckAL;
	}
	
	private JButton get_CheckButton1() {		
        
		if( _CheckButton1 == null ) {
			// Toolbar button, strip button and menu item all receive the same _CheckAL instance
			// through get_CheckAL().
			_CheckButton1 = FGUI.makeToolBarJButton( get_CheckIcon(), "Check Parameter" , get_CheckAL() );
            _traceGUICreation( "GG GUI-Element _CheckButton1 erzeugt" );
		}
		return _CheckButton1;
	}
	
	private JButton get_CheckButton2() {		
        
		if( _CheckButton2 == null ) {
			_CheckButton2 = FGUI.makeToolBarJButton( get_CheckIcon(), "Check Parameter" , get_CheckAL() );
            _traceGUICreation( "GG GUI-Element _CheckButton2 erzeugt" );
		}
		return _CheckButton2;
	}
	
	private ImageIcon get_CheckIcon() {
	    
		if( _CheckIcon == null ) {
		    _CheckIcon = FGUI.makeImageIcon("Check.gif");
            _traceGUICreation( "GG GUI-Element _CheckIcon erzeugt" );
		}
		return _CheckIcon;
	}
	
    private JMenuItem get_CheckMenuItem() {
        
        if( _CheckMenuItem == null ) {
            _CheckMenuItem = FGUI.makeJMenuItem( "Check", "Check Parameter", get_CheckIcon(), 'B', get_CheckAL() );
            _traceGUICreation( "GG GUI-Element _CheckMenuItem erzeugt" );
        }
        return _CheckMenuItem;
    }
	
	
	private ActionListener get_ClearOutputAL() {

		if( _ClearOutputAL == null ) {
			_ClearOutputAL = new _ClearOutputAL();
			_traceGUICreation( "GG GUI-Element _ClearOutputAL erzeugt" );
		}
		return _ClearOutputAL;
	}
	
	private JButton get_ClearOutputButton1() {      
	    
		if( _ClearOutputButton1 == null ) {
			_ClearOutputButton1 = FGUI.makeToolBarJButton( get_ClearOutputIcon(), "Output zuruecksetzen" , get_ClearOutputAL() );
            _traceGUICreation( "GG GUI-Element _ClearOutputButton1 erzeugt" );
		}
		return _ClearOutputButton1;
	}
	
	private JButton get_ClearOutputButton2() {		
        
		if( _ClearOutputButton2 == null ) {
			_ClearOutputButton2 = FGUI.makeToolBarJButton( get_ClearOutputIcon(), "Output zuruecksetzen" , get_ClearOutputAL() );
            _traceGUICreation( "GG GUI-Element _ClearOutputButton2 erzeugt" );
		}
		return _ClearOutputButton2;
	}
	
	private ImageIcon get_ClearOutputIcon() {
	    
		if( _ClearOutputIcon == null ) {
		    _ClearOutputIcon = FGUI.makeImageIcon("Clear.gif");
            _traceGUICreation( "GG GUI-Element _ClearOutputIcon erzeugt" );
		}
		return _ClearOutputIcon;
	}
	
    private JMenuItem get_ClearOutputMenuItem() {
        
        if( _ClearOutputMenuItem == null ) {
            _ClearOutputMenuItem = FGUI.makeJMenuItem( "ClearOutput", "Clear Output", get_ClearOutputIcon(), 'O', get_ClearOutputAL() );
            _traceGUICreation( "GG GUI-Element _ClearOutputMenuItem erzeugt" );
        }
        return _ClearOutputMenuItem;
    }
	
	
	private ActionListener get_CommandLineAL() {

		if( _CommandLineAL == null ) {
			_CommandLineAL = new _CommandLineAL();
			_traceGUICreation( "GG GUI-Element _CommandLineAL erzeugt" );
		}
		return _CommandLineAL;
	}
	
	private JButton get_CommandLineButton() {		
        
		if( _CommandLineButton == null ) {
			_CommandLineButton = FGUI.makeToolBarJButton( get_CommandLineIcon(), "Commandline Aufruf in Zwischenablage kopieren" , get_CommandLineAL() );
            _traceGUICreation( "GG GUI-Element _CommandLineButton erzeugt" );
		}
		return _CommandLineButton;
	}
	
	private ImageIcon get_CommandLineIcon() {
	    
		if( _CommandLineIcon == null ) {
		    _CommandLineIcon = FGUI.makeImageIcon("CommandLine.gif");
            _traceGUICreation( "GG GUI-Element _CommandLineIcon erzeugt" );
		}
		return _CommandLineIcon;
	}
	
    private JMenuItem get_CommandLineMenuItem() {
        
        if( _CommandLineMenuItem == null ) {
            _CommandLineMenuItem = FGUI.makeJMenuItem( "CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren", get_CommandLineIcon(), 'R', get_CommandLineAL() );
            _traceGUICreation( "GG GUI-Element _CommandLineMenuItem erzeugt" );
        }
        return _CommandLineMenuItem;
    }

	private ActionListener get_CopyAL() {

		if( _CopyAL == null ) {
			_CopyAL = new _CopyAL();
			_traceGUICreation( "GG GUI-Element _CopyAL erzeugt" );
		}
		return _CopyAL;
	}
	
	private JButton get_CopyButton1() {		
        
		if( _CopyButton1 == null ) {
			_CopyButton1 = FGUI.makeToolBarJButton( get_CopyIcon(), "Kopieren in Zwischenablage" , get_CopyAL() );
            _traceGUICreation( "GG GUI-Element _CopyButton1 erzeugt" );
		}
		return _CopyButton1;
	}
	
	private JButton get_CopyButton2() {		
        
		if( _CopyButton2 == null ) {
			_CopyButton2 = FGUI.makeToolBarJButton( get_CopyIcon(), "Kopieren in Zwischenablage" , get_CopyAL() );
            _traceGUICreation( "GG GUI-Element _CopyButton1 erzeugt" );
		}
		return _CopyButton2;
	}
	
	private ImageIcon get_CopyIcon() {
	    
		if( _CopyIcon == null ) {
		    _CopyIcon = FGUI.makeImageIcon("Copy.gif");
            _traceGUICreation( "GG GUI-Element _CopyIcon erzeugt" );
		}
		return _CopyIcon;
	}
	
    private JMenuItem get_CopyMenuItem() {
        
        if( _CopyMenuItem == null ) {
            _CopyMenuItem = FGUI.makeJMenuItem( "Kopieren in Zwischenablage", "Kopieren in Zwischenablage", get_CopyIcon(), 'R', get_CopyAL() );
            _traceGUICreation( "GG GUI-Element _CopyMenuItem erzeugt" );
        }
        return _CopyMenuItem;
    }
	
	
	private int get_EigenschaftenFensterBreite() {

		return _EigenschaftenFensterBreite;
	}
	
	private int get_EigenschaftenFensterHoehe() {
		
		return _EigenschaftenFensterHoehe;
	}
	
	JFrame get_EigenschaftenFrame() {
		
		if( _EigenschaftenFrame == null ) {
			// The frame is built with its title, its icon, DISPOSE_ON_CLOSE and _EigenschaftenWL,
			// so closing it with [x] runs windowClosed and lets the menu item open it again.
			_EigenschaftenFrame = new JFrame();
			_EigenschaftenFrame = new JFrame( "Muster2GUICodeV2:Eigenschaften" );				
			_EigenschaftenFrame.setIconImage( get_UeberIcon().getImage() );
			_EigenschaftenFrame.setDefaultCloseOperation( JFrame.DISPOSE_ON_CLOSE );
			// Saved geometry is used only when both width and height are above 0; otherwise the
			// window opens 30 pixels right of and below the main frame, e.g. main at (100, 50)
			// gives (130, 80).
			if( is_EigenschaftenWerteVorhanden() ) {
				FGUI.restoreOrtGroesse( _EigenschaftenFrame, get_GespeicherteWerte(), "Eigenschaften" );
			}
			else {
				_EigenschaftenFrame.setLocation( get_MainFrame().getX() + 30, get_MainFrame().getY() + 30 );
			}
			_EigenschaftenFrame.getContentPane().add( get_EigenschaftenPanel() );
			/* Listener auf Fenstereingaben, hier Schliessen des Fensters Eigenschaften
			 * ueber das kleine X rechts im Fenster */
			_EigenschaftenFrame.addWindowListener( get_EigenschaftenWL() );
            _traceGUICreation( "GG GUI-Element _EigenschaftenFrame erzeugt" );
		}
		return _EigenschaftenFrame;
	}
	
	private ImageIcon get_EigenschaftenIcon() {
	    
		if( _EigenschaftenIcon == null ) {
		    _EigenschaftenIcon = FGUI.makeImageIcon("Eigenschaften3.gif");
            _traceGUICreation( "GG GUI-Element _EigenschaftenIcon erzeugt" );
		}
		return _EigenschaftenIcon;
	}
	
	JMenuItem get_EigenschaftenMenuItem() {

		if( _EigenschaftenMenuItem == null ) {
			// The Eigenschaften menu item gets its own new _EigenschaftenAL rather than a cached
			// one.
			_EigenschaftenMenuItem = FGUI.makeJMenuItem( "Eigenschaften", get_EigenschaftenIcon(), 'E', new _EigenschaftenAL() );
			_traceGUICreation( "GG GUI-Element _EigenschaftenMenuItem erzeugt" );
		}
		return _EigenschaftenMenuItem;
	}
	
	private int get_EigenschaftenObenLinksX() {
		
		return _EigenschaftenObenLinksX;
	}

	private int get_EigenschaftenObenLinksY() {
		
		return _EigenschaftenObenLinksY;
	}

    private JPanel get_EigenschaftenPanel() {

        if( _EigenschaftenPanel == null ) {
            _EigenschaftenPanel = FGUI.makeJPanel( is_PanelsMitBorder() );
            // BoxLayout along the X axis replaces the panel's layout so the tabbed pane fills the
            // row.
            _EigenschaftenPanel.setLayout( new BoxLayout( _EigenschaftenPanel, BoxLayout.X_AXIS ) ); 
            _traceGUICreation( "GG GUI-Element _EigenschaftenPanel erzeugt" );
        }
        return _EigenschaftenPanel;
    }

    JTabbedPane get_EigenschaftenTabbedPane() {

		if( _EigenschaftenTabbedPane == null ) {
			_EigenschaftenTabbedPane = new JTabbedPane();
			_traceGUICreation( "GG GUI-Element _EigenschaftenTabbedPane erzeugt" );
		}
		return _EigenschaftenTabbedPane;
	}

	private int get_EigenschaftenTabbedPaneSelectedIndex() {

		return _EigenschaftenTabbedPaneSelectedIndex;
	}

	private WindowListener get_EigenschaftenWL() {

		if( _EigenschaftenWL == null ) {
			_EigenschaftenWL = new _EigenschaftenWL();
			_traceGUICreation( "GG GUI-Element _EigenschaftenWL erzeugt" );
		}
		return _EigenschaftenWL;
	}

	private ActionListener get_EndeAL() {

		if( _EndeAL == null ) {
			_EndeAL = new _EndeAL();
			_traceGUICreation( "GG GUI-Element _EndeAL erzeugt" );
		}
		return _EndeAL;
	}
	
	private ActionListener get_EndeAllAL() {
		
		if( _EndeAllAL == null ) {
			_EndeAllAL = new _EndeAllAL();
			_traceGUICreation( "GG GUI-Element _EndeAllAL erzeugt" );
		}
		return _EndeAllAL;
	}
	
	private JButton get_EndeAllButton() {
		
		if( _EndeAllButton == null ) {
			_EndeAllButton = FGUI.makeToolBarJButton( get_EndeAllIcon(), "Beenden", get_EndeAllAL() );
			_traceGUICreation( "GG GUI-Element _EndeAllButton erzeugt" );
		}
		return _EndeAllButton;
	}
	
	private ImageIcon get_EndeAllIcon() {
		
		if( _EndeAllIcon == null ) {
			_EndeAllIcon = FGUI.makeImageIcon( "EndeAll.gif" );
			_traceGUICreation( "GG GUI-Element _EndeAllIcon erzeugt" );
		}
		return _EndeAllIcon;
	}
	
	private JMenuItem get_EndeAllMenuItem() {

		if( _EndeAllMenuItem == null ) {
			_EndeAllMenuItem = FGUI.makeJMenuItem( "Beenden alle Java-Applikationen von A.Beispiel", get_EndeAllIcon(), 'B', get_EndeAllAL() );
			_traceGUICreation( "GG GUI-Element _EndeMenuItem erzeugt" );
		}
		return _EndeAllMenuItem;
	}

	private JButton get_EndeButton() {		
        
		if( _EndeButton == null ) {
			_EndeButton = FGUI.makeToolBarJButton( get_EndeIcon(), "Beenden alle Java-Applikationen von A.Beispiel" , get_EndeAL() );
            _traceGUICreation( "GG GUI-Element _EndeButton erzeugt" );
		}
		return _EndeButton;
	}
	
	private ImageIcon get_EndeIcon() {
	    
		if( _EndeIcon == null ) {
		    _EndeIcon = FGUI.makeImageIcon("Ende.gif");
            _traceGUICreation( "GG GUI-Element _EndeIcon erzeugt" );
		}
		return _EndeIcon;
	}
	
	private JMenuItem get_EndeMenuItem() {

		if( _EndeMenuItem == null ) {
			_EndeMenuItem = FGUI.makeJMenuItem( "Beenden", get_EndeIcon(), 'B', get_EndeAL() );
			_traceGUICreation( "GG GUI-Element _EndeMenuItem erzeugt" );
		}
		return _EndeMenuItem;
	}

	private WindowListener get_EndeWL() {

		if( _EndeWL == null ) {
			_EndeWL = new _EndeWL();
			_traceGUICreation( "GG GUI-Element _EndeWL erzeugt" );
		}
		return _EndeWL;
	}

    private ActionListener get_ErstellungGUIElementeTracenAL() {

        if( _ErstellungGUIElementeTracenAL == null ) {
            _ErstellungGUIElementeTracenAL = new _ErstellungGUIElementeTracenAL();
            _traceGUICreation( "GG GUI-Element _ErstellungGUIElementeTracenAL erzeugt" );
        }
        return _ErstellungGUIElementeTracenAL;
    }

	JToggleButton get_ErstellungGUIElementeTracenCheckBox() {
		
		if( _ErstellungGUIElementeTracenCheckBox == null ) {
			// The toggle is built as a copy of the menu item, shown as a toggle button while
			// _CheckBoxAlsToggleButton is true.
			_ErstellungGUIElementeTracenCheckBox = 
					FGUI.makeJCheckBoxCopyFromAbstractButton(get_ErstellungGUIElementeTracenCheckBoxMenuItem(), 
																								is_CheckBoxAlsToggleButton() );
            _traceGUICreation( "GG GUI-Element _ErstellungGUIElementeTracenCheckBox erzeugt" );
		}
		return _ErstellungGUIElementeTracenCheckBox;
	}

    JCheckBoxMenuItem get_ErstellungGUIElementeTracenCheckBoxMenuItem() {
		
        if( _ErstellungGUIElementeTracenCheckBoxMenuItem == null ) {
            // Starts from the trace flag that restoreWerte set, so a saved on state shows as
            // checked.
            _ErstellungGUIElementeTracenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem( "Erstellung der GUI-Elemente tracen", 
                                                                                        get_ErstellungGUIElementeTracenAL(), 
                                                                                        is_ErstellungGUIElementeTracen() );
            
                        
            _traceGUICreation( "GG GUI-Element _ErstellungGUIElementeTracenCheckBoxMenuItem erzeugt" );
		}
		return _ErstellungGUIElementeTracenCheckBoxMenuItem;
	}

	
	FLookAndFeel get_FLookAndFeel() {
		
		return _FLookAndFeel;
	}

    private ActionListener get_FProtMitUhrzeitAL() {

        if( _FProtMitUhrzeitAL == null ) {
            _FProtMitUhrzeitAL = new _FProtMitUhrzeitAL();
            _traceGUICreation( "GG GUI-Element _FProtMitUhrzeitAL erzeugt" );
        }
        return _FProtMitUhrzeitAL;
    }

    JToggleButton get_FProtMitUhrzeitCheckBox() {
        
        if( _FProtMitUhrzeitCheckBox == null ) {
            _FProtMitUhrzeitCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(get_FProtMitUhrzeitCheckBoxMenuItem(), 
                                                                                                is_CheckBoxAlsToggleButton() );
            _traceGUICreation( "GG GUI-Element _FProtMitUhrzeitCheckBox erzeugt" );
        }
        return _FProtMitUhrzeitCheckBox;
    }

    JCheckBoxMenuItem get_FProtMitUhrzeitCheckBoxMenuItem() {
        
        if( _FProtMitUhrzeitCheckBoxMenuItem == null ) {
            // Starts from FProt.isMitUhrzeit, which restoreWerte set from the "_FProtMitUhrzeit"
            // key.
            _FProtMitUhrzeitCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(
                                                "Uhrzeit bei Meldungen mit anzeigen", 
                                                get_FProtMitUhrzeitAL(), 
                                                FProt.instance().isMitUhrzeit() );
            _traceGUICreation( "GG GUI-Element _FProtMitUhrzeitCheckBoxMenuItem erzeugt" );
        }
        return _FProtMitUhrzeitCheckBoxMenuItem;
    }

	private ActionListener get_HilfeAL() {

		if( _HilfeAL == null ) {
			_HilfeAL = new _HilfeAL();
			_traceGUICreation( "GG GUI-Element _HilfeAL erzeugt" );
		}
		return _HilfeAL;
	}
	
	private JButton get_HilfeButton() {
		
		if( _HilfeButton == null ) {
			_HilfeButton = FGUI.makeToolBarJButton( get_HilfeIcon(), "Hilfe anzeigen", get_HilfeAL() );
			_traceGUICreation( "GG GUI-Element _HilfeButton erzeugt" );
		}
		return _HilfeButton;
	}
	
	private ImageIcon get_HilfeIcon() {
		
		if( _HilfeIcon == null ) {
			_HilfeIcon = FGUI.makeImageIcon( "Hilfe.gif" );
			_traceGUICreation( "GG GUI-Element _HilfeIcon erzeugt" );
		}
		return _HilfeIcon;
	}
	
	private JMenuItem get_HilfeMenuItem() {

		if( _HilfeMenuItem == null ) {
			_HilfeMenuItem = FGUI.makeJMenuItem( "Help", "Hilfe", get_HilfeIcon(), 'H', get_HilfeAL() );
			_traceGUICreation( "GG GUI-Element _HilfeMenuItem erzeugt" );
		}
		return _HilfeMenuItem;
	}
	
	private JMenu get_MenueAnsicht() {
		
		if( _MenueAnsicht == null ) {
			_MenueAnsicht = new JMenu( "Ansicht" );
			_traceGUICreation( "GG GUI-Element _MenueAnsicht erzeugt" );
		}
		return _MenueAnsicht;
	}
	
	private JMenu get_MenueBearbeiten() {
    	
    	if( _MenueBearbeiten == null ) {
    		_MenueBearbeiten = new JMenu( "Bearbeiten" );
            _traceGUICreation( "GG GUI-Element _MenueBearbeiten erzeugt" );
    	}
		return _MenueBearbeiten;
	}
	
	private JMenu get_MenueDatei() {
    	
    	if( _MenueDatei == null ) {
    		_MenueDatei = new JMenu( "Datei" );
            _traceGUICreation( "GG GUI-Element _MenueDatei erzeugt" );
    	}
		return _MenueDatei;
	}
	
	private JMenu get_MenueExtras() {
    	
    	if( _MenueExtras == null ) {
    		_MenueExtras = new JMenu( "Extras" );
			_traceGUICreation( "GG GUI-Element _MenueExtras erzeugt" );
    	}
		return _MenueExtras;
	}
	
	private JMenu get_MenueHilfe() {
		
		if( _MenueHilfe == null ) {
			_MenueHilfe = new JMenu( "Hilfe" );
			_traceGUICreation( "GG GUI-Element _MenueHilfe erzeugt" );
		}
		return _MenueHilfe;
	}
	
	private JMenuBar get_MenueLeiste() {

		if( _MenueLeiste == null ) {
			_MenueLeiste = new JMenuBar();
			_traceGUICreation( "GG GUI-Element _MenueLeiste erzeugt" );
		}
		return _MenueLeiste;
	}
	
	private JMenu get_MenueOptionen() {
        
        if( _MenueOptionen == null ) {
            _MenueOptionen = new JMenu( "Optionen" );
            _traceGUICreation( "GG GUI-Element _MenueOptionen erzeugt" );
        }
        return _MenueOptionen;
    }
	
	JLabel get_MsgLevelLabel() {
			
		if( _MsgLevelLabel == null ) {
			_MsgLevelLabel = new JLabel();
			_traceGUICreation( "GG GUI-Element _MsgLevelLabel erzeugt" );
		}
		return _MsgLevelLabel;
	}
	
    private ActionListener get_MsgLevelMitAnzeigenAL() {
        
        if( _MsgLevelMitAnzeigenAL == null ) {
            _MsgLevelMitAnzeigenAL = new _MsgLevelMitAnzeigenAL();
            _traceGUICreation( "GG GUI-Element _MsgLevelMitAnzeigenAL erzeugt" );
        }
        return _MsgLevelMitAnzeigenAL;
    }

	
	JToggleButton get_MsgLevelMitAnzeigenCheckBox() {
		
		if( _MsgLevelMitAnzeigenCheckBox == null ) {
			_MsgLevelMitAnzeigenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(get_MsgLevelMitAnzeigenCheckBoxMenuItem(), 
																								is_CheckBoxAlsToggleButton() );
			_traceGUICreation( "GG GUI-Element _MsgLevelMitAnzeigenCheckBox erzeugt" );
		}
		return _MsgLevelMitAnzeigenCheckBox;
	}

    JCheckBoxMenuItem get_MsgLevelMitAnzeigenCheckBoxMenuItem() {
		
        if( _MsgLevelMitAnzeigenCheckBoxMenuItem == null ) {
            _MsgLevelMitAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(
                                                "MsgLevel bei Meldungen mit anzeigen", 
                                                get_MsgLevelMitAnzeigenAL(), 
                                                FProt.instance().isMsgLevelMitAusgeben() );
            _traceGUICreation( "GG GUI-Element _MsgLevelMitAnzeigenCheckBoxMenuItem erzeugt" );
		}
		return _MsgLevelMitAnzeigenCheckBoxMenuItem;
	}

	private JPanel get_MsgLevelPanel() {

		if( _MsgLevelPanel == null ) {
			_MsgLevelPanel = FGUI.makeJPanel( is_PanelsMitBorder() );
			// The panel is stored in its field before the slider is requested, so the slider
			// factory's nested call to get_MsgLevelPanel() returns this same panel instead of
			// recursing.
			get_MsgLevelSlider();
			_traceGUICreation( "GG GUI-Element _MsgLevelPanel erzeugt" );
		}
		return _MsgLevelPanel;
	}
	
	JSlider get_MsgLevelSlider() {
		
		if( _MsgLevelSlider == null ) {
			
			// The slider runs from 0 to 30 and starts at FProt's current level; its change
			// listener writes back into FProt.
			_MsgLevelSlider = FGUI.makeJSlider( 0, 30, FProt.instance().getMsgLevel(), "Message_Level", 
												new _MsgLevelSliderCL(), 
												get_MsgLevelLabel(), get_MsgLevelPanel(), 
												is_PanelsMitBorder() );
            _traceGUICreation( "GG GUI-Element _MsgLevelSlider erzeugt" );
		}
		return _MsgLevelSlider;
	}
	
	private ActionListener get_ResetCheckBoxenundSliderAL() {

		if( _ResetCheckBoxenundSliderAL == null ) {
			_ResetCheckBoxenundSliderAL = new _ResetCheckBoxenundSliderAL();
			_traceGUICreation( "GG GUI-Element _ResetCheckBoxenundSliderAL erzeugt" );
		}
		return _ResetCheckBoxenundSliderAL;
	}
	
	private JButton get_ResetCheckBoxenundSliderButton1() {      
	    
		if( _ResetCheckBoxenundSliderButton1 == null ) {
			_ResetCheckBoxenundSliderButton1 = FGUI.makeToolBarJButton( get_ResetCheckBoxenundSliderIcon(), "Reset CheckBoxen und Slider" , get_ResetCheckBoxenundSliderAL() );
            _traceGUICreation( "GG GUI-Element _ResetCheckBoxenundSliderButton1 erzeugt" );
		}
		return _ResetCheckBoxenundSliderButton1;
	}
	
	private JButton get_ResetCheckBoxenundSliderButton2() {      
	    
		if( _ResetCheckBoxenundSliderButton2 == null ) {
			_ResetCheckBoxenundSliderButton2 = FGUI.makeToolBarJButton( get_ResetCheckBoxenundSliderIcon(), "Reset CheckBoxen und Slider" , get_ResetCheckBoxenundSliderAL() );
            _traceGUICreation( "GG GUI-Element _ResetCheckBoxenundSliderButton2 erzeugt" );
		}
		return _ResetCheckBoxenundSliderButton2;
	}
	
	private ImageIcon get_ResetCheckBoxenundSliderIcon() {
	    
		if( _ResetCheckBoxenundSliderIcon == null ) {
		    _ResetCheckBoxenundSliderIcon = FGUI.makeImageIcon("Reset.gif");
            _traceGUICreation( "GG GUI-Element _ResetCheckBoxenundSliderIcon erzeugt" );
		}
		return _ResetCheckBoxenundSliderIcon;
	}
	
    private JMenuItem get_ResetCheckBoxenundSliderMenuItem() {
        
        if( _ResetCheckBoxenundSliderMenuItem == null ) {
            _ResetCheckBoxenundSliderMenuItem = FGUI.makeJMenuItem( "ResetCheckBoxenUndSlider", "Reset CheckBoxen und Slider", get_ResetCheckBoxenundSliderIcon(), 'O', get_ResetCheckBoxenundSliderAL() );
            _traceGUICreation( "GG GUI-Element _ResetCheckBoxenundSliderMenuItem erzeugt" );
        }
        return _ResetCheckBoxenundSliderMenuItem;
    }

    private ActionListener get_ResetFocusAL() {

        if( _ResetFocusAL == null ) {
            _ResetFocusAL = new _ResetFocusAL();
            _traceGUICreation( "GG GUI-Element _ResetFocusAL erzeugt" );
        }
        return _ResetFocusAL;
    }

    JToggleButton get_ResetFocusCheckBox() {
		
		if( _ResetFocusCheckBox == null ) {
			_ResetFocusCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(get_ResetFocusCheckBoxMenuItem(), 
																							is_CheckBoxAlsToggleButton() );
            _traceGUICreation( "GG GUI-Element _ResetFocusCheckBox erzeugt" );
		}
		return _ResetFocusCheckBox;
	}

    JCheckBoxMenuItem get_ResetFocusCheckBoxMenuItem() {
		
        if( _ResetFocusCheckBoxMenuItem == null ) {
            _ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem( "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden", 
                                                                                get_ResetFocusAL(), 
                                                                                is_ResetFocus() );
            _traceGUICreation( "GG GUI-Element _ResetFocusCheckBoxMenuItem erzeugt" );
		}
		return _ResetFocusCheckBoxMenuItem;
	}

	private ActionListener get_ResetOutputAL() {

		if( _ResetOutputAL == null ) {
			_ResetOutputAL = new _ResetOutputAL();
			_traceGUICreation( "GG GUI-Element _ResetOutputAL erzeugt" );
		}
		return _ResetOutputAL;
	}

	JToggleButton get_ResetOutputCheckBox() {
			
		if( _ResetOutputCheckBox == null ) {
			_ResetOutputCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton( get_ResetOutputCheckBoxMenuItem(), 
																								is_CheckBoxAlsToggleButton() );
            _traceGUICreation( "GG GUI-Element _ResetOutputCheckBox erzeugt" );
		}
		return _ResetOutputCheckBox;
	}

    JCheckBoxMenuItem get_ResetOutputCheckBoxMenuItem() {
		
        if( _ResetOutputCheckBoxMenuItem == null ) {
            // The Reset Output menu item has an icon, unlike most of the other checkbox items, and
            // starts from _ResetOutput.
            _ResetOutputCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem( "Reset Output", get_ResetOutputIcon(), get_ResetOutputAL(), is_ResetOutput() );
            _traceGUICreation( "GG GUI-Element _ResetOutputCheckBoxMenuItem erzeugt" );
		}
		return _ResetOutputCheckBoxMenuItem;
	}

	private ImageIcon get_ResetOutputIcon() {
	    
		if( _ResetOutputIcon == null ) {
		    // Loads the same image file as the reset icon, but as a separate cached ImageIcon
		    // instance.
		    _ResetOutputIcon = FGUI.makeImageIcon("Reset.gif");
            _traceGUICreation( "GG GUI-Element _ResetOutputIcon erzeugt" );
		}
		return _ResetOutputIcon;
	}

	private ActionListener get_RunAL() {
		
		if( _RunAL == null ) {
			_RunAL = new _RunAL();
            _traceGUICreation( "GG GUI-Element _RunAL erzeugt" );
		}
		return _RunAL;
	}
	
	private JButton get_RunButton1() {		
        
		if( _RunButton1 == null ) {
			_RunButton1 = FGUI.makeToolBarJButton( get_RunIcon(), "Ausfuehren" , get_RunAL() );
            _traceGUICreation( "GG GUI-Element _RunButton1 erzeugt" );
		}
		return _RunButton1;
	}
	
	private JButton get_RunButton2() {		
        
		if( _RunButton2 == null ) {
			_RunButton2 = FGUI.makeToolBarJButton( get_RunIcon(), "Ausfuehren" , get_RunAL() );
            _traceGUICreation( "GG GUI-Element _RunButton2 erzeugt" );
		}
		return _RunButton2;
	}
	
	private ImageIcon get_RunIcon() {
	    
		if( _RunIcon == null ) {
		    _RunIcon = FGUI.makeImageIcon("Run.gif");
            _traceGUICreation( "GG GUI-Element _RunIcon erzeugt" );
		}
		return _RunIcon;
	}
	
    private JMenuItem get_RunMenuItem() {
        
        if( _RunMenuItem == null ) {
            _RunMenuItem = FGUI.makeJMenuItem( "Run", "Ausfuehren", get_RunIcon(), 'R', get_RunAL() );
            _traceGUICreation( "GG GUI-Element _RunMenuItem erzeugt" );
        }
        return _RunMenuItem;
    }
	    
	
	private JPanel get_SJPanel() {

		if( _SJPanel == null ) {
			// The strip is filled once, on first request; change_Buttons only adds it to or
			// removes it from the content pane, so its buttons and label 2 keep their state.
			_SJPanel = FGUI.makeJPanel( is_PanelsMitBorder() );
			_SJPanel.add( get_CheckButton2() );
			_SJPanel.add( get_RunButton2() );
			_SJPanel.add( get_CopyButton2() );
			_SJPanel.add( get_ClearOutputButton2() );
			_SJPanel.add( get_ResetCheckBoxenundSliderButton2() );
			_SJPanel.add( get_TextAreaLabel2() );

			_traceGUICreation( "GG GUI-Element _SJPanel erzeugt" );
		}
		return _SJPanel;
	}
	
	int get_SpaltenTextArea() {
		
		return _SpaltenTextArea;
	}

	JLabel get_SpaltenTextAreaLabel() {
		
		if( _SpaltenTextAreaLabel == null ) {
			_SpaltenTextAreaLabel = new JLabel();
			_traceGUICreation( "GG GUI-Element _SpaltenTextAreaLabel erzeugt" );
		}
		return _SpaltenTextAreaLabel;
	}
	
	private JPanel get_SpaltenTextAreaPanel() {

		if( _SpaltenTextAreaPanel == null ) {
			_SpaltenTextAreaPanel = FGUI.makeJPanel( is_PanelsMitBorder() );
			// Same order as the message level panel: the panel is stored first, so the slider's
			// nested call returns it instead of recursing.
			get_SpaltenTextAreaSlider();
			_traceGUICreation( "GG GUI-Element _SpaltenTextAreaPanel erzeugt" );
		}
		return _SpaltenTextAreaPanel;
	}
	
	JSlider get_SpaltenTextAreaSlider() {
		
		if( _SpaltenTextAreaSlider == null ) {
			// The slider runs from 20 to 200 columns and starts from the restored _SpaltenTextArea
			// value.
			_SpaltenTextAreaSlider = FGUI.makeJSlider( 20, 200, get_SpaltenTextArea(), "Spalten_Meldungsbereich", 
												new _SpaltenTextAreaSliderCL(), 
												get_SpaltenTextAreaLabel(), get_SpaltenTextAreaPanel(), 
												is_PanelsMitBorder() );
            _traceGUICreation( "GG GUI-Element _SpaltenTextAreaSlider erzeugt" );
		}
		return _SpaltenTextAreaSlider;
	}
	
	private ActionListener get_SpeichernAlleAL() {

		if( _SpeichernAlleAL == null ) {
			_SpeichernAlleAL = new _SpeichernAlleAL();
			_traceGUICreation( "GG GUI-Element _SpeichernAlleAL erzeugt" );
		}
		return _SpeichernAlleAL;
	}

	private JButton get_SpeichernAlleButton() {

		if( _SpeichernAlleButton == null ) {
			// The button is copied from the Speichern menu item, so it takes that item's icon and
			// listener.
			_SpeichernAlleButton = FGUI.makeJButtonCopyFromAbstractButton( get_SpeichernAlleMenuItem(), false, true );
            _traceGUICreation( "GG GUI-Element _SpeichernAlleButton erzeugt" );
		}
		return _SpeichernAlleButton;
	}
	
	private ImageIcon get_SpeichernAlleIcon() {
	    
		if( _SpeichernAlleIcon == null ) {
		    _SpeichernAlleIcon = FGUI.makeImageIcon( "SaveAll.gif" );
            _traceGUICreation( "GG GUI-Element _SpeichernAlleIcon erzeugt" );
		}
		return _SpeichernAlleIcon;
	}
	
    private JMenuItem get_SpeichernAlleMenuItem() {
        
        if( _SpeichernAlleMenuItem == null ) {
            _SpeichernAlleMenuItem = FGUI.makeJMenuItem( "SpeichernEinstellungen", "Einstellungen und Historien speichern", get_SpeichernAlleIcon(), 'H', get_SpeichernAlleAL() );
            _traceGUICreation( "GG GUI-Element _SpeichernAlleMenuItem erzeugt" );
        }
        return _SpeichernAlleMenuItem;
    }

	FJTextArea get_TextArea() {
		
		if( _TextArea == null ) {
			// Rows and columns come from the fields at first call, so restoreWerte must have run
			// before; later changes go through the sliders' setRows and setColumns.
			_TextArea = new FJTextArea( get_ZeilenTextArea(), get_SpaltenTextArea() );
			_TextArea.setLineWrap( is_TextAreaZeilenUmbrechen() );
			_traceGUICreation( "GG GUI-Element _TextArea erzeugt" );
		}
		return _TextArea;
	}
	
	FJTextArea get_TextArea1() {
			
		if( _TextArea1 == null ) {
			_TextArea1 = new FJTextArea( get_ZeilenTextArea(), get_SpaltenTextArea() );
            _traceGUICreation( "GG GUI-Element _TextArea1 erzeugt" );
		}
		return _TextArea1;
	}
	
	FJTextArea get_TextArea2() {
				
		if( _TextArea2 == null ) {
            _TextArea2 = new FJTextArea( get_ZeilenTextArea(), get_SpaltenTextArea() );
            _traceGUICreation( "GG GUI-Element _TextArea2 erzeugt" );
		}
		return _TextArea2;
	}

	JLabel get_TextAreaLabel1() {
		
		if( _TextAreaLabel1 == null ) {
			_TextAreaLabel1 = FGUI.makeJLabel( "Zeilen: 0", is_PanelsMitBorder() );
            _traceGUICreation( "GG GUI-Element _TextAreaLabel1 erzeugt" );
		}
		return _TextAreaLabel1;
	}

	JLabel get_TextAreaLabel2() {
		
		if( _TextAreaLabel2 == null ) {
			_TextAreaLabel2 = FGUI.makeJLabel( "Zeilen: 0", is_PanelsMitBorder() );
            _traceGUICreation( "GG GUI-Element _TextAreaLabel2 erzeugt" );
		}
		return _TextAreaLabel2;
	}

	JPanel get_TextAreaPanel() {
		
		JScrollPane scrollPane;

		if( _TextAreaPanel == null ) {
			_TextAreaPanel = FGUI.makeJPanel( is_PanelsMitBorder() );
			// The main area is registered with FProt when its panel is built, before any run
			// writes messages.
			FProt.instance().setTextArea( get_TextArea() );
			/* Setzen der TextArea auf nicht editierbar, nur Anzeige */
			get_TextArea().setEditable( false );
			/**  Aufbau des Panels fuer die Textarea mit Scrollbars   */
			scrollPane = new JScrollPane( get_TextArea() );
            // The area sits inside a scroll pane, so output beyond the set rows and columns
            // scrolls instead of growing the window.
            scrollPane.setWheelScrollingEnabled( true );
			_TextAreaPanel.add( scrollPane );
            _traceGUICreation( "GG GUI-Element _TextAreaPanel erzeugt" );
		}
		return _TextAreaPanel;
	}

	private ActionListener get_TextAreaZeilenUmbrechenAL() {

        if( _TextAreaZeilenUmbrechenAL == null ) {
            _TextAreaZeilenUmbrechenAL = new _TextAreaZeilenUmbrechenAL();
            _traceGUICreation( "GG GUI-Element _TextAreaZeilenUmbrechenAL erzeugt" );
        }
        return _TextAreaZeilenUmbrechenAL;
    }

	JToggleButton get_TextAreaZeilenUmbrechenCheckBox() {
		
		if( _TextAreaZeilenUmbrechenCheckBox == null ) {
			_TextAreaZeilenUmbrechenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(get_TextAreaZeilenUmbrechenCheckBoxMenuItem(), 
																		is_CheckBoxAlsToggleButton() );
			_traceGUICreation( "GG GUI-Element _TextAreaZeilenUmbrechenCheckBox erzeugt" );
		}
		return _TextAreaZeilenUmbrechenCheckBox;
	}

    JCheckBoxMenuItem get_TextAreaZeilenUmbrechenCheckBoxMenuItem() {
		
        if( _TextAreaZeilenUmbrechenCheckBoxMenuItem == null ) {
            _TextAreaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(
                                                "Zeilen Umbrechen in Textarea", 
                                                get_TextAreaZeilenUmbrechenIcon(), 
                                                get_TextAreaZeilenUmbrechenAL(), 
                                                is_TextAreaZeilenUmbrechen() );
            _traceGUICreation( "GG GUI-Element _TextAreaZeilenUmbrechenCheckBoxMenuItem erzeugt" );
		}
		return _TextAreaZeilenUmbrechenCheckBoxMenuItem;
	}

	private ImageIcon get_TextAreaZeilenUmbrechenIcon() {
	    
		if( _TextAreaZeilenUmbrechenIcon == null ) {
		    _TextAreaZeilenUmbrechenIcon = FGUI.makeImageIcon( "Umbrechen.gif" );
            _traceGUICreation( "GG GUI-Element _TextAreaZeilenUmbrechenIcon erzeugt" );
		}
		return _TextAreaZeilenUmbrechenIcon;
	}
	
	private JToolBar get_ToolBar() {

		if( _ToolBar == null ) {
			_ToolBar = new JToolBar();
			_ToolBar.setFloatable( false );
            _traceGUICreation( "GG GUI-Element _ToolBar erzeugt" );
		}
		return _ToolBar;
	}

	private ActionListener get_UeberAL() {

		if( _UeberAL == null ) {
			_UeberAL = new _UeberAL();
			_traceGUICreation( "GG GUI-Element _UeberAL erzeugt" );
		}
		return _UeberAL;
	}
	
	private ImageIcon get_UeberIcon() {
		
		if( _UeberIcon == null ) {
			// The same icon serves the Ueber menu item, the properties frame and the help dialog.
			_UeberIcon = FGUI.makeImageIcon( "LogoIcon.gif" );
			_traceGUICreation( "GG GUI-Element _UeberIcon erzeugt" );
		}
		return _UeberIcon;
	}
	
	private JMenuItem get_UeberMenuItem() {

		if( _UeberMenuItem == null ) {
			_UeberMenuItem = FGUI.makeJMenuItem( "About", "Ueber Muster2GUICode", get_UeberIcon(), 'H', get_UeberAL() );
			_traceGUICreation( "GG GUI-Element _UeberMenuItem erzeugt" );
		}
		return _UeberMenuItem;
	}
	
    /** Holen der gespeicherten Werte. 
     */
	void get_Werte() {
	}
	
    private ActionListener get_ZeigeButtonsAL() {
	    
        if( _ZeigeButtonsAL == null ) {
            _ZeigeButtonsAL = new _ZeigeButtonsAL();
            _traceGUICreation( "GG GUI-Element _ZeigeButtonsAL erzeugt" );
        }
        return _ZeigeButtonsAL;
    }

    JToggleButton get_ZeigeButtonsCheckBox() {
		
		if( _ZeigeButtonsCheckBox == null ) {
			_ZeigeButtonsCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(get_ZeigeButtonsCheckBoxMenuItem(), 
																								is_CheckBoxAlsToggleButton() );
            _traceGUICreation( "GG GUI-Element _ZeigeButtonsCheckBox erzeugt" );
		}
		return _ZeigeButtonsCheckBox;
	}

    JCheckBoxMenuItem get_ZeigeButtonsCheckBoxMenuItem() {
		
        if( _ZeigeButtonsCheckBoxMenuItem == null ) {
            _ZeigeButtonsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(
                                                "Zeige Buttons",
                                                get_ZeigeButtonsAL(), 
                                                is_ZeigeButtons() );
            _traceGUICreation( "GG GUI-Element _ZeigeButtonsCheckBoxMenuItem erzeugt" );
		}
		return _ZeigeButtonsCheckBoxMenuItem;
	}

	private ActionListener get_ZeigeDurchlaufzaehlerAL() {
		
		if( _ZeigeDurchlaufzaehlerAL == null ) {
			_ZeigeDurchlaufzaehlerAL = new _ZeigeDurchlaufzaehlerAL();
            _traceGUICreation( "GG GUI-Element _ZeigeDurchlaufzaehlerAL erzeugt" );
		}
		return _ZeigeDurchlaufzaehlerAL;
	}
	
    JToggleButton get_ZeigeDurchlaufzaehlerCheckBox() {
		
		if( _ZeigeDurchlaufzaehlerCheckBox == null ) {
			_ZeigeDurchlaufzaehlerCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(get_ZeigeDurchlaufzaehlerCheckBoxMenuItem(), 
																						is_CheckBoxAlsToggleButton() );
            _traceGUICreation( "GG GUI-Element _ZeigeDurchlaufzaehlerCheckBox erzeugt" );
		}
		return _ZeigeDurchlaufzaehlerCheckBox;
	}

    JCheckBoxMenuItem get_ZeigeDurchlaufzaehlerCheckBoxMenuItem() {
		
        if( _ZeigeDurchlaufzaehlerCheckBoxMenuItem == null ) {
            _ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem( "Zeige Durchlaufzaehler", 
                                                                                get_ZeigeDurchlaufzaehlerAL(), 
                                                                                is_ZeigeDurchlaufzaehler() );
            _traceGUICreation( "GG GUI-Element _ZeigeDurchlaufzaehlerCheckBoxMenuItem erzeugt" );
		}
		return _ZeigeDurchlaufzaehlerCheckBoxMenuItem;
	}
	
	private ActionListener get_ZeigeParameterAL() {
		
		if( _ZeigeParameterAL == null ) {
			_ZeigeParameterAL = new _ZeigeParameterAL();
            _traceGUICreation( "GG GUI-Element _ZeigeParameterAL erzeugt" );
		}
		return _ZeigeParameterAL;
	}

    JToggleButton get_ZeigeParameterCheckBox() {
		
		if( _ZeigeParameterCheckBox == null ) {
			_ZeigeParameterCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(get_ZeigeParameterCheckBoxMenuItem(), 
																								is_CheckBoxAlsToggleButton() );
            _traceGUICreation( "GG GUI-Element _ZeigeParameterCheckBox erzeugt" );
		}
		return _ZeigeParameterCheckBox;
	}

    JCheckBoxMenuItem get_ZeigeParameterCheckBoxMenuItem() {
		
        if( _ZeigeParameterCheckBoxMenuItem == null ) {
            _ZeigeParameterCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(
                                                "Zeige Parameter", 
                                                get_ZeigeParameterAL(), 
                                                is_ZeigeParameter() );
            _traceGUICreation( "GG GUI-Element _ZeigeParameterCheckBoxMenuItem erzeugt" );
		}
		return _ZeigeParameterCheckBoxMenuItem;
	}

	int get_ZeilenTextArea() {
		
		return _ZeilenTextArea;
	}

	JLabel get_ZeilenTextAreaLabel() {
		
		if( _ZeilenTextAreaLabel == null ) {
			_ZeilenTextAreaLabel = new JLabel();
			_traceGUICreation( "GG GUI-Element _ZeilenTextAreaLabel erzeugt" );
		}
		return _ZeilenTextAreaLabel;
	}
	
	private JPanel get_ZeilenTextAreaPanel() {

		if( _ZeilenTextAreaPanel == null ) {
			_ZeilenTextAreaPanel = FGUI.makeJPanel( is_PanelsMitBorder() );
			get_ZeilenTextAreaSlider();
			_traceGUICreation( "GG GUI-Element _ZeilenTextAreaPanel erzeugt" );
		}
		return _ZeilenTextAreaPanel;
	}
	
	JSlider get_ZeilenTextAreaSlider() {
		
		if( _ZeilenTextAreaSlider == null ) {
			// The slider runs from 1 to 60 rows and starts from the restored _ZeilenTextArea
			// value.
			_ZeilenTextAreaSlider = FGUI.makeJSlider( 1, 60, get_ZeilenTextArea(), "Zeilen_Meldungsbereich", 
												new _ZeilenTextAreaSliderCL(), 
												get_ZeilenTextAreaLabel(), get_ZeilenTextAreaPanel(), 
												is_PanelsMitBorder() );
            _traceGUICreation( "GG GUI-Element _ZeilenTextAreaSlider erzeugt" );
		}
		return _ZeilenTextAreaSlider;
	}
	
	void increment_Anzahl_Runs() {
		
		// Called from the worker thread at the start of each run.
		_Anzahl_Runs++;
	}
	
	private boolean is_CheckBoxAlsToggleButton() {
		
		return _CheckBoxAlsToggleButton;
	}
	
	private boolean is_CloseCaller() {

		return _CloseCaller;
	}
	
	boolean is_EigenschaftenAktiv() {
		
		return _EigenschaftenAktiv;
	}
	
	private boolean is_EigenschaftenWerteVorhanden() {
		
		// Both saved sizes must be positive; width 400 with height 0 gives false, so the window is
		// placed relative to the main frame and packed.
		if( get_EigenschaftenFensterBreite() > 0 && get_EigenschaftenFensterHoehe() > 0 ) {
				return true;
		}
		return false;
	}
	
	private boolean is_ErstellungGUIElementeTracen() {
		
		return _ErstellungGUIElementeTracen;
	}
	
	private boolean is_PanelsMitBorder() {
		
		return _PanelsMitBorder;
	}
	
	private boolean is_ResetFocus() {
		
		return _ResetFocus;
	}
	
	private boolean is_ResetOutput() {
		
		return _ResetOutput;
	}
	
	boolean is_TextAreaZeilenUmbrechen() {
		
		return _TextAreaZeilenUmbrechen;
	}
	
	private boolean is_ZeigeButtons() {

		return _ZeigeButtons;
	}
	
	boolean is_ZeigeDurchlaufzaehler() {

		return _ZeigeDurchlaufzaehler;
	}

	private boolean is_ZeigeParameter() {

		return _ZeigeParameter;
	}

    void resetFocus() {

        // Requests focus for the root pane, taking it away from the button or menu item just used,
        // but only while the Reset Focus option is on.
        if( is_ResetFocus() ) {
            getRootPane().requestFocus();
        }
	}
	
	/** Uebernehmen der gespeicherten Werte aus der HashMap
	 * 
	 */
	private void restoreWerte( HashMap<String, String> pMap ) {

		// Numeric keys are parsed with Integer.parseInt, so a non-numeric saved value throws
		// NumberFormatException and stops construction; a missing key leaves the field unchanged.
		if( pMap.containsKey( "_EigenschaftenObenLinksX" ) ) {
			set_EigenschaftenObenLinksX( Integer.parseInt( pMap.get( "_EigenschaftenObenLinksX" ) ) );
		}
		if( pMap.containsKey( "_EigenschaftenObenLinksY" ) ) {
			set_EigenschaftenObenLinksY( Integer.parseInt( pMap.get( "_EigenschaftenObenLinksY" ) ) );
		}
		if( pMap.containsKey( "_EigenschaftenFensterBreite" ) ) {
			set_EigenschaftenFensterBreite( Integer.parseInt( pMap.get( "_EigenschaftenFensterBreite" ) ) );
		}
		if( pMap.containsKey( "_EigenschaftenFensterHoehe" ) ) {
			set_EigenschaftenFensterHoehe( Integer.parseInt( pMap.get( "_EigenschaftenFensterHoehe" ) ) );
		}
		if( pMap.containsKey( "_EigenschaftenTabbedPaneSelectedIndex" ) ) {
			set_EigenschaftenTabbedPaneSelectedIndex( Integer.parseInt( pMap.get( "_EigenschaftenTabbedPaneSelectedIndex" ) ) );
		}
		// Flags are stored as bare keys: the presence of a key means true and its absence means
		// false, matching saveWerte, which writes an empty line for a false flag.
		set_ErstellungGUIElementeTracen( pMap.containsKey( "_ErstellungGUIElementeTracen" ) );
		FProt.instance().setMitUhrzeit( pMap.containsKey( "_FProtMitUhrzeit" ) );
		FProt.instance().setMsgLevelMitAusgeben( pMap.containsKey( "_MsgLevelMitAnzeigen" ) );
		set_ResetFocus( pMap.containsKey( "_ResetFocus" ) );
		set_ResetOutput( pMap.containsKey( "_ResetOutput" ) );
		set_TextAreaZeilenUmbrechen( pMap.containsKey( "_TextAreaZeilenUmbrechen" ) );
		set_ZeigeButtons( pMap.containsKey( "_ZeigeButtons" ) );
		set_ZeigeDurchlaufzaehler( pMap.containsKey( "_ZeigeDurchlaufzaehler" ) );
		set_ZeigeParameter( pMap.containsKey( "_ZeigeParameter" ) );
		// The message level goes straight into FProt, which is where the slider and
		// _measureGUICreation read it.
		if( pMap.containsKey( "_Msglevel" ) ) {
			FProt.instance().setMsgLevel( Integer.parseInt( pMap.get( "_Msglevel" ) ) );
		}
		if( pMap.containsKey( "_SpaltenTextArea" ) ) {
			set_SpaltenTextArea( Integer.parseInt( pMap.get( "_SpaltenTextArea" ) ) );
		}
		if( pMap.containsKey( "_ZeilenTextArea" ) ) {
			set_ZeilenTextArea( Integer.parseInt( pMap.get( "_ZeilenTextArea" ) ) );
		}
	}
	
	/** Erzeugen und Anzeigen des Hauptfensters, danach ggf. Schliessen des Aufrufers
	 */
	void run() {
	    
		// Repeats the steps of main, so the title and geometry rules are the same; the new
		// instance also replaces the ValueHolder map.
		set_MainFrame( new Muster2GUICodeV2() );
		get_MainFrame().setTitle( "Muster2GUICodeV2" );
		FGUI.restoreOrtGroesse( get_MainFrame(), get_GespeicherteWerte() );
		get_MainFrame().setIconImage( FGUI.makeImageIcon( "LogoIcon.gif" ).getImage() );
		get_MainFrame().setDefaultCloseOperation( JFrame.DISPOSE_ON_CLOSE );
		get_MainFrame().setVisible( true );
		
		// The caller is closed only after the new window is visible.
		close_Caller();
	}

    ArrayList<String> saveWerte() {
		
		FGUI fGUI = FGUI.instance();
		ArrayList<String> zeile = new ArrayList<String>();
		
		// Each entry is a line of the form key, separator, value, with the separator taken from
		// FGUI.getTrennzeichenWerte.
		zeile = FGUI.saveOrtGroesse( zeile, get_MainFrame() );
		// With the properties window built, its live geometry is saved; otherwise the values
		// loaded at startup are written back, so a session that never opened it keeps the earlier
		// size.
		if( exists_EigenschaftenFrame() ) {
			zeile = FGUI.saveOrtGroesse( zeile, get_EigenschaftenFrame(), "Eigenschaften" );
		}
		else {
			zeile.add( "_EigenschaftenObenLinksX" + fGUI.getTrennzeichenWerte() + get_EigenschaftenObenLinksX() );
			zeile.add( "_EigenschaftenObenLinksY" + fGUI.getTrennzeichenWerte() + get_EigenschaftenObenLinksY() );
			zeile.add( "_EigenschaftenFensterBreite" + fGUI.getTrennzeichenWerte() + get_EigenschaftenFensterBreite() );
			zeile.add( "_EigenschaftenFensterHoehe" + fGUI.getTrennzeichenWerte() + get_EigenschaftenFensterHoehe() );
		}
		// The look and feel class name saved here is what the constructor reads back under
		// "_LookAndFeel" before building the components.
		zeile.add( "_LookAndFeel" + fGUI.getTrennzeichenWerte() + get_FLookAndFeel().getLnFClassName() );
		zeile.add( "_EigenschaftenTabbedPaneSelectedIndex" + fGUI.getTrennzeichenWerte() + get_EigenschaftenTabbedPaneSelectedIndex() );
		// A false flag becomes an empty line, so restoreWerte finds no key and sets false.
		zeile.add( ( is_ErstellungGUIElementeTracen() ? "_ErstellungGUIElementeTracen" : "" ) );
		zeile.add( ( FProt.instance().isMitUhrzeit() ? "_FProtMitUhrzeit" : "" ) );
		zeile.add( ( FProt.instance().isMsgLevelMitAusgeben() ? "_MsgLevelMitAnzeigen" : "" ) );
		zeile.add( ( is_ResetFocus() ? "_ResetFocus" : "" ) );
		zeile.add( ( is_ResetOutput() ? "_ResetOutput" : "" ) );
		zeile.add( ( is_TextAreaZeilenUmbrechen() ? "_TextAreaZeilenUmbrechen" : "" ) );
		zeile.add( ( is_ZeigeButtons() ? "_ZeigeButtons" : "" ) );
		zeile.add( ( is_ZeigeDurchlaufzaehler() ? "_ZeigeDurchlaufzaehler" : "" ) );
		zeile.add( ( is_ZeigeParameter() ? "_ZeigeParameter" : "" ) );
		zeile.add( "_Msglevel" + fGUI.getTrennzeichenWerte() + FProt.instance().getMsgLevel() );
		zeile.add( "_SpaltenTextArea" + fGUI.getTrennzeichenWerte() + get_SpaltenTextArea() );
		zeile.add( "_ZeilenTextArea" + fGUI.getTrennzeichenWerte() + get_ZeilenTextArea() );

		// The look and feel name is also stored separately under "LookAndFeel", which the
		// constructor applies after building the window.
		Futi.instance().saveField( Futi.getClassName(this), "LookAndFeel", _FLookAndFeel.getLnFName() );

		return zeile;
	}
	
	void set_CallerName( String pCallerName ) {
	    
		_CallerName = pCallerName;
	}
	
	/**
	 * Stores the value as given; true makes later checkbox copies toggle buttons, so it has to be
	 * set before the properties window is first built.
	 */
	void set_CheckBoxAlsToggleButton( boolean pCheckBoxNichtAlsToggleButton ) {
		
		_CheckBoxAlsToggleButton = pCheckBoxNichtAlsToggleButton;
	}
	
	void set_CloseCaller( boolean pCloseCaller ) {		
		
		_CloseCaller = pCloseCaller;
	}
	
	/** Platzhalter fuer das Setzen der Standard-Werte
	 * 
	 */
	void set_DefaultWerte() {		
	}
	
	void set_EigenschaftenAktiv( boolean eigenschaftenAktiv ) {

		_EigenschaftenAktiv = eigenschaftenAktiv;
	}
	
	private void set_EigenschaftenFensterBreite( int eigenschaftenFensterBreite ) {
	
		_EigenschaftenFensterBreite = eigenschaftenFensterBreite;
	}
	
	private void set_EigenschaftenFensterHoehe( int eigenschaftenFensterHoehe ) {

		_EigenschaftenFensterHoehe = eigenschaftenFensterHoehe;
	}
	
	private void set_EigenschaftenObenLinksX( int eigenschaftenObenLinksXpar ) {
		
		_EigenschaftenObenLinksX = eigenschaftenObenLinksXpar;
	}
	
	private void set_EigenschaftenObenLinksY( int eigenschaftenObenLinksYpar ) {

		_EigenschaftenObenLinksY = eigenschaftenObenLinksYpar;
	}

	/**
	 * Set by the window listener and by call_Ende, read when the tabs are built and when saving.
	 */
	void set_EigenschaftenTabbedPaneSelectedIndex( int eigenschaftenTabbedPaneSelectedIndex ) {

		_EigenschaftenTabbedPaneSelectedIndex = eigenschaftenTabbedPaneSelectedIndex;
	}

	void set_ErstellungGUIElementeTracen( boolean pErstellungGUIElementeTracen ) {
	    
		_ErstellungGUIElementeTracen = pErstellungGUIElementeTracen;
	}
	
	void set_PanelsMitBorder( boolean pPanelsMitBorder ) {
		
		_PanelsMitBorder = pPanelsMitBorder;
	}
	
	void set_ResetFocus( boolean pResetFocus ) {
		
		_ResetFocus = pResetFocus;
	}
	
	void set_ResetOutput( boolean pResetOutput ) {
		
		_ResetOutput = pResetOutput;
	}
	
	/**
	 * Changes only the field; the area itself follows when the slider listener calls setColumns.
	 */
	void set_SpaltenTextArea( int pSpaltenTextArea ) {
		
		_SpaltenTextArea = pSpaltenTextArea;
	}
	
	void set_TextAreaZeilenUmbrechen( boolean pTextAreaZeilenUmbrechen ) {
		
		_TextAreaZeilenUmbrechen = pTextAreaZeilenUmbrechen;
	}

	/** Sichern aller aktuellen Werte in Feldern der Klasse
	 * 
	 */
	void set_Werte() {
	}
	
	void set_ZeigeButtons( boolean pZeigeButtons ) {
        
        _ZeigeButtons = pZeigeButtons;
    }
	
	void set_ZeigeDurchlaufzaehler( boolean pZeigeDurchlaufzaehler ) {
		
		_ZeigeDurchlaufzaehler = pZeigeDurchlaufzaehler;
	}

	void set_ZeigeParameter( boolean zeigeParameter ) {

		_ZeigeParameter = zeigeParameter;
	}
	
	/**
	 * Changes only the field; the slider listener applies it with setRows.
	 */
	void set_ZeilenTextArea( int pZeilenTextArea ) {
		
		_ZeilenTextArea = pZeilenTextArea;
	}
	
}

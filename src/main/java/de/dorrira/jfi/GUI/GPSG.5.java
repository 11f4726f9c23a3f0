/*
 * A Swing window for setting the options of a GPS object and reporting its results. The static
 * entry point builds the frame, sets its title and its icon for the detected operating system,
 * places it through FGUI and shows it. Instance fields hold the widgets and one GPS instance, and
 * they start null until they are built. Inner listener classes keep each option's menu item and
 * toggle button in sync, show slider values in labels, pass time choices on to the GPS object and
 * clear combo-box histories. Every listener ends by calling resetFocus.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.GPS;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FJTextArea;
import de.dorrira.jfi.Uti.FLookAndFeel;
import de.dorrira.jfi.Uti.FSystemProperties;
import de.dorrira.jfi.Uti.Futi;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class GPSG extends JFrame {

	/* ***************************************************************************************** */

	public static void main( String[] args ) {

		//Create but don't show the window.
		JFrame jFrame = new GPSG();

		// The title is set first, so it is already on the frame when the frame is placed and shown
		// below.
		jFrame.setTitle( "GPS" );

		// String.compareTo returns 0 only for an exact match, so any other os.name value takes the
		// else branch and puts the icon on the frame itself.
		if ( FSystemProperties.holenSystemProperty( "os.name" ).compareTo( "Mac OS X" ) == 0 ) {
			try {
				// The Apple class is loaded reflectively first, so where it is absent the
				// exception lands in the empty catch and only the dock icon is skipped; the frame
				// still opens.
				Class<?> application = Class.forName( "com.apple.eawt.Application" );
				application.newInstance();
				// Any exception raised while building or setting the dock image is also swallowed
				// by the catch below.
				Application.getApplication().setDockIconImage( FGUI.makeImageIcon( "Logo.jpg" ).getImage() );
			} catch ( Exception e ) {
				// Fail gracefully if the dock icon cannot be set
			}
		} else {
			// On systems other than Mac OS X, the same Logo.jpg image becomes the frame's own
			// icon.
			jFrame.setIconImage( FGUI.makeImageIcon( "Logo.jpg" ).getImage() );
		}

		// DISPOSE_ON_CLOSE releases only this window when it is closed, instead of calling
		// System.exit. This matters because main returns right after showing the frame.
		jFrame.setDefaultCloseOperation( JFrame.DISPOSE_ON_CLOSE );

		// This runs before setVisible, so whatever it applies to the frame is already in place
		// when the window first appears. The second argument is the class name from
		// Futi.getClassName.
		FGUI.setOrtGroesse( jFrame, Futi.getClassName( jFrame ) );

		//Display the window.
		jFrame.setVisible( true );

	} //main

	/* ***************************************************************************************** */

	//Layout
	final FLookAndFeel _FLookAndFeel = new FLookAndFeel();

	/**
	 * These menu items pair with the toggle buttons below; all stay null until the widgets are
	 * built.
	 */
	JCheckBoxMenuItem _ZeigeParameterCheckBoxMenuItem = null;
	JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem    = null;

	JToggleButton _ZeigeParameterCheckBox = null;
	JToggleButton _ResetOutputCheckBox    = null;

	/**
	 * A long and a boolean kept per frame, named for a SwingWorker's start and abort.
	 */
	long    _SwingWorker_Start;
	boolean _SwingWorker_Abbruch;

	JSlider _MsgLevelSlider  = null;
	JLabel  _MsgLevelLabel   = null;
	JLabel  _JTextAreaLabel1 = null;
	JLabel  _JTextAreaLabel2 = null;

	JPanel _SJPanel = null;

	JCheckBoxMenuItem _MsgLevelMitAnzeigenCheckBoxMenuItem   = null;
	JCheckBoxMenuItem _ZeigeButtonsCheckBoxMenuItem          = null;
	JCheckBoxMenuItem _ResetFocusCheckBoxMenuItem            = null;
	JCheckBoxMenuItem _TextareaZeilenUmbrechenCheckBoxMenuItem = null;
	JCheckBoxMenuItem _ZeigeDurchlaufzaehlerCheckBoxMenuItem = null;
	JMenuItem         _RunMenuItem                         = null;
	JMenuItem         _CancelMenuItem                      = null;
	JButton           _RunButton                           = null;
	JButton           _CancelButton                        = null;

	JCheckBoxMenuItem _FProtMitUhrzeitCheckBoxMenuItem = null;

	JSlider _ZeilenTextAreaSlider  = null;
	JSlider _SpaltenTextAreaSlider = null;
	JLabel  _ZeilenTextAreaLabel   = null;
	JLabel  _SpaltenTextAreaLabel  = null;

	FJTextArea _JTextArea  = null;
	FJTextArea _JTextArea1 = null;
	FJTextArea _JTextArea2 = null;

	Container _ContentPane = null;

	JComponent[] _CheckBoxenUndSlider;

	private boolean _ResetFocus;
	private boolean _TextareaZeilenUmbrechen;
	private boolean _ZeigeDurchlaufzaehler;

	private boolean _CloseCaller;
	private String  _CallerName;

	/**
	 * The run counter starts at zero for each new frame.
	 */
	private int _Anzahl_Runs = 0;

	FJComboBox FunktionComboBox        = null;
	FJComboBox EingabedateiComboBox    = null;
	FJComboBox CharsetEingabeComboBox  = null;
	FJComboBox AusgabedateiComboBox    = null;
	FJComboBox CharsetAusgabeComboBox  = null;

	/**
	 * Each option from here on has a JCheckBoxMenuItem and a JToggleButton. Its listener class
	 * copies the selection from whichever of the pair was clicked to the other, so both show the
	 * same state.
	 */
	JCheckBoxMenuItem GeonameOfflineCheckBoxMenuItem = null;
	JToggleButton     GeonameOfflineCheckBox         = null;
	JCheckBoxMenuItem NoCVSCheckBoxMenuItem          = null;
	JToggleButton     NoCVSCheckBox                          = null;
	JCheckBoxMenuItem NoTimeStampCheckBoxMenuItem    = null;
	JToggleButton     NoTimeStampCheckBox                    = null;
	JCheckBoxMenuItem NoNullSpeedCheckBoxMenuItem    = null;
	JToggleButton     NoNullSpeedCheckBox       = null;
	JCheckBoxMenuItem NoFreeStandingCheckBoxMenuItem    = null;
	JToggleButton     NoFreeStandingCheckBox                    = null;
	JCheckBoxMenuItem NichtUebernommeneProtokollierenCheckBoxMenuItem    = null;
	JToggleButton     NichtUebernommeneProtokollierenCheckBox = null;
	JCheckBoxMenuItem SortTimeStampCheckBoxMenuItem  = null;
	JToggleButton     SortTimeStampCheckBox  = null;
	JCheckBoxMenuItem OnlyTimeStampCheckBoxMenuItem  = null;
	JToggleButton     OnlyTimeStampCheckBox  = null;

	/**
	 * Each slider has a label that its ChangeListener rewrites with the current value in brackets.
	 */
	JSlider WaypointsSlider = null;
	JLabel  WaypointsLabel  = null;
	JSlider POIsSlider = null;
	JLabel  POIsLabel  = null;
	JSlider RundenPOIsSlider = null;
	JLabel  RundenPOIsLabel  = null;

	FJComboBox KommentarWaypointsComboBox      = null;

	JSlider KorrekturZeitTrackSlider = null;
	JLabel  KorrekturZeitTrackLabel  = null;
	JSlider KorrekturZeitPOISlider = null;
	JLabel  KorrekturZeitPOILabel  = null;
	JSlider BreakDauerSlider = null;
	JLabel  BreakDauerLabel  = null;
	FJComboBox SiestaVonComboBox                = null;
	FJComboBox SiestaBisComboBox                = null;
	FJComboBox MokkaVonComboBox                = null;
	FJComboBox MokkaBisComboBox                    = null;
	JCheckBoxMenuItem AllePauseCheckBoxMenuItem  = null;
	JToggleButton     AllePauseCheckBox  = null;
	JSlider RundenEtappeSlider = null;
	JLabel  RundenEtappeLabel  = null;

	/**
	 * One GPS instance per frame. The Siesta listeners write their selections into it and read the
	 * stored value back.
	 */
	GPS gPS = new GPS();

	/* ******************************************************************************************** */
	/* ******************************************************************************************** */

	class SiestaVonComboBoxAL implements ActionListener {
		/**
		 * The selected item is cast to String and handed to gPS.setSiestaVon. The value read back
		 * from gPS.getSiestaVon is then added to the combo box, so the list records what the GPS
		 * object kept, not the raw input. The "" + concatenation turns a null result into the text
		 * "null".
		 */
		public void actionPerformed( ActionEvent e ) {
			String lSelectedItem = (String) SiestaVonComboBox.getSelectedItem();
			gPS.setSiestaVon( lSelectedItem );
			SiestaVonComboBox.addStringItem( "" + gPS.getSiestaVon(), false );

			resetFocus();
		}
	}

	class SiestaBisComboBoxAL implements ActionListener {
		/**
		 * This mirrors SiestaVonComboBoxAL but uses the Bis setter and getter, so the list shows
		 * the end value as GPS stored it.
		 */
		public void actionPerformed( ActionEvent e ) {
			String lSelectedItem = (String) SiestaBisComboBox.getSelectedItem();
			gPS.setSiestaBis( lSelectedItem );
			SiestaBisComboBox.addStringItem( "" + gPS.getSiestaBis(), false );

			resetFocus();
		}
	}

	// Keeps the check box and its menu item in sync, whichever of them was toggled
	class NoCVSAL implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			// The source is identified by the prefix of its toString, which for Swing components
			// starts with the class name followed by '['. A menu item yields
			// "javax.swing.JCheckBoxMenuItem[...". That does not match "javax.swing.JCheckBox[",
			// because "MenuItem" follows the class name instead of '[', so only one branch runs. A
			// source whose class name matches neither prefix changes nothing but still resets
			// focus.
			if ( e.getSource().toString().startsWith( "javax.swing.JCheckBoxMenuItem[" ) )
				NoCVSCheckBox.setSelected( NoCVSCheckBoxMenuItem.isSelected() );
			// When the toggle button or a plain check box fired the event, its state is copied
			// onto the menu item.
			if (    e.getSource().toString().startsWith( "javax.swing.JCheckBox[" )
			     || e.getSource().toString().startsWith( "javax.swing.JToggleButton[" ) )
				NoCVSCheckBoxMenuItem.setSelected( NoCVSCheckBox.isSelected() );

			resetFocus();
		}
	}

	class NoTimeStampAL implements ActionListener {
		/**
		 * This uses the same prefix test as NoCVSAL, here for the time-stamp pair.
		 */
		public void actionPerformed( ActionEvent e ) {
			if ( e.getSource().toString().startsWith( "javax.swing.JCheckBoxMenuItem[" ) )
				NoTimeStampCheckBox.setSelected( NoTimeStampCheckBoxMenuItem.isSelected() );
			if (    e.getSource().toString().startsWith( "javax.swing.JCheckBox[" )
			     || e.getSource().toString().startsWith( "javax.swing.JToggleButton[" ) )
				NoTimeStampCheckBoxMenuItem.setSelected( NoTimeStampCheckBox.isSelected() );

			resetFocus();
		}
	}

	class NoNullSpeedAL implements ActionListener {
		/**
		 * This uses the same prefix test as NoCVSAL, here for the zero-speed pair.
		 */
		public void actionPerformed( ActionEvent e ) {
			if ( e.getSource().toString().startsWith( "javax.swing.JCheckBoxMenuItem[" ) )
				NoNullSpeedCheckBox.setSelected( NoNullSpeedCheckBoxMenuItem.isSelected() );
			if (    e.getSource().toString().startsWith( "javax.swing.JCheckBox[" )
			     || e.getSource().toString().startsWith( "javax.swing.JToggleButton[" ) )
				NoNullSpeedCheckBoxMenuItem.setSelected( NoNullSpeedCheckBox.isSelected() );

			resetFocus();
		}
	}

	class NoFreeStandingAL implements ActionListener {
		/**
		 * This uses the same prefix test as NoCVSAL, here for the free-standing pair.
		 */
		public void actionPerformed( ActionEvent e ) {
			if ( e.getSource().toString().startsWith( "javax.swing.JCheckBoxMenuItem[" ) )
				NoFreeStandingCheckBox.setSelected( NoFreeStandingCheckBoxMenuItem.isSelected() );
			if (    e.getSource().toString().startsWith( "javax.swing.JCheckBox[" )
			     || e.getSource().toString().startsWith( "javax.swing.JToggleButton[" ) )
				NoFreeStandingCheckBoxMenuItem.setSelected( NoFreeStandingCheckBox.isSelected() );

			resetFocus();
		}
	}

	class NichtUebernommeneProtokollierenAL implements ActionListener {
		/**
		 * This uses the same prefix test as NoCVSAL, here for the pair that logs items not taken
		 * over.
		 */
		public void actionPerformed( ActionEvent e ) {
			if ( e.getSource().toString().startsWith( "javax.swing.JCheckBoxMenuItem[" ) )
				NichtUebernommeneProtokollierenCheckBox.setSelected( NichtUebernommeneProtokollierenCheckBoxMenuItem.isSelected() );
			if (    e.getSource().toString().startsWith( "javax.swing.JCheckBox[" )
			     || e.getSource().toString().startsWith( "javax.swing.JToggleButton[" ) )
				NichtUebernommeneProtokollierenCheckBoxMenuItem.setSelected( NichtUebernommeneProtokollierenCheckBox.isSelected() );

			resetFocus();
		}
	}

	class SortTimeStampAL implements ActionListener {
		/**
		 * This uses the same prefix test as NoCVSAL, here for the sort-by-time-stamp pair.
		 */
		public void actionPerformed( ActionEvent e ) {
			if ( e.getSource().toString().startsWith( "javax.swing.JCheckBoxMenuItem[" ) )
				SortTimeStampCheckBox.setSelected( SortTimeStampCheckBoxMenuItem.isSelected() );
			if (    e.getSource().toString().startsWith( "javax.swing.JCheckBox[" )
			     || e.getSource().toString().startsWith( "javax.swing.JToggleButton[" ) )
				SortTimeStampCheckBoxMenuItem.setSelected( SortTimeStampCheckBox.isSelected() );

			resetFocus();
		}
	}

	class OnlyTimeStampAL implements ActionListener {
		/**
		 * This uses the same prefix test as NoCVSAL, here for the only-time-stamp pair.
		 */
		public void actionPerformed( ActionEvent e ) {
			if ( e.getSource().toString().startsWith( "javax.swing.JCheckBoxMenuItem[" ) )
				OnlyTimeStampCheckBox.setSelected( OnlyTimeStampCheckBoxMenuItem.isSelected() );
			if (    e.getSource().toString().startsWith( "javax.swing.JCheckBox[" )
			     || e.getSource().toString().startsWith( "javax.swing.JToggleButton[" ) )
				OnlyTimeStampCheckBoxMenuItem.setSelected( OnlyTimeStampCheckBox.isSelected() );

			resetFocus();
		}
	}

	class WaypointsSliderCL implements ChangeListener {
		public void stateChanged( ChangeEvent e ) {
			// stateChanged fires on every step while the knob is dragged, so the label follows
			// live. For example, a value of 25 gives the text " [25]".
			WaypointsLabel.setText( " [" + WaypointsSlider.getValue() + "]" );      

			resetFocus();
		}
	}

	class POIsSliderCL implements ChangeListener {
		public void stateChanged( ChangeEvent e ) {
			// This formats the label the same way as the waypoint slider, with the value inside "
			// [ ]".
			POIsLabel.setText( " [" + POIsSlider.getValue() + "]" );      

			resetFocus();
		}
	}

	class RundenPOIsSliderCL implements ChangeListener {
		public void stateChanged( ChangeEvent e ) {
			// This formats the label the same way as the waypoint slider, for the POI rounding
			// slider.
			RundenPOIsLabel.setText( " [" + RundenPOIsSlider.getValue() + "]" );      

			resetFocus();
		}
	}

	class RundenEtappeSliderCL implements ChangeListener {
		public void stateChanged( ChangeEvent e ) {
			// This formats the label the same way as the waypoint slider, for the stage rounding
			// slider.
			RundenEtappeLabel.setText( " [" + RundenEtappeSlider.getValue() + "]" );      

			resetFocus();
		}
	}
	
	class SiestaVonComboBoxResetHistorieAL implements ActionListener {
		/**
		 * This clears the stored history through FJComboBox.resetHistory and leaves the GPS object
		 * untouched.
		 */
		public void actionPerformed( ActionEvent e ) {
			SiestaVonComboBox.resetHistory();

			resetFocus();
		}
	}

	class MokkaVonComboBoxResetHistorieAL implements ActionListener {
		/**
		 * This clears the history of the Mokka start combo box through FJComboBox.resetHistory.
		 */
		public void actionPerformed( ActionEvent e ) {
			MokkaVonComboBox.resetHistory();

			resetFocus();
		}
	}

	class SiestaBisComboBoxResetHistorieAL implements ActionListener {
		/**
		 * This clears the history of the Siesta end combo box through FJComboBox.resetHistory.
		 */
		public void actionPerformed( ActionEvent e ) {
			SiestaBisComboBox.resetHistory();

			resetFocus();
		}
	}

	class ReloadParameterOhneGUIAL implements ActionListener {
		/**
		 * The parameters are reloaded through loadParameterOhneGUI before focus is reset, so
		 * resetFocus runs after the reload has finished.
		 */
		public void actionPerformed( ActionEvent e ) {
			loadParameterOhneGUI();

			resetFocus();
		}
	}

	/* ******************************************************************************************** */
	/* ******************************************************************************************** */
	
}

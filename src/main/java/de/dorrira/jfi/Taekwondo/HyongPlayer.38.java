/*
 * A Swing applet that keeps one label, panel and slider field per adjustable setting. ValueHolder
 * holds static state shared across the class: two maps, a third map, the main frame and an applet
 * flag. Each reset method sets one group's component fields back to null. reloadSteuerdatei runs
 * prepareSteuerdatei with isBewegungNrMerken forced to true, then puts the old flag back and
 * repaints the drawing component. restoreFenstergroesse applies a saved window size and divider
 * position once, then clears the saved values.
 */
package de.dorrira.jfi.Taekwondo;

import java.util.HashMap;
import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;

public class HyongPlayer extends JApplet {

	/**
	 * Static holder whose fields are shared by every HyongPlayer instance. The maps have no
	 * initializer, so they stay null until something assigns them.
	 */
	static class ValueHolder {
		public static HashMap<String, String> _Bewegungen;
		static HashMap<String, String> _GespeicherteWerte;
		/**
		 * restoreFenstergroesse calls setSize on this frame. It must therefore be non-null before
		 * that call whenever both saved sizes exceed 100.
		 */
		static JFrame _MainFrame = null;
		static boolean _Applet = true;
		static HashMap<String, String> _Positionen;
	}


	// Anfang Attribute
	private JLabel BewegungAuswahlVonLabel = null;
	private JPanel BewegungAuswahlVonPanel = null;
	private JSlider BewegungAuswahlVonSlider = null;
	/**
	 * The three Save fields start at 0, which restoreFenstergroesse treats as nothing saved. Its
	 * guard checks only width and height, never SaveZeichnenHoehe.
	 */
	private int SaveFensterBreite = 0;

	private int SaveFensterHoehe = 0;
	private int SaveZeichnenHoehe = 0;
	private JPanel SchrittPanel = null;
	private JPanel HoeheBilderFuerBildschirmshowPanel = null;
	private JPanel LetzteSchrittePanel = null;
	/**
	 * Package-private, unlike most fields here. reloadSteuerdatei calls repaint on it, so it must
	 * be set before a reload.
	 */
	ZeichnenBewegung zeichnen = null;
	private JLabel SchrittLabel = null;
	private JSlider SchrittSlider = null;
	private JSlider HoeheBilderFuerBildschirmshowSlider = null;
	private JLabel HoeheBilderFuerBildschirmshowLabel = null;
	private JLabel FussAmBodenBeiMovingLabel = null;
	private JPanel FussAmBodenBeiMovingPanel = null;
	private JSlider FussAmBodenBeiMovingSlider = null;
	private JLabel BilderProSekundeLabel = null;
	private JPanel BilderProSekundePanel = null;
	private JSlider BilderProSekundeSlider = null;
	private JLabel DrehenRichtungLabel = null;
	private JPanel DrehenRichtungPanel = null;
	private JSlider DrehenRichtungSlider = null;
	private JLabel LetzteSchritteLabel = null;
	private JSlider LetzteSchritteSlider = null;
	private JLabel MaximaleAnzahlBilderHandBeiMovingLabel = null;
	private JPanel MaximaleAnzahlBilderHandBeiMovingPanel = null;
	private JSlider MaximaleAnzahlBilderHandBeiMovingSlider = null;
	private JLabel MaximaleAnzahlBilderHandBeiStandbildLabel = null;
	private JPanel MaximaleAnzahlBilderHandBeiStandbildPanel = null;
	private JSlider MaximaleAnzahlBilderHandBeiStandbildSlider = null;
	private JLabel WartezeitZeichnenLabel = null;
	private JPanel WartezeitZeichnenPanel = null;
	private JSlider WartezeitZeichnenSlider = null;
	private JLabel _MsgLevelLabel = null;
	private JPanel _MsgLevelPanel = null;
	private JSlider _MsgLevelSlider = null;
	private JLabel _ZeilenTextAreaLabel = null;

	private JPanel _ZeilenTextAreaPanel = null;

	private JSlider _ZeilenTextAreaSlider = null;
	
	private JLabel SpeedLabel = null;

	private JPanel SpeedPanel = null;

	private JSlider SpeedSlider = null;

	private JLabel WartePlaylisteWechselLabel = null;
	private JPanel WartePlaylisteWechselPanel = null;
	private JSlider WartePlaylisteWechselSlider = null;
	
	private JLabel Verwischungsfaktor1Label = null;	
	private JPanel Verwischungsfaktor1Panel = null;
	private JSlider Verwischungsfaktor1Slider = null;
	private JLabel Verwischungsfaktor2Label = null;
	private JPanel Verwischungsfaktor2Panel = null;
	private JSlider Verwischungsfaktor2Slider = null;
	private JLabel Verwischungsfaktor5Label = null;
	private JPanel Verwischungsfaktor3Panel = null;
	private JSlider Verwischungsfaktor3Slider = null;
	private JLabel Verwischungsfaktor4Label = null;
	private JPanel Verwischungsfaktor4Panel = null;
	private JSlider Verwischungsfaktor4Slider = null;
	private JLabel Verwischungsfaktor3Label = null;
	private JPanel Verwischungsfaktor5Panel = null;
	private JSlider Verwischungsfaktor5Slider = null;
	private JLabel Verwischungsfaktor6Label = null;
	private JPanel Verwischungsfaktor6Panel = null;
	private JSlider Verwischungsfaktor6Slider = null;

	private JLabel MindestTextBereichLabel = null;
	private JPanel MindestTextBereichPanel = null;
	private JSlider MindestTextBereichSlider = null;
	
	private JLabel GroesseTitelInZeichnungLabel;
	private JPanel GroesseTitelInZeichnungPanel;
	private JSlider GroesseTitelInZeichnungSlider;
	
	private JLabel RandLabel;
	private JPanel RandPanel;
	private JSlider RandSlider;
	private JLabel HoeheBilderFuerBildschirmshowScopeLabel;
	private JLabel BewegungAuswahlBisLabel;
	
	private JPanel BewegungAuswahlBisPanel;
	private JSlider BewegungAuswahlBisSlider;
	private JLabel WartezeitInfotexteLabel;
	private JPanel WartezeitInfotextePanel;
	private JSlider WartezeitInfotexteSlider;
	// Ende Attribute

	// Anfang Methoden
	void reloadSteuerdatei() {
		// Keeps the caller's flag so that the forced true applies only while prepareSteuerdatei
		// runs. If prepareSteuerdatei throws, the restoring line and the repaint are skipped and
		// the flag stays true.
		final boolean saveBewegungNrMerken = isBewegungNrMerken();
		setBewegungNrMerken(true);
		prepareSteuerdatei();
		setBewegungNrMerken(saveBewegungNrMerken);
		// Repaints only after the flag is restored, so drawing sees the caller's original setting.
		zeichnen.repaint();
	}

	/**
	 * All reset methods follow the same pattern: they only assign null to a group's fields. None
	 * of the shown code removes the components from a container or detaches listeners. Code that
	 * reads these fields afterwards must handle null.
	 */
	private void reset_MsgLevel() {
		_MsgLevelSlider = null;
		_MsgLevelPanel = null;
		_MsgLevelLabel = null;
	}

	private void reset_ZeilenTextArea() {
		_ZeilenTextAreaSlider = null;
		_ZeilenTextAreaPanel = null;
		_ZeilenTextAreaLabel = null;
	}

	/**
	 * Clears only the panel and label of the Rand group. RandSlider keeps its reference, whereas
	 * resetRand also clears it.
	 */
	private void resetAspekt() {
		RandPanel    = null;
		RandLabel    = null;
	}

	private void resetBewegungAuswahlBis() {
		BewegungAuswahlBisSlider = null;
		BewegungAuswahlBisPanel = null;
		BewegungAuswahlBisLabel = null;
	}

	private void resetBewegungAuswahlVon() {
		BewegungAuswahlVonSlider = null;
		BewegungAuswahlVonPanel = null;
		BewegungAuswahlVonLabel = null;
	}

	private void resetBilderProSekunde() {
		BilderProSekundeSlider = null;
		BilderProSekundePanel = null;
		BilderProSekundeLabel = null;
	}

	private void resetDrehenRichtung() {
		DrehenRichtungSlider = null;
		DrehenRichtungPanel = null;
		DrehenRichtungLabel = null;
	}

	private void resetFussAmBodenBeiMoving() {
		FussAmBodenBeiMovingSlider = null;
		FussAmBodenBeiMovingPanel = null;
		FussAmBodenBeiMovingLabel = null;
	}

	private void resetGroesseTitelInZeichnung() {
		GroesseTitelInZeichnungSlider = null;
		GroesseTitelInZeichnungPanel = null;
		GroesseTitelInZeichnungLabel = null;
	}

	/**
	 * This group has a fourth field, the scope label, so it clears four references rather than
	 * three.
	 */
	private void resetHoeheBilderFuerBildschirmshow() {
		HoeheBilderFuerBildschirmshowSlider = null;
		HoeheBilderFuerBildschirmshowPanel = null;
		HoeheBilderFuerBildschirmshowLabel = null;
		HoeheBilderFuerBildschirmshowScopeLabel = null;
	}

	private void resetLetzteSchritte() {
		LetzteSchritteSlider = null;
		LetzteSchrittePanel = null;
		LetzteSchritteLabel = null;
	}

	private void resetMaximaleAnzahlBilderHandBeiMoving() {
		MaximaleAnzahlBilderHandBeiMovingSlider = null;
		MaximaleAnzahlBilderHandBeiMovingPanel = null;
		MaximaleAnzahlBilderHandBeiMovingLabel = null;
	}

	private void resetMaximaleAnzahlBilderHandBeiStandbild() {
		MaximaleAnzahlBilderHandBeiStandbildSlider = null;
		MaximaleAnzahlBilderHandBeiStandbildPanel = null;
		MaximaleAnzahlBilderHandBeiStandbildLabel = null;
	}

	private void resetMindestTextBereich() {
		MindestTextBereichSlider = null;
		MindestTextBereichPanel = null;
		MindestTextBereichLabel = null;
	}

	private void resetRand() {
		RandSlider = null;
		RandPanel = null;
		RandLabel = null;
	}

	private void resetSchritt() {
		SchrittSlider = null;
		SchrittPanel = null;
		SchrittLabel = null;
	}

	private void resetSpeed() {
		SpeedSlider = null;
		SpeedPanel = null;
		SpeedLabel = null;
	}

	private void resetVerwischungsfaktor1() {
		Verwischungsfaktor1Slider = null;
		Verwischungsfaktor1Panel = null;
		Verwischungsfaktor1Label = null;
	}

	private void resetVerwischungsfaktor2() {
		Verwischungsfaktor2Slider = null;
		Verwischungsfaktor2Panel = null;
		Verwischungsfaktor2Label = null;
	}

	/**
	 * Clears Verwischungsfaktor3Label, the field declared next to the group-5 panel and slider.
	 * The field declared beside the group-3 panel is Verwischungsfaktor5Label, which
	 * resetVerwischungsfaktor5 clears.
	 */
	private void resetVerwischungsfaktor3() {
		Verwischungsfaktor3Slider = null;
		Verwischungsfaktor3Panel = null;
		Verwischungsfaktor3Label = null;
	}

	private void resetVerwischungsfaktor4() {
		Verwischungsfaktor4Slider = null;
		Verwischungsfaktor4Panel = null;
		Verwischungsfaktor4Label = null;
	}

	private void resetVerwischungsfaktor5() {
		Verwischungsfaktor5Slider = null;
		Verwischungsfaktor5Panel = null;
		Verwischungsfaktor5Label = null;
	}

	private void resetVerwischungsfaktor6() {
		Verwischungsfaktor6Slider = null;
		Verwischungsfaktor6Panel = null;
		Verwischungsfaktor6Label = null;
	}

	private void resetWartePlaylisteWechsel() {
		WartePlaylisteWechselSlider = null;
		WartePlaylisteWechselPanel = null;
		WartePlaylisteWechselLabel = null;
	}

	private void resetWartezeitInfotexte() {
		WartezeitInfotexteSlider = null;
		WartezeitInfotextePanel = null;
		WartezeitInfotexteLabel = null;
	}

	private void resetWartezeitZeichnen() {
		WartezeitZeichnenSlider = null;
		WartezeitZeichnenPanel = null;
		WartezeitZeichnenLabel = null;
	}

	void restoreFenstergroesse() {
		// Both sizes must be strictly above 100. For example, saved 800 by 600 restores the frame
		// to 800 by 600 and moves the split pane divider to SaveZeichnenHoehe. A saved width of
		// exactly 100, or the initial 0, skips the whole block.
		if (SaveFensterBreite > 100 && SaveFensterHoehe > 100) {
			ValueHolder._MainFrame.setSize(SaveFensterBreite, SaveFensterHoehe);
			// The divider is set after the frame is resized, using the saved drawing height as the
			// divider location.
			getSplitpane().setDividerLocation(SaveZeichnenHoehe);
			// The chained assignment sets all three fields to 0. A second call then fails the
			// guard and does nothing until new values are saved.
			SaveFensterBreite = SaveFensterHoehe = SaveZeichnenHoehe = 0;
		}

	}

	// Ende Methoden

}

/*
 * Declares an applet whose nested classes hold the state and event handling for an animated
 * movement display. `ZeichnenBewegung` is the drawing panel's state: body proportions, colours,
 * foot and head images, and the steps table with its row filters. `Punkte` holds per-frame point
 * arrays and rotation values. The slider listeners turn slider positions into stored settings and
 * label text, then repaint `zeichnen`. The two file listeners pick a file or directory, add it to
 * a combo box and apply the selected entry. Because every handler dereferences `zeichnen` or the
 * outer getters, those must exist before any slider or button event fires.
 */
package de.dorrira.jfi.Taekwondo;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FMath;
import de.dorrira.jfi.Uti.Quader;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.awt.image.ImageFilter;
import java.awt.image.RGBImageFilter;
import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.RowFilter;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class HyongPlayer extends JApplet {
	/**
	 * Starts as null; the slider listeners call `repaint` and `setBewegung` on it, so it has to be
	 * assigned before their events arrive.
	 */
	ZeichnenBewegung zeichnen = null;
	private VerzeichnisAL VerzeichnisAL = null;
	private ShinaiabwehrAL ShinaiabwehrAL = null;
	private SpeedSliderCL SpeedSliderCL = null;
	private SchrittSliderCL SchrittSliderCL = null;
	private VerwischungsfaktorSliderCL VerwischungsfaktorSliderCL = null;

	/**
	 * Mostly field state for the drawing: proportions, colours, fonts, images, table and filter
	 * objects, and the current playback position.
	 */
	class ZeichnenBewegung extends JPanel { 
		// ==============================================================================================
		String[] Beschreibung = null;
		String DauerGesamt = "0";
		String Ersteller = "";
		String Gespeichert = "";
		String LetzterUpdate = "";
		String QSDurch = "";
		String UebersichtsbildName = "";
		String UebersichtsbildTyp = "";
		// ==============================================================================================
		private static final long serialVersionUID = 1L;

		Schritt AktuellerSchritt = new Schritt();
		/**
		 * Column headings of the steps table, in display order; a column index used elsewhere
		 * refers to this order.
		 */
		final String[] SchritteTableColumns = {"Pos", "AngreiferNr", "Bewegung", "Name Schrittfolge"};
		JTable SchritteTable = null;
		TableRowSorter<TableModel> SchritteTableSorter = null;
		TableModel SchritteTableModel = null;

		private boolean AbspielenVorwaerts = true;

		/**
		 * Field initialisers run top to bottom, so this copies the value just set above and starts
		 * as true.
		 */
		private boolean AbspielenVorwaertsLetztesPaint = AbspielenVorwaerts;

		private boolean BewegungHatBemerkungen = false;
		private boolean ErzeugenHTMLZeileRowSpan = false;
		/**
		 * Both lists begin empty and, being final, are only ever cleared or filled, never
		 * replaced.
		 */
		private final ArrayList<Rectangle> ImageSpace = new ArrayList<Rectangle>();
		/**
		 * The capacity of 2 only sizes the backing array; more filters can still be added.
		 */
		final ArrayList<RowFilter<Object, Object>> HauptHilfsFilter = new ArrayList<RowFilter<Object, Object>>(2);
		RowFilter<Object, Object> HauptFilter = null;
		// ==============================================================================================
		final ArrayList<RowFilter<Object, Object>> TableFilter = new ArrayList<RowFilter<Object, Object>>(2);
		final ArrayList<RowFilter<Object, Object>> AngreiferHilfsFilter = new ArrayList<RowFilter<Object, Object>>(2);
		RowFilter<Object, Object> AngreiferFilter = null;
		// ==============================================================================================
		private final ArrayList<Rectangle> NrSpace = new ArrayList<Rectangle>();
		private final ArrayList<String> NrText = new ArrayList<String>();
		// ==============================================================================================
		final DecimalFormat DauerFormatiert = new DecimalFormat();
		// nicht helle Pixel werden rot eingefaerbt
		private final ImageFilter Filter = new RGBImageFilter() {
			{
				// Allowed because `filterRGB` ignores x and y, so the filter can be applied to a
				// colour table's entries rather than to every pixel.
				canFilterIndexColorModel = true;
			}

			@Override
			public int filterRGB(int x, int y, int rgb) {
				// Adds the red, green and blue bytes, so `g1` ranges from 0 to 765 and measures
				// brightness.
				int g1 = ((rgb & 0xFF0000) >> 16) + ((rgb & 0x00FF00) >> 8) + ((rgb & 0x0000FF));
				// Pixels with a sum above 550 are kept unchanged. For any other pixel, alpha is
				// kept, red becomes the sum clamped to 190..255, and green and blue become 47.
				// Black 0xFF000000 has a sum of 0, so red is 190 and the result is 0xFFBE2F2F.
				// Grey 0x808080 has a sum of 384, so red is 255.
				return g1 > 550 ? rgb : ((rgb & 0xFF000000) | (Math.max(190, Math.min(255, g1)) << 16 & 0x00FF0000) | (47 << 8 & 0x0000FF00) | (47 & 0x000000FF));
			}
		};
		// ==============================================================================================
		final private int AbstandText = 10; 
		int xMin = 0;
		final int yMax = 0;
		float DauerKumuliert = 0;
		float DauerProPunkt = 0;
		/**
		 * The ratio 0.42 equals the default footprint size 42 / 100 set further down.
		 */
		float FussabdruckBreiteZuHoehe = 0.42f;
		float HuefteBreiteZuFussabdruckHoehe = 1.5f;
		float HuefteBreiteZuHoehe = 2.50f;
		float HuefteRundungZuBreite = 0.4f;
		float SchulterBreiteZuFussabdruckHoehe = 1.74f;
		float SchulterBreiteZuHoehe = 4f;
		float SchulterRundungZuBreite = 0.25f;
		float KopfHoeheZuSchulterBreite = .432f;
		private final float KopfBreiteZuHoehe = .8333f;
		private final float KopfVerschiebenInY = 0.45f;
		private float VerwischungsfaktorAbstand = 0.0f;
		// ==============================================================================================
		float yScaleFuss = 1.f;
		// ==============================================================================================
		int AngreiferNrMax = 0;
		int Breite = 0;

		private Quader AngreiferFaustLinksQuader = null;
		private Quader AngreiferFaustRechtsQuader = null;
		private Quader AngreiferHandLinksQuader = null;
		private Quader AngreiferHandRechtsQuader = null;
		private Quader HandLinksQuader = null;
		private Quader HandZeichnen = null;
		private Quader HandRechtsQuader = null;
		private Quader AngreiferFaustabwehrLinksQuader = null;
		private Quader AngreiferFaustabwehrRechtsQuader = null;
		private Quader AngreiferShinaiabwehrLinksQuader = null;
		private Quader ShinaiabwehrRechtsQuader = null;
		// ==============================================================================================
		float FaktorKopfSchnellerDrehenAlsSchulter = 0.f; 
		private int DrehpunktRelativ = 0;
		private long StartZeitms = 0;
		// ==============================================================================================
		// G E Z E I C H N E T :    F a r b e n
		final Color FarbeHintergrund = Color.white;
		private final Color FarbeHintergrundDauer = Color.LIGHT_GRAY;
		private final Color FarbeHuefte = Color.BLUE;
		private final Color FarbeHuefteLetzteSchritte = new Color(190, 190, 255);
		private final Color FarbeRaster = Color.LIGHT_GRAY;
		private final Color FarbeSchulter = Color.BLACK;
		private final Color FarbeSchulterLetzteSchritte = Color.LIGHT_GRAY;
		private final Color FarbeTextAktuellerSchritt = Color.BLACK;
		private final Color FarbeTextAngreifer = Color.RED;
		private final Color FarbeTextGewicht = Color.BLACK;
		private final Color FarbeTextNummer = Color.BLACK;
		// G E Z E I C H N E T    Fonts

		// ==============================================================================================

		Font FontAngreifer = null; 
		private Font FontZeichnenSave = null;
		Font FontTitelBewegung = null;
		// ==============================================================================================
		private Color FarbeZeichnenSave = null;

		Font FontGewicht = null; 
		BufferedImage FussInDerLuftImage = null; 
		BufferedImage FussInDerLuftImageOrg = null;
		BufferedImage FussabdruckImage = null; 
		BufferedImage FussabdruckImageOrg = null;
		BufferedImage FussballenImage = null; 
		BufferedImage FussballenImageOrg = null; 
		BufferedImage KopfImage = null;
		BufferedImage KopfImageOrg = null;
		// ==============================================================================================
		ImageIcon Uebersichtsbild = null;
		// ==============================================================================================
		private AffineTransform XformStandard = null;
		// ==============================================================================================
		int FussabdruckBreite = 42;
		long startPainting = 0;
		// ==============================================================================================
		int FussabdruckHoehe = 100;
		int Hoehe = 0;
		/**
		 * Worked out once when the field is set up: 100 * 1.5 = 150. It is not worked out again if
		 * the footprint size changes later.
		 */
		int HuefteBreite = Math.round(FussabdruckHoehe*HuefteBreiteZuFussabdruckHoehe);
		/**
		 * No initialiser, so this starts at 0, as do the other plain int fields below that have
		 * none.
		 */
		int HuefteHoehe;
		int HuefteRundung;
		// ==============================================================================================
		private int ImageBreiteLinks;
		private int ImageBreiteRechts;
		private int ImageHoeheLinks;
		private int ImageHoeheRechts;
		int Breite1Spalte;
		int HoeheZeile;
		// ==============================================================================================
		volatile int PunkteIndex;
		Punkte[] aPunkte;
		volatile int SchrittePos = 0;
		int SchrittePosLetztesPaint = 0;
		int SchulterBreite;
		int SchulterHoehe;
		int SchulterRundung;
		// ==============================================================================================
		int letzteBewegung;
		int xMax;
		// ==============================================================================================
		int xNull;
		int yMin;
		int yNull;
		// ==============================================================================================
		volatile ArrayList<Schritt> Schritte;
		volatile ArrayList<Schritt> SchritteAngreifer;
		volatile int[] AbschnitteTeilschritte;
		volatile int[] AbschnitteBewegung;
		// ==============================================================================================
	}


	/**
	 * Per-frame movement data. Most body parts carry paired Org and Delta ints for plane rotation
	 * and for 3D X and Y rotation. The head (Kopf) has only the plane-rotation pair. All ints
	 * start at 0 and all arrays at null.
	 */
	class Punkte {
		int PunkteBisBoden = 0;
		int PunkteAbBoden = 0;
		Point2D.Float[] PunkteFussLinks = null;
		Point2D.Float[] PunkteFussRechts = null;
		Point2D.Float[] PunkteHandLinks = null;
		Point2D.Float[] PunkteHandRechts = null;
		Point2D.Float[] PunkteHuefte = null;
		Point2D.Float[] PunkteSchulter = null;
		String MovingOrgFussLinks = "";
		String MovingOrgFussRechts = "";
		String MovingOrgHandLinks = "";
		String MovingOrgHandRechts = "";
		String MovingZielFussLinks = "";
		String MovingZielFussRechts = "";
		String MovingZielHandLinks = "";
		String MovingZielHandRechts = "";
		boolean DrehenFussNichtInDerLuftLinks = true;
		boolean DrehenFussNichtInDerLuftRechts = true;
		int Drehen3DXDeltaFussLinks = 0;
		int Drehen3DXDeltaFussRechts = 0;
		int Drehen3DXDeltaHandLinks = 0;
		int Drehen3DXDeltaHandRechts = 0;
		int Drehen3DXDeltaHuefte = 0;
		int Drehen3DXDeltaSchulter = 0;
		int Drehen3DXOrgFussLinks = 0;
		int Drehen3DXOrgFussRechts = 0;
		int Drehen3DXOrgHandLinks = 0;
		int Drehen3DXOrgHandRechts = 0;
		int Drehen3DXOrgHuefte = 0;
		int Drehen3DXOrgSchulter = 0;
		int Drehen3DYDeltaFussLinks = 0;
		int Drehen3DYDeltaFussRechts = 0;
		int Drehen3DYDeltaHandLinks = 0;
		int Drehen3DYDeltaHandRechts = 0;
		int Drehen3DYDeltaHuefte = 0;
		int Drehen3DYDeltaSchulter = 0;
		int Drehen3DYOrgFussLinks = 0;
		int Drehen3DYOrgFussRechts = 0;
		int Drehen3DYOrgHandLinks = 0;
		int Drehen3DYOrgHandRechts = 0;
		int Drehen3DYOrgHuefte = 0;
		int Drehen3DYOrgSchulter = 0;
		int DrehenEbeneDeltaFussLinks = 0;
		int DrehenEbeneDeltaFussRechts = 0;
		int DrehenEbeneDeltaHandLinks = 0;
		int DrehenEbeneDeltaHandRechts = 0;
		int DrehenEbeneDeltaHuefte = 0;
		int DrehenEbeneDeltaKopf = 0;
		int DrehenEbeneDeltaSchulter = 0;
		int DrehenEbeneOrgFussLinks = 0;
		int DrehenEbeneOrgFussRechts = 0;
		int DrehenEbeneOrgHandLinks = 0;
		int DrehenEbeneOrgHandRechts = 0;
		int DrehenEbeneOrgHuefte = 0;
		int DrehenEbeneOrgKopf = 0;
		int DrehenEbeneOrgSchulter = 0;
	}


	class SchrittSliderCL implements ChangeListener { 
		void setText() {
			// Shows "[S" at the slider minimum and "[E" at the maximum, but only while
			// `isBewegungenAusgewaehlt()` is false. Otherwise it shows the value, so a value of 5
			// gives " [5]". The closing "]" is appended in every case.
			getSchrittLabel().setText(((getSchrittSlider().getValue() == getSchrittSlider().getMinimum() && !isBewegungenAusgewaehlt()) ? "[S" : ((getSchrittSlider().getValue() == getSchrittSlider().getMaximum() && !isBewegungenAusgewaehlt()) ? "[E" : (" ["+getSchrittSlider().getValue()))) + "]");
		}

		@Override
		public void stateChanged(ChangeEvent e) {
			// Only a change made while the slider holds the focus moves the drawing to the new
			// step. Other changes just refresh the label below.
			if ( getSchrittSlider().isFocusOwner())  {
				// Passes the slider value together with the inverted playback direction flag.
				zeichnen.setBewegung(getSchrittSlider().getValue(), ! zeichnen.isAbspielenVorwaerts());
				zeichnen.repaint();
			}
			setText();
		}
	}


	/**
	 * Handles the button that picks a file, validates it and applies the combo box selection.
	 */
	class ShinaiabwehrAL implements ActionListener {
		JFileChooser Auswahl = null;

		@Override
		public void actionPerformed(ActionEvent e) {
			// Opens the chooser in the folder named by the current selection, if there is one.
			if ( getShinaiabwehrComboBox().getSelectedIndex() >= 0) {
				getAuswahl().setCurrentDirectory(new File((String) getShinaiabwehrComboBox().getSelectedItem()));
			}

			if ( getAuswahl().showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
				// The chosen path first goes through `checkDateienFuerQuader` with the kind
				// "Shinaiabwehr", and the returned string is what gets added to the combo box.
				getShinaiabwehrComboBox().addStringItem(checkDateienFuerQuader(getAuswahl().getSelectedFile().toString(), "Shinaiabwehr"), true);
			}

			// Runs even when the dialog is cancelled, so the existing selection is applied again.
			if ( getShinaiabwehrComboBox().getSelectedIndex() >= 0) {
				setShinaiabwehr((String) getShinaiabwehrComboBox().getSelectedItem());
			}
		}

		/**
		 * Lets callers test for the chooser without triggering the lazy creation in `getAuswahl`.
		 */
		boolean existsFileChooser() {
			if (Auswahl != null) {
				return true;
			}

			else {
				return false;
			}
		}

		/**
		 * Created on first use and reused afterwards, so the directory set in `actionPerformed`
		 * persists between opens. This chooser accepts files only.
		 */
		JFileChooser getAuswahl() {
			if (Auswahl == null) {
				Auswahl = new JFileChooser();
				Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
				Auswahl.setApproveButtonText(Texte.get("Auswahl")+" "+Texte.get("Shinaiabwehr"));
				traceGUICreation("GG GUI-Element JFileChooser fuer Shinaiabwehr erzeugt");
			}
			return Auswahl;
		}
	}


	class SpeedSliderCL implements ChangeListener { 
		/**
		 * Wait-time factors in seconds, indexed by slider value minus 1. All three arrays below
		 * have 27 entries, and the labels are the reciprocals of these factors. Value 16 gives
		 * 0.5, which is 500 ms and is labelled "2".
		 */
		private final float[] werte = { 15f, 10f, 7f, 5f, 4f, 3f, 2.5f, 2f, 1.6667f, 1.3333f, 1.25f, 1f, 0.8f, 0.6667f, 0.5714f, 0.5f, 0.4f, 0.3333f, 0.2857f, 0.25f, .2f, .1f, 0.0667f, 0.0333f, 0.02f, 0.0133f, 0.01f };
		private final String[] beschriftung = { "1/15", "1/10", "1/7", "1/5", "1/4", "1/3", "2/5", "1/2", "3/5", "3/4", "4/5", "1", "1 1/4", "1 1/2", "1 3/4", "2", "2 1/2", "3", "3 1/2", "4", "5", "10", "15", "30", "50", "75", "100" };
		final String[] beschriftungDezimal = { "0,067", "0,1", "0,14", "0,2", "0,25", "0,33", "0,4", "0,5", "0,6", "0,75", "0,8", "1", "1,25", "1,5", "1,75", "2", "2,5", "3", "3,5", "4", "5", "10", "15", "30", "50", "75", "100" };
		/**
		 * Slider range 1..22 in normal mode and 1..26 in expert mode. Value 12 is the normal
		 * speed, with a factor of 1 and a wait of 1000 ms.
		 */
		private final int min = 1;
		private final int mittel = 12;
		private final int max = 22;
		private final int max_Experte = 26;

		/**
		 * Labels only the three marks 1, 12 and 22.
		 */
		Hashtable<Integer, JLabel> getTable() {
			Hashtable<Integer, JLabel> table = new Hashtable<Integer, JLabel>();
			table.put(new Integer(min), new JLabel(Texte.get("langsam")));
			table.put(new Integer(mittel), new JLabel(Texte.get("normal")));
			table.put(new Integer(max), new JLabel(Texte.get("schnell")));
			return table;
		}

		long getWarteZeit(int value) {
			// A value below 1 falls back to index `max`-1 = 21, giving a factor of 0.1 and 100 ms.
			// Value 1 gives 15000 ms and value 26 gives round(13.3) = 13 ms. The result goes to
			// `FMath.checkRange` with bounds 0 and 20000.
			return FMath.checkRange(Math.round(1000 * werte[(value < 1) ? max-1 : value - 1]), 0, 20000);
		}

// ==============================================================================================
		void setText() {
			// Needs a slider value from 1 to 27, since the index is value minus 1.
			getSpeedLabel().setText(" [" + beschriftung[getSpeedSlider().getValue() - 1] + "]");
		}

		@Override
		public void stateChanged(ChangeEvent e) {
			setText();
			// The speed has to be stored first, because the next two lines read it back through
			// `getSpeed`.
			setSpeed(getSpeedSlider().getValue());
			setGeschwindigkeitsfaktor(getWarteZeit(getSpeed()));
			setGeschwindigkeitsfaktorString(beschriftungDezimal[getSpeed()-1]);
			zeichnen.repaint();
		}
	}

	/**
	 * Static fields are shared by every instance in the same class loader rather than held per
	 * applet.
	 */
	static class ValueHolder {
		// ==============================================================================================
		static JFrame _MainFrame = null;
		// ==============================================================================================
		static boolean _Applet = true;
		// ==============================================================================================
		static HashMap<String, String> _GespeicherteWerte;
		// ==============================================================================================
		static HashMap< String, String> _Positionen;
		// ==============================================================================================
		public static HashMap<String, String> _Bewegungen;
	}

	class VerwischungsfaktorSliderCL implements ChangeListener { 
		/**
		 * Slider positions: 10, 15 and 50 get labels in `getTable`. The other constants are
		 * available to code that reads them.
		 */
		private final int minimal = 10;
		private final int minimalHand = 11;
		private final int normal = 15;
		private final int stark = 22;
		private final int AngreiferInaktiv = 30;
		private final int AngreiferHaendeInaktiv = 15;
		private final int maximal = 50;

		Hashtable<Integer, JLabel> getTable() {
			Hashtable<Integer, JLabel> table = new Hashtable<Integer, JLabel>();
			table.put(new Integer(minimal), new JLabel("min"));
			table.put(new Integer(normal),  new JLabel(Texte.get("mittel")));
			table.put(new Integer(maximal), new JLabel("max"));
			return table;
		}

		@Override
		public void stateChanged(ChangeEvent e) {
			// Events are routed by the slider's component name, compared without regard to case. A
			// name that matches none of the six only triggers the repaint at the end.
			final String name = ((JSlider) e.getSource()).getName();
			// The odd-numbered sliders also update their partner slider after storing the value.
			// The even-numbered ones only store the value and refresh their label.
			if ( name.compareToIgnoreCase("Verwischungsfaktor1") == 0) {
				setVerwischungsfaktor1(getVerwischungsfaktor1Slider().getValue());
				getVerwischungsfaktor1Label().setText(" ["+getVerwischungsfaktor1()+"]");
				synch1_2();
			}

			if ( name.compareToIgnoreCase("Verwischungsfaktor2") == 0) {
				setVerwischungsfaktor2(getVerwischungsfaktor2Slider().getValue());
				getVerwischungsfaktor2Label().setText(" ["+getVerwischungsfaktor2()+"]");
			}

			if ( name.compareToIgnoreCase("Verwischungsfaktor3") == 0) {
				setVerwischungsfaktor3(getVerwischungsfaktor3Slider().getValue());
				getVerwischungsfaktor3Label().setText(" ["+getVerwischungsfaktor3()+"]");
				synch3_4();
			}

			if ( name.compareToIgnoreCase("Verwischungsfaktor4") == 0) {
				setVerwischungsfaktor4(getVerwischungsfaktor4Slider().getValue());
				getVerwischungsfaktor4Label().setText(" ["+getVerwischungsfaktor4()+"]");
			}

			if ( name.compareToIgnoreCase("Verwischungsfaktor5") == 0) {
				setVerwischungsfaktor5(getVerwischungsfaktor5Slider().getValue());
				getVerwischungsfaktor5Label().setText(" ["+getVerwischungsfaktor5()+"]");
				synch5_6();
			}

			if ( name.compareToIgnoreCase("Verwischungsfaktor6") == 0) {
				setVerwischungsfaktor6(getVerwischungsfaktor6Slider().getValue());
				getVerwischungsfaktor6Label().setText(" ["+getVerwischungsfaktor6()+"]");
			}

			// Repaints after every event, whichever slider sent it.
			zeichnen.repaint();
		}

		// der zweite Slider eines Paares beginnt beim Wert des ersten
		private void synch1_2() {
			if ( existsVerwischungsfaktor1Slider() && existsVerwischungsfaktor2Slider()) {
				// Uses the stored factor 1, whereas the other two pairs read the first slider's
				// current value. When the second slider's value lies below the new minimum, the
				// model raises it to that minimum.
				getVerwischungsfaktor2Slider().setMinimum(getVerwischungsfaktor1());
				// Reuses the first slider's label table, so both sliders in the pair show the same
				// marks.
				getVerwischungsfaktor2Slider().setLabelTable(getVerwischungsfaktor1Slider().getLabelTable());
			}
		}

		private void synch3_4() {
			// Runs only when both sliders already exist, so it never forces either one into being.
			if ( existsVerwischungsfaktor3Slider() && existsVerwischungsfaktor4Slider()) {
				getVerwischungsfaktor4Slider().setMinimum(getVerwischungsfaktor3Slider().getValue());
				getVerwischungsfaktor4Slider().setLabelTable(getVerwischungsfaktor3Slider().getLabelTable());
			}
		}

		private void synch5_6() {
			if ( existsVerwischungsfaktor5Slider() && existsVerwischungsfaktor6Slider()) {
				getVerwischungsfaktor6Slider().setMinimum(getVerwischungsfaktor5Slider().getValue());
				getVerwischungsfaktor6Slider().setLabelTable(getVerwischungsfaktor5Slider().getLabelTable());
			}
		}
	}


	/**
	 * Works like the file handler above, but for directories, and applies the selection through
	 * `setVerzeichnis`.
	 */
	class VerzeichnisAL implements ActionListener { 
		JFileChooser Auswahl = null;

		@Override
		public void actionPerformed(ActionEvent e) {
			if ( getVerzeichnisComboBox().getSelectedIndex() >= 0) {
				getAuswahl().setCurrentDirectory(new File((String) getVerzeichnisComboBox().getSelectedItem()));
			}

			if ( getAuswahl().showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
				// The chosen path goes through `FDatei.checkDatei` with the arguments 'V', 'W' and
				// "Verzeichnis", and the returned string is what gets added.
				getVerzeichnisComboBox().addStringItem       (FDatei.checkDatei(getAuswahl().getSelectedFile().toString(), 'V', 'W', "Verzeichnis"), true);
			}

			// Also runs after a cancel, so the current selection is applied again.
			if ( getVerzeichnisComboBox().getSelectedIndex() >= 0) {
				setVerzeichnis((String) getVerzeichnisComboBox().getSelectedItem());
			}
		}

		boolean existsFileChooser() {
			if (Auswahl != null) {
				return true;
			}

			else {
				return false;
			}
		}

		/**
		 * Created lazily and kept for later opens. It accepts directories only, so the selected
		 * "file" is a folder.
		 */
		JFileChooser getAuswahl() {
			if (Auswahl == null) {
				Auswahl = new JFileChooser();
				Auswahl.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				Auswahl.setApproveButtonText(Texte.get("Auswahl")+" "+Texte.get("Ausgabeverzeichnis"));
				traceGUICreation("GG GUI-Element JFileChooser fuer Ausgabeverzeichnis erzeugt");
			}

			return Auswahl;
		}
	}


} // end HyongPlayer

/*
 * Draws a box (cuboid) from six face images as a pseudo-3D view on a Graphics2D. A constructor
 * loads the faces, either directly, from a common file-name stem or from six file names,
 * optionally mirrored, and then calls init. init validates the faces via check, builds rotated
 * variants into slots 6 to 24 and calls resize, which fills the working images, the half
 * dimensions and the centre distances in setAbstand. zeichnenQuader picks up to four slots whose
 * Drehen3D offset plus the requested rotation stays strictly inside ±90 degrees, distorts each
 * with FBild.drehen3D, and shifts it from the centre by a sine-scaled half dimension. Errors are
 * collected in msg; isOk should be true before resize or drawing is used.
 */
package de.dorrira.jfi.Uti;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

public class Quader {

	/**
	 * Unscaled faces: slots 0 to 5 are oben, links, rechts, vorne, hinten, unten; slots 6 to 24
	 * are the rotated variants built in init, one per Drehen3D row.
	 */
	private final BufferedImage[] ImageOrg = new BufferedImage[25];
	/**
	 * Working copies of ImageOrg at the current resize factor; zeichnenQuader reads only these.
	 */
	private final BufferedImage[] Image = new BufferedImage[25];

	/**
	 * Per slot i, the {X, Y} angle offset that is added to the requested rotation; a slot is drawn
	 * only when both sums lie strictly between -90 and 90. The ±180 pairs exist twice so that a
	 * face stays reachable from either side: input X -120 gives 60 via row 6 {180,0}, and input X
	 * 120 gives -60 via row 5 {-180,0}.
	 */
	private final int[][] Drehen3D = new int[][] { { 0, 0 }, { 0, -90 }, { 0, 90 }, { -90, 0 }, { 90, 0 }, { -180, 0 },
			{ 180, 0 }, { 0, -180 }, { 0, 180 }, { -90, -90 }, { -90, 90 }, { 90, -90 }, { 90, 90 }, { -180, -90 },
			{ -180, 90 }, { 180, -90 }, { 180, 90 }, { -90, -180 }, { -90, 180 }, { 90, -180 }, { 90, 180 },
			{ -180, -180 }, { -180, 180 }, { 180, -180 }, { 180, 180 } };
	/**
	 * Half sizes derived in resize: Breite is the width of oben, Laenge the height of oben and
	 * Hoehe the width of links.
	 */
	private int halbeBreite;
	private int halbeLaenge;
	/**
	 * Error texts from check; it is only ever appended to, never cleared.
	 */
	private final ArrayList<String> msg;
	/**
	 * Starts false in every constructor and becomes true only when check passes every test.
	 */
	private boolean ok;
	private int halbeHoehe;
	/**
	 * For each slot, the {x, y} centre distance that zeichnenQuader multiplies by the sine of the
	 * slot's Y and X rotation respectively.
	 */
	private final int[][] AbstandMitte;

	/**
	 * Konstruktor. Siehe {@link #Quader(String, boolean)}
	 *
	 * @param bildOben
	 * @param bildLinks
	 * @param bildRechts
	 * @param bildVorne
	 * @param bildHinten
	 * @param bildUnten
	 * @param spiegeln
	 */
	public Quader(final BufferedImage bildOben, final BufferedImage bildLinks, final BufferedImage bildRechts,
			final BufferedImage bildVorne, final BufferedImage bildHinten, final BufferedImage bildUnten,
			final boolean spiegeln) {
		super();

		this.msg = new ArrayList<>();
		this.ok = false;
		this.AbstandMitte = new int[25][2];

		FBild.instance();
		// Without mirroring, the six images go straight into slots 0 to 5 in parameter order.
		if (spiegeln == false) {
			this.ImageOrg[0] = bildOben;
			this.ImageOrg[1] = bildLinks;
			this.ImageOrg[2] = bildRechts;
			this.ImageOrg[3] = bildVorne;
			this.ImageOrg[4] = bildHinten;
			this.ImageOrg[5] = bildUnten;
		} else {
			this.ImageOrg[0] = FBild.spiegeln(bildOben, true);
			this.ImageOrg[1] = FBild.spiegeln(bildRechts, true);
			this.ImageOrg[2] = FBild.spiegeln(bildLinks, true);
			this.ImageOrg[3] = FBild.spiegeln(bildVorne, true);
			this.ImageOrg[4] = FBild.spiegeln(bildHinten, true);
			this.ImageOrg[5] = FBild.spiegeln(bildUnten, true);
		}
		// No file check happens here, so a null argument reaches check, which records it in msg
		// and leaves ok false.
		this.init();
	}

	/**
	 * Konstruktor. <br>
	 * Die Parameter bilden den Namen des Quaders. Wobei die Dateien nach folgendem
	 * Schema gespeichert sein muessen (die Extension aller Dateien muss gleich
	 * sein):
	 * <ul>
	 * <li>aufQuader.png - Bild oben auf dem Quader
	 * <li>aufQuader_links.png - Bild links auf dem Quader
	 * <li>aufQuader_rechts.png - Bild rechts auf dem Quader
	 * <li>aufQuader_vorne.png - Bild vorne auf dem Quader
	 * <li>aufQuader_hinten.png - Bild hinten auf dem Quader
	 * <li>aufQuader_unten.png - Bild unter dem Quader
	 * </ul>
	 *
	 * @param imageNameStamm
	 * @param spiegeln       {@link FBild#spiegeln(BufferedImage, boolean)}
	 */
	public Quader(final String imageNameStamm, final boolean spiegeln) {

		super();

		this.msg = new ArrayList<>();
		this.ok = false;
		this.AbstandMitte = new int[25][2];

		// An empty stem loads nothing and skips init, so ok stays false and msg stays empty.
		if (imageNameStamm.length() > 0) {
			FBild.instance();

			FDatei.instance();
			final String extent = FDatei.zerlegeDateinamen(imageNameStamm)[2];
			// Cuts ".extension" off the stem; for example "bild/box.png" with extent "png" gives
			// 12 - 3 - 1 = 8, so the sibling names become "bild/box_links.png" and so on, and
			// Math.max keeps the index from going negative.
			final int posExtent = Math.max(0, imageNameStamm.length() - extent.length() - 1);

			// A non-empty result from checkDatei counts as success; all six names are tested
			// before any image is loaded.
			boolean ok1 = FDatei.checkDatei(imageNameStamm, 'D', 'R', "Bild fuer Quader oben").length() > 0;
			boolean ok2 = FDatei
					.checkDatei(imageNameStamm.substring(0, posExtent) + "_links." + extent, 'D', 'R',
							"Bild fuer Quader links")
					.length() > 0;
			boolean ok3 = FDatei
					.checkDatei(imageNameStamm.substring(0, posExtent) + "_rechts." + extent, 'D', 'R',
							"Bild fuer Quader rechts")
					.length() > 0;
			boolean ok4 = FDatei
					.checkDatei(imageNameStamm.substring(0, posExtent) + "_vorne." + extent, 'D', 'R',
							"Bild fuer Quader vorne")
					.length() > 0;
			boolean ok5 = FDatei
					.checkDatei(imageNameStamm.substring(0, posExtent) + "_hinten." + extent, 'D', 'R',
							"Bild fuer Quader hinten")
					.length() > 0;
			boolean ok6 = FDatei.checkDatei(imageNameStamm.substring(0, posExtent) + "_unten." + extent, 'D', 'R',
					"Bild fuer Quader unten").length() > 0;
			// If any file fails, no image is loaded and init is not called, so ok stays false.
			if (ok1 && ok2 && ok3 && ok4 && ok5 && ok6) {
				if (!spiegeln) {
					this.ImageOrg[0] = FBild.getBufferedImage(imageNameStamm);
					this.ImageOrg[1] = FBild.getBufferedImage(imageNameStamm.substring(0, posExtent) + "_links."
							+ extent);
					this.ImageOrg[2] = FBild.getBufferedImage(imageNameStamm.substring(0, posExtent) + "_rechts."
							+ extent);
					this.ImageOrg[3] = FBild.getBufferedImage(imageNameStamm.substring(0, posExtent) + "_vorne."
							+ extent);
					this.ImageOrg[4] = FBild.getBufferedImage(imageNameStamm.substring(0, posExtent) + "_hinten."
							+ extent);
					this.ImageOrg[5] = FBild.getBufferedImage(imageNameStamm.substring(0, posExtent) + "_unten."
							+ extent);
				} else {
					// Mirroring swaps the _rechts and _links files between slots 1 and 2, as in
					// the image constructor.
					this.ImageOrg[0] = FBild.spiegeln(FBild.getBufferedImage(imageNameStamm), true);
					this.ImageOrg[1] = FBild.spiegeln(FBild.getBufferedImage(imageNameStamm.substring(0, posExtent)
							+ "_rechts." + extent), true);
					this.ImageOrg[2] = FBild.spiegeln(FBild.getBufferedImage(imageNameStamm.substring(0, posExtent)
							+ "_links." + extent), true);
					this.ImageOrg[3] = FBild.spiegeln(FBild.getBufferedImage(imageNameStamm.substring(0, posExtent)
							+ "_vorne." + extent), true);
					this.ImageOrg[4] = FBild.spiegeln(FBild.getBufferedImage(imageNameStamm.substring(0, posExtent)
							+ "_hinten." + extent), true);
					this.ImageOrg[5] = FBild.spiegeln(FBild.getBufferedImage(imageNameStamm.substring(0, posExtent)
							+ "_unten." + extent), true);

				}
				this.init();
			}
		}
	}

	/**
	 * Konstruktor. <br>
	 * <b>ACHTUNG:</b> Diese Reihenfolge der Bilddateinamen ist sehr <b>wichtig</b>
	 * <p>
	 * Hier die vorgeschriebene Reihenfolge
	 * <ol>
	 * <li>oben
	 * <li>links
	 * <li>rechts
	 * <li>vorne
	 * <li>hinten
	 * <li>unten
	 * </ol>
	 * Daraus ergibt sich auch, welche Breite in welcher Dimension gleich sein
	 * muessen
	 *
	 * @param imageName0 - Bilddatei Flaeche oben
	 * @param imageName1 - Bilddatei Flaeche links
	 * @param imageName2 - Bilddatei Flaeche rechts
	 * @param imageName3 - Bilddatei Flaeche vorne
	 * @param imageName4 - Bilddatei Flaeche hinten
	 * @param imageName5 - Bilddatei Flaeche unten
	 * @param spiegeln   {@link FBild#spiegeln(BufferedImage, boolean)}
	 */
	public Quader(final String imageName0, final String imageName1, final String imageName2, final String imageName3,
			final String imageName4, final String imageName5, final boolean spiegeln) {
		super();

		this.msg = new ArrayList<>();
		this.ok = false;
		this.AbstandMitte = new int[25][2];

		FDatei.instance();

		// Same success rule as in the stem constructor: each checkDatei result must be non-empty.
		boolean ok1 = FDatei.checkDatei(imageName0, 'D', 'R', "Bild fuer Quader oben").length() > 0;
		boolean ok2 = FDatei.checkDatei(imageName1, 'D', 'R', "Bild fuer Quader links").length() > 0;
		boolean ok3 = FDatei.checkDatei(imageName2, 'D', 'R', "Bild fuer Quader rechts").length() > 0;
		boolean ok4 = FDatei.checkDatei(imageName3, 'D', 'R', "Bild fuer Quader vorne").length() > 0;
		boolean ok5 = FDatei.checkDatei(imageName4, 'D', 'R', "Bild fuer Quader hinten").length() > 0;
		boolean ok6 = FDatei.checkDatei(imageName5, 'D', 'R', "Bild fuer Quader unten").length() > 0;
		if (ok1 && ok2 && ok3 && ok4 && ok5 && ok6) {
			FBild.instance();
			if (spiegeln == false) {
				this.ImageOrg[0] = FBild.getBufferedImage(imageName0);
				this.ImageOrg[1] = FBild.getBufferedImage(imageName1);
				this.ImageOrg[2] = FBild.getBufferedImage(imageName2);
				this.ImageOrg[3] = FBild.getBufferedImage(imageName3);
				this.ImageOrg[4] = FBild.getBufferedImage(imageName4);
				this.ImageOrg[5] = FBild.getBufferedImage(imageName5);
			} else {
				this.ImageOrg[0] = FBild.spiegeln(FBild.getBufferedImage(imageName0), true);
				// Slot 1 receives the mirrored right image and slot 2 the mirrored left one.
				this.ImageOrg[1] = FBild.spiegeln(FBild.getBufferedImage(imageName2), true);
				this.ImageOrg[2] = FBild.spiegeln(FBild.getBufferedImage(imageName1), true);
				this.ImageOrg[3] = FBild.spiegeln(FBild.getBufferedImage(imageName3), true);
				this.ImageOrg[4] = FBild.spiegeln(FBild.getBufferedImage(imageName4), true);
				this.ImageOrg[5] = FBild.spiegeln(FBild.getBufferedImage(imageName5), true);
			}
			this.init();
		}
	}

	/**
	 * Ueberpruefen, ob alle Bilder vorhanden und gleichen Typs (Groesse) sind. <br>
	 * Das Ergebnis kann mit {@link #isOk()} abgefragt werden. <br>
	 * Durch diese Methode wird auch festgelegt, wie gross jede Flaeche des Quaders
	 * ist.
	 * <ul>
	 * <li>Breite: Flaeche oben = Flaeche vorne
	 * <li>Hoehe/Laenge: Flaeche oben = Flaeche links
	 * </ul>
	 * Daraus ergibt sich auch, welche Breite in welcher Dimension gleich sein
	 * muessen.
	 */
	private void check() {
		// All six are tested for null first, so each missing face gets its own message.
		boolean ok1 = checkEinImage(this.ImageOrg[0], "oben");
		boolean ok2 = checkEinImage(this.ImageOrg[1], "links");
		boolean ok3 = checkEinImage(this.ImageOrg[2], "rechts");
		boolean ok4 = checkEinImage(this.ImageOrg[3], "vorne");
		boolean ok5 = checkEinImage(this.ImageOrg[4], "hinten");
		boolean ok6 = checkEinImage(this.ImageOrg[5], "unten");
		// The size comparisons dereference every face, so they run only once all six are non-null.
		if (ok1 && ok2 && ok3 && ok4 && ok5 && ok6) {
			// The rules tie oben height to links, rechts and unten heights; oben width to vorne,
			// hinten and unten widths; links width to rechts width and to vorne and hinten
			// heights.
			ok2 = checkImageLinks();
			ok3 = checkImageRechts();
			ok4 = checkImageVorne();
			ok5 = checkImageHinten();
			ok6 = checkImageUnten();
			if (ok2 && ok3 && ok4 && ok5 && ok6) {
				this.ok = true;
			}
		}
	}

	/**
	 * Adds a message and returns false when the image is null or reports a negative width.
	 */
	private boolean checkEinImage(final BufferedImage image, final String ort) {
		boolean ok = true;
		if (image == null || image.getWidth() < 0) {
			this.msg.add("Bilddatei fuer Quader " + ort + " ist kein Image (Bilddatei)");
			ok = false;
		}
		return (ok);
	}

	private boolean checkImageHinten() {
		boolean ok = true;
		// hinten must be as wide as oben and as high as links is wide; both tests run so both
		// mismatches can be reported.
		if (this.ImageOrg[4].getWidth() != this.ImageOrg[0].getWidth()) {
			this.msg.add("Breite von Bild fuer Quader hinten (" + this.ImageOrg[4].getWidth()
					+ ") ungleich Breite von Bild fuer oben (" + this.ImageOrg[0].getWidth() + ")");
			ok = false;
		}
		if (this.ImageOrg[4].getHeight() != this.ImageOrg[1].getWidth()) {
			this.msg.add("Hoehe von Bild fuer Quader hinten (" + this.ImageOrg[4].getHeight()
					+ ") ungleich Breite von Bild fuer links (" + this.ImageOrg[1].getWidth() + ")");
			ok = false;
		}
		return (ok);
	}

	private boolean checkImageLinks() {
		boolean ok = true;
		// links needs only its height checked against oben, because its width defines Hoehe for
		// the other faces.
		if (this.ImageOrg[1].getHeight() != this.ImageOrg[0].getHeight()) {
			this.msg.add("Hoehe von Bild fuer Quader links (" + this.ImageOrg[1].getHeight()
					+ ") ungleich Hoehe von Bild fuer oben (" + this.ImageOrg[0].getHeight() + ")");
			ok = false;
		}
		return (ok);
	}

	private boolean checkImageRechts() {
		boolean ok = true;
		// rechts must match oben in height and links in width.
		if (this.ImageOrg[2].getHeight() != this.ImageOrg[0].getHeight()) {
			this.msg.add("Hoehe von Bild fuer Quader rechts (" + this.ImageOrg[2].getHeight()
					+ ") ungleich Hoehe von Bild fuer oben (" + this.ImageOrg[0].getHeight() + ")");
			ok = false;
		}
		if (this.ImageOrg[2].getWidth() != this.ImageOrg[1].getWidth()) {
			this.msg.add("Breite von Bild fuer Quader rechts (" + this.ImageOrg[2].getWidth()
					+ ") ungleich Breite von Bild fuer links(" + this.ImageOrg[1].getWidth() + ")");
			ok = false;
		}
		return (ok);
	}

	private boolean checkImageUnten() {
		boolean ok = true;
		// unten must have exactly the size of oben.
		if (this.ImageOrg[5].getHeight() != this.ImageOrg[0].getHeight()) {
			this.msg.add("Hoehe von Bild fuer Quader unten (" + this.ImageOrg[5].getHeight()
					+ ") ungleich Hoehe von Bild fuer oben (" + this.ImageOrg[0].getHeight() + ")");
			ok = false;
		}
		if (this.ImageOrg[5].getWidth() != this.ImageOrg[0].getWidth()) {
			this.msg.add("Breite von Bild fuer Quader unten (" + this.ImageOrg[5].getWidth()
					+ ") ungleich Breite von Bild fuer oben (" + this.ImageOrg[0].getWidth() + ")");
			ok = false;
		}
		return (ok);
	}

	private boolean checkImageVorne() {
		boolean ok = true;
		// vorne has the same rules as hinten: oben's width, and links' width as its height.
		if (this.ImageOrg[3].getWidth() != this.ImageOrg[0].getWidth()) {
			this.msg.add("Breite von Bild fuer Quader vorne (" + this.ImageOrg[3].getWidth()
					+ ") ungleich Breite von Bild fuer oben (" + this.ImageOrg[0].getWidth() + ")");
			ok = false;
		}
		if (this.ImageOrg[3].getHeight() != this.ImageOrg[1].getWidth()) {
			this.msg.add("Hoehe von Bild fuer Quader vorne (" + this.ImageOrg[3].getHeight()
					+ ") ungleich Breite von Bild fuer links (" + this.ImageOrg[1].getWidth() + ")");
			ok = false;
		}
		return (ok);
	}

	/**
	 * Returns the live list rather than a copy, so changes made by a caller affect this object.
	 */
	public ArrayList<String> getMsg() {
		return this.msg;
	}

	/**
	 * Prueft die sechs Grundbilder und erzeugt daraus die gedrehten Flaechen 6 bis
	 * 24, passend zu den Winkeln in Drehen3D. Anschliessend werden die Flaechen in
	 * Originalgroesse uebernommen.
	 */
	private void init() {
		this.check();
		// The derived slots are built only after validation, because they read the sizes and
		// contents of slots 0 to 5.
		if (this.ok) {
			FBild.instance();
			// Slots 6 to 8 show unten; 7 and 8 are unten turned by two 90-degree steps, for the
			// {0,±180} rows.
			this.ImageOrg[6] = this.ImageOrg[5];
			this.ImageOrg[7] = FBild.drehen90Grad(FBild.drehen90Grad(this.ImageOrg[5]));
			this.ImageOrg[8] = this.ImageOrg[7];
			// Slots 9 to 12 are links or rechts turned once, in either direction, and scaled to
			// links width by vorne height for the diagonal ±90/±90 rows.
			this.ImageOrg[9] = FBild.setzenGroesse(FBild.drehen90Grad(this.ImageOrg[1]), this.ImageOrg[1].getWidth(),
					this.ImageOrg[3].getHeight(), true);
			this.ImageOrg[10] = FBild.setzenGroesse(
					FBild.drehen90Grad(this.ImageOrg[2], false),
					this.ImageOrg[1].getWidth(), this.ImageOrg[3].getHeight(),
					true);
			this.ImageOrg[11] = FBild.setzenGroesse(
					FBild.drehen90Grad(this.ImageOrg[1], false),
					this.ImageOrg[1].getWidth(), this.ImageOrg[3].getHeight(),
					true);
			this.ImageOrg[12] = FBild.setzenGroesse(FBild.drehen90Grad(this.ImageOrg[2]),
					this.ImageOrg[1].getWidth(), this.ImageOrg[3].getHeight(),
					true);
			// Slots 13 to 24 are links, rechts, hinten, vorne and oben each turned by two quarter
			// turns, built either with the default or with the false direction flag of
			// drehen90Grad.
			this.ImageOrg[13] = FBild.drehen90Grad(FBild.drehen90Grad(this.ImageOrg[1]));
			this.ImageOrg[14] = FBild.drehen90Grad(FBild.drehen90Grad(this.ImageOrg[2], false), false);
			this.ImageOrg[15] = FBild.drehen90Grad(FBild.drehen90Grad(this.ImageOrg[1], false), false);
			this.ImageOrg[16] = FBild.drehen90Grad(FBild.drehen90Grad(this.ImageOrg[2]));
			this.ImageOrg[17] = FBild.drehen90Grad(FBild.drehen90Grad(this.ImageOrg[4]));
			this.ImageOrg[18] = FBild.drehen90Grad(FBild.drehen90Grad(this.ImageOrg[4], false), false);
			this.ImageOrg[19] = FBild.drehen90Grad(FBild.drehen90Grad(this.ImageOrg[3], false), false);
			this.ImageOrg[20] = FBild.drehen90Grad(FBild.drehen90Grad(this.ImageOrg[3]));
			this.ImageOrg[21] = FBild.drehen90Grad(FBild.drehen90Grad(this.ImageOrg[0]));
			this.ImageOrg[22] = FBild.drehen90Grad(FBild.drehen90Grad(this.ImageOrg[0], false), false);
			this.ImageOrg[23] = FBild.drehen90Grad(FBild.drehen90Grad(this.ImageOrg[0], false), false);
			this.ImageOrg[24] = FBild.drehen90Grad(FBild.drehen90Grad(this.ImageOrg[0]));
			// Fills Image and the distance table at scale 1, so drawing works without an explicit
			// resize.
			this.resize(1.0F);
		}
	}

	public boolean isOk() {
		return (this.ok);
	}

	/**
	 * verkleinern die einzelnen Flaechen
	 *
	 * @param faktor
	 */
	public void resize(final float faktor) {
		FBild.instance();
		// At factor 1 the working slots point to the same image objects as ImageOrg instead of
		// scaled copies.
		if (faktor == 1) {
			for (int i = 0; i < this.Image.length; i++) {
				this.Image[i] = this.ImageOrg[i];
			}
		} else {
			for (int i = 0; i < this.Image.length; i++) {
				this.Image[i] = FBild.setzenGroesse(this.ImageOrg[i], faktor);
			}
		}
		// The half sizes come from the scaled oben and links faces, so centre distances follow the
		// current scale.
		this.halbeBreite = this.Image[0].getWidth() / 2;
		this.halbeLaenge = this.Image[0].getHeight() / 2;
		this.halbeHoehe = this.Image[1].getWidth() / 2;
		this.setAbstand();
	}

	/**
	 * verkleinern die einzelnen Flaechen
	 *
	 * @param breite - die neue Breite des Quaders
	 */
	public void resize(final int breite) {
		// Converts a target width into a factor; oben 200 wide and breite 100 gives 0.5. It reads
		// ImageOrg[0], which is set only after a successful construction.
		this.resize((float) breite / this.ImageOrg[0].getWidth());
	}

	/**
	 * Row i pairs with Drehen3D row i; column 0 is scaled by sin(Y), column 1 by sin(X) in
	 * zeichnenQuader.
	 */
	private void setAbstand() {
		this.AbstandMitte[0][0] = this.halbeHoehe;
		this.AbstandMitte[0][1] = this.halbeHoehe;
		this.AbstandMitte[1][0] = this.halbeBreite;
		this.AbstandMitte[1][1] = this.halbeHoehe;
		this.AbstandMitte[2][0] = this.halbeBreite;
		this.AbstandMitte[2][1] = this.halbeHoehe;
		this.AbstandMitte[3][0] = this.halbeHoehe;
		this.AbstandMitte[3][1] = this.halbeLaenge;
		this.AbstandMitte[4][0] = this.halbeHoehe;
		this.AbstandMitte[4][1] = this.halbeLaenge;
		this.AbstandMitte[5][0] = this.halbeHoehe;
		this.AbstandMitte[5][1] = this.halbeHoehe;
		this.AbstandMitte[6][0] = this.halbeHoehe;
		this.AbstandMitte[6][1] = this.halbeHoehe;
		this.AbstandMitte[7][0] = this.halbeHoehe;
		this.AbstandMitte[7][1] = this.halbeHoehe;
		this.AbstandMitte[8][0] = this.halbeHoehe;
		this.AbstandMitte[8][1] = this.halbeHoehe;
		this.AbstandMitte[9][0] = this.halbeBreite;
		this.AbstandMitte[9][1] = this.halbeLaenge;
		this.AbstandMitte[10][0] = this.halbeBreite;
		this.AbstandMitte[10][1] = this.halbeLaenge;
		this.AbstandMitte[11][0] = this.halbeBreite;
		this.AbstandMitte[11][1] = this.halbeLaenge;
		this.AbstandMitte[12][0] = this.halbeBreite;
		this.AbstandMitte[12][1] = this.halbeLaenge;
		this.AbstandMitte[13][0] = this.halbeBreite;
		this.AbstandMitte[13][1] = this.halbeHoehe;
		this.AbstandMitte[14][0] = this.halbeBreite;
		this.AbstandMitte[14][1] = this.halbeHoehe;
		this.AbstandMitte[15][0] = this.halbeBreite;
		this.AbstandMitte[15][1] = this.halbeHoehe;
		this.AbstandMitte[16][0] = this.halbeBreite;
		this.AbstandMitte[16][1] = this.halbeHoehe;
		this.AbstandMitte[17][0] = this.halbeHoehe;
		this.AbstandMitte[17][1] = this.halbeLaenge;
		this.AbstandMitte[18][0] = this.halbeHoehe;
		this.AbstandMitte[18][1] = this.halbeLaenge;
		this.AbstandMitte[19][0] = this.halbeHoehe;
		this.AbstandMitte[19][1] = this.halbeLaenge;
		this.AbstandMitte[20][0] = this.halbeHoehe;
		this.AbstandMitte[20][1] = this.halbeLaenge;
		this.AbstandMitte[21][0] = this.halbeHoehe;
		this.AbstandMitte[21][1] = this.halbeHoehe;
		this.AbstandMitte[22][0] = this.halbeHoehe;
		this.AbstandMitte[22][1] = this.halbeHoehe;
		this.AbstandMitte[23][0] = this.halbeHoehe;
		this.AbstandMitte[23][1] = this.halbeHoehe;
		this.AbstandMitte[24][0] = this.halbeHoehe;
		this.AbstandMitte[24][1] = this.halbeHoehe;

	}

	/**
	 * Zeichnen ohne Verwischung, siehe
	 * {@link #zeichnenQuader(Graphics2D, int, int, int, int, int, int, float)}
	 *
	 * @param g2d
	 * @param mitteX
	 * @param mitteY
	 * @param drehenEbene
	 * @param inDrehen3DX
	 * @param inDrehen3DY
	 * @param maximalBilderZeichnenIn
	 */
	public void zeichnenQuader(final Graphics2D g2d, final int mitteX, final int mitteY,
			final int drehenEbene, final int inDrehen3DX, final int inDrehen3DY,
			final int maximalBilderZeichnenIn) {
		this.zeichnenQuader(g2d, mitteX, mitteY, drehenEbene, inDrehen3DX, inDrehen3DY,
				maximalBilderZeichnenIn, 0);
	}

	/**
	 * Zeichnen des Quaders mit den Bildern. Gezeichnet werden nur die Flaechen,
	 * deren Drehung in X und Y zwischen -90 und 90 Grad liegt (maximal 4). Sind es
	 * mehr als <b>maximalBilderZeichnenIn</b>, werden sie nach ihrer Groesse
	 * geordnet und nur so viele gezeichnet. Jede Flaeche wird mit ihrer Mitte um
	 * <b>mitteX / mitteY</b> positioniert.
	 *
	 * @param g2d
	 * @param mitteX
	 * @param mitteY
	 * @param drehenEbene             - Drehung in der Zeichenebene um
	 *                                mitteX / mitteY (Grad)
	 * @param inputDrehen3DX          - Drehung um die X-Achse (Grad)
	 * @param inputDrehen3DY          - Drehung um die Y-Achse (Grad)
	 * @param maximalBilderZeichnenIn maximale Anzahl Bilder, die gezeichnet werden
	 *                                sollen (1 bis 4)
	 * @param verwischungsfaktor      - Verwischung (0 = keine)
	 */
	public void zeichnenQuader(final Graphics2D g2d, final int mitteX, final int mitteY,
			final int drehenEbene, final int inputDrehen3DX, final int inputDrehen3DY,
			final int maximalBilderZeichnenIn, final float verwischungsfaktor) {
		FBild.instance();
		FMath.instance();
		// Saved so that the in-plane rotation can be undone after drawing.
		final AffineTransform origXform = g2d.getTransform();
		final BufferedImage[] image = new BufferedImage[4];
		final int[] pos = new int[4];
		final int[] drehen3DX = new int[4];
		final int[] drehen3DY = new int[4];
		final long[] groesse = new long[4];
		int anzahl = 0;
		// The requested angles are normalised by normiereWinkel180 before the Drehen3D offsets are
		// added.
		final int inDrehen3DX = FBild.normiereWinkel180(inputDrehen3DX);
		final int inDrehen3DY = FBild.normiereWinkel180(inputDrehen3DY);
		// Limits the number of faces to draw to the range 1 to 4.
		final int maximalBilderZeichnen = FMath.checkRange(maximalBilderZeichnenIn, 1, 4);

		int order[];

		// Scans the slots in index order and stops after four matches. For input X 30, Y 0, only
		// slot 0 (30,0) and slot 3 (-60,0) fall strictly inside ±90, so anzahl becomes 2.
		for (int i = 0; i < this.Image.length && anzahl < 4; i++) {
			drehen3DX[anzahl] = this.Drehen3D[i][0] + inDrehen3DX;
			drehen3DY[anzahl] = this.Drehen3D[i][1] + inDrehen3DY;
			if (drehen3DX[anzahl] < 90 && drehen3DX[anzahl] > -90
					&& drehen3DY[anzahl] < 90 && drehen3DY[anzahl] > -90) {
				image[anzahl] = FBild.drehen3D(this.Image[i], drehen3DX[anzahl], drehen3DY[anzahl]);
				// The pixel area of the distorted image is used as the sort key when too many
				// faces qualify.
				groesse[anzahl] = image[anzahl].getWidth() * image[anzahl].getHeight();
				pos[anzahl] = i;
				anzahl++;
			}
		}

		// Identity order by default: faces are painted in slot order, and later ones cover earlier
		// ones.
		order = new int[] { 0, 1, 2, 3 };
		if (anzahl > maximalBilderZeichnen) {
			// With more candidates than allowed, Futi.getOrder ranks them by area and only the
			// first maximalBilderZeichnen of that ranking are drawn.
			order = Futi.getOrder(groesse, false);
			anzahl = maximalBilderZeichnen;
		}

		// The in-plane rotation is applied about the centre point, and only when it is non-zero.
		if (drehenEbene != 0) {
			AffineTransform newXform = new AffineTransform();
			newXform.rotate(Math.toRadians(drehenEbene), mitteX, mitteY);
			g2d.transform(newXform);
		}
		// With several faces each is shifted from the centre; with one it is simply centred.
		if (anzahl > 1) {
			for (int i = 0; i < anzahl; i++) {
				g2d.drawImage(
						verwischungsfaktor == 0
								? image[order[i]]
								: FBild.verwischen(image[order[i]], verwischungsfaktor),
						mitteX + (int) (Math.round(
								this.AbstandMitte[pos[order[i]]][0] * Math.sin(Math.toRadians(drehen3DY[order[i]])))
								- (image[order[i]].getWidth() / 2)),
						mitteY + (int) (Math.round(
								this.AbstandMitte[pos[order[i]]][1] * Math.sin(Math.toRadians(drehen3DX[order[i]])))
								- (image[order[i]].getHeight() / 2)),
						null);
			}
		} else {
			// A lone face is drawn centred with no sine offset; blurring is still applied when the
			// factor is non-zero.
			g2d.drawImage(
					verwischungsfaktor == 0
							? image[order[0]]
							: FBild.verwischen(image[order[0]], verwischungsfaktor),
					mitteX - (image[order[0]].getWidth() / 2),
					mitteY - (image[order[0]].getHeight() / 2),
					null);
		}
		// Restores the saved transform only when it was changed above, leaving the caller's
		// Graphics2D as it was.
		if (drehenEbene != 0) {
			g2d.setTransform(origXform);
		}
	}
}

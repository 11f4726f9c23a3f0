package de.dorrira.jfi.Uti;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.color.ColorSpace;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.awt.image.ColorConvertOp;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

public class FBild {
  // *** Variablen ***
  private static FBild instance = null;

  // *** *** Klassenmethoden *** ***
  public static synchronized FBild instance() {
    // The lazy singleton is guarded by the synchronized method.
    if(instance == null) instance = new FBild();
    return instance;
  }

  private static int bildTyp(BufferedImage image) {
    return image.getType() == BufferedImage.TYPE_CUSTOM ? BufferedImage.TYPE_INT_ARGB : image.getType();
  }

  /**
   * Aendert Farbe eines Bildes.
   * @param imageEin Bild
   * @param farbraum Farbraum
   * @return Bild
   */
  public static BufferedImage aendernFarbe(BufferedImage imageEin, String farbraum) {
    BufferedImage imageAus = imageEin;
    if(imageEin != null) {
      ColorSpace colorSpace = null;
      if(farbraum != null) {
        if(farbraum.compareToIgnoreCase("sRGB") == 0) {
          colorSpace = ColorSpace.getInstance(ColorSpace.CS_sRGB);
        } else if(farbraum.compareToIgnoreCase("linear-RGB") == 0) {
          colorSpace = ColorSpace.getInstance(ColorSpace.CS_LINEAR_RGB);
        } else if(farbraum.compareToIgnoreCase("grau") == 0) {
          colorSpace = ColorSpace.getInstance(ColorSpace.CS_GRAY);
        } else if(farbraum.compareToIgnoreCase("PYCC") == 0) {
          colorSpace = ColorSpace.getInstance(ColorSpace.CS_PYCC);
        } else if(farbraum.compareToIgnoreCase("CIEXYZ") == 0) {
          colorSpace = ColorSpace.getInstance(ColorSpace.CS_CIEXYZ);
        }
      }
      // An unknown or null colour space name returns the input unchanged.
      if(colorSpace == null) {
      } else {
        // The copy keeps the input's type (ARGB for a custom type) and size. The converted pixels
        // are drawn back into that type.
        imageAus = new BufferedImage(imageEin.getWidth(), imageEin.getHeight(), bildTyp(imageEin));
        Graphics2D g2d = imageAus.createGraphics();
        g2d.drawImage(imageEin, new ColorConvertOp(colorSpace, null), 0, 0);
        g2d.dispose();
      }
    }
    return imageAus;
  }

  /**
   * Bild wird in Grauwerten anzeigt.
   * @param imageEin Bild
   * @return Grauwert-Bild
   */
  public static BufferedImage ausgrauen(BufferedImage imageEin) {
    return aendernFarbe(imageEin, "grau");
  }

  /**
   * Bild 3D-dreht.
   * @param image
   *          Eingabebild
   * @param drehenX
   *          Anzahl Grad in x-Richtung
   * @param drehenY
   *          Anzahl Grad in y-Richtung
   * @return Bild gedreht
   */
  public static BufferedImage drehen3D(BufferedImage image, int drehenX, int drehenY) {
    FMath.instance();
    BufferedImage imageAus = null;
    if(drehenX == 0 && drehenY == 0) {
      imageAus = image;
    } else {
      // The cosine of each tilt shrinks the axis it foreshortens. A Y tilt narrows the width, and
      // an X tilt lowers the height. The value is clamped to 0..1, so angles past 90 degrees never
      // flip the image, and setzenGroesse clamps the result to at least 8 px.
      imageAus =
          setzenGroesse(image, (int)Math.round(FMath.checkRange(Math.cos(Math.toRadians(drehenY)), 0.0, 1.0) * image.getWidth(null)), (int)Math.round(FMath.checkRange(Math.cos(Math.toRadians(drehenX)), 0.0, 1.0) * image.getHeight(null)), true, -1, null);
    }
    return imageAus;
  }

  /**
   * Bild um 90 grad gedreht.
   * @param imageEin
   *          Bild
   * @return Bild
   */
  public static BufferedImage drehen90Grad(BufferedImage imageEin) {
    return drehen90Grad(imageEin, true);
  }

  /**
   * Bild um 90 grad gedreht.
   * @param imageEin
   *          Bild
   * @param imUhrzeigersinn
   *          gedreht
   * @return Bild
   */
  public static BufferedImage drehen90Grad(BufferedImage imageEin, boolean imUhrzeigersinn) {

    BufferedImage imageAus = imageEin;
    if(imageEin != null) {
      // Width and height are swapped for the rotated canvas.
      imageAus = new BufferedImage(imageEin.getHeight(), imageEin.getWidth(), bildTyp(imageEin));
      Graphics2D g2d = imageAus.createGraphics();
      AffineTransform xform = new AffineTransform();
      // Rotation about the origin moves the image out of the canvas. The drawImage offset below
      // moves it back. Clockwise: the origin is drawn at (0,-h), which after +90 lands at x = h,
      // the right edge.
      xform.rotate(Math.toRadians(imUhrzeigersinn ? 90 : -90), 0, 0);
      g2d.transform(xform);
      g2d.drawImage(imageEin, imUhrzeigersinn ? 0 : -imageEin.getWidth(), imUhrzeigersinn ? -imageEin.getHeight() : 0, null);
      g2d.dispose();
    }
    return imageAus;
  }

  /**
   * liefnert BufferedImage.
   * @param imageName
   *          Datei-Name
   * @return BufferedImage
   */
  public static BufferedImage getBufferedImage(String imageName) {
    FProt fProt = FProt.instance();
    BufferedImage bufferedImage = null;
    Image image = new ImageIcon(imageName).getImage();
    // ImageIcon reports width -1 when the file could not be loaded as an image. In that case null
    // is returned.
    if(image.getWidth(null) == -1) {
      fProt.prot("Datei >" + imageName + "< ist kein Image");
    } else {
      bufferedImage = image2BufferedImage(image);
    }
    return bufferedImage;
  } // getBufferedImage(..)

  /**
   * vergleicht zwei Bilder Pixel fuer Pixel.
   * @return true, wenn beide Bilder gleich gross sind und alle Pixel gleich sind
   */
  public static boolean vergleicheImages(String imageName1, String imageName2) {
    BufferedImage bild1 = getBufferedImage(imageName1);
    BufferedImage bild2 = getBufferedImage(imageName2);
    if(bild1 == null || bild2 == null || bild1.getWidth() != bild2.getWidth() || bild1.getHeight() != bild2.getHeight()) {
      return false;
    }
    for(int y = 0; y < bild1.getHeight(); y++) {
      for(int x = 0; x < bild1.getWidth(); x++) {
        if(bild1.getRGB(x, y) != bild2.getRGB(x, y)) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * liefert den kuerzesten Drehwinkel von OriginalWinkel nach ZielWinkel.
   * @param winkelOrg
   *          Original-Winkel
   * @param winkelZiel
   *          Ziel-Winkel
   * @return Dreh-Winkel
   */
  public static int getDrehwinkel(int winkelOrg, int winkelZiel) {
    return getDrehwinkel(winkelOrg, winkelZiel, false, false);
  }

  /**
   * liefert den kuerzesten Drehwinkel von OriginalWinkel nach ZielWinkel.
   * @param winkelOrg
   *          Original-Winkel
   * @param winkelZiel
   *          Ziel-Winkel
   * @param drehenGesetzt
   *          gedreht
   * @param drehenImUZS
   *          reuzeigersinn
   * @return Dreh-Winkel
   */
  public static int getDrehwinkel(int winkelOrg, int winkelZiel, boolean drehenGesetzt, boolean drehenImUZS) {
    int w1 = winkelZiel - winkelOrg;
    // w2 is the same turn taken the other way round the circle. Example: org 350, ziel 10 gives w1
    // -340 and w2 20. The shortest choice then returns 20.
    int w2 = w1 > 0 ? w1 - 360 : 360 + w1;
    int wAus = 0;
    if(!drehenGesetzt) {
      // On a tie (w1 180, w2 -180) w1 is taken, because of <=.
      wAus = Math.abs(w1) <= Math.abs(w2) ? w1 : w2;
    } else if(drehenImUZS) {
      // Clockwise is forced here, so a non-negative result is returned; w1 0 returns 0, not -360.
      wAus = w1 >= 0 ? w1 : w2;
    } else {
      // Counterclockwise is forced, yet w1 0 gives w2 360 here, not 0.
      wAus = w1 < 0 ? w1 : w2;
    }
    return wAus;
  }

  /**
   * liefert die Bildgröße einer NameTyp-Kombination.
   * @param BildEin
   *          Datei
   * @return Breite und Hoehe
   */
  public static int[] getGroesse(String BildEin) {
    int[] Masse = new int[2];
    java.awt.Image inImage;
    try {
      inImage = new ImageIcon(BildEin).getImage();
      // For an unreadable file both entries are -1, not 0.
      Masse[0] = inImage.getWidth(null);
      Masse[1] = inImage.getHeight(null);
    } catch(Exception e) {
      e.printStackTrace();
    }
    return Masse;
  }

  /**
   * ermittelt Rectangle, in dem sich das Rechteck drehen kann.
   * @param breite
   *          Breite
   * @param hoehe
   *          Hoehe
   * @param xForm
   *          Dreh-Transformation
   * @return gedrehtes Rectangle
   */
  public static Rectangle getSurroundingRectangle(int breite, int hoehe, AffineTransform xForm) {
    AffineTransformOp op = new AffineTransformOp(xForm, AffineTransformOp.TYPE_BILINEAR);
    Point moved[] = new Point[4]; // will contain array of the 4 corner points
    moved[0] = new Point();
    // Point coordinates are ints, so setLocation rounds the transformed corners. The rectangle can
    // therefore be off by one pixel.
    moved[0].setLocation(op.getPoint2D(new Point(0, 0), moved[0]));
    moved[1] = new Point();
    moved[1].setLocation(op.getPoint2D(new Point(0 + breite, 0), null));
    moved[2] = new Point();
    moved[2].setLocation(op.getPoint2D(new Point(0, hoehe), null));
    moved[3] = new Point();
    moved[3].setLocation(op.getPoint2D(new Point(breite, hoehe), null));
    // The start values of plus or minus 10000 assume that transformed corners stay within that
    // range. Points further out would be missed.
    int minX = 10000, minY = 10000, maxX = -10000, maxY = -10000;
    for(Point p : moved) {
      minX = Math.min(minX, p.x);
      minY = Math.min(minY, p.y);
      maxX = Math.max(maxX, p.x);
      maxY = Math.max(maxY, p.y);
    }
    return new Rectangle(minX, minY, maxX - minX, maxY - minY);
  }

  /**
   * ermittelt Rectangle, in dem sich das Rechteck drehen kann.
   * @param breite
   *          Breite
   * @param hoehe
   *          Hoehe
   * @param winkel
   * @param drehPunktX
   *          Drehpunkt
   * @param drehPunktY
   *          Drehpunkt
   * @return gedrehtes Rectangle
   */
  public static Rectangle getSurroundingRectangle(int breite, int hoehe, int winkel, int drehPunktX, int drehPunktY) {
    AffineTransform affineTransform = new AffineTransform();
    affineTransform.rotate(Math.toRadians(winkel), drehPunktX, drehPunktY);
    return getSurroundingRectangle(breite, hoehe, affineTransform);
  } // getSurroundingRectangle(...)

  /**
   * konwertiert Image in BufferedImage.
   * @param imageEin Image
   * @return BufferedImage
   */
  public static BufferedImage image2BufferedImage(Image imageEin) {
    FProt fProt = FProt.instance();
    // Each side is capped at 1500 px; larger images are cropped, not scaled. The check below logs
    // that case.
    BufferedImage imageAus = new BufferedImage(Math.min(imageEin.getWidth(null), 1500), Math.min(imageEin.getHeight(null), 1500), BufferedImage.TYPE_INT_RGB);
    // Create a buffered image with transparency
    // off. Remove BufferedImage.TYPE_INT_RGB to
    // create an image with transparency on.
    // Copy the image onto the buffered image
    Graphics2D g2d = imageAus.createGraphics();
    g2d.drawImage(imageEin, 0, 0, null);
    g2d.dispose();
    if(imageAus.getWidth() != imageEin.getWidth(null) || imageAus.getHeight() != imageEin.getHeight(null)) {
      fProt.prot("Bildanzeige verkleinert, da nicht genügend Speicher. "+imageEin.toString());
    }
    return imageAus;
  }

  /**
   * liefert Winkel im Bereich -179 bis +180.
   * @param w
   *          Winkel
   * @return normierter Winkel
   */
  public static int normiereWinkel180(int w) {
    int e = w;
    if(w <= -180 || w > 180) {
      // The Java % keeps the sign of w, so r lies in -359..359 and is folded below into -179..180.
      // Example: 540 gives r 180, which stays 180; -540 gives r -180, which becomes 180.
      int r = w % 360;
      if(r <= -180) {
        e = 360 + r;
      } else if(r > 180) {
        e = r - 360;
      } else {
        e = r;
      }
    }
    return e;
  }

  /**
   * liefert Winkel im Bereich 0 bis +90.
   * @param w
   *          Winkel
   * @return normierter Winkel
   */
  public static int normiereWinkel90plus(int w) {
    int e = w;
    if(w < 0 || w > 90) {
      // This folds into 0..180 by absolute value, then mirrors above 90. Example: 135 gives 45,
      // and -100 gives 100, then 80.
      e = Math.abs(normiereWinkel180(w));
      if(e > 90) e = 180 - e;
    }
    return e;
  }

  /**
   * speichert eine Grafik in Datei.
   * @param image
   *          Bild
   * @param fileName
   *          Bildname
   * @param fileTyp
   *          Bild-Typ
   * @return gut?
   */
  public static boolean schreibenBufferedImage2File(BufferedImage image, String fileName, String fileTyp) {
    boolean ok = false;
    FDatei.instance();
    FString.instance();
    // The type must be a suffix ImageIO can write; the match is case-insensitive per the true
    // flag. Otherwise false is returned without writing anything.
    if(FString.findFirstString(ImageIO.getWriterFileSuffixes(), fileTyp, true) < 0){
      System.err.println("ImageIO.write(image, " + fileTyp + "): Bildtyp:" + fileTyp + " nicht unterstuetzt");
    } else if(FDatei.checkDatei(fileName+System.getProperty("file.separator")+fileTyp, 'D', 'W', "Ausgabedatei fuer Bild", true).length()>0) {
      try {
        // The file name gets "." plus the type appended. Any write exception yields false.
        ok = ImageIO.write(image, fileTyp, new File(fileName + "." + fileTyp));
      } catch(Exception e) {
      }
    }
    return ok;
  }

  /**
   * speichert eine Grafik in Datei.
   * @param component
   *          Comonent
   * @param fileName
   *          Bildname
   * @param fileTyp
   *          Bild-Typ
   * @param breite
   *          Breite des Speicherbereichs
   * @param hoehe
   *          Hoehe des Speicherbereichs
   * @return gut?
   */
  public static boolean schreibenComponent2File(JComponent component, String fileName, String fileTyp, int breite, int hoehe) {
    boolean ok = false;
    FDatei.instance();
    FString.instance();
    if(FString.findFirstString(ImageIO.getWriterFileSuffixes(), fileTyp, true) < 0){
      System.err.println("ImageIO.write(image, " + fileTyp + "): Bildtyp:" + fileTyp + " nicht unterstuetzt");
    } else if(FDatei.checkDatei(fileName+System.getProperty("file.separator")+fileTyp, 'D', 'W', "Ausgabedatei fuer Bild", true).length()>0) {
      Rectangle rectangle = null;
      if(component == null) {
        // A null component captures the whole primary screen.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        rectangle = new Rectangle(0, 0, screenSize.width, screenSize.height);
      } else {
        // A breite or hoehe of 0 means the component's own size is used. The capture takes
        // whatever lies on screen at that area, so the component must be showing.
        rectangle = new Rectangle(component.getLocationOnScreen().x, component.getLocationOnScreen().y, breite == 0 ? component.getWidth() : breite, hoehe == 0 ? component.getHeight() : hoehe);
        component.grabFocus();
      }
      try {
        Robot robot = new Robot();
        BufferedImage image = robot.createScreenCapture(rectangle);
        ImageIO.write(image, fileTyp, new File(fileName + "." + fileTyp));
        ok = true;
      } catch(Exception e) {
      }
    }
    return ok;
  }

  /**
   * speichert eine Grafik in Datei.
   * @param image
   *          java.awt.Image
   * @param fileName
   *          Bildname
   * @param fileTyp
   *          Bild-Typ
   * @return gut?
   */
  public static boolean schreibenImage2File(Image image, String fileName, String fileTyp) {
    boolean ok = false;
    FDatei.instance();
    FString.instance();
    if(FString.findFirstString(ImageIO.getWriterFileSuffixes(), fileTyp, true) < 0){
      System.err.println("ImageIO.write(image, " + fileTyp + "): Bildtyp:" + fileTyp + " nicht unterstuetzt");
    } else if(FDatei.checkDatei(fileName+System.getProperty("file.separator")+fileTyp, 'D', 'W', "Ausgabedatei fuer Bild", true).length()>0) {
      try {
        // The image passes through image2BufferedImage first, so it is flattened to RGB and capped
        // at 1500 px.
        ImageIO.write(image2BufferedImage(image), fileTyp, new File(fileName + "." + fileTyp));
        ok = true;
      } catch(Exception e) {
      }
    }
    return ok;
  }

  /**
   * normiert die Bild-Größe auf einen relativen Faktor.
   * @param imageEin
   *          Eingang-Bild
   * @param faktor
   *          Skalierungsfaktor
   * @return Bild geaendert
   */
  public static BufferedImage setzenGroesse(BufferedImage imageEin, float faktor) {
    return setzenGroesse(imageEin, Math.round(imageEin.getWidth() * faktor), Math.round(imageEin.getHeight() * faktor), false, -1, null);
  }

  /**
   * normiert die Bild-Größe ueber eine maximale Breite- oder Höhe-Mass.
   * Das Verhältnis der Höhe und Breite bleibt unveraendert.
   * Bei Bedarf wird die Fläche so klein gemacht, dass ein graues 3D-Rechteck
   * evtl. das Bild einrahmt.
   * @param imageEin
   *          Eingang-Bild
   * @param input_maxBreite
   *          Breite
   * @param input_maxHoehe
   *          Hoehe
   * @return Bild geaendert
   */
  public static BufferedImage setzenGroesse(BufferedImage imageEin, int input_maxBreite, int input_maxHoehe) {
    return setzenGroesse(imageEin, input_maxBreite, input_maxHoehe, false, -1, null);
  }

  /**
   * normiert die Bild-Größe ueber eine maximale Breite- oder Höhe-Mass.
   * Bei Bedarf wird die Fläche so klein gemacht, dass ein graues 3D-Rechteck
   * evtl. das Bild einrahmt.
   * @param imageEin
   *          Eingang-Bild
   * @param input_maxBreite
   *          Breite
   * @param input_maxHoehe
   *          Hoehe
   * @param verzerren
   *          true= Bild-Verhaeltnis darf geaendert werden, false= Bild-Verhaeltnis bleibt
   * @return Bild geaendert
   */
  public static BufferedImage setzenGroesse(BufferedImage imageEin, int input_maxBreite, int input_maxHoehe, boolean verzerren) {
    return setzenGroesse(imageEin, input_maxBreite, input_maxHoehe, verzerren, -1, null);
  }

  /**
   * normiert die Bild-Größe ueber eine maximale Breite- oder Höhe-Mass.
   * Bei Bedarf wird die Fläche so klein gemacht, dass ein Rechteckc evtl das Bild einrahmt.
   * @param imageEin
   *          Eingang-Bild
   * @param input_maxBreite
   *          Breite
   * @param input_maxHoehe
   *          Hoehe
   * @param verzerren
   *          true= Bild-Verhaeltnis darf geaendert werden, false= Bild-Verhaeltnis bleibt
   * @param input_minProzentRahmen
   *          Prozent, die minimal die Rahmen-Breite groesser als die Bild-Breite sein muss; -1: ohneRamen
   * @param gewuenschteFarbe
   *          Farbe des Rahmens
   * @return Bild geaendert
   */
  public static BufferedImage setzenGroesse(BufferedImage imageEin, int input_maxBreite, int input_maxHoehe, boolean verzerren, int input_minProzentRahmen, Color gewuenschteFarbe) {
    return setzenGroesse(imageEin, input_maxBreite, input_maxHoehe, verzerren, input_minProzentRahmen, gewuenschteFarbe, false);
  }

  /**
   * normiert die Bild-Größe ueber eine maximale Breite- oder Höhe-Mass.
   * Bei Bedarf wird die Fläche so klein gemacht, dass ein Rechteckc evtl das Bild einrahmt.
   * Das Bild wird nur bei Bedarf kleiner, aber wird nicht vergroessert.
   * @param imageEin
   *          Eingang-Bild
   * @param input_maxBreite
   *          Breite
   * @param input_maxHoehe
   *          Hoehe
   * @param verzerren
   *          true= Bild-Verhaeltnis darf geaendert werden, false= Bild-Verhaeltnis bleibt
   * @param input_minProzentRahmen
   *          Prozent, die minimal die Rahmen-Breite groesser als die Bild-Breite sein muss; -1: ohneRamen
   * @param gewuenschteFarbe
   *          Farbe des Rahmens
   * @param nurVerkleinern
   * @return Bild
   */
  public static BufferedImage setzenGroesse(BufferedImage imageEin, int input_maxBreite, int input_maxHoehe, boolean verzerren, int input_minProzentRahmen, Color gewuenschteFarbe, boolean nurVerkleinern) {
    FMath.instance();
    BufferedImage imageAus = imageEin;
    if(imageEin == null) {
    } else {
      boolean mitRahmen = input_minProzentRahmen >= 0;
      // Targets are clamped to 8..10000 px, so a zero or negative request still yields a usable
      // canvas.
      int maxBreite = FMath.checkRange(input_maxBreite, 8, 10000);
      int maxHoehe = FMath.checkRange(input_maxHoehe, 8, 10000);
      double skalierungsFaktorBreite = (double)maxBreite / imageEin.getWidth(null);
      double skalierungsFaktorHoehe = (double)maxHoehe / imageEin.getHeight(null);
      double skalierungsFaktor = Math.min(skalierungsFaktorBreite, skalierungsFaktorHoehe);
      int rahmenBreite = maxBreite;
      int rahmenHoehe = maxHoehe;
      // The percentage is clamped to 0..50. When mitRahmen is false the value is 0 and has no
      // effect.
      int minProzentRahmen = FMath.checkRange(input_minProzentRahmen, 0, 50);
      double faktorBasis = minProzentRahmen / 100.0;
      if(mitRahmen) {
        // A frame takes minProzentRahmen percent of the space. Example: 10 percent multiplies the
        // scale by 0.9, leaving a gray border around the image.
        skalierungsFaktor = skalierungsFaktor * (1 - faktorBasis);
        skalierungsFaktorBreite *= 1 - faktorBasis;
        skalierungsFaktorHoehe *= 1 - faktorBasis;
      }
      // The scale cap is 1.0 when nurVerkleinern is set, so the image is never enlarged. Otherwise
      // it is 10.0. This cap applies only to the uniform factor, not to the per-axis ones used
      // when verzerren is true.
      skalierungsFaktor = FMath.checkRange(skalierungsFaktor, 0.0, nurVerkleinern ? 1.0 : 10.0);
      if(!verzerren) {
        skalierungsFaktorBreite = skalierungsFaktor;
        skalierungsFaktorHoehe = skalierungsFaktor;
      }
      int bildBreite = (int)(skalierungsFaktorBreite * imageEin.getWidth(null));
      int bildHoehe = (int)(skalierungsFaktorHoehe * imageEin.getHeight(null));
      Color farbe = gewuenschteFarbe != null ? gewuenschteFarbe : Color.gray;
      double faktorBreite = 1;
      double faktorHoehe = 1;
      if(mitRahmen) {
        // These are the ratios of frame size to image size. They are used only for the centring
        // offset.
        faktorBreite = (double)rahmenBreite / bildBreite;
        faktorHoehe = (double)rahmenHoehe / bildHoehe;
      } else {// ohne Rahmen
        rahmenBreite = bildBreite;
        rahmenHoehe = bildHoehe;
      }
      try {
        // The output is always TYPE_INT_RGB, so any alpha channel of the input is lost.
        BufferedImage outImage = new BufferedImage(rahmenBreite, rahmenHoehe, BufferedImage.TYPE_INT_RGB);
        AffineTransform transform = new AffineTransform();
        transform.scale(skalierungsFaktorBreite, skalierungsFaktorHoehe);
        // Shifts the drawn image by half the frame margin. The shift is in source units, because
        // it is applied after scale. Example: maxBreite 200, factor 0.45 on a 400 px image gives
        // bildBreite 180 and faktorBreite 200/180. That is (1.111-1)/2/0.45*180, about 22.2 source
        // px, or 10 px in the output, which centres the image.
        transform.translate((faktorBreite - 1) / 2 / skalierungsFaktorBreite * bildBreite, (faktorHoehe - 1) / 2 / skalierungsFaktorHoehe * bildHoehe);
        Graphics2D g2d = outImage.createGraphics();
        if(mitRahmen) {
          g2d.setColor(farbe);
          g2d.fill3DRect(0, 0, rahmenBreite, rahmenHoehe, true);
        }
        g2d.drawImage(imageEin, transform, null);
        imageAus = outImage;
        g2d.dispose();
      } catch(Exception e) {
        e.printStackTrace();
      }
    }
    return imageAus;
  }

  /**
   * normiert die Bild-Größe ueber eine maximale Breite- oder Höhe-Mass.
   * Bei Bedarf wird die Fläche so klein gemacht, dass ein graues 3D-Rechteck
   * evtl. das Bild einrahmt.
   * Das Bild wird nur bei Bedarf kleiner, aber wird nicht vergroessert.
   * @param BildEin
   *          Datei
   * @param BildAus
   *          Datei
   * @param input_maxBreite
   *          Breite
   * @param input_maxHoehe
   *          Hoehe
   * @param input_minProzentRahmen
   *          -1 wenn ohne Rahmen
   * @param gewuenschteFarbe
   *          Farbe
   * @param erstellenBackup
   *          sollensicherheitshalber Backup erstellen?
   */
  public static void setzenGroesse(String BildEin, String BildAus, int input_maxBreite, int input_maxHoehe, int input_minProzentRahmen, Color gewuenschteFarbe, boolean erstellenBackup) {
    FMath.instance();
    boolean mitRahmen = true;
    boolean erzeugenBild = false;
    double faktorBasis = 0;

    int maxBreite = input_maxBreite;
    int maxHoehe = input_maxHoehe;
    int rahmenBreite = maxBreite;
    int rahmenHoehe = maxHoehe;
    int minProzentRahmen = input_minProzentRahmen;
    maxBreite = FMath.checkRange(maxBreite, 8, 10000);
    maxHoehe = FMath.checkRange(maxHoehe, 8, 10000);
    if(minProzentRahmen < 0) mitRahmen = false;
    minProzentRahmen = FMath.checkRange(minProzentRahmen, 0, 50);
    try {
      Image imageEin = new ImageIcon(BildEin).getImage();
      double skalierungsFaktor = Math.min((double)maxBreite / imageEin.getWidth(null), (double)maxHoehe / imageEin.getHeight(null));
      if(!mitRahmen) {
        // Without a frame the canvas equals the scaled image size. With a frame it keeps the
        // requested (unclamped) input size.
        rahmenBreite = (int)(skalierungsFaktor * imageEin.getWidth(null));
        rahmenHoehe = (int)(skalierungsFaktor * imageEin.getHeight(null));
      } else {
        faktorBasis = minProzentRahmen / 100.0;
        skalierungsFaktor = skalierungsFaktor * (1 - faktorBasis);
      }
      // The file variant resizes only when shrinking. With a frame and factor at least 1, it keeps
      // the original size and only adds the frame. Without a frame and no shrinking, it just
      // copies the file.
      if(skalierungsFaktor < 1) {
        erzeugenBild = true;
      } else if(mitRahmen) {
        erzeugenBild = true;
        skalierungsFaktor = 1;
      }
      if(erzeugenBild) {
        int bildBreite = (int)(skalierungsFaktor * imageEin.getWidth(null));
        int bildHoehe = (int)(skalierungsFaktor * imageEin.getHeight(null));
        Color farbe = Color.gray;
        if(gewuenschteFarbe != null) farbe = gewuenschteFarbe;
        double faktorBreite = 1;
        double faktorHoehe = 1;
        if(mitRahmen) {
          faktorBreite = (double)rahmenBreite / bildBreite;
          faktorHoehe = (double)rahmenHoehe / bildHoehe;
        }
        BufferedImage outImage = new BufferedImage(rahmenBreite, rahmenHoehe, BufferedImage.TYPE_INT_RGB);
        AffineTransform tx = new AffineTransform();
        tx.scale(skalierungsFaktor, skalierungsFaktor);
        // Same centring as the BufferedImage variant. Translate comes after scale, so the offset
        // is divided by skalierungsFaktor to land as (rahmen - bild)/2 output pixels.
        tx.translate((faktorBreite - 1) / 2 / skalierungsFaktor * bildBreite, (faktorHoehe - 1) / 2 / skalierungsFaktor * bildHoehe);
        Graphics2D g2d = outImage.createGraphics();
        g2d.setColor(farbe);
        g2d.fill3DRect(0, 0, rahmenBreite, rahmenHoehe, true);
        g2d.drawImage(imageEin, tx, null);
        g2d.dispose();
        // When overwriting the source, a backup copy is kept under the same name plus ".jpg",
        // before the new data is written.
        if(BildEin.compareToIgnoreCase(BildAus) == 0 && erstellenBackup) {
          FFile Kopie = new FFile(BildEin);
          Kopie.copyFile(BildAus+".jpg");
        }
        // The output is always written as JPEG, whatever the extension of BildAus.
        OutputStream os = new FileOutputStream(BildAus);
        JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(os);
        encoder.encode(outImage);
        os.close();
        outImage.flush();
      } else {
        // Bild bleibt unveraendert: nur kopieren, wenn Ausgang-Datei abweicht
        if(BildEin.compareToIgnoreCase(BildAus) != 0) {
          FFile Kopie = new FFile(BildEin);
          Kopie.copyFile(BildAus);
        }
      }
      imageEin.flush();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * spiegelt eine Grafik waagerecht.
   * @param imageEin
   *          Bild
   * @return Bild
   */
  public static BufferedImage spiegeln(BufferedImage imageEin) {
    return spiegeln(imageEin, true);
  }

  /**
   * spiegelt eine Grafik waagerecht bzw. senkrecht.
   * @param imageEin
   *          Bild vor dem Spiegel
   * @param spiegelnAnDerYAchse
   *          an y-Achse?
   * @return gespiegeltes Bild
   */
  public static BufferedImage spiegeln(BufferedImage imageEin, boolean spiegelnAnDerYAchse) {
    BufferedImage imageAus = imageEin;
    if(imageEin != null) {
      imageAus = new BufferedImage(imageEin.getWidth(), imageEin.getHeight(), bildTyp(imageEin));
      if(spiegelnAnDerYAchse) { // vertikal
        for(int i = 0; i < imageEin.getWidth(); i++) { // links nach rechts
          for(int j = 0; j < imageEin.getHeight(); j++) { // obenh nach unten
            // This mirrors horizontally, so column i goes to width-1-i.
            imageAus.setRGB(imageEin.getWidth() - (i + 1), j, imageEin.getRGB(i, j));
          }
        }
      } else {
        for(int i = 0; i < imageEin.getWidth(); i++) { // links nach rechts
          for(int j = 0; j < imageEin.getHeight(); j++) { // obenh nach unten
            // This mirrors vertically, so row j goes to height-1-j.
            imageAus.setRGB(i, imageEin.getHeight() - (j + 1), imageEin.getRGB(i, j));
          }
        }
      }
    }
    return imageAus;
  }

  /**
   * zeichnet ein transparentes Bild.
   * Hm: Wenn es richtig gehen soll mit der Tranzparenz, dann muss das neue Image
   *     zusammen mit dem darunterliegenden Bild erzeugt werden.
   * @param imageEin
   *          Bild
   * @param transperancy
   *          Grad der Transparenz 
   * @return Bild
   */
  public static BufferedImage transparent(BufferedImage imageEin, float transperancy) {
    FMath.instance();
    BufferedImage imageAus = imageEin;
    if(imageEin != null) {
      imageAus = new BufferedImage(imageEin.getWidth(), imageEin.getHeight(), bildTyp(imageEin));
      Graphics2D g2d = imageAus.createGraphics();
      // Alpha is clamped to 0..1. Drawing onto a fresh canvas blends with its initial pixels, not
      // with any image below.
      g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, FMath.checkRange(transperancy, 0.0f, 1.0f)));
      g2d.drawImage(imageEin, 0, 0, null);
      g2d.dispose();
    }
    return imageAus;
  }

  /**
   * verwischt eine Grafik.
   * @param imageEin
   *          Bild vor dem Verwischen
   * @param faktor
   *          Gewicht des Faltungskerns (0.11 bis 0.9); darunter bleibt das Bild unveraendert
   * @return Bild
   */
  public static BufferedImage verwischen(BufferedImage imageEin, float faktor) {
    FMath.instance();
    BufferedImage imageAus = imageEin;
    // A factor below 0.11 returns the input unchanged.
    if(imageEin != null && faktor >= 0.11f) {
      imageAus = new BufferedImage(imageEin.getWidth(), imageEin.getHeight(), bildTyp(imageEin));
      Graphics2D g2d = imageAus.createGraphics();
      float f = FMath.checkRange(faktor, 0.11f, 0.9f);
      // All nine kernel weights are equal, so the sum is 9f. From 0.11 (sum 0.99) upward, values
      // above about 0.111 brighten the image.
      g2d.drawImage(imageEin, new ConvolveOp(new Kernel(3, 3, new float[] { f, f, f, f, f, f, f, f, f })), 0, 0);
      // Darstellungsfehlereliminierung
      for(int j = 0; j < imageEin.getHeight(); j++) {
        imageAus.setRGB(0, j, imageEin.getRGB(0, j));
        imageAus.setRGB(imageEin.getWidth() - 1, j, imageEin.getRGB(imageEin.getWidth() - 1, j));
      }
      for(int i = 0; i < imageEin.getWidth(); i++) {
        imageAus.setRGB(i, 0, imageEin.getRGB(i, 0));
        imageAus.setRGB(i, imageEin.getHeight() - 1, imageEin.getRGB(i, imageEin.getHeight() - 1));
      }
      g2d.dispose();
    }
    return imageAus;
  }
}

/*
 * Implements a Swing window that loads an image file, runs it through a chain of FBild
 * transformations chosen with sliders and check-box menu items, and draws the result in a drawing
 * panel with guide lines marking a pivot point. Each inner listener class either copies a check
 * box into a boolean field of the frame or updates a value label, and then asks the drawing panel
 * to repaint. ZeichnenPanel.paintComponent reads the sliders and those fields directly on every
 * paint and rebuilds the image from the loaded source, so nothing is cached except the last
 * processed image, which is kept for saving. The constructor builds the menus, toolbar and control
 * panels, then restores control states and combo box histories through FGUI and Futi.
 * saveHistorieUndEinstellungen writes the same items back, so the two must stay in step.
 */
package de.dorrira.jfi.Test;

import de.dorrira.jfi.Uti.FBild;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FJTextArea;
import de.dorrira.jfi.Uti.FLookAndFeel;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.Futi;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Main frame; every control is kept in a field so that the inner listener classes and the drawing
 * panel can reach it directly.
 */
public class BildFunktionen extends JFrame
{
  private static final long serialVersionUID = 1L;

  class _ClearOutputAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      clearOutput();
    } // actionPerformed
  } // _ClearOutputAL

  class _EndeAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // Saves before any window is disposed, so the current combo box histories, the drawing
      // height and the control states are written while the controls still exist.
      saveHistorieUndEinstellungen();
      // alle Fenster schliessen, deren Titel mit "BildFunktionen" beginnt
      for (int i = 0; i < Frame.getFrames().length; i++)
      {
        if (Frame.getFrames()[i].getTitle().startsWith(
            BildFunktionen.class.getSimpleName()))
        {
          Frame.getFrames()[i].dispose();
        } // if
      } // for
    } // actionPerformed
  } // _EndeAL

  class _HilfeAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // The help text is the resource read by getHilfeText, shown with the logo icon over the
      // content pane.
      FGUI.instance().displayInfoText(getHilfeText(), "Hilfe", getContentPane(),
          FGUI.makeImageIcon("Logo.jpg"));
    } // actionPerformed
  } // _HilfeAL

  class _LookAndFeelAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // Switches the look and feel named by the menu item's action command and updates the content
      // pane.
      _FLookAndFeel.checkAndSetLookAndFeel(e.getActionCommand(),
          getContentPane());
      int BreiteTextArea_alt;
      int BreiteTextArea_neu;

      BreiteTextArea_alt = _JTextArea.getWidth();
      BreiteTextArea_neu = _JTextArea.getWidth();
      // A width of zero, as before the area is laid out, skips the rescale, so there is no
      // division by zero.
      if (BreiteTextArea_neu > 0)
        _JTextArea.setColumns(Math.round(_JTextArea.getColumns()
            * BreiteTextArea_alt / BreiteTextArea_neu));
      else;
    } // actionPerformed
  } // _LookAndFeelAL

  class _MsgLevelSliderCL implements ChangeListener
  {
    public void stateChanged(ChangeEvent e)
    {
      FProt fProt = FProt.instance();
      // The slider runs from 0 to 30, as set in the constructor, and its value becomes the message
      // level of the shared FProt logger.
      fProt.setMsgLevel(_MsgLevelSlider.getValue());
    } // stateChanged
  } // _MsgLevelSliderCL

  class _SpeichernAlleAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // Same save as the Ende action, but the windows stay open.
      saveHistorieUndEinstellungen();
    } // actionPerformed
  } // _SpeichernAlleAL

  class _UeberAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      Futi futi = Futi.instance();
      FGUI fGUI = FGUI.instance();
      String Info = "";

      // Builds the text from the class name and a developer line, separated by the platform line
      // separator.
      Info = futi.getClassName(this) + System.getProperty("line.separator")
          + System.getProperty("line.separator") + "Entwickler: A.Beispiel"
          + System.getProperty("line.separator");

      JOptionPane.showMessageDialog(getContentPane(), Info, "Info",
          JOptionPane.INFORMATION_MESSAGE, fGUI.makeImageIcon("Logo.jpg"));
    } // actionPerformed
  } // _UeberAL

  class AusgrauenAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // paintComponent reads the boolean field, not the check box, so the state is copied here
      // first; the repaint then shows the change at once.
      setAusgrauen(AusgrauenCheckBoxMenuItem.isSelected());
      zeichnen.repaint();
    } // actionPerformed
  } // AusgrauenAL

  class BreiteSliderCL implements ChangeListener
  {
    public void stateChanged(ChangeEvent e)
    {
      // Shows the current value in brackets, e.g. " [300]". The repaint rebuilds the whole image
      // from all sliders, so a width change is scaled from the source image, not from the last
      // result.
      BreiteLabel.setText(" [" + BreiteSlider.getValue() + "]");
      zeichnen.repaint();
    } // stateChanged
  } // BreiteSliderCL

  class DrehenEbeneSliderCL implements ChangeListener
  {
    public void stateChanged(ChangeEvent e)
    {
      // Degrees of rotation in the drawing plane (0 to 360); paintComponent applies it as a
      // Graphics2D transform around the pivot.
      DrehenEbeneLabel.setText(" [" + DrehenEbeneSlider.getValue() + "]");
      zeichnen.repaint();
    } // stateChanged
  } // DrehenEbeneSliderCL

  class DrehenLinksAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // Copied into the field read by paintComponent, where the left turn is applied after the
      // right turn.
      setDrehenLinks(DrehenLinksCheckBoxMenuItem.isSelected());
      zeichnen.repaint();
    } // actionPerformed
  } // DrehenLinksAL

  class DrehenRechtsAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      setDrehenRechts(DrehenRechtsCheckBoxMenuItem.isSelected());
      zeichnen.repaint();
    } // actionPerformed
  } // DrehenRechtsAL

  class DrehenXSliderCL implements ChangeListener
  {
    public void stateChanged(ChangeEvent e)
    {
      // Tilt about the X axis in degrees (-90 to 90), fed to FBild.drehen3D and to the vertical
      // draw offset.
      DrehenXLabel.setText(" [" + DrehenXSlider.getValue() + "]");
      zeichnen.repaint();
    } // stateChanged
  } // DrehenXSliderCL

  class DrehenYSliderCL implements ChangeListener
  {
    public void stateChanged(ChangeEvent e)
    {
      // Tilt about the Y axis in degrees (-90 to 90), fed to FBild.drehen3D and to the horizontal
      // draw offset.
      DrehenYLabel.setText(" [" + DrehenYSlider.getValue() + "]");
      zeichnen.repaint();
    } // stateChanged
  } // DrehenYSliderCL

  class DrehpunktXSliderCL implements ChangeListener
  {
    public void stateChanged(ChangeEvent e)
    {
      // Horizontal pivot offset from the panel centre; its range is reset to plus or minus half
      // the panel width on every paint.
      DrehpunktXLabel.setText(" [" + DrehpunktXSlider.getValue() + "]");
      zeichnen.repaint();
    } // stateChanged
  } // DrehpunktXSliderCL

  class DrehpunktYSliderCL implements ChangeListener
  {
    public void stateChanged(ChangeEvent e)
    {
      // Vertical pivot offset; positive values move the pivot up, because paintComponent subtracts
      // it from the centre y.
      DrehpunktYLabel.setText(" [" + DrehpunktYSlider.getValue() + "]");
      zeichnen.repaint();
    } // stateChanged
  } // DrehpunktYSliderCL

  class DrehpunktZSliderCL implements ChangeListener
  {
    public void stateChanged(ChangeEvent e)
    {
      // Depth of the pivot, used in the draw offset and drawn as a square of side twice this value
      // around the pivot.
      DrehpunktZLabel.setText(" [" + DrehpunktZSlider.getValue() + "]");
      zeichnen.repaint();
    } // stateChanged
  } // DrehpunktZSliderCL

  class FarbraumButtonAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // Shows an information dialog only; the colour space itself is chosen in FarbraumComboBox.
      JOptionPane.showMessageDialog(getContentPane(), "Farbraum auswaehlen",
          "Info zu: Eingebaute Farbraum", JOptionPane.INFORMATION_MESSAGE);
    } // actionPerformed
  } // FarbraumButtonAL

  class FarbraumComboBoxAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      FBild fBild = FBild.instance();

      // The selection is stored first, so getFarbraum below sees the new value.
      setFarbraum((String) FarbraumComboBox.getSelectedItem());
      FarbraumComboBox.addStringItem(true);
      // Any choice other than "Standard" (case ignored) replaces the panel's source image with a
      // recoloured copy. Repeated choices therefore stack on earlier conversions, and "Standard"
      // only skips the conversion rather than bringing back the file's colours. Reloading the file
      // through setTestBild does bring them back. This listener does not call repaint, so the new
      // colours appear at the next repaint.
      if (getFarbraum() != null && getFarbraum().compareToIgnoreCase("Standard") != 0)
        if (zeichnen != null)
          if (zeichnen.TestBildImage != null)
            if (getFarbraum() != null)
              zeichnen.TestBildImage = fBild.aendernFarbe(zeichnen.TestBildImage,
                  getFarbraum());
            else;
          else;
        else;
      else;
    } // actionPerformed
  } // FarbraumComboBoxAL

  class HoeheSliderCL implements ChangeListener
  {
    public void stateChanged(ChangeEvent e)
    {
      // Shows the target height in brackets and repaints at the new size.
      HoeheLabel.setText(" [" + HoeheSlider.getValue() + "]");
      zeichnen.repaint();
    } // stateChanged
  } // HoeheSliderCL

  class ProportionenBeibehaltenAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // Kept as a field, and paintComponent passes its negation to FBild.setzenGroesse.
      setProportionenBeibehalten(ProportionenBeibehaltenCheckBoxMenuItem
          .isSelected());
      zeichnen.repaint();
    } // actionPerformed
  } // ProportionenBeibehaltenAL

  class RahmenSliderCL implements ChangeListener
  {
    public void stateChanged(ChangeEvent e)
    {
      // Border value; its range starts at -1, which is also its start and reset value.
      RahmenLabel.setText(" [" + RahmenSlider.getValue() + "]");
      zeichnen.repaint();
    } // stateChanged
  } // RahmenSliderCL

  class ResetAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // Reloads the selected file from disk, which also drops any colour-space conversion that was
      // applied to TestBildImage.
      if (TestBildComboBox.getSelectedIndex() >= 0)
        setTestBild((String) TestBildComboBox.getSelectedItem());
      else;
      // If a TestBildImage is loaded, width and height go back to the image's own size.
      // Setting each slider fires its ChangeListener, which triggers the repaint.
      if (zeichnen.TestBildImage != null)
      {
        HoeheSlider.setValue(zeichnen.TestBildImage.getHeight());
        BreiteSlider.setValue(zeichnen.TestBildImage.getWidth());
      }
      else;
      // Rahmen's minimum is -1, as set in the constructor.
      RahmenSlider.setValue(RahmenSlider.getMinimum());
      DrehenEbeneSlider.setValue(DrehenEbeneSlider.getMinimum());
      // Zero puts the pivot back at the panel centre and removes both tilts, so drehen3D is
      // skipped and the draw offsets become 0.
      DrehpunktXSlider.setValue(0);
      DrehpunktYSlider.setValue(0);
      DrehenXSlider.setValue(0);
      DrehenYSlider.setValue(0);
      // A minimum of 0 for blur and transparency means paintComponent skips both steps.
      VerwischungsfaktorSlider.setValue(VerwischungsfaktorSlider.getMinimum());
      TransparenzfaktorSlider.setValue(TransparenzfaktorSlider.getMinimum());
      // The check boxes and their boolean fields are both set here, because setSelected does not
      // run the menu items' own listeners.
      ProportionenBeibehaltenCheckBoxMenuItem.setSelected(true);
      SpiegelnAnDerYAchseCheckBoxMenuItem.setSelected(false);
      AusgrauenCheckBoxMenuItem.setSelected(false);
      setProportionenBeibehalten(true);
      setSpiegelnAnDerYAchse(false);
      setAusgrauen(false);
      zeichnen.repaint();
      ;
    }
  } // ResetAL

  class SaveBildAL implements ActionListener
  {
    /**
     * Built once per listener, so the chooser keeps its last directory and state between calls.
     */
    JFileChooser Auswahl = null;

    public SaveBildAL()
    {
      Auswahl = new JFileChooser();
      Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
      Auswahl.setApproveButtonText("Auswahl SaveBild");
    } // SaveBildAL

    public void actionPerformed(ActionEvent e)
    {
      // Opens the dialog at the currently selected path, if there is one.
      if (SaveBildComboBox.getSelectedIndex() >= 0)
        Auswahl.setCurrentDirectory(new File(
            (String) SaveBildComboBox.getSelectedItem()));
      else;
      // An approved file is passed through FDatei.checkDatei in write mode ('W'), and the result
      // is added to the combo box history.
      if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION)
        SaveBildComboBox.addStringItem(FDatei.checkDatei(Auswahl
            .getSelectedFile().toString(), 'D', 'W', "SaveBild", false, null), true);
      else;
    } // actionPerformed
  } // SaveBildAL

  class SaveBildComboBoxAL implements ActionListener
  {
    /**
     * Remembers the last entry handled, so checkDatei runs only when the selected text changes.
     */
    String LetzterEintrag = "";

    public void actionPerformed(ActionEvent e)
    {
      String Eintrag = (String) SaveBildComboBox.getSelectedItem();
      String Ergebnis = "";

      if (Eintrag != null)
      {
        if (Eintrag.compareTo(LetzterEintrag) != 0)
        {
          Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'W', "SaveBild");
          // An empty check result adds nothing to the history, but the selected text is still
          // taken as SaveBild below.
          if (Ergebnis.length() > 0)
          {
            SaveBildComboBox.addStringItem(Ergebnis, true);
          }
          else;
        }
        else;
        ;
        // Stored whether or not the check succeeded, so the same text is not checked twice in a
        // row.
        LetzterEintrag = Eintrag;
      }
      else;
      // SaveBild is set from the selection on every event, including repeated ones.
      if (SaveBildComboBox.getSelectedIndex() >= 0)
        setSaveBild((String) SaveBildComboBox.getSelectedItem());
      else;
    } // actionPerformed
  } // SaveBildComboBoxAL

  class SaveBildComboBoxResetHistorieAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // Delegates to FJComboBox.resetHistory for the save-path history.
      SaveBildComboBox.resetHistory();
      ;
    } // actionPerformed
  } // SaveBildComboBoxResetHistorieAL

  class SpeichernBildAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      FBild fBild = FBild.instance();
      // Splits the current SaveBild path into directory, base name and extension, which are used
      // for both files below.
      FDatei.DateinamenTeile DateiTeile = FDatei.instance().zerlegeDateiname(
          getSaveBild());

      // First the processed image (without the plane rotation) is written in the format given by
      // the file extension. Then, unless that extension is already png, the whole drawing area,
      // including guide lines and the rotation, is written as PNG under the same base name.
      fBild.schreibenBufferedImage2File(zeichnen.SaveBildImage, DateiTeile
          .getPfad()
          + System.getProperty("file.separator")
          + DateiTeile.getName(), DateiTeile.getExtend());
      // The literal is written first, so a null extension compares as false and the PNG of the
      // drawing area is still written.
      if (!"png".equalsIgnoreCase(DateiTeile.getExtend()))
        fBild.schreibenComponent2File(zeichnen, DateiTeile.getPfad()
          + System.getProperty("file.separator") + DateiTeile.getName(), "png",
          zeichnen.getWidth(), zeichnen.getHeight());
    } // actionPerformed
  } // SpeichernBildAL

  class SpiegelnAnDerXAchseAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // The X-axis mirror calls FBild.spiegeln with false; the Y-axis mirror calls it with true.
      setSpiegelnAnDerXAchse(SpiegelnAnDerXAchseCheckBoxMenuItem.isSelected());
      zeichnen.repaint();
    } // actionPerformed
  } // SpiegelnAnDerXAchseAL

  class SpiegelnAnDerYAchseAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // Copied into the field read by paintComponent, then repainted.
      setSpiegelnAnDerYAchse(SpiegelnAnDerYAchseCheckBoxMenuItem.isSelected());
      zeichnen.repaint();
    } // actionPerformed
  } // SpiegelnAnDerYAchseAL

  class TestBildAL implements ActionListener
  {
    /**
     * Built once, so the chooser keeps its state whether it is opened from the menu or from the
     * panel button, which share this listener.
     */
    JFileChooser Auswahl = null;

    public TestBildAL()
    {
      Auswahl = new JFileChooser();
      Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
      Auswahl.setApproveButtonText("Auswahl Bild");
    } // TestBildAL

    public void actionPerformed(ActionEvent e)
    {
      if (TestBildComboBox.getSelectedIndex() >= 0)
        Auswahl.setCurrentDirectory(new File(
            (String) TestBildComboBox.getSelectedItem()));
      else;
      // An approved file is checked in read mode ('R') before it is added to the history.
      if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION)
        TestBildComboBox.addStringItem(FDatei.checkDatei(Auswahl
            .getSelectedFile().toString(), 'D', 'R', "Testbild", false, null),
            true);
      else;
      // Runs even when the dialog is cancelled, so the selected image is always reloaded from disk
      // and any colour conversion is dropped.
      if (TestBildComboBox.getSelectedIndex() >= 0)
        setTestBild((String) TestBildComboBox.getSelectedItem());
      else;
    } // actionPerformed
  } // TestBildAL

  class TestBildComboBoxAL implements ActionListener
  {
    /**
     * Remembers the last entry handled, so the file check runs only when the selected text
     * changes.
     */
    String LetzterEintrag = "";

    public void actionPerformed(ActionEvent e)
    {
      String Eintrag = (String) TestBildComboBox.getSelectedItem();
      String Ergebnis = "";

      if (Eintrag != null)
      {
        if (Eintrag.compareTo(LetzterEintrag) != 0)
        {
          // Checks the entry for reading; a non-empty result is added to the history.
          Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'R', "Footprint");
          if (Ergebnis.length() > 0)
          {
            TestBildComboBox.addStringItem(Ergebnis, true);
          }
          else;
        }
        else;
        ;
        LetzterEintrag = Eintrag;
      }
      else;
      // Loads the selected entry on every event, even when it equals the previous one.
      if (TestBildComboBox.getSelectedIndex() >= 0)
        setTestBild((String) TestBildComboBox.getSelectedItem());
      else;
    } // actionPerformed
  } // TestBildComboBoxAL

  class TestBildComboBoxResetHistorieAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // Delegates to FJComboBox.resetHistory for the test-image history.
      TestBildComboBox.resetHistory();
      ;
    } // actionPerformed
  } // TestBildComboBoxResetHistorieAL

  class TransparenzfaktorSliderCL implements ChangeListener
  {
    public void stateChanged(ChangeEvent e)
    {
      // Transparency in hundredths; paintComponent divides the value by 100.
      TransparenzfaktorLabel.setText(" ["
          + TransparenzfaktorSlider.getValue() + "]");
      zeichnen.repaint();
    } // stateChanged
  } // TransparenzfaktorSliderCL

  class UmgebungsrahmenAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // Copied into the field that decides whether paintComponent draws the surrounding rectangle.
      setUmgebungsrahmen(UmgebungsrahmenCheckBoxMenuItem.isSelected());
      zeichnen.repaint();
    } // actionPerformed
  } // UmgebungsrahmenAL

  class VerwischungsfaktorSliderCL implements ChangeListener
  {
    public void stateChanged(ChangeEvent e)
    {
      // Blur factor in hundredths; paintComponent divides the value by 100.
      VerwischungsfaktorLabel.setText(" ["
          + VerwischungsfaktorSlider.getValue() + "]");
      zeichnen.repaint();
    } // stateChanged
  } // VerwischungsfaktorSliderCL

  /**
   * Drawing area; all image processing happens during paint, driven by the frame's sliders and
   * boolean fields.
   */
  class ZeichnenPanel extends JPanel
  {
    private static final long serialVersionUID = 1L;
    /**
     * Source image as loaded by setImage, or as replaced by a colour-space conversion; every paint
     * starts from it.
     */
    BufferedImage TestBildImage = null;
    /**
     * Last processed image, without the plane rotation, which is applied only as a Graphics2D
     * transform; SpeichernBildAL writes it. It stays null until an image has been painted.
     */
    BufferedImage SaveBildImage = null;
    /**
     * Last known panel size, used to notice a resize so the size slider maxima are changed only
     * then.
     */
    int Hoehe = 0;
    int Breite = 0;
    /**
     * Valid only during the current paint call.
     */
    Graphics2D g2d = null;

    public void paintComponent(Graphics g)
    {
      super.paintComponent(g);
      FBild.instance(); // FBild laden
      g2d = (Graphics2D) g;

      int mitteX = getWidth() / 2;
      int mitteY = getHeight() / 2;
      // Saved so the plane rotation added below can be undone at the end; otherwise it would stay
      // on the Graphics object after this method.
      AffineTransform origXform = g2d.getTransform();
      AffineTransform newXform = new AffineTransform();

      // On a resize, the width and height sliders are capped at the panel size, e.g. a 1200x300
      // panel gives maxima of 1200 and 300. A value above its new maximum is pulled down, which
      // fires that slider's listener and requests another repaint.
      if (Breite != getWidth() || Hoehe != getHeight())
      {
        BreiteSlider.setMaximum(getWidth());
        HoeheSlider.setMaximum(getHeight());
        Breite = getWidth();
        Hoehe = getHeight();
      }
      else;
      ;
      // The pivot range is made symmetric around the centre on every paint, e.g. width 1200 gives
      // -600 to 600; an odd width of 801 gives -400 to 400 after integer division.
      DrehpunktXSlider.setMaximum(Breite / 2);
      DrehpunktXSlider.setMinimum((Breite / 2) * -1);
      DrehpunktYSlider.setMaximum(Hoehe / 2);
      DrehpunktYSlider.setMinimum((Hoehe / 2) * -1);
      // Until a test image is loaded there is nothing to draw.
      if (TestBildImage == null)
        return;
      // Scales the source to the slider width and height. The fourth argument is the negation of
      // the keep-proportions flag, and the border value is passed through unchanged.
      BufferedImage image = FBild.setzenGroesse(TestBildImage, BreiteSlider
          .getValue(), HoeheSlider.getValue(), !isProportionenBeibehalten(),
          RahmenSlider.getValue(), null);
      // The order of steps is fixed: scale, tilt, mirror X, mirror Y, turn right, turn left, grey,
      // blur, transparency. Each step works on the result of the one before it.
      if (DrehenXSlider.getValue() != 0 || DrehenYSlider.getValue() != 0)
        image = FBild.drehen3D(image, DrehenXSlider.getValue(), DrehenYSlider
            .getValue());
      else;
      if (isSpiegelnAnDerXAchse())
        image = FBild.spiegeln(image, false);
      else;
      if (isSpiegelnAnDerYAchse())
        image = FBild.spiegeln(image, true);
      else;
      if (isDrehenRechts())
        image = FBild.drehen90Grad(image, true);
      else;
      if (isDrehenLinks())
        image = FBild.drehen90Grad(image, false);
      else;
      if (isAusgrauen())
        image = FBild.ausgrauen(image);
      else;
      // The slider range 0 to 100 maps to 0.0 to 1.0, e.g. 35 becomes 0.35f. The float literal is
      // needed, because integer division would give 0 for every value below 100.
      if (VerwischungsfaktorSlider.getValue() > 0)
        image = FBild.verwischen(image, VerwischungsfaktorSlider.getValue() / 100f);
      else;
      if (TransparenzfaktorSlider.getValue() > 0)
        image = FBild.transparent(image, TransparenzfaktorSlider.getValue() / 100f);
      else;
      // Major ticks split the range into quarters and minor ticks into twelfths, e.g. -600 to 600
      // gives 300 and 100.
      DrehpunktXSlider.setMajorTickSpacing((DrehpunktXSlider.getMaximum() - DrehpunktXSlider
          .getMinimum()) / 4);
      DrehpunktXSlider.setMinorTickSpacing((DrehpunktXSlider.getMaximum() - DrehpunktXSlider
          .getMinimum()) / 12);
      // Labels are painted only for widths under 320 pixels.
      if (Breite < 320)
        DrehpunktXSlider.setPaintLabels(true);
      else
        DrehpunktXSlider.setPaintLabels(false);
      DrehpunktYSlider.setMajorTickSpacing((DrehpunktYSlider.getMaximum() - DrehpunktYSlider
          .getMinimum()) / 4);
      DrehpunktYSlider.setMinorTickSpacing((DrehpunktYSlider.getMaximum() - DrehpunktYSlider
          .getMinimum()) / 12);
      if (Hoehe < 320)
        DrehpunktYSlider.setPaintLabels(true);
      else
        DrehpunktYSlider.setPaintLabels(false);
      // The rectangle is computed for the processed image size and the plane angle, around the
      // image centre shifted by the pivot offsets, e.g. image 300x200 with pivot X 50 and Y 0
      // gives a centre of (200,100).
      if (isUmgebungsrahmen())
      {
        Rectangle rechteck = FBild.getSurroundingRectangle(image.getWidth(),
            image.getHeight(), DrehenEbeneSlider.getValue(), image.getWidth()
                / 2 + DrehpunktXSlider.getValue(), image.getHeight() / 2
                + DrehpunktYSlider.getValue());

        // Drawn before the rotation transform, so it stays in unrotated panel coordinates, offset
        // from the image's top-left corner at the centred position.
        g2d.drawRect(mitteX - image.getWidth() / 2 + rechteck.x, mitteY
            - image.getHeight() / 2 + rechteck.y, rechteck.width,
            rechteck.height);
      }
      else;
      if (DrehenEbeneSlider.getValue() != 0)
      {
        // Rotates by the slider's degrees around the panel point (mitteX + pivot X, mitteY - pivot
        // Y), so a positive Y moves the pivot up on screen. Everything drawn after this is
        // rotated.
        newXform.rotate(Math.toRadians(DrehenEbeneSlider.getValue()), mitteX
            + DrehpunktXSlider.getValue(), mitteY - DrehpunktYSlider.getValue());
        g2d.transform(newXform);
      }
      else;
      ;
      // Centres the image, then shifts it by the tilt. For x the shift is pivotX*(1-cos(tiltY)) +
      // pivotZ*sin(tiltY), e.g. pivot X 100, Z 0 and a tilt of 60 degrees give 100*0.5 = 50 pixels
      // to the right. With both tilts at 0 the shift is 0.
      g2d.drawImage(image, mitteX
          + (int) Math.round(DrehpunktXSlider.getValue()
              * (1d - Math.cos(Math.toRadians(DrehenYSlider.getValue()))))
          + (int) Math.round(DrehpunktZSlider.getValue()
              * Math.sin(Math.toRadians(DrehenYSlider.getValue())))
          - image.getWidth() / 2, mitteY
          + (int) Math.round(DrehpunktYSlider.getValue()
              * (1d - Math.cos(Math.toRadians(DrehenXSlider.getValue()))))
          + (int) Math.round(DrehpunktZSlider.getValue()
              * Math.sin(Math.toRadians(DrehenXSlider.getValue())))
          - image.getHeight() / 2, this);
      // Guide lines through the pivot, drawn under the transform so they turn with the image.
      g2d.drawLine(mitteX + DrehpunktXSlider.getValue(), 0, mitteX
          + DrehpunktXSlider.getValue(), getHeight());
      g2d.drawLine(0, mitteY - DrehpunktYSlider.getValue(), getWidth(), mitteY
          - DrehpunktYSlider.getValue());
      // Square of side 2*pivot Z centred on the pivot; a Z of 0 draws it as a single point.
      g2d.drawRect(mitteX + DrehpunktXSlider.getValue()
          - DrehpunktZSlider.getValue(), mitteY - DrehpunktYSlider.getValue()
          - DrehpunktZSlider.getValue(), DrehpunktZSlider.getValue() * 2,
          DrehpunktZSlider.getValue() * 2);
      // Kept for saving; the rotation exists only in the Graphics transform, so it is not part of
      // this image.
      SaveBildImage = image;
      // Restores the saved transform so the rotation does not carry over past this paint.
      g2d.setTransform(origXform);
    } // paintComponent

    public void setImage(String imageName)
    {
      FBild fBild = FBild.instance();
      FProt fProt = FProt.instance();
      // ImageIcon loads the file completely before returning, so the width check below sees the
      // final result.
      Image image = new ImageIcon(imageName).getImage();

      // A width of -1 means the file could not be read as an image. The failure is logged, and the
      // previous TestBildImage stays in place.
      if (image.getWidth(this) == -1)
        fProt.prot("Datei >" + imageName + "< ist kein Image");
      else
        TestBildImage = fBild.image2BufferedImage(image);
    } // setImage

    public void update(Graphics g)
    {
      // Clears the whole area in the graphics' background colour before painting.
      g.clearRect(0, 0, getWidth(), getHeight());
      paintComponent(g);
    } // update
  } // ZeichnenPanel

  /**
   * Opens the frame at the screen size given by FGUI; closing the window disposes only this frame.
   */
  public static void main(String args[])
  {
    JFrame jFrame; // Container that needs to be closed
    FGUI fGUI = FGUI.instance();

    // Create and set up the window.
    jFrame = new BildFunktionen();
    jFrame.setTitle("BildFunktionen");
    jFrame.setIconImage(fGUI.makeImageIcon("LogoIcon.gif").getImage());
    jFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

    jFrame.setSize(FGUI.getBildschirmBreite(), FGUI.getBildschirmHoehe());
    jFrame.setVisible(true);
  } // main

  final String Stand = "10.2.2010";

  /**
   * Path of the loaded image; it is set only through setTestBild, which also loads the file.
   */
  private String TestBild;
  final FLookAndFeel _FLookAndFeel = new FLookAndFeel();
  JSlider _MsgLevelSlider = null;
  FJTextArea _JTextArea = null;
  Container _ContentPane = null;
  /**
   * The same array is passed to FGUI restore in the constructor and to FGUI save in
   * saveHistorieUndEinstellungen, so both see the controls in the same order.
   */
  JComponent _CheckBoxenUndSlider[];
  ZeichnenPanel zeichnen = null;
  FJComboBox TestBildComboBox = null;
  JLabel VerwischungsfaktorLabel = null;
  JSlider DrehenYSlider = null;
  JSlider VerwischungsfaktorSlider = null;
  JLabel DrehpunktYLabel = null;
  /**
   * The boolean flags mirror the check-box menu items. paintComponent reads only the flags, so any
   * code that changes a check box must set its flag too.
   */
  private boolean Ausgrauen;
  JCheckBoxMenuItem AusgrauenCheckBoxMenuItem = null;
  private boolean DrehenLinks;
  JCheckBoxMenuItem UmgebungsrahmenCheckBoxMenuItem = null;
  JLabel DrehenXLabel = null;
  JSlider TransparenzfaktorSlider = null;
  JLabel RahmenLabel = null;
  JSlider DrehpunktZSlider = null;
  JLabel TransparenzfaktorLabel = null;
  JSlider DrehenEbeneSlider = null;
  JLabel DrehenEbeneLabel = null;
  JSlider RahmenSlider = null;
  JLabel HoeheLabel = null;
  JSlider HoeheSlider = null;
  JLabel BreiteLabel = null;
  JSlider BreiteSlider = null;
  private boolean ProportionenBeibehalten;
  JCheckBoxMenuItem ProportionenBeibehaltenCheckBoxMenuItem = null;
  JLabel DrehpunktXLabel = null;
  FJComboBox FarbraumComboBox = null;
  private String Farbraum;
  JSlider DrehenXSlider = null;
  JLabel DrehenYLabel = null;
  JSlider DrehpunktYSlider = null;
  private String SaveBild;
  FJComboBox SaveBildComboBox = null;
  /**
   * Title of the frame that closeCaller disposes when _CloseCaller is set.
   */
  private String _CallerName;
  private boolean _CloseCaller;
  private boolean Umgebungsrahmen;
  JCheckBoxMenuItem DrehenRechtsCheckBoxMenuItem = null;
  JLabel DrehpunktZLabel = null;
  JSlider DrehpunktXSlider = null;
  private boolean DrehenRechts;
  JCheckBoxMenuItem DrehenLinksCheckBoxMenuItem = null;
  private boolean SpiegelnAnDerXAchse;
  JCheckBoxMenuItem SpiegelnAnDerXAchseCheckBoxMenuItem = null;
  private boolean SpiegelnAnDerYAchse;
  JCheckBoxMenuItem SpiegelnAnDerYAchseCheckBoxMenuItem = null;

  public BildFunktionen()
  {
    Futi futi = Futi.instance();
    FGUI fGUI = FGUI.instance();
    FProt fProt = FProt.instance();

    try
    // LookAndFeel setzen
    {
      // Installs the preferred look and feel; any failure is ignored and the current one stays.
      UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
    } // try
    catch (Exception e)
    {
    } // catch

    // Called before any FJComboBox is built.
    fGUI.checkHistoriePfad();

    // Menueleiste definieren
    JMenuBar menueLeiste = new JMenuBar();
    JMenu menueDatei = new JMenu("Datei");
    menueDatei.setMnemonic('D');
    menueLeiste.add(menueDatei);
    JMenu menueBearbeiten = new JMenu("Bearbeiten");
    menueBearbeiten.setMnemonic('B');
    menueLeiste.add(menueBearbeiten);
    JMenu menueAnsicht = new JMenu("Ansicht");
    menueAnsicht.setMnemonic('A');
    menueLeiste.add(menueAnsicht);
    JMenu menueOptionen = new JMenu("Optionen");
    menueOptionen.setMnemonic('O');
    menueLeiste.add(menueOptionen);
    JMenu menueExtras = new JMenu("Extras");
    menueExtras.setMnemonic('E');
    menueLeiste.add(menueExtras);
    JMenu menueHilfe = new JMenu("Hilfe");
    menueHilfe.setMnemonic('H');
    menueLeiste.add(menueHilfe);

    // Buttons definieren
    ImageIcon TestBildIcon = fGUI.makeImageIcon("LogoIcon.gif");
    ImageIcon EndeIcon = fGUI.makeImageIcon("Ende.gif");
    ImageIcon HilfeIcon = fGUI.makeImageIcon("Hilfe.gif");
    ImageIcon SpeichernAlleIcon = fGUI.makeImageIcon("SaveAll.gif");

    // ActionListeners definieren
    ActionListener _endeAL = new _EndeAL();
    ActionListener _speichernAlleAL = new _SpeichernAlleAL();
    ActionListener _hilfeAL = new _HilfeAL();
    ActionListener testBildAL = new TestBildAL();
    ActionListener saveBildAL = new SaveBildAL();

    // MenueDatei
    menueDatei.add(fGUI.makeJMenuItem("TestBild", TestBildIcon, testBildAL));
    menueDatei.add(fGUI.makeJMenuItem("aktuelles Bild speichern in ...", TestBildIcon,
        saveBildAL));
    menueDatei.addSeparator();
    menueDatei.add(fGUI.makeJMenuItem("Ende", "Beenden", EndeIcon, 'B',
        _endeAL));
    // Menue Ansicht
    _FLookAndFeel.setMenue(menueAnsicht, new _LookAndFeelAL());
    // Menue Optionen
    ProportionenBeibehaltenCheckBoxMenuItem = fGUI.makeJCheckBoxMenuItem(
        "ProportionenBeibehalten", "Proportionen beibehalten", new ProportionenBeibehaltenAL());
    // This start value is replaced when the saved control states are restored near the end of the
    // constructor.
    ProportionenBeibehaltenCheckBoxMenuItem.setSelected(false);
    menueOptionen.add(ProportionenBeibehaltenCheckBoxMenuItem);
    UmgebungsrahmenCheckBoxMenuItem = fGUI.makeJCheckBoxMenuItem(
        "Umgebungsrahmen", "Bild mit Umgebungsrahmen versehen", new UmgebungsrahmenAL());
    UmgebungsrahmenCheckBoxMenuItem.setSelected(false);
    menueOptionen.add(UmgebungsrahmenCheckBoxMenuItem);
    SpiegelnAnDerXAchseCheckBoxMenuItem = fGUI.makeJCheckBoxMenuItem(
        "SpiegelnAnDerXAchse", "Bild an der X-Achse spiegeln", new SpiegelnAnDerXAchseAL());
    SpiegelnAnDerXAchseCheckBoxMenuItem.setSelected(false);
    menueOptionen.add(SpiegelnAnDerXAchseCheckBoxMenuItem);
    SpiegelnAnDerYAchseCheckBoxMenuItem = fGUI.makeJCheckBoxMenuItem(
        "SpiegelnAnDerYAchse", "Bild an der Y-Achse spiegeln", new SpiegelnAnDerYAchseAL());
    SpiegelnAnDerYAchseCheckBoxMenuItem.setSelected(false);
    menueOptionen.add(SpiegelnAnDerYAchseCheckBoxMenuItem);
    DrehenRechtsCheckBoxMenuItem = fGUI.makeJCheckBoxMenuItem(
        "DrehenRechts", "Bild um 90 Grad nach rechts drehen", new DrehenRechtsAL());
    DrehenRechtsCheckBoxMenuItem.setSelected(false);
    menueOptionen.add(DrehenRechtsCheckBoxMenuItem);
    DrehenLinksCheckBoxMenuItem = fGUI.makeJCheckBoxMenuItem(
        "DrehenLinks", "Bild um 90 Grad nach links drehen", new DrehenLinksAL());
    DrehenLinksCheckBoxMenuItem.setSelected(false);
    menueOptionen.add(DrehenLinksCheckBoxMenuItem);
    AusgrauenCheckBoxMenuItem = fGUI.makeJCheckBoxMenuItem(
        "Ausgrauen", "Bild ausgrauen", new AusgrauenAL());
    AusgrauenCheckBoxMenuItem.setSelected(false);
    menueOptionen.add(AusgrauenCheckBoxMenuItem);
    // Menue Extras
    menueExtras.add(fGUI.makeJMenuItem("SpeichernEinstellungen",
        "Einstellungen und Historien speichern", SpeichernAlleIcon, 'S',
        _speichernAlleAL));
    // Menue Hilfe
    menueHilfe.add(fGUI.makeJMenuItem("Help", "Hilfe", HilfeIcon, 'H', _hilfeAL));
    menueHilfe.add(fGUI.makeJMenuItem("About", "Ueber BildBewegen", null, 'U', new _UeberAL()));

    // ToolBar definieren
    JToolBar aJToolBar = new JToolBar();
    // The toolbar is added to the menu bar itself, so it shares the menu row.
    aJToolBar.setFloatable(false);
    aJToolBar.add(fGUI.makeToolBarJButton("Speichern aktuelles Bild", fGUI.makeImageIcon("SaveAs.gif"), "aktuell angezeigtes Bild speichern", new SpeichernBildAL()));
    aJToolBar.addSeparator();
    aJToolBar.add(fGUI.makeToolBarJButton("Reset Parameter", fGUI.makeImageIcon("Refresh.gif"), "Parameter zurueck setzen", new ResetAL()));
    aJToolBar.addSeparator();
    aJToolBar.add(fGUI.makeToolBarJButton("SpeichernEinstellungen", SpeichernAlleIcon,
        "Einstellungen und Historien speichern", _speichernAlleAL));
    aJToolBar.add(fGUI.makeToolBarJButton("Ende", EndeIcon, "Beenden", _endeAL));
    aJToolBar.add(fGUI.makeToolBarJButton("Help", HilfeIcon, "Hilfe anzeigen",
        _hilfeAL));
    menueLeiste.add(aJToolBar);
    setJMenuBar(menueLeiste);

    // allJPanel fuer Bild-Funktionen und Output (textJPanel),
    // Zeichenbereich und allJPanel liegen im ContentPane in einer JSplitPane
    _ContentPane = getContentPane();
    JPanel allJPanel = new JPanel();
    FlowLayout allJPanelLayoutManager = (FlowLayout) allJPanel.getLayout(); // Set
    // half
    // a
    // space
    // between
    // each
    // line
    // of
    // GUI
    // elements.
    allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap() / 2);
    boolean PanelsMitBorder = true;

    // BildFunktionen
    JPanel n20JPanel = fGUI.makeJPanel(PanelsMitBorder);
    n20JPanel.add(fGUI.makeJButton("TestBild", "TestBild", testBildAL));
    TestBildComboBox = fGUI.makeFJComboBox(futi.getClassName(this)
        + ".TestBild", "", new TestBildComboBoxAL());
    n20JPanel.add(TestBildComboBox);
    n20JPanel.add(fGUI.makeJButton("Reset", new TestBildComboBoxResetHistorieAL()));
    allJPanel.add(n20JPanel);
    JPanel n30JPanel = fGUI.makeJPanel(PanelsMitBorder);
    HoeheLabel = new JLabel();
    // The start range of 50 to 600 is replaced by the panel height on the first paint.
    HoeheSlider = fGUI.makeJSlider("Hoehe", 50, 600, 200, "Hoehe",
        new HoeheSliderCL(), HoeheLabel, n30JPanel, PanelsMitBorder);
    allJPanel.add(n30JPanel);
    JPanel n31JPanel = fGUI.makeJPanel(PanelsMitBorder);
    BreiteLabel = new JLabel();
    // The start range of 50 to 800 is replaced by the panel width on the first paint.
    BreiteSlider = fGUI.makeJSlider("Breite", 50, 800, 300, "Breite",
        new BreiteSliderCL(), BreiteLabel, n31JPanel, PanelsMitBorder);
    allJPanel.add(n31JPanel);
    JPanel n32JPanel = fGUI.makeJPanel(PanelsMitBorder);
    RahmenLabel = new JLabel();
    // Runs from -1 to 80 and starts at -1, the same value ResetAL restores.
    RahmenSlider = fGUI.makeJSlider("Rahmen", -1, 80, -1, "Rahmen (%)",
        new RahmenSliderCL(), RahmenLabel, n32JPanel, PanelsMitBorder);
    RahmenSlider.setMajorTickSpacing(10);
    allJPanel.add(n32JPanel);
    JPanel n40JPanel = fGUI.makeJPanel(PanelsMitBorder);
    DrehenEbeneLabel = new JLabel();
    DrehenEbeneSlider = fGUI.makeJSlider("DrehenEbene", 0, 360, 0,
        "Drehen in der Ebene", new DrehenEbeneSliderCL(), DrehenEbeneLabel, n40JPanel, PanelsMitBorder);
    DrehenEbeneSlider.setMajorTickSpacing(90);
    allJPanel.add(n40JPanel);
    JPanel n41JPanel = fGUI.makeJPanel(PanelsMitBorder);
    DrehpunktXLabel = new JLabel();
    // The start range of 0 to 200 is replaced by plus or minus half the panel width on the first
    // paint; DrehpunktY follows the panel height the same way.
    DrehpunktXSlider = fGUI.makeJSlider("DrehpunktX", 0, 200, 0,
        "Drehpunkt X-Achse", new DrehpunktXSliderCL(), DrehpunktXLabel, n41JPanel,
        PanelsMitBorder);
    allJPanel.add(n41JPanel);
    JPanel n42JPanel = fGUI.makeJPanel(PanelsMitBorder);
    DrehpunktYLabel = new JLabel();
    DrehpunktYSlider = fGUI.makeJSlider("DrehpunktY", 0, 200, 0,
        "Drehpunkt Y-Achse", new DrehpunktYSliderCL(), DrehpunktYLabel,
        n42JPanel, PanelsMitBorder);
    allJPanel.add(n42JPanel);
    JPanel n43JPanel = fGUI.makeJPanel(PanelsMitBorder);
    DrehpunktZLabel = new JLabel();
    DrehpunktZSlider = fGUI.makeJSlider("DrehpunktZ", 0, 200, 0,
        "Drehpunkt Z-Achse", new DrehpunktZSliderCL(), DrehpunktZLabel,
        n43JPanel, PanelsMitBorder);
    allJPanel.add(n43JPanel);
    JPanel n50JPanel = fGUI.makeJPanel(PanelsMitBorder);
    DrehenXLabel = new JLabel();
    // Tilt in degrees from -90 to 90; DrehenY uses the same range.
    DrehenXSlider = fGUI.makeJSlider("DrehenX", -90, 90, 0,
        "Drehen in X-Achse", new DrehenXSliderCL(), DrehenXLabel, n50JPanel, PanelsMitBorder);
    allJPanel.add(n50JPanel);
    JPanel n51JPanel = fGUI.makeJPanel(PanelsMitBorder);
    DrehenYLabel = new JLabel();
    DrehenYSlider = fGUI.makeJSlider("DrehenY", -90, 90, 0,
        "Drehen in Y-Achse", new DrehenYSliderCL(), DrehenYLabel, n51JPanel, PanelsMitBorder);
    allJPanel.add(n51JPanel);
    JPanel n80JPanel = fGUI.makeJPanel(PanelsMitBorder);
    VerwischungsfaktorLabel = new JLabel();
    // Hundredths from 0 to 100; a value of 0 skips the blur.
    VerwischungsfaktorSlider = fGUI.makeJSlider("Verwischungsfaktor", 0, 100, 0,
        "Verwischungsfaktor (100stel)", new VerwischungsfaktorSliderCL(), VerwischungsfaktorLabel, n80JPanel, PanelsMitBorder);
    allJPanel.add(n80JPanel);
    JPanel n81JPanel = fGUI.makeJPanel(PanelsMitBorder);
    TransparenzfaktorLabel = new JLabel();
    TransparenzfaktorSlider = fGUI.makeJSlider("Transparenzfaktor", 0, 100, 0,
        "Transparenzfaktor (100stel)", new TransparenzfaktorSliderCL(), TransparenzfaktorLabel, n81JPanel, PanelsMitBorder);
    allJPanel.add(n81JPanel);
    JPanel n85JPanel = fGUI.makeJPanel(PanelsMitBorder);
    n85JPanel.add(fGUI.makeJButton("Farbraum", new FarbraumButtonAL()));
    FarbraumComboBox = fGUI.makeFJComboBox(futi.getClassName(this)
        + ".Farbraum", "", new FarbraumComboBoxAL());
    FarbraumComboBox.setEditable(false);
    // Default Wert sichern
    String ersterEintrag = "";
    if (FarbraumComboBox.getItemCount() != 0)
      ersterEintrag = (String) FarbraumComboBox.getItemAt(0);
    // auswaehlbare Farbraeume
    FarbraumComboBox.addStringItem("CIEXYZ", true, false);
    FarbraumComboBox.addStringItem("PYCC", true, false);
    FarbraumComboBox.addStringItem("grau", true, false);
    FarbraumComboBox.addStringItem("linear-RGB", true, false);
    FarbraumComboBox.addStringItem("s-RGB", true, false);
    FarbraumComboBox.addStringItem("Standard", true, false);
    // Default Wert wieder setzen
    FarbraumComboBox.addStringItem(ersterEintrag, true, true);
    n85JPanel.add(FarbraumComboBox);
    allJPanel.add(n85JPanel);
    JPanel n90JPanel = fGUI.makeJPanel(PanelsMitBorder);
    n90JPanel.add(fGUI.makeJButton("SaveBild", "Bild speichern", saveBildAL));
    SaveBildComboBox = fGUI.makeFJComboBox(futi.getClassName(this)
        + ".SaveBild", "", new SaveBildComboBoxAL());
    n90JPanel.add(SaveBildComboBox);
    n90JPanel.add(fGUI.makeJButton("Reset", new SaveBildComboBoxResetHistorieAL()));
    allJPanel.add(n90JPanel);
    // Level der Nachrichten
    JPanel n97JPanel = fGUI.makeJPanel(PanelsMitBorder);
    // Range 0 to 30 with no value label, since null is passed for the label.
    _MsgLevelSlider = fGUI.makeJSlider("_MessageLevel", 0, 30, 0,
        "Message Level", new _MsgLevelSliderCL(), null, n97JPanel,
        PanelsMitBorder);
    allJPanel.add(n97JPanel);
    // TextArea in JScrollPane damit eigene Scrollbalken Fenster entsteht
    JPanel textJPanel = new JPanel();
    // Five rows; FProt writes its log output into this read-only area.
    _JTextArea = new FJTextArea(5, fGUI.getAnzahlSpaltenTextArea());
    fProt.setTextArea(_JTextArea);
    _JTextArea.setEditable(false);
    JScrollPane scrJTextArea = new JScrollPane(_JTextArea);
    scrJTextArea.setWheelScrollingEnabled(true);
    textJPanel.add(scrJTextArea);
    allJPanel.add(textJPanel);

    zeichnen = new ZeichnenPanel();
    zeichnen.setBackground(Color.white);
    // The minimum size is the screen width minus 10 by a quarter of the screen height, e.g.
    // 1920x1080 gives 1910x270.
    Dimension dimMinimal = new Dimension(Toolkit.getDefaultToolkit()
        .getScreenSize().width - 10, Toolkit.getDefaultToolkit()
        .getScreenSize().height / 4);
    Dimension dim = new Dimension(dimMinimal);

    // A height saved by saveHistorieUndEinstellungen replaces the preferred height.
    // Integer.parseInt throws if the stored value is not a number.
    if (futi.restoreField1Wert(futi.getClassName(this), "HoeheZeichenbereich")
        .length() > 0)
      dim.setSize(Toolkit.getDefaultToolkit().getScreenSize().width - 10,
          Integer.parseInt(futi.restoreField1Wert(futi.getClassName(this),
              "HoeheZeichenbereich")));
    else;
    zeichnen.setPreferredSize(dim);
    zeichnen.setMinimumSize(dimMinimal);
    // Vertical split with the drawing area on top and the controls below; its height is saved on
    // exit so the divider comes back in the same place.
    JSplitPane sp = new JSplitPane(JSplitPane.VERTICAL_SPLIT, zeichnen,
        allJPanel);
    _ContentPane.add(sp);

    // Sonstiges
    _CheckBoxenUndSlider = new JComponent[19];
    _CheckBoxenUndSlider[0] = _MsgLevelSlider;
    _CheckBoxenUndSlider[1] = AusgrauenCheckBoxMenuItem;
    _CheckBoxenUndSlider[2] = SpiegelnAnDerXAchseCheckBoxMenuItem;
    _CheckBoxenUndSlider[3] = SpiegelnAnDerYAchseCheckBoxMenuItem;
    _CheckBoxenUndSlider[4] = DrehenRechtsCheckBoxMenuItem;
    _CheckBoxenUndSlider[5] = DrehenLinksCheckBoxMenuItem;
    _CheckBoxenUndSlider[6] = UmgebungsrahmenCheckBoxMenuItem;
    _CheckBoxenUndSlider[7] = ProportionenBeibehaltenCheckBoxMenuItem;
    _CheckBoxenUndSlider[8] = HoeheSlider;
    _CheckBoxenUndSlider[9] = BreiteSlider;
    _CheckBoxenUndSlider[10] = RahmenSlider;
    _CheckBoxenUndSlider[11] = DrehenEbeneSlider;
    _CheckBoxenUndSlider[12] = DrehenXSlider;
    _CheckBoxenUndSlider[13] = DrehenYSlider;
    _CheckBoxenUndSlider[14] = DrehpunktXSlider;
    _CheckBoxenUndSlider[15] = DrehpunktYSlider;
    _CheckBoxenUndSlider[16] = DrehpunktZSlider;
    _CheckBoxenUndSlider[17] = VerwischungsfaktorSlider;
    _CheckBoxenUndSlider[18] = TransparenzfaktorSlider;
    fGUI.restoreCheckBoxenUndSlider(futi.getClassName(this),
        _CheckBoxenUndSlider);
    // Copies the restored check-box states into the boolean fields so the first paint uses them.
    setAusgrauen(AusgrauenCheckBoxMenuItem.isSelected());
    setSpiegelnAnDerYAchse(SpiegelnAnDerYAchseCheckBoxMenuItem.
        isSelected());
    setSpiegelnAnDerXAchse(SpiegelnAnDerXAchseCheckBoxMenuItem.isSelected());
    setDrehenRechts(DrehenRechtsCheckBoxMenuItem.isSelected());
    setDrehenLinks(DrehenLinksCheckBoxMenuItem.isSelected());
    setUmgebungsrahmen(UmgebungsrahmenCheckBoxMenuItem.isSelected());
    setProportionenBeibehalten(ProportionenBeibehaltenCheckBoxMenuItem.isSelected());
    // letzte gespeicherte Auswahl wieder aktuell setzen
    if (TestBildComboBox.getCurrentItem() != null)
      setTestBild(TestBildComboBox.getCurrentItem());
    else;
    if (SaveBildComboBox.getCurrentItem() != null)
      setSaveBild(SaveBildComboBox.getCurrentItem());
    else;
  } // BildFunktionen

  public void clearOutput()
  {
    _JTextArea.setText("");
  } // clearOutput

  public void closeCaller()
  {
    // Acts only when the close flag is set and a non-empty caller name is given; it then disposes
    // every frame whose title equals that name exactly.
    if (is_CloseCaller() && get_CallerName() != null && get_CallerName().length() > 0)
    {
      for (int i = 0; i < Frame.getFrames().length; i++)
      {
        if (Frame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0)
        {
          Frame.getFrames()[i].dispose();
        } // if
      } // for
    } // if
    else;
  } // closeCaller

  public String get_CallerName()
  {
    return _CallerName;
  } // get_CallerName

  public String getFarbraum()
  {
    return Farbraum;
  } // getFarbraum

  public String[] getHilfeText()
  {
    Futi futi = Futi.instance();
    // Reads the resource named after the runtime class's simple name plus ".bes".
    return futi.readResource(this.getClass().getSimpleName() + ".bes");
  } // getHilfeText

  public String getSaveBild()
  {
    return SaveBild;
  } // getSaveBild

  public String getStand()
  {
    return Stand;
  } // getStand

  public String getTestBild()
  {
    return TestBild;
  } // getTestBild

  public boolean is_CloseCaller()
  {
    return _CloseCaller;
  } // is_CloseCaller

  public boolean isAusgrauen()
  {
    return Ausgrauen;
  } // isAusgrauen

  public boolean isDrehenLinks()
  {
    return DrehenLinks;
  } // isDrehenLinks

  public boolean isDrehenRechts()
  {
    return DrehenRechts;
  } // isDrehenRechts

  public boolean isProportionenBeibehalten()
  {
    return ProportionenBeibehalten;
  } // isProportionenBeibehalten

  public boolean isSpiegelnAnDerXAchse()
  {
    return SpiegelnAnDerXAchse;
  } // isSpiegelnAnDerXAchse

  public boolean isSpiegelnAnDerYAchse()
  {
    return SpiegelnAnDerYAchse;
  } // isSpiegelnAnDerYAchse

  public boolean isUmgebungsrahmen()
  {
    return Umgebungsrahmen;
  } // isUmgebungsrahmen

  public void run()
  {
    FGUI fGUI = FGUI.instance();
    JFrame jFrame; // Container that needs to be closed
    // Opens a new, separate frame. closeCaller then runs on this instance, so the caller name and
    // flag must be set on the object that run is called on.
    jFrame = new BildFunktionen();
    jFrame.setTitle("BildFunktionen");
    jFrame.setIconImage(fGUI.makeImageIcon("LogoIcon.gif").getImage());
    jFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    jFrame.setSize(FGUI.getBildschirmBreite(), FGUI.getBildschirmHoehe());
    jFrame.setVisible(true);
    closeCaller();
  } // run

  public void saveHistorieUndEinstellungen()
  {
    FGUI fGUI = FGUI.instance();
    Futi futi = Futi.instance();
    // die Historie wird im ComboBox geschrieben und uebernommen werden
    TestBildComboBox.writeHistory();
    SaveBildComboBox.writeHistory();
    FarbraumComboBox.writeHistory();
    // Hoehe des Zeichenbereichs speichern
    futi.saveField(futi.getClassName(this), "HoeheZeichenbereich", ""
        + zeichnen.getSize().height);
    // CheckBoxMenu Optionen und Slider speichern
    fGUI.saveCheckBoxenUndSlider(futi.getClassName(this),
        _CheckBoxenUndSlider);
  } // saveHistorieUndEinstellungen

  public void set_CallerName(String callerName)
  {
    _CallerName = callerName;
  } // set_CallerName

  public void set_CloseCaller(boolean closeCaller)
  {
    _CloseCaller = closeCaller;
  } // set_CloseCaller

  public void setAusgrauen(boolean ausgrauen)
  {
    Ausgrauen = ausgrauen;
  } // setAusgrauen

  public void setDrehenLinks(boolean drehenLinks)
  {
    DrehenLinks = drehenLinks;
  } // setDrehenLinks

  public void setDrehenRechts(boolean drehenRechts)
  {
    DrehenRechts = drehenRechts;
  } // setDrehenRechts

  public void setFarbraum(String farbraum)
  {
    Farbraum = farbraum;
  } // setFarbraum

  public void setProportionenBeibehalten(boolean proportionenBeibehalten)
  {
    ProportionenBeibehalten = proportionenBeibehalten;
  } // setProportionenBeibehalten

  public void setSaveBild(String saveBild)
  {
    SaveBild = saveBild;
  } // setSaveBild

  public void setSpiegelnAnDerXAchse(boolean spiegelnAnDerXAchse)
  {
    SpiegelnAnDerXAchse = spiegelnAnDerXAchse;
  } // setSpiegelnAnDerXAchse

  public void setSpiegelnAnDerYAchse(boolean spiegelnAnDerYAchse)
  {
    SpiegelnAnDerYAchse = spiegelnAnDerYAchse;
  } // setSpiegelnAnDerYAchse

  public void setTestBild(String testBild)
  {
    // The path is stored before loading, so if the file is not an image, TestBild names the new
    // file while the panel keeps showing the previous one.
    TestBild = testBild;
    zeichnen.setImage(getTestBild());
    zeichnen.repaint();
  } // setTestBild

  public void setUmgebungsrahmen(boolean umgebungsrahmen)
  {
    Umgebungsrahmen = umgebungsrahmen;
  } // setUmgebungsrahmen
} // BildFunktionen

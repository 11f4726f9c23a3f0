/*
 * Provides a Swing window for setting up and running an FMDir job: a directory picked from a
 * history combo box or a file chooser, a name prefix and a from/to range on two sliders. The
 * constructor wires the inner listener classes to menu items, toolbar buttons and an optional
 * bottom button panel, and most handlers end with resetFocus. Before each check, run or
 * command-line export, setWerte copies the controls into the shared FMDir instance. A run executes
 * FMDir.run on a SwingWorker whose thread is remembered so the cancel handler can stop it, and
 * done re-enables the buttons. Log output goes through the FProt singleton into a read-only text
 * area, and histories, window geometry, look and feel and control states are saved and restored
 * under the class name.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.FMDir;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FJTextArea;
import de.dorrira.jfi.Uti.FLookAndFeel;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.FSystemProperties;
import de.dorrira.jfi.Uti.Futi;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.NumberFormat;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingWorker;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeListener;

/**
 * The controls are package-private fields so the inner listener classes can read and update them
 * directly. Many of them stay null until the constructor has built the menus and panels.
 */
public class FMDirG extends JFrame
{

	   private static final long                  serialVersionUID                     = 1L;

	   /**
	    * Builds the look-and-feel entries in the Ansicht menu, switches the look and feel on
	    * request, and supplies the name that saveHistorieUndEinstellungen stores and the
	    * constructor restores.
	    */
	   final FLookAndFeel       _FLookAndFeel                          = new FLookAndFeel();
	   JCheckBoxMenuItem        _ZeigeParameterCheckBoxMenuItem        = null;
	   JCheckBoxMenuItem        _ResetOutputCheckBoxMenuItem           = null;
	   JToggleButton            _ZeigeParameterCheckBox                = null;
	   /**
	    * Start time in epoch milliseconds, written by the worker thread at the start of each run
	    * and read by prot_SwingWorker_Ende to compute the elapsed seconds.
	    */
	   long                     _SwingWorker_Start;
	   /**
	    * Reset to false at the start of every run and set to true by the cancel handler after a
	    * stop. done() and the cancel handler read it so that only one of them writes the closing
	    * log line.
	    */
	   boolean                  _SwingWorker_Abbruch;
	   /**
	    * Written by the worker thread and read on the event thread by the cancel handler, hence
	    * volatile. It is null whenever no doInBackground call is in progress.
	    */
	   volatile Thread          _SwingWorker_Thread;
	   JToggleButton            _ResetOutputCheckBox                   = null;
	   JSlider                  _MsgLevelSlider                        = null;
	   JLabel                   _MsgLevelLabel                         = null;
	   JLabel                   _JTextAreaLabel1                       = null;
	   JLabel                   _JTextAreaLabel2                       = null;
	   JPanel                   _SJPanel                               = null;
	   JCheckBoxMenuItem        _ZeigeButtonsCheckBoxMenuItem          = null;
	   JCheckBoxMenuItem        _MsgLevelMitAnzeigenCheckBoxMenuItem   = null;
	   JCheckBoxMenuItem        _ResetFocusCheckBoxMenuItem            = null;
	   JCheckBoxMenuItem        _TextareaZeilenUmbrechenCheckBoxMenuItem = null;
	   JCheckBoxMenuItem        _ZeigeDurchlaufzaehlerCheckBoxMenuItem = null;
	   JMenuItem                _RunMenuItem                           = null;
	   JMenuItem                _CancelMenuItem                        = null;
	   JButton                  _RunButton                             = null;
	   JButton                  _CancelButton                          = null;
	   JCheckBoxMenuItem        _FProtMitUhrzeitCheckBoxMenuItem       = null;
	   JSlider                  _ZeilenTextAreaSlider                  = null;
	   JSlider                  _SpaltenTextAreaSlider                 = null;
	   JLabel                   _ZeilenTextAreaLabel                   = null;
	   JLabel                   _SpaltenTextAreaLabel                  = null;
	   /**
	    * Main output area handed to FProt in the constructor. _JTextArea1 and _JTextArea2 are only
	    * touched after a null check.
	    */
	   FJTextArea               _JTextArea                             = null;
	   FJTextArea               _JTextArea1                            = null;
	   FJTextArea               _JTextArea2                            = null;
	   Container                _ContentPane                           = null;
	   /**
	    * The same array is passed to restoreCheckBoxenUndSlider in the constructor and to
	    * saveCheckBoxenUndSlider on save, so any component added to it takes part in both.
	    */
	   JComponent[]             _CheckBoxenUndSlider;
	   /**
	    * Mirrors of the menu check boxes, set by their listeners and once more at the end of the
	    * constructor after the saved states have been restored.
	    */
	   private boolean          _ResetFocus;
	   private boolean          _TextareaZeilenUmbrechen;
	   private boolean          _ZeigeDurchlaufzaehler;
	   /**
	    * Used only by closeCaller: when set, closing disposes every frame whose title equals
	    * _CallerName.
	    */
	   private boolean          _CloseCaller;
	   private String           _CallerName;
	   /**
	    * Counts runs of this window. It is increased once per worker start and numbers the start
	    * line, the end line and the optional "V<n>" message prefix.
	    */
	   private int              _Anzahl_Runs                           = 0;
	   FJComboBox               VerzeichnisComboBox                    = null;
	   FJComboBox               PraefixComboBox                        = null;
	   JSlider                  VonSlider                              = null;
	   JLabel                   VonLabel                               = null;
	   JSlider                  BisSlider                              = null;
	   JLabel                   BisLabel                               = null;
	   /**
	    * A single FMDir instance shared by every listener. setWerte writes into it, the worker
	    * runs it, and getWerte and the command-line builder read it back.
	    */
	   FMDir                    fMDir                                  = new FMDir();

	/**
	 * Standalone start: creates the window, sets the title that _EndeAL looks for, sets the icon
	 * for the platform and restores the saved position and size before showing it.
	 */
	public static void main(final String args[])
		{
			JFrame jFrame =new FMDirG();
			jFrame.setTitle("FMDir");

			
			// On macOS the image goes to the dock through the eawt Application class. On other
			// systems it becomes the frame icon.
			if (FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X")==0) //$NON-NLS-1$
				{
					try
				  {
					  // If the eawt class cannot be loaded or instantiated, the empty catch below
					  // swallows the exception and the window simply runs without a dock icon.
					  Class.forName("com.apple.eawt.Application").newInstance(); //$NON-NLS-1$
					  Application.getApplication().setDockIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());		   //$NON-NLS-1$
				  }
				  catch (Exception e)
				  {
				  }
				}
				else
				{
					jFrame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());		   //$NON-NLS-1$
				}


			// Closing the window disposes only this frame and does not end the JVM, so other open
			// windows keep running.
			jFrame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
			// Position and size are looked up under the class name, the same key that
			// saveHistorieUndEinstellungen uses for its "OrtGroesse" field.
			FGUI.setOrtGroesse(jFrame,Futi.getClassName(jFrame));		   	
			jFrame.setVisible(true);
     }	



	

	   /**
       * 	callHilfe : Lädt die Hilfe
       */
     public void callHilfe()
      {
           // The help text is assembled from a blank start array, FMDir's own help text, its
           // parameter description and the shared "GUIStandardfunktionen" resource, in the order
           // set by the joins below.
           String[] HilfeText={""}; //$NON-NLS-1$
					
					 // Joining the one-element blank array with itself produces the blank lead-in,
					 // which the next join places after FMDir's help text.
					 HilfeText = FString.verbindenStringArray(	HilfeText,	HilfeText);
					 HilfeText = FString.verbindenStringArray(	fMDir.getHilfeText(),HilfeText);
					 HilfeText = FString.verbindenStringArray(	HilfeText,					fMDir.getParameterBeschreibung());
					 HilfeText = FString.verbindenStringArray(	HilfeText,					Futi.readResource("GUIStandardfunktionen")); //$NON-NLS-1$
					 // The dialog is anchored on this window's content pane and shows the logo
					 // icon.
					 FGUI.displayInfoText(HilfeText,"Hilfe",getContentPane(),FGUI.makeImageIcon("Logo.jpg")); //$NON-NLS-1$ //$NON-NLS-2$
	    } 
	   
	  	  
	     /**
		 * 
		 * Every button with text
		 *
		 */
		class _CancelAL implements java.awt.event.ActionListener
		{
         public _CancelAL()
         {
             super();
         }

         /**
          * Stops this window's SwingWorker thread if it is currently running, then logs the abort
          * and resets the Run/Cancel buttons.
          */
         public void actionPerformed(final java.awt.event.ActionEvent e)
		    {
             ThreadGroup tg;
             ThreadGroup ptg;
             
             FProt.instance()
                  .prot("Abbruch durch den Benutzer veranlasst"); //$NON-NLS-1$
             
             // The search starts at the group of the current thread, which is the event thread,
             // and moves up through each parent. Because enumerate(Thread[]) also covers
             // subgroups, a worker thread in any sibling group is still found.
             tg=Thread.currentThread().getThreadGroup();
             // The loop ends once the system root group, which has no parent, has been enumerated.
             while ((ptg=tg.getParent())!=null)
                {
                  if (tg!=null)
                     {
                       tg=ptg;
                       if (tg!=null)
                          {
                              
                            // activeCount is only an estimate. enumerate fills at most the array
                            // length, and any slots it leaves empty are skipped by the t != null
                            // test.
                            Thread ta[]=new Thread[tg.activeCount()];
                            tg.enumerate(ta);
                            for (Thread t:ta)
                               {
                                   // Only this window's worker thread is stopped, and only
                                   // while it is RUNNABLE. Idle pool threads are left alone.
                                   if (t != null && t == _SwingWorker_Thread && t.getName().startsWith("SwingWorker-pool")       //$NON-NLS-1$
                                           && t.getState().toString().compareToIgnoreCase("RUNNABLE")==0) //$NON-NLS-1$
                                            {
                                              try
                                                 {
                                                   t.stop();
                                                   // The flag is set only after stop succeeded. done()
                                                   // reads it and does not add its own "Ende" line
                                                   // after this handler has written "Abbruch".
                                                   set_SwingWorker_Abbruch(true);
                                                 
                                                 }
                                               catch (Exception e1)
                                                 {
                                                   // On failure the abort flag stays false, so the
                                                   // buttons stay as they are and the run ends normally
                                                   // through done().
                                                   FProt.instance().prot("Abbruch nicht moeglich: " + e1); //$NON-NLS-1$
                                                 
                                                 }
                                             }
                               }
                             
                          }
                     }
                }
             // "Abbruch" is logged and the buttons are reset only if at least one running worker
             // thread was actually hit. Otherwise done() resets them when the worker ends.
             if (is_SwingWorker_Abbruch()) 
                {
                  prot_SwingWorker_Ende("Abbruch"); //$NON-NLS-1$
                  changeRunButtons(true);
                }
             // Runs even when nothing was stopped, for example when Cancel is pressed after the
             // worker has finished.
             resetFocus();
           }
		}

		   /**
       * 
       * Every menuitem with text
       *
       */
      class _CheckAL implements java.awt.event.ActionListener
      {
               
              /**
               * Hauptroutine zum Abarbeiten fuer
               * Button Check bzw. Menue Check
               */
            
              public _CheckAL()
              {
                  super();
              }

             /**
              * The Check action runs the same clear-and-copy steps as a run, then only logs the
              * four values FMDir now holds, without running it.
              */
             public void actionPerformed(final java.awt.event.ActionEvent e)
                 {
                    FProt fProt;
                    
				            // The output is cleared only if the Reset Output box is ticked, and
				            // this happens before logging so that the new lines are not wiped.
				            checkClearOutput();
				            // Copies the combo boxes and sliders into fMDir, so the getters below
				            // show what a run would use.
				            setWerte();
                    
                    fProt=FProt.instance();
                    fProt.prot("Verzeichnis: "+fMDir.getVerzeichnis());     //$NON-NLS-1$
                    fProt.prot("Praefix: "+fMDir.getPraefix());        //$NON-NLS-1$
                    fProt.prot("Von: "+fMDir.getVon());        //$NON-NLS-1$
                    fProt.prot("Bis: "+fMDir.getBis());        //$NON-NLS-1$
                          
                    // The focus goes back to the root pane only if the Reset Focus option is on.
                    resetFocus();
                   }
     }

	  	    
      /**
       * 
       * Every menuitem with text
       *
       */
      class _ClearOutputAL implements java.awt.event.ActionListener
      {
    

          /**
           * Hauptroutine zum Abarbeiten fuer
           * Button Clear Output bzw. Menue Clear Output
           */
      
      public _ClearOutputAL()
      {
         super();
      }
          
      public void actionPerformed(final java.awt.event.ActionEvent e)
         {
            // Clears unconditionally, unlike checkClearOutput, which depends on the Reset Output
            // box.
            clearOutput();
            resetFocus();
          }
      }

      /**
       * 
       * Every menuitem with text
       *
       */
      class _CommandLineAL implements java.awt.event.ActionListener
      {
    

          /**
           * Hauptroutine zum Abarbeiten fuer
           * Button CommandLineBefehl bzw. Menue CommandLineBefehl
           */
    
      public _CommandLineAL()
      {
         super();
      }
          
      /**
       * Builds a java command that would run FMDir with the current settings, logs it and copies
       * it to the clipboard. Only parameters that differ from FMDir's defaults are added.
       */
      public void actionPerformed(final java.awt.event.ActionEvent e)
           {
              String Zeile; 
              String trennzeichenCommandlineParameter;
            
              String multiQuote;
			     
			        // setWerte must run first, because the parameter checks below read the values
			        // back from fMDir rather than from the controls.
			        checkClearOutput();
			        setWerte();

              // The class path of the running jar is added unless both the user name and the OS
              // name match the fixed values tested below, in which case the command relies on the
              // environment's class path.
              Zeile="java "; //$NON-NLS-1$
              Zeile=Zeile+((FSystemProperties.holenSystemProperty("user.name").compareTo("anwender")==0   //$NON-NLS-1$//$NON-NLS-2$
                            &&FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP")==0)?"":"-cp "+Futi.getJarPfadundDateiname()+" ")+ //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                           "de.dorrira.jfi.FMDir";  //$NON-NLS-1$
              
              // The prefix put before each parameter letter comes from a user setting and is used
              // unchanged.
              trennzeichenCommandlineParameter=Futi.getBenutzerWert("Trennzeichen CommandlineParameter");   //$NON-NLS-1$ 
              //------------------------------------------
              if ((""+fMDir.getVerzeichnis()).compareToIgnoreCase(fMDir.getDefault("Verzeichnis","String"))!=0) //$NON-NLS-1$ //$NON-NLS-2$
                 {
                   // A value is wrapped in double quotes when it contains a space after its first
                   // character. For example, a directory "C:\My Files" with a "-" separator gives
                   // the argument "-VC:\My Files" including the quotes.
                   multiQuote=(    (""+fMDir.getVerzeichnis()).indexOf(" ")>0  //$NON-NLS-1$
                                 ?"\""    //$NON-NLS-1$
                                 :""); //$NON-NLS-1$
                   // Directory, prefix, from and to map to the letters V, P, U and O, written
                   // directly after the separator.
                   Zeile=Zeile+" "+multiQuote+trennzeichenCommandlineParameter+"V"+fMDir.getVerzeichnis()+multiQuote ;  //$NON-NLS-1$//$NON-NLS-2$
                 }
              //------------------------------------------
              if ((""+fMDir.getPraefix()).compareToIgnoreCase(fMDir.getDefault("Praefix","String"))!=0) //$NON-NLS-1$//$NON-NLS-2$
                 {
                   multiQuote=(    (""+fMDir.getPraefix()).indexOf(" ")>0  //$NON-NLS-1$
                                 ?"\""    //$NON-NLS-1$
                                 :""); //$NON-NLS-1$
                   Zeile=Zeile+" "+multiQuote+trennzeichenCommandlineParameter+"P"+fMDir.getPraefix()+multiQuote ;  //$NON-NLS-1$//$NON-NLS-2$
                 }
              //------------------------------------------
              if ((""+fMDir.getVon()).compareToIgnoreCase(fMDir.getDefault("Von","int"))!=0) //$NON-NLS-1$ //$NON-NLS-2$
                 {
                   multiQuote=(    (""+fMDir.getVon()).indexOf(" ")>0  //$NON-NLS-1$
                                 ?"\""    //$NON-NLS-1$
                                 :""); //$NON-NLS-1$
                   Zeile=Zeile+" "+multiQuote+trennzeichenCommandlineParameter+"U"+fMDir.getVon()+multiQuote ;   //$NON-NLS-1$//$NON-NLS-2$
                 }
              //------------------------------------------
              if ((""+fMDir.getBis()).compareToIgnoreCase(fMDir.getDefault("Bis","int"))!=0) //$NON-NLS-1$ //$NON-NLS-2$
                 {
                   multiQuote=(    (""+fMDir.getBis()).indexOf(" ")>0  //$NON-NLS-1$
                                 ?"\""    //$NON-NLS-1$
                                 :""); //$NON-NLS-1$
                   Zeile=Zeile+" "+multiQuote+trennzeichenCommandlineParameter+"O"+fMDir.getBis()+multiQuote ;   //$NON-NLS-1$//$NON-NLS-2$
                 }
              //------------------------------------------

              FProt.instance().prot(Zeile);
			        (Futi.instance()).copyToClipboard(Zeile);
			   
			        // The command is both logged and placed on the clipboard before the focus is
			        // reset.
			        resetFocus();
           }
      }

    
	  
    		
      /**
       * 
       * Every menuitem with text
       *
       */
      class _CopyAL implements java.awt.event.ActionListener
      {
    

           /**
            * Hauptroutine zum Abarbeiten fuer
            * Button Copy bzw. Menue Copy
            */
      
      public _CopyAL()
      {
         super();
      }
          
     /**
      * Copies the whole content of the main output area, not just the selected text.
      */
     public void actionPerformed(final java.awt.event.ActionEvent e)
         {
           (Futi.instance()).copyToClipboard(_JTextArea.getText());
	       
           resetFocus();
         }
       }

	    /**
       * 
       * Every menuitem with text
       *
       */
      class _EndeAL implements java.awt.event.ActionListener
      {
    

           /**
            * Hauptroutine zum Abarbeiten fuer
            * Button Ende bzw. Menue Ende
            */
      
      public _EndeAL()
      {
         super();
      }
          
     /**
      * Saves all settings first and then disposes every frame titled "FMDir", which includes other
      * windows of this program and not just this one.
      */
     public void actionPerformed(final java.awt.event.ActionEvent e)
         {

					saveHistorieUndEinstellungen();    
           // getFrames() is called again on each pass, so the loop always works on the current
           // list of frames.
           for (int i=0;i<getFrames().length;i++)
			     {
				      if (getFrames()[i].getTitle().compareTo("FMDir")==0) //$NON-NLS-1$
						    {
							     getFrames()[i].dispose();
							   }
			     }
	         // The JVM ends only when getFrames() reports no frames at all. Otherwise other frames
	         // keep the application alive.
	         if (getFrames().length==0)
              {
						    System.exit(0);
					    }
         }
      }

	    /**
       * 
       * Every menuitem with text
       *
       */
      class _EndeAllAL implements java.awt.event.ActionListener
      {
    
          /**
           * Hauptroutine zum Abarbeiten fuer
           * Button Ende Alle bzw. Menue Ende Alle
           */
    
      public _EndeAllAL()
      {
         super();
      }
          
      public void actionPerformed(final java.awt.event.ActionEvent e)
          {   
             // Saves before System.exit, because exit ends the JVM at once and closes every window
             // without further callbacks.
             saveHistorieUndEinstellungen();            	       
		         System.exit(0);
          }
      }

	  
      /**
       * 
       * Every menuitem with text
       *
       */
      class _FProtMitUhrzeitAL implements java.awt.event.ActionListener
      {
    

           /**
            * Hauptroutine zum Abarbeiten fuer
            * Button FProtMitUhrzeit bzw. Menue FProtMitUhrzeit
            */
      
      public _FProtMitUhrzeitAL()
      {
         super();
      }
          
      public void actionPerformed(final java.awt.event.ActionEvent e)
         {
             // Toggles whether FProt prefixes its messages with the time. The start and end lines
             // of a run read isMitUhrzeit so that they show the time only once.
             FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
	       
             resetFocus();
         }
      }

	  
	    /**
       * 
       * Every menuitem with text
       *
       */
      class _HilfeAL implements java.awt.event.ActionListener
      {
    

           /**
            * Hauptroutine zum Abarbeiten fuer
            * Button Hilfe bzw. Menue Hilfe
            */
      
      public _HilfeAL()
      {
         super();
      }
          
     public void actionPerformed(final java.awt.event.ActionEvent e)
           {
            // Shows the assembled help text in an information dialog.
            callHilfe();
            resetFocus();
          }
      }


     /**
       * 
       * Every menuitem with text
       *
       */
      class _LookAndFeelAL implements java.awt.event.ActionListener
      {
    
      public _LookAndFeelAL()
      {
         super();
      }
          
           /**
            * actionPerformed
            * @param e ActionEvent
            */
      public void actionPerformed(final java.awt.event.ActionEvent e)
           {
        	  int BreiteTextArea_alt;
        	  int BreiteTextArea_neu;
                   
              // The action command carries the look-and-feel name from the menu entries that
              // _FLookAndFeel.setMenue created, and the change is applied to this window's content
              // pane.
              _FLookAndFeel.checkAndSetLookAndFeel(e.getActionCommand(),getContentPane());
              
              BreiteTextArea_alt=_JTextArea.getWidth();
              BreiteTextArea_neu=_JTextArea.getWidth();
              // Columns are rescaled only when the area has a positive width, because the width is
              // the divisor in the ratio below and a zero width would divide by zero.
              if (BreiteTextArea_neu>0)
              {
            	  _JTextArea.setColumns(Math.round(_JTextArea.getColumns()*BreiteTextArea_alt/BreiteTextArea_neu));
            	  // The two extra areas are resized only when they exist.
            	  if (_JTextArea1!=null)
            	  {
            		  _JTextArea1.setColumns(Math.round(_JTextArea1.getColumns()*BreiteTextArea_alt/BreiteTextArea_neu));
            	  }
            	  if (_JTextArea2!=null)
            	  {
            		  _JTextArea2.setColumns(Math.round(_JTextArea2.getColumns()*BreiteTextArea_alt/BreiteTextArea_neu));
            	  }
              }
              resetFocus();
          }
      }

      /**
       * 
       * Every menuitem with text
       *
       */
      class _MsgLevelMitAnzeigenAL implements java.awt.event.ActionListener
      {
    

           /**
            * Hauptroutine zum Abarbeiten fuer
            * Button Ausgabe Level Mitausgeben bzw. Menue MsgLevelMitAusgeben
            */
      
      public _MsgLevelMitAnzeigenAL()
      {
         super();
      }
          
     public void actionPerformed(final java.awt.event.ActionEvent e)
         {
             FProt.instance().setMsgLevelMitAusgeben (_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
				
             resetFocus();
          }
      }

		/**
       * 
       * MessageLevel-EvtlistenerFuer Slider in View
       *
       */
      class _MsgLevelSliderCL implements javax.swing.event.ChangeListener
      {
            
                   /**
					 * 
					 * Konstruktor
					 *
					 */
				  public _MsgLevelSliderCL()
				      {
				          super();
				      }      	
      	public void stateChanged(javax.swing.event.ChangeEvent e)
          {
          		// The slider value, from 0 to 30, becomes the FProt message level directly.
          		FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
			      // The label shows the value in brackets, for example " [12]".
			      _MsgLevelLabel.setText(" ["+_MsgLevelSlider.getValue()+"]"); //$NON-NLS-1$ //$NON-NLS-2$
	     		 resetFocus();
      		}
      }


				/**
       * 
       * Every menuitem with text
       *
       */
      class _ResetFocusAL implements java.awt.event.ActionListener
      {
    

           /**
            * Hauptroutine zum Abarbeiten fuer
            * Button ResetFocus bzw. Menue Reset Focus Output
            */
      
      public _ResetFocusAL()
      {
         super();
      }
          
     public void actionPerformed(final java.awt.event.ActionEvent e)
         {
             // Updates the flag that resetFocus checks. Because resetFocus runs next, enabling the
             // option takes effect on this same event.
             set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
	       
             resetFocus();
         }
      }

			/**
       * 
       * Every menuitem with text
       *
       */
      class _ResetOutputAL implements java.awt.event.ActionListener
      {
    

           /**
            * Hauptroutine zum Abarbeiten fuer
            * Button Reset Output bzw. Menue Reset Output
            */
      
      public _ResetOutputAL()
      {
         super();
      }
          
     public void actionPerformed(final java.awt.event.ActionEvent e)
         {
             String toString;
             String Name;
	       
             // Swing components print as class name, then "[", then a parameter string that begins
             // with the component name, so the text between "[" and the first "," is the name. For
             // example, "javax.swing.JCheckBox[_ResetOutputCheckBox,0,0,…]" gives
             // "_ResetOutputCheckBox".
             toString=e.getSource().toString();
             Name="";  //$NON-NLS-1$
             //Komponentenname steht in toString() zwischen "[" und dem ersten ","
             try
                {
									// If the text lacks "[" or ",", substring throws and the name
									// stays empty, so neither branch below runs.
									Name=toString.substring(	toString.indexOf("[")+1,toString.indexOf(","));   //$NON-NLS-1$ //$NON-NLS-2$
                }
              catch (Exception e1)
                {
                  Name="";  //$NON-NLS-1$
                }
              // The names compared here are the first arguments passed to makeJCheckBoxMenuItem
              // and makeJCheckBox in the constructor. Each branch copies the state from the
              // control that was clicked to its twin, keeping the menu item and the check box in
              // step.
              if (Name.compareTo("_ResetOutputCheckBoxMenuItem")==0) //$NON-NLS-1$
                 {
                   _ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());
                 }
              //--------------
              if (Name.compareTo("_ResetOutputCheckBox")==0) //$NON-NLS-1$
                 {
                   _ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());
                 }
	      
              resetFocus();
          }
      }

    
     
      /**
       * 
       * Every menuitem with text
       *
       */
      class _RunAL implements java.awt.event.ActionListener
      {
    

          /**
           * Hauptroutine zum Abarbeiten fuer
           * Button Run bzw. Menue Run
           */
      
      public _RunAL()
      {
         super();
      }
          
      public void actionPerformed(final java.awt.event.ActionEvent e)
          {
			     // The Run button in the bottom panel is not covered by changeRunButtons, so this
			     // check on the toolbar button stops a second worker from starting while one is
			     // active.
			     if (!_RunButton.isEnabled())
			     	return;
			     // Run is disabled and Cancel enabled before the worker starts. done() reverses
			     // this when the worker finishes.
			     changeRunButtons(false);   			     
	         // Returns right after scheduling the worker, so the focus reset below happens while
	         // the run may still be in progress.
	         execRunMitSwingWorker();

             resetFocus();
           }
        }

    
		/**
       * 
       * SpaltenTextArea-EvtlistenerFuer Slider in View
       *
       */
      class _SpaltenTextAreaSliderCL implements javax.swing.event.ChangeListener
      {
      /**
			 * 
			 * Konstruktor
			 *
			 */
		  public _SpaltenTextAreaSliderCL()
         {
             super();
         }      	
      
      public void stateChanged(final javax.swing.event.ChangeEvent e)
          {
	        // The slider range of 10 to 360 sets the column count directly and the label echoes
	        // it. The change is not saved until the settings are stored.
	        _SpaltenTextAreaLabel.setText(" ["+_SpaltenTextAreaSlider.getValue()+"]");     //$NON-NLS-1$ //$NON-NLS-2$
	        _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());

            resetFocus();
          }
      }

				/**
       * 
       * Every menuitem with text
       *
       */
      class _SpeichernAlleAL implements java.awt.event.ActionListener
      {
    

           /**
            * Hauptroutine zum Abarbeiten fuer
            * Button SpeichernAlle bzw. Menue Speichern Alle
            */
      
      public _SpeichernAlleAL()
      {
         super();
      }
          
     public void actionPerformed(final java.awt.event.ActionEvent e)
         {

            // Writes histories, geometry, look and feel and control states without closing
            // anything.
            saveHistorieUndEinstellungen();            	       
            resetFocus();
         }
      }

    		/**
       * 
       * TextArea-EvtlistenerFuer CaretListener
       *
       */
      class _TextAreaCL implements javax.swing.event.CaretListener
      {
      
             /**
			 * 
			 * Contstruktor
			 *
			 */
			public _TextAreaCL()
		      {
		          super();
		      }

			/**
			 * Shows the line counts in both labels, listing the optional areas first when they
			 * exist. With no extra areas and 42 lines the text is "Zeilen:42".
			 */
			public void caretUpdate(final javax.swing.event.CaretEvent e)
          {
             String Text;
               
               
              Text="Zeilen:"; //$NON-NLS-1$
              if (_JTextArea1!=null)
                 {
                   Text=Text+_JTextArea1.getLineCountExact()+","; //$NON-NLS-1$
                 }
              if (_JTextArea2!=null)
                 {
                   Text=Text+_JTextArea2.getLineCountExact()+","; //$NON-NLS-1$
                 }
               // Both labels get the same text. changeButtons shows only one of them at a time,
               // depending on whether the bottom panel is visible.
               _JTextAreaLabel1.setText(Text+_JTextArea.getLineCountExact());
               _JTextAreaLabel2.setText(Text+_JTextArea.getLineCountExact());
               resetFocus();
          }
      }
	    		/**
       * 
       * Every menuitem with text
       *
       */
      class _TextareaZeilenUmbrechenAL implements java.awt.event.ActionListener
      {
    

           /**
            * Hauptroutine zum Abarbeiten fuer
            * Menue Zeilen Umbrechen in Textarea
            */
      
      public _TextareaZeilenUmbrechenAL()
      {
         super();
      }
          
      public void actionPerformed(final java.awt.event.ActionEvent e)
          {
			     // The flag is stored first, and the text area then takes its wrap setting from
			     // the flag, which is the same sequence the constructor uses at startup.
			     set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
           _JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
             resetFocus();
          }
      }
		/**
       * 
       * Every menuitem with text
       *
       */
      class _UeberAL implements java.awt.event.ActionListener
      {
    

           /**
            * Hauptroutine zum Abarbeiten fuer
            * Menue Ueber
            */
      
      public _UeberAL()
      {
         super();
      }
          
 			public void actionPerformed(final java.awt.event.ActionEvent e)
 			  {

				  // The dialog text lists this listener's class name, the name of the FMDir class
				  // and the value of fMDir.getStand(), with each item on its own line.
				  JOptionPane.showMessageDialog(	getContentPane(),
					         			Futi.getClassName(this)+System.getProperty("line.separator")+ //$NON-NLS-1$
												"generiert am: "+"28.02.2022,15.52.35"+System.getProperty("line.separator")+ //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
												"grafische Oberflaeche fuer"+System.getProperty("line.separator")+ //$NON-NLS-1$ //$NON-NLS-2$
												Futi.getClassName(fMDir)+System.getProperty("line.separator")+ //$NON-NLS-1$
            							"VersionStand vom: "+fMDir.getStand()+System.getProperty("line.separator")+ //$NON-NLS-1$ //$NON-NLS-2$
												"Entwickler: M.Muster"+System.getProperty("line.separator") //$NON-NLS-1$ //$NON-NLS-2$
											,
												"Info", //$NON-NLS-1$
												JOptionPane.INFORMATION_MESSAGE,
												FGUI.makeImageIcon("Logo.jpg")); //$NON-NLS-1$
				  resetFocus();
			    }
          }

	  	  
      /**
       * 
       * Every menuitem with text
       *
       */
      class _ZeigeButtonsAL implements java.awt.event.ActionListener
      {
    
           /**
            * Hauptroutine zum Abarbeiten fuer
            * Button Zeige Buttons bzw. Menue Zeige Buttons
            */
      
      public _ZeigeButtonsAL()
      {
         super();
      }
          
      public void actionPerformed(final java.awt.event.ActionEvent e)
         {
           // Passes 2 so that showing the bottom panel takes two rows away from the text area and
           // hiding it gives them back.
           changeButtons(2);
           resetFocus();
         }
      }

	  
		/**
       * 
       * Every menuitem with text
       *
       */
      class _ZeigeDurchlaufzaehlerAL implements java.awt.event.ActionListener
      {
    

           /**
            * Hauptroutine zum Abarbeiten fuer
            * Button Durchlaufzaehler mitausgeben bzw. Menue Durchlaufzaehler mitausgeben
            */
      
      public _ZeigeDurchlaufzaehlerAL()
      {
         super();
      }
          
      public void actionPerformed(final java.awt.event.ActionEvent e)
          {
             // Only the flag is stored here. The worker reads it when a run starts to decide
             // whether to set the "V<n>" prefix.
             set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
	       
             resetFocus();
          }
      }

		/**
       * 
       * Every menuitem with text
       *
       */
      class _ZeigeParameterAL implements java.awt.event.ActionListener
      {
    

           /**
            * Hauptroutine zum Abarbeiten fuer
            * Button Ausgabe Parameter bzw. Menue Zeige Parameter
            */
     
      public _ZeigeParameterAL()
      {
         super();
      }
          
      public void actionPerformed(final java.awt.event.ActionEvent e)
		    {
             String toString;
             String Name;
            	      
             toString=e.getSource().toString();
             Name="";  //$NON-NLS-1$
             //Komponentenname steht in toString() zwischen "[" und dem ersten ","
             try
                {
									// Extracts the component name from toString() in the same way
									// as _ResetOutputAL, and an empty name matches no branch.
									Name=toString.substring(	toString.indexOf("[")+1,toString.indexOf(","));    //$NON-NLS-1$ //$NON-NLS-2$
                }
              catch (Exception e1)
                {
                  Name="";  //$NON-NLS-1$
                }
              // Keeps the Zeige Parameter menu item and check box in step. execRunMitSwingWorker
              // reads only the check box.
              if (Name.compareTo("_ZeigeParameterCheckBoxMenuItem")==0) //$NON-NLS-1$
                 {
                   _ZeigeParameterCheckBox.setSelected(_ZeigeParameterCheckBoxMenuItem.isSelected());
                 }
              //--------------
              if (Name.compareTo("_ZeigeParameterCheckBox")==0) //$NON-NLS-1$
                 {
                   _ZeigeParameterCheckBoxMenuItem.setSelected(_ZeigeParameterCheckBox.isSelected());
                 }
	       
              resetFocus();
            }
      }
	
				/**
       * 
       * Zeilen-EvtlistenerFuer Slider in View
       *
       */
      class _ZeilenTextAreaSliderCL implements javax.swing.event.ChangeListener
      {
      /**
			 * 
			 * Konstruktor
			 *
			 */
		  public _ZeilenTextAreaSliderCL()
         {
             super();
         }      	
      
      public void stateChanged(final javax.swing.event.ChangeEvent e)
          {
	        _ZeilenTextAreaLabel.setText(" ["+_ZeilenTextAreaSlider.getValue()+"]");   //$NON-NLS-1$ //$NON-NLS-2$
	        // The row count from 1 to 100 is applied to the area directly. changeButtons also
	        // moves this slider, which fires this listener again.
	        _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());

            resetFocus();
          }
      }

		/**
			 * 
			 * BisSlider-EvtlistenerFuer Slider 
			 *
			 */
	  class BisSliderCL implements javax.swing.event.ChangeListener
	  {
		  
		  public BisSliderCL()
          {
              super();
          }      	
			public void stateChanged(final javax.swing.event.ChangeEvent e)
		      {
	  			 // Only the label is updated here. The value reaches fMDir later, through
	  			 // setWerte.
	  			 BisLabel.setText(" ["+BisSlider.getValue()+"]");           //$NON-NLS-1$ //$NON-NLS-2$
	  			 resetFocus();
		      }
	      }

	/**
	 * 
	 * Actionlistener fuer getItem des Praefix
	 *
	 */
	  class PraefixComboBoxAL implements java.awt.event.ActionListener
	   {
  
		  /**
		       * 
		       * Erzeugt einen Actionlistener fuer getItem des Praefix
		       *
		       */
		  public PraefixComboBoxAL()
           {
               super();
           }
  
         public void actionPerformed(final java.awt.event.ActionEvent e)
             { 
			           // Unlike the directory, the prefix is written into fMDir as soon as it is
			           // selected, and the combo box history is updated right after.
			           fMDir.setPraefix((String)PraefixComboBox.getSelectedItem());
			           PraefixComboBox.addStringItem(""+fMDir.getPraefix(),false);

        	       	   resetFocus();
            }
      }

	/**
	  * 
	  * Actionlistener fuer Reset Praefix
	  *
	  */
	  class PraefixComboBoxResetHistorieAL implements java.awt.event.ActionListener
	  {

		  
		  /**
                      * 
                      * Erzeugt einen Actionlistener fuer Reset Praefix
                      *
                      */
		  public PraefixComboBoxResetHistorieAL()
             {
                 super();
             }

		  
         public void actionPerformed(final java.awt.event.ActionEvent e)
             { 
                // Clears the prefix history. The saved history is rewritten only on the next save.
                PraefixComboBox.resetHistory();
        	    resetFocus();
             }
      }

         /**
       * 
       * Actionlistener fuer Verzeichnis
       *
       */
      class VerzeichnisAL implements java.awt.event.ActionListener
      {

          /**
           * Standard Dateiauswahlbox
           */
      JFileChooser Auswahl=new JFileChooser();
		  
		  /**
       * 
       * Erzeugt einen Actionlistener fuer Verzeichnis
       *
       */
      public VerzeichnisAL()
           {
               // The listener object is created once in the constructor and shared by the menu
               // item and the button, so its chooser remembers the last folder between clicks.
               super();

               // Only folders can be selected, and the confirm button is labelled for choosing a
               // directory.
               Auswahl.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
               Auswahl.setApproveButtonText("Auswahl Verzeichnis");  //$NON-NLS-1$
           }
          
          /**
           * Hauptroutine fuer Anklicken von Verzeichnis Button
           * @param e ActionEvent
           */
		
      public void actionPerformed(final java.awt.event.ActionEvent e)
			  { 
			    // The chooser opens in the folder currently selected in the combo box, if one is
			    // selected.
			    if (VerzeichnisComboBox.getSelectedIndex()>=0)
					 {
						 Auswahl.setCurrentDirectory(new File(((String)VerzeichnisComboBox.getSelectedItem())));  
		  	     }
			     // Opens as a modal dialog over the content pane and blocks until it is confirmed
			     // or cancelled.
			     int returnVal=Auswahl.showOpenDialog(getContentPane());
			
				   if (returnVal==JFileChooser.APPROVE_OPTION)
				    {
			  		
					     // The chosen path goes through FDatei.checkDatei before it is added to
					     // the combo box. A cancelled dialog leaves the list unchanged.
					     VerzeichnisComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(),'V','W',"Verzeichnis",false,null),true);  //$NON-NLS-1$
				   }
			    	       
				           
			  }
	   }

    /**
       * 
       * Actionlistener fuer get Item des Verzeichnis
       *
       */
	   class VerzeichnisComboBoxAL implements java.awt.event.ActionListener
     {
	     /**
       * 
       * Verwaltet den aktuellen Wert des Verzeichnis-Feldes
       *
       */ 
	      String LetzterEintrag="";  //$NON-NLS-1$
	    /**
	     * 
	     * Add des Items des Verzeichnis Feldes ind die Liste
	     *
	     */
		public VerzeichnisComboBoxAL()
         {
             super();
         }
  
	     /**
	      * Reacts only when the selected text differs from the previous event's. Selecting the
	      * same entry twice does nothing the second time.
	      */
	     public void actionPerformed(final java.awt.event.ActionEvent e)
         { 
           String Eintrag;
           String Ergebnis;
           resetFocus();
           // A null selection skips the whole check and leaves LetzterEintrag as it was.
           Eintrag=(String)VerzeichnisComboBox.getSelectedItem();
           if (Eintrag!=null)
			       {
         	     if  (Eintrag.compareTo(LetzterEintrag)!=0)
            	    {
                	    //Neuer Eintrag
                      Ergebnis="";  //$NON-NLS-1$
                      // An entry is added to the history only when checkDatei returns a non-empty
                      // result for it.
                      if  (FDatei.checkDatei(Eintrag,'V','W',"Verzeichnis").length()>0) //$NON-NLS-1$
                    	 {
                      	   Ergebnis=Eintrag;
                    	 }
                      if  (Ergebnis.length()>0)
                    	 {
                      	   VerzeichnisComboBox.addStringItem(Ergebnis,true);
                      	 }
                  }
               // LetzterEintrag is updated even when the check rejected the entry, so re-selecting
               // the same rejected text is not checked again.
               LetzterEintrag=Eintrag;
              }
      	   resetFocus();
		}
	}

	/**
	  * 
	  * Actionlistener fuer Reset Verzeichnis
	  *
	  */
	  class VerzeichnisComboBoxResetHistorieAL implements java.awt.event.ActionListener
	  {
		  
		  /**
                       * 
                       * Erzeugt einen Actionlistener fuer Reset Verzeichnis
                       *
                       */
		  public VerzeichnisComboBoxResetHistorieAL()
           {
               super();
           }

         public void actionPerformed(final java.awt.event.ActionEvent e)
             { 
                
                // Clears the directory history. The saved history changes only on the next save.
                VerzeichnisComboBox.resetHistory();
        	    resetFocus();
             }
      }

	/**
	 * 
	 * VonAL-EvtlistenerFuer Slider 
	 *
	 */
	  class VonSliderCL implements javax.swing.event.ChangeListener
	  {
	  
		  public VonSliderCL()
          {
              super();
          }      	
			
		  public void stateChanged(final javax.swing.event.ChangeEvent e)
		      {
				 // Only the label is refreshed here. setWerte copies the value into fMDir.
				 VonLabel.setText(" ["+VonSlider.getValue()+"]");           //$NON-NLS-1$ //$NON-NLS-2$
		 		 resetFocus();
		      }
	      }
       

	  	    /**
       * Konstruktor
       */
      public FMDirG()
        {
            // The order below matters: the look and feel is set before any component exists,
            // listeners are built before the menus use them, and saved states are restored only
            // after every control in _CheckBoxenUndSlider has been created.
            super();
	   
	          FGUI fGUI=FGUI.instance();

		  
           fGUI.hashCode();   //damit Klasse FGUI initialisiert wird 
                   
           try
             {
               // Setting the look and feel before building components lets them pick it up on
               // creation. If it fails, the exception is ignored and the default look and feel
               // stays.
               UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
             }
           catch (Exception e)
             {
             }
				// Runs before any history combo box is created, since those are built from the
				// stored histories.
				FGUI.instance().checkHistoriePfad();
        loadParameterOhneGUI();
				
        //Menueleiste erzeugen -----------------------------------------------------------------------------------------------------------------------
        JMenuBar menueLeiste=new JMenuBar();
				
				JMenu menueDatei      = new JMenu("Datei");
						menueDatei.setMnemonic('D');
						menueLeiste.add(menueDatei);
				JMenu menueBearbeiten = new JMenu("Bearbeiten");
						menueBearbeiten.setMnemonic('B');
						menueLeiste.add(menueBearbeiten);
				JMenu menueAnsicht    = new JMenu("Ansicht");
						menueAnsicht.setMnemonic('A');
						menueLeiste.add(menueAnsicht);
				JMenu menueOptionen   = new JMenu("Optionen");
				      menueOptionen.setMnemonic('O');
				      menueLeiste.add(menueOptionen);
				JMenu menueExtras     = new JMenu("Extras");
						menueExtras.setMnemonic('E');
						menueLeiste.add(menueExtras);
				JMenu menueHilfe      = new JMenu("Hilfe");
						menueHilfe.setMnemonic('H');
						menueLeiste.add(menueHilfe);
						
				ImageIcon ClearIcon=FGUI.makeImageIcon("Clear.gif");			 //$NON-NLS-1$
				ImageIcon CheckIcon=FGUI.makeImageIcon("Check.gif");			 //$NON-NLS-1$
				ImageIcon RunIcon=FGUI.makeImageIcon("Run.gif");				 //$NON-NLS-1$
				ImageIcon CancelIcon=FGUI.makeImageIcon("Stop2.gif");         //$NON-NLS-1$
				ImageIcon CommandLineIcon=FGUI.makeImageIcon("CommandLine.gif");         //$NON-NLS-1$
				ImageIcon EndeIcon=FGUI.makeImageIcon("Ende.gif");			 //$NON-NLS-1$
				ImageIcon EndeAllIcon=FGUI.makeImageIcon("EndeAll.gif");			 //$NON-NLS-1$
				ImageIcon CopyIcon=FGUI.makeImageIcon("Copy.gif");            //$NON-NLS-1$
				ImageIcon HilfeIcon=FGUI.makeImageIcon("Hilfe.gif");            //$NON-NLS-1$
				ImageIcon SpeichernAlleIcon=FGUI.makeImageIcon("SaveAll.gif");   //$NON-NLS-1$

				
			
 				// Each listener is created once and shared by the menu item, the toolbar button
 				// and the bottom panel button that trigger the same action.
 				ActionListener _endeAL               = new _EndeAL();
 				ActionListener _endeAllAL            = new _EndeAllAL();
				ActionListener _checkAL              = new _CheckAL();
				ActionListener _runAL                = new _RunAL();
				ActionListener _cancelAL             = new _CancelAL();
        ActionListener _commandLineAL        = new _CommandLineAL();
				ActionListener _copyAL               = new _CopyAL();
				ActionListener _clearOutputAL        = new _ClearOutputAL();
				ActionListener _resetOutputAL        = new _ResetOutputAL();
				ActionListener _lookAndFeelAL        = new _LookAndFeelAL();
				ActionListener _zeigeParameterAL     = new _ZeigeParameterAL();
				ActionListener _zeigeButtonsAL       = new _ZeigeButtonsAL();
				ActionListener _msgLevelMitAnzeigenAL= new _MsgLevelMitAnzeigenAL();
				ActionListener _zeigeDurchlaufzaehlerAL= new _ZeigeDurchlaufzaehlerAL();
				ActionListener _resetFocusAL   = new _ResetFocusAL();
				ActionListener _textareaZeilenUmbrechenAL   = new _TextareaZeilenUmbrechenAL();
				ActionListener _fProtMitUhrzeitAL    = new _FProtMitUhrzeitAL();
				ActionListener _speichernAlleAL      = new _SpeichernAlleAL();
				ActionListener _hilfeAL              = new _HilfeAL();
				ActionListener _ueberAL              = new _UeberAL();
		     ChangeListener _msgLevelSliderCL       = new _MsgLevelSliderCL();				
		     ChangeListener _zeilenTextAreaSliderCL = new _ZeilenTextAreaSliderCL();
		     ChangeListener _spaltenTextAreaSliderCL = new _SpaltenTextAreaSliderCL();
		     CaretListener  _textAreaCL              = new _TextAreaCL();

		     ActionListener verzeichnisAL                       = new VerzeichnisAL();
		     ActionListener verzeichnisComboBoxAL               = new VerzeichnisComboBoxAL();
		     ActionListener verzeichnisComboBoxResetHistorieAL  = new VerzeichnisComboBoxResetHistorieAL();
		     ActionListener praefixComboBoxAL                   = new PraefixComboBoxAL();
		     ActionListener praefixComboBoxResetHistorieAL      = new PraefixComboBoxResetHistorieAL();
		     ChangeListener vonSliderCL                         = new VonSliderCL();
		     ChangeListener bisSliderCL                         = new BisSliderCL();


				menueDatei.add(FGUI.makeJMenuItem		("Verzeichnis",verzeichnisAL));             //$NON-NLS-1$
				
				menueDatei.addSeparator();

				menueDatei.add(FGUI.makeJMenuItem     ("Ende","Beenden",EndeIcon,'B',_endeAL));  //$NON-NLS-1$ //$NON-NLS-2$
				menueDatei.add(FGUI.makeJMenuItem     ("Beenden alle Java-Applikationen von M.Muster",EndeAllIcon,'A',_endeAllAL));  //$NON-NLS-1$
				//------------------------------------------------------------------------------------------
				menueBearbeiten.add(FGUI.makeJMenuItem("Check","Check Parameter",CheckIcon,'C',_checkAL)); //$NON-NLS-1$ //$NON-NLS-2$
				// The Run and Cancel menu items are kept in fields so that changeRunButtons can
				// enable and disable them together with the toolbar buttons.
				_RunMenuItem=FGUI.makeJMenuItem       ("_Run","Ausfuehren",RunIcon,'A',_runAL);         //$NON-NLS-1$ //$NON-NLS-2$
				menueBearbeiten.add(_RunMenuItem);
				_CancelMenuItem=FGUI.makeJMenuItem    ("_Cancel","Abbrechen",CancelIcon,'X',_cancelAL);  //$NON-NLS-1$ //$NON-NLS-2$
				menueBearbeiten.add(_CancelMenuItem);
				//-
				menueBearbeiten.add(FGUI.makeJMenuItem("CommandlineAufruf","Commandline Aufruf in Zwischenablage kopieren",CommandLineIcon,'L',_commandLineAL)); //$NON-NLS-1$ //$NON-NLS-2$
				menueBearbeiten.add(FGUI.makeJMenuItem("Copy","Kopieren in Zwischenablage",CopyIcon,'K',_copyAL)); //$NON-NLS-1$ //$NON-NLS-2$
                menueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput","Clear Output",ClearIcon,'R',_clearOutputAL)); //$NON-NLS-1$ //$NON-NLS-2$
				//------------------------------------------------------------------------------------------
			    _FLookAndFeel.setMenue(menueAnsicht, _lookAndFeelAL);             //Menueeintraege fuer Look and Feel
                // Every check box menu item starts unchecked. restoreCheckBoxenUndSlider later
                // applies the saved states.
                _TextareaZeilenUmbrechenCheckBoxMenuItem=FGUI.makeJCheckBoxMenuItem("_TextareaZeilenUmbrechenCheckBoxMenuItem"  //$NON-NLS-1$
                    ,"Zeilen Umbrechen in Textarea"    //$NON-NLS-1$
                    ,_textareaZeilenUmbrechenAL
                   ); 
                _TextareaZeilenUmbrechenCheckBoxMenuItem.setSelected(false);
				        menueAnsicht.add(_TextareaZeilenUmbrechenCheckBoxMenuItem);
							  
				_MsgLevelMitAnzeigenCheckBoxMenuItem=FGUI.makeJCheckBoxMenuItem("_MsgLevelMitAnzeigen" //$NON-NLS-1$
				    ,"MsgLevel bei Meldungen mit anzeigen"    //$NON-NLS-1$
				    ,_msgLevelMitAnzeigenAL
					); 
				_MsgLevelMitAnzeigenCheckBoxMenuItem.setSelected(false);
				menueAnsicht.add(_MsgLevelMitAnzeigenCheckBoxMenuItem);

				_FProtMitUhrzeitCheckBoxMenuItem=FGUI.makeJCheckBoxMenuItem("_FProtMitUhrzeit", //$NON-NLS-1$
				    "Uhrzeit bei Meldungen mit anzeigen",_fProtMitUhrzeitAL                                     //$NON-NLS-1$
				   ); 
				_FProtMitUhrzeitCheckBoxMenuItem.setSelected(false);
				menueAnsicht.add(_FProtMitUhrzeitCheckBoxMenuItem);
				        
				_ZeigeButtonsCheckBoxMenuItem=FGUI.makeJCheckBoxMenuItem("_ZeigeButtons", //$NON-NLS-1$
				    "Zeige Buttons",_zeigeButtonsAL                                  //$NON-NLS-1$
				   );
				_ZeigeButtonsCheckBoxMenuItem.setSelected(false);
				menueAnsicht.add(_ZeigeButtonsCheckBoxMenuItem);
            
				_ResetOutputCheckBoxMenuItem=FGUI.makeJCheckBoxMenuItem("_ResetOutputCheckBoxMenuItem", //$NON-NLS-1$
				    "Reset Output",_resetOutputAL                                    //$NON-NLS-1$
				   ); 
				_ResetOutputCheckBoxMenuItem.setSelected(false);
				menueAnsicht.add(_ResetOutputCheckBoxMenuItem);
            
				_ZeigeParameterCheckBoxMenuItem=FGUI.makeJCheckBoxMenuItem("_ZeigeParameterCheckBoxMenuItem" //$NON-NLS-1$
				    ,"Zeige Parameter",_zeigeParameterAL                                //$NON-NLS-1$
				   ); 
				_ZeigeParameterCheckBoxMenuItem.setSelected(false);
				menueAnsicht.add(_ZeigeParameterCheckBoxMenuItem);
				//------------------------------------------------------------------------------------------
				        
				        
				        
				_ZeigeDurchlaufzaehlerCheckBoxMenuItem=FGUI.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler" //$NON-NLS-1$
						,"Nummer der Verarbeitung bei jeder Meldung anzeigen",_zeigeDurchlaufzaehlerAL //$NON-NLS-1$
				); 
				_ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false);
				menueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);
				
				_ResetFocusCheckBoxMenuItem=FGUI.makeJCheckBoxMenuItem("_ResetFocus" //$NON-NLS-1$
					,"Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden",_resetFocusAL //$NON-NLS-1$
				); 
				_ResetFocusCheckBoxMenuItem.setSelected(false);
				menueOptionen.add(_ResetFocusCheckBoxMenuItem);
				//------------------------------------------------------------------------------------------
				menueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen","Einstellungen und Historien speichern",SpeichernAlleIcon,'S',_speichernAlleAL)); //$NON-NLS-1$ //$NON-NLS-2$
				//------------------------------------------------------------------------------------------
				menueHilfe.add(FGUI.makeJMenuItem     ("Help","Hilfe",HilfeIcon,'H',_hilfeAL));  //$NON-NLS-1$ //$NON-NLS-2$
				menueHilfe.add(FGUI.makeJMenuItem     ("About","Ueber FMDir",null,'U',_ueberAL));  //$NON-NLS-1$ //$NON-NLS-2$
				
				
				//Werkzeugleiste erzeugen -----------------------------------------------------------------------------------------------------------------------
				JToolBar aJToolBar = new JToolBar();
				// A fixed toolbar cannot be dragged out of the menu bar it is placed in.
				aJToolBar.setFloatable(false);
				//------------------------------------------------------------------------------------------
				aJToolBar.add(FGUI.makeToolBarJButton("Check",CheckIcon,"Check Parameter",_checkAL));       //$NON-NLS-1$ //$NON-NLS-2$
				// The toolbar Run button is the one that _RunAL checks to detect an active run.
				_RunButton=   FGUI.makeToolBarJButton	("Run",RunIcon,"Ausfuehren",_runAL);                  //$NON-NLS-1$ //$NON-NLS-2$
				aJToolBar.add(_RunButton);
				_CancelButton=FGUI.makeToolBarJButton	("Cancel",CancelIcon,"Abbrechen",_cancelAL);           //$NON-NLS-1$ //$NON-NLS-2$
				// Called only after both menu items and both toolbar buttons exist, because
				// changeRunButtons changes all four. It starts with Run enabled and Cancel
				// disabled.
				changeRunButtons(true);
				aJToolBar.add(_CancelButton);
				//-
				aJToolBar.add(FGUI.makeToolBarJButton("CommandlineAufruf",CommandLineIcon,"Commandline Aufruf in Zwischenablage kopieren",_commandLineAL));        //$NON-NLS-1$ //$NON-NLS-2$
				//-
				aJToolBar.addSeparator();
				aJToolBar.add(FGUI.makeToolBarJButton			("Copy",CopyIcon,"Kopieren in Zwischenablage",_copyAL));       //$NON-NLS-1$ //$NON-NLS-2$
				aJToolBar.add(FGUI.makeToolBarJButton			("ClearOutput",ClearIcon,"Output zuruecksetzen",_clearOutputAL));  //$NON-NLS-1$ //$NON-NLS-2$
				//------------------------------------------------------------------------------------------
				aJToolBar.addSeparator();
				aJToolBar.add(FGUI.makeToolBarJButton("SpeichernEinstellungen",SpeichernAlleIcon,"Einstellungen und Historien speichern",_speichernAlleAL)); //$NON-NLS-1$ //$NON-NLS-2$
				//------------------------------------------------------------------------------------------
				aJToolBar.addSeparator();
				aJToolBar.add(FGUI.makeToolBarJButton("Ende",EndeIcon,"Beenden",_endeAL));      //$NON-NLS-1$ //$NON-NLS-2$
				aJToolBar.add(FGUI.makeToolBarJButton(EndeAllIcon,"Beenden alle Java-Applikationen von M.Muster",_endeAllAL)); //$NON-NLS-1$
				//------------------------------------------------------------------------------------------
				aJToolBar.addSeparator();
				aJToolBar.add(FGUI.makeToolBarJButton("Help",HilfeIcon,"Hilfe anzeigen",_hilfeAL)); //$NON-NLS-1$ //$NON-NLS-2$

	   
		    
		    // The toolbar sits inside the menu bar rather than in the content pane, so the
		    // BorderLayout areas are left for the panels.
		    menueLeiste.add(aJToolBar);
	   
	        
				setJMenuBar(menueLeiste);
				
				
			    _ContentPane=getContentPane();
		      // BorderLayout lets changeButtons add or remove the bottom panel in SOUTH without
		      // moving the main panel.
		      _ContentPane.setLayout(new BorderLayout());

		        
		  //GUI Panels erzeugen

	      boolean CheckBoxAlsToggleButton=true;
	      // Passed to every makeJPanel call below, so all setting groups are built the same way.
	      boolean PanelsMitBorder=true;
		  JPanel allJPanel=new JPanel();
	          FlowLayout allJPanelLayoutManager;
	          allJPanelLayoutManager=(FlowLayout)allJPanel.getLayout();
	          // A JPanel uses FlowLayout by default, so the cast holds. The default vertical gap
	          // of 5 becomes 2 after integer division.
	          allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap()/2);
	          
	       //Verzeichnis-ComboBox
	             JPanel n1JPanel=FGUI.makeJPanel(PanelsMitBorder);
	             n1JPanel.add(FGUI.makeJButton("Verzeichnis","Verzeichnis",verzeichnisAL)); //$NON-NLS-1$ //$NON-NLS-2$
				       // The history is stored under the class name plus ".Verzeichnis", which
				       // keeps it apart from other windows' histories.
				       VerzeichnisComboBox=fGUI.makeFJComboBox(Futi.getClassName(this)+".Verzeichnis",""   //$NON-NLS-1$ //$NON-NLS-2$
                  ,verzeichnisComboBoxAL); 
				       // FMDir's default directory is offered only when there is no saved history
				       // and the default is not empty.
				       if  (VerzeichnisComboBox.getItemCount()==0 && fMDir.getDefault("Verzeichnis","String").length()>0) //$NON-NLS-1$ //$NON-NLS-2$
					      {
						       VerzeichnisComboBox.addItem(fMDir.getDefault("Verzeichnis","String")); //$NON-NLS-1$ //$NON-NLS-2$
								}
	             n1JPanel.add(VerzeichnisComboBox);
				       n1JPanel.add(FGUI.makeJButton("Reset",verzeichnisComboBoxResetHistorieAL)); //$NON-NLS-1$
	            allJPanel.add(n1JPanel);

	       //Praefix-ComboBox
	             JPanel n2JPanel=FGUI.makeJPanel(PanelsMitBorder);
	             n2JPanel.add(new JLabel("Praefix f\u00fcr Verzeichnisnamen"));   //$NON-NLS-1$
				       PraefixComboBox=fGUI.makeFJComboBox(Futi.getClassName(this)+".Praefix",""   //$NON-NLS-1$ //$NON-NLS-2$
                  ,praefixComboBoxAL
				              );
	             // The default prefix is treated the same way, but is added through addStringItem
	             // rather than addItem.
	             if (PraefixComboBox.getItemCount()==0 && fMDir.getDefault("Praefix","String").length()>0) //$NON-NLS-1$ //$NON-NLS-2$
	                {
	            	      PraefixComboBox.addStringItem(fMDir.getDefault("Praefix","String"),false); //$NON-NLS-1$ //$NON-NLS-2$
	            	    }
	             n2JPanel.add(PraefixComboBox); 
	             n2JPanel.add(FGUI.makeJButton("Reset",praefixComboBoxResetHistorieAL));//$NON-NLS-1$
	             allJPanel.add(n2JPanel);
	             //----------------------------------------------------------------------------------------------------
				       JPanel n3JPanel=FGUI.makeJPanel(PanelsMitBorder);
				       VonLabel=new JLabel();
				       // Von and Bis both range from 0 to 100 and start at 0 until saved values
				       // are restored.
				       VonSlider=FGUI.makeJSlider("Von"  //$NON-NLS-1$
                			         ,0,100,0
                 			       ,"von"  //$NON-NLS-1$
				                     ,vonSliderCL
							               ,VonLabel
							               ,n3JPanel
							               ,CheckBoxAlsToggleButton 
				               );
				       allJPanel.add(n3JPanel);
				        
				        
				        
				       JPanel n4JPanel=FGUI.makeJPanel(PanelsMitBorder);
				       BisLabel=new JLabel();
				       BisSlider=FGUI.makeJSlider("Bis"  //$NON-NLS-1$
                			         ,0,100,0
                 			       ,"bis"  //$NON-NLS-1$
				                     ,bisSliderCL
							               ,BisLabel
							               ,n4JPanel										 
							               ,CheckBoxAlsToggleButton
			 	      );
			        allJPanel.add(n4JPanel);
					   //----------------------------------------------------------------------------------------------------
			       // Slider Zeilen & Spalten TextArea Begin
			          JPanel n95JPanel=FGUI.makeJPanel(PanelsMitBorder);
			          _ZeilenTextAreaLabel=new JLabel();
			          // The row slider starts from FGUI's row count and is limited to 1 to 100.
			          _ZeilenTextAreaSlider=FGUI.makeJSlider("_ZeilenTextArea"  //$NON-NLS-1$
                                    ,1,100,FGUI.getAnzahlZeilenTextArea()
                                    ,"Zeilen TextArea"  //$NON-NLS-1$
                                    ,_zeilenTextAreaSliderCL
                                    ,_ZeilenTextAreaLabel
                                    ,n95JPanel
                                    ,CheckBoxAlsToggleButton
                  );
                  allJPanel.add(n95JPanel);
                  //--------------------------------
                  JPanel n96JPanel=FGUI.makeJPanel(PanelsMitBorder);
			          _SpaltenTextAreaLabel=new JLabel();
			          // The column slider starts from FGUI's column count and is limited to 10 to
			          // 360.
			          _SpaltenTextAreaSlider=FGUI.makeJSlider("_SpaltenTextArea" //$NON-NLS-1$
                            ,10,360,FGUI.getAnzahlSpaltenTextArea()
                            ,"Spalten TextArea"  //$NON-NLS-1$
                            ,_spaltenTextAreaSliderCL
                            ,_SpaltenTextAreaLabel
                            ,n96JPanel
                            ,CheckBoxAlsToggleButton
                  );
                  allJPanel.add(n96JPanel);
			  // Slider ENDE
					   //----------------------------------------------------------------------------------------------------
			  // Message Level
				       JPanel n97JPanel=FGUI.makeJPanel(PanelsMitBorder);
				       _MsgLevelLabel=new JLabel();
				       // The message level ranges from 0 to 30 and starts at 0.
				       _MsgLevelSlider=FGUI.makeJSlider("_MessageLevel"  //$NON-NLS-1$
										         ,0,30,0
                             ,"Message Level"  //$NON-NLS-1$
				                     ,_msgLevelSliderCL
							               ,_MsgLevelLabel
										         ,n97JPanel
							               ,CheckBoxAlsToggleButton
				   );
				   allJPanel.add(n97JPanel);
			  //Anzeige Anzahl Zeilen
              _JTextAreaLabel1=FGUI.makeJLabel("Zeilen: 0",true);    //$NON-NLS-1$
              // This label is hidden by changeButtons while the bottom panel, which has its own
              // copy, is shown.
              allJPanel.add(_JTextAreaLabel1);

				
	      //FProt-Ausgabe-TextArea
				
                  _JTextArea=new FJTextArea(FGUI.getAnzahlZeilenTextArea(),FGUI.getAnzahlSpaltenTextArea());
                  (FProt.instance()).setTextArea(_JTextArea);

                  (_JTextArea).setEditable(false);
                  (_JTextArea).addCaretListener(_textAreaCL);
	          // The area is read-only and sits in a scroll pane, so long logs scroll instead of
	          // growing the window.
	          JScrollPane scrJTextArea = new JScrollPane(_JTextArea);
	          scrJTextArea.setWheelScrollingEnabled(true);
	     		allJPanel.add(scrJTextArea);

	     		
	     		
		  // With no position given, BorderLayout places the main panel in CENTER.
		  _ContentPane.add(allJPanel);
	     		
		  //JPanel für Buttons Copy, Clear ...------------------------------------------------------------------------------------------
	        JPanel sJPanel=new JPanel();
	        // The bottom panel's Run button is not tracked by changeRunButtons, so while a run is
	        // active it stays enabled and only the check in _RunAL blocks it.
	        sJPanel.add(FGUI.makeJButton("Check","Check Parameter",_checkAL));        //$NON-NLS-1$ //$NON-NLS-2$
	        sJPanel.add(FGUI.makeJButton("Run","Ausfuehren",_runAL));                 //$NON-NLS-1$ //$NON-NLS-2$
			    sJPanel.add(FGUI.makeJButton("Copy","Kopieren",_copyAL));                 //$NON-NLS-1$ //$NON-NLS-2$
	        sJPanel.add(FGUI.makeJButton("ClearOutput","Clear Output",_clearOutputAL)); //$NON-NLS-1$ //$NON-NLS-2$
					
			    _ResetOutputCheckBox=FGUI.makeJCheckBox("_ResetOutputCheckBox" //$NON-NLS-1$
			                             ,"Reset Output"  //$NON-NLS-1$
			                             ,true
			                             ,_resetOutputAL
	        );
	        sJPanel.add(_ResetOutputCheckBox);
	     
          _ZeigeParameterCheckBox=FGUI.makeJCheckBox("_ZeigeParameterCheckBox" //$NON-NLS-1$
                                 ,"Zeige Parameter"  //$NON-NLS-1$
                                 ,true
                                 ,_zeigeParameterAL
          );
	        sJPanel.add(_ZeigeParameterCheckBox);
				//Anzeige Anzahl Zeilen
              _JTextAreaLabel2=FGUI.makeJLabel("Zeilen: 0",true);     //$NON-NLS-1$
              sJPanel.add(_JTextAreaLabel2);
	           
	        // The panel is only stored here. changeButtons adds it to the layout or removes it
	        // depending on the Zeige Buttons option.
	        _SJPanel=sJPanel;


	                  
                   // 15 slots, matching the 15 assignments below, indices 0 to 14.
                   _CheckBoxenUndSlider=new JComponent[15];

			     int i;
				 // i starts at 0 and each pre-increment moves to the next slot, so adding an entry
				 // also requires a larger array.
				 _CheckBoxenUndSlider[i=0]=_ZeigeDurchlaufzaehlerCheckBoxMenuItem;
		         _CheckBoxenUndSlider[++i]=_ResetFocusCheckBoxMenuItem;
				 _CheckBoxenUndSlider[++i]=_TextareaZeilenUmbrechenCheckBoxMenuItem;
		         _CheckBoxenUndSlider[++i]=_MsgLevelMitAnzeigenCheckBoxMenuItem;
		         _CheckBoxenUndSlider[++i]=_FProtMitUhrzeitCheckBoxMenuItem;
		         _CheckBoxenUndSlider[++i]=_ZeigeButtonsCheckBoxMenuItem;
		         _CheckBoxenUndSlider[++i]=_ZeilenTextAreaSlider;
		         _CheckBoxenUndSlider[++i]=_SpaltenTextAreaSlider;
		         _CheckBoxenUndSlider[++i]=_MsgLevelSlider;
		         _CheckBoxenUndSlider[++i]=_ResetOutputCheckBox;
		         _CheckBoxenUndSlider[++i]=_ResetOutputCheckBoxMenuItem;
		         _CheckBoxenUndSlider[++i]=_ZeigeParameterCheckBox;
		         _CheckBoxenUndSlider[++i]=_ZeigeParameterCheckBoxMenuItem;
		         _CheckBoxenUndSlider[++i]=VonSlider;
		         _CheckBoxenUndSlider[++i]=BisSlider;
	        	   	////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	        	   	//Slider und Checkbox lokal wiederherstellen
                   FGUI.instance().restoreCheckBoxenUndSlider(Futi.getClassName(this)
        		                                            ,_CheckBoxenUndSlider
                           );
	        	  	// Rows and columns are set from the restored slider values explicitly, because
	        	  	// setting a slider to a value it already has fires no change event.
	        	  	_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
	        	  	// changeButtons(0), called next, adds or removes the bottom panel to match the
	        	  	// restored option without changing the row count.
	        	  	_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
	        	   	////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
			        //  Buttons anzeigen
			        changeButtons(0);
                     ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		        	   	//aktuelle Einstellungen von CheckboxMenuItem und Slider wiederherstellen

					       set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
					       // After the restore, the flags and FProt settings are read from the
					       // restored menu items, so the behaviour matches the saved check marks.
					       set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
                    set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
                    _JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
                         
                    FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
					       FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
                         
                       String lnfNameMitFont;
                       // The saved look-and-feel name is applied last, once the whole component
                       // tree exists. An empty value keeps the one set at the start of the
                       // constructor.
                       lnfNameMitFont=Futi.instance().restoreField1Wert(Futi.getClassName(this),"LookAndFeel");  //$NON-NLS-1$
                       if (lnfNameMitFont.length()>0)
                          {
                            _FLookAndFeel.checkAndSetLookAndFeel(lnfNameMitFont,getContentPane());
                          }	
				    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////


	          
                        
        } 

		    /**
		     * Shows or hides the bottom button panel according to the Zeige Buttons menu item and
		     * moves the row slider by anzahlZeilen. With the slider at 20 and an argument of 2,
		     * showing gives 18 rows and hiding gives 20 again.
		     */
		    void changeButtons(	final int anzahlZeilen)
       {
        	    if (_ZeigeButtonsCheckBoxMenuItem.isSelected())
      		           {
       		     	   // Adding a component that BorderLayout already holds in SOUTH replaces it,
       		     	   // so calling this twice with the option on still leaves one panel.
       		     	   _ContentPane.add(_SJPanel,BorderLayout.SOUTH);
           		   	   //Bei Buttons jetzt weniger Zeilen der TextArea pro Slider
          		   	   _ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue()-anzahlZeilen);
    	       		   // Rows and columns are set directly as well, since the slider change event
    	       		   // does not fire when its value does not change, for example when it is
    	       		   // already at its limit.
    	       		   _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
    	       		   _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
    	       		   _JTextAreaLabel1.setVisible(false);
           		  }
      			 else
      		         {
      			       	// Removing a panel that is not in the container has no effect, so the
      			       	// startup call with the option off is harmless.
      			       	_ContentPane.remove(_SJPanel);
      			     	//Bei keinen Buttons jetzt mehr Zeilen der TextArea pro Slider
      			     	_ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue()+anzahlZeilen);
      		       		_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
      		       		_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
							 _JTextAreaLabel1.setVisible(true);
      		    	 }
                
                 
           }

		    /**
		     * Run and Cancel are always set to opposite states: passing true allows a new run and
		     * false shows that one is in progress.
		     */
		    void changeRunButtons(boolean enable)
     {
    	 		_RunButton.setEnabled(enable);
    	 		_RunMenuItem.setEnabled(enable);
    	 		_CancelButton.setEnabled(!enable);
	      	_CancelMenuItem.setEnabled(!enable);
     } 
		   
		 /**
		  * Clears the output only when the bottom panel's Reset Output check box is ticked. Its
		  * menu twin is kept in step by _ResetOutputAL.
		  */
		 void checkClearOutput()
			{
				if  (_ResetOutputCheckBox.isSelected())
				 {
					 clearOutput();
				}
	     }

      /**
       * Empties the text area that FProt writes to, so the next messages start at the top.
       */
      void clearOutput()
      {
         _JTextArea.setText(""); //$NON-NLS-1$

      }

      /**
       * Does something only when the close flag is set and a non-empty caller title is known. It
       * then disposes every frame with that exact title.
       */
      void closeCaller()
        {
          if  (   is_CloseCaller() 
                  && get_CallerName()!=null
                  && get_CallerName().length()>0
               )
           {
             for (int i=0;i<getFrames().length;i++)
                {
                  if (getFrames()[i].getTitle().compareTo(get_CallerName())==0)
                     { 
                        getFrames()[i].dispose();
                     }
                }
           }
             
        }
 
      /**
       * Prepares the parameters on the event thread, then runs FMDir on a SwingWorker so the
       * window stays responsive. done() returns control to the event thread when the worker has
       * finished.
       */
      void execRunMitSwingWorker()  
         {
			checkClearOutput();
			setWerte();
			// The check box is read here on the event thread and handed to the worker as a final
			// local, so doInBackground never touches a Swing component.
			final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
			SwingWorker <String,String> worker = new SwingWorker<String, String>() 
			  {
				  // Set in the background thread and read in done(), which runs on the event
				  // thread after doInBackground has returned.
				  boolean werteInsGUI = false;
				  protected String doInBackground() throws Exception 
				     {
					 	 FProt fProt;
					 	 StackTraceElement ste[];
				         fProt=FProt.instance();
				         
				         
				         
				         
				    	 // Resets any earlier abort and publishes the current thread, so that
				    	 // _CancelAL can find and stop this worker.
				    	 set_SwingWorker_Abbruch(false);
				    	 _SwingWorker_Thread = Thread.currentThread();
				    	 // Counted inside the worker, so the number in the start line and in the
				    	 // prefix refers to this run.
				    	 increment_Anzahl_Runs();
				         // The time is added to the header only when FProt does not already put a
				         // time on every line.
				         fProt.prot("=========== Start "+get_Anzahl_Runs()+". Verarbeitung" //$NON-NLS-1$ //$NON-NLS-2$
				        		    +((fProt.isMitUhrzeit())?"":" : "+Futi.getZeit())+" ===========");                               //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				       
				         // With the pass counter on, every message of this run is prefixed with
				         // "V" and the run number, for example "V3". prot_SwingWorker_Ende clears
				         // the prefix again.
				         if (is_ZeigeDurchlaufzaehler()) fProt.setUserPrefix("V"+get_Anzahl_Runs()); //$NON-NLS-1$
				         // Taken after the header is written, so the time spent logging the header
				         // does not count towards the reported duration.
				         _SwingWorker_Start=new Date().getTime();
				         try
				            {
				               // Parameters are logged before FMDir.run only when the Zeige
				               // Parameter check box was ticked when the run started.
				               if (zeigeParameter)
							          { 
								         fMDir.zeigenParameter(); 
									   }
					           fMDir.run();
                         // Only if FMDir asks for it does done() copy its values back into the
                         // controls.
                         if (fMDir.isSetzenWerteInGUInachRun())
                            {
					             werteInsGUI = true;
                            }
						       return ("");	
					        }
				         catch (Exception Ex)
				            {
                             // Exceptions from FMDir are logged with the full stack trace instead
                             // of being passed on, so done() still runs its normal ending.
                             fProt.prot(Ex.toString());
                             ste=Ex.getStackTrace(); 
                             for (StackTraceElement l:ste)
                                {
                                    fProt.prot(l.toString());
                                }
                                return("");
					        }
				         finally
				            {
                             // Cleared on every way out of doInBackground, so a later Cancel
                             // cannot hit the pool thread while it serves another task.
                             _SwingWorker_Thread = null;
					        }

				     }
				  
				  // Runs on the event thread after doInBackground has finished, so it can update
				  // the controls directly.
				  protected void done() 
				  {
					      if (werteInsGUI)
					         {
					             getWerte();
					         }
					      // After a successful cancel, _CancelAL has already written the "Abbruch"
					      // line, so no "Ende" line is added here.
					      if (!is_SwingWorker_Abbruch())
					         {
					           prot_SwingWorker_Ende("Ende"); //$NON-NLS-1$
					         }
				          // Re-enables Run and disables Cancel on every ending. After a cancel,
				          // _CancelAL has already done the same.
				          changeRunButtons(true);
				      } 
				}
; 
				// execute schedules the worker on Swing's background pool and returns at once.
				worker.execute();

		   }

		  int get_Anzahl_Runs()
    {
 	       return _Anzahl_Runs;
    }

  public String get_CallerName()
      {
  		return _CallerName;
      }

    
    /**
     * Copies FMDir's results back into the controls. Non-empty strings are added to the combo box
     * histories, and the sliders, through their model, clamp values outside 0 to 100, so a Bis of
     * 150 shows as 100.
     */
    void getWerte()
	      {
	    	  if (fMDir.getVerzeichnis().length()!=0)
	    	      {
	    	         VerzeichnisComboBox.addStringItem(fMDir.getVerzeichnis(),true);
	    	      }
	    	  if (fMDir.getPraefix().length()!=0)
	    	      {
			           PraefixComboBox.addStringItem(fMDir.getPraefix(),true);
	    	      }
	    	  VonSlider.setValue(fMDir.getVon());
	    	  BisSlider.setValue(fMDir.getBis());

	      }

	    
    /**
     * Called only from the worker thread, once per run.
     */
    void increment_Anzahl_Runs()
      {
         _Anzahl_Runs++;
      }





      public boolean is_CloseCaller()
      {
		return _CloseCaller;
      }

	  
	    boolean is_ResetFocus()
    {
        return _ResetFocus;
    }

public boolean is_SwingWorker_Abbruch()
    {
		return _SwingWorker_Abbruch;
    }


	

	  	    boolean is_TextareaZeilenUmbrechen()
	  	   {
			      return _TextareaZeilenUmbrechen;
	  	   }
	  	  
      	 boolean is_ZeigeDurchlaufzaehler()
         {
             return _ZeigeDurchlaufzaehler;
         }

      /**
       * Empty. It is called in the constructor right after the history path check and before any
       * control is built.
       */
      void loadParameterOhneGUI()
         {
            //Wenn etwas aus einer anderen Klasse geholt werden soll
         }
       
	   /**
	    * Writes the closing log line with the run number and the elapsed time since
	    * _SwingWorker_Start, with exactly two decimals. 1500 ms gives "1.50" or "1,50", depending
	    * on the default locale.
	    */
	   void prot_SwingWorker_Ende(	final String text)
       {
		      FProt fProt=FProt.instance();
		      NumberFormat nf=NumberFormat.getInstance();
		      nf.setMaximumFractionDigits(2);
		      nf.setMinimumFractionDigits(2);

            // The "V<n>" prefix is cleared before the closing line is written, so that line
            // carries no prefix.
            if (is_ZeigeDurchlaufzaehler()) fProt.setUserPrefix(""); //$NON-NLS-1$
           
      		// The time is written in the line only when FProt does not already add it to every
      		// message, as in the start header.
      		fProt.prot("=========== "+text+" ("+get_Anzahl_Runs()+") : " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      				            +((fProt.isMitUhrzeit())?"":(Futi.getZeit()+", "))                                   //$NON-NLS-1$ //$NON-NLS-2$
      				            +nf.format((((double)((new Date().getTime())-_SwingWorker_Start))/1000))
    				            +" Sek. ===========");                                                    //$NON-NLS-1$

        }
        

	    /**
	     * Every handler calls this. With the option on, the root pane takes the focus back so that
	     * keyboard input is handled by the window again.
	     */
	    void resetFocus()
        {
            if  (is_ResetFocus())
                {
                   (getRootPane()).requestFocus();
                }
        }



      /**
       * Opens a new, separate FMDirG window with the standard title, icon and saved geometry, then
       * lets this instance's closeCaller dispose the frame named in _CallerName.
       */
      public void run()
      {

         JFrame jFrame =new FMDirG();
         jFrame.setTitle("FMDir"); //$NON-NLS-1$
			   // Unlike main, this always uses setIconImage, with no macOS dock branch.
			   jFrame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage()		   );  //$NON-NLS-1$
         jFrame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        
	   
         FGUI.setOrtGroesse(jFrame,Futi.getClassName(jFrame)); 
         jFrame.setVisible(true);
			   closeCaller();
      }

      /**
       * Writes both combo box histories, the window geometry as "x:y:width:height" (for example
       * "100:50:800:600"), the look-and-feel name and all components in _CheckBoxenUndSlider, all
       * under the class name used for restoring at startup.
       */
      void saveHistorieUndEinstellungen()
      {
	    	  VerzeichnisComboBox.writeHistory();
	    	  PraefixComboBox.writeHistory();

		      // this.getX() and the other getters refer to this frame, so each saved geometry
		      // belongs to the window that saved it.
		      Futi.instance().saveField(Futi.getClassName(this)
 		                                 ,"OrtGroesse"  //$NON-NLS-1$
 		                                 ,this.getX()+":"+this.getY()+":"+this.getWidth()+":"+this.getHeight() //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                               );

		      Futi.instance().saveField(Futi.getClassName(this)
                                   ,"LookAndFeel"   //$NON-NLS-1$
                                   ,_FLookAndFeel.getLnFName()
                               );

          // Uses the same class-name key and array as the restore call in the constructor.
          FGUI.instance().saveCheckBoxenUndSlider(Futi.getClassName(this)
        		                                     ,_CheckBoxenUndSlider
                                    );
	    
      } 

	  
  void set_CallerName(final String callerName)
		  {
			  _CallerName=callerName;
		  }
 

	    
      void set_CloseCaller(final boolean closeCaller)
      {
		_CloseCaller = closeCaller;
      }



     
 void set_ResetFocus(final boolean resetFocus)
        {
            _ResetFocus=resetFocus;
        }



      /**
	 * Methode zum Setzen von _SwingWorker_Abbruch.
	 *
	 * @param swingWorker_Abbruch neuer Wert
	 */
	public void set_SwingWorker_Abbruch(final boolean swingWorker_Abbruch)
		{
			_SwingWorker_Abbruch = swingWorker_Abbruch;
		}


      void set_TextareaZeilenUmbrechen(final boolean textareaZeilenUmbrechen)
     {
            _TextareaZeilenUmbrechen = textareaZeilenUmbrechen;
     }

	   
      void set_ZeigeDurchlaufzaehler(final boolean zeigeDurchlaufzaehler)
        {
            _ZeigeDurchlaufzaehler=zeigeDurchlaufzaehler;
        }

        

   /**
    * Copies the controls into fMDir. An empty combo box calls the setter with no argument instead
    * of passing null.
    */
   void setWerte()
         {
	   	   //Programmabhaengige Parameter setzen

	  		if (VerzeichnisComboBox.getCurrentItem()==null)
              {
		         fMDir.setVerzeichnis();
		      }
	  		else
      	 	  {
                 fMDir.setVerzeichnis(VerzeichnisComboBox.getCurrentItem());
              }

	  		if  (PraefixComboBox.getCurrentItem()==null)
              {
		          fMDir.setPraefix();
		      }
	  		else
      		  {
                 fMDir.setPraefix(PraefixComboBox.getCurrentItem());
              }

	  		// Slider values are passed as they are, within 0 to 100. Nothing here checks that Von
	  		// is not greater than Bis.
	  		fMDir.setVon(VonSlider.getValue());
	  		fMDir.setBis(BisSlider.getValue());

         }

   

  }

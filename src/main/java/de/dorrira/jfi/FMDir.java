/*
 * Creates a run of numbered subdirectories, each named by the base directory, a prefix and a
 * zero-padded number from Von to Bis. The class is driven from the command line or a dialog:
 * parameters are loaded into ArgTab, copied into the fields by setWerteAusArgTab, and then run
 * checks the range and the base directory before creating each directory and logging how many
 * succeeded or failed. The fields must be filled before run is called. The args constructor does
 * not fill them itself, so main does this after runVorlauf.
 */
package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.Futi;

import java.io.File;
import java.text.NumberFormat;
import java.util.Date;

/**
 * erzeugt Verzeichnis-Struktur
 */
public class FMDir
{
  /**
   * ArgTab holds the current parameter table. ArgTabDefault keeps the values from before the call
   * arguments are applied, and getParameterBeschreibung builds its text from that copy.
   */
  private String[][]         ArgTab;
  private final String[][]   ArgTabDefault;
  
  private String             Praefix;
  private String             Verzeichnis;

  /**
   * Von and Bis are the inclusive bounds of the numbers appended to the directory names.
   */
  private int                Von, Bis;
  
  /**
   * 
   * @param anzahl
   * @return - "se" oder ""
   */
  public static String getMehrzahl(int anzahl)
  {
    String RC = "";
    
    // Only counts above 1 get the plural ending, so 0 and 1 both print "Verzeichnis" and 2 prints
    // "Verzeichnisse".
    if(anzahl > 1)
      RC = "se";
    
    return(RC);
  }
  
  public static void main(String[] args)
  {
    FMDir C = new FMDir(args);
    FProt Prot = FProt.instance();
    FParam Par = FParam.instance();
    double start = 0.0;

    // The work only runs when runVorlauf returns true. The fields are copied from ArgTab just
    // before run, because this constructor leaves them unset.
    if (Par.runVorlauf(C.ArgTab, C.ArgTabDefault, C.getHilfeText()))
    {
      try
      {
        C.setWerteAusArgTab();

        if (Par.isZeigeZeit())
        {
          Prot.prot("Start Verarbeitung " + C.getClass().getSimpleName() + ": " + Futi.getZeit());
          // Milliseconds since the epoch. The elapsed time is later divided by 1000 and shown with
          // exactly two decimals.
          start = (new Date()).getTime();
        }

        C.run();

        if (Par.isZeigeZeit())
        {
          double ende = (new Date()).getTime();
          NumberFormat nf = NumberFormat.getInstance();
          nf.setMaximumFractionDigits(2);
          nf.setMinimumFractionDigits(2);
          Prot.prot("Ende  Verarbeitung " + C.getClass().getSimpleName() + ": " + Futi.getZeit() + ", " + nf.format((ende - start) / 1000) + " Sek.");
        }
      }
      catch (Exception e)
      {
        System.err.println("Fehler in " + C.getClass().toString());
        e.printStackTrace();
      }
    } // runVorlauf
  }

  private final boolean      SetzenWerteInGUInachRun = true;
  private final String       Stand                   = "24.7.2011";

  /**
   * Konstruktor 
   */
  public FMDir()
  {
    String[][] Tab = FParam.readParameter(this.getClass().getSimpleName());

    ArgTab = FParam.instance().setArgTab(Tab);
    ArgTabDefault = FParam.copyArgTab(Tab);
    // Unlike the args constructor, this one fills the fields at once, since no call arguments are
    // applied afterwards.
    setWerteAusArgTab();
  }

  /**
   * @param args - Aufruf-Parameter
   */
  public FMDir(String[] args)
  {
    String[][] Tab = FParam.readParameter(this.getClass().getSimpleName());
        
    ArgTab = FParam.instance().setArgTab(Tab);
    // The default copy is taken before pruefenUndSpeichernParameter applies the arguments, so it
    // keeps the values that were read in.
    ArgTabDefault = FParam.copyArgTab(ArgTab);
    ArgTab = FParam.pruefenUndSpeichernParameter(args, ArgTab);
  }

  /**
   * @return the bis
   */
  public int getBis()
  {
    return Bis;
  }

  
  /**
   * @param parameter   - Name des Parameters 
   * @param typ         - Typ des Parameters
   * @return default-Werte Wert im String-Format
   */
  public String getDefault(String parameter, String typ)
  {
    return FParam.getDefault(parameter, typ, ArgTab);
  }

  /**
   * @return - hilfestring
   */
  public String[] getHilfeText()
  {
    return Futi.readResource(this.getClass().getSimpleName() + ".bes");
  }

  /**
   * @return the parameterBeschreibung
   */
  public String[] getParameterBeschreibung()
  {
    return FParam.getParameterBeschreibung(ArgTabDefault, true, "");
  }

  /**
   * @return the praefix
   */
  public String getPraefix()
  {
    return Praefix;
  }

  /**
   * @return the stand
   */
  public String getStand()
  {
    return Stand;
  }

  /**
   * @return the verzeichnis
   */
  public String getVerzeichnis()
  {
    return Verzeichnis;
  }

  /**
   * @return the von
   */
  public int getVon()
  {
    return Von;
  }

  /**
   * @return the setzenWerteInGUInachRun
   */
  public boolean isSetzenWerteInGUInachRun()
  {
    return SetzenWerteInGUInachRun;
  }
  
  /**
   * startet Verarbeitung
   */
  public void run()
  {
    FProt Prot = FProt.instance();
    File dir;
    int created, failed, len;
    NumberFormat nf;

    created = failed = 0;
    
    // A reversed range is fixed by raising Bis to Von, so at least one directory is always
    // attempted. For example, Von=7 and Bis=3 creates only the directory numbered 7.
    if(getBis() < getVon())
    {
      Prot.prot("Wert von Bis >" + getBis()  + "< ist kleiner als Wert von Von >" + getVon() + "< -> Wert von Bis auf Wert von Von >" + getVon() + "< gesetzt");
      setBis(getVon());
    }
    
    // An empty directory parameter falls back to the current working directory.
    if(getVerzeichnis().length() == 0)
      setVerzeichnis(".");
    
    dir = new File(getVerzeichnis());

    // The loop runs only if the base path exists as a directory. Otherwise nothing is created and
    // only an error line is logged.
    if (dir.isDirectory())
    {
      // Nummern auf gleiche Stellenzahl mit fuehrenden Nullen auffuellen
      len = Math.max((getVon() + "").length(), (getBis() + "").length());
      
      nf = NumberFormat.getInstance();
      nf.setMinimumIntegerDigits(len);
      // Grouping is turned off so that 1000 is not formatted with a locale separator inside the
      // name.
      nf.setGroupingUsed(false);
      
      // The checked path is stored back into the field and joined directly with the prefix and the
      // number for every name.
      setVerzeichnis(FDatei.pruefenPfadname(getVerzeichnis(), true));
      
      for(int i = getVon(); i <= getBis(); i++)
      {
        dir = new File(getVerzeichnis() + getPraefix() + nf.format(i));
        
        // File.mkdirs returns false when the directory already exists, so such directories are
        // counted as failed.
        if(dir.mkdirs())
        {
          Prot.prot(">" + dir + "< erfolgreich erstellt", 1);
          created++;
        }
        else
        {
          Prot.prot(">" + dir + "< nicht erstellt", 1);
          failed++;
        }
      }
      
      Prot.prot(created + " Verzeichnis" + getMehrzahl(created) +  " erstellt, " 
                                + failed + " Verzeichnis" + getMehrzahl(failed) +" nicht erstellt");
    }
    else
      Prot.prot(">" + getVerzeichnis() + "< ist kein Verzeichnis");    
  }

  /**
   * setzt bis aus ArgTab
   */
  public void setBis()
  {
    this.Bis = FParam.getIntParameter("Bis", ArgTab);
  }

  /**
   * @param bis - the bis to set
   */
  public void setBis(int bis)
  {
    // The int setter validates through the FParam instance, while the String overload uses the
    // static check.
    this.Bis = FParam.instance().checkIntParameter("Bis", bis, ArgTab);
  }

  /**
   * @param bis the bis to set
   */
  public void setBis(String bis)
  {
    this.Bis = FParam.checkIntParameter("Bis", bis, ArgTab);
  }

  /**
   * setzt praefix aus ArgTab
   */
  public void setPraefix()
  {
    this.Praefix = FParam.getStringParameter("Praefix", ArgTab);
  }

  /**
   * @param praefix - the praefix to set
   */
  public void setPraefix(String praefix)
  {
    this.Praefix = FParam.instance().checkStringParameter("Praefix", praefix, ArgTab);
  }

  /**
   * setzt verzeichnis aus ArgTab
   */
  public void setVerzeichnis()
  {
    this.Verzeichnis = FParam.getStringParameter("Verzeichnis", ArgTab);
  }

  /**
   * @param verzeichnis - the verzeichnis to set
   */
  public void setVerzeichnis(String verzeichnis)
  {
    this.Verzeichnis = FParam.instance().checkStringParameter("Verzeichnis", verzeichnis, ArgTab);
  }

  /**
   * setzt von aus ArgTab
   */
  public void setVon()
  {
    this.Von = FParam.getIntParameter("Von", ArgTab);
  }

  /**
   * @param von the von to set
   */
  public void setVon(int von)
  {
    this.Von = FParam.instance().checkIntParameter("Von", von, ArgTab);
  }

  /**
   * @param von the von to set
   */
  public void setVon(String von)
  {
    this.Von = FParam.checkIntParameter("Von", von, ArgTab);
  }

  /**
   * setzt Werte aus ArgTab
   */
  public void setWerteAusArgTab()
  {
    // The fields are filled from ArgTab without any cross-checks. Range correction and the
    // directory default happen only in run.
    setVerzeichnis();
    setPraefix();
    setVon();
    setBis();
  }

  /**
   * zeigt Parameter an (Prot)
   */
  public void zeigenParameter()
  {
    FProt Prot = FProt.instance();
    
    Prot.prot("Verzeichnis                 :" + getVerzeichnis());
    Prot.prot("Praefix f\u00fcr Verzeichnisnamen:" + getPraefix());
    Prot.prot("von                         :" + getVon());
    Prot.prot("bis                         :" + getBis());
  }

}

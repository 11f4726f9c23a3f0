package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FDB;
import de.dorrira.jfi.Uti.FGregorianCalendar;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FSystemProperties;
import de.dorrira.jfi.Uti.Futi;

import java.util.Calendar;
import java.util.Map;

import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

/**
 Gibt verschiedene Systemeigenschaften aus.
 */
public class GetProperties {
  private int Breite;
  private String Environmentvariable;
  private boolean Codepages;
  private boolean ShowEnvironment;
  private boolean Properties;
  private boolean LookAndFeels;
  private boolean Benutzerwerte;
  private boolean ShowFonts;
  private String Property;

  /** 
   Hauptprogramm. Es werden Vor- und Nachlauf gefahren.
   @param args Parameter fuer Programm
   */
  public static void main(final String args[]) {
    // start is only set when ZeigeZeit is on, and the end time is only computed in that same case.
    double ende, start = 0.0;
    final GetProperties getProperties = new GetProperties(args);
    final FProt fProt = FProt.instance();
    final FParam fParam = FParam.instance();
    // The fields are filled from ArgTab only after runVorlauf accepts the arguments. The args
    // constructor does not do this itself.
    if(fParam.runVorlauf(getProperties.ArgTab, getProperties.ArgTabDefault, getProperties.getHilfeText())) {
      try {
        getProperties.setWerteAusArgTab();
        if(fParam.isZeigeZeit()) {
          fProt.prot("Start Verarbeitung " + getProperties.getClass().getSimpleName() + ": " + Futi.getZeit());
          start = new java.util.Date().getTime();
        }
        getProperties.run();
        if(fParam.isZeigeZeit()) {
          ende = new java.util.Date().getTime();
          final java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
          nf.setMaximumFractionDigits(2);
          nf.setMinimumFractionDigits(2);
          // Elapsed milliseconds are divided by 1000 and shown with two decimals, e.g. 2047 ms
          // gives 2.05 in the locale format.
          fProt.prot("Ende  Verarbeitung " + getProperties.getClass().getSimpleName() + ": " + Futi.getZeit() + ", " + nf.format((ende - start) / 1000.) + " Sek.");
        }
      }
      catch(final Exception e) {
        // Exceptions from run() are printed here, and main returns normally.
        System.err.println("Fehler in " + getProperties.getClass().toString());
        e.printStackTrace();
      }
    }
  }

  private final boolean SetzenWerteInGUInachRun = false;
  private String[][] ArgTab; // die uebergebenen Parameter werden hier initial gespeichert
  private final String[][] ArgTabDefault; // Initial gespeicherte Parameter
  /**
   * This is a fixed text returned by getStand(); no code parses it.
   */
  private final String Stand = "2.6.2009 8:18:04";

  /** Konstruktor ohne Parameterübergabe - setzt die Parameter auf die Initialwerte. */
  public GetProperties() {
    // die Parameter einlesen
    final String[][] Tab = FParam.readParameter(getClass().getSimpleName());
    // alle Standardwerte abspeichern
    ArgTab = FParam.instance().setArgTab(Tab);
    // zur pruenbaren Uebergabe die Werte auch umkopieren
    ArgTabDefault = FParam.copyArgTab(Tab);
    // und die Preferences auswerten
    setWerteAusArgTab();
  }

  /**
   Konstruktor. Der Konstruktor kopiert die übergebenen Parameter gegen
   Änderungen. Die einzelnen Parameter werden zwischen-
   gespeichert und werden so zentral verfügbar gemacht. Dadurch können
   die Parameter zentral geprüft und nicht
   bei jeder Verwendung.
   @param args Parameter fuer Programm
   */
  public GetProperties(final String[] args) {
    // die Parameter einlesen
    final String[][] Tab = FParam.readParameter(getClass().getSimpleName());
    // alle Standardwerte abspeichern
    ArgTab = FParam.instance().setArgTab(Tab);
    // zur pruenbaren Uebergabe die Werte auch umkopieren
    ArgTabDefault = FParam.copyArgTab(ArgTab);
    // die Parameter pruefen
    ArgTab = FParam.pruefenUndSpeichernParameter(args, ArgTab);
  }

  /* ******************************************************************** */
  /**
   Get-Methode für die Breite.
   @return Breite der Anzeige
   */
  public int getBreite() {
    return Breite;
  }

  /**
   Defaultmethode für andere Klassen.
   @param parameter Parameter, der initialisiert wird
   @param typ Variablentyp des Parameters, wird bei der Ausgabe angezeigt
   @return Defaultwert des Parameters
   */
  public String getDefault(final String parameter, final String typ) {
    return FParam.getDefault(parameter, typ, ArgTab);
  }

  /**
   Get-Methode für die Environmentvariable.
   @return Environmentvariable
   */
  public String getEnvironmentvariable() {
    return Environmentvariable;
  }

  /**
   Get-Methode für die Hilfe.
   @return Hilfetext
   */
  public String[] getHilfeText() {
    return Futi.readResource(getClass().getSimpleName() + ".bes");
  }

  /**
   Get-Methode für ParamterBeschreibung.
   @return Parameterbeschreibung
   */
  public String[] getParameterBeschreibung() {
    return FParam.getParameterBeschreibung(ArgTabDefault, true, "");
  }

  /**
   Get-Methode für die Property.
   @return Property
   */
  public String getProperty() {
    return Property;
  }

  /**
   Get-Methode für Stand.
   @return Stand der Klasse
   */
  public String getStand() {
    return this.Stand;
  }

  /* ******************************************************************** */
  /**
   Get-Methode für Benutzerwerte.
   @return ob die Benutzerwerte angezeigt werden sollen
   */
  public boolean isBenutzerwerte() {
    return Benutzerwerte;
  }

  /**
   Get-Methode für die Codepages.
   @return ob alle Codepages angezeigt werden sollen
   */
  public boolean isCodepages() {
    return Codepages;
  }

  /**
   Get-Methode für LookAndFeels.
   @return ob die LookAndFeels angezeigt werden sollen
   */
  public boolean isLookAndFeels() {
    return LookAndFeels;
  }

  /**
   Get-Methode für Properties.
   @return ob die zentralen Properties angezeigt werden sollen
   */
  public boolean isProperties() {
    return Properties;
  }

  /**
   Get-Methode für SetzenWerteInGUInachRun.
   Sollen nach dem Ausffürhen von run() alle gesetzten Parameter
   in die zentrale Parameterliste geschrieben werden? Wenn ja, kann
   der aufrufende Reciever die Werte aus der Parameterliste erhalten.
   @return setzen, ob alle gesetzten Parameter wieder auf die GUI gesetzt werden sollen
   */
  public boolean isSetzenWerteInGUInachRun() {
    return this.SetzenWerteInGUInachRun;
  }

  /**
   Get-Methode für ShowEnvironment.
   @return ob die ShowEnvironment angezeigt werden sollen
   */
  public boolean isShowEnvironment() {
    return ShowEnvironment;
  }

  /**
   Get-Methode für ShowFonts.
   @return ob die ShowFonts angezeigt werden sollen
   */
  public boolean isShowFonts() {
    return ShowFonts;
  }

  /** Ausführen der Funktionalität. */
  public void run() {
    final FProt fProt = FProt.instance();
    String wert = "";

    // An empty Property skips the single lookup, so the default empty value means no single
    // property is printed.
    if(getProperty().length() > 0) {
      fProt.prot(getProperty() + " - " + FSystemProperties.holenSystemProperty(getProperty()));
    }

    // Likewise, an empty Environmentvariable means no single variable is printed.
    if(getEnvironmentvariable().length() > 0) {
      fProt.prot(getEnvironmentvariable() + " - " + FSystemProperties.holenSystemEnvironmentvariable(getEnvironmentvariable()));
    }

    if(isProperties()) {
      fProt.prot("## Java System Properties");
      // Breite is passed on as the display width for the formatted property list.
      fProt.prot(FSystemProperties.holenSystemProperties(getBreite()), 0, false);
      // The month is 0-based, so 0 is January. A fixed winter noon shows the standard offset
      // without any daylight saving.
      final FGregorianCalendar zeit =  new FGregorianCalendar(2020, 0, 1, 12, 0, 0);
      fProt.prot("Zeitzone: " + zeit.getTimeZone().getDisplayName() + " : " + zeit.getTimeZone().getID());
      // Both offsets are in milliseconds and integer division turns them into whole hours. A +5:30
      // zone shows as 5, and DST_OFFSET is 0 in winter.
      fProt.prot(zeit.toGermanFormat() + ", Zeit in Sekunden: " + (zeit.getTimeInMillis() / 1000) + ", ZONE_OFFSET: " + (zeit.get(Calendar.ZONE_OFFSET) / 3600000) + " DST_OFFSET: " + (zeit.get(Calendar.DST_OFFSET) / 3600000));
      // Month 5 is June. Comparing it with the January line shows whether the zone uses daylight
      // saving, e.g. Berlin gives ZONE_OFFSET 1 in both lines and DST_OFFSET 0 in January, 1 in
      // June.
      zeit.set(2020, 5, 1, 12, 0, 0);
      fProt.prot(zeit.toGermanFormat() + ", Zeit in Sekunden: " + (zeit.getTimeInMillis() / 1000) + ", ZONE_OFFSET: " + (zeit.get(Calendar.ZONE_OFFSET) / 3600000) + " DST_OFFSET: " + (zeit.get(Calendar.DST_OFFSET) / 3600000));
    }

    if(isShowEnvironment()) {
      fProt.prot("## System ShowEnvironment");
      fProt.prot(FSystemProperties.holenSystemEnvironment(getBreite()), 0, false);
    }

    if(isLookAndFeels()) {
      fProt.prot("## LookAndFeels");
      fProt.prot(FSystemProperties.holenLookAndFeels(), 0, false);
    }

    if(isBenutzerwerte()) {
      fProt.prot("## Benutzerwerte");
      fProt.prot(Futi.getBenutzerWerteFormatiert(), 0, false);
      // Registered databases are listed only together with Benutzerwerte. The header is printed
      // only if at least one is found.
      final String[] regDB = FDB.getRegistrierteDBs(true);
      if(regDB.length > 0) {
        fProt.prot("## Registrierte Datendanken");
        fProt.prot(regDB, 0, false);
      }
    }

    if(isCodepages()) {
      fProt.prot("## Codepages");
      fProt.prot(Futi.getAllCodepages(), 0, false);
    }

    if(isShowFonts()) {
      fProt.prot("## Fonts");
      // alle defaultmaessigen Fonts holen
      final UIDefaults uidef = UIManager.getLookAndFeelDefaults();
      // alle Elemente durchforsten
      for(final Map.Entry<Object, Object> e : uidef.entrySet()) {
        final Object val = e.getValue();
        // wenn es ein Font ist...
        if((val != null) && (val instanceof FontUIResource)) {
          int pos;
          wert = val.toString();
          // ...die Werte isolieren durch Abspecken von Vorsatz und Abspann
          pos = wert.indexOf("[");
          // If there is no bracket after the first character, the whole text is printed unchanged.
          // If the closing bracket is missing, everything after the opening bracket is kept.
          if(pos > 0) {
            wert = wert.substring(pos + 1);
            pos = wert.indexOf("]");
            if(pos > 0) {
              wert = wert.substring(0, pos);
            }
          }
          fProt.prot(wert);
        }
      }
    }
  }

  /**
   Set-Methode für Benutzerwerte.
   */
  public void setBenutzerwerte() {
    this.Benutzerwerte = FParam.getBooleanParameter("Benutzerwerte", ArgTab);
  }

  /**
   Set-Methode für Benutzerwerte.
   @param Benutzerwerte ob die Benutzerwerte angezeigt werden sollen
   */
  public void setBenutzerwerte(final boolean Benutzerwerte) {
    // The boolean overloads store the value directly, without the check against ArgTab that the
    // int and String setters make.
    this.Benutzerwerte = Benutzerwerte;
  }

  /**
   Set-Methode für Breite.
   */
  public void setBreite() {
    this.Breite = FParam.getIntParameter("Breite", ArgTab);
  }

  /**
   Set-Methode für Breite.
   @param Breite Breite der Anzeige
   */
  public void setBreite(final int Breite) {
    FParam.instance();
    // The instance() call is made for its side effect only. The value is checked by
    // checkIntParameter against ArgTab.
    this.Breite = FParam.checkIntParameter("Breite", Breite, ArgTab);
  }

  /**
   Set-Methode für Breite.
   @param Breite Breite der Anzeige
   */
  public void setBreite(final String Breite) {
    this.Breite = FParam.checkIntParameter("Breite", Breite, ArgTab);
  }

  /**
   Set-Methode für die Codepages.
   */
  public void setCodepages() {
    this.Codepages = FParam.getBooleanParameter("Codepages", ArgTab);
  }

  /**
   Set-Methode für die Codepages.
   @param Codepages ob alle Codepages angezeigt werden sollen
   */
  public void setCodepages(final boolean Codepages) {
    this.Codepages = Codepages;
  }

  /**
   Set-Methode für die Environmentvariable.
   */
  public void setEnvironmentvariable() {
    this.Environmentvariable = FParam.getStringParameter("Environmentvariable", ArgTab);
  }

  /**
   Set-Methode für die Environmentvariable.
   @param Environmentvariable Environmentvariable
   */
  public void setEnvironmentvariable(final String Environmentvariable) {
    FParam.instance();
    this.Environmentvariable = FParam.checkStringParameter("Environmentvariable", Environmentvariable, ArgTab);
  }

  /**
   Set-Methode für LookAndFeels.
   */
  public void setLookAndFeels() {
    this.LookAndFeels = FParam.getBooleanParameter("LookAndFeels", ArgTab);
  }

  /**
   Set-Methode für LookAndFeels.
   @param LookAndFeels ob die LookAndFeels angezeigt werden sollen
   */
  public void setLookAndFeels(final boolean LookAndFeels) {
    this.LookAndFeels = LookAndFeels;
  }

  /**
   Set-Methode für Properties.
   */
  public void setProperties() {
    this.Properties = FParam.getBooleanParameter("Properties", ArgTab);
  }

  /**
   Set-Methode für Properties.
   @param Properties ob die zentralen Properties angezeigt werden sollen
   */
  public void setProperties(final boolean Properties) {
    this.Properties = Properties;
  }

  /**
   Set-Methode für die Property.
   */
  public void setProperty() {
    this.Property = FParam.getStringParameter("Property", ArgTab);
  }

  /**
   Set-Methode für die Property.
   @param Property Property
   */
  public void setProperty(final String Property) {
    FParam.instance();
    this.Property = FParam.checkStringParameter("Property", Property, ArgTab);
  }

  /**
   Set-Methode für ShowEnvironment.     
   */
  public void setShowEnvironment() {
    this.ShowEnvironment = FParam.getBooleanParameter("ShowEnvironment", ArgTab);
  }

  /**
   Set-Methode für ShowEnvironment.     
   @param environment ob die ShowEnvironment angezeigt werden sollen
   */
  public void setShowEnvironment(final boolean environment) {
    this.ShowEnvironment = environment;
  }

  /**
   Set-Methode für ShowFonts.     
   */
  public void setShowFonts() {
    this.ShowFonts = FParam.getBooleanParameter("ShowFonts", ArgTab);
  }

  /**
   Set-Methode für ShowFonts.     
   @param ShowFonts ob die ShowFonts angezeigt werden sollen
   */
  public void setShowFonts(final boolean ShowFonts) {
    this.ShowFonts = ShowFonts;
  }

  /**
   Erhaelt die Parameter aus der ArgTab-Tabelle. Offen bleiben dann nur
   {@link #SetzenWerteInGUInachRun}
   */
  public void setWerteAusArgTab() {
    // Every field that run() reads is set here. Breite comes first because both property listings
    // use it.
    setBreite();
    setProperties();
    setShowEnvironment();
    setLookAndFeels();
    setBenutzerwerte();
    setShowFonts();
    setCodepages();
    setProperty();
    setEnvironmentvariable();
  }

  /** Es wird die Liste der Parameter den Lognachrichten weitergegeben. */
  public void zeigenParameter() {
    final FProt fProt = FProt.instance();
    fProt.prot("Breite der Anzeige           :" + getBreite()); //$NON-NLS-1$
    fProt.prot("Properties anzeigen          :" + isProperties()); //$NON-NLS-1$
    fProt.prot("Environmentvariablen anzeigen:" + isShowEnvironment()); //$NON-NLS-1$
    fProt.prot("LookAndFeels anzeigen        :" + isLookAndFeels()); //$NON-NLS-1$
    fProt.prot("Benutzerwerte anzeigen       :" + isBenutzerwerte()); //$NON-NLS-1$
    fProt.prot("Fonts anzeigen               :" + isShowFonts()); //$NON-NLS-1$
    fProt.prot("Codepages                    :" + isCodepages()); //$NON-NLS-1$
    fProt.prot("Property                     :" + getProperty()); //$NON-NLS-1$
    fProt.prot("Environmentvariable          :" + getEnvironmentvariable()); //$NON-NLS-1$
  }
}

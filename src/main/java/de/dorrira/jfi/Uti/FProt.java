package de.dorrira.jfi.Uti;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.JTextArea;

/** <p>Ausgaben (Protokolle) nach Bedarf ausgeben, auf System.out oder an eine JTextArea</p>
 */
public class FProt {

    private static FProt instance;

    /**
     * Lazily creates the single shared instance; synchronized so concurrent first calls cannot
     * create two. The stdout encoding is replaced only on this first creation.
     */
    public static synchronized FProt instance () {
        if ( instance == null ) {
            instance = new FProt ();
            // setze Ausgabe Print Stream
            setOutPrintStream ();
        }
        return instance;
    }

    static void setOutPrintStream () {

        try {
            // Rewraps System.out with autoflush on: cp850 on Windows, UTF-8 elsewhere. Any failure
            // is swallowed and the previous System.out stays in place.
            PrintStream ps = new PrintStream ( System.out, true, Futi.isWindows () ? "cp850" : "UTF-8" );
            System.setOut ( ps );
        } catch ( Exception e ) {
        }
    }

    /**
     * Only messages whose level is less than or equal to this value are written; at the default 0,
     * only level 0 and below appear.
     */
    private int         MsgLevel            = 0;
    private String      UserPrefix          = "";
    final String        NeueZeile           = System.getProperty ( "line.separator" ); // der unterschiedlichen Betriebssysteme
    private boolean     MsgLevelMitAusgeben = false;
    private boolean     MitUhrzeit          = false;
    private boolean     MitMillisekunden    = false;
    private boolean     UserPrefixGesetzt   = false;
    private JTextArea   TextArea            = null;

    /**
     * den MsgLevel abholen
     *
     * @return den aktuellen Meldungs-Level
     */
    public int getMsgLevel () {
        return MsgLevel;
    }

    /**
     * neue Zeile als System-Information abholen
     *
     * @return den Inhalt von neuer Zeile System-Information
     */
    public String getNeueZeile () {
        return NeueZeile;
    }

    /**
     * abholen einer evtl. angemeldeten JTextArea für die Protokoll-Ausgabe
     *
     * @return die TextArea für die Protokoll-Ausgabe
     */
    public JTextArea getTextArea () {
        return TextArea;
    }

    /**
     * abholen eines beliebigen Strings für die Protokoll-Ausgabe
     *
     * @return einen beliebigen String für die Protokoll-Ausgabe
     */
    public String getUserPrefix () {
        return UserPrefix;
    }

    public boolean isMitMillisekunden () {
        return MitMillisekunden;
    }

    public boolean isMitUhrzeit () {
        return MitUhrzeit;
    }

    public boolean isMsgLevelMitAusgeben () {
        return MsgLevelMitAusgeben;
    }

    public boolean isUserPrefixGesetzt () {
        return UserPrefixGesetzt;
    }

    /**
     * A list is printed without numbering, unlike the String[] overloads, which number by default.
     */
    public void prot ( ArrayList < String > Meldung ) {
        prot ( FString.arrayListToStringArray ( Meldung ), 0, false );
    }

    public void prot ( String Meldung ) {
        prot ( Meldung, 0 );
    }

    public void prot ( String Meldung, int Level ) {
        String[] Array = new String[1];

        Array[0] = Meldung;
        prot ( Array, Level, false );
    }

    public void prot ( String[] Meldung ) {
        prot ( Meldung, 0, true, false, 0 );
    }

    public void prot ( String[] Meldung, int Level ) {
        prot ( Meldung, Level, true, false, 0 );
    }

    public void prot ( String[] Meldung, int Level, boolean Nummerierung ) {
        prot ( Meldung, Level, Nummerierung, false, 0 );
    }

    public void prot ( String[] Meldung, int Level, boolean Nummerierung, boolean anzeigenLaengeText ) {
        prot ( Meldung, Level, Nummerierung, anzeigenLaengeText, 0 );
    }

    /**
     * Central output method; every other prot overload ends here. A null array is treated as empty
     * and prints nothing.
     */
    public void prot ( String[] MeldungIn, int Level, boolean Nummerierung, boolean anzeigenLaengeText, int maxZeilen ) {
        String[] Meldung = {};

        if ( MeldungIn != null ) {
            Meldung = MeldungIn;
        }

        // Filter: a message is written only if its level is at most the configured level.
        if ( Level <= getMsgLevel () ) {
            for ( int i = 0; i < Meldung.length; i++ ) {
                // eventuell Anzahl ausgaben Zeilen passt nicht
                if ( maxZeilen == 0 || maxZeilen > 0 && i < maxZeilen ) {
                    // The prefix is built in fixed order: milliseconds, time, level, length,
                    // index, user prefix. Example: "[L2][S5][0]hello".
                    String prefix = "";

                    if ( isMitMillisekunden () ) {
                        prefix += ( "[" + System.currentTimeMillis () + "]" );
                    }

                    if ( isMitUhrzeit () ) {
                        // Characters 11 to 19 of Date.toString() ("EEE MMM dd HH:mm:ss zzz yyyy")
                        // are the HH:mm:ss part.
                        prefix += ( "[" + new Date ().toString ().substring ( 11, 19 ) + "]" );
                    }

                    if ( isMsgLevelMitAusgeben () ) {
                        prefix += ( "[L" + Level + "]" );
                    }

                    if ( anzeigenLaengeText ) {
                        // A null entry in the array throws here when the length is to be shown.
                        prefix += ( "[S" + Meldung[i].length () + "]" );
                    }

                    if ( Nummerierung ) {
                        prefix += ( "[" + i + "]" );
                    }

                    if ( isUserPrefixGesetzt () ) {
                        prefix += ( "[" + getUserPrefix () + "]" );
                    }

                    // With a text area registered, output goes only there and System.out gets
                    // nothing.
                    if ( getTextArea () != null ) {
                        getTextArea ().append ( prefix + Meldung[i] + getNeueZeile () );
                        // Moves the caret to the end so the area scrolls to the newest line.
                        getTextArea ().setCaretPosition ( getTextArea ().getText ().length () );
                    } else {
                        System.out.println ( prefix + Meldung[i] );
                    }
                }
            }
        }
    }

    /**
     * gibt den übergebenen Text auf den eingestellten Protokoll-Weg aus
     *
     * @param Meldung        - das darzustellende String-Array
     * @param Level          - gesetzter Meldungs-Level
     * @param Nummerierung   - soll eine Nummerierung ausgegeben werden
     * @param maxZeilen      - maximale Anzahl auszugebender Zeilen (0 = alle)
     */
    public void prot ( String[] Meldung, int Level, boolean Nummerierung, long maxZeilen ) {
        // The long limit is narrowed to int; values outside the int range wrap.
        prot ( Meldung, Level, Nummerierung, false, (int) maxZeilen );
    }

    /** ausgaben der Übergebenen ArrayList mit zwei Einträgen
     * 
     * @param protAnz 
     */
    public void protAnzahl ( ArrayList < String[]> protAnz ) {
        int maxlen = 0;
        String[] text = new String[protAnz.size()];
        int[] anz = new int[protAnz.size()];

        for ( int i = 0; i < protAnz.size(); i++ ) {
            // Entries with fewer than two elements are skipped and keep count 0.
            if ( protAnz.get( i ).length > 1 ) {
                text[i] = protAnz.get( i )[0];
                try {
                    // A count that does not parse stays 0, so the entry is left out of the output.
                    anz[i] = Integer.parseInt (protAnz.get( i )[1]);
                } catch ( NumberFormatException e ) {}
                // Only printed entries set the column width.
                if (anz[i] > 0 )
                    maxlen = Math.max( maxlen, text[i].length());
            }
        }
        for ( int i = 0; i < anz.length; i++ ) {
            if ( anz[i] > 0 ) {
                StringBuilder zeile = new StringBuilder ( text[i] );
                while ( zeile.length () < maxlen ) {
                    zeile.append ( ' ' );
                }
                prot ( zeile.toString () + ": " + anz[i] );
            }
        }
    }

    public void setMitMillisekunden ( boolean mitMillisekunden ) {
        this.MitMillisekunden = mitMillisekunden;
    }

    /**
     * setzt fest ob die Uhrzeit vor den Ausgaben angezeigt werden soll
     *
     * @param mitUhrzeit - festgesetzter Boolean
     */
    public void setMitUhrzeit ( boolean mitUhrzeit ) {
        MitUhrzeit = mitUhrzeit;
    }

    /**
     * festlegen des Message-Levels für die Ausgabe
     *
     * @param msgLevel - Message-Level für den zu protokollierenden String
     */
    public void setMsgLevel ( int msgLevel ) {
        MsgLevel = msgLevel;
    }

    /**
     * setzt fest ob der eingestellte Level vor den Ausgaben angezeigt werden soll
     *
     * @param msgLevelMitAusgeben - festgesetzter Boolean
     */
    public void setMsgLevelMitAusgeben ( boolean msgLevelMitAusgeben ) {
        MsgLevelMitAusgeben = msgLevelMitAusgeben;
    }

    /**
     * setzt die JTextArea für die Protokoll-Ausgabe
     *
     * @param textArea - jTextArea
     */
    public void setTextArea ( JTextArea textArea ) {
        TextArea = textArea;
    }

    /**
     * setzen eines Strings der vor der Ausgabe angefügt wird
     *
     * @param prefix - Ausgabe-String
     */
    public void setUserPrefix ( String prefix ) {
        UserPrefix = prefix;

        // A null prefix throws here; an empty prefix turns the prefix bracket off.
        if ( prefix.length () > 0 ) {
            setUserPrefixGesetzt ( true );
        } else {
            setUserPrefixGesetzt ( false );
        }
    }

    // setting des Schalters: gibt es einen extra String für die Ausgabe von UserPrefix
    private void setUserPrefixGesetzt ( boolean prefixGesetzt ) {
        UserPrefixGesetzt = prefixGesetzt;
    }

} // class FProt ---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

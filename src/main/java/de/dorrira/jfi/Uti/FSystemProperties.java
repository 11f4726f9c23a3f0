/*
 * Gathers JVM system properties, environment variables and Swing look-and-feel class names and
 * returns them as string arrays of "name - value" lines, ready to be written out line by line. The
 * two listing methods read all names first, optionally sort them ascending and case-insensitively
 * with FQuickSort, then build one line per name, except that path-like values are split by
 * FString.zerlegeString at the platform path separator with a width limit that defaults to 120.
 * The single-value lookups return a placeholder text instead of null. Every method is static; the
 * instance exists only through the synchronized lazy accessor.
 */
package de.dorrira.jfi.Uti;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;

import javax.swing.UIManager;

/** Liefert System-Properties, Umgebungsvariablen und LookAndFeels als String-Arrays *********************************************************
 */
public class FSystemProperties {

    private static FSystemProperties instance;

    /**
     * Returns three fixed lines (current, system and cross-platform look-and-feel class names),
     * then one line per installed look-and-feel; only the first installed entry carries the label,
     * later ones are indented by spaces to the label's width so the names line up.
     */
    public static String[] holenLookAndFeels () {
        ArrayList<String> Ausgabe = new ArrayList<String>();
        // nimm CurrentLook+Feel - System L+F - CrossPlatform L+F
        Ausgabe.add ( "current LookAndFeel ClassName - " + UIManager.getLookAndFeel ().getClass ().getName () );
        Ausgabe.add ( "System LookAndFeel ClassName - " + UIManager.getSystemLookAndFeelClassName () );
        Ausgabe.add ( "CrossPlatform LookAndFeel ClassName - " + UIManager.getCrossPlatformLookAndFeelClassName () );
        UIManager.LookAndFeelInfo[] Info = UIManager.getInstalledLookAndFeels ();
        for ( int i = 0; i < Info.length; i++ ) {
            if ( i == 0 ) {
                Ausgabe.add ( "installierte LookAndFeels - " + Info[i].getClassName () + " - " + Info[i].getName () );
            } else {
                Ausgabe.add ( "                            " + Info[i].getClassName () + " - " + Info[i].getName () );
            }
        }
        return FString.arrayListToStringArray ( Ausgabe );
    }

    public static String[] holenSystemEnvironment () {
        return FSystemProperties.holenSystemEnvironment ( 120, true );
    }

    public static String[] holenSystemEnvironment ( boolean sortiert ) {
        return FSystemProperties.holenSystemEnvironment ( 120, sortiert );
    }

    public static String[] holenSystemEnvironment ( int LaengePfad ) {
        return FSystemProperties.holenSystemEnvironment ( LaengePfad, true );
    }

    /**
     * Names are copied into a list first so they can be sorted as an array; the same list is then
     * cleared and reused for the output lines, and each value is read again with System.getenv by
     * name.
     */
    public static String[] holenSystemEnvironment ( int LaengePfad, boolean sortiert ) {
        FQuickSort fQuickSort = FQuickSort.instance ();
        ArrayList<String> Environment = new ArrayList<String> ();
        Map<String, String> env = System.getenv ();

        for ( String elem: env.keySet () ) {
            Environment.add ( elem );
        }

        String[] Array = FString.arrayListToStringArray ( Environment );

        if ( sortiert ) {
            Array = fQuickSort.quickSort ( Array, true, true );
        }
        Environment.clear ();

        for ( int i = 0; i < Array.length; i++ ) {
            // Matching ignores case, so a variable named "Path" is split the same way as "PATH";
            // each resulting line is prefixed with "NAME - " and limited by LaengePfad.
            if ( Array[i].compareToIgnoreCase ( "CLASSPATH" ) == 0 || Array[i].compareToIgnoreCase ( "PATH" ) == 0 ) {
                String[] Entry = FString.zerlegeString ( System.getenv ( Array[i] ), System.getProperty ( "path.separator" ), LaengePfad, Array[i] + " - " );

                for ( int j = 0; j < Entry.length; j++ ) {
                    Environment.add ( Entry[j] );
                }
            } else {
                Environment.add ( Array[i] + " - " + System.getenv ( Array[i] ) );
            }
        }
        return FString.arrayListToStringArray ( Environment );
    }

    /**
     * Gives " nicht vorhanden", with its leading space, when the variable is unset or when getenv
     * throws, since the exception is caught and dropped.
     */
    public static String holenSystemEnvironmentvariable ( String variable ) {
        String Ausgabe = " nicht vorhanden";

        try {
            if ( System.getenv ( variable ) != null ) {
                Ausgabe = System.getenv ( variable );
            }
        } catch ( Exception e ) {
        }
        return Ausgabe;
    }

    public static String[] holenSystemProperties () {
        return FSystemProperties.holenSystemProperties ( 120, true );
    }

    public static String[] holenSystemProperties ( boolean sortiert ) {
        return FSystemProperties.holenSystemProperties ( 120, sortiert );
    }

    public static String[] holenSystemProperties ( int LaengePfad ) {
        return FSystemProperties.holenSystemProperties ( LaengePfad, true );
    }

    /**
     * Follows the same flow as holenSystemEnvironment, but any property whose name ends with
     * ".path", such as java.class.path, is split on path.separator instead of printed as one line.
     */
    public static String[] holenSystemProperties ( int LaengePfad, boolean sortiert ) {
        FQuickSort fQuickSort = FQuickSort.instance ();
        ArrayList<String> Property = new ArrayList<String> ();
        Properties prop = System.getProperties ();
        // propertyNames also lists keys that come only from the defaults of the Properties object,
        // so those appear in the output too.
        Enumeration<?> elem = prop.propertyNames ();

        while ( elem.hasMoreElements () ) {
            Property.add ( elem.nextElement ().toString () );
        }
        String[] Array = FString.arrayListToStringArray ( Property );

        if ( sortiert ) {
            Array = fQuickSort.quickSort ( Array, true, true );
        }
        Property.clear ();

        for ( int i = 0; i < Array.length; i++ ) {
            if ( Array[i].endsWith ( ".path" ) ) {
                String[] Entry = FString.zerlegeString ( System.getProperty ( Array[i] ), System.getProperty ( "path.separator" ), LaengePfad,
                        Array[i] + " - " );

                for ( int j = 0; j < Entry.length; j++ ) {
                    Property.add ( Entry[j] );
                }
            } else {
                Property.add ( Array[i] + " - " + System.getProperty ( Array[i] ) );
            }    // if
        }    // for
        return FString.arrayListToStringArray ( Property );
    }    // holenSystemProperties --------------------------------------------------------------------------------------------------------------------------------------------------------------

    /**
     * Gives "nicht vorhanden" when the property is unset or reading it throws; the property is
     * looked up twice, once for the null test and once for the value.
     */
    public static String holenSystemProperty ( String property ) {
        String Ausgabe = "nicht vorhanden";

        try {
            if ( System.getProperty ( property ) != null ) {
                Ausgabe = System.getProperty ( property );
            }
        } catch ( Exception e ) {
        }
        return Ausgabe;
    }    // holenSystemProperty ---------------------------------------------------------------------------------------------------------------------------------------------------------------

    /** abholen der einzigen Instanz der Systemeigenschaften ...
     * 
     * @return - die einzige Instanz der Klasse
     */
    public static synchronized FSystemProperties instance () {
        // Creation happens lazily under the class lock, so concurrent first calls all receive the
        // same object.
        if ( instance == null ) {
            instance = new FSystemProperties ();
        }
        return instance;
    }    // instance -------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

} // class FSystemProperties

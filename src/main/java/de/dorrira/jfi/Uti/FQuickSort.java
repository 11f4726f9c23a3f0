package de.dorrira.jfi.Uti;

/**
 * Sorts arrays in place with a recursive quicksort; the return value is the same array that was
 * passed in.
 */
public class FQuickSort {

    private static FQuickSort instance;

    public static synchronized FQuickSort instance () {
        if ( instance == null ) {
            instance = new FQuickSort ();
        }
        return instance;
    }

    public int[] quickSort ( int[] Tabelle ) {
        // An empty array gives hi0 = -1, so nothing is sorted. A null array throws.
        return quickSort ( Tabelle, 0, Tabelle.length - 1 );
    } // quickSort ------------------------------------------------------------

    /**
     * Sorts the closed range lo0..hi0, both inclusive. The pivot is the value at the middle index.
     */
    public int[] quickSort ( int[] Tabelle, int lo0, int hi0 ) {
        int   lo  = lo0;
        int   hi  = hi0;
        

        if ( hi0 > lo0 ) {
            // Pivot: das Element in der Mitte des Bereichs
            int mid = Tabelle[( lo0 + hi0 ) / 2];

            // Bereich aufteilen, bis lo > hi:
            while ( lo <= hi ) {
                // von links das erste Element suchen,
                // das nicht kleiner als das mittlere Element ist.
                while ( ( lo < hi0 ) && ( Tabelle[lo] < mid ) ) {
                    ++lo;
                } // while

                // von rechts das erste Element suchen,
                // das nicht größer als das mittlere Element ist.
                while ( ( hi > lo0 ) && ( Tabelle[hi] > mid ) ) {
                    --hi;
                } // while

                // haben sich die Indizes noch nicht gekreuzt, die Elemente tauschen
                if ( lo <= hi ) {
                    int ZW = Tabelle[lo];
                    Tabelle[lo] = Tabelle[hi];
                    Tabelle[hi] = ZW;

                    // fahre bei nächsten Elementen fort.
                    ++lo; --hi;
                } // if
            } // while

            // Teilbereiche rekursiv sortieren:
            if ( lo0 < hi ) {
                quickSort ( Tabelle, lo0, hi );
            } // if

            if ( lo < hi0 ) {
                quickSort ( Tabelle, lo, hi0 );
            } // if

            return Tabelle;
        } else {
            // Array hat weniger als 2 Einträge
            return Tabelle;
        } // if
    } // quickSort -----------------------------------------------------

    public String[] quickSort ( String[] Tabelle ) {
        return quickSort ( Tabelle, true, true );
    } // quickSort -------------------------------------------------------------------------

    /**
     * For descending order the array is first sorted ascending and then reversed in place. A null
     * entry throws during comparison.
     */
    public String[] quickSort ( String[] Tabelle, boolean aufsteigend, boolean ignoreCase ) {
        String[] Tab;

        if ( !aufsteigend && Tabelle.length > 0 ) {
            Tab = quickSort ( Tabelle, 0, Tabelle.length - 1, ignoreCase );
            int l = Tab.length - 1;
            
            // Loops l/2+1 times. For 4 elements (l=3) it swaps 0/3 and 1/2 once each. For 2
            // elements (l=1) it swaps 0/1 and then swaps them back, so the order stays ascending.
            for ( int i = 0; i < ( l / 2 ) + 1; i++ ) {
                String ZW = Tab[i];
                Tab[i] = Tab[l - i];
                Tab[l - i] = ZW;
            } // for
            return Tab;
        } else {
            Tab = quickSort ( Tabelle, 0, Tabelle.length - 1, ignoreCase );
            return Tab;
        } // if
    } // quickSort -------------------------------------------------------------------------

    /**
     * Same partitioning as the int version; ignoreCase selects compareToIgnoreCase instead of
     * compareTo.
     */
    public String[] quickSort ( String[] Tabelle, int lo0, int hi0, boolean ignoreCase ) {
        int   lo  = lo0;
        int   hi  = hi0;

        if ( hi0 > lo0 ) {
            // Pivot: das Element in der Mitte des Bereichs
            String mid = Tabelle[(lo0 + hi0 ) / 2];

            // Bereich aufteilen, bis lo > hi:
            while ( lo <= hi ) {
                // von links das erste Element suchen, das nicht kleiner als das mittlere Element ist.
                if ( ignoreCase ) {
                    while ( ( lo < hi0 ) && ( Tabelle[lo].compareToIgnoreCase( mid ) < 0 ) ) {
                        ++lo;
                    } // while
                } else {
                    while ( ( lo < hi0 ) && ( Tabelle[lo].compareTo( mid ) < 0 ) ) {
                        ++lo;
                    } // while
                } // if

                // von rechts das erste Element suchen, das nicht größer als das mittlere Element ist.
                if ( ignoreCase ) {
                    while ( ( hi > lo0 ) && (( Tabelle[hi].compareToIgnoreCase( mid ) > 0 ) )) {
                        --hi;
                    } // while
                } else {
                    while ( ( hi > lo0 ) && (( Tabelle[hi].compareTo( mid ) > 0 ) )) {
                        --hi;
                    } // while
                } // if

                // haben sich die Indizes noch nicht gekreuzt, die Elemente tauschen
                if ( lo <= hi ) {
                    String ZW = Tabelle[lo];
                    Tabelle[lo] = Tabelle[hi];
                    Tabelle[hi] = ZW;

                    // fahre bei nächsten Elementen fort.
                    ++lo;
                    --hi;
                } // if
            } // while

            // Teilbereiche rekursiv sortieren:
            if ( lo0 < hi ) {
                quickSort ( Tabelle, lo0, hi, ignoreCase );
            } // if

            if ( lo < hi0 ) {
                quickSort ( Tabelle, lo, hi0, ignoreCase);
            } // if

            return Tabelle;
        } else {
            // Array hat weniger als 2 Einträge
            return Tabelle;
        } // if
    } // quickSort -----------------------------------------------------

    /** sortiert zweidimensionales Array nach Spalte
     * 
     * @param Tabelle
     * @param nachSpalte != 0 !!!
     * @return 
     */
    public String[][] quickSort ( String[][] Tabelle, int nachSpalte ) {
        String[][] Tab;
        // The column count is taken from the first row; the conversion back to a table relies on
        // it.
        int az =  Tabelle[0].length;

        for ( int i = 0; i < Tabelle.length; i++ ) {
           // The input table itself is changed by this swap. It is not restored, so the caller
           // afterwards sees the sort column in position 0.
           String swap = Tabelle[i][0] ;
           Tabelle[i][0] = Tabelle[i][nachSpalte];
           Tabelle[i][nachSpalte] = swap ;
        }
        Tab = FString.convertStringArrayToTabelle(quickSort ( FString.convertTabelleToStringArray ( Tabelle ) ), az, true);

        for ( int i = 0; i < Tab.length; i++ ) {
           String swap = Tab[i][0] ;
           Tab[i][0] = Tab[i][nachSpalte];
           Tab[i][nachSpalte] = swap ;
        }
        return Tab;
    } // quickSort -------------------------------------------------------------------------
} // class FQuickSort --------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

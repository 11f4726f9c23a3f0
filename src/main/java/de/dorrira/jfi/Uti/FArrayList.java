package de.dorrira.jfi.Uti;

import java.util.ArrayList;

/**
 * ArrayList, die Eintraege auf Wunsch nur einmal aufnimmt.
 */
public class FArrayList extends ArrayList<Object>
{
	private static final long serialVersionUID = 1L;

	/**
	 * Fuegt <code>wert</code> an, wenn er noch nicht enthalten ist (null wird nicht aufgenommen).
	 * @param ignoreCase  Strings ohne Beachtung der Gross-/Kleinschreibung vergleichen
	 * @return            true, wenn angefuegt
	 */
	public boolean addUnique(Object wert, boolean ignoreCase)
	{
		// null is never added, and the result is false as for a duplicate.
		if (wert == null)
			return false;
		// A linear scan, so each add costs time proportional to the list size. ignoreCase only
		// applies when both sides are Strings; all other pairs compare with equals.
		for (final Object element : this)
			if (ignoreCase && (wert instanceof String) && (element instanceof String) ? ((String) element).compareToIgnoreCase((String) wert) == 0 : wert.equals(element))
				return false;
		return add(wert);
	}
}

/*
 * Logs whether each sample matches two digits; matches tests the whole string, so only "24" gives
 * true.
 */
package de.dorrira.jfi.Test;

import de.dorrira.jfi.Uti.FProt;

public class Test1 {

	public static void main(String[] args) {
		String[] Testfelder = {"234", "2a4", " 2", "24"};
		
		for (String element: Testfelder) {
			FProt.instance().prot(element + " " + element.matches("[0-9][0-9]"));
		}
	}
}

/*
 * Reads a UTF-8 table from the file in args[0], so two arguments are required. Rows that already
 * hold coordinates in columns 0 and 1 and a value in column 7 go straight to the output. Other
 * rows are looked up by the text in column 5 through Futi.getGeoKoordinaten, with the last found
 * position as a hint, and are updated in place. The updated table overwrites args[0], and the
 * output records go to args[1].
 */
package de.dorrira.jfi.Test;

import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;

import java.util.ArrayList;

public class Test3 {

	public static void main(String[] args) {
		FProt prot = FProt.instance();

		prot.prot(args[0] + " " + args[1]);

		String[][] in = FString.convertStringArrayToTabelle(new FFile(args[0]).inhaltToStringArray("UTF-8"), 9,
				true);
		String lastBreite = "";
		String lastLaenge = "";
		boolean forceGetAll = false;
		ArrayList<String> ausgabe = new ArrayList<String>();

		// Zeilen mit vorhandenen Koordinaten direkt uebernehmen, sonst Koordinaten ueber die Bezeichnung ermitteln
		for (int i = 0; i < in.length; i++) {
			// Rows whose columns 0, 1 and 7 are all non-blank are copied directly, without any
			// lookup.
			if (in[i][0].trim().length() > 0 && in[i][1].trim().length() > 0 && in[i][7].trim().length() > 0)
				ausgabe.add(in[i][0] + "\t" +

						in[i][1] + "\t" +

						"0" + "\t" +

						in[i][3].replace(" ", "T") + "\t" +

						"0" + "\t" +

						in[i][7] + " "

						+ in[i][5] + " " + in[i][8] + " " + in[i][6]);
			else {

				// The previous hit's latitude and longitude are passed along; they stay empty
				// until the first lookup succeeds.
				String[] koord = Futi
						.getGeoKoordinaten(in[i][5].trim(), in[i][4], "0.5", lastBreite, lastLaenge, "500");

				// When nothing is found, the row is left unchanged and adds no output record.
				if (koord[0].length() + koord[1].length() == 0) {
					// keine Koordinaten gefunden
					prot.prot(in[i][5] + " keine Koordinaten gefunden");

				} else { // Koordinaten gefunden

					prot.prot(koord[0] + "\t" + koord[1] + "\t0\t" + in[i][3] +

							"\t" + koord[2] + " " + koord[3] + " " + koord[4]

							+ " " + koord[5]);
					// Output record: latitude, longitude, altitude 0, time with its space turned
					// into 'T', satellite count 0, then a description.
					ausgabe.add(koord[0] + "\t" // latitude

							+ koord[1] + "\t" // longitude

							+ "0" + "\t" // altitude

							+ in[i][3].replace(" ", "T") + "\t" + // time

							"0" + "\t" + // satnum

							koord[2] + " "

							+ koord[3] + " " + koord[4] + " " + koord[5]);
					in[i][0] = koord[0]; // latitude
					in[i][1] = koord[1]; // longitude
					// Column 6 is stored with a decimal comma instead of the returned dot.
					in[i][6] = koord[5].replace(".", ",");
					in[i][7] = koord[3];
					in[i][8] = koord[4];
					// Only successful lookups update the hint passed to the next one.
					lastBreite = koord[0];
					lastLaenge = koord[1];
				}
			}
		}

		// Overwrites the input file so rows filled in here already count as having coordinates on
		// a later run.
		new FFile(args[0]).StringArrayToInhalt(FString.convertTabelleToStringArray(in), "UTF-8");
		new FFile(args[1]).StringArrayListToInhalt(ausgabe, "UTF-8");
	}

}

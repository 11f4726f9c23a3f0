/*
 * Finds the newest router configuration export in a fixed directory and turns its landevices block
 * into a device list. The newest export is picked by a key rebuilt from fixed character positions
 * in each file name. Each device becomes one tab-separated line of MAC, IP and name fields. The
 * lines are sorted, logged, copied to the clipboard under a header row, and written to a text file
 * named after part of the export's file name. If no export matches, only a message is logged.
 */
package de.dorrira.jfi.Test;

import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FQuickSort;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;

import java.util.ArrayList;

public class ExtractMacAdress {

	public static void main(String[] args) {

		String	verz			= "/Volumes/User-Dokumente/Konfiguration";
		String	prefix			= "FRITZ.Box 6490 Cable";
		String	ausgabeDatei	= "/Volumes/RamDisk/MacAdressen_";

		FFile					f				= new FFile(verz);
		String[]				dateien			= f.listFileNames();
		String					lastKonfig		= "";
		String					konfig			= "";
		String					datum			= "991231_2359";
		String					lastDatum		= "000101_0001";

		// neueste Exportdatei anhand des Datums im Dateinamen ermitteln
		for (String datei : dateien) {
			if (datei.startsWith(prefix) && datei.endsWith(".export")) {
				konfig = datei;
				// The pieces at positions 37–39, 34–36, 31–33 and 40–44 are put in a new order so
				// a plain string comparison can rank the files; a matching name shorter than 44
				// characters throws StringIndexOutOfBoundsException.
				datum = datei.substring(37, 39) + "_" + datei.substring(34, 36) + "_" + datei.substring(31, 33) + "_"
						+ datei.substring(40, 44);
				// The comparison is strict, so of two files with equal keys the one listed first
				// is kept.
				if (datum.compareTo(lastDatum) > 0) {
					lastKonfig = konfig;
					lastDatum = datum;
				}
			}
		}

		if (lastKonfig.length() != 0) {
			String[]		zeilen		= new FFile(verz, lastKonfig).inhaltToStringArray();
			boolean			inLandevices	= false;
			String			name		= "";
			String			neighbour_name = "";
			String			mac			= "";
			String			ip			= "";
			ArrayList<String> liste		= new ArrayList<String>();

			for (String zeile : zeilen) {
				// The block starts at a line beginning with "landevices" and lasts while lines
				// begin with three spaces; the first line without that indent ends it.
				if (!inLandevices && zeile.startsWith("landevices")) {
					inLandevices = true;
				} else {
					if (inLandevices) {
						if (!zeile.startsWith("   "))
							inLandevices = false;
					}
				}
				if (inLandevices) {
					// ip, name and neighbour_name carry over from earlier lines, so they are
					// attached to the next mac line that follows them.
					if (zeile.contains("   ip = ")) {
						ip = zeile.split("   ip = ")[1].replace(";", "");
					}
					if (zeile.contains("   name = \"")) {
						name = zeile.split("\"")[1];
					}
					if (zeile.contains("   neighbour_name = \"")) {
						neighbour_name = zeile.split("\"")[1];
					}
					if (zeile.contains("   mac = ")) {
						// Keeps the 17 characters after "mac = ", the length of six
						// colon-separated hex pairs; a shorter line throws.
						mac = zeile.split("   mac = ")[1].substring(0, 17);
						liste.add(mac + "\t" + ip + "\t" + (name.isEmpty() ? neighbour_name : name + "\t" + neighbour_name));
						// Reset so values from this device cannot leak into the next record.
						name = "";
						neighbour_name = "";
						mac = "";
						ip = "";
					}
				}
			}

			// Sorted as plain strings, which orders the lines by their leading MAC text.
			String[] ausgabe = FQuickSort.instance().quickSort(FString.arrayListToStringArray(liste));
			FProt.instance().prot(ausgabe);

			StringBuilder s = new StringBuilder();
			s.append("Mac-Adresse\tIP-Adresse\tName\tSystemname\n");
			for (String element : ausgabe) {
				s.append(element.trim());				
				s.append("\n");
			}
			Futi.instance().copyToClipboard(s.toString());

			// The output name reuses characters 31–43 of the export's file name.
			new FFile(ausgabeDatei + lastKonfig.substring(31, 44) + ".txt").StringArrayToInhalt(ausgabe);

		} else {
			FProt.instance().prot("keine Exportdatei der FRITZ.Box 6490 Cable gefunden");
		}
	}
}

// Stand-in for the Windows registry library at.jta, written from its callers only (Uti/FDB.getRegistrierteDBs).
// There is no registry here: the registry is a plain text file named by the system property "jfi.registry",
// one value a line: KEY<TAB>VALUENAME<TAB>VALUE, KEY a path like HKEY_CURRENT_USER\Software\ODBC\ODBC.INI\MyDB.
// Without that property the registry is empty.
package at.jta;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class Regor {
	public static final Key HKEY_CURRENT_USER = new Key("HKEY_CURRENT_USER");

	private final List<String[]> werte = new ArrayList<String[]>();

	public Regor() throws RegistryErrorException {
		String datei = System.getProperty("jfi.registry", "");
		if (datei.isEmpty()) return;
		try {
			for (String zeile : Files.readAllLines(Paths.get(datei), StandardCharsets.UTF_8)) {
				String[] t = zeile.split("\t", 3);
				if (t.length == 3) werte.add(new String[] { norm(t[0]), t[1], t[2] });
			}
		} catch (IOException e) {
			throw new RegistryErrorException("registry file " + datei + ": " + e);
		}
	}

	private static String norm(String path) {
		String p = path.replaceAll("\\\\+", "\\\\");
		return p.endsWith("\\") ? p.substring(0, p.length() - 1) : p;
	}

	/** the sub key, or null when the registry has no such key */
	public Key openKey(Key key, String subKey) throws RegistryErrorException {
		String p = norm(key.path + "\\" + subKey);
		for (String[] w : werte)
			if (w[0].equalsIgnoreCase(p) || w[0].toLowerCase().startsWith(p.toLowerCase() + "\\")) return new Key(p);
		return null;
	}

	/** names of the direct sub keys */
	public List<String> listKeys(Key key) throws RegistryErrorException {
		List<String> namen = new ArrayList<String>();
		String prae = key.path.toLowerCase() + "\\";
		for (String[] w : werte)
			if (w[0].toLowerCase().startsWith(prae)) {
				String name = w[0].substring(prae.length()).split("\\\\")[0];
				if (!namen.contains(name)) namen.add(name);
			}
		return namen;
	}

	/** names of the values of the key */
	public List<String> listValueNames(Key key) throws RegistryErrorException {
		List<String> namen = new ArrayList<String>();
		for (String[] w : werte)
			if (w[0].equalsIgnoreCase(key.path) && !namen.contains(w[1])) namen.add(w[1]);
		return namen;
	}

	/** the value as stored, or null */
	public byte[] readValue(Key key, String valueName) throws RegistryErrorException {
		for (String[] w : werte)
			if (w[0].equalsIgnoreCase(key.path) && w[1].equals(valueName)) return w[2].getBytes(StandardCharsets.UTF_8);
		return null;
	}

	/** a read value as text ("" for none) */
	public static String parseValue(byte[] value) {
		return value == null ? "" : new String(value, StandardCharsets.UTF_8);
	}
}

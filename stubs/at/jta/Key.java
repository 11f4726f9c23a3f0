// Stand-in for the Windows registry library at.jta, written from its callers only (Uti/FDB.getRegistrierteDBs).
package at.jta;

/** a registry key, named by its path such as HKEY_CURRENT_USER\Software\ODBC\ODBC.INI */
public class Key {
	final String path;

	Key(String path) {
		this.path = path;
	}
}

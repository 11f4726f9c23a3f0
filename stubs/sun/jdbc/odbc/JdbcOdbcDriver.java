// Stand-in for the JDBC-ODBC bridge sun.jdbc.odbc.JdbcOdbcDriver, which Java 8 and later no longer have, written from
// its callers only (Uti/FDB.createDBConnection, Assets). It hands Access files on to UCanAccess: the URL
// "jdbc:odbc:Driver={...};DBQ=<file>" opens <file>, "jdbc:odbc:<name>" the file in the DBQ value of the data source
// <name> in the registry stand-in at.jta.Regor. As the Access driver did, a statement created with CONCUR_UPDATABLE
// gives result sets whose updateDouble and updateRow write the row back, as
// UPDATE <table of the FROM> SET <column>=? WHERE <each selected column>=? (IS NULL), the row's values as parameters.
// Excel files (.xls) have no driver here: UCanAccess refuses them.
package sun.jdbc.odbc;

import at.jta.Key;
import at.jta.RegistryErrorException;
import at.jta.Regor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JdbcOdbcDriver implements Driver {
	private static final String PRAEFIX = "jdbc:odbc:";

	static {
		try {
			DriverManager.registerDriver(new JdbcOdbcDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public boolean acceptsURL(String url) {
		return url.startsWith(PRAEFIX);
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) return null;
		String quelle = url.substring(PRAEFIX.length());
		int dbq = quelle.indexOf("DBQ=");
		String datei = dbq >= 0 ? quelle.substring(dbq + 4) : registrierteDatei(quelle);
		final Connection c = DriverManager.getConnection("jdbc:ucanaccess://" + datei, info);
		return (Connection) Proxy.newProxyInstance(JdbcOdbcDriver.class.getClassLoader(), new Class<?>[] { Connection.class },
				(p, m, a) -> {
					Object rc = weiter(c, m, a);
					if (m.getName().equals("createStatement") && a != null && a[1].equals(ResultSet.CONCUR_UPDATABLE))
						rc = aenderbar((Statement) rc, c);
					return rc;
				});
	}

	/** the file of the data source in the registry (HKEY_CURRENT_USER\Software\ODBC\ODBC.INI\<name>, value DBQ) */
	private static String registrierteDatei(String name) throws SQLException {
		try {
			Regor reg = new Regor();
			Key key = reg.openKey(Regor.HKEY_CURRENT_USER, "Software\\ODBC\\ODBC.INI\\" + name);
			String datei = key == null ? "" : Regor.parseValue(reg.readValue(key, "DBQ"));
			if (datei.isEmpty()) throw new SQLException("Datenquelle " + name + " nicht gefunden", "IM002");
			return datei;
		} catch (RegistryErrorException e) {
			throw new SQLException(e.getMessage(), "IM002", e);
		}
	}

	/** the statement, whose executeQuery gives result sets that updateDouble and updateRow write back */
	private static Statement aenderbar(final Statement s, final Connection c) {
		return (Statement) Proxy.newProxyInstance(JdbcOdbcDriver.class.getClassLoader(), new Class<?>[] { Statement.class },
				(p, m, a) -> {
					Object rc = weiter(s, m, a);
					if (m.getName().equals("executeQuery")) {
						Matcher from = Pattern.compile("(?i)\\sFROM\\s+(\\[[^\\]]*\\]|\\S+)").matcher((String) a[0]);
						rc = aenderbar((ResultSet) rc, c, from.find() ? from.group(1) : "");
					}
					return rc;
				});
	}

	private static ResultSet aenderbar(final ResultSet rs, final Connection c, final String tabelle) {
		final Object[] neu = new Object[2]; // Spalte, Wert
		return (ResultSet) Proxy.newProxyInstance(JdbcOdbcDriver.class.getClassLoader(), new Class<?>[] { ResultSet.class },
				(p, m, a) -> {
					if (m.getName().equals("updateDouble")) {
						neu[0] = a[0];
						neu[1] = a[1];
						return null;
					}
					if (!m.getName().equals("updateRow")) return weiter(rs, m, a);
					ResultSetMetaData md = rs.getMetaData();
					String sql = "UPDATE " + tabelle + " SET " + neu[0] + "=? WHERE ";
					for (int i = 1; i <= md.getColumnCount(); i++)
						sql += (i > 1 ? " AND " : "") + md.getColumnName(i) + (rs.getObject(i) == null ? " IS NULL" : "=?");
					try (PreparedStatement ps = c.prepareStatement(sql)) {
						int n = 1;
						ps.setObject(n++, neu[1]);
						for (int i = 1; i <= md.getColumnCount(); i++)
							if (rs.getObject(i) != null) ps.setObject(n++, rs.getObject(i));
						ps.executeUpdate();
					}
					return null;
				});
	}

	private static Object weiter(Object ziel, Method m, Object[] a) throws Throwable {
		try {
			return m.invoke(ziel, a);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 2;
	}

	public int getMinorVersion() {
		return 1;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}

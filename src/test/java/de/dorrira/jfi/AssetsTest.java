/*
 * Tests Assets in two ways. End to end, it creates an Access file through UCanAccess, fills a
 * Konto table, runs main with function W, and reads the Wert column back sorted by Name and
 * Buchungstag. Directly, it calls checkWert with chosen group names, stored values and running
 * sums. FProt writes into a fresh text area during each test.
 */
package de.dorrira.jfi;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import de.dorrira.jfi.Uti.FProt;

/**
 * Assets.main writes the running values into an Access file; Assets.checkWert: the running sum per group restarts at a
 * group change, and a stored value is only replaced when it is 0 or NeuBerechnen is set.
 */
public class AssetsTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private Assets assets;

	@Before
	public void setUp()
	{
		FProt.instance().setTextArea(new JTextArea());
		assets = new Assets();
		assets.setTest(true);
	}

	@After
	public void tearDown()
	{
		FProt.instance().setTextArea(null);
	}

	/** makes konto.mdb with the given Konto rows, runs function W on it and returns the values by name and day */
	private String werteNachFunktionW(String... zeilen) throws Exception
	{
		File db = new File(tmp.getRoot(), "konto.mdb");
		String url = "jdbc:ucanaccess://" + db.getPath();
		// newdatabaseversion=V2003 makes the driver create a new Access 2003 file at the path. The
		// later connection opens the existing file without it.
		try (Connection c = DriverManager.getConnection(url + ";newdatabaseversion=V2003"); Statement st = c.createStatement())
		{
			st.executeUpdate("CREATE TABLE Konto (Name TEXT(20), Buchungstag DATETIME, Wertstellungstag DATETIME, Verwendungszweck TEXT(50),"
					+ " Umsatz DOUBLE, Wert DOUBLE, Gruppe TEXT(20), WertGruppe DOUBLE, Obergruppe TEXT(20))");
			for (String zeile : zeilen)
				st.executeUpdate("INSERT INTO Konto VALUES (" + zeile + ")");
		}
		// -D gives the database file, -T the table and -F the function letter W.
		Assets.main(new String[] { "-D" + db.getPath(), "-TKonto", "-FW" });
		String werte = "";
		try (Connection c = DriverManager.getConnection(url); Statement st = c.createStatement();
				ResultSet rs = st.executeQuery("SELECT Wert FROM Konto ORDER BY Name, Buchungstag"))
		{
			while (rs.next())
				werte += rs.getDouble(1) + " ";
		}
		return werte;
	}

	@Test
	public void wertJeKontoInAccessDatei() throws Exception
	{
		// The running value restarts per Name but not when Gruppe changes: Giro gives 1000,
		// 1000+250=1250, then 1250-100=1150 even though the group goes from Lohn to Wohnen; Spar
		// gives 500, then 500+300=800.
		assertEquals("1000.0 1250.0 1150.0 500.0 800.0 ", werteNachFunktionW(
				"'Giro', #2024-01-01#, #2024-01-01#, 'Gehalt', 1000, 0, 'Lohn', 0, NULL",
				"'Giro', #2024-01-02#, #2024-01-02#, 'Bonus', 250, 0, 'Lohn', 0, NULL",
				"'Giro', #2024-01-03#, #2024-01-03#, 'Miete', -100, 0, 'Wohnen', 0, NULL",
				"'Spar', #2024-01-01#, #2024-01-01#, 'Einlage', 500, 0, 'Lohn', 0, 'Sparen'",
				"'Spar', #2024-01-05#, #2024-01-05#, 'Zins', 300, 0, NULL, 0, NULL"));
	}

	@Test
	public void buchungOhneVerwendungszweckWirdMitgerechnet() throws Exception
	{
		// A null Verwendungszweck does not stop the row from counting: 1000, then 1000-100=900.
		assertEquals("1000.0 900.0 ", werteNachFunktionW(
				"'Giro', #2024-01-01#, #2024-01-01#, NULL, 1000, 0, NULL, 0, NULL",
				"'Giro', #2024-01-02#, #2024-01-02#, 'Miete', -100, 0, NULL, 0, NULL"));
	}

	@Test
	public void gruppenwechselStartetSummeNeuSonstWirdAddiert() throws Exception
	{
		// The previous group "" differs from "A", so the sum starts with the amount 1000; the next
		// call stays in group A and adds 250 to reach 1250; the third switches to B and returns
		// 300 alone.
		long summe = assets.checkWert("A", "", 0, 1000, 0, "Giro", "2024-01-01", "WertGruppe", null);
		assertEquals(1000, summe);
		summe = assets.checkWert("A", "A", 0, 250, summe, "Giro", "2024-01-02", "WertGruppe", null);
		assertEquals(1250, summe);
		assertEquals(300, assets.checkWert("B", "A", 0, 300, summe, "Giro", "2024-01-03", "WertGruppe", null));
	}

	@Test
	public void gespeicherterWertBleibtAusserBeiNeuBerechnen() throws Exception
	{
		// The stored value 999 is not 0, so it is returned unchanged. After setNeuBerechnen(true),
		// the same call returns the new running sum 1000+250=1250.
		assertEquals(999, assets.checkWert("A", "A", 999, 250, 1000, "Giro", "2024-01-02", "Wert", null));
		assets.setNeuBerechnen(true);
		assertEquals(1250, assets.checkWert("A", "A", 999, 250, 1000, "Giro", "2024-01-02", "Wert", null));
	}
}

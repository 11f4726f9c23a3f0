/*
 * Creates a Track table with three points, runs InsertTrackpoints.main with the database, table
 * and column names and a 10 second interval, then reads all rows sorted by time. Where two
 * neighbouring points are more than 10 seconds apart, one point is inserted per interval. Position
 * changes in equal steps between the two ends, and speed is copied from the earlier point. The 5
 * second gap gets nothing.
 */
package de.dorrira.jfi.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import de.dorrira.jfi.Uti.FProt;

/** InsertTrackpoints.main fuellt Luecken von mehr als Intervall Sekunden zwischen zwei Trackpoints auf. */
public class InsertTrackpointsTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private JTextArea protokoll;

	@Before
	public void setUp()
	{
		protokoll = new JTextArea();
		FProt.instance().setTextArea(protokoll);
	}

	@After
	public void tearDown()
	{
		FProt.instance().setTextArea(null);
	}

	@Test
	public void fuegtAlleIntervallSekundenEinenPunktEin() throws Exception
	{
		final File db = new File(tmp.getRoot(), "track.sqlite");
		List<String> zeilen = new ArrayList<String>();
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + db.getPath()); Statement s = c.createStatement())
		{
			s.executeUpdate("CREATE TABLE Track (Datum TEXT, Laenge REAL, Breite REAL, Geschwindigkeit REAL)");
			// The rows go in out of time order. The expected result shows that gaps are found by
			// Datum, not by insertion order.
			s.executeUpdate("INSERT INTO Track VALUES ('2013-03-29T12:01:00', 8.6, 50.3, 20), ('2013-03-29T12:00:00', 8.0, 50.0, 12.5),"
					+ " ('2013-03-29T12:01:05', 8.61, 50.31, 21)");
			InsertTrackpoints.main(new String[] { "-db" + db.getPath(), "-tabTrack", "-datDatum", "-laeLaenge", "-breBreite",
					"-gesGeschwindigkeit", "-int10" });
			// round(…, 6) removes the floating point residue of the interpolation, so values like
			// 8.1 compare exactly.
			ResultSet rs = s.executeQuery("SELECT Datum, round(Laenge, 6), round(Breite, 6), Geschwindigkeit FROM Track ORDER BY Datum");
			while (rs.next())
				zeilen.add(rs.getString(1) + "|" + rs.getDouble(2) + "|" + rs.getDouble(3) + "|" + rs.getDouble(4));
		}
		// The 60 second gap from Laenge 8.0 to 8.6 gets five points 10 seconds apart. Each adds
		// 0.1 to Laenge and 0.05 to Breite, and all keep the earlier speed 12.5.
		assertEquals(Arrays.asList("2013-03-29T12:00:00|8.0|50.0|12.5", "2013-03-29T12:00:10|8.1|50.05|12.5",
				"2013-03-29T12:00:20|8.2|50.1|12.5", "2013-03-29T12:00:30|8.3|50.15|12.5", "2013-03-29T12:00:40|8.4|50.2|12.5",
				"2013-03-29T12:00:50|8.5|50.25|12.5", "2013-03-29T12:01:00|8.6|50.3|20.0", "2013-03-29T12:01:05|8.61|50.31|21.0"), zeilen);
		// The count in the protocol covers only the inserted rows: 5 for the one gap.
		assertTrue(protokoll.getText(), protokoll.getText().contains("5 Trackpoints eingefuegt in Track"));
	}
}

package de.dorrira.jfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;
import java.util.TimeZone;

import javax.swing.JTextArea;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import de.dorrira.jfi.Uti.FProt;

/**
 * GPS as a user starts it: GPS.main with its arguments (GPS.par), on tracks the test writes.
 * Times are read in the JVM zone and written through FGregorianCalendar (Europe/Berlin), so the
 * tests run in Berlin time, the zone the tool was made for.
 */
public class GpsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final JTextArea protokoll = new JTextArea();
	private TimeZone zone;

	@Before
	public void setUp() {
		zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
		FProt.instance().setTextArea(protokoll);
		FProt.instance().setMsgLevel(0);
	}

	@After
	public void tearDown() {
		FProt.instance().setTextArea(null);
		TimeZone.setDefault(zone);
	}

	private File write(String name, String... zeilen) throws IOException {
		File f = new File(tmp.getRoot(), name);
		Files.write(f.toPath(), String.join("\n", zeilen).concat("\n").getBytes(StandardCharsets.UTF_8));
		return f;
	}

	private static List<String> read(File f) throws IOException {
		return Files.readAllLines(f.toPath(), StandardCharsets.UTF_8);
	}

	private static String[] gpx(boolean mitZeit) {
		return new String[] { "<?xml version=\"1.0\" encoding=\"UTF-8\"?>", "<gpx version=\"1.1\" creator=\"test\">",
				"<trk><name>t</name><trkseg>",
				"<trkpt lat=\"48.1000\" lon=\"11.5000\">", "<ele>520.4</ele>", mitZeit ? "<time>2020-05-01T10:00:00Z</time>" : "", "</trkpt>",
				"<trkpt lat=\"48.1010\" lon=\"11.5010\">", "<ele>521.9</ele>", mitZeit ? "<time>2020-05-01T10:01:00Z</time>" : "", "</trkpt>",
				"<trkpt lat=\"48.1020\" lon=\"11.5020\">", "<ele>522</ele>", mitZeit ? "<time>2020-05-01T10:02:00Z</time>" : "", "</trkpt>",
				"</trkseg></trk>", "</gpx>" };
	}

	/** The job: a GPX track becomes a CSV (lat, lon, whole metres, time), and back to GPX. */
	@Test
	public void gpxNachCsvUndZurueck() throws IOException {
		File in = write("t1.gpx", gpx(true));
		File csv = new File(tmp.getRoot(), "t1.csv");
		GPS.main(new String[] { "-FC", "-E" + in, "-A" + csv });
		assertEquals("48.1000\t11.5000\t520\t2020-05-01T10:00:00Z\t\t", read(csv).get(0));
		assertEquals(3, read(csv).size());
		assertTrue(protokoll.getText(), protokoll.getText().contains("3 Trackpoints in " + csv));

		File gpx = new File(tmp.getRoot(), "zurueck.gpx");
		GPS.main(new String[] { "-FG", "-E" + csv, "-A" + gpx });
		String text = String.join("\n", read(gpx));
		assertTrue(text, text.contains("<name>t1</name>"));
		assertTrue(text, text.contains("<trkpt lat=\"48.1020\" lon=\"11.5020\">"));
		assertTrue(text, text.contains("<time>2020-05-01T10:02:00Z</time>"));
	}

	/** Q: the track name becomes the file name, between <name> and </name>. */
	@Test
	public void qTracknameAusDateiname() throws IOException {
		write("Eins.csv", "48.1000\t11.5000\t520\t2020-05-01T10:00:00Z", "48.1010\t11.5010\t521\t2020-05-01T10:20:00Z");
		File gpx = new File(tmp.getRoot(), "eins.gpx");
		GPS.main(new String[] { "-FG", "-E" + new File(tmp.getRoot(), "Eins.csv"), "-A" + gpx });
		GPS.main(new String[] { "-FQ", "-V" + tmp.getRoot(), "-A" + new File(tmp.getRoot(), "liste.txt") });
		assertTrue(read(gpx).contains("\t\t<name>eins</name>"));
	}

	/** T: track and file are named after begin and end of the track. */
	@Test
	public void tNameAusBeginnUndEnde() throws IOException {
		write("Eins.csv", "48.1000\t11.5000\t520\t2020-05-01T10:00:00Z", "48.1010\t11.5010\t521\t2020-05-01T10:20:00Z");
		GPS.main(new String[] { "-FG", "-E" + new File(tmp.getRoot(), "Eins.csv"), "-A" + new File(tmp.getRoot(), "eins.gpx") });
		GPS.main(new String[] { "-FT", "-V" + tmp.getRoot(), "-A" + new File(tmp.getRoot(), "liste.txt") });
		assertTrue(read(new File(tmp.getRoot(), "200501_1000_1020.gpx")).contains("\t\t<name>200501_1000_1020</name>"));
	}

	/** G with -RT: gpsbabel reduces the track to 1/RF of its points, beside the full GPX. */
	@Test
	public void gReduziertMitGpsbabel() throws IOException {
		String[] csv = new String[120];
		for (int i = 0; i < csv.length; i++) {
			csv[i] = String.format(java.util.Locale.ROOT, "%.4f\t%.4f\t520", 48.1 + i * 0.0001, 11.5 + (i % 2) * 0.0002 + (i % 5) * 0.0001);
		}
		File in = write("lauf.csv", csv);
		GPS.main(new String[] { "-FG", "-E" + in, "-A" + new File(tmp.getRoot(), "lauf.gpx"), "-RT", "-RF10" });
		assertEquals(120, read(new File(tmp.getRoot(), "lauf.gpx")).stream().filter(z -> z.contains("<trkpt ")).count());
		assertEquals(12, read(new File(tmp.getRoot(), "lauf-vereinfacht um Faktor 10.gpx")).stream().filter(z -> z.contains("<trkpt ")).count());
	}

	/** E1: a stage text that starts with a direction word keeps all its places. */
	@Test
	public void e1EtappeMitRichtungswortBehaeltAlleOrte() throws IOException {
		File in = write("etappen.txt", "2020-05-01 10:00:00\tnach Freising, Landshut", "2020-05-01 12:00:00\tMuenchen");
		File aus = new File(tmp.getRoot(), "track.csv");
		GPS.main(new String[] { "-FE1", "-E" + in, "-A" + aus });
		assertTrue(read(aus).toString(), read(aus).stream().anyMatch(z -> z.endsWith("\tLandshut")));
	}

	/** P: the waypoint file is namespace-well-formed XML. */
	@Test
	public void pWegpunkteAlsGueltigesGpx() throws Exception {
		File in = write("wp.gpx", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>", "<gpx version=\"1.1\" creator=\"test\">",
				"<wpt lat=\"48.1\" lon=\"11.5\"><name>A</name></wpt>", "<trk><name>t</name></trk>", "</gpx>");
		File aus = new File(tmp.getRoot(), "poi.gpx");
		GPS.main(new String[] { "-FP", "-E" + in, "-A" + aus });
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		assertEquals(1, f.newDocumentBuilder().parse(aus).getElementsByTagNameNS("*", "wpt").getLength());
	}

	@Test
	public void falscheEndungWirdGemeldetUndNichtsGeschrieben() throws IOException {
		File in = write("t1.txt", gpx(true));
		File csv = new File(tmp.getRoot(), "t1.csv");
		GPS.main(new String[] { "-FC", "-E" + in, "-A" + csv });
		assertTrue(protokoll.getText(), protokoll.getText().contains(in + " ist keine Datei mit Endung .gpx"));
		assertFalse(csv.exists());
	}

	private void sygicKml(String name, String date, String dauer, String start, String ziel) throws IOException {
		write(name, "<kml><Document><Placemark><description><table>",
				"<tr><td>Date</td><td>" + date + "</td></tr>",
				"<tr><td>Duration</td><td>" + dauer + "</td></tr>",
				"<tr><td>Start</td><td>" + start + "</td></tr>",
				"<tr><td>End</td><td>" + ziel + "</td></tr>",
				"<tr><td>Distance</td><td>158m</td></tr>",
				"</table></description>",
				"<longitude>11.5</longitude>", "<latitude>48.1</latitude>",
				"<LineString><coordinates>", "11.5,48.1,520", "11.501,48.101,521", "11.502,48.102,522",
				"</coordinates></LineString></Placemark></Document></kml>");
	}

	/**
	 * K: the Sygic KML tracks of a directory; the duration is spread over the points, a Date row
	 * that differs from the file name is corrected in the file, each track gets its CSV, all
	 * points one GPX; the overview line carries start, destination and the distance in km.
	 */
	@Test
	public void sygicKmlVerzeichnis() throws IOException {
		sygicKml("200501_100000.kml", "01.05.2020 10:00:00", "0h 2min 0s", "Muenchen", "Freising");
		sygicKml("200501_120000.kml", "01.05.2020 12:00:05", "1min 30s", "Freising", "Landshut");
		File gpx = new File(tmp.getRoot(), "alle.gpx");
		GPS.main(new String[] { "-FK", "-V" + tmp.getRoot(), "-A" + gpx });

		assertEquals(List.of("48.1\t11.5\t520\t2020-05-01T10:00:00Z", "48.101\t11.501\t521\t2020-05-01T10:01:00Z",
				"48.102\t11.502\t522\t2020-05-01T10:02:00Z"), read(new File(tmp.getRoot(), "200501_100000.csv")));
		assertEquals("48.101\t11.501\t521\t2020-05-01T12:00:45Z", read(new File(tmp.getRoot(), "200501_120000.csv")).get(1));
		assertTrue(read(new File(tmp.getRoot(), "200501_120000.kml")).contains("<tr><td>Date</td><td>01.05.2020 12:00:00</td></tr>"));
		String p = protokoll.getText();
		assertTrue(p, p.contains("200501_120000.kml Beginn von 01.05.2020 12:00:05 auf 01.05.2020 12:00:00 korrigiert"));
		assertTrue(p, p.contains("Muenchen\tFreising\t-\t01.05.2020,10.00.00\t01.05.2020,10.02.00\t"));
		assertTrue(p, p.contains("\t3\t0,158\t"));
		assertTrue(p, p.contains("6 Trackpoints in " + gpx));
		assertEquals(6, read(gpx).stream().filter(z -> z.contains("<trkpt ")).count());
	}

	@Test
	public void kmlOhnePunkteWirdUebersprungen() throws IOException {
		write("200501_100000.kml", "<kml>", "<coordinates>", "</coordinates>", "</kml>");
		GPS.main(new String[] { "-FK", "-NCSV", "-V" + tmp.getRoot(), "-A" + new File(tmp.getRoot(), "alle.gpx") });
		assertTrue(protokoll.getText(), protokoll.getText().contains("200501_100000.kml enthaelt keine Punkte"));
		assertFalse(new File(tmp.getRoot(), "200501_100000.csv").exists());
		assertFalse(new File(tmp.getRoot(), "alle.gpx").exists());
	}

	/** MV: GPX without times named yyMMdd_HHmm_HHmm; the times come from the name. */
	@Test
	public void mvZeitenAusDemDateinamen() throws IOException {
		write("200501_1100_1130.gpx", gpx(false));
		GPS.main(new String[] { "-FMV", "-V" + tmp.getRoot(), "-A" + new File(tmp.getRoot(), "alle.gpx") });
		assertEquals("11.5000,48.1000,520", read(new File(tmp.getRoot(), "200501_1100_1130.kmlx")).get(0));
		assertEquals(List.of("48.1\t11.5\t520\t2020-05-01T11:00:00Z", "48.101\t11.501\t521\t2020-05-01T11:15:00Z",
				"48.102\t11.502\t522\t2020-05-01T11:30:00Z"), read(new File(tmp.getRoot(), "200501_1100_1130.csv")));
	}

	private static void string(ByteBuffer b, String s) {
		b.putShort((short) s.length());
		b.put(s.getBytes(StandardCharsets.UTF_16LE));
	}

	/** L: a binary Sygic log (version 5FRT): header, then 25-byte points with a time offset. */
	@Test
	public void sygicLog() throws IOException {
		sygicLogDatei("200501_100000.log", "200501_100000_060", 100);
		GPS.main(new String[] { "-FL", "-V" + tmp.getRoot(), "-A" + new File(tmp.getRoot(), "alle.gpx") });

		List<String> csv = read(new File(tmp.getRoot(), "200501_100000.csv"));
		assertEquals(3, csv.size());
		// start 10:00 plus the 60 minutes of the name's tail, each point 60 s later; 0.133 km/min = 8 km/h
		assertTrue(csv.get(0), csv.get(0).startsWith("48.1\t11.5\t520\t2020-05-01T11:00:00Z\t"));
		assertTrue(csv.get(2), csv.get(2).matches("48\\.102\t11\\.502\t522\t2020-05-01T11:02:00Z\t8[.,]02"));
		assertTrue(protokoll.getText(), protokoll.getText().contains("Muenchen\tFreising\t-\t01.05.2020,11.00.00\t01.05.2020,11.02.00\t"));
	}

	/** A Sygic log: three points 60 s apart, each schritt/100000 degrees further. */
	private void sygicLogDatei(String name, String startZeit, int schritt) throws IOException {
		ByteBuffer b = ByteBuffer.allocate(300).order(ByteOrder.LITTLE_ENDIAN);
		b.put("5FRT".getBytes(StandardCharsets.US_ASCII)).putInt(0).put((byte) 1).putInt(120000).putInt(300).putInt(0);
		string(b, "Muenchen");
		string(b, "Freising");
		string(b, startZeit);
		string(b, "");
		b.putInt(1150000).putInt(4810000).putInt(3);
		for (int i = 0; i < 3; i++) {
			b.putInt(1150000 + i * schritt).putInt(4810000 + i * schritt).putInt(520 + i).putInt(i * 60000).putInt(0);
			b.put(new byte[] { 1, 0, 2, 3, 4 });
		}
		Files.write(new File(tmp.getRoot(), name).toPath(), java.util.Arrays.copyOf(b.array(), b.position()));
	}

	/** L: a start time without offset tail is taken as it is, a negative offset is subtracted. */
	@Test
	public void sygicLogStartzeitOhneUndMitNegativemOffset() throws IOException {
		sygicLogDatei("200501_100000.log", "200501_100000", 100);
		sygicLogDatei("200501_120000.log", "200501_120000-060", 100);
		GPS.main(new String[] { "-FL", "-V" + tmp.getRoot(), "-A" + new File(tmp.getRoot(), "alle.gpx") });
		assertTrue(read(new File(tmp.getRoot(), "200501_100000.csv")).get(0).startsWith("48.1\t11.5\t520\t2020-05-01T10:00:00Z\t"));
		assertTrue(read(new File(tmp.getRoot(), "200501_120000.csv")).get(0).startsWith("48.1\t11.5\t520\t2020-05-01T11:00:00Z\t"));
	}

	/** L: a first speed above 25 km/h (about 80 km/h here) is kept, not clamped to 0. */
	@Test
	public void sygicLogErsteGeschwindigkeitUeber25() throws IOException {
		sygicLogDatei("200501_100000.log", "200501_100000_060", 1000);
		GPS.main(new String[] { "-FL", "-V" + tmp.getRoot(), "-A" + new File(tmp.getRoot(), "alle.gpx") });
		List<String> csv = read(new File(tmp.getRoot(), "200501_100000.csv"));
		assertTrue(csv.get(1), csv.get(1).matches(".*\t80[.,]24"));
		assertTrue(csv.get(2), csv.get(2).matches(".*\t80[.,]23"));
	}

	/** G with -NN: a track of one standing point is converted, not aborted. */
	@Test
	public void gNoNullSpeedEinPunkt() throws IOException {
		File in = write("steh.csv", "48.1000\t11.5000\t520\t2020-05-01T10:00:00Z\t0.00");
		File gpx = new File(tmp.getRoot(), "steh.gpx");
		GPS.main(new String[] { "-FG", "-E" + in, "-A" + gpx, "-NN" });
		assertTrue(protokoll.getText(), protokoll.getText().contains("1 Trackpoints in " + gpx));
	}

	/** A small GeoNames database (SQLite) as GPS reads it offline. */
	private File geonames() throws Exception {
		File db = new File(tmp.getRoot(), "geonames.sqlite");
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + db); Statement s = c.createStatement()) {
			s.execute("create table T_Postal(CountryCode,CountryName,AdminName1,AdminName2,AdminName3,PlaceName,Breite,Laenge)");
			s.execute("create table T_Names(Name,dem,Breite,Laenge)");
			s.execute("create table T_Names_Staedte(Name,Population,Breite,Laenge)");
			s.execute("insert into T_Postal values('DE','Deutschland','Bayern','Oberbayern','Muenchen','Schwabing','48.16','11.58')");
			s.execute("insert into T_Names values('Leopoldstrasse','515','48.101','11.501')");
			s.execute("insert into T_Names_Staedte values('Muenchen',1500000,'48.137','11.575')");
			s.execute("insert into T_Names_Staedte values('Freising',48000,'48.40','11.74')");
		}
		return db;
	}

	/** O: empty place columns are filled from the GeoNames data in a SQLite database (offline). */
	@Test
	public void ortsdatenOffline() throws Exception {
		File db = geonames();
		File csv = write("orte.csv", "48.1\t11.5\t\t\t\t", "48.39\t11.73\tschon\tda\t\t");
		GPS.main(new String[] { "-FO", "-GO", "-DBG" + db, "-E" + csv });

		String[] z1 = read(csv).get(0).split("\t");
		assertEquals("DE", z1[2]);
		assertEquals("Schwabing", z1[7]);
		assertEquals("Leopoldstrasse", z1[8]);
		assertEquals("Muenchen", z1[17]);
		assertTrue(read(csv).get(1), read(csv).get(1).startsWith("48.39\t11.73\tschon\tda\t"));
		assertTrue(protokoll.getText(), protokoll.getText().contains("2 Points in " + csv + ", fuer 1 Points Geodaten geholt"));
	}

	/** BG: a GPX journey becomes stages with places; a gap longer than BreakDauer is a pause. */
	@Test
	public void reiseberichtMitPauseUndOrten() throws Exception {
		File db = geonames();
		String[][] punkte = { { "08:00", "48.10", "11.50" }, { "08:05", "48.11", "11.51" }, { "08:10", "48.12", "11.52" },
				{ "08:15", "48.13", "11.53" }, { "13:00", "48.131", "11.531" }, { "13:05", "48.30", "11.70" }, { "13:10", "48.35", "11.72" },
				{ "13:15", "48.40", "11.74" } };
		StringBuilder gpx = new StringBuilder("<gpx><trk><trkseg>\n");
		for (String[] p : punkte) {
			gpx.append("<trkpt lat=\"").append(p[1]).append("\" lon=\"").append(p[2]).append("\">\n<ele>500</ele>\n<time>2020-05-01T")
					.append(p[0]).append(":00Z</time>\n</trkpt>\n");
		}
		File in = write("reise.gpx", gpx.append("</trkseg></trk></gpx>").toString());
		GPS.main(new String[] { "-FBG", "-GO", "-DBG" + db, "-E" + in, "-A" + new File(tmp.getRoot(), "reise.csv") });

		List<String> etappen = read(new File(tmp.getRoot(), "reise-Etappen.csv"));
		assertEquals(4, etappen.size());
		assertEquals("01.05.2020\t 08:15:00\tSchwabing-Leopoldstrasse: Pause", etappen.get(1));
		assertTrue(etappen.get(2), etappen.get(2).startsWith("01.05.2020\t 13:00:00\tnach Schwabing\t") && etappen.get(2).endsWith("\tnach Freising"));
		assertEquals("01.05.2020\t 13:15:00\tSchwabing-Leopoldstrasse: Ende", etappen.get(3));
	}
}

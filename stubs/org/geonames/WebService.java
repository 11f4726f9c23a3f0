// Stand-in for org.geonames.WebService of the newer GeoNames Java client (not on Maven Central; the pom's geonames 1.0
// lacks findNearby/hierarchy/findNearbyStreetsOSM/findNearbyPOIsOSM/astergdem). Called members only; it shadows the 1.0
// class of the same name. The services are asked over HTTP as the client does (the list services as XML); a failing
// call throws, which the callers (Futi.getGeoDataOnline) catch and report.
package org.geonames;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class WebService
{
	private static String userName = null;
	private static String server   = "http://api.geonames.org";

	public static void setUserName(String name) { userName = name; }

	public static int srtm3(double latitude, double longitude) throws IOException { return hoehe("srtm3", latitude, longitude); }

	public static int astergdem(double latitude, double longitude) throws IOException { return hoehe("astergdem", latitude, longitude); }

	public static List<Toponym> findNearby(double latitude, double longitude, double radius, FeatureClass featureClass, String[] featureCodes, String language, int maxRows) throws Exception
	{
		// featureCodes are not given by the callers (null)
		return toponyme("findNearby?lat=" + latitude + "&lng=" + longitude + (radius > 0 ? "&radius=" + radius : "") + "&featureClass=" + featureClass
				+ "&maxRows=" + maxRows + "&lang=" + language + "&style=" + Style.MEDIUM, "geoname", Style.MEDIUM);
	}

	public static List<Toponym> hierarchy(int geonameId, String language, Style style) throws Exception
	{
		return toponyme("hierarchy?geonameId=" + geonameId + "&lang=" + language + "&style=" + style, "geoname", style);
	}

	public static List<StreetSegment> findNearbyStreetsOSM(double latitude, double longitude, String language, double radius) throws Exception
	{
		List<StreetSegment> liste = new ArrayList<StreetSegment>();
		for (Element e : elemente("findNearbyStreetsOSM?lat=" + latitude + "&lng=" + longitude + "&radius=" + radius + "&lang=" + language, "streetSegment"))
		{
			StreetSegment segment = new StreetSegment();
			segment.setName(text(e, "name"));
			liste.add(segment);
		}
		return liste;
	}

	public static List<Toponym> findNearbyPOIsOSM(double latitude, double longitude, String language, double radius) throws Exception
	{
		return toponyme("findNearbyPOIsOSM?lat=" + latitude + "&lng=" + longitude + "&radius=" + radius + "&lang=" + language, "poi", null);
	}

	/** the toponyms of the answer, one per element of the name */
	private static List<Toponym> toponyme(String abfrage, String name, Style style) throws Exception
	{
		List<Toponym> liste = new ArrayList<Toponym>();
		for (Element e : elemente(abfrage, name))
		{
			Toponym toponym = new Toponym();
			toponym.setName(text(e, "name"));
			toponym.setLatitude(Double.parseDouble(text(e, "lat")));
			toponym.setLongitude(Double.parseDouble(text(e, "lng")));
			if (text(e, "geonameId") != null) toponym.setGeoNameId(Integer.parseInt(text(e, "geonameId")));
			toponym.setCountryCode(text(e, "countryCode"));
			toponym.setCountryName(text(e, "countryName"));
			toponym.setFeatureCode(text(e, "fcode"));
			toponym.setStyle(style);
			liste.add(toponym);
		}
		return liste;
	}

	/** the elements of the name in the XML answer of the service; an answer with a status is an error */
	private static List<Element> elemente(String abfrage, String name) throws Exception
	{
		final URL url = new URL(server + "/" + abfrage + (userName == null ? "" : "&username=" + userName));
		Element wurzel;
		try (InputStream in = url.openStream())
		{
			wurzel = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
		}
		NodeList status = wurzel.getElementsByTagName("status");
		if (status.getLength() > 0) throw new IOException(((Element)status.item(0)).getAttribute("message"));
		List<Element> liste = new ArrayList<Element>();
		NodeList knoten = wurzel.getElementsByTagName(name);
		for (int i = 0; i < knoten.getLength(); i++) liste.add((Element)knoten.item(i));
		return liste;
	}

	/** the text of the first child element of the name, or null */
	private static String text(Element e, String name)
	{
		NodeList knoten = e.getElementsByTagName(name);
		return knoten.getLength() == 0 ? null : knoten.item(0).getTextContent();
	}

	private static int hoehe(String dienst, double latitude, double longitude) throws IOException
	{
		final URL url = new URL(server + "/" + dienst + "?lat=" + latitude + "&lng=" + longitude + (userName == null ? "" : "&username=" + userName));
		try (BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream())))
		{
			return Integer.parseInt(in.readLine().trim());
		}
	}
}

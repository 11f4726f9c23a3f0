// Stand-in for org.geonames.WebService of the newer GeoNames Java client (not on Maven Central; the pom's geonames 1.0
// lacks findNearby/hierarchy/findNearbyStreetsOSM/findNearbyPOIsOSM/astergdem). Called members only; it shadows the 1.0
// class of the same name. The elevation services are asked over HTTP as the client does; the list services are not
// available here and throw, which the callers (Futi.getGeoDataOnline) catch and report.
package org.geonames;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.List;

public class WebService
{
	private static String userName = null;
	private static String server   = "http://api.geonames.org";

	public static void setUserName(String name) { userName = name; }

	public static String getUserName() { return userName; }

	public static int srtm3(double latitude, double longitude) throws IOException { return hoehe("srtm3", latitude, longitude); }

	public static int astergdem(double latitude, double longitude) throws IOException { return hoehe("astergdem", latitude, longitude); }

	public static List<Toponym> findNearby(double latitude, double longitude, double radius, FeatureClass featureClass, String[] featureCodes, String language, int maxRows) throws Exception
	{
		throw new IOException("GeoNames findNearby nicht verfuegbar");
	}

	public static List<Toponym> hierarchy(int geonameId, String language, Style style) throws Exception
	{
		throw new IOException("GeoNames hierarchy nicht verfuegbar");
	}

	public static List<StreetSegment> findNearbyStreetsOSM(double latitude, double longitude, String language, double radius) throws Exception
	{
		throw new IOException("GeoNames findNearbyStreetsOSM nicht verfuegbar");
	}

	public static List<Toponym> findNearbyPOIsOSM(double latitude, double longitude, String language, double radius) throws Exception
	{
		throw new IOException("GeoNames findNearbyPOIsOSM nicht verfuegbar");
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

package de.dorrira.jfi;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/** Test media for the media tools: a JPEG written with javax.imageio (tagged by exiftool) and a one-second video from ffmpeg's lavfi source. */
public final class MedienTestdaten {

	private MedienTestdaten() {
	}

	public static File jpeg(File datei, int breite, int hoehe) throws Exception {
		// TYPE_INT_RGB is used because ImageIO's JPEG writer takes no alpha channel.
		BufferedImage bild = new BufferedImage(breite, hoehe, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = bild.createGraphics();
		g.setColor(Color.ORANGE);
		g.fillRect(0, 0, breite, hoehe);
		g.dispose();
		ImageIO.write(bild, "jpg", datei);
		return datei;
	}

	/** Writes tags like "-Model=Canon EOS M50" into the file with exiftool. */
	public static File exiftool(File datei, String... tags) throws Exception {
		List<String> befehl = new ArrayList<>(Arrays.asList("exiftool", "-q", "-overwrite_original"));
		befehl.addAll(Arrays.asList(tags));
		befehl.add(datei.getPath());
		warten(befehl);
		return datei;
	}

	/** Reads one tag value with exiftool, e.g. tag "Artist". */
	public static String tag(File datei, String tag) throws Exception {
		// -s3 prints the bare value. Stdout is read to the end before waitFor, so a full pipe
		// cannot block the process.
		Process p = new ProcessBuilder("exiftool", "-s3", "-" + tag, datei.getPath()).start();
		String wert = new String(p.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).trim();
		p.waitFor();
		return wert;
	}

	public static File video(File datei) throws Exception {
		// One second at 10 frames per second gives 10 frames of 160 x 120. -y overwrites an
		// existing file.
		warten(Arrays.asList("ffmpeg", "-loglevel", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=1:size=160x120:rate=10",
				"-pix_fmt", "yuv420p", datei.getPath()));
		return datei;
	}

	private static void warten(List<String> befehl) throws Exception {
		// inheritIO puts the tool's output into the test log. Any exit code other than 0 throws
		// with the command.
		Process p = new ProcessBuilder(befehl).inheritIO().start();
		if (p.waitFor() != 0) {
			throw new IllegalStateException("Fehler bei " + befehl);
		}
	}
}

package de.dorrira.jfi.Uti;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.JTextArea;

/**
 *
 * Utility Funktionen
 *
 */
public class Futi
{
	public static class ImageSelection implements Transferable
	{
		private final Image image;

		public ImageSelection(Image imageIn)
		{
			image = imageIn;
		}

		@Override
		public Object getTransferData(final DataFlavor flavor) throws UnsupportedFlavorException
		{
			if (!DataFlavor.imageFlavor.equals(flavor)) throw new UnsupportedFlavorException(flavor);

			return image;
		}

		@Override
		public DataFlavor[] getTransferDataFlavors()
		{
			return new DataFlavor[] { DataFlavor.imageFlavor };
		}

		@Override
		public boolean isDataFlavorSupported(DataFlavor flavor)
		{
			return DataFlavor.imageFlavor.equals(flavor);
		}
	}

	/**
	 * Writes one .fernsehserien.txt per directory, containing name and link for every entry found
	 * by isVerfuegbarAufFernsehsereien; entries with an empty result are not listed.
	 */
	public static void refreshFernsehserienLinks(String verzIn)
	{
		final String verz = FDatei.checkFileSeperator(verzIn, false);
		final String[] verzListe = new FFile(verz).listFileNames('v', true);
		final ArrayList <String> listeVerz = new ArrayList<String>();
		final ArrayList <String> listeVideo = new ArrayList<String>();
		FDatei.DateinamenTeile teile = null;
		String aufFernsehserien = "";
		String lastVerz = "";
		String lastVideo = "";
		int anzahlLinksVerz = 0;
		int anzahlLinksVideo = 0;

		for (final String element : verzListe)
		{
			teile = FDatei.instance().zerlegeDateiname(verz + System.getProperty("file.separator") + element);
			if (teile.getPfad().compareTo(verz) != 0)
			{
				FProt.instance().prot(verz + System.getProperty("file.separator") + element);
				// Collected lines are flushed only when the path changes, so this relies on
				// listFileNames returning entries grouped by parent directory; an unsorted list
				// would split one directory's links across several writes.
				if (!lastVerz.isEmpty() && (lastVerz.compareTo(teile.getPfad()) != 0) && (listeVerz.size() > 0))
				{
					new FFile(lastVerz + "/.fernsehserien.txt").StringArrayListToInhalt(listeVerz, true);
					listeVerz.clear();
				}
				aufFernsehserien = isVerfuegbarAufFernsehsereien(teile.getName());
				if (!aufFernsehserien.isEmpty())
				{
					listeVerz.add(teile.getName() + "\t" + aufFernsehserien);
					anzahlLinksVerz++;
				}
				lastVerz = teile.getPfad();
			}
			final String[] videoListe = new FFile(verz + System.getProperty("file.separator") + element).listFileNames('m', false);
			if (videoListe.length > 0)
				for (final String video : videoListe)
				{
					teile = FDatei.instance().zerlegeDateiname(verz + System.getProperty("file.separator") + element + System.getProperty("file.separator") + video);
					// Skips videos whose name equals their parent directory name, so a
					// folder-named main file gets no own entry.
					if (teile.getName().compareTo(teile.getParent()) != 0)
					{
						// Same flush-on-change rule as for directories, tracked separately in
						// lastVideo and listeVideo.
						if (!lastVideo.isEmpty() && (lastVideo.compareTo(teile.getPfad()) != 0) && (listeVideo.size() > 0))
						{
							new FFile(lastVideo + "/.fernsehserien.txt").StringArrayListToInhalt(listeVideo, true);
							listeVideo.clear();
						}
						aufFernsehserien = isVerfuegbarAufFernsehsereien(teile.getName());
						if (!aufFernsehserien.isEmpty())
						{
							listeVideo.add(teile.getName() + "\t" + aufFernsehserien);
							anzahlLinksVideo++;
						}
						lastVideo = teile.getPfad();
					}
				}
		}
		// Final flush for the last directory, which never sees a path change; here the overload
		// without the boolean flag is used.
		if (listeVerz.size() > 0) new FFile(lastVerz + "/.fernsehserien.txt").StringArrayListToInhalt(listeVerz);
		if (listeVideo.size() > 0) new FFile(lastVideo + "/.fernsehserien.txt").StringArrayListToInhalt(listeVideo);
		FProt.instance().prot(verzIn + " Links aus Fernsehserien refreshed, " + anzahlLinksVerz + " Links von Verzeichnissen, " + anzahlLinksVideo + " Links von Videos");
	}

	public static void setAusgabe(String[] Zeile, String datei, JTextArea txtaOutput, boolean istGUI, boolean clip)
	{
		setAusgabe(Zeile, datei, txtaOutput, istGUI, clip, "", 0);
	}

	public static void setAusgabe(String[] Zeile, String datei, JTextArea txtaOutput, boolean istGUI, boolean clip, String charset)
	{
		setAusgabe(Zeile, datei, txtaOutput, istGUI, clip, charset, 0);
	}

	public static void setAusgabe(String[] Zeile, String datei, JTextArea txtaOutput, boolean istGUI, boolean clip, String charset, int maxZeilen)
	{
		boolean ausgabeText = false;
		final FProt fProt = FProt.instance();

		// wenn keine GUI, immer an Ausgabedatei aus Aufruf weitergeben
		if (istGUI)
			if (txtaOutput == null)
			{
				fProt.prot("TextArea kann nicht vorhanden, es wird Ausgabedatei >" + datei + "< verwendet");
				ausgabeText = true;
			}
			else
			{
				txtaOutput.setText("");
				// maxZeilen 0 means no limit; a negative value stops before the first line, so the
				// text area stays empty.
				for (int i = 0; (i < Zeile.length) && ((maxZeilen == 0) || ((maxZeilen > 0) && (i < maxZeilen))); i++)
					txtaOutput.append(Zeile[i] + System.getProperty("line.separator"));
				if (clip)
				{
					// The copy goes through the text area's selection, so it only happens when a
					// text area exists.
					txtaOutput.selectAll();
					txtaOutput.copy();
				}
			}
		else ausgabeText = true;
		if (ausgabeText)
		{
			if (datei.length() > 0)
				new FFile(datei).StringArrayToInhalt(Zeile, charset, maxZeilen);
			else fProt.prot(Zeile, 0, false, maxZeilen);
		}
	}

	public static boolean testInternetConnection()
	{
		// Returns true as soon as one host answers on port 80; the later hosts are tried only
		// after earlier ones fail.
		if (!testInternetConnection("google.com") && !testInternetConnection("amazon.com") && !testInternetConnection("apple.com")) return false;

		return true;
	}

	public static boolean testInternetConnection(String site)
	{
		boolean status = false;

		final Socket sock = new java.net.Socket();

		final InetSocketAddress addr = new InetSocketAddress(site, 80);

		try
		{
			// Timeout in milliseconds; an unresolvable host also ends here as IOException and
			// yields false.
			sock.connect(addr, 3000); // 3 Sekunden
			status = true;
		}
		catch (final IOException e)
		{
			status = false;
		}
		finally
		{
			try
			{
				sock.close();
			}
			catch (final IOException e)
			{
				// A failure while closing overrides a successful connect, so the result is false.
				status = false;
			}
		}
		return status;
	}

	/**
	 * Detects an applet sandbox: reading user.home throws a security exception there, so any
	 * exception marks the instance as applet and disables clipboard and history file access.
	 */
	public Futi()
	{
		try
		{
			System.getProperty("user.home");
			istApplet = false;
		}
		catch (final Exception e)
		{
			istApplet = true;
		}
	}

	public void copyToClipboard(Image image)
	{
		if (!isApplet())
		{
			final ImageSelection imageSelection = new ImageSelection(image);
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(imageSelection, null);
		}
	}

	public void copyToClipboard(String text)
	{
		if (!isApplet())
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(text), null);
	}

	public boolean existsOption(String name)
	{
		return existsOption(getClassName(this), name);
	}

	public String getBuildDate()
	{
		final FGregorianCalendar datum = new FGregorianCalendar();
		try
		{
			// Uses the modification time of this class's .class file as build date; this works
			// only when the class is loaded from a plain file, not from inside a jar, where the
			// URI is not a file URI.
			datum.setTime(new Date(new File(getClass().getClassLoader().getResource(getClass().getCanonicalName().replace('.', '/') + ".class").toURI()).lastModified()));
		}
		catch (final URISyntaxException e)
		{
			e.printStackTrace();
		}
		return datum.toGermanFormat();
	}

	public int getLfdNr()
	{
		return LfdNr;
	}

	public String getPapierkorb()
	{
		// Resolved lazily once; on a missing or read-only folder an error is printed and the empty
		// string is returned, so the next call tries again.
		if (Papierkorb.length() == 0)
		{
			FSystemProperties.instance();
			final String rootVonPapierkorb = FSystemProperties.holenSystemEnvironmentvariable(getBenutzerWert("RootVonPapierkorb"));
			final String papierkorb = getBenutzerWert("Papierkorb");
			final FFile test = new FFile(rootVonPapierkorb, papierkorb);
			if (!test.exists())
				System.err.println("Papierkorb >" + test.getName() + "< existiert nicht");
			else if (!test.canWrite())
				System.err.println("Papierkorb >" + test.getName() + "< kann nicht benutzt werden");
			else setPapierkorb(test.getAbsolutePath());
		}
		return Papierkorb;
	}

	public void incrementLfdNr()
	{
		LfdNr++;
	}

	public boolean isApplet()
	{
		return istApplet;
	}

	public String[] restoreField(String nameAppl, String name)
	{
		String[] Ergebnis = { "" };

		// Applets get the single-element array {""} instead of reading the history file.
		if (!istApplet) Ergebnis = new FFile(FGUI.instance().getHistoriePfad() + nameAppl + System.getProperty("file.separator") + name + ".txt").inhaltToStringArray();
		return Ergebnis;
	}

	public String restoreField1Wert(String nameAppl, String name)
	{
		final String[] rest = restoreField(nameAppl, name);
		String RC = "";

		if ((rest != null) && (rest.length > 0)) RC = rest[0];
		return RC;
	}

	public int restoreFieldInteger(String nameAppl, String name)
	{
		final String wert = restoreField1Wert(nameAppl, name);
		// -9999 signals a missing or non-numeric stored value.
		int RC = -9999;

		try
		{
			RC = Integer.parseInt(wert);
		}
		catch (Exception e)
		{
		}
		return RC;
	}

	public String restoreFieldLastWert(String nameAppl, String name)
	{
		final String[] rest = restoreField(nameAppl, name);
		String RC = "";

		// Returns the most recently appended value, the last line of the history file.
		if ((rest != null) && (rest.length > 0)) RC = rest[rest.length - 1];
		return RC;
	}

	public void saveField(String nameAppl, String name, String[] values)
	{
		if (!istApplet)
		{
			final FGUI fGUI = FGUI.instance();
			new FFile(fGUI.getHistoriePfad() + nameAppl + System.getProperty("file.separator") + name + ".txt").StringArrayToInhalt(values, true, "", 0, true);
		}
	}

	public void saveField(String nameAppl, String name, String value)
	{
		final String[] values = new String[1];
		values[0] = value;
		saveField(nameAppl, name, values);
	}

	public void setLfdNr(int lfdNr)
	{
		LfdNr = lfdNr;
	}

	public void setPapierkorb(String papierkorb)
	{
		Papierkorb = papierkorb;
	}

	boolean istApplet;

	int LfdNr;

	private String Papierkorb = "";
}

/*
 * Edits INI files by loading the whole file as a list of lines, changing that list and writing
 * every line back. read and write resolve the path with WDAPIFichier.toFile. section gives the
 * index just after a header, finSection the end of that section and cle the line of a key in it.
 * write saves through ecrire.
 */
package fr.pcsoft.wdjava.ini;

import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.core.WDObjet;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An INI file ("[Section]" lines, then "key=value" lines; names compared without case, lines
 * starting with ';' ignored): reads a key, writes or deletes a key or a whole section. The file is
 * written in UTF-8.
 */
public final class IniFile
{
	private IniFile()
	{
	}

	/** The value of the key of the section, or the default when the file, section or key is missing. */
	public static String read(String section, String key, String defaultValue, String file)
	{
		List<String> lignes = lignes(WDAPIFichier.toFile(file));
		int debut = section(lignes, section);
		if (debut >= 0)
		{
			int i = cle(lignes, debut, key);
			if (i >= 0)
			{
				String l = lignes.get(i);
				// The value is everything after the first '=', trimmed: key = a=b gives a=b.
				return l.substring(l.indexOf('=') + 1).trim();
			}
		}
		return defaultValue;
	}

	/**
	 * Writes the key of the section (the section and the file are created when missing); with a
	 * NULL value, deletes the key; with a NULL key, deletes the whole section.
	 *
	 * @return false when what had to be deleted is not there or the file can't be written
	 */
	public static boolean write(String section, WDObjet key, WDObjet value, String file)
	{
		File f = WDAPIFichier.toFile(file);
		List<String> lignes = lignes(f);
		int debut = section(lignes, section);
		if (estNul(key))
		{
			if (debut < 0)
				return false;
			int fin = finSection(lignes, debut);
			// section points just after the header, so starting at debut - 1 removes the header
			// line together with every line up to the next header.
			lignes.subList(debut - 1, fin).clear();
			return ecrire(f, lignes);
		}
		String nom = key.getString().trim();
		int i = debut < 0 ? -1 : cle(lignes, debut, nom);
		if (estNul(value))
		{
			if (i < 0)
				return false;
			lignes.remove(i);
			return ecrire(f, lignes);
		}
		String ligne = nom + "=" + value.getString();
		if (i >= 0)
			lignes.set(i, ligne);
		else if (debut >= 0)
		{
			int fin = finSection(lignes, debut);
			// A new key goes after the last non-blank line of its section, so blank lines before
			// the next header stay where they are.
			while (fin > debut && lignes.get(fin - 1).trim().isEmpty())
				fin--;
			lignes.add(fin, ligne);
		}
		else
		{
			// A missing section is appended at the end of the file, with its name as given,
			// untrimmed.
			lignes.add("[" + section + "]");
			lignes.add(ligne);
		}
		return ecrire(f, lignes);
	}

	private static boolean estNul(WDObjet o)
	{
		return o == null || o == WDObjet.NULL;
	}

	private static List<String> lignes(File f)
	{
		if (!f.isFile())
			return new ArrayList<>();
		try
		{
			byte[] octets = Files.readAllBytes(f.toPath());
			// A UTF-8 byte order mark is skipped; without one, the bytes are still read as UTF-8.
			int bom = octets.length >= 3 && (octets[0] & 0xFF) == 0xEF && (octets[1] & 0xFF) == 0xBB
					&& (octets[2] & 0xFF) == 0xBF ? 3 : 0;
			String texte = new String(octets, bom, octets.length - bom, StandardCharsets.UTF_8);
			// Lines split on CRLF, CR or LF, and the -1 limit keeps trailing empty lines, which
			// ecrire later drops. A file that can't be read gives an empty list, like a missing
			// one.
			return new ArrayList<>(Arrays.asList(texte.split("\r\n|\r|\n", -1)));
		}
		catch (IOException e)
		{
			return new ArrayList<>();
		}
	}

	/** Index of the first line of the section (after its header), or -1. */
	private static int section(List<String> lignes, String section)
	{
		String s = section == null ? "" : section.trim();
		for (int i = 0; i < lignes.size(); i++)
		{
			String l = lignes.get(i).trim();
			int fin = l.indexOf(']');
			// A header matches when it starts with '[' and the trimmed text up to the first ']'
			// equals the name, ignoring case; text after ']' is ignored.
			if (l.startsWith("[") && fin > 0 && l.substring(1, fin).trim().equalsIgnoreCase(s))
				return i + 1;
		}
		return -1;
	}

	/** Index of the line after the section (the next header, or the end). */
	private static int finSection(List<String> lignes, int debut)
	{
		int i = debut;
		// Any line starting with '[' after trimming ends the section.
		while (i < lignes.size() && !lignes.get(i).trim().startsWith("["))
			i++;
		return i;
	}

	private static int cle(List<String> lignes, int debut, String key)
	{
		String k = key == null ? "" : key.trim();
		int fin = finSection(lignes, debut);
		for (int i = debut; i < fin; i++)
		{
			String l = lignes.get(i).trim();
			int egal = l.indexOf('=');
			// Lines starting with ';' are skipped, and a line whose '=' comes first is never a
			// key. The first matching line wins.
			if (!l.startsWith(";") && egal > 0 && l.substring(0, egal).trim().equalsIgnoreCase(k))
				return i;
		}
		return -1;
	}

	private static boolean ecrire(File f, List<String> lignes)
	{
		// Trailing blank lines are dropped, then the lines are joined with CRLF plus a final CRLF
		// and written as UTF-8 with no byte order mark.
		while (!lignes.isEmpty() && lignes.get(lignes.size() - 1).isEmpty())
			lignes.remove(lignes.size() - 1);
		try
		{
			File dossier = f.getParentFile();
			if (dossier != null && !dossier.isDirectory())
				dossier.mkdirs();
			Files.write(f.toPath(), (String.join("\r\n", lignes) + "\r\n").getBytes(StandardCharsets.UTF_8));
			return true;
		}
		catch (IOException e)
		{
			return false;
		}
	}
}

/*
 * Derives an Android resource name from a project file path. It keeps the last path segment, drops
 * the extension and maps every character into the set of lowercase letters, digits and underscore.
 */
package fr.pcsoft.wdjava.core;

import java.util.Locale;

/**
 * Turns the name of a file of the project (an image, a raw file) into the name of the Android
 * resource that holds it.
 */
public final class NameConverter
{
	private NameConverter()
	{
	}

	/**
	 * The resource name of a file: its name without folder nor extension, in lower case, each
	 * character other than a letter, a digit or '_' replaced by '_', and '_' put before a leading
	 * digit.
	 */
	public static String toResourceName(String name)
	{
		String n = name == null ? "" : name.trim();
		int separateur = Math.max(n.lastIndexOf('/'), n.lastIndexOf('\\'));
		if (separateur >= 0)
			n = n.substring(separateur + 1);
		int point = n.lastIndexOf('.');
		// Using point > 0 keeps a leading dot, so ".cfg" stays whole and becomes "_cfg", while
		// "img/Logo 2.PNG" becomes "logo_2".
		if (point > 0)
			n = n.substring(0, point);
		StringBuilder sb = new StringBuilder(n.length() + 1);
		for (char c : n.toLowerCase(Locale.ROOT).toCharArray())
			sb.append((c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || c == '_' ? c : '_');
		// A leading digit gets '_' in front, so "9patch" gives "_9patch".
		if (sb.length() > 0 && Character.isDigit(sb.charAt(0)))
			sb.insert(0, '_');
		return sb.toString();
	}
}

/*
 * Rewrites arbitrary names into text usable as a file name by replacing characters one for one.
 * The result of normalize therefore always has the same length as its input, and toFileName
 * differs only in trimming first.
 */
package fr.pcsoft.wdjava.core;

/**
 * Turns names (of the application, of a database) into names that a file may have.
 */
public final class FileNames
{
	/** Characters that a file name may not hold. */
	private static final String INTERDITS = "\\/:*?\"<>|";

	private FileNames()
	{
	}

	/**
	 * The name with each character that a file name may not hold (separators, wildcards, quotes,
	 * control characters) replaced by '_'.
	 *
	 * @param name the name
	 * @param keepSpaces false to replace the spaces too
	 */
	public static String normalize(String name, boolean keepSpaces)
	{
		// A null name gives the empty string rather than failing.
		if (name == null)
			return "";
		StringBuilder sb = new StringBuilder(name.length());
		for (int i = 0; i < name.length(); i++)
		{
			char c = name.charAt(i);
			// Characters below space count as forbidden too: "a b:c" with keepSpaces false becomes
			// "a_b_c", and with keepSpaces true becomes "a b_c".
			boolean interdit = c < ' ' || INTERDITS.indexOf(c) >= 0 || (!keepSpaces && c == ' ');
			sb.append(interdit ? '_' : c);
		}
		return sb.toString();
	}

	/** The name as a file name: trimmed, forbidden characters replaced, spaces kept. */
	public static String toFileName(String name)
	{
		return normalize(name == null ? "" : name.trim(), true);
	}
}

/*
 * Reads the default locale's grouping and decimal separators once, at class load, into public
 * static fields that callers read directly and that are never refreshed if the locale changes.
 */
package fr.pcsoft.wdjava.core.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class NumberSeparators
{
	public static char	groupingSeparator	= 0;
	public static char	decimalSeparator	= 0;
	static
	{
		initSeparators();
	}

	private static void initSeparators()
	{
		DecimalFormat df = new DecimalFormat();
		DecimalFormatSymbols dfs = df.getDecimalFormatSymbols();
		groupingSeparator = dfs.getGroupingSeparator();
		// Character 160 is U+00A0, the no-break space; it is replaced by an ordinary space so
		// later code sees a plain blank.
		if (groupingSeparator == 160)
		{
			groupingSeparator = ' ';
		}
		decimalSeparator = dfs.getDecimalSeparator();
	}
}

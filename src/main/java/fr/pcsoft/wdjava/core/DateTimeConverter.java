/*
 * Formats java.util.Date values, and so the java.sql subclasses, with fixed patterns in the
 * default time zone. Hundredths are appended, taken from the milliseconds.
 */
package fr.pcsoft.wdjava.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns the dates and times that a database returns (java.sql.Date, Time, Timestamp) into the form
 * of the WL values: a date as YYYYMMDD, a time as HHMMSSCC, a date-time as YYYYMMDDHHMMSSCC.
 */
public final class DateTimeConverter
{
	private DateTimeConverter()
	{
	}

	/** The date part, YYYYMMDD. */
	public static Object toDate(Date d)
	{
		// A new formatter is made on each call, so no SimpleDateFormat is shared.
		return new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(d);
	}

	/** The time part, HHMMSSCC (hundredths). */
	public static Object toTime(Date d)
	{
		return new SimpleDateFormat("HHmmss", Locale.ROOT).format(d) + centiemes(d);
	}

	/** YYYYMMDDHHMMSSCC. */
	public static Object toDateTime(Date d)
	{
		return new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(d) + centiemes(d);
	}

	private static String centiemes(Date d)
	{
		// floorMod keeps the remainder in 0..999 for instants before 1970 too. For example, 1234
		// ms leaves 234, written "23" because hundredths are truncated.
		long ms = Math.floorMod(d.getTime(), 1000L);
		return String.format(Locale.ROOT, "%02d", ms / 10);
	}
}

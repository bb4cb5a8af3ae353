/*
 * Estimates memory sizes of values.
 */
package fr.pcsoft.wdjava.core.util;

/**
 * Memory sizes of values, which the database drivers add up to choose how many rows to read a
 * time.
 */
public final class MemoryUtils
{
	private MemoryUtils()
	{
	}

	/** Bytes a string takes in memory: the object and its characters (2 bytes each); 0 for null. */
	public static int getStringSize(String s)
	{
		// A fixed 40-byte object cost plus 2 bytes a character: "abc" gives 40 + 2 × 3 = 46.
		return s == null ? 0 : 40 + 2 * s.length();
	}
}

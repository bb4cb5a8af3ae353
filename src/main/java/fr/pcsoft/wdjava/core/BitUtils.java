/*
 * Static tests and updates of single bits and of bit masks on int values.
 */
package fr.pcsoft.wdjava.core;

/**
 * Bit helpers for flag masks.
 */
public final class BitUtils
{
	private BitUtils()
	{
	}

	/** True when every bit of the flags is set in the value. */
	public static boolean hasFlags(int value, int flags)
	{
		// Flags of 0 always give true.
		return (value & flags) == flags;
	}

	/** True when the bit of that number (0 for the lowest) is set. */
	public static boolean isBitSet(int value, int bit)
	{
		// Java uses only the low five bits of a shift, so bit 32 tests bit 0; bit 31 is the sign
		// bit.
		return (value & (1 << bit)) != 0;
	}

	/** The value with the bit of that number set or cleared. */
	public static int setBit(int value, int bit, boolean set)
	{
		return set ? value | (1 << bit) : value & ~(1 << bit);
	}
}

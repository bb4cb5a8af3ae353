/*
 * Declares one private constant, a minimum capacity of 4.
 */
package fr.pcsoft.wdjava.core.util;

public class BufferDefaults {
	private static final int MIN_CAPACITY=4;
}

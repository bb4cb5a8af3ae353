/*
 * Mutable int holder whose package-visible value is stepped up or down without overflow checks.
 */
package fr.pcsoft.wdjava.core.util;

class Counter
{

	int	value = 0;

	public Counter(int value)
	{
		this.value = value;
	}

	public final int getValue()
	{
		return value;
	}

	public final void increment()
	{
		value++;
	}

	public final void decrement()
	{
		value--;
	}
}

/*
 * Growable array of longs used as a double-ended queue. Live elements sit in data[head..tail], and
 * the queue is empty when tail is head minus one. Elements are only appended at the end; removals
 * from the front leave unused slots at the start, which are reclaimed by shifting everything down
 * when the end of the array is reached.
 */
package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.debug.DebugLog;

public class LongDeque implements Cloneable
{

	private static final String logTag = decryptString ( toCharBuffer ( "" ) );
	/**
	 * Invariant: size() == tail - head + 1, starting at 0 with head 0 and tail -1.
	 */
	long [] data;
	int head = 0;
	int tail = -1;

	public LongDeque(int capaciteInitiale)
	{
		// Capacity is at least 4, so a request of 0 or a negative one still gives 4 slots.
		data = new long [ Math.max ( 4, capaciteInitiale ) ];
	}

	/**
	 * With min 0 the target is 1.5 times the current size. The array is replaced only when the
	 * target exceeds its length, otherwise elements are shifted down in place; either way head
	 * ends at 0. Example: length 4, head 2, tail 3 gives a target of 3, so the two elements move
	 * to slots 0 and 1. With head 0 and tail 3 the target is 6 and a 6-slot array is allocated.
	 */
	private final void ensureCapacity ( int min )
	{
		if (min == 0)
		{
			int size = size ( );
			min = size + ( size / 2 );
		}

		if (min > data.length)
		{
			long [] a = new long [ min ];
			System.arraycopy ( data, head, a, 0, size ( ) );
			data = a;
		}
		else
		{
			System.arraycopy ( data, head, data, 0, size ( ) );
		}
		tail -= head;
		head = 0;
	}

	private static String decryptString ( char [] chars )
	{
		char [] buf = chars;
		int len = buf.length;
		for (int i = 0; len > i; i++)
		{
			int keyPos = 108;
			switch (i % 5)
			{
				case 0 :
				{
					keyPos = 71;
					break;
				}
				case 1 :
				{
					keyPos = 43;
					break;
				}
				case 2 :
				{
					keyPos = 108;
					break;
				}
				case 3 :
				{
					keyPos = 43;
					break;
				}
				default :
				{
					break;
				}
			}
			buf[ i ] = ( char ) ( keyPos ^ buf[ i ] );
		}
		return new String ( buf ).intern ( );
	}
	private static char [] toCharBuffer ( String str )
	{
		char [] buf = str.toCharArray ( );
		if (buf.length == 1)
		{
			buf[ 0 ] ^= 'l';
		}
		return buf;
	}

	/**
	 * Zeroes the vacated slot. Removing the last element resets head and tail so the array is
	 * reused from slot 0. An empty queue throws ArrayIndexOutOfBoundsException.
	 */
	public long removeFirst()
	{
		if (head < tail)
		{
			long res = data [ head ];
			data [ head++ ] = 0;
			return res;
		}
		else if (head == tail)
		{
			long res = data [ head ];
			head = 0;
			tail = -1;

			return res;
		}
		throw new ArrayIndexOutOfBoundsException ( );
	}

	/**
	 * The index counts from head, so get(0) is the first element; anything outside 0 to size()-1
	 * throws.
	 */
	public long get ( int index )
	{
		if (index < 0 || index >= size ( ))
		{
			throw new ArrayIndexOutOfBoundsException ( );
		}
		return data [ head + index ];
	}

	/**
	 * Reaching the last slot triggers compaction or growth before the write, so ++tail always
	 * stays within the array.
	 */
	public void addLast ( long valeur )
	{
		if (tail == data.length - 1)
		{
			ensureCapacity ( 0 );
		}
		data [ ++tail ] = valeur;
	}

	/**
	 * The position counts from head. Writing past the current tail extends the queue to that
	 * position.
	 */
	public final void set ( long valeur, int position )
	{
		if (position < 0)
		{
			throw new ArrayIndexOutOfBoundsException ( );
		}

		if (head + position >= data.length)
		{
			// Grows to at least position + 1 slots: with head 0, length 4 and position 9, the new
			// length is max(10, 6) = 10 and tail becomes 9. The write uses position directly
			// because ensureCapacity has just moved head to 0.
			int min = Math.max ( position + 1, data.length + ( data.length / 2 ) );
			ensureCapacity ( min );
			data [ position ] = valeur;
			tail = position;
		}
		else
		{
			data [ head + position ] = valeur;
			if (head + position > tail)
			{
				tail = head + position;
			}
		}
	}

	public int size ()
	{
		return tail - head + 1;
	}

	/**
	 * Clones the fields, then the array too, so changes to the copy do not reach this queue; if
	 * cloning fails, the failure is logged and this same instance is returned.
	 */
	public LongDeque copy ()
	{
		LongDeque res = this;
		try
		{
			res = ( LongDeque ) clone ( );
			res.data = data.clone ( );
		}
		catch (CloneNotSupportedException e)
		{
			DebugLog.logException ( logTag, e );
		}
		return res;
	}

	/**
	 * Returns a new array of exactly size() elements in order from head.
	 */
	public final long [] toArray ()
	{
		long [] result = new long [ size ( ) ];
		System.arraycopy ( data, head, result, 0, result.length );
		return result;
	}

	/**
	 * Mirror of removeFirst at the tail end, with the same reset when the last element goes and
	 * the same exception when empty.
	 */
	public long removeLast ()
	{
		if (head < tail)
		{
			long res = data [ tail ];
			data [ tail-- ] = 0;
			return res;
		}
		else if (head == tail)
		{
			long res = data [ tail ];
			head = 0;
			tail = -1;
			return res;
		}
		throw new ArrayIndexOutOfBoundsException ( );
	}

	public long peekFirst ()
	{
		if (head <= tail)
		{
			return data [ head ];
		}
		throw new ArrayIndexOutOfBoundsException ( );
	}

	/**
	 * Returns 0 for an empty queue, which cannot be told apart from a queue whose smallest element
	 * is 0.
	 */
	public final long getMin () 
	{
		long min = 0;
		if (size ( ) != 0)
		{
			min = Long.MAX_VALUE;
			for (int i = head; i <= tail; i++)
			{
				long ele = data [ i ];
				if (ele < min)
				{
					min = ele;
				}
			}
		}
		return min;
	}

	/**
	 * Returns 0 for an empty queue, the same as a queue whose largest element is 0.
	 */
	public final long getMax()
	{
		long max = 0;
		if (size ( ) != 0)
		{
			max = Long.MIN_VALUE;
			for (int i = head; i <= tail; i++)
			{
				long ele = data [ i ];
				if (ele > max)
				{
					max = ele;
				}
			}
		}
		return max;
	}

	public long peekLast()
	{
		if (head <= tail)
		{
			return data [ tail ];
		}
		throw new ArrayIndexOutOfBoundsException ( );
	}
}

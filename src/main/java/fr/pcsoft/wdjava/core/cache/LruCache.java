/*
 * Keeps values in an access-ordered LinkedHashMap with a running total of their sizeOf, and evicts
 * from the least recently used end whenever put pushes the total past maxSize. Every method is
 * synchronized, get included, because a lookup in an access-ordered map reorders it.
 */
package fr.pcsoft.wdjava.core.cache;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache holding values up to a total size (the sum of {@link #sizeOf} of its values): when a
 * value is added past that size, the least recently used values are dropped.
 */
public abstract class LruCache<K, V> implements Cache<K, V>
{
	private final int maxSize;
	private int size = 0;
	private final LinkedHashMap<K, V> map = new LinkedHashMap<K, V>(16, 0.75f, true);

	public LruCache(int maxSize)
	{
		this.maxSize = maxSize;
	}

	/** Size of a value in the units of the maximum size. */
	protected abstract int sizeOf(K key, V value);

	@Override
	public synchronized V get(K key)
	{
		return map.get(key);
	}

	@Override
	public synchronized void put(K key, V value)
	{
		V old = map.put(key, value);
		if (old != null)
			size -= sizeOf(key, old);
		size += sizeOf(key, value);
		Iterator<Map.Entry<K, V>> it = map.entrySet().iterator();
		// Example: with maxSize 10 holding A(4) then B(4), putting C(5) makes size 13; A comes
		// first in access order and is dropped, so size falls to 9. A lone value larger than
		// maxSize is kept, which leaves size above maxSize.
		while (size > maxSize && it.hasNext())
		{
			Map.Entry<K, V> e = it.next();
			if (e.getKey().equals(key) && map.size() == 1)
				break;
			size -= sizeOf(e.getKey(), e.getValue());
			it.remove();
		}
	}

	@Override
	public synchronized void remove(K key)
	{
		V old = map.remove(key);
		if (old != null)
			size -= sizeOf(key, old);
	}

	@Override
	public synchronized void clear()
	{
		map.clear();
		size = 0;
	}
}

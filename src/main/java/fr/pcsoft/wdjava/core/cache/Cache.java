/*
 * Contract of a keyed value store: get answers null when nothing is kept under the key.
 */
package fr.pcsoft.wdjava.core.cache;

/**
 * A cache of values by key.
 */
public interface Cache<K, V>
{
	/** The value kept under the key, or null. */
	public V get(K key);

	public void put(K key, V value);

	public void remove(K key);

	/** Forgets every value. */
	public void clear();
}

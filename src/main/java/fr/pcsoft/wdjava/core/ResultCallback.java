/*
 * A single-method callback that receives one extra result of type T.
 */
package fr.pcsoft.wdjava.core;

/**
 * Receives a result that an operation gives besides its own return value.
 */
public interface ResultCallback<T>
{
	public void onResult(T result);
}

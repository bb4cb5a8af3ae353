/*
 * Stores the actions that put files back at a saved position under increasing numbers, and runs
 * and forgets one on request. Numbers start at 1 and are never reused, so a position can be
 * restored only once.
 */
package fr.pcsoft.wdjava.database.hf;

import java.util.HashMap;
import java.util.Map;

/**
 * Saved positions of the HF files (HSauvePosition / HRetourPosition): a file saves its current
 * record and browse under a number, {@link #restorePosition(int, int)} puts them back.
 */
public final class WDHF_Manager
{
	private static final Map<Integer, Runnable> positions = new HashMap<>();
	private static int dernier = 0;

	private WDHF_Manager()
	{
	}

	/** Keeps what puts a file back to a saved position; returns the number of that position. */
	public static synchronized int sauverPosition(Runnable retour)
	{
		positions.put(++dernier, retour);
		return dernier;
	}

	/**
	 * Puts the file back to the saved position of that number, and forgets that position.
	 *
	 * @param position number given when the position was saved
	 * @param options restore options (0: the record and the browse)
	 */
	public static void restorePosition(int position, int options)
	{
		Runnable retour;
		synchronized (WDHF_Manager.class)
		{
			// Removed under the lock but run outside it, so a slow restore does not hold up other
			// saves or restores; an unknown number does nothing.
			retour = positions.remove(position);
		}
		if (retour != null)
			retour.run();
	}
}

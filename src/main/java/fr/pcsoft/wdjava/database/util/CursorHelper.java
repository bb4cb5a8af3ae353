/*
 * Closes Android cursors without failing: a null or already closed cursor is left alone, and a
 * runtime exception thrown while closing is swallowed.
 */
package fr.pcsoft.wdjava.database.util;

import android.database.Cursor;

/**
 * Helpers for the cursors of Android's databases and content providers.
 */
public final class CursorHelper
{
	private CursorHelper()
	{
	}

	/** Closes the cursor if there is one and it is open; a failure to close is ignored. */
	public static void close(Cursor cursor)
	{
		if (cursor == null || cursor.isClosed())
			return;
		try
		{
			cursor.close();
		}
		catch (RuntimeException e)
		{
			// nothing left to release
		}
	}
}

package fr.pcsoft.wdjava.core.poo.cursor;

import android.content.ContentProviderOperation;

import fr.pcsoft.wdjava.core.poo.WDPooObject;

/**
 * An element of a {@link CursorCollection}: a row read from a content provider, with its id
 * there (-1 for a new element) and the operation that deletes it.
 */
public abstract class CursorItem extends WDPooObject
{
	/** Id of the row in the content provider, -1 when the element is not there yet. */
	public abstract int getId();

	/** The operation that deletes the row of the element. */
	public abstract ContentProviderOperation.Builder newDeleteOperation();
}

/*
 * Loads rows from a cursor into an in-memory list of items and exposes them as an ordered,
 * editable collection whose removals are queued as delete operations in a batch. The constructor
 * asks the subclass for a cursor through queryCursor, reads each row with readItem and then closes
 * the cursor. Later edits change only the list, and each removal of an item whose id is
 * non-negative adds a delete, built by that item, to the batch's operation list.
 */
package fr.pcsoft.wdjava.core.poo.cursor;

import android.content.ContentProviderOperation;
import android.database.Cursor;

import fr.pcsoft.wdjava.core.NumberParser;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.collection.WDAbstractCollection;
import fr.pcsoft.wdjava.database.util.CursorHelper;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class CursorCollection<T extends BatchOperations,E extends CursorItem> extends WDAbstractCollection {

	/**
	 * Error labels indexed by use: 0 for a refused insertion or element type, 1 for a position
	 * below 1, 2 for a position past the end.
	 */
	private static final String[] messages = {decryptChars(toKeyChars("")),decryptChars(toKeyChars("")),decryptChars(toKeyChars(""))};
	protected ArrayList<E> items = null;
	private T batch = null;


	/**
	 * A null cursor leaves items null; otherwise the list is sized to the row count, and the
	 * cursor is closed in finally even when readItem throws.
	 */
	private final void fillFromCursor(Cursor cursor) {
		if (cursor != null) {
			try{
				items = new ArrayList<E>(cursor.getCount());
				for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
					items.add(readItem(cursor));
				}
			} finally {
				CursorHelper.close(cursor);
			}
		}		
	}

	protected abstract E readItem(Cursor cursor);

	protected CursorCollection(T batch) {
		super();
		this.batch = batch;
		// queryCursor runs from this constructor, before any subclass constructor body, so
		// subclass fields are not yet assigned when it runs.
		fillFromCursor(queryCursor(batch));
	}
	
	protected abstract Cursor queryCursor(T batch);

	@Override
	public WDObjet getElement(long index) {
		// Indices are 0-based here; anything outside 0..count-1 gives null instead of throwing.
		return index>=0 && index < getElementCount()? items.get((int) index) : null;
	}

	@Override
	public WDObjet getElementByKey(String key) {
		return get( NumberParser.toInt(key));
	}

	// Decodes an XOR-encoded string constant
	private static String decryptChars(char[] _chars)
	  {
	    {
	      for( int i = 0 ; _chars.length > i ; i++ )
	      {
	        char _xorKey = 0x1c;
	        switch( i % 5 )
	        {
	          case 0x00:
	            _xorKey =       0x6c;
	               break;
	          case 0x01:
	            _xorKey =       0x7e;
	               break;
	          case 0x02:
	            _xorKey =       0x7b;
	               break;
	          case 0x03:
	            _xorKey =       0x5d;
	               break;
	          case 0x04:
	            _xorKey =       0x1c;
	               break;
	        }
	        _chars[ i ] = (char) ( _chars[ i ] ^ _xorKey );
	      }
	    }
	    return new String( _chars ).intern();

	  }

	private static char[] toKeyChars(String _s)
	{
	    char[] _chars = _s.toCharArray();
	    if( _chars.length == 1 )
	    {
	        _chars[ 0x00 ] ^= 0x1c;
	    }
	    return _chars;
	}

	@Override
	public IWDParcours createParcours(WDObjet oVariable, WDObjet oStart, WDObjet oEnd,
			WDObjet oBase, boolean forward, boolean cyclic) {
		return new CursorTraversal(this,this, oVariable, oStart, oEnd, forward, cyclic);
	}

	@Override
	public boolean isOrdered() {
		return true;
	}

	/**
	 * Unlike removeAll, this queues no delete operations.
	 */
	public void clearItems() {
		if (items != null) {
			items.clear();
		}
	}

	public final Iterator<E> iterateItems() {
		return items != null ? items.iterator() : null;
	}

	@Override
	public void razVariable() {
		
	}

	@Override
	public void release() {
		if (items != null) {
			for (E xi : items) {
				xi.release();
			}
			items.clear();
			items = null;
		}

	}

	@Override
	public void insertAt(int i, WDObjet element) {
		WDErreurManager.raiseErrors(new String[] {ResourceMessages.getLabelWithArg(messages[0], getNomType())});
	}

	@Override
	public int insertAll(int i, WDObjet[] elements) {
		WDErreurManager.raiseErrors(new String[]{ResourceMessages.getLabelWithArg(messages[0],getNomType())});
		return 0;
	}

	@Override
	public int removeAt(WDObjet element) {
		// Positions are 1-based: 3 removes items[2].
		int index = element.getInt() - 1;
		long eltCnt = getElementCount();
		if (index<0) {
			WDErreurManager.raiseErrors(new String[]{ResourceMessages.getFormattedText(messages[1])});
		}
		if (index >= eltCnt) {
			WDErreurManager.raiseErrors(new String[]{ResourceMessages.getLabelWithArgs2(messages[2], String.valueOf(index+1),String.valueOf(eltCnt))});
		}

		
		CursorItem removed = items.remove(index);
		// Only items with a non-negative id queue a delete; the batch list is created on first
		// use.
		if (removed != null && removed.getId()>=0) {
			ArrayList<ContentProviderOperation> ops = batch.getOperations();
			ops.add(removed.newDeleteOperation().build());
		}
		return 1;
	}

	@Override
	public int addElement(WDObjet element) {
		// Appends by inserting at count+1: with 4 items, position 5 becomes index 4 after the
		// clamp in insertElement.
		insertElement(element,new WDEntier(getElementCount()+1));
		return 0;
	}

	@Override
	public abstract Class<E> getElementClass();

	@Override
	public long getElementCount() {
		return items != null ? items.size():0;
	}
	
	@Override
	public void removeAll() {
		if ( items != null ) {
			// Removes from the end so that no remaining item shifts, and leaves items null rather
			// than empty.
			int i=items.size()-1;
			for ( ;i>=0;i--) {
				CursorItem removed = items.remove(i);
				if ( removed!=null && removed.getId()>=0 ) {
					ArrayList<ContentProviderOperation> ops = batch.getOperations();
					ops.add(removed.newDeleteOperation().build());						
				}
			}
			items = null;
		}
	}
	
	@Override
	public void insertElement(WDObjet oValExtremite, WDObjet indice) {
		CursorItem oItem = oValExtremite.checkType(getElementClass());
		if (oItem != null) {
			if ( items == null ) {
				items = new ArrayList<E>();
			}
			// Clamps the 1-based position into 0..count: 0 gives index 0, and 10 with 3 items
			// gives index 3, an append.
			int index = (int) Math.max(0, Math.min(indice.getInt()-1, getElementCount()));
			items.add(index,(E)oItem.getClone());
		} else {
			WDErreurManager.raiseErrors(new String[]{ResourceMessages.getLabelWithArg(messages[0], oValExtremite.getNomType())});
		}
	}	
}

/*
 * Indexed traversal over a WDCollection in which element lookup, size and source all delegate to
 * the wrapped collection; release drops that reference along with the inherited bounds.
 */
package fr.pcsoft.wdjava.core.parcours.base;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.collection.WDCollection;

public class CollectionParcours extends IndexedParcours {

	protected WDCollection collection = null;
	
	public CollectionParcours(WDCollection collection,WDObjet start,WDObjet end,WDObjet current,boolean forward,boolean cyclic) {
		super(start, end, current, null,forward,cyclic);
		// Set only after super() returns, so the inherited checkTypes and initIteration hooks
		// cannot rely on it.
		this.collection = collection;
	}

	@Override
	public WDObjet getElementAt(int index) {
		return collection.getElement(index);
	}

	@Override
	public final WDObjet getSource() {
		return (WDObjet) collection;
	}

	@Override
	public int getSize() {
		return (int) collection.getElementCount();
	}
	
	@Override
	public void release() {
		super.release();
		collection = null;
	}
}

package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.WDObjet;

/** What a FOR EACH walks through: a sequence of elements read by a 0-based position. */
public interface WDCollection {

	/** The element at a 0-based position. */
	WDObjet getElement(long index);

	/** The number of elements. */
	long getElementCount();
}

package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.WDObjet;

/** What a FOR EACH walks through: a sequence of elements read by a 0-based position. */
public interface WDCollection {

	/** The element at a 0-based position. */
	WDObjet getElement(int index);

	/** The number of elements. */
	int getElementCount();
}

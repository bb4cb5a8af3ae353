/*
 * Wraps a list supplied by the subclass as a runtime collection: reads from code are checked
 * 1-based, while FOR EACH reads through getElement with 0-based positions and no check. A null
 * list counts as empty for the size and for a reset.
 */
package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.util.List;

/**
 * Base of a collection property of a runtime object (e.g. the data of an NFC tag): the subclass
 * gives the list of its items ({@link #getItems()}), which the collection reads 1-based
 * ({@code coll[i]}), walks ({@link WDCollection}) and extends with new items ({@link #createItem()}).
 */
public abstract class BaseCollection<T extends WDObjet> extends WDObjet implements WDCollection {

	/** Code of the collection's type. */
	public abstract int getTypeCode();

	/** Class of the items. */
	public abstract Class getItemClass();

	/** Builds the list of items. */
	public abstract void initItems();

	/** The items, in order (null once released). */
	public abstract List<T> getItems();

	/** A new, empty item. */
	protected abstract T createItem();

	/** The number of items. */
	public int getNbElements() {
		List<T> items = getItems();
		return items == null ? 0 : items.size();
	}

	@Override
	public WDObjet getElement(long index) {
		// 0-based and unchecked here: an out-of-range index is left to List.get.
		return getItems().get((int) index);
	}

	@Override
	public long getElementCount() {
		return getNbElements();
	}

	/** The i-th item (1-based). */
	@Override
	public WDObjet get(int indice) {
		int n = getNbElements();
		// With 3 items, indices 1 to 3 pass, while 0 or 4 raise an error naming the count.
		if (indice < 1 || indice > n) {
			WDErreurManager.raiseError("Indice " + indice + " invalide : la collection contient " + n + " element(s)");
		}
		return getItems().get(indice - 1);
	}

	@Override
	public WDObjet get(WDObjet indice) {
		// The index value is read as an int before the bounds check.
		return get(valeurDe(indice).getInt());
	}

	/** Removes every item. */
	@Override
	public void razVariable() {
		List<T> items = getItems();
		if (items != null) {
			items.clear();
		}
	}

	@Override
	public boolean isEvaluable() {
		return false;
	}
}

/*
 * Declares what a keyed or positional collection of objects must provide and builds two services
 * on top: bounds-checked 1-based reading, and an element type code taken from a sample element.
 * Code uses 1-based positions, while getElement and the insert methods take 0-based ones.
 */
package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

/**
 * Base of the runtime's collections of objects: elements read by position (1-based from WL,
 * 0-based here) or by key, added, inserted and removed, and walked by FOR EACH.
 */
public abstract class WDAbstractCollection extends WDObjet implements WDCollection
{
	/** Class of the elements. */
	public abstract Class<?> getElementClass();

	/** The element of that key, or null. */
	public abstract WDObjet getElementByKey(String key);

	/** True when the elements keep the order they were added in. */
	public abstract boolean isOrdered();

	/** Adds an element at the end; returns its position. */
	public abstract int addElement(WDObjet element);

	/** Inserts an element at a 0-based position. */
	public abstract void insertAt(int index, WDObjet element);

	/** Inserts elements from a 0-based position; returns how many. */
	public abstract int insertAll(int index, WDObjet[] elements);

	/** Inserts an element at a 1-based position given as a value. */
	public abstract void insertElement(WDObjet element, WDObjet position);

	/** Removes the element at the 1-based position given as a value; returns how many. */
	public abstract int removeAt(WDObjet position);

	/** Removes every element. */
	public abstract void removeAll();

	/** The FOR EACH over the elements. */
	public abstract IWDParcours createParcours(WDObjet variable, WDObjet start, WDObjet end, WDObjet base,
			boolean forward, boolean cyclic);

	/**
	 * Type code of the elements: that of the first element, else that of a new element of the
	 * element class, else 0.
	 */
	public int getElementType()
	{
		// A non-empty collection answers with its first element's extended type code.
		if (getElementCount() > 0)
			return getElement(0).getTypeVarExt();
		try
		{
			// Otherwise a throw-away element is built through the no-argument constructor; a class
			// without one, a constructor that throws, or a result that is not a WDObjet leads to
			// 0.
			Object o = getElementClass().getDeclaredConstructor().newInstance();
			if (o instanceof WDObjet)
				return ((WDObjet) o).getTypeVarExt();
		}
		catch (ReflectiveOperationException | RuntimeException e)
		{
			// no element to ask
		}
		return 0;
	}

	/** The element at a 1-based position. */
	@Override
	public WDObjet get(int indice)
	{
		long n = getElementCount();
		if (indice < 1 || indice > n)
		{
			WDErreurManager.raiseError("Subscript " + indice + " out of the collection (" + n + " element(s)).");
			// NULL is the answer if raising the error lets the method continue.
			return WDObjet.NULL;
		}
		// Position 1 is element 0.
		return getElement(indice - 1);
	}

	@Override
	public boolean isEvaluable()
	{
		return false;
	}
}

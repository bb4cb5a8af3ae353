/*
 * Holds a fixed sequence of values in a private array; FOR EACH reads it through 0-based
 * getElement, code through 1-based get, and it prints as the values' texts joined by tabs.
 */
package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A list of values written in brackets in the code, e.g. the values of a composite key given to
 * HReadSeekFirst: [a, b].
 */
public class WDSerie extends WDObjet implements WDCollection {

	private final WDObjet[] elements;

	public WDSerie(WDObjet[] elements) {
		// Null gives an empty list; the array, not the values, is copied, so later changes to the
		// caller's array do not reach it.
		this.elements = elements == null ? new WDObjet[0] : elements.clone();
	}

	/** The values, in order. */
	public WDObjet[] getElements() {
		// Returns a copy of the array so callers cannot reorder the list.
		return elements.clone();
	}

	@Override
	public WDObjet getElement(long index) {
		return elements[(int) index];
	}

	@Override
	public long getElementCount() {
		return elements.length;
	}

	/** The i-th value (1-based). */
	@Override
	public WDObjet get(int indice) {
		if (indice < 1 || indice > elements.length) {
			throw new IndexOutOfBoundsException("Element " + indice + " of a list of " + elements.length);
		}
		return elements[indice - 1];
	}

	/** The values' texts, separated by tabs. */
	@Override
	public String getString() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < elements.length; i++) {
			if (i > 0) {
				sb.append('\t');
			}
			sb.append(valeurDe(elements[i]).getString());
		}
		return sb.toString();
	}

	@Override
	public String getNomType() {
		return "Serie";
	}
}

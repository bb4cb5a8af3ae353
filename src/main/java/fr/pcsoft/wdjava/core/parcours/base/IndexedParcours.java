/*
 * Implements position-based iteration for subclasses that supply only getElementAt and getSize.
 * The testFirst and test methods put the next position in prochain and check it against the size.
 * advance then moves to that position, publishes the element and steps prochain by one in the
 * walk's direction. The size is read again on every test, so a source that grows or shrinks during
 * the loop changes where it stops.
 */
package fr.pcsoft.wdjava.core.parcours.base;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A FOR EACH over elements read by position (0-based), forward or backward. {@code start} is the
 * loop variable given by the code (it receives a copy of each element; may be null), {@code end}
 * an optional variable receiving the 1-based subscript; {@link #getVariableParcours()} is the
 * current element itself, so changing it changes the source.
 */
public abstract class IndexedParcours extends AbstractParcours {

	/** 0-based position of the current element (-1 before the first). */
	protected int index;
	/** 0-based position of the next element to visit. */
	protected int prochain;
	protected WDObjet element;

	protected IndexedParcours(WDObjet start, WDObjet end, WDObjet current, WDObjet step, boolean forward,
			boolean cyclic) {
		super(start, end, current, step, forward, cyclic);
	}

	/** The element at a 0-based position. */
	public abstract WDObjet getElementAt(int index);

	/** The number of elements. */
	public abstract int getSize();

	/** What the loop walks through. */
	public abstract WDObjet getSource();

	@Override
	protected void checkTypes() {
	}

	@Override
	protected void initIteration() {
		index = -1;
		prochain = -1;
		element = null;
	}

	@Override
	protected boolean testFirstForward() {
		prochain = 0;
		return prochain < getSize();
	}

	@Override
	protected boolean testFirstBackward() {
		prochain = getSize() - 1;
		return prochain >= 0;
	}

	@Override
	protected boolean testForward() {
		// In a cyclic walk, running past the end wraps to 0. An empty source never wraps, so the
		// loop ends.
		if (cyclic && prochain >= getSize() && getSize() > 0) {
			prochain = 0;
		}
		return prochain >= 0 && prochain < getSize();
	}

	@Override
	protected boolean testBackward() {
		if (cyclic && prochain < 0 && getSize() > 0) {
			prochain = getSize() - 1;
		}
		return prochain >= 0 && prochain < getSize();
	}

	@Override
	protected void advance() {
		index = prochain;
		element = getElementAt(index);
		// Skips the copy when the loop variable is the element itself, so it is never assigned to
		// itself.
		if (start != null && start != element) {
			start.setValeur(element);
		}
		if (end != null) {
			end.setValeur(index + 1);
		}
		// Example: walking forward over 3 elements, after index 2 prochain becomes 3 and the next
		// test answers false. Walking backward, after index 0 it becomes -1.
		prochain = forward ? index + 1 : index - 1;
	}

	@Override
	public int getIndex() {
		// This is 0 before the first element, since index starts at -1.
		return index + 1;
	}

	@Override
	public WDObjet getVariableParcours() {
		return element != null ? element : start;
	}

	@Override
	public void finParcours() {
		release();
	}

	@Override
	public void release() {
		super.release();
		element = null;
	}
}

/*
 * Iteration protocol shared by the FOR EACH loops. testParcours both advances and reports whether
 * an element is there, so getVariableParcours and getIndex are read only after it answers true.
 */
package fr.pcsoft.wdjava.core.parcours;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A FOR EACH loop in progress: {@code while (p.testParcours()) { ... p.getVariableParcours() ... }}
 * then {@code p.finParcours()}.
 */
public interface IWDParcours {

	/** Moves to the next element; false when there is none left. */
	boolean testParcours();

	/** The loop variable, holding the current element. */
	WDObjet getVariableParcours();

	/** Ends the loop and releases what it holds. */
	void finParcours();

	/** The 1-based position of the current element. */
	int getIndex();

	/** Starts the loop again from its beginning. */
	void reset();

	void release();
}

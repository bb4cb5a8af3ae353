/*
 * Extends ChampElement with a single no-argument invoke operation.
 */
package fr.pcsoft.wdjava.ui.champs.callbacks;

import fr.pcsoft.wdjava.ui.champs.ChampElement;

public interface ChampCallback extends ChampElement {
	void invoke();
}

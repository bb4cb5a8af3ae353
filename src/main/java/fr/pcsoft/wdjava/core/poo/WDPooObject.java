/*
 * Common base for runtime object types; it reports every subclass as not evaluable unless one
 * overrides isEvaluable.
 */
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Base of the objects of the runtime's own object types (as opposed to the classes of the
 * program, {@link WDClasse}): a variable holds the object, its copy is a new object with the same
 * content.
 */
public abstract class WDPooObject extends WDObjet
{
	@Override
	public boolean isEvaluable()
	{
		return false;
	}
}

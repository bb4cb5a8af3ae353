/*
 * Holds an int as a WDEntier, while its own class marks it as a constant rather than a plain
 * value.
 */
package fr.pcsoft.wdjava.core.types;

/**
 * An integer constant of the WL language passed to a function (a mode, an option), which the
 * function tells apart from an ordinary integer value.
 */
public class IntConstant extends WDEntier
{
	public IntConstant(int valeur)
	{
		super(valeur);
	}
}

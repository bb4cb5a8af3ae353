/*
 * Wraps the name of a procedure passed to a WL function; a null name becomes "", and toString
 * gives the name back.
 */
package fr.pcsoft.wdjava.core;

/**
 * A procedure passed as an argument of a WL function (a filter, a progress callback): the name
 * the program gave, which {@link ProcedureRef} finds when the function calls it.
 */
public final class ProcedureArgument
{
	private final String nom;

	public ProcedureArgument(String nom)
	{
		this.nom = nom == null ? "" : nom;
	}

	/** The name of the procedure. */
	@Override
	public String toString()
	{
		return nom;
	}
}

package fr.pcsoft.wdjava.database.hf;

/**
 * The SQL syntax of a database back-end: how it writes the names of files and items.
 */
public interface SyntaxProvider
{
	/** The name written as an identifier of this back-end. */
	public String quoteName(String name);
}

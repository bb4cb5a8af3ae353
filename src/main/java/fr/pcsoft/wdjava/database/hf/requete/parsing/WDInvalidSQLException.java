/*
 * A checked exception carrying only its message; getArbre catches it and yields a null tree.
 */
package fr.pcsoft.wdjava.database.hf.requete.parsing;

/**
 * Raised when the tree of a query description can't be built from its SQL.
 */
public class WDInvalidSQLException extends Exception {

	private static final long serialVersionUID = 1L;

	public WDInvalidSQLException(String message) {
		super(message);
	}
}

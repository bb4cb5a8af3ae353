/*
 * An unchecked error with a message and an optional detail string that is kept apart from the
 * message.
 */
package fr.pcsoft.wdjava.ui;

/**
 * Erreur de l'interface (enregistrement ou encodage d'une image...) : un message et un détail
 * facultatif (la cause système).
 */
public class UIException extends RuntimeException {

	private final String detail;

	public UIException(String message) {
		// The detail is left null.
		this(message, null);
	}

	public UIException(String message, String detail) {
		super(message);
		this.detail = detail;
	}
}

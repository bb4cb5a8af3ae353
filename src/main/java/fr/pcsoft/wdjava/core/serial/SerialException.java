/*
 * Coded exception for serialization failures, built from a message alone or with a cause string
 * passed to CodedException.
 */
package fr.pcsoft.wdjava.core.serial;

import fr.pcsoft.wdjava.core.exception.CodedException;

public class SerialException extends CodedException {

	public SerialException(String message) {
		super(message);
	}

	public SerialException(String message, String cause) {
		super(message, cause);
	}

}

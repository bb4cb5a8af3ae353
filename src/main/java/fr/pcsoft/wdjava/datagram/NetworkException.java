/*
 * Checked exception holding a localized message and, in the two-argument form, the underlying
 * error text.
 */
package fr.pcsoft.wdjava.datagram;

import fr.pcsoft.wdjava.core.exception.CodedException;

public class NetworkException extends CodedException {
    public NetworkException(String message) {
        super(message);
    }

    public NetworkException(String details, String message) {
        super(details, message);
    }
}

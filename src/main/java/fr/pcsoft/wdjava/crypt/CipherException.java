/*
 * Error raised by the cipher helpers, passing a message and optional tips text to its base class.
 */
package fr.pcsoft.wdjava.crypt;

import fr.pcsoft.wdjava.core.exception.CodedException;

public class CipherException extends CodedException {


	public CipherException(String pMessage) {
		super(pMessage);
	}


	public CipherException(String pMessage, String pTips) {
		super(pMessage, pTips);
	}

}

package fr.pcsoft.wdjava.core.exception;

/**
 * Exception portant un message.
 */
public class MessageException extends CodedException {

	public MessageException( final String strMessage ) {
		super( strMessage );
	}
}

package fr.pcsoft.wdjava.core.exception;

/**
 * <code>ValueException</code> est une exception portant un code d'erreur numérique ou textuel.
 */
public class ValueException extends CodedException {
	private int code = 0;

	/**
	 * Constructeur par défaut de l'exception
	 */
	public ValueException() {
		super( "" );
	}

	public ValueException( final String strError ) {
		super( strError );
	}

	/**
	 * @param strError
	 *            message d'erreur de l'exception
	 * @param nErrorCode
	 *            code numérique de l'erreur
	 */
	public ValueException( final String strError, final int nErrorCode ) {
		super( strError );
		this.code = nErrorCode;
	}

	/**
	 * Constructeur de l'exception avec un code d'erreur associé.
	 * 
	 * @param strError
	 *            String : message d'erreur de l'exception
	 * @param strCodeErreur
	 *            String : code d'erreur de l'exception.
	 */
	public ValueException( final String strError, final String strCodeErreur ) {
		super( strError, strCodeErreur );
	}

	/**
	 * @return le code numérique de l'erreur
	 */
	public final int getCode() {
		return this.code;
	}
}

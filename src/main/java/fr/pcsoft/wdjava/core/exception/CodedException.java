package fr.pcsoft.wdjava.core.exception;

/**
 * Exception de base portant un code d'erreur optionnel.
 * <p>
 * Cette exception hérite de la classe java.lang.Exception.
 */
public abstract class CodedException extends Exception {
	private String errorCode = null;

	public CodedException( final String message ) {
		super( message );
	}

	/**
	 * Constructeur avec un message d'erreur et un code d'erreur.
	 * 
	 * @param strError message d'erreur
	 * @param strServerCode code de l'erreur
	 */
	public CodedException( final String strError, final String strServerCode ) {
		super( strError );
		this.errorCode = strServerCode;
	}

	/**
	 * Code de l'erreur
	 * 
	 * @return le code de l'erreur, ou une chaîne vide s'il n'est pas renseigné
	 */
	public String getErrorCode() {
		return this.errorCode == null ? "" : this.errorCode;
	}
}

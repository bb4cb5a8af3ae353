package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.core.meta.AndroidVersion;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.core.util.StringUtils;

/**
 * Une <code>SourceException</code> porte la source à l'origine de l'exception.
 */
public class SourceException extends CodedException {
	static final private String errorStr = decode("");
    private static String decode(String s) {
        char[] a = s.toCharArray();
        if (a.length == 1) {
            a[0] = (char) (a[0] ^ 0x20);
        }
        char k = 0x20;
        for (int i=0,n=a.length; n>i; i++) {
            switch (i%5) {
                case 0:   k=(char) 0x45 ;break;
                case 1:   k=(char) 0x6c ;break;
                case 2:   k=(char) 0x4c ;break;
                case 3:   k=(char) 0x1b ;break;
                default:k=(char) 0x20 ;break;
            }
            a[i] = (char) (a[i] ^ k);
        }
        return new String(a).intern();
    }
	private AndroidVersion source;

	/**
	 * Constructeur de la classe source exception.
	 * 
	 * @param srcSource
	 *            AndroidVersion: source à l'origine de l'exception
	 */
	public SourceException( final AndroidVersion srcSource ) {
		this( "", srcSource );
	}

	/**
	 * Constructeur de la classe source exception.
	 * Un message vide est remplacé par le message par défaut.
	 * 
	 * @param strMessage
	 *            String: message associé à l'exception
	 * @param srcSource
	 *            AndroidVersion: source à l'origine de l'exception
	 */
	public SourceException( final String strMessage, final AndroidVersion srcSource ) {
		super( ( StringUtils.isEmpty( strMessage ) ? ResourceMessages.getMessage( errorStr ) : strMessage ) );
		this.source = srcSource;
	}

	/**
	 * @return la source impliquée dans l'exception.
	 */
	public final AndroidVersion getSource() {
		return this.source;
	}
}

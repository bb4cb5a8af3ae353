/*
 * A checked exception bound to the WDObjet that caused the error, built with an empty message.
 * buildMessage turns a numeric error code into localized text through ResourceMessages. It picks a
 * label from the decoded errorStr table and fills it with the object's name, type name, string
 * value or the formatted code. The text is returned to the caller and is not stored in the
 * exception.
 */
package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.core.NumberParser;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.ui.UIElement;

/**
 * <code>ObjectException</code> est une exception liée à un objet.<br>
 * L'exception porte la référence à l'objet provoquant l'erreur.
 */
public class ObjectException extends CodedException {
	static final private String[] errorStr = {
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode("")
	};

	/**
	 * Object at the origin of the error. When it is null, buildMessage returns an empty string.
	 */
	private WDObjet object = null;

    /**
     * Decodes each table entry at class load by XORing each character with one of five keys chosen
     * by index modulo 5.
     */
    private static String decode(String s) {
        char[] a = s.toCharArray();
        if (a.length == 1) {
            a[0] = (char) (a[0] ^ 0x67);
        }
        char k = 0x67;
        for (int i=0,n=a.length; n>i; i++) {
            switch (i%5) {
                case 0:   k=(char) 0x60 ;break;
                case 1:   k=(char) 0x78 ;break;
                case 2:   k=(char) 0x49 ;break;
                case 3:   k=(char) 0x61 ;break;
                default:k=(char) 0x67 ;break;
            }
            a[i] = (char) (a[i] ^ k);
        }
        return new String(a).intern();
    }
    /**
	 * Constructeur de l'exception.
	 */
	public ObjectException( final WDObjet objet ) {
		super( "" );
		this.object = objet;
	}

	public String buildMessage( final int nCodeErreur ) {
		// Reports through DebugLog when no object is attached. The null case is still handled just
		// below.
		DebugLog.check( this.object != null, errorStr[ 19 ] );
		String strError = "";
		if ( this.object == null ) {
			// pas d'objet associé à l'exception
			strError = "";
		}
		else {
			// code d'erreur hors de la plage [1000, 2000[
			if ( ( nCodeErreur < 1000 ) || ( nCodeErreur >= 2000 ) ) {
				// Codes outside [1000, 2000) land here, for example 999 or 2000. The label is
				// filled with the type name and the code formatted by NumberParser.
				strError = ResourceMessages.getLabelWithArgs2( errorStr[ 6 ], this.object.getNomType(), NumberParser.format( nCodeErreur ) );
			}
			else {
				// Objects whose isObjetAPCode is false get the same label, with a fixed resource
				// message instead of the number.
				if ( this.object.isObjetAPCode() == false ) {
					strError = ResourceMessages.getLabelWithArgs2( errorStr[ 6 ], this.object.getNomType(), ResourceMessages.getMessage( errorStr[ 7 ] ) );
				}
				else {
					// Selon le code d'erreur
					switch ( nCodeErreur ) {
						// Every case except 1000 casts the object to UIElement to read its name,
						// so an in-range code other than 1000 on an object that is not a UIElement
						// throws ClassCastException. Case 1000 uses getString instead.
						case 1000 :
							strError = ResourceMessages.getLabelWithArg( errorStr[ 9 ], this.object.getString() );
							break;
						case 1001 :
							strError = ResourceMessages.getLabelWithArgs2( errorStr[ 14 ], ( (UIElement) this.object )._getNom(), ResourceMessages.getMessage( errorStr[ 4 ] ) );
							break;
						case 1004 :
							// Builds two labels joined by a newline: the first names the element,
							// the second gives its type name.
							strError = ResourceMessages.getLabelWithArg( errorStr[ 15 ], ( (UIElement) this.object )._getNom() ) + '\n' + ResourceMessages.getLabelWithArg( errorStr[ 0 ], this.object.getNomType() );
							break;
						case 1005 :
							strError = ResourceMessages.getLabelWithArg( errorStr[ 2 ], ( (UIElement) this.object )._getNom() );
							break;
						case 1007 :
							strError = ResourceMessages.getLabelWithArgs2( errorStr[ 14 ], ( (UIElement) this.object )._getNom(), ResourceMessages.getMessage( errorStr[ 11 ] ) );
							break;
						case 1008 :
							strError = ResourceMessages.getLabelWithArg( errorStr[ 1 ], ( (UIElement) this.object )._getNom() );
							break;
						case 1010 :
							strError = ResourceMessages.getLabelWithArgs2( errorStr[ 14 ], ( (UIElement) this.object )._getNom(), ResourceMessages.getMessage( errorStr[ 17 ] ) );
							break;
						// Codes 1011, 1019 and 1020 fall through to one shared label, filled with
						// the element name and the type name.
						case 1011 :
						case 1019 :
						case 1020 :
							strError = ResourceMessages.getLabelWithArgs2( errorStr[ 8 ], ( (UIElement) this.object )._getNom(), this.object.getNomType() );
							break;
						case 1012 :
							strError = ResourceMessages.getLabelWithArgs2( errorStr[ 14 ], ( (UIElement) this.object )._getNom(), ResourceMessages.getMessage( errorStr[ 18 ] ) );
							break;
						case 1014 :
							strError = ResourceMessages.getLabelWithArgs2( errorStr[ 12 ], ( (UIElement) this.object )._getNom(), this.object.getNomType() );
							break;
						case 1015 :
							strError = ResourceMessages.getLabelWithArgs2( errorStr[ 16 ], ( (UIElement) this.object )._getNom(), this.object.getNomType() );
							break;
						case 1016 :
							strError = ResourceMessages.getLabelWithArgs2( errorStr[ 10 ], ( (UIElement) this.object )._getNom(), this.object.getNomType() );
							break;
						case 1017 :
							strError = ResourceMessages.getLabelWithArgs2( errorStr[ 13 ], ( (UIElement) this.object )._getNom(), ResourceMessages.getMessage( errorStr[ 3 ] ) );
							break;
						case 1018 :
							strError = ResourceMessages.getLabelWithArgs2( errorStr[ 5 ], ( (UIElement) this.object )._getNom(), this.object.getNomType() );
							break;
						default :

							// Any other in-range code, such as 1002 or 1999, gets the generic
							// label with the element name and the formatted code.
							strError = ResourceMessages.getLabelWithArgs2( errorStr[ 14 ], ( (UIElement) this.object )._getNom(), NumberParser.format( nCodeErreur ) );
							break;
					}
				}
			}
		}
		return strError;
	}
}

/*
 * A runtime Error with no state of its own. getMessage returns the first errorStr entry and
 * printing to a PrintStream writes the second, while the no-argument and PrintWriter stack-trace
 * overloads print nothing.
 */
package fr.pcsoft.wdjava.core.exception;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * <code>GenericError</code> est une erreur générique du runtime.
 */
public class GenericError extends Error {
	static final private String[] errorStr = {
			decode(""),
			decode("")
	};

    /**
     * Uses the same XOR scheme as the other decoders, with its own five keys picked by index
     * modulo 5.
     */
    private static String decode(String s) {
        char[] a = s.toCharArray();
        if (a.length == 1) {
            a[0] = (char) (a[0] ^ 0x38);
        }
        char k = 0x38;
        for (int i=0,n=a.length; n>i; i++) {
            switch (i%5) {
                case 0:   k=(char) 0x72 ;break;
                case 1:   k=(char) 0x7f ;break;
                case 2:   k=(char) 0x03 ;break;
                case 3:   k=(char) 0x39 ;break;
                default:k=(char) 0x38 ;break;
            }
            a[i] = (char) (a[i] ^ k);
        }
        return new String(a).intern();
    }

    @Override
	public String getMessage() {
		return errorStr[ 0 ];
	}

    @Override
	public void printStackTrace( final PrintStream s ) {
		s.println( errorStr[ 1 ] );
	}

    @Override
	public void printStackTrace() {
	}

    @Override
	public void printStackTrace( final PrintWriter s ) {
	}
}

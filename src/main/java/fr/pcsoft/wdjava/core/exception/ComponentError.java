/*
 * An unchecked Error that carries the UI element it concerns, set once by the constructor and read
 * back through getComponent. Its message and the single line printed to a PrintStream come from
 * errorStr, which decode fills when the class loads. The no-argument and PrintWriter stack-trace
 * overloads print nothing.
 */
package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.ui.UIElement;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Cette erreur de type <code>Error</code> porte le composant concerné.
 */
public class ComponentError extends Error {
	static final private String[] errorStr = {
			decode(""),
			decode(""),
	};

    /**
     * Each character is XORed with a key picked by its index modulo 5 from five constants. A
     * one-character input is first XORed with the fifth key. The result is interned.
     */
    private static String decode(String s) {
        char[] a = s.toCharArray();
        if (a.length == 1) {
            a[0] = (char) (a[0] ^ 0x3d);
        }
        char k = 0x3d;
        for (int i=0,n=a.length; n>i; i++) {
            switch (i%5) {
                case 0:   k=(char) 0x09 ;break;
                case 1:   k=(char) 0x0b ;break;
                case 2:   k=(char) 0x36 ;break;
                case 3:   k=(char) 0x50 ;break;
                default:k=(char) 0x3d ;break;
            }
            a[i] = (char) (a[i] ^ k);
        }
        return new String(a).intern();
    }
	private UIElement component = null;

	/**
	 * Constructeur de l'erreur composant
	 */
	public ComponentError( final UIElement composant ) {
		this.component = composant;
	}

	/**
	 * @return le composant concerné
	 */
	public final UIElement getComponent() {
		return this.component;
	}

    @Override
	public String getMessage() {
		return errorStr[ 0 ];
	}

    /**
     * Prints one table entry in place of the stack trace.
     */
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

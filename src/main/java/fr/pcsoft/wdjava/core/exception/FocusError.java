/*
 * An Error carrying the UI element that should get focus back. requestFocus gives focus to that
 * element either at once or, when the current call context reports flag 16 for it, by posting a
 * FocusRunnable to the UI thread. clearTarget drops the element, so later requestFocus calls do
 * nothing. The message and the PrintStream output each come from one errorStr entry, and no stack
 * trace is printed.
 */
package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.ui.UIElement;
import fr.pcsoft.wdjava.ui.activite.WDThreadUI;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Erreur portant l'élément auquel le focus doit être redonné.
 */
public class FocusError extends Error {
	static final private String[] errorStr = {
			decode(""),
			decode(""),
	};

    /**
     * Decodes with the same per-character XOR as the other error classes, using its own five keys
     * cycled by index modulo 5.
     */
    private static String decode(String s) {
        char[] a = s.toCharArray();
        if (a.length == 1) {
            a[0] = (char) (a[0] ^ 0x18);
        }
        char k = 0x18;
        for (int i=0,n=a.length; n>i; i++) {
            switch (i%5) {
                case 0:   k=(char) 0x57 ;break;
                case 1:   k=(char) 0x6c ;break;
                case 2:   k=(char) 0x3b ;break;
                case 3:   k=(char) 0x04 ;break;
                default:k=(char) 0x18 ;break;
            }
            a[i] = (char) (a[i] ^ k);
        }
        return new String(a).intern();
    }
	private UIElement target = null;

	public FocusError( final UIElement target ) {
		super();
		this.target = target;
	}

	public void clearTarget() {
		this.target = null;
	}

	/**
	 * Does nothing when the target is null, for example after clearTarget.
	 */
	public void requestFocus() {
		if ( this.target != null ) {
			// selon l'état du contexte, le focus est redonné de manière différée
			if ( WDAppelContexte.getContexte().hasFlag( 16, this.target ) ) {
				// The target is copied into a final local before posting, so a clearTarget call
				// after posting does not change the queued runnable.
				final UIElement c = this.target;
				WDThreadUI.poster(new FocusRunnable(this, c));
			}
			else if ( WDAppelContexte.getContexte().hasFlag( 16, this.target ) ) {
				final UIElement c = this.target;
				WDThreadUI.poster(new FocusRunnable(this, c));
			}
			else {
				// Without the context flag, focus is taken synchronously on the calling thread.
				this.target.prendreFocus();
			}
		}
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

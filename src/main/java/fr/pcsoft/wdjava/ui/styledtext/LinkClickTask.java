/*
 * Runs a clicked link's procedure with the span's argument, reporting any failure to
 * WDErreurManager instead of letting it escape.
 */
package fr.pcsoft.wdjava.ui.styledtext;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;

class LinkClickTask implements Runnable {

	final LinkSpan linkSpan;

	LinkClickTask(LinkSpan span) {
		linkSpan = span;
	}

	@Override
	public void run() {
		// The array is sized to the procedure's declared parameter count. Only the first slot is
		// filled, and only when the count is at least one; any further slots stay null.
		final WDObjet[] parameters = new WDObjet[ linkSpan.owner.getParameterCount() ];
		try {
			if( parameters.length > 0 ) {
				parameters[0] = new WDChaine(linkSpan.argument);
			}
		} finally {
		}
		try {
			linkSpan.owner.execute(parameters,0);
		} catch( Exception e ) {
			WDErreurManager.handleException(e);
		}
	}
}

/*
 * A clickable text span that runs a procedure with a string argument when it is tapped, optionally
 * drawn underlined.
 */
package fr.pcsoft.wdjava.ui.styledtext;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import fr.pcsoft.wdjava.core.ProcedureRef;
import fr.pcsoft.wdjava.thread.UiDispatcher;

final class LinkSpan extends ClickableSpan {

	final ProcedureRef owner;
	final String argument;
	private boolean underlined;

	public LinkSpan(ProcedureRef owner, String argument, boolean underlined) {
		this.owner = owner;
		this.argument = argument;
		this.underlined = underlined;
	}

	@Override
	public void onClick(View widget) {
		// The procedure runs through a LinkClickTask posted to the UiDispatcher handler, not
		// directly inside the click callback.
		UiDispatcher.getHandler().post( new LinkClickTask(this) );
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		// When underlined is false, the paint is left untouched, so the link looks like the
		// surrounding text.
		if( underlined ) {
			super.updateDrawState(ds);
		}
	}
}

/*
 * Builds styled text from markup and hands it to Android text APIs.
 */
package fr.pcsoft.wdjava.ui.styledtext;

import android.text.Spanned;
import android.widget.TextView;

public class RichText {

	public static final Spanned toSpanned(String text) {
		// With no target view, the builder is returned directly as the Spanned result.
		final SpanTextBuilder builder = new SpanTextBuilder(null);
		MarkupParser.parse(text,builder);
		return builder;
	}

	public static final void setMarkupText(TextView textView, String text) {
		// Text without the escape char skips parsing and is set as a plain NORMAL buffer;
		// otherwise the parsed builder is set as SPANNABLE.
		if( MarkupParser.hasMarkup(text) ) {
			final SpanTextBuilder builder = new SpanTextBuilder(textView);
			MarkupParser.parse(text,builder);
			textView.setText(builder, TextView.BufferType.SPANNABLE);
		} else {
			textView.setText(text, TextView.BufferType.NORMAL);
		}
	}
}

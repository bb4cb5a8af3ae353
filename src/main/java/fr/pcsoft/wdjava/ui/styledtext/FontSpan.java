/*
 * Swaps the paint's typeface both when text is measured and when it is drawn, so line breaks match
 * what appears on screen. Before the swap it compares styles and fakes any bold or italic that the
 * surrounding text has and the new face lacks.
 */
package fr.pcsoft.wdjava.ui.styledtext;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Portion de texte riche affichée dans une police donnée (balise de police de {@link MarkupParser}).
 */
final class FontSpan extends MetricAffectingSpan {

	private final Typeface typeface;

	FontSpan(Typeface typeface) {
		this.typeface = typeface;
	}

	@Override
	public void updateDrawState(TextPaint paint) {
		apply(paint);
	}

	@Override
	public void updateMeasureState(TextPaint paint) {
		apply(paint);
	}

	private void apply(Paint paint) {
		// the bold/italic of the text around is kept when the new face lacks it
		final Typeface old = paint.getTypeface();
		final int oldStyle = old != null ? old.getStyle() : 0;
		// Bits set in the surrounding style but absent from the new face, e.g. a BOLD_ITALIC paint
		// over a plain face leaves both bits, so both are faked.
		final int missing = oldStyle & ~typeface.getStyle();
		if ((missing & Typeface.BOLD) != 0) {
			paint.setFakeBoldText(true);
		}
		if ((missing & Typeface.ITALIC) != 0) {
			// A negative skew slants glyphs to the right, giving a synthetic italic.
			paint.setTextSkewX(-0.25f);
		}
		paint.setTypeface(typeface);
	}
}

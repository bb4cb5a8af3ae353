/*
 * Checks RichText.toSpanned on a string with one part marked bold, reading back the plain text and
 * its StyleSpan.
 */
package fr.pcsoft.wdjava.ui.styledtext;

import static org.junit.Assert.assertEquals;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RichTextTest {

	/** Escape sequences of the markup turn bold on and off over the text between them; the text keeps no markup. */
	@Test
	public void lesSequencesDeBalisageMettentEnGras() {
		Spanned texte = RichText.toSpanned("a\u001bPB+gras\u001bPB-b");

		assertEquals("agrasb", texte.toString());
		StyleSpan[] gras = texte.getSpans(0, texte.length(), StyleSpan.class);
		assertEquals(1, gras.length);
		assertEquals(Typeface.BOLD, gras[0].getStyle());
		// Once the markers are dropped, a one-character prefix comes first, so the span runs from
		// 1 to 5 and covers exactly gras.
		assertEquals("gras", texte.subSequence(texte.getSpanStart(gras[0]), texte.getSpanEnd(gras[0])).toString());
	}
}

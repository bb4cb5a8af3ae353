package fr.pcsoft.wdjava.ui.styledtext;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.StyleSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RichTextTest {

	/** Escape sequences of the markup turn bold on and off over the text between them; the text keeps no markup. */
	@Test
	public void lesSequencesDeBalisageMettentEnGras() {
		Spanned texte = RichText.toSpanned("a\u001bPB+gras\u001bPB-b");

		assertEquals("agrasb", texte.toString());
		StyleSpan[] gras = texte.getSpans(0, texte.length(), StyleSpan.class);
		assertEquals(1, gras.length);
		assertEquals(Typeface.BOLD, gras[0].getStyle());
		assertEquals("gras", texte.subSequence(texte.getSpanStart(gras[0]), texte.getSpanEnd(gras[0])).toString());
	}

	/** An image in the text is drawn on its own line, below the top of the view when the line is lower. */
	@Test
	public void imageDessineeSurSaLigne() {
		ColorDrawable image = new ColorDrawable(Color.RED);
		image.setBounds(0, 0, 4, 4);
		Bitmap b = Bitmap.createBitmap(20, 60, Bitmap.Config.ARGB_8888);
		new DrawableSpan(image).draw(new Canvas(b), "x", 0, 1, 2, 40, 50, 60, new Paint());
		assertEquals(Color.TRANSPARENT, b.getPixel(3, 1));
		assertEquals(Color.RED, b.getPixel(3, 42));
	}
}

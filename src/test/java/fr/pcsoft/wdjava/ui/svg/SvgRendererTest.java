/*
 * Builds an SVG tree in code: a 10 × 10 root holding a group shifted 5 to the right, which holds a
 * red 5 × 10 rectangle. It renders the tree and reads pixels on either side of the shift.
 */
package fr.pcsoft.wdjava.ui.svg;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SvgRendererTest {

	/** A filled rectangle in a translated group lands where the group's transform puts it, at the document's size. */
	@Test
	public void dessineLesFormesAvecLaTransformationDeLeurGroupe() throws Exception {
		SvgDocument doc = new SvgDocument();
		SvgRoot root = new SvgRoot();
		doc.attachChild(doc, root);
		root.setLengthAttribute(SvgAttribute.width, new Length(10));
		root.setLengthAttribute(SvgAttribute.height, new Length(10));
		SvgGroupElement group = new SvgGroupElement();
		doc.attachChild(root, group);
		Matrix shift = new Matrix();
		shift.setTranslate(5, 0);
		group.setTransform(shift);
		SvgRect rect = new SvgRect();
		doc.attachChild(group, rect);
		rect.setLengthAttribute(SvgAttribute.width, new Length(5));
		rect.setLengthAttribute(SvgAttribute.height, new Length(10));
		rect.ensureStyle().setFill(SvgIntValue.valueOf(0xFF0000));

		// The test expects the document's 10 × 10 size, not the 100 × 100 passed here.
		Bitmap bitmap = SvgRenderer.createBitmap(doc, 100, 100);

		assertEquals(10, bitmap.getWidth());
		// The rectangle, drawn at x 0 to 5, is moved to x 5 to 10, so (7, 5) is red and (2, 5),
		// left of it, keeps the transparent background.
		assertEquals(Color.RED, bitmap.getPixel(7, 5));
		assertEquals(Color.TRANSPARENT, bitmap.getPixel(2, 5));
	}
}

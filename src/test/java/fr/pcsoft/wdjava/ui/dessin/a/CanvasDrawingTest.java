package fr.pcsoft.wdjava.ui.dessin.a;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import fr.pcsoft.wdjava.ui.widget.BitmapUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Drawing on a bitmap surface: the fill stops at the edge of its area; rotation moves the pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CanvasDrawingTest {

	/** A white 10×10 bitmap split in two by a black column at x = 5. */
	private static Bitmap colonneNoire() {
		Bitmap b = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.WHITE);
		for (int y = 0; y < 10; y++) {
			b.setPixel(5, y, Color.BLACK);
		}
		return b;
	}

	@Test
	public void remplissageSArreteAuBordDeSaZone() {
		Bitmap b = colonneNoire();
		BitmapSurface s = new BitmapSurface(new android.graphics.Canvas(b), b);
		CanvasDrawing d = new CanvasDrawing(s, false);
		d.setColor(255, 0, 0);
		d.setIntParam(CanvasDrawing.PARAM_REMPLISSAGE, 2, 7);
		assertEquals(Color.RED, b.getPixel(0, 0));
		assertEquals(Color.RED, b.getPixel(4, 9));
		assertEquals(Color.BLACK, b.getPixel(5, 3));
		assertEquals(Color.WHITE, b.getPixel(6, 3));
		assertEquals(Color.WHITE, b.getPixel(9, 9));
	}

	/** The fill used when memory runs short reaches both edges of the bitmap. */
	@Test
	public void remplissageDeSecoursJusquAuxBords() {
		Bitmap b = colonneNoire();
		new ScanlineFill(null).fill(b, 0, 7, Color.RED);
		new ScanlineFill(null).fill(b, 7, 3, Color.BLUE);
		assertEquals(Color.RED, b.getPixel(0, 0));
		assertEquals(Color.RED, b.getPixel(4, 9));
		assertEquals(Color.BLACK, b.getPixel(5, 3));
		assertEquals(Color.BLUE, b.getPixel(6, 0));
		assertEquals(Color.BLUE, b.getPixel(9, 9));
	}

	@Test
	public void rotationDeQuartDeTourEtSymetrie() {
		Bitmap b = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.WHITE);
		b.setPixel(0, 0, Color.BLUE);
		Bitmap r = BitmapUtils.rotate(b, 90.0, 0, 0, 0);
		assertEquals(2, r.getWidth());
		assertEquals(4, r.getHeight());
		// the top-left corner goes to the top-right corner
		assertEquals(Color.BLUE, r.getPixel(1, 0));
		Bitmap f = BitmapUtils.applyTransformation(b, BitmapUtils.FLIP_HORIZONTAL);
		assertEquals(Color.BLUE, f.getPixel(3, 0));
		assertEquals(Color.WHITE, f.getPixel(0, 0));
	}
}

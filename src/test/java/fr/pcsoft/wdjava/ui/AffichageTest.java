/*
 * Robolectric tests for display helpers. Each builds one small object (an animation, load options,
 * palette colours, a rectangle, a popup menu, a unit conversion) and checks one computed value.
 * The popup test pins the screen density with xhdpi qualifiers, so pixel sizes are fixed.
 */
package fr.pcsoft.wdjava.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import fr.pcsoft.wdjava.ui.color.ColorUtils;
import fr.pcsoft.wdjava.ui.drawable.PingPongAnimationDrawable;
import fr.pcsoft.wdjava.ui.image.BitmapLoadOptions;
import fr.pcsoft.wdjava.ui.popup.Orientation;
import fr.pcsoft.wdjava.ui.popup.PopupItem;
import fr.pcsoft.wdjava.ui.popup.PopupMenu;
import fr.pcsoft.wdjava.ui.widget.IntRect;
import fr.pcsoft.wdjava.ui.widget.UiDimensions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Display rules: animation frames, image sampling, palette colours, rectangles and popup labels. */
@RunWith(RobolectricTestRunner.class)
public class AffichageTest {

	@Test
	public void animacionEnEspejoConservaLaDuracionDeCadaImagen() {
		// The frames last 10, 20 and 30 ms, and the mirrored animation must keep 20 and 30 ms at
		// indexes 1 and 2.
		AnimationDrawable origen = new AnimationDrawable();
		origen.addFrame(new ColorDrawable(Color.RED), 10);
		origen.addFrame(new ColorDrawable(Color.GREEN), 20);
		origen.addFrame(new ColorDrawable(Color.BLUE), 30);
		PingPongAnimationDrawable espejo = PingPongAnimationDrawable.createMirrored(origen, false, -1, true, false);
		assertEquals(20, espejo.getDuration(1));
		assertEquals(30, espejo.getDuration(2));
	}

	@Test
	public void imagenMasAnchaQueSuDestinoSeReduce() {
		// The source is 200×50 and the target 100×200. Width is the limiting side, at 200/100 = 2,
		// so the sample size is 2.
		BitmapLoadOptions opciones = new BitmapLoadOptions();
		opciones.outWidth = 200;
		opciones.outHeight = 50;
		opciones.setTargetSize(100, 200, true);
		opciones.computeSampleSize();
		assertEquals(2, opciones.inSampleSize);
	}

	@Test
	public void coloresDeLaPaletaYSusMatices() {
		// The scan looks from index 2 up to 49 for a colour whose hue exactly equals the first
		// one's. Reaching 50 means none was found. The colour it finds must still differ from the
		// first.
		int primero = ColorUtils.nextPaletteColor(1);
		assertNotEquals(primero, ColorUtils.nextPaletteColor(2));
		// past the base palette, its colours come back in other shades of the same hue
		int n = 2;
		while (ColorUtils.toHsl(ColorUtils.nextPaletteColor(n))[0] != ColorUtils.toHsl(primero)[0] && n < 50) {
			n++;
		}
		assertNotEquals(50, n);
		assertNotEquals(primero, ColorUtils.nextPaletteColor(n));
	}

	@Test
	public void rectanguloDesplazadoConservaSuTamano() {
		// Width 30 and height 40 show that the last two constructor values are right and bottom
		// (40 − 10, 60 − 20), and that offset moves both edges by (5, −5).
		IntRect r = new IntRect(10, 20, 40, 60);
		r.offset(5, -5);
		assertEquals(15, r.getLeft());
		assertEquals(15, r.getTop());
		assertEquals(30, r.getWidth());
		assertEquals(40, r.getHeight());
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void etiquetaDelMenuEmergenteALaTallaPedida() {
		Context contexto = RuntimeEnvironment.getApplication();
		PopupMenu menu = new PopupMenu(contexto, Orientation.VERTICAL, false);
		// getItemView looks the item up by the id 1 given to PopupItem, and its first child is the
		// label.
		menu.addItem(contexto, new PopupItem(1, "Imprimir", null));
		TextView etiqueta = (TextView) ((ViewGroup) menu.getItemView(1)).getChildAt(0);
		// The label's text size must match UiDimensions.convertToPixels(16, 2) within half a
		// pixel.
		assertEquals(UiDimensions.convertToPixels(16, 2), etiqueta.getTextSize(), 0.5f);
	}

	@Test
	public void conversionAPuntosDaPuntos() {
		// Converting 72 from a unit to that same unit must give 72 back, within 0.01.
		assertEquals(72f, UiDimensions.convertDimension(72, UiDimensions.UNIT_INCH, UiDimensions.UNIT_INCH), 0.01f);
	}
}

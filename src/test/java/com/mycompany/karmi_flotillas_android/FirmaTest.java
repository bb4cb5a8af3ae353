/*
 * Opens the signature window and the photo window with the record they sign for, and drives them
 * as a user would. It then reads back the FirmaMovimiento row each one saves. Touches, typing and
 * clicks run on the main thread, while the saved picture is read through Appli.enWL.
 */
package com.mycompany.karmi_flotillas_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.test.platform.app.InstrumentationRegistry;

import com.mycompany.karmi_flotillas_android.wdgen.GWDPKarmi_Flotillas_Android;

import fr.pcsoft.wdjava.api.WDAPICamera;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

/** Jobs G and H: the signature pad and the plate photo save their FirmaMovimiento record. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirmaTest {

	@Before
	public void iniciar() {
		Appli.iniciar("gsUsuarioLogeado", "U1", "gsEstacionID_Logeada", "EST1", "gnEstacionIndice", "1");
	}

	@After
	public void detener() {
		// a camera request left unanswered by a failed test must not hold the WL thread
		WDAPICamera.resultatRecu(WDAPICamera.REQUETE_PHOTO, Activity.RESULT_CANCELED);
		Appli.detener();
	}

	private static WDObjet[] params(String... valores) {
		// Values become WDChaineU in parameter order. The signature window's four are stored as
		// Archivo, ArchivoID, Tipo and UsuarioID, and the photo window takes a fifth.
		WDObjet[] p = new WDObjet[valores.length];
		for (int i = 0; i < valores.length; i++) {
			p[i] = new WDChaineU(valores[i]);
		}
		return p;
	}

	private static void escribir(WDFenetre f, String campo, String texto) {
		WDChampSaisieSimple c = (WDChampSaisieSimple) Appli.champ(f, campo);
		// The text is set on the Android input view, on the main thread that owns it.
		InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> c.getSaisie().setText(texto));
	}

	/** A finger on the pad: down at the first point, moving through the others, up at the last. */
	private static void trazo(View pad, float... xy) {
		// xy holds x,y pairs and needs at least one pair. Event times rise 2 ms a pair: five
		// points give down at t0, moves at t0+2 to t0+8, and up at t0+10 at the last point.
		long t0 = SystemClock.uptimeMillis();
		for (int i = 0; i < xy.length; i += 2) {
			int accion = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
			MotionEvent e = MotionEvent.obtain(t0, t0 + i, accion, xy[i], xy[i + 1], 0);
			InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> pad.dispatchTouchEvent(e));
		}
		MotionEvent up = MotionEvent.obtain(t0, t0 + xy.length, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0);
		InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> pad.dispatchTouchEvent(up));
		Appli.esperar();
	}

	/** The Firma item of the only FirmaMovimiento record. */
	private static byte[] firma() {
		return Appli.enWL(() -> {
			// hLitPremier moves to the first record, so with a single FirmaMovimiento row the item
			// read is that row's.
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("firmamovimiento"));
			return WDAPIHF.getFichierSansCasseNiAccent("firmamovimiento").getRubriqueSansCasseNiAccent("firma").getDonneeBinaire();
		});
	}

	@Test
	public void firmaDibujadaSeGuardaYUnaCortaSeRechaza() {
		WDFenetre f = Appli.abrir(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_FirmaCliente_Digital,
				params("ConsumosGasolina", "CG-1", "CONSUMO RFID", "U1"));
		escribir(f, "EDT_Nombres", "Ana");
		escribir(f, "EDT_ApellidoPaterno", "Lopez");
		Appli.clic(f, "BTN_Confirmar");
		// the save button, a placeholder picture with no caption, shows its whole word on one line under the picture
		Button guardar = (Button) Appli.champ(f, "BTN_Guardar").getVue();
		// The caption must stay on one line no wider than the button, and end above the button's
		// bottom edge.
		assertTrue(guardar.getLayout().getLineCount() == 1 && guardar.getLayout().getLineWidth(0) <= guardar.getWidth()
				&& guardar.getCompoundPaddingTop() + guardar.getLayout().getHeight() <= guardar.getHeight());
		WDChampImage img = (WDChampImage) Appli.champ(f, "IMG_Firma");
		View pad = img.getVue();
		float w = img.getLargeurEcran(), h = img.getHauteurEcran();
		// a dot is too few pixels: refused, nothing written, the pad stays
		trazo(pad, w / 2, h / 2);
		Appli.clic(f, "BTN_Guardar");
		Appli.responder("Yes");
		assertTrue(Appli.esperarDialogo().startsWith("Firma invalida"));
		Appli.responder("OK");
		assertEquals(0, Appli.nbEnr("FirmaMovimiento"));
		assertTrue(f.isOuverte());
		// a signature: strokes across the pad
		for (int k = 1; k <= 6; k++) {
			// Six strokes at heights h/7 to 6h/7, each zigzagging 6 pixels up and down across
			// nearly the whole width.
			float y = h * k / 7;
			trazo(pad, 5, y, w / 4, y + 6, w / 2, y - 6, 3 * w / 4, y + 6, w - 5, y);
		}
		Appli.clic(f, "BTN_Guardar");
		Appli.responder("Yes");
		Appli.esperarCerrada("WIN_FirmaCliente_Digital");
		assertTrue(f.getValeurRenvoyee().getBoolean());
		// the name fields' input mask capitalises
		assertEquals(List.of("ANA|LOPEZ|ConsumosGasolina|CG-1|CONSUMO RFID|U1|Karmi_Flotillas_Android"),
				Appli.filas("FirmaMovimiento", "Nombres", "ApellidoPaterno", "Archivo", "ArchivoID", "Tipo", "UsuarioID", "App_ID"));
		byte[] png = firma();
		Bitmap guardada = BitmapFactory.decodeByteArray(png, 0, png.length);
		assertEquals(img.getLargeurEcran(), guardada.getWidth());
		// The first stroke passes through (w/2, h/7 - 6), so that pixel must be black. OR-ing
		// 0xFF000000 sets the alpha byte so only the colour is compared.
		assertEquals(Color.BLACK, guardada.getPixel(Math.round(w / 2), Math.round(h / 7 - 6)) | 0xFF000000);
	}

	@Test
	public void fotoDeLaCamaraSeReduceYGuardaEnJPEG() throws Exception {
		WDFenetre f = Appli.abrir(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_Foto,
				params("ConsumosGasolina", "CG-2", "PLACAS", "U1", ""));
		Activity activite = f.getActivite();
		View boton = Appli.champ(f, "BTN_Tomar_Foto").getVue();
		InstrumentationRegistry.getInstrumentation().runOnMainSync(boton::performClick);
		ShadowActivity.IntentForResult pedido = null;
		// The started activities are polled up to 500 times, 10 ms apart, until one carries the
		// photo request code; any other request taken from the queue is dropped.
		for (int i = 0; i < 500 && (pedido == null || pedido.requestCode != WDAPICamera.REQUETE_PHOTO); i++) {
			InstrumentationRegistry.getInstrumentation().waitForIdleSync();
			pedido = shadowOf(activite).getNextStartedActivityForResult();
			Thread.sleep(10);
		}
		assertNotNull("no camera request", pedido);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, pedido.intent.getAction());
		// the camera app's part: a 1600x1200 picture into the file it was lent, then RESULT_OK
		Uri salida = pedido.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The picture is written to the file in the app's files directory named by the URI's last
		// segment, the same file checked at the end.
		File archivo = new File(RuntimeEnvironment.getApplication().getFilesDir(), salida.getLastPathSegment());
		Bitmap tomada = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
		tomada.eraseColor(Color.rgb(30, 120, 200));
		try (OutputStream o = new FileOutputStream(archivo)) {
			tomada.compress(Bitmap.CompressFormat.JPEG, 90, o);
		}
		final ShadowActivity.IntentForResult respuesta = pedido;
		InstrumentationRegistry.getInstrumentation().runOnMainSync(
				() -> shadowOf(activite).receiveResult(respuesta.intent, Activity.RESULT_OK, null));
		Appli.esperar();
		assertEquals(640, ((WDChampImage) Appli.champ(f, "IMG_Foto")).getBitmap().getWidth());
		Appli.clic(f, "BTN_Finalizar");
		Appli.responder("Yes");
		Appli.esperarCerrada("WIN_Foto");
		assertTrue(f.getValeurRenvoyee().getBoolean());
		assertEquals(List.of("|ConsumosGasolina|CG-2|PLACAS|U1"),
				Appli.filas("FirmaMovimiento", "Nombres", "Archivo", "ArchivoID", "Tipo", "UsuarioID"));
		byte[] jpeg = firma();
		// The first two bytes, read low byte first, must be 0xFF 0xD8, the JPEG start-of-image
		// marker.
		assertEquals(0xD8FF, (jpeg[0] & 0xFF) | (jpeg[1] & 0xFF) << 8);
		Bitmap guardada = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
		// Reducing 1600x1200 to a width of 640 keeps the 4:3 ratio, so the height is 480.
		assertEquals(640, guardada.getWidth());
		assertEquals(480, guardada.getHeight());
		// The file lent to the camera is gone once the photo is saved.
		assertFalse(archivo.exists());
	}
}

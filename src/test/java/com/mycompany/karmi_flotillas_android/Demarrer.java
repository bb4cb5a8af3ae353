/*
 * Runs the app once on a simulated 360x640dp screen and saves what its first window shows, as text
 * and as a picture. filasDemo must run before Appli.lanzar so the rows exist when the window
 * opens. describir then walks the window's controls into text, and dibujar renders the activity's
 * decor view into a bitmap on the main thread.
 */
package com.mycompany.karmi_flotillas_android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The start command (not a test: surefire runs it only when asked, with -Dtest=Demarrer): writes
 * HFS.INI pointing at localhost, starts the stand-ins, puts a few pending loads in the database,
 * starts the launcher activity as Android does, and writes what its window shows to
 * target/demarrage/ecran.txt (title, then each control on screen with its text; looper rows with
 * their values) and target/demarrage/ecran.png.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Demarrer {

	@After
	public void detener() {
		Appli.detener();
	}

	@Test
	public void demarrer() throws IOException {
		Appli.iniciar("gsTiendaID_Logeada", "T1", "gsUsuarioLogeado", "U1", "gsEmpleadoLogueadoID", "E1",
				"gsNombreEmpleado", "Juan Perez", "gsTipoUsuarioLogeado", "Desp. Gas", "gsEstacionID_Logeada", "EST1",
				"gnEstacionIndice", "1", "gbDispensario", "1", "TIPO_IMPUESTO_10", "0.16");
		filasDemo();
		WDFenetre f = Appli.lanzar();
		// The folder follows the buildDir system property and falls back to target under the
		// working directory. mkdirs leaves an existing folder alone, and both files are
		// overwritten on each run.
		File dir = new File(System.getProperty("buildDir", "target"), "demarrage");
		dir.mkdirs();
		Files.write(new File(dir, "ecran.txt").toPath(), describir(f).getBytes(StandardCharsets.UTF_8));
		dibujar(f, new File(dir, "ecran.png"));
		System.out.println("Start: " + f.getNomFenetre() + " shown; see " + dir.getAbsolutePath());
	}

	/** One pending load of each kind in store T1. */
	private static void filasDemo() {
		Appli.ajoute("Tiendas", "TiendasID", "T1", "Nombre", "Estacion Centro");
		Appli.ajoute("Articulos", "ArticulosID", "104-1", "Nombre", "Magna");
		// The rows are linked by ID: card TJ1 belongs to client C1, and Tarjetas_Accesos TA1 ties
		// it to vehicle V1. The RFID row D1 points at TA1.
		Appli.ajoute("Clientes", "ClientesID", "C1", "RazonSocial", "Transportes del Norte SA", "Codigo", "TN01");
		Appli.ajoute("Tarjetas", "TarjetasID", "TJ1", "ClientesID", "C1", "NumeroTarjeta", "0001-4455",
				"TiposTarjetasAccesosID", "Vehiculos", "Activo", true);
		Appli.ajoute("Vehiculos", "VehiculosID", "V1", "ClientesID", "C1", "Placas", "ABC-123", "NumeroEconomico", "ECO-12");
		Appli.ajoute("Tarjetas_Accesos", "Tarjetas_AccesosID", "TA1", "TarjetasID", "TJ1", "VehiculosID", "V1");
		Appli.ajoute("DatosTemporalesTarjetas", "DatosTemporalesTarjetasID", "D1", "Tarjetas_AccesosID", "TA1",
				"TiendasID", "T1", "ArticulosID", "104-1", "Litros", 300040.5);
		// The SIGGO load at pump 2, the voucher at pump 4 and the authorisation at pump 1 all use
		// store T1, the logged-in store given to iniciar.
		Appli.ajoute("GB_ConsumoPendiente", "GB_ConsumoPendienteID", "G1", "RFID", "E2003412", "Bomba", "2",
				"Memo1", "ECO-77", "Litros", 40.0);
		Appli.ajoute("Bonos_Pendientes", "Bonos_PendientesID", "B1", "ArticulosID", "104-1", "ClientesID", "C1",
				"TiendasID", "T1", "Bomba", 4, "Importe", 500.0);
		Appli.ajoute("Consumos_AutorizadosPendientes", "Consumos_AutorizadosPendientesID", "A1", "TiendasID", "T1",
				"Bomba", 1, "ArticulosID", "104-1", "Importe", 350.0, "Litros", 15.5);
	}

	/** The window's title, then each control shown, one a line. */
	private static String describir(WDFenetre f) {
		StringBuilder sb = new StringBuilder();
		sb.append(f.getNomFenetre()).append(": ").append(f.getTitre()).append('\n');
		for (WDChamp c : f.getChamps()) {
			View v = c.getVue();
			// isShown also checks the ancestors, so controls inside a hidden parent are left out
			// too.
			if (v == null || !v.isShown()) {
				continue;
			}
			sb.append(c._getNom());
			if (v instanceof TextView) {
				// Line breaks become " / " so each control stays on one line of the file.
				sb.append(": ").append(((TextView) v).getText().toString().replace("\n", " / "));
			}
			sb.append('\n');
			if (c instanceof WDZoneRepetee) {
				WDZoneRepetee zr = (WDZoneRepetee) c;
				for (int n = 1; n <= zr.getNbLignes(); n++) {
					// Each row is one line: two spaces, its number from 1 (the index
					// getValeurAttribut takes), a colon, then space-separated name=value pairs. A
					// null value prints empty, and a looper with no rows prints only its name
					// line.
					sb.append("  ").append(n).append(':');
					for (WDAttributZR a : zr.getAttributs()) {
						if (!a.getNom().startsWith("ATT_")) {
							continue;
						}
						WDObjet valor = zr.getValeurAttribut(a, n);
						sb.append(' ').append(a.getNom()).append('=')
								.append(valor == null ? "" : valor.getString().replace("\r\n", " / "));
					}
					sb.append('\n');
				}
			}
		}
		return sb.toString();
	}

	/** A PNG of the activity's screen. */
	private static void dibujar(WDFenetre f, File png) throws IOException {
		// A one-slot array carries the bitmap out of the lambda, which cannot assign a local.
		// runOnMainSync returns only after the lambda ran, so the slot is filled when read below.
		final Bitmap[] imagen = new Bitmap[1];
		InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> {
			View raiz = f.getActivite().getWindow().getDecorView();
			// A view not yet laid out has width 0, so the display size in pixels from the
			// 360x640dp qualifiers is used instead.
			int w = raiz.getWidth() > 0 ? raiz.getWidth() : raiz.getResources().getDisplayMetrics().widthPixels;
			int h = raiz.getHeight() > 0 ? raiz.getHeight() : raiz.getResources().getDisplayMetrics().heightPixels;
			if (raiz.getWidth() == 0) {
				// Measuring exactly and laying out at that size gives the children their positions
				// before draw; a view already laid out keeps its own layout.
				raiz.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
						View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
				raiz.layout(0, 0, w, h);
			}
			imagen[0] = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			raiz.draw(new Canvas(imagen[0]));
		});
		try (OutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality value 100 has no effect on the output.
			imagen[0].compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}

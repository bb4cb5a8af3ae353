/*
 * Builds the pump grid of the list window against a station whose ESTATUS states and pending-load
 * tables are set before launch. It then checks each pump button's visibility, enabled state and
 * colour, and the dialogs for cleaning a pump. Setup runs before every test, so each test starts
 * from the same window. Each test also starts from the same request log, whose first entry is the
 * ESTATUS request.
 */
package com.mycompany.karmi_flotillas_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.mycompany.karmi_flotillas_android.wdgen.GWDPKarmi_Flotillas_Android;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.activite.WDThreadEvenements;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.List;

/** Jobs D and E: the pump grid of the list window, and cleaning a pump on the station service. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class BombasTest {

	private WDFenetre lista;

	@Before
	public void abrirRejilla() {
		Appli.iniciar("gsTiendaID_Logeada", "T1", "gsUsuarioLogeado", "U1", "gsEmpleadoLogueadoID", "E1",
				"gsTipoUsuarioLogeado", "Desp. Gas", "gsEstacionID_Logeada", "EST1", "gnEstacionIndice", "1",
				"gbDispensario", "1");
		// ESTATUS gives 1 free, 2 busy, 3 not installed, 4 to 6 free
		Appli.estacion.setBomba(1, '1');
		// Pump 3 is never given a state, which the comment above calls not installed, and pump 7
		// has none either.
		Appli.estacion.setBomba(2, '0');
		for (int n = 4; n <= 6; n++) {
			Appli.estacion.setBomba(n, '1');
		}
		// pending loads at pump 5 (SIGGO) and pump 6 (RFID, pump encoded in the litres)
		Appli.ajoute("GB_ConsumoPendiente", "GB_ConsumoPendienteID", "G1", "RFID", "R1", "Bomba", "5", "Litros", 20.0);
		Appli.ajoute("DatosTemporalesTarjetas", "DatosTemporalesTarjetasID", "D1", "TiendasID", "T1", "Litros", 600012.5);
		lista = Appli.lanzar();
		// By the end of these clicks the request log holds only ESTATUS, so a test's own requests
		// start at index 1.
		Appli.clic(lista, "BTN_Bomba");
		Appli.clic(lista, "BTN_25");
	}

	@After
	public void detener() {
		Appli.detener();
	}

	private View boton(int n) {
		return Appli.champ(lista, "BTN_" + n).getVue();
	}

	@Test
	public void actualizarHabilitaOcultaYApagaBombas() {
		assertEquals(List.of("ESTATUS|"), Appli.estacion.getPeticiones());
		assertTrue(boton(1).isShown() && boton(1).isEnabled());
		// A free pump shows a white background, 0xFFFFFF as RGB.
		assertEquals(0xFFFFFF, Appli.champ(lista, "BTN_1").getCouleurFond());
		assertTrue(boton(4).isShown() && boton(4).isEnabled());
		// busy at the station, or with a pending load: shown greyed
		for (int n : new int[] {2, 5, 6}) {
			// Pumps 5 and 6 are free at the station yet greyed, so a pending load alone disables a
			// button.
			assertTrue("BTN_" + n, boton(n).isShown() && !boton(n).isEnabled());
			assertEquals(4, Appli.champ(lista, "BTN_" + n).getEtat());
		}
		// not installed, or beyond the station's pumps: hidden
		assertEquals(View.GONE, boton(3).getVisibility());
		assertEquals(View.GONE, boton(7).getVisibility());
	}

	@Test
	public void limpiarBombaEnviaLimpiarYReportaRespuestaVacia() {
		Appli.clic(lista, "BTN_4");
		assertEquals("Desea limpiar la bomba #4?", Appli.esperarDialogo());
		Appli.responder("Yes");
		assertEquals("Se limpio la bomba", Appli.esperarDialogo());
		Appli.responder("OK");
		// Index 1 is the first request after the setup's ESTATUS, and it carries the number of the
		// clicked button.
		assertEquals("LIMPIAR|4", Appli.estacion.getPeticiones().get(1));
		assertTrue(Appli.filas("CorreosPorEnviarMovil", "Titulo").get(0).endsWith("Bomba limpiada"));
		assertFalse(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_LimpiarBomba.isOuverte());
		// a pump the station does not know: no reply, reported, the window closes
		WDThreadEvenements.poster(() -> WDAPIFenetre.ouvreFille(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_LimpiarBomba,
				new WDObjet[] {new WDEntier(9)}));
		assertEquals("Error de comunicación", Appli.esperarDialogo());
		Appli.responder("OK");
		assertEquals("LIMPIAR|9", Appli.estacion.getPeticiones().get(2));
		Appli.esperarCerrada("WIN_MOB_LimpiarBomba");
	}
}

/*
 * Walks one list window through deleting each kind of pending load. It checks the confirmation
 * text, the refusal for a voucher, and the pump cleaning after each accepted delete. It also
 * checks the emptied tables, the archived authorisation and the queued mail rows. Each delete
 * changes the rows of LOOP_ConsumosPendientes, so every row number used depends on the deletes
 * before it.
 */
package com.mycompany.karmi_flotillas_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.List;

/** "Eliminar" on each kind of pending load of the list window. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class EliminarTest {

	@After
	public void detener() {
		Appli.detener();
	}

	/** Selects row n, clicks Eliminar and confirms. */
	private static void eliminar(WDFenetre f, int fila, String pregunta) {
		// fila is the looper row as it stands now, counted from 1, not the row the load had at
		// launch. Only the confirmation is answered here; the caller handles the next dialog.
		Appli.clicFila(f, "LOOP_ConsumosPendientes", fila);
		Appli.clic(f, "BTN_Eliminar");
		assertEquals(pregunta, Appli.esperarDialogo());
		Appli.responder("Yes");
	}

	/** The pump is cleaned on the station after the delete. */
	private static void bombaLimpiada() {
		assertEquals("Se limpio la bomba", Appli.esperarDialogo());
		Appli.responder("OK");
	}

	private static boolean correo(String titulo) {
		// A title matches only when the text is preceded by a space, so some text must come before
		// it.
		return Appli.filas("CorreosPorEnviarMovil", "Titulo").stream().anyMatch(t -> t.endsWith(" " + titulo));
	}

	@Test
	public void eliminaSiggoRfidYAutorizacionPeroNoBono() {
		Appli.iniciar("gsTiendaID_Logeada", "T1", "gsUsuarioLogeado", "U1", "gsEmpleadoLogueadoID", "E1",
				"gsTipoUsuarioLogeado", "Desp. Gas", "gsEstacionID_Logeada", "EST1", "gnEstacionIndice", "1",
				"gbDispensario", "1");
		for (int n = 1; n <= 4; n++) {
			Appli.estacion.setBomba(n, '0');
		}
		Appli.ajoute("Articulos", "ArticulosID", "A1", "Nombre", "MAGNA");
		Appli.ajoute("Clientes", "ClientesID", "C1", "Codigo", "100", "RazonSocial", "Fletes SA");
		Appli.ajoute("Tarjetas", "TarjetasID", "TJ1", "ClientesID", "C1", "NumeroTarjeta", "5001", "TiposTarjetasAccesosID", "Vehiculos");
		Appli.ajoute("Vehiculos", "VehiculosID", "V1", "Placas", "ABC123", "NumeroEconomico", "E-7");
		Appli.ajoute("Tarjetas_Accesos", "Tarjetas_AccesosID", "TA1", "TarjetasID", "TJ1", "VehiculosID", "V1");
		// RFID at pump 2 (encoded in the litres), SIGGO at pump 3, a voucher, an authorisation at pump 4
		Appli.ajoute("DatosTemporalesTarjetas", "DatosTemporalesTarjetasID", "D1", "Tarjetas_AccesosID", "TA1",
				"TiendasID", "T1", "ArticulosID", "A1", "Litros", 200010.0);
		Appli.ajoute("GB_ConsumoPendiente", "GB_ConsumoPendienteID", "G1", "RFID", "R1", "Bomba", "3", "Litros", 40.0,
				"ArticuloID", "A1", "Memo1", "E-9", "Memo2", "900", "Memo3", "ORG1");
		Appli.ajoute("Bonos_Pendientes", "Bonos_PendientesID", "B1", "ClientesID", "C1", "Bomba", 1, "Importe", 300.0);
		Appli.ajoute("Consumos_AutorizadosPendientes", "Consumos_AutorizadosPendientesID", "CA1", "TiendasID", "T1",
				"Bomba", 4, "ArticulosID", "A1", "UsuariosID", "U9", "Importe", 500.0, "Litros", 20.0, "Precio", 25.0, "Contado", true);
		WDFenetre f = Appli.lanzar();
		// rows: RFID, SIGGO, BONO, authorisation
		eliminar(f, 3, "Desea eliminar el movimiento de los bonos?");
		assertEquals("No se puede borrar el pendiente.\nComuníquese con flotillas", Appli.esperarDialogo());
		Appli.responder("OK");
		assertEquals(1, Appli.nbEnr("Bonos_Pendientes"));

		// With the voucher still listed, row 2 is the SIGGO load at pump 3, which gives the first
		// LIMPIAR request.
		eliminar(f, 2, "Desea eliminar el movimiento de la tarjeta?");
		bombaLimpiada();
		assertEquals(0, Appli.nbEnr("GB_ConsumoPendiente"));
		assertTrue(correo("Consumo SIGGO Eliminado"));

		// Row 1 is the RFID load; its cleaning goes to pump 2.
		eliminar(f, 1, "Desea eliminar el movimiento de la tarjeta?");
		bombaLimpiada();
		assertEquals(0, Appli.nbEnr("DatosTemporalesTarjetas"));
		assertTrue(correo("Consumo RFID Eliminado"));

		// With RFID and SIGGO gone, the rows are the voucher and the authorisation, so the
		// authorisation at pump 4 is now row 2.
		eliminar(f, 2, "Desea eliminar el movimiento de la autorizacion de bombas?");
		bombaLimpiada();
		assertEquals(0, Appli.nbEnr("Consumos_AutorizadosPendientes"));
		List<String> archivados = Appli.filas("Consumos_Autorizados", "Consumos_AutorizadosID", "Estatus", "Activo",
				"Bomba", "Importe_Autorizo", "UsuarioID_Autorizo", "UsuariosID");
		assertEquals(1, archivados.size());
		// The archived ID is not known in advance, so it is read from the row itself and reused in
		// both expected strings. filas joins the named columns with |.
		String id = archivados.get(0).split("\\|")[0];
		// Bomba 4, Importe_Autorizo 500 and UsuarioID_Autorizo U9 come from the pending row,
		// UsuariosID U1 is the logged-in user, and Activo is 0.
		assertEquals(id + "|Pendiente Eliminado|0|4|500|U9|U1", archivados.get(0));
		assertTrue(Appli.filas("Procesos_Pendientes", "Tipo", "ArchivoID", "Parametros").contains("REPLICAR|" + id + "|1"));
		assertTrue(correo("Consumo Autorizado Pendiente Eliminado"));

		assertEquals(List.of("LIMPIAR|3", "LIMPIAR|2", "LIMPIAR|4"), Appli.estacion.getPeticiones());
		// Only the refused voucher remains in the looper.
		assertEquals(1, ((fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee) Appli.champ(f, "LOOP_ConsumosPendientes")).getVueLignes().getChildCount());
	}
}

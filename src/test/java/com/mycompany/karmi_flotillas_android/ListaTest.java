/*
 * Tests for the pending-loads list window, launched through Appli. Helpers write rows into the
 * tables the window reads, and the tests start the app with chosen globals. They then read the
 * looper back as text or drive its Modificar button. A pending load comes from one of four sources
 * (RFID cards, SIGGO, bonos and pump authorisations), filtered by store and by the logged
 * employee's pumps, and each kind opens its own finishing window. Every test ends in
 * Appli.detener, so each one sees only the rows and globals it writes itself.
 */
package com.mycompany.karmi_flotillas_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

/**
 * WIN_MOB_Tarjetas_Listar started from the launcher: the pending list and "Modificar", which
 * opens the finishing window of the selected kind of load.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class ListaTest {

	/**
	 * Name waited on after a child window closes, since the list closes together with it.
	 */
	private static final String LISTA = "WIN_MOB_Tarjetas_Listar";
	private static final String LOOP = "LOOP_ConsumosPendientes";

	@After
	public void detener() {
		// Stops the app after every test so that windows and table rows don't carry into the next
		// test.
		Appli.detener();
	}

	/** A vehicle card TA1 of client C1, and a pending RFID load of it (litros > 100000 code the pump). */
	private static void tarjeta() {
		Appli.ajoute("Articulos", "ArticulosID", "104-1", "Nombre", "Magna");
		Appli.ajoute("Clientes", "ClientesID", "C1", "RazonSocial", "Fletes SA", "Codigo", "FL01");
		Appli.ajoute("Tarjetas", "TarjetasID", "TJ1", "ClientesID", "C1", "NumeroTarjeta", "0001", "TiposTarjetasAccesosID", "Vehiculos");
		Appli.ajoute("Vehiculos", "VehiculosID", "V1", "Placas", "ABC-123", "NumeroEconomico", "E12");
		Appli.ajoute("Tarjetas_Accesos", "Tarjetas_AccesosID", "TA1", "TarjetasID", "TJ1", "VehiculosID", "V1");
	}

	/**
	 * Every RFID row points at access TA1 and item 104-1; only the store and the litros vary, so a
	 * test picks which store and pump the load belongs to.
	 */
	private static void rfid(String id, String tienda, double litros) {
		Appli.ajoute("DatosTemporalesTarjetas", "DatosTemporalesTarjetasID", id, "Tarjetas_AccesosID", "TA1",
				"TiendasID", tienda, "ArticulosID", "104-1", "Litros", litros);
	}

	private static void pendientes(String sufijo, int bomba) {
		// Writes one row in each of the three non-RFID sources, all on the same pump, with IDs G,
		// B and A plus the suffix; for suffix 1 the list shows them as "SIGGO G1", "BONO B1" and
		// "Autorizacion Bombas A1".
		Appli.ajoute("GB_ConsumoPendiente", "GB_ConsumoPendienteID", "G" + sufijo, "RFID", "R" + sufijo, "Bomba", String.valueOf(bomba), "Memo1", "E7");
		Appli.ajoute("Bonos_Pendientes", "Bonos_PendientesID", "B" + sufijo, "ClientesID", "C1", "Bomba", bomba, "Importe", 500.0);
		Appli.ajoute("Consumos_AutorizadosPendientes", "Consumos_AutorizadosPendientesID", "A" + sufijo, "TiendasID", "T1",
				"Bomba", bomba, "Importe", 350.0);
	}

	private static void bomba(String id, String empleado, int n, boolean activo) {
		// Assigns pump n to an employee in store T1; with gbRestringirBombaEmp set, only the
		// logged employee's active assignments let a pump's loads into the list.
		Appli.ajoute("Bombas_Empleado", "Bombas_EmpleadoID", id, "EmpleadosID", empleado, "TiendasID", "T1", "NoBomba", n, "Activo", activo);
	}

	/** Each row of the looper as "Destino ID". */
	private static List<String> filas(WDFenetre lista) {
		return filas(lista, "ATT_Destino", "ATT_DatosTemporalesTarjetasID");
	}

	/** Each row of the looper as the values of the given attributes, in that order, joined by a space. */
	private static List<String> filas(WDFenetre lista, String... atributos) {
		WDZoneRepetee zr = (WDZoneRepetee) Appli.champ(lista, LOOP);
		List<String> filas = new ArrayList<String>();
		// The line numbers passed to getValeurAttribut start at 1 here.
		for (int n = 1; n <= zr.getNbLignes(); n++) {
			List<String> valores = new ArrayList<String>();
			// Values follow the order of the names asked for, not the looper's own attribute
			// order; a name the looper lacks adds nothing to the row.
			for (String nombre : atributos) {
				for (WDAttributZR a : zr.getAttributs()) {
					if (a.getNom().equals(nombre)) {
						valores.add(zr.getValeurAttribut(a, n).getString());
					}
				}
			}
			filas.add(String.join(" ", valores));
		}
		// The drawn views must match the data lines, so a line that is filled but not shown fails
		// here.
		assertEquals(filas.size(), zr.getVueLignes().getChildCount());
		return filas;
	}

	@Test
	public void listaLasCuatroFuentesSoloEnLasBombasDelEmpleado() {
		// Employee E1 is logged in at store T1 with the pump restriction on.
		Appli.iniciar("gsTiendaID_Logeada", "T1", "gsEmpleadoLogueadoID", "E1", "gsTipoUsuarioLogeado", "Desp. Gas",
				"gbRestringirBombaEmp", "1");
		tarjeta();
		bomba("BE1", "E1", 1, true);
		bomba("BE3", "E1", 3, true);
		bomba("BE5", "E1", 5, false);
		bomba("BE2", "E2", 2, true);
		// By the litros coding, 300040.5 sits on pump 3 and 500010 on pump 5; D3 belongs to store
		// T2.
		rfid("D1", "T1", 300040.5);
		rfid("D2", "T1", 500010);
		rfid("D3", "T2", 300010);
		pendientes("1", 1);
		pendientes("2", 2);

		WDFenetre lista = Appli.lanzar();
		// Trace: D1 is on pump 3, which is active for E1, so it stays. D2 is on pump 5, whose
		// assignment is inactive. D3 is in another store. Suffix 1 is on pump 1 of E1, while
		// suffix 2 is on pump 2 of E2. The RFID row comes first, then SIGGO, bono and
		// authorisation.
		assertEquals(List.of("RFID D1", "SIGGO G1", "BONO B1", "Autorizacion Bombas A1"), filas(lista));
	}

	/** A driver card whose driver record is missing, listed after a vehicle card, shows none of that card's text. */
	@Test
	public void cadaFilaRFIDMuestraSoloSusDatos() {
		Appli.iniciar("gsTiendaID_Logeada", "T1");
		tarjeta();
		Appli.ajoute("Tarjetas", "TarjetasID", "TJ2", "ClientesID", "C1", "NumeroTarjeta", "0002", "TiposTarjetasAccesosID", "Conductores");
		// TA2 names driver C9, which no driver row holds, while still pointing at vehicle V1.
		Appli.ajoute("Tarjetas_Accesos", "Tarjetas_AccesosID", "TA2", "TarjetasID", "TJ2", "VehiculosID", "V1", "ConductoresID", "C9");
		rfid("D1", "T1", 300040.5);
		// D2 holds 40 litros, below the pump coding, so it carries no pump either.
		Appli.ajoute("DatosTemporalesTarjetas", "DatosTemporalesTarjetasID", "D2", "Tarjetas_AccesosID", "TA2", "TiendasID", "T1",
				"ArticulosID", "104-1", "Litros", 40.0);

		// The first row shows pump 3 and the plates from D1; the second shows only V1's economic
		// number, so nothing left over from the first row leaks into it.
		assertEquals(List.of("BOMBA: 3 PLACAS: ABC-123\r\nE12", " \r\nE12"), filas(Appli.lanzar(), "ATT_Datos", "ATT_Descripcion"));
	}

	/** Selects row n, clicks Modificar and gives the window that opens. */
	private static WDFenetre modificar(int fila, String ventana) {
		WDFenetre lista = Appli.lanzar();
		// BTN_Nuevo is the Modificar button; a row has to be selected before it opens anything.
		Appli.clicFila(lista, LOOP, fila);
		Appli.clic(lista, "BTN_Nuevo");
		return Appli.esperarAbierta(ventana);
	}

	@Test
	public void modificarAbreLaVentanaDeCadaPendienteConSusParametros() {
		Appli.iniciar("gsTiendaID_Logeada", "T1", "gbDispensario", "1");
		tarjeta();
		rfid("D1", "T1", 40);
		pendientes("1", 1);
		// Gives the SIGGO row, whose RFID is R1, a vehicle; its three fields reach the SIGGO
		// window joined by "|".
		Appli.estacion.setVehiculo("R1", "SOHC1706", "4", "SSP-188");
		// kind of row, flags (gbSistemaExterno, gbDispensario), window, its first parameter
		Object[][] casos = {
				{1, false, true, "WIN_MOB_Finalizar", "TA1"},
				{1, true, true, "WIN_MOB_Finalizar_Manual", "TA1"},
				{1, false, false, "WIN_MOB_Finalizar_SinPetro", "TA1"},
				{2, true, true, "WIN_MOB_FinalizarGob_Manual", "SOHC1706|4|SSP-188"},
				{3, false, true, "WIN_MOB_Bonos", "B1"},
				{4, false, true, "WIN_MOB_Autorizar_Bombas", "A1"}};
		for (Object[] c : casos) {
			// The globals are set before each launch, so the RFID row's window follows only the
			// flags of that case.
			Appli.global("gbSistemaExterno", c[1]);
			Appli.global("gbDispensario", c[2]);
			WDFenetre hija = modificar((Integer) c[0], (String) c[3]);
			// The window name is the assertion message, so a failure names its case.
			assertEquals(c[3] + "", c[4], Appli.texto(hija, "STC_Parametro1"));
			if ((Integer) c[0] == 1) {
				// Only the RFID windows are checked for bNuevo, and they must open with it set to
				// true.
				assertTrue(hija.getVariableGlobale("bNuevo").getBoolean());
			}
			Appli.clic(hija, "BTN_Cerrar");
			Appli.esperarCerrada((String) c[3]);
			// the list closes once its child has
			Appli.esperarCerrada(LISTA);
		}

		// an RFID load finished meanwhile: reported, and the list refilled without it
		WDFenetre lista = Appli.lanzar();
		// The row is deleted after the list was filled, so D1 is still shown when it is selected.
		Appli.supprime("DatosTemporalesTarjetas", "DatosTemporalesTarjetasID", "D1");
		Appli.clicFila(lista, LOOP, 1);
		Appli.clic(lista, "BTN_Nuevo");
		assertEquals("El Pendiente seleccionado ya fue finalizado", Appli.esperarDialogo());
		Appli.responder("OK");
		// After the dialog the list is filled again from the tables, and the other three sources
		// keep their order.
		assertEquals(List.of("SIGGO G1", "BONO B1", "Autorizacion Bombas A1"), filas(lista));
	}
}

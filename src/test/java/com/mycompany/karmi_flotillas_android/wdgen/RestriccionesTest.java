/*
 * Tests the card restriction procedures of GWDCPKarmi_FlotillasMovil on rows written for a fixed
 * Wednesday noon. Setup logs in store T1, writes client C1 and card TJ1, and sets the server
 * offsets from the real clock. Helpers add day profiles, each with its own access card, and shifts
 * linked to a profile. Each check runs the procedure on the WL thread and either reads its boolean
 * or, for a refusal, answers the message it shows.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mycompany.karmi_flotillas_android.Appli;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.ui.activite.WDThreadEvenements;

import java.time.LocalDateTime;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * The card restriction procedures accept and refuse by day, time, shift and store. The
 * server offsets that fWD_hoy and fWD_ahora apply make it a Wednesday at about noon, whatever the
 * wall clock says, and the rows are written around that.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class RestriccionesTest
{
	@Before
	public void iniciar()
	{
		Appli.iniciar("gsTiendaID_Logeada", "T1");
		Appli.ajoute("Clientes", "ClientesID", "C1", "RazonSocial", "Transportes Lopez");
		Appli.ajoute("Tarjetas", "TarjetasID", "TJ1", "ClientesID", "C1", "NumeroTarjeta", "5010");
		LocalDateTime ahora = LocalDateTime.now();
		// The day offset is (weekday + 4) mod 7 days, with Monday as 1. That gives 0 on a
		// Wednesday, 2 on a Friday and 6 on a Tuesday, in each case the distance back to the last
		// Wednesday.
		GWDPKarmi_Flotillas_Android.vWD_gduDiffDias.setValeur(new WDDuree((ahora.getDayOfWeek().getValue() + 4) % 7 * 86400000L));
		// The hours and minutes are set so the server time reads 12:00, plus whatever seconds have
		// passed.
		GWDPKarmi_Flotillas_Android.vWD_gnServerHoras.setValeur(12 - ahora.getHour());
		GWDPKarmi_Flotillas_Android.vWD_gnServerMinutos.setValeur(-ahora.getMinute());
		GWDPKarmi_Flotillas_Android.vWD_gnServerSegundos.setValeur(0);
	}

	@After
	public void detener()
	{
		Appli.detener();
	}

	/** Wednesday allowed or not, entry and exit hours of that day, then the access card. */
	private static void perfil(String id, boolean miercoles, String entrada, String salida, boolean sinRestriccion, String acceso)
	{
		// Hours are given as four digits and padded to eight, the same form that is read back for
		// a shift start as "10000000".
		Appli.ajoute("PerfilesTarjetasHorarios", "PerfilesTarjetasHorariosID", id, "Miercoles", miercoles,
				"HoraEntradaMiercoles", new WDHeure(entrada + "0000"), "HoraSalidaMiercoles", new WDHeure(salida + "0000"),
				"SinRestrinccion", sinRestriccion);
		// Each profile gets its own access card on TJ1, so a test picks a profile by its access
		// ID.
		Appli.ajoute("Tarjetas_Accesos", "Tarjetas_AccesosID", acceso, "TarjetasID", "TJ1", "PerfilesTarjetasHorariosID", id);
	}

	/** A shift of the profile: whether it starts on Tuesday, on Wednesday, its start and end. */
	private static void turno(String perfil, String id, boolean martes, boolean miercoles, String inicio, String fin)
	{
		Appli.ajoute("PerfilesTarjetasTurnos", "PerfilesTarjetasTurnosID", "PTT" + id, "Activo", true, "Martes", martes,
				"Miercoles", miercoles, "HoraTurnoInicio", new WDHeure(inicio + "0000"), "HoraTurnoFinal", new WDHeure(fin + "0000"));
		// A PerfilesTurnos row ties the shift to the profile, and both rows are active.
		Appli.ajoute("PerfilesTurnos", "PerfilesTurnosID", "PT" + id, "Activo", true, "PerfilesTarjetasTurnosID", "PTT" + id,
				"PerfilesTarjetasHorariosID", perfil);
	}

	private static boolean verificar(String acceso)
	{
		// Every check passes "Ninguna" as the second argument.
		return Appli.enWL(() -> GWDCPKarmi_FlotillasMovil.fWD_verificarRestrinciones(new WDChaineU(acceso), new WDChaineU("Ninguna")).getBoolean());
	}

	/** Runs the procedure on the WL thread; it must show the error message given, answered OK, and refuse. */
	private static void rechaza(String mensaje, Supplier<WDObjet> procedimiento) throws Exception
	{
		// The procedure shows a modal message and waits for the answer, so it is posted to the
		// event thread and its result comes back through this future.
		CompletableFuture<Boolean> r = new CompletableFuture<Boolean>();
		WDThreadEvenements.poster(() -> {
			try
			{
				r.complete(procedimiento.get().getBoolean());
			}
			catch (Throwable t)
			{
				// An exception in the procedure fails the test at r.get instead of being lost on
				// the other thread.
				r.completeExceptionally(t);
			}
		});
		assertEquals(mensaje, Appli.esperarDialogo());
		Appli.responder("OK");
		// Waits at most Appli.ESPERA milliseconds for the procedure to return after OK, and it
		// must return false.
		assertFalse(r.get(Appli.ESPERA, TimeUnit.MILLISECONDS));
	}

	@Test
	public void restriccionPorDiaYHorario() throws Exception
	{
		perfil("P1", true, "0800", "1800", false, "TA1");
		perfil("P2", false, "0800", "1800", false, "TA2");
		perfil("P3", true, "1400", "1800", false, "TA3");
		perfil("P4", false, "0800", "0900", true, "TA4");
		Appli.ajoute("DatosTemporalesTarjetas", "DatosTemporalesTarjetasID", "D1", "Tarjetas_AccesosID", "TA5", "TiendasID", "T1");
		Appli.lanzar();

		// TA1 passes because Wednesday is allowed and noon lies between 08:00 and 18:00.
		assertTrue(verificar("TA1"));
		rechaza("No es posible hacer la carga el d\u00eda de hoy",
				() -> GWDCPKarmi_FlotillasMovil.fWD_verificarRestrinciones(new WDChaineU("TA2"), new WDChaineU("Ninguna")));
		// TA3 allows Wednesday, but only from 14:00, which is after noon.
		rechaza("No es posible hacer la carga fuera del horario de 14:00 a 18:00",
				() -> GWDCPKarmi_FlotillasMovil.fWD_verificarRestrinciones(new WDChaineU("TA3"), new WDChaineU("Ninguna")));
		// a profile without restriction, and a temporary card of this store, pass whatever the day
		assertTrue(verificar("TA4"));
		// TA5 has no Tarjetas_Accesos row at all, only a pending load in store T1.
		assertTrue(verificar("TA5"));
	}

	@Test
	public void restriccionPorTurno() throws Exception
	{
		// Shifts are only checked while this global is on.
		GWDPKarmi_Flotillas_Android.vWD_gbActivarTurnosPerfiles.setValeur(true);
		// Wednesday is closed by the day profile: only a shift lets the card load
		perfil("P1", false, "0800", "1800", false, "TA1");
		turno("P1", "1", false, true, "1000", "1500");
		perfil("P2", false, "0800", "1800", false, "TA2");
		turno("P2", "2", true, false, "2000", "1400");
		perfil("P3", false, "0800", "1800", false, "TA3");
		// TA3's shift starts at 15:00 on Wednesday, three hours after noon.
		turno("P3", "3", false, true, "1500", "2000");
		Appli.lanzar();

		assertTrue(verificar("TA1"));
		assertEquals("PT1", GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.getString());
		// A passing shift also records its ID and start time in globals.
		assertEquals("10000000", GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.getString());
		// Tuesday's night shift, 20:00 to 14:00, still runs on Wednesday at noon
		assertTrue(verificar("TA2"));
		assertEquals("PT2", GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.getString());
		rechaza("No es posible hacer la carga fuera del horario del turno",
				() -> GWDCPKarmi_FlotillasMovil.fWD_verificarRestrinciones(new WDChaineU("TA3"), new WDChaineU("Ninguna")));
	}

	@Test
	public void restriccionPorTiendaYConfiguracionDelCliente()
	{
		Appli.ajoute("Tiendas", "TiendasID", "T1", "Nombre", "Centro");
		Appli.ajoute("Tiendas", "TiendasID", "T2", "Nombre", "Norte");
		// TJ1 is active in the logged store T1, TJ2 is linked there but inactive, and TJ3 is
		// active only in T2.
		Appli.ajoute("TarjetasTiendas", "TarjetasTiendasID", "1", "TarjetasID", "TJ1", "TiendasID", "T1", "Activo", true);
		Appli.ajoute("TarjetasTiendas", "TarjetasTiendasID", "2", "TarjetasID", "TJ2", "TiendasID", "T1", "Activo", false);
		Appli.ajoute("TarjetasTiendas", "TarjetasTiendasID", "3", "TarjetasID", "TJ3", "TiendasID", "T2", "Activo", true);
		Appli.ajoute("ClientesConfig", "ClientesID", "C1", "SaldoTarjeta", true);
		Appli.ajoute("ClientesConfig", "ClientesID", "C2", "SaldoTarjeta", false);

		// fWD_tiendaRestringida returns true only for TJ1, the card with an active link to T1.
		assertTrue(Appli.enWL(() -> GWDCPKarmi_FlotillasMovil.fWD_tiendaRestringida(new WDChaineU("TJ1")).getBoolean()));
		assertFalse(Appli.enWL(() -> GWDCPKarmi_FlotillasMovil.fWD_tiendaRestringida(new WDChaineU("TJ2")).getBoolean()));
		assertFalse(Appli.enWL(() -> GWDCPKarmi_FlotillasMovil.fWD_tiendaRestringida(new WDChaineU("TJ3")).getBoolean()));
		// The client config passes only where SaldoTarjeta is true; C3 has no row and fails.
		assertTrue(Appli.enWL(() -> GWDCPKarmi_FlotillasMovil.fWD_validarClienteConfig_Tarjetas(new WDChaineU("C1")).getBoolean()));
		assertFalse(Appli.enWL(() -> GWDCPKarmi_FlotillasMovil.fWD_validarClienteConfig_Tarjetas(new WDChaineU("C2")).getBoolean()));
		assertFalse(Appli.enWL(() -> GWDCPKarmi_FlotillasMovil.fWD_validarClienteConfig_Tarjetas(new WDChaineU("C3")).getBoolean()));
	}
}

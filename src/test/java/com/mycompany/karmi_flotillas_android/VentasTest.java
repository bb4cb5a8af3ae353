/*
 * Tests sale windows opened straight from the project object P with Appli.abrir: the oil purchase
 * on a fleet card, the rewards price calculator, the payment method chooser, and ticket reprint
 * against the station service stub. Each test writes the rows and globals it needs, fills the
 * window's fields, presses its buttons and answers its dialogs. It then checks the tables, the
 * queued print jobs and the requests the stub received. NFC is turned on in the Robolectric
 * shadows only where a card tag has to be read.
 */
package com.mycompany.karmi_flotillas_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.mycompany.karmi_flotillas_android.stubs.red.ServicioEstacion;
import com.mycompany.karmi_flotillas_android.wdgen.GWDPKarmi_Flotillas_Android;

import fr.pcsoft.wdjava.api.WDAPINFC;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/**
 * The sale windows whose openers are missing code, opened with OuvreFille after the start: oil sale,
 * rewards calculator, payment method and ticket reprint.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class VentasTest {

	/**
	 * Project object whose window declarations are handed to Appli.abrir.
	 */
	private static final GWDPKarmi_Flotillas_Android P = GWDPKarmi_Flotillas_Android.ms_Project;

	@After
	public void detener() {
		// Any NFC read a test left waiting is cancelled before the app stops.
		WDAPINFC.annulerLecture();
		Appli.detener();
	}

	/**
	 * A fleet card of client CL1 with saldo -300 and limit 1000, so 700 available, and tag 04 A1 B2 7F:
	 * 700.01 is refused; 150 is charged once the tag is read again.
	 */
	@Test
	public void aceitesRechazaSinSaldoYCobraDebitaYEncolaLosDosTickets() {
		Appli.iniciar("gsTiendaID_Logeada", "T1", "gsUsuarioLogeado", "U1", "gnEstacionIndice", "3", "TIPO_IMPUESTO_10", "0.16");
		Appli.ajoute("Tarjetas_Accesos", "Tarjetas_AccesosID", "TA1", "TarjetasID", "TJ1", "VehiculosID", "V1", "ConductoresID", "C1");
		Appli.ajoute("Tarjetas", "TarjetasID", "TJ1", "ClientesID", "CL1", "NumeroTarjeta", "5010");
		Appli.ajoute("Clientes", "ClientesID", "CL1", "RazonSocial", "Transportes Lara");
		// A limit of 1000 plus a saldo of -300 leaves 700, so 700.01 is over by one centavo.
		Appli.ajoute("ClientesCreditos", "ClientesCreditosID", "CC1", "ClientesID", "CL1", "TiposCreditosID", "FLO", "Saldo", -300.0, "LimiteCredito", 1000.0);
		Appli.ajoute("TarjetasRFID", "Numero", "7FB2A104", "TarjetasID", "TJ1");
		// The window takes an amount and the card access ID TA1.
		WDFenetre f = Appli.abrir(P.mWD_WIN_MOB_Aceites_Comprar, new WDMonetaire(), new WDChaineU("TA1"));

		Appli.escribir(f, "EDT_Importe", "700.01");
		Appli.clic(f, "BTN_Aceptar");
		assertTrue(Appli.esperarDialogo().startsWith("No es posible finalizar la transacci"));
		Appli.responder("OK");
		// After the refusal the window stays on its first plane and writes nothing.
		assertEquals(1, f.getPlanCourant());
		assertEquals(0, Appli.nbEnr("ConsumosGasolina"));

		Appli.escribir(f, "EDT_Importe", "150");
		Appli.clic(f, "BTN_Aceptar");
		assertTrue(Appli.esperarDialogo().startsWith("Desea realizar la compra de Aceite"));
		Appli.responder("Yes");
		// Once the purchase is confirmed, the window moves to plane 2, where it waits for the
		// card.
		assertEquals(2, f.getPlanCourant());
		// Without the NFC feature and an enabled adapter in the shadows, there is no reader to
		// take the tag.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
		shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
		View rfid = Appli.champ(f, "BTN_RFID_4").getVue();
		// The click runs on the main thread, as Android views require.
		InstrumentationRegistry.getInstrumentation().runOnMainSync(rfid::performClick);
		Intent tag = new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_ID, new byte[] {0x04, (byte) 0xA1, (byte) 0xB2, 0x7F});
		// the card is held to the reader, which hands it to the activity, until the sale ends
		Appli.esperarQue("the sale closed", () -> {
			// The tag is resent on every poll while the window has an activity, since the read may
			// start after an earlier delivery; the wait ends when the window closes.
			WDActivite a = f.getActivite();
			if (a != null) {
				InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(a, tag));
			}
			return !f.isOuverte();
		});
		// The window returns true for a finished sale.
		assertTrue(f.getValeurRenvoyee().getBoolean());

		assertEquals(Arrays.asList("TJ1|V1|T1|104-4|U1|150|550|1|1|RFID, PDA|0"),
				Appli.filas("ConsumosGasolina", "TarjetasID", "VehiculosID", "TiendasID", "ArticulosID", "UsuariosID", "Importe",
						"Saldo", "PorPagar", "Litros", "DescripcionAcceso"));
		// Charging 150 moves the client's saldo from -300 to -450.
		assertEquals(Arrays.asList("-450"), Appli.filas("ClientesCreditos", "Saldo"));
		String id = Appli.filas("ConsumosGasolina", "ConsumosGasolinaID").get(0);
		List<String> procesos = Appli.filas("Procesos_Pendientes", "Tipo", "Archivo", "ArchivoID", "Descripcion", "Parametros");
		// Two print jobs are queued for the same consumption, and the second is marked as the
		// customer's copy.
		assertTrue(procesos.toString(), procesos.contains("IMPRIMIR|ConsumosGasolina|" + id + "|CONSUMO RFID ACEITES|"));
		assertTrue(procesos.toString(), procesos.contains("IMPRIMIR|ConsumosGasolina|" + id + "|CONSUMO RFID ACEITES|- COPIA CLIENTE -"));
	}

	/** Saldo -1200 against a limit of 1000 leaves -200 available: even 100 is refused. */
	@Test
	public void aceitesRechazaAlClienteSobreSuLimite() {
		Appli.iniciar("gsTiendaID_Logeada", "T1", "gsUsuarioLogeado", "U1");
		// This access has no vehicle or driver, and the client has no name; the credit check alone
		// decides the outcome.
		Appli.ajoute("Tarjetas_Accesos", "Tarjetas_AccesosID", "TA1", "TarjetasID", "TJ1");
		Appli.ajoute("Tarjetas", "TarjetasID", "TJ1", "ClientesID", "CL1");
		Appli.ajoute("ClientesCreditos", "ClientesCreditosID", "CC1", "ClientesID", "CL1", "TiposCreditosID", "FLO", "Saldo", -1200.0, "LimiteCredito", 1000.0);
		WDFenetre f = Appli.abrir(P.mWD_WIN_MOB_Aceites_Comprar, new WDMonetaire(), new WDChaineU("TA1"));

		Appli.escribir(f, "EDT_Importe", "100");
		Appli.clic(f, "BTN_Aceptar");
		assertTrue(Appli.esperarDialogo().startsWith("No es posible finalizar la transacci"));
		Appli.responder("OK");
		// The refusal leaves nothing written.
		assertEquals(0, Appli.nbEnr("ConsumosGasolina"));
	}

	/** Magna 18.50 + 16% IVA + 4.59 IEPS = 26.05 a litre; ORO takes 0.16 off: 500 buys 19.3125 l, 503.09 at the pump. */
	@Test
	public void calculadoraDaImporteDeBomba() {
		Appli.iniciar("gsTiendaID_Logeada", "T1", "TIPO_IMPUESTO_10", "0.16");
		Appli.ajoute("Precio_Articulos", "Precio_ArticulosID", "PA1", "TiendasID", "T1", "ArticulosID", "104-1", "Precio", 18.5);
		// Trace: 18.5 × 1.16 = 21.46, and adding 4.59 IEPS gives 26.05.
		Appli.ajoute("ImpuestosArticulos", "ArticulosID", "104-1", "Importe", 4.59);
		WDFenetre f = Appli.abrir(P.mWD_WIN_MOB_Recompensas_CALCULADORA);
		Appli.clic(f, "BTN_MAGNA");
		assertEquals(26.05, Appli.champ(f, "STC_PrecioLitro").getDouble(), 0.0001);
		// Position 4 of COMBO_Nivel is the level that takes 0.16 off, so the litre costs 25.89
		// with it.
		Appli.elegir(f, "COMBO_Nivel", 4);
		Appli.escribir(f, "EDT_TotalVenta", "500");
		// Trace: 500 / 25.89 gives 19.3125 litres to four places, and 19.3125 × 26.05 = 503.09,
		// the amount to set at the pump.
		assertEquals(503.09, Appli.champ(f, "EDT_TotalBomba").getDouble(), 0.0001);
	}

	@Test
	public void formaDePagoDevuelveLaElegidaYRechazaNinguna() {
		Appli.iniciar();
		WDFenetre f = Appli.abrir(P.mWD_WIN_Nexus_FormaPago);
		// the program clears the choice: printing is refused and the window stays
		Appli.enWL(() -> {
			// Setting 0 through the field leaves no payment form chosen; it runs on the WL thread
			// through Appli.enWL.
			Appli.champ(f, "COMBO_FormaPago").setValeur(0);
			return null;
		});
		Appli.clic(f, "BTN_Imprimir");
		assertEquals("No selecciono la Forma", Appli.esperarDialogo());
		Appli.responder("OK");
		assertTrue(f.isOuverte());
		Appli.elegir(f, "COMBO_FormaPago", 3);
		Appli.clic(f, "BTN_Imprimir");
		Appli.esperarCerrada("WIN_Nexus_FormaPago");
		// The item at position 3 of the combo is returned as its text.
		assertEquals("Tarjeta Credito", f.getValeurRenvoyee().getString());
	}

	/**
	 * Pump 2 sold 500.00 (sale 9001, 20 l at 35 centavos off, web ID W77, QR "QRDATA"): invoice
	 * 1400000123 is a credit sale and refused; with invoice 7001 the ticket is queued.
	 */
	@Test
	public void reimpresionRechazaCreditoYEncolaElTicketConDescuento() {
		Appli.iniciar("gsTiendaID_Logeada", "T1", "gnEstacionIndice", "3");
		ServicioEstacion.Venta credito = new ServicioEstacion.Venta("9001", "500.00", "20", "1400000123");
		credito.descuento = 35;
		// Both pumps get the same status in the stub; the window asks the station for it on
		// opening, which is the first request checked below.
		Appli.estacion.setBomba(1, '1');
		Appli.estacion.setBomba(2, '1');
		// A sale whose invoice is 1400000123 counts as credit and cannot be reprinted.
		Appli.estacion.setVenta(2, credito);
		WDFenetre f = Appli.abrir(P.mWD_WIN_Impresion_Ticket_Desc);
		Appli.clic(f, "BTN_2");
		assertEquals("El consumo es de cr\u00e9dito y no puede reimprimirse", Appli.esperarDialogo());
		Appli.responder("OK");
		assertTrue(f.isOuverte());
		// The refusal queues no print job and leaves the window open.
		assertEquals(0, Appli.nbEnr("Procesos_Pendientes"));

		ServicioEstacion.Venta contado = new ServicioEstacion.Venta("9001", "500.00", "20", "7001");
		contado.descuento = 35;
		contado.webID = "W77";
		contado.qr = "QRDATA";
		// The same pump now returns a sale with invoice 7001, plus a web ID and a QR.
		Appli.estacion.setVenta(2, contado);
		Appli.clic(f, "BTN_2");
		assertTrue(Appli.esperarDialogo().startsWith("La venta cuenta con recompensas aplicadas"));
		// Answering No to the rewards question still prints the ticket and closes the window.
		Appli.responder("No");
		Appli.esperarCerrada(f.getNomFenetre());
		// The stub records the requests in order: the status on opening, the sale and the reprint
		// on each click, and the QR only on the second click, the accepted one.
		assertEquals(Arrays.asList("ESTATUS|", "OBTENER|2", "PT_REIMPRESION|9001", "OBTENER|2", "PT_REIMPRESION|9001", "OBTENER_QR|2"),
				Appli.estacion.getPeticiones());
		// The print job carries no file, uses sale 9001 as its ID, and joins the web ID and the QR
		// with "@".
		assertEquals(Arrays.asList("IMPRIMIR||9001|IMPRESION TICKET BP CONT|W77@QRDATA|7|1"),
				Appli.filas("Procesos_Pendientes", "Tipo", "Archivo", "ArchivoID", "Descripcion", "Parametros"));
	}
}

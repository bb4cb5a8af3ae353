/*
 * Tests procedures that call out to the rewards and VIP-card web services, which are answered here
 * by the Appli.recompensas and Appli.vip stubs, and the NFC check of a card's tag. Each service
 * call runs on the WL thread through Appli.enWL, and the structure it returns is read field by
 * field. In these structures bReturn is an error flag: false on success, and true with sError set.
 * Tag checks post the procedure to the event thread and feed it tag intents until it answers.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;

import com.mycompany.karmi_flotillas_android.Appli;
import com.mycompany.karmi_flotillas_android.stubs.red.ServicioTarjetasVIP;

import fr.pcsoft.wdjava.api.WDAPINFC;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.activite.WDThreadEvenements;

import java.math.BigDecimal;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** Jobs that ask other machines: rewards and VIP-card web services, and the NFC tag of a card. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class ServiciosTest
{
	@Before
	public void iniciar()
	{
		// The logged user U7 is what the closed sale reports as UsuarioID.
		Appli.iniciar("gsUsuarioLogeado", "U7", "gsTiendaID_Logeada", "T1", "gbEncriptacion", "0");
	}

	@After
	public void detener()
	{
		Appli.detener();
	}

	/** A token is checked, pays one sale, and is refused after it; an unknown token is refused. */
	@Test
	public void recompensasConsultaYCierraVenta() throws Exception
	{
		// Token TK-9 belongs to client C7 and carries a discount of 0.35.
		Appli.recompensas.setToken("TK-9", "C7", "Ana", "Mu\u00f1oz", "Diaz", "0.35");

		GWDCSTRecompensas st = (GWDCSTRecompensas) Appli.enWL(() -> GWDCPRecompensas.fWD_pT_Consultar(new WDChaineU("TK-9")));
		// The error text is the assertion message, shown if bReturn reports a failure.
		assertFalse(st.mWD_sError.getString(), st.mWD_bReturn.getBoolean());
		assertEquals("Ana", st.mWD_sNombres.getString());
		assertEquals("Mu\u00f1oz", st.mWD_sApellidoPaterno.getString());
		// compareTo ignores scale, so 0.35 matches however many decimals the monetary value has.
		assertEquals(0, new BigDecimal("0.35").compareTo(st.mWD_cyDescuento.getMonetaire()));

		// The structure from the query is reused for the close, with the sale's own fields filled
		// in.
		st.mWD_sCodigoToken.setValeur("TK-9");
		st.mWD_sTiendaID.setValeur("T1");
		st.mWD_sSecuencia.setValeur("F-120");
		st.mWD_sSucursal.setValeur("Centro");
		st.mWD_sArticuloID.setValeur("104-1");
		st.mWD_cyImporte.setValeur(500.5);
		st.mWD_cyPrecioxLitro.setValeur(22.75);
		st.mWD_cyCantidad.setValeur(22);
		GWDCSTRecompensas cierre = (GWDCSTRecompensas) Appli.enWL(() -> GWDCPRecompensas.fWD_pT_CerrarVenta(st));
		assertFalse(cierre.mWD_sError.getString(), cierre.mWD_bReturn.getBoolean());
		Map<String, String> venta = Appli.recompensas.getVentas().get(0);
		// The stub records the sale, and sSecuencia arrives there as FolioVenta.
		assertEquals("F-120", venta.get("FolioVenta"));
		assertEquals("500.5", venta.get("Importe"));
		assertEquals("U7", venta.get("UsuarioID"));

		// Closing the sale uses up the token, so the same query now fails.
		GWDCSTRecompensas usado = (GWDCSTRecompensas) Appli.enWL(() -> GWDCPRecompensas.fWD_pT_Consultar(new WDChaineU("TK-9")));
		assertTrue(usado.mWD_bReturn.getBoolean());
		assertEquals("El codigo ya fue utilizado", usado.mWD_sError.getString());
		GWDCSTRecompensas otro = (GWDCSTRecompensas) Appli.enWL(() -> GWDCPRecompensas.fWD_pT_Consultar(new WDChaineU("TK-0")));
		assertTrue(otro.mWD_bReturn.getBoolean());
		assertEquals("El codigo no existe", otro.mWD_sError.getString());
	}

	/** An inactive card is activated with the customer's data, credited, and queried by phone. */
	@Test
	public void tarjetaVIPActivaAbonaYConsulta() throws Exception
	{
		// The card starts inactive, with ID V1 and barcode 7501.
		Appli.vip.addTarjeta(new ServicioTarjetasVIP.Tarjeta("V1", "7501"));

		GWDCSTTarjetaVIP tarjeta = (GWDCSTTarjetaVIP) Appli.enWL(() -> GWDCPTarjetasVIP.fWD_tARVIP_Consultar(new WDChaineU("7501")));
		assertEquals("V1", tarjeta.mWD_sID.getString());
		assertFalse(tarjeta.mWD_bActivo.getBoolean());
		tarjeta.mWD_sTelefono.setValeur("3312345678");
		tarjeta.mWD_sCorreo.setValeur("ana@correo.mx");
		tarjeta.mWD_sNombres.setValeur("Ana Luisa");
		tarjeta.mWD_sApellidoPaterno.setValeur("Mu\u00f1oz");
		tarjeta.mWD_sEstatus.setValeur("NUEVA");
		// The edited structure from the query is sent back to activate the card.
		GWDCSTTarjetaVIP activada = (GWDCSTTarjetaVIP) Appli.enWL(() -> GWDCPTarjetasVIP.fWD_tARVIP_Activar(tarjeta));
		assertFalse(activada.mWD_bReturn.getBoolean());
		assertEquals("", activada.mWD_sError.getString());
		// The stub's card now holds the new state and the new names.
		assertTrue(Appli.vip.getTarjeta("V1").activo);
		assertEquals("Ana Luisa", Appli.vip.getTarjeta("V1").nombres);

		GWDCSTTarjetaVIP_Abono abono = new GWDCSTTarjetaVIP_Abono();
		abono.mWD_sID.setValeur("V1");
		abono.mWD_cyPuntos.setValeur(12.5);
		abono.mWD_sSecuencia.setValeur("F-121");
		abono.mWD_sSucursal.setValeur("Centro");
		abono.mWD_sTiendaID.setValeur("T1");
		abono.mWD_sUsuarioID.setValeur("U7");
		abono.mWD_cyImporte.setValeur(250);
		abono.mWD_cyCantidad.setValeur(11);
		// Credits 12.5 points against a sale of 250.
		GWDCSTTarjetaVIP_Abono abonado = (GWDCSTTarjetaVIP_Abono) Appli.enWL(() -> GWDCPTarjetasVIP.fWD_tARVIP_Abonar(abono));
		assertFalse(abonado.mWD_bReturn.getBoolean());
		assertEquals("", abonado.mWD_sError.getString());

		GWDCSTTarjetaVIP porTelefono = (GWDCSTTarjetaVIP) Appli.enWL(() -> GWDCPTarjetasVIP.fWD_tARVIP_ConsultarTelefono(new WDChaineU("3312345678")));
		// The phone number set at activation finds the card again, now active and holding the 12.5
		// points credited.
		assertEquals("7501", porTelefono.mWD_sCodigoBarras.getString());
		assertTrue(porTelefono.mWD_bActivo.getBoolean());
		assertEquals(0, new BigDecimal("12.5").compareTo(porTelefono.mWD_cyPuntos.getMonetaire()));
	}

	/** Runs the check on the WL thread, handing it the tag whose identifier is id, as the activity does. */
	private static boolean conTag(byte[] id, Supplier<WDObjet> verificacion) throws Exception
	{
		CompletableFuture<Boolean> r = new CompletableFuture<Boolean>();
		// The procedure waits for a tag, so it runs on the event thread while this thread feeds it
		// intents.
		WDThreadEvenements.poster(() -> {
			try
			{
				r.complete(verificacion.get().getBoolean());
			}
			catch (Throwable t)
			{
				r.completeExceptionally(t);
			}
		});
		try
		{
			Intent intent = new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_ID, id);
			// The tag is offered up to 500 times, 20 ms apart (about ten seconds), because the
			// read may begin after an earlier offer; the loop stops as soon as the procedure
			// answers.
			for (int i = 0; i < 500 && !r.isDone(); i++)
			{
				WDAPINFC.tagRecu(intent);
				Thread.sleep(20);
			}
			// One more second is allowed for the result after the last offer.
			return r.get(1, TimeUnit.SECONDS);
		}
		finally
		{
			// The read is cancelled even on failure, so a read left waiting cannot take the next
			// check's tag.
			WDAPINFC.annulerLecture();
		}
	}

	/** The card's tag (stored byte-reversed in TarjetasRFID) is accepted; another tag or card is not. */
	@Test
	public void rfidDeLaTarjeta() throws Exception
	{
		// The NFC feature and an enabled adapter must be present in the shadows for a read to
		// begin.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
		shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
		Appli.ajoute("Tarjetas", "TarjetasID", "TJ1", "NumeroTarjeta", "5010");
		Appli.ajoute("TarjetasRFID", "Numero", "7FB2A104", "TarjetasID", "TJ1");
		byte[] tag = {0x04, (byte) 0xA1, (byte) 0xB2, 0x7F};
		// otro differs from tag only in its last byte.
		byte[] otro = {0x04, (byte) 0xA1, (byte) 0xB2, 0x7E};

		assertTrue(conTag(tag, () -> GWDCPKarmi_FlotillasMovil.fWD_rFID_Verificar(new WDChaineU("TJ1"))));
		assertFalse(conTag(otro, () -> GWDCPKarmi_FlotillasMovil.fWD_rFID_Verificar(new WDChaineU("TJ1"))));
		// TJ2 has no TarjetasRFID row, so even the right tag is refused.
		assertFalse(conTag(tag, () -> GWDCPKarmi_FlotillasMovil.fWD_rFID_Verificar(new WDChaineU("TJ2"))));
		// SIGGO: the expected RFID is compared without the spaces around it, whatever the case
		assertTrue(conTag(tag, () -> GWDCPKarmi_FlotillasMovil.fWD_rFID_SIGGO_Verificar(new WDChaineU(" 7fb2a104 "))));
		// The changed last byte is refused even against the exact stored text.
		assertFalse(conTag(otro, () -> GWDCPKarmi_FlotillasMovil.fWD_rFID_SIGGO_Verificar(new WDChaineU("7FB2A104"))));
	}
}

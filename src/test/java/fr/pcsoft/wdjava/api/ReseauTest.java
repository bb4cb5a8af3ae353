package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mycompany.karmi_flotillas_android.stubs.red.ServicioEstacion;
import com.mycompany.karmi_flotillas_android.stubs.red.ServicioRecompensas;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.io.ByteArrayInputStream;
import java.net.ServerSocket;
import java.nio.charset.Charset;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Socket and HTTP form functions against the station and rewards stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ReseauTest
{
	private static final Charset ANSI = Charset.forName("windows-1252");

	/** One request a connection, as fWD_abrirPuerto does it. */
	private static String peticion(int puerto, String nom, String texto)
	{
		assertTrue(WDAPISocket.socketConnecte(nom, puerto, "localhost", 2000).getBoolean());
		assertTrue(WDAPISocket.socketEcrit(nom, new WDChaineU(texto)).getBoolean());
		WDObjet reponse = WDAPISocket.socketLit(nom, false, 2000);
		assertTrue(WDAPISocket.socketExiste(nom).getBoolean());
		WDAPISocket.socketFerme(nom);
		assertFalse(WDAPISocket.socketExiste(nom).getBoolean());
		return new String(reponse.getDonneeBinaire(), ANSI);
	}

	@Test
	public void estatusYLimpiarPorSocket() throws Exception
	{
		try (ServicioEstacion estacion = new ServicioEstacion(0))
		{
			estacion.setBomba(1, '1');
			estacion.setBomba(2, '0');
			estacion.setBomba(4, '1');
			assertEquals("1091", peticion(estacion.getPuerto(), "SOCKET_1", "ESTATUS|"));
			assertEquals("OK|2", peticion(estacion.getPuerto(), "SOCKET_2", "LIMPIAR|2"));
			assertEquals("1191", peticion(estacion.getPuerto(), "SOCKET_3", "ESTATUS|"));
		}
	}

	@Test
	public void sinRespuestaDaCadenaVacia() throws Exception
	{
		try (ServicioEstacion estacion = new ServicioEstacion(0))
		{
			estacion.setBomba(1, '1');
			assertEquals("", peticion(estacion.getPuerto(), "SOCKET_4", "LIMPIAR|7"));
		}
	}

	@Test
	public void conexionRechazadaDaFalsoSinExcepcion() throws Exception
	{
		int puerto;
		try (ServerSocket libre = new ServerSocket(0))
		{
			puerto = libre.getLocalPort();
		}
		assertFalse(WDAPISocket.socketConnecte("SOCKET_5", puerto, "localhost", 2000).getBoolean());
		assertTrue(WDObjet.ErreurDetectee.getBoolean());
		assertFalse(WDAPISocket.socketExiste("SOCKET_5").getBoolean());
	}

	@Test
	public void formularioRecompensasLeidoComoLaApp() throws Exception
	{
		try (ServicioRecompensas recompensas = new ServicioRecompensas(0))
		{
			recompensas.setToken("TK-9", "C7", "Ana", "Mu\u00f1oz", "Diaz", "0.22");
			WDAPIHttp.HTTPCreeFormulaire("miForm");
			WDAPIHttp.HTTPAjouteParametre("miForm", "metodo", new WDChaineU("ConsultarTokenGas"));
			WDAPIHttp.HTTPAjouteParametre("miForm", "CodigoToken", new WDChaineU("TK-9"));
			WDAPIHttp.HTTPTimeout(10000);
			assertTrue(WDAPIHttp.HTTPEnvoieFormulaire("miForm", recompensas.getUrl(), 2).getBoolean());
			byte[] pagina = WDAPIHttp.HTTPDonneResultat(2).getDonneeBinaire();
			WDAPIHttp.HTTPAnnuleFormulaire("miForm");
			String resultado = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new ByteArrayInputStream(pagina)).getElementsByTagName("resultado").item(0).getTextContent();
			String[] campos = resultado.split("\\|");
			assertEquals("1", campos[0]);
			assertEquals("Mu\u00f1oz", campos[3]);
			assertEquals("0.22", campos[5]);
		}
	}
}

/*
 * Checks two socket paths: a refused connection must give false and a WL error and leave no socket
 * under its name, and a read in delimiter mode must stop at the real delimiter even when the
 * delimiter's first byte comes just before it.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.datagram.SocketConnection;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The socket functions' error path, and a message read up to its delimiter; the requests and
 * replies of the jobs are tested through the app's procedures and windows (BombasTest, VentasTest,
 * ServiciosTest).
 */
@RunWith(RobolectricTestRunner.class)
public class ReseauTest
{
	@Test
	public void conexionRechazadaDaFalsoSinExcepcion() throws Exception
	{
		int puerto;
		// The server socket is closed when this block ends, so nothing is listening on the port it
		// was given when the connection is tried.
		try (ServerSocket libre = new ServerSocket(0))
		{
			puerto = libre.getLocalPort();
		}
		assertFalse(WDAPISocket.socketConnecte("SOCKET_5", puerto, "localhost", 2000).getBoolean());
		assertTrue(WDObjet.ErreurDetectee.getBoolean());
		assertFalse(WDAPISocket.socketExiste("SOCKET_5").getBoolean());
	}

	@Test
	public void mensajeHastaElDelimitadorAunqueSuPrimerByteSeRepita() throws Exception
	{
		InetAddress local = InetAddress.getLoopbackAddress();
		try (ServerSocket servidor = new ServerSocket(0, 1, local);
				Socket cliente = new Socket(local, servidor.getLocalPort());
				Socket otro = servidor.accept())
		{
			otro.getOutputStream().write("ab\r\r\ncd\r\n".getBytes(StandardCharsets.ISO_8859_1));
			SocketConnection conexion = new SocketConnection(cliente);
			conexion.setDelimiter("\r\n");
			conexion.setMode(2);
			// Mode 2 reads up to the delimiter. The first "\r" starts a match, and the second "\r"
			// breaks it and is tested again as a new start. So the first message keeps one "\r",
			// and the stream goes on just after the "\r\n".
			assertEquals("ab\r", new String(conexion.receive(2000, 0), StandardCharsets.ISO_8859_1));
			assertEquals("cd", new String(conexion.receive(2000, 0), StandardCharsets.ISO_8859_1));
		}
	}
}

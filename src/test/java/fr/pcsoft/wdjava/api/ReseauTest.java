/*
 * Checks that connecting a named socket to a port with no listener returns false and sets
 * ErreurDetectee instead of throwing. It also checks that no socket is left under that name.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.WDObjet;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The socket functions' error path; the requests and replies of the jobs are tested through the
 * app's procedures and windows (BombasTest, VentasTest, ServiciosTest).
 */
@RunWith(RobolectricTestRunner.class)
public class ReseauTest
{
	@Test
	public void conexionRechazadaDaFalsoSinExcepcion() throws Exception
	{
		int puerto;
		// Binding port 0 gets a free port from the system; closing it at once leaves that port
		// with no listener, so the connection is refused.
		try (ServerSocket libre = new ServerSocket(0))
		{
			puerto = libre.getLocalPort();
		}
		assertFalse(WDAPISocket.socketConnecte("SOCKET_5", puerto, "localhost", 2000).getBoolean());
		assertTrue(WDObjet.ErreurDetectee.getBoolean());
		assertFalse(WDAPISocket.socketExiste("SOCKET_5").getBoolean());
	}
}

/*
 * Keeps open TCP client sockets in a static map keyed by the WL name, shared by all threads under
 * a lock on the map. socketConnecte adds an entry only once the connection succeeds. socketEcrit
 * and socketLit find the socket by name and use its streams directly, and socketFerme removes and
 * closes it. Network failures are recorded and shown through the return value, while a bad name or
 * port or an unknown socket goes to raiseError.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

/**
 * Socket functions of the WL (SocketConnecte, SocketEcrit, SocketLit, SocketExiste, SocketFerme):
 * TCP client sockets known by name, on java.net. Messages go as they are, without length or end
 * marker: SocketEcrit sends the bytes of the message, SocketLit returns what the peer sent.
 * <p>
 * The first commit's datagram package is not used: its connection class frames messages with a
 * length and an end marker that are hidden strings, and it needs project, listener, resource and
 * string classes that are missing.
 */
public class WDAPISocket
{
	/** Connection timeout when none is given, in milliseconds. */
	private static final int DELAI_CONNEXION_DEFAUT = 2000;

	private static final int TAILLE_BLOC = 4096;

	private static final Map<String, Socket> sockets = new HashMap<String, Socket>();

	/**
	 * SocketConnecte: opens a TCP connection named nom to adresse:port.
	 * @param delai connection timeout in milliseconds (0 or less: the default)
	 * @return true when connected; false (ErreurDetectee set) when the server can't be reached
	 */
	public static WDObjet socketConnecte(String nom, int port, String adresse, int delai)
	{
		WDObjet.ErreurDetectee.setValeur(false);
		if (nom == null || nom.equals(""))
			WDErreurManager.raiseError("SocketConnecte : nom de socket vide");
		if (port < 1 || port > 65535)
			WDErreurManager.raiseError("SocketConnecte : port " + port + " invalide");
		synchronized (sockets)
		{
			if (sockets.containsKey(nom))
				WDErreurManager.raiseError("SocketConnecte : le socket " + nom + " existe deja");
		}
		// A null or empty address connects to the local machine.
		String hote = adresse == null || adresse.equals("") ? "localhost" : adresse;
		Socket socket = new Socket();
		try
		{
			// Turns Nagle's algorithm off so each SocketEcrit goes out at once instead of waiting
			// to be merged with later writes.
			socket.setTcpNoDelay(true);
			socket.connect(new InetSocketAddress(hote, port), delai > 0 ? delai : DELAI_CONNEXION_DEFAUT);
		}
		catch (IOException e)
		{
			// The unconnected socket is closed and never enters the map.
			fermer(socket);
			return echec("SocketConnecte : connexion impossible a " + hote + ":" + port + " (" + e.getMessage() + ")");
		}
		synchronized (sockets)
		{
			sockets.put(nom, socket);
		}
		return new WDBooleen(true);
	}

	/**
	 * SocketEcrit: sends the message's bytes on the socket.
	 * @return true when sent; false (ErreurDetectee set) on a write failure
	 */
	public static WDObjet socketEcrit(String nom, WDObjet message)
	{
		WDObjet.ErreurDetectee.setValeur(false);
		Socket socket = getSocket(nom, "SocketEcrit");
		// A null message sends zero bytes, which still returns true.
		byte[] octets = message == null ? new byte[0] : message.getValeur().getDonneeBinaire();
		try
		{
			OutputStream sortie = socket.getOutputStream();
			sortie.write(octets);
			sortie.flush();
			return new WDBooleen(true);
		}
		catch (IOException e)
		{
			return echec("SocketEcrit : " + nom + " (" + e.getMessage() + ")");
		}
	}

	/**
	 * SocketLit: waits up to delai milliseconds for the peer's message.
	 * @param attendreFin false: returns what has arrived once something arrived; true: reads until the
	 *        peer ends its side of the connection
	 * @param delai milliseconds (0 or less: wait without limit)
	 * @return the bytes read (an empty buffer when nothing came before the timeout or the peer closed)
	 */
	public static WDObjet socketLit(String nom, boolean attendreFin, int delai)
	{
		WDObjet.ErreurDetectee.setValeur(false);
		Socket socket = getSocket(nom, "SocketLit");
		ByteArrayOutputStream recu = new ByteArrayOutputStream();
		try
		{
			// A negative delay becomes 0, which for setSoTimeout means each read blocks without
			// limit.
			socket.setSoTimeout(Math.max(0, delai));
			InputStream entree = socket.getInputStream();
			byte[] bloc = new byte[TAILLE_BLOC];
			int n;
			// read returns -1 once the peer closes its side, which ends the loop; each single read
			// blocks at most the timeout.
			while ((n = entree.read(bloc)) > 0)
			{
				recu.write(bloc, 0, n);
				// available() counts only bytes already received locally, so a message the peer
				// sent in several pieces may come back in parts.
				if (!attendreFin && entree.available() == 0)
					break;
			}
		}
		catch (SocketTimeoutException e)
		{
			// A timeout after some data arrived returns that data with no error; only an empty
			// result is reported.
			if (recu.size() == 0)
				echec("SocketLit : rien recu sur " + nom + " en " + delai + " ms");
		}
		catch (IOException e)
		{
			// Other read errors are recorded, yet the bytes read before them are still returned.
			echec("SocketLit : " + nom + " (" + e.getMessage() + ")");
		}
		return new WDBuffer(recu.toByteArray());
	}

	/** SocketExiste: whether a socket of that name is open. */
	public static WDObjet socketExiste(String nom)
	{
		synchronized (sockets)
		{
			return new WDBooleen(sockets.containsKey(nom));
		}
	}

	/** SocketFerme: closes the socket and forgets its name. */
	public static void socketFerme(String nom)
	{
		Socket socket;
		synchronized (sockets)
		{
			// Removed before closing, so the name is free again even if closing fails.
			socket = sockets.remove(nom);
		}
		if (socket == null)
			WDErreurManager.raiseError("SocketFerme : le socket " + nom + " n'existe pas");
		fermer(socket);
	}

	private static Socket getSocket(String nom, String fonction)
	{
		Socket socket;
		synchronized (sockets)
		{
			socket = sockets.get(nom);
		}
		if (socket == null)
			WDErreurManager.raiseError(fonction + " : le socket " + nom + " n'existe pas");
		return socket;
	}

	/** A failure the program sees through ErreurDetectee and ErreurInfo, not as an exception. */
	static WDObjet echec(String message)
	{
		// These failures are recorded with code 0.
		WDErreurManager.enregistrerErreur(message, 0);
		return new WDBooleen(false);
	}

	private static void fermer(Socket socket)
	{
		try
		{
			socket.close();
		}
		catch (IOException e)
		{
			// already closed
		}
	}
}

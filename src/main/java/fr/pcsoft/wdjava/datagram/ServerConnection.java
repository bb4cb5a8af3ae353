/*
 * Listens for TCP clients on a bound address through a non-blocking ServerSocketChannel registered
 * with a Selector for accept events, and holds one accepted client as its own socket so the
 * inherited send and receive run over it. When no client is held, isConnected blocks in select
 * until one arrives, and once the held socket is seen closed it releases the socket and streams.
 * accept instead wraps a pending client in a new SocketConnection, using keys left by an earlier
 * select such as pollReady. Streams are fetched lazily from the held client and cached in the
 * inherited fields.
 */
package fr.pcsoft.wdjava.datagram;

import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.util.Iterator;
import java.util.Set;

// Cette classe encapsule la connection socket serveur : elle accepte
// les connexions entrantes au moyen d'un Selector non bloquant.
public class ServerConnection extends NetworkConnection {
	/**
	 * Logged only when closing the selector raises a NullPointerException.
	 */
	private static final String errorMessage = stringToChars(decodeString(""));

	private ServerSocket serverSocket = null;
	/**
	 * Holds the single OP_ACCEPT registration of the listening channel.
	 */
	private Selector selector = null;
	/**
	 * Current client; stays null until isConnected accepts one, and goes back to null once that
	 * client is seen closed.
	 */
	private Socket socket = null;

	// Constructeur de la socket serveur.
	public ServerConnection(int port, String ipAddress) throws IOException {
		// On crée un serveur Channel.
		ServerSocketChannel serverChannel = ServerSocketChannel.open();
		// The channel must be non-blocking before it can be registered with the selector below.
		serverChannel.configureBlocking(false); // Specifie le mode non bloquant

		// Adresse d'écoute du serveur
		InetSocketAddress sockaddr = new InetSocketAddress(InetAddress.getByName(ipAddress), port);

		// On récupère la socket associée au canal
		serverSocket = serverChannel.socket();
		// Reuse-address must be set before bind to take effect.
		serverSocket.setReuseAddress(NetworkManager.autoConnect);
		// On bind le serveur
		serverSocket.bind(sockaddr);

		// On crée un Selector pour le multiplexage des E/S.
		// On enregistre que l'on veut etre informé des opérations "acceptables"
		// sur le canal spécifié.
		selector = Selector.open();
		// Only pending incoming connections will make this key ready.
		serverChannel.register(selector, SelectionKey.OP_ACCEPT);
	}

	private static String stringToChars(char[] chars) 
	{
		for (int __position = 0, __value, __length = chars.length; __position < __length; )
		{
			__value = switch(__position % 5)				
			{
				case 0->0x19;
				case 1->0x03;			
				case 2->0x35;
				case 3->0x37;
				default->0x65;
			};
			
			chars[__position] = (char) (chars[__position++] ^ __value);
		}
		return new String(chars).intern();
	}	
	private static char[] decodeString(String value) 
	{
		char[] chars = value.toCharArray();				
		int length = chars.length;
		if (length == 1)
		{
			chars[0] = (char) (chars[0] ^ 0x65);
		}
		return chars;
	}
	
	// Setter sur le TimeOut
	@Override
	public void setTimeout( int pTimeOut ) throws SocketException
	{
		try
		{
			// Does nothing while no client socket is held.
			if( socket != null )
				socket.setSoTimeout( pTimeOut );
		}
		catch( SocketException soe )
		{
			throw soe;
		}
	}

	// Connection connectée ?
	@Override
	public boolean isConnected() throws IOException
	{
		try
		{
			if (socket != null)
			{
				// Socket fermée ou déconnectée : on libère les flux et la socket
				if (socket.isClosed() || !socket.isConnected())
				{
					if (inputStream != null)
					{
						inputStream.close();
						inputStream=null;
					}
					if (outputStream!=null)
					{
						outputStream.close();
						outputStream=null;
					}
					socket.close();
					socket=null;
				}
			}
			else if (selector!=null && serverSocket!=null)
			{
				// Blocks with no time limit until a client is pending, because accept is the only
				// registered interest.
				selector.select();
				Set<SelectionKey> keys = selector.selectedKeys();
				if (keys!=null && keys.size()>0)
				{
					Iterator<SelectionKey> it = keys.iterator();
					while (it.hasNext())
					{
						SelectionKey key = it.next();
						// The selector never clears its selected-key set itself, so each handled
						// key is removed to keep it from being reported again.
						it.remove();
						if( key.isAcceptable() )
							this.socket = serverSocket.accept();
					}
				}
			}

			// After the cleanup above this returns false; the next call selects again for a new
			// client.
			return socket != null;
		}
		catch( IOException ioe )
		{
			throw ioe;
		}
	}

	// Obtention du port.
	@Override
	public int getPort()
	{
		try
		{
			// Remote port of the held client, or -1 when there is none.
			return socket != null ? socket.getPort() : -1;
		}
		catch( NullPointerException npe )
		{
			throw npe;
		}
	}

	// Obtention du flux en ecriture.
	@Override
	public OutputStream getOutputStream() throws IOException
	{
		try
		{
			// Cached until close, reset or the disconnect cleanup in isConnected clears it.
			if( outputStream == null && socket != null )
				outputStream = socket.getOutputStream();

			return outputStream;
		}
		catch( IOException ioe )
		{
			throw ioe;
		}

	}

	// Obtention de l'adresse de la connection
	@Override
	public String getAddress()
	{
		try
		{
			return socket != null ? socket.getInetAddress().getHostAddress() : ""; //$NON-NLS-1$
		}
		catch( NullPointerException npe )
		{
			throw npe;
		}
	}

	@Override
	public boolean pollReady( int timeout ) throws IOException
	{
		if( selector != null )
		{
			// Waits up to timeout milliseconds, where 0 means no limit. Selected keys are left in
			// place, so a later accept can consume them.
			int nbSocketPrete = selector.select( timeout );
			if( nbSocketPrete > 0 )
				return true;
		}
		return false;
	}

	@Override
	public void reset()
	{
		// Drops references without closing anything, so close must come first if the resources are
		// to be released.
		super.reset();
		serverSocket=null;
		selector=null;
		socket=null;
	}

	@Override
	public synchronized void close() throws IOException
	{
		try
		{
			// Closes the cached streams first, then the listening channel and socket, the selector
			// and finally the client.
			super.close();
		}
		catch( NullPointerException npe )
		{
			throw npe;
		}
		if( serverSocket != null )
		{
			try
			{
				if( serverSocket.getChannel() != null )
					serverSocket.getChannel().close();
			}
			catch( NullPointerException npe )
			{
				throw npe;
			}
			serverSocket.close();
		}

		try
		{
			if (selector!=null)
			{
				try
				{
					selector.close();
				}
				catch( NullPointerException e )
				{
					DebugLog.log( errorMessage );
				}
			}
		}
		catch( IOException e )
		{
			throw e;
		}

		try
		{
			if( socket != null )
				socket.close();
		}
		catch( NullPointerException npe )
		{
			throw npe;
		}
	}

	@Override
	public SocketConnection accept() throws IOException
	{
		if( selector == null || serverSocket == null )
			return null;

		// Performs no select of its own and only sees keys still in the selected set.
		Set<SelectionKey> keys = selector.selectedKeys();
		if (keys!=null && keys.size()>0)
		{
			Iterator<SelectionKey> it = keys.iterator();
			while (it.hasNext())
			{
				SelectionKey key = it.next();
				it.remove();
				if (key.isAcceptable())
				{
					Socket s = serverSocket.accept();
					if( s != null )
					{
						// The new connection copies mode and delimiter so its send and receive
						// frame data like this listener.
						SocketConnection socc = new SocketConnection( s );
						socc.setMode( mode );
						socc.setDelimiter(this.delimiter);
						return socc;
					}
				}
			}
		}
		return null;
	}

	@Override
	public InputStream getInputStream() throws IOException
	{
		try
		{
			if( inputStream == null && socket != null )
				inputStream = socket.getInputStream();

			return inputStream;
		}
		catch( IOException ioe )
		{
			throw ioe;
		}
	}

	@Override
	public boolean isReady() throws IOException
	{
		// Reports ready when nothing is listening.
		if (selector == null || serverSocket == null)
			return true;
		// Non-blocking check for pending clients.
		selector.selectNow();

		Set<SelectionKey> keys = selector.selectedKeys();
		if (keys!=null && keys.size()>0)
		{
			Iterator<SelectionKey> it = keys.iterator();
			while (it.hasNext())
			{
				SelectionKey key = it.next();
				it.remove();
				if (key.isAcceptable())
				{
					// On ferme la socket..
					serverSocket.accept().close();
				}
			}
		}
		return true;
	}
}

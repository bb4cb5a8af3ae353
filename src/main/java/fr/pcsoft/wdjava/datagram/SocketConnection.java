/*
 * Opens a TCP client connection to a host and port with a connect timeout, or wraps a socket
 * already accepted by ServerConnection. It supplies the socket and its lazily cached streams to
 * the send and receive framing in NetworkConnection. It cannot listen: pollReady and accept both
 * throw SocketException, and isReady always returns true. isConnected only checks that a socket is
 * held, not that it is still open.
 */
package fr.pcsoft.wdjava.datagram;

import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

//Classe socket prenant en charge les connexions TCP.
public class SocketConnection extends NetworkConnection
{
	/**
	 * Entry 0 formats the error for the listening operations, and the last entry is the host used
	 * when the address is empty.
	 */
	private static final String[] MESSAGES = {
			/* 0 */stringToChars(decodeString("")),
			/* 1 */stringToChars(decodeString(""))
			};

	private Socket socket=null;

	// Constructeur de socket TCP.
	public SocketConnection(int port, String ipAddress, int connectionTimeout) throws IOException
	{
		try
		{
			// A null address throws NullPointerException here.
			String host = ipAddress.equals( "" ) ? MESSAGES[ MESSAGES.length-1 ] : ipAddress;

			socket = new Socket();
			// These options are set before connect so they apply to the new connection.
			socket.setReuseAddress(NetworkManager.autoConnect);
			socket.setTcpNoDelay(NetworkManager.autoRetry);

			InetSocketAddress sockaddr = new InetSocketAddress( host, port );
			// Waits at most connectionTimeout milliseconds, where 0 means no limit. Any failure
			// propagates to the caller.
			socket.connect( sockaddr, connectionTimeout );
		} 
		catch( Throwable e )
		{
			throw e;
		}
	}

	// Constructeur de socket TCP à partir d'une socket déjà connectée.
	public SocketConnection( Socket pSocket )
	{
		// This object takes ownership of the socket, and close closes it.
		socket = pSocket;
	}

	private static String stringToChars(char[] chars) 
	{
		for (int __position = 0, __value, __length = chars.length; __position < __length; )
		{
			__value = switch(__position % 5)				
			{
				case 0->0x17;
				case 1->0x41;			
				case 2->0x12;
				case 3->0x3b;
				default->0x29;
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
			chars[0] = (char) (chars[0] ^ 0x29);
		}
		return chars;
	}
	// Setteur sur le time out.
	@Override
	public void setTimeout( int pTimeOut ) throws SocketException
	{
		try
		{
			// Read timeout in milliseconds for later reads, where 0 blocks indefinitely.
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
		return socket != null;
	}

	// Obtention du port.
	@Override
	public int getPort()
	{
		return socket != null ? socket.getPort() : -1;
	}

	// Obtention du flux en écriture.
	@Override
	public OutputStream getOutputStream() throws IOException
	{
		if( outputStream == null && socket != null )
			outputStream = socket.getOutputStream();

		return outputStream;
	}

	// Obtention de l'adresse de la connection
	@Override
	public String getAddress()
	{
		return socket != null ? socket.getInetAddress().getHostAddress() : ""; //$NON-NLS-1$
	}

	@Override
	public boolean pollReady( int timeout ) throws IOException
	{
		throw new SocketException(ResourceMessages.getFormattedText( MESSAGES[ 0 ] ));
	}

    @Override
	public void reset()
	{
		super.reset();
		socket=null;
	}

	@Override
	public synchronized void close() throws IOException
	{
		super.close();
		// The inherited close releases the cached streams before the socket itself is closed.
		if( socket != null )
			socket.close();
	}

	@Override
	public SocketConnection accept() throws IOException
	{
		throw new SocketException(ResourceMessages.getFormattedText( MESSAGES[ 0 ] ));
	}

	@Override
	public InputStream getInputStream() throws IOException
	{
		if( inputStream == null && socket != null )
			inputStream = socket.getInputStream();

		return inputStream;
	}

	@Override
	public boolean isReady() throws IOException
	{
		return true;
	}
}

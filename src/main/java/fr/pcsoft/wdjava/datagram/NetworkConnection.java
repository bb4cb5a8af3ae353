package fr.pcsoft.wdjava.datagram;

import fr.pcsoft.wdjava.core.NumberParser;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.SocketException;

public abstract class NetworkConnection
{

	/**
	 * Taille par défaut d'un buffer de données.
	 */
	private static final int BUFFER_SIZE     = 4096;
	private static final String[] MESSAGES = {
			/* 0 */stringToChars(decodeString("")),
			/* 1 */stringToChars(decodeString("")),
			/* 2 */stringToChars(decodeString("")),
			/* 3 */stringToChars(decodeString("")),
			/* 4 */stringToChars(decodeString(""))
	};

	// Mode de réception par défaut : longueur en tête des données
	protected int mode        = 1;
	protected String delimiter = NetworkConnection.MESSAGES[MESSAGES.length-1];

	protected InputStream inputStream = null;
	protected OutputStream outputStream = null;

	/**
	 * Lit jusqu'à la fin du buffer, c'est-à-dire trouve le délimiteur puis stop
	 * la lecture. La méthode remet le buffer de données à l'état juste après la
	 * lecture du délimiteur.
	 *
	 * @param reset true pour lire via un buffer temporaire et signaler les données reçues après le délimiteur.
	 * @return Le tableau de bytes lu (vide si rien a lire).
	 * @throws IOException             En cas d'erreur de lecture.
	 */
	private byte[] readUntilDelimiter(boolean reset) throws IOException {
		int nbLu                 = 0;
		int delimiterPosition    = 0;
		byte[] pattern = null;
		boolean patternFound     = false;
		byte[] delimiterAsBytes;
		byte compareByte;
		byte[] buffer;
		InputStream stream = getInputStream();
		if (stream == null)
			throw new SocketException(ResourceMessages.getFormattedText(MESSAGES[2]));

		if (reset || !(stream instanceof java.io.BufferedInputStream))
		{
			stream    = new java.io.BufferedInputStream(stream);
			if (!reset)
				inputStream = stream;			
		}
		ByteArrayOutputStream byteArray = null;
		try
		{
			byteArray 		 = new ByteArrayOutputStream();
			buffer			 = new byte[BUFFER_SIZE];
			delimiterAsBytes = NumberParser.stringToBytes(delimiter);
			compareByte      = delimiterAsBytes[0];

			stream.mark(BUFFER_SIZE);
			while ((nbLu = stream.read(buffer, 0, BUFFER_SIZE)) >= 0)
			{
				int i;
				for (i=0; i<nbLu; i++)
				{
					if (buffer[i] == compareByte)
					{
						delimiterPosition++;
						// Le caractere correspond a la complétion du délimiteur
						if (delimiterPosition >= delimiterAsBytes.length)
						{
							patternFound = true;
							// D'autres caractères suivent le délimiteur : on repositionne le flux juste après
							if (i < nbLu - 1)
							{
								if (reset)
	                            {
	                                byte[] trame = new byte[nbLu];
	                                System.arraycopy( buffer, 0, trame, 0, nbLu );
	                                WDErreurManager.reportError(ResourceMessages.getLabelWithArg(MESSAGES[MESSAGES.length - 2], NumberParser.bytesToString(trame)));
	                            }
																
								stream.reset();
								stream.skip(i+1);
								patternFound=true;									
							}

							break; // Sortie de la boucle
						}
						else
							compareByte = delimiterAsBytes[delimiterPosition];
					}
					else if (delimiterPosition > 0)
					{
						if (pattern != null)
						{
							byteArray.write(pattern);
							pattern = null;
						}
						delimiterPosition = 0;
						compareByte = delimiterAsBytes[0];
						i--; // this byte may start the delimiter
					}
				}

				stream.mark(BUFFER_SIZE);

				if (patternFound)
				{
					byteArray.write(buffer, 0, Math.max( 0, i - delimiterPosition + 1 ));
					break;
				}

				if (delimiterPosition > 0)
				{
					pattern = new byte[delimiterPosition];
					System.arraycopy(delimiterAsBytes, 0, pattern, 0, delimiterPosition);
				}

				byteArray.write(buffer, 0, Math.max( 0, nbLu - delimiterPosition ));
			}

			return byteArray.toByteArray();
		}
		finally
		{
			if (byteArray != null)
				byteArray.close();
		}
	}

	/**
	 * Méthode de lecture utilise par le mode longueur fixe.
	 *
	 * @param size  La taille du tableau de bytes a lire.
	 * @return Le tableau de bytes lu.
	 * @throws IOException En cas d'erreur de lecture.
	 */
	private byte[] readBytes(int size) throws IOException
	{
		byte[] buffer = null;
		if( size > 0 )
		{
			InputStream stream = getInputStream();
			if( stream == null )
				throw new SocketException(ResourceMessages.getFormattedText( MESSAGES[ 2 ] ));

			buffer = new byte[ size ];
			int nbLu = stream.read( buffer, 0, size );
			if( nbLu >= 0 )
			{
				if( nbLu < size )
				{
					byte[] tmp = new byte[ nbLu ];
					System.arraycopy( buffer, 0, tmp, 0, nbLu );
					buffer = tmp;
				}
			}
			else
				buffer = null;
		}
		return buffer;
	}

	/**
	 * Lecture des donnees dont la premiere ligne correspond a la taille (mode
	 * longueur).
	 * <p>
	 * Les donnees sont lues en mode bloquant, sans delai d'attente.
	 *
	 * @return Les donnees lues.
	 * @throws IOException transmise par la connexion.
	 */
	private byte[] readLengthPrefixed() throws IOException
	{
		int nbOctetsATraiter     = 0;
		
		InputStream stream = getInputStream();
        if( stream == null )
            throw new SocketException(ResourceMessages.getFormattedText( MESSAGES[ 2 ] ));

		DataInputStream dataInputStream = new DataInputStream( stream );
		String sTaillePaquet = dataInputStream.readLine();
		if( sTaillePaquet != null )
			nbOctetsATraiter = NumberParser.parseInt( sTaillePaquet );

        // On force en mode bloquant
        setTimeout( 0 );

		if( nbOctetsATraiter < 0 )
			throw new ProtocolException( sTaillePaquet );

		// Lecture par blocs : la mémoire n'augmente qu'avec les données effectivement reçues
		ByteArrayOutputStream byteArray = new ByteArrayOutputStream( Math.min( nbOctetsATraiter, BUFFER_SIZE ) );
		byte[] chunk = new byte[ Math.min( nbOctetsATraiter, BUFFER_SIZE ) ];
		int remaining = nbOctetsATraiter;
		while( remaining > 0 )
		{
			int len = Math.min( remaining, chunk.length );
			dataInputStream.readFully( chunk, 0, len );
			byteArray.write( chunk, 0, len );
			remaining -= len;
		}
		return byteArray.toByteArray();
	}

	private static String stringToChars(char[] chars) 
	{
		for (int __position = 0, __value, __length = chars.length; __position < __length; )
		{
			__value = switch(__position % 5)				
			{
				case 0->0x45;
				case 1->0x38;
				case 2->0x54;
				case 3->0x15;
				default->0x1a;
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
			chars[0] = (char) (chars[0] ^ 0x1a);
		}
		return chars;
	}
	// Setteur sur le time out.
	public abstract void setTimeout( int timeOut ) throws SocketException;

	// Setteur sur le délimiteur.
	public void setDelimiter( String pDelimiter )
	{
		delimiter = pDelimiter;
	}

	// Envoie une requète via la connection.
	public void send( byte[] data ) throws IOException
	{
		if( !isConnected() )
			throw new SocketException(ResourceMessages.getFormattedText( MESSAGES[ 2 ] ));

		OutputStream outStream = getOutputStream();
		if( outStream == null )
			throw new SocketException(ResourceMessages.getFormattedText( MESSAGES[ 2 ] ));

		switch( mode )
		{
			// Longueur en tête, suivie des données
			case 1 :
				byte[] tailleCharge = NumberParser.stringToBytes(
						String.valueOf( data.length ) + MESSAGES[ 1 ] );

				outStream.write( tailleCharge );
				outStream.write( data );
				outStream.flush();
				break;
			// Données seules
			case 3:
				outStream.write( data);
				outStream.flush();
				break;
			// Données suivies du délimiteur
			case 0:
			case 2 :
				outStream.write( data );
				outStream.write( NumberParser.stringToBytes( delimiter ) );
				outStream.flush();
				break;
			default :
				throw new SocketException( MESSAGES[ 0 ] );
		}
	}

	public void sendFrame(byte[] dataBuffer, String address, int port) throws IOException
	{
	}

	public abstract boolean isConnected() throws IOException;

	public byte[] receive( int pTimeout, int longueurFixe ) throws IOException
	{
		byte[] buffer = null;
		setTimeout( pTimeout );
		if( !isConnected() )
			throw new SocketException(ResourceMessages.getFormattedText( MESSAGES[ 2 ] ));

		// Lecture selon le mode de réception.
		switch( mode )
		{
			case 0 :
				buffer = readUntilDelimiter( true );
				break;
			case 1 :
				buffer = readLengthPrefixed();
				break;
			case 2 :
				buffer = readUntilDelimiter( false );
				break;
			case 3:
				buffer = readBytes (longueurFixe);
				break;
			default :
				throw new SocketException( MESSAGES[ 0 ] );
		}

		return buffer;
	}

	// Obtention du port.
	public abstract int getPort();

	public abstract OutputStream getOutputStream() throws IOException;

	public void setMode( int pMode )
	{
		mode = pMode;
	}

	// Obtention de l'adresse.
	public abstract String getAddress();

	public abstract boolean pollReady( int timeout ) throws IOException;

    public void reset()
	{
		delimiter=null;
		inputStream=null;
		outputStream=null;
	}

	public synchronized void close() throws IOException
	{
		if (this.inputStream != null)
		{
			try
			{
				this.inputStream.close();
			}
			catch( IOException e )
			{}
			this.inputStream = null;
		}
		if (outputStream != null)
		{
			try
			{
				outputStream.close();
			}
			catch( IOException e )
			{}
			outputStream = null;
		}
	}

	public abstract SocketConnection accept() throws IOException;

	public abstract InputStream getInputStream() throws IOException;

	public abstract boolean isReady() throws IOException;
}

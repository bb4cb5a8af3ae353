/*
 * DataInputStream that adds length-prefixed string reading. Each string is a big-endian int count
 * that includes one trailing byte, then count - 1 content bytes decoded by
 * NumberParser.bytesToString with table entry 0, then that trailing byte, which is read and thrown
 * away. A count of 1 gives "", a count of 0 gives null, and a negative count also gives null after
 * DebugLog.check reports it.
 */
package fr.pcsoft.wdjava.core.util;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import fr.pcsoft.wdjava.core.NumberParser;
import fr.pcsoft.wdjava.core.debug.DebugLog;

public final class StringDataInputStream extends DataInputStream
{

    /**
     * Two encoded literals decoded at class load: entry 0 goes to the decoder and entry 1 is the
     * check message.
     */
    private static final String [] strings = {decryptString ( toCharBuffer ( "" ) ), decryptString ( toCharBuffer ( "" ) )};

    public StringDataInputStream ( InputStream pIS )
    {
        super ( pIS );
    }

    private static String decryptString ( char [] chars )
    {
        char [] buf = chars;
        int len = buf.length;
        for (int i = 0; len > i; i++)
        {
            int keyPos = 126;
            switch (i % 5)
            {
                case 0 :
                {
                    keyPos = 83;
                    break;
                }
                case 1 :
                {
                    keyPos = 53;
                    break;
                }
                case 2 :
                {
                    keyPos = 111;
                    break;
                }
                case 3 :
                {
                    keyPos = 32;
                    break;
                }
                default :
                {
                    break;
                }
            }
            buf[ i ] = ( char ) ( keyPos ^ buf[ i ] );
        }
        return new String ( buf ).intern ( );
    }

    private static char [] toCharBuffer ( String str )
    {
        char [] buf = str.toCharArray ( );
        if (buf.length == 1)
        {
            buf[ 0 ] ^= '~';
        }
        return buf;
    }

    public final String readString () throws IOException
    {
        String res = null;

        // readInt consumes four bytes and throws EOFException if the stream ends first.
        int nombreOctets = readInt ( );
        if (0 < nombreOctets)
        {
            // A count of 1 holds only the trailing byte, which is consumed so the next read starts
            // at the following record.
            if (1 == nombreOctets)
            {
                read ( );
                res = "";
            }
            else
            {
                // Example: a count of 6 reads 5 content bytes, then the one trailing byte.
                nombreOctets--;
                byte [] buf = new byte [ nombreOctets ];
                readFully ( buf, 0, nombreOctets );
                // The return value is ignored; unlike readFully, read() returns -1 at end of
                // stream instead of throwing.
                read ( );
                res = NumberParser.bytesToString ( buf, strings[0] );
            }
        }
        else
        {
            // Passes only when the count is 0; a negative count is reported, and in both cases
            // null is returned without reading further.
            DebugLog.check (0 == nombreOctets, strings[1] );
        }

        return res;
    }
}

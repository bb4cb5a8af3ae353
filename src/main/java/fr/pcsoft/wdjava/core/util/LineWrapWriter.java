package fr.pcsoft.wdjava.core.util;

import java.io.IOException;
import java.io.Writer;

/**
 * Classe de flux maintenant la taille d'une ligne à une taille donnée.
 * <p>
 */

public class LineWrapWriter extends Writer
{
	/**
	 *  Fin de ligne.
	 */
	private final static String lineEnd = decode(toChars(""));
	
	/**
	 *  Séparateur écrit après chaque retour à la ligne automatique.
	 */
	public final String separator = " ";
	
	/**
	 *  Flux destination.
	 */
	private Writer target;
	
	/**
	 *  Position courante dans la ligne.
	 */
	private int column = 0;
	
	/**
	 *  Largeur maximale d'une ligne.
	 */
	private int lineWidth = 100;
	
	/**
	 * Initialise une nouvelle instance de la classe {@link LineWrapWriter}.
	 * @param _out
	 */
	public LineWrapWriter(Writer _out, int _lineWidth)
	{
	  super();
	  this.target = _out;
	  // On prend pas en compte de largeur inférieure à 10...	  
	  this.lineWidth = (_lineWidth<10)?10:_lineWidth;
	}
	
	/**
	 * Décode une chaîne masquée.
	 */
	private static String decode(char[] chars)
	{
		int length = chars.length;
		for (int i = 0; length > i; i++)
		{
			char c = chars[i];
			int key;
			switch (i % 5)
			{
				case 0:
					key = 38;
					break;
				case 1:
					key = 35;
					break;
				case 2:
					key = 82;
					break;
				case 3:
					key = 97;
					break;
				default:
					key = 114;
					break;
			}
			chars[i] = (char) (key ^ c);
		}
		return new String(chars).intern();
	}

	private static char[] toChars(String s)
	{
		char[] chars = s.toCharArray();
		if (chars.length == 1)
		{
			chars[0] ^= 0x72;
		}
		return chars;
	}
	
	final public Writer getTarget()
	{
	  return target;
	}
	
	public void writeLine(String data) throws IOException
	{
		write(data);
		write(lineEnd);
	}

	public void close() throws IOException
	{
		target.close();
	}

	public void flush() throws IOException
	{
		target.flush();
	}

	public String toString()
	{
		return (target!=null)?target.toString():super.toString();
	}

	public void write(char[] chars, int start, int len) throws IOException
	{
		// Fin de caractères
		int end = start + len;
		int unwrittenStart = start;
		
		for (int i = start; i < end; i++)
		{
			char charAt = chars[i];
			if(charAt=='\n')
			{
				target.write(chars, unwrittenStart, i-unwrittenStart+1);
				unwrittenStart = i+1;
				column = 0;
			}
			else if(charAt!='\r')
			{
				if(column >= lineWidth)
				{
					// On a atteint la fin de ligne et le caractère courant ne se trouve être ni un \r ni un \n.
					// Si c'est un blanc, on saute les blancs suivants.
					if(Character.isWhitespace(charAt))
					{
						while (Character.isWhitespace(charAt) && (i < end - 1))
						{
							i++;
							charAt = chars[i];
						}
						// Si on se trouve en fin d'écriture, on n'écrit pas le retour à la ligne
						if(i >= end - 1)
						{
							target.write(chars, unwrittenStart, end-unwrittenStart);
							return;
						}
					}
					// Ligne encodée dans le tampon d'origine.
					target.write(chars, unwrittenStart, i-unwrittenStart);
					// Puis un retour à la ligne
					target.write(lineEnd);
					// Puis le séparateur
					target.write(separator);
					column = separator.length()+1;
					// La suite commence au caractère courant.
					unwrittenStart = i;
				}
				else
				{
					column++;
				}
			}	
			// Si on a \r on examine s'il est suivi d'un \n.
			else if(i!=end-1 && chars[i+1]=='\n')
			{
				// S'il est suivi d'un \n, la nouvelle ligne sera engendrée par le \n.
				column++;
			}
			// Soit (sinon) :   Un \r final d'une ligne
			// OU               Un \r seul.
			else
			{
				target.write(chars, unwrittenStart, i-unwrittenStart+1);
				unwrittenStart = i+1;
				column = 0;
			}
		}
		
		target.write(chars, unwrittenStart, end - unwrittenStart);		
	}

}

package fr.pcsoft.wdjava.nfc;

import android.nfc.NdefRecord;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Classe d'enregistrement vide.<br>
 * <br>
 * Cette classe d'enregistrement vide signifie essentiellement qu'il n'y a pas de 
 * données à envoyer.<br>
 * <br>
 * 
 * @see #fromType(RecordType)
 * 
 * @see NfcRecord
 * @see NfcCallback
 */
public class EmptyRecord
extends NfcRecord
{
	/**
	 * Constante représentant un enregistrement vide.
	 */
	public static final EmptyRecord EMPTY = new EmptyRecord();
	
	/**
	 * Texte retourné par {@link #toString()}.
	 */
	private static final String text = decode(toCharArray(""));
	
	private EmptyRecord()
	{
	}
	
	/**
	 * Champ statique requis par l'interface {@link Parcelable}.
	 */
	public static final Parcelable.Creator<EmptyRecord> CREATOR = new EmptyRecordCreator();
	
	private static String decode(char[] cArray) 
	{
		for(int i=0,len=cArray.length;i<len;i++) 
		{
			char c = cArray[i];
			switch((i%5)) 
			{
				case 0: c^= 0x22;  break;
				case 1: c^= 0x30;  break;
				case 2: c^= 0x34;  break;
				case 3: c^= 0x39;  break;
				default:	c^= 0x37;
			}
			cArray[i] = c;
		}
		return new String(cArray).intern();
	}
	
	private static char[] toCharArray(String s)
	{
		char[] c =s.toCharArray();
		if (c.length == 1) 
			c[0] = (char)(c[0]^0x37);
		return c;
	}
	
	@Override
	public NdefRecord toRecord()
	{
		// Pas de données à retourner pour un enregistrement vide
		return null;
	}

	@Override
	public void clear()
	{
		// Données ignorées dans cette classe, il n'y a rien à faire
	}
	
	@Override
	public RecordType getType()
	{
		return RecordType.INCONNU;
	}
	
	@Override
	protected void reset()
	{
		// Rien à faire
	}

	@Override
	protected NfcRecord copy()
	{
		return EMPTY;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
	}
	
	@Override
	public String toString()
	{
		return text;
	}
	
}

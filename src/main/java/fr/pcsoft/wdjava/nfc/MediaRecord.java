package fr.pcsoft.wdjava.nfc;

import android.nfc.NdefRecord;
import android.os.Parcel;
import android.os.Parcelable;

import fr.pcsoft.wdjava.core.NumberParser;

/**
 * Classe d'un enregistrement de type média.<br>
 * <br>
 * Un enregistrement média nécessite 2 variables: le type de média, et les données du média. 
 * Un type de média est identifié par le format MIME du média.<br>
 * <br>
 * 
 * @see #fromType(RecordType)
 * 
 * @see TextRecord
 * @see UriRecord
 * @see NfcCallback
 */
public class MediaRecord 
extends NfcRecord
{
	private static final String[] labels = {
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray(""))
	};
	
	/**
	 * Le type MIME du média.
	 */
	private String mimeType;
	
	/**
	 * Les données de média.
	 */
	private byte[] payload;
	
	/**
	 * Constructeur d'un enregistrement type média.<br>
	 * <br>
	 * C'est le constructeur standard de l'enregistrement qui construit une instance interne 
	 * prête à cet effet, mais avec des entrées sans contenu.<br>
	 * <br>
	 * Le type MIME du média est vide et son contenu n'est pas défini (null).<br>
	 * <br>
	 */
	protected MediaRecord()
	{
		mimeType = "";
		payload = null;
	}
	
	MediaRecord(Parcel in)
	{
		mimeType = in.readString();
		payload = in.createByteArray();
	}

	/**
	 * Constructeur d'un enregistrement type média.<br>
	 * <br>
	 * Le constructeur construit une réplique interne de l'objet {@link NfcRecord} envoyé en 
	 * paramètre.<br>
	 * <br>
	 * Les données du média sont copiées dans un nouveau buffer.<br>
	 * <p>
	 * @param s L'objet de type média ({@link MediaRecord}) à copier. 
	 */
	public MediaRecord(final MediaRecord s)
	{
		this.mimeType = s.mimeType;
		
		if (s.payload != null)
		{
			this.payload = new byte[s.payload.length];
			System.arraycopy(s.payload, 0, this.payload, 0, this.payload.length);
		}
	}
	
	/**
	 * Constructeur d'un enregistrement type média.<br>
	 * <br>
	 * Indique explicitement le type de média et directement construit l'enregistrement 
	 * avec les données à envoyer.<br>
	 * <br>
	 * @param type Le type de média du média à envoyer (Type MIME).
	 * @param data Les données du média à envoyer.
	 */
	public MediaRecord(final byte[] type,final byte[] data)
	{
		mimeType = NumberParser.getString(type,labels[3]);
		this.payload = data;
	}
	
	private static String decode(char[] cArray) 
	{
		for(int i=0,len=cArray.length;i<len;i++) 
		{
			char c = cArray[i];
			switch((i%5)) 
			{
				case 0: c^= 0x05;  break;
				case 1: c^= 0x6F;  break;
				case 2: c^= 0x2C;  break;
				case 3: c^= 0x3B;  break;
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
		byte[] mime = NumberParser.getBytes(this.mimeType,labels[3]);
		byte[] content = (this.payload!=null ? this.payload : new byte[0]);

		// Enregistrement de TNF type MIME : le type MIME est écrit comme type de l'NdefRecord.
		return new NdefRecord(NdefRecord.TNF_MIME_MEDIA, mime, new byte[0], content);
	}
	
	/**
	 * Affecte le type MIME du média.<br>
	 * <br>
	 * @param mimeType Le type MIME du média.
	 */
	public final void setMimeType(String mimeType)
	{
		this.mimeType = mimeType;
	}
	
	/**
	 * Affecte les données associées avec le média envoyé.<br>
	 * <br>
	 * @param data Les données du média à envoyer (peuvent être null).
	 */
	public final void setPayload(byte[] data)
	{
		this.payload = (data);
	}
	
	@Override
	public void clear()
	{
		mimeType=null;
		payload=null;
	}

	@Override
	public RecordType getType()
	{
		return RecordType.MEDIA;
	}
	
	@Override
	protected void reset()
	{
		mimeType="";
		payload=(null);
	}
	
	@Override
	protected NfcRecord copy()
	{
		return new MediaRecord(this);
	}
	
	/**
	 * Retourne les données associées au média dont cet enregistrement garde référence.<br>
	 * <br>
	 * @return Les données du média (Peuvent être null si aucune données n'est associée 
	 * au média).
	 */
	public byte[] getPayload()
	{
		return payload;
	}
	
	/**
	 * Retourne le type MIME du média.<br>
	 * <br>
	 * @return Le type MIME du média.
	 */
	public final String getMimeType()
	{
		return mimeType;
	}

	@Override
	public String toString()
	{
		// Récupération des données du média
		return new StringBuilder(labels[2])
						.append(labels[0]).append(mimeType)
						.append(labels[1]).append(payload != null ? payload.length : 0).append("")
						.toString();
	}
	
	/**
	 * Champ statique requis par l'interface {@link Parcelable}.
	 */
	public static final Parcelable.Creator<MediaRecord> CREATOR  = new MediaRecordCreator();

	@Override
	public void writeToParcel(Parcel dest,int flags)
	{
		dest.writeString(mimeType);
		dest.writeByteArray(payload);
	}

}

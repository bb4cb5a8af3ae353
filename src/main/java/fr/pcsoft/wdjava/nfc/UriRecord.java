package fr.pcsoft.wdjava.nfc;

import android.net.Uri;
import android.nfc.NdefRecord;
import android.os.Parcel;
import android.os.Parcelable;

import fr.pcsoft.wdjava.core.NumberParser;

/**
 * Classe d'enregistrement d'URI.<br>
 * <br>
 * Un enregistrement d'URI stocke essentiellement une URI dans un tag NFC.<br>
 * <br>
 * 
 * @see #fromType(RecordType)
 * 
 * @see TextRecord
 * @see MediaRecord
 * @see NfcCallback
 */
public class UriRecord 
extends NfcRecord
{
	private static final String[] labels = {
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")), 
		decode(toCharArray("")),
		decode(toCharArray("")), 
		decode(toCharArray("")),
		decode(toCharArray("")), 
		decode(toCharArray("")),
		decode(toCharArray("")), 
		decode(toCharArray("")),
		decode(toCharArray("")), 
		decode(toCharArray("")),
		decode(toCharArray("")), 
		decode(toCharArray("")),
		decode(toCharArray("")), 
		decode(toCharArray("")),
		decode(toCharArray("")), 
		decode(toCharArray("")),
		decode(toCharArray("")), 
		decode(toCharArray("")),
		decode(toCharArray("")), 
		decode(toCharArray("")),
		decode(toCharArray("")), 
		decode(toCharArray("")),
		decode(toCharArray("")), 
		decode(toCharArray("")),
		decode(toCharArray("")), 
		decode(toCharArray("")),
		decode(toCharArray(""))
	};
	
	/**
	 * L'URI qui identifie l'enregistrement.
	 */
	private Uri uri;
	
	/**
	 * Constructeur d'un enregistrement URI.<br>
	 * <br>
	 * C'est le constructeur standard de l'enregistrement qui construit une instance interne 
	 * prête à cet effet, mais dont son URI est vide (une valeur null).<br>
	 * <br>
	 */
	protected UriRecord()
	{
		uri = null;
	}
	
	UriRecord(Parcel in)
	{
		uri = in.readParcelable(UriRecord.class.getClassLoader());
	}

	/**
	 * Constructeur d'un enregistrement URI.<br>
	 * <br>
	 * Le constructeur construit une réplique interne de l'objet {@link NfcRecord} envoyé 
	 * en paramètre.<br>
	 * <br>
	 * Il est fours un mécanisme de copie superficielle, c'est-à-dire que les membres sont 
	 * correctement copiés mais l'URI à envoyer pointe toujours sur le même buffer.<br>
	 * <p>
	 * @param s L'objet d'enregistrement type d'URI ({@link UriRecord}) à copier. 
	 */
	public UriRecord(final UriRecord s)
	{
		this.uri = s.uri;
	}
	
	/**
	 * Constructeur d'un enregistrement URI.<br>
	 * <br>
	 * Cette méthode construit un enregistrement d'après les données de type URI.<br>
	 * <br>
	 * @param data Un tableau d'octets contenant les données sur l'enregistrement à 
	 * construire.
	 * @param bExactData Si true l'URI doit être reçue dans son intégralité dans les 
	 * données pointées par {@code data}. Si false le premier code de protocole est 
	 * converti pour former l'URI.
	 */
	public UriRecord(final byte[] data,boolean bExactData)
	{
		if (!bExactData)
		{
			byte[] uriPrefix = NumberParser.getBytes(getPrefix(((byte)(data[0] & 0xFF))),labels[0]);
			byte[] uriField = new byte[uriPrefix.length + (data.length - 1)];

			System.arraycopy(uriPrefix, 0, uriField, 0, uriPrefix.length);
			System.arraycopy(data, 1, uriField, uriPrefix.length, data.length - 1);
			uri = Uri.parse(NumberParser.getString(uriField,labels[0]));
			return;
		}
		
		uri = Uri.parse(NumberParser.getString(data,labels[0]));
	}
	
	private final byte findPrefixCode(String url)
	{
		// comparaison sur les 26 premiers caractères de l'url, en minuscules
		final String str = (url.length() > 26 ? url.substring(0, 26) : url).toLowerCase();
		
		if (str.startsWith(labels[33])) return 1;
		if (str.startsWith(labels[34])) return 2;
		if (str.startsWith(labels[35])) return 3;
		if (str.startsWith(labels[16])) return 4;
		if (str.startsWith(labels[31])) return 5;
		if (str.startsWith(labels[3])) return 6;
		if (str.startsWith(labels[24])) return 7;
		if (str.startsWith(labels[7])) return 8;
		if (str.startsWith(labels[8])) return 9;
		if (str.startsWith(labels[11])) return 10;
		if (str.startsWith(labels[17])) return 11;
		if (str.startsWith(labels[18])) return 12;
		if (str.startsWith(labels[26])) return 13;
		if (str.startsWith(labels[21])) return 14;
		if (str.startsWith(labels[22])) return 15;
		if (str.startsWith(labels[15])) return 16;
		if (str.startsWith(labels[9])) return 17;
		if (str.startsWith(labels[19])) return 18;
		if (str.startsWith(labels[10])) return 19;
		if (str.startsWith(labels[20])) return 20;
		if (str.startsWith(labels[1])) return 21;
		if (str.startsWith(labels[6])) return 22;
		if (str.startsWith(labels[13])) return 23;
		if (str.startsWith(labels[25])) return 24;
		if (str.startsWith(labels[32])) return 25;
		if (str.startsWith(labels[14])) return 26;
		if (str.startsWith(labels[12])) return 27;
		if (str.startsWith(labels[4])) return 28;
		if (str.startsWith(labels[27])) return 29;
		if (str.startsWith(labels[23])) return 30;
		if (str.startsWith(labels[28])) return 31;
		if (str.startsWith(labels[5])) return 32;
		if (str.startsWith(labels[2])) return 33;
		if (str.startsWith(labels[30])) return 34;
		if (str.startsWith(labels[29])) return 35;

		return 0;
	}
	
	/**
	 * Cherche un préfixe à partir de son code.<br>
	 * <br>
	 * @param b Le code du préfixe
	 * @return le prefix correspondant
	 */
	private final String getPrefix(final byte b)
	{
		String sResult;
		switch (b)
		{
			case 1:
				sResult = labels[33];
				break;

			case 2:
				sResult = labels[34];
				break;
				
			case 3:
				sResult = labels[35];
				break;

			case 4:
				sResult = labels[16];
				break;

			case 5:
				sResult = labels[31];
				break;

			case 6:
				sResult = labels[3];
				break;

			case 7:
				sResult = labels[24];
				break;

			case 8:
				sResult = labels[7];
				break;

			case 9:
				sResult = labels[8];
				break;

			case 10:
				sResult = labels[11];
				break;

			case 11:
				sResult = labels[17];
				break;

			case 12:
				sResult = labels[18];
				break;

			case 13:
				sResult = labels[26];
				break;

			case 14:
				sResult = labels[21];
				break;

			case 15:
				sResult = labels[22];
				break;

			case 16:
				sResult = labels[15];
				break;

			case 17:
				sResult = labels[9];
				break;

			case 18:
				sResult = labels[19];
				break;

			case 19:
				sResult = labels[10];
				break;

			case 20:
				sResult = labels[20];
				break;

			case 21:
				sResult = labels[1];
				break;

			case 22:
				sResult = labels[6];
				break;

			case 23:
				sResult = labels[13];
				break;

			case 24:
				sResult = labels[25];
				break;

			case 25:
				sResult = labels[32];
				break;

			case 26:
				sResult = labels[14];
				break;

			case 27:
				sResult = labels[12];
				break;

			case 28:
				sResult = labels[4];
				break;

			case 29:
				sResult = labels[27];
				break;

			case 30:
				sResult = labels[23];
				break;

			case 31:
				sResult = labels[28];
				break;
				
			case 32:
				sResult = labels[5];
				break;
				
			case 33:
				sResult = labels[2];
				break;
				
			case 34:
				sResult = labels[30];
				break;
				
			case 35:
				sResult = labels[29];
				break;

			default:
				sResult = "";
				break;
		}
		return sResult;
	}
	
	private static String decode(char[] cArray) 
	{
		for(int i=0,len=cArray.length;i<len;i++) 
		{
			char c = cArray[i];
			switch((i%5)) 
			{
				case 0: c^= 0x0E;  break;
				case 1: c^= 0x6E;  break;
				case 2: c^= 0x07;  break;
				case 3: c^= 0x18;  break;
				default:	c^= 0x51;
			}
			cArray[i] = c;
		}
		return new String(cArray).intern();
	}
	
	private static char[] toCharArray(String s)
	{
		char[] c =s.toCharArray();
		if (c.length == 1) 
			c[0] = (char)(c[0]^0x51);
		return c;
	}
	
	@Override
	public NdefRecord toRecord()
	{
		// URI à coder dans l'enregistrement.
		// récupération des données de l'enregistrement
		String uri = this.uri != null ? this.uri.toString() : "";

		// construction et format de l'URI
		String prefix;
		byte prefixCode;
		byte[] uriBytes;
		NdefRecord dataRecord;
		if ((prefixCode = findPrefixCode(uri)) == 0x0)
		{
			// L'URI ne commence par aucun préfixe connu.
			
			// On construit l'enregistrement
			uriBytes = NumberParser.getBytes(uri,labels[0]);
			// Creation de l'enregistrement : l'URI en est le type, et les données que relit NfcCallback
			dataRecord = new NdefRecord(NdefRecord.TNF_ABSOLUTE_URI, uriBytes, new byte[0], uriBytes);
		}
		else
		{
			// L'URI commence par un préfixe connu.

			// On extrait le préfixe de l'URI
			prefix = getPrefix(prefixCode);
			// On extrait le chemin de l'URI et on le stocke octets par octets.
			uriBytes = NumberParser.getBytes(uri.length() > prefix.length() ? uri.substring(prefix.length()) : uri,labels[0]);
			// On ajoute le codage du préfixe (au début de l'URI, d'où l'ajout d'un octet supplémentaire).
			byte[] payload = new byte[uriBytes.length + 1];
			// On stocke le code du préfixe
			payload[0] = prefixCode;
			// On ajoute les données de l'enregistrement.
			System.arraycopy(uriBytes, 0, payload, 1, uriBytes.length);
			// On cree l'enregistrement avec le type WELLKNOWN
			dataRecord = new NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_URI, new byte[0], payload);
		}
		return dataRecord;
	}
	
	/**
	 * Attribue une URI à l'enregistrement.<br>
	 * <br>
	 * @param sUri L'URI à attribuer à l'enregistrement.
	 */
	public final void setUri(final Uri sUri)
	{
		uri = sUri;
	}
	
	@Override
	public void clear()
	{
		uri = null;
	}

	@Override
	public RecordType getType()
	{
		return RecordType.URI;
	}
	
	@Override
	protected void reset()
	{
		// Mise a 0 de l'enregistrement
		uri=null;
	}
	
	@Override
	protected NfcRecord copy()
	{
		return new UriRecord(this);
	}
	
	/**
	 * Retourne L'URI utilisé dans cet enregistrement.<br>
	 * <br>
	 * @return L'URI de l'enregistrement.
	 */
	public final Uri getUri()
	{
		return uri;
	}

	@Override
	public String toString()
	{
		// Récupération des données de l'enregistrement
		return new StringBuilder(labels[36])
						.append(labels[37]).append(uri != null ? uri.toString() : "").append("").toString();
	}
	
	/**
	 * Champ statique requis par l'interface {@link Parcelable}.
	 */
	public static final Parcelable.Creator<UriRecord> CREATOR = new UriRecordCreator();

	@Override
	public void writeToParcel(Parcel dest,int flags)
	{
		dest.writeParcelable(uri, flags);
	}
}

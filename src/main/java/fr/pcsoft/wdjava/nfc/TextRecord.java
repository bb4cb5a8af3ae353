package fr.pcsoft.wdjava.nfc;

import android.nfc.NdefRecord;
import android.os.Parcel;
import android.os.Parcelable;

import fr.pcsoft.wdjava.core.NumberParser;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.util.CodePageMapper;

import java.util.Locale;

/**
 * Classe d'enregistrement de texte.<br>
 * <br>
 * L'enregistrement de texte peut être le payload, c'est-à-dire les données d'une balise.<br>
 * <br>
 * Il peut aussi être dans une structure de balise contenant plusieurs enregistrements mélanges 
 * dont l'enregistrement de texte n'est qu'un élément.<br>
 * <br>
 * 
 * @see #fromType(RecordType)
 * 
 * @see MediaRecord
 * @see UriRecord
 * @see NfcCallback
 */
public class TextRecord 
extends NfcRecord
{
	private static final String[] labels = {
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray(""))
	};
	
	/**
	 * Le texte contenu dans l'enregistrement.
	 */
	private String text;
	private boolean utf16 = false;
	
	/**
	 * La langue du texte.
	 */
	private Locale locale;
	
	/**
	 * Constructeur d'un enregistrement de texte.<br>
	 * <br>
	 * C'est le constructeur standard de l'enregistrement qui construit une instance interne prête 
	 * à cet effet, mais dont le texte n'est pas défini (null).<br>
	 * <br>
	 * C'est seulement sa langue qui pointe sur la langue courante du projet.<br>
	 * <br>
	 */
	protected TextRecord()
	{
		locale = CodePageMapper.getLocale(
					CodePageMapper.toLocaleIndex(
							WDProjet.getInstance().getLangueCourante(),
							-1),
					 -1);
	}
	
	TextRecord(Parcel in)
	{
		text = in.readString();
		locale = (Locale) in.readSerializable();
	}

	/**
	 * Constructeur d'un enregistrement de texte.<br>
	 * <br>
	 * Le constructeur construit une réplique interne de l'objet {@link NfcRecord} envoyé en paramètre.<br>
	 * <br>
	 * Il est fours un mécanisme de copie superficielle, c'est-à-dire que les membres sont correctement 
	 * copiés mais le texte à envoyer pointe toujours sur le même buffer.<br>
	 * <p>
	 * @param s L'objet de type texte ({@link TextRecord}) à copier. 
	 */
	public TextRecord(final TextRecord s)
	{
		this.text = s.text;
		this.locale = s.locale;
	}
	
	/**
	 * Constructeur d'un enregistrement de texte.<br>
	 * <br>
	 * Cette méthode construit un enregistrement d'après les données de type texte.<br>
	 * <br>
	 * @param data Un tableau d'octets qui contient les données de l'enregistrement 
	 * à construire.
	 */
	public TextRecord(final byte[] data)
	{
		String strEncoding;
		if ((data[0] & 0x80) == 0)
		{
			// Bit 7 de l'octet de contrôle à 0
			strEncoding = labels[1];
		}
		else
		{
			// Bit 7 de l'octet de contrôle à 1
			strEncoding = labels[2];
		}
		utf16 = strEncoding.equals(labels[2]);
		
		// Récupération de la longueur du code de la langue du texte.
		int nLang = (data[0] & 0x3F);

		byte[] txt;
		
		// Récupération du texte.
		// Si la langue n'est pas codée dans les données...
		if (nLang > (data.length - 1))
		{
			txt = new byte[data.length - 1];
			System.arraycopy(data, 1, txt, 0, txt.length);
			// On utilise l'encodage du texte pour extraire les données.
			text = NumberParser.getString(txt,strEncoding);
		}
		else
		{
			// Récupération de la langue.
			txt = new byte[nLang];
			System.arraycopy(data, 1, txt, 0, txt.length);
			// construction de la locale à partir du code ISO de la langue.
			locale = new Locale(NumberParser.getString(txt,labels[0]));

			// Récupération du texte
			// nLang+1 pour passer la donnée qui indique la taille du code de la langue, 
			// et le code de la langue lui-même.
			txt = new byte[data.length - nLang - 1];
			System.arraycopy(data, nLang + 1, txt, 0, txt.length);
			// On utilise l'encodage du texte pour extraire les données.
			text = NumberParser.getString(txt,strEncoding);
		}
	}
	
	private static String decode(char[] cArray) 
	{
		for(int i=0,len=cArray.length;i<len;i++) 
		{
			char c = cArray[i];
			switch((i%5)) 
			{
				case 0: c^= 0x03;  break;
				case 1: c^= 0x40;  break;
				case 2: c^= 0x24;  break;
				case 3: c^= 0x3B;  break;
				default:	c^= 0x25;
			}
			cArray[i] = c;
		}
		return new String(cArray).intern();
	}
	
	private static char[] toCharArray(String s)
	{
		char[] c =s.toCharArray();
		if (c.length == 1) 
			c[0] = (char)(c[0]^0x25);
		return c;
	}
	
	@Override
	public NdefRecord toRecord()
	{
		byte[] langCode = NumberParser.getBytes(this.locale.getLanguage(),labels[0]);
		String strEncoding = this.utf16 ? labels[2] : labels[1];
		
		// Creation de l'enregistrement et ajout des données
		byte[] txt = NumberParser.getBytes(this.text,strEncoding);
		
		// L'octet de controle precise aussi l'encodage du texte (bit 7),
		// en plus de la longueur du code langage
		int nFlags = this.utf16 ? 0x80 : 0x00;
		
		// L'enregistrement peut être cree
		byte[] payload = new byte[langCode.length + txt.length + 1]; // +1 pour donnee de controle
		payload[0] = (byte) (langCode.length + nFlags);// La longueur du code de la langue
		
		System.arraycopy(langCode, 0, payload, 1, langCode.length);
		System.arraycopy(txt, 0, payload, langCode.length + 1, txt.length);
		
		return new NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_TEXT, new byte[0], payload);
	}
	
	/**
	 * Affecte une chaine de texte dans l'enregistrement.<br>
	 * <br>
	 * @param s Le texte d'enregistrement à mettre dans l'enregistrement.
	 */
	public final void setText(String s,boolean bUtf16)
	{
		text = s;
		utf16=bUtf16;
	}
	
	/**
	 * Affecte la locale de l'enregistrement.<br>
	 * <br>
	 * @param loc L'objet locale à attribuer à l'enregistrement.
	 */
	public final void setLocale(final Locale loc)
	{
		locale = loc;
	}
	
	@Override
	public void clear()
	{
		text = null;
		locale = null;
	}
	
	@Override
	public RecordType getType()
	{
		return RecordType.TEXTE;
	}
	
	@Override
	protected void reset()
	{
		text="";
		locale = CodePageMapper.getLocale(
				CodePageMapper.toLocaleIndex(
						WDProjet.getInstance().getLangueCourante(),
						-1),
				 -1);
		utf16=false;
	}
	
	@Override
	protected NfcRecord copy()
	{
		return new TextRecord(this);
	}
	
	/**
	 * Indique si le bit d'encodage (bit 7 de l'octet de contrôle) est positionné.<br>
	 * <br>
	 * @return true si le bit d'encodage est positionné.
	 */
	public final boolean isUtf16()
	{
		return utf16;
	}
	
	/**
	 * Retourne la valeur de la langue du texte codé par cet enregistrement.<br>
	 * <br>
	 * @return La langue du texte contenu dans cet enregistrement.
	 */
	public Locale getLocale()
	{
		return locale;
	}
	
	/**
	 * Retourne le texte de l'enregistrement.<br>
	 * <br>
	 * @return la valeur du texte contenu dans cet enregistrement.
	 */
	public final String getText()
	{
		return text;
	}

	@Override
	public String toString()
	{
		// Récupération des données de l'enregistrement
		return new StringBuilder(labels[5])
						.append(labels[3]).append(text)
						.append(labels[4]).append(locale.getLanguage()).append("")
						.toString();
	}
	
	@Override
	public void writeToParcel(Parcel dest,int flags)
	{
		dest.writeString(text);
		dest.writeSerializable(locale);
	}
	
	/**
	 * Champ statique requis par l'interface {@link Parcelable}.
	 */
	public static final Parcelable.Creator<TextRecord> CREATOR = new TextRecordCreator();

}

package fr.pcsoft.wdjava.nfc;

import android.nfc.NdefRecord;
import android.os.Parcelable;

/**
 * Classe qui représente un enregistrement NFC.<br>
 * <br>
 * Cette classe abstraite est la base pour tous les autres types d'enregistrement.<br>
 * <br>
 * Il est cependant <b>impossible</b> de l'utiliser directement.<br>
 * <br>
 * Une instance peut être créée par la méthode {@link #fromType(RecordType)}.<br>
 * <br>
 * 
 * @see #fromType(RecordType)
 * 
 * @see TextRecord
 * @see MediaRecord
 * @see UriRecord
 * @see NfcCallback
 */
public abstract class NfcRecord 
implements Parcelable
{
	/**
	 * Construit et retourne une instance de type {@link NfcRecord}.<br>
	 * <br>
	 * Crée et retourne un objet {@link TextRecord} si c'est un objet texte qui doit être envoyé, 
	 * {@link MediaRecord} si le média doit être envoyé ou {@link UriRecord} si l'URI doit être envoyée.<br>
	 * <br>
	 * Pour les autres types d'enregistrement, une instance partagée est retournée 
	 * ({@link EmptyNdefContent#INSTANCE} ou, par défaut, {@link EmptyRecord#EMPTY}).<br>
	 * <br>
	 * @param rrType Le {@link RecordType type d'enregistrement} à envoyer.
	 * 
	 * @return Une instance de {@link NfcRecord} du type d'enregistrement envoyé en paramètre.
	 */
	public static final NfcRecord fromType(RecordType rrType)
	{
		NfcRecord nfcr=null;
		switch(rrType)
		{
			case TEXTE:
				nfcr = new TextRecord();
				break;
			case URI:
				nfcr = new UriRecord();
				break;
			case MEDIA:
				nfcr = new MediaRecord();
				break;
			case VIDE:
				nfcr = EmptyNdefContent.INSTANCE;
				break;
			default:
				nfcr = EmptyRecord.EMPTY;
				break;
		}
		return nfcr;
	}
	
	/**
	 * Retourne une copie de cet objet {@link NfcRecord}<br>
	 * 
	 * @return Une instance de {@link NfcRecord} contenant les mêmes 
	 * informations que l'instance originale.
	 */
	protected abstract NfcRecord copy();
	
	/**
	 * Convertit l'instance d'un objet {@link NfcRecord} dans un format compatible Android.
	 * 
	 * @return L'objet converti dans le format Android.
	 */
	public abstract NdefRecord toRecord();
	
	/**
	 * Efface toutes les données de l'objet.
	 * <br>
	 */
	public abstract void clear();

	/**
	 * Retourne le type d'enregistrement concerné par l'instance de {@link NfcRecord}.
	 * 
	 * @return Un type d'enregistrement ({@link RecordType}) qui identifie l'objet.
	 */
	public abstract RecordType getType();
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	/**
	 * Réinitialise le contenu de l'enregistrement, indépendamment de son type. 
	 * <br>
	 */
	protected abstract void reset();
	
}

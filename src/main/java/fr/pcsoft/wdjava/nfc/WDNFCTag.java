package fr.pcsoft.wdjava.nfc;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.AllocateurBuffer;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.poo.WDObjetAvecProprietes;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier;

public class WDNFCTag
		extends
		WDObjetAvecProprietes
{
	private static final String[] CHAINES = {decoder(versCaracteres("")),
			decoder(versCaracteres("")), decoder(versCaracteres("")),
			decoder(versCaracteres("")), decoder(versCaracteres("")),
			decoder(versCaracteres("")),
			decoder(versCaracteres("")),
			decoder(versCaracteres(""))};

	// Dechiffre une chaine de la table
	private static String decoder(char[] _tab)
	{
		int longueur = _tab.length;
		for (int i = 0; longueur > i; i++)
		{
			char c = _tab[i];
			int cle;
			switch (i % 5)
			{
				case 0:
					cle = 67;
					break;
				case 1:
					cle = 84;
					break;
				case 2:
					cle = 127;
					break;
				case 3:
					cle = 52;
					break;
				default:
					cle = 93;
					break;
			}
			_tab[i] = (char) (cle ^ c);
		}
		return new String(_tab).intern();
	}

	private static char[] versCaracteres(String _s)
	{
		char[] tab = _s.toCharArray();
		if (tab.length == 1)
		{
			tab[0] ^= 0x5d;
		}
		return tab;
	}

	public	final static EWDPropriete[]	PROPERTIES	={EWDPropriete.PROP_TYPE
		,EWDPropriete.PROP_TAILLEMAX
		,EWDPropriete.PROP_LECTURESEULE
		,EWDPropriete.PROP_DONNEE
		,EWDPropriete.PROP_IDENTIFIANT
	};
	private static final int INDEX_TYPE = 0x0;
	private static final int INDEX_TAILLE_MAX = 0x1;
	private static final int INDEX_VERSION = 0x2;
	private static final int INDEX_DONNEE = 0x3;
	private static final int INDEX_IDENTIFIANT = 0x4;
	private static final int INDEX_LECTURE_SEULE = 0x5;
    /**
     * Les donnees du tag NFC.
     */
    NfcCallback tagData;
    /**
     * Constructeur de la classe WDNFCTag.
     */
    public WDNFCTag()
    {
    	this(null);
    }
    /**
     * Constructeur de la classe WDNFCTag.
     */
    public WDNFCTag(NfcCallback data)
    {
        super();
        tagData = data!=null?data:new NfcCallback();
    }
    /**
     * Recuperation de la taille maximum pour les donnees de l'etiquette
     * @return le nombre de bytes maximum.
     */
    private final int getMaxSize()
    {
    	return tagData!=null?tagData.getMaxSize():0;
    }
    /**
     * @see fr.pcsoft.wdjava.core.poo.WDObjetAvecProprietes#getClone()
     */
    @Override
	public WDObjet getClone()
    {
        WDNFCTag recClone = (WDNFCTag) super.getClone();
        recClone.tagData = new NfcCallback(tagData);
        return recClone;
    }

	@Override
	public String getNomType()
	{
		return ResourceMessages.getFormattedLabel(CHAINES[0x7]);
	}
	/**
	 * @see fr.pcsoft.wdjava.core.poo.WDObjetAvecProprietes#getType()
	 */
	@Override
	public WDObjet getType()
	{
		int valeurType = 1;
		if( tagData != null)
		{
			String t = tagData.getTypeTag();
			if( !t.equals(CHAINES[0x5]) )
			{
				if( t.equals(CHAINES[0x1]) )
					valeurType = 2;
				else
					if( t.equals(CHAINES[0x2]) )
						valeurType = 3;
					else
						if( t.equals(CHAINES[0x3]) )
							valeurType = 4;
						else
							if( t.equals(CHAINES[0x4]) )
								valeurType = 5;
							else
								valeurType = 0;
			}
		}
		else
		{
			valeurType = 0;
		}
		return new WDEntier(valeurType);
	}
	/**
	 * Retourne l'identifiant du tag sous la forme d'un tableau de bytes.
	 * @return les bytes de l'identifiant.
	 */
	private byte[] getIdBytes()
	{
		return tagData.getIdBytes();
	}
	private WDNFCDonneeCollection	dataCollection	=null;
	/**
	 * Retourne la collection des donnees du tag NFC, creee a la premiere demande.
	 * @return la collection des donnees.
	 */
	private final WDObjet getDataProp()
	{
		if (dataCollection==null)
			dataCollection = new WDNFCDonneeCollection(this);
		return dataCollection;
	}
	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		WDObjet result = null;
		switch( propriete )
		{
			case PROP_IDENTIFIANT :
				result = AllocateurBuffer.allouer(getIdBytes());
				break;
			case PROP_TYPE :
				result = getType();
				break;
			case PROP_TAILLEMAX :
				result = new WDEntier(getMaxSize());
				break;
			case PROP_DONNEE :
				result = getDataProp();
				break;
			case PROP_LECTURESEULE:
				result = new WDBooleen(isReadOnly());
				break;
			default :
				result = super.getProp(propriete);
				break;
		}
		return result;
	}
	@Override
	public WDObjet getValeur()
	{
		WDErreurManager.signalerErreurs(new String[]{ResourceMessages.getLabelWithArg(CHAINES[0x0], getNomType())});
		return null;
	}
	@Override
	public EWDPropriete[] getPropertyList()
	{
		return PROPERTIES;
	}
	@Override
	public boolean isEvaluable()
	{
		return false;
	}
	@Override
	protected int getFormatVersion()
	{
		return 2022;
	}
	
	@Override
	public void razVariable()
	{
		if( tagData != null)
		{
            tagData.raz();
		}
	}
	@Override
	public void release()
	{
		if( tagData != null)
		{
            tagData.release();
            tagData = null;
		}
		if( dataCollection != null)
		{
            dataCollection.release();
            dataCollection = null;
		}
	}
	
	@Override
	public void setProp(EWDPropriete propriete, WDObjet _oOrigine)
	{
		switch( propriete )
		{
			case PROP_DONNEE :
			case PROP_IDENTIFIANT :
			case PROP_TYPE :
			case PROP_TAILLEMAX:
				WDErreurManager.signalerErreur(ResourceMessages.getLabelWithArg(CHAINES[0x6], propriete.getNom()));
				break;
			case PROP_LECTURESEULE:
				this.setReadOnly(_oOrigine.getBoolean());
				break;
			default :
				super.setProp(propriete, _oOrigine);
				break;
		}
	}
	@Override
	public void setProp(EWDPropriete propriete, boolean _bNouvelleValeur)
	{
		switch (propriete)
		{
			case PROP_LECTURESEULE:
				this.setReadOnly(_bNouvelleValeur);
				break;
			default:
				super.setProp(propriete, _bNouvelleValeur);
				break;
		}
	}
	/**
	 * @see fr.pcsoft.wdjava.core.poo.WDObjetAvecProprietes#setValeur(fr.pcsoft.wdjava.core.WDObjet)
	 */
	@Override
	public void setValeur(WDObjet _oValeur)
	{
		WDNFCTag messageNFC = _oValeur.checkType(WDNFCTag.class);
		if( messageNFC != null)
		{
            tagData = messageNFC.tagData !=null?new NfcCallback(messageNFC.tagData):null;
		}
		else
			super.setValeur(_oValeur);
	}
	/**
	 * Permet de definir si le tag nfc est en lecture seule ou non.
	 * @param _bReadOnly si true, le tag nfc est en lecture seule.
	 */
	public final void setReadOnly(boolean _bReadOnly)
	{
		if( tagData != null)
            tagData.setReadOnly(_bReadOnly);
	}
	/**
	 * Verifie si le tag nfc est en lecture seule.
	 * @return true si le tag nfc est en lecture seule.
	 */
	public final boolean isReadOnly()
	{
		return tagData!=null?tagData.isReadOnly():false;
	}
	/**
	 * Retourne les donnees du tag Nfc.
	 * @return l'objet contenant les donnees du tag Nfc.
	 */
	public final NfcCallback getTagData()
	{
		return tagData;
	}

}

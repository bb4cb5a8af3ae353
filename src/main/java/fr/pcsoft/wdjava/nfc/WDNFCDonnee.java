/*
 * Exposes an NFC record as an object with four properties: type, MIME type, language and content.
 * getProp and setProp dispatch on the property and on the record's concrete class, so a property
 * that doesn't apply reads as empty text and writes to it are ignored. Setting the type replaces
 * the record with a fresh one of that type. Assignment and cloning copy the record instead of
 * sharing it.
 */
package fr.pcsoft.wdjava.nfc;

import android.net.Uri;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDObjetAvecProprietes;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

import java.util.Locale;

/**
 * Une donnee (un enregistrement) d'un tag NFC, element de {@link WDNFCDonneeCollection} : elle
 * enveloppe un {@link NfcRecord} et en donne le type (le rang de son {@link RecordType}), le
 * contenu (texte, URI ou octets du media), le type MIME (media) et la langue (texte).
 */
public class WDNFCDonnee extends WDObjetAvecProprietes
{
	private static final EWDPropriete[] PROPERTIES = {EWDPropriete.PROP_TYPE, EWDPropriete.PROP_TYPEMIME,
			EWDPropriete.PROP_LANGUE, EWDPropriete.PROP_CONTENU};

	private NfcRecord record;

	/** Une donnee vide. */
	public WDNFCDonnee()
	{
		this(null);
	}

	/** La donnee d'un enregistrement. */
	public WDNFCDonnee(NfcRecord record)
	{
		// A null record is replaced by an empty one of type VIDE.
		this.record = record != null ? record : NfcRecord.fromType(RecordType.VIDE);
	}

	/** L'enregistrement de la donnee. */
	public NfcRecord getRecord()
	{
		return record;
	}

	@Override
	public EWDPropriete[] getPropertyList()
	{
		return PROPERTIES;
	}

	@Override
	public WDObjet getType()
	{
		// The type number is the RecordType ordinal: VIDE 0, TEXTE 1, URI 2, MEDIA 3, INCONNU 4.
		return new WDEntier(record.getType().ordinal());
	}

	@Override
	public WDObjet getValeur()
	{
		return this;
	}

	@Override
	public boolean isEvaluable()
	{
		return false;
	}

	@Override
	public WDObjet getClone()
	{
		return new WDNFCDonnee(record.copy());
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// Another WDNFCDonnee is copied in; any other value goes to the parent class's handling.
		WDNFCDonnee autre = valeur == null ? null : valeur.checkType(WDNFCDonnee.class);
		if (autre != null)
			record = autre.record.copy();
		else
			super.setValeur(valeur);
	}

	@Override
	public void razVariable()
	{
		// Clears the current record in place rather than replacing it.
		record.reset();
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		switch (propriete)
		{
			case PROP_TYPE:
				return getType();
			case PROP_TYPEMIME:
				return new WDChaineU(record instanceof MediaRecord ? texte(((MediaRecord) record).getMimeType()) : "");
			case PROP_LANGUE:
				// The language is the locale's language code; it is empty for a non-text record or
				// a record without a locale.
				Locale l = record instanceof TextRecord ? ((TextRecord) record).getLocale() : null;
				return new WDChaineU(l != null ? l.getLanguage() : "");
			case PROP_CONTENU:
				if (record instanceof TextRecord)
					return new WDChaineU(texte(((TextRecord) record).getText()));
				if (record instanceof UriRecord)
				{
					Uri u = ((UriRecord) record).getUri();
					return new WDChaineU(u != null ? u.toString() : "");
				}
				if (record instanceof MediaRecord)
					return new WDBuffer(((MediaRecord) record).getPayload());
				return new WDChaineU("");
			default:
				return super.getProp(propriete);
		}
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		switch (propriete)
		{
			case PROP_TYPE:
				RecordType[] types = RecordType.values();
				int n = valeur.getInt();
				// A number outside the enum gives INCONNU: 2 gives a URI record, 7 an unknown one.
				// The previous content is dropped with the old record.
				record = NfcRecord.fromType(n >= 0 && n < types.length ? types[n] : RecordType.INCONNU);
				break;
			case PROP_TYPEMIME:
				if (record instanceof MediaRecord)
					((MediaRecord) record).setMimeType(valeur.getString());
				break;
			case PROP_LANGUE:
				if (record instanceof TextRecord)
					((TextRecord) record).setLocale(new Locale(valeur.getString()));
				break;
			case PROP_CONTENU:
				// Text keeps its current UTF-16 flag; a record of none of these classes ignores
				// the content.
				if (record instanceof TextRecord)
					((TextRecord) record).setText(valeur.getString(), ((TextRecord) record).isUtf16());
				else if (record instanceof UriRecord)
					((UriRecord) record).setUri(Uri.parse(valeur.getString()));
				else if (record instanceof MediaRecord)
					((MediaRecord) record).setPayload(valeur.getDonneeBinaire());
				break;
			default:
				super.setProp(propriete, valeur);
				break;
		}
	}

	private static String texte(String s)
	{
		return s != null ? s : "";
	}
}

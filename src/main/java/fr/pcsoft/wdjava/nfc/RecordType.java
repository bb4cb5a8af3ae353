/*
 * WDNFCDonnee exposes these by ordinal, so their order fixes the type numbers.
 */
package fr.pcsoft.wdjava.nfc;

/**
 * Type d'un enregistrement NFC ({@link NfcRecord#getType()}) : vide, texte, URI, média ou inconnu.
 */
public enum RecordType
{
	VIDE,
	TEXTE,
	URI,
	MEDIA,
	INCONNU
}

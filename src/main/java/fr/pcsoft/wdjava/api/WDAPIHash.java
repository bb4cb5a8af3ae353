/*
 * Implements WL HashChaine: the value's bytes go through java.security.MessageDigest and the
 * digest comes back as a WL buffer. Only HA_MD5 is accepted; any other algorithm raises a WL
 * error.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBuffer;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * HashChaine of the WL: the hash of a string or buffer as a buffer, through
 * java.security.MessageDigest. Only the MD5 hash (HA_MD5, 0), the one the program uses, is known.
 */
public class WDAPIHash {

	/** HA_MD5: 16-byte MD5 hash. */
	public static final int HA_MD5 = 0;

	private WDAPIHash() {
	}

	/** HashChaine(algorithme, chaine): the hash of the bytes of the value (one a character for text). */
	public static WDObjet hashChaine(int algorithme, WDObjet chaine) {
		// Every other algorithm value raises a WL error before any hashing.
		if (algorithme != HA_MD5) {
			WDErreurManager.raiseError("HashChaine: hash type " + algorithme + " not supported");
		}
		// A null value hashes as zero bytes; the result is always a 16-byte buffer.
		byte[] octets = chaine == null ? new byte[0] : chaine.getValeur().getDonneeBinaire();
		try {
			return new WDBuffer(MessageDigest.getInstance("MD5").digest(octets));
		} catch (NoSuchAlgorithmException e) {
			WDErreurManager.raiseError("HashChaine: " + e.getMessage());
			// null is returned only if raiseError comes back after the missing-algorithm error.
			return null;
		}
	}
}

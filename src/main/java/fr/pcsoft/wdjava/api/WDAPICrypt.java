package fr.pcsoft.wdjava.api;

import android.util.Base64;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encryption functions of the WL, through javax.crypto:
 * <ul>
 * <li>CrypteStandard/DecrypteStandard(buffer, key, algorithm): AES ({@link #CRYPTE_AES}, 16-byte key,
 * a shorter key padded with zeros, a longer one cut) in CBC mode with PKCS#5 padding; the random
 * initialisation vector is put before the encrypted bytes.</li>
 * <li>Crypte/Decrypte(text, password[, type]): a password-based encryption whose result is text. The
 * key comes from the password through PBKDF2 (random salt); the text is encrypted (UTF-8) with AES/CBC
 * unless the type is {@link #CRYPTE_AUCUN}. The result is Base64 of: type byte, salt, vector, data;
 * Decrypte reads the type from it.</li>
 * </ul>
 * Undecryptable data (wrong key or password, damaged text) is a WL error.
 */
public class WDAPICrypt {

	/** CrypteStandard algorithm: AES with a 16-byte key. */
	public static final int CRYPTE_AES = 1;
	/** Crypte type: no encryption (the text is only encoded). */
	public static final int CRYPTE_AUCUN = 0;

	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
	private static final int TAILLE_CLE = 16;
	private static final int TAILLE_BLOC = 16;
	private static final int TAILLE_SEL = 16;
	private static final int ITERATIONS = 1_300_000;

	private static final SecureRandom ALEA = new SecureRandom();

	private WDAPICrypt() {
	}

	private static byte[] octets(WDObjet o) {
		return o == null ? new byte[0] : o.getValeur().getDonneeBinaire();
	}

	private static byte[] aleatoire(int n) {
		byte[] b = new byte[n];
		ALEA.nextBytes(b);
		return b;
	}

	private static byte[] aes(int mode, byte[] cle, byte[] vecteur, byte[] donnees, int debut, int longueur)
			throws GeneralSecurityException {
		Cipher c = Cipher.getInstance(TRANSFORMATION);
		c.init(mode, new SecretKeySpec(cle, "AES"), new IvParameterSpec(vecteur));
		return c.doFinal(donnees, debut, longueur);
	}

	// ---------------------------------------------------------------- CrypteStandard

	private static byte[] cleStandard(WDObjet cle, int algorithme, String fonction) {
		if (algorithme != CRYPTE_AES) {
			WDErreurManager.raiseError(fonction + ": algorithm " + algorithme + " not supported");
		}
		return Arrays.copyOf(octets(cle), TAILLE_CLE);
	}

	/** CrypteStandard(message, cle, algorithme): vector + encrypted bytes. */
	public static WDObjet crypteStandard(WDObjet message, WDObjet cle, int algorithme) {
		byte[] k = cleStandard(cle, algorithme, "CrypteStandard");
		byte[] vecteur = aleatoire(TAILLE_BLOC);
		try {
			byte[] donnees = octets(message);
			byte[] chiffre = aes(Cipher.ENCRYPT_MODE, k, vecteur, donnees, 0, donnees.length);
			byte[] r = Arrays.copyOf(vecteur, TAILLE_BLOC + chiffre.length);
			System.arraycopy(chiffre, 0, r, TAILLE_BLOC, chiffre.length);
			return new WDBuffer(r);
		} catch (GeneralSecurityException e) {
			WDErreurManager.raiseError("CrypteStandard: " + e.getMessage());
			return null;
		}
	}

	/** DecrypteStandard(buffer, cle, algorithme): the message that CrypteStandard encrypted. */
	public static WDObjet decrypteStandard(WDObjet buffer, WDObjet cle, int algorithme) {
		byte[] k = cleStandard(cle, algorithme, "DecrypteStandard");
		byte[] donnees = octets(buffer);
		if (donnees.length < 2 * TAILLE_BLOC || donnees.length % TAILLE_BLOC != 0) {
			WDErreurManager.raiseError("DecrypteStandard: the buffer is no AES/CBC encrypted data");
		}
		try {
			return new WDBuffer(aes(Cipher.DECRYPT_MODE, k, Arrays.copyOf(donnees, TAILLE_BLOC), donnees, TAILLE_BLOC,
					donnees.length - TAILLE_BLOC));
		} catch (GeneralSecurityException e) {
			WDErreurManager.raiseError("DecrypteStandard: wrong key or damaged data");
			return null;
		}
	}

	// ---------------------------------------------------------------- Crypte

	private static byte[] cleMotDePasse(String motDePasse, byte[] sel) throws GeneralSecurityException {
		PBEKeySpec spec = new PBEKeySpec((motDePasse == null ? "" : motDePasse).toCharArray(), sel, ITERATIONS, TAILLE_CLE * 8);
		return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
	}

	/** Crypte(source, motDePasse, type): the encrypted text (Base64). */
	public static WDObjet crypte(WDObjet source, String motDePasse, int type) {
		byte[] texte = (source == null ? "" : source.getValeur().getString()).getBytes(StandardCharsets.UTF_8);
		byte[] sel = aleatoire(TAILLE_SEL);
		byte[] vecteur = aleatoire(TAILLE_BLOC);
		try {
			byte[] donnees = type == CRYPTE_AUCUN ? texte
					: aes(Cipher.ENCRYPT_MODE, cleMotDePasse(motDePasse, sel), vecteur, texte, 0, texte.length);
			byte[] r = new byte[1 + TAILLE_SEL + TAILLE_BLOC + donnees.length];
			r[0] = (byte) (type == CRYPTE_AUCUN ? CRYPTE_AUCUN : 1);
			System.arraycopy(sel, 0, r, 1, TAILLE_SEL);
			System.arraycopy(vecteur, 0, r, 1 + TAILLE_SEL, TAILLE_BLOC);
			System.arraycopy(donnees, 0, r, 1 + TAILLE_SEL + TAILLE_BLOC, donnees.length);
			return new WDChaineU(Base64.encodeToString(r, Base64.NO_WRAP));
		} catch (GeneralSecurityException e) {
			WDErreurManager.raiseError("Crypte: " + e.getMessage());
			return null;
		}
	}

	/** Decrypte(texte, motDePasse): the text that Crypte encrypted with that password. */
	public static WDObjet decrypte(WDObjet texte, String motDePasse) {
		byte[] r;
		try {
			r = Base64.decode(texte == null ? "" : texte.getValeur().getString(), Base64.DEFAULT);
		} catch (IllegalArgumentException e) {
			r = new byte[0];
		}
		int entete = 1 + TAILLE_SEL + TAILLE_BLOC;
		if (r.length < entete || (r[0] != CRYPTE_AUCUN && r[0] != 1)) {
			WDErreurManager.raiseError("Decrypte: the text is no encrypted text");
		}
		try {
			byte[] clair = r[0] == CRYPTE_AUCUN ? Arrays.copyOfRange(r, entete, r.length)
					: aes(Cipher.DECRYPT_MODE, cleMotDePasse(motDePasse, Arrays.copyOfRange(r, 1, 1 + TAILLE_SEL)),
							Arrays.copyOfRange(r, 1 + TAILLE_SEL, entete), r, entete, r.length - entete);
			return new WDChaineU(new String(clair, StandardCharsets.UTF_8));
		} catch (GeneralSecurityException e) {
			WDErreurManager.raiseError("Decrypte: wrong password or damaged text");
			return null;
		}
	}
}

package fr.pcsoft.wdjava.crypt;

import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

public class CryptoEngine {
	public static byte[] crypt(final byte[] content, final int algorithmType, final byte[] key) throws CipherException {
		String              algorithm = null;
		switch (algorithmType) {
		case 0  : algorithm = labels[9]; break;
		case 16 : algorithm = labels[1]; break;
		case 17 : algorithm = labels[3]; break;
		case 18 : algorithm = labels[7]; break;
		case 19 : algorithm = labels[12]; break;
		case 256: algorithm = labels[2]; break;
		case 272: algorithm = labels[4]; break;
		case 273: algorithm = labels[0]; break;
		case 274: algorithm = labels[8]; break;
		case 275: algorithm = labels[6]; break;
		default:
			throw new CipherException(ResourceMessages.getFormattedText(labels[5]));
		}
		
		// codes >= 0x100 : algorithmes HMAC (avec clé)
		if(algorithmType >= 0x100) {
			try {
				if(hashAlgorithm == null || !(hashAlgorithm instanceof HmacAlgorithm) || (!hashAlgorithm.getAlgorithm().equals(algorithm))) {
					hashAlgorithm = new HmacAlgorithm(algorithm, key);
				}
				else {
					((HmacAlgorithm) hashAlgorithm).setKey(key);
				}
			} catch (NoSuchAlgorithmException e) {
				throw new CipherException(ResourceMessages.getLabelWithArg(labels[11], System.getProperty(labels[10])));
			} catch (InvalidKeyException e) {
				throw new CipherException(e.getMessage());
			}
		}
		else {
			try {
				if(hashAlgorithm == null || !(hashAlgorithm instanceof DigestAlgorithm) || (!hashAlgorithm.getAlgorithm().equals(algorithm))) {
					hashAlgorithm = new DigestAlgorithm(algorithm);
				}
			} catch (NoSuchAlgorithmException e) {
				throw new CipherException(ResourceMessages.getFormattedText(labels[5]));
			}
		}
		
		return hashAlgorithm.transform(content);
	}
	
	private static CryptoAlgorithm hashAlgorithm = null;
	private static final String labels[] = {
		decodeString(toChars("")),
		decodeString(toChars("")),
		decodeString(toChars("")),
		decodeString(toChars("")),
		decodeString(toChars("")),
		decodeString(toChars("")),
		decodeString(toChars("")),
		decodeString(toChars("")),
		decodeString(toChars("")),
		decodeString(toChars("")),
		decodeString(toChars("")),
		decodeString(toChars("")),
		decodeString(toChars(""))
	};
	private static String decodeString(final char[] t) {
		final int cnt = t.length;
		for (int i = 0; i < cnt; i++) {
			switch (i%5) {
				case  0 : t[i] ^= '{';
				          break;
				case  1 : t[i] ^= '\u000c';
				          break;
				case  2 : t[i] ^= 'f';
				          break;
				case  3 : t[i] ^= 'm';
				          break;
				default : t[i] ^= 'J';
				          break;
			}
		}
		return (new String(t)).intern();
	}
	private static char[] toChars(String str) {
		final char[] t = str.toCharArray();
		if(t.length == 1) {
			t[0] ^= 'J';
		}
		return t;
	}
}

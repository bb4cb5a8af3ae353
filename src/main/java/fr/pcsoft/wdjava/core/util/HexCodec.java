/*
 * Converts between hexadecimal text and numbers or byte arrays. parseHexLong and parseHexBytes
 * read text and raise errors through WDErreurManager. formatHex, formatBytes and toHexByte write
 * text, and formatBytes reuses toHexByte for single bytes. The strings table is built once at
 * class load from decrypt over toKeyChars, and holds every format pattern, line separator and
 * message key used here.
 */
package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.core.types.WDEntier8;

import java.io.ByteArrayOutputStream;

public class HexCodec
{
	/**
	 * Roles by index: 0, 3 and 1 are String.format patterns for one-, two- and four-byte groups, 4
	 * is the formatBytes line separator, and 2, 5 and 6 are message keys raised on a bad group
	 * size, a bad hex value and a bad character.
	 */
	private static final String[] strings = {
			decrypt(toKeyChars("")),
			decrypt(toKeyChars("")),
			decrypt(toKeyChars("")),
			decrypt(toKeyChars("")),
			decrypt(toKeyChars("")),
			decrypt(toKeyChars("")),
			decrypt(toKeyChars(""))};

	/**
	 * Tableau contenant tous les digits hexadécimaux possible sous forme de char
	 */
	public static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	/**
	 * l stays 0 when Long.parseLong fails.
	 */
	public static final long parseHexLong(String pValeurHex)
	{
		long l = 0l;
		try {
			l = Long.parseLong(pValeurHex, 16);
		} catch (NumberFormatException e) {
			// On vérifié qu'il n'y ai que des hex dans la string.
			int tailleChaineHex = pValeurHex.length();
			// On failure, each character outside 0-9, A-F and a-f raises its own error naming it.
			// The general error is then raised in every case, which covers empty text or all-hex
			// text out of range such as 8000000000000000.
			for (int i = 0; i < tailleChaineHex; i++) {
				char currentChar = pValeurHex.charAt(i);
				switch (currentChar) {
					case '0':
					case '1':
					case '2':
					case '3':
					case '4':
					case '5':
					case '6':
					case '7':
					case '8':
					case '9':
					case 'A':
					case 'B':
					case 'C':
					case 'D':
					case 'E':
					case 'F':
					case 'a':
					case 'b':
					case 'c':
					case 'd':
					case 'e':
					case 'f':
						break;
					default:
						WDErreurManager.raiseErrors(new String[] { ResourceMessages.getLabelWithArg(
								strings[6],
								String.valueOf(currentChar)) });
						break;
				}
			}
			// Que des hex : la valeur est vide ou trop grande.
			WDErreurManager.raiseErrors(new String[] { ResourceMessages.getFormattedText(strings[5]) });
		}
		return l;
	}

	/**
	 * Convertit un nombre sur 1 octet en une chaine de carctères hexadécimale
	 * 
	 * @param pOctet
	 *          l'octet à convertir
	 * @return la string hexadécimal du nombre
	 */
	public static final String toHexByte(byte pOctet)
	{
		// Masking with 0xFF reads the byte as unsigned, so (byte) -1 is formatted as 255.
		return String.format(strings[0], pOctet & 0xFF);
	}

	/**
	 * Gives 16 uppercase digits for a WDEntier8 and 8 for any other value, zero-padded on the
	 * left, then spaces them into groups of pTaillePaquet counted from the right.
	 */
	public static final String formatHex(WDObjet pNombre, int pTaillePaquet)
	{
		StringBuilder stringBuilder = new StringBuilder();
		int nbChiffreMax;
		if (pNombre.getValeur().checkType(WDEntier8.class) != null) {
			nbChiffreMax = 16;
			stringBuilder.append(Long.toHexString(pNombre.getLong())
					.toUpperCase());
		} else {
			nbChiffreMax = 8;
			stringBuilder.append(Integer.toHexString(pNombre.getInt()).toUpperCase());
		}

		int nbChiffreRestant = nbChiffreMax - stringBuilder.length();
		try {
			while (nbChiffreRestant-- > 0) {
				stringBuilder.insert(0, '0');
			}
		}
		// DEBUG Pourquoi cette exception là ?
		catch (NumberFormatException e) {
			throw e;
		}

		// Negative sizes become 0, and 0 or a size not below the digit count leaves the digits
		// ungrouped.
		pTaillePaquet = Math.max(0, pTaillePaquet);
		if (pTaillePaquet > 0 && pTaillePaquet < nbChiffreMax) {
			// The leftmost group takes the remainder so the later groups are full: with 8 digits
			// and size 3, 00001A2B becomes 00 001A2B and i moves to 3.
			int i = (nbChiffreMax % pTaillePaquet);
			if (i > 0) {
				try {
					stringBuilder.insert(i++, ' ');
				} catch (NumberFormatException e) {
					// DEBUG Pourquoi cette exception là ?
					throw e;
				}
			}
			int stringBuilderLength;
			try {
				stringBuilderLength = stringBuilder.length();
			} catch (NumberFormatException e) {
				// DEBUG Pourquoi cette exception là ?
				throw e;
			}
			// Each pass jumps one group, inserts a space, then steps past it, and the length is
			// reread since each insert adds a char. Continuing the example, a space goes at 6,
			// giving 00 001 A2B; then 7 + 3 is not below 10 and the loop stops.
			for (; i + pTaillePaquet < stringBuilderLength; stringBuilderLength = stringBuilder
					.length(), i++) {
				stringBuilder.insert(i += pTaillePaquet, ' ');
			}
		}
		return stringBuilder.toString();
	}

	/**
	 * Bit 0x200 of pTailleLigne selects big-endian groups, and the other bits give the bytes per
	 * line: 16 when 0, and never fewer than one group. Formats other than 1, 2 and 4 raise an
	 * error and yield an empty string.
	 */
	public static final String formatBytes(byte[] pBuffer,
			int pFormat,
			int pTailleLigne)
	{
		int tailleBuffer = pBuffer.length;
		String resultat;
		if (pFormat == 1 || pFormat == 2 || pFormat == 4) {
			boolean formatBigEndian = (pTailleLigne & 0x200) > 0;
			pTailleLigne &= ~0x200;

			if (pTailleLigne == 0) {
				pTailleLigne = 16;
			}
			pTailleLigne = Math.max(pTailleLigne, pFormat);
			StringBuilder stringBuilder = new StringBuilder(tailleBuffer * 2);
			int tailleAjoutLigne = 0;
			for (int i = 0; i < tailleBuffer;) {
				// When too few bytes remain for a group, the rest is written byte by byte: five
				// bytes in format 4 give one 4-byte group, then a single byte.
				if ((pFormat == 2 && i + 1 >= tailleBuffer)
						|| (pFormat == 4 && i + 3 >= tailleBuffer)) {
					pFormat = 1;
				}

				if (pFormat == 1) {
					byte octet = pBuffer[i++];
					tailleAjoutLigne++;
					stringBuilder.append(toHexByte(octet));
				} else if (pFormat == 2) {
					// Little-endian by default: bytes 12 34 give 3412, or 1234 with the big-endian
					// bit set.
					int nombre = formatBigEndian ? (((pBuffer[i] & 0xFF) << 8) + (pBuffer[i + 1] & 0xFF))
							: (((pBuffer[i + 1] & 0xFF) << 8) + (pBuffer[i] & 0xFF));
					i += 2;
					tailleAjoutLigne += 2;
					stringBuilder.append(String.format(
							strings[3],
							nombre));
				} else if (pFormat == 4) {
					int nombre = formatBigEndian ? (((pBuffer[i] & 0xFF) << 24)
							+ ((pBuffer[i + 1] & 0xFF) << 16)
							+ ((pBuffer[i + 2] & 0xFF) << 8) + (pBuffer[i + 3] & 0xFF))
							: (((pBuffer[i + 3] & 0xFF) << 24)
									+ ((pBuffer[i + 2] & 0xFF) << 16)
									+ ((pBuffer[i + 1] & 0xFF) << 8) + (pBuffer[i] & 0xFF));
					i += 4;
					tailleAjoutLigne += 4;
					stringBuilder.append(String.format(
							strings[1],
							nombre));
				}
				// The line separator replaces the space once the line holds at least pTailleLigne
				// bytes, and nothing follows the last group.
				if (tailleAjoutLigne >= pTailleLigne && i < tailleBuffer) {
					stringBuilder.append(strings[4]);
					tailleAjoutLigne = 0;
				} else if (i < tailleBuffer) {
					stringBuilder.append(' ');
				}
			}
			resultat = stringBuilder.toString();
		} else {
			WDErreurManager.raiseErrors(new String[] { ResourceMessages
					.getFormattedText(strings[2]) });
			resultat = "";
		}
		return resultat;
	}

	/**
	 * Reverses byte order within each run of pTaille bytes: with pTaille 4, 12345678 yields 78 56
	 * 34 12. Spaces, CR and LF are skipped.
	 */
	public static final byte[] parseHexBytes(String pHexaString, int pTaille)
	{
		byte[] resultat;
		// SI la pTaille demandée est bonne
		if (pTaille == 1 || pTaille == 2 || pTaille == 4) {
			byte[] buffer;
			byte octet = 0;
			int tailleChaineHex = pHexaString.length();

			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

			buffer = new byte[pTaille];
			int nbOctet = 0;

			for (int i = 0; i < tailleChaineHex;) {
				char currentChar = pHexaString.charAt(i);
				switch (currentChar) {
					case ' ':
					case '\r':
					case '\n':
						// On passe au caractère suivant.
						i++;
						// continue permet de NE PAS écrire l'octet courant.
						continue;
					case '0':
					case '1':
					case '2':
					case '3':
					case '4':
					case '5':
					case '6':
					case '7':
					case '8':
					case '9':
					case 'A':
					case 'B':
					case 'C':
					case 'D':
					case 'E':
					case 'F':
					case 'a':
					case 'b':
					case 'c':
					case 'd':
					case 'e':
					case 'f':
						// SAUTER sur l'instruction suivante.
						break;
					default:
						// Verifier qu'il n'y ait que des characters hexadécimaux.
						WDErreurManager.raiseErrors(new String[] { ResourceMessages
								.getFormattedText(strings[5]) });
						break;
				}
				// Si on a pas de 2eme caractère hexadécimal.
				if (i + 1 >= tailleChaineHex || Character.digit(pHexaString.charAt(i + 1), 16) < 0) {
					try {
						// Erreur...Erreur des 2 octets.
						WDErreurManager.raiseErrors(new String[] { ResourceMessages
								.getFormattedText(strings[5]) });
					} catch (NumberFormatException e) {
						throw e;
					}
				}

				char secondeCharHex = pHexaString.charAt(i + 1);

				octet = (byte) ((Character.digit(currentChar, 16) << 4) + Character
						.digit(secondeCharHex, 16));

				// Si j'ai pas encore rempli mon buffer avec la taille donnée
				if (nbOctet < pTaille) {
					buffer[nbOctet++] = octet;
				}

				i += 2;

				// Si j'ai rempli mon buffer avec la taille donnée ou si je suis à la fin
				// de la chaine...
				if (nbOctet == pTaille || i >= tailleChaineHex) {
					// A full group, or the last pair of the string, flushes the buffer in reverse,
					// so 123456 with pTaille 4 gives 56 34 12.
					for (int j = nbOctet - 1; j >= 0; j--) {
						byteArrayOutputStream.write(buffer[j]);
					}
					nbOctet = 0;
				}
			}

			resultat = byteArrayOutputStream.toByteArray();
		} else {
			WDErreurManager.raiseErrors(new String[] { ResourceMessages
					.getFormattedText(strings[2]) });
			resultat = new byte[0];
		}
		return resultat;
	}

	/**
	 * XORs each char with a key picked by its position modulo 5, changes the array in place, and
	 * interns the result.
	 */
	private static String decrypt(char[] pBuff)
	{
		for (int i = 0, l = pBuff.length; l > i; i++) {
			switch (i % 5) {
				case 0:
					pBuff[i] ^= 56;
					break;
				case 1:
					pBuff[i] ^= 78;
					break;
				case 2:
					pBuff[i] ^= 117;
					break;
				case 3:
					pBuff[i] ^= 17;
					break;
				default:
					pBuff[i] ^= 110;
			}
		}
		return new String(pBuff).intern();
	}

	/**
	 * A one-character input is XORed with the default key before decrypt runs.
	 */
	private static char[] toKeyChars(String pString)
	{
		char[] pBuff = pString.toCharArray();
		if (pBuff.length == 1)
			pBuff[0] ^= 110;
		return pBuff;
	}
}

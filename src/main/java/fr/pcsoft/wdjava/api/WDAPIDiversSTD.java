/*
 * Converts between a buffer and its hexadecimal text, both ways. BufferVersHexa writes two
 * upper-case digits for each byte, separated by a space, and starts a new line every 16 bytes.
 * HexaVersBuffer reads digits in pairs and ignores whitespace. A bad character or an odd number of
 * digits raises a WL error.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.io.ByteArrayOutputStream;

/**
 * BufferVersHexa and HexaVersBuffer of the WL: a buffer written as upper-case hexadecimal, one byte
 * a group, groups separated by a space and lines of 16 bytes ended by CR LF ("04 A1 B2"), and such
 * text read back (spaces, CR and LF skipped).
 */
public class WDAPIDiversSTD {

	private static final char[] CHIFFRES = "0123456789ABCDEF".toCharArray();
	private static final int OCTETS_PAR_LIGNE = 16;

	private WDAPIDiversSTD() {
	}

	/** BufferVersHexa(buffer). */
	public static WDObjet bufferVersHexa(WDObjet buffer) {
		byte[] octets = buffer == null ? new byte[0] : buffer.getValeur().getDonneeBinaire();
		StringBuilder sb = new StringBuilder(octets.length * 3);
		for (int i = 0; i < octets.length; i++) {
			if (i > 0) {
				// The separator comes before each byte except the first, so there is none at the
				// end; byte 16 is preceded by CR LF, so 17 bytes make a full line and a line with
				// one byte.
				sb.append(i % OCTETS_PAR_LIGNE == 0 ? "\r\n" : " ");
			}
			// The mask after the shift drops sign extension: byte 0xFF is -1, -1 >> 4 is still -1,
			// and & 0xF gives 15, so the output is "FF".
			sb.append(CHIFFRES[(octets[i] >> 4) & 0xF]).append(CHIFFRES[octets[i] & 0xF]);
		}
		return new WDChaineU(sb.toString());
	}

	/** HexaVersBuffer(texte): an error for a character that is no hexadecimal digit or an odd digit count. */
	public static WDObjet hexaVersBuffer(String hexa) {
		String s = hexa == null ? "" : hexa;
		ByteArrayOutputStream sortie = new ByteArrayOutputStream(s.length() / 2);
		// A value of -1 means no high digit is pending; otherwise it holds the first digit of the
		// current pair.
		int haut = -1;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == ' ' || c == '\r' || c == '\n' || c == '\t') {
				continue;
			}
			// Character.digit accepts both cases, so "a1" and "A1" give the same byte.
			int chiffre = Character.digit(c, 16);
			if (chiffre < 0) {
				WDErreurManager.raiseError("HexaVersBuffer: '" + c + "' is no hexadecimal digit");
			}
			if (haut < 0) {
				haut = chiffre;
			} else {
				// The pending digit forms the high half: "4" then "A" writes 0x4A.
				sortie.write((haut << 4) | chiffre);
				haut = -1;
			}
		}
		if (haut >= 0) {
			WDErreurManager.raiseError("HexaVersBuffer: odd number of hexadecimal digits");
		}
		return new WDBuffer(sortie.toByteArray());
	}
}

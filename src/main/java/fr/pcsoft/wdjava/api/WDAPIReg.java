/*
 * Looks up one INI value: it reads the whole file into bytes, decodes them, then scans the lines
 * once. The scan tracks whether the last section header matched and returns the first matching key
 * inside that section. A read failure or no match gives null, which iniLit turns into the default.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

/**
 * INILit of the WL: reads a key of a section of an INI file ("[Section]" lines, then "key=value"
 * lines; names compared without case, lines starting with ';' ignored). The file is read as UTF-8,
 * or in the ANSI code page when it is no valid UTF-8.
 */
public class WDAPIReg {

	private static final Charset ANSI = Charset.forName("windows-1252");

	private WDAPIReg() {
	}

	/** INILit(section, cle, defaut, fichier): the value of the key, defaut when the file, section or key is missing. */
	public static WDObjet iniLit(String section, String cle, String defaut, String fichier) {
		String valeur = lire(WDAPIFichier.toFile(fichier), section == null ? "" : section.trim(), cle == null ? "" : cle.trim());
		return new WDChaineU(valeur != null ? valeur : (defaut == null ? "" : defaut));
	}

	private static String lire(File f, String section, String cle) {
		String texte;
		try {
			texte = decoder(lireOctets(f));
		} catch (IOException e) {
			return null;
		}
		boolean dansSection = false;
		// Splits on CRLF, CR or LF, so files written with any line ending give the same lines.
		for (String ligne : texte.split("\r\n|\r|\n")) {
			String l = ligne.trim();
			if (l.isEmpty() || l.startsWith(";")) {
				continue;
			}
			if (l.startsWith("[")) {
				int fin = l.indexOf(']');
				// A header with no ']' turns the section off. Keys placed before the first header
				// never match.
				dansSection = fin > 0 && l.substring(1, fin).trim().equalsIgnoreCase(section);
				continue;
			}
			int egal = l.indexOf('=');
			// Split at the first '=', so a value may itself hold '='. A line starting with '=' is
			// skipped, and a repeated key gives its first value.
			if (dansSection && egal > 0 && l.substring(0, egal).trim().equalsIgnoreCase(cle)) {
				return l.substring(egal + 1).trim();
			}
		}
		return null;
	}

	private static byte[] lireOctets(File f) throws IOException {
		try (InputStream in = new FileInputStream(f)) {
			ByteArrayOutputStream sortie = new ByteArrayOutputStream();
			byte[] tampon = new byte[4096];
			for (int n; (n = in.read(tampon)) > 0; ) {
				sortie.write(tampon, 0, n);
			}
			return sortie.toByteArray();
		}
	}

	private static String decoder(byte[] octets) {
		// A UTF-8 byte order mark is skipped so it never becomes part of the first line.
		int debut = octets.length >= 3 && (octets[0] & 0xFF) == 0xEF && (octets[1] & 0xFF) == 0xBB && (octets[2] & 0xFF) == 0xBF ? 3 : 0;
		ByteBuffer tampon = ByteBuffer.wrap(octets, debut, octets.length - debut);
		try {
			// REPORT makes invalid UTF-8 throw instead of giving replacement characters, which is
			// what sends the text to the windows-1252 fallback.
			return StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
					.onUnmappableCharacter(CodingErrorAction.REPORT).decode(tampon).toString();
		} catch (CharacterCodingException e) {
			return new String(octets, debut, octets.length - debut, ANSI);
		}
	}
}

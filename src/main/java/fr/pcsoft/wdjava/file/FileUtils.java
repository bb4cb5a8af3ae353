/*
 * Resolves and splits paths and wraps a few file operations. toFile is the hub: it turns '\' into
 * '/' and anchors a relative path in the application's files folder, and copying, sizing, reading,
 * folder creation and URL building all go through it. Sizing, reading and folder creation report
 * failures as FileException, while the path helpers return null, an empty text or a default
 * instead.
 */
package fr.pcsoft.wdjava.file;

import android.webkit.MimeTypeMap;

import fr.pcsoft.wdjava.core.application.WDAppManager;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.Locale;

/**
 * File and path helpers. Paths may use '\' or '/' as separator; a relative path is taken in the
 * application's files folder (fRepExe()). Path parts: 1 drive, 2 folder, 4 name, 8 extension
 * (added together, e.g. 12 = name with extension).
 */
public final class FileUtils {

	public static final int PARTIE_REPERTOIRE = 2;
	public static final int PARTIE_NOM = 4;
	public static final int PARTIE_EXTENSION = 8;

	private FileUtils() {
	}

	// ---------------------------------------------------------------- paths

	/** The path with '/' separators and no trailing separator (except the root). */
	public static String normalizePath(String chemin) {
		if (chemin == null) {
			return null;
		}
		String s = chemin.replace('\\', '/');
		// Trailing separators are removed but a lone "/" is kept. Example: a\b\ gives a/b.
		while (s.length() > 1 && s.endsWith("/")) {
			s = s.substring(0, s.length() - 1);
		}
		return s;
	}

	public static String formatPath(String chemin) {
		return normalizePath(chemin);
	}

	/** The path ending with one separator. */
	public static String addSeparator(String chemin) {
		// A null or empty path gives "/". A path already ending with '/' or '\' comes back
		// unchanged, its separator not normalized.
		if (chemin == null || chemin.isEmpty()) {
			return "/";
		}
		char dernier = chemin.charAt(chemin.length() - 1);
		return dernier == '/' || dernier == '\\' ? chemin : chemin + "/";
	}

	public static String addTrailingSeparator(String chemin) {
		return addSeparator(chemin);
	}

	/** The file of a path; a relative path is taken in the application's files folder. */
	public static File toFile(String chemin) {
		// A null path becomes empty, which resolves to the files folder itself.
		String s = chemin == null ? "" : chemin.replace('\\', '/');
		File f = new File(s);
		return f.isAbsolute() ? f : new File(WDAppManager.getFilesDirectory(), s);
	}

	public static File getFile(String chemin) {
		return toFile(chemin);
	}

	/** The absolute path of a path. */
	public static String resolvePath(String chemin) {
		return toFile(chemin).getAbsolutePath();
	}

	/** The asked parts of a path (see the class comment); the folder part keeps its trailing separator. */
	public static String extractPath(String chemin, int parties) {
		if (chemin == null) {
			return "";
		}
		// Example: C:\dir\file.tar.gz becomes C:/dir/file.tar.gz. The folder is C:/dir/, the name
		// file.tar and the extension .gz (from the last dot), so parts 12 give file.tar.gz and
		// parts 2 give C:/dir/.
		String s = chemin.replace('\\', '/');
		int fin = s.lastIndexOf('/');
		String repertoire = fin >= 0 ? s.substring(0, fin + 1) : "";
		String fichier = s.substring(fin + 1);
		// A dot at position 0 does not start an extension: .profile is all name.
		int point = fichier.lastIndexOf('.');
		String nom = point > 0 ? fichier.substring(0, point) : fichier;
		String extension = point > 0 ? fichier.substring(point) : "";
		StringBuilder sb = new StringBuilder();
		if ((parties & PARTIE_REPERTOIRE) != 0) {
			sb.append(repertoire);
		}
		if ((parties & PARTIE_NOM) != 0) {
			sb.append(nom);
		}
		if ((parties & PARTIE_EXTENSION) != 0) {
			sb.append(extension);
		}
		return sb.toString();
	}

	public static String extractPart(String chemin, int parties) {
		return extractPath(chemin, parties);
	}

	public static String getPathPart(String chemin, int parties) {
		return extractPath(chemin, parties);
	}

	public static String convertName(String chemin, int parties) {
		return extractPath(chemin, parties);
	}

	/** The URL of a text: a URL as given, a path as a file URL; null when it is neither. */
	public static URL getUrl(String texte, Object options) {
		if (texte == null || texte.isEmpty()) {
			return null;
		}
		try {
			if (texte.matches("^[A-Za-z][A-Za-z0-9+.-]+://.*")) {
				return new URL(texte);
			}
			return toFile(texte).toURI().toURL();
		} catch (MalformedURLException e) {
			return null;
		}
	}

	// ---------------------------------------------------------------- files

	/** Creates the folder and its missing parents. */
	public static void createDirectory(String chemin) throws FileException {
		File dossier = toFile(chemin);
		if (!dossier.isDirectory() && !dossier.mkdirs()) {
			throw new FileException("Cannot create the folder " + dossier.getPath());
		}
	}

	/** A new empty file in the application's cache folder. */
	public static File createTempFile(String prefixe, String suffixe) throws IOException {
		String p = prefixe == null ? "" : prefixe;
		// File.createTempFile rejects prefixes under three characters, so a short one is padded:
		// ab becomes abtmp. A null or empty suffix is passed as null, which makes it use .tmp.
		if (p.length() < 3) {
			p = p + "tmp";
		}
		File dossier = WDAppManager.getContext().getCacheDir();
		return File.createTempFile(p, suffixe == null || suffixe.isEmpty() ? null : suffixe, dossier);
	}

	/** The size of a file, or of the files of a folder (with its subfolders if asked); the last flag is not used. */
	public static long getSize(String chemin, boolean sousDossiers, boolean option) throws FileException {
		File f = toFile(chemin);
		if (!f.exists()) {
			throw new FileException("The file " + f.getPath() + " does not exist");
		}
		// The starting folder is passed as the root, so its own files count even when subfolders
		// are not asked for.
		return taille(f, sousDossiers, true);
	}

	private static long taille(File f, boolean sousDossiers, boolean racine) {
		if (!f.isDirectory()) {
			return f.length();
		}
		// Example: a folder holding a 10-byte file and a subfolder with a 5-byte file gives 10
		// without subfolders and 15 with them.
		if (!racine && !sousDossiers) {
			return 0;
		}
		long total = 0;
		File[] enfants = f.listFiles();
		// listFiles returns null for an unreadable folder, which then counts 0.
		if (enfants != null) {
			for (File e : enfants) {
				total += taille(e, sousDossiers, false);
			}
		}
		return total;
	}

	/** The whole content of a file. */
	public static byte[] readBytes(String chemin, Object options) throws FileException {
		File f = toFile(chemin);
		try {
			return Files.readAllBytes(f.toPath());
		} catch (IOException | RuntimeException e) {
			throw new FileException("Cannot read the file " + f.getPath(), e);
		}
	}

	/** The encoding that the byte order mark at the start of the data tells, or null when there is none. */
	public static EncodingInfo detectEncoding(byte[] debut) {
		// The whole array is checked, so it must hold at least the mark's bytes for the mark to be
		// recognised.
		return debut == null ? null : EncodingInfo.fromBom(debut, debut.length);
	}

	/** The MIME type of a file from its extension ("application/octet-stream" if unknown). */
	public static String getMimeType(File fichier) {
		if (fichier == null) {
			return "application/octet-stream";
		}
		String nom = fichier.getName();
		int point = nom.lastIndexOf('.');
		String type = null;
		// The extension is lowercased for MimeTypeMap. A name without a dot skips it and goes
		// straight to the guess from the name.
		if (point >= 0) {
			type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(nom.substring(point + 1).toLowerCase(Locale.ROOT));
		}
		if (type == null) {
			type = URLConnection.guessContentTypeFromName(nom);
		}
		return type != null ? type : "application/octet-stream";
	}
}

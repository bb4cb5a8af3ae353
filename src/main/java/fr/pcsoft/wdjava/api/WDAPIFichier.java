/*
 * Maps WL file paths to java.io.File and implements fRepExe and fSupprime. Backslashes are turned
 * into '/', and a relative path is resolved against WDAppManager's files directory. fSupprime
 * records its failures through WDErreurManager and returns false; it does not raise an error.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.io.File;

/**
 * File functions of the WL: fRepExe (the application's files folder) and fSupprime. Paths may use
 * '\' as separator; a relative path is taken in the files folder ({@link #toFile(String)}).
 */
public class WDAPIFichier {

	private WDAPIFichier() {
	}

	/** The file a WL path names: '\' read as '/', a relative path resolved in the files folder. */
	public static File toFile(String chemin) {
		// A null path becomes "", which resolves to the files folder itself; "Data\\a.txt" becomes
		// the file Data/a.txt under that folder.
		String c = chemin == null ? "" : chemin.replace('\\', '/');
		File f = new File(c);
		return f.isAbsolute() ? f : new File(WDAppManager.getFilesDirectory(), c);
	}

	/** fRepExe(): the application's files folder, without a final separator. */
	public static WDObjet fRepExe() {
		return new WDChaineU(WDAppManager.getFilesDirectory().getAbsolutePath());
	}

	/** fSupprime(chemin): deletes a file; false (ErreurInfo set) when it is missing or can't be deleted. */
	public static WDObjet fSupprime(String chemin) {
		File f = toFile(chemin);
		// A directory also fails isFile and is reported as not found, so fSupprime never deletes
		// folders.
		if (!f.isFile()) {
			WDErreurManager.enregistrerErreur("fSupprime: file not found: " + chemin, 0);
			return new WDBooleen(false);
		}
		if (!f.delete()) {
			WDErreurManager.enregistrerErreur("fSupprime: can't delete " + chemin, 0);
			return new WDBooleen(false);
		}
		return new WDBooleen(true);
	}
}

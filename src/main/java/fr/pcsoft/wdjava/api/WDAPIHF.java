/*
 * Implements the WL HF database functions on top of the WDHFMoteur singleton. Each operation
 * follows the same order: debut clears the engine's error, the file argument is resolved to a
 * WDSourceHF by object or by name, the read or write runs, and fin sets ErreurDetectee from the
 * engine's error and wraps the result. Reads and queries record the source as the engine's last
 * used one, which is what HTrouve() without an argument reads. Every public method is synchronized
 * on the class, so HF calls from different threads run one at a time and share one engine error
 * state.
 */
package fr.pcsoft.wdjava.api;

import android.database.sqlite.SQLiteDatabase;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.core.types.database.WDRubrique;
import fr.pcsoft.wdjava.database.hf.WDCleHF;
import fr.pcsoft.wdjava.database.hf.WDErreurHF;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;
import fr.pcsoft.wdjava.database.hf.WDHFMoteur;
import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;
import fr.pcsoft.wdjava.database.hf.WDRequeteHF;
import fr.pcsoft.wdjava.database.hf.WDSourceHF;

/**
 * The HF functions of WL (HLitPremier, HAjoute, HExecuteRequete, ...) on the HF engine
 * ({@link WDHFMoteur}). They don't raise errors on ordinary failures: they return False, record
 * the error for HErreurInfo / HErreurDoublon and set ErreurDetectee. A file, query or item name
 * that does not exist is a WL error.
 */
public final class WDAPIHF {

	private WDAPIHF() {
	}

	private static WDHFMoteur moteur() {
		return WDHFMoteur.get();
	}

	// ---------------------------------------------------------------- names

	/** The file (or query, or data source) of that name, case- and accent-insensitive. */
	public static synchronized WDSourceHF getFichierSansCasseNiAccent(String nom) {
		// Files, queries and data sources share one lookup by name in the engine;
		// getRequeteSansCasseNiAccent is the same call as this one.
		return moteur().getSource(nom);
	}

	/** The query of that name, case- and accent-insensitive. */
	public static synchronized WDSourceHF getRequeteSansCasseNiAccent(String nom) {
		return moteur().getSource(nom);
	}

	/**
	 * "File.Item": that item of the file's current record; a name alone: a search key that the file
	 * beside it resolves (HLitRecherchePremier(File, Key, ...)).
	 */
	public static synchronized WDObjet getRubriqueSansCasseNiAccent(String nom) {
		// The name is split at its first dot, so "Client.Nom" gives source "Client" and item
		// "Nom"; a name with no dot, or starting with a dot, becomes a key object instead.
		int point = nom.indexOf('.');
		if (point > 0) {
			return moteur().getSource(nom.substring(0, point)).getRubriqueSansCasseNiAccent(nom.substring(point + 1));
		}
		return new WDCleHF(nom);
	}

	private static WDSourceHF source(WDObjet o) {
		if (o instanceof WDSourceHF) {
			return (WDSourceHF) o;
		}
		if (o == null) {
			WDErreurManager.raiseError("No file given.");
		}
		// A name given as text is resolved by the engine on each call.
		return moteur().getSource(o.getString());
	}

	private static String nomCle(WDObjet cle) {
		if (cle instanceof WDCleHF) {
			return ((WDCleHF) cle).getNomCle();
		}
		if (cle instanceof WDRubrique) {
			return ((WDRubrique) cle).getNomRubrique();
		}
		// A plain value such as "Client.Nom" gives "Nom"; with no dot, indexOf returns -1, so the
		// whole string is kept.
		String nom = cle.getString();
		return nom.substring(nom.indexOf('.') + 1);
	}

	/** A key or item given as second argument of a read (else an option: natural order). */
	private static String cleOuNull(WDObjet o) {
		// An option value (a number) is neither key nor item, so the read uses natural order.
		return o instanceof WDCleHF || o instanceof WDRubrique ? nomCle(o) : null;
	}

	// ---------------------------------------------------------------- result and errors

	private static void debut() {
		// Clearing first makes fin report only an error raised by the current call.
		moteur().effacerErreur();
	}

	private static WDBooleen fin(boolean resultat) {
		// ErreurDetectee follows the engine's error code, not the boolean result, so the two are
		// set separately.
		WDObjet.ErreurDetectee.setValeur(moteur().getErreur().getCode() != WDErreurHF.AUCUNE);
		return new WDBooleen(resultat);
	}

	/** HErreurInfo(): the message of the last HF error. */
	public static synchronized WDObjet hErreurInfo() {
		return new WDChaineU(moteur().getErreur().getMessage());
	}

	/** HErreurInfo(n): 1071 the file, 1072 the item or key, 1089 the full description. */
	public static synchronized WDObjet hErreurInfo(int nInfo) {
		return new WDChaineU(moteur().getErreur().getInfo(nInfo));
	}

	/** HErreurDoublon: True when the last HF error was a duplicate on a unique key. */
	public static synchronized WDObjet herreurDoublon() {
		return new WDBooleen(moteur().getErreur().isDoublon());
	}

	// ---------------------------------------------------------------- reads

	/** HLitRecherchePremier(file, key, value): value is one value, or a WDSerie for a composite key. */
	public static synchronized WDObjet hLitRecherchePremier(WDObjet fichier, WDObjet cle, WDObjet valeur) {
		debut();
		WDSourceHF s = source(fichier);
		// Recorded before the read, so HTrouve() refers to this file even when the read fails.
		moteur().setDerniere(s);
		WDObjet[] valeurs;
		// Each element of a composite key is unwrapped with getValeur, so the engine receives
		// values rather than variables.
		if (valeur instanceof WDSerie) {
			WDObjet[] elements = ((WDSerie) valeur).getElements();
			valeurs = new WDObjet[elements.length];
			for (int i = 0; i < elements.length; i++) {
				valeurs[i] = elements[i].getValeur();
			}
		} else {
			valeurs = new WDObjet[] {valeur.getValeur()};
		}
		return fin(s.litRecherchePremier(nomCle(cle), valeurs));
	}

	/**
	 * HLitRecherchePremier with options: the lock options have nothing to do here (one process owns
	 * the local database), so they read as without options.
	 */
	public static synchronized WDObjet hLitRecherchePremier(WDObjet fichier, WDObjet cle, WDObjet valeur, long nOptions) {
		// nOptions is ignored; the call behaves like the three-argument read.
		return hLitRecherchePremier(fichier, cle, valeur);
	}

	/** HLitPremier(file): first record in natural order (a query runs first if it has not run). */
	public static synchronized WDObjet hLitPremier(WDObjet fichier) {
		debut();
		WDSourceHF s = source(fichier);
		moteur().setDerniere(s);
		return fin(s.litPremier(null));
	}

	/** HLitPremier(file, key or options): first record by that key. */
	public static synchronized WDObjet hLitPremier(WDObjet fichier, WDObjet cleOuOptions) {
		debut();
		WDSourceHF s = source(fichier);
		moteur().setDerniere(s);
		return fin(s.litPremier(cleOuNull(cleOuOptions)));
	}

	/** HLitSuivant(file): next record of the current browse. */
	public static synchronized WDObjet hLitSuivant(WDObjet fichier) {
		debut();
		WDSourceHF s = source(fichier);
		moteur().setDerniere(s);
		return fin(s.litSuivant());
	}

	/** HTrouve(): whether the last read of the last file used reached a record. */
	public static synchronized WDObjet hTrouve() {
		// Before any read has recorded a file, HTrouve() gives False.
		WDSourceHF s = moteur().getDerniere();
		return new WDBooleen(s != null && s.isTrouve());
	}

	/** HTrouve(file). */
	public static synchronized WDObjet hTrouve(WDObjet fichier) {
		// This form neither clears the error nor changes the last used file.
		return new WDBooleen(source(fichier).isTrouve());
	}

	/** HNbEnr(file). */
	public static synchronized WDObjet hNbEnr(WDObjet fichier) {
		debut();
		long n = source(fichier).nbEnr();
		// The result of fin is discarded; it is called only to set ErreurDetectee, and the count
		// goes back as an 8-byte integer.
		fin(true);
		return new WDEntier8(n);
	}

	// ---------------------------------------------------------------- writes

	/** HRaz(file): empties the record buffer. */
	public static synchronized WDObjet hRaz(WDObjet fichier) {
		debut();
		return fin(source(fichier).raz());
	}

	/** HAjoute(file): adds the record buffer; it becomes the current record. */
	public static synchronized WDObjet hAjoute(WDObjet fichier) {
		debut();
		return fin(source(fichier).ajoute());
	}

	/** HModifie(file): writes the record buffer over the current record. */
	public static synchronized WDObjet hModifie(WDObjet fichier) {
		debut();
		return fin(source(fichier).modifie());
	}

	/** HSupprime(file): deletes the current record. */
	public static synchronized WDObjet hSupprime(WDObjet fichier) {
		debut();
		return fin(source(fichier).supprime());
	}

	/**
	 * HDebloqueNumEnr(file): releases the lock of the current record. The engine takes no record
	 * locks (the local database has one process), so there is nothing held.
	 */
	public static synchronized WDObjet hDebloqueNumEnr(WDObjet fichier) {
		debut();
		// The source is resolved only so that an unknown file name still raises a WL error.
		source(fichier);
		return fin(true);
	}

	// ---------------------------------------------------------------- indexes

	/** HVerifieIndex(file): 0 when the indexes are sound, 1 when they must be rebuilt, -1 on error. */
	public static synchronized WDObjet hVerifieIndex(WDObjet fichier) {
		// A missing or empty name gives -1 without any error; a name that resolves to something
		// other than a file also gives -1.
		if (fichier == null || fichier.getString().isEmpty()) {
			return new WDEntier(-1);
		}
		WDSourceHF s = source(fichier);
		return new WDEntier(s instanceof WDFichierHF ? ((WDFichierHF) s).verifieIndex() : -1);
	}

	/** HReindexe(file): rebuilds the indexes of the file. */
	public static synchronized WDObjet hReindexe(WDObjet fichier) {
		if (fichier == null || fichier.getString().isEmpty()) {
			return new WDBooleen(false);
		}
		WDSourceHF s = source(fichier);
		return new WDBooleen(s instanceof WDFichierHF && ((WDFichierHF) s).reindexe());
	}

	// ---------------------------------------------------------------- queries

	/** HExecuteRequete(query): runs it with the parameters set since its last run. */
	public static synchronized WDObjet hExecuteRequete(WDObjet requete) {
		debut();
		WDSourceHF s = source(requete);
		moteur().setDerniere(s);
		// Running a file or data source as a query records an operation error naming it and
		// returns False, with ErreurDetectee set.
		if (!(s instanceof WDRequeteHF)) {
			moteur().setErreur(new WDErreurHF(WDErreurHF.OPERATION, s.getNomLogique() + " is not a query.",
					s.getNomLogique(), ""));
			return fin(false);
		}
		return fin(((WDRequeteHF) s).executer());
	}

	/** HExecuteRequeteSQL(source, connection, sql): runs the SQL on the database of the connection. */
	public static synchronized WDObjet hExecuteRequeteSQL(WDObjet source, WDObjet connexion, String sql) {
		debut();
		WDSourceDonnees ds = sourceDonnees(source);
		moteur().setDerniere(ds);
		SQLiteDatabase db;
		if (connexion instanceof WDHF_Connexion) {
			db = moteur().getBase((WDHF_Connexion) connexion);
			// When the engine has no database for that connection, the call returns False with
			// whatever error the engine recorded.
			if (db == null) {
				return fin(false);
			}
		} else {
			// An argument that is not a connection object means the engine's current database.
			db = moteur().getBaseCourante();
		}
		return fin(ds.executerSQL(db, sql));
	}

	private static WDSourceDonnees sourceDonnees(WDObjet o) {
		if (o instanceof WDSourceDonnees) {
			return (WDSourceDonnees) o;
		}
		// A name given as text creates a new data source each call; a WDSourceDonnees object is
		// reused as it is.
		WDSourceDonnees ds = new WDSourceDonnees();
		ds.setNomSource(o.getString());
		return ds;
	}

	// ---------------------------------------------------------------- connections

	private static WDHF_Connexion connexion(WDObjet o) {
		if (!(o instanceof WDHF_Connexion)) {
			// A null argument gives an empty type name in the message.
			WDErreurManager.raiseError("<" + (o == null ? "" : o.getNomType()) + "> is not a connection.");
		}
		return (WDHF_Connexion) o;
	}

	/** HOuvreConnexion(connection). */
	public static synchronized WDObjet hOuvreConnexion(WDObjet connexion) {
		debut();
		return fin(moteur().ouvrirConnexion(connexion(connexion)));
	}

	/** HChangeConnexion(files, connection): "*" for every file. */
	public static synchronized WDObjet hChangeConnexion(WDObjet fichiers, WDObjet connexion) {
		debut();
		// The file list is passed as text; "*" applies the connection to every file.
		return fin(moteur().changerConnexion(fichiers.getString(), connexion(connexion)));
	}

	/** HReconnecte(): opens the current connection again. */
	public static synchronized WDObjet hReconnecte() {
		debut();
		return fin(moteur().reconnecter());
	}
}

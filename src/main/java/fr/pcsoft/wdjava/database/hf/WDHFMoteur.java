/*
 * Keeps one engine per files folder and hands out SQLite databases, data sources and the last HF
 * error to the rest of the HF layer. Databases open lazily and are cached by absolute path in
 * m_bases, so a local connection and the default local database on the same file share one handle.
 * The connection map and the per-file overrides only point into that cache. Changing connection
 * bumps a generation counter and resets every open file. Sources are cached by normalised name and
 * built on first request, from the schema or else from a query description class found by
 * reflection.
 */
package fr.pcsoft.wdjava.database.hf;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.stub.ServeurHF;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The HF engine: the databases (the local one in the app files folder, and those of the opened
 * connections), which one each file uses (HChangeConnexion), the files, queries and data sources by
 * name, the schema, and the last error and last file used (HErreurInfo, HTrouve()).
 * <p>
 * Files of the schema resolve by name, case- and accent-insensitively; a name that is no file is
 * looked up among the query descriptions listed in the assets file requetes.txt (one class name a
 * line, GWDRQRY_x for the query QRY_x), whose class is instantiated on first use.
 */
public final class WDHFMoteur {

	/** Name of the local database file in a data folder. */
	public static final String BASE_LOCALE = "hf_local.db";
	/** Name of the list of query description classes in the assets. */
	public static final String FICHIER_REQUETES = "requetes.txt";

	/**
	 * Single engine, replaced by get() when the files folder differs from the one it was built
	 * for.
	 */
	private static WDHFMoteur s_instance;

	/**
	 * Folder the engine was built for; get() compares it, and relative local sources resolve under
	 * it.
	 */
	private final File m_repertoire;
	private WDSchemaHF m_schema;
	/**
	 * Every open database keyed by absolute file path. fermer() closes only from here, so each
	 * handle sits here once whatever else refers to it.
	 */
	private final Map<String, SQLiteDatabase> m_bases = new HashMap<>();
	/**
	 * Keyed by identity, so two connection variables with equal settings stay separate entries.
	 */
	private final Map<WDHF_Connexion, SQLiteDatabase> m_connexions = new IdentityHashMap<>();
	/**
	 * Per-file overrides from HChangeConnexion with a name list, keyed by normalised logical name;
	 * cleared when every file is redirected.
	 */
	private final Map<String, SQLiteDatabase> m_basesParFichier = new HashMap<>();
	/**
	 * Open sources by normalised name, including the names registered through enregistrer.
	 */
	private final Map<String, WDSourceHF> m_sources = new HashMap<>();
	/**
	 * Built by classesRequetes() on the first query lookup; null until then.
	 */
	private Map<String, String> m_classesRequetes;
	private SQLiteDatabase m_baseCourante;
	private WDHF_Connexion m_connexionCourante;
	/**
	 * Starts as a no-error value, so getErreur() does not return null before any error is set.
	 */
	private WDErreurHF m_erreur = new WDErreurHF(WDErreurHF.AUCUNE, "", "", "");
	private WDSourceHF m_derniere;
	/**
	 * Incremented only by changerConnexion.
	 */
	private int m_nGeneration;

	private WDHFMoteur(File repertoire) {
		m_repertoire = repertoire;
	}

	/** The engine of the app's files folder (a new one when that folder changes). */
	public static synchronized WDHFMoteur get() {
		File rep = WDAppManager.getFilesDirectory();
		// A changed files folder closes the old engine's databases before a fresh engine replaces
		// it. Cached sources, the schema and the last error go with the old instance.
		if (s_instance == null || !s_instance.m_repertoire.equals(rep)) {
			if (s_instance != null) {
				s_instance.fermer();
			}
			s_instance = new WDHFMoteur(rep);
		}
		return s_instance;
	}

	/** Closes the databases. */
	public synchronized void fermer() {
		// Only m_bases holds the handles the other maps refer to, so closing these and clearing
		// the rest drops every reference.
		for (SQLiteDatabase db : m_bases.values()) {
			if (db.isOpen()) {
				db.close();
			}
		}
		m_bases.clear();
		m_connexions.clear();
		m_basesParFichier.clear();
		// m_connexionCourante is kept, so the next getBaseCourante() reopens the same connection
		// rather than the local database.
		m_baseCourante = null;
	}

	public synchronized WDSchemaHF getSchema() {
		// Loaded once per engine; ouvrirFichier and ouvrirConnexion call it to prepare each new
		// handle.
		if (m_schema == null) {
			m_schema = WDSchemaHF.charger();
		}
		return m_schema;
	}

	/** Increases each time files change database: files drop their current record. */
	public int getGeneration() {
		return m_nGeneration;
	}

	// ---------------------------------------------------------------- databases

	private synchronized SQLiteDatabase ouvrirFichier(File f) {
		// Same key form that ouvrirConnexion uses for server databases, so both paths find a
		// handle the other opened.
		String cle = f.getAbsolutePath();
		SQLiteDatabase db = m_bases.get(cle);
		// A cached handle that was closed elsewhere is replaced by a fresh one.
		if (db == null || !db.isOpen()) {
			File dossier = f.getParentFile();
			// Missing parent folders are created first, so a source folder that does not exist yet
			// still gets its database file.
			if (dossier != null && !dossier.isDirectory()) {
				dossier.mkdirs();
			}
			db = SQLiteDatabase.openOrCreateDatabase(f, null);
			// Every new handle goes through the schema's preparer before it is cached.
			getSchema().preparer(db);
			m_bases.put(cle, db);
		}
		return db;
	}

	/** The database of the current connection (the local database until HChangeConnexion("*")). */
	public synchronized SQLiteDatabase getBaseCourante() {
		if (m_baseCourante == null || !m_baseCourante.isOpen()) {
			// A current connection that opens gives its database. When it fails, ouvrirConnexion
			// has set the error and the files folder's hf_local.db is used instead.
			m_baseCourante = m_connexionCourante != null && ouvrirConnexion(m_connexionCourante)
					? m_connexions.get(m_connexionCourante) : ouvrirFichier(new File(m_repertoire, BASE_LOCALE));
		}
		return m_baseCourante;
	}

	/** The database a file uses. */
	public synchronized SQLiteDatabase getBase(WDFichierHF fichier) {
		// Overrides are looked up by the file's normalised logical name. A closed override falls
		// back to the current database instead of being reopened.
		SQLiteDatabase db = m_basesParFichier.get(WDNomHF.normaliser(fichier.getNomLogique()));
		return db != null && db.isOpen() ? db : getBaseCourante();
	}

	/** The database of a connection, opened when it is not yet; null when it can't be. */
	public synchronized SQLiteDatabase getBase(WDHF_Connexion connexion) {
		SQLiteDatabase db = m_connexions.get(connexion);
		// ouvrirConnexion is tried only when no live handle is mapped; a failed attempt leaves the
		// error it recorded.
		if ((db == null || !db.isOpen()) && ouvrirConnexion(connexion)) {
			db = m_connexions.get(connexion);
		}
		return db;
	}

	/**
	 * HOuvreConnexion: a client/server connection hands on to the server stand-in, which gives the
	 * database of that server; a local connection opens the local database of its source folder
	 * (the files folder when empty).
	 */
	public synchronized boolean ouvrirConnexion(WDHF_Connexion connexion) {
		try {
			SQLiteDatabase db;
			if (connexion.isClientServeur()) {
				// The server's database file is worked out first, so a handle already open for it
				// can be reused.
				File f = ServeurHF.fichierBase(connexion.getServeur(), connexion.getBaseDeDonnees());
				db = m_bases.get(f.getAbsolutePath());
				// connecter runs even when a handle is cached; the extra handle is then closed, so
				// one handle per file stays in m_bases.
				SQLiteDatabase nouvelle = ServeurHF.connecter(connexion.getServeur(), connexion.getUtilisateur(),
						connexion.getMotDePasse(), connexion.getBaseDeDonnees());
				if (db != null && db.isOpen()) {
					nouvelle.close();
				} else {
					db = nouvelle;
					// Only a newly kept handle is prepared and cached, as ouvrirFichier does.
					getSchema().preparer(db);
					m_bases.put(f.getAbsolutePath(), db);
				}
			} else {
				// Backslashes become slashes, e.g. "data\client" becomes "data/client".
				String source = connexion.getSource().replace('\\', '/');
				// Empty source means the files folder. A relative one resolves under it, e.g.
				// "data/client" gives <files>/data/client/hf_local.db; an absolute one is kept.
				File dossier = source.isEmpty() ? m_repertoire : new File(source);
				if (!dossier.isAbsolute()) {
					dossier = new File(m_repertoire, source);
				}
				db = ouvrirFichier(new File(dossier, BASE_LOCALE));
			}
			// Even a reused handle is mapped, so getBase(connexion) finds it.
			m_connexions.put(connexion, db);
			return true;
		} catch (IllegalArgumentException | SQLException e) {
			setErreur(new WDErreurHF(WDErreurHF.CONNEXION,
					"The connection <" + connexion.getNom() + "> could not be opened: " + e.getMessage(), "", ""));
			return false;
		}
	}

	/** HChangeConnexion: "*" sends every file to the connection, else the files named (comma-separated). */
	public synchronized boolean changerConnexion(String fichiers, WDHF_Connexion connexion) {
		// Opens the connection if needed; on failure the error is already set and no file is
		// redirected.
		SQLiteDatabase db = getBase(connexion);
		if (db == null) {
			return false;
		}
		String liste = fichiers == null ? "*" : fichiers.trim();
		// A null, empty or "*" list makes the connection current and drops all overrides.
		// Otherwise each comma-separated name is normalised, which trims it, e.g. "Client,
		// Commande" maps client and commande to this database.
		if (liste.equals("*") || liste.isEmpty()) {
			m_connexionCourante = connexion;
			m_baseCourante = db;
			m_basesParFichier.clear();
		} else {
			for (String nom : liste.split(",")) {
				m_basesParFichier.put(WDNomHF.normaliser(nom), db);
			}
		}
		// Runs on every successful change, even when only some files moved; only WDFichierHF
		// sources are reset, queries keep their state.
		m_nGeneration++;
		for (WDSourceHF s : m_sources.values()) {
			if (s instanceof WDFichierHF) {
				s.reinitialiser();
			}
		}
		return true;
	}

	/** HReconnecte: opens again the databases of the current connection. */
	public synchronized boolean reconnecter() {
		if (m_connexionCourante == null) {
			// With no current connection, clearing m_baseCourante makes getBaseCourante reopen the
			// local database; the handle in m_bases is reused while still open.
			m_baseCourante = null;
			return getBaseCourante().isOpen();
		}
		// Removing the mapping makes getBase inside changerConnexion call ouvrirConnexion again.
		m_connexions.remove(m_connexionCourante);
		return changerConnexion("*", m_connexionCourante);
	}

	// ---------------------------------------------------------------- files, queries, data sources

	/** The file, query or data source of that name; a WL error when there is none. */
	public synchronized WDSourceHF getSource(String nom) {
		// Keyed by normalised name, so "Código" and "codigo" return the same object.
		String n = WDNomHF.normaliser(nom);
		WDSourceHF s = m_sources.get(n);
		if (s != null) {
			return s;
		}
		// A schema table wins over a query of the same name; query classes are searched only when
		// no table matches.
		WDSchemaHF.Table t = getSchema().getTable(nom);
		if (t != null) {
			s = new WDFichierHF(this, t);
		} else {
			WDDescRequeteWDR description = chercherRequete(nom);
			if (description != null) {
				s = new WDRequeteHF(this, description);
			}
		}
		if (s == null) {
			WDErreurManager.raiseError("The file or query <" + nom + "> is unknown.");
		}
		// Cached, so later callers get the same object with its state.
		m_sources.put(n, s);
		return s;
	}

	/** The file, query or data source of that name already in use, or null. */
	public synchronized WDSourceHF getSourceOuverte(String nom) {
		// Unlike getSource, never creates a source or raises an error.
		return m_sources.get(WDNomHF.normaliser(nom));
	}

	/** Makes a data source known by its name. */
	public synchronized void enregistrer(String nom, WDSourceHF source) {
		// Null or empty names are ignored; an existing source under the same normalised name is
		// replaced.
		if (nom != null && !nom.isEmpty()) {
			m_sources.put(WDNomHF.normaliser(nom), source);
		}
	}

	private WDDescRequeteWDR chercherRequete(String nom) {
		// The assets list wins. Otherwise the class name comes from the app package, e.g. QRY_x in
		// package com.app gives com.app.wdgen.GWDRQRY_x. The name is only trimmed here, so its
		// case must match the class.
		String classe = classesRequetes().get(WDNomHF.normaliser(nom));
		if (classe == null) {
			Context ctx = WDAppManager.getContext();
			classe = ctx == null ? null : ctx.getPackageName() + ".wdgen.GWDR" + nom.trim();
		}
		try {
			// Any failure to load or build yields null, as does a class that is no query
			// description. That includes the null class name when there is no context.
			Object o = Class.forName(classe).getDeclaredConstructor().newInstance();
			return o instanceof WDDescRequeteWDR ? (WDDescRequeteWDR) o : null;
		} catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
			return null;
		}
	}

	/** Query name (normalised) to class name, from the assets list. */
	private Map<String, String> classesRequetes() {
		// Read once per engine; an unreadable list leaves an empty map, cached as well, so it is
		// not read again.
		if (m_classesRequetes == null) {
			Map<String, String> classes = new HashMap<>();
			String texte = null;
			try {
				Context ctx = WDAppManager.getContext();
				if (ctx != null) {
					try (InputStream in = ctx.getAssets().open(FICHIER_REQUETES)) {
						texte = WDSchemaHF.lire(in);
					}
				}
			} catch (IOException | RuntimeException e) {
				texte = null;
			}
			if (texte == null) {
				// Without a context or readable asset, the same file is tried relative to the
				// working directory.
				File f = new File("src/main/assets/" + FICHIER_REQUETES);
				if (f.isFile()) {
					try (InputStream in = new FileInputStream(f)) {
						texte = WDSchemaHF.lire(in);
					} catch (IOException e) {
						texte = null;
					}
				}
			}
			if (texte != null) {
				// Blank and # lines are skipped. The key drops the package and the GWDR prefix,
				// e.g. "com.app.wdgen.GWDRQRY_Clients" is stored under qry_clients.
				for (String ligne : texte.split("\\r?\\n")) {
					String classe = ligne.trim();
					if (classe.isEmpty() || classe.startsWith("#")) {
						continue;
					}
					String simple = classe.substring(classe.lastIndexOf('.') + 1);
					String logique = simple.startsWith("GWDR") ? simple.substring(4) : simple;
					classes.put(WDNomHF.normaliser(logique), classe);
				}
			}
			m_classesRequetes = classes;
		}
		return m_classesRequetes;
	}

	// ---------------------------------------------------------------- errors and last file

	public synchronized void setErreur(WDErreurHF erreur) {
		m_erreur = erreur;
	}

	public synchronized WDErreurHF getErreur() {
		return m_erreur;
	}

	public synchronized void effacerErreur() {
		m_erreur = new WDErreurHF(WDErreurHF.AUCUNE, "", "", "");
	}

	public synchronized void setDerniere(WDSourceHF source) {
		m_derniere = source;
	}

	/** The last file or query read (HTrouve without parameter). */
	public synchronized WDSourceHF getDerniere() {
		return m_derniere;
	}

	// ---------------------------------------------------------------- SQLite helpers

	/** Runs a SELECT with typed parameters (Long, Double, String, byte[] or null). */
	public static Cursor requete(SQLiteDatabase db, String sql, final Object[] args) {
		// The factory binds args when the query is compiled, so numbers and blobs keep their type
		// instead of being passed as strings; the selection arguments are therefore null.
		return db.rawQueryWithFactory((base, pilote, table, requete) -> {
			lier(requete, args);
			return new SQLiteCursor(pilote, table, requete);
		}, sql, null, null);
	}

	/** Binds typed values to the ? of a statement, in order. */
	public static void lier(SQLiteProgram p, Object[] args) {
		// SQLite parameters start at 1, hence n = i + 1. Integer and Float widen to long and
		// double; any other type, e.g. Boolean, is bound as its toString text.
		for (int i = 0; i < args.length; i++) {
			Object v = args[i];
			int n = i + 1;
			if (v == null) {
				p.bindNull(n);
			} else if (v instanceof Long || v instanceof Integer) {
				p.bindLong(n, ((Number) v).longValue());
			} else if (v instanceof Double || v instanceof Float) {
				p.bindDouble(n, ((Number) v).doubleValue());
			} else if (v instanceof byte[]) {
				p.bindBlob(n, (byte[]) v);
			} else {
				p.bindString(n, v.toString());
			}
		}
	}

	/** The value of a column of the cursor's row as Long, Double, String, byte[] or null. */
	public static Object valeur(Cursor c, int i) {
		// The type is read for this row, since an SQLite column can hold different types from row
		// to row; text and any unlisted type come back through getString.
		switch (c.getType(i)) {
			case Cursor.FIELD_TYPE_NULL:
				return null;
			case Cursor.FIELD_TYPE_INTEGER:
				return c.getLong(i);
			case Cursor.FIELD_TYPE_FLOAT:
				return c.getDouble(i);
			case Cursor.FIELD_TYPE_BLOB:
				return c.getBlob(i);
			default:
				return c.getString(i);
		}
	}
}

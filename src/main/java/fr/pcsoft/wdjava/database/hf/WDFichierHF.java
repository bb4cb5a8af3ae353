/*
 * Maps one schema table onto a browsable HF file. A browse takes a snapshot of ordered rowids,
 * then loads each row into the item buffer by rowid, skipping rows deleted since. Items are read
 * and written in m_valeurs, indexed in schema column order, the same order as the SELECT, INSERT
 * and UPDATE texts. Writes use the rowid set by the last read or insert, and every failure is
 * reported through the engine's setErreur and a false result. Each database operation first calls
 * base(), which drops the browse when the engine's generation changes. The DbFile methods expose
 * this state to field references and SQL back-ends.
 */
package fr.pcsoft.wdjava.database.hf;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An HF data file: a table of the schema in the database of the current connection, with its
 * record buffer (one typed value an item) and its current record (the SQLite rowid). Reads fill the
 * buffer from the table; HAjoute / HModifie / HSupprime write the buffer back.
 */
public class WDFichierHF extends WDSourceHF implements DbFile {

	/**
	 * Captures what follows "UNIQUE constraint failed: " up to any '(': for "UNIQUE constraint
	 * failed: Client.Email (code 2067)" the group is "Client.Email ".
	 */
	private static final Pattern CONTRAINTE = Pattern.compile("(?i)UNIQUE constraint failed: ([^(]*)");

	private final WDSchemaHF.Table m_table;
	/**
	 * One value per schema column, in the order of m_table.getColonnes(), which listeColonnes and
	 * valeursSQL also follow.
	 */
	private final WDObjet[] m_valeurs;
	/**
	 * rowid of the current record; -1 means none, which makes modifie and supprime fail with
	 * PAS_D_ENREGISTREMENT.
	 */
	private long m_nRowid = -1;
	/**
	 * Ordered rowids of the current browse, fixed when it starts, so rows inserted afterwards are
	 * not in it; null means no browse.
	 */
	private long[] m_curseur;
	/**
	 * Index in m_curseur of the current record; starts at -1 so the first avancer lands on 0.
	 */
	private int m_nPosition;
	/**
	 * The engine generation last seen; -1 forces the first base() call to reset.
	 */
	private int m_nGeneration = -1;

	public WDFichierHF(WDHFMoteur moteur, WDSchemaHF.Table table) {
		super(moteur, table.getNom());
		m_table = table;
		m_valeurs = new WDObjet[table.getColonnes().size()];
		// Fills the buffer with each type's empty value, so items can be read before any record
		// is.
		vider();
	}

	public WDSchemaHF.Table getTable() {
		return m_table;
	}

	private SQLiteDatabase base() {
		// When the engine's generation has moved on, the browse, the rowid and the found state are
		// dropped, since their rowids came from the earlier generation; the buffer values are
		// kept.
		if (m_nGeneration != m_moteur.getGeneration()) {
			m_nGeneration = m_moteur.getGeneration();
			m_curseur = null;
			m_nRowid = -1;
			m_bTrouve = false;
		}
		return m_moteur.getBase(this);
	}

	@Override
	protected void reinitialiser() {
		// Also forgets the browse and current record and empties the buffer.
		super.reinitialiser();
		m_curseur = null;
		m_nRowid = -1;
		vider();
	}

	private void vider() {
		List<WDSchemaHF.Colonne> colonnes = m_table.getColonnes();
		for (int i = 0; i < m_valeurs.length; i++) {
			// Each item gets its own type's empty value, not a shared null.
			m_valeurs[i] = colonnes.get(i).getType().vide();
		}
	}

	private String nomSQL() {
		return WDNomHF.sql(m_table.getNom());
	}

	/**
	 * The column order here must match m_valeurs, because charger reads column i into m_valeurs[i]
	 * and ajoute binds the values by position.
	 */
	private String listeColonnes() {
		StringBuilder sb = new StringBuilder();
		for (WDSchemaHF.Colonne c : m_table.getColonnes()) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(WDNomHF.sql(c.getNom()));
		}
		return sb.toString();
	}

	// ---------------------------------------------------------------- items

	@Override
	protected void verifierRubrique(String nom) {
		// Raises a runtime error for an unknown item name.
		if (m_table.getColonne(nom) == null) {
			WDErreurManager.raiseError("The item <" + nom + "> does not exist in the file <" + m_table.getNom() + ">.");
		}
	}

	@Override
	public WDObjet lireRubrique(String nomNormalise) {
		// Only reads the buffer; no database access.
		return m_valeurs[colonne(nomNormalise)];
	}

	@Override
	public void ecrireRubrique(String nomNormalise, WDObjet valeur) {
		int i = colonne(nomNormalise);
		WDTypeHF type = m_table.getColonnes().get(i).getType();
		// Passing the value through the column type's versSQL and back through versWL makes the
		// buffer hold it in the form the column stores, so a later read of the item returns it in
		// that form.
		m_valeurs[i] = type.versWL(type.versSQL(valeur));
	}

	private int colonne(String nom) {
		WDSchemaHF.Colonne c = m_table.getColonne(nom);
		if (c == null) {
			WDErreurManager.raiseError("The item <" + nom + "> does not exist in the file <" + m_table.getNom() + ">.");
		}
		return m_table.indexDe(c);
	}

	/** The columns of a key: an item, or a composite key (index) of the file. */
	private List<WDSchemaHF.Colonne> colonnesCle(String cle) {
		// An item of that name takes priority over a composite key of the same name.
		WDSchemaHF.Colonne c = m_table.getColonne(cle);
		if (c != null) {
			return Collections.singletonList(c);
		}
		WDSchemaHF.Index index = m_table.getIndex(cle);
		if (index == null) {
			WDErreurManager.raiseError("The key <" + cle + "> does not exist in the file <" + m_table.getNom() + ">.");
		}
		return index.getColonnes();
	}

	// ---------------------------------------------------------------- reading

	private boolean charger(SQLiteDatabase db, long rowid) {
		// Reloads one row by rowid; returns false and leaves the buffer unchanged when the row no
		// longer exists.
		try (Cursor c = WDHFMoteur.requete(db, "SELECT " + listeColonnes() + " FROM " + nomSQL() + " WHERE rowid = ?",
				new Object[] {rowid})) {
			if (!c.moveToFirst()) {
				return false;
			}
			List<WDSchemaHF.Colonne> colonnes = m_table.getColonnes();
			for (int i = 0; i < m_valeurs.length; i++) {
				m_valeurs[i] = colonnes.get(i).getType().versWL(WDHFMoteur.valeur(c, i));
			}
			// Set only once a row was actually read.
			m_nRowid = rowid;
			return true;
		}
	}

	/** Moves to the next record of the cursor still in the table. */
	private boolean avancer(SQLiteDatabase db) {
		// Rows deleted since the browse started fail charger and are skipped rather than ending
		// the browse.
		while (m_curseur != null && ++m_nPosition < m_curseur.length) {
			if (charger(db, m_curseur[m_nPosition])) {
				m_bTrouve = true;
				return true;
			}
		}
		// At the end of the browse the found state, the rowid and the buffer are all cleared, so
		// modifie and supprime then report no current record.
		m_bTrouve = false;
		m_nRowid = -1;
		vider();
		return false;
	}

	private boolean parcourir(SQLiteDatabase db, String sql, Object[] args) {
		// The query's first column must be the rowid; all the rowids are read at once and the
		// cursor closed before any row is loaded.
		List<Long> ids = new ArrayList<>();
		try (Cursor c = WDHFMoteur.requete(db, sql, args)) {
			while (c.moveToNext()) {
				ids.add(c.getLong(0));
			}
		}
		m_curseur = new long[ids.size()];
		for (int i = 0; i < m_curseur.length; i++) {
			m_curseur[i] = ids.get(i);
		}
		// Reset before avancer so the first record read is m_curseur[0].
		m_nPosition = -1;
		return avancer(db);
	}

	@Override
	public boolean litPremier(String cle) {
		SQLiteDatabase db = base();
		StringBuilder ordre = new StringBuilder();
		if (cle != null) {
			for (WDSchemaHF.Colonne c : colonnesCle(cle)) {
				// Text key columns sort with COLLATE NOCASE, ignoring case for ASCII letters; each
				// key column is followed by ", ".
				ordre.append(WDNomHF.sql(c.getNom())).append(c.getType().isTexte() ? " COLLATE NOCASE" : "").append(", ");
			}
		}
		// rowid always ends the order, which breaks ties and gives insertion order when no key is
		// given.
		ordre.append("rowid");
		try {
			return parcourir(db, "SELECT rowid FROM " + nomSQL() + " ORDER BY " + ordre, new Object[0]);
		} catch (SQLException e) {
			// An SQL failure records the error and returns false, leaving the state parcourir had
			// before.
			return echecSQL(e);
		}
	}

	@Override
	public boolean litSuivant() {
		SQLiteDatabase db = base();
		// Without a browse, HLitSuivant starts one in rowid order.
		if (m_curseur == null) {
			return litPremier(null);
		}
		return avancer(db);
	}

	@Override
	public boolean litRecherchePremier(String cle, WDObjet[] valeurs) {
		SQLiteDatabase db = base();
		List<WDSchemaHF.Colonne> colonnes = colonnesCle(cle);
		// Fewer values than key columns gives a prefix search: with a three-item key and two
		// values only the first two are compared, while all three still order the result.
		int n = Math.min(valeurs.length, colonnes.size());
		StringBuilder where = new StringBuilder();
		StringBuilder ordre = new StringBuilder();
		Object[] args = new Object[n];
		for (int i = 0; i < colonnes.size(); i++) {
			WDSchemaHF.Colonne c = colonnes.get(i);
			String nom = WDNomHF.sql(c.getNom());
			// The same NOCASE collation on "= ?" makes text equality ignore case, consistent with
			// the order.
			String collation = c.getType().isTexte() ? " COLLATE NOCASE" : "";
			ordre.append(nom).append(collation).append(", ");
			// Columns past the given values still take part in the ORDER BY but not in the WHERE.
			if (i >= n) {
				continue;
			}
			if (where.length() > 0) {
				where.append(" AND ");
			}
			where.append(nom).append(" = ?").append(collation);
			// Values are converted by the column type and bound as parameters, not written into
			// the SQL text.
			args[i] = c.getType().versSQL(valeurs[i]);
		}
		ordre.append("rowid");
		try {
			// With no value there is no WHERE, and the search browses the whole file in key order.
			return parcourir(db, "SELECT rowid FROM " + nomSQL() + (where.length() > 0 ? " WHERE " + where : "")
					+ " ORDER BY " + ordre, args);
		} catch (SQLException e) {
			return echecSQL(e);
		}
	}

	@Override
	public long nbEnr() {
		SQLiteDatabase db = base();
		// Counts every row of the table, unaffected by the browse; 0 on error.
		try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + nomSQL(), null)) {
			return c.moveToFirst() ? c.getLong(0) : 0;
		} catch (SQLException e) {
			echecSQL(e);
			return 0;
		}
	}

	// ---------------------------------------------------------------- writing

	@Override
	public boolean raz() {
		// Called only for its generation check before the buffer is emptied; the current rowid is
		// kept.
		base();
		vider();
		return true;
	}

	private Object[] valeursSQL() {
		List<WDSchemaHF.Colonne> colonnes = m_table.getColonnes();
		Object[] v = new Object[m_valeurs.length];
		for (int i = 0; i < v.length; i++) {
			// Converted in m_valeurs order, the same order as listeColonnes.
			v[i] = colonnes.get(i).getType().versSQL(m_valeurs[i]);
		}
		return v;
	}

	@Override
	public boolean ajoute() {
		SQLiteDatabase db = base();
		StringBuilder marques = new StringBuilder();
		for (int i = 0; i < m_valeurs.length; i++) {
			// One "?" per item: three items give "?, ?, ?".
			marques.append(i == 0 ? "?" : ", ?");
		}
		try (SQLiteStatement st = db.compileStatement(
				"INSERT INTO " + nomSQL() + " (" + listeColonnes() + ") VALUES (" + marques + ")")) {
			WDHFMoteur.lier(st, valeursSQL());
			// The new row becomes the current record, so HModifie or HSupprime can follow at once;
			// it is not added to the running browse.
			m_nRowid = st.executeInsert();
			return true;
		} catch (SQLiteConstraintException e) {
			return doublon(e);
		} catch (SQLException e) {
			return echecSQL(e);
		}
	}

	@Override
	public boolean modifie() {
		SQLiteDatabase db = base();
		// Needs a current record from a read or an insert.
		if (m_nRowid < 0) {
			return sansEnregistrement("HModifie");
		}
		StringBuilder set = new StringBuilder();
		for (WDSchemaHF.Colonne c : m_table.getColonnes()) {
			set.append(set.length() == 0 ? "" : ", ").append(WDNomHF.sql(c.getNom())).append(" = ?");
		}
		try (SQLiteStatement st = db.compileStatement(
				"UPDATE " + nomSQL() + " SET " + set + " WHERE rowid = ?")) {
			Object[] valeurs = valeursSQL();
			WDHFMoteur.lier(st, valeurs);
			// The item values take parameters 1 to n, so the rowid is bound at n + 1.
			st.bindLong(valeurs.length + 1, m_nRowid);
			// No row updated means the record was deleted since it was read, reported as no
			// current record.
			if (st.executeUpdateDelete() == 0) {
				return sansEnregistrement("HModifie");
			}
			return true;
		} catch (SQLiteConstraintException e) {
			return doublon(e);
		} catch (SQLException e) {
			return echecSQL(e);
		}
	}

	@Override
	public boolean supprime() {
		SQLiteDatabase db = base();
		if (m_nRowid < 0) {
			return sansEnregistrement("HSupprime");
		}
		try (SQLiteStatement st = db.compileStatement("DELETE FROM " + nomSQL() + " WHERE rowid = ?")) {
			st.bindLong(1, m_nRowid);
			if (st.executeUpdateDelete() == 0) {
				return sansEnregistrement("HSupprime");
			}
			// After a delete there is no current record, so a second HSupprime fails; the browse
			// position is kept, so HLitSuivant continues from it.
			m_nRowid = -1;
			return true;
		} catch (SQLException e) {
			return echecSQL(e);
		}
	}

	/** Index maintenance (HReindexe). */
	public boolean reindexe() {
		// Rebuilds the table's indexes with SQLite's REINDEX.
		try {
			base().execSQL("REINDEX " + nomSQL());
			return true;
		} catch (SQLException e) {
			return echecSQL(e);
		}
	}

	/** Index check (HVerifieIndex): 0 when the indexes are sound, 1 when they must be rebuilt. */
	public int verifieIndex() {
		try (Cursor c = base().rawQuery("PRAGMA integrity_check", null)) {
			return c.moveToFirst() && "ok".equalsIgnoreCase(c.getString(0)) ? 0 : 1;
		} catch (SQLException e) {
			echecSQL(e);
			// -1 signals that the check itself failed, distinct from 0 and 1.
			return -1;
		}
	}

	// ---------------------------------------------------------------- as a DbFile (field references, SQL back-ends)

	@Override
	public DbValue getColumn(String name) {
		// Null for an unknown name, rather than the runtime error verifierRubrique raises.
		return m_table.getColonne(name) == null ? null : getRubriqueSansCasseNiAccent(name);
	}

	@Override
	public Map<String, Column> getColumns() {
		// A new LinkedHashMap on each call keeps the schema order that
		// AbstractDatabase.buildColumnNames relies on.
		Map<String, Column> colonnes = new LinkedHashMap<>();
		for (WDSchemaHF.Colonne c : m_table.getColonnes()) {
			colonnes.put(c.getNom(), getRubriqueSansCasseNiAccent(c.getNom()));
		}
		return colonnes;
	}

	@Override
	public String getName() {
		return m_table.getNom();
	}

	@Override
	public String getSqlName(boolean quoted, SyntaxProvider syntax) {
		return quoted ? syntax.quoteName(m_table.getNom()) : m_table.getNom();
	}

	@Override
	public String getSqlName(boolean quoted, DatabaseDriver driver) {
		return quoted ? driver.formatName(m_table.getNom()) : m_table.getNom();
	}

	@Override
	public String getSqlTableName(boolean quoted, SyntaxProvider syntax) {
		return getSqlName(quoted, syntax);
	}

	@Override
	public boolean hasPrimaryKey() {
		for (WDSchemaHF.Colonne c : m_table.getColonnes()) {
			// Only single unique items are checked.
			if (c.isUnique()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isFound() {
		return isTrouve();
	}

	@Override
	public int savePosition(Column key) {
		// Run first so the saved generation is current and a restore is not rejected for a change
		// that happened before this save.
		base();
		final int generation = m_nGeneration;
		final long rowid = m_nRowid;
		final long[] curseur = m_curseur;
		final int position = m_nPosition;
		final boolean trouve = m_bTrouve;
		// A new array, so later reads that replace its elements do not alter the saved buffer.
		final WDObjet[] valeurs = m_valeurs.clone();
		return WDHF_Manager.sauverPosition(() -> {
			// A restore after a generation change does nothing, so rowids from an earlier
			// generation are never put back.
			if (generation != m_moteur.getGeneration()) {
				return;
			}
			m_nRowid = rowid;
			m_curseur = curseur;
			m_nPosition = position;
			m_bTrouve = trouve;
			System.arraycopy(valeurs, 0, m_valeurs, 0, valeurs.length);
		});
	}

	/** Searches on equality of the key item (the search is always exact here). */
	@Override
	public boolean search(Column key, WDObjet value, boolean exact, boolean first, long options) {
		// Only the key name and the value are used; exact, first and options do not change the
		// search.
		return litRecherchePremier(key.getName(), new WDObjet[] {value});
	}

	// ---------------------------------------------------------------- errors

	private boolean sansEnregistrement(String fonction) {
		// Records the error on the engine and returns false, so callers can return its result
		// directly.
		m_moteur.setErreur(new WDErreurHF(WDErreurHF.PAS_D_ENREGISTREMENT,
				fonction + ": the file <" + m_table.getNom() + "> has no current record.", m_table.getNom(), ""));
		return false;
	}

	private boolean echecSQL(SQLException e) {
		// Keeps SQLite's message and the file name; no item is named.
		m_moteur.setErreur(new WDErreurHF(WDErreurHF.SQL, e.getMessage(), m_table.getNom(), ""));
		return false;
	}

	/** Reports the duplicate with the key concerned: the item, or the composite key. */
	private boolean doublon(SQLiteConstraintException e) {
		String message = e.getMessage() == null ? "" : e.getMessage();
		List<WDSchemaHF.Colonne> colonnes = new ArrayList<>();
		Matcher m = CONTRAINTE.matcher(message);
		// For "Client.Email" the table prefix after the last '.' is removed, giving the item
		// Email; names not in the schema are ignored.
		if (m.find()) {
			for (String partie : m.group(1).split(",")) {
				String nom = partie.trim();
				int point = nom.lastIndexOf('.');
				WDSchemaHF.Colonne c = m_table.getColonne(point < 0 ? nom : nom.substring(point + 1));
				if (c != null) {
					colonnes.add(c);
				}
			}
		}
		String rubrique;
		// One matching column is reported as that item; several are looked up as a composite key,
		// and when no index matches the key name is "".
		if (colonnes.size() == 1) {
			rubrique = colonnes.get(0).getNom();
		} else {
			WDSchemaHF.Index index = m_table.getIndex(colonnes);
			rubrique = index != null ? index.getNom() : "";
		}
		m_moteur.setErreur(new WDErreurHF(WDErreurHF.DOUBLON, "Duplicate on the unique key <" + rubrique
				+ "> of the file <" + m_table.getNom() + ">: " + message, m_table.getNom(), rubrique));
		return false;
	}
}

/*
 * Backs an HF data source with the rows of one SQL text run on an SQLite database. setNomSource
 * names the source and registers it with the engine, and executerSQL fills the inherited row set
 * or records an SQL error on the engine.
 */
package fr.pcsoft.wdjava.core.types.database;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import fr.pcsoft.wdjava.database.hf.WDErreurHF;
import fr.pcsoft.wdjava.database.hf.WDHFMoteur;
import fr.pcsoft.wdjava.database.hf.WDResultatHF;
import fr.pcsoft.wdjava.database.hf.WDTypeHF;
import fr.pcsoft.wdjava.database.hf.requete.WDTraductionSQL;

/**
 * A data source variable: the result of SQL run with HExecuteRequeteSQL, browsed like a file
 * (HLitPremier, HTrouve, its columns as items, e.g. <code>ds.get("FechaHora")</code>).
 */
public class WDSourceDonnees extends WDResultatHF {

	private String m_strNomSource = "";

	public WDSourceDonnees() {
		super(WDHFMoteur.get(), "");
	}

	@Override
	public void setNomSource(String nom) {
		// A null name is stored as "", so getNomLogique and getString never return null.
		m_strNomSource = nom == null ? "" : nom;
		// Registering under the new name lets the engine find this source by that name.
		m_moteur.enregistrer(m_strNomSource, this);
	}

	@Override
	public String getNomLogique() {
		return m_strNomSource;
	}

	@Override
	public String getString() {
		return m_strNomSource;
	}

	/** Runs the SQL text on the database and keeps its rows. */
	public boolean executerSQL(SQLiteDatabase db, String sql) {
		// The callback answers false for every name it is asked about.
		WDTraductionSQL.Resultat r = WDTraductionSQL.traduire(sql, nom -> false);
		try (Cursor c = WDHFMoteur.requete(db, r.sql, new Object[r.parametres.size()])) {
			// Every column is typed WDTypeHF.INCONNU; the cursor is closed by the
			// try-with-resources once remplir has read it.
			remplir(c, nom -> WDTypeHF.INCONNU);
			return true;
		} catch (SQLException e) {
			// On failure the previous rows are dropped, so the source is empty rather than stale.
			vider();
			m_moteur.setErreur(new WDErreurHF(WDErreurHF.SQL, e.getMessage(), m_strNomSource, ""));
			return false;
		}
	}
}

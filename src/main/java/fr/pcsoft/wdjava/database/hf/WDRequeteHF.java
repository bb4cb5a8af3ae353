/*
 * Wraps a query description as a browsable result whose parameters are written and read like
 * items. Parameters are kept by normalised name in declaration order. executer translates the SQL
 * with only the set parameters and binds their values in the order the translated SQL lists them.
 * It then clears all parameters and fills the rows from the current database, typing each column
 * from the schema.
 */
package fr.pcsoft.wdjava.database.hf;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.database.hf.requete.WDTraductionSQL;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A query of the project, from its description: its parameters are items the program assigns
 * before HExecuteRequete; running it binds each set parameter and drops the conditions of the
 * parameters left unset (see {@link WDTraductionSQL}); the parameters are then reset, as after a
 * run in HF. The rows are browsed like a file.
 */
public class WDRequeteHF extends WDResultatHF {

	/** A parameter: its name and the value to bind, null while unset. */
	private static final class Parametre {
		final String nom;
		Object valeur;
		/**
		 * Separates a parameter set to a value from one left unset; assigning NULL makes it unset.
		 */
		boolean defini;

		Parametre(String nom) {
			this.nom = nom;
		}
	}

	private final WDDescRequeteWDR m_description;
	private final Map<String, Parametre> m_parametres = new LinkedHashMap<>();
	/**
	 * Column name to type, built on the first typeColonne call and kept for the query's life.
	 */
	private Map<String, WDTypeHF> m_typesColonnes;

	public WDRequeteHF(WDHFMoteur moteur, WDDescRequeteWDR description) {
		super(moteur, description.getNomLogique());
		m_description = description;
		for (String nom : description.getNomsParametres()) {
			m_parametres.put(WDNomHF.normaliser(nom), new Parametre(nom));
		}
	}

	// ---------------------------------------------------------------- parameters and columns

	@Override
	public WDObjet lireRubrique(String nomNormalise) {
		Parametre p = m_parametres.get(nomNormalise);
		// A parameter is read only when no result column has that name, so after a run a column of
		// the same name wins. An unset parameter reads as an empty string.
		if (p != null && indexColonne(nomNormalise) < 0) {
			return p.defini ? WDTypeHF.INCONNU.versWL(p.valeur) : new WDChaineU();
		}
		return super.lireRubrique(nomNormalise);
	}

	@Override
	public void ecrireRubrique(String nomNormalise, WDObjet valeur) {
		Parametre p = m_parametres.get(nomNormalise);
		if (p == null) {
			super.ecrireRubrique(nomNormalise, valeur);
			return;
		}
		// The underlying value is taken; NULL unsets the parameter, so its conditions are dropped
		// on the next run.
		WDObjet v = valeur.getValeur();
		if (v == WDObjet.NULL) {
			p.defini = false;
			p.valeur = null;
		} else {
			p.defini = true;
			p.valeur = WDTypeHF.valeurSQLLibre(v);
		}
	}

	private boolean isDefini(String nom) {
		Parametre p = m_parametres.get(WDNomHF.normaliser(nom));
		return p != null && p.defini;
	}

	/**
	 * Type of a result column: the item the SELECT of the tree names under that alias, else an
	 * item of that name in one of the query's files, else unknown.
	 */
	private WDTypeHF typeColonne(String nomColonne) {
		if (m_typesColonnes == null) {
			m_typesColonnes = new HashMap<>();
			WDDescRequeteWDR.Requete arbre = m_description.getArbre();
			WDDescRequeteWDR.Select select = arbre == null ? null : arbre.getClause(WDDescRequeteWDR.Select.class);
			if (select != null) {
				for (WDDescRequeteWDR.Element e : select.getElements()) {
					// Only plain items whose file and column are in the schema give a type; other
					// elements fall to the search below.
					if (!(e instanceof WDDescRequeteWDR.Rubrique)) {
						continue;
					}
					WDDescRequeteWDR.Rubrique r = (WDDescRequeteWDR.Rubrique) e;
					WDSchemaHF.Table t = m_moteur.getSchema().getTable(r.getNomFichier());
					WDSchemaHF.Colonne c = t == null ? null : t.getColonne(r.getNomCourt());
					// The alias, else the item's short name, is the name the result column
					// carries.
					String alias = r.getAlias() != null ? r.getAlias() : r.getNomCourt();
					if (c != null && alias != null) {
						m_typesColonnes.put(WDNomHF.normaliser(alias), c.getType());
					}
				}
			}
		}
		WDTypeHF type = m_typesColonnes.get(WDNomHF.normaliser(nomColonne));
		if (type != null) {
			return type;
		}
		// Fallback to the first file, in description order, with a column of that name; a column
		// in two files takes the first file's type.
		for (String fichier : m_description.getNomsFichiers()) {
			WDSchemaHF.Table t = m_moteur.getSchema().getTable(fichier);
			WDSchemaHF.Colonne c = t == null ? null : t.getColonne(nomColonne);
			if (c != null) {
				return c.getType();
			}
		}
		return WDTypeHF.INCONNU;
	}

	// ---------------------------------------------------------------- run

	/** HExecuteRequete: runs the query on the database of the current connection. */
	public boolean executer() {
		// isDefini decides which parameter conditions stay; sql.parametres names the remaining
		// placeholders in order.
		WDTraductionSQL.Resultat sql = WDTraductionSQL.traduire(m_description.getCodeSQLOriginal(), this::isDefini);
		List<String> noms = sql.parametres;
		Object[] args = new Object[noms.size()];
		for (int i = 0; i < args.length; i++) {
			Parametre p = m_parametres.get(WDNomHF.normaliser(noms.get(i)));
			// A name not declared as a parameter binds NULL.
			args[i] = p != null && p.defini ? p.valeur : null;
		}
		// Cleared before the run, so they are reset even when the SQL fails, and the next run
		// needs them set again.
		for (Parametre p : m_parametres.values()) {
			p.defini = false;
			p.valeur = null;
		}
		SQLiteDatabase db = m_moteur.getBaseCourante();
		// The cursor is closed once remplir returns.
		try (Cursor c = WDHFMoteur.requete(db, sql.sql, args)) {
			remplir(c, this::typeColonne);
			return true;
		} catch (SQLException e) {
			// A SQL failure empties the result and records an SQL error under the query name
			// instead of throwing.
			vider();
			m_moteur.setErreur(new WDErreurHF(WDErreurHF.SQL, e.getMessage(), getNomLogique(), ""));
			return false;
		}
	}

	@Override
	protected void executerSiBesoin() {
		// Runs on demand only if not yet run, with whatever parameters are set at that moment.
		if (!isExecute()) {
			executer();
		}
	}
}

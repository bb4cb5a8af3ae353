/*
 * Holds a query or data-source result in memory and browses it like a data file. remplir copies
 * every cursor row into m_lignes and maps each normalised column name to its position. m_parcours
 * lists row numbers in browse order, and m_nPosition points into that list, so sorting by a key or
 * filtering by a search changes only m_parcours and never the rows. Item reads and writes convert
 * through the column's WDTypeHF, and every browse call first goes through executerSiBesoin.
 */
package fr.pcsoft.wdjava.database.hf;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The rows of a query or of a data source, kept in memory once it has run, and browsed like a
 * file: the current row's columns are the items, by column name (alias), typed by the item they
 * come from when it is known.
 */
public abstract class WDResultatHF extends WDSourceHF {

	private String[] m_colonnes = new String[0];
	private WDTypeHF[] m_types = new WDTypeHF[0];
	/**
	 * Normalised column name to column position; when two aliases normalise alike, only the
	 * leftmost one can be reached by name.
	 */
	private final Map<String, Integer> m_index = new HashMap<>();
	private List<Object[]> m_lignes = Collections.emptyList();
	/**
	 * Row numbers in browse order; m_nPosition indexes this list, not m_lignes, and may sit one
	 * past its end after the last read.
	 */
	private List<Integer> m_parcours = Collections.emptyList();
	private int m_nPosition = -1;
	private boolean m_bExecute;

	protected WDResultatHF(WDHFMoteur moteur, String strNom) {
		super(moteur, strNom);
	}

	/** True once the query or SQL has run. */
	public boolean isExecute() {
		return m_bExecute;
	}

	/** Keeps the rows of the cursor; typeDe gives the type of each column name. */
	protected void remplir(Cursor c, TypeColonne typeDe) {
		int n = c.getColumnCount();
		m_colonnes = new String[n];
		m_types = new WDTypeHF[n];
		m_index.clear();
		for (int i = 0; i < n; i++) {
			m_colonnes[i] = c.getColumnName(i);
			m_types[i] = typeDe.type(m_colonnes[i]);
			String cle = WDNomHF.normaliser(m_colonnes[i]);
			if (!m_index.containsKey(cle)) {
				m_index.put(cle, i);
			}
		}
		List<Object[]> lignes = new ArrayList<>();
		while (c.moveToNext()) {
			Object[] l = new Object[n];
			for (int i = 0; i < n; i++) {
				l[i] = WDHFMoteur.valeur(c, i);
			}
			lignes.add(l);
		}
		m_lignes = lignes;
		m_bExecute = true;
		// Needs m_lignes set first, since the browse list is built from its size; the result then
		// stands on its first row, so items read straight after the run see that row.
		toutParcourir();
		m_nPosition = m_parcours.isEmpty() ? -1 : 0;
		m_bTrouve = m_nPosition >= 0;
	}

	/** Empties the result (a failed run). */
	protected void vider() {
		m_lignes = Collections.emptyList();
		m_parcours = Collections.emptyList();
		m_nPosition = -1;
		m_bTrouve = false;
		m_bExecute = true;
	}

	/** Type of a result column, by name. */
	protected interface TypeColonne {
		WDTypeHF type(String nomColonne);
	}

	private void toutParcourir() {
		List<Integer> p = new ArrayList<>(m_lignes.size());
		for (int i = 0; i < m_lignes.size(); i++) {
			p.add(i);
		}
		m_parcours = p;
	}

	// ---------------------------------------------------------------- items

	/** Index of the column of that name, or -1. */
	protected int indexColonne(String nomNormalise) {
		Integer i = m_index.get(nomNormalise);
		return i == null ? -1 : i;
	}

	@Override
	protected void verifierRubrique(String nom) {
		// The columns are known once the query has run.
	}

	private Object[] ligneCourante() {
		// Null when no read found a row or the position ran past the end, so lireRubrique returns
		// the type's empty value and ecrireRubrique does nothing.
		return m_bTrouve && m_nPosition >= 0 && m_nPosition < m_parcours.size() ? m_lignes.get(m_parcours.get(m_nPosition))
				: null;
	}

	@Override
	public WDObjet lireRubrique(String nomNormalise) {
		int i = indexColonne(nomNormalise);
		if (i < 0) {
			WDErreurManager.raiseError("The item <" + nomNormalise + "> does not exist in <" + getNomLogique() + ">.");
		}
		Object[] l = ligneCourante();
		return l == null ? m_types[i].vide() : m_types[i].versWL(l[i]);
	}

	@Override
	public void ecrireRubrique(String nomNormalise, WDObjet valeur) {
		int i = indexColonne(nomNormalise);
		if (i < 0) {
			WDErreurManager.raiseError("The item <" + nomNormalise + "> does not exist in <" + getNomLogique() + ">.");
		}
		Object[] l = ligneCourante();
		if (l != null) {
			// Stores the converted SQL form, not the program value, so later reads through versWL
			// and comparisons by comparer see it like a fetched value; only the row in memory
			// changes.
			l[i] = m_types[i] == WDTypeHF.INCONNU ? WDTypeHF.valeurSQLLibre(valeur.getValeur()) : m_types[i].versSQL(valeur);
		}
	}

	// ---------------------------------------------------------------- browsing

	/** Runs the query when it has not run yet (a read before HExecuteRequete). */
	protected void executerSiBesoin() {
	}

	@Override
	public boolean litPremier(String cle) {
		executerSiBesoin();
		toutParcourir();
		if (cle != null) {
			final int c = indexColonne(WDNomHF.normaliser(cle));
			if (c < 0) {
				WDErreurManager.raiseError("The item <" + cle + "> does not exist in <" + getNomLogique() + ">.");
			}
			// Sorts row numbers, not rows; Collections.sort is stable, so rows with equal keys
			// keep their fetched order.
			Collections.sort(m_parcours, (a, b) -> comparer(m_lignes.get(a)[c], m_lignes.get(b)[c]));
		}
		m_nPosition = m_parcours.isEmpty() ? -1 : 0;
		m_bTrouve = m_nPosition >= 0;
		return m_bTrouve;
	}

	@Override
	public boolean litSuivant() {
		executerSiBesoin();
		// Stops at one past the end: with two rows the position goes 0, 1, 2 and then stays 2, so
		// further calls keep returning false.
		if (m_nPosition < m_parcours.size()) {
			m_nPosition++;
		}
		m_bTrouve = m_nPosition >= 0 && m_nPosition < m_parcours.size();
		return m_bTrouve;
	}

	@Override
	public boolean litRecherchePremier(String cle, WDObjet[] valeurs) {
		executerSiBesoin();
		int c = indexColonne(WDNomHF.normaliser(cle));
		if (c < 0) {
			WDErreurManager.raiseError("The item <" + cle + "> does not exist in <" + getNomLogique() + ">.");
		}
		// Only the first value is used; with none, cherche is null and comparer treats it as empty
		// text, so rows whose value is null or empty match.
		Object cherche = valeurs.length == 0 ? null : m_types[c] == WDTypeHF.INCONNU
				? WDTypeHF.valeurSQLLibre(valeurs[0].getValeur()) : m_types[c].versSQL(valeurs[0]);
		List<Integer> trouves = new ArrayList<>();
		for (int i = 0; i < m_lignes.size(); i++) {
			Object v = m_lignes.get(i)[c];
			if (comparer(v, cherche) == 0) {
				trouves.add(i);
			}
		}
		// The matches, in fetched order, become the browse, so litSuivant walks only them until
		// litPremier rebuilds the full list.
		m_parcours = trouves;
		m_nPosition = trouves.isEmpty() ? -1 : 0;
		m_bTrouve = m_nPosition >= 0;
		return m_bTrouve;
	}

	@Override
	public long nbEnr() {
		executerSiBesoin();
		// Counts every kept row, whatever a search has narrowed the browse to.
		return m_lignes.size();
	}

	private static String texte(Object o) {
		return o == null ? "" : o.toString();
	}

	/** Compares two stored values: as numbers when both are, else as text without case. */
	static int comparer(Object a, Object b) {
		if (a instanceof Number && b instanceof Number) {
			return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
		}
		// One side is a number, so both are parsed as doubles: 12L and "12.0" compare equal. If
		// either text does not parse (null gives empty text), the text comparison below decides.
		if (a instanceof Number || b instanceof Number) {
			try {
				return Double.compare(Double.parseDouble(texte(a).trim()), Double.parseDouble(texte(b).trim()));
			} catch (NumberFormatException e) {
				// compared as text below
			}
		}
		return texte(a).compareToIgnoreCase(texte(b));
	}
}

/*
 * Subclasses supply the name, the SQL, the files and the tree builder, and the base class caches
 * the tree and derives the parameter and file lists from those methods. The tree is a composite of
 * Element nodes: Conteneur keeps an ordered child list, Requete is the root holding the clauses,
 * and Jointure builds its child list on each call from its two files and ON condition. collecter
 * walks the tree depth first. getNomsParametres uses that walk to add Parametre nodes after the
 * {Name#n} markers found in the SQL text.
 */
package fr.pcsoft.wdjava.database.hf.requete.parsing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description of a query of the project, as generated for each query: its logical name, its
 * original SQL (with each parameter written <code>{Name#n}</code>), the files it reads and the tree of
 * its clauses ({@link #initArbre()}). The HF engine runs the SQL and reads the tree to know the
 * parameters, the conditions that hold them and the files and items behind the result columns.
 */
public abstract class WDDescRequeteWDR {

	/**
	 * Group 1 is the name before an optional #digits: {pVille#2} gives pVille, trimmed afterwards.
	 * A # that is not followed by digits and } prevents any match.
	 */
	private static final Pattern PARAMETRE = Pattern.compile("\\{([^}#]+)(?:#\\d+)?\\}");

	private Requete m_arbre;
	/**
	 * Marks that initArbre has been tried, so a tree that failed to build stays null and initArbre
	 * is not called again.
	 */
	private boolean m_bArbreLu;

	public WDDescRequeteWDR() {
	}

	/** Logical name of the query (QRY_...). */
	public abstract String getNomLogique();

	/** SQL code of the query, parameters written {Name#n}. */
	public abstract String getCodeSQLOriginal();

	/** Builds the tree of the query's clauses. */
	public abstract Requete initArbre() throws WDInvalidSQLException;

	/** Name of the n-th file (0-based) the query reads, null past the last. */
	public abstract String getNomFichier(int nIndex);

	/** Alias of the n-th file (0-based) the query reads, null past the last. */
	public abstract String getAliasFichier(int nIndex);

	/** The tree of the query, built once; null when it can't be built. */
	public final synchronized Requete getArbre() {
		// Together with synchronized, the flag makes initArbre run at most once per description
		// even with concurrent callers. Both WDInvalidSQLException and any RuntimeException from
		// the builder yield a null tree instead of propagating.
		if (!m_bArbreLu) {
			m_bArbreLu = true;
			try {
				m_arbre = initArbre();
			} catch (WDInvalidSQLException | RuntimeException e) {
				m_arbre = null;
			}
		}
		return m_arbre;
	}

	/** Names of the parameters, from the SQL code and from the tree, in order of appearance. */
	public List<String> getNomsParametres() {
		// LinkedHashSet keeps first-seen order and drops duplicates, so names from the SQL text
		// come first and names found only in the tree follow. A name written twice, as {P#1} and
		// {P#2}, appears once.
		Set<String> noms = new LinkedHashSet<>();
		String sql = getCodeSQLOriginal();
		if (sql != null) {
			Matcher m = PARAMETRE.matcher(sql);
			while (m.find()) {
				noms.add(m.group(1).trim());
			}
		}
		// Builds the tree on the first call if that has not happened yet; a failed build leaves
		// only the names from the SQL text.
		Requete arbre = getArbre();
		if (arbre != null) {
			List<Element> tous = new ArrayList<>();
			arbre.collecter(tous);
			for (Element e : tous) {
				if (e instanceof Parametre && ((Parametre) e).getNom() != null) {
					noms.add(((Parametre) e).getNom());
				}
			}
		}
		return new ArrayList<>(noms);
	}

	/** Names of the files the query reads (getNomFichier(0), getNomFichier(1), ...). */
	public List<String> getNomsFichiers() {
		List<String> noms = new ArrayList<>();
		// Stops at the first null name and reads at most 256 files.
		for (int i = 0; i < 256; i++) {
			String nom = getNomFichier(i);
			if (nom == null) {
				break;
			}
			noms.add(nom);
		}
		return noms;
	}

	// ---------------------------------------------------------------- tree

	/** A node of the tree: options and an alias are common to all of them. */
	public abstract static class Element {
		/**
		 * Adding an option already present replaces its value.
		 */
		private final Map<EWDOptionRequete, String> m_options = new EnumMap<>(EWDOptionRequete.class);
		private String m_alias;

		public void ajouterOption(EWDOptionRequete option, String valeur) {
			m_options.put(option, valeur);
		}

		public void setAlias(String alias) {
			m_alias = alias;
		}

		public String getAlias() {
			return m_alias;
		}

		/** The child nodes (none for a leaf). */
		public List<Element> getElements() {
			// Leaves return an immutable empty list; containers override this.
			return Collections.emptyList();
		}

		/** Adds this node and all nodes under it to the list, depth first. */
		public void collecter(List<Element> liste) {
			// Pre-order: a node comes before its children. Null children are skipped, so the
			// optional parts of a node need not be set.
			liste.add(this);
			for (Element e : getElements()) {
				if (e != null) {
					e.collecter(liste);
				}
			}
		}
	}

	/** A node that holds an ordered list of child nodes. */
	public abstract static class Conteneur extends Element {
		private final List<Element> m_elements = new ArrayList<>();

		protected void ajouter(Element e) {
			m_elements.add(e);
		}

		@Override
		public List<Element> getElements() {
			// Returns the list itself, not a copy, in insertion order.
			return m_elements;
		}
	}

	/** A clause of a query (SELECT, FROM, WHERE, ...). */
	public abstract static class Clause extends Conteneur {
	}

	/** The root of the tree: the query type and its clauses. */
	public static class Requete extends Conteneur {
		private final int m_nType;

		public Requete(int nType) {
			m_nType = nType;
		}

		public void ajouterClause(Clause clause) {
			ajouter(clause);
		}

		/** The first clause of the given class, or null. */
		public <T extends Clause> T getClause(Class<T> classe) {
			// Returns the first match in insertion order; subclasses of the given class match too,
			// since isInstance is used.
			for (Element e : getElements()) {
				if (classe.isInstance(e)) {
					return classe.cast(e);
				}
			}
			return null;
		}
	}

	/** SELECT clause: selected items and expressions. */
	public static class Select extends Clause {
		private int m_nType;

		public void setType(int nType) {
			m_nType = nType;
		}

		public void ajouterElement(Element element) {
			ajouter(element);
		}
	}

	/** FROM clause: files and joins. */
	public static class From extends Clause {
		public void ajouterElement(Element element) {
			ajouter(element);
		}
	}

	/** WHERE clause: its condition. */
	public static class Where extends Clause {
		public void ajouterElement(Element element) {
			ajouter(element);
		}
	}

	/** ORDER BY clause: sorted items. */
	public static class OrderBy extends Clause {
		public void ajouterElement(Element element) {
			ajouter(element);
		}
	}

	/** GROUP BY clause: grouped items. */
	public static class GroupBy extends Clause {
		public void ajouterElement(Element element) {
			ajouter(element);
		}
	}

	/** LIMIT / TOP clause. */
	public static class Limit extends Clause {
		private int m_nType;
		private int m_nNbEnregs;
		private int m_nOffset;

		public void setType(int nType) {
			m_nType = nType;
		}

		public void setNbEnregs(int nNbEnregs) {
			m_nNbEnregs = nNbEnregs;
		}

		public void setOffset(int nOffset) {
			m_nOffset = nOffset;
		}
	}

	/** A join between two files with its ON condition. */
	public static class Jointure extends Element {
		private int m_nType;
		private Fichier m_gauche;
		private Fichier m_droite;
		private Expression m_condition;

		public void setType(int nType) {
			m_nType = nType;
		}

		public void setPartieGauche(Fichier fichier, boolean bExterne) {
			m_gauche = fichier;
		}

		public void setPartieDroite(Fichier fichier, boolean bExterne) {
			m_droite = fichier;
		}

		public void setConditionON(Expression condition) {
			m_condition = condition;
		}

		@Override
		public List<Element> getElements() {
			// The list is built anew on each call from whichever of the two files and the ON
			// condition are set, in that order; adding to it does not change the join.
			List<Element> l = new ArrayList<>();
			if (m_gauche != null) {
				l.add(m_gauche);
			}
			if (m_droite != null) {
				l.add(m_droite);
			}
			if (m_condition != null) {
				l.add(m_condition);
			}
			return l;
		}
	}

	/**
	 * An operator node: its operator code, operator text and source text, and its operands in
	 * left-to-right order.
	 */
	public static class Expression extends Conteneur {
		private final int m_nOperateur;
		private final String m_strOperateur;
		private final String m_strTexte;

		public Expression(int nOperateur, String strOperateur, String strTexte) {
			m_nOperateur = nOperateur;
			m_strOperateur = strOperateur;
			m_strTexte = strTexte;
		}

		public void ajouterElement(Element element) {
			ajouter(element);
		}
	}

	/** An item of a file. */
	public static class Rubrique extends Element {
		private String m_nom;
		private String m_nomFichier;
		private String m_aliasFichier;

		public void setNom(String nom) {
			m_nom = nom;
		}

		/** The item name without its file prefix. */
		public String getNomCourt() {
			// Keeps the text after the last dot, so Client.Nom gives Nom; a name without a dot is
			// returned whole.
			if (m_nom == null) {
				return null;
			}
			int i = m_nom.lastIndexOf('.');
			return i < 0 ? m_nom : m_nom.substring(i + 1);
		}

		public void setNomFichier(String nomFichier) {
			m_nomFichier = nomFichier;
		}

		public String getNomFichier() {
			return m_nomFichier;
		}

		public void setAliasFichier(String aliasFichier) {
			m_aliasFichier = aliasFichier;
		}
	}

	/** A file of the FROM clause. */
	public static class Fichier extends Element {
		private String m_nom;

		public void setNom(String nom) {
			m_nom = nom;
		}
	}

	/** A parameter, by name. */
	public static class Parametre extends Element {
		private String m_nom;

		public void setNom(String nom) {
			m_nom = nom;
		}

		public String getNom() {
			return m_nom;
		}
	}

	/** A literal value with its WL type. */
	public static class Literal extends Element {
		private String m_valeur;
		private int m_nTypeWL;

		public void setValeur(String valeur) {
			m_valeur = valeur;
		}

		public void setTypeWL(int nTypeWL) {
			m_nTypeWL = nTypeWL;
		}
	}
}

/*
 * Rewrites query SQL as a fixed series of passes over a single token list. lexer splits the text,
 * then the LIKE-pattern, TOP, WHERE/HAVING filtering and + concatenation passes edit that list in
 * place, and traduire joins what is left with single spaces. Conditions are filtered by parsing a
 * clause into a small Noeud tree whose leaves are index ranges into that same list, so the tree
 * must be written out before those tokens are replaced. The depth-0 searches in indexMot, decouper
 * and filtrerClause count parentheses, so keywords inside subqueries and function arguments are
 * skipped.
 */
package fr.pcsoft.wdjava.database.hf.requete;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Turns the SQL of a query description into SQL that SQLite runs:
 * <ul>
 * <li>each condition of the WHERE (and HAVING) clause that holds a parameter the caller did not
 * set is dropped: the clause is parsed into its tree of AND / OR / NOT / parenthesised groups, each
 * leaf condition holding such a parameter is removed, the groups and operators left empty go with
 * it, and the clause is written back (without the WHERE word when nothing is left);</li>
 * <li>each remaining <code>{Name#n}</code> becomes a <code>?</code> bound to that parameter
 * ({@link Resultat#parametres} gives the order), <code>{Name}%</code> becomes a prefix pattern;</li>
 * <li><code>SELECT TOP n</code> becomes a LIMIT, and <code>+</code> between texts becomes the
 * concatenation operator.</li>
 * </ul>
 * Only the text outside string literals is rewritten.
 */
public final class WDTraductionSQL {

	/** SQL for SQLite and the names of the parameters its ? marks stand for, in order. */
	public static final class Resultat {
		public final String sql;
		/**
		 * One name per ? in left-to-right order of the SQL; a parameter written twice appears
		 * twice.
		 */
		public final List<String> parametres;

		Resultat(String sql, List<String> parametres) {
			this.sql = sql;
			this.parametres = parametres;
		}
	}

	private WDTraductionSQL() {
	}

	/**
	 * Translates the SQL.
	 *
	 * @param sqlHF the query's SQL, parameters written {Name#n}
	 * @param defini tells whether a parameter (by name as written) was set by the caller
	 */
	public static Resultat traduire(String sqlHF, Predicate<String> defini) {
		// Example: with pVille unset, SELECT TOP 10 Nom FROM Client WHERE Ville = {pVille#1} AND
		// Age > {pAge#2} gives SELECT Nom FROM Client WHERE Age > ? LIMIT 10 and parametres
		// [pAge].
		List<Jeton> t = lexer(sqlHF);
		// The ( {P} || '%' ) groups built here sit inside their leaf conditions, so a dropped
		// condition takes them along. Their || tokens are OP but not +, so concatenation leaves
		// them unchanged.
		motifsLike(t);
		int limite = retirerTop(t);
		// Each call searches for its keyword again, so the token shifts caused by the WHERE
		// rewrite don't affect locating HAVING.
		filtrerClause(t, "WHERE", defini);
		filtrerClause(t, "HAVING", defini);
		// Runs after filtering, so only the conditions that remain are rewritten.
		concatenation(t, 0, t.size());
		// A LIMIT already present at depth 0 wins and the TOP count is dropped, TOP having been
		// removed anyway. Otherwise LIMIT n is appended after every other token, after ORDER BY
		// too.
		if (limite >= 0 && indexMot(t, 0, t.size(), "LIMIT") < 0) {
			t.add(new Jeton(MOT, "LIMIT"));
			t.add(new Jeton(NOMBRE, Integer.toString(limite)));
		}
		List<String> parametres = new ArrayList<>();
		StringBuilder sb = new StringBuilder();
		// The original spacing is lost. Each PARAM becomes exactly one ? and adds its name at the
		// matching position in parametres.
		for (Jeton j : t) {
			if (sb.length() > 0) {
				sb.append(' ');
			}
			if (j.type == PARAM) {
				parametres.add(j.nomParametre());
				sb.append('?');
			} else {
				sb.append(j.texte);
			}
		}
		return new Resultat(sb.toString(), parametres);
	}

	// ---------------------------------------------------------------- tokens

	static final int MOT = 1;
	static final int CHAINE = 2;
	static final int NOMBRE = 3;
	static final int PARAM = 4;
	static final int OP = 5;
	static final int PG = 6;
	static final int PD = 7;
	static final int VIRGULE = 8;
	static final int IDENT = 9;

	/**
	 * texte is mutable only so that concatenation can turn a + token into || in place; type never
	 * changes.
	 */
	static final class Jeton {
		final int type;
		String texte;

		Jeton(int type, String texte) {
			this.type = type;
			this.texte = texte;
		}

		boolean estMot(String mot) {
			return type == MOT && texte.equalsIgnoreCase(mot);
		}

		boolean estOp(String op) {
			return type == OP && texte.equals(op);
		}

		/** The name of a {Name#n} parameter. */
		String nomParametre() {
			// Drops the first and last characters (the braces), then cuts at # and trims: {pVille
			// #2} gives pVille. The number after # plays no part in the name.
			String s = texte.substring(1, texte.length() - 1);
			int i = s.indexOf('#');
			return (i < 0 ? s : s.substring(0, i)).trim();
		}
	}

	/**
	 * Scans left to right, one token per iteration; whitespace only separates tokens and is never
	 * kept. Letters, digits, _, $ and . continue a word, so a qualified name such as Client.Nom is
	 * one MOT token. Keywords are MOT tokens as well and are matched case-insensitively by estMot.
	 */
	static List<Jeton> lexer(String sql) {
		List<Jeton> t = new ArrayList<>();
		int n = sql.length();
		int i = 0;
		while (i < n) {
			char c = sql.charAt(i);
			if (Character.isWhitespace(c)) {
				i++;
			} else if (c == '\'') {
				// A doubled quote '' inside a literal is an escaped quote and does not end it. An
				// unterminated literal takes the rest of the text, and Math.min keeps the end in
				// range.
				int j = i + 1;
				while (j < n) {
					if (sql.charAt(j) == '\'') {
						if (j + 1 < n && sql.charAt(j + 1) == '\'') {
							j += 2;
							continue;
						}
						break;
					}
					j++;
				}
				t.add(new Jeton(CHAINE, sql.substring(i, Math.min(j + 1, n))));
				i = j + 1;
			} else if (c == '{') {
				// A parameter ends at the first }; without one it takes the rest of the text.
				int j = sql.indexOf('}', i);
				if (j < 0) {
					j = n - 1;
				}
				t.add(new Jeton(PARAM, sql.substring(i, j + 1)));
				i = j + 1;
			} else if (c == '"' || c == '[' || c == '`') {
				// Identifiers quoted with double quotes, brackets or backquotes are all re-emitted
				// between double quotes with inner double quotes doubled: [Nom Client] becomes
				// "Nom Client".
				char fin = c == '[' ? ']' : c;
				int j = sql.indexOf(fin, i + 1);
				if (j < 0) {
					j = n - 1;
				}
				t.add(new Jeton(IDENT, "\"" + sql.substring(i + 1, j).replace("\"", "\"\"") + "\""));
				i = j + 1;
			} else if (Character.isLetter(c) || c == '_' || c == '$') {
				int j = i + 1;
				while (j < n && (Character.isLetterOrDigit(sql.charAt(j)) || sql.charAt(j) == '_' || sql.charAt(j) == '$'
						|| sql.charAt(j) == '.')) {
					j++;
				}
				t.add(new Jeton(MOT, sql.substring(i, j)));
				i = j;
			} else if (Character.isDigit(c) || (c == '.' && i + 1 < n && Character.isDigit(sql.charAt(i + 1)))) {
				int j = i + 1;
				while (j < n && (Character.isDigit(sql.charAt(j)) || sql.charAt(j) == '.')) {
					j++;
				}
				t.add(new Jeton(NOMBRE, sql.substring(i, j)));
				i = j;
			} else if (c == '(') {
				t.add(new Jeton(PG, "("));
				i++;
			} else if (c == ')') {
				t.add(new Jeton(PD, ")"));
				i++;
			} else if (c == ',') {
				t.add(new Jeton(VIRGULE, ","));
				i++;
			} else {
				// Two-character operators are tried first, so <= is one OP token and not <
				// followed by =. Every other character, % and + included, becomes a one-character
				// OP.
				String deux = i + 1 < n ? sql.substring(i, i + 2) : "";
				if (deux.equals("<=") || deux.equals(">=") || deux.equals("<>") || deux.equals("!=") || deux.equals("||")) {
					t.add(new Jeton(OP, deux));
					i += 2;
				} else {
					t.add(new Jeton(OP, String.valueOf(c)));
					i++;
				}
			}
		}
		return t;
	}

	/** Index of the parenthesis closing the one at index i, or -1. */
	static int fermante(List<Jeton> t, int i) {
		// Expects t[i] to be an opening parenthesis; returns -1 when the list ends before the
		// depth returns to 0.
		int profondeur = 0;
		for (int j = i; j < t.size(); j++) {
			if (t.get(j).type == PG) {
				profondeur++;
			} else if (t.get(j).type == PD) {
				profondeur--;
				if (profondeur == 0) {
					return j;
				}
			}
		}
		return -1;
	}

	/** Index of the first word mot at depth 0 of [a, b), or -1. */
	static int indexMot(List<Jeton> t, int a, int b, String mot) {
		// Parentheses raise the depth, so a SELECT or WHERE inside a subquery or function argument
		// is never matched.
		int profondeur = 0;
		for (int i = a; i < b; i++) {
			Jeton j = t.get(i);
			if (j.type == PG) {
				profondeur++;
			} else if (j.type == PD) {
				profondeur--;
			} else if (profondeur == 0 && j.estMot(mot)) {
				return i;
			}
		}
		return -1;
	}

	// ---------------------------------------------------------------- LIKE {P}% and TOP n

	private static void motifsLike(List<Jeton> t) {
		// Example: Nom LIKE {P}% becomes Nom LIKE ( {P} || '%' ), and %{P}% becomes ( '%' || {P}
		// || '%' ). Any % operator token next to a parameter is taken as a wildcard.
		for (int i = 0; i < t.size(); i++) {
			if (t.get(i).type != PARAM) {
				continue;
			}
			boolean apres = i + 1 < t.size() && t.get(i + 1).estOp("%");
			boolean avant = i > 0 && t.get(i - 1).estOp("%");
			if (!apres && !avant) {
				continue;
			}
			Jeton p = t.get(i);
			List<Jeton> remplacement = new ArrayList<>();
			remplacement.add(new Jeton(PG, "("));
			if (avant) {
				remplacement.add(new Jeton(CHAINE, "'%'"));
				remplacement.add(new Jeton(OP, "||"));
			}
			remplacement.add(p);
			if (apres) {
				remplacement.add(new Jeton(OP, "||"));
				remplacement.add(new Jeton(CHAINE, "'%'"));
			}
			remplacement.add(new Jeton(PD, ")"));
			int debut = avant ? i - 1 : i;
			int fin = apres ? i + 2 : i + 1;
			t.subList(debut, fin).clear();
			t.addAll(debut, remplacement);
			// Points at the inserted closing parenthesis, so the loop's i++ moves past the
			// replacement and the parameter inside it is not wrapped again.
			i = debut + remplacement.size() - 1;
		}
	}

	/** Removes SELECT [DISTINCT] TOP n and returns n, or -1. */
	private static int retirerTop(List<Jeton> t) {
		// Only the first depth-0 SELECT is examined, and TOP must follow it directly or after a
		// single DISTINCT or ALL.
		int s = indexMot(t, 0, t.size(), "SELECT");
		if (s < 0) {
			return -1;
		}
		int i = s + 1;
		if (i < t.size() && (t.get(i).estMot("DISTINCT") || t.get(i).estMot("ALL"))) {
			i++;
		}
		if (i + 1 < t.size() && t.get(i).estMot("TOP") && t.get(i + 1).type == NOMBRE) {
			int n;
			try {
				n = Integer.parseInt(t.get(i + 1).texte);
			} catch (NumberFormatException e) {
				// A count that doesn't parse as an int (1.5, or too large) leaves TOP in the SQL,
				// and no LIMIT is added.
				return -1;
			}
			// Only TOP and its count are removed; DISTINCT stays.
			t.subList(i, i + 2).clear();
			return n;
		}
		return -1;
	}

	// ---------------------------------------------------------------- conditions of unset parameters

	private static final Set<String> FINS_CLAUSE = new HashSet<>(
			Arrays.asList("GROUP", "ORDER", "HAVING", "LIMIT", "UNION", "WHERE"));

	/**
	 * Handles only the first depth-0 occurrence of the keyword.
	 */
	private static void filtrerClause(List<Jeton> t, String mot, Predicate<String> defini) {
		int w = indexMot(t, 0, t.size(), mot);
		if (w < 0) {
			return;
		}
		// The clause runs up to the first depth-0 keyword of FINS_CLAUSE, or to the end of the
		// list.
		int fin = t.size();
		int profondeur = 0;
		for (int i = w + 1; i < t.size(); i++) {
			Jeton j = t.get(i);
			if (j.type == PG) {
				profondeur++;
			} else if (j.type == PD) {
				profondeur--;
			} else if (profondeur == 0 && j.type == MOT && FINS_CLAUSE.contains(j.texte.toUpperCase(Locale.ROOT))) {
				fin = i;
				break;
			}
		}
		// This scan also covers nested tokens, subqueries included. When every parameter is set,
		// the clause is left as written, with its original parentheses and keyword case, since the
		// tree writes fresh AND, OR, NOT and parenthesis tokens.
		boolean aRetirer = false;
		for (int i = w + 1; i < fin; i++) {
			if (t.get(i).type == PARAM && !defini.test(t.get(i).nomParametre())) {
				aRetirer = true;
				break;
			}
		}
		if (!aRetirer) {
			return;
		}
		// The tree is null when the clause holds no condition tokens.
		Noeud arbre = parseOu(t, w + 1, fin);
		Noeud reste = arbre == null ? null : arbre.filtrer(t, defini);
		// The tree is written out before [w, fin) is cleared because its leaves index those very
		// tokens. When nothing is left the keyword goes too: WHERE {P} = x with P unset leaves no
		// WHERE at all.
		List<Jeton> nouveau = new ArrayList<>();
		if (reste != null) {
			nouveau.add(t.get(w));
			reste.ecrire(t, nouveau);
		}
		t.subList(w, fin).clear();
		t.addAll(w, nouveau);
	}

	/** A node of a parsed condition. */
	private abstract static class Noeud {
		/** This node without the conditions holding an unset parameter, or null if nothing is left. */
		abstract Noeud filtrer(List<Jeton> t, Predicate<String> defini);

		/**
		 * Appends the node's tokens to sortie. Leaves copy their range of t; the other nodes add
		 * fresh keyword and parenthesis tokens.
		 */
		abstract void ecrire(List<Jeton> t, List<Jeton> sortie);
	}

	/** A leaf condition: tokens [a, b). */
	private static final class Feuille extends Noeud {
		/**
		 * Half-open range of token indexes into the list being filtered, valid only until that
		 * list is modified.
		 */
		final int a;
		final int b;

		Feuille(int a, int b) {
			this.a = a;
			this.b = b;
		}

		@Override
		Noeud filtrer(List<Jeton> t, Predicate<String> defini) {
			// An unset parameter anywhere in the range, even inside a subquery or function call,
			// drops the whole condition.
			for (int i = a; i < b; i++) {
				if (t.get(i).type == PARAM && !defini.test(t.get(i).nomParametre())) {
					return null;
				}
			}
			return this;
		}

		@Override
		void ecrire(List<Jeton> t, List<Jeton> sortie) {
			sortie.addAll(t.subList(a, b));
		}
	}

	/** Conditions joined by AND or OR. */
	private static final class Operation extends Noeud {
		final String operateur;
		final List<Noeud> enfants;

		Operation(String operateur, List<Noeud> enfants) {
			this.operateur = operateur;
			this.enfants = enfants;
		}

		@Override
		Noeud filtrer(List<Jeton> t, Predicate<String> defini) {
			List<Noeud> restent = new ArrayList<>();
			for (Noeud n : enfants) {
				Noeud f = n.filtrer(t, defini);
				if (f != null) {
					restent.add(f);
				}
			}
			if (restent.isEmpty()) {
				return null;
			}
			// A single survivor replaces the operation: A AND B with B dropped writes just A.
			return restent.size() == 1 ? restent.get(0) : new Operation(operateur, restent);
		}

		@Override
		void ecrire(List<Jeton> t, List<Jeton> sortie) {
			for (int i = 0; i < enfants.size(); i++) {
				if (i > 0) {
					sortie.add(new Jeton(MOT, operateur));
				}
				enfants.get(i).ecrire(t, sortie);
			}
		}
	}

	/** A parenthesised condition. */
	private static final class Groupe extends Noeud {
		final Noeud interieur;

		Groupe(Noeud interieur) {
			this.interieur = interieur;
		}

		@Override
		Noeud filtrer(List<Jeton> t, Predicate<String> defini) {
			Noeud f = interieur.filtrer(t, defini);
			// A group whose whole content is dropped disappears, so no empty () is written.
			return f == null ? null : new Groupe(f);
		}

		@Override
		void ecrire(List<Jeton> t, List<Jeton> sortie) {
			sortie.add(new Jeton(PG, "("));
			interieur.ecrire(t, sortie);
			sortie.add(new Jeton(PD, ")"));
		}
	}

	/** NOT condition. */
	private static final class Non extends Noeud {
		final Noeud enfant;

		Non(Noeud enfant) {
			this.enfant = enfant;
		}

		@Override
		Noeud filtrer(List<Jeton> t, Predicate<String> defini) {
			Noeud f = enfant.filtrer(t, defini);
			// A NOT whose condition is dropped is dropped with it rather than left as a bare NOT.
			return f == null ? null : new Non(f);
		}

		@Override
		void ecrire(List<Jeton> t, List<Jeton> sortie) {
			sortie.add(new Jeton(MOT, "NOT"));
			enfant.ecrire(t, sortie);
		}
	}

	/** Splits [a, b) at the depth-0 operator (AND keeps the AND of a BETWEEN in its operand). */
	private static List<int[]> decouper(List<Jeton> t, int a, int b, String operateur) {
		List<int[]> morceaux = new ArrayList<>();
		int debut = a;
		int profondeur = 0;
		// Set by BETWEEN so that the next depth-0 AND stays inside the operand as its range end: x
		// BETWEEN 1 AND 5 AND y = 2 splits into [x BETWEEN 1 AND 5] and [y = 2]. The flag is read
		// only when splitting on AND.
		boolean entreBetween = false;
		for (int i = a; i < b; i++) {
			Jeton j = t.get(i);
			if (j.type == PG) {
				profondeur++;
			} else if (j.type == PD) {
				profondeur--;
			} else if (profondeur == 0) {
				if (j.estMot("BETWEEN")) {
					entreBetween = true;
				} else if (j.estMot(operateur)) {
					if (operateur.equals("AND") && entreBetween) {
						entreBetween = false;
					} else {
						morceaux.add(new int[] {debut, i});
						debut = i + 1;
					}
				}
			}
		}
		// The last piece is always added, so n operators give n + 1 ranges. Some may be empty (a
		// leading AND gives [a, a)), and facteur turns those into null.
		morceaux.add(new int[] {debut, b});
		return morceaux;
	}

	private static Noeud parseOu(List<Jeton> t, int a, int b) {
		// Splitting on OR first and on AND inside each piece gives AND the higher precedence, as
		// in SQL; with no depth-0 OR the whole range is parsed as an AND expression.
		List<int[]> morceaux = decouper(t, a, b, "OR");
		if (morceaux.size() == 1) {
			return parseEt(t, a, b);
		}
		List<Noeud> enfants = new ArrayList<>();
		for (int[] m : morceaux) {
			Noeud n = parseEt(t, m[0], m[1]);
			if (n != null) {
				enfants.add(n);
			}
		}
		return enfants.isEmpty() ? null : new Operation("OR", enfants);
	}

	private static Noeud parseEt(List<Jeton> t, int a, int b) {
		List<int[]> morceaux = decouper(t, a, b, "AND");
		if (morceaux.size() == 1) {
			return facteur(t, a, b);
		}
		List<Noeud> enfants = new ArrayList<>();
		for (int[] m : morceaux) {
			Noeud n = facteur(t, m[0], m[1]);
			if (n != null) {
				enfants.add(n);
			}
		}
		return enfants.isEmpty() ? null : new Operation("AND", enfants);
	}

	private static Noeud facteur(List<Jeton> t, int a, int b) {
		if (a >= b) {
			return null;
		}
		// NOT EXISTS is not split off: NOT EXISTS (SELECT ...) stays one leaf together with its
		// subquery.
		if (t.get(a).estMot("NOT") && !(a + 1 < b && t.get(a + 1).estMot("EXISTS"))) {
			Noeud n = facteur(t, a + 1, b);
			return n == null ? null : new Non(n);
		}
		// Only a parenthesis closing exactly at the end of the range makes a group, so (a) = (b)
		// is a leaf. A parenthesised subquery (SELECT ...) is kept whole as a leaf.
		if (t.get(a).type == PG && fermante(t, a) == b - 1 && !(a + 1 < b && t.get(a + 1).estMot("SELECT"))) {
			Noeud n = parseOu(t, a + 1, b - 1);
			return n == null ? null : new Groupe(n);
		}
		return new Feuille(a, b);
	}

	// ---------------------------------------------------------------- text + text

	private static final Set<String> SEPARATEURS = new HashSet<>(Arrays.asList("SELECT", "FROM", "WHERE", "AND", "OR",
			"NOT", "AS", "ON", "BY", "ORDER", "GROUP", "HAVING", "LIMIT", "BETWEEN", "IN", "LIKE", "IS", "CASE", "WHEN",
			"THEN", "ELSE", "END", "DISTINCT", "JOIN", "LEFT", "RIGHT", "INNER", "OUTER", "UNION", "ASC", "DESC", "ESCAPE"));

	/**
	 * Marks where a + chain ends for concatenation: commas, comparison operators and the listed
	 * keywords. Arithmetic operators and || don't end it.
	 */
	private static boolean estSeparateur(Jeton j) {
		if (j.type == VIRGULE) {
			return true;
		}
		if (j.type == OP) {
			switch (j.texte) {
				case "=":
				case "<>":
				case "!=":
				case "<":
				case ">":
				case "<=":
				case ">=":
					return true;
				default:
					return false;
			}
		}
		return j.type == MOT && SEPARATEURS.contains(j.texte.toUpperCase(Locale.ROOT));
	}

	/**
	 * Within [a, b) (one parenthesis level), an expression made of operands joined by + that holds a
	 * text literal, directly or in a parenthesised part that is not a function's arguments, joins
	 * texts: its + become ||. Returns true
	 * when [a, b) holds such a text expression.
	 */
	private static boolean concatenation(List<Jeton> t, int a, int b) {
		// texte covers the current segment between separators and texteGlobal the whole range;
		// plus holds the indexes of the segment's + tokens.
		boolean texteGlobal = false;
		boolean texte = false;
		List<Integer> plus = new ArrayList<>();
		int i = a;
		// i == b acts as one more separator, so the last segment is decided too.
		while (i <= b) {
			Jeton j = i < b ? t.get(i) : null;
			// At a separator the pending segment is settled. Example: in Nom + ' ' + Prenom = x,
			// the = ends a segment holding a literal, so both + become ||. In a + 1 = 'x', the
			// segment a + 1 has no literal and keeps its +.
			if (j == null || estSeparateur(j)) {
				if (texte) {
					for (int p : plus) {
						t.get(p).texte = "||";
					}
					texteGlobal = true;
				}
				texte = false;
				plus.clear();
				i++;
				continue;
			}
			if (j.type == PG) {
				// An unbalanced parenthesis is treated as closing at b.
				int f = fermante(t, i);
				if (f < 0 || f > b) {
					f = b;
				}
				// A parenthesis right after a non-keyword word is a function call. So UPPER('a') +
				// 1 keeps its + because text in the arguments says nothing of the result, while
				// ('a' + b) + c turns both + into ||.
				boolean appel = i > a && t.get(i - 1).type == MOT && !estSeparateur(t.get(i - 1));
				if (concatenation(t, i + 1, f) && !appel) {
					texte = true;
				}
				i = f + 1;
				continue;
			}
			// Only a string literal makes a segment text. Parameters and columns never do, so {P}
			// + Nom keeps its +.
			if (j.type == CHAINE) {
				texte = true;
			} else if (j.estOp("+")) {
				plus.add(i);
			}
			i++;
		}
		return texteGlobal;
	}
}

package fr.pcsoft.wdjava.database.hf;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import fr.pcsoft.wdjava.core.application.WDAppManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The analysis of the HF files: the tables of the schema file (assets/schema.sql, plain SQL DDL:
 * one CREATE TABLE a file, one CREATE [UNIQUE] INDEX a composite key, named like the key item),
 * with their items and types. {@link #preparer(SQLiteDatabase)} creates in a database what is
 * missing there: tables, columns (with the empty value of their type as default) and indexes.
 */
public final class WDSchemaHF {

	/** Name of the schema file in the assets. */
	public static final String FICHIER_SCHEMA = "schema.sql";

	/**
	 * Group 1 is the table name (quotes, brackets or backticks allowed), group 2 everything
	 * between the first parenthesis and the last one; the s flag lets the body span lines.
	 */
	private static final Pattern CREATE_TABLE = Pattern.compile(
			"(?is)^\\s*CREATE\\s+TABLE\\s+(?:IF\\s+NOT\\s+EXISTS\\s+)?([\\w\"\\[\\]`]+)\\s*\\((.*)\\)\\s*$");
	/**
	 * Group 1 is set only for UNIQUE; group 2 is the index name, group 3 the table, group 4 the
	 * column list.
	 */
	private static final Pattern CREATE_INDEX = Pattern.compile(
			"(?is)^\\s*CREATE\\s+(UNIQUE\\s+)?INDEX\\s+(?:IF\\s+NOT\\s+EXISTS\\s+)?([\\w\"\\[\\]`]+)\\s+ON\\s+([\\w\"\\[\\]`]+)\\s*\\((.*)\\)\\s*$");

	/** An item (column) of a file. */
	public static final class Colonne {
		private final String m_nom;
		private final String m_declaration;
		private final WDTypeHF m_type;
		private final boolean m_bUnique;

		Colonne(String nom, String declaration, boolean bUnique) {
			m_nom = nom;
			m_declaration = declaration;
			m_type = WDTypeHF.depuisDeclaration(declaration);
			m_bUnique = bUnique;
		}

		public String getNom() {
			return m_nom;
		}

		public WDTypeHF getType() {
			return m_type;
		}

		public boolean isUnique() {
			return m_bUnique;
		}
	}

	/** A composite key of a file (an index named like the key item). */
	public static final class Index {
		private final String m_nom;
		private final Table m_table;
		private final List<Colonne> m_colonnes;
		private final boolean m_bUnique;
		private final String m_ddl;

		Index(String nom, Table table, List<Colonne> colonnes, boolean bUnique, String ddl) {
			m_nom = nom;
			m_table = table;
			m_colonnes = colonnes;
			m_bUnique = bUnique;
			m_ddl = ddl;
		}

		public String getNom() {
			return m_nom;
		}

		public List<Colonne> getColonnes() {
			return m_colonnes;
		}

		public boolean isUnique() {
			return m_bUnique;
		}
	}

	/** A file (table) of the schema. */
	public static final class Table {
		private final String m_nom;
		private final String m_ddl;
		private final List<Colonne> m_colonnes = new ArrayList<>();
		/**
		 * The same columns keyed by normalised name; a repeated name replaces the earlier entry
		 * here, while both stay in m_colonnes.
		 */
		private final Map<String, Colonne> m_parNom = new LinkedHashMap<>();
		private final Map<String, Index> m_index = new LinkedHashMap<>();

		Table(String nom, String ddl) {
			m_nom = nom;
			m_ddl = ddl;
		}

		public String getNom() {
			return m_nom;
		}

		public List<Colonne> getColonnes() {
			return m_colonnes;
		}

		/** The column of that name (case- and accent-insensitive), or null. */
		public Colonne getColonne(String nom) {
			return m_parNom.get(WDNomHF.normaliser(nom));
		}

		/** The composite key of that name, or null. */
		public Index getIndex(String nom) {
			return m_index.get(WDNomHF.normaliser(nom));
		}

		/** The composite key made of exactly these columns, or null. */
		public Index getIndex(List<Colonne> colonnes) {
			for (Index i : m_index.values()) {
				// List.equals needs the same columns in the same order; Colonne has no equals of
				// its own, so the lists must hold this table's own Colonne objects.
				if (i.getColonnes().equals(colonnes)) {
					return i;
				}
			}
			return null;
		}

		public int indexDe(Colonne c) {
			return m_colonnes.indexOf(c);
		}

		void ajouter(Colonne c) {
			m_colonnes.add(c);
			m_parNom.put(WDNomHF.normaliser(c.getNom()), c);
		}
	}

	private final Map<String, Table> m_tables = new LinkedHashMap<>();
	private final List<Index> m_index = new ArrayList<>();

	/** The schema written in that DDL text. */
	public WDSchemaHF(String ddl) {
		for (String instruction : instructions(ddl)) {
			Matcher t = CREATE_TABLE.matcher(instruction);
			if (t.matches()) {
				lireTable(identifiant(t.group(1)), t.group(2), instruction);
				continue;
			}
			Matcher i = CREATE_INDEX.matcher(instruction);
			if (i.matches()) {
				// Statements other than these two are ignored.
				lireIndex(identifiant(i.group(2)), identifiant(i.group(3)), i.group(4), i.group(1) != null, instruction);
			}
		}
	}

	/**
	 * Reads the schema file from the app's assets; when the assets don't hold it (a build without
	 * packaged assets), from src/main/assets/schema.sql under the working folder.
	 */
	public static WDSchemaHF charger() {
		String texte = null;
		try {
			Context ctx = WDAppManager.getContext();
			if (ctx != null) {
				try (InputStream in = ctx.getAssets().open(FICHIER_SCHEMA)) {
					texte = lire(in);
				}
			}
		} catch (IOException | RuntimeException e) {
			texte = null;
		}
		// Any failure reading the asset, or no context, leaves texte null and falls back to the
		// file under the working folder; with neither, the schema is empty.
		if (texte == null) {
			File f = new File("src/main/assets/" + FICHIER_SCHEMA);
			if (f.isFile()) {
				try (InputStream in = new FileInputStream(f)) {
					texte = lire(in);
				} catch (IOException e) {
					texte = null;
				}
			}
		}
		return new WDSchemaHF(texte == null ? "" : texte);
	}

	static String lire(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[8192];
		int n;
		// read returns -1 at end of stream; the bytes are decoded as UTF-8 only once all are in,
		// so a character split across two reads stays whole.
		while ((n = in.read(b)) > 0) {
			out.write(b, 0, n);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	/** The table of that name (case- and accent-insensitive), or null. */
	public Table getTable(String nom) {
		return m_tables.get(WDNomHF.normaliser(nom));
	}

	// ---------------------------------------------------------------- creation

	/** Creates in the database the tables, columns and indexes of the schema that it lacks. */
	public void preparer(SQLiteDatabase db) {
		Set<String> existantes = new HashSet<>();
		// Table names are normalised like the schema's, so a table differing only in case or
		// accents counts as present.
		try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null)) {
			while (c.moveToNext()) {
				existantes.add(WDNomHF.normaliser(c.getString(0)));
			}
		}
		for (Table t : m_tables.values()) {
			if (!existantes.contains(WDNomHF.normaliser(t.getNom()))) {
				// A missing table is created from its own DDL with IF NOT EXISTS added; its
				// indexes come from the last loop, like the others.
				db.execSQL(siAbsent(t.m_ddl, "TABLE"));
				continue;
			}
			Set<String> colonnes = new HashSet<>();
			try (Cursor c = db.rawQuery("PRAGMA table_info(" + WDNomHF.sql(t.getNom()) + ")", null)) {
				int iNom = c.getColumnIndex("name");
				while (c.moveToNext()) {
					colonnes.add(WDNomHF.normaliser(c.getString(iNom)));
				}
			}
			for (Colonne col : t.getColonnes()) {
				if (colonnes.contains(WDNomHF.normaliser(col.getNom()))) {
					continue;
				}
				// Uses the type's canonical declaration, not the schema text, and a DEFAULT, so
				// rows already there get the type's empty value rather than NULL.
				db.execSQL("ALTER TABLE " + WDNomHF.sql(t.getNom()) + " ADD COLUMN " + WDNomHF.sql(col.getNom()) + " "
						+ col.getType().getDeclaration() + " DEFAULT " + col.getType().getDefautSQL());
				// SQLite's ADD COLUMN cannot carry a UNIQUE constraint, so uniqueness comes from a
				// separate index named table_column_unique.
				if (col.isUnique()) {
					executerSansEchec(db, "CREATE UNIQUE INDEX IF NOT EXISTS "
							+ WDNomHF.sql(t.getNom() + "_" + col.getNom() + "_unique") + " ON " + WDNomHF.sql(t.getNom())
							+ " (" + WDNomHF.sql(col.getNom()) + ")");
				}
			}
		}
		for (Index i : m_index) {
			// Runs after all tables and columns exist, so the indexed columns are there.
			executerSansEchec(db, siAbsent(i.m_ddl, "INDEX"));
		}
	}

	private static void executerSansEchec(SQLiteDatabase db, String sql) {
		try {
			db.execSQL(sql);
		} catch (SQLException e) {
			// Rows already in the database break the unique index: the key stays without it.
		}
	}

	private static String siAbsent(String ddl, String genre) {
		// Example: CREATE TABLE T (...) becomes CREATE TABLE IF NOT EXISTS T (...); CREATE UNIQUE
		// INDEX works too, since only the first whole word INDEX is rewritten.
		if (Pattern.compile("(?is)" + genre + "\\s+IF\\s+NOT\\s+EXISTS").matcher(ddl).find()) {
			return ddl;
		}
		return Pattern.compile("(?i)\\b" + genre + "\\b").matcher(ddl).replaceFirst(genre + " IF NOT EXISTS");
	}

	// ---------------------------------------------------------------- parsing

	private void lireTable(String nom, String corps, String ddl) {
		Table t = new Table(nom, ddl);
		for (String partie : decouper(corps)) {
			String p = partie.trim();
			if (p.isEmpty()) {
				continue;
			}
			String debut = p.toUpperCase(Locale.ROOT);
			// Table constraints are not columns; UNIQUE and CHECK count as constraints only when a
			// parenthesis follows, so a column named UNIQUENESS is still read.
			if (debut.startsWith("PRIMARY ") || debut.matches("(?s)(UNIQUE|CHECK)\\s*\\(.*")
					|| debut.startsWith("FOREIGN ") || debut.startsWith("CONSTRAINT ")) {
				continue;
			}
			String[] mots = p.split("\\s+", 2);
			String reste = mots.length > 1 ? mots[1] : "";
			String haut = reste.toUpperCase(Locale.ROOT);
			int fin = longueurType(haut);
			// Uniqueness is taken from anywhere in the rest of the definition, so PRIMARY KEY or
			// UNIQUE on the column both mark it.
			t.ajouter(new Colonne(identifiant(mots[0]), reste.substring(0, fin).trim(),
					haut.contains("PRIMARY KEY") || haut.contains("UNIQUE")));
		}
		m_tables.put(WDNomHF.normaliser(nom), t);
	}

	/** Length of the type part of a column definition (up to its first constraint word). */
	private static int longueurType(String haut) {
		// Example: for TEXT NOT NULL, the padded text " TEXT NOT NULL " has " NOT " at 5, so fin
		// becomes 4 and the type is TEXT. A definition that starts with a constraint gives 0 and
		// an empty type, which depuisDeclaration reads as TEXTE.
		int fin = haut.length();
		for (String mot : new String[] {" PRIMARY", " NOT ", " NULL", " UNIQUE", " DEFAULT", " CHECK", " COLLATE",
				" REFERENCES", " CONSTRAINT"}) {
			int i = (" " + haut + " ").indexOf(mot);
			if (i >= 0 && i < fin) {
				fin = Math.max(0, i - 1);
			}
		}
		return Math.min(fin, haut.length());
	}

	private void lireIndex(String nom, String nomTable, String colonnes, boolean bUnique, String ddl) {
		Table t = getTable(nomTable);
		// An index on a table not yet read is not kept, so the text must declare each table before
		// its indexes.
		if (t == null) {
			return;
		}
		List<Colonne> liste = new ArrayList<>();
		for (String c : decouper(colonnes)) {
			// Takes the first word of each part, so a sort order such as Nom DESC keeps Nom;
			// columns the table lacks are left out of the key.
			String nomCol = identifiant(c.trim().split("\\s+")[0]);
			Colonne col = t.getColonne(nomCol);
			if (col != null) {
				liste.add(col);
			}
		}
		Index i = new Index(nom, t, liste, bUnique, ddl);
		t.m_index.put(WDNomHF.normaliser(nom), i);
		m_index.add(i);
	}

	private static String identifiant(String s) {
		String r = s.trim();
		// Strips one delimiter at each end: "Nom", [Nom] and `Nom` all give Nom.
		if (r.length() >= 2 && (r.charAt(0) == '"' || r.charAt(0) == '[' || r.charAt(0) == '`')) {
			r = r.substring(1, r.length() - 1);
		}
		return r;
	}

	/** Splits at the commas outside parentheses. */
	private static List<String> decouper(String s) {
		List<String> parties = new ArrayList<>();
		int profondeur = 0;
		int debut = 0;
		// Depth counts open parentheses, so in a INTEGER, b DECIMAL(10,2) the comma inside the
		// type does not split. The text after the last comma is always added, so an empty input
		// gives one empty part.
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '(') {
				profondeur++;
			} else if (c == ')') {
				profondeur--;
			} else if (c == ',' && profondeur == 0) {
				parties.add(s.substring(debut, i));
				debut = i + 1;
			}
		}
		parties.add(s.substring(debut));
		return parties;
	}

	/** The statements of the DDL text, comments removed. */
	private static List<String> instructions(String ddl) {
		List<String> liste = new ArrayList<>();
		StringBuilder courante = new StringBuilder();
		int n = ddl.length();
		for (int i = 0; i < n; i++) {
			char c = ddl.charAt(i);
			// A -- comment runs to the end of its line and becomes one space, so the words around
			// it stay apart.
			if (c == '-' && i + 1 < n && ddl.charAt(i + 1) == '-') {
				while (i < n && ddl.charAt(i) != '\n') {
					i++;
				}
				courante.append(' ');
			} else if (c == '/' && i + 1 < n && ddl.charAt(i + 1) == '*') {
				int f = ddl.indexOf("*/", i + 2);
				i = f < 0 ? n : f + 1;
				courante.append(' ');
			} else if (c == '\'') {
				// Quoted text is copied whole, so a semicolon or comment marker inside a string
				// literal neither ends the statement nor is removed; an unclosed quote takes the
				// rest of the text.
				int f = ddl.indexOf('\'', i + 1);
				f = f < 0 ? n - 1 : f;
				courante.append(ddl, i, f + 1);
				i = f;
			} else if (c == ';') {
				liste.add(courante.toString());
				courante.setLength(0);
			} else {
				courante.append(c);
			}
		}
		// A last statement without a closing semicolon is kept if it is not blank.
		if (courante.toString().trim().length() > 0) {
			liste.add(courante.toString());
		}
		return liste;
	}
}

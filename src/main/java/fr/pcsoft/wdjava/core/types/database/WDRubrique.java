/*
 * Stands in for an item of a data source: it keeps only the source and the item name and passes
 * every read and write to the source under the normalised name, so the value follows the current
 * record. As a Column it answers schema questions from the analysis description, found only when
 * the source is a WDFichierHF; other sources fall back to the written name, index -1, no key and
 * text type. Typed setters wrap their argument in a runtime value and go through
 * setValeur(WDObjet).
 */
package fr.pcsoft.wdjava.core.types.database;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDValeurDeportee;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.DatabaseDriver;
import fr.pcsoft.wdjava.database.hf.SyntaxProvider;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;
import fr.pcsoft.wdjava.database.hf.WDNomHF;
import fr.pcsoft.wdjava.database.hf.WDSchemaHF;
import fr.pcsoft.wdjava.database.hf.WDSourceHF;
import fr.pcsoft.wdjava.database.hf.WDTypeHF;

import java.util.Collections;
import java.util.Map;

/**
 * An HF item: the value of one item in the current record of a file, query or data source (or a
 * parameter of a query). Reading it gives the current record's value, typed like the item;
 * assigning it converts the value to the item's type and changes the record buffer.
 */
public class WDRubrique extends WDValeurDeportee implements Column {

	private final WDSourceHF m_source;
	private final String m_strNom;
	private final String m_strNomNormalise;

	public WDRubrique(WDSourceHF source, String strNom) {
		m_source = source;
		m_strNom = strNom;
		// Normalised once here; reads and writes use this form, while the analysis lookup uses the
		// name as written.
		m_strNomNormalise = WDNomHF.normaliser(strNom);
	}

	/** The item name as the program wrote it. */
	public String getNomRubrique() {
		return m_strNom;
	}

	// ---------------------------------------------------------------- as a Column (field references, SQL back-ends)

	/** The description of the item in the analysis, when its source is a data file. */
	private WDSchemaHF.Colonne colonne() {
		// Null for any source that is not a data file.
		return m_source instanceof WDFichierHF ? ((WDFichierHF) m_source).getTable().getColonne(m_strNom) : null;
	}

	@Override
	public String getName() {
		WDSchemaHF.Colonne c = colonne();
		return c != null ? c.getNom() : m_strNom;
	}

	/** The analysis declares no default value: null. */
	@Override
	public Object getDefaultValue() {
		return null;
	}

	@Override
	public int getIndex() {
		WDSchemaHF.Colonne c = colonne();
		// The column's position in its table, or -1 when no description was found.
		return c != null ? ((WDFichierHF) m_source).getTable().indexDe(c) : -1;
	}

	/** An item is never a composite key here (composite keys are indexes of the analysis). */
	@Override
	public Map<String, Column> getKeyComponents() {
		return Collections.emptyMap();
	}

	@Override
	public int getKeyType() {
		WDSchemaHF.Colonne c = colonne();
		if (c == null) {
			return CLE_AUCUNE;
		}
		// A column flagged unique is a unique key without looking at indexes.
		if (c.isUnique()) {
			return CLE_UNIQUE;
		}
		// Otherwise an index over this column alone decides: none gives no key, a unique one a
		// unique key, any other a key with duplicates.
		WDSchemaHF.Index index = ((WDFichierHF) m_source).getTable().getIndex(Collections.singletonList(c));
		return index == null ? CLE_AUCUNE : index.isUnique() ? CLE_UNIQUE : CLE_AVEC_DOUBLONS;
	}

	/** The analysis gives texts no fixed size: 0. */
	@Override
	public int getSize() {
		return 0;
	}

	@Override
	public String getSqlName(boolean quoted, SyntaxProvider syntax) {
		return quoted ? syntax.quoteName(getName()) : getName();
	}

	@Override
	public String getSqlName(boolean quoted, DatabaseDriver driver) {
		return quoted ? driver.formatName(getName()) : getName();
	}

	@Override
	public int getType() {
		WDSchemaHF.Colonne c = colonne();
		WDTypeHF type = c != null ? c.getType() : WDTypeHF.INCONNU;
		switch (type) {
			case ENTIER:
				return TYPE_ENTIER;
			case ENTIER8:
				return TYPE_ENTIER8;
			case REEL:
				return TYPE_REEL;
			case MONETAIRE:
				return TYPE_MONETAIRE;
			case BOOLEEN:
				return TYPE_BOOLEEN;
			case DATE:
				return TYPE_DATE;
			case HEURE:
				return TYPE_HEURE;
			case DATEHEURE:
				return TYPE_DATEHEURE;
			case BINAIRE:
				return TYPE_BINAIRE;
			default:
				// Unknown and unlisted HF types are reported as text.
				return TYPE_TEXTE;
		}
	}

	@Override
	public boolean isAutoIncrement() {
		return false;
	}

	@Override
	public boolean isCompositeKey() {
		return false;
	}

	@Override
	public boolean isIdentifier() {
		// Identifier and indexed both come from getKeyType, so they follow the same column and
		// index lookup.
		return getKeyType() == CLE_UNIQUE;
	}

	@Override
	public boolean isIndexed() {
		return getKeyType() != CLE_AUCUNE;
	}

	/** A column of SQLite takes NULL unless it is a unique key. */
	@Override
	public boolean isNullable() {
		return !isIdentifier();
	}

	@Override
	public boolean isOptional() {
		return isNullable();
	}

	@Override
	public boolean isVirtual() {
		return false;
	}

	@Override
	public WDObjet getValeur() {
		// Nothing is cached: each read asks the source for the current record's value.
		return m_source.lireRubrique(m_strNomNormalise);
	}

	// ---------------------------------------------------------------- assignment

	@Override
	public void setValeur(WDObjet valeur) {
		// Null is written as NULL, so the source always receives a value.
		m_source.ecrireRubrique(m_strNomNormalise, valeur == null ? WDObjet.NULL : valeur);
	}

	@Override
	public void setValeur(String valeur) {
		setValeur(new WDChaineU(valeur));
	}

	@Override
	public void setValeur(int valeur) {
		setValeur(new WDEntier(valeur));
	}

	@Override
	public void setValeur(long valeur) {
		setValeur(new WDEntier8(valeur));
	}

	@Override
	public void setValeur(double valeur) {
		setValeur(new WDReel(valeur));
	}

	@Override
	public void setValeur(boolean valeur) {
		setValeur(new WDBooleen(valeur));
	}

	@Override
	public void setValeur(byte[] valeur) {
		setValeur(new WDBuffer(valeur));
	}

	@Override
	public void razVariable() {
		// Resets a clone of the current value and writes that back, so the item receives the empty
		// value of its own type.
		WDObjet vide = getValeur().getClone();
		vide.razVariable();
		setValeur(vide);
	}

	// ---------------------------------------------------------------- conversions: those of the value

	@Override
	public String getNomType() {
		// The type name is that of the current value, so it follows whatever the source returns.
		return getValeur().getNomType();
	}
}

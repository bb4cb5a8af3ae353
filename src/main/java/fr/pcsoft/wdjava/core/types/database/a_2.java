package fr.pcsoft.wdjava.core.types.database;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.database.hf.WDNomHF;
import fr.pcsoft.wdjava.database.hf.WDSourceHF;

import java.math.BigDecimal;

/**
 * An HF item: the value of one item in the current record of a file, query or data source (or a
 * parameter of a query). Reading it gives the current record's value, typed like the item;
 * assigning it converts the value to the item's type and changes the record buffer.
 */
public class a_2 extends WDObjet {

	private final WDSourceHF m_source;
	private final String m_strNom;
	private final String m_strNomNormalise;

	public a_2(WDSourceHF source, String strNom) {
		m_source = source;
		m_strNom = strNom;
		m_strNomNormalise = WDNomHF.normaliser(strNom);
	}

	/** The file, query or data source of the item. */
	public WDSourceHF getSource() {
		return m_source;
	}

	/** The item name as the program wrote it. */
	public String getNomRubrique() {
		return m_strNom;
	}

	@Override
	public WDObjet getValeur() {
		return m_source.lireRubrique(m_strNomNormalise);
	}

	// ---------------------------------------------------------------- assignment

	@Override
	public void setValeur(WDObjet valeur) {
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
		WDObjet vide = getValeur().getClone();
		vide.razVariable();
		setValeur(vide);
	}

	@Override
	public WDObjet getClone() {
		return getValeur().getClone();
	}

	// ---------------------------------------------------------------- conversions: those of the value

	@Override
	public String getString() {
		return getValeur().getString();
	}

	@Override
	public double getDouble() {
		return getValeur().getDouble();
	}

	@Override
	public int getInt() {
		return getValeur().getInt();
	}

	@Override
	public long getLong() {
		return getValeur().getLong();
	}

	@Override
	public boolean getBoolean() {
		return getValeur().getBoolean();
	}

	@Override
	public BigDecimal getMonetaire() {
		return getValeur().getMonetaire();
	}

	@Override
	public byte[] getDonneeBinaire() {
		return getValeur().getDonneeBinaire();
	}

	@Override
	public String getDate() {
		return getValeur().getDate();
	}

	@Override
	public String getHeure() {
		return getValeur().getHeure();
	}

	@Override
	public String getDateHeure() {
		return getValeur().getDateHeure();
	}

	@Override
	public long getDuree() {
		return getValeur().getDuree();
	}

	@Override
	public Object getJSONValue() {
		return getValeur().getJSONValue();
	}

	@Override
	public String getNomType() {
		return getValeur().getNomType();
	}

	@Override
	public int getTypeVar() {
		return getValeur().getTypeVar();
	}

	@Override
	public boolean isNull() {
		return getValeur().isNull();
	}

	@Override
	public boolean isChaine() {
		return getValeur().isChaine();
	}

	@Override
	public boolean isUnicode() {
		return getValeur().isUnicode();
	}

	@Override
	public boolean isEntier() {
		return getValeur().isEntier();
	}

	@Override
	public boolean isReel() {
		return getValeur().isReel();
	}

	@Override
	public boolean isDecimal() {
		return getValeur().isDecimal();
	}

	@Override
	public boolean isMonetaire() {
		return getValeur().isMonetaire();
	}

	@Override
	public boolean isBooleen() {
		return getValeur().isBooleen();
	}

	@Override
	public boolean isDate() {
		return getValeur().isDate();
	}

	@Override
	public boolean isHeure() {
		return getValeur().isHeure();
	}

	@Override
	public boolean isDateHeure() {
		return getValeur().isDateHeure();
	}

	@Override
	public boolean isDuree() {
		return getValeur().isDuree();
	}

	@Override
	public boolean isMemoBinaire() {
		return getValeur().isMemoBinaire();
	}

	@Override
	public boolean isNumerique() {
		return getValeur().isNumerique();
	}

	@Override
	public WDObjet getPartieDate() {
		return getValeur().getPartieDate();
	}

	@Override
	public WDObjet getPartieHeure() {
		return getValeur().getPartieHeure();
	}
}

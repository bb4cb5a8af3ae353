/*
 * Holds a Java long: getters widen it to double or a boolean (non-zero is true), while setters
 * parse text with NumberParser.toLong, truncate reals and take other values through their getLong.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.NumberParser;
import fr.pcsoft.wdjava.core.WDObjet;

/** An 8-byte integer value. */
public class WDEntier8 extends ValueType {

	protected long valeur;

	public WDEntier8() {
	}

	public WDEntier8(long valeur) {
		this.valeur = valeur;
	}

	@Override
	public String getString() {
		return Long.toString(valeur);
	}

	@Override
	public long getLong() {
		return valeur;
	}

	@Override
	public double getDouble() {
		// Beyond 2^53 in magnitude the double may not hold the exact value.
		return valeur;
	}

	@Override
	public boolean getBoolean() {
		return valeur != 0;
	}

	@Override
	public Object getJSONValue() {
		return valeur;
	}

	@Override
	public void setValeur(String s) {
		valeur = NumberParser.toLong(s);
	}

	@Override
	public void setValeur(long l) {
		valeur = l;
	}

	@Override
	public void setValeur(double x) {
		// The cast drops the fraction toward zero and clamps beyond the long range; NaN gives 0.
		valeur = (long) x;
	}

	@Override
	public void setValeur(boolean b) {
		valeur = b ? 1 : 0;
	}

	@Override
	public void setValeur(WDObjet o) {
		WDObjet v = valeurDe(o);
		// Text goes through the parser, like setValeur(String).
		if (v.isChaine()) {
			setValeur(v.getString());
		} else {
			valeur = v.getLong();
		}
	}

	@Override
	public void razVariable() {
		valeur = 0;
	}

	@Override
	public boolean isEntier() {
		return true;
	}

	@Override
	public int getTypeVar() {
		return TYPE_ENTIER8;
	}

	@Override
	public String getNomType() {
		return "Entier 8";
	}

	@Override
	public String getTypeXMLPourSerialisation() {
		return "long";
	}
}

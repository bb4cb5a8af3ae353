/*
 * Holds a Java int and converts it both ways: the getters widen it to long, double or a boolean
 * (non-zero is true), and every setter narrows its input to 32 bits. Text goes through
 * NumberParser.toLong and other runtime values through their own getLong, so any value can be
 * assigned.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.NumberParser;
import fr.pcsoft.wdjava.core.WDObjet;

/** A 4-byte integer value; assigning a real or a text truncates ("12.7" gives 12). */
public class WDEntier extends ValueType {

	protected int valeur;

	public WDEntier() {
	}

	public WDEntier(int valeur) {
		this.valeur = valeur;
	}

	public WDEntier(long valeur) {
		// The cast keeps the low 32 bits: 4294967297 becomes 1.
		this.valeur = (int) valeur;
	}

	public WDEntier(double valeur) {
		// Java's cast drops the fraction toward zero and clamps out-of-range values to the int
		// limits; NaN gives 0.
		this.valeur = (int) valeur;
	}

	public WDEntier(String valeur) {
		setValeur(valeur);
	}

	public WDEntier(WDObjet valeur) {
		setValeur(valeur);
	}

	@Override
	public String getString() {
		return Integer.toString(valeur);
	}

	@Override
	public int getInt() {
		return valeur;
	}

	@Override
	public long getLong() {
		return valeur;
	}

	@Override
	public double getDouble() {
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
		valeur = (int) NumberParser.toLong(s);
	}

	@Override
	public void setValeur(int i) {
		valeur = i;
	}

	@Override
	public void setValeur(long l) {
		valeur = (int) l;
	}

	@Override
	public void setValeur(double x) {
		valeur = (int) x;
	}

	@Override
	public void setValeur(boolean b) {
		valeur = b ? 1 : 0;
	}

	@Override
	public void setValeur(WDObjet o) {
		WDObjet v = valeurDe(o);
		// Text is parsed rather than asked for getLong, so it follows the same path as
		// setValeur(String).
		if (v.isChaine()) {
			setValeur(v.getString());
		} else {
			valeur = (int) v.getLong();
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
		return TYPE_ENTIER;
	}

	@Override
	public String getNomType() {
		return "Entier";
	}

	@Override
	public String getTypeXMLPourSerialisation() {
		return "int";
	}
}

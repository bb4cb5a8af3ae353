package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.NumberParser;
import fr.pcsoft.wdjava.core.WDObjet;

/** A real (double) value; its text has '.' as separator and no trailing zeros. */
public class WDReel extends ValueType {

	protected double valeur;

	public WDReel() {
	}

	public WDReel(double valeur) {
		this.valeur = valeur;
	}

	@Override
	public String getString() {
		return NumberParser.formatDouble(valeur);
	}

	@Override
	public double getDouble() {
		return valeur;
	}

	@Override
	public long getLong() {
		// The cast drops the fraction toward zero: -2.7 gives -2; NaN gives 0 and out-of-range
		// values clamp to the long limits.
		return (long) valeur;
	}

	@Override
	public boolean getBoolean() {
		// Any non-zero value, NaN included, reads as true.
		return valeur != 0.0;
	}

	@Override
	public Object getJSONValue() {
		return valeur;
	}

	@Override
	public void setValeur(String s) {
		valeur = NumberParser.toDouble(s);
	}

	@Override
	public void setValeur(long l) {
		valeur = l;
	}

	@Override
	public void setValeur(double x) {
		valeur = x;
	}

	@Override
	public void setValeur(boolean b) {
		valeur = b ? 1 : 0;
	}

	@Override
	public void setValeur(WDObjet o) {
		WDObjet v = valeurDe(o);
		// Text is parsed rather than asked for getDouble, matching setValeur(String).
		if (v.isChaine()) {
			setValeur(v.getString());
		} else {
			valeur = v.getDouble();
		}
	}

	@Override
	public void razVariable() {
		valeur = 0.0;
	}

	@Override
	public boolean isReel() {
		return true;
	}

	@Override
	public int getTypeVar() {
		return TYPE_REEL;
	}

	@Override
	public String getNomType() {
		return "Reel";
	}

	@Override
	public String getTypeXMLPourSerialisation() {
		return "double";
	}
}

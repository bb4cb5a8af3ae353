/*
 * Holds a single boolean and converts it both ways: numbers are true when non-zero, text goes
 * through the string type's reading, and the value reads back as 1 or 0 in both numeric and text
 * form.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A boolean value: true from a non-zero number or a non-empty, non-zero text; "1"/"0" as text. */
public class WDBooleen extends ValueType {

	protected boolean valeur;

	public WDBooleen() {
	}

	public WDBooleen(boolean valeur) {
		this.valeur = valeur;
	}

	@Override
	public boolean getBoolean() {
		return valeur;
	}

	@Override
	public String getString() {
		return valeur ? "1" : "0";
	}

	@Override
	public double getDouble() {
		return valeur ? 1 : 0;
	}

	@Override
	public long getLong() {
		return valeur ? 1 : 0;
	}

	@Override
	public Object getJSONValue() {
		// Autoboxed to Boolean, so JSON gets a true/false literal while getString gives "1" or
		// "0".
		return valeur;
	}

	@Override
	public void setValeur(boolean b) {
		valeur = b;
	}

	@Override
	public void setValeur(long l) {
		valeur = l != 0;
	}

	@Override
	public void setValeur(double x) {
		// Any non-zero double is true, NaN included, since NaN != 0.0 holds.
		valeur = x != 0.0;
	}

	@Override
	public void setValeur(String s) {
		// Wraps the text in a WDChaine so a boolean read from text follows the same rule as a
		// string used as a condition; a null s becomes "" there.
		valeur = new WDChaine(s).getBoolean();
	}

	@Override
	public void setValeur(WDObjet o) {
		valeur = valeurDe(o).getBoolean();
	}

	@Override
	public void razVariable() {
		valeur = false;
	}

	@Override
	public boolean isBooleen() {
		return true;
	}

	@Override
	public int getTypeVar() {
		return TYPE_BOOLEEN;
	}

	@Override
	public String getNomType() {
		return "Booleen";
	}

	@Override
	public String getTypeXMLPourSerialisation() {
		return "boolean";
	}
}

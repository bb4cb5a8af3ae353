/*
 * Defines the common base of the simple value types and a factory that maps a WL type code to a
 * new empty value of the matching class. The arithmetic overrides only narrow the return type:
 * each calls the WDObjet operator and casts its result, so callers that chain operators get a
 * ValueType back. A subclass that overrides an operator must keep returning a ValueType.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Base of the simple values (strings, numbers, booleans, dates, times, currency...): a value that
 * is its own {@link #getValeur()}, whose arithmetic returns another simple value.
 */
public abstract class ValueType extends WDObjet {

	/** WL type codes (the last argument of parameter and array declarations). */
	public static final int TYPE_BOOLEEN = 1;
	public static final int TYPE_ENTIER = 8;
	public static final int TYPE_ENTIER8 = 9;
	public static final int TYPE_MONETAIRE = 10;
	public static final int TYPE_REEL = 12;
	public static final int TYPE_DATE = 14;
	public static final int TYPE_HEURE = 15;
	public static final int TYPE_CHAINE = 16;
	public static final int TYPE_BUFFER = 17;
	public static final int TYPE_CHAINEA = 19;
	public static final int TYPE_DUREE = 25;
	public static final int TYPE_DATEHEURE = 26;

	protected ValueType() {
		super();
	}

	/**
	 * A new empty value of the given WL type code; a string for a code this runtime does not know.
	 */
	public static ValueType allouer(int typeCode) {
		// Codes with no case fall to the default and give a WDChaineU, including TYPE_CHAINE (16);
		// TYPE_CHAINEA (19) is the only code that gives a WDChaineA.
		switch (typeCode) {
			case TYPE_BOOLEEN:
				return new WDBooleen();
			case TYPE_ENTIER:
				return new WDEntier();
			case TYPE_ENTIER8:
				return new WDEntier8();
			case TYPE_MONETAIRE:
				return new WDMonetaire();
			case TYPE_REEL:
				return new WDReel();
			case TYPE_DATE:
				return new WDDate();
			case TYPE_HEURE:
				return new WDHeure();
			case TYPE_DATEHEURE:
				return new WDDateHeure();
			case TYPE_DUREE:
				return new WDDuree();
			case TYPE_BUFFER:
				return new WDBuffer();
			case TYPE_CHAINEA:
				return new WDChaineA();
			default:
				return new WDChaineU();
		}
	}

	/** The given value read as a double (the hook that WDMonetaire overrides). */
	protected double asDouble(WDObjet valeur) {
		return valeurDe(valeur).getDouble();
	}

	@Override
	public ValueType opPlus(WDObjet o) {
		// The cast throws ClassCastException if the WDObjet operator returns something that is not
		// a ValueType; the same holds for the other narrowing operators below.
		return (ValueType) super.opPlus(o);
	}

	@Override
	public ValueType opMoins(WDObjet o) {
		return (ValueType) super.opMoins(o);
	}

	@Override
	public ValueType opMult(WDObjet o) {
		return (ValueType) super.opMult(o);
	}

	@Override
	public ValueType opDiv(WDObjet o) {
		return (ValueType) super.opDiv(o);
	}

	@Override
	public ValueType opMod(WDObjet o) {
		return (ValueType) super.opMod(o);
	}

	@Override
	public ValueType opMoinsUnaire() {
		return (ValueType) super.opMoinsUnaire();
	}

	@Override
	public ValueType opInc() {
		// Returns this object rather than what super.opInc returns, so x++ on a simple value
		// yields the variable itself; opDec does the same.
		super.opInc();
		return this;
	}

	@Override
	public ValueType opDec() {
		super.opDec();
		return this;
	}

	@Override
	public ValueType getClone() {
		return (ValueType) super.getClone();
	}
}

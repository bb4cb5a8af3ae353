/*
 * Keeps WDChaine's storage and behaviour; only the type code TYPE_CHAINEA and the type name
 * differ, and that is what allouer and type checks see.
 */
package fr.pcsoft.wdjava.core.types;

/** An ANSI string: a string whose binary form is one byte per character. */
public class WDChaineA extends WDChaine {

	public WDChaineA() {
		super();
	}

	public WDChaineA(String valeur) {
		super(valeur);
	}

	@Override
	public int getTypeVar() {
		return TYPE_CHAINEA;
	}

	@Override
	public String getNomType() {
		return "Chaine ANSI";
	}
}

package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** An ANSI string: a string whose binary form is one byte per character. */
public class WDChaineA extends WDChaine {

	public WDChaineA() {
		super();
	}

	public WDChaineA(String valeur) {
		super(valeur);
	}

	public WDChaineA(WDObjet valeur) {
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

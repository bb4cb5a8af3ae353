/*
 * Differs from WDChaine only by reporting isUnicode and its own type name; its type code stays the
 * inherited TYPE_CHAINE, which is also what allouer's default case builds.
 */
package fr.pcsoft.wdjava.core.types;

/**
 * A Unicode string, the string type of the generated code: {@code new WDChaineU("a").opPlus(x)}
 * gives the joined text as a {@link d}.
 */
public class WDChaineU extends WDChaine {

	public WDChaineU() {
		super();
	}

	public WDChaineU(String valeur) {
		super(valeur);
	}

	@Override
	public boolean isUnicode() {
		return true;
	}

	@Override
	public String getNomType() {
		return "Chaine Unicode";
	}
}

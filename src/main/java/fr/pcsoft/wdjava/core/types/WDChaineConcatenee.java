/*
 * Adds nothing to WDChaineU, so a joined result reports Unicode and type code TYPE_CHAINE, and
 * joins again through WDChaine.opPlus.
 */
package fr.pcsoft.wdjava.core.types;

/**
 * The string that a join ({@code opPlus} on a string) gives; joining onto it again gives another.
 */
public class WDChaineConcatenee extends WDChaineU {

	public WDChaineConcatenee() {
		super();
	}

	public WDChaineConcatenee(String valeur) {
		super(valeur);
	}
}

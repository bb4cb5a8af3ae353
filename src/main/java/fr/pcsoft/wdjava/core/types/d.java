package fr.pcsoft.wdjava.core.types;

/**
 * The string that a join ({@code opPlus} on a string) gives; joining onto it again gives another.
 */
public class d extends WDChaineU {

	public d() {
		super();
	}

	public d(String valeur) {
		super(valeur);
	}
}

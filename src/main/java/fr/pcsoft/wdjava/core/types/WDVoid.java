/*
 * Stands for the result of a procedure that returns nothing: it reads as empty text, counts as
 * null and ignores any text assigned to it.
 */
package fr.pcsoft.wdjava.core.types;

/**
 * What a procedure that returns nothing gives back: an empty value named after that procedure.
 */
public class WDVoid extends ValueType {

	private final String nomProcedure;

	public WDVoid(String nomProcedure) {
		this.nomProcedure = nomProcedure == null ? "" : nomProcedure;
	}

	public WDVoid() {
		this("");
	}

	@Override
	public String getString() {
		return "";
	}

	@Override
	public void setValeur(String valeur) {
		// nothing to keep
	}

	@Override
	public boolean isNull() {
		return true;
	}

	@Override
	public String getNomType() {
		return "Void";
	}
}

/*
 * A single shared placeholder for variables not allocated yet: every read gives an empty or zero
 * value and isNull is true, while a write raises a WL error.
 */
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

/**
 * Stands for a variable (a global or a local) that has not been allocated yet: reading it gives
 * empty values; the generated code replaces the reference before writing.
 */
public final class WDVarNonAllouee extends WDObjet {

	/** The single not-yet-allocated value. */
	public static final WDVarNonAllouee ref = new WDVarNonAllouee();

	private WDVarNonAllouee() {
	}

	@Override
	public String getString() {
		return "";
	}

	@Override
	public double getDouble() {
		return 0.0;
	}

	@Override
	public long getLong() {
		return 0L;
	}

	@Override
	public boolean getBoolean() {
		return false;
	}

	@Override
	public byte[] getDonneeBinaire() {
		return new byte[0];
	}

	@Override
	public boolean isNull() {
		return true;
	}

	/** Writing to a variable that is not allocated is a WL error. */
	@Override
	public void setValeur(String valeur) {
		WDErreurManager.raiseError("The variable is not allocated");
	}

	/**
	 * Clearing has nothing to reset, so it does nothing and raises no error, unlike setValeur.
	 */
	@Override
	public void razVariable() {
	}

	/**
	 * Cloning gives back the same shared instance, since it holds no state a copy could change.
	 */
	@Override
	public WDObjet getClone() {
		return this;
	}

	@Override
	public String getNomType() {
		return "Non allouee";
	}
}

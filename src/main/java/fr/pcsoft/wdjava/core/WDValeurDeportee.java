/*
 * Forwards every read, conversion and type test to the object that the subclass's getValeur()
 * returns, so a subclass only has to say where the value lives. Each call fetches that object
 * again, so a reader sees the current value of the record item or control, not one captured
 * earlier. Nothing is cached between calls, so two reads in a row may differ if the held value
 * changed in between.
 */
package fr.pcsoft.wdjava.core;

import java.math.BigDecimal;

/**
 * A value held elsewhere: an item of the current record, a control, a looper attribute. Reading
 * it converts and tests the value that {@link #getValeur()} gives.
 */
public abstract class WDValeurDeportee extends WDObjet {

	@Override
	public abstract WDObjet getValeur();

	/**
	 * The clone is taken of the held value, so the result is a detached value of that value's own
	 * type, not another reference to where the value is kept.
	 */
	@Override
	public WDObjet getClone() {
		return getValeur().getClone();
	}

	@Override
	public String getString() {
		return getValeur().getString();
	}

	@Override
	public double getDouble() {
		return getValeur().getDouble();
	}

	@Override
	public int getInt() {
		return getValeur().getInt();
	}

	@Override
	public long getLong() {
		return getValeur().getLong();
	}

	@Override
	public boolean getBoolean() {
		return getValeur().getBoolean();
	}

	@Override
	public BigDecimal getMonetaire() {
		return getValeur().getMonetaire();
	}

	@Override
	public byte[] getDonneeBinaire() {
		return getValeur().getDonneeBinaire();
	}

	@Override
	public String getDate() {
		return getValeur().getDate();
	}

	@Override
	public String getHeure() {
		return getValeur().getHeure();
	}

	@Override
	public String getDateHeure() {
		return getValeur().getDateHeure();
	}

	@Override
	public long getDuree() {
		return getValeur().getDuree();
	}

	@Override
	public Object getJSONValue() {
		return getValeur().getJSONValue();
	}

	/**
	 * Reports the type of the held value, so code that dispatches on the type treats this object
	 * exactly like what it points to.
	 */
	@Override
	public int getTypeVar() {
		return getValeur().getTypeVar();
	}

	@Override
	public boolean isNull() {
		return getValeur().isNull();
	}

	@Override
	public boolean isChaine() {
		return getValeur().isChaine();
	}

	@Override
	public boolean isUnicode() {
		return getValeur().isUnicode();
	}

	@Override
	public boolean isEntier() {
		return getValeur().isEntier();
	}

	@Override
	public boolean isReel() {
		return getValeur().isReel();
	}

	@Override
	public boolean isDecimal() {
		return getValeur().isDecimal();
	}

	@Override
	public boolean isMonetaire() {
		return getValeur().isMonetaire();
	}

	@Override
	public boolean isBooleen() {
		return getValeur().isBooleen();
	}

	@Override
	public boolean isDate() {
		return getValeur().isDate();
	}

	@Override
	public boolean isHeure() {
		return getValeur().isHeure();
	}

	@Override
	public boolean isDateHeure() {
		return getValeur().isDateHeure();
	}

	@Override
	public boolean isDuree() {
		return getValeur().isDuree();
	}

	@Override
	public boolean isMemoBinaire() {
		return getValeur().isMemoBinaire();
	}

	@Override
	public boolean isNumerique() {
		return getValeur().isNumerique();
	}

	/**
	 * The date and time parts come from the held value, so a date-time item yields its own parts.
	 */
	@Override
	public WDObjet getPartieDate() {
		return getValeur().getPartieDate();
	}

	@Override
	public WDObjet getPartieHeure() {
		return getValeur().getPartieHeure();
	}
}

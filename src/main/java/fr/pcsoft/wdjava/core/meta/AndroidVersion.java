/*
 * Maps named Android releases to API levels. The constants are declared in rising API level, so
 * ordinal order matches numeric order.
 */
package fr.pcsoft.wdjava.core.meta;

/**
 * The Android versions the runtime tells apart, with the API level of each.
 */
public enum AndroidVersion
{
	ECLAIR(5),
	FROYO(8),
	GINGERBREAD(9),
	HONEYCOMB(11),
	ICE_CREAM_SANDWICH(14),
	JELLY_BEAN(16),
	JELLY_BEAN_MR1(17),
	KIT_KAT(19),
	LOLLIPOP(21);

	private final int numero;

	AndroidVersion(int numero)
	{
		this.numero = numero;
	}

	/** The API level of the version. */
	public int getNumero()
	{
		return numero;
	}
}

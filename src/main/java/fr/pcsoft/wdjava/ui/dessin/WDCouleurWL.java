/*
 * Keeps a colour as one int: every numeric and text read returns that int, and every write stores
 * an int taken from another value, a parsed string, a long or a double, while clearing stores 0.
 */
package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A WL Couleur variable: a colour as the WL code writes it (RGB() gives 0xBBGGRR), compared and
 * computed as an integer.
 */
public class WDCouleurWL extends WDObjet {

	private volatile int couleur;

	public WDCouleurWL() {
	}

	@Override
	public long getLong() {
		return couleur;
	}

	@Override
	public int getInt() {
		return couleur;
	}

	@Override
	public double getDouble() {
		return couleur;
	}

	@Override
	public String getString() {
		return Integer.toString(couleur);
	}

	@Override
	public boolean isEntier() {
		return true;
	}

	@Override
	public void setValeur(WDObjet valeur) {
		couleur = valeur == null ? 0 : valeur.getValeur().getInt();
	}

	@Override
	public void setValeur(String valeur) {
		couleur = (int) fr.pcsoft.wdjava.core.NumberParser.toDouble(valeur);
	}

	@Override
	public void setValeur(long valeur) {
		// The cast keeps only the low 32 bits of the long.
		couleur = (int) valeur;
	}

	@Override
	public void setValeur(double valeur) {
		// The cast truncates toward zero, so 3.9 stores 3 and -3.9 stores -3.
		couleur = (int) valeur;
	}

	@Override
	public void razVariable() {
		couleur = 0;
	}

	@Override
	public String getNomType() {
		return "Couleur";
	}
}

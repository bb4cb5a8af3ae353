/*
 * The minimal contract a style needs to recolour a control's frame: whether it is active, setting
 * its colour, and releasing it.
 */
package fr.pcsoft.wdjava.ui.cadre;

/**
 * Le cadre d'un champ tel que les styles le manipulent : actif ou non, la couleur de style qu'on lui
 * applique, sa libération. Implémenté par {@link WDCadre}.
 */
public interface Cadre {

	boolean isEnabled();

	/** Applique au cadre la couleur (ARGB) de son style. */
	void applyValue(int argb);

	void release();
}

/*
 * Converts, in place, a position in an image control into bitmap pixel coordinates, and reports
 * whether the control has been released.
 */
package fr.pcsoft.wdjava.ui.champs.image;

/**
 * Un champ image vu par les caches d'images et les conversions de coordonnées : la conversion d'une
 * position du champ en position dans l'image, et sa libération. Implémenté par {@link WDChampImage}.
 */
public interface WDImage {

	/** Change sur place (x, y), position dans le champ, en position dans l'image ((-1, -1) hors de l'image). */
	void convertirPositionDansImage(int[] position);

	boolean isReleased();
}

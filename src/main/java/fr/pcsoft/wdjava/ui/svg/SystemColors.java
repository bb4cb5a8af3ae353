/*
 * Turns a color keyword into an RGB value through Color.parseColor, returning null for anything
 * that is not a letters-only name parseColor knows.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Color;

/**
 * Couleur SVG donnée par son nom ({@code red}, {@code navy}...), d'après les noms de couleur
 * qu'Android connaît.
 */
final class SystemColors {

	private final int color;

	private SystemColors(int color) {
		this.color = color;
	}

	/** La couleur de ce nom, ou null si le nom n'est pas celui d'une couleur. */
	static SystemColors getSystemColorByName(String name) {
		if (name == null || name.isEmpty()) {
			return null;
		}
		// Rejects any non-letter first, so forms such as "#ff0000", which parseColor also accepts,
		// never reach it and only names are matched.
		for (int i = 0; i < name.length(); i++) {
			if (!Character.isLetter(name.charAt(i))) {
				return null;
			}
		}
		try {
			// Lowercased with the root locale, so "Navy" and "NAVY" match the same name whatever
			// the device locale.
			return new SystemColors(Color.parseColor(name.toLowerCase(java.util.Locale.ROOT)));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	/** La couleur en RGB (sans transparence), comme les couleurs #RRGGBB. */
	int getColor() {
		// The mask drops the alpha byte that parseColor fills in.
		return color & 0x00FFFFFF;
	}
}

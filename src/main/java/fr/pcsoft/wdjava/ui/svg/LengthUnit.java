/*
 * Each constant is named after its own unit suffix, so lookup is a name match, except percent,
 * which is written as %.
 */
package fr.pcsoft.wdjava.ui.svg;

/**
 * Unité d'une longueur SVG ({@link Length}) : pouces, centimètres, millimètres, points, picas,
 * pixels, em, ex, pourcentage.
 */
public enum LengthUnit {
	in, cm, mm, pt, pc, px, em, ex, percent;

	/** L'unité écrite ainsi dans une valeur SVG ("px", "%"...), ou null. */
	static LengthUnit getUnitByName(String name) {
		// Only "%" selects percent; the word "percent" matches nothing.
		if ("%".equals(name)) {
			return percent;
		}
		for (LengthUnit unit : values()) {
			// The match ignores case, so "PX" or "Cm" are accepted; null or an unknown suffix
			// gives null.
			if (unit != percent && unit.name().equalsIgnoreCase(name)) {
				return unit;
			}
		}
		return null;
	}
}

/*
 * Each constant records whether the element holds children. Lookup matches the tag name exactly
 * and with case, and circle is folded into ellipse.
 */
package fr.pcsoft.wdjava.ui.svg;

/**
 * Élément d'un flux SVG que {@link SvgParser} reconnaît ; {@link #other} pour les autres.
 */
public enum SvgElementType {
	svg(true), g(true), use(true), defs(true), image(false), rect(false), symbol(true), ellipse(false),
	line(false), polygon(false), polyline(false), path(false), text(true), linearGradient(true), stop(false),
	clipPath(true), mask(true), metadata(false), other(false);

	private final boolean container;

	SvgElementType(boolean container) {
		this.container = container;
	}

	/** Vrai si l'élément contient d'autres éléments (il devient le noeud courant de l'analyse). */
	public boolean isContainer() {
		return container;
	}

	/** L'élément de ce nom ({@code circle} est une ellipse de rayon r), {@link #other} s'il n'est pas reconnu. */
	public static SvgElementType getElementByName(String name) {
		// circle has no constant of its own, so it is tested before the loop; "Circle" or "RECT"
		// give other.
		if ("circle".equals(name)) {
			return ellipse;
		}
		for (SvgElementType type : values()) {
			if (type != other && type.name().equals(name)) {
				return type;
			}
		}
		return other;
	}
}

/*
 * Resolves attribute names through one normalised key built from each constant's name, so
 * hyphenated SVG names and camel-case constants meet in a single table filled once when the class
 * loads.
 */
package fr.pcsoft.wdjava.ui.svg;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Attribut (ou propriété de style) d'un élément SVG que {@link SvgParser} traite ; les noms SVG à
 * tirets s'écrivent ici en un mot ({@code stroke-width} : {@link #strokeWidth}). {@link #other}
 * pour les attributs non traités.
 */
public enum SvgAttribute {
	clipPathUnits, cx, cy, d, display, dx, dy, fill, fillOpacity, fillRule, filter, floodColor, font,
	fontFamily, fontSize, fontWeight, fx, fy, gradientTransform, gradientUnits, height, href, id, mask,
	offset, opacity, pathLength, points, preserveAspectRatio, r, rx, ry, spreadMethod, stopColor,
	stopOpacity, stroke, strokeDasharray, strokeDashoffset, strokeLinecap, strokeLinejoin,
	strokeMiterlimit, strokeOpacity, strokeWidth, style, textAlign, transform, version, viewBox,
	visibility, width, x, x1, x2, y, y1, y2, other;

	/**
	 * Keys are lower-case names without hyphens; other is left out, so it is only ever the
	 * fallback.
	 */
	private static final Map<String, SvgAttribute> byKey = new HashMap<>();

	static {
		for (SvgAttribute attribute : values()) {
			if (attribute != other) {
				byKey.put(key(attribute.name()), attribute);
			}
		}
	}

	private static String key(String name) {
		// Locale.ROOT keeps lower-casing independent of the device language, e.g. "stroke-width"
		// and "strokeWidth" both become "strokewidth".
		return name.replace("-", "").toLowerCase(Locale.ROOT);
	}

	/** L'attribut de ce nom SVG ("stroke-width", "viewBox"...), {@link #other} s'il n'est pas traité. */
	public static SvgAttribute getAttributeByName(String name) {
		// Surrounding spaces are trimmed and case is ignored; null gives other.
		SvgAttribute attribute = name == null ? null : byKey.get(key(name.trim()));
		return attribute != null ? attribute : other;
	}
}

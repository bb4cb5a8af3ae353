/*
 * A polygon subtype that adds nothing and stores points the same way.
 */
package fr.pcsoft.wdjava.ui.svg;

final class SvgPolyline extends SvgPolygon {
}

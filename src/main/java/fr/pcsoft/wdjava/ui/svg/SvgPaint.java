/*
 * Common type of paint values, holding two shared integer constants.
 */
package fr.pcsoft.wdjava.ui.svg;

interface SvgPaint {
	/**
	 * The renderer never paints it and never lets it replace an inherited paint.
	 */
	public static final SvgIntValue PRESET = new SvgIntValue( -1 );
	/**
	 * The renderer's default fill; ORed with opaque alpha it paints black.
	 */
	public static final SvgIntValue ZERO = new SvgIntValue( 0 );

	public abstract void release();
}

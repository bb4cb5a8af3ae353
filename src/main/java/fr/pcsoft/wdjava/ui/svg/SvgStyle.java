/*
 * Holds one element's style as the parser reads it, with a distinct "not set" state for every
 * property: null for objects, NaN for floats, UNSET for ints, and an extra flag for fill, stroke
 * and dashes, where null is itself an explicit value. The renderer reads these states to choose
 * between inheriting from the parent and using the element's own value. Setters only store values;
 * release frees the paint objects and drops the large references once the style is no longer
 * needed.
 */
package fr.pcsoft.wdjava.ui.svg;

import java.util.List;

import fr.pcsoft.wdjava.ui.dessin.raster.LineCap;
import fr.pcsoft.wdjava.ui.dessin.raster.LineJoin;

/**
 * Propriétés de style d'un élément SVG (attributs de présentation et attribut style), telles que
 * {@link SvgParser} les lit. Une propriété non donnée reste « non définie » : l'élément hérite alors
 * de celle de son parent au rendu ({@link SvgRenderer}).
 */
final class SvgStyle {

	/**
	 * Marks fillRule, fontWeight and alignment as not given; setFont also takes it to mean "leave
	 * this part alone".
	 */
	static final int UNSET = Integer.MIN_VALUE;

	// fill and stroke: a set paint may be null ("none")
	private boolean fillSet;
	private SvgPaint fill;
	private boolean strokeSet;
	private SvgPaint stroke;
	/**
	 * NaN means not set for every float property; test it with Float.isNaN, since a comparison
	 * with == Float.NaN is always false.
	 */
	private float fillOpacity = Float.NaN;
	private float strokeOpacity = Float.NaN;
	private float opacity = Float.NaN;
	private Length strokeWidth;
	private LineCap lineCap;
	private LineJoin lineJoin;
	private float miterLimit = Float.NaN;
	/**
	 * Same pattern as fill: setDashArray(null) is an explicit "no dashes", so the flag, not the
	 * array, tells whether the property was given.
	 */
	private boolean dashSet;
	private Length[] dashArray;
	private Length dashOffset;
	private int fillRule = UNSET;
	/**
	 * Null means not set; setDisplay and setVisibility box their argument, so once set it is never
	 * null.
	 */
	private Boolean display;
	private Boolean visibility;
	private List<String> fontFamily;
	private Length fontSize;
	private int fontWeight = UNSET;
	private int alignment = UNSET;
	private SvgPaint stopColor;
	private float stopOpacity = Float.NaN;
	private SvgPaint floodColor;

	/**
	 * Nulling the fields makes a second release do nothing, since releasePaint skips null.
	 */
	void release() {
		releasePaint(fill);
		releasePaint(stroke);
		releasePaint(stopColor);
		releasePaint(floodColor);
		fill = stroke = stopColor = floodColor = null;
		dashArray = null;
		fontFamily = null;
	}

	private static void releasePaint(SvgPaint paint) {
		// SvgIntValue paints are never released here; only the other paint kinds get release().
		if (paint != null && !(paint instanceof SvgIntValue)) {
			paint.release();
		}
	}

	void setFill(SvgPaint fill) {
		// The flag is raised even when fill is null, so "none" stays distinguishable from "not
		// given".
		this.fill = fill;
		this.fillSet = true;
	}

	void setStroke(SvgPaint stroke) {
		this.stroke = stroke;
		this.strokeSet = true;
	}

	void setFillOpacity(float fillOpacity) {
		this.fillOpacity = fillOpacity;
	}

	void setStrokeOpacity(float strokeOpacity) {
		this.strokeOpacity = strokeOpacity;
	}

	void setOpacity(float opacity) {
		this.opacity = opacity;
	}

	void setStrokeWidth(Length strokeWidth) {
		this.strokeWidth = strokeWidth;
	}

	void setLineCap(LineCap lineCap) {
		this.lineCap = lineCap;
	}

	void setLineJoin(LineJoin lineJoin) {
		this.lineJoin = lineJoin;
	}

	void setMiterLimit(float miterLimit) {
		this.miterLimit = miterLimit;
	}

	/** null: no dashes. */
	void setDashArray(Length[] dashArray) {
		this.dashArray = dashArray;
		this.dashSet = true;
	}

	void setDashOffset(Length dashOffset) {
		this.dashOffset = dashOffset;
	}

	/** 0 nonzero, 1 evenodd, 2 inherit (as {@link SvgParser} reads them). */
	void setFillRule(int fillRule) {
		this.fillRule = fillRule;
	}

	void setDisplay(boolean display) {
		this.display = display;
	}

	void setVisibility(boolean visibility) {
		this.visibility = visibility;
	}

	void setFontFamily(List<String> fontFamily) {
		this.fontFamily = fontFamily;
	}

	void setFontSize(Length fontSize) {
		this.fontSize = fontSize;
	}

	void setFontWeight(int fontWeight) {
		this.fontWeight = fontWeight;
	}

	void setAlignment(int alignment) {
		this.alignment = alignment;
	}

	/** The font shorthand: each part given (not null, not {@link #UNSET}) is set. */
	void setFont(List<String> family, int alignment, Length size, int weight) {
		// Only the parts given overwrite, e.g. setFont(null, UNSET, size, 700) changes the size
		// and the weight and keeps the family and alignment.
		if (family != null) {
			this.fontFamily = family;
		}
		if (alignment != UNSET) {
			this.alignment = alignment;
		}
		if (size != null) {
			this.fontSize = size;
		}
		if (weight != UNSET) {
			this.fontWeight = weight;
		}
	}

	void setStopColor(SvgPaint stopColor) {
		this.stopColor = stopColor;
	}

	void setStopOpacity(float stopOpacity) {
		this.stopOpacity = stopOpacity;
	}

	void setFloodColor(SvgPaint floodColor) {
		this.floodColor = floodColor;
	}

	boolean isFillSet() {
		return fillSet;
	}

	SvgPaint getFill() {
		return fill;
	}

	boolean isStrokeSet() {
		return strokeSet;
	}

	SvgPaint getStroke() {
		return stroke;
	}

	float getFillOpacity() {
		return fillOpacity;
	}

	float getStrokeOpacity() {
		return strokeOpacity;
	}

	float getOpacity() {
		return opacity;
	}

	Length getStrokeWidth() {
		return strokeWidth;
	}

	LineCap getLineCap() {
		return lineCap;
	}

	LineJoin getLineJoin() {
		return lineJoin;
	}

	float getMiterLimit() {
		return miterLimit;
	}

	boolean isDashSet() {
		return dashSet;
	}

	Length[] getDashArray() {
		return dashArray;
	}

	Length getDashOffset() {
		return dashOffset;
	}

	int getFillRule() {
		return fillRule;
	}

	Boolean getDisplay() {
		return display;
	}

	Boolean getVisibility() {
		return visibility;
	}

	List<String> getFontFamily() {
		return fontFamily;
	}

	Length getFontSize() {
		return fontSize;
	}

	int getFontWeight() {
		return fontWeight;
	}

	int getAlignment() {
		return alignment;
	}

	SvgPaint getStopColor() {
		return stopColor;
	}

	float getStopOpacity() {
		return stopOpacity;
	}
}

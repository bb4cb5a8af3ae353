/*
 * Drawing has two entry points, createPicture and createBitmap, and both end in draw. They size
 * the output from the document bounds, draw maps the root viewBox onto it, and drawElement walks
 * the element tree. Each element derives its inherited State from its parent's and saves the
 * canvas for its opacity and transform. Groups recurse, text goes to drawText, and other shapes
 * become a Path through shapePath that drawPath fills and strokes. setPaint resolves colours and
 * gradient references through the document's element lookup.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.ui.dessin.raster.LineCap;
import fr.pcsoft.wdjava.ui.dessin.raster.LineJoin;

/**
 * Dessine un document SVG analysé : groupes et transformations, rectangles, ellipses, segments,
 * polygones, tracés et textes, avec leur remplissage et leur trait (couleurs unies, dégradés
 * linéaires, opacités, épaisseur, extrémités, jonctions, pointillés, règle de remplissage). Les
 * définitions, symboles, découpes et masques ne sont pas dessinés.
 */
final class SvgRenderer {

	/** Pixels of an inch, as in CSS (1in = 96px = 72pt). */
	private static final float PIXELS_PER_INCH = 96f;
	/**
	 * Text size when no font size is set, and the base for em (e.g. 2em = 32px) and ex (half of
	 * it, e.g. 1ex = 8px).
	 */
	private static final float DEFAULT_FONT_SIZE = 16f;

	private SvgRenderer() {
	}

	/** The document recorded at its own size; null when it has no root or no size. */
	static Picture createPicture(SvgDocument doc) {
		// computeBounds is tried first; only when it gives null does getBounds supply the box.
		RectF box = doc.computeBounds(PIXELS_PER_INCH);
		if (box == null) {
			box = doc.getBounds(PIXELS_PER_INCH);
		}
		// Rounded up so a fractional size such as 100.2 still leaves room for the last partial
		// pixel (101).
		final int width = (int) Math.ceil(box.width());
		final int height = (int) Math.ceil(box.height());
		if (doc.getRoot() == null || width <= 0 || height <= 0) {
			return null;
		}
		final Picture picture = new Picture();
		// Drawing goes into the recording canvas, and endRecording must run before the picture is
		// returned or drawn.
		final Canvas canvas = picture.beginRecording(width, height);
		draw(doc, canvas, width, height);
		picture.endRecording();
		return picture;
	}

	/**
	 * The document drawn on a bitmap of its own size, or of the default size when the document
	 * gives none; null when it has no root or no size.
	 */
	static Bitmap createBitmap(SvgDocument doc, int widthDefault, int heightDefault) {
		RectF box = doc.computeBounds(PIXELS_PER_INCH);
		if (box == null) {
			// The default size is used only when both values are positive, e.g. (0, 50) falls back
			// to getBounds.
			box = widthDefault > 0 && heightDefault > 0 ? new RectF(0, 0, widthDefault, heightDefault)
					: doc.getBounds(PIXELS_PER_INCH);
		}
		final int width = (int) Math.ceil(box.width());
		final int height = (int) Math.ceil(box.height());
		if (doc.getRoot() == null || width <= 0 || height <= 0) {
			return null;
		}
		// ARGB_8888 keeps areas the document does not paint transparent.
		final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		draw(doc, new Canvas(bitmap), width, height);
		return bitmap;
	}

	private static void draw(SvgDocument doc, Canvas canvas, float width, float height) {
		final SvgRoot root = doc.getRoot();
		final RectF viewBox = root.getViewBox();
		final int saved = canvas.save();
		final RectF viewport;
		if (viewBox != null && viewBox.width() > 0 && viewBox.height() > 0) {
			// Uniform fit and centring, e.g. a 200x100 output with a 50x50 viewBox gives scale
			// min(4, 2) = 2, a 100x100 drawing and a shift of (50, 0).
			final float scale = Math.min(width / viewBox.width(), height / viewBox.height());
			canvas.translate((width - viewBox.width() * scale) / 2f, (height - viewBox.height() * scale) / 2f);
			canvas.scale(scale, scale);
			// Applied last, so it acts first on points: the viewBox's top-left corner lands on the
			// centred origin.
			canvas.translate(-viewBox.left, -viewBox.top);
			// Percentages are then taken of the viewBox, since lengths are in its units.
			viewport = viewBox;
		} else {
			// Without a usable viewBox, user units are output pixels.
			viewport = new RectF(0, 0, width, height);
		}
		drawElement(doc, root, canvas, new State(), viewport);
		canvas.restoreToCount(saved);
	}

	/** The inherited style properties at an element. */
	private static final class State implements Cloneable {
		SvgPaint fill = SvgPaint.ZERO;
		SvgPaint stroke = null;
		float fillOpacity = 1f;
		float strokeOpacity = 1f;
		Length strokeWidth = new Length(1f);
		LineCap lineCap = LineCap.BUTT;
		LineJoin lineJoin = LineJoin.MITER;
		float miterLimit = 4f;
		Length[] dashArray = null;
		Length dashOffset = null;
		int fillRule = 0;
		boolean visible = true;
		List<String> fontFamily = null;
		Length fontSize = null;
		int fontWeight = 400;
		int alignment = 0;

		/**
		 * Copies the parent state, then overrides only what the element's style sets, so a child
		 * never changes its parent's or siblings' state. The copy is shallow, so dash arrays, font
		 * lists and lengths are shared with the parent and are only replaced here, never changed.
		 */
		State derive(SvgStyle style) {
			final State s;
			try {
				s = (State) clone();
			} catch (CloneNotSupportedException e) {
				// State implements Cloneable, so clone cannot fail here; the unchecked rethrow
				// only satisfies the checked signature.
				throw new IllegalStateException(e);
			}
			if (style == null) {
				return s;
			}
			// PRESET never replaces the inherited paint, so the parent's fill or stroke stays in
			// effect.
			if (style.isFillSet() && style.getFill() != SvgPaint.PRESET) {
				s.fill = style.getFill();
			}
			if (style.isStrokeSet() && style.getStroke() != SvgPaint.PRESET) {
				s.stroke = style.getStroke();
			}
			if (!Float.isNaN(style.getFillOpacity())) {
				// Opacities are clamped into 0..1, e.g. 1.5 gives 1 and -0.2 gives 0.
				s.fillOpacity = clamp(style.getFillOpacity());
			}
			if (!Float.isNaN(style.getStrokeOpacity())) {
				s.strokeOpacity = clamp(style.getStrokeOpacity());
			}
			if (style.getStrokeWidth() != null) {
				s.strokeWidth = style.getStrokeWidth();
			}
			if (style.getLineCap() != null) {
				s.lineCap = style.getLineCap();
			}
			if (style.getLineJoin() != null) {
				s.lineJoin = style.getLineJoin();
			}
			if (!Float.isNaN(style.getMiterLimit())) {
				s.miterLimit = style.getMiterLimit();
			}
			// Tested through isDashSet rather than for null, so a child can replace inherited
			// dashes with whatever getDashArray gives; a null or empty array makes setStroke draw
			// a solid line.
			if (style.isDashSet()) {
				s.dashArray = style.getDashArray();
			}
			if (style.getDashOffset() != null) {
				s.dashOffset = style.getDashOffset();
			}
			// Any other fillRule value keeps the inherited rule.
			if (style.getFillRule() == 0 || style.getFillRule() == 1) {
				s.fillRule = style.getFillRule();
			}
			if (style.getVisibility() != null) {
				s.visible = style.getVisibility();
			}
			if (style.getFontFamily() != null) {
				s.fontFamily = style.getFontFamily();
			}
			if (style.getFontSize() != null) {
				s.fontSize = style.getFontSize();
			}
			if (style.getFontWeight() > 0) {
				s.fontWeight = style.getFontWeight();
			}
			if (style.getAlignment() != SvgStyle.UNSET) {
				s.alignment = style.getAlignment();
			}
			return s;
		}
	}

	private static float clamp(float opacity) {
		return Math.max(0f, Math.min(1f, opacity));
	}

	/** A length in pixels; ref is the size that a percentage is of. */
	private static float px(Length length, float ref) {
		// A missing length or unit counts as 0. A percentage is of ref, e.g. 50% of 200 gives 100;
		// other units go through Length.toPixels at 96 pixels per inch.
		if (length == null || length.getUnit() == null) {
			return 0f;
		}
		switch (length.getUnit()) {
			case percent:
				return length.getValue() * ref / 100f;
			case em:
				return length.getValue() * DEFAULT_FONT_SIZE;
			case ex:
				return length.getValue() * DEFAULT_FONT_SIZE / 2f;
			default:
				return length.toPixels(PIXELS_PER_INCH);
		}
	}

	private static float diagonal(RectF viewport) {
		// The reference for lengths tied to neither axis (radii, stroke width, dashes): the
		// diagonal divided by the square root of 2, as SVG defines it, e.g. 300x400 gives 500 /
		// 1.414 ≈ 353.6.
		return (float) (Math.hypot(viewport.width(), viewport.height()) / Math.sqrt(2));
	}

	private static void drawElement(SvgDocument doc, SvgElement element, Canvas canvas, State parent, RectF viewport) {
		// Non-shapes and definition-only elements are skipped with all their children, so
		// gradients, stops, clips and masks are only reached by reference.
		if (!(element instanceof SvgShape) || element instanceof SvgDefs || element instanceof SvgSymbol
				|| element instanceof SvgClipPath || element instanceof SvgMask || element instanceof SvgGradient
				|| element instanceof SvgStop) {
			return;
		}
		final SvgStyle style = ((SvgShape) element).getStyle();
		// display false drops the element and its whole subtree, whereas visibility below only
		// hides leaves and still walks groups so a child can turn itself visible again.
		if (style != null && Boolean.FALSE.equals(style.getDisplay())) {
			return;
		}
		final State state = parent.derive(style);
		final float opacity = style != null && !Float.isNaN(style.getOpacity()) ? clamp(style.getOpacity()) : 1f;
		// An opacity below 1 draws the subtree into an offscreen layer blended once, so
		// overlapping children do not show through each other; 0.5 gives alpha round(127.5) = 128.
		final int saved = opacity < 1f ? canvas.saveLayerAlpha(null, Math.round(opacity * 255))
				: canvas.save();
		final Matrix transform = element instanceof SvgTransformable ? ((SvgTransformable) element).getTransform()
				: null;
		if (transform != null) {
			// Concatenated after the save, so restoreToCount undoes it and children inherit it
			// through the canvas.
			canvas.concat(transform);
		}
		// Tested before SvgGroup, so an element that is both is drawn as text and its children are
		// not walked.
		if (element instanceof SvgTextElement) {
			if (state.visible) {
				drawText(doc, (SvgTextElement) element, canvas, state, viewport);
			}
		} else if (element instanceof SvgGroup) {
			for (SvgElement child : ((SvgGroup) element).getChildren()) {
				drawElement(doc, child, canvas, state, viewport);
			}
		} else if (state.visible) {
			final Path path = shapePath(element, viewport);
			if (path != null) {
				// Lines are only stroked, never filled.
				drawPath(doc, path, !(element instanceof SvgLine), canvas, state, viewport);
			}
		}
		// Also ends the opacity layer when one was opened.
		canvas.restoreToCount(saved);
	}

	/**
	 * Builds the element's outline in user units; null means nothing to draw.
	 */
	private static Path shapePath(SvgElement element, RectF viewport) {
		final Path path = new Path();
		if (element instanceof SvgRect) {
			final SvgRect r = (SvgRect) element;
			// Horizontal values are resolved against the viewport width and vertical ones against
			// its height.
			final float x = px(r.x, viewport.width());
			final float y = px(r.y, viewport.height());
			final float w = px(r.width, viewport.width());
			final float h = px(r.height, viewport.height());
			// A zero or negative width or height draws nothing.
			if (w <= 0 || h <= 0) {
				return null;
			}
			float rx = r.rx != null ? px(r.rx, viewport.width()) : -1;
			float ry = r.ry != null ? px(r.ry, viewport.height()) : -1;
			// A missing or negative radius takes the other one, e.g. only rx = 5 gives ry = 5, and
			// neither gives square corners.
			if (rx < 0) {
				rx = Math.max(ry, 0);
			}
			if (ry < 0) {
				ry = rx;
			}
			final RectF rect = new RectF(x, y, x + w, y + h);
			if (rx > 0 || ry > 0) {
				// Radii are capped at half the side, e.g. rx 80 on a width of 100 gives 50.
				path.addRoundRect(rect, Math.min(rx, w / 2), Math.min(ry, h / 2), Path.Direction.CW);
			} else {
				path.addRect(rect, Path.Direction.CW);
			}
		} else if (element instanceof SvgEllipse) {
			final SvgEllipse e = (SvgEllipse) element;
			final float cx = px(e.cx, viewport.width());
			final float cy = px(e.cy, viewport.height());
			final float rx = px(e.rx, diagonal(viewport));
			final float ry = px(e.ry, diagonal(viewport));
			// A zero radius draws nothing.
			if (rx <= 0 || ry <= 0) {
				return null;
			}
			path.addOval(new RectF(cx - rx, cy - ry, cx + rx, cy + ry), Path.Direction.CW);
		} else if (element instanceof SvgLine) {
			final SvgLine l = (SvgLine) element;
			// Missing coordinates count as 0 through px.
			path.moveTo(px(l.x1, viewport.width()), px(l.y1, viewport.height()));
			path.lineTo(px(l.x2, viewport.width()), px(l.y2, viewport.height()));
		} else if (element instanceof SvgPolygon) {
			final SvgPolygon p = (SvgPolygon) element;
			// points is a flat list of x, y pairs used as they are, without unit conversion; fewer
			// than four values (two points) draw nothing.
			if (p.points == null || p.points.size() < 4) {
				return null;
			}
			path.moveTo(p.points.getAt(0), p.points.getAt(1));
			// An odd trailing value is ignored because a pair needs i + 1 in range.
			for (int i = 2; i + 1 < p.points.size(); i += 2) {
				path.lineTo(p.points.getAt(i), p.points.getAt(i + 1));
			}
			// A polyline stays open; a polygon is closed back to its first point.
			if (!(element instanceof SvgPolyline)) {
				path.close();
			}
		} else if (element instanceof SvgImage && ((SvgImage) element).getPath() != null) {
			// Copied, because drawPath sets the fill type on the path it gets.
			path.set(((SvgImage) element).getPath());
		} else {
			return null;
		}
		return path;
	}

	private static void drawPath(SvgDocument doc, Path path, boolean filled, Canvas canvas, State state, RectF viewport) {
		final RectF bounds = new RectF();
		// The bounds are taken from the untransformed path so gradients in bounding-box units span
		// the shape itself.
		path.computeBounds(bounds, true);
		if (filled && state.fill != null) {
			final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setStyle(Paint.Style.FILL);
			if (setPaint(doc, paint, state.fill, state.fillOpacity, bounds, viewport)) {
				// Fill rule 1 maps to EVEN_ODD; everything else maps to WINDING.
				path.setFillType(state.fillRule == 1 ? Path.FillType.EVEN_ODD : Path.FillType.WINDING);
				canvas.drawPath(path, paint);
			}
		}
		// Stroke width is resolved against the normalised diagonal, so a percentage width is the
		// same for wide and tall viewports.
		final float strokeWidth = px(state.strokeWidth, diagonal(viewport));
		// A zero width or a missing stroke skips the stroke entirely.
		if (state.stroke != null && strokeWidth > 0) {
			final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setStyle(Paint.Style.STROKE);
			if (setPaint(doc, paint, state.stroke, state.strokeOpacity, bounds, viewport)) {
				setStroke(paint, state, strokeWidth, viewport);
				canvas.drawPath(path, paint);
			}
		}
	}

	private static void setStroke(Paint paint, State state, float strokeWidth, RectF viewport) {
		paint.setStrokeWidth(strokeWidth);
		// ROUNDED and SQUARE map to their Android caps, and any other value to BUTT; joins follow
		// the same pattern with MITER as the fallback.
		paint.setStrokeCap(state.lineCap == LineCap.ROUNDED ? Paint.Cap.ROUND
				: state.lineCap == LineCap.SQUARE ? Paint.Cap.SQUARE : Paint.Cap.BUTT);
		paint.setStrokeJoin(state.lineJoin == LineJoin.ROUND ? Paint.Join.ROUND
				: state.lineJoin == LineJoin.BEVEL ? Paint.Join.BEVEL : Paint.Join.MITER);
		paint.setStrokeMiter(state.miterLimit);
		if (state.dashArray != null && state.dashArray.length > 0) {
			// an odd list is repeated to give dash and gap pairs
			final int n = state.dashArray.length % 2 == 0 ? state.dashArray.length : state.dashArray.length * 2;
			final float[] intervals = new float[n];
			for (int i = 0; i < n; i++) {
				intervals[i] = px(state.dashArray[i % state.dashArray.length], diagonal(viewport));
			}
			// A missing offset counts as 0 through px.
			paint.setPathEffect(new DashPathEffect(intervals, px(state.dashOffset, diagonal(viewport))));
		}
	}

	/** Sets the colour or gradient of a paint; false when there is nothing to paint. */
	private static boolean setPaint(SvgDocument doc, Paint paint, SvgPaint value, float opacity, RectF bounds,
			RectF viewport) {
		SvgPaint p = value;
		// A url reference first tries a linear gradient with that name. When there is none, or it
		// has no stops, the reference's own value is used as the fallback colour.
		if (p instanceof ColorUrl) {
			final SvgElement target = doc.findElement(((ColorUrl) p).getName());
			final Shader shader = target instanceof SvgLinearGradient
					? linearGradient(doc, (SvgLinearGradient) target, bounds, viewport) : null;
			if (shader != null) {
				paint.setShader(shader);
				// Opacity is applied as the paint alpha on top of the shader, e.g. 0.5 gives 128.
				paint.setAlpha(Math.round(opacity * 255));
				return true;
			}
			p = ((ColorUrl) p).getValue();
		}
		// Only a plain integer colour other than PRESET can be painted; anything else skips that
		// fill or stroke.
		if (!(p instanceof SvgIntValue) || p == SvgPaint.PRESET) {
			return false;
		}
		// Forced opaque first, because setColor replaces alpha; setAlpha then applies the opacity,
		// e.g. 0x336699 at 0.5 ends as alpha 128 over that colour.
		paint.setColor(0xFF000000 | ((SvgIntValue) p).getValue());
		paint.setAlpha(Math.round(opacity * 255));
		return true;
	}

	private static int stopColor(SvgStop stop) {
		final SvgStyle style = stop.getStyle();
		// A stop without a colour is black, and one without an opacity is opaque.
		int rgb = 0;
		float alpha = 1f;
		if (style != null) {
			if (style.getStopColor() instanceof SvgIntValue && style.getStopColor() != SvgPaint.PRESET) {
				rgb = ((SvgIntValue) style.getStopColor()).getValue();
			}
			if (!Float.isNaN(style.getStopOpacity())) {
				alpha = clamp(style.getStopOpacity());
			}
		}
		// Alpha goes into the top byte and the colour is masked to 24 bits, e.g. opacity 0.5 gives
		// 128 << 24 over the RGB value.
		return (Math.round(alpha * 255) << 24) | (rgb & 0x00FFFFFF);
	}

	/**
	 * Gives a gradient end point, with defaultValue when it is missing; user-space values are
	 * pixels.
	 */
	private static float coordinate(Length length, float defaultValue, boolean userSpace, float ref) {
		if (length == null) {
			return defaultValue;
		}
		if (userSpace) {
			return px(length, ref);
		}
		// in the bounding box's units: a fraction, or a percentage of it
		return length.getUnit() == LengthUnit.percent ? length.getValue() / 100f : length.getValue();
	}

	private static Shader linearGradient(SvgDocument doc, SvgLinearGradient gradient, RectF bounds, RectF viewport) {
		// the stops may come from the gradient that href names
		SvgGradient withStops = gradient;
		// Stops are borrowed only when the gradient has no children of its own; its vector, units
		// and spread stay its own.
		if (gradient.getChildCount() == 0 && gradient.getHref() != null) {
			final SvgElement referenced = doc.findElement(gradient.getHref());
			if (referenced instanceof SvgGradient) {
				withStops = (SvgGradient) referenced;
			}
		}
		final List<SvgStop> stops = new ArrayList<>();
		for (SvgElement child : withStops.getChildren()) {
			if (child instanceof SvgStop) {
				stops.add((SvgStop) child);
			}
		}
		if (stops.isEmpty()) {
			return null;
		}
		// Android's LinearGradient needs at least two colours, so a single stop is doubled into a
		// flat colour.
		if (stops.size() == 1) {
			stops.add(stops.get(0));
		}
		final int[] colors = new int[stops.size()];
		final float[] positions = new float[stops.size()];
		float last = 0f;
		for (int i = 0; i < stops.size(); i++) {
			colors[i] = stopColor(stops.get(i));
			// Offsets are raised to at least 0 and made non-decreasing, e.g. 0.2, 0.1, 0.7 become
			// 0.2, 0.2, 0.7.
			last = Math.max(last, Math.max(0f, stops.get(i).offset));
			positions[i] = last;
		}
		final boolean userSpace = gradient.userSpaceUnits;
		final float x1 = coordinate(gradient.x1, 0f, userSpace, viewport.width());
		final float y1 = coordinate(gradient.y1, 0f, userSpace, viewport.height());
		// Default vector runs left to right across the full width, or across 0..1 in bounding-box
		// units.
		final float x2 = coordinate(gradient.x2, userSpace ? viewport.width() : 1f, userSpace, viewport.width());
		final float y2 = coordinate(gradient.y2, 0f, userSpace, viewport.height());
		// reflect maps to MIRROR, repeat to REPEAT, and anything else to CLAMP.
		final Shader.TileMode mode = gradient.spreadMethod == SvgSpreadMethod.reflect ? Shader.TileMode.MIRROR
				: gradient.spreadMethod == SvgSpreadMethod.repeat ? Shader.TileMode.REPEAT : Shader.TileMode.CLAMP;
		final LinearGradient shader = new LinearGradient(x1, y1, x2, y2, colors, positions, mode);
		final Matrix local = new Matrix();
		if (!userSpace) {
			// In bounding-box units the unit square is scaled to the shape's bounds and moved to
			// their corner, e.g. bounds (10, 20, 110, 70) take (1, 0) to (110, 20).
			local.setScale(bounds.width(), bounds.height());
			local.postTranslate(bounds.left, bounds.top);
		}
		if (gradient.getTransform() != null) {
			// Pre-concatenated, so gradientTransform acts in the gradient's own units before the
			// bounding-box mapping.
			local.preConcat(gradient.getTransform());
		}
		shader.setLocalMatrix(local);
		return shader;
	}

	private static void drawText(SvgDocument doc, SvgTextElement text, Canvas canvas, State state, RectF viewport) {
		final String content = text.getText();
		if (content.isEmpty()) {
			return;
		}
		// Only the first x, y, dx and dy are used, e.g. x = 10 with dx = 5 starts at 15; y is the
		// baseline.
		final float x = (text.x.isEmpty() ? 0f : px(text.x.get(0), viewport.width()))
				+ (text.dx.isEmpty() ? 0f : px(text.dx.get(0), viewport.width()));
		final float y = (text.y.isEmpty() ? 0f : px(text.y.get(0), viewport.height()))
				+ (text.dy.isEmpty() ? 0f : px(text.dy.get(0), viewport.height()));
		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// A percentage font size is of 16, e.g. 150% gives 24.
		paint.setTextSize(state.fontSize != null ? px(state.fontSize, DEFAULT_FONT_SIZE) : DEFAULT_FONT_SIZE);
		final int typefaceStyle = state.fontWeight >= 600 ? Typeface.BOLD : Typeface.NORMAL;
		// Only the first family is tried; null lets Typeface.create pick the default family.
		final String family = state.fontFamily != null && !state.fontFamily.isEmpty() ? state.fontFamily.get(0) : null;
		paint.setTypeface(Typeface.create(family, typefaceStyle));
		paint.setTextAlign(state.alignment == 1 ? Paint.Align.CENTER
				: state.alignment == 2 ? Paint.Align.RIGHT : Paint.Align.LEFT);
		// An approximate box from one text size above the baseline down to it, used only as the
		// bounding box for gradients.
		final RectF bounds = new RectF(x, y - paint.getTextSize(), x + paint.measureText(content), y);
		if (state.fill != null && setPaint(doc, paint, state.fill, state.fillOpacity, bounds, viewport)) {
			paint.setStyle(Paint.Style.FILL);
			canvas.drawText(content, x, y, paint);
		}
		final float strokeWidth = px(state.strokeWidth, diagonal(viewport));
		if (state.stroke != null && strokeWidth > 0) {
			// The paint is reused from the fill, so a gradient shader left by it is cleared,
			// otherwise it would hide a plain stroke colour.
			paint.setShader(null);
			if (setPaint(doc, paint, state.stroke, state.strokeOpacity, bounds, viewport)) {
				paint.setStyle(Paint.Style.STROKE);
				setStroke(paint, state, strokeWidth, viewport);
				canvas.drawText(content, x, y, paint);
			}
		}
	}
}

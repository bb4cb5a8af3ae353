/*
 * Paints shapes, text and images onto the canvas of a BitmapSurface through one shared Paint
 * holding the current colour, composition mode, opacity, shader and stroke settings. Shapes are
 * built as Paths and go through peindre, which sets the paint style and marks the drawing as
 * modified. The active stroke Context is pushed into the paint by appliquerContexte whenever it is
 * created, finished, reset or thickened. Drawing calls return false, or do nothing, when there is
 * no surface.
 */
package fr.pcsoft.wdjava.ui.dessin.a;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;

import fr.pcsoft.wdjava.ui.dessin.raster.LineCap;
import fr.pcsoft.wdjava.ui.dessin.raster.LineJoin;

/**
 * Dessin sur le canvas d'une surface bitmap ({@link BitmapSurface}) : formes, texte, images, dégradés,
 * styles de trait et remplissage d'une zone. Chaque forme est peinte avec la couleur et le contexte de
 * trait courants.
 */
public class CanvasDrawing implements DrawingApi {

	/** Paramètre de {@link #setParameter} : l'épaisseur du trait, en pixels. */
	public static final int PARAM_EPAISSEUR = 1;
	/** Paramètre de {@link #setParameter} : l'opacité (0 à 255). */
	public static final int PARAM_OPACITE = 2;
	/** Paramètre de {@link #setParameter} : la taille du texte, en pixels. */
	public static final int PARAM_TAILLE_TEXTE = 3;
	/** Paramètre de {@link #setIntParam} : remplissage de la zone du point (x, y) avec la couleur courante. */
	public static final int PARAM_REMPLISSAGE = 4;

	/** Le pinceau courant (couleur, trait, dégradé). */
	final Paint paint = new Paint();

	/**
	 * Null when there is no target; every drawing method reaches it through canvas().
	 */
	private BitmapSurface surface;
	private final boolean proprietaire;
	/**
	 * The current colour, which is also what setIntParam fills with.
	 */
	private int couleur = Color.BLACK;
	private int couleurFond = Color.WHITE;
	private int mode = MODE_C;
	private boolean modifie;
	/**
	 * The stroke context the paint follows; it starts at width 1, continuous, butt ends and miter
	 * joins.
	 */
	private Context contexte = new Context(1.0, LineStyle.CONTINUOUS, LineCap.BUTT, LineJoin.MITER);

	/**
	 * @param proprietaire true quand la surface appartient à ce dessin (libérée avec lui)
	 */
	public CanvasDrawing(BitmapSurface surface, boolean proprietaire) {
		this.surface = surface;
		this.proprietaire = proprietaire;
		paint.setAntiAlias(true);
		// The starting context must be pushed into the paint before anything is drawn.
		appliquerContexte();
	}

	private Canvas canvas() {
		return surface != null ? surface.getCanvas() : null;
	}

	@Override
	public void clear() {
		Canvas c = canvas();
		if (c != null) {
			// PorterDuff SRC replaces every pixel, alpha included, instead of blending over what
			// is there.
			c.drawColor(couleurFond, PorterDuff.Mode.SRC);
			modifie = true;
		}
	}

	@Override
	public GraphicsContext createContext(int flags) {
		// Copies the active settings but is not made active; only its finish() makes the paint
		// follow it.
		Context c = new Context(contexte.epaisseur, contexte.style, contexte.cap, contexte.join);
		c.flags = flags;
		return c;
	}

	@Override
	public GraphicsContext createGraphicsContext(double width, LineStyle lineStyle, LineCap cap, LineJoin join) {
		// The new context becomes active at once, and the paint takes its width, ends, joins and
		// dash pattern.
		contexte = new Context(width, lineStyle, cap, join);
		appliquerContexte();
		return contexte;
	}

	@Override
	public DrawingShader createGradient(double x1, double y1, int color1, double x2, double y2, int color2) {
		return new GradientShader(this, (float) x1, (float) y1, (float) x2, (float) y2, color1, color2, Shader.TileMode.CLAMP);
	}

	@Override
	public DrawingShader createShader(int width, int height) {
		return new BitmapFill(width, height, Shader.TileMode.CLAMP);
	}

	@Override
	public DrawingShader createTiledShader(int width, int height) {
		return new BitmapFill(width, height, Shader.TileMode.REPEAT);
	}

	private boolean peindre(Path p, DrawStyle style) {
		Canvas c = canvas();
		// An invisible line style suppresses outlines only; such a call still reports success when
		// a canvas exists, and fills still paint.
		if (c == null || contexte.style == LineStyle.INVISIBLE && style == DrawStyle.STROKE) {
			return c != null;
		}
		paint.setStyle(style == DrawStyle.FILL ? Paint.Style.FILL
				: style == DrawStyle.FILL_AND_STROKE ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
		c.drawPath(p, paint);
		modifie = true;
		return true;
	}

	@Override
	public boolean drawBezier(double x1, double y1, double x2, double y2, double x3, double y3, DrawStyle style) {
		Path p = new Path();
		p.moveTo((float) x1, (float) y1);
		// A quadratic curve: (x2, y2) is the control point and the curve ends at (x3, y3).
		p.quadTo((float) x2, (float) y2, (float) x3, (float) y3);
		return peindre(p, style);
	}

	@Override
	public boolean drawEllipse(double x, double y, double width, double height, DrawStyle style) {
		Path p = new Path();
		p.addOval(new RectF((float) x, (float) y, (float) (x + width), (float) (y + height)), Path.Direction.CW);
		return peindre(p, style);
	}

	@Override
	public boolean drawImage(ImageFormat image, double x, double y, double width, double height) {
		Canvas c = canvas();
		Object data = image != null ? image.getData() : null;
		if (c == null || !(data instanceof Bitmap)) {
			return false;
		}
		Bitmap b = (Bitmap) data;
		// A width or height of 0 or less keeps the bitmap's own size on that axis, e.g. width -1
		// with a 40-pixel bitmap draws 40 wide.
		float l = width > 0 ? (float) width : b.getWidth();
		float h = height > 0 ? (float) height : b.getHeight();
		c.drawBitmap(b, null, new RectF((float) x, (float) y, (float) x + l, (float) y + h), paint);
		modifie = true;
		return true;
	}

	@Override
	public boolean drawLine(double x1, double y1, double x2, double y2, DrawStyle style) {
		Path p = new Path();
		p.moveTo((float) x1, (float) y1);
		p.lineTo((float) x2, (float) y2);
		return peindre(p, DrawStyle.STROKE);
	}

	@Override
	public boolean drawOval(double centerX, double centerY, double radiusX, double radiusY, DrawStyle style) {
		// Centre and radii become a bounding box: centre (50, 50) with radii 20 and 10 gives (30,
		// 40) sized 40 by 20.
		return drawEllipse(centerX - radiusX, centerY - radiusY, radiusX * 2, radiusY * 2, style);
	}

	@Override
	public boolean drawPoint(double x, double y, DrawStyle style) {
		Canvas c = canvas();
		if (c == null) {
			return false;
		}
		c.drawPoint((float) x, (float) y, paint);
		modifie = true;
		return true;
	}

	@Override
	public boolean drawPolygon(double[] points, DrawStyle style) {
		// points holds x, y pairs; fewer than two pairs draw nothing, and an odd trailing value is
		// skipped by the loop test.
		if (points == null || points.length < 4) {
			return false;
		}
		Path p = new Path();
		p.moveTo((float) points[0], (float) points[1]);
		for (int i = 2; i + 1 < points.length; i += 2) {
			p.lineTo((float) points[i], (float) points[i + 1]);
		}
		p.close();
		return peindre(p, style);
	}

	/** Un rectangle peint avec le style, ses bords haut et gauche et son bord bas de ces couleurs (relief). */
	@Override
	public boolean drawRect(double left, double top, double right, double bottom, int topColor, int bottomColor, int leftColor, DrawStyle style) {
		Path p = new Path();
		p.addRect((float) left, (float) top, (float) right, (float) bottom, Path.Direction.CW);
		boolean ok = peindre(p, style);
		Canvas c = canvas();
		// Borders are drawn only after the shape painted and only when top and bottom colours
		// differ; the right edge takes the bottom colour.
		if (ok && c != null && topColor != bottomColor) {
			Paint bord = new Paint(paint);
			bord.setStyle(Paint.Style.STROKE);
			bord.setColor(topColor);
			c.drawLine((float) left, (float) top, (float) right, (float) top, bord);
			bord.setColor(leftColor);
			c.drawLine((float) left, (float) top, (float) left, (float) bottom, bord);
			bord.setColor(bottomColor);
			c.drawLine((float) left, (float) bottom, (float) right, (float) bottom, bord);
			c.drawLine((float) right, (float) top, (float) right, (float) bottom, bord);
		}
		return ok;
	}

	@Override
	public boolean drawScaledImage(ImageFormat image, double x, double y, double width, double height) {
		return drawImage(image, x, y, width, height);
	}

	/** Le texte à (x, y) ; colors : couleur du texte puis, si elle est donnée, celle de son fond. */
	@Override
	public boolean drawText(double x, double y, String text, boolean useBasicDraw, DrawStyle style, int[] colors) {
		Canvas c = canvas();
		if (c == null || text == null) {
			return false;
		}
		// Text uses a copy filled without dash effect, so a dashed stroke context does not cut
		// glyphs and the shared paint stays unchanged.
		Paint p = new Paint(paint);
		p.setStyle(Paint.Style.FILL);
		p.setPathEffect(null);
		if (colors != null && colors.length > 1) {
			Paint fond = new Paint();
			fond.setColor(colors[1]);
			Paint.FontMetrics fm = p.getFontMetrics();
			c.drawRect((float) x, (float) y, (float) x + p.measureText(text), (float) y + fm.descent - fm.ascent, fond);
		}
		if (colors != null && colors.length > 0) {
			p.setColor(colors[0]);
		}
		// Without useBasicDraw, y is the top of the text: ascent is negative, so subtracting it
		// moves the baseline down by the font's ascent.
		float base = useBasicDraw ? (float) y : (float) y - p.getFontMetrics().ascent;
		c.drawText(text, (float) x, base, p);
		modifie = true;
		return true;
	}

	/** Remplit la zone de même couleur autour de (x, y) avec cette couleur. */
	public boolean fill(int x, int y, int rgb) {
		Bitmap b = surface != null ? surface.getBitmap() : null;
		if (b == null || x < 0 || y < 0 || x >= b.getWidth() || y >= b.getHeight()) {
			return false;
		}
		FillTask tache = new FillTask(this, b, x, y, rgb);
		tache.run();
		modifie = true;
		return true;
	}

	@Override
	public Releasable getTarget() {
		return surface;
	}

	@Override
	public boolean isDirty() {
		return modifie;
	}

	@Override
	public boolean isReady() {
		return canvas() != null;
	}

	@Override
	public void setAntiAlias(boolean enabled) {
		paint.setAntiAlias(enabled);
	}

	@Override
	public boolean setBackgroundColor(int r, int g, int b) {
		couleurFond = Color.rgb(r, g, b);
		return true;
	}

	@Override
	public boolean setColor(int r, int g, int b) {
		couleur = Color.rgb(r, g, b);
		// The shader is cleared so the plain colour shows instead of an applied gradient or bitmap
		// fill.
		paint.setShader(null);
		paint.setColor(couleur);
		return true;
	}

	@Override
	public void setDither(boolean enabled) {
		paint.setDither(enabled);
	}

	/** Dessine désormais sur cette image (agrandie de ce facteur quand il n'est pas 1). */
	@Override
	public boolean setFormat(ImageFormat format, double scale) {
		Object data = format != null ? format.getData() : null;
		if (!(data instanceof Bitmap)) {
			return false;
		}
		Bitmap b = (Bitmap) data;
		// A scale of 0 or less, or exactly 1, uses the bitmap unchanged; otherwise a scaled copy
		// becomes the target, e.g. 100x50 at 1.5 gives 150x75.
		if (scale > 0 && scale != 1.0) {
			b = Bitmap.createScaledBitmap(b, (int) Math.round(b.getWidth() * scale), (int) Math.round(b.getHeight() * scale), true);
		}
		setTarget(BitmapSurface.wrap(b));
		return true;
	}

	/** Mode de composition : {@link #MODE_C} peint par-dessus, {@link #MODE_A} remplace, {@link #MODE_B} inverse. */
	@Override
	public boolean setMode(int mode) {
		switch (mode) {
			case MODE_C:
				paint.setXfermode(null);
				break;
			case MODE_A:
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
				break;
			case MODE_B:
				// Paint blend modes need API 29 (Q); older systems get the XOR transfer mode
				// instead.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
					paint.setBlendMode(BlendMode.DIFFERENCE);
				} else {
					paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
				}
				break;
			default:
				return false;
		}
		// The mode is recorded only when it was recognised; an unknown value returns false and
		// leaves the paint as it was.
		this.mode = mode;
		return true;
	}

	@Override
	public boolean setParameter(int param, double value) {
		switch (param) {
			case PARAM_EPAISSEUR:
				// Applied to the active context, which pushes it into the paint; 2.4 rounds to 2
				// and negatives become 0.
				contexte.setThickness((int) Math.round(value));
				return true;
			case PARAM_OPACITE:
				// Rounded and clamped, so 300 becomes 255 and -1 becomes 0; a later setColor
				// resets alpha to opaque.
				paint.setAlpha((int) Math.max(0, Math.min(255, Math.round(value))));
				return true;
			case PARAM_TAILLE_TEXTE:
				paint.setTextSize((float) value);
				return true;
			default:
				return false;
		}
	}

	@Override
	public void setStyle(DrawStyle style, int color) {
		couleur = color;
		paint.setShader(null);
		paint.setColor(color);
		paint.setStyle(style == DrawStyle.FILL ? Paint.Style.FILL
				: style == DrawStyle.FILL_AND_STROKE ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
	}

	@Override
	public void setTarget(Releasable target) {
		// The owned surface is released only when replaced by a different target, so setting the
		// same surface again keeps it alive.
		if (proprietaire && surface != null && surface != target) {
			surface.release();
		}
		surface = target instanceof BitmapSurface ? (BitmapSurface) target : null;
		modifie = false;
	}

	@Override
	public boolean setDoubleParam(int parameter, double value) {
		return setParameter(parameter, value);
	}

	/** {@link #PARAM_REMPLISSAGE} remplit autour du point (value, value2) ; les autres paramètres prennent value. */
	@Override
	public boolean setIntParam(int parameter, int value, int value2) {
		if (parameter == PARAM_REMPLISSAGE) {
			return fill(value, value2, couleur);
		}
		return setParameter(parameter, value);
	}

	/** Peint l'image sur la surface (error : valeur rendue par l'appelant quand il n'y a pas d'image). */
	@Override
	public boolean setImageParam(ImageFormat image, int error) {
		if (image == null) {
			return error != 0;
		}
		// Width and height of -1 draw the image at its own size at the origin.
		return drawImage(image, 0, 0, -1, -1);
	}

	private void appliquerContexte() {
		Context c = contexte;
		paint.setStrokeWidth((float) c.epaisseur);
		// StrokeMappings turns the enum ordinal into the codes tested here; a null cap gives 1,
		// which falls to BUTT.
		int cap = c.cap != null ? StrokeMappings.capIndex[c.cap.ordinal()] : 1;
		paint.setStrokeCap(cap == 2 ? Paint.Cap.ROUND : cap == 3 ? Paint.Cap.SQUARE : Paint.Cap.BUTT);
		// A null join gives 3, which falls to MITER.
		int join = c.join != null ? StrokeMappings.joinIndex[c.join.ordinal()] : 3;
		paint.setStrokeJoin(join == 1 ? Paint.Join.BEVEL : join == 2 ? Paint.Join.ROUND : Paint.Join.MITER);
		// Dash lengths scale with the width but not below 1 pixel: with width 2, style 1 gives 12
		// on and 6 off; with width 0, 6 and 3.
		float e = (float) Math.max(1.0, c.epaisseur);
		// A null style gives 6, which falls to a solid line.
		int style = c.style != null ? StrokeMappings.lineStyleIndex[c.style.ordinal()] : 6;
		switch (style) {
			case 1:
				paint.setPathEffect(new DashPathEffect(new float[] {6 * e, 3 * e}, 0));
				break;
			case 2:
				paint.setPathEffect(new DashPathEffect(new float[] {e, 2 * e}, 0));
				break;
			case 3:
			case 4:
				paint.setPathEffect(new DashPathEffect(new float[] {6 * e, 2 * e, e, 2 * e}, 0));
				break;
			case 5:
				paint.setPathEffect(new DashPathEffect(new float[] {6 * e, 2 * e, e, 2 * e, e, 2 * e}, 0));
				break;
			default:
				paint.setPathEffect(null);
				break;
		}
	}

	/** Le contexte de trait : épaisseur, style, extrémités et jonctions. */
	private final class Context implements GraphicsContext {
		/**
		 * Mutable, unlike the other settings, so setThickness and reset can change it in place.
		 */
		double epaisseur;
		final LineStyle style;
		final LineCap cap;
		final LineJoin join;
		int flags;

		Context(double epaisseur, LineStyle style, LineCap cap, LineJoin join) {
			this.epaisseur = epaisseur;
			this.style = style;
			this.cap = cap;
			this.join = join;
		}

		@Override
		public LineStyle getBrush() {
			return style;
		}

		@Override
		public LineCap getFill() {
			return cap;
		}

		@Override
		public int getFlags() {
			return flags;
		}

		@Override
		public LineJoin getPenStyle() {
			return join;
		}

		@Override
		public double getScale() {
			return epaisseur;
		}

		@Override
		public void reset() {
			epaisseur = 1.0;
			flags = 0;
			// Only the active context pushes its change into the paint; an inactive one waits for
			// finish.
			if (contexte == this) {
				appliquerContexte();
			}
		}

		@Override
		public void setThickness(int thickness) {
			epaisseur = Math.max(0, thickness);
			if (contexte == this) {
				appliquerContexte();
			}
		}

		@Override
		public void finish() {
			// Makes this context active; a context from createContext takes effect only here.
			contexte = this;
			appliquerContexte();
		}
	}

	/** Un remplissage par le bitmap de la surface, réduit à cette taille (étiré ou répété). */
	private final class BitmapFill implements DrawingShader {
		private final BitmapShader shader;
		private int alpha = 255;

		BitmapFill(int largeur, int hauteur, Shader.TileMode mode) {
			// The picture is taken at construction: resized when both sizes are positive and
			// differ from the surface, else used as is.
			Bitmap b = surface.getBitmap();
			if (largeur > 0 && hauteur > 0 && (largeur != b.getWidth() || hauteur != b.getHeight())) {
				b = Bitmap.createScaledBitmap(b, largeur, hauteur, true);
			}
			shader = new BitmapShader(b, mode, mode);
		}

		@Override
		public int getAlpha() {
			return alpha;
		}

		@Override
		public boolean isOpaque() {
			return alpha == 255;
		}

		@Override
		public void release() {
			// The paint's shader is cleared only while it is still this one, so releasing an old
			// fill keeps a newer one in place.
			if (paint.getShader() == shader) {
				paint.setShader(null);
			}
		}

		@Override
		public void setAlpha(int alpha) {
			this.alpha = Math.min(Math.max(0, alpha), 255);
		}

		@Override
		public void apply() {
			paint.setShader(shader);
			// The fill's alpha replaces the paint's opacity, overwriting an earlier PARAM_OPACITE
			// value.
			paint.setAlpha(alpha);
		}
	}
}

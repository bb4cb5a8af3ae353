/*
 * Static helpers that each return a new Bitmap, or pass their input through when there is no work
 * to do, and copy the source's density onto every result so the image keeps its display size.
 * Flips and rotation share transformer, which applies a Matrix through Bitmap.createBitmap;
 * transformAndRotate chains the flips with a centred rotation. A null bitmap gives null from every
 * bitmap method.
 */
package fr.pcsoft.wdjava.ui.widget;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import fr.pcsoft.wdjava.file.FileUtils;

/**
 * Opérations sur les bitmaps : copie modifiable, mise à l'échelle, rotation et symétries.
 */
public final class BitmapUtils {

	/** Mode de transformation : symétrie horizontale. */
	public static final int FLIP_HORIZONTAL = 1;
	/** Mode de transformation : symétrie verticale. */
	public static final int FLIP_VERTICAL = 2;

	private BitmapUtils() {
	}

	/** Une copie modifiable du bitmap (le bitmap lui-même s'il l'est déjà). */
	public static Bitmap toMutable(Bitmap bitmap) {
		// A bitmap that is already mutable is returned as is, not copied, so the caller may then
		// be editing the very bitmap it passed in.
		if (bitmap == null || bitmap.isMutable()) {
			return bitmap;
		}
		// getConfig can be null for some bitmaps; ARGB_8888 is used then so the copy has a format.
		Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
		Bitmap copie = bitmap.copy(config, true);
		copie.setDensity(bitmap.getDensity());
		return copie;
	}

	/** Une copie du bitmap à cette taille (-1 : la taille d'origine). */
	public static Bitmap copy(Bitmap bitmap, int largeur, int hauteur) {
		if (bitmap == null) {
			return null;
		}
		// Any size of 0 or less keeps that side's original size, e.g. copy(b, 200, -1) on a 100x50
		// bitmap scales it to 200x50.
		int l = largeur > 0 ? largeur : bitmap.getWidth();
		int h = hauteur > 0 ? hauteur : bitmap.getHeight();
		Bitmap copie;
		// At the original size, a plain mutable copy is made instead of a scaled one.
		if (l == bitmap.getWidth() && h == bitmap.getHeight()) {
			Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
			copie = bitmap.copy(config, true);
		} else {
			copie = Bitmap.createScaledBitmap(bitmap, l, h, true);
		}
		copie.setDensity(bitmap.getDensity());
		return copie;
	}

	/** Le bitmap réduit de ce facteur (1 : inchangé). */
	public static Bitmap scale(Bitmap bitmap, int facteur) {
		// A factor of 1 or less returns the same bitmap, not a copy.
		if (bitmap == null || facteur <= 1) {
			return bitmap;
		}
		// Integer division, held to at least 1 pixel: a 3x10 bitmap with factor 4 gives 1x2, where
		// 3/4 alone would give a zero width.
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / facteur),
				Math.max(1, bitmap.getHeight() / facteur), true);
	}

	/** Applique les symétries du mode ({@link #FLIP_HORIZONTAL}, {@link #FLIP_VERTICAL}, ou les deux). */
	public static Bitmap applyTransformation(Bitmap bitmap, int mode) {
		// Bit tests: mode 3 flips horizontally, then vertically, and mode 0 returns the input
		// unchanged.
		if ((mode & FLIP_HORIZONTAL) != 0) {
			bitmap = flipHorizontal(bitmap);
		}
		if ((mode & FLIP_VERTICAL) != 0) {
			bitmap = flipVertical(bitmap);
		}
		return bitmap;
	}

	public static Bitmap flipHorizontal(Bitmap bitmap) {
		Matrix m = new Matrix();
		// Mirrors across the vertical axis; createBitmap moves the mirrored result back to the
		// origin, so it keeps the source's size.
		m.setScale(-1f, 1f);
		return transformer(bitmap, m);
	}

	public static Bitmap flipVertical(Bitmap bitmap) {
		Matrix m = new Matrix();
		m.setScale(1f, -1f);
		return transformer(bitmap, m);
	}

	/**
	 * Le bitmap tourné de cet angle (degrés) autour du point (x, y), le centre quand les deux valent 0 ;
	 * l'image rendue est bornée à la zone tournée.
	 * @param couleurFond couleur de la zone découverte par la rotation (0 : transparente)
	 */
	public static Bitmap rotate(Bitmap bitmap, double angle, int x, int y, int couleurFond) {
		if (bitmap == null) {
			return null;
		}
		Matrix m = new Matrix();
		// The pair (0, 0) is read as the centre, so the top-left corner cannot be chosen as the
		// pivot.
		if (x == 0 && y == 0) {
			m.setRotate((float) angle, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
		} else {
			m.setRotate((float) angle, x, y);
		}
		// The result takes the size of the rotated image's bounding box, e.g. a 100x50 bitmap
		// turned 90 degrees comes out 50x100.
		Bitmap b = transformer(bitmap, m);
		// The rotated image is drawn over a new bitmap filled with the colour, so the corners the
		// rotation leaves transparent show that colour; with 0 this step is skipped and they stay
		// transparent.
		if (couleurFond != 0 && b != null) {
			Bitmap fond = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);
			android.graphics.Canvas c = new android.graphics.Canvas(fond);
			c.drawColor(couleurFond);
			c.drawBitmap(b, 0, 0, null);
			fond.setDensity(b.getDensity());
			b = fond;
		}
		return b;
	}

	/** Applique les symétries du mode puis la rotation (degrés). */
	public static Bitmap transformAndRotate(Bitmap bitmap, int mode, double angle) {
		// Pivot (0, 0) selects the centre, and background 0 leaves the uncovered corners
		// transparent.
		return rotate(applyTransformation(bitmap, mode), angle, 0, 0, 0);
	}

	/**
	 * Une partie du chemin : 1 l'extension sans le point, sinon les parties de
	 * {@link FileUtils#getPathPart(String, int)}.
	 */
	public static String getPathPart(String chemin, int partie) {
		if (partie == 1) {
			String ext = FileUtils.getPathPart(chemin, FileUtils.PARTIE_EXTENSION);
			// Strips one leading dot, e.g. ".png" gives "png"; a null or dotless result is
			// returned as is.
			return ext != null && ext.startsWith(".") ? ext.substring(1) : ext;
		}
		return FileUtils.getPathPart(chemin, partie);
	}

	private static Bitmap transformer(Bitmap bitmap, Matrix m) {
		if (bitmap == null) {
			return null;
		}
		// Filtering is on, which smooths the pixels of a scaled or rotated result.
		Bitmap b = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
		b.setDensity(bitmap.getDensity());
		return b;
	}
}

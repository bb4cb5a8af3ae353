/*
 * Keeps an image control's bitmap and source path, turns values written by WL code into a bitmap
 * and back, and copies every change into its Android ImageView on the UI thread. setValeurChamp
 * decodes bytes or a file, setBitmap stores the result and rafraichir posts the redraw. Touches
 * become press, move and release treatments only while the control listens to clicks or movement.
 */
package fr.pcsoft.wdjava.ui.champs.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.dessin.WDImage;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.activite.WDThreadUI;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

import java.io.File;

/**
 * An image control: an image view showing a bitmap. Its value is an image file path or the image
 * bytes (a buffer); the drawing functions work on its bitmap ({@link #getBitmap()},
 * {@link #setBitmap(Bitmap)}, {@link #rafraichir()}). Touching it runs its press, move and release
 * codes on the WL thread, with the touch position for SourisPosX/SourisPosY.
 */
public class WDChampImage extends WDChamp implements fr.pcsoft.wdjava.ui.champs.image.WDImage {

	private volatile Bitmap bitmap;
	private volatile String chemin = "";

	public WDChampImage() {
	}

	public void setTransparence(int transparence) {
	}

	public void setParamImage(int mode, int a, boolean b, int c) {
	}

	public void setSymetrie(int symetrie) {
	}

	public void setZoneClicage(boolean zone) {
	}

	public void setPCodeMultitouch(boolean multitouch) {
	}

	public void setChargementEnTacheDeFond(boolean fond) {
	}

	public void setOrientationExif(boolean exif) {
	}

	public void setParamAnimation(boolean anime, int duree, boolean a, boolean b) {
	}

	public void setAnimationInitiale(boolean anime) {
	}

	@Override
	public void terminerInitialisation() {
		super.terminerInitialisation();
		// An empty initial value leaves the control empty; any other value goes through the same
		// decoding as values written later.
		if (!valeurInitiale.isEmpty()) {
			setValeurChamp(new WDChaineU(valeurInitiale));
		}
	}

	// ---------------------------------------------------------------- bitmap

	/** The bitmap the control shows (null when empty). */
	public Bitmap getBitmap() {
		return bitmap;
	}

	/** Shows this bitmap. */
	public void setBitmap(Bitmap b) {
		this.bitmap = b;
		rafraichir();
	}

	/** Redraws the control after its bitmap changed. */
	public void rafraichir() {
		final View v = vue;
		if (v == null) {
			return;
		}
		// Android views may only be changed on the UI thread; the posted code rereads vue and
		// bitmap, so it shows the latest bitmap even when several changes were posted.
		WDThreadUI.executer(new Runnable() {
			@Override
			public void run() {
				if (vue instanceof ImageView) {
					((ImageView) vue).setImageBitmap(bitmap);
					vue.invalidate();
				}
			}
		});
	}

	/** (x, y) in the control's view becomes the pixel of the bitmap shown there, (-1, -1) outside it. */
	public void convertirPositionDansImage(int[] position) {
		View v = vue;
		Bitmap b = bitmap;
		if (!(v instanceof ImageView) || b == null) {
			position[0] = -1;
			position[1] = -1;
			return;
		}
		ImageView iv = (ImageView) v;
		android.graphics.Matrix inverse = new android.graphics.Matrix();
		// The image matrix maps bitmap pixels into the padded content area, so its inverse maps a
		// content point back; padding is removed first. Example with FIT_CENTER: a 100x50 bitmap
		// in a 200x200 area is scaled by 2 and shifted 50 down, so (20, 60) becomes pixel (10, 5).
		iv.getImageMatrix().invert(inverse);
		float[] pts = {position[0] - iv.getPaddingLeft(), position[1] - iv.getPaddingTop()};
		inverse.mapPoints(pts);
		int x = Math.round(pts[0]);
		int y = Math.round(pts[1]);
		boolean dedans = x >= 0 && y >= 0 && x < b.getWidth() && y < b.getHeight();
		position[0] = dedans ? x : -1;
		position[1] = dedans ? y : -1;
	}

	/** Width of the control on screen, in pixels. */
	public int getLargeurEcran() {
		return px(largeur, getEchelle());
	}

	/** Height of the control on screen, in pixels. */
	public int getHauteurEcran() {
		return px(hauteur, getEchelle());
	}

	@Override
	protected WDObjet getValeurChamp() {
		// A bitmap is the value even when it came from a path; the path comes back only when
		// nothing decoded, and it is "" after bytes were decoded.
		Bitmap b = bitmap;
		if (b != null) {
			return new WDImage(b);
		}
		return new WDChaineU(chemin);
	}

	@Override
	protected void setValeurChamp(WDObjet valeur) {
		byte[] octets = valeur.getDonneeBinaire();
		Bitmap b = null;
		if (octets != null && octets.length > 0) {
			b = BitmapFactory.decodeByteArray(octets, 0, octets.length);
		}
		if (b != null) {
			chemin = "";
		} else {
			// Otherwise the text is kept as the path even when no file exists there, so reading
			// the value back gives the same string.
			String s = valeur.getString();
			chemin = s;
			if (!s.isEmpty()) {
				// Backslashes become slashes so Windows-style paths still resolve; only a regular
				// file is decoded, and a failed decode leaves b null.
				File f = new File(s.replace('\\', '/'));
				if (f.isFile()) {
					b = BitmapFactory.decodeFile(f.getPath());
				}
			}
		}
		// Always ends with setBitmap, so a value that decodes to nothing clears the shown image.
		setBitmap(b);
	}

	// ---------------------------------------------------------------- view

	@Override
	public View creerVue(Context context, float echelle) {
		ImageView iv = new ImageView(context);
		iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
		iv.setImageBitmap(bitmap);
		iv.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				return toucher(e);
			}
		});
		return iv;
	}

	private boolean toucher(MotionEvent e) {
		// Returning false when no click or movement code listens lets the touch go to the parent;
		// otherwise every action is consumed, since Android sends the later MOVE and UP events
		// only to a view that consumed DOWN.
		if (!ecouteClic && !ecouteMouvement) {
			return false;
		}
		int px = Math.round(e.getX());
		int py = Math.round(e.getY());
		switch (e.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				if (ecouteClic) {
					lancerTraitementSouris(TRT_APPUI, px, py);
				}
				return true;
			case MotionEvent.ACTION_MOVE:
				if (ecouteMouvement) {
					lancerTraitementSouris(TRT_SURVOL, px, py);
				}
				return true;
			case MotionEvent.ACTION_UP:
				if (ecouteClic) {
					lancerTraitementSouris(TRT_RELACHE, px, py);
				}
				return true;
			default:
				return true;
		}
	}

	@Override
	protected void appliquer(View v, float echelle) {
		super.appliquer(v, echelle);
		appliquerFond(v, cadreExterieur, echelle);
		((ImageView) v).setImageBitmap(bitmap);
	}

	@Override
	public String getNomType() {
		return "Image";
	}
}

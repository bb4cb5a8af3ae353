/*
 * Provides the WL drawing functions around one shared drawing target. dDebutDessin gives an image
 * control a new white bitmap and remembers it in champCourant. dLigne draws on that bitmap and
 * refreshes the control after each line, and dFinDessin stops dLigne from using it. dRedimensionne
 * and dSauveImageJPEG instead take an image or image control argument, unwrapped by cibleDe and
 * read through bitmapDe. rvb and gLien are small value builders.
 */
package fr.pcsoft.wdjava.api;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.dessin.WDImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The drawing functions: dDébutDessin makes an image control the drawing target (a white bitmap
 * of the control's size on screen), dLigne draws on it in screen pixels (the touch positions of
 * SourisPosX/SourisPosY), dFinDessin ends it; dRedimensionne and dSauveImageJPEG work on an image
 * value; RVB builds a WL colour (red + green*256 + blue*65536); gLien marks a list item's stored
 * value.
 */
public class WDAPIDessin {

	/** The path of dSauveImageJPEG that asks for the JPEG bytes instead of a file. */
	public static final String EN_MEMOIRE = "*EN MEMOIRE*";

	/**
	 * dLigne reads this between dDebutDessin and dFinDessin. It is volatile so a target set on one
	 * thread is seen by a call on another.
	 */
	private static volatile WDChampImage champCourant;

	private WDAPIDessin() {
	}

	/** dDébutDessin(champ): clears the control to a white picture of its size and draws on it from now on. */
	public static void dDebutDessin(WDChampImage champ) {
		if (champ == null) {
			WDErreurManager.raiseError("dDebutDessin: no image control.");
			return;
		}
		// Bitmap.createBitmap rejects a size of 0, so a control not yet laid out still gets a 1x1
		// picture.
		int largeur = Math.max(1, champ.getLargeurEcran());
		int hauteur = Math.max(1, champ.getHauteurEcran());
		Bitmap b = Bitmap.createBitmap(largeur, hauteur, Bitmap.Config.ARGB_8888);
		// A new ARGB_8888 bitmap is transparent, and the drawing starts on white.
		b.eraseColor(Color.WHITE);
		champ.setBitmap(b);
		champCourant = champ;
	}

	/** dFinDessin(champ): ends drawing on the control; its picture stays. */
	public static void dFinDessin(WDChampImage champ) {
		// Only the current target is cleared, so ending another control leaves the current drawing
		// active.
		if (champ != null && champCourant == champ) {
			champCourant = null;
		}
		if (champ != null) {
			champ.rafraichir();
		}
	}

	/**
	 * dLigne(x1, y1, x2, y2, couleur, épaisseur): a line in the current drawing, in screen pixels
	 * from its top left corner, with round ends (a line from a point to itself marks a dot).
	 */
	public static void dLigne(int x1, int y1, int x2, int y2, int couleur, int epaisseur) {
		WDChampImage champ = champCourant;
		Bitmap b = champ == null ? null : champ.getBitmap();
		// A Canvas can only wrap a mutable bitmap, so a picture loaded some other way cannot be
		// drawn on.
		if (b == null || !b.isMutable()) {
			WDErreurManager.raiseError("dLigne: no drawing started (dDebutDessin).");
			return;
		}
		Paint p = new Paint();
		// Without anti-aliasing every pixel gets exactly the given colour.
		p.setAntiAlias(false);
		p.setColor(WDImage.versCouleurAndroid(couleur));
		// Android treats a stroke width of 0 as a hairline, so the width is kept at least 1.
		p.setStrokeWidth(Math.max(1, epaisseur));
		p.setStrokeCap(Paint.Cap.ROUND);
		p.setStyle(Paint.Style.STROKE);
		Canvas c = new Canvas(b);
		if (x1 == x2 && y1 == y2) {
			// A point drawn with the round cap gives a dot as wide as the stroke.
			c.drawPoint(x1, y1, p);
		} else {
			c.drawLine(x1, y1, x2, y2, p);
		}
		// The control is refreshed after each line so the drawing shows as it goes.
		champ.rafraichir();
	}

	/** dRedimensionne(image, largeur, hauteur): resizes the picture, keeping its exact colours. */
	public static void dRedimensionne(WDObjet image, int largeur, int hauteur) {
		if (largeur <= 0 || hauteur <= 0) {
			WDErreurManager.raiseError("dRedimensionne: invalid size " + largeur + "x" + hauteur + ".");
			return;
		}
		Bitmap b = bitmapDe(image);
		// Filtering is off, so scaling picks existing pixels and adds no blended colours.
		Bitmap r = Bitmap.createScaledBitmap(b, largeur, hauteur, false);
		// createScaledBitmap may return its source unchanged when the size is the same, so a copy
		// keeps the result a separate, mutable picture.
		if (r == b) {
			r = b.copy(Bitmap.Config.ARGB_8888, true);
		}
		WDObjet cible = cibleDe(image);
		// An image control is given a mutable picture so dDebutDessin-style drawing can still work
		// on it.
		if (cible instanceof WDChampImage) {
			((WDChampImage) cible).setBitmap(r.isMutable() ? r : r.copy(Bitmap.Config.ARGB_8888, true));
		} else {
			((WDImage) cible).setBitmap(r);
		}
	}

	/**
	 * dSauveImageJPEG(image, chemin, qualité): JPEG at that quality (0 to 100) into the file, giving
	 * True (False, ErreurInfo set, when the file can't be written); with "*EN MEMOIRE*", the JPEG
	 * bytes as a buffer.
	 */
	public static WDObjet dSauveImageJPEG(WDObjet image, String chemin, int qualite) {
		byte[] jpeg = WDImage.encoder(bitmapDe(image), Bitmap.CompressFormat.JPEG, qualite);
		// The memory path is matched after trimming and without regard to case.
		if (chemin != null && chemin.trim().equalsIgnoreCase(EN_MEMOIRE)) {
			return new WDBuffer(jpeg);
		}
		File f = WDAPIFichier.toFile(chemin);
		FileOutputStream sortie = null;
		try {
			sortie = new FileOutputStream(f);
			sortie.write(jpeg);
			return new WDBooleen(true);
		} catch (IOException e) {
			// The error is recorded rather than raised, so the WL code gets False and can read
			// ErreurInfo.
			WDErreurManager.enregistrerErreur("dSauveImageJPEG: can't write " + chemin + ": " + e.getMessage(), 0);
			return new WDBooleen(false);
		} finally {
			if (sortie != null) {
				try {
					sortie.close();
				} catch (IOException e) {
					// written already
				}
			}
		}
	}

	/** RVB(r, g, b): the WL colour red + green*256 + blue*65536. */
	public static WDObjet rvb(int rouge, int vert, int bleu) {
		// Each component is masked to 0 to 255: RVB(255, 128, 0) = 255 + 128 * 256 = 33023, and
		// 256 would count as 0.
		return new WDEntier((rouge & 0xFF) | ((vert & 0xFF) << 8) | ((bleu & 0xFF) << 16));
	}

	/** gLien(valeur): appended to a list item's text, makes the item store that value. */
	public static WDObjet gLien(String valeur) {
		return new WDChaineU(WDCombo.lien(valeur));
	}

	// ---------------------------------------------------------------- helpers

	/** The image or image control an argument names (through an object variable). */
	private static WDObjet cibleDe(WDObjet image) {
		// An object variable is unwrapped to the value it holds before the type check.
		WDObjet v = image instanceof WDInstance ? ((WDInstance) image).getValeur() : image;
		if (v instanceof WDImage || v instanceof WDChampImage) {
			return v;
		}
		WDErreurManager.raiseError("The argument is no image.");
		return null;
	}

	/** The picture of an image or image control; an error when it is empty. */
	private static Bitmap bitmapDe(WDObjet image) {
		WDObjet cible = cibleDe(image);
		// cibleDe only returns the two types handled here.
		Bitmap b = cible instanceof WDChampImage ? ((WDChampImage) cible).getBitmap() : ((WDImage) cible).getBitmap();
		if (b == null) {
			WDErreurManager.raiseError("The image is empty.");
		}
		return b;
	}
}

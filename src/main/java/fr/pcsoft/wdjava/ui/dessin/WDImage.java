/*
 * Holds a bitmap together with the encoded bytes it came from, so those bytes can be handed back
 * unchanged until the picture is replaced. setValeur dispatches on images, image controls,
 * byte-bearing values and file paths, and every successful load goes through setBitmap so the
 * bitmap and its bytes change together. getDonneeBinaire encodes PNG lazily and caches it in the
 * same field. Static helpers decode and encode bytes and convert pixel colours between the Android
 * ARGB layout and the WL layout that ..Pixel returns.
 */
package fr.pcsoft.wdjava.ui.dessin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;

/**
 * An Image variable ({@code new WDInstance(new WDImage())}): a bitmap. It takes the picture of an
 * image control, of a file path or of image bytes (a buffer, an HF binary item); its binary value
 * is the encoded picture (the JPEG or PNG bytes it was read from while unchanged, else PNG), which
 * is what an HF binary item stores. Its ..Largeur, ..Hauteur and ..Pixel[x, y] (1-based, a WL
 * colour) read the bitmap.
 */
public class WDImage extends WDObjet {

	/**
	 * Volatile, so methods copy it into a local once and check and use that same value.
	 */
	private volatile Bitmap bitmap;
	/** The encoded bytes the bitmap was read from or saved to, null once the bitmap changed. */
	private volatile byte[] encodage;

	public WDImage() {
	}

	public WDImage(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	// ---------------------------------------------------------------- bitmap

	/** The picture, null when the image is empty. */
	public Bitmap getBitmap() {
		return bitmap;
	}

	/** Replaces the picture (its former encoded bytes no longer apply). */
	public void setBitmap(Bitmap b) {
		bitmap = b;
		// Dropping the bytes makes getDonneeBinaire encode the new picture as PNG instead of
		// returning the old bytes.
		encodage = null;
	}

	/** Replaces the picture with one whose encoded bytes are known. */
	public void setBitmap(Bitmap b, byte[] octets) {
		bitmap = b;
		// The array is stored without a copy, so later writes to it by the caller would change
		// what getDonneeBinaire returns.
		encodage = octets;
	}

	/** Decodes image bytes (JPEG, PNG, ...), null when they are no picture. */
	public static Bitmap decoder(byte[] octets) {
		if (octets == null || octets.length == 0) {
			return null;
		}
		return BitmapFactory.decodeByteArray(octets, 0, octets.length);
	}

	/** Encodes a picture; JPEG has no transparency, so a transparent picture is laid on white first. */
	public static byte[] encoder(Bitmap b, Bitmap.CompressFormat format, int qualite) {
		Bitmap source = b;
		if (format == Bitmap.CompressFormat.JPEG && b.hasAlpha()) {
			source = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);
			source.eraseColor(Color.WHITE);
			// Transparent pixels are composited over opaque white in a new ARGB_8888 bitmap; the
			// original is left untouched.
			new Canvas(source).drawBitmap(b, 0, 0, null);
		}
		ByteArrayOutputStream sortie = new ByteArrayOutputStream();
		// Quality is clamped to 0..100, so 150 becomes 100 and -5 becomes 0.
		if (!source.compress(format, Math.max(0, Math.min(100, qualite)), sortie)) {
			WDErreurManager.raiseError("The image could not be encoded.");
		}
		return sortie.toByteArray();
	}

	/** A WL colour (red + green*256 + blue*65536) of an Android colour; a not fully opaque pixel carries 255-alpha in the high byte. */
	public static int versCouleurWL(int argb) {
		int wl = Color.red(argb) | (Color.green(argb) << 8) | (Color.blue(argb) << 16);
		int alpha = Color.alpha(argb);
		// Red goes to the low byte and blue to bits 16-23; opaque colours keep a high byte of 0,
		// while 0x80FF0000 (alpha 128, red) gives 127 in the high byte, that is 0x7F0000FF.
		return alpha == 255 ? wl : wl | ((255 - alpha) << 24);
	}

	/** The Android colour of a WL colour (red + green*256 + blue*65536, 255-alpha in the high byte). */
	public static int versCouleurAndroid(int wl) {
		int alpha = 255 - ((wl >>> 24) & 0xFF);
		return Color.argb(alpha, wl & 0xFF, (wl >> 8) & 0xFF, (wl >> 16) & 0xFF);
	}

	private static Bitmap copie(Bitmap b) {
		// A mutable ARGB_8888 copy, so edits to one image's bitmap do not reach the other's.
		return b == null ? null : b.copy(Bitmap.Config.ARGB_8888, true);
	}

	// ---------------------------------------------------------------- value

	@Override
	public void setValeur(WDObjet valeur) {
		WDObjet v = valeur;
		if (v instanceof WDInstance) {
			// An Image variable arrives wrapped in a WDInstance; its inner value is what the tests
			// below examine.
			v = ((WDInstance) v).getValeur();
		}
		if (v == null || v == NULL || v.isNull()) {
			razVariable();
		} else if (v == this) {
			return;
		} else if (v instanceof WDImage) {
			WDImage autre = (WDImage) v;
			// The bitmap is copied but the byte array is shared; getDonneeBinaire only hands it
			// out as a clone.
			setBitmap(copie(autre.bitmap), autre.encodage);
		} else if (v instanceof WDChampImage && ((WDChampImage) v).getBitmap() != null) {
			setBitmap(copie(((WDChampImage) v).getBitmap()));
		} else {
			WDObjet contenu = v.getValeur();
			// A value holding another image is loaded as that image; the contenu != v test stops a
			// value that returns itself from recursing forever.
			if (contenu instanceof WDImage && contenu != v) {
				setValeur(contenu);
				return;
			}
			byte[] octets = contenu.getDonneeBinaire();
			Bitmap b = decoder(octets);
			if (b != null) {
				setBitmap(b, octets);
			} else {
				// Bytes that decode to nothing are taken as text and loaded as a file path, which
				// raises an error when no such image file exists.
				setValeur(contenu.getString());
			}
		}
	}

	/** Loads the picture of a file (an empty path empties the image). */
	@Override
	public void setValeur(String chemin) {
		if (chemin == null || chemin.isEmpty()) {
			razVariable();
			return;
		}
		// On every error below the method returns before setBitmap, so the image keeps its former
		// picture.
		File f = WDAPIFichier.toFile(chemin);
		if (!f.isFile()) {
			WDErreurManager.raiseError("The image file " + chemin + " does not exist.");
			return;
		}
		byte[] octets;
		try {
			octets = Files.readAllBytes(f.toPath());
		} catch (IOException e) {
			WDErreurManager.raiseError("The image file " + chemin + " can't be read: " + e.getMessage());
			return;
		}
		Bitmap b = decoder(octets);
		if (b == null) {
			WDErreurManager.raiseError("The file " + chemin + " is no image.");
			return;
		}
		setBitmap(b, octets);
	}

	/** Decodes image bytes (no bytes empty the image). */
	@Override
	public void setValeur(byte[] octets) {
		if (octets == null || octets.length == 0) {
			razVariable();
			return;
		}
		Bitmap b = decoder(octets);
		if (b == null) {
			WDErreurManager.raiseError("The data is no image.");
			return;
		}
		// Cloned so that later writes by the caller to its array cannot change the cached
		// encoding.
		setBitmap(b, octets.clone());
	}

	/** The encoded picture: the bytes it was read from while unchanged, else PNG; nothing when empty. */
	@Override
	public byte[] getDonneeBinaire() {
		byte[] e = encodage;
		if (e != null) {
			return e.clone();
		}
		Bitmap b = bitmap;
		if (b == null) {
			return new byte[0];
		}
		// PNG is lossless; the result is cached so the next read skips encoding until setBitmap or
		// razVariable clears it.
		e = encoder(b, Bitmap.CompressFormat.PNG, 100);
		encodage = e;
		return e.clone();
	}

	/** The encoded picture read one char per byte, as a buffer reads. */
	@Override
	public String getString() {
		// ISO-8859-1 maps each byte 0-255 to the char of the same code, so the string has one char
		// per byte and converts back without loss.
		return new String(getDonneeBinaire(), StandardCharsets.ISO_8859_1);
	}

	@Override
	public boolean isMemoBinaire() {
		return true;
	}

	@Override
	public void razVariable() {
		bitmap = null;
		encodage = null;
	}

	@Override
	public WDObjet getClone() {
		WDImage clone = new WDImage(copie(bitmap));
		// The bytes are shared with the clone rather than copied; this class never writes into an
		// encoded array, it only replaces the field.
		clone.encodage = encodage;
		return clone;
	}

	@Override
	public String getNomType() {
		return "Image";
	}

	// ---------------------------------------------------------------- properties

	@Override
	public WDObjet getProp(EWDPropriete propriete) {
		Bitmap b = bitmap;
		switch (propriete) {
			case PROP_LARGEUR:
				return new WDEntier(b == null ? 0 : b.getWidth());
			case PROP_HAUTEUR:
				return new WDEntier(b == null ? 0 : b.getHeight());
			case PROP_PIXEL:
				return new Pixels(b);
			default:
				WDErreurManager.raiseError("An Image has no property " + propriete.getNom() + ".");
				return NULL;
		}
	}

	/** ..Pixel of an image: [x, y] from 1 to the width and height gives the WL colour of that pixel. */
	private static final class Pixels extends WDObjet {
		private final Bitmap b;

		Pixels(Bitmap b) {
			this.b = b;
		}

		@Override
		public WDObjet get(int x, int y) {
			if (b == null || x < 1 || y < 1 || x > b.getWidth() || y > b.getHeight()) {
				WDErreurManager.raiseError("The pixel [" + x + ", " + y + "] is outside the image.");
				return NULL;
			}
			// Coordinates are 1-based: [1, 1] reads Android pixel (0, 0) and [width, height] the
			// last one.
			return new WDEntier(versCouleurWL(b.getPixel(x - 1, y - 1)));
		}

		@Override
		public String getNomType() {
			return "Pixel";
		}
	}
}

/*
 * Three entry points (bytes, file path, resource id) each build an ImageDecoder source and share
 * one decoding step that turns any failure into null. Empty input and missing files are rejected
 * before a source is made, so no decoder work starts for them.
 */
package fr.pcsoft.wdjava.ui.image.decoder;

import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.file.FileUtils;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Décodeur de secours des images que le chargeur de bitmaps ne sait pas lire (images animées, HEIF...) :
 * il passe par le décodeur d'images d'Android et rend un drawable, ou null.
 */
public final class DrawableDecoder {

	private DrawableDecoder() {
	}

	public static Drawable fromBytes(byte[] octets) {
		if (octets == null || octets.length == 0) {
			return null;
		}
		// ByteBuffer.wrap does not copy, so the array must stay unchanged until decoding returns.
		return decoder(ImageDecoder.createSource(ByteBuffer.wrap(octets)));
	}

	public static Drawable fromPath(String chemin) {
		File fichier = FileUtils.getFile(chemin);
		// A null file, a directory or a path that names nothing gives null.
		if (fichier == null || !fichier.isFile()) {
			return null;
		}
		return decoder(ImageDecoder.createSource(fichier));
	}

	public static Drawable fromResource(int idRessource) {
		// Needs the context from WDAppManager; an unknown id fails inside decoder and gives null.
		return decoder(ImageDecoder.createSource(WDAppManager.getContext().getResources(), idRessource));
	}

	private static Drawable decoder(ImageDecoder.Source source) {
		try {
			return ImageDecoder.decodeDrawable(source);
		} catch (Exception e) {
			return null;
		}
	}
}

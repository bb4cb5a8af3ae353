/*
 * Wraps a recorded Picture as a drawable; only this package can create one, from a recording such
 * as SvgRenderer.createPicture.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

/**
 * Image SVG enregistrée ({@link Picture}) prête à être affichée comme un Drawable ; sa taille est
 * celle du document.
 */
public final class SvgPicture extends PictureDrawable {

	SvgPicture(Picture picture) {
		super(picture);
	}
}

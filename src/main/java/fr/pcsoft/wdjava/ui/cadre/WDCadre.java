/*
 * Holds the frame description and turns it into a GradientDrawable. The fill comes from the stored
 * fill colour or a forced one. Only kind 2 gets rounded corners and a border stroke, both
 * multiplied by the scale. Every colour passes through versAndroid, where AUCUNE and -1 both
 * become transparent. applyValue is the only method that changes state, and it only touches the
 * border colour.
 */
package fr.pcsoft.wdjava.ui.cadre;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import fr.pcsoft.wdjava.ui.color.ColorUtils;

/**
 * A control's frame as the generated code describes it: its kind (1 plain, 2 rounded with a
 * border), a border colour, a fill colour (WL colours; -1 is transparent), corner radii and border
 * thickness in design pixels. It becomes an Android drawable scaled to the screen.
 */
public class WDCadre implements Cadre {

	/** No colour given. */
	public static final int AUCUNE = Integer.MIN_VALUE;

	private final int type;
	/**
	 * Not final, because applyValue replaces it with a style colour.
	 */
	private int couleurBordure;
	private final int couleurFond;
	private final int rayonX;
	private final int rayonY;
	private final int epaisseur;
	private final String image;

	public WDCadre(int type, int couleurBordure, int couleurFond, int rayonX, int rayonY, int epaisseur, String image) {
		this.type = type;
		this.couleurBordure = couleurBordure;
		this.couleurFond = couleurFond;
		this.rayonX = rayonX;
		this.rayonY = rayonY;
		this.epaisseur = epaisseur;
		this.image = image == null ? "" : image;
	}

	public boolean isEnabled() {
		return isVisible();
	}

	/** A frame style colour (Android ARGB) becomes the border colour. */
	public void applyValue(int argb) {
		// The mask keeps only the low 24 bits and drops alpha. The stored value is therefore never
		// -1 or AUCUNE, so creerDrawable always treats the border colour as set.
		this.couleurBordure = ColorUtils.swapRedBlue(argb) & 0xFFFFFF;
	}

	public void release() {
	}

	/** True when the frame paints something (a fill or a border). */
	public boolean isVisible() {
		// A kind-2 frame counts as visible even with a transparent fill, because it is drawn with
		// rounded corners and possibly a border. A kind-1 frame needs a real fill colour.
		return (couleurFond != AUCUNE && couleurFond != -1) || type == 2;
	}

	/** An Android colour from a WL colour (BGR, or a system colour; -1 transparent). */
	public static int versAndroid(int couleurWL) {
		// AUCUNE and -1 both mean no colour, so both give a fully transparent Android colour.
		if (couleurWL == AUCUNE || couleurWL == -1) {
			return Color.TRANSPARENT;
		}
		return ColorUtils.normalizeColor(couleurWL);
	}

	/** The drawable of this frame, with the fill replaced when fondForce is not {@link #AUCUNE}. */
	public Drawable creerDrawable(float echelle, int fondForce) {
		GradientDrawable d = new GradientDrawable();
		d.setShape(GradientDrawable.RECTANGLE);
		// A forced fill replaces the stored one. It is still a WL colour, since it goes through
		// versAndroid like the stored fill.
		int fond = fondForce != AUCUNE ? fondForce : couleurFond;
		d.setColor(versAndroid(fond));
		if (type == 2) {
			// This call takes a single radius, so the larger of the two design radii is used.
			// Example: rayonX 4 and rayonY 6 at scale 2 give a 12 px corner radius.
			d.setCornerRadius(Math.max(rayonX, rayonY) * echelle);
			if (couleurBordure != -1 && couleurBordure != AUCUNE && epaisseur > 0) {
				// The stroke width is rounded and kept at least 1 px, so a thin border never
				// vanishes at small scales. Example: a thickness of 1 at scale 0.4 rounds to 0 and
				// is raised to 1.
				d.setStroke(Math.max(1, Math.round(epaisseur * echelle)), versAndroid(couleurBordure));
			}
		}
		return d;
	}
}

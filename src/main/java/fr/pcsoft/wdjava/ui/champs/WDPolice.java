/*
 * Turns a generated font description into Android text settings. The size is kept as a positive
 * point value, converted to design pixels, then scaled to screen pixels by the factor the caller
 * passes.
 */
package fr.pcsoft.wdjava.ui.champs;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A font given by the generated code (creerPolice_GEN): a family name, a size in points (the
 * generated code passes it negative) and style flags (1 bold, 2 italic, 4 underlined).
 */
public class WDPolice {

	public static final int GRAS = 1;
	public static final int ITALIQUE = 2;
	public static final int SOULIGNE = 4;

	private final String nom;
	private final double taille;
	private final int style;

	public WDPolice(String nom, double taille, int style) {
		this.nom = nom == null ? "" : nom;
		// A generated size of -12 is stored as 12.
		this.taille = Math.abs(taille);
		this.style = style;
	}

	/** The size in design pixels (points at 96 dpi). */
	public float getTailleDesign() {
		// For example 12 points give 16 design pixels.
		return (float) (taille * 4.0 / 3.0);
	}

	public Typeface getTypeface() {
		int s = Typeface.NORMAL;
		// Style 3 has both bits set and gives bold italic; 1 alone gives bold, 2 alone gives
		// italic.
		if ((style & GRAS) != 0 && (style & ITALIQUE) != 0) {
			s = Typeface.BOLD_ITALIC;
		} else if ((style & GRAS) != 0) {
			s = Typeface.BOLD;
		} else if ((style & ITALIQUE) != 0) {
			s = Typeface.ITALIC;
		}
		// An empty family name, which is also what null becomes, falls back to sans-serif.
		return nom.isEmpty() ? Typeface.create(Typeface.SANS_SERIF, s) : Typeface.create(nom, s);
	}

	/** Gives a text view this font, its size scaled from design to screen pixels. */
	public void appliquer(TextView vue, float echelle) {
		// A zero size leaves the view's current text size unchanged; with a factor of 2, 12 points
		// give 32 screen pixels.
		if (taille > 0) {
			vue.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTailleDesign() * echelle);
		}
		vue.setTypeface(getTypeface());
		// The underline is cleared as well as set, so applying a font without flag 4 removes an
		// earlier underline.
		vue.setPaintFlags((style & SOULIGNE) != 0 ? (vue.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG)
				: (vue.getPaintFlags() & ~android.graphics.Paint.UNDERLINE_TEXT_FLAG));
	}
}

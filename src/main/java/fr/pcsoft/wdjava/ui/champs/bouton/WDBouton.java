/*
 * Shows a button control as an Android Button and keeps the settings the generated code gives it
 * for its caption, picture, normal-state frame and alignments. creerVue builds the bare view and
 * sends its clicks to clicVue. appliquer then fills that view with caption, picture, font, frame
 * and gravity each time the control is applied again. A button with a picture but no caption shows
 * its own name, fitted on one line under a picture sized to the space left.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.WDPolice;

import java.io.IOException;
import java.io.InputStream;

/**
 * A button: its caption, the frame and text style of its normal look; a click runs its click code
 * on the WL thread once the generated code has turned the click listener on.
 */
public class WDBouton extends WDChamp {

	private volatile WDCadre cadreRepos;
	private volatile int typeActionPredefinie;
	/**
	 * Alignments use 0 for left or top and 2 for right or bottom; any other value centres.
	 */
	private volatile int alignementHorizontal = 1;
	private volatile int alignementVertical = 1;
	private volatile String image = "";

	public WDBouton() {
	}

	public void setImageEtat(int etat) {
	}

	public void setImageFondEtat(int etat) {
	}

	public void setTypeBouton(int type) {
	}

	public void setTypeActionPredefinie(int action) {
		this.typeActionPredefinie = action;
	}

	public void setBoutonOnOff(boolean onOff) {
	}

	public void setLibelleVAlign(int alignement) {
		this.alignementVertical = alignement;
	}

	public void setLibelleHAlign(int alignement) {
		this.alignementHorizontal = alignement;
	}

	/**
	 * The button's picture: a file of the design machine, shown from the app's assets
	 * (images/&lt;file name&gt;).
	 */
	public void setImage(String image, int mode, int etats) {
		this.image = image == null ? "" : image;
	}

	public void setImageFond(String image, int mode, int a, int b, int c) {
	}

	public void setImageFond9Images(int[] modes, int gauche, int haut, int droite, int bas) {
	}

	public void setStyleLibelleRepos(int couleur, WDPolice police) {
		this.couleurTexte = couleur;
		this.police = police;
	}

	public void setStyleLibelleSurvol(int couleur, WDPolice police) {
	}

	public void setStyleLibelleEnfonce(int couleur, WDPolice police) {
	}

	public void setCadreRepos(WDCadre cadre) {
		this.cadreRepos = cadre;
	}

	public void setCadreSurvol(WDCadre cadre) {
	}

	public void setCadreEnfonce(WDCadre cadre) {
	}

	@Override
	public View creerVue(Context context, float echelle) {
		Button b = new Button(context);
		b.setAllCaps(false);
		// Padding and both kinds of minimum size are set to zero, so the platform's default
		// minimums can't make the button larger than its scaled design size.
		b.setPadding(0, 0, 0, 0);
		b.setMinWidth(0);
		b.setMinHeight(0);
		b.setMinimumWidth(0);
		b.setMinimumHeight(0);
		b.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clicVue(v);
			}
		});
		return b;
	}

	/** A click on a view of this button (in its window, or in a looper row). */
	protected void clicVue(View v) {
		// In a looper row, each view's tag holds its row number, and that row is selected before
		// any click code runs.
		if (zoneRepetee != null) {
			Object ligne = v.getTag();
			if (ligne instanceof Integer) {
				zoneRepetee.selectionnerDepuisVue((Integer) ligne);
			}
		}
		// Unless the click listener has been turned on, a click only selects the row.
		if (ecouteClic) {
			lancerTraitement(TRT_CLIC);
		}
	}

	@Override
	protected void appliquer(View v, float echelle) {
		super.appliquer(v, echelle);
		Button b = (Button) v;
		Drawable dessin = chargerImage(b.getContext());
		if (dessin != null) {
			// Compound drawables need bounds; the picture's own size is used unless the
			// picture-only case below shrinks it.
			dessin.setBounds(0, 0, dessin.getIntrinsicWidth(), dessin.getIntrinsicHeight());
		}
		String texte = libelle;
		// True for a button with a picture and no caption.
		boolean motSeul = texte.isEmpty() && !image.isEmpty();
		if (motSeul) {
			// a button with only a picture also shows its name, without the control prefix
			texte = nom.startsWith("BTN_") ? nom.substring(4) : nom;
		}
		b.setText(texteAffichable(texte));
		appliquerStyleTexte(b, echelle);
		if (motSeul) {
			// the whole name on one line inside the button's frame, and the picture above it in the height left
			float largeurVue = px(largeur, echelle) - 2 * px(3, echelle);
			if (b.getPaint().measureText(texte) > largeurVue) {
				// A name wider than that space first switches to the condensed family, keeping the
				// current bold or italic style.
				b.setTypeface(Typeface.create("sans-serif-condensed", b.getTypeface() == null ? Typeface.NORMAL : b.getTypeface().getStyle()));
			}
			// Then the size drops by half a pixel at each step, measuring again each time, until
			// the name fits or the size reaches 1: starting from 20 px, the sizes tried are 19.5,
			// 19, 18.5 and so on.
			for (float taille = b.getTextSize(); taille > 1 && b.getPaint().measureText(texte) > largeurVue; taille -= 0.5f) {
				b.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille - 0.5f);
			}
			if (dessin != null) {
				Paint.FontMetricsInt fm = b.getPaint().getFontMetricsInt();
				// The side of the square is the smallest of the picture's width and height, the
				// button width, and the height left after one text line: a 64×48 picture in a
				// 100×80 px button with a 20 px line gives 48.
				int cote = Math.min(Math.min(dessin.getIntrinsicWidth(), dessin.getIntrinsicHeight()),
						Math.min(px(largeur, echelle), px(hauteur, echelle) - (fm.bottom - fm.top)));
				// The side is negative when the text line is taller than the button; it is clamped
				// to 0 so the bounds stay valid.
				dessin.setBounds(0, 0, Math.max(0, cote), Math.max(0, cote));
			}
		}
		// The picture sits above the caption; a null picture also removes one shown earlier.
		b.setCompoundDrawables(null, dessin, null, null);
		appliquerFond(b, cadreRepos, echelle);
		int h = alignementHorizontal == 0 ? Gravity.LEFT : (alignementHorizontal == 2 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
		int vert = alignementVertical == 0 ? Gravity.TOP : (alignementVertical == 2 ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL);
		b.setGravity(h | vert);
	}

	/** The picture of the button from the app's assets, by its file name; null when none. */
	private Drawable chargerImage(Context context) {
		String fichier = image;
		// Anything after '?' is dropped, then only the part after the last slash or backslash is
		// kept: C:\proj\ok.png?x gives ok.png, read from images/ok.png.
		int fin = fichier.indexOf('?');
		if (fin >= 0) {
			fichier = fichier.substring(0, fin);
		}
		fichier = fichier.substring(Math.max(fichier.lastIndexOf('\\'), fichier.lastIndexOf('/')) + 1);
		// An empty image, or a path ending in a separator, means no picture.
		if (fichier.isEmpty()) {
			return null;
		}
		try (InputStream in = context.getAssets().open("images/" + fichier)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			// An asset that can't be opened or decoded gives null rather than an error, so the
			// button shows only its text.
			return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
		} catch (IOException ex) {
			return null;
		}
	}

	@Override
	public String getNomType() {
		return "Bouton";
	}
}

/*
 * Builds the action bar as a horizontal LinearLayout in creerVue and fills it in appliquer. The
 * setters store the options in volatile fields, so they can be set from one thread and read on the
 * UI thread. creerVue decides which buttons exist and wires the left button. appliquer then sets
 * the bar colour, and puts the window's current title and the text colour on the title view.
 */
package fr.pcsoft.wdjava.ui.actionbar;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.ui.activite.WDThreadEvenements;
import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * The action bar of a window: a bar at the top with the window's title and, when enabled, a left
 * button that closes the window (back) and a right button.
 */
public class WDActionBar extends WDChamp {

	private volatile boolean boutonGauche;
	private volatile int typeBoutonGauche;
	private volatile String libelleGauche = "";
	private volatile boolean boutonDroit;
	private volatile String libelleDroit = "";
	/**
	 * AUCUNE means no colour was set, and appliquer then leaves the background unchanged.
	 */
	private volatile int couleurBarre = AUCUNE;

	public WDActionBar() {
	}

	/** Left button: shown, kind (1: back), image, caption. */
	public void setParamBoutonGauche(boolean affiche, int type, String image, String libelle) {
		this.boutonGauche = affiche;
		this.typeBoutonGauche = type;
		// A null caption is stored as empty, and creerVue shows an empty caption as "<".
		this.libelleGauche = libelle == null ? "" : libelle;
	}

	public void setParamBoutonDroit(boolean affiche, int type, String image, String libelle) {
		this.boutonDroit = affiche;
		this.libelleDroit = libelle == null ? "" : libelle;
	}

	/** Text colour, bar colour, shadow. */
	public void setStyleActionBar(int couleurTexte, int couleurFond, boolean ombre) {
		this.couleurTexte = couleurTexte;
		this.couleurBarre = couleurFond;
	}

	public void setImageFond(String image) {
	}

	@Override
	public View creerVue(Context context, float echelle) {
		LinearLayout barre = new LinearLayout(context);
		barre.setOrientation(LinearLayout.HORIZONTAL);
		barre.setGravity(Gravity.CENTER_VERTICAL);
		barre.setMinimumHeight(px(48, echelle));
		if (boutonGauche) {
			Button b = new Button(context);
			b.setAllCaps(false);
			// An empty caption shows "<", so the left button is never blank.
			b.setText(libelleGauche.isEmpty() ? "<" : libelleGauche);
			b.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The type is read when the button is clicked, not when the view is built, so
					// a later setParamBoutonGauche call changes what the button does. Only type 1
					// closes the window; any other type does nothing on click.
					if (typeBoutonGauche == 1) {
						// The window is captured on the UI thread, and its closing is posted to
						// the WL thread so that the window's closing code does not run on the UI
						// thread.
						final WDFenetre f = fenetre;
						WDThreadEvenements.poster(new Runnable() {
							@Override
							public void run() {
								WDAPIFenetre.ferme(f);
							}
						});
					}
				}
			});
			barre.addView(b);
		}
		// The title starts empty; appliquer fills in its text and colour.
		TextView titre = new TextView(context);
		titre.setTextSize(TypedValue.COMPLEX_UNIT_PX, px(20, echelle));
		titre.setPadding(px(8, echelle), 0, px(8, echelle), 0);
		// A width of 0 with weight 1 makes the title take all the space left between the buttons,
		// which pushes the right button to the end of the bar.
		barre.addView(titre, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		if (boutonDroit) {
			Button b = new Button(context);
			b.setAllCaps(false);
			b.setText(libelleDroit);
			barre.addView(b);
		}
		return barre;
	}

	@Override
	protected void appliquer(View v, float echelle) {
		LinearLayout barre = (LinearLayout) v;
		if (couleurBarre != AUCUNE) {
			barre.setBackgroundColor(WDCadre.versAndroid(couleurBarre));
		}
		for (int i = 0; i < barre.getChildCount(); i++) {
			View enfant = barre.getChildAt(i);
			// Button extends TextView, so buttons are excluded here to reach only the title view.
			if (enfant instanceof TextView && !(enfant instanceof Button)) {
				TextView t = (TextView) enfant;
				WDFenetre f = fenetre;
				// With no window attached yet, the title is blank.
				t.setText(f == null ? "" : f.getTitre());
				// Black is used when no text colour was set.
				t.setTextColor(couleurTexte == AUCUNE ? Color.BLACK : WDCadre.versAndroid(couleurTexte));
			}
		}
	}

	@Override
	public boolean isAffiche() {
		return true;
	}

	@Override
	public String getNomType() {
		return "Action Bar";
	}
}

/*
 * Shows a label's text in a TextView with no padding, applying the text style, the outer frame
 * background and the alignment from the control's description each time the view is applied.
 */
package fr.pcsoft.wdjava.ui.champs.libelle;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * A label: a text shown with the label's colours, font and alignment. Its value is its text.
 */
public class WDLibelle extends WDChamp {

	public WDLibelle() {
	}

	@Override
	public View creerVue(Context context, float echelle) {
		TextView t = new TextView(context);
		t.setPadding(0, 0, 0, 0);
		t.setIncludeFontPadding(false);
		return t;
	}

	@Override
	protected void appliquer(View v, float echelle) {
		super.appliquer(v, echelle);
		TextView t = (TextView) v;
		t.setText(texteAffichable(libelle));
		appliquerStyleTexte(t, echelle);
		appliquerFond(t, cadreExterieur, echelle);
		// Codes map 1 to centre and 2 to right or bottom; any other value, 0 included, gives left
		// or top, so horizontal 2 with vertical 1 yields RIGHT | CENTER_VERTICAL.
		int h = cadrageHorizontal == 1 ? Gravity.CENTER_HORIZONTAL : (cadrageHorizontal == 2 ? Gravity.RIGHT : Gravity.LEFT);
		int vert = cadrageVertical == 1 ? Gravity.CENTER_VERTICAL : (cadrageVertical == 2 ? Gravity.BOTTOM : Gravity.TOP);
		t.setGravity(h | vert);
	}

	@Override
	public String getNomType() {
		return "Libellé";
	}
}

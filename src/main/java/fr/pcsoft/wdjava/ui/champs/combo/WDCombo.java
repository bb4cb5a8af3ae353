package fr.pcsoft.wdjava.ui.champs.combo;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.WDPolice;

import java.util.ArrayList;
import java.util.List;

/**
 * A combo box: a list of items, one selected (1-based, -1 for none). An item may carry a stored
 * value after its text, marked by gLien ({@link #lien(String)}): the combo shows the text and
 * {@link #getValeurMemorisee()} gives the stored value of the selected item. Its value is the
 * selected index. Choosing an item runs the selection code on the WL thread.
 */
public class WDCombo extends WDChamp {

	/** Marks the start of an item's stored value (what gLien returns before the value). */
	public static final String DEBUT_LIEN = "\u0001L";

	private final List<String> elements = new ArrayList<String>();
	private volatile int selection = -1;
	private volatile boolean retourneValeur;

	/** UI thread: the position the spinner shows (its echoes are not user choices). */
	private int positionVue = -1;

	public WDCombo() {
	}

	/** The text gLien adds to an item so that the item stores the given value. */
	public static String lien(String valeur) {
		return DEBUT_LIEN + (valeur == null ? "" : valeur);
	}

	/** The text an item shows. */
	public static String texteElement(String element) {
		int i = element.indexOf(DEBUT_LIEN);
		return i < 0 ? element : element.substring(0, i);
	}

	/** The value an item stores: the gLien value, else its text. */
	public static String valeurElement(String element) {
		int i = element.indexOf(DEBUT_LIEN);
		return i < 0 ? element : element.substring(i + DEBUT_LIEN.length());
	}

	// ---------------------------------------------------------------- description

	/** Items given at design time, one a line. */
	public void setContenuInitial(String contenu) {
		synchronized (elements) {
			elements.clear();
			if (contenu != null) {
				for (String ligne : contenu.split("\r\n|\n|\r")) {
					if (!ligne.isEmpty()) {
						elements.add(ligne);
					}
				}
			}
		}
	}

	public void setTriee(boolean triee) {
	}

	public void setRetourneValeurProgrammation(boolean retourne) {
		this.retourneValeur = retourne;
	}

	public void setStyleElement(int couleurTexte, int couleurFond, WDPolice police, int hauteur) {
		if (couleurTexte != -1) {
			this.couleurTexte = couleurTexte;
		}
		this.police = police;
	}

	public void setStyleSelection(int couleurTexte, int couleurFond, WDPolice police) {
	}

	public void setStyleBouton(WDCadre cadre, int couleur) {
	}

	@Override
	public void setStyleLibelle(int couleurTexte, WDPolice police, int options) {
	}

	@Override
	public void terminerInitialisation() {
		super.terminerInitialisation();
		String v = valeurInitiale.trim();
		if (!v.isEmpty() && v.matches("-?\\d+")) {
			selection = Integer.parseInt(v);
		}
	}

	// ---------------------------------------------------------------- items (ListeAjoute...)

	/** Adds an item at the end and gives its index. */
	public int ajouterElement(String element) {
		int n;
		synchronized (elements) {
			elements.add(element == null ? "" : element);
			n = elements.size();
		}
		majVue();
		return n;
	}

	public void supprimerTout() {
		synchronized (elements) {
			elements.clear();
		}
		selection = -1;
		majVue();
	}

	public int getNbElements() {
		synchronized (elements) {
			return elements.size();
		}
	}

	/** The item at that index (1-based), with its gLien part. */
	public String getElement(int indice) {
		synchronized (elements) {
			return indice >= 1 && indice <= elements.size() ? elements.get(indice - 1) : "";
		}
	}

	/** Selects the item at that index (1-based; -1 or 0 selects nothing). */
	public void selectionner(int indice) {
		selection = indice >= 1 && indice <= getNbElements() ? indice : -1;
		majVue();
	}

	/** ..ValeurMémorisée: the value stored by the selected item, "" when none is selected. */
	public WDObjet getValeurMemorisee() {
		int s = selection;
		if (s < 1) {
			return new WDChaineU("");
		}
		return new WDChaineU(valeurElement(getElement(s)));
	}

	@Override
	protected WDObjet getValeurChamp() {
		return retourneValeur ? getValeurMemorisee() : new WDEntier(selection);
	}

	@Override
	protected void setValeurChamp(WDObjet valeur) {
		selectionner(valeur.getInt());
	}

	// ---------------------------------------------------------------- view

	@Override
	public View creerVue(Context context, float echelle) {
		final Spinner s = new Spinner(context, Spinner.MODE_DROPDOWN);
		positionVue = -1;
		s.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position == positionVue) {
					return;
				}
				positionVue = position;
				selection = position + 1;
				if (ecouteSelection) {
					lancerTraitement(TRT_SELECTION);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		return s;
	}

	@Override
	protected void appliquer(View v, float echelle) {
		super.appliquer(v, echelle);
		Spinner s = (Spinner) v;
		List<String> textes = new ArrayList<String>();
		synchronized (elements) {
			for (String e : elements) {
				textes.add(texteAffichable(texteElement(e)));
			}
		}
		boolean memes = s.getAdapter() != null && s.getAdapter().getCount() == textes.size();
		for (int i = 0; memes && i < textes.size(); i++) {
			memes = textes.get(i).equals(s.getAdapter().getItem(i));
		}
		if (!memes) {
			ArrayAdapter<String> adaptateur = new ArrayAdapter<String>(s.getContext(), android.R.layout.simple_spinner_item, textes);
			adaptateur.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			positionVue = textes.isEmpty() ? -1 : 0;
			s.setAdapter(adaptateur);
		}
		int sel = selection;
		if (sel >= 1 && sel <= textes.size() && s.getSelectedItemPosition() != sel - 1) {
			positionVue = sel - 1;
			s.setSelection(sel - 1, false);
		} else if (sel < 1 && !textes.isEmpty()) {
			positionVue = s.getSelectedItemPosition() < 0 ? 0 : s.getSelectedItemPosition();
		}
		appliquerFond(s, cadreInterne, echelle);
	}

	@Override
	public String getNomType() {
		return "Combo";
	}
}

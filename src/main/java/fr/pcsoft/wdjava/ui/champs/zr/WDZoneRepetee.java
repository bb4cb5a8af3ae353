/*
 * Holds a looper's rows as arrays of attribute values and redraws them as a vertical list in a
 * ScrollView. Each attribute has a fixed index into every row array, and row controls are bound to
 * attributes by control and property, so their reads and writes go to the selected row's array.
 * Every change to rows or selection calls majLignes, which posts a full rebuild of the row views
 * to the UI thread; the rows list is locked on itself, while the other lists are copy-on-write.
 */
package fr.pcsoft.wdjava.ui.champs.zr;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.activite.WDThreadUI;
import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.WDConteneur;
import fr.pcsoft.wdjava.ui.champs.WDLayoutParams;
import fr.pcsoft.wdjava.ui.champs.WDPolice;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A looper (repeated zone): rows of values, one per attribute, shown one under the other; each row
 * repeats the looper's controls at their design places, with the row's attribute values bound to
 * their properties. Touching a row selects it (a button of a row selects its row before its click
 * code runs); the row controls and attributes then read the values of the selected row. Its value
 * is the selected row (1-based, -1 for none).
 */
public class WDZoneRepetee extends WDChamp implements ChampZr {

	private final List<WDAttributZR> attributs = new CopyOnWriteArrayList<WDAttributZR>();
	private final List<WDChamp> champsLigne = new CopyOnWriteArrayList<WDChamp>();
	/**
	 * Row n (1-based) is element n - 1; every access locks the list itself, and an array may be
	 * shorter than the attribute count when attributes were added after the row.
	 */
	private final List<WDObjet[]> lignes = new ArrayList<WDObjet[]>();
	private volatile int selection = -1;
	private volatile int largeurLigne;
	private volatile int hauteurLigne;
	private volatile int couleurSelection = AUCUNE;

	/** UI thread: the view holding the rows. */
	private LinearLayout liste;

	public WDZoneRepetee() {
	}

	// ---------------------------------------------------------------- description

	/** The generated looper adds its attributes and row controls here. */
	public void initialiserSousObjets() {
	}

	/**
	 * The index is the list size before adding, so attributes are numbered 0, 1, 2 in the order
	 * they are added, and that number is their slot in each row array.
	 */
	public void ajouterAttributZR(WDAttributZR attribut) {
		attribut.attacher(this, attributs.size());
		attributs.add(attribut);
	}

	public void ajouterChamp(String nom, WDChamp champ) {
		champ.setZoneRepetee(this);
		if (champ.getFenetre() == null) {
			champ.setFenetre(fenetre);
		}
		champsLigne.add(champ);
	}

	/** Gives each row control with no value attribute an automatic one, after the declared attributes. */
	public void creerAttributAuto() {
		// A control already bound by a value attribute is skipped, so a second call adds nothing.
		for (WDChamp c : champsLigne) {
			if (getAttribut(c, EWDPropriete.PROP_VALEUR) == null) {
				WDAttributZR a = new WDAttributZR();
				a.setNom(c._getNom());
				a.setChampAssocie(c);
				a.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				ajouterAttributZR(a);
			}
		}
	}

	public void setModeSelection(int mode) {
	}

	public void setSaisieEnCascade(boolean cascade) {
	}

	public void setEnregistrementSortieLigne(boolean enregistrement) {
	}

	/** Row layout: the design size of one row. */
	public void setParamAffichage(int mode, int nbColonnes, int largeur, int hauteur) {
		// A height of 0 or less makes getHauteurLigneDesign derive the row height from the row
		// controls.
		this.largeurLigne = largeur;
		this.hauteurLigne = hauteur;
	}

	public void setBtnEnrouleDeroule(boolean bouton) {
	}

	public void setScrollRapide(boolean rapide, String image) {
	}

	public void setDeplacementParDnd(int mode) {
	}

	public void setSwipe(int mode, String a, boolean b, boolean c, String d, boolean e, boolean f) {
	}

	public void setRecyclageChamp(boolean recyclage) {
	}

	public void setStyleSeparateurVerticaux(boolean affiche, int couleur) {
	}

	public void setStyleSeparateurHorizontaux(int epaisseur, int couleur) {
	}

	public void setDessinerLigneVide(boolean dessiner) {
	}

	/** Row colours: background, alternate background, text, selected row background. */
	public void setCouleurCellule(int fond, int fondAlterne, int texte, int fondSelection) {
		// couleurFond colours every row and fondSelection the selected one; AUCUNE as the
		// selection colour falls back to couleurFond.
		this.couleurFond = fond;
		this.couleurSelection = fondSelection;
	}

	public void setCadreFondLigne(WDCadre cadre) {
	}

	public void setImagePlusMoins(String image) {
	}

	@Override
	public void setStyleLibelle(int couleurTexte, WDPolice police, int options) {
	}

	public List<WDAttributZR> getAttributs() {
		return attributs;
	}

	/** A row control by name, null when none. */
	public WDChamp getChampLigne(String nom) {
		for (WDChamp c : champsLigne) {
			if (c._getNom().equalsIgnoreCase(nom)) {
				return c;
			}
		}
		return null;
	}

	private WDAttributZR getAttribut(WDChamp champ, EWDPropriete propriete) {
		for (WDAttributZR a : attributs) {
			// Controls compare by identity; when several attributes bind the same control and
			// property, the one with the lowest index wins.
			if (a.getChampAssocie() == champ && a.getProprieteAssociee() == propriete) {
				return a;
			}
		}
		return null;
	}

	// ---------------------------------------------------------------- rows

	/** Adds a row whose values go to the attributes in order; gives its index (1-based). */
	public int ajouterLigne(WDObjet[] valeurs) {
		// The array is as long as the attribute list or the given values, whichever is longer;
		// with 3 attributes and 2 values the row is [v1, v2, null].
		WDObjet[] ligne = new WDObjet[Math.max(attributs.size(), valeurs == null ? 0 : valeurs.length)];
		for (int i = 0; valeurs != null && i < valeurs.length; i++) {
			ligne[i] = valeurs[i] == null ? null : valeurs[i].getValeur().getClone();
		}
		int n;
		// The index is read inside the lock, so it is this row's position even when another thread
		// adds rows at the same time.
		synchronized (lignes) {
			lignes.add(ligne);
			n = lignes.size();
		}
		majLignes();
		return n;
	}

	public void supprimerTout() {
		synchronized (lignes) {
			lignes.clear();
		}
		selection = -1;
		majLignes();
	}

	public int getNbLignes() {
		synchronized (lignes) {
			return lignes.size();
		}
	}

	/** Selects a row (1-based; -1 selects none). */
	public void selectionner(int ligne) {
		// Any number outside 1..getNbLignes(), 0 included, selects nothing: with 3 rows, 4 and 0
		// both give -1.
		selection = ligne >= 1 && ligne <= getNbLignes() ? ligne : -1;
		majLignes();
	}

	/** From a touch on a row (UI thread): selects it and runs the selection code. */
	public void selectionnerDepuisVue(int ligne) {
		// The change test runs before selectionner, so touching the selected row again raises no
		// selection treatment.
		boolean change = selection != ligne;
		selectionner(ligne);
		if (change && ecouteSelection) {
			lancerTraitement(TRT_SELECTION);
		}
	}

	public int getSelection() {
		return selection;
	}

	/** The row the row controls and attributes read: the selected one. */
	public int getLigneCourante() {
		// With no selected row, attributes read "" and writes to row controls return false.
		return selection;
	}

	/** The value of an attribute in a row, null when the row or value is missing. */
	public WDObjet getValeurAttribut(WDAttributZR attribut, int ligne) {
		synchronized (lignes) {
			if (ligne < 1 || ligne > lignes.size()) {
				return null;
			}
			WDObjet[] valeurs = lignes.get(ligne - 1);
			int i = attribut.getIndice();
			return i >= 0 && i < valeurs.length ? valeurs[i] : null;
		}
	}

	public void setValeurAttribut(WDAttributZR attribut, int ligne, WDObjet valeur) {
		synchronized (lignes) {
			if (ligne < 1 || ligne > lignes.size()) {
				return;
			}
			WDObjet[] valeurs = lignes.get(ligne - 1);
			int i = attribut.getIndice();
			// A row created before later attributes is widened to the current attribute count,
			// keeping its old values, before the write.
			if (i >= valeurs.length) {
				WDObjet[] plus = new WDObjet[attributs.size()];
				System.arraycopy(valeurs, 0, plus, 0, valeurs.length);
				valeurs = plus;
				lignes.set(ligne - 1, plus);
			}
			valeurs[i] = valeur.getClone();
		}
		majLignes();
	}

	/** A row control's property in the current row, null when no attribute or row gives it. */
	public WDObjet getValeurChamp(WDChamp champ, EWDPropriete propriete) {
		WDAttributZR a = getAttribut(champ, propriete);
		return a == null ? null : getValeurAttribut(a, getLigneCourante());
	}

	/** Sets a row control's property in the current row; false when no attribute or row takes it. */
	public boolean setValeurChamp(WDChamp champ, EWDPropriete propriete, WDObjet valeur) {
		WDAttributZR a = getAttribut(champ, propriete);
		int ligne = getLigneCourante();
		if (a == null || ligne < 1) {
			return false;
		}
		setValeurAttribut(a, ligne, valeur);
		return true;
	}

	@Override
	protected WDObjet getValeurChamp() {
		return new WDEntier(selection);
	}

	@Override
	protected void setValeurChamp(WDObjet valeur) {
		// Goes through selectionner, so an out-of-range number clears the selection.
		selectionner(valeur.getInt());
	}

	// ---------------------------------------------------------------- view

	private int getHauteurLigneDesign() {
		// A design row height wins; otherwise the lowest bottom edge of the row controls is used,
		// at least 1: controls at y 10 high 30 and y 50 high 20 give 70.
		if (hauteurLigne > 0) {
			return hauteurLigne;
		}
		int h = 0;
		for (WDChamp c : champsLigne) {
			h = Math.max(h, c.getY() + c.getHauteur());
		}
		return Math.max(h, 1);
	}

	@Override
	public View creerVue(Context context, float echelle) {
		ScrollView defilement = new ScrollView(context);
		// The ScrollView is the control's view; the LinearLayout inside it gets one child per row
		// when appliquer fills it.
		LinearLayout l = new LinearLayout(context);
		l.setOrientation(LinearLayout.VERTICAL);
		defilement.addView(l, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		liste = l;
		return defilement;
	}

	/** The view holding the rows (UI thread). */
	public LinearLayout getVueLignes() {
		return liste;
	}

	/** Redraws the rows from the model (posted to the UI thread). */
	public void majLignes() {
		if (vue == null) {
			return;
		}
		WDThreadUI.executer(new Runnable() {
			@Override
			public void run() {
				View v = vue;
				if (v != null) {
					appliquer(v, getEchelle());
				}
			}
		});
	}

	@Override
	protected void appliquer(View v, float echelle) {
		super.appliquer(v, echelle);
		appliquerFond(v, cadreExterieur, echelle);
		LinearLayout l = liste;
		if (l == null) {
			return;
		}
		l.removeAllViews();
		List<WDObjet[]> copie;
		synchronized (lignes) {
			// Rows are copied under the lock and drawn from the copy, so threads adding rows do
			// not wait on view creation; a change made meanwhile posts its own rebuild.
			copie = new ArrayList<WDObjet[]>(lignes);
		}
		Context context = l.getContext();
		int hauteur = px(getHauteurLigneDesign(), echelle);
		int sel = selection;
		for (int i = 0; i < copie.size(); i++) {
			final int numero = i + 1;
			WDObjet[] valeurs = copie.get(i);
			WDConteneur rang = new WDConteneur(context);
			rang.setTag(numero);
			// The selection was read once, so every row of this pass agrees on which one is
			// selected.
			int fond = numero == sel && couleurSelection != AUCUNE ? couleurSelection : couleurFond;
			if (fond != AUCUNE) {
				rang.setBackgroundColor(WDCadre.versAndroid(fond));
			}
			rang.setSelected(numero == sel);
			rang.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View vue) {
					selectionnerDepuisVue(numero);
				}
			});
			for (WDChamp c : champsLigne) {
				// Every row builds fresh views from the same row controls, so creerVue runs once
				// per control per row; a control giving no view is left out.
				View vc = c.creerVue(context, echelle);
				if (vc == null) {
					continue;
				}
				vc.setTag(numero);
				c.appliquerVueLigne(vc, echelle);
				// Every attribute bound to this control applies its row value to its property; a
				// slot past a short row array gives null.
				for (WDAttributZR a : attributs) {
					if (a.getChampAssocie() == c) {
						int k = a.getIndice();
						c.appliquerValeurLigne(vc, a.getProprieteAssociee(), k < valeurs.length ? valeurs[k] : null);
					}
				}
				rang.addView(vc, new WDLayoutParams(px(c.getLargeur(), echelle), px(c.getHauteur(), echelle), px(c.getX(), echelle),
						px(c.getY(), echelle)));
			}
			// Rows fill the width and all share the design row height, scaled.
			l.addView(rang, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, hauteur));
		}
	}

	@Override
	public String getNomType() {
		return "Zone répétée";
	}
}

/*
 * Keeps a control's model in volatile fields, so the WL thread can write them and the UI thread
 * can read them without locks. Setters that change what is shown call majVue. majVue either asks
 * the owning looper to refresh its rows or runs appliquerVue on the UI thread when a view exists.
 * Events flow the other way: view callbacks call lancerTraitement, which posts to the WL thread,
 * where executeTraitement pushes a context, dispatches by number to an overridable event method
 * and always pops the context. Values go through the looper first when the control belongs to one,
 * then through getValeurChamp and setValeurChamp, which subclasses override.
 */
package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDValeurDeportee;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.ui.UIElement;
import fr.pcsoft.wdjava.ui.activite.WDThreadEvenements;
import fr.pcsoft.wdjava.ui.activite.WDThreadUI;
import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;


/**
 * Base of every control (and of the window): its description as the generated code sets it
 * (name, caption, place and size in design pixels, plan, state, visibility, colours, font, frame),
 * its value, and its event codes. The model lives here and is read and written by the WL thread;
 * the Android view is made and updated on the UI thread from it ({@link #creerVue}, {@link #majVue}).
 */
public abstract class WDChamp extends WDValeurDeportee implements UIElement, ChampElement, Champ, ChampBase, Control {

	// Event codes (ExécuteTraitement): 18 is the click, as the generated code uses it.
	public static final int TRT_ENTREE = 12;
	public static final int TRT_SORTIE = 13;
	public static final int TRT_MODIFICATION = 14;
	public static final int TRT_SELECTION = 15;
	public static final int TRT_APPUI = 16;
	public static final int TRT_RELACHE = 17;
	public static final int TRT_CLIC = 18;
	public static final int TRT_SURVOL = 19;

	// States (..Etat): 0 active, 1 read only, 4 greyed.
	public static final int ETAT_ACTIF = 0;
	public static final int ETAT_AFFICHAGE_SEULEMENT = 1;
	public static final int ETAT_GRISE = 4;

	/** No colour set. */
	public static final int AUCUNE = WDCadre.AUCUNE;

	/**
	 * Position of the last touch, shared by every control. It is written on the WL thread just
	 * before the touch event code runs, so that code sees its own touch.
	 */
	private static volatile int sourisX;
	private static volatile int sourisY;

	/**
	 * The owning window. For a window this is the window itself, which getPere and isAffiche check
	 * for.
	 */
	protected volatile WDFenetre fenetre;
	/**
	 * Set when the control is shown in each row of a looper. Value, visibility and refresh then go
	 * through the looper instead of a single view.
	 */
	protected volatile WDZoneRepetee zoneRepetee;
	protected volatile WDGroupe groupe;

	protected volatile String nom = "";
	protected volatile String libelle = "";
	protected volatile String note = "";
	protected volatile long quid;
	protected volatile String checksum = "";
	protected volatile int type;

	protected volatile int x;
	protected volatile int y;
	protected volatile int largeur;
	protected volatile int hauteur;
	protected volatile int altitude;
	/**
	 * 0 means the control shows on every plan. Any other value means it shows only when the
	 * window's current plan equals it.
	 */
	protected volatile int plan;

	/**
	 * The initial fields hold the design settings; terminerInitialisation copies them into visible
	 * and etat.
	 */
	protected volatile boolean visibleInitial = true;
	protected volatile boolean visible = true;
	protected volatile int etatInitial;
	protected volatile int etat;

	/**
	 * AUCUNE means no background colour is set, and appliquerFond then leaves the view's
	 * background alone.
	 */
	protected volatile int couleurFond = AUCUNE;
	protected volatile int couleurTexte = AUCUNE;
	protected volatile WDPolice police;
	protected volatile WDCadre cadreExterieur;
	protected volatile WDCadre cadreInterne;
	protected volatile int cadrageHorizontal;
	protected volatile int cadrageVertical;
	protected volatile boolean presenceLibelle = true;
	protected volatile int[] rectLibelle;
	protected volatile int[] rectCompPrincipal;
	protected volatile String valeurInitiale = "";
	protected volatile boolean navigable = true;

	/**
	 * These flags are set by the activerEcouteur methods and record which events the generated
	 * code listens to.
	 */
	protected volatile boolean ecouteClic;
	protected volatile boolean ecouteFocus;
	protected volatile boolean ecouteModification;
	protected volatile boolean ecouteSelection;
	protected volatile boolean ecouteMouvement;

	/** The view of the control in its window (made and changed on the UI thread only). */
	protected volatile View vue;

	/**
	 * Starts empty and is never null, because setNomNoeudPersistance maps null to an empty string.
	 */
	private volatile String nomNoeudPersistance = "";
	private volatile int typeSupportPersistance;

	protected WDChamp() {
	}

	// ================================================================ description (generated code)

	/** Called first by the generated initialiserObjet. */
	public void initialiserObjet() {
	}

	/** Called last by the generated initialiserObjet: the initial settings become the current ones. */
	public void terminerInitialisation() {
		// The generated code sets the initial values first and calls this last, so the current
		// state equals the design state before the window shows.
		visible = visibleInitial;
		etat = etatInitial;
	}

	/** The generated code turns on the listeners here. */
	public void activerEcoute() {
	}

	public void setFenetre(WDFenetre fenetre) {
		this.fenetre = fenetre;
	}

	public void setNom(String nom) {
		// Null becomes an empty string, so error messages and getNom never deal with null.
		this.nom = nom == null ? "" : nom;
	}

	public void setQuid(long quid) {
		this.quid = quid;
	}

	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setMenuContextuelSysteme() {
	}

	public void setLibelle(String libelle) {
		this.libelle = libelle == null ? "" : libelle;
		// The caption is what a plain control shows, so the view is refreshed.
		majVue();
	}

	public void setPositionInitiale(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void setTailleInitiale(int largeur, int hauteur) {
		this.largeur = largeur;
		this.hauteur = hauteur;
	}

	public void setTailleMin(int largeur, int hauteur) {
	}

	public void setTailleMax(int largeur, int hauteur) {
	}

	public void setVisibleInitial(boolean visible) {
		// Both fields are set, so isVisible is already right before terminerInitialisation runs.
		this.visibleInitial = visible;
		this.visible = visible;
	}

	public void setEtatInitial(int etat) {
		this.etatInitial = etat;
		this.etat = etat;
	}

	public void setPersistant(boolean persistant) {
	}

	/** The plan the control belongs to (0: every plan). The window overrides it to change plans. */
	public void setPlan(int plan) {
		this.plan = plan;
		// A plan change can show or hide the control through isAffiche, so the view is refreshed.
		majVue();
	}

	public WDObjet getPlan() {
		return new WDEntier(plan);
	}

	public void setAltitude(int altitude) {
		this.altitude = altitude;
	}

	public void setAncrageInitial(int ancrage, int a, int b, int c, int d) {
	}

	public void setTauxParallaxe(int x, int y) {
	}

	public void setPresenceLibelle(boolean presence) {
		this.presenceLibelle = presence;
	}

	public void setNavigable(boolean navigable) {
		this.navigable = navigable;
	}

	public void setNumTab(int numero) {
	}

	public void setModeAscenseur(int horizontal, int vertical) {
	}

	public void setLettreAppel(int lettre) {
	}

	public void setCadrageHorizontal(int cadrage) {
		this.cadrageHorizontal = cadrage;
	}

	public void setCadrageVertical(int cadrage) {
		this.cadrageVertical = cadrage;
	}

	public void setEllipse(int ellipse) {
	}

	public void setTypeSaisie(int type) {
	}

	public void setMasqueSaisie(WDObjet masque) {
	}

	public void setValeurInitiale(String valeur) {
		this.valeurInitiale = valeur == null ? "" : valeur;
	}

	public void setRectLibelle(int x, int y, int largeur, int hauteur) {
		this.rectLibelle = new int[] {x, y, largeur, hauteur};
	}

	public void setRectCompPrincipal(int x, int y, int largeur, int hauteur) {
		this.rectCompPrincipal = new int[] {x, y, largeur, hauteur};
	}

	public void setCadreExterieur(WDCadre cadre) {
		this.cadreExterieur = cadre;
	}

	public void setCadreInterne(WDCadre cadre) {
		this.cadreInterne = cadre;
	}

	/** Caption style: text colour, background colour, font (labels). */
	public void setStyleLibelle(int couleurTexte, int couleurFond, WDPolice police, int options) {
		this.couleurTexte = couleurTexte;
		// A background of -1 (transparent) in the caption style leaves the current background
		// colour unchanged.
		if (couleurFond != -1) {
			this.couleurFond = couleurFond;
		}
		this.police = police;
	}

	/** Caption style: text colour and font (controls with a caption beside their main part). */
	public void setStyleLibelle(int couleurTexte, WDPolice police, int options) {
		this.couleurTexte = couleurTexte;
		this.police = police;
	}

	/** A font of the generated code: family, size in points (negative), style flags. */
	public WDPolice creerPolice_GEN(String nom, double taille, int style) {
		return new WDPolice(nom, taille, style);
	}

	// ================================================================ listeners and events

	public void activerEcouteurClic() {
		ecouteClic = true;
	}

	public void activerEcouteurFocus() {
		ecouteFocus = true;
	}

	public void activerEcouteurModification() {
		ecouteModification = true;
	}

	public void activerEcouteurSelection() {
		ecouteSelection = true;
	}

	public void activerEcouteurMouvement() {
		ecouteMouvement = true;
	}

	public void clicSurBoutonGauche() {
	}

	public void entreeChamp() {
	}

	public void sortieChamp() {
	}

	public void modification() {
	}

	public void selectionLigne() {
	}

	public void appuiSurBoutonGauche() {
	}

	public void relacheBoutonGauche() {
	}

	public void survolSouris() {
	}

	/** The window whose code this control's events belong to. */
	protected WDFenetre getFenetreContexte() {
		return fenetre;
	}

	/** Runs the event code of that number in the calling thread (ExécuteTraitement). */
	public void executeTraitement(int numero) {
		// The context is pushed before dispatch and popped in finally. It is removed even when the
		// event code throws, for example WDArretTraitement, or when an unknown number raises an
		// error.
		WDContexte.empiler(getFenetreContexte(), this, numero);
		try {
			// Example: numero 18 runs clicSurBoutonGauche, while 20 has no case and raises an
			// error naming this control.
			switch (numero) {
				case TRT_CLIC:
					clicSurBoutonGauche();
					break;
				case TRT_ENTREE:
					entreeChamp();
					break;
				case TRT_SORTIE:
					sortieChamp();
					break;
				case TRT_MODIFICATION:
					modification();
					break;
				case TRT_SELECTION:
					selectionLigne();
					break;
				case TRT_APPUI:
					appuiSurBoutonGauche();
					break;
				case TRT_RELACHE:
					relacheBoutonGauche();
					break;
				case TRT_SURVOL:
					survolSouris();
					break;
				default:
					WDErreurManager.raiseError("The control " + nom + " has no event code number " + numero + ".");
			}
		} finally {
			WDContexte.depiler();
		}
	}

	/** From the UI: queues the event on the WL thread, run if the window is still open. */
	protected void lancerTraitement(final int numero) {
		// Posting keeps WL code off the UI thread. The open check happens when the task runs, so
		// an event queued just before the window closes is dropped.
		WDThreadEvenements.poster(new Runnable() {
			@Override
			public void run() {
				WDFenetre f = getFenetreContexte();
				// A control without a window context still runs its event.
				if (f == null || f.isOuverte()) {
					executeTraitement(numero);
				}
			}
		});
	}

	/** From the UI: queues a touch event, with its position for SourisPosX/SourisPosY. */
	protected void lancerTraitementSouris(final int numero, final int px, final int py) {
		WDThreadEvenements.poster(new Runnable() {
			@Override
			public void run() {
				WDFenetre f = getFenetreContexte();
				if (f == null || f.isOuverte()) {
					// The position is stored on the WL thread right before the event code, so
					// SourisPosX and SourisPosY read inside that code give this touch.
					sourisX = px;
					sourisY = py;
					executeTraitement(numero);
				}
			}
		});
	}

	/** X of the last touch, in screen pixels from the control's left edge. */
	public static int getSourisX() {
		return sourisX;
	}

	public static int getSourisY() {
		return sourisY;
	}

	// ================================================================ state

	public String _getNom() {
		return nom;
	}

	public WDObjet getNom() {
		return new WDChaineU(nom);
	}

	public WDObjet getLibelle() {
		return new WDChaineU(libelle);
	}

	public String getTexteLibelle() {
		return libelle;
	}

	public WDFenetre getFenetre() {
		return fenetre;
	}

	public WDFenetre getFenetreMere() {
		return fenetre;
	}

	public WDZoneRepetee getZoneRepetee() {
		return zoneRepetee;
	}

	/** The element holding this control: its looper, else its window (null for a window). */
	public UIElement getPere() {
		if (zoneRepetee != null) {
			return zoneRepetee;
		}
		// A window has itself as fenetre, so it gets null here and the parent walk stops at it.
		return fenetre != this ? fenetre : null;
	}

	public <T> T getObjOrParentOfType(Class<T> classe) {
		// The control itself is tried before any of its parents.
		T t = checkType(classe);
		return t != null ? t : getChampParent(classe);
	}

	public <T> T getChampParent(Class<T> classe) {
		// Walks up the getPere chain (looper, then window) until a parent matches or the chain
		// ends in null.
		for (UIElement p = getPere(); p != null; p = p.getPere()) {
			T t = p.checkType(classe);
			if (t != null) {
				return t;
			}
		}
		return null;
	}

	public boolean isChamp() {
		return true;
	}

	public boolean isFenetre() {
		return false;
	}

	public boolean isColonne() {
		return false;
	}

	/** Gives the focus to the control's view (on the UI thread). */
	public void prendreFocus() {
		// The view is read once into a local, so the posted task uses this view even if vue
		// changes or becomes null before the task runs.
		final View v = vue;
		if (v != null) {
			WDThreadUI.executer(new Runnable() {
				@Override
				public void run() {
					v.requestFocus();
				}
			});
		}
	}

	public long getQUID() {
		return quid;
	}

	public String getChecksum() {
		return checksum;
	}

	public String getNomNoeudPersistance() {
		return nomNoeudPersistance;
	}

	public void setNomNoeudPersistance(String nom, int typeSupport) {
		this.nomNoeudPersistance = nom == null ? "" : nom;
		this.typeSupportPersistance = typeSupport;
	}

	public int getTypeSupportPersistance() {
		return typeSupportPersistance;
	}

	/** Controls of this runtime are not part of a supercontrol. */
	public SuperChamp getSuperChamp() {
		return null;
	}

	/** 1 when the window's sizes are pixels, 0 when they are logical units. */
	public int getDisplayUnitWL() {
		WDFenetre f = fenetre;
		// Without a window, the project setting decides. Example: a window in logical units gives
		// 0, and a window in pixels gives 1.
		boolean logique = f != null ? f.isUniteAffichageLogique() : WDProjet.getInstance().isUniteAffichageLogique();
		return logique ? 0 : 1;
	}

	public View getUIComp() {
		return vue;
	}

	public View getCompPrincipal() {
		return vue;
	}

	/** True while the control has no view (its window is not shown or was closed). */
	public boolean isReleased() {
		return vue == null;
	}

	/** Applies the model to the view (UI thread); the parameters are not used by plain controls. */
	public void updateUI_WL(WDObjet... parametres) {
		appliquerVue();
	}

	/** Called by the looper that shows this control in each of its rows. */
	public void setZoneRepetee(WDZoneRepetee zr) {
		this.zoneRepetee = zr;
	}

	public void setGroupe(WDGroupe groupe) {
		this.groupe = groupe;
		// The group records its member here; null only clears this control's link.
		if (groupe != null) {
			groupe.ajouterMembre(this);
		}
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getLargeur() {
		return largeur;
	}

	public int getHauteur() {
		return hauteur;
	}

	public int getAltitude() {
		return altitude;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
		majVue();
	}

	public WDObjet getVisible() {
		return new WDBooleen(visible);
	}

	public boolean isVisible() {
		return visible;
	}

	public void setEtat(int etat) {
		this.etat = etat;
		majVue();
	}

	public int getEtat() {
		return etat;
	}

	public void setCouleurFond(int couleur) {
		this.couleurFond = couleur;
		majVue();
	}

	public int getCouleurFond() {
		return couleurFond;
	}

	public void setCouleur(int couleur) {
		this.couleurTexte = couleur;
		majVue();
	}

	/** True when the control shows: visible, and in plan 0 or in the window's current plan. */
	public boolean isAffiche() {
		if (!visible) {
			return false;
		}
		WDFenetre f = fenetre;
		// Looper controls, windows and controls without a window show whenever they are visible,
		// so plans matter only for window controls. Example: plan 2 shows when getPlanCourant() is
		// 2, and plan 0 shows on any plan.
		return zoneRepetee != null || f == null || f == this || plan == 0 || plan == f.getPlanCourant();
	}

	/** The scale from design pixels to screen pixels of the window. */
	public float getEchelle() {
		WDFenetre f = fenetre;
		// Without a window, design pixels and screen pixels are the same (scale 1).
		return f == null ? 1f : f.getEchelle();
	}

	// ================================================================ value

	/** The control's own value (overridden by each kind of control). */
	protected WDObjet getValeurChamp() {
		return new WDChaineU(libelle);
	}

	/** Sets the control's own value (overridden by each kind of control). */
	protected void setValeurChamp(WDObjet valeur) {
		setLibelle(valeur.getString());
	}

	@Override
	public WDObjet getValeur() {
		// Copying the volatile field to a local makes the check and the call use the same looper.
		WDZoneRepetee zr = zoneRepetee;
		if (zr != null) {
			// A null answer means the looper has no row value, so the control's own value is used
			// instead.
			WDObjet v = zr.getValeurChamp(this, EWDPropriete.PROP_VALEUR);
			if (v != null) {
				return v;
			}
		}
		return getValeurChamp();
	}

	@Override
	public void setValeur(WDObjet valeur) {
		// Null becomes WDObjet.NULL, and otherwise the argument's getValeur() result is used, so
		// the looper and setValeurChamp never get null.
		WDObjet v = valeur == null ? WDObjet.NULL : valeur.getValeur();
		WDZoneRepetee zr = zoneRepetee;
		// When the looper takes the value for the current row it returns true, and the control's
		// own value is left untouched.
		if (zr != null && zr.setValeurChamp(this, EWDPropriete.PROP_VALEUR, v)) {
			return;
		}
		setValeurChamp(v);
	}

	@Override
	public void setValeur(String valeur) {
		setValeur(new WDChaineU(valeur));
	}

	@Override
	public void setValeur(int valeur) {
		setValeur(new WDEntier(valeur));
	}

	@Override
	public void setValeur(long valeur) {
		setValeur(new WDEntier(valeur));
	}

	@Override
	public void setValeur(double valeur) {
		setValeur(new WDReel(valeur));
	}

	@Override
	public void setValeur(boolean valeur) {
		setValeur(new WDBooleen(valeur));
	}

	@Override
	public String getNomType() {
		return "Champ";
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete) {
		switch (propriete) {
			case PROP_VALEUR:
				return getValeur();
			case PROP_ETAT:
				return new WDEntier(etat);
			case PROP_VISIBLE:
				return new WDBooleen(visible);
			case PROP_COULEURFOND:
				// AUCUNE is reported to WL code as -1.
				return new WDEntier(couleurFond == AUCUNE ? -1 : couleurFond);
			case PROP_LARGEUR:
				return new WDEntier(largeur);
			case PROP_HAUTEUR:
				return new WDEntier(hauteur);
			default:
				// NULL is returned if raiseError returns.
				WDErreurManager.raiseError("The control " + nom + " has no property " + propriete.getNom() + ".");
				return WDObjet.NULL;
		}
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur) {
		WDObjet v = valeur == null ? WDObjet.NULL : valeur.getValeur();
		switch (propriete) {
			case PROP_VALEUR:
				setValeur(v);
				break;
			case PROP_ETAT:
				setEtat(v.getInt());
				break;
			case PROP_VISIBLE:
				setVisible(v.getBoolean());
				break;
			case PROP_COULEURFOND:
				setCouleurFond(v.getInt());
				break;
			case PROP_LARGEUR:
				// Width and height are written directly and the view refreshed; no position
				// changes.
				largeur = v.getInt();
				majVue();
				break;
			case PROP_HAUTEUR:
				hauteur = v.getInt();
				majVue();
				break;
			default:
				WDErreurManager.raiseError("The control " + nom + " has no property " + propriete.getNom() + ".");
		}
	}

	// ================================================================ view (UI thread)

	/** Makes the control's view (UI thread); null for a control without view. */
	public View creerVue(Context context, float echelle) {
		return null;
	}

	/** Gives the view the model's text, colours, font and state (UI thread). */
	protected void appliquer(View v, float echelle) {
		// Active (0) and read-only (1) keep the view enabled. Greyed (4) disables it at half
		// opacity, and any other state disables it at full opacity.
		v.setEnabled(etat == ETAT_ACTIF || etat == ETAT_AFFICHAGE_SEULEMENT);
		v.setAlpha(etat == ETAT_GRISE ? 0.5f : 1f);
	}

	/** Gives a view of a looper row the value of one of the row's attributes (UI thread). */
	public void appliquerValeurLigne(View v, EWDPropriete propriete, WDObjet valeur) {
		if (valeur == null) {
			return;
		}
		switch (propriete) {
			case PROP_VISIBLE:
				v.setVisibility(valeur.getBoolean() ? View.VISIBLE : View.GONE);
				break;
			case PROP_ETAT:
				// In looper rows only ETAT_ACTIF enables the view, whereas appliquer also enables
				// read-only views.
				v.setEnabled(valeur.getInt() == ETAT_ACTIF);
				break;
			case PROP_COULEURFOND:
				v.setBackground(new ColorDrawable(WDCadre.versAndroid(valeur.getInt())));
				break;
			default:
				// Any other attribute is taken as text for text views, with CR LF line ends turned
				// into LF. Other views ignore it.
				if (v instanceof TextView) {
					((TextView) v).setText(texteAffichable(valeur.getString()));
				}
				break;
		}
	}

	/** The view of the control in its window (UI thread), null before its window shows. */
	public View getVue() {
		return vue;
	}

	public void setVue(View vue) {
		this.vue = vue;
	}

	/** Updates the view from the model: on the UI thread, now or posted. */
	protected void majVue() {
		WDZoneRepetee zr = zoneRepetee;
		// Inside a looper the control has no single view, so the looper redraws its rows instead.
		if (zr != null) {
			zr.majLignes();
			return;
		}
		// Before the window shows, or after the view is released, there is no view to update and
		// only the model changes.
		if (fenetre == null || vue == null) {
			return;
		}
		// appliquerVue reads vue again on the UI thread, so a view released in the meantime is
		// skipped.
		WDThreadUI.executer(new Runnable() {
			@Override
			public void run() {
				appliquerVue();
			}
		});
	}

	/** UI thread: applies the model to the view of this control in a looper row. */
	public void appliquerVueLigne(View v, float echelle) {
		appliquer(v, echelle);
		// In a row, visibility depends only on the visible flag, because plans do not apply to
		// looper controls.
		v.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/** UI thread: applies the model to the view now. */
	public void appliquerVue() {
		View v = vue;
		if (v != null) {
			appliquer(v, getEchelle());
			// GONE rather than INVISIBLE, so a hidden control gives its space back to the layout.
			v.setVisibility(isAffiche() ? View.VISIBLE : View.GONE);
		}
	}

	/** Applies the colour, font and alignment of the caption style to a text view. */
	protected void appliquerStyleTexte(TextView t, float echelle) {
		// AUCUNE leaves the view's default text colour.
		if (couleurTexte != AUCUNE) {
			t.setTextColor(WDCadre.versAndroid(couleurTexte));
		}
		if (police != null) {
			police.appliquer(t, echelle);
		}
	}

	/** Gives a view the background of the control's frame and background colour. */
	protected void appliquerFond(View v, WDCadre cadre, float echelle) {
		// A visible frame draws the background and uses the control's colour as a forced fill;
		// AUCUNE keeps the frame's own fill. Without a visible frame, a set colour becomes a plain
		// background, and otherwise the background is left as it is.
		if (cadre != null && cadre.isVisible()) {
			v.setBackground(cadre.creerDrawable(echelle, couleurFond));
		} else if (couleurFond != AUCUNE) {
			v.setBackground(new ColorDrawable(WDCadre.versAndroid(couleurFond)));
		}
	}

	/** Text of WL code as shown on screen (CR LF line ends become LF). */
	protected static String texteAffichable(String s) {
		// CR LF is replaced first so it gives a single line break, then any lone CR becomes LF.
		// Example: a CR LF b CR c becomes a LF b LF c. Null gives an empty string.
		return s == null ? "" : s.replace("\r\n", "\n").replace('\r', '\n');
	}

	protected static int px(int design, float echelle) {
		// Example: 10 design pixels at scale 1.5 give 15, and 3 at scale 1.5 give 5 (4.5 rounded
		// up).
		return Math.round(design * echelle);
	}
}

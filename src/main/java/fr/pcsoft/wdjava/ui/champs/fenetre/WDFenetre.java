/*
 * Runs the life of one window object across repeated openings. On the WL thread, preparer resets
 * its per-opening state, makes it the last open window and runs the generated description and
 * opening code. lancerActivite then asks Android for its activity, which is tied to it through
 * attacher and builds the screen with construireVue on the UI thread. While an activity is
 * attached, changes made from WL code are posted to the UI thread through WDThreadUI. fermer runs
 * the closing code, removes the window from the open list, runs the parent's child-closed code and
 * finishes the activity.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.ActivityListener;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.activite.WDThreadUI;
import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.champs.WDArretTraitement;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.WDConteneur;
import fr.pcsoft.wdjava.ui.champs.WDLayoutParams;
import fr.pcsoft.wdjava.ui.menu.MenuOption;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A window: the generated class describes it (creerChamps, initialiserObjet, declarerGlobale,
 * init, its settings) and this base keeps what the runtime needs: its controls by name, its
 * globals, the current plan, its state (open, FenEtat), the value it returns, its parent window,
 * and the activity that shows it. {@link #construireVue} builds the screen: each control at its
 * design place scaled to the screen width, only the controls of the current plan shown.
 */
public abstract class WDFenetre extends WDChamp implements WindowView {

	/** FenEtat of a window that is not open. */
	public static final int ETAT_INEXISTANT = -1;

	/**
	 * All open windows, shared by every window, in opening order; the last one is the active
	 * window. Copy-on-write, so lookups can go through it while another thread opens or closes a
	 * window.
	 */
	private static final List<WDFenetre> OUVERTES = new CopyOnWriteArrayList<WDFenetre>();

	/**
	 * Name lookup keyed by cle, which trims and lower-cases the name; a second control added under
	 * the same name replaces the first here, while both stay in champs.
	 */
	private final Map<String, WDChamp> champsParNom = new LinkedHashMap<String, WDChamp>();
	/**
	 * Controls in the order they were added; construireVue and setPlan go through this list.
	 */
	private final List<WDChamp> champs = new CopyOnWriteArrayList<WDChamp>();
	private final Map<String, WDObjet> globales = new LinkedHashMap<String, WDObjet>();
	private final List<WDMenuContextuel> menus = new CopyOnWriteArrayList<WDMenuContextuel>();
	private volatile WDActionBar actionBar;

	private volatile int planCourant = 1;
	private volatile boolean ouverte;
	private volatile boolean preparee;
	private volatile boolean fermetureEnCours;
	/**
	 * Only meaningful while ouverte is true.
	 */
	private volatile int etatFenetre = ETAT_INEXISTANT;
	private volatile WDObjet valeurRenvoyee;
	private volatile WDFenetre fenetreMere;
	private volatile WDFenetre derniereFille;
	private volatile WDActivite activite;
	private volatile boolean lancementDemande;
	private volatile String titre = "";
	/**
	 * Zero until construireVue computes it; until then getEchelle computes the scale on each call
	 * without storing it.
	 */
	private volatile float echelle;
	/**
	 * Stays -1 until FenOrientation is called; while it is negative, the activity's requested
	 * orientation is left alone.
	 */
	private volatile int orientation = -1;
	/**
	 * Increased by each call to preparer, so an activity can tell which opening it was created
	 * for.
	 */
	private volatile int numeroOuverture;
	private volatile boolean bloqueTouchEvent;
	private final List<ActivityListener> ecouteursActivite = new CopyOnWriteArrayList<ActivityListener>();

	protected WDFenetre() {
		// A window counts as its own window for the control code it inherits.
		fenetre = this;
	}

	// ================================================================ overridden by the generated window

	/** Declares the window's globals from its parameters. */
	public void declarerGlobale(WDObjet[] parametres) {
	}

	/** Creates the control objects. */
	protected void creerChamps() {
	}

	@Override
	public void initialiserObjet() {
	}

	/** The window's initialisation code. */
	public void init() {
	}

	/** The window's closing code. */
	public void fermetureFenetre() {
	}

	/** Code run when a child window of this window closes (MaFenêtreFille gives the child). */
	public void fermetureFenetreFille() {
	}

	public boolean isUniteAffichageLogique() {
		return false;
	}

	public int getModeActionBar() {
		return 0;
	}

	public boolean isMaximisee() {
		return true;
	}

	public boolean isAvecBarreDeTitre() {
		return false;
	}

	public int getModeBarreSysteme() {
		return 1;
	}

	public boolean isAvecAscenseurAuto() {
		return false;
	}

	public boolean isThemeDark() {
		return false;
	}

	public boolean isMasquageAutomatiqueActionBar() {
		return false;
	}

	public String getNomGabarit() {
		return "";
	}

	// ================================================================ description

	public void setTitre(String titre) {
		this.titre = titre == null ? "" : titre;
		// The posted task uses the activity that is attached at this moment, and reads the title
		// field only when it runs, so the most recent title is the one shown.
		final WDActivite a = activite;
		if (a != null) {
			WDThreadUI.executer(new Runnable() {
				@Override
				public void run() {
					a.setTitle(WDFenetre.this.titre);
				}
			});
		}
	}

	public String getTitre() {
		return titre;
	}

	public void setGFI(boolean gfi) {
	}

	public void setAnimationFenetre(int animation) {
	}

	public void setImageFond(String image, int mode, int a, int b) {
	}

	public void setCouleurTexteAutomatique(int couleur) {
	}

	/** The window itself. */
	public WDFenetre getWDFenetreThis() {
		return this;
	}

	/** Adds a control under its name. */
	public void ajouter(String nom, WDChamp champ) {
		if (champ == null) {
			return;
		}
		synchronized (champsParNom) {
			champsParNom.put(cle(nom), champ);
		}
		champs.add(champ);
		// A control that already belongs to another window keeps that window.
		if (champ.getFenetre() == null) {
			champ.setFenetre(this);
		}
	}

	public void ajouterActionBar(WDActionBar barre) {
		this.actionBar = barre;
		if (barre != null && barre.getFenetre() == null) {
			barre.setFenetre(this);
		}
	}

	public void ajouterMenuContextuel(WDMenuContextuel menu) {
		if (menu != null) {
			menus.add(menu);
		}
	}

	public WDActionBar getActionBar() {
		return actionBar;
	}

	public List<WDMenuContextuel> getMenusContextuels() {
		return menus;
	}

	/** Registers a global of the window under its WL name (for indirection). */
	public void ajouterVariableGlobale(String nom, WDObjet valeur) {
		synchronized (globales) {
			globales.put(cle(nom), valeur);
		}
	}

	public WDObjet getVariableGlobale(String nom) {
		synchronized (globales) {
			return globales.get(cle(nom));
		}
	}

	/** A window parameter without value: the caller passed fewer parameters than required. */
	public void erreurPassageParametreFenetre(int nbRecus, int numeroAttendu) {
		WDErreurManager.raiseError("The window " + nom + " expects a value for its parameter " + numeroAttendu + ", but "
				+ nbRecus + " parameter(s) were passed.");
	}

	/** Enters a local procedure of the window. */
	public void initExecProcLocale(String nom) {
		WDCollProcAndroid.initExecProcGlobale(nom);
	}

	/** Leaves the local procedure in progress. */
	public void finExecProcLocale() {
		WDCollProcAndroid.finExecProcGlobale();
	}

	// ================================================================ controls

	private static String cle(String nom) {
		// Null gives the empty key, and " Btn_OK " and "btn_ok" give the same key; Locale.ROOT
		// makes the lower-casing the same whatever the device language.
		return nom == null ? "" : nom.trim().toLowerCase(Locale.ROOT);
	}

	/** A control of the window by name (case-insensitive), null when none. */
	public WDChamp getChamp(String nom) {
		synchronized (champsParNom) {
			return champsParNom.get(cle(nom));
		}
	}

	public List<WDChamp> getChamps() {
		return champs;
	}

	// ================================================================ plans, state, returned value

	/** Shows the given plan: only the controls of that plan (and of plan 0) stay on screen. */
	@Override
	public void setPlan(int plan) {
		// The plan is stored first, so the posted task and any later view update read the new one.
		this.planCourant = plan;
		// Without an activity only the field changes, and construireVue uses it when the screen is
		// built.
		if (activite != null) {
			WDThreadUI.executer(new Runnable() {
				@Override
				public void run() {
					for (WDChamp c : champs) {
						c.appliquerVue();
					}
				}
			});
		}
	}

	@Override
	public WDObjet getPlan() {
		return new WDEntier(planCourant);
	}

	public int getPlanCourant() {
		return planCourant;
	}

	@Override
	public boolean isAffiche() {
		return true;
	}

	public void setValeurRenvoyee(WDObjet valeur) {
		// Null clears the value, which then reads as an empty string.
		this.valeurRenvoyee = valeur == null ? null : valeur.getValeur().getClone();
	}

	public WDObjet getValeurRenvoyee() {
		WDObjet v = valeurRenvoyee;
		return v == null ? new WDChaineU("") : v;
	}

	/** True from the opening of the window until its closing. */
	public boolean isOuverte() {
		return ouverte;
	}

	/** True once the window's opening code has run. */
	public boolean isPreparee() {
		return preparee;
	}

	public boolean isInitialisee() {
		return preparee;
	}

	/** FenEtat: the window's state, {@link #ETAT_INEXISTANT} when it is not open. */
	public int getEtatFenetre() {
		return ouverte ? etatFenetre : ETAT_INEXISTANT;
	}

	public void setEtatFenetre(int etat) {
		// The call is ignored on a closed window, which keeps reporting ETAT_INEXISTANT.
		if (ouverte) {
			this.etatFenetre = etat;
		}
	}

	/** The window that opened this one. */
	public WDFenetre getFenetreParente() {
		return fenetreMere;
	}

	/** The child window this window opened last. */
	public WDFenetre getDerniereFille() {
		return derniereFille;
	}

	/** The open window opened last. */
	public static WDFenetre getFenetreActive() {
		int n = OUVERTES.size();
		// Null when no window is open.
		return n == 0 ? null : OUVERTES.get(n - 1);
	}

	/** An open window by name, null when none. */
	public static WDFenetre getFenetreOuverte(String nom) {
		for (WDFenetre f : OUVERTES) {
			// The first match in opening order wins; a null name matches nothing.
			if (f.nom.equalsIgnoreCase(nom)) {
				return f;
			}
		}
		return null;
	}

	public static List<WDFenetre> getFenetresOuvertes() {
		// A snapshot: later openings and closings don't change the returned list.
		return new ArrayList<WDFenetre>(OUVERTES);
	}

	// ================================================================ opening and closing (WL thread)

	/**
	 * Opens the window: creates and describes its controls, runs its global declarations with the
	 * parameters, then its initialisation code, with MaFenêtre set to it. An error closes it again.
	 */
	public void preparer(WDObjet[] parametres, WDFenetre mere) {
		// Everything left from an earlier opening is cleared, because the same object is reused
		// when the window opens again.
		champs.clear();
		synchronized (champsParNom) {
			champsParNom.clear();
		}
		synchronized (globales) {
			globales.clear();
		}
		menus.clear();
		actionBar = null;
		planCourant = 1;
		valeurRenvoyee = null;
		preparee = false;
		// Makes getEchelle compute the scale afresh until the new screen is built.
		echelle = 0f;
		fenetreMere = mere;
		if (mere != null) {
			mere.derniereFille = this;
		}
		numeroOuverture++;
		ouverte = true;
		etatFenetre = ETAT_ACTIF;
		// Removing the window first moves a reopened window to the end, making it the active one
		// without listing it twice.
		OUVERTES.remove(this);
		OUVERTES.add(this);
		// Read before the description code runs, and applied after initialiserObjet so it replaces
		// any title set there.
		String titreSuivant = WDProjet.getInstance().getTitreSuivant();
		// MaFenêtre is this window for all of the opening code; the finally removes it again even
		// when that code fails.
		WDContexte.empiler(this, this);
		try {
			creerChamps();
			initialiserObjet();
			if (titreSuivant != null) {
				setTitre(titreSuivant);
			}
			// Globals are declared from the parameters once the controls exist, and init runs
			// last, so the opening code can use both.
			declarerGlobale(parametres);
			init();
		} catch (WDArretTraitement arret) {
			// ReprendreSaisie in the opening code: the window stays open.
		} catch (RuntimeException e) {
			// A failure leaves the window closed and out of the open list, and preparee stays
			// false.
			marquerFermee();
			throw e;
		} catch (Error e) {
			marquerFermee();
			throw e;
		} finally {
			WDContexte.depiler();
		}
		// Also reached after ReprendreSaisie, so such a window counts as prepared.
		preparee = true;
	}

	private void marquerFermee() {
		ouverte = false;
		etatFenetre = ETAT_INEXISTANT;
		OUVERTES.remove(this);
	}

	/**
	 * Closes the window: runs its closing code, marks it closed, runs the parent's code for a closed
	 * child (MaFenêtreFille = this window) and ends the activity.
	 */
	public void fermer() {
		// Returns at once for a window that is already closed, and when the closing code itself
		// asks to close the window again.
		if (!ouverte || fermetureEnCours) {
			return;
		}
		fermetureEnCours = true;
		try {
			WDContexte.empiler(this, this);
			try {
				fermetureFenetre();
			} finally {
				WDContexte.depiler();
				// This runs even when the closing code throws: the window is then closed, the
				// parent's code is skipped, and the exception goes on once the activity has been
				// asked to finish.
				marquerFermee();
				fermetureEnCours = false;
			}
			WDFenetre mere = fenetreMere;
			// The parent's code runs only while the parent is still open, with MaFenêtreFille set
			// to this window.
			if (mere != null && mere.isOuverte()) {
				mere.derniereFille = this;
				WDContexte.empilerFille(mere, this);
				try {
					mere.fermetureFenetreFille();
				} finally {
					WDContexte.depiler();
				}
			}
		} finally {
			// The flag is always cleared and the activity always asked to finish, whatever
			// happened above.
			fermetureEnCours = false;
			final WDActivite a = activite;
			if (a != null) {
				WDThreadUI.executer(new Runnable() {
					@Override
					public void run() {
						a.finish();
					}
				});
			}
		}
	}

	/** Closes it without running any code (end of the program). */
	public void abandonner() {
		// Neither the closing code nor the parent's child-closed code runs.
		marquerFermee();
		final WDActivite a = activite;
		if (a != null) {
			WDThreadUI.executer(new Runnable() {
				@Override
				public void run() {
					a.finish();
				}
			});
		}
	}

	/** The activity class of this window: its nested WDActiviteFenetre. */
	public Class<? extends WDActivite> getClasseActivite() {
		// Searches this class and its superclasses below WDFenetre; the first nested class that
		// extends WDActivite wins, and the result is null when there is none.
		for (Class<?> c = getClass(); c != null && c != WDFenetre.class; c = c.getSuperclass()) {
			for (Class<?> interne : c.getDeclaredClasses()) {
				if (WDActivite.class.isAssignableFrom(interne)) {
					return interne.asSubclass(WDActivite.class);
				}
			}
		}
		return null;
	}

	/** Asks Android to show the window's activity, which shows the prepared window. */
	public void lancerActivite() {
		final Class<? extends WDActivite> classe = getClasseActivite();
		if (classe == null) {
			WDErreurManager.raiseError("The window " + nom + " has no activity.");
			return;
		}
		// Set before the task is posted, so the activity, once started, finds it through
		// consommerLancementDemande.
		lancementDemande = true;
		final WDFenetre mere = fenetreMere;
		WDThreadUI.executer(new Runnable() {
			@Override
			public void run() {
				// Starts from the parent's activity, else the current one, skipping any activity
				// that is finishing or destroyed.
				Activity base = mere != null ? mere.getActivite() : null;
				if (base == null || base.isFinishing() || base.isDestroyed()) {
					base = WDActivite.getActiviteCourante();
				}
				if (base != null && (base.isFinishing() || base.isDestroyed())) {
					base = null;
				}
				Context contexte = base != null ? base : WDAppManager.getContext();
				Intent intent = new Intent(contexte, classe);
				// Starting an activity from the application context needs a new task.
				if (!(contexte instanceof Activity)) {
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				contexte.startActivity(intent);
			}
		});
	}

	/** Brings the activity of an already open window to the front. */
	public void mettreAuPremierPlan() {
		final WDActivite a = activite;
		if (a == null) {
			return;
		}
		WDThreadUI.executer(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(a, a.getClass());
				// Brings the running activity forward instead of creating another one.
				intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				a.startActivity(intent);
			}
		});
	}

	/** Counts the openings of this window object (an activity shows one of them). */
	public int getNumeroOuverture() {
		return numeroOuverture;
	}

	/** Read and cleared by the activity: true when ouvreFille started it. */
	public boolean consommerLancementDemande() {
		boolean b = lancementDemande;
		// Cleared when read, so only the first activity to ask after a launch sees true.
		lancementDemande = false;
		return b;
	}

	// ================================================================ activity and screen (UI thread)

	public String getNomFenetre() {
		return nom;
	}

	public boolean estOuverte() {
		return isOuverte();
	}

	public void verifierOuverte() {
		if (!ouverte) {
			WDErreurManager.raiseError("The window " + nom + " is not open.");
		}
	}

	/** True while touches on the window are ignored (while a modal wait pumps messages). */
	public boolean isBloqueTouchEvent() {
		return bloqueTouchEvent;
	}

	public void setBloqueTouchEvent(boolean bloque) {
		this.bloqueTouchEvent = bloque;
	}

	public MenuOption chercherOptionMenu(int numero) {
		// Searches every context menu in order; the first option with that number wins.
		for (WDMenuContextuel m : menus) {
			for (WDOptionMenu o : m.getOptions()) {
				if (o.getNumero() == numero) {
					return o;
				}
			}
		}
		return null;
	}

	public MenuOption chercherOptionMenu(String nom) {
		for (WDMenuContextuel m : menus) {
			for (WDOptionMenu o : m.getOptions()) {
				if (o._getNom().equalsIgnoreCase(nom)) {
					return o;
				}
			}
		}
		return null;
	}

	/** Registers a listener of the events of the window's activity (see {@link WDActivite}). */
	public void ajouterEcouteurActivite(ActivityListener ecouteur) {
		// A listener is registered only once, however often it is added.
		if (ecouteur != null && !ecouteursActivite.contains(ecouteur)) {
			ecouteursActivite.add(ecouteur);
		}
	}

	public void supprimerEcouteurActivite(ActivityListener ecouteur) {
		ecouteursActivite.remove(ecouteur);
	}

	public List<ActivityListener> getEcouteursActivite() {
		return ecouteursActivite;
	}

	@Override
	public boolean isChamp() {
		return false;
	}

	@Override
	public boolean isFenetre() {
		return true;
	}

	public String getChecksum() {
		return checksum;
	}

	/** The view holding the window's controls (UI thread), null before the window shows. */
	public View getCompConteneur() {
		return vue;
	}

	public boolean isAvecActionBarExt() {
		return actionBar != null && getModeActionBar() != 0;
	}

	public void setAfficheClavierEnOuverture(boolean affiche) {
	}

	public void setIdThemeActivity(int theme) {
	}

	public WDActivite getActivite() {
		return activite;
	}

	public void attacher(WDActivite a) {
		this.activite = a;
	}

	public void detacher(WDActivite a) {
		// Only the activity that is currently attached can detach, so a late call from an older
		// activity leaves the newer one's views alone; the controls lose their views along with
		// it.
		if (activite == a) {
			activite = null;
			for (WDChamp c : champs) {
				c.setVue(null);
			}
		}
	}

	/** FenOrientation: 1 portrait, 2 landscape, other values follow the device. */
	public int setOrientation(int orientation) {
		int ancienne = this.orientation;
		// Returns the previous value, which is -1 if none was ever set.
		this.orientation = orientation;
		final WDActivite a = activite;
		if (a != null) {
			WDThreadUI.executer(new Runnable() {
				@Override
				public void run() {
					appliquerOrientation(a);
				}
			});
		}
		return ancienne;
	}

	public void appliquerOrientation(Activity a) {
		if (orientation == 1) {
			a.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else if (orientation == 2) {
			a.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else if (orientation >= 0) {
			a.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}
	}

	/** The scale from design to screen pixels: the screen width over the design width. */
	@Override
	public float getEchelle() {
		float e = echelle;
		// When the screen is not built yet, the scale is computed from the attached activity, or
		// else from the application context, on every call.
		if (e <= 0f) {
			Context c = activite != null ? activite : WDAppManager.getContext();
			e = calculerEchelle(c);
		}
		return e;
	}

	private float calculerEchelle(Context c) {
		if (c == null || largeur <= 0) {
			return 1f;
		}
		DisplayMetrics dm = c.getResources().getDisplayMetrics();
		// A screen 1080 pixels wide and a design width of 360 give 3.0; with no context or no
		// design width the scale is 1.
		return dm.widthPixels / (float) largeur;
	}

	@Override
	protected void appliquer(View v, float echelle) {
		// Only the background colour is applied to the window itself, and only when one is set.
		if (couleurFond != AUCUNE) {
			v.setBackgroundColor(WDCadre.versAndroid(couleurFond));
		}
	}

	/** Builds the window's screen for its activity (UI thread). */
	public View construireVue(Activity a) {
		// Stored so that getEchelle and the controls use the same factor as this layout.
		float e = calculerEchelle(a);
		echelle = e;
		WDConteneur conteneur = new WDConteneur(a);
		// The container is at least as tall as the scaled design height, so the scroll view can
		// show the whole window.
		conteneur.setMinimumHeight(px(hauteur, e));
		List<WDChamp> tries = new ArrayList<WDChamp>(champs);
		// Sorted by ascending altitude: higher controls are added later and so drawn over lower
		// ones, and the stable sort keeps controls of equal altitude in their order.
		Collections.sort(tries, new Comparator<WDChamp>() {
			@Override
			public int compare(WDChamp c1, WDChamp c2) {
				return Integer.compare(c1.getAltitude(), c2.getAltitude());
			}
		});
		for (WDChamp c : tries) {
			View v = c.creerVue(a, e);
			// A control that gives no view of its own is skipped.
			if (v == null) {
				continue;
			}
			// The control gets its view before it is placed and styled, so appliquerVue works on
			// the view just created.
			c.setVue(v);
			conteneur.addView(v, new WDLayoutParams(px(c.getLargeur(), e), px(c.getHauteur(), e), px(c.getX(), e), px(c.getY(), e)));
			c.appliquerVue();
		}
		vue = conteneur;
		appliquer(conteneur, e);
		// Registers the container for context menus once, when the window has at least one such
		// menu.
		for (WDMenuContextuel m : menus) {
			a.registerForContextMenu(conteneur);
			break;
		}
		ScrollView defilement = new ScrollView(a);
		// Fills the screen height when the window is shorter than the screen.
		defilement.setFillViewport(true);
		defilement.addView(conteneur, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		WDActionBar barre = actionBar;
		// With no bar, or a bar mode of 0, the scrolling area is the whole screen.
		if (barre == null || getModeActionBar() == 0) {
			return defilement;
		}
		LinearLayout racine = new LinearLayout(a);
		racine.setOrientation(LinearLayout.VERTICAL);
		View vueBarre = barre.creerVue(a, e);
		barre.setVue(vueBarre);
		barre.appliquerVue();
		racine.addView(vueBarre, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// Zero height with weight 1 lets the scrolling area take all the height the bar leaves.
		racine.addView(defilement, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		return racine;
	}

	@Override
	public String getNomType() {
		return "Fenêtre";
	}
}

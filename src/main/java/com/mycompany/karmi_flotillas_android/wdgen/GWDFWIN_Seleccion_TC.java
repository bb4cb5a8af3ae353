/*
 * A window whose only field is an action bar. It has no init override and no event handlers, so
 * opening it loads no data and returns nothing of its own. creerChamps constructs the bar, and
 * initialiserObjet sets the window's properties, initialises the bar and attaches it with
 * ajouterActionBar rather than registering it by name.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFWIN_Seleccion_TC extends WDFenetre {
	public GWDACTB_ActionBar mWD_ACTB_ActionBar;

	/**
	 * Left and right action-bar buttons are configured with true and false respectively as their
	 * first argument, and both get empty text arguments.
	 */
	class GWDACTB_ActionBar extends WDActionBar {



		@Override
		public void initialiserObjet() {

			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Seleccion_TC.this.getWDFenetreThis());
			super.setNom("ACTB_ActionBar");
			super.setNote("");
			super.setParamBoutonGauche(true, 1, "", "");
			super.setParamBoutonDroit(false, 0, "", "");
			super.setStyleActionBar(16777215, 14785536, true);
			super.setImageFond("");

			super.terminerInitialisation();
		}

	}

	@Override
	public void declarerGlobale(WDObjet[] WD_tabParam) {
		super.declarerGlobale(WD_tabParam);
		if (WD_tabParam != null) {
			int WD_i = WD_tabParam.length;
		}

	}

	@Override
	public void activerEcoute() {
	}

	@Override
	protected void creerChamps() {
		// Must run before initialiserObjet, which dereferences mWD_ACTB_ActionBar.
		mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
	}

	@Override
	public void initialiserObjet() {

		// Propriétés communes à toutes les fenêtres
		super.setQuid(3181693094175280316L);
		super.setChecksum("858076280");
		super.setNom("WIN_Seleccion_TC");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(16053492);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(360, 567);
		super.setTitre("Seleccion_TC");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("", 1, 0, 1);
		super.setCouleurTexteAutomatique(-201326592);

		activerEcoute();

		// Initialisation des champs de la fenêtre
		mWD_ACTB_ActionBar.initialiserObjet();
		// Added through ajouterActionBar rather than ajouter, so the bar is not registered under a
		// field name.
		super.ajouterActionBar(mWD_ACTB_ActionBar);

		// Fin Initialisation des champs

		super.terminerInitialisation();
	}

	@Override
	public boolean isUniteAffichageLogique() {
		return false;
	}

	/**
	 * Mode 1, together with a title bar and automatic scrolling, sets this window apart from the
	 * payment window.
	 */
	@Override
	public int getModeActionBar() {
		return 1;
	}

	@Override
	public boolean isMaximisee() {
		return true;
	}

	@Override
	public boolean isAvecBarreDeTitre() {
		return true;
	}

	@Override
	public int getModeBarreSysteme() {
		return 1;
	}

	@Override
	public boolean isAvecAscenseurAuto() {
		return true;
	}

	@Override
	public boolean isThemeDark() {
		return false;
	}

	@Override
	public boolean isMasquageAutomatiqueActionBar() {
		return false;
	}

	@Override
	public String getNomGabarit() {
		return "210 GenFlat";
	}

	/**
	 * The activity returns the single instance held in the project's shared field rather than
	 * creating a new window.
	 */
	public static class WDActiviteFenetre extends WDActivite {
		@Override
		protected WDFenetre getFenetre() {
			return GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_Seleccion_TC;
		}
	}
}

/*
 * Declares a maximised window without a title bar that holds one image control, `IMG_NoName1`.
 * `declarerGlobale` registers the window's globals: the first caller parameter plus two integers.
 * `creerChamps` must create the image before `initialiserObjet` configures it and adds it by name,
 * and before `init` begins drawing on it with `WDAPIDessin.dDebutDessin`. The nested activity
 * class does not build its own window; it returns the instance held by the project's static
 * `ms_Project`.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

public class GWDFWIN_MOB_CapturarPlacas extends WDFenetre {
	/**
	 * Holds `WDVarNonAllouee.ref` until `declarerGlobale` assigns the real value.
	 */
	public WDObjet vWD_gWIN_MOB_CapturarPlacas = WDVarNonAllouee.ref;
	public WDObjet vWD_gnX = WDVarNonAllouee.ref;
	public WDObjet vWD_gnY = WDVarNonAllouee.ref;

	public GWDIMG_NoName1 mWD_IMG_NoName1;

	@Override
	public void declarerGlobale(WDObjet[] WD_tabParam) {
		super.declarerGlobale(WD_tabParam);

		int WD_ntabParamLen = 0;
		// A null parameter array counts as zero parameters, so it takes the missing-parameter
		// branch below.
		if (WD_tabParam != null) {
			WD_ntabParamLen = WD_tabParam.length;
		}

		/* gWIN_MOB_CapturarPlacas - first window parameter */
		if (WD_ntabParamLen > 0)
			vWD_gWIN_MOB_CapturarPlacas = WD_tabParam[0];
		else {
			// With no first parameter, the global is set to null and the shortfall is reported
			// through `erreurPassageParametreFenetre`.
			vWD_gWIN_MOB_CapturarPlacas = null;
			erreurPassageParametreFenetre(WD_ntabParamLen, 1);
		}
		// Registered even when null, so the name `gWIN_MOB_CapturarPlacas` always exists among the
		// window's globals.
		super.ajouterVariableGlobale("gWIN_MOB_CapturarPlacas", vWD_gWIN_MOB_CapturarPlacas);

		/* gnX - type: Entier */
		vWD_gnX = new WDEntier();
		super.ajouterVariableGlobale("gnX", vWD_gnX);

		/* gnY - type: Entier */
		vWD_gnY = new WDEntier();
		super.ajouterVariableGlobale("gnY", vWD_gnY);
	}

	public GWDFWIN_MOB_CapturarPlacas() {
		super();
	}

	@Override
	public void init() {
		super.init();
		// Runs after `super.init()` and relies on `creerChamps` having already created the image.
		// If the field were still null, drawing would have no target.
		WDAPIDessin.dDebutDessin(mWD_IMG_NoName1);
	}

	@Override
	public void activerEcoute() {
	}

	@Override
	protected void creerChamps() {
		// Only constructs the control. Its position, size, frame and style are applied later in
		// `initialiserObjet`.
		mWD_IMG_NoName1 = new GWDIMG_NoName1();
	}

	@Override
	public void initialiserObjet() {
		super.setQuid(3422245071798735415L);
		super.setChecksum("-20534862");
		super.setNom("WIN_MOB_CapturarPlacas");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(5263440);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(360, 615);
		super.setTitre("");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("", 1, 0, 1);
		super.setCouleurTexteAutomatique(0xf4000000);
		activerEcoute();
		// The image is configured before it is added under its name. `terminerInitialisation` then
		// closes setup once every control is in place.
		mWD_IMG_NoName1.initialiserObjet();
		super.ajouter("IMG_NoName1", mWD_IMG_NoName1);
		super.terminerInitialisation();
	}

	@Override
	public boolean isUniteAffichageLogique() {
		return false;
	}

	@Override
	public int getModeActionBar() {
		return 0;
	}

	@Override
	public boolean isMaximisee() {
		return true;
	}

	@Override
	public boolean isAvecBarreDeTitre() {
		return false;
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

	public static class WDActiviteFenetre extends WDActivite {
		@Override
		protected WDFenetre getFenetre() {
			// The activity and the project share one window object, so state set on
			// `ms_Project.mWD_WIN_MOB_CapturarPlacas` is what this activity shows.
			return GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_CapturarPlacas;
		}
	}

	class GWDIMG_NoName1 extends WDChampImage {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			// Binds the control to the enclosing window instance through the outer `this`.
			super.setFenetre(GWDFWIN_MOB_CapturarPlacas.this.getWDFenetreThis());
			super.setQuid(3422248224308216707L);
			super.setChecksum("-23554461");
			super.setNom("IMG_NoName1");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 18);
			super.setTailleInitiale(346, 290);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setParamImage(6, 0, true, 100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false, 300, true, false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice_GEN("Roboto", -8.0, 0), 0xffffffff);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2,
					-234881024, -218103808, 16777215, 4, 4, 1, 1));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute() {

		}
	}
}

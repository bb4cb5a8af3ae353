/*
 * Implements a window whose `init` sends the command "LIMPIAR|" followed by `nUmeroBomba` through
 * `fWD_abrirPuerto`, then closes itself. An empty result is retried only while the second "|"
 * field of `Erreur(Info)` equals "1", and no more times than `gnIntentosLimite` allows. A final
 * empty result shows the error info in a dialog; otherwise `fWD_mensajeMovil` reports success.
 * When the project flag `gbSistemaExterno` is true, nothing is sent and the window closes at once.
 * `STC_Mensaje` shows progress text while the retries run.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

public class GWDFWIN_MOB_LimpiarBomba extends WDFenetre {
	public WDObjet vWD_nUmeroBomba = WDVarNonAllouee.ref;
	public WDObjet vWD_gnIntentosLimite = WDVarNonAllouee.ref;

	public GWDSTC_Mensaje mWD_STC_Mensaje;

	@Override
	public void declarerGlobale(WDObjet[] WD_tabParam) {
		super.declarerGlobale(WD_tabParam);

		int WD_ntabParamLen = 0;
		if (WD_tabParam != null) {
			WD_ntabParamLen = WD_tabParam.length;
		}

		/* nUmeroBomba - first window parameter */
		if (WD_ntabParamLen > 0)
			vWD_nUmeroBomba = WD_tabParam[0];
		else {
			vWD_nUmeroBomba = null;
			// A missing `nUmeroBomba` is set to null and reported through
			// `erreurPassageParametreFenetre`, so `init` would build its command from a null
			// value.
			erreurPassageParametreFenetre(WD_ntabParamLen, 1);
		}
		super.ajouterVariableGlobale("nUmeroBomba", vWD_nUmeroBomba);
		// The value returned by `traiterParametre` replaces the field, and `init` concatenates
		// that processed value into the command.
		vWD_nUmeroBomba = WDParametre.traiterParametre(vWD_nUmeroBomba, 1, false, 8);

		/* gnIntentosLimite - type: Entier */
		vWD_gnIntentosLimite = new WDEntier();
		// A limit of 10, combined with the check after each increment, allows up to 11 retries, 12
		// port calls in all, before giving up.
		vWD_gnIntentosLimite.setValeur(10);
		super.ajouterVariableGlobale("gnIntentosLimite", vWD_gnIntentosLimite);
	}

	public GWDFWIN_MOB_LimpiarBomba() {
		super();
	}

	/**
	 * Every path through `init` ends in `WDAPIFenetre.ferme()`, so the window never stays open
	 * once the attempt is finished or skipped.
	 */
	@Override
	public void init() {
		super.init();
		WDObjet vWD_sresultado = new WDChaineU();
		// Counts retries only; the first call happens before the loop. Trace: the counter goes 1,
		// 2, and so on, and the loop breaks once it reaches 11, because only then is 11 > 10 true.
		// The loop ends sooner if a call returns text or the error field stops being "1".
		WDObjet vWD_nIntento = new WDEntier();

		/* Si Non gbSistemaExterno Alors */
		if (! GWDPKarmi_Flotillas_Android.vWD_gbSistemaExterno.getBoolean()) {
			/* sresultado = fWD_abrirPuerto("LIMPIAR|" + nUmeroBomba) */
			vWD_sresultado.setValeur(GWDCPKarmi_FlotillasMovil.fWD_abrirPuerto((new WDChaineU("LIMPIAR|")).opPlus(vWD_nUmeroBomba)));
			/* nIntento=0 */
			vWD_nIntento.setValeur(0);
			/* TANTQUE sresultado="" ET (ExtraitChaine(Erreur(Info),2,"|")="1") */
			while (vWD_sresultado.opEgal("") && ((WDAPIChaine.extraitChaine(WDAPIVM.erreurInfo(), 2, new WDChaineU("|"))).opEgal("1"))) {
				/* STC_Mensaje="Reintentando..." */
				mWD_STC_Mensaje.setValeur("Reintentando...");
				/* STC_Mensaje="Limpiando bomba..." */
				mWD_STC_Mensaje.setValeur("Limpiando bomba...");
				/* sresultado = fWD_abrirPuerto("LIMPIAR|" + nUmeroBomba) */
				vWD_sresultado.setValeur(GWDCPKarmi_FlotillasMovil.fWD_abrirPuerto((new WDChaineU("LIMPIAR|")).opPlus(vWD_nUmeroBomba)));
				/* Incremente(nIntento) */
				vWD_nIntento.opInc();
				/* SI nIntento>gnIntentosLimite ALORS Sort */
				if (vWD_nIntento.opSup(vWD_gnIntentosLimite))
					break;
			}
			/* SI sresultado="" ALORS */
			if (vWD_sresultado.opEgal("")) {
				/* Erreur(Erreur(Info)) */
				WDAPIDialogue.erreur(WDAPIVM.erreurInfo().getString());
			} else /* SINON */{
				/* fWD_mensajeMovil("Se limpio la bomba", "Limpiar Bomba") */
				GWDCPKarmi_FlotillasMovil.fWD_mensajeMovil(new WDChaineU("Se limpio la bomba"), new WDChaineU("Limpiar Bomba"));
			}
			/* Ferme() */
			WDAPIFenetre.ferme();
		} else /* SINON */{
			/* Ferme() */
			WDAPIFenetre.ferme();
		}
	}

	@Override
	public void activerEcoute() {
	}

	@Override
	protected void creerChamps() {
		// The label must exist before `init` writes progress messages into it.
		mWD_STC_Mensaje = new GWDSTC_Mensaje();
	}

	@Override
	public void initialiserObjet() {
		super.setQuid(3448898772099529461L);
		super.setChecksum("830882775");
		super.setNom("WIN_MOB_LimpiarBomba");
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
		// Configured before it is added by name; `terminerInitialisation` finalises the window
		// afterwards.
		mWD_STC_Mensaje.initialiserObjet();
		super.ajouter("STC_Mensaje", mWD_STC_Mensaje);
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
		return false;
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
		return "";
	}

	public static class WDActiviteFenetre extends WDActivite {
		@Override
		protected WDFenetre getFenetre() {
			// Returns the shared instance held in the project's static `ms_Project`, so the
			// activity and the project drive the same window.
			return GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_LimpiarBomba;
		}
	}

	class GWDSTC_Mensaje extends WDLibelle {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_MOB_LimpiarBomba.this.getWDFenetreThis());
			super.setQuid(3448898772099660564L);
			super.setChecksum("824505237");
			super.setNom("STC_Mensaje");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			// The initial text matches the message the retry loop sets, so the screen reads the
			// same before and during retries.
			super.setLibelle("Limpiando bomba...");
			super.setNote("");
			super.setEtatInitial(0);
			super.setPositionInitiale(23, 227);
			super.setTailleInitiale(308, 42);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(-243269632, -1, creerPolice_GEN("Trebuchet MS", -13.0, 1), 0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xe0e0e0, 0x808080, -1, 4, 4, 1, 1));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute() {

		}
	}
}

/*
 * A full-screen picker for payment type. It holds a combo box filled with three payment methods, a
 * print button that hands the chosen value back to the caller, a return button and two labels.
 * creerChamps must run before initialiserObjet, because initialiserObjet dereferences each field
 * to initialise it and register it with the window. When the window opens, init stores an
 * empty-string return value and then fills the combo through fWD_cargarTipoPago. A click on the
 * print button reads the combo's stored value. It then either shows an error and leaves the window
 * open, or stores the value as the window's return value and closes the window instance held in
 * the project's shared field.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIListe;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

public class GWDFWIN_Nexus_FormaPago extends WDFenetre {
	/**
	 * These references stay null until creerChamps runs; the print button's click handler reads
	 * mWD_COMBO_FormaPago, so it depends on that having happened.
	 */
	public GWDBTN_Imprimir mWD_BTN_Imprimir;
	public GWDSTC_FormaPago mWD_STC_FormaPago;
	public GWDSTC_Seleccion mWD_STC_Seleccion;
	public GWDBTN_Return mWD_BTN_Return;
	public GWDCOMBO_FormaPago mWD_COMBO_FormaPago;

	/**
	 * Return button with an empty caption; its activerEcoute is empty, so it enables no listener
	 * and defines no click handler here.
	 */
	class GWDBTN_Return extends WDBouton {



		@Override
		public void initialiserObjet() {

			// Propriétés communes à tous les champs
			super.initialiserObjet();
			// Attaches the field to the enclosing window instance, the same pattern every field in
			// this window uses.
			super.setFenetre(GWDFWIN_Nexus_FormaPago.this.getWDFenetreThis());
			super.setQuid(2755788183155544166L);
			super.setChecksum("-1686954426");
			super.setNom("BTN_Return");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);

			// Propriétés spécifiques au champ
			super.setEtatInitial(0);
			super.setPositionInitiale(330, 623);
			super.setTailleInitiale(22, 24);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			// 2147483647 is Integer.MAX_VALUE, so the maximum size sets no practical limit.
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(5, 1000, 1000, 1000, 1000);
			super.setNumTab(1);
			super.setLettreAppel(27);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(9013641, creerPolice_GEN("Roboto", -8, 0));
			super.setStyleLibelleSurvol(14851328,
					creerPolice_GEN("Roboto", -8, 0));
			super.setStyleLibelleEnfonce(14851328,
					creerPolice_GEN("Roboto", -8, 0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 9013641,
					592137, 16777215, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 9013641,
					592137, 16777215, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 9013641,
					592137, 16777215, 4, 4, 1, 1));
			super.setImageFond9Images(new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1 },
					10, 10, 10, 10);
			super.setImageFond(
					"C:\\My Mobile Projects\\Karmi_Flotillas_Android\\Templates\\WM\\210 GenFlat\\GenFlat_Btn_Std@dpi160.png?E5_3NP_10_10_10_10",
					1, 0, 1, 1);

			// Called before terminerInitialisation, as in every field here, but the override below
			// does nothing for this button.
			activerEcoute();

			// Fin : Propriétés communes à tous les champs
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}

	}

	/**
	 * Prompt label placed at the top of the window, above the payment label and the combo.
	 */
	class GWDSTC_Seleccion extends WDLibelle {



		@Override
		public void initialiserObjet() {

			// Propriétés communes à tous les champs
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Nexus_FormaPago.this.getWDFenetreThis());
			super.setQuid(2755788183154823270L);
			super.setChecksum("-1687675778");
			super.setNom("STC_Seleccion");
			super.setType(3);

			// Propriétés spécifiques au champ
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Seleccione una opcion");
			super.setNote("");
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 8);
			super.setTailleInitiale(344, 42);
			super.setPlan(1);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(16777215, -1,
					creerPolice_GEN("Roboto", -16, 1), 3);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 13947600,
					5526096, -1, 4, 4, 1, 1));

			activerEcoute();

			// Fin : Propriétés communes à tous les champs
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}

	}

	/**
	 * Caption label placed just above the combo box, whose own label is switched off with
	 * setPresenceLibelle(false).
	 */
	class GWDSTC_FormaPago extends WDLibelle {



		@Override
		public void initialiserObjet() {

			// Propriétés communes à tous les champs
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Nexus_FormaPago.this.getWDFenetreThis());
			super.setQuid(2755788183154495590L);
			super.setChecksum("-1688003458");
			super.setNom("STC_FormaPago");
			super.setType(3);

			// Propriétés spécifiques au champ
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Forma de Pago");
			super.setNote("");
			super.setEtatInitial(0);
			super.setPositionInitiale(88, 152);
			super.setTailleInitiale(184, 35);
			super.setPlan(1);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(-243269632, -1, creerPolice_GEN(
					"Trebuchet MS", -13, 1), 0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14737632,
					8421504, -1, 4, 4, 1, 1));

			activerEcoute();

			// Fin : Propriétés communes à tous les champs
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}

	}

	/**
	 * The only field with behaviour: it validates the combo's value and ends the dialog.
	 */
	class GWDBTN_Imprimir extends WDBouton {



		@Override
		public void initialiserObjet() {

			// Propriétés communes à tous les champs
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Nexus_FormaPago.this.getWDFenetreThis());
			super.setQuid(2755788183154430054L);
			super.setChecksum("-1688068538");
			super.setNom("BTN_Imprimir");
			super.setType(4);
			super.setLibelle("Imprimir");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);

			// Propriétés spécifiques au champ
			super.setEtatInitial(0);
			super.setPositionInitiale(90, 482);
			super.setTailleInitiale(180, 69);
			super.setPlan(1);
			super.setImageEtat(5);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage(
					"C:\\My Mobile Projects\\Karmi_Flotillas_Android\\print.png?E5",
					0, 2);
			super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg", -13, 0));
			super.setStyleLibelleSurvol(8421504,
					creerPolice_GEN("MS Shell Dlg", -13, 0));
			super.setStyleLibelleEnfonce(0,
					creerPolice_GEN("MS Shell Dlg", -13, 0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492,
					4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0,
					10092492, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0,
					1292162, 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 2, 1);

			activerEcoute();

			// Fin : Propriétés communes à tous les champs
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
			// Only this field enables click listening, because every other activerEcoute in this
			// window is empty. That makes clicSurBoutonGauche the sole event handler the window
			// defines.
			super.activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Copies the combo's stored value, not its displayed text, into a string so it can be
			// compared and returned.
			WDObjet vWD_sFormaPago = new WDChaineU();
			vWD_sFormaPago.setValeur(mWD_COMBO_FormaPago.getValeurMemorisee());
			// No selection: show an error, otherwise return the chosen value and close
			if (vWD_sFormaPago.opEgal("-1") | vWD_sFormaPago.opEgal("")) {
				GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("No selecciono la Forma"), new WDChaineU("Error Forma de Pago"),
						new WDChaineU(""));
			} else {
				// The return value is set before ferme, so it is already in place when the window
				// closes; it replaces the empty default stored in init.
				WDContexte.getMaFenetre().setValeurRenvoyee(vWD_sFormaPago);
				// Closes the instance held in the project's shared field, the same object
				// WDActiviteFenetre hands to the activity.
				WDAPIFenetre.ferme(
						GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_Nexus_FormaPago);
			}
		}

	}

	/**
	 * The combo starts with empty content and an empty initial value; its items come only from
	 * fWD_cargarTipoPago.
	 */
	class GWDCOMBO_FormaPago extends WDCombo {



		@Override
		public void initialiserObjet() {

			// Propriétés communes à tous les champs
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Nexus_FormaPago.this.getWDFenetreThis());
			super.setRectCompPrincipal(0, 2, 344, 34);
			super.setNom("COMBO_FormaPago");
			super.setType(10002);
			super.setLibelle("Forma de Pago");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);

			// Propriétés spécifiques au champ
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 195);
			super.setTailleInitiale(344, 38);
			super.setValeurInitiale("");
			super.setPlan(1);
			super.setCadrageHorizontal(0);
			super.setContenuInitial("");
			super.setTriee(false);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(-1);
			super.setLettreAppel(65535);
			super.setRetourneValeurProgrammation(false);
			super.setPersistant(false);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(-243269632,
					creerPolice_GEN("Roboto", -11, 1), -1);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 6049092,
					0, -1, 4, 4, 1, 1));
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, -201326592,
					0, 16777215, 4, 4, 1, 1));
			super.setStyleElement(6049092, 16777215, creerPolice_GEN("Roboto",
					-11, 0), 30);
			super.setStyleSelection(0, 14931644,
					creerPolice_GEN("Roboto", -11, 0));
			super.setStyleBouton(WDCadreFactory.creerCadre_GEN(2, -1, -1, -1, 4,
					4, 1, 1), 8421504);

			activerEcoute();

			// Fin : Propriétés communes à tous les champs
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}

	}

	/**
	 * Rebuilds the combo's list with three fixed payment types and selects one. init calls it when
	 * the window opens.
	 */
	public void fWD_cargarTipoPago()
	{
		// Paired with finExecProcLocale in the finally block, so the local-procedure context is
		// closed even if a list call throws.
		initExecProcLocale("CargarTipoPago");
		try{
			// Fill the combo with the payment types and select the first one
		WDAPIListe.listeSupprimeTout(this.mWD_COMBO_FormaPago);
		// Each item joins the display text with WDAPIDessin.gLien applied to the same text; the
		// print button later reads the item's value through getValeurMemorisee.
		WDAPIListe.listeAjoute(this.mWD_COMBO_FormaPago, new WDChaineU("Efectivo").opPlus(WDAPIDessin.gLien("Efectivo")).getString());
		WDAPIListe.listeAjoute(this.mWD_COMBO_FormaPago, new WDChaineU("Tarjeta Debito").opPlus(WDAPIDessin.gLien("Tarjeta Debito")).getString());
		WDAPIListe.listeAjoute(this.mWD_COMBO_FormaPago, new WDChaineU("Tarjeta Credito").opPlus(WDAPIDessin.gLien("Tarjeta Credito")).getString());
		// Selects index 1, which the preceding comment calls the first item, so the combo is not
		// left without a selection after loading.
		WDAPIListe.listeSelectPlus(this.mWD_COMBO_FormaPago, new int[]{1});
		}
		finally
		{
			finExecProcLocale();
		}
	}

	@Override
	public void declarerGlobale(WDObjet[] WD_tabParam) {
		// The base class receives the opening parameters; this window reads none of them itself.
		super.declarerGlobale(WD_tabParam);
		if (WD_tabParam != null) {
			int WD_i = WD_tabParam.length;
		}

	}

	@Override
	public void init() {
		super.init();
		// Applies plan 1 to the current window, the same plan number most of its fields are placed
		// on.
		WDContexte.getMaFenetre().setPlan(1);
		// Defaults the return value to an empty string. Any close that does not pass through the
		// print button's else branch therefore yields "", the same value that branch treats as no
		// selection.
		WDContexte.getMaFenetre().setValeurRenvoyee(new WDChaineU(""));
		// Runs last, after the plan and default return value are set.
		fWD_cargarTipoPago();
	}

	@Override
	public void activerEcoute() {
	}

	@Override
	protected void creerChamps() {
		// Only constructs the field objects; their properties are applied later in
		// initialiserObjet.
		mWD_BTN_Imprimir = new GWDBTN_Imprimir();
		mWD_STC_FormaPago = new GWDSTC_FormaPago();
		mWD_STC_Seleccion = new GWDSTC_Seleccion();
		mWD_BTN_Return = new GWDBTN_Return();
		mWD_COMBO_FormaPago = new GWDCOMBO_FormaPago();
	}

	@Override
	public void initialiserObjet() {

		// Propriétés communes à toutes les fenêtres
		super.setQuid(2755788183154298982L);
		super.setChecksum("-1681691425");
		super.setNom("WIN_Nexus_FormaPago");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(5263440);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(360, 615);
		super.setTitre("Nexus_FormaPago");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("", 1, 0, 1);
		super.setCouleurTexteAutomatique(-201326592);

		// Enables the window's own listeners before the fields are initialised; the override here
		// is empty.
		activerEcoute();

		// Initialisation des champs de la fenêtre
		mWD_BTN_Imprimir.initialiserObjet();
		// Each field is initialised first and then registered under the same name its setNom call
		// uses.
		super.ajouter("BTN_Imprimir", mWD_BTN_Imprimir);

		mWD_STC_FormaPago.initialiserObjet();
		super.ajouter("STC_FormaPago", mWD_STC_FormaPago);

		mWD_STC_Seleccion.initialiserObjet();
		super.ajouter("STC_Seleccion", mWD_STC_Seleccion);

		mWD_BTN_Return.initialiserObjet();
		super.ajouter("BTN_Return", mWD_BTN_Return);

		mWD_COMBO_FormaPago.initialiserObjet();
		super.ajouter("COMBO_FormaPago", mWD_COMBO_FormaPago);

		// Fin Initialisation des champs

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

	/**
	 * Opens maximised, without a title bar and with action-bar mode 0. This differs from the
	 * selection window, which uses mode 1 and a title bar.
	 */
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
		// Same template name as the selection window in this package.
		return "210 GenFlat";
	}

	/**
	 * Instead of building a new window, the activity returns the single instance kept in the
	 * project's shared field, the one the print button closes.
	 */
	public static class WDActiviteFenetre extends WDActivite {
		@Override
		protected WDFenetre getFenetre() {
			return GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_Nexus_FormaPago;
		}
	}
}

/*
 * Describes a window and its seven controls as a WDFenetre subclass with inner control classes.
 * creerChamps builds the control objects. initialiserObjet then describes the window and each
 * control and adds them under their names, so it must run after creerChamps. declarerGlobale takes
 * the title parameter, which init writes into the title label before fWD_llenar fills the combo
 * and the looper. The button's code reaches the answer label through the window's fields.
 */
package fr.pcsoft.wdjava.ui;

import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIListe;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * A small window written as the generator writes them: a title label (every plan), a button that
 * asks OuiNon and shows the answer, an edit field, a combo with stored values and a looper on plan
 * 1, a label on plan 2. Its first parameter is the title.
 */
public class GWDFWIN_Essai extends WDFenetre {

	/** The project's instance of the window (what ms_Project.mWD_WIN_x is for generated windows). */
	public static volatile GWDFWIN_Essai instance = new GWDFWIN_Essai();

	/**
	 * Holds WDVarNonAllouee.ref until declarerGlobale sets it to the first parameter, or to null
	 * when none is given.
	 */
	public WDObjet vWD_sTitulo = WDVarNonAllouee.ref;

	public GWDSTC_Titulo mWD_STC_Titulo;
	public GWDBTN_Preguntar mWD_BTN_Preguntar;
	public GWDSTC_Respuesta mWD_STC_Respuesta;
	public GWDEDT_Nombre mWD_EDT_Nombre;
	public GWDCOMBO_Pago mWD_COMBO_Pago;
	public GWDLOOP_Lista mWD_LOOP_Lista;
	public GWDSTC_Plan2 mWD_STC_Plan2;

	public static class WDActiviteFenetre extends WDActivite {
		@Override
		protected WDFenetre getFenetre() {
			// The activity shows whatever window this static field holds when it asks, so the
			// field must be set before the activity is started.
			return instance;
		}
	}

	@Override
	public void declarerGlobale(WDObjet[] WD_tabParam) {
		super.declarerGlobale(WD_tabParam);
		// A null array counts as no parameter; parameters after the first are ignored.
		int WD_ntabParamLen = WD_tabParam == null ? 0 : WD_tabParam.length;
		if (WD_ntabParamLen > 0) {
			vWD_sTitulo = WD_tabParam[0];
		} else {
			// With no title the variable becomes null, and erreurPassageParametreFenetre is given
			// the count received, 0, and the count needed, 1.
			vWD_sTitulo = null;
			erreurPassageParametreFenetre(WD_ntabParamLen, 1);
		}
		super.ajouterVariableGlobale("sTitulo", vWD_sTitulo);
	}

	@Override
	public void init() {
		super.init();
		// Runs after declarerGlobale, so the title label takes the parameter value: a window
		// opened with Consumos shows Consumos.
		mWD_STC_Titulo.setValeur(vWD_sTitulo);
		fWD_llenar();
	}

	public void fWD_llenar() {
		// Paired with finExecProcLocale in the finally block, so the local procedure context is
		// closed even when a list call throws.
		initExecProcLocale("Llenar");
		try {
			// Both lists are emptied first, so calling fWD_llenar again replaces the items and
			// rows instead of adding a second copy.
			WDAPIListe.listeSupprimeTout(this.mWD_COMBO_Pago);
			// Each item joins its shown text with a gLien value: the combo shows Efectivo and
			// keeps EF as that item's stored value, as the tests read TJ back for the second item.
			WDAPIListe.listeAjoute(this.mWD_COMBO_Pago, new WDChaineU("Efectivo").opPlus(WDAPIDessin.gLien("EF")).getString());
			WDAPIListe.listeAjoute(this.mWD_COMBO_Pago, new WDChaineU("Tarjeta").opPlus(WDAPIDessin.gLien("TJ")).getString());
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_LOOP_Lista);
			// One variable is reused for every row, yet the tests still find Beto on the second
			// row, so each row keeps the value it had when it was added.
			WDObjet vWD_sNombre = new WDChaineU();
			String[][] filas = {{"Ana", "A1"}, {"Beto", "B2"}, {"Carla", "C3"}};
			for (String[] fila : filas) {
				vWD_sNombre.setValeur(fila[0]);
				// Values go to the looper's attributes in the order those were added: the name to
				// ATT_Nombre and the code, such as B2, to ATT_Id.
				WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_Lista, new WDObjet[] {vWD_sNombre, new WDChaineU(fila[1])});
			}
		} finally {
			finExecProcLocale();
		}
	}

	@Override
	protected void creerChamps() {
		mWD_STC_Titulo = new GWDSTC_Titulo();
		mWD_BTN_Preguntar = new GWDBTN_Preguntar();
		mWD_STC_Respuesta = new GWDSTC_Respuesta();
		mWD_EDT_Nombre = new GWDEDT_Nombre();
		mWD_COMBO_Pago = new GWDCOMBO_Pago();
		mWD_LOOP_Lista = new GWDLOOP_Lista();
		mWD_STC_Plan2 = new GWDSTC_Plan2();
	}

	@Override
	public void initialiserObjet() {
		super.setNom("WIN_Essai");
		super.setType(1);
		super.setCouleurFond(5263440);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(360, 615);
		super.setTitre("Essai");
		super.setVisibleInitial(true);
		activerEcoute();
		mWD_STC_Titulo.initialiserObjet();
		super.ajouter("STC_Titulo", mWD_STC_Titulo);
		mWD_BTN_Preguntar.initialiserObjet();
		super.ajouter("BTN_Preguntar", mWD_BTN_Preguntar);
		mWD_STC_Respuesta.initialiserObjet();
		super.ajouter("STC_Respuesta", mWD_STC_Respuesta);
		mWD_EDT_Nombre.initialiserObjet();
		super.ajouter("EDT_Nombre", mWD_EDT_Nombre);
		mWD_COMBO_Pago.initialiserObjet();
		super.ajouter("COMBO_Pago", mWD_COMBO_Pago);
		mWD_LOOP_Lista.initialiserObjet();
		super.ajouter("LOOP_Lista", mWD_LOOP_Lista);
		mWD_STC_Plan2.initialiserObjet();
		super.ajouter("STC_Plan2", mWD_STC_Plan2);
		// Called last, after every control has been described and added.
		super.terminerInitialisation();
	}

	/**
	 * Shared description of the three labels, which differ only in name, text, place, size and
	 * plan. Each subclass's initialiserObjet calls it in place of WDLibelle's own, which it runs
	 * first.
	 */
	abstract class Libelle extends WDLibelle {
		void decrire(String nom, String libelle, int x, int y, int largeur, int hauteur, int plan) {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Essai.this.getWDFenetreThis());
			super.setNom(nom);
			super.setType(3);
			super.setLibelle(libelle);
			super.setPositionInitiale(x, y);
			super.setTailleInitiale(largeur, hauteur);
			super.setPlan(plan);
			super.setVisibleInitial(true);
			super.setStyleLibelle(-243269632, -1, creerPolice_GEN("Roboto", -11.0, 0), 0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xe0e0e0, 0x808080, -1, 4, 4, 1, 1));
			activerEcoute();
			super.terminerInitialisation();
		}
	}

	class GWDSTC_Titulo extends Libelle {
		@Override
		public void initialiserObjet() {
			// Plan 0 puts the title on every plan, which is why it stays visible after the window
			// moves to plan 2.
			decrire("STC_Titulo", "Titulo", 20, 10, 320, 40, 0);
		}
	}

	class GWDSTC_Respuesta extends Libelle {
		@Override
		public void initialiserObjet() {
			// Starts empty, so the tests can see that no answer is written before the question is
			// answered.
			decrire("STC_Respuesta", "", 200, 60, 140, 50, 1);
		}
	}

	class GWDSTC_Plan2 extends Libelle {
		@Override
		public void initialiserObjet() {
			// Same place as the button but on plan 2, so the two are never visible together.
			decrire("STC_Plan2", "Segundo plan", 20, 60, 320, 40, 2);
		}
	}

	class GWDBTN_Preguntar extends WDBouton {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Essai.this.getWDFenetreThis());
			super.setNom("BTN_Preguntar");
			super.setType(4);
			super.setLibelle("Preguntar");
			super.setPositionInitiale(20, 60);
			super.setTailleInitiale(160, 50);
			super.setPlan(1);
			super.setVisibleInitial(true);
			super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg", -13.0, 0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
			// Only a click listener is set, and it is what sends a tap on the button to
			// clicSurBoutonGauche.
			super.activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// ouiNon does not return until a button of its dialog is pressed; true writes Si and
			// false writes No into the answer label.
			if (WDAPIDialogue.ouiNon("¿Continuar?").getBoolean()) {
				mWD_STC_Respuesta.setValeur("Si");
			} else {
				mWD_STC_Respuesta.setValeur("No");
			}
		}
	}

	class GWDEDT_Nombre extends WDChampSaisieSimple {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Essai.this.getWDFenetreThis());
			super.setNom("EDT_Nombre");
			super.setType(20001);
			super.setLibelle("Nombre");
			super.setPositionInitiale(20, 120);
			super.setTailleInitiale(320, 40);
			super.setValeurInitiale("");
			super.setPlan(1);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setVisibleInitial(true);
			// The 320-unit width is split between the caption, from 0 to 100, and the input area,
			// from 100 to 320 (100 + 220).
			super.setRectLibelle(0, 0, 100, 40);
			super.setRectCompPrincipal(100, 0, 220, 40);
			super.setStyleSaisie(0, creerPolice_GEN("Roboto", -11.0, 0));
			activerEcoute();
			super.terminerInitialisation();
		}
	}

	class GWDCOMBO_Pago extends WDCombo {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Essai.this.getWDFenetreThis());
			super.setNom("COMBO_Pago");
			super.setType(10002);
			super.setPositionInitiale(20, 170);
			super.setTailleInitiale(320, 40);
			super.setValeurInitiale("");
			super.setPlan(1);
			super.setContenuInitial("");
			super.setVisibleInitial(true);
			// The tests run with this set to false and find that getInt gives the selected item's
			// number, 2 for the second item, while getValeurMemorisee gives its stored value.
			super.setRetourneValeurProgrammation(false);
			activerEcoute();
			super.terminerInitialisation();
		}
	}

	class GWDLOOP_Lista extends WDZoneRepetee {
		class GWDSTC_Nombre extends WDLibelle {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFWIN_Essai.this.getWDFenetreThis());
				setNom("STC_Nombre");
				setType(3);
				setLibelle("Nombre XXX");
				setPositionInitiale(5, 5);
				setTailleInitiale(200, 40);
				setPlan(1);
				setVisibleInitial(true);
				activerEcoute();
				terminerInitialisation();
			}
		}

		class GWDSTC_Id extends WDLibelle {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFWIN_Essai.this.getWDFenetreThis());
				setNom("STC_Id");
				setType(3);
				setLibelle("");
				setPositionInitiale(300, 5);
				setTailleInitiale(20, 20);
				setPlan(1);
				// Hidden: each row keeps its id in this label, which the tests find GONE as the
				// row's second child.
				setVisibleInitial(false);
				activerEcoute();
				terminerInitialisation();
			}
		}

		class GWDATT_Nombre extends WDAttributZR {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setNom("ATT_Nombre");
				// Ties the attribute to the name label's value, so a row's values land in its
				// label and reading the attribute gives the selected row's value.
				super.setChampAssocie(mWD_STC_Nombre);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				super.terminerInitialisation();
			}
		}

		class GWDATT_Id extends WDAttributZR {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setNom("ATT_Id");
				super.setChampAssocie(mWD_STC_Id);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				super.terminerInitialisation();
			}
		}

		/**
		 * The attributes are built before the labels they point at. setChampAssocie only reads
		 * mWD_STC_Nombre and mWD_STC_Id inside initialiserSousObjets, when all four fields are
		 * set.
		 */
		public GWDATT_Nombre mWD_ATT_Nombre = new GWDATT_Nombre();
		public GWDATT_Id mWD_ATT_Id = new GWDATT_Id();
		public GWDSTC_Nombre mWD_STC_Nombre = new GWDSTC_Nombre();
		public GWDSTC_Id mWD_STC_Id = new GWDSTC_Id();

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Essai.this.getWDFenetreThis());
			super.setNom("LOOP_Lista");
			super.setType(30);
			super.setPositionInitiale(10, 220);
			super.setTailleInitiale(340, 300);
			super.setPlan(1);
			super.setVisibleInitial(true);
			super.setParamAffichage(0, 1, 340, 50);
			super.setCouleurCellule(5263440, 3158064, 0, 1292162);
			activerEcoute();
			// Sub-objects are added before terminerInitialisation, so the looper ends its set-up
			// with its attributes and row controls in place.
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			mWD_ATT_Nombre.initialiserObjet();
			// Attributes are added in the order rows pass their values: name first, then id.
			super.ajouterAttributZR(mWD_ATT_Nombre);
			mWD_ATT_Id.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Id);
			mWD_STC_Nombre.initialiserObjet();
			// Row controls are added in this order, which is their child order in each row: the
			// name label, then the id label.
			super.ajouterChamp("STC_Nombre", mWD_STC_Nombre);
			mWD_STC_Id.initialiserObjet();
			super.ajouterChamp("STC_Id", mWD_STC_Id);
			creerAttributAuto();
		}
	}
}

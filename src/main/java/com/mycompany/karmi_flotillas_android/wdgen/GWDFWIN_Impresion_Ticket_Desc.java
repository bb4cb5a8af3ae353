/*
 * Drives a full-screen window for reprinting a pump's consumption ticket and, when that
 * consumption carried a reward discount, a separate reward voucher once a supervisor signs in.
 * Before opening, init calls fWD_bombasActivas, which asks the port helper for a status reply and
 * shows one numbered button per character of that reply. Each button stores its own label in the
 * window global vWD_gnBomba and runs fWD_verificarConsumo, which fetches consumption, discount and
 * QR data through repeated port calls, queues a print job and may switch to plan 2. On plan 2,
 * BTN_Confirmar checks user and password against a query, then calls fWD_impresionRecompensa with
 * the same vWD_gnBomba. Plan 1 holds the pump grid, plan 2 the sign-in form, and both procedures
 * close the window when they succeed.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

public class GWDFWIN_Impresion_Ticket_Desc extends WDFenetre
{
	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}



	@Override
	public int getModeActionBar()
	{
		return 0;
	}



	/**
	 * Returning true here, together with isAvecBarreDeTitre returning false, gives a maximised
	 * window with no title bar, so the Regresar and Salir buttons are the on-screen ways to leave
	 * it.
	 */
	@Override
	public boolean isMaximisee()
	{
		return true;
	}



	@Override
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}



	@Override
	public int getModeBarreSysteme()
	{
		return 1;
	}



	/**
	 * No automatic scrollbar, so every control must fit the 360 by 615 design size set in
	 * initialiserObjet; the lowest one, BTN_Regresar1, ends at y = 523 + 84 = 607.
	 */
	@Override
	public boolean isAvecAscenseurAuto()
	{
		return false;
	}



	@Override
	public boolean isThemeDark()
	{
		return false;
	}



	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}



	@Override
	public String getNomGabarit()
	{
		return "";
	}


/**
 * Android activity for this window: getFenetre hands the framework the window instance held in the
 * project object's mWD_WIN_Impresion_Ticket_Desc field, so the activity works on the same controls
 * and the same vWD_gnBomba as the code of this class.
 */
public static class WDActiviteFenetre extends WDActivite
{
	@Override
	protected WDFenetre getFenetre()
	{
		return GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_Impresion_Ticket_Desc;
	}
}




	// Declaration des champs
	public GWDBTN_1 mWD_BTN_1;
	public GWDBTN_10 mWD_BTN_10;
	public GWDBTN_11 mWD_BTN_11;
	public GWDBTN_12 mWD_BTN_12;
	public GWDBTN_13 mWD_BTN_13;
	public GWDBTN_14 mWD_BTN_14;
	public GWDBTN_15 mWD_BTN_15;
	public GWDBTN_16 mWD_BTN_16;
	public GWDBTN_17 mWD_BTN_17;
	public GWDBTN_18 mWD_BTN_18;
	public GWDBTN_19 mWD_BTN_19;
	public GWDBTN_2 mWD_BTN_2;
	public GWDBTN_20 mWD_BTN_20;
	public GWDBTN_21 mWD_BTN_21;
	public GWDBTN_22 mWD_BTN_22;
	public GWDBTN_23 mWD_BTN_23;
	public GWDBTN_24 mWD_BTN_24;
	public GWDBTN_3 mWD_BTN_3;
	public GWDBTN_4 mWD_BTN_4;
	public GWDBTN_5 mWD_BTN_5;
	public GWDBTN_6 mWD_BTN_6;
	public GWDBTN_7 mWD_BTN_7;
	public GWDBTN_8 mWD_BTN_8;
	public GWDBTN_9 mWD_BTN_9;
	/**
	 * Controls of plan 2: the sign-in form (EDT_Usuario, EDT_Contrasena, BTN_Confirmar) and the
	 * two buttons that leave it, BTN_Regresar4 and BTN_Salir2.
	 */
	public GWDBTN_Confirmar mWD_BTN_Confirmar;
	public GWDBTN_Regresar1 mWD_BTN_Regresar1;
	public GWDBTN_Regresar4 mWD_BTN_Regresar4;
	public GWDBTN_Salir2 mWD_BTN_Salir2;
	public GWDEDT_Contrasena mWD_EDT_Contrasena;
	public GWDEDT_Usuario mWD_EDT_Usuario;
	/**
	 * Group holding the 24 pump buttons; every button names it in its own initialiserObjet, which
	 * is why creerChamps builds it before any button.
	 */
	public WDGroupe mWD_GR_Bombas;
	public GWDSTC_ConfirmarConsumo mWD_STC_ConfirmarConsumo;

	// Declaration des variables Globales
	public WDObjet vWD_gnBomba = WDVarNonAllouee.ref;

	// Declaration des champs internes
	class GWDBTN_1 extends WDBouton
	{
		/**
		 * Pump button 1, the top-left cell of a four-column grid of 80 by 75 cells. Columns start
		 * at x = 9, 97, 184 and 271 (272 for BTN_8 and BTN_24), and rows start at y = 25 (26
		 * here), 108, 191, 274, 357 and 440, a step of 83.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Description du champ "BTN_1"
			super.setFenetre(GWDFWIN_Impresion_Ticket_Desc.this.getWDFenetreThis());
			// Attaches the button to GR_Bombas; mWD_GR_Bombas is already built by creerChamps and
			// registered by the window's initialiserObjet before this runs.
			super.setGroupe(mWD_GR_Bombas);
			super.setQuid(3251111710643457006L);
			super.setChecksum("1528977390");
			super.setNom("BTN_1");
			super.setType(4);
			super.setLibelle("1");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			// Starts in state 4 and invisible. fWD_bombasActivas later sets state 0, background
			// 16777215 and visibility on the buttons up to the pump count the port reports, so
			// buttons beyond that count stay hidden.
			super.setEtatInitial(4);
			super.setPositionInitiale(9, 26);
			super.setTailleInitiale(80, 75);
			super.setPlan(1);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			super.setVisibleInitial(false);
			super.setAltitude(1);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			// Tab order runs left to right on rows 1, 3 and 5 and right to left on rows 2, 4 and 6
			// (BTN_8 is 5, BTN_5 is 8). The altitude values and the creation order in creerChamps
			// follow the same sequence.
			super.setNumTab(1);
			super.setLettreAppel(0xFFFF);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(-201326592, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleSurvol(-201326592, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleEnfonce(-201326592, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 1292162, 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 1, 0);
			// Listeners are switched on before terminerInitialisation; activerEcoute below enables
			// the click listener that leads to clicSurBoutonGauche.
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}


		@Override
		public void clicSurBoutonGauche()
		{
			// Click logic shared by every pump button. The base handler runs first. The button's
			// own label, taken from WDContexte.getMoiMeme(), is then written into vWD_gnBomba, a
			// WDEntier, so "1" becomes the number 1. fWD_verificarConsumo receives that global,
			// and BTN_Confirmar reads it again later, so the last pump clicked stays selected
			// until another pump button is pressed.
			super.clicSurBoutonGauche();

			// Bloc de WLangage

			vWD_gnBomba.setValeur(WDContexte.getMoiMeme().getLibelle());
			// fWD_verificarConsumo(vWD_gnBomba)
			fWD_verificarConsumo(vWD_gnBomba);

		}

	}


	/**
	 * Pump button 2 at row 1, column 2, position (97, 25), tab 2; it clicks exactly like BTN_1
	 * with label "2", so vWD_gnBomba becomes 2.
	 */
	class GWDBTN_2 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Description du champ "BTN_2"
			super.setFenetre(GWDFWIN_Impresion_Ticket_Desc.this.getWDFenetreThis());
			super.setGroupe(mWD_GR_Bombas);
			super.setQuid(3251111710643522542L);
			super.setChecksum("1529042926");
			super.setNom("BTN_2");
			super.setType(4);
			super.setLibelle("2");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(97, 25);
			super.setTailleInitiale(80, 75);
			super.setPlan(1);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			super.setVisibleInitial(false);
			super.setAltitude(2);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(2);
			super.setLettreAppel(0xFFFF);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleSurvol(0x00808080, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleEnfonce(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 1292162, 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 1, 0);
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}


		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Bloc de WLangage

			vWD_gnBomba.setValeur(WDContexte.getMoiMeme().getLibelle());
			// fWD_verificarConsumo(vWD_gnBomba)
			fWD_verificarConsumo(vWD_gnBomba);

		}

	}


	/**
	 * Pump button 3 at (184, 25), tab 3; its label "3" is the pump number passed on by the click.
	 */
	class GWDBTN_3 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Description du champ "BTN_3"
			super.setFenetre(GWDFWIN_Impresion_Ticket_Desc.this.getWDFenetreThis());
			super.setGroupe(mWD_GR_Bombas);
			super.setQuid(3251111710643588078L);
			super.setChecksum("1529108462");
			super.setNom("BTN_3");
			super.setType(4);
			super.setLibelle("3");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(184, 25);
			super.setTailleInitiale(80, 75);
			super.setPlan(1);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			super.setVisibleInitial(false);
			super.setAltitude(3);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(3);
			super.setLettreAppel(0xFFFF);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleSurvol(0x00808080, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleEnfonce(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 1292162, 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 1, 0);
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}


		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Bloc de WLangage

			vWD_gnBomba.setValeur(WDContexte.getMoiMeme().getLibelle());
			// fWD_verificarConsumo(vWD_gnBomba)
			fWD_verificarConsumo(vWD_gnBomba);

		}

	}


	/**
	 * Pump button 4 at (271, 25), the last column of the first row, tab 4.
	 */
	class GWDBTN_4 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Description du champ "BTN_4"
			super.setFenetre(GWDFWIN_Impresion_Ticket_Desc.this.getWDFenetreThis());
			super.setGroupe(mWD_GR_Bombas);
			super.setQuid(3251111710643653614L);
			super.setChecksum("1529173998");
			super.setNom("BTN_4");
			super.setType(4);
			super.setLibelle("4");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(271, 25);
			super.setTailleInitiale(80, 75);
			super.setPlan(1);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			super.setVisibleInitial(false);
			super.setAltitude(4);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(4);
			super.setLettreAppel(0xFFFF);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleSurvol(0x00808080, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleEnfonce(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 1292162, 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 1, 0);
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}


		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Bloc de WLangage

			vWD_gnBomba.setValeur(WDContexte.getMoiMeme().getLibelle());
			// fWD_verificarConsumo(vWD_gnBomba)
			fWD_verificarConsumo(vWD_gnBomba);

		}

	}


	/**
	 * Pump button 5 opens row 2 at (9, 108), but its tab number and altitude are 8 because this
	 * row is numbered from the right.
	 */
	class GWDBTN_5 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Description du champ "BTN_5"
			super.setFenetre(GWDFWIN_Impresion_Ticket_Desc.this.getWDFenetreThis());
			super.setGroupe(mWD_GR_Bombas);
			super.setQuid(3251111710643915758L);
			super.setChecksum("1529436142");
			super.setNom("BTN_5");
			super.setType(4);
			super.setLibelle("5");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(9, 108);
			super.setTailleInitiale(80, 75);
			super.setPlan(1);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			super.setVisibleInitial(false);
			super.setAltitude(8);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(8);
			super.setLettreAppel(0xFFFF);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleSurvol(0x00808080, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleEnfonce(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 1292162, 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 1, 0);
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}


		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Bloc de WLangage

			vWD_gnBomba.setValeur(WDContexte.getMoiMeme().getLibelle());
			// fWD_verificarConsumo(vWD_gnBomba)
			fWD_verificarConsumo(vWD_gnBomba);

		}

	}


	/**
	 * Pump button 6 at (97, 108), tab 7 in the right-to-left numbering of row 2.
	 */
	class GWDBTN_6 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Description du champ "BTN_6"
			super.setFenetre(GWDFWIN_Impresion_Ticket_Desc.this.getWDFenetreThis());
			super.setGroupe(mWD_GR_Bombas);
			super.setQuid(3251111710643850222L);
			super.setChecksum("1529370606");
			super.setNom("BTN_6");
			super.setType(4);
			super.setLibelle("6");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(97, 108);
			super.setTailleInitiale(80, 75);
			super.setPlan(1);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			super.setVisibleInitial(false);
			super.setAltitude(7);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(7);
			super.setLettreAppel(0xFFFF);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleSurvol(0x00808080, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleEnfonce(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 1292162, 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 1, 0);
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}


		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Bloc de WLangage

			vWD_gnBomba.setValeur(WDContexte.getMoiMeme().getLibelle());
			// fWD_verificarConsumo(vWD_gnBomba)
			fWD_verificarConsumo(vWD_gnBomba);

		}

	}


	/**
	 * Pump button 7 at (184, 108), tab 6.
	 */
	class GWDBTN_7 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Description du champ "BTN_7"
			super.setFenetre(GWDFWIN_Impresion_Ticket_Desc.this.getWDFenetreThis());
			super.setGroupe(mWD_GR_Bombas);
			super.setQuid(3251111710643784686L);
			super.setChecksum("1529305070");
			super.setNom("BTN_7");
			super.setType(4);
			super.setLibelle("7");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(184, 108);
			super.setTailleInitiale(80, 75);
			super.setPlan(1);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			super.setVisibleInitial(false);
			super.setAltitude(6);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(6);
			super.setLettreAppel(0xFFFF);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleSurvol(0x00808080, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleEnfonce(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 1292162, 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 1, 0);
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}


		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Bloc de WLangage

			vWD_gnBomba.setValeur(WDContexte.getMoiMeme().getLibelle());
			// fWD_verificarConsumo(vWD_gnBomba)
			fWD_verificarConsumo(vWD_gnBomba);

		}

	}


	/**
	 * Pump button 8 at (272, 108), tab 5; it sits one pixel further right than the other
	 * fourth-column buttons except BTN_24.
	 */
	class GWDBTN_8 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Description du champ "BTN_8"
			super.setFenetre(GWDFWIN_Impresion_Ticket_Desc.this.getWDFenetreThis());
			super.setGroupe(mWD_GR_Bombas);
			super.setQuid(3251111710643719150L);
			super.setChecksum("1529239534");
			super.setNom("BTN_8");
			super.setType(4);
			super.setLibelle("8");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(272, 108);
			super.setTailleInitiale(80, 75);
			super.setPlan(1);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			super.setVisibleInitial(false);
			super.setAltitude(5);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(5);
			super.setLettreAppel(0xFFFF);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleSurvol(0x00808080, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleEnfonce(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 1292162, 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 1, 0);
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}


		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Bloc de WLangage

			vWD_gnBomba.setValeur(WDContexte.getMoiMeme().getLibelle());
			// fWD_verificarConsumo(vWD_gnBomba)
			fWD_verificarConsumo(vWD_gnBomba);

		}

	}


	/**
	 * Pump button 9 opens row 3 at (9, 191); this row is numbered left to right again, tab 9.
	 */
	class GWDBTN_9 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Description du champ "BTN_9"
			super.setFenetre(GWDFWIN_Impresion_Ticket_Desc.this.getWDFenetreThis());
			super.setGroupe(mWD_GR_Bombas);
			super.setQuid(3251111710643981294L);
			super.setChecksum("1529501678");
			super.setNom("BTN_9");
			super.setType(4);
			super.setLibelle("9");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(9, 191);
			super.setTailleInitiale(80, 75);
			super.setPlan(1);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			super.setVisibleInitial(false);
			super.setAltitude(9);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(9);
			super.setLettreAppel(0xFFFF);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleSurvol(0x00808080, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleEnfonce(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 1292162, 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 1, 0);
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}


		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Bloc de WLangage

			vWD_gnBomba.setValeur(WDContexte.getMoiMeme().getLibelle());
			// fWD_verificarConsumo(vWD_gnBomba)
			fWD_verificarConsumo(vWD_gnBomba);

		}

	}


	/**
	 * Pump button 10 at (97, 191), tab 10.
	 */
	class GWDBTN_10 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Description du champ "BTN_10"
			super.setFenetre(GWDFWIN_Impresion_Ticket_Desc.this.getWDFenetreThis());
			super.setGroupe(mWD_GR_Bombas);
			super.setQuid(3251111710644046830L);
			super.setChecksum("1529567214");
			super.setNom("BTN_10");
			super.setType(4);
			super.setLibelle("10");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(97, 191);
			super.setTailleInitiale(80, 75);
			super.setPlan(1);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			super.setVisibleInitial(false);
			super.setAltitude(10);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(10);
			super.setLettreAppel(0xFFFF);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleSurvol(0x00808080, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleEnfonce(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 1292162, 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 1, 0);
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}


		/**
		 * With a two-character label like "10", the WDEntier assignment gives 10. This matches the
		 * name "BTN_10" that fWD_bombasActivas builds for i = 10.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Bloc de WLangage

			vWD_gnBomba.setValeur(WDContexte.getMoiMeme().getLibelle());
			// fWD_verificarConsumo(vWD_gnBomba)
			fWD_verificarConsumo(vWD_gnBomba);

		}

	}


	/**
	 * Pump button 11 at (184, 191), tab 11.
	 */
	class GWDBTN_11 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Description du champ "BTN_11"
			super.setFenetre(GWDFWIN_Impresion_Ticket_Desc.this.getWDFenetreThis());
			super.setGroupe(mWD_GR_Bombas);
			super.setQuid(3251111710644112366L);
			super.setChecksum("1529632750");
			super.setNom("BTN_11");
			super.setType(4);
			super.setLibelle("11");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(184, 191);
			super.setTailleInitiale(80, 75);
			super.setPlan(1);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			super.setVisibleInitial(false);
			super.setAltitude(11);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(11);
			super.setLettreAppel(0xFFFF);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleSurvol(0x00808080, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleEnfonce(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 1292162, 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 1, 0);
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}


		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Bloc de WLangage

			vWD_gnBomba.setValeur(WDContexte.getMoiMeme().getLibelle());
			// fWD_verificarConsumo(vWD_gnBomba)
			fWD_verificarConsumo(vWD_gnBomba);

		}

	}


	/**
	 * Pump button 12 at (271, 191), tab 12, closing row 3.
	 */
	class GWDBTN_12 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Description du champ "BTN_12"
			super.setFenetre(GWDFWIN_Impresion_Ticket_Desc.this.getWDFenetreThis());
			super.setGroupe(mWD_GR_Bombas);
			super.setQuid(3251111710644177902L);
			super.setChecksum("1529698286");
			super.setNom("BTN_12");
			super.setType(4);
			super.setLibelle("12");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(271, 191);
			super.setTailleInitiale(80, 75);
			super.setPlan(1);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			super.setVisibleInitial(false);
			super.setAltitude(12);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(12);
			super.setLettreAppel(0xFFFF);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleSurvol(0x00808080, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleEnfonce(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 1292162, 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 1, 0);
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}


		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Bloc de WLangage

			vWD_gnBomba.setValeur(WDContexte.getMoiMeme().getLibelle());
			// fWD_verificarConsumo(vWD_gnBomba)
			fWD_verificarConsumo(vWD_gnBomba);

		}

	}


	/**
	 * Pump button 13 opens row 4 at (9, 274), but its tab number is 16 because row 4 is numbered
	 * from the right.
	 */
	class GWDBTN_13 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Description du champ "BTN_13"
			super.setFenetre(GWDFWIN_Impresion_Ticket_Desc.this.getWDFenetreThis());
			super.setGroupe(mWD_GR_Bombas);
			super.setQuid(3251111710644440061L);
			super.setChecksum("1529960445");
			super.setNom("BTN_13");
			super.setType(4);
			super.setLibelle("13");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(9, 274);
			super.setTailleInitiale(80, 75);
			super.setPlan(1);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			super.setVisibleInitial(false);
			super.setAltitude(16);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(16);
			super.setLettreAppel(0xFFFF);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleSurvol(0x00808080, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleEnfonce(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 1292162, 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 1, 0);
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}


		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Bloc de WLangage

			vWD_gnBomba.setValeur(WDContexte.getMoiMeme().getLibelle());
			// fWD_verificarConsumo(vWD_gnBomba)
			fWD_verificarConsumo(vWD_gnBomba);

		}

	}


	/**
	 * Pump button 14 at (97, 274), tab 15.
	 */
	class GWDBTN_14 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Description du champ "BTN_14"
			super.setFenetre(GWDFWIN_Impresion_Ticket_Desc.this.getWDFenetreThis());
			super.setGroupe(mWD_GR_Bombas);
			super.setQuid(3251111710644374525L);
			super.setChecksum("1529894909");
			super.setNom("BTN_14");
			super.setType(4);
			super.setLibelle("14");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(97, 274);
			super.setTailleInitiale(80, 75);
			super.setPlan(1);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			super.setVisibleInitial(false);
			super.setAltitude(15);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(15);
			super.setLettreAppel(0xFFFF);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleSurvol(0x00808080, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleEnfonce(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 1292162, 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 1, 0);
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}


		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Bloc de WLangage

			vWD_gnBomba.setValeur(WDContexte.getMoiMeme().getLibelle());
			// fWD_verificarConsumo(vWD_gnBomba)
			fWD_verificarConsumo(vWD_gnBomba);

		}

	}


	/**
	 * Pump button 15 at (184, 274), tab 14.
	 */
	class GWDBTN_15 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Description du champ "BTN_15"
			super.setFenetre(GWDFWIN_Impresion_Ticket_Desc.this.getWDFenetreThis());
			super.setGroupe(mWD_GR_Bombas);
			super.setQuid(3251111710644308989L);
			super.setChecksum("1529829373");
			super.setNom("BTN_15");
			super.setType(4);
			super.setLibelle("15");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(184, 274);
			super.setTailleInitiale(80, 75);
			super.setPlan(1);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			super.setVisibleInitial(false);
			super.setAltitude(14);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(14);
			super.setLettreAppel(0xFFFF);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleSurvol(0x00808080, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleEnfonce(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 1292162, 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 1, 0);
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}


		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Bloc de WLangage

			vWD_gnBomba.setValeur(WDContexte.getMoiMeme().getLibelle());
			// fWD_verificarConsumo(vWD_gnBomba)
			fWD_verificarConsumo(vWD_gnBomba);

		}

	}


	/**
	 * Pump button 16 at (271, 274), tab 13, the first stop of row 4 in tab order.
	 */
	class GWDBTN_16 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Description du champ "BTN_16"
			super.setFenetre(GWDFWIN_Impresion_Ticket_Desc.this.getWDFenetreThis());
			super.setGroupe(mWD_GR_Bombas);
			super.setQuid(3251111710644243438L);
			super.setChecksum("1529763822");
			super.setNom("BTN_16");
			super.setType(4);
			super.setLibelle("16");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(271, 274);
			super.setTailleInitiale(80, 75);
			super.setPlan(1);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			super.setVisibleInitial(false);
			super.setAltitude(13);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(13);
			super.setLettreAppel(0xFFFF);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleSurvol(0x00808080, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleEnfonce(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 1292162, 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 1, 0);
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}


		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Bloc de WLangage

			vWD_gnBomba.setValeur(WDContexte.getMoiMeme().getLibelle());
			// fWD_verificarConsumo(vWD_gnBomba)
			fWD_verificarConsumo(vWD_gnBomba);

		}

	}


	/**
	 * Pump button 17 opens row 5 at (9, 357), tab 17, numbered left to right.
	 */
	class GWDBTN_17 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Description du champ "BTN_17"
			super.setFenetre(GWDFWIN_Impresion_Ticket_Desc.this.getWDFenetreThis());
			super.setGroupe(mWD_GR_Bombas);
			super.setQuid(3251111710644505597L);
			super.setChecksum("1530025981");
			super.setNom("BTN_17");
			super.setType(4);
			super.setLibelle("17");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(9, 357);
			super.setTailleInitiale(80, 75);
			super.setPlan(1);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			super.setVisibleInitial(false);
			super.setAltitude(17);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(17);
			super.setLettreAppel(0xFFFF);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleSurvol(0x00808080, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleEnfonce(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 1292162, 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 1, 0);
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}


		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Bloc de WLangage

			vWD_gnBomba.setValeur(WDContexte.getMoiMeme().getLibelle());
			// fWD_verificarConsumo(vWD_gnBomba)
			fWD_verificarConsumo(vWD_gnBomba);

		}

	}


	/**
	 * Pump button 18 at (97, 357), tab 18.
	 */
	class GWDBTN_18 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Description du champ "BTN_18"
			super.setFenetre(GWDFWIN_Impresion_Ticket_Desc.this.getWDFenetreThis());
			super.setGroupe(mWD_GR_Bombas);
			super.setQuid(3251111710644571133L);
			super.setChecksum("1530091517");
			super.setNom("BTN_18");
			super.setType(4);
			super.setLibelle("18");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(97, 357);
			super.setTailleInitiale(80, 75);
			super.setPlan(1);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			super.setVisibleInitial(false);
			super.setAltitude(18);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(18);
			super.setLettreAppel(0xFFFF);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleSurvol(0x00808080, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleEnfonce(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 1292162, 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 1, 0);
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}


		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Bloc de WLangage

			vWD_gnBomba.setValeur(WDContexte.getMoiMeme().getLibelle());
			// fWD_verificarConsumo(vWD_gnBomba)
			fWD_verificarConsumo(vWD_gnBomba);

		}

	}


	/**
	 * Pump button 19 at (184, 357), tab 19.
	 */
	class GWDBTN_19 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Description du champ "BTN_19"
			super.setFenetre(GWDFWIN_Impresion_Ticket_Desc.this.getWDFenetreThis());
			super.setGroupe(mWD_GR_Bombas);
			super.setQuid(3251111710644636669L);
			super.setChecksum("1530157053");
			super.setNom("BTN_19");
			super.setType(4);
			super.setLibelle("19");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(184, 357);
			super.setTailleInitiale(80, 75);
			super.setPlan(1);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			super.setVisibleInitial(false);
			super.setAltitude(19);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(19);
			super.setLettreAppel(0xFFFF);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleSurvol(0x00808080, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleEnfonce(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 1292162, 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 1, 0);
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}


		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Bloc de WLangage

			vWD_gnBomba.setValeur(WDContexte.getMoiMeme().getLibelle());
			// fWD_verificarConsumo(vWD_gnBomba)
			fWD_verificarConsumo(vWD_gnBomba);

		}

	}


	/**
	 * Pump button 20 at (271, 357), tab 20, closing row 5.
	 */
	class GWDBTN_20 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Description du champ "BTN_20"
			super.setFenetre(GWDFWIN_Impresion_Ticket_Desc.this.getWDFenetreThis());
			super.setGroupe(mWD_GR_Bombas);
			super.setQuid(3251111710644702205L);
			super.setChecksum("1530222589");
			super.setNom("BTN_20");
			super.setType(4);
			super.setLibelle("20");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(271, 357);
			super.setTailleInitiale(80, 75);
			super.setPlan(1);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			super.setVisibleInitial(false);
			super.setAltitude(20);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(20);
			super.setLettreAppel(0xFFFF);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleSurvol(0x00808080, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleEnfonce(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 1292162, 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 1, 0);
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}


		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Bloc de WLangage

			vWD_gnBomba.setValeur(WDContexte.getMoiMeme().getLibelle());
			// fWD_verificarConsumo(vWD_gnBomba)
			fWD_verificarConsumo(vWD_gnBomba);

		}

	}


	/**
	 * Pump button 21 opens row 6 at (9, 440) with tab 24, as the last row is numbered from the
	 * right.
	 */
	class GWDBTN_21 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Description du champ "BTN_21"
			super.setFenetre(GWDFWIN_Impresion_Ticket_Desc.this.getWDFenetreThis());
			super.setGroupe(mWD_GR_Bombas);
			super.setQuid(3251111710644964349L);
			super.setChecksum("1530484733");
			super.setNom("BTN_21");
			super.setType(4);
			super.setLibelle("21");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(9, 440);
			super.setTailleInitiale(80, 75);
			super.setPlan(1);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			super.setVisibleInitial(false);
			super.setAltitude(24);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(24);
			super.setLettreAppel(0xFFFF);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleSurvol(0x00808080, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleEnfonce(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 1292162, 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 1, 0);
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}


		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Bloc de WLangage

			vWD_gnBomba.setValeur(WDContexte.getMoiMeme().getLibelle());
			// fWD_verificarConsumo(vWD_gnBomba)
			fWD_verificarConsumo(vWD_gnBomba);

		}

	}


	/**
	 * Pump button 22 at (97, 440), tab 23.
	 */
	class GWDBTN_22 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Description du champ "BTN_22"
			super.setFenetre(GWDFWIN_Impresion_Ticket_Desc.this.getWDFenetreThis());
			super.setGroupe(mWD_GR_Bombas);
			super.setQuid(3251111710644898813L);
			super.setChecksum("1530419197");
			super.setNom("BTN_22");
			super.setType(4);
			super.setLibelle("22");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(97, 440);
			super.setTailleInitiale(80, 75);
			super.setPlan(1);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			super.setVisibleInitial(false);
			super.setAltitude(23);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(23);
			super.setLettreAppel(0xFFFF);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleSurvol(0x00808080, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleEnfonce(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 1292162, 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 1, 0);
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}


		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Bloc de WLangage

			vWD_gnBomba.setValeur(WDContexte.getMoiMeme().getLibelle());
			// fWD_verificarConsumo(vWD_gnBomba)
			fWD_verificarConsumo(vWD_gnBomba);

		}

	}


	/**
	 * Pump button 23 at (184, 440), tab 22.
	 */
	class GWDBTN_23 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Description du champ "BTN_23"
			super.setFenetre(GWDFWIN_Impresion_Ticket_Desc.this.getWDFenetreThis());
			super.setGroupe(mWD_GR_Bombas);
			super.setQuid(3251111710644833277L);
			super.setChecksum("1530353661");
			super.setNom("BTN_23");
			super.setType(4);
			super.setLibelle("23");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(184, 440);
			super.setTailleInitiale(80, 75);
			super.setPlan(1);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			super.setVisibleInitial(false);
			super.setAltitude(22);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(22);
			super.setLettreAppel(0xFFFF);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleSurvol(0x00808080, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleEnfonce(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 1292162, 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 1, 0);
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}


		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Bloc de WLangage

			vWD_gnBomba.setValeur(WDContexte.getMoiMeme().getLibelle());
			// fWD_verificarConsumo(vWD_gnBomba)
			fWD_verificarConsumo(vWD_gnBomba);

		}

	}


	/**
	 * Pump button 24 at (272, 440), tab 21. Its bottom edge at 440 + 75 = 515 leaves room for
	 * BTN_Regresar1 at y = 523. It is the highest-numbered pump button of the grid.
	 */
	class GWDBTN_24 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Description du champ "BTN_24"
			super.setFenetre(GWDFWIN_Impresion_Ticket_Desc.this.getWDFenetreThis());
			super.setGroupe(mWD_GR_Bombas);
			super.setQuid(3251111710644767741L);
			super.setChecksum("1530288125");
			super.setNom("BTN_24");
			super.setType(4);
			super.setLibelle("24");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(272, 440);
			super.setTailleInitiale(80, 75);
			super.setPlan(1);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			super.setVisibleInitial(false);
			super.setAltitude(21);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(21);
			super.setLettreAppel(0xFFFF);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleSurvol(0x00808080, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setStyleLibelleEnfonce(0x00000000, creerPolice_GEN("MS Shell Dlg", -29.0, 1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 1292162, 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 1, 0);
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}


		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Bloc de WLangage

			vWD_gnBomba.setValeur(WDContexte.getMoiMeme().getLibelle());
			// fWD_verificarConsumo(vWD_gnBomba)
			fWD_verificarConsumo(vWD_gnBomba);

		}

	}


	/**
	 * Exit button of plan 1, spanning the width of the grid (344 wide at x = 8); it closes the
	 * window without printing, whatever vWD_gnBomba holds.
	 */
	class GWDBTN_Regresar1 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Description du champ "BTN_Regresar1"
			super.setFenetre(GWDFWIN_Impresion_Ticket_Desc.this.getWDFenetreThis());
			super.setQuid(3252951154291521911L);
			super.setChecksum("878906990");
			super.setNom("BTN_Regresar1");
			super.setType(4);
			super.setLibelle("Regresar");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 523);
			super.setTailleInitiale(344, 84);
			super.setPlan(1);
			super.setImageEtat(5);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(25);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(25);
			super.setLettreAppel(0xFFFF);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Mobile Projects\\Karmi_Flotillas_Android\\return1.png?E5", 0, 2);
			super.setStyleLibelleRepos(0x00000000, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
			super.setStyleLibelleSurvol(0x00808080, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
			super.setStyleLibelleEnfonce(0x00FFFFFF, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -234881024, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -234881024, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, 0, 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 2, 1);
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}


		@Override
		public void clicSurBoutonGauche()
		{
			// Closing ends the window; vWD_gnBomba belongs to this window, so no pump selection is
			// carried over to the next opening.
			super.clicSurBoutonGauche();

			// Bloc de WLangage

			// fermer()
			WDAPIFenetre.ferme();

		}

	}


	/**
	 * Heading label of plan 2, "Confirmar Impresion", shown above the sign-in fields; it has no
	 * event code.
	 */
	class GWDSTC_ConfirmarConsumo extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Description du champ "STC_ConfirmarConsumo"
			super.setFenetre(GWDFWIN_Impresion_Ticket_Desc.this.getWDFenetreThis());
			super.setQuid(3255550112021435984L);
			super.setChecksum("884172092");
			super.setNom("STC_ConfirmarConsumo");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Confirmar Impresion");
			super.setNote("");
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 46);
			super.setTailleInitiale(344, 38);
			super.setPlan(2);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(26);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(-243269632, 0xFFFFFFFF, creerPolice_GEN("Trebuchet MS", -13.0, 1), 0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14737632, 8421504, -1, 4, 4, 1, 1));
			activerEcoute();
			super.terminerInitialisation();
		}


		/**
		 * Nothing is registered because the label reacts to no event.
		 */
		@Override
		public void activerEcoute()
		{
		}

	}


	/**
	 * User-name field of plan 2. BTN_Confirmar trims its text to test for emptiness and passes it
	 * as the parameter of qry_usuarios_login_con_divicion.
	 */
	class GWDEDT_Usuario extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Description du champ "EDT_Usuario"
			super.setFenetre(GWDFWIN_Impresion_Ticket_Desc.this.getWDFenetreThis());
			super.setRectLibelle(0, 0, 307, 45);
			super.setRectCompPrincipal(0, 45, 307, 40);
			super.setQuid(3255550112021567056L);
			super.setChecksum("884302708");
			super.setNom("EDT_Usuario");
			super.setType(20001);
			super.setLibelle("Usuario");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Placed at (27, 145) and 87 tall, so it ends at y = 232, just above EDT_Contrasena at
			// y = 250.
			super.setPositionInitiale(27, 145);
			super.setTailleInitiale(307, 87);
			super.setValeurInitiale("");
			super.setPlan(2);
			super.setCadrageHorizontal(1);
			// Plain text entry, unlike EDT_Contrasena, which sets setMotDePasse(true).
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("5"));
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(27);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setNumTab(26);
			super.setModeAscenseur(2, 2);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0xFFFF);
			super.setSelectionEnAffichage(true);
			super.setPersistant(false);
			super.setClavierEnSaisie(true);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setParamBtnActionClavier(0, "");
			super.setRetraitGauche(0);
			super.setMiseABlancSiZero(true);
			super.setVerifieOrthographe(true);
			super.setTauxParallaxe(0, 0);
			super.setBoutonSuppression(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(-243269632, creerPolice_GEN("Trebuchet MS", -16.0, 1), 0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0x00E0E0E0, 0x00808080, 0xFFFFFFFF, 4, 4, 1, 1));
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Mobile Projects\\Karmi_Flotillas_Android\\Max_Edt.gif?E5_3NP_2_2_2_2", new int [] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int [] { 2, 2, 2, 2 }, 0x00FFFFFF, 1, 5));
			super.setStyleSaisie(6049092, creerPolice_GEN("Trebuchet MS", -16.0, 0));
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
			// The focus listener enables entreeChamp and sortieChamp below, which show and hide
			// the soft keyboard.
			super.activerEcouteurFocus();
		}


		@Override
		public void entreeChamp()
		{
			// Entering the field forces the keyboard visible.
			super.entreeChamp();

			// Bloc de WLangage

			// clavierVisible(Vrai)
			WDAPIDivers.clavierVisible(true);

		}


		@Override
		public void sortieChamp()
		{
			// Leaving the field hides the keyboard again; EDT_Contrasena has no such pair because
			// its activerEcoute registers nothing.
			super.sortieChamp();

			// Bloc de WLangage

			// clavierVisible(Faux)
			WDAPIDivers.clavierVisible(false);

		}

	}


	/**
	 * Masked password field of plan 2. Its length decides in BTN_Confirmar whether an encrypted
	 * comparison may be tried (fewer than 11 characters) or only a direct comparison is made.
	 */
	class GWDEDT_Contrasena extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Description du champ "EDT_Contrasena"
			super.setFenetre(GWDFWIN_Impresion_Ticket_Desc.this.getWDFenetreThis());
			super.setRectLibelle(0, 0, 307, 45);
			super.setRectCompPrincipal(0, 45, 307, 40);
			super.setQuid(3255550112021698143L);
			super.setChecksum("884433882");
			super.setNom("EDT_Contrasena");
			super.setType(20001);
			super.setLibelle("Contraseña");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(27, 250);
			super.setTailleInitiale(307, 87);
			super.setValeurInitiale("");
			super.setPlan(2);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(true);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("5"));
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(28);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setNumTab(27);
			super.setModeAscenseur(2, 2);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0xFFFF);
			super.setSelectionEnAffichage(true);
			super.setPersistant(false);
			super.setClavierEnSaisie(true);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setParamBtnActionClavier(0, "");
			super.setRetraitGauche(0);
			super.setMiseABlancSiZero(true);
			super.setVerifieOrthographe(true);
			super.setTauxParallaxe(0, 0);
			super.setBoutonSuppression(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(-243269632, creerPolice_GEN("Trebuchet MS", -16.0, 1), 0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0x00E0E0E0, 0x00808080, 0xFFFFFFFF, 4, 4, 1, 1));
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Mobile Projects\\Karmi_Flotillas_Android\\Max_Edt.gif?E5_3NP_2_2_2_2", new int [] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int [] { 2, 2, 2, 2 }, 0x00FFFFFF, 1, 5));
			super.setStyleSaisie(6049092, creerPolice_GEN("Trebuchet MS", -16.0, 0));
			activerEcoute();
			super.terminerInitialisation();
		}


		/**
		 * No listeners are registered, so focus changes here do not toggle the keyboard the way
		 * EDT_Usuario does.
		 */
		@Override
		public void activerEcoute()
		{
		}

	}


	/**
	 * Sign-in button of plan 2; only after its checks pass does the reward voucher get printed
	 * through fWD_impresionRecompensa.
	 */
	class GWDBTN_Confirmar extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Description du champ "BTN_Confirmar"
			super.setFenetre(GWDFWIN_Impresion_Ticket_Desc.this.getWDFenetreThis());
			super.setQuid(3255550116316796527L);
			super.setChecksum("884565796");
			super.setNom("BTN_Confirmar");
			super.setType(4);
			super.setLibelle("Confirmar");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Placed between the password field, which ends at y = 250 + 87 = 337, and the bottom
			// buttons at y = 519.
			super.setPositionInitiale(81, 376);
			super.setTailleInitiale(199, 69);
			super.setPlan(2);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(29);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(28);
			super.setLettreAppel(0xFFFF);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(0x00000000, creerPolice_GEN("MS Shell Dlg", -13.0, 0));
			super.setStyleLibelleSurvol(0x00808080, creerPolice_GEN("MS Shell Dlg", -13.0, 0));
			super.setStyleLibelleEnfonce(0x00000000, creerPolice_GEN("MS Shell Dlg", -13.0, 0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 1292162, 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 2, 1);
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}


		@Override
		public void clicSurBoutonGauche()
		{
			// Checks run in a fixed order: empty user, empty password, unknown user, wrong
			// password, missing role, no pump selected. Each failure shows a message and stops the
			// chain, and only when all pass is the voucher printed. The title set first is used by
			// the message windows the helpers open.
			super.clicSurBoutonGauche();

			// Bloc de WLangage

			// Titre("Autorizar Impresion")
			WDAPIFenetre.titreSuivant("Autorizar Impresion");
			// sansEspace trims the text, so a user name made only of spaces counts as empty; focus
			// is sent back to the field that failed.
			if (WDAPIChaine.sansEspace(mWD_EDT_Usuario).opEgal(""))
			{
				// MensajeErrorMovil("No ha ingresado un usuario","Autorizar Impresion")
				GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("No ha ingresado un usuario"), new WDChaineU("Autorizar Impresion"));
				// DonneFocus(EDT_Usuario)
				WDAPIDivers.donneFocus(mWD_EDT_Usuario);
			}
			else if (WDAPIChaine.sansEspace(mWD_EDT_Contrasena).opEgal(""))
			{
				// MensajeErrorMovil("No ha ingresado una contraseña","Autorizar Impresion")
				GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("No ha ingresado una contraseña"), new WDChaineU("Autorizar Impresion"));
				// DonneFocus(EDT_Contrasena)
				WDAPIDivers.donneFocus(mWD_EDT_Contrasena);
			}
			else
			{// SINON
				// The user name is bound to the query parameter paramnombreusuario before the
				// query runs. Only the first row read is checked, and its password, usuariosid and
				// tipos_usuariosid fields feed every check below.
				WDAPIHF.getFichierSansCasseNiAccent("qry_usuarios_login_con_divicion").getRubriqueSansCasseNiAccent("paramnombreusuario").setValeur(mWD_EDT_Usuario);
				// HExecuteRequete(qry_usuarios_login_con_divicion)
				WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_usuarios_login_con_divicion"));
				// HLitPremier(qry_usuarios_login_con_divicion)
				WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_usuarios_login_con_divicion"));
				// SI NON HTrouve(qry_usuarios_login_con_divicion) ALORS
				if (!WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_usuarios_login_con_divicion")).getBoolean())
				{
					// MensajeErrorMovil("El usuario ingresado es incorrecto","Autorizar Impresion")
					GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("El usuario ingresado es incorrecto"), new WDChaineU("Autorizar Impresion"));
				}
				else
				{// SINON
					// SI Taille(EDT_Contrasena)<11 ALORS
					if (WDAPIChaine.taille(mWD_EDT_Contrasena).opInf(11))
					{
						// A password shorter than 11 characters may be stored either as typed or
						// encrypted. The INI parameter ENCRIPTAR_PASSWORD_USUARIOS, read for the
						// logged-in station vWD_gsEstacionID_Logeada, decides whether the
						// encrypted form is tried.
						WDObjet vWD_bPasswordEncriptada = new WDBooleen();
						vWD_bPasswordEncriptada.setValeur(GWDCPKarmi_FlotillasMovil.fWD_obtenerParametrosIni(new WDChaineU("ENCRIPTAR_PASSWORD_USUARIOS"), GWDPKarmi_Flotillas_Android.vWD_gsEstacionID_Logeada));
						if (vWD_bPasswordEncriptada.getBoolean())
						{
							WDObjet vWD_sAPassEncriptado = new WDChaineU();
							// The typed password is encrypted with the fixed key string and a true
							// flag through the project helper. An empty result is treated as an
							// encryption failure and stops with a message about disallowed
							// symbols.
							vWD_sAPassEncriptado.setValeur(GWDCPKarmi_FlotillasMovil.fWD_encriptar_Contrasena(mWD_EDT_Contrasena, new WDChaineU("ENCRYPTION_KEY_PLACEHOLDER"), new WDBooleen(true)));
							if (vWD_sAPassEncriptado.opEgal(""))
							{
								GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("Ocurrio un error con la contraseña\r\nVerifique que la contraseña no contenga simbolos no permitidos"), new WDChaineU("Autorizar Impresion"));
								// RETOUR
								return;
							}
							// Either form is accepted: the row's password must equal the typed
							// text or its encrypted form, and the login is refused only when it
							// differs from both.
							if (WDAPIHF.getFichierSansCasseNiAccent("qry_usuarios_login_con_divicion").getRubriqueSansCasseNiAccent("password").opDiff(mWD_EDT_Contrasena))
							{
								if (WDAPIHF.getFichierSansCasseNiAccent("qry_usuarios_login_con_divicion").getRubriqueSansCasseNiAccent("password").opDiff(vWD_sAPassEncriptado))
								{
									GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("La contraseña ingresada es incorrecta"), new WDChaineU("Autorizar Impresion"));
									// RETOUR
									return;
								}
							}
							// Plain-text password matched: store the encrypted form instead
							else if (WDAPIChaine.taille(vWD_sAPassEncriptado).opInfEgal(20))
							{
								// Reached when the stored password equals the typed text. If the
								// encrypted form is at most 20 characters, the usuarios record
								// with the same usuariosid is looked up and both password fields
								// are replaced by it. Example: stored "abc123" with encrypted form
								// E of 16 characters; afterwards the stored value is E, and typing
								// "abc123" passes through the encrypted comparison.
								WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("usuarios"), WDAPIHF.getRubriqueSansCasseNiAccent("usuariosid"), WDAPIHF.getFichierSansCasseNiAccent("qry_usuarios_login_con_divicion").getRubriqueSansCasseNiAccent("usuariosid"));
								if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("usuarios")).getBoolean())
								{
									WDAPIHF.getFichierSansCasseNiAccent("usuarios").getRubriqueSansCasseNiAccent("password").setValeur(vWD_sAPassEncriptado);
									WDAPIHF.getFichierSansCasseNiAccent("usuarios").getRubriqueSansCasseNiAccent("passwordautorizacion").setValeur(vWD_sAPassEncriptado);
									// fWD_hModify writes the changed usuarios record, and it runs
									// only when the search by usuariosid found that record.
									GWDCPKarmi_FlotillasMovil.fWD_hModify(WDAPIHF.getFichierSansCasseNiAccent("usuarios"));
								}
							}
						}
						else if (mWD_EDT_Contrasena.opDiff(WDAPIHF.getFichierSansCasseNiAccent("qry_usuarios_login_con_divicion").getRubriqueSansCasseNiAccent("password")))
						{
							// With encryption switched off, a short password must match the stored
							// value exactly.
							GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("La contraseña ingresada es incorrecta"), new WDChaineU("Autorizar Impresion"));
							// RETOUR
							return;
						}
					}
					else if (mWD_EDT_Contrasena.opDiff(WDAPIHF.getFichierSansCasseNiAccent("qry_usuarios_login_con_divicion").getRubriqueSansCasseNiAccent("password")))
					{
						// A password of 11 or more characters is compared only as typed and is
						// never encrypted.
						GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("La contraseña ingresada es incorrecta"), new WDChaineU("Autorizar Impresion"));
						// RETOUR
						return;
					}
					// Role check: the row's tipos_usuariosid must be "Supervisor Gas" or
					// "Sistemas". Any other role gets an informational message naming the user,
					// and nothing is printed.
					if (!WDAPIHF.getFichierSansCasseNiAccent("qry_usuarios_login_con_divicion").getRubriqueSansCasseNiAccent("tipos_usuariosid").opDans(new WDObjet[]{new WDChaineU("Supervisor Gas"), new WDChaineU("Sistemas")}))
					{
						GWDCPKarmi_FlotillasMovil.fWD_mensajeMovil(new WDChaineU("El usuario ").opPlus(mWD_EDT_Usuario).opPlus(" no tiene permisos para imprimir el consumo con recompensas"), new WDChaineU("Autorizar Impresion"));
					}
					else if (vWD_gnBomba.opSup(0))
					{
						// Prints with the pump chosen on plan 1 (vWD_gnBomba, still set by the
						// last pump click) and the usuariosid of the signing user, which
						// fWD_impresionRecompensa uses to name that user in its saved mail.
						fWD_impresionRecompensa(vWD_gnBomba, WDAPIHF.getFichierSansCasseNiAccent("qry_usuarios_login_con_divicion").getRubriqueSansCasseNiAccent("usuariosid"));
					}
					else
					{
						// vWD_gnBomba is 0 until a pump button is clicked, because declarerGlobale
						// starts it at 0, so the user is asked to select a pump first.
						GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("Seleccione la bomba para poder reimprimir el consumo"), new WDChaineU("Autorizacion Impresion"));
					}
				}
			}

		}

	}


	/**
	 * Back button of plan 2: it returns to the pump grid without closing the window and clears
	 * neither vWD_gnBomba nor the sign-in fields.
	 */
	class GWDBTN_Regresar4 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Description du champ "BTN_Regresar4"
			super.setFenetre(GWDFWIN_Impresion_Ticket_Desc.this.getWDFenetreThis());
			super.setQuid(3255559002609608948L);
			super.setChecksum("890044862");
			super.setNom("BTN_Regresar4");
			super.setType(4);
			super.setLibelle("Regresar");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			// Shares the bottom row of plan 2 with BTN_Salir2: two buttons 162 wide at x = 9 and x
			// = 191, where plan 1 has the single BTN_Regresar1 at (8, 523).
			super.setPositionInitiale(9, 519);
			super.setTailleInitiale(162, 82);
			super.setPlan(2);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(30);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(-1);
			super.setLettreAppel(0xFFFF);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Mobile Projects\\Karmi_Flotillas_Android\\return1.png?E5", 0, 2);
			super.setStyleLibelleRepos(0x00000000, creerPolice_GEN("MS Shell Dlg", -13.0, 0));
			super.setStyleLibelleSurvol(0x00808080, creerPolice_GEN("MS Shell Dlg", -13.0, 0));
			super.setStyleLibelleEnfonce(0x00FFFFFF, creerPolice_GEN("MS Shell Dlg", -13.0, 0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -234881024, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -234881024, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, 0, 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 1, 8);
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}


		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Bloc de WLangage

			// PAGE 1
			WDContexte.getMaFenetre().setPlan(1);

		}

	}


	/**
	 * Exit button of plan 2: it closes the window and drops the voucher reprint; the ticket queued
	 * earlier by fWD_verificarConsumo is not affected.
	 */
	class GWDBTN_Salir2 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Description du champ "BTN_Salir2"
			super.setFenetre(GWDFWIN_Impresion_Ticket_Desc.this.getWDFenetreThis());
			super.setQuid(3255559002609740036L);
			super.setChecksum("890175950");
			super.setNom("BTN_Salir2");
			super.setType(4);
			super.setLibelle("Salir");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(191, 519);
			super.setTailleInitiale(162, 82);
			super.setPlan(2);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(31);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(-1);
			super.setLettreAppel(0xFFFF);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Mobile Projects\\Karmi_Flotillas_Android\\close.png?E5", 0, 2);
			super.setStyleLibelleRepos(0x00000000, creerPolice_GEN("MS Shell Dlg", -13.0, 0));
			super.setStyleLibelleSurvol(0x00808080, creerPolice_GEN("MS Shell Dlg", -13.0, 0));
			super.setStyleLibelleEnfonce(0x00FFFFFF, creerPolice_GEN("MS Shell Dlg", -13.0, 0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -234881024, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -234881024, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, 0, 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 1, 8);
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}


		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Bloc de WLangage

			// fermer()
			WDAPIFenetre.ferme();

		}

	}


	// Informations sur les champs
	@Override
	protected void creerChamps()
	{
		// Only builds the control objects; their properties are set later in initialiserObjet. The
		// group comes first because every pump button names mWD_GR_Bombas, and the pump buttons
		// follow tab order (1-4, 8-5, 9-12, 16-13, 17-20, 24-21).
		mWD_GR_Bombas = new WDGroupe();
		mWD_BTN_1 = new GWDBTN_1();
		mWD_BTN_2 = new GWDBTN_2();
		mWD_BTN_3 = new GWDBTN_3();
		mWD_BTN_4 = new GWDBTN_4();
		mWD_BTN_8 = new GWDBTN_8();
		mWD_BTN_7 = new GWDBTN_7();
		mWD_BTN_6 = new GWDBTN_6();
		mWD_BTN_5 = new GWDBTN_5();
		mWD_BTN_9 = new GWDBTN_9();
		mWD_BTN_10 = new GWDBTN_10();
		mWD_BTN_11 = new GWDBTN_11();
		mWD_BTN_12 = new GWDBTN_12();
		mWD_BTN_16 = new GWDBTN_16();
		mWD_BTN_15 = new GWDBTN_15();
		mWD_BTN_14 = new GWDBTN_14();
		mWD_BTN_13 = new GWDBTN_13();
		mWD_BTN_17 = new GWDBTN_17();
		mWD_BTN_18 = new GWDBTN_18();
		mWD_BTN_19 = new GWDBTN_19();
		mWD_BTN_20 = new GWDBTN_20();
		mWD_BTN_24 = new GWDBTN_24();
		mWD_BTN_23 = new GWDBTN_23();
		mWD_BTN_22 = new GWDBTN_22();
		mWD_BTN_21 = new GWDBTN_21();
		mWD_BTN_Regresar1 = new GWDBTN_Regresar1();
		mWD_STC_ConfirmarConsumo = new GWDSTC_ConfirmarConsumo();
		mWD_EDT_Usuario = new GWDEDT_Usuario();
		mWD_EDT_Contrasena = new GWDEDT_Contrasena();
		mWD_BTN_Confirmar = new GWDBTN_Confirmar();
		mWD_BTN_Regresar4 = new GWDBTN_Regresar4();
		mWD_BTN_Salir2 = new GWDBTN_Salir2();
	}


	// Initialisation des préférences de la fenêtre
	@Override
	public void initialiserObjet()
	{
		super.setQuid(3251111710643325918L);
		super.setChecksum("1535354487");
		super.setNom("WIN_Impresión_Ticket_Desc");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0x00000000);
		super.setCouleurFond(5263440);
		super.setPositionInitiale(0, 0);
		// Design size of 360 by 615, which holds the pump grid and BTN_Regresar1 on plan 1 and the
		// sign-in controls on plan 2.
		super.setTailleInitiale(360, 615);
		super.setTitre("Impresión Ticket Desc");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("", 1, 0, 1);
		super.setCouleurTexteAutomatique(-201326592);
		activerEcoute();
		// The group is initialised and registered before any button, so it is already set up when
		// each pump button attaches itself to it.
		mWD_GR_Bombas.init("GR_Bombas");
		ajouter("GR_Bombas", mWD_GR_Bombas);
		// Each control is initialised and then registered under its name. Registering the pump
		// buttons as "BTN_" plus a number is what lets WDIndirection find them in
		// fWD_bombasActivas.
		mWD_BTN_1.initialiserObjet();
		super.ajouter("BTN_1", mWD_BTN_1);
		mWD_BTN_2.initialiserObjet();
		super.ajouter("BTN_2", mWD_BTN_2);
		mWD_BTN_3.initialiserObjet();
		super.ajouter("BTN_3", mWD_BTN_3);
		mWD_BTN_4.initialiserObjet();
		super.ajouter("BTN_4", mWD_BTN_4);
		mWD_BTN_8.initialiserObjet();
		super.ajouter("BTN_8", mWD_BTN_8);
		mWD_BTN_7.initialiserObjet();
		super.ajouter("BTN_7", mWD_BTN_7);
		mWD_BTN_6.initialiserObjet();
		super.ajouter("BTN_6", mWD_BTN_6);
		mWD_BTN_5.initialiserObjet();
		super.ajouter("BTN_5", mWD_BTN_5);
		mWD_BTN_9.initialiserObjet();
		super.ajouter("BTN_9", mWD_BTN_9);
		mWD_BTN_10.initialiserObjet();
		super.ajouter("BTN_10", mWD_BTN_10);
		mWD_BTN_11.initialiserObjet();
		super.ajouter("BTN_11", mWD_BTN_11);
		mWD_BTN_12.initialiserObjet();
		super.ajouter("BTN_12", mWD_BTN_12);
		mWD_BTN_16.initialiserObjet();
		super.ajouter("BTN_16", mWD_BTN_16);
		mWD_BTN_15.initialiserObjet();
		super.ajouter("BTN_15", mWD_BTN_15);
		mWD_BTN_14.initialiserObjet();
		super.ajouter("BTN_14", mWD_BTN_14);
		mWD_BTN_13.initialiserObjet();
		super.ajouter("BTN_13", mWD_BTN_13);
		mWD_BTN_17.initialiserObjet();
		super.ajouter("BTN_17", mWD_BTN_17);
		mWD_BTN_18.initialiserObjet();
		super.ajouter("BTN_18", mWD_BTN_18);
		mWD_BTN_19.initialiserObjet();
		super.ajouter("BTN_19", mWD_BTN_19);
		mWD_BTN_20.initialiserObjet();
		super.ajouter("BTN_20", mWD_BTN_20);
		mWD_BTN_24.initialiserObjet();
		super.ajouter("BTN_24", mWD_BTN_24);
		mWD_BTN_23.initialiserObjet();
		super.ajouter("BTN_23", mWD_BTN_23);
		mWD_BTN_22.initialiserObjet();
		super.ajouter("BTN_22", mWD_BTN_22);
		mWD_BTN_21.initialiserObjet();
		super.ajouter("BTN_21", mWD_BTN_21);
		mWD_BTN_Regresar1.initialiserObjet();
		super.ajouter("BTN_Regresar1", mWD_BTN_Regresar1);
		mWD_STC_ConfirmarConsumo.initialiserObjet();
		super.ajouter("STC_ConfirmarConsumo", mWD_STC_ConfirmarConsumo);
		mWD_EDT_Usuario.initialiserObjet();
		super.ajouter("EDT_Usuario", mWD_EDT_Usuario);
		mWD_EDT_Contrasena.initialiserObjet();
		super.ajouter("EDT_Contrasena", mWD_EDT_Contrasena);
		mWD_BTN_Confirmar.initialiserObjet();
		super.ajouter("BTN_Confirmar", mWD_BTN_Confirmar);
		mWD_BTN_Regresar4.initialiserObjet();
		super.ajouter("BTN_Regresar4", mWD_BTN_Regresar4);
		mWD_BTN_Salir2.initialiserObjet();
		super.ajouter("BTN_Salir2", mWD_BTN_Salir2);
		// Runs once every control has been registered, ending the window setup.
		super.terminerInitialisation();
	}


	// Declaration des variables globales de la fenêtre
	@Override
	public void declarerGlobale(WDObjet[] WD_tabParam)
	{
		// vWD_gnBomba is the selected pump number, shared by the pump buttons,
		// fWD_verificarConsumo and BTN_Confirmar. Until this runs it holds WDVarNonAllouee.ref;
		// here it becomes a WDEntier set to 0, the value BTN_Confirmar treats as no pump selected.
		vWD_gnBomba = new WDEntier();
		vWD_gnBomba.setValeur(0);
		// Registering it under "gnBomba" exposes it as a window global under that name.
		super.ajouterVariableGlobale("gnBomba", vWD_gnBomba);
	}


	// Activation de l'écoute de la fenêtre
	@Override
	public void activerEcoute()
	{
	}


	// Evenement : Avant l'ouverture de la fenêtre
	@Override
	public void init()
	{
		// Before the window opens, the pump buttons are switched on from the live status reply and
		// plan 1, the pump grid, is made current.
		super.init();

		// Bloc de WLangage

		// fWD_bombasActivas()
		fWD_bombasActivas();
		// PAGE 1
		WDContexte.getMoiMeme().setPlan(1);

	}


	// Anchor : fWD_bombasActivas
	public void fWD_bombasActivas()
	{
		// initExecProcLocale is paired with finExecProcLocale in the finally block, so the
		// local-procedure context is closed even if the port helper throws.
		initExecProcLocale("BombasActivas");
		try
		{
			// Declaration des variables locales
			WDObjet vWD_sResultado = new WDChaineU();

			// Bloc de WLangage

			// GR_Bombas.Visible=Faux
			mWD_GR_Bombas.setVisible(false);
			// The group itself is hidden, set to state 4 and given background 12632256 before the
			// buttons are switched on one by one; nothing here makes the group visible again.
			mWD_GR_Bombas.setEtat(4);
			mWD_GR_Bombas.setCouleurFond(12632256);
			// vWD_sResultado=CP_abrirPuerto("ESTATUS|")
			vWD_sResultado.setValeur(GWDCPKarmi_FlotillasMovil.fWD_abrirPuerto(new WDChaineU("ESTATUS|")));
			// vWD_nBombas=Taille(vWD_sResultado)
			WDObjet vWD_nBombas = new WDEntier(WDAPIChaine.taille(vWD_sResultado));
			// POUR vWD_i=1 A vWD_nBombas
			WDObjet vWD_i = new WDEntier(1);
			// The pump count is the character length of the ESTATUS reply, not a number parsed
			// from it. A 6-character reply runs the loop for i = 1 to 6 and enables BTN_1 to
			// BTN_6; an empty reply gives 0 and leaves every pump button hidden.
			while (vWD_i.opInfEgal(vWD_nBombas))
			{
				// Each button is found by building its name, so for i = 3 the lookup is "BTN_3".
				// State, background and visibility are set through three separate lookups of the
				// same name.
				WDIndirection.get(new WDChaineU("BTN_").opPlus(vWD_i).getString(), 4).setProp(EWDPropriete.PROP_ETAT, 0);
				WDIndirection.get(new WDChaineU("BTN_").opPlus(vWD_i).getString(), 4).setProp(EWDPropriete.PROP_COULEURFOND, 16777215);
				WDIndirection.get(new WDChaineU("BTN_").opPlus(vWD_i).getString(), 4).setProp(EWDPropriete.PROP_VISIBLE, true);
				// The counter is advanced by hand because the WLangage loop from 1 to vWD_nBombas
				// is written as a while loop with an inclusive upper bound.
				vWD_i.opInc();
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	// Anchor : fWD_impresionRecompensa
	public void fWD_impresionRecompensa(WDObjet vWD_nBomba_P, WDObjet vWD_sUsuarioID_P)
	{
		// Reprints the reward voucher for the pump after sign-in. It fetches the consumption
		// again, queries the discount again, and queues a print job carrying only the discount
		// amount. It then saves a mail naming the signing user and closes the window.
		initExecProcLocale("ImpresionRecompensa");
		try
		{
			// Declaration des variables locales
			WDObjet vWD_sConsumoID = new WDChaineU();
			// Money values are held as WDMonetaire and filled from text fields of the port
			// replies, so the amount, discount and litre figures are converted on assignment.
			WDObjet vWD_cyDesc = new WDMonetaire();
			WDObjet vWD_sConsulta = new WDChaineU();
			WDObjet vWD_nIntentos = new WDEntier();
			WDObjet vWD_sConsumo = new WDChaineU();
			WDObjet vWD_sErrorInfo = new WDChaineU();
			WDObjet vWD_sError = new WDChaineU();
			WDObjet vWD_cyImporte = new WDMonetaire();
			WDObjet vWD_sWebID = new WDChaineU();
			WDObjet vWD_sCadeQR = new WDChaineU();
			WDObjet vWD_cyLitros = new WDMonetaire();
			WDObjet vWD_cyImpDesc = new WDMonetaire();
			WDObjet vWD_nFactura = new WDEntier();

			// Declaration des parametres
			WDObjet vWD_nBomba = WDParametre.traiterParametre(vWD_nBomba_P, 1, true, 8);
			// Both parameters pass through WDParametre.traiterParametre: vWD_nBomba is the pump
			// number and vWD_sUsuarioID the usuariosid supplied by BTN_Confirmar.
			WDObjet vWD_sUsuarioID = WDParametre.traiterParametre(vWD_sUsuarioID_P, 2, true, 16);

			// The outer try exists for its finally block, which resets the next-window title on
			// every exit, including the early returns inside.
			try
			{
				// Bloc de WLangage

				// vWD_sConsumoID=""
				vWD_sConsumoID.setValeur("");
				// vWD_cyDesc=0
				vWD_cyDesc.setValeur(0);
				// vWD_sConsulta=""
				vWD_sConsulta.setValeur("");
				// vWD_nIntentos=0
				vWD_nIntentos.setValeur(0);
				// vWD_sConsumo=""
				vWD_sConsumo.setValeur("");
				// vWD_sErrorInfo=""
				vWD_sErrorInfo.setValeur("");
				// vWD_sError=""
				vWD_sError.setValeur("");
				// vWD_cyImporte=0
				vWD_cyImporte.setValeur(0);
				// vWD_sWebID=""
				vWD_sWebID.setValeur("");
				// vWD_sCadeQR=""
				vWD_sCadeQR.setValeur("");
				// Any WDException raised by the helpers in this block is caught below and reported
				// as a reprint failure instead of propagating.
				try
				{
					// SI vWD_nBomba<=0 ALORS
					if (vWD_nBomba.opInfEgal(0))
					{
						// RETOUR
						return;
					}

					// Retry until a consumption is returned or more than 10 attempts
					while (vWD_sConsumo.opEgal(""))
					{
						// vWD_nIntentos++
						vWD_nIntentos.opInc();
						// vWD_sConsumo=CP_abrirPuerto("OBTENER|"+vWD_nBomba)
						vWD_sConsumo.setValeur(GWDCPKarmi_FlotillasMovil.fWD_abrirPuerto(new WDChaineU("OBTENER|").opPlus(vWD_nBomba)));
						// Retry budget: the counter starts at 0 and rises before each call, so at
						// most 11 OBTENER calls are made; the break fires when the count reaches
						// 11. The first non-empty reply also ends the loop.
						if (vWD_sConsumo.opDiff("") | vWD_nIntentos.opSup(10))
						{
							break;
						}
					}


					// SI vWD_sConsumo = "" ALORS
					if (vWD_sConsumo.opEgal(""))
					{
						// vWD_sErrorInfo=ErreurInfo()
						vWD_sErrorInfo.setValeur(WDAPIVM.erreurInfo());
						// SI vWD_sErrorInfo = "" ALORS
						if (vWD_sErrorInfo.opEgal(""))
						{
							// Fallback text used when every attempt returned empty and no error
							// information is available.
							vWD_sErrorInfo.setValeur("Ocurrio un error al consultar el consumo. Intente nuevamente.");
						}
						// MensajeErrorMovil(vWD_sErrorInfo,"Error en la Consulta")
						GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(vWD_sErrorInfo, new WDChaineU("Error en la Consulta"));
						// RETOUR
						return;
					}
					// vWD_cyImporte=ExtraitChaine(vWD_sConsumo,1,"|")
					vWD_cyImporte.setValeur(WDAPIChaine.extraitChaine(vWD_sConsumo, 1, new WDChaineU("|")));
					// vWD_sConsumoID=ExtraitChaine(vWD_sConsumo,5,"|")
					vWD_sConsumoID.setValeur(WDAPIChaine.extraitChaine(vWD_sConsumo, 5, new WDChaineU("|")));
					// The reply is split on "|": field 1 is the amount and field 5 the consumption
					// id. An id of "" or "0" is reported as not found through the plain message
					// helper, and nothing is printed.
					if (vWD_sConsumoID.opDans(new WDObjet[]{new WDChaineU(""), new WDChaineU("0")}))
					{
						WDAPIFenetre.titreSuivant("Error impresion Recompensas");
						GWDCPKarmi_FlotillasMovil.fWD_mensajeMovil(new WDChaineU("Consumo no encontrado"), new WDChaineU(""));
						return;
					}
					// vWD_nIntentos=0
					vWD_nIntentos.setValeur(0);

					// Retry until the answer starts with OK or ERROR or more than 10 attempts
					while (vWD_sConsulta.opEgal(""))
					{
						// vWD_nIntentos++
						vWD_nIntentos.opInc();
						// vWD_sConsulta=CP_abrirPuerto("PT_REIMPRESION|"+vWD_sConsumoID)
						vWD_sConsulta.setValeur(GWDCPKarmi_FlotillasMovil.fWD_abrirPuerto(new WDChaineU("PT_REIMPRESION|").opPlus(vWD_sConsumoID)));
						// The discount query is keyed by the consumption id and uses a fresh
						// counter with the same 11-call limit. Because the while condition
						// re-checks for an empty reply, any non-empty reply ends the loop.
						if (WDAPIChaine.extraitChaine(vWD_sConsulta, 1, new WDChaineU("|")).opDans(new WDObjet[]{new WDChaineU("OK"), new WDChaineU("ERROR")}) | vWD_nIntentos.opSup(10))
						{
							break;
						}
					}
					// SI vWD_sConsulta = "" ALORS
					if (vWD_sConsulta.opEgal(""))
					{
						// vWD_sError=ErreurInfo()
						vWD_sError.setValeur(WDAPIVM.erreurInfo());
						// SI vWD_sError = "" ALORS
						if (vWD_sError.opEgal(""))
						{
							vWD_sError.setValeur("Ocurrio un error al consultar el descuento del consumo. Intente nuevamente.");
						}
						// Titre("Error impresion Recompensas")
						WDAPIFenetre.titreSuivant("Error impresion Recompensas");
						// MensajeErrorMovil(vWD_sError,"Error en la Consulta de descuento")
						GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(vWD_sError, new WDChaineU("Error en la Consulta de descuento"));
						// RETOUR
						return;
					}
					// si ExtraitChaine(vWD_sConsulta,2,"|") <> "1" entonces
					if (WDAPIChaine.extraitChaine(vWD_sConsulta, 2, new WDChaineU("|")).opDiff("1"))
					{
						// Field 2 of the discount reply must be "1"; any other value ends the
						// procedure silently, with no message, no print and the window left open.
						return;
					}
					// vWD_cyDesc=ExtraitChaine(vWD_sConsulta,3,"|")
					vWD_cyDesc.setValeur(WDAPIChaine.extraitChaine(vWD_sConsulta, 3, new WDChaineU("|")));
					// vWD_cyDesc=vWD_cyDesc/100
					vWD_cyDesc.setValeur(vWD_cyDesc.opDiv(100));
					// vWD_cyLitros=ExtraitChaine(vWD_sConsulta,4,"|")
					vWD_cyLitros.setValeur(WDAPIChaine.extraitChaine(vWD_sConsulta, 4, new WDChaineU("|")));
					// vWD_cyImpDesc=Arrondi(vWD_cyLitros*vWD_cyDesc,2)
					vWD_cyImpDesc.setValeur(WDAPIMath.arrondi(vWD_cyLitros.opMult(vWD_cyDesc), 2));
					// vWD_nFactura = ExtraitChaine(vWD_sConsulta,5,"|")
					vWD_nFactura.setValeur(WDAPIChaine.extraitChaine(vWD_sConsulta, 5, new WDChaineU("|")));
					// Si Entre(vWD_nFactura,1400000000,1499999999,"[]") Entonces
					if (vWD_nFactura.opSupEgal(1400000000L) & vWD_nFactura.opInfEgal(1499999999L))
					{
						// Titre("Error reimpresion")
						WDAPIFenetre.titreSuivant("Error reimpresion");
						// Before this check the discount is computed. Field 3 is in hundredths
						// ("85" gives 0.85), field 4 is the litre figure (40.2), and Arrondi(40.2
						// * 0.85, 2) gives 34.17. An invoice number in field 5 within
						// 1400000000..1499999999 inclusive stops here with the credit message.
						GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("El consumo es de crédito y no puede reimprimirse"), new WDChaineU("Ocurrio un error al marcar el consumo de la bomba: ").opPlus(vWD_nBomba).opPlus(" utilizado para asignar descuento por litro"), new WDChaineU("Numero de estación: ").opPlus(GWDPKarmi_Flotillas_Android.vWD_gsEstacionID_Logeada));
						// Retour
						return;
					}
					// SI vWD_cyImpDesc>0 ALORS
					if (vWD_cyImpDesc.opSup(0))
					{
						// SI CP_add_Proceso_Pendiente("IMPRIMIR","",vWD_sConsumoID,"IMPRESION TICKET BP DESC","|"+vWD_cyImpDesc+"|1") ALORS
						if (GWDCPKarmi_FlotillasMovil.fWD_add_Proceso_Pendiente(new WDChaineU("IMPRIMIR"), new WDChaineU(""), vWD_sConsumoID, new WDChaineU("IMPRESION TICKET BP DESC"), new WDChaineU("|").opPlus(vWD_cyImpDesc).opPlus("|1")).getBoolean())
						{
							// The queued job of type "IMPRESION TICKET BP DESC" carries only the
							// discount, for example "|34.17|1". Once queueing succeeds, the
							// signing user's employee details are looked up for the log.
							WDObjet vWD_sUsuarioDatos = new WDChaineU();
							// vWD_sUsuarioDatos=""
							vWD_sUsuarioDatos.setValeur("");
							// qry_empleado_por_usuario.paramusuarioID=vWD_sUsuarioID
							WDAPIHF.getFichierSansCasseNiAccent("qry_empleado_por_usuario").getRubriqueSansCasseNiAccent("paramusuarioid").setValeur(vWD_sUsuarioID);
							// HExecuteRequete(qry_empleado_por_usuario)
							WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_empleado_por_usuario"));
							// HLitPremier(qry_empleado_por_usuario)
							WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_empleado_por_usuario"));
							// SI HTrouve(qry_empleado_por_usuario) ALORS
							if (WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_empleado_por_usuario")).getBoolean())
							{
								// vWD_sUsuarioDatos=vWD_sUsuarioID + " "+qry_empleado_por_usuario.noempleado +" "+qry_empleado_por_usuario.nombrecompleto
								vWD_sUsuarioDatos.setValeur(vWD_sUsuarioID.opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_empleado_por_usuario").getRubriqueSansCasseNiAccent("noempleado")).opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_empleado_por_usuario").getRubriqueSansCasseNiAccent("nombrecompleto")));
							}
							// The saved mail combines vWD_sUsuarioDatos, the consumption id, the
							// amount from field 1 and the discount. vWD_sUsuarioDatos stays empty
							// if qry_empleado_por_usuario found no row; otherwise it holds
							// usuariosid, employee number and full name. The window then closes.
							GWDCPKarmi_FlotillasMovil.fWD_guardarCorreoMobile(new WDChaineU("Autorizacion de reimpresion de recompensa BP"), new WDChaineU("se realizo la autorización de reimpresión de consumo con recompensas"), new WDChaineU("El UsuarioID ").opPlus(vWD_sUsuarioDatos).opPlus(" dio autorizacion de reimpresion del consumo ").opPlus(vWD_sConsumoID).opPlus(" con un total de $").opPlus(vWD_cyImporte).opPlus(" y descuento recompensas de $").opPlus(vWD_cyImpDesc));
							// fermer()
							WDAPIFenetre.ferme();
							// Retour
							return;
						}

						// Titre("Error impresion Recompensas")
						WDAPIFenetre.titreSuivant("Error impresion Recompensas");
						// Queueing failed: the message carries the framework's exception
						// information and the window stays open, so the user can sign in and
						// confirm again.
						GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("Ocurrio un error al realizar la impresion, favor de reintentar"), new WDChaineU("Error al reimprimir "), new WDChaineU("Exception Info: ").opPlus(WDAPIVM.exceptionInfo(19)), new WDBooleen(true));
						// Retour
						return;
					}
					// Reached when the computed discount is 0 or less: nothing is printed, and the
					// whole discount reply is shown in the detail line.
					GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("Ocurrio un error al validar la informacion, favor de reintentar"), new WDChaineU("Error al reimprimir "), new WDChaineU("El despacho: ").opPlus(vWD_sConsumoID).opPlus(" no aplico recompensa ").opPlus(vWD_sConsulta), new WDBooleen(true));
					// Retour
					return;
				}
				catch (WDException e)
				{
					WDAPIFenetre.titreSuivant("Error impresion Recompensas");
					// The detail joins erreurInfo and hErreurInfo, so both runtime and database
					// error text reach the message.
					GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("Error al consultar consumo para reimprimir, intente de nuevo"), new WDChaineU("Error con reimpresion de consumo con descuentos"), WDAPIVM.erreurInfo(19).opPlus(WDAPIHF.hErreurInfo(1089)), new WDBooleen(true));
				}
				finally
				{
					// Runs after the try block and after the catch, including every early return
					// inside the try.
					WDException.reset();
				}
			}
			finally
			{
				// Titre("")
				WDAPIFenetre.titreSuivant("");
			}
			// Reached only after the catch ran, because every path through the try block returns
			// earlier.
			return;
		}
		finally
		{
			finExecProcLocale();
		}
	}

	// Anchor : fWD_verificarConsumo
	public void fWD_verificarConsumo(WDObjet vWD_nBomba_P)
	{
		// First step after a pump click. It gets the pump's consumption and refuses credit
		// consumptions. It then queues the ticket reprint "IMPRESION TICKET BP CONT" with QR data
		// and discount. Finally it either closes the window or, when a discount exists and the
		// user agrees, switches to plan 2 so a supervisor can authorise the reward voucher.
		initExecProcLocale("VerificarConsumo");
		try
		{
			// Declaration des variables locales
			WDObjet vWD_sConsumoID = new WDChaineU();
			// These locals match those of fWD_impresionRecompensa, and both procedures send
			// OBTENER and PT_REIMPRESION the same way, so a change in either reply layout touches
			// both.
			WDObjet vWD_cyDesc = new WDMonetaire();
			WDObjet vWD_sConsulta = new WDChaineU();
			WDObjet vWD_nIntentos = new WDEntier();
			WDObjet vWD_sConsumo = new WDChaineU();
			WDObjet vWD_sErrorInfo = new WDChaineU();
			WDObjet vWD_sError = new WDChaineU();
			WDObjet vWD_cyImporte = new WDMonetaire();
			WDObjet vWD_sWebID = new WDChaineU();
			WDObjet vWD_sCadeQR = new WDChaineU();
			WDObjet vWD_cyLitros = new WDMonetaire();
			WDObjet vWD_cyImpDesc = new WDMonetaire();
			WDObjet vWD_nFactura = new WDEntier();

			// Declaration des parametres
			WDObjet vWD_nBomba = WDParametre.traiterParametre(vWD_nBomba_P, 1, true, 8);

			// Bloc de WLangage

			// vWD_sConsumoID=""
			vWD_sConsumoID.setValeur("");
			// vWD_cyDesc=0
			vWD_cyDesc.setValeur(0);
			// vWD_sConsulta=""
			vWD_sConsulta.setValeur("");
			// vWD_nIntentos=0
			vWD_nIntentos.setValeur(0);
			// vWD_sConsumo=""
			vWD_sConsumo.setValeur("");
			// vWD_sErrorInfo=""
			vWD_sErrorInfo.setValeur("");
			// vWD_sError=""
			vWD_sError.setValeur("");
			// vWD_cyImporte=0
			vWD_cyImporte.setValeur(0);
			// vWD_sWebID=""
			vWD_sWebID.setValeur("");
			// vWD_sCadeQR=""
			vWD_sCadeQR.setValeur("");
			// Exceptions from the port and print helpers are caught below and shown as a reprint
			// error; the finally block runs on every exit, including early returns.
			try
			{
				// SI vWD_nBomba<=0 ALORS
				if (vWD_nBomba.opInfEgal(0))
				{
					// RETOUR
					return;
				}

				// Retry until a consumption is returned or more than 10 attempts
				while (vWD_sConsumo.opEgal(""))
				{
					// vWD_nIntentos++
					vWD_nIntentos.opInc();
					// vWD_sConsumo=CP_abrirPuerto("OBTENER|"+vWD_nBomba)
					vWD_sConsumo.setValeur(GWDCPKarmi_FlotillasMovil.fWD_abrirPuerto(new WDChaineU("OBTENER|").opPlus(vWD_nBomba)));
					// At most 11 OBTENER calls: the counter reaches 11 on the last one and the
					// break ends the loop; the first non-empty reply ends it sooner.
					if (vWD_sConsumo.opDiff("") | vWD_nIntentos.opSup(10))
					{
						break;
					}
				}


				// SI vWD_sConsumo = "" ALORS
				if (vWD_sConsumo.opEgal(""))
				{
					// vWD_sErrorInfo=ErreurInfo()
					vWD_sErrorInfo.setValeur(WDAPIVM.erreurInfo());
					// SI vWD_sErrorInfo = "" ALORS
					if (vWD_sErrorInfo.opEgal(""))
					{
						// Fallback text used when all attempts came back empty and no error
						// information is available.
						vWD_sErrorInfo.setValeur("Ocurrio un error al consultar el consumo. Intente nuevamente.");
					}
					// MensajeErrorMovil(vWD_sErrorInfo,"Error en la Consulta")
					GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(vWD_sErrorInfo, new WDChaineU("Error en la Consulta"));
					// RETOUR
					return;
				}
				// vWD_cyImporte=ExtraitChaine(vWD_sConsumo,1,"|")
				vWD_cyImporte.setValeur(WDAPIChaine.extraitChaine(vWD_sConsumo, 1, new WDChaineU("|")));
				// vWD_sConsumoID=ExtraitChaine(vWD_sConsumo,5,"|")
				vWD_sConsumoID.setValeur(WDAPIChaine.extraitChaine(vWD_sConsumo, 5, new WDChaineU("|")));
				// vWD_nIntentos=0
				vWD_nIntentos.setValeur(0);

				// Retry until the answer starts with OK or ERROR or more than 10 attempts
				while (vWD_sConsulta.opEgal(""))
				{
					// vWD_nIntentos++
					vWD_nIntentos.opInc();
					// vWD_sConsulta=CP_abrirPuerto("PT_REIMPRESION|"+vWD_sConsumoID)
					vWD_sConsulta.setValeur(GWDCPKarmi_FlotillasMovil.fWD_abrirPuerto(new WDChaineU("PT_REIMPRESION|").opPlus(vWD_sConsumoID)));
					// The discount query for the consumption id taken from field 5 starts with the
					// counter reset to 0 and makes at most 11 calls; any non-empty reply ends the
					// loop.
					if (WDAPIChaine.extraitChaine(vWD_sConsulta, 1, new WDChaineU("|")).opDans(new WDObjet[]{new WDChaineU("OK"), new WDChaineU("ERROR")}) | vWD_nIntentos.opSup(10))
					{
						break;
					}
				}
				// SI vWD_sConsulta = "" ALORS
				if (vWD_sConsulta.opEgal(""))
				{
					// vWD_sError=ErreurInfo()
					vWD_sError.setValeur(WDAPIVM.erreurInfo());
					// SI vWD_sError = "" ALORS
					if (vWD_sError.opEgal(""))
					{
						// Fallback text used when the discount query never answered and no error
						// information is available.
						vWD_sError.setValeur("Ocurrio un error al consultar el descuento del consumo. Intente nuevamente.");
					}
					// Titre("Error impresion Recompensas")
					WDAPIFenetre.titreSuivant("Error impresion Recompensas");
					// MensajeErrorMovil(vWD_sError,"Error en la Consulta de descuento")
					GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(vWD_sError, new WDChaineU("Error en la Consulta de descuento"));
					// RETOUR
					return;
				}
				// si ExtraitChaine(vWD_sConsulta,2,"|") <> "1" entonces
				if (WDAPIChaine.extraitChaine(vWD_sConsulta, 2, new WDChaineU("|")).opDiff("1"))
				{
					// If field 2 is anything other than "1", the procedure returns without a
					// message, without queueing a print and without closing the window.
					return;
				}
				// vWD_cyDesc=ExtraitChaine(vWD_sConsulta,3,"|")
				vWD_cyDesc.setValeur(WDAPIChaine.extraitChaine(vWD_sConsulta, 3, new WDChaineU("|")));
				// vWD_cyDesc=vWD_cyDesc/100
				vWD_cyDesc.setValeur(vWD_cyDesc.opDiv(100));
				// vWD_cyLitros=ExtraitChaine(vWD_sConsulta,4,"|")
				vWD_cyLitros.setValeur(WDAPIChaine.extraitChaine(vWD_sConsulta, 4, new WDChaineU("|")));
				// vWD_cyImpDesc=Arrondi(vWD_cyLitros*vWD_cyDesc,2)
				vWD_cyImpDesc.setValeur(WDAPIMath.arrondi(vWD_cyLitros.opMult(vWD_cyDesc), 2));
				// vWD_nFactura = ExtraitChaine(vWD_sConsulta,5,"|")
				vWD_nFactura.setValeur(WDAPIChaine.extraitChaine(vWD_sConsulta, 5, new WDChaineU("|")));
				// Si Entre(vWD_nFactura,1400000000,1499999999,"[]") Entonces
				if (vWD_nFactura.opSupEgal(1400000000L) & vWD_nFactura.opInfEgal(1499999999L))
				{
					// Titre("Error reimpresion")
					WDAPIFenetre.titreSuivant("Error reimpresion");
					// Uses the same discount arithmetic as the voucher procedure: field 3 "85" and
					// field 4 "40.2" give 34.17. An invoice in 1400000000..1499999999 inclusive is
					// reported as credit, with the pump and invoice number in the detail, and
					// nothing is queued.
					GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("El consumo es de crédito y no puede reimprimirse"), new WDChaineU("Error Impresion"), new WDChaineU("Ocurrio un error al imprimir el consumo de la bomba: ").opPlus(vWD_nBomba).opPlus(" esta marcado como credito nrofact: ").opPlus(vWD_nFactura));
					// Retour
					return;
				}
				// vWD_nIntentos=0
				vWD_nIntentos.setValeur(0);
				// vWD_sConsumo = ""
				vWD_sConsumo.setValeur("");

				// Retry until the QR data is returned or more than 10 attempts
				while (vWD_sConsumo.opEgal(""))
				{
					// vWD_nIntentos++
					vWD_nIntentos.opInc();
					// vWD_sConsumo=CP_abrirPuerto("OBTENER_QR|"+vWD_nBomba)
					vWD_sConsumo.setValeur(GWDCPKarmi_FlotillasMovil.fWD_abrirPuerto(new WDChaineU("OBTENER_QR|").opPlus(vWD_nBomba)));
					// vWD_sConsumo and the counter are reset just before this loop. Without that
					// reset, the OBTENER reply still in vWD_sConsumo would make the while
					// condition false and OBTENER_QR would never be sent. At most 11 calls, as
					// before.
					if (vWD_sConsumo.opDiff("") | vWD_nIntentos.opSup(10))
					{
						break;
					}
				}
				// si vWD_sConsumo = "" entonces
				if (vWD_sConsumo.opEgal(""))
				{
					// vWD_sErrorInfo=ErreurInfo()
					vWD_sErrorInfo.setValeur(WDAPIVM.erreurInfo());
					// SI vWD_sErrorInfo = "" ALORS
					if (vWD_sErrorInfo.opEgal(""))
					{
						// Same fallback text as the first query; the detail line names the
						// Obtener_QR step so the failing call can be told apart.
						vWD_sErrorInfo.setValeur("Ocurrio un error al consultar el consumo. Intente nuevamente.");
					}
					// MensajeErrorMovil(vWD_sErrorInfo, "Error al reimprimir", "Ocurrio un error al realizar el Obtener_QR", Vrai)
					GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(vWD_sErrorInfo, new WDChaineU("Error al reimprimir"), new WDChaineU("Ocurrio un error al realizar el Obtener_QR"), new WDBooleen(true));
					// Retour
					return;
				}
				// vWD_sWebID   = ExtraitChaine(vWD_sConsumo, 6, "|")
				vWD_sWebID.setValeur(WDAPIChaine.extraitChaine(vWD_sConsumo, 6, new WDChaineU("|")));
				// vWD_sCadeQR = ExtraitChaine(vWD_sConsumo, 7, "|")
				vWD_sCadeQR.setValeur(WDAPIChaine.extraitChaine(vWD_sConsumo, 7, new WDChaineU("|")));
				// SI NON CP_add_Proceso_Pendiente("IMPRIMIR","",vWD_sConsumoID,"IMPRESION TICKET BP CONT",vWD_sWebID+"@"+vWD_sCadeQR+"|"+vWD_cyImpDesc+"|1") ALORS
				if (!GWDCPKarmi_FlotillasMovil.fWD_add_Proceso_Pendiente(new WDChaineU("IMPRIMIR"), new WDChaineU(""), vWD_sConsumoID, new WDChaineU("IMPRESION TICKET BP CONT"), vWD_sWebID.opPlus("@").opPlus(vWD_sCadeQR).opPlus("|").opPlus(vWD_cyImpDesc).opPlus("|1")).getBoolean())
				{
					// Titre("Error impresion Recompensas")
					WDAPIFenetre.titreSuivant("Error impresion Recompensas");
					// Fields 6 and 7 of the QR reply form the payload webID@QR|discount|1, for
					// example "...@...|34.17|1". If queueing fails an error is shown, but
					// execution continues to the discount prompt below.
					GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("Ocurrio un error al realizar la impresion, favor de intentar de nuevo"), new WDChaineU("Error al reimprimir ticket Contado"), new WDChaineU("Exception Info ").opPlus(WDAPIVM.exceptionInfo(19)), new WDBooleen(true));
				}
				// SI vWD_cyImpDesc>0 ALORS
				if (vWD_cyImpDesc.opSup(0))
				{
					// With a positive discount the user chooses between going on to the supervisor
					// form and closing. Plan 2 keeps the window open with vWD_gnBomba unchanged,
					// so BTN_Confirmar prints for the same pump.
					if (GWDCPKarmi_FlotillasMovil.fWD_siNoMovil(new WDChaineU("La venta cuenta con recompensas aplicadas. Desea reimprimir el vale de Recompensas?"), new WDChaineU("Confirmacion de Impresion")).getBoolean())
					{
						// PAGE 2
						WDContexte.getMaFenetre().setPlan(2);
						return;
					}
					// fermer()
					WDAPIFenetre.ferme();
					return;
				}
				// fermer()
				WDAPIFenetre.ferme();
				// No discount: only the ticket reprint was queued, and the window closes.
				return;
			}
			catch (WDException e)
			{
				WDAPIFenetre.titreSuivant("Error impresion Recompensas");
				// A caught WDException is shown with the same title and message as a failed
				// queueing, with exceptionInfo in the detail; the window stays open.
				GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("Ocurrio un error al realizar la impresion, favor de intentar de nuevo"), new WDChaineU("Error al reimprimir"), new WDChaineU("Exception Info ").opPlus(WDAPIVM.exceptionInfo(19)), new WDBooleen(true));
			}
			finally
			{
				// Runs on every exit from the guarded block, after the catch or after any of the
				// returns above.
				WDException.reset();
			}
		}
		finally
		{
			// Closes the local-procedure context opened by initExecProcLocale, whichever return
			// was taken.
			finExecProcLocale();
		}
	}


}

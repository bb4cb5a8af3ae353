package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Window holding a group of numbered buttons; each nested button class differs only in name,
 * label, position, id, checksum, tab order and altitude, so a change to shared styling must be
 * repeated in every class.
 */
public class GWDFWIN_MOB_Tarjetas_Listar extends WDFenetre {
	// Declaration des champs
	public WDGroupe mWD_GR_Bombas;

	// Dï¿½claration de la classe GWDBTN_4
	class GWDBTN_4 extends WDBouton{

		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(getWDFenetreThis());
			// Every button joins mWD_GR_Bombas, so showing or hiding that group acts on all of
			// them together; this field must already be set when initialiserObjet runs.
			super.setGroupe(mWD_GR_Bombas);
			// Id and checksum pair with the control name; each button carries its own values, and
			// copying a class without changing them gives two controls the same identity.
			super.setQuid(2939016339937352521L);
			super.setChecksum("1272077875");
			super.setNom("BTN_4");
			super.setType(4);
			// The label doubles as the value sent on click, so it must stay equal to the number in
			// the button name for the selection to match.
			super.setLibelle("4");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			// Buttons sit on an 80 by 75 grid: this column is at x 270, rows follow at y 20, 103,
			// 186, 269, 352, and the bottom row at y 435 runs across x 8, 96 and 183.
			super.setPositionInitiale(270 , 20);
			super.setTailleInitiale(80 , 75);
			super.setPlan(2);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0 , 0);
			// No upper size limit is set, the maximum being Integer.MAX_VALUE in both directions.
			super.setTailleMax(Integer.MAX_VALUE , Integer.MAX_VALUE);
			// Buttons start hidden, so nothing appears until code elsewhere makes them or their
			// group visible.
			super.setVisibleInitial(false);
			// Altitude and tab number rise together, 21 to 28 across the classes, so stacking and
			// focus order follow the declaration order.
			super.setAltitude(21);
			super.setAncrageInitial(0 , 1000 , 1000 , 1000 , 1000);
			super.setNumTab(21);
			// Same value as in every other button, so none of them gets a distinct call letter.
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0 , 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			// Resting and pressed labels use colour 0 and hover uses 8421504, all with the same
			// font, so only the hover colour differs.
			super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg",-29,1));
			super.setStyleLibelleSurvol(8421504, creerPolice_GEN("MS Shell Dlg",-29,1));
			super.setStyleLibelleEnfonce(0, creerPolice_GEN("MS Shell Dlg",-29,1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492 , 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492 , 4, 4, 1, 1));
			// The pressed frame differs from the resting and hover frames only in colour, 1292162
			// against 10092492.
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 1292162 , 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 1, 0);
			// Listeners are enabled before terminerInitialisation, keeping click handling in place
			// by the time the control is finished.
			activerEcoute();

			// Must stay last: every property above has to be set before initialisation is closed.
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche() {
			// The base handler runs first, before the selection call.
			super.clicSurBoutonGauche();
			// The label is read from the control currently handling the event, not hard-coded, so
			// the value passed to fWD_seleccionar is always this button's label text, here "4";
			// editing the label changes what gets selected.
			fWD_seleccionar(WDContexte.getMoiMeme().getLibelle());
		}
	} // fin de la classe GWDBTN_4
	
	// Dï¿½claration de la classe GWDBTN_12
	class GWDBTN_12 extends WDBouton{

		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(getWDFenetreThis());
			super.setGroupe(mWD_GR_Bombas);
			super.setQuid(2939016339937483593L);
			super.setChecksum("1272208947");
			super.setNom("BTN_12");
			super.setType(4);
			super.setLibelle("12");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(270 , 186);
			super.setTailleInitiale(80 , 75);
			super.setPlan(2);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0 , 0);
			super.setTailleMax(Integer.MAX_VALUE , Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(22);
			super.setAncrageInitial(0 , 1000 , 1000 , 1000 , 1000);
			super.setNumTab(22);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0 , 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg",-29,1));
			super.setStyleLibelleSurvol(8421504, creerPolice_GEN("MS Shell Dlg",-29,1));
			super.setStyleLibelleEnfonce(0, creerPolice_GEN("MS Shell Dlg",-29,1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492 , 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492 , 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 1292162 , 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 1, 0);
			activerEcoute();

			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Passes this button's label, "12", the same way as the other buttons.
			fWD_seleccionar(WDContexte.getMoiMeme().getLibelle());
		}
	} // fin de la classe GWDBTN_12
	
	// Dï¿½claration de la classe GWDBTN_16
	class GWDBTN_16 extends WDBouton{

		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(getWDFenetreThis());
			super.setGroupe(mWD_GR_Bombas);
			super.setQuid(2939016339937614681L);
			super.setChecksum("1272340035");
			super.setNom("BTN_16");
			super.setType(4);
			super.setLibelle("16");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(270 , 269);
			super.setTailleInitiale(80 , 75);
			super.setPlan(2);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0 , 0);
			super.setTailleMax(Integer.MAX_VALUE , Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(23);
			super.setAncrageInitial(0 , 1000 , 1000 , 1000 , 1000);
			super.setNumTab(23);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0 , 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg",-29,1));
			super.setStyleLibelleSurvol(8421504, creerPolice_GEN("MS Shell Dlg",-29,1));
			super.setStyleLibelleEnfonce(0, creerPolice_GEN("MS Shell Dlg",-29,1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492 , 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492 , 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 1292162 , 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 1, 0);
			activerEcoute();

			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Passes this button's label, "16".
			fWD_seleccionar(WDContexte.getMoiMeme().getLibelle());
		}
	} // fin de la classe GWDBTN_16
	
	// Dï¿½claration de la classe GWDBTN_20
	class GWDBTN_20 extends WDBouton{

		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(getWDFenetreThis());
			super.setGroupe(mWD_GR_Bombas);
			super.setQuid(2939016339937745753L);
			super.setChecksum("1272471107");
			super.setNom("BTN_20");
			super.setType(4);
			super.setLibelle("20");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(270 , 352);
			super.setTailleInitiale(80 , 75);
			super.setPlan(2);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0 , 0);
			super.setTailleMax(Integer.MAX_VALUE , Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(24);
			super.setAncrageInitial(0 , 1000 , 1000 , 1000 , 1000);
			super.setNumTab(24);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0 , 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg",-29,1));
			super.setStyleLibelleSurvol(8421504, creerPolice_GEN("MS Shell Dlg",-29,1));
			super.setStyleLibelleEnfonce(0, creerPolice_GEN("MS Shell Dlg",-29,1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492 , 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492 , 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 1292162 , 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 1, 0);
			activerEcoute();

			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Passes this button's label, "20".
			fWD_seleccionar(WDContexte.getMoiMeme().getLibelle());
		}
	} // fin de la classe GWDBTN_20
	
	// Dï¿½claration de la classe GWDBTN_8
	class GWDBTN_8 extends WDBouton{

		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(getWDFenetreThis());
			super.setGroupe(mWD_GR_Bombas);
			super.setQuid(2939016339937876825L);
			super.setChecksum("1272602179");
			super.setNom("BTN_8");
			super.setType(4);
			super.setLibelle("8");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			// Sits at x 271 instead of 270, one pixel out from the rest of its column.
			super.setPositionInitiale(271 , 103);
			super.setTailleInitiale(80 , 75);
			super.setPlan(2);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0 , 0);
			super.setTailleMax(Integer.MAX_VALUE , Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(25);
			super.setAncrageInitial(0 , 1000 , 1000 , 1000 , 1000);
			super.setNumTab(25);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0 , 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg",-29,1));
			super.setStyleLibelleSurvol(8421504, creerPolice_GEN("MS Shell Dlg",-29,1));
			super.setStyleLibelleEnfonce(0, creerPolice_GEN("MS Shell Dlg",-29,1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492 , 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492 , 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 1292162 , 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 1, 0);
			activerEcoute();

			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Passes this button's label, "8".
			fWD_seleccionar(WDContexte.getMoiMeme().getLibelle());
		}
	} // fin de la classe GWDBTN_8
	
	// Dï¿½claration de la classe GWDBTN_21
	class GWDBTN_21 extends WDBouton{

		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(getWDFenetreThis());
			super.setGroupe(mWD_GR_Bombas);
			super.setQuid(2939016339938007897L);
			super.setChecksum("1272733251");
			super.setNom("BTN_21");
			super.setType(4);
			super.setLibelle("21");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			// First of the bottom row at y 435, laid out left to right.
			super.setPositionInitiale(8 , 435);
			super.setTailleInitiale(80 , 75);
			super.setPlan(2);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0 , 0);
			super.setTailleMax(Integer.MAX_VALUE , Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(26);
			super.setAncrageInitial(0 , 1000 , 1000 , 1000 , 1000);
			super.setNumTab(26);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0 , 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg",-29,1));
			super.setStyleLibelleSurvol(8421504, creerPolice_GEN("MS Shell Dlg",-29,1));
			super.setStyleLibelleEnfonce(0, creerPolice_GEN("MS Shell Dlg",-29,1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492 , 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492 , 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 1292162 , 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 1, 0);
			activerEcoute();

			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Passes this button's label, "21".
			fWD_seleccionar(WDContexte.getMoiMeme().getLibelle());
		}
	} // fin de la classe GWDBTN_21
	
	// Dï¿½claration de la classe GWDBTN_22
	class GWDBTN_22 extends WDBouton{

		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(getWDFenetreThis());
			super.setGroupe(mWD_GR_Bombas);
			super.setQuid(2939016339938138969L);
			super.setChecksum("1272864323");
			super.setNom("BTN_22");
			super.setType(4);
			super.setLibelle("22");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(96 , 435);
			super.setTailleInitiale(80 , 75);
			super.setPlan(2);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0 , 0);
			super.setTailleMax(Integer.MAX_VALUE , Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(27);
			super.setAncrageInitial(0 , 1000 , 1000 , 1000 , 1000);
			super.setNumTab(27);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0 , 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg",-29,1));
			super.setStyleLibelleSurvol(8421504, creerPolice_GEN("MS Shell Dlg",-29,1));
			super.setStyleLibelleEnfonce(0, creerPolice_GEN("MS Shell Dlg",-29,1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492 , 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492 , 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 1292162 , 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 1, 0);
			activerEcoute();

			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Passes this button's label, "22".
			fWD_seleccionar(WDContexte.getMoiMeme().getLibelle());
		}
	} // fin de la classe GWDBTN_22
	
	// Dï¿½claration de la classe GWDBTN_23
	class GWDBTN_23 extends WDBouton{

		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(getWDFenetreThis());
			super.setGroupe(mWD_GR_Bombas);
			super.setQuid(2939016339938270057L);
			super.setChecksum("1272995411");
			super.setNom("BTN_23");
			super.setType(4);
			super.setLibelle("23");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(183 , 435);
			super.setTailleInitiale(80 , 75);
			super.setPlan(2);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0 , 0);
			super.setTailleMax(Integer.MAX_VALUE , Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(28);
			super.setAncrageInitial(0 , 1000 , 1000 , 1000 , 1000);
			super.setNumTab(28);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0 , 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg",-29,1));
			super.setStyleLibelleSurvol(8421504, creerPolice_GEN("MS Shell Dlg",-29,1));
			super.setStyleLibelleEnfonce(0, creerPolice_GEN("MS Shell Dlg",-29,1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492 , 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492 , 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 1292162 , 4, 4, 1, 1));
			super.setImageFond("", 1, 0, 1, 0);
			activerEcoute();

			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Passes this button's label, "23".
			fWD_seleccionar(WDContexte.getMoiMeme().getLibelle());
		}
	} // fin de la classe GWDBTN_23
}

package com.mycompany.karmi_flotillas_android.wdgen;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Window that lists the pump buttons. Each button hands its own label to fWD_seleccionar, so the
 * label text is the value that gets selected.
 */
public class GWDFWIN_MOB_Tarjetas_Listar extends WDFenetre
{	
	/**
	 * Group that owns every pump button below. Each button attaches itself here in
	 * initialiserObjet.
	 */
	public WDGroupe mWD_GR_Bombas;
	
	/**
	 * Pump "19" button, at the right column of the bottom row.
	 */
	class GWDBTN_19 extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			// The base click handling runs first. The selection happens after it.
			super.clicSurBoutonGauche();
			
			// Seleccionar la bomba indicada por el libellé del botón pulsado
			fWD_seleccionar(WDContexte.getMoiMeme().getLibelle());
		}


		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			// The window and group must be set before the label and layout, so the button is
			// registered in its owner before anything else.
			setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
			setGroupe(GWDFWIN_MOB_Tarjetas_Listar.this.mWD_GR_Bombas);
			setQuid(2939016339937221449L);
			setChecksum("1271946803");
			setNom("BTN_19");
			setType(4);
			// This label is the argument passed to fWD_seleccionar on click. Changing the text
			// changes what is selected, not just what is shown.
			setLibelle("19");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(4);
			// The buttons form a three-column grid: x = 8, 96, 183 (80 wide plus a gap of 8 or 7).
			// Rows sit at y = 103, 186, 269, 352 (75 high plus a gap of 8).
			setPositionInitiale(183,352);
			setTailleInitiale(80,75);
			setPlan(2);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			// Every pump button starts hidden, so it appears only if something shows it at run
			// time.
			setVisibleInitial(false);
			// Altitude and tab order go up together from 13 (BTN_7) to 20 (BTN_19). A new button
			// should continue this sequence to keep stacking and focus order consistent.
			setAltitude(20);
			setAncrageInitial(0,1000,1000,1000,1000);
			setNumTab(20);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setTauxParallaxe(0,0);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setPresenceLibelle(true);
			setImage("",0,2);
			setStyleLibelleRepos(0,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			setStyleLibelleSurvol(8421504,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			setStyleLibelleEnfonce(0,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			// The rest and hover frames are identical. Only the pressed frame uses a different
			// colour, so hovering gives no visual change.
			setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,10092492,4,4,1,1));
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,10092492,4,4,1,1));
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,1292162,4,4,1,1));
			setImageFond("",1,0,1,0);
			// The click listener is attached before terminerInitialisation. Without it, clicks
			// would not reach clicSurBoutonGauche.
			activerEcoute();
			terminerInitialisation();
		}


		/**
		 * Enables only the click listener. The button reacts to clicks and to no other event.
		 */
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Pump "18" button, at the middle column of the bottom row.
	 */
	class GWDBTN_18 extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			
			// Seleccionar la bomba indicada por el libellé del botón pulsado
			fWD_seleccionar(WDContexte.getMoiMeme().getLibelle());
		}


		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
			setGroupe(GWDFWIN_MOB_Tarjetas_Listar.this.mWD_GR_Bombas);
			setQuid(2939016339937090377L);
			setChecksum("1271815731");
			setNom("BTN_18");
			setType(4);
			// Passed as is to fWD_seleccionar when the button is pressed.
			setLibelle("18");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(4);
			// Middle column, bottom row: x = 96, y = 352.
			setPositionInitiale(96,352);
			setTailleInitiale(80,75);
			setPlan(2);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(false);
			setAltitude(19);
			setAncrageInitial(0,1000,1000,1000,1000);
			setNumTab(19);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setTauxParallaxe(0,0);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setPresenceLibelle(true);
			setImage("",0,2);
			setStyleLibelleRepos(0,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			setStyleLibelleSurvol(8421504,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			setStyleLibelleEnfonce(0,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,10092492,4,4,1,1));
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,10092492,4,4,1,1));
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,1292162,4,4,1,1));
			setImageFond("",1,0,1,0);
			activerEcoute();
			terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Pump "17" button, at the left column of the bottom row.
	 */
	class GWDBTN_17 extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			
			// Seleccionar la bomba indicada por el libellé del botón pulsado
			fWD_seleccionar(WDContexte.getMoiMeme().getLibelle());
		}


		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
			setGroupe(GWDFWIN_MOB_Tarjetas_Listar.this.mWD_GR_Bombas);
			setQuid(2939016339936959305L);
			setChecksum("1271684659");
			setNom("BTN_17");
			setType(4);
			// Passed as is to fWD_seleccionar when the button is pressed.
			setLibelle("17");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(4);
			// Left column, bottom row: x = 8, y = 352.
			setPositionInitiale(8,352);
			setTailleInitiale(80,75);
			setPlan(2);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(false);
			setAltitude(18);
			setAncrageInitial(0,1000,1000,1000,1000);
			setNumTab(18);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setTauxParallaxe(0,0);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setPresenceLibelle(true);
			setImage("",0,2);
			setStyleLibelleRepos(0,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			setStyleLibelleSurvol(8421504,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			setStyleLibelleEnfonce(0,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,10092492,4,4,1,1));
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,10092492,4,4,1,1));
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,1292162,4,4,1,1));
			setImageFond("",1,0,1,0);
			activerEcoute();
			terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Pump "15" button, at the right column of the third row.
	 */
	class GWDBTN_15 extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			
			// Seleccionar la bomba indicada por el libellé del botón pulsado
			fWD_seleccionar(WDContexte.getMoiMeme().getLibelle());
		}


		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
			setGroupe(GWDFWIN_MOB_Tarjetas_Listar.this.mWD_GR_Bombas);
			setQuid(2939016339936828218L);
			setChecksum("1271553572");
			setNom("BTN_15");
			setType(4);
			// Passed as is to fWD_seleccionar when the button is pressed.
			setLibelle("15");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(4);
			// Right column, third row: x = 183, y = 269.
			setPositionInitiale(183,269);
			setTailleInitiale(80,75);
			setPlan(2);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(false);
			setAltitude(17);
			setAncrageInitial(0,1000,1000,1000,1000);
			setNumTab(17);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setTauxParallaxe(0,0);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setPresenceLibelle(true);
			setImage("",0,2);
			setStyleLibelleRepos(0,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			setStyleLibelleSurvol(8421504,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			setStyleLibelleEnfonce(0,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,10092492,4,4,1,1));
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,10092492,4,4,1,1));
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,1292162,4,4,1,1));
			setImageFond("",1,0,1,0);
			activerEcoute();
			terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Pump "14" button, at the middle column of the third row.
	 */
	class GWDBTN_14 extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			
			// Seleccionar la bomba indicada por el libellé del botón pulsado
			fWD_seleccionar(WDContexte.getMoiMeme().getLibelle());
		}


		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
			setGroupe(GWDFWIN_MOB_Tarjetas_Listar.this.mWD_GR_Bombas);
			setQuid(2939016339936697146L);
			setChecksum("1271422500");
			setNom("BTN_14");
			setType(4);
			// Passed as is to fWD_seleccionar when the button is pressed.
			setLibelle("14");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(4);
			setPositionInitiale(96,269);
			setTailleInitiale(80,75);
			setPlan(2);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(false);
			setAltitude(16);
			setAncrageInitial(0,1000,1000,1000,1000);
			setNumTab(16);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setTauxParallaxe(0,0);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setPresenceLibelle(true);
			setImage("",0,2);
			setStyleLibelleRepos(0,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			setStyleLibelleSurvol(8421504,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			setStyleLibelleEnfonce(0,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,10092492,4,4,1,1));
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,10092492,4,4,1,1));
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,1292162,4,4,1,1));
			setImageFond("",1,0,1,0);
			activerEcoute();
			terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Pump "13" button, at the left column of the third row.
	 */
	class GWDBTN_13 extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			
			// Seleccionar la bomba indicada por el libellé del botón pulsado
			fWD_seleccionar(WDContexte.getMoiMeme().getLibelle());
		}


		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
			setGroupe(GWDFWIN_MOB_Tarjetas_Listar.this.mWD_GR_Bombas);
			setQuid(2939016339936566074L);
			setChecksum("1271291428");
			setNom("BTN_13");
			setType(4);
			// Passed as is to fWD_seleccionar when the button is pressed.
			setLibelle("13");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(4);
			setPositionInitiale(8,269);
			setTailleInitiale(80,75);
			setPlan(2);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(false);
			setAltitude(15);
			setAncrageInitial(0,1000,1000,1000,1000);
			setNumTab(15);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setTauxParallaxe(0,0);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setPresenceLibelle(true);
			setImage("",0,2);
			setStyleLibelleRepos(0,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			setStyleLibelleSurvol(8421504,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			setStyleLibelleEnfonce(0,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,10092492,4,4,1,1));
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,10092492,4,4,1,1));
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,1292162,4,4,1,1));
			setImageFond("",1,0,1,0);
			activerEcoute();
			terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Pump "11" button, at the right column of the second row.
	 */
	class GWDBTN_11 extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			
			// Seleccionar la bomba indicada por el libellé del botón pulsado
			fWD_seleccionar(WDContexte.getMoiMeme().getLibelle());
		}


		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
			setGroupe(GWDFWIN_MOB_Tarjetas_Listar.this.mWD_GR_Bombas);
			setQuid(2939016339936435002L);
			setChecksum("1271160356");
			setNom("BTN_11");
			setType(4);
			// Passed as is to fWD_seleccionar when the button is pressed.
			setLibelle("11");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(4);
			// Right column, second row: x = 183, y = 186.
			setPositionInitiale(183,186);
			setTailleInitiale(80,75);
			setPlan(2);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(false);
			setAltitude(14);
			setAncrageInitial(0,1000,1000,1000,1000);
			setNumTab(14);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setTauxParallaxe(0,0);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setPresenceLibelle(true);
			setImage("",0,2);
			setStyleLibelleRepos(0,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			setStyleLibelleSurvol(8421504,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			setStyleLibelleEnfonce(0,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,10092492,4,4,1,1));
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,10092492,4,4,1,1));
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,1292162,4,4,1,1));
			setImageFond("",1,0,1,0);
			activerEcoute();
			terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Pump "7" button, the only one in the top row (right column, y = 103). The left and middle
	 * cells of that row hold no button in this class.
	 */
	class GWDBTN_7 extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			
			// Seleccionar la bomba indicada por el libellé del botón pulsado
			fWD_seleccionar(WDContexte.getMoiMeme().getLibelle());
		}


		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
			setGroupe(GWDFWIN_MOB_Tarjetas_Listar.this.mWD_GR_Bombas);
			setQuid(2939016339936303914L);
			setChecksum("1271029268");
			setNom("BTN_7");
			setType(4);
			// Passed as is to fWD_seleccionar when the button is pressed.
			setLibelle("7");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(4);
			setPositionInitiale(183,103);
			setTailleInitiale(80,75);
			setPlan(2);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(false);
			// This is the lowest altitude and tab number of the pump buttons (13). The later
			// buttons count up from here.
			setAltitude(13);
			setAncrageInitial(0,1000,1000,1000,1000);
			setNumTab(13);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setTauxParallaxe(0,0);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setPresenceLibelle(true);
			setImage("",0,2);
			setStyleLibelleRepos(0,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			setStyleLibelleSurvol(8421504,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			setStyleLibelleEnfonce(0,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,10092492,4,4,1,1));
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,10092492,4,4,1,1));
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,1292162,4,4,1,1));
			setImageFond("",1,0,1,0);
			activerEcoute();
			terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

}

package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Window listing cards. Numbered buttons belong to group mWD_GR_Bombas and sit on plane 2, hidden
 * at start; BTN_Bomba sits on plane 1, visible, and switches to plane 2 when clicked.
 */
public class GWDFWIN_MOB_Tarjetas_Listar extends WDFenetre {
	class GWDBTN_1 extends WDBouton
	{
		@Override
		public void activerEcoute()
		{
                        // Only click listening is turned on, so clicks reach clicSurBoutonGauche.
                        super.activerEcouteurClic();
		}
	
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			// Window and group are set first, before the other properties, in every button of this
			// window.
			super.setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());											
			super.setGroupe(GWDFWIN_MOB_Tarjetas_Listar.this.mWD_GR_Bombas);
			super.setQuid(2939016339935386395L);
			super.setChecksum("1270111749");
			super.setNom("BTN_1");
			super.setType(4);
			// The label is also the value sent to fWD_seleccionar on click, so it must stay equal
			// to the number this button selects.
			super.setLibelle("1");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			// Buttons form a grid of 80 by 75 cells. Columns start at x 8, 96 and 183, and rows at
			// y 20, 103 and 186. For example, BTN_10 sits at column 2, row 3, which is position
			// (96,186).
			super.setPositionInitiale(8,20);
			super.setTailleInitiale(80,75);
			// Plane 2 together with setVisibleInitial(false) means the button shows only once
			// BTN_Bomba switches the window to plane 2.
			super.setPlan(2);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(6);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			// Tab order follows setAltitude: 6, 7, 8, 9, 10, 11 and 12 across the numbered
			// buttons, with BTN_Bomba at 5 coming first.
			super.setNumTab(6);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("",0,2);
			// Unlike its siblings, BTN_1 uses the colour 0xF4000000 in all three label states, so
			// its label shows no hover change.
			super.setStyleLibelleRepos(0xF4000000,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			super.setStyleLibelleSurvol(0xF4000000,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			super.setStyleLibelleEnfonce(0xF4000000,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,0x99FFCC,4,4,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,0x99FFCC,4,4,1,1));
			// Only the pressed frame differs, using 0x13B782 instead of 0x99FFCC.
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,0x13B782,4,4,1,1));
			super.setImageFond("",1,0,1,0);
			// Listening is turned on before terminerInitialisation, while the button is still
			// being set up.
			activerEcoute();
			super.terminerInitialisation();			
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Passes this button's own label, not its name, so the value handed to fWD_seleccionar
			// is "1". Changing setLibelle changes what gets selected.
			fWD_seleccionar(WDContexte.getMoiMeme().getLibelle());
			
			
		}
	}	
	
	class GWDBTN_10 extends WDBouton
	{
		@Override
		public void activerEcoute()
		{
                        super.activerEcouteurClic();
		}
	
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());											
			super.setGroupe(GWDFWIN_MOB_Tarjetas_Listar.this.mWD_GR_Bombas);
			super.setQuid(2939016339936041770L);
			super.setChecksum("1270767124");
			super.setNom("BTN_10");
			super.setType(4);
			super.setLibelle("10");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(96,186);
			super.setTailleInitiale(80,75);
			super.setPlan(2);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(11);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(11);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("",0,2);
			// Label colour 0 at rest and when pressed, 0x808080 on hover. BTN_2, BTN_3, BTN_5,
			// BTN_6 and BTN_9 share this pattern.
			super.setStyleLibelleRepos(0,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			super.setStyleLibelleSurvol(0x808080,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			super.setStyleLibelleEnfonce(0,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,0x99FFCC,4,4,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,0x99FFCC,4,4,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,0x13B782,4,4,1,1));
			super.setImageFond("",1,0,1,0);
			activerEcoute();
			super.terminerInitialisation();			
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Sends the label "10". A label change alters the value passed, because the handler
			// reads getLibelle at click time rather than a fixed constant.
			fWD_seleccionar(WDContexte.getMoiMeme().getLibelle());
			
			
		}
	}	
	
	class GWDBTN_2 extends WDBouton
	{
		@Override
		public void activerEcoute()
		{
                        super.activerEcouteurClic();
		}
	
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());											
			super.setGroupe(GWDFWIN_MOB_Tarjetas_Listar.this.mWD_GR_Bombas);
			super.setQuid(2939016339935648539L);
			super.setChecksum("1270373893");
			super.setNom("BTN_2");
			super.setType(4);
			super.setLibelle("2");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(96,20);
			super.setTailleInitiale(80,75);
			super.setPlan(2);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(8);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(8);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("",0,2);
			super.setStyleLibelleRepos(0,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			super.setStyleLibelleSurvol(0x808080,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			super.setStyleLibelleEnfonce(0,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,0x99FFCC,4,4,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,0x99FFCC,4,4,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,0x13B782,4,4,1,1));
			super.setImageFond("",1,0,1,0);
			activerEcoute();
			super.terminerInitialisation();			
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Same shared handler as the other numbered buttons; the argument is the label "2".
			fWD_seleccionar(WDContexte.getMoiMeme().getLibelle());
			
			
		}
	}	
	
	class GWDBTN_3 extends WDBouton
	{
		@Override
		public void activerEcoute()
		{
                        super.activerEcouteurClic();
		}
	
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());											
			super.setGroupe(GWDFWIN_MOB_Tarjetas_Listar.this.mWD_GR_Bombas);
			super.setQuid(2939016339936172842L);
			super.setChecksum("1270898196");
			super.setNom("BTN_3");
			super.setType(4);
			super.setLibelle("3");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(183,20);
			super.setTailleInitiale(80,75);
			super.setPlan(2);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(12);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(12);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("",0,2);
			super.setStyleLibelleRepos(0,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			super.setStyleLibelleSurvol(0x808080,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			super.setStyleLibelleEnfonce(0,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,0x99FFCC,4,4,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,0x99FFCC,4,4,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,0x13B782,4,4,1,1));
			super.setImageFond("",1,0,1,0);
			activerEcoute();
			super.terminerInitialisation();			
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Same shared handler; the argument is the label "3".
			fWD_seleccionar(WDContexte.getMoiMeme().getLibelle());
			
			
		}
	}	
	
	class GWDBTN_5 extends WDBouton
	{
		@Override
		public void activerEcoute()
		{
                        super.activerEcouteurClic();
		}
	
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());											
			super.setGroupe(GWDFWIN_MOB_Tarjetas_Listar.this.mWD_GR_Bombas);
			super.setQuid(2939016339935517467L);
			super.setChecksum("1270242821");
			super.setNom("BTN_5");
			super.setType(4);
			super.setLibelle("5");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(8,103);
			super.setTailleInitiale(80,75);
			super.setPlan(2);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(7);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(7);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("",0,2);
			super.setStyleLibelleRepos(0,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			super.setStyleLibelleSurvol(0x808080,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			super.setStyleLibelleEnfonce(0,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,0x99FFCC,4,4,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,0x99FFCC,4,4,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,0x13B782,4,4,1,1));
			super.setImageFond("",1,0,1,0);
			activerEcoute();
			super.terminerInitialisation();			
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Same shared handler; the argument is the label "5".
			fWD_seleccionar(WDContexte.getMoiMeme().getLibelle());
			
			
		}
	}	
	
	class GWDBTN_6 extends WDBouton
	{
		@Override
		public void activerEcoute()
		{
                        super.activerEcouteurClic();
		}
	
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());											
			super.setGroupe(GWDFWIN_MOB_Tarjetas_Listar.this.mWD_GR_Bombas);
			super.setQuid(2939016339935779626L);
			super.setChecksum("1270504980");
			super.setNom("BTN_6");
			super.setType(4);
			super.setLibelle("6");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(96,103);
			super.setTailleInitiale(80,75);
			super.setPlan(2);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(9);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(9);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("",0,2);
			super.setStyleLibelleRepos(0,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			super.setStyleLibelleSurvol(0x808080,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			super.setStyleLibelleEnfonce(0,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,0x99FFCC,4,4,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,0x99FFCC,4,4,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,0x13B782,4,4,1,1));
			super.setImageFond("",1,0,1,0);
			activerEcoute();
			super.terminerInitialisation();			
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Same shared handler; the argument is the label "6".
			fWD_seleccionar(WDContexte.getMoiMeme().getLibelle());
			
			
		}
	}	
	
	class GWDBTN_9 extends WDBouton
	{
		@Override
		public void activerEcoute()
		{
                        super.activerEcouteurClic();
		}
	
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());											
			super.setGroupe(GWDFWIN_MOB_Tarjetas_Listar.this.mWD_GR_Bombas);
			super.setQuid(2939016339935910698L);
			super.setChecksum("1270636052");
			super.setNom("BTN_9");
			super.setType(4);
			super.setLibelle("9");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(8,186);
			super.setTailleInitiale(80,75);
			super.setPlan(2);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(10);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(10);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("",0,2);
			super.setStyleLibelleRepos(0,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			super.setStyleLibelleSurvol(0x808080,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			super.setStyleLibelleEnfonce(0,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,0x99FFCC,4,4,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,0x99FFCC,4,4,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,0x13B782,4,4,1,1));
			super.setImageFond("",1,0,1,0);
			activerEcoute();
			super.terminerInitialisation();			
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Same shared handler; the argument is the label "9".
			fWD_seleccionar(WDContexte.getMoiMeme().getLibelle());
			
			
		}
	}	
	
	class GWDBTN_Bomba extends WDBouton
	{
		@Override
		public void activerEcoute()
		{
                        super.activerEcouteurClic();
		}
	
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			// No setGroupe here, so this button stays outside mWD_GR_Bombas.
			super.setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
			super.setQuid(2939016150950817548L);
			super.setChecksum("1264103882");
			super.setNom("BTN_Bomba");
			super.setType(4);
			super.setLibelle("Bomba");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(190,510);
			super.setTailleInitiale(158,84);
			// Plane 1 and setVisibleInitial(true) make this the button shown when the window
			// opens.
			super.setPlan(1);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			// Its anchoring mode is 1, while the numbered buttons use 0.
			super.setAncrageInitial(1,1000,1000,1000,1000);
			super.setNumTab(5);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("",0,2);
			super.setStyleLibelleRepos(0,creerPolice_GEN("MS Shell Dlg",-13.0,0));
			super.setStyleLibelleSurvol(0x808080,creerPolice_GEN("MS Shell Dlg",-13.0,0));
			// The pressed label turns white (0xFFFFFF), set against the pressed frame below, which
			// drops its fill colour to 0.
			super.setStyleLibelleEnfonce(0xFFFFFF,creerPolice_GEN("MS Shell Dlg",-13.0,0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0xF4000000,0,0xF2000000,4,4,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0xF4000000,0,0xF2000000,4,4,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0xF4000000,0,0,4,4,1,1));
			super.setImageFond("",1,0,1,0);
			activerEcoute();
			super.terminerInitialisation();			
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			// The default click handling runs before the plane switch, matching the order used in
			// the numbered buttons.
			super.clicSurBoutonGauche();
			// Switch to plane 2, where the numbered pump buttons sit
			WDContexte.getMaFenetre().setPlan(2);
		}
	}
	
	/**
	 * Set on the window, and read by every numbered button's initialiserObjet through setGroupe.
	 * It must be assigned before those buttons initialise, or they join a null group.
	 */
	public WDGroupe mWD_GR_Bombas;
}

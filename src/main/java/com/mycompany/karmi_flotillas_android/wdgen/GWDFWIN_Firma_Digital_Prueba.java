/*
 * Implements a signature-capture window in which an image control acts as a canvas for drawing
 * with a finger or mouse, with buttons to clear it, select the pencil and exit. declarerGlobale
 * creates and registers the window globals, creerChamps instantiates the nested control classes,
 * initialiserObjet configures and registers them, and init starts drawing on IMG_Firma. Pencil
 * mode has no flag of its own: the visibility of the STC_Pincel label gates drawing, and the
 * Borrar and Pincel buttons toggle it. The press, move and release handlers on the image share
 * gbDibujoHabilitado, gnX and gnY to join successive pointer positions into line segments.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Each control is a nested inner class, so its handlers can read the sibling control fields and
 * the window globals directly.
 */
public class GWDFWIN_Firma_Digital_Prueba extends WDFenetre
{
	public GWDBTN_Borrar mWD_BTN_Borrar;
	public GWDBTN_Pincel mWD_BTN_Pincel;
	public GWDBTN_Salir mWD_BTN_Salir;
	public GWDBTN_Salir_3 mWD_BTN_Salir_3;
	public GWDIMG_Firma mWD_IMG_Firma;
	public GWDSTC_Borrar mWD_STC_Borrar;
	public GWDSTC_Firma1 mWD_STC_Firma1;
	public GWDSTC_Pincel mWD_STC_Pincel;
	/**
	 * Set true by a press on the canvas while pencil mode is on, and false on release;
	 * survolSouris draws only while it is true. It stays unallocated until declarerGlobale
	 * replaces it.
	 */
	public WDObjet vWD_gbDibujoHabilitado=WDVarNonAllouee.ref;
	public WDObjet vWD_gnContador2=WDVarNonAllouee.ref;
	public WDObjet vWD_gnContador=WDVarNonAllouee.ref;
	public WDObjet vWD_gnPress2=WDVarNonAllouee.ref;
	public WDObjet vWD_gnPress=WDVarNonAllouee.ref;
	/**
	 * gnX and gnY hold the last drawn pointer position, which becomes the start of the next
	 * segment; a value of 0 means there is no previous point on that axis.
	 */
	public WDObjet vWD_gnX=WDVarNonAllouee.ref;
	public WDObjet vWD_gnY=WDVarNonAllouee.ref;


	@Override
	public void declarerGlobale(WDObjet[] p)
	{
		// The base class processes the parameter array first; the globals below are then created
		// fresh on each call and registered with the window under their names.
		super.declarerGlobale(p);
		int i=p!=null?p.length:0;
		
		// Drawing starts disabled, so moving over the canvas before any press draws nothing.
		vWD_gbDibujoHabilitado=new WDBooleen();
		((WDBooleen)vWD_gbDibujoHabilitado).setValeur(false);
		super.ajouterVariableGlobale("gbDibujoHabilitado",vWD_gbDibujoHabilitado);
		
		// gnX and gnY get no explicit value here; relacheBoutonGauche later sets them to 0, which
		// survolSouris reads as no previous point.
		vWD_gnX=new WDEntier();
		super.ajouterVariableGlobale("gnX",vWD_gnX);
		
		vWD_gnY=new WDEntier();
		super.ajouterVariableGlobale("gnY",vWD_gnY);
		
		vWD_gnContador=new WDEntier();
		((WDEntier)vWD_gnContador).setValeur(0);
		super.ajouterVariableGlobale("gnContador",vWD_gnContador);
		
		vWD_gnPress=new WDEntier();
		((WDEntier)vWD_gnPress).setValeur(0);
		super.ajouterVariableGlobale("gnPress",vWD_gnPress);
		
		vWD_gnContador2=new WDEntier();
		((WDEntier)vWD_gnContador2).setValeur(0);
		super.ajouterVariableGlobale("gnContador2",vWD_gnContador2);
		
		vWD_gnPress2=new WDEntier();
		((WDEntier)vWD_gnPress2).setValeur(0);
		super.ajouterVariableGlobale("gnPress2",vWD_gnPress2);
		
	}
	
	@Override
	public void init()
	{
		super.init();
		// Makes IMG_Firma the drawing target for the dLigne calls in the canvas handlers.
		WDAPIDessin.dDebutDessin(mWD_IMG_Firma);
		// STC_Pincel is configured to start invisible; showing it here turns pencil mode on, since
		// the canvas handlers draw only while it is visible.
		mWD_STC_Pincel.setVisible(true);
		// Hides the on-screen keyboard when the window opens.
		WDAPIDivers.clavierVisible(false);
	}
	
	@Override
	public void activerEcoute()
	{
	}
	
	@Override
	protected void creerChamps()
	{
		// Only instantiates the controls. initialiserObjet must run after this, because it calls
		// initialiserObjet on each of these fields, which are null until they are assigned here.
		mWD_BTN_Salir_3=new GWDBTN_Salir_3();
		mWD_STC_Firma1=new GWDSTC_Firma1();
		mWD_IMG_Firma=new GWDIMG_Firma();
		mWD_STC_Pincel=new GWDSTC_Pincel();
		mWD_STC_Borrar=new GWDSTC_Borrar();
		mWD_BTN_Borrar=new GWDBTN_Borrar();
		mWD_BTN_Pincel=new GWDBTN_Pincel();
		mWD_BTN_Salir=new GWDBTN_Salir();
	}
	
	@Override
	public void initialiserObjet()
	{
		// Window-level properties are set first. Each control is then configured and registered
		// under its name, and terminerInitialisation runs last, after every control has been
		// added.
		super.setQuid(3230336657539086883L);
		super.setChecksum("1589773807");
		super.setNom("WIN_Firma_Digital_Prueba");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(5263440);
		super.setPositionInitiale(0,0);
		// Design size is 360 by 615, and controls are positioned in this space; for example, the
		// bottom buttons at y=556 with height 48 end at 604.
		super.setTailleInitiale(360,615);
		super.setTitre("Firma Digital_Prueba");
		super.setTailleMin(-1,-1);
		super.setTailleMax(20000,20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("",1,0,1);
		super.setCouleurTexteAutomatique(-201326592);
		activerEcoute();
		
		mWD_BTN_Salir_3.initialiserObjet();
		super.ajouter("BTN_Salir_3",mWD_BTN_Salir_3);
		
		
		mWD_STC_Firma1.initialiserObjet();
		super.ajouter("STC_Firma1",mWD_STC_Firma1);
		
		
		mWD_IMG_Firma.initialiserObjet();
		super.ajouter("IMG_Firma",mWD_IMG_Firma);
		
		
		mWD_STC_Pincel.initialiserObjet();
		super.ajouter("STC_Pincel",mWD_STC_Pincel);
		
		
		mWD_STC_Borrar.initialiserObjet();
		super.ajouter("STC_Borrar",mWD_STC_Borrar);
		
		
		mWD_BTN_Borrar.initialiserObjet();
		super.ajouter("BTN_Borrar",mWD_BTN_Borrar);
		
		
		mWD_BTN_Pincel.initialiserObjet();
		super.ajouter("BTN_Pincel",mWD_BTN_Pincel);
		
		
		mWD_BTN_Salir.initialiserObjet();
		super.ajouter("BTN_Salir",mWD_BTN_Salir);
		
		
		super.terminerInitialisation();
	}
	
	/**
	 * These overrides fix the window's display options as constants: maximised, with no title bar
	 * or automatic scrollbar, a light theme and the 210 GenFlat template.
	 */
	@Override
	public int getModeActionBar()
	{
		return 0;
	}
	
	@Override
	public int getModeBarreSysteme()
	{
		return 1;
	}
	
	@Override
	public String getNomGabarit()
	{
		return "210 GenFlat";
	}
	
	@Override
	public boolean isAvecAscenseurAuto()
	{
		return false;
	}
	
	@Override
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}
	
	@Override
	public boolean isMaximisee()
	{
		return true;
	}
	
	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}
	
	@Override
	public boolean isThemeDark()
	{
		return false;
	}
	
	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	
	
	/**
	 * Clear button: asks for confirmation and, if the user accepts, wipes the canvas by ending and
	 * restarting drawing on IMG_Firma.
	 */
	class GWDBTN_Borrar extends WDBouton
	{
		
		@Override
		public void activerEcoute()
		{
			// Only click events are listened for, and they route taps to clicSurBoutonGauche.
			super.activerEcouteurClic();
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Every control binds to the enclosing window instance before its other properties are
			// set.
			super.setFenetre(GWDFWIN_Firma_Digital_Prueba.this.getWDFenetreThis());
			super.setQuid(3230337495067079097L);
			super.setChecksum("1592635311");
			super.setNom("BTN_Borrar");
			super.setType(4);
			super.setLibelle("Limpiar");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Sits inside the STC_Borrar frame: it spans 13..117 horizontally within the frame's
			// 8..122, leaving 5 on each side. The frame's altitude 5 against the button's 6 keeps
			// the frame behind the button.
			super.setPositionInitiale(13,556);
			super.setTailleInitiale(104,48);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(1);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setNumTab(1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Mobile Projects\\Karmi_Flotillas_Android\\brush2.png?E5",0,2);
			super.setStyleLibelleRepos(0,creerPolice_GEN("Droid Sans",-9,0));
			super.setStyleLibelleSurvol(0,creerPolice_GEN("Droid Sans",-9,0));
			super.setStyleLibelleEnfonce(0,creerPolice_GEN("Droid Sans",-9,0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,0x9999FF,4,4,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,0x9999FF,4,4,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,0x9999FF,4,4,1,1));
			super.setImageFond("",327681,0,2,1);
			activerEcoute();
			
			super.terminerInitialisation();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			 // Shows the Borrar highlight and hides STC_Pincel while the question is open, so the
			 // canvas ignores presses during that time.
			 mWD_STC_Borrar.setVisible( true ) ;
					(mWD_STC_Pincel).setVisible( false ) ;
					// A yes answer makes the condition true and clears the canvas. Both branches
					// then restore the Pincel highlight, so after this handler the canvas always
					// accepts drawing again.
					if((WDAPIDialogue.ouiNon("¿Esta seguro de que desea borrar la firma ingresada?").getBoolean())){
					// Ending and then restarting drawing resets the canvas. The restart must
					// follow the end, because dDebutDessin makes IMG_Firma the target for later
					// dLigne calls again.
					WDAPIDessin.dFinDessin(mWD_IMG_Firma) ;
					WDAPIDessin.dDebutDessin(mWD_IMG_Firma) ;
							(mWD_STC_Borrar).setVisible( false ) ;
							(mWD_STC_Pincel).setVisible( true ) ;
					}
					else{
							(mWD_STC_Borrar).setVisible( false ) ;
							(mWD_STC_Pincel).setVisible( true ) ;
					}
		}
		
	}
	
	
	/**
	 * Pencil button: only moves the highlight from Borrar to Pincel, which is what re-enables
	 * drawing; it changes no colour or thickness.
	 */
	class GWDBTN_Pincel extends WDBouton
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
			super.setFenetre(GWDFWIN_Firma_Digital_Prueba.this.getWDFenetreThis());
			super.setQuid(3230337495067210184L);
			super.setChecksum("1592766398");
			super.setNom("BTN_Pincel");
			super.setType(4);
			super.setLibelle("Lapiz");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(135,556);
			super.setTailleInitiale(104,48);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Mobile Projects\\Karmi_Flotillas_Android\\pencil.png?E5",0,2);
			super.setStyleLibelleRepos(0,creerPolice_GEN("Droid Sans",-9,0));
			super.setStyleLibelleSurvol(0,creerPolice_GEN("Droid Sans",-9,0));
			super.setStyleLibelleEnfonce(0,creerPolice_GEN("Droid Sans",-9,0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,-150994944,0,10092492,4,4,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,-150994944,0,10092492,4,4,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,-150994944,0,10092492,4,4,1,1));
			super.setImageFond("",1,0,1,1);
			activerEcoute();
			
			super.terminerInitialisation();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			 mWD_STC_Borrar.setVisible( false ) ;
					(mWD_STC_Pincel).setVisible( true ) ;
		}
		
	}
	
	
	/**
	 * Exit button: closes whichever window WDContexte reports as the current one.
	 */
	class GWDBTN_Salir extends WDBouton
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
			super.setFenetre(GWDFWIN_Firma_Digital_Prueba.this.getWDFenetreThis());
			super.setQuid(3230337911679332176L);
			super.setChecksum("1593060775");
			super.setNom("BTN_Salir");
			super.setType(4);
			super.setLibelle("Salir");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(250,556);
			super.setTailleInitiale(104,48);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(1);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setNumTab(3);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Mobile Projects\\Karmi_Flotillas_Android\\cancel.png?E5",0,2);
			super.setStyleLibelleRepos(0,creerPolice_GEN("Droid Sans",-9,0));
			super.setStyleLibelleSurvol(0,creerPolice_GEN("Droid Sans",-9,0));
			super.setStyleLibelleEnfonce(0,creerPolice_GEN("Droid Sans",-9,0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,0x9999FF,4,4,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,0x9999FF,4,4,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,0x9999FF,4,4,1,1));
			super.setImageFond("",327681,0,2,1);
			activerEcoute();
			
			super.terminerInitialisation();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ferme(WDContexte.getMaFenetre() ) ;
		}
		
	}
	
	
	/**
	 * Second exit control, placed on plane 3 at x=368, to the right of the 360-wide design area.
	 * Its click closes nothing.
	 */
	class GWDBTN_Salir_3 extends WDBouton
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
			super.setFenetre(GWDFWIN_Firma_Digital_Prueba.this.getWDFenetreThis());
			super.setQuid(3230336657540135475L);
			super.setChecksum("1584314214");
			super.setNom("BTN_Salir_3");
			super.setType(4);
			super.setLibelle("Salir");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(368,84);
			super.setTailleInitiale(73,48);
			super.setPlan(3);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setNumTab(4);
			super.setLettreAppel(27);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("",0,2);
			super.setStyleLibelleRepos(9013641,creerPolice_GEN("Roboto",-8,0));
			super.setStyleLibelleSurvol(14851328,creerPolice_GEN("Roboto",-8,0));
			super.setStyleLibelleEnfonce(14851328,creerPolice_GEN("Roboto",-8,0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,9013641,592137,0xFFFFFF,4,4,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,9013641,592137,0xFFFFFF,4,4,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,9013641,592137,0xFFFFFF,4,4,1,1));
			super.setImageFond9Images(new int[] {1,2,1,2,2,2,1,2,1},10,10,10,10);
			super.setImageFond("C:\\My Mobile Projects\\Karmi_Flotillas_Android\\Templates\\WM\\210 GenFlat\\GenFlat_Btn_Std@dpi160.png?E5_3NP_10_10_10_10",1,0,1,1);
			activerEcoute();
			
			super.terminerInitialisation();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			 // Acts only when the current window shows plane 2: it then ends drawing on IMG_Firma
			 // and switches to plane 1. On any other plane the click does nothing.
			 if (WDContexte.getMaFenetre().getPlan().opEgal(2) ) {
							WDAPIDessin.dFinDessin(mWD_IMG_Firma) ;
							WDContexte.getMaFenetre().setPlan(1);
			}
		}
		
	}
	
	
	/**
	 * Signature canvas, where one stroke is a press, a series of moves and a release. The press
	 * draws a dot and stores the position, each move draws from the stored position to the new
	 * one, and the release disables drawing and clears the stored position.
	 */
	class GWDIMG_Firma extends WDChampImage
	{
		
		@Override
		public void activerEcoute()
		{
			// Enables both click and movement events, because the stroke logic uses the press,
			// release and move handlers together.
			super.activerEcouteurClic();
			super.activerEcouteurMouvement();
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Firma_Digital_Prueba.this.getWDFenetreThis());
			super.setQuid(3230337490771587497L);
			super.setChecksum("1592112830");
			super.setNom("IMG_Firma");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			// The canvas covers x 11..356 and y 200..415 in design units.
			super.setPositionInitiale(11,200);
			super.setTailleInitiale(345,215);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setTransparence(1);
			super.setParamImage(6,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false,300,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0,creerPolice_GEN("Roboto",-8,0),-1);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2,-234881024,-218103808,0xFFFFFF,4,4,1,1));
			activerEcoute();
			
			super.terminerInitialisation();
		}
		
		@Override
		public void appuiSurBoutonGauche()
		{
			super.appuiSurBoutonGauche();
			WDObjet loc_p0_nColor = new WDEntier(  ) ;
					WDObjet loc_p1_nGrosor = new WDEntier(  ) ;
					// Pencil mode is read from the visibility of STC_Pincel. That label is hidden
					// while the Borrar confirmation is showing, so presses made then are ignored.
					if ((mWD_STC_Pincel).getVisible().opEgal( true )) {
							loc_p0_nColor.setValeur(0 ) ;
							// Colour 0 and thickness 2 here. survolSouris uses the same values but
							// converts the thickness with coordonneeEditeurVersEcran, so the first
							// dot and the later segments can differ in width.
							loc_p1_nGrosor.setValeur( 2) ;
							(vWD_gbDibujoHabilitado).setValeur( true ) ;
							// A zero-length line at the pointer draws a dot, so a tap without
							// movement still leaves a mark. Example: a press at (100,80) draws at
							// (100,80) and stores gnX=100 and gnY=80.
							WDAPIDessin.dLigne(WDAPIDivers.sourisPosX().getInt(), WDAPIDivers.sourisPosY().getInt(), WDAPIDivers.sourisPosX().getInt(), WDAPIDivers.sourisPosY().getInt(), loc_p0_nColor.getInt(), loc_p1_nGrosor.getInt()) ;
							(vWD_gnX).setValeur( WDAPIDivers.sourisPosX() ) ;
							(vWD_gnY).setValeur( WDAPIDivers.sourisPosY() ) ;
					}
		}
		
		@Override
		public void relacheBoutonGauche()
		{
			// Resetting gnX and gnY to 0 ends the stroke, so the next move starts fresh instead of
			// joining this stroke's last point.
			super.relacheBoutonGauche();
			 (vWD_gbDibujoHabilitado).setValeur( false ) ;
					(vWD_gnX).setValeur( 0 ) ;
					(vWD_gnY).setValeur( 0 ) ;
		}
		
		@Override
		public void survolSouris()
		{
			super.survolSouris();
			WDObjet loc_p0_nx = new WDEntier(  ) ;
					WDObjet loc_p1_ny = new WDEntier(  ) ;
					WDObjet loc_p2_dnx = new WDEntier(  ) ;
					WDObjet loc_p3_dny = new WDEntier(  ) ;
					WDObjet loc_p4_nColor = new WDEntier(  ) ;
					WDObjet loc_p5_nGrosor = new WDEntier(  ) ;
					// The non-short-circuit & evaluates both sides. Drawing needs a press in
					// progress and pencil mode at the same time.
					if (((vWD_gbDibujoHabilitado).getBoolean() & (mWD_STC_Pincel).getVisible().opEgal( true ))) {
							// Recolectamos las coordenadas del mouse (posicion)
							loc_p0_nx.setValeur(WDAPIDivers.sourisPosX() ) ;
							loc_p1_ny.setValeur(WDAPIDivers.sourisPosY() ) ;
							// Le colocamos el color al PINCEL
							loc_p4_nColor.setValeur( 0 ) ;
							loc_p5_nGrosor.setValeur( 2 ) ;
							// Each axis falls back to the current coordinate on its own when its
							// stored value is 0, so a stored coordinate that really is 0 is also
							// treated as absent. Example: gnX=0, gnY=50 and the pointer at (40,60)
							// give a segment from (40,50) to (40,60).
							if ((vWD_gnX).opDiff( 0 )) {
									(loc_p2_dnx).setValeur( vWD_gnX ) ;
							}
							else{
									(loc_p2_dnx).setValeur( loc_p0_nx ) ;
							}
							if ((vWD_gnY).opDiff( 0 )) {
									(loc_p3_dny).setValeur( vWD_gnY ) ;
							}
							else{
									(loc_p3_dny).setValeur( loc_p1_ny ) ;
							}
							// Joins the previous point to the current one. Example: stored
							// (100,80) and pointer now at (105,84) draw a line from (100,80) to
							// (105,84), then (105,84) is stored for the next move event.
							WDAPIDessin.dLigne(loc_p2_dnx.getInt(), loc_p3_dny.getInt(), loc_p0_nx.getInt(), loc_p1_ny.getInt(), loc_p4_nColor.getInt(), WDAPIDivers.coordonneeEditeurVersEcran(loc_p5_nGrosor.getInt()).getInt()) ;
							(vWD_gnX).setValeur( loc_p0_nx ) ;
							(vWD_gnY).setValeur( loc_p1_ny ) ;
					}
		}
		
	}
	
	
	/**
	 * Highlight frame behind BTN_Borrar; it starts hidden, and in the code here it is shown only
	 * while the clear confirmation is open.
	 */
	class GWDSTC_Borrar extends WDLibelle
	{
		
		@Override
		public void activerEcoute()
		{
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Firma_Digital_Prueba.this.getWDFenetreThis());
			super.setQuid(3230337495066948025L);
			super.setChecksum("1592503783");
			super.setNom("STC_Borrar");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("");
			super.setNote("");
			super.setEtatInitial(1);
			super.setPositionInitiale(8,551);
			super.setTailleInitiale(114,56);
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(false);
			super.setAltitude(5);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(-243269632,15765552,creerPolice_GEN("Trebuchet MS",-16,1),0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0xE0E0E0,0x808080,15765552,4,4,1,1));
			activerEcoute();
			
			super.terminerInitialisation();
		}
		
	}
	
	
	/**
	 * Static heading label above the canvas, with no event handlers.
	 */
	class GWDSTC_Firma1 extends WDLibelle
	{
		
		@Override
		public void activerEcoute()
		{
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Firma_Digital_Prueba.this.getWDFenetreThis());
			super.setQuid(3230337490771456425L);
			super.setChecksum("1591979478");
			super.setNom("STC_Firma1");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("CAPTURE LA FIRMA DEL CLIENTE");
			super.setNote("");
			super.setEtatInitial(0);
			super.setPositionInitiale(11,55);
			super.setTailleInitiale(344,84);
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0xFFFFFF,-1,creerPolice_GEN("Roboto",-15,1),3);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,13947600,5526096,-1,4,4,1,1));
			activerEcoute();
			
			super.terminerInitialisation();
		}
		
	}
	
	
	/**
	 * Highlight frame around BTN_Pincel (130..244 around the button's 135..239). Its visibility is
	 * the pencil-mode switch read by the canvas handlers, and it starts hidden until init shows
	 * it.
	 */
	class GWDSTC_Pincel extends WDLibelle
	{
		
		@Override
		public void activerEcoute()
		{
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Firma_Digital_Prueba.this.getWDFenetreThis());
			super.setQuid(3230337495066816953L);
			super.setChecksum("1592372711");
			super.setNom("STC_Pincel");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("");
			super.setNote("");
			super.setEtatInitial(1);
			super.setPositionInitiale(130,551);
			super.setTailleInitiale(114,56);
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(false);
			super.setAltitude(4);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(-243269632,15765552,creerPolice_GEN("Trebuchet MS",-16,1),0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0xE0E0E0,0x808080,15765552,4,4,1,1));
			activerEcoute();
			
			super.terminerInitialisation();
		}
		
	}
	
	
	/**
	 * Android activity wrapper. getFenetre hands the framework the window instance stored in the
	 * project object's field, so this activity shows that shared instance instead of creating its
	 * own.
	 */
	static public class WDActiviteFenetre extends WDActivite
	{
		
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_Firma_Digital_Prueba;
		}
	}
	
}

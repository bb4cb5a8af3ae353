/*
 * Runs a full-screen window that captures a customer's handwritten signature and records it
 * together with the signer's name. Plan 1 collects first name and surnames. BTN_Confirmar
 * validates them, switches to plan 2 and starts drawing on IMG_Firma, whose press, move and
 * release handlers trace strokes through the shared gnX, gnY and gbDibujoHabilitado state. The
 * visibility of the hidden labels STC_Pincel, STC_Borrar and STC_Guardar serves as the current
 * tool mode, and strokes are only drawn while STC_Pincel is visible. BTN_Guardar counts black
 * pixels on a 35% copy of the drawing, rejects sparse signatures and adds a firmamovimiento
 * record. The window's return value reports whether that add succeeded.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.dessin.WDCouleurWL;
import fr.pcsoft.wdjava.ui.dessin.WDImage;

/**
 * Window class the runtime drives in a fixed order: creerChamps builds the control objects,
 * initialiserObjet configures them and registers them by name, declarerGlobale receives the four
 * caller parameters, and init selects the starting plan and default return value.
 */
public class GWDFWIN_FirmaCliente_Digital
  extends WDFenetre
{
  /**
   * Android activity wrapper for this window; the runtime asks it for the window object it
   * displays.
   */
  public static class WDActiviteFenetre
    extends WDActivite
  {
    protected WDFenetre getFenetre()
    {
      // Returns the single window instance held by the project object, so every activity built for
      // this screen shares the same window state and controls.
      return GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_FirmaCliente_Digital;
    }
  }
  
  /**
   * The caller parameters and window globals start as the unallocated-variable marker and only
   * receive real values in declarerGlobale; reading them earlier yields that marker rather than a
   * string.
   */
  public WDObjet vWD_gsArchivo = WDVarNonAllouee.ref;
  public WDObjet vWD_gsArchivoID = WDVarNonAllouee.ref;
  public WDObjet vWD_gsTipo = WDVarNonAllouee.ref;
  public WDObjet vWD_gsUsuarioIDAutorizo = WDVarNonAllouee.ref;
  /**
   * True only between a press on IMG_Firma in pencil mode and the matching release; survolSouris
   * draws nothing while it is false, so moving without pressing leaves no ink.
   */
  public WDObjet vWD_gbDibujoHabilitado = WDVarNonAllouee.ref;
  /**
   * Last traced pointer position on IMG_Firma; 0 means "no previous point", which survolSouris
   * uses to begin a new stroke at the current position instead of joining it to an old one.
   */
  public WDObjet vWD_gnX = WDVarNonAllouee.ref;
  public WDObjet vWD_gnY = WDVarNonAllouee.ref;
  public WDObjet vWD_gnContador = WDVarNonAllouee.ref;
  public WDObjet vWD_gnPress = WDVarNonAllouee.ref;
  public WDObjet vWD_gnContador2 = WDVarNonAllouee.ref;
  public WDObjet vWD_gnPress2 = WDVarNonAllouee.ref;
  /**
   * One field per control; creerChamps fills them and initialiserObjet configures them, and the
   * click handlers reach each other's controls through these fields.
   */
  public GWDSTC_ApellidoMaterno mWD_STC_ApellidoMaterno;
  public GWDFWIN_FirmaCliente_Digital.GWDSTC_ApellidoPaterno mWD_STC_ApellidoPaterno;
  public GWDFWIN_FirmaCliente_Digital.GWDSTC_Borrar mWD_STC_Borrar;
  public GWDFWIN_FirmaCliente_Digital.GWDSTC_Firma mWD_STC_Firma;
  public GWDFWIN_FirmaCliente_Digital.GWDSTC_Guardar mWD_STC_Guardar;
  public GWDFWIN_FirmaCliente_Digital.GWDSTC_Nombres mWD_STC_Nombres;
  public GWDFWIN_FirmaCliente_Digital.GWDSTC_Pincel mWD_STC_Pincel;
  public GWDBTN_Borrar mWD_BTN_Borrar;
  public GWDBTN_Confirmar mWD_BTN_Confirmar;
  public GWDBTN_Guardar mWD_BTN_Guardar;
  public GWDBTN_NoName1 mWD_BTN_NoName1;
  public GWDBTN_Pincel mWD_BTN_Pincel;
  public GWDBTN_Return mWD_BTN_Return;
  public GWDBTN_Salir_3 mWD_BTN_Salir_3;
  public GWDEDT_ApellidoPaterno mWD_EDT_ApellidoPaterno;
  public GWDEDT_ApellinoMaterno mWD_EDT_ApellinoMaterno;
  public GWDEDT_Nombres mWD_EDT_Nombres;
  public GWDFWIN_FirmaCliente_Digital.GWDSTC_Firma1 mWD_STC_Firma1;
  public GWDIMG_Firma mWD_IMG_Firma;
  
  /**
   * Binds the window's four positional parameters (file, file ID, type, authorizing user ID) to
   * globals and creates the drawing state; the parameters are stored later in each saved
   * firmamovimiento record.
   */
  public void declarerGlobale(WDObjet[] tabParam)
  {
    super.declarerGlobale(tabParam);
    int nbParam = 0;
    if (tabParam != null) {
      nbParam = tabParam.length;
    }
    // Each parameter slot is checked against the actual count; for example, opening with two
    // arguments fills gsArchivo and gsArchivoID, sets gsTipo and gsUsuarioIDAutorizo to null and
    // reports missing parameters 3 and 4 through erreurPassageParametreFenetre.
    if (nbParam > 0) {
      this.vWD_gsArchivo = tabParam[0];
    } else {
      this.vWD_gsArchivo = null;
      erreurPassageParametreFenetre(nbParam, 1);
    }
    // Registering each variable under its name lets the runtime resolve it by that name, so the
    // registered names must stay unchanged.
    super.ajouterVariableGlobale("gsArchivo", this.vWD_gsArchivo);
    if (1 < nbParam) {
      this.vWD_gsArchivoID = tabParam[1];
    } else {
      this.vWD_gsArchivoID = null;
      erreurPassageParametreFenetre(nbParam, 2);
    }
    super.ajouterVariableGlobale("gsArchivoID", this.vWD_gsArchivoID);
    if (2 < nbParam) {
      this.vWD_gsTipo = tabParam[2];
    } else {
      this.vWD_gsTipo = null;
      erreurPassageParametreFenetre(nbParam, 3);
    }
    super.ajouterVariableGlobale("gsTipo", this.vWD_gsTipo);
    if (3 < nbParam) {
      this.vWD_gsUsuarioIDAutorizo = tabParam[3];
    } else {
      this.vWD_gsUsuarioIDAutorizo = null;
      erreurPassageParametreFenetre(nbParam, 4);
    }
    super.ajouterVariableGlobale("gsUsuarioIDAutorizo", this.vWD_gsUsuarioIDAutorizo);
    // Post-processes every parameter with its 1-based position; this runs after registration and
    // reassigns the fields, so the field and the registered object may differ afterwards.
    this.vWD_gsArchivo = WDParametre.traiterParametre(this.vWD_gsArchivo, 1, true, 16);
    this.vWD_gsArchivoID = WDParametre.traiterParametre(this.vWD_gsArchivoID, 2, true, 16);
    this.vWD_gsTipo = WDParametre.traiterParametre(this.vWD_gsTipo, 3, true, 16);
    this.vWD_gsUsuarioIDAutorizo = WDParametre.traiterParametre(this.vWD_gsUsuarioIDAutorizo, 4, true, 16);
    // The drawing flag starts false so no stroke is drawn until a press on IMG_Firma sets it.
    this.vWD_gbDibujoHabilitado = new WDBooleen();
    this.vWD_gbDibujoHabilitado.setValeur(false);
    super.ajouterVariableGlobale("gbDibujoHabilitado", this.vWD_gbDibujoHabilitado);
    this.vWD_gnX = new WDEntier();
    super.ajouterVariableGlobale("gnX", this.vWD_gnX);
    this.vWD_gnY = new WDEntier();
    super.ajouterVariableGlobale("gnY", this.vWD_gnY);
    this.vWD_gnContador = new WDEntier();
    this.vWD_gnContador.setValeur(0);
    super.ajouterVariableGlobale("gnContador", this.vWD_gnContador);
    this.vWD_gnPress = new WDEntier();
    this.vWD_gnPress.setValeur(0);
    super.ajouterVariableGlobale("gnPress", this.vWD_gnPress);
    this.vWD_gnContador2 = new WDEntier();
    this.vWD_gnContador2.setValeur(0);
    super.ajouterVariableGlobale("gnContador2", this.vWD_gnContador2);
    this.vWD_gnPress2 = new WDEntier();
    this.vWD_gnPress2.setValeur(0);
    super.ajouterVariableGlobale("gnPress2", this.vWD_gnPress2);
  }
  
  /**
   * No window-level events are listened to; all behaviour comes from the listeners each control
   * enables.
   */
  public void activerEcoute() {}
  
  /**
   * Only instantiates the controls; it must run before initialiserObjet, which calls
   * initialiserObjet on every one of these fields and would throw NullPointerException on any left
   * null.
   */
  protected void creerChamps()
  {
    this.mWD_EDT_Nombres = new GWDEDT_Nombres();
    this.mWD_BTN_Confirmar = new GWDBTN_Confirmar();
    this.mWD_STC_Nombres = new GWDSTC_Nombres();
    this.mWD_EDT_ApellidoPaterno = new GWDEDT_ApellidoPaterno();
    this.mWD_STC_ApellidoPaterno = new GWDSTC_ApellidoPaterno();
    this.mWD_EDT_ApellinoMaterno = new GWDEDT_ApellinoMaterno();
    this.mWD_STC_ApellidoMaterno = new GWDSTC_ApellidoMaterno();
    this.mWD_STC_Firma = new GWDSTC_Firma();
    this.mWD_IMG_Firma = new GWDIMG_Firma();
    this.mWD_STC_Borrar = new GWDSTC_Borrar();
    this.mWD_BTN_Borrar = new GWDBTN_Borrar();
    this.mWD_STC_Pincel = new GWDSTC_Pincel();
    this.mWD_BTN_Pincel = new GWDBTN_Pincel();
    this.mWD_STC_Guardar = new GWDSTC_Guardar();
    this.mWD_BTN_Guardar = new GWDBTN_Guardar();
    this.mWD_BTN_Salir_3 = new GWDBTN_Salir_3();
    this.mWD_STC_Firma1 = new GWDSTC_Firma1();
    this.mWD_BTN_NoName1 = new GWDBTN_NoName1();
    this.mWD_BTN_Return = new GWDBTN_Return();
  }
  
  /**
   * Sets the window's own properties, then initializes each control and registers it under its
   * name; the registered names are how the runtime finds controls, so renaming one here breaks
   * lookups by name.
   */
  public void initialiserObjet()
  {
    super.setQuid(3191705165691625291L);
    super.setChecksum("1099082740");
    super.setNom("WIN_FirmaCliente_Digital");
    super.setType(1);
    super.setMenuContextuelSysteme();
    super.setNote("");
    super.setCouleur(0);
    super.setCouleurFond(5263440);
    super.setPositionInitiale(0, 0);
    super.setTailleInitiale(360, 615);
    super.setTitre("Firma Digital");
    super.setTailleMin(-1, -1);
    super.setTailleMax(20000, 20000);
    super.setVisibleInitial(true);
    super.setPersistant(true);
    super.setGFI(true);
    super.setAnimationFenetre(0);
    super.setImageFond("", 1, 0, 1);
    super.setCouleurTexteAutomatique(-201326592);
    // Listener activation for the window happens after its properties are set and before any child
    // control is configured.
    activerEcoute();
    this.mWD_EDT_Nombres.initialiserObjet();
    super.ajouter("EDT_Nombres", this.mWD_EDT_Nombres);
    this.mWD_BTN_Confirmar.initialiserObjet();
    super.ajouter("BTN_Confirmar", this.mWD_BTN_Confirmar);
    this.mWD_STC_Nombres.initialiserObjet();
    super.ajouter("STC_Nombres", this.mWD_STC_Nombres);
    this.mWD_EDT_ApellidoPaterno.initialiserObjet();
    super.ajouter("EDT_ApellidoPaterno", this.mWD_EDT_ApellidoPaterno);
    this.mWD_STC_ApellidoPaterno.initialiserObjet();
    super.ajouter("STC_ApellidoPaterno", this.mWD_STC_ApellidoPaterno);
    this.mWD_EDT_ApellinoMaterno.initialiserObjet();
    super.ajouter("EDT_ApellinoMaterno", this.mWD_EDT_ApellinoMaterno);
    this.mWD_STC_ApellidoMaterno.initialiserObjet();
    super.ajouter("STC_ApellidoMaterno", this.mWD_STC_ApellidoMaterno);
    this.mWD_STC_Firma.initialiserObjet();
    super.ajouter("STC_Firma", this.mWD_STC_Firma);
    this.mWD_IMG_Firma.initialiserObjet();
    super.ajouter("IMG_Firma", this.mWD_IMG_Firma);
    this.mWD_STC_Borrar.initialiserObjet();
    super.ajouter("STC_Borrar", this.mWD_STC_Borrar);
    this.mWD_BTN_Borrar.initialiserObjet();
    super.ajouter("BTN_Borrar", this.mWD_BTN_Borrar);
    this.mWD_STC_Pincel.initialiserObjet();
    super.ajouter("STC_Pincel", this.mWD_STC_Pincel);
    this.mWD_BTN_Pincel.initialiserObjet();
    super.ajouter("BTN_Pincel", this.mWD_BTN_Pincel);
    this.mWD_STC_Guardar.initialiserObjet();
    super.ajouter("STC_Guardar", this.mWD_STC_Guardar);
    this.mWD_BTN_Guardar.initialiserObjet();
    super.ajouter("BTN_Guardar", this.mWD_BTN_Guardar);
    this.mWD_BTN_Salir_3.initialiserObjet();
    super.ajouter("BTN_Salir_3", this.mWD_BTN_Salir_3);
    this.mWD_STC_Firma1.initialiserObjet();
    super.ajouter("STC_Firma1", this.mWD_STC_Firma1);
    this.mWD_BTN_NoName1.initialiserObjet();
    super.ajouter("BTN_NoName1", this.mWD_BTN_NoName1);
    this.mWD_BTN_Return.initialiserObjet();
    super.ajouter("BTN_Return", this.mWD_BTN_Return);
    // Called once, after every control has been added, so initialization completes with the full
    // control set.
    super.terminerInitialisation();
  }
  
  /**
   * Runs after initialization and puts the window into its starting state before any user action.
   */
  public void init()
  {
    super.init();
    // Plan 1 shows the name fields and BTN_Confirmar; the signature area lives on plan 2, reached
    // only through BTN_Confirmar.
    WDContexte.getMaFenetre().setPlan(1);
    // Default result is false, so leaving the window by any path other than a successful save in
    // BTN_Guardar reports that no signature was stored.
    WDContexte.getMaFenetre().setValeurRenvoyee(new WDBooleen(false));
  }
  
  public boolean isUniteAffichageLogique()
  {
    return false;
  }
  
  public int getModeActionBar()
  {
    return 0;
  }
  
  /**
   * The window opens maximized and, through the next override, without a title bar, so it fills
   * the screen.
   */
  public boolean isMaximisee()
  {
    return true;
  }
  
  public boolean isAvecBarreDeTitre()
  {
    return false;
  }
  
  public int getModeBarreSysteme()
  {
    return 1;
  }
  
  public boolean isAvecAscenseurAuto()
  {
    return false;
  }
  
  public boolean isThemeDark()
  {
    return false;
  }
  
  public boolean isMasquageAutomatiqueActionBar()
  {
    return false;
  }
  
  public String getNomGabarit()
  {
    return "210 GenFlat";
  }
  
  /**
   * Hidden button on plan 2 (its initial visibility is false) whose click forces screen
   * orientation 1.
   */
  class GWDBTN_NoName1
    extends WDBouton
  {
    GWDBTN_NoName1() {}
    
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_FirmaCliente_Digital.this.getWDFenetreThis());
      super.setQuid(3231112457017453431L);
      super.setChecksum("1119136320");
      super.setNom("BTN_NoName1");
      super.setType(4);
      super.setLibelle("Button");
      super.setMenuContextuelSysteme();
      super.setNote("");
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(511, 140);
      super.setTailleInitiale(52, 48);
      super.setPlan(2);
      super.setImageEtat(1);
      super.setImageFondEtat(5);
      super.setTailleMin(0, 0);
      super.setTailleMax(2147483647, 2147483647);
      super.setVisibleInitial(false);
      super.setAltitude(18);
      super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
      super.setNumTab(8);
      super.setLettreAppel(27);
      super.setTypeBouton(0);
      super.setTypeActionPredefinie(0);
      super.setBoutonOnOff(false);
      super.setTauxParallaxe(0, 0);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(1);
      super.setPresenceLibelle(true);
      super.setImage("", 0, 2);
      super.setStyleLibelleRepos(9013641, creerPolice_GEN("Roboto", -8.0D, 0));
      super.setStyleLibelleSurvol(14851328, creerPolice_GEN("Roboto", -8.0D, 0));
      super.setStyleLibelleEnfonce(14851328, creerPolice_GEN("Roboto", -8.0D, 0));
      super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 9013641, 592137, 16777215, 4, 4, 1, 1));
      super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 9013641, 592137, 16777215, 4, 4, 1, 1));
      super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 9013641, 592137, 16777215, 4, 4, 1, 1));
      super.setImageFond9Images(new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1 }, 10, 10, 10, 10);
      super.setImageFond("C:\\My Mobile Projects\\Karmi_Flotillas_Android\\Templates\\WM\\210 GenFlat\\GenFlat_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", 1, 0, 1, 1);
      activerEcoute();
      super.terminerInitialisation();
    }
    
    public void activerEcoute()
    {
      super.activerEcouteurClic();
    }
    
    public void clicSurBoutonGauche()
    {
      super.clicSurBoutonGauche();
      // Changes the device orientation through the window API; BTN_Confirmar applies orientation 2
      // when entering the signature plan.
      WDAPIFenetre.fenOrientation(1);
    }
  }
  
  /**
   * Title label on plan 2 above the signature area; it has no event listeners.
   */
  class GWDSTC_Firma1
    extends WDLibelle
  {
    GWDSTC_Firma1() {}
    
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_FirmaCliente_Digital.this.getWDFenetreThis());
      super.setQuid(3193220623199503355L);
      super.setChecksum("865247888");
      super.setNom("STC_Firma1");
      super.setType(3);
      super.setTypeSaisie(0);
      super.setMasqueSaisie(new WDChaineU("0"));
      super.setLibelle("CAPTURE LA FIRMA DEL CLIENTE");
      super.setNote("");
      super.setEtatInitial(0);
      super.setPositionInitiale(8, 10);
      super.setTailleInitiale(434, 34);
      super.setPlan(2);
      super.setCadrageHorizontal(1);
      super.setCadrageVertical(0);
      super.setTailleMin(0, 0);
      super.setTailleMax(2147483647, 2147483647);
      super.setVisibleInitial(true);
      super.setAltitude(17);
      super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
      super.setEllipse(0);
      super.setTauxParallaxe(0, 0);
      super.setPresenceLibelle(true);
      super.setStyleLibelle(16777215, -1, creerPolice_GEN("Roboto", -13.0D, 1), 3);
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 13947600, 5526096, -1, 4, 4, 1, 1));
      activerEcoute();
      super.terminerInitialisation();
    }
    
    public void activerEcoute() {}
  }
  
  /**
   * Save button on plan 2; its click validates the drawn signature and writes the database record.
   */
  class GWDBTN_Guardar
    extends WDBouton
  {
    GWDBTN_Guardar() {}
    
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_FirmaCliente_Digital.this.getWDFenetreThis());
      super.setQuid(3191755382823748997L);
      super.setChecksum("1467085121");
      super.setNom("BTN_Guardar");
      super.setType(4);
      super.setLibelle("");
      super.setMenuContextuelSysteme();
      super.setNote("");
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(306, 10);
      super.setTailleInitiale(44, 38);
      super.setPlan(2);
      super.setImageEtat(5);
      super.setImageFondEtat(5);
      super.setTailleMin(0, 0);
      super.setTailleMax(2147483647, 2147483647);
      super.setVisibleInitial(true);
      super.setAltitude(15);
      super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
      super.setNumTab(7);
      super.setLettreAppel(65535);
      super.setTypeBouton(0);
      super.setTypeActionPredefinie(0);
      super.setBoutonOnOff(false);
      super.setTauxParallaxe(0, 0);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(5);
      super.setPresenceLibelle(true);
      super.setImage("C:\\My Mobile Projects\\Karmi_Flotillas_Android\\SAVE7.png?E5", 0, 2);
      super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg", -9.0D, 0));
      super.setStyleLibelleSurvol(8421504, creerPolice_GEN("MS Shell Dlg", -9.0D, 0));
      super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("MS Shell Dlg", -9.0D, 0));
      super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -234881024, 4, 4, 1, 1));
      super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -234881024, 4, 4, 1, 1));
      super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, 0, 4, 4, 1, 1));
      super.setImageFond("", 1, 0, 1, 1);
      activerEcoute();
      super.terminerInitialisation();
    }
    
    public void activerEcoute()
    {
      super.activerEcouteurClic();
    }
    
    /**
     * Asks for confirmation, counts black pixels on a scaled copy of the drawing, compares the
     * count with a configurable minimum, then fills and adds a firmamovimiento record; on success
     * it sets the window's return value to the add result and closes the window, otherwise it
     * keeps the window open.
     */
    public void clicSurBoutonGauche()
    {
      super.clicSurBoutonGauche();
      WDObjet bGuardo = new WDBooleen();
      WDVarNonAllouee sinAsignar1 = WDVarNonAllouee.ref;
      WDVarNonAllouee sinAsignar2 = WDVarNonAllouee.ref;
      WDObjet nCont = new WDEntier();
      WDObjet nValorX = new WDEntier();
      WDObjet nValorY = new WDEntier();
      WDObjet nXWidth = new WDEntier();
      WDObjet nYWidth = new WDEntier();
      WDObjet nTemp = new WDEntier();
      WDObjet nValorMinimoFirma = new WDEntier();
      WDObjet sFirmaMovimientoID = new WDChaineU();
      try
      {
        // Answering "no" returns at once; the outer finally still calls sablier(false), although
        // the hourglass was never turned on on this path.
        if (!WDAPIDialogue.ouiNon("¿Esta seguro de que desea guardar la firma digital").getBoolean()) {
          return;
        }
        // Turns on the busy indicator for the slow pixel scan and database write; the outer
        // finally turns it off on every exit path, including errors and early returns.
        WDAPIDivers.sablier(true);
        // Switches the mode labels to "saving", which also turns pencil mode off, so survolSouris
        // ignores strokes while the save is in progress.
        GWDFWIN_FirmaCliente_Digital.this.mWD_STC_Borrar.setVisible(false);
        GWDFWIN_FirmaCliente_Digital.this.mWD_STC_Pincel.setVisible(false);
        GWDFWIN_FirmaCliente_Digital.this.mWD_STC_Guardar.setVisible(true);
        // Starts as false so the result reflects only the hAdd call below.
        bGuardo.setValeur(false);
        // A separate image object loaded from IMG_Firma; the scan below reads its pixels.
        WDObjet imagen = new WDInstance(new WDImage());
        imagen.setValeur(GWDFWIN_FirmaCliente_Digital.this.mWD_IMG_Firma);
        // Scales the image to 35% of its width and height before counting; for a 624 by 264 image
        // that gives 218.4 by 92.4, truncated or rounded by getInt to whole pixels, so the minimum
        // applies to the scaled pixel count, not the on-screen size.
        WDAPIDessin.dRedimensionne(imagen, imagen.getProp(EWDPropriete.PROP_LARGEUR).opMult(0.35D).getInt(), imagen.getProp(EWDPropriete.PROP_HAUTEUR).opMult(0.35D).getInt());
        // Reference colour for the scan; only pixels exactly equal to RGB (0,0,0) are counted, so
        // lighter or blended pixels produced by scaling do not add to the total.
        WDObjet color = new WDInstance(new WDCouleurWL());
        color.setValeur(WDAPIDessin.rvb(0, 0, 0));
        nValorX.setValeur(0);
        nValorY.setValeur(0);
        nXWidth.setValeur(0);
        nYWidth.setValeur(0);
        nTemp.setValeur(0);
        // Counts the black pixels of the reduced signature image
        WDObjet anchoMax = new WDEntier(imagen.getProp(EWDPropriete.PROP_LARGEUR));
        // Pixel coordinates run from 1 to the width inclusive, and likewise for y below, so each
        // pixel of the scaled image is compared once.
        WDObjet x = new WDEntier(1);
        while (x.opInfEgal(anchoMax))
        {
          // The height is read again for every column; it does not change during the scan, so this
          // only repeats the same read.
          WDObjet altoMax = new WDEntier(imagen.getProp(EWDPropriete.PROP_HAUTEUR));
          WDObjet y = new WDEntier(1);
          while (y.opInfEgal(altoMax))
          {
            // Reads the pixel at (x, y) and increments nCont when it matches the reference black.
            if (imagen.getProp(EWDPropriete.PROP_PIXEL).get(x, y.getInt()).opEgal(color)) {
              nCont.opInc();
            }
            y.opInc();
          }
          x.opInc();
        }
        // The minimum is first cleared so that a failed or empty parameter lookup leaves 0, which
        // the next check turns into the default.
        nValorMinimoFirma.setValeur(0);
        WDChaineU nombreParametro = new WDChaineU("Valor_Minimo_FirmaDigital");
        // Looks up the "Valor_Minimo_FirmaDigital" setting for the logged-in station; the result
        // replaces the 0 set just above.
        nValorMinimoFirma.setValeur(GWDCPKarmi_FlotillasMovil.fWD_obtenerParametrosIni(nombreParametro, GWDPKarmi_Flotillas_Android.vWD_gsEstacionID_Logeada));
        // A missing or zero setting falls back to 150 pixels; a configured value such as 80 is
        // used as is.
        if (nValorMinimoFirma.opEgal(0)) {
          nValorMinimoFirma.setValeur(150);
        }
        // Strictly below the minimum fails: with the default 150, a count of 149 is rejected and
        // exactly 150 is accepted.
        if (nCont.opInf(nValorMinimoFirma))
        {
          // The detail text includes both numbers, for example "El numero de pixeles contados
          // (120) no cumple con el minimo de pixeles (150)", so the operator can see how far the
          // signature fell short.
          GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("Firma invalida, por favor capture de nuevo la firma si el error persiste comuniquese con sistemas"), new WDChaineU("Firma Invalida"), (new WDChaineU("El numero de pixeles contados (")
                                                                                                                                                                           .opPlus(nCont)).opPlus(") no cumple con el minimo de pixeles (").opPlus(nValorMinimoFirma)
                                                                                                                                                                .opPlus(")"), new WDBooleen(true));
          // Restores pencil mode so the user can keep drawing or erase before trying to save
          // again; the window stays open.
          GWDFWIN_FirmaCliente_Digital.this.mWD_STC_Borrar.setVisible(false);
          GWDFWIN_FirmaCliente_Digital.this.mWD_STC_Pincel.setVisible(true);
          return;
        }
        // Database work gets its own try so a WDException from the record write shows a specific
        // message and stops the method before the window is closed.
        try
        {
          // Resets the firmamovimiento record buffer before any field is assigned, so fields this
          // code does not set keep their defaults instead of values from a previous record.
          WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("firmamovimiento"));
          WDChaineU nombreFolio = new WDChaineU("FirmaMovimiento");
          // The new record's ID comes from fWD_sigFolio using the "FirmaMovimiento" folio name and
          // the current station index.
          WDAPIHF.getFichierSansCasseNiAccent("firmamovimiento").getRubriqueSansCasseNiAccent("firmamovimientoid").setValeur(GWDCPKarmi_FlotillasMovil.fWD_sigFolio(nombreFolio, GWDPKarmi_Flotillas_Android.vWD_gnEstacionIndice));
          // Copies the generated ID into a local after it has been assigned to the record field.
          sFirmaMovimientoID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("firmamovimiento").getRubriqueSansCasseNiAccent("firmamovimientoid"));
          // The names come from the three plan-1 edit fields; only the first name and paternal
          // surname were checked as non-blank by BTN_Confirmar, so the maternal surname may be
          // empty.
          WDAPIHF.getFichierSansCasseNiAccent("firmamovimiento").getRubriqueSansCasseNiAccent("nombres").setValeur(GWDFWIN_FirmaCliente_Digital.this.mWD_EDT_Nombres);
          WDAPIHF.getFichierSansCasseNiAccent("firmamovimiento").getRubriqueSansCasseNiAccent("apellidopaterno").setValeur(GWDFWIN_FirmaCliente_Digital.this.mWD_EDT_ApellidoPaterno);
          WDAPIHF.getFichierSansCasseNiAccent("firmamovimiento").getRubriqueSansCasseNiAccent("apellidomaterno").setValeur(GWDFWIN_FirmaCliente_Digital.this.mWD_EDT_ApellinoMaterno);
          // The four window parameters from declarerGlobale are written unchanged into the record,
          // linking the signature to the caller's file, type and authorizing user.
          WDAPIHF.getFichierSansCasseNiAccent("firmamovimiento").getRubriqueSansCasseNiAccent("archivo").setValeur(GWDFWIN_FirmaCliente_Digital.this.vWD_gsArchivo);
          WDAPIHF.getFichierSansCasseNiAccent("firmamovimiento").getRubriqueSansCasseNiAccent("archivoid").setValeur(GWDFWIN_FirmaCliente_Digital.this.vWD_gsArchivoID);
          WDAPIHF.getFichierSansCasseNiAccent("firmamovimiento").getRubriqueSansCasseNiAccent("app_id").setValeur("Karmi_Flotillas_Android");
          WDAPIHF.getFichierSansCasseNiAccent("firmamovimiento").getRubriqueSansCasseNiAccent("usuarioid").setValeur(GWDFWIN_FirmaCliente_Digital.this.vWD_gsUsuarioIDAutorizo);
          WDAPIHF.getFichierSansCasseNiAccent("firmamovimiento").getRubriqueSansCasseNiAccent("tipo").setValeur(GWDFWIN_FirmaCliente_Digital.this.vWD_gsTipo);
          // Stores the contents of the IMG_Firma control, the image the user drew on, in the firma
          // field.
          WDAPIHF.getFichierSansCasseNiAccent("firmamovimiento").getRubriqueSansCasseNiAccent("firma").setValeur(GWDFWIN_FirmaCliente_Digital.this.mWD_IMG_Firma);
          // The timestamp joins the results of fWD_hoy and fWD_ahora with opPlus.
          WDAPIHF.getFichierSansCasseNiAccent("firmamovimiento").getRubriqueSansCasseNiAccent("fecha").setValeur(GWDCPKarmi_FlotillasMovil.fWD_hoy().opPlus(GWDCPKarmi_FlotillasMovil.fWD_ahora()));
          // The add result becomes the window's return value below; if hAdd reports failure
          // without throwing, the window still closes and returns that false value.
          bGuardo.setValeur(GWDCPKarmi_FlotillasMovil.fWD_hAdd(WDAPIHF.getFichierSansCasseNiAccent("firmamovimiento")));
        }
        catch (WDException e)
        {
          // The message detail includes the file and file ID parameters, the HFSQL error
          // information and the exception information, so a failed save can be traced to its
          // record.
          GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("Ocurrio un error al guardar la firma digital, Intente de nuevo"), new WDChaineU("Error Firma Digital"), (((((new WDChaineU("Ocurrio un error al guardar la firma digital del  Arichivo").opPlus(GWDFWIN_FirmaCliente_Digital.this.vWD_gsArchivo)).opPlus(" ArchivoID")
                                                                                                                                                                                                                                   .opPlus(GWDFWIN_FirmaCliente_Digital.this.vWD_gsArchivoID)).opPlus("\r\n")).opPlus("HErrorInfo: ")).opPlus(WDAPIHF.hErreurInfo(1089))).opPlus(" ExceptionInfo: ")
                                                              .opPlus(WDAPIVM.exceptionInfo(19)), new WDBooleen(true));
          // Leaves without setting a return value or closing the window, so the user can retry;
          // the inner finally and the outer finally both still run.
          return;
        }
        finally
        {
          // Clears the pending exception state on every path through the database block, so a
          // handled error does not carry over to later code.
          WDException.reset();
        }
        // Reached only after a successful pass through the database block; the caller receives the
        // boolean from hAdd.
        WDContexte.getMaFenetre().setValeurRenvoyee(bGuardo);
        // Closes the project's single instance of this window, the same one WDActiviteFenetre
        // returns.
        WDAPIFenetre.ferme(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_FirmaCliente_Digital);
        return;
      }
      finally
      {
        // Always turns the busy indicator off, whether the method returned early, failed
        // validation, hit a database error or closed the window.
        WDAPIDivers.sablier(false);
      }
    }
  }
  
  /**
   * Hidden indicator label behind BTN_Guardar; while it is visible it marks save mode, and it
   * takes no input.
   */
  class GWDSTC_Guardar
    extends WDLibelle
  {
    GWDSTC_Guardar() {}
    
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_FirmaCliente_Digital.this.getWDFenetreThis());
      super.setQuid(3191753840926526925L);
      super.setChecksum("1463121498");
      super.setNom("STC_Guardar");
      super.setType(3);
      super.setTypeSaisie(0);
      super.setMasqueSaisie(new WDChaineU("0"));
      super.setLibelle("");
      super.setNote("");
      super.setEtatInitial(1);
      super.setPositionInitiale(304, 8);
      super.setTailleInitiale(48, 42);
      super.setPlan(2);
      super.setCadrageHorizontal(1);
      super.setCadrageVertical(0);
      super.setTailleMin(0, 0);
      super.setTailleMax(2147483647, 2147483647);
      super.setVisibleInitial(false);
      super.setAltitude(14);
      super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
      super.setEllipse(0);
      super.setTauxParallaxe(0, 0);
      super.setPresenceLibelle(true);
      super.setStyleLibelle(-243269632, 15765552, creerPolice_GEN("Trebuchet MS", -16.0D, 1), 0);
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14737632, 8421504, 15765552, 4, 4, 1, 1));
      activerEcoute();
      super.terminerInitialisation();
    }
    
    public void activerEcoute() {}
  }
  
  /**
   * Edit field for the paternal surname on plan 1; BTN_Confirmar requires it to be non-blank after
   * trimming, and BTN_Guardar writes it to apellidopaterno.
   */
  class GWDEDT_ApellidoPaterno
    extends WDChampSaisieSimple
  {
    GWDEDT_ApellidoPaterno() {}
    
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_FirmaCliente_Digital.this.getWDFenetreThis());
      super.setRectCompPrincipal(0, 2, 344, 40);
      super.setQuid(3191711784288821831L);
      super.setChecksum("1145168588");
      super.setNom("EDT_ApellidoPaterno");
      super.setType(20001);
      super.setLibelle("");
      super.setMenuContextuelSysteme();
      super.setNote("");
      super.setTaille(0);
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(8, 296);
      super.setTailleInitiale(344, 44);
      super.setValeurInitiale("");
      super.setPlan(1);
      super.setCadrageHorizontal(1);
      super.setMotDePasse(false);
      super.setTypeSaisie(0);
      super.setMasqueSaisie(new WDChaineU("8"));
      super.setTailleMin(0, 0);
      super.setTailleMax(2147483647, 2147483647);
      super.setVisibleInitial(true);
      super.setAltitude(4);
      super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
      super.setEllipse(0);
      super.setIndication("");
      super.setNumTab(3);
      super.setModeAscenseur(2, 2);
      super.setEffacementAutomatique(true);
      super.setFinSaisieAutomatique(false);
      super.setLettreAppel(65535);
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
      super.setPresenceLibelle(false);
      super.setStyleLibelle(-243269632, creerPolice_GEN("Trebuchet MS", -16.0D, 1), -1);
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14737632, 8421504, -1, 4, 4, 1, 1));
      super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Mobile Projects\\Karmi_Flotillas_Android\\Max_Edt.gif?E5_3NP_2_2_2_2", new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[] {
                              2, 2, 2, 2 }, 16777215, 1, 5));
      super.setStyleSaisie(6049092, creerPolice_GEN("Trebuchet MS", -13.0D, 0));
      activerEcoute();
      super.terminerInitialisation();
    }
    
    public void activerEcoute() {}
  }
  
  /**
   * Hidden indicator label behind BTN_Pincel; its visibility is the pencil-mode switch that every
   * drawing handler on IMG_Firma checks before drawing.
   */
  class GWDSTC_Pincel
    extends WDLibelle
  {
    GWDSTC_Pincel() {}
    
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_FirmaCliente_Digital.this.getWDFenetreThis());
      super.setQuid(3191753445789050243L);
      super.setChecksum("1462635956");
      super.setNom("STC_Pincel");
      super.setType(3);
      super.setTypeSaisie(0);
      super.setMasqueSaisie(new WDChaineU("0"));
      super.setLibelle("");
      super.setNote("");
      super.setEtatInitial(1);
      super.setPositionInitiale(394, 138);
      super.setTailleInitiale(101, 56);
      super.setPlan(2);
      super.setCadrageHorizontal(1);
      super.setCadrageVertical(0);
      super.setTailleMin(0, 0);
      super.setTailleMax(2147483647, 2147483647);
      super.setVisibleInitial(false);
      super.setAltitude(12);
      super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
      super.setEllipse(0);
      super.setTauxParallaxe(0, 0);
      super.setPresenceLibelle(true);
      super.setStyleLibelle(-243269632, 15765552, creerPolice_GEN("Trebuchet MS", -16.0D, 1), 0);
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14737632, 8421504, 15765552, 4, 4, 1, 1));
      activerEcoute();
      super.terminerInitialisation();
    }
    
    public void activerEcoute() {}
  }
  
  /**
   * Hidden indicator label behind BTN_Borrar; it is shown only while the erase confirmation is
   * open.
   */
  class GWDSTC_Borrar
    extends WDLibelle
  {
    GWDSTC_Borrar() {}
    
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_FirmaCliente_Digital.this.getWDFenetreThis());
      super.setQuid(3191751899594368897L);
      super.setChecksum("1456180810");
      super.setNom("STC_Borrar");
      super.setType(3);
      super.setTypeSaisie(0);
      super.setMasqueSaisie(new WDChaineU("0"));
      super.setLibelle("");
      super.setNote("");
      super.setEtatInitial(1);
      super.setPositionInitiale(234, 8);
      super.setTailleInitiale(48, 42);
      super.setPlan(2);
      super.setCadrageHorizontal(1);
      super.setCadrageVertical(0);
      super.setTailleMin(0, 0);
      super.setTailleMax(2147483647, 2147483647);
      super.setVisibleInitial(false);
      super.setAltitude(10);
      super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
      super.setEllipse(0);
      super.setTauxParallaxe(0, 0);
      super.setPresenceLibelle(true);
      super.setStyleLibelle(-243269632, 15765552, creerPolice_GEN("Trebuchet MS", -16.0D, 1), 0);
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14737632, 8421504, 15765552, 4, 4, 1, 1));
      activerEcoute();
      super.terminerInitialisation();
    }
    
    public void activerEcoute() {}
  }
  
  class GWDSTC_ApellidoPaterno
    extends WDLibelle
  {
    GWDSTC_ApellidoPaterno() {}
    
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_FirmaCliente_Digital.this.getWDFenetreThis());
      super.setQuid(3191711784288952918L);
      super.setChecksum("1145300131");
      super.setNom("STC_ApellidoPaterno");
      super.setType(3);
      super.setTypeSaisie(0);
      super.setMasqueSaisie(new WDChaineU("0"));
      super.setLibelle("Apellido Paterno");
      super.setNote("");
      super.setEtatInitial(0);
      super.setPositionInitiale(77, 250);
      super.setTailleInitiale(207, 38);
      super.setPlan(1);
      super.setCadrageHorizontal(0);
      super.setCadrageVertical(0);
      super.setTailleMin(0, 0);
      super.setTailleMax(2147483647, 2147483647);
      super.setVisibleInitial(true);
      super.setAltitude(5);
      super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
      super.setEllipse(0);
      super.setTauxParallaxe(0, 0);
      super.setPresenceLibelle(true);
      super.setStyleLibelle(-243269632, -1, creerPolice_GEN("Trebuchet MS", -13.0D, 1), 0);
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14737632, 8421504, -1, 4, 4, 1, 1));
      activerEcoute();
      super.terminerInitialisation();
    }
    
    public void activerEcoute() {}
  }
  
  class GWDSTC_Nombres
    extends WDLibelle
  {
    GWDSTC_Nombres() {}
    
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_FirmaCliente_Digital.this.getWDFenetreThis());
      super.setQuid(3191711221642863372L);
      super.setChecksum("1139926230");
      super.setNom("STC_Nombres");
      super.setType(3);
      super.setTypeSaisie(0);
      super.setMasqueSaisie(new WDChaineU("0"));
      super.setLibelle("Nombre(s)");
      super.setNote("");
      super.setEtatInitial(0);
      super.setPositionInitiale(115, 129);
      super.setTailleInitiale(131, 35);
      super.setPlan(1);
      super.setCadrageHorizontal(0);
      super.setCadrageVertical(0);
      super.setTailleMin(0, 0);
      super.setTailleMax(2147483647, 2147483647);
      super.setVisibleInitial(true);
      super.setAltitude(3);
      super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
      super.setEllipse(0);
      super.setTauxParallaxe(0, 0);
      super.setPresenceLibelle(true);
      super.setStyleLibelle(-243269632, -1, creerPolice_GEN("Trebuchet MS", -13.0D, 1), 0);
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14737632, 8421504, -1, 4, 4, 1, 1));
      activerEcoute();
      super.terminerInitialisation();
    }
    
    public void activerEcoute() {}
  }
  
  /**
   * Drawing surface for the signature; it listens to click and movement events, and its handlers
   * draw strokes on it once BTN_Confirmar or BTN_Borrar has called dDebutDessin on it.
   */
  class GWDIMG_Firma
    extends WDChampImage
  {
    GWDIMG_Firma() {}
    
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_FirmaCliente_Digital.this.getWDFenetreThis());
      super.setQuid(3191718003512490834L);
      super.setChecksum("1256197167");
      super.setNom("IMG_Firma");
      super.setType(30001);
      super.setLibelle("");
      super.setMenuContextuelSysteme();
      super.setNote("");
      super.setNavigable(false);
      super.setEtatInitial(0);
      super.setPositionInitiale(8, 64);
      super.setTailleInitiale(624, 264);
      super.setValeurInitiale("");
      super.setPlan(2);
      super.setTailleMin(0, 0);
      super.setTailleMax(2147483647, 2147483647);
      super.setVisibleInitial(true);
      super.setAltitude(9);
      super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
      super.setTransparence(1);
      super.setParamImage(6, 0, true, 100);
      super.setSymetrie(0);
      // A clickable area is enabled so presses and releases on the image reach the handlers below.
      super.setZoneClicage(true);
      super.setPCodeMultitouch(false);
      super.setChargementEnTacheDeFond(false);
      super.setOrientationExif(false);
      super.setParamAnimation(false, 300, true, false);
      super.setAnimationInitiale(false);
      super.setTauxParallaxe(0, 0);
      super.setPresenceLibelle(false);
      super.setStyleLibelle(0, creerPolice_GEN("Roboto", -8.0D, 0), -1);
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, -234881024, -218103808, 16777215, 4, 4, 1, 1));
      activerEcoute();
      super.terminerInitialisation();
    }
    
    /**
     * Enabling movement events in addition to click events is what makes survolSouris fire while
     * the pointer moves, which is needed to trace strokes.
     */
    public void activerEcoute()
    {
      super.activerEcouteurClic();
      super.activerEcouteurMouvement();
    }
    
    /**
     * Starts a stroke: in pencil mode it sets the drawing flag, draws a zero-length line at the
     * pointer so a single tap leaves a dot, and records that point as the stroke's last position.
     */
    public void appuiSurBoutonGauche()
    {
      super.appuiSurBoutonGauche();
      WDObjet nColor = new WDEntier();
      WDObjet nGrosor = new WDEntier();
      // Outside pencil mode (for example while the erase or save confirmation is shown) a press
      // does nothing and the drawing flag stays false.
      if (GWDFWIN_FirmaCliente_Digital.this.mWD_STC_Pincel.getVisible().opEgal(true))
      {
        nColor.setValeur(0);
        nGrosor.setValeur(2);
        GWDFWIN_FirmaCliente_Digital.this.vWD_gbDibujoHabilitado.setValeur(true);
        // Start and end are the same point with thickness 2; unlike survolSouris, this thickness
        // is not converted with coordonneeEditeurVersEcran.
        WDAPIDessin.dLigne(WDAPIDivers.sourisPosX().getInt(), WDAPIDivers.sourisPosY().getInt(), WDAPIDivers.sourisPosX().getInt(), WDAPIDivers.sourisPosY().getInt(), nColor.getInt(), nGrosor.getInt());
        // Saves the start point so the first movement event draws a segment from here rather than
        // from the pointer's new position.
        GWDFWIN_FirmaCliente_Digital.this.vWD_gnX.setValeur(WDAPIDivers.sourisPosX());
        GWDFWIN_FirmaCliente_Digital.this.vWD_gnY.setValeur(WDAPIDivers.sourisPosY());
      }
    }
    
    /**
     * Ends the stroke whatever the mode: the flag goes false and the stored point is reset to 0,
     * so the next stroke is not joined to this one.
     */
    public void relacheBoutonGauche()
    {
      super.relacheBoutonGauche();
      GWDFWIN_FirmaCliente_Digital.this.vWD_gbDibujoHabilitado.setValeur(false);
      GWDFWIN_FirmaCliente_Digital.this.vWD_gnX.setValeur(0);
      GWDFWIN_FirmaCliente_Digital.this.vWD_gnY.setValeur(0);
    }
    
    /**
     * Traces a stroke while the pointer moves: each event draws a segment from the stored last
     * point to the current position, then stores the current position as the new last point.
     */
    public void survolSouris()
    {
      super.survolSouris();
      WDObjet nColor = new WDEntier();
      WDObjet nx = new WDEntier();
      WDObjet ny = new WDEntier();
      WDObjet dnx = new WDEntier();
      WDObjet dny = new WDEntier();
      WDObjet nGrosor = new WDEntier();
      // Both conditions are required; the non-short-circuit & evaluates both sides, and the result
      // equals that of && here because neither side changes state.
      if ((GWDFWIN_FirmaCliente_Digital.this.vWD_gbDibujoHabilitado.getBoolean() & GWDFWIN_FirmaCliente_Digital.this.mWD_STC_Pincel.getVisible().opEgal(true)))
      {
        nx.setValeur(WDAPIDivers.sourisPosX());
        ny.setValeur(WDAPIDivers.sourisPosY());
        nColor.setValeur(0);
        nGrosor.setValeur(2);
        // A stored 0 means no previous point, so the segment starts at the current position; as a
        // result a real previous point with x equal to 0 is also treated as missing.
        if (GWDFWIN_FirmaCliente_Digital.this.vWD_gnX.opDiff(0))
        {
          dnx.setValeur(GWDFWIN_FirmaCliente_Digital.this.vWD_gnX);
        }
        else
        {
          dnx.setValeur(nx);
        }
        // Same rule for y, checked independently: a stored point (40, 0) draws from (40, current
        // y) to the current position.
        if (GWDFWIN_FirmaCliente_Digital.this.vWD_gnY.opDiff(0))
        {
          dny.setValeur(GWDFWIN_FirmaCliente_Digital.this.vWD_gnY);
        }
        else
        {
          dny.setValeur(ny);
        }
        // Example: last point (40, 50) and pointer now at (43, 52) draws a black segment from (40,
        // 50) to (43, 52), with thickness 2 converted from editor to screen coordinates.
        WDAPIDessin.dLigne(dnx.getInt(), dny.getInt(), nx.getInt(), ny.getInt(), nColor.getInt(), WDAPIDivers.coordonneeEditeurVersEcran(nGrosor.getInt()).getInt());
        // Storing the endpoint makes the next segment start where this one ended, so consecutive
        // segments join into one continuous line.
        GWDFWIN_FirmaCliente_Digital.this.vWD_gnX.setValeur(nx);
        GWDFWIN_FirmaCliente_Digital.this.vWD_gnY.setValeur(ny);
      }
    }
  }
  
  /**
   * Heading label on plan 1; it has no event listeners.
   */
  class GWDSTC_Firma
    extends WDLibelle
  {
    GWDSTC_Firma() {}
    
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_FirmaCliente_Digital.this.getWDFenetreThis());
      super.setQuid(3191712295391556664L);
      super.setChecksum("1146795772");
      super.setNom("STC_Firma");
      super.setType(3);
      super.setTypeSaisie(0);
      super.setMasqueSaisie(new WDChaineU("0"));
      super.setLibelle("Firma Cliente Digital");
      super.setNote("");
      super.setEtatInitial(0);
      super.setPositionInitiale(26, 8);
      super.setTailleInitiale(309, 42);
      super.setPlan(1);
      super.setCadrageHorizontal(0);
      super.setCadrageVertical(0);
      super.setTailleMin(0, 0);
      super.setTailleMax(2147483647, 2147483647);
      super.setVisibleInitial(true);
      super.setAltitude(8);
      super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
      super.setEllipse(0);
      super.setTauxParallaxe(0, 0);
      super.setPresenceLibelle(true);
      super.setStyleLibelle(16777215, -1, creerPolice_GEN("Roboto", -16.0D, 1), 3);
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 13947600, 5526096, -1, 4, 4, 1, 1));
      activerEcoute();
      super.terminerInitialisation();
    }
    
    public void activerEcoute() {}
  }
  
  class GWDSTC_ApellidoMaterno
    extends WDLibelle
  {
    GWDSTC_ApellidoMaterno() {}
    
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_FirmaCliente_Digital.this.getWDFenetreThis());
      super.setQuid(3191711801469087731L);
      super.setChecksum("1145565764");
      super.setNom("STC_ApellidoMaterno");
      super.setType(3);
      super.setTypeSaisie(0);
      super.setMasqueSaisie(new WDChaineU("0"));
      super.setLibelle("Apellido Materno");
      super.setNote("");
      super.setEtatInitial(0);
      super.setPositionInitiale(77, 377);
      super.setTailleInitiale(210, 32);
      super.setPlan(1);
      super.setCadrageHorizontal(0);
      super.setCadrageVertical(0);
      super.setTailleMin(0, 0);
      super.setTailleMax(2147483647, 2147483647);
      super.setVisibleInitial(true);
      super.setAltitude(7);
      super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
      super.setEllipse(0);
      super.setTauxParallaxe(0, 0);
      super.setPresenceLibelle(true);
      super.setStyleLibelle(-243269632, -1, creerPolice_GEN("Trebuchet MS", -13.0D, 1), 0);
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14737632, 8421504, -1, 4, 4, 1, 1));
      activerEcoute();
      super.terminerInitialisation();
    }
    
    public void activerEcoute() {}
  }
  
  /**
   * Edit field for the maternal surname on plan 1; BTN_Confirmar does not check it, so it may be
   * saved blank to apellidomaterno.
   */
  class GWDEDT_ApellinoMaterno
    extends WDChampSaisieSimple
  {
    GWDEDT_ApellinoMaterno() {}
    
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_FirmaCliente_Digital.this.getWDFenetreThis());
      super.setRectCompPrincipal(0, 2, 344, 40);
      super.setQuid(3191711801468956659L);
      super.setChecksum("1145434236");
      super.setNom("EDT_ApellinoMaterno");
      super.setType(20001);
      super.setLibelle("");
      super.setMenuContextuelSysteme();
      super.setNote("");
      super.setTaille(0);
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(8, 417);
      super.setTailleInitiale(344, 44);
      super.setValeurInitiale("");
      super.setPlan(1);
      super.setCadrageHorizontal(1);
      super.setMotDePasse(false);
      super.setTypeSaisie(0);
      super.setMasqueSaisie(new WDChaineU("8"));
      super.setTailleMin(0, 0);
      super.setTailleMax(2147483647, 2147483647);
      super.setVisibleInitial(true);
      super.setAltitude(6);
      super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
      super.setEllipse(0);
      super.setIndication("");
      super.setNumTab(4);
      super.setModeAscenseur(2, 2);
      super.setEffacementAutomatique(true);
      super.setFinSaisieAutomatique(false);
      super.setLettreAppel(65535);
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
      super.setPresenceLibelle(false);
      super.setStyleLibelle(-243269632, creerPolice_GEN("Trebuchet MS", -16.0D, 1), -1);
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14737632, 8421504, -1, 4, 4, 1, 1));
      super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Mobile Projects\\Karmi_Flotillas_Android\\Max_Edt.gif?E5_3NP_2_2_2_2", new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[] {
                              2, 2, 2, 2 }, 16777215, 1, 5));
      super.setStyleSaisie(6049092, creerPolice_GEN("Trebuchet MS", -13.0D, 0));
      activerEcoute();
      super.terminerInitialisation();
    }
    
    public void activerEcoute() {}
  }
  
  /**
   * Edit field for the signer's first name on plan 1; BTN_Confirmar requires it to be non-blank
   * after trimming.
   */
  class GWDEDT_Nombres
    extends WDChampSaisieSimple
  {
    GWDEDT_Nombres() {}
    
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_FirmaCliente_Digital.this.getWDFenetreThis());
      super.setRectCompPrincipal(0, 2, 344, 40);
      super.setQuid(3191710852273492186L);
      super.setChecksum("1137741958");
      super.setNom("EDT_Nombres");
      super.setType(20001);
      super.setLibelle("");
      super.setMenuContextuelSysteme();
      super.setNote("");
      super.setTaille(0);
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(8, 172);
      super.setTailleInitiale(344, 44);
      super.setValeurInitiale("");
      super.setPlan(1);
      super.setCadrageHorizontal(1);
      super.setMotDePasse(false);
      super.setTypeSaisie(0);
      super.setMasqueSaisie(new WDChaineU("8"));
      super.setTailleMin(0, 0);
      super.setTailleMax(2147483647, 2147483647);
      super.setVisibleInitial(true);
      super.setAltitude(1);
      super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
      super.setEllipse(0);
      super.setIndication("");
      super.setNumTab(2);
      super.setModeAscenseur(2, 2);
      super.setEffacementAutomatique(true);
      super.setFinSaisieAutomatique(false);
      super.setLettreAppel(65535);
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
      super.setPresenceLibelle(false);
      super.setStyleLibelle(-243269632, creerPolice_GEN("Trebuchet MS", -16.0D, 1), -1);
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14737632, 8421504, -1, 4, 4, 1, 1));
      super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Mobile Projects\\Karmi_Flotillas_Android\\Max_Edt.gif?E5_3NP_2_2_2_2", new int[] { 1, 4, 1, 4, 0, 4, 1, 4, 1 }, new int[] {
                              2, 2, 2, 2 }, 16777215, 1, 5));
      super.setStyleSaisie(6049092, creerPolice_GEN("Trebuchet MS", -13.0D, 0));
      activerEcoute();
      super.terminerInitialisation();
    }
    
    public void activerEcoute() {}
  }
  
  /**
   * Button on plan 1 that moves from name entry to signature capture.
   */
  class GWDBTN_Confirmar
    extends WDBouton
  {
    GWDBTN_Confirmar() {}
    
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_FirmaCliente_Digital.this.getWDFenetreThis());
      super.setQuid(3191710895223569221L);
      super.setChecksum("1138146955");
      super.setNom("BTN_Confirmar");
      super.setType(4);
      super.setLibelle("Siguiente");
      super.setMenuContextuelSysteme();
      super.setNote("");
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(95, 506);
      super.setTailleInitiale(171, 69);
      super.setPlan(1);
      super.setImageEtat(5);
      super.setImageFondEtat(1);
      super.setTailleMin(0, 0);
      super.setTailleMax(2147483647, 2147483647);
      super.setVisibleInitial(true);
      super.setAltitude(2);
      super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
      super.setNumTab(5);
      super.setLettreAppel(65535);
      super.setTypeBouton(0);
      super.setTypeActionPredefinie(0);
      super.setBoutonOnOff(false);
      super.setTauxParallaxe(0, 0);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(5);
      super.setPresenceLibelle(true);
      super.setImage("C:\\My Mobile Projects\\Karmi_Flotillas_Android\\validate.png?E5", 0, 2);
      super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg", -13.0D, 0));
      super.setStyleLibelleSurvol(8421504, creerPolice_GEN("MS Shell Dlg", -13.0D, 0));
      super.setStyleLibelleEnfonce(0, creerPolice_GEN("MS Shell Dlg", -13.0D, 0));
      super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
      super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10092492, 4, 4, 1, 1));
      super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 1292162, 4, 4, 1, 1));
      super.setImageFond("", 1, 0, 2, 1);
      activerEcoute();
      super.terminerInitialisation();
    }
    
    public void activerEcoute()
    {
      super.activerEcouteurClic();
    }
    
    /**
     * Validates the names in order, stopping at the first error; only when both the first name and
     * the paternal surname are non-blank does it enter the drawing plan.
     */
    public void clicSurBoutonGauche()
    {
      super.clicSurBoutonGauche();
      // sansEspace trims the field, so a name made only of spaces counts as empty and is rejected.
      if (WDAPIChaine.sansEspace(GWDFWIN_FirmaCliente_Digital.this.mWD_EDT_Nombres).opEgal(""))
      {
        GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("No ha ingresado el nombre del cliente que realizara la firma, Ingrese el nombre del cliente he intente de nuevo"), new WDChaineU("Error Nombre Cliente"));
      }
      else if (WDAPIChaine.sansEspace(GWDFWIN_FirmaCliente_Digital.this.mWD_EDT_ApellidoPaterno).opEgal(""))
      {
        // Shown only when the first name passed but the paternal surname is blank after trimming;
        // the window stays on plan 1.
        GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("No ha ingresado el apellido del cliente que realizara la firma, Ingrese el apellido del cliente he intente de nuevo"), new WDChaineU("Error Nombre Cliente"));
      }
      else
      {
        // Shows the signature controls of plan 2 and hides the name fields of plan 1.
        WDContexte.getMaFenetre().setPlan(2);
        // Applies orientation 2 for signing; BTN_NoName1 switches to orientation 1.
        WDAPIFenetre.fenOrientation(2);
        // Makes IMG_Firma the target of later dLigne calls; without this, the image's handlers
        // have no drawing target.
        WDAPIDessin.dDebutDessin(GWDFWIN_FirmaCliente_Digital.this.mWD_IMG_Firma);
        // Turns on pencil mode, which the press and move handlers require before drawing.
        GWDFWIN_FirmaCliente_Digital.this.mWD_STC_Pincel.setVisible(true);
        // Hides the on-screen keyboard left open by the name fields so it does not cover the
        // drawing area.
        WDAPIDivers.clavierVisible(false);
      }
    }
  }
  
  /**
   * Button on plan 0 with no event listeners; clicking it runs no code from this window.
   */
  class GWDBTN_Return
    extends WDBouton
  {
    GWDBTN_Return() {}
    
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_FirmaCliente_Digital.this.getWDFenetreThis());
      super.setQuid(3289362714982628032L);
      super.setChecksum("1369074646");
      super.setNom("BTN_Return");
      super.setType(4);
      super.setLibelle("");
      super.setMenuContextuelSysteme();
      super.setNote("");
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(330, 623);
      super.setTailleInitiale(22, 24);
      super.setPlan(0);
      super.setImageEtat(1);
      super.setImageFondEtat(5);
      super.setTailleMin(0, 0);
      super.setTailleMax(2147483647, 2147483647);
      super.setVisibleInitial(true);
      super.setAltitude(19);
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
      super.setStyleLibelleRepos(9013641, creerPolice_GEN("Roboto", -8.0D, 0));
      super.setStyleLibelleSurvol(14851328, creerPolice_GEN("Roboto", -8.0D, 0));
      super.setStyleLibelleEnfonce(14851328, creerPolice_GEN("Roboto", -8.0D, 0));
      super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 9013641, 592137, 16777215, 4, 4, 1, 1));
      super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 9013641, 592137, 16777215, 4, 4, 1, 1));
      super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 9013641, 592137, 16777215, 4, 4, 1, 1));
      super.setImageFond9Images(new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1 }, 10, 10, 10, 10);
      super.setImageFond("C:\\My Mobile Projects\\Karmi_Flotillas_Android\\Templates\\WM\\210 GenFlat\\GenFlat_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", 1, 0, 1, 1);
      activerEcoute();
      super.terminerInitialisation();
    }
    
    public void activerEcoute() {}
  }
  
  /**
   * "Salir" button; it leaves the signature plan but does not close the window or change its
   * return value.
   */
  class GWDBTN_Salir_3
    extends WDBouton
  {
    GWDBTN_Salir_3() {}
    
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_FirmaCliente_Digital.this.getWDFenetreThis());
      super.setQuid(3192835876901434830L);
      super.setChecksum("2032433214");
      super.setNom("BTN_Salir_3");
      super.setType(4);
      super.setLibelle("Salir");
      super.setMenuContextuelSysteme();
      super.setNote("");
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(368, 84);
      super.setTailleInitiale(73, 48);
      super.setPlan(3);
      super.setImageEtat(1);
      super.setImageFondEtat(5);
      super.setTailleMin(0, 0);
      super.setTailleMax(2147483647, 2147483647);
      super.setVisibleInitial(true);
      super.setAltitude(16);
      super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
      super.setNumTab(10);
      super.setLettreAppel(27);
      super.setTypeBouton(0);
      super.setTypeActionPredefinie(0);
      super.setBoutonOnOff(false);
      super.setTauxParallaxe(0, 0);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(1);
      super.setPresenceLibelle(true);
      super.setImage("", 0, 2);
      super.setStyleLibelleRepos(9013641, creerPolice_GEN("Roboto", -8.0D, 0));
      super.setStyleLibelleSurvol(14851328, creerPolice_GEN("Roboto", -8.0D, 0));
      super.setStyleLibelleEnfonce(14851328, creerPolice_GEN("Roboto", -8.0D, 0));
      super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 9013641, 592137, 16777215, 4, 4, 1, 1));
      super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 9013641, 592137, 16777215, 4, 4, 1, 1));
      super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 9013641, 592137, 16777215, 4, 4, 1, 1));
      super.setImageFond9Images(new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1 }, 10, 10, 10, 10);
      super.setImageFond("C:\\My Mobile Projects\\Karmi_Flotillas_Android\\Templates\\WM\\210 GenFlat\\GenFlat_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", 1, 0, 1, 1);
      activerEcoute();
      super.terminerInitialisation();
    }
    
    public void activerEcoute()
    {
      super.activerEcouteurClic();
    }
    
    /**
     * Only on plan 2: it ends drawing on IMG_Firma and returns to plan 1 so the names can be
     * edited; on any other plan the click does nothing.
     */
    public void clicSurBoutonGauche()
    {
      super.clicSurBoutonGauche();
      if (WDContexte.getMaFenetre().getPlan().opEgal(2))
      {
        // Ending the drawing before leaving means BTN_Confirmar must call dDebutDessin again
        // before strokes can be drawn.
        WDAPIDessin.dFinDessin(GWDFWIN_FirmaCliente_Digital.this.mWD_IMG_Firma);
        WDContexte.getMaFenetre().setPlan(1);
      }
    }
  }
  
  /**
   * Pencil button on plan 2; its click re-enters pencil mode after another mode left it off.
   */
  class GWDBTN_Pincel
    extends WDBouton
  {
    GWDBTN_Pincel() {}
    
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_FirmaCliente_Digital.this.getWDFenetreThis());
      super.setQuid(3191753596113005811L);
      super.setChecksum("1462736655");
      super.setNom("BTN_Pincel");
      super.setType(4);
      super.setLibelle("Lapiz");
      super.setMenuContextuelSysteme();
      super.setNote("");
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(397, 143);
      super.setTailleInitiale(92, 48);
      super.setPlan(2);
      super.setImageEtat(5);
      super.setImageFondEtat(5);
      super.setTailleMin(0, 0);
      super.setTailleMax(2147483647, 2147483647);
      super.setVisibleInitial(false);
      super.setAltitude(13);
      super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
      super.setNumTab(9);
      super.setLettreAppel(65535);
      super.setTypeBouton(0);
      super.setTypeActionPredefinie(0);
      super.setBoutonOnOff(false);
      super.setTauxParallaxe(0, 0);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(5);
      super.setPresenceLibelle(true);
      super.setImage("C:\\My Mobile Projects\\Karmi_Flotillas_Android\\pencil.png?E5", 0, 2);
      super.setStyleLibelleRepos(0, creerPolice_GEN("Droid Sans", -9.0D, 0));
      super.setStyleLibelleSurvol(0, creerPolice_GEN("Droid Sans", -9.0D, 0));
      super.setStyleLibelleEnfonce(0, creerPolice_GEN("Droid Sans", -9.0D, 0));
      super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, -150994944, 0, 10092492, 4, 4, 1, 1));
      super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, -150994944, 0, 10092492, 4, 4, 1, 1));
      super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, -150994944, 0, 10092492, 4, 4, 1, 1));
      super.setImageFond("", 1, 0, 1, 1);
      activerEcoute();
      super.terminerInitialisation();
    }
    
    public void activerEcoute()
    {
      super.activerEcouteurClic();
    }
    
    /**
     * Sets the three mode labels so only STC_Pincel is visible, which re-enables drawing on
     * IMG_Firma.
     */
    public void clicSurBoutonGauche()
    {
      super.clicSurBoutonGauche();
      GWDFWIN_FirmaCliente_Digital.this.mWD_STC_Borrar.setVisible(false);
      GWDFWIN_FirmaCliente_Digital.this.mWD_STC_Pincel.setVisible(true);
      GWDFWIN_FirmaCliente_Digital.this.mWD_STC_Guardar.setVisible(false);
    }
  }
  
  /**
   * Erase button on plan 2; after confirmation it wipes the drawn signature and returns to pencil
   * mode.
   */
  class GWDBTN_Borrar
    extends WDBouton
  {
    GWDBTN_Borrar() {}
    
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_FirmaCliente_Digital.this.getWDFenetreThis());
      super.setQuid(3191751929659277870L);
      super.setChecksum("1456319174");
      super.setNom("BTN_Borrar");
      super.setType(4);
      super.setLibelle("");
      super.setMenuContextuelSysteme();
      super.setNote("");
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(236, 10);
      super.setTailleInitiale(44, 38);
      super.setPlan(2);
      super.setImageEtat(5);
      super.setImageFondEtat(1);
      super.setTailleMin(0, 0);
      super.setTailleMax(2147483647, 2147483647);
      super.setVisibleInitial(true);
      super.setAltitude(11);
      super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
      super.setNumTab(6);
      super.setLettreAppel(65535);
      super.setTypeBouton(0);
      super.setTypeActionPredefinie(0);
      super.setBoutonOnOff(false);
      super.setTauxParallaxe(0, 0);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(5);
      super.setPresenceLibelle(true);
      super.setImage("C:\\My Mobile Projects\\Karmi_Flotillas_Android\\BRUSH5.png?E5", 0, 2);
      super.setStyleLibelleRepos(0, creerPolice_GEN("Droid Sans", -9.0D, 0));
      super.setStyleLibelleSurvol(0, creerPolice_GEN("Droid Sans", -9.0D, 0));
      super.setStyleLibelleEnfonce(0, creerPolice_GEN("Droid Sans", -9.0D, 0));
      super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10066431, 4, 4, 1, 1));
      super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10066431, 4, 4, 1, 1));
      super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 10066431, 4, 4, 1, 1));
      super.setImageFond("", 327681, 0, 2, 1);
      activerEcoute();
      super.terminerInitialisation();
    }
    
    public void activerEcoute()
    {
      super.activerEcouteurClic();
    }
    
    /**
     * Enters erase mode for the confirmation dialog, then always ends in pencil mode: on "no" the
     * drawing is kept, on "yes" it is restarted empty.
     */
    public void clicSurBoutonGauche()
    {
      super.clicSurBoutonGauche();
      // Pencil mode is off while the dialog is open, so the drawing handlers ignore strokes until
      // it closes.
      GWDFWIN_FirmaCliente_Digital.this.mWD_STC_Borrar.setVisible(true);
      GWDFWIN_FirmaCliente_Digital.this.mWD_STC_Pincel.setVisible(false);
      GWDFWIN_FirmaCliente_Digital.this.mWD_STC_Guardar.setVisible(false);
      // A "no" answer keeps the current strokes and only restores the mode labels.
      if (!WDAPIDialogue.ouiNon("¿Esta seguro de que desea borrar la firma ingresada?").getBoolean())
      {
        // Restores pencil mode; STC_Guardar stays hidden from the step above.
        GWDFWIN_FirmaCliente_Digital.this.mWD_STC_Borrar.setVisible(false);
        GWDFWIN_FirmaCliente_Digital.this.mWD_STC_Pincel.setVisible(true);
      }
      else
      {
        // Ends the current drawing and starts a new one on IMG_Firma; dDebutDessin clears the
        // image by default, so the strokes are wiped and IMG_Firma is again the target for new
        // strokes.
        WDAPIDessin.dFinDessin(GWDFWIN_FirmaCliente_Digital.this.mWD_IMG_Firma);
        WDAPIDessin.dDebutDessin(GWDFWIN_FirmaCliente_Digital.this.mWD_IMG_Firma);
        GWDFWIN_FirmaCliente_Digital.this.mWD_STC_Borrar.setVisible(false);
        GWDFWIN_FirmaCliente_Digital.this.mWD_STC_Pincel.setVisible(true);
      }
    }
  }
}

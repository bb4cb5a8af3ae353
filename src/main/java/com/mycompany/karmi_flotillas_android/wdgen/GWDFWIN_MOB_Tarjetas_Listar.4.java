package com.mycompany.karmi_flotillas_android.wdgen;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

/**
 * Window listing pending consumptions. It holds a loop of pending records, a group of numbered
 * selection buttons, and a bottom bar with refresh and close buttons. It is resolved through the
 * project-wide field returned by WDActiviteFenetre.
 */
public class GWDFWIN_MOB_Tarjetas_Listar extends WDFenetre
{

  /**
   * Public control fields are created in creerChamps and wired in initialiserObjet. Each must be
   * non-null before initialiserObjet runs, because that method dereferences every one of them.
   */
  public fr.pcsoft.wdjava.ui.champs.WDGroupe mWD_GR_Bombas;
  public GWDLOOP_ConsumosPendientes mWD_LOOP_ConsumosPendientes;
  public GWDBTN_Eliminar mWD_BTN_Eliminar;
  public GWDBTN_Nuevo mWD_BTN_Nuevo;
  public GWDBTN_Regresar mWD_BTN_Regresar;
  public GWDBTN_Bomba mWD_BTN_Bomba;
  public GWDBTN_1 mWD_BTN_1;
  public GWDBTN_5 mWD_BTN_5;
  public GWDBTN_2 mWD_BTN_2;
  public GWDBTN_6 mWD_BTN_6;
  public GWDBTN_9 mWD_BTN_9;
  public GWDBTN_10 mWD_BTN_10;
  public GWDBTN_3 mWD_BTN_3;
  public GWDBTN_7 mWD_BTN_7;
  public GWDBTN_11 mWD_BTN_11;
  public GWDBTN_13 mWD_BTN_13;
  public GWDBTN_14 mWD_BTN_14;
  public GWDBTN_15 mWD_BTN_15;
  public GWDBTN_17 mWD_BTN_17;
  public GWDBTN_18 mWD_BTN_18;
  public GWDBTN_19 mWD_BTN_19;
  public GWDBTN_4 mWD_BTN_4;
  public GWDBTN_12 mWD_BTN_12;
  public GWDBTN_16 mWD_BTN_16;
  public GWDBTN_20 mWD_BTN_20;
  public GWDBTN_8 mWD_BTN_8;
  public GWDBTN_21 mWD_BTN_21;
  public GWDBTN_22 mWD_BTN_22;
  public GWDBTN_23 mWD_BTN_23;
  public GWDBTN_24 mWD_BTN_24;
  public GWDBTN_25 mWD_BTN_25;
  public GWDBTN_Cancelar mWD_BTN_Cancelar;
  public GWDMMENU_PopupMenu1 mWD_MENU_PopupMenu1;

  /**
   * Construction order matches the wiring order in initialiserObjet. Every field, including
   * GR_Bombas, exists before any button's initialiserObjet reads it.
   */
  @Override
  protected void creerChamps()
  {
    // GR_Bombas is a plain WDGroupe with no subclass. It is set up with init(name) at line 112,
    // not initialiserObjet().
    mWD_GR_Bombas = new fr.pcsoft.wdjava.ui.champs.WDGroupe();
    mWD_LOOP_ConsumosPendientes = new GWDLOOP_ConsumosPendientes();
    mWD_BTN_Eliminar = new GWDBTN_Eliminar();
    mWD_BTN_Nuevo = new GWDBTN_Nuevo();
    mWD_BTN_Regresar = new GWDBTN_Regresar();
    mWD_BTN_Bomba = new GWDBTN_Bomba();
    mWD_BTN_1 = new GWDBTN_1();
    mWD_BTN_5 = new GWDBTN_5();
    mWD_BTN_2 = new GWDBTN_2();
    mWD_BTN_6 = new GWDBTN_6();
    mWD_BTN_9 = new GWDBTN_9();
    mWD_BTN_10 = new GWDBTN_10();
    mWD_BTN_3 = new GWDBTN_3();
    mWD_BTN_7 = new GWDBTN_7();
    mWD_BTN_11 = new GWDBTN_11();
    mWD_BTN_13 = new GWDBTN_13();
    mWD_BTN_14 = new GWDBTN_14();
    mWD_BTN_15 = new GWDBTN_15();
    mWD_BTN_17 = new GWDBTN_17();
    mWD_BTN_18 = new GWDBTN_18();
    mWD_BTN_19 = new GWDBTN_19();
    mWD_BTN_4 = new GWDBTN_4();
    mWD_BTN_12 = new GWDBTN_12();
    mWD_BTN_16 = new GWDBTN_16();
    mWD_BTN_20 = new GWDBTN_20();
    mWD_BTN_8 = new GWDBTN_8();
    mWD_BTN_21 = new GWDBTN_21();
    mWD_BTN_22 = new GWDBTN_22();
    mWD_BTN_23 = new GWDBTN_23();
    mWD_BTN_24 = new GWDBTN_24();
    mWD_BTN_25 = new GWDBTN_25();
    mWD_BTN_Cancelar = new GWDBTN_Cancelar();

    mWD_MENU_PopupMenu1 = new GWDMMENU_PopupMenu1();
  }

  public void initialiserObjet() {
    super.setQuid(3242300417035912086L);
    super.setChecksum("837357660");
    super.setNom("WIN_MOB_Tarjetas_Listar");
    super.setType(1);
    super.setMenuContextuelSysteme();
    super.setNote("");
    super.setCouleur(0);
    super.setCouleurFond(5263440);
    super.setPositionInitiale(0, 0);
    super.setTailleInitiale(360, 615);
    super.setTitre("Consumos Pendientes");
    super.setTailleMin(-1, -1);
    super.setTailleMax(20000, 20000);
    super.setVisibleInitial(true);
    super.setPersistant(true);
    super.setGFI(true);
    super.setAnimationFenetre(0);
    super.setImageFond("", 1, 0, 1);
    super.setCouleurTexteAutomatique(-201326592);
    // Listening is enabled on the window before any child control is added.
    activerEcoute();

    // The group must be named and added before the numbered buttons initialise, since BTN_24 calls
    // setGroupe(mWD_GR_Bombas) during its own setup.
    mWD_GR_Bombas.init("GR_Bombas");
    ajouter("GR_Bombas",mWD_GR_Bombas);

    mWD_LOOP_ConsumosPendientes.initialiserObjet();
    // The string passed to ajouter matches the control's setNom value. Keep the two identical when
    // renaming a control.
    super.ajouter("LOOP_ConsumosPendientes",mWD_LOOP_ConsumosPendientes);

    mWD_BTN_Eliminar.initialiserObjet();
    super.ajouter("BTN_Eliminar",mWD_BTN_Eliminar);

    mWD_BTN_Nuevo.initialiserObjet();
    super.ajouter("BTN_Nuevo",mWD_BTN_Nuevo);

    mWD_BTN_Regresar.initialiserObjet();
    super.ajouter("BTN_Regresar",mWD_BTN_Regresar);

    mWD_BTN_Bomba.initialiserObjet();
    super.ajouter("BTN_Bomba",mWD_BTN_Bomba);

    mWD_BTN_1.initialiserObjet();
    super.ajouter("BTN_1",mWD_BTN_1);

    mWD_BTN_5.initialiserObjet();
    super.ajouter("BTN_5",mWD_BTN_5);

    mWD_BTN_2.initialiserObjet();
    super.ajouter("BTN_2",mWD_BTN_2);

    mWD_BTN_6.initialiserObjet();
    super.ajouter("BTN_6",mWD_BTN_6);

    mWD_BTN_9.initialiserObjet();
    super.ajouter("BTN_9",mWD_BTN_9);

    mWD_BTN_10.initialiserObjet();
    super.ajouter("BTN_10",mWD_BTN_10);

    mWD_BTN_3.initialiserObjet();
    super.ajouter("BTN_3",mWD_BTN_3);

    mWD_BTN_7.initialiserObjet();
    super.ajouter("BTN_7",mWD_BTN_7);

    mWD_BTN_11.initialiserObjet();
    super.ajouter("BTN_11",mWD_BTN_11);

    mWD_BTN_13.initialiserObjet();
    super.ajouter("BTN_13",mWD_BTN_13);

    mWD_BTN_14.initialiserObjet();
    super.ajouter("BTN_14",mWD_BTN_14);

    mWD_BTN_15.initialiserObjet();
    super.ajouter("BTN_15",mWD_BTN_15);

    mWD_BTN_17.initialiserObjet();
    super.ajouter("BTN_17",mWD_BTN_17);

    mWD_BTN_18.initialiserObjet();
    super.ajouter("BTN_18",mWD_BTN_18);

    mWD_BTN_19.initialiserObjet();
    super.ajouter("BTN_19",mWD_BTN_19);

    mWD_BTN_4.initialiserObjet();
    super.ajouter("BTN_4",mWD_BTN_4);

    mWD_BTN_12.initialiserObjet();
    super.ajouter("BTN_12",mWD_BTN_12);

    mWD_BTN_16.initialiserObjet();
    super.ajouter("BTN_16",mWD_BTN_16);

    mWD_BTN_20.initialiserObjet();
    super.ajouter("BTN_20",mWD_BTN_20);

    mWD_BTN_8.initialiserObjet();
    super.ajouter("BTN_8",mWD_BTN_8);

    mWD_BTN_21.initialiserObjet();
    super.ajouter("BTN_21",mWD_BTN_21);

    mWD_BTN_22.initialiserObjet();
    super.ajouter("BTN_22",mWD_BTN_22);

    mWD_BTN_23.initialiserObjet();
    super.ajouter("BTN_23",mWD_BTN_23);

    mWD_BTN_24.initialiserObjet();
    super.ajouter("BTN_24",mWD_BTN_24);

    mWD_BTN_25.initialiserObjet();
    super.ajouter("BTN_25",mWD_BTN_25);

    mWD_BTN_Cancelar.initialiserObjet();
    super.ajouter("BTN_Cancelar",mWD_BTN_Cancelar);
    // The popup menu and its option are fully initialised before being attached as the window's
    // context menu.
    mWD_MENU_PopupMenu1.initialiserObjet();

    ajouterMenuContextuel(mWD_MENU_PopupMenu1);
    // Closes window setup after every control and the menu have been added.
    super.terminerInitialisation();
  }

    /**
     * Close button ("X") in the bottom bar. It is not navigable and has tab number -1, so it sits
     * outside the keyboard tab order.
     */
    class GWDBTN_Cancelar extends WDBouton {
    public void initialiserObjet() {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
      super.setQuid(2939016339938663273L);
      super.setChecksum("1273388627");
      super.setNom("BTN_Cancelar");
      super.setType(4);
      super.setLibelle("X");
      super.setMenuContextuelSysteme();
      super.setNote("");
      super.setNavigable(false);
      super.setEtatInitial(0);
      // Placed at x 271, the same column as the numbered buttons. Its 518..584 vertical span fits
      // inside the 615-high window.
      super.setPositionInitiale(271, 518);
      super.setTailleInitiale(80, 66);
      super.setPlan(2);
      super.setImageEtat(1);
      super.setImageFondEtat(5);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(31);
      super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
      super.setNumTab(-1);
      super.setLettreAppel(65535);
      super.setTypeBouton(0);
      super.setTypeActionPredefinie(0);
      super.setBoutonOnOff(false);
      super.setTauxParallaxe(0, 0);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(4);
      super.setPresenceLibelle(true);
      super.setImage("", 0, 2);
      super.setStyleLibelleRepos((int)0xff, creerPolice_GEN("MS Shell Dlg",-20.,1));
      super.setStyleLibelleSurvol((int)0xff, creerPolice_GEN("MS Shell Dlg",-20.,1));
      super.setStyleLibelleEnfonce((int)0xff, creerPolice_GEN("MS Shell Dlg",-20.,1));
      super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,(int) 0xf4000000,0,(int) 0xf2000000,4,4,1,1));
      super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,(int) 0xf4000000,0,(int) 0xf2000000,4,4,1,1));
      super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,(int) 0xf4000000,0,0,4,4,1,1));
      super.setImageFond("", 1, 0, 1, 0);
      activerEcoute();
      super.terminerInitialisation();
    }

    /**
     * Runs the base click handling first, then closes this window.
     */
    public void clicSurBoutonGauche() {;
    super.clicSurBoutonGauche();{;
    WDAPIFenetre.ferme();
    };
    }
    public void activerEcoute() {
      super.activerEcouteurClic();
      }
      }

    /**
     * Refresh button in the bottom bar. It spans x 8..263, which leaves an 8-pixel gap before the
     * close button at x 271.
     */
    class GWDBTN_25 extends WDBouton {
    public void initialiserObjet() {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
      super.setQuid(2939016339938532201L);
      super.setChecksum("1273257555");
      super.setNom("BTN_25");
      super.setType(4);
      super.setLibelle("Actualizar");
      super.setMenuContextuelSysteme();
      super.setNote("");
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(8, 518);
      super.setTailleInitiale(255, 66);
      super.setPlan(2);
      super.setImageEtat(1);
      super.setImageFondEtat(5);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(30);
      super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
      super.setNumTab(30);
      super.setLettreAppel(65535);
      super.setTypeBouton(0);
      super.setTypeActionPredefinie(0);
      super.setBoutonOnOff(false);
      super.setTauxParallaxe(0, 0);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(4);
      super.setPresenceLibelle(true);
      super.setImage("", 0, 2);
      super.setStyleLibelleRepos((int)0, creerPolice_GEN("MS Shell Dlg",-16.,0));
      super.setStyleLibelleSurvol((int)0x808080, creerPolice_GEN("MS Shell Dlg",-16.,0));
      super.setStyleLibelleEnfonce((int)0xffffff, creerPolice_GEN("MS Shell Dlg",-16.,0));
      super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,(int) 0xf4000000,0,(int) 0xf2000000,4,4,1,1));
      super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,(int) 0xf4000000,0,(int) 0xf2000000,4,4,1,1));
      super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,(int) 0xf4000000,0,0,4,4,1,1));
      super.setImageFond("", 1, 0, 1, 0);
      activerEcoute();
      super.terminerInitialisation();
    }

    /**
     * The hourglass is switched on before the branch and off after it, so it brackets whichever
     * refresh path runs.
     */
    public void clicSurBoutonGauche() {;
    super.clicSurBoutonGauche();{;
    WDAPIDivers.sablier(true);
    // Con sistema externo se refresca desde los datos locales
    if(GWDPKarmi_Flotillas_Android.vWD_gbSistemaExterno.getBoolean()){
    {;
    GWDFWIN_MOB_Tarjetas_Listar.this.fWD_refrescarOffline();
    };
    }
    else {{;
    GWDFWIN_MOB_Tarjetas_Listar.this.fWD_refrescar();
    };
    }WDAPIDivers.sablier(false);
    };
    }
    public void activerEcoute() {
      super.activerEcouteurClic();
      }
      }

    /**
     * Numbered selection button belonging to GR_Bombas. It starts hidden
     * (setVisibleInitial(false)), so it only appears if other code shows it.
     */
    class GWDBTN_24 extends WDBouton {
    public void initialiserObjet() {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
      super.setGroupe(mWD_GR_Bombas);
      super.setQuid(2939016339938401129L);
      super.setChecksum("1273126483");
      super.setNom("BTN_24");
      super.setType(4);
      super.setLibelle("24");
      super.setMenuContextuelSysteme();
      super.setNote("");
      super.setNavigable(true);
      super.setEtatInitial(4);
      // At y 435 with height 75, it ends at 510, eight pixels above the bottom bar at 518.
      super.setPositionInitiale(271, 435);
      super.setTailleInitiale(80, 75);
      super.setPlan(2);
      super.setImageEtat(1);
      super.setImageFondEtat(5);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(false);
      super.setAltitude(29);
      super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
      super.setNumTab(29);
      super.setLettreAppel(65535);
      super.setTypeBouton(0);
      super.setTypeActionPredefinie(0);
      super.setBoutonOnOff(false);
      super.setTauxParallaxe(0, 0);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(4);
      super.setPresenceLibelle(true);
      super.setImage("", 0, 2);
      super.setStyleLibelleRepos((int)0, creerPolice_GEN("MS Shell Dlg",-29.,1));
      super.setStyleLibelleSurvol((int)0x808080, creerPolice_GEN("MS Shell Dlg",-29.,1));
      super.setStyleLibelleEnfonce((int)0x0, creerPolice_GEN("MS Shell Dlg",-29.,1));
      super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,10092492,4,4,1,1));
      super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,10092492,4,4,1,1));
      super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,1292162,4,4,1,1));
      super.setImageFond("", 1, 0, 1, 0);
      activerEcoute();
      super.terminerInitialisation();
    }

    /**
     * The button passes its own label ("24") to fWD_seleccionar, so the label text is the value
     * selected. Changing the label changes what gets selected.
     */
    public void clicSurBoutonGauche() {;
    super.clicSurBoutonGauche();{;
    GWDFWIN_MOB_Tarjetas_Listar.this.fWD_seleccionar(WDContexte.getMoiMeme().getLibelle());
    };
    }
    public void activerEcoute() {
      super.activerEcouteurClic();
      }
      }

  /**
   * Context menu attached to this window. It contains a single option, added in
   * initialiserSousObjets.
   */
  class GWDMMENU_PopupMenu1 extends WDMenuContextuel
  {
    /**
     * The option is constructed with true, which its constructor forwards unchanged to
     * WDOptionMenu.
     */
    public GWDMOPT_Option1 mWD_OPT_Option1 = new GWDMOPT_Option1(true);

    public void initialiserSousObjets()
    {
      mWD_OPT_Option1.initialiserObjet();
      super.ajouterMenu(mWD_OPT_Option1);
    }

    /**
     * Window listening is enabled before the options are initialised and added. The option repeats
     * the same call in its own setup.
     */
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
      super.setQuid(3253686907893348499L);
      super.setNom("MENU_PopupMenu1");
      super.setType(40001);
      super.setTitreMenu("");
      super.setStyleOptionRepos(-16777215,-16777215,GWDFWIN_MOB_Tarjetas_Listar.this.creerPolice_GEN("Tahoma",-11.,0));
      super.setStyleOptionSurvol(-16777215,-16777215,GWDFWIN_MOB_Tarjetas_Listar.this.creerPolice_GEN("Tahoma",-11.,0));

      // This calls the enclosing window's activerEcoute, not a menu method.
      GWDFWIN_MOB_Tarjetas_Listar.this.activerEcoute();

      // Sub-objects are added last, after the menu's own name, type and styles are set.
      initialiserSousObjets();
    }

     public boolean isModeActionBar()
     {
      return false;
     }
    /**
     * The only option in the popup menu. setConteneurMenu ties it back to its parent menu
     * instance.
     */
    class GWDMOPT_Option1 extends WDOptionMenu
    {


      public GWDMOPT_Option1(boolean bCreationMenu)
      {
        super(bCreationMenu);
      }
      public void initialiserObjet()
      {
        super.initialiserObjet();
       super.setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
       super.setConteneurMenu(GWDMMENU_PopupMenu1.this);
          super.setQuid(3253686907893414035L);
          super.setNom("OPT_Option1");
          super.setType(40001);
          super.setLibelle("OPT_Option1");
          super.setEtat(0);
          super.setImage("");
          super.setVisible(true);
          super.setCochee(false);
          super.setNumero(2);
          super.setAffichageDansActionBar(false);
          super.setIconePredefinie(-1);
        GWDFWIN_MOB_Tarjetas_Listar.this.activerEcoute();
      }
    }
  }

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
   * The window always opens maximised. The 360x615 initial size is the design size for control
   * positions.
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
    return "110 Max";
  }

  /**
   * Android activity that hosts this window.
   */
  public static class WDActiviteFenetre extends WDActivite
  {
    @Override
    protected WDFenetre getFenetre()
    {
      // The window is taken from a single field on the project object. Every instance of this
      // activity therefore shows that same window object.
      return GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Tarjetas_Listar;
    }
  }

}

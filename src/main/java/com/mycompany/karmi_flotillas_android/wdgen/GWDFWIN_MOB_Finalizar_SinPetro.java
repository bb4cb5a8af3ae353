/*
 * Takes two positional values when the window opens, keeps them in vWD_sTarjetaAccesoID and
 * vWD_bNuevo, and displays them in two labels above a close button. A single window instance is
 * held by the project singleton, and WDActiviteFenetre returns it to the activity. The controls
 * exist only after creerChamps, which therefore precedes initialiserObjet and init. The parameter
 * fields are set in declarerGlobale, so it must run before init copies them into the labels.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Window WIN_MOB_Finalizar_SinPetro in its plainest working form: it takes the 2 parameter(s) that
 * WIN_MOB_Tarjetas_Listar passes, shows them, and closes with its button. Its own logic is not
 * part of this program.
 */
public class GWDFWIN_MOB_Finalizar_SinPetro extends WDFenetre
{
    /**
     * Placeholder until declarerGlobale runs; after that it is the traiterParametre result for
     * position 1.
     */
    public WDObjet vWD_sTarjetaAccesoID = WDVarNonAllouee.ref;
    public WDObjet vWD_bNuevo = WDVarNonAllouee.ref;

    /**
     * Null until creerChamps; initialiserObjet and init use these with no null check.
     */
    public GWDSTC_Parametro1 mWD_STC_Parametro1;
    public GWDSTC_Parametro2 mWD_STC_Parametro2;
    public GWDBTN_Cerrar mWD_BTN_Cerrar;

    public GWDFWIN_MOB_Finalizar_SinPetro()
    {
        super();
    }

    @Override
    public void declarerGlobale(WDObjet[] WD_tabParam)
    {
        // The base call receives the whole array before the individual values are taken out by
        // index.
        super.declarerGlobale(WD_tabParam);
        // Without this null check, WD_tabParam.length would fail; a null array is counted as zero
        // parameters, so both values below report as missing.
        int WD_ntabParamLen = 0;
        if (WD_tabParam != null)
        {
            WD_ntabParamLen = WD_tabParam.length;
        }

        // Zero parameters sets the field to null and calls erreurPassageParametreFenetre with the
        // received count and the expected position 1.
        if (WD_ntabParamLen > 0)
            vWD_sTarjetaAccesoID = WD_tabParam[0];
        else
        {
            vWD_sTarjetaAccesoID = null;
            erreurPassageParametreFenetre(WD_ntabParamLen, 1);
        }
        // Registration precedes traiterParametre, so the named global keeps the value as passed
        // while the field takes the processed result.
        super.ajouterVariableGlobale("sTarjetaAccesoID", vWD_sTarjetaAccesoID);
        vWD_sTarjetaAccesoID = WDParametre.traiterParametre(vWD_sTarjetaAccesoID, 1, false, 0);

        // Example: two parameters give length 2, 2 > 1 holds, and vWD_bNuevo takes WD_tabParam[1];
        // any elements beyond index 1 are ignored.
        if (WD_ntabParamLen > 1)
            vWD_bNuevo = WD_tabParam[1];
        else
        {
            vWD_bNuevo = null;
            erreurPassageParametreFenetre(WD_ntabParamLen, 2);
        }
        super.ajouterVariableGlobale("bNuevo", vWD_bNuevo);
        vWD_bNuevo = WDParametre.traiterParametre(vWD_bNuevo, 2, false, 0);
    }

    @Override
    public void init()
    {
        // After the base init, each label receives its parameter field exactly as declarerGlobale
        // left it.
        super.init();
        mWD_STC_Parametro1.setValeur(vWD_sTarjetaAccesoID);
        mWD_STC_Parametro2.setValeur(vWD_bNuevo);
    }

    /**
     * Empty, so the window registers no listener of its own; the button registers its own
     * listener.
     */
    @Override
    public void activerEcoute()
    {
    }

    @Override
    protected void creerChamps()
    {
        // Only constructs the three controls; their configuration happens in initialiserObjet.
        mWD_STC_Parametro1 = new GWDSTC_Parametro1();
        mWD_STC_Parametro2 = new GWDSTC_Parametro2();
        mWD_BTN_Cerrar = new GWDBTN_Cerrar();
    }

    @Override
    public void initialiserObjet()
    {
        super.setNom("WIN_MOB_Finalizar_SinPetro");
        super.setType(1);
        super.setCouleur(0);
        super.setCouleurFond(16777215);
        super.setPositionInitiale(0, 0);
        // The 320-wide controls at x 20 end at 340, inside the 360 width; the button's bottom edge
        // is at 540 + 52 = 592, inside 615.
        super.setTailleInitiale(360, 615);
        super.setTitre("Finalizar consumo sin dispensario");
        super.setVisibleInitial(true);
        // Every control is initialised before it is added, and the window finishes its own
        // initialisation only after the last one is added.
        activerEcoute();
        mWD_STC_Parametro1.initialiserObjet();
        super.ajouter("STC_Parametro1", mWD_STC_Parametro1);
        mWD_STC_Parametro2.initialiserObjet();
        super.ajouter("STC_Parametro2", mWD_STC_Parametro2);
        mWD_BTN_Cerrar.initialiserObjet();
        super.ajouter("BTN_Cerrar", mWD_BTN_Cerrar);
        super.terminerInitialisation();
    }

    @Override
    public boolean isUniteAffichageLogique() { return false; }

    @Override
    public int getModeActionBar() { return 0; }

    /**
     * Flags read by the base class: maximised, no title bar, no automatic scroll bar, not the dark
     * theme.
     */
    @Override
    public boolean isMaximisee() { return true; }

    @Override
    public boolean isAvecBarreDeTitre() { return false; }

    @Override
    public int getModeBarreSysteme() { return 1; }

    @Override
    public boolean isAvecAscenseurAuto() { return false; }

    @Override
    public boolean isThemeDark() { return false; }

    @Override
    public boolean isMasquageAutomatiqueActionBar() { return false; }

    @Override
    public String getNomGabarit() { return ""; }

    /**
     * Returns the instance held by the project singleton instead of creating a window, so
     * activities share its state.
     */
    public static class WDActiviteFenetre extends WDActivite
    {
        @Override
        protected WDFenetre getFenetre()
        {
            return GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Finalizar_SinPetro;
        }
    }

    /**
     * Label for the first parameter, with an empty caption until init fills it.
     */
    class GWDSTC_Parametro1 extends WDLibelle
    {
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            // The owner is the enclosing window instance, so the label can only be created from an
            // outer window object.
            super.setFenetre(GWDFWIN_MOB_Finalizar_SinPetro.this.getWDFenetreThis());
            super.setNom("STC_Parametro1");
            super.setType(3);
            super.setLibelle("");
            super.setPositionInitiale(20, 40);
            super.setTailleInitiale(320, 42);
            super.setPlan(0);
            super.setVisibleInitial(true);
            super.setStyleLibelle(0, -1, creerPolice_GEN("Roboto", -10.0, 0), 0);
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute()
        {
        }
    }

    /**
     * Placed at y 100, 60 below STC_Parametro1, leaving 18 units between the first label's bottom
     * edge at 82 and this one.
     */
    class GWDSTC_Parametro2 extends WDLibelle
    {
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFWIN_MOB_Finalizar_SinPetro.this.getWDFenetreThis());
            super.setNom("STC_Parametro2");
            super.setType(3);
            super.setLibelle("");
            super.setPositionInitiale(20, 100);
            super.setTailleInitiale(320, 42);
            super.setPlan(0);
            super.setVisibleInitial(true);
            super.setStyleLibelle(0, -1, creerPolice_GEN("Roboto", -10.0, 0), 0);
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute()
        {
        }
    }

    /**
     * Close button at the bottom of the window.
     */
    class GWDBTN_Cerrar extends WDBouton
    {
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFWIN_MOB_Finalizar_SinPetro.this.getWDFenetreThis());
            super.setNom("BTN_Cerrar");
            super.setType(4);
            super.setLibelle("Cerrar");
            super.setPositionInitiale(20, 540);
            super.setTailleInitiale(320, 52);
            super.setPlan(0);
            super.setVisibleInitial(true);
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void clicSurBoutonGauche()
        {
            // The base click handling runs first, then ferme without an argument closes the
            // current window.
            super.clicSurBoutonGauche();
            // Ferme()
            WDAPIFenetre.ferme();
        }

        @Override
        public void activerEcoute()
        {
            // Registering the click listener here is what makes this the only control in the
            // window that responds to clicks.
            super.activerEcouteurClic();
        }
    }
}

/*
 * A mobile screen that estimates the pump total a customer pays when a rewards level gives a
 * per-litre discount. The user picks a level in COMBO_Nivel, a fuel with one of three buttons and
 * types a sale amount. Each of these events runs the hidden BTN_Calcular click handler. Choosing a
 * fuel first looks up the taxed price per litre in a price query and a tax file, then stores it in
 * the window-global gcyPrecioLitro. The calculator reads gcyNivel, gcyPrecioLitro, gsTipoGasolina
 * and the sale field, which are window state that declarerGlobale must set up before any handler
 * runs.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIListe;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

public class GWDFWIN_MOB_Recompensas_CALCULADORA extends WDFenetre
{
  public GWDBTN_DIESEL mWD_BTN_DIESEL;
  public GWDBTN_MAGNA mWD_BTN_MAGNA;
  public GWDBTN_Calcular mWD_BTN_Calcular;
  public GWDBTN_PREMIUM mWD_BTN_PREMIUM;
  public GWDBTN_Regresar2 mWD_BTN_Regresar2;
  public GWDCOMBO_Nivel mWD_COMBO_Nivel;
  public GWDEDT_TotalBomba mWD_EDT_TotalBomba;
  public GWDEDT_TotalVenta mWD_EDT_TotalVenta;
  public WDGroupe mWD_GR_Bombas;
  public WDGroupe mWD_GR_Combustibles;
  public GWDSTC_PrecioLitro mWD_STC_PrecioLitro;

  /**
   * Every v-prefixed field starts as the shared unallocated reference and only becomes a typed
   * value in declarerGlobale, so handlers must not read these fields earlier.
   */
  public WDObjet vWD_gnIntentosPS2 = WDVarNonAllouee.ref; /*Entier*/
  public WDObjet vWD_gnWaitPS2 = WDVarNonAllouee.ref; /*Entier*/
  public WDObjet vWD_gnIntentosAWP = WDVarNonAllouee.ref; /*Entier*/
  public WDObjet vWD_gnWaitAWP = WDVarNonAllouee.ref; /*Entier*/
  public WDObjet vWD_gsNombreCompleto = WDVarNonAllouee.ref; /*Chaîne*/
  /**
   * Replaced by a GWDCSTRecompensas instance in declarerGlobale; nothing else in this class reads
   * or writes it.
   */
  public WDObjet vWD_gstResult = WDVarNonAllouee.ref; /*GWDCSTRecompensas*/
  /**
   * Fuel code "104-1", "104-2" or "104-3" set by fWD_local_SeleccionarCombustible; the empty
   * string means no fuel is chosen yet, and BTN_Calcular then shows 0.
   */
  public WDObjet vWD_gsTipoGasolina = WDVarNonAllouee.ref; /*Chaîne*/
  /**
   * Per-litre discount taken from the selected combo row's stored value, for example 0.16; a value
   * of 0 or less makes the calculator output 0.
   */
  public WDObjet vWD_gcyNivel = WDVarNonAllouee.ref; /*Monétaire*/
  /**
   * Taxed price per litre returned by fWD_local_ObtenerPrecioXLitro for the current fuel; it is 0
   * after any lookup failure.
   */
  public WDObjet vWD_gcyPrecioLitro = WDVarNonAllouee.ref; /*Monétaire*/
  // PROCEDURE LOCALE fWD_obtenerArticuloID
  public WDObjet fWD_obtenerArticuloID(WDObjet vWD_sTipoGasolina)
  {
    // Entering the local procedure here is paired with finExecProcLocale in the finally block, so
    // the exit runs on every return path.
    initExecProcLocale("ObtenerArticuloID");

    try
    {
      // When the text has no "0" anywhere, a "0" is prepended to the trimmed text, so " 5" becomes
      // "05" before it is compared; text already holding a "0" is compared unchanged.
      if (WDAPIChaine.chaineOccurrence(vWD_sTipoGasolina, new WDChaineU("0")).opInfEgal(0)) {
        vWD_sTipoGasolina.setValeur(new WDChaineU("0").opPlus(WDAPIChaine.sansEspace(vWD_sTipoGasolina)));
      }

      // The normalised text is compared in turn against the project's three fuel constants, and
      // the first match picks the article code.
      if (vWD_sTipoGasolina.opEgal(GWDPKarmi_Flotillas_Android.ms_Project.vWD_GAS_MAGNA_PS2)) {
        return new WDChaineU("104-1");
      }
      else if (vWD_sTipoGasolina.opEgal(GWDPKarmi_Flotillas_Android.ms_Project.vWD_GAS_PREMIUM_PS2)) {
        return new WDChaineU("104-2");
      }
      else if (vWD_sTipoGasolina.opEgal(GWDPKarmi_Flotillas_Android.ms_Project.vWD_GAS_DIESEL_PS2)) {
        return new WDChaineU("104-3");
      }
      // If none of the three constants matches, a void value is returned in place of a code.
      return new WDVoid("fWD_obtenerArticuloID");
    }
    finally
    {
      finExecProcLocale();
    }
  }

  // PROCEDURE LOCALE fWD_cargarNivel
  public void fWD_cargarNivel()
  {
    // Rebuilds the level list on each call, so calling it again never duplicates rows.
    initExecProcLocale("CargarNivel");

    try
    {
      // Clearing first is needed because listeAjoute appends, and any row left over would shift
      // the positions of the new rows.
      WDAPIListe.listeSupprimeTout(mWD_COMBO_Nivel);
      // Each row joins a visible label with a gLien part holding the stored value that
      // getValeurMemorisee later returns. This placeholder row stores 0, which keeps the
      // calculator at 0 until a real level is picked.
      WDAPIListe.listeAjoute(mWD_COMBO_Nivel,new WDChaineU("<SELECCIONE>").opPlus(WDAPIDessin.gLien(new WDEntier(0).getString())).getString());
      WDAPIListe.listeAjoute(mWD_COMBO_Nivel,new WDChaineU("INICIAL (0.20)").opPlus(WDAPIDessin.gLien(new WDReel(0.2).getString())).getString());
      WDAPIListe.listeAjoute(mWD_COMBO_Nivel,new WDChaineU("PLATA (0.12)").opPlus(WDAPIDessin.gLien(new WDReel(0.12).getString())).getString());
      WDAPIListe.listeAjoute(mWD_COMBO_Nivel,new WDChaineU("ORO (0.16)").opPlus(WDAPIDessin.gLien(new WDReel(0.16).getString())).getString());
      WDAPIListe.listeAjoute(mWD_COMBO_Nivel,new WDChaineU("DIAMANTE (0.22)").opPlus(WDAPIDessin.gLien(new WDReel(0.22).getString())).getString());
      // Puts the combo back on the placeholder value, so gcyNivel is not changed here.
      mWD_COMBO_Nivel.setValeur(0);
    }
    finally
    {
      finExecProcLocale();
    }
  }

  // PROCEDURE LOCALE fWD_local_SeleccionarCombustible
  public void fWD_local_SeleccionarCombustible(WDObjet vWD_sTipoCombustible)
  {
    initExecProcLocale("Local_SeleccionarCombustible");

    try
    {
      WDObjet vWD_bGasIgual = new WDBooleen();
      // The caller's value is copied into a local string parameter before the comparisons.
      WDObjet vWD_sCombustible = WDParametre.traiterParametre(vWD_sTipoCombustible, 1, true, 16); /*Chaîne*/
      vWD_bGasIgual.setValeur(false);

      // Each known code gives its own button a highlight colour, sets the other two to 0xFFFFFFFF
      // and records the code. An unknown code leaves the colours and gsTipoGasolina as they were,
      // and the price lookup below still runs for the previous fuel.
      if (vWD_sCombustible.opEgal("104-1")) {
        mWD_BTN_MAGNA.setCouleurFond(0xFF00); /*vert*/
        mWD_BTN_PREMIUM.setCouleurFond(0xFFFFFFFF);
        mWD_BTN_DIESEL.setCouleurFond(0xFFFFFFFF);
        vWD_gsTipoGasolina.setValeur("104-1");
      }
      else if (vWD_sCombustible.opEgal("104-2")) {
        mWD_BTN_MAGNA.setCouleurFond(0xFFFFFFFF);
        mWD_BTN_PREMIUM.setCouleurFond(0xFF);
        mWD_BTN_DIESEL.setCouleurFond(0xFFFFFFFF);
        vWD_gsTipoGasolina.setValeur("104-2");
      }
      else if (vWD_sCombustible.opEgal("104-3")) {
        mWD_BTN_MAGNA.setCouleurFond(0xFFFFFFFF);
        mWD_BTN_PREMIUM.setCouleurFond(0xFFFFFFFF);
        mWD_BTN_DIESEL.setCouleurFond(0xC0C0C0); /*gris*/
        vWD_gsTipoGasolina.setValeur("104-3");
      }

      // Actualizamos el precio del combustible seleccionado
      WDAPIDivers.sablier(false);
      // The lookup reads gsTipoGasolina, so the code must be stored above before this call. It
      // returns 0 after showing an error message if the price or tax is missing.
      vWD_gcyPrecioLitro.setValeur(fWD_local_ObtenerPrecioXLitro());

      // On a failed lookup, all three buttons get the fixed colours rvb(204,255,153),
      // rvb(255,153,153) and rvb(240,240,240), and the label shows 0.
      if (vWD_gcyPrecioLitro.opInfEgal(0)) {
        mWD_BTN_MAGNA.setCouleurFond(WDAPIDessin.rvb(204,255,153).getInt());
        mWD_BTN_PREMIUM.setCouleurFond(WDAPIDessin.rvb(255,153,153).getInt());
        mWD_BTN_DIESEL.setCouleurFond(WDAPIDessin.rvb(240,240,240).getInt());

        mWD_STC_PrecioLitro.setValeur(0);
      }
      else {
        // The label shows the rounded taxed price, the same value the calculator uses.
        mWD_STC_PrecioLitro.setValeur(vWD_gcyPrecioLitro);
      }
    }
    finally
    {
      finExecProcLocale();
    }
  }

  // PROCEDURE LOCALE fWD_local_ObtenerPrecioXLitro
  public WDObjet fWD_local_ObtenerPrecioXLitro()
  {
    initExecProcLocale("Local_ObtenerPrecioXLitro");
    // The price is built from these locals; only vWD_cyPrecio is returned on success, while each
    // failure returns an integer 0 from inside the try.
    WDObjet vWD_cyPrecio = new WDMonetaire(); /*Monétaire*/
    WDObjet vWD_cyPrecioSinIEPS = new WDMonetaire(); /*Monétaire*/
    WDObjet vWD_cyPrecioConIEPS = new WDMonetaire(); /*Monétaire*/
    WDObjet vWD_cyGcyIeps = new WDMonetaire(); /*Monétaire*/
    WDObjet vWD_cyIva = new WDMonetaire(); /*Monétaire*/
    WDObjet vWD_cyIEPS = new WDMonetaire(); /*Monétaire*/

    try
    {
      vWD_cyPrecioSinIEPS.setValeur(0);
      vWD_cyPrecioConIEPS.setValeur(0);
      vWD_cyGcyIeps.setValeur(0);

      // Both query parameters must be set before hExecuteRequete: the article is the current fuel
      // code and the store is the one logged in project-wide.
      WDAPIHF.getFichierSansCasseNiAccent("qry_precio_articulos_busqueda").getRubriqueSansCasseNiAccent("paramarticuloid").setValeur(vWD_gsTipoGasolina);
      WDAPIHF.getFichierSansCasseNiAccent("qry_precio_articulos_busqueda").getRubriqueSansCasseNiAccent("paramtiendaid").setValeur(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsTiendaID_Logeada);
      WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_precio_articulos_busqueda"));
      // Only the first row of the query result is used; further rows are ignored.
      WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_precio_articulos_busqueda"));

      // Si no encontramos el artículo
      if (!WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_precio_articulos_busqueda")).getBoolean()) {
        GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("El precio del combustible no fue encontrado, Intente con otro articulo\r\nComun\u00edquese con sistemas"),new WDChaineU("Precio del combustible no encontrado"),new WDChaineU("El precio del articulo no asignada"),new WDBooleen(false));
        // Returning 0 here tells fWD_local_SeleccionarCombustible to reset the colours and show a
        // price of 0.
        return new WDEntier(0);
      }

      // Positions the tax file on the first record whose articulosid equals the fuel code. A
      // missing tax record stops the calculation even if a price was found.
      WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("impuestosarticulos"),WDAPIHF.getRubriqueSansCasseNiAccent("articulosid"),vWD_gsTipoGasolina);

      // Si no encontramos el impuesto del artículo
      if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("impuestosarticulos")).getBoolean()) {
        GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("El impuesto del combustible no fue encontrado, Intente con otro articulo\r\nComun\u00edquese con sistemas"),new WDChaineU("Impuesto del combustible no encontrado"),new WDChaineU("Impuesto no encontrado"),new WDBooleen(false));
        return new WDEntier(0);
      }
      // The base price comes from the query row read above, not from the tax file.
      vWD_cyPrecioSinIEPS.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_precio_articulos_busqueda").getRubriqueSansCasseNiAccent("precio"));

      // Comprobamos que el precio encontrado sea mayor a cero
      if (vWD_cyPrecioSinIEPS.opInfEgal(0)) {
        // A price of 0 or less is handled like a missing price, and the message adds the raw value
        // found.
        GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("El precio del combustible no fue encontrado, Intente con otro articulo\r\nComun\u00edquese con sistemas"),new WDChaineU("Precio del combustible no encontrado"),new WDChaineU("El precio del articulo es ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_precio_articulos_busqueda").getRubriqueSansCasseNiAccent("precio")),new WDBooleen(false));
        return new WDEntier(0);
      }
      // Al precio del artículo le agregamos el impuesto de IVA
      vWD_cyIva.setValeur(GWDPKarmi_Flotillas_Android.ms_Project.vWD_TIPO_IMPUESTO_10);
      // Al precio del artículo le agregamos el impuesto de IEPS
      vWD_cyIEPS.setValeur(WDAPIHF.getFichierSansCasseNiAccent("impuestosarticulos").getRubriqueSansCasseNiAccent("importe"));

      // Con esto obtenemos el precio final
      vWD_cyPrecio.setValeur(vWD_cyPrecioSinIEPS.opPlus(vWD_cyPrecioSinIEPS.opMult(vWD_cyIva)).opPlus(vWD_cyIEPS));
      // The final price is base + base × the project tax constant + the tax record's importe,
      // where the importe is added as a fixed amount and not as a rate. With a base of 20.00, a
      // rate of 0.08 and an importe of 4.50 this gives 20.00 + 1.60 + 4.50 = 26.10. The result is
      // rounded to two decimals.
      vWD_cyPrecio.setValeur(WDAPIMath.arrondi(vWD_cyPrecio,2));
    }
    finally
    {
      finExecProcLocale();
    }
    // Reached only on the success path, after the finally block has ended the local procedure.
    return vWD_cyPrecio;
  }

  @Override
  public void declarerGlobale(WDObjet[] WD_tabParam)
  {
    // Each global is created with its type and default, then registered with the window under its
    // name, replacing the unallocated placeholder in the field.
    vWD_gnIntentosPS2 = new WDEntier(); /*Entier*/
    vWD_gnIntentosPS2.setValeur(10);
    super.ajouterVariableGlobale("gnIntentosPS2", vWD_gnIntentosPS2 );

    vWD_gnWaitPS2 = new WDEntier(); /*Entier*/
    vWD_gnWaitPS2.setValeur(200);
    super.ajouterVariableGlobale("gnWaitPS2", vWD_gnWaitPS2 );

    vWD_gnIntentosAWP = new WDEntier(); /*Entier*/
    vWD_gnIntentosAWP.setValeur(3);
    super.ajouterVariableGlobale("gnIntentosAWP", vWD_gnIntentosAWP );

    vWD_gnWaitAWP = new WDEntier(); /*Entier*/
    vWD_gnWaitAWP.setValeur(200);
    super.ajouterVariableGlobale("gnWaitAWP", vWD_gnWaitAWP );

    vWD_gsNombreCompleto = new WDChaineU(); /*Chaîne*/
    vWD_gsNombreCompleto.setValeur("");
    super.ajouterVariableGlobale("gsNombreCompleto", vWD_gsNombreCompleto );

    // Unlike the other globals, this structure gets no explicit default value.
    vWD_gstResult = new GWDCSTRecompensas(); /*GWDCSTRecompensas*/
    super.ajouterVariableGlobale("gstResult", vWD_gstResult );

    // Starts empty, which is the "no fuel selected" state that BTN_Calcular tests for.
    vWD_gsTipoGasolina = new WDChaineU(); /*Chaîne*/
    vWD_gsTipoGasolina.setValeur("");
    super.ajouterVariableGlobale("gsTipoGasolina", vWD_gsTipoGasolina );

    // Both monetary globals start at 0, so an early recalculation hits the "no level" guard and
    // writes 0.
    vWD_gcyNivel = new WDMonetaire(); /*Monétaire*/
    vWD_gcyNivel.setValeur(0);
    super.ajouterVariableGlobale("gcyNivel", vWD_gcyNivel );

    vWD_gcyPrecioLitro = new WDMonetaire(); /*Monétaire*/
    vWD_gcyPrecioLitro.setValeur(0);
    super.ajouterVariableGlobale("gcyPrecioLitro", vWD_gcyPrecioLitro );
  }

  @Override
  public void init()
  {
    super.init();

    // Puts the current window on plan 1, the plan that every control below declares with
    // setPlan(1).
    WDContexte.getMaFenetre().setPlan(1);
    // The level list is filled only after super.init(), when the combo control exists.
    fWD_cargarNivel();
  }

  @Override
  public void activerEcoute()
  {
  }

  @Override
  protected void creerChamps()
  {
    // The groups are created before the buttons, because the fuel buttons attach themselves to
    // mWD_GR_Combustibles when they initialise.
    mWD_GR_Bombas = new WDGroupe();
    mWD_GR_Combustibles = new WDGroupe();
    mWD_BTN_MAGNA = new GWDBTN_MAGNA();
    mWD_BTN_DIESEL = new GWDBTN_DIESEL();
    mWD_COMBO_Nivel = new GWDCOMBO_Nivel();
    mWD_BTN_PREMIUM = new GWDBTN_PREMIUM();
    mWD_STC_PrecioLitro = new GWDSTC_PrecioLitro();
    mWD_EDT_TotalVenta = new GWDEDT_TotalVenta();
    mWD_EDT_TotalBomba = new GWDEDT_TotalBomba();
    mWD_BTN_Calcular = new GWDBTN_Calcular();
    mWD_BTN_Regresar2 = new GWDBTN_Regresar2();
  }

  @Override
  public void initialiserObjet()
  {
    // Sets the window's identity, size (359 by 615) and appearance, then initialises and registers
    // each control under the name code uses to reach it.
    super.setQuid(3261210011336303574L);
    super.setChecksum("894130913");
    super.setNom("WIN_MOB_Recompensas_CALCULADORA");
    super.setType(1);
    super.setMenuContextuelSysteme();
    super.setNote("");
    super.setCouleur(0);
    super.setCouleurFond(5263440);
    super.setPositionInitiale(0, 0);
    super.setTailleInitiale(359, 615);
    super.setTitre("");
    super.setTailleMin(-1, -1);
    super.setTailleMax(20000, 20000);
    super.setVisibleInitial(true);
    super.setPersistant(true);
    super.setGFI(true);
    super.setAnimationFenetre(0);
    super.setImageFond("",1, 0, 1);
    super.setCouleurTexteAutomatique(-201326592);
    activerEcoute();
    // Both groups are initialised and registered before any button's initialiserObjet, which calls
    // setGroupe on GR_Combustibles.
    mWD_GR_Bombas.init("GR_Bombas");
    ajouter("GR_Bombas", mWD_GR_Bombas);
    mWD_GR_Combustibles.init("GR_Combustibles");
    ajouter("GR_Combustibles", mWD_GR_Combustibles);
    mWD_BTN_MAGNA.initialiserObjet();
    super.ajouter("BTN_MAGNA", mWD_BTN_MAGNA);

    mWD_BTN_DIESEL.initialiserObjet();
    super.ajouter("BTN_DIESEL", mWD_BTN_DIESEL);

    mWD_COMBO_Nivel.initialiserObjet();
    super.ajouter("COMBO_Nivel", mWD_COMBO_Nivel);

    mWD_BTN_PREMIUM.initialiserObjet();
    super.ajouter("BTN_PREMIUM", mWD_BTN_PREMIUM);

    mWD_STC_PrecioLitro.initialiserObjet();
    super.ajouter("STC_PrecioLitro", mWD_STC_PrecioLitro);

    mWD_EDT_TotalVenta.initialiserObjet();
    super.ajouter("EDT_TotalVenta", mWD_EDT_TotalVenta);

    mWD_EDT_TotalBomba.initialiserObjet();
    super.ajouter("EDT_TotalBomba", mWD_EDT_TotalBomba);

    mWD_BTN_Calcular.initialiserObjet();
    super.ajouter("BTN_Calcular", mWD_BTN_Calcular);

    mWD_BTN_Regresar2.initialiserObjet();
    super.ajouter("BTN_Regresar2", mWD_BTN_Regresar2);
    // Called once, after every control has been added.
    super.terminerInitialisation();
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

  @Override
  public boolean isMaximisee()
  {
    // The window opens maximised and without a title bar, so BTN_Regresar2 is the on-screen way to
    // close it.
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
    return "";
  }

  /**
   * Android activity hosting this window; it returns the single instance held by the project
   * object rather than building a new one.
   */
  public static class WDActiviteFenetre extends WDActivite
  {
    @Override
    protected WDFenetre getFenetre()
    {
      return GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Recompensas_CALCULADORA;
    }
  }
  /**
   * Back button; it is in the tab order at position 3.
   */
  class GWDBTN_Regresar2 extends WDBouton
  {
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_MOB_Recompensas_CALCULADORA.this.getWDFenetreThis());
      super.setQuid(3261210329278711249L);
      super.setChecksum("1002451573");
      super.setNom("BTN_Regresar2");
      super.setType(4);
      super.setLibelle("Regresar");
      super.setMenuContextuelSysteme();
      super.setNote("");
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(10, 521);
      super.setTailleInitiale(162, 82);
      super.setPlan(1);
      super.setImageEtat(5);
      super.setImageFondEtat(1);
      super.setTailleMin(0, 0);
      super.setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
      super.setVisibleInitial(true);
      super.setAltitude(9);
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
      super.setImage("C:\\My Mobile Projects\\Karmi_Flotillas_Android\\return1.png?E5",0,2);
      super.setStyleLibelleRepos(0x0,creerPolice_GEN("MS Shell Dlg",-11.0,0));
      super.setStyleLibelleSurvol(0x808080,creerPolice_GEN("MS Shell Dlg",-11.0,0));
      super.setStyleLibelleEnfonce(0xFFFFFF,creerPolice_GEN("MS Shell Dlg",-11.0,0));
      super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,-201326592,0,-234881024,4,4,1,1));
      super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,-201326592,0,-234881024,4,4,1,1));
      super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,-201326592,0,0,4,4,1,1));
      super.setImageFond("",1,0,2,1);
      activerEcoute();
      super.terminerInitialisation();
    }

    @Override
    public void clicSurBoutonGauche()
    {
      // Closes the current window after the base click handling; the globals are not reset here.
      super.clicSurBoutonGauche();
      // Cerramos la ventana
      WDAPIFenetre.ferme();
    }


    @Override
    public void activerEcoute()
    {
      super.activerEcouteurClic();
    }

  }
  /**
   * Calculator button; it is created hidden and is run by the other controls through
   * WDAPIVM.executeTraitement rather than clicked.
   */
  class GWDBTN_Calcular extends WDBouton
  {
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_MOB_Recompensas_CALCULADORA.this.getWDFenetreThis());
      super.setQuid(3261210329278580161L);
      super.setChecksum("1002320485");
      super.setNom("BTN_Calcular");
      super.setType(4);
      super.setLibelle("Calcular");
      super.setMenuContextuelSysteme();
      super.setNote("");
      super.setNavigable(false);
      super.setEtatInitial(0);
      super.setPositionInitiale(97, 422);
      super.setTailleInitiale(160, 48);
      super.setPlan(1);
      super.setImageEtat(5);
      super.setImageFondEtat(1);
      super.setTailleMin(0, 0);
      super.setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
      // Hidden from the start, and its tab number of -1 keeps it out of the tab order.
      super.setVisibleInitial(false);
      super.setAltitude(8);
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
      super.setImage("",0,2);
      super.setStyleLibelleRepos(0x0,creerPolice_GEN("MS Shell Dlg",-13.0,0));
      super.setStyleLibelleSurvol(0x808080,creerPolice_GEN("MS Shell Dlg",-13.0,0));
      super.setStyleLibelleEnfonce(0x0,creerPolice_GEN("MS Shell Dlg",-13.0,0));
      super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,10092492,4,4,1,1));
      super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,10092492,4,4,1,1));
      super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,1292162,4,4,1,1));
      super.setImageFond("",1,0,2,1);
      activerEcoute();
      super.terminerInitialisation();
    }

    @Override
    public void clicSurBoutonGauche()
    {
      // Litres = sale / (price − discount), kept as a string rounded to four decimals; the pump
      // total = those litres × the full price, rounded to two. Sale 500, price 25.00 and level
      // 0.20 give 500 / 24.80 = 20.16129…, stored as 20.1613, and 20.1613 × 25 = 504.0325, shown
      // as 504.03.
      super.clicSurBoutonGauche();
      // Variables que utilizaremos en el cálculo
      WDObjet vWD_sLitros = new WDChaineU(); /*Chaîne*/

      // Si el usuario no seleccionó un nivel
      if (vWD_gcyNivel.opInfEgal(0)) {
        // The guards are checked in order (level, then sale amount, then fuel) and each one writes
        // 0 to the result rather than leaving an old value on screen.
        mWD_EDT_TotalBomba.setValeur(0);
      }
      // Si el usuario no capturó un importe de venta mayor a cero
      else if (mWD_EDT_TotalVenta.opInfEgal(0)) {
        // Compares the sale field's value with 0, so an amount of 0 or less stops the calculation.
        mWD_EDT_TotalBomba.setValeur(0);
      }
      // Si el usuario no ha seleccionado aún un combustible
      else if (vWD_gsTipoGasolina.opEgal("")) {
        // An empty fuel code means no fuel button has been pressed yet since the window opened.
        mWD_EDT_TotalBomba.setValeur(0);
      }
      else {
        // Lo primero que hacemos es obtener el total de litros que el ticket va a cargar aplicando primero la promoción de descuento por nivel
        vWD_sLitros.setValeur(WDAPIMath.arrondi(mWD_EDT_TotalVenta.opDiv((vWD_gcyPrecioLitro.opMoins(vWD_gcyNivel))),4));
        // Ahora que ya tenemos el total de litros a cargar, necesitamos hacer el cálculo del precio total de la bomba, lo que se haría el ticket
        mWD_EDT_TotalBomba.setValeur(WDAPIMath.arrondi(WDAPIChaine.val(vWD_sLitros).opMult(vWD_gcyPrecioLitro),2));
      }
    }


    @Override
    public void activerEcoute()
    {
      super.activerEcouteurClic();
    }

  }
  /**
   * Result field that only BTN_Calcular writes; it starts in a non-default state, is not navigable
   * and has no tab number.
   */
  class GWDEDT_TotalBomba extends WDChampSaisieSimple
  {
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_MOB_Recompensas_CALCULADORA.this.getWDFenetreThis());
      super.setRectLibelle(0, 2, 142, 40);
      super.setRectCompPrincipal(142, 2, 207, 40);
      super.setQuid(3261210329278449089L);
      super.setChecksum("1002234962");
      super.setNom("EDT_TotalBomba");
      super.setType(20005);
      super.setLibelle("Total Bomba");
      super.setMenuContextuelSysteme();
      super.setNote("");
      super.setTaille(0);
      super.setNavigable(false);
      // Its initial state of 1 differs from the sale field's 0, and the sale field is the one the
      // user types into.
      super.setEtatInitial(1);
      super.setPositionInitiale(5, 359);
      super.setTailleInitiale(349, 44);
      super.setValeurInitiale("");
      super.setPlan(1);
      super.setCadrageHorizontal(2);
      super.setMotDePasse(false);
      super.setTypeSaisie(4);
      super.setMasqueSaisie(new WDChaineU("$999 999,99"));
      super.setTailleMin(0, 0);
      super.setTailleMax(0x7FFFFFF, 0x7FFFFFF);
      super.setVisibleInitial(true);
      super.setAltitude(7);
      super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
      super.setEllipse(0);
      super.setIndication("");
      // Kept out of the tab order, so keyboard navigation moves from the level combo to the sale
      // field.
      super.setNumTab(-1);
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
      super.setMiseABlancSiZero(false);
      super.setVerifieOrthographe(true);
      super.setTauxParallaxe(0, 0);
      super.setBoutonSuppression(0);
      super.setPresenceLibelle(true);
      super.setStyleLibelle(0xFFFFFF,creerPolice_GEN("MS Shell Dlg",-11.0,0),4);
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0x808080,0,0xFFFFFFFF,4,4,1,1));
      super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2,-201326592,0,-192937984,4,4,1,1));
      super.setStyleSaisie(0,creerPolice_GEN("MS Shell Dlg",-11.0,0));
      activerEcoute();
      super.terminerInitialisation();
    }


    @Override
    public void activerEcoute()
    {
    }

  }
  /**
   * Sale amount input; it uses the same "$999 999,99" mask as the result field and comes second in
   * the tab order.
   */
  class GWDEDT_TotalVenta extends WDChampSaisieSimple
  {
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_MOB_Recompensas_CALCULADORA.this.getWDFenetreThis());
      super.setRectLibelle(0, 2, 142, 40);
      super.setRectCompPrincipal(142, 2, 207, 40);
      super.setQuid(3261210329278318001L);
      super.setChecksum("1002103874");
      super.setNom("EDT_TotalVenta");
      super.setType(20005);
      super.setLibelle("Total Venta");
      super.setMenuContextuelSysteme();
      super.setNote("");
      super.setTaille(0);
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(5, 259);
      super.setTailleInitiale(349, 44);
      super.setValeurInitiale("");
      super.setPlan(1);
      super.setCadrageHorizontal(2);
      super.setMotDePasse(false);
      super.setTypeSaisie(4);
      super.setMasqueSaisie(new WDChaineU("$999 999,99"));
      super.setTailleMin(0, 0);
      super.setTailleMax(0x7FFFFFF, 0x7FFFFFF);
      super.setVisibleInitial(true);
      super.setAltitude(6);
      super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
      super.setEllipse(0);
      super.setIndication("");
      super.setNumTab(2);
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
      super.setMiseABlancSiZero(false);
      super.setVerifieOrthographe(true);
      super.setTauxParallaxe(0, 0);
      super.setBoutonSuppression(0);
      super.setPresenceLibelle(true);
      super.setStyleLibelle(0xFFFFFF,creerPolice_GEN("MS Shell Dlg",-11.0,0),4);
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0x808080,0,0xFFFFFFFF,4,4,1,1));
      super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2,-201326592,0,-192937984,4,4,1,1));
      super.setStyleSaisie(0,creerPolice_GEN("MS Shell Dlg",-11.0,0));
      activerEcoute();
      super.terminerInitialisation();
    }

    @Override
    public void modification()
    {
      // The modification listener fires on every change, so the total is recalculated while the
      // user types, for example at each digit of 500.
      super.modification();
      // Ejecutamos el botón Calcular
      WDAPIVM.executeTraitement(mWD_BTN_Calcular, 18);
    }


    @Override
    public void activerEcoute()
    {
      super.activerEcouteurModification();
    }

  }
  /**
   * Price-per-litre label, written only by fWD_local_SeleccionarCombustible with the taxed price
   * or 0.
   */
  class GWDSTC_PrecioLitro extends WDLibelle
  {
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_MOB_Recompensas_CALCULADORA.this.getWDFenetreThis());
      super.setQuid(3261210329278186929L);
      super.setChecksum("1001926797");
      super.setNom("STC_PrecioLitro");
      super.setType(3);
      super.setTypeSaisie(4);
      super.setMasqueSaisie(new WDChaineU("$999 999,99"));
      super.setLibelle("");
      super.setNote("");
      super.setEtatInitial(0);
      super.setPositionInitiale(183, 100);
      super.setTailleInitiale(161, 75);
      super.setPlan(1);
      super.setCadrageHorizontal(1);
      super.setCadrageVertical(1);
      super.setTailleMin(0, 0);
      super.setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
      super.setVisibleInitial(true);
      super.setAltitude(5);
      super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
      super.setEllipse(0);
      super.setTauxParallaxe(0, 0);
      super.setPresenceLibelle(true);
      super.setStyleLibelle(0xFFFFFF,0xFFFFFFFF,creerPolice_GEN("MS Shell Dlg",-12.0,1),3);
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0xE0E0E0,0x808080,0xFFFFFFFF,4,4,1,1));
      activerEcoute();
      super.terminerInitialisation();
    }


    @Override
    public void activerEcoute()
    {
    }

  }
  /**
   * Premium fuel button; its click selects code "104-2" and recalculates.
   */
  class GWDBTN_PREMIUM extends WDBouton
  {
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_MOB_Recompensas_CALCULADORA.this.getWDFenetreThis());
      // Joins the fuel group, which must already be initialised by the window's initialiserObjet.
      super.setGroupe(GWDFWIN_MOB_Recompensas_CALCULADORA.this.mWD_GR_Combustibles);
      super.setQuid(3261210329278055842L);
      super.setChecksum("1001796166");
      super.setNom("BTN_PREMIUM");
      super.setType(4);
      super.setLibelle("PREMIUM");
      super.setMenuContextuelSysteme();
      super.setNote("");
      super.setNavigable(false);
      super.setEtatInitial(0);
      super.setPositionInitiale(190, 17);
      super.setTailleInitiale(159, 75);
      super.setPlan(1);
      super.setImageEtat(1);
      super.setImageFondEtat(5);
      super.setTailleMin(0, 0);
      super.setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
      super.setVisibleInitial(true);
      super.setAltitude(4);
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
      super.setImage("",0,2);
      super.setStyleLibelleRepos(0x0,creerPolice_GEN("MS Shell Dlg",-11.0,0));
      super.setStyleLibelleSurvol(0x808080,creerPolice_GEN("MS Shell Dlg",-11.0,0));
      super.setStyleLibelleEnfonce(0x0,creerPolice_GEN("MS Shell Dlg",-11.0,0));
      super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,10066431,4,4,1,1));
      super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,10066431,4,4,1,1));
      super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,10066431,4,4,1,1));
      super.setImageFond("",1,0,1,0);
      activerEcoute();
      super.terminerInitialisation();
    }

    @Override
    public void clicSurBoutonGauche()
    {
      // The fuel is selected first, which runs the database price lookup, so the calculation then
      // uses the new gcyPrecioLitro.
      super.clicSurBoutonGauche();
      // Seleccionamos el combustible
      fWD_local_SeleccionarCombustible(new WDChaineU("104-2"));
      // Ejecutamos el botón Calcular
      WDAPIVM.executeTraitement(mWD_BTN_Calcular, 18);
    }


    @Override
    public void activerEcoute()
    {
      super.activerEcouteurClic();
    }

  }
  /**
   * Level combo; picking a row stores that row's discount and recalculates.
   */
  class GWDCOMBO_Nivel extends WDCombo
  {
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_MOB_Recompensas_CALCULADORA.this.getWDFenetreThis());
      super.setRectLibelle(0, 2, 142, 40);
      super.setRectCompPrincipal(142, 2, 207, 40);
      super.setNom("COMBO_Nivel");
      super.setType(10002);
      super.setLibelle("Nivel");
      super.setMenuContextuelSysteme();
      super.setNote("");
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(5, 207);
      super.setTailleInitiale(349, 44);
      super.setValeurInitiale("");
      super.setPlan(1);
      super.setCadrageHorizontal(0);
      super.setContenuInitial("");
      super.setTriee(false);
      super.setTailleMin(0, 0);
      super.setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
      super.setVisibleInitial(true);
      super.setAltitude(3);
      super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
      super.setNumTab(1);
      super.setLettreAppel(0xFFFF);
      // With this set to false, getValeurMemorisee gives the stored gLien value of a row and not
      // the row's label.
      super.setRetourneValeurProgrammation(false);
      super.setPersistant(false);
      super.setTauxParallaxe(0, 0);
      super.setPresenceLibelle(true);
      super.setStyleLibelle(0xFFFFFF,creerPolice_GEN("MS Shell Dlg",-11.0,0),4);
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0x808080,0,0xFFFFFFFF,4,4,1,1));
      super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2,-201326592,0,-192937984,4,4,1,1));
      super.setStyleElement(0xF6000000,-192937984,creerPolice_GEN("MS Shell Dlg",-11.0,0),0x1E);
      super.setStyleSelection(-176160768,-184549376,creerPolice_GEN("MS Shell Dlg",-11.0,0));
      super.setStyleBouton(WDCadreFactory.creerCadre_GEN(2,-201326592,0,-234881024,4,4,1,1),-201326592);
      activerEcoute();
      super.terminerInitialisation();
    }

    @Override
    public void selectionLigne()
    {
      // getValeurMemorisee returns the gLien value added in fWD_cargarNivel; for example, "ORO
      // (0.16)" stores 0.16 in gcyNivel before the recalculation.
      super.selectionLigne();
      // Obtenemos el descuento del nivel seleccionado
      vWD_gcyNivel.setValeur(getValeurMemorisee());
      // Ejecutamos el botón Calcular
      WDAPIVM.executeTraitement(mWD_BTN_Calcular, 18);
    }


    @Override
    public void activerEcoute()
    {
      super.activerEcouteurSelection();
    }

  }
  /**
   * Diesel button; its click selects code "104-3" and recalculates.
   */
  class GWDBTN_DIESEL extends WDBouton
  {
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_MOB_Recompensas_CALCULADORA.this.getWDFenetreThis());
      super.setGroupe(GWDFWIN_MOB_Recompensas_CALCULADORA.this.mWD_GR_Combustibles);
      super.setQuid(3261210329277662610L);
      super.setChecksum("1001402934");
      super.setNom("BTN_DIESEL");
      super.setType(4);
      super.setLibelle("DIESEL");
      super.setMenuContextuelSysteme();
      super.setNote("");
      super.setNavigable(false);
      super.setEtatInitial(0);
      super.setPositionInitiale(16, 100);
      super.setTailleInitiale(159, 75);
      super.setPlan(1);
      super.setImageEtat(1);
      super.setImageFondEtat(5);
      super.setTailleMin(0, 0);
      super.setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
      super.setVisibleInitial(true);
      super.setAltitude(2);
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
      super.setImage("",0,2);
      super.setStyleLibelleRepos(0x0,creerPolice_GEN("MS Shell Dlg",-13.0,0));
      super.setStyleLibelleSurvol(0x808080,creerPolice_GEN("MS Shell Dlg",-13.0,0));
      super.setStyleLibelleEnfonce(0xFFFFFF,creerPolice_GEN("MS Shell Dlg",-13.0,0));
      super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,-201326592,0,-234881024,4,4,1,1));
      super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,-201326592,0,-234881024,4,4,1,1));
      super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,-201326592,0,0,4,4,1,1));
      super.setImageFond("",1,0,1,0);
      activerEcoute();
      super.terminerInitialisation();
    }

    @Override
    public void clicSurBoutonGauche()
    {
      // The price lookup runs on every click, even when diesel is already selected.
      super.clicSurBoutonGauche();
      // Seleccionamos el combustible
      fWD_local_SeleccionarCombustible(new WDChaineU("104-3"));
      // Ejecutamos el botón Calcular
      WDAPIVM.executeTraitement(mWD_BTN_Calcular, 18);
    }


    @Override
    public void activerEcoute()
    {
      super.activerEcouteurClic();
    }

  }
  /**
   * Magna button; its click selects code "104-1" and recalculates.
   */
  class GWDBTN_MAGNA extends WDBouton
  {
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_MOB_Recompensas_CALCULADORA.this.getWDFenetreThis());
      super.setGroupe(GWDFWIN_MOB_Recompensas_CALCULADORA.this.mWD_GR_Combustibles);
      super.setQuid(3261210329277531522L);
      super.setChecksum("1001271846");
      super.setNom("BTN_MAGNA");
      super.setType(4);
      super.setLibelle("MAGNA");
      super.setMenuContextuelSysteme();
      super.setNote("");
      super.setNavigable(false);
      super.setEtatInitial(0);
      super.setPositionInitiale(16, 17);
      super.setTailleInitiale(159, 75);
      super.setPlan(1);
      super.setImageEtat(1);
      super.setImageFondEtat(1);
      super.setTailleMin(0, 0);
      super.setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
      super.setVisibleInitial(true);
      super.setAltitude(1);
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
      super.setImage("",0,2);
      super.setStyleLibelleRepos(0x0,creerPolice_GEN("MS Shell Dlg",-13.0,0));
      super.setStyleLibelleSurvol(0x808080,creerPolice_GEN("MS Shell Dlg",-13.0,0));
      super.setStyleLibelleEnfonce(0x0,creerPolice_GEN("MS Shell Dlg",-13.0,0));
      super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,10092492,4,4,1,1));
      super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,10092492,4,4,1,1));
      super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,1292162,4,4,1,1));
      super.setImageFond("",1,0,1,0);
      activerEcoute();
      super.terminerInitialisation();
    }

    @Override
    public void clicSurBoutonGauche()
    {
      // Same sequence as the other fuel buttons: select the fuel and fetch its price, then run
      // BTN_Calcular.
      super.clicSurBoutonGauche();
      // Seleccionamos el combustible
      fWD_local_SeleccionarCombustible(new WDChaineU("104-1"));
      // Ejecutamos el botón Calcular
      WDAPIVM.executeTraitement(mWD_BTN_Calcular, 18);
    }


    @Override
    public void activerEcoute()
    {
      super.activerEcouteurClic();
    }

  }
}

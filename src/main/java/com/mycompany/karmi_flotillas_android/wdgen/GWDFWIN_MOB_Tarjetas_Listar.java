/*
 * Builds a mobile window that lists pending fuel transactions from four local sources and lets the
 * user continue, inspect or delete one, or pick a pump from a grid of numbered buttons. On open,
 * init rebuilds the project-wide array of the employee's allowed pumps when restriction applies,
 * then fWD_llenarLooper fills the repeating zone; that array decides which rows appear and which
 * pump buttons the online refresh touches. Each row carries a tag such as "RFID", "BONO" or
 * "Autorizacion Bombas" in a hidden attribute, and the Modificar and Eliminar handlers branch on
 * that tag to pick a child window or a deletion path. The Bomba button switches to plane 2, where
 * fWD_refrescar or fWD_refrescarOffline style every BTN_n from a status string, and a click on a
 * pump button passes its label to fWD_seleccionar.
 */
package com.mycompany.karmi_flotillas_android.wdgen;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

/**
 * Window listing cards: fills the pending-consumption loop from the temporary card data,
 * pending consumptions, pending vouchers and authorized consumptions.
 */
public class GWDFWIN_MOB_Tarjetas_Listar extends WDFenetre
{
  /**
   * Public control fields are created in creerChamps and wired in initialiserObjet. Each must be
   * non-null before initialiserObjet runs, because that method dereferences every one of them.
   */
	// Declaration des champs
	public GWDBTN_1 mWD_BTN_1;
	/**
	 * BTN_1 to BTN_24 are the pump buttons. The code reaches them through these fields and also by
	 * name, building "BTN_" plus a number for WDIndirection.get. BTN_25 follows the same naming
	 * pattern but is the Actualizar button.
	 */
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
	public GWDBTN_25 mWD_BTN_25;
	public GWDBTN_3 mWD_BTN_3;
	public GWDBTN_4 mWD_BTN_4;
	public GWDBTN_5 mWD_BTN_5;
	public GWDBTN_6 mWD_BTN_6;
	public GWDBTN_7 mWD_BTN_7;
	public GWDBTN_8 mWD_BTN_8;
	public GWDBTN_9 mWD_BTN_9;
	/**
	 * Shown only when the project's gbDispensario flag is true, as set in declarerGlobale. Its
	 * click moves the window to plane 2, and in the code shown that is the only way to reach the
	 * pump grid.
	 */
	public GWDBTN_Bomba mWD_BTN_Bomba;
	/**
	 * The "X" button on plane 2. It closes the whole window, not just the grid.
	 */
	public GWDBTN_Cancelar mWD_BTN_Cancelar;
	public GWDBTN_Eliminar mWD_BTN_Eliminar;
	public GWDBTN_Nuevo mWD_BTN_Nuevo;
	public GWDBTN_Regresar mWD_BTN_Regresar;
	/**
	 * Group holding pump buttons 1 to 24. Each of those buttons calls setGroupe with this field.
	 * Both refresh methods hide the group and set its state and background as a block before
	 * restyling buttons one by one.
	 */
	public WDGroupe mWD_GR_Bombas;
	/**
	 * Repeating zone of pending rows. fWD_llenarLooper empties and refills it. The Modificar,
	 * Eliminar and per-row search handlers read the selected row through its mWD_ATT_* attributes.
	 */
	public GWDLOOP_ConsumosPendientes mWD_LOOP_ConsumosPendientes;
	/**
	 * Popup menu with a single option. initialiserObjet attaches it to the window through
	 * ajouterMenuContextuel after every control has been registered.
	 */
	public GWDMMENU_PopupMenu1 mWD_MENU_PopupMenu1;

	/**
	 * Rebuilds the pending list from scratch. It runs four queries in a fixed order: temporary
	 * card data, qry_gb_consumospendientes_listar, pending vouchers and pending authorized
	 * consumptions. Each record that passes the filter becomes one row. The filters compare
	 * against the project's employee pump array whenever restriction is on and the user type is
	 * not "Sistemas", so that array must be loaded first. init does this before its own call, and
	 * the handlers call this method again after a deletion or a stale row.
	 */
	public void fWD_llenarLooper()
	{
		// Paired with finExecProcLocale in the finally block. The local procedure frame is
		// therefore closed even when a query call throws halfway through the fill.
		initExecProcLocale("LlenarLooper");
		try
		{
			WDObjet vWD_nPosicion = new WDEntier();
			WDObjet vWD_sDescripcion = new WDChaineU();
			WDObjet vWD_sDatos = new WDChaineU();
			WDObjet vWD_sTarjeta = new WDChaineU();
			WDObjet vWD_sDatostemporalestarjetasID = new WDChaineU();
			WDObjet vWD_sTarjetaAccesoID = new WDChaineU();
			WDObjet vWD_sCliente = new WDChaineU();
			// Holds tableauCherche's result. The filters only ever test it against -1, which means
			// the pump was not found in the employee's pump array.
			WDObjet vWD_nEncontro = new WDEntier();
			WDObjet vWD_nBomba = new WDEntier();

vWD_nPosicion.setValeur(0);
vWD_nEncontro.setValeur(-1);
vWD_nBomba.setValeur(0);
// Clearing first lets the method be called again after a deletion or a finished transaction. A
// second call replaces the rows instead of adding duplicates after the existing ones.
WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_LOOP_ConsumosPendientes);

// llena con qry_datostemporalestarjetas
WDAPIHF.getFichierSansCasseNiAccent("qry_datostemporalestarjetas").getRubriqueSansCasseNiAccent("paramtiendasid").setValeur(GWDPKarmi_Flotillas_Android.vWD_gsTiendaID_Logeada);
// The store parameter set just above limits this query to the logged-in store. The three later
// queries are executed without any parameter being set in this method.
WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_datostemporalestarjetas"));
WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_datostemporalestarjetas"));
// Standard cursor loop: hLitPremier positions on the first record and hTrouve stays true while a
// record is current. Every path through the body must call hLitSuivant before continuing.
// Otherwise the loop would read the same record forever.
while(WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_datostemporalestarjetas")).getBoolean())
	{
	// The pump, match state, description and data are reset for each record so a value from the
	// previous row cannot leak into this one.
	vWD_nBomba.setValeur(0);
	vWD_nEncontro.setValeur(0);
	vWD_sDescripcion.setValeur("");
	vWD_sDatos.setValeur("");
	// los litros mayores a 100000 codifican la bomba
	if (WDAPIHF.getFichierSansCasseNiAccent("qry_datostemporalestarjetas").getRubriqueSansCasseNiAccent("litros").opSup(100000) & GWDPKarmi_Flotillas_Android.vWD_gbRestringirBombaEmp.getBoolean() & GWDPKarmi_Flotillas_Android.vWD_gsTipoUsuarioLogeado.opDiff("Sistemas"))
		{
		// Restricted path only. A litros value above 100000 carries the pump number, taken by
		// dividing by 100000 into an integer variable; for example, a stored 300025 gives pump 3.
		// Records at or below 100000 never enter this block, so they are listed whatever pumps the
		// employee has.
		vWD_nBomba.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_datostemporalestarjetas").getRubriqueSansCasseNiAccent("litros").opDiv(100000));
		// Searches the employee pump array for the decoded pump number. Every pump filter in this
		// window uses this same call shape, including search mode 2.
		vWD_nEncontro.setValeur(WDAPITableau.tableauCherche(GWDPKarmi_Flotillas_Android.vWD_garrListaBombasEmpleado,2,new WDObjet []{ vWD_nBomba}));
		if (vWD_nEncontro.opEgal(-1))
			{
			// The record is skipped here. The cursor still has to advance before continue, because
			// the while condition only checks hTrouve on the current record.
			WDAPIHF.hLitSuivant(WDAPIHF.getRequeteSansCasseNiAccent("qry_datostemporalestarjetas"));
			continue ;
			}
		}
	if (WDAPIHF.getFichierSansCasseNiAccent("qry_datostemporalestarjetas").getRubriqueSansCasseNiAccent("litros").opSup(100000))
		{
		// This recomputes the pump for every user, including "Sistemas" and unrestricted ones, so
		// the Vehiculos description below can show it. For litros at or below 100000 it keeps the
		// 0 set at the top of the loop.
		vWD_nBomba.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_datostemporalestarjetas").getRubriqueSansCasseNiAccent("litros").opDiv(100000));
		}
	// Branches on tipostarjetasaccesosid. Any value other than the three handled here leaves
	// description and data empty. Such a row then shows only the line break and the economic
	// number added further down.
	WDObjet _WDExpSelon0 = WDAPIHF.getFichierSansCasseNiAccent("qry_datostemporalestarjetas").getRubriqueSansCasseNiAccent("tipostarjetasaccesosid");
	if (_WDExpSelon0.opEgal("Combinados"))
		{
		// Combinados rows fill only the description. vWD_sDatos stays empty because it was reset
		// at the top of the loop.
		vWD_sDescripcion.setValeur(new WDChaineU("PLACAS: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_datostemporalestarjetas").getRubriqueSansCasseNiAccent("placas")));
		}
	else if (_WDExpSelon0.opEgal("Conductores"))
		{
		// A "Conductores" card shows the driver's license and name only when both the access card
		// and its driver record are found. Otherwise the description and data stay empty.
		WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tarjetas_accesos"),WDAPIHF.getRubriqueSansCasseNiAccent("tarjetas_accesosid"),WDAPIHF.getFichierSansCasseNiAccent("qry_datostemporalestarjetas").getRubriqueSansCasseNiAccent("tarjetas_accesosid"));
		// existe tarjeta acceso
		if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tarjetas_accesos")).getBoolean())
			{
			// existe conductor
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("conductores"),WDAPIHF.getRubriqueSansCasseNiAccent("conductoresid"),WDAPIHF.getFichierSansCasseNiAccent("tarjetas_accesos").getRubriqueSansCasseNiAccent("conductoresid"));
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("conductores")).getBoolean())
				{
				// verifica licencia y obtiene nombre
				if (WDAPIHF.getFichierSansCasseNiAccent("conductores").getRubriqueSansCasseNiAccent("nolicencia").opEgal(""))
					{
					// no tiene licencia
					vWD_sDescripcion.setValeur("SIN LICENCIA");
					// Both license branches put the driver's full name in the data line. Only the
					// description differs, depending on whether nolicencia is empty.
					vWD_sDatos.setValeur(WDAPIHF.getFichierSansCasseNiAccent("conductores").getRubriqueSansCasseNiAccent("nombrecompleto"));
					}
				else
					{
					// tiene licencia
					vWD_sDescripcion.setValeur(new WDChaineU("NO LICENCIA: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("conductores").getRubriqueSansCasseNiAccent("nolicencia")));
					vWD_sDatos.setValeur(WDAPIHF.getFichierSansCasseNiAccent("conductores").getRubriqueSansCasseNiAccent("nombrecompleto"));
					}
				}
			}
		}
	else if (_WDExpSelon0.opEgal("Vehiculos"))
		{
		// Vehicle rows show the plates in the description.
		vWD_sDescripcion.setValeur(new WDChaineU("PLACAS: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_datostemporalestarjetas").getRubriqueSansCasseNiAccent("placas")));
		// The data line shows the pump decoded above. It reads "BOMBA: 0" when litros carried no
		// encoded pump.
		vWD_sDatos.setValeur(new WDChaineU("BOMBA: ").opPlus(vWD_nBomba));
		}
	// From here on, the code runs for every card type, including types that matched none of the
	// branches above.
	vWD_sTarjeta.setValeur(new WDChaineU("TARJ: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_datostemporalestarjetas").getRubriqueSansCasseNiAccent("numerotarjeta")));
	// Appends a CR LF and the economic number to the description. The description therefore always
	// has two lines, and the first may be empty. The row's description label is tall enough to
	// show both.
	vWD_sDescripcion.setValeur(vWD_sDescripcion.opPlus(new WDChaineU("\r\n").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_datostemporalestarjetas").getRubriqueSansCasseNiAccent("numeroeconomico"))));
	// This ID is the key that the Modificar and Eliminar handlers later use to find the record
	// again in datostemporalestarjetas.
	vWD_sDatostemporalestarjetasID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_datostemporalestarjetas").getRubriqueSansCasseNiAccent("datostemporalestarjetasid"));
	vWD_sTarjetaAccesoID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_datostemporalestarjetas").getRubriqueSansCasseNiAccent("tarjetas_accesosid"));
	vWD_sCliente.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_datostemporalestarjetas").getRubriqueSansCasseNiAccent("razonsocial"));
	// The eight values follow the order in which initialiserSousObjets registers the zone's
	// attributes: Cliente, Datos, DatosTemporalesTarjetasID, Descripcion, Tarjeta,
	// TarjetaAccesoID, esCK, Destino. Passing true in the esCK slot shows the row's search button.
	// "RFID" is the tag that the handlers branch on.
	WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_ConsumosPendientes,new WDObjet []{ vWD_sCliente,
	vWD_sDatos,
	vWD_sDatostemporalestarjetasID,
	vWD_sDescripcion,
	vWD_sTarjeta,
	vWD_sTarjetaAccesoID,
	new WDBooleen(true),
	new WDChaineU("RFID")});
	vWD_nPosicion.opInc();
	WDAPIHF.hLitSuivant(WDAPIHF.getRequeteSansCasseNiAccent("qry_datostemporalestarjetas"));
	}
// llena con gb_consumospendientes
WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_gb_consumospendientes_listar"));
WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_gb_consumospendientes_listar"));
while(WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_gb_consumospendientes_listar")).getBoolean())
	{
	// si esta restringida por bombas y no es usuario sistemas entonces solo mostrar dato si corresponde a una bomba loeada
	if (GWDPKarmi_Flotillas_Android.vWD_gbRestringirBombaEmp.getBoolean() & GWDPKarmi_Flotillas_Android.vWD_gsTipoUsuarioLogeado.opDiff("Sistemas"))
		{
		// checar si tiene una bomba permitida para mostrar 
		vWD_nEncontro.setValeur(-1);
		// Here the pump comes straight from the query's bomba field, with no 100000 decoding. When
		// restriction is on, the filter applies to every record of this source, not only to some.
		vWD_nEncontro.setValeur(WDAPITableau.tableauCherche(GWDPKarmi_Flotillas_Android.vWD_garrListaBombasEmpleado,2,new WDObjet []{ WDAPIHF.getFichierSansCasseNiAccent("qry_gb_consumospendientes_listar").getRubriqueSansCasseNiAccent("bomba")}));
		if (vWD_nEncontro.opEgal(-1))
			{
			// Advances the cursor before skipping, for the same reason as in the first loop.
			WDAPIHF.hLitSuivant(WDAPIHF.getRequeteSansCasseNiAccent("qry_gb_consumospendientes_listar"));
			continue ;
			}
		}
	// llenar
	vWD_sCliente.setValeur("");
	// Cliente was cleared just above because it still held the last razonsocial from the first
	// loop. Every other variable passed below is reassigned, so no value carries over from the
	// first source.
	vWD_sDatos.setValeur(new WDChaineU("BOMBA: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_gb_consumospendientes_listar").getRubriqueSansCasseNiAccent("bomba")));
	// The ID slot now carries gb_consumopendienteid. For rows with this tag, the handlers look
	// that key up in gb_consumopendiente.
	vWD_sDatostemporalestarjetasID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_gb_consumospendientes_listar").getRubriqueSansCasseNiAccent("gb_consumopendienteid"));
	vWD_sDescripcion.setValeur(new WDChaineU("NO ECON: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_gb_consumospendientes_listar").getRubriqueSansCasseNiAccent("memo1")));
	vWD_sTarjeta.setValeur(new WDChaineU("RFID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_gb_consumospendientes_listar").getRubriqueSansCasseNiAccent("rfid")));
	// The RFID tag fills both the visible card line and the access-ID slot. For these rows, the
	// Modificar handler later sends that slot to the port helper as "RFID|" plus the tag.
	vWD_sTarjetaAccesoID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_gb_consumospendientes_listar").getRubriqueSansCasseNiAccent("rfid"));

	// Passing false for esCK hides the search button on these rows. The tag string in the last
	// slot is the exact value the Modificar and Eliminar handlers compare against for this source.
	WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_ConsumosPendientes,new WDObjet []{ vWD_sCliente,
	vWD_sDatos,
	vWD_sDatostemporalestarjetasID,
	vWD_sDescripcion,
	vWD_sTarjeta,
	vWD_sTarjetaAccesoID,
	new WDBooleen(false),
	new WDChaineU("SIGGO")});

	WDAPIHF.hLitSuivant(WDAPIHF.getRequeteSansCasseNiAccent("qry_gb_consumospendientes_listar"));
	}
//llena con bonos_pendientes
WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_bonospendientes"));
WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_bonospendientes"));
while(WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_bonospendientes")).getBoolean())
	{
	// si esta restringida por bombas y no es usuario sistemas entonces solo mostrar dato si corresponde a una bomba loeada
	if (GWDPKarmi_Flotillas_Android.vWD_gbRestringirBombaEmp.getBoolean() & GWDPKarmi_Flotillas_Android.vWD_gsTipoUsuarioLogeado.opDiff("Sistemas"))
		{
		// checar si tiene una bomba permitida para mostrar 
		vWD_nEncontro.setValeur(-1);
		vWD_nEncontro.setValeur(WDAPITableau.tableauCherche(GWDPKarmi_Flotillas_Android.vWD_garrListaBombasEmpleado,2,new WDObjet []{ WDAPIHF.getFichierSansCasseNiAccent("qry_bonospendientes").getRubriqueSansCasseNiAccent("bomba")}));
		if (vWD_nEncontro.opEgal(-1))
			{
			WDAPIHF.hLitSuivant(WDAPIHF.getRequeteSansCasseNiAccent("qry_bonospendientes"));
			continue ;
			}
		}
	// llenar
	vWD_sCliente.setValeur("");
	vWD_sDatos.setValeur(new WDChaineU("CLIENTE ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_bonospendientes").getRubriqueSansCasseNiAccent("codigo")));
	// bonos_pendientesid goes into the ID slot. The BONO branches of the handlers use it as the
	// key into bonos_pendientes and pass it to the voucher windows.
	vWD_sDatostemporalestarjetasID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_bonospendientes").getRubriqueSansCasseNiAccent("bonos_pendientesid"));
	vWD_sDescripcion.setValeur(new WDChaineU("IMP $").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_bonospendientes").getRubriqueSansCasseNiAccent("importe")).opPlus(", BOMBA ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_bonospendientes").getRubriqueSansCasseNiAccent("bomba")));
	vWD_sTarjeta.setValeur("");
	vWD_sTarjetaAccesoID.setValeur("");

	// The row is built from literals and query fields. Datos shows the importe and pump text, the
	// description shows "Clientes " plus the code, and the card line shows "Pendientes Bonos". The
	// access-ID slot is empty, esCK is true so the search button shows, and the tag is "BONO".
	WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_ConsumosPendientes,new WDObjet []{ vWD_sCliente,
	vWD_sDescripcion,
	vWD_sDatostemporalestarjetasID,
	new WDChaineU("Clientes ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_bonospendientes").getRubriqueSansCasseNiAccent("codigo")),
	new WDChaineU("Pendientes Bonos"),
	new WDChaineU(""),
	new WDBooleen(true),
	new WDChaineU("BONO")});

	WDAPIHF.hLitSuivant(WDAPIHF.getRequeteSansCasseNiAccent("qry_bonospendientes"));
	}
//llena con consumos_autorizadospendientes
WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_consumos_autorizadospendientes"));
WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_consumos_autorizadospendientes"));
while(WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_consumos_autorizadospendientes")).getBoolean())
	{
	// si esta restringida por bombas y no es usuario sistemas entonces solo mostrar dato si corresponde a una bomba loeada
	if (GWDPKarmi_Flotillas_Android.vWD_gbRestringirBombaEmp.getBoolean() & GWDPKarmi_Flotillas_Android.vWD_gsTipoUsuarioLogeado.opDiff("Sistemas"))
		{
		// checar si tiene una bomba permitida para mostrar 
		vWD_nEncontro.setValeur(-1);
		vWD_nEncontro.setValeur(WDAPITableau.tableauCherche(GWDPKarmi_Flotillas_Android.vWD_garrListaBombasEmpleado,2,new WDObjet []{ WDAPIHF.getFichierSansCasseNiAccent("qry_consumos_autorizadospendientes").getRubriqueSansCasseNiAccent("bomba")}));
		if (vWD_nEncontro.opEgal(-1))
			{
			WDAPIHF.hLitSuivant(WDAPIHF.getRequeteSansCasseNiAccent("qry_consumos_autorizadospendientes"));
			continue ;
			}
		}
	// llenar
	vWD_sDescripcion.setValeur(new WDChaineU("Importe $").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_consumos_autorizadospendientes").getRubriqueSansCasseNiAccent("importe")).opPlus(", Bomba ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_consumos_autorizadospendientes").getRubriqueSansCasseNiAccent("bomba")));
	// The ID slot holds consumos_autorizadospendientesid. This is the key the Eliminar handler
	// uses to find the record it moves into consumos_autorizados.
	vWD_sDatostemporalestarjetasID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_consumos_autorizadospendientes").getRubriqueSansCasseNiAccent("consumos_autorizadospendientesid"));

	// Cliente and the access ID are empty literals, and fixed texts fill the description and card
	// line. esCK is false, so no search button shows. The tag "Autorizacion Bombas" sends
	// Modificar to the pump-authorization window.
	WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_ConsumosPendientes,new WDObjet []{ new WDChaineU(""),
	vWD_sDescripcion,
	vWD_sDatostemporalestarjetasID,
	new WDChaineU("Autorizado"),
	new WDChaineU("Consumos de Contado"),
	new WDChaineU(""),
	new WDBooleen(false),
	new WDChaineU("Autorizacion Bombas")});

	WDAPIHF.hLitSuivant(WDAPIHF.getRequeteSansCasseNiAccent("qry_consumos_autorizadospendientes"));
	}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Handles a click on a numbered pump button; the parameter is that button's label text. After
	 * a yes/no prompt it looks up the logged-in user's employee name and records a notice through
	 * fWD_guardarCorreoMobile naming employee and pump. It then opens the LimpiarBomba child
	 * window for that pump and polls until the child's state changes. Answering no does nothing at
	 * all.
	 */
	public void fWD_seleccionar(fr.pcsoft.wdjava.core.WDObjet vWD_nBomba)
	{
		initExecProcLocale("Seleccionar" );
		try
		{
			fr.pcsoft.wdjava.core.WDObjet vWD_sNombreEmpleado=new fr.pcsoft.wdjava.core.types.WDChaineU();
			// The incoming value is passed through traiterParametre before being used. Only the
			// returned object is concatenated into the prompt and handed to the child window.
			vWD_nBomba=fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(vWD_nBomba,1,true,8);
			
			if(GWDCPKarmi_FlotillasMovil.fWD_siNoMovil(new fr.pcsoft.wdjava.core.types.WDChaineU("Desea limpiar la bomba #").opPlus(vWD_nBomba).opPlus("?"),new fr.pcsoft.wdjava.core.types.WDChaineU("Limpiar bomba")).getBoolean())
			{
				// Reset so that, when the employee query finds nothing, the notice still goes out
				// with an empty name in place of the employee.
				vWD_sNombreEmpleado.setValeur("");
				

				// qry_empleado_por_usuario is searched by user ID only. The employee-number and
				// user-name parameters are set to NULL a few lines below.
				fr.pcsoft.wdjava.core.types.database.WDRubrique rubQuery=fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("qry_empleado_por_usuario").getRubriqueSansCasseNiAccent("paramusuarioid");
				fr.pcsoft.wdjava.core.types.database.WDRubrique rub=rubQuery;
				fr.pcsoft.wdjava.core.WDObjet vChaineU_Valeur_18 =GWDPKarmi_Flotillas_Android.vWD_gsUsuarioLogeado;
				rub.setValeur(vChaineU_Valeur_18);
				fr.pcsoft.wdjava.core.types.database.WDRubrique rubQuery2=fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("qry_empleado_por_usuario").getRubriqueSansCasseNiAccent("paramnoempleado");
				rubQuery2.setValeur(fr.pcsoft.wdjava.core.WDObjet.NULL);
				fr.pcsoft.wdjava.core.types.database.WDRubrique rubQuery3=fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("qry_empleado_por_usuario").getRubriqueSansCasseNiAccent("paramnombreusuario");
				rubQuery3.setValeur(fr.pcsoft.wdjava.core.WDObjet.NULL);
				fr.pcsoft.wdjava.api.WDAPIHF.hExecuteRequete(fr.pcsoft.wdjava.api.WDAPIHF.getRequeteSansCasseNiAccent("qry_empleado_por_usuario"));
				fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(fr.pcsoft.wdjava.api.WDAPIHF.getRequeteSansCasseNiAccent("qry_empleado_por_usuario"));
				
				// Only the first matching record is read. If a user maps to several employees, the
				// others are not considered.
				if(fr.pcsoft.wdjava.api.WDAPIHF.hTrouve(fr.pcsoft.wdjava.api.WDAPIHF.getRequeteSansCasseNiAccent("qry_empleado_por_usuario")).getBoolean())
				{
					vWD_sNombreEmpleado.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("qry_empleado_por_usuario").getRubriqueSansCasseNiAccent("nombrecompleto"));
				}

				// The notice is recorded before the child window opens. It is therefore recorded
				// whatever the user then does in that window.
				GWDCPKarmi_FlotillasMovil.fWD_guardarCorreoMobile(new fr.pcsoft.wdjava.core.types.WDChaineU("Bomba limpiada"),new fr.pcsoft.wdjava.core.types.WDChaineU("El empleado ").opPlus(vWD_sNombreEmpleado).opPlus(" ha limpiado la bomba ").opPlus(vWD_nBomba).opPlus(" de manera manual"),new fr.pcsoft.wdjava.core.types.WDChaineU("Se limpio la bomba de forma manual"));
				// The pump value is LimpiarBomba's only parameter. The same window is opened with
				// a pump number from both Eliminar branches that clean a pump.
				fr.pcsoft.wdjava.api.WDAPIFenetre.ouvreFille(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_LimpiarBomba,new fr.pcsoft.wdjava.core.WDObjet[]{vWD_nBomba});
				//Esperar a que se cierre la ventana de limpieza
				while(fr.pcsoft.wdjava.api.WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_LimpiarBomba).opEgal(0))
				{
					// Each pass calls multitache(-1), the same wait this window uses after every
					// child window it opens and then polls.
					fr.pcsoft.wdjava.api.WDAPIVM.multitache(-1);
				}
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Online pump refresh, used by Actualizar when gbSistemaExterno is false. It requests pump
	 * status through the port helper with an "ESTATUS|" command and retries while the reply is
	 * empty. It reloads the employee pump array when restriction applies, then maps each reply
	 * character to BTN_n. Four passes over local files then set state 4 on every pump that still
	 * has a pending record. Because those passes run last, they override the status pass.
	 */
	public void fWD_refrescar()
	{
		initExecProcLocale("Refrescar" );
		try
		{
			fr.pcsoft.wdjava.core.WDObjet vWD_sResultado=new fr.pcsoft.wdjava.core.types.WDChaineU();
			fr.pcsoft.wdjava.core.WDObjet vWD_nCont=new fr.pcsoft.wdjava.core.types.WDEntier();
			fr.pcsoft.wdjava.core.WDObjet vWD_nBomba=new fr.pcsoft.wdjava.core.types.WDEntier();

			// Holds the control found by name through WDIndirection. It is reused for every button
			// touched below.
			fr.pcsoft.wdjava.core.WDObjet vWD_lpChampPointe;

			// Group-wide settings come first. The status and pending-record passes below then
			// adjust buttons one at a time.
			mWD_GR_Bombas.setVisible(false);
			mWD_GR_Bombas.setEtat(4);
			// 12632256 equals 0xC0C0C0, the value refrescarOffline writes here. The pending-record
			// passes below also give this background to individual pump buttons.
			mWD_GR_Bombas.setCouleurFond(12632256);
			
			GWDCPKarmi_FlotillasMovil.fWD_guardarLog(new fr.pcsoft.wdjava.core.types.WDChaineU("WIN_MOB_Bomba_Seleccionar"),new fr.pcsoft.wdjava.core.types.WDChaineU("Solicitando Bombas Disponibles"),new fr.pcsoft.wdjava.core.types.WDChaineU(""));
			
			//Pedir el estatus de las bombas
			vWD_sResultado.setValeur("");
			if(GWDPKarmi_Flotillas_Android.vWD_gsTipoUsuarioLogeado.opEgal("Sistemas")||!GWDPKarmi_Flotillas_Android.vWD_gbRestringirBombaEmp.getBoolean())
			{
				// Sistemas users, or setups without restriction, send the bare command. Everyone
				// else gets the logged-in employee ID appended after "ESTATUS|".
				vWD_sResultado.setValeur(GWDCPKarmi_FlotillasMovil.fWD_abrirPuerto(new fr.pcsoft.wdjava.core.types.WDChaineU("ESTATUS|")));
			}
			else
			{
				vWD_sResultado.setValeur(GWDCPKarmi_FlotillasMovil.fWD_abrirPuerto(new fr.pcsoft.wdjava.core.types.WDChaineU("ESTATUS|").opPlus(GWDPKarmi_Flotillas_Android.vWD_gsEmpleadoLogueadoID)));
			}
			// Retry counter. Each pass issues one more request, and the loop stops once the count
			// exceeds 20. With no reply at all, the counter reaches 21, so 22 requests are sent in
			// total, counting the first one.
			vWD_nCont.setValeur(0);
			
			// The loop is entered only when the first request returned an empty string. A
			// non-empty first reply skips all retries.
			while(vWD_sResultado.opEgal(""))
			{
				GWDCPKarmi_FlotillasMovil.fWD_guardarLog(new fr.pcsoft.wdjava.core.types.WDChaineU("WIN_MOB_Bomba_Seleccionar"),new fr.pcsoft.wdjava.core.types.WDChaineU("No hubo Respuesta"),new fr.pcsoft.wdjava.core.types.WDChaineU(""));
				vWD_nCont.opInc();
				
				GWDCPKarmi_FlotillasMovil.fWD_guardarLog(new fr.pcsoft.wdjava.core.types.WDChaineU("WIN_MOB_Bomba_Seleccionar"),new fr.pcsoft.wdjava.core.types.WDChaineU("Solicitando Bombas Disponibles"),new fr.pcsoft.wdjava.core.types.WDChaineU(""));
				if(GWDPKarmi_Flotillas_Android.vWD_gsTipoUsuarioLogeado.opEgal("Sistemas")||!GWDPKarmi_Flotillas_Android.vWD_gbRestringirBombaEmp.getBoolean())
				{
					vWD_sResultado.setValeur(GWDCPKarmi_FlotillasMovil.fWD_abrirPuerto(new fr.pcsoft.wdjava.core.types.WDChaineU("ESTATUS|")));
				}else{
					vWD_sResultado.setValeur(GWDCPKarmi_FlotillasMovil.fWD_abrirPuerto(new fr.pcsoft.wdjava.core.types.WDChaineU("ESTATUS|").opPlus(GWDPKarmi_Flotillas_Android.vWD_gsEmpleadoLogueadoID)));
				}
				
				//Validar Si hay Respuesta
				if(vWD_sResultado.opDiff(""))
				{
					// A non-empty reply leaves the loop at once. The retry-limit check below is
					// then never reached for that pass.
					break;
				}
				
				//Validar Intentos 20 Posiciones
				if(vWD_nCont.opSup(20))
				{
					// After the limit, the reply stays empty. The character loop below then runs
					// zero times, and only the group settings and the pending-record passes affect
					// the buttons.
					GWDCPKarmi_FlotillasMovil.fWD_guardarLog(new fr.pcsoft.wdjava.core.types.WDChaineU("WIN_MOB_Bomba_Seleccionar"),new fr.pcsoft.wdjava.core.types.WDChaineU("No hubo Respuesta reintentos (20) agotados"),new fr.pcsoft.wdjava.core.types.WDChaineU(""));
					break;
				}				
			}
			
			// The array is emptied and reloaded here rather than reused from init, so pump
			// assignments changed since the window opened are picked up. Query errors are caught
			// without a message, and the array is left empty or partly filled in that case.
			if(GWDPKarmi_Flotillas_Android.vWD_gbRestringirBombaEmp.getBoolean()&GWDPKarmi_Flotillas_Android.vWD_gsTipoUsuarioLogeado.opDiff("Sistemas")){
				try
				{
			   	 	fr.pcsoft.wdjava.api.WDAPITableau.tableauSupprimeTout(GWDPKarmi_Flotillas_Android.vWD_garrListaBombasEmpleado);
					
					fr.pcsoft.wdjava.core.types.database.WDRubrique rubQuery=fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("qry_bombas_por_empleado").getRubriqueSansCasseNiAccent("paramactivo");
					fr.pcsoft.wdjava.core.types.database.WDRubrique rub=rubQuery;
					rub.setValeur(true);
									
					fr.pcsoft.wdjava.core.types.database.WDRubrique rubQuery1=fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("qry_bombas_por_empleado").getRubriqueSansCasseNiAccent("paramempleadosid");
					fr.pcsoft.wdjava.core.types.database.WDRubrique rub1=rubQuery1;
					fr.pcsoft.wdjava.core.WDObjet vChaineU_Valeur_23 =GWDPKarmi_Flotillas_Android.vWD_gsEmpleadoLogueadoID;
					rub1.setValeur(vChaineU_Valeur_23);

					fr.pcsoft.wdjava.core.types.database.WDRubrique rubQuery2=fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("qry_bombas_por_empleado").getRubriqueSansCasseNiAccent("paramtiendasid");
					fr.pcsoft.wdjava.core.types.database.WDRubrique rub2=rubQuery2;
					fr.pcsoft.wdjava.core.WDObjet vChaineU_Valeur_24 =GWDPKarmi_Flotillas_Android.vWD_gsTiendaID_Logeada;
					rub2.setValeur(vChaineU_Valeur_24);
					
					fr.pcsoft.wdjava.api.WDAPIHF.hExecuteRequete(fr.pcsoft.wdjava.api.WDAPIHF.getRequeteSansCasseNiAccent("qry_bombas_por_empleado"));
					fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(fr.pcsoft.wdjava.api.WDAPIHF.getRequeteSansCasseNiAccent("qry_bombas_por_empleado"));
					while(fr.pcsoft.wdjava.api.WDAPIHF.hTrouve(fr.pcsoft.wdjava.api.WDAPIHF.getRequeteSansCasseNiAccent("qry_bombas_por_empleado")).getBoolean())
					{
				   	 	// Each nobomba value is appended as read. A duplicate entry does not
				   	 	// change the -1 membership tests that read this array.
				   	 	fr.pcsoft.wdjava.api.WDAPITableau.tableauAjoute(GWDPKarmi_Flotillas_Android.vWD_garrListaBombasEmpleado,fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("qry_bombas_por_empleado").getRubriqueSansCasseNiAccent("nobomba"));
						
						fr.pcsoft.wdjava.api.WDAPIHF.hLitSuivant(fr.pcsoft.wdjava.api.WDAPIHF.getRequeteSansCasseNiAccent("qry_bombas_por_empleado"));
					}
				}
				catch (fr.pcsoft.wdjava.core.erreur.WDException e)
				{
					//je ne fais pas de remontée d'exception par polymorphisme
				}
				finally
				{
				   // Each try in this window ends with WDException.reset in finally. The recorded
				   // exception is cleared on both the caught and the normal path.
				   fr.pcsoft.wdjava.core.erreur.WDException.reset();
				}
			}
			//establecer el estado del boton segun el estatus recibido
			for(fr.pcsoft.wdjava.core.WDObjet vWD_i=new fr.pcsoft.wdjava.core.types.WDEntier(1);vWD_i.opInfEgal(new fr.pcsoft.wdjava.core.types.WDEntier(fr.pcsoft.wdjava.api.WDAPIChaine.taille(vWD_sResultado)));vWD_i.opInc())
			{
				// The loop runs from 1 to the reply length, and character i belongs to BTN_i. When
				// restricted, a pump missing from the array is skipped entirely and keeps the
				// group-level settings. Example reply "190": BTN_1 gets state 0 and shows, BTN_2
				// is hidden, and BTN_3 shows with its state unchanged.
				if((GWDPKarmi_Flotillas_Android.vWD_gbRestringirBombaEmp.getBoolean()&GWDPKarmi_Flotillas_Android.vWD_gsTipoUsuarioLogeado.opDiff("Sistemas"))){
					fr.pcsoft.wdjava.core.WDObjet vWD_nEncontro=new fr.pcsoft.wdjava.core.types.WDEntier();
					// The loop counter itself is the search value. Entries in the array must
					// therefore compare equal to plain pump numbers such as 1 or 2.
					vWD_nEncontro.setValeur(fr.pcsoft.wdjava.api.WDAPITableau.tableauCherche(GWDPKarmi_Flotillas_Android.vWD_garrListaBombasEmpleado,2,new fr.pcsoft.wdjava.core.WDObjet[]{vWD_i}));
					if(vWD_nEncontro.opEgal(-1)){
						continue;
					}
				}
				// extraireChaine with i takes the i-th character. Only "1" and "9" get special
				// handling; any other character, such as "0", just makes the button visible.
				if(vWD_sResultado.extraireChaine(vWD_i.getInt()).opEgal("1"))
				{
					fr.pcsoft.wdjava.core.WDObjet vWD_Expression_9_0=new fr.pcsoft.wdjava.core.types.WDChaineU("BTN_").opPlus(vWD_i);
					
					// The control is found by its registered name, "BTN_" plus the index. A 25th
					// character would resolve to the Actualizar button, which is outside the pump
					// group.
					vWD_lpChampPointe=fr.pcsoft.wdjava.core.WDIndirection.get(vWD_Expression_9_0.getString(),4);
					// State 0 and background 16777215 (0xFFFFFF) are exactly what refrescarOffline
					// writes for a "1" character.
					vWD_lpChampPointe.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_ETAT,0);
					vWD_lpChampPointe.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_COULEURFOND,16777215);
					vWD_lpChampPointe.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE,true);
				}else if(vWD_sResultado.extraireChaine(vWD_i.getInt()).opEgal("9")){
					fr.pcsoft.wdjava.core.WDObjet vWD_Expression_10_0=new fr.pcsoft.wdjava.core.types.WDChaineU("BTN_").opPlus(vWD_i);
					vWD_lpChampPointe=fr.pcsoft.wdjava.core.WDIndirection.get(vWD_Expression_10_0.getString(),4);
					// A hidden button keeps its state. A later reply with "1" at that position
					// makes it visible and sets state 0 again.
					vWD_lpChampPointe.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE,false);
				}else{
					fr.pcsoft.wdjava.core.WDObjet vWD_Expression_10_0=new fr.pcsoft.wdjava.core.types.WDChaineU("BTN_").opPlus(vWD_i);
					
					vWD_lpChampPointe=fr.pcsoft.wdjava.core.WDIndirection.get(vWD_Expression_10_0.getString(),4);
					vWD_lpChampPointe.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE,true);
				}
			}
		
			//Desactivar Botones con datos temporal
			try
			{
				// Pending-record passes run after the status loop, so they take precedence: a pump
				// reported "1" but still pending ends in state 4. This pass reads the whole
				// temporary card file, not the store-filtered query the list uses, and decodes
				// litros, so 200010 marks BTN_2.
				fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas"));		
				while(fr.pcsoft.wdjava.api.WDAPIHF.hTrouve(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas")).getBoolean())
				{
					//Los litros mayores a 100000 llevan el numero de bomba
					if(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas").getRubriqueSansCasseNiAccent("litros").opSup(100000))
					{
						// The decoded pump goes into an integer variable, so the name built on the
						// next line is "BTN_" followed by a whole number.
						vWD_nBomba.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas").getRubriqueSansCasseNiAccent("litros").opDiv(100000));

						fr.pcsoft.wdjava.core.WDObjet vWD_Expression_9_0=new fr.pcsoft.wdjava.core.types.WDChaineU("BTN_").opPlus(vWD_nBomba);
						vWD_lpChampPointe=fr.pcsoft.wdjava.core.WDIndirection.get(vWD_Expression_9_0.getString(),4);
						vWD_lpChampPointe.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_ETAT,4);
						vWD_lpChampPointe.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_COULEURFOND,12632256);
					}
					
					fr.pcsoft.wdjava.api.WDAPIHF.hLitSuivant(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas"));
				}
				
			}
			catch (fr.pcsoft.wdjava.core.erreur.WDException e)
			{
				//je ne fais pas de remontée d'exception par polymorphisme
			}
			finally
			{
			   // An error in one pass stops only that pass. The next source still runs, because
			   // each pass has its own try block.
			   fr.pcsoft.wdjava.core.erreur.WDException.reset();
			}
			
			//Desactivar Botones con datos en la tablas de consumopendiente
			try
			{
				// Pending records with a non-empty bomba field mark that pump directly, with no
				// decoding. Records with an empty bomba are passed over.
				fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente"));		
				while(fr.pcsoft.wdjava.api.WDAPIHF.hTrouve(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente")).getBoolean())
				{
					if(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente").getRubriqueSansCasseNiAccent("bomba").opDiff(""))
					{
						vWD_nBomba.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente").getRubriqueSansCasseNiAccent("bomba"));

						fr.pcsoft.wdjava.core.WDObjet vWD_Expression_9_0=new fr.pcsoft.wdjava.core.types.WDChaineU("BTN_").opPlus(vWD_nBomba);
						vWD_lpChampPointe=fr.pcsoft.wdjava.core.WDIndirection.get(vWD_Expression_9_0.getString(),4);
						vWD_lpChampPointe.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_ETAT,4);
						vWD_lpChampPointe.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_COULEURFOND,12632256);
					}
					
					fr.pcsoft.wdjava.api.WDAPIHF.hLitSuivant(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente"));
				}
				
			}
			catch (fr.pcsoft.wdjava.core.erreur.WDException e)
			{
				//je ne fais pas de remontée d'exception par polymorphisme
			}
			finally
			{
			   fr.pcsoft.wdjava.core.erreur.WDException.reset();
			}	
			
			//Desactivar Botones con datos en la tablas de bonos_pendientes
			try
			{
				// Same marking from pending vouchers. Any voucher with a non-empty pump keeps that
				// button in state 4.
				fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bonos_pendientes"));
				while(fr.pcsoft.wdjava.api.WDAPIHF.hTrouve(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bonos_pendientes")).getBoolean())
				{
					if(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bonos_pendientes").getRubriqueSansCasseNiAccent("bomba").opDiff(""))
					{
						vWD_nBomba.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bonos_pendientes").getRubriqueSansCasseNiAccent("bomba"));

						fr.pcsoft.wdjava.core.WDObjet vWD_Expression_9_0=new fr.pcsoft.wdjava.core.types.WDChaineU("BTN_").opPlus(vWD_nBomba);
						vWD_lpChampPointe=fr.pcsoft.wdjava.core.WDIndirection.get(vWD_Expression_9_0.getString(),4);
						vWD_lpChampPointe.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_ETAT,4);
						vWD_lpChampPointe.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_COULEURFOND,12632256);
					}
					
					fr.pcsoft.wdjava.api.WDAPIHF.hLitSuivant(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bonos_pendientes"));
				}
				
			}
			catch (fr.pcsoft.wdjava.core.erreur.WDException e)
			{
				//je ne fais pas de remontée d'exception par polymorphisme
			}
			finally
			{
			   fr.pcsoft.wdjava.core.erreur.WDException.reset();
			}
			
			//Desactivar Botones con datos del consumo autorizado pendientes
			try
			{
				// Here the test is bomba greater than 0 rather than non-empty. A record with pump
				// 0 therefore marks no button.
				fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizadospendientes"));
				while(fr.pcsoft.wdjava.api.WDAPIHF.hTrouve(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizadospendientes")).getBoolean())
				{
					if(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizadospendientes").getRubriqueSansCasseNiAccent("bomba").opSup(0))
					{
						vWD_nBomba.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizadospendientes").getRubriqueSansCasseNiAccent("bomba"));

						fr.pcsoft.wdjava.core.WDObjet vWD_Expression_9_0=new fr.pcsoft.wdjava.core.types.WDChaineU("BTN_").opPlus(vWD_nBomba);
						vWD_lpChampPointe=fr.pcsoft.wdjava.core.WDIndirection.get(vWD_Expression_9_0.getString(),4);
						vWD_lpChampPointe.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_ETAT,4);
						vWD_lpChampPointe.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_COULEURFOND,12632256);
					}
					
					fr.pcsoft.wdjava.api.WDAPIHF.hLitSuivant(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizadospendientes"));
				}
				
			}
			catch (fr.pcsoft.wdjava.core.erreur.WDException e)
			{
				//je ne fais pas de remontée d'exception par polymorphisme
			}
			finally
			{
			   fr.pcsoft.wdjava.core.erreur.WDException.reset();
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Returns the per-litre price of an article at the logged-in store. The result is precio plus
	 * precio times vWD_TIPO_IMPUESTO_10, plus the article's impuestosarticulos importe. If either
	 * lookup finds nothing, it records a notice and returns 0. The Eliminar handler treats 0 as
	 * "no price" because it adds price text only when the result is above 0.
	 */
	public WDObjet fWD_local_ObtenerPrecioXLitro(WDObjet vWD_sArticuloID) {
		initExecProcLocale("Local_ObtenerPrecioXLitro");
		try {
			WDObjet vWD_cyPrecio;
			WDObjet vWD_cyPrecioSinIEPS;
			WDObjet vWD_cyPrecioConIEPS;
			WDObjet vWD_gcyIeps;
			WDObjet vWD_iva;
			WDObjet vWD_cyIva;
			vWD_cyPrecioSinIEPS = new WDMonetaire();
			vWD_cyPrecioConIEPS = new WDMonetaire();
			vWD_gcyIeps = new WDMonetaire();
			vWD_iva = new WDMonetaire();
			vWD_cyIva = new WDMonetaire();
			vWD_cyPrecio = new WDMonetaire();
			// The article ID is passed through traiterParametre before serving as both a query
			// parameter and a lookup key.
			vWD_sArticuloID=WDParametre.traiterParametre(vWD_sArticuloID, 1, true, 16);
			vWD_cyPrecioSinIEPS.setValeur(0);
			vWD_cyPrecioConIEPS.setValeur(0);
			vWD_gcyIeps.setValeur(0);
			WDAPIHF.getFichierSansCasseNiAccent("qry_precio_articulos_busqueda").getRubriqueSansCasseNiAccent("paramarticuloid").setValeur(vWD_sArticuloID);
			WDAPIHF.getFichierSansCasseNiAccent("qry_precio_articulos_busqueda").getRubriqueSansCasseNiAccent("paramtiendaid").setValeur(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsTiendaID_Logeada);
			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_precio_articulos_busqueda"));
			WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_precio_articulos_busqueda"));
			// No price row for this article and store: a notice is recorded and an integer 0 is
			// returned instead of a currency value. Callers only compare the result with 0.
			if (!WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_precio_articulos_busqueda"))
				.getBoolean()) {
				GWDCPKarmi_FlotillasMovil.fWD_guardarCorreoMobile(new WDChaineU("Precio del combustible  no encontrado"), new WDChaineU("El precio del combustible no fue encontrado"), new WDChaineU("El precio del articulo no asignada ArticuloID: ").opPlus(vWD_sArticuloID));
				vWD_cyPrecio=new WDEntier(0);
				return vWD_cyPrecio;
			}
			// The tax lookup uses only the article ID and takes the first impuestosarticulos
			// record found for it.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("impuestosarticulos"), WDAPIHF.getRubriqueSansCasseNiAccent("articulosid"), vWD_sArticuloID);
			if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("impuestosarticulos"))
				.getBoolean()) {
				GWDCPKarmi_FlotillasMovil.fWD_guardarCorreoMobile(new WDChaineU("Impuesto del combustible  no encontrado"), new WDChaineU("El impuesto del combustible no fue encontrado"), new WDChaineU("Impuesto no encontrado ArticuloID: ").opPlus(vWD_sArticuloID));
				vWD_cyPrecio=new WDEntier(0);
				return vWD_cyPrecio;
			}
			vWD_iva.setValeur(GWDPKarmi_Flotillas_Android.ms_Project.vWD_TIPO_IMPUESTO_10);
			vWD_cyPrecioSinIEPS.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_precio_articulos_busqueda").getRubriqueSansCasseNiAccent("precio"));
			vWD_cyPrecioConIEPS.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_precio_articulos_busqueda").getRubriqueSansCasseNiAccent("precio")
				.opPlus(WDAPIHF.getFichierSansCasseNiAccent("impuestosarticulos").getRubriqueSansCasseNiAccent("importe")));
			vWD_cyIva.setValeur(GWDPKarmi_Flotillas_Android.ms_Project.vWD_TIPO_IMPUESTO_10);
			vWD_gcyIeps.setValeur(WDAPIHF.getFichierSansCasseNiAccent("impuestosarticulos").getRubriqueSansCasseNiAccent("importe"));
			// Worked example with arbitrary values: precio 20.00, rate 0.5 and importe 1.00 give
			// 20 + 20 × 0.5 + 1 = 31.00. The rate multiplies only precio; the tax importe is added
			// on top.
			vWD_cyPrecio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_precio_articulos_busqueda").getRubriqueSansCasseNiAccent("precio")
				.opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_precio_articulos_busqueda").getRubriqueSansCasseNiAccent("precio")
					.opMult(vWD_cyIva))
				.opPlus(WDAPIHF.getFichierSansCasseNiAccent("impuestosarticulos").getRubriqueSansCasseNiAccent("importe")));
			return vWD_cyPrecio;
		}
		finally {
			finExecProcLocale();
		}
	}// Fin de Local_ObtenerPrecioXLitro


	/**
	 * Offline counterpart of fWD_refrescar, used when gbSistemaExterno is true. Instead of asking
	 * the port helper, it builds the status string from local files, one character per pump
	 * counted in bombasgasolinas. It then applies the same character mapping and the same four
	 * pending-record passes, so buttons end up styled the same way as online.
	 */
	public void fWD_refrescarOffline() {
		initExecProcLocale("RefrescarOffline");
		try {
			WDObjet vWD_sResultado;
			WDObjet vWD_nTotalBombas;
			WDObjet vWD_nBomba;
			WDObjet vWD_i;
			vWD_sResultado = new WDChaineU();
			vWD_nTotalBombas = new WDEntier();
			vWD_nBomba = new WDEntier();
			mWD_GR_Bombas.setVisible(false);
			mWD_GR_Bombas.setEtat(4);
			// 0xC0C0C0 is the same value as the decimal 12632256 used by fWD_refrescar, so both
			// methods leave the group identical.
			mWD_GR_Bombas.setCouleurFond(0xC0C0C0);
			GWDCPKarmi_FlotillasMovil.fWD_guardarLog(new WDChaineU("WIN_MOB_Bomba_Seleccionar"), new WDChaineU("Solicitando Bombas Disponibles"), new WDChaineU(""));
			vWD_sResultado.setValeur("");
			// The record count becomes the pump count. The loops below treat pumps as numbered 1
			// to that count, with position i matching BTN_i.
			vWD_nTotalBombas.setValeur(WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("bombasgasolinas")));
			// Non-short-circuit | evaluates both operands. The outcome is the same as the || test
			// in fWD_refrescar.
			if ((GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsTipoUsuarioLogeado.opEgal("Sistemas")) | (!GWDPKarmi_Flotillas_Android.ms_Project.vWD_gbRestringirBombaEmp.getBoolean())) {
				for (vWD_i=new WDEntier(1);vWD_i.opInfEgal(vWD_nTotalBombas);vWD_i.opInc()) {
					// Example with 3 pumps: the string becomes "111", and every pump button is
					// made available.
					vWD_sResultado.setValeur(vWD_sResultado.opPlus("1"));
				}// Fin Pour (Compteur)
			} else {
				for (vWD_i=new WDEntier(1);vWD_i.opInfEgal(vWD_nTotalBombas);vWD_i.opInc()) {
					// Composite-key search on employee, store and pump number. Every pump adds
					// exactly one character, so positions stay aligned with BTN_i. Example: with 3
					// pumps and an active row only for pump 2, the string is "010".
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bombas_empleado"), WDAPIHF.getRubriqueSansCasseNiAccent("empleadosidtiendasidnobomba"), new WDSerie(new WDObjet[] {GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsEmpleadoLogueadoID, GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsTiendaID_Logeada, vWD_i}));
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("bombas_empleado")).getBoolean()) {
						if (WDAPIHF.getFichierSansCasseNiAccent("bombas_empleado").getRubriqueSansCasseNiAccent("activo").getBoolean()) {
							vWD_sResultado.setValeur(vWD_sResultado.opPlus("1"));
						} else {
							vWD_sResultado.setValeur(vWD_sResultado.opPlus("0"));
						}
					} else {
						vWD_sResultado.setValeur(vWD_sResultado.opPlus("0"));
					}
				}// Fin Pour (Compteur)
			}
			// The length is read once before the loop. This method only ever writes "1" or "0", so
			// the "9" branch below never hides a button here.
			WDObjet vWD_nLimit=new WDEntier(WDAPIChaine.taille(vWD_sResultado));
			for (vWD_i=new WDEntier(1);vWD_i.opInfEgal(vWD_nLimit);vWD_i.opInc()) {
				if (vWD_sResultado.extraireChaine(vWD_i.getInt()).opEgal("1")) {
					// Each setProp looks the control up by name again. fWD_refrescar looks it up
					// once into a variable, with the same effect.
					WDIndirection.get(new WDChaineU("BTN_").opPlus(vWD_i).getString(), 4).setProp(EWDPropriete.PROP_ETAT, 0);
					WDIndirection.get(new WDChaineU("BTN_").opPlus(vWD_i).getString(), 4).setProp(EWDPropriete.PROP_COULEURFOND, 0xFFFFFF);
					WDIndirection.get(new WDChaineU("BTN_").opPlus(vWD_i).getString(), 4).setProp(EWDPropriete.PROP_VISIBLE, true);
				} else if (vWD_sResultado.extraireChaine(vWD_i.getInt()).opEgal("9")) {
					WDIndirection.get(new WDChaineU("BTN_").opPlus(vWD_i).getString(), 4).setProp(EWDPropriete.PROP_VISIBLE, false);
				} else {
					WDIndirection.get(new WDChaineU("BTN_").opPlus(vWD_i).getString(), 4).setProp(EWDPropriete.PROP_VISIBLE, true);
				}
			}// Fin Pour (Compteur)
			{
				try {
					// Same pending-record passes as fWD_refrescar, in the same order. In both
					// methods, they apply to every pump regardless of the employee restriction.
					WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas"));
					while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas"))
						.getBoolean()) {
						if (WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas").getRubriqueSansCasseNiAccent("litros").opSup(100000)) {
							// Same division by 100000 as the online method, so for example 200010
							// marks BTN_2.
							vWD_nBomba.setValeur(WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas").getRubriqueSansCasseNiAccent("litros").opDiv(100000));
							WDIndirection.get(new WDChaineU("BTN_").opPlus(vWD_nBomba).getString(), 4).setProp(EWDPropriete.PROP_ETAT, 4);
							WDIndirection.get(new WDChaineU("BTN_").opPlus(vWD_nBomba).getString(), 4).setProp(EWDPropriete.PROP_COULEURFOND, 0xC0C0C0);
						}
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas"));
					}
				} catch (WDException e) {
				} finally {
					WDException.reset();
				}
			}
			{
				try {
					WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente"));
					while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente"))
						.getBoolean()) {
						// Only a non-empty bomba marks a pump, matching the online pass for this
						// file.
						if (WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente").getRubriqueSansCasseNiAccent("bomba").opDiff("")) {
							vWD_nBomba.setValeur(WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente").getRubriqueSansCasseNiAccent("bomba"));
							WDIndirection.get(new WDChaineU("BTN_").opPlus(vWD_nBomba).getString(), 4).setProp(EWDPropriete.PROP_ETAT, 4);
							WDIndirection.get(new WDChaineU("BTN_").opPlus(vWD_nBomba).getString(), 4).setProp(EWDPropriete.PROP_COULEURFOND, 0xC0C0C0);
						}
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente"));
					}
				} catch (WDException e) {
				} finally {
					WDException.reset();
				}
			}
			{
				try {
					WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("bonos_pendientes"));
					while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("bonos_pendientes"))
						.getBoolean()) {
						if (WDAPIHF.getFichierSansCasseNiAccent("bonos_pendientes").getRubriqueSansCasseNiAccent("bomba").opDiff("")) {
							vWD_nBomba.setValeur(WDAPIHF.getFichierSansCasseNiAccent("bonos_pendientes").getRubriqueSansCasseNiAccent("bomba"));
							WDIndirection.get(new WDChaineU("BTN_").opPlus(vWD_nBomba).getString(), 4).setProp(EWDPropriete.PROP_ETAT, 4);
							WDIndirection.get(new WDChaineU("BTN_").opPlus(vWD_nBomba).getString(), 4).setProp(EWDPropriete.PROP_COULEURFOND, 0xC0C0C0);
						}
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("bonos_pendientes"));
					}
				} catch (WDException e) {
				} finally {
					WDException.reset();
				}
			}
			{
				try {
					WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizadospendientes"));
					while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizadospendientes"))
						.getBoolean()) {
						// A pump of 0 or less marks nothing, matching the online pass for this
						// file.
						if (WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizadospendientes").getRubriqueSansCasseNiAccent("bomba").opSup(0)) {
							vWD_nBomba.setValeur(WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizadospendientes").getRubriqueSansCasseNiAccent("bomba"));
							WDIndirection.get(new WDChaineU("BTN_").opPlus(vWD_nBomba).getString(), 4).setProp(EWDPropriete.PROP_ETAT, 4);
							WDIndirection.get(new WDChaineU("BTN_").opPlus(vWD_nBomba).getString(), 4).setProp(EWDPropriete.PROP_COULEURFOND, 0xC0C0C0);
						}
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizadospendientes"));
					}
				} catch (WDException e) {
				} finally {
					WDException.reset();
				}
			}
		}
		finally {
			finExecProcLocale();
		}
	}// Fin de RefrescarOffline


	/**
	 * Runs with the window's global declarations. It shows the Bomba button only when the
	 * project's gbDispensario flag is true.
	 */
	@Override
		public void declarerGlobale(WDObjet[] tabGlobalVariable) {
			mWD_BTN_Bomba.setVisible(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gbDispensario.getBoolean());
		}
	@Override
		public void init() {
			// Opening sequence: show plane 1, turn the hourglass on, and rebuild the employee pump
			// array when restriction applies. Only then is the list filled, because
			// fWD_llenarLooper filters on that array.
			super.init();
			// Plane 1 holds the list and its action buttons. The pump grid and its Actualizar and
			// X buttons sit on plane 2.
			WDContexte.getMaFenetre().setPlan(1);
			WDAPIDivers.sablier(true);
			// Single & evaluates both operands. Restriction applies only when the flag is set and
			// the user type differs from "Sistemas".
			if (GWDPKarmi_Flotillas_Android.ms_Project.vWD_gbRestringirBombaEmp.getBoolean() & (GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsTipoUsuarioLogeado.opDiff("Sistemas"))) {
				try {
					// The array is emptied before reloading. After a failure part-way through, it
					// holds only the pumps read before the error.
					WDAPITableau.tableauSupprimeTout(GWDPKarmi_Flotillas_Android.ms_Project.vWD_garrListaBombasEmpleado);
					WDAPIHF.getFichierSansCasseNiAccent("qry_bombas_por_empleado").getRubriqueSansCasseNiAccent("paramactivo").setValeur(true);
					WDAPIHF.getFichierSansCasseNiAccent("qry_bombas_por_empleado").getRubriqueSansCasseNiAccent("paramempleadosid").setValeur(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsEmpleadoLogueadoID);
					WDAPIHF.getFichierSansCasseNiAccent("qry_bombas_por_empleado").getRubriqueSansCasseNiAccent("paramtiendasid").setValeur(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsTiendaID_Logeada);
					WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_bombas_por_empleado"));
					WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_bombas_por_empleado"));
					while (WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_bombas_por_empleado"))
						.getBoolean()) {
						WDAPITableau.tableauAjoute(GWDPKarmi_Flotillas_Android.ms_Project.vWD_garrListaBombasEmpleado, WDAPIHF.getFichierSansCasseNiAccent("qry_bombas_por_empleado").getRubriqueSansCasseNiAccent("nobomba"));
						WDAPIHF.hLitSuivant(WDAPIHF.getRequeteSansCasseNiAccent("qry_bombas_por_empleado"));
					}
				} catch (WDException e) {
					// Unlike the reload in fWD_refrescar, an exception here is reported to the
					// user, including exceptionInfo(19). The list fill below still runs
					// afterwards.
					GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("Ocurrio un error al consultar las bombas, la lista de pendientes pudiera estar incompleta. Favor de regresar al menu principal e intentar de nuevo"), new WDChaineU("Error Consultar Pendientes Bomba "), new WDChaineU("Ocurrio una excepcion al consultar las bombas del EmpleadoID: ").opPlus(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsEmpleadoLogueadoID).opPlus(WDAPIVM.exceptionInfo(19)), new WDBooleen(true));
				} finally {
					WDException.reset();
				}
			}
			fWD_llenarLooper();
			// There is no finally around the fill, so the hourglass is switched off only when
			// fWD_llenarLooper returns normally.
			WDAPIDivers.sablier(false);
		}

	@Override
		public void fermetureFenetre() {
			super.fermetureFenetre();
		}
	/**
	 * Empty at window level. The popup menu and its option also call this method, and it does
	 * nothing for them.
	 */
	@Override
		public void activerEcoute() {
		}

  @Override
  protected void creerChamps()
  {
    // The group is created first so every pump button can attach to it when initialiserObjet runs.
    mWD_GR_Bombas = new fr.pcsoft.wdjava.ui.champs.WDGroupe();
    // Constructing the zone also creates its attributes and child controls through the zone's
    // field initialisers.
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

    // The menu is created last and attached at the end of initialiserObjet.
    mWD_MENU_PopupMenu1 = new GWDMMENU_PopupMenu1();
  }

  /**
   * Sets window-level properties, then initialises each control and registers it with ajouter
   * under its name. Those names are what WDIndirection.get resolves, so a pump button must be
   * registered as "BTN_" plus its number for the refresh methods to reach it.
   * terminerInitialisation runs last, after the popup menu is attached.
   */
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
    // 360 by 615 is the space the control positions below assume. For example, the plane-2 buttons
    // at y 518 with height 66 end at 584.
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
    // activerEcoute is empty for the window, so this call registers no listener here.
    activerEcoute();

    // The group is initialised and added before any pump button's initialiserObjet calls setGroupe
    // on it.
    mWD_GR_Bombas.init("GR_Bombas");
    ajouter("GR_Bombas",mWD_GR_Bombas);

    // The zone's own initialiserObjet also initialises its attributes and child controls through
    // initialiserSousObjets.
    mWD_LOOP_ConsumosPendientes.initialiserObjet();
    super.ajouter("LOOP_ConsumosPendientes",mWD_LOOP_ConsumosPendientes);

    mWD_BTN_Eliminar.initialiserObjet();
    super.ajouter("BTN_Eliminar",mWD_BTN_Eliminar);

    mWD_BTN_Nuevo.initialiserObjet();
    super.ajouter("BTN_Nuevo",mWD_BTN_Nuevo);

    mWD_BTN_Regresar.initialiserObjet();
    super.ajouter("BTN_Regresar",mWD_BTN_Regresar);

    mWD_BTN_Bomba.initialiserObjet();
    super.ajouter("BTN_Bomba",mWD_BTN_Bomba);

    // Pump buttons are registered in creation order, not numeric order. Only the names passed to
    // ajouter matter for lookups by name.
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
    mWD_MENU_PopupMenu1.initialiserObjet();

    // Attaches the menu built just above. Its option carries no click handler in this window.
    ajouterMenuContextuel(mWD_MENU_PopupMenu1);
    super.terminerInitialisation();
  }

    /**
     * Button labelled "X" on plane 2, placed next to Actualizar. Its click closes the whole
     * window.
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

    public void clicSurBoutonGauche() {;
    super.clicSurBoutonGauche();{;
    // ferme without arguments closes the current window, which is this list.
    WDAPIFenetre.ferme();
    };
    }
    public void activerEcoute() {
      super.activerEcouteurClic();
      }
      }

    /**
     * Actualizar button on plane 2, outside the pump group. It refreshes the grid with the
     * hourglass shown. Because it is named BTN_25, a status string with a 25th character would
     * also restyle it.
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

    public void clicSurBoutonGauche() {;
    super.clicSurBoutonGauche();{;
    // Chooses the local rebuild when gbSistemaExterno is true and the port request otherwise. The
    // hourglass is turned off after either method returns normally.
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
     * Pump button 24, last column of the bottom grid row. Like every pump button, it starts in
     * state 4 and hidden until a refresh styles it.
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
      // Initial state 4 and hidden: a pump becomes usable only after a refresh sets state 0 and
      // shows the button.
      super.setEtatInitial(4);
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

    public void clicSurBoutonGauche() {;
    super.clicSurBoutonGauche();{;
    // getMoiMeme returns this button, so the pump number is its label "24". Changing the label
    // text would change which pump fWD_seleccionar cleans.
    GWDFWIN_MOB_Tarjetas_Listar.this.fWD_seleccionar(WDContexte.getMoiMeme().getLibelle());
    };
    }
    public void activerEcoute() {
      super.activerEcouteurClic();
      }
      }

  /**
   * Popup menu with one option. initialiserObjet sets its styles, then adds the option through
   * initialiserSousObjets.
   */
  class GWDMMENU_PopupMenu1 extends WDMenuContextuel
  {
    /**
     * Built with true when the menu object is constructed, before the menu's initialiserObjet
     * runs.
     */
    public GWDMOPT_Option1 mWD_OPT_Option1 = new GWDMOPT_Option1(true);

    public void initialiserSousObjets()
    {
      mWD_OPT_Option1.initialiserObjet();
      super.ajouterMenu(mWD_OPT_Option1);
    }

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

      // Calls the window's activerEcoute, which is empty.
      GWDFWIN_MOB_Tarjetas_Listar.this.activerEcoute();

      initialiserSousObjets();
    }

     public boolean isModeActionBar()
     {
      return false;
     }
    /**
     * Single option labelled "OPT_Option1". This class sets its properties but defines no click
     * action.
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
        // Again the window's empty activerEcoute.
        GWDFWIN_MOB_Tarjetas_Listar.this.activerEcoute();
      }
    }
  }

  /**
   * This and the overrides below return fixed display settings for this window: no logical display
   * units, action bar mode 0, maximised, no title bar, system bar mode 1, no automatic scrolling,
   * non-dark theme, the action bar not hidden automatically, and the template "110 Max".
   */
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
   * Activity bound to this window. getFenetre returns the single window instance held by the
   * project object, so the activity always shows that instance.
   */
  public static class WDActiviteFenetre extends WDActivite
  {
    @Override
    protected WDFenetre getFenetre()
    {
      return GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Tarjetas_Listar;
    }
  }

	/**
	 * Window holding a group of numbered buttons; each nested button class differs only in name,
	 * label, position, id, checksum, tab order and altitude, so a change to shared styling must be
	 * repeated in every class.
	 */
	// Dï¿½claration de la classe GWDBTN_4
	class GWDBTN_4 extends WDBouton{

		/**
		 * Enables click listening. initialiserObjet calls this method before
		 * terminerInitialisation.
		 */
		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(getWDFenetreThis());
			// Attaches the button to the pump group, so the group-wide settings in the refresh
			// methods also reach it.
			super.setGroupe(mWD_GR_Bombas);
			super.setQuid(2939016339937352521L);
			super.setChecksum("1272077875");
			super.setNom("BTN_4");
			super.setType(4);
			super.setLibelle("4");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			// Grid layout: columns at x 8, 96, 183 and 270 or 271, rows at y 20, 103, 186, 269,
			// 352 and 435, four pumps per row. Button 4 is the rightmost of the first row.
			super.setPositionInitiale(270 , 20);
			super.setTailleInitiale(80 , 75);
			super.setPlan(2);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0 , 0);
			super.setTailleMax(Integer.MAX_VALUE , Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			// Altitude and tab number follow creation order in creerChamps rather than the pump
			// number. BTN_4 was created after BTN_19, so it gets 21.
			super.setAltitude(21);
			super.setAncrageInitial(0 , 1000 , 1000 , 1000 , 1000);
			super.setNumTab(21);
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
			// Sends its own label, "4", as the pump number.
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
			// Rightmost column of the third grid row.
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
			// Label "12" becomes the pump number sent to fWD_seleccionar.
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
			// Rightmost column of the fourth grid row.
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
			// Label "16" becomes the pump number sent to fWD_seleccionar.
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
			// Rightmost column of the fifth grid row.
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
			// Label "20" becomes the pump number sent to fWD_seleccionar.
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
			// x is 271 here rather than 270, so the rightmost column is not exactly aligned across
			// all rows.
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
			// Label "8" becomes the pump number sent to fWD_seleccionar.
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
			// First column of the last grid row. Buttons 21 to 24 share y 435, just above the
			// Actualizar and X buttons at y 518.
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
			// Label "21" becomes the pump number sent to fWD_seleccionar.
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
			// Second column of the last grid row.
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
			// Label "22" becomes the pump number sent to fWD_seleccionar.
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
			// Third column of the last grid row.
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
			// Label "23" becomes the pump number sent to fWD_seleccionar.
			fWD_seleccionar(WDContexte.getMoiMeme().getLibelle());
		}
	} // fin de la classe GWDBTN_23

	
	class GWDBTN_19 extends WDBouton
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
			
			// Setters are called without super. This class does not override them, so they resolve
			// to the same inherited methods.
			setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
			setGroupe(GWDFWIN_MOB_Tarjetas_Listar.this.mWD_GR_Bombas);
			setQuid(2939016339937221449L);
			setChecksum("1271946803");
			setNom("BTN_19");
			setType(4);
			setLibelle("19");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			// Starts in state 4 and hidden, like every pump button.
			setEtatInitial(4);
			setPositionInitiale(183,352);
			setTailleInitiale(80,75);
			setPlan(2);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(false);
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
			setLibelle("18");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(4);
			// Second column of the fifth grid row.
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
			setLibelle("17");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(4);
			// First column of the fifth grid row.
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
			setLibelle("15");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(4);
			// Third column of the fourth grid row.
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
			setLibelle("14");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(4);
			// Second column of the fourth grid row.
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
			setLibelle("13");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(4);
			// First column of the fourth grid row.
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
			setLibelle("11");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(4);
			// Third column of the third grid row.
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
			setLibelle("7");
			setMenuContextuelSysteme();
			setNote("");
			setNavigable(true);
			setEtatInitial(4);
			// Third column of the second grid row.
			setPositionInitiale(183,103);
			setTailleInitiale(80,75);
			setPlan(2);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(false);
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

	class GWDBTN_1 extends WDBouton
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
			super.setQuid(2939016339935386395L);
			super.setChecksum("1270111749");
			super.setNom("BTN_1");
			super.setType(4);
			super.setLibelle("1");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(8,20);
			super.setTailleInitiale(80,75);
			super.setPlan(2);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			// Altitude 6 is the lowest among the pump buttons, since BTN_1 is the first one
			// created in creerChamps.
			super.setAltitude(6);
			super.setAncrageInitial(0,1000,1000,1000,1000);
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
			// Label colour 0xF4000000 differs from the 0 that the other pump buttons use for their
			// resting label.
			super.setStyleLibelleRepos(0xF4000000,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			super.setStyleLibelleSurvol(0xF4000000,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			super.setStyleLibelleEnfonce(0xF4000000,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			// 0x99FFCC equals 10092492 and 0x13B782 equals 1292162, so these frames match the
			// decimal values the other pump buttons use.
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
			// Label "1" becomes the pump number sent to fWD_seleccionar.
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
			// Second column of the third grid row.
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
			super.setStyleLibelleRepos(0,creerPolice_GEN("MS Shell Dlg",-29.0,1));
			// 0x808080 equals 8421504, the hover label colour written in decimal in the other pump
			// buttons.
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
			// Second column of the first grid row.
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
			// Third column of the first grid row.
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
			// First column of the second grid row.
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
			// Second column of the second grid row.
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
			// First column of the third grid row.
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
			fWD_seleccionar(WDContexte.getMoiMeme().getLibelle());
			
			
		}
	}	
	
	/**
	 * Plane-1 button at the bottom right, whose visibility depends on gbDispensario (see
	 * declarerGlobale). Unlike the pump buttons, it does not belong to the pump group.
	 */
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
			super.setPlan(1);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(5);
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
			super.clicSurBoutonGauche();
			// Switch to plane 2, where the numbered pump buttons sit
			WDContexte.getMaFenetre().setPlan(2);
		}
	}

    /**
     * Plane-1 button that closes the window, the same action as the X button on plane 2.
     */
    class GWDBTN_Regresar extends WDBouton
    {
        
        public void initialiserObjet()
        {
            super.initialiserObjet() ;
            super.setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
            super.setQuid(2939016150950686460L);
            super.setChecksum("1263972794");
            super.setNom("BTN_Regresar");
            super.setType(4);
            super.setLibelle("Regresar");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(13,510);
            super.setTailleInitiale(158,84);
            super.setPlan(1);
            super.setImageEtat(1);
            super.setImageFondEtat(5);
            super.setTailleMin(0,0);
            super.setTailleMax(java.lang.Integer.MAX_VALUE,java.lang.Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(4);
            super.setAncrageInitial(1,1000,1000,1000,1000);
            super.setNumTab(4);
            super.setLettreAppel(65535);
            super.setTypeBouton(0);
            super.setTypeActionPredefinie(0);
            super.setBoutonOnOff(false);
            super.setTauxParallaxe(0,0);
            super.setLibelleVAlign(1);
            super.setLibelleHAlign(5);
            super.setPresenceLibelle(true);
            super.setImage("", 0, 2);
            super.setStyleLibelleRepos(0,creerPolice_GEN("MS Shell Dlg",-13.0,0));
            super.setStyleLibelleSurvol(8421504,creerPolice_GEN("MS Shell Dlg",-13.0,0));
            super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("MS Shell Dlg",-13.0,0));
            super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,-201326592,0,-234881024,4,4,1,1));
            super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,-201326592,0,-234881024,4,4,1,1));
            super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,-201326592,0,0,4,4,1,1));
            super.setImageFond("", 1, 0, 1, 8);
            activerEcoute();
            super.terminerInitialisation();
        }
        
        /**
         * Clic sur bouton.
         */
        @Override
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            // Closes the current window. The list is therefore rebuilt by init the next time it
            // opens.
            WDAPIFenetre.ferme();
        }
        
        
        public void activerEcoute()
        {
        super.activerEcouteurClic();
        
        }
        
    }
    
    /**
     * Button labelled "Modificar". Its click opens the window that continues the selected row,
     * chosen from the row's tag and the project flags gbSistemaExterno and gbDispensario. It waits
     * for that child window, then closes this list. If the backing record has disappeared, it
     * reports this and refills the list instead.
     */
    class GWDBTN_Nuevo extends WDBouton
    {
        
        public void initialiserObjet()
        {
            super.initialiserObjet() ;
            super.setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
            super.setQuid(2939016150950555388L);
            super.setChecksum("1263841722");
            super.setNom("BTN_Nuevo");
            super.setType(4);
            super.setLibelle("Modificar");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(13,418);
            super.setTailleInitiale(158,84);
            super.setPlan(1);
            super.setImageEtat(1);
            super.setImageFondEtat(5);
            super.setTailleMin(0,0);
            super.setTailleMax(java.lang.Integer.MAX_VALUE,java.lang.Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(3);
            super.setAncrageInitial(1,1000,1000,1000,1000);
            super.setNumTab(3);
            super.setLettreAppel(65535);
            super.setTypeBouton(0);
            super.setTypeActionPredefinie(0);
            super.setBoutonOnOff(false);
            super.setTauxParallaxe(0,0);
            super.setLibelleVAlign(1);
            super.setLibelleHAlign(4);
            super.setPresenceLibelle(true);
            super.setImage("", 0, 2);
            super.setStyleLibelleRepos(0,creerPolice_GEN("MS Shell Dlg",-13.0,0));
            super.setStyleLibelleSurvol(8421504,creerPolice_GEN("MS Shell Dlg",-13.0,0));
            super.setStyleLibelleEnfonce(0,creerPolice_GEN("MS Shell Dlg",-13.0,0));
            super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,10092492,4,4,1,1));
            super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,10092492,4,4,1,1));
            super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,1292162,4,4,1,1));
            super.setImageFond("", 1, 0, 1, 0);
            activerEcoute();
            super.terminerInitialisation();
        }
        
        /**
         * Clic sur bouton.
         */
        @Override
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            // zoneRepeteeSelect returns -1 when no row is selected. In that case only the error
            // message is shown.
            if(WDAPIZoneRepetee.zoneRepeteeSelect(GWDFWIN_MOB_Tarjetas_Listar.this.mWD_LOOP_ConsumosPendientes).opEgal(-1)) {
                GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("No esta seleccionada una tarjeta"), new WDChaineU("Tarjeta no seleccionada"), new WDChaineU("La tarjeta no esta seleccionada de la lista de tarjetas"));
            } else {
                // Every test below reads the selected row's attributes. The tag values are the
                // literals written by fWD_llenarLooper.
                if(mWD_LOOP_ConsumosPendientes.mWD_ATT_Destino.opEgal("RFID")) {
                    // The record is read again because the row may be stale: the list was filled
                    // earlier and the record may no longer exist.
                    WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas"), WDAPIHF.getRubriqueSansCasseNiAccent("datostemporalestarjetasid"), mWD_LOOP_ConsumosPendientes.mWD_ATT_DatosTemporalesTarjetasID);
                    if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas")).getBoolean()) {
                        // Three-way choice for card rows: the manual window under
                        // gbSistemaExterno, the SinPetro window when gbDispensario is false, and
                        // otherwise the standard Finalizar window. Each receives the access card
                        // ID and true.
                        if(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gbSistemaExterno.getBoolean()) {
                            WDAPIFenetre.ouvreFille(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Finalizar_Manual, new WDObjet[]{GWDFWIN_MOB_Tarjetas_Listar.this.mWD_LOOP_ConsumosPendientes.mWD_ATT_TarjetaAccesoID, new WDBooleen(true)});
                            
                            while(WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Finalizar_Manual).opEgal(0)) {
                                WDAPIVM.multitache(-1);
                            }
                            // This list closes after the child window. It is rebuilt on the next
                            // open rather than refilled here.
                            WDAPIFenetre.ferme(WDContexte.getMaFenetre());
                        } else if(!GWDPKarmi_Flotillas_Android.ms_Project.vWD_gbDispensario.getBoolean()) {
                            WDAPIFenetre.ouvreFille(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Finalizar_SinPetro, new WDObjet[]{GWDFWIN_MOB_Tarjetas_Listar.this.mWD_LOOP_ConsumosPendientes.mWD_ATT_TarjetaAccesoID, new WDBooleen(true)});
                            
                            while(WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Finalizar_SinPetro).opEgal(0)) {
                                WDAPIVM.multitache(-1);
                            }
                            WDAPIFenetre.ferme(WDContexte.getMaFenetre());
                        } else {
                            WDAPIFenetre.ouvreFille(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Finalizar, new WDObjet[]{GWDFWIN_MOB_Tarjetas_Listar.this.mWD_LOOP_ConsumosPendientes.mWD_ATT_TarjetaAccesoID, new WDBooleen(true)});
                            
                            while(WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Finalizar).opEgal(0)) {
                                WDAPIVM.multitache(-1);
                            }
                            WDAPIFenetre.ferme(WDContexte.getMaFenetre());
                        }
                    } else {
                        // The message says the row was already finished. Refilling removes the
                        // stale row from the list.
                        GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("El Pendiente seleccionado ya fue finalizado"), new WDChaineU("Error al Cargar el Pendiente"), new WDChaineU("Se actualizara la lista de pendientes"));
                        fWD_llenarLooper();
                    }
                } else if(mWD_LOOP_ConsumosPendientes.mWD_ATT_Destino.opEgal("SIGGO")) {
                    WDObjet vWD_sRetorno = new WDChaineU();
                    // Asks the port helper about the tag with "RFID|" plus the tag. An empty reply
                    // is reported as an unregistered tag, and no window opens.
                    vWD_sRetorno.setValeur(GWDCPKarmi_FlotillasMovil.fWD_abrirPuerto(new WDChaineU("RFID|").opPlus(mWD_LOOP_ConsumosPendientes.mWD_ATT_TarjetaAccesoID)));
                    if(vWD_sRetorno.opEgal("")) {
                        WDAPIDivers.sablier(false);
                        GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("El tag de RFID ").opPlus(mWD_LOOP_ConsumosPendientes.mWD_ATT_TarjetaAccesoID).opPlus(" no ha sido dado de alta"), new WDChaineU("RFID no dado de alta"), WDAPIVM.erreurInfo());
                    } else {
                        // The lookup uses the ID slot, which for this tag holds
                        // gb_consumopendienteid.
                        WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente"), WDAPIHF.getRubriqueSansCasseNiAccent("gb_consumopendienteid"), mWD_LOOP_ConsumosPendientes.mWD_ATT_DatosTemporalesTarjetasID);
                        if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente")).getBoolean()) {
                            if(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gbSistemaExterno.getBoolean()) {
                                // The port helper's reply, not the tag itself, is passed to the
                                // FinalizarGob windows together with an empty string.
                                WDAPIFenetre.ouvreFille(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_FinalizarGob_Manual, new WDObjet[]{vWD_sRetorno, new WDChaineU("")});
                                // fenEtat with one argument reads the child's state; with a second
                                // argument it sets that state, here to 0, before polling until the
                                // state changes.
                                if(WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_FinalizarGob_Manual).opEgal(0)) {
                                    WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_FinalizarGob_Manual, new WDEntier(0));
                                    while(WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_FinalizarGob_Manual).opEgal(0)) {
                                        WDAPIVM.multitache(-1);
                                    }
                                }
                            } else {
                                WDAPIFenetre.ouvreFille(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_FinalizarGob, new WDObjet[]{vWD_sRetorno, new WDChaineU("")});
                                if(WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_FinalizarGob).opEgal(0)) {
                                    WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_FinalizarGob, new WDEntier(0));
                                    while(WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_FinalizarGob).opEgal(0)) {
                                        WDAPIVM.multitache(-1);
                                    }
                                }
                            }
                            WDAPIFenetre.ferme(WDContexte.getMaFenetre());
                        } else {
                            GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("El Pendiente seleccionado ya fue finalizado"), new WDChaineU("Error al Cargar el Pendiente"), new WDChaineU("Se actualizara la lista de pendientes"));
                            fWD_llenarLooper();
                        }
                    }
                } else if(mWD_LOOP_ConsumosPendientes.mWD_ATT_Destino.opEgal("BONO")) {
                    // Voucher rows: the record must still exist in bonos_pendientes. The voucher
                    // window, or its manual variant under gbSistemaExterno, then receives the
                    // bonos_pendientesid.
                    WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bonos_pendientes"), WDAPIHF.getRubriqueSansCasseNiAccent("bonos_pendientesid"), mWD_LOOP_ConsumosPendientes.mWD_ATT_DatosTemporalesTarjetasID);
                    if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("bonos_pendientes")).getBoolean()) {
                        if(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gbSistemaExterno.getBoolean()) {
                            WDAPIFenetre.ouvreFille(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Bonos_Manual, new WDObjet[]{GWDFWIN_MOB_Tarjetas_Listar.this.mWD_LOOP_ConsumosPendientes.mWD_ATT_DatosTemporalesTarjetasID});
                            if(WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Bonos_Manual).opEgal(0)) {
                                WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Bonos_Manual, new WDEntier(0));
                                while(WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Bonos_Manual).opEgal(0)) {
                                    WDAPIVM.multitache(-1);
                                }
                            }
                        } else {
                            WDAPIFenetre.ouvreFille(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Bonos, new WDObjet[]{GWDFWIN_MOB_Tarjetas_Listar.this.mWD_LOOP_ConsumosPendientes.mWD_ATT_DatosTemporalesTarjetasID});
                            if(WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Bonos).opEgal(0)) {
                                WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Bonos, new WDEntier(0));
                                while(WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Bonos).opEgal(0)) {
                                    WDAPIVM.multitache(-1);
                                }
                            }
                        }
                        WDAPIFenetre.ferme(WDContexte.getMaFenetre());
                    } else {
                        GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("El Pendiente seleccionado ya fue finalizado"), new WDChaineU("Error al Cargar el Pendiente"), new WDChaineU("Se actualizara la lista de pendientes"));
                        fWD_llenarLooper();
                    }
                } else if(mWD_LOOP_ConsumosPendientes.mWD_ATT_Destino.opEgal("Autorizacion Bombas")) {
                    // Authorization rows get no existence check. The window opens directly with
                    // the consumos_autorizadospendientesid from the ID slot.
                    WDAPIFenetre.ouvreFille(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Autorizar_Bombas, new WDObjet[]{GWDFWIN_MOB_Tarjetas_Listar.this.mWD_LOOP_ConsumosPendientes.mWD_ATT_DatosTemporalesTarjetasID});
                    if(WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Autorizar_Bombas).opEgal(0)) {
                        WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Autorizar_Bombas, new WDEntier(0));
                        while(WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Autorizar_Bombas).opEgal(0)) {
                            WDAPIVM.multitache(-1);
                        }
                    }
                    // Closed after the child window, as in the other branches.
                    WDAPIFenetre.ferme(WDContexte.getMaFenetre());
                }
            }
        }
        
        
        public void activerEcoute()
        {
        super.activerEcouteurClic();
        
        }
        
    }
    
    /**
     * Button labelled "Eliminar". Its appearance and position, its click handler and its listener.
     */
    class GWDBTN_Eliminar extends WDBouton
    {
        
        public void initialiserObjet()
        {
            super.initialiserObjet() ;
            super.setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
            super.setQuid(2939016150950424316L);
            super.setChecksum("1263710650");
            super.setNom("BTN_Eliminar");
            super.setType(4);
            super.setLibelle("Eliminar");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(190,418);
            super.setTailleInitiale(158,84);
            super.setPlan(1);
            super.setImageEtat(1);
            super.setImageFondEtat(5);
            super.setTailleMin(0,0);
            super.setTailleMax(java.lang.Integer.MAX_VALUE,java.lang.Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(2);
            super.setAncrageInitial(1,1000,1000,1000,1000);
            super.setNumTab(2);
            super.setLettreAppel(65535);
            super.setTypeBouton(0);
            super.setTypeActionPredefinie(0);
            super.setBoutonOnOff(false);
            super.setTauxParallaxe(0,0);
            super.setLibelleVAlign(1);
            super.setLibelleHAlign(4);
            super.setPresenceLibelle(true);
            super.setImage("", 0, 2);
            super.setStyleLibelleRepos(0,creerPolice_GEN("MS Shell Dlg",-11.0,0));
            super.setStyleLibelleSurvol(8421504,creerPolice_GEN("MS Shell Dlg",-11.0,0));
            super.setStyleLibelleEnfonce(0,creerPolice_GEN("MS Shell Dlg",-11.0,0));
            super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,10066431,4,4,1,1));
            super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,10066431,4,4,1,1));
            super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,10066431,4,4,1,1));
            super.setImageFond("", 1, 0, 1, 8);
            activerEcoute();
            super.terminerInitialisation();
        }

      @Override
      public void clicSurBoutonGauche()
      {
         super.clicSurBoutonGauche();

         // With nothing selected, only an informational message is shown and nothing is deleted.
         if (mWD_LOOP_ConsumosPendientes.opEgal(-1))
         	GWDCPKarmi_FlotillasMovil.fWD_mensajeMovil(new WDChaineU("Seleccione un registro de la tabla"), new WDChaineU("No Seleccionado"));
         else
         {
            // The confirmation text depends on the tag. Both card-row tags share one question,
            // vouchers and pump authorizations each have their own, and an unknown tag proceeds
            // without asking. Answering no ends the handler.
            if (
            		(mWD_LOOP_ConsumosPendientes.mWD_ATT_Destino.opEgal("RFID") | mWD_LOOP_ConsumosPendientes.mWD_ATT_Destino.opEgal("SIGGO")) ?
            			GWDCPKarmi_FlotillasMovil.fWD_siNoMovil(new WDChaineU("Desea eliminar el movimiento de la tarjeta?"), new WDChaineU("Eliminar Movimiento")).getBoolean() :
            			(
            				mWD_LOOP_ConsumosPendientes.mWD_ATT_Destino.opEgal("BONO") ?
            					GWDCPKarmi_FlotillasMovil.fWD_siNoMovil(new WDChaineU("Desea eliminar el movimiento de los bonos?"), new WDChaineU("Eliminar Movimiento")).getBoolean() :
            					(
            						mWD_LOOP_ConsumosPendientes.mWD_ATT_Destino.opEgal("Autorizacion Bombas") ?
                							GWDCPKarmi_FlotillasMovil.fWD_siNoMovil(new WDChaineU("Desea eliminar el movimiento de la autorizacion de bombas?"), new WDChaineU("Eliminar Movimiento")).getBoolean() :
                							true
                					)
            			)
            )
            {
            	// Shared working values start neutral: pump 0, empty article, 0 litres and an
            	// empty message. A branch that does not find its record leaves them unused.
            	WDObjet vWD_nBombaConsumo = new WDEntier();
            	vWD_nBombaConsumo.setValeur(0);
            	WDObjet vWD_sArticuloID = new WDChaineU();
            	vWD_sArticuloID.setValeur("");
            	WDObjet vWD_cyLitros = new WDMonetaire();
            	vWD_cyLitros.setValeur(0);
            	WDObjet vWD_sMensaje = new WDChaineU();
            	vWD_sMensaje.setValeur("");

            	if (mWD_LOOP_ConsumosPendientes.mWD_ATT_Destino.opEgal("SIGGO"))
            	{
                	WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente"), WDAPIHF.getRubriqueSansCasseNiAccent("gb_consumopendienteid"), mWD_LOOP_ConsumosPendientes.mWD_ATT_DatosTemporalesTarjetasID);

                	if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente")).getBoolean())
                	{
                		WDObjet vWD_sRFID = new WDChaineU();
                		// rfid, memo3 and memo2 are copied before any other file is read. memo3 is
                		// the organization key for the client query, and memo2 is reported as the
                		// balance in the technical line.
                		vWD_sRFID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente").getRubriqueSansCasseNiAccent("rfid"));
                		WDObjet vWD_sOrganizacion = new WDChaineU();
                		vWD_sOrganizacion.setValeur(WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente").getRubriqueSansCasseNiAccent("memo3"));
                		WDObjet vWD_sSaldo = new WDChaineU();
                		vWD_sSaldo.setValeur(WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente").getRubriqueSansCasseNiAccent("memo2"));

                		vWD_nBombaConsumo.setValeur(WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente").getRubriqueSansCasseNiAccent("bomba"));
                		vWD_sArticuloID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente").getRubriqueSansCasseNiAccent("articuloid"));

                		vWD_cyLitros.setValeur(WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente").getRubriqueSansCasseNiAccent("litros"));

                		// Each enrichment step has its own try. A failed lookup only drops or
                		// replaces that part of the message, and the deletion still goes ahead.
                		try
                		{
                    		WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("empleados"), WDAPIHF.getRubriqueSansCasseNiAccent("empleadosid"), GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsEmpleadoLogueadoID);
                    		
                			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("empleados")).getBoolean())
                			{
                				vWD_sMensaje.setValeur(new WDChaineU("El empleado ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("empleados").getRubriqueSansCasseNiAccent("noempleado")).opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("empleados").getRubriqueSansCasseNiAccent("nombrecompleto")).opPlus(" ha eliminado un consumo pendiente de SIGGO"));    			    			
                			}
                			else
                			{
                				// When the employee record is missing, the session's employee name
                				// is used instead. The catch below does the same when the lookup
                				// throws.
                				vWD_sMensaje.setValeur(new WDChaineU("El empleado ").opPlus(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsNombreEmpleado).opPlus(" ha eliminado un consumo pendiente de SIGGO"));
                			}
                		}
                		catch (WDException e)
                		{
            				vWD_sMensaje.setValeur(new WDChaineU("El empleado ").opPlus(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsNombreEmpleado).opPlus(" ha eliminado un consumo pendiente de SIGGO"));
                		}
                		finally
                		{
                			WDException.reset();
                		}

                		try
                		{
                			WDAPIHF.getFichierSansCasseNiAccent("qry_gb_organizacion_clientes").getRubriqueSansCasseNiAccent("paramgb_organizacionid").setValeur(vWD_sOrganizacion);
                			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_gb_organizacion_clientes"));
                			WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_gb_organizacion_clientes"));
                			
                			if (WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_gb_organizacion_clientes")).getBoolean())
                			{
                				// Adds the organization's client code and name only when the query
                				// returns a row.
                				vWD_sMensaje.setValeur(vWD_sMensaje.opPlus(new WDChaineU(" para el Cliente: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_gb_organizacion_clientes").getRubriqueSansCasseNiAccent("codigo")).opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_gb_organizacion_clientes").getRubriqueSansCasseNiAccent("nombre"))));
                			}
                		}
                		catch (WDException e)
                		{
                			
                		}
                		finally
                		{
                			WDException.reset();
                		}
                		
                		// Only other files are read between the lookup above and this line.
                		// gb_consumopendiente therefore still points at the record being deleted,
                		// and memo1 comes from it.
                		vWD_sMensaje.setValeur(vWD_sMensaje.opPlus(new WDChaineU(", RFID: ").opPlus(vWD_sRFID).opPlus(", No. Economico: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente").getRubriqueSansCasseNiAccent("memo1")).opPlus(", Bomba: ").opPlus(vWD_nBombaConsumo).opPlus(", Litros: ").opPlus(vWD_cyLitros)));

                		WDObjet vWD_cyPrecio = new WDMonetaire();
                		try
                		{
                			// A price of 0 from the helper means "not found", and the price text
                			// is added only when the price is positive. Example: 40 litres at
                			// 22.50 give an importe of 900.00.
                			vWD_cyPrecio.setValeur(fWD_local_ObtenerPrecioXLitro(vWD_sArticuloID));

                			if (vWD_cyPrecio.opSup(0))
                			{
                				WDObjet vWD_cyImporte = new WDMonetaire();
                				vWD_cyImporte.setValeur(vWD_cyLitros.opMult(vWD_cyPrecio));

                				vWD_sMensaje.setValeur(vWD_sMensaje.opPlus(new WDChaineU(", Precio: $").opPlus(WDAPINum.numeriqueVersChaine(vWD_cyPrecio, ",2fS")).opPlus(", Importe: $").opPlus(WDAPINum.numeriqueVersChaine(vWD_cyImporte, ",2fS"))));
                			}
                		}
                		catch (WDException e)
                		{
                			
                		}
                		finally
                		{
                			WDException.reset();
                		}

                		try
                		{
                			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("articulos"), WDAPIHF.getRubriqueSansCasseNiAccent("articulosid"), vWD_sArticuloID);

                			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("articulos")).getBoolean())
                			{
                    			vWD_sMensaje.setValeur(vWD_sMensaje.opPlus(new WDChaineU(", Articulo: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("articulos").getRubriqueSansCasseNiAccent("nombre"))));
                			}
                		}
                		catch (WDException e)
                		{
                			
                		}
                		finally
                		{
                			WDException.reset();    			
                		}

                		// hSupprime removes the current gb_consumopendiente record. The notice,
                		// the pump-cleaning window and the refill happen only if it succeeds.
                		if (WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente")).getBoolean())
                		{
            				// The arguments are a subject, the message built above, and a
            				// technical line with organization, article, balance and employee IDs.
            				GWDCPKarmi_FlotillasMovil.fWD_guardarCorreoMobile(new WDChaineU("Consumo SIGGO Eliminado"), vWD_sMensaje, new WDChaineU("GB_OrganizacionID: ").opPlus(vWD_sOrganizacion).opPlus(", ArticuloID: ").opPlus(vWD_sArticuloID).opPlus(", Saldo: ").opPlus(vWD_sSaldo).opPlus(", EmpleadoID: ").opPlus(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsEmpleadoLogueadoID));

                			// Opened for the pump read from the deleted record, then polled until
                			// its state changes. The list is refilled afterwards.
                			WDAPIFenetre.ouvreFille(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_LimpiarBomba, new WDObjet[]{vWD_nBombaConsumo});
                			while (WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_LimpiarBomba).opEgal(0))
                			{
                				WDAPIVM.multitache(-1);
                			}

                			fWD_llenarLooper();                			
                		}
                	}
            	}
            	else if (mWD_LOOP_ConsumosPendientes.mWD_ATT_Destino.opEgal("RFID"))
            	{
                	WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas"), WDAPIHF.getRubriqueSansCasseNiAccent("datostemporalestarjetasid"), mWD_LOOP_ConsumosPendientes.mWD_ATT_DatosTemporalesTarjetasID);

                	if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas")).getBoolean())
                	{
                		WDObjet vWD_litros = new WDEntier();
                		// The raw litros value is kept in an integer, so the end of this branch
                		// can tell whether a pump was encoded.
                		vWD_litros.setValeur(WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas").getRubriqueSansCasseNiAccent("litros"));

                		vWD_sArticuloID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas").getRubriqueSansCasseNiAccent("articulosid"));
                		WDObjet vWD_sTarjetaAccesoID = new WDChaineU();
                		vWD_sTarjetaAccesoID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas").getRubriqueSansCasseNiAccent("tarjetas_accesosid"));
                		WDObjet vWD_sTarjetaID = new WDChaineU();
                		vWD_sTarjetaID.setValeur("");
                		WDObjet vWD_sVehiculoID = new WDChaineU();
                		vWD_sVehiculoID.setValeur("");
                		WDObjet vWD_sClienteID = new WDChaineU();
                		vWD_sClienteID.setValeur("");

                		// Values above 100000 carry the pump number in the upper digits
                		if (WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas").getRubriqueSansCasseNiAccent("litros").opSup(100000))
                		{
                    		vWD_nBombaConsumo.setValeur(WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas").getRubriqueSansCasseNiAccent("litros").opDiv(100000));
                    		// Subtracts pump × 100000 and rounds to 4 places with fWD_redondeo.
                    		// For example, 300025.5 with pump 3 leaves 25.5 litres.
                    		vWD_cyLitros.setValeur(GWDCPKarmi_FlotillasMovil.fWD_redondeo(WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas").getRubriqueSansCasseNiAccent("litros").opMoins(vWD_nBombaConsumo.opMult(100000).getClone()), new WDEntier(4)));
                		}
                		else
                		{
                			// No encoded pump: litres are used as stored, rounded, and the pump
                			// stays 0 in the message.
                			vWD_cyLitros.setValeur(GWDCPKarmi_FlotillasMovil.fWD_redondeo(WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas").getRubriqueSansCasseNiAccent("litros"), new WDEntier(4)));
                		}

                		try
                		{
                			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("empleados"), WDAPIHF.getRubriqueSansCasseNiAccent("empleadosid"), GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsEmpleadoLogueadoID);

                			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("empleados")).getBoolean())
                			{
                				vWD_sMensaje.setValeur(new WDChaineU("El empleado ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("empleados").getRubriqueSansCasseNiAccent("noempleado")).opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("empleados").getRubriqueSansCasseNiAccent("nombrecompleto")).opPlus("  ha eliminado un consumo pendiente de RFID"));    			    			
                			}
                			else
                			{
                				vWD_sMensaje.setValeur(new WDChaineU("El empleado ").opPlus(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsNombreEmpleado).opPlus("  ha eliminado un consumo pendiente de RFID"));
                			}
                		}
                		catch (WDException e)
                		{
            				vWD_sMensaje.setValeur(new WDChaineU("El empleado ").opPlus(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsNombreEmpleado).opPlus("  ha eliminado un consumo pendiente de RFID"));
                		}
                		finally
                		{
                			WDException.reset();    			
                		}

                		try
                		{
                			// The card query runs by access card ID. From its first row, the
                			// client, card and vehicle IDs are taken for the message and the
                			// technical line. If nothing is found, those IDs stay empty.
                			WDAPIHF.getFichierSansCasseNiAccent("qry_flo_tarjetas_accesos_con_vehiculo_y_conductor_listar").getRubriqueSansCasseNiAccent("paramtarjetas_accesosid").setValeur(vWD_sTarjetaAccesoID);
                			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_flo_tarjetas_accesos_con_vehiculo_y_conductor_listar"));
                			WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_flo_tarjetas_accesos_con_vehiculo_y_conductor_listar"));

                			if (WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_flo_tarjetas_accesos_con_vehiculo_y_conductor_listar")).getBoolean())
                			{
                				// The client's code and name come from a second query keyed by the
                				// card row's clientesid.
                				WDAPIHF.getFichierSansCasseNiAccent("qry_clientes_nombre").getRubriqueSansCasseNiAccent("paramclienteid").setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_flo_tarjetas_accesos_con_vehiculo_y_conductor_listar").getRubriqueSansCasseNiAccent("clientesid"));
                				WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_clientes_nombre"));
                				WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_clientes_nombre"));

                				if (WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_clientes_nombre")).getBoolean())
                				{
                        			vWD_sMensaje.setValeur(vWD_sMensaje.opPlus(new WDChaineU(" para el Cliente: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_clientes_nombre").getRubriqueSansCasseNiAccent("codigo")).opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_clientes_nombre").getRubriqueSansCasseNiAccent("razonsocial"))));
                				}
                				
                				vWD_sTarjetaID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_flo_tarjetas_accesos_con_vehiculo_y_conductor_listar").getRubriqueSansCasseNiAccent("tarjetasid"));
                				vWD_sVehiculoID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_flo_tarjetas_accesos_con_vehiculo_y_conductor_listar").getRubriqueSansCasseNiAccent("vehiculosid"));
                				vWD_sClienteID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_flo_tarjetas_accesos_con_vehiculo_y_conductor_listar").getRubriqueSansCasseNiAccent("clientesid"));

                				vWD_sMensaje.setValeur(vWD_sMensaje.opPlus(new WDChaineU(", No. Tarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_flo_tarjetas_accesos_con_vehiculo_y_conductor_listar").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus(", Vehiculo: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_flo_tarjetas_accesos_con_vehiculo_y_conductor_listar").getRubriqueSansCasseNiAccent("nombrecompleto")).opPlus(", Placas: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_flo_tarjetas_accesos_con_vehiculo_y_conductor_listar").getRubriqueSansCasseNiAccent("placas"))));
                			}
                		}
                		catch (WDException e)
                		{
                			
                		}
                		finally
                		{
                			WDException.reset();
                		}

                		try
                		{
                			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("articulos"), WDAPIHF.getRubriqueSansCasseNiAccent("articulosid"), vWD_sArticuloID);

                			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("articulos")).getBoolean())
                			{
                    			vWD_sMensaje.setValeur(vWD_sMensaje.opPlus(new WDChaineU(", Articulo: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("articulos").getRubriqueSansCasseNiAccent("nombre"))));
                			}
                		}
                		catch (WDException e)
                		{
                			
                		}
                		finally
                		{
                			WDException.reset();    			
                		}

                		// Pump and litres are appended after the client and article parts, and
                		// before any price part.
                		vWD_sMensaje.setValeur(vWD_sMensaje.opPlus(new WDChaineU(", Bomba: ").opPlus(vWD_nBombaConsumo).opPlus(", Litros: ").opPlus(vWD_cyLitros)));

                		WDObjet vWD_cyPrecio = new WDMonetaire();
                		try
                		{
                			// Same price rule as the other branch: the importe is added only for a
                			// positive price.
                			vWD_cyPrecio.setValeur(fWD_local_ObtenerPrecioXLitro(vWD_sArticuloID));

                			if (vWD_cyPrecio.opSup(0))
                			{
                				WDObjet vWD_cyImporte = new WDMonetaire();
                				vWD_cyImporte.setValeur(vWD_cyLitros.opMult(vWD_cyPrecio));

                				vWD_sMensaje.setValeur(vWD_sMensaje.opPlus(new WDChaineU(", Precio: $").opPlus(WDAPINum.numeriqueVersChaine(vWD_cyPrecio, ",2fS")).opPlus(", Importe: $").opPlus(WDAPINum.numeriqueVersChaine(vWD_cyImporte, ",2fS"))));
                			}
                		}
                		catch (WDException e)
                		{
                			
                		}
                		finally
                		{
                			WDException.reset();
                		}

                		// As in the other branch, only other files were read after the lookup, so
                		// hSupprime removes the record found above.
                		if (WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas")).getBoolean())
                		{
    	                	GWDCPKarmi_FlotillasMovil.fWD_guardarCorreoMobile(new WDChaineU("Consumo RFID Eliminado"), vWD_sMensaje, new WDChaineU("Tarjetas_AccesosID: ").opPlus(vWD_sTarjetaAccesoID).opPlus(", ArticuloID: ").opPlus(vWD_sArticuloID).opPlus(", VehiculoID: ").opPlus(vWD_sVehiculoID).opPlus(", TarjetaID: ").opPlus(vWD_sTarjetaID).opPlus(", ClienteID: ").opPlus(vWD_sClienteID).opPlus(", EmpleadoID: ").opPlus(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsEmpleadoLogueadoID));

    	                	// The cleaning window and the refill happen only for an encoded pump
    	                	// on a dispensario setup. Otherwise this handler does not refill the
    	                	// list.
    	                	if (vWD_litros.opSup(100000) && GWDPKarmi_Flotillas_Android.ms_Project.vWD_gbDispensario.getBoolean())
    	                	{
                    			// partieEntiere gives the whole pump number: 300025 / 100000 =
                    			// 3.00025 becomes 3.
                    			WDAPIFenetre.ouvreFille(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_LimpiarBomba, new WDObjet[]{WDAPIMath.partieEntiere(vWD_litros.opDiv(100000))});
                    			while (WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_LimpiarBomba).opEgal(0))
                    			{
                    				WDAPIVM.multitache(-1);
                    			}

                    			fWD_llenarLooper(); 
    	                	}
                		}
                	}
            	}
            	else if (mWD_LOOP_ConsumosPendientes.mWD_ATT_Destino.opEgal("BONO"))
                 	GWDCPKarmi_FlotillasMovil.fWD_mensajeMovil(new WDChaineU("No se puede borrar el pendiente.\r\nComun\u00edquese con flotillas"), new WDChaineU("Eliminar Movimientos"));
            	else if (mWD_LOOP_ConsumosPendientes.mWD_ATT_Destino.opEgal("Autorizacion Bombas"))
            	{
            		WDObjet vWD_dtFecha = new WDDateHeure();
            		// The timestamp is today's date plus the current time from the shared helper
            		// class. It is used for both fechacarga and fecharegistro of the new record.
            		vWD_dtFecha.setValeur((GWDCPKarmi_FlotillasMovil.fWD_hoy()).opPlus(GWDCPKarmi_FlotillasMovil.fWD_ahora()));

            		WDObjet vWD_nBomba = new WDEntier();
            		vWD_nBomba.setValeur(0);

            		WDObjet vWD_sConsumos_AutorizadosID = new WDChaineU();
            		vWD_sConsumos_AutorizadosID.setValeur("");

                	WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizadospendientes"), WDAPIHF.getRubriqueSansCasseNiAccent("consumos_autorizadospendientesid"), mWD_LOOP_ConsumosPendientes.mWD_ATT_DatosTemporalesTarjetasID);
                	
                	if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizadospendientes")).getBoolean())
                	{
                		WDObjet vWD_bGuardoConsumo = new WDBooleen();
                		try
                		{
            		   		// hRaz resets the consumos_autorizados record buffer. Fields not
            		   		// copied below then do not carry values from a previously read record.
            		   		WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizados"));

            		   		vWD_nBomba.setValeur(WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizadospendientes").getRubriqueSansCasseNiAccent("bomba"));
            		   		
            		   		// The new key comes from fWD_sigFolio, using the table name and the
            		   		// logged-in station. It is kept for the notice.
            		   		WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizados").getRubriqueSansCasseNiAccent("consumos_autorizadosid").setValeur(GWDCPKarmi_FlotillasMovil.fWD_sigFolio(new WDChaineU("Consumos_Autorizados"), GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsEstacionID_Logeada));
            		   		
            		   		vWD_sConsumos_AutorizadosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizados").getRubriqueSansCasseNiAccent("consumos_autorizadosid"));

            		   		WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizados").getRubriqueSansCasseNiAccent("tiendasid").setValeur(WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizadospendientes").getRubriqueSansCasseNiAccent("tiendasid"));
            		   		// The copy is written with estatus "Pendiente Eliminado" and activo
            		   		// false. The remaining fields are copied from the pending record, and
            		   		// the user and dates come from the current session.
            		   		WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizados").getRubriqueSansCasseNiAccent("estatus").setValeur("Pendiente Eliminado");
            		   		WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizados").getRubriqueSansCasseNiAccent("activo").setValeur(false);
            		   		WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizados").getRubriqueSansCasseNiAccent("contado").setValeur(WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizadospendientes").getRubriqueSansCasseNiAccent("contado"));
            		   		WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizados").getRubriqueSansCasseNiAccent("pesos").setValeur(WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizadospendientes").getRubriqueSansCasseNiAccent("pesos"));
            		   		WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizados").getRubriqueSansCasseNiAccent("articulosid_autorizo").setValeur(WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizadospendientes").getRubriqueSansCasseNiAccent("articulosid"));
            		   		WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizados").getRubriqueSansCasseNiAccent("fechacarga_autorizo").setValeur(WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizadospendientes").getRubriqueSansCasseNiAccent("fechacarga"));
            		   		WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizados").getRubriqueSansCasseNiAccent("usuarioid_autorizo").setValeur(WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizadospendientes").getRubriqueSansCasseNiAccent("usuariosid"));
            		   		WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizados").getRubriqueSansCasseNiAccent("bomba").setValeur(WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizadospendientes").getRubriqueSansCasseNiAccent("bomba"));
            		   		WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizados").getRubriqueSansCasseNiAccent("importe_autorizo").setValeur(WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizadospendientes").getRubriqueSansCasseNiAccent("importe"));
            		   		WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizados").getRubriqueSansCasseNiAccent("litros_autorizo").setValeur(WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizadospendientes").getRubriqueSansCasseNiAccent("litros"));
            		   		WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizados").getRubriqueSansCasseNiAccent("precio_autorizo").setValeur(WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizadospendientes").getRubriqueSansCasseNiAccent("precio"));

            		   		WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizados").getRubriqueSansCasseNiAccent("usuariosid").setValeur(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsUsuarioLogeado);
            		   		WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizados").getRubriqueSansCasseNiAccent("fechacarga").setValeur(vWD_dtFecha);
            		   		WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizados").getRubriqueSansCasseNiAccent("fecharegistro").setValeur(vWD_dtFecha);

            		   		// The save result decides whether the pending row is deleted. Because
            		   		// the add comes first, a failed save leaves the pending row in place.
            		   		vWD_bGuardoConsumo.setValeur(GWDCPKarmi_FlotillasMovil.fWD_hAdd(WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizados")));
                		}
                		catch (WDException e)
                		{
                			// On an exception, the handler reports the error and returns. The
                			// finally block still runs WDException.reset before the method exits.
                			GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("Ocurri\u00f3 un error interno al eliminar el Consumo"), new WDChaineU("Error Eliminar Consumo"), new WDChaineU("Ocurrio un error al guardar el Consumo Autorizado correspondiente del Consumos_AutorizadosPendientesID:").opPlus(mWD_LOOP_ConsumosPendientes.mWD_ATT_DatosTemporalesTarjetasID).opPlus(" ExceptionInfo:").opPlus(WDAPIVM.exceptionInfo(1089)), new WDBooleen(true));
                			return;
                		}
                		finally
                		{
                			WDException.reset();
                		}

                		if (vWD_bGuardoConsumo.getBoolean())
                		{
                    		try
                    		{
                        		// The same flag now holds the delete result, which gates the
                        		// notice and the cleaning window.
                        		vWD_bGuardoConsumo.setValeur(WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizadospendientes")));
                    		}
                    		catch (WDException e)
                    		{
                    			GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("Ocurri\u00f3 un error interno al eliminar el Consumo"), new WDChaineU("Error Eliminar Consumo"), new WDChaineU("Ocurrio un error al eliminar el Consumos_AutorizadosPendientesID:").opPlus(mWD_LOOP_ConsumosPendientes.mWD_ATT_DatosTemporalesTarjetasID).opPlus(" ExceptionInfo:").opPlus(WDAPIVM.exceptionInfo(1089)), new WDBooleen(true));
                    			return;
                    		}
                    		finally
                    		{
                    			WDException.reset();
                    		}

                    		if (vWD_bGuardoConsumo.getBoolean())
                    		{
                				WDObjet vWD_sNombreEmpleado = new WDChaineU();
                				vWD_sNombreEmpleado.setValeur("");

                    			// Same user-only employee query as in fWD_seleccionar. Here the
                    			// employee number is prefixed to the name in the notice.
                    			WDAPIHF.getFichierSansCasseNiAccent("qry_empleado_por_usuario").getRubriqueSansCasseNiAccent("paramusuarioid").setValeur(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsUsuarioLogeado);
                    			WDAPIHF.getFichierSansCasseNiAccent("qry_empleado_por_usuario").getRubriqueSansCasseNiAccent("paramnoempleado").setValeur(WDObjet.NULL);
                    			WDAPIHF.getFichierSansCasseNiAccent("qry_empleado_por_usuario").getRubriqueSansCasseNiAccent("paramnombreusuario").setValeur(WDObjet.NULL);
                    			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_empleado_por_usuario"));
                    			WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_empleado_por_usuario"));

                    			if (WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_empleado_por_usuario")).getBoolean())
                    				vWD_sNombreEmpleado.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_empleado_por_usuario").getRubriqueSansCasseNiAccent("noempleado").opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_empleado_por_usuario").getRubriqueSansCasseNiAccent("nombrecompleto")));
                    			
                			    GWDCPKarmi_FlotillasMovil.fWD_guardarCorreoMobile(new WDChaineU("Consumo Autorizado Pendiente Eliminado"), new WDChaineU("Se ha eliminado un Consumo_AutorizadoPendiente"), new WDChaineU("El empleado ").opPlus(vWD_sNombreEmpleado).opPlus(" elimino el Consumo_AutorizadoPendiente y se registro un Consumos_AutorizadosID: ").opPlus(vWD_sConsumos_AutorizadosID));
                			    
                    			// The cleaning window gets the pump copied from the pending record
                    			// before it was deleted.
                    			WDAPIFenetre.ouvreFille(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_LimpiarBomba, new WDObjet[]{vWD_nBomba});
                    			while (WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_LimpiarBomba).opEgal(0))
                    			{
                    				WDAPIVM.multitache(-1);
                    			}

                    			// The refill runs only after both the save and the delete succeed.
                    			fWD_llenarLooper();
                    		}

                		}
                	}   			
            	}
            }
         }
      }

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
        
    }

	/**
	 * Repeating zone whose rows are added by fWD_llenarLooper. Each row value is stored through an
	 * attribute bound to a child control property. Seven attributes map to label values, and esCK
	 * maps to the search button's visibility. Hidden labels keep the record key, access ID, client
	 * and tag that the window's handlers read from the selected row.
	 */
	class GWDLOOP_ConsumosPendientes extends WDZoneRepetee
	{
		/**
		 * Hidden label holding the client text. The per-row search button passes it to the Datos
		 * child window.
		 */
		class GWDSTC_Cliente extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
				super.setQuid(2939016150950162094L);
				super.setChecksum("1263447972");
				super.setNom("STC_Cliente");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("");
				super.setEtatInitial(0);
				super.setPositionInitiale(272, 76);
				super.setTailleInitiale(16, 20);
				super.setPlan(1);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(false);
				super.setAltitude(7);
				super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(6049092, -1, creerPolice_GEN("Trebuchet MS", -11d, 0), 3);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14737632, 8421504, -1, 4, 4, 1, 1));
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Image button shown in each row. Its activerEcoute registers no click listener, and this
		 * class defines no click action.
		 */
		class GWDBTN_Seleccionar extends WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
				super.setQuid(2753563882251437306L);
				super.setChecksum("841477085");
				super.setNom("BTN_Seleccionar");
				super.setType(4);
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(291, 54);
				super.setTailleInitiale(51, 46);
				super.setPlan(1);
				super.setImageEtat(5);
				super.setImageFondEtat(5);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(9);
				super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
				super.setNumTab(5);
				super.setLettreAppel(65535);
				super.setTypeBouton(1);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0, 0);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(5);
				super.setPresenceLibelle(true);
				super.setImage("C:\\My Mobile Projects\\Karmi_Flotillas_Android\\ok2.png?E5", 0, 2);
				super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg", -13d, 0));
				super.setStyleLibelleSurvol(8421504, creerPolice_GEN("MS Shell Dlg", -13d, 0));
				super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("MS Shell Dlg", -13d, 0));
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
			}
		}

		/**
		 * Per-row search button. It is visible only on rows whose esCK value is true, which are
		 * card and voucher rows.
		 */
		class GWDBTN_Buscar extends WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
				super.setQuid(2939016150950096558L);
				super.setChecksum("1263382892");
				super.setNom("BTN_Buscar");
				super.setType(4);
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(291, 2);
				super.setTailleInitiale(51, 46);
				super.setPlan(1);
				super.setImageEtat(5);
				super.setImageFondEtat(5);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(6);
				super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
				super.setNumTab(4);
				super.setLettreAppel(65535);
				super.setTypeBouton(1);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0, 0);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(5);
				super.setPresenceLibelle(true);
				super.setImage("C:\\My Mobile Projects\\Karmi_Flotillas_Android\\search.png?E5", 0, 2);
				super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg", -13d, 0));
				super.setStyleLibelleSurvol(8421504, creerPolice_GEN("MS Shell Dlg", -13d, 0));
				super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("MS Shell Dlg", -13d, 0));
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -234881024, 4, 4, 1, 1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -234881024, 4, 4, 1, 1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, 0, 4, 4, 1, 1));
				super.setImageFond("", 1, 0, 1, 8);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// Passes the row's hidden ID, client and tag labels to the Datos child window.
				WDAPIFenetre.ouvreFille(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Datos, new WDObjet[]{GWDLOOP_ConsumosPendientes.this.mWD_STC_DatosTemporalesTarjetasID, GWDLOOP_ConsumosPendientes.this.mWD_STC_Cliente, GWDLOOP_ConsumosPendientes.this.mWD_ATT_Destino});
				// Wait while the child window keeps this state
				if (WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Datos).opEgal(0))
				{
					WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Datos, new WDEntier(0));
					while (WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Datos).opEgal(0))
					{
						WDAPIVM.multitache(-1);
					}
				}
			}
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}

		/**
		 * Hidden label holding the row tag. The window's button handlers compare it with "RFID",
		 * "BONO" and "Autorizacion Bombas".
		 */
		class GWDSTC_Destino extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
				super.setQuid(3070773283509859684L);
				super.setChecksum("1207635652");
				super.setNom("STC_Destino");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("");
				super.setEtatInitial(0);
				super.setPositionInitiale(272, 5);
				super.setTailleInitiale(16, 20);
				super.setPlan(1);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(false);
				super.setAltitude(8);
				super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(6049092, -1, creerPolice_GEN("Trebuchet MS", -11d, 0), 3);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14737632, 8421504, -1, 4, 4, 1, 1));
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}

		class GWDATT_Destino extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Destino");
				// Bound to the label's value, so reading mWD_ATT_Destino gives the selected row's
				// tag.
				super.setChampAssocie(mWD_STC_Destino);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_ConsumosPendientes.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		class GWDATT_esCK extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_esCK");
				// Bound to PROP_VISIBLE, so the boolean passed when a row is added shows or hides
				// that row's BTN_Buscar.
				super.setChampAssocie(mWD_BTN_Buscar);
				super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
				GWDLOOP_ConsumosPendientes.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		class GWDATT_TarjetaAccesoID extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_TarjetaAccesoID");
				// For card rows this holds tarjetas_accesosid; for rows from the second query it
				// holds the RFID tag.
				super.setChampAssocie(mWD_STC_TarjetaAccesoID);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_ConsumosPendientes.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		class GWDATT_Tarjeta extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Tarjeta");
				super.setChampAssocie(mWD_STC_Tarjeta);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_ConsumosPendientes.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		// Attributs associés à la zone répétée ZR_ConsumosPendientes
		class GWDATT_Descripcion extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Descripcion");
				super.setChampAssocie(mWD_STC_Descripcion);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_ConsumosPendientes.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		class GWDATT_DatosTemporalesTarjetasID extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_DatosTemporalesTarjetasID");
				// Holds the record key the handlers search with. Depending on the tag, that is a
				// datostemporalestarjetas, gb_consumopendiente, bonos_pendientes or
				// consumos_autorizadospendientes ID.
				super.setChampAssocie(mWD_STC_DatosTemporalesTarjetasID);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_ConsumosPendientes.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		class GWDATT_Datos extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Datos");
				super.setChampAssocie(mWD_STC_Datos);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_ConsumosPendientes.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		class GWDATT_Cliente extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Cliente");
				super.setChampAssocie(mWD_STC_Cliente);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_ConsumosPendientes.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * Attributes are created here but initialised in initialiserSousObjets. By then every
		 * field, including the labels they bind to, exists.
		 */
		public GWDATT_Cliente mWD_ATT_Cliente = new GWDATT_Cliente();
		public GWDATT_Datos mWD_ATT_Datos = new GWDATT_Datos();
		public GWDATT_DatosTemporalesTarjetasID mWD_ATT_DatosTemporalesTarjetasID = new GWDATT_DatosTemporalesTarjetasID();
		public GWDATT_Descripcion mWD_ATT_Descripcion = new GWDATT_Descripcion();
		public GWDATT_Tarjeta mWD_ATT_Tarjeta = new GWDATT_Tarjeta();
		public GWDATT_TarjetaAccesoID mWD_ATT_TarjetaAccesoID = new GWDATT_TarjetaAccesoID();
		public GWDATT_esCK mWD_ATT_esCK = new GWDATT_esCK();
		public GWDATT_Destino mWD_ATT_Destino = new GWDATT_Destino();
		// Membres de la zone répétée (ZR_ConsumosPendientes)		
		public GWDSTC_Tarjeta mWD_STC_Tarjeta = new GWDSTC_Tarjeta();
		public GWDSTC_Datos mWD_STC_Datos = new GWDSTC_Datos();
		public GWDSTC_Descripcion mWD_STC_Descripcion = new GWDSTC_Descripcion();
		public GWDSTC_DatosTemporalesTarjetasID mWD_STC_DatosTemporalesTarjetasID = new GWDSTC_DatosTemporalesTarjetasID();
		public GWDSTC_TarjetaAccesoID mWD_STC_TarjetaAccesoID = new GWDSTC_TarjetaAccesoID();
		public GWDBTN_Buscar mWD_BTN_Buscar = new GWDBTN_Buscar();
		public GWDSTC_Cliente mWD_STC_Cliente = new GWDSTC_Cliente();
		public GWDSTC_Destino mWD_STC_Destino = new GWDSTC_Destino();
		public GWDBTN_Seleccionar mWD_BTN_Seleccionar = new GWDBTN_Seleccionar();

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
			// Row area of 349 by 106 inside a zone of 350 by 407, so three full rows fit at once.
			super.setRectCompPrincipal(1, 1, 349, 106);
			super.setQuid(2939016150949244590L);
			super.setChecksum("1262542780");
			super.setNom("LOOP_ConsumosPendientes");
			super.setType(30);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(5, 3);
			super.setTailleInitiale(350, 407);
			super.setValeurInitiale("");
			super.setPlan(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			super.setNumTab(1);
			super.setModeAscenseur(1, 1);
			super.setModeSelection(3);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setParamAffichage(0, 1, 345, 106);
			super.setBtnEnrouleDeroule(false);
			super.setScrollRapide(false, null);
			super.setDeplacementParDnd(0);
			super.setSwipe(0, "", false, false, "", false, false);
			super.setRecyclageChamp(true);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(5263440, creerPolice_GEN("Trebuchet MS", -11d, 0), -1);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN("C:\\My Mobile Projects\\Karmi_Flotillas_Android\\Max_ExtBorder.gif?_3NP_2_2_2_2", new int[]{1, 4, 1, 4, 0, 4, 1, 4, 1}, new int[]{2, 2, 2, 2}, -1, 1, 1));
			super.setStyleSeparateurVerticaux(true, 14737632);
			super.setStyleSeparateurHorizontaux(3, 14737632);
			super.setDessinerLigneVide(false);
			super.setCouleurCellule(5263440, 3158064, 0, 1292162);
			super.setCadreFondLigne(WDCadreFactory.creerCadre_GEN("", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, -1, 0, 1));
			super.setImagePlusMoins("");
			activerEcoute();
			// Children are initialised after the zone's own properties and before
			// terminerInitialisation.
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		@Override
		public void initialiserSousObjets()
		{
			// Attributes are added first, in the order the value arrays in fWD_llenarLooper
			// follow. Reordering them here would shift every row value into a different attribute.
			super.initialiserSousObjets();
			mWD_ATT_Cliente.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Cliente);
			mWD_ATT_Datos.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Datos);
			mWD_ATT_DatosTemporalesTarjetasID.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_DatosTemporalesTarjetasID);
			mWD_ATT_Descripcion.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Descripcion);
			mWD_ATT_Tarjeta.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Tarjeta);
			mWD_ATT_TarjetaAccesoID.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_TarjetaAccesoID);
			mWD_ATT_esCK.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_esCK);
			mWD_ATT_Destino.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Destino);
			mWD_STC_Tarjeta.initialiserObjet();
			super.ajouterChamp("STC_Tarjeta", mWD_STC_Tarjeta);
			mWD_STC_Datos.initialiserObjet();
			super.ajouterChamp("STC_Datos", mWD_STC_Datos);
			mWD_STC_Descripcion.initialiserObjet();
			super.ajouterChamp("STC_Descripcion", mWD_STC_Descripcion);
			mWD_STC_DatosTemporalesTarjetasID.initialiserObjet();
			super.ajouterChamp("STC_DatosTemporalesTarjetasID", mWD_STC_DatosTemporalesTarjetasID);
			mWD_STC_TarjetaAccesoID.initialiserObjet();
			super.ajouterChamp("STC_TarjetaAccesoID", mWD_STC_TarjetaAccesoID);
			mWD_BTN_Buscar.initialiserObjet();
			super.ajouterChamp("BTN_Buscar", mWD_BTN_Buscar);
			mWD_STC_Cliente.initialiserObjet();
			super.ajouterChamp("STC_Cliente", mWD_STC_Cliente);
			mWD_STC_Destino.initialiserObjet();
			super.ajouterChamp("STC_Destino", mWD_STC_Destino);
			mWD_BTN_Seleccionar.initialiserObjet();
			super.ajouterChamp("BTN_Seleccionar", mWD_BTN_Seleccionar);
			// Runs after all explicit attributes and controls are registered.
			creerAttributAuto();
		}
		@Override
		public void activerEcoute()
		{
		}

		//redéfinition de la zone répétée ZR_ConsumosPendientes
		class GWDSTC_Tarjeta extends WDLibelle {
			
			/**
			 * Top line of each row, showing card or tag text. The label set here is the
			 * design-time text, which each row's attribute value replaces.
			 */
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
				setQuid(2939016150949768878L);
				setChecksum("1263054756");
				setNom("STC_Tarjeta");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("Tarjeta XXXXXXXXXX");
				setNote("");
				setEtatInitial(0);
				setPositionInitiale(1,2);
				setTailleInitiale(287,28);
				setPlan(1);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setTailleMin(0,0);
				setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(1);
				setAncrageInitial(8,1000, 1000, 1000, 1000);
				setEllipse(0);
				setTauxParallaxe(0,0);
				setPresenceLibelle(true);
				setStyleLibelle(-243269632,-1,creerPolice_GEN("Trebuchet MS", -9.0, 0),0);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14737632,8421504,-1,4,4,1,1));
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute() {
			}
		}
		class GWDSTC_Datos extends WDLibelle {
			
			/**
			 * Bottom line of a row at y 76. It shows the driver name, pump or importe text,
			 * depending on the source.
			 */
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
				setQuid(2939016150949834414L);
				setChecksum("1263120292");
				setNom("STC_Datos");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("Nombre Conductor");
				setNote("");
				setEtatInitial(0);
				setPositionInitiale(1,76);
				setTailleInitiale(287,28);
				setPlan(1);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setTailleMin(0,0);
				setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(2);
				setAncrageInitial(8,1000, 1000, 1000, 1000);
				setEllipse(0);
				setTauxParallaxe(0,0);
				setPresenceLibelle(true);
				setStyleLibelle(-243269632,-1,creerPolice_GEN("Trebuchet MS", -9.0, 0),0);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14737632,8421504,-1,4,4,1,1));
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute() {
			}
		}
		class GWDSTC_Descripcion extends WDLibelle {
			
			/**
			 * Middle block at y 30 with height 45. It is tall enough for the two-line description
			 * built with a line break.
			 */
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
				setQuid(2939016150949899950L);
				setChecksum("1263185828");
				setNom("STC_Descripcion");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("Descripcion Vehiculo");
				setNote("");
				setEtatInitial(0);
				setPositionInitiale(1,30);
				setTailleInitiale(287,45);
				setPlan(1);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setTailleMin(0,0);
				setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(3);
				setAncrageInitial(8,1000, 1000, 1000, 1000);
				setEllipse(0);
				setTauxParallaxe(0,0);
				setPresenceLibelle(true);
				setStyleLibelle(-243269632,-1,creerPolice_GEN("Trebuchet MS", -9.0, 0),0);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14737632,8421504,-1,4,4,1,1));
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute() {
			}
		}
		class GWDSTC_DatosTemporalesTarjetasID extends WDLibelle {
			
			/**
			 * Hidden ID label that the DatosTemporalesTarjetasID attribute writes to. Its value is
			 * the record key used by the handlers.
			 */
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
				setQuid(2939016150949965486L);
				setChecksum("1263251364");
				setNom("STC_DatosTemporalesTarjetasID");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("");
				setNote("");
				setEtatInitial(0);
				setPositionInitiale(272,27);
				setTailleInitiale(16,20);
				setPlan(1);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setTailleMin(0,0);
				setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				setVisibleInitial(false);
				setAltitude(4);
				setAncrageInitial(4,1000, 1000, 1000, 1000);
				setEllipse(0);
				setTauxParallaxe(0,0);
				setPresenceLibelle(true);
				setStyleLibelle(6049092,-1,creerPolice_GEN("Trebuchet MS", -11.0, 0),3);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14737632,8421504,-1,4,4,1,1));
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute() {
			}
		}
		class GWDSTC_TarjetaAccesoID extends WDLibelle {
			
			/**
			 * Hidden access-card label that the TarjetaAccesoID attribute writes to. Modificar
			 * passes it to the card finish windows and to the port helper.
			 */
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFWIN_MOB_Tarjetas_Listar.this.getWDFenetreThis());
				setQuid(2939016150950031022L);
				setChecksum("1263316900");
				setNom("STC_TarjetaAccesoID");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("");
				setNote("");
				setEtatInitial(0);
				setPositionInitiale(272,48);
				setTailleInitiale(16,20);
				setPlan(1);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setTailleMin(0,0);
				setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				setVisibleInitial(false);
				setAltitude(5);
				setAncrageInitial(4,1000, 1000, 1000, 1000);
				setEllipse(0);
				setTauxParallaxe(0,0);
				setPresenceLibelle(true);
				setStyleLibelle(6049092,-1,creerPolice_GEN("Trebuchet MS", -11.0, 0),3);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14737632,8421504,-1,4,4,1,1));
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute() {
			}
		}
	}
}

package com.mycompany.karmi_flotillas_android.wdgen;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Window listing cards: fills the pending-consumption loop from the temporary card data,
 * pending consumptions, pending vouchers and authorized consumptions.
 */
public class GWDFWIN_MOB_Tarjetas_Listar extends WDFenetre
{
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
	public GWDBTN_25 mWD_BTN_25;
	public GWDBTN_3 mWD_BTN_3;
	public GWDBTN_4 mWD_BTN_4;
	public GWDBTN_5 mWD_BTN_5;
	public GWDBTN_6 mWD_BTN_6;
	public GWDBTN_7 mWD_BTN_7;
	public GWDBTN_8 mWD_BTN_8;
	public GWDBTN_9 mWD_BTN_9;
	public GWDBTN_Bomba mWD_BTN_Bomba;
	public GWDBTN_Cancelar mWD_BTN_Cancelar;
	public GWDBTN_Eliminar mWD_BTN_Eliminar;
	public GWDBTN_Nuevo mWD_BTN_Nuevo;
	public GWDBTN_Regresar mWD_BTN_Regresar;
	public WDGroupe mWD_GR_Bombas;
	public GWDLOOP_ConsumosPendientes mWD_LOOP_ConsumosPendientes;
	public GWDMMENU_PopupMenu1 mWD_MENU_PopupMenu1;

	/**
	 * Rebuilds the pending-consumption loop from four sources, in this order: temporary card data
	 * ("RFID"), pending consumptions ("SIGGO"), pending vouchers ("BONO") and authorized
	 * consumptions ("Autorizacion Bombas"). Rows appear in that order. When the pump restriction
	 * is active, rows whose pump is not in the employee's list are skipped.
	 */
	public void fWD_llenarLooper()
	{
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
			WDObjet vWD_nEncontro = new WDEntier();
			WDObjet vWD_nBomba = new WDEntier();

vWD_nPosicion.setValeur(0);
vWD_nEncontro.setValeur(-1);
vWD_nBomba.setValeur(0);
// Clearing the loop first lets this procedure run again as a refresh without duplicating rows.
WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_LOOP_ConsumosPendientes);

// llena con qry_datostemporalestarjetas
WDAPIHF.getFichierSansCasseNiAccent("qry_datostemporalestarjetas").getRubriqueSansCasseNiAccent("paramtiendasid").setValeur(GWDPKarmi_Flotillas_Android.vWD_gsTiendaID_Logeada);
// The store parameter must be set before the query runs, so only the logged store's temporary card
// data is listed.
WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_datostemporalestarjetas"));
WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_datostemporalestarjetas"));
while(WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_datostemporalestarjetas")).getBoolean())
	{
	// The pump and match state are reset for each record so a value from the previous row cannot
	// leak into this one.
	vWD_nBomba.setValeur(0);
	vWD_nEncontro.setValeur(0);
	// los litros mayores a 100000 codifican la bomba
	if (WDAPIHF.getFichierSansCasseNiAccent("qry_datostemporalestarjetas").getRubriqueSansCasseNiAccent("litros").opSup(100000) & GWDPKarmi_Flotillas_Android.vWD_gbRestringirBombaEmp.getBoolean() & GWDPKarmi_Flotillas_Android.vWD_gsTipoUsuarioLogeado.opDiff("Sistemas"))
		{
		// The pump number is the liters value divided by 100000 and stored in an integer. For
		// example, 300045 liters gives pump 3.
		vWD_nBomba.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_datostemporalestarjetas").getRubriqueSansCasseNiAccent("litros").opDiv(100000));
		// The lookup searches the employee's pump list for this pump. A result of -1 means the
		// pump is not assigned to the employee, and the row is hidden.
		vWD_nEncontro.setValeur(WDAPITableau.tableauCherche(GWDPKarmi_Flotillas_Android.vWD_garrListaBombasEmpleado,2,new WDObjet []{ vWD_nBomba}));
		if (vWD_nEncontro.opEgal(-1))
			{
			// The cursor must advance before continue. Otherwise hTrouve stays true on the same
			// record and the loop never ends.
			WDAPIHF.hLitSuivant(WDAPIHF.getRequeteSansCasseNiAccent("qry_datostemporalestarjetas"));
			continue ;
			}
		}
	// The pump is derived again here, outside the restriction check, so unrestricted users still
	// see it in the "BOMBA: " text. When liters are 100000 or less, the pump stays at the 0 set at
	// the top of the loop.
	if (WDAPIHF.getFichierSansCasseNiAccent("qry_datostemporalestarjetas").getRubriqueSansCasseNiAccent("litros").opSup(100000))
		{
		vWD_nBomba.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_datostemporalestarjetas").getRubriqueSansCasseNiAccent("litros").opDiv(100000));
		}
	WDObjet _WDExpSelon0 = WDAPIHF.getFichierSansCasseNiAccent("qry_datostemporalestarjetas").getRubriqueSansCasseNiAccent("tipostarjetasaccesosid");
	if (_WDExpSelon0.opEgal("Combinados"))
		{
		vWD_sDescripcion.setValeur(new WDChaineU("PLACAS: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_datostemporalestarjetas").getRubriqueSansCasseNiAccent("placas")));
		}
	else if (_WDExpSelon0.opEgal("Conductores"))
		{
		// A "Conductores" card shows the driver's license and name only when both the access card
		// and its driver record are found. Otherwise the description and data keep the values they
		// held before this record.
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
		vWD_sDescripcion.setValeur(new WDChaineU("PLACAS: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_datostemporalestarjetas").getRubriqueSansCasseNiAccent("placas")));
		vWD_sDatos.setValeur(new WDChaineU("BOMBA: ").opPlus(vWD_nBomba));
		}
	vWD_sTarjeta.setValeur(new WDChaineU("TARJ: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_datostemporalestarjetas").getRubriqueSansCasseNiAccent("numerotarjeta")));
	// The economic number goes on a second line under whatever description the card type produced.
	vWD_sDescripcion.setValeur(vWD_sDescripcion.opPlus(new WDChaineU("\r\n").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_datostemporalestarjetas").getRubriqueSansCasseNiAccent("numeroeconomico"))));
	vWD_sDatostemporalestarjetasID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_datostemporalestarjetas").getRubriqueSansCasseNiAccent("datostemporalestarjetasid"));
	vWD_sTarjetaAccesoID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_datostemporalestarjetas").getRubriqueSansCasseNiAccent("tarjetas_accesosid"));
	vWD_sCliente.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_datostemporalestarjetas").getRubriqueSansCasseNiAccent("razonsocial"));
	// The loop takes values by position: client, data, row ID, description, card, access card ID,
	// a flag, and a source tag. Every source below must keep this slot order, because the window
	// reads the stored ID according to the tag.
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
		// Pending consumptions carry their pump in a "bomba" column, so no liters decoding is
		// needed here.
		vWD_nEncontro.setValeur(WDAPITableau.tableauCherche(GWDPKarmi_Flotillas_Android.vWD_garrListaBombasEmpleado,2,new WDObjet []{ WDAPIHF.getFichierSansCasseNiAccent("qry_gb_consumospendientes_listar").getRubriqueSansCasseNiAccent("bomba")}));
		if (vWD_nEncontro.opEgal(-1))
			{
			// The cursor advances before skipping, for the same reason as in the first loop.
			WDAPIHF.hLitSuivant(WDAPIHF.getRequeteSansCasseNiAccent("qry_gb_consumospendientes_listar"));
			continue ;
			}
		}
	// llenar
	vWD_sCliente.setValeur("");
	vWD_sDatos.setValeur(new WDChaineU("BOMBA: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_gb_consumospendientes_listar").getRubriqueSansCasseNiAccent("bomba")));
	vWD_sDatostemporalestarjetasID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_gb_consumospendientes_listar").getRubriqueSansCasseNiAccent("gb_consumopendienteid"));
	vWD_sDescripcion.setValeur(new WDChaineU("NO ECON: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_gb_consumospendientes_listar").getRubriqueSansCasseNiAccent("memo1")));
	vWD_sTarjeta.setValeur(new WDChaineU("RFID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_gb_consumospendientes_listar").getRubriqueSansCasseNiAccent("rfid")));
	vWD_sTarjetaAccesoID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_gb_consumospendientes_listar").getRubriqueSansCasseNiAccent("rfid"));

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
	vWD_sDatostemporalestarjetasID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_bonospendientes").getRubriqueSansCasseNiAccent("bonos_pendientesid"));
	vWD_sDescripcion.setValeur(new WDChaineU("IMP $").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_bonospendientes").getRubriqueSansCasseNiAccent("importe")).opPlus(", BOMBA ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_bonospendientes").getRubriqueSansCasseNiAccent("bomba")));
	// Vouchers have no card, so the card fields are emptied before the row is added.
	vWD_sTarjeta.setValeur("");
	vWD_sTarjetaAccesoID.setValeur("");

	// In this row the description goes in the data slot, and fixed texts fill the description and
	// card slots. The row ID still sits in the third slot.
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
	vWD_sDatostemporalestarjetasID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_consumos_autorizadospendientes").getRubriqueSansCasseNiAccent("consumos_autorizadospendientesid"));

	// Authorized consumptions have no client or card, so those slots get empty strings. The tag
	// "Autorizacion Bombas" marks where the ID comes from.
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
			// This runs even if a read throws, so every initExecProcLocale call is always paired
			// with its end call.
			finExecProcLocale();
		}
	}
}

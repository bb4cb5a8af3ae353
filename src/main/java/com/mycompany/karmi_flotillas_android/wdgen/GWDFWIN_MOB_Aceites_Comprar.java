/*
 * Runs a two-step purchase charged to a card. On plane 1, BTN_Aceptar checks the amount in
 * EDT_Importe against the available balance and the client's FLO credit, then switches to plane 2.
 * On plane 2, BTN_RFID_4 re-verifies the card and commits: it adds a consumosgasolina record, may
 * wait on a digital-signature child window, queues notice mails through enviarCorreoConsumoRFID,
 * lowers the credit's saldo and queues two tickets. declarerGlobale takes the parameters and,
 * outside government, recomputes gcySaldoMinimo from the credit. The handlers share the HF file
 * buffers, so each step reads whatever record an earlier search left current, and the window
 * returns false unless the RFID commit finishes.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

public class GWDFWIN_MOB_Aceites_Comprar extends WDFenetre
{
	// Activité associée à la fenêtre
	public static class WDActiviteFenetre extends WDActivite
	{

		/**
		 * Links the Android activity to this window by returning the instance held in the project
		 * object's mWD_WIN_MOB_Aceites_Comprar field, so the activity and the handlers below work
		 * on the same fields.
		 */
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_Aceites_Comprar;
		}
	}

	// Déclarations des champs
	public GWDEDT_Importe mWD_EDT_Importe;
	/**
	 * The controls form two planes over the same screen area. EDT_Importe, BTN_Aceptar and
	 * BTN_Cerrar sit on plane 1. STC_Titulo, STC_Mensaje1, BTN_RFID_4 and BTN_Cancelar_2 sit on
	 * plane 2, with the RFID and Cancelar buttons placed almost exactly over Aceptar and Cerrar.
	 */
	public GWDBTN_Aceptar mWD_BTN_Aceptar;
	public GWDBTN_Cerrar mWD_BTN_Cerrar;
	public GWDSTC_Titulo mWD_STC_Titulo;
	public GWDSTC_Mensaje1 mWD_STC_Mensaje1;
	public GWDBTN_RFID_4 mWD_BTN_RFID_4;
	public GWDBTN_Cancelar_2 mWD_BTN_Cancelar_2;

	// Déclarations des variables globales
	public WDObjet	vWD_gcySaldoMinimo		= WDVarNonAllouee.ref;
	/**
	 * gcySaldoMinimo, declared just above, and gsTarjetaAcceso are the first two window parameters
	 * and both are required. gcySaldoMinimo is the figure BTN_Aceptar compares with the amount,
	 * and BTN_RFID_4 subtracts the amount from it for saldorestringido.
	 */
	public WDObjet	vWD_gsTarjetaAcceso		= WDVarNonAllouee.ref;
	public WDObjet	vWD_gbEsGob				= WDVarNonAllouee.ref;
	/**
	 * Set from the gcySaldoMinimo parameter before the non-government recalculation, so BTN_Cerrar
	 * can put the received value back.
	 */
	public WDObjet	vWD_gcyImporteMinimo	= WDVarNonAllouee.ref;
	/**
	 * Filled only when the card has a department link and the matching flo_departamentos row is
	 * found; otherwise it stays empty.
	 */
	public WDObjet	vWD_gsDepartamento		= WDVarNonAllouee.ref;
	/**
	 * Set to true by BTN_Aceptar once it gets past the government check.
	 */
	public WDObjet	vWD_gbAceites			= WDVarNonAllouee.ref;
	/**
	 * Receives the signature window's return value in fermetureFenetreFille. BTN_RFID_4 reads it
	 * after its wait loop, and a false value queues a "Firma Digital" mail.
	 */
	public WDObjet	vWD_gbGuardoFirmaDigital	= WDVarNonAllouee.ref;

	// Procédures locales
	public void fWD_local_ImprimirTicketsOriginalYCopia()
	{
		// Queues two IMPRIMIR pending processes for the consumosgasolina record in the buffer, so
		// a caller must run it while that buffer still holds the new consumption. The two attempts
		// are independent: a false result or a WDException on the original still lets the copy
		// run. Each failure shows the same reprint message instead of propagating.
		initExecProcLocale("Local_ImprimirTicketsOriginalYCopia") ;
		try {
			try {
				// The record to print is named by the consumosgasolina file name and its
				// consumosgasolinaid field, with "CONSUMO RFID ACEITES" as the description.
				if (!GWDCPKarmi_FlotillasMovil.fWD_add_Proceso_Pendiente(new WDChaineU("IMPRIMIR"), WDAPIHF.getFichierSansCasseNiAccent("consumosgasolina").getNom(), WDAPIHF.getFichierSansCasseNiAccent("consumosgasolina").getRubriqueSansCasseNiAccent("consumosgasolinaid"), new WDChaineU("CONSUMO RFID ACEITES")).getBoolean()) {
					GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("Ocurrio un error al mandar la impresion. Reimprima el ticket manualmente desde Flotillas"), new WDChaineU("Error Impresion")) ;
				}
			} catch(WDException __WDException__0) {
				GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("Ocurrio un error al mandar la impresion. Reimprima el ticket manualmente desde Flotillas"), new WDChaineU("Error Impresion")) ;
			} finally {
				// Clears the caught error state so it does not carry into the copy attempt or back
				// to the caller.
				WDException.reset() ;
			}
			try {
				// The copy differs from the original only by the extra "- COPIA CLIENTE -"
				// argument.
				if (!GWDCPKarmi_FlotillasMovil.fWD_add_Proceso_Pendiente(new WDChaineU("IMPRIMIR"), WDAPIHF.getFichierSansCasseNiAccent("consumosgasolina").getNom(), WDAPIHF.getFichierSansCasseNiAccent("consumosgasolina").getRubriqueSansCasseNiAccent("consumosgasolinaid"), new WDChaineU("CONSUMO RFID ACEITES"), new WDChaineU("- COPIA CLIENTE -")).getBoolean()) {
					GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("Ocurrio un error al mandar la impresion. Reimprima el ticket manualmente desde Flotillas"), new WDChaineU("Error Impresion")) ;
				}
			} catch(WDException __WDException__1) {
				GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("Ocurrio un error al mandar la impresion. Reimprima el ticket manualmente desde Flotillas"), new WDChaineU("Error Impresion")) ;
			} finally {
				WDException.reset() ;
			}
		} finally {
			// Pairs with initExecProcLocale and runs on every exit path, including exceptions that
			// the inner blocks do not catch.
			finExecProcLocale() ;
		}
	}
	/**
	 * Builds an HTML notice for one consumption and adds it twice to correosporenviarmovil: once
	 * for the card's memo3 address and once for vWD_gsCorreoSoporteRecipient. It returns false
	 * without writing when either ID is empty, no tarjetasdatos row matches, memo3 is empty, or
	 * qry_datosconsumosgasolina has no row. Otherwise the result is the support copy's hAjoute
	 * outcome, since the second block overwrites vWD_bEnviado. If that block throws, the first
	 * block's value stays.
	 */
	public WDObjet fWD_enviarCorreoConsumoRFID(WDObjet vWD_sConsumosGasolinaID, WDObjet vWD_sTarjetasID)
	{
		WDObjet vWD_sCorreo ;
		WDObjet vWD_bEnviado ;
		WDObjet vWD_sDatosCorreo ;

		initExecProcLocale("EnviarCorreoConsumoRFID") ;
		try {
			vWD_sCorreo = new WDChaineU() ;
			vWD_bEnviado = new WDBooleen() ;
			vWD_sDatosCorreo = new WDChaineU() ;
			vWD_sConsumosGasolinaID = WDParametre.traiterParametre(vWD_sConsumosGasolinaID, 1, true, 16) ;
			vWD_sTarjetasID = WDParametre.traiterParametre(vWD_sTarjetasID, 2, true, 16) ;
			vWD_sCorreo.setValeur("") ;
			vWD_bEnviado.setValeur(false) ;
			// An empty consumption ID or card ID ends the call with false. The shorter overloads
			// supply empty strings, so they always end here.
			if ((vWD_sConsumosGasolinaID.opEgal("") | vWD_sTarjetasID.opEgal(""))) {
				vWD_bEnviado = new WDBooleen(false) ;
				return vWD_bEnviado;
			} ;
			// Only a card with a tarjetasdatos row and a non-empty memo3 gets a customer mail, and
			// memo3 becomes the main recipient.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tarjetasdatos"), WDAPIHF.getRubriqueSansCasseNiAccent("tarjetasid"), vWD_sTarjetasID) ;
			if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tarjetasdatos")).getBoolean()) {
				vWD_bEnviado = new WDBooleen(false) ;
				return vWD_bEnviado;
			} ;
			if (WDAPIHF.getFichierSansCasseNiAccent("tarjetasdatos").getRubriqueSansCasseNiAccent("memo3").opEgal("")) {
				vWD_bEnviado = new WDBooleen(false) ;
				return vWD_bEnviado;
			} ;
			vWD_sCorreo.setValeur(WDAPIHF.getFichierSansCasseNiAccent("tarjetasdatos").getRubriqueSansCasseNiAccent("memo3")) ;
			// The query parameter has to be set before hExecuteRequete. The first row then
			// supplies every value used by the template.
			WDAPIHF.getFichierSansCasseNiAccent("qry_datosconsumosgasolina").getRubriqueSansCasseNiAccent("paramconsumosgasolinaid").setValeur(vWD_sConsumosGasolinaID) ;
			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_datosconsumosgasolina")) ;
			WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_datosconsumosgasolina")) ;
			if (!WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_datosconsumosgasolina")).getBoolean()) {
				vWD_bEnviado = new WDBooleen(false) ;
				return vWD_bEnviado;
			} ;
			// Placeholders %1 to %13 are filled in this order: card number, store, consumption ID,
			// client name, client code, department, economic number, plates, consumption date,
			// article, price, litres sold and amount sold. The body is left open here because its
			// closing tags depend on whether a driver is found.
			vWD_sDatosCorreo.setValeur("<html>\r\n<body>\r\n<H3>Se registro un consumo para la tarjeta: %1</H3>\r\n<b>Sucursal:</b> %2\r\n<br><b>No. Venta:</b> %3\r\n<br><b>Cliente: </b> %4\r\n<br><b>Código:</b> %5\r\n<br><b>Departamento:</b> %6\r\n<br><b>No. Económico:</b> %7\r\n<br><b>Placas:</b> %8\r\n<br><b>Fecha y Hora:</b>  %9\r\n<br><b>Producto:</b> %10\r\n<br><b>Precio:</b> $ %11\r\n<br><b>Cantidad Vendida:</b> %12\r\n<br><b>Importe Vendido:</b> $ %13") ;
			// The consumption date is formatted as DD/MM/YYYY HH:MM:SS. Price and amount go
			// through numeriqueVersChaine with ".2fS". The other fields are inserted as their
			// string values.
			vWD_sDatosCorreo.setValeur(WDAPIChaine.chaineConstruit(vWD_sDatosCorreo, new String[] {WDAPIHF.getFichierSansCasseNiAccent("qry_datosconsumosgasolina").getRubriqueSansCasseNiAccent("numerotarjeta").getString(), WDAPIHF.getFichierSansCasseNiAccent("qry_datosconsumosgasolina").getRubriqueSansCasseNiAccent("nombretienda").getString(), WDAPIHF.getFichierSansCasseNiAccent("qry_datosconsumosgasolina").getRubriqueSansCasseNiAccent("consumosgasolinaid").getString(), WDAPIHF.getFichierSansCasseNiAccent("qry_datosconsumosgasolina").getRubriqueSansCasseNiAccent("razonsocialcliente").getString(), WDAPIHF.getFichierSansCasseNiAccent("qry_datosconsumosgasolina").getRubriqueSansCasseNiAccent("codigocliente").getString(), WDAPIHF.getFichierSansCasseNiAccent("qry_datosconsumosgasolina").getRubriqueSansCasseNiAccent("nombredepartamento").getString(), WDAPIHF.getFichierSansCasseNiAccent("qry_datosconsumosgasolina").getRubriqueSansCasseNiAccent("numeroeconomico").getString(), WDAPIHF.getFichierSansCasseNiAccent("qry_datosconsumosgasolina").getRubriqueSansCasseNiAccent("placas").getString(), WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("qry_datosconsumosgasolina").getRubriqueSansCasseNiAccent("fechaconsumo"), "DD/MM/YYYY HH:MM:SS").getString(), WDAPIHF.getFichierSansCasseNiAccent("qry_datosconsumosgasolina").getRubriqueSansCasseNiAccent("nombrearticulo").getString(), WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("qry_datosconsumosgasolina").getRubriqueSansCasseNiAccent("preciocombustible"), ".2fS").getString(), WDAPIHF.getFichierSansCasseNiAccent("qry_datosconsumosgasolina").getRubriqueSansCasseNiAccent("litrosvendidos").getString(), WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("qry_datosconsumosgasolina").getRubriqueSansCasseNiAccent("importevendido"), ".2fS").getString()})) ;
			// Looks up the signature movement filed under the consumosgasolina file name, this
			// consumption ID and type "CONSUMO RFID", the same type BTN_RFID_4 passes to the
			// signature window.
			WDAPIHF.getFichierSansCasseNiAccent("qry_firmamovimientos").getRubriqueSansCasseNiAccent("paramarchivoid").setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_datosconsumosgasolina").getRubriqueSansCasseNiAccent("consumosgasolinaid")) ;
			WDAPIHF.getFichierSansCasseNiAccent("qry_firmamovimientos").getRubriqueSansCasseNiAccent("paramarchivo").setValeur(WDAPIHF.getFichierSansCasseNiAccent("consumosgasolina").getNom()) ;
			WDAPIHF.getFichierSansCasseNiAccent("qry_firmamovimientos").getRubriqueSansCasseNiAccent("paramtipo").setValeur("CONSUMO RFID") ;
			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_firmamovimientos")) ;
			WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_firmamovimientos")) ;
			if (WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_firmamovimientos")).getBoolean()) {
				// When a signature row exists, a driver line with a new %1 and the closing tags is
				// appended. That %1 is then filled with nombres, apellidopaterno and
				// apellidomaterno joined by single spaces.
				vWD_sDatosCorreo.setValeur(vWD_sDatosCorreo.opPlus(("<br><b>Conductor:</b> %1"+"\r\n</body>\r\n</html>"))) ;
				{
					WDObjet vWD_sNombreCoductor = new WDChaineU() ;
					vWD_sNombreCoductor.setValeur((((WDAPIHF.getFichierSansCasseNiAccent("qry_firmamovimientos").getRubriqueSansCasseNiAccent("nombres").opPlus(" ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_firmamovimientos").getRubriqueSansCasseNiAccent("apellidopaterno"))).opPlus(" ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_firmamovimientos").getRubriqueSansCasseNiAccent("apellidomaterno"))) ;
					vWD_sDatosCorreo.setValeur(WDAPIChaine.chaineConstruit(vWD_sDatosCorreo, vWD_sNombreCoductor)) ;
				} ;
			} else {
				// Without a signature row only the closing tags are added, so the mail carries no
				// driver line.
				vWD_sDatosCorreo.setValeur(vWD_sDatosCorreo.opPlus(("</body>\r\n</html>"))) ;
			} ;
			try {
				// hRaz clears the buffer so no field from an earlier record is carried over. The
				// record then takes a fresh CorXEnvMov folio for this station index from
				// fWD_sigFolio.
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("correosporenviarmovil")) ;
				WDAPIHF.getFichierSansCasseNiAccent("correosporenviarmovil").getRubriqueSansCasseNiAccent("correosporenviarmovilid").setValeur(GWDCPKarmi_FlotillasMovil.fWD_sigFolio(new WDChaineU("CorXEnvMov"), GWDPKarmi_Flotillas_Android.vWD_gnEstacionIndice)) ;
				WDAPIHF.getFichierSansCasseNiAccent("correosporenviarmovil").getRubriqueSansCasseNiAccent("titulo").setValeur(new WDChaineU("Notificación de Consumo - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_datosconsumosgasolina").getRubriqueSansCasseNiAccent("numerotarjeta"))) ;
				WDAPIHF.getFichierSansCasseNiAccent("correosporenviarmovil").getRubriqueSansCasseNiAccent("cuerpo").setValeur(vWD_sDatosCorreo) ;
				WDAPIHF.getFichierSansCasseNiAccent("correosporenviarmovil").getRubriqueSansCasseNiAccent("correoprincipal").setValeur(vWD_sCorreo) ;
				WDAPIHF.getFichierSansCasseNiAccent("correosporenviarmovil").getRubriqueSansCasseNiAccent("mensajeinterno").setValeur("") ;
				// A WDException in this block is caught and discarded, so a failed customer mail
				// does not stop the support copy below.
				vWD_bEnviado.setValeur(WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("correosporenviarmovil"))) ;
			} catch(WDException __WDException__0) {
			} finally {
				WDException.reset() ;
			}
			try {
				// Writes the same title and body again as a separate record with its own folio,
				// addressed to the support recipient.
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("correosporenviarmovil")) ;
				WDAPIHF.getFichierSansCasseNiAccent("correosporenviarmovil").getRubriqueSansCasseNiAccent("correosporenviarmovilid").setValeur(GWDCPKarmi_FlotillasMovil.fWD_sigFolio(new WDChaineU("CorXEnvMov"), GWDPKarmi_Flotillas_Android.vWD_gnEstacionIndice)) ;
				WDAPIHF.getFichierSansCasseNiAccent("correosporenviarmovil").getRubriqueSansCasseNiAccent("titulo").setValeur(new WDChaineU("Notificación de Consumo - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_datosconsumosgasolina").getRubriqueSansCasseNiAccent("numerotarjeta"))) ;
				WDAPIHF.getFichierSansCasseNiAccent("correosporenviarmovil").getRubriqueSansCasseNiAccent("cuerpo").setValeur(vWD_sDatosCorreo) ;
				WDAPIHF.getFichierSansCasseNiAccent("correosporenviarmovil").getRubriqueSansCasseNiAccent("correoprincipal").setValeur(GWDPKarmi_Flotillas_Android.vWD_gsCorreoSoporteRecipient) ;
				WDAPIHF.getFichierSansCasseNiAccent("correosporenviarmovil").getRubriqueSansCasseNiAccent("mensajeinterno").setValeur("") ;
				vWD_bEnviado.setValeur(WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("correosporenviarmovil"))) ;
			} catch(WDException __WDException__1) {
			} finally {
				WDException.reset() ;
			}
		} finally {
			finExecProcLocale() ;
		}
		return vWD_bEnviado;
	}
	/**
	 * Both shorter overloads pass empty strings for the missing IDs. The main method rejects an
	 * empty ID, so these return false without reading any file.
	 */
	public WDObjet fWD_enviarCorreoConsumoRFID()
	{
		return fWD_enviarCorreoConsumoRFID(new WDChaineU(""), new WDChaineU("")) ;
	}
	public WDObjet fWD_enviarCorreoConsumoRFID(WDObjet vWD_sConsumosGasolinaID)
	{
		return fWD_enviarCorreoConsumoRFID(vWD_sConsumosGasolinaID, new WDChaineU("")) ;
	}

	// Déclarations globales de la fenêtre
	@Override
	public void declarerGlobale(WDObjet[] WD_tabParam)
	{
		// Runs when the window opens, binding parameters, building the window globals,
		// recalculating the balance outside government and setting the initial return value.
		super.declarerGlobale(WD_tabParam) ;
		// Parameters are read by position. Index 0 (gcySaldoMinimo) and index 1 (gsTarjetaAcceso)
		// are required; a missing one is set to null and reported through
		// erreurPassageParametreFenetre. Index 2 (gbEsGob) defaults to false.
		int WD_ntabParamLen = 0 ;
		// A null array counts as zero parameters, so both required parameters are then reported.
		if (WD_tabParam != null) {
			WD_ntabParamLen = WD_tabParam.length ;
		}
		if (WD_ntabParamLen > 0) {
			vWD_gcySaldoMinimo = WD_tabParam[0] ;
		} else {
			vWD_gcySaldoMinimo = null ;
			erreurPassageParametreFenetre(WD_ntabParamLen, 1) ;
		}
		super.ajouterVariableGlobale("gcySaldoMinimo", vWD_gcySaldoMinimo) ;
		if (1 < WD_ntabParamLen) {
			vWD_gsTarjetaAcceso = WD_tabParam[1] ;
		} else {
			vWD_gsTarjetaAcceso = null ;
			erreurPassageParametreFenetre(WD_ntabParamLen, 2) ;
		}
		super.ajouterVariableGlobale("gsTarjetaAcceso", vWD_gsTarjetaAcceso) ;
		if (2 < WD_ntabParamLen) {
			vWD_gbEsGob = WD_tabParam[2] ;
		} else {
			vWD_gbEsGob = new WDBooleen(false) ;
		}
		super.ajouterVariableGlobale("gbEsGob", vWD_gbEsGob) ;
		vWD_gcySaldoMinimo = WDParametre.traiterParametre(vWD_gcySaldoMinimo, 1, false, 10) ;
		vWD_gsTarjetaAcceso = WDParametre.traiterParametre(vWD_gsTarjetaAcceso, 2, false, 16) ;
		vWD_gbEsGob = WDParametre.traiterParametre(vWD_gbEsGob, 3, false, 1) ;
		// A new WDMonetaire is set from the parameter before the recalculation below; BTN_Cerrar
		// restores gcySaldoMinimo from it.
		vWD_gcyImporteMinimo = new WDMonetaire() ;
		vWD_gcyImporteMinimo.setValeur(vWD_gcySaldoMinimo) ;
		super.ajouterVariableGlobale("gcyImporteMinimo", vWD_gcyImporteMinimo) ;
		vWD_gsDepartamento = new WDChaineU() ;
		vWD_gsDepartamento.setValeur("") ;
		super.ajouterVariableGlobale("gsDepartamento", vWD_gsDepartamento) ;
		// Fuera de gobierno se recalcula el saldo disponible del credito del cliente
		if (!vWD_gbEsGob.getBoolean()) {
			// Follows the chain access record, card, client credit, card department, with each
			// search keyed by a field of the record found before it.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tarjetas_accesos"), WDAPIHF.getRubriqueSansCasseNiAccent("tarjetas_accesosid"), vWD_gsTarjetaAcceso) ;
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tarjetas"), WDAPIHF.getRubriqueSansCasseNiAccent("tarjetasid"), WDAPIHF.getFichierSansCasseNiAccent("tarjetas_accesos").getRubriqueSansCasseNiAccent("tarjetasid")) ;
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("clientescreditos"), WDAPIHF.getRubriqueSansCasseNiAccent("clientesid"), WDAPIHF.getFichierSansCasseNiAccent("tarjetas").getRubriqueSansCasseNiAccent("clientesid")) ;
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("departamentos_tarjetas"), WDAPIHF.getRubriqueSansCasseNiAccent("tarjetasid"), WDAPIHF.getFichierSansCasseNiAccent("tarjetas").getRubriqueSansCasseNiAccent("tarjetasid")) ;
			// The department name is taken only when both the link row and the flo_departamentos
			// row are found.
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("departamentos_tarjetas")).getBoolean()) {
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("flo_departamentos"), WDAPIHF.getRubriqueSansCasseNiAccent("flo_departamentosid"), WDAPIHF.getFichierSansCasseNiAccent("departamentos_tarjetas").getRubriqueSansCasseNiAccent("flo_departamentosid")) ;
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("flo_departamentos")).getBoolean()) {
					vWD_gsDepartamento.setValeur(WDAPIHF.getFichierSansCasseNiAccent("flo_departamentos").getRubriqueSansCasseNiAccent("nombre")) ;
				} ;
			} ;
			// Outside government the minimum balance is replaced by saldo +
			// limitecredito, e.g. saldo -300.00 and limit 1000.00 give 700.00. A missing credit
			// record leaves whatever the file buffer holds.
			vWD_gcySaldoMinimo.setValeur(WDAPIHF.getFichierSansCasseNiAccent("clientescreditos").getRubriqueSansCasseNiAccent("saldo").opPlus(WDAPIHF.getFichierSansCasseNiAccent("clientescreditos").getRubriqueSansCasseNiAccent("limitecredito"))) ;
		} ;
		vWD_gbAceites = new WDBooleen() ;
		vWD_gbAceites.setValeur(false) ;
		super.ajouterVariableGlobale("gbAceites", vWD_gbAceites) ;
		// Puts focus on the amount field, the only input on plane 1.
		WDAPIDivers.donneFocus(mWD_EDT_Importe) ;
		vWD_gbGuardoFirmaDigital = new WDBooleen() ;
		vWD_gbGuardoFirmaDigital.setValeur(false) ;
		super.ajouterVariableGlobale("gbGuardoFirmaDigital", vWD_gbGuardoFirmaDigital) ;
		// The window's return value starts as false. Only the RFID commit sets it to true, so a
		// caller sees false after Cerrar or any other close.
		WDContexte.getMaFenetre().setValeurRenvoyee(new WDBooleen(false)) ;
	}

	@Override
	public void init()
	{
		// Initialisation shows plane 1, the amount step, before anything else is displayed.
		super.init() ;
		WDContexte.getMaFenetre().setPlan(1) ;
	}

	@Override
	public void fermetureFenetreFille()
	{
		// Runs as a child window closes. Only the window named WIN_FirmaCliente_Digital is
		// considered, and its return value is what BTN_RFID_4 checks after its wait loop.
		super.fermetureFenetreFille() ;
		if (WDContexte.getMaFenetreFille().getNom().opEgal("WIN_FirmaCliente_Digital")) {
			vWD_gbGuardoFirmaDigital.setValeur(WDContexte.getMaFenetreFille().getValeurRenvoyee()) ;
		} ;
	}

	@Override
	public void activerEcoute()
	{
	}

	/**
	 * Creates the control objects that initialiserObjet then configures; until this runs the
	 * control fields are null.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_EDT_Importe = new GWDEDT_Importe() ;
		mWD_BTN_Aceptar = new GWDBTN_Aceptar() ;
		mWD_BTN_Cerrar = new GWDBTN_Cerrar() ;
		mWD_STC_Titulo = new GWDSTC_Titulo() ;
		mWD_STC_Mensaje1 = new GWDSTC_Mensaje1() ;
		mWD_BTN_RFID_4 = new GWDBTN_RFID_4() ;
		mWD_BTN_Cancelar_2 = new GWDBTN_Cancelar_2() ;
	}

	@Override
	public void initialiserObjet()
	{
		// Sets the window's fixed properties, then initialises each control and registers it under
		// its name before terminerInitialisation. Every control field must already be set by
		// creerChamps, or the calls below fail on null.
		super.setQuid(3267852040731620041L) ;
		super.setChecksum("806683320") ;
		super.setNom("WIN_MOB_Aceites_Comprar") ;
		super.setType(1) ;
		super.setMenuContextuelSysteme() ;
		super.setNote("") ;
		super.setCouleur(0) ;
		super.setCouleurFond(5263440) ;
		super.setPositionInitiale(0, 0) ;
		super.setTailleInitiale(359, 615) ;
		super.setTitre("") ;
		super.setTailleMin(-1, -1) ;
		super.setTailleMax(20000, 20000) ;
		super.setVisibleInitial(true) ;
		super.setPersistant(true) ;
		super.setGFI(true) ;
		super.setAnimationFenetre(0) ;
		super.setImageFond("", 1, 0, 1) ;
		super.setCouleurTexteAutomatique(-201326592) ;

		activerEcoute() ;
		mWD_EDT_Importe.initialiserObjet() ;
		super.ajouter("EDT_Importe", mWD_EDT_Importe) ;
		mWD_BTN_Aceptar.initialiserObjet() ;
		super.ajouter("BTN_Aceptar", mWD_BTN_Aceptar) ;
		mWD_BTN_Cerrar.initialiserObjet() ;
		super.ajouter("BTN_Cerrar", mWD_BTN_Cerrar) ;
		mWD_STC_Titulo.initialiserObjet() ;
		super.ajouter("STC_Titulo", mWD_STC_Titulo) ;
		mWD_STC_Mensaje1.initialiserObjet() ;
		super.ajouter("STC_Mensaje1", mWD_STC_Mensaje1) ;
		mWD_BTN_RFID_4.initialiserObjet() ;
		super.ajouter("BTN_RFID_4", mWD_BTN_RFID_4) ;
		mWD_BTN_Cancelar_2.initialiserObjet() ;
		super.ajouter("BTN_Cancelar_2", mWD_BTN_Cancelar_2) ;
		super.terminerInitialisation() ;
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

	// Classes des champs
	class GWDBTN_Cancelar_2 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
			super.setFenetre(GWDFWIN_MOB_Aceites_Comprar.this.getWDFenetreThis()) ;
			super.setQuid(2978352385958696580L) ;
			super.setChecksum("911645019") ;
			super.setNom("BTN_Cancelar_2") ;
			super.setType(4) ;
			super.setLibelle("Cancelar") ;
			super.setMenuContextuelSysteme() ;
			super.setNote("") ;
			super.setNavigable(true) ;
			super.setEtatInitial(0) ;
			super.setPositionInitiale(183, 310) ;
			super.setTailleInitiale(162, 82) ;
			// This button shows only after BTN_Aceptar switches the window to plane 2.
			super.setPlan(2) ;
			super.setImageEtat(1) ;
			super.setImageFondEtat(5) ;
			super.setTailleMin(0, 0) ;
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE) ;
			super.setVisibleInitial(true) ;
			super.setAltitude(7) ;
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000) ;
			super.setNumTab(5) ;
			super.setLettreAppel(65535) ;
			super.setTypeBouton(0) ;
			super.setTypeActionPredefinie(0) ;
			super.setBoutonOnOff(false) ;
			super.setTauxParallaxe(0, 0) ;
			super.setLibelleVAlign(1) ;
			super.setLibelleHAlign(5) ;
			super.setPresenceLibelle(true) ;
			super.setImage("", 0, 2) ;
			super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg", -13.000000, 0)) ;
			super.setStyleLibelleSurvol(0x808080, creerPolice_GEN("MS Shell Dlg", -13.000000, 0)) ;
			super.setStyleLibelleEnfonce(0xFFFFFF, creerPolice_GEN("MS Shell Dlg", -13.000000, 0)) ;
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0xF4000000, 0, (int) 0xF2000000, 4, 4, 1, 1)) ;
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0xF4000000, 0, (int) 0xF2000000, 4, 4, 1, 1)) ;
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0xF4000000, 0, 0x00000000, 4, 4, 1, 1)) ;
			super.setImageFond("", 1, 0, 1, 1) ;

			activerEcoute() ;
			super.terminerInitialisation() ;
		}
		@Override
		public void clicSurBoutonGauche()
		{
			// Goes back to plane 1 without writing anything, so the amount can be changed and
			// accepted again. The buffers that BTN_Aceptar loaded and gbAceites stay as they are.
			super.clicSurBoutonGauche() ;
			WDContexte.getMaFenetre().setPlan(1) ;
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic() ;
		}
	} ;
	class GWDBTN_RFID_4 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
			super.setFenetre(GWDFWIN_MOB_Aceites_Comprar.this.getWDFenetreThis()) ;
			super.setQuid(2978352385958565508L) ;
			super.setChecksum("911513947") ;
			super.setNom("BTN_RFID_4") ;
			super.setType(4) ;
			super.setLibelle("RFID") ;
			super.setMenuContextuelSysteme() ;
			super.setNote("") ;
			super.setNavigable(true) ;
			super.setEtatInitial(0) ;
			super.setPositionInitiale(13, 310) ;
			super.setTailleInitiale(162, 82) ;
			super.setPlan(2) ;
			super.setImageEtat(1) ;
			super.setImageFondEtat(5) ;
			super.setTailleMin(0, 0) ;
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE) ;
			super.setVisibleInitial(true) ;
			super.setAltitude(6) ;
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000) ;
			super.setNumTab(4) ;
			super.setLettreAppel(65535) ;
			super.setTypeBouton(0) ;
			super.setTypeActionPredefinie(0) ;
			super.setBoutonOnOff(false) ;
			super.setTauxParallaxe(0, 0) ;
			super.setLibelleVAlign(1) ;
			super.setLibelleHAlign(4) ;
			super.setPresenceLibelle(true) ;
			super.setImage("", 0, 2) ;
			super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg", -13.000000, 0)) ;
			super.setStyleLibelleSurvol(0x808080, creerPolice_GEN("MS Shell Dlg", -13.000000, 0)) ;
			super.setStyleLibelleEnfonce(0x000000, creerPolice_GEN("MS Shell Dlg", -13.000000, 0)) ;
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0x00000000, 0x00000000, 10092492, 4, 4, 1, 1)) ;
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0x00000000, 0x00000000, 10092492, 4, 4, 1, 1)) ;
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0x00000000, 0x00000000, 1292162, 4, 4, 1, 1)) ;
			super.setImageFond("", 1, 0, 1, 8) ;

			activerEcoute() ;
			super.terminerInitialisation() ;
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche() ;
			// Nothing is written unless fWD_rFID_Verificar accepts the card ID in the tarjetas
			// buffer, which BTN_Aceptar loaded from the access record. A failed check leaves the
			// window open on plane 2.
			if (GWDCPKarmi_FlotillasMovil.fWD_rFID_Verificar(WDAPIHF.getFichierSansCasseNiAccent("tarjetas").getRubriqueSansCasseNiAccent("tarjetasid")).getBoolean()) {

				{
					// Inicializando obligatoriamente el odometro leido por rfid
					WDObjet vWD_nOdometro = new WDEntier() ;
					// Starting at 0 means the record stores 0 when the vehicle is not found, does
					// not control its odometer, or has no earlier consumption of this article.
					vWD_nOdometro.setValeur(0) ;
					//Se busca vehiculo para poder determinar si usa control de odometro y se busca su valor
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("vehiculos"), WDAPIHF.getRubriqueSansCasseNiAccent("vehiculosid"), WDAPIHF.getFichierSansCasseNiAccent("tarjetas_accesos").getRubriqueSansCasseNiAccent("vehiculosid")) ;
					if ((WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("vehiculos")).getBoolean() && WDAPIHF.getFichierSansCasseNiAccent("vehiculos").getRubriqueSansCasseNiAccent("controlaodometro").getBoolean())) {
						// Queries this vehicle's consumptions of article "104-4" and takes the
						// odometer from the first row returned.
						WDAPIHF.getFichierSansCasseNiAccent("qry_consumosgasolina_listar").getRubriqueSansCasseNiAccent("paramvehiculosid").setValeur(WDAPIHF.getFichierSansCasseNiAccent("tarjetas_accesos").getRubriqueSansCasseNiAccent("vehiculosid")) ;
						WDAPIHF.getFichierSansCasseNiAccent("qry_consumosgasolina_listar").getRubriqueSansCasseNiAccent("paramarticuloid").setValeur("104-4") ;
						WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_consumosgasolina_listar")) ;
						WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_consumosgasolina_listar")) ;
						//Si encontro un registro anterior, se toma su odometro
						if (WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_consumosgasolina_listar")).getBoolean()) {
							vWD_nOdometro.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_consumosgasolina_listar").getRubriqueSansCasseNiAccent("odometro")) ;
						} ;
					} ;
					// hRaz clears the consumosgasolina buffer before it is filled. The new ID
					// comes from the ConsumosGasolinas folio for this station.
					WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("consumosgasolina")) ;
					WDAPIHF.getFichierSansCasseNiAccent("consumosgasolina").getRubriqueSansCasseNiAccent("consumosgasolinaid").setValeur(GWDCPKarmi_FlotillasMovil.fWD_sigFolio(new WDChaineU("ConsumosGasolinas"), GWDPKarmi_Flotillas_Android.vWD_gnEstacionIndice)) ;
					// Card, vehicle and driver come from the access record loaded by BTN_Aceptar.
					// Store and user come from the logged-in values on the project object.
					WDAPIHF.getFichierSansCasseNiAccent("consumosgasolina").getRubriqueSansCasseNiAccent("tarjetasid").setValeur(WDAPIHF.getFichierSansCasseNiAccent("tarjetas_accesos").getRubriqueSansCasseNiAccent("tarjetasid")) ;
					WDAPIHF.getFichierSansCasseNiAccent("consumosgasolina").getRubriqueSansCasseNiAccent("vehiculosid").setValeur(WDAPIHF.getFichierSansCasseNiAccent("tarjetas_accesos").getRubriqueSansCasseNiAccent("vehiculosid")) ;
					WDAPIHF.getFichierSansCasseNiAccent("consumosgasolina").getRubriqueSansCasseNiAccent("conductoresid").setValeur(WDAPIHF.getFichierSansCasseNiAccent("tarjetas_accesos").getRubriqueSansCasseNiAccent("conductoresid")) ;
					WDAPIHF.getFichierSansCasseNiAccent("consumosgasolina").getRubriqueSansCasseNiAccent("tiendasid").setValeur(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsTiendaID_Logeada) ;
					WDAPIHF.getFichierSansCasseNiAccent("consumosgasolina").getRubriqueSansCasseNiAccent("articulosid").setValeur("104-4") ;
					WDAPIHF.getFichierSansCasseNiAccent("consumosgasolina").getRubriqueSansCasseNiAccent("usuariosid").setValeur(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsUsuarioLogeado) ;
					// Stores today's date plus the current time, taken from fWD_hoy and fWD_ahora.
					WDAPIHF.getFichierSansCasseNiAccent("consumosgasolina").getRubriqueSansCasseNiAccent("fechahora").setValeur(GWDCPKarmi_FlotillasMovil.fWD_hoy().opPlus(GWDCPKarmi_FlotillasMovil.fWD_ahora())) ;
					// Every amount field below uses fWD_redondeo of EDT_Importe with 2, which is
					// called again at each use.
					WDAPIHF.getFichierSansCasseNiAccent("consumosgasolina").getRubriqueSansCasseNiAccent("importe").setValeur(GWDCPKarmi_FlotillasMovil.fWD_redondeo(mWD_EDT_Importe, new WDEntier(2))) ;
					// Stores saldo plus limitecredito minus the amount. For example, saldo 500.00,
					// limit 1000.00 and amount 120.00 give 1380.00.
					WDAPIHF.getFichierSansCasseNiAccent("consumosgasolina").getRubriqueSansCasseNiAccent("saldo").setValeur((WDAPIHF.getFichierSansCasseNiAccent("clientescreditos").getRubriqueSansCasseNiAccent("saldo").opPlus(WDAPIHF.getFichierSansCasseNiAccent("clientescreditos").getRubriqueSansCasseNiAccent("limitecredito"))).opMoins(GWDCPKarmi_FlotillasMovil.fWD_redondeo(mWD_EDT_Importe, new WDEntier(2)))) ;
					// porpagar is false when saldo alone covers the amount (500.00 against 120.00)
					// and true otherwise (100.00 against 120.00).
					if (WDAPIHF.getFichierSansCasseNiAccent("clientescreditos").getRubriqueSansCasseNiAccent("saldo").opSupEgal(GWDCPKarmi_FlotillasMovil.fWD_redondeo(mWD_EDT_Importe, new WDEntier(2)))) {
						WDAPIHF.getFichierSansCasseNiAccent("consumosgasolina").getRubriqueSansCasseNiAccent("porpagar").setValeur(false) ;
					} else {
						WDAPIHF.getFichierSansCasseNiAccent("consumosgasolina").getRubriqueSansCasseNiAccent("porpagar").setValeur(true) ;
					} ;
					// Stores gcySaldoMinimo minus the amount; with gcySaldoMinimo at 1500.00 and
					// 120.00 spent it stores 1380.00.
					WDAPIHF.getFichierSansCasseNiAccent("consumosgasolina").getRubriqueSansCasseNiAccent("saldorestringido").setValeur(vWD_gcySaldoMinimo.opMoins(GWDCPKarmi_FlotillasMovil.fWD_redondeo(mWD_EDT_Importe, new WDEntier(2)))) ;
					// The sale is stored as one unit priced at the whole amount, so litros times
					// precio equals importe. ieps is 0 and iva takes the project's
					// vWD_TIPO_IMPUESTO_10.
					WDAPIHF.getFichierSansCasseNiAccent("consumosgasolina").getRubriqueSansCasseNiAccent("litros").setValeur(1) ;
					WDAPIHF.getFichierSansCasseNiAccent("consumosgasolina").getRubriqueSansCasseNiAccent("precio").setValeur(GWDCPKarmi_FlotillasMovil.fWD_redondeo(mWD_EDT_Importe, new WDEntier(2))) ;
					WDAPIHF.getFichierSansCasseNiAccent("consumosgasolina").getRubriqueSansCasseNiAccent("iva").setValeur(GWDPKarmi_Flotillas_Android.vWD_TIPO_IMPUESTO_10) ;

					WDAPIHF.getFichierSansCasseNiAccent("consumosgasolina").getRubriqueSansCasseNiAccent("ieps").setValeur(0) ;
					WDAPIHF.getFichierSansCasseNiAccent("consumosgasolina").getRubriqueSansCasseNiAccent("odometro").setValeur(vWD_nOdometro) ;
					// An empty gsTipoCaptura gives "RFID, PDA|0"; any other value X gives "X,
					// PDA|0".
					if (GWDCPKarmi_FlotillasMovil.vWD_gsTipoCaptura.opEgal("")) {
						WDAPIHF.getFichierSansCasseNiAccent("consumosgasolina").getRubriqueSansCasseNiAccent("descripcionacceso").setValeur("RFID, PDA|0") ;
					} else {
						WDAPIHF.getFichierSansCasseNiAccent("consumosgasolina").getRubriqueSansCasseNiAccent("descripcionacceso").setValeur(GWDCPKarmi_FlotillasMovil.vWD_gsTipoCaptura.opPlus(", PDA|0")) ;
					} ;
					// The record is added before the signature, mails and tickets, because each of
					// those reads consumosgasolinaid from this buffer.
					GWDCPKarmi_FlotillasMovil.fWD_hAdd(WDAPIHF.getFichierSansCasseNiAccent("consumosgasolina")) ;
					// With vWD_gbCapturarFirmaElectronica set, the signature window opens as a
					// child with the file name, consumption ID, type "CONSUMO RFID" and the
					// logged-in user.
					if (GWDPKarmi_Flotillas_Android.vWD_gbCapturarFirmaElectronica.getBoolean()) {
						try {
							WDAPIFenetre.ouvreFille(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_FirmaCliente_Digital, new WDObjet[] {WDAPIHF.getFichierSansCasseNiAccent("consumosgasolina").getNom(), WDAPIHF.getFichierSansCasseNiAccent("consumosgasolina").getRubriqueSansCasseNiAccent("consumosgasolinaid"), new WDChaineU("CONSUMO RFID"), GWDPKarmi_Flotillas_Android.vWD_gsUsuarioLogeado}) ;
							//Esperar a que se cierre la ventana
							if (WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_FirmaCliente_Digital).opEgal(0)) {
								WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_FirmaCliente_Digital, new WDEntier(0)) ;
								while (WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_FirmaCliente_Digital).opEgal(0)) 
									WDAPIVM.multitache(-(1)) ;
							} ;
							// A false flag queues a "Firma Digital" mail naming the consumption
							// ID; the sale itself is kept.
							if (!vWD_gbGuardoFirmaDigital.getBoolean()) {
								GWDCPKarmi_FlotillasMovil.fWD_guardarCorreoMobile(new WDChaineU("Firma Digital"), new WDChaineU("No se ha guardado la firma digital para el ConsumosGasolinaID").opPlus(WDAPIHF.getFichierSansCasseNiAccent("consumosgasolina").getRubriqueSansCasseNiAccent("consumosgasolinaid")), new WDChaineU("")) ;
							} ;
						} catch(WDException e) {
							// A WDException anywhere in the signature step is mailed with
							// exception and HF error details and then cleared. The commit still
							// goes on to the mails, balance update and tickets.
							GWDCPKarmi_FlotillasMovil.fWD_guardarCorreoMobile(new WDChaineU("Error Firma Digital"), new WDChaineU("Ocurrió un error al guardar la firma digital de RFID ACEITES "), new WDChaineU("ConsumosGasolinaID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("consumosgasolina").getRubriqueSansCasseNiAccent("consumosgasolinaid")).opPlus(" ExceptionInfo: ").opPlus(WDAPIVM.exceptionInfo(19)).opPlus(" HErrorInfo: ").opPlus(WDAPIHF.hErreurInfo(1089))) ;
						} finally {
							WDException.reset() ;
						}
					} ;
					// Its boolean result is ignored here, so the commit continues whether or not
					// the notices were stored.
					fWD_enviarCorreoConsumoRFID(WDAPIHF.getFichierSansCasseNiAccent("consumosgasolina").getRubriqueSansCasseNiAccent("consumosgasolinaid"), WDAPIHF.getFichierSansCasseNiAccent("tarjetas_accesos").getRubriqueSansCasseNiAccent("tarjetasid")) ;
					// The clientescreditos record in the buffer is lowered by the amount and saved
					// with hModifie; saldo 500.00 becomes 380.00 after 120.00. The consumption
					// record above was built from the saldo before this change.
					WDAPIHF.getFichierSansCasseNiAccent("clientescreditos").getRubriqueSansCasseNiAccent("saldo").setValeur((WDAPIHF.getFichierSansCasseNiAccent("clientescreditos").getRubriqueSansCasseNiAccent("saldo")).opMoins(GWDCPKarmi_FlotillasMovil.fWD_redondeo(mWD_EDT_Importe, new WDEntier(2)))) ;
					WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("clientescreditos")) ;
					// Tickets are queued while consumosgasolina still holds the new record. Then
					// the hourglass is turned off, the window returns true and closes.
					fWD_local_ImprimirTicketsOriginalYCopia() ;
					WDAPIDivers.sablier(false) ;
					WDContexte.getMaFenetre().setValeurRenvoyee(new WDBooleen(true)) ;
					WDAPIFenetre.ferme() ;
				}
			} ;
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic() ;
		}
	} ;
	class GWDSTC_Mensaje1 extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
			super.setFenetre(GWDFWIN_MOB_Aceites_Comprar.this.getWDFenetreThis()) ;
			super.setQuid(2978352385958434420L) ;
			super.setChecksum("911382403") ;
			super.setNom("STC_Mensaje1") ;
			super.setType(3) ;
			super.setTypeSaisie(0) ;
			super.setMasqueSaisie(new WDChaineU("0")) ;
			// Plane-2 prompt asking for the unit's RFID tag to be read again before BTN_RFID_4
			// commits.
			super.setLibelle("Favor de leer nuevamente el Tag RFID de la unidad") ;
			super.setNote("") ;
			super.setEtatInitial(0) ;
			super.setPositionInitiale(15, 121) ;
			super.setTailleInitiale(326, 118) ;
			super.setPlan(2) ;
			super.setCadrageHorizontal(1) ;
			super.setCadrageVertical(0) ;
			super.setTailleMin(0, 0) ;
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE) ;
			super.setVisibleInitial(true) ;
			super.setAltitude(5) ;
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000) ;
			super.setEllipse(0) ;
			super.setTauxParallaxe(0, 0) ;
			super.setPresenceLibelle(true) ;
			super.setStyleLibelle(-243269632, -1, creerPolice_GEN("Trebuchet MS", -13.000000, 1), 3) ;
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0x00e0e0e0, 0x00808080, -1, 4, 4, 1, 1)) ;

			activerEcoute() ;
			super.terminerInitialisation() ;
		}
		@Override
		public void activerEcoute()
		{
		}
	} ;
	class GWDSTC_Titulo extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
			super.setFenetre(GWDFWIN_MOB_Aceites_Comprar.this.getWDFenetreThis()) ;
			super.setQuid(2978352385958303348L) ;
			super.setChecksum("911251331") ;
			super.setNom("STC_Titulo") ;
			super.setType(3) ;
			super.setTypeSaisie(0) ;
			super.setMasqueSaisie(new WDChaineU("0")) ;
			// Heading shown on plane 2 while the RFID confirmation is pending.
			super.setLibelle("Confirmacion de RFID") ;
			super.setNote("") ;
			super.setEtatInitial(0) ;
			super.setPositionInitiale(40, 47) ;
			super.setTailleInitiale(284, 37) ;
			super.setPlan(2) ;
			super.setCadrageHorizontal(1) ;
			super.setCadrageVertical(0) ;
			super.setTailleMin(0, 0) ;
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE) ;
			super.setVisibleInitial(true) ;
			super.setAltitude(4) ;
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000) ;
			super.setEllipse(0) ;
			super.setTauxParallaxe(0, 0) ;
			super.setPresenceLibelle(true) ;
			super.setStyleLibelle(-243269632, -1, creerPolice_GEN("Trebuchet MS", -13.000000, 1), 3) ;
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0x00e0e0e0, 0x00808080, -1, 4, 4, 1, 1)) ;

			activerEcoute() ;
			super.terminerInitialisation() ;
		}
		@Override
		public void activerEcoute()
		{
		}
	} ;
	class GWDBTN_Cerrar extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
			super.setFenetre(GWDFWIN_MOB_Aceites_Comprar.this.getWDFenetreThis()) ;
			super.setQuid(2978352278584030553L) ;
			super.setChecksum("911161367") ;
			super.setNom("BTN_Cerrar") ;
			super.setType(4) ;
			super.setLibelle("Cerrar") ;
			super.setMenuContextuelSysteme() ;
			super.setNote("") ;
			super.setNavigable(true) ;
			super.setEtatInitial(0) ;
			super.setPositionInitiale(182, 307) ;
			super.setTailleInitiale(162, 82) ;
			super.setPlan(1) ;
			super.setImageEtat(5) ;
			super.setImageFondEtat(5) ;
			super.setTailleMin(0, 0) ;
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE) ;
			super.setVisibleInitial(true) ;
			super.setAltitude(3) ;
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000) ;
			super.setNumTab(3) ;
			super.setLettreAppel(65535) ;
			super.setTypeBouton(0) ;
			super.setTypeActionPredefinie(1) ;
			super.setBoutonOnOff(false) ;
			super.setTauxParallaxe(0, 0) ;
			super.setLibelleVAlign(1) ;
			super.setLibelleHAlign(5) ;
			super.setPresenceLibelle(true) ;
			super.setImage("C:\\My Mobile Projects\\Karmi_Flotillas_Android\\close.png?E5", 0, 2) ;
			super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg", -13.000000, 0)) ;
			super.setStyleLibelleSurvol(0x808080, creerPolice_GEN("MS Shell Dlg", -13.000000, 0)) ;
			super.setStyleLibelleEnfonce(0xFFFFFF, creerPolice_GEN("MS Shell Dlg", -13.000000, 0)) ;
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0xF4000000, 0, (int) 0xF2000000, 4, 4, 1, 1)) ;
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0xF4000000, 0, (int) 0xF2000000, 4, 4, 1, 1)) ;
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0xF4000000, 0, 0x00000000, 4, 4, 1, 1)) ;
			super.setImageFond("", 1, 0, 1, 0) ;

			activerEcoute() ;
			super.terminerInitialisation() ;
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic() ;
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche() ;
			// After a yes, gcySaldoMinimo gets back the received parameter value from
			// gcyImporteMinimo, undoing the non-government recalculation. Predefined action 1 then
			// runs, the same action type this button is set up with.
			if (GWDCPKarmi_FlotillasMovil.fWD_siNoMovil(new WDChaineU("Desea Cerrar la pantalla?"), new WDChaineU("Cerrar")).getBoolean()) {
				vWD_gcySaldoMinimo.setValeur(vWD_gcyImporteMinimo) ;
				WDActionPredefinie.executeActionPredefinie(1, null) ;
			} ;
		}
	} ;
	class GWDBTN_Aceptar extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
			super.setFenetre(GWDFWIN_MOB_Aceites_Comprar.this.getWDFenetreThis()) ;
			super.setQuid(2978352278583899465L) ;
			super.setChecksum("911030279") ;
			super.setNom("BTN_Aceptar") ;
			super.setType(4) ;
			super.setLibelle("Aceptar") ;
			super.setMenuContextuelSysteme() ;
			super.setNote("") ;
			super.setNavigable(true) ;
			super.setEtatInitial(0) ;
			super.setPositionInitiale(12, 307) ;
			super.setTailleInitiale(162, 82) ;
			super.setPlan(1) ;
			super.setImageEtat(1) ;
			super.setImageFondEtat(5) ;
			super.setTailleMin(0, 0) ;
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE) ;
			super.setVisibleInitial(true) ;
			super.setAltitude(2) ;
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000) ;
			super.setNumTab(2) ;
			super.setLettreAppel(65535) ;
			super.setTypeBouton(0) ;
			super.setTypeActionPredefinie(0) ;
			super.setBoutonOnOff(false) ;
			super.setTauxParallaxe(0, 0) ;
			super.setLibelleVAlign(1) ;
			super.setLibelleHAlign(4) ;
			super.setPresenceLibelle(true) ;
			super.setImage("", 0, 2) ;
			super.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg", -13.000000, 0)) ;
			super.setStyleLibelleSurvol(0x808080, creerPolice_GEN("MS Shell Dlg", -13.000000, 0)) ;
			super.setStyleLibelleEnfonce(0x000000, creerPolice_GEN("MS Shell Dlg", -13.000000, 0)) ;
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0x00000000, 0x00000000, 10092492, 4, 4, 1, 1)) ;
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0x00000000, 0x00000000, 10092492, 4, 4, 1, 1)) ;
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0x00000000, 0x00000000, 1292162, 4, 4, 1, 1)) ;
			super.setImageFond("", 1, 0, 1, 8) ;

			activerEcoute() ;
			super.terminerInitialisation() ;
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic() ;
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche() ;
			try {
				// The hourglass goes on first, and the finally block switches it off on every
				// exit, including the early returns.
				WDAPIDivers.sablier(true) ;
				// For government cards the button stops here, so plane 2 is never reached from
				// this handler.
				if (vWD_gbEsGob.getBoolean()) {
					return;
				} ;
				vWD_gbAceites.setValeur(true) ;
				// Reloads the access record, card and client from gsTarjetaAcceso, so the buffers
				// match this card for the messages below and for BTN_RFID_4.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tarjetas_accesos"), WDAPIHF.getRubriqueSansCasseNiAccent("tarjetas_accesosid"), vWD_gsTarjetaAcceso) ;
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tarjetas"), WDAPIHF.getRubriqueSansCasseNiAccent("tarjetasid"), WDAPIHF.getFichierSansCasseNiAccent("tarjetas_accesos").getRubriqueSansCasseNiAccent("tarjetasid")) ;
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("clientes"), WDAPIHF.getRubriqueSansCasseNiAccent("clientesid"), WDAPIHF.getFichierSansCasseNiAccent("tarjetas").getRubriqueSansCasseNiAccent("clientesid")) ;
				// The balance check comes before the zero check. An amount of 0 with
				// gcySaldoMinimo at -50.00 shows "Saldo insuficiente", while 0 with 700.00 shows
				// "Ingrese una cantidad". An amount of 750.00 against 700.00 is insufficient, and
				// 700.00 against 700.00 passes.
				if (vWD_gcySaldoMinimo.opInf(mWD_EDT_Importe)) {
					GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("No es posible finalizar la transacción ya que no cuenta con el saldo suficiente"), new WDChaineU("Saldo insuficiente"), new WDChaineU("No se tiene el saldo suficiente \r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("tarjetas").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("clientes").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("clientes").getRubriqueSansCasseNiAccent("razonsocial")).opPlus(" ) "), new WDBooleen(false)) ;
				} else if (mWD_EDT_Importe.opInfEgal(0)) {
					GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("Ingrese una cantidad"), new WDChaineU("Cantidad no ingresada"), new WDChaineU("No se captura la cantidad a cobrar"), new WDBooleen(false)) ;
				} else {
					// Looks up the client's credit of type FLO. The clientescreditos record it
					// names replaces the one read when the window opened, and BTN_RFID_4 later
					// updates that record.
					WDAPIHF.getFichierSansCasseNiAccent("qry_cliente_tipocredito").getRubriqueSansCasseNiAccent("paramclienteid").setValeur(WDAPIHF.getFichierSansCasseNiAccent("tarjetas").getRubriqueSansCasseNiAccent("clientesid")) ;
					WDAPIHF.getFichierSansCasseNiAccent("qry_cliente_tipocredito").getRubriqueSansCasseNiAccent("paramtipocredito").setValeur("FLO") ;
					WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_cliente_tipocredito")) ;
					WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_cliente_tipocredito")) ;
					if (WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_cliente_tipocredito")).getBoolean()) {

						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("clientescreditos"), WDAPIHF.getRubriqueSansCasseNiAccent("clientescreditosid"), WDAPIHF.getFichierSansCasseNiAccent("qry_cliente_tipocredito").getRubriqueSansCasseNiAccent("clientescreditosid")) ;
						if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("clientescreditos")).getBoolean()) {
							// When the FLO query names a credit that is missing from
							// clientescreditos, the error is shown and repriseSaisie targets
							// EDT_Importe.
							GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("Error al buscar el crédito del cliente"), new WDChaineU("Error interno"), new WDChaineU("Crédito del cliente no encontrado\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("tarjetas").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("clientes").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("clientes").getRubriqueSansCasseNiAccent("razonsocial")).opPlus(" ) "), new WDBooleen(true)) ;
							WDAPIDivers.repriseSaisie(mWD_EDT_Importe) ;
						} ;
						// A no answer calls repriseSaisie on EDT_Importe. The switch to plane 2
						// follows and leads to BTN_RFID_4.
						if (!GWDCPKarmi_FlotillasMovil.fWD_siNoMovil(new WDChaineU("Desea realizar la compra de Aceite con el importe de: ").opPlus(mWD_EDT_Importe).opPlus("?"), new WDChaineU("Comprar Aceite?")).getBoolean()) {
							WDAPIDivers.repriseSaisie(mWD_EDT_Importe) ;
						} ;
						WDContexte.getMaFenetre().setPlan(2) ;
						return;
					} else {
						// When the client has no FLO credit, only the error is shown and the
						// window stays on plane 1.
						GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("Error al buscar el crédito del cliente"), new WDChaineU("Error interno"), new WDChaineU("Crédito del cliente no encontrado\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("tarjetas").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("clientes").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("clientes").getRubriqueSansCasseNiAccent("razonsocial")).opPlus(" ) "), new WDBooleen(true)) ;
					} ;
				} ;
			} finally {
				WDAPIDivers.sablier(false) ;
			}
		}
	} ;
	class GWDEDT_Importe extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
			super.setFenetre(GWDFWIN_MOB_Aceites_Comprar.this.getWDFenetreThis()) ;
			super.setRectLibelle(0, 2, 119, 38) ;
			super.setRectCompPrincipal(119, 2, 223, 38) ;
			super.setQuid(2978352278583768393L) ;
			super.setChecksum("910944756") ;
			super.setNom("EDT_Importe") ;
			super.setType(20005) ;
			super.setLibelle("Importe") ;
			super.setMenuContextuelSysteme() ;
			super.setNote("") ;
			super.setTaille(0) ;
			super.setNavigable(true) ;
			super.setEtatInitial(0) ;
			super.setPositionInitiale(8, 171) ;
			super.setTailleInitiale(342, 42) ;
			super.setValeurInitiale("") ;
			super.setPlan(1) ;
			super.setCadrageHorizontal(2) ;
			super.setMotDePasse(false) ;
			// Numeric entry with mask 999 999 999,99, blanked when zero. BTN_Aceptar and
			// BTN_RFID_4 read its value directly as the sale amount.
			super.setTypeSaisie(4) ;
			super.setMasqueSaisie(new WDChaineU("999 999 999,99")) ;
			super.setTailleMin(0, 0) ;
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE) ;
			super.setVisibleInitial(true) ;
			super.setAltitude(1) ;
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000) ;
			super.setEllipse(0) ;
			super.setIndication("") ;
			super.setNumTab(1) ;
			super.setModeAscenseur(2, 2) ;
			super.setEffacementAutomatique(true) ;
			super.setFinSaisieAutomatique(false) ;
			super.setLettreAppel(65535) ;
			super.setSelectionEnAffichage(true) ;
			super.setPersistant(false) ;
			super.setClavierEnSaisie(true) ;
			super.setMasqueAffichage(new WDChaineU("")) ;
			super.setParamBtnActionClavier(0, "") ;
			super.setRetraitGauche(0) ;
			super.setMiseABlancSiZero(true) ;
			super.setVerifieOrthographe(true) ;
			super.setTauxParallaxe(0, 0) ;
			super.setBoutonSuppression(0) ;
			super.setPresenceLibelle(true) ;
			super.setStyleLibelle(-243269632, creerPolice_GEN("Trebuchet MS", -13.000000, 1), -(2)) ;
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0x00e0e0e0, 0x00808080, -1, 4, 4, 1, 1)) ;
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Mobile Projects\\Karmi_Flotillas_Android\\Max_Edt.gif?E5_3NP_2_2_2_2", new int[] { 1 , 4 , 1 , 4 , 0 , 4 , 1 , 4 , 1 }, new int[] { 2 , 2 , 2 , 2 }, 0xFFFFFF, 1, 5)) ;
			super.setStyleSaisie(6049092, creerPolice_GEN("Trebuchet MS", -13.000000, 0)) ;

			activerEcoute() ;
			super.terminerInitialisation() ;
		}
		@Override
		public void activerEcoute()
		{
		}
	} ;
}

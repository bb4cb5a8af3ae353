package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.d;
import fr.pcsoft.wdjava.core.types.database.a_2;

/**
 * Global procedures that write inventory exits and log records. Each one fills a record buffer,
 * assigns a folio-based ID per station, and adds the record.
 */
class GWDCPKarmi_FlotillasMovil extends WDCollProcAndroid
{
	/**
	 * Records an inventory exit for an article. It returns false when the quantity is not
	 * positive, and true otherwise.
	 */
	public static WDObjet fWD_iNV_Crear_Salida(WDObjet vWD_sTiendaID, WDObjet vWD_sArticuloID, WDObjet vWD_nCantidad, WDObjet vWD_sTipoSalidaID, WDObjet vWD_sMovimientoID, WDObjet vWD_cyCosto, WDObjet vWD_sCorteYID, WDObjet vWD_dFecha)
	{
		initExecProcGlobale("INV_Crear_Salida");
		try {
			WDObjet local_nExistencia = new WDEntier();
			WDObjet local_sKardexID = new WDChaineU();
			WDObjet local_nTotalAnterior = new WDEntier();
			
			WDObjet local_sTiendaID = WDParametre.traiterParametre(vWD_sTiendaID, 1, true, 16);
			WDObjet local_sArticuloID = WDParametre.traiterParametre(vWD_sArticuloID, 2, true, 16);
			WDObjet local_nCantidad = WDParametre.traiterParametre(vWD_nCantidad, 3, true, 8);
			WDObjet local_sTipoSalidaID = WDParametre.traiterParametre(vWD_sTipoSalidaID, 4, true, 16);
			WDObjet local_sMovimientoID = WDParametre.traiterParametre(vWD_sMovimientoID, 5, true, 16);
			WDParametre.traiterParametre(vWD_cyCosto, 6, true, 10);
			WDParametre.traiterParametre(vWD_sCorteYID, 7, true, 16);
			WDObjet local_dFecha = WDParametre.traiterParametre(vWD_dFecha, 8, false, 26);
			
			// A zero or negative quantity is rejected before any record is read or written, so the
			// caller gets false and the data is left as it was.
			if (local_nCantidad.opInfEgal( 0)) {
				return new WDBooleen(false);
			}
			// Empty date: use the current date and time
			if (local_dFecha.opEgal( "00000000000000000")) {
				local_dFecha.setValeur(fWD_hoy().opPlus( fWD_ahora() ) );
			}
			
			local_nExistencia.setValeur(0);
			local_sKardexID.setValeur("");
			local_nTotalAnterior.setValeur(0);
			// Only exit types other than "Venta" touch the kardex files. A "Venta" exit writes
			// nothing here and still returns true.
			if (local_sTipoSalidaID.opDiff( "Venta")) {
				// The summary is looked up by article only, so one running balance is kept per
				// article, whatever the store.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("kardex_ultimos_movimientos"), WDAPIHF.getRubriqueSansCasseNiAccent("pv_articulosid"), local_sArticuloID);
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("kardex_ultimos_movimientos")).getBoolean()) {
					// The internal version is raised on every modification of an existing summary
					// row, and the quantity is reduced before hModifie writes both changes.
					WDAPIHF.getFichierSansCasseNiAccent("kardex_ultimos_movimientos").getRubriqueSansCasseNiAccent("internalversion").opInc();
					WDAPIHF.getFichierSansCasseNiAccent("kardex_ultimos_movimientos").getRubriqueSansCasseNiAccent("cantidad").setValeur(WDAPIHF.getFichierSansCasseNiAccent("kardex_ultimos_movimientos").getRubriqueSansCasseNiAccent("cantidad").opMoins( local_nCantidad));
					WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("kardex_ultimos_movimientos"));
				}
				else {
					// The buffer is cleared so that no field from a previously read record leaks
					// into the new summary row.
					WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("kardex_ultimos_movimientos"));
					WDAPIHF.getFichierSansCasseNiAccent("kardex_ultimos_movimientos").getRubriqueSansCasseNiAccent("internalversion").setValeur(1);
					
					a_2 rubriqueSansCasseNiAccent = WDAPIHF.getFichierSansCasseNiAccent("kardex_ultimos_movimientos").getRubriqueSansCasseNiAccent("kardex_ultimos_movimientosid");
					WDChaineU sFolioKardexUltimo = new WDChaineU("KardexUltimo");
					{
					GWDPKarmi_Flotillas_Android ms_Project = GWDPKarmi_Flotillas_Android.ms_Project;
					// The new ID comes from the "KardexUltimo" folio series combined with the
					// station index, so IDs from different stations stay apart.
					rubriqueSansCasseNiAccent.setValeur(fWD_sigFolio(sFolioKardexUltimo,ms_Project.vWD_gnEstacionIndice));
					}
					
					WDAPIHF.getFichierSansCasseNiAccent("kardex_ultimos_movimientos").getRubriqueSansCasseNiAccent("pv_articulosid").setValeur(local_sArticuloID);
					// A new summary record has just been reset, so the subtraction starts from the
					// reset value. With a reset value of 0, a first exit of 4 leaves a balance of
					// -4.
					WDAPIHF.getFichierSansCasseNiAccent("kardex_ultimos_movimientos").getRubriqueSansCasseNiAccent("cantidad").setValeur(WDAPIHF.getFichierSansCasseNiAccent("kardex_ultimos_movimientos").getRubriqueSansCasseNiAccent("cantidad").opMoins( local_nCantidad));
					
					WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("kardex_ultimos_movimientos"));
				}
				
				// The kardex buffer is cleared before filling so that each exit becomes a fresh
				// row.
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("kardex"));
				WDAPIHF.getFichierSansCasseNiAccent("kardex").getRubriqueSansCasseNiAccent("internalversion").setValeur(1);
				WDAPIHF.getFichierSansCasseNiAccent("kardex").getRubriqueSansCasseNiAccent("fecha").setValeur(local_dFecha);
				WDAPIHF.getFichierSansCasseNiAccent("kardex").getRubriqueSansCasseNiAccent("cantidad").setValeur(local_nCantidad);
				WDAPIHF.getFichierSansCasseNiAccent("kardex").getRubriqueSansCasseNiAccent("tiendasid").setValeur(local_sTiendaID);
				WDAPIHF.getFichierSansCasseNiAccent("kardex").getRubriqueSansCasseNiAccent("articulosid").setValeur(local_sArticuloID);
				
				// The kardex total copies the running balance from kardex_ultimos_movimientos
				// after the exit was subtracted. It must stay after that update. For example, with
				// 12 on hand and an exit of 3, the balance becomes 9 and this kardex row stores
				// total 9.
				WDAPIHF.getFichierSansCasseNiAccent("kardex").getRubriqueSansCasseNiAccent("total").setValeur(WDAPIHF.getFichierSansCasseNiAccent("kardex_ultimos_movimientos").getRubriqueSansCasseNiAccent("cantidad"));
				WDAPIHF.getFichierSansCasseNiAccent("kardex").getRubriqueSansCasseNiAccent("tipo_kardexid").setValeur("Salida");
				WDAPIHF.getFichierSansCasseNiAccent("kardex").getRubriqueSansCasseNiAccent("movimientoid").setValeur( "");
				
				a_2 rubriqueSansCasseNiAccent = WDAPIHF.getFichierSansCasseNiAccent("kardex").getRubriqueSansCasseNiAccent("usuariologeadoid");
				{
				GWDPKarmi_Flotillas_Android ms_Project = GWDPKarmi_Flotillas_Android.ms_Project;
				rubriqueSansCasseNiAccent.setValeur(ms_Project.vWD_gsUsuarioLogeado);
				}
				
				WDAPIHF.getFichierSansCasseNiAccent("kardex").getRubriqueSansCasseNiAccent("movimientoesid").setValeur( local_sMovimientoID);
				WDAPIHF.getFichierSansCasseNiAccent("kardex").getRubriqueSansCasseNiAccent("tipos_entrada_inventariosid").setValeur( "");
				WDAPIHF.getFichierSansCasseNiAccent("kardex").getRubriqueSansCasseNiAccent("tipos_salidas_inventariosid").setValeur( local_sTipoSalidaID);
				

				a_2 rubriqueSansCasseNiAccent2 = WDAPIHF.getFichierSansCasseNiAccent("kardex").getRubriqueSansCasseNiAccent("kardexid");
				WDChaineU sFolioKardex = new WDChaineU("kardex");
				{
				GWDPKarmi_Flotillas_Android ms_Project2 = GWDPKarmi_Flotillas_Android.ms_Project;
				// The kardex ID is taken from its own folio series, separate from the summary
				// series, and it uses the same station index.
				rubriqueSansCasseNiAccent2.setValeur(fWD_sigFolio(sFolioKardex,ms_Project2.vWD_gnEstacionIndice));
				}
				
				// The kardex row is written only after every field, including its ID, has been
				// set.
				fWD_hAdd(WDAPIHF.getFichierSansCasseNiAccent("kardex"));
			}
			
			
			return new WDBooleen(true);
		}
		finally {
			// Paired with initExecProcGlobale, so the procedure context is closed on every return
			// path, including the early false.
			finExecProcGlobale();
		}
	}
	
	public static WDObjet fWD_iNV_Crear_Salida(WDObjet vWD_sTiendaID, WDObjet vWD_sArticuloID, WDObjet vWD_nCantidad, WDObjet vWD_sTipoSalidaID, WDObjet vWD_sMovimientoID, WDObjet vWD_cyCosto)
	{
		WDObjet vWD_sCorteYID=new WDChaineU("");
		// This overload passes the empty date value, which the full procedure replaces with the
		// current date and time.
		WDObjet vWD_dFecha=new WDDateHeure("00000000000000000");
		return fWD_iNV_Crear_Salida(vWD_sTiendaID, vWD_sArticuloID, vWD_nCantidad, vWD_sTipoSalidaID, vWD_sMovimientoID, vWD_cyCosto, vWD_sCorteYID, vWD_dFecha);
	}
	
	public static WDObjet fWD_iNV_Crear_Salida(WDObjet vWD_sTiendaID, WDObjet vWD_sArticuloID, WDObjet vWD_nCantidad, WDObjet vWD_sTipoSalidaID, WDObjet vWD_sMovimientoID, WDObjet vWD_cyCosto, WDObjet vWD_sCorteYID)
	{
		// This overload has the same default as the shorter one: the empty date means "now".
		WDObjet vWD_dFecha=new WDDateHeure("00000000000000000");
		return fWD_iNV_Crear_Salida(vWD_sTiendaID, vWD_sArticuloID, vWD_nCantidad, vWD_sTipoSalidaID, vWD_sMovimientoID, vWD_cyCosto, vWD_sCorteYID, vWD_dFecha);
	}
	
	/**
	 * Writes one record to flo_log. A write failure is shown to the user as an error message and
	 * is not passed on to the caller.
	 */
	public static void fWD_fLO_GuardarLog(WDObjet vWD_sFLO_TipoLogID, WDObjet vWD_sFLO_APPlogID, WDObjet vWD_sDescripcion, WDObjet vWD_sArchivo, WDObjet vWD_sArchivoID, WDObjet vWD_dtFecha)
	{
		initExecProcGlobale("FLO_GuardarLog");
		try {
			WDObjet local_sFLO_TipoLogID = WDParametre.traiterParametre(vWD_sFLO_TipoLogID, 1, false, 16);
			WDObjet local_sFLO_APPlogID = WDParametre.traiterParametre(vWD_sFLO_APPlogID, 2, false, 16);
			WDObjet local_sDescripcion = WDParametre.traiterParametre(vWD_sDescripcion, 3, false, 16);
			WDObjet local_sArchivo = WDParametre.traiterParametre(vWD_sArchivo, 4, false, 16);
			WDObjet local_sArchivoID = WDParametre.traiterParametre(vWD_sArchivoID, 5, false, 16);
			WDObjet local_dtFecha = WDParametre.traiterParametre(vWD_dtFecha, 6, false, 26);
			
			// Empty date: use the current date and time
			if (local_dtFecha.opEgal( "0000000000000000")|local_dtFecha.opEgal( "")) {
				local_dtFecha.setValeur(fWD_hoy().opPlus( fWD_ahora() ) );
			}
			
			// Everything from clearing the buffer to adding the record runs inside this try, so a
			// failure at any step reaches the same error message.
			try{
				
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("flo_log"));
				
				a_2 rubriqueSansCasseNiAccent = WDAPIHF.getFichierSansCasseNiAccent("flo_log").getRubriqueSansCasseNiAccent("flo_logid");
				WDChaineU sFolioLog = new WDChaineU("FLO_Log");
				{
				GWDPKarmi_Flotillas_Android ms_Project = GWDPKarmi_Flotillas_Android.ms_Project;
				rubriqueSansCasseNiAccent.setValeur(fWD_sigFolio(sFolioLog,ms_Project.vWD_gnEstacionIndice));
				}
				
				WDAPIHF.getFichierSansCasseNiAccent("flo_log").getRubriqueSansCasseNiAccent("archivo").setValeur( local_sArchivo);
				WDAPIHF.getFichierSansCasseNiAccent("flo_log").getRubriqueSansCasseNiAccent("archivoid").setValeur( local_sArchivoID);
				WDAPIHF.getFichierSansCasseNiAccent("flo_log").getRubriqueSansCasseNiAccent("descripcion").setValeur( local_sDescripcion);
				WDAPIHF.getFichierSansCasseNiAccent("flo_log").getRubriqueSansCasseNiAccent("fecha").setValeur( local_dtFecha);
				WDAPIHF.getFichierSansCasseNiAccent("flo_log").getRubriqueSansCasseNiAccent("flo_applogid").setValeur( local_sFLO_APPlogID);
				WDAPIHF.getFichierSansCasseNiAccent("flo_log").getRubriqueSansCasseNiAccent("flo_tipologid").setValeur( local_sFLO_TipoLogID);
				// New log rows always start at internal version 1.
				WDAPIHF.getFichierSansCasseNiAccent("flo_log").getRubriqueSansCasseNiAccent("internalversion").setValeur( 1);
				
				a_2 rubriqueSansCasseNiAccent2 = WDAPIHF.getFichierSansCasseNiAccent("flo_log").getRubriqueSansCasseNiAccent("usuariosid");
				{
				GWDPKarmi_Flotillas_Android ms_Project2 = GWDPKarmi_Flotillas_Android.ms_Project;
				// The user stored on the log is the logged-in user held by the project, not a
				// parameter.
				rubriqueSansCasseNiAccent2.setValeur(ms_Project2.vWD_gsUsuarioLogeado);
				}
				
				fWD_hAdd(WDAPIHF.getFichierSansCasseNiAccent("flo_log"));
				
			}
			catch (WDException e){
				WDChaineU sTitulo = new WDChaineU("ERROR");
				WDChaineU sMensaje = new WDChaineU("Ocurrio un error inesperado al guardar el FLO_Log");
				WDChaineU sExtra = new WDChaineU("");
				// The detail text repeats every value that was being saved. The log ID may still
				// be empty if the failure happened before the folio was assigned.
				d sDetalle = new WDChaineU("Ocurrio un error al querer guardar los datos del FLO_Log:<br>FLO_LogID: ")
						.opPlus(WDAPIHF.getFichierSansCasseNiAccent("flo_log").getRubriqueSansCasseNiAccent("flo_logid"))
						.opPlus("<br>Archivo: ").opPlus(local_sArchivo)
						.opPlus("<br>ArchivoID: ").opPlus(local_sArchivoID)
						.opPlus("<br>Descripcion: ").opPlus(local_sDescripcion)
						.opPlus("<br>Fecha: ").opPlus(local_dtFecha)
						.opPlus("<br>FLO_AppLogID: ").opPlus(local_sFLO_APPlogID)
						.opPlus("<br>FLO_TipoLogID: ").opPlus(local_sFLO_TipoLogID)
						.opPlus("<br>UsuarioID: ");
				{
				GWDPKarmi_Flotillas_Android ms_Project = GWDPKarmi_Flotillas_Android.ms_Project;
				// The message appends the HFSQL error details and the runtime error text after the
				// saved values, separated by HTML line breaks.
				fWD_mensajeErrorMovil(sTitulo,sMensaje,sExtra,
						sDetalle.opPlus(ms_Project.vWD_gsUsuarioLogeado).opPlus("<br><br>")
						.opPlus(WDAPIHF.hErreurInfo(1089)).opPlus("<br>").opPlus(WDAPIVM.erreurInfo(19)),
						new WDBooleen(true));
				}
			}
			finally{
				// The pending error state is cleared whether or not the write failed, so a failed
				// log write does not leave an error for the caller to pick up.
				WDException.reset();
			}
			
		}
		finally {
			finExecProcGlobale();
		}
	}
	
	/**
	 * This overload passes the all-zero date, so the log entry is stamped with the current date
	 * and time.
	 */
	public static void fWD_fLO_GuardarLog(WDObjet vWD_sFLO_TipoLogID, WDObjet vWD_sFLO_APPlogID, WDObjet vWD_sDescripcion, WDObjet vWD_sArchivo, WDObjet vWD_sArchivoID)
	{
		WDObjet vWD_dtFecha=new WDDateHeure("0000000000000000");
		fWD_fLO_GuardarLog(vWD_sFLO_TipoLogID, vWD_sFLO_APPlogID, vWD_sDescripcion, vWD_sArchivo, vWD_sArchivoID, vWD_dtFecha);
	}
	
	/**
	 * Guarda información sobre una acción de un usuario en un registro de un cliente en especifico
	 */
	public static void fWD_fLO_GuardarLogCliente(WDObjet vWD_sTipoLog, WDObjet vWD_sClienteID, WDObjet vWD_sUsuarioID, WDObjet vWD_sDescripcion, WDObjet vWD_sAnterior, WDObjet vWD_sNuevo, WDObjet vWD_sArchivo, WDObjet vWD_sArchivoID, WDObjet vWD_sAnterior_Rel, WDObjet vWD_sNuevo_Rel, WDObjet vWD_sArchivo_Rel, WDObjet vWD_sArchivo_Rel_ID, WDObjet vWD_dtFechaHora)
	{
		// Unlike FLO_GuardarLog, the user ID here comes from the caller, while the error text
		// still reports the logged-in user.
		initExecProcGlobale("FLO_GuardarLogCliente");
		try {
			WDObjet local_sTipoLog = WDParametre.traiterParametre(vWD_sTipoLog, 1, true, 16);
			WDObjet local_sClienteID = WDParametre.traiterParametre(vWD_sClienteID, 2, true, 16);
			WDObjet local_sUsuarioID = WDParametre.traiterParametre(vWD_sUsuarioID, 3, true, 16);
			WDObjet local_sDescripcion = WDParametre.traiterParametre(vWD_sDescripcion, 4, true, 16);
			WDObjet local_sAnterior = WDParametre.traiterParametre(vWD_sAnterior, 5, true, 16);
			WDObjet local_sNuevo = WDParametre.traiterParametre(vWD_sNuevo, 6, true, 16);
			WDObjet local_sArchivo = WDParametre.traiterParametre(vWD_sArchivo, 7, true, 16);
			WDObjet local_sArchivoID = WDParametre.traiterParametre(vWD_sArchivoID, 8, true, 16);
			WDObjet local_sAnterior_Rel = WDParametre.traiterParametre(vWD_sAnterior_Rel, 9, true, 16);
			WDObjet local_sNuevo_Rel = WDParametre.traiterParametre(vWD_sNuevo_Rel, 10, true, 16);
			WDObjet local_sArchivo_Rel = WDParametre.traiterParametre(vWD_sArchivo_Rel, 11, true, 16);
			WDObjet local_sArchivo_Rel_ID = WDParametre.traiterParametre(vWD_sArchivo_Rel_ID, 12, true, 16);
			WDObjet local_dtFechaHora = WDParametre.traiterParametre(vWD_dtFechaHora, 13, true, 26);
			
			// Empty date: use the current date and time
			if (local_dtFechaHora.opEgal( "0000000000000000")|local_dtFechaHora.opEgal( "")) {
				local_dtFechaHora.setValeur(fWD_hoy().opPlus( fWD_ahora() ) );
			}
			try{
				
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("flo_log_cliente"));
				
				WDAPIHF.getFichierSansCasseNiAccent("flo_log_cliente").getRubriqueSansCasseNiAccent("internalversion").setValeur( 1);
				
				WDAPIHF.getFichierSansCasseNiAccent("flo_log_cliente").getRubriqueSansCasseNiAccent("flo_tipologid").setValeur( local_sTipoLog);
				WDAPIHF.getFichierSansCasseNiAccent("flo_log_cliente").getRubriqueSansCasseNiAccent("clientesid").setValeur( local_sClienteID);
				WDAPIHF.getFichierSansCasseNiAccent("flo_log_cliente").getRubriqueSansCasseNiAccent("usuariosid").setValeur( local_sUsuarioID);
				WDAPIHF.getFichierSansCasseNiAccent("flo_log_cliente").getRubriqueSansCasseNiAccent("descripcion").setValeur( local_sDescripcion);
				WDAPIHF.getFichierSansCasseNiAccent("flo_log_cliente").getRubriqueSansCasseNiAccent("anterior").setValeur( local_sAnterior);
				WDAPIHF.getFichierSansCasseNiAccent("flo_log_cliente").getRubriqueSansCasseNiAccent("nuevo").setValeur( local_sNuevo);
				WDAPIHF.getFichierSansCasseNiAccent("flo_log_cliente").getRubriqueSansCasseNiAccent("archivo").setValeur( local_sArchivo);
				WDAPIHF.getFichierSansCasseNiAccent("flo_log_cliente").getRubriqueSansCasseNiAccent("archivoid").setValeur( local_sArchivoID);
				WDAPIHF.getFichierSansCasseNiAccent("flo_log_cliente").getRubriqueSansCasseNiAccent("anterior_rel").setValeur( local_sAnterior_Rel);
				WDAPIHF.getFichierSansCasseNiAccent("flo_log_cliente").getRubriqueSansCasseNiAccent("nuevo_rel").setValeur( local_sNuevo_Rel);
				WDAPIHF.getFichierSansCasseNiAccent("flo_log_cliente").getRubriqueSansCasseNiAccent("archivo_rel").setValeur( local_sArchivo_Rel);
				WDAPIHF.getFichierSansCasseNiAccent("flo_log_cliente").getRubriqueSansCasseNiAccent("archivo_id_rel").setValeur( local_sArchivo_Rel_ID);
				WDAPIHF.getFichierSansCasseNiAccent("flo_log_cliente").getRubriqueSansCasseNiAccent("fecha").setValeur( local_dtFechaHora);
				// The application ID is fixed for every client log row, and the error detail below
				// repeats the same literal.
				WDAPIHF.getFichierSansCasseNiAccent("flo_log_cliente").getRubriqueSansCasseNiAccent("flo_applogid").setValeur("KARMI_FLOTILLAS");
				
				a_2 rubriqueSansCasseNiAccent = WDAPIHF.getFichierSansCasseNiAccent("flo_log_cliente").getRubriqueSansCasseNiAccent("flo_log_clienteid");
				WDChaineU sFolioLogCliente = new WDChaineU("Flo_Log_Cliente");
				{
				GWDPKarmi_Flotillas_Android ms_Project = GWDPKarmi_Flotillas_Android.ms_Project;
				// The client log ID uses its own folio series with the station index, and it is
				// assigned after all other fields.
				rubriqueSansCasseNiAccent.setValeur(fWD_sigFolio(sFolioLogCliente,ms_Project.vWD_gnEstacionIndice));
				}
				
				fWD_hAdd(WDAPIHF.getFichierSansCasseNiAccent("flo_log_cliente"));
				
			}
			catch (WDException e){
				WDChaineU sTitulo = new WDChaineU("ERROR");
				WDChaineU sMensaje = new WDChaineU("Ocurrio un error inesperado al guardar el FLO_Log_Cliente");
				WDChaineU sExtra = new WDChaineU("");
				d sDetalle = new WDChaineU("Ocurrio un error al querer guardar los datos del FLO_Log_Cliente:<br>FLO_Log_ClienteID: ")
						.opPlus(WDAPIHF.getFichierSansCasseNiAccent("flo_log_cliente").getRubriqueSansCasseNiAccent("flo_log_clienteid"))
						.opPlus("<br>Archivo: ").opPlus(local_sArchivo)
						.opPlus("<br>ArchivoID: ").opPlus(local_sArchivoID)
						.opPlus("<br>Descripcion: ").opPlus(local_sDescripcion)
						.opPlus("<br>Fecha: ").opPlus(local_dtFechaHora)
						.opPlus("<br>FLO_AppLogID: ").opPlus("KARMI_FLOTILLAS")
						.opPlus("<br>FLO_TipoLogID: ").opPlus(local_sTipoLog)
						.opPlus("<br>UsuarioID: ");
				{
				GWDPKarmi_Flotillas_Android ms_Project = GWDPKarmi_Flotillas_Android.ms_Project;
				// The failure is reported through the same mobile error message as FLO_GuardarLog,
				// with the record values followed by the HFSQL and runtime error details.
				fWD_mensajeErrorMovil(sTitulo,sMensaje,sExtra,
						sDetalle.opPlus(ms_Project.vWD_gsUsuarioLogeado).opPlus("<br><br>")
						.opPlus(WDAPIHF.hErreurInfo(1089)).opPlus("<br>").opPlus(WDAPIVM.erreurInfo(19)),
						new WDBooleen(true));
				}
			}
			finally{
				// The error state is cleared in every case, so a failed client log write is only
				// shown to the user and never reaches the caller.
				WDException.reset();
			}
		}
		finally {
			finExecProcGlobale();
		}
	}
}

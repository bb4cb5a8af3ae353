package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Window that lists pending consumptions in the looper mWD_LOOP_ConsumosPendientes and lets the
 * user delete the selected one. How the delete works depends on the row's Destino value.
 */
public class GWDFWIN_MOB_Tarjetas_Listar extends WDFenetre
{
	public GWDLOOP_ConsumosPendientes mWD_LOOP_ConsumosPendientes;

	/**
	 * Delete button. Each Destino needs a different action. SIGGO and RFID rows are deleted from
	 * their own files. BONO rows are refused. An "Autorizacion Bombas" row is archived to
	 * consumos_autorizados before its pending record is removed.
	 */
	class GWDBTN_Eliminar extends WDBouton
	{
      @Override
      public void clicSurBoutonGauche()
      {
         super.clicSurBoutonGauche();

         // A looper value of -1 means no row is selected, so nothing is read or deleted.
         if (mWD_LOOP_ConsumosPendientes.opEgal(-1))
         	GWDCPKarmi_FlotillasMovil.fWD_mensajeMovil(new WDChaineU("Seleccione un registro de la tabla"), new WDChaineU("No Seleccionado"));
         else
         {
            // Known Destino values ask for confirmation with a message that fits the type. Any
            // other Destino counts as confirmed (true), but the branches below do nothing for it.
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
            	// These defaults stay in place when a lookup fails or finds nothing, so the audit
            	// text still gets a pump of 0 and empty IDs instead of failing.
            	WDObjet vWD_nBombaConsumo = new WDEntier();
            	vWD_nBombaConsumo.setValeur(0);
            	WDObjet vWD_sArticuloID = new WDChaineU();
            	vWD_sArticuloID.setValeur("");
            	WDObjet vWD_cyLitros = new WDMonetaire();
            	vWD_cyLitros.setValeur(0);
            	WDObjet vWD_sMensaje = new WDChaineU();
            	vWD_sMensaje.setValeur("");

            	// The same looper attribute, DatosTemporalesTarjetasID, is the key for all three
            	// source files: gb_consumopendiente, datostemporalestarjetas and
            	// consumos_autorizadospendientes.
            	if (mWD_LOOP_ConsumosPendientes.mWD_ATT_Destino.opEgal("SIGGO"))
            	{
                	WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente"), WDAPIHF.getRubriqueSansCasseNiAccent("gb_consumopendienteid"), mWD_LOOP_ConsumosPendientes.mWD_ATT_DatosTemporalesTarjetasID);

                	if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente")).getBoolean())
                	{
                		// The pending record's fields are copied into locals here. The current
                		// record of gb_consumopendiente must still be the one found above when
                		// hSupprime runs. The later reads only touch other files and queries, so
                		// that record is not moved.
                		WDObjet vWD_sRFID = new WDChaineU();
                		vWD_sRFID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente").getRubriqueSansCasseNiAccent("rfid"));
                		WDObjet vWD_sOrganizacion = new WDChaineU();
                		vWD_sOrganizacion.setValeur(WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente").getRubriqueSansCasseNiAccent("memo3"));
                		WDObjet vWD_sSaldo = new WDChaineU();
                		vWD_sSaldo.setValeur(WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente").getRubriqueSansCasseNiAccent("memo2"));

                		vWD_nBombaConsumo.setValeur(WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente").getRubriqueSansCasseNiAccent("bomba"));
                		vWD_sArticuloID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente").getRubriqueSansCasseNiAccent("articuloid"));

                		vWD_cyLitros.setValeur(WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente").getRubriqueSansCasseNiAccent("litros"));

                		// Each lookup that only adds detail to the message has its own try block.
                		// A failed lookup then only shortens the text and never blocks the delete.
                		try
                		{
                    		WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("empleados"), WDAPIHF.getRubriqueSansCasseNiAccent("empleadosid"), GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsEmpleadoLogueadoID);
                    		
                			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("empleados")).getBoolean())
                			{
                				vWD_sMensaje.setValeur(new WDChaineU("El empleado ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("empleados").getRubriqueSansCasseNiAccent("noempleado")).opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("empleados").getRubriqueSansCasseNiAccent("nombrecompleto")).opPlus(" ha eliminado un consumo pendiente de SIGGO"));    			    			
                			}
                			else
                			{
                				// If the logged-in employee is not in empleados, the name held in
                				// the project global is used.
                				vWD_sMensaje.setValeur(new WDChaineU("El empleado ").opPlus(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsNombreEmpleado).opPlus(" ha eliminado un consumo pendiente de SIGGO"));
                			}
                		}
                		catch (WDException e)
                		{
            				vWD_sMensaje.setValeur(new WDChaineU("El empleado ").opPlus(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsNombreEmpleado).opPlus(" ha eliminado un consumo pendiente de SIGGO"));
                		}
                		finally
                		{
                			// Resets the error state after each try, including when an error was
                			// swallowed, so a leftover exception is not seen by later calls.
                			WDException.reset();
                		}

                		try
                		{
                			// The query parameter must be set before hExecuteRequete. Changing it
                			// afterwards has no effect on the rows that were read.
                			WDAPIHF.getFichierSansCasseNiAccent("qry_gb_organizacion_clientes").getRubriqueSansCasseNiAccent("paramgb_organizacionid").setValeur(vWD_sOrganizacion);
                			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_gb_organizacion_clientes"));
                			WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_gb_organizacion_clientes"));
                			
                			if (WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_gb_organizacion_clientes")).getBoolean())
                			{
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
                		
                		// memo1 is read straight from the buffer of gb_consumopendiente. This is
                		// valid only because nothing since the search has moved that file's
                		// current record.
                		vWD_sMensaje.setValeur(vWD_sMensaje.opPlus(new WDChaineU(", RFID: ").opPlus(vWD_sRFID).opPlus(", No. Economico: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente").getRubriqueSansCasseNiAccent("memo1")).opPlus(", Bomba: ").opPlus(vWD_nBombaConsumo).opPlus(", Litros: ").opPlus(vWD_cyLitros)));

                		WDObjet vWD_cyPrecio = new WDMonetaire();
                		try
                		{
                			// Price and amount are added only when a positive price per litre is
                			// returned. An error, 0 or a negative price leaves them out. Example:
                			// 40 litres at 22.50 gives an Importe of 900.00, both formatted with 2
                			// decimals.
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

                		// The audit mail, the pump-clearing window and the list refresh run only
                		// if the delete succeeds. If it fails, the row stays in the looper
                		// unchanged.
                		if (WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente")).getBoolean())
                		{
            				GWDCPKarmi_FlotillasMovil.fWD_guardarCorreoMobile(new WDChaineU("Consumo SIGGO Eliminado"), vWD_sMensaje, new WDChaineU("GB_OrganizacionID: ").opPlus(vWD_sOrganizacion).opPlus(", ArticuloID: ").opPlus(vWD_sArticuloID).opPlus(", Saldo: ").opPlus(vWD_sSaldo).opPlus(", EmpleadoID: ").opPlus(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsEmpleadoLogueadoID));

                			// Opens the pump-clearing child window for the pump taken from the
                			// pending record.
                			WDAPIFenetre.ouvreFille(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_LimpiarBomba, new WDObjet[]{vWD_nBombaConsumo});
                			// Waits while fenEtat returns 0, calling multitache(-1) so the UI
                			// keeps processing events. The looper is refreshed only after this
                			// wait ends.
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
                		// Integer copy of the raw litros value. Decimals are lost, but it is only
                		// used for the over-100000 test and to get the pump number after a
                		// successful delete.
                		WDObjet vWD_litros = new WDEntier();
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
                    		// The result is stored in an integer, so only the pump part is kept.
                    		// Example: a raw value of 300012.5 gives pump 3, and 300012.5 − 300000
                    		// = 12.5 litres, rounded to 4 decimals.
                    		vWD_nBombaConsumo.setValeur(WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas").getRubriqueSansCasseNiAccent("litros").opDiv(100000));
                    		vWD_cyLitros.setValeur(GWDCPKarmi_FlotillasMovil.fWD_redondeo(WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas").getRubriqueSansCasseNiAccent("litros").opMoins(vWD_nBombaConsumo.opMult(100000).getClone()), new WDEntier(4)));
                		}
                		else
                		{
                			// Values of 100000 or less are plain litres. The pump then stays at
                			// its default of 0.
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
                			// The card's access ID selects the card, vehicle and driver row.
                			// Client, card and vehicle IDs are filled in only when that row is
                			// found, so the audit line can hold empty IDs.
                			WDAPIHF.getFichierSansCasseNiAccent("qry_flo_tarjetas_accesos_con_vehiculo_y_conductor_listar").getRubriqueSansCasseNiAccent("paramtarjetas_accesosid").setValeur(vWD_sTarjetaAccesoID);
                			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_flo_tarjetas_accesos_con_vehiculo_y_conductor_listar"));
                			WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_flo_tarjetas_accesos_con_vehiculo_y_conductor_listar"));

                			if (WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_flo_tarjetas_accesos_con_vehiculo_y_conductor_listar")).getBoolean())
                			{
                				// The client name is looked up with clientesid from the current
                				// row of the previous query. This must run before that query is
                				// read again.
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

                		// Pump and litres are added after the client and article details, so the
                		// RFID message has a different field order from the SIGGO message.
                		vWD_sMensaje.setValeur(vWD_sMensaje.opPlus(new WDChaineU(", Bomba: ").opPlus(vWD_nBombaConsumo).opPlus(", Litros: ").opPlus(vWD_cyLitros)));

                		WDObjet vWD_cyPrecio = new WDMonetaire();
                		try
                		{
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

                		// The card's pending record is deleted only after every lookup is done.
                		// All details for the audit mail are collected first.
                		if (WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas")).getBoolean())
                		{
    	                	GWDCPKarmi_FlotillasMovil.fWD_guardarCorreoMobile(new WDChaineU("Consumo RFID Eliminado"), vWD_sMensaje, new WDChaineU("Tarjetas_AccesosID: ").opPlus(vWD_sTarjetaAccesoID).opPlus(", ArticuloID: ").opPlus(vWD_sArticuloID).opPlus(", VehiculoID: ").opPlus(vWD_sVehiculoID).opPlus(", TarjetaID: ").opPlus(vWD_sTarjetaID).opPlus(", ClienteID: ").opPlus(vWD_sClienteID).opPlus(", EmpleadoID: ").opPlus(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsEmpleadoLogueadoID));

    	                	// The pump-clearing window opens only when the raw litres held an
    	                	// encoded pump (over 100000) and the device is set as a dispensary. In
    	                	// every other case the looper is not refreshed after the delete.
    	                	if (vWD_litros.opSup(100000) && GWDPKarmi_Flotillas_Android.ms_Project.vWD_gbDispensario.getBoolean())
    	                	{
                    			// partieEntiere removes the fraction, so the value passed is the
                    			// pump number. Example: 300012 gives 3.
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
            		// Today's date plus the current time gives one timestamp, used for both
            		// fechacarga and fecharegistro of the new record.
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
            		   		// hRaz clears the record buffer. Any field not assigned below gets its
            		   		// default value rather than a value left from an earlier record.
            		   		WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizados"));

            		   		vWD_nBomba.setValeur(WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizadospendientes").getRubriqueSansCasseNiAccent("bomba"));
            		   		
            		   		// A new folio is requested for this station. Its value is read back on
            		   		// the next line so it can be quoted in the audit mail.
            		   		WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizados").getRubriqueSansCasseNiAccent("consumos_autorizadosid").setValeur(GWDCPKarmi_FlotillasMovil.fWD_sigFolio(new WDChaineU("Consumos_Autorizados"), GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsEstacionID_Logeada));
            		   		
            		   		vWD_sConsumos_AutorizadosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizados").getRubriqueSansCasseNiAccent("consumos_autorizadosid"));

            		   		WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizados").getRubriqueSansCasseNiAccent("tiendasid").setValeur(WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizadospendientes").getRubriqueSansCasseNiAccent("tiendasid"));
            		   		// The pending consumption is archived as an inactive record with
            		   		// status "Pendiente Eliminado". The original authorization data goes
            		   		// into the *_autorizo fields.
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

            		   		// The user, load date and registration date are for this deletion, not
            		   		// the original authorization.
            		   		WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizados").getRubriqueSansCasseNiAccent("usuariosid").setValeur(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsUsuarioLogeado);
            		   		WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizados").getRubriqueSansCasseNiAccent("fechacarga").setValeur(vWD_dtFecha);
            		   		WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizados").getRubriqueSansCasseNiAccent("fecharegistro").setValeur(vWD_dtFecha);

            		   		// The archive record is added before the pending record is deleted. If
            		   		// the add fails, the pending record stays and can be tried again.
            		   		vWD_bGuardoConsumo.setValeur(GWDCPKarmi_FlotillasMovil.fWD_hAdd(WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizados")));
                		}
                		catch (WDException e)
                		{
                			// An error while building or adding the archive record shows the
                			// message, logs the exception details and stops the whole handler.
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
                        		// The result of the delete replaces the add flag. Later steps run
                        		// only if both the add and the delete succeeded. If the delete
                        		// fails after the add succeeded, both records exist.
                        		vWD_bGuardoConsumo.setValeur(WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizadospendientes")));
                    		}
                    		catch (WDException e)
                    		{
                    			// An error while deleting the pending record stops the handler.
                    			// The archive record added above stays.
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

                    			// Looks up the employee by the logged-in user only. The number and
                    			// user-name parameters are set to NULL so they are not used to
                    			// filter.
                    			WDAPIHF.getFichierSansCasseNiAccent("qry_empleado_por_usuario").getRubriqueSansCasseNiAccent("paramusuarioid").setValeur(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsUsuarioLogeado);
                    			WDAPIHF.getFichierSansCasseNiAccent("qry_empleado_por_usuario").getRubriqueSansCasseNiAccent("paramnoempleado").setValeur(WDObjet.NULL);
                    			WDAPIHF.getFichierSansCasseNiAccent("qry_empleado_por_usuario").getRubriqueSansCasseNiAccent("paramnombreusuario").setValeur(WDObjet.NULL);
                    			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_empleado_por_usuario"));
                    			WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_empleado_por_usuario"));

                    			// If no employee is found, the name stays empty and the mail still
                    			// names the new Consumos_AutorizadosID.
                    			if (WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_empleado_por_usuario")).getBoolean())
                    				vWD_sNombreEmpleado.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_empleado_por_usuario").getRubriqueSansCasseNiAccent("noempleado").opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_empleado_por_usuario").getRubriqueSansCasseNiAccent("nombrecompleto")));
                    			
                			    GWDCPKarmi_FlotillasMovil.fWD_guardarCorreoMobile(new WDChaineU("Consumo Autorizado Pendiente Eliminado"), new WDChaineU("Se ha eliminado un Consumo_AutorizadoPendiente"), new WDChaineU("El empleado ").opPlus(vWD_sNombreEmpleado).opPlus(" elimino el Consumo_AutorizadoPendiente y se registro un Consumos_AutorizadosID: ").opPlus(vWD_sConsumos_AutorizadosID));
                			    
                    			// The pump number comes from the pending record and was captured
                    			// before it was deleted. The buffer may no longer hold it now.
                    			WDAPIFenetre.ouvreFille(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_LimpiarBomba, new WDObjet[]{vWD_nBomba});
                    			while (WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_LimpiarBomba).opEgal(0))
                    			{
                    				WDAPIVM.multitache(-1);
                    			}

                    			// The looper is refreshed only after the pump-clearing window
                    			// closes, so the deleted row disappears from the list only at that
                    			// point.
                    			fWD_llenarLooper();
                    		}

                		}
                	}   			
            	}
            }
         }
      }
	}
}

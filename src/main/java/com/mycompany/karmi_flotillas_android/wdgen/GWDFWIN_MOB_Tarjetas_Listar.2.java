package com.mycompany.karmi_flotillas_android.wdgen;

/**
 * Window listing the pumps as buttons BTN_1, BTN_2 and so on, where button number n always stands
 * for pump number n.
 */
public class GWDFWIN_MOB_Tarjetas_Listar extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre
{
	public fr.pcsoft.wdjava.ui.champs.WDGroupe mWD_GR_Bombas;
	/**
	 * Asks the user to confirm a manual pump cleaning, records who did it, then opens the cleaning
	 * window for that pump and waits there until it is no longer in state 0.
	 */
	public void fWD_seleccionar(fr.pcsoft.wdjava.core.WDObjet vWD_nBomba)
	{
		initExecProcLocale("Seleccionar" );
		try
		{
			fr.pcsoft.wdjava.core.WDObjet vWD_sNombreEmpleado=new fr.pcsoft.wdjava.core.types.WDChaineU();
			vWD_nBomba=fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(vWD_nBomba,1,true,8);
			
			// Nothing below runs unless the user answers yes, so declining sends no mail and opens
			// no window.
			if(GWDCPKarmi_FlotillasMovil.fWD_siNoMovil(new fr.pcsoft.wdjava.core.types.WDChaineU("Desea limpiar la bomba #").opPlus(vWD_nBomba).opPlus("?"),new fr.pcsoft.wdjava.core.types.WDChaineU("Limpiar bomba")).getBoolean())
			{
				// The name stays empty when the logged user has no employee row, so the message
				// then reads "El empleado  ha limpiado...".
				vWD_sNombreEmpleado.setValeur("");
				

				fr.pcsoft.wdjava.core.types.database.a_2 rubQuery=fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("qry_empleado_por_usuario").getRubriqueSansCasseNiAccent("paramusuarioid");
				fr.pcsoft.wdjava.core.types.database.a_2 rub=rubQuery;
				// Only the user id filters the query; the other two parameters are set to NULL to
				// clear any values left from an earlier run of the same query.
				fr.pcsoft.wdjava.core.WDObjet vChaineU_Valeur_18 =GWDPKarmi_Flotillas_Android.vWD_gsUsuarioLogeado;
				rub.setValeur(vChaineU_Valeur_18);
				fr.pcsoft.wdjava.core.types.database.a_2 rubQuery2=fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("qry_empleado_por_usuario").getRubriqueSansCasseNiAccent("paramnoempleado");
				rubQuery2.setValeur(fr.pcsoft.wdjava.core.WDObjet.NULL);
				fr.pcsoft.wdjava.core.types.database.a_2 rubQuery3=fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("qry_empleado_por_usuario").getRubriqueSansCasseNiAccent("paramnombreusuario");
				rubQuery3.setValeur(fr.pcsoft.wdjava.core.WDObjet.NULL);
				fr.pcsoft.wdjava.api.WDAPIHF.hExecuteRequete(fr.pcsoft.wdjava.api.WDAPIHF.getRequeteSansCasseNiAccent("qry_empleado_por_usuario"));
				fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(fr.pcsoft.wdjava.api.WDAPIHF.getRequeteSansCasseNiAccent("qry_empleado_por_usuario"));
				
				// Only the first matching row is read; any further rows for the same user are
				// ignored.
				if(fr.pcsoft.wdjava.api.WDAPIHF.hTrouve(fr.pcsoft.wdjava.api.WDAPIHF.getRequeteSansCasseNiAccent("qry_empleado_por_usuario")).getBoolean())
				{
					vWD_sNombreEmpleado.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("qry_empleado_por_usuario").getRubriqueSansCasseNiAccent("nombrecompleto"));
				}

				// The record is saved before the cleaning window opens, so it exists even if the
				// cleaning is then abandoned.
				GWDCPKarmi_FlotillasMovil.fWD_guardarCorreoMobile(new fr.pcsoft.wdjava.core.types.WDChaineU("Bomba limpiada"),new fr.pcsoft.wdjava.core.types.WDChaineU("El empleado ").opPlus(vWD_sNombreEmpleado).opPlus(" ha limpiado la bomba ").opPlus(vWD_nBomba).opPlus(" de manera manual"),new fr.pcsoft.wdjava.core.types.WDChaineU("Se limpio la bomba de forma manual"));
				fr.pcsoft.wdjava.api.WDAPIFenetre.ouvreFille(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_LimpiarBomba,new fr.pcsoft.wdjava.core.WDObjet[]{vWD_nBomba});
				//Esperar a que se cierre la ventana de limpieza
				while(fr.pcsoft.wdjava.api.WDAPIFenetre.fenEtat(GWDPKarmi_Flotillas_Android.ms_Project.mWD_WIN_MOB_LimpiarBomba).opEgal(0))
				{
					// Yields to the event loop on each pass so the child window stays responsive
					// while this procedure blocks.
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
	 * Rebuilds the pump buttons. It asks the port for a status string, then applies the employee
	 * restriction, then disables every pump that still has a pending record in any of four local
	 * files. Each step overwrites the one before it, so a pending record disables a pump even when
	 * its status is "1".
	 */
	public void fWD_refrescar()
	{
		initExecProcLocale("Refrescar" );
		try
		{
			fr.pcsoft.wdjava.core.WDObjet vWD_sResultado=new fr.pcsoft.wdjava.core.types.WDChaineU();
			fr.pcsoft.wdjava.core.WDObjet vWD_nCont=new fr.pcsoft.wdjava.core.types.WDEntier();
			fr.pcsoft.wdjava.core.WDObjet vWD_nBomba=new fr.pcsoft.wdjava.core.types.WDEntier();

			fr.pcsoft.wdjava.core.WDObjet vWD_lpChampPointe;

			// The group starts hidden and in the same state and background that pending pumps get
			// below, so a failed refresh leaves no stale enabled buttons.
			mWD_GR_Bombas.setVisible(false);
			mWD_GR_Bombas.setEtat(4);
			mWD_GR_Bombas.setCouleurFond(12632256);
			
			GWDCPKarmi_FlotillasMovil.fWD_guardarLog(new fr.pcsoft.wdjava.core.types.WDChaineU("WIN_MOB_Bomba_Seleccionar"),new fr.pcsoft.wdjava.core.types.WDChaineU("Solicitando Bombas Disponibles"),new fr.pcsoft.wdjava.core.types.WDChaineU(""));
			
			//Pedir el estatus de las bombas
			vWD_sResultado.setValeur("");
			// "Sistemas" users and unrestricted sessions ask for all pumps; everyone else sends
			// their employee id after the bar.
			if(GWDPKarmi_Flotillas_Android.vWD_gsTipoUsuarioLogeado.opEgal("Sistemas")||!GWDPKarmi_Flotillas_Android.vWD_gbRestringirBombaEmp.getBoolean())
			{
				vWD_sResultado.setValeur(GWDCPKarmi_FlotillasMovil.fWD_abrirPuerto(new fr.pcsoft.wdjava.core.types.WDChaineU("ESTATUS|")));
			}
			else
			{
				vWD_sResultado.setValeur(GWDCPKarmi_FlotillasMovil.fWD_abrirPuerto(new fr.pcsoft.wdjava.core.types.WDChaineU("ESTATUS|").opPlus(GWDPKarmi_Flotillas_Android.vWD_gsEmpleadoLogueadoID)));
			}
			vWD_nCont.setValeur(0);
			
			// The first request above counts as attempt zero. With the limit below, at most 21
			// retries run, 22 requests in all. If every reply is empty, the status string stays
			// empty and the button loop below does nothing.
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
					break;
				}
				
				//Validar Intentos 20 Posiciones
				if(vWD_nCont.opSup(20))
				{
					GWDCPKarmi_FlotillasMovil.fWD_guardarLog(new fr.pcsoft.wdjava.core.types.WDChaineU("WIN_MOB_Bomba_Seleccionar"),new fr.pcsoft.wdjava.core.types.WDChaineU("No hubo Respuesta reintentos (20) agotados"),new fr.pcsoft.wdjava.core.types.WDChaineU(""));
					break;
				}				
			}
			
			// The same condition as the request above, inverted. Only restricted non-"Sistemas"
			// users load their pump list.
			if(GWDPKarmi_Flotillas_Android.vWD_gbRestringirBombaEmp.getBoolean()&GWDPKarmi_Flotillas_Android.vWD_gsTipoUsuarioLogeado.opDiff("Sistemas")){
				try
				{
			   	 	// The global list is emptied first so pumps from an earlier refresh or user do
			   	 	// not stay allowed.
			   	 	fr.pcsoft.wdjava.api.WDAPITableau.tableauSupprimeTout(GWDPKarmi_Flotillas_Android.vWD_garrListaBombasEmpleado);
					
					fr.pcsoft.wdjava.core.types.database.a_2 rubQuery=fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("qry_bombas_por_empleado").getRubriqueSansCasseNiAccent("paramactivo");
					fr.pcsoft.wdjava.core.types.database.a_2 rub=rubQuery;
					rub.setValeur(true);
									
					fr.pcsoft.wdjava.core.types.database.a_2 rubQuery1=fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("qry_bombas_por_empleado").getRubriqueSansCasseNiAccent("paramempleadosid");
					fr.pcsoft.wdjava.core.types.database.a_2 rub1=rubQuery1;
					fr.pcsoft.wdjava.core.WDObjet vChaineU_Valeur_23 =GWDPKarmi_Flotillas_Android.vWD_gsEmpleadoLogueadoID;
					rub1.setValeur(vChaineU_Valeur_23);

					fr.pcsoft.wdjava.core.types.database.a_2 rubQuery2=fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("qry_bombas_por_empleado").getRubriqueSansCasseNiAccent("paramtiendasid");
					fr.pcsoft.wdjava.core.types.database.a_2 rub2=rubQuery2;
					fr.pcsoft.wdjava.core.WDObjet vChaineU_Valeur_24 =GWDPKarmi_Flotillas_Android.vWD_gsTiendaID_Logeada;
					rub2.setValeur(vChaineU_Valeur_24);
					
					fr.pcsoft.wdjava.api.WDAPIHF.hExecuteRequete(fr.pcsoft.wdjava.api.WDAPIHF.getRequeteSansCasseNiAccent("qry_bombas_por_empleado"));
					fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(fr.pcsoft.wdjava.api.WDAPIHF.getRequeteSansCasseNiAccent("qry_bombas_por_empleado"));
					while(fr.pcsoft.wdjava.api.WDAPIHF.hTrouve(fr.pcsoft.wdjava.api.WDAPIHF.getRequeteSansCasseNiAccent("qry_bombas_por_empleado")).getBoolean())
					{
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
				   fr.pcsoft.wdjava.core.erreur.WDException.reset();
				}
			}
			//establecer el estado del boton segun el estatus recibido
			for(fr.pcsoft.wdjava.core.WDObjet vWD_i=new fr.pcsoft.wdjava.core.types.WDEntier(1);vWD_i.opInfEgal(new fr.pcsoft.wdjava.core.types.WDEntier(fr.pcsoft.wdjava.api.WDAPIChaine.taille(vWD_sResultado)));vWD_i.opInc())
			{
				if((GWDPKarmi_Flotillas_Android.vWD_gbRestringirBombaEmp.getBoolean()&GWDPKarmi_Flotillas_Android.vWD_gsTipoUsuarioLogeado.opDiff("Sistemas"))){
					fr.pcsoft.wdjava.core.WDObjet vWD_nEncontro=new fr.pcsoft.wdjava.core.types.WDEntier();
					vWD_nEncontro.setValeur(fr.pcsoft.wdjava.api.WDAPITableau.tableauCherche(GWDPKarmi_Flotillas_Android.vWD_garrListaBombasEmpleado,2,new fr.pcsoft.wdjava.core.WDObjet[]{vWD_i}));
					// -1 means pump i is not in the employee's list, so its button keeps the state
					// set at the start.
					if(vWD_nEncontro.opEgal(-1)){
						continue;
					}
				}
				if(vWD_sResultado.extraireChaine(vWD_i.getInt()).opEgal("1"))
				{
					fr.pcsoft.wdjava.core.WDObjet vWD_Expression_9_0=new fr.pcsoft.wdjava.core.types.WDChaineU("BTN_").opPlus(vWD_i);
					
					vWD_lpChampPointe=fr.pcsoft.wdjava.core.WDIndirection.get(vWD_Expression_9_0.getString(),4);
					vWD_lpChampPointe.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_ETAT,0);
					vWD_lpChampPointe.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_COULEURFOND,16777215);
					vWD_lpChampPointe.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE,true);
				}else if(vWD_sResultado.extraireChaine(vWD_i.getInt()).opEgal("9")){
					fr.pcsoft.wdjava.core.WDObjet vWD_Expression_10_0=new fr.pcsoft.wdjava.core.types.WDChaineU("BTN_").opPlus(vWD_i);
					vWD_lpChampPointe=fr.pcsoft.wdjava.core.WDIndirection.get(vWD_Expression_10_0.getString(),4);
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
				fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas"));		
				while(fr.pcsoft.wdjava.api.WDAPIHF.hTrouve(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas")).getBoolean())
				{
					//Los litros mayores a 100000 llevan el numero de bomba
					if(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas").getRubriqueSansCasseNiAccent("litros").opSup(100000))
					{
						vWD_nBomba.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas").getRubriqueSansCasseNiAccent("litros").opDiv(100000));

						fr.pcsoft.wdjava.core.WDObjet vWD_Expression_9_0=new fr.pcsoft.wdjava.core.types.WDChaineU("BTN_").opPlus(vWD_nBomba);
						vWD_lpChampPointe=fr.pcsoft.wdjava.core.WDIndirection.get(vWD_Expression_9_0.getString(),4);
						// The same state and background as at the start of the refresh; this is
						// how the four files below mark a pump as busy.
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
			   fr.pcsoft.wdjava.core.erreur.WDException.reset();
			}
			
			//Desactivar Botones con datos en la tablas de consumopendiente
			try
			{
				fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente"));		
				while(fr.pcsoft.wdjava.api.WDAPIHF.hTrouve(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente")).getBoolean())
				{
					// Rows with an empty pump field are skipped, so no "BTN_" name is built from
					// an empty number.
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
				fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizadospendientes"));
				while(fr.pcsoft.wdjava.api.WDAPIHF.hTrouve(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizadospendientes")).getBoolean())
				{
					// This file holds the pump as a number, so zero or negative values are skipped
					// instead of empty ones.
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
			   // Each file has its own try block, so a failure reading one file does not stop the
			   // checks on the files after it.
			   fr.pcsoft.wdjava.core.erreur.WDException.reset();
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

}

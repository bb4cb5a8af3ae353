package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDHeure;

class GWDCPKarmi_FlotillasMovil extends WDCollProcAndroid {
	/*
	 * Checks, for a card's schedule profiles, whether the current day and time fall inside
	 * an assigned shift, and stores the shift values when they do.
	 */
	public static WDObjet fWD_validarTurnosTarjetas(WDObjet vWD_sPerfilesTarjetasHorariosID, WDObjet vWD_sNumTarjeta, WDObjet vWD_sClienteID, WDObjet vWD_sNombreCliente)
	{
		// This must pair with finExecProcGlobale in the finally block. That pairing holds on every
		// path, including the early returns inside the loop.
		initExecProcGlobale("ValidarTurnosTarjetas");
		try
		{
			WDObjet    vWD_nDia = new WDEntier();

			// Each parameter is processed by its position, 1 to 4, before it is used. The later
			// comparisons and message text work on the processed values.
			vWD_sPerfilesTarjetasHorariosID = WDParametre.traiterParametre(vWD_sPerfilesTarjetasHorariosID, 1, true, 16);
			vWD_sNumTarjeta = WDParametre.traiterParametre(vWD_sNumTarjeta, 2, true, 16);
			vWD_sClienteID = WDParametre.traiterParametre(vWD_sClienteID, 3, true, 16);
			vWD_sNombreCliente = WDParametre.traiterParametre(vWD_sNombreCliente, 4, true, 16);

			// When there is no profile ID, the method returns false before any query parameter is
			// set and without showing an error message. Callers cannot tell this apart from a
			// rejected shift by the return value alone.
			if (vWD_sPerfilesTarjetasHorariosID.opEgal(""))
			{
				return new WDBooleen(false);
			}

			// The loop reads this one day number for every row, so the whole check uses the day as
			// it was at this moment. The time of day, in contrast, is read again for each row.
			vWD_nDia.setValeur(WDAPIDate.dateVersJour( fWD_hoy()));

			// Each day also enables the previous day, for shifts that run past midnight
			if (vWD_nDia.opEgal(1)) {
				WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("paramdomingo").setValeur(true);
				WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("paramlunes").setValeur(true);
			} else if (vWD_nDia.opEgal(2)) {
				WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("paramlunes").setValeur(true);
				WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("parammartes").setValeur(true);
			} else if (vWD_nDia.opEgal(3)) {
				WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("parammartes").setValeur(true);
				WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("parammiercoles").setValeur(true);
			} else if (vWD_nDia.opEgal(4)) {
				WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("parammiercoles").setValeur(true);
				WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("paramjueves").setValeur(true);
			} else if (vWD_nDia.opEgal(5)) {
				WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("paramjueves").setValeur(true);
				WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("paramviernes").setValeur(true);
			} else if (vWD_nDia.opEgal(6)) {
				WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("paramviernes").setValeur(true);
				WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("paramsabado").setValeur(true);
			} else if (vWD_nDia.opEgal(7)) {
				WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("paramsabado").setValeur(true);
				WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("paramdomingo").setValeur(true);
			}
			// These three parameters are set for every day and must be set before the query runs,
			// because the execution below reads them. The profile ID comes straight from the
			// caller and is not an empty string, since that case already returned false.
			WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("paramactivo_pe").setValeur(true);
			WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("paramactivo").setValeur(true);
			WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("paramperfilestarjetashorariosid").setValeur(vWD_sPerfilesTarjetasHorariosID);

			// If the query returns no rows, hTrouve is false at once and the loop is skipped. The
			// caller then gets the restriction message and false.
			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios"));
			WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios"));
			// Rows are tested in the order the query returns them. The first row that matches
			// stores its values and returns, so when several shifts overlap, row order decides
			// which one is kept.
			while (WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios")).getBoolean())
			{
				// The current time is read again for each row. If the clock passes a shift
				// boundary during the loop, later rows are compared with a slightly later time
				// than earlier ones.
				WDObjet    vWD_tTiempo = new WDHeure();
				vWD_tTiempo.setValeur( fWD_ahora());

				// A start time after the end time means the shift crosses midnight
				if (vWD_nDia.opEgal(1)) {
					// An equal start and end time is not treated as crossing midnight. Such a row
					// goes to the same-day test and matches only at that exact time.
					if (WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio").opSup(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")))
					{
						// The single & evaluates both operands every time, so the day field is
						// read even when the time test already failed. The result is the same as
						// with &&.
						if (vWD_tTiempo.opInfEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("domingo").getBoolean())
						{
							// These three globals are written only when a row matches. On the
							// false paths they keep whatever values they had before this call.
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
							GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

							return new WDBooleen(true);
						}
						else if (vWD_tTiempo.opSupEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("lunes").getBoolean())
						{
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
							GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

							return new WDBooleen(true);
						}
					}
					else if (vWD_tTiempo.opSupEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio")) & vWD_tTiempo.opInfEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("lunes").getBoolean())
					{
						GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
						GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
						GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

						return new WDBooleen(true);
					}
				} else if (vWD_nDia.opEgal(2)) {
					// Day 2 is checked against lunes for the early part and martes for the rest.
					if (WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio").opSup(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")))
					{
						if (vWD_tTiempo.opInfEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("lunes").getBoolean())
						{
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
							GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

							return new WDBooleen(true);
						}
						else if (vWD_tTiempo.opSupEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("martes").getBoolean())
						{
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
							GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

							return new WDBooleen(true);
						}
					}
					else if (vWD_tTiempo.opSupEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio")) & vWD_tTiempo.opInfEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("martes").getBoolean())
					{
						GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
						GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
						GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

						return new WDBooleen(true);
					}
				} else if (vWD_nDia.opEgal(3)) {
					// Day 3 is checked against martes for the early part and miercoles for the
					// rest.
					if (WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio").opSup(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")))
					{
						if (vWD_tTiempo.opInfEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("martes").getBoolean())
						{
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
							GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

							return new WDBooleen(true);
						}
						else if (vWD_tTiempo.opSupEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("miercoles").getBoolean())
						{
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
							GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

							return new WDBooleen(true);
						}
					}
					else if (vWD_tTiempo.opSupEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio")) & vWD_tTiempo.opInfEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("miercoles").getBoolean())
					{
						GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
						GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
						GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

						return new WDBooleen(true);
					}
				} else if (vWD_nDia.opEgal(4)) {
					// Day 4 is checked against miercoles for the early part and jueves for the
					// rest.
					if (WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio").opSup(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")))
					{
						if (vWD_tTiempo.opInfEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("miercoles").getBoolean())
						{
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
							GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

							return new WDBooleen(true);
						}
						else if (vWD_tTiempo.opSupEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("jueves").getBoolean())
						{
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
							GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

							return new WDBooleen(true);
						}
					}
					else if (vWD_tTiempo.opSupEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio")) & vWD_tTiempo.opInfEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("jueves").getBoolean())
					{
						GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
						GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
						GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

						return new WDBooleen(true);
					}
				} else if (vWD_nDia.opEgal(5)) {
					// Day 5 is checked against jueves for the early part and viernes for the rest.
					if (WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio").opSup(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")))
					{
						if (vWD_tTiempo.opInfEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("jueves").getBoolean())
						{
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
							GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

							return new WDBooleen(true);
						}
						else if (vWD_tTiempo.opSupEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("viernes").getBoolean())
						{
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
							GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

							return new WDBooleen(true);
						}
					}
					else if (vWD_tTiempo.opSupEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio")) & vWD_tTiempo.opInfEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("viernes").getBoolean())
					{
						GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
						GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
						GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

						return new WDBooleen(true);
					}
				} else if (vWD_nDia.opEgal(6)) {
					// Day 6 is checked against viernes for the early part and sabado for the rest.
					if (WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio").opSup(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")))
					{
						if (vWD_tTiempo.opInfEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("viernes").getBoolean())
						{
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
							GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

							return new WDBooleen(true);
						}
						else if (vWD_tTiempo.opSupEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("sabado").getBoolean())
						{
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
							GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

							return new WDBooleen(true);
						}
					}
					else if (vWD_tTiempo.opSupEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio")) & vWD_tTiempo.opInfEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("sabado").getBoolean())
					{
						GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
						GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
						GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

						return new WDBooleen(true);
					}
				} else if (vWD_nDia.opEgal(7)) {
					// Day 7 is checked against sabado for the early part and domingo for the rest.
					// This closes the week, and day 1 then uses domingo again as its previous day.
					if (WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio").opSup(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")))
					{
						if (vWD_tTiempo.opInfEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("sabado").getBoolean())
						{
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
							GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

							return new WDBooleen(true);
						}
						else if (vWD_tTiempo.opSupEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("domingo").getBoolean())
						{
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
							GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

							return new WDBooleen(true);
						}
					}
					else if (vWD_tTiempo.opSupEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio")) & vWD_tTiempo.opInfEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("domingo").getBoolean())
					{
						GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
						GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
						GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

						return new WDBooleen(true);
					}
				}

				// The cursor moves forward only when the row did not match. Every match path
				// returns before this line is reached.
				WDAPIHF.hLitSuivant(WDAPIHF.getRequeteSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios"));
			}

			// This is reached only after every row has been tested without a match, or when the
			// query returned no rows. The message includes the card number, client ID and client
			// name so the rejection can be traced.
			fWD_mensajeErrorMovil(new WDChaineU("No es posible hacer la carga fuera del horario del turno"), new WDChaineU("Carga Restringida"), new WDChaineU("El perfil no tiene asignado algun turno para el dia de hoy o no tiene permiso para realizar una carga el dia de hoy\r\nTarjeta: ").opPlus(vWD_sNumTarjeta).opPlus("\r\n").opPlus("ClienteID: ").opPlus(vWD_sClienteID).opPlus(" ( ").opPlus(vWD_sNombreCliente).opPlus(" )"));

			// An empty profile ID also returns false, but at the top of the method and without
			// showing this message.
			return new WDBooleen(false);
		}
		finally
		{
			finExecProcGlobale();
		}
	}
}

package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;

// Procedure that checks whether an access card may be used for loading now, using its
// schedule profile, shift profiles, vehicle and driver data.
class GWDCPKarmi_FlotillasMovil extends WDCollProcAndroid
{
	/**
	 * Procédure VerificarRestrinciones
	 */
	public static WDObjet fWD_verificarRestrinciones(WDObjet vWD_sTarjetaAccesosID, WDObjet vWD_sTipoTarjetaAccesos)
	{
		initExecProcGlobale("VerificarRestrinciones");
		try
		{
			WDObjet vWD_sNombre = new WDChaineU();
			// Both parameters are taken as received: they go through traiterParametre before any
			// use.
			WDObjet parametroTarjeta = WDParametre.traiterParametre(vWD_sTarjetaAccesosID, 1, true, 16);
			WDObjet tipoTarjeta = WDParametre.traiterParametre(vWD_sTipoTarjetaAccesos, 2, true, 16);
			try
			{
				// This sets the title of the next window opened, which here is the first dialog
				// shown by this procedure.
				WDAPIFenetre.titreSuivant("Validando Tarjeta");
				// The hourglass is turned off in the finally block, so every return path,
				// including the early ones, clears it.
				WDAPIDivers.sablier(true);
				// Verifica si la tarjeta es temporal
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas"), WDAPIHF.getRubriqueSansCasseNiAccent("tarjetas_accesosidtiendasid"), new WDSerie(new WDObjet[]{parametroTarjeta, GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsTiendaID_Logeada}));
				if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas")).getBoolean())
				{
					return new WDBooleen(true); //Aplica todo sin restrinciones
				} // Verifica en tarjetas normales
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tarjetas_accesos"), WDAPIHF.getRubriqueSansCasseNiAccent("tarjetas_accesosid"), parametroTarjeta);
				// This lookup and the ones after it depend on the current record of each data
				// file. Every later field read, such as perfilestarjetashorariosid, vehiculosid
				// and conductoresid, comes from the record found here, so no other read on this
				// file may come between them.
				if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tarjetas_accesos")).getBoolean())
				{
					//Valida la tarjeta - Clientes - Flotilla
					WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("paramtarjetaid").setValeur(WDAPIHF.getFichierSansCasseNiAccent("tarjetas_accesos").getRubriqueSansCasseNiAccent("tarjetasid"));
					WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_tarjetas_numero"));
					WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_tarjetas_numero"));
					// qry_tarjetas_numero supplies numerotarjeta and clientesid for every later
					// error text. The first row is the one used.
					if(WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_tarjetas_numero")).getBoolean())
					{
						//NOMBRE CLIENTE
						vWD_sNombre.setValeur("");
						WDAPIHF.getFichierSansCasseNiAccent("qry_clientes_nombre").getRubriqueSansCasseNiAccent("paramclienteid").setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid"));
						WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_clientes_nombre"));
						WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_clientes_nombre"));
						if(WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_clientes_nombre")).getBoolean())
						{
							vWD_sNombre.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_clientes_nombre").getRubriqueSansCasseNiAccent("razonsocial"));
						}
						//Verifica la disponibilidad de dias y horarios
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios"), WDAPIHF.getRubriqueSansCasseNiAccent("perfilestarjetashorariosid"), WDAPIHF.getFichierSansCasseNiAccent("tarjetas_accesos").getRubriqueSansCasseNiAccent("perfilestarjetashorariosid"));
						if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios")).getBoolean())
						{
							// These four project-wide globals are cleared on every call before the
							// shift step runs. Without the reset, a turn result left over from a
							// previous card would skip the day and hour checks for this card. They
							// are cleared only when the schedule profile is found.
							GWDPKarmi_Flotillas_Android.ms_Project.vWD_gtHoraTurnoInicio.setValeur("");
							GWDPKarmi_Flotillas_Android.ms_Project.vWD_gtHoraTurnoFinal.setValeur("");
							GWDPKarmi_Flotillas_Android.ms_Project.vWD_gbValidacionTurno.setValeur(false);
							GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsPerfilesTurnosID.setValeur("");
							//Valida los turnos disponibles
							if(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gbActivarTurnosPerfiles.getBoolean())
							{
								WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("paramactivo").setValeur(true);
								WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("paramperfilestarjetashorariosid").setValeur(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("perfilestarjetashorariosid"));
								WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios"));
								WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios"));
								if(WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios")).getBoolean())
								{
									GWDPKarmi_Flotillas_Android.ms_Project.vWD_gbValidacionTurno.setValeur(true);
									// Reaching this point with the shift query matched means the
									// outcome rests on fWD_validarTurnosTarjetas. A false result
									// ends the whole check at once, before the vehicle and driver
									// steps are reached.
									if(!fWD_validarTurnosTarjetas(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("perfilestarjetashorariosid"), WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta"), WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid"), vWD_sNombre).getBoolean())
									{
										return new WDBooleen(false);
									}
								}
							}
							// Un perfil sin restriccion no valida dias, horarios, vehiculos ni conductores
							if(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("sinrestrinccion").getBoolean() == false)
							{
								// Los dias y horarios solo se validan si no se valido por turno
								if(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gbValidacionTurno.getBoolean() == false)
								{
									WDObjet vWD_dFecha = new WDDate();
									vWD_dFecha.setValeur(fWD_hoy());
									WDObjet vWD_nDia = new WDEntier();
									vWD_nDia.setValeur(WDAPIDate.dateVersJour(vWD_dFecha));
									WDObjet vWD_tHora = new WDHeure();
									vWD_tHora.setValeur(fWD_ahora());
									WDObjet diaSemana = vWD_nDia;
									// Each day branch first checks that the day is allowed and
									// only then checks the hours. The hours are therefore never
									// tested on a day that is already blocked.
									if(diaSemana.opEgal(1))
									{
										// Lunes
										if(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("lunes").getBoolean() == false)
										{
											fWD_mensajeErrorMovil(new WDChaineU("No es posible hacer la carga el día de hoy"), new WDChaineU("Día Restringido"), new WDChaineU("El perfil indica que este día no es disponible para cargar\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(vWD_sNombre).opPlus(" )"));
											return new WDBooleen(false);
										}
										else // Hay una restriccion de horarios
											if((WDAPIDate.heureDifference(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horaentradalunes"), vWD_tHora).opInf(0)) || (WDAPIDate.heureDifference(vWD_tHora, WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horasalidalunes")).opInf(0)))
											{
												fWD_mensajeErrorMovil(new WDChaineU("No es posible hacer la carga fuera del horario de ").opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horaentradalunes"), "HH:MM")).opPlus(" a ").opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horasalidalunes"), "HH:MM")), new WDChaineU("Horario Restringido"), new WDChaineU("El horario de carga esta restringido\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(vWD_sNombre).opPlus(" )"));
												return new WDBooleen(false);
											}
									}
									else
										if(diaSemana.opEgal(2))
										{
											// Martes
											if(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("martes").getBoolean() == false)
											{
												fWD_mensajeErrorMovil(new WDChaineU("No es posible hacer la carga el día de hoy"), new WDChaineU("Día Restringido"), new WDChaineU("El día de carga esta restringido\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(vWD_sNombre).opPlus(" )"));
												return new WDBooleen(false);
											}
											else // Hay una restriccion de horarios
												if((WDAPIDate.heureDifference(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horaentradamartes"), vWD_tHora).opInf(0)) || (WDAPIDate.heureDifference(vWD_tHora, WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horasalidamartes")).opInf(0)))
												{
													fWD_mensajeErrorMovil(new WDChaineU("No es posible hacer la carga fuera del horario de ").opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horaentradamartes"), "HH:MM")).opPlus(" a ").opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horasalidamartes"), "HH:MM")), new WDChaineU("Horario Restringido"), new WDChaineU("El horario de carga esta restringido\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(vWD_sNombre).opPlus(" )"));
													return new WDBooleen(false);
												}
										}
										else
											if(diaSemana.opEgal(3))
											{
												// Miercoles
												if(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("miercoles").getBoolean() == false)
												{
													fWD_mensajeErrorMovil(new WDChaineU("No es posible hacer la carga el día de hoy"), new WDChaineU("Día Restringido"), new WDChaineU("El día de carga esta restringido\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(vWD_sNombre).opPlus(" )"));
													// Sunday is recognized only as 7, the last value in
													// this chain (dateVersJour numbering). Any other
													// result, outside 1 to 7, refuses the card with no
													// message shown, so the user gets no explanation for
													// the rejection.
													return new WDBooleen(false);
												}
												else // Hay una restriccion de horarios
													if((WDAPIDate.heureDifference(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horaentradamiercoles"), vWD_tHora).opInf(0)) || (WDAPIDate.heureDifference(vWD_tHora, WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horasalidamiercoles")).opInf(0)))
													{
														fWD_mensajeErrorMovil(new WDChaineU("No es posible hacer la carga fuera del horario de ").opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horaentradamiercoles"), "HH:MM")).opPlus(" a ").opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horasalidamiercoles"), "HH:MM")), new WDChaineU("Horario Restringido"), new WDChaineU("El horario de carga esta restringido\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(vWD_sNombre).opPlus(" )"));
														return new WDBooleen(false);
													}
											}
											else
												if(diaSemana.opEgal(4))
												{
													// Jueves
													if(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("jueves").getBoolean() == false)
													{
														fWD_mensajeErrorMovil(new WDChaineU("No es posible hacer la carga el día de hoy"), new WDChaineU("Día Restringido"), new WDChaineU("El día de carga esta restringido\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(vWD_sNombre).opPlus(" )"));
														return new WDBooleen(false);
													}
													else // Hay una restriccion de horarios
														if((WDAPIDate.heureDifference(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horaentradajueves"), vWD_tHora).opInf(0)) || (WDAPIDate.heureDifference(vWD_tHora, WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horasalidajueves")).opInf(0)))
														{
															fWD_mensajeErrorMovil(new WDChaineU("No es posible hacer la carga fuera del horario de ").opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horaentradajueves"), "HH:MM")).opPlus(" a ").opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horasalidajueves"), "HH:MM")), new WDChaineU("Horario Restringido"), new WDChaineU("El horario de carga esta restringido\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(vWD_sNombre).opPlus(" )"));
															return new WDBooleen(false);
														}
												}
												else
													if(diaSemana.opEgal(5))
													{
														// Viernes
														if(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("viernes").getBoolean() == false)
														{
															fWD_mensajeErrorMovil(new WDChaineU("No es posible hacer la carga el día de hoy"), new WDChaineU("Día Restringido"), new WDChaineU("El día de carga esta restringido\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(vWD_sNombre).opPlus(" )"));
															return new WDBooleen(false);
														}
														else // Hay una restriccion de horarios
															if((WDAPIDate.heureDifference(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horaentradaviernes"), vWD_tHora).opInf(0)) || (WDAPIDate.heureDifference(vWD_tHora, WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horasalidaviernes")).opInf(0)))
															{
																fWD_mensajeErrorMovil(new WDChaineU("No es posible hacer la carga fuera del horario de ").opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horaentradaviernes"), "HH:MM")).opPlus(" a ").opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horasalidaviernes"), "HH:MM")), new WDChaineU("Horario Restringido"), new WDChaineU("El horario de carga esta restringido\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(vWD_sNombre).opPlus(" )"));
																return new WDBooleen(false);
															}
													}
													else
														if(diaSemana.opEgal(6))
														{
															// Sabado
															if(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("sabado").getBoolean() == false)
															{
																fWD_mensajeErrorMovil(new WDChaineU("No es posible hacer la carga el día de hoy"), new WDChaineU("Día Restringido"), new WDChaineU("El día de carga esta restringido\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(vWD_sNombre).opPlus(" )"));
																return new WDBooleen(false);
															}
															else // Hay una restriccion de horarios
																if((WDAPIDate.heureDifference(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horaentradasabado"), vWD_tHora).opInf(0)) || (WDAPIDate.heureDifference(vWD_tHora, WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horasalidasabado")).opInf(0)))
																{
																	fWD_mensajeErrorMovil(new WDChaineU("No es posible hacer la carga fuera del horario de ").opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horaentradasabado"), "HH:MM")).opPlus(" a ").opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horasalidasabado"), "HH:MM")), new WDChaineU("Horario Restringido"), new WDChaineU("El horario de carga esta restringido\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(vWD_sNombre).opPlus(" )"));
																	return new WDBooleen(false);
																}
														}
														else
															if(diaSemana.opEgal(7))
															{
																// Domingo
																if(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("domingo").getBoolean() == false)
																{
																	fWD_mensajeErrorMovil(new WDChaineU("No es posible hacer la carga el día de hoy"), new WDChaineU("Día Restringido"), new WDChaineU("El día de carga esta restringido\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(vWD_sNombre).opPlus(" )"));
																	return new WDBooleen(false);
																}
																else // Hay una restriccion de horarios
																	if((WDAPIDate.heureDifference(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horaentradadomingo"), vWD_tHora).opInf(0)) || (WDAPIDate.heureDifference(vWD_tHora, WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horasalidadomingo")).opInf(0)))
																	{
																		fWD_mensajeErrorMovil(new WDChaineU("No es posible hacer la carga fuera del horario de ").opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horaentradadomingo"), "HH:MM")).opPlus(" a ").opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horasalidadomingo"), "HH:MM")), new WDChaineU("Horario Restringido"), new WDChaineU("El horario de carga esta restringido\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(vWD_sNombre).opPlus(" )"));
																		return new WDBooleen(false);
																	}
															}
															else
															{
																return new WDBooleen(false);
															}
								}
								//Valida la matrícula del vehículo
								if(tipoTarjeta.opEgal("Combinados"))
								{
									if((WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("validarplacas").getBoolean())!=false)
									{
										WDAPIHF.getFichierSansCasseNiAccent("qry_vehiculo_tarjeta").getRubriqueSansCasseNiAccent("paramvehiculoid").setValeur(WDAPIHF.getFichierSansCasseNiAccent("tarjetas_accesos").getRubriqueSansCasseNiAccent("vehiculosid"));
										WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_vehiculo_tarjeta"));
										WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_vehiculo_tarjeta"));
										if(WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_vehiculo_tarjeta")).getBoolean())
										{
											// The operator confirms the plates by eye through a
											// yes/no dialog. Answering no refuses the card without
											// showing any error message.
											if((fWD_siNoMovil(new WDChaineU("Las Placas: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_vehiculo_tarjeta").getRubriqueSansCasseNiAccent("placas")).opPlus(" coinciden con las del cliente?"), new WDChaineU("Verificacion")).getBoolean())==false)
											{
												return new WDBooleen(false);
											}
										}
										else
										{
											fWD_mensajeErrorMovil(new WDChaineU("Ha ocurrido un error"), new WDChaineU("Error Interno"), new WDChaineU("No encontró vehículos\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(vWD_sNombre).opPlus(" )"), new WDBooleen(true));
											return new WDBooleen(false);
										}
									}
									//VALIDA EL CONDUCTOR
									WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("conductores"), WDAPIHF.getRubriqueSansCasseNiAccent("conductoresid"), WDAPIHF.getFichierSansCasseNiAccent("tarjetas_accesos").getRubriqueSansCasseNiAccent("conductoresid"));
									if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("conductores")).getBoolean())
									{
										// The identity check and the licence check are independent
										// and each is optional. When both flags are set, the name
										// is asked first and then the licence number.
										if((WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("requiereidentificacion").getBoolean())!=false)
										{
											if((fWD_siNoMovil(new WDChaineU("El nombre: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("conductores").getRubriqueSansCasseNiAccent("nombrecompleto")).opPlus(" coincide con la identificacion del cliente?"), new WDChaineU("Verificacion")).getBoolean())==false)
											{
												return new WDBooleen(false);
											}
										}
										if((WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("requierenolicencia").getBoolean())!=false)
										{
											if((fWD_siNoMovil(new WDChaineU("El numero: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("conductores").getRubriqueSansCasseNiAccent("nolicencia")).opPlus(" coincide con la licencia del cliente?"), new WDChaineU("Verificacion")).getBoolean())==false)
											{
												return new WDBooleen(false);
											}
										}
									}
									else
									{
										fWD_mensajeErrorMovil(new WDChaineU("Ha ocurrido un error"), new WDChaineU("Error Interno"), new WDChaineU("No encontró conductores\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(vWD_sNombre).opPlus(" )"), new WDBooleen(true));
										return new WDBooleen(false);
									}
								}
								else
									if(tipoTarjeta.opEgal("Conductores"))
									{
										WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("conductores"), WDAPIHF.getRubriqueSansCasseNiAccent("conductoresid"), WDAPIHF.getFichierSansCasseNiAccent("tarjetas_accesos").getRubriqueSansCasseNiAccent("conductoresid"));
										if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("conductores")).getBoolean())
										{
											if((WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("requiereidentificacion").getBoolean())!=false)
											{
												if((fWD_siNoMovil(new WDChaineU("El nombre: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("conductores").getRubriqueSansCasseNiAccent("nombrecompleto")).opPlus(" coincide con la identificacion del cliente?"), new WDChaineU("Verificacion")).getBoolean())==false)
												{
													return new WDBooleen(false);
												}
											}
											if((WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("requierenolicencia").getBoolean())!=false)
											{
												if((fWD_siNoMovil(new WDChaineU("El numero: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("conductores").getRubriqueSansCasseNiAccent("nolicencia")).opPlus(" coincide con la licencia del cliente?"), new WDChaineU("Verificacion")).getBoolean())==false)
												{
													return new WDBooleen(false);
												}
											}
										}
										else
										{
											fWD_mensajeErrorMovil(new WDChaineU("Ha ocurrido un error"), new WDChaineU("Error Interno"), new WDChaineU("No encontró conductores\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(vWD_sNombre).opPlus(" )"), new WDBooleen(true));
											return new WDBooleen(false);
										}
									}
									else
										if(tipoTarjeta.opEgal("Ninguna"))
										{
										}
										else if(tipoTarjeta.opEgal("Vehiculos"))
										{
											//VALIDA LA MATRICULA
											if((WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("validarplacas").getBoolean())!=false)
											{
												WDAPIHF.getFichierSansCasseNiAccent("qry_vehiculo_tarjeta").getRubriqueSansCasseNiAccent("paramvehiculoid").setValeur(WDAPIHF.getFichierSansCasseNiAccent("tarjetas_accesos").getRubriqueSansCasseNiAccent("vehiculosid"));
												WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_vehiculo_tarjeta"));
												WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_vehiculo_tarjeta"));
												if(WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_vehiculo_tarjeta")).getBoolean())
												{
													if((fWD_siNoMovil(new WDChaineU("Las Placas: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_vehiculo_tarjeta").getRubriqueSansCasseNiAccent("placas")).opPlus(" coinciden con las del cliente?"), new WDChaineU("Verificacion")).getBoolean())==false)
													{
														return new WDBooleen(false);
													}
												}
												else
												{
													fWD_mensajeErrorMovil(new WDChaineU("Ha ocurrido un error"), new WDChaineU("Error Interno"), new WDChaineU("No encontró el vehículo\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(vWD_sNombre).opPlus(" )"), new WDBooleen(true));
													return new WDBooleen(false);
												}
											}
										}
										else
										{
											return new WDBooleen(false);
										}
							}
						}
						else
						{
							// A card that exists but has no matching schedule profile is refused,
							// never allowed by default.
							fWD_mensajeErrorMovil(new WDChaineU("Ha ocurrido un error al buscar el perfil de la Tarjeta"), new WDChaineU("Error Interno"), new WDChaineU("No se ha encontrado el perfil de la Tarjeta\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(vWD_sNombre).opPlus(" )"), new WDBooleen(true));
							return new WDBooleen(false);
						}
					}
					else
					{
						// This is reached when the access card exists but its tarjetasid does not
						// resolve in qry_tarjetas_numero.
						fWD_mensajeErrorMovil(new WDChaineU("Ha ocurrido un error al buscar la Tarjeta"), new WDChaineU("Error Interno"), new WDChaineU("No se ha encontrado la TarjetaID correspondiente"), new WDBooleen(true));
						return new WDBooleen(false);
					}
				}
				else
				{
					fWD_mensajeErrorMovil(new WDChaineU("Ha ocurrido un error al buscar la Tarjeta"), new WDChaineU("Error Interno"), new WDChaineU("No se ha encontrado la Tarjeta Accesos"), new WDBooleen(true));
					return new WDBooleen(false);
				}
				// Reached only when every applicable check has passed, or was skipped by the
				// profile or by the card type.
				return new WDBooleen(true);
			}
			finally
			{
				WDAPIDivers.sablier(false);
			}
		}
		finally
		{
			// This always runs after the inner finally, so the hourglass is cleared before the
			// global procedure context closes.
			finExecProcGlobale();
		}
	}

}

/*
 * Client-side procedures for VIP card records: activating a card, looking one up by barcode or by
 * phone, and crediting an amount by card ID or by client ID. Each one posts an HTTP form to the
 * page URL held in GWDPKarmi_Flotillas_Android.vWD_gsAWP_TarjetasVIP. Every call follows the same
 * path. It checks its inputs, joins the payload with '|', and passes the ID and payload through
 * fWD_tARVIP_Encriptar before posting form "miForm". It then rejects HTML replies, cuts out the
 * text between the <TARVIP_Res> tags and splits it on '|', where a first field of "0" means the
 * server reported an error. Results and failure flags are written into GWDCSTTarjetaVIP or
 * GWDCSTTarjetaVIP_Abono structures, and messages for the user go through
 * GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil. All procedures reuse the form name "miForm" and
 * cancel it in a finally block, so the form never outlives a single call.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPICrypt;
import fr.pcsoft.wdjava.api.WDAPIHttp;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIXmlClassic;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;

/**
 * Holder of static global procedures. Each method opens with initExecProcGlobale and closes with
 * finExecProcGlobale in an outer finally block, so the runtime's procedure context is closed even
 * when an exception escapes the body.
 */
class GWDCPTarjetasVIP extends fr.pcsoft.wdjava.core.application.WDCollProcAndroid 
{
	/**
	 * Sends a card activation and writes the outcome back into the GWDCSTTarjetaVIP it receives.
	 * mWD_bReturn is true after a configuration, transport, reply-format or runtime failure. A
	 * server-side rejection, with "0" in the first field, leaves mWD_bReturn false and fills
	 * mWD_sError and mWD_sErrorInterno, so callers must check both. On success the server's ID
	 * replaces mWD_sID.
	 */
	public static WDObjet fWD_tARVIP_Activar(WDObjet vWD_stResult)
	{
		initExecProcGlobale("TARVIP_Activar");
		try
		{
			WDObjet vWD_sCadena = new    	WDChaineU(); 
			WDObjet vWD_dFecha = new    	WDDate(); 
			WDObjet vWD_sID = new    	WDChaineU(); 
			WDObjet vWD_sMiXML = new    	WDChaineU(); 
			WDObjet vWD_sRespuesta = new    	WDChaineU(); 
			WDObjet vWD_sProceso = new    	WDChaineU(); 
			// Binds the argument as a GWDCSTTarjetaVIP. Every field read and write below goes
			// through wd_param_0, and this same wrapper is what the method returns.
			WDObjet wd_param_0=WDParametre.traiterParametreClasse(vWD_stResult,1,true,GWDCSTTarjetaVIP.class,36);
			
			
			try
			{
				((GWDCSTTarjetaVIP)wd_param_0.getValeur()).mWD_bReturn.setValeur(false);
				// ID, barcode and phone are checked in that order. The first empty one clears the
				// barcode, shows the same retry message and ends the call without any request,
				// leaving mWD_bReturn at the false set just above.
				if (((GWDCSTTarjetaVIP)wd_param_0.getValeur()).mWD_sID.opEgal(""))
				{
					((GWDCSTTarjetaVIP)wd_param_0.getValeur()).mWD_sCodigoBarras.setValeur("");
					GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("Intente validar de nuevo la tarjeta. Si el problema persiste comuniquese con Sistemas"), new WDChaineU("Error Tarjetas"));
				}
				else
				{
					if (((GWDCSTTarjetaVIP)wd_param_0.getValeur()).mWD_sCodigoBarras.opEgal(""))
					{
						((GWDCSTTarjetaVIP)wd_param_0.getValeur()).mWD_sCodigoBarras.setValeur("");
						GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("Intente validar de nuevo la tarjeta. Si el problema persiste comuniquese con Sistemas"), new WDChaineU("Error Tarjetas"));
					}
					else
					{
						if (((GWDCSTTarjetaVIP)wd_param_0.getValeur()).mWD_sTelefono.opEgal(""))
						{
							((GWDCSTTarjetaVIP)wd_param_0.getValeur()).mWD_sCodigoBarras.setValeur("");
							GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("Intente validar de nuevo la tarjeta. Si el problema persiste comuniquese con Sistemas"), new WDChaineU("Error Tarjetas"));
						}
						else
						{
							vWD_sCadena.setValeur("");
							// Today's date from fWD_hoy. Only the payload for a card that is not
							// yet active includes it.
							vWD_dFecha.setValeur(GWDCPKarmi_FlotillasMovil.fWD_hoy());
							vWD_sID.setValeur(((GWDCSTTarjetaVIP)wd_param_0.getValeur()).mWD_sID);
							// An active card sends 8 fields ending with its own mWD_bActivo. An
							// inactive one sends the same 7 leading fields, then a literal true,
							// the date, the logged-in user and the logged-in store, 11 fields in
							// all. Example for the inactive case:
							// barcode|email|phone|names|maternal|paternal|status|true|date|user|store.
							// Note that the maternal surname comes before the paternal one in both
							// layouts.
							if (((GWDCSTTarjetaVIP)wd_param_0.getValeur()).mWD_bActivo.getBoolean())
							{
								vWD_sCadena.setValeur(((WDObjet)((GWDCSTTarjetaVIP)wd_param_0.getValeur()).mWD_sCodigoBarras.opPlus("|").opPlus(((GWDCSTTarjetaVIP)wd_param_0.getValeur()).mWD_sCorreo)).opPlus("|").opPlus(((GWDCSTTarjetaVIP)wd_param_0.getValeur()).mWD_sTelefono).opPlus("|").opPlus(((GWDCSTTarjetaVIP)wd_param_0.getValeur()).mWD_sNombres).opPlus("|").opPlus(((GWDCSTTarjetaVIP)wd_param_0.getValeur()).mWD_sApellidoMaterno).opPlus("|").opPlus(((GWDCSTTarjetaVIP)wd_param_0.getValeur()).mWD_sApellidoPaterno).opPlus("|").opPlus(((GWDCSTTarjetaVIP)wd_param_0.getValeur()).mWD_sEstatus).opPlus("|").opPlus(((GWDCSTTarjetaVIP)wd_param_0.getValeur()).mWD_bActivo));
							}
							else
							{
								vWD_sCadena.setValeur(((GWDCSTTarjetaVIP)wd_param_0.getValeur()).mWD_sCodigoBarras.opPlus("|").opPlus(((GWDCSTTarjetaVIP)wd_param_0.getValeur()).mWD_sCorreo).opPlus("|").opPlus(((GWDCSTTarjetaVIP)wd_param_0.getValeur()).mWD_sTelefono).opPlus("|").opPlus(((GWDCSTTarjetaVIP)wd_param_0.getValeur()).mWD_sNombres).opPlus("|").opPlus(((GWDCSTTarjetaVIP)wd_param_0.getValeur()).mWD_sApellidoMaterno).opPlus("|").opPlus(((GWDCSTTarjetaVIP)wd_param_0.getValeur()).mWD_sApellidoPaterno).opPlus("|").opPlus(((GWDCSTTarjetaVIP)wd_param_0.getValeur()).mWD_sEstatus).opPlus("|").opPlus(true).opPlus("|").opPlus(vWD_dFecha).opPlus("|").opPlus(GWDPKarmi_Flotillas_Android.vWD_gsUsuarioLogeado).opPlus("|").opPlus(GWDPKarmi_Flotillas_Android.vWD_gsTiendaID_Logeada));
							}
							try
							{
								// An empty configured URL counts as a failure before any form is
								// built, so mWD_bReturn is set and nothing is sent.
								if (GWDPKarmi_Flotillas_Android.vWD_gsAWP_TarjetasVIP.opEgal(""))
								{
									GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("No se encontro la configuracion de la pagina, comuniquese con Sistemas"), new WDChaineU("Error AWP Tarjetas"), new WDChaineU("No se cargo la pagina AWP de los parametros ini"), new WDBooleen(true));
									((GWDCSTTarjetaVIP)wd_param_0.getValeur()).mWD_bReturn.setValeur(true);
								}
								else
								{
									WDAPIHttp.HTTPCreeFormulaire("miForm");
									// Outside test mode the three values are added as Unicode
									// strings. In test mode each one is first converted with
									// UnicodeVersAnsi. The field names and order are the same in
									// both branches.
									if (WDAPIVM.enModeTest().opEgal(false))
									{
										WDAPIHttp.HTTPAjouteParametre("miForm", "method", new WDChaineU("TARVIP_Activar"));
										// ID and payload both pass through fWD_tARVIP_Encriptar,
										// which turns spaces into '#' and adds a fixed prefix
										// before they go into the form.
										WDAPIHttp.HTTPAjouteParametre("miForm", "ID", fWD_tARVIP_Encriptar(vWD_sID));
										WDAPIHttp.HTTPAjouteParametre("miForm", "datos", fWD_tARVIP_Encriptar(vWD_sCadena));
									}
									else
									{
										WDAPIHttp.HTTPAjouteParametre("miForm", "method", WDAPIChaine.UnicodeVersAnsi(new WDChaineU("TARVIP_Activar")));
										WDAPIHttp.HTTPAjouteParametre("miForm", "ID", WDAPIChaine.UnicodeVersAnsi(fWD_tARVIP_Encriptar(vWD_sID)));
										WDAPIHttp.HTTPAjouteParametre("miForm", "datos", WDAPIChaine.UnicodeVersAnsi(fWD_tARVIP_Encriptar(vWD_sCadena)));
									}
									// A false result means the post did not go through. The else
									// branch then reports the configured URL in the detail text
									// and sets mWD_bReturn.
									if (WDAPIHttp.HTTPEnvoieFormulaire("miForm", GWDPKarmi_Flotillas_Android.vWD_gsAWP_TarjetasVIP.getString(), 2).getBoolean())
									{
										vWD_sMiXML.setValeur("");
										// The reply is read as ANSI and converted to Unicode
										// before any text search. It is cleared first so that no
										// earlier value can survive a failed read.
										vWD_sMiXML.setValeur(WDAPIChaine.ansiVersUnicode(WDAPIHttp.HTTPDonneResultat(2)));
										// Any occurrence of "DOCTYPE html" means an HTML page came
										// back instead of the XML reply. That is treated as a
										// failure, and the whole page is put into the detail text.
										if (WDAPIChaine.chaineOccurrence(vWD_sMiXML, new WDChaineU("DOCTYPE html"), 4).opSup(0))
										{
											GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("No se pudo recibir la informacion. Intente de nuevo en unos minutos"), new WDChaineU("Error AWP Tarjetas"), ((WDObjet)new WDChaineU("No se obtubo un XML valido de respuesta. XML: ")).opPlus(vWD_sMiXML), new WDBooleen(true));
											((GWDCSTTarjetaVIP)wd_param_0.getValeur()).mWD_bReturn.setValeur(true);
										}
										else
										{
											// These two steps keep the text between the tags.
											// Trace: "<r><TARVIP_Res>1|77</TARVIP_Res></r>" gives
											// "1|77</TARVIP_Res></r>" after the first step, which
											// takes what follows the opening tag, and "1|77" after
											// the second step, which takes what precedes the
											// closing tag.
											vWD_sRespuesta.setValeur(WDAPIChaine.extraitChaine(vWD_sMiXML, 2, new WDChaineU("<TARVIP_Res>")));
											vWD_sRespuesta.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 1, new WDChaineU("</TARVIP_Res>")));
											// An empty result means the tag was missing or empty.
											// It is reported with the raw reply and flagged
											// through mWD_bReturn.
											if (vWD_sRespuesta.opEgal(""))
											{
												GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("No se pudo recibir la informacion. Intente de nuevo en unos minutos"), new WDChaineU("Error Respuesta AWP Tarjetas"), ((WDObjet)new WDChaineU("No se obtubo valor del XML (resultado/TARVIP_Res) : ")).opPlus(vWD_sMiXML), new WDBooleen(true));
												((GWDCSTTarjetaVIP)wd_param_0.getValeur()).mWD_bReturn.setValeur(true);
											}
											else
											{
												// The first pipe field is the process flag. "0"
												// means rejected, with a message in field 2 and
												// internal detail in field 3. Any other value means
												// success, and field 2 is the ID. Example: "1|77"
												// sets mWD_sID to "77", and "0|msg|detail" sets the
												// two error fields.
												vWD_sProceso.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 1, new WDChaineU("|")));
												if (vWD_sProceso.opEgal("0"))
												{
													((GWDCSTTarjetaVIP)wd_param_0.getValeur()).mWD_sError.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 2, new WDChaineU("|")));
													((GWDCSTTarjetaVIP)wd_param_0.getValeur()).mWD_sErrorInterno.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 3, new WDChaineU("|")));
												}
												else
												{
													((GWDCSTTarjetaVIP)wd_param_0.getValeur()).mWD_sID.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 2, new WDChaineU("|")));
												}
											}
										}
									}
									else
									{
										GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("No se pudo enviar la petici\u00f3n a la p\u00e1gina. Intente de nuevo en unos minutos."), new WDChaineU("Error AWP Tarjetas"), ((WDObjet)((WDObjet)new WDChaineU("La p\u00e1gina AWP configurada para la estaci\u00f3n es ")).opPlus(GWDPKarmi_Flotillas_Android.vWD_gsAWP_TarjetasVIP)).opPlus(" no est\u00e1 estableciendo conexi\u00f3n. Verifique par\u00e1metros de la p\u00e1gina y/o restricciones o problemas de internet"), new WDBooleen(true));
										((GWDCSTTarjetaVIP)wd_param_0.getValeur()).mWD_bReturn.setValeur(true);
									}
								}
							}
							catch (WDException e)
							{
								// WLanguage errors end the call and are reported to the caller
								((GWDCSTTarjetaVIP)wd_param_0.getValeur()).mWD_sError.setValeur("No se pudo activar la tarjeta. Intente de nuevo en unos minutos");
								// Any WLanguage error in the request block lands here. It fills
								// mWD_sError with the message shown to the user and sets
								// mWD_bReturn, so the caller sees the same flags as for a
								// transport failure.
								GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("No se pudo activar la tarjeta. Intente de nuevo en unos minutos"), new WDChaineU("Error Tarjetas"));
								((GWDCSTTarjetaVIP)wd_param_0.getValeur()).mWD_bReturn.setValeur(true);
							}
							finally
							{
								// Resets the WDException state after each attempt, whether or not
								// the attempt failed.
								WDException.reset();
							}
						}
					}
				}
			}
			finally
			{
				// Runs on every path, including the early validation exits where "miForm" was
				// never created. It also releases "miXML".
				WDAPIHttp.HTTPAnnuleFormulaire("miForm");
				WDAPIXmlClassic.xmlTermine("miXML");
			}
			// Returns the same wrapper whose fields were set above. The outcome is read from
			// mWD_bReturn, mWD_sError and mWD_sID, not from a separate value.
			return wd_param_0;
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Looks up a card by barcode and returns a new GWDCSTTarjetaVIP filled from the reply. Every
	 * failure is only shown to the user. The returned structure carries no failure flag, only
	 * whatever fields were filled before the failure.
	 */
	public static WDObjet fWD_tARVIP_Consultar(WDObjet vWD_sCodigoBarras)
	{
		initExecProcGlobale("TARVIP_Consultar");
		try
		{
			WDVarNonAllouee ref = WDVarNonAllouee.ref;
			WDObjet vWD_stResult;
			WDObjet vWD_sMiXML = new    	WDChaineU(); 
			WDObjet vWD_sRespuesta = new    	WDChaineU(); 
			WDObjet vWD_sProceso = new    	WDChaineU(); 
			// The barcode is taken as a string parameter. If it is empty, the call shows a message
			// and sends no request.
			WDObjet wd_param_0=WDParametre.traiterParametre(vWD_sCodigoBarras,1,true,16);
			
			
			try
			{
				// A fresh result is created on every call. When a check, the post or the parsing
				// fails, it is returned without any field set by this method, so callers can tell
				// success by fields such as mWD_sID being filled.
				vWD_stResult = new GWDCSTTarjetaVIP();
				if (wd_param_0.opEgal(""))
				{
					GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("No se puede validar si no ingreso el codigo de barras"), new WDChaineU("Error Tarjetas"));
				}
				else
				{
					try
					{
						if (GWDPKarmi_Flotillas_Android.vWD_gsAWP_TarjetasVIP.opEgal(""))
						{
							GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("No se encontro la configuracion de la pagina, comuniquese con Sistemas"), new WDChaineU("Error AWP Tarjetas"), new WDChaineU("No se cargo la pagina AWP de los parametros ini"), new WDBooleen(true));
						}
						else
						{
							WDAPIHttp.HTTPCreeFormulaire("miForm");
							if (WDAPIVM.enModeTest().opEgal(false))
							{
								WDAPIHttp.HTTPAjouteParametre("miForm", "method", new WDChaineU("TARVIP_Consultar"));
								// The server reads the barcode from the "codigobarras" form field.
								// Renaming it on one side only would break the lookup.
								WDAPIHttp.HTTPAjouteParametre("miForm", "codigobarras", fWD_tARVIP_Encriptar(wd_param_0));
							}
							else
							{
								WDAPIHttp.HTTPAjouteParametre("miForm", "method", WDAPIChaine.UnicodeVersAnsi(new WDChaineU("TARVIP_Consultar")));
								WDAPIHttp.HTTPAjouteParametre("miForm", "codigobarras", WDAPIChaine.UnicodeVersAnsi(fWD_tARVIP_Encriptar(wd_param_0)));
							}
							if (WDAPIHttp.HTTPEnvoieFormulaire("miForm", GWDPKarmi_Flotillas_Android.vWD_gsAWP_TarjetasVIP.getString(), 2).getBoolean())
							{
								vWD_sMiXML.setValeur("");
								vWD_sMiXML.setValeur(WDAPIChaine.ansiVersUnicode(WDAPIHttp.HTTPDonneResultat(2)));
								// Only this lookup checks for an empty reply on its own, before
								// the HTML check.
								if (vWD_sMiXML.opEgal(""))
								{
									GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("No se pudo recibir la informacion. Intente de nuevo en unos minutos"), new WDChaineU("Error AWP Tarjetas"), ((WDObjet)new WDChaineU("No se obtubo un XML valido de respuesta. XML: ")).opPlus(vWD_sMiXML), new WDBooleen(true));
								}
								else
								{
									if (WDAPIChaine.chaineOccurrence(vWD_sMiXML, new WDChaineU("DOCTYPE html"), 4).opSup(0))
									{
										GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("No se pudo recibir la informacion. Intente de nuevo en unos minutos"), new WDChaineU("Error AWP Tarjetas"), ((WDObjet)new WDChaineU("No se obtubo un XML valido de respuesta. XML: ")).opPlus(vWD_sMiXML), new WDBooleen(true));
									}
									else
									{
										// Line feeds (character 10) are removed from the whole
										// reply before the tag extraction, so that none end up
										// inside the pipe fields copied into the structure.
										vWD_sMiXML.setValeur(WDAPIChaine.remplace(vWD_sMiXML, WDAPIChaine.caract(10), new WDChaineU("")));
										vWD_sRespuesta.setValeur(WDAPIChaine.extraitChaine(vWD_sMiXML, 2, new WDChaineU("<TARVIP_Res>")));
										vWD_sRespuesta.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 1, new WDChaineU("</TARVIP_Res>")));
										if (vWD_sRespuesta.opEgal(""))
										{
											GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("No se pudo recibir la informacion. Intente de nuevo en unos minutos"), new WDChaineU("Error Respuesta AWP Tarjetas"), ((WDObjet)new WDChaineU("No se obtubo valor del XML (resultado/TARVIP_Res) : ")).opPlus(vWD_sMiXML), new WDBooleen(true));
										}
										else
										{
											// A successful reply carries these fields in order:
											// flag, ID, barcode, email, phone, names, paternal
											// surname, maternal surname, status, active flag,
											// percentage and points. Field 10 goes into
											// mWD_bActivo, and fields 11 and 12 go into
											// mWD_cyPorcentaje and mWD_cyPuntos.
											vWD_sProceso.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 1, new WDChaineU("|")));
											if (vWD_sProceso.opEgal("0"))
											{
												((GWDCSTTarjetaVIP)vWD_stResult.getValeur()).mWD_sError.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 2, new WDChaineU("|")));
												((GWDCSTTarjetaVIP)vWD_stResult.getValeur()).mWD_sErrorInterno.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 3, new WDChaineU("|")));
											}
											else
											{
												((GWDCSTTarjetaVIP)vWD_stResult.getValeur()).mWD_sID.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 2, new WDChaineU("|")));
												((GWDCSTTarjetaVIP)vWD_stResult.getValeur()).mWD_sCodigoBarras.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 3, new WDChaineU("|")));
												((GWDCSTTarjetaVIP)vWD_stResult.getValeur()).mWD_sCorreo.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 4, new WDChaineU("|")));
												((GWDCSTTarjetaVIP)vWD_stResult.getValeur()).mWD_sTelefono.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 5, new WDChaineU("|")));
												((GWDCSTTarjetaVIP)vWD_stResult.getValeur()).mWD_sNombres.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 6, new WDChaineU("|")));
												((GWDCSTTarjetaVIP)vWD_stResult.getValeur()).mWD_sApellidoPaterno.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 7, new WDChaineU("|")));
												((GWDCSTTarjetaVIP)vWD_stResult.getValeur()).mWD_sApellidoMaterno.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 8, new WDChaineU("|")));
												((GWDCSTTarjetaVIP)vWD_stResult.getValeur()).mWD_sEstatus.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 9, new WDChaineU("|")));
												((GWDCSTTarjetaVIP)vWD_stResult.getValeur()).mWD_bActivo.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 10, new WDChaineU("|")));
												((GWDCSTTarjetaVIP)vWD_stResult.getValeur()).mWD_cyPorcentaje.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 11, new WDChaineU("|")));
												((GWDCSTTarjetaVIP)vWD_stResult.getValeur()).mWD_cyPuntos.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 12, new WDChaineU("|")));
											}
										}
									}
								}
							}
							else
							{
								// The connection failure is reported to the user only. The result
								// structure gets no error field here, and the empty structure is
								// returned.
								GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("No se pudo enviar la petici\u00f3n a la p\u00e1gina. Intente de nuevo en unos minutos."), new WDChaineU("Error AWP Tarjetas"), ((WDObjet)((WDObjet)new WDChaineU("La p\u00e1gina AWP configurada para la estaci\u00f3n es ")).opPlus(GWDPKarmi_Flotillas_Android.vWD_gsAWP_TarjetasVIP)).opPlus(" no est\u00e1 estableciendo conexi\u00f3n. Verifique par\u00e1metros de la p\u00e1gina y/o restricciones o problemas de internet"), new WDBooleen(true));
							}
						}
					}
					catch (WDException e)
					{
						// WLanguage errors end the call quietly
					}
					finally
					{
						// Errors caught above are swallowed without any message. After this reset,
						// the structure is returned in whatever state it had reached.
						WDException.reset();
					}
				}
			}
			finally
			{
				// Cancels "miForm" and releases "miXML" on every path, including the early exit
				// for an empty barcode.
				WDAPIHttp.HTTPAnnuleFormulaire("miForm");
				WDAPIXmlClassic.xmlTermine("miXML");
			}
			// The declared return type is WDObjet, and the cast only narrows the local value to
			// the structure that was built.
			return (GWDCSTTarjetaVIP)vWD_stResult;
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Looks up a card by phone number. It uses the same request and parsing path as
	 * fWD_tARVIP_Consultar and maps fields in the same order, and failures are likewise only shown
	 * to the user.
	 */
	public static WDObjet fWD_tARVIP_ConsultarTelefono(WDObjet vWD_sTelefono)
	{
		initExecProcGlobale("TARVIP_ConsultarTelefono");
		try
		{
			WDVarNonAllouee ref = WDVarNonAllouee.ref;
			WDObjet vWD_stResult;
			WDObjet vWD_sMiXML = new    	WDChaineU(); 
			WDObjet vWD_sRespuesta = new    	WDChaineU(); 
			WDObjet vWD_sProceso = new    	WDChaineU(); 
			WDObjet wd_param_0=WDParametre.traiterParametre(vWD_sTelefono,1,true,16);
			
			
			try
			{
				vWD_stResult = new GWDCSTTarjetaVIP();
				// An empty phone shows a prompt and returns the unfilled structure without any
				// request.
				if (wd_param_0.opEgal(""))
				{
					GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("Ingrese el numero de telefono a verificar"), new WDChaineU("Error Tarjetas"));
				}
				else
				{
					// The length must be exactly 10 characters. For example, "5512345678" passes,
					// while "55-1234-5678" (12 characters) and "12345678" (8 characters) are
					// rejected with the format message.
					if (WDAPIChaine.taille(wd_param_0).opDiff(10))
					{
						GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("El numero ingresado es invalido. Ingrese el numero de telefono con lada y sin guiones o simbolos (10 digitos)"), new WDChaineU("Error Tarjetas"));
					}
					else
					{
						try
						{
							if (GWDPKarmi_Flotillas_Android.vWD_gsAWP_TarjetasVIP.opEgal(""))
							{
								GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("No se encontro la configuracion de la pagina, comuniquese con Sistemas"), new WDChaineU("Error AWP Tarjetas"), new WDChaineU("No se cargo la pagina AWP de los parametros ini"), new WDBooleen(true));
							}
							else
							{
								WDAPIHttp.HTTPCreeFormulaire("miForm");
								if (WDAPIVM.enModeTest().opEgal(false))
								{
									WDAPIHttp.HTTPAjouteParametre("miForm", "method", new WDChaineU("TARVIP_ConsultarTelefono"));
									// The server reads the phone number from the "telefono" form
									// field, passed through fWD_tARVIP_Encriptar like every other
									// value.
									WDAPIHttp.HTTPAjouteParametre("miForm", "telefono", fWD_tARVIP_Encriptar(wd_param_0));
								}
								else
								{
									WDAPIHttp.HTTPAjouteParametre("miForm", "method", WDAPIChaine.UnicodeVersAnsi(new WDChaineU("TARVIP_ConsultarTelefono")));
									WDAPIHttp.HTTPAjouteParametre("miForm", "telefono", WDAPIChaine.UnicodeVersAnsi(fWD_tARVIP_Encriptar(wd_param_0)));
								}
								if (WDAPIHttp.HTTPEnvoieFormulaire("miForm", GWDPKarmi_Flotillas_Android.vWD_gsAWP_TarjetasVIP.getString(), 2).getBoolean())
								{
									vWD_sMiXML.setValeur("");
									vWD_sMiXML.setValeur(WDAPIChaine.ansiVersUnicode(WDAPIHttp.HTTPDonneResultat(2)));
									// Unlike fWD_tARVIP_Consultar, this lookup has no separate
									// empty-reply check and removes no line feeds before
									// extraction.
									if (WDAPIChaine.chaineOccurrence(vWD_sMiXML, new WDChaineU("DOCTYPE html"), 4).opSup(0))
									{
										GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("No se pudo recibir la informacion. Intente de nuevo en unos minutos"), new WDChaineU("Error AWP Tarjetas"), ((WDObjet)new WDChaineU("No se obtubo un XML valido de respuesta. XML: ")).opPlus(vWD_sMiXML), new WDBooleen(true));
									}
									else
									{
										vWD_sRespuesta.setValeur(WDAPIChaine.extraitChaine(vWD_sMiXML, 2, new WDChaineU("<TARVIP_Res>")));
										vWD_sRespuesta.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 1, new WDChaineU("</TARVIP_Res>")));
										if (vWD_sRespuesta.opEgal(""))
										{
											GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("No se pudo recibir la informacion. Intente de nuevo en unos minutos"), new WDChaineU("Error Respuesta AWP Tarjetas"), ((WDObjet)new WDChaineU("No se obtubo valor del XML (resultado/TARVIP_Res) : ")).opPlus(vWD_sMiXML), new WDBooleen(true));
										}
										else
										{
											// "0" in the first field fills only the two error
											// fields. Any other flag fills the eleven card fields
											// from positions 2 to 12, in the same order as the
											// barcode lookup.
											vWD_sProceso.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 1, new WDChaineU("|")));
											if (vWD_sProceso.opEgal("0"))
											{
												((GWDCSTTarjetaVIP)vWD_stResult.getValeur()).mWD_sError.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 2, new WDChaineU("|")));
												((GWDCSTTarjetaVIP)vWD_stResult.getValeur()).mWD_sErrorInterno.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 3, new WDChaineU("|")));
											}
											else
											{
												((GWDCSTTarjetaVIP)vWD_stResult.getValeur()).mWD_sID.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 2, new WDChaineU("|")));
												((GWDCSTTarjetaVIP)vWD_stResult.getValeur()).mWD_sCodigoBarras.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 3, new WDChaineU("|")));
												((GWDCSTTarjetaVIP)vWD_stResult.getValeur()).mWD_sCorreo.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 4, new WDChaineU("|")));
												((GWDCSTTarjetaVIP)vWD_stResult.getValeur()).mWD_sTelefono.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 5, new WDChaineU("|")));
												((GWDCSTTarjetaVIP)vWD_stResult.getValeur()).mWD_sNombres.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 6, new WDChaineU("|")));
												((GWDCSTTarjetaVIP)vWD_stResult.getValeur()).mWD_sApellidoPaterno.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 7, new WDChaineU("|")));
												((GWDCSTTarjetaVIP)vWD_stResult.getValeur()).mWD_sApellidoMaterno.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 8, new WDChaineU("|")));
												((GWDCSTTarjetaVIP)vWD_stResult.getValeur()).mWD_sEstatus.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 9, new WDChaineU("|")));
												((GWDCSTTarjetaVIP)vWD_stResult.getValeur()).mWD_bActivo.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 10, new WDChaineU("|")));
												((GWDCSTTarjetaVIP)vWD_stResult.getValeur()).mWD_cyPorcentaje.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 11, new WDChaineU("|")));
												((GWDCSTTarjetaVIP)vWD_stResult.getValeur()).mWD_cyPuntos.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 12, new WDChaineU("|")));
											}
										}
									}
								}
								else
								{
									// A failed post is reported with the configured URL, and the
									// structure is returned without any field set.
									GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("No se pudo enviar la petici\u00f3n a la p\u00e1gina. Intente de nuevo en unos minutos."), new WDChaineU("Error AWP Tarjetas"), ((WDObjet)((WDObjet)new WDChaineU("La p\u00e1gina AWP configurada para la estaci\u00f3n es ")).opPlus(GWDPKarmi_Flotillas_Android.vWD_gsAWP_TarjetasVIP)).opPlus(" no est\u00e1 estableciendo conexi\u00f3n. Verifique par\u00e1metros de la p\u00e1gina y/o restricciones o problemas de internet"), new WDBooleen(true));
								}
							}
						}
						catch (WDException e)
						{
							// WLanguage errors end the call quietly
						}
						finally
						{
							// Resets the WDException state after each attempt. A caught error
							// leaves no trace other than the fields that were already filled.
							WDException.reset();
						}
					}
				}
			}
			finally
			{
				// Cancels "miForm" and releases "miXML" on every path, including the length and
				// empty-input exits.
				WDAPIHttp.HTTPAnnuleFormulaire("miForm");
				WDAPIXmlClassic.xmlTermine("miXML");
			}
			// Returns the structure built at the start, filled only on a successful reply.
			return (GWDCSTTarjetaVIP)vWD_stResult;
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Decrypts the argument with WDAPICrypt.decrypte using a key literal written into the code,
	 * and returns the result in a new string.
	 */
	public static WDObjet fWD_tARVIP_Desencriptar(WDObjet vWD_sCadena)
	{
		initExecProcGlobale("TARVIP_Desencriptar");
		try
		{
			WDObjet vWD_sResult = new    	WDChaineU(); 
			WDObjet wd_param_0=WDParametre.traiterParametre(vWD_sCadena,1,true,16);
			
			
			vWD_sResult.setValeur("");
			// Whatever decrypte returns, including its result for input it cannot decrypt, is
			// passed straight to the caller.
			vWD_sResult.setValeur(WDAPICrypt.decrypte(wd_param_0, "CHANGE_ME_KEY"));
			return vWD_sResult;
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Produces the form value used for every posted ID and payload. Spaces become '#', then a
	 * fixed five-character prefix is prepended. Example: "a b|c" becomes the prefix followed by
	 * "a#b|c". No other character is changed.
	 */
	public static WDObjet fWD_tARVIP_Encriptar(WDObjet vWD_sCadena)
	{
		initExecProcGlobale("TARVIP_Encriptar");
		try
		{
			WDObjet vWD_sResult = new    	WDChaineU(); 
			WDObjet wd_param_0=WDParametre.traiterParametre(vWD_sCadena,1,true,16);
			
			
			vWD_sResult.setValeur("");
			// Spaces are replaced first, on the bound parameter, so the prefix itself is never
			// affected by the replacement.
			wd_param_0.setValeur(WDAPIChaine.remplace(wd_param_0, new WDChaineU(" "), new WDChaineU("#")));
			vWD_sResult.setValeur(((WDObjet)new WDChaineU("nX.Xn")).opPlus(wd_param_0));
			return vWD_sResult;
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Credits a card identified by mWD_sID and writes the outcome into the GWDCSTTarjetaVIP_Abono
	 * it receives. mWD_bReturn is true after input, configuration, transport, reply-format or
	 * runtime failures, a server rejection fills mWD_sError and mWD_sErrorInterno, and success
	 * stores the returned ID in mWD_sID.
	 */
	public static WDObjet fWD_tARVIP_Abonar(WDObjet vWD_stAbonar)
	{
		initExecProcGlobale("TARVIP_Abonar");
		try
		{
			WDObjet vWD_sCadena = new    	WDChaineU(); 
			WDObjet vWD_sID = new    	WDChaineU(); 
			WDObjet vWD_sMiXML = new    	WDChaineU(); 
			WDObjet vWD_sRespuesta = new    	WDChaineU(); 
			WDObjet vWD_sProceso = new    	WDChaineU(); 
			// Binds the argument as a GWDCSTTarjetaVIP_Abono, the structure that is both read and
			// returned.
			WDObjet wd_param_0=WDParametre.traiterParametreClasse(vWD_stAbonar,1,true,GWDCSTTarjetaVIP_Abono.class,36);
			
			
			try
			{
				((GWDCSTTarjetaVIP_Abono)wd_param_0.getValeur()).mWD_bReturn.setValeur(false);
				// Unlike fWD_tARVIP_Activar, an empty ID here sets mWD_bReturn as well as showing
				// the message.
				if (((GWDCSTTarjetaVIP_Abono)wd_param_0.getValeur()).mWD_sID.opEgal(""))
				{
					GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("Intente abonar de nuevo la tarjeta. Si el problema persiste comuniquese con Sistemas"), new WDChaineU("Error Tarjetas"));
					((GWDCSTTarjetaVIP_Abono)wd_param_0.getValeur()).mWD_bReturn.setValeur(true);
				}
				else
				{
					vWD_sCadena.setValeur("");
					// The payload has 7 pipe-joined fields: points|sequence|branch|store ID|user
					// ID|amount|quantity. The server splits on '|', so the field order must match
					// on both sides.
					vWD_sCadena.setValeur(((GWDCSTTarjetaVIP_Abono)wd_param_0.getValeur()).mWD_cyPuntos.opPlus("|").opPlus(((GWDCSTTarjetaVIP_Abono)wd_param_0.getValeur()).mWD_sSecuencia).opPlus("|").opPlus(((GWDCSTTarjetaVIP_Abono)wd_param_0.getValeur()).mWD_sSucursal).opPlus("|").opPlus(((GWDCSTTarjetaVIP_Abono)wd_param_0.getValeur()).mWD_sTiendaID).opPlus("|").opPlus(((GWDCSTTarjetaVIP_Abono)wd_param_0.getValeur()).mWD_sUsuarioID).opPlus("|").opPlus(((GWDCSTTarjetaVIP_Abono)wd_param_0.getValeur()).mWD_cyImporte).opPlus("|").opPlus(((GWDCSTTarjetaVIP_Abono)wd_param_0.getValeur()).mWD_cyCantidad));
					try
					{
						// The ID is copied into a local so that it can pass through
						// fWD_tARVIP_Encriptar without changing the structure's own field.
						vWD_sID.setValeur(((GWDCSTTarjetaVIP_Abono)wd_param_0.getValeur()).mWD_sID);
						if (GWDPKarmi_Flotillas_Android.vWD_gsAWP_TarjetasVIP.opEgal(""))
						{
							GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("No se encontro la configuracion de la pagina, comuniquese con Sistemas"), new WDChaineU("Error AWP Tarjetas"), new WDChaineU("No se cargo la pagina AWP de los parametros ini"), new WDBooleen(true));
							((GWDCSTTarjetaVIP_Abono)wd_param_0.getValeur()).mWD_bReturn.setValeur(true);
						}
						else
						{
							WDAPIHttp.HTTPCreeFormulaire("miForm");
							if (WDAPIVM.enModeTest().opEgal(false))
							{
								WDAPIHttp.HTTPAjouteParametre("miForm", "method", new WDChaineU("TARVIP_Abonar"));
								// Sends the card ID as "ID" and the payload as "datos", both
								// passed through fWD_tARVIP_Encriptar.
								WDAPIHttp.HTTPAjouteParametre("miForm", "ID", fWD_tARVIP_Encriptar(vWD_sID));
								WDAPIHttp.HTTPAjouteParametre("miForm", "datos", fWD_tARVIP_Encriptar(vWD_sCadena));
							}
							else
							{
								WDAPIHttp.HTTPAjouteParametre("miForm", "method", WDAPIChaine.UnicodeVersAnsi(new WDChaineU("TARVIP_Abonar")));
								WDAPIHttp.HTTPAjouteParametre("miForm", "ID", WDAPIChaine.UnicodeVersAnsi(fWD_tARVIP_Encriptar(vWD_sID)));
								WDAPIHttp.HTTPAjouteParametre("miForm", "datos", WDAPIChaine.UnicodeVersAnsi(fWD_tARVIP_Encriptar(vWD_sCadena)));
							}
							if (WDAPIHttp.HTTPEnvoieFormulaire("miForm", GWDPKarmi_Flotillas_Android.vWD_gsAWP_TarjetasVIP.getString(), 2).getBoolean())
							{
								vWD_sMiXML.setValeur("");
								vWD_sMiXML.setValeur(WDAPIChaine.ansiVersUnicode(WDAPIHttp.HTTPDonneResultat(2)));
								// An HTML page instead of XML is a failure. The full reply goes
								// into the detail text and mWD_bReturn is set.
								if (WDAPIChaine.chaineOccurrence(vWD_sMiXML, new WDChaineU("DOCTYPE html"), 4).opSup(0))
								{
									GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("No se pudo recibir la informacion. Intente de nuevo en unos minutos"), new WDChaineU("Error AWP Tarjetas"), ((WDObjet)new WDChaineU("No se obtubo un XML valido de respuesta. XML: ")).opPlus(vWD_sMiXML), new WDBooleen(true));
									((GWDCSTTarjetaVIP_Abono)wd_param_0.getValeur()).mWD_bReturn.setValeur(true);
								}
								else
								{
									// Line feeds are removed before extraction here, as in the
									// barcode lookup. The client-ID variant does not remove them.
									vWD_sMiXML.setValeur(WDAPIChaine.remplace(vWD_sMiXML, WDAPIChaine.caract(10), new WDChaineU("")));
									vWD_sRespuesta.setValeur(WDAPIChaine.extraitChaine(vWD_sMiXML, 2, new WDChaineU("<TARVIP_Res>")));
									vWD_sRespuesta.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 1, new WDChaineU("</TARVIP_Res>")));
									if (vWD_sRespuesta.opEgal(""))
									{
										GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("No se pudo recibir la informacion. Intente de nuevo en unos minutos"), new WDChaineU("Error Respuesta AWP Tarjetas"), ((WDObjet)new WDChaineU("No se obtubo valor del XML (resultado/TARVIP_Res) : ")).opPlus(vWD_sMiXML), new WDBooleen(true));
										((GWDCSTTarjetaVIP_Abono)wd_param_0.getValeur()).mWD_bReturn.setValeur(true);
									}
									else
									{
										// "0" in the first field fills mWD_sError and
										// mWD_sErrorInterno and leaves mWD_bReturn false. Any
										// other flag puts field 2 into mWD_sID. Example: "1|905"
										// sets mWD_sID to "905".
										vWD_sProceso.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 1, new WDChaineU("|")));
										if (vWD_sProceso.opEgal("0"))
										{
											((GWDCSTTarjetaVIP_Abono)wd_param_0.getValeur()).mWD_sError.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 2, new WDChaineU("|")));
											((GWDCSTTarjetaVIP_Abono)wd_param_0.getValeur()).mWD_sErrorInterno.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 3, new WDChaineU("|")));
										}
										else
										{
											((GWDCSTTarjetaVIP_Abono)wd_param_0.getValeur()).mWD_sID.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 2, new WDChaineU("|")));
										}
									}
								}
							}
							else
							{
								// A post that did not go through shows the configured URL in the
								// detail text and sets mWD_bReturn.
								GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("No se pudo enviar la petici\u00f3n a la p\u00e1gina. Intente de nuevo en unos minutos."), new WDChaineU("Error AWP Tarjetas"), ((WDObjet)((WDObjet)new WDChaineU("La p\u00e1gina AWP configurada para la estaci\u00f3n es ")).opPlus(GWDPKarmi_Flotillas_Android.vWD_gsAWP_TarjetasVIP)).opPlus(" no est\u00e1 estableciendo conexi\u00f3n. Verifique par\u00e1metros de la p\u00e1gina y/o restricciones o problemas de internet"), new WDBooleen(true));
								((GWDCSTTarjetaVIP_Abono)wd_param_0.getValeur()).mWD_bReturn.setValeur(true);
							}
						}
					}
					catch (WDException e)
					{
						// WLanguage errors end the call and are reported to the caller
						((GWDCSTTarjetaVIP_Abono)wd_param_0.getValeur()).mWD_sError.setValeur("No se pudo registrar el abono. Intente de nuevo en unos minutos");
						// Any WLanguage error in the request block fills mWD_sError with the
						// message shown to the user and sets mWD_bReturn.
						GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("No se pudo registrar el abono. Intente de nuevo en unos minutos"), new WDChaineU("Error Tarjetas"));
						((GWDCSTTarjetaVIP_Abono)wd_param_0.getValeur()).mWD_bReturn.setValeur(true);
					}
					finally
					{
						WDException.reset();
					}
				}
			}
			finally
			{
				// Cancels "miForm" and releases "miXML" on every path, including the empty-ID exit
				// where no form exists.
				WDAPIHttp.HTTPAnnuleFormulaire("miForm");
				WDAPIXmlClassic.xmlTermine("miXML");
			}
			// Returns the same wrapper with its result fields updated.
			return wd_param_0;
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Credits an amount to a client identified by mWD_sClienteID instead of a card ID. It uses the
	 * same GWDCSTTarjetaVIP_Abono structure, request path and result rules as fWD_tARVIP_Abonar.
	 */
	public static WDObjet fWD_tARVIP_Abonar_ClientFlo(WDObjet vWD_stAbonar)
	{
		initExecProcGlobale("TARVIP_Abonar_ClientFlo");
		try
		{
			WDObjet vWD_sCadena = new    	WDChaineU(); 
			WDObjet vWD_sClienteID = new    	WDChaineU(); 
			WDObjet vWD_sMiXML = new    	WDChaineU(); 
			WDObjet vWD_sRespuesta = new    	WDChaineU(); 
			WDObjet vWD_sProceso = new    	WDChaineU(); 
			WDObjet wd_param_0=WDParametre.traiterParametreClasse(vWD_stAbonar,1,true,GWDCSTTarjetaVIP_Abono.class,36);
			
			
			try
			{
				((GWDCSTTarjetaVIP_Abono)wd_param_0.getValeur()).mWD_bReturn.setValeur(false);
				// An empty client ID sets mWD_bReturn and sends nothing.
				if (((GWDCSTTarjetaVIP_Abono)wd_param_0.getValeur()).mWD_sClienteID.opEgal(""))
				{
					GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("Intente abonar de nuevo la tarjeta. Si el problema persiste comuniquese con Sistemas"), new WDChaineU("Error Tarjetas"));
					((GWDCSTTarjetaVIP_Abono)wd_param_0.getValeur()).mWD_bReturn.setValeur(true);
				}
				else
				{
					vWD_sCadena.setValeur("");
					// The payload has 6 fields: sequence|branch|store ID|user ID|amount|quantity.
					// It matches the card-ID variant without the leading points field.
					vWD_sCadena.setValeur(((GWDCSTTarjetaVIP_Abono)wd_param_0.getValeur()).mWD_sSecuencia.opPlus("|").opPlus(((GWDCSTTarjetaVIP_Abono)wd_param_0.getValeur()).mWD_sSucursal).opPlus("|").opPlus(((GWDCSTTarjetaVIP_Abono)wd_param_0.getValeur()).mWD_sTiendaID).opPlus("|").opPlus(((GWDCSTTarjetaVIP_Abono)wd_param_0.getValeur()).mWD_sUsuarioID).opPlus("|").opPlus(((GWDCSTTarjetaVIP_Abono)wd_param_0.getValeur()).mWD_cyImporte).opPlus("|").opPlus(((GWDCSTTarjetaVIP_Abono)wd_param_0.getValeur()).mWD_cyCantidad));
					try
					{
						vWD_sClienteID.setValeur(((GWDCSTTarjetaVIP_Abono)wd_param_0.getValeur()).mWD_sClienteID);
						// Resets the structure after the client ID and payload have been copied.
						// Moving this earlier would send empty values. Every later write
						// (mWD_bReturn, mWD_sError, mWD_sErrorInterno, mWD_sID) lands on the reset
						// structure, and that reset structure is what the caller gets back.
						WDAPIVM.variableRAZ(wd_param_0);
						if (GWDPKarmi_Flotillas_Android.vWD_gsAWP_TarjetasVIP.opEgal(""))
						{
							GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("No se encontro la configuracion de la pagina, comuniquese con Sistemas"), new WDChaineU("Error AWP Tarjetas"), new WDChaineU("No se cargo la pagina AWP de los parametros ini"), new WDBooleen(true));
							((GWDCSTTarjetaVIP_Abono)wd_param_0.getValeur()).mWD_bReturn.setValeur(true);
						}
						else
						{
							WDAPIHttp.HTTPCreeFormulaire("miForm");
							if (WDAPIVM.enModeTest().opEgal(false))
							{
								WDAPIHttp.HTTPAjouteParametre("miForm", "method", new WDChaineU("TARVIP_Abonar_ClientFlo"));
								// The client ID goes out under the "ClienteID" form field, not
								// "ID", so the server can tell this request apart from a card-ID
								// credit.
								WDAPIHttp.HTTPAjouteParametre("miForm", "ClienteID", fWD_tARVIP_Encriptar(vWD_sClienteID));
								WDAPIHttp.HTTPAjouteParametre("miForm", "datos", fWD_tARVIP_Encriptar(vWD_sCadena));
							}
							else
							{
								WDAPIHttp.HTTPAjouteParametre("miForm", "method", WDAPIChaine.UnicodeVersAnsi(new WDChaineU("TARVIP_Abonar_ClientFlo")));
								WDAPIHttp.HTTPAjouteParametre("miForm", "ClienteID", WDAPIChaine.UnicodeVersAnsi(fWD_tARVIP_Encriptar(vWD_sClienteID)));
								WDAPIHttp.HTTPAjouteParametre("miForm", "datos", WDAPIChaine.UnicodeVersAnsi(fWD_tARVIP_Encriptar(vWD_sCadena)));
							}
							if (WDAPIHttp.HTTPEnvoieFormulaire("miForm", GWDPKarmi_Flotillas_Android.vWD_gsAWP_TarjetasVIP.getString(), 2).getBoolean())
							{
								vWD_sMiXML.setValeur("");
								vWD_sMiXML.setValeur(WDAPIChaine.ansiVersUnicode(WDAPIHttp.HTTPDonneResultat(2)));
								// An HTML page in the reply is a failure. This variant goes
								// straight to tag extraction without removing line feeds.
								if (WDAPIChaine.chaineOccurrence(vWD_sMiXML, new WDChaineU("DOCTYPE html"), 4).opSup(0))
								{
									GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("No se pudo recibir la informacion. Intente de nuevo en unos minutos"), new WDChaineU("Error AWP Tarjetas"), ((WDObjet)new WDChaineU("No se obtubo un XML valido de respuesta. XML: ")).opPlus(vWD_sMiXML), new WDBooleen(true));
									((GWDCSTTarjetaVIP_Abono)wd_param_0.getValeur()).mWD_bReturn.setValeur(true);
								}
								else
								{
									// Keeps the text between <TARVIP_Res> and </TARVIP_Res>. An
									// empty result is reported with the raw reply.
									vWD_sRespuesta.setValeur(WDAPIChaine.extraitChaine(vWD_sMiXML, 2, new WDChaineU("<TARVIP_Res>")));
									vWD_sRespuesta.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 1, new WDChaineU("</TARVIP_Res>")));
									if (vWD_sRespuesta.opEgal(""))
									{
										GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("No se pudo recibir la informacion. Intente de nuevo en unos minutos"), new WDChaineU("Error Respuesta AWP Tarjetas"), ((WDObjet)new WDChaineU("No se obtubo valor del XML (resultado/TARVIP_Res) : ")).opPlus(vWD_sMiXML), new WDBooleen(true));
										((GWDCSTTarjetaVIP_Abono)wd_param_0.getValeur()).mWD_bReturn.setValeur(true);
									}
									else
									{
										// "0" fills the two error fields, and any other flag puts
										// field 2 into mWD_sID of the reset structure.
										vWD_sProceso.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 1, new WDChaineU("|")));
										if (vWD_sProceso.opEgal("0"))
										{
											((GWDCSTTarjetaVIP_Abono)wd_param_0.getValeur()).mWD_sError.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 2, new WDChaineU("|")));
											((GWDCSTTarjetaVIP_Abono)wd_param_0.getValeur()).mWD_sErrorInterno.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 3, new WDChaineU("|")));
										}
										else
										{
											((GWDCSTTarjetaVIP_Abono)wd_param_0.getValeur()).mWD_sID.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 2, new WDChaineU("|")));
										}
									}
								}
							}
							else
							{
								// A post that did not go through is reported with the configured
								// URL and sets mWD_bReturn.
								GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("No se pudo enviar la petici\u00f3n a la p\u00e1gina. Intente de nuevo en unos minutos."), new WDChaineU("Error AWP Tarjetas"), ((WDObjet)((WDObjet)new WDChaineU("La p\u00e1gina AWP configurada para la estaci\u00f3n es ")).opPlus(GWDPKarmi_Flotillas_Android.vWD_gsAWP_TarjetasVIP)).opPlus(" no est\u00e1 estableciendo conexi\u00f3n. Verifique par\u00e1metros de la p\u00e1gina y/o restricciones o problemas de internet"), new WDBooleen(true));
								((GWDCSTTarjetaVIP_Abono)wd_param_0.getValeur()).mWD_bReturn.setValeur(true);
							}
						}
					}
					catch (WDException e)
					{
						// WLanguage errors end the call and are reported to the caller
						((GWDCSTTarjetaVIP_Abono)wd_param_0.getValeur()).mWD_sError.setValeur("No se pudo registrar el abono. Intente de nuevo en unos minutos");
						// Runtime errors fill mWD_sError with the message shown to the user and
						// set mWD_bReturn on the reset structure.
						GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("No se pudo registrar el abono. Intente de nuevo en unos minutos"), new WDChaineU("Error Tarjetas"));
						((GWDCSTTarjetaVIP_Abono)wd_param_0.getValeur()).mWD_bReturn.setValeur(true);
					}
					finally
					{
						WDException.reset();
					}
				}
			}
			finally
			{
				// Cancels "miForm" and releases "miXML" on every path, including the
				// empty-client-ID exit.
				WDAPIHttp.HTTPAnnuleFormulaire("miForm");
				WDAPIXmlClassic.xmlTermine("miXML");
			}
			// Returns the wrapper. After the reset above, only the fields written after that reset
			// carry values.
			return wd_param_0;
		}
		finally
		{
			finExecProcGlobale();
		}
	}
}

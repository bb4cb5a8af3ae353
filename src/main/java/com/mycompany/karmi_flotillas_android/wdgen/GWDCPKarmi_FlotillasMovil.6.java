package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;

class GWDCPKarmi_FlotillasMovil extends WDCollProcAndroid
{
	//	Déclaration de la procédure : AbrirPuerto
	public static WDObjet fWD_abrirPuerto( WDObjet vWD_sPeticion )
	{		
		return fWD_abrirPuerto(vWD_sPeticion,  new WDChaineU("")) ;		
	}


	//	Déclaration de la procédure : SetBomba
	public static void fWD_setBomba( WDObjet vWD_nBomba , WDObjet vWD_sEstatus )
	{		
		initExecProcGlobale("SetBomba");		
		try {
			vWD_nBomba=WDParametre.traiterParametre(vWD_nBomba, 1, true, 8) ;
			vWD_sEstatus=WDParametre.traiterParametre(vWD_sEstatus, 2, true, 16) ;
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("parametrosgasolineras"), WDAPIHF.getRubriqueSansCasseNiAccent("parametrosgasolinerasid"), new WDChaineU("Bomba").opPlus(vWD_nBomba));
			if (! WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("parametrosgasolineras")).getBoolean())
			{
				// Clears the record buffer before filling it, so fields left over from an earlier
				// read are not written into the new row.
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("parametrosgasolineras"));
				WDAPIHF.getFichierSansCasseNiAccent("parametrosgasolineras").getRubriqueSansCasseNiAccent("parametrosgasolinerasid").setValeur(new WDChaineU("Bomba").opPlus(vWD_nBomba));
				WDAPIHF.getFichierSansCasseNiAccent("parametrosgasolineras").getRubriqueSansCasseNiAccent("valor").setValeur(vWD_sEstatus);
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("parametrosgasolineras"));
			}
			else
			{
				WDAPIHF.getFichierSansCasseNiAccent("parametrosgasolineras").getRubriqueSansCasseNiAccent("valor").setValeur(vWD_sEstatus);
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("parametrosgasolineras"));
			}			
		} finally {
			finExecProcGlobale();
		}
	}


	//	Déclaration de la procédure : GetBomba
	public static WDObjet fWD_getBomba( WDObjet vWD_nBomba )
	{		
		initExecProcGlobale("GetBomba");		
		WDObjet	vWD_sEstatus;		
		try {
			vWD_sEstatus = new WDChaineU();
			vWD_nBomba=WDParametre.traiterParametre(vWD_nBomba, 1, true, 8) ;
			vWD_sEstatus.setValeur("AUTO");
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("parametrosgasolineras"), WDAPIHF.getRubriqueSansCasseNiAccent("parametrosgasolinerasid"), new WDChaineU("Bomba").opPlus(vWD_nBomba));
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("parametrosgasolineras")).getBoolean())
			{
				vWD_sEstatus.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parametrosgasolineras").getRubriqueSansCasseNiAccent("valor"));
			}			
		} finally {
			finExecProcGlobale();
		}
		return vWD_sEstatus;
	}


	//	Déclaration de la procédure : ObtenerEstacionPEMEX
	public static WDObjet fWD_obtenerEstacionPEMEX( WDObjet vWD_sUbicaionID , WDObjet vWD_sDivisionID )
	{		
		initExecProcGlobale("ObtenerEstacionPEMEX");		
		try {
			WDObjet	vWD_sEstacion = new WDChaineU();
			vWD_sUbicaionID=WDParametre.traiterParametre(vWD_sUbicaionID, 1, true, 16) ;
			vWD_sDivisionID=WDParametre.traiterParametre(vWD_sDivisionID, 2, true, 16) ;
			if (vWD_sUbicaionID.opEgal(""))
			{
				return new WDChaineU("");
			}
			vWD_sEstacion.setValeur("");
			WDAPIHF.getFichierSansCasseNiAccent("qry_tiendas_ubicacion_division").getRubriqueSansCasseNiAccent("paramubicacionid").setValeur(vWD_sUbicaionID);
			WDAPIHF.getFichierSansCasseNiAccent("qry_tiendas_ubicacion_division").getRubriqueSansCasseNiAccent("paramdivisionid").setValeur(vWD_sDivisionID);
			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_tiendas_ubicacion_division"));
			WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_tiendas_ubicacion_division"));
			while (WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_tiendas_ubicacion_division")).getBoolean())
			{
				// Values are trimmed before the test, so a value made only of spaces counts as
				// missing and the loop moves on to the next row.
				vWD_sEstacion.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("qry_tiendas_ubicacion_division").getRubriqueSansCasseNiAccent("noes")));
				if (vWD_sEstacion.opDiff(""))
				{
					return vWD_sEstacion;
				}
				WDAPIHF.hLitSuivant(WDAPIHF.getRequeteSansCasseNiAccent("qry_tiendas_ubicacion_division"));
			}
			return new WDChaineU("");			
		} finally {
			finExecProcGlobale();
		}
	}


	//	Déclaration de la procédure : Reconectar
	public static void fWD_reconectar(  )
	{		
		initExecProcGlobale("Reconectar");		
		try {
			WDAPIDialogue.info("Error en Conexion");			
		} finally {
			finExecProcGlobale();
		}
	}


	//	Déclaration de la procédure : TiendaRestringida
	public static WDObjet fWD_tiendaRestringida( WDObjet vWD_sTarjetasID )
	{		
		initExecProcGlobale("TiendaRestringida");		
		try {
			vWD_sTarjetasID=WDParametre.traiterParametre(vWD_sTarjetasID, 1, true, 16) ;
			WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetastienda").getRubriqueSansCasseNiAccent("paramtarjetasid").setValeur(vWD_sTarjetasID);
			WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetastienda").getRubriqueSansCasseNiAccent("paramtiendasid").setValeur(GWDPKarmi_Flotillas_Android.vWD_gsTiendaID_Logeada);
			WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetastienda").getRubriqueSansCasseNiAccent("paramactivo").setValeur(true);
			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_tarjetastienda"));
			WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_tarjetastienda"));
			if (WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_tarjetastienda")).getBoolean())
			{
				return new WDBooleen(true);
			}
			else
			{
				return new WDBooleen(false);
			}			
		} finally {
			finExecProcGlobale();
		}
	}


	//	Déclaration de la procédure : VerificarIVA
	public static WDObjet fWD_verificarIVA(  )
	{		
		initExecProcGlobale("VerificarIVA");		
		try {
			WDObjet	vWD_cyCambio = new WDMonetaire();
			vWD_cyCambio.setValeur(fWD_verificarCambioIVA_2019());
			if (GWDPKarmi_Flotillas_Android.vWD_TIPO_IMPUESTO_10.opDiff(vWD_cyCambio))
			{
				fWD_mensajeMovil(new WDChaineU("La aplicación se cerrara puesto que no se ha detectado el cambio de IVA del ").opPlus(GWDPKarmi_Flotillas_Android.vWD_TIPO_IMPUESTO_10).opPlus(" al").opPlus(vWD_cyCambio), new WDChaineU("Cambio de IVA"));
				// The return after ending the program keeps the method's boolean contract in case
				// execution continues.
				WDAPIVM.finProgramme();									
				return new WDBooleen(false);				
			}
			return new WDBooleen(true);			
		} finally {
			finExecProcGlobale();
		}
	}


	//	Déclaration de la procédure : DuplicadoCancel
	public static WDObjet fWD_duplicadoCancel(  )
	{		
		initExecProcGlobale("DuplicadoCancel");		
		try {
			return new WDEntier8(-2147483647L);
		} finally {
			finExecProcGlobale();
		}
	}


	//	Déclaration de la procédure : Test
	public static WDObjet fWD_test( WDObjet vWD_sPeticion )
	{		
		initExecProcGlobale("Test");		
		try {
			vWD_sPeticion=WDParametre.traiterParametre(vWD_sPeticion, 1, false, 16) ;
			// A "CONSUMO" request raises error 500 and then clears and returns the request.
			// Because this branch comes first, "CONSUMO" never reaches the other branches.
			if (WDAPIChaine.extraitChaine(vWD_sPeticion,1,new WDChaineU("|")).opEgal("CONSUMO"))
			{
				WDAPIVM.erreurDeclenche(500,"No se pudo conectar con el servidor, asegure que el sistema de flotillas este abierto");
				vWD_sPeticion.setValeur("");
				return vWD_sPeticion;
			}
			else
			{
				// Only the exact text "ESTATUS|" matches here, not an "ESTATUS" first field
				// followed by more fields. The return type changes from a string to an integer.
				if (vWD_sPeticion.opEgal("ESTATUS|"))
				{
					vWD_sPeticion = new WDEntier(101111);
					return vWD_sPeticion;			
				}	
				else
				{
					if (WDAPIChaine.extraitChaine(vWD_sPeticion,1,new WDChaineU("|")).opEgal("RFID"))
					{
						vWD_sPeticion.setValeur("SOHC1706|4|SSP-188|M2-07488|P0758|FORD|ECONOLINE|BLANCO|1|3005.93");
						return vWD_sPeticion;
					}	
					else if (WDAPIChaine.extraitChaine(vWD_sPeticion,1,new WDChaineU("|")).opEgal("OBTENER"))
					{
						vWD_sPeticion.setValeur("343|25|1|16.89|9877120");
						return vWD_sPeticion;
					}
					else if (WDAPIChaine.extraitChaine(vWD_sPeticion,1,new WDChaineU("|")).opEgal("PT_REIMPRESION"))
					{
						vWD_sPeticion.setValeur("|1|22|16.393|1900000001");
						return vWD_sPeticion;
					}
					else if (WDAPIChaine.extraitChaine(vWD_sPeticion,1,new WDChaineU("|")).opEgal("OBTENER_QR"))
					{
						vWD_sPeticion.setValeur("343|25|1|16.89|9877120|88473136|BPM588@EMPRESA DEMO SC@12/07/2019@232@18@250@modn0UcBH+UjxbSChIEkf1fPpBdmljekGh1BIH9V+XU=@");
						return vWD_sPeticion;
					}	
					else if (WDAPIChaine.extraitChaine(vWD_sPeticion,1,new WDChaineU("|")).opEgal("CONSULTA_USO_PT"))
					{
						vWD_sPeticion.setValeur("|1|22|16.393|Estacion Demo");
						return vWD_sPeticion;
					}
					else if (WDAPIChaine.extraitChaine(vWD_sPeticion,1,new WDChaineU("|")).opEgal("CONSUMO_USO_PT"))
					{
						vWD_sPeticion.setValeur("OK|1|");
						return vWD_sPeticion;
					}
					else if (WDAPIChaine.chaineOccurrence(vWD_sPeticion,new WDChaineU("BOMBA|")).opSup(0))
					{
						// Handles any request that contains "BOMBA|" anywhere, not only at the
						// start. Fields 2, 3 and 4 are the pump number, the unit and the amount.
						WDObjet	vWD_sCommand = new WDChaineU(), vWD_sParam = new WDChaineU(), vWD_sParam2 = new WDChaineU(), vWD_sParam3 = new WDChaineU(), vWD_sComando = new WDChaineU(), vWD_nBomba = new WDEntier(), vWD_cyValor = new WDMonetaire(), vWD_sParamDespachador = new WDChaineU(), vWD_sParamCliente = new WDChaineU(), vWD_sParamAutoImp = new WDChaineU(), vWD_sParamTarjeta = new WDChaineU(), vWD_sParamTipoDocto = new WDChaineU(), vWD_sParamOdometro = new WDChaineU(), vWD_sParamConexion = new WDChaineU(), vWD_sComandoComplemento = new WDChaineU(), vWD_sValor = new WDChaineU(), vWD_x = new WDChaineU();
						vWD_sCommand.setValeur(WDAPIChaine.extraitChaine(vWD_sPeticion,1,new WDChaineU("|")));
						vWD_sParam.setValeur(WDAPIChaine.extraitChaine(vWD_sPeticion,2,new WDChaineU("|")));
						vWD_sParam2.setValeur(WDAPIChaine.extraitChaine(vWD_sPeticion,3,new WDChaineU("|")));
						vWD_sParam3.setValeur(WDAPIChaine.extraitChaine(vWD_sPeticion,4,new WDChaineU("|")));
						vWD_nBomba.setValeur(vWD_sParam);
						// The unit is compared in upper case, so "lts", "Lts" and "LTS" all give
						// the "PRV*" prefix. Any other unit, including an empty one, gives "PRI*".
						if (WDAPIChaine.majuscule(vWD_sParam2).opEgal("LTS"))
						{
							vWD_sComando.setValeur("PRV*");
						}
						else
						{
							vWD_sComando.setValeur("PRI*");
						}	
						// Pads the pump number to at least two digits, so pump 3 becomes "03",
						// then appends a double backslash as the field separator.
						vWD_sComando.setValeur(vWD_sComando.opPlus(WDAPINum.numeriqueVersChaine(vWD_nBomba,"02d").opPlus("\\\\")));
						vWD_cyValor.setValeur(vWD_sParam3);
						// Writes the amount as integer part, a dot and two cents digits, so 150.5
						// becomes "150.50". Digits past the cents are dropped, not rounded.
						vWD_sComando.setValeur(vWD_sComando.opPlus(WDAPIMath.partieEntiere(vWD_cyValor).opPlus(".").opPlus(WDAPINum.numeriqueVersChaine(WDAPIMath.partieEntiere(WDAPIMath.partieDecimale(vWD_cyValor).opMult(100)),"02d"))));
						// Each optional field defaults to a single space rather than an empty
						// string, so the backslash-separated layout keeps its field count when a
						// value is not supplied.
						vWD_sParamDespachador.setValeur(" ");
						vWD_sParamCliente.setValeur(" ");
						vWD_sParamAutoImp.setValeur(" ");
						vWD_sParamTarjeta.setValeur(" ");
						vWD_sParamTipoDocto.setValeur(" ");
						vWD_sParamOdometro.setValeur(" ");
						vWD_sParamConexion.setValeur(" ");
						vWD_sComandoComplemento.setValeur(" ");
						vWD_sValor.setValeur("");
						// The seven extra fields (positions 5 to 11) are read and appended only
						// when the global flag is set. Otherwise the complement stays a single
						// space, and that space is appended after the amount.
						if (GWDPKarmi_Flotillas_Android.vWD_gbAplicarCambios.getBoolean())
						{
							vWD_sValor.setValeur(WDAPIChaine.extraitChaine(vWD_sPeticion,5,new WDChaineU("|")));
							if (vWD_sValor.opDiff(""))
							{
								vWD_sParamDespachador.setValeur(vWD_sValor);
							}
							vWD_sValor.setValeur(WDAPIChaine.extraitChaine(vWD_sPeticion,6,new WDChaineU("|")));
							if (vWD_sValor.opDiff(""))
							{
								vWD_sParamCliente.setValeur(vWD_sValor);
							}
							vWD_sValor.setValeur(WDAPIChaine.extraitChaine(vWD_sPeticion,7,new WDChaineU("|")));
							if (vWD_sValor.opDiff(""))
							{
								vWD_sParamAutoImp.setValeur(vWD_sValor);
							}
							vWD_sValor.setValeur(WDAPIChaine.extraitChaine(vWD_sPeticion,8,new WDChaineU("|")));
							if (vWD_sValor.opDiff(""))
							{
								vWD_sParamTarjeta.setValeur(vWD_sValor);
							}
							vWD_sValor.setValeur(WDAPIChaine.extraitChaine(vWD_sPeticion,9,new WDChaineU("|")));
							if (vWD_sValor.opDiff(""))
							{
								vWD_sParamTipoDocto.setValeur(vWD_sValor);
							}
							vWD_sValor.setValeur(WDAPIChaine.extraitChaine(vWD_sPeticion,10,new WDChaineU("|")));
							if (vWD_sValor.opDiff(""))
							{
								vWD_sParamOdometro.setValeur(vWD_sValor);
							}
							vWD_sValor.setValeur(WDAPIChaine.extraitChaine(vWD_sPeticion,11,new WDChaineU("|")));
							if (vWD_sValor.opDiff(""))
							{
								vWD_sParamConexion.setValeur(vWD_sValor);
							}
							// The order here is fixed: dispatcher, client, auto-print, card,
							// document type, odometer, connection. Each one is preceded by a
							// double backslash.
							vWD_sComandoComplemento.setValeur(new WDChaineU("\\\\").opPlus(vWD_sParamDespachador).opPlus("\\\\").opPlus(vWD_sParamCliente).opPlus("\\\\").opPlus(vWD_sParamAutoImp).opPlus("\\\\").opPlus(vWD_sParamTarjeta).opPlus("\\\\").opPlus(vWD_sParamTipoDocto).opPlus("\\\\").opPlus(vWD_sParamOdometro).opPlus("\\\\").opPlus(vWD_sParamConexion));
						}	
						vWD_x.setValeur(vWD_sComando.opPlus(vWD_sComandoComplemento));
						// Shows the built command in a dialog before returning it.
						WDAPIDialogue.info(vWD_x.getString());
						return vWD_x;
					}	
					else
					{
						return new WDChaineU("");
					}	
				}	
			}			
		} finally {
			finExecProcGlobale();
		}
	}


	//	Déclaration de la procédure : ObtenerConexion
	public static WDObjet fWD_obtenerConexion( WDObjet vWD_sTarjetaID , WDObjet vWD_sClienteID )
	{		
		initExecProcGlobale("ObtenerConexion");		
		WDObjet	vWD_sConexion;		
		try {
			vWD_sConexion = new WDChaineU();
			vWD_sTarjetaID=WDParametre.traiterParametre(vWD_sTarjetaID, 1, true, 16) ;
			vWD_sClienteID=WDParametre.traiterParametre(vWD_sClienteID, 2, true, 16) ;
			vWD_sConexion.setValeur("");
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tarjetasdatos"), WDAPIHF.getRubriqueSansCasseNiAccent("tarjetasid"), vWD_sTarjetaID);
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tarjetasdatos")).getBoolean())
			{
				vWD_sConexion.setValeur(WDAPIHF.getFichierSansCasseNiAccent("tarjetasdatos").getRubriqueSansCasseNiAccent("conexion"));
			}
			if (vWD_sConexion.opEgal(""))
			{
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("clientesdatos"), WDAPIHF.getRubriqueSansCasseNiAccent("clientesid"), vWD_sClienteID);
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("clientesdatos")).getBoolean())
				{
					vWD_sConexion.setValeur(WDAPIHF.getFichierSansCasseNiAccent("clientesdatos").getRubriqueSansCasseNiAccent("parametro"));
				}
			}			
		} finally {
			finExecProcGlobale();
		}
		return vWD_sConexion;
	}


	//	Déclaration de la procédure : ObtenerParametrosIni
	public static WDObjet fWD_obtenerParametrosIni( WDObjet vWD_sParametro , WDObjet vWD_sEstacionID )
	{		
		initExecProcGlobale("ObtenerParametrosIni");		
		try {
			vWD_sParametro=WDParametre.traiterParametre(vWD_sParametro, 1, true, 16) ;
			vWD_sEstacionID=WDParametre.traiterParametre(vWD_sEstacionID, 2, true, 16) ;
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("parametrosini"), WDAPIHF.getRubriqueSansCasseNiAccent("parametroestacionesid"), new WDSerie(new WDObjet[] {  vWD_sParametro, vWD_sEstacionID   } ));
			if (! WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("parametrosini")).getBoolean())
			{
				return fWD_obtenerParametroDefault(vWD_sParametro);
			}
			else
			{
				if (WDAPIHF.getFichierSansCasseNiAccent("parametrosini").getRubriqueSansCasseNiAccent("valor").opEgal(""))
				{
					return fWD_obtenerParametroDefault(vWD_sParametro);
				}		
				else
				{
					return WDAPIHF.getFichierSansCasseNiAccent("parametrosini").getRubriqueSansCasseNiAccent("valor");
				}		
			}			
		} finally {
			finExecProcGlobale();
		}
	}


	//	Déclaration de la procédure : ObtenerParametrosIni
	public static WDObjet fWD_obtenerParametrosIni( WDObjet vWD_sParametro )
	{		
		return fWD_obtenerParametrosIni(vWD_sParametro,  GWDPKarmi_Flotillas_Android.vWD_gsEstacionID_Logeada) ;		
	}
}

package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

class GWDCPKarmi_FlotillasMovil extends WDCollProcAndroid
{
	// Rounds a number to the given count of decimals by working digit by digit on its text form
	public static WDObjet fWD_redondeo(WDObjet vWD_rNumero, WDObjet vWD_nDecimales)
	{
		initExecProcGlobale("Redondeo");
		WDObjet vWD_rRedondeo;
		try
		{
			vWD_rRedondeo = new WDReel();
			WDObjet vWD_sEntero = new WDChaineU();
			WDObjet vWD_nEntero = new WDEntier();
			WDObjet vWD_sDecimales = new WDChaineU();
			WDObjet vWD_nSizeDecimales = new WDEntier();
			WDObjet vWD_sDecimalesSinRedondear = new WDChaineU();
			WDObjet vWD_sDecimalesARedondear = new WDChaineU();
			WDObjet vWD_nSizeDecimalesSinRedondear = new WDEntier();
			WDObjet vWD_nSizeDecimalesARedondear = new WDEntier();
			WDObjet vWD_i = new WDEntier();
			WDObjet vWD_s = new WDEntier();
			WDObjet vWD_sCaracter = new WDChaineU();
			vWD_rNumero= WDParametre.traiterParametre(vWD_rNumero, 1, true, 12);
			vWD_nDecimales= WDParametre.traiterParametre(vWD_nDecimales, 2, true, 8);
			// With no "." in the text, the decimal part is empty, so nSizeDecimalesARedondear is 0
			// and the number is returned unchanged.
			vWD_sEntero.setValeur(WDAPIChaine.extraitChaine(vWD_rNumero,1,new WDChaineU(".")));
			vWD_nEntero.setValeur(vWD_sEntero);
			vWD_sDecimales.setValeur(WDAPIChaine.extraitChaine(vWD_rNumero,2,new WDChaineU(".")));
			vWD_nSizeDecimales.setValeur(WDAPIChaine.taille(vWD_sDecimales));
			vWD_sDecimalesSinRedondear.setValeur(WDAPIChaine.milieu(vWD_sDecimales,1,vWD_nDecimales.getInt()));
			// Everything after the kept digits goes here. Only its first digit is read later, so
			// 2.3449 at 2 decimals gives 2.34.
			vWD_sDecimalesARedondear.setValeur(WDAPIChaine.milieu(vWD_sDecimales,vWD_nDecimales.opPlus(1).getInt(),vWD_nSizeDecimales.getInt()));
			vWD_nSizeDecimalesSinRedondear.setValeur(WDAPIChaine.taille(vWD_sDecimalesSinRedondear));
			vWD_nSizeDecimalesARedondear.setValeur(WDAPIChaine.taille(vWD_sDecimalesARedondear));
			// Digits are stored one per cell so a carry can be pushed from one cell into the cell
			// before it.
			WDObjet vWD_arrVectorDecimalesSinRedondear= new WDTableauSimple(1, new int[]{0}, 0, 8);
			WDObjet vWD_arrVectorDecimalesARedondear= new WDTableauSimple(1, new int[]{0}, 0, 8);
			for(vWD_i.setValeur(1); vWD_i.opInfEgal(vWD_nSizeDecimalesSinRedondear); vWD_i.opInc())
			{
				vWD_sCaracter.setValeur(WDAPIChaine.milieu(vWD_sDecimalesSinRedondear,vWD_i.getInt(),1));
				WDAPITableau.tableauAjoute(vWD_arrVectorDecimalesSinRedondear,vWD_sCaracter);
			}
			for(vWD_i.setValeur(1); vWD_i.opInfEgal(vWD_nSizeDecimalesARedondear); vWD_i.opInc())
			{
				vWD_sCaracter.setValeur(WDAPIChaine.milieu(vWD_sDecimalesARedondear,vWD_i.getInt(),1));
				WDAPITableau.tableauAjoute(vWD_arrVectorDecimalesARedondear,vWD_sCaracter);
			}
			// The number already has no more decimals than requested.
			if ((vWD_nSizeDecimalesARedondear.opEgal(0)))
			{
				vWD_rRedondeo.setValeur(vWD_rNumero);
			}
			else if ((vWD_nSizeDecimalesSinRedondear.opEgal(0)))
			{
				// Rounding to 0 decimals: only the integer part moves, for example 2.67 gives 3.
				if ((vWD_arrVectorDecimalesARedondear.get(1).opSup(4)))
				{
					vWD_nEntero.opInc();
					vWD_rRedondeo.setValeur(vWD_nEntero);
				}
				else
				{
					vWD_rRedondeo.setValeur(vWD_nEntero);
				}
			}
			else if ((vWD_nDecimales.opEgal(1)))
			{
				if ((vWD_arrVectorDecimalesARedondear.get(1).opSup(4)))
				{
					// A single kept digit that reaches 10 is carried straight into the integer,
					// for example 2.96 at 1 decimal gives 3.
					vWD_arrVectorDecimalesSinRedondear.get(1).setValeur(vWD_arrVectorDecimalesSinRedondear.get(1).opPlus(1));
					if ((vWD_arrVectorDecimalesSinRedondear.get(1).opSup(9)))
					{
						vWD_nEntero.opInc();
						vWD_rRedondeo.setValeur(vWD_nEntero);
					}
					else
					{
						vWD_rRedondeo.setValeur(vWD_nEntero.opPlus(".").opPlus(vWD_arrVectorDecimalesSinRedondear.get(1)));
					}
				}
				else
				{
					vWD_rRedondeo.setValeur(vWD_nEntero.opPlus(".").opPlus(vWD_arrVectorDecimalesSinRedondear.get(1)));
				}
			}
			else if ((vWD_arrVectorDecimalesARedondear.get(1).opInf(5)))
			{
				vWD_sDecimales.setValeur(".");
				IWDParcours parcours3 = null;
				try
				{
					WDObjet vWD_x = WDParcoursFactory.creerVariableParcours(vWD_arrVectorDecimalesSinRedondear);
					parcours3 = WDParcoursFactory.pourTout(vWD_arrVectorDecimalesSinRedondear, vWD_x, null, null, null, 2);
					while(parcours3.testParcours())
					{
						vWD_sDecimales.setValeur(vWD_sDecimales.opPlus(parcours3.getVariableParcours()));
					}
				}
				finally
				{
					if (parcours3 != null)
						parcours3.finParcours();
				}
				vWD_rRedondeo.setValeur(vWD_nEntero.opPlus(vWD_sDecimales));
			}
			else
			{
				// Rounding up adds 1 to the last kept digit. Only a result of 10 needs a carry.
				vWD_arrVectorDecimalesSinRedondear.get(vWD_nSizeDecimalesSinRedondear).opInc();
				if ((vWD_arrVectorDecimalesSinRedondear.get(vWD_nSizeDecimalesSinRedondear).opInfEgal(9)))
				{
					vWD_sDecimales.setValeur(".");
					IWDParcours parcours2 = null;
					try
					{
						WDObjet vWD_x = WDParcoursFactory.creerVariableParcours(vWD_arrVectorDecimalesSinRedondear);
						parcours2 = WDParcoursFactory.pourTout(vWD_arrVectorDecimalesSinRedondear, vWD_x, null, null, null, 2);
						while(parcours2.testParcours())
						{
							vWD_sDecimales.setValeur(vWD_sDecimales.opPlus(parcours2.getVariableParcours()));
						}
					}
					finally
					{
						if (parcours2 != null)
							parcours2.finParcours();
					}
					vWD_rRedondeo.setValeur(vWD_nEntero.opPlus(vWD_sDecimales));
				}
				else if ((vWD_arrVectorDecimalesSinRedondear.get(vWD_nSizeDecimalesSinRedondear).opSup(9)))
				{
					vWD_s.setValeur(0);
					// Carry the overflow towards the first decimal digit
					for(vWD_i.setValeur(vWD_nSizeDecimalesSinRedondear); vWD_i.opSupEgal(2); vWD_i.setValeur(vWD_i.opPlus(-1)))
					{
						vWD_s.setValeur(vWD_i);
						if ((vWD_arrVectorDecimalesSinRedondear.get(vWD_i).opSup(9)))
						{
							vWD_arrVectorDecimalesSinRedondear.get(vWD_i.opMoins(1)).opInc();
						}
						else
						{
							break;
						}
					}
					vWD_sDecimales.setValeur(".");
					IWDParcours parcours1 = null;
					try
					{
						WDObjet vWD_x = WDParcoursFactory.creerVariableParcours(vWD_arrVectorDecimalesSinRedondear);
						parcours1 = WDParcoursFactory.pourTout(vWD_arrVectorDecimalesSinRedondear, vWD_x, null, null, null, 2);
						while(parcours1.testParcours())
						{
							// Cells left at 10 are never written into the text. They can only be
							// the trailing cells, because the carry loop stops at the first digit
							// that did not overflow, so [2,10] becomes ".2".
							if ((parcours1.getVariableParcours().opInf(10)))
							{
								vWD_sDecimales.setValeur(vWD_sDecimales.opPlus(parcours1.getVariableParcours()));
							}
						}
					}
					finally
					{
						if (parcours1 != null)
							parcours1.finParcours();
					}
					// If the carry reached the first decimal, every kept digit overflowed, so the
					// integer part goes up by one. For example, 1.996 at 2 decimals gives 2.
					if ((vWD_arrVectorDecimalesSinRedondear.get(1).opSup(9)))
					{
						vWD_nEntero.opInc();
						vWD_rRedondeo.setValeur(vWD_nEntero);
					}
					else
					{
						vWD_rRedondeo.setValeur(vWD_nEntero.opPlus(vWD_sDecimales));
					}
				}
				else if ((vWD_arrVectorDecimalesSinRedondear.get(1).opSup(9)))
				{
					vWD_nEntero.opInc();
					vWD_rRedondeo.setValeur(vWD_nEntero);
				}
				else
				{
					vWD_sDecimales.setValeur("");
					IWDParcours parcours = null;
					try
					{
						WDObjet vWD_x = WDParcoursFactory.creerVariableParcours(vWD_arrVectorDecimalesSinRedondear);
						parcours = WDParcoursFactory.pourTout(vWD_arrVectorDecimalesSinRedondear, vWD_x, null, null, null, 2);
						while(parcours.testParcours())
						{
							vWD_sDecimales.setValeur(vWD_sDecimales.opPlus(parcours.getVariableParcours()));
						}
					}
					finally
					{
						if (parcours != null)
							parcours.finParcours();
					}
					// The joined digits are cut back to the kept length before the "." is added.
					vWD_sDecimalesSinRedondear.setValeur((new WDChaineU(".")).opPlus(WDAPIChaine.milieu(vWD_sDecimales,1,vWD_nSizeDecimalesSinRedondear.getInt())));
					vWD_rRedondeo.setValeur(vWD_nEntero.opPlus(vWD_sDecimalesSinRedondear));
				}
			}
		}
		finally
		{
			finExecProcGlobale();
		}
		return vWD_rRedondeo;
	}
	/**
	 * Returns the next folio for sFolioID in the form "<nIdentificadorUnico>-<n>". The last value
	 * issued is stored in the folios record.
	 */
	public static WDObjet fWD_sigFolio(WDObjet vWD_sFolioID, WDObjet vWD_nIdentificadorUnico)
	{
		initExecProcGlobale("SigFolio");
		try
		{
			WDObjet vWD_nNumeroFolio = new WDEntier();
			vWD_sFolioID= WDParametre.traiterParametre(vWD_sFolioID, 1, true, 16);
			vWD_nIdentificadorUnico= WDParametre.traiterParametre(vWD_nIdentificadorUnico, 2, true, 8);
			// Looks up the record by foliosid using the options passed as 32L. The branch below
			// relies on hTrouve reflecting this search.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("folios"),WDAPIHF.getRubriqueSansCasseNiAccent("foliosid"),vWD_sFolioID,32L);
			if ((!WDAPIHF.hTrouve().getBoolean()))
			{
				// The first request for an ID creates its record and starts the counter at 1, for
				// example "7-1".
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("folios"));
				WDAPIHF.getFichierSansCasseNiAccent("folios").getRubriqueSansCasseNiAccent("foliosid").setValeur(vWD_sFolioID);
				WDAPIHF.getFichierSansCasseNiAccent("folios").getRubriqueSansCasseNiAccent("ultimofolio").setValeur((vWD_nIdentificadorUnico.opPlus("-")).opPlus(1));
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("folios"));
				// Releases the record lock after writing, so later calls can read and change the
				// same record.
				WDAPIHF.hDebloqueNumEnr(WDAPIHF.getFichierSansCasseNiAccent("folios"));
				return WDAPIHF.getFichierSansCasseNiAccent("folios").getRubriqueSansCasseNiAccent("ultimofolio");
			}
			else
			{
				// Only the part after "-" is parsed as the counter. The prefix is rebuilt from the
				// current nIdentificadorUnico, so "7-41" with identifier 9 gives "9-42".
				vWD_nNumeroFolio.setValeur(WDAPIChaine.extraitChaine(WDAPIHF.getFichierSansCasseNiAccent("folios").getRubriqueSansCasseNiAccent("ultimofolio") ,2,new WDChaineU("-")));
				vWD_nNumeroFolio.setValeur(vWD_nNumeroFolio.opPlus(1));
				WDAPIHF.getFichierSansCasseNiAccent("folios").getRubriqueSansCasseNiAccent("ultimofolio").setValeur((vWD_nIdentificadorUnico.opPlus("-")).opPlus(vWD_nNumeroFolio));
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("folios"));
				WDAPIHF.hDebloqueNumEnr(WDAPIHF.getFichierSansCasseNiAccent("folios"));
				return WDAPIHF.getFichierSansCasseNiAccent("folios").getRubriqueSansCasseNiAccent("ultimofolio");
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Classifies the last exception or HFSQL error, shows a message where needed, and returns a
	 * distinct code for each outcome so the caller can branch on it.
	 */
	public static WDObjet fWD_sendIfFatalError()
	{
		initExecProcGlobale("SendIfFatalError");
		try
		{
			WDObjet vWD_contenidoErrorTemp = new WDChaineU();
			WDObjet vWD_sContenidoHErrorTemp = new WDChaineU();
			WDObjet vWD_sCodigoError = new WDChaineU();
			vWD_contenidoErrorTemp.setValeur(WDAPIVM.exceptionInfo(19));
			vWD_sContenidoHErrorTemp.setValeur(WDAPIHF.hErreurInfo());
			vWD_sCodigoError.setValeur(WDAPIVM.exceptionInfo(0));
			// The low-memory check matches both the English and the Spanish message text, so both
			// wordings lead to the same handling.
			if ((WDAPIChaine.chaineOccurrence(vWD_contenidoErrorTemp,new WDChaineU("Insufficient memory"),6).opSup(0)))
			{
				fWD_mensajeErrorMovil((new WDChaineU("Se presento un error de nivel fatal interno por falta de memoria.")),(new WDChaineU("Memoria Insuficiente")),((new WDChaineU("\r\n")).opPlus(WDAPIHF.hErreurInfo(1089))),(new WDBooleen(true)));
				return new WDEntier8(-2147483640L);
			}
			else if ((WDAPIChaine.chaineOccurrence(vWD_contenidoErrorTemp,new WDChaineU("Memoria insuficiente"),6).opSup(0)))
			{
				fWD_mensajeErrorMovil((new WDChaineU("Se presento un error de nivel fatal interno por falta de memoria.")),(new WDChaineU("MEMORIA INSUFICIENTE")),((new WDChaineU("\r\n")).opPlus(WDAPIHF.hErreurInfo(1089))),(new WDBooleen(true)));
				return new WDEntier8(-2147483640L);
			}
			else if ((WDAPIHF.herreurDoublon().opEgal(true)))
			{
				WDObjet vWD_sMensajeDuplicados = new WDChaineU();
				vWD_sMensajeDuplicados.setValeur("");
				if ((WDAPIHF.herreurDoublon().opEgal(true)))
				{
					vWD_sMensajeDuplicados.setValeur(((((new WDChaineU(" en el archivo ")).opPlus(WDAPIHF.hErreurInfo(1071))).opPlus(" por el indice ")).opPlus(WDAPIHF.hErreurInfo(1072))));
					// Reindexing is only attempted when hVerifieIndex on the file named in the
					// error returns 1. The message mentions reindexing only when hReindexe
					// succeeds.
					if ((WDAPIHF.hVerifieIndex(WDAPIHF.hErreurInfo(1071)).opEgal(1) && WDAPIHF.hReindexe(WDAPIHF.hErreurInfo(1071)).getBoolean()))
					{
						vWD_sMensajeDuplicados.setValeur((vWD_sMensajeDuplicados.opPlus((new WDChaineU(" , ocupaba tambien reindexar ")).opPlus(WDAPIHF.hErreurInfo(1071)))));
					}
				}
				fWD_mensajeErrorMovil(((new WDChaineU("Se presento un error de nivel fatal por la detección de errores de integridad en la duplicidad de registros")).opPlus(vWD_sMensajeDuplicados)),(new WDChaineU("Registros duplicados")),((new WDChaineU("\r\n")).opPlus(WDAPIHF.hErreurInfo(1089))),(new WDBooleen(true)));
				return new WDEntier8(-2147483640L);
			}
			else if ((WDAPIChaine.chaineOccurrence(vWD_contenidoErrorTemp,new WDChaineU("EL_NONE"),6).opSup(0)))
			{
				// gnIntentosError is global and is never reset in this method, so the retry count
				// carries over between calls. After three retry codes, later calls show the
				// message and give up.
				if ((GWDPKarmi_Flotillas_Android.vWD_gnIntentosError.opInf(3)))
				{
					GWDPKarmi_Flotillas_Android.vWD_gnIntentosError.opInc();
					return new WDEntier8(-2147483648L);
				}
				else
				{
					fWD_mensajeErrorMovil((new WDChaineU("Intente grabar de nuevo mas tarde")),(new WDChaineU("Error en almacenamiento de datos")),((new WDChaineU("Paso por EL_NONE mas de dos veces y por alguna razón no pudo guardar los registros, entonces se cancelo el proceso"))),(new WDBooleen(true)));
					return new WDEntier8(-2147483645L);
				}
			}
			else
			{
				// Any other error is not reported to the user. It only yields its own return code.
				return new WDEntier8(-2147483644L);
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}
}

package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPICrypt;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINFC;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.nfc.WDNFCTag;

class GWDCPKarmi_FlotillasMovil extends WDCollProcAndroid
{
	public static WDObjet vWD_CONECCION_HF_REMOTA_MOBILE = WDVarNonAllouee.ref;
	/**
	 * Returns true only when the tag read over NFC matches the expected RFID. Returns false, after
	 * showing a message, when no tag is read or the check throws.
	 */
	public static WDObjet fWD_rFID_SIGGO_Verificar(WDObjet vWD_sRFID)
	{
		try
		{
			initExecProcGlobale("RFID_SIGGO_Verificar");
			try
			{
				final WDObjet vWD_sRFID_e = new WDChaineU();
				final WDObjet vWD_sRFIDTraite = WDParametre.traiterParametre(vWD_sRFID,1,true,16);
				// In test mode the check always passes without reading any tag, whatever RFID was
				// passed in.
				if (WDAPIVM.enModeTest().getBoolean())
				{
					return new WDBooleen(true);
				}
				try
				{
					final WDObjet vWD_tag = new WDInstance(new WDNFCTag());
					vWD_tag.setValeur(WDAPINFC.NFCLitTag());
					// A failed tag read leaves the read RFID empty, which is reported below as no
					// tag detected.
					if (WDObjet.ErreurDetectee.getBoolean())
					{
						vWD_sRFID_e.setValeur("");
					}
					else
					{
						final WDObjet vWD_sRFID_Tmp = new WDChaineU();
						vWD_sRFID_Tmp.setValeur("");
						final WDObjet vWD_sLectura = new WDChaineU();
						// The tag identifier buffer becomes spaced hex text so it can be split
						// into one group per byte below.
						vWD_sLectura.setValeur(WDAPIChaine.chaineFormate(WDAPIDiversSTD.bufferVersHexa(vWD_tag.getProp(EWDPropriete.PROP_IDENTIFIANT)),64));
						IWDParcours vWD_parcours = null;
						try
						{
							final WDObjet vWD_sPar = new WDChaineU();
							// Splits the hex string on single spaces; each piece is prepended to
							// the result, so byte order is reversed. Example: "04 A1 B2" becomes
							// "B2A104".
							vWD_parcours = WDParcoursSousChaine.pourTout(vWD_sPar,null,null,vWD_sLectura," ",2);
							// Reverse the order of the hex groups read from the tag
							while (vWD_parcours.testParcours())
							{
								vWD_sRFID_Tmp.setValeur(vWD_parcours.getVariableParcours().opPlus(vWD_sRFID_Tmp));
							}
						}
						finally
						{
							if (vWD_parcours != null)
							{
								vWD_parcours.finParcours();
							}
						}
						vWD_sRFID_e.setValeur(vWD_sRFID_Tmp);
					}
				}
				catch (WDException __wdException)
				{
					vWD_sRFID_e.setValeur("");
				}
				finally
				{
					// Clears the pending WinDev error state so the comparison below does not see
					// the failed read.
					WDException.reset();
				}
				// An empty read value means no tag or a read error. The hourglass is turned off
				// before the message is shown.
				if (vWD_sRFID_e.opEgal(""))
				{
					WDAPIDivers.sablier(false);
					fWD_mensajeErrorMovil(new WDChaineU("No se ha detectado un tag de RFID"),new WDChaineU("RFID no detectado"));
					return new WDBooleen(false);
				}
				try
				{
					// Both values lose spaces and are lowercased before comparing, so spacing and
					// hex letter case never cause a mismatch.
					vWD_sRFIDTraite.setValeur(WDAPIChaine.sansEspace(vWD_sRFIDTraite));
					vWD_sRFIDTraite.setValeur(WDAPIChaine.minuscule(vWD_sRFIDTraite));
					vWD_sRFID_e.setValeur(WDAPIChaine.sansEspace(vWD_sRFID_e));
					vWD_sRFID_e.setValeur(WDAPIChaine.minuscule(vWD_sRFID_e));
					if (vWD_sRFIDTraite.opEgal(vWD_sRFID_e))
					{
						return new WDBooleen(true);
					}
					else
					{
						return new WDBooleen(false);
					}
				}
				catch (WDException __wdException)
				{
					fWD_mensajeErrorMovil(new WDChaineU("No se ha detectado un tag de RFID"),new WDChaineU("Ocurrio un problema al validar el RFID, intentelo de nuevo"),new WDChaineU("Ocurrio una excepcion al buscar el RFID. RFID(e): ").opPlus(vWD_sRFID_e).opPlus(" RFID: ").opPlus(vWD_sRFIDTraite).opPlus(" Error Info: ").opPlus(WDAPIHF.hErreurInfo(1089)));
					return new WDBooleen(false);
				}
				finally
				{
					WDException.reset();
				}
			}
			finally
			{
				finExecProcGlobale();
			}
		}
		catch (Throwable undeclared$)
		{
			throw rethrow$(undeclared$);
		}
	}
	/**
	 * With bEncriptar true, encrypts sClave using sPass as the password. Otherwise decrypts sClave
	 * with it. Returns the resulting string.
	 */
	public static WDObjet fWD_encriptar(WDObjet vWD_sClave,WDObjet vWD_sPass,WDObjet vWD_bEncriptar)
	{
		initExecProcGlobale("Encriptar");
		try
		{
			final WDObjet vWD_sRes = new WDChaineU();
			final WDObjet vWD_bufKey = new WDBuffer();
			final WDObjet vWD_sClaveTraitee = WDParametre.traiterParametre(vWD_sClave,1,true,16);
			final WDObjet vWD_sPassTraitee = WDParametre.traiterParametre(vWD_sPass,2,true,16);
			final WDObjet vWD_bEncriptarTraitee = WDParametre.traiterParametre(vWD_bEncriptar,3,true,1);
			vWD_sRes.setValeur("");
			// bufKey is filled here but is never passed to the crypt calls below.
			vWD_bufKey.setValeur(vWD_sPassTraitee);
			if (vWD_bEncriptarTraitee.getBoolean())
			{
				vWD_sRes.setValeur(WDAPICrypt.crypte(vWD_sClaveTraitee,vWD_sPassTraitee.getString(),2));
			}
			else
			{
				vWD_sRes.setValeur(WDAPICrypt.decrypte(vWD_sClaveTraitee,vWD_sPassTraitee.getString()));
			}
			return vWD_sRes;
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Reads the date from the remote connection, stores the offsets between that value and the
	 * device clock in project globals, and queues a mail when the read fails or the hours differ
	 * too much.
	 */
	public static void fWD_obtenerHoraEstacion()
	{
		initExecProcGlobale("ObtenerHoraEstacion");
		try
		{
			final WDObjet vWD_dtFechaHoraEstacion = new WDDateHeure();
			final WDObjet vWD_dsDato = new WDSourceDonnees();
			final WDObjet vWD_sQRY = new WDChaineU();
			final WDObjet vWD_dtFechaHoraLocal = new WDDateHeure();
			final WDObjet vWD_sDif = new WDChaineU();
			try
			{
				vWD_dtFechaHoraEstacion.setValeur("");
				((WDSourceDonnees) vWD_dsDato).setNomSource("dsDato");
				vWD_sQRY.setValeur("SELECT CURRENT_DATE  AS FechaHora FROM Usuarios where Usuarios.UsuariosID = '%1' ");
				// Single quotes in the logged-in user are doubled so the value cannot end the
				// quoted literal in the query.
				vWD_sQRY.setValeur(WDAPIChaine.chaineConstruit(vWD_sQRY,new WDChaineU(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsUsuarioLogeado.getString().replace("'", "''"))));
				WDAPIHF.hExecuteRequeteSQL(vWD_dsDato,vWD_CONECCION_HF_REMOTA_MOBILE,vWD_sQRY.getString());
				// Returns right after queuing the error mail, so the project offset globals keep
				// their earlier values.
				if (WDObjet.ErreurDetectee.getBoolean())
				{
					fWD_guardarCorreoMobile(new WDChaineU("Error Fechas"),new WDChaineU("Ocurrio un error al intentar leer la fecha y hora de la estacion:").opPlus(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsEstacionID_Logeada).opPlus(" TiendaID:").opPlus(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsTiendaID_Logeada),WDAPIHF.hErreurInfo(1089).opPlus(" ").opPlus(WDAPIVM.erreurInfo(19)));
					return;
				}
				WDAPIHF.hLitPremier(vWD_dsDato,new WDEntier(8192));
				if (WDAPIHF.hTrouve(vWD_dsDato).getBoolean())
				{
					vWD_dtFechaHoraEstacion.setValeur(vWD_dsDato.get("FechaHora"));
					vWD_dtFechaHoraLocal.setValeur(WDAPIDate.dateDuJour().opPlus(WDAPIDate.maintenant()));
					vWD_sDif.setValeur(WDAPIDate.dateHeureDifference(vWD_dtFechaHoraEstacion,WDAPIDate.dateDuJour().opPlus(WDAPIDate.maintenant())));
					GWDPKarmi_Flotillas_Android.ms_Project.vWD_gduDiffDias.setValeur(WDAPIDate.chaineVersDuree(vWD_sDif.getString(),new WDEntier(1)));
					// Each field is subtracted on its own, with no borrow between them. Example:
					// 10:05 against 09:55 gives +1 hour and -50 minutes.
					GWDPKarmi_Flotillas_Android.ms_Project.vWD_gnServerSegundos.setValeur(vWD_dtFechaHoraEstacion.getSeconde().opMoins(vWD_dtFechaHoraLocal.getSeconde()));
					GWDPKarmi_Flotillas_Android.ms_Project.vWD_gnServerMinutos.setValeur(vWD_dtFechaHoraEstacion.getMinute().opMoins(vWD_dtFechaHoraLocal.getMinute()));
					GWDPKarmi_Flotillas_Android.ms_Project.vWD_gnServerHoras.setValeur(vWD_dtFechaHoraEstacion.getTHeure().opMoins(vWD_dtFechaHoraLocal.getTHeure()));
					// Only the hour difference is checked, strictly above 2 or below -2; a 2-hour
					// difference is not reported.
					if (GWDPKarmi_Flotillas_Android.ms_Project.vWD_gnServerHoras.opSup(2) | GWDPKarmi_Flotillas_Android.ms_Project.vWD_gnServerHoras.opInf(-2))
					{
						fWD_guardarCorreoMobile(new WDChaineU("Error Fechas"),new WDChaineU("La hora de la PDA y la de la estacion tiene mas de 2 horas de diferencia"),new WDChaineU("TiendaID:").opPlus(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsTiendaID_Logeada));
					}
				}
				else
				{
					// No row came back, for example when the user ID matches no row in Usuarios,
					// so there is no date to compare.
					fWD_guardarCorreoMobile(new WDChaineU("Error Fechas"),new WDChaineU("Ocurrio un error al intentar leer la fecha y hora de la estacion:").opPlus(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsEstacionID_Logeada),new WDChaineU("TiendaID:").opPlus(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsTiendaID_Logeada));
				}
			}
			catch (WDException __wdException)
			{
				fWD_guardarCorreoMobile(new WDChaineU("Error Fechas"),new WDChaineU("Ocurrio un error al intentar leer la fecha y hora de la estacion ").opPlus(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsEstacionID_Logeada).opPlus(" TiendaID:").opPlus(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsTiendaID_Logeada),WDAPIHF.hErreurInfo(1089).opPlus(" ").opPlus(WDAPIVM.erreurInfo(19)));
			}
			finally
			{
				WDException.reset();
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}
}
